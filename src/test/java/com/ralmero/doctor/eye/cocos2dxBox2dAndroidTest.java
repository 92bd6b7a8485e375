/*
 * Runs the game activity under Robolectric and checks what it passed to the stubs by reading their
 * log tags. AndroidNDKHelper lines count as messages that reached the game, and TenlogixAds lines
 * record where the banner was placed. Each test builds a fresh activity through start(), which
 * keeps the controller so lifecycle tests can drive it.
 */
package com.ralmero.doctor.eye;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class cocos2dxBox2dAndroidTest {

    ActivityController<cocos2dxBox2dAndroid> controller;

    cocos2dxBox2dAndroid start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ralmero.doctor.eye");
        controller = Robolectric.buildActivity(cocos2dxBox2dAndroid.class, launch).setup();
        return controller.get();
    }

    List<String> sentToGame() {
        // Each entry is "method params" as the stub logs it, for example "unlockItem
        // {"coin":20000}".
        return ShadowLog.getLogsForTag("AndroidNDKHelper").stream().map(log -> log.msg).toList();
    }

    @Test
    public void startsGameScreenWithBanner() {
        cocos2dxBox2dAndroid activity = start();
        // The window must carry the keep-screen-on flag once setup has finished.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(activity.crossCom.adLayout.isShown());
    }

    @Test
    public void backKeyKeepsGame() {
        cocos2dxBox2dAndroid activity = start();
        // A whole back press, down then up, must leave the activity running.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paidOffersSendTheirOwnCoins() {
        cocos2dxBox2dAndroid activity = start();
        activity.LaunchPurchase("little_throat_offer1");
        // The stub ignores the request code. A cancel sends nothing, and the later RESULT_OK for
        // the same SKU grants 20000 coins. face_makeup_offer_2 grants 1, and unknown_offer sends
        // nothing, so the log holds only two messages.
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(), sentToGame());
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        activity.LaunchPurchase("face_makeup_offer_2");
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        activity.LaunchPurchase("unknown_offer");
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(List.of("unlockItem {\"coin\":20000}", "unlockItem {\"coin\":1}"), sentToGame());
    }

    @Test
    public void bannerFollowsLifecycle() {
        cocos2dxBox2dAndroid activity = start();
        // This drops the banner log from setup, so get(0) below is the one written after restart.
        ShadowLog.clear();
        controller.pause().stop().restart().start().resume();
        assertEquals("banner at MainMenu", ShadowLog.getLogsForTag("TenlogixAds").get(0).msg);
        assertTrue(activity.crossCom.adLayout.isShown());
        // Destroy must leave the banner GONE, which the TenlogixAds stub does in dismissAll.
        controller.pause().stop().destroy();
        assertEquals(View.GONE, activity.crossCom.adLayout.getVisibility());
    }

    @Test
    public void userIdIsTakenNowAndKept() throws Exception {
        cocos2dxBox2dAndroid activity = start();
        activity.setUserId();
        String id = activity.getUserId_2();
        assertTrue(id.startsWith("tls"));
        // The id is "tls" plus a yyyyMMdd_HHmmss stamp read in the default time zone, and it must
        // lie within a minute of now.
        long taken = new SimpleDateFormat("yyyyMMdd_HHmmss").parse(id.substring(3)).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - taken) < 60000);
        // If an id is already stored under mUserID, setUserId keeps it rather than making a new
        // one.
        cocos2dxBox2dAndroid.myprefEdit.putString("mUserID", "tls1").commit();
        activity.setUserId();
        assertEquals("tls1", activity.getUserId_2());
    }
}
