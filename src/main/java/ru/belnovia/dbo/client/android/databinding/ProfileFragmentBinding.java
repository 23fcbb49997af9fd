/*
 * Binds the profile screen, rooted in a LinearLayout, to one object holding eighteen views. These
 * are a progress panel, a swipe-to-refresh container, the content, frame and settings
 * LinearLayouts, a run of ProfileActionItemView rows plus a row named label, a SwitchCompat
 * toggle, an empty-state text and a button. Both inflate overloads end in bind, which looks the
 * children up in a fixed order and throws on the first one missing. The constructor then receives
 * them in that same order. A binding that is returned therefore has every field non-null, and
 * getRoot returns the same object as root.
 */
package ru.belnovia.dbo.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.StatelessProgressPanel;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.profile.ProfileActionItemView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Привязка разметки профиля: данные пользователя, строки действий и настроек, переключатель
 * уведомлений о задолженности, текст пустого состояния, кнопка, панель загрузки и обновление
 * жестом.
 */
public final class ProfileFragmentBinding {

    public final LinearLayout root;

    public final StatelessProgressPanel progress;

    public final SwipeRefreshLayout refresh;

    public final LinearLayout content;

    public final LinearLayout frame;

    /**
     * The item fields skip item2 and item7. Adding a row means adding a field, a constructor
     * parameter, an assignment and a lookup in bind, all kept in the same order.
     */
    public final ProfileActionItemView item1;

    public final ProfileActionItemView item3;

    public final ProfileActionItemView item4;

    public final ProfileActionItemView item5;

    public final ProfileActionItemView item6;

    public final LinearLayout settings;

    /**
     * label is a ProfileActionItemView rather than a text view; it is bound from the label ID like
     * the item rows.
     */
    public final ProfileActionItemView label;

    public final SwitchCompat toggle;

    /**
     * Bound from the emptyView ID.
     */
    public final CustomStateTextView empty;

    public final ProfileActionItemView item8;

    public final ProfileActionItemView item9;

    public final ProfileActionItemView item10;

    public final ProfileActionItemView item11;

    public final CustomStateButton button;

    /**
     * Parameters follow the same order as the lookups in bind. Many of them share a type, so
     * swapping two ProfileActionItemView or LinearLayout arguments still compiles and binds rows
     * to the wrong fields.
     */
    public ProfileFragmentBinding(LinearLayout root, StatelessProgressPanel progress,
            SwipeRefreshLayout refresh, LinearLayout content, LinearLayout frame,
            ProfileActionItemView item1, ProfileActionItemView item3, ProfileActionItemView item4,
            ProfileActionItemView item5, ProfileActionItemView item6, LinearLayout settings,
            ProfileActionItemView label, SwitchCompat toggle, CustomStateTextView empty,
            ProfileActionItemView item8, ProfileActionItemView item9, ProfileActionItemView item10,
            ProfileActionItemView item11, CustomStateButton button) {
        this.root = root;
        this.progress = progress;
        this.refresh = refresh;
        this.content = content;
        this.frame = frame;
        this.item1 = item1;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.settings = settings;
        this.label = label;
        this.toggle = toggle;
        this.empty = empty;
        this.item8 = item8;
        this.item9 = item9;
        this.item10 = item10;
        this.item11 = item11;
        this.button = button;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ProfileFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent lends its layout params while attach stays false, so the root is returned
        // rather than the parent. The following addView needs a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.profile_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static ProfileFragmentBinding bind(View rootView) {
        int missingId;
        // This binding has no header lookup, so checks start with progress. The first ID not found
        // ends bind: for example, a missing toggle reports the toggle ID even if emptyView and
        // later views are also absent.
        missingId = R.id.progress;
        StatelessProgressPanel progress = rootView.findViewById(missingId);
        if (progress == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.refresh;
        SwipeRefreshLayout refresh = rootView.findViewById(missingId);
        if (refresh == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.content;
        LinearLayout content = rootView.findViewById(missingId);
        if (content == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.frame;
        LinearLayout frame = rootView.findViewById(missingId);
        if (frame == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.item1;
        ProfileActionItemView item1 = rootView.findViewById(missingId);
        if (item1 == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.item3;
        ProfileActionItemView item3 = rootView.findViewById(missingId);
        if (item3 == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.item4;
        ProfileActionItemView item4 = rootView.findViewById(missingId);
        if (item4 == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.item5;
        ProfileActionItemView item5 = rootView.findViewById(missingId);
        if (item5 == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.item6;
        ProfileActionItemView item6 = rootView.findViewById(missingId);
        if (item6 == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.settings;
        LinearLayout settings = rootView.findViewById(missingId);
        if (settings == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.label;
        ProfileActionItemView label = rootView.findViewById(missingId);
        if (label == null) {
            throw missing(rootView, missingId);
        }
        // Holding the SwitchCompat here gives callers direct access to its checked state and
        // listeners without another lookup.
        missingId = R.id.toggle;
        SwitchCompat toggle = rootView.findViewById(missingId);
        if (toggle == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.emptyView;
        CustomStateTextView empty = rootView.findViewById(missingId);
        if (empty == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.item8;
        ProfileActionItemView item8 = rootView.findViewById(missingId);
        if (item8 == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.item9;
        ProfileActionItemView item9 = rootView.findViewById(missingId);
        if (item9 == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.item10;
        ProfileActionItemView item10 = rootView.findViewById(missingId);
        if (item10 == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.item11;
        ProfileActionItemView item11 = rootView.findViewById(missingId);
        if (item11 == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.button;
        CustomStateButton button = rootView.findViewById(missingId);
        if (button == null) {
            throw missing(rootView, missingId);
        }
        // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
        // otherwise, after all eighteen children have been found.
        return new ProfileFragmentBinding((LinearLayout) rootView, progress, refresh, content,
                frame, item1, item3, item4, item5, item6, settings, label, toggle, empty, item8,
                item9, item10, item11, button);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        // getResourceName returns the package:type/entry form, so a missing button yields "Missing
        // required view with ID:" followed by the app package and :id/button. An ID unknown to the
        // resources makes this call throw Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
