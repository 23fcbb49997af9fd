/*
 * Interface that builds and binds the input view for one parameter field; it throws
 * EvaluationException when the field's expressions fail.
 */
package unnamed;

import android.content.Context;

/**
 * Creates the input view of an operation parameter and binds it to the parameter's field.
 */
public interface FieldFactory {

    void bind(Context context, ContextSource contextSource, FieldHolder field) throws EvaluationException;
}
