/*
 * Turns the per-route node violations of an optimization result into warnings, matching result
 * elements to a given node list by id. An optional predicate picks which element and violation
 * entries count, and by default any non-empty violation list counts.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.check;

import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.ILogicRouteCostAndViolationController;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.util.warning.ConstraintViolationWarning;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class ViolationCollector {

	static Collection<IWarningEvent> collect(IOptimizationResult result, Optional<Predicate<Map.Entry<IOptimizationElement, List<IViolation>>>> criteria, List<? extends INode> allElements) {
		// The set drops warnings equal to ones already added and keeps insertion order across
		// routes.
		LinkedHashSet<IWarningEvent> warnings = new LinkedHashSet<>();

		for (ILogicEntityRoute route : result.getRoutes()) {
			final ILogicRouteCostAndViolationController cvController = route.getRouteCostAndViolationController();

			// Elements whose violation lookup returns null are dropped. Collectors.toMap throws
			// IllegalStateException if the same element appears twice on one route.
			Map<IOptimizationElement, List<IViolation>> elements = route.getRouteElementsDetailController()
					.getAsSortedListByArrival().stream()
					.filter(ie -> cvController.getNodeViolations(ie.getElement().getId()) != null)
					.collect(Collectors.toMap(ILogicRouteElementDetailItem::getElement,
							ie -> cvController.getNodeViolations(ie.getElement().getId())));

			Predicate<Map.Entry<IOptimizationElement, List<IViolation>>> hasViolations = criteria.isPresent() ? criteria.get() : (i) -> !i.getValue().isEmpty();

			// Collecting into a map again leaves the entries in no defined order, so the order of
			// warnings within a route is not fixed.
			elements.entrySet().stream().filter(hasViolations)
					.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue))
					.entrySet().forEach(f -> {
						final String id = f.getKey().getId();
						final List<IViolation> currentViolations = f.getValue();

						// Only the first node with a matching id is used, and the warning names
						// that node rather than the result element; an id with no match adds
						// nothing.
						allElements.stream().filter(ae -> ae.getId().equals(id)).findFirst().ifPresent(ae -> {
							currentViolations.forEach(c -> warnings.add(new ConstraintViolationWarning(ae, c)));
						});
					});
		}
		return warnings;
	}

}
