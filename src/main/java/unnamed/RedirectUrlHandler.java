/*
 * Plugs into an operation frame to follow redirect URLs from operation metadata. On attach it
 * registers a metadata listener on the frame. When metadata carries a redirectUrl step property,
 * it stores the URL under REDIRECT_URL, opens it, and calls resetFallback on the frame. intercept
 * then returns true while a URL is stored. onEvent must supply the store before metadata arrives
 * or intercept runs, since both dereference it.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationFrame;
import ru.belnovia.dbo.client.protocol.operation.StepProperty;

public final class RedirectUrlHandler implements FramePlugin, ClickCallback2, RenderInterceptor {

  /**
   * The key is built from this suffix and the class.
   */
  public static final String REDIRECT_URL = KeyBuilder.build(".REDIRECT_URL", RedirectUrlHandler.class);

  public ContextSource store;
  public AspectExecuteOperationFrame frame;

  @Override
  public void attach(final AspectExecuteOperationFrame frame) {
    this.frame = frame;
    OperationMetaListener listener = new OperationMetaListener();
    Preconditions.checkNotNull(listener, "OperationMetaListener must be not null!");
    frame.stageListeners.add(listener);
  }

  @Override
  public void onEvent(ContextSource store) {
    this.store = store;
  }

  @Override
  public boolean intercept(final AspectExecuteOperationFrame frame, final OperationMetaMto operationMetaMto) {
    // Precondition: onEvent has already set store.
    return store.getValue(REDIRECT_URL) != null;
  }

  public final class OperationMetaListener implements OperationMetaCallback {
    @Override
    public void onOperationMeta(final OperationMetaMto operationMetaMto) {
      final String redirectUrl = (String) OperationUiHelper.propertyValue(OperationUiHelper.findProperty(StepProperty.redirectUrl.name(), operationMetaMto.getProperties()));
      if (redirectUrl != null) {
        store.putValue(REDIRECT_URL, redirectUrl);
        ActivityStateChecker.openUrl(frame.getContext(), redirectUrl);
        frame.resetFallback();
      }
    }
  }
}
