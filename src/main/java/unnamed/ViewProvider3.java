/*
 * Contract returning a primary and a fallback ResponseType, plus a Converter.
 */
package unnamed;

public interface ViewProvider3 {
    ResponseType createPrimaryView();

    ResponseType createFallbackView();

    Converter getLayout();
}
