/*
 * Each typed send overload pairs a request with the reply class its listener expects and passes
 * both to post. post runs the HTTP call on a new thread and turns the Hashtable reply into that
 * class by reflection in fill. It then posts the listener call to the main looper. Shared static
 * state ties the steps together: ServiceClient.cancelled is reset by every post and checked just
 * before delivery. RequestParams.session and MyApplication.session.baseUrl are read when each
 * request is built.
 */
package com.bridetor.ln.net;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.bridetor.ln.core.request.LoginRequest;
import com.bridetor.ln.data.callback.LogonListener;
import com.bridetor.ln.data.response.LogonResponse;
import com.bridetor.ln.entity.callback.BankQueryCallback;
import com.bridetor.ln.entity.callback.TransferListCallback;
import com.bridetor.ln.entity.response.BankListResponse;
import com.bridetor.ln.entity.response.DealListResponse;
import com.bridetor.ln.entity.response.TransferListResponse;
import com.bridetor.ln.model.callback.AccountListCallback;
import com.bridetor.ln.model.listener.BalanceListener;
import com.bridetor.ln.model.listener.GatherCallback;
import com.bridetor.ln.model.request.BalanceQueryRequest;
import com.bridetor.ln.model.request.GatherRequest;
import com.bridetor.ln.model.request.InnerTransferRequest;
import com.bridetor.ln.model.response.AccountListResponse;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.request.AccountQueryRequest;
import com.bridetor.ln.protocol.request.AutoFlagRequest;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.protocol.request.TransferRequest;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.service.callback.AccountDetailCallback;
import com.bridetor.ln.service.callback.InnerSmsCallback;
import com.bridetor.ln.service.callback.InnerTransferCallback;
import com.bridetor.ln.service.model.AccountDealResponse;
import com.bridetor.ln.service.response.AccountDetailResponse;
import com.bridetor.ln.service.response.PayeeListResponse;
import com.bridetor.ln.service.response.SmsCodeResponse;
import com.bridetor.ln.service.response.TransferResponse;
import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.MyApplication;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Map;
import java.util.function.Consumer;

/**
 * 发送请求：在后台线程把参数 POST 给服务器，把应答转成监听器要的应答类型，在主线程回调
 */
public final class NetworkManager {
	public static AsyncTask handshakeTask;
	/**
	 * Incremented once per post call and never reset by this class.
	 */
	public static int requestCount;
	private static NetworkManager instance;
	/**
	 * Bound to the main looper, so callbacks run on the UI thread whichever thread called send.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Lazily creates the single instance under the class lock, so concurrent first calls still
	 * share one object.
	 */
	public static synchronized NetworkManager getInstance() {
		if (instance == null)
			instance = new NetworkManager();
		return instance;
	}

	/**
	 * Overloads are chosen from the compile-time types of both arguments. A request typed as plain
	 * ServiceRequest with a ResponseListener lands here and gets a QueryResponse.
	 */
	public void send(ServiceRequest request, ResponseListener listener) {
		post(request, QueryResponse.class, listener::onResponse);
	}

	public void send(LoginRequest request, LogonListener listener) {
		post(request, LogonResponse.class, listener::onLogonReply);
	}

	public void send(AutoFlagRequest request, AccountListCallback listener) {
		post(request, AccountListResponse.class, listener::onAccountListResponse);
	}

	public void send(AccountQueryRequest request, AccountDetailCallback listener) {
		post(request, AccountDetailResponse.class, listener::onAccountDetailResult);
	}

	public void send(BalanceQueryRequest request, BalanceListener listener) {
		post(request, PayeeListResponse.class, listener::onPayeeListResult);
	}

	public void send(TransferRequest request, InnerSmsCallback listener) {
		post(request, SmsCodeResponse.class, listener::onSmsCodeResult);
	}

	public void send(InnerTransferRequest request, InnerTransferCallback listener) {
		post(request, TransferResponse.class, listener::onTransferResult);
	}

	public void send(GatherRequest request, GatherCallback listener) {
		post(request, QueryResponse.class, listener::onGatherResult);
	}

	/**
	 * These four overloads all take a plain ServiceRequest and differ only in listener type. The
	 * listener's declared type alone picks the reply class, so a listener implementing two of
	 * these interfaces needs a cast.
	 */
	public void send(ServiceRequest request, TransferListCallback listener) {
		post(request, TransferListResponse.class, listener::onTransferListResult);
	}

	public void send(ServiceRequest request, BankQueryCallback listener) {
		post(request, BankListResponse.class, listener::onBankListResult);
	}

	public void send(ServiceRequest request, com.bridetor.ln.service.listener.DealResultListener listener) {
		post(request, AccountDealResponse.class, listener::onDealResult);
	}

