// Stand-in for the bridge to the game's native code: with no native side here, each message is logged.
package com.easyndk.classes;

import android.util.Log;

import org.json.JSONObject;

public class AndroidNDKHelper {

    /**
     * The receiver is stored but never called back, whereas the real helper invokes its methods
     * when native code sends a message.
     */
    static Object receiver;

    public static void SetNDKReciever(Object receiver) {
        AndroidNDKHelper.receiver = receiver;
    }

    public static void SendMessageWithParameters(String methodName, JSONObject params) {
        Log.d("AndroidNDKHelper", methodName + " " + params);
    }
}
