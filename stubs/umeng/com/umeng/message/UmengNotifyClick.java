// Stand-in for Umeng push's vendor-channel click helper (com.umeng.message.UmengNotifyClick, not served): hands
// the message JSON an opening intent carries under "body" to onMessage. No vendor channel delivers here.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UmengNotifyClick {
    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body == null) return;
        try {
            UMessage message = new UMessage(new JSONObject(body));
            onMessageReceived(intent);
            onMessage(message);
        } catch (JSONException ignored) {
            // no message in this intent
        }
    }

    protected abstract void onMessage(UMessage message);

    protected void onMessageReceived(Intent intent) {
    }
}
