/*
 * Logs model preload failures, picks a component factory by the type field, and joins a class's
 * JVM internal name with a member name. The methods share no state; only remoteModelManager reads
 * type, and each lookup goes through the container passed in.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.common.base.Preconditions;
import android.content.Context;
import android.util.Log;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.IDN;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import kotlin.collections.builders.ListBuilder;
import okhttp3.internal.Util;
import okio.Buffer;

/**
 * The other roles of ParameterUtils (ML Kit's preload failure listener, the component registrar's
 * factory of the remote model manager, kotlin-reflect's internal name of a class member), library internals
 * the app never runs.
 */
public class ParameterUtils implements ErrorListener, Mapper {
    public final int type;

    @Override
    public void onPreloadError(Exception exc) {
        TaggedLogger logger = DetectorBase.LOGGER;
        // Level 6 is Log.ERROR, so nothing is written unless the logger's tag is loggable at error
        // level.
        if (Log.isLoggable(logger.tag, 6)) {
            String prefix = logger.prefix;
            // A non-null prefix is put before the fixed message; with a null prefix the message is
            // logged alone, with the exception attached.
            Log.e("MobileVisionBase",
                    prefix != null ? prefix.concat("Error preloading model resource") : "Error preloading model resource", exc);
        }
    }

    @Override
    public Object remoteModelManager(TypeRegistry componentContainer) {
        // Only type 2 builds an ExecutorProvider; every other value falls through to the
        // Registration over the looked-up ModelHandler.
        switch (type) {
            case 2:
                return new ExecutorProvider(componentContainer.lookup(ExecutorSelector.class));
            default:
                return new ModelManager.Registration(componentContainer.lookup(ModelHandler.class));
        }
    }

    public static GlobalRegistry registry;

    /**
     * @param classDescriptor
     * @param methodName
     * @return the internal class name followed by '.' and the given name
     */
    public static final String classInternalName(Binding2 classDescriptor, String methodName) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        String kotlinFqName = ClassNameMapper.NAME;
        UnsafeName unsafeName = ModuleUtils.getFqName(classDescriptor).toUnsafe();
        Intrinsics.checkNotNullExpressionValue(unsafeName, "toUnsafe(...)");
        // A null classId means the fully qualified name has no mapped class, so the
        // descriptor-based fallback below gives the internal name.
        Pair6 classId = ClassNameMapper.map(unsafeName);
        String internalName;
        if (classId != null) {
            internalName = JvmNames.of(classId).getInternalName();
            Intrinsics.checkNotNullExpressionValue(internalName, "getInternalName(...)");
        } else {
            internalName = j8.e(classDescriptor, j8.r);
        }

        Intrinsics.checkNotNullParameter(internalName, "internalName");
        // Example: internal name java/lang/String and methodName length give
        // java/lang/String.length.
        return internalName + "." + methodName;
    }
}
