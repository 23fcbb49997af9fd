package unnamed;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

/**
 * Возвращает имя валюты или пустую строку, если валюты нет.
 */
public final class CurrencyNameFormatter implements Converter {

  @Override
  public final Object convert(Object input) {
    CurrencyMto currency = (CurrencyMto) input;
    // A null currency yields an empty string.
    return currency == null ? "" : currency.name();
  }
}
