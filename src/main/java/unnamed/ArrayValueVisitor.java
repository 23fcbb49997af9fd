/*
 * Gathers the elements of one array-valued annotation argument and writes them into the owning
 * ArgumentCollector when visitEnd is called. Each element callback appends a literal to elements.
 * A nested annotation goes through a fresh element collector wrapped in NestedArrayVisitor, which
 * appends a NestedAnnotationLiteral when it ends. visitEnd must come after all elements. If the
 * name matches a parameter of the annotation class, the compacted list is stored as a typed array.
 * If instead the owner is a repeatable container and the name is "value", the nested annotations'
 * profile sources go straight into the owner's result collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class ArrayValueVisitor
    implements Session.SessionRequestListener
{
    public final AnnotationValueCollector parent;
    public final PropertyName name;
    public final AnnotationValueCollector.BaseArgumentVisitor collector;
    public final ArrayList<LiteralValue<?>> elements;

    @Override
    public final void visitEnd()
    {
        ArrayList values = elements;
        ArgumentCollector owner = (ArgumentCollector) collector;
        Guards.requireParameter( "elements", values );
        PropertyName name = this.name;
        // With a null name the gathered elements are dropped and nothing is stored.
        if( (name != null) )
        {
            ParameterInfo parameter = ViewFinder.findPropertyByName(
                name, owner.annotationClass
            );
            if( (parameter != null) )
            {
                HashMap arguments = owner.arguments;
                List list = ListUtils.compact( values );
                TypeRef type = parameter.getType();
                // The parameter's type must be non-null, because the typed array literal carries
                // it.
                Guards.requireExpression( "getType(...)", type );
                arguments.put( name, new TypedArrayLiteral( list, type ) );
            }
            else if( owner.valueCollector.isRepeatableContainer( owner.annotationClassId )
                && Guards.areEqual( name.asText(), "value" ) )
            {
                ArrayList nested = new ArrayList<>();
                for( Object value : values )
                {
                    if( value instanceof NestedAnnotationLiteral )
                    { nested.add( value ); }
                }

                Collection<ProfileSource> result = (Collection) owner.result;
                for( NestedAnnotationLiteral literal : (ArrayList<NestedAnnotationLiteral>) nested )
                { result.add( literal.profileSource ); }
            }
        }
    }

    @Override
    public final void visitClass( Pair6 classId, PropertyName propertyName )
    { elements.add( new EnumLiteral( classId, propertyName ) ); }

    @Override
    public final Session.SessionEventListener visitAnnotation( Pair6 classId )
    {
        // NestedArrayVisitor later reads the single entry of this list, so it relies on the nested
        // collector adding exactly its one result here.
        ArrayList<ProfileSource> elements = new ArrayList<ProfileSource>();

        ArgumentCollector elementCollector = parent.newElementCollector(
            classId, ElementSource.DEFAULT, elements
        );
        return new NestedArrayVisitor(
            elementCollector, this, elements
        );
    }

    @Override
    public final void visitValue( Object value )
    {
        // The array's own property name is passed along, so an unsupported element's error message
        // names the array argument.
        LiteralValue elementValue = AnnotationValueCollector
            .resolveValue( parent, name, value );
        elements.add( elementValue );
    }

    @Override
    public final void visitConstant( ArrayType componentType )
    { elements.add( new ClassLiteral( new ClassLiteral.Kind.Normal( componentType ) ) ); }

    public ArrayValueVisitor(
        AnnotationValueCollector parent, PropertyName name,
        AnnotationValueCollector.BaseArgumentVisitor collector
    )
    {
        this.parent = parent;
        this.name = name;
        this.collector = collector;
        this.elements = new ArrayList<LiteralValue<?>>();
    }
}
