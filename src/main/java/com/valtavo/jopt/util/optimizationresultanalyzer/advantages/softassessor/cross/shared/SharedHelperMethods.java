/*
 * Static helpers for the cross soft assessment that find where a node could be reinserted into a
 * solution and then screen those reinsertion points. The node is first unassigned from a copy of
 * the result entity, and the reassign operator then searches that copy for candidate points.
 * assessMetaResultsNoTypeVio narrows the candidates in order: it drops points with a code 3
 * violation, then drops points without duty-hour overlap, and passes the rest to
 * SoftAssessorSharedRouteFilter. The two merge methods join per-key maps of tag or test results
 * gathered from separate runs.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.shared;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.firstentitycreation.reassign.IReassignPoint;
import com.valtavo.jopt.framework.firstentitycreation.reassign.ReassignOperator;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.InjectionTestDetailStatus;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.InjectionTestResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.NodeDetailStatus;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.CrossSoftAssessmentSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class SharedHelperMethods {
	
	private SharedHelperMethods() {
		// Prevent instance creation
	}
	
	/**
	 * Finds the reassign points for the given node within a copy of the result entity.
	 */
	public static List<IReassignPoint> findMatchingRoutesWithoutNodeVio(INode softConstraintNode, ReassignOperator assigner, IEntityCostAssessor ca,
			List<String> blackListUniqueRouteResourceIdents, IOptimizationResult optiResult) {
		// Both the unassignment and the reassign search operate on the object returned by copy(),
		// not on the entity obtained from optiResult directly.
		IEntity resultEntity = optiResult.getResultEntity().copy();
		ca.getUnassignNodeManager().unassignNodes(List.of(resultEntity), List.of(softConstraintNode));
		
		// unassign the node in the copy, then drop it from the unassigned list again
		ca.getUnassignNodeManager().removeUnassignedNode(softConstraintNode);
		
		// The assessor's own unassign manager is passed as well, so the search sees the node list
		// left after the removal above.
		final List<IReassignPoint> reassFillPoints = assigner.findReassignPoints(resultEntity, softConstraintNode,
				ca, // assessor
				ca.getUnassignNodeManager(),
				blackListUniqueRouteResourceIdents,
				false,
				false,
				false,
				false,
				true);

		return reassFillPoints;
	}

	/**
	 * Each call builds a new DefaultEntityCostAssessor from a fresh default property provider,
	 * connector and unassigner, so no assessor state is shared between calls.
	 */
	public static final IEntityCostAssessor getAssessor(Optional<IOptimization> optiOpt) {
		final DefaultPropertyProvider propertyProvider = new DefaultPropertyProvider();

		final var connector = new NodeEdgeConnector();
		final var unassigner = new NodeUnassigner();

		var costAssessor = new DefaultEntityCostAssessor(propertyProvider, connector, unassigner);

		return costAssessor;
	}

	/**
	 * Concatenates the value lists of keys that occur in more than one map, first-seen map first:
	 * {"a":[s1]} and {"a":[s2]} give "a":[s1,s2]. The merge copies into a new list, so the input
	 * lists are left unchanged.
	 */
	public static Map<String, List<NodeDetailStatus>> mergeTagMaps(List<Map<String, List<NodeDetailStatus>>> items) {
		return items.stream()
				.flatMap(m -> m.entrySet().stream())
				.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (x, y) -> {
					List<NodeDetailStatus> nl = new ArrayList<>(x);
					nl.addAll(y);
					return nl;
				}));
	}

	/**
	 * Same merge as mergeTagMaps, applied to injection test results.
	 */
	public static Map<String, List<InjectionTestResult>> mergeInjectionTestResultsMaps(List<Map<String, List<InjectionTestResult>>> items) {
		return items.stream()
				.flatMap(m -> m.entrySet().stream())
				.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (x, y) -> {
					List<InjectionTestResult> nl = new ArrayList<>(x);
					nl.addAll(y);
					return nl;
				}));
	}

	public static List<InjectionTestResult> assessMetaResultsNoTypeVio(List<IReassignPoint> injAssessmentMetaResults,
			CrossSoftAssessmentSettings settings) {

		// Shared by both early returns; at most one status flag is added before returning.
		List<InjectionTestDetailStatus> flags = new ArrayList<>();
		// == Remove injection points with type violations ====================================================================================
		List<IReassignPoint> injAssessmentMetaResultsWithoutTypeVio = injAssessmentMetaResults.stream()
				.filter(injPoint -> injPoint.getInjectedNodeViolations().stream()
						.filter(vio -> vio.getCode() == 3)
						.findAny().isEmpty())
				.toList();

		// If no point survives, the result is a single InjectionTestResult that carries only the
		// NO_TYPE flag and has no target.
		if (injAssessmentMetaResultsWithoutTypeVio.isEmpty()) {
			flags.add(AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus.from(AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag.NO_TYPE));
			return List.of(InjectionTestResult.builder().addAllFlags(flags).build());
		}

		// == Remove points without duty hour overlap ===========================================================================================
		List<IReassignPoint> injAssessmentMetaResultsWithoutTypeVioWithDutyHourOverlap = injAssessmentMetaResultsWithoutTypeVio.stream()
				.filter(point -> point.getDutyHoursOverlapMillis() > 0)
				.sorted((x,y) -> Long.compare(y.getDutyHoursOverlapMillis(), x.getDutyHoursOverlapMillis()))
				.toList();

		// When every remaining point has zero or negative overlap, a single result flagged
		// NO_OVERLAP is returned instead.
		if (injAssessmentMetaResultsWithoutTypeVioWithDutyHourOverlap.isEmpty()) {
			flags.add(AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus.from(AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag.NO_OVERLAP));
			return List.of(InjectionTestResult.builder().addAllFlags(flags).build());
		}

		// == DETERMINE MAX DURATION/DISTANCE ===================================================================================================
		return SoftAssessorSharedRouteFilter.filterLatenessOvertimeOverdistance(injAssessmentMetaResultsWithoutTypeVioWithDutyHourOverlap, settings);
	}
}
