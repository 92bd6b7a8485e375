/*
 * Hosts a cocos2d-x game activity that loads the native library, connects native messages to a
 * CrossComReceiver, and drives the ads and in-app purchase helpers through the Android lifecycle.
 * onCreate must run first: it builds the receiver, opens the shared preferences held in static
 * fields, and starts both helpers. Completed purchases come back through UpdateAgainstResponse,
 * which turns a SKU into a coin count and sends it to native code as an "unlockItem" message.
 */
package com.ralmero.doctor.eye;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.easyndk.classes.AndroidNDKHelper;
import com.ralmero.dynamicads.TenlogixAds;
import com.ralmero.inAppV3.InAppListener;
import com.ralmero.inAppV3.TenlogixInApp;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;

public class cocos2dxBox2dAndroid extends Cocos2dxActivity implements InAppListener {

    /**
     * Created in onCreate; onStart, UpdateAgainstResponse and the ad calls all read its layouts
     * and params, so none of them may run before onCreate.
     */
    CrossComReceiver crossCom;
    /**
     * Static so that other classes can reach the store; it stays null until initializePrefs runs.
     */
    public static SharedPreferences myPref;
    public static SharedPreferences.Editor myprefEdit;
    private String AdPlace = "MainMenu";

    static {
        // Loaded once, when the class is first used, before any native game code can be called.
        System.loadLibrary("game");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("Activity Creation", "cocos2dxBox2dAndroid");
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The receiver has to exist before initBannerLayouts and the ads setup, both of which read
        // its adLayout and adCrossButtonAdMob.
        crossCom= new CrossComReceiver(this);
        AndroidNDKHelper.SetNDKReciever(crossCom);

        // Opens the preferences before anything reads myPref or myprefEdit, such as setUserId.
        initializePrefs();
        crossCom.initBannerLayouts();

        TenlogixAds.onCreate(this, crossCom.adLayout ,"MainMenu", crossCom.adCrossButtonAdMob);

        TenlogixAds.initTenlogixAds(this,"TenLogix",false,TenlogixAds.ScreenOrientation_Portrait);
        TenlogixInApp.initInApp(this);

    }

    public void initializePrefs(){
        myPref= getSharedPreferences("R.values.prefs",MODE_PRIVATE);
        myprefEdit= myPref.edit();
    }
    /**
     * Writes an id only when none is stored yet, so calling it again keeps the first id. The id is
     * a prefix followed by the local time to the second, and commit writes it to the store before
     * returning.
     */
    public void setUserId() {
        if (getUserId_2() == null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String currentDateandTime = sdf.format(new Date());
            myprefEdit.putString("mUserID", "tls" + currentDateandTime).commit();
            Log.d("mUserID","gss"+currentDateandTime);
        }
    }
    public String getUserId_2() {

        // Null means no id has been saved yet, which is the test setUserId relies on.
        return myPref.getString("mUserID", null);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any exception from the purchase helper is logged and dropped here, so a failed
            // result does not crash the activity.
            TenlogixInApp.onActivityResult(requestCode, resultCode, data);
        } catch (Exception ex) {
            Log.d("inApp Issue","Issue With InApp OnActivityResult "+ex.toString());
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skips the superclass handler and reports every key as unhandled.
        return false;
    }

    public void onDestroy()   {
        TenlogixAds.dismissAll();
        super.onDestroy();
    }
    protected void onStart(){
        super.onStart();
        // Runs on every start with the current AdPlace, so on the first launch the ads setup
        // happens both here and in onCreate.
        TenlogixAds.onCreate(this, crossCom.adLayout, AdPlace, crossCom.adCrossButtonAdMob);
    }
    @Override
    protected void onPause() {
        super.onPause();
        TenlogixAds.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        TenlogixAds.onResume(this);
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void UpdateAgainstResponse(String SKU) {
        try {
            // accumulate would turn an existing "coin" value into an array, so it is removed first
            // to leave one number. An unmatched SKU therefore leaves no "coin" and sends no
            // message.
            crossCom.params.remove("coin");
            // SKU must not be null, since equals is called on it. For example,
            // "face_makeup_offer_3" puts 2 under "coin" and sends "unlockItem".
            if(SKU.equals("little_throat_offer1")){
                crossCom.params.accumulate("coin", 20000);
                AndroidNDKHelper.SendMessageWithParameters("unlockItem", crossCom.params);
            }
            if(SKU.equals("face_makeup_offer_2")){
                crossCom.params.accumulate("coin", 1);
                AndroidNDKHelper.SendMessageWithParameters("unlockItem", crossCom.params);
            }
            if(SKU.equals("face_makeup_offer_3")){
                crossCom.params.accumulate("coin", 2);
                AndroidNDKHelper.SendMessageWithParameters("unlockItem", crossCom.params);
            }
            if(SKU.equals("face_makeup_offer_4")){
                crossCom.params.accumulate("coin", 3);
                AndroidNDKHelper.SendMessageWithParameters("unlockItem", crossCom.params);
            }
            if(SKU.equals("face_makeup_offer_5")){
                crossCom.params.accumulate("coin", 4);
                AndroidNDKHelper.SendMessageWithParameters("unlockItem", crossCom.params);
            }
            if(SKU.equals("face_makeup_offer_6")){
                crossCom.params.accumulate("coin", 5);
                AndroidNDKHelper.SendMessageWithParameters("unlockItem", crossCom.params);
            }
            if(SKU.equals("face_makeup_offer_7")){
                crossCom.params.accumulate("coin", 6);
                AndroidNDKHelper.SendMessageWithParameters("unlockItem", crossCom.params);
            }
            if(SKU.equals("face_makeup_offer_8")){
                crossCom.params.accumulate("coin", 7);
                AndroidNDKHelper.SendMessageWithParameters("unlockItem", crossCom.params);
            }
            if(SKU.equals("face_makeup_offer_9")){
                crossCom.params.accumulate("coin", 8);
                AndroidNDKHelper.SendMessageWithParameters("unlockItem", crossCom.params);
            }
            if(SKU.equals("face_makeup_offer_10")){
                crossCom.params.accumulate("coin", 9);
                AndroidNDKHelper.SendMessageWithParameters("unlockItem", crossCom.params);
            }
            if(SKU.equals("android.test.purchased")){

                Log.i("InAppDebug","update coin Test Purchase");
                crossCom.params.accumulate("coin", 200);
                AndroidNDKHelper.SendMessageWithParameters("unlockItem", crossCom.params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void LaunchPurchase(String SKU) {
        TenlogixInApp.LaunchPurchase(SKU);
    }
}
