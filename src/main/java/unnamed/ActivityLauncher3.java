/*
 * Opens one of four detail screens for an id when run as an Action. The integer type given to the
 * constructor chooses the screen. The constructor checks its arguments according to that type and
 * stores them. execute builds an ActivityLauncher2 from the context and the chosen activity class,
 * puts the id into it and starts it.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.discounts.details.DiscountDetailsActivity;
import ru.belnovia.dbo.client.android.ui.paymentbasket.details.PaymentBasketDetailsActivity;
import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.account.AccountDetailsActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.common.base.Preconditions;

public final class ActivityLauncher3 implements Action {

   public final Context context;

   public final String id;

   /**
    * 0 selects account details, 1 auto-payment details, 2 payment basket details, and any other
    * value discount details.
    */
   public final int type;


   public ActivityLauncher3(int type, Context context, String id) {
      this.type = type;
      // Only type 2 rejects a null id here. For types 3 and above, a null id is caught later, when
      // execute checks it as discountId. Type 0 falls to the default branch.
      switch(type) {
      case 1:
         Intrinsics.checkNotNullParameter(context, "context");
         this.context = context;
         this.id = id;
         return;
      case 2:
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(id, "basketId");
         this.context = context;
         this.id = id;
         return;
      case 3:
         Preconditions.checkNotNull(context, "Context must be not null!");
         this.context = context;
         this.id = id;
         return;
      default:
         Preconditions.checkNotNull(context, "Context must be not null!");
         this.context = context;
         this.id = id;
         return;
      }
   }

   @Override
   public final void execute() {
      String id = this.id;
      Context context = this.context;
      ActivityLauncher2 launcher;
      switch(this.type) {
      case 0:
         launcher = new ActivityLauncher2(context, AccountDetailsActivity.class);
         launcher.put(id);
         launcher.start();
         break;
      case 1:
         // For an auto-payment, a null id is skipped silently instead of being thrown on.
         if(id != null) {
            Intrinsics.checkNotNullParameter(context, "context");
            launcher = new ActivityLauncher2(context, AutoPaymentDetailsActivity.class);
            launcher.put(id);
            launcher.start();
         }
         break;
      case 2:
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(id, "basketId");
         launcher = new ActivityLauncher2(context, PaymentBasketDetailsActivity.class);
         launcher.put(id);
         launcher.start();
         break;
      default:
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(id, "discountId");
         launcher = new ActivityLauncher2(context, DiscountDetailsActivity.class);
         launcher.put(id);
         launcher.start();
      }

   }
}
