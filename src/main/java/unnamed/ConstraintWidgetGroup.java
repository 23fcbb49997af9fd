/*
 * Groups layout widgets along one orientation, measures the group by solving its constraints, and
 * merges groups that point at each other. connectTo copies this group's widgets into another group
 * and records that group's id in connectedId. pruneFrom repeats that merge against a list of
 * groups and removes this group from the list when it holds no widgets. computeSize loads the
 * container and every widget into a SolverSystem, minimizes, and returns the container's span.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ConstraintWidgetGroup {
    public static int nextId = 0;
    public ArrayList<Measure> measures;
    public int id;
    public ArrayList<LayoutWidget> widgets;
    public int orientation;
    /**
     * -1 means not connected to another group; pruneFrom then skips merging.
     */
    public int connectedId;

    /**
     * size is read once before merging, and connectTo never shrinks this group's list, so only a
     * group that started empty is removed. Every group whose id equals connectedId receives the
     * widgets, so duplicate ids each get them.
     */
    public final void pruneFrom(ArrayList<ConstraintWidgetGroup> groups) {
        int size = widgets.size();
        if (this.connectedId != -1) {
            if (size > 0) {
                for (int i = 0; i < groups.size(); i++) {
                    ConstraintWidgetGroup group = groups.get(i);
                    if (this.connectedId == group.id) {
                        connectTo(this.orientation, group);
                    }
                }
            }
        }
        if (size == 0) {
            groups.remove(this);
        }
    }

    public final int computeSize(SolverSystem s, int orientation) {
        int horizontalSize = widgets.size();
        if (horizontalSize == 0) {
            return 0;
        }
        // The first widget's parent is taken as the container for the whole group; an empty group
        // has already returned 0.
        LayoutWidgetContainer container = (LayoutWidgetContainer) widgets.get(0).parent;
        // Resetting before loading keeps rows from an earlier measure out, and resetting after
        // reading leaves the solver empty for the next caller.
        s.reset();
        container.addToSolver(s, false);
        for (int i = 0; i < widgets.size(); i++) {
            LayoutWidget widget = widgets.get(i);
            widget.addToSolver(s, false);
        }
        // Chain constraints are added only for the orientation being measured and only when the
        // container has chains in it.
        if (orientation == 0 && container.horizontalChainCount > 0) {
            ChainApplier.applyChainConstraints(container, s, widgets, 0);
        }
        if (orientation == 1 && container.verticalChainCount > 0) {
            ChainApplier.applyChainConstraints(container, s, widgets, 1);
        }
        // A solver failure is printed, not thrown, so the size is then read from whatever values
        // the anchors hold.
        try {
            s.minimize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        measures = new ArrayList<>();
        for (int i = 0; i < widgets.size(); i++) {
            LayoutWidget widget = widgets.get(i);
            Measure atom = new Measure();
            new WeakReference<>(widget);
            SolverSystem.anchorValue(widget.leftAnchor);
            SolverSystem.anchorValue(widget.topAnchor);
            SolverSystem.anchorValue(widget.rightAnchor);
            SolverSystem.anchorValue(widget.bottomAnchor);
            SolverSystem.anchorValue(widget.baselineAnchor);
            measures.add(atom);
        }
        int left = 0;
        int right = 0;
        // Orientation 0 measures left to right and any other value measures top to bottom. For
        // example, container left 10 and right 250 gives 240.
        if (orientation == 0) {
            left = SolverSystem.anchorValue(container.leftAnchor);
            right = SolverSystem.anchorValue(container.rightAnchor);
            s.reset();
        } else {
            left = SolverSystem.anchorValue(container.topAnchor);
            right = SolverSystem.anchorValue(container.bottomAnchor);
            s.reset();
        }
        return right - left;
    }

    /**
     * Adds each widget to group without duplicates and retags it with group's id for the given
     * orientation. The widgets also stay in this group's list.
     */
    public final void connectTo(int orientation, ConstraintWidgetGroup group) {
        for (LayoutWidget widget : widgets) {
            if (!group.widgets.contains(widget)) {
                group.widgets.add(widget);
            }
            if (orientation == 0) {
                widget.horizontalGroup = group.id;
            } else {
                widget.verticalGroup = group.id;
            }
        }
        connectedId = group.id;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Orientation 0, 1 and 2 print as Horizontal, Vertical and Both, and any other value
        // prints as Unknown, followed by the id and each widget's debugName.
        String str = IntAppender.appendIntThenText(builder.append(orientation == 0 ? "Horizontal" : orientation == 1 ? "Vertical" : orientation == 2 ? "Both" : "Unknown")
                .append(" ["), id, "] <");
        for (LayoutWidget widget : widgets) {
            str = BindingFactory.builderWith(str, " ").append(widget.debugName).toString();
        }
        return MessageFormatter2.join(str, " >");
    }

    public final class Measure {
    }
}
