/*
 * Reads an object holding one long named "value" and creates it through the target class's public
 * constructor that takes a long. Both read paths open an object on the Event, keep the last
 * "value" read and skip other entries, then pass the value to newInstance and end the object with
 * the result.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Constructor;

public final class LongValueAdapter extends ValueAdapter
{

  public final Class type;

  public final Constructor constructor;

  public LongValueAdapter(Class type)
  {
    try
    {
      this.type = type;
      // A class without a public (long) constructor fails here, wrapped in ReflectionException.
      constructor = type.getConstructor(long.class);
    }
    catch (NoSuchMethodException e)
    {
      throw new ReflectionException(e);
    }
  }

  @Override
  public final Class getTargetClass()
  {
    return type;
  }

  @Override
  public final Object readFromArray(Event event, Object[] names)
  {
    String[] nameStrings = (String[]) names;
    int context = event.beginObject(null);
    // Long.MIN_VALUE marks that no value was read; newInstance rejects it, even when that number
    // was read explicitly.
    long value = Long.MIN_VALUE;
    for (int i = 0; i < nameStrings.length; ++i)
    {
      String name = nameStrings[i];
      if (name.equals("value"))
        value = event.readLong();
      else
        event.skip();
    }
    Object value2 = newInstance(value);
    event.end(context, value2);
    return value2;
  }

  @Override
  public final Object readFromStream(Event event)
  {
    int context = event.beginObject(null);
    long value = Long.MIN_VALUE;
    while (!event.isAtEnd())
    {
      String elemName = event.readName();
      if (elemName.equals("value"))
        value = event.readLong();
      else
        // skip unknown elements
        event.skip();
    }
    event.finish();
    Object value2 = newInstance(value);
    event.end(context, value2);
    return value2;
  }

  public final Object newInstance(long value)
  {
    Object result;
    try
    {
      if (value == Long.MIN_VALUE)
      {
        throw new IOException(type.getName() + " expects name.");
      }
      try
      {
        result = constructor.newInstance(new Long(value));
      }
      catch (Exception e)
      {
        InvocationFailure failure = new InvocationFailure(e.toString());
        failure.error = e;
        throw failure;
      }
    }
    catch (Throwable throwable)
    {
      // InvocationFailure and the IOException pass through here unchanged and reach the caller
      // unchecked.
      throw rethrowUnchecked(throwable);
    }
    return result;
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    // Type erasure turns the cast into a no-op, so the same throwable is thrown without being
    // declared; the return type only lets callers write throw.
    throw (T) thrown;
  }
}
