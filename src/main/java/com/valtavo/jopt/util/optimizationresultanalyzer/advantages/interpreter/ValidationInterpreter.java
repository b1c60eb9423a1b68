/*
 * Both text reports return the advantage result's own toString without any formatting.
 * createReportWithResult assembles a fixed list of cost comparison items, wraps it in otherwise
 * default assessment settings, and hands everything to IsolatedJobAdvantageResultAssessor. Only
 * the maximum route time item is customized, receiving its own soft-assessor function and
 * properties. Every other item is used exactly as defined in CostComparisonAdvantageItems.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.interpreter;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.IsolatedJobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.JobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.CostComparisonAdvantageItem;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.CostComparisonAdvantageItems;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.SoftAssementItem;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.GeneralPurposeAssessorFuncProperties;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.IsolatedJobAdvantageResultAssessor;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.SoftAssessorFunctions;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.ValidationInterpreterSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.comparison.ComparisonAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.CrossSoftAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.JobMetaDataAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.hotspot.HotSpotAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.objective.PropertyConflictAssessmentSettings;
import com.google.common.collect.ImmutableList;

import java.util.Optional;

/**
 * Validation purpose of {@link ICostAdvantagesInterpreter}
 */
public class ValidationInterpreter implements ICostAdvantagesInterpreter {

  /**
   * No layout of its own: the report is whatever JobAdvantageResult.toString produces.
   */
  @Override
  public String generateTextReport(JobAdvantageResult advantageResult) {
    final String reportJob = advantageResult.toString();
    return reportJob;
  }

  /**
   * Same pass-through as above, using the isolated result's toString.
   */
  @Override
  public String generateTextReport(IsolatedJobAdvantageResult advantageResult) {
    return advantageResult.toString();
  }

  /**
   * Assesses an isolated advantage result against an explicitly chosen item list instead of the
   * full predefined collection.
   */
  @Override
  public Optional<JoinedSoftAssessmentResult> createReportWithResult(IOptimization opti,
      IsolatedJobAdvantageResult advResult, IOptimizationResult baseResult) {
    // The locals holding the late and early items keep their given names. What matters is the
    // constants they hold, which take the first two positions in the list.
    final CostComparisonAdvantageItem anchorGap =
        CostComparisonAdvantageItems.late;
    final CostComparisonAdvantageItem anchorGapPast =
        CostComparisonAdvantageItems.early;
    final CostComparisonAdvantageItem routeTime = CostComparisonAdvantageItems.routeTime;
    // The maxRouteTime item is combined with a SoftAssementItem whose function is
    // MAXROUTETIME_SA_FUNC and whose properties are the numbers 0.30 and 3.0, serialized to JSON
    // through GeneralPurposeAssessorFuncProperties. This combined item, not the plain constant,
    // goes into the list.
    final CostComparisonAdvantageItem maxRouteTime = CostComparisonAdvantageItems.maxRouteTime
        .withSoftAssementItem(SoftAssementItem.builder().softAssessorFunction(SoftAssessorFunctions.MAXROUTETIME_SA_FUNC)
            .properties(GeneralPurposeAssessorFuncProperties.of(0.30, 3.0).asJson()).build());
    final CostComparisonAdvantageItem endRouteTime = CostComparisonAdvantageItems.maxRouteTimeEndAnchor;
    final CostComparisonAdvantageItem routeDistance =
        CostComparisonAdvantageItems.routeDistance;
    final CostComparisonAdvantageItem routePatternDistance = CostComparisonAdvantageItems.routePatternDistance;
    final CostComparisonAdvantageItem maxRouteDistance =
        CostComparisonAdvantageItems.maxRouteDistance;
    final CostComparisonAdvantageItem timeCompactness = CostComparisonAdvantageItems.timeCompactness;
    final CostComparisonAdvantageItem nodeType =
        CostComparisonAdvantageItems.nodeType;
    final CostComparisonAdvantageItem prefRuLike =
        CostComparisonAdvantageItems.preferredResource;
    final CostComparisonAdvantageItem unPrefRuDislike =
        CostComparisonAdvantageItems.unPreferredResource;

    // The list holds twenty-four items in a fixed order, and ImmutableList.of rejects null
    // elements, so every referenced constant must be initialized when this runs. An item kind
    // missing from this list is not assessed by this interpreter.
    final ImmutableList<CostComparisonAdvantageItem> defaultItems =
        ImmutableList.of(anchorGap, anchorGapPast, routeTime, maxRouteTime, endRouteTime, routeDistance,
            routePatternDistance, maxRouteDistance, timeCompactness, nodeType, prefRuLike,
            unPrefRuDislike,
            CostComparisonAdvantageItems.mandatoryResource, CostComparisonAdvantageItems.bannedResource,
            CostComparisonAdvantageItems.relationship, CostComparisonAdvantageItems.resourceFixCost,
            CostComparisonAdvantageItems.stayOutFixCost, CostComparisonAdvantageItems.nodeFixCost,
            CostComparisonAdvantageItems.resourceCapacity, CostComparisonAdvantageItems.injectedRestriction,
            CostComparisonAdvantageItems.radiusTime, CostComparisonAdvantageItems.radiusDistance,
            CostComparisonAdvantageItems.servicehours, CostComparisonAdvantageItems.colorNodeCapacity);

    // Each of these four settings objects is built from an empty builder, so their builder
    // defaults apply unchanged.
    final CrossSoftAssessmentSettings crossSettings =
        CrossSoftAssessmentSettings.builder().build();
    final JobMetaDataAssessmentSettings metaSettings =
        JobMetaDataAssessmentSettings.builder().build();
    final HotSpotAssessmentSettings hotspotSettings =
        HotSpotAssessmentSettings.builder().build();
    final PropertyConflictAssessmentSettings propertySettings =
        PropertyConflictAssessmentSettings.builder().build();
    // Only the comparison settings carry the item list; the assessor receives all five settings
    // bundled in one ValidationInterpreterSettings.
    final ComparisonAssessmentSettings compareSettings =
        ComparisonAssessmentSettings.builder().addAllCostComparisonAdvantageItem(defaultItems).build();
    final ValidationInterpreterSettings interpreterSettings =
        ValidationInterpreterSettings.builder().comparisonAssessmentSettings(compareSettings)
            .crossSoftAssessmentSettings(crossSettings).hotSpotAssessmentSettings(hotspotSettings)
            .jobMetaDataAssessmentSettings(metaSettings).propertyConflictAssessmentSettings(propertySettings)
            .build();

    // The assessor's Optional is returned as is, with no further handling here.
    return IsolatedJobAdvantageResultAssessor.assess(opti, advResult, baseResult,
        interpreterSettings);
  }
}
