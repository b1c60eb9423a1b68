/*
 * Prices a route's duration against the maximum working hours of its resource. invokeRestriction
 * computes a base route time cost, which for a route not ending at the resource counts at least
 * the max hours and may be multiplied by a day count. It then takes one of two branches. Overtime
 * beyond a one-second tolerance raises the violation counters and adds an exponential-style
 * penalty. Otherwise unused hours add a compensation cost. An idle-time cost may be added as well,
 * and every part passes through the cost adjuster with offset factor 1 before being summed into
 * the route's controller.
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
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.time.Duration;
import java.util.Optional;

/**
 * Calculates route costs regarding route time and working hours violations.
 * 
 */

public class WorkingTimeRestriction implements IEntityCostAssessorRouteRestriction {

	IEntityRestrictionResult restrictionResult;
	CostAdjuster costAdjuster;

	/**
	 * Upper bound in hours for both overtime values used in the overtime cost, limiting how large
	 * the penalty can grow.
	 */
	private double maxExceedHours = 1000.0d;
	/**
	 * A route may run up to this many seconds past its max working hours without counting as
	 * overtime.
	 */
	private double toleranceSeconds = 1.0d;

	private IPropertyProvider propertyProvider;

	public void setPropertyProvider(IPropertyProvider propertyProvider) {
		if (propertyProvider == null) {
			this.propertyProvider = new DefaultPropertyProvider();
		} else {
			this.propertyProvider = propertyProvider;
		}
	}

	public IPropertyProvider getPropertyProvider() {
		return this.propertyProvider;
	}

	/**
	 * The cost adjuster is created before the provider is set; a null provider becomes a
	 * DefaultPropertyProvider.
	 */
	public WorkingTimeRestriction(IPropertyProvider propertyProvider) {
		this.costAdjuster = new EntityCostAdjuster();
		this.setPropertyProvider(propertyProvider);
	}

	@Override
	public IEntityRestrictionResult invokeRestriction(
			final Optional<ILogicEntityRoute> prevRouteOpt,final ILogicEntityRoute route,
			final IEntityCostAssessor ca, final boolean resultRequested) {

		// the off-set cost represent factors influencing the raw scheduling cost
		// (weight-makros)
		int cost_offsetFactor = 1;

		IViolation violation = null;

		boolean isOvertime = false;
				
		// A route counts as an overnight stay when it does not terminate at the visiting resource
		// itself.
		boolean hasOvernightStay = (route.getRouteTermination() != route.getCurrentVisitingResource());

		double adjustedCompensationCost = 0;
		double overhead_penalty = 0;
		double cost_total = 0;

		// get planned work hours of resource allocated to current route
		double curMaxWorkingHours = route.getMaxWorkingHours();

		// new route cost calculation
		double baseRouteTimeCost = this.calculateRouteTimeCost(route, hasOvernightStay, curMaxWorkingHours);

		// Route time is converted from milliseconds to hours so it can be compared with
		// curMaxWorkingHours.
		double routeTimeHours = route.getRouteTimeMillis() / 1000.0 / 3600.0;
		
		// The difference is compared in seconds; with 8 max hours and 8.0002 route hours the
		// excess is 0.72 s, under the tolerance, so the route is not overtime.
		if((routeTimeHours - curMaxWorkingHours)*3600 > this.toleranceSeconds) {

			isOvertime = true;

			//allocate constraint violation
			route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
			// Both the overall and the route-time violation counters are raised, whether or not a
			// result is requested.
			route.getRouteCostAndViolationController().setNumViolationsRouteTime(route.getRouteCostAndViolationController().getNumViolationsRouteTime() + 1);

			//add extra cost if the route runs beyond the planned work hours of the resource

			double overtimeCost = this.calculateOvertimeCost(route, routeTimeHours, curMaxWorkingHours);

			// multiply with 60
			overtimeCost = overtimeCost * 60.0d;

			// The overtime cost, already multiplied by 60, is scaled by the adjuster and becomes
			// the overhead penalty.
			overhead_penalty = this.costAdjuster.getAdjustedCost(route, overtimeCost, cost_offsetFactor);

			if(resultRequested == true) {
				violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_MAXTIME_EXCEEDED.copy();
				// Overtime in hours, for example 9.5 - 8 = 1.5.
				double overtime = (routeTimeHours - curMaxWorkingHours);
				violation.setValue(" Overtime [h]: "+ overtime, String.valueOf(overtime));
			}
			
		} else {

			isOvertime = false;

			// Non-overtime routes get an unused-time compensation cost; within the tolerance the
			// hour difference can be slightly negative.
			double compensationCost = this.calculateUnusedTimeCost(route, routeTimeHours, curMaxWorkingHours);

			// multiply with 60
			compensationCost = compensationCost * 60.0d;

			adjustedCompensationCost = this.costAdjuster.getAdjustedCost(route, compensationCost, cost_offsetFactor);

		}

		double idleTime_penalty = 0;

		// The idle cost applies when the route is shorter than the max hours and has optimizable
		// elements, or whenever it has pillars or non-optimizable elements, regardless of its
		// duration.
		if (((routeTimeHours < curMaxWorkingHours) && (!route.getRouteOptimizableElements().isEmpty()))
				|| (!route.getRoutePillars().isEmpty()) || (!route.getRouteNoneOptimizableElements().isEmpty())) {

			// Resetting the flag means the separate max route time category below is updated only
			// when this idle branch is not taken.
			isOvertime = false;

			// For an under-time route this is computed with the same formula as the unused-time
			// compensation and is charged in addition to it.
			double compensationCost = calculateIdleTimeCost(route, routeTimeHours, curMaxWorkingHours);

			// multiply with 60
			compensationCost = compensationCost * 60.0d;
			
			idleTime_penalty = costAdjuster.getAdjustedCost(route, compensationCost, cost_offsetFactor);
			// Negative adjusted values are clamped to zero; the unadjusted value is negative
			// whenever route time exceeds max hours in this branch.
			if (idleTime_penalty < 0) {
				idleTime_penalty = 0;
			}

		}

		// The base cost is adjusted only now, after the penalty parts, with the same offset
		// factor.
		baseRouteTimeCost = this.costAdjuster.getAdjustedCost(route, baseRouteTimeCost, cost_offsetFactor);

		EntityRestrictionResult result = new EntityRestrictionResult();
		result.addViolation(violation);

		// add and allocate costs to route
		cost_total = baseRouteTimeCost + adjustedCompensationCost + overhead_penalty + idleTime_penalty;

		route.getRouteCostAndViolationController().addCost(cost_total);
		// The full total, including penalties, is accumulated as route time cost.
		route.getRouteCostAndViolationController().setCostRouteTime(route.getRouteCostAndViolationController().getCostRouteTime() + cost_total);
		
		// add overhead penalty costs (documented seperatly)
		if(isOvertime == true) {		
			// The overtime penalty is also recorded in its own category on top of its share in the
			// route time cost.
			route.getRouteCostAndViolationController().setCostMaxRouteTime(route.getRouteCostAndViolationController().getCostMaxRouteTime() + overhead_penalty + idleTime_penalty);		
		}		

		this.restrictionResult = result;
		return this.restrictionResult;
	}

