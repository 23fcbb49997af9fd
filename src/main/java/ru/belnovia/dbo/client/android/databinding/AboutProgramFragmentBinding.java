package ru.belnovia.dbo.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.R;

/**
 * Binding of the about program layout: the version and copyright texts.
 */
public final class AboutProgramFragmentBinding {

    private final LinearLayout rootView;

    public final TextView versionText;

    public final TextView copyrightText;

    private AboutProgramFragmentBinding(LinearLayout rootView, TextView versionText, TextView copyrightText) {
        this.rootView = rootView;
        this.versionText = versionText;
        this.copyrightText = copyrightText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AboutProgramFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutProgramFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and a real parent still gives the root layout params from
        // parent. The addView below does the attaching and needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.about_program_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AboutProgramFragmentBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.versionText), (TextView) root.findViewById(R.id.copyrightText));
    }
}
