/*
 * Picks one of six actions by kind, and ctx must have the type that kind casts it to. Kind 0
 * copies stored app locales into the platform locale manager on API 33 and later. Kind 1 hands a
 * pending entry's target to WorkRunner, kind 2 runs a stored runnable once, and kind 3 fails an
 * async result. Kind 4 calls d(false) on a DrawerLayout, and any other kind performs a
 * ScheduledAction.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import androidx.activity.ComponentActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.ref.WeakReference;
import java.util.Iterator;

// Runs one of several small tasks, chosen by kind, on the captured object.
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object ctx;

    public DeferredTask(int kind, Object ctx) {
        this.kind = kind;
        this.ctx = ctx;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                int i = Build.VERSION.SDK_INT;
                if (i >= 33) {
                    Context context = (Context) ctx;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // State 1 is COMPONENT_ENABLED_STATE_ENABLED; the sync below runs only while
                    // the component is not enabled, and enabling it afterwards makes later runs
                    // skip it.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListCompat locales;
                        if (i >= 33) {
                            // locale service of the first delegate that has a context
                            Object systemService = null;
                            // Delegates are held through weak references; cleared ones and
                            // delegates without a context are skipped, and the first context found
                            // supplies the locale service.
                            Iterator<WeakReference<AppCompatDelegate>> it = AppCompatDelegate.sActivityDelegates.iterator();
                            while (true) {
                                ArraySet.ElementIterator elements = (ArraySet.ElementIterator) it;
                                if (elements.hasNext()) {
                                    AppCompatDelegate delegate = (AppCompatDelegate) ((WeakReference) elements.next()).get();
                                    if (delegate != null) {
                                        Context delegateContext = delegate.getContextForDelegate();
                                        if (delegateContext != null) {
                                            systemService = delegateContext.getSystemService("locale");
                                            break;
                                        }
                                    }
                                } else {
                                    break;
                                }
                            }
                            if (systemService != null) {
                                LocaleList localeList = AppCompatDelegate.Api33Impl.localeManagerGetApplicationLocales(systemService);
                                locales = new LocaleListCompat(new LocaleListPlatformWrapper(localeList));
                            } else {
                                // With no live delegate context the list counts as empty, which
                                // sends the code to the storage path below.
                                locales = LocaleListCompat.sEmptyLocaleList;
                            }
                        } else {
                            locales = AppCompatDelegate.sRequestedAppLocales;
                            if (locales == null) {
                                locales = LocaleListCompat.sEmptyLocaleList;
                            }
                        }
                        // Stored locales are written only when the platform reports none, so
                        // locales already set on the platform stay as they are.
                        if (locales.mImpl.isEmpty()) {
                            String storedLocales = LocaleStorage.readLocales(context);
                            Object systemService2 = context.getSystemService("locale");
                            if (systemService2 != null) {
                                AppCompatDelegate.Api33Impl.localeManagerSetApplicationLocales(systemService2, AppCompatDelegate.Api24Impl.localeListForLanguageTags(storedLocales));
                            }
                        }
                        // The last argument 1 is DONT_KILL_APP, so enabling the component does not
                        // stop the app.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path, including below API 33 and when the component was already
                // enabled.
                AppCompatDelegate.sIsFrameworkSyncChecked = true;
                return;
            }
            case 1: WorkRunner.process(((PendingWork.Entry) ctx).target); return;
            case 2: {
                ComponentActivity.i executor = (ComponentActivity.i) ctx;
                Runnable runnable = executor.m;
                if (runnable != null) {
                    runnable.run();
                    // Cleared only after run returns, so the runnable runs at most once; if it
                    // throws, m stays set.
                    executor.m = null;
                    return;
                }
                return;
            }
            case 3: {
                Exception exc = new Exception("Failed to snapshot: OpenGLRenderer not ready.");
                ((AsyncResultHelper.AsyncResultSource) ctx).setException(exc);
                return;
            }
            case 4: ((DrawerLayout) ctx).d(false); return;
            default: ((ScheduledAction) ctx).perform(); return;
        }
    }
}
