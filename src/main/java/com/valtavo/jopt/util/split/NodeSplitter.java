package com.valtavo.jopt.util.split;

import com.valtavo.jopt.config.convert.CheckedMap;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.relation.node2nodes.multiday.Node2NodesMultiDayRelation;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.util.copy.EntityCopier;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

/**
 * Static helpers that cut one node into several copies whose visit durations add up to at most the
 * source duration. Each copy gets a new id from an id generator and keeps everything else from the
 * source.
 */
public final class NodeSplitter {

    /** 
     * Default split ratio 
     **/
    public final static double DEFAULT_SPLIT_RATIO = 0.5d;
    /**
     * Minimum size of a part when autom. computing the cut party sizes in the desired ratio 
     */
    public final static Duration DEFAULT_MIN_DURATION = Duration.ofMinutes(60);
    /**
     * Default id generation for split parts 
     */
    public final static BiFunction<INode, Integer, String> DEFAULT_ID_GENERATOR = (n,d) -> n.getId() + "-" + d;

    /**
     * No instances; every member is static.
     */
    private NodeSplitter() {}
    
    /**
     * Split the node prototype in an arbitrary number of parts such that each part is at most maxIndividualDuration long.
     * 
     * @param srcNode the node prototype
     * @param allResources the resources mapped by their ID
     * @param idGenerator the function to generate the ID for each part.
     * @param maxIndividualDuration The max duration a part may be.
     * @return the split parts
     */
    public static List<INode> splitByMaxDuration(INode srcNode, Map<String, IResource> allResources, BiFunction<INode, Integer, String> idGenerator, Duration maxIndividualDuration) {
        // Guards the division below. A zero duration would throw ArithmeticException, and a
        // negative one would give a negative cut count.
        if (maxIndividualDuration.isZero() || maxIndividualDuration.isNegative())
            throw new IllegalStateException("maxIndividualDuration can not be negative or zero");

        List<INode> result = new ArrayList<>();

        long allDur = srcNode.getBaseVisitDurationMillis();

        // Example: 150 min split with a 60 min max gives numCuts = 2 and rest = 30 min, so the
        // parts are 60, 60 and 30 min with ids 0, 1 and 2.
        int numCuts = (int) (allDur / maxIndividualDuration.toMillis());
        long rest = allDur - numCuts * maxIndividualDuration.toMillis();

        // The extra pass emits the remainder. When the duration divides evenly the rest is 0 and
        // is skipped by the check below, so 120 min gives only two parts.
        for (int i = 0; i < numCuts+1; i++) {
            long curDur = 0;
            if (i < numCuts)
                curDur = maxIndividualDuration.toMillis();
            else
                curDur = rest;
            // A zero source duration yields an empty list. If a copy fails, that part is dropped
            // and its index is not reused, so ids can have a gap.
            if (curDur > 0)
                assignNodeSlice(srcNode, allResources, idGenerator.apply(srcNode, i), curDur).ifPresent(n -> result.add(n));
        }
        
        return result;
    }

    /**
     * Split the node into equal parts.
     * 
     * @param srcNode srcNode the node prototype
     * @param allResources the resources mapped by their ID
     * @param idGenerator the function to generate the ID for each part.
     * @param numElements how many parts to generate
     * @return the split parts
     */
    public static List<INode> splitIntoEqualParts(INode srcNode, Map<String, IResource> allResources, BiFunction<INode, Integer, String> idGenerator, int numElements) {
        // Guards the division below against zero, and against a negative count that would yield no
        // parts.
        if (numElements <= 0)
            throw new IllegalStateException("numElements can not be negative or zero");

        List<INode> result = new ArrayList<>();

        long allDuration = srcNode.getBaseVisitDurationMillis();
        for (int i = 0; i < numElements; i++) {
            // Integer division discards the remainder, so the parts can sum to less than the
            // source. Example: 100 ms in 3 parts gives 33 ms each, 99 ms in total. If the duration
            // is smaller than numElements, every part is 0 and the result is empty.
            long curDuration = allDuration / (long) numElements;
            if (curDuration > 0)
                assignNodeSlice(srcNode, allResources, idGenerator.apply(srcNode, i), curDuration).ifPresent(n -> result.add(n));
        }
        
        return result;
    }

