/*
 * Resolves a font request to a Typeface, returning a cached one when the key is known and
 * otherwise fetching font entries from the provider and building a Typeface from them. Every
 * outcome is packed into a FontResult, where status 0 carries a typeface and any other status
 * carries none. The class also holds shared static state: a single-thread executor for font work,
 * a lock object and a map of waiting callbacks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FontLoader {
    public static final HashArrayMap<String, ArrayList<Consumer<FontResult>>> pendingRequests = new HashArrayMap<>();
    public static final LruTypefaceCache<String, Typeface> typefaceCache = new LruTypefaceCache<>(16);
    public static final Object fontLock = new Object();
    public static final ThreadPoolExecutor fontExecutor;

    static {
        FontThreadFactory fontThreadFactory = new FontThreadFactory();
        fontThreadFactory.name = "fonts-androidx";
        fontThreadFactory.priority = 10;
        // Core size 0, at most one thread and an unbounded queue: tasks run one at a time on a
        // single worker, which ends after 10 seconds idle.
        ThreadPoolExecutor fontRequestExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), fontThreadFactory);
        fontRequestExecutor.allowCoreThreadTimeOut(true);
        fontExecutor = fontRequestExecutor;
    }

    /**
     * Cache hits return without touching the provider. Status codes: -1 if the provider package is
     * not found, -2 if the fetch status is 1, -3 for any other fetch status, a negative per-font
     * code or a null built typeface, 1 if the fetch returns no entries, and a positive per-font
     * code as is.
     */
    public static FontResult loadFont(String cacheKey, Context context, FontRequest request, int style) {
        Typeface typeface;
        LruTypefaceCache<String, Typeface> lruTypefaceCache = typefaceCache;
        Typeface cachedTypeface = lruTypefaceCache.get(cacheKey);
        if (cachedTypeface != null) {
            return new FontResult(cachedTypeface);
        }
        int result;
        try {
            FontProviderResult fontProviderResult = FontProviderFetcher.fetchFonts(context, request);
            FontEntry[] fontEntryArr = fontProviderResult.fonts;
            int i = fontProviderResult.statusCode;
            if (i == 0) {
                boolean z = false;
                if (fontEntryArr == null || fontEntryArr.length == 0) {
                    z = true;
                }
                result = 1;
                if (!z) {
                    int length = fontEntryArr.length;
                    int i2 = 0;
                    result = 0;
                    // Stops at the first nonzero code, so codes [0, 2, -5] give 2 and [0, -5] give
                    // -3.
                    while (true) {
                        if (i2 >= length) {
                            break;
                        }
                        int i3 = fontEntryArr[i2].resultCode;
                        if (i3 != 0) {
                            if (i3 < 0) {
                                result = -3;
                            } else {
                                result = i3;
                            }
                            break;
                        } else {
                            i2++;
                        }
                    }
                }
            } else if (i != 1) {
                result = -3;
            } else {
                result = -2;
            }
            if (result != 0) {
                return new FontResult(result);
            }
            Typeface createFromFontInfo = TypefaceCompat.implementation.createFromFontInfo(context, fontEntryArr, style);
            if (createFromFontInfo != null) {
                // Only successful builds are cached, so a failed key is fetched again next time.
                lruTypefaceCache.put(cacheKey, createFromFontInfo);
                typeface = createFromFontInfo;
            } else {
                typeface = null;
            }
            if (typeface == null) {
                return new FontResult(-3);
            }
            return new FontResult(typeface);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(-1);
        }
    }

    public static final class FontResult {
        public final int statusCode;
        public final Typeface typeface;

        @SuppressLint({"WrongConstant"})
        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.statusCode = 0;
        }

        public FontResult(int i) {
            this.typeface = null;
            this.statusCode = i;
        }
    }
}
