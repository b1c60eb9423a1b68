/*
 * Holds immutable, JSON-mapped settings for a property-conflict analysis and runs that analysis on
 * an optimization result. When objective settings are present, perform first runs an objective
 * weights balancer on the optimization's cost assessor. It then reads that cost assessor's current
 * property helper and wraps the result with the same cost assessor. Finally it hands both, with
 * the configured conflict rules, to ConflictAnalyzer, which compares them against a freshly
 * created default helper. The nested enum and settings type carry the objective and mode used by
 * the tuning step.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.objective;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.config.types.AbstractStyle;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.balancer.ObjectiveWeightsBalancer;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.AbstractWeightConflictRule;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.helper.wrappedresult.OptimizationResultWrapper;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.ConflictAnalysisReport;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.ConflictAnalyzer;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.WeightConflictRule;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.BalancerObjective;
import com.valtavo.jopt.util.property.PropertyProviderFactory;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Settings for PropertyConflictAssessment.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(as = PropertyConflictAssessmentSettings.class)
@JsonSerialize(as = PropertyConflictAssessmentSettings.class)
@Value.Immutable
@AbstractStyle
public abstract class AbstractPropertyConflictAssessmentSettings {

	/**
	 * Defaults to true, and because of the STRING shape it is written to JSON as a string rather
	 * than a boolean.
	 */
	@Schema(description = "Enables or disables the property-conflict analysis step.", 
			name = "doPropertyConflictAnalysis", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	@Value.Default
	public Boolean doPropertyConflictAnalysis() {
		return true;
	}

	/**
	 * When the value is absent on input, the rule set falls back to
	 * AbstractWeightConflictRule.defaultRules().
	 */
	@Value.Default
	public List<WeightConflictRule> conflictRules() {
		return AbstractWeightConflictRule.defaultRules();
	}

	
	/**
	 * When this is empty, perform skips the tuning step and analyzes the properties exactly as the
	 * cost assessor currently holds them.
	 */
	@Value.Parameter
	public abstract Optional<ObjectiveAssessmentSettings> objectiveAssessmentSettings();

	
	@JsonIgnore
	public ConflictAnalysisReport perform(IOptimizationResult optiResult, IOptimization opti) {
		// Tune the provider against the objective first, if objective settings are given
		if (objectiveAssessmentSettings().isPresent()) {
			ObjectiveAssessmentSettings info = objectiveAssessmentSettings().get();				
			// Tuning must run before the helper is read below, so the analysis sees the property
			// state the balancer leaves on the shared cost assessor.
			testTuneProvider(optiResult, opti, info.objective(), info.balancerMode());
		}
		IEntityCostAssessor costAssessor = opti.getOptimizationScheme().getCostAssessor();		
		// Taken from the same cost assessor that the tuning step worked on, not from a copy.
		PropertyProviderHelper phCurrent = costAssessor.getPropertyProvider().getPropertyProviderHelper();
		
		// The wrapper pairs the cost assessor with the result so that the analyzer can evaluate
		// rules against this specific solution.
		OptimizationResultWrapper wrapped = new OptimizationResultWrapper(costAssessor, optiResult); 
		return analyze(phCurrent, this.conflictRules(), wrapped);
	}


	/**
	 * Runs the weights balancer for the given objective on the cost assessor of the optimization
	 * and returns the cost assessor's property provider afterwards.
	 */	
	@JsonIgnore
	public static IPropertyProvider testTuneProvider(IOptimizationResult optiResult, IOptimization opti, 
			BalancerObjective objective, WeightsBalancerMode mode) {

		// The same cost assessor instance that perform later reads, so whatever execute changes on
		// it carries over to the analysis.
		IEntityCostAssessor costAssessorIdeal = opti.getOptimizationScheme().getCostAssessor();		
		IPropertyProvider phIdeal = (IPropertyProvider) PropertyProviderFactory.loadProperties(
				costAssessorIdeal.getPropertyProvider()).get();

		OptimizationResultWrapper wrapped = new OptimizationResultWrapper(costAssessorIdeal, optiResult);

		ObjectiveWeightsBalancer balancer = mode.equals(WeightsBalancerMode.SIMPLE) ? 
				new ObjectiveWeightsBalancer(objective, costAssessorIdeal, opti) :
				new ObjectiveWeightsBalancer(objective, costAssessorIdeal, opti);

		// Runs the balancer against the wrapped result; the provider is read only after this call
		// returns.
		balancer.execute(wrapped);			
			
		return costAssessorIdeal.getPropertyProvider();
	}	

	
	/**
	 * Analyzes the current properties against a new default property helper using the given rules.
	 */
	@JsonIgnore
	public static ConflictAnalysisReport analyze(PropertyProviderHelper phCurrent,
			List<WeightConflictRule> rules, IOptimizationAlgorithm wrapped) {

		// The comparison baseline is a newly constructed helper, so conflicts are measured against
		// its initial state rather than any loaded configuration.
		PropertyProviderHelper phIdeal = new PropertyProviderHelper();
		// Optional.of throws NullPointerException, so wrapped must not be null.
		return ConflictAnalyzer.analyze(phCurrent, phIdeal, rules, Optional.of(wrapped));
	}

	public enum WeightsBalancerMode {
		SIMPLE
	}

	@Value.Immutable
	public static abstract class AbstractObjectiveAssessmentSettings {
		/**
		 * Required on construction, together with balancerMode, by the generated builder.
		 */
		@Value.Parameter
		public abstract BalancerObjective objective(); 
		
		@Value.Parameter
		public abstract WeightsBalancerMode balancerMode();
	}
}
