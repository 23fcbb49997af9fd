package unnamed;

import ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticFragment;

/**
 * Reports the stored exception on the given fragment's exception displayer.
 */
public final class ShowExceptionAction extends AbstractLambda implements Converter4 {

   public final Throwable exception;

   public ShowExceptionAction(Throwable exception) {
      super(1);
      this.exception = exception;
   }

   @Override
   public final Object convert2(Object target) {
       CategoryStatisticFragment categoryStatisticFragment = (CategoryStatisticFragment) target;
       ExceptionDisplayer displayer = categoryStatisticFragment.exceptionDisplayer;
       if (displayer != null) {
           displayer.reportError(this.exception);
       } else {
           // Throws if the displayer has not been set yet; nothing is reported then.
           Intrinsics.throwUninitializedPropertyAccessException("exceptionDisplayer");
           throw null;
       }
       return Unit.INSTANCE;
   }
}
