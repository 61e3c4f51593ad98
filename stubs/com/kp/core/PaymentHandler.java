/*
 * Stand-in for the maker's payment interface, which cannot be had: the type AndroidSdk loads
 * com.kp.checkout.Payment as, with the members it calls.
 */
package com.kp.core;

import android.content.Context;

import com.android.client.PaymentSystemListener;

import org.json.JSONObject;

public interface PaymentHandler {
	void init(Context context, JSONObject config, PaymentSystemListener listener);
	void pay(int billId, PaymentSystemListener listener);
	void query(int billId, PaymentSystemListener listener);
	boolean isValid();
	String getPrices();
	String getSkuDetail(int billId);
}
