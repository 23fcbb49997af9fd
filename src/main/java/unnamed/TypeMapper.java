/*
 * Maps a Java type parameter to a JavaTypeMapping. The shared DefaultTypeMapper instance returns
 * null for every parameter.
 */
package unnamed;

public interface TypeMapper {

  JavaTypeMapping mapTypeParameter(JavaTypeParameter javaTypeParameter);

  final class DefaultTypeMapper implements TypeMapper {
    public static final DefaultTypeMapper INSTANCE = new DefaultTypeMapper();

    @Override
    public final JavaTypeMapping mapTypeParameter(final JavaTypeParameter javaTypeParameter) {
      // Type parameters are not substituted by default.
      return null;
    }
  }

}
