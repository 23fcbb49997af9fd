/*
 * Two-way view binding for InsuranceMto values. getValue and setValue pass straight through to the
 * InsuranceView, and InsuranceMto is the type given to ViewBinder.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.view.InsuranceView;
import ru.belnovia.dbo.client.protocol.loan.InsuranceMto;

public final class InsuranceBinding extends ViewBinder {
  public final InsuranceView insuranceView;

  public InsuranceBinding(InsuranceView insuranceView) {
    super(InsuranceMto.class, insuranceView);
    this.insuranceView = insuranceView;
  }

  @Override
  public final Object getValue() {
    return this.insuranceView.getValue();
  }

  @Override
  public final void setValue(Object obj) {
    InsuranceMto insuranceMto = (InsuranceMto) obj;
    this.insuranceView.setValue(insuranceMto);
  }
}
