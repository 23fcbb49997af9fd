package unnamed;

import android.widget.BaseAdapter;

public abstract class EntityAdapter<Entity> extends BaseAdapter implements EntitySource<Entity> {
}
