// Stand-in for BGAQRCode's scanner view (cn.bingoogolapple.qrcode.core.QRCodeView, not served): opens the
// device camera into a plain preview with the scan box over it; a picture given by path is decoded for real
// (see ZXingView) on a worker thread and the delegate gets the text, or null when the picture holds no code.
// Preview frames are not decoded here.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class QRCodeView extends RelativeLayout {
    private final CameraPreview cameraPreview;
    private final ScanBoxView scanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private Camera camera;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraPreview = new CameraPreview(context);
        scanBoxView = new ScanBoxView(context);
        addView(cameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Reads the picture at path and returns the text of the code in it, or null. */
    protected abstract String decode(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public CameraPreview getCameraPreview() {
        return cameraPreview;
    }

    /** Opens the back camera; a device without a camera leaves the preview empty. */
    public void startCamera() {
        if (camera != null || Camera.getNumberOfCameras() == 0) return;
        try {
            camera = Camera.open();
            cameraPreview.setCamera(camera);
        } catch (RuntimeException e) {
            camera = null;
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        if (camera != null) {
            cameraPreview.setCamera(null);
            camera.release();
            camera = null;
        }
    }

    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(View.VISIBLE);
    }

    public void stopSpot() {
        // no preview frames are decoded, so there is no spotting to stop
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        scanBoxView.setVisibility(View.GONE);
    }

    public void openFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    public void changeToScanBarcodeStyle() {
        scanBoxView.setIsBarcode(true);
    }

    public void changeToScanQRCodeStyle() {
        scanBoxView.setIsBarcode(false);
    }

    public void decodeQRCode(final String picturePath) {
        new Thread(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            readPicture(picturePath, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1024) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = readPicture(picturePath, options);
            final String result = bitmap == null ? null : decode(bitmap);
            mainHandler.post(() -> {
                if (delegate != null) delegate.onScanQRCodeSuccess(result);
            });
        }, "decodeQRCode").start();
    }

    private static Bitmap readPicture(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
