/*
 * Robolectric tests launch MainActivity the way the launcher does, then check its button row, the
 * banner refresh cycle, the native ad page LevelAdAct and the delayed Unity ad. They move time
 * forward by advancing the main looper's clock and count what happened from lines logged under
 * "valtenix". The stubbed Facebook ads succeed or fail only on the shadow network state, so
 * offline() makes every later load report "Network Error". FB's static fields (mContext, nativeAd)
 * carry state between the activity under test and the assertions.
 */
package com.valtenix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the manifest's launcher activity as the launcher does. */
	private static MainActivity start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the manifest's launch intent rather than being named directly, so
		// the cast below fails if the launcher entry is not MainActivity.
		Class<?> launcher = Class.forName(intent.getComponent().getClassName());
		// setup() runs create, start, postCreate and resume before returning, so the layout and
		// any startActivity call made during those steps can be inspected at once.
		return (MainActivity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
	}

	/**
	 * Pops the next queued startActivity intent and returns its class name, or null when none is
	 * queued; tests call it once to consume the launch made at startup.
	 */
	private static String started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/**
	 * Tests treat index 0 of the content frame as the button row and index 1 as the banner
	 * container.
	 */
	private static ViewGroup child(Activity activity, int index) {
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
	}

	private static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Counts log entries under tag "valtenix" whose message contains the text; the counts are
	 * cumulative within a test.
	 */
	private static int logged(String text) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("valtenix")) {
			count += item.msg.contains(text) ? 1 : 0;
		}
		return count;
	}

	/**
	 * A null active network makes each later stubbed Facebook load answer with "Network Error".
	 */
	private static void offline(Activity activity) {
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	@Test
	public void launcherStartsMainActivityWithBannerUnityAndNativeAd() throws Exception {
		MainActivity activity = start();
		// The button row holds two buttons, the banner container comes second, Unity
		// initialization completed once, and startup has already opened the native ad page.
		assertEquals(2, child(activity, 0).getChildCount());
		assertTrue(child(activity, 1) instanceof FrameLayout);
		assertEquals(1, logged("UnityAds onInitializationComplete"));
		assertEquals(LevelAdAct.class.getName(), started(activity));
	}

	@Test
	public void bannerShowsAtOnceThenEvery60sAndOnlyLogsWhenOffline() throws Exception {
		MainActivity activity = start();
		ViewGroup banner = child(activity, 1);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(Gravity.BOTTOM, params.gravity);
		assertEquals(50, params.height);
		assertEquals(1, banner.getChildCount());
		View first = banner.getChildAt(0);
		// The banner is shown at 0 s, is unchanged at 30 s, gets a new view at 60 s and another at
		// 120 s; the child count stays 1, so each refresh replaces the old view.
		idleFor(30_000);
		assertSame(first, banner.getChildAt(0));
		idleFor(30_000);
		assertEquals(1, banner.getChildCount());
		View second = banner.getChildAt(0);
		assertNotSame(first, second);
		idleFor(60_000);
		assertNotSame(second, banner.getChildAt(0));

		// After going offline, the refresh at 180 s fails: the shown view stays and exactly one
		// failure line is logged.
		offline(activity);
		View shown = banner.getChildAt(0);
		idleFor(60_000);
		assertEquals(1, banner.getChildCount());
		assertSame(shown, banner.getChildAt(0));
		assertEquals(1, logged("Native banner failed to load: Network Error"));
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void dip2pxRoundsAndIsZeroWithoutContext() throws Exception {
		// With mContext null, dip2px gives 0; after start, hdpi density 1.5 turns 25 into 37.5,
		// which rounds to 38.
		FB.mContext = null;
		assertEquals(0, FB.dip2px(50));
		start();
		assertEquals(38, FB.dip2px(25));
	}

	@Test
	public void nativeAdPageShowsTheAdAndCloses() throws Exception {
		Intent intent = shadowOf(start()).getNextStartedActivity();
		// Two rounds check that the same FB.nativeAd can be bound to a new page after the previous
		// page closed.
		for (int open = 0; open < 2; open++) {
			LevelAdAct page = Robolectric.buildActivity(LevelAdAct.class, intent).setup().get();
			View root = page.findViewById(android.R.id.content);
			// The stub's getters build their text from the placement id, so each tagged text view
			// must echo its matching getter.
			assertEquals(FB.nativeAd.getAdvertiserName(), text(root, "native_ad_title"));
			assertEquals(FB.nativeAd.getAdBodyText(), text(root, "native_ad_describe"));
			assertEquals(FB.nativeAd.getAdCallToAction(), text(root, "native_ad_action"));
			assertEquals(FB.nativeAd.getSponsoredTranslation(), text(root, "native_ad_sponsored"));
			assertEquals(FB.nativeAd.getAdSocialContext(), text(root, "native_ad_soscial"));
			ViewGroup choices = root.findViewWithTag("native_ad_choices");
			assertEquals(1, choices.getChildCount());
			assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
			// The stub sets click listeners only on views passed as clickable to
			// registerViewForInteraction.
			assertTrue(root.findViewWithTag("native_ad_media").hasOnClickListeners());
			assertTrue(root.findViewWithTag("native_ad_icon").hasOnClickListeners());

			ArrayList<View> close = new ArrayList<>();
			root.findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
			close.get(0).performClick();
			assertTrue(page.isFinishing());
		}
		// With no loaded ad, the page finishes during onCreate.
		FB.nativeAd = null;
		assertTrue(Robolectric.buildActivity(LevelAdAct.class).create().get().isFinishing());
	}

	private static String text(View root, String tag) {
		return ((TextView) root.findViewWithTag(tag)).getText().toString();
	}

	@Test
	public void failedNativeAdFallsBackToUnity15sLater() throws Exception {
		MainActivity activity = start();
		// Draining the startup launch means a later null really shows that no page was opened.
		started(activity);
		NativeAd loaded = FB.nativeAd;
		offline(activity);
		// Pressing the first button while offline reloads the native ad; the error is logged,
		// FB.nativeAd keeps the earlier ad, and no page opens.
		child(activity, 0).getChildAt(0).performClick();
		idleFor(0);
		assertEquals(1, logged("NativeAd onError Network Error"));
		assertSame(loaded, FB.nativeAd);
		assertNull(started(activity));
		// The Unity show is due exactly 15000 ms after the failure: nothing is logged at 14999 ms,
		// and both start and finish are logged at 15000 ms.
		idleFor(14_999);
		assertEquals(0, logged("UnityAds onUnityAdsStart"));
		idleFor(1);
		assertTrue(logged("UnityAds onUnityAdsStart") > 0);
		assertTrue(logged("UnityAds onUnityAdsFinish") > 0);
	}

	@Test
	public void buttonsRequestNativeAdAndUnityAdOncePerPress() throws Exception {
		MainActivity activity = start();
		started(activity);
		ViewGroup buttons = child(activity, 0);
		buttons.getChildAt(0).performClick();
		idleFor(0);
		assertEquals(LevelAdAct.class.getName(), started(activity));

		// The second button shows a Unity ad 15 s later. Pressing it again doubles the measured
		// start count, so each press gives one show and presses are not merged.
		buttons.getChildAt(1).performClick();
		idleFor(14_999);
		assertEquals(0, logged("UnityAds onUnityAdsStart"));
		idleFor(1);
		int shown = logged("UnityAds onUnityAdsStart");
		assertTrue(shown > 0);
		buttons.getChildAt(1).performClick();
		idleFor(15_000);
		assertEquals(2 * shown, logged("UnityAds onUnityAdsStart"));
	}

	@Test
	public void engineOnClickMessageRequestsNativeAdOnly() throws Exception {
		MainActivity activity = start();
		started(activity);
		// nativeFunc is private, so reflection calls it; only "OnClick" opens the page, while
		// "onclick" and "" open nothing.
		Method nativeFunc = MainActivity.class.getDeclaredMethod("nativeFunc", String.class);
		nativeFunc.setAccessible(true);
		nativeFunc.invoke(activity, "onclick");
		nativeFunc.invoke(activity, "");
		idleFor(0);
		assertNull(started(activity));
		nativeFunc.invoke(activity, "OnClick");
		idleFor(0);
		assertEquals(LevelAdAct.class.getName(), started(activity));
	}
}
