// Stand-in for Umeng's Meizu push receiver (org.android.agoo.mezu.MeizuPushReceiver, not served): no Meizu push
// service sends to it here, so what it receives is dropped.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
