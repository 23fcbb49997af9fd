/*
 * Single-method interface that maps one WindowInsetsCompat value to another.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

public interface FrameTransformer {

    WindowInsetsCompat transform(WindowInsetsCompat insets);
}
