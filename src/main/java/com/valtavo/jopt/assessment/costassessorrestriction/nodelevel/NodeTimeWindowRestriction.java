package com.valtavo.jopt.assessment.costassessorrestriction.nodelevel;

import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessor.EvaluatedNodeDataHolder;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.event.IPillarExtendableNode;
import com.valtavo.jopt.member.unit.node.event.InducedIdleEventNode;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.tuple.Pair;

/**
 * This class calculates the cost for nodes as well as the information on
 * constraint violations.
 */
public class NodeTimeWindowRestriction implements IEntityCostAssesorNodeRestriction {

	CostAdjuster costAdjuster = new EntityCostAdjuster();

	private IPropertyProvider propertyProvider;
	
	/**
	 * triggers that if a visit is much too early, the node cost is capped to the defined value and an additional hourly based penalty is added
	 */
	private static long EARLY_CAP_MILLIS = (long)(24*60*60*1000.0/2.0);
	/**
	 * Both caps equal 12 hours (43,200,000 ms). Deviations beyond this are charged linearly
	 * through hourlyPenalty, not through the exponential factor.
	 */
	private static long LATE_CAP_MILLIS = (long)(24*60*60*1000.0/2.0);
	
	
	public NodeTimeWindowRestriction(IPropertyProvider propertyProvider) {
		setPropertyProvider(propertyProvider);
	}

	public void setPropertyProvider(IPropertyProvider propertyProvider) {
		if (propertyProvider == null) {
			this.propertyProvider = new DefaultPropertyProvider();
		} else {
			this.propertyProvider = propertyProvider;
		}
	}

	public IPropertyProvider getPropertyProvider() {
		return propertyProvider;
	}

	private CostAdjuster getCostAdjuster() {
		return costAdjuster;
	}

	@Override
	public IEntityRestrictionResult invokeRestriction(IEntity en, ILogicEntityRoute route, INode node,
			IOptimizationElement lastGeoLocationElement, IOptimizationElement prevElement,
			EvaluatedNodeDataHolder holder, IEntityCostAssessor ca, boolean resultRequested) {
		return this.evaluateNode(route, node, holder, resultRequested);
	}

