/*
 * Runs one of several deferred actions, chosen by an integer kind, after casting the stored target
 * and argument to the types that kind expects. Cases 0 and 2 pass the argument to a method of the
 * target, and case 1 reports a closed camera device to a wrapped state callback. Case 3 runs a
 * runnable and reports success or its exception to a completer, and case 4 calls a() on one or two
 * image proxies. Case 5 reacts to a camera state for a preview stream, and case 6 processes a
 * capture and posts the result or a failure to the callback executor. Kind and objects must match,
 * or the casts throw ClassCastException.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import androidx.camera.view.PreviewView;

import java.util.ArrayList;
import java.util.concurrent.Future;

public final class CameraTask implements Runnable {

    /**
     * Selects the branch in run(): values 0 to 6 each have a case, and any other value goes to the
     * default branch.
     */
    public final int kind;
    /**
     * Cast in run() to the type the kind needs; target is the object acted on and argument is what
     * is handed to it.
     */
    public final Object target;
    public final Object argument;

    public CameraTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 : {
                qi outerRunnable = (qi) target;
                yi request = (yi) argument;

                outerRunnable.b(request);
                return;
            }
            case 1 : {
                CameraDeviceCompat.StateCallbackAdapter callback = (CameraDeviceCompat.StateCallbackAdapter) target;
                CameraDevice cameraDevice = (CameraDevice) argument;

                callback.delegate.onClosed(cameraDevice);
                return;
            }
            case 2 : {
                final Du0 controller = (bx) target;
                final Du0.c operation = (Du0.c) argument;
                controller.a(operation);
                return;
            }
            case 3 : {
                Runnable runnable = (Runnable) target;
                ey.b completer = (ey.b) argument;
                // After a normal run the completer gets s(null), and a caught Exception goes to
                // t(e); Errors are not caught and leave run().
                try {
                    runnable.run();
                    ((ey$a) completer).this$0.s(null);
                } catch (Exception e) {
                    ((ey$a) completer).this$0.t(e);
                }
                return;
            }
            case 4 : {
                androidx.camera.core.f oldImageProxy = (androidx.camera.core.f) target;
                oldImageProxy.a();
                androidx.camera.core.f newImageProxy = (androidx.camera.core.f) argument;
                // The second proxy may be null, and then only the first one gets a().
                if (newImageProxy != null) {
                    newImageProxy.a();
                }
                return;
            }
            case 5 : {
                RZ.a observer = (RZ.a) target;
                // Work happens only while observer.a.get() returns true; otherwise the result is
                // dropped.
                if (observer.a.get()) {
                    RZ.b result = (RZ.b) argument;
                    final Throwable error = result.b;
                    final o90.a completer1 = observer.b;
                    if (error == null) {
                        if (error != null) {
                            throw new IllegalStateException("Result contains an error. Does not contain a value.");
                        }
                        final androidx.camera.view.a streamObserver = (androidx.camera.view.a) completer1;
                        streamObserver.getClass();
                        final pj.a cameraState = (pj.a) result.a;
                        // Closing, closed, releasing or released states set the preview to IDLE
                        // and, if f shows a stream start is under way, clear f and cancel the
                        // stored future without interrupting it.
                        if (cameraState == pj.a.CLOSING || cameraState == pj.a.CLOSED || cameraState == pj.a.RELEASING || cameraState == pj.a.RELEASED) {
                            streamObserver.a(PreviewView.h.IDLE);
                            if (streamObserver.f) {
                                streamObserver.f = false;
                                Future future = streamObserver.e;
                                if (future != null) {
                                    future.cancel(false);
                                    streamObserver.e = null;
                                }
                            }
                        } else if ((cameraState == pj.a.OPENING || cameraState == pj.a.OPEN || cameraState == pj.a.PENDING_OPEN) && !streamObserver.f) {
                            streamObserver.a(PreviewView.h.IDLE);
                            ArrayList previousCameraInfos = new ArrayList<>();
                            final oj cameraInternal = streamObserver.a;
                            // future2 is built from StreamFutureResolver, StreamTransform and
                            // StreamStartFunction, all on the direct executor, and is kept in e so
                            // a later closing state or error can cancel it; StreamFutureCallback
                            // shares the same previousCameraInfos list.
                            qK future = qK.a(Xg.a(
                                    new StreamFutureResolver(streamObserver, cameraInternal, previousCameraInfos)));
                            StreamTransform function = new StreamTransform(3, streamObserver);
                            cA directExecutor = InjectorHelper.directExecutor();
                            future.getClass();
                            km future1 = rK.f(future, function, directExecutor);
                            StreamStartFunction listener = new StreamStartFunction(streamObserver);
                            cA directExecutor1 = InjectorHelper.directExecutor();
                            qK future2 = rK.f(future1, new FunctionAdapter(listener), directExecutor1);
                            streamObserver.e = future2;
                            StreamFutureCallback callback = new StreamFutureCallback(streamObserver, previousCameraInfos,
                                    cameraInternal);
                            cA directExecutor2 = InjectorHelper.directExecutor();
                            future2.b(new rK.b<>(future2, callback), directExecutor2);
                            streamObserver.f = true;
                        }
                    } else {
                        error.getClass();
                        // On an error result any stored future is cancelled and cleared and the
                        // preview returns to IDLE, whatever the value of f.
                        androidx.camera.view.a streamObserver = (androidx.camera.view.a) completer1;
                        Future future = streamObserver.e;
                        if (future != null) {
                            future.cancel(false);
                            streamObserver.e = null;
                        }
                        streamObserver.a(PreviewView.h.IDLE);
                    }
                }
                return;
            }
            case 6 : {
                final Wg0 postProcessor = (Wg0) target;
                postProcessor.getClass();
                final Wg0.b captureResult = (Wg0.b) argument;
                // The request is read before processing so that every failure path can still
                // report against it.
                Xg0 captureRequest = captureResult.b();
                try {
                    if (false) {
                        throw (bP) null;
                    }
                    captureResult.b().getClass();
                    androidx.camera.core.d processed = postProcessor.b(captureResult);
                    // Results and failures are both posted to the callback executor, not delivered
                    // on this thread; out-of-memory and runtime failures are first wrapped in bP
                    // with a message.
                    InjectorHelper.callbackExecutor().execute(new ResultDispatchTask(4, captureRequest, processed));
                } catch (bP e) {
                    final bP exception = e;
                    InjectorHelper.callbackExecutor().execute(new ErrorDispatchTask(3, captureRequest, exception));
                } catch (OutOfMemoryError e) {
                    final bP exception = new bP("Processing failed due to low memory.", e);
                    InjectorHelper.callbackExecutor().execute(new ErrorDispatchTask(3, captureRequest, exception));
                } catch (RuntimeException e) {
                    final bP exception = new bP("Processing failed.", e);
                    InjectorHelper.callbackExecutor().execute(new ErrorDispatchTask(3, captureRequest, exception));
                }
                return;
            }
            default : {
                ((Vz0) target).d();
                throw null;
            }
        }
    }
}
