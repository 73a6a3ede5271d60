// Stand-in for the store's billing service: a purchase stays unpaid; only a test's own call,
// playing the player who pays, completes the pending one.
package com.android.vending.billing;

public class BillingService {

	public interface PurchaseListener {
		void onPurchaseCompleted(String sku);
	}

	private static String pendingSku;
	private static PurchaseListener pendingListener;

	public static void purchase(String sku, PurchaseListener listener) {
		pendingSku = sku;
		pendingListener = listener;
	}

	/** For tests only. */
	public static void completePendingPurchase() {
		if (pendingListener != null) pendingListener.onPurchaseCompleted(pendingSku);
		pendingListener = null;
	}
}
