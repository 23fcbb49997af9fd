/*
 * ConstraintLayout that places its children on circles around the child with id circle_center,
 * drawn over a white background shape. The constructor inflates the center layout, builds that
 * background and reads the radius attribute. addView and onViewRemoved repost updateRunnable to
 * the view's handler, while onFinishInflate runs layoutChildrenInCircle directly. The layout
 * groups children by their level tag, gives each level its own radius, and spreads each level's
 * children evenly over 360 degrees.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.material.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Lays out its children on circles around the center view. */
public class RadialViewGroup extends ConstraintLayout {

  /**
   * Base radius in pixels from materialCircleRadius, 0 when the attribute is absent; level 2 uses
   * 66% of it.
   */
  public int radius;
  public final ShapeBackgroundDrawable shapeDrawable;

  public RadialViewGroup(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RadialViewGroup(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, /* root= */ this);

    shapeDrawable = new ShapeBackgroundDrawable();
    ProportionalCornerSize circleCornerTreatment = new ProportionalCornerSize(0.5f);
    ShapeModel.Builder shapeModelBuilder = shapeDrawable.state.shapeModel.toBuilder();
    shapeModelBuilder.topLeftCornerSize = circleCornerTreatment;
    shapeModelBuilder.topRightCornerSize = circleCornerTreatment;
    shapeModelBuilder.bottomRightCornerSize = circleCornerTreatment;
    shapeModelBuilder.bottomLeftCornerSize = circleCornerTreatment;
    shapeDrawable.setShapeAppearanceModel(shapeModelBuilder.build());
    shapeDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
    setBackground(shapeDrawable);

    TypedArray a =
        context.obtainStyledAttributes(
            attrs, R.styleable.RadialViewGroup, defStyleAttr, /* defStyleRes= */ 0);
    radius = a.getDimensionPixelSize(R.styleable.RadialViewGroup_materialCircleRadius, 0);
    a.recycle();
  }

  @Override
  public final void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    // ConstraintSet addresses children by id, so a child without one gets a generated id.
    if (child.getId() == View.NO_ID) {
      child.setId(View.generateViewId());
    }
    // Removing before posting leaves a single pending update however many children are added in a
    // row; before the view is attached there is no handler and nothing is posted.
    Handler handler = getHandler();
    if (handler != null) {
      handler.removeCallbacks(updateRunnable);
      handler.post(updateRunnable);
    }
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    layoutChildrenInCircle();
  }

  @Override
  public final void onViewRemoved(View child) {
    super.onViewRemoved(child);
    Handler handler = getHandler();
    if (handler != null) {
      handler.removeCallbacks(updateRunnable);
      handler.post(updateRunnable);
    }
  }

  public void layoutChildrenInCircle() {
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(this);

    // Divide the children to different groups based on their tag values. The default level will
    // be 1.
    Map<Integer, List<View>> levelsMap = new HashMap<>();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      // Disregard the child if it's the main, center element
      // or if the user wants to skip its inclusion.
      if (child.getId() == R.id.circle_center || "skip".equals(child.getTag())) {
        continue;
      }
      Integer level = (Integer) child.getTag(R.id.material_clock_level);
      if (level == null) {
        level = 1; // Default the level to be 1 if it's not specified.
      }
      if (!levelsMap.containsKey(level)) {
        levelsMap.put(level, new ArrayList<>());
      }
      List<View> views = levelsMap.get(level);
      // Within a level, children keep their child-index order, which fixes their angles.
      views.add(child);
    }

    // Apply the different circles with different radiuses to the children.
    for (Map.Entry<Integer, List<View>> entry : levelsMap.entrySet()) {
      List<View> views = entry.getValue();
      // Children of level 2 sit on a smaller circle.
      float levelMultiplier = entry.getKey() == 2 ? 0.66f : 1f;
      int levelRadius = Math.round(radius * levelMultiplier);

      // Location of each child.
      float step = 360f / views.size();
      float angle = 0;
      for (View child : views) {
        int id = child.getId();
        int centerId = R.id.circle_center;
        ConstraintSet.b layoutParams = constraintSet.h(id).e;
        // Each child's constraint entry gets the center's id, its level's radius and its own
        // angle.
        layoutParams.A = centerId;
        layoutParams.B = levelRadius;
        layoutParams.C = angle;
        angle += step;
      }
    }

    constraintSet.b(/* constraintLayout= */ this);
  }

  public final DelayedTask updateRunnable = new DelayedTask(5, this);

  @Override
  public final void setBackgroundColor(int backgroundColor) {
    shapeDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
  }
}
