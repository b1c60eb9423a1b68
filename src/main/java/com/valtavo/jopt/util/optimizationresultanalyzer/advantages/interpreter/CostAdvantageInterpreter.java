/*
 * Renders a JobAdvantageResult, which pairs a base and a compare solution, as a numbered
 * plain-text report built up in a single StringBuilder. generateTextReport writes the job-level
 * costs and violation summaries first. When per-route results exist, it sorts them with their
 * DIFF_COST comparator and uses the names of the first and last entries as keys into the result's
 * restriction-to-route map. The private helper sorts the looked-up list with the route-level
 * DIFF_COST comparator before the report picks its ends.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.interpreter;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.unit.violation.MutableViolationSummary;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes.AbstractRoutesSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes.RoutesSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.IsolatedJobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.JobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.singleroute.AbstractRouteSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.singleroute.RouteSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentResult;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * {@link ICostAdvantagesInterpreter} implementation that builds a text report comparing the cost of a base job and a
 * compare job.
 */
public class CostAdvantageInterpreter implements ICostAdvantagesInterpreter {

  /**
   * Sections 1 and 2 are written for every result. Section 3 needs routesSingleAdvantagesResults
   * to be present, and sections 4 and 5 also need that list to be non-empty.
   */
  @Override
  public String generateTextReport(JobAdvantageResult result) {
    final StringBuilder builder = new StringBuilder();

    builder.append("\n1) =========== JOB - RESULT ==================");
    builder.append("\nRestrictions : " + result.invokedRestrictionIds());
    builder.append("\nCost Base    : " + result.baseCost());
    // An absent ident prints the fallback text instead of the Optional's own string form.
    builder.append("\nBase Ident   : " + result.baseIdent().orElse("NO DEFINED"));
    builder.append("\nCost Compare : " + result.compareCost());
    builder.append("\nCompare Ident: " + result.compareIdent().orElse("NO DEFINED"));
    builder.append("\nCost Diff    : " + result.getDiffCost());
    builder.append("\nResult       : ");
    // The difference is compared exactly against zero, so any nonzero value picks a side. A
    // negative difference is reported as the base job being cheaper; for example, -12.5 gives
    // "Base job has lower cost."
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
    // The base and compare summaries print through their own string form, but the diff summary
    // goes through MutableViolationSummary.summarize. The presence check is repeated on the next
    // line, so an absent diff adds neither a header nor text.
    final String summarize = result.joinedDiffRoutesSummary().isPresent()
        ? MutableViolationSummary.summarize(result.joinedDiffRoutesSummary().get(), -Double.MAX_VALUE, true) : "";
    builder.append(result.joinedDiffRoutesSummary().isPresent() ? "\n\nDiff Summary: \n" + summarize : "");

    if (result.routesSingleAdvantagesResults().isPresent()) {
      builder.append(
          "\n\n3) =========== ROUTES Result - Sorted by highest diff cost ==================" + "\n");
      final List<RoutesSingleAdvantageResult> routesResults =
          result.routesSingleAdvantagesResults().get();
      // Collections.sort reorders the list obtained from the result in place, so that list must be
      // modifiable. Sections 4 and 5 rely on the order set here when they take the first and last
      // entries.
      Collections.sort(routesResults, AbstractRoutesSingleAdvantageResult.DIFF_COST);
      // This appends the list's toString, a bracketed, comma-separated rendering of every route
      // result.
      builder.append(routesResults);

      // Guards the get(0) and size() - 1 lookups below. With a single route result, both ends are
      // the same entry and it is printed twice.
      if (!routesResults.isEmpty()) {
        builder.append(
            "\n\n4) =========== ROUTES Result - Highest (postive, negative) diff cost result =================="
                + "\n");
        builder.append(routesResults.get(0));
        builder.append(routesResults.get(routesResults.size() - 1));

        builder.append(
            "\n\n5) =========== ROUTES - Highest (postive, negative) cost influence of top result =================="
                + "\n");
        // The route results' names are used as keys into restrictionIdSingleAdvantagesMap, so each
        // name has to be a restriction id present in that map.
        final String topRestrictionCostInfluence = routesResults.get(0).name();
        final String bottomRestrictionCostInfluence = routesResults.get(routesResults.size() - 1).name();
        final List<RouteSingleAdvantageResult> topResults =
            getSortedSingleRouteAdvantageResults(result, topRestrictionCostInfluence);
        final List<RouteSingleAdvantageResult> bottomResults =
            getSortedSingleRouteAdvantageResults(result, bottomRestrictionCostInfluence);

        // Prints the first entry of the top restriction's list and the last entry of the bottom
        // restriction's list, both sorted by the route-level DIFF_COST comparator.
        builder.append(topResults.get(0));
        builder.append(bottomResults.get(bottomResults.size() - 1));
      }
    }

    return builder.toString();
  }

  /**
   * Fetches the route results for one restriction id and sorts them in place. The map Optional is
   * opened with get() without a check, and the looked-up list goes straight to Collections.sort.
   * An absent map or an unknown id therefore raises an exception instead of yielding an empty
   * list.
   */
  private static List<RouteSingleAdvantageResult> getSortedSingleRouteAdvantageResults(JobAdvantageResult result,
      String searchRestriction) {
    final Map<String, List<RouteSingleAdvantageResult>> referenceResults = result.restrictionIdSingleAdvantagesMap().get();
    final List<RouteSingleAdvantageResult> selectedResults = referenceResults.get(searchRestriction);
    Collections.sort(selectedResults, AbstractRouteSingleAdvantageResult.DIFF_COST);
    return selectedResults;
  }

  @Override
  public String generateTextReport(IsolatedJobAdvantageResult result) {
    return "NOT IMPLEMENTED!";
  }

  @Override
  public Optional<JoinedSoftAssessmentResult> createReportWithResult(IOptimization opti,
      IsolatedJobAdvantageResult advResult, IOptimizationResult joptResult) {
    return null;
  }
}