    /**
     * Split the node prototype in an arbitrary number of parts such that each part is at most maxIndividualDuration long.
     * The minimum part duration is {@link #DEFAULT_MIN_DURATION}.
     * 
     * @param srcNode the node prototype
     * @param allResources the resources mapped by their ID
     * @param maxIndividualDuration The max duration a part may be.
     * @return the split parts
     */
    public static List<INode> splitByMaxDurationDefaultMin(INode srcNode, Map<String, IResource> allResources, Duration maxIndividualDuration) {
        // Same as splitByMinMaxDuration with a 60 minute minimum part length.
        return splitByMinMaxDuration(srcNode, allResources, maxIndividualDuration, DEFAULT_MIN_DURATION);
    }

    /**
     * Split the node prototype in an arbitrary number of parts such that each part is at most maxIndividualDuration long, but at least minIndividualDuration long.
     * The ID for each part is generated using {@link #DEFAULT_ID_GENERATOR}.
     * The split ratio for decreasing the size of the parts is {@link #DEFAULT_SPLIT_RATIO}. {@link #splitWithRatio(INode, Map, BiFunction, Duration, Duration, double)}
     *  
     * @param srcNode the node prototype
     * @param allResources the resources mapped by their ID
     * @param maxIndividualDuration The max duration a part may be.
     * @param minIndividualDuration The minimum Duration a part may be.
     * @return the split parts
     */
    public static List<INode> splitByMinMaxDuration(INode srcNode, Map<String, IResource> allResources, Duration maxIndividualDuration, Duration minIndividualDuration) {
        // Uses the "<id>-<index>" id scheme and a ratio of 0.5.
        return splitWithRatio(srcNode, allResources, DEFAULT_ID_GENERATOR, maxIndividualDuration, minIndividualDuration, DEFAULT_SPLIT_RATIO);
    }

    /**
     * Split the node prototype in an arbitrary number of parts such that each part is at most maxIndividualDuration long, but at least minIndividualDuration long.
     *
     * @param srcNode the node prototype
     * @param allResources the resources mapped by their ID
     * @param idGenerator the function to generate the ID for each part.
     * @param maxIndividualDuration The max duration a part may be.
     * @param minIndividualDuration The minimum Duration a part may be.
     * @param splitRatio The ratio to split the node durations, if 0 < splitRatio <= 1.
     * @return the split parts
     */
    public static List<INode> splitWithRatio(INode srcNode, Map<String, IResource> allResources, BiFunction<INode, Integer, String> idGenerator, Duration maxIndividualDuration, Duration minIndividualDuration, double splitRatio) {
        // All three checks run before any copy is made, so invalid arguments never produce partial
        // output.
        if (maxIndividualDuration.isZero() || maxIndividualDuration.isNegative())
            throw new IllegalStateException("MaxIndividualDuration can not be negative or zero");

        if (minIndividualDuration.isZero() || minIndividualDuration.isNegative())
            throw new IllegalStateException("MinIndividualDuration can not be negative or zero");

        // The ratio is used as 1/ratio and 1/(1-ratio) in computeCutDurations, so 0 must be
        // excluded. A ratio of exactly 1 is allowed.
        if (splitRatio <= 0 || splitRatio > 1.0d)
            throw new IllegalStateException("SplitRatio can not be smaller or equal to 0.0 or bigger than 1.0");

        List<INode> result = new ArrayList<>();

        long allDur = srcNode.getBaseVisitDurationMillis();

        List<Long> durations = new ArrayList<>();
        computeCutDurations(durations, splitRatio, allDur, maxIndividualDuration.toMillis(), minIndividualDuration.toMillis());

        // Ids are numbered in the order computeCutDurations produced the durations, starting at 0.
        // A failed copy still consumes its index.
        int i = 0;
        for (Long curDur : durations) {
            assignNodeSlice(srcNode, allResources, idGenerator.apply(srcNode, i), curDur).ifPresent(n -> result.add(n));
            i++;
        }
        
        return result;
    }
    
    /**
     * Generates a node copy and sets the new id and visit duration on it.
     * 
     * @param srcNode the node to copy
     * @param allResources the resources mapped by their ID
     * @param newId the id of the copy
     * @param newDuration the visit duration of the copy in milliseconds
     * @return a node copy.
     */
    private static Optional<INode> assignNodeSlice(INode srcNode, Map<String,IResource> allResources, String newId, Long newDuration) {
        // If the copier returns empty, the caller simply gets no part for this slice. The id and
        // duration are set only on the copy, never on srcNode.
        return EntityCopier.copyNode(srcNode, allResources).map(slice -> {
            slice.forceSetId(newId);
            slice.setVisitDurationMillis(newDuration);
            return slice;
            });
    }
    
