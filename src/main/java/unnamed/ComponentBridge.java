/*
 * Adapts several small framework interfaces. It serializes an EncodablePayload to bytes with the
 * default PayloadEncoder, passes registrar components and registries through unchanged, and
 * returns ExecutorsRegistrar.b.get() cast to ScheduledExecutorService.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentBridge implements Converter, VisitorMarker, MarkerInterface, ComponentRuntime.ComponentListener {

    public static int sumThree(int value, int first, int second) {
        return SizeUtils.computeVarint32Size(value) + first + second;
    }

    @Override
    public Object convert(Object payload) {
        EncodablePayload event = (EncodablePayload) payload;
        PayloadEncoder encoder = PayloadEncoders.DEFAULT;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // An IOException is swallowed, so whatever bytes were written before the failure are
        // returned, possibly an empty array.
        try {
            encoder.encode(event, stream);
        } catch (IOException e) {
            // ignored
        }
        return stream.toByteArray();
    }

    @Override
    public List collectComponents(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public void handleEvent(ComponentRuntime.ComponentCallback callback, ComponentRuntime registry, boolean s) {
        callback.accept(registry);
    }

    @Override
    public Object map(TypeRegistry registrar) {
        // The registrar argument is ignored. The cast throws ClassCastException if the supplied
        // object is not a ScheduledExecutorService.
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

}
