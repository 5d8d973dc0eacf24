// Stand-in for CameraX's Camera2 configuration (androidx.camera.camera2.Camera2Config, not served).
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {
    public static CameraXConfig defaultConfig() {
        return new CameraXConfig();
    }
}
