/*
 * Fragment whose view comes from a fixed resource through ViewUtils.inflateDetached, and which
 * reports its header as disabled.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class Screen extends Fragment implements HeaderAware
{
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // Only the inflater's context is passed on; container and savedInstanceState go unused.
        return ViewUtils.inflateDetached( inflater.getContext(), 2131558779 );
    }

    @Override
    public boolean isHeaderEnabled()
    {
        return false;
    }
}
