// Stand-in for Umeng push (com.umeng.message.PushAgent, not served). There is no push service here: registration
// reports failure, aliases are not bound, and no message arrives from Umeng. A message the app hands to the
// message handler is shown as a notification; tapping or dismissing it reaches the notification click handler.
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushAgent {
    static final String NO_SERVICE = "推送服务不可用";
    private static PushAgent instance;
    private final Context context;
    private final UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
    private boolean listening;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        // one agent per application (a host that runs several applications in turn gets a fresh one each)
        if (instance == null || instance.context != context.getApplicationContext()) instance = new PushAgent(context);
        return instance;
    }

    public static void setup(Context context, String appKey, String messageSecret) {
    }

    public void setResourcePackageName(String packageName) {
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void register(UPushRegisterCallback callback) {
        callback.onFailure("-1", NO_SERVICE);
    }

    public void onAppStart() {
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        callback.onMessage(false, NO_SERVICE);
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        callback.onMessage(false, NO_SERVICE);
    }

    /** The action of the notification's tap (and, with "dismiss", swipe) intents. */
    synchronized String clickAction() {
        String action = context.getPackageName() + ".umeng.NOTIFICATION_CLICK";
        if (!listening) {
            listening = true;
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        UMessage message = new UMessage(new JSONObject(intent.getStringExtra("body")));
                        if (intent.getBooleanExtra("dismiss", false)) {
                            notificationClickHandler.dismissNotification(context, message);
                        } else {
                            notificationClickHandler.handleMessage(context, message);
                        }
                    } catch (JSONException ignored) {
                        // not a message this agent posted
                    }
                }
            };
            IntentFilter filter = new IntentFilter(action);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }
        return action;
    }
}
