/*
 * A one-argument Kotlin function object that takes a CategoryStatisticFragment and passes the
 * throwable captured at construction to that fragment's exceptionDisplayer, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticFragment;

/**
 * Reports the stored exception on the given fragment's exception displayer.
 */
public final class CategoryErrorNavigation extends Lambda implements Function1 {

   public final Throwable exception;

   public CategoryErrorNavigation(Throwable exception) {
      // Arity 1, matching the single target the function is invoked with.
      super(1);
      this.exception = exception;
   }

   @Override
   public final Object invoke(Object target) {
       // The argument must be a CategoryStatisticFragment; any other object fails with
       // ClassCastException before anything is reported.
       CategoryStatisticFragment categoryStatisticFragment = (CategoryStatisticFragment) target;
       FileStorage displayer = categoryStatisticFragment.exceptionDisplayer;
       if (displayer != null) {
           displayer.showError(this.exception);
       } else {
           // Throws if the displayer has not been set yet; nothing is reported then.
           Intrinsics.throwUninitializedPropertyAccessException("exceptionDisplayer");
           throw null;
       }
       return Unit.INSTANCE;
   }
}
