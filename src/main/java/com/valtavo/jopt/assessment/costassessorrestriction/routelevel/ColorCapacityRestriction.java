package com.valtavo.jopt.assessment.costassessorrestriction.routelevel;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.color.NodeColorCapacityItem;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.math3.util.Pair;

/**
 * Implementation of the {@link IEntityCostAssessorRouteRestriction} interface
 * which includes that routes fit to the color capacity of the workers.
 */
public class ColorCapacityRestriction implements IEntityCostAssessorRouteRestriction {

	/**
	 * Caps overuse hours so a single route cannot inflate the cost without bound.
	 */
	private double maxOverusageHours = 1000.0d;
	IEntityRestrictionResult lastResult;
	CostAdjuster costAdjuster;

	/** The property provider. */
	private IPropertyProvider propertyProvider;

	/**
	 * Instantiates a new color capacity restriction.
	 *
	 * @param propertyProvider the property provider
	 */
	public ColorCapacityRestriction(IPropertyProvider propertyProvider) {
		costAdjuster = new EntityCostAdjuster();
		setPropertyProvider(propertyProvider);
	}
	
	/**
	 * Sets the property provider.
	 *
	 * @param propertyProvider the new property provider
	 */
	public void setPropertyProvider(IPropertyProvider propertyProvider) {
		if (propertyProvider == null) {
			this.propertyProvider = new DefaultPropertyProvider();
		} else {
			this.propertyProvider = propertyProvider;
		}
	}
	
	/**
	 * Gets the property provider.
	 *
	 * @return the property provider
	 */
	public IPropertyProvider getPropertyProvider() {
		return propertyProvider;
	}

	@Override
	public IEntityRestrictionResult invokeRestriction(Optional<ILogicEntityRoute> previousRoute,
			ILogicEntityRoute route, IEntityCostAssessor entityCostAssessor, boolean withMessage) {

		// Both the project and the route's working hours must use color coding, else nothing is
		// charged.
		if (!route.getJoinedDetailController().isNodeColorCodingInUse()) { //check whether color codes are in the project.
			return new EntityRestrictionResult();
		}
		
		// The cast requires the duty hours of colored routes to be IWorkingHours.
		IWorkingHours workingHours = (IWorkingHours) route.getRouteDutyHours();
		if (!workingHours.isNodeColorCodingInUse()) { //Visits need color codings
			return new EntityRestrictionResult();
		}

		// Productive time is related to this value to get a usage fraction.
		double curCompareTimeHours = route.getMaxWorkingHours();

		// Existing used machine hours
		Map<NodeColorCapacityItem, Long> usedCapacities = workingHours.getPresentColorCodes().stream()
				.map(colorCode -> workingHours.getColorCapacityItemByColorCode(colorCode)) // Retrieve color code item
				.filter(item -> item.isPresent()).map(Optional::get).collect(Collectors.toList()).stream()
				.map(colorCodeItem -> {
					// Colors with no productive time are left out of both the single and the joint
					// check.
					long productiveTime = route.getJoinedDetailController().getProductiveTimeByColorCode(colorCodeItem.getColorCode());
					if (productiveTime> 0l) {
						return Optional.of(Pair.create(colorCodeItem, productiveTime));
					} else {
						return Optional.empty();
					}
				})
				.filter(item -> item.isPresent()).map(Optional::get)
				.map(o -> (Pair<NodeColorCapacityItem, Long>) o)
				.collect(Collectors.toMap(Pair::getFirst, Pair::getSecond));

		List<IViolation> violations = usedCapacities.entrySet().stream().map(entry -> {
			NodeColorCapacityItem capacityItem = entry.getKey();
			// Productive time is in milliseconds; /1000/3600 gives hours, for example 7,200,000 ms
			// is 2 h.
			Optional<IViolation> result = addColorViolation(route, entry.getValue()/ 1000d/3600, curCompareTimeHours, capacityItem.getMaxJoinableUsagePercent(), capacityItem.toString(), " Exceeded threshold for ", withMessage);
			if (result.isPresent()) {
				return result.get();
			}
			return null;
		}).filter( Objects::nonNull).collect(Collectors.toList());
		
		Set<NodeColorCapacityItem> usedColors = usedCapacities.keySet();
		Optional<IViolation> jointColorViolation = Optional.empty();
		// A joint check is made only when more than one color is used; the limit is the highest
		// single limit among them.
		if (usedColors.size()> 1) { // Also check the joint usage of all colors
			OptionalDouble od = usedColors.stream().mapToDouble(NodeColorCapacityItem::getMaxJoinableUsagePercent).max();
			if (!od.isPresent()) {
				return new EntityRestrictionResult();
			}
			double maxJoinableUsage = od.getAsDouble();
			// Example: 1 h and 2 h of use give 3 h, checked against the highest limit.
			double usedSumTime = usedCapacities.entrySet().stream().mapToDouble(entry -> entry.getValue()/ 1000d/3600).sum();
			jointColorViolation = addColorViolation(route, usedSumTime, curCompareTimeHours, maxJoinableUsage, usedColors.toString(), " (Joint) Exceeded threshold for ", withMessage);
		}
		
			EntityRestrictionResult result = new EntityRestrictionResult();
			// Each color violation comes first, then the joint one, if any.
			result.addViolations(violations);
			if (jointColorViolation.isPresent()) {
				result.addViolation(jointColorViolation.get());
			}
			lastResult = result;
			return lastResult;
	}


