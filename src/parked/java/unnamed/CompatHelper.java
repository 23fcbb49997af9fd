/*
 * Trims camera output sizes for particular devices, and wires emoji handling into an EditText.
 * Which constructor ran decides which fields hold what: kind 3 keeps an EditText and an
 * EmojiHolder built on it, and kind 7 keeps a registry lookup and a camera id holder. filterSizes
 * only works on a kind 7 instance, and the key-listener, attribute, input-connection and enable
 * methods only work on kind 3, because each one casts target or delegate to its own type.
 * applyEmojiAttributes reads a style flag and passes it to setEmojiEnabled.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.SpannableString;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.Size;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.R$styleable;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * The other roles of CompatHelper (kind 3: appcompat's emoji edit-text helper; kind 7: CameraX's
 * output-size corrections for devices with broken sizes), library internals the app never runs.
 */
public final class CompatHelper {
    /**
     * Set to 3 or 7 by the constructor. No method here reads it; each method simply casts the
     * fields it needs.
     */
    public final int kind;

    public final Object target;
    public final Object delegate;

    /**
     * The EmojiHolder is built on the same EditText, so the helper and the view it wraps stay
     * paired for the life of this object.
     */
    public CompatHelper(final EditText editText) {
        super();
        this.kind = 3;
        this.target = editText;
        this.delegate = new EmojiHolder(editText);
    }

    /**
     * The registry lookup may be null, and filterSizes checks for that before it adds any extra
     * sizes.
     */
    public CompatHelper(String cameraId) {
        super();
        this.kind = 7;
        this.target = (DefaultTypeMarker) ServiceRegistry.instance.get(DefaultTypeMarker.class);
        this.delegate = new ValueHolder4(cameraId);
    }

