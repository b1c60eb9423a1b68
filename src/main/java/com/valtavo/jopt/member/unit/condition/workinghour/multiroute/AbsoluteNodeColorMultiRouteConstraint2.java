/*
 * Scores how far the summed per-color node counts over a group of routes fall outside each color's
 * allowed minimum–maximum band, and turns each miss into a cost. Color items are registered
 * through addColorItem before evaluation; evaluate counts the weighted color occurrences per
 * route, merges them across routes, and adds zero entries for colors that have a positive minimum
 * but no occurrence. Each color's total is then compared with its own band in
 * computeOverusageViolation. The distance outside the band is priced by computeOverusageCost,
 * which scales with the summed maximum working hours of the routes. The resulting (cost, optional
 * violation) pairs go to the base class, which builds the restriction result.
 */
package com.valtavo.jopt.member.unit.condition.workinghour.multiroute;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.color.AbsoluteNodeColorCapacityItem;
import com.valtavo.jopt.member.unit.condition.workinghour.base.WorkingHourConstraint;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;
import java.util.function.ObjDoubleConsumer;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 
 * This constraint is relative only to multiple routes or tours (combined).
 *
 */
public class AbsoluteNodeColorMultiRouteConstraint2 extends WorkingHourConstraint {

	/**
	 * Caps the overuse amount (route duration times overusage) at 1000 before the weights are
	 * applied; it does not cap the final cost.
	 */
	private static final double MAX_COST = 1000;
	
	public static final String NAME = "AbsoluteNodeColorMultiRouteConstraint";

	/**
	 * Handed to the base class so it can read and write the color capacity usage cost kept on each
	 * route's cost and violation controller.
	 */
	private static final ToDoubleFunction<ILogicEntityRoute> USAGE_GETTER = 
			(ILogicEntityRoute lr) -> lr.getRouteCostAndViolationController().getCostColorCapacityUsage();
	private static final ObjDoubleConsumer<ILogicEntityRoute> USAGE_SETTER = 
			(ILogicEntityRoute lr, double costColorCapacityUsage) -> lr.getRouteCostAndViolationController().setCostColorCapacityUsage(costColorCapacityUsage);
	
	@Override
	public boolean isRelative() {
		return false;
	}

	public AbsoluteNodeColorMultiRouteConstraint2() {
		super(AbsoluteNodeColorMultiRouteConstraint2.USAGE_GETTER, AbsoluteNodeColorMultiRouteConstraint2.USAGE_SETTER);
	}

	public AbsoluteNodeColorMultiRouteConstraint2(List<Pair<String, Integer>> bucketOrder) {
		super(bucketOrder, AbsoluteNodeColorMultiRouteConstraint2.USAGE_GETTER, AbsoluteNodeColorMultiRouteConstraint2.USAGE_SETTER);
	}

	/**
	 * Keyed by color code, so adding a second item with the same code replaces the first in this
	 * map.
	 */
	private Map<Integer, AbsoluteNodeColorCapacityItem> colorItemsByCode = new HashMap<>();
	/**
	 * Holds only items whose minimum usage is above zero, so they can be checked even when no node
	 * of their color appears; a replaced item stays in this list.
	 */
	private List<AbsoluteNodeColorCapacityItem> capacityItems = new ArrayList<>();

	public void addColorItem(AbsoluteNodeColorCapacityItem colorItem) {
		colorItemsByCode.put(colorItem.getColorCode(), colorItem);
		if (colorItem.getMinUsage() > 0) {
			capacityItems.add(colorItem);
		}
	}

	public Map<Integer, AbsoluteNodeColorCapacityItem> getColorItemsByCode() {
		return this.colorItemsByCode;
	}
	
	public Set<Integer> getColorCodes() {
		return this.colorItemsByCode.keySet();
	}

	public Optional<AbsoluteNodeColorCapacityItem> findColorItem(int colorCode) {
		return Optional.ofNullable(this.colorItemsByCode.get(colorCode));
	}

