/*
 * Turns annotation arguments, which arrive as session listener callbacks, into literal values
 * stored by property name. newElementCollector resolves the annotation class and creates the
 * ArgumentCollector that receives those callbacks. BaseArgumentVisitor turns each constant, enum,
 * primitive, array or nested-annotation callback into a literal and puts it in the collector's
 * arguments map. Array arguments go to an ArrayValueVisitor. Each nested annotation gets its own
 * collector, and its output list goes into a ForwardingCallback. resolveValue serves both the
 * scalar path and the array path, so an unsupported value becomes an error literal on either path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AnnotationValueCollector
extends Storage<
    ProfileSource, LiteralValue<?>
>
{
    public final GraphNode valueSource;
    public final TypeTable typeSource;
    public final AnnotationReader helper;
    public ConfigValue pendingValue;

    public AnnotationValueCollector(
        Module extension, TypeTable typeTable,
        StorageProvider annotations, ClassLocator callback
    )
    {
        super( annotations, callback );
        valueSource = extension;
        typeSource = typeTable;
        // The reader is built from the same module and type table that the collector keeps, so it
        // looks things up in the same context.
        helper = new AnnotationReader( extension, typeTable );
        pendingValue = ConfigValue.INSTANCE;
    }

    // Wraps an argument value, or an error value when it cannot be represented.
    public static final LiteralValue resolveValue(
        AnnotationValueCollector collector, PropertyName name, Object value
    )
    {
        // A null from the factory marks a value it cannot represent; it is replaced by an error
        // literal that names the property, so callers always store a non-null literal.
        LiteralValue result = ValueFactory.INSTANCE.toValue(
            collector.valueSource, value
        );
        if( (result == null) )
        {
            String message = "Unsupported annotation argument: " + name;
            Guards.requireParameter( "message", message );
            result = new ErrorLiteral.WithMessage( message );
        }
        return result;
    }

    @Override
    public final ArgumentCollector newElementCollector(
        Pair6 classId,
        ElementSource source,
        List elements
    )
    {
        // The list is checked before the class lookup; the created collector adds its results to
        // this list.
        Guards.requireParameter( "result", elements );
        // Both the resolved class and the raw classId are passed on: array handling looks up
        // parameters on the class and checks the repeatable-container case by the id.
        Binding2 annotationClass = ClassResolution.findClass(
            valueSource, classId,
            typeSource
        );
        return new ArgumentCollector(
            this, annotationClass, classId,
            elements, source
        );
    }

    /**
     * Every storing method casts this to ArgumentCollector, so a subclass that is not an
     * ArgumentCollector fails with ClassCastException on its first callback.
     */
    public abstract class BaseArgumentVisitor
        implements Session.SessionEventListener
    {
        @Override
        public final void visitConstant( PropertyName name, ArrayType value )
        {
            ClassLiteral literal = new ClassLiteral( new ClassLiteral.Kind.Normal( value ) );
            ( (ArgumentCollector) this ).arguments.put( name, literal );
        }

        /**
         * Array elements are gathered in a separate visitor and written into this collector only
         * when that visitor's visitEnd runs.
         */
        @Override
        public final Session.SessionRequestListener visitArray( PropertyName name )
        { return new ArrayValueVisitor( AnnotationValueCollector.this, name, this ); }

        @Override
        public final void visitEnum( PropertyName name, Pair6 classId, PropertyName id )
        {
            EnumLiteral literal = new EnumLiteral( classId, id );
            ( (ArgumentCollector) this ).arguments.put( name, literal );
        }

        @Override
        public final void visitPrimitive(
            PropertyName name, Object value
        )
        {
            LiteralValue elementValue = AnnotationValueCollector
                .resolveValue( AnnotationValueCollector.this, name, value );
            ( (ArgumentCollector) this ).arguments.put( name, elementValue );
        }

        @Override
        public final Session.SessionEventListener visitAnnotation(
            Pair6 classId, PropertyName id
        )
        {
            // Each nested annotation gets a fresh output list; the nested collector fills it, and
            // ForwardingCallback receives it together with the id so the result can be stored
            // under that name.
            ArrayList<ProfileSource> elements = new ArrayList<ProfileSource>();

            ArgumentCollector elementCollector = AnnotationValueCollector.this.newElementCollector(
                classId, ElementSource.DEFAULT, elements
            );
            return new ForwardingCallback(
                elementCollector, this, id, elements
            );
        }
    }
}
