// Stand-in for Umeng push's notification click handler (com.umeng.message.UmengNotificationClickHandler, not
// served): a tapped message opens what its after_open asks for (the app by default, go_activity the activity it
// names, go_custom the app's own action).
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void handleMessage(Context context, UMessage message) {
        String afterOpen = message.getRaw().optString("after_open");
        if ("go_activity".equals(afterOpen)) {
            openActivity(context, message);
        } else if ("go_custom".equals(afterOpen)) {
            dealWithCustomAction(context, message);
        } else {
            launchApp(context, message);
        }
    }

    public void launchApp(Context context, UMessage message) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void openActivity(Context context, UMessage message) {
        String activity = message.getRaw().optString("activity");
        if (TextUtils.isEmpty(activity)) return;
        context.startActivity(new Intent().setClassName(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void dealWithCustomAction(Context context, UMessage message) {
    }

    public void dismissNotification(Context context, UMessage message) {
    }
}
