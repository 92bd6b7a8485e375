// Stand-in for the billing library: no store, so a purchase stays unpaid unless a RESULT_OK comes back.
package com.ralmero.inAppV3;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class TenlogixInApp {

    static InAppListener listener;
    static String sku;

    public static void initInApp(Activity activity) {
        listener = (InAppListener) activity;
    }

    public static void LaunchPurchase(String SKU) {
        sku = SKU;
        Log.d("TenlogixInApp", SKU + " stays unpaid: no store here");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && sku != null) listener.UpdateAgainstResponse(sku);
    }
}