	@Override
	public void updateRoute(ILogicEntityRoute route) {
		// not relevant for this restriction
	}
	
	/**
	 * 
	 * @param route
	 * @param overnightstay
	 * @param curMaxWorkingHours
	 * @return
	 */
	private double calculateRouteTimeCost(ILogicEntityRoute route, boolean overnightstay, double curMaxWorkingHours) {
		
		// A copy of the route time, raised below to the max hours for an overnight stay.
		long customRouteTimeMillis = route.getRouteTimeMillis();
		double routeActiveCost = 0.0;
		
		if(overnightstay == true) {
			
			int factor = 1;
			
			// The day multiplier is used only when a later duty hours entry follows the route's
			// current one.
			int numWorkingHoursNodes = route.getCurrentVisitingResource().getDutyHours().size();

			// The second condition keeps the index plus one inside the duty hours list.
			if(numWorkingHoursNodes > 1 && route.getCurrentVisitingResourceWorkingHoursIndex() < (numWorkingHoursNodes - 1)){

				IDutyHours curWorkingHours = route.getCurrentVisitingResource().getDutyHours().get(route.getCurrentVisitingResourceWorkingHoursIndex() + 1);

				// number of days between end of the route's duty hours and end of the next duty hours
				factor = (int) (Duration.between(route.getRouteDutyHours().getTimeWindow().getEnd(), curWorkingHours.getTimeWindow().getEnd()).getSeconds() /3600/24);							

				// The seconds-to-days division truncates, so any gap shorter than two days yields
				// at most 1; for example a 48-hour gap gives 2.
				if(factor <= 1){
					factor = 1;
				}
			}

			//get working hours hours as used value if route time does not consume these
			long routeTime_minimum = (long) (curMaxWorkingHours * 3600 * 1000);
			
			// An overnight route is charged for at least the max working hours; 8 hours means at
			// least 28,800,000 ms.
			if(routeTime_minimum > customRouteTimeMillis) {

				customRouteTimeMillis = routeTime_minimum;
			}				
			// Milliseconds times the day factor are converted to minutes; for example 28,800,000
			// ms times 2 gives 960 minutes before the weights.
			routeActiveCost = ((customRouteTimeMillis*factor)/1000.0/60.0) * getPropertyProvider().getPropertyProviderHelper().getjOptWeightTotalTime() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightWorkingTime();
		}
		else {
			// Without an overnight stay only the actual route time is charged, with no minimum and
			// no factor.
			routeActiveCost = (customRouteTimeMillis/1000.0/60.0) * getPropertyProvider().getPropertyProviderHelper().getjOptWeightTotalTime() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightWorkingTime();
		}		
		return routeActiveCost;
	}
	
