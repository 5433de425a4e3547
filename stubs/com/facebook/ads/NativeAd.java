package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network ad service: only what this app calls. */
public class NativeAd extends NativeAdBase {
	public NativeAd(Context context, String placementId) {
		super(context, placementId);
	}
}
