package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for the Facebook Audience Network ad service: only what this app calls. */
public class AdOptionsView extends LinearLayout {
	public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
		super(context);
	}
}
