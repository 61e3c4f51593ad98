/*
 * Reports the result of a purchase or query for one billing id.
 */
package com.android.client;

public interface PaymentSystemListener {
	void onPaymentSuccess(int billId);
	void onPaymentFail(int billId);
}
