/*
 * Receives either a list of decoded codes or an error message.
 */
package unnamed;

import java.util.List;

/**
 * Told what a picture scan found: the codes read from it, or an error text to show.
 */
public interface ScanResultListener {
    void onResult(List<String> codes);

    void onError(String message);
}