	/**
	 * Evaluates the node
	 */
	private IEntityRestrictionResult evaluateNode(ILogicEntityRoute route, INode node, EvaluatedNodeDataHolder holder,
			boolean resultRequested) {

		double earlyCost = 0.0D;
		double lateCost = 0.0D;
		double inducedIdleCost = 0.0D;
		// When no result is requested, the list is immutable and must not be added to. Every add
		// below is guarded by resultRequested for this reason.
		List<IViolation> violations = resultRequested ? new ArrayList<>() : Collections.emptyList();
		/**
		 * evaluates the route cluster: if a node is cluster head or a member e.g., the cluster attributes are updated in the
		 * EvaluatedNodeDataHolder (e.g. MemberOrClusterHead) */  
		route.getRouteClusterController().updateCluster(route, node, holder, getPropertyProvider());

		/**
		 * join visit
		 */
		boolean useJointVisit = false;
		// A joint visit needs both the node flag and a transition distance within the configured
		// radius. A joint visit skips the leave-late penalty below.
		if(node.isUseJointVisitDuration() && holder.getTransitionDistance() <= this.getPropertyProvider().getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter()) {
			useJointVisit = true;
		}
		
		/**
		 * sets the cost if the node is a forced idle time node
		 */
		if (node instanceof InducedIdleEventNode && node.isCausingIdleTimeCost()) {
			inducedIdleCost = inducedIdleCost((InducedIdleEventNode) node, holder, route);
		}

		/**
		 * Adds penalty if last visit time should be minimized.
		 * Adds the cost if a preference for the earliest arrival in a cost model using totalSpan routes as costs should be penalized. 
		 */
		boolean earliestPreferred = true;
		// earliestPreferred is always true, so only the weight and first-node checks decide this
		// branch.
		if (this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightFlexTimePenalty() > 0.0D && earliestPreferred && holder.isFirstNode()) {
			inducedIdleCost += flexTimeCost(node, holder, route);
		}

		/**
		 * Adds penalty if the entity is intended to be early as possible at 
		 * the beginning of the route.
		 */
		boolean earliestPreferred2 = false;
		// earliestPreferred2 is always false, so idlePenaltyCost is never reached from here.
		if (earliestPreferred2 && holder.isFirstNode() && holder.isIdling()) {
			inducedIdleCost += idlePenaltyCost(node, holder, route);
		}	

		/**
		 * Evaluates constraint violation and costs for early arrival as well
		 * as the cost a constraint violation before opening time and minimize
		 * time window violations
		 */
		if (holder.isEarly()) {
			/**
			 * Adds early costs
			 * */
			earlyCost = earlyCost(node, holder, route);

			/**
			 * Adds early violation
			 */
			if (resultRequested) {
				IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_TIMECONSTRAINT_EARLY.copy();
				// Early deviation takes precedence over idle time in the reported value. Only one
				// of the two is shown.
				if (holder.getEarlyDeviation() != 0) {
					violation.setValue(" Early time [min]: ", holder.getEarlyDeviation() / 1000D / 60D);
				} else if (holder.getIdleTime() != 0) {
					violation.setValue(" Idle time [min]: ", holder.getIdleTime() / 1000D / 60D);
				}
				violations.add(violation);
			}

			/**
			 * If the node does not cause idle time cost, the early cost is
			 * based on the idle time.
			 */
			if (holder.getIdleTime() != 0 && !node.isCausingIdleTimeCost()) {
				// This replaces the value from earlyCost entirely. Idle time is priced per 8-hour
				// block: 4 h idle times a weight of 10 gives 0.5 * 10 = 5, with no importance or
				// adjuster applied.
				earlyCost = ((((holder.getIdleTime() / 1000D / 60D) / 60D / 8D) * this.getPropertyProvider()
						.getPropertyProviderHelper().getWeightEarlyArrival()));
			}
		}

		/**
		 * Adds late costs, violates and timewindow
		 */
		if (holder.isLate()) {
			lateCost = NodeTimeWindowRestriction.lateCost(node, holder.getLateDeviation(),
					holder.getChoosenOpeningHoursIndex(), route, getPropertyProvider(), getCostAdjuster());

			/**
			 * Adds late violation
			 */
			if (resultRequested) {
				IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_TIMECONSTRAINT_LATE.copy();
				violation.setValue(" Late time [min]: ", holder.getLateDeviation()/1000.0D/60.0D);
				violations.add(violation);
			}
		}
		
		/**
		 * adds cost if nodes are compact at beginning
		 */
		double compactAtBeginningCost = compactnessCost(node, holder, route);
		// Compactness cost is added for every node, whether or not any time window is violated.
		route.getRouteCostAndViolationController().addCost(compactAtBeginningCost);
		route.getRouteCostAndViolationController().setCostTimeCompactness(route.getRouteCostAndViolationController().getCostTimeCompactness() + compactAtBeginningCost);

		
		/**
		 * Evaluates if node is visited in a service hour
		 */
		List<IViolation> serviceHourViolations = checkServiceHours(node, holder, route, resultRequested);
		if (resultRequested) {
			violations.addAll(serviceHourViolations);
		}

		/**
		 * Checks if node is serviced after end anchor
		 */
		Optional<Long> optEndAnchorDeparture = route.getJoinedDetailController().getEndAnchorDepature();
		// Any present end-anchor departure counts one constraint violation and one after-anchor
		// violation, even when the cost added is zero, for example for pillar-extendable nodes.
		if (optEndAnchorDeparture.isPresent()) {
			long endAnchorDeparture = optEndAnchorDeparture.get();
			long violTime = holder.getArrivalTime() - endAnchorDeparture;
			
			double afterEoDAdditionalCostValue = 0.0D;
			// Pillar-extendable nodes add no after-anchor cost, so the auto-filter branch below
			// records them as non-violations.
			if (!(node instanceof IPillarExtendableNode)) {					
				afterEoDAdditionalCostValue = lateAnchorCost(endAnchorDeparture, holder, route);
			}
			
			route.getRouteCostAndViolationController().addCost(afterEoDAdditionalCostValue);
			route.getRouteCostAndViolationController().setCostAfterEndAnchor(route.getRouteCostAndViolationController().getCostAfterEndAnchor() + afterEoDAdditionalCostValue);
			route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
			route.getRouteCostAndViolationController().setNumViolationsAterEndAnchor(route.getRouteCostAndViolationController().getNumViolationsAfterEndAnchor() + 1);
			
			/**
			 * update auto filter ratios afterEndDurationAnchor
			 */
			if (this.getPropertyProvider().getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
				if (afterEoDAdditionalCostValue > 0.0D) {
					node.getAutoFilterViolationCollector().increaseAfterEndAnchorViolations();
				} else {
					node.getAutoFilterViolationCollector().increaseAfterEndAnchorNoViolations();
				}
			}
				
			/**
			 * adds violation if the end anchor constraint is violated
			 */
			if (resultRequested && afterEoDAdditionalCostValue > 0) {
				IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_TIMECONSTRAINT_AFTERENDANCHOR.copy();
				violation.setValue(" Arrival after end anchor departure [min]: ", violTime/1000D/60D);
				violations.add(violation);
			}
		}

		/**
		 * Add sum of costs of all components
		 */
		route.getRouteCostAndViolationController().addCost(lateCost + earlyCost + inducedIdleCost);

		if (inducedIdleCost > 0) {
			route.getRouteCostAndViolationController().setCostEarly(route.getRouteCostAndViolationController().getCostEarly() + inducedIdleCost);
		} 
		
		/*
		 * Update route early, late and violation counts
		 */
		if (earlyCost > 0) {
			route.getRouteCostAndViolationController().setCostEarly(route.getRouteCostAndViolationController().getCostEarly() + earlyCost);
			route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
			route.getRouteCostAndViolationController().setNumViolationsNodeTimewindowEarly(route.getRouteCostAndViolationController().getNumViolationsNodeTimewindowEarly() + 1);
			
			/*
			 * update auto filter ratio for early
			 */
			if (this.getPropertyProvider().getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
				// Deviation is converted to whole seconds by integer division before it is
				// compared with the margin.
				if (holder.getEarlyDeviation() / 1000 > this.getPropertyProvider().getPropertyProviderHelper().getJoptAutoFilterEarlyMargin()) {
					node.getAutoFilterViolationCollector().increaseEarlyViolation();
				} else {
					node.getAutoFilterViolationCollector().increaseEarlyNoViolation();
				}
			}
		} else {
			if (this.getPropertyProvider().getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
				node.getAutoFilterViolationCollector().increaseEarlyNoViolation();
			}
		}

		// Late cost is counted as both a time-window violation and a schedule violation.
		if (holder.isLate() && lateCost > 0) {
			route.getRouteCostAndViolationController().setCostLate(route.getRouteCostAndViolationController().getCostLate() + lateCost);
			route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
			route.getRouteCostAndViolationController().setNumViolationsNodeTimewindowLate(route.getRouteCostAndViolationController().getNumViolationsNodeTimewindowLate() + 1);
			route.getRouteCostAndViolationController().setNumViolationsNodeScheduleLate(route.getRouteCostAndViolationController().getNumViolationsNodeScheduleLate() + 1);

			/*
			 * update auto filter ratio for late
			 */
			if (this.getPropertyProvider().getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
				if (holder.getLateDeviation() / 1000 > this.getPropertyProvider().getPropertyProviderHelper().getJoptAutoFilterLateMargin()) {
					node.getAutoFilterViolationCollector().increaseLateViolation();
				} else {
					node.getAutoFilterViolationCollector().increaseLateNoViolation();
				}
			}
		} else {
			if (this.getPropertyProvider().getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
				node.getAutoFilterViolationCollector().increaseLateNoViolation();
			}
		}
		
		/**
		 * checks if double booking constraint is violated.
		 */
		int numDutyHours = route.getCurrentVisitingResource().getDutyHours().size();
		// The next duty hour must exist, which is why the index must be below size - 1. Departing
		// after the next shift begins counts as a double booking for auto-filtering only; no cost
		// is added.
		if (numDutyHours > 1 && this.getPropertyProvider().getPropertyProviderHelper().isGlobalAutoFilterNecessary() && route.getCurrentVisitingResourceWorkingHoursIndex() < numDutyHours - 1) {
			if (holder.getDepartureTime() > route.getCurrentVisitingResource().getDutyHours().get(route.getCurrentVisitingResourceWorkingHoursIndex() + 1).getTimeWindow().getHoursBeginInMillis()) {
				node.getAutoFilterViolationCollector().increaseDoubleBookingViolation();
			} else {
				node.getAutoFilterViolationCollector().increaseDoubleBookingNoViolation();
			}			
		}

		if (!useJointVisit) {
			// Departure past the route stop time is priced with the same late formula, using the
			// node's importance and its preferred-hours delta. A negative or sub-minute overrun
			// gives zero.
			double routeStopCost = NodeTimeWindowRestriction.lateCost(node, holder.getDepartureTime() - route.getRouteStopTime(), holder.getChoosenOpeningHoursIndex(), route, getPropertyProvider(), getCostAdjuster());
				// Penalize for leaving late
				if (routeStopCost > 0) {
					route.getRouteCostAndViolationController().addCost(routeStopCost);
					route.getRouteCostAndViolationController().setCostLate(route.getRouteCostAndViolationController().getCostLate() + routeStopCost);
				}
		}
		
		/** 
		 * adds cost if node has a fixed cost component 
		 */
		if (node.getFixCost() > 0) {
			route.getRouteCostAndViolationController().addCost(node.getFixCost());
			route.getRouteCostAndViolationController().setNodeFixCost(route.getRouteCostAndViolationController().getNodeFixCost() + node.getFixCost());
		}
		
		// Callers that pass false always receive null, not an empty result.
		if (!resultRequested) {
			return null;
		}
		EntityRestrictionResult result = new EntityRestrictionResult();
		result.addViolations(violations);
		return result;
	}
	
