/*
 * Runs a list of validators against one parameter of an operation and writes their results into a
 * ValidationSink. Before running, each validator may be swapped for a concrete one.
 * ParameterCompareValidator becomes a CompareRestriction against another parameter's current
 * value. MessageValidator and RestrictionMessage are replaced by NoOpValidator unless the relevant
 * parameter can be edited. If the validated parameter is hidden or read-only, every validator
 * becomes a no-op.
 */
package unnamed;

import com.google.common.base.Preconditions;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

import java.util.ArrayList;
import java.util.List;

/**
 * Композитный валидатор.
 */
public final class CompositeValidator implements Validator {
    /**
     * Остановить валидацию при первой возникшей ошибке.
     */
    public boolean stopOnFirstError = false;
    public final ContextSource validationContext;
    public final List<Validator> validators;
    public final OperationMetaMto operationMeta;
    public final String parameterId;
    public final ComputeContext environment;

    public CompositeValidator(ArrayList validators,
                              ContextSource validationContext,
                              OperationMetaMto operationMeta,
                              String parameterId,
                              ComputeContext environment) {
        super();
        this.validationContext = validationContext;
        // A null list throws NullPointerException with this message; the other arguments are not
        // checked here.
        Preconditions.checkNotNull(validators, "Can't create composite validator from null list of validators!");
        this.validators = validators;
        this.operationMeta = operationMeta;
        this.parameterId = parameterId;
        this.environment = environment;
    }

    @Override
    public final void validate(ValidationSink state) {
        for (Validator validator : this.validators) {
            Object[] args = new Object[]{this.parameterId};
            // The parameter is looked up again on every pass, and an unknown id throws
            // NullPointerException with the id filled into the message.
            final ParameterMetaMto parameter = OperationUiHelper.requireParameter(this.operationMeta, this.parameterId);
            Preconditions.checkNotNull(parameter, "Parameter with id %s not found!", args);
            if (validator instanceof ParameterCompareValidator) {
                Object[] compareArgs = new Object[]{((ParameterCompareValidator) validator).value};
                final ParameterMetaMto comparedParameter = OperationUiHelper.requireParameter(this.operationMeta, ((ParameterCompareValidator) validator).value);
                Preconditions.checkNotNull(comparedParameter, "Parameter with id %s not found!", compareArgs);
                // The comparison uses the other parameter's value at validation time, so later
                // edits to that parameter are picked up on the next validate call.
                validator = new CompareRestriction(((ParameterCompareValidator) validator).operator, comparedParameter.getValue(), ((ParameterCompareValidator) validator).name);
            }
            else if (validator instanceof MessageValidator) {
                Object[] requiredArgs = new Object[]{((MessageValidator) validator).parameterId};
                final ParameterMetaMto parameterMeta = OperationUiHelper.requireParameter(this.operationMeta, ((MessageValidator) validator).parameterId);
                Preconditions.checkNotNull(parameterMeta, "Parameter with id %s not found!", requiredArgs);
                // 1, если параметр доступен для редактирования
                int i = !parameterMeta.isHidden() && !parameterMeta.isReadOnly() ? 1 : 0;
                // For example, a parameter that is required, not hidden and read-only gives i=0,
                // so the message check is skipped. It runs only for a required parameter that is
                // also editable.
                if (!parameterMeta.isRequired() || i == 0) {
                    validator = new NoOpValidator();
                }
            }
            else if (validator instanceof RestrictionMessage) {
                // A fresh copy is made on each call, so the listed RestrictionMessage is never
                // changed. Inside its expression, the variable this evaluates to the value being
                // validated.
                final RestrictionMessage restrictionMessage = new RestrictionMessage(((RestrictionMessage) validator).title, ((RestrictionMessage) validator).text);
                final ExpressionContext expressionContext = new ExpressionContext(this.environment);
                final ConstantFunction constantFunction = new ConstantFunction();
                constantFunction.constant = state.value;
                expressionContext.variables.put("this", constantFunction);
                restrictionMessage.context = expressionContext;
                restrictionMessage.validationContext = this.validationContext;
                if (!parameter.isHidden() && !parameter.isReadOnly()) {
                    validator = restrictionMessage;
                }
                else {
                    validator = new NoOpValidator();
                }
            }
            // This final check overrides every branch above, so for a hidden or read-only
            // parameter nothing is validated at all.
            if (parameter.isHidden() || parameter.isReadOnly()) {
                validator = new NoOpValidator();
            }
            validator.validate(state);
            // Errors that are already in the sink before the call also count, so with this flag on
            // such a sink stops after the first validator.
            if (this.stopOnFirstError && !state.errors.isEmpty()) {
                break;
            }
        }
    }
}
