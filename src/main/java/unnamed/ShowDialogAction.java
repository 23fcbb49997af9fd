package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Действие, отображающее диалог.
 */
public final class ShowDialogAction extends ListItem {

    /**
     * Контекст.
     */
    public final Context context;
    /**
     * Путь, передаваемый обработчику диалога.
     */
    public final String path;

    public ShowDialogAction(Context context, String path) {
        // The integer is a resource id passed to the base class.
        super(2131558816);
        this.context = context;
        this.path = path;
    }

    @Override
    public final void execute() {
        // The single path is wrapped into an array because ItemsDialogListener takes an array.
        final String[] resouces = new String[]{path};
        ItemsDialogListener pathListener = new ItemsDialogListener(context, resouces);
        Resources resources = context.getResources();
        final String simpleName = resources.getString(2131886747);
        // The title is passed as a resolved string, and the two button labels are passed as
        // resource ids.
        AlertDialogHelper.showConfirm(context,
                simpleName,
                2131886750,
                2131886749,
                pathListener);
    }
}