	/**
	 * adds route time costs for the base visit duration of the node
	 * @param route
	 * @param node
	 * @param holder
	 * @param asBonus
	 */
	private void addRouteTimeCost(ILogicEntityRoute route, INode node, EvaluatedNodeDataHolder holder, boolean asBonus) {
		// Whole seconds are truncated before conversion to minutes. The bonus path subtracts the
		// same amount that the cost path adds.
		double clusterVisitTimeCosts =  node.getBaseVisitDurationMillis() / 1000L / 60D * this.getPropertyProvider().getPropertyProviderHelper().getJointVisitDurationRouteTimeBonusFactor() * this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightTotalTime() * this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightWorkingTime();
		clusterVisitTimeCosts = this.costAdjuster.getAdjustedCost(route, clusterVisitTimeCosts, 1);
		if (asBonus) {
			route.getRouteCostAndViolationController().addCost(-clusterVisitTimeCosts);
			route.getRouteCostAndViolationController().setCostRouteTime(route.getRouteCostAndViolationController().getCostRouteTime() + -clusterVisitTimeCosts);
		} else {
			route.getRouteCostAndViolationController().addCost(clusterVisitTimeCosts);
			route.getRouteCostAndViolationController().setCostRouteTime(route.getRouteCostAndViolationController().getCostRouteTime() + clusterVisitTimeCosts);
		}
	}
	

