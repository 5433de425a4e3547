package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the Facebook Audience Network ad service: only what this app calls. */
public class NativeBannerAdView {
	public enum Type { HEIGHT_50 }

	public static View render(Context context, NativeBannerAd ad, Type type) {
		TextView view = new TextView(context);
		view.setText(ad.getAdvertiserName() + ": " + ad.getAdBodyText() + " " + ad.getAdCallToAction());
		return view;
	}
}
