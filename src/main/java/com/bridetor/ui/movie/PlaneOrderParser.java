/*
 * Turns order text passed in from a web page into a PlaneOrder, reading either XML or a
 * comma-separated list of key=value pairs. Both methods return null instead of throwing when
 * parsing fails. Both fill the params map that ActivityPlaneFirst reads, and only the XML path
 * also sets the typed fields.
 */
package com.bridetor.ui.movie;

import android.util.Log;

import java.io.StringReader;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** 解析订单信息 */
public final class PlaneOrderParser {

	// 解析成对象
	public static final PlaneOrder parseOrderXml(String xml) {

		PlaneOrder  order = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// 禁止DOCTYPE声明，防止外部实体注入
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// 解析器不支持该特性时沿用默认设置
		}
		StringReader strRd = new StringReader(xml);
		InputSource inputSource = new InputSource(strRd);

		try {
			// Using factory get an instance of document builder
			DocumentBuilder db = factory.newDocumentBuilder();
			// parse using builder to get DOM representation of the XML file
			Document doc = db.parse(inputSource);
			// Fields are read from the children of the root element's first child node, so
			// <r><o><orderId>7</orderId></o></r> gives orderId "7".
			NodeList nl = doc.getDocumentElement().getChildNodes().item(0).getChildNodes();

			
				order = new PlaneOrder();
				order.params = new HashMap();  // 支付界面只读 params
				for (int i = 0; i < nl.getLength(); i++) {
					Node node = nl.item(i);
					String nodeName = node.getNodeName();
					System.out.println("Node Name = "+nodeName);
					// Only element nodes go into params. Text nodes between elements are skipped
					// here, and their names match none of the checks below.
					if (node.getNodeType() == Node.ELEMENT_NODE)
						order.params.put(nodeName, node.getTextContent());

					if (nodeName.equals("orderId"))// 订单Id
						order.orderId = node.getTextContent();

					else if (nodeName.equals("merchantId")) // 商城id
						order.merchantId = node.getTextContent();

					else if (nodeName.equals("commodityId"))
						;

					else if (nodeName.equals("amout"))
						order.amount = node.getTextContent();

					else if (nodeName.equals("price"))
						order.price = node.getTextContent();

					else if (nodeName.equals("quantity"))
						order.quantity = node.getTextContent();
					else if (nodeName.equals("memo"))
					{
						      // An empty memo element has no child node, so memo falls back to an
						      // empty string rather than null.
						      String memo = node.getFirstChild()==null?null:node.getFirstChild().getNodeValue();
							  if(memo==null)
								  memo="";
						      order.memo =memo;  //附言
					}
				}
				
		} catch (Exception e) {
			// Any failure, such as malformed XML or a root without child nodes, makes the whole
			// result null.
			order = null;
			Log.i("Test", "Parse ConfigInfo Exception = " + e.toString());
			System.out.println(e.toString());
		}
		return order;
	}
	

	public static final PlaneOrder parseOrderString(String str)
	{
		PlaneOrder  order = null;
		try{
			HashMap params = new HashMap();
			order = new PlaneOrder();
			// Each pair splits at its first "=", so "memo=a=b" gives key "memo" and value "a=b". A
			// pair without "=" makes substring throw, which turns the whole result into null.
			String [] pairs = str.split(",");
			for(int i=0;i<pairs.length;i++)
			{
				int indx = pairs[i].indexOf("=");
				String k = pairs[i].substring(0,indx);
				String v = pairs[i].substring(indx+1,pairs[i].length());
				params.put(k,v);			
			}
			order.params = params;
			
		}
		catch(Exception e)
		{
			order = null;
			Log.i("Test", "Parse ConfigInfo Exception = " + e.toString());
			System.out.println(e.toString());
		}
		
		return order;
	}
	
	
}