	/**
	 * This constraint takes all provided bucket routes (including the trigger route) into account.
	 */
	@Override
	public IEntityRestrictionResult evaluate(IEntity entityUnit, ILogicEntityRoute triggerClassificationBucketRoute,
			List<ILogicEntityRoute> constraintEvaluationRoutes, CostAdjuster costAdjuster,
			IPropertyProvider propertyProvider, boolean calculateViolations) {
		
		List<ILogicEntityRoute> routes = new ArrayList<>(constraintEvaluationRoutes.size());
		routes.addAll(constraintEvaluationRoutes);

		// The codes come from the map's own key set, so every lookup is present and the filter
		// drops nothing; the result is a list of all registered items.
		List<AbsoluteNodeColorCapacityItem> constraintMatchingColorItems = this.getColorCodes().stream()
			.map(this::findColorItem)
			.filter(Optional::isPresent)
			.map(Optional::get)
			.collect(Collectors.toList());
			
		// One map per route, holding only colors whose weighted count on that route is positive.
		List<Map<AbsoluteNodeColorCapacityItem, Integer>> colorCountsPerRoute = routes.stream()
			.map(route -> countColorsPerRoute(route, constraintMatchingColorItems))
			.collect(Collectors.toList());

		Map<AbsoluteNodeColorCapacityItem, Integer> verticalColorTimeAdditions = AbsoluteNodeColorMultiRouteConstraint2.mergeColorCounts(colorCountsPerRoute);
		// A color with minimum 2 that appears in no route has no merged entry; it is put in with 0
		// so the band check sees 0 < 2 and charges a shortfall of 2. Colors with minimum 0 are not
		// added, since a count of 0 could only fall short of a positive minimum.
		if (!this.capacityItems.isEmpty()) {
			final Set<AbsoluteNodeColorCapacityItem> colorPresentSet = verticalColorTimeAdditions.keySet();
			final List<AbsoluteNodeColorCapacityItem> colorCapacityOnlyList = this.capacityItems.stream().filter(s -> !colorPresentSet.contains(s)).collect(Collectors.toList());
			if (!colorCapacityOnlyList.isEmpty()) {
				colorCapacityOnlyList.forEach(s -> verticalColorTimeAdditions.put(s, 0));
			}
		}

		// Sum up the maximal working hours of all routes
		double maxJoinableDurationHours = routes.stream()
			.map(ILogicEntityRoute::getMaxWorkingHours)
			.mapToDouble(Double::doubleValue)
			.sum();

		// The summed maximum working hours of all routes (for example 8 + 8 = 16) is passed as the
		// compare duration, which scales the cost but does not change the band limits.
		List<Pair<Double, Optional<IViolation>>> overusages =
				AbsoluteNodeColorMultiRouteConstraint2.collectOverusages(
						verticalColorTimeAdditions, costAdjuster, propertyProvider,
						triggerClassificationBucketRoute, maxJoinableDurationHours, calculateViolations);
		
		// Every priced miss, one per color at most, is handed to the base class along with the
		// original route list.
		return WorkingHourConstraint.createRestrictionResult(this,entityUnit, triggerClassificationBucketRoute, constraintEvaluationRoutes, 
				overusages, calculateViolations);
	}

	/**
	 * Finds the overusage of all colors, combined.
	 * 
	 * @param useTimePerColorVertical
	 * @param costAdjuster
	 * @param propertyProvider
	 * @param triggerRoute
	 * @param maxJoinableWorkingTime
	 * @param calculateViolations
	 * @return The joint overusage, if any. First value is the cost, second one an optional violation.
	 */
	private static Optional<Pair<Double, Optional<IViolation>>> findJointOverusage(
			Map<AbsoluteNodeColorCapacityItem, Integer> useTimePerColorVertical,
			CostAdjuster costAdjuster, IPropertyProvider propertyProvider,
			ILogicEntityRoute triggerRoute,
			double maxJoinableWorkingTime,
			boolean calculateViolations) {

		Set<AbsoluteNodeColorCapacityItem> affectedColors = useTimePerColorVertical.keySet();
		Optional<Pair<Double, Optional<IViolation>>> jointUsageCosts = Optional.empty();
		if (affectedColors.size() > 1) { // Only if there is more than one color, may there exist overusage.
			OptionalInt existingMinJoinableCapacityPercentage = affectedColors.stream()
				.mapToInt(AbsoluteNodeColorCapacityItem::getMaxUsage)
				.max();
			if (!existingMinJoinableCapacityPercentage.isPresent()) {
				return jointUsageCosts;
			}

			OptionalInt existingMaxJoinableCapacityPercentage = affectedColors.stream()
					.mapToInt(AbsoluteNodeColorCapacityItem::getMinUsage)
					.max();
				if (!existingMaxJoinableCapacityPercentage.isPresent()) {
					return jointUsageCosts;
				}

			int joinedMinJoinableCapacity = existingMinJoinableCapacityPercentage.getAsInt();
			int joinedMaxJoinableCapacity = existingMaxJoinableCapacityPercentage.getAsInt();
							
			double jointUseTimeVertical = useTimePerColorVertical.entrySet().stream()
				.mapToDouble(s -> s.getValue().intValue() / 1000d / 3600d)
				.sum();
			
			jointUsageCosts = computeOverusageViolation(costAdjuster, propertyProvider,
					triggerRoute, 10, 
					maxJoinableWorkingTime, 
					joinedMaxJoinableCapacity,
					joinedMinJoinableCapacity,
					affectedColors.toString(), " (Multi Route) Joint Overusage of ", calculateViolations);
		}
		return jointUsageCosts;
	}

