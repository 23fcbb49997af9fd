/*
 * Lays out children in a grid of 1-based cells: children passed to addView are only recorded, each
 * carrying a cell position, spans and alignment that generateLayoutParams reads from custom XML
 * attributes. On a size change, onSizeChanged posts a task that rejects children whose cells
 * overlap and then calls layoutChildren. layoutChildren splits the width and height among columns
 * and rows, evenly or by the weights parsed in readAttributes. It then puts each child in a
 * FrameLayout sized to its span and placed at the sum of the preceding column widths and row
 * heights. The computed columnWidths and rowHeights are kept so dispatchDraw can draw an optional
 * grid.
 */
package com.welrotec.android.tablelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.R;

import java.util.ArrayList;
import java.util.HashSet;

import unnamed.Alignment;
import unnamed.CellSpec;
import com.google.common.base.Preconditions;

/**
 * Extends AbsoluteLayout so each wrapper can be placed at explicit x and y offsets through
 * AbsoluteLayout.LayoutParams.
 */
public class TableLayout extends AbsoluteLayout
{
    public static final int attrsNamespace = R.string.kit_table_layout_attrs_namespace;

    /**
     * Code-only constructor: it allocates the lists but reads no attributes, so both weight lists
     * stay null and columns and rows split evenly.
     */
    public TableLayout(Context context)
    {
        super(context);
        views = new ArrayList<View>();
        columnWidths = new ArrayList<Integer>();
        rowHeights = new ArrayList<Integer>();
    }

