/*
 * Binds a rating field to validation. bind requires the holder's view to be a RatingView and
 * installs a validator as the holder's converter. The validator fetches the parameter by id at
 * validation time, so the current required, hidden and read-only flags apply. A required, visible,
 * editable parameter with rating 0 adds an error for the callback's target.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

import ru.belnovia.dbo.client.android.ui.view.RatingView;

public final class RatingFieldBinder implements FieldBinder {

    @Override
    public final void bind(final Context context, final ContextSource dataContext, final ParameterMetaMto param,
                     final FieldHolder holder, Setting setting, ActionHandlerFactory functionExecutor, StageEventDispatcher emptiable) {

        // Throws IllegalArgumentException that names the actual view class when the view is not a
        // RatingView.
        Preconditions.checkArgument(holder.valueField.getView() instanceof RatingView,
                "Unsupported field class '%s'", holder.valueField.getView().getClass().getName());
        RatingView ratingView = (RatingView) holder.valueField.getView();

        holder.converter = new RatingRequiredValidator(ratingView, dataContext, param.getId());
    }

    public static final class RatingRequiredValidator implements Validator {
        public final RatingView view;
        public final ContextSource dataContext;
        public final String parameterId;

        public RatingRequiredValidator(final RatingView view, final ContextSource dataContext, String parameterId) {
            // Only the view is null-checked; dataContext and parameterId are stored as given.
            Preconditions.checkNotNull(view, "RatingView must be not null!");
            this.view = view;
            this.dataContext = dataContext;
            this.parameterId = parameterId;
        }

        @Override
        public final void validate(final ValidationSink callback) {
            final ParameterMetaMto param = OperationUiHelper.requireParameter(dataContext.getOperationMeta(), parameterId);
            if (param.isRequired() && !param.isHidden() && !param.isReadOnly()) {
                // A rating of 0 is treated as not set, for example a required, visible, editable
                // parameter left at 0 fails.
                if (view.getRating() == 0) {
                    // Error text for a required rating that was not set
                    NamedContext validationError = new NamedContext(view.getContext().getString(2131886403), callback.target);
                    callback.addError(validationError);
                }
            }
        }
    }
}
