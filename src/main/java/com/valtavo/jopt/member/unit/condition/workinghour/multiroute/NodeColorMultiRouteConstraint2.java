/*
 * Prices how far each color's share of productive time across a group of routes exceeds that
 * color's allowed fraction of the routes' summed maximum working hours. Color items are registered
 * through addColorItem before evaluation; evaluate reads the productive milliseconds per color
 * from each route, sums them across routes, and checks each color against its own limit in
 * computeOverusageViolation. When more than one color has time, evaluate also checks the combined
 * time of all colors against the largest single limit. The (cost, optional violation) pairs from
 * both checks go to the base class, which builds the restriction result.
 */
package com.valtavo.jopt.member.unit.condition.workinghour.multiroute;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.color.NodeColorCapacityItem;
import com.valtavo.jopt.member.unit.condition.workinghour.base.WorkingHourConstraint;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.Set;
import java.util.function.ObjDoubleConsumer;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

public class NodeColorMultiRouteConstraint2 extends WorkingHourConstraint {

	/**
	 * Caps the overuse hours (duration × overusage) at 1000 before they are weighted and scaled.
	 */
	private static final double MAX_COST = 1000;
	
	public static final String NAME = "NodeColorMultiRouteConstraint";

	/**
	 * Gives the base class read and write access to the color capacity usage cost kept on each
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

	public NodeColorMultiRouteConstraint2() {
		super(NodeColorMultiRouteConstraint2.USAGE_GETTER, NodeColorMultiRouteConstraint2.USAGE_SETTER);
	}

	public NodeColorMultiRouteConstraint2(List<Pair<String, Integer>> bucketOrder) {
		super(bucketOrder, NodeColorMultiRouteConstraint2.USAGE_GETTER, NodeColorMultiRouteConstraint2.USAGE_SETTER);
	}

	/**
	 * Keyed by color code; adding an item whose code is already present replaces the earlier item.
	 */
	private Map<Integer, NodeColorCapacityItem> colorItemsByCode = new HashMap<>();

	public void addColorItem(NodeColorCapacityItem colorItem) {
		this.colorItemsByCode.put(colorItem.getColorCode(), colorItem);
	}

	public Map<Integer, NodeColorCapacityItem> getColorItemsByCode() {
		return this.colorItemsByCode;
	}
	
	public Set<Integer> getColorCodes() {
		return this.colorItemsByCode.keySet();
	}

