/*
 * Picks which optimizable elements of one route should be filtered out automatically because they
 * cause one kind of violation: working-hour overrun, distance overrun, arrival after the end
 * anchor, lateness, earliness, capacity overload or relation mismatch. autoFilterRoute dispatches
 * on the exact constraint class to one getter. The getters share a gate: the route must be open
 * and non-empty, must show a positive cost of that kind, and must hold a node carrying the
 * matching constraint. After the gate, each getter flags the route and entity unassessed,
 * reassesses the live entity and reads the per-element detail items. For working hours and
 * distance the aspirants may then be replaced by trial removals of cluster chunks on partial
 * copies of the entity. The chosen elements are paired with the filter reasons of their matching
 * node constraints.
 */
package com.valtavo.jopt.member.unit.filter.auto;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.entity.controller.relationship.IRelationshipController;
import com.valtavo.jopt.member.bucket.entity.controller.relationship.RelationCostItem;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.bucket.route.controller.detail.ItemComparators;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.filter.auto.collecting.IAutoFilterViolationAndConstrainCollector;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.AfterEndPillarAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.CapacityOverloadAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.EarlyAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.IAutoFilterNodeConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.LateAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.MaximalDistanceExceededAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.RelationMismatchAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.WorkingHoursExceededAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.revision.operator.move.Single2OptOperator;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.random.RandomGenerator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.math3.util.Pair;

public class AutoFilterRouteHelper {
	/**
	 * Orders lists by ascending size so the smallest cluster chunks are tried first; comparing the
	 * int sizes as doubles gives the same order.
	 */
	private static final Comparator<List<?>> listSizeComparator = (a,b) -> Double.compare(a.size(),b.size());


	private AutoFilterRouteHelper() {

	}

	/**
	 * The checks run cheapest first. A finalized route, a route with neither optimizable elements
	 * nor pillars, or a non-positive cost from costFunc each give false. Only then are the nodes
	 * searched for a constraint of the target class, first among optimizable elements and then
	 * among pillars.
	 */
	private static boolean canAutoFilterRoute(ILogicEntityRoute route, ToDoubleFunction<ILogicEntityRoute> costFunc, Class<? extends IAutoFilterNodeConstraint> autoFilterConstraintTargetClazz) {
		if(route.isFinalized()) return false;
		if(route.getRouteOptimizableElements().isEmpty() && route.getRoutePillars().isEmpty()) return false;
		if(costFunc.applyAsDouble(route)<=0) return false; //no violation found
		return hasNodeWithConstraint(route.getRouteOptimizableElements(), autoFilterConstraintTargetClazz) 
				|| hasNodeWithConstraint(route.getRoutePillars(), autoFilterConstraintTargetClazz);
	}

	/**
	 * Same gate as canAutoFilterRoute, but the cost is read from the entity.
	 * getRelationMismatchElements relies on this for the relationship cost, while finalization and
	 * emptiness are still judged on the route.
	 */
	private static boolean canAutoFilterEntity(IEntity en, ILogicEntityRoute route, ToDoubleFunction<IEntity> costFunc, Class<? extends IAutoFilterNodeConstraint> autoFilterConstraintTargetClazz) {
		if(route.isFinalized()) return false;
		if(route.getRouteOptimizableElements().isEmpty() && route.getRoutePillars().isEmpty()) return false;
		if(costFunc.applyAsDouble(en)<=0) return false; //no violation found
		return hasNodeWithConstraint(route.getRouteOptimizableElements(), autoFilterConstraintTargetClazz) 
				|| hasNodeWithConstraint(route.getRoutePillars(), autoFilterConstraintTargetClazz);
	}

	/**
	 * True when any INode in the list has a collector whose constraints include an instance of the
	 * target class. Elements that are not INode, nodes without a collector and nodes with a null
	 * or empty constraint list never match, and an empty list gives false. The pairs serve only
	 * the presence test, so the stream stops at the first hit.
	 */
	private static boolean hasNodeWithConstraint(List<? extends IOptimizationElement> myList, Class<? extends IAutoFilterNodeConstraint> autoFilterConstraintTargetClazz) {
		if(myList.stream()
				.filter(INode.class::isInstance)
				.map(INode.class::cast)
				.map(n -> {
					Optional<IAutoFilterNodeConstraint> targetConstraint = Optional.empty();
					IAutoFilterViolationAndConstrainCollector violationCollector = n.getAutoFilterViolationCollector();
					// An empty Optional instead of null keeps the stream free of nulls, and the
					// presence filter below drops such nodes.
					if(violationCollector==null) return Pair.create(n,targetConstraint);
					List<IAutoFilterNodeConstraint> constraints = violationCollector.getAutoFilterNodeConstraints();
					if(constraints==null || constraints.isEmpty()) return Pair.create(n,targetConstraint);
					targetConstraint = constraints.stream()
							.filter(autoFilterConstraintTargetClazz::isInstance)
							.findAny();
					return Pair.create(n,targetConstraint);
				})
				.filter(p -> p.getSecond().isPresent())
				.map(p -> Pair.create(p.getFirst(), p.getSecond().get()))
				.findAny()
				.isPresent()) return true;
		return false;
	}

	/**
	 * Builds one reason per INode whose constraints hold an instance of the target class, using
	 * the first such constraint. Nodes without a match add nothing, so the result can be shorter
	 * than violatingEls and its positions need not line up with the elements.
	 */
	private static List<INodeFilterReason> collectFilterReasons(List<IOptimizationElement> violatingEls, Class<? extends IAutoFilterNodeConstraint> autoFilterConstraintTargetClazz) {
		return violatingEls.stream()
				.filter(INode.class::isInstance)
				.map(INode.class::cast)
				.map(n -> {
					// A missing collector or constraint list yields null, which the nonNull filter
					// removes before the Optional check.
					if(n.getAutoFilterViolationCollector()==null || n.getAutoFilterViolationCollector().getAutoFilterNodeConstraints()==null) return null;
					return Pair.create(n,n.getAutoFilterViolationCollector().getAutoFilterNodeConstraints().stream()
							.filter(autoFilterConstraintTargetClazz::isInstance)
							.findFirst());
				})
				.filter(Objects::nonNull)
				.filter(p -> p.getSecond().isPresent())
				.map(p -> p.getSecond().get().getFilterReason(p.getFirst()))
				.collect(Collectors.toList());
	}