	/**
	 * Checks each color total against that color's own minimum and maximum; a color inside its
	 * band, or whose cost truncates to zero, becomes null and is filtered out.
	 */
	private static List<Pair<Double, Optional<IViolation>>> collectOverusages(
			Map<AbsoluteNodeColorCapacityItem, Integer> useTimePerColorVertical,
			CostAdjuster costAdjuster, IPropertyProvider propertyProvider, 
			ILogicEntityRoute triggerRoute,
			double maxJoinableWorkingTime, boolean calculateViolations) {

		List<Pair<Double, Optional<IViolation>>> overusageBundles = useTimePerColorVertical.entrySet()
			.stream()
			.map(entry -> {
				AbsoluteNodeColorCapacityItem nodeColor = entry.getKey();
				final Optional<Pair<Double, Optional<IViolation>>> optOverUsage = 
						computeOverusageViolation(costAdjuster, propertyProvider, triggerRoute, 
								entry.getValue(), maxJoinableWorkingTime, 
								nodeColor.getMinUsage(), nodeColor.getMaxUsage(), nodeColor.toString(), " (Multi Route) Overusage of ", calculateViolations);
				if (optOverUsage.isPresent()) {
					return optOverUsage.get();
				}
				return null;
			})
			.filter(Objects::nonNull)
			.collect(Collectors.toList());
		return overusageBundles;
	}
	
	private static Optional<Pair<Double, Optional<IViolation>>> computeOverusageViolation(
			CostAdjuster costAdjuster, IPropertyProvider propertyProvider, ILogicEntityRoute triggerRoute,
			int usedTime, double compareDuration, int minJoinableUsage, int maxJoinableUsage,
			String nodeColorInformation, String violationTextPrev, 
			boolean calculateViolations ) {
		
		final double overusage;				
		{
			// With minimum 2 and maximum 5, a count of 7 gives overusage 2 (excess), a count of 1
			// gives 1 (shortfall), and counts 2 to 5 give 0. Both directions are priced the same
			// way.
			if (usedTime > maxJoinableUsage) {
				overusage = usedTime  - maxJoinableUsage;
			} else if (usedTime < minJoinableUsage) {
				overusage = minJoinableUsage  - usedTime;
			} else {
				overusage = 0;
			}
		}

		// The raw cost from computeOverusageCost passes through the cost adjuster for the trigger
		// route before it is truncated.
		double overUsageCosts = costAdjuster.getAdjustedCost(triggerRoute, 
				computeOverusageCost(propertyProvider, overusage, compareDuration), 
				1);
		
		IViolation violation = null;
		// Cutting the cost to a whole number means an adjusted cost below 1, such as 0.9, counts
		// as no miss and yields an empty result.
		final double lCosts = (long)overUsageCosts;
		// The violation text is built only when the caller asks for violations. The text reports
		// the miss in counts as [min, max, actual].
		if (calculateViolations && lCosts > 0) {
			violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_COLOR_CAPACITY_USAGE.copy();
			String violationText = violationTextPrev + nodeColorInformation + " : "
					+ overusage + " [#]" + ",  Limit [min, max, actual]: "
					+ " [" + minJoinableUsage + ", " + maxJoinableUsage + ", " + usedTime + "]";
			violation.setValue(violationText, String.valueOf(overusage));
		}

		if (lCosts > 0) {
			return Optional.of(Pair.of(lCosts, Optional.ofNullable(violation)));
		}
		return Optional.empty();
	}

