package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R$attr;

/** Computes the color overlay applied to surface-colored backgrounds at a given elevation. */
public final class ElevationOverlayHelper {

  /**
   * Math.round(5.1) gives 5, so the accent is composited with alpha 5 out of 255, about 2 percent.
   */
  public static final int OVERLAY_ALPHA = (int) Math.round(5.1000000000000005);

  public final boolean enabled;

  /** The overlay color. */
  public final int overlayColor;

  /** The "accent color", composited on top of the overlay whenever an overlay is applied. */
  public final int accentColor;

  /** The surface color. If surface colors match, we apply an overlay. */
  public final int surfaceColor;

  /** Device screen's display density, in terms of logical pixels. */
  public final float density;

  /**
   * Creates a elevation overlay helper for views under the current theme.
   *
   * @param context the current context (the theme of it).
   */
  public ElevationOverlayHelper(Context context) {
    this.enabled = ThemeUtils.getBooleanFromTheme(context, R$attr.elevationOverlayEnabled, false);
    this.overlayColor = CollectionsUtils.resolveColor(R$attr.elevationOverlayColor, 0, context);
    this.accentColor = CollectionsUtils.resolveColor(R$attr.elevationOverlayAccentColor, 0, context);
    this.surfaceColor = CollectionsUtils.resolveColor(R$attr.colorSurface, 0, context);
    this.density = context.getResources().getDisplayMetrics().density;
  }

  /**
   * Computes the color for the {@code backgroundColor} under a new {@code elevation}, so that the
   * view can have its background color replaced with the result.
   *
   * <p>Returns the {@code backgroundColor} as-is if the feature is not enabled, or the {@code
   * backgroundColor}'s color does not match the theme's value for {@code colorSurface}.
   *
   * @param backgroundColor the view's current background color
   * @param elevation the elevation being set to
   * @return the color to be set to the view
   */
  public final int applyElevationOverlay(int backgroundColor, float elevation) {
    // check if enabled
    if (enabled) {
      // check if the color is any "surface" color
      if (ColorMath.withAlpha(backgroundColor, 255) == surfaceColor) {
        // apply the overlay
        float overlayAlphaFraction;
        // Without this guard, a zero or negative density would divide by zero and a non-positive
        // elevation would still give the 2 percent base.
        if (density <= 0 || elevation <= 0) {
          overlayAlphaFraction = 0;
        } else {
          // With elevation equal to density, log1p(1) is about 0.693, so the fraction is (4.5 *
          // 0.693 + 2) / 100, about 0.051; the result is capped at 1.
          overlayAlphaFraction =
              Math.min((4.5F * (float) (Math.log1p((double) (elevation / density))) + 2F) / 100, 1);
        }
        int backgroundAlpha = Color.alpha(backgroundColor);
        int compositeColor =
            CollectionsUtils.blend(
                overlayAlphaFraction, ColorMath.withAlpha(backgroundColor, 255), overlayColor);
        // The accent is applied only when an overlay was actually blended and an accent color is
        // configured.
        if (overlayAlphaFraction > 0 && accentColor != 0) {
          compositeColor =
              ColorMath.compositeColors(
                  ColorMath.withAlpha(accentColor, OVERLAY_ALPHA), compositeColor);
        }
        // The original alpha is restored so the overlay never changes the view's transparency.
        backgroundColor = ColorMath.withAlpha(compositeColor, backgroundAlpha);
      }
    }

    return backgroundColor;
  }
}