	/**
	 * Performs the following steps,
	 * <pre>
	 * A) If the given autoFilterConstraintTargetClazz is contained by the {@link IAutoFilterNodeConstraint autofilterconstraints} found for any of the
	 * {@link ILogicEntityRoute#getRouteOptimizableElements() optimizable elements} or
	 * {@link ILogicEntityRoute#getRoutePillars() route top,tail pillars} of the given route:
	 * 1) determine the elements which shall be excluded from the route {@link ILogicEntityRoute#getRouteOptimizableElements() optimizable elements}
	 *  following  the autofilter constraint's predicates
	 * 2) For working hours and maximal distance constraints: if enabled, try to avoid splitting joined clusters
	 *  by re-invoking assessment after trial removals <br>
	 * 3) Return the determined list of elements (empty if no elements are affected) together with their filter reasons <br>
	 * B) If the given autoFilterConstraintTargetClazz is not supported: Return Optional.empty()
	 * </pre>
	 * @param autoFilterConstraintTargetClazz defines the used filtering strategy
	 */
	public static Optional<Pair<List<IOptimizationElement>,List<INodeFilterReason>>> autoFilterRoute(IEntity en, ILogicEntityRoute route,
			IPropertyProvider pp, IEntityCostAssessor costAssessor, INodeEdgeConnector nodeEdgeConnector,
			Class<? extends IAutoFilterNodeConstraint> autoFilterConstraintTargetClazz) {
		// Classes are compared with equals, so a subclass of a supported constraint is not matched
		// and ends in Optional.empty.
		if(autoFilterConstraintTargetClazz.equals(WorkingHoursExceededAutoFilterConstraint.class)) {
			// Strict margins apply here, and the cluster step may replace these aspirants with a
			// different removal set.
			List<IOptimizationElement> rmAspirants = getWorkingHoursExceededElements(en, route, pp, costAssessor,nodeEdgeConnector,true);
			List<IOptimizationElement> avoidClusterV2Aspirants = avoidSplittingJoinedClusters(costAssessor,pp,en,route,nodeEdgeConnector,rmAspirants,autoFilterConstraintTargetClazz,true);
			return Optional.of(Pair.create(avoidClusterV2Aspirants,collectFilterReasons(avoidClusterV2Aspirants, WorkingHoursExceededAutoFilterConstraint.class)));
		}
		if(autoFilterConstraintTargetClazz.equals(RelationMismatchAutoFilterConstraint.class)) {
			// false makes the mismatch predicate test hard relationship costs; relation aspirants
			// skip the cluster step.
			List<IOptimizationElement> rmAspirants = getRelationMismatchElements(en, route, pp, costAssessor,nodeEdgeConnector,false);
			return Optional.of(Pair.create(rmAspirants,collectFilterReasons(rmAspirants, RelationMismatchAutoFilterConstraint.class)));
		}
		if(autoFilterConstraintTargetClazz.equals(MaximalDistanceExceededAutoFilterConstraint.class)) {
			List<IOptimizationElement> rmAspirants = getMaxDistanceExceededElements(en, route, pp, costAssessor,nodeEdgeConnector,true);
			List<IOptimizationElement> avoidClusterApect = avoidSplittingJoinedClusters(costAssessor,pp,en,route,nodeEdgeConnector,rmAspirants,autoFilterConstraintTargetClazz,true);
			return Optional.of(Pair.create(avoidClusterApect,collectFilterReasons(avoidClusterApect, MaximalDistanceExceededAutoFilterConstraint.class)));
		}
		if(autoFilterConstraintTargetClazz.equals(AfterEndPillarAutoFilterConstraint.class)) {
			List<IOptimizationElement> rmAspirants = getAfterEndPillarElements(en, route, pp, costAssessor, nodeEdgeConnector);
			return Optional.of(Pair.create(rmAspirants,collectFilterReasons(rmAspirants, AfterEndPillarAutoFilterConstraint.class)));
		}
		if(autoFilterConstraintTargetClazz.equals(LateAutoFilterConstraint.class)) {
			List<IOptimizationElement> rmAspirants = getLateElements(en, route, pp, costAssessor, nodeEdgeConnector);
			return Optional.of(Pair.create(rmAspirants,collectFilterReasons(rmAspirants, LateAutoFilterConstraint.class)));
		}
		if(autoFilterConstraintTargetClazz.equals(EarlyAutoFilterConstraint.class)) {
			List<IOptimizationElement> rmAspirants = getEarlyElements(en, route, pp, costAssessor, nodeEdgeConnector);
			return Optional.of(Pair.create(rmAspirants,collectFilterReasons(rmAspirants, EarlyAutoFilterConstraint.class)));
		}
		if(autoFilterConstraintTargetClazz.equals(CapacityOverloadAutoFilterConstraint.class)) {
			List<IOptimizationElement> rmAspirants = getCapacityOverloadElements(en, route, pp, costAssessor, nodeEdgeConnector);
			return Optional.of(Pair.create(rmAspirants,collectFilterReasons(rmAspirants, CapacityOverloadAutoFilterConstraint.class)));
		}

		return Optional.empty();
	}

