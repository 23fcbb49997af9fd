package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Class that handles differences in font lookup API between platform versions.
 *
 * <p>Use this class to create a {@link Typeface} instance.
 */
public final class TypefaceCompat {

    /**
     * Up to 16 typefaces, keyed by createCacheKey.
     */
    public static final LruTypefaceCache<String, Typeface> typefaceCache = new LruTypefaceCache<>(16);
    public static TypefaceLoaderBase implementation;

    static {
        // Below API 26, the API 24 loader is used only when its private method was found;
        // otherwise the legacy loader is used.
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            implementation = new TypefaceLoaderApi29();
        } else if (sdk >= 28) {
            implementation = new TypefaceLoaderApi28();
        } else if (sdk >= 26) {
            implementation = new TypefaceLoaderApi26();
        } else {
            Method privateMethod = TypefaceLoaderApi24.privateMethod;
            if (privateMethod == null) {
                Log.w("TypefaceCompatApi24Impl",
                        "Unable to collect necessary private methods.Fallback to legacy implementation.");
            }
            if (privateMethod != null) {
                // Use private API via reflection for compat.
                implementation = new TypefaceLoaderApi24();
            } else {
                implementation = new TypefaceLoaderLegacy();
            }
        }
    }

    /**
     * Creates a typeface for the given font family entry.
     *
     * @param context the application context
     * @param request the font family entry to load
     * @param resources the resources the entry was read from
     * @param id the resource id, part of the cache key
     * @param path the resource path, part of the cache key
     * @param style the font style, part of the cache key
     * @param weight the font weight
     * @param callback notified of the result, may be null
     * @param isBlockingFetch true if the caller wants to wait for the font
     * @return a Typeface instance, or null if the font is not found or is still being loaded.
     */
    public static Typeface createFromResourcesFamilyXml(Context context,
        FontFamilyParser.Entry request, Resources resources, int id, String path, int style,
        int weight, FontResources.LoadCallback callback, boolean isBlockingFetch) {
        Typeface typeface;

        if (request instanceof FontFamilyParser.ProviderEntry) {
            FontFamilyParser.ProviderEntry providerRequest = (FontFamilyParser.ProviderEntry) request;
            String systemFontFamilyName = providerRequest.systemFontFamilyName;
            typeface = null;
            Typeface systemTypeface;

            // An empty or null family name skips the system font lookup.
            if (systemFontFamilyName == null || systemFontFamilyName.isEmpty()) {
                systemTypeface = null;
            } else {
                systemTypeface =
                    Typeface.create(systemFontFamilyName, Typeface.NORMAL);

                Typeface defaultTypeface =
                    Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

                // check system font
                if (systemTypeface == null || systemTypeface.equals(defaultTypeface)) {
                    systemTypeface = null;
                }
            }

            if (systemTypeface != null) {
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(
                        new CallbackRunnable2(3, callback, systemTypeface));
                }

                // Returning here skips the final typefaceCache step, so system typefaces are never
                // put there.
                return systemTypeface;
            }

            // Load in this thread when a blocking caller asked for the blocking strategy,
            // or when there is no callback to deliver a later result to.
            final boolean fetchFromXml =
                isBlockingFetch ? providerRequest.fetchStrategy == 0 : callback == null;
            // A timeout of -1 means wait without limit on this thread.
            final int timeout =
                isBlockingFetch ? providerRequest.timeout : -1;

            Handler newHandler = new Handler(Looper.getMainLooper());

            TypefaceRequestState requestState = new TypefaceRequestState();
            requestState.callback = callback;

            FontQuery familyFds = providerRequest.request;

            CallbackResultDispatcher dispatcher = new CallbackResultDispatcher(requestState, newHandler);

            if (fetchFromXml) {
                // The key joins cacheId and weight with a dash, so each weight is cached
                // separately.
                String key = (String) familyFds.cacheId + "-" + weight;
                Typeface cached = FontLoader.cache.get(key);
                if (cached != null) {
                    // A cache hit is still delivered to the callback through the main-thread
                    // handler.
                    newHandler.post(new TypefaceRunnable(0, requestState, cached));
                    typeface = cached;
                } else if (timeout == -1) {
                    FontLoader.TypefaceResult result = FontLoader.getFontSync(key, context, familyFds, weight);
                    dispatcher.onTypefaceResult(result);
                    typeface = result.typeface;
                } else {
                    SyncFontTask task = new SyncFontTask(key, context, familyFds, weight);
                    try {
                        Future future = FontLoader.executor.submit(task);
                        Object value;
                        try {
                            value = future.get(timeout, TimeUnit.MILLISECONDS);
                        } catch (ExecutionException e) {
                            // A task failure propagates to the caller wrapped as an unchecked
                            // exception.
                            throw new RuntimeException(e);
                        } catch (InterruptedException e) {
                            throw e;
                        } catch (TimeoutException e) {
                            // A timeout is turned into an interruption, so both end in failure
                            // code -3 being posted to the callback.
                            throw new InterruptedException("timeout");
                        }
                        FontLoader.TypefaceResult result = (FontLoader.TypefaceResult) value;
                        dispatcher.onTypefaceResult(result);
                        typeface = result.typeface;
                    } catch (InterruptedException e) {
                        dispatcher.handler.post(new CallbackFailureRunnable(dispatcher.callback, -3, 0));
                    }
                }
            } else {
                String key = (String) familyFds.cacheId + "-" + weight;
                Typeface cached = FontLoader.cache.get(key);
                if (cached != null) {
                    newHandler.post(new TypefaceRunnable(0, requestState, cached));
                    typeface = cached;
                } else {
                    ReplyConsumer consumer = new ReplyConsumer(dispatcher);
                    // Requests for the same key are merged under the lock. The first caller starts
                    // the task, and later ones queue their consumer and get null.
                    synchronized (FontLoader.lock) {
                        SimpleMap<String, ArrayList<ResultConsumer<FontLoader.TypefaceResult>>> pendingReplies =
                            FontLoader.pendingReplies;
                        ArrayList<ResultConsumer<FontLoader.TypefaceResult>> pending =
                            pendingReplies.getOrDefault(key, null);
                        if (pending != null) {
                            // The same font is already being loaded; wait for that result.
                            pending.add(consumer);
                            return null;
                        }
                        ArrayList<ResultConsumer<FontLoader.TypefaceResult>> list = new ArrayList<>();
                        list.add(consumer);
                        pendingReplies.put(key, list);
                    }
                    AsyncFontTask task = new AsyncFontTask(key, context, familyFds, weight);
                    ThreadPoolExecutor executor = FontLoader.executor;
                    ReplyDispatcher replyDispatcher = new ReplyDispatcher(key);
                    // The reply runs on the calling thread's looper when it has one, otherwise on
                    // the main thread.
                    Handler replyHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper())
                            : new Handler();
                    ReplyRunnable reply = new ReplyRunnable<>();
                    reply.callable = task;
                    reply.consumer = replyDispatcher;
                    reply.handler = replyHandler;
                    executor.execute(reply);
                }
            }
        } else {
            typeface = implementation.createFromFamilyFiles(context, (FontFamilyParser.FilesEntry) request, resources,
                    weight);
            // Success is posted to the main thread, but a failure is reported directly on the
            // calling thread with code -3.
            if (callback != null) {
                if (typeface != null) {
                    new Handler(Looper.getMainLooper()).post(
                            new CallbackRunnable2(3, callback, typeface));
                } else {
                    callback.onLoadFailed(-3);
                }
            }
        }
        // A null result, including a pending async load, is never cached.
        if (typeface != null) {
            typefaceCache.put(createCacheKey(resources, id, path, style, weight), typeface);
        }
        return typeface;
    }

    public static String createCacheKey(Resources resources, int id, String path, int style, int weight) {
        // Package name, path, style, id and weight joined with dashes; all five must match for a
        // cache hit.
        return resources.getResourcePackageName(id) + "-" + path + "-" + style + "-" + id + "-" + weight;
    }

    /**
     * Carries the caller's callback for the result dispatcher.
     */
    public static final class TypefaceRequestState extends FontCallbackBase {
        public FontResources.LoadCallback callback;
    }
}