	/**
	 * Adds cost and violations if the node is not visited within the service
	 * hours of the chosen opening hours.
	 * 
	 * @param node the node
	 * @param holder the evaluated node data holder
	 * @param route the route
	 * @param resultRequested
	 */
	private List<IViolation> checkServiceHours(INode node, EvaluatedNodeDataHolder holder, ILogicEntityRoute route, boolean resultRequested) {

		// The chosen opening-hours index must be valid for the node's duty hours, otherwise get
		// throws.
		IOpeningHours choosenHours = (IOpeningHours) node.getDutyHours().get(holder.getChoosenOpeningHoursIndex());
		List<IViolation> violations = resultRequested ? new ArrayList<>() : Collections.emptyList();
		
		List<Pair<Long, Long>> serviceHourOffsets = choosenHours.getServiceHoursOffsets();
		
		if (serviceHourOffsets.isEmpty()) {
			return violations;
		}
		
		
		/*Find the closest serviceHour*/
		long leftDeviation = holder.getEarlyDeviation();
		long rightDeviation = holder.getLateDeviation();
		
		// Candidates are ranked by the sum of their left and right distances, and the smallest sum
		// wins.
		Comparator<Pair<Long, Long>> comparator = (first, second) -> Long.compare(first.getLeft() + first.getRight(), second.getLeft() + second.getRight());
		Optional<Pair<Long, Long>> closest = serviceHourOffsets.stream().map(p -> {
			long leftOffset = p.getLeft();
			long rightOffset = p.getRight();
			
			long left = 0;
			/*find left distance*/
			if (leftOffset > 0) {
				if (holder.isInTime() || holder.isEarly()) {
					// The left distance exists only when the node is in time or early. Solo-access
					// hours override it with the bare offset and ignore the deviation.
					left =  leftOffset + leftDeviation;	
				}
				if (choosenHours.isSoloAccessHour()) {
					left = leftOffset;
				}
			}
			long right = 0;
			if (rightOffset > 0) {
				if (holder.isInTime() || holder.isLate()) {
					right = rightOffset + rightDeviation;
				} else if (holder.isEarly()) {
				}
			}
			
			// Distances are clamped to zero or more. This means the filter below never removes an
			// entry and closest is present whenever offsets exist.
			left = left <= 0 ? 0 : left;
			right = right <= 0 ? 0 : right;
			
			return Pair.of(left, right);
		}).filter(p -> {
			long left = p.getLeft();
			long right = p.getRight();
			return left + right >= 0;
		}).min(comparator);
		
		if (!closest.isPresent()) {
			/*No matching hours were found*/
			return violations;
		}
		
		Pair<Long, Long> pair = closest.get();
		long decidingEarlyDeviation = pair.getLeft();
		long decidingLateDeviation = pair.getRight();
		
		/**
		 * Add cost for not serving the node at a required service hour
		 */
		double earlyServiceHourCost = 0;
		double lateServiceHourCost = 0;
		// An empty branch means no cost when the deviation is zero. Only a positive deviation
		// reaches serviceHourCost, and that still returns 0 below one minute.
		if (!(decidingEarlyDeviation > 0)) {
		} else {
			earlyServiceHourCost = serviceHourCost(decidingEarlyDeviation, node, route);
			route.getRouteCostAndViolationController().setCostMissedServiceHour(route.getRouteCostAndViolationController().getCostMissedServiceHour() + earlyServiceHourCost);
		}
		if (earlyServiceHourCost > 0) {
			route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
			route.getRouteCostAndViolationController().setNumViolationsMissedServiceHours(route.getRouteCostAndViolationController().getNumViolationsMissedServiceHours() + 1);
			if (resultRequested) {
				IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_MISSED_SERVICEHOURS.copy();
				violation.setValue(" Arrival before service hours start [min]: ", decidingEarlyDeviation/1000.0D/60.0D);
				violations.add(violation);
			}
		}
		
		if (!(decidingLateDeviation > 0)) {
		} else {
			lateServiceHourCost = serviceHourCost(decidingLateDeviation, node, route);
			route.getRouteCostAndViolationController().setCostMissedServiceHour(route.getRouteCostAndViolationController().getCostMissedServiceHour() + lateServiceHourCost);
		}
		if (lateServiceHourCost > 0) {
			route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
			route.getRouteCostAndViolationController().setNumViolationsMissedServiceHours(route.getRouteCostAndViolationController().getNumViolationsMissedServiceHours() + 1);
			if (resultRequested) {
				IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_MISSED_SERVICEHOURS.copy();
				violation.setValue(" Departure after service hours end [min]: ", decidingLateDeviation/1000.0D/60.0D);
				violations.add(violation);
			}
		}
		
		// The service-hour cost is added to the route total here, separately from the main sum in
		// evaluateNode.
		route.getRouteCostAndViolationController().addCost(lateServiceHourCost + earlyServiceHourCost);
		
		return violations;
	}