	/**
	 * Returns elements whose departure, plus the travel time from their last located position to
	 * the route termination, passes the working-hour limit plus margin. The route and entity
	 * passed in are reassessed in place. The result is empty when the gate fails or overtime does
	 * not exceed the margin by more than one second.
	 */
	public static List<IOptimizationElement> getWorkingHoursExceededElements(IEntity en, ILogicEntityRoute route, IPropertyProvider pp, IEntityCostAssessor costAssessor, 
			INodeEdgeConnector nodeEdgeConnector,boolean isUseStrictMarign) {
		if(!canAutoFilterRoute(route, r -> r.getRouteCostAndViolationController().getCostMaxRouteTime(), WorkingHoursExceededAutoFilterConstraint.class)) return new ArrayList<>();

		double workingHourLimitMarginSeconds;
		// Strict mode defaults to the force-filter property, the other mode to the softer
		// auto-filter property. Any resource value above -1, zero included, replaces the default.
		if(isUseStrictMarign) {
			workingHourLimitMarginSeconds = pp.getPropertyProviderHelper().getJoptAutoForceFilterWorkingHoursExceedMargin();
			if(route.getCurrentVisitingResource().getStrictOvertimeLimitSeconds()>-1) {
				workingHourLimitMarginSeconds = route.getCurrentVisitingResource().getStrictOvertimeLimitSeconds();
			}
		} else {
			workingHourLimitMarginSeconds = pp.getPropertyProviderHelper().getJoptAutoFilterWorkingHoursExceedMargin();
			if(route.getCurrentVisitingResource().getAcceptableOvertimeSeconds()>-1) {
				workingHourLimitMarginSeconds = route.getCurrentVisitingResource().getAcceptableOvertimeSeconds();
			}
		}
		//check whether we at all speak about overtime
		double totalRouteVisitSeconds = route.getRouteTimeMillis()/1000.d;
		// Overtime beyond the margin, in seconds. Example: 34200000 ms of route time gives 34200
		// s. With 8 hours (28800 s) and an 1800 s margin, 34200 - 1800 - 28800 = 3600, which is
		// above the one-second tolerance, so the search goes on.
		totalRouteVisitSeconds=totalRouteVisitSeconds-workingHourLimitMarginSeconds-(route.getMaxWorkingHours()*3600.d);
		if(totalRouteVisitSeconds<=0+1) return new ArrayList<>(); //no overtime found, +1 second to avoid invoking exceeding elements calculation for rounding error


		//set unassessed
		route.setIsUnassessed(true);
		// These flags must be set before assess so that the detail items read next are fresh; the
		// live entity is changed, not a copy.
		route.setRequestElementDetails(true);
		en.setIsUnassessed(true);
		costAssessor.assess(en,false);  
		//get route element details
		List<ILogicRouteElementDetailItem> sortedRouteDetails = route.getRouteElementsDetailController().getAsSortedListByArrival();
		// Elements without a real location get their return trip measured from the last located
		// element before them.
		Map<String,IOptimizationElement> prev = buildElementLocationMap(route.getRouteStart(), sortedRouteDetails);

		//find all elements whose departure plus transition time to the route termination exceeds the end of working hours plus margin
		long overtimeCurfew = route.getRouteStartTime()+(long)(route.getMaxWorkingHours()*3600.d*1000)+((long)workingHourLimitMarginSeconds*1000);
		return sortedRouteDetails.stream()
				.filter(e -> {
					// Elements that are not INode pass both guards.
					if(e.getElement() instanceof INode && ((INode)e.getElement()).isAutoFilterProtected()) return false;
					if(e.getElement() instanceof INode && !((INode)e.getElement()).isOptimizable()) return false;
					INodeConnectorItem prevItem = nodeEdgeConnector.getNodeConnection(prev.get(e.getElement().getId()), route.getRouteTermination(), route);
					Instant arrival = Instant.ofEpochMilli(e.getDepartureTime());
					// Travel time is looked up at the departure instant. Example: curfew 16:30 and
					// a 30 min return trip give 16:00, so a departure at 16:10 is selected and one
					// at exactly 16:00 is not.
					long timeViolationThreshold = overtimeCurfew-prevItem.getTimeMillis(route.getCurrentVisitingResource(), arrival);
					return e.getDepartureTime()>timeViolationThreshold;
				})
				.sorted(ItemComparators.arrivalTimeComparator)
				.map(ILogicRouteElementDetailItem::getElement)
				.collect(Collectors.toList());
	}

	/**
	 * Distance counterpart of getWorkingHoursExceededElements. It returns elements whose driven
	 * distance leaves too little room for the trip from their last located position to the
	 * termination. The route and entity are reassessed in place. The result is empty when the gate
	 * fails or the joined distance stays within limit plus margin.
	 */
	public static List<IOptimizationElement> getMaxDistanceExceededElements(IEntity en, ILogicEntityRoute route, IPropertyProvider pp, IEntityCostAssessor costAssessor,
			INodeEdgeConnector nodeEdgeConnector,boolean isUseStrictMarign) {
		if(!canAutoFilterRoute(route, r -> r.getRouteCostAndViolationController().getCostMaxRouteDistance(), MaximalDistanceExceededAutoFilterConstraint.class)) return new ArrayList<>();

		double distanceLimitMarginMeter;
		if(isUseStrictMarign) {
			distanceLimitMarginMeter = pp.getPropertyProviderHelper().getJoptAutoForceFilterRouteDistanceExceedMargin();
			if(route.getCurrentVisitingResource().getStrictOverdistanceLimitMeter()>-1) {
				distanceLimitMarginMeter = route.getCurrentVisitingResource().getStrictOverdistanceLimitMeter();
			}
		} else {
			distanceLimitMarginMeter = pp.getPropertyProviderHelper().getJoptAutoFilterRouteDistanceExceedMargin();
			if(route.getCurrentVisitingResource().getAcceptableOverdistanceMeter()>-1) {
				distanceLimitMarginMeter = route.getCurrentVisitingResource().getAcceptableOverdistanceMeter();
			}
		}

		// A strict over-distance limit above -1 becomes the margin regardless of
		// isUseStrictMarign.
		if(route.getCurrentVisitingResource().getStrictOverdistanceLimitMeter()>-1) {
			distanceLimitMarginMeter = route.getCurrentVisitingResource().getStrictOverdistanceLimitMeter();
		}

		//check whether we at all speak about distance overrun
		double totalDistanceMeters = route.getJoinedDetailController().getCurDistance();
		// Overrun in meters. Example: 112000 m driven, a 100 km limit and a 5000 m margin give
		// 7000 > 0, so the search goes on; exactly 0 returns empty.
		totalDistanceMeters=totalDistanceMeters-(route.getMaxDistanceKilometer()*1000.d)-distanceLimitMarginMeter;
		if(totalDistanceMeters<=0) return new ArrayList<>(); 


		//set unassessed
		route.setIsUnassessed(true);
		route.setRequestElementDetails(true);
		en.setIsUnassessed(true);
		costAssessor.assess(en,false);  
		//get route element details
		List<ILogicRouteElementDetailItem> sortedRouteDetails = route.getRouteElementsDetailController().getAsSortedListByArrival();
		Map<String,IOptimizationElement> prev = buildElementLocationMap(route.getRouteStart(), sortedRouteDetails);

		//calculate 'pretransitionedDistances'
		double traveled = 0.d;
		Map<ILogicRouteElementDetailItem,Double> pretransitionedDistances= new HashMap<>();
		for(ILogicRouteElementDetailItem im : sortedRouteDetails) {
			traveled = traveled+im.getTransitionDistance();
			pretransitionedDistances.put(im, traveled);
		}

		//find all elements whose pretransitionedDistances+transitionDistance exceeds maximal distance
		double traveledMaxThreshold = (route.getMaxDistanceKilometer()*1000.d)+distanceLimitMarginMeter;
		return sortedRouteDetails.stream()
				.filter(e -> {
					if(e.getElement() instanceof INode && ((INode)e.getElement()).isAutoFilterProtected()) return false;
					if(e.getElement() instanceof INode && !((INode)e.getElement()).isOptimizable()) return false;
					INodeConnectorItem prevItem = nodeEdgeConnector.getNodeConnection(prev.get(e.getElement().getId()), route.getRouteTermination(), route);
					Instant arrival = Instant.ofEpochMilli(e.getDepartureTime());
					double traveledPre = pretransitionedDistances.get(e);
					// Example: budget 105000, driven 98000 and a 9000 m return trip give 98000 >
					// 96000, so the element is selected.
					return traveledPre>traveledMaxThreshold-prevItem.getDistanceMeter(arrival);
				})
				.sorted(ItemComparators.arrivalTimeComparator)
				.map(ILogicRouteElementDetailItem::getElement)
				.collect(Collectors.toList());
	}

