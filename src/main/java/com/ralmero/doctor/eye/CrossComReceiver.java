/*
 * Holds the banner row and its "X" close button that the activity passes to the ad library, plus a
 * JSON object for parameters. Both views stay null until initBannerLayouts runs, so it must come
 * before any use of them.
 */
package com.ralmero.doctor.eye;

import android.app.Activity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;

import org.json.JSONObject;

public class CrossComReceiver {

    Activity activity;
    public LinearLayout adLayout;
    public Button adCrossButtonAdMob;
    public JSONObject params = new JSONObject();

    public CrossComReceiver(Activity activity) {
        this.activity = activity;
    }

    public void initBannerLayouts() {
        adLayout = new LinearLayout(activity);
        adCrossButtonAdMob = new Button(activity);
        adCrossButtonAdMob.setText("X");
        adLayout.addView(adCrossButtonAdMob);
        // The row is laid over the existing content at full width and only as tall as the button.
        activity.addContentView(adLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
