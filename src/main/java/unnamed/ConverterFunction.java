/*
 * Converts a value in one of three ways chosen by the kind given at construction: 0 turns an
 * Integer into its decimal string, 1 builds a RegexRestriction from a RegexRestrictionMto, and any
 * other kind parses a String as a Double.
 */
package unnamed;

import com.google.common.base.Preconditions;

import com.welrotec.dbo.client.protocol.operation.RegexRestrictionMto;

public final class ConverterFunction
  implements Converter
{
  public final int kind;
  
  public ConverterFunction(int kind)
  {
    this.kind = kind;
  }
  
  @Override
  public final Object convert(Object value)
  {
    switch (this.kind)
    {
    case 0: 
      return String.valueOf((Integer)value);
    case 1: 
      {
        RegexRestrictionMto mto = (RegexRestrictionMto)value;
        String regex = mto.getRegex();
        String message = mto.getMessage();
        RegexRestriction builder = new RegexRestriction(message);
        // A null regex fails here with NullPointerException, after the restriction has already
        // been created.
        Preconditions.checkNotNull(regex, "Regexp must not be null!");
        builder.regex = regex;
        return builder;
      }
    default: 
      {
        String text = (String)value;
        try
        {
          // For example "2.5" gives 2.5, while "abc" reaches the catch and is rethrown as
          // ConversionException with the text in its message.
          return Double.valueOf(text);
        }
        catch (NumberFormatException e)
        {
          String errorMessage = MessageFormatter2.concat("Can't convert '", text, "' to Double.");
          throw new ConversionException(errorMessage, e);
        }
      }
    }
  }
}
