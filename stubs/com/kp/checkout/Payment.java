/*
 * Stand-in for the maker's billing module, which is not rebuilt: it knows the products of the
 * config's "payment" section and answers unpaid to every purchase and query. Only a test's own
 * call to setTestPaid(true) makes it report success.
 */
package com.kp.checkout;

import android.content.Context;

import com.android.client.PaymentSystemListener;
import com.kp.core.PaymentHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class Payment implements PaymentHandler {
	private static boolean testPaid;
	private JSONObject products = new JSONObject();

	public static void setTestPaid(boolean paid) {
		testPaid = paid;
	}

	@Override
	public void init(Context context, JSONObject config, PaymentSystemListener listener) {
		if (config != null) products = config;
	}

	@Override
	public void pay(int billId, PaymentSystemListener listener) {
		report(billId, listener);
	}

	@Override
	public void query(int billId, PaymentSystemListener listener) {
		report(billId, listener);
	}

	private void report(int billId, PaymentSystemListener listener) {
		if (listener == null) return;
		if (testPaid) listener.onPaymentSuccess(billId);
		else listener.onPaymentFail(billId);
	}

	@Override
	public boolean isValid() {
		return products.length() > 0;
	}

	@Override
	public String getPrices() {
		JSONObject prices = new JSONObject();
		try {
			for (Iterator<String> ids = products.keys(); ids.hasNext(); ) {
				String id = ids.next();
				prices.put(id, products.getJSONObject(id).optString("price"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return prices.toString();
	}

	@Override
	public String getSkuDetail(int billId) {
		JSONObject product = products.optJSONObject(String.valueOf(billId));
		return product == null ? null : product.toString();
	}
}
