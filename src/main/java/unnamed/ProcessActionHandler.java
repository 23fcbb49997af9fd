/*
 * Action that runs one protocol action through a ContextSource. An evaluation failure is logged
 * and then reported through the source's onEvaluationError.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;

public final class ProcessActionHandler implements Action {

  public final ActionMetaMto action;
  public final ContextSource renderer;

  public ProcessActionHandler(ContextSource renderer, ActionMetaMto action) {
    this.action = action;
    this.renderer = renderer;
  }

  @Override
  public final void execute() {
    ContextSource renderer = this.renderer;
    try {
      // executeAction throws EvaluationException without declaring it
      if (false) {
        throw (EvaluationException) null;
      }
      renderer.executeAction(this.action);
    } catch (EvaluationException e) {
      LOG.error("Cannot render view", e);
      // A failed action is logged and reported as an evaluation error instead of propagating.
      renderer.onEvaluationError();
    }
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("ProcessActionHandler{actionId=");
    ActionMetaMto actionMetaMto = this.action;
    // A null action prints an empty id, so toString does not fail on it.
    return sb.append(actionMetaMto != null ? actionMetaMto.getId() : "").append('}').toString();
  }

  /**
   * Static logger used by the catch block in execute.
   */
  public static final Logger2 LOG = LoggerFactory.getLogger(ProcessActionHandler.class);
}
