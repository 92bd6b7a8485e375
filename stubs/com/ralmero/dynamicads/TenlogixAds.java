// Stand-in for the ad library: no ad network; the banner layout is shown and hidden.
package com.ralmero.dynamicads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class TenlogixAds {

    public static final int ScreenOrientation_Portrait = 1;
    static View banner;

    public static void onCreate(Activity activity, View layout, String place, View crossButton) {
        banner = layout;
        layout.setVisibility(View.VISIBLE);
        crossButton.setOnClickListener(v -> dismissAll());
        Log.d("TenlogixAds", "banner at " + place);
    }

    public static void initTenlogixAds(Activity activity, String name, boolean testMode, int orientation) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void dismissAll() {
        if (banner != null) banner.setVisibility(View.GONE);
    }
}
