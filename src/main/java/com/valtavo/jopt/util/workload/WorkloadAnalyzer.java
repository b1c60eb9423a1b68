/*
 * Builds a per-day timetable of node and resource duty hours for an entity and derives workload
 * warnings from it. The constructor splits the entity's elements into nodes and resources and
 * fixes the first and last day covered. buildWarningReport runs TimeTableBuilder, which fills the
 * shared slot and daily-sum maps, then WarningReportBuilder, which reads those maps to produce
 * text warnings keyed by day. Inside it, ResourceAssigner greedily books each node's base visit
 * onto one resource's remaining minutes and collects warning events, which it sends through the
 * warning streamer. The day-keyed maps are sorted, so days are handled in ascending order.
 */
package com.valtavo.jopt.util.workload;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.stream.info.IWarningStreamer;
import com.valtavo.jopt.framework.stream.info.WarningStreamer;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.DutyHoursComparators;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.util.warning.NodeOverloadWarning;
import com.valtavo.jopt.util.warning.NodeWarning;
import com.valtavo.jopt.util.warning.ResourceCapacityWarning;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Range;

import java.time.Duration;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.ImmutableTriple;
import org.apache.commons.lang3.tuple.MutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WorkloadAnalyzer<H extends IDutyHours> {

    private static final Logger log = LogManager.getLogger(WorkloadAnalyzer.class);
    /**
     * Warning events gathered by ResourceAssigner; it appends to this list and then streams every
     * entry, earlier ones included.
     */
    private final LinkedList<IWarningEvent> warnings = new LinkedList<>();
    /**
     * Factor a day's visit-duration sum must exceed, relative to the average or the lowest day,
     * before a warning is raised.
     */
    private static final double OVERLOAD_RATIO = 1.5;
    /**
     * Upper bound on the per-day ratio of summed node overlap hours to resource capacity hours
     * computed in checkLoad.
     */
    private static final int MAX_VISITS_PER_DAY = 5;
    private final IWarningStreamer warningStreamer;
    /**
     * The duty hours whose start day is earliest across resources and nodes; it fixes the first
     * day of the timetable.
     */
    private final IDutyHours firstHours;
    /**
     * The duty hours whose end day is latest across resources and nodes; the timetable runs one
     * day past its end day.
     */
    private final IDutyHours lastHours;
    private final List<IResource> resources;
    private final List<INode> nodes;
    private final IEntityCostAssessor costAssessor;

    /**
     * The sums are in seconds, because each node's base visit duration is divided by 1000 from
     * milliseconds.
     */
    private Map<ZonedDateTime, Integer> dailyVisitDurations = new TreeMap(); // sum of base visit durations on each day
    private Map<ZonedDateTime, Pair<Integer, Integer>> dailyCapacityCounts = new TreeMap(); // per day: summed base visit durations over all assignable node-resource pairs, and a second counter

    private Map<ZonedDateTime, Map<String, Integer>> dailyAssignedVisits = new TreeMap(); // overlap minutes per node id on each day

    /**
     * The formatter gives day strings such as "05 Mar 2024"; formatDay is also used in the debug
     * logs and in ResourceCandidate.toString.
     */
    private static final Locale germanLocale = new Locale("de_DE");
    private final static DateTimeFormatter dayFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", WorkloadAnalyzer.germanLocale);

    public WorkloadAnalyzer(final IEntity entity, final Optional<IPropertyProvider> propertyProvider, final Optional<IEntityCostAssessor> oCostAssessor) {

        // orElse evaluates its argument first, so a default assessor is built even when one is
        // supplied.
        this.costAssessor = oCostAssessor.orElse(new DefaultEntityCostAssessor(new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner()));
        this.warningStreamer = propertyProvider.isPresent() ? propertyProvider.get().getWarningStreamer() : new WarningStreamer();
        final List<IOptimizationElement> allEntityElements = entity.getAllEntityElements();
        this.nodes = allEntityElements.stream()
                .filter(element -> element instanceof INode)
                .map(INode.class::cast)
                .collect(Collectors.collectingAndThen(Collectors.toList(), ImmutableList::copyOf));

        // Prints each node id with its duty hours to standard output.
        this.nodes.forEach(n -> System.out.println((n.getId() + "; " + n.getDutyHours())));
        this.resources = allEntityElements.stream()
                .filter(element -> element instanceof IResource)
                .map(IResource.class::cast)
                .collect(Collectors.collectingAndThen(Collectors.toList(), ImmutableList::copyOf));
        // The earliest-beginning first window among resources; it throws IllegalArgumentException
        // when the entity has no resources.
        final IDutyHours resFirstDH = this.resources.stream()
                .map(new DutyHoursSelector()::first)
                .min(DutyHoursComparators.byBegin)
                .orElseThrow(IllegalArgumentException::new);
        final IDutyHours nodeFirstDH = this.nodes.stream()
                .map(new DutyHoursSelector()::first)
                .min(DutyHoursComparators.byBegin)
                .orElseThrow(IllegalArgumentException::new);
        // A tie on the start day goes to the node's window.
        this.firstHours = getStartDay(resFirstDH).isBefore(getStartDay(nodeFirstDH)) ? resFirstDH : nodeFirstDH;

        final IDutyHours resLastDH = this.resources.stream()
                .map(new DutyHoursSelector()::last)
                .max(DutyHoursComparators.byEnd)
                .orElseThrow(IllegalArgumentException::new);
        final IDutyHours nodeLastDH = this.nodes.stream()
                .map(new DutyHoursSelector()::last)
                .max(DutyHoursComparators.byEnd)
                .orElseThrow(IllegalArgumentException::new);
        // A tie on the end day goes to the node's window, as in the start-day choice above.
        this.lastHours = getEndDay(resLastDH).isAfter(getEndDay(nodeLastDH)) ? resLastDH : nodeLastDH;
    }

    private double computeLoadFactor(final List<INode> nodes, final List<IResource> resourceList) {
        return 0.6;
    }

    /**
     * Passes the node, the resource and the resource's first duty hours that start on activeDay
     * (null when none does) to ConditionWatchdog.auditNode2Resource and returns its verdict; both
     * TimeTableBuilder and ResourceAssigner filter resources through it.
     */
    private boolean canAssign(final INode n, final IResource res, final ZonedDateTime activeDay, final IEntityCostAssessor ca) {
        return ConditionWatchdog.auditNode2Resource(ca, n, res,
                res.getDutyHours().stream()
                        .filter(dh -> getStartDay(dh).equals(activeDay))
                        .findFirst()
                        .orElse(null),
                true);
    }

    /**
     * Midnight, in the window's own zone, of the day the window begins; this is the day key used
     * by every day-keyed map.
     */
    private ZonedDateTime getStartDay(final IDutyHours dh) {
        return ZonedDateTime.ofInstant(dh.getTimeWindow().getBegin(),
                dh.getTimeWindow().getZoneId()).truncatedTo(ChronoUnit.DAYS);
    }

    private ZonedDateTime getEndDay(final IDutyHours dh) {
        return ZonedDateTime.ofInstant(dh.getTimeWindow().getEnd(),
                dh.getTimeWindow().getZoneId()).truncatedTo(ChronoUnit.DAYS);
    }

    /**
     * Minutes shared by two windows, for example 08:00–12:00 and 10:00–14:00 give 120. A null side
     * gives 0. Guava's Range.intersection throws IllegalArgumentException for ranges that are not
     * connected, and that case is also mapped to 0.
     */
    private int overlapMinutes(final H o1, final H o2) {

        if ((o1 == null) || (o2 == null)) return 0;
        try {
            final Range<Instant> i = o2.getTimeWindow().getRange().intersection(o1.getTimeWindow().getRange());
            return Long.valueOf(Duration.between(i.lowerEndpoint(), i.upperEndpoint()).toMinutes()).intValue();
        } catch (final IllegalArgumentException e) {
            return 0;
        }

    }

    /**
     * Formats the day's local date-time, so the zone offset does not appear in the output.
     */
    public static String formatDay(final ZonedDateTime day) {
        return day.toLocalDateTime().format(WorkloadAnalyzer.dayFormatter);
    }

    public List<IWarningEvent> getWarnings() {
        return this.warnings;
    }

    /**
     * Keys are ordered by instant, so two ZonedDateTimes for the same moment in different zones
     * share one entry. Each triple holds a node window, the base visit in seconds and the node id.
     */
    private final Map<ZonedDateTime, List<Triple<H, Integer, String>>> nodeSlots = new TreeMap<>((o1, o2) -> {
        if (o1.isBefore(o2)) return -1;
        else if (o1.isAfter(o2)) return 1;
        return 0;
    });
    /**
     * Resource windows per day, each paired with the resource id, ordered by instant in the same
     * way as nodeSlots.
     */
    private final Map<ZonedDateTime, List<Pair<H, String>>> resourceSlots = new TreeMap<>((o1, o2) -> {
        if (o1.isBefore(o2)) return -1;
        else if (o1.isAfter(o2)) return 1;
        return 0;
    });

    /**
     * The slot maps are only appended to, so calling this a second time adds every window again
     * and changes the sums derived from them.
     */
    public Map<ZonedDateTime, List<String>> buildWarningReport() {
        new TimeTableBuilder().buildTimeTable();
        final WarningReportBuilder wb = new WarningReportBuilder();
        wb.runChecks();
        return wb.report;

    }

    /**
     * When set, withdrawCapacity adds the resource-to-node distance to a visit's minutes.
     */
    private boolean includeDistance;

    public boolean isIncludeDistance() {
        return includeDistance;
    }

    public void setIncludeDistance(boolean includeDistance) {
        this.includeDistance = includeDistance;
    }

    /**
     * Fills nodeSlots, resourceSlots and the three daily maps. buildTimeTable fixes the order in
     * which this happens.
     */
    private class TimeTableBuilder {
        final ZonedDateTime firstDay, stopDay;
        final WorkloadAnalyzer<H> analyzer;

        private TimeTableBuilder(){
            this.analyzer = WorkloadAnalyzer.this;
            this.firstDay = this.analyzer.getStartDay(this.analyzer.firstHours);
            // One day past the last end day, e.g. a last window ending 3 Mar 18:00 gives 4 Mar
            // 00:00.
            this.stopDay = this.analyzer.getEndDay(this.analyzer.lastHours).plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.DAYS);
        }

        /**
         * Stores the day's summed base visit seconds; a node with two windows touching the day is
         * counted twice.
         */
        void addDailyVisitSum(final ZonedDateTime v, final List<Triple<H, Integer, String>> lst) {
            final int sum = lst.stream().map(Triple::getMiddle).mapToInt(Integer::intValue).sum();
            this.analyzer.dailyVisitDurations.put(v, sum);
        }

        /**
         * For one day, each node slot adds its base visit seconds once per resource that canAssign
         * accepts, so a 600 s visit with three assignable resources adds 1800 to the day's first
         * counter. For assignable resources that also have a slot that day, the overlap minutes
         * with the node window are stored under the node id. Because that map holds one value per
         * id, a later resource or slot replaces an earlier one.
         */
        void collectDailyOverlap(final ZonedDateTime inst, final List<Triple<H, Integer, String>> nodesForDate) {
            // Days with node slots but no resource slots get an empty list, so the lookups below
            // find nothing.
            final List<Pair<H, String>> resourceForDate = this.analyzer
                    .resourceSlots
                    .get(inst) == null ? new LinkedList<>() : this.analyzer.resourceSlots.get(inst);
            final HashMap<String, H> resourceMap = new HashMap<>();
            // A resource with several windows on the day keeps only the last one in this map.
            resourceForDate.forEach(v -> resourceMap.put(v.getRight(), v.getLeft()));
            final AtomicInteger sum = new AtomicInteger(0);
            final AtomicInteger count = new AtomicInteger(0);
            final AtomicInteger overCount = new AtomicInteger(0);
            final HashMap<String, Integer> nodeVisitAssigned = new HashMap<>();
            nodesForDate.forEach(v -> {
                final String nodeId = v.getRight();
                final H nDHs = v.getLeft();
                // The node is looked up again by id, and canAssign is checked against the start
                // day of this window, which for a multi-day window is earlier than inst.
                final ZonedDateTime activeDay = analyzer.getStartDay(nDHs);
                final INode n = analyzer.nodes.stream().filter(i -> i.getId().equals(nodeId)).findFirst().get();
                final int baseVisit = (int) (n.getBaseVisitDurationMillis() / 1000);
                analyzer.resources.stream().filter(r -> analyzer.canAssign(n, r, activeDay, analyzer.costAssessor)).map(IOptimizationElement::getId).forEach(rId -> {
                    sum.addAndGet(baseVisit);
                    overCount.addAndGet(1);
                    if (resourceMap.get(rId) == null) return;
                    final H resDH = resourceMap.get(rId);
                    nodeVisitAssigned.put(nodeId, analyzer.overlapMinutes(resDH, nDHs));
                });
            });
            // The second counter is stored as it is; its value is never changed in this method.
            analyzer.dailyCapacityCounts.put(inst, new ImmutablePair<>(sum.get(), count.get()));
            analyzer.dailyAssignedVisits.put(inst, nodeVisitAssigned);
        }

        /**
         * Walks day by day from firstDay and adds each of the node's windows to every day it
         * touches. The break comes after processing, so the last day handled is stopDay plus one,
         * e.g. stopDay 4 Mar ends the loop after 5 Mar.
         */
        void addNodeSlots(final INode node) {
            long windows = 0;
            while (true) {
                final ZonedDateTime currDay = this.firstDay.plus(windows, ChronoUnit.DAYS);
                final List<IDutyHours> yList = node.getDutyHours();
                final int baseVisits = (int) (node.getBaseVisitDurationMillis() / 1000);
                final String nodeId = node.getId();
                // A window is kept on currDay when it has not ended before currDay starts and does
                // not begin on a later day. A multi-day window therefore shows up on each day it
                // touches.
                final List<Triple<H, Integer, String>> filteredListForDate = yList.stream()
                        .filter(nDH -> !currDay.isAfter(ZonedDateTime.ofInstant(nDH.getTimeWindow().getEnd(), nDH.getTimeWindow().getZoneId())))
                        .filter(nDH -> !currDay.isBefore(this.analyzer.getStartDay(nDH)))
                        .map(h -> new ImmutableTriple<>((H) h, baseVisits, nodeId))
                        .collect(Collectors.toList());
                // The first non-empty list for a day becomes the map's value, and later nodes
                // append to it in place.
                if (!filteredListForDate.isEmpty() && this.analyzer.nodeSlots.get(currDay) == null)
                    this.analyzer.nodeSlots.put(currDay, filteredListForDate);
                else if (!filteredListForDate.isEmpty()) this.analyzer.nodeSlots.get(currDay).addAll(filteredListForDate);
                windows += 1;
                if (currDay.isAfter(this.stopDay)) break;
            }
        }

        /**
         * Same day walk and window filter as addNodeSlots, applied to a resource's duty hours.
         */
        void addResourceSlots(final IResource res) {
            long windows = 0;
            while (true) {
                final ZonedDateTime currDay = this.firstDay.plus(windows, ChronoUnit.DAYS);
                final List<IDutyHours> yList = res.getDutyHours();
                final String resId = res.getId();
                final List<Pair<H, String>> filteredListForDate = yList.stream()
                        .filter(nDH -> !currDay.isAfter(ZonedDateTime.ofInstant(nDH.getTimeWindow().getEnd(), currDay.getZone())))
                        .filter(nDH -> !currDay.isBefore(this.analyzer.getStartDay(nDH)))
                        .map(h -> new ImmutablePair<>((H) h, resId))
                        .collect(Collectors.toList());
                if (!filteredListForDate.isEmpty() && this.analyzer.resourceSlots.get(currDay) == null)
                    this.analyzer.resourceSlots.put(currDay, filteredListForDate);
                else if (!filteredListForDate.isEmpty()) this.analyzer.resourceSlots.get(currDay).addAll(filteredListForDate);
                windows += 1;
                if (currDay.isAfter(this.stopDay)) break;
            }
        }

        /**
         * Resources must go in first because collectDailyOverlap reads resourceSlots; nodeSlots
         * must be complete before the two daily passes run.
         */
        void buildTimeTable() {
            this.analyzer.resources.forEach(this::addResourceSlots);
            this.analyzer.nodes.forEach(this::addNodeSlots);
            this.analyzer.nodeSlots.forEach(this::addDailyVisitSum);
            this.analyzer.nodeSlots.forEach(this::collectDailyOverlap);
            System.out.println("nodesTimeTable");
            this.analyzer.nodeSlots.keySet().forEach(x -> System.out.println(x + ", " + this.analyzer.nodeSlots.get(x)));
        }
    }

    /**
     * Turns the daily maps into text warnings in report and, through ResourceAssigner, into
     * warning events.
     */
    private class WarningReportBuilder {

        final Map<ZonedDateTime, List<String>> report = new TreeMap<>();
        final WorkloadAnalyzer<H> analyzer;

        private WarningReportBuilder() {
            this.analyzer = WorkloadAnalyzer.this;
        }

        /**
         * checkLoad only reads the daily maps, while the assigner adds events to the analyzer's
         * warnings list.
         */
        private void runChecks() {
            this.checkLoad();
            final ResourceAssigner ra = new ResourceAssigner();
            ra.assignResources();

        }

        /**
         * Runs four day-level checks on the maps filled by TimeTableBuilder and writes the results
         * to report.
         */
        private void checkLoad() {
            this.analyzer.dailyCapacityCounts.forEach((z, t) -> {
                final Integer durations = t.getKey();
                final Integer numberOfResources = t.getValue();
                // A warning is raised when the pair's second counter exceeds its first.
                if (numberOfResources > durations)
                    this.addWarning(z, "on " + z + " there are too much constraints on nodes. could be a hostpot");
            });
            // too many visits per day
            final Collection<Integer> summary = this.analyzer.dailyVisitDurations.values();
            // Integer average of the daily second-sums, e.g. 3000, 3000 and 9000 give 5000, so
            // 9000 / 5000 = 1.8 > 1.5 warns. With no days the average is 0.
            final Integer avg = summary.stream().reduce((x, y) -> x + y).map(x -> x / this.analyzer.dailyVisitDurations.size()).orElse(0);
            this.analyzer.dailyVisitDurations.entrySet().stream()
                    .filter(x -> x.getValue() > avg)
                    .filter(t -> t.getValue() / avg.doubleValue() > WorkloadAnalyzer.OVERLOAD_RATIO)
                    .forEach(x -> {
                                final String warn = "on " + x.getKey() + " could be too many nodes to visit, summary visit durations is 50% more than usual";
                                this.addWarning(x.getKey(), warn);
                            }
                    );

            // getAsInt throws NoSuchElementException when no day has node slots.
            final Integer min = summary.stream().mapToInt(x -> x).min().getAsInt();
            final Integer max = summary.stream().mapToInt(x -> x).max().getAsInt();

            // Compares each day with the lowest one, e.g. min 2000 and a day of 3600: 3600 / 1.5 =
            // 2400 > 2000, so that day gets a warning.
            if ((max > 0) && ((max / WorkloadAnalyzer.OVERLOAD_RATIO) > min))
                this.analyzer.dailyVisitDurations.entrySet().stream()
                        .filter(x -> ((x.getValue() / WorkloadAnalyzer.OVERLOAD_RATIO) > min))
                        .forEach(x -> {
                                    final String warn = "on " + x.getKey() + " could be too many nodes to visit, summary visit durations is 50% more than lowest";
                                    this.addWarning(x.getKey(), warn);
                                }
                        );

            final Map<ZonedDateTime, Integer> onDaySum = new TreeMap();
            this.analyzer.dailyAssignedVisits.forEach((day, vm) -> {
                        // Overlap minutes are converted to whole hours by integer division.
                        final int totalVisits = vm.values().stream().mapToInt(Integer::intValue).sum() / 60;
                        final List<Pair<H, String>> resList = this.analyzer.resourceSlots.get(day);
                        final int capOnDay = resList == null ? 0 : resList.stream().mapToInt(x -> getDurationMinutes(x.getLeft())).sum() / 60;
                        // Integer hours of node overlap per hour of resource capacity, e.g. 1200
                        // min over 240 min gives 20 / 4 = 5, which is not above the limit. A zero
                        // capacity divides by 1 instead.
                        onDaySum.put(day, totalVisits / (capOnDay == 0 ? 1 : capOnDay));
                    }
            );

            onDaySum.forEach((day, totalVisits) -> {
                        if (totalVisits > WorkloadAnalyzer.MAX_VISITS_PER_DAY)
                            this.addWarning(day, "on " + day + " could be too many nodes to visit");
                    }
            );

        }

        /**
         * Gathers several warnings for one day in a single list.
         */
        private void addWarning(final ZonedDateTime date, final String warning) {
            final List<String> v = this.report.get(date);
            final List<String> lst = v == null ? new LinkedList<>() : v;
            lst.add(warning);
            this.report.put(date, lst);
        }

        private int getDurationMinutes(final H dhs) {
            return Long.valueOf(dhs.getTimeWindow().getDuration().toMinutes()).intValue();
        }

        /**
         * Greedily books each node's visit onto one resource on one day, tracking the minutes each
         * resource has left per day. Nodes that get no booking and resources driven below zero
         * become warning events.
         */
        class ResourceAssigner {
            final Map<ZonedDateTime, List<ResourceCandidate>> candidatesByDay;
            final Set<ZonedDateTime> dayKeys;
            final List<String> nodeIds;
            final Map<ZonedDateTime, List<Pair<IResource, Integer>>> resourceLeft;
            final WarningReportBuilder outer;

            ResourceAssigner(){
                this.outer = WarningReportBuilder.this;
                // The key set is copied, so later changes to nodeSlots are not seen here.
                this.dayKeys = ImmutableSet.copyOf(outer.analyzer.nodeSlots.keySet());
                this.resourceLeft = new TreeMap<>();
                final Comparator<INode> nodeCardinallyCmp = Comparator.comparingInt(x -> (x.getDutyHours() == null) ? 0 : x.getDutyHours().size());
                // Node ids in descending order of duty-hours count; withdrawCapacity removes an id
                // once the node is booked, and the ids that remain get a NodeWarning.
                this.nodeIds = outer.analyzer.nodes.stream().sorted(nodeCardinallyCmp.reversed()).map(IOptimizationElement::getId).collect(Collectors.toList());
                final Map<ZonedDateTime, List<ResourceCandidate>> candidates = new TreeMap<>();
                this.dayKeys.stream().filter(d -> outer.analyzer.nodeSlots.get(d) != null).forEach(x -> {
                    final List<Triple<H, Integer, String>> daySlots = outer.analyzer.nodeSlots.get(x);
                    final List<ResourceCandidate> dateCandidates = new LinkedList<>();
                    for (final Triple<H, Integer, String> t : daySlots) {
                        final String nodeId = t.getRight();
                        final INode n = outer.analyzer.nodes.stream().filter(nd -> nd.getId().equals(nodeId)).findFirst().get();
                        final List<Pair<H, String>> rLst = outer.analyzer.resourceSlots.get(x);
                        if (rLst == null) continue;
                        final List<String> resIds = rLst.stream().map(Pair::getRight).collect(Collectors.toList());
                        // The TreeSet orders resources by natural ordering, so IResource values
                        // must be mutually comparable. The stream below runs once per id, and the
                        // set keeps each resource only once.
                        final Set<IResource> filteredResForNode = new TreeSet<>();
                        resIds.forEach(val ->
                                outer.analyzer.resources.stream()
                                        .filter(i -> resIds.contains(i.getId()))
                                        .filter(r -> outer.analyzer.canAssign(n, r, x, outer.analyzer.costAssessor))
                                        .forEach(filteredResForNode::add));
                        // A node with several slots on the same day gets one candidate per slot;
                        // collectCandidates uses the first one.
                        dateCandidates.add(new ResourceCandidate(n, new ArrayList<>(filteredResForNode), x));
                    }
                    candidates.put(x, dateCandidates);
                });
                this.candidatesByDay = ImmutableMap.copyOf(candidates);
                // Starting capacity is the full length of each resource window, keyed by its start
                // day. Two windows starting on the same day give two pairs for the resource.
                outer.analyzer.resources.forEach(res -> res.getDutyHours().forEach(rdh -> {
                            final ZonedDateTime day = outer.analyzer.getStartDay(rdh);
                            final int durationMinutes = Long.valueOf(rdh.getTimeWindow().getDuration().toMinutes()).intValue();
                            List<Pair<IResource, Integer>> v = this.resourceLeft.get(day);
                            if (v == null) {
                                v = new LinkedList<>();
                                final List<Pair<IResource, Integer>> f = v;
                                this.resourceLeft.put(day, f);
                            }
                            v.add(new MutablePair<>(res, durationMinutes));

                        })
                );
            }

            private void subtractCapacity(final ZonedDateTime day, final IResource chosenRes, final Integer timeSpendMinutes) {
                // The cast holds because resourceLeft is filled only with MutablePairs. Only the
                // first pair for the resource on that day is reduced.
                final MutablePair<IResource, Integer> old = (MutablePair<IResource, Integer>) this.resourceLeft.get(day).stream().filter(x -> x.getLeft().equals(chosenRes)).findFirst().orElse(null);
                if (old == null) return;
                final int value = old.getRight() - timeSpendMinutes;
                old.setRight(value);
            }

            /**
             * Books the nodes, then adds a NodeWarning for every unbooked node and a
             * ResourceCapacityWarning for every negative remainder, and finally streams the whole
             * warnings list.
             */
            private void assignResources() {
                this.withdrawCapacity();
                this.nodeIds.forEach(x -> {
                    final INode n = outer.analyzer.nodes.stream().filter(v -> v.getId().equals(x)).findFirst().get();
                    outer.analyzer.warnings.add(new NodeWarning(n));
                });
                this.resourceLeft.entrySet().forEach(e -> {
                    final ZonedDateTime i = e.getKey();
                    e.getValue().stream().filter(x -> x.getRight() < 0).forEach(t -> {
                        outer.analyzer.warnings.add(new ResourceCapacityWarning(t.getLeft(), i, t.getRight()));
                    });
                });

                outer.analyzer.warnings.forEach(x ->
                        outer.analyzer.warningStreamer.stream(WarningCode.ENTIY_WOH_OPH_Q_UNHEALTHY, x.toString())
                );
            }

            /**
             * Handles nodes with the fewest duty hours first. For each node it picks the day whose
             * best candidate has the most capped minutes, with ties going to the earliest day, and
             * books the visit there. A node without candidates is skipped and keeps its id in
             * nodeIds.
             */
            private void withdrawCapacity() {

                for (final INode x : outer.analyzer.nodes.stream().sorted(Comparator.comparingInt(node -> node.getDutyHours().size()))
                        .collect(Collectors.toList())) {
                    WorkloadAnalyzer.log.debug("** nodes: " + this.nodeIds);
                    if (this.nodeIds.isEmpty()) break;
                    final Map<ZonedDateTime, Pair<IResource, Integer>> candidatesWithLeftCap = new TreeMap<>();
                    final Map<ZonedDateTime, List<Pair<IResource, Integer>>> generalCandidate = new TreeMap<>();
                    this.collectCandidates(x, candidatesWithLeftCap, generalCandidate, x.getDutyHours());
                    if (candidatesWithLeftCap.isEmpty()) continue;
                    final int maxVWCap = candidatesWithLeftCap.values().stream().mapToInt(Pair::getRight).max().getAsInt();
                    final ZonedDateTime chosenDay = candidatesWithLeftCap.entrySet().stream().filter(v -> v.getValue().getRight().equals(maxVWCap)).map(Map.Entry::getKey).sorted().findFirst().get();
                    final Pair<IResource, Integer> resCapacity = candidatesWithLeftCap.get(chosenDay);
                    WorkloadAnalyzer.log.debug("** before  withdrawal for " + x.getId() + " on " + formatDay(chosenDay) + ": " + generalCandidate.get(chosenDay));
                    // Integer minutes, e.g. 2,700,000 ms gives 2700 s, which gives 45 min.
                    final int VDminutes = (int) (x.getBaseVisitDurationMillis() / 1000) / 60;
                    WorkloadAnalyzer.log.debug("** chosen " + "resCapacity: " + resCapacity + ", " + "VD mins: " + VDminutes);
                    final IResource res = resCapacity.getLeft();
                    int minutesBetween = 0;
                    if (outer.analyzer.includeDistance) {
                        // The distance is divided by 1000 and logged in km; its integer part is
                        // then used directly as travel minutes.
                        final Double km = NodeEdgeConnector.distancePlacePlaceFlatEarth(res.getLongitude(), res.getLatitude(), x.getLongitude(), x.getLatitude()) / 1000;
                        WorkloadAnalyzer.log.debug("***     " + km + "km" + " - distance between res " + res.getId() + " and node " + x.getId());
                        minutesBetween = Math.abs(km.intValue());
                        WorkloadAnalyzer.log.debug("***     " + minutesBetween + " in minutes");
                    }
                    // Capped remaining minutes minus visit and travel, e.g. 40 - 45 - 0 = -5,
                    // which yields a NodeOverloadWarning.
                    final int spareTime = resCapacity.getRight() - VDminutes - minutesBetween;

                    if (spareTime < 0) outer.analyzer.warnings.add(new NodeOverloadWarning(x, res, chosenDay, spareTime));

                    // Only the visit minutes are taken off the resource's uncapped remainder;
                    // travel minutes are not. chosenDay always has a resourceLeft entry, because
                    // collectCandidates skips days without one.
                    this.subtractCapacity(chosenDay, res, VDminutes);
                    this.nodeIds.remove(x.getId());
                    WorkloadAnalyzer.log.debug("*********************");
                }
                WorkloadAnalyzer.log.debug("resLeftMins: ");
                this.resourceLeft.entrySet().forEach(x -> WorkloadAnalyzer.log.debug(formatDay(x.getKey()) + ": " + x.getValue()));
                WorkloadAnalyzer.log.debug("*********************");
            }

            // for each day of the node's duty hours: candidate resources with their remaining capacity,
            // capped by the overlap with the node's hours; the best one per day goes into candidatesWithLeftCap
            private void collectCandidates(final INode x, final Map<ZonedDateTime, Pair<IResource, Integer>> candidatesWithLeftCap, final Map<ZonedDateTime, List<Pair<IResource, Integer>>> generalCandidate,
                                           final List<IDutyHours> dutyHoursSet) {

                for (final IDutyHours nodeDH : dutyHoursSet) { // DH ноды -> day
                    final ZonedDateTime day = outer.analyzer.getStartDay(nodeDH); // дата для кандидатов
                    final ResourceCandidate candidate = this.candidatesByDay.get(day).stream().filter(c -> x.getId().equals(c.node.getId())).findFirst().orElse(null); // найти все ресурсы для данной ноды на данную дату
                    if (candidate == null) continue;
                    final List<Pair<IResource, Integer>> candidateCapacitiesWithLeftCapacityForDay = new LinkedList<>();
                    final List<Pair<IResource, Integer>> leftCapacityForDay = this.resourceLeft.get(day); // найти ограничения по ресурсам на данную дату
                    if (leftCapacityForDay == null) continue;
                    // New pairs are made so that capping does not alter the shared remainders in
                    // resourceLeft.
                    leftCapacityForDay.stream().filter(x2 -> candidate.resources.contains(x2.getLeft())) // copy remaining capacity of each resource candidate
                            .forEach(z -> candidateCapacitiesWithLeftCapacityForDay.add(new MutablePair<>(z.getLeft(), z.getRight())));
                    // Caps each copied remainder at the node-resource overlap, e.g. 300 left but
                    // 120 overlapping gives 120.
                    candidate.leftCapacity.forEach(constraint ->
                            candidateCapacitiesWithLeftCapacityForDay.stream()
                                    .filter(resCap -> resCap.getLeft().equals(constraint.getLeft()))
                                    .filter(r -> r.getRight() > constraint.getRight()).forEach(broken -> broken.setValue(constraint.getRight())));
                    if (candidateCapacitiesWithLeftCapacityForDay.isEmpty()) continue;
                    final Comparator<Pair<IResource, Integer>> resSorter = Comparator.comparingInt(Pair::getRight);
                    candidateCapacitiesWithLeftCapacityForDay.sort(resSorter.reversed());
                    // Sorting the shared list reorders that day's pairs in resourceLeft in place;
                    // which pair subtractCapacity reduces first follows this order.
                    leftCapacityForDay.sort(resSorter.reversed());
                    candidatesWithLeftCap.put(day, candidateCapacitiesWithLeftCapacityForDay.get(0));
                    generalCandidate.put(day, candidateCapacitiesWithLeftCapacityForDay);
                }
            }

            /**
             * One node's assignable resources on one day, with the overlap minutes between each
             * resource window starting that day and the node's window.
             */
            private class ResourceCandidate {
                final INode node;
                final List<IResource> resources;
                final ZonedDateTime day;
                final List<Pair<IResource, Integer>> leftCapacity = new LinkedList<>();
                H hours;

                ResourceCandidate(final INode n, final List<IResource> resources, final ZonedDateTime day) {
                    this.node = n;
                    // If several node windows start that day, the last one wins. If none does,
                    // hours stays null and every overlap is 0.
                    for (final IDutyHours dh : n.getDutyHours())
                        if (outer.analyzer.getStartDay(dh).equals(day)) {
                            this.hours = (H) dh;
                        }
                    this.resources = resources;
                    this.day = day;

                    resources.forEach(res -> {
                        for (final IDutyHours dh : res.getDutyHours())
                            if (outer.analyzer.getStartDay(dh).equals(day)) {
                                final int mins = outer.analyzer.overlapMinutes((H) dh, this.hours);
                                this.leftCapacity.add(new MutablePair<>(res, mins));
                            }
                    });
                }


                @Override
                public String toString() {
                    return "\n" + "ResForNodePerDay{" +
                            "n=" + node.getId() +
                            ", resources=" + resources.stream().map(IOptimizationElement::getId).collect(Collectors.toList()) +
                            ", day=" + formatDay(day) +
                            ", resLeftCapacity=" + leftCapacity +
                            '}';
                }
            }
        }
    }
}
