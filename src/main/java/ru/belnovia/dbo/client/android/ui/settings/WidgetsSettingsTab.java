/*
 * Compound view that inflates its own binding in every constructor and then runs one setup, which
 * sets the vertical orientation and attaches a fresh widget adapter to the list. The hosting
 * screen pushes data in through setWidgets, hooks its pull-to-refresh in through setRefresh and
 * supplies the save action; the tab keeps no other state.
 */
package ru.belnovia.dbo.client.android.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.common.base.Preconditions;

import java.util.Arrays;

import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeWidgetSettingsMto;

import unnamed.MyOfficeWidgetSettingsAdapter;
import unnamed.ViewUtils;
import unnamed.WidgetsSettingsTabBinding;

/**
 * Tab listing the dashboard widgets with a visibility switch each, in the order they are shown,
 * and a save button.
 */
public class WidgetsSettingsTab extends LinearLayout {
    public final WidgetsSettingsTabBinding binding;
    public MyOfficeWidgetSettingsAdapter widgetsAdapter;

    public WidgetsSettingsTab(Context context) {
        super(context);
        binding = WidgetsSettingsTabBinding.inflate(LayoutInflater.from(getContext()), this);
        setupViews();
    }

    public WidgetsSettingsTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetsSettingsTabBinding.inflate(LayoutInflater.from(getContext()), this);
        setupViews();
    }

    public WidgetsSettingsTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = WidgetsSettingsTabBinding.inflate(LayoutInflater.from(getContext()), this);
        setupViews();
    }

    /**
     * Called from each constructor after the binding exists, since it reads binding.recycler.
     */
    public final void setupViews() {
        setOrientation(VERTICAL);
        widgetsAdapter = new MyOfficeWidgetSettingsAdapter();
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recycler.setAdapter(widgetsAdapter);
    }

    /**
     * The list and the save button show only when the settings were received.
     */
    public final void setWidgets(MyOfficeWidgetSettingsMto[] widgets, boolean isSettingsReceived) {
        // The list is submitted even when the settings were not received, so the adapter holds it
        // while the list is hidden.
        widgetsAdapter.submitList(Arrays.asList(widgets));
        // The recycler and the save button are shown or hidden together.
        ViewUtils.setVisibleOrGone(isSettingsReceived, binding.recycler, binding.saveButton);
    }

    /**
     * The screen's pull-to-refresh wraps the tabs, so it only starts once the widget list is
     * scrolled to its top.
     */
    public final void setRefresh(SwipeRefreshLayout refreshLayout) {
        // canScrollVertically(-1) is true while rows remain above the visible top; returning true
        // tells the refresh layout that the child can still scroll up.
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> binding.recycler.canScrollVertically(-1));
    }

    public void setOnSaveClickListener(OnClickListener onSaveClickListener) {
        // A null listener throws NullPointerException with this message, so null can't be used to
        // clear the handler.
        Preconditions.checkNotNull(onSaveClickListener, "onSaveClickListener must be not null!");
        binding.saveButton.setOnClickListener(onSaveClickListener);
    }
}
