/*
 * Holds a group's runs and its first run, and finds reach bounds by recursive walks over
 * dependency nodes. minPosition and maxPosition mirror each other. Each follows a node's
 * DependencyNode dependencies that lie outside its own run, adds each target's margin, and keeps
 * the smallest or largest result. On an end node (for min) or a start node (for max), the walk
 * also crosses to the other side of the same run through its wrap dimension.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A group of widget runs laid out together in ConstraintLayout's solver (the library's RunGroup),
 * with the walks that find how far its positions reach.
 */
public class RunGroup {
    /**
     * Shared by all groups and only ever incremented, once per group built.
     */
    public static int instanceCount=0;
    public ArrayList<WidgetRun> runs;
    public WidgetRun firstRun=null;
    public RunGroup(WidgetRun run,int type){
        this.runs=new ArrayList<>();
        RunGroup.instanceCount++;
        firstRun=run;
    }

    /**
     * Smallest position reachable from node by following its dependencies, each shifted by its
     * margin. Barrier runs stop the walk, and links back into the same run are skipped.
     */
    public final long minPosition(DependencyNode node, long position) {
        WidgetRun run = node.run;
        if (run instanceof BarrierRun) {
            return position;
        }
        long positionToReturn = position;
        int size =  node.dependencies.size();
        // Only DependencyNode dependencies are followed; other Resolver kinds do not change the
        // result.
        for (int i = 0; i < size; i++) {
            Resolver dependency =  node.dependencies.get(i);
            if (dependency instanceof DependencyNode) {
                DependencyNode node1 = (DependencyNode) dependency;

                if (node1.run != run) {
                    // Example: from position 100, a dependency with margin 8 is walked from 108.
                    positionToReturn = Math.min(positionToReturn, minPosition(node1, node1.margin + position));
                }
            }
        }

        // An end node also places the run's start wrapDimension earlier. Example: position 100,
        // wrap 30, start margin 5 gives candidates from start at 70 and 100 - 30 - 5 = 65.
        if (node == run.end) {
            long wrapDimension = run.getWrapDimension();
            long wrapPositionToReturn = minPosition(run.start, position - wrapDimension);
            wrapPositionToReturn = Math.min(wrapPositionToReturn, position - wrapDimension - run.start.margin);
            positionToReturn = Math.min(positionToReturn, wrapPositionToReturn);
        }
        return positionToReturn;
    }

    /**
     * Mirror of minPosition: the largest reachable position. A start node places the run's end
     * wrapDimension later, less the end margin.
     */
    public final long maxPosition(DependencyNode node, long startPosition) {
        WidgetRun run = node.run;
        if (run instanceof BarrierRun) {
            return startPosition;
        }
        long position = startPosition;
        int size =  node.dependencies.size();
        for (int i = 0; i < size; i++) {
            Resolver dependency =  node.dependencies.get(i);
            if (dependency instanceof DependencyNode) {
                DependencyNode target = (DependencyNode) dependency;

                if (target.run != run) {
                    position = Math.max(position, maxPosition(target, target.margin + startPosition));
                }
            }
        }

        if (node == run.start) {
            long wrapDimension = run.getWrapDimension();
            // Example: start position 10, wrap 30 and end margin 5 give candidates from end at 40
            // and 10 + 30 - 5 = 35.
            long wrapPosition = maxPosition(run.end, startPosition + wrapDimension);
            wrapPosition = Math.max(wrapPosition, startPosition + wrapDimension - run.end.margin);
            position = Math.max(position, wrapPosition);
        }
        return position;
    }
}