	public void send(ServiceRequest request, com.bridetor.ln.entity.callback.DealResultListener listener) {
		post(request, DealListResponse.class, listener::onDealListResult);
	}

	private <T> void post(final ServiceRequest request, final Class<T> type, final Consumer<T> listener) {
		// Counted before the thread starts, so requests that later fail are counted too.
		requestCount++;
		// 只有这次请求发出后用户取消进度框，应答才丢弃
		ServiceClient.cancelled = false;
		// The URL is built on the calling thread, so a later change to baseUrl does not affect
		// this request. A null baseUrl yields "null/mbank/service", which new URL rejects. The
		// catch below then turns that into a CONNECT_ERROR reply.
		final String url = MyApplication.session.baseUrl + ServiceClient.servicePath;
		// Each call starts its own thread, so several requests can be in flight at once, and their
		// replies arrive in the order they finish.
		new Thread() {
			public void run() {
				Hashtable reply;
				try {
					// encode also runs here and removes serviceType from the map toParams built.
					// Failures while encoding, connecting, reading or parsing JSON all fall into
					// the catch.
					reply = ServiceClient.getInstance().post(url, encode(request.toParams()));
				} catch (Exception e) {
					CommonUtils.logDebug("send failed: " + e);
					// The listener still receives a reply object, with CONNECT_ERROR and a network
					// message, instead of no callback at all.
					reply = new Hashtable();
					reply.put("resultCode", ResultCodes.CONNECT_ERROR);
					reply.put("message", "连接错误，请检查网络！");
				}
				// fill runs off the main thread. If it throws IllegalStateException, that escapes
				// run uncaught and no callback is posted.
				final T response = fill(type, reply);
				mainHandler.post(new Runnable() {
					public void run() {
						// The flag is read at delivery time. Every post resets the same flag, so a
						// cancel only suppresses replies delivered before the next post starts.
						if (!ServiceClient.cancelled)
							listener.accept(response);
					}
				});
			}
		}.start();
	}

	/** serviceType 在前，然后是会话号和请求参数 */
	private static byte[] encode(Map<String, String> params) throws Exception {
		// serviceType is taken out of the map so the loop does not repeat it. If it is missing,
		// URLEncoder.encode throws NullPointerException, and post reports that as CONNECT_ERROR.
		StringBuilder body = new StringBuilder("serviceType=").append(URLEncoder.encode(params.remove("serviceType"), "UTF-8"));
		// The session value is typed Object, so its toString form is what gets sent.
		if (RequestParams.session != null)
			body.append("&sessionId=").append(URLEncoder.encode(RequestParams.session.toString(), "UTF-8"));
		// Entries follow in the map's insertion order; null values are dropped and keys are
		// written unencoded. Example: serviceType=Gather, gatherNum "12 3" and session "S" give
		// serviceType=Gather&sessionId=S&gatherNum=12+3.
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (e.getValue() != null)
				body.append('&').append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
		}
		// The body is encoded as UTF-8 bytes, matching the charset in ServiceClient's Content-Type
		// header.
		return body.toString().getBytes("UTF-8");
	}

	/** 按字段名从应答里取值；对象数组的每一行同样填充 */
	static <T> T fill(Class<T> type, Hashtable reply) {
		try {
			// Every reply and row class needs an accessible no-argument constructor, including
			// nested ones such as AccountDealResponse.Deal.
			T target = type.newInstance();
			// getFields lists only public fields, inherited ones included. Each is matched to the
			// reply key with the same name, so a field whose name differs from the key simply
			// stays null.
			for (Field f : type.getFields()) {
				Object value = reply.get(f.getName());
				// Missing keys keep the field's default, and static fields are skipped so a reply
				// never assigns shared state.
				if (value == null || Modifier.isStatic(f.getModifiers()))
					continue;
				Class fieldType = f.getType();
				// Hashtable[] fields, as in QueryResponse, take the raw rows unchanged, while any
				// other array type is rebuilt with one filled object per row. Example: a deals
				// value of 3 rows becomes a Deal[3], and each Deal is filled by this same method.
				if (fieldType.isArray() && fieldType != Hashtable[].class) {
					Hashtable[] rows = (Hashtable[]) value;
					Object array = Array.newInstance(fieldType.getComponentType(), rows.length);
					for (int i = 0; i < rows.length; i++)
						Array.set(array, i, fill(fieldType.getComponentType(), rows[i]));
					value = array;
				}
				// Scalar reply values are Strings, and nested objects are Hashtables. A target
				// field of any other type makes set throw, and that error is wrapped below.
				f.set(target, value);
			}
			return target;
		} catch (Exception e) {
			// Any reflection failure or type mismatch becomes an unchecked exception on post's
			// background thread.
			throw new IllegalStateException(e);
		}
	}
}
