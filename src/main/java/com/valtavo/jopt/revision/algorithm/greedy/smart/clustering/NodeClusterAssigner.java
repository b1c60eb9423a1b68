package com.valtavo.jopt.revision.algorithm.greedy.smart.clustering;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.framework.analyze.clustering.cog.ClusterCOG;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker2;
import com.valtavo.jopt.framework.analyze.clustering.cluster.DefaultElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.cluster.DistanceMember;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.cluster.assignment.ClusterDeputyResource;
import com.valtavo.jopt.framework.analyze.clustering.distribution.ClusterDistributor;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.relation.node2nodes.multiday.Node2NodesMultiDayRelation;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NodeClusterAssigner implements ClusterDistributor {
	private ClusterPicker2 clusterPicker;
	private int resourceSplitValue = 10;
	private int maxDutyHours = 10;
	private double maxDurationUtilization = 80;
	private double maxDistanceUtilization = 200.0D;
	private double maxAssessedCost = 600000.0D;
	private double pokeringRatio = 0.2;
	private boolean useJointVisitDuration = true;

	/**
	 * Set to store cluster members if they were absolutely assigned. Means they
	 * were assessed plausible.
	 */
	Map<IOptimizationElement, OrphanedNodeGroup> realizedNodesMap = new HashMap<IOptimizationElement, OrphanedNodeGroup>();
	/**
	 * This set will hold all those member which were assessed implausible to all
	 * clusters.
	 */
	Map<IOptimizationElement, OrphanedNodeGroup> orphanedNodesMap = new HashMap<IOptimizationElement, OrphanedNodeGroup>();
	private List<IOptimizationElement> unrealizedNodes = new ArrayList<IOptimizationElement>();

	private static final Logger logger = LogManager.getLogger(NodeClusterAssigner.class);


	/**
	 * Sorts nodes by importance, highest first, with each node's importance weighed against the
	 * other node's average absolute load plus one. For example, a has importance 2 and load [4,
	 * -2], so its weight is 3 + 1 = 4. b has importance 3 and no load, so its weight is 1. The
	 * comparison is 3*4 = 12 against 2*1 = 2, which puts b before a.
	 */
	public static final Comparator<INode> nodeImportanceComparator = (a, b) -> {
		double aImportance = a.getImportance();
		double bImportance = b.getImportance();
		
		// we calculate for every node the average demand
		double avgAEfford = 1.0;
		double avgBEfford = 1.0;
		
		// A null or empty load keeps the neutral weight of 1.0. This also keeps averageAbsolute
		// away from an empty array.
		if ((a.getLoad() != null) && (a.getLoad().length > 0)) {
			avgAEfford = NodeClusterAssigner.averageAbsolute(a.getLoad()) + 1.0;
		}
		if ((b.getLoad() != null) && (b.getLoad().length > 0)) {
			avgBEfford = NodeClusterAssigner.averageAbsolute(b.getLoad()) + 1.0;
		}
		
		// The importance of each node is weighed against the average demand of the
		// other node.
		return Double.compare(bImportance * avgAEfford, aImportance * avgBEfford);
	};

	/**
	 * Mean of the absolute values. For [4, -2] it gives 3. An empty array divides 0 by 0 and
	 * yields NaN, so callers check the length first.
	 */
	public static double averageAbsolute(double[] arr) {
		double average = 0.0D;
		for (double i : arr) {
			average += Math.abs(i);
		}
		return average / arr.length;
	}
	
	public NodeClusterAssigner(IPropertyProvider propp) {

		this.loadSettings(propp);

	}
	
	/**
	 * Non-positive split and utilization values from the provider are ignored and the field
	 * defaults stay. The joint-visit flag is always taken from the provider.
	 */
	private void loadSettings(IPropertyProvider propp) {
		// set core splitting value, critical for all algorithm calculations in
		// the cluster construction and clustering
		if (propp.getPropertyProviderHelper().getjOptClusterResourceSplitValue() > 0)
			this.resourceSplitValue = propp.getPropertyProviderHelper().getjOptClusterResourceSplitValue();
		// set cluster construction utilization threshold percents
		if (propp.getPropertyProviderHelper().getClusterConstructionMaxDurationUtilization() > 0.0D)
			this.maxDurationUtilization = propp.getPropertyProviderHelper().getClusterConstructionMaxDurationUtilization();
		if (propp.getPropertyProviderHelper().getClusterConstructionMaxDistanceUtilization() > 0.0D)
			this.maxDistanceUtilization = propp.getPropertyProviderHelper().getClusterConstructionMaxDistanceUtilization();
		this.useJointVisitDuration = propp.getPropertyProviderHelper().useJointVisitDurationDistanceDivider();
	}
	@Override
	public void setClusterManager(ClusterPicker2 a) {
		this.clusterPicker = a;
	}
	
	@Override
	public List<IElementsCluster> clusterElements(IEntityCostAssessor ca, ClusterCOG globalResourceClusterCOG, ClusterCOG globalNodeCOG,List<? extends IOptimizationElement> resources,
			List<? extends IOptimizationElement> nodes2, List<? extends IOptimizationElement> allPillars) {
		// create local clusters
		List<ClusterBucket> clusters = createResourceClusters(resources, globalResourceClusterCOG, globalNodeCOG);
		
		
		
		AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(NodeClusterAssigner.logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Found " + clusters.size() + " resources-clusters.");

		// init cluster list, this list will hold all the resource clusters
		List<IElementsCluster> clusterList = new ArrayList<IElementsCluster>();
		// add a cluster for every bucket we have, no matter how many nodes it
		// contains
		AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(NodeClusterAssigner.logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Creating node-based clusters.");
		int index = 0;
		for (ClusterBucket bucket : clusters) {
			// instantiate and set properties
			IElementsCluster currentCluster = new DefaultElementsCluster();
			currentCluster.setResources(bucket.getElements().stream()
				.filter(IResource.class::isInstance)
				.map(IResource.class::cast)
				.collect(Collectors.toList()));
			currentCluster.setGlobalResourceClusterCOG(bucket.getGlobalClusterCOG());
			currentCluster.setLocalResourceClusterCOG(bucket.getLocalClusterCOG());
			// set global node COG
			currentCluster.setGlobalNodeClusterCOG(globalNodeCOG);
			// set deputy resource, it represents the resources of the cluster
			currentCluster.setDeputyResource(new ClusterDeputyResource(currentCluster, "-c::" + index));
			clusterList.add(currentCluster);
			index++;
		}
		// At first we try to distribute as many nodes
		// as we can properly to the clusters, without using overrun parameter.
		// This is the first collection of distribution 
		List<IOptimizationElement> remainingNodes = nodes2.stream()
				.filter(INode.class::isInstance)
				.map(INode.class::cast)
				.sorted(NodeClusterAssigner.nodeImportanceComparator).collect(Collectors.toList());
		int nodeAmount = remainingNodes.size();
		// Starts at MAX_VALUE so the while loop always runs at least one distribution round.
		int realizedNodes = Integer.MAX_VALUE;
		
		AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(NodeClusterAssigner.logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Start distributing nodes to the clusters.");
		if (!allPillars.isEmpty()) {
			AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(NodeClusterAssigner.logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Found pillars. Pillars will be dropped during route creation.");
		}
		
		int preferredDayIterator = 0;
		int preferredDayTimes = 10;
		boolean hasPreferredDaysConfigured = nodes2.stream()
				.filter(INode.class::isInstance)
				.map(INode.class::cast)
				.anyMatch(x -> x.getPreferredHoursInteractionController().hasPreferredDay());
		// True means no preferred-day round is pending. The loop then continues only while the
		// previous round realized at least one node.
		boolean preferredDayIterationDone = true;
		
		while (realizedNodes > 0 || !preferredDayIterationDone) {	
			
			if(hasPreferredDaysConfigured) {
				final int currRound = preferredDayIterator;
				// Narrows every remaining node's active duty hours to those allowed for this
				// round. The allowed set widens as preferredDayIterator grows.
				remainingNodes.stream().forEach(x -> NodeClusterAssigner.applyPreferredHours(x, currRound, preferredDayTimes));
			}
			
			// scant phase: we try to place every node into the clusters
			remainingNodes = distributeNodes(ca, clusterList, remainingNodes, this.maxDurationUtilization, this.maxDistanceUtilization);
			

			// increase the implausible score of the remaining nodes,
			// this influences the node selection process of every resource
			// so other nodes may be selected by resources than before
			int currentAmount = remainingNodes.size();
			// Every node still unplaced has its implausible score raised and is re-sorted. Each
			// later round therefore sees a different order and selection.
			remainingNodes = remainingNodes.stream()
				.filter(INode.class::isInstance)
				.map(INode.class::cast)
				.map(element -> {
					element.tempIncreaseImplausibleScore();
					return element;
				})
				.sorted(NodeClusterAssigner.nodeImportanceComparator)
				.collect(Collectors.toList());
			
			// The number of nodes placed this round is the count before the round minus the count
			// left afterwards. For example, 50 before and 42 after gives 8.
			realizedNodes = nodeAmount - currentAmount;

			// A stalled round with nodes left triggers another preferred-day round while the
			// iterator is at most preferredDayTimes. Later rounds allow wider duty-hour windows.
			if( (realizedNodes == 0) && (currentAmount > 0) && (preferredDayIterator <= preferredDayTimes) && hasPreferredDaysConfigured) {
				preferredDayIterationDone = false;
			}else {
				preferredDayIterationDone = true;
			}
			
			if (realizedNodes > 0) {
				AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(NodeClusterAssigner.logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Clear current orphanedNodesMap");
				// Progress was made, so the orphan records are dropped. The next round rebuilds
				// them from fresh assignment attempts.
				this.orphanedNodesMap.clear();
			} else {
				AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(NodeClusterAssigner.logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Converged. No further orphaned nodes can be realized. There are " + orphanedNodesMap.size() + " nodes left ouf of " + nodes2.size() + " total nodes.");
			}
			// override counter
			
			nodeAmount = currentAmount;
			
			AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(NodeClusterAssigner.logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Current left number of orphaned nodes: " + remainingNodes.size() + " Realized number of orphaned nodes : " + realizedNodes);
			// log every orphaned node
			AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(NodeClusterAssigner.logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Orphaned nodes: " + remainingNodes.stream().map(IOptimizationElement::getId).collect(Collectors.toList()));
			
				
			if(hasPreferredDaysConfigured && !preferredDayIterationDone) {
				preferredDayIterator++;
				NodeClusterAssigner.logger.debug("preferredDayIterator: " +  preferredDayIterator);
			}
		}
		
		
		// The temporary duty-hour restriction from the preferred-day rounds is lifted before the
		// force phase and before the clusters are handed back.
		nodes2.stream()
			.filter(INode.class::isInstance)
			.map(INode.class::cast)
			.forEach(x -> x.resetDutyHoursTempActivation());
		
		// We eventually have some remaining orphanedNodes left.
		// This is due to the fact, that all and every node need to be assigned
		// to a route. The overrun parameter will distribute them by force.
		// This is some kind of a biased "last call" opportunity for every cluster to
		// realize these nodes.
		if(!orphanedNodesMap.isEmpty()) {
			AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(NodeClusterAssigner.logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Force Distributing " + orphanedNodesMap.size() + ""
				+ " left over nodes out of " + nodes2.size() + " total nodes. If there are a lot of nodes that needs to be force distirbuted this is an indication that your optimization dataset is in a bad state.");
			// This runs only for nodes that no round placed. It uses full utilization and the
			// pokering ratio.
			this.forceRealizeOrphans(ca, orphanedNodesMap);
		}
		
		logger.debug("Overview cluster usage:");
		// getting an overview on nodes present in clusters
		clusterList.stream().forEach(x -> {
			logger.debug("Current cluster:");
			logger.debug("Number of SubResources: " + x.getResources().size());
			logger.debug("Number of accpeted Nodes: " + x.getNodes().size());
		});

		return clusterList;
	}
	/**
	 * Returns true only when the duty hours were narrowed. In the last allowed round, curRound >=
	 * maxNumIterations - 1, a preferred-day node gets its full duty hours back instead.
	 */
	private static boolean applyPreferredHours(IOptimizationElement el, int curRound, int maxNumIterations) {
		boolean ret = false;
		if(el instanceof INode) {
			INode node = (INode) el;
			if(node.getPreferredHoursInteractionController().hasPreferredDay() && curRound < (maxNumIterations-1)) {
				node.resetDutyHoursTempActivation();
				List<?> originalDutyHoursIds = node.getOriginalDutyHours();
				
				int roundLimit = NodeClusterAssigner.computeRoundLimit(node, curRound, maxNumIterations);
				
				// Keeps the indices of duty hours whose delta to the preferred index is within the
				// round limit. For example, round 0 keeps only delta-0 hours and round 2 keeps
				// deltas 0 to 2.
				List<Integer> possibleDutyHours = IntStream.range(0,originalDutyHoursIds.size()).boxed().filter(i -> ( node.getPreferredHoursInteractionController().getDeltaPreferreIndex(i) <= roundLimit)).collect(Collectors.toList());
				node.tempSetActiveDutyHours(new HashSet<>(possibleDutyHours));
				ret = true;
			}else if(node.getPreferredHoursInteractionController().hasPreferredDay()){
				// this is the last round -> reset the active duty hours
				node.resetDutyHoursTempActivation();
			}
		}
		return ret;
	}
    /**
     * Under the caller's own condition this always returns curRound. The duty-hour count is used
     * only when the node has no preferred day or the round is the last one.
     */
    private static int computeRoundLimit(INode node, int curRound, int maxNumIterations) {
    	if(node.getPreferredHoursInteractionController().hasPreferredDay() && curRound < (maxNumIterations-1)) {
    		return curRound;
    	}else {
    		return node.getDutyHours().size();
    	}
    }
	/**
	 * Only buckets made entirely of resources are chunked and split by duty hours. Any bucket
	 * holding another element type is returned unchanged.
	 */
	private List<ClusterBucket> splitClusterByResources(ClusterBucket currentCluster, int splitCluster, int maxDutyHours2) {
		
		List<DistanceMember> members = currentCluster.members;
		boolean isThrown = members.stream().allMatch(x -> (x.getElement() instanceof IResource));
		
		if (!isThrown){
			return new ArrayList<ClusterBucket>(Collections.singletonList(currentCluster));
		}else {
			List<ClusterBucket> tmp = this.chunkResources(currentCluster, members, splitCluster);
			return tmp.stream().map(x -> this.splitByDutyHours(x, maxDutyHours2)).flatMap(List::stream).collect(Collectors.toList());
		}
		
	}
	
	/**
	 * Each resource with more than maxDutyHours2 duty hours gets a bucket of its own. All other
	 * resources share one bucket, which is empty when every member exceeds the limit. splitByAngle
	 * drops empty buckets later.
	 */
	private List<ClusterBucket> splitByDutyHours(ClusterBucket currentCluster, int maxDutyHours2) {
		
		List<DistanceMember> problemMember = currentCluster.members.stream().filter(x -> ((IResource) x.getElement()).getDutyHours().size() > maxDutyHours2).collect(Collectors.toList());
		List<DistanceMember> nonProblemMember = currentCluster.members.stream().filter(x -> ((IResource) x.getElement()).getDutyHours().size() <= maxDutyHours2).collect(Collectors.toList());

		if (problemMember.isEmpty()) {
			return new ArrayList<ClusterBucket>(Collections.singletonList(currentCluster));
		}else{
			// The child buckets inherit the parent's COGs, target distance and angle, so later
			// steps see the same geometry.
			ClusterBucket fatBucket = new ClusterBucket();
			fatBucket.setGlobalClusterCOG(currentCluster.getGlobalClusterCOG());
			fatBucket.setTargetDistance(currentCluster.getTargetDistance());
			fatBucket.setLocalClusterCOG(currentCluster.getLocalClusterCOG());
			fatBucket.setAngle(currentCluster.getAngle());
			
			fatBucket.members = nonProblemMember;
			List<ClusterBucket> bucketList = problemMember.stream().map(member -> {
				ClusterBucket bucket = new ClusterBucket();
				bucket.setGlobalClusterCOG(currentCluster.getGlobalClusterCOG());
				bucket.setTargetDistance(currentCluster.getTargetDistance());
				bucket.setLocalClusterCOG(currentCluster.getLocalClusterCOG());
				bucket.setAngle(currentCluster.getAngle());
				List<DistanceMember> tempMember = new ArrayList<>();
				tempMember.add(member);
				bucket.members = tempMember;
				return bucket;
			}).collect(Collectors.toList());
			List<ClusterBucket> vatBucket = new ArrayList<>();
			vatBucket.add(fatBucket);
			vatBucket.addAll(bucketList);
			return vatBucket;
		}
	}
	/**
	 * Cuts members into consecutive chunks of splitCluster, with one smaller chunk for the
	 * remainder. For example, 23 members with a split of 10 give chunks of 10, 10 and 3.
	 */
	private List<ClusterBucket> chunkResources(ClusterBucket currentCluster, List<DistanceMember> members2,
			int splitCluster) {
		if (members2.size() <= splitCluster) {
			return new ArrayList<ClusterBucket>(Collections.singletonList(currentCluster));
		} else {

			int numResults = (int) (members2.size() / splitCluster);
			int modulo = members2.size() % splitCluster;
			List<ClusterBucket> tmpList = new ArrayList<>();
			for (int i = 0; i < numResults; i++) {

				ClusterBucket tmp = new ClusterBucket();
				tmp.setGlobalClusterCOG(currentCluster.getGlobalClusterCOG());
				tmp.setTargetDistance(currentCluster.getTargetDistance());
				tmp.setLocalClusterCOG(currentCluster.getLocalClusterCOG());
				tmp.setAngle(currentCluster.getAngle());
				// subList returns views of the parent's member list, not copies. Structural
				// changes to the parent list would affect these buckets.
				tmp.members = currentCluster.getMembers().subList(i * splitCluster, ((i + 1) * splitCluster));
				tmpList.add(tmp);
			}
			if (modulo > 0) {
				ClusterBucket tmp = new ClusterBucket();
				tmp.setGlobalClusterCOG(currentCluster.getGlobalClusterCOG());
				tmp.setTargetDistance(currentCluster.getTargetDistance());
				tmp.setLocalClusterCOG(currentCluster.getLocalClusterCOG());
				tmp.setAngle(currentCluster.getAngle());
				tmp.members = currentCluster.getMembers().subList((numResults * splitCluster),
						((numResults * splitCluster) + modulo));
				tmpList.add(tmp);
			}
			return tmpList;
		}
	}
	/**
	 * This method distributes nodes to clusters. Every cluster tries to take the
	 * nodes sorted by their distance. Nodes taken by more than one cluster are
	 * pokered afterwards.
	 *
	 * @param nodes2         nodes to be set
	 * @param clusterList    clusters to put nodes into
	 * @param maxDurationUt  maximal duration utilization percent
	 * @param maxDistanceUt  maximal distance utilization percent
	 * @return List of Nodes which have been considered to be infeasible for any
	 *         cluster.
	 */
	private List<IOptimizationElement> distributeNodes(IEntityCostAssessor ca, List<IElementsCluster> clusterList,
			List<IOptimizationElement> nodes2, double maxDurationUt, double maxDistanceUt) {
		
		// Clusters are processed one after another in list order, and each records its outcome in
		// the shared realized and orphaned maps.
		clusterList.forEach(x -> {
			List<DistanceMember> neighborList = this.computeNodeDistances(x, nodes2);
			// Sort the members by their distance.
			Collections.sort(neighborList, DistanceMember.COMPARE_BY_DISTANCE);

			this.assignNodesToCluster(ca, x, neighborList, maxDurationUt, maxDistanceUt);
		});
		
		//entferne alle alleinstehenden
		this.realizedNodesMap.entrySet().removeIf(x -> x.getValue().size3() == 1);
		// Some neighbors are distributed to more than one cluster.
		// We therefore want to "poker" these nodes to the cluster they fit most.
		// Idea of this algorithm:
		// This mechanism should ensure that duplicate nodes between two or more
		// clusters are distributed once. It might occur, that some nodes are
		// assigned to two or more clusters. This need to be fixed,
		// as each node can only be serviced by one resource and cannot be split in
		// terms of product to be delivered to.
		// -----------------------------------------------------------------------------
		// For every of these nodes that occurs more than once we find the clusters, and
		// order them for their distance in ascendance to this node. Once we know which
		// one is closest we delete the node from all the other clusters.
		this.pokeDuplicateNodes(clusterList, realizedNodesMap);
		// Cleared so the next round starts with no duplicate records.
		realizedNodesMap.clear();
		// Last but not least we deliver the nodes which have been refused by a cluster
		// as a last chance for possible realization to the invoking
		// method.
		return new ArrayList<IOptimizationElement>(orphanedNodesMap.keySet());
	}

	/**
	 * Sometimes a node lies in between two clusters. So a node might have been
	 * picked by two or more clusters. In this case the cluster needs to be decided
	 * who gets this node in the end. If a node is allocated duplicate the nearest
	 * gets this node, every other cluster looses.
	 *
	 * @param clusterList        to be considered
	 * @param pokerNodesMap      nodes with the clusters that picked them
	 */
	private void pokeDuplicateNodes(List<IElementsCluster> clusterList,
			Map<IOptimizationElement, OrphanedNodeGroup> pokerNodesMap) {
		// instead of a table containing Rid, Uid, Cluster
		// we use a table containing Uid, List<Rids>
		// using an Uid as key and the list is appended when ever
		// a similar uid shows up

		List<IOptimizationElement> allNodes = new ArrayList<IOptimizationElement>(pokerNodesMap.keySet());
		
		// The winning cluster is chosen by priority. First comes a cluster already holding a
		// forced-same-visitor partner of the node. Next comes a joint-visit-based choice.
		// Otherwise the nearest cluster wins.
		for (Map.Entry<IOptimizationElement, OrphanedNodeGroup> group : pokerNodesMap.entrySet()) {
			IOptimizationElement node = group.getKey();
			OrphanedNodeGroup groupMembers = group.getValue();
			IElementsCluster correctCluster;
			List<ClusterMember> members = groupMembers.getMembers();
			
			// Ascending by distance, so index 0 is the closest cluster in each list below.
			List<ClusterMember> bestMatchMember = members.stream()
					.sorted(NodeClusterAssigner.nodeCostComparator)
					.collect(Collectors.toList());
			
			// ---JOINT VISIT LOGIC---
			List<ClusterMember> veclevelMark = new ArrayList<ClusterMember>();
			if(node instanceof INode) {
				INode currentNode = (INode) node;
				if(currentNode.isUseJointVisitDuration()) {
					// With the joint-visit flag set on the node, this keeps the clusters whose
					// joint-visit nodes all lie outside the configured joint-visit radius of this
					// node.
					veclevelMark = bestMatchMember.stream().filter(x -> {
						List<INode> veculusnode = x.cluster.getNodes().stream()
						.filter(INode.class::isInstance)
						.map(INode.class::cast)
						.filter(y -> y.isUseJointVisitDuration())
						.collect(Collectors.toList())
						.stream()
						.filter(z -> NodeEdgeConnector.distancePlacePlaceFlatEarth(z.getLongitude(), z.getLatitude(), node.getLongitude(), node.getLatitude()) < clusterPicker.getPropertyProvider().getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter())
						.collect(Collectors.toList());
						return veculusnode.isEmpty();
					}).collect(Collectors.toList());
				}
			}
			// ---RELATION LOGIC---
			List<ClusterMember> lubinusMark = new ArrayList<ClusterMember>();
			if(node instanceof INode) {
				INode currentNode = (INode) node;
				if(currentNode.hasRelations()) {
					List<INode> xyz = currentNode.getNode2NodeRelations().stream()
							.filter(Node2NodesMultiDayRelation.class::isInstance)
							.map(Node2NodesMultiDayRelation.class::cast)
							.filter(a -> a.isForcedSameVisitor())
							.collect(Collectors.toList()).stream()
							.map(a -> {
								List<INode> xyz2 = new ArrayList<>();
								xyz2.add(a.getMasterNode());
								xyz2.addAll(a.getRelatedNodes());
								return xyz2;
							}).flatMap(List::stream).distinct().collect(Collectors.toList());
					// The node itself and nodes still awaiting pokering are removed from the
					// partner list. Only partners already settled in a cluster can decide the
					// winner.
					xyz.remove(currentNode);
					xyz.removeAll(allNodes);
					
					lubinusMark = bestMatchMember.stream().filter(a -> {
						return  xyz.stream().anyMatch(b -> a.cluster.getNodes().contains(b));
					}).collect(Collectors.toList());
				}
			}
			
			// ---FINAL EVAL---
			if (!lubinusMark.isEmpty()) {
				correctCluster = lubinusMark.get(0).getCluster();
			}else {
				if (!veclevelMark.isEmpty()) {
					correctCluster = veclevelMark.get(0).getCluster();
				}else {
					correctCluster = bestMatchMember.get(0).getCluster();
				}
			}
			
			// all other clusters get sanitized
			correctCluster.setLostNodeDuringPokering(false);
			members.forEach(member -> {
				IElementsCluster currentCluster = member.getCluster();
				if (currentCluster != correctCluster) {
					// remove the node from every other cluster
					final boolean wasautorealized = currentCluster.removeCollectedNode(member.getNodeDistance().getElement());
					allNodes.remove(member.getNodeDistance().getElement());
					currentCluster.setLostNodeDuringPokering(true);
					// The deputy is asked to release the node only when the cluster reported that
					// the removal took effect.
					if(wasautorealized) {
						currentCluster.getDeputyResource().removeMember(member.getNodeDistance());
					}	
				}
			});

		}
	}

	/**
	 * Tries to place each orphan into the closest feasible cluster whose cost is within
	 * maxAssessedCost. Nodes that still cannot be placed become unrealizedNodes. An empty map
	 * yields an empty list.
	 */
	private void forceRealizeOrphans(IEntityCostAssessor ca,
			Map<IOptimizationElement, OrphanedNodeGroup> orphanedNodesMap) {
		// we get every cluster and decide if it can realize an orphaned node.
		// therefore we sort the node states first to consider only the plausible nodes and avoid side effects.
		// cluster sorting is done by comparator.
		this.unrealizedNodes = orphanedNodesMap.values().stream().map(x -> {
			List<ClusterMember> members = x.getMembers();
			// get an overview of the distances to the nodes
			double dist = Double.MAX_VALUE;
			IElementsCluster memberCluster = null;
			DistanceMember nodeFinal = null;
			// Candidates are limited to feasible members with cost at most maxAssessedCost
			// (600000) and are sorted by cost, cheapest first.
			List<ClusterMember> minMember = members.stream()
					.filter(a -> a.getNodeDistance().isConnectable())
					.filter(a -> a.getNodeDistance().getDistanceMeters() <= this.maxAssessedCost)
					.sorted(NodeClusterAssigner.costComparator)
					.collect(Collectors.toList());
			
			for (ClusterMember tuple : minMember) {
				DistanceMember cmember = tuple.getNodeDistance();
				IElementsCluster cluster = tuple.getCluster();
				boolean wrong = !cmember.isAssignable();
				double distance = cmember.getDistanceMeters();
				// A non-penalized member is taken whenever it is cheaper than the best so far.
				if ((!wrong) && (distance < dist)) {
					dist = distance;
					memberCluster = cluster;
					nodeFinal = cmember;
				}
				// A penalized member replaces the current best only when it is cheaper and the
				// deputy reports a non-empty append evaluation at 100 percent utilization.
				if ((wrong) && (distance < dist)) {
				 	// Now we have found a penalized cost member.
				 	// We only keep it if the cluster's deputy resource evaluates it as appendable.
					if( !cluster.getDeputyResource().findCandidateLoads(ca, cmember, 100.0d, 100.0d, true, this.pokeringRatio).isEmpty()) {
						// cluster can realize it. We keep it as chance for the node.
						dist = distance;
						memberCluster = cluster;
						nodeFinal = cmember;	
					}
				}
			}
			boolean applyforce = (memberCluster != null) && (nodeFinal !=null);
			if (applyforce) {
				// force append the node to the selected cluster
				if (memberCluster.getDeputyResource().collectMember(ca, nodeFinal, 100, 100.0d, true, this.pokeringRatio)) {
					NodeClusterAssigner.logger.debug("Node " + members.get(0).getNodeDistance().getElement().getId() + " was force realized.");
					// Null marks the node as realized. The filter below drops it from the
					// unrealized list.
					return null;
				}else {
					NodeClusterAssigner.logger.debug("Node " + members.get(0).getNodeDistance().getElement().getId() + " was NOT force realized.");
					return members.get(0).getNodeDistance().getElement();
				}
			}else {
				NodeClusterAssigner.logger.debug("Node " + members.get(0).getNodeDistance().getElement().getId() + " was not realized.");
				return members.get(0).getNodeDistance().getElement();
			}
		}).filter(Objects::nonNull).collect(Collectors.toList());
	}

	@Override
	public List<IOptimizationElement> getOptimizationElements() {
		return this.unrealizedNodes;
	}

	/**
	 * The predicate keeps state: it passes only the first position for each extracted value. Use
	 * it for a single stream. The set is concurrent, so a parallel stream can share it.
	 */
	public static Predicate<Position> distinctPositionFilter(ToDoubleFunction<Position> posExtractor) {
	  Set<Double> seen = ConcurrentHashMap.newKeySet();
	  return t -> seen.add(posExtractor.applyAsDouble(t));
	}
	
	/**
	 * Computes the distance of every node to the local resource COG of the cluster.
	 *
	 * @param ic
	 * @param nodes2 the node which need to be assigned to resource based clusters.
	 * @return
	 */
	private List<DistanceMember> computeNodeDistances(IElementsCluster ic, List<IOptimizationElement> nodes2) {
		
		// Whether node should be considered jointly
		boolean useDistanceDivision = false;
		
		// Check if even distance divider is enabled and if there are any nodes to be used for joint visit duration.
		List<List<INode>> jointVisitNodes = new ArrayList<>();
		// Distance division is used only when the setting is on and at least one node has joint
		// visit duration enabled.
		if(this.useJointVisitDuration) {
			useDistanceDivision = nodes2.stream()
					.filter(INode.class::isInstance)
					.map(INode.class::cast)
					.anyMatch(a -> {return a.isUseJointVisitDuration();});
		}
		if(useDistanceDivision) {
			BiPredicate<Position, Position> tmp = (a,b) -> {return a.latitude() == b.latitude() && a.longitude() == b.longitude(); };
			ToDoubleFunction<Position> tmp2 = a -> {return a.longitude() + a.latitude();};
			// Finds the distinct positions. Each of them then collects its joint-visit nodes that
			// share exactly that latitude and longitude.
			List<Position> mergePositions = nodes2.stream().map(a -> a.getPosition()).filter(NodeClusterAssigner.distinctPositionFilter(tmp2)).collect(Collectors.toList());
			for(Position position : mergePositions){
				List<INode> nodesPerPos = nodes2.stream()
						.filter(INode.class::isInstance)
						.map(INode.class::cast)
						.filter(INode::isUseJointVisitDuration)
						.filter(a -> tmp.test(a.getPosition(), position))
						.collect(Collectors.toList());
				// Only positions shared by at least two joint-visit nodes form a group.
				if(nodesPerPos.size() > 1) {
					jointVisitNodes.add(nodesPerPos);
				}
			}
		}
		final boolean useDistDivider = useDistanceDivision;

		List<DistanceMember> candidatesList = new ArrayList<DistanceMember>(nodes2.size());
		
		nodes2.forEach(node -> {
			// We need to maintain this, because we also gonna compute the angle.
			NodeEdgeConnector.PolarDistance tmpNodeDistPack = NodeEdgeConnector.distancePlacePlaceFlatEarthPolar(node.getLongitude(), node.getLatitude(), ic.getLocalResourceClusterCOG().getLongitude(), ic.getLocalResourceClusterCOG().getLatitude());
			int divider = 1;
			// in this case we check if a node has joint visitation duration and divide the distance by the number of nodes at its position.
			if(useDistDivider && node instanceof INode) {
				INode tmpNode = (INode) node;
				if(tmpNode.isUseJointVisitDuration() && !jointVisitNodes.isEmpty()) {
					Optional<List<INode>> opNode = jointVisitNodes.stream()
							.filter(a -> {return a.stream().anyMatch(b -> b == node);})
							.findFirst();
					if(opNode.isPresent()) {
						List<INode> tmptmpNodeList = opNode.get();
						if(tmptmpNodeList.size() > 1) {
							int tmpDiv = tmptmpNodeList.size();
							// Nodes stacked at the same position look proportionally closer. For
							// example, 3 joint-visit nodes at 900 m each count as 300 m, so a
							// cluster tends to take the whole stack.
							tmpNodeDistPack = new NodeEdgeConnector.PolarDistance(tmpNodeDistPack.distance / tmpDiv, tmpNodeDistPack.angle);
						}
					}
				}
			}
			DistanceMember tmp = new DistanceMember(node, tmpNodeDistPack);
			candidatesList.add(tmp);
		});
		
		return candidatesList;
	}

	/**
	 * Tries to assign every given node to the cluster.
	 *
	 * @param curCluster
	 * @param invokedNodes
	 */
	private void assignNodesToCluster(IEntityCostAssessor ca, 
			IElementsCluster curCluster, List<DistanceMember> invokedNodes,
			double maxDurationUt, double maxDistanceUt) {
		
		// Nodes are offered nearest first, because the list is sorted by distance before this
		// call.
		for (DistanceMember node : invokedNodes) {
			this.tryAssignNode(ca, curCluster, node, maxDurationUt, maxDistanceUt);
		}
	}
	// try to assign node to the cluster. The result is recorded in the
	// realized or the orphaned nodes map
	private boolean tryAssignNode(IEntityCostAssessor ca, IElementsCluster c, DistanceMember n,
			double maxDurationUt, double maxDistanceUt) {
		boolean isGood;
		
		// This scant phase uses the caller's utilization limits, with forcing off and a pokering
		// ratio of 0.
		isGood = c.getDeputyResource().collectMember(ca, n, maxDurationUt, maxDistanceUt, false, 0);

			OrphanedNodeGroup groupMember = this.realizedNodesMap.get(n.getElement());

				// First acceptance records the node as realized and removes it from the orphans. A
				// refusal adds this cluster to the node's orphan record.
				if (groupMember == null) {
					if (isGood) {
						synchronized (this.orphanedNodesMap) {
							this.orphanedNodesMap.remove(n.getElement());
						}
						synchronized (this.realizedNodesMap) {
							this.realizedNodesMap.put(n.getElement(), new OrphanedNodeGroup(c, n));
						}
					} else {
						// cluster can't append node, it will be added to the
						// orphaned nodes
						synchronized(this.orphanedNodesMap) {
							OrphanedNodeGroup runnableRecord = this.orphanedNodesMap.get(n.getElement());
							if (runnableRecord == null) {
								this.orphanedNodesMap.put(n.getElement(), new OrphanedNodeGroup(c, n));
							} else {
								runnableRecord.addMember(c, n);
							}
						}
					}
				} else {
					// The node is already realized elsewhere. A further acceptance adds this
					// cluster as a rival for pokering. A refusal is ignored, so the node does not
					// become an orphan.
					if (isGood) {
						synchronized(this.orphanedNodesMap) {
							this.orphanedNodesMap.remove(n.getElement());
						}
						synchronized(groupMember) {
							groupMember.addMember(c, n);
						}
					}

					// else
					// the node was already realized by another cluster,
					// it is ignored for this cluster.
				}
		
		return isGood;
	}

	/**
	 * Sort for lowest distance first
	 */
	private static final Comparator<ClusterMember> costComparator = Comparator
			.comparingDouble(member -> member.getNodeDistance().getDistanceMeters());
	
	/**
	 * Highest deputy node score first, because v2 is compared with v1.
	 */
	public static final Comparator<ClusterMember> deputyResourceComparator = (o1, o2) -> {
		double v1 = o1.getCluster().getDeputyResource().getMemberCost(o1.nodeDistance);
		double v2 = o2.getCluster().getDeputyResource().getMemberCost(o2.nodeDistance);
		return Double.compare(v2, v1);
	};

	public static final Comparator<ClusterMember> positionCostComparator = (o1, o2) -> Double.compare(o1.getNodeDistance().getDistanceMeters(), o2.getNodeDistance().getDistanceMeters());

	public static final Comparator<ClusterMember> nodeCostComparator = (o1, o2) -> Double.compare(o1.getNodeDistance().getDistanceMeters(), o2.getNodeDistance().getDistanceMeters());

	/**
	 * Creates a list of local Cluster. The units are sorted by their distance to
	 * the global node COG and put into buckets whose range is the radius of the
	 * global node COG. The buckets are then split by the number of resources,
	 * their duty hours and their angle.
	 *
	 * @param unitList  the list which members are to be distributed.
	 * @param globalResourceClusterCOG the global resource center of gravity
	 * @param globalNodeCOG the global node center of gravity
	 * @return buckets of units
	 */
	private List<ClusterBucket> createResourceClusters(List<? extends IOptimizationElement> unitList, ClusterCOG globalResourceClusterCOG, ClusterCOG globalNodeCOG) {
		final double radius = globalNodeCOG.getRadius();
		List<DistanceMember> distList = new ArrayList<DistanceMember>();
		for (IOptimizationElement unit : unitList) {
			
			NodeEdgeConnector.PolarDistance tmpDistPack = NodeEdgeConnector.distancePlacePlaceFlatEarthPolar(globalNodeCOG.getLongitude(), globalNodeCOG.getLatitude(), unit.getLongitude(), unit.getLatitude());
			distList.add(new DistanceMember(unit, tmpDistPack));
		}
		if (distList.isEmpty()) {
			return new ArrayList<ClusterBucket>();
		}
		// sort array based on sortfield
		Collections.sort(distList, DistanceMember.COMPARE_BY_DISTANCE);
		// initialize Bucket and fill with center element

		double nearestDist = distList.get(0).getDistanceMeters();
		double nearestAngle = distList.get(0).getDistanceAngle();
		ClusterBucket currentBucket = new ClusterBucket();
		// The target distance is the middle of the ring, its start plus half the radius.
		currentBucket.setTargetDistance(nearestDist + (radius / 2));
		currentBucket.setAngle(nearestAngle);
		List<ClusterBucket> returnBuckets = new ArrayList<ClusterBucket>();
		// every node in distList
		for (DistanceMember bel : distList) {
			// if node has distance > than to currentBucket range lets finish the bucket and
			// append to result
			if (bel.getDistanceMeters() < nearestDist + radius) {
				currentBucket.addMember(bel);
			} else {
				// finish cluster create Bucket with element and add to list
				if (!currentBucket.getMembers().isEmpty()) {
					currentBucket.setTargetDistance(nearestDist + (radius / 2));
					currentBucket.setAngle(nearestAngle);
					returnBuckets.add(currentBucket);
				}
				currentBucket = new ClusterBucket();
				nearestDist = bel.getDistanceMeters();
				nearestAngle = bel.getDistanceAngle();
				currentBucket.setTargetDistance(nearestDist + (radius / 2));
				currentBucket.setAngle(nearestAngle);
				currentBucket.addMember(bel);
			}
			// The last unit closes the open bucket. The contains check keeps a bucket from being
			// added twice.
			if (distList.get(distList.size() - 1) == bel && !returnBuckets.contains(currentBucket)) {
				if (!currentBucket.getMembers().isEmpty()) {
					// finish cluster create Bucket with element and add to list
					currentBucket.setTargetDistance(nearestDist + (radius / 2));
					currentBucket.setAngle(nearestAngle);
					returnBuckets.add(currentBucket);
				}
			}
		}
		
        List<ClusterBucket> clusterSplitByResources = new ArrayList<ClusterBucket>();
 
        for(int i=0; i<returnBuckets.size(); i++) {
		
			 clusterSplitByResources.addAll(
				this.splitClusterByResources(
						returnBuckets.get(i), 
					 this.resourceSplitValue, 
					 this.maxDutyHours));
		}
		
		
		// now we try to further split bucket according to angles
		List<ClusterBucket> lastPoints = new ArrayList<ClusterBucket>();
		for (ClusterBucket cb : clusterSplitByResources) {
			lastPoints.addAll(splitByAngle(cb, radius));
		}
		// set final properties 'localClusterCOG' and 'globalClusterCOG' in each cluster bucket
		for (ClusterBucket cb : lastPoints) {
			// The local COG is recomputed from the final members, replacing the COG copied from
			// the parent bucket during splitting.
			cb.setLocalClusterCOG(this.getClusterPicker().getCogCalculator().calculateCog(cb.getElements()));
			cb.setGlobalClusterCOG(globalResourceClusterCOG);
		}
		return lastPoints;
	}

	/**
	 * Splits a bucket into buckets by the angle of its members.
	 *
	 * @param parentCluster
	 * @param compareLengthMeter
	 * @return
	 */
	private List<ClusterBucket> splitByAngle(ClusterBucket parentCluster, double compareLengthMeter) {
		List<ClusterBucket> result = new ArrayList<ClusterBucket>();
		if (parentCluster.getMembers().size() > 1) {
			// sort for angle in ascending order
			Collections.sort(parentCluster.getMembers(), DistanceMember.COMPARE_BY_DELTA_TO_TARGET_ANGLE);

			// generally we intend to make each bucket an approximate of the horizontal width
			// of different radiuses, the distance to the center and the compare length
			// the desired angle width is
			// a = c / (2 * pi * r / 360) with size of r: maximum distance to the origin,
			// or TargetDistance

			double nAngle = compareLengthMeter / (((parentCluster.getTargetDistance() * (Math.PI * 2)) / 360));

			ClusterBucket currentCluster = new ClusterBucket();
			double cAngle = 0;
			for (DistanceMember bel : parentCluster.getMembers()) {
				// split bucket based on angle, above angle a new bucket is created and returned
				// it may be less or more than parents cluster.
				if ((bel.getDeltaToTargetAngle() - cAngle) > nAngle) {
					if (!currentCluster.getMembers().isEmpty()) {
						result.add(currentCluster);
					}
					// The new bucket keeps angle 0, so addMember records each later member's
					// difference relative to 0 degrees.
					currentCluster = new ClusterBucket();
					cAngle = bel.getDeltaToTargetAngle();
					currentCluster.addMember(bel);
				} else {
					currentCluster.addMember(bel);
				}
				if (parentCluster.getMembers().get(parentCluster.getMembers().size() - 1) == bel
						&& !result.contains(currentCluster)) {
					if (!currentCluster.getMembers().isEmpty()) {
						result.add(currentCluster);
					}
				}
			}
		} else if (!parentCluster.getMembers().isEmpty()) {
			result.add(parentCluster);
		}
		return result;
	}

	private ClusterPicker2 getClusterPicker() {
		return this.clusterPicker;

	}

	private class OrphanedNodeGroup {
		private List<ClusterMember> members;
		
		public OrphanedNodeGroup(IElementsCluster cluster, DistanceMember n) {
			this.members = new ArrayList<>();
			this.members.add(new ClusterMember(cluster, n));
		}
		public void addMember(IElementsCluster cluster, DistanceMember n) {
			this.members.add(new ClusterMember(cluster, n));
		}
		public List<ClusterMember> getMembers(){
			return this.members;
		}
		/**
		 * @return the number of members
		 */
		public int size3() {
			return members.size();
		}
	}
	
	private class ClusterMember {
		private IElementsCluster cluster;
		private DistanceMember nodeDistance;
		public ClusterMember(IElementsCluster cluster, DistanceMember n) {
			this.cluster = cluster;
			this.nodeDistance = n;
		}
		public IElementsCluster getCluster() {
			return cluster;
		}
		public DistanceMember getNodeDistance() {
			return nodeDistance;
		}
	}

	// Inner class representing a cluster.
	// A cluster aggregates information around units.
	private class ClusterBucket {
		/**
		 * Represents a wedge-like bucket in terms of Center distance, angle, region
		 * threshold
		 */
		private double targetDistance;
		private double angle;
		private ClusterCOG globalClusterCOG;
		private ClusterCOG localClusterCOG;
		private List<DistanceMember> members;

		public ClusterBucket() {
			this.members = new ArrayList<DistanceMember>();
		}

		public void setGlobalClusterCOG(ClusterCOG cog) {
			this.globalClusterCOG = cog;
		}

		public ClusterCOG getGlobalClusterCOG() {
			return this.globalClusterCOG;
		}
		
		public void setLocalClusterCOG(ClusterCOG cog) {
			this.localClusterCOG = cog;
		}

		public ClusterCOG getLocalClusterCOG() {
			return this.localClusterCOG;
		}
		public void setAngle(double angle) {
			this.angle = angle;
		}

		public double getAngle() {
			return this.angle;
		}

		public void setTargetDistance(double TargetDistance) {
			this.targetDistance = TargetDistance;
		}

		public double getTargetDistance() {
			return this.targetDistance;
		}

		public void addMember(DistanceMember member) {
			this.members.add(member);
			double angleDiff = getAngle();
			// The member's angle difference is overwritten with the shorter way around the circle,
			// between 0 and 180. For example, 350 against 10 gives 20.
			double rightAngleDiff = Math.abs(angleDiff - member.getDistanceAngle());
			double leftAngleDiff = 360 - rightAngleDiff;
			if (leftAngleDiff < rightAngleDiff) {
				rightAngleDiff = leftAngleDiff;
			}
			member.setDeltaToTargetAngle(rightAngleDiff);
		}

		public List<DistanceMember> getMembers() {
			return this.members;
		}

		public List<IOptimizationElement> getElements() {
			List<IOptimizationElement> elements = new ArrayList<IOptimizationElement>();
			this.getMembers().forEach(c -> {
				elements.add(c.getElement());
			});

			return elements;
		}

	}
}
