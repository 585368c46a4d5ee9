/*
 * Callbacks through which a payment call reports its outcome; MyPay.Pay only ever calls payOk.
 */
package com.torvatra.pay;

public interface PayCallBack {
	void payOk();

	void payFail();

	void payCancel();

	void payClosePanel();
};