	/**
	 * Returns elements arriving strictly after the end anchor's departure, once the route passes
	 * the gate and has been reassessed in place. Without an end anchor departure the result is
	 * empty.
	 */
	public static List<IOptimizationElement> getAfterEndPillarElements(IEntity en, ILogicEntityRoute route, IPropertyProvider pp, IEntityCostAssessor costAssessor, INodeEdgeConnector nodeEdgeConnector) {
		if(!canAutoFilterRoute(route, r -> r.getRouteCostAndViolationController().getCostAfterEndAnchor(), AfterEndPillarAutoFilterConstraint.class)) return new ArrayList<>();
		//set unassessed
		route.setIsUnassessed(true);
		en.setIsUnassessed(true);
		route.setRequestElementDetails(true);
		costAssessor.assess(en,false);
		Optional<Long> endAnchor = route.getJoinedDetailController().getEndAnchorDepature();
		if(!endAnchor.isPresent()) return new ArrayList<>();
		long endAnchorTime = endAnchor.get();
		return route.getRouteElementsDetailController()
				.getAsSortedListByArrival()
				.stream()
				.filter(e -> {
					if(e.getElement() instanceof INode && ((INode)e.getElement()).isAutoFilterProtected()) return false;
					if(e.getElement() instanceof INode && !((INode)e.getElement()).isOptimizable()) return false;
					return e.getArrivalTime()>endAnchorTime;
				})
				.sorted(ItemComparators.arrivalTimeComparator)
				.map(ILogicRouteElementDetailItem::getElement)
				.collect(Collectors.toList());
	}

	/**
	 * Selects elements whose node violations, looked up by element id after reassessment, include
	 * any violation with code 7.
	 */
	public static List<IOptimizationElement> getCapacityOverloadElements(IEntity en, ILogicEntityRoute route, IPropertyProvider pp, IEntityCostAssessor costAssessor, INodeEdgeConnector nodeEdgeConnector) {
		return AutoFilterRouteHelper.collectElementsByViolations(en, 
				route, 
				costAssessor, 
				r -> r.getRouteCostAndViolationController().getCostCapacityOverload(), 
				CapacityOverloadAutoFilterConstraint.class,
				vl -> vl.stream().anyMatch(v -> v.getCode()==7));
	}

	/**
	 * The margin is scaled by 1000 before the comparison. Example: a margin of 300 gives 300000,
	 * so a late deviation of 300001 is selected and one of 300000 is not.
	 */
	public static List<IOptimizationElement> getLateElements(IEntity en, ILogicEntityRoute route, IPropertyProvider pp, IEntityCostAssessor costAssessor, INodeEdgeConnector nodeEdgeConnector) {
		return AutoFilterRouteHelper.collectElementsByItem(en,
				route,
				costAssessor,
				r -> r.getRouteCostAndViolationController().getCostLate(),
				LateAutoFilterConstraint.class,
				e -> e.getLateDeviation()>pp.getPropertyProviderHelper().getJoptAutoForceFilterLateMargin()*1000L);
	}

	/**
	 * Same as getLateElements, but it uses the early deviation, the early margin and the route's
	 * early cost.
	 */
	public static List<IOptimizationElement> getEarlyElements(IEntity en, ILogicEntityRoute route, IPropertyProvider pp, IEntityCostAssessor costAssessor, INodeEdgeConnector nodeEdgeConnector) {
		return AutoFilterRouteHelper.collectElementsByItem(en, 
				route, 
				costAssessor, 
				r -> r.getRouteCostAndViolationController().getCostEarly(), 
				EarlyAutoFilterConstraint.class,
				e -> e.getEarlyDeviation()>pp.getPropertyProviderHelper().getJoptAutoForceFilterEarlyMargin()*1000L);
	}