    // Adds device-specific extra sizes, then drops sizes known to be broken on certain devices.
    public Size[] filterSizes(final Size[] sizes, int format) {
        // Copies the input into an ArrayList, because the list from Arrays.asList has a fixed size
        // and would reject the addAll and removeAll calls below.
        final List problemSizes = new ArrayList(Arrays.asList(sizes));
        // With a null target no sizes are added. Exclusions are still applied further down.
        if ((DefaultTypeMarker) this.target != null) {
            Size[] additionalSizes = new Size[0];
            // Extra sizes are appended only for format 34 on the one brand and model matched here.
            // They are not deduplicated against the sizes already in the list.
            if (format == 34) {
                if ("motorola".equalsIgnoreCase(Build.BRAND) && "moto e5 play".equalsIgnoreCase(Build.MODEL)) {
                    additionalSizes = new Size[]{new Size(1920, 1080), new Size(1440, 1080), new Size(1280, 720), new Size(960, 720), new Size(864, 480), new Size(720, 480)};
                }
            }

            if (additionalSizes.length > 0) {
                problemSizes.addAll(Arrays.asList(additionalSizes));
            }
        }

        ValueHolder4 holder = (ValueHolder4) this.delegate;
        List<Size> excluded;
        // Without the exclusion quirk in the registry, nothing is removed.
        if ((SizeExclusionQuirk) ServiceRegistry.instance.get(SizeExclusionQuirk.class) == null) {
            excluded = new ArrayList<>();
        } else {
            String brand = Build.BRAND;
            // The device checks are tested in order and only the first match builds the exclusion
            // list. Format and camera id then pick the entries; a match with any other id or
            // format leaves the list empty.
            boolean isOnePlus6 = "OnePlus".equalsIgnoreCase(brand) && "OnePlus6".equalsIgnoreCase(Build.DEVICE);
            // The camera id comes from the holder set in the constructor, so a null id would fail
            // at the first equals call.
            String cameraId = (String) holder.cameraId;
            if (isOnePlus6) {
                excluded = new ArrayList<>();
                if (cameraId.equals("0") && format == 256) {
                    excluded.add(new Size(4160, 3120));
                    excluded.add(new Size(4000, 3000));
                }
            } else if ("OnePlus".equalsIgnoreCase(brand) && "".equalsIgnoreCase(Build.DEVICE)) {
                excluded = new ArrayList<>();
                if (cameraId.equals("0") && format == 256) {
                    excluded.add(new Size(4160, 3120));
                    excluded.add(new Size(4000, 3000));
                }
            } else if ("".equalsIgnoreCase(brand) && "HWANE".equalsIgnoreCase(Build.DEVICE)) {
                excluded = new ArrayList<>();
                if (cameraId.equals("0") && (format == 34 || format == 35)) {
                    excluded.add(new Size(720, 720));
                    excluded.add(new Size(400, 400));
                }
            } else if (SizeExclusionQuirk.isWideExclusionDevice()) {
                excluded = new ArrayList<>();
                if (cameraId.equals("0")) {
                    if (format != 34) {
                        if (format == 35) {
                            excluded.add(new Size(4128, 2322));
                            excluded.add(new Size(3088, 3088));
                            excluded.add(new Size(3264, 2448));
                            excluded.add(new Size(3264, 1836));
                            excluded.add(new Size(2048, 1536));
                            excluded.add(new Size(2048, 1152));
                            excluded.add(new Size(1920, 1080));
                        }
                    } else {
                        excluded.add(new Size(4128, 3096));
                        excluded.add(new Size(4128, 2322));
                        excluded.add(new Size(3088, 3088));
                        excluded.add(new Size(3264, 2448));
                        excluded.add(new Size(3264, 1836));
                        excluded.add(new Size(2048, 1536));
                        excluded.add(new Size(2048, 1152));
                        excluded.add(new Size(1920, 1080));
                    }
                } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                    excluded.add(new Size(3264, 2448));
                    excluded.add(new Size(3264, 1836));
                    excluded.add(new Size(2448, 2448));
                    excluded.add(new Size(1920, 1920));
                    excluded.add(new Size(2048, 1536));
                    excluded.add(new Size(2048, 1152));
                    excluded.add(new Size(1920, 1080));
                }
            } else if (!SizeExclusionQuirk.isNarrowExclusionDevice()) {
                if ("REDMI".equalsIgnoreCase(brand) && "joyeuse".equalsIgnoreCase(Build.DEVICE)) {
                    excluded = new ArrayList<>();
                    if (cameraId.equals("0") && format == 256) {
                        excluded.add(new Size(9280, 6944));
                    }
                } else {
                    // A device that has the quirk but matches no known model gets only a warning
                    // and an empty exclusion list.
                    AppLog.logWarn("ExcludedSupportedSizesQuirk",
                            "Cannot retrieve list of supported sizes to exclude on this device.");
                    excluded = Collections.emptyList();
                }
            } else {
                excluded = new ArrayList<>();
                if (cameraId.equals("0")) {
                    if (format != 34) {
                        if (format == 35) {
                            excluded.add(new Size(2048, 1536));
                            excluded.add(new Size(2048, 1152));
                            excluded.add(new Size(1920, 1080));
                        }
                    } else {
                        excluded.add(new Size(4128, 3096));
                        excluded.add(new Size(4128, 2322));
                        excluded.add(new Size(3088, 3088));
                        excluded.add(new Size(3264, 2448));
                        excluded.add(new Size(3264, 1836));
                        excluded.add(new Size(2048, 1536));
                        excluded.add(new Size(2048, 1152));
                        excluded.add(new Size(1920, 1080));
                    }
                } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                    excluded.add(new Size(2576, 1932));
                    excluded.add(new Size(2560, 1440));
                    excluded.add(new Size(1920, 1920));
                    excluded.add(new Size(2048, 1536));
                    excluded.add(new Size(2048, 1152));
                    excluded.add(new Size(1920, 1080));
                }
            }
        }

        // removeAll drops every copy of each excluded size, comparing by width and height. For
        // example, the OnePlus6 with camera "0", format 256 and input {4000x3000, 1920x1080} gives
        // {1920x1080}.
        if (!excluded.isEmpty()) {
            problemSizes.removeAll(excluded);
        }

        // An empty result is only logged, and the caller still receives an empty array.
        if (problemSizes.isEmpty()) {
            AppLog.logWarn("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.");
        }

        Size[] result = (Size[]) problemSizes.toArray(new Size[0]);
        return result;
    }

    /**
     * A NumberKeyListener or an EmojiKeyListener is returned unchanged, and so is null. Any other
     * listener is wrapped once, so calling this again on its own result does not nest wrappers.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            if (!(keyListener instanceof EmojiKeyListener)) {
                if (keyListener == null) {
                    keyListener = null;
                } else if (!(keyListener instanceof NumberKeyListener)) {
                    keyListener = new EmojiKeyListener(keyListener);
                }
            }
        }
        return keyListener;
    }

    public void applyEmojiAttributes(AttributeSet attrs, int defStyleAttr) {
        // When the attribute is missing, emoji support defaults to enabled.
        TypedArray typedArray = ((EditText) this.target).getContext().obtainStyledAttributes(attrs, R$styleable.AppCompatTextView, defStyleAttr, 0);
        boolean enabled;
        try {
            int attrId = R$styleable.AppCompatTextView_emojiCompatEnabled;
            enabled = typedArray.hasValue(attrId) ? typedArray.getBoolean(attrId, true) : true;
        } finally {
            // The typed array is recycled even when reading it throws, and always before the flag
            // is applied.
            typedArray.recycle();
        }
        this.setEmojiEnabled(enabled);
    }

    /**
     * A connection that is already an EmojiInputConnection is returned as is, and null stays null.
     * Any other connection is wrapped around the helper's EditText.
     */
    public EmojiInputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo attrs) {
        EmojiHolder emojiWrapper = (EmojiHolder) this.delegate;
        if (inputConnection == null) {
            inputConnection = null;
        } else {
            EmojiHolder.Helper helper = emojiWrapper.helper;
            if (!(inputConnection instanceof EmojiInputConnection)) {
                inputConnection = new EmojiInputConnection(helper.editText, inputConnection, attrs);
            }
        }
        return (EmojiInputConnection) inputConnection;
    }

    public void setEmojiEnabled(boolean enabled) {
        EmojiSpanWatcher spanWatcher = ((EmojiHolder) this.delegate).helper.spanWatcher;
        // Calling with the current value does nothing, so repeated calls are cheap.
        if (spanWatcher.isEnabled != enabled) {
            if (spanWatcher.initCallback != null) {
                androidx.emoji2.text.d emojiCompat = androidx.emoji2.text.d.a();
                EmojiSpanWatcher.InitCallback initCallback = spanWatcher.initCallback;
                NullChecks.checkNotNull("initCallback cannot be null", initCallback);
                // The init callback is removed from the shared list under its write lock, so
                // concurrent readers never see a half-updated list.
                ReentrantReadWriteLock lock = emojiCompat.a;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    emojiCompat.b.remove(initCallback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }

            // The flag is set only after the callback has been removed.
            spanWatcher.isEnabled = enabled;
            if (enabled) {
                // Only enabling passes the current load state on to the edit text; disabling just
                // clears the flag.
                int loadState = androidx.emoji2.text.d.a().b();
                EmojiSpanWatcher.processOnEnable(spanWatcher.editText, loadState);
            }

        }
    }
}
