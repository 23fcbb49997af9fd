/*
 * Implements flow layout for a LayoutHost: measuring wraps children into lines and sizes the host
 * from them, and laying out repeats the same line breaking to position each child. Both passes
 * skip GONE children, count margins into a child's size and put horizontalSpacing between children
 * and verticalSpacing between lines, so they break lines at the same places for the same content
 * width. measureChildWithMargins must run before measureChild, since placement reads the
 * children's measured sizes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import ru.belnovia.dbo.client.android.R;

/**
 * Places the children of a host one after another in lines, starting a new line when the next child
 * does not fit the width; the host's gravity places each line and the block of lines, a child's own
 * gravity places it within its line.
 */
public final class FlowLayoutManager<C extends LayoutHost<C>> implements ChildLayoutHelper<C, MarginParams> {
    public final Context context;
    /**
     * Spacings are in pixels, read from the styleable attributes; they stay 0 when attrs is null
     * or an attribute is absent.
     */
    public int horizontalSpacing;
    public int verticalSpacing;

    public FlowLayoutManager(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FlowLayoutManager);
            horizontalSpacing = attributes.getDimensionPixelSize(R.styleable.FlowLayoutManager_horizontalSpacing, 0);
            verticalSpacing = attributes.getDimensionPixelSize(R.styleable.FlowLayoutManager_verticalSpacing, 0);
            attributes.recycle();
        }
    }

    @Override
    public MarginParams createLayoutParams(AttributeSet attrs) {
        MarginParams params = new MarginParams(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
        // A child without custom_layout_gravity gets TOP, so it sits at the top of its line.
        params.gravity = attributes.getInt(R.styleable.FlowLayout_LayoutParams_custom_layout_gravity, Gravity.TOP);
        attributes.recycle();
        return params;
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginParams;
    }

    @Override
    public MarginParams createDefaultLayoutParams() {
        MarginParams params = new MarginParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        return params;
    }

    @Override
    public MarginParams copyLayoutParams(ViewGroup.LayoutParams p) {
        // Copying keeps size and margins, and takes gravity only from another MarginParams; any
        // other params fall back to TOP.
        MarginParams params = new MarginParams(p.width, p.height);
        if (p instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) p;
            params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        params.gravity = p instanceof MarginParams ? ((MarginParams) p).gravity : Gravity.TOP;
        return params;
    }

    /**
     * Lays the measured children out between left and right.
     */
    @Override
    public void measureChild(LayoutChild host, int left, int right) {
        int width = right - left;
        // Called without specs, so lines only reads the measured sizes; here only the total height
        // of the lines is read, to place the block vertically.
        int[] size = lines(host, width - host.getPaddingLeft() - host.getPaddingRight(), null);
        int verticalGravity = host.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        int free = host.getMeasuredHeight() - host.getPaddingTop() - host.getPaddingBottom() - size[1];
        int top = host.getPaddingTop() + offset(verticalGravity == Gravity.BOTTOM, verticalGravity == Gravity.CENTER_VERTICAL, free);
        int count = host.getChildCount();
        int first = 0;
        while (first < count) {
            // One line: its children, width and height.
            int lineWidth = 0;
            int lineHeight = 0;
            int end = first;
            for (; end < count; end++) {
                View child = host.getChildAt(end);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                int childWidth = outerWidth(child);
                // The first child of a line takes no spacing before it; later children add
                // horizontalSpacing plus their outer width.
                int next = lineWidth == 0 ? childWidth : lineWidth + horizontalSpacing + childWidth;
                // A line always takes at least one visible child, so a child wider than the
                // content width gets a line of its own and the outer loop still moves forward.
                if (lineWidth > 0 && next > width - host.getPaddingLeft() - host.getPaddingRight()) {
                    break;
                }
                lineWidth = next;
                lineHeight = Math.max(lineHeight, outerHeight(child));
            }
            // Gravity is resolved as left to right, so START and END map to LEFT and RIGHT
            // whatever the layout direction.
            int horizontalGravity = Gravity.getAbsoluteGravity(host.getGravity(), View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int freeWidth = width - host.getPaddingLeft() - host.getPaddingRight() - lineWidth;
            int x = host.getPaddingLeft() + offset(horizontalGravity == Gravity.RIGHT, horizontalGravity == Gravity.CENTER_HORIZONTAL, freeWidth);
            for (int i = first; i < end; i++) {
                View child = host.getChildAt(i);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginParams params = (MarginParams) child.getLayoutParams();
                int childGravity = params.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                // Each child is placed inside its line by its own vertical gravity; example: line
                // height 50 and a child of outer height 30 with CENTER_VERTICAL sits 10 below the
                // line top, plus its top margin.
                int y = top + params.topMargin + offset(childGravity == Gravity.BOTTOM, childGravity == Gravity.CENTER_VERTICAL, lineHeight - outerHeight(child));
                int childLeft = x + params.leftMargin;
                child.layout(childLeft, y, childLeft + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                // x advances by the child's outer width, margins included, plus spacing, matching
                // how lineWidth was summed above.
                x += outerWidth(child) + horizontalSpacing;
            }
            // The next line starts below the tallest child of this one plus verticalSpacing.
            top += lineHeight + verticalSpacing;
            first = end;
        }
    }

    /**
     * Measures the children and gives the host the size of their lines.
     */
    @Override
    public void measureChildWithMargins(C host, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(parentWidthMeasureSpec);
        // With an UNSPECIFIED width the available width is unbounded, so all visible children fall
        // on one line.
        int available = widthMode == View.MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : View.MeasureSpec.getSize(parentWidthMeasureSpec) - host.getPaddingLeft() - host.getPaddingRight();
        int[] size = lines(host, available, new int[] {parentWidthMeasureSpec, parentHeightMeasureSpec});
        int width = size[0] + host.getPaddingLeft() + host.getPaddingRight();
        int height = size[1] + host.getPaddingTop() + host.getPaddingBottom();
        // resolveSize fits the wanted size to the spec: EXACTLY takes the spec size, AT_MOST the
        // smaller of the two, UNSPECIFIED the wanted size.
        host.setMeasuredDimensionExternal(View.resolveSize(width, parentWidthMeasureSpec), View.resolveSize(height, parentHeightMeasureSpec));
    }

    /**
     * Width of the widest line and height of all lines within the available width; measures each
     * child first when specs are given (the host is then a LayoutHost).
     */
    public int[] lines(LayoutChild host, int available, int[] specs) {
        int maxWidth = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            if (specs != null) {
                ((LayoutHost<?>) host).measureChildWithMargins(child, specs[0], 0, specs[1], 0);
            }
            int childWidth = outerWidth(child);
            int next = lineWidth == 0 ? childWidth : lineWidth + horizontalSpacing + childWidth;
            // Example: available 100, spacing 8, children 40, 40 and 30 wide: the line grows to
            // 40, then 88, then 126 exceeds 100, so the third child starts a new line and maxWidth
            // ends at 88.
            if (lineWidth > 0 && next > available) {
                height += lineHeight + verticalSpacing;
                next = childWidth;
                lineHeight = 0;
            }
            lineWidth = next;
            lineHeight = Math.max(lineHeight, outerHeight(child));
            maxWidth = Math.max(maxWidth, lineWidth);
        }
        // The last line's height is added here, since heights are only summed when a line ends;
        // with no visible children the result is 0 by 0.
        return new int[] {maxWidth, height + lineHeight};
    }

    /**
     * end takes precedence over center; example: free 60 gives 60 for end and 30 for center, and a
     * negative free from overflowing content moves the start before the padding.
     */
    public static int offset(boolean end, boolean center, int free) {
        if (end) {
            return free;
        }
        return center ? free / 2 : 0;
    }

    public static int outerWidth(View child) {
        // Every child must carry MarginLayoutParams or this cast throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
    }

    public static int outerHeight(View child) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
    }
}
