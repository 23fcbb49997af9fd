/*
 * Links three collaborators in a fixed order: modelFactory yields a blank model, binder fills it
 * and records failures in a new ValidationResult, and errorsPresenter shows them again.
 */
package unnamed;

/**
 * Submits a bound form: the views' values are written into a new model object, the errors found
 * are shown next to their fields, and only a form without errors reaches onUnbound.
 */
public abstract class BaseBindingSubmitter<T> {

    public final ValueTransformer<T> binder;

    public final ValueWrapper modelFactory;

    public final ViewTag errorsPresenter;

    public BaseBindingSubmitter(ValueTransformer<T> binder, ValueWrapper modelFactory, ViewTag errorsPresenter) {
        this.binder = binder;
        this.modelFactory = modelFactory;
        this.errorsPresenter = errorsPresenter;
    }

    public final void execute() {
        // A new model is made on each submit, so a rejected attempt leaves nothing behind for the
        // next one.
        T model = (T) modelFactory.createInstance();
        ValidationResult result = binder.update(model, new ValidationResult());
        // Errors of an earlier submit are dropped, so fixed fields lose their messages.
        errorsPresenter.clear();
        errorsPresenter.setErrors(result.errors);
        errorsPresenter.refresh();
        // The errors are shown before this check, so a successful submit also clears old messages.
        if (result.errors.isEmpty()) {
            onUnbound(model);
        }
    }

    /**
     * Gets the model filled from the views once every value passed validation.
     */
    public abstract void onUnbound(T unbinded);
}