	/**
	 * Adds the color violation.
	 *
	 * @param route the route
	 * @param productiveTimeHours the productive time hours
	 * @param otherValue the other value
	 * @param maxJoinableUsage the max joinable usage
	 * @param affectedColor the affected color
	 * @param preVioString the pre vio string
	 * @param withMessage the with message
	 * @return the optional
	 */
	private Optional<IViolation> addColorViolation(ILogicEntityRoute route, double productiveTimeHours,
			double otherValue, double maxJoinableUsage, String affectedColor, String preVioString, boolean withMessage) {
		
		// With no positive working hours the usage is taken as 100 percent.
		double usage = 1d;
		if (otherValue > 0d) {
			usage = productiveTimeHours / otherValue;
		}

		// Example: 6 h of use in 8 h is 0.75; a limit of 0.5 leaves 0.25 over.
		double overUsage = usage- maxJoinableUsage;	
		
		double cost = colorCapacityCost(route, overUsage, otherValue);
		double costNormed = costAdjuster.getAdjustedCost(route, cost, 1);
		
		// Cost is booked even when withMessage is false; only the violation object is skipped.
		if (costNormed > 0d) {
			route.getRouteCostAndViolationController().addCost(costNormed);
			route.getRouteCostAndViolationController().setCostColorCapacityUsage(route.getRouteCostAndViolationController().getCostColorCapacityUsage() + costNormed);			
			IViolation violation = null;
			if (withMessage) {
				violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_COLOR_CAPACITY_USAGE.copy();
						// Minutes are the fraction times hours times 60; for example, 0.25 over 8
						// h is 120 min.
						violation.setValue(preVioString + affectedColor + " :  Used: " + (usage) * 100d + " [%], " + (overUsage + maxJoinableUsage)
						* otherValue * 60d + " [min] ," + "  Limit:  " + maxJoinableUsage * 100d + " [%], "
						+  maxJoinableUsage * otherValue * 60d + " [min] ", String.valueOf(overUsage * otherValue * 60d));
			}
			return Optional.ofNullable(violation);
		}
		return Optional.empty();
	}
	
	
	/**
	 * Color capacity cost.
	 *
	 * @param route the route
	 * @param overusage the overusage
	 * @param otherValue the other value
	 * @return the double
	 */
	private double colorCapacityCost(ILogicEntityRoute route, double overusage, double otherValue) {
		
		// Usage at or below the limit costs nothing.
		if (overusage< 0d) {
			return 0d;
		}
		
		double usedHours= otherValue* overusage;
		if (usedHours > maxOverusageHours) {
			usedHours= maxOverusageHours;
		}
		
		// Cast to int truncates the weighted value before the exponential factor is applied.
		double weighted = (int) (usedHours * 500 * getPropertyProvider().getPropertyProviderHelper().getjOptWeightColorCapacity() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightWorkingTime());
		double approximation = 0d;
		if (usedHours> 0d) {
			// Growth rises with overuse in seconds; for example, 1 h gives an argument of
			// 0.00009*3600 = 0.324.
			approximation = fastApproximation(0.00009d * usedHours * 3600);	
		}

		return weighted* approximation;
	}

	/** The Constant B. */
	private final static double B = 1072632447;

	/** The Constant C. */
	private final static double C = 1512775;

	/**
	 *  Fast approximation of the exponential function, built from the bits of a double.
	 *
	 * @param val the val
	 * @return the double
	 */
	private static double fastApproximation(double val) {
	    // The result is built from the high 32 bits only, so it is an approximation, not an exact
	    // exponential.
	    return Double.longBitsToDouble((long)(C * val + B) << 32);
	}
	
	@Override
	public void updateRoute(ILogicEntityRoute currentRoute) {
	}


}
