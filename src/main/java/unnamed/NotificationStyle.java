/*
 * Base for notification styles that attach to a NotificationBuilder and write their extras into a
 * Bundle. setBuilder links style and builder in both directions and does nothing when the builder
 * is unchanged.
 */
package unnamed;

import android.os.Bundle;

public abstract class NotificationStyle {
    public NotificationBuilder builder;
    public CharSequence summaryText;
    public boolean showSummary = false;

    public void populateBundle(Bundle bundle) {
        // The summary text is written only when showSummary is set; the template type is written
        // on every call.
        if (this.showSummary) {
            bundle.putCharSequence("android.summaryText", this.summaryText);
        }
        bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", getTemplateType());
    }

    public final void setBuilder(NotificationBuilder newBuilder) {
        // Skipping an unchanged builder avoids a repeated setStyle call. Passing null clears the
        // link without telling the previous builder.
        if (this.builder != newBuilder) {
            this.builder = newBuilder;
            if (newBuilder != null) {
                newBuilder.setStyle(this);
            }
        }
    }

    public abstract void apply(NotificationBuilderAccessor accessor);

    public abstract String getTemplateType();
}
