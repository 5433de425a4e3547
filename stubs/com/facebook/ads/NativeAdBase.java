/*
 * Imitates the Audience Network native ad: loadAd picks onAdLoaded or "Network Error" from
 * connectivity alone, unlike the SDK, which fetches an ad over the network.
 */
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Facebook Audience Network ad service: only what this app calls. */
public abstract class NativeAdBase implements Ad {
	public enum MediaCacheFlag { NONE }

	/** Builder and config in one. */
	public static class NativeLoadAdConfig {
		private NativeAdListener listener;

		public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
			this.listener = listener;
			return this;
		}

		public NativeLoadAdConfig withMediaCacheFlag(MediaCacheFlag flag) {
			return this;
		}

		public NativeLoadAdConfig build() {
			return this;
		}
	}

	private final Context context;
	private final String placementId;
	private final List<View> registered = new ArrayList<>();
	private NativeAdListener listener;

	NativeAdBase(Context context, String placementId) {
		this.context = context;
		this.placementId = placementId;
	}

	public NativeLoadAdConfig buildLoadAdConfig() {
		return new NativeLoadAdConfig();
	}

	/** Answers on the main thread after returning: an error when the device is offline. */
	public void loadAd(NativeLoadAdConfig config) {
		listener = config.listener;
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		final boolean online = network != null && network.isConnected();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (online) {
					listener.onAdLoaded(NativeAdBase.this);
				} else {
					listener.onError(NativeAdBase.this, new AdError("Network Error"));
				}
			}
		});
	}

	/**
	 * These getters echo the placement id, whereas the SDK returns the loaded ad's own text.
	 */
	public String getAdvertiserName() {
		return placementId;
	}

	public String getAdBodyText() {
		return placementId + " body";
	}

	public String getAdCallToAction() {
		return placementId + " action";
	}

	public String getSponsoredTranslation() {
		return placementId + " sponsored";
	}

	public String getAdSocialContext() {
		return placementId + " social";
	}

	public void registerViewForInteraction(View adView, MediaView mediaView, ImageView iconView, List<View> clickableViews) {
		for (View view : clickableViews) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onAdClicked(NativeAdBase.this);
				}
			});
			registered.add(view);
		}
	}

	public void unregisterView() {
		for (View view : registered) {
			view.setOnClickListener(null);
		}
		registered.clear();
	}
}
