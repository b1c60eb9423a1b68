/*
 * Builds entity check functions, each mapping an entity to a result entity paired with warnings.
 * constraintCheck and singleAssessmentCheck work on a copy and strip violating pillars or elements
 * from it; workloadCheck only analyses and logs, and returns the input entity itself.
 * singleAssessmentCheck runs two blocking single-assessment optimizations: the first finds and
 * drops violating elements, and the second assesses again and supplies the warnings.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.check;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.body.scheme.SingleAssessmentScheme;
import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.util.warning.ConstraintViolationWarning;
import com.valtavo.jopt.util.workload.WorkloadAnalyzer;

import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class PostStepCheckFunctions {

	private static final Logger logger = LogManager.getLogger(PostStepCheckFunctions.class);

	private PostStepCheckFunctions() {}

	public static Function<IEntity, Pair<IEntity, List<IWarningEvent>>> constraintCheck(IEntityCostAssessor eca) {
		return e -> {
			// Pillars are removed from this copy below, so the caller's entity keeps them.
			IEntity resultEntity = e.copy();
			List<IWarningEvent> warnings = resultEntity.getRoutes().stream().map(r -> {
				// Only the optimizable elements that are nodes get checked.
				final List<INode> routeNodes = r.getRouteOptimizableElements().stream()
						.filter(ro -> INode.class.isAssignableFrom(ro.getClass())).map(ro -> (INode) ro)
						.collect(Collectors.toList());
				final List<IPillarNode> pillarRouteNodes = r.getRoutePillars();

				// The violation list is complete before any removal starts, so removing pillars
				// does not disturb the scan; each removal marks the route unassessed.
				List<Pair<? extends INode, IConstraint>> removedPillars = new HardConstraintFinder()
						.findViolatedHardConstraints(eca, r, pillarRouteNodes);
				removedPillars.forEach(p -> {
					r.setIsUnassessed(true);
					r.removeRoutePillar((IPillarNode) p.getKey());
				});

				// Elements are checked after the pillar removals, so they are judged against a
				// route without the violating pillars.
				List<Pair<? extends INode, IConstraint>> removedElements = new HardConstraintFinder()
						.findViolatedHardConstraints(eca, r, routeNodes);

				removedElements.forEach(p -> {
				});
				// Within each route, element warnings come first and pillar warnings after them,
				// and routes follow their list order.
				removedElements.addAll(removedPillars);

				return removedElements.stream();
			}).flatMap(r -> r).map(r -> new ConstraintViolationWarning(r.getKey(), r.getValue()))
					.collect(Collectors.toList());

			return Pair.of(resultEntity, warnings);
		};
	}

	public static Function<IEntity, Pair<IEntity, List<IWarningEvent>>> workloadCheck(
			Optional<IPropertyProvider> propertyProvider, IEntityCostAssessor assessor) {
		return e -> {
			// The analyzer receives the entity itself, not a copy.
			WorkloadAnalyzer<?> analyzer = new WorkloadAnalyzer<>(e, propertyProvider, Optional.of(assessor));
			var report = analyzer.buildWarningReport();

			report.forEach((k, v) -> {
				logger.debug(k + ": ");
				v.forEach(s -> logger.debug("       " + s));
			});

			List<IWarningEvent> warnings = analyzer.getWarnings();
			warnings.forEach(w -> logger.debug(w.getCode() + w.getDescription() + " "));
			return Pair.of(e, warnings);
		};
	}

	public static Function<IEntity, Pair<IEntity, List<IWarningEvent>>> singleAssessmentCheck(
			IEntityCostAssessor assessor, Optional<List<IViolation>> optionalCodes) {
		return e -> {
			final IEntity resultEntity = e.copy();
			// These nodes are matched by id later on, when violators are removed.
			final List<IOptimizationElement> allElements = resultEntity.getOptimizableElements().stream()
					.filter(ro -> INode.class.isAssignableFrom(ro.getClass())).collect(Collectors.toList());

			// first step: single assessment scheme
			IOptimization opti = new Optimization();
			opti.setInitialEntity(resultEntity);
			SingleAssessmentScheme saScheme = new SingleAssessmentScheme(opti);

			saScheme.setCostAssessor(assessor);
			opti.setOptimizationScheme(saScheme);

			List<IWarningEvent> warnings = new LinkedList<>();

			try {
				// Each run blocks for up to 60 seconds. A timeout or failure in either run is
				// logged and the warning list comes back empty, though any elements removed by
				// then stay removed.
				IOptimizationResult result = opti.startRunAsync().get(60, TimeUnit.SECONDS);
				// The pillars of the first run serve as the lookup list that maps violations back
				// to nodes when the warnings are built.
				final LinkedList<IPillarNode> pillars = new LinkedList<>();

				// remove violating elements
				result.getRoutes().forEach(r -> {
					pillars.addAll(r.getRoutePillars());
					final var cavController = r.getRouteCostAndViolationController();

					cavController.getNodeViolationMap().forEach((id, violations) -> {
						// Any element whose id has a non-empty violation list is removed from that
						// first-result route, taking only the first element that matches the id.
						allElements.stream().filter(el -> el.getId().equals(id) && !violations.isEmpty()).findFirst()
								.ifPresent(ale -> {
									r.removeOptimizableElement(ale);
									r.setIsUnassessed(true);
								});
					});
				});

				// second step: rerun single assessment

				IOptimization opti2 = new Optimization();
				opti2.setInitialEntity(resultEntity);
				SingleAssessmentScheme saScheme2 = new SingleAssessmentScheme(opti2);

				saScheme2.setCostAssessor(assessor);
				opti2.setOptimizationScheme(saScheme2);

				IOptimizationResult resultFinal = opti2.startRunAsync().get(60, TimeUnit.SECONDS);

				// Only pillar-flavoured elements with a real geolocation can produce warnings.
				Predicate<IOptimizationElement> filterRealPillarElements = (ie) -> ie
						.getFlavour() == IOptimizationElement.OptimizationElementFlavour.PILLAR_FLAVOUR
						&& ie.hasRealGeoLocation();

				final var allowedCodes = new LinkedList<Object>();
				optionalCodes.ifPresent(violations -> allowedCodes
						.addAll(violations.stream().map(IViolation::getCode).collect(Collectors.toList())));

				// Without codes, any element with at least one violation passes. With codes, at
				// least one violation must match, yet all of that element's violations then become
				// warnings, because ViolationCollector adds the whole list: allowed code A on
				// violations A and B gives two warnings.
				Predicate<List<IViolation>> filterCodes = (violations) -> violations.stream()
						.anyMatch(v -> !optionalCodes.isPresent() || allowedCodes.contains(v.getCode()));

				warnings.addAll(ViolationCollector.collect(resultFinal,
						Optional.of(e1 -> filterRealPillarElements.test(e1.getKey())
								&& filterCodes.test(e1.getValue())),
						pillars));
			} catch (Exception ex) {
				logger.error("single assessment optimization:", ex);
			}

			return Pair.of(resultEntity, warnings);
		};
	}

}
