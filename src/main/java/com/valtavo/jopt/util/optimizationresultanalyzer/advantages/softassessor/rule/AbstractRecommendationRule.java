/*
 * Immutable definition of one recommendation rule, read and written as JSON through the generated
 * RecommendationRule. CommonRecommendationRules creates rules with RecommendationRule.of, whose
 * arguments follow the order of the parameter attributes below.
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
@JsonDeserialize(as = RecommendationRule.class)
@JsonSerialize(as = RecommendationRule.class)
@Value.Immutable
@AbstractStyle
public abstract class AbstractRecommendationRule  {    
    @Value.Parameter
    public abstract String message();    
    @Value.Parameter
    public abstract String id();    
    /**
     * CommonRecommendationRules passes the same tag name or tag expression here as it passes for
     * id.
     */
    @Value.Parameter
    public abstract String bSupplierId();
    @Value.Parameter
    public abstract double importance();    
    @Value.Parameter
    public abstract boolean shortCircuit();
    /**
     * Ids of the rules this one covers. The element-level combined overtime and overdistance rule
     * lists both single-tag ids here.
     */
    @Value.Parameter
    public abstract List<String> subsumes();
}
