/*
 * FieldLayoutBox that holds exactly one FieldHolder, fixed at construction.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.operation.form.dynamic.FieldLayoutBox;

/**
 * Контейнер одного поля формы.
 */
public final class SingleFieldBox implements FieldLayoutBox {

    public final FieldHolder field;

    public SingleFieldBox(FieldHolder field) {
        this.field = field;
    }
}
