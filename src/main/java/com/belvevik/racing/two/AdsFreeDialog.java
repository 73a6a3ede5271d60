/*
 * Shows a modal, non-cancelable dialog offering an ad-free upgrade, built entirely in code as soon
 * as the object is constructed. The constructor calls showDialog, which asks getDialogView for the
 * view tree; that method creates the three buttons, and the click listeners are attached only
 * after it returns, so the two steps cannot be swapped. Go Pro hands off to
 * AtEveryFiveActivity.requestAddFree before dismissing, and the other two buttons just dismiss.
 */
package com.belvevik.racing.two;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.io.IOException;
import java.io.InputStream;

/**
 * Builds its layout in code and shows itself from the constructor. The buttons are transparent hit
 * areas, each with its word, drawn over dialogBg.png.
 */
public class AdsFreeDialog implements View.OnClickListener{
	/**
	 * Created in getDialogView, so they stay null until showDialog has called it.
	 */
	private Button btnClose, btnGoPro, btnLoveAds;
	private Context mCtx;
	private Dialog mDialog;
	public AdsFreeDialog(Context ctx) {
		mCtx = ctx;
		mCtx.getSharedPreferences("ads", Context.MODE_PRIVATE);
		
		Log.i("TAG","show ads free dialog");
		showDialog();
		
	}
	
	public void showDialog(){
		mDialog = new Dialog(mCtx);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	
		// With cancel disabled, back presses and outside touches do nothing, so one of the three
		// buttons is the only way to close the dialog.
		mDialog.setCancelable(false);		
		
		View mView = getDialogView();
		// Must come after getDialogView, because that call is what assigns these buttons.
		btnLoveAds.setOnClickListener(this);
		btnGoPro.setOnClickListener(this);
		btnClose.setOnClickListener(this);
		
		mDialog.setContentView(mView);
		
		mDialog.show();
		
	}

	@SuppressLint("NewApi")
	private View getDialogView() {
		RelativeLayout rlDialog = new RelativeLayout(mCtx);
		LayoutParams parentParam = new LayoutParams(LayoutParams.WRAP_CONTENT,	LayoutParams.WRAP_CONTENT);
		rlDialog.setLayoutParams(parentParam);		
		// setBackground exists only from API 16 on, so older devices use setBackgroundDrawable
		// instead.
		if(Build.VERSION.SDK_INT >= 16)
			 rlDialog.setBackground(getBitmapFromAsset("dialogBg.png"));	
		else
			rlDialog.setBackgroundDrawable(getBitmapFromAsset("dialogBg.png"));	
	
		RelativeLayout rlButtonContainer = new RelativeLayout(mCtx);
		LayoutParams containerParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Pushes the button row 100 dp down from the top of the background image, and the uneven
		// side padding (35 dp left, 60 dp right) shifts the row left of center.
		containerParam.topMargin = dpToPx(100);		
		int paddingOther = dpToPx(20);
		int paddingLeft = dpToPx(35);
		int paddingRight = dpToPx(60);
		rlButtonContainer.setPadding(paddingLeft, 0, paddingRight, paddingOther);
		rlButtonContainer.setLayoutParams(containerParam);

		
		btnLoveAds = new Button(mCtx);
		btnGoPro = new Button(mCtx);
		btnClose = new Button(mCtx);
		
		// onClick switches on these ids, and the Love Ads ALIGN_BOTTOM rule refers to Go Pro's id,
		// so changing an id means changing both places.
		btnLoveAds.setId(0);
		btnGoPro.setId(1);
		btnClose.setId(2);
		
		btnLoveAds.setBackgroundColor(Color.TRANSPARENT);
		btnGoPro.setBackgroundColor(Color.TRANSPARENT);
		btnClose.setBackgroundColor(Color.TRANSPARENT);
		btnLoveAds.setText("Love Ads");
		btnGoPro.setText("Go Pro");
		btnClose.setText("Close");
		
		RelativeLayout.LayoutParams mParamsClose = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mParamsClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		btnClose.setLayoutParams(mParamsClose);
		
		
		RelativeLayout.LayoutParams mParamsLoveAds = new RelativeLayout.LayoutParams(
			dpToPx(100),
			dpToPx(80));
		mParamsLoveAds.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// Lines up Love Ads' bottom edge with Go Pro's; both buttons are 100 by 80 dp and sit at
		// opposite ends of the container.
		mParamsLoveAds.addRule(RelativeLayout.ALIGN_BOTTOM,btnGoPro.getId());		
		
		RelativeLayout.LayoutParams mParamsGoPro = new RelativeLayout.LayoutParams(
				dpToPx(100),
				dpToPx(80));
			mParamsGoPro.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			
			
		btnLoveAds.setLayoutParams(mParamsLoveAds);
		btnGoPro.setLayoutParams(mParamsGoPro);
		
		rlButtonContainer.addView(btnLoveAds);		
		rlButtonContainer.addView(btnGoPro);		
		
		rlDialog.addView(rlButtonContainer);
		// Close is added straight to the outer layout, not the container, so it sits at the top
		// right of the whole dialog.
		rlDialog.addView(btnClose);
		
		return rlDialog;
	}
	
	private int dpToPx(int size_in_dp) {
		float scale = mCtx.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel: at density 1.5, 35 dp gives 52.5 + 0.5 = 53 px, and at
		// density 2.0, 100 dp gives 200 px.
		int dpAsPixels = (int) (size_in_dp * scale + 0.5f);
		return dpAsPixels;
	}
	
	private BitmapDrawable getBitmapFromAsset(String strName) {
		AssetManager assetManager = mCtx.getAssets();
		InputStream istr = null;
		Bitmap bitmap = null;
		BitmapDrawable bmp;
		// If opening the asset throws, the exception is only printed and bitmap stays null, but a
		// drawable is still built from it.
		try {
			istr = assetManager.open(strName);
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		bmp = new BitmapDrawable(mCtx.getResources(), bitmap);
		return bmp;
	}

	@Override
	public void onClick(View v) {
	
		// Ids 0 and 2 only dismiss; id 1 starts the ad-free request first and then dismisses.
		switch (v.getId()) {
		case 0:
			mDialog.dismiss();
			break;
		case 1:
				AtEveryFiveActivity.requestAddFree();
				mDialog.dismiss();

			break;
		case 2:
			mDialog.dismiss();
			break;

		default:
			break;
		}
		
	}
}
