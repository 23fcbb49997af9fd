package unnamed;

import ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticFragment;

public final class CategoryExceptionHandler extends BaseExceptionHandler<CategoryStatisticFragment>
      implements ExceptionHandler {

   @Override
   public final void handleException(Throwable exception) {
      Intrinsics.checkNotNullParameter("exception", exception);
      // Shows the error through the navigator, on the fragment's exception displayer.
      this.navigator.navigate(new ShowExceptionAction(exception));
   }
}
