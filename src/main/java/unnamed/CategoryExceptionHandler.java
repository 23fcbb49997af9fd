/*
 * Turns an error reported to the category statistics screen into navigation: the exception is
 * wrapped in an error navigation and handed to the screen's navigator.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticFragment;

public final class CategoryExceptionHandler extends NavigatingViewState<CategoryStatisticFragment>
      implements ThrowableCallback {

   @Override
   public final void onError(Throwable exception) {
      Intrinsics.checkNotNullParameter(exception, "exception");
      this.navigator.navigate(new CategoryErrorNavigation(exception));
   }
}
