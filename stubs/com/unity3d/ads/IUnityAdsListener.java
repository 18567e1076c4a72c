package com.unity3d.ads;

/**
 * A plain stand-in for the Unity Ads listener interface: the four callbacks the game implements.
 * No ad network is involved.
 */
public interface IUnityAdsListener {
	void onUnityAdsReady(String placementId);
	void onUnityAdsStart(String placementId);
	void onUnityAdsFinish(String placementId, UnityAds.FinishState result);
	void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
