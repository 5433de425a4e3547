package com.valtenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * Holds one shared Activity and the last loaded full-screen native ad. LevelAdAct reads nativeAd, and
 * loadGuan's load callback starts that activity through mContext.
 */
public class FB {
	public static Activity mContext;
	public static NativeAd nativeAd;

	/**
	 * Sets mContext before any other work, so dip2px and nativeBanner see a non-null context.
	 */
	public static void loadBanner(Activity activity){
		mContext = activity;
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final FrameLayout frameLayout = new FrameLayout(mContext);
				FrameLayout.LayoutParams layoutParams =
						new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
								dip2px( 50));
				layoutParams.gravity = Gravity.BOTTOM;
				activity.addContentView(frameLayout, layoutParams);

				// Requests a fresh banner into the same container every 60 000 ms.
				new Call(new Handler(Looper.getMainLooper())).startPolling(new Runnable() {
					@Override public void run() {
						nativeBanner(frameLayout);
					}
				},false,60*1000L);
				// Requests the first banner at once, without depending on the poll's timing.
				nativeBanner(frameLayout);
			}
		});

	}

	/**
	 * Rounds to the nearest pixel. For example, 50 dp at density 2.75 gives 50 * 2.75 + 0.5 =
	 * 138.0, so 138. Returns 0 before any context is set.
	 */
	public static int dip2px(int dpValue) {
		if(mContext == null){
			return 0;
		}
		// 获取手机屏幕像素密度
		final float scale = mContext.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}


	public  static void nativeBanner(final ViewGroup view){
		if(mContext == null || view == null){
			return;
		}
		final String placementId = "FB_BANNER_PLACEMENT_ID";
		final NativeBannerAd nativeBannerAd = new NativeBannerAd(mContext,placementId);
		NativeAdListener nativeAdListener = new NativeAdListener() {
			@Override
			public void onMediaDownloaded(Ad ad) {

			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// Native ad failed to load
				Application.d("Native banner failed to load: " + adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Native ad is loaded and ready to be displayed
				Application.d("Native banner is loaded and ready to be displayed!");

				// Render the Native Banner Ad View
				View adView = NativeBannerAdView.render(mContext, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50);
				// HEIGHT_50 matches the 50 dp container created in loadBanner.
				// Replaces the previous banner, so the container holds only the newest one.
				view.removeAllViews();
				view.addView(adView);
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Native ad clicked
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Native ad impression
			}
		};

		// load config
		NativeAdBase.NativeLoadAdConfig loadAdConfig =
				nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
		// Load the Native Banner ad.
		nativeBannerAd.loadAd(loadAdConfig);

	}

	public static void loadGuan(final Context context){
		if(context == null){
			return;
		}
		String placementId = "FB_NATIVE_PLACEMENT_ID";
		NativeAd nativeAd = new NativeAd(context,placementId);
		nativeAd.loadAd(nativeAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.NONE).withAdListener(new NativeAdListener() {
			@Override
			public void onMediaDownloaded(Ad ad) {
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				Application.d("NativeAd onError " + adError.getErrorMessage());
				// Falls back to the other ad network when this ad fails to load.
				Unity.show();

			}

			@Override
			public void onAdLoaded(Ad ad) {
				Application.d("NativeAd onAdLoaded ");
				// Stored only once loaded, so LevelAdAct never reads an ad still loading or failed.
				FB.nativeAd = nativeAd;
				Intent intent = new Intent(context, LevelAdAct.class);
				// Required by Android when the starting context is not an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Needs mContext to be set already by loadBanner.
				mContext.startActivity(intent);
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		}).build());
	}

}