	/**
	 * Selects nodes with at least one relation whose cost item has a positive hard cost, or a
	 * positive soft cost when the flag is set. The gate uses the entity's relationship cost, taken
	 * as 0 without a controller, so such entities yield nothing.
	 */
	public static List<IOptimizationElement> getRelationMismatchElements(IEntity en, ILogicEntityRoute route, IPropertyProvider pp, IEntityCostAssessor costAssessor, INodeEdgeConnector nodeEdgeConnector, boolean isFilterForSoftRelationShipCosts) {
		BiPredicate<IEntity,ILogicRouteElementDetailItem> relationMismatchPredicate = (entity,e) -> {
			// The captured en is used, which is the same object that collectElementsByEntityItem
			// passes as entity.
			IRelationshipController relationController = en.getRelationshipController();
			if(relationController==null) return false;
			Map<INode2NodeRelation,RelationCostItem> relation2CostMap = relationController.getRelation2CostItemMap();
			// Relations missing from the cost map are ignored, and an empty map selects nothing.
			if(relation2CostMap.isEmpty()) return false;
			if(e.getElement() instanceof INode) {
				INode node = (INode)e.getElement();
				Stream<INode2NodeRelation> relationsStream = node.getNode2NodeRelations().stream().filter (relation -> {
					RelationCostItem ci = relation2CostMap.get(relation);
					if(ci!=null) {
						double cost = ci.getHardCost();
						if(isFilterForSoftRelationShipCosts) cost=ci.getSoftCost();
						if(cost>0) return true;
					}
					return false;
				});
				boolean hasRelation = relationsStream.findAny().isPresent();
				if(!hasRelation) return false;
				return true;
			}
			return false;
		};
		return AutoFilterRouteHelper.collectElementsByEntityItem(en, 
				route, 
				costAssessor, 
				entity -> entity.getRelationshipController()==null ? 0 : entity.getRelationshipController().getRelationShipCost(), 
				RelationMismatchAutoFilterConstraint.class, 
				relationMismatchPredicate);
	}

	/**
	 * Shared pipeline: gate on the route cost, flag unassessed, request details and reassess the
	 * live entity. Detail items that are protected or non-optimizable nodes are then dropped, and
	 * the elements of the rest that pass the predicate are returned in arrival order.
	 */
	public static List<IOptimizationElement> collectElementsByItem(IEntity en, 
			ILogicEntityRoute route, 
			IEntityCostAssessor costAssessor, 
			ToDoubleFunction<ILogicEntityRoute> costFunction, 
			Class<? extends IAutoFilterNodeConstraint> autoFilterConstraintTargetClazz,
			Predicate<ILogicRouteElementDetailItem> filterByElementAndCost) {
		if(!canAutoFilterRoute(route, costFunction, autoFilterConstraintTargetClazz)) return new ArrayList<>();
		//set unassessed
		route.setIsUnassessed(true);
		en.setIsUnassessed(true);
		route.setRequestElementDetails(true);
		costAssessor.assess(en,false);
		return route.getRouteElementsDetailController()
				.getAsSortedListByArrival()
				.stream()
				.filter(e -> {
					if(e.getElement() instanceof INode && ((INode)e.getElement()).isAutoFilterProtected()) return false;
					if(e.getElement() instanceof INode && !((INode)e.getElement()).isOptimizable()) return false;
					return filterByElementAndCost.test(e);
				})
				.sorted(ItemComparators.arrivalTimeComparator)
				.map(ILogicRouteElementDetailItem::getElement)
				.collect(Collectors.toList());
	}

	/**
	 * Like collectElementsByItem, but the predicate sees the violations recorded for the element
	 * id.
	 */
	public static List<IOptimizationElement> collectElementsByViolations(IEntity en, 
			ILogicEntityRoute route, 
			IEntityCostAssessor costAssessor, 
			ToDoubleFunction<ILogicEntityRoute> costFunction, 
			Class<? extends IAutoFilterNodeConstraint> autoFilterConstraintTargetClazz,
			Predicate<List<IViolation>> filterByViolationsAndCost) {
		if(!canAutoFilterRoute(route, costFunction, autoFilterConstraintTargetClazz)) return new ArrayList<>();
		//set unassessed
		route.setIsUnassessed(true);
		en.setIsUnassessed(true);
		route.setRequestElementDetails(true);
		costAssessor.assess(en,false);
		return route.getRouteElementsDetailController()
				.getAsSortedListByArrival()
				.stream()
				.filter(e -> {
					if(e.getElement() instanceof INode && ((INode)e.getElement()).isAutoFilterProtected()) return false;
					if(e.getElement() instanceof INode && !((INode)e.getElement()).isOptimizable()) return false;
					List<IViolation> targetViolations = route.getRouteCostAndViolationController().getNodeViolations(e.getElement().getId());
					return filterByViolationsAndCost.test(targetViolations);
				})
				.sorted(ItemComparators.arrivalTimeComparator)
				.map(ILogicRouteElementDetailItem::getElement)
				.collect(Collectors.toList());
	}
	
	/**
	 * Like collectElementsByItem, but the gate reads the cost from the entity, and the predicate
	 * also receives it.
	 */
	public static List<IOptimizationElement> collectElementsByEntityItem(IEntity en, 
			ILogicEntityRoute route, 
			IEntityCostAssessor costAssessor, 
			ToDoubleFunction<IEntity> costFunction, 
			Class<? extends IAutoFilterNodeConstraint> autoFilterConstraintTargetClazz,
			BiPredicate<IEntity,ILogicRouteElementDetailItem> filterByElementAndCost) {
		if(!canAutoFilterEntity(en, route, costFunction, autoFilterConstraintTargetClazz)) return new ArrayList<>();
		//set unassessed
		route.setIsUnassessed(true);
		en.setIsUnassessed(true);
		route.setRequestElementDetails(true);
		costAssessor.assess(en,false);
		return route.getRouteElementsDetailController()
				.getAsSortedListByArrival()
				.stream()
				.filter(e -> {
					if(e.getElement() instanceof INode && ((INode)e.getElement()).isAutoFilterProtected()) return false;
					if(e.getElement() instanceof INode && !((INode)e.getElement()).isOptimizable()) return false;
					return filterByElementAndCost.test(en,e);
				})
				.sorted(ItemComparators.arrivalTimeComparator)
				.map(ILogicRouteElementDetailItem::getElement)
				.collect(Collectors.toList());
	}

