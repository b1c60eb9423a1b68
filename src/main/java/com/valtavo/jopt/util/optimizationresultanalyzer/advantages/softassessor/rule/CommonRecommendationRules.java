/*
 * Fills rule engines with a fixed default set of recommendation rules for one element and
 * registers a match predicate on the job-level engine. Each rule gets a message naming the
 * element, plus an id and expression built from status tag names, with compound expressions joined
 * by the padded operator constants. The element-level engine receives rules on per-route status
 * tags. The job-level meta engine receives rules on ALL_ tags, whose wording depends on whether
 * the element already sits in the base result. Both add methods return the engine they were given,
 * so calls can be chained.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule;

import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult.JobRecommendationStatusTag;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.engine.JobRecommendationRuleEngine;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.engine.RecommendationRuleEngine;

import java.util.List;

public class CommonRecommendationRules {
    private CommonRecommendationRules() {}
    
    /**
     * Padded with spaces so that joining two tag names, for example "OVERTIME" + AND +
     * "OVERDISTANCE", yields the expression "OVERTIME and OVERDISTANCE".
     */
    public static final String AND = " and ";
    public static final String OR = " or ";
    public static final String XOR = " xor ";
    public static final String NOT = " not ";
    
    /**
     * Adds three rules, each with importance 100 and short-circuit set: missing types, no resource
     * allowed, and overtime combined with overdistance. Only the message text changes with
     * isBaseResult, for example "No route can serve element" versus "The route can not serve
     * element"; ids and expressions are the same in both branches.
     */
    public static JobRecommendationRuleEngine addDefaultMetaEngineRules(
            JobRecommendationRuleEngine metaEngine, String elementId, boolean isBaseResult) {
       
        //add the following rules if the new element was not added to any route (otherwise element is in base result)   
        if(!isBaseResult) {
            metaEngine.addRule(RecommendationRule.of(
                    "No route can serve element " + elementId + " because of missing types - consider adding a new resource for element " + elementId + " .",
                    JobRecommendationStatusTag.ALL_NO_TYPE.name(), JobRecommendationStatusTag.ALL_NO_TYPE.name(), 100, true, List.of()));
            metaEngine.addRule(RecommendationRule.of(
                    "No route can serve element " + elementId + " because no resource is allowed - consider adding a new resource for element " + elementId + " .",
                    JobRecommendationStatusTag.ALL_RESOURCE_NOT_ALLOWED.name(), JobRecommendationStatusTag.ALL_RESOURCE_NOT_ALLOWED.name(), 100, true, List.of()));            
            // Both id and expression are "ALL_OVERDISTANCE and ALL_OVERTIME". Its subsumes list is
            // empty, unlike the element-level combined rule.
            metaEngine.addRule(RecommendationRule.of(
                    "All suitable routes are in overtime and overdistance after adding element " + elementId + " => consider adding a new resource close by.",
                    JobRecommendationStatusTag.ALL_OVERDISTANCE.name() + AND + JobRecommendationStatusTag.ALL_OVERTIME.name(), 
                    JobRecommendationStatusTag.ALL_OVERDISTANCE.name() + AND + JobRecommendationStatusTag.ALL_OVERTIME.name(), 
                    100, true, List.of()));            
        } else {
            metaEngine.addRule(RecommendationRule.of(
                    "The route can not serve element " + elementId + " because of missing types - consider adding a new resource for element " + elementId + " .",
                    JobRecommendationStatusTag.ALL_NO_TYPE.name(), JobRecommendationStatusTag.ALL_NO_TYPE.name(), 100, true, List.of()));
            metaEngine.addRule(RecommendationRule.of(
                    "No route can serve element " + elementId + " because no resource is allowed - consider adding a new resource for element " + elementId + " .",
                    JobRecommendationStatusTag.ALL_RESOURCE_NOT_ALLOWED.name(), JobRecommendationStatusTag.ALL_RESOURCE_NOT_ALLOWED.name(), 100, true, List.of()));            
            metaEngine.addRule(RecommendationRule.of(
                    "The current route is in overtime and overdistance after adding element " + elementId + " => consider adding a new resource close by.",
                    JobRecommendationStatusTag.ALL_OVERDISTANCE.name() + AND + JobRecommendationStatusTag.ALL_OVERTIME.name(), 
                    JobRecommendationStatusTag.ALL_OVERDISTANCE.name() + AND + JobRecommendationStatusTag.ALL_OVERTIME.name(), 
                    100, true, List.of()));                  
        }                 
        return metaEngine;
    }
    
    /**
     * Registers logic under logicIdent that holds only when every result in the list has a
     * triggered rule whose id equals searchIdent. For an empty list, allMatch returns true, so the
     * logic holds.
     */
    public static void registerLogic(JobRecommendationRuleEngine metaEngine, String logicIdent, String searchIdent) {
        metaEngine.registerLogic(logicIdent, list -> list.stream().allMatch(result -> result.triggeredRules().stream()
                .anyMatch(rule -> rule.id().equals(searchIdent))));
    }   
    
    /**
     * Adds seven rules. NO_TYPE and RESOURCE_NOT_ALLOWED have importance 100 and NO_OVERLAP has
     * 99, all three with short-circuit set. OVERTIME, OVERDISTANCE and LATENESS have 50 and the
     * combined rule has 70, all four without short-circuit. targetInfo is appended only to the
     * combined and lateness messages.
     */
    public static RecommendationRuleEngine addDefaultEngineRules(RecommendationRuleEngine engine, 
            String elementId, String targetInfo, boolean isBaseResult) {
        engine.addRule(RecommendationRule.of(
                "Missing resource type - Add a suitable resource with required types for element " + elementId, 
                ResultDetailStatusTag.NO_TYPE.name(), ResultDetailStatusTag.NO_TYPE.name(), 100, true,
                List.of()));
        engine.addRule(RecommendationRule.of(
                "Resource not allowed - Add a suitable resource for element " + elementId, 
                ResultDetailStatusTag.RESOURCE_NOT_ALLOWED.name(), ResultDetailStatusTag.RESOURCE_NOT_ALLOWED.name(), 100, true,
                List.of()));           
        engine.addRule(RecommendationRule.of(
                "Working hours do not overlap - Add a suitable resource with with overlapping hours for element " + elementId,
                ResultDetailStatusTag.NO_OVERLAP.name(), ResultDetailStatusTag.NO_OVERLAP.name(), 99, true, 
                List.of()));
        engine.addRule(RecommendationRule.of(
                "Resource in overtime.",
                ResultDetailStatusTag.OVERTIME.name(), ResultDetailStatusTag.OVERTIME.name(), 50, false, 
                List.of()));
        engine.addRule(RecommendationRule.of(
                "Resource in overdistance.",
                ResultDetailStatusTag.OVERDISTANCE.name(), ResultDetailStatusTag.OVERDISTANCE.name(), 50, false, 
                List.of()));
        // Its importance of 70 sits above the single OVERTIME and OVERDISTANCE rules at 50, and it
        // lists both of their ids as subsumed.
        engine.addRule(RecommendationRule.of(
                "Resource in overtime and overdistance." + targetInfo,
                ResultDetailStatusTag.OVERTIME.name() + AND + ResultDetailStatusTag.OVERDISTANCE.name(), 
                ResultDetailStatusTag.OVERTIME.name() + AND + ResultDetailStatusTag.OVERDISTANCE.name(), 70, false, 
                List.of(ResultDetailStatusTag.OVERTIME.name(),ResultDetailStatusTag.OVERDISTANCE.name())));       
        engine.addRule(RecommendationRule.of(
                "Resource arrives late at element. " + targetInfo,
                ResultDetailStatusTag.LATENESS.name(), ResultDetailStatusTag.LATENESS.name(), 50, false, 
                List.of()));
        return engine;
    }
}