	/**
	 * Calculates the specific cost for violating the route end
	 * anchor
	 * 
	 * @param anchorDeparture
	 * @param holder
	 * @param route
	 * @return
	 */
	private double lateAnchorCost(long anchorDeparture, EvaluatedNodeDataHolder holder, ILogicEntityRoute route) {

		// This measures departure, while the reported violation value uses arrival minus anchor.
		// The two minute values can therefore differ by the visit duration.
		long lateMillis = holder.getDepartureTime() - anchorDeparture; 
		if (lateMillis > LATE_CAP_MILLIS) {
			lateMillis = LATE_CAP_MILLIS;
		}
		
		// The weight product is truncated to int before multiplying. With weights 1.5 * 1.0 * 1.0
		// the multiplier becomes 1, and a product below 1 gives zero cost.
		double afterEoDViolation = (lateMillis / 1000D / 60D) * (int) ((this.getPropertyProvider().getPropertyProviderHelper().getWeightLateArrival() * this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightTimeWindow() * this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightAfterEndAnchor()));
		
		// The deviation here is already capped, so the growth factor is at most about 49. At 1 h
		// late: exp(0.00009 * 3600) = exp(0.324) ≈ 1.38.
		afterEoDViolation *= NodeTimeWindowRestriction.fastExp((0.00009D * lateMillis / 1000D));
		
		afterEoDViolation = this.getCostAdjuster().getAdjustedCost(route, afterEoDViolation, 1);

		return afterEoDViolation;
	}

