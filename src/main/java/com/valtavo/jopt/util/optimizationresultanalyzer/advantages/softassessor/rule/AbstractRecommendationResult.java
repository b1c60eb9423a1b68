/*
 * Immutable record of which rules fired in one rule-engine evaluation, serialized through the
 * generated RecommendationResult; unknown JSON properties are ignored when reading. Each fired
 * rule is kept as a nested value holding its id, message, expression, importance and short-circuit
 * flag.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule;

import com.valtavo.jopt.config.types.AbstractStyle;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(as = RecommendationResult.class)
@JsonSerialize(as = RecommendationResult.class)
@Value.Immutable
@AbstractStyle
public abstract class AbstractRecommendationResult  {           
    @Value.Parameter
    public abstract List<TriggeredRule> triggeredRules();
    
    /**
     * This is not among the of() parameters, so results created that way report false unless they
     * are built with a builder.
     */
    @Value.Default
    public boolean wasShortCircuited() {return false;}
    
    /**
     * One entry per fired rule. registerLogic in CommonRecommendationRules matches on id() to
     * decide whether a result contains a given rule.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(as = TriggeredRule.class)
    @JsonSerialize(as = TriggeredRule.class)
    @Value.Immutable
    static abstract class TriggeredRule2 {        
        @Value.Parameter
        public abstract String id();
        @Value.Parameter
        public abstract String message();
        @Value.Parameter
        public abstract String expression();
        @Value.Parameter
        public abstract double importance();
        @Value.Parameter
        public abstract boolean shortCircuit();
    }     
}
