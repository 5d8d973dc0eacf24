// Stand-in for BGAQRCode's camera preview (cn.bingoogolapple.qrcode.core.CameraPreview, not served): a surface
// that shows the opened camera's preview while it has one.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private boolean surfaceReady;

    CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public Camera getCamera() {
        return camera;
    }

    void setCamera(Camera camera) {
        if (this.camera != null) this.camera.stopPreview();
        this.camera = camera;
        startPreview();
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) return;
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    /**
     * Does nothing when the surface changes size or format, whereas the library's preview stops
     * and restarts the camera preview there.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) camera.stopPreview();
    }
}
