/*
 * Acts as a pass-through Activity: it reads a JSON target from its launch intent and starts the
 * named activity in another package with the request data attached. It then hands that activity's
 * result code back to its own caller. Each invalid input finishes the activity at once with an
 * error result code, and nothing is launched. Only the result code is passed back.
 */
package com.huawei.hihealthkit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeClientActivity extends Activity {
    /**
     * Marks the launch made in onCreate, so onActivityResult reacts only to that result.
     */
    private static final int REQUEST_CODE = 101;

    private static final String TAG = "BridgeClientActivity";

    /**
     * Result code for a missing or invalid input. ERROR_CODE_STARTACTIVITY is used when JSON
     * parsing or the launch fails.
     */
    private static final int ERROR_CODE = 2;

    private static final int ERROR_CODE_STARTACTIVITY = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "BridgeClientActivity onCreate");
        Intent activityIntent = getIntent();
        if (activityIntent == null) {
            finishWithError(ERROR_CODE, "BridgeClientActivity intent null");
            return;
        }
        // The extra must be a JSON object with the keys target_package_name, target_activity_name
        // and request_data, for example
        // {"target_package_name":"p","target_activity_name":"p.A","request_data":{}}.
        String targetJsonString = activityIntent.getStringExtra("request_target");
        if (TextUtils.isEmpty(targetJsonString)) {
            finishWithError(ERROR_CODE, "targetJson is null");
            return;
        }
        String targetActivityName = null;
        String targetPackageName = null;
        String requestData = null;
        try {
            JSONObject targetInfoJson = new JSONObject(targetJsonString);
            // All three keys are checked before any of them is read, so a partial object is
            // rejected here with ERROR_CODE instead of through the exception path.
            if (!targetInfoJson.has("target_package_name")
                    || !targetInfoJson.has("target_activity_name")
                    || !targetInfoJson.has("request_data")) {
                finishWithError(ERROR_CODE, "targetJson is invalid");
                return;
            }
            targetActivityName = targetInfoJson.getString("target_activity_name");
            targetPackageName = targetInfoJson.getString("target_package_name");
            // getJSONObject requires request_data to be a JSON object rather than a string.
            // toString then serializes it again for the intent extra.
            requestData = targetInfoJson.getJSONObject("request_data").toString();
        } catch (JSONException exception) {
            finishWithError(ERROR_CODE_STARTACTIVITY, "startBridgeServiceActivity JSONException");
        }

        // 启动目标activity
        if (!TextUtils.isEmpty(targetActivityName) && !TextUtils.isEmpty(targetPackageName)
            && !TextUtils.isEmpty(requestData)) {
            // Refuses to target this app's own package, so the bridge cannot be pointed back at
            // its own activities.
            if (targetPackageName.equals(getPackageName())) {
                finishWithError(ERROR_CODE, "targetPackageName is invalid");
                return;
            }
            Intent intent = new Intent();
            // setPackage together with an explicit class name makes this an explicit intent, which
            // goes only to the named component.
            intent.setPackage(targetPackageName);
            intent.setClassName(targetPackageName, targetActivityName);
            intent.putExtra("request_json_data", requestData);
            try {
                // The result arrives in onActivityResult, and this activity stays open until then.
                startActivityForResult(intent, REQUEST_CODE);
            } catch (ActivityNotFoundException exception) {
                finishWithError(ERROR_CODE_STARTACTIVITY, "startBridgeServiceActivity ActivityNotFoundException");
            }
        } else {
            finishWithError(ERROR_CODE, "targetActivityName or targetPackageName or requestDataJson isEmpty");
        }
    }

    /**
     * Logs the reason, sets resultCode as this activity's result with no data, and finishes.
     */
    public final void finishWithError(int resultCode, String errorMessage) {
        Log.w(TAG, "finishErrorResturn resultCode:" + resultCode + " errorMessage:" + errorMessage);
        setResult(resultCode);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult requestCode:" + requestCode + ", resultCode:" + resultCode);
        // Results that carry any other request code are ignored, and the activity keeps running.
        if (requestCode == REQUEST_CODE) {
            Log.i(TAG, "onActvityResult finish");
            setResult(resultCode);
            finish();
        }
    }
}
