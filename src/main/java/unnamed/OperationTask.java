/*
 * Action that starts the operation-execution screen for a given operation id. The constructor
 * validates the context and id and stores the parameter list as given. execute builds an
 * invocation by adding each stored parameter in list order, then launches it together with the
 * aspect array from ViewFinder. Each call to execute builds a new invocation from the current list
 * contents.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;
import com.welrotec.dbo.client.protocol.operation.ParameterMto;

import java.util.List;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;

public final class OperationTask implements Action
{
	public final List<ParameterMto> parameters;
	public final String operationId;

	public final Context context;

	/**
	 * Конструктор класс для запуска операции
	 *
	 * @param context     контекст
	 * @param operationId идентификатор операции
	 * @param parameters  параметры операции
	 */
	public OperationTask(final Context context, final String operationId, final List<ParameterMto> parameters)
	{
		Preconditions.checkNotNull(context, "Context must be not null!");
		Preconditions.checkNotEmpty(operationId, "operationId must be not null!");
		this.context = context;
		this.operationId = operationId;
		// The parameter list is not checked here. Because execute iterates over it, a null list
		// fails only when the task runs.
		this.parameters = parameters;
	}

	@Override
	public final void execute()
	{
		final OperationInvocation.Builder invocationBuilder = OperationInvocation.builder(this.operationId);
		// Parameters are added in list order; an empty list builds an invocation that carries only
		// the id.
		for (final ParameterMto parameter : this.parameters)
		{
			invocationBuilder.parameter(parameter);
		}

		final int requestCode = AspectExecuteOperationActivity.REQUEST_CODE;
		final OperationInvocation opInvocation = invocationBuilder.build();
		final Aspect[] aspects = ViewFinder.appendRateApp();
		AspectExecuteOperationActivity.Launcher.launch(this.context, opInvocation, aspects);
	}
}
