// Stand-in for the heart-rate sensor kit's callback (health.kit.sensor.heart.callback.HeartRateCallback, not
// served): the start result, then each reading.
package health.kit.sensor.heart.callback;

public interface HeartRateCallback {
    void onResult(int code);

    void onHeartRateData(int code, String message);
}
