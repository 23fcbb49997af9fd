package unnamed;

import android.content.Context;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.ui.MainAuthActivity;

public final class ProviderFactory implements ProviderFactoryContract {
  @Override
  public final Action createProvider(Context context) {
    HashMap hashMap = MainAuthActivity.stateMap;
    return new AuthProvider(context);
  }
}
