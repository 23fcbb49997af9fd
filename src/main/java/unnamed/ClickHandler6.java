/*
 * Handles a click on a list row by opening a screen for that row's item, with the branch chosen by
 * the kind value given at construction. With kind 0, the owner is treated as a deposit item
 * factory and the item as a deposit, and the deposit details screen is started with the deposit
 * and its id. Any other kind treats them as a template factory and a template, and launches
 * template execution with the template's id. Both branches check that the factory's context and
 * the item are non-null before starting anything.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.base.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.product.deposit.DepositDetailsActivity;
import ru.belnovia.dbo.client.protocol.deposit.DepositMto;
import ru.belnovia.dbo.client.protocol.product.ProductMto;
import ru.belnovia.dbo.client.protocol.template.ExecuteTemplateOperation;
import ru.belnovia.dbo.client.protocol.template.TemplateMto;

public final class ClickHandler6 implements View.OnClickListener {

   /**
    * 0 selects the deposit branch and every other value falls to the template branch, so owner and
    * item must have the matching types or the casts throw ClassCastException.
    */
   public final int kind;
   public final Converter owner;
   public final Object item;

   public ClickHandler6(Converter owner, Object item, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      Object input = this.item;
      Converter source = this.owner;
      switch(this.kind) {
      case 0:
         DepositAdapter.DepositItemFactory depositFactory = (DepositAdapter.DepositItemFactory)source;
         Intrinsics.checkNotNullParameter(depositFactory, "this$0");
         DepositMto deposit = (DepositMto)input;
         Intrinsics.checkNotNullParameter(deposit, "$input");
         Object[] depositArgs = new Object[0];
         Context depositContext = depositFactory.context;
         // The Guava checks throw NullPointerException with the given message when the context or
         // the deposit is null, so nothing is launched.
         Preconditions.checkNotNull(depositContext, "Context must be not null", depositArgs);
         Preconditions.checkNotNull(deposit, "Deposit must be not null");
         // reading the static field makes sure the activity class is initialized
         int depositMarker = DepositDetailsActivity.UNSET_VALUE;
         ActivityLauncher2 launcher = new ActivityLauncher2(depositContext, DepositDetailsActivity.class);
         launcher.put(deposit);
         launcher.put(((ProductMto)deposit).getId());
         launcher.start();
         return;
      default:
         TemplateAdapter.TemplateItemFactory templateFactory = (TemplateAdapter.TemplateItemFactory)source;
         Intrinsics.checkNotNullParameter(templateFactory, "this$0");
         TemplateMto template = (TemplateMto)input;
         Intrinsics.checkNotNullParameter(template, "$input");
         Object[] templateArgs = new Object[0];
         Context templateContext = templateFactory.context;
         Preconditions.checkNotNull(templateContext, "Context must be not null", templateArgs);
         Preconditions.checkNotNull(template, "Template must be not null");
         // reading the static field makes sure the activity class is initialized
         int templateMarker = AspectExecuteOperationActivity.UNSET_VALUE;
         AspectExecuteOperationActivity.Launcher.launch(templateContext, ExecuteTemplateOperation.create(template.getId()), ViewFinder.appendRateApp());
      }
   }
}
