package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Unity Ads service: only what this app calls. */
public class UnityAds {
	public enum UnityAdsInitializationError {}

	public enum FinishState { COMPLETED }

	public enum UnityAdsError {}

	private static final List<IUnityAdsListener> listeners = new ArrayList<>();
	private static boolean initialized;

	public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
		initialized = true;
		listener.onInitializationComplete();
	}

	public static void addListener(IUnityAdsListener listener) {
		listeners.add(listener);
	}

	/** A placement is ready once the service is initialized. */
	public static boolean isReady(String placementId) {
		return initialized;
	}

	public static void show(Activity activity, String placementId) {
		for (IUnityAdsListener listener : listeners) {
			listener.onUnityAdsStart(placementId);
			listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
		}
	}
}
