/*
 * Builds a job metadata header for a soft assessment result and attaches a score to it.
 * createJobMetaHeaderAndAttach takes plain counts from the optimization result. The static
 * functions derive blocked, empty and problematic route counts, plus capacity durations and
 * quotients, through CapacityCalculationHelper. The header is attached first. The score function
 * then receives the result that already carries it, together with base score cost settings built
 * from the optimization and the assessment settings.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JobCombiResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JobMetaData;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JobMetaRequiredCapacities;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.SingleRouteResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.SoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.JobMetaDataAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.BaseScoreCostSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.JobMetaScore;

import java.time.Duration;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;

public class JobMetaDataHeaderCreator {
	
	/**
	 * Default extra-JSON function that ignores both inputs.
	 */
	public static final BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, String> EXTRA_JSON_FUNC = (o,r) -> "";
	
	public static final double MIN_BLOCK_PILLAR_UTILIZATION = 0.9;
	
	/**
	 * A route counts as blocked only when it has pillars and a positive maximum of working hours,
	 * and when productive plus transit time, divided by that maximum in milliseconds, reaches
	 * MIN_BLOCK_PILLAR_UTILIZATION. Hours are converted by multiplying by 1000*60*60, so 8 hours
	 * becomes 28,800,000 ms.
	 */
	public static final Predicate<ILogicEntityRoute> PREDICATE_IS_BLOCKED_ROUTE = route -> {
			
			if(route.getRoutePillars().isEmpty() == false && route.getMaxWorkingHours() > 0) {
								
				double curUtilization = (route.getJoinedDetailController().getCurProductiveTime() + route.getJoinedDetailController().getCurTransitTime()) / (route.getMaxWorkingHours() * 1000 * 60 * 60);
								
				if(curUtilization >= MIN_BLOCK_PILLAR_UTILIZATION) {
					return true;
				}
			}
		return false;
	};
	
	public static final Predicate<ILogicEntityRoute> PREDICATE_IS_EMPTY_ROUTE = route -> route.numNodes() == 0;
	
	
	/**
	 * Collects total visit time with and without unassigned nodes, the total window capacity, and
	 * visit time split into pillar and non-pillar nodes. It then derives three quotients. The last
	 * quotient negates the blocked-route predicate, so blocked routes leave both its numerator and
	 * its denominator.
	 */
	public static final BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, JobMetaRequiredCapacities> META_REQUIRED_CAP_FUNC = (o,r) -> {
		
		long totalNodesDuration = CapacityCalculationHelper.getTotalNodesDuration(o, r, route -> true, n -> true, false);
		long totalNodesDurationIncludingUnassigned = CapacityCalculationHelper.getTotalNodesDuration(o, r, route -> true, n -> true, true);
		long totalRoutesTimeWindowsCapacity = CapacityCalculationHelper.getTotalRoutesTimeWindowsCapacity(o, r, route -> true);
		
		// The pillar and non-pillar split covers assigned nodes only, because
		// includeUnassignedNodes is false in both calls.
		long totalNodesDurationNoPillars = CapacityCalculationHelper.getTotalNodesDuration(o, r, route -> true, n -> !n.isPillarNode(), false);
		long totalNodesDurationPillars = CapacityCalculationHelper.getTotalNodesDuration(o, r, route -> true, n -> n.isPillarNode(), false);
		
		double capacity = CapacityCalculationHelper.getCapacity(o, r, false);
		double capacityIncludingUnassigned = CapacityCalculationHelper.getCapacity(o, r, true);
		double capacityExcludingBlockedRoutes = CapacityCalculationHelper.getCapacity(o, r, JobMetaDataHeaderCreator.PREDICATE_IS_BLOCKED_ROUTE.negate(), n -> true, false);
		
		return JobMetaRequiredCapacities.builder()
										.totalNodesDuration(Duration.ofMillis(totalNodesDuration))
										.totalNodesDurationIncludingUnassigned(Duration.ofMillis(totalNodesDurationIncludingUnassigned))
										.totalRoutesTimeWindowsCapacity(Duration.ofMillis(totalRoutesTimeWindowsCapacity))
										.totalNodesDurationNoPillars(Duration.ofMillis(totalNodesDurationNoPillars))
										.totalNodesDurationPillars(Duration.ofMillis(totalNodesDurationPillars))
										.requiredCapacityQuotient(capacity)
										.requiredCapacityQuotientInlcudingUnassigned(capacityIncludingUnassigned)
										.requiredCapacityQuotientExcludingBlockedRoutes(capacityExcludingBlockedRoutes)
										.build();
		
	};
	
	/**
	 * Both counts are cast from the stream's long count to int.
	 */
	public static final BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, Integer> NUM_BLOCKED_ROUTES_FUNC = (o,r) -> (int)o.getResultEntity().getRoutes().stream().filter(JobMetaDataHeaderCreator.PREDICATE_IS_BLOCKED_ROUTE).count();
	public static final BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, Integer> NUM_EMPTY_ROUTES_FUNC = (o,r) -> (int)o.getResultEntity().getRoutes().stream().filter(JobMetaDataHeaderCreator.PREDICATE_IS_EMPTY_ROUTE).count();
	
	/**
	 * Counts distinct route results across all categorized results. A route listed under several
	 * categories is counted once because its key is the same each time.
	 */
	public static final BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, Integer> NUM_PROBLEMATIC_ROUTES_FUNC = (o,r) -> {
		
		Function<SingleRouteResult, String> routeKeyExtractor = sr -> {
			
			// The key joins the visitor id and the duty-hours index, so two duty periods of the
			// same visitor count as separate routes.
			return sr.visitorId() + sr.visitorDutyHoursIndex();
		};
		
		return r.categorizedRouteResults().stream()
				.map(SoftAssessmentResult::routeResults)
				.flatMap(Collection::stream)
				.filter(distinctByKey(routeKeyExtractor))
				.toList().size();
	};
	
	/**
	 * Each call creates its own map, so the returned predicate remembers keys for one stream only.
	 * The first element with a key passes. Later ones fail because putIfAbsent then returns the
	 * stored value instead of null. The concurrent map keeps this working if the stream runs in
	 * parallel.
	 */
	public static Predicate<SingleRouteResult> distinctByKey(Function<SingleRouteResult, String> extractor) {
	    ConcurrentHashMap<String, Boolean> map = new ConcurrentHashMap<>();
	    return sr -> map.putIfAbsent(extractor.apply(sr), true) == null;
	}
	
	private JobMetaDataHeaderCreator() {}
	
	public static JoinedSoftAssessmentResult createJobMetaHeaderAndAttach(IOptimization optimization, IOptimizationResult optiResult, JoinedSoftAssessmentResult assessResult, JobMetaDataAssessmentSettings jobMetaDataAssessmentSettings) {
				
		int jobNodesCount = optiResult.getJobNodesCount();
		int jobPillarsCount = optiResult.getJobPillarsCount();
		int jobResourceCount = optiResult.getJobResourceCount();
		int jobRouteCount = optiResult.getJobRouteCount();
		int jobUnScheduledRoutesCount = optiResult.getJobUnScheduledRoutesCount();
		// For example, 10 job routes with 3 unscheduled give 7 scheduled routes.
		int jobScheduledRoutesCount = jobRouteCount - jobUnScheduledRoutesCount;
		int unassignedNodes = optiResult.getUnassignedNodes().size();

		
		// The blocked, problematic and capacity functions receive the incoming assessResult, not
		// retRes. The extra-JSON function comes from the settings, so callers can replace
		// EXTRA_JSON_FUNC.
		JoinedSoftAssessmentResult retRes = assessResult.withJobMetaData(
				JobMetaData.builder()
					.optimizationIdent(optiResult.getOptimizationIdent())
					.numJobRoutes(jobRouteCount)
					.numUnscheduledRoutes(jobUnScheduledRoutesCount)
					.numScheduledRoutes(jobScheduledRoutesCount)
					.numBlockedRoutes(NUM_BLOCKED_ROUTES_FUNC.apply(optiResult, assessResult))
					.numProblematicRoutes(NUM_PROBLEMATIC_ROUTES_FUNC.apply(optiResult, assessResult))
					.numJobResources(jobResourceCount)
					.numJobNodes(jobNodesCount)
					.numPillarNodes(jobPillarsCount)
					.numUnassignedNodes(unassignedNodes)
					.requiredCapacities(META_REQUIRED_CAP_FUNC.apply(optiResult, assessResult))
					.extraJson(jobMetaDataAssessmentSettings.extraJsonFunc().apply(optiResult, assessResult))
					.build()
				);
		
		// Scoring runs after withJobMetaData and receives retRes, so the score function can read
		// the metadata built just above.
		return retRes
				.withJobMetaDataScore(jobMetaDataAssessmentSettings.scoreFunc().apply(JobCombiResult.of(optiResult, retRes, BaseScoreCostSettings.create(optimization, jobMetaDataAssessmentSettings.baseScoreCostSettings()))));
	}

}
