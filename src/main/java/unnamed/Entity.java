/*
 * Interface giving access to an Android Context and a way to start an activity for a result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface Entity {

    Context getContext();

    void startActivityForResult2(Intent intent, int i);
}
