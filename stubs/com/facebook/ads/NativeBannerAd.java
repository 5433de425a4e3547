package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network ad service: only what this app calls. */
public class NativeBannerAd extends NativeAdBase {
	public NativeBannerAd(Context context, String placementId) {
		super(context, placementId);
	}
}
