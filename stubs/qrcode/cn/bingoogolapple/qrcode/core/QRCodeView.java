// Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode), written from the app's calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A camera preview with a scan frame. startCamera opens the back camera (a device with no camera,
 * or one that fails to open, reports onScanQRCodeOpenCameraError); startSpotAndShowRect decodes
 * preview frames one by one until a code is read, reports it once and stops spotting.
 * decodeFrame and decodeBitmap decode a given image the same way.
 */
public abstract class QRCodeView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final View scanRect = new View(getContext());
    private Delegate delegate;
    private Camera camera;
    private SurfaceHolder holder;
    private boolean spotting;
    private Boolean dark;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) (2 * density), Color.GREEN);
        scanRect.setBackground(frame);
        scanRect.setVisibility(GONE);
        // The frame is always a 240 dp green outline here. The library's scan box takes its size
        // and colours from qrcv_ attributes in attrs, which this stub only hands on to
        // FrameLayout.
        addView(scanRect, new LayoutParams((int) (240 * density), (int) (240 * density), Gravity.CENTER));
    }

    /** Decodes an NV21 frame (luminance first); returns the text or null. */
    protected abstract String decodeYuv(byte[] data, int width, int height);

    /** Decodes ARGB pixels; returns the text or null. */
    protected abstract String decodeArgb(int[] pixels, int width, int height);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        if (camera != null) return;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras() && camera == null; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) camera = Camera.open(i);
            }
            if (camera == null) throw new RuntimeException("no back camera");
            camera.setDisplayOrientation(90);
            Camera.Parameters params = camera.getParameters();
            List<String> modes = params.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(params);
            }
            if (holder != null) startPreview();
        } catch (RuntimeException e) {
            cameraError();
        }
    }

    private void cameraError() {
        if (camera != null) camera.release();
        camera = null;
        if (delegate != null) delegate.onScanQRCodeOpenCameraError();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            if (spotting) camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            cameraError();
        }
    }

    public void startSpotAndShowRect() {
        spotting = true;
        scanRect.setVisibility(VISIBLE);
        if (camera != null && holder != null) camera.setOneShotPreviewCallback(this);
    }

    public void stopCamera() {
        spotting = false;
        scanRect.setVisibility(GONE);
        if (camera == null) return;
        camera.setOneShotPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (camera == null || data == null) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        int n = size.width * size.height, step = Math.max(1, n / 1000), count = 0;
        long sum = 0;
        for (int i = 0; i < n; i += step, count++) sum += data[i] & 0xff;
        boolean isDark = sum < 60L * count;
        if (delegate != null && (dark == null || dark != isDark)) delegate.onCameraAmbientBrightnessChanged(isDark);
        dark = isDark;
        if (spotting) decodeFrame(data, size.width, size.height);
        if (spotting && camera != null) camera.setOneShotPreviewCallback(this);
    }

    /** Decodes an NV21 frame; a code read goes to the delegate. Returns the text or null. */
    public String decodeFrame(byte[] data, int width, int height) {
        return report(decodeYuv(data, width, height));
    }

    /** Decodes a picture; a code read goes to the delegate. Returns the text or null. */
    public String decodeBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return report(decodeArgb(pixels, w, h));
    }

    private String report(String text) {
        if (text == null) return null;
        spotting = false;
        if (delegate != null) delegate.onScanQRCodeSuccess(text);
        return text;
    }

    @Override
    public void surfaceCreated(SurfaceHolder h) {
        holder = h;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder h) {
        holder = null;
        if (camera != null) camera.stopPreview();
    }
}
