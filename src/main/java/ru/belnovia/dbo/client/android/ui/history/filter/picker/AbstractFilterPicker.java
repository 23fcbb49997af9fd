/*
 * Base class for a filter row that shows a title and a value text and keeps a selection of type S.
 * Every constructor runs initViews, which inflates the row, checks its required views, and then
 * calls the subclass hooks getDefaultState, getTitle, getValueText and configureValueView while
 * the super constructor is still running, so subclass instance fields are not yet initialized
 * during those calls. setup stores the navigator and request code, onResult forwards only matching
 * successful results to handleResult, and the shown subclasses call setState from there so the
 * value text refreshes.
 */
package ru.belnovia.dbo.client.android.ui.history.filter.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

import unnamed.ClassUtils;
import unnamed.ClickAction6;
import unnamed.Entity;
import unnamed.FilterChangeListener;
import unnamed.IdentifiedView;
import unnamed.PickerViews;
import com.google.common.base.Preconditions;
import unnamed.FilterValueHolder;
import unnamed.ViewFinder;

public abstract class AbstractFilterPicker<S> extends FrameLayout implements
		IdentifiedView {

	/**
	 * Holds a default ClassUtils instance from initViews until setOnFilterChangedListener replaces
	 * it, so it is non-null after construction.
	 */
	public FilterChangeListener filterListener;

	public S state;

	public PickerViews views;

	public Entity navigator;
	/**
	 * Stays 0 until setup is called; onResult compares incoming request codes against it.
	 */
	public int requestCode;

	public AbstractFilterPicker(Context context) {
		super(context);
		initViews(context);
	}

	public AbstractFilterPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public AbstractFilterPicker(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	public abstract S getDefaultState();

	public abstract String getTitle();

	public abstract String getValueText();

	public abstract void handleResult(Intent data);

	public abstract void startPicker(Entity navigator, int requestCode, S state);

	public void configureValueView(
			FilterValueHolder<CustomStateTextView> valueView) {

	}

	/**
	 * Final, so a subclass cannot skip the view checks or the hook calls made during construction.
	 */
	public final void initViews(Context context) {
		View view = LayoutInflater.from(context)
				.inflate(2131558429, this, false);
		addView(view);
		// Each required view is checked in turn; the id of a missing one goes into the error
		int id = 2131361849;
		if ((ImageView) ViewFinder.findViewByIdRecursive(2131361849, view) != null) {
			LinearLayout layout = (LinearLayout) view;
			id = 2131362301;
			CustomStateTextView title = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362301, view);
			if (title != null) {
				id = 2131362879;
				CustomStateTextView value = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362879, view);
				if (value != null) {
					// Reached only when all three lookups succeed; the inflated root itself is
					// cast to LinearLayout and serves as the clickable row.
					views = new PickerViews(layout, title, value);
					layout.setOnClickListener(new ClickAction6(0, this));

					FilterValueHolder<CustomStateTextView> valueHolder = new FilterValueHolder<>(views.value);
					configureValueView(valueHolder);
					// Gives filterListener a value before any caller can set one.
					filterListener = new ClassUtils();
					// State must be assigned before getValueText runs, since the list subclass
					// reads state to build the text.
					state = getDefaultState();
					views.title.setText(getTitle());
					views.value.setText(getValueText());
					return;
				}
			}
		}
		// Reached when any lookup returns null; id still holds the id of the view that was being
		// looked up when the check failed.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Setting state always rewrites the value text, so the row never shows a stale selection.
	 */
	public final void setState(S state) {
		this.state = state;
		views.value.setText(getValueText());
	}

	public S getState() {
		return state;
	}

	@Override
	public final void onResult(int requestCode, int resultCode, Intent data) {
		// Results with another request code, or with any result code other than RESULT_OK, are
		// ignored and the state is left unchanged.
		if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
			handleResult(data);
		}
	}

	public void setOnFilterChangedListener(FilterChangeListener listener) {
		// Passing null throws NullPointerException with this message instead of clearing the
		// listener.
		Preconditions.checkNotNull(listener, "FilterListener must be not null");
		this.filterListener = listener;
	}

	@Override
	public void setup(Entity navigator, int requestCode) {
		this.navigator = navigator;
		this.requestCode = requestCode;
	}

}
