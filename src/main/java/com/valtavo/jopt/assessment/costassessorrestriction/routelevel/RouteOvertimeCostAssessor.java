/*
 * Prices a route's use of working time against its maximum working hours and books the result on
 * the route's cost and violation controller. invokeRestriction derives route time, productive time
 * and two utilization ratios, then adds a working-time cost, a balance cost, a low-utilization
 * cost and, for a route with zero time, an inactive cost. Each of these goes to the route-time
 * cost bucket after scaling by the shared costAdjuster. Overtime beyond one second marks the route
 * infeasible, raises the violation counters, adds an overtime cost to the max-route-time bucket
 * and, on request, builds a violation. The returned result is also kept in lastResult.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.routelevel;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.time.Duration;
import java.util.List;
import java.util.Optional;

public class RouteOvertimeCostAssessor implements IEntityCostAssessorRouteRestriction {
	
	/**
	 * The result of the latest invokeRestriction call; it is overwritten on each call.
	 */
	IEntityRestrictionResult lastResult;
	
	/**
	 * Scales every cost component for the route before it is booked; computeOvertimeCost receives
	 * it as a parameter.
	 */
	CostAdjuster costAdjuster = new EntityCostAdjuster();
	
	private IPropertyProvider propertyProvider;
	/**
	 * Upper bound in hours on both overtime differences in computeOvertimeCost, so the exponential
	 * term gets a bounded argument.
	 */
	private static double overtimeCapHours = 1000.0;
	
	public static final double unitScale = 1.0;
	
	// following thresholds are based on production time (utilization within max working hours). Can and should be exceeded for peaks.
	private static final double minTotalUtilization = 0.3;   // below this utilization is bad (but may exist for short periods)
	private static final double minEffectiveUtilization = 0.5;   // below this utilization is bad (but may exist for short periods)
	
	private static final double defaultWeight = 1.0;
	
	public RouteOvertimeCostAssessor(IPropertyProvider propertyProvider) {
		super();
		
		setPropertyProvider(propertyProvider);
	}
	
	
	/**
	 * A null provider is replaced by a DefaultPropertyProvider, so getPropertyProvider never
	 * returns null after construction.
	 */
	public void setPropertyProvider(IPropertyProvider propertyProvider) {
		if(propertyProvider == null) {
			this.propertyProvider = new DefaultPropertyProvider();
		}
		else {
			this.propertyProvider = propertyProvider;
		}
	}
	
	public IPropertyProvider getPropertyProvider() {
		return this.propertyProvider;
	}
	

	@Override
	public IEntityRestrictionResult invokeRestriction(Optional<ILogicEntityRoute> optPrevRoute, ILogicEntityRoute currentRoute, IEntityCostAssessor entityCostAssessor, boolean createRestrictionResult) {
		IViolation violation = null;
		
		// The same flag value 1 goes to every getAdjustedCost call here and in
		// computeOvertimeCost.
		int onlyBalanceCost = 1;
		
		double maxWohHours = currentRoute.getMaxWorkingHours();
		
		long productiveTimeMillis = currentRoute.getJoinedDetailController().getCurProductiveTime();
		double productiveTimeHours = productiveTimeMillis / 1000.0 / 3600.0;
		
		IResource currentResource = currentRoute.getCurrentVisitingResource();
		
		// Reference comparison: the resource is away overnight when the route terminates at
		// anything other than the resource it is visiting, which makes computeWorkingTimeCost
		// charge whole days.
		boolean overnightStay = currentRoute.getRouteTermination() != currentResource;

		double workingTimeCost = computeWorkingTimeCost(currentRoute, overnightStay, maxWohHours);
		
		// in all cases: cost for avoiding overtime (aim to be "in time")
		double overtimeCost = 0.0;
		boolean isRouteResultFeasible = true;
		long routeTimeMillis = currentRoute.getRouteTimeMillis();
		double routeTimeHours = routeTimeMillis / 1000.0 / 3600.0;
		// Example: a 9 h route time with 8 h maximum gives (9 - 8) * 3600 = 3600 s of overtime.
		double curRouteOvertimeSeconds = (routeTimeHours - maxWohHours) * 3600.0;
		double totalUtilization = 0.0;
		double effectiveUtilization = 0.0;
		// Guards the division; a route with zero time keeps an effective utilization of 0.
		if(routeTimeMillis > 0.0) {
			effectiveUtilization = (double)productiveTimeMillis / (double)routeTimeMillis;
		}
		
		// Example: 2 h productive time with an 8 h maximum gives a total utilization of 0.25.
		if(maxWohHours > 0.0) {
			totalUtilization = productiveTimeMillis / 1000.0 / 3600.0 / maxWohHours;
		}
		
		double resourceWorkingTimeUsageBalanceCost = computeResourceBalanceCost(productiveTimeHours, routeTimeHours, maxWohHours);
		
		// Overtime of one second or less is tolerated, so the route stays feasible and no overtime
		// cost or violation is produced.
		if(curRouteOvertimeSeconds > 1) {
			isRouteResultFeasible = false;	// if violation is valid
			// The counters grow by one on each invocation that finds overtime.
			currentRoute.getRouteCostAndViolationController().setNumConstraintViolations(currentRoute.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
			currentRoute.getRouteCostAndViolationController().setNumViolationsRouteTime(currentRoute.getRouteCostAndViolationController().getNumViolationsRouteTime() + 1);
			
			overtimeCost = computeOvertimeCost(currentRoute, routeTimeHours, maxWohHours, getPropertyProvider(), this.costAdjuster);
			
			if(createRestrictionResult) {
				IOptimizationElement lastRouteElement = currentRoute.getLastGeoElementWithinRoute();
				
				// overridden termination?
				if(currentRoute.hasOverriddenRouteTermination() && currentRoute.getRouteTermination() != lastRouteElement) {
					List<ILogicRouteElementDetailItem> routeElements = currentRoute.getRouteElementsDetailController().getAsSortedListByArrival();
					// Takes the element with the latest arrival as the real last element; this
					// needs at least one detail item, since an empty list throws
					// IndexOutOfBoundsException.
					lastRouteElement = routeElements.get(routeElements.size() - 1).getElement();
				}
				
				
				// A last pillar node that overrides the route termination selects the end-anchor
				// variant of the max-time violation.
				if(lastRouteElement instanceof IPillarNode && ((IPillarNode)lastRouteElement).isOverwritingRouteTermination()) {
					IPillarNode pillarElement = ((IPillarNode)lastRouteElement);
					
					violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_MAXTIME_EXCEEDED_WITHEND_ANCHOR.copy();
				}
				else {
					violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_MAXTIME_EXCEEDED.copy();
				}
				
				double overtimeHoursExceeded = routeTimeHours - maxWohHours;
				String val = "" + overtimeHoursExceeded + "";
				
				violation.setValue(" Overtime [h]: " + overtimeHoursExceeded, val);
			}
		}
		
		// cost for utilization
		double costTotalUtilization = computeUtilizationCost(totalUtilization, effectiveUtilization, maxWohHours);
		costTotalUtilization = this.costAdjuster.getAdjustedCost(currentRoute, costTotalUtilization, onlyBalanceCost);
		
		// cost for an inactive route
		double totalRouteTimeWithResetTimeCost = 0.0;
		if(routeTimeMillis == 0.0) {
			totalRouteTimeWithResetTimeCost = computeInactiveCost(routeTimeHours, maxWohHours);
			totalRouteTimeWithResetTimeCost = this.costAdjuster.getAdjustedCost(currentRoute, totalRouteTimeWithResetTimeCost, onlyBalanceCost);
		}
		
		double overallUtilizationBasedWorkingTimeCost = workingTimeCost + resourceWorkingTimeUsageBalanceCost;
		overallUtilizationBasedWorkingTimeCost = this.costAdjuster.getAdjustedCost(currentRoute, overallUtilizationBasedWorkingTimeCost, onlyBalanceCost);
		
		EntityRestrictionResult restrictionResult = new EntityRestrictionResult();
		// violation is still null when there is no overtime or createRestrictionResult is false.
		restrictionResult.addViolation(violation);
		
		// The same sum goes to the total cost and to the route-time bucket, so the two stay
		// consistent.
		currentRoute.getRouteCostAndViolationController().addCost(overallUtilizationBasedWorkingTimeCost + costTotalUtilization + totalRouteTimeWithResetTimeCost);
		currentRoute.getRouteCostAndViolationController().setCostRouteTime(currentRoute.getRouteCostAndViolationController().getCostRouteTime() + overallUtilizationBasedWorkingTimeCost + costTotalUtilization + totalRouteTimeWithResetTimeCost);
		
		// cost for overtime
		if(isRouteResultFeasible == false) {
			currentRoute.getRouteCostAndViolationController().addCost(overtimeCost);
			currentRoute.getRouteCostAndViolationController().setCostMaxRouteTime(currentRoute.getRouteCostAndViolationController().getCostMaxRouteTime() + overtimeCost);
		}
		
		this.lastResult = restrictionResult;
				
		return this.lastResult;
	}
	
	@Override
	public void updateRoute(ILogicEntityRoute route) {
	}
	
	
	private double computeWorkingTimeCost(ILogicEntityRoute currentRoute, boolean overnightStay, double curRouteMaxWohHours) {
		long productiveTimeMillis = currentRoute.getRouteTimeMillis();
		
		if(overnightStay) {
			// Counts the resource's duty-hour sets to see whether a later one follows the current
			// index.
			int numDutyHours = currentRoute.getCurrentVisitingResource().getDutyHours().size();
			int durationDays = 1;
			
			// if a further set of working hours exists, count the days up to its end
			if(numDutyHours > 1 
					&& currentRoute.getCurrentVisitingResourceWorkingHoursIndex() < numDutyHours - 1) {
				IDutyHours nextDutyHours = currentRoute.getCurrentVisitingResource().getDutyHours().get(
						currentRoute.getCurrentVisitingResourceWorkingHoursIndex() + 1); 
				
				// Whole days from the end of the route's duty window to the end of the next one,
				// truncated by integer division; for example, 47 h gives 1 day.
				int durationDays2 = (int) (Duration.between(
						currentRoute.getRouteDutyHours().getTimeWindow().getEnd(),
						nextDutyHours.getTimeWindow().getEnd()
						).getSeconds() / 3600L / 24L);
				
				if(durationDays2 > durationDays) {
					durationDays = durationDays2;
				}
			}
			
			// Example: with 8 h maximum and 6 h route time, the 8 h are used; over 2 days this
			// becomes 16 h.
			long productiveTimeFromWohHours = (long) (curRouteMaxWohHours * 3600.0 * 1000.0);	// used as relevant minimum
			
			// booked (max working day) at least
			if(productiveTimeFromWohHours > productiveTimeMillis) {
				productiveTimeMillis = productiveTimeFromWohHours;
			}
			
			productiveTimeMillis *= (long) durationDays;
		}
		
		// Converts milliseconds to minutes and multiplies by the total-time and working-time
		// weights; 16 h gives 960 minutes times both weights.
		double workingTimeCostPerMin = productiveTimeMillis / 1000.0 / 60.0 * getPropertyProvider().getPropertyProviderHelper().getjOptWeightTotalTime() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightWorkingTime();
		
		return workingTimeCostPerMin;
	}

	
	// Cost for overtime
	public static double computeOvertimeCost(ILogicEntityRoute currentRoute, double routeTimeHours, double curRouteMaxWohHours, IPropertyProvider propertyProvider, CostAdjuster costAdjuster) {
		// Default margin from the properties, replaced by the resource's acceptable overtime
		// whenever that value is zero or more.
		double mistakeThresholdSeconds = propertyProvider.getPropertyProviderHelper().getJoptAutoFilterWorkingHoursExceedMargin();
		if(currentRoute != null && currentRoute.getCurrentVisitingResource().getAcceptableOvertimeSeconds() >= 0.0) {
			mistakeThresholdSeconds = currentRoute.getCurrentVisitingResource().getAcceptableOvertimeSeconds();
		}
		
		double diffROHToMaxWohInZero = routeTimeHours - curRouteMaxWohHours;	// positive, if exceeds thresholds
		double mistakeThresholdHours = mistakeThresholdSeconds / 3600.0;
		double diffROHToMaxWohH = diffROHToMaxWohInZero - mistakeThresholdHours;
		
		// The raw difference decides this check, so a route within its limit costs nothing even
		// when the margin is zero.
		if(diffROHToMaxWohInZero <= 0.0) {
			// no exceedance regarding given limits
			return 0.0;
		}
		
		if(diffROHToMaxWohInZero > overtimeCapHours) {
			diffROHToMaxWohInZero = overtimeCapHours;
		}
		if(diffROHToMaxWohH > overtimeCapHours) {
			diffROHToMaxWohH = overtimeCapHours;
		}
		
		double weightedOvertime = diffROHToMaxWohInZero * propertyProvider.getPropertyProviderHelper().getjOptWeightMaxTimeExceeded() * propertyProvider.getPropertyProviderHelper().getjOptWeightRouteTime() * propertyProvider.getPropertyProviderHelper().getjOptWeightWorkingTime();
		
		double factor = 0.0;	// ignored, if not defined properly
		// The linear factor uses min(overtime, margin) / 10 and stays 0 without a positive margin;
		// example: 1 h overtime and a 0.25 h margin give 0.025.
		if(mistakeThresholdHours > 0.0 && diffROHToMaxWohInZero <= mistakeThresholdHours) {
			factor = diffROHToMaxWohInZero / 10.0;
		}
		
		if(mistakeThresholdHours > 0.0 && diffROHToMaxWohInZero > mistakeThresholdHours) {
			factor = mistakeThresholdHours / 10.0;
		}
		
		// exponential part for the overtime beyond the accepted margin
		double exponentialPart = 0.0;
		// The exponential part applies only to overtime beyond the margin; in that example 0.75 h
		// gives an argument of 9.0E-5 * 2700 = 0.243.
		if(diffROHToMaxWohH > 0.0) {
			exponentialPart = approximateExp(9.0E-5 * diffROHToMaxWohH * 3600.0);
		}
		
		// The weighted overtime is multiplied by factor plus exponential part, adjusted with flag
		// 1, and scaled by 60.
		return costAdjuster.getAdjustedCost(currentRoute, weightedOvertime * factor + weightedOvertime * exponentialPart, 1) * 60.0;
	}
	
	// fast approximation of e^val built from the bit layout of a double
	private static double approximateExp(double val) {
		// The computed long is shifted into the upper 32 bits of the double, with the lower 32
		// bits left at zero.
		final long tmp = (long) (1512775 * val + 1072632447);
		return Double.longBitsToDouble(tmp << 32);
	}
	
	private double computeResourceBalanceCost(double curProductiveTimeTotalWithoutAnchors, double curTotalTimeRespectingTerminationTimeWindow, double curRouteMaxWohHours) {
		
		double overallUtilizationCost = 0.0;
		
		// Cost for balance of resource usage / time 
		
		if(getPropertyProvider().getPropertyProviderHelper().getjOptWeightResourceWorkingTimeBalance() == 0 || curProductiveTimeTotalWithoutAnchors == 0 || curRouteMaxWohHours < 1) {
			return overallUtilizationCost;
		}		
		
		// Unused duty time measured against route time, and unused time measured against
		// productive time.
		double leftOverDutyTimeTotal = curRouteMaxWohHours - curTotalTimeRespectingTerminationTimeWindow;
		double leftOverUtilization = curRouteMaxWohHours - curProductiveTimeTotalWithoutAnchors;
		
		boolean hasHighLowUtilization = false;
		
		double leftOverUtilizationRatio = leftOverUtilization / curRouteMaxWohHours;
		
		// True when less than 30 % of the maximum is left unproductive.
		if(leftOverUtilizationRatio < minTotalUtilization) {
			hasHighLowUtilization = true;
		}
		
		// A route that uses all its duty time and has at least 30 % of the maximum left
		// unproductive costs nothing here.
		if(leftOverDutyTimeTotal <= 0.0 && hasHighLowUtilization == false) {
			return overallUtilizationCost;
		}
		
		double costPoints = leftOverDutyTimeTotal;
		
		if(hasHighLowUtilization) {
			if(leftOverDutyTimeTotal < 0.0) {
				leftOverDutyTimeTotal = 0.0;
			}
			
			// Example: 7 h productive, 7.5 h route time and 8 h maximum give a ratio of 0.125 and
			// 0.5 + 8 * 0.125 * 0.5 = 1.0 cost points.
			costPoints = leftOverDutyTimeTotal + curRouteMaxWohHours * leftOverUtilizationRatio * minEffectiveUtilization;
		}
		
		double balanceCost = costPoints * getPropertyProvider().getPropertyProviderHelper().getjOptWeightRouteTime() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightWorkingTime() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightResourceWorkingTimeBalance();
		
		double exponentialPart = 0.0;
		if(costPoints > 0.0) {
			exponentialPart = approximateExp(9.0E-5 * costPoints * 3600.0);
		}
		
		// The weighted points are added once linearly and once multiplied by the exponential
		// approximation.
		double balanceCostWithPowBalanceCost = balanceCost + balanceCost * exponentialPart;
		
		return balanceCostWithPowBalanceCost;
	}
	
	
	// Cost for an inactive route
	private double computeInactiveCost(double totalRouteTimeWithResetTimeHours, double calculatedValue2) {
		// 10 (instead of 1) base on idle state
		double minTurnOnCostsRef = 10.0;
		
		// Hours left of the maximum times 10 times three weights; invokeRestriction calls this
		// only with 0 route hours, so an 8 h maximum gives 80 times the weights.
		double clientCost = (calculatedValue2 - totalRouteTimeWithResetTimeHours) * minTurnOnCostsRef * getPropertyProvider().getPropertyProviderHelper().getjOptWeightRouteTime() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightWorkingTime() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightResourceActive();	// use hours
		
		return clientCost;
	}
	
	private double computeUtilizationCost(double curTotalUtilization, double curEffectiveUtilization, double curRouteMaxWohHours) {
		
		// Utilization of 0.3 or more costs nothing, whatever the effective utilization.
		if(curTotalUtilization >= minTotalUtilization) {
			return 0.0;
		}
		
		// Example: a total utilization of 0.25 gives 0.05 * 100 = 5 times the weights.
		double totalUtilizationCost = (minTotalUtilization - curTotalUtilization) * 100.0 * getPropertyProvider().getPropertyProviderHelper().getjOptWeightRouteTime() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightWorkingTime() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightResourceActive();
		double utilizationCost = totalUtilizationCost;
		double effectiveUtilizationCost = 0.0;
		
		// An effective utilization of 0.4 adds 0.1 * 100 = 10 more times the same weights.
		if(curEffectiveUtilization < minEffectiveUtilization) {
			double effectiveUtilizationCostRef = minEffectiveUtilization - curEffectiveUtilization;
			
			effectiveUtilizationCost = effectiveUtilizationCostRef * 100.0 * getPropertyProvider().getPropertyProviderHelper().getjOptWeightRouteTime() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightWorkingTime() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightResourceActive();
			utilizationCost += effectiveUtilizationCost;
		}
		
		return utilizationCost;
	}
}
