package unnamed;

import android.icu.util.ULocale;

import java.util.Locale;

/** Utility functions for {@link ULocale}. */
public final class ULocaleUtils {

  /**
   * Adds likely subtags for a {@link ULocale}.
   */
  public static ULocale addLikelySubtags(Object uLocale) {
    return ULocale.addLikelySubtags((ULocale) uLocale);
  }

  public static ULocale fromLocale(Locale locale) {
    return ULocale.forLocale(locale);
  }

  public static String getScript2(Object uLocale) {
    return ((ULocale) uLocale).getScript();
  }
}
