/*
 * Builds an initial solution with a clustered savings heuristic. prepareRun clusters the start
 * entity and creates one empty route per resource duty hour in a new best entity. It also computes
 * sorted pairwise savings per cluster and puts every cluster node on its own shuttle route, kept
 * in the cluster's node2route map. Each performSingleStep lets every cluster's deputy resource
 * take its next duty hour, seeds that hour's empty route from the first feasible saving, then
 * grows it at either end by merging shuttle routes while the route checker accepts the result.
 * When no cluster can advance, the round counter rises, deputy resources restart and nodes with a
 * preferred day get a wider window of active duty hours, up to maxRounds; settleRun then gathers
 * unplaced nodes and tries to reassign them. prepareRun must run before any step, and steps before
 * settleRun.
 */
package com.valtavo.jopt.revision.algorithm.greedy.savings;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker2;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.ErrorCodeValidationSetting;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.firstentitycreation.EntityConditionArranger;
import com.valtavo.jopt.framework.firstentitycreation.IEntityConditionArranger;
import com.valtavo.jopt.framework.firstentitycreation.PillarDroper;
import com.valtavo.jopt.framework.firstentitycreation.reassign.ReassignOperator;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumber;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberQualification;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.relation.node2nodes.multiday.Node2NodesMultiDayRelation;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.checker.AssessingRouteFeasibilityChecker;
import com.valtavo.jopt.revision.algorithm.greedy.savings.checker.RouteChecker;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.DefaultSavingsCalculator;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.Saving;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.SavingComparator;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.SavingsCalculator;
import com.valtavo.jopt.revision.algorithm.greedy.savings.connection.LikelyConnectionMapper;
import com.valtavo.jopt.revision.algorithm.greedy.util.EntityImprover;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.operator.move.Single2OptOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Construction algorithm that builds routes for each cluster out of pairwise savings between nodes.
 * Node2node multi-day relations, joint visits and preferred days are taken into account. Each round
 * narrows the active duty hours of nodes with a preferred day until the last round releases them all.
 */
public class HybridSavingsAlgorithm extends AbstractOptimizationAlgorithm{

	public static final String TITLE = "MultiAttemptParallelMultiDimensionalHybridSavingsAlgo";

	/**
	 * The single entity passed to prepareRun; it supplies nodes, pillars and the arranger, and is
	 * reported as the working entity only while bestEntity is still null.
	 */
	private IEntity startEntity;

	/**
	 * A fresh entity built by createRoutes with one route per resource duty hour; all savings
	 * routes are copied into its routes and it is what the algorithm reports as its result.
	 */
	private IEntity bestEntity;
	
	/**
	 * Route limit handed to the Single2OptOperator, both after appending to a route and in
	 * countAssignedRoutes.
	 */
	private static final int ROUTE_LIMIT = 30;

	/**
	 * Cluster resources from the picker, filtered to IResource; their order fixes the order of
	 * routes in bestEntity.
	 */
	private List<IOptimizationElement> resources = new ArrayList<>();

	/**
	 * Nodes of the start entity, used here only to detect joint-visit nodes and node2node
	 * multi-day relations.
	 */
	private List<IOptimizationElement> nodes = new ArrayList<>();

	private List<IElementsCluster> clusters = new ArrayList<>();

	private List<IPillarNode> pillars = new ArrayList<>();

	/**
	 * Computes a Saving for an ordered pair of nodes relative to a cluster's deputy resource.
	 */
	private SavingsCalculator savingsDefiner;

	private IEntityConditionArranger conditionArranger = new EntityConditionArranger();

	/**
	 * Decides, after a route has been assessed, whether it may be merged; created anew in each
	 * prepareRun from the assessor.
	 */
	private RouteChecker routeChecker;

	private int totalIterations = 0;

	/**
	 * Maps each resource to the index of its first route in bestEntity; adding a duty hour index
	 * to it gives that hour's route, as tryAssignCluster does.
	 */
	private Map<IResource, Integer> resourceRouteIndex;
	
	/**
	 * Elements the cluster picker left outside every cluster; they join the leftovers in
	 * settleRun.
	 */
	private List<IOptimizationElement> unassignedNodes = new ArrayList<>();
	/**
	 * Pillars that PillarDroper could not place during prepareRun; settleLeftOvers hands them to
	 * the unassign manager.
	 */
	private List<IPillarNode> nonDroppedPillars = new ArrayList<>();
	
	private ReassignOperator reassignHelper = new ReassignOperator();
	
	/**
	 * Raised by performSingleStep when no cluster can advance; it drives the preferred-day window
	 * and stops steps once it reaches maxRounds.
	 */
	private int currentRound = 0;
	
	int maxRounds = 10;
	
	/**
	 * While true, tryAssignCluster only extends routes with savings between two joint-visit nodes;
	 * it is cleared when the first round ends, so later rounds use all savings.
	 */
	private boolean jointVisitPresent = false;
	
	/**
	 * Set in prepareRun when any node carries a Node2NodesMultiDayRelation; enables the node2node
	 * bonus pass on savings.
	 */
	private boolean node2NodePresent = false;
	
	private static final Logger logger = LogManager.getLogger(HybridSavingsAlgorithm.class);
	
	/**
	 * Upper bound on a saving's trigger value for two joint-visit nodes to be grouped together.
	 */
	private final double jointVisitRadius;
	
	/**
	 * Orders nodes by descending importance because b is compared with a, so importance 5 sorts
	 * before 2.
	 */
	public static final Comparator<INode> IMPORTANCE_ORDER = (n1,n2) -> { 
		double a = n1.getImportance(), b = n2.getImportance(); return Double.compare(b, a); };


	/**
	 * Reads the joint-visit radius once from the assessor's property helper, so later property
	 * changes do not reach this instance.
	 */
	public HybridSavingsAlgorithm(IEntityCostAssessor ca, IOptimization opti, SavingsCalculator savingsDefiner) {

		super(ca, opti);

		this.savingsDefiner = savingsDefiner;
		this.jointVisitRadius = ca.getPropertyProvider().getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter();
	}
	
	
	/**
	 * Uses a DefaultSavingsCalculator built from the assessor and its node connector.
	 */
	public HybridSavingsAlgorithm(IEntityCostAssessor ca, IOptimization opti) {
		
		this(ca,opti,new DefaultSavingsCalculator(ca, ca.getNodeConnector()));
	}

	/**
	 * The TITLE of the algorithm.
	 */
	@Override
	public String getTitle() {

		return HybridSavingsAlgorithm.TITLE;
	}

