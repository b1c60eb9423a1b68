/*
 * Runs post-optimization checks on an entity and splits entities by their routes. runSteps passes
 * the entity through the configured checks in the fixed order cost, plausibility, violation, each
 * step receiving the entity returned by the previous one, and gathers their warnings. It then
 * evaluates the result with a single-assessment optimization. The setters build each step from
 * PostStepCheckFunctions; unset steps are skipped. splitByWarnings uses a fresh runner to find
 * constraint-violation warnings and moves every route that touches a warned element into a copy
 * stripped of routes, while splitHalfRoutes moves the first half of the routes into a new entity.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.check;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.body.scheme.SingleAssessmentScheme;
import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.util.copy.EntityCopier;
import com.valtavo.jopt.util.warning.ConstraintViolationWarning;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

public final class PostStepRunner {
	
	/**
	 * Each step stays null until its setter is called, and runSteps skips any null step.
	 */
	private CheckStep costStep, plausibilityStep, violationStep;
	
	
	
	public Pair<IEntity, Collection<IWarningEvent>> runSteps(IEntity persistedEntity) {
		
		IEntity resultEnt = persistedEntity;
		// The LinkedHashSet drops duplicate warnings, as judged by equals, and keeps them in the
		// order first seen.
		Collection<IWarningEvent> warnings = new LinkedHashSet<IWarningEvent>();
		List<CheckStep> runnables = new LinkedList<CheckStep>();
		
		if (costStep != null)		runnables.add(costStep);
		if (plausibilityStep != null)		runnables.add(plausibilityStep);
		if (violationStep != null)		runnables.add(violationStep);
		
		for (CheckStep step : runnables) {
			Pair<IEntity, List<IWarningEvent>> stepResults = step.check(resultEnt); 
			resultEnt = stepResults.getKey();
			warnings.addAll(stepResults.getValue());
		}
		IOptimization opt = new Optimization();
		opt.setInitialEntity(resultEnt);
		opt.setOptimizationScheme(new SingleAssessmentScheme(opt));
		
		try {
			// Waits at most 60 seconds. On a timeout or any other failure the stack trace is
			// printed, and the entity returned by the last check is kept as the result.
			IOptimizationResult otResult = opt.startRunAsync().get(60, TimeUnit.SECONDS);
			resultEnt = otResult.getResultEntity();
			System.out.println(otResult);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return Pair.of(resultEnt, warnings);
	}
	
	
	/*
	 * Component creation
	 */
	public void setCostStep(IEntityCostAssessor costAssessor, Optional<IOptimization> defaultOpt) {
		// Calling this again replaces the earlier cost step; the same holds for the other two
		// setters.
		Function<IEntity, Pair<IEntity, List<IWarningEvent>>> checker = PostStepCheckFunctions.constraintCheck(costAssessor);
		this.costStep = new CheckStep(costAssessor, defaultOpt, checker);
	}
	public void setPlausibilityStep(IEntityCostAssessor costAssessor, Optional<IOptimization> defaultOpt, Optional<IPropertyProvider> prvd) {
		Function<IEntity, Pair<IEntity, List<IWarningEvent>>> checker = PostStepCheckFunctions.workloadCheck(prvd, costAssessor);
		this.plausibilityStep = new CheckStep(costAssessor, defaultOpt, checker);
	}
	public void setViolationStep(IEntityCostAssessor costAssessor, Optional<IOptimization> defaultOpt, Optional<List<IViolation>> violationEnhancer) {
		Function<IEntity, Pair<IEntity, List<IWarningEvent>>> checker = PostStepCheckFunctions.singleAssessmentCheck(costAssessor, violationEnhancer);
		this.violationStep = new CheckStep(costAssessor, defaultOpt, checker);
	}
	
	
	/**
	 * Works on the entity returned by copy() and removes every pillar and optimizable element
	 * whose id matches a warned node.
	 */
	public IEntity removeWarnedElements(IEntity origEnt, List<ConstraintViolationWarning> warnings) {
		IEntity resultEnt = origEnt.copy();
		ImmutableList<String> warnedElemIds = ImmutableList
				.copyOf(warnings.stream().map(vio -> vio.getNode().getId()).collect(Collectors.toList()));
		
		resultEnt.getRoutes().forEach(route -> {
			// Iterating over a separate list keeps removeRoutePillar from altering the list being
			// streamed. Example: pillars A, B, C with warned ids B and X leave pils as [B], so B
			// is removed and the route is flagged.
			List<IPillarNode> rPil = new ArrayList<IPillarNode>(route.getRoutePillars());
			List<String> pils = rPil.stream().map(IOptimizationElement::getId).collect(Collectors.toList());
			pils.retainAll(warnedElemIds);

			if (!pils.isEmpty()) {
				// The route is marked unassessed only when something is actually removed from it.
				route.setIsUnassessed(true);
				rPil.stream().filter(pil -> pils.contains(pil.getId()))
					.forEach(route::removeRoutePillar);
			}
			List<IOptimizationElement> rElem = new ArrayList<IOptimizationElement>(route.getRouteOptimizableElements());
			List<String> elems = rElem.stream().map(IOptimizationElement::getId).collect(Collectors.toList());
			elems.retainAll(warnedElemIds);
			if (!elems.isEmpty()) {
				route.setIsUnassessed(true);
				rElem.stream().filter(elem -> elems.contains(elem.getId()))
					.forEach(route::removeOptimizableElement);
			}
		});
		return resultEnt;
	}
	
	
	public Pair<Optional<IEntity>, Optional<IEntity>> splitByWarnings(IEntity origEnt,
			Optional<IEntityCostAssessor> ca) {
		// Two independent copies are made: one is checked for violations, the other supplies the
		// routes to move. If either copy fails, both sides of the result are empty.
		Optional<IEntity> oriCopyOp = EntityCopier.copyEntity(origEnt);
		Optional<IEntity> strippedCopyOp = EntityCopier.copyEntity(origEnt);
		if (!oriCopyOp.isPresent() || !strippedCopyOp.isPresent())
			return Pair.of(Optional.empty(), Optional.empty());
		
		// resultEnt begins as a copy of oriCopy and, once emptied of routes below, becomes the
		// target of the move.
		IEntity oriCopy = oriCopyOp.get(), strippedCopy = strippedCopyOp.get(), resultEnt = oriCopy.copy();
		IEntityCostAssessor costAssessor = ca.orElse(new DefaultEntityCostAssessor(
				new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner()));
		
		// The nested runner has only the cost and violation steps, so the plausibility check never
		// runs here.
		PostStepRunner violatedFinder = new PostStepRunner();
		violatedFinder.setCostStep(costAssessor, Optional.empty());
		violatedFinder.setViolationStep(costAssessor, Optional.empty(), Optional.empty());
		
		Pair<IEntity, Collection<IWarningEvent>> violEntResult = violatedFinder.runSteps(strippedCopy);
		// Collects the node ids of the warnings matched as ConstraintViolationWarning.
		ImmutableList<String> warnedElemIds = ImmutableList
				.copyOf(violEntResult.getValue().stream()
						.filter(warning -> warning.getClass()
								.isAssignableFrom(ConstraintViolationWarning.class))
						.map(w -> (ConstraintViolationWarning) w)
							.collect(Collectors.toList()).stream()
								.map(vio -> vio.getNode().getId()).collect(Collectors.toList()));
		
		/* the result copy starts without any routes */
		List<ILogicEntityRoute> oriRoutes = new ArrayList<>(resultEnt.getRoutes());
		// The route list is copied first so that removing routes does not modify the list being
		// traversed.
		oriRoutes.forEach(resultEnt::removeRoute);
		
		// Keeps a route if any of its pillars, optimizable, non-optimizable or optional elements
		// has a warned id. As a side effect the predicate marks every route it inspects, and
		// oriCopy itself, as unassessed, whether or not the route is kept.
		List<ILogicEntityRoute> warnedRoutes = new ArrayList<>(oriCopy
				.getRoutes()).stream().filter(route -> {
					List<String> pils = filterViolatedIds(warnedElemIds, route.getRoutePillars());
					List<String> infKts = filterViolatedIds(warnedElemIds, route.getRouteOptimizableElements());
					List<String> heads = filterViolatedIds(warnedElemIds, route.getRouteNoneOptimizableElements());
					List<String> optHeads = filterViolatedIds(warnedElemIds, route.getRouteOptionalOptimizableElements());
					
					route.setIsUnassessed(true);
					oriCopy.setIsUnassessed(true);
					return (!pils.isEmpty() || !infKts.isEmpty() || !heads.isEmpty() || !optHeads.isEmpty());
				})
				.collect(Collectors.toList());
		
		// The warned routes are moved from oriCopy into the route-less resultEnt.
		return EntityCopier.moveRoutes(costAssessor, Optional.empty(), oriCopy, resultEnt, warnedRoutes);
	}
	
	/**
	 * Returns the matching ids in list order; each contains call scans warnedElemIds linearly.
	 */
	private List<String> filterViolatedIds(List<String> warnedElemIds, List<? extends IOptimizationElement> list) {
		return list.stream().map(IOptimizationElement::getId)
				.filter(warnedElemIds::contains)
				.collect(Collectors.toList());
	}
	
	
	public Pair<Optional<IEntity>, Optional<IEntity>> splitHalfRoutes(IEntity origEnt,
			Optional<IEntityCostAssessor> ca) {
		Optional<IEntity> oriCopyOp = EntityCopier.copyEntity(origEnt);
		if (!oriCopyOp.isPresent())
			return Pair.of(Optional.empty(), Optional.empty());
		IEntity oriEnt = oriCopyOp.get();
		// The target starts as a new Entity with no routes.
		Entity targetEnt = new com.valtavo.jopt.member.bucket.entity.Entity();
		IEntityCostAssessor costAssessor = ca.orElse(new DefaultEntityCostAssessor(
				new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner()));
		
		List<ILogicEntityRoute> oriRoutes = oriEnt.getRoutes();
		// Integer division means five routes give halfSize 2, so the first two routes in list
		// order move. A single route gives 0, so nothing moves.
		int halfSize = oriRoutes.size()/2;	
		List<ILogicEntityRoute> halfRoutes = new ArrayList<ILogicEntityRoute>(); 
		
		oriRoutes.forEach(route -> {
			if (halfRoutes.size() < halfSize)				halfRoutes.add(route);
		});
		return EntityCopier.moveRoutes(costAssessor, Optional.empty(), oriEnt, targetEnt, halfRoutes);
	}

}