    /**
     * Returns a map of the resources mapped by their ID from the entity arranger of the passed optimization.
     * @param opti the optimization holding the resources
     * @return a map of resources by ID.
     */
    public static Map<String, IResource> resourcesById(IOptimization opti) {
        // Collectors.toMap throws IllegalStateException when two resources share an id, so ids
        // must be unique.
        return new CheckedMap<String, IResource>(opti.getOptimizationSetup().getEntityArranger().getResourcesSet().stream().
            collect(Collectors.toMap(k->k.getId(), v->v)));
    }

    /**
     * Same as above for an explicit list. A duplicate id also throws here, and an empty list gives
     * an empty map.
     */
    public static Map<String, IResource> resourcesById(List<IResource> ress) {
        return new CheckedMap<String, IResource>(ress.stream().
            collect(Collectors.toMap(k->k.getId(), v->v)));
    }

    /**
     * Computes the cut durations for splitting a node having a total of allDuration
     * into desired durations starting from desiredCutDuration.
     * The cut durations are computed by the desiredCutDuration and its decreasing halves until min period is reached.
     * 
     * @param durations the target to store the computed cut durations.
     * @param ratio the ratio for decreasing the node durations when further splitting it.
     * @param allDuration the duration to be split.
     * @param desiredCutDuration the first desired cut duration.
     * @param minCurDuration the minimum cut duration.
     * @return the computed cut durations.
     */
    private static List<Long> computeCutDurations(List<Long> durations, double ratio, Long allDuration, long desiredCutDuration, long minCurDuration) {
        // stopping condition
        if (desiredCutDuration < minCurDuration) {
            // The whole remaining duration becomes one final part, so this part can be longer than
            // the last desired cut.
            durations.add(allDuration);
            return durations;
        }
        // The cast truncates, so only ratios whose inverse is whole are applied exactly. 0.5 gives
        // 2, while 0.3 gives 3 rather than 3.33. A ratio of 1 gives 1, so the full duration is cut
        // in this round.
        long decrementRatio = (long)(1d/ratio);
        // scale down allDuration before cut as defined by ratio.
        long scaledDuration = allDuration / decrementRatio;
        // Example with 8 h total, a 2 h desired cut, a 1 h minimum and ratio 0.5. The scaled value
        // is 4 h, which gives two 2 h cuts and a rest of 0.
        int numCuts = (int) (scaledDuration / desiredCutDuration);
        long rest = scaledDuration - numCuts * desiredCutDuration;

        for (int i = 0; i < numCuts+1; i++) {
            long curDur = 0;
            if (i < numCuts)
                curDur = desiredCutDuration;
            else
                curDur = rest;
            // Appends to the shared list, so parts from earlier recursion levels stay in front.
            durations.add( curDur);
        }

        // remove duration <= 0s from list 
        durations.removeIf(x -> x <= 0);
        // recursive call to split the remaining duration

        // the duration of the next slice
        long nextSliceDuration = desiredCutDuration / 2;
        // generate the remaining parts also ratio parts if possible
        long restDuration = allDuration - scaledDuration;

        computeCutDurations(durations, ratio, restDuration, nextSliceDuration, minCurDuration);
        
        return durations;
    }

    /**
     * Create a multi day relation for the given nodes. The first node becomes the master node.
     * Sets entity relations of the elements.
     *  
     * @param nodes the nodes to relate
     * @return The created relation
     */
    public static Node2NodesMultiDayRelation createMultiDayRelation(List<INode> nodes) {
        // Node 0 must exist to serve as master.
        if (nodes == null || nodes.isEmpty())
            throw new IllegalStateException("nodes can not be null or empty");

        Node2NodesMultiDayRelation multiDayRelation = new Node2NodesMultiDayRelation();

        multiDayRelation.setMasterNode(nodes.get(0));
        // subList is a view backed by the caller's list, so later structural changes to nodes
        // affect the related nodes. A single node gives an empty related list.
        multiDayRelation.setRelatedNodes(nodes.subList(1, nodes.size()));
        // Every node, including the master, gets a back reference to the same relation object.
        nodes.forEach(n -> n.addNode2NodeRelation(multiDayRelation));

        return multiDayRelation;
    }
}
