/*
 * A validator whose context and validationContext must both be set before validate runs.
 */
package unnamed;

/**
 * An expression restriction: the value, visible to the expression as 'this', is valid when the
 * expression (title) gives true; otherwise the message (text) is reported.
 */
public final class RestrictionMessage implements Validator {
    public final String title;
    public final String text;
    public ExpressionScope context;
    public ContextSource validationContext;

    public RestrictionMessage(String title, String text) {
        this.title = title;
        this.text = text;
    }

    @Override
    public void validate(ValidationSink sink) {
        Boolean valid;
        try {
            valid = validationContext.evaluateExpression(title, Boolean.class, context);
        } catch (EvaluationException e) {
            validationContext.onEvaluationError();
            return;
        }
        // A null result counts as invalid, just like false.
        if (!Boolean.TRUE.equals(valid)) {
            sink.addError(new NamedContext(text, sink.target));
        }
    }
}
