package com.unity3d.ads;

/** Stand-in for the Unity Ads service: only what this app calls. */
public interface IUnityAdsInitializationListener {
	void onInitializationComplete();

	void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
