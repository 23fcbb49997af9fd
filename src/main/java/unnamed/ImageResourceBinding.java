/*
 * Write-only view binding that shows an Integer drawable resource id in an ImageView. getValue
 * always throws IllegalStateException. The AppCompatImageView and ComboImageView constructors only
 * widen their argument to ImageView.
 */
package unnamed;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import ru.belnovia.dbo.client.android.ui.view.ComboImageView;

public final class ImageResourceBinding extends ViewBinder {
  public final ImageView imageView;

  public ImageResourceBinding(ImageView imageView) {
    super(Integer.class, imageView);
    this.imageView = imageView;
  }

  @Override
  public final Object getValue() {
    throw new IllegalStateException("ImageView doesn't support value retrieval.");
  }

  @Override
  public final void setValue(Object obj) {
    // The value is unboxed when passed to setImageResource, so a null value throws
    // NullPointerException.
    Integer num = (Integer) obj;
    this.imageView.setImageResource(num);
  }

  public ImageResourceBinding(AppCompatImageView appCompatImageView) {
    this((ImageView) appCompatImageView);
  }

  public ImageResourceBinding(ComboImageView comboImageView) {
    this((ImageView) comboImageView);
  }
}
