// Stand-in for Umeng push's message handler (com.umeng.message.UmengMessageHandler, not served): a
// "notification" message is shown with its body's title and text.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * Shows a "notification" message as a system notification whose tap and swipe send broadcasts to
 * PushAgent; other display types are dropped here, unlike Umeng's handler, which passes custom
 * messages to dealWithCustomMessage.
 */
public class UmengMessageHandler {
    private static int nextId = 1;

    public void handleMessage(Context context, UMessage message) {
        JSONObject raw = message.getRaw();
        if (!"notification".equals(raw.optString("display_type"))) return;
        JSONObject body = raw.optJSONObject("body");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                    new NotificationChannel("umeng_push", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "umeng_push");
        } else {
            builder = new Notification.Builder(context);
        }
        int id = nextId++;
        String action = PushAgent.getInstance(context).clickAction();
        Intent tap = new Intent(action).setPackage(context.getPackageName()).putExtra("body", raw.toString());
        Intent swipe = new Intent(tap).putExtra("dismiss", true);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(body == null ? null : body.optString("title"))
                .setContentText(body == null ? null : body.optString("text"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, 2 * id, tap, flags))
                .setDeleteIntent(PendingIntent.getBroadcast(context, 2 * id + 1, swipe, flags));
        manager.notify(id, builder.build());
    }
}
