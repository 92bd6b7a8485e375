package com.ralmero.doctor.eye;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class cocos2dxBox2dAndroidTest {

    ActivityController<cocos2dxBox2dAndroid> controller;

    cocos2dxBox2dAndroid start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ralmero.doctor.eye");
        controller = Robolectric.buildActivity(cocos2dxBox2dAndroid.class, launch).setup();
        return controller.get();
    }

    @Test
    public void startsGameScreenWithBanner() {
        cocos2dxBox2dAndroid activity = start();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(activity.crossCom.adLayout.isShown());
    }

    @Test
    public void backKeyKeepsGame() {
        cocos2dxBox2dAndroid activity = start();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
    }
}
