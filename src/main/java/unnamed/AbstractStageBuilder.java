/*
 * Abstract step builder whose five public fields are set from outside before building; as a
 * ClickDelegate it also receives clicks.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.operation.OperationStage;

/**
 * Builds the stage of one operation step; the frame fills these fields before it builds.
 */
public abstract class AbstractStageBuilder implements ClickDelegate {

    public BuilderListener stageBuilderListener;

    public ContextSource operation;

    public OperationStage.OperationStageBuilder stageBuilder;

    public Setting progress;

    public Notifier notifier;
}
