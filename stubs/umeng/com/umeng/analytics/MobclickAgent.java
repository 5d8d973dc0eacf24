// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent, not served): there is no analytics service
// here, so events are accepted and go nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId, String label) {
    }
}
