/*
 * Describes one parameter gathered by reflection: its type descriptor, raw annotations, optional
 * name and vararg flag. Annotation queries are delegated to ClassUtils over the stored array.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collection;

public final class ReflectJavaValueParameter extends ReflectElement implements ValueParameter
{
    public final ReflectTypeDescriptor type;
    public final Annotation[] annotations;

    /**
     * May be null, in which case getName returns null.
     */
    public final String name;

    public final boolean vararg;

    public ReflectJavaValueParameter( ReflectTypeDescriptor type, Annotation[] reflectAnnotations, String name, boolean vararg )
    {
        this.type = type;
        this.annotations = reflectAnnotations;
        this.name = name;
        this.vararg = vararg;
    }

    @Override
    public final TypeDescriptor getType()
    {
        return type;
    }

    @Override
    public boolean isVararg()
    {
        return vararg;
    }

    @Override
    public AnnotationDescriptor findAnnotation( FqName fqName )
    {
        return ClassUtils.findAnnotation( annotations, fqName );
    }

    @Override
    public Collection getAnnotations()
    {
        return ClassUtils.getAnnotations( annotations );
    }

    @Override
    public PropertyName getName()
    {
        // A PropertyName is created from the string on each call.
        return this.name != null
                ? PropertyName.create( this.name ) : null;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // Example: a vararg named args gives "unnamed.ReflectJavaValueParameter: vararg args: "
        // followed by the type's text, while an unnamed parameter prints "null" where the name
        // would go.
        if ( vararg )
        {
            sb.append( "vararg " );
        }
        sb.append( getName() )
                .append( ": " )
                .append( type );
        return ReflectJavaValueParameter.class.getName() + ": " + sb.toString();
    }
}
