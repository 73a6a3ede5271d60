package com.belvevik.racing.two;

import android.content.Context;

import com.android.vending.billing.BillingService;

/**
 * Buys the ads-free item; a completed purchase makes the player premium in the "ads" preferences.
 */
public class InAppBilling implements BillingService.PurchaseListener {

	static final String SKU_ADS_FREE = "ads_free";

	public void onAdsFreeRequested() {
		BillingService.purchase(SKU_ADS_FREE, this);
	}

	@Override
	public void onPurchaseCompleted(String sku) {
		if (SKU_ADS_FREE.equals(sku))
			MainActivity.context.getSharedPreferences("ads", Context.MODE_PRIVATE).edit()
					.putBoolean("isPremium", true).commit();
	}
}
