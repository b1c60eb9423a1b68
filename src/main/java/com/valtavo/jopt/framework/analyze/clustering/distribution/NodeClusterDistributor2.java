/*
 * Groups resources into geographic clusters around a node center of gravity (COG), then spreads
 * nodes over those clusters in repeated rounds. distributeNodes is the entry point.
 * createClusterGroups bins resources into distance rings around the node COG, splits the rings by
 * resource count, duty-hour count and angle, and each resulting group becomes a
 * DefaultElementsCluster with its own deputy resource. assignNodesToClusters offers every node to
 * every cluster and records the outcome in the adoptedNodes and orphanedNodes instance maps;
 * pokeNodesBetweenClusters then keeps one cluster per node. Leftover orphans go through
 * forceRealizeOrphans, and nodes it cannot place are returned by getUnrealizedNodes.
 * setClusterPicker must run before distributeNodes, because grouping asks the picker for its COG
 * calculator.
 */
package com.valtavo.jopt.framework.analyze.clustering.distribution;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.analyze.clustering.cluster.ClusterMember;
import com.valtavo.jopt.framework.analyze.clustering.cluster.DefaultElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.cluster.DistanceMember;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.cluster.assignment.ClusterDeputyResource;
import com.valtavo.jopt.framework.analyze.clustering.cog.ClusterCOG;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker2;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.CapacityResource;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NodeClusterDistributor2 implements ClusterDistributor {

    private ClusterPicker2 ccp;
    /**
     * Upper bound on resources in one cluster group, used by splitByMemberCount; applyProperties
     * replaces the default 30 only with a positive configured value.
     */
    private int maxResourcesPerCluster = 30;
    /**
     * A resource with more duty hours than this is moved into a group of its own by
     * splitOversizedResources; a positive property value replaces the default 10.
     */
    private int maxDutyHoursPerCluster = 10;

    /**
     * Maps each node to every cluster whose deputy accepted it in the current pass, in insertion
     * order, so poking handles nodes in the order they were first adopted. The map is cleared
     * after each round.
     */
    Map<IOptimizationElement, Candidates> adoptedNodes = new LinkedHashMap<IOptimizationElement, Candidates>();
    /**
     * Plays the role of adoptedNodes for the second pass, which runs on the copied clusters; it is
     * cleared each round as well.
     */
    Map<IOptimizationElement, Candidates> adoptedNodesCopy = new LinkedHashMap<IOptimizationElement, Candidates>();
    /**
     * Maps each node that no cluster had adopted at the time it was tried to the clusters that
     * rejected it. An entry is dropped once any cluster adopts the node. Whatever remains after
     * the final round is handed to forceRealizeOrphans.
     */
    Map<IOptimizationElement, Candidates> orphanedNodes = new LinkedHashMap<IOptimizationElement, Candidates>();
    /**
     * Orphan map for the second pass on the copied clusters.
     */
    Map<IOptimizationElement, Candidates> orphanedNodesCopy = new LinkedHashMap<IOptimizationElement, Candidates>();
    /**
     * Holds the nodes that forceRealizeOrphans could not place; it stays empty when no orphans are
     * left after the rounds.
     */
    private List<IOptimizationElement> unrealizedNodes = new ArrayList<>();

    /**
     * Starting duration-utilization limit passed to the deputy's tryAssign. From the second round
     * on it grows by 40 per round: 60, 100, 140 and so on.
     */
    private double defaultDurationPercent = 60d;
    /**
     * Distance-utilization limit passed to tryAssign; it stays the same in every round.
     */
    private double defaultDistancePercent = 200d;

    /**
     * When true, each round's orphans are also offered to a fresh copy of the clusters.
     */
    private boolean secondPassEnabled = true;

    private static final Logger logger = LogManager.getLogger(NodeClusterDistributor2.class);

    /**
     * Sort clusters by cluster size starting by smallest cluster.
     */
    private static final Comparator<IElementsCluster> clusterSizeComparator =
            (c1, c2) -> Integer.compare(c1.getNodes().size(), c2.getNodes().size());

    /**
     * Sort nodes by importance starting by most important node.
     */
    public static final Comparator<INode> nodeImportanceComparator = (n1, n2) -> {
        double i1 = n1.getImportance();
        double i2 = n2.getImportance();
        // The arguments are swapped to get descending order: importances 5 and 2 give
        // Double.compare(2, 5) < 0, so the node with importance 5 comes first.
        return Double.compare(i2, i1);
    };

    /**
     * Sort assignments by cost of the node at the deputy resource, highest first.
     */
    public static final Comparator<Assignment> deputyCostComparator =
            (a1, a2) -> {
                IElementsCluster c1 = a1.getCluster();
                IElementsCluster c2 = a2.getCluster();

                DistanceMember n = a1.getNode();
                // Each cost is read from the deputy of that assignment's own cluster, so the same
                // node can rank differently depending on which cluster it is paired with.
                double o1 = c1.getDeputyResource().getCost(n);
                double o2 = c2.getDeputyResource().getCost(a2.getNode());
                return Double.compare(o2, o1);// Reversed order! Highest value first.
            };

    /**
     * Sort assignments by distance of the node.
     */
    public static final Comparator<Assignment> distanceComparator =
            (a1, a2) -> {
                return Double.compare(a1.getNode().getDistance(), a2.getNode().getDistance());
            };

    /**
     * Sort assignments by distance of the node, weighted by the offset between global and local resource COGs.
     */
    public static final Comparator<Assignment> cogComparator =
            (a1, a2) -> {
                // Weight applied to the COG offset terms below; a positive value would penalize
                // clusters whose local resource COG lies closer to the global node COG than the
                // global resource COG does.
                double b = -0.0;
                double wn1 = a1.getNode().getDistance();
                double wn2 = a2.getNode().getDistance();

                // All three distances start at the global node COG of a1's cluster, and the global
                // resource COG is also taken from a1's cluster, so both offsets share the same
                // reference point.
                ClusterCOG globalNodeCOG = a1.getCluster().getGlobalNodeClusterCOG();

                ClusterCOG globalResCOG = a1.getCluster().getGlobalResourceClusterCOG();
                ClusterCOG otherlobalResCOG = a1.getCluster().getLocalResourceClusterCOG();
                ClusterCOG lesAc2logmalResCOG = a2.getCluster().getLocalResourceClusterCOG();

                // The first distance measures the global node COG to the global resource COG, the
                // second to a1's local resource COG, and the third to a2's local resource COG.
                NodeEdgeConnector.PolarDistance a_origin = NodeEdgeConnector.distancePlacePlaceFlatEarthPolar(globalNodeCOG.getLongitude(), globalNodeCOG.getLatitude(), globalResCOG.getLongitude(), globalResCOG.getLatitude());
                NodeEdgeConnector.PolarDistance a_at_to_other = NodeEdgeConnector.distancePlacePlaceFlatEarthPolar(globalNodeCOG.getLongitude(), globalNodeCOG.getLatitude(), otherlobalResCOG.getLongitude(), otherlobalResCOG.getLatitude());
                NodeEdgeConnector.PolarDistance a_at_to_at = NodeEdgeConnector.distancePlacePlaceFlatEarthPolar(globalNodeCOG.getLongitude(), globalNodeCOG.getLatitude(), lesAc2logmalResCOG.getLongitude(), lesAc2logmalResCOG.getLatitude());

                // Each offset is b times how much shorter the path to that assignment's local
                // resource COG is than the path to the global resource COG.
                double x1 = b * (a_origin.distance - a_at_to_other.distance);
                double x2 = b * (a_origin.distance - a_at_to_at.distance);

                // The weighted sums are compared in ascending order, so the assignment with the
                // smallest adjusted distance sorts first.
                return Double.compare(wn1 + x1, wn2 + x2);
            };

    /**
     * Sort assignments by distance of the node.
     */
    public static final Comparator<Assignment> proximityComparator =
            (a1, a2) -> {
                return Double.compare(a1.getNode().getDistance(), a2.getNode().getDistance());
            };

    /**
     * Pairs a cluster with a node wrapped in its polar distance to that cluster's local resource
     * COG, as built by collectCandidates.
     */
    private static class Assignment {
        private IElementsCluster cluster;
        private DistanceMember node;

        public Assignment(IElementsCluster c, DistanceMember n) {
            cluster = c;
            node = n;
        }

        public IElementsCluster getCluster() {
            return cluster;
        }

        public DistanceMember getNode() {
            return node;
        }
    }

    /**
     * Collects the assignments recorded for one node, in the order the clusters tried it. A count
     * above one means several clusters competed for the node.
     */
    private static class Candidates {
        private List<Assignment> assignments = new ArrayList<>();

        /**
         * Construction adds the first assignment, so no Candidates instance is ever empty;
         * forceRealizeOrphans depends on this when it reads get(0).
         */
        public Candidates(IElementsCluster c, DistanceMember n) {
            assignments.add(new Assignment(c, n));
        }

        public void addAssignment(IElementsCluster c, DistanceMember n) {
            assignments.add(new Assignment(c, n));
        }

        public List<Assignment> getAssignments() {
            return assignments;
        }

        public int getCount() {
            return assignments.size();
        }
    }

    /**
     * The split limits are fixed at construction and apply to every later distributeNodes call.
     */
    public NodeClusterDistributor2(IPropertyProvider propp) {
        applyProperties(propp);
    }

    private void applyProperties(IPropertyProvider propp) {
        // Values of zero or below leave the defaults of 30 resources and 10 duty hours in place.
        if (propp.getPropertyProviderHelper().getjOptClusterResourceSplitValue() > 0) {
            maxResourcesPerCluster = propp.getPropertyProviderHelper().getjOptClusterResourceSplitValue();
        }
        if (propp.getPropertyProviderHelper().getjOptClusterResourceDutyHoursSplitValue() > 0) {
            maxDutyHoursPerCluster = propp.getPropertyProviderHelper().getjOptClusterResourceDutyHoursSplitValue();
        }
    }

    @Override
    public void setClusterPicker(ClusterPicker2 ccp) {
        // Required before distributeNodes; createClusterGroups reads the COG calculator from this
        // picker.
        this.ccp = ccp;
    }

    @Override
    public List<IElementsCluster> distributeNodes(IEntityCostAssessor ca, ClusterCOG globalResClusterCOG, ClusterCOG globalClusterCOG, List<? extends IOptimizationElement> resources, List<? extends IOptimizationElement> nodes, List<? extends IOptimizationElement> pillars) {

        // Clusters are derived only from resources; nodes are placed into them afterwards.
        List<ClusterGroup> resourcesClusterGroups = createClusterGroups(resources, globalResClusterCOG, globalClusterCOG);
        AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Found " + resourcesClusterGroups.size() + " resources-clusters.");

        List<IElementsCluster> clusters = new ArrayList<IElementsCluster>();
        AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Creating node-based clusters.");

        // The counter gives each deputy resource a distinct id suffix.
        int i = 0;
        for (ClusterGroup cluster : resourcesClusterGroups) {

            // Generate clusters from resources-clusters
            IElementsCluster c = new DefaultElementsCluster();
            // Elements in the group that are not IResource are left out of the cluster's resource
            // list.
            c.setResources(
                    cluster.getElements().stream()
                            .filter(IResource.class::isInstance)
                            .map(IResource.class::cast)
                            .collect(Collectors.toList())
            );
            c.setGlobalResourceClusterCOG(cluster.getGlobalCOG());
            c.setLocalResourceClusterCOG(cluster.getLocalCOG());
            c.setGlobalNodeClusterCOG(globalClusterCOG);
            // Deputy resources receive the cluster and evaluate whether a node fits, based on the
            // limits passed to tryAssign.
            c.setDeputyResource(new ClusterDeputyResource(c, "-c::" + i));
            clusters.add(c);
            i++;
        }

        // Clone initialized clusters
        List<IElementsCluster> clustersCopy = clusters.stream().map(IElementsCluster::shallowCopy).collect(Collectors.toList());

        // Only INode elements are distributed. Importance order survives later distance sorting
        // for ties, because Collections.sort is stable.
        List<IOptimizationElement> nodeList = nodes.stream()
                .filter(INode.class::isInstance)
                .map(INode.class::cast)
                .sorted(nodeImportanceComparator)
                .collect(Collectors.toList());

        int totalNodes = nodeList.size();
        // Starting at MAX_VALUE forces the first round to run.
        int realized = Integer.MAX_VALUE;

        AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Start distributing nodes to the clusters.");

        if (!pillars.isEmpty()) {
            AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Found pillars. Pillars will be dropped during route creation.");
        }

        // Counts preferred-day relaxation rounds; once it passes max_ndhIterator, a round with no
        // progress ends the loop.
        int ndhIterator = 0;
        int max_ndhIterator = 10;
        boolean ndh_realizationComplete = true;

        boolean hasNdh = nodes.stream()
                .filter(INode.class::isInstance)
                .map(INode.class::cast)
                .anyMatch(n -> n.getPreferredHoursInteractionController().hasPreferredDay());

        int curRound = 0;
        double durationPercent = defaultDurationPercent;
        double distancePercent = defaultDistancePercent;

        // Loops while the last round placed at least one node or a preferred-day round is still
        // pending. When every node is placed, one more round runs on an empty list; it yields
        // realized 0 and exits.
        while (realized > 0 || !ndh_realizationComplete) {

            // Temp activate preferred hours of nodes
            if (hasNdh) {
                // The round number is copied into an effectively final local so the lambda can
                // capture it.
                int finalNdhIterator = ndhIterator;
                nodeList.stream().forEach(n -> applyPreferredDayHours(n, finalNdhIterator, max_ndhIterator));
            }

            // Relax the duration limit after the first round
            if(curRound > 0){
                durationPercent += 40D;
            }

            // Returns every node currently held as a key in orphanedNodes.
            List<IOptimizationElement> orphanNodes = assignNodesToClusters(ca, clusters, nodeList, durationPercent, distancePercent, adoptedNodes, orphanedNodes);

            if(secondPassEnabled){
                if (!orphanNodes.isEmpty()) {
                    ArrayList<IOptimizationElement> reOrphanNodes = new ArrayList<>(orphanNodes);
                    // The copies persist across rounds, so their nodes are reset before each
                    // reuse.
                    clustersCopy.stream().forEach(IElementsCluster::resetNodes);
                    List<IOptimizationElement> orphanNodesReStarted = assignNodesToClusters(ca, clustersCopy, reOrphanNodes, durationPercent, distancePercent, adoptedNodesCopy, orphanedNodesCopy);
                    List<String> orphanNodesReStartedIds = orphanNodesReStarted.stream().map(IOptimizationElement::getId).collect(Collectors.toList());
                    List<String> orphanNodesIds = orphanNodes.stream().map(IOptimizationElement::getId).collect(Collectors.toList());

                    boolean changed = orphanNodesReStartedIds.containsAll(orphanNodesIds);

                    if (!changed) {
                    }
                }
            }

            // Adoptions are final after poking, so both adopted maps start empty in the next
            // round.
            adoptedNodes.clear();
            adoptedNodesCopy.clear();

            int orphanNodesSize = orphanNodes.size();
            // The remaining orphans become the next round's input: each gets its implausible score
            // raised temporarily and is re-sorted by importance.
            nodeList = orphanNodes.stream().filter(INode.class::isInstance).map(e -> {INode n = (INode) e; n.tempIncreaseImplausibleScore(); return n;}).sorted(nodeImportanceComparator).collect(Collectors.toList());
            // Counts the nodes placed this round; for example, 50 input nodes with 8 orphans give
            // 42.
            realized = totalNodes - orphanNodesSize;

            // Another preferred-day round is requested only when nothing was placed, orphans
            // remain, the iterator is at most 10 and some node has a preferred day.
            if (realized == 0 && orphanNodesSize > 0 && ndhIterator <= max_ndhIterator && hasNdh) {
                // NDH distribution -> up to max iterations
                ndh_realizationComplete = false;
            } else {
                ndh_realizationComplete = true;
            }

            // When progress was made, the orphan map is rebuilt from scratch next round. When
            // there was no progress, it is kept and feeds forceRealizeOrphans after the loop.
            if (realized > 0) {
                AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Clear current orphanedNodesMap");
                orphanedNodes.clear(); // Clear for next run
            } else {
                AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Converged. No further orphaned nodes can be realized. There are " + orphanedNodes.size() + " nodes left ouf of " + nodes.size() + " total nodes.");
            }

            // This round's orphan count is the baseline for the next round's realized count.
            totalNodes = orphanNodesSize;

            AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Current left number of orphaned nodes: " + nodeList.size() + " Realized number of orphaned nodes : " + realized);
            AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Orphaned nodes: " + nodeList.stream().map(IOptimizationElement::getId).collect(Collectors.toList()));

            // Only rounds without progress advance the iterator, which widens the allowed
            // preferred-hour delta in applyPreferredDayHours.
            if (hasNdh && !ndh_realizationComplete) {
                ndhIterator++;
                logger.debug("preferredDayIterator: " + ndhIterator);
            }

            curRound++;
        }

        // Undoes the temporary duty-hour restrictions on every input node once distribution is
        // finished.
        nodes.stream().filter(INode.class::isInstance).map(INode.class::cast).forEach(INode::resetDutyHoursTempActivation);

        // The map can be non-empty here only if the last round made no progress, because otherwise
        // it was cleared.
        if (!orphanedNodes.isEmpty()) {
            int count = nodes.size();
            AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Force Distributing " + orphanedNodes.size() + " left over nodes out of " + count + " total nodes. If there are a lot of nodes that needs to be force distirbuted this is an indication that your optimization dataset is in a bad state.");
            forceRealizeOrphans(ca, orphanedNodes);
        }

        logger.debug("Overview cluster usage:");
        clusters.stream().forEach(cl -> {
            logger.debug("Current cluster:");
            logger.debug("Number of SubResources: " + cl.getResources().size());
            logger.debug("Number of accpeted Nodes: " + cl.getNodes().size());
        });

        reportClusters(clusters);

        return clusters;
    }

    private void retainOrphans(final List<IOptimizationElement> orphans,final  List<IOptimizationElement> orphansRetry) {
    }

    private void reportClusters(List<IElementsCluster> cs) {
    }

    // -----------------------------------------------------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------------------------

    private static boolean applyPreferredDayHours(IOptimizationElement n, int curRound, int maxNdhIterator) {
        // Returns true when the node's active duty hours were narrowed this round; distributeNodes
        // ignores the result.
        boolean ndhRealizationFailed = false;
        if(n instanceof INode) {
            // NDH distribution
            if(((INode) n).getPreferredHoursInteractionController().hasPreferredDay() && curRound < maxNdhIterator - 1){
                ((INode) n).resetDutyHoursTempActivation(); // reset before creating hour indices
                final List<IDutyHours> dhList = ((INode) n).getOriginalDutyHours();
                // Produces candidate indices 0 to size minus 1 over the original duty hours.
                final List<Integer> dhIndices = IntStream.range(0,dhList.size()).boxed().collect(Collectors.toList());
                // Under the same guard as above, this evaluates to curRound.
                int allowedDelta = preferredRoundLimit((INode) n, curRound, maxNdhIterator);

                List<Integer> ndhIndices = dhIndices.stream()
                        .filter(dhI ->  ((INode) n).getPreferredHoursInteractionController().getDeltaPreferreIndex(dhI) <= allowedDelta)
                        .collect(Collectors.toList());

                ((INode) n).tempSetActiveDutyHours(new HashSet<>(ndhIndices));
                ndhRealizationFailed = true;
            }
            else if(((INode) n).getPreferredHoursInteractionController().hasPreferredDay()){
                ((INode) n).resetDutyHoursTempActivation();
            }
        }
        return ndhRealizationFailed;
    }

    /**
     * Allowed deviation from the preferred duty hours in the current round.
     */
    private static int preferredRoundLimit(INode node, int curRound, int maxNdhIterator) {
        // Outside the preferred-day rounds, the limit falls back to the node's duty-hour count.
        return node.getPreferredHoursInteractionController().hasPreferredDay() && curRound < maxNdhIterator - 1 ? curRound : node.getDutyHours().size();
    }

    /**
     * Splits each resource into pieces of at most maxTotalDutyHours duty hours, then chunks the
     * pieces into groups of that many members; 25 pieces with a limit of 10 give groups of 10, 10
     * and 5.
     */
    private List<ClusterGroup> splitByDutyHours(ClusterGroup cluster, int maxTotalDutyHours) {

        List<ClusterMember> splittedMembers = cluster.getMembers().stream().map(m -> {
            final List<IResource> splittedResources = splitResourceByDutyHours((IResource) m.getElement(), maxTotalDutyHours);
            return splittedResources.stream().map(res -> new DistanceMember(res, m.getPolarDistance())).collect(Collectors.toList());
        }).flatMap(List::stream).collect(Collectors.toList());

        int fullParts = splittedMembers.size() / maxTotalDutyHours;
        int rest = splittedMembers.size() % maxTotalDutyHours;

        // Generate sub parts of full clusters
        final List<ClusterGroup> splitted = new ArrayList<>();
        for (int i = 0; i < fullParts; i++) {
            final ClusterGroup splittedCluster = new ClusterGroup();
            splittedCluster.setAngle(cluster.getAngle());
            splittedCluster.setTargetDistance(cluster.getTargetDistance());
            splittedCluster.setGlobalCOG(cluster.getGlobalCOG());
            splittedCluster.setLocalCOG(cluster.getLocalCOG());
            // The members are subList views over the shared flattened list.
            splittedCluster.members = splittedMembers.subList(i * maxTotalDutyHours, (i + 1) * maxTotalDutyHours);
            splitted.add(splittedCluster);
        }

        // Make a little cluster of the rest
        if (rest > 0) {
            final ClusterGroup splittedCluster = new ClusterGroup();
            splittedCluster.setAngle(cluster.getAngle());
            splittedCluster.setTargetDistance(cluster.getTargetDistance());
            splittedCluster.setGlobalCOG(cluster.getGlobalCOG());
            splittedCluster.setLocalCOG(cluster.getLocalCOG());
            splittedCluster.members = splittedMembers.subList(fullParts * maxTotalDutyHours, (fullParts * maxTotalDutyHours) + rest);
            splitted.add(splittedCluster);
        }

        return splitted;
    }

    /**
     * Splits a resource into copies whose duty-hour blocks hold at most max entries; 23 hours with
     * a max of 10 give copies with 10, 10 and 3 hours.
     */
    private List<IResource> splitResourceByDutyHours(IResource r, int max) {
        int numberDH = r.getDutyHours().size();
        int fullParts = numberDH / max;
        int rest = numberDH % max;

        // Generate sub parts of full duty hour blocks
        if(fullParts == 0){
            // Number of duty hours is already OK
            return new ArrayList<IResource>(Collections.singletonList(r));
        }

        List<List<IDutyHours>> splittedResources = new ArrayList<>();

        for (int i = 0; i < fullParts; i++) {
            // Each block is a subList view over the original resource's duty-hour list.
            splittedResources.add(r.getDutyHours().subList(i * max, (i + 1) * max));
        }

        // Make a little part of the rest
        if (rest > 0) {
            splittedResources.add(r.getDutyHours().subList(fullParts * max, (fullParts * max) + rest));
        }

        return splittedResources.stream().map(dutyhours -> {
            // Each copy's id is the original id followed by the start time in milliseconds of its
            // first duty hour, which keeps the ids distinct between blocks.
            IResource splittedR = CapacityResource.copyWithNewId(r, r.getId()+dutyhours.get(0).getTimeWindow().getHoursBeginInMillis());
            splittedR.setDutyHours(dutyhours);
            return splittedR;
        }).collect(Collectors.toList());
    }

    /**
     * Splits a group first into chunks of at most maxResourcesPerCluster members, then moves each
     * resource with too many duty hours into its own group.
     */
    private List<ClusterGroup> splitClusterGroup(ClusterGroup cluster, int maxResourcesPerCluster, int maxDutyHoursPerCluster) {

        List<ClusterMember> splittedMembers = cluster.members;

        // A group with any non-resource member is returned whole; the casts to IResource below
        // depend on this check.
        if(!splittedMembers.stream().allMatch(member -> member.getElement() instanceof IResource)){
            // Only groups consisting of resources are split
            return new ArrayList<ClusterGroup>(Collections.singletonList(cluster));
        }

        final List<ClusterGroup> splitGroup = splitByMemberCount(cluster, splittedMembers, maxResourcesPerCluster);
        final List<ClusterGroup> splitDh = splitGroup.stream().map(clusterGroup -> splitOversizedResources(clusterGroup, maxDutyHoursPerCluster)).flatMap(List::stream).collect(Collectors.toList());
        return splitDh;
    }

    private List<ClusterGroup> splitOversizedResources(ClusterGroup cluster, int maxDutyHours) {
        // Oversized means strictly more duty hours than the limit; a resource with exactly 10
        // hours under the default stays regular.
        final List<ClusterMember> oversizedMembers = cluster.members.stream().filter(member -> ((IResource) member.getElement()).getDutyHours().size() > maxDutyHours).collect(Collectors.toList());
        final List<ClusterMember> regularMembers = cluster.members.stream().filter(member -> ((IResource) member.getElement()).getDutyHours().size() <= maxDutyHours).collect(Collectors.toList());

        if(oversizedMembers.isEmpty()){
            // All resources regular size
            return new ArrayList<ClusterGroup>(Collections.singletonList(cluster));
        }

        // The regular group is added even when every member is oversized. It then has no members,
        // and splitByAngle turns it into no windows.
        ClusterGroup regularCluster = new ClusterGroup();
        regularCluster.setAngle(cluster.getAngle());
        regularCluster.setTargetDistance(cluster.getTargetDistance());
        regularCluster.setGlobalCOG(cluster.getGlobalCOG());
        regularCluster.setLocalCOG(cluster.getLocalCOG());
        regularCluster.members = regularMembers;

        // Each oversized resource gets a group of its own that inherits the parent's angle, target
        // distance and COGs.
        List<ClusterGroup> oversizedClusters = oversizedMembers.stream().map(om -> {
            ClusterGroup oversized = new ClusterGroup();
            oversized.setAngle(cluster.getAngle());
            oversized.setTargetDistance(cluster.getTargetDistance());
            oversized.setGlobalCOG(cluster.getGlobalCOG());
            oversized.setLocalCOG(cluster.getLocalCOG());
            List<ClusterMember> list = new ArrayList<>();
            list.add(om);
            oversized.members = list;
            return oversized;
        }).collect(Collectors.toList());

        List<ClusterGroup> collection = new ArrayList<>();
        collection.add(regularCluster);
        collection.addAll(oversizedClusters);
        return collection;
    }

    private List<ClusterGroup> splitByMemberCount(ClusterGroup cluster, List<ClusterMember> splittedMembers, int maxResourcesPerCluster) {
        // Groups at or below the limit come back unchanged, wrapped in a new list.
        if(splittedMembers.size() <= maxResourcesPerCluster){
            // Less resource than max -> no need for splitting
            return new ArrayList<ClusterGroup>(Collections.singletonList(cluster));
        }

        // For example, 65 members with a limit of 30 give two full parts of 30 and a remainder
        // group of 5.
        final int fullParts = splittedMembers.size() / maxResourcesPerCluster;
        final int rest = splittedMembers.size() % maxResourcesPerCluster;
        // Generate sub parts of full clusters
        final List<ClusterGroup> splitted = new ArrayList<>();
        for (int i = 0; i < fullParts; i++) {
            final ClusterGroup splittedCluster = new ClusterGroup();
            splittedCluster.setAngle(cluster.getAngle());
            splittedCluster.setTargetDistance(cluster.getTargetDistance());
            splittedCluster.setGlobalCOG(cluster.getGlobalCOG());
            splittedCluster.setLocalCOG(cluster.getLocalCOG());
            // Members are subList views over the parent group's list, which is the same list
            // passed in as splittedMembers.
            splittedCluster.members = cluster.getMembers().subList(i * maxResourcesPerCluster, (i + 1) * maxResourcesPerCluster);
            splitted.add(splittedCluster);
        }

        // Make a little cluster of the rest
        if (rest > 0) {
            final ClusterGroup splittedCluster = new ClusterGroup();
            splittedCluster.setAngle(cluster.getAngle());
            splittedCluster.setTargetDistance(cluster.getTargetDistance());
            splittedCluster.setGlobalCOG(cluster.getGlobalCOG());
            splittedCluster.setLocalCOG(cluster.getLocalCOG());
            splittedCluster.members = cluster.getMembers().subList(fullParts * maxResourcesPerCluster, (fullParts * maxResourcesPerCluster) + rest);
            splitted.add(splittedCluster);
        }
        return splitted;
    }

    /**
     * Each cluster, in list order, evaluates every node, so one node can be adopted by several
     * clusters. Poking then keeps one of them. The result lists all keys in the orphan map,
     * including entries left from earlier calls that were not cleared.
     */
    private static List<IOptimizationElement> assignNodesToClusters(IEntityCostAssessor ca, List<IElementsCluster> clusters, List<IOptimizationElement> nodes, double maxDurationUtilizationPercent, double maxDistanceUtilizationPercent, Map<IOptimizationElement, Candidates> adoptedNodes, Map<IOptimizationElement, Candidates> unassignedNodes) {

        clusters.forEach(c -> {

            // Collect assignable nodes for each cluster
            List<DistanceMember> invokedNodes = collectCandidates(c, nodes);

            // Sort candidates by distance to the cluster's local resource COG
            Collections.sort(invokedNodes, DistanceMember.distanceComparator);

            // Try picked node -> cluster assignment
            tryAssignCandidates(ca, c, invokedNodes, maxDurationUtilizationPercent, maxDistanceUtilizationPercent, adoptedNodes, unassignedNodes);
        });

        // The joint-visit radius from the properties decides which already-placed joint-visit
        // nodes count as neighbors during poking.
        pokeNodesBetweenClusters(clusters, adoptedNodes, ca.getPropertyProvider().getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter());

        return new ArrayList<>(unassignedNodes.keySet());
    }

    private static void pokeNodesBetweenClusters(final List<IElementsCluster> clusters, final Map<IOptimizationElement, Candidates> adoptedNodes, double jvMaxRadiusMeters) {
        // Process all nodes where more than one assignment candidate exists and
        // pick for each node a best cluster
        adoptedNodes.entrySet().stream().filter(e -> e.getValue().getCount() != 1).forEach(es -> {
            IOptimizationElement n = es.getKey();
            Candidates c = es.getValue();
            IElementsCluster bestCluster = null;

            if(n.getId().equals("N_2955")){
                System.out.println("XXX");
            }

            List<Assignment> invokingCandidates = c.getAssignments();

                // Candidates are ranked by cogComparator, best first.
                List<Assignment> a_sortendCandidates = invokingCandidates.stream().sorted(NodeClusterDistributor2.cogComparator).collect(Collectors.toList());
                List<Assignment> a_sortedCandidates = a_sortendCandidates;

                List<Assignment> jvCandidates = new ArrayList<>();
                if(n instanceof INode){
                    // A joint-visit node prefers clusters that already hold another joint-visit
                    // node within jvMaxRadiusMeters of it.
                    if(((INode) n).isUseJointVisitDuration()){
                        jvCandidates = a_sortendCandidates.stream()
                                .filter(a -> {
                                    return
                                            !a.getCluster().getNodes().stream()
                                            .filter(INode.class::isInstance)
                                            .map(INode.class::cast)
                                            .filter(INode::isUseJointVisitDuration)
                                            .collect(Collectors.toList()).stream()
                                            .filter(n1 -> NodeEdgeConnector.distancePlacePlaceFlatEarth(n1.getLongitude(), n1.getLatitude(), n.getLongitude(), n.getLatitude()) < jvMaxRadiusMeters)
                                            .collect(Collectors.toList()).isEmpty();
                                        })
                            .collect(Collectors.toList());
                    }

                    // If no cluster has such a neighbor, the full COG ranking is used instead.
                    if(!jvCandidates.isEmpty()){
                        a_sortedCandidates = jvCandidates;
                    }
                }

                    bestCluster = a_sortedCandidates.get(0).getCluster();

            IElementsCluster bestCluster_final = bestCluster;
            // The winner is flagged as not having lost a node; every other candidate cluster is
            // flagged as having lost one.
            bestCluster_final.setLostNodeDuringPokering(false);

            invokingCandidates.forEach(a -> {

                IElementsCluster curCluster = a.getCluster();
                if(curCluster != bestCluster_final){

                    // Remove all other assignments
                    boolean orphaned = curCluster.removeCollectedNode(a.getNode().getElement());
                    curCluster.setLostNodeDuringPokering(true);

                    if(orphaned){
                        // remove from deputy resource
                        curCluster.markClusterMemeberAsRemoved(a.getNode());
                        curCluster.getDeputyResource().removeMember(a.getNode());
                    }
                }
            });
        });
    }

    private void forceRealizeOrphans(IEntityCostAssessor ca, Map<IOptimizationElement, Candidates> orphanedNodes) {
        // For each remaining orphan, picks the assignable rejected candidate with the smallest
        // distance and retries it with limits of 100 and 100, the forcing flag set and a 0.2
        // parameter. Nodes that still fail are kept as unrealized.
        unrealizedNodes = orphanedNodes.values().stream().map(c -> {
            List<Assignment> invokingCandidates = c.getAssignments();

            double bestValue = Double.MAX_VALUE;
            IElementsCluster bestCluster = null;
            DistanceMember bestNode = null;
            for (Assignment a : invokingCandidates) {
                if(a.getNode().isAssignable()){
                    double currentValue = a.getNode().getDistance();
                    if (currentValue < bestValue) {
                        bestValue = currentValue;
                        bestCluster = a.getCluster();
                        bestNode = a.getNode();
                    }
                }
            }

            // With no assignable candidate, the node cannot be placed in any cluster and is
            // reported as unrealized.
            if(bestCluster == null || bestNode == null){
                // Node not reconstructable in current resource dataset
                logger.debug("Node" + invokingCandidates.get(0).getNode().getElement().getId() + " was not realized.");
                return invokingCandidates.get(0).getNode().getElement();
            }else{
                if(!bestCluster.getDeputyResource().tryAssign(ca, bestNode, 100d, 100d, true, 0.2d)){
                    logger.debug("Node" + invokingCandidates.get(0).getNode().getElement().getId() + " was NOT force realized.");
                    return invokingCandidates.get(0).getNode().getElement();
                }else{
                    logger.debug("Node" + invokingCandidates.get(0).getNode().getElement().getId() + " was force realized.");
                    // Returning null marks success; the filter below drops these entries so only
                    // failures remain.
                    return null;
                }
            }
        }).filter(Objects::nonNull).collect(Collectors.toList());
    }

    @Override
    public List<IOptimizationElement> getUnrealizedNodes() {
        return unrealizedNodes;
    }

    /**
     * Wraps each node with its polar distance to the local resource COG of the cluster.
     */
    private static List<DistanceMember> collectCandidates(IElementsCluster cluster, List<IOptimizationElement> nodes) {

        // Measures each node's polar distance to this cluster's local resource COG, so the same
        // node gets a different distance in every cluster.
        List<DistanceMember> candidates = new ArrayList<>(nodes.size());

        nodes.forEach(e -> {
            NodeEdgeConnector.PolarDistance dist_node_cog = NodeEdgeConnector.distancePlacePlaceFlatEarthPolar(
                    e.getLongitude(),
                    e.getLatitude(),
                    cluster.getLocalResourceClusterCOG().getLongitude(),
                    cluster.getLocalResourceClusterCOG().getLatitude());
            candidates.add(new DistanceMember(e, dist_node_cog));
        });

        return candidates;
    }

    private static void tryAssignCandidates(IEntityCostAssessor ca, IElementsCluster cluster, List<DistanceMember> invokedNodes, double maxDurationUtilizationPercent, double maxDistanceUtilizationPercent, Map<IOptimizationElement, Candidates> adoptedNodes, Map<IOptimizationElement, Candidates> orphanedNodes) {
        for (DistanceMember n : invokedNodes) {
            tryAssignNode(ca, cluster, n, maxDurationUtilizationPercent, maxDistanceUtilizationPercent, adoptedNodes, orphanedNodes);
        }
    }

    private static void tryAssignNode(IEntityCostAssessor ca, IElementsCluster cluster, DistanceMember n, double maxDurationUtilizationPercent, double maxDistanceUtilizationPercent, Map<IOptimizationElement, Candidates> adoptedNodes, Map<IOptimizationElement, Candidates> orphanedNodes) {
        // The deputy is asked even when the node is already adopted elsewhere, so a node can sit
        // in several clusters until poking resolves it.
        boolean nodeAssigned = cluster.getDeputyResource().tryAssign(ca, n, maxDurationUtilizationPercent, maxDistanceUtilizationPercent, false, 0.0d);

        Candidates c = adoptedNodes.get(n.getElement());

        // A node rejected here after being adopted elsewhere falls into neither branch below, so
        // that rejection is not recorded.
        if (c == null) { // Node not assigned yet

            if (nodeAssigned) { // Case 1: ------- Node can be assigned and is not yet assigned; Assignment adopted -> add to adopted list, remove from orphan list

                // The synchronized blocks guard the shared maps when updated concurrently.
                // Adoption drops any earlier rejections recorded for the node.
                synchronized (orphanedNodes) {
                    orphanedNodes.remove(n.getElement());
                }

                synchronized (adoptedNodes) {
                    adoptedNodes.put(n.getElement(), new Candidates(cluster, n));
                }

            } else { // Case 2: ------- Node cannot be assigned and is not yet assigned; Orphan is created or another cluster with candidate added to orphan list

                synchronized (orphanedNodes) {
                    Candidates cp;

                    if ((cp = orphanedNodes.get(n.getElement())) == null) {
                        orphanedNodes.put(n.getElement(), new Candidates(cluster, n));
                    } else {
                        cp.addAssignment(cluster, n);
                    }
                }
            }
        } else {

            if (nodeAssigned) { // Case 3: Node already adopted and can also be assigned here -> add this cluster as alternative candidate

                synchronized (orphanedNodes) {
                    orphanedNodes.remove(n.getElement());
                }

                synchronized (c) {
                    c.addAssignment(cluster, n);
                }
            }
        }
    }

    /**
     * Builds distance rings around the node COG: each ring starts at its closest resource and
     * takes every resource closer than that distance plus the COG target distance.
     */
    private List<ClusterGroup> createClusterGroups(List<? extends IOptimizationElement> resources, ClusterCOG clusterResourcesCOG, ClusterCOG nodeClusterCOG) {

        // The ring width is taken from the node COG's target distance.
        double COGTargetDistance = nodeClusterCOG.getTargetDistance();

        List<ClusterMember> clusterMembers = new ArrayList<>();

        for (IOptimizationElement e : resources) {
            NodeEdgeConnector.PolarDistance dist_node_cog = NodeEdgeConnector.distancePlacePlaceFlatEarthPolar(
                    nodeClusterCOG.getLongitude(),
                    nodeClusterCOG.getLatitude(),
                    e.getLongitude(),
                    e.getLatitude());
            clusterMembers.add(new DistanceMember(e, dist_node_cog));
        }

        // Without resources there are no groups, and so no clusters.
        if (clusterMembers.isEmpty()) {
            // No resources at all
            return new ArrayList<ClusterGroup>();
        }

        Collections.sort(clusterMembers, DistanceMember.distanceComparator); // Sort by distance to the node COG

        double minClusterDistanceToCogStartingPoint = clusterMembers.get(0).getDistance();
        double angle = clusterMembers.get(0).getAngle();

        ClusterGroup cp = new ClusterGroup();
        // A ring's target distance is its starting distance plus half the width. With a width of
        // 10 and a start of 3, the target is 8 and members closer than 13 join.
        cp.setTargetDistance(minClusterDistanceToCogStartingPoint + (COGTargetDistance / 2d));
        cp.setAngle(angle);
        List<ClusterGroup> clusterParts = new ArrayList<>();

        for (ClusterMember m : clusterMembers) {
            if (m.getDistance() < minClusterDistanceToCogStartingPoint + COGTargetDistance) {
                cp.addMember(m);
            } else {
                if (!cp.getMembers().isEmpty()) { // Skip empty cluster parts
                    cp.setTargetDistance(minClusterDistanceToCogStartingPoint + (COGTargetDistance / 2d));
                    cp.setAngle(angle);
                    clusterParts.add(cp);
                }
                cp = new ClusterGroup();
                minClusterDistanceToCogStartingPoint = m.getDistance();
                angle = m.getAngle();
                cp.setTargetDistance(minClusterDistanceToCogStartingPoint + (COGTargetDistance / 2d));
                cp.setAngle(angle);
                cp.addMember(m);
            }

            // Add last member to cluster part. Make sure to avoid empty cluster parts!
            if (clusterMembers.get(clusterMembers.size() - 1) == m
                    && !clusterParts.contains(cp)
                    && !cp.getMembers().isEmpty()) {
                cp.setTargetDistance(minClusterDistanceToCogStartingPoint + (COGTargetDistance / 2d));
                cp.setAngle(angle);
                clusterParts.add(cp);
            }
        }

        // Split cluster groups by number of resources and duty hours
        List<ClusterGroup> clusterPartsTmp = new ArrayList<>();
        // Applies the resource-count and duty-hour splits to each ring.
        for (int i = 0; i < clusterParts.size(); i++) {
            ClusterGroup ccpCluster = clusterParts.get(i);
            final List<ClusterGroup> splittedIntoCog = splitClusterGroup(ccpCluster, maxResourcesPerCluster, maxDutyHoursPerCluster);
            clusterPartsTmp.addAll(splittedIntoCog);
        }

        // Split node clusters by angle in fixed km-steps
        List<ClusterGroup> clusterPartsAngles = new ArrayList<>();

        // Each resulting group is then cut into angular windows.
        for (ClusterGroup cluster : clusterPartsTmp) {
            clusterPartsAngles.addAll(splitByAngle(cluster, COGTargetDistance));
        }

        for (ClusterGroup clusterParts_ : clusterPartsAngles) {
            // Each final window gets a local COG computed from its own elements; the global COG is
            // the overall resource COG.
            clusterParts_.setLocalCOG(getClusterPicker().getCOGCalculator().calculateCOG(clusterParts_.getElements()));
            clusterParts_.setGlobalCOG(clusterResourcesCOG);
        }
        return clusterPartsAngles;
    }

    /**
     * Cuts a group into windows whose local angles span no more than the central angle of an arc
     * as long as the COG target distance. Groups with one member are returned unchanged, and empty
     * groups yield nothing.
     */
    private List<ClusterGroup> splitByAngle(ClusterGroup ccp, double COGTargetDistance) {

        List<ClusterGroup> ccpw = new ArrayList<>();

        if (ccp.getMembers().size() > 1) {
            Collections.sort(ccp.getMembers(), DistanceMember.angleComparator); // Sort by angle

            // For example, with a target distance of 15 and a width of 10: 2π × 15 / 360 ≈ 0.2618
            // per degree, so the window span is about 38.2 degrees.
            double radius = COGTargetDistance / ((2d * Math.PI * ccp.getTargetDistance()) / 360d);// COG minimum distance / radius of arc length resources-node-cluster = central angle in degree

            ClusterGroup ccpWindow = new ClusterGroup();

            double offset = 0d;

            for (ClusterMember m : ccp.getMembers()) {

                // A member more than the span past the current window's start opens a new window
                // anchored at that member's local angle.
                if (m.getLocalAngle() - offset > radius) {

                    // Add cluster-window if not empty
                    if (!ccpWindow.getMembers().isEmpty()) {
                        ccpw.add(ccpWindow);
                    }

                    ccpWindow = new ClusterGroup();
                    offset = m.getLocalAngle();
                    ccpWindow.addMember(m);
                } else {
                    ccpWindow.addMember(m);
                }

                // Add last member of window. Make sure to avoid empty windows!
                if (ccp.getMembers().get(ccp.getMembers().size() - 1) == m && !ccpw.contains(ccpWindow) && !ccpWindow.getMembers().isEmpty()){
                    ccpw.add(ccpWindow);
                }
            }

        } else if (!ccp.getMembers().isEmpty()) {
            ccpw.add(ccp);
        }
        return ccpw;
    }

    private ClusterPicker2 getClusterPicker() {
        return ccp;
    }

    /**
     * A mutable group of cluster members with the geometry that grouping and splitting need; the
     * local and global COGs are filled in at the end of createClusterGroups.
     */
    private class ClusterGroup {
        private double targetDistance;
        private double angle;
        private List<ClusterMember> members = new ArrayList<>();
        private ClusterCOG globalCOG;
        private ClusterCOG localCOG;

        public ClusterGroup() {
        }

        public void setGlobalCOG(final ClusterCOG globalClusterCOG) {
            this.globalCOG = globalClusterCOG;
        }

        public ClusterCOG getGlobalCOG() {
            return this.globalCOG;
        }

        public void setLocalCOG(final ClusterCOG localClusterCOG) {
            this.localCOG = localClusterCOG;
        }

        public ClusterCOG getLocalCOG() {
            return this.localCOG;
        }

        public void setAngle(final double angle) {
            this.angle = angle;
        }

        public double getAngle() {
            return this.angle;
        }

        public void setTargetDistance(final double COGTargetDistance) {
            this.targetDistance = COGTargetDistance;
        }

        public double getTargetDistance() {
            return this.targetDistance;
        }

        /**
         * Local angles depend on the group's current angle, so setAngle must run before members
         * are added; createClusterGroups follows this order.
         */
        public void addMember(final ClusterMember m) {
            members.add(m);

            // Store the smaller angle between the group angle and the member angle.
            double deltaAngle = Math.abs(getAngle() - m.getAngle());
            // Takes the shorter way around the circle: angles 350 and 10 differ by 340, the other
            // way is 20, so 20 is stored.
            double triangleAngle = 360d - deltaAngle;

            double smallerAngle = deltaAngle;

            if (triangleAngle < deltaAngle) {
                smallerAngle = triangleAngle;
            }

            m.setLocalAngle(smallerAngle);
        }

        public List<ClusterMember> getMembers() {
            return members;
        }

        /**
         * Returns a new list of the members' elements on every call.
         */
        public List<IOptimizationElement> getElements() {
            ArrayList<IOptimizationElement> coll = new ArrayList<>();
            getMembers().forEach(member -> {coll.add(member.getElement());});
            return coll;
        }
    }
}
