/*
 * Scans a barcode from the camera preview. The surface callbacks open the camera, attach the frame
 * callback and release the camera, while onPreviewFrame hands one frame at a time to the ML Kit
 * scanner. The decoding flag is shared with DetectionHandler: it is set when a frame is sent and
 * cleared only when a result comes back without a usable code. At most one frame is being decoded
 * at a time, and after a code is found the flag stays set while the screen finishes.
 */
package ru.belnovia.dbo.client.android.ui.barcode.vision;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.io.IOException;
import java.util.List;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.navigation.NavigationFragmentActivity;

import unnamed.CameraBarcodeAction;
import unnamed.ClickHandler3;

/**
 * Camera screen that reads one barcode: preview frames are decoded one at a time, and the first
 * code found is returned under {@link CameraBarcodeAction#EXTRA_BARCODE}.
 */
public final class BarcodeScannerActivity extends NavigationFragmentActivity
        implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * One handler serves every frame and takes both the success and the failure result of each
     * decode.
     */
    public final DetectionHandler detectionHandler = new DetectionHandler();

    public BarcodeScanner scanner;

    public Camera camera;

    /**
     * Set while a frame is being decoded, so frames arriving meanwhile are skipped.
     */
    public boolean decoding;

    /**
     * Asks for a redirect whenever the user session is not authorized.
     */
    @Override
    public boolean shouldRedirect(AndroidApplication application) {
        return !application.getUserSession().isAuthorized();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any surface callback can run, and closed in onDestroy.
        scanner = BarcodeScanning.getClient();
        FrameLayout root = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the preview fills the screen and the close
        // button sits at the top end above it.
        root.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        ImageButton close = new ImageButton(this);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new ClickHandler3(1, this));
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    @Override
    public void onDestroy() {
        scanner.close();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        try {
            // Camera.open returns null when the device has no back camera; the next call then
            // throws NullPointerException, which lands in the catch below.
            camera = Camera.open();
            // Rotates the preview to portrait. onPreviewFrame passes the same 90 degrees with each
            // frame, so the two values must change together.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            // No camera, or it is held by another app: nothing can be scanned.
            releaseCamera();
            finish();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        // camera is null when surfaceCreated failed. Otherwise the preview restarts with this
        // activity as the frame callback, and frames start arriving from here.
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(this);
            camera.startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        releaseCamera();
    }

    public final void releaseCamera() {
        if (camera != null) {
            // The frame callback is removed first so no frame arrives during release. Setting
            // camera to null makes repeated calls no-ops and makes onPreviewFrame drop late
            // frames.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        if (decoding || camera == null) {
            return;
        }
        decoding = true;
        // The size comes from the camera that delivered the frame. NV21 is the default preview
        // format, and nothing here changes it.
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        InputImage image = InputImage.fromByteArray(data, size.width, size.height, 90, InputImage.IMAGE_FORMAT_NV21);
        // Decoding runs asynchronously; decoding stays true until DetectionHandler hears back.
        scanner.process(image).addOnSuccessListener(detectionHandler).addOnFailureListener(detectionHandler);
    }

    /**
     * Receives the decoder's result for one frame: the first code with a value ends the screen
     * with that code; otherwise the next frame is decoded.
     */
    public final class DetectionHandler implements OnSuccessListener<List<Barcode>>, OnFailureListener {
        @Override
        public void onSuccess(List<Barcode> barcodes) {
            // Codes without a raw value are skipped. For example, [no value, "123"] returns "123",
            // and an empty list lets the next frame be tried.
            for (Barcode barcode : barcodes) {
                String value = barcode.getRawValue();
                if (value != null) {
                    setResult(RESULT_OK, new Intent().putExtra(CameraBarcodeAction.EXTRA_BARCODE, value));
                    finish();
                    return;
                }
            }
            decoding = false;
        }

        @Override
        public void onFailure(@NonNull Exception e) {
            decoding = false;
        }
    }
}