	/**
	 * Carries forward the latest element with a real location, starting from routeStart. Example:
	 * start S, then A (located), B (not located) and C (located) map A to A, B to A and C to C. A
	 * repeated id keeps its last value.
	 */
	public static Map<String,IOptimizationElement> buildElementLocationMap(IOptimizationElement routeStart, List<ILogicRouteElementDetailItem> sortedRouteDetails) {
		Map<String,IOptimizationElement> prev = new HashMap<>();
		IOptimizationElement cur = routeStart;
		for(ILogicRouteElementDetailItem item : sortedRouteDetails) {
			if(item.getElement().hasRealGeoLocation()) cur = item.getElement();
			prev.put(item.getElement().getId(), cur);
		}
		return prev;
	}

	/**
	 * The aspirants are returned unchanged when the property is off, when the list is empty, when
	 * no aspirant node uses joint visit duration, or when no clusters are found within the joint
	 * visit radius.
	 */
	private static List<IOptimizationElement> avoidSplittingJoinedClusters(IEntityCostAssessor costAssessor,
			IPropertyProvider pp, IEntity en,ILogicEntityRoute route, INodeEdgeConnector nodeEdgeConnector,
			List<IOptimizationElement> filterAspirants, Class<? extends IAutoFilterNodeConstraint> autoFilterConstraintTargetClazz, boolean isUseStrictMarign) {
		if(!pp.getPropertyProviderHelper().isAutoFilterTryAvoidSplittingJoinedClusters()) return filterAspirants;
		//only try it in case having removed nodes
		if(filterAspirants.isEmpty())return filterAspirants; 
		if(!filterAspirants.stream().filter(INode.class::isInstance).map(INode.class::cast)
				.anyMatch(INode::isUseJointVisitDuration)) 
			return filterAspirants;
		//search route joint visit duration clusters (if none present -> return prev list)
		Optional<List<RouteCluster>> clusters = KickNodeClusterFilter.clusterRoute(route, pp.getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter());
		if(!clusters.isPresent()) return filterAspirants;
		// Next, the aspirants kept by filterByClusters are reduced to unprotected nodes, and each
		// is paired with the first cluster containing it. Unmatched nodes are dropped, and the
		// rest are grouped into one chunk per cluster in encounter order. Chunks are sorted
		// smallest first and searched with no fixed removals.
		List<RouteCluster> myClusters = clusters.get();
		//-for each filter aspirant not already removed search for a kick entry, remove it from list
		List<INode> filterAspirantsNotAlreadyRemoved = KickNodeClusterFilter.filterByClusters(route,myClusters,filterAspirants)
		.stream().filter(e -> e instanceof INode).map(e -> (INode)e)
		.filter(n -> !n.isAutoFilterProtected())
		.collect(Collectors.toList());

		//-check whether it is start of a cluster, in any case register it for kick later
		Map<INode,RouteCluster> kickListRaw = filterAspirantsNotAlreadyRemoved.stream()
		.collect(Collectors.toMap(n -> n, n -> {
			Optional<RouteCluster> mayBeCluster = myClusters.stream()
					.filter(cl -> cl.getItems().stream().map(ILogicRouteElementDetailItem::getElement).collect(Collectors.toList()).contains(n))
					.findFirst();
			if(mayBeCluster.isPresent()) return mayBeCluster.get();
			return null;
		}));
		//if not -> exclude entry from kick list
		kickListRaw.entrySet().removeIf(e -> e.getValue()==null);
		//group by kick entry (class compare -> compare by hashcode, we have just one instance assigned)
		Map<RouteCluster,List<IOptimizationElement>> result = kickListRaw.entrySet().stream()
				.collect(Collectors.groupingBy(e -> e.getValue(),
						() -> new LinkedHashMap<RouteCluster,List<Map.Entry<INode,RouteCluster>>>(),
						Collectors.toList()))
				.values().stream()
				.collect(Collectors.toMap(e -> e.get(0).getValue(),
						v -> new ArrayList<IOptimizationElement>(v.stream().map(Map.Entry::getKey).collect(Collectors.toList())),
						(a,b) -> a,
						LinkedHashMap::new)); //nodes list will be dynamically created, might be modified later
		//search smallest chunks (sort by size)
		List<List<IOptimizationElement>> kickChunkOptions = result.values().stream().sorted(listSizeComparator).collect(Collectors.toList());
		//search if there is an option to remove less elements
		return searchRemovableChunks(kickChunkOptions, new ArrayList<>(), costAssessor, pp, en, route, nodeEdgeConnector, autoFilterConstraintTargetClazz, isUseStrictMarign);
	}