	/**
	 * - only executed if max time is exceeded
	 * - calculation based on overtime hours relative to max allowed plannable hours
	 * 
	 * @param route
	 * @param routeTimeHours
	 * @param curMaxWorkingHours
	 * @return
	 */
	private double calculateOvertimeCost(ILogicEntityRoute route, double routeTimeHours, double curMaxWorkingHours) {
		
		// check if driver has an acceptable overtime margin
		double joptAutoFilterWorkingHoursExceedMargin = getPropertyProvider().getPropertyProviderHelper().getJoptAutoFilterWorkingHoursExceedMargin();
		// A non-negative per-resource acceptable overtime overrides the global margin; a negative
		// value keeps the property value.
		if(route.getCurrentVisitingResource().getAcceptableOvertimeSeconds() >= 0) {
			
			joptAutoFilterWorkingHoursExceedMargin = route.getCurrentVisitingResource().getAcceptableOvertimeSeconds();
		}
		
		//calculate exceeded hours
		double overTime = (routeTimeHours - curMaxWorkingHours);
		
		// The margin is in seconds and is converted to hours to match overTime.
		double overTimeHours_Margin = joptAutoFilterWorkingHoursExceedMargin /3600;

		double overTimeHours_Adjusted = overTime - overTimeHours_Margin;

		// Non-positive overtime returns zero before any capping or weighting.
		if(overTime <= 0) {
			return 0;
		}

		// Both overtime values are capped at maxExceedHours.
		if(overTime > maxExceedHours) {
            
            overTime = maxExceedHours;
        }

		if(overTimeHours_Adjusted > maxExceedHours) {

			overTimeHours_Adjusted = maxExceedHours;
		}
		
		// The base cost is the capped overtime hours times three weights.
		double baseCost = overTime * getPropertyProvider().getPropertyProviderHelper().getjOptWeightMaxTimeExceeded()* getPropertyProvider().getPropertyProviderHelper().getjOptWeightRouteTime() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightWorkingTime();				
		double factor_lessOverhours = 0.0;
		double factor_exceedCost = 0.0;
		
		// With a positive margin this factor is min(overTime, margin) / 10; for example a 1-hour
		// margin and 1.5 overtime hours give 0.1.
		if(overTimeHours_Margin > 0 &&  overTime <= overTimeHours_Margin) {
			
			factor_lessOverhours = (overTime / 10);
		}
		
		if(overTimeHours_Margin > 0 &&  overTime > overTimeHours_Margin) {

			factor_lessOverhours = (overTimeHours_Margin / 10);
		}
		
		// Only the hours beyond the margin feed the exponential part; 0.5 hours gives 9e-05 * 1800
		// = 0.162 as the argument.
		if(overTimeHours_Adjusted > 0 ) {			
			factor_exceedCost = scaleToDouble(9e-05 * overTimeHours_Adjusted * 3600);			
		}
		
		// Both factors multiply the same base cost, so the result is baseCost times their sum.
		return (baseCost*factor_lessOverhours) + (baseCost*factor_exceedCost);						
	}
	
	// fast approximation of exp(val) by writing the exponent bits of a double directly
	private static double scaleToDouble(double val){ 
		// The scaled argument is truncated to a long and shifted into the upper 32 bits, leaving
		// the lower word of the double zero.
		return Double.longBitsToDouble(((long) (1512775 * val + 1072632447)) << 32); 
	}
	
	private double calculateUnusedTimeCost(ILogicEntityRoute route, double routeTimeHours, double curMaxWorkingHours) {
		
		// The hour difference is multiplied by 10 and three weights, then truncated toward zero by
		// the int cast; for example 2 unused hours give 20 times the weights.
		return (int)(((curMaxWorkingHours - routeTimeHours)*10) * getPropertyProvider().getPropertyProviderHelper().getjOptWeightRouteTime() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightWorkingTime() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightResourceActive());		
	}
	
	private double calculateIdleTimeCost(ILogicEntityRoute route, double routeTimeHours, double curMaxWorkingHours) {
		
		// Uses the same formula as the unused-time cost, so the value is negative whenever route
		// time exceeds the max hours.
		return  (int)(((curMaxWorkingHours - routeTimeHours)*10) * getPropertyProvider().getPropertyProviderHelper().getjOptWeightRouteTime() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightWorkingTime() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightResourceActive());	
	}
}