	private double compactnessCost(INode node, EvaluatedNodeDataHolder holder, ILogicEntityRoute route) {
		// Induced idle nodes get no preferred-hours term, so their compactness cost is always 0.
		int chosenIndexB = node.getPreferredHoursInteractionController().getDeltaPreferreIndex(holder.getChoosenOpeningHoursIndex()); 
		if (node instanceof InducedIdleEventNode) {
			chosenIndexB = 0;
		}
		// The compactness weight is squared. For example, weight 2, delta 3, importance 1 and
		// importance weight 1 give 4 * 3 = 12.
		double factor = (this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeCompactAtBeginning() * this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeCompactAtBeginning()) * (double)chosenIndexB * (double) node.getImportance() * this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeImportance();
		/** 
		 * adjust penalty if offered node is involved in violation.		
		 */
		if (node.isOfferedNode()) {
			factor = (double) factor * (double) this.getPropertyProvider().getPropertyProviderHelper().getJoptOfferedNodesCostMultiplierWhenViolatingTimeWindow() * (double) node.getIndividualOfferedNodeMultiplier();
		}
		return factor;
	}
	
		/**
	 * Returns the early cost double.
	 * 
	 * @param node
	 * @param holder
	 * @param route
	 * @return
	 */
	private double earlyCost(INode node, EvaluatedNodeDataHolder holder, ILogicEntityRoute route) {
		{
			double earlyCost = 0.0;
			boolean addHourlyPenalty = false;
			double excessHours = 0;

			// Any combined early deviation plus idle under one minute is free. For example, 59,999
			// ms gives 0.99 min and returns 0.
			if (((holder.getEarlyDeviation() + holder.getIdleTime()) / 1000D / 60D < 1)) {
				return earlyCost;
			}

			int chosenIndexB = node.getPreferredHoursInteractionController()
					.getDeltaPreferreIndex(holder.getChoosenOpeningHoursIndex());
			// The preferred-hours index delta and the early minutes are both scaled by importance.
			// The index term uses only the compactness weight, and the minute term uses the
			// int-truncated weight product.
			earlyCost = (this.getPropertyProvider().getPropertyProviderHelper()
					.getjOptWeightNodeCompactAtBeginning() * (double) chosenIndexB)
							+ (((holder.getEarlyDeviation() + holder.getIdleTime()) / 1000D / 60D)
									* (int) ((this.getPropertyProvider().getPropertyProviderHelper()
											.getWeightEarlyArrival()
											* this.getPropertyProvider().getPropertyProviderHelper()
													.getjOptWeightTimeWindow())));

			earlyCost *= node.getImportance();
			earlyCost *= this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeImportance();

			/**
			 * Check if early deviation is too high and cap the penalty
			 * per node to avoid extreme early route costs. If capped
			 * add deviation hours as extra hourly based penalty.
			 */
			long forwardDeviation = holder.getEarlyDeviation() + holder.getIdleTime();
			// The cap only limits the exponential factor. The linear minute term computed above
			// still uses the full uncapped deviation.
			if (forwardDeviation > NodeTimeWindowRestriction.EARLY_CAP_MILLIS) {
				long overruningTimeMillis = forwardDeviation - NodeTimeWindowRestriction.EARLY_CAP_MILLIS;
				addHourlyPenalty = true;
				forwardDeviation = NodeTimeWindowRestriction.EARLY_CAP_MILLIS;
				// For example, 15 h early gives 3 excess hours, so hourlyPenalty adds 0.3 before
				// the final cost adjustment.
				excessHours = overruningTimeMillis / 1000.0 / 3600.0;
			}

			/**
			 * adjust penalty if offered node is involved in violation.		
			 */
			if (node.isOfferedNode()) {
				earlyCost = (double)earlyCost * (double) this.getPropertyProvider().getPropertyProviderHelper().getJoptOfferedNodesCostMultiplierWhenViolatingTimeWindow() * (double) node.getIndividualOfferedNodeMultiplier();
			}
			
			earlyCost *= NodeTimeWindowRestriction.fastExp((0.00009D * forwardDeviation / 1000D));
			if (addHourlyPenalty) {
				// The hourly term is added only when a cost already exists, so a zero-weight
				// configuration stays at zero.
				if (earlyCost > 0) {
					earlyCost += NodeTimeWindowRestriction.hourlyPenalty(excessHours);
				}
			}

			return this.getCostAdjuster().getAdjustedCost(route, earlyCost, 1);
		}
	}

	/**
	 * Returns the induced idle cost for idle time nodes
	 * @param node
	 * @param holder
	 * @param route
	 * @return
	 */
	private double inducedIdleCost(InducedIdleEventNode node, EvaluatedNodeDataHolder holder, ILogicEntityRoute route) {
		{
			double cost = 0.0;

			// Idle durations shorter than one minute cost nothing. Otherwise the charge is one
			// unit per 10 minutes: 60 min gives 6, times the route-time weight.
			if (node.getVisitDurationMillis(route) / 1000D / 60D < 1) {
				return cost;
			}

			cost = (node.getVisitDurationMillis(route) / 1000D / 60D / 10D);
			
			cost *= this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightRouteTime();

			cost *= node.getImportance();
			cost *= this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeImportance();

			return this.getCostAdjuster().getAdjustedCost(route, cost, 1);
		}
	}