	public Optional<NodeColorCapacityItem> findColorItem(int colorCode) {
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

		// Every key comes from the map itself, so no lookup is empty and the list holds all
		// registered items.
		List<NodeColorCapacityItem> constraintMatchingColorItems = this.getColorCodes().stream()
			.map(this::findColorItem)
			.filter(Optional::isPresent)
			.map(Optional::get)
			.collect(Collectors.toList());
			
		// One map per route, mapping each color item to its productive milliseconds. Colors with
		// no time are absent.
		List<Map<NodeColorCapacityItem, Long>> colorTimesPerRoute = routes.stream()
			.map(route -> sumProductiveTimePerColor(route, constraintMatchingColorItems))
			.collect(Collectors.toList());

		// Only colors with positive time on at least one route appear here, so a color without
		// time is never checked.
		Map<NodeColorCapacityItem, Long> useTimePerColorVertical = mergeColorTimes(colorTimesPerRoute);

		// The summed maximum working hours of the routes is the denominator for every usage share
		// and also the duration that scales the cost.
		double maxJoinableDurationHours = routes.stream()
			.map(ILogicEntityRoute::getMaxWorkingHours)
			.mapToDouble(Double::doubleValue)
			.sum();

		List<Pair<Double, Optional<IViolation>>> overusages =
				NodeColorMultiRouteConstraint2.collectOverusages(
						useTimePerColorVertical, costAdjuster, propertyProvider,
						triggerClassificationBucketRoute, maxJoinableDurationHours, calculateViolations);
		// Finally, add the joint overusage of all colors over all routes
		{

			// The joint check runs after the per-color ones and adds at most one more entry to the
			// list.
			Optional<Pair<Double, Optional<IViolation>>> jointUsage = NodeColorMultiRouteConstraint2.findJointOverusage(
					useTimePerColorVertical, costAdjuster, propertyProvider,
					triggerClassificationBucketRoute, maxJoinableDurationHours,
					calculateViolations);
			if (jointUsage.isPresent()) {
				overusages.add(jointUsage.get());
			}
		}
		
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
			Map<NodeColorCapacityItem, Long> useTimePerColorVertical,
			CostAdjuster costAdjuster, IPropertyProvider propertyProvider,
			ILogicEntityRoute triggerRoute,
			double maxJoinableWorkingTime,
			boolean calculateViolations) {

		Set<NodeColorCapacityItem> affectedColors = useTimePerColorVertical.keySet();
		Optional<Pair<Double, Optional<IViolation>>> jointUsageCosts = Optional.empty();
		if (affectedColors.size() > 1) { // Only if there is more than one color, may there exist overusage.
			// The combined limit is the largest maximum share among the colors present. With A at
			// 0.2 and B at 0.3 it is 0.3, so 3 h of A plus 4 h of B over 16 h gives 0.4375 − 0.3 =
			// 0.1375 overusage.
			OptionalDouble existingMaxJoinableCapacityPercentage = affectedColors.stream()
				.mapToDouble(NodeColorCapacityItem::getMaxJoinableUsagePercent)
				.max();
			if (!existingMaxJoinableCapacityPercentage.isPresent()) {
				return jointUsageCosts;
			}
			double joinedMaxJoinableCapacity = existingMaxJoinableCapacityPercentage.getAsDouble();

			// Milliseconds are converted to hours (÷ 1000 ÷ 3600) before summing, to match the
			// hour-based compare duration.
			double jointUseTimeVertical = useTimePerColorVertical.entrySet().stream()
				.mapToDouble(s -> s.getValue().longValue() / 1000d / 3600d)
				.sum();
			
			jointUsageCosts = computeOverusageViolation(costAdjuster, propertyProvider,
					triggerRoute, jointUseTimeVertical, maxJoinableWorkingTime, joinedMaxJoinableCapacity,
					affectedColors.toString(), " (Multi Route) Joint Overusage of ", calculateViolations);
		}
		return jointUsageCosts;
	}

