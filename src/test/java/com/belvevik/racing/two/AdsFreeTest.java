package com.belvevik.racing.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;

import com.android.vending.billing.BillingService;
import com.unity3d.ads.android.UnityAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.MarketStandIn;

public class AdsFreeTest extends StartedApp {

	/** Opens the offer, clicks the button with the given id and word; tells whether it asked to buy. */
	private boolean clickOffer(int id, String word) {
		BillingService.completePendingPurchase();
		ads().edit().putBoolean("isPremium", false).commit();
		new AdsFreeDialog(activity);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		Button button = dialog.findViewById(id);
		assertEquals(word, button.getText().toString());
		assertNotNull(((BitmapDrawable) ((View) dialog.findViewById(2).getParent()).getBackground()).getBitmap());
		button.performClick();
		assertFalse(dialog.isShowing());
		BillingService.completePendingPurchase();
		return ads().getBoolean("isPremium", false);
	}

	@Test
	public void offerButtonsDismissAndOnlyGoProAsksToBuy() {
		assertFalse(clickOffer(0, "Love Ads"));
		assertTrue(clickOffer(1, "Go Pro"));
		assertFalse(clickOffer(2, "Close"));
	}

	@Test
	public void purchaseStaysUnpaidUntilCompletedThenPremium() {
		AtEveryFiveActivity.requestAddFree();
		assertFalse(ads().getBoolean("isPremium", false));
		BillingService.completePendingPurchase();
		assertTrue(ads().getBoolean("isPremium", false));

		UnityAds.setVideoReady(true);
		AtEveryFiveActivity.call();
		assertTrue("no video for a premium player", UnityAds.canShow());
		AtEveryFiveActivity.requestAddFree();
		assertEquals("Alreay a Pro User!!!", ShadowToast.getTextOfLatestToast());
		// the sticky-ad check reads the same preferences through the launcher's sp
		assertTrue(StrtActivity.sp.getBoolean("isPremium", false));
		AtEveryFiveActivity.showStickee(activity);
	}

	@Test
	public void versionCheckAsksTheMarketAboutThisApp() throws Exception {
		MarketStandIn.start();
		AtEveryFiveActivity.checkVersion(activity);
		// the library asks from a background thread
		for (int i = 0; i < 200 && MarketStandIn.queries.isEmpty(); i++)
			Thread.sleep(50);
		assertTrue(MarketStandIn.queries.get(0).startsWith("app=com.belvevik.racing.two&"));
		// Its update dialog does not show here: the library then calls its own private handler
		// class by reflection, which the JVM refuses (IllegalAccessException) and the library
		// reports and drops.
	}
}