    /**
     * Wraps each recorded child in a FrameLayout sized to its cell span and placed at the summed
     * widths and heights of the preceding columns and rows. The child keeps its cell parameters
     * inside the wrapper, so a later size change can lay it out again.
     */
    public static void layoutChildren(final TableLayout tableLayout, final int width, final int height)
    {
        final int columnCount;
        final int rowCount;
        {
            int[] rows = new int[2];
            int maxX = 0;
            int maxY = 0;
            for (final View view : tableLayout.views)
            {
                final CellLayoutParams layoutParams = (CellLayoutParams) view.getLayoutParams();

                final CellSpec cell = layoutParams.cell;
                // Tracks the highest column and row any child covers; because cells are 1-based,
                // these are also the counts. Example: a child at x=2 with spanX=2 covers columns 2
                // and 3, giving maxX 3.
                int currentMaxX = cell.x+cell.spanX-1;
                if (maxX < currentMaxX)
                {
                    maxX = currentMaxX;
                }
                int currentMaxY = cell.y+cell.spanY-1;
                if (maxY < currentMaxY)
                {
                    maxY = currentMaxY;
                }
            }
            rows[0] = maxX;
            rows[1] = maxY;
            columnCount = rows[0];
            rowCount = rows[1];
        }

        // Weights, when given, must match the derived count exactly; three columns with weights
        // "1,2" throw.
        if (tableLayout.columnWeights != null)
        {
            if (tableLayout.columnWeights.size() != columnCount)
            {
                throw new IllegalArgumentException("Define all weights for columns. Column count=" + columnCount + "; weight count=" + tableLayout.columnWeights.size());
            }
        }

        if (tableLayout.rowWeights != null)
        {
            if (tableLayout.rowWeights.size() != rowCount)
            {
                throw new IllegalArgumentException("Define all weights for rows. Row count=" + rowCount + "; weight count=" + tableLayout.rowWeights.size());
            }
        }

        int weightSumX = 0;
        if (tableLayout.columnWeights != null)
        {
            for (Integer i : tableLayout.columnWeights)
            {
                weightSumX += i;
            }
        }

        int weightSumY = 0;
        if (tableLayout.rowWeights != null)
        {
            for (Integer i : tableLayout.rowWeights)
            {
                weightSumY += i;
            }
        }

        // Cleared and refilled on every pass so repeated size changes do not append to the
        // previous sizes.
        tableLayout.columnWidths.clear();
        tableLayout.rowHeights.clear();
        for (int i = 0; i < columnCount; i++)
        {
            int w;
            // An even split uses integer division, so leftover pixels stay unused: 301 across 3
            // columns gives 100 each. With weights, the multiplication comes first: width 300 with
            // weights 1,2 gives 300*1/3=100 and 300*2/3=200.
            if (tableLayout.columnWeights == null || weightSumX == 0)
            {
                w = (width/columnCount);
            }
            else
            {
                w = (width * tableLayout.columnWeights.get(i)/weightSumX);
            }
            tableLayout.columnWidths.add(w);
        }

        for (int i = 0; i < rowCount; i++)
        {
            int h;
            // Rows follow the same rule as columns, applied to the height.
            if (tableLayout.rowWeights == null || weightSumY == 0)
            {
                h = (height/rowCount);
            }
            else
            {
                h = (height * tableLayout.rowWeights.get(i)/weightSumY);
            }
            tableLayout.rowHeights.add(h);
        }

        for (final View view : tableLayout.views)
        {
            final CellLayoutParams layoutParams = (CellLayoutParams) view.getLayoutParams();

            final CellSpec cell = layoutParams.cell;

            // Spans start at a 1-based index, so a cell at x=2 with spanX=2 sums the second and
            // third column widths.
            int spanWidth = tableLayout.getSpanWidth(cell.x, cell.spanX);
            int spanHeight = tableLayout.getSpanHeight(cell.y, cell.spanY);

            // The offset sums every column before the cell: x=3 adds columns 1 and 2, while x=1
            // asks for a span of zero and gets 0.
            int xDisplacement = tableLayout.getSpanWidth(1, cell.x-1);
            int yDisplacement = tableLayout.getSpanHeight(1, cell.y-1);

            FrameLayout frameLayout = new FrameLayout(tableLayout.getContext());
            // The child's own CellLayoutParams object is reused as its FrameLayout params, so the
            // cell spec stays attached to the child for the next pass.
            FrameLayout.LayoutParams frameLayoutParams = layoutParams;
            frameLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            frameLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // FILL stretches the child across the wrapper; other alignments keep it at wrap size
            // and place it by gravity.
            if (cell.alignX == Alignment.FILL)
            {
                frameLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (cell.alignY == Alignment.FILL)
            {
                frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            int gravity = Gravity.NO_GRAVITY;
            // A horizontal FILL, or any unmatched value, adds Gravity.CENTER, which centres on
            // both axes; alignX FILL with alignY TOP therefore yields CENTER|TOP.
            switch (cell.alignX)
            {
                case LEFT:
                    gravity |= Gravity.LEFT;
                    break;
                case CENTER:
                    gravity |= Gravity.CENTER_HORIZONTAL;
                    break;
                case RIGHT:
                    gravity |= Gravity.RIGHT;
                    break;
                case FILL:
                default:
                    gravity |= Gravity.CENTER;
                    break;
            }
            // A vertical FILL adds no gravity, since MATCH_PARENT already covers the height.
            switch (cell.alignY)
            {
                case TOP:
                    gravity |= Gravity.TOP;
                    break;
                case BOTTOM:
                    gravity |= Gravity.BOTTOM;
                    break;
                case CENTER:
                    gravity |= Gravity.CENTER_VERTICAL;
                    break;
                case FILL:
                default:
                    break;
            }
            frameLayoutParams.gravity = gravity;

            // Wrapper size is the span size, and its position is the summed offsets of the
            // preceding columns and rows.
            LayoutParams params = new LayoutParams(spanWidth, spanHeight, xDisplacement, yDisplacement);
            // A later size change lays the children out again: the wrapper of the pass before goes.
            if (view.getParent() != null)
            {
                tableLayout.removeView((View) view.getParent());
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // The wrapper goes through addViewDirectly because the overridden addView would only
            // record it in views.
            frameLayout.addView(view, frameLayoutParams);
            tableLayout.addViewDirectly(frameLayout, params);
        }
    }

    /**
     * Splits a comma-separated list into integers, so "1,2,3" becomes [1, 2, 3]; null input
     * returns null, which means an even split. Each piece goes straight to Integer.valueOf, so "1,
     * 2" throws NumberFormatException.
     */
    public static ArrayList<Integer> parseWeights(String weightsString)
    {
        ArrayList<Integer> weights = null;
        if (weightsString != null)
        {
            String[] split = weightsString.split("[,]");
            weights = new ArrayList<Integer>();
            for (String s : split)
            {
                weights.add(Integer.valueOf(s));
            }
        }
        return weights;
    }

    /**
     * Only stores the params on the child and records it; the child joins the view hierarchy only
     * once layoutChildren wraps it after a size change.
     */
    @Override
    public final void addView(final View child, final ViewGroup.LayoutParams params)
    {
        child.setLayoutParams(params);
        this.views.add(child);
    }

    /**
     * Sums spanX consecutive column widths from the 1-based column startI; spanX 0 returns 0, and
     * an index past the computed columns makes ArrayList.get throw.
     */
    public final int getSpanWidth(int startI, int spanX)
    {
        int spanWidth = 0;
        for (int i = 0; i < spanX; i++)
        {
            int val = columnWidths.get(startI-1+i);
            spanWidth += val;
        }
        return spanWidth;
    }

    /**
     * Row counterpart of getSpanWidth, summing rowHeights in the same 1-based way.
     */
    public final int getSpanHeight(int startI, int spanY)
    {
        int spanHeight = 0;
        for (int i = 0; i < spanY; ++i)
        {
            int h = rowHeights.get(startI-1+i);
            spanHeight += h;
        }
        return spanHeight;
    }

    /**
     * The attribute constructors rely on this method to allocate the lists; a missing weights_x or
     * weights_y leaves the matching weight list null.
     */
    public final void readAttributes(final AttributeSet attrs)
    {
        this.views = new ArrayList<View>();
        this.columnWidths = new ArrayList<Integer>();
        this.rowHeights = new ArrayList<Integer>();

        // Every custom attribute is looked up in the namespace whose URI is the string resource
        // attrsNamespace.
        final String weightsXStr = attrs.getAttributeValue(this.getContext().getString(attrsNamespace), "weights_x");
        final String weightsYStr = attrs.getAttributeValue(this.getContext().getString(attrsNamespace), "weights_y");
        showGrid = attrs.getAttributeBooleanValue(this.getContext().getString(attrsNamespace), "show_grid", false);

        columnWeights = parseWeights(weightsXStr);
        rowWeights = parseWeights(weightsYStr);
    }

    public void setShowGrid(boolean show)
    {
        showGrid = show;
    }

    @Override
    public final void dispatchDraw(final Canvas canvas)
    {
        // Children are drawn first, so the grid lines appear on top of them.
        super.dispatchDraw(canvas);

        if (showGrid)
        {
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            paint.setStrokeWidth(1.0f);

            int currentColumnX = 0;

            canvas.drawLine(currentColumnX, 0, currentColumnX, getHeight(), paint);
            // Vertical lines are drawn at x=0 and one pixel inside each column's right edge:
            // columns of 100 and 200 give lines at 0, 99 and 299.
            for (Integer i : columnWidths)
            {
                currentColumnX += i;
                canvas.drawLine(currentColumnX-1, 0, currentColumnX-1, getHeight(), paint);
            }

            int currentRowY = 0;

            canvas.drawLine(0, currentRowY, getWidth(), currentRowY, paint);
            // Horizontal lines are drawn at y=0 and at each row's bottom edge, without the
            // one-pixel shift.
            for (Integer i : rowHeights)
            {
                currentRowY += i;
                canvas.drawLine(0, currentRowY, getWidth(), currentRowY, paint);
            }
        }
    }

    /**
     * Holds a child's CellSpec; because it extends FrameLayout.LayoutParams, the same object can
     * serve as the child's params inside its wrapper.
     */
    public static final class CellLayoutParams extends FrameLayout.LayoutParams
    {
        public CellSpec cell;

        public CellLayoutParams(final Context ctx, final AttributeSet attrs)
        {
            super(ctx, attrs);
        }

        /**
         * Left empty so layout_width and layout_height are not read from XML; layoutChildren
         * assigns width and height itself.
         */
        @Override
        public final void setBaseAttributes(final TypedArray a, final int widthAttr, final int heightAttr)
        {
            /*Intentional*/
        }

        @Override
        public final String toString()
        {
            return this.cell.toString();
        }
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(final AttributeSet attrs)
    {
        // Called for children inflated from XML; position and spans default to 1, so a child with
        // no attributes occupies cell 1,1.
        final CellLayoutParams params = new CellLayoutParams(this.getContext(), attrs);

        final CellSpec cell = new CellSpec();
        params.cell = cell;

        cell.x = attrs.getAttributeUnsignedIntValue(this.getContext().getString(attrsNamespace), "layout_x", 1);
        cell.y = attrs.getAttributeUnsignedIntValue(this.getContext().getString(attrsNamespace), "layout_y", 1);

        cell.spanX = attrs.getAttributeUnsignedIntValue(this.getContext().getString(attrsNamespace), "layout_span_x", 1);
        cell.spanY = attrs.getAttributeUnsignedIntValue(this.getContext().getString(attrsNamespace), "layout_span_y", 1);

        final String xAlignValueRaw = attrs.getAttributeValue(this.getContext().getString(attrsNamespace), "layout_align_x");
        final String yAlignValueRaw = attrs.getAttributeValue(this.getContext().getString(attrsNamespace), "layout_align_y");

        // An absent align attribute leaves CellSpec's own default in place; a parsed value outside
        // the allowed set for its axis makes Preconditions throw IllegalArgumentException.
        if (xAlignValueRaw != null)
        {
            final Alignment xAlignValueParsed = Alignment.parse(xAlignValueRaw);
            Preconditions.checkNotNull(cell.alignY, "alignY must not be null!");
            Preconditions.checkArgument(CellSpec.horizontalAlignments.contains(xAlignValueParsed), "Align value '%s' isn't applicable for X.", new Object[] {xAlignValueParsed});
            cell.alignX = xAlignValueParsed;
        }
        if (yAlignValueRaw != null)
        {
            final Alignment yAlignValueParsed = Alignment.parse(yAlignValueRaw);
            Preconditions.checkNotNull(yAlignValueParsed, "alignY must not be null!");
            Preconditions.checkArgument(CellSpec.verticalAlignments.contains(yAlignValueParsed), "Align value '%s' isn't applicable for Y.", new Object[] {yAlignValueParsed});
            cell.alignY = yAlignValueParsed;
        }

        return params;
    }

    /**
     * Both XML constructors leave list allocation and weight parsing to readAttributes.
     */
    public TableLayout(final Context ctx, final AttributeSet attrs, final int defStyle)
    {
        super(ctx, attrs, defStyle);
        this.readAttributes(attrs);
    }

    public TableLayout(final Context ctx, final AttributeSet attrs)
    {
        super(ctx, attrs);
        this.readAttributes(attrs);
    }

    /**
     * Children in the order addView received them, each carrying CellLayoutParams.
     */
    public ArrayList<View> views;
    /**
     * Pixel sizes from the latest layoutChildren pass; index 0 holds column or row 1.
     */
    public ArrayList<Integer> columnWidths;
    public ArrayList<Integer> rowHeights;
    public boolean showGrid;
    /**
     * Null when the attribute is absent; otherwise it must hold one entry per column.
     */
    public ArrayList<Integer> columnWeights;
    public ArrayList<Integer> rowWeights;

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        final TableLayout tableLayout = this;
        final int width = w;
        final int height = h;
        // Layout runs in a posted task after the current pass, using the width and height captured
        // from this call.
        this.post(new Runnable() {
            @Override
            public void run()
            {
                if (!views.isEmpty())
                {
                    doLayout();
                }
            }

            private void doLayout()
            {
                ArrayList<View> views1 = views;
                // Every covered cell is keyed as "x-y"; if a second child claims any cell, for
                // example one at 1,1 and another spanning columns 1 to 2 in row 1, the task throws
                // IllegalArgumentException before any layout happens.
                HashSet<Object> keys = new HashSet<Object>();
                for (final View view : views1)
                {
                    final CellLayoutParams layoutParams = (CellLayoutParams) view.getLayoutParams();

                    final CellSpec cell = layoutParams.cell;

                    for (int x = cell.x; x <= cell.x+cell.spanX-1; x++)
                    {
                        for (int y = cell.y; y <= cell.y+cell.spanY-1; y++)
                        {
                            String key = x + "-" + y;
                            Preconditions.checkArgument(!keys.contains(key), "Data cell with intersected content found here: column=%s; row=%s", x, y);
                            keys.add(key);
                        }
                    }
                }

                layoutChildren(tableLayout, width, height);
            }
        });
    }

    // Adds a child to the layout itself, bypassing the overridden addView that only records children for later layout.
    private void addViewDirectly(View child, ViewGroup.LayoutParams params)
    {
        super.addView(child, params);
    }
}
