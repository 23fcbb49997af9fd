/*
 * Turns a drop event into a content payload for a view's receive-content handling, after asking
 * the activity for drag-and-drop permissions on that event. For text views the caret is first
 * moved to the character under the drop point, so inserted content lands there. Both methods build
 * the payload with the platform builder on API 31 and later and with a legacy builder on older
 * versions, and both always report the drop as handled.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public final class DragDropHelper {
    public static boolean handleDropOnTextView(DragEvent event, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(event);
        int offsetForPosition = textView.getOffsetForPosition(event.getX(), event.getY());
        // Batching groups the selection change and the insertion into one edit, and the finally
        // block ends the batch even if delivery throws.
        textView.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = event.getClipData();
            // source 3: content comes from drag and drop
            WindowInsets2.ContentBuilder builder;
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new WindowInsets2.Api31ContentBuilder(clipData, 3);
            } else {
                WindowInsets2.LegacyContentBuilder legacyBuilder = new WindowInsets2.LegacyContentBuilder();
                builder = legacyBuilder;
                legacyBuilder.clip = clipData;
                legacyBuilder.source = 3;
            }
            ViewPropertyHelper.performReceiveContent(textView, builder.build());
            return true;
        } finally {
            textView.endBatchEdit();
        }
    }

    public static boolean handleDropOnView(DragEvent event, View view, Activity activity) {
        activity.requestDragAndDropPermissions(event);
        ClipData clipData = event.getClipData();
        WindowInsets2.ContentBuilder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new WindowInsets2.Api31ContentBuilder(clipData, 3);
        } else {
            WindowInsets2.LegacyContentBuilder legacyBuilder = new WindowInsets2.LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 3;
        }
        ViewPropertyHelper.performReceiveContent(view, builder.build());
        return true;
    }
}