	private static List<Pair<Double, Optional<IViolation>>> collectOverusages(
			Map<NodeColorCapacityItem, Long> useTimePerColorVertical,
			CostAdjuster costAdjuster, IPropertyProvider propertyProvider, 
			ILogicEntityRoute triggerRoute,
			double maxJoinableWorkingTime, boolean calculateViolations) {

		List<Pair<Double, Optional<IViolation>>> overusageBundles = useTimePerColorVertical.entrySet()
			.stream()
			.map(entry -> {
				NodeColorCapacityItem nodeColor = entry.getKey();
				// Each color's milliseconds are converted to hours and compared with that color's
				// own maximum share. Entries without a cost become null and are filtered out.
				final Optional<Pair<Double, Optional<IViolation>>> optOverUsage = 
						computeOverusageViolation(costAdjuster, propertyProvider, triggerRoute, 
								entry.getValue() / 1000d / 3600d, maxJoinableWorkingTime, 
								nodeColor.getMaxJoinableUsagePercent(), nodeColor.toString(), " (Multi Route) Overusage of ", calculateViolations);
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
			double usedTime, double compareDuration, double maxJoinableUsage,
			String nodeColorInformation, String violationTextPrev, 
			boolean calculateViolations ) {
		
		final double overusage;				
		{
			// If the compare duration is zero or negative, usage is taken as 1, that is, full use.
			// This avoids dividing by zero. Any maximum share below 1 then counts as overuse.
			double usage = 1;
			if (compareDuration > 0) {
				usage = usedTime / compareDuration;
			}
			// With 6 h used over 16 h and a maximum share of 0.25, usage is 0.375 and overusage is
			// 0.125. A negative result means the color is under its limit, and
			// computeOverusageCost returns 0 for it.
			overusage = usage - maxJoinableUsage;
		}

		double overUsageCosts = costAdjuster.getAdjustedCost(triggerRoute, 
				computeOverusageCost(propertyProvider, overusage, compareDuration), 
				1);
		
		IViolation violation = null;
		// The adjusted cost is cut to a whole number, so anything below 1 counts as no overuse.
		final double lCosts = (long)overUsageCosts;
		if (calculateViolations && lCosts > 0) {
			violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_COLOR_CAPACITY_USAGE.copy();
			// The text gives the overuse and the limit both as a percentage and in minutes of the
			// compare duration; 0.125 over 16 h is 12.5 % and 120 min. The minutes are also stored
			// as the violation value.
			String violationText = violationTextPrev + nodeColorInformation + " : "
					+ overusage * 100d + " [%], " + overusage * compareDuration * 60d + " [min] " + ",  Limit: "
					+ " " + maxJoinableUsage * 100d + " [%] " + maxJoinableUsage * compareDuration * 60d + " [min] ";
			violation.setValue(violationText, String.valueOf(overusage * compareDuration * 60d));
		}

		if (lCosts > 0) {
			return Optional.of(Pair.of(lCosts, Optional.ofNullable(violation)));
		}
		return Optional.empty();
	}

	/**
	 * Overuse hours (duration × overusage, capped) times 50 and both weights, cut to an int, times
	 * an exponential of the duration in 8-hour days. With duration 16, overusage 0.125 and both
	 * weights 1, that is 2 × 50 = 100 times about e^0.648 ≈ 1.91, or about 191. Zero overusage
	 * gives zero overuse hours, so the factor stays 0 and the cost is 0.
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
		if (overuseHours > 0) {
			exp = approximateExp(9e-5 * routeDurationInDays * 3600.0);
		}
		
		return overuseCosts * exp;
	}

	// Fast approximation of e^val by writing the upper bits of the double directly
	private static double approximateExp(double val) {
		// The factor 1.512775E06 is about 2^20 / ln 2, so adding 1 to val raises the upper bits'
		// exponent by about 1/ln 2, roughly multiplying by e.
		return Double.longBitsToDouble((long) (1.512775E06 * val + 1.072632447E09) << 32);
	}

	private static Map<NodeColorCapacityItem, Long> mergeColorTimes(
			List<Map<NodeColorCapacityItem, Long>> colorTimesPerRoute) {
		// Adds up the milliseconds of the same color item from every route map.
		Map<NodeColorCapacityItem, Long> useTimePerColor = colorTimesPerRoute.stream()
				.flatMap(m -> m.entrySet().stream())
				.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (a, b) -> a + b));
		return useTimePerColor;
	}

	private static Map<NodeColorCapacityItem, Long> sumProductiveTimePerColor(ILogicEntityRoute v,
			List<NodeColorCapacityItem> constraintMatchingColorItems) {
		Map<NodeColorCapacityItem, Long> durationPerColors = constraintMatchingColorItems
				.stream()
				.map(c -> {
					// The route's joined detail controller gives the productive milliseconds for
					// this color code; only positive values are kept.
					long productiveTime = v.getJoinedDetailController().getProductiveTimeByColorCode(c.getColorCode());
					if (productiveTime > 0) {
						return Optional.of(Pair.<NodeColorCapacityItem, Long>of(c, Long.valueOf(productiveTime)));
					}
					return Optional.<Pair<NodeColorCapacityItem, Long>>empty();
				})
				.filter(Optional<Pair<NodeColorCapacityItem, Long>>::isPresent)
				.map(Optional<Pair<NodeColorCapacityItem, Long>>::get)
				.collect(Collectors.toMap(Pair::getLeft, Pair::getRight));
		return durationPerColors;
	}

	@Override
	public String getConstraintName() {
		return NAME;
	}

}
