/*
 * Turns a possibly null string into a ClickHandler8 bound to this handler, and routes a clicked
 * link. A link that starts with the configured deep link base path goes to LinkRedirectTask with
 * the view's context. Any other link goes to ActivityStateChecker.openUrl. The constructor has
 * InjectionHelper fill applicationProperties, which the routing reads.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeepLinkClickHandler implements Converter {
  @TypedExtraAnnotation
  private AppProperties applicationProperties;

  public DeepLinkClickHandler() {
    // This injection must fill applicationProperties before handleDeepLinkClick runs, since a null
    // value there makes that method throw.
    InjectionHelper.injectInstance(this, DeepLinkClickHandler.class, this);
  }

  /**
   * Static, so the owning handler is passed in explicitly as this$0.
   */
  public static void handleDeepLinkClick(final String item, final DeepLinkClickHandler this$0, final View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    final AppProperties applicationProperties = this$0.applicationProperties;
    if (applicationProperties == null) {
      Intrinsics.throwUninitializedPropertyAccessException("applicationProperties");
      throw null;
    }
    final String deeplinkBasePath = applicationProperties.getDeeplinkBasePath();
    Intrinsics.checkNotNullExpressionValue(deeplinkBasePath, "getDeepLinkBasePath(...)");
    // Links under the configured deep link base path are handled by LinkRedirectTask.
    if (StringsKt.startsWith(item, deeplinkBasePath, false)) {
      final Context context = it.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      new LinkRedirectTask(context, item).execute();
    } else {
      ActivityStateChecker.openUrl(it.getContext(), item);
    }
  }

  @Override
  public final Object convert(Object value) {
    String item = (String)value;
    if (item == null) {
      // Null becomes the empty string, which startsWith matches only against an empty base path.
      item = "";
    }

    return new ClickHandler8(1, item, this);
  }
}
