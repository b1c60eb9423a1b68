/*
 * Groups resources into clusters and distributes nodes into them. Resources are placed in distance
 * rings around the global node COG. Each ring is split by resource count, by oversized duty hours
 * and by angular gap, and each resulting group becomes an IElementsCluster whose deputy resource
 * accepts or rejects nodes. Nodes, most important first, are offered to every cluster in rounds. A
 * node accepted by several clusters is kept by the nearest one, and rejected nodes are retried
 * while rounds make progress or preferred duty hours widen. Whatever is still left is force-added.
 * setClusterPicker must be called before distributeNodes whenever resources are present.
 */
package com.valtavo.jopt.framework.analyze.clustering.distribution;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.analyze.clustering.cog.ClusterCOG;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker2;
import com.valtavo.jopt.framework.analyze.clustering.cluster.ClusterMember;
import com.valtavo.jopt.framework.analyze.clustering.cluster.DefaultElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.cluster.DistanceMember;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.cluster.assignment.ClusterDeputyResource;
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
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NodeClusterDistributor implements ClusterDistributor {

	private ClusterPicker2 clusterPicker;
	/**
	 * Upper bound on members per resource group before splitClusterByResourceCount cuts it;
	 * replaced by the configured split value only when that value is positive.
	 */
	private int maxNumResources = 10;
	/**
	 * Duty-hour count above which a resource gets a group of its own in splitOversizedResources;
	 * no setter exists here, so it stays 10.
	 */
	private int maxDutyHoursCount = 10;

	/**
	 * Per round: each node accepted by at least one cluster, with one entry per accepting cluster.
	 * Emptied at the end of distributeNodesToClusters.
	 */
	Map<IOptimizationElement, NodeCandidates> acceptedNodesMap = new HashMap<>();
	/**
	 * Nodes that no cluster has accepted, with one entry per rejecting cluster. Kept between
	 * rounds until a round places at least one node; whatever is left after the loop goes to force
	 * realization.
	 */
	Map<IOptimizationElement, NodeCandidates> pendingNodesMap = new HashMap<>();

	/**
	 * Nodes that even force realization could not place; reassigned only when forceRealizeOrphans
	 * runs, and returned by getOrphanedNodes.
	 */
	private List<IOptimizationElement> orphanedNodes = new ArrayList<>();
	
	
	private static final Logger logger = LogManager.getLogger(NodeClusterDistributor.class);
	
	public NodeClusterDistributor(IPropertyProvider propp) {
		readSplitValue(propp);
	}
	
	private void readSplitValue(IPropertyProvider propp) {
		// Zero or negative values keep the default of 10.
		if (propp.getPropertyProviderHelper().getjOptClusterResourceSplitValue() > 0)
			this.maxNumResources = propp.getPropertyProviderHelper().getjOptClusterResourceSplitValue();
	}
	
	
	//----------------------MAIN PROCESSING START-------------------------

	@Override
	public void setClusterPicker(ClusterPicker2 clusterPicker) {
		// Needed by createResourceClusters for the COG calculator and by the joint-visit check for
		// its radius property.
		this.clusterPicker = clusterPicker;
	}

	/**
	 * Builds one cluster per resource group, runs the distribution rounds, then force-adds
	 * leftovers. The returned clusters hold the nodes their deputies accepted; nodes still
	 * unplaced are reported only through getOrphanedNodes.
	 */
	@Override
	public List<IElementsCluster> distributeNodes(
			IEntityCostAssessor ca, 
			ClusterCOG globalResClusterCOG,
			ClusterCOG globalNodeClusterCOG, 
			List<? extends IOptimizationElement> resources, 
			List<? extends IOptimizationElement> nodes,
			List<? extends IOptimizationElement> pillars) {

		// create clusters for resource placement: rClusterGroups
		List<ClusterGroup> rClusterGroups = createResourceClusters(resources, globalResClusterCOG, globalNodeClusterCOG);
		
		AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Found "+rClusterGroups.size()+" resources-clusters.");

		// create global node clusters from found cluster groups: nClusters
		List<IElementsCluster> nClusters = new ArrayList<>(); 
		
		AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Creating node-based clusters.");
		// y gives each deputy resource a distinct id suffix, so the third cluster's deputy gets
		// "-c::2".
		int y = 0;
		for (ClusterGroup rClusterGroup : rClusterGroups) {
			IElementsCluster nc = new DefaultElementsCluster();
			// Only IResource members become the cluster's resources; other elements in the group
			// are dropped here.
			nc.setResources(rClusterGroup.getElements().stream().filter(IResource.class::isInstance).map(IResource.class::cast).collect(Collectors.toList()));
			nc.setGlobalResourceClusterCOG(rClusterGroup.getGlobalClusterCOG());
			nc.setLocalResourceClusterCOG(rClusterGroup.getLocalClusterCOG());
			nc.setGlobalNodeClusterCOG(globalNodeClusterCOG);
			
			nc.setDeputyResource(new ClusterDeputyResource(nc, "-c::"+y));
			
			nClusters.add(nc);

			y++;
		}

		//order nodes -> more important first
		List<IOptimizationElement> ordNodes = nodes.stream().filter(INode.class::isInstance).map(INode.class::cast).sorted(importanceComparator).collect(Collectors.toList());
		// Number of nodes offered in the current round; comparing it with the number still pending
		// afterwards gives the round's progress.
		int prePrepNodesCount = ordNodes.size();
		// MAX_VALUE forces at least one round.
		int numSuccessfullyDistributed = Integer.MAX_VALUE;
		
		AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Start distributing nodes to the clusters.");
		
		// Pillars are only reported here; they take no part in the distribution.
		if(!pillars.isEmpty())
			AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Found pillars. Pillars will be dropped during route creation.");
		
		//Check if we have nodes with preferred day 
		boolean hasPreferredDays = nodes.stream().filter(INode.class::isInstance).map(INode.class::cast).anyMatch(f -> f.getPreferredHoursInteractionController().hasPreferredDay());
		// Round counter for widening the active duty hours of nodes with a preferred day; it
		// advances only while hasPreferredDays holds.
		int preferredDayIterator = 0;
		int preferredDayMax = 10;
		boolean isConverged = true;
		
		// These two limits are passed to distributeNodesToClusters as
		// maxDurationUtilizationPercent and maxDistanceUtilizationPercent and reach every deputy
		// tryAddNode during the rounds; force realization later uses 100 and 100.
		double minimumClusterUtilization = 60;
		double maxAngleBacktrackDeviation = 200;
		
		// Example without preferred days: 100 nodes, round one leaves 20 pending (progress 80),
		// and round two leaves the same 20 (progress 0). The loop then ends with those 20 in
		// pendingNodesMap. If round one had left none, a second round over an empty list gives
		// progress 0 and ends the loop.
		while (numSuccessfullyDistributed > 0 || isConverged == false) {
			// assign preferred dayhours
			if (hasPreferredDays) {
				// Effectively final copy for the lambda; every node's active duty hours are set
				// for this round before distribution.
				int preferredDayFinal = preferredDayIterator;
				ordNodes.stream().forEach(f -> assignPreferredHours(f, preferredDayFinal, preferredDayMax));
			}

			// NODE - DISTRIBUTION
			List<IOptimizationElement> orphanedNodes = distributeNodesToClusters(ca, nClusters, ordNodes,
					minimumClusterUtilization, maxAngleBacktrackDeviation);

			// create new part-order
			int postPrepNodesCount = orphanedNodes.size();
			// This local list shadows the orphanedNodes field. Nodes still pending get their
			// implausible score raised and are re-sorted by importance for the next round.
			ordNodes = orphanedNodes.stream().filter(INode.class::isInstance).map(INode.class::cast)
					.map(f -> {f.tempIncreaseImplausibleScore(); return f;}).sorted(importanceComparator)
					.collect(Collectors.toList());

			
			// Progress is the number offered minus the number still pending.
			numSuccessfullyDistributed = prePrepNodesCount - postPrepNodesCount;
			
			//set isConverged to false and increase preferredDayIterator
			if (numSuccessfullyDistributed == 0 && postPrepNodesCount > 0 && preferredDayIterator <= preferredDayMax && hasPreferredDays) {
				// The loop continues without progress only with leftovers, preferred days present
				// and the iterator at most preferredDayMax. Because the iterator then rises by one
				// per round, a stuck run stops once it passes 10.
				isConverged = false;
			} else {
				isConverged = true;
			}
			
			if(numSuccessfullyDistributed > 0) {
				AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Clear current orphanedNodesMap");
				// A round with progress discards its pending entries, since the next round
				// rebuilds them from the remaining nodes; with no progress they are kept for force
				// realization.
				pendingNodesMap.clear();
			}else {
				AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Converged. No further orphaned nodes can be realized. There are "+pendingNodesMap.size()+" nodes left ouf of "+nodes.size()+" total nodes.");

			}
			
			// The next round's baseline is this round's leftover count.
			prePrepNodesCount = postPrepNodesCount;
			AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Current left number of orphaned nodes: " + ordNodes.size()
					+ " Realized number of orphaned nodes : " + numSuccessfullyDistributed);
			AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Orphaned nodes: "
					+ ordNodes.stream().map(f -> f.getId()).collect(Collectors.toList()));
			
			if(hasPreferredDays && isConverged == false) {
				preferredDayIterator++;
				logger.debug("preferredDayIterator: "+preferredDayIterator);
			}
		}
		
		// Clears the temporary duty-hour activation so force realization works on the nodes
		// without the preferred-day restriction.
		nodes.stream().filter(INode.class::isInstance)
			.map(INode.class::cast)
			.forEach(INode::resetDutyHoursTempActivation);
		

		// if we still have nodes in orphanedNode that means we could not realize them. So we try to force realize them and that can casue an OVERLOAD
		if(!pendingNodesMap.isEmpty()) {
			AbstractOptimizationAlgorithm.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Force Distributing "+pendingNodesMap.size()+" left over nodes out of "+nodes.size()+
					" total nodes. If there are a lot of nodes that needs to be force distirbuted this is an indication that your optimization dataset is in a bad state.");
			
			// Tries each leftover with limits 100 and 100 and the force flag; nodes it still
			// cannot place end up in the orphanedNodes field.
			forceRealizeOrphans(ca,pendingNodesMap);			
		}
		
	  //Overview cluster usage
		logger.debug("Overview cluster usage:");
		nClusters.stream().forEach(el->{
			logger.debug("Current cluster:");
			logger.debug("Number of SubResources: "+el.getResources().size());
			logger.debug("Number of accpeted Nodes: "+el.getNodes().size());
		});

		

		return nClusters;
	}
	
	/**
	 * For a node with a preferred day, and while curRound < maxRounds - 1, activates only the
	 * original duty hours whose delta preferred index is at most curRound. From that round on it
	 * clears the restriction. With maxRounds 10, round 2 activates hours with delta index 0, 1 or
	 * 2, and round 9 resets. Nodes without a preferred day are untouched, and false is returned.
	 */
	private static boolean assignPreferredHours(IOptimizationElement el, int curRound, int maxRounds) {
		boolean ret = false;
		if(el instanceof INode) {
			INode ff = (INode)el;
			if(ff.getPreferredHoursInteractionController().hasPreferredDay() && curRound < (maxRounds-1) ) {
				
				ff.resetDutyHoursTempActivation();
				List<IDutyHours> origHours = ff.getOriginalDutyHours();
				
				int round = getPreferredRoundCount(ff, curRound, maxRounds);
				
				// Indexes run over the original duty hours, not the currently active ones.
				List<Integer> candidates = IntStream.range(0, origHours.size()).boxed()
					.filter(i -> ff.getPreferredHoursInteractionController().getDeltaPreferreIndex(i) <= round)
					.collect(Collectors.toList());

				ff.tempSetActiveDutyHours(new HashSet<>(candidates));
				ret =  true;
				
			}else if (ff.getPreferredHoursInteractionController().hasPreferredDay()){
				ff.resetDutyHoursTempActivation();
				 
			}
		}
		return ret;
	}
	
	/**
	 * Within the branch that calls it, the first condition always holds, so it returns curRound
	 * there.
	 */
	private static int getPreferredRoundCount(INode node, int curRound, int maxRounds) {
		if(node.getPreferredHoursInteractionController().hasPreferredDay() && curRound < (maxRounds-1) ) {
			return curRound;
		}else {
			return node.getDutyHours().size();
		}
		
	}
	
	private List<ClusterGroup> splitClusterByDutyHours(ClusterGroup baseCluster, int maxDutyHoursCount){
		
		List<ClusterMember> newMembers = baseCluster.getMembers()
				.stream()
				.map(m -> 
					splitResourceByDutyHours((IResource) m.getElement(), maxDutyHoursCount)
					.stream()
					.map(iR -> new DistanceMember(iR,m.getPolarDistance()))
					.collect(Collectors.toList()))
				.flatMap(Collection::stream)
				.collect(Collectors.toList());
		
		int fullCount = newMembers.size() / maxDutyHoursCount;
		int residualCount = newMembers.size() % maxDutyHoursCount;
		
		List<ClusterGroup> retList = new ArrayList<>();
		
		
		for(int x = 0; x<fullCount; x++) {
			ClusterGroup sg = new ClusterGroup();
			sg.setAngle(baseCluster.getAngle());
			sg.setTargetDistance(baseCluster.getTargetDistance());
			sg.setGlobalClusterCOG(baseCluster.getGlobalClusterCOG());
			sg.setLocalClusterCOG(baseCluster.getLocalClusterCOG());
			sg.members = newMembers.subList((x)*maxDutyHoursCount, (x+1)*maxDutyHoursCount);
			retList.add(sg);
		}
		
		if(residualCount>0) {
			ClusterGroup sg = new ClusterGroup();
			sg.setAngle(baseCluster.getAngle());
			sg.setTargetDistance(baseCluster.getTargetDistance());
			sg.setGlobalClusterCOG(baseCluster.getGlobalClusterCOG());
			sg.setLocalClusterCOG(baseCluster.getLocalClusterCOG());
			sg.members = newMembers.subList((fullCount)*maxDutyHoursCount, (fullCount)*maxDutyHoursCount+residualCount);
			retList.add(sg);
		}
		
		return retList;
	}
	
	private List<IResource> splitResourceByDutyHours(IResource res, int maxDutyHoursCount) {

		int dutyCount = res.getDutyHours().size();
		int fullCount = dutyCount / maxDutyHoursCount;
		int residualCount = dutyCount % maxDutyHoursCount;

		if (fullCount == 0) {
			return new ArrayList<>(Collections.singletonList(res));
		}

		List<List<IDutyHours>> subHours = new ArrayList<>();
		for (int c = 0; c < fullCount; c++) {
			subHours.add(res.getDutyHours().subList(c * maxDutyHoursCount, (c + 1) * maxDutyHoursCount));
		}
		if (residualCount > 0)
			subHours.add(res.getDutyHours().subList(fullCount * maxDutyHoursCount, fullCount * maxDutyHoursCount + residualCount));

		// create new resources
		return subHours.stream().map(s -> {
			IResource capacityResource = CapacityResource.copyWithNewId(res, res.getId()+s.get(0).getTimeWindow().getHoursBeginInMillis());
			capacityResource.setDutyHours(s);
			return capacityResource;
		}).collect(Collectors.toList());
	}
	
	
	//splits the cluster by duty hours if its members have more duty hours than maxDutyHoursCount on average
	private List<ClusterGroup> splitClusterIfOverloaded(ClusterGroup baseCluster, List<ClusterMember> presentMembers, int maxDutyHoursCount) {

		List<ClusterGroup> splits = new ArrayList<>();
		int dutyHoursCount = presentMembers.stream().map(c -> c.getElement().getDutyHours())
				.flatMap(Collection::stream).collect(Collectors.toList()).size();
		
		
		if (dutyHoursCount > presentMembers.size() * maxDutyHoursCount)
			splits.addAll(splitClusterByDutyHours(baseCluster, maxDutyHoursCount));
		else
			splits.add(baseCluster);

		return splits;
	}
	
	/**
	 * Splits the cluster into clusters of at most maxNumResources members and moves
	 * resources with more than maxDutyHoursCount duty hours into clusters of their own.
	 * @return the split clusters
	 */
	private List<ClusterGroup> splitClusterByCapacity(ClusterGroup baseCluster, int maxNumResources, int maxDutyHoursCount) {
		
		// t is the group's live member list, so the subList groups built from it are views onto
		// it.
		List<ClusterMember> t = baseCluster.members;
		
		if(!t.stream().allMatch(f-> f.getElement() instanceof IResource )){
			//a cluster with elements other than resources is not split
			return new ArrayList<ClusterGroup>(Collections.singletonList(baseCluster));
		}else{
		
			// The count split runs first, then each chunk sheds its oversized resources. For
			// example, 23 resources with limit 10 give chunks of 10, 10 and 3, and a chunk holding
			// one resource with 14 duty hours becomes two groups.
			List<ClusterGroup> ret = splitClusterByResourceCount(baseCluster, t, maxNumResources).stream()
				.map(x  -> splitOversizedResources(x, maxDutyHoursCount)) 
				.flatMap(Collection::stream)
				.collect(Collectors.toList());

			return ret;

		}

	}
	
	//Moves too big resources into clusters of their own
	private List<ClusterGroup> splitOversizedResources(ClusterGroup baseCluster, int maxDutyHoursCount){
		
		// The cast holds because splitClusterByCapacity only calls this when all members are
		// IResource.
		List<ClusterMember> oversizedElements = baseCluster.members.stream()
				.filter(f->((IResource)f.getElement()).getDutyHours().size() > maxDutyHoursCount)
				.collect(Collectors.toList());
		
		List<ClusterMember> smallResources = baseCluster.members.stream()
				.filter(f->((IResource)f.getElement()).getDutyHours().size() <= maxDutyHoursCount)
				.collect(Collectors.toList());
				
		
		// With nothing to move, the original group is returned unchanged.
		if(oversizedElements.isEmpty())
			return new ArrayList<>(Collections.singletonList(baseCluster));
		
		// The remaining group keeps the parent's angle, target distance and COGs. It is empty when
		// every member is oversized, and splitByAngle later drops empty groups.
		ClusterGroup smallResourceCluster = new ClusterGroup();
		smallResourceCluster.setAngle(baseCluster.getAngle());
		smallResourceCluster.setTargetDistance(baseCluster.getTargetDistance());
		smallResourceCluster.setGlobalClusterCOG(baseCluster.getGlobalClusterCOG());
		smallResourceCluster.setLocalClusterCOG(baseCluster.getLocalClusterCOG());
		smallResourceCluster.members = smallResources;
		
		// One single-member group per oversized resource.
		List<ClusterGroup> cs = oversizedElements.stream().map(f->{
			ClusterGroup c = new ClusterGroup();
			c.setAngle(baseCluster.getAngle());
			c.setTargetDistance(baseCluster.getTargetDistance());
			c.setGlobalClusterCOG(baseCluster.getGlobalClusterCOG());
			c.setLocalClusterCOG(baseCluster.getLocalClusterCOG());
			List<ClusterMember> t2 = new ArrayList<>();
			t2.add(f);
			c.members =t2;
			return c;
		}).collect(Collectors.toList());
		
		
		List<ClusterGroup> ret = new ArrayList<>();
		ret.add(smallResourceCluster);
		ret.addAll(cs);
		
		return ret;
		
		
	}

	
	/**
	 * Splits the cluster into clusters of at most maxNumResources members.
	 * @return the split clusters
	 */
	private List<ClusterGroup> splitClusterByResourceCount(ClusterGroup baseCluster, List<ClusterMember> presentMembers, int maxNumResources) {

		// Groups at or below the limit are returned as they are.
		if (presentMembers.size() <= maxNumResources)
			return new ArrayList<>(Collections.singletonList(baseCluster));

		// Example: 23 members with limit 10 give fullCount 2 and residualCount 3, so slices
		// [0,10), [10,20) and [20,23).
		int fullCount = presentMembers.size() / maxNumResources;
		int residualCount = presentMembers.size() % maxNumResources;

		List<ClusterGroup> splits = new ArrayList<>();

		for (int x = 0; x < fullCount; x++) {
			ClusterGroup c = new ClusterGroup();
			c.setAngle(baseCluster.getAngle());
			c.setTargetDistance(baseCluster.getTargetDistance());
			c.setGlobalClusterCOG(baseCluster.getGlobalClusterCOG());
			c.setLocalClusterCOG(baseCluster.getLocalClusterCOG());
			// subList returns views of the parent's list, so reordering a slice later also
			// reorders that range of the parent list.
			c.members = baseCluster.getMembers().subList((x) * maxNumResources, (x + 1) * maxNumResources);
			splits.add(c);
		}
		
		if (residualCount > 0) {
			ClusterGroup c = new ClusterGroup();
			c.setAngle(baseCluster.getAngle());
			c.setTargetDistance(baseCluster.getTargetDistance());
			c.setGlobalClusterCOG(baseCluster.getGlobalClusterCOG());
			c.setLocalClusterCOG(baseCluster.getLocalClusterCOG());
			c.members = baseCluster.getMembers().subList((fullCount) * maxNumResources, (fullCount) * maxNumResources + residualCount);
			splits.add(c);
		}

		return splits;
	}

	
	/**
	 * One distribution round: every cluster sees every offered node, nearest first, and its deputy
	 * accepts or rejects each one. Nodes accepted by more than one cluster are then settled to a
	 * single cluster. Returns the nodes that no cluster accepted.
	 */
	private List<IOptimizationElement> distributeNodesToClusters(IEntityCostAssessor ca, 
			List<IElementsCluster> clusters, 
			List<IOptimizationElement> nodes,
			double maxDurationUtilizationPercent,
			double maxDistanceUtilizationPercent) {

		
		clusters.forEach(c -> {
			// Distances are measured to this cluster's local resource COG, so each cluster gets
			// its own ordering.
			List<DistanceMember> invokeClusterNodeList = createNodeAssignments(c, nodes);
			
			// Nearer nodes are offered first, so they reach the deputy before farther ones.
			Collections.sort(invokeClusterNodeList, DistanceMember.distanceComparator);

			assignNodesToCluster(ca, c, invokeClusterNodeList,maxDurationUtilizationPercent, maxDistanceUtilizationPercent);
		});

		// A node accepted by exactly one cluster has nothing to settle; only multi-cluster
		// acceptances go on to assignPokeredNodesByVisit.
		acceptedNodesMap.entrySet().removeIf(en -> en.getValue().size2() == 1);

		assignPokeredNodesByVisit(clusters, acceptedNodesMap);

		// Cleared so the next round starts without this round's acceptances.
		acceptedNodesMap.clear();

		// A copy of the keys, so the caller keeps this list after pendingNodesMap is cleared.
		return new ArrayList<>(pendingNodesMap.keySet());
	}
	
	
	private void assignPokeredNodes(List<IElementsCluster> clusters, Map<IOptimizationElement, NodeCandidates> pokerNodesMap) {
		pokerNodesMap.forEach((f, g) -> {
			List<ClusterAssignment> entries = g.getEntries();

			double currentMinAngle = -Double.MAX_VALUE;
			double currentUtilization = -Double.MAX_VALUE;

			IElementsCluster currentMinCluster = null;
			for (ClusterAssignment entry : entries) {
				boolean del = false;

				if (f instanceof INode) {
					if ((((INode) f).isUseJointVisitDuration())) {
						del = (entry.cluster.getNodes().stream().filter(a -> a instanceof INode).map(a -> ((INode) a)).filter(a -> ((INode) a).isUseJointVisitDuration())
								.collect(Collectors.toList())
								.stream()
								.filter(b -> NodeEdgeConnector.distancePlacePlaceFlatEarth(b.getLongitude(), b.getLatitude(), ((INode) f).getLongitude(), ((INode) f).getLatitude()) < clusterPicker.getPropertyProvider().getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter())
								.collect(Collectors.toList()).isEmpty());
					}

				}

				double angle = entry.getNodeEntry().getDistance();
				double __cutilization = entry.getCluster().getDeputyResource().calculateUtilization(entry.nodeEntry);

				if (__cutilization > currentUtilization) {
					currentUtilization = __cutilization;
					currentMinAngle = angle;
					currentMinCluster = entry.getCluster();
				}

				if (del)
					currentMinCluster = entry.getCluster();

			}

			IElementsCluster finalCluster = currentMinCluster;
			finalCluster.setLostNodeDuringPokering(false);

			entries.forEach(e -> {
				if (e.getCluster() != finalCluster) {
					IElementsCluster cluster = e.getCluster();
					boolean needsRecalc = cluster.removeCollectedNode(e.getNodeEntry().getElement()); 
					cluster.setLostNodeDuringPokering(true);	
					if(needsRecalc) {
						cluster.getDeputyResource().removeNode(e.getNodeEntry());
					}
				}
			});
			
		});

	}

	
	
	/**
	 * For each node accepted by several clusters, keeps it in one cluster and withdraws it from
	 * all the others. The winner is the cluster with the smallest polar distance to the node. A
	 * node using joint visit duration instead prefers the nearest cluster that already holds a
	 * joint-visit node within the configured radius of it.
	 */
	private void assignPokeredNodesByVisit(List<IElementsCluster> clusters, Map<IOptimizationElement, NodeCandidates> pokerNodesMap) {
		pokerNodesMap.forEach((f, g) -> {
			List<ClusterAssignment> entries = g.getEntries();

			IElementsCluster currentMinCluster = null;

			// ordEntries is never empty: NodeCandidates starts with one entry, and only nodes with
			// more than one entry reach here.
			List<ClusterAssignment> ordEntries = entries.stream().sorted(elementAngleOrderComparator).collect(Collectors.toList());
			List<ClusterAssignment> jointEntryCandidates = new ArrayList<>();

			if ((f instanceof INode && ((INode) f).isUseJointVisitDuration())) {
				// A cluster is kept when at least one of its joint-visit nodes lies closer than
				// the joint-visit radius, using flat-earth distance.
				jointEntryCandidates = ordEntries.stream().filter(a -> !(a.cluster.getNodes().stream().filter(b -> b instanceof INode)
						.map(c -> ((INode) c)).filter(d -> ((INode) d).isUseJointVisitDuration()).collect(Collectors.toList())
						.stream()
						.filter(b -> NodeEdgeConnector.distancePlacePlaceFlatEarth(b.getLongitude(), b.getLatitude(), f.getLongitude(), f.getLatitude()) < clusterPicker.getPropertyProvider().getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter())
						.collect(Collectors.toList()).isEmpty())).collect(Collectors.toList());
			}

			if (!jointEntryCandidates.isEmpty()) {
				currentMinCluster = jointEntryCandidates.get(0).getCluster();
			} else {
				currentMinCluster = ordEntries.get(0).getCluster();
			}

			IElementsCluster finalCluster = currentMinCluster;
			// The winner's lost flag is cleared, and every losing cluster gets it set below.
			finalCluster.setLostNodeDuringPokering(false);
			entries.forEach(e -> {
				if (e.getCluster() != finalCluster) {
					final IElementsCluster cluster = e.getCluster();
					
					// Losing clusters are matched by reference. The deputy is updated only when
					// removeCollectedNode reports true.
					boolean needsRecalc = cluster.removeCollectedNode(e.getNodeEntry().getElement()); 
					cluster.setLostNodeDuringPokering(true);	
					if(needsRecalc) {
						cluster.getDeputyResource().removeNode(e.getNodeEntry());
					}
				}
			});

		});

	}

	/**
	 * For each pending node, picks the assignable entry with the smallest polar distance and calls
	 * tryAddNode with limits 100 and 100 and the force flag set. Nodes that succeed map to null
	 * and are filtered out. Nodes with no assignable entry, or whose add fails, are collected into
	 * the orphanedNodes field.
	 */
	private void forceRealizeOrphans(IEntityCostAssessor ca, Map<IOptimizationElement, NodeCandidates> orphanedNodesMap) {
		
		orphanedNodes = orphanedNodesMap.values().stream()
				.map(e ->{
					List<ClusterAssignment> entries = e.getEntries();
					double currentMinUtilization = Double.MAX_VALUE;
					IElementsCluster currentMinCluster = null;
					DistanceMember currentDm = null;
					
					for(ClusterAssignment entry : entries) {
						if(entry.getNodeEntry().isAssignable()) {
							// The value compared here is the node's distance to the cluster COG.
							double total_utilization = entry.getNodeEntry().getDistance();
							if(total_utilization < currentMinUtilization) {
								currentMinUtilization = total_utilization;
								currentMinCluster = entry.getCluster();
								currentDm = entry.getNodeEntry();
							}
						}
					}
				
					if(currentMinCluster != null && currentDm != null) {
						boolean success = currentMinCluster.getDeputyResource().tryAddNode(ca, currentDm, 100, 100, true, 0);
						if(success) {
							// All entries belong to the same node, so entries.get(0) identifies
							// it.
							logger.debug("Node"+entries.get(0).getNodeEntry().getElement().getId()+" was force realized.");
							return null;
						}else {
							logger.debug("Node"+entries.get(0).getNodeEntry().getElement().getId()+" was NOT force realized.");
							return entries.get(0).getNodeEntry().getElement();
						}
					}else {
						logger.debug("Node"+entries.get(0).getNodeEntry().getElement().getId()+" was not realized.");
						return entries.get(0).getNodeEntry().getElement();
					}
							
		}).filter(Objects::nonNull)
		.collect(Collectors.toList());
						
	}
	
	
	@Override
	public List<IOptimizationElement> getOrphanedNodes() {
		// Returns the list last built by forceRealizeOrphans, or the initial empty list if that
		// has not run.
		return orphanedNodes;
	}

	/**
	 * Pairs every node with its polar distance and angle from the cluster's local resource COG,
	 * which distributeNodes sets when it creates the cluster.
	 */
	private List<DistanceMember> createNodeAssignments(IElementsCluster cluster, List<IOptimizationElement> nodes) {

		List<DistanceMember> nodeClusterMember = new ArrayList<>(nodes.size());
		nodes.forEach(el -> {
			NodeEdgeConnector.PolarDistance polar = NodeEdgeConnector.distancePlacePlaceFlatEarthPolar(el.getLongitude(), el.getLatitude(), cluster.getLocalResourceClusterCOG().getLongitude(),
					cluster.getLocalResourceClusterCOG().getLatitude());
			nodeClusterMember.add(new DistanceMember(el, polar));
		});

		return nodeClusterMember;
	}
	

	private void assignNodesToCluster(IEntityCostAssessor ca, 
			IElementsCluster cluster, 
			List<DistanceMember> invokedNodes,
			double maxDurationUtilizationPercent,
			double maxDistanceUtilizationPercent) {

		for (DistanceMember n : invokedNodes) {
			assignNode(ca, cluster, n, maxDurationUtilizationPercent, maxDistanceUtilizationPercent);
		}
	}

	/**
	 * Offers one node to the cluster's deputy and records the outcome. With clusters A, B and C in
	 * that order: a rejection by A puts the node in pendingNodesMap with A's entry, and acceptance
	 * by B removes it there and starts its acceptedNodesMap entry. Acceptance by C then adds C's
	 * entry. A rejection after any acceptance records nothing.
	 */
	private void assignNode(IEntityCostAssessor ca, 
			IElementsCluster cluster, 
			DistanceMember n,
			double maxDurationUtilizationPercent,
			double maxDistanceUtilizationPercent) {
		
		// Force flag off and 0.2 as the last argument; force realization uses true and 0.
		boolean success = cluster.getDeputyResource().tryAddNode(ca, n, 
				maxDurationUtilizationPercent, 
				maxDistanceUtilizationPercent,false, 0.2);

		// candidates of clusters that already accepted the node
		NodeCandidates om = acceptedNodesMap.get(n.getElement());

		if (om == null) {
			// No cluster accepted the node yet
			if (success) {
				// First success -> Add to accpteedNodesMap
				synchronized (pendingNodesMap) {
					// A node accepted after earlier rejections is no longer pending.
					pendingNodesMap.remove(n.getElement());
				}

				synchronized (acceptedNodesMap) {
					acceptedNodesMap.put(n.getElement(), new NodeCandidates(cluster, n));
				}
			} else {
				// Not successful -> add to orphanedNodeMap
				synchronized (pendingNodesMap) {
					NodeCandidates o2 = pendingNodesMap.get(n.getElement());

					if (o2 == null) {
						pendingNodesMap.put(n.getElement(), new NodeCandidates(cluster, n));
					} else {
						o2.addEntry(cluster, n);
					}

				}

			}

		} else {
			if (success) {
				// Sucessfully added to cluster remove all orphanedNodeCandidates and add it to
				// ClusterCandidates.

				// add to accepted candidates
				synchronized (pendingNodesMap) {
					pendingNodesMap.remove(n.getElement());
				}
				synchronized (om) {
					om.addEntry(cluster, n);
				}

			}

		}
	}
	
	//----------------------MAIN PROCESSING END-------------------------

	
	private List<ClusterGroup> createResourceClusters(List<? extends IOptimizationElement> resources, ClusterCOG globalResClusterCOG, ClusterCOG globalNodeClusterCOG) {

		// maxDistance is the ring width: a resource joins the current group while it lies less
		// than maxDistance beyond the group's nearest resource.
		double maxDistance = globalNodeClusterCOG.getMaxDistance();
		
		List<ClusterMember> resourceCandidates = new ArrayList<>();
		
		for(IOptimizationElement res : resources) {
			NodeEdgeConnector.PolarDistance distance = NodeEdgeConnector.distancePlacePlaceFlatEarthPolar(globalNodeClusterCOG.getLongitude(),globalNodeClusterCOG.getLatitude(), res.getLongitude(), res.getLatitude());	
			resourceCandidates.add(new DistanceMember(res, distance));
		}
		
		// With no resources there are no groups, and getClusterPicker is not reached.
		if(resourceCandidates.isEmpty())
			return new ArrayList<>();
				
		
		//Sort list by distance
		Collections.sort(resourceCandidates, DistanceMember.distanceComparator);
		
		//Create first cluster --> angle of cluster equals angle of innerest node
		double currentClusterDistance = (resourceCandidates.get(0).getDistance());
		double currentClusterAngle = (resourceCandidates.get(0).getAngle());
		
		
		// Example with maxDistance 1000 and sorted distances 100, 600, 1050, 1200, 2500: the first
		// group starts at 100 and takes 100, 600 and 1050 (below 1100). 1200 opens a group that
		// ends before 2500 (not below 2200), and 2500 opens the last. Target distances become 600,
		// 1700 and 3000.
		ClusterGroup currentClusterGroup = new ClusterGroup();
		currentClusterGroup.setTargetDistance(currentClusterDistance + maxDistance/2.0);
		currentClusterGroup.setAngle(currentClusterAngle);
		
		List<ClusterGroup> clusterGroups = new ArrayList<>();
		
		// a resource joins the current cluster while its distance is below the cluster's start distance plus maxDistance
		for (ClusterMember cm:resourceCandidates) {
			if(cm.getDistance() < (currentClusterDistance+maxDistance)) {
				// addMember records each resource's angular offset from the group's angle, which
				// is the angle of its nearest resource.
				currentClusterGroup.addMember(cm);
			}else{
				//Close last cluster
				if(!currentClusterGroup.getMembers().isEmpty() ) {
					currentClusterGroup.setTargetDistance(currentClusterDistance + maxDistance/2.0);
					currentClusterGroup.setAngle(currentClusterAngle);
					clusterGroups.add(currentClusterGroup);
				}
				//Create new Cluster
				currentClusterGroup = new ClusterGroup();
				
				currentClusterDistance = cm.getDistance();
				currentClusterAngle = cm.getAngle();
				
				currentClusterGroup.setTargetDistance(currentClusterDistance + maxDistance/2.0);
				currentClusterGroup.setAngle(currentClusterAngle);
				
				currentClusterGroup.addMember(cm);
			}
			
			// The last candidate closes the open group; contains compares by reference, since
			// ClusterGroup does not override equals.
			if(resourceCandidates.get(resourceCandidates.size()-1) == cm && !clusterGroups.contains(currentClusterGroup)) {
				if(!currentClusterGroup.getMembers().isEmpty()) {
					currentClusterGroup.setTargetDistance(currentClusterDistance + maxDistance/2.0);
					currentClusterGroup.setAngle(currentClusterAngle);
					clusterGroups.add(currentClusterGroup);
				}
			}
		}
		
		List<ClusterGroup> splitClusterGroups = new ArrayList<>();
		
		for (int i = 0; i < clusterGroups.size(); i++) {
				splitClusterGroups.addAll(splitClusterByCapacity(clusterGroups.get(i), this.maxNumResources, this.maxDutyHoursCount));
		}
		
		//Further split by angle if needed
		List<ClusterGroup> finalClusterGroups = new ArrayList<>();
		for(ClusterGroup nClusterGroup : splitClusterGroups) {
			// maxDistance also serves as the arc length that sets the angular split width.
			finalClusterGroups.addAll(splitByAngle(nClusterGroup, maxDistance));
		}
		
		//calculate the nclusters COG
		for(ClusterGroup nClusterGroup : finalClusterGroups) {
			// The local COG comes from the group's own elements and requires clusterPicker to be
			// set; all groups share the global resource COG.
			nClusterGroup.setLocalClusterCOG(getClusterPicker().getCOGCalculator().calculateCOG(nClusterGroup.getElements()));
			nClusterGroup.setGlobalClusterCOG(globalResClusterCOG);
		}
		
		return finalClusterGroups;
	}
	
	/**
	 * Splits a group whose members spread too far around the centre. The width is the angle whose
	 * arc at the group's target distance equals compareLengthMeter; 1000 m at a target distance of
	 * 600 m gives 1000 / (2π·600/360) ≈ 95.5 degrees.
	 */
	private List<ClusterGroup> splitByAngle(ClusterGroup parentCluster, double compareLengthMeter){

		List<ClusterGroup> clusters = new ArrayList<>();
		if (parentCluster.getMembers().size() > 1) {
			// Sorting in place reorders the parent's member list, and with it any list that member
			// list is a view of.
			Collections.sort(parentCluster.getMembers(), DistanceMember.relativeAngleComparator);
			double minNumberWidthAngle = compareLengthMeter/ (2*Math.PI*parentCluster.getTargetDistance() / 360.0);
			ClusterGroup cCluster = new ClusterGroup();
			// lastAngle is the relative angle of the member that opened the current sub-group (0
			// before any split), so gaps are measured from a sub-group's first member, not from
			// its neighbour. With width 95.5 and relative angles 0, 40, 120, 130: 0 and 40 stay
			// together, 120 opens a new sub-group and 130 joins it.
			double lastAngle = 0;
			for (ClusterMember nm : parentCluster.getMembers()) {
				double angleDelta = nm.getRelativeAngle() - lastAngle;
				if (angleDelta > minNumberWidthAngle) {
					// Split
					if (!cCluster.getMembers().isEmpty())
						clusters.add(cCluster);
					// New sub-groups are created without angle or target distance, so addMember
					// measures each member's relative angle against 0, replacing the value already
					// read for that member.
					cCluster = new ClusterGroup();
					lastAngle = nm.getRelativeAngle();
					cCluster.addMember(nm);
				} else {
					cCluster.addMember(nm);
				}

				// The last member flushes the open sub-group, matched by reference.
				if (parentCluster.getMembers().get(parentCluster.getMembers().size() - 1) == nm && !clusters.contains(cCluster)) {
					if (!cCluster.getMembers().isEmpty()) {
						clusters.add(cCluster);
					}
				}
			}
		} else {
			// A single member keeps the parent group; an empty group yields nothing.
			if (!parentCluster.getMembers().isEmpty())
				clusters.add(parentCluster);
		}

		return clusters;

	}
	
	
	//----------------------------------------------------------------------------------------------------------
	//Inner Classes
	//----------------------------------------------------------------------------------------------------------
	
	//Global comparator for sorting other objects
	private static final Comparator<IElementsCluster> clusterSizeComparator = (a, b) -> Integer.compare(a.getNodes().size(),b.getNodes().size());
	/**
	 * Orders by importance, highest first.
	 */
	public static final Comparator<INode> importanceComparator = (a,b) -> {
		double scoreA = a.getImportance();
		return Double.compare(b.getImportance(), scoreA);
	};
	/**
	 * Orders assignments by deputy utilization for the assignment's node, highest first.
	 */
	public static final Comparator<ClusterAssignment> deputyResourceComparator = (a,b) -> Double.compare(b.getCluster().getDeputyResource().calculateUtilization(b.nodeEntry), a.getCluster().getDeputyResource().calculateUtilization(a.nodeEntry));
	/**
	 * Orders by the node's polar distance to the cluster COG, nearest first;
	 * elementAngleOrderComparator below compares the same values.
	 */
	public static final Comparator<ClusterAssignment> elementAngleComparator = (a,b) -> Double.compare(a.getNodeEntry().getDistance(), b.getNodeEntry().getDistance());
	public static final Comparator<ClusterAssignment> elementAngleOrderComparator = (a,b) -> Double.compare(a.getNodeEntry().getDistance(), b.getNodeEntry().getDistance());


	//----------------------Inner Classes-------------------------------------
	//----------------------ClusterGroup-------------------------------------
	/**
	 * Simple Holder class several elements with relation to other elements
	 *
	 */
	private class ClusterGroup {
		/**
		 * Radius used by splitByAngle: for a ring, its starting distance plus half the ring width.
		 */
		private double targetDistance;
		/**
		 * Reference angle for members' relative angles; for a ring, the angle of its nearest
		 * resource.
		 */
		private double angle;
		/**
		 * The split methods assign this list directly, bypassing addMember, so those members keep
		 * the relative angles computed for the parent group.
		 */
		private List<ClusterMember> members = new ArrayList<>();
		private ClusterCOG globalClusterCOG;
		private ClusterCOG localClusterCOG;
		
		
		public ClusterGroup() {

		}
		
		public void setGlobalClusterCOG(ClusterCOG globalClusterCOG) {
			this.globalClusterCOG = globalClusterCOG;
		}
		
		public ClusterCOG getGlobalClusterCOG() {
			return this.globalClusterCOG;
		}
		
		public void setLocalClusterCOG(ClusterCOG localClusterCOG) {
			this.localClusterCOG = localClusterCOG;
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
		
		
		public void setTargetDistance(double cOGTargetDistance) {
			this.targetDistance = cOGTargetDistance;
		}
		
		public double getTargetDistance() {
			return this.targetDistance;
		}
		
		/**
		 * The relative angle takes the shorter way around the circle: group angle 350 and member
		 * angle 10 give |350 - 10| = 340, which is replaced by 360 - 340 = 20.
		 */
		public void addMember(ClusterMember element) {
			members.add(element);
			double angleDiff = Math.abs(getAngle() - element.getAngle());
			double angleDiffAlt = 360.0d - angleDiff;
			angleDiff = (angleDiffAlt < angleDiff) ? angleDiffAlt : angleDiff;
			element.setRelativeAngle(angleDiff);
		}

		public List<ClusterMember> getMembers() {
			return members;
		}
		
		/**
		 * A fresh list of the members' elements, in member order.
		 */
		public List<IOptimizationElement> getElements(){
			List<IOptimizationElement> list = new ArrayList<>();
			
			getMembers().forEach(item->{
				list.add(item.getElement());
			});
			
			return list;
		}
		
	}
	//----------------------ClusterGroup End-------------------------------------

	private class ClusterAssignment {

		/**
		 * The cluster whose deputy was offered the node, and the node's polar distance to that
		 * cluster's local COG.
		 */
		private IElementsCluster cluster;
		private DistanceMember nodeEntry;

		public ClusterAssignment(IElementsCluster cluster, DistanceMember n) {
			this.cluster = cluster;
			this.nodeEntry = n;
		}

		public IElementsCluster getCluster() {
			return this.cluster;
		}

		public DistanceMember getNodeEntry() {
			return this.nodeEntry;
		}
	}

	private class NodeCandidates {
		/**
		 * One entry per cluster recorded for a node; the constructor adds the first, so the list
		 * is never empty.
		 */
		private List<ClusterAssignment> entries;

		public NodeCandidates(IElementsCluster cluster, DistanceMember n) {
			entries = new ArrayList<>();
			entries.add(new ClusterAssignment(cluster, n));
		}

		public void addEntry(IElementsCluster cluster, DistanceMember n) {
			entries.add(new ClusterAssignment(cluster, n));
		}

		public List<ClusterAssignment> getEntries() {
			return this.entries;
		}

		/**
		 * Used to keep only nodes accepted by more than one cluster.
		 */
		public int size2() {
			return entries.size();
		}
	}

	private ClusterPicker2 getClusterPicker() {
		return clusterPicker;
	}
}
