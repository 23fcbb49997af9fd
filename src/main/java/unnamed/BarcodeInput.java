package unnamed;

/**
 * Input for a barcode or code value, filled either by scanning or by text.
 */
public interface BarcodeInput {
    /**
     * Устанавливает коллбек результата сканирования.
     *
     * @param barcodeResultListener       {@link BarcodeResultListener}
     */
    void setBarcodeScanResultListener(BarcodeResultListener barcodeResultListener);

    /**
     * Возвращает текущий код
     */
    String getCode();

    /**
     * Устанавливает текст кода
     */
    void setCode(String code);

    /**
     * Sets the caption shown for the input.
     */
    void setLabel(CharSequence label);
}
