/*
 * Immutable value type for the outcome of evaluating job-level recommendation rules, serialized by
 * Jackson through the generated JobRecommendationResult. It gathers the messages and ids of the
 * triggered job rules, the RecommendationResult entries they were judged on, and the
 * NodeDetailStatus reasons behind them.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule;

import com.valtavo.jopt.config.types.AbstractStyle;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.NodeDetailStatus;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@JsonDeserialize(as = JobRecommendationResult.class)
@JsonSerialize(as = JobRecommendationResult.class)
@Value.Immutable
@AbstractStyle
public abstract class AbstractJobRecommendationResult  {    
    @Value.Parameter
    public abstract List<String> messages();    
    @Value.Parameter
    public abstract List<String> triggeredJobRuleIds();    
    @Value.Default
    public boolean wasShortCircuited() {return false;}
    @Value.Parameter
    public abstract List<RecommendationResult> individualResults();
    @Value.Parameter
    public abstract List<NodeDetailStatus> reasons();
}
