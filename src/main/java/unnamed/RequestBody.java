/*
 * Abstract request body that exposes its length, its media type and a write to a sink. The
 * companion builds a body from a whole byte array.
 */
package unnamed;

public abstract class RequestBody
{
	public abstract long contentLength();

	public abstract MediaType contentType();

	public abstract void writeTo(RealBufferedSink sink);

	public static final class Companion
	{
		public static ByteArrayRequestBody create(byte[] content, MediaType contentType, int mask)
		{
			// Bit 1 of mask discards the given content type, so the body has no media type.
			if ((mask & 1) != 0)
			{
				contentType = null;
			}
			int byteCount = content.length;
			long arraySize = content.length;
			long offset = 0L;
			long count = byteCount;
			byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
			// With offset 0 and count equal to the array length, this bounds test always passes;
			// it rejects only negative or overlong ranges. A null content array fails earlier, at
			// content.length.
			if ((offset | count) < 0L || offset > arraySize || arraySize - offset < count)
			{
				throw new ArrayIndexOutOfBoundsException();
			}
			else
			{
				return new ByteArrayRequestBody(contentType, byteCount, content, 0);
			}
		}
	}
}