	/**
	 * Other classes get all chunk elements, flattened and deduplicated. For working hours and
	 * distance, the first copy removes only the fixed elements; if that clears the overrun,
	 * nothing is returned. Otherwise chunks are removed one by one, each on a copy of the previous
	 * copy, so removals accumulate until a copy has no aspirants. If the first copy has
	 * unprotected aspirants outside every chunk, a second pass instead removes the chunks plus
	 * those aspirants as single chunks. Without success the last aspirants are appended.
	 */
	public static List<IOptimizationElement> searchRemovableChunks(List<List<IOptimizationElement>> kickChunkOptions, 
			List<IOptimizationElement> alreadyFixedRemoveElements,
			IEntityCostAssessor costAssessor,
			IPropertyProvider pp,
			IEntity en,
			ILogicEntityRoute route,
			INodeEdgeConnector nodeEdgeConnector,
			Class<? extends IAutoFilterNodeConstraint> autoFilterConstraintTargetClazz, boolean isUseStrictMarign) {
		if(!((autoFilterConstraintTargetClazz.equals(WorkingHoursExceededAutoFilterConstraint.class) 
				|| autoFilterConstraintTargetClazz.equals(MaximalDistanceExceededAutoFilterConstraint.class)
				))) return kickChunkOptions.stream().flatMap(Collection::stream).distinct().collect(Collectors.toList());
		// Each copy is asked for the route at this index, so copies must keep route order.
		int routeIdx = en.getRoutes().indexOf(route);
		boolean flagForLoopBreak = false;
		List<IOptimizationElement> removedEls=new ArrayList<>();
		ILogicEntityRoute optimizedRoute=route;
		IEntity optimizedEntity=en;
		List<IOptimizationElement> lastEls = new ArrayList<>();
		// This modifies the caller's list. Example: chunks [A] and [B, C] become [], [A] and [B,
		// C].
		kickChunkOptions.add(0, new ArrayList<>()); //first loop without kicks
		List<List<IOptimizationElement>> candidateErrorElementChunks = new ArrayList<>();
		for (List<IOptimizationElement> iOptimizationElements : kickChunkOptions) {
			List<ILogicEntityRoute> bucketR= new ArrayList<>(1);
			bucketR.add(optimizedRoute);
			// Copying the previous iteration's entity keeps earlier kicks removed.
			IEntity partialCopy = optimizedEntity.partialCopy(bucketR);
			ILogicEntityRoute r = partialCopy.getRoute(routeIdx);
			//kick chunk
			if(!alreadyFixedRemoveElements.isEmpty()) r.removeAllFromOptimizableElements(alreadyFixedRemoveElements);
			r.removeAllFromOptimizableElements(iOptimizationElements);
			r.setIsUnassessed(true);
			partialCopy.setIsUnassessed(true);
			removedEls.addAll(iOptimizationElements);
			//evaluate its relaxation
			costAssessor.assess(partialCopy,false);
			//check whether still having hours exceeding
			List<IOptimizationElement> result= new ArrayList<>();
			// Also empty when the copy fails the gate, for example when the cost of this kind is
			// no longer positive.
			if(autoFilterConstraintTargetClazz.equals(WorkingHoursExceededAutoFilterConstraint.class)) result = getWorkingHoursExceededElements(partialCopy, r, pp, costAssessor,nodeEdgeConnector,isUseStrictMarign);
			if(autoFilterConstraintTargetClazz.equals(MaximalDistanceExceededAutoFilterConstraint.class)) result = getMaxDistanceExceededElements(partialCopy, r, pp, costAssessor,nodeEdgeConnector,isUseStrictMarign);
			optimizedEntity = partialCopy;
			optimizedRoute = r;
			lastEls = result;
			if(result.isEmpty()) {
				flagForLoopBreak=true;
				break;
			}
			if(iOptimizationElements.isEmpty()) {
				//put each element of 'result' not contained in any kick option as single chunk to 'candidateErrorElementChunks'
				List<List<IOptimizationElement>> kick = result.stream()
				.filter(e -> !kickChunkOptions.stream().anyMatch(li -> li.contains(e)))
				.filter(INode.class::isInstance)
				.map(INode.class::cast)
				.filter(n -> !n.isAutoFilterProtected())
				.map(n -> new ArrayList<IOptimizationElement>(Arrays.asList(n)))
				.collect(Collectors.toList());
				// Example: chunks [A] and [B, C] with aspirants X and B. X is in no chunk, so kick
				// is [X]. B lies in a chunk, so flagLimitResult puts the chunks first: [A], [B,
				// C], [X].
				List<IOptimizationElement> result2 = new ArrayList<>(kickChunkOptions.stream().flatMap(Collection::stream).collect(Collectors.toList()));
				result2.retainAll(result);
				boolean flagLimitResult = !result2.isEmpty();
				if(!kick.isEmpty()) {
					//we add old options as remaining options and those which were left in current result.
					if(flagLimitResult) {
						kick.addAll(0,kickChunkOptions
								.stream()
								.filter(li -> !li.isEmpty())
								.collect(Collectors.toList()));	
					} else {
						kick.addAll(kickChunkOptions
								.stream()
								.filter(li -> !li.isEmpty())
								.collect(Collectors.toList()));	
					}
					// The break leaves optimizedEntity at the first copy, so the second pass
					// starts with only the fixed removals.
					candidateErrorElementChunks = kick;
					break;
				}
			}
		}
		// removedEls is reset, and the candidates are removed cumulatively until a copy has no
		// aspirants.
		if(!candidateErrorElementChunks.isEmpty()) {
			//perform full evaluation using just 1 kick per calc. (i.e. 'caution removal' mode)
			//if no valid result occurs simply return 'removedEls', otherwise return proper result
			removedEls=new ArrayList<>();
			for(List<IOptimizationElement> iOptimizationElements : candidateErrorElementChunks) {
				List<ILogicEntityRoute> bucketR= new ArrayList<>(1);
				bucketR.add(optimizedRoute);
				IEntity partialCopy2 = optimizedEntity.partialCopy(bucketR);
				ILogicEntityRoute route2=null;
				List<IOptimizationElement> result2=null;
				route2 = partialCopy2.getRoute(routeIdx);
				//kick chunk
				if(!alreadyFixedRemoveElements.isEmpty()) route2.removeAllFromOptimizableElements(alreadyFixedRemoveElements);
				route2.removeAllFromOptimizableElements(iOptimizationElements);
				route2.setIsUnassessed(true);
				partialCopy2.setIsUnassessed(true);
				removedEls.addAll(iOptimizationElements);
				//evaluate its relaxation
				costAssessor.assess(partialCopy2,false);
				//check whether still having hours exceeding
				
				if(autoFilterConstraintTargetClazz.equals(WorkingHoursExceededAutoFilterConstraint.class)) result2 = getWorkingHoursExceededElements(partialCopy2, route2, pp, costAssessor,nodeEdgeConnector,isUseStrictMarign);
				if(autoFilterConstraintTargetClazz.equals(MaximalDistanceExceededAutoFilterConstraint.class)) result2 = getMaxDistanceExceededElements(partialCopy2, route2, pp, costAssessor,nodeEdgeConnector,isUseStrictMarign);
				optimizedEntity = partialCopy2;
				optimizedRoute = route2;
				lastEls = result2;
				if(result2.isEmpty()) {
					flagForLoopBreak=true;
					break;
				}
			}
		}
		// With the overrun unresolved, the last copy's aspirants are still reported.
		if(!flagForLoopBreak) {
			//exceeding persists -> return all elements
			removedEls.addAll(lastEls);
		}
		return removedEls;
	}



