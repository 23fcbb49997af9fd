/*
 * Byte constant that resolves to the module's BYTE primitive type and prints itself as Kotlin
 * source.
 */
package unnamed;

public final class ByteTypeResolver extends UShortConstantBase{

	public ByteTypeResolver(byte value) {
		super(value);
	}

	@Override
	public final AbstractType resolveType(GraphNode module){
		NullChecks.checkNotNull("module", module);
		KotlinTypeBase kotlinType = module.getKind().getPrimitiveType(PrimitiveKind.BYTE);
		if (kotlinType == null) {
			// A missing primitive type is reported before throwing; throw null raises a
			// NullPointerException.
			UnitSource.reportNull(57);
			throw null;
		}
		return kotlinType;
	}

	@Override
	public final String toString(){
		// Prints the value as an int followed by .toByte(), so byte -1 renders as "-1.toByte()".
		return ((Number) value).intValue() + ".toByte()";
	}
}
