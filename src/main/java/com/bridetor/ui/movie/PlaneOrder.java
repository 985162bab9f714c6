/*
 * Serializable order carried in the "plane" intent extra. The payment screens read only params,
 * which both parsers fill.
 */
package com.bridetor.ui.movie;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 订单类
 */
public  final class PlaneOrder implements Serializable {
	
	String orderId;	
	String merchantId;     //商城id
	String amount;
	String price;
	String quantity;
	String memo;
	
	HashMap params;    //通用参数

}
