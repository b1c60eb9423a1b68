/*
 * Holds one cluster's resources, the nodes collected for them and data derived for them: centres
 * of gravity, a coarse time window spanning every resource's duty hours, savings and a
 * node-to-route map. setResources must run before the time window is read. A deputy
 * ClusterAssignment must be set before shallowCopy, resetNodes or toString, because each of them
 * dereferences it. Each addCollectedNode recomputes the local centre of gravity over resources
 * plus nodes, while the global centres and the likely-connection map are only stored as handed in.
 * Getters hand out the live internal lists and map.
 */
package com.valtavo.jopt.framework.analyze.clustering.cluster;

import com.valtavo.jopt.framework.analyze.clustering.cluster.assignment.ClusterAssignment;
import com.valtavo.jopt.framework.analyze.clustering.cluster.assignment.ClusterDeputyResource;
import com.valtavo.jopt.framework.analyze.clustering.cog.ClusterCogCalculator;
import com.valtavo.jopt.framework.analyze.clustering.cog.ClusterCOG;
import com.valtavo.jopt.framework.analyze.clustering.cog.CogCalculator;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.DutyHoursComparators;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.Saving;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class DefaultElementsCluster implements IElementsCluster
{
	/**
	 * Shared by reference with shallow copies; setResources replaces it and derives the coarse
	 * time window from it.
	 */
	private List<IResource> resources ;
	private ClusterCOG globalResourceClusterCOG;
	/**
	 * Recomputed from resources plus collected nodes on every addCollectedNode; a value given to
	 * setLocalResourceClusterCOG lasts only until the next add.
	 */
	private ClusterCOG localResourceClusterCOG;
	private ClusterCOG globalNodeClusterCOG;
	private ClusterAssignment deputyResource;
	/**
	 * Runs from the earliest duty-hours begin to the latest duty-hours end over all resources;
	 * null until setResources runs.
	 */
	private TimeWindow coarseResourceTimeWindow;
	private List<IOptimizationElement> nodes;
	private List<Saving> savings;
	/**
	 * Only cleared here, by resetNodes; callers fill it through the live map returned by
	 * getNode2route.
	 */
	private HashMap<IOptimizationElement, ILogicEntityRoute> node2route;
	private boolean lostNodeDuringPokering;
	private List<DistanceMember> removedMembers;
	/**
	 * Keyed by element, so a second member for the same element replaces the first.
	 */
	private Map<IOptimizationElement,DistanceMember> almostCollectedMembers;
	/**
	 * Stays null until setLikleyConnectionMap, and getLikelyConnections reports that as an empty
	 * Optional.
	 */
	private Map<IOptimizationElement, List<IOptimizationElement>> likelyConnectionMap;

	/**
	 * Package-private and created in the constructor; addCollectedNode is its only user in this
	 * class.
	 */
	CogCalculator cogCalculator;

	public DefaultElementsCluster() {
		resources = new ArrayList<>();
		nodes = new ArrayList<>();
		savings = new ArrayList<>();
		node2route = new HashMap<>();
		removedMembers = new ArrayList<>();
		almostCollectedMembers=new HashMap<>();
		lostNodeDuringPokering=false;
		cogCalculator= new ClusterCogCalculator();
	}

	@Override
	public IElementsCluster shallowCopy() {
		// The copy shares the resources list, the three centres and the time window with this
		// cluster. It gets its own node list holding the same elements. It starts with empty
		// savings, route map, removed and almost-collected members, no likely-connection map and
		// the lost-node flag false.
		DefaultElementsCluster copy = new DefaultElementsCluster();
		copy.resources=this.resources;
		copy.coarseResourceTimeWindow=this.coarseResourceTimeWindow;
		copy.globalResourceClusterCOG=this.globalResourceClusterCOG;
		copy.localResourceClusterCOG=this.localResourceClusterCOG;
		copy.globalNodeClusterCOG=this.globalNodeClusterCOG;
		// A new deputy bound to the copy, whose id postfix is this deputy's postfix prefixed with
		// "-c::"; a postfix "7" becomes "-c::7". Throws NullPointerException if no deputy was set.
		copy.deputyResource = new ClusterDeputyResource(copy,"-c::"+this.deputyResource.getIdPostfix());
		copy.nodes = new ArrayList<>();
		copy.nodes.addAll(this.nodes);
		return copy;
	}

	@Override
	public void resetNodes() {
		// Empties the route map, the node list and what the deputy collected, but keeps savings,
		// resources and every centre, including the local one from the last add.
		this.node2route.clear();
		this.nodes.clear();
		this.deputyResource.clearCollected();
	}

	@Override
	public void setLikleyConnectionMap(Map<IOptimizationElement, List<IOptimizationElement>> map) {
		this.likelyConnectionMap=map;
	}

	@Override
	public Optional<Map<IOptimizationElement, List<IOptimizationElement>>> getLikelyConnections() {
		return Optional.ofNullable(this.likelyConnectionMap);
	}

	@Override
	public void addCollectedNode(IOptimizationElement node) {
		this.nodes.add(node);
		// Recomputed over every resource and node after each add, so n adds cost n full passes;
		// the global centres stay untouched.
		this.localResourceClusterCOG=cogCalculator.calculateCog(Stream.concat(this.resources.stream(), this.nodes.stream() ).collect(Collectors.toList()));
	}

	@Override
	public void addAlmostCollectedMember(DistanceMember member) {
		this.almostCollectedMembers.put(member.getElement(), member);
	}

	@Override
	public boolean markClusterMemeberAsRemoved(DistanceMember member) {
		// Backed by ArrayList.add, so this always returns true and the same member can be recorded
		// twice.
		return removedMembers.add(member);
	}

	@Override
	public boolean removeCollectedNode(IOptimizationElement node) {
		// Removes the first equal occurrence and reports whether one was found; unlike adding, it
		// leaves the local centre as last computed.
		return this.nodes.remove(node);
	}

	@Override
	public void setResources( List<IResource> resources ) {
		this.resources=resources;
		// Requires at least one duty-hours entry across the given resources, since
		// computeCoarseTimeWindow reads element 0.
		this.coarseResourceTimeWindow = computeCoarseTimeWindow(this.resources);
	}

	@Override
	public TimeWindow getCoarseRessTimeWindow() {
		return coarseResourceTimeWindow;
	}

	/**
	 * Flattens all duty hours, sorts them by begin to take the first begin and its zone, then
	 * re-sorts by end to take the last end. For example, hours 08:00–12:00 and 10:00–18:00 give
	 * 08:00–18:00 in the zone of the 08:00 entry.
	 */
	private static TimeWindow computeCoarseTimeWindow( List<IResource> resources ) {
		List<IDutyHours> dutyHours = resources
				.stream()
				.map(IResource::getDutyHours)
				.flatMap(Collection::stream)
				.collect(Collectors.toList());
		// earliest start:
		dutyHours.sort(DutyHoursComparators.byBegin);
		long hoursBeginInMillis=dutyHours.get(0).getTimeWindow().getHoursBeginInMillis();
		ZoneId zoneId = dutyHours.get(0).getTimeWindow().getZoneId();
		//latest end:
		dutyHours.sort(DutyHoursComparators.byEnd);
		long hoursEndInMillis = dutyHours.get(dutyHours.size()-1).getTimeWindow().getHoursEndInMillis();

		return new TimeWindow(hoursBeginInMillis,hoursEndInMillis,zoneId);
	}

	@Override
	public void setGlobalResourceClusterCOG( ClusterCOG globalClusterCOG ) {
		this.globalResourceClusterCOG=globalClusterCOG;
	}

	@Override
	public void setLocalResourceClusterCOG(ClusterCOG localClusterCOG) {
		this.localResourceClusterCOG=localClusterCOG;
	}

	@Override
	public List<IResource> getResources() {
		return resources;
	}

	@Override
	public ClusterCOG getGlobalResourceClusterCOG() {
		return this.globalResourceClusterCOG;
	}

	@Override
	public ClusterCOG getLocalResourceClusterCOG() {
		return this.localResourceClusterCOG;
	}

	@Override
	public void setDeputyResource( ClusterAssignment deputyResource ) {
		this.deputyResource = deputyResource;
	}

	@Override
	public ClusterAssignment getDeputyResource() {
		return this.deputyResource;
	}

	@Override
	public List<IOptimizationElement> getNodes() {
		// The live list: elements added to it directly skip the local centre update done in
		// addCollectedNode.
		return this.nodes;
	}

	@Override
	public void addSavings(Saving saving) {
		this.savings.add(saving);
	}

	@Override
	public List<Saving> getSavings() {
		return this.savings;
	}

	@Override
	public void setGlobalNodeClusterCOG(ClusterCOG globalNodeClusterCOG) {
		this.globalNodeClusterCOG=globalNodeClusterCOG;
	}

	@Override
	public ClusterCOG getGlobalNodeClusterCOG() {
		return this.globalNodeClusterCOG;
	}

	/**
	 * Adds the min and max per-element spacing of the global node centre, divides the sum by 44
	 * and multiplies by the node count. For example, min 400 and max 700 give 1100 / 44 = 25 per
	 * node, so 10 nodes yield 250. setGlobalNodeClusterCOG must have been called first.
	 */
	@Override
	public double getAproximatedDrivingTimeSeconds() {
		// aproximate average driving time of nodes in cluster
		return ((this.getGlobalNodeClusterCOG().getMinAverageDistance()+this.getGlobalNodeClusterCOG().getMaxAverageDistance())/44d)*this.getNodes().size();
	}

	@Override
	public Map<IOptimizationElement, ILogicEntityRoute> getNode2route() {
		return this.node2route;
	}

	@Override
	public String toString() {
		// Needs a deputy resource; the last figure is its legacy cost.
		return " Num Nodes: " + this.getNodes().size() + " Num Res: " + this.getResources().size() + " Left WOH [s]: " +
				this.getDeputyResource().getLegacyCost();
	}

	@Override
	public void setLostNodeDuringPokering(boolean isLostNodesDuringLastPokerSession) {
		this.lostNodeDuringPokering=isLostNodesDuringLastPokerSession;
	}

	@Override
	public boolean isLostNodeDuringPokering() {
		return this.lostNodeDuringPokering;
	}
}
