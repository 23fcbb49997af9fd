/*
 * Generic over the image type; it takes one call per image to examine.
 */
package unnamed;

/**
 * Looks for something in an image, e.g. barcodes in a picture, and reports it to its listener.
 */
public interface ImageAnalyzer<T> {
    void analyze(T image);
}
