/*
 * Once a capture result arrives, turns each queued capture request into a final request for the
 * session's camera control and returns one future covering them all. For every request it copies
 * the configuration and first tries a zero-shutter-lag reprocess from buffered images. Failing
 * that, it picks a template from the session's current template. It adds an always-flash exposure
 * option when the session's zero-shutter-lag options allow it, and creates a future resolved by a
 * CaptureResolver. All built requests are submitted together after the loop.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class ImageCaptureRequestBuilder implements Function {
    public final CaptureController.Session session;
    public final List requests;
    public final int templateType;

    public ImageCaptureRequestBuilder(CaptureController.Session session, ArrayList requests, int templateType) {
        this.session = session;
        this.requests = requests;
        this.templateType = templateType;
    }

    @Override
    public final PendingFuture apply(Object input) {
        TotalCaptureResult partialCaptureResult = (TotalCaptureResult) input;
        CaptureController.Session session = this.session;
        session.getClass();
        List builderList = new ArrayList();
        List<RequestConfig> listRequests = new ArrayList<>();

        for (Object request : this.requests) {
            RequestConfig.RequestBuilder requestBuilder = new RequestConfig.RequestBuilder((RequestConfig) request);
            // -1 means leave the request's template unchanged; it stays so when the request names
            // a template other than zero-shutter-lag and the session is not recording.
            int templateType = -1;
            int overrideTemplate = ((RequestConfig) request).templateType;
            // Stays null unless the block below queues a buffered image to the reprocessing writer
            // and that image carries its capture result.
            CameraCaptureResult zslCaptureResult = null;
            zsl:
            {
                // A zero-shutter-lag request (template 5) reuses a buffered image instead of a new capture
                if (overrideTemplate == 5) {
                    ZslControl zslControl = this.session.cameraControl.zslControl;
                    if (!zslControl.zslDisabledByConfig && !zslControl.zslDisabledByFlashMode) {
                        androidx.camera.core.ImageProxy imageProxy;
                        try {
                            // An empty ring buffer throws NoSuchElementException; this is logged
                            // and treated as no image, so the request falls back to a normal
                            // capture.
                            imageProxy = (androidx.camera.core.ImageProxy) zslControl.imageRingBuffer.dequeue();
                        } catch (NoSuchElementException e) {
                            Logger.e("ZslControlImpl", "dequeueImageFromBuffer no such element");
                            imageProxy = null;
                        }
                        if (imageProxy != null) {
                            Image image = imageProxy.getImage();
                            ImageWriter imageWriter = zslControl.reprocessingImageWriter;
                            if (imageWriter != null && image != null) {
                                try {
                                    imageWriter.queueInputImage(image);
                                } catch (IllegalStateException e) {
                                    Logger.e("ZslControlImpl",
                                            "enqueueImageToImageWriter throws IllegalStateException = " + e.getMessage());
                                    // Leaving the block with zslCaptureResult still null sends
                                    // this request down the normal-template branch.
                                    break zsl;
                                }
                                ImageInfo imageInfo = imageProxy.getImageInfo();
                                if (imageInfo instanceof CaptureResultImageInfo) {
                                    zslCaptureResult = ((CaptureResultImageInfo) imageInfo).captureResult;
                                }
                            }
                        }
                    }
                }
            }
            if (zslCaptureResult != null) {
                // A reprocess request carries the buffered image's capture result and keeps its
                // own template.
                requestBuilder.cameraCaptureResult = zslCaptureResult;
            } else {
                // 3 = TEMPLATE_RECORD
                if (this.session.template == 3 && !this.session.mNewSessionInProgress) {
                    templateType = 4; // TEMPLATE_VIDEO_SNAPSHOT
                } else if (overrideTemplate == -1 || overrideTemplate == 5) {
                    templateType = 2; // TEMPLATE_STILL_CAPTURE
                }

                if (templateType != -1) {
                    requestBuilder.templateType = templateType;
                }
            }

            // Applied only when zero-shutter-lag is both enabled and supported and this builder's
            // own templateType is 0.
            if (this.session.zslOptions.zslEnabled && this.templateType == 0 && this.session.zslOptions.supported) {
                OptionsBuilder options = OptionsBuilder.create();
                // 3 = CONTROL_AE_MODE_ON_ALWAYS_FLASH
                options.put(CameraOptions.keyOf(CaptureRequest.CONTROL_AE_MODE), 3);
                requestBuilder.addOptions(new CameraOptions(ImmutableOptions.from(options)));
            }

            // The future is tied to the same builder that is built on the next line, pairing one
            // result future with each submitted request, in the same order.
            builderList.add(CallbackToFutureAdapter.getFuture(new CaptureResolver(0, this.session, requestBuilder)));
            listRequests.add(requestBuilder.build());
        }

        // Submitted as one batch only after every request has been built.
        this.session.cameraControl.submitCaptureRequests(listRequests);
        // Joins the per-request futures into the single future returned to the caller, using a
        // direct executor.
        return new CombinedFuture<>(new ArrayList(builderList), true, CameraInternalsUtil.directExecutor());
    }
}
