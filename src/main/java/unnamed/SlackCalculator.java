/*
 * Recursive traversal of run nodes that carries an offset along node links to find the smallest or
 * largest offset reachable. computeLatest moves backward across runs from their end nodes, and
 * computeEarliest moves forward from their start nodes. Both return the incoming offset unchanged
 * for nodes of a GroupedRun.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Обход связей между узлами для расчёта минимального и максимального смещения.
 */
public final class SlackCalculator {
    public ArrayList<LayoutRun> all;

    public LayoutRun first;

    /**
     * Минимальное смещение, достижимое от узла.
     * @param lEdge рассматриваемый узел
     * @param startFromR смещение узла
     * @return минимальное смещение
     */
    public static long computeLatest(RunNode lEdge, long startFromR) {
        ArrayList<NodeLink> childrenEdges = lEdge.links;
        long latest = startFromR;
        LayoutRun z = lEdge.run;
        if (!(z instanceof GroupedRun)) {
            int i=0;
            int size=childrenEdges.size();
            for (;i<size;i++) {
                NodeLink c = childrenEdges.get(i);
                if (c instanceof RunNode) {
                    RunNode e = (RunNode) c;
                    // Links to nodes of the same run are skipped, so the run itself is crossed
                    // only through the end-to-start step below.
                    if (e.run != z) {
                        latest = Math.min(latest, computeLatest(e, startFromR + e.offset));
                    }
                }
            }
            // At a run's end node the offset steps back by the run's duration. Example: offset
            // 100, duration 30 and start offset 5 give 70 to recurse with and 65 as a candidate
            // minimum.
            if (lEdge == z.end) {
                long duration = z.getDuration();
                RunNode end = z.start;
                startFromR = startFromR - duration;
                latest = Math.min(latest, computeLatest(end, startFromR));
                latest = Math.min(latest, startFromR - end.offset);
            }
        }
        return latest;
    }

    /**
     * Максимальное смещение, достижимое от узла.
     * @param firstEdge рассматриваемый узел
     * @param startFromE смещение узла
     * @return максимальное смещение
     */
    public static long computeEarliest(RunNode firstEdge, long startFromE) {
        ArrayList<NodeLink> childrenEdges = firstEdge.links;
        long earliest = startFromE;
        LayoutRun z = firstEdge.run;
        if (z instanceof GroupedRun) {
            return startFromE;
        }
        int i=0;
        int size=childrenEdges.size();
        for (; i<size;i++) {
            NodeLink c = childrenEdges.get(i);
            if (c instanceof RunNode) {
                RunNode e = (RunNode) c;
                if (e.run != z) {
                    earliest = Math.max(earliest, computeEarliest(e, startFromE + e.offset));
                }
            }
        }

        // The forward twin of the end step: offset 10 with duration 30 recurses at 40, and 40
        // minus the end node's offset is also a candidate maximum.
        if (firstEdge == z.start) {
            long duration = z.getDuration();
            RunNode end = z.end;
            startFromE = startFromE + duration;
            earliest = Math.max(earliest, computeEarliest(end, startFromE));
            earliest = Math.max(earliest, startFromE - end.offset);
        }
        return earliest;
    }
}
