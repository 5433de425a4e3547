/*
 * Shows the full-screen native ad that FB stored once it loaded. onCreate hides the title and
 * status bars, takes that shared ad, and quits at once when there is none. inflateAd inflates a
 * layout found by name, fills its tagged views from the ad's text and registers them so taps count
 * as ad clicks.
 */
package com.valtenix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LevelAdAct extends Activity {
    private NativeAd nativeAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The ad comes from the static field, not the Intent, so this screen depends on FB having
        // stored it before the launch.
        nativeAd = FB.nativeAd;
        if(nativeAd == null){
            finish();
            return;
        }
        inflateAd( nativeAd);
    }

    /**
     * Populates the native ad layout with information from a NativeAd.
     */

    private void inflateAd(NativeAd nativeAd) {
        // The same shared ad may be shown again, so any earlier view binding is released before it
        // is attached to this new layout.
        nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = (NativeAdLayout) View.inflate(this, getLayoutId("native_ad_layout"), null);
        setContentView(nativeAdLayout);


        // Views are found by tag rather than id, so the layout must set each of these tags; a
        // missing one leaves null here and the calls below fail.
        LinearLayout native_ad_choices = nativeAdLayout.findViewWithTag("native_ad_choices");
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        native_ad_choices.removeAllViews();
        native_ad_choices.addView(adOptionsView, 0);
        ImageView native_ad_icon = nativeAdLayout.findViewWithTag("native_ad_icon");
        TextView native_ad_title = nativeAdLayout.findViewWithTag("native_ad_title");
        TextView native_ad_describe = nativeAdLayout.findViewWithTag("native_ad_describe");
        TextView native_ad_action = nativeAdLayout.findViewWithTag("native_ad_action");
        MediaView native_ad_media = nativeAdLayout.findViewWithTag("native_ad_media");
        TextView native_ad_sponsored = nativeAdLayout.findViewWithTag("native_ad_sponsored");
        TextView native_ad_soscial = nativeAdLayout.findViewWithTag("native_ad_soscial");


        native_ad_title.setText(nativeAd.getAdvertiserName());
        native_ad_describe.setText(nativeAd.getAdBodyText());
        native_ad_action.setText(nativeAd.getAdCallToAction());
        native_ad_sponsored.setText(nativeAd.getSponsoredTranslation());
        native_ad_soscial.setText(nativeAd.getAdSocialContext());


        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(native_ad_action);
        clickableViews.add(native_ad_title);
        clickableViews.add(native_ad_describe);
        clickableViews.add(native_ad_icon);
        // nextInt(100) yields 0 to 99, so a probability of 100 adds the media view every time,
        // while a value such as 30 would add it about 30 percent of the time.
        int probability = 100;
        if (new Random().nextInt(100) < probability) {
            clickableViews.add(native_ad_media);
        }
        // Register the clickable views for interaction.
        nativeAd.registerViewForInteraction(
                nativeAdLayout, native_ad_media, native_ad_icon, clickableViews);
    }

    /**
     * Resolves a layout by name at run time; getIdentifier returns 0 when no layout of that name
     * exists in this package.
     */
    public int getLayoutId(String layoutName) {
        return getResources().getIdentifier(layoutName, "layout", getPackageName());
    }

    public void close(View v) {
        finish();
    }
}
