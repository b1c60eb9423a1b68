package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute.IsolatedRouteSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.IsolatedJobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.CostComparisonAdvantageItem;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.SoftAssementItem;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.comparison.ComparisonAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.CrossSoftAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.JobMetaDataAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.bindingexcluding.BindingExcludingCrossAssessmentHelper;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.nodetype.TypeAndConditionAndRelationCrossAssessmentHelper;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.timeanddistance.TimeAndDistanceCrossAssessmentHelper;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.JobMetaDataHeaderCreator;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.hotspot.AbstractHotSpotAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.hotspot.HotSpotAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.objective.PropertyConflictAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.engine.RecommendationCreator;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IsolatedJobAdvantageResultAssessor {

	private static final Logger debuglogger = LogManager.getLogger(IsolatedJobAdvantageResultAssessor.class);

	private IsolatedJobAdvantageResultAssessor() {
		// Utility Class
	}


	/**
	 * For each job route the ({@link SoftAssessmentFunction}) assessment function is evaluated according to the assessment items.
	 *
	 * @param opti the optimization containing all the job information
	 * @param result the prior evaluated single advantage result
	 * @param joptResult the jopt result
	 * @param settings the settings for the assessment
	 *
	 * @return an joined assessment result which reflects the results from the {@link SoftAssessmentFunction}
	 */
	//Walk through each job (tracks of the result analysis)
	public static Optional<JoinedSoftAssessmentResult> assess(IOptimization opti, IsolatedJobAdvantageResult result, IOptimizationResult joptResult, ValidationInterpreterSettings settings ) {

		// All five settings groups are read up front; each later optional step is guarded only by
		// its own flag.
		ComparisonAssessmentSettings settingsComparison = settings.comparisonAssessmentSettings();
		CrossSoftAssessmentSettings crossSoftAssessmentSettings = settings.crossSoftAssessmentSettings();
		HotSpotAssessmentSettings hotspotSettings = settings.hotSpotAssessmentSettings();
		JobMetaDataAssessmentSettings jobMetaDataAssessmentSettings = settings.jobMetaDataAssessmentSettings();
		PropertyConflictAssessmentSettings propertyConflicettings = settings.propertyConflictAssessmentSettings();


		ImmutableList<CostComparisonAdvantageItem> advantageTypes = settingsComparison.costComparisonAdvantageItem();

		Optional<Map<String, List<IsolatedRouteSingleAdvantageResult>>> resultsRouteSingleAdvantages = result.restrictionIdSingleAdvantagesMap();
		List<SoftAssessmentResult> categorizedInstancesList = new ArrayList<>();

		//*Empty entry list?
		if(resultsRouteSingleAdvantages.isEmpty()) {
			return Optional.empty();
		}

		/**
		 * Each {@link SoftAssessmentFunction#apply} of each {@link SoftAssementItem} is invoked.
		 */
		for (Map.Entry<String, List<IsolatedRouteSingleAdvantageResult>> singleAdvantageInstances : resultsRouteSingleAdvantages.get().entrySet()) {

			// Entries whose key matches no configured cost item, or whose item has no soft
			// assessment, yield nothing and are silently left out of the categorized list.
			Optional<SoftAssessmentResult> singleCategorizedResult = assessSingle(singleAdvantageInstances, joptResult, advantageTypes);
			if(singleCategorizedResult.isPresent()) {
				categorizedInstancesList.add(singleCategorizedResult.get());
			}
		}

		//*Extract violating nodes and attach them to the result
		final var jopResViolatingDetails = AbstractSoftAssessmentResult.extractViolatingDetails(categorizedInstancesList, joptResult);
		// Violating details are taken from the per-entry results before any cross, recommendation,
		// hotspot or conflict step runs, so they only reflect the regular per-restriction
		// classification.
		final var jopResViolatingDetailStrings = AbstractSoftAssessmentResult.convertDetails(jopResViolatingDetails, joptResult, true);

		JoinedSoftAssessmentResult joinedSoftAssessmentResult = JoinedSoftAssessmentResult.builder()
				.addAllCategorizedRouteResults(categorizedInstancesList)
				.addAllViolatingNodeDetails(jopResViolatingDetailStrings)
				.build();


		/**
		 * Execute cross-test injections, if configured.
		 */
		if (Boolean.TRUE.equals(crossSoftAssessmentSettings.doCrossTestInjections())) {
			//Do attach the cross data to the given result
			joinedSoftAssessmentResult = doCrossAssess(joinedSoftAssessmentResult, joptResult, crossSoftAssessmentSettings);
		}


		/**
		 * Create recommendation objects based on the joined assessments (per job/job-injection) and the cross assessment (job-injections)
		 */

		//Create res per job based on regular classification
		var results = RecommendationCreator.createInjectedRecommendations(joinedSoftAssessmentResult);
		var recommendationWithBaseResults = RecommendationCreator.createBaseRecommendations(joinedSoftAssessmentResult);

		// The recommendations were both computed from the joined result as it stood before either
		// was attached, so adding the injection mapping first does not change what the base
		// recommendations see.
		joinedSoftAssessmentResult = AbstractJoinedSoftAssessmentResult.withAddedJobInjectionRelatedRecommendationResult(joinedSoftAssessmentResult, results);//** Switch to injection job mapping of result, Enrich result
		joinedSoftAssessmentResult  = AbstractJoinedSoftAssessmentResult.withAddedJobBaseRelatedRecommendationResult(joinedSoftAssessmentResult, recommendationWithBaseResults);//Add base result mapping (...job problem)


		/**
		 * Perform hot spot analysis, if configured.
		 */
		if (Boolean.TRUE.equals(hotspotSettings.doHotspotAnalysis())) {
			// The heat mapper runs on the result after recommendations are attached, so it can see
			// them; moving it earlier would drop that input.
			var heatMapperMatchResult = AbstractHotSpotAssessmentSettings.executeHeatMapper(joinedSoftAssessmentResult, joptResult, hotspotSettings);
			joinedSoftAssessmentResult = AbstractJoinedSoftAssessmentResult.withHeatMapperMatchResult(joinedSoftAssessmentResult, heatMapperMatchResult);
		}

		/**
		 * Perform conflict analysis, if configured.
		 */
		if (Boolean.TRUE.equals(propertyConflicettings.doPropertyConflictAnalysis())) {
			// Conflict analysis works on the raw optimization and its result, not on the joined
			// assessment, so its report does not depend on the earlier steps.
			var conflictAnalysisReport = propertyConflicettings.perform(joptResult, opti);
			joinedSoftAssessmentResult = joinedSoftAssessmentResult.withConflictAnalysisReport(conflictAnalysisReport);
		}

		//Collect all information
		JoinedSoftAssessmentResult finalJoinedSoftAssessmentResult = JobMetaDataHeaderCreator.createJobMetaHeaderAndAttach(opti, joptResult, joinedSoftAssessmentResult, jobMetaDataAssessmentSettings);

		// ofNullable turns a null from the header creator into an empty result rather than an
		// exception.
		return Optional.ofNullable(finalJoinedSoftAssessmentResult);
	}


	/**
	 * Performing the cross assessment.
	 * @param curResult the current result
	 * @param optiResult the optimization result
	 * @param props the settings to use
	 * @return the (enriched) joined result object
	 */
	public static JoinedSoftAssessmentResult doCrossAssess(JoinedSoftAssessmentResult curResult, IOptimizationResult optiResult, CrossSoftAssessmentSettings props) {

		//**Common input for all cross assessment steps
		JoinedSoftAssessmentInput input = JoinedSoftAssessmentInput.builder()
				.result(curResult)
				.crossSoftAssessorProperties(props)
				.optiResult(optiResult)
				.build();

		/**
		 * Step 1: Cross assess nodes with time and distance, if configured.
		 */
		JoinedSoftAssessmentResult timeAndDistanceCrossAssessResult = TimeAndDistanceCrossAssessmentHelper.CROSS_ASSESS_TIME_AND_DISTANCE.apply(input);

		/**
		 * Step 2: Cross assess nodes with relation & job type combi., if configured.
		 */
		JoinedSoftAssessmentResult relationResultType = TypeAndConditionAndRelationCrossAssessmentHelper.CROSS_ASSESS_RELATION_AND_TYPE.apply(input.withResult(timeAndDistanceCrossAssessResult)); //Chain the previous result to the successor

		/**
		 * Step 3: Cross assess nodes with excluding bindings, if configured.
		 */
		return BindingExcludingCrossAssessmentHelper.CROSS_ASSESS_BINDING_EXCLUDING.apply(input.withResult(relationResultType));
	}


	/**
	 * For given single isolated results
	 * the costs are compared and nodes assigned
	 *
	 * @param singleAdvantageInstances the isolated route details
	 * @param joptResult the optimization result
	 * @param advantageTypes the configured cost items
	 * @return the assessment result
	 */
	public static Optional<SoftAssessmentResult> assessSingle(Map.Entry<String, List<IsolatedRouteSingleAdvantageResult>> singleAdvantageInstances, IOptimizationResult joptResult, List<CostComparisonAdvantageItem> advantageTypes) {

		//Filter the corresponding Advtantage (returned names are matching the item names from results to the jopt Names)
		Optional<CostComparisonAdvantageItem> assessmentItem = advantageTypes.stream().filter(item -> item.name().equals(singleAdvantageInstances.getKey())).findFirst();

		if(assessmentItem.isEmpty()) {
			// A missing item is only logged as a warning, so a name mismatch between settings and
			// result keys drops that entry without failing the whole assessment.
			debuglogger.warn("No item found for " + singleAdvantageInstances.getKey());
			return Optional.empty();
		}

		//Via item get assessFunction  &  and cost properties (defined by user)
		Optional<SoftAssementItem> softAssessmentItem = assessmentItem.get().softAssementItem();

		// An item without a soft assessment part is skipped without logging, unlike the
		// missing-name case above.
		if(softAssessmentItem.isEmpty()) {
			return Optional.empty();
		}
		SoftAssementItem assementItem = softAssessmentItem.get();

		// All isolated route results of one key are passed to one function call, giving at most
		// one categorized result per restriction key.
		SoftAssessmentInput input = SoftAssessmentInput.builder()
				.softAssessorProperties(assementItem.properties())
				.optiResult(joptResult)
				.addAllIsolatedRouteResults(singleAdvantageInstances.getValue())
				.build();

		//Execute interpreter function
		//of the soft version - Get the evaluated result back (one per categorized result = one per job routes containing tracked node information")
		SoftAssessmentResult categorizedRouteResult = assementItem.softAssessorFunction().apply(input);

		// A function returning null is turned into an empty result, which the caller then skips.
		return Optional.ofNullable(categorizedRouteResult);
	}


}