	/**
	 * Calculates the cost for an earliest arrival preference for the respective
	 * instance
	 * 
	 * @param node
	 * @param holder
	 * @param route
	 * @return
	 */
	private double flexTimeCost(INode node, EvaluatedNodeDataHolder holder, ILogicEntityRoute route) {
		{
			// The deviation is measured from the start of the resource's current working hours,
			// and it is capped at 12 h even though this is not a late case.
			long deviation = holder.getArrivalTime() - route.getCurrentVisitingResource().getDutyHours().get(route.getCurrentVisitingResourceWorkingHoursIndex()).getTimeWindow().getHoursBeginInMillis();

			if (deviation > NodeTimeWindowRestriction.LATE_CAP_MILLIS) {
				deviation = NodeTimeWindowRestriction.LATE_CAP_MILLIS;
			}

			double cost = 0.0;

			// Deviations under 10 minutes are free. Truncating the weight to int means weights
			// below 1 disable this cost.
			if (deviation / 1000D / 60D < 10) {
				return cost;
			}

			// For example, 120 min with weight 3 gives 12 * 3 = 36, before importance and
			// adjustment.
			cost = deviation / 1000D / 60D / 10D * (int) this.getPropertyProvider().getPropertyProviderHelper()
					.getjOptWeightFlexTimePenalty();
			cost *= node.getImportance();
			cost *= this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeImportance();

			return this.getCostAdjuster().getAdjustedCost(route, cost, 1);
		}
	}

	/**
	 * Calculates the cost for idle time of the first node
	 * 
	 * @param node
	 * @param holder
	 * @param route
	 * @return
	 */
	private double idlePenaltyCost(INode node, EvaluatedNodeDataHolder holder, ILogicEntityRoute route) {
		{
			double cost = 0;

			double numberToIncludeClusterSize = 1;

			long deviation = holder.getIdleTime();

			if (deviation / 1000D / 60D < numberToIncludeClusterSize) {
				return cost;
			}

			// The charge is 0.02 per idle minute, so 100 min gives 2, before the int-truncated
			// weight product.
			cost = (2D * deviation / 1000D / 60D) / 100D;

			cost *= (int) (this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightFlexTimePenalty()
					* this.getPropertyProvider().getPropertyProviderHelper().getWeightEarlyArrival()
					* this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightTimeWindow());

			cost *= node.getImportance();
			cost *= this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeImportance();

			return this.getCostAdjuster().getAdjustedCost(route, cost, 1);
		}
	}

	private double serviceHourCost(long deviation, INode node, ILogicEntityRoute route) {
		double cost = 0;

		if (deviation / 1000D / 60D < 1) {
			return cost;
		}

		// The charge is 10 per minute outside the service hour. The weight product is truncated to
		// int, so 0.5 * 1 gives zero cost.
		cost = deviation / 1000D / 60D * 10D;

		cost *= (int) ((this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightTimeWindow()
				* this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightServiceHours()));
		
		cost = cost * node.getImportance() * this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeImportance();
		
		if (node.isOfferedNode()) {
			cost = cost * this.getPropertyProvider().getPropertyProviderHelper().getJoptOfferedNodesCostMultiplierWhenViolatingTimeWindow() * node.getIndividualOfferedNodeMultiplier();
		}
		

		return this.getCostAdjuster().getAdjustedCost(route, cost, 1);
	}



