/*
 * Implements all three interpreter operations for comparison and isolated advantage results. The
 * comparison text report prints job costs, violation summaries and route results sorted by
 * DIFF_COST. The isolated text report walks the restriction-to-route map and prints, per route,
 * how many route elements carry violations relative to the route's node count.
 * createReportWithResult bundles every predefined cost comparison item with default assessment
 * settings and delegates to IsolatedJobAdvantageResultAssessor. A private helper per result type
 * looks up a restriction's route list and sorts it in place for the report's first and last picks.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.interpreter;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.unit.violation.MutableViolationSummary;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes.AbstractIsolatedRoutesSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes.AbstractRoutesSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes.IsolatedRoutesSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes.RoutesSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute.AbstractIsolatedRouteSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute.IsolatedRouteSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.IsolatedJobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.JobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.singleroute.AbstractRouteSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.singleroute.RouteSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteElementViolationsContainer;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.CostComparisonAdvantageItem;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.CostComparisonAdvantageItems;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.IsolatedJobAdvantageResultAssessor;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.ValidationInterpreterSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.comparison.ComparisonAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.CrossSoftAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.JobMetaDataAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.hotspot.HotSpotAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.objective.PropertyConflictAssessmentSettings;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class RecommendationComparisonCostAdvantageInterpreter implements ICostAdvantagesInterpreter {

  /**
   * Writes the same five-section layout as CostAdvantageInterpreter. The only difference is the
   * fallback text used when an ident is absent.
   */
  @Override
  public String generateTextReport(JobAdvantageResult result) {
    final StringBuilder builder = new StringBuilder();

    builder.append("\n1) =========== JOB - RESULT ==================");
    builder.append("\nRestrictions : " + result.invokedRestrictionIds());
    builder.append("\nCost Base    : " + result.baseCost());
    builder.append("\nBase Ident   : " + result.baseIdent().orElse("NOT DEFINED"));
    builder.append("\nCost Compare : " + result.compareCost());
    builder.append("\nCompare Ident: " + result.compareIdent().orElse("NOT DEFINED"));
    builder.append("\nCost Diff    : " + result.getDiffCost());
    builder.append("\nResult       : ");
    // Exact comparison with zero decides the verdict. A negative difference names the base job as
    // cheaper and a positive one names the compare job; for example, -4.0 yields "Base job has
    // lower cost."
    if (result.getDiffCost() == 0) {
      builder.append("Base job and Compare job have equal cost.");
    } else {
      builder.append(result.getDiffCost() < 0 ? "Base job has lower cost." : "Compare job has lower cost.");
    }

    builder.append("\n\n2) =========== JOB - Violation Summaries ==================");
    builder.append(result.joinedBaseRoutesSummary().isPresent()
        ? "\nBase Summary: \n" + result.joinedBaseRoutesSummary().get() : "");
    builder.append(result.joinedCompareRoutesSummary().isPresent()
        ? "\n\nCompare Summary: \n" + result.joinedCompareRoutesSummary().get() : "");
    // The diff summary is rendered through MutableViolationSummary.summarize, while the base and
    // compare summaries rely on their own string form. The repeated presence check keeps the
    // header out when no diff exists.
    final String summarize = result.joinedDiffRoutesSummary().isPresent()
        ? MutableViolationSummary.summarize(result.joinedDiffRoutesSummary().get(), -Double.MAX_VALUE, true) : "";
    builder.append(result.joinedDiffRoutesSummary().isPresent() ? "\n\nDiff Summary: \n" + summarize : "");

    if (result.routesSingleAdvantagesResults().isPresent()) {
      builder.append(
          "\n\n3) =========== ROUTES Result - Sorted by highest diff cost ==================" + "\n");
      final List<RoutesSingleAdvantageResult> routesResults =
          result.routesSingleAdvantagesResults().get();
      // The sort works in place on the list taken from the result, so that list must be
      // modifiable. Sections 4 and 5 depend on this order to read the two extreme entries.
      Collections.sort(routesResults, AbstractRoutesSingleAdvantageResult.DIFF_COST);
      // Appends the whole list in its bracketed, comma-separated toString form.
      builder.append(routesResults);

      // Protects the index lookups below. A one-element list prints the same entry as both the top
      // and the bottom result.
      if (!routesResults.isEmpty()) {
        builder.append(
            "\n\n4) =========== ROUTES Result - Highest (postive, negative) diff cost result =================="
                + "\n");
        builder.append(routesResults.get(0));
        builder.append(routesResults.get(routesResults.size() - 1));

        builder.append(
            "\n\n5) =========== ROUTES - Highest (postive, negative) cost influence of top result =================="
                + "\n");
        // Each name must match a restriction id key in restrictionIdSingleAdvantagesMap, because
        // the helper looks it up there.
        final String topRestrictionCostInfluence = routesResults.get(0).name();
        final String bottomRestrictionCostInfluence = routesResults.get(routesResults.size() - 1).name();
        final List<RouteSingleAdvantageResult> topResults =
            getSortedSingleRouteAdvantageResults(result, topRestrictionCostInfluence);
        final List<RouteSingleAdvantageResult> bottomResults =
            getSortedSingleRouteAdvantageResults(result, bottomRestrictionCostInfluence);

        // Takes the first element of the top restriction's sorted list and the last element of the
        // bottom restriction's list. An empty list for either restriction would make these index
        // lookups fail.
        builder.append(topResults.get(0));
        builder.append(bottomResults.get(bottomResults.size() - 1));
      }
    }

    return builder.toString();
  }

  /**
   * Returns the route results stored under one restriction id after sorting them in place by the
   * route-level DIFF_COST comparator. An absent map Optional or a missing key ends in an
   * exception, not an empty list.
   */
  private static List<RouteSingleAdvantageResult> getSortedSingleRouteAdvantageResults(JobAdvantageResult result,
      String searchRestriction) {
    final Map<String, List<RouteSingleAdvantageResult>> referenceResults = result.restrictionIdSingleAdvantagesMap().get();
    final List<RouteSingleAdvantageResult> selectedResults = referenceResults.get(searchRestriction);
    Collections.sort(selectedResults, AbstractRouteSingleAdvantageResult.DIFF_COST);
    return selectedResults;
  }

  /**
   * Runs the soft assessment with every item in
   * CostComparisonAdvantageItems.allCostComparisonAdvantageItem and default values for all other
   * settings. ValidationInterpreter follows the same steps with a hand-picked item list.
   */
  @Override
  public Optional<JoinedSoftAssessmentResult> createReportWithResult(IOptimization opti,
      IsolatedJobAdvantageResult advResult, IOptimizationResult joptResult) {

    final ImmutableList<CostComparisonAdvantageItem> defaultItems = CostComparisonAdvantageItems.allCostComparisonAdvantageItem;

    // These four settings objects come from empty builders, so only their builder defaults apply.
    // Only the comparison settings below receive the item list.
    final CrossSoftAssessmentSettings crossSettings =
        CrossSoftAssessmentSettings.builder().build();
    final JobMetaDataAssessmentSettings metaSettings =
        JobMetaDataAssessmentSettings.builder().build();
    final HotSpotAssessmentSettings hotspotSettings =
        HotSpotAssessmentSettings.builder().build();
    final PropertyConflictAssessmentSettings propertySettings =
        PropertyConflictAssessmentSettings.builder().build();
    final ComparisonAssessmentSettings compareSettings =
        ComparisonAssessmentSettings.builder().addAllCostComparisonAdvantageItem(defaultItems).build();
    // All five settings are bundled into one ValidationInterpreterSettings, the single
    // configuration object the assessor reads.
    final ValidationInterpreterSettings interpreterSettings =
        ValidationInterpreterSettings.builder().comparisonAssessmentSettings(compareSettings)
            .crossSoftAssessmentSettings(crossSettings).hotSpotAssessmentSettings(hotspotSettings)
            .jobMetaDataAssessmentSettings(metaSettings).propertyConflictAssessmentSettings(propertySettings)
            .build();

    // The assessor's Optional is returned unchanged; this interpreter adds no handling of its own.
    return IsolatedJobAdvantageResultAssessor.assess(opti, advResult, joptResult,
        interpreterSettings);
  }

  /**
   * Reports violation density per route, grouped under each restriction id. Only section 1's base
   * lines are written before the per-restriction blocks; compare values are never printed here.
   */
  @Override
  public String generateTextReport(IsolatedJobAdvantageResult advantageResult) {
    final boolean result = false;

    if (result)
      return generateDefaultReport(advantageResult);

    final StringBuilder builder = new StringBuilder();

    builder.append("\n1) =========== JOB - RESULT ==================");
    builder.append("\nRestrictions : " + advantageResult.invokedRestrictionIds());
    builder.append("\nCost Base    : " + advantageResult.baseCost());
    builder.append("\nBase Ident   : " + advantageResult.baseIdent().orElse("NO DEFINED"));

    // Without the restriction map, the report ends after the restriction list, base cost and base
    // ident.
    if (advantageResult.restrictionIdSingleAdvantagesMap().isPresent()) {
      final Map<String, List<IsolatedRouteSingleAdvantageResult>> routes =
          advantageResult.restrictionIdSingleAdvantagesMap().get();
      // Restrictions appear in the map's own iteration order, each introduced by a header line and
      // followed by its qualifying routes.
      for (Map.Entry<String, List<IsolatedRouteSingleAdvantageResult>> entry : routes.entrySet()) {
        final String restrictionID = entry.getKey();
        builder.append("\n=========== " + restrictionID + " ==================");

        final List<IsolatedRouteSingleAdvantageResult> singleRouteAdvantages =
            entry.getValue();
        for (IsolatedRouteSingleAdvantageResult singleRouteAdvantage : singleRouteAdvantages) {
          // This value is the number of nodes on the base route, and it serves as the denominator
          // of the quotient below.
          final int totalViolations =
              singleRouteAdvantage.baseRoute().getAllNodes().size();
          final Optional<List<RouteElementViolationsContainer>> violationContainers =
              singleRouteAdvantage.baseRouteElementViolationContainers();
          // A route with no nodes or no violation containers is skipped without output. Requiring
          // a positive node count also keeps the division below away from zero.
          if (totalViolations > 0 && violationContainers.isPresent()) {
            final List<RouteElementViolationsContainer> eleViolations =
                violationContainers.get();
            // Collects one element id per violation container in list order; duplicates are kept.
            final List<String> elementId =
                eleViolations.stream().map(RouteElementViolationsContainer::elementId).toList();
            // The cast makes this a floating-point division. For example, 3 containers on a
            // 12-node route give 0.25, which the report prints as 25.0 %.
            final double quotient = eleViolations.size() / (double) totalViolations;
            // Each route is identified by the id of its current visiting resource and its route
            // id.
            builder.append("\n\nResource: " + singleRouteAdvantage.baseRoute().getCurrentVisitingResource()
                .getId() + " Id: " + singleRouteAdvantage.baseRoute().getRouteId());
            builder.append("\nViolations: " + eleViolations.size() + " in " + totalViolations + "");
            builder.append("\nViolationActors: " + elementId);
            builder.append("\nViolation Quotient: " + quotient * 100 + " %");
          }

        }

      }
    }
    return builder.toString();
  }

  /**
   * Builds a base-only variant of the comparison report: base cost and ident, the base violation
   * summary, then route results ordered by the BASE_COST comparator. It follows with their two
   * extremes and the extremes of the matching restriction lists.
   */
  private static String generateDefaultReport(IsolatedJobAdvantageResult result) {
    final StringBuilder builder = new StringBuilder();

    builder.append("\n1) =========== JOB - RESULT ==================");
    builder.append("\nRestrictions : " + result.invokedRestrictionIds());
    builder.append("\nCost Base    : " + result.baseCost());
    builder.append("\nBase Ident   : " + result.baseIdent().orElse("NO DEFINED"));

    builder.append("\n\n2) =========== JOB - Violation Summaries ==================");
    builder.append(result.joinedBaseRoutesSummary().isPresent()
        ? "\nBase Summary: \n" + result.joinedBaseRoutesSummary().get() : "");

    if (result.routesSingleAdvantagesResults().isPresent()) {
      builder.append(
          "\n\n3) =========== ROUTES Result - Sorted by highest base cost ==================" + "\n");
      final List<IsolatedRoutesSingleAdvantageResult> routesResults =
          result.routesSingleAdvantagesResults().get();
      // Sorting in place by BASE_COST fixes which entries count as first and last in sections 4
      // and 5.
      Collections.sort(routesResults, AbstractIsolatedRoutesSingleAdvantageResult.BASE_COST);
      builder.append(routesResults);

      if (!routesResults.isEmpty()) {
        builder.append(
            "\n\n4) =========== ROUTES Result - Highest (postive, negative) base cost result =================="
                + "\n");
        builder.append(routesResults.get(0));
        builder.append(routesResults.get(routesResults.size() - 1));

        builder.append(
            "\n\n5) =========== ROUTES - Highest (postive, negative) cost influence of top result =================="
                + "\n");
        // As in the comparison report, each route result's name is used as a restriction id key
        // into restrictionIdSingleAdvantagesMap.
        final String topRestrictionCostInfluence = routesResults.get(0).name();
        final String bottomRestrictionCostInfluence = routesResults.get(routesResults.size() - 1).name();
        final List<IsolatedRouteSingleAdvantageResult> topResults =
            getSortedIsolatedSingleRouteAdvantageResults(result, topRestrictionCostInfluence);
        final List<IsolatedRouteSingleAdvantageResult> bottomResults =
            getSortedIsolatedSingleRouteAdvantageResults(result, bottomRestrictionCostInfluence);

        builder.append(topResults.get(0));
        builder.append(bottomResults.get(bottomResults.size() - 1));
      }
    }

    return builder.toString();
  }

  /**
   * Looks up one restriction's isolated route results and sorts them in place by the isolated
   * BASE_COST comparator. An absent map or an unknown id raises an exception rather than returning
   * an empty list.
   */
  private static List<IsolatedRouteSingleAdvantageResult> getSortedIsolatedSingleRouteAdvantageResults(
      IsolatedJobAdvantageResult result, String searchRestriction) {

    final Map<String, List<IsolatedRouteSingleAdvantageResult>> referenceResults = result.restrictionIdSingleAdvantagesMap().get();
    final List<IsolatedRouteSingleAdvantageResult> selectedResults = referenceResults.get(searchRestriction);
    Collections.sort(selectedResults, AbstractIsolatedRouteSingleAdvantageResult.BASE_COST);
    return selectedResults;
  }

}
