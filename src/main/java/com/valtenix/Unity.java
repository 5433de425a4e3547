/*
 * Sets up Unity Ads once and later shows its Bzhen placement. init keeps the activity and
 * registers listeners that only log, so show, which uses that activity, depends on init having run
 * first.
 */
package com.valtenix;

import android.app.Activity;
import android.os.Handler;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class Unity {
	private static Activity activity;
	public static void init(Activity activity){
		Unity.activity = activity;
		UnityAds.initialize(activity.getApplicationContext(), "UNITY_GAME_ID", new IUnityAdsInitializationListener() {
			@Override
			public void onInitializationComplete() {
				Application.d(" UnityAds onInitializationComplete");
			}

			@Override
			public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
				Application.d(" UnityAds onInitializationFailed" + unityAdsInitializationError.name() + "--" + s);
			}
		});
		UnityAds.addListener(new IUnityAdsListener() {
			@Override
			public void onUnityAdsReady(String s) {
				Application.d(" UnityAds onUnityAdsReady" + s);
			}

			@Override
			public void onUnityAdsStart(String s) {
				Application.d(" UnityAds onUnityAdsStart");

			}

			@Override
			public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
				Application.d(" UnityAds onUnityAdsFinish");

			}

			@Override
			public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
				Application.d(" UnityAds onUnityAdsError " + unityAdsError.name() + "--" + s);
			}
		});

	}



	/**
	 * new Handler() binds to the calling thread's Looper, so this must be called from a thread
	 * that has one; after 15000 ms (15 s) the ad shows only if ready, with no retry otherwise.
	 */
	public static void show(){
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (UnityAds.isReady("Bzhen")) {
					UnityAds.show(activity, "Bzhen");
				}
			}
		}, 15000);
	}
}
