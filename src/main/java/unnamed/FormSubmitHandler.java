/*
 * Base class for form submits. execute gets a bean from the factory and lets the binding fill it,
 * collecting errors in a new ValidationResult. It then calls the subclass's handle or gives the
 * result to the error handler.
 */
package unnamed;

/**
 * Submit of a form: the form's views are read into a new bean; a bean without errors is handled,
 * otherwise the errors are shown by the error handler.
 */
public abstract class FormSubmitHandler {

    public final ValueTransformer binding;

    public final ValueWrapper beanFactory;

    public final SubmitErrorHandler errorHandler;

    public FormSubmitHandler(ValueTransformer binding, ValueWrapper beanFactory, SubmitErrorHandler errorHandler) {
        this.binding = binding;
        this.beanFactory = beanFactory;
        this.errorHandler = errorHandler;
    }

    public final void execute() {
        // The bean comes from the factory on every call, before any view is read into it.
        Object bean = beanFactory.createInstance();
        ValidationResult result = binding.update(bean, new ValidationResult());
        // A single error is enough to keep handle from being called for this bean.
        if (result.errors.isEmpty()) {
            handle(bean);
        } else {
            errorHandler.showErrors(result);
        }
    }

    /**
     * Receives only a bean whose validation produced no errors.
     */
    public abstract void handle(Object value);
}
