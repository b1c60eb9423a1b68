/*
 * Gathers, for one entity, the working-hours multi constraints found in its routes' duty hours and
 * lets each constraint assess itself once. evaluateAll pairs each route with each of its
 * constraints and drops constraints without items. When a constraint appears on several routes,
 * only the first route seen is kept. Each remaining constraint is passed the shared cost adjuster
 * and property provider, and only non-null results that carry at least one violation are returned.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.batch;

import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.condition.workinghour.a.IWorkingHoursMultiConstraint;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Batch restriction which assesses the multi constraints of the duty hours
 * of the routes of an entity.
 * 
 *
 */
public class MultiConstraintRestriction implements IEntityBatchRestriction {

	/**
	 * Created once per restriction instance and handed to every assess call.
	 */
	private EntityCostAdjuster costAdjuster = new EntityCostAdjuster();
	private IPropertyProvider propertyProvider;
	
	public MultiConstraintRestriction(IPropertyProvider propertyProvider) {
		super();
		this.setPropertyProvider(propertyProvider);
	}
	
	private void setPropertyProvider(IPropertyProvider propertyProvider) {
		if (propertyProvider == null) {
			this.propertyProvider = new DefaultPropertyProvider();
		} else {
			this.propertyProvider = propertyProvider;
		}
	}
	
	/**
	 * Synchronized, so concurrent evaluations on the same instance run one at a time, including
	 * their use of the shared costAdjuster.
	 */
	@Override
	public synchronized List<IEntityRestrictionResult> evaluateAll(IEntity en, boolean resultRequested) {

		List<Pair<ILogicEntityRoute, IWorkingHoursMultiConstraint>> multiConstrainsFound =
				en.getRoutes().stream()
								.filter(route -> !((IWorkingHours) route.getRouteDutyHours()).getMultiConstraints().isEmpty())
								.map(route ->
									((IWorkingHours) route.getRouteDutyHours()).getMultiConstraints().stream()
											.map(c -> Pair.of(route, c))
											.collect(Collectors.toList())
								)
								.flatMap(Collection::stream)
								.filter(pair -> pair.getRight().hasItems())
								.filter(distinctBy(Pair::getRight)) 			//Each multiConstraint must be evaluated at most once
								.collect(Collectors.toList());


		// Returns a new empty list when nothing qualifies; the other path also returns a collected
		// list, so callers never get null.
		if (multiConstrainsFound.isEmpty()) {
			return new ArrayList<>();
		}

		return multiConstrainsFound.stream()
									.map(pair ->
										pair.getRight().assess(en, pair.getLeft(), costAdjuster, propertyProvider, resultRequested)
									)
									.filter(Objects::nonNull)
									.filter(result -> !result.getViolations().isEmpty())
									.collect(Collectors.toList());

	}

	/**
	 * Creates a stream predicate which only lets the first element for each extracted key pass.
	 * @param costExtractor
	 * 			The function to extract the key
	 * @return
	 * 			Predicate
	 */
	private static Predicate<Pair<ILogicEntityRoute, IWorkingHoursMultiConstraint>> distinctBy(Function<Pair<ILogicEntityRoute, IWorkingHoursMultiConstraint>, ?> costExtractor) {
		  // A new concurrent key set is made on each call, so duplicates are filtered only within
		  // one stream. Keys are compared by equals, so two equal constraints on different routes
		  // count as one.
		  final Set<Object> seen = ConcurrentHashMap.newKeySet();
		  return t -> seen.add(costExtractor.apply(t));
	}
	
	@Override
	public void updateEntity(IEntity en) {
		//Nothing to update
	}
}
