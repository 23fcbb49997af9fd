/*
 * Callback whose role depends on use. As a predicate it tests whether an item is in an
 * ItemHolder's items. As a task failure listener it reports a localized decode error to a
 * BarcodeBitmapAnalyzer's result listener. owner must be whichever type the called method casts it
 * to.
 */
package unnamed;

import android.graphics.RectF;

import ru.belnovia.dbo.client.android.R;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MultiCallback implements Predicate2, com.google.android.gms.tasks.OnFailureListener {

  public final Object owner;

  public MultiCallback(Object owner) {
    this.owner = owner;
  }

  @Override
  public boolean test(Object item) {
    ItemHolder this$0 = (ItemHolder) owner;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    return this$0.items.contains(item);
  }

  @Override
  public void onFailure(Exception exception) {
    BarcodeBitmapAnalyzer this$0 = (BarcodeBitmapAnalyzer) owner;
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    // The exception is not passed on; only the fixed decode_error_message text is.
    String string = this$0.context.getString(R.string.decode_error_message);
    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
    this$0.resultListener.onError(string);
  }

}
