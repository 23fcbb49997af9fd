/*
 * Wraps the collector of one annotation that appears inside an array argument. Every element
 * callback is forwarded to that collector. On visitEnd, the collector's single result becomes a
 * NestedAnnotationLiteral appended to the array visitor's elements. delegate and elementCollector
 * refer to the same object.
 */
package unnamed;

import java.util.ArrayList;

public final class NestedArrayVisitor
    implements Session.SessionEventListener
{
    public final Session.SessionEventListener elementCollector;
    public final ArrayValueVisitor arrayVisitor;
    public final ArrayList<ProfileSource> collected;
    public final Session.SessionEventListener delegate;

    public NestedArrayVisitor(
        ArgumentCollector elementCollector,
        ArrayValueVisitor visitor,
        ArrayList collected
    )
    {
        this.elementCollector = elementCollector;
        this.arrayVisitor = visitor;
        this.collected = collected;
        this.delegate = elementCollector;
    }

    @Override
    public final void visitEnd()
    {
        // The nested collector is ended first, so its result is already in collected when single()
        // reads it.
        elementCollector.visitEnd();
        arrayVisitor.elements.add( new NestedAnnotationLiteral(
            (ProfileSource) CollectionHelpers.single( collected )
        ) );
    }

    @Override
    public final void visitConstant( PropertyName name, ArrayType componentType )
    { delegate.visitConstant( name, componentType ); }

    @Override
    public final Session.SessionRequestListener visitArray( PropertyName name )
    { return delegate.visitArray( name ); }

    @Override
    public final void visitEnum( PropertyName name, Pair6 classId, PropertyName id )
    { delegate.visitEnum( name, classId, id ); }

    @Override
    public final void visitPrimitive( PropertyName name, Object value )
    { delegate.visitPrimitive( name, value ); }

    @Override
    public final Session.SessionEventListener visitAnnotation( Pair6 classId, PropertyName id )
    { return delegate.visitAnnotation( classId, id ); }
}