	/**
	 * Returns the cost for late arrival at node
	 * 
	 * @param node
	 * @param late
	 * @param choosenOpeningHoursIndex
	 * @param route
	 * @param propertyProvider
	 * @param costAdjuster
	 * @return
	 */
	public static double lateCost(INode node, long late, int choosenOpeningHoursIndex,
			ILogicEntityRoute route, IPropertyProvider propertyProvider, CostAdjuster costAdjuster) {
		double lateCost = 0.0D;
		boolean addHourlyPenalty = false;
		double excessHours = 0;

		// Lateness under one minute is free. Lateness is in milliseconds.
		if (late / 1000D / 60D < 1) {
			return lateCost;
		}

		int chosenIndexB = 0;
		int importance = 1;
		boolean isOfferedNode = false;
		/** adjust penalty if offered node is involved in violation. **/
		double offeredNodesMultiplier = 1.0D;
		
		// A null node is allowed: the defaults are delta 0, importance 1, not offered, and
		// multiplier 1.
		if (node != null) {
			chosenIndexB = node.getPreferredHoursInteractionController().getDeltaPreferreIndex(choosenOpeningHoursIndex);
			importance = node.getImportance();
			offeredNodesMultiplier = node.getIndividualOfferedNodeMultiplier();
			isOfferedNode = node.isOfferedNode();
		}

		// The preferred-hours term here is scaled by 10 and the time-window weight, unlike
		// earlyCost.
		lateCost = (propertyProvider.getPropertyProviderHelper().getjOptWeightNodeCompactAtBeginning() * (double) chosenIndexB * 10D * propertyProvider.getPropertyProviderHelper()
				.getjOptWeightTimeWindow())
				+ ((late / 1000D / 60D) * (int) ((propertyProvider.getPropertyProviderHelper().getWeightLateArrival()
						* propertyProvider.getPropertyProviderHelper().getjOptWeightTimeWindow())));

		lateCost *= importance;
		lateCost *= propertyProvider.getPropertyProviderHelper().getjOptWeightNodeImportance();

		/**
		 * Check if late deviation is too high and cap the penalty per node to
		 * avoid extreme late route costs. If capped add deviation hours
		 * multiplied with an hourly penalty.
		 */
		long forwardDeviation = late;
		// For example, 14 h late gives 2 excess hours, which adds 0.2 after the capped exponential
		// factor of about 49.
		if (forwardDeviation > NodeTimeWindowRestriction.LATE_CAP_MILLIS) {
			long overruningTimeMillis = forwardDeviation - NodeTimeWindowRestriction.LATE_CAP_MILLIS;
			addHourlyPenalty = true;
			forwardDeviation = NodeTimeWindowRestriction.LATE_CAP_MILLIS;
			excessHours = overruningTimeMillis / 1000D / 3600D;
		}
		
		/** adjust penalty if offered node is involved in violation. **/
		if (isOfferedNode) {
			lateCost = (double) lateCost * (double) propertyProvider.getPropertyProviderHelper().getJoptOfferedNodesCostMultiplierWhenViolatingTimeWindow() * (double) (offeredNodesMultiplier);
		}

		lateCost *= NodeTimeWindowRestriction.fastExp((0.00009D * forwardDeviation / 1000D));
		
		if (addHourlyPenalty) {
			if (lateCost > 0) {
				lateCost += NodeTimeWindowRestriction.hourlyPenalty(excessHours);
			}
		}

		return costAdjuster.getAdjustedCost(route, lateCost, 1);
	}
	

	/* Fast approximation of Math.exp using the bit layout of a double */
	private static double fastExp(double val) {
		// Schraudolph-style approximation: the scaled value is added to the exponent bias and
		// shifted into the high 32 bits of the double, so the result tracks e^val to within a few
		// percent. Only the high word is set; the low 32 bits stay zero.
		final long tmp = (long) (1512775 * val + 1072632447);
		// Inputs from this class stay small: at the 12 h cap the argument is 0.00009 * 43200 =
		// 3.888, so the factor is about e^3.888 ≈ 49. Much larger arguments would push the bits
		// past the exponent range.
		return Double.longBitsToDouble(tmp << 32);
	}

	/**
	 * Calculates the cost for early departure at last visit while not violating
	 * the EoD anchor
	 * 
	 * @param nodeDeparture
	 * @param route
	 * @return
	 */
	private double earlyStopCost(long nodeDeparture, ILogicEntityRoute route) {
		long eod = route.getRouteStopTime();
		long early = eod - nodeDeparture;
		// Departing at or before the stop time costs nothing. This branch prices departure after
		// the stop time: 30 min past stop gives 30 times the total-time and working-time weights.
		if (early >= 0) {
			return 0.0D;
		}

		double eodCost = (-early / 1000D / 60D) * this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightTotalTime() * this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightWorkingTime();
		eodCost = costAdjuster.getAdjustedCost(route, eodCost, 1);
		return eodCost;
	}

	/**
	 * If the late or early deviation is too high an additional linear penalty
	 * function is used. This function is used to calculate the penalty cost per
	 * hour the node is violated.
	 * 
	 * @param lateEarlyHours
	 * @return
	 */
	private static double hourlyPenalty(double lateEarlyHours) {
		// The linear rate is 0.1 per hour, with no upper bound.
		double penalty = lateEarlyHours / 10D;
		return penalty;
	}

}
