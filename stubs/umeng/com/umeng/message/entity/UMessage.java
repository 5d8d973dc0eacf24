// Stand-in for Umeng push's message (com.umeng.message.entity.UMessage, not served): the message JSON
// (display_type, body with title and text, after_open, activity, extra).
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
