/*
 * Builds small results by hand or through short runs and hands them to the analyzer. The result
 * helper makes one route per resource in a fixed west-then-east order, assesses the entity and
 * wraps it with its optimization, so two results built in one test differ only in which nodes each
 * route holds. The run-based tests use a single-assessment scheme, then pass the result through
 * JobAdvantagesController.test and ValidationInterpreter to read recommendations and feasibility
 * scores.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.body.RunBehindLicenceCheck;
import com.valtavo.jopt.framework.body.scheme.SingleAssessmentScheme;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.framework.outcomewrapper.OptimizationResult;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.CapacityResource;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.JobAdvantagesController;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.IsolatedJobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.JobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.heatmapper.ElementHeatMapper;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.heatmapper.HeatMapperMatchResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.interpreter.CostAdvantageInterpreter;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.interpreter.ValidationInterpreter;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.JobMetaScore;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.FeasibilityScore;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.measure.MetricPrefix;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * Compares and soft-assesses results of one input through the analyzer's own entry points.
 */
class ResultAnalyzerTest {

	/**
	 * All working and opening hours hang off this 08:00 start; withHour and plusHours derive the
	 * window ends.
	 */
	private static final ZonedDateTime DAY = ZonedDateTime.of(2030, 5, 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin"));

	/**
	 * Resources share a latitude and differ only in longitude. Each works 08:00 to 18:00 with a
	 * 10-hour working time and a 500 km distance limit.
	 */
	private static IResource resource(String id, double lon) {
		return new CapacityResource(id, 50.94, lon, Duration.ofHours(10), Quantities.getQuantity(500, MetricPrefix.KILO(Units.METRE)),
				new ArrayList<>(List.of(new WorkingHours(DAY, DAY.withHour(18)))));
	}

	/**
	 * openHours counts from 08:00, so 10 gives a window to 18:00 and 1 a window to 09:00.
	 */
	private static INode node(String id, double lat, double lon, int openHours) {
		return new TimeWindowGeoNode(id, lat, lon, new ArrayList<>(List.of(new OpeningHours(DAY, DAY.plusHours(openHours)))),
				Duration.ofMinutes(15), 1);
	}

	/**
	 * Routes get ids 0 and 1 in west, east order. The west route takes westNodes and the east
	 * route takes eastNodes, chosen by reference to the west resource.
	 */
	private static IOptimizationResult result(Optimization opti, IResource west, IResource east, List<INode> westNodes, List<INode> eastNodes) {
		IEntityCostAssessor ca = new DefaultEntityCostAssessor(new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner());
		IEntity entity = new Entity();
		int id = 0;
		for (IResource res : List.of(west, east)) {
			ILogicEntityRoute route = new LogicEntityRoute();
			route.setRouteId(id++);
			route.setRouteStart(res);
			route.setRouteTermination(res);
			route.setCurrentVisitingResource(res, 0);
			route.addAllToOptimizableElements(res == west ? westNodes : eastNodes);
			entity.addRoute(route);
		}
		// Flagged unassessed right before the assessment that fills in its costs.
		entity.setIsUnassessed(true);
		ca.assess(entity, true);
		// Both results of one test are wrapped with the same optimization object.
		return new OptimizationResult(entity, opti);
	}

	/**
	 * The crossed plan sends each resource to one node on each side, about 0.7° of longitude or
	 * roughly 50 km apart. Grouping each side on its own resource is cheaper, and since grouped is
	 * the second argument, the report must call the compare job cheaper and name a route.
	 */
	@Test
	void comparingTwoResultsReportsTheCheaperOne() throws Exception {
		Optimization opti = new Optimization();
		IResource west = resource("West", 6.70);
		IResource east = resource("East", 7.40);
		List<INode> w = List.of(node("W1", 50.90, 6.70, 10), node("W2", 50.95, 6.72, 10));
		List<INode> e = List.of(node("E1", 50.90, 7.40, 10), node("E2", 50.95, 7.42, 10));

		IOptimizationResult crossed = result(opti, west, east, List.of(w.get(0), e.get(0)), List.of(w.get(1), e.get(1)));
		IOptimizationResult grouped = result(opti, west, east, w, e);

		JobAdvantageResult advantage = JobAdvantagesController.compare(crossed, grouped).orElseThrow();
		String report = new CostAdvantageInterpreter().generateTextReport(advantage);

		assertTrue(report.contains("Compare job has lower cost."), report);
		assertTrue(advantage.routesSingleAdvantagesResults().isPresent(), report);
		assertFalse(advantage.routesSingleAdvantagesResults().get().isEmpty(), report);
		// The first route's single-advantage name must appear in the text report.
		assertTrue(report.contains(advantage.routesSingleAdvantagesResults().get().get(0).name()), report);
	}

	@Test
	void heatMapShowsNoOccupancyBeforeTheWorkStarts() {
		// West arrives long before the node opens at 10:00 and waits there.
		INode ten = new TimeWindowGeoNode("Ten", 50.95, 6.72, new ArrayList<>(List.of(new OpeningHours(DAY.withHour(10), DAY.withHour(12)))),
				Duration.ofMinutes(15), 1);
		List<ILogicEntityRoute> routes = result(new Optimization(), resource("West", 6.70), resource("East", 7.40), List.of(ten), List.of())
				.getResultEntity().getRoutes();

		// Buckets of one hour. The test expects no overflow entries and the same used time per
		// bucket as the visit-duration heat map built from the same routes.
		HeatMapperMatchResult heat = ElementHeatMapper.analyzeExecutedRoutes(routes, Duration.ofHours(1));

		assertTrue(heat.overflowPerBucket().isEmpty(), heat::toString);
		// Two entry points over the same routes and bucket size must agree on the used time per
		// bucket.
		assertEquals(heat.usedTimePerBucket(), ElementHeatMapper.buildBucketedVisitDurationHeatMapFromExecutedRoutes(routes, Duration.ofHours(1)));
	}

	/**
	 * One resource, one nearby node and one far node open only 08:00 to 09:00, which cannot be
	 * reached in time. The soft assessment must keep a recommendation for that node and trigger
	 * the LATENESS rule for it.
	 */
	@Test
	void softAssessmentRecommendsSomethingAboutTheLateNode() throws Exception {
		Optimization opti = new Optimization();
		opti.addElement(resource("Koeln", 6.96));
		opti.addElement(node("Near", 50.95, 6.98, 10));
		// Hamburg is some 350 km away, but only open for the first hour of the working day.
		opti.addElement(node("Late", 53.55, 9.99, 1));
		opti.setOptimizationScheme(new SingleAssessmentScheme(opti));
		IOptimizationResult result = RunBehindLicenceCheck.run(opti, 120);

		// test works on one result, unlike compare; its advantage is then turned into a
		// soft-assessment report together with the optimization and the result.
		IsolatedJobAdvantageResult advantage = JobAdvantagesController.test(result).orElseThrow();
		JoinedSoftAssessmentResult assessed = new ValidationInterpreter().createReportWithResult(opti, advantage, result).orElseThrow();

		// Recommendations are keyed by node id.
		assertTrue(assessed.jobBaseRelatedRecommendations().containsKey("Late"), assessed::toString);
		assertTrue(assessed.jobBaseRelatedRecommendations().get("Late").individualResults().stream()
				.flatMap(r -> r.triggeredRules().stream()).anyMatch(rule -> rule.id().equals("LATENESS")), assessed::toString);
		// The printed report holds the conflict analysis, whose results carry the weight-conflict rules.
		assertTrue(assessed.toString().contains("\"conflictKey\""), assessed::toString);
	}
	/**
	 * Hamburg and back is some 700 km, the point due north some 570 km: a long day has time for
	 * both, the maximal route distance of 500 km is exceeded by more than the acceptable 30 km.
	 */
	@ParameterizedTest
	@CsvSource({ "Hamburg, 53.55, 9.99", "North, 53.50, 6.96" })
	void overdistanceAloneLowersTheFeasibilityScore(String id, double lat, double lon) throws Exception {
		Optimization opti = new Optimization();
		// A 14-hour working day from 08:00 to 22:00 leaves room for the long drive, so lateness
		// and overtime are not expected to suffer.
		opti.addElement(new CapacityResource("Koeln", 50.94, 6.96, Duration.ofHours(14), Quantities.getQuantity(500, MetricPrefix.KILO(Units.METRE)),
				new ArrayList<>(List.of(new WorkingHours(DAY, DAY.withHour(22))))));
		// The node opens 08:00 to 18:00, so an arrival after several hours of driving still falls
		// inside its window.
		opti.addElement(node(id, lat, lon, 10));
		opti.setOptimizationScheme(new SingleAssessmentScheme(opti));
		IOptimizationResult result = RunBehindLicenceCheck.run(opti, 120);

		IsolatedJobAdvantageResult advantage = JobAdvantagesController.test(result).orElseThrow();
		JoinedSoftAssessmentResult assessed = new ValidationInterpreter().createReportWithResult(opti, advantage, result).orElseThrow();
		JobMetaScore jobScore = assessed.jobMetaDataScore().orElseThrow();
		// Reads the first individual feasibility score; this optimization has one resource and one
		// node.
		FeasibilityScore score = jobScore.feasibilityScores().individualScores().get(0);

		// Full marks for lateness and overtime show that the lower overall score comes from the
		// overdistance sub-score alone. The excess is about 700 − 500 = 200 km for Hamburg and 570
		// − 500 = 70 km for North.
		assertEquals(1.0, score.subScoreLatness(), score::toString);
		assertEquals(1.0, score.subScoreOvertime(), score::toString);
		assertTrue(score.subScoreOverdistance() < 1.0, score::toString);
		assertTrue(score.score() < 1.0, score::toString);
		// The lowered feasibility score against the full compliance score is a spread of the job score.
		assertTrue(jobScore.overallScore().variance() > 0.0, jobScore::toString);
	}
}
