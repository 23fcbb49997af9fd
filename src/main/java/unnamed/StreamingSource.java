/*
 * Turns a tagged value of known length into a SliceValue, built either from buckets the source
 * reads or from payload bytes it already holds.
 */
package unnamed;

import java.io.IOException;

public final class StreamingSource extends RetryingReader
{

  public final boolean direct;

  public StreamingSource(int tag, int length, boolean direct, Source source)
  {
    super(tag, length, source);
    this.direct = direct;
}

  @Override
  public final Asn1Object read() throws IOException
  {
    if (direct)
    {
      ValueHeaderBucket buckets = source.readBuilder();
      // A single bucket is used as is with kind 3; several are joined by ArrayUtils.fromBuilder
      // and use kind 4.
      if (buckets.size == 1)
      {
        return new SliceValue(3, tag, length, buckets.get(0));
      }
      return new SliceValue(4, tag, length, ArrayUtils.fromBuilder(buckets));
    }
    else
    {
      byte[] bytes = ((ByteBlock) source.payload).getBytes();
      return new SliceValue(4, tag, length, new ValueSource(bytes));
    }
  }
}
