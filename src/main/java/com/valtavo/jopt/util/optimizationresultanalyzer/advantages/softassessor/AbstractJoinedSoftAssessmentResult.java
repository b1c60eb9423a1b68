/*
 * Holds the joined outcome of a soft assessment of an optimization result as an immutable value
 * that Jackson reads and writes. The Immutables library generates the concrete types from these
 * abstract classes. The static with-helpers never change their carrier: each builds new maps or
 * lists and returns a copy made through a generated wither. The lookup helpers scan a list for the
 * first id match. toString renders the whole object as pretty-printed JSON. Nested value types
 * describe per-element status tags, injection test outcomes, job metadata and capacity totals.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.valtavo.jopt.config.serialize.ConfigSerialization;
import com.valtavo.jopt.config.types.AbstractStyle;
import com.valtavo.jopt.config.types.NodeAutoFilterReason;
import com.valtavo.jopt.config.types.RouteElementDetail;
import com.valtavo.jopt.config.types.Violation;
import com.valtavo.jopt.config.types.WorkingHours;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.ConflictAnalysisReport;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.heatmapper.HeatMapperMatchResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.BaseScoreCost;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.JobMetaScore;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.JobRecommendationResult;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Value;

import tools.jackson.core.JacksonException;
import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Jackson binds this type to the generated JoinedSoftAssessmentResult for both reading and
 * writing, and it ignores unknown JSON properties so that extra fields do not fail
 * deserialization.
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(as = JoinedSoftAssessmentResult.class)
@JsonSerialize(as = JoinedSoftAssessmentResult.class)
@Value.Immutable
@AbstractStyle
public abstract class AbstractJoinedSoftAssessmentResult {

    @Schema(name = "jobMetaData", description = "The meta data of the Job", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @Value.Parameter
    public abstract Optional<JobMetaData> jobMetaData();

    @Schema(name = "jobMetaDataScore", description = "The meta data score of the Job", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @Value.Parameter
    public abstract Optional<JobMetaScore> jobMetaDataScore();

    @Schema(name = "violatingNodeDetails", description = "All elements that are violating in the provided result to be analyzed", requiredMode = Schema.RequiredMode.REQUIRED)
    @Value.Parameter
    public abstract List<RouteElementDetail> violatingNodeDetails();

    @Value.Parameter
    public abstract List<SoftAssessmentResult> categorizedRouteResults();

    @Value.Parameter
    public abstract Map<String, List<NodeDetailStatus>> elementResults();

    @Value.Parameter
    public abstract Map<String, JobRecommendationResult> jobBaseRelatedRecommendations();

    @Value.Parameter
    public abstract Optional<HeatMapperMatchResult> heatMapperMatchResult();

    @Value.Parameter
    public abstract Optional<ConflictAnalysisReport> conflictAnalysisReport();

    @Value.Parameter
    public abstract Map<String, List<InjectionTestResult>> injectionTestResults();

    @Value.Parameter
    public abstract Map<String, JobRecommendationResult> jobInjectionRelatedRecommendations();

    /**
     * Delegates to the generated wither, so the result is a new instance with only
     * heatMapperMatchResult set and the carrier is left as it was.
     */
    @JsonIgnore
    public static JoinedSoftAssessmentResult withHeatMapperMatchResult(
        final JoinedSoftAssessmentResult carrier,
        final HeatMapperMatchResult resul) {

        final JoinedSoftAssessmentResult joinedSoftAssessmentResult = carrier.withHeatMapperMatchResult(resul);
        return joinedSoftAssessmentResult;

    }

    /**
     * Does a linear scan of violatingNodeDetails and returns the first detail whose elementId
     * equals nodeId, or empty when none matches.
     */
    @JsonIgnore
    public Optional<RouteElementDetail> extractViolatingNodeDetailById(final String nodeId) {
        final List<RouteElementDetail> routeElementDetails = this.violatingNodeDetails();
        final Optional<RouteElementDetail> routeElementDetail2 = routeElementDetails.stream().filter(vnd -> vnd.elementId().equals(nodeId)).findFirst();
        return routeElementDetail2;
    }

    /**
     * Appends tags to the status list stored under elementId, keeping existing entries first. If
     * the key is missing, a new entry is added after all existing keys. For example, {"a":[X]}
     * with elementId "a" and tags [Y] gives {"a":[X,Y]}, while elementId "b" gives
     * {"a":[X],"b":[Y]}.
     */
    @JsonIgnore
    public static JoinedSoftAssessmentResult withAddedTags(
        final JoinedSoftAssessmentResult carrier,
        final String elementId,
        final List<NodeDetailStatus> tags) {

        final Map<String, List<NodeDetailStatus>> elementResults = carrier.elementResults();
        final ImmutableMap.Builder<String, List<NodeDetailStatus>> newResultsb = ImmutableMap.builder();
        // Records whether elementId already had an entry, so that the tags are added as a new key
        // only when no existing key matched.
        boolean found = false;
        for (final Map.Entry<String, List<NodeDetailStatus>> e : elementResults.entrySet()) {
            final String id = e.getKey();
            final List<NodeDetailStatus> status = e.getValue();
            if (id.equals(elementId)) {
                final List<NodeDetailStatus> newStatus = ImmutableList.<NodeDetailStatus> builder().addAll(status).addAll(tags).build();
                found = true;
                newResultsb.put(id, newStatus);
            } else {
                // Entries under other keys are copied into immutable lists so that the new map
                // shares no mutable list with the carrier.
                final List<NodeDetailStatus> f = ImmutableList.copyOf(status);
                newResultsb.put(id, f);
            }
        }
        if (!found) {
            newResultsb.put(elementId, ImmutableList.copyOf(tags));
        }
        return carrier.withElementResults(newResultsb.build());
    }

    /**
     * Merges additionalMap into elementResults key by key, putting old entries first and then the
     * added ones. For example, old {"a":[X]} plus {"a":[Y],"b":[Z]} gives "a"→[X,Y] and "b"→[Z].
     * The keys are collected in a HashSet, so each key is put into the builder only once, which
     * ImmutableMap.Builder requires. Because of the HashSet, the key order of the resulting map
     * follows hash order and does not keep the carrier's insertion order.
     */
    @JsonIgnore
    public static JoinedSoftAssessmentResult withAddedElementResults(
        final JoinedSoftAssessmentResult carrier,
        final Map<String, List<NodeDetailStatus>> additionalMap) {

        final Map<String, List<NodeDetailStatus>> elementResults = carrier.elementResults();
        final ImmutableMap.Builder<String, List<NodeDetailStatus>> newResultsb = ImmutableMap.builder();
        final Set<String> keys = new HashSet<>();
        keys.addAll(elementResults.keySet());
        keys.addAll(additionalMap.keySet());
        for (final String key : keys) {
            // A key that is present on only one side falls back to an empty list, so the
            // concatenation below works for keys from either map.
            final List<NodeDetailStatus> oldElementResultsForKey = elementResults.getOrDefault(key, List.of());
            final List<NodeDetailStatus> additionalElementResultsForKey = additionalMap.getOrDefault(key, List.of());
            final ImmutableList.Builder<NodeDetailStatus> combiResults = ImmutableList.<NodeDetailStatus> builder().addAll(oldElementResultsForKey).addAll(additionalElementResultsForKey);
            newResultsb.put(key, combiResults.build());
        }
        return carrier.withElementResults(newResultsb.build());
    }

    /**
     * Uses the same key-union merge as withAddedElementResults, but on injectionTestResults: old
     * lists come first, then the added lists, and key order follows HashSet iteration.
     */
    @JsonIgnore
    public static JoinedSoftAssessmentResult withAddedInjectionTestResults(
        final JoinedSoftAssessmentResult carrier,
        final Map<String, List<InjectionTestResult>> additionalMap) {

        final Map<String, List<InjectionTestResult>> elementResults = carrier.injectionTestResults();
        final ImmutableMap.Builder<String, List<InjectionTestResult>> newResultsb = ImmutableMap.builder();
        final Set<String> keys = new HashSet<>();
        keys.addAll(elementResults.keySet());
        keys.addAll(additionalMap.keySet());
        for (final String key : keys) {
            final List<InjectionTestResult> oldElementResultsForKey = elementResults.getOrDefault(key, List.of());
            final List<InjectionTestResult> additionalElementResultsForKey = additionalMap.getOrDefault(key, List.of());
            final ImmutableList.Builder<InjectionTestResult> combiResults = ImmutableList.<InjectionTestResult> builder().addAll(oldElementResultsForKey).addAll(additionalElementResultsForKey);
            newResultsb.put(key, combiResults.build());
        }
        return carrier.withInjectionTestResults(newResultsb.build());
    }

    /**
     * Unlike the element and injection merges, this replaces the whole
     * jobBaseRelatedRecommendations map with additionalMap, so earlier entries are not kept.
     */
    @JsonIgnore
    public static JoinedSoftAssessmentResult withAddedJobBaseRelatedRecommendationResult(
        final JoinedSoftAssessmentResult carrier,
        final Map<String, JobRecommendationResult> additionalMap) {

        return carrier.withJobBaseRelatedRecommendations(additionalMap);

    }

    /**
     * Like the base-related variant, this replaces jobInjectionRelatedRecommendations with
     * additionalMap rather than merging into it.
     */
    @JsonIgnore
    public static JoinedSoftAssessmentResult withAddedJobInjectionRelatedRecommendationResult(
        final JoinedSoftAssessmentResult carrier,
        final Map<String, JobRecommendationResult> additionalMap) {

        return carrier.withJobInjectionRelatedRecommendations(additionalMap);

    }

    /**
     * Scans all resources of the result entity and returns the first one whose id equals
     * resourceId, or empty when none matches.
     */
    @JsonIgnore
    public static Optional<IResource> extractResource(final String resourceId, final IOptimizationResult joptResult) {
        final List<IResource> allResources = joptResult.getResultEntity().getAllResources();
        final Optional<IResource> findFirst = allResources.stream().filter(r -> (r.getId().equals(resourceId))).findFirst();
        return findFirst;
    }

    /**
     * Filters all nodes of the result entity by id and casts the first match to INode. A matching
     * element that is not an INode would throw ClassCastException at the cast step.
     */
    @JsonIgnore
    public static Optional<INode> extractNode(final String nodeId, final IOptimizationResult joptResult) {
        final List<IOptimizationElement> allNodes = joptResult.getResultEntity().getAllNodes();
        final Optional<INode> findFirst = allNodes.stream().filter(node -> (node.getId().equals(nodeId))).map(e -> (INode)e).findFirst();
        return findFirst;
    }

    /**
     * The cast assumes that every instance is the generated JoinedSoftAssessmentResult subclass,
     * which is the only concrete type the Immutables setup produces.
     */
    @Override
    public String toString() {
        return AbstractJoinedSoftAssessmentResult.printPrettyResult((JoinedSoftAssessmentResult) this);
    }

    /**
     * Serializes through the shared ConfigSerialization mapper so that the output uses the same
     * JSON shape as persisted results. On a JacksonException, the stack trace is printed and the
     * initial empty string is returned instead of throwing.
     */
    public static String printPrettyResult(final JoinedSoftAssessmentResult result) {
        String s = "";
        try {
            s = ConfigSerialization.objectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(result);
        } catch (final JacksonException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * These are the tags attached to a single element in elementResults. toViolation turns them
     * into Violation entries, and their names are also used as the violation codes.
     */
    public enum NodeDetailStatusTag {
        ERROR_MISSING_NODE,
        ERROR_MISSING_ROUTE,
        EARLY_LATE,
        NORMAL_LATE,
        OVERTIME_CAUSING,
        ERROR_MISSING_RESOURCE,
        OVERDISTANCE_CAUSING,
        ERROR_MISSING_VIOLATION_INFORMATION,
        MISSING_QUALIFICATIONS,
        MISSING_QUALIFICATIONS_IN_JOB,
        RESOURCE_NOT_ALLOWED;
    }

    /**
     * Pairs one NodeDetailStatusTag with an optional value and an optional unit, both kept as
     * strings.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(as = NodeDetailStatus.class)
    @JsonSerialize(as = NodeDetailStatus.class)
    @Value.Immutable
    public static abstract class AbstractNodeDetailStatus {

        @Value.Parameter
        public abstract NodeDetailStatusTag flag();

        @Value.Parameter
        public abstract Optional<String> value();

        @Value.Parameter
        public abstract Optional<String> unit();

        @JsonIgnore
        public static NodeDetailStatus from(final NodeDetailStatusTag tag) {
            return NodeDetailStatus.builder().flag(tag).build();
        }

        /**
         * Both value and unit are set here, so callers that have no measurement should use the
         * tag-only overload instead.
         */
        @JsonIgnore
        public static NodeDetailStatus from(final NodeDetailStatusTag tag, final String value, final String unit) {
            return NodeDetailStatus.builder().flag(tag).value(value).unit(unit).build();
        }

        /**
         * Builds a constraint-violation record from this status. The tag name fills both desc and
         * attribute. A missing value becomes an empty string. The sub-attribute defaults to
         * "EXCEEDED" when sattrOpt is empty. ownerOpt is passed through as the offender.
         */
        @JsonIgnore
        public Violation toViolation(final Optional<String> ownerOpt, final Optional<String> sattrOpt) {
            final Violation violation = Violation
                .builder()
                .value(value().orElse(""))
                .desc(flag().name())
                .category("CONSTRAINTVIOLATION")
                .attribute(flag().name())
                .subAttribute(sattrOpt.orElse("EXCEEDED"))
                .code(NodeDetailStatus.getCode(flag()))
                .triggerClassInfo(Optional.empty())
                .offender(ownerOpt)
                .build();
            return violation;
        }

        /**
         * Derives the code from String.hashCode of the tag name, which the Java specification
         * fixes, so the same tag gives the same code on every run. The code may be negative, and
         * distinct names are not guaranteed distinct codes.
         */
        @JsonIgnore
        public static int getCode(final NodeDetailStatusTag tag) {
            return tag.name().hashCode();
        }

        /**
         * Returns true when any status in the list carries the given tag, and false for an empty
         * list.
         */
        @JsonIgnore
        public static boolean has(final List<NodeDetailStatus> nrs, final NodeDetailStatusTag tag) {
            return nrs.stream().anyMatch(nr -> nr.flag().equals(tag));
        }

    }

    /**
     * These flags are carried by InjectionTestDetailStatus entries, and InjectionTestResult.has
     * and get query them.
     */
    public enum ResultDetailStatusTag {
        NO_TYPE,
        NO_OVERLAP,
        LATENESS,
        OVERDISTANCE,
        OVERTIME,
        RESOURCE_NOT_ALLOWED,
        HIGH_TRANSITION_TIME,
        HIGH_TRANSITION_DISTANCE;
    }

    public enum JobRecommendationStatusTag {
        ALL_NO_TYPE,
        ALL_OVERDISTANCE,
        ALL_OVERTIME,
        ALL_RESOURCE_NOT_ALLOWED;
    }

    /**
     * One flag from an injection test, with an optional measured value and unit kept as strings.
     * asMin and asMeter convert them to numbers.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(as = InjectionTestDetailStatus.class)
    @JsonSerialize(as = InjectionTestDetailStatus.class)
    @Value.Immutable
    public static abstract class AbstractInjectionTestDetailStatus {

        @Value.Parameter
        public abstract ResultDetailStatusTag flag();

        @Value.Parameter
        public abstract Optional<String> value();

        @Value.Parameter
        public abstract Optional<String> unit();

        @JsonIgnore
        public static InjectionTestDetailStatus from(final ResultDetailStatusTag tag) {
            return InjectionTestDetailStatus.builder().flag(tag).build();
        }

        /**
         * Converts the value to minutes for the units "[min]" and "[h]". For example, value "1.5"
         * with unit "[h]" gives 90.0. Any other unit, or a missing value or unit, gives empty. A
         * value that is not numeric makes Double.valueOf throw NumberFormatException.
         */
        @JsonIgnore
        public Optional<Double> asMin() {
            if (this.unit().isEmpty() || this.value().isEmpty()) {
                return Optional.empty();
            }
            final String unit = this.unit().get();
            final String value = this.value().get();
            if (unit.equals("[min]")) {
                return Optional.ofNullable(Double.valueOf(value));
            }
            if (unit.equals("[h]")) {
                return Optional.ofNullable(Double.valueOf(value) * 60);
            }
            return Optional.empty();
        }

        /**
         * Converts the value to meters for the units "[m]" and "[km]". For example, value "2.5"
         * with unit "[km]" gives 2500.0. Other units, or a missing value or unit, give empty.
         */
        @JsonIgnore
        public Optional<Double> asMeter() {
            if (this.unit().isEmpty() || this.value().isEmpty()) {
                return Optional.empty();
            }
            final String unit = this.unit().get();
            final String value = this.value().get();
            if (unit.equals("[m]")) {
                return Optional.ofNullable(Double.valueOf(value));
            }
            if (unit.equals("[km]")) {
                return Optional.ofNullable(Double.valueOf(value) * 1000);
            }
            return Optional.empty();
        }

    }

    /**
     * Describes where an element was test-inserted: the resource id, the index of the chosen
     * working hours, those working hours, and the transition cost from the previous route element.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(as = InjectionTestTarget.class)
    @JsonSerialize(as = InjectionTestTarget.class)
    @Value.Immutable
    static abstract class AbstractInjectionTestTarget {

        @Value.Parameter
        public abstract String resourceId();

        @Value.Parameter
        public abstract int choosenWorkingHoursIndex();

        @Value.Parameter
        public abstract WorkingHours workingHours();

        /**
         * The Schema annotation documents the distance as a string with a unit, such as "100.0
         * km", because it is a javax.measure Quantity and not a plain number.
         */
        @Value.Parameter
        @Schema(
            description = "The transitionDistance gives the distance from the element to the target route. In particular to the previous element in the route.",
            implementation = String.class,
            example = "100.0 km",
            name = "transitionDistance",
            requiredMode = Schema.RequiredMode.REQUIRED)
        public abstract Quantity<Length> transitionDistance();

        /**
         * JsonFormat STRING writes the Duration as an ISO-8601 text such as PT50M instead of a
         * number.
         */
        @Value.Parameter
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @Schema(
            description = "The transitionTime gives the time taken for the connection from the previous element to this element.",
            implementation = String.class,
            example = "PT50M",
            name = "transitionTime",
            requiredMode = Schema.RequiredMode.REQUIRED)
        public abstract Duration transitionTime();

    }

    /**
     * The result of one injection test: all raised flags, the target that was tried if any, and an
     * optional node-level reason.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(as = InjectionTestResult.class)
    @JsonSerialize(as = InjectionTestResult.class)
    @Value.Immutable
    static abstract class AbstractInjectionTestResult {

        @Value.Parameter
        public abstract List<InjectionTestDetailStatus> flags();

        @Value.Parameter
        public abstract Optional<InjectionTestTarget> target();

        @Value.Parameter
        public abstract Optional<NodeDetailStatus> reason();

        /**
         * Matches on flag equality across all flags and returns false when the flag list is empty.
         */
        @JsonIgnore
        public boolean has(final ResultDetailStatusTag tag) {
            return this.flags().stream().anyMatch(rds -> rds.flag().equals(tag));
        }

        /**
         * When the same tag occurs more than once, only the first matching entry in list order is
         * returned.
         */
        @JsonIgnore
        public Optional<InjectionTestDetailStatus> get(final ResultDetailStatusTag tag) {
            return this.flags().stream().filter(rds -> rds.flag().equals(tag)).findFirst();
        }

    }

    /**
     * Lists the ids of thrown-away and unassigned items, together with the auto-filter reasons for
     * the unassigned ones.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(as = JobMetaFilterData.class)
    @JsonSerialize(as = JobMetaFilterData.class)
    @Value.Immutable
    static abstract class AbstractJobMetaFilterData {

        @Value.Parameter
        public abstract List<String> throwAwayItemIds();

        @Value.Parameter
        public abstract List<String> unassignedItemIds();

        @Value.Parameter
        public abstract List<NodeAutoFilterReason> unassignedItemReasons();

    }

    /**
     * Summary counts of routes, resources and nodes for one optimization run, plus the required
     * capacities and optional filter data.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(as = JobMetaData.class)
    @JsonSerialize(as = JobMetaData.class)
    @Value.Immutable
    static abstract class AbstractJobMetaData {

        @Value.Parameter
        public abstract String optimizationIdent();

        @Value.Parameter
        public abstract int numJobRoutes();

        @Value.Parameter
        public abstract int numUnscheduledRoutes();

        @Value.Parameter
        public abstract int numScheduledRoutes();

        @Value.Parameter
        public abstract int numBlockedRoutes();

        @Value.Parameter
        public abstract int numProblematicRoutes();

        @Value.Parameter
        public abstract int numJobResources();

        @Value.Parameter
        public abstract int numJobNodes();

        @Value.Parameter
        public abstract int numPillarNodes();

        @Value.Parameter
        public abstract int numUnassignedNodes();

        @Value.Parameter
        public abstract JobMetaRequiredCapacities requiredCapacities();

        /**
         * The default applies whenever the builder is not given extraJson. NON_EMPTY inclusion
         * keeps the field out of the serialized output when it is empty.
         */
        @Value.Default
        @JsonInclude(value = JsonInclude.Include.NON_EMPTY)
        public String extraJson() {
            return "";
        }

        /**
         * Immutables runs this check whenever an instance is built, so extraJson that the shared
         * mapper cannot parse rejects construction with an IllegalArgumentException that wraps the
         * Jackson error.
         */
        @Value.Check
        protected void validateJson() {
            try {
                ConfigSerialization.objectMapper().readTree(this.extraJson());
            } catch (final JacksonException e) {
                throw new IllegalArgumentException("Invalid JSON in extraJson() in JobMetaData: " + e.getMessage(), e);
            }
        }

        @Value.Parameter
        public abstract Optional<JobMetaFilterData> filterData();

    }

    /**
     * Bundles an optimization result with its joined soft assessment and its base score cost.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(as = JobCombiResult.class)
    @JsonSerialize(as = JobCombiResult.class)
    @Value.Immutable
    static abstract class AbstractJobCombiResult {

        @Value.Parameter
        public abstract IOptimizationResult optimizationResult();

        @Value.Parameter
        public abstract JoinedSoftAssessmentResult joinedSoftAssessmentResult();

        @Value.Parameter
        public abstract BaseScoreCost baseScoreCost();

    }

    /**
     * All durations are written as ISO-8601 strings through JsonFormat STRING. The quotients are
     * stored as given here and are not derived in this class.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(as = JobMetaRequiredCapacities.class)
    @JsonSerialize(as = JobMetaRequiredCapacities.class)
    @Value.Immutable
    static abstract class AbstractJobMetaRequiredCapacities {

        @Value.Parameter
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        public abstract Duration totalNodesDuration();

        @Value.Parameter
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        public abstract Duration totalNodesDurationIncludingUnassigned();

        @Value.Parameter
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        public abstract Duration totalRoutesTimeWindowsCapacity();

        @Value.Parameter
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        public abstract Duration totalNodesDurationNoPillars();

        @Value.Parameter
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        public abstract Duration totalNodesDurationPillars();

        @Value.Parameter
        public abstract Double requiredCapacityQuotient();

        @Value.Parameter
        public abstract Double requiredCapacityQuotientInlcudingUnassigned();

        @Value.Parameter
        public abstract Double requiredCapacityQuotientExcludingBlockedRoutes();

    }

}