	/**
	 * The cost is the overuse amount (duration × overusage, capped at MAX_COST) times 50 and both
	 * weights, cut to an int. It is then multiplied by an exponential of the duration in 8-hour
	 * days. With duration 16, overusage 3 and both weights 1, that gives 48 × 50 = 2400, times
	 * about e^0.648 ≈ 1.91, or about 4586.
	 */
	private static double computeOverusageCost(IPropertyProvider propProvider, double overusage, double routeDuration) {
		if (overusage < 0) {
			return 0;
		}

		double overuseHours = routeDuration * overusage;
		double routeDurationInDays = routeDuration / 8;
		if (overuseHours > MAX_COST) {
			overuseHours = MAX_COST;
		}
		double overuseCosts = (int) (overuseHours * 50.0
				* propProvider.getPropertyProviderHelper().getjOptWeightColorCapacity()
				* propProvider.getPropertyProviderHelper().getjOptWeightWorkingTime());

		double exp = 0;
		// When the overuse amount is 0, the factor stays 0, so a count inside the band costs
		// nothing.
		if (overuseHours > 0) {
			exp = approximateExp(9e-5 * routeDurationInDays * 3600.0);
		}
		
		return overuseCosts * exp;
	}

	// Fast approximation of e^val by writing the upper bits of the double directly
	private static double approximateExp(double val) {
		// 1.512775E06 is about 2^20 / ln 2. Each unit of val therefore moves the exponent field by
		// 1/ln 2, which multiplies the result by about e. The result is only approximate and only
		// suited to moderate arguments.
		return Double.longBitsToDouble((long) (1.512775E06 * val + 1.072632447E09) << 32);
	}

	private static Map<AbsoluteNodeColorCapacityItem, Integer> mergeColorCounts(
			List<Map<AbsoluteNodeColorCapacityItem, Integer>> countPerRoute) {
		// Sums the counts of the same color item across routes. A color missing from every route
		// map is also missing from the result.
		Map<AbsoluteNodeColorCapacityItem, Integer> useTimePerColor = countPerRoute.stream()
				.flatMap(m -> m.entrySet().stream())
				.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (a, b) -> a + b));
		return useTimePerColor;
	}

	private static Map<AbsoluteNodeColorCapacityItem, Integer> countColorsPerRoute(ILogicEntityRoute v,
			List<AbsoluteNodeColorCapacityItem> constraintMatchingColorItems) {
		// The route's node set is untyped here; each element is cast to INode, so a non-node
		// element would throw ClassCastException.
		Set<?> nodes = v.getAllNodes();

		Map<AbsoluteNodeColorCapacityItem, Integer> durationPerColors = constraintMatchingColorItems
				.stream()
				.map(c -> {
					// Adds each matching node's count value rather than 1, so a single node can
					// weigh more than one occurrence.
					int countColorPresence = nodes.stream()
							.map(INode.class::cast)
							.filter(n -> n.getNodeColor().getNodeColorCode() == c.getColorCode()).mapToInt(n -> n.getNodeColor().getCountValue()).sum();
					// Colors whose summed count is zero or negative are left out of the route map.
					if (countColorPresence > 0) {
						return Optional.of(Pair.<AbsoluteNodeColorCapacityItem, Integer>of(c, Integer.valueOf(countColorPresence)));
					}
					return Optional.<Pair<AbsoluteNodeColorCapacityItem, Integer>>empty();
				})
				.filter(Optional<Pair<AbsoluteNodeColorCapacityItem, Integer>>::isPresent)
				.map(Optional<Pair<AbsoluteNodeColorCapacityItem, Integer>>::get)
				.collect(Collectors.toMap(Pair::getLeft, Pair::getRight));

		return durationPerColors;
	}

	@Override
	public String getConstraintName() {
		return NAME;
	}

}
