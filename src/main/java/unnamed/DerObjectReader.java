/*
 * Reads the contents of a sequence parser, wraps them in an ElementVector and returns the result
 * inside a ClauseGroup. The two entry points differ only in error reporting: loadObject lets
 * IOException propagate, while toAsn1Object turns it and argument errors into an unchecked
 * ParsingException.
 */
package unnamed;

import java.io.IOException;

public final class DerObjectReader implements Asn1Convertible, LoadedObjectProvider
{
	public final SequenceParser source;

	public DerObjectReader(SequenceParser source)
	{
		this.source = source;
	}

	public static ClauseGroup readDerObject(SequenceParser input)
			throws IOException
	{
		try
		{
			return new ClauseGroup(new ElementVector(input.readContents()));
		}
		catch (IllegalArgumentException e)
		{
			// Argument errors raised while building the group are rethrown as ParsingIOException,
			// keeping the original exception and its message.
			throw new ParsingIOException(e, e.getMessage());
		}
	}

	@Override
	public final Asn1Object toAsn1Object()
	{
		try
		{
			return readDerObject(this.source);
		}
		catch (IOException e)
		{
			// The checked read failure is wrapped so this method can satisfy an interface method
			// that declares no exceptions.
			throw new ParsingException("unable to get DER object", e);
		}
		catch (IllegalArgumentException e)
		{
			throw new ParsingException("unable to get DER object", e);
		}
	}

	@Override
	public final Asn1Object loadObject()
			throws IOException
	{
		return readDerObject(this.source);
	}
}
