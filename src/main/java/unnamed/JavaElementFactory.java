/*
 * Adapts reflected Java element nodes into ElementSource objects through a single shared factory
 * instance. wrap checks for null and casts the node to ReflectedJavaElement, then returns a
 * wrapper that only stores the element and exposes it and a readable description.
 */
package unnamed;

public final class JavaElementFactory
    implements ElementSourceFactory
{
    @Override
    public final JavaElementWrapper wrap(
        JavaElementNode javaElement
    )
    {
        NullChecks.requireParam("javaElement", javaElement);
        
        // Callers must pass a ReflectedJavaElement; any other JavaElementNode implementation fails
        // with ClassCastException.
        return new JavaElementWrapper(
            (ReflectedJavaElement) javaElement
        );
    }
    
    /**
     * Shared factory created once when the class is initialized.
     */
    public static final JavaElementFactory instance;
    
    
    static 
    {
        instance = new JavaElementFactory();
    }
    
    
    public static final class JavaElementWrapper
        implements ElementSource
    {
        public JavaElementWrapper(
            ReflectedJavaElement javaElement
        )
        {
            NullChecks.requireParam("javaElement", javaElement);
            
            this.javaElement = javaElement;
        }
        
        @Override
        public final ReflectedJavaElement getJavaElement()
        {
            return this.javaElement;
        }
        
        /**
         * Produces the wrapper's class name, a colon and the element's own string form, e.g.
         * "unnamed.JavaElementFactory$JavaElementWrapper: " followed by the element.
         */
        @Override
        public final String toString()
        {
            Class outType;
            outType = JavaElementWrapper.class;
            
            StringBuilder builder;
            builder = new StringBuilder();
            
            return builder.append(
                                outType.getName()
                           )
                          .append(": ")
                          .append(
                              this.javaElement
                          )
                          .toString();
        }
        
        public final ReflectedJavaElement javaElement;
    }
}