	/**
	 * Removes elements one at a time in arrival order. Candidates are the chunk elements as single
	 * lists, preceded by the fixed removals as one chunk and by an empty chunk. A chunk is removed
	 * only if all its elements are late aspirants on the current copy, and each removal is
	 * followed by a 2-opt move.
	 */
	public static List<IOptimizationElement> searchRemovableChunksRandomly(List<List<IOptimizationElement>> kickChunkOptions, 
			List<IOptimizationElement> alreadyFixedRemoveElements,
			IEntityCostAssessor costAssessor,
			IPropertyProvider pp,
			IEntity en,
			ILogicEntityRoute route,
			INodeEdgeConnector nodeEdgeConnector,
			Class<? extends IAutoFilterNodeConstraint> autoFilterConstraintTargetClazz, 
			boolean isUseStrictMarign,
			RandomGenerator rng) {
		//preparation
		Single2OptOperator o2 = new Single2OptOperator(costAssessor);
		o2.setRandom(rng);
		int routeIdx = en.getRoutes().indexOf(route);
		
		boolean flagForLoopBreak = false;
		List<IOptimizationElement> removedEls=new ArrayList<>();
		ILogicEntityRoute optimizedRoute=route;
		IEntity optimizedEntity=en;
		List<IOptimizationElement> lastEls = new ArrayList<>();

		//1st pick all elements contained in the kick chunks, each as single chunk, ordered by arrival
		List<List<IOptimizationElement>> candidates = route.getRouteElementsDetailController().getAsSortedListByArrival()
			.stream()
			.filter(item -> kickChunkOptions.stream().anyMatch(chunk -> chunk.contains(item.getElement())))
			.map(item -> Collections.singletonList(item.getElement()))
			.collect(Collectors.toList());
		
		//2nd add already fixed elements
		if(!alreadyFixedRemoveElements.isEmpty()) candidates.add(0,alreadyFixedRemoveElements);
		
		//start loop
		candidates.add(0, new ArrayList<>()); //first loop without kicks
		// The empty first chunk always passes containsAll, so the first pass removes nothing.
		for (List<IOptimizationElement> iOptimizationElements : candidates) {
			//copy entity
			List<ILogicEntityRoute> bucketR= new ArrayList<>(1);
			bucketR.add(optimizedRoute);
			IEntity partialCopy = optimizedEntity.partialCopy(bucketR);
			ILogicEntityRoute r = partialCopy.getRoute(routeIdx);
			r.setIsUnassessed(true);
			r.setRequestElementDetails(true);
			partialCopy.setIsUnassessed(true);
			//assess copy
			costAssessor.assess(partialCopy,false);
			//check whether violations occur for elements to remove, skip the chunk if not
			List<IOptimizationElement> pre = getLateElements(partialCopy, r, pp, costAssessor, nodeEdgeConnector);
			// A skipped chunk leaves optimizedEntity unchanged, so the next chunk is tried on the
			// same state.
			if(!pre.containsAll(iOptimizationElements)) {
				continue;
			}
			//remove elements
			r.removeAllFromOptimizableElements(iOptimizationElements);
			r.setIsUnassessed(true);
			r.setRequestElementDetails(true);
			partialCopy.setIsUnassessed(true);
			removedEls.addAll(iOptimizationElements);
			costAssessor.assess(partialCopy,false);
			List<IOptimizationElement> result = getLateElements(partialCopy, r, pp, costAssessor, nodeEdgeConnector);
			//perform random 2opt move
			o2.evaluateRouteMove(partialCopy, routeIdx, 30);
			// result was taken before the 2-opt call, and the next iteration copies and reassesses
			// this entity afterwards.
			optimizedEntity = partialCopy;
			optimizedRoute = r;
			lastEls = result;
			if(result.isEmpty()) {
				flagForLoopBreak=true;
				break;
			}
		}
		// The last late aspirants are added when lateness persists.
		if(!flagForLoopBreak) {
			//exceeding persists -> return all elements
			removedEls.addAll(lastEls);
		}
		return removedEls;
	}

	/**
	 * Only kickChunkOptions is used, and duplicates are kept, unlike the fallback in
	 * searchRemovableChunks.
	 */
	public static List<IOptimizationElement> flattenRemoveChunks(List<List<IOptimizationElement>> kickChunkOptions, 
			IEntityCostAssessor costAssessor,
			IPropertyProvider pp,
			IEntity en,
			ILogicEntityRoute route,
			INodeEdgeConnector nodeEdgeConnector,
			Class<? extends IAutoFilterNodeConstraint> autoFilterConstraintTargetClazz,
			boolean isUseStrictMarign) {
		return flattenChunks(kickChunkOptions);
	}
	
	public static List<IOptimizationElement> flattenRemoveChunksSecond(List<List<IOptimizationElement>> kickChunkOptions, 
			IEntityCostAssessor costAssessor,
			IPropertyProvider pp,
			IEntity en,
			ILogicEntityRoute route,
			INodeEdgeConnector nodeEdgeConnector,
			Class<? extends IAutoFilterNodeConstraint> autoFilterConstraintTargetClazz,
			boolean isUseStrictMarign) {
		return flattenChunks(kickChunkOptions);
	}
	
	public static List<IOptimizationElement> flattenRemoveChunksThird(List<List<IOptimizationElement>> kickChunkOptions, 
			IEntityCostAssessor costAssessor,
			IPropertyProvider pp,
			IEntity en,
			ILogicEntityRoute route,
			INodeEdgeConnector nodeEdgeConnector,
			Class<? extends IAutoFilterNodeConstraint> autoFilterConstraintTargetClazz,
			boolean isUseStrictMarign) {
		return flattenChunks(kickChunkOptions);
	}

	/**
	 * An empty chunk list gives an empty result.
	 */
	private static List<IOptimizationElement> flattenChunks(List<List<IOptimizationElement>> kickChunkOptions) {
		return kickChunkOptions.stream().flatMap(Collection::stream).collect(Collectors.toList());
	}
}
