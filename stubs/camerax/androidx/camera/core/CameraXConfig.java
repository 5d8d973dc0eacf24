// Stand-in for CameraX's configuration (androidx.camera.core.CameraXConfig, not served): the application hands
// it out as its CameraX provider; nothing here opens a camera.
package androidx.camera.core;

public final class CameraXConfig {
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
