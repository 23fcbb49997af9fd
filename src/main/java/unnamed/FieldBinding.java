/*
 * Plain record of one model-to-view binding, read through its getters.
 */
package unnamed;

/**
 * One binding between a model property (source) and a view property (target), with the converter
 * used between them and the validator (mode) of the value written back.
 */
public final class FieldBinding {

    public final ResponseType source;

    public final ResponseType target;

    public final Converter converter;

    /**
     * The only mutable field: it stays null until assigned, so getValidator may return null.
     */
    public Validator mode;

    public FieldBinding(ResponseType source, ResponseType target, Converter converter) {
        this.source = source;
        this.target = target;
        this.converter = converter;
    }

    public ResponseType getModelProperty() {
        return source;
    }

    public ResponseType getViewProperty() {
        return target;
    }

    public Converter getConverter() {
        return converter;
    }

    public Validator getValidator() {
        return mode;
    }
}