	/**
	 * Validates the single input entity and clusters it, then builds the empty resource routes in
	 * bestEntity and drops the initial pillars. It optionally tags clusters with zone numbers,
	 * builds likely connections and savings per cluster, creates one shuttle route per node and
	 * applies the round 0 preferred hours. The likely-connection map must exist before savings are
	 * computed, since calculateClusterSavings only scores pairs it marks as connected.
	 */
	@Override
	public void prepareRun(List<IEntity> originalEntities) {
		
		routeChecker = new AssessingRouteFeasibilityChecker(getAssessor());
		
		HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,"Preparing run of "+getClass().getSimpleName());

		// Exactly one entity with a non-null arranger is accepted; anything else throws
		// IllegalArgumentException before the clusters or routes are built.
		if(originalEntities == null || originalEntities.isEmpty()) {

			throw new IllegalArgumentException("Entities can not be empty or null.");

		}

		if(originalEntities.size() > 1) {

			throw new IllegalArgumentException("Only one entity can be used as soure at a time.");
		}

		if(originalEntities.get(0).getEntityArranger() == null) {

			throw new IllegalArgumentException("Underlying EntityArranger can not be null.");
		}

		ClusterPicker2 picker;

		// Without an optimization, the picker falls back to default properties.
		if(this.getOptimization() != null) {
			 picker = new ClusterPicker(this.getOptimization().getPropertyProvider());
		}else {
			 picker = new ClusterPicker(new DefaultPropertyProvider());
		}

		this.setStartEntity(originalEntities.get(0));

		HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,"Analyizing problem set...");
		this.setClusters(picker.clusterEntity(getAssessor(), getStartEntity()));
		HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,"Picker found "+this.getClusters().size()+" clusters");
		
		this.getClusters().forEach(
				(c) ->
				HybridSavingsAlgorithm.this.streamDebugStatus(
						ca.getPropertyProvider(),
						Optional.of(logger),
						StatusCode.OPTIMIZATION_ALGO_PREPARING,
						"Current Cluster count: "+c.getNodes().size())
				);

		// Elements the clustering could not place are kept so settleRun can try to reassign them.
		if(!picker.getClusterAlgorithm().getOptimizationElements().isEmpty()) {

			HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,
					"Picker found "+picker.getClusterAlgorithm().getOptimizationElements().size()+" elements that were not assigned. This elemets will be added to unassigner.");

			this.unassignedNodes = picker.getClusterAlgorithm().getOptimizationElements();
		}

		HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,"Creating intitial solution...");

		this.addNodes(new ArrayList<>(getStartEntity().getEntityArranger().getNodesSet()));
		
		// Scanned once so that the joint-visit and node2node passes and filters later on run only
		// when such nodes exist.
		jointVisitPresent = this.nodes.stream()
									.filter(INode.class::isInstance)
									.map(INode.class::cast)
									.anyMatch(INode::isUseJointVisitDuration);
		
		node2NodePresent = this.nodes.stream()
				.filter(INode.class::isInstance)
				.map(INode.class::cast)
				.anyMatch(n -> {
					return n.getNode2NodeRelations()
							.stream().anyMatch(Node2NodesMultiDayRelation.class::isInstance);
				});

		this.addResources(new ArrayList<>(picker.getClusterResources()));
		this.setPillars(new ArrayList<>(getStartEntity().getEntityArranger().getPillars()));

		// Must exist before createRoutes, which fills it.
		this.resourceRouteIndex = new HashMap<>(this.getResources4().size());

		createRoutes(getResources4());
		
		// Resource multi-constraints are synced against bestEntity, the entity that will receive
		// the routes, not the start entity.
		bindResourceConstraints(getResources4().stream().map(r -> (IResource)r).collect(Collectors.toList()), this.getBestEntity());
		
		// Only pillars with no record of previously attached or removed resources are dropped up
		// front.
		List<IPillarNode> initialDroppablePillars = 
				getPillars4().stream()
							.filter(p -> p.getLastKnownAttachedAndRemovedResIds().isEmpty())
							.collect(Collectors.toList());
		
		if(!initialDroppablePillars.isEmpty()) {
			logger.debug("Dropping pillars...");
			// dropPillars returning false means some pillars stayed out; those are recorded for
			// settleLeftOvers.
			boolean missingDropped = !new PillarDroper().dropPillars(this.getBestEntity(), initialDroppablePillars, this.getAssessor(), ErrorCodeValidationSetting.builder().build());
			
			if(missingDropped) {
				logger.debug("Not all pillars were dropped...");
				nonDroppedPillars = PillarDroper.getNonDroppedPillars(this.getBestEntity(), initialDroppablePillars);
				
				logger.debug("Non-dropped pillars: "+nonDroppedPillars);
			}
		}
		
		
		
		
		// Zone tagging stays off when no optimization is set.
		boolean clusterAutoZoneCode = false;
		boolean clusterAutoZoneCodeIsHard = false;
		
		if(this.getOptimization() != null) {
			
			clusterAutoZoneCode = this.getOptimization().getPropertyProvider().getPropertyProviderHelper().isClusterAutoZoneCode();
			clusterAutoZoneCodeIsHard = this.getOptimization().getPropertyProvider().getPropertyProviderHelper().isClusterAutoZoneCodeIsHard();
		}
		
		if(clusterAutoZoneCode) {
			applyClusterZones(this.getClusters(), this.getAssessor(), clusterAutoZoneCodeIsHard);
		}
		
		HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,"Invoking likely connections analysis..Creating likely connections map for each cluster");
		LikelyConnectionMapper.buildConnections(getAssessor().getNodeConnector(), this.getClusters());
		
		HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,"Trigger calculate cluster savings...");
		this.getClusters().forEach( c -> {
			
			calculateClusterSavings(c);
		});
		

		HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,"Creating shuttle routes...");
		// Shuttle routes are built after savings so each cluster's node2route map is full when the
		// first step starts.
		this.getClusters().forEach( c -> {

			initClusterRoutes(c);

		});
		
		HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,"done");


		//Prepare preferred hours.
		HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,"Assining preferred day hours...");
		// Round 0 window: nodes with a preferred day start with only the duty hours allowed in the
		// first round.
		this.getClusters().forEach( c -> {
			
			
			assignPreferredHours(c,currentRound,maxRounds);
		});
		
		HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,"done");
		
		HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,"Define number of iterations..");
		for(IElementsCluster c : this.getClusters()) {

			//Set this number as the highest WorkingHour size count from the deputy resource of each cluster
			int size = c.getDeputyResource().getDutyHoursCount();
			if(size > totalIterations) {
				totalIterations = size;
			}
		}
		totalIterations = 100000;
	}
	
	/**
	 * Walks every duty hour of every resource, treats it as IWorkingHours and lets each of its
	 * multi-constraints sync its items with the given entity. A duty hour that is not an
	 * IWorkingHours makes the cast throw ClassCastException.
	 */
	public static void bindResourceConstraints(List<IResource> ress, IEntity en) {
		
		ress.stream()
			.map(r -> {
				return r.getDutyHours().stream()
							.map(IWorkingHours.class::cast )
							.collect(Collectors.toList());
			})
			.forEach(l -> {
				l.stream().forEach(hours -> {
					
					hours.getMultiConstraints().forEach( rMultiC -> {
						
						rMultiC.syncItems(en);
					});
				});
			});
	}
	/**
	 * Builds a new entity with one empty route per duty hour of each resource, in resource order,
	 * each bound to that hour index and starting and ending at its resource. The routes of a
	 * resource are contiguous because the per-resource lists are flattened in order: with R1
	 * having 3 hours and R2 having 2, routes 0 to 2 belong to R1 and 3 to 4 to R2, and the index
	 * map stores R1 to 0 and R2 to 3.
	 */
	private void createRoutes(List<IOptimizationElement> ress) {
		
		IEntity en = new Entity();
		
		ress.stream().map( r -> {
			
			List<ILogicEntityRoute> routes = new ArrayList<>();
			
			for(int i = 0; i < r.getDutyHours().size(); ++i) {
				
				ILogicEntityRoute route = new LogicEntityRoute();
				
				route.setCurrentVisitingResource((IResource)r, i);
				route.setRouteStart(r);
				route.setRouteTermination(r);
				
				routes.add(route);
			}
			
			return routes;

		}).flatMap(List::stream).forEach(r -> {
			
			en.addRoute(r);
		});
		
		for(int i = 0; i < en.getRouteCount(); ++i) {
			
			ILogicEntityRoute route = en.getRoute(i);
			route.setRouteId(i);
			
			//NOTE: Do not override!
			if(!this.resourceRouteIndex.containsKey(route.getCurrentVisitingResource())) {
				
				// Keeping the first index is what makes base index plus hour index land on the
				// right route; overwriting would leave the resource's last route as the base.
				this.resourceRouteIndex.put(route.getCurrentVisitingResource(), i);	
			}
		}
		
		// Replaces any previous best entity; the start entity is left untouched.
		this.setBestEntity(en);
	}
	
	/**
	 * Gives each cluster node its own one-element route from and to the cluster's deputy resource
	 * and records it in node2route. That map is the pool of nodes not yet merged into a real
	 * route: merges remove keys, and whatever remains in settleRun is treated as left over.
	 */
	private void initClusterRoutes(IElementsCluster c) {
		
		for(IOptimizationElement n : c.getNodes()) {
			
			//TODO: Validate if some of the initial parameters can be copied.... if any.
			ILogicEntityRoute r = new LogicEntityRoute();
			r.setRouteStart(c.getDeputyResource().getDeputyResource());
			r.setRouteTermination(c.getDeputyResource().getDeputyResource());
			
			r.addOptimizableElement(n);
			
			c.getNode2route().put(n, r);
		}
	}
	
	/**
	 * Tags cluster i with zone number i only when there are at least two clusters; with zero or
	 * one cluster no zone is added. After each cluster is tagged, the assessor adds any
	 * restrictions its resources now lack.
	 */
	private static void applyClusterZones(List<IElementsCluster> cs, IEntityCostAssessor as, boolean isHard) {

		if(cs.isEmpty() || cs.size() == 1)
			return;

		for(int i = 0; i < cs.size(); ++i) {

			applyZoneToCluster(cs.get(i), i, isHard);
			as.addMissingRestrictions(cs.get(i).getResources().stream().map(r -> (IResource)r).collect(Collectors.toList()));
		}
	}

	/**
	 * Gives every INode of the cluster one shared qualification for the zone, and adds one shared
	 * ZoneNumberConstraint, hard or soft per isHard, to every duty hour of every cluster resource.
	 * Duty hours must be IWorkingHours for the cast to hold.
	 */
	private static void applyZoneToCluster(IElementsCluster c, int clusterNumber,boolean isHard) {

		ZoneNumber zone = new ZoneNumber(clusterNumber);
		ZoneNumberQualification qual = new ZoneNumberQualification(zone);

		c.getNodes().stream().filter(n -> n instanceof INode)
		.map(n -> (INode)n)
		.collect(Collectors.toList())
		.stream()
		.forEach(n -> {
			n.addQualification(qual);
		});

		ZoneNumberConstraint constraint = new ZoneNumberConstraint();
		constraint.addZoneCode(zone);
		constraint.setIsHard(isHard);

		c.getResources().stream().collect(Collectors.toList()).stream().forEach(r -> {
			r.getDutyHours().stream().forEach(d -> {
				
				((IWorkingHours)d).addConstraint(constraint);
			});
		});
	}
	
	/**
	 * Scores pairs of INodes in the cluster in both directions and keeps only positive savings.
	 * The inner list starts at the outer node's own position, so each unordered pair is visited
	 * once, including a node with itself: 3 nodes give 6 pairs and at most 12 savings. Node2node
	 * and joint-visit bonuses are added before the final sort, so they change the order in which
	 * savings are tried.
	 */
	private void calculateClusterSavings(IElementsCluster c) {

		int start = 0;
		
		List<INode> usableNodes =
				c.getNodes().stream().filter( n -> n instanceof INode)
				.map(n -> (INode)n).collect(Collectors.toList());
		
		int end = usableNodes.size();
		
		HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,"Calculate individual cluster savings. Cluster size: "+end);

		for(IOptimizationElement el : usableNodes) {

			//TODO: Check the creation of the (source <current-element>, destination <other-nodes>) does it
			//make a difference on how the algorithm builds the routes? Also should the algorithm attempt a
			//separte run with the inverted reverted initial creation -> (destination <current-element>, source <other-nodes>)
			//would this contemplate a better solution or would it be irrelevant?

			//TODO: Separate savings by routes? => If we separate by routes and the processes becomes too long, then we will have
			//a problem per se.
			usableNodes.subList(start, end).forEach( n -> {
				
				//TODO: Check how specific order of how the savings are discovered could influence
				//the outcome of the algorithm? Consider speed!

				//TODO: NOTE - The heuristic scoring could be used instead of the distance savings value!
				//Assess if the problem is suitable for such substitution. 

				boolean firstSaving = false;
				boolean secondSaving = false;
				
				Saving forward = null, backward = null;

				// A direction is scored only when the mapper marks it as likely connected, which
				// keeps unconnected pairs out of the list.
				if(LikelyConnectionMapper.isLikelyConnected(el, n, c)) {

					forward = this.getSavingsDefiner().calculateSavings(el, n, c.getDeputyResource().getDeputyResource());
					if(forward.getSavings() > 0.0) {
						c.addSavings(forward);
						firstSaving = true;
					}
				}

				if(LikelyConnectionMapper.isLikelyConnected(n, el, c)) {
					backward = this.getSavingsDefiner().calculateSavings(n, el, c.getDeputyResource().getDeputyResource());
					if(backward.getSavings() > 0.0) {
						c.addSavings(backward);
						secondSaving = true;
					}
					
				}

				// When both directions are kept they point at each other, so tryAssignCluster can
				// drop the reverse once one direction is used.
				if(firstSaving && secondSaving) {
					forward.setReverse(backward);
					backward.setReverse(forward);
				}
			});

			++start;
		}

		if(node2NodePresent) {
			//TODO: As everything, this may take some time. Optimize and pre-compile? 
			HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,"Found nodes2Nodes relations...assigning first...");
			assignNode2NodeSavings(c.getSavings());
		}
		
		if(jointVisitPresent) {

			assignJointVisitSavings(c.getSavings());
		}

		//TODO: Validate if the savings are to begin in ascending order?
		Collections.sort(c.getSavings(), SavingComparator.savingsComparator);
		
		HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,"Done calculate individual cluster savings...");
	}


	/**
	 * Splits savings into groups of node2node-related pairs, starting from each saving whose
	 * from-node has a multi-day relation, and adds a bonus to every saving in a group so related
	 * nodes move up the sorted list. The working copy loses each found group, so a saving ends up
	 * in at most one group.
	 */
	private void assignNode2NodeSavings(List<Saving> savings) {

		List<Saving> cloned = new ArrayList<Saving>(savings);
		List<List<Saving>> node2nodeGroups = new ArrayList<>();

		for(Saving s : savings) {

			//Is this still present in the available list?
			if(!cloned.contains(s))
				continue;

			List<Saving> alreadyFound = new ArrayList<>();
			// Savings built in calculateClusterSavings join INodes only, so this cast holds for
			// them.
			INode anchorNode = (INode)s.getFromElement();
			
			if(!anchorNode.getNode2NodeRelations().stream().anyMatch(Node2NodesMultiDayRelation.class::isInstance))
				continue;

			// alreadyFound is filled in place and returned, so found is that same list.
			List<Saving> found = collectNode2NodeGroup(anchorNode, alreadyFound, cloned);
			//Eliminate what has been found.
			cloned.removeAll(found);
			
			if(!found.isEmpty()) {
				node2nodeGroups.add(found);
			}
		}

		
		int base = 1000;
		
		//Iterate over each group, raise the value of each saving based on group size and the visit durations. 
		node2nodeGroups.forEach(n2nGroup -> {
			
			int affiliatedNodes = n2nGroup.size();
			
			//TODO: 1.) Validate that savings in the group belong to the same route!
			//TODO: 2.) Do we need other checks? For example, compatible days?
			
			n2nGroup.forEach( s -> {

				//Affiliated nodes cannot be below 1 in this case. 
				double cValue = s.getSavings();
				
				//The base visit durations of both nodes in minutes are added to the bonus.
				INode node1 = (INode)s.getFromElement();
				long allowedim1 = node1.getBaseVisitDurationMillis();
				
				INode node2 = (INode)s.getToElement();
				long allowedim2 = node2.getBaseVisitDurationMillis();
				
				long dim1 = allowedim1/1000/60;
				long dim2 = allowedim2/1000/60;
				
				// Bonus is group size times 1000 plus both visit durations in whole minutes: in a
				// group of 3, a saving joining 30 and 45 minute visits gains 3 × (1000 + 75) =
				// 3225. Integer division drops seconds, so 150,000 ms counts as 2 minutes.
				s.setSavings( cValue + affiliatedNodes * (base + (dim1 + dim2)));
			});

		});
	}


	/**
	 * Recursively collects all savings shorter than 100 that are connected to the anchor node and
	 * join two nodes related by a node2node relation.
	 *
	 * @param curAnchorNode the node to start from
	 * @param alreadyFound the savings collected so far, extended in place
	 * @param allSavings the savings to search in
	 * @return the collected savings
	 */
	public List<Saving> collectNode2NodeGroup(INode curAnchorNode, List<Saving> alreadyFound ,List<Saving> allSavings) {

		//1.- Take all the savings lower than 100m that are connected to this node!
		//2.- For each node, check if it is related to the current node!
		//3.- Attempt the same for node in the list!
		//4.- No more nodes can be found.

		List<Saving> candidates = 
				allSavings.stream()
				.filter( s -> !alreadyFound.contains(s))
				.filter( s-> s.getTriggerValue() < 100.0)
				.filter( s -> s.getFromElement() == curAnchorNode || s.getToElement() == curAnchorNode)
				.filter(s -> s.getFromElement() instanceof INode && s.getToElement() instanceof INode)
				.filter(s -> {
					// Only the from-node's relations are checked, against the to-node.
					INode a = (INode)s.getFromElement();
					INode b = (INode)s.getToElement();
					
					return hasNode2NodeRelation(a,b);
				})
				.collect(Collectors.toList());
		
		// An anchor with no new candidates ends this branch of the recursion.
		if(candidates.isEmpty()) {
			
			return alreadyFound;
		}
		
		// Candidates are added before recursing so deeper calls filter them out; this is what
		// stops the search from cycling between two nodes.
		alreadyFound.addAll(candidates);
		
		candidates.stream().forEach(s -> {
			
			// Both ends are explored, so the group grows to every saving reachable through close,
			// related pairs; recursion depth grows with group size.
			collectNode2NodeGroup((INode)s.getFromElement(), alreadyFound, allSavings);
			collectNode2NodeGroup((INode)s.getToElement(), alreadyFound, allSavings);
		});
		
		return alreadyFound;
	}
	
	/**
	 * True when one of n1's relations has n2 as master or among its related nodes; only n1's
	 * relations are consulted.
	 */
	private static boolean hasNode2NodeRelation(INode n1,INode n2) {
		
		return n1.getNode2NodeRelations()
					.stream()
					.anyMatch(r -> { 
						
						return r.getMasterNode() == n2 || r.getRelatedNodes().contains(n2);
					});
	}


	/**
	 * Groups savings between joint-visit nodes the same way as the node2node pass and adds group
	 * size times 1000 to each member, so a group of 4 savings lifts each by 4000. Anchors are
	 * from-nodes that use the joint visit duration.
	 */
	private void assignJointVisitSavings(List<Saving> savings) {

		List<Saving> cloned = new ArrayList<Saving>(savings);

		List<List<Saving>> jointedGroups = new ArrayList<>(); 

		for(Saving s : savings) {

			//Is this still present in the available list?
			if(!cloned.contains(s))
				continue;

			List<Saving> alreadyFound = new ArrayList<>();
			INode anchorNode = (INode)s.getFromElement();
			
			if(!anchorNode.isUseJointVisitDuration())
				continue;

			List<Saving> found = collectJointVisitGroup(anchorNode, alreadyFound, cloned);

			//Eliminate what has been found.
			cloned.removeAll(found);
			
			if(!found.isEmpty()) {
				jointedGroups.add(found);
			}
		}
		
		int base = 1000;
		jointedGroups.forEach(g -> {
			
			int groupCount = g.size();
			
			g.forEach( s -> {
				
				//Affiliated nodes cannot be below 1 in this case. 
				double cValue = s.getSavings();
				
				s.setSavings( cValue + groupCount * (base) );
			});
		});
	}

	/**
	 * Recursive search like collectNode2NodeGroup, but a saving qualifies when its trigger value
	 * is under jointVisitRadius and both of its nodes use the joint visit duration. The
	 * alreadyFound list is extended in place and returned.
	 */
	public List<Saving> collectJointVisitGroup(INode curAnchorNode, List<Saving> alreadyFound ,List<Saving> allSavings) {

		//1.- Take all the savings within the joint visit radius that are connected to this node!
		//2.- Keep only those where both nodes use the joint visit duration!
		//3.- Attempt the same for node in the list!
		//4.- No more nodes can be found.

		List<Saving> candidates = 
				allSavings.stream()
				.filter( s -> !alreadyFound.contains(s))
				.filter( s-> s.getTriggerValue() < jointVisitRadius)
				.filter( s -> s.getFromElement() == curAnchorNode || s.getToElement() == curAnchorNode)
				.filter(s -> s.getFromElement() instanceof INode && s.getToElement() instanceof INode)
				.filter(s -> {
					return ((INode)s.getFromElement()).isUseJointVisitDuration() &&
							((INode)s.getToElement()).isUseJointVisitDuration();
				})
				.collect(Collectors.toList());
		
		if(candidates.isEmpty()) {
			
			return alreadyFound;
		}
		
		alreadyFound.addAll(candidates);
		
		candidates.stream().forEach(s -> {
			
			collectJointVisitGroup((INode)s.getFromElement(), alreadyFound, allSavings);
			collectJointVisitGroup((INode)s.getToElement(), alreadyFound, allSavings);
		});
		
		return alreadyFound;
	}
	
	/**
	 * Applies the preferred-day window for the given round to every element of the cluster;
	 * elements that are not INodes are untouched.
	 */
	private void assignPreferredHours(IElementsCluster c, int routeCounter, int maxRounds) {

		for(IOptimizationElement n : c.getNodes()) {

			applyPreferredDay(n, routeCounter, maxRounds);
		}
	}

	/**
	 * For a node with a preferred day, each round before the last resets temporary activation and
	 * then activates only the duty hours whose delta preferred index is at most the round number.
	 * In the last round (maxRounds − 1) it only resets, so every duty hour is usable again. With
	 * maxRounds 10, round 2 allows deltas 0, 1 and 2, and round 9 releases all. Nodes without a
	 * preferred day are left alone.
	 */
	private static void applyPreferredDay(IOptimizationElement el, int curRound, int maxRounds) {

		if(el instanceof INode) {

			INode iNode = (INode)el;
			
			//In case a node has a prefered day, it is checked when the current round marches on...
			if(iNode.getPreferredHoursInteractionController().hasPreferredDay() && curRound < maxRounds - 1) {

				//First of all, no matter what, first we always need to reset the duty hours.
				iNode.resetDutyHoursTempActivation();

				//Next step is to get the list of all duty hours from the node and treat them as usable for the current prefered hours configuration.
				List<IDutyHours> originalHours = iNode.getOriginalDutyHours();

				//Get the smallest index that is the lower bound of the current iteration for which any node is allowed to visit.
				int roundLimit = preferredRoundLimit(iNode, curRound, maxRounds);
				
				// roundLimit equals curRound here, since this branch has the same condition as the
				// first case of preferredRoundLimit.
				List<Integer> acceptables =
						IntStream.range(0, originalHours.size())
						.boxed()
						.filter( dIndex -> iNode.getPreferredHoursInteractionController().getDeltaPreferreIndex(dIndex) <= roundLimit )
						.collect(Collectors.toList());

				iNode.tempSetActiveDutyHours(new HashSet<>(acceptables));

			}
			else if(iNode.getPreferredHoursInteractionController().hasPreferredDay()) {

				//TODO: Check if the usage of this is appropiate for the continuation of the algorithm.
				iNode.resetDutyHoursTempActivation();
			}
		}
	}

	/**
	 * Returns the current round while the preferred-day window applies, otherwise the node's duty
	 * hour count.
	 */
	private static int preferredRoundLimit(INode n, int curRound, int maxRounds) {

		int roundLimit  = -1;

		if(n.getPreferredHoursInteractionController().hasPreferredDay() && curRound < maxRounds - 1) {

			roundLimit = curRound;
		}else {

			roundLimit = n.getDutyHours().size();
		}

		return roundLimit;
	}
	
	/**
	 * Seeds the empty route at curRouteIndex from the savings list and returns it; a route that
	 * already holds elements or pillars is returned untouched. Otherwise savings are tried in
	 * order. Two shuttle routes whose ends match are joined, checked and copied into the main
	 * route, and a node over six hours may be placed alone. The first success stops the scan and
	 * removes only that saving.
	 */
	private ILogicEntityRoute routeFromSavings(IElementsCluster c, IResource res, int curWOHindex, int curRouteIndex) {
		
		boolean isAdded = false;
		
		ILogicEntityRoute mainRoute = this.getBestEntity().getRoute(curRouteIndex);
		
		if(!mainRoute.getRouteOptimizableElements().isEmpty() ||
			!mainRoute.getRouteNoneOptimizableElements().isEmpty() ||
			!mainRoute.getRoutePillars().isEmpty()) {
			
			return mainRoute;
		}
		
		//TODO: Add hard time limit => If we cannot find a good candidate in time, then let's break
		//the current route build and give us something to work with...
		Saving removedSaving = null;
		
		// Savings are already sorted by calculateClusterSavings, so the first feasible one in that
		// order wins.
		for(Saving s : c.getSavings()) {
			
			removedSaving = s;
			
			IOptimizationElement a = s.getFromElement();
			IOptimizationElement b = s.getToElement();
			
			//Skip savings of a node with itself.
			if(a == b)
				continue;
			
			ILogicEntityRoute routeA = c.getNode2route().get(a);
			ILogicEntityRoute routeB = c.getNode2route().get(b);
			
			// Both shuttle routes are rebound to this resource and hour before assessment; the
			// rebinding stays even when the merge is rejected.
			if(routeA != null && routeB != null) {
				
				routeA.setCurrentVisitingResource(res,curWOHindex);
				routeA.setRouteStart(res);
				routeA.setRouteTermination(res);
				
				routeB.setCurrentVisitingResource(res, curWOHindex);
				routeB.setRouteStart(res);
				routeB.setRouteTermination(res);
				
				if(routeA != routeB) {
					
					// Joining needs a at the tail of its route and b at the head of its route,
					// which keeps the saving's direction a then b.
					boolean isALast = routeA.isLastOptimizableElementInRoute(a);
					boolean isBFirst = routeB.isFirstOptimizableElementInRoute(b);
					
					if(isALast && isBFirst) {
						
						ILogicEntityRoute combinedRoute = combineRoutes(routeA, routeB, true);
						
						this.getAssessor().assessRouteIgnoreEntity(combinedRoute);
						
						// The route is assessed without an entity and then judged by the checker;
						// it is flagged unassessed afterwards whatever the outcome.
						boolean assessed = this.routeChecker.accept(combinedRoute);
						
						combinedRoute.setIsUnassessed(true);
						if(assessed) {
							
							c.getNode2route().remove(a);
							c.getNode2route().remove(b);
							
							mergeRouteInto(combinedRoute, mainRoute, true);
							
							isAdded = true;
							break;
						}
						
						//Nodes lasting more than 6 hours are assessed on their own.
						if(((INode)a).getBaseVisitDurationMillis() > 6L*60L*60L*1000L) {
							
							// When the pair fails, a long node a may still be placed alone on its
							// shuttle route.
							this.getAssessor().assessRouteIgnoreEntity(routeA);
							
							assessed = this.routeChecker.accept(routeA);
							
							routeA.setIsUnassessed(true);
							if(assessed) {
								
								c.getNode2route().remove(a);
								
								mergeRouteInto(routeA, mainRoute, true);
								
								isAdded = true;
								break;
							}
						}

					}
				}
			}

			// Single placement is tried only when exactly one of the two nodes is still on a
			// shuttle route and that node lasts over six hours; when both routes are present
			// neither branch below applies.
			boolean isSingleAssignable = false;

			INode singleAssignable = null;
			ILogicEntityRoute candidateRoute = null;
			
			if(routeA != null && routeB == null) {
			 

				routeA.setCurrentVisitingResource(res,curWOHindex);
				routeA.setRouteStart(res);
				routeA.setRouteTermination(res);
				
				// 6 × 60 × 60 × 1000 = 21,600,000 ms, the six-hour threshold used throughout this
				// method.
				if(((INode)a).getBaseVisitDurationMillis() > 6L*60L*60L*1000L) {
					
					//'A' needs to be singly assessed.
					isSingleAssignable = true;
						
					singleAssignable = (INode)a;
					candidateRoute = routeA;
				}
			}

			if(routeA == null && routeB != null) {

				routeB.setCurrentVisitingResource(res, curWOHindex);
				routeB.setRouteStart(res);
				routeB.setRouteTermination(res);
				
				if(((INode)b).getBaseVisitDurationMillis() > 6L*60L*60L*1000L) {
					
					//'B' needs to be singly assessed.
					isSingleAssignable = true;						
					singleAssignable = (INode)b;
					candidateRoute = routeB;
				}
			}
			
			if(!isSingleAssignable)
				continue;
			
			this.getAssessor().assessRouteIgnoreEntity(candidateRoute);

			boolean assessed = this.routeChecker.accept(candidateRoute);

			candidateRoute.setIsUnassessed(true);
			if(assessed) {
				
				c.getNode2route().remove(singleAssignable);
				mergeRouteInto(candidateRoute, mainRoute, true);
				
				isAdded = true;
				break;
			}
		}
		
		// removedSaving holds the saving at which the loop broke, so only the one that was used is
		// removed; its reverse stays in the list.
		if(isAdded) {
		
			c.getSavings().remove(removedSaving);
		}
		
		return mainRoute;
	}
	
	/**
	 * Replaces padawan's optimizable and non-optimizable elements with jedi's and clears its
	 * optional ones; its pillars are not touched. Every call here passes true, so padawan keeps
	 * its own resource, hour index, start and termination, and the main route in bestEntity stays
	 * bound to its slot.
	 */
	private void mergeRouteInto(ILogicEntityRoute jedi, ILogicEntityRoute padawan, 
											boolean isPadwanProvidesVisitor) {
		
		padawan.clearNoneOptimizableElements();
		padawan.clearOptimizableElements();
		padawan.clearOptionalOptimizableElements();
		
		if(!isPadwanProvidesVisitor) {
		
			padawan.setCurrentVisitingResource(jedi.getCurrentVisitingResource(), 
					jedi.getCurrentVisitingResourceWorkingHoursIndex());
			padawan.setRouteStart(jedi.getRouteStart());
			padawan.setRouteTermination(jedi.getRouteTermination());
		}
		
		padawan.addAllToNoneOptimizableElements(jedi.getRouteNoneOptimizableElements());
		padawan.addAllToOptimizableElements(jedi.getRouteOptimizableElements());
	}
			

	/**
	 * Moves the cluster's deputy resource to its next resource and duty hour, seeds that hour's
	 * route and extends it at both ends with the remaining savings. Returns false only when the
	 * deputy resource has nothing left, which performSingleStep reads as the end of the round;
	 * otherwise it returns true even when nothing was placed.
	 */
	private boolean tryAssignCluster(IElementsCluster c) {
		
		if(!c.getDeputyResource().nextResource()) {
			
			return false;
		}
		
		Single2OptOperator opt = new Single2OptOperator(getAssessor());

		List<Saving> toRemove = new ArrayList<>();
		
		
		IResource currentResource = c.getDeputyResource().getCurrentResource();
		int currentWOHindex = c.getDeputyResource().getVisitCount();
		
		// Base route of the resource plus the visit count picks the route of the current duty
		// hour; base 3 and visit count 1 give route 4.
		int routeIndex = this.resourceRouteIndex.get(currentResource)+currentWOHindex;
		
		ILogicEntityRoute assignableRoute =
				routeFromSavings(c, currentResource, currentWOHindex, routeIndex);
		
		// An empty seed means no saving was feasible for this hour, so extension is skipped.
		if(assignableRoute.getRouteOptimizableElementCount() > 0) {
			
			for(Saving s : c.getSavings()) {
				
				IOptimizationElement a = s.getFromElement();
				IOptimizationElement b = s.getToElement();
				
				// While the joint-visit flag is on, only savings between two joint-visit nodes may
				// extend the route.
				boolean usableJointVisit = true;
				
				if(jointVisitPresent) {
					
					usableJointVisit = false;
					
					if(a instanceof INode && b instanceof INode) {
						
						if(((INode)a).isUseJointVisitDuration() &&
							((INode)b).isUseJointVisitDuration()) {
							
							usableJointVisit = true;
						}
					}
				}

				if(!usableJointVisit) {
					continue;
				}
				
				//Skip savings of a node with itself.
				if(a == b)
					continue;

				ILogicEntityRoute routeA = c.getNode2route().get(a);
				ILogicEntityRoute routeB = c.getNode2route().get(b);

				// If b heads the route, a's shuttle route is put in front; if a ends it, b's
				// shuttle route is appended. Because savings are walked in order while the route
				// grows, one pass can extend it several times.
				if(routeA != null && assignableRoute.isFirstOptimizableElementInRoute(b)) {

					routeA.setCurrentVisitingResource(currentResource,currentWOHindex);
					routeA.setRouteTermination(currentResource);
					routeA.setRouteStart(currentResource);

					// With false, the combined route takes routeA's resource and hour, which were
					// just set to the current ones.
					ILogicEntityRoute combinedRoute = combineRoutes(routeA, assignableRoute, false);
					
					this.getAssessor().assessRouteIgnoreEntity(combinedRoute);

					boolean assessed = this.routeChecker.accept(combinedRoute);

					if(assessed) {

						// Used savings are collected and removed after the loop, since removing
						// from the list being iterated would throw
						// ConcurrentModificationException.
						toRemove.add(s);
						mergeRouteInto(combinedRoute, assignableRoute, true);
						
						c.getNode2route().remove(a);
						
						continue;
					}
					
				}else if(routeB != null && assignableRoute.isLastOptimizableElementInRoute(a)) {

					routeB.setCurrentVisitingResource(currentResource,currentWOHindex);
					routeB.setRouteTermination(currentResource);
					routeB.setRouteStart(currentResource);

					ILogicEntityRoute combinedRoute = combineRoutes(assignableRoute, routeB, true);

					this.getAssessor().assessRouteIgnoreEntity(combinedRoute);
					
					boolean assessed = this.routeChecker.accept(combinedRoute);

					combinedRoute.setIsUnassessed(true);
					if(assessed) {

						toRemove.add(s);
						mergeRouteInto(combinedRoute, assignableRoute, true);

						c.getNode2route().remove(b);

						//Perform a post run of Single2Opt.
						opt.evaluateRouteMove(this.getBestEntity(), routeIndex, ROUTE_LIMIT);
					}
				}
			}
		}

		// Each used saving's reverse is dropped too, so the opposite direction of an already
		// joined pair is not tried again.
		toRemove.forEach( s -> {
			
			//Remove the original.
			c.getSavings().remove(s);
			
			//Now remove the associate if there is any.
			Saving counterpart = s.getReverse();
			
			if(counterpart != null)
				c.getSavings().remove(counterpart);
		});
		
		return true;
	}
	
	/**
	 * Builds a new route with a's elements added before b's. The visiting resource, start and
	 * termination come from b when isAMainRoute is set, otherwise from a.
	 */
	private ILogicEntityRoute combineRoutes(ILogicEntityRoute a, ILogicEntityRoute b,
											boolean isAMainRoute) {

		//NOTE: Avoid changing anything here.
		ILogicEntityRoute combined = new LogicEntityRoute();

		if(isAMainRoute) {

			combined.setCurrentVisitingResource(b.getCurrentVisitingResource(), b.getCurrentVisitingResourceWorkingHoursIndex());
			combined.setRouteStart(b.getRouteStart());
			combined.setRouteTermination(b.getRouteTermination());
		}else {

			combined.setCurrentVisitingResource(a.getCurrentVisitingResource(), a.getCurrentVisitingResourceWorkingHoursIndex());
			combined.setRouteStart(a.getRouteStart());
			combined.setRouteTermination(a.getRouteTermination());
		}

		combined.addAllToNoneOptimizableElements(a.getRouteNoneOptimizableElements());
		combined.addAllToNoneOptimizableElements(b.getRouteNoneOptimizableElements());

		combined.addAllToOptimizableElements(a.getRouteOptimizableElements());
		combined.addAllToOptimizableElements(b.getRouteOptimizableElements());

		return combined;
	}

	/**
	 * One step gives each cluster one attempt through tryAssignCluster. When every cluster reports
	 * its deputy resource exhausted, the round ends: the counter rises, deputy resources restart,
	 * preferred-day windows widen to the new round and the joint-visit filter is switched off for
	 * good. Once currentRound reaches maxRounds, steps do nothing.
	 */
	@Override
	public void performSingleStep() {

		if(currentRound >= maxRounds) {
			
			return;
		}
		
		// Collected into a list first so every cluster gets its attempt before the results are
		// combined; calling allMatch on the mapping stream would stop at the first true and skip
		// the remaining clusters.
		List<Boolean> results =
				this.getClusters().stream()
		.map( c -> tryAssignCluster(c))
		.collect(Collectors.toList());
		
		boolean noneImproved =
				results.stream()
				.allMatch(assigned -> {return !assigned;});

		if(noneImproved) {
			
			++this.currentRound;
			
			HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,"Done with current round: "+currentRound+" of "+maxRounds);

			//Release the used day from each resource of each cluster
			this.getClusters().stream().forEach(c -> c.getDeputyResource().reset());

			//Reassign each day according to the current round.
			this.getClusters().forEach(c -> assignPreferredHours(c,currentRound,maxRounds));
			
			jointVisitPresent = false;
		}
	}

	/**
	 * Returns the value prepareRun leaves in totalIterations, 100000.
	 */
	@Override
	public int getNumTotalIterations() {

		return totalIterations;
	}

	/**
	 * Returns a one-element list: bestEntity once prepareRun has built it, else the start entity.
	 */
	@Override
	public List<IEntity> getDistinctEntityWorkingList() {

		List<IEntity> ens = new ArrayList<>();

		if(getBestEntity() != null) {

			ens.add(getBestEntity());
		}else {

			ens.add(getStartEntity());
		}

		return ens;
	}

	@Override
	public List<IEntity> getEntityWorkingList() {

		return getDistinctEntityWorkingList();
	}

	@Override
	public IEntity getCurrentBestEntity() {

		return getBestEntity();
	}

	/**
	 * A single repetition of the construction.
	 */
	@Override
	public int getNumRepetions() {

		return 1;
	}

	@Override
	public String getDebugData() {

		return "";
	}

	@Override
	public IOptimizationAlgorithm.OptimizationAlgorithmFlavour getAlgorithmFlavour() {

		return IOptimizationAlgorithm.OptimizationAlgorithmFlavour.CONSTRUCTION_FLAVOUR;
	}

	@Override
	public void reset() {
		
		//Not implemented.
	}

	/**
	 * Clears temporary duty hour activation on every node now in the best entity and collects the
	 * nodes no merge removed from node2route, plus those the clusterer left out. It tries to place
	 * them through settleLeftOvers, then lets the condition arranger process the best entity,
	 * passing the unassign manager and properties only when an optimization is set.
	 */
	@Override
	public void settleRun() {

		//1.- For each node of each route. reset their duty hour temp activation.
		getCurrentBestEntity().getAllEntityElements().stream().filter(n -> n instanceof INode)
		.map(n -> (INode)n)
		.forEach(n -> {

			n.resetDutyHoursTempActivation();
		});
		
		//Track the number of nodes left over.
		Set<IOptimizationElement> leftOvers = new HashSet<>();
		
		getClusters().forEach( c -> {
			
			HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,
					"Initial number of nodes in cluster: "+c.getNodes().size()
					+"\nNumber of left nodes in cluster: "+c.getNode2route().keySet().size());

			leftOvers.addAll(c.getNode2route().keySet());
		});
		
		HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,
				"Total number of left over nodes by SavingsAlgo: "+leftOvers.size());

		HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,
				"Total number of left over nodes by ClusteAlgo: "+this.unassignedNodes.size());

		HybridSavingsAlgorithm.this.streamDebugStatus(ca.getPropertyProvider(),Optional.of(logger),StatusCode.OPTIMIZATION_ALGO_PREPARING,
				"Joining unscheduable nodes lists");
		leftOvers.addAll(this.unassignedNodes);
		
		settleLeftOvers(leftOvers,this.nonDroppedPillars);

		if(getOptimization() != null) {
			this.conditionArranger.arrangeConditions(getCurrentBestEntity(), getAssessor(), 
					this.getOptimization().getUnassignNodeManager(),
					this.getOptimization().getPropertyProvider(),true);
		}else {

			this.conditionArranger.arrangeConditions(getCurrentBestEntity(), getAssessor(), null, null,true);
		}
	}
	
	/**
	 * Runs three 2-opt passes, reassigns the leftovers, runs three more, then hands non-dropped
	 * pillars to the unassign manager when an optimization with one is present. The additional
	 * scan is requested only for 200 or more leftovers, and the last reassign flag is the negation
	 * of the cluster reassign-orphaned property.
	 */
	public void settleLeftOvers(Set<IOptimizationElement> leftOvers, List<IPillarNode> nonDroppedPillars) {
		
		EntityImprover.runTwoOpt(getAssessor(), getCurrentBestEntity(), 100, 100);
		EntityImprover.runTwoOpt(getAssessor(), getCurrentBestEntity(), 100, 100);
		EntityImprover.runTwoOpt(getAssessor(), getCurrentBestEntity(), 100, 100);
		
		boolean additionalScan = true;
		
		if(leftOvers.size() < 200) {
			additionalScan = false;
		}
		
		EntityImprover.reassignLeftOver(getCurrentBestEntity(), 
				getAssessor(), 
				this.getOptimization() != null ? this.getOptimization().getUnassignNodeManager() : null, 
				reassignHelper, leftOvers, 
				additionalScan, 
				!this.ca.getPropertyProvider().getPropertyProviderHelper().isClusterReassignOrphaned());
		
		EntityImprover.runTwoOpt(getAssessor(), getCurrentBestEntity(), 100, 100);
		EntityImprover.runTwoOpt(getAssessor(), getCurrentBestEntity(), 100, 100);
		EntityImprover.runTwoOpt(getAssessor(), getCurrentBestEntity(), 100, 100);
		
		if(this.getOptimization() != null) {
			if(this.getOptimization().getUnassignNodeManager() != null) {
				
				if(!nonDroppedPillars.isEmpty()) {
					logger.debug("Unassining pillars");
					this.getOptimization().getUnassignNodeManager().unassignNodes(new ArrayList<>(Collections.singletonList(getCurrentBestEntity())), new ArrayList<>(nonDroppedPillars));
				}
			}
		}
	}

	/**
	 * Applies the route move to each route of the entity in index order and counts how many calls
	 * return true; an entity with no routes gives 0.
	 */
	protected int countAssignedRoutes(IEntity curEntity,Single2OptOperator op) {

		int assigned = 0;
		int rc = curEntity.getRouteCount();

		if(rc > 0) {

			assigned = 
					(int)IntStream.range(0, rc)
					.mapToObj(i -> op.applyRouteMove(curEntity, i, ROUTE_LIMIT))
					.filter(applied -> applied)
					.collect(Collectors.toList())
					.size();
		}

		return assigned;
	}

	private void setStartEntity(IEntity en) {

		this.startEntity = en;
	}

	private IEntity getStartEntity() {

		return startEntity;
	}

	/**
	 * Keeps only IResource elements; other elements are dropped silently.
	 */
	private void addResources(List<IOptimizationElement> ress) {

		ress.forEach((r) -> {
			
			if(r instanceof IResource) {
				resources.add((IResource) r);
			}
		});
	}

	private List<IOptimizationElement> getResources4() {

		return resources;
	}

	/**
	 * Keeps only INode elements; other elements are dropped silently.
	 */
	private void addNodes(List<IOptimizationElement> nodes) {

		nodes.forEach((n) -> {
			
			if(n instanceof INode) {
				this.nodes.add((INode) n);
			}
		});
	}

	private void setPillars(List<IPillarNode> pillars) {

		this.pillars = pillars;
	}

	private List<IPillarNode> getPillars4() {

		return pillars;
	}

	private SavingsCalculator getSavingsDefiner() {

		return savingsDefiner;
	}

	private void setBestEntity(IEntity conEn) {

		this.bestEntity = conEn;
	}

	private IEntity getBestEntity() {

		return bestEntity;
	}

	private void setClusters(List<IElementsCluster> clusters) {

		this.clusters = clusters;
	}

	private List<IElementsCluster> getClusters() {

		return clusters;
	}
	
	@Override
	public void forceResortEntityWorkingList() {
		// Not applied.
		
	}


	/**
	 * Returns null; no operator selector is used in this class.
	 */
	@Override
	public IOperatorSelector getActiveOperatorSelector() {
		return null;
	}
}
