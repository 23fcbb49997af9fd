/*
 * Abstract list item that keeps the owning Entity and request code given to setup, while its final
 * onResult ignores every result it receives.
 */
package unnamed;

import android.content.Intent;

public abstract class ActivityResultHandler extends ListItem implements IdentifiedView {

    public Entity owner;
    /**
     * Boxed, so it stays null until setup runs.
     */
    public Integer requestCode;

    public ActivityResultHandler(int modelType) {
        super(modelType);
    }

    @Override
    public final void setup(Entity owner, int requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent data) {
    }

}
