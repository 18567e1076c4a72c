package com.unity3d.ads;

import android.app.Activity;

/**
 * A plain stand-in for Unity Ads, with no ad network: initialize makes it ready at once, and show
 * tells the listener that an ad started and was watched to the end. shows counts the ads shown.
 */
public class UnityAds {

	public enum FinishState { ERROR, SKIPPED, COMPLETED }

	public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, SHOW_ERROR, INTERNAL_ERROR }

	private static final String PLACEMENT = "video";
	private static IUnityAdsListener listener;
	private static boolean initialized = false;

	/** How many ads show has played since the class was loaded. */
	public static int shows = 0;

	/**
	 * Unlike Unity Ads, which initializes asynchronously, this stub reports ready before
	 * returning.
	 */
	public static void initialize(Activity activity, String gameId, IUnityAdsListener l) {
		listener = l;
		if ((activity == null) || (gameId == null) || gameId.equals("")) {
			initialized = false;
			if (l != null) l.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "activity and game id are needed");
			return;
		}
		initialized = true;
		if (l != null) l.onUnityAdsReady(PLACEMENT);
	}

	public static boolean isReady() {
		return initialized;
	}

	/**
	 * Nothing plays: the listener gets start and COMPLETED before show returns.
	 */
	public static void show(Activity activity) {
		if (!initialized) {
			if (listener != null) listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "Unity Ads is not initialized");
			return;
		}
		shows++;
		if (listener != null) {
			listener.onUnityAdsStart(PLACEMENT);
			listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
		}
	}
}
