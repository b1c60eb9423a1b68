/*
 * Holds one ResourceDutyLoad per resource and duty-hours entry of a cluster and assigns members to
 * those loads. collectMember asks findCandidateLoads for the loads that pass the constraint,
 * time-overlap and capacity checks. It then tries the load with the most remaining duration and
 * records the member under that load and in the cluster. removeMember undoes this and keeps the
 * member in a separate removed record. Independently of assignment, nextResource walks a
 * pre-sorted resource list in which each resource appears once per duty-hours entry, and reset
 * restarts that walk.
 */
package com.valtavo.jopt.framework.analyze.clustering.cluster.assignment;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.analyze.clustering.cluster.DistanceMember;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.CapacityResource;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.resource.ResourceComparators;
import com.google.common.collect.Table;
import com.google.common.collect.TreeBasedTable;

import java.time.Duration;
import java.time.Month;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.measure.MetricPrefix;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

public class ClusterDeputyResource implements ClusterAssignment {
    private IElementsCluster cluster;
    private List<IResource> resources;
    /**
     * TreeBasedTable.create orders rows and columns by natural ordering, so resources and duty
     * hours stored here must be Comparable with each other at runtime.
     */
    private Table<IResource, IDutyHours, ResourceDutyLoad> dutyLoads;
    /**
     * Members currently assigned to each load. clearCollected empties this map but leaves each
     * load's used duration, distance and capacity as they are.
     */
    private Map<ResourceDutyLoad, List<DistanceMember>> collectedLoads = new HashMap<>();
    /**
     * Members taken off each load by removeMember. Neither clearCollected nor reset empties this
     * map.
     */
    private Map<ResourceDutyLoad, List<DistanceMember>> removedLoads = new HashMap<>();
    private int dutyHoursCount = 0;
    /**
     * Holds one entry per duty-hours entry of each resource, so a resource with three duty hours
     * appears three times.
     */
    private List<IResource> sortedResources = new ArrayList<>();
    /**
     * Starts at -1 so that the first nextResource call lands on index 0.
     */
    private int resourceIndex = -1;
    private int visitCount = 0;
    private IResource currentResource;
    private boolean started = true;
    private Map<IResource, Integer> visitCounts = new HashMap<>();
    private String idPostfix = "";
    private IResource deputyResource;
    /**
     * Running position stamped on each collected member. It only increases; reset and
     * clearCollected leave it unchanged.
     */
    private int visitOrder = 0;

    public ClusterDeputyResource(IElementsCluster cluster, String idPostFix) {
        this.cluster = cluster;
        this.resources = cluster.getResources();
        this.idPostfix = idPostFix;
        dutyLoads = TreeBasedTable.create();
        // Each duty-hours entry is cast to IWorkingHours, so any other kind fails here with a
        // ClassCastException.
        resources.stream().forEach(r -> {
            r.getDutyHours().forEach(dh -> {
                IWorkingHours loopDH = (IWorkingHours) dh;
                putLoad(r, loopDH, new ResourceDutyLoad(r, loopDH));
            });
        });
        // Total count of loads across all resources. For example, two resources with three and two
        // duty hours give 5.
        dutyHoursCount = dutyLoads.values().size();
        sortResources(getResources());
        // The deputy gets a single fixed working-hours entry, a one-second duration and a
        // zero-kilometre distance. It is placed at the cluster's local resource centre of gravity.
        List<IWorkingHours> deputyHours = new ArrayList<>();
        deputyHours.add(
                new WorkingHours(
                        ZonedDateTime.of(1989, Month.FEBRUARY.getValue(), 19, 9, 30, 0, 0, ZoneId.of("Europe/Berlin")),
                        ZonedDateTime.of(1989, Month.FEBRUARY.getValue(), 19, 10, 30, 0, 0, ZoneId.of("Europe/Berlin"))));

        this.deputyResource = new CapacityResource("Deputy" + idPostfix,
                cluster.getLocalResourceClusterCOG().getLatitude(),
                cluster.getLocalResourceClusterCOG().getLongitude(),
                Duration.ofSeconds(1),
                Quantities.getQuantity(0, MetricPrefix.KILO(Units.METRE)),
                deputyHours);
    }

    @Override
    public void clearCollected() {
        collectedLoads.clear();
    }

    @Override
    public String getIdPostfix() {
        return idPostfix;
    }

    /**
     * Stores the load for a resource and duty-hours pair; a second put for the same pair replaces
     * the earlier load.
     */
    private synchronized void putLoad(IResource resource, IWorkingHours hours, ResourceDutyLoad load) {
        dutyLoads.put(resource, hours, load);
    }

    private ResourceDutyLoad getLoad(IResource resource, IWorkingHours hours) {
        return dutyLoads.get(resource, hours);
    }

    @Override
    public List<IResource> getResources() {
        return resources;
    }

    @Override
    public boolean removeMember(DistanceMember member) {
        // Returns false for a member that is not in any collected list. Otherwise, it undoes the
        // member's usage on its load, moves the member from the collected record to the removed
        // record, and tells the cluster.
        Optional<ResourceDutyLoad> loadOptional = findCollectedLoad(member);
        if (!loadOptional.isPresent()) {
            return false;
        }
        ResourceDutyLoad load = loadOptional.get();
        load.remove(member);
        collectedLoads.get(load).remove(member);
        List<DistanceMember> removedMembers = removedLoads.get(load);
        if (removedMembers == null) {
            removedMembers = new ArrayList<>();
            removedLoads.put(load, removedMembers);
        }
        removedMembers.add(member);
        getCluster().removeCollectedNode(member.getElement());
        return true;
    }

    private Optional<ResourceDutyLoad> findCollectedLoad(DistanceMember member) {
        // Scans every collected list and returns the first load whose list contains the member, as
        // judged by DistanceMember equality.
        return collectedLoads.entrySet().stream().filter(e -> e.getValue().contains(member)).findFirst().map(Map.Entry::getKey);
    }

    @Override
    public List<ResourceDutyLoad> findCandidateLoads(IEntityCostAssessor costAssessor, DistanceMember member,
            double maxDurationUtilizationPercent, double maxDistanceUtilizationPercent, boolean ignoreMaxDistanceMaxDurationLimit,
            double acceptableOverloadPercent) {
        // The member's element must be an INode; any other element makes this cast throw.
        INode node = (INode) member.getElement();
        List<IResource> potentialCandidateResources = CandidateResources.filterByConstraints(costAssessor, getResources(), node);
        if (potentialCandidateResources.isEmpty()) {
            return new ArrayList<>();
        }
        // Each flag is only ever set to true, and only after its step passes. A member rejected by
        // constraints keeps its previous connectable value, and a member rejected by time overlap
        // keeps its previous assignable value.
        member.setConnectable(true);
        Map<IResource, List<IDutyHours>> potialResourceHours = CandidateResources.getOverlappingDutyHours(potentialCandidateResources, node);
        if (potialResourceHours.keySet().isEmpty()) {
            return new ArrayList<>();
        }
        member.setAssignable(true);
        // Flattens the fitting duty hours into their loads and sorts them by remaining duration,
        // largest first. For example, loads with 3600 and 7200 seconds left come out as 7200, then
        // 3600.
        List<ResourceDutyLoad> potentialLoads = potialResourceHours.entrySet().stream()
                .map(e -> e.getValue().stream().map(dh -> getLoad(e.getKey(), (IWorkingHours) dh)).collect(Collectors.toList()))
                .flatMap(Collection::stream).sorted((l1, l2) -> Double.compare(l2.getRemainingDuration(), l1.getRemainingDuration()))
                .collect(Collectors.toList());
        // First pass allows no overload and drops loads with no time left.
        List<ResourceDutyLoad> candidateLoads = potentialLoads.stream()
                .filter(l -> l.getRemainingDuration() > 0)
                .filter(l -> l.hasCapacityFor(member, 0.0))
                .collect(Collectors.toList());
        // The overload allowance is tried only when the strict pass finds nothing. So a load that
        // fits strictly is always preferred over any load that would need overload.
        if (candidateLoads.isEmpty() && acceptableOverloadPercent > 0) {
            candidateLoads = potentialLoads.stream()
                    .filter(l -> l.getRemainingDuration() > 0)
                    .filter(l -> l.hasCapacityFor(member, acceptableOverloadPercent))
                    .collect(Collectors.toList());
        }
        return candidateLoads;
    }

    @Override
    public boolean collectMember(IEntityCostAssessor costAssessor, DistanceMember member, double maxDurationUtilizationPercent,
            double maxDistanceUtilizationPercent, boolean ignoreMaxDistanceMaxDurationLimit, double acceptableOverloadPercent) {
        List<ResourceDutyLoad> candidateLoads = findCandidateLoads(costAssessor, member, maxDurationUtilizationPercent, maxDistanceUtilizationPercent,
                ignoreMaxDistanceMaxDurationLimit, acceptableOverloadPercent);
        if (candidateLoads.isEmpty()) {
            return false;
        }
        // Only the first candidate, the one with the most remaining duration, is tried. If its
        // duration, distance or capacity check fails, no other candidate is attempted and the
        // member is recorded as almost collected instead.
        boolean added = candidateLoads.get(0).tryAdd(member, maxDurationUtilizationPercent, maxDistanceUtilizationPercent,
                ignoreMaxDistanceMaxDurationLimit, acceptableOverloadPercent);
        if (added) {
            List<DistanceMember> memberList = collectedLoads.get(candidateLoads.get(0));
            if (memberList == null) {
                memberList = new ArrayList<>();
                collectedLoads.put(candidateLoads.get(0), memberList);
            }
            // Marks the member as taken and gives it the next collection position, e.g. the third
            // collected member gets index 2.
            member.setBlocked(true);
            member.setSelected(true);
            member.setIndex(visitOrder++);
            memberList.add(member);
            getCluster().addCollectedNode(member.getElement());
        } else {
            cluster.addAlmostCollectedMember(member);
        }
        return added;
    }

    @Override
    public IElementsCluster getCluster() {
        return cluster;
    }

    @Override
    public int getDutyHoursCount() {
        return dutyHoursCount;
    }

    @Override
    public double getMemberCost(DistanceMember member) {
        Optional<ResourceDutyLoad> optionalLoad = findCollectedLoad(member);
        if (!optionalLoad.isPresent()) {
            // Members without a load get the lowest possible value. A collected member gets the
            // remaining duration in seconds of the load that holds it.
            return -Double.MAX_VALUE;
        }
        return optionalLoad.get().getRemainingDuration();
    }

    @Override
    public IResource getDeputyResource() {
        return deputyResource;
    }

    @Override
    @Deprecated
    public void addOrphanedMember(DistanceMember member) {

    }

    @Override
    @Deprecated
    public void finalizeOrphanedMember(DistanceMember finalOprhanedNodeMember) {

    }

    @Override
    @Deprecated
    public double getLegacyCost() {
        return 0;
    }

    private List<IResource> getSortedResources() {
        return sortedResources;
    }

    @Override
    public boolean nextResource() {
        // A resource listed several times is visited several times. For example, for the list [A,
        // B, A], successive calls return A with visit count 0, B with 0, and then A with 1.
        int newResourceIndex = resourceIndex + 1;
        if (getSortedResources().size() <= newResourceIndex) {
            return false;
        }
        currentResource = getSortedResources().get(newResourceIndex);
        visitCount = visitCounts.getOrDefault(currentResource, -1) + 1;
        visitCounts.put(currentResource, visitCount);
        resourceIndex++;
        return true;
    }

    @Override
    public void reset() {
        // Clears only the walk state. The current resource, the collected and removed records, and
        // the load usage are left in place.
        this.resourceIndex = -1;
        this.visitCount = 0;
        this.visitCounts.clear();
        this.started = true;
    }

    @Override
    public IResource getCurrentResource() {
        return currentResource;
    }

    @Override
    public int getVisitCount() {
        return visitCount;
    }

    /*
     * This will ensure the duty hours iteration follows a strict order
     * 1) Group all resources by their individual duty hours (meaning that each of the resource belongs several times to the list now in
     * unspecified order)
     * 2) Sort the resources by their duty hours index within the list
     * 3) The above in order will now provide the Resources list sorted by the duty hours index
     * 4) As the last step, the list is sorted with the combined resource comparator; the duty hours index order is kept
     * only between items the comparator treats as equal
     */
    private List<IResource> sortResources(List<IResource> resourceList) {
        // Each resource is expanded into one entry per duty-hours index, and the entries are
        // sorted by that index. For example, A with two duty hours and B with one give [A0, B0,
        // A1], which becomes [A, B, A].
        sortedResources = resourceList.stream()
                .map(r -> IntStream.range(0, r.getDutyHours().size())
                        .mapToObj(dhIndex -> new ResourceDutyIndex(r, dhIndex))
                        .collect(Collectors.toList()))
                .flatMap(Collection::stream)
                .sorted(DUTY_HOURS_INDEX_ORDER)
                .collect(Collectors.toList())
                .stream()
                .map(i -> i.resource)
                .collect(Collectors.toList());
        // List sorting is stable, so the duty-hours index order built above survives only among
        // resources that the combined comparator ranks as equal.
        Collections.sort(sortedResources, ResourceComparators.combinedComparator);
        return sortedResources;

    }

    /**
     * Pairs a resource with the position of one of its duty hours; it exists only to drive the
     * sort above.
     */
    private class ResourceDutyIndex {
        private IResource resource;
        private int dutyHoursIndex = -1;

        public ResourceDutyIndex(IResource resource, int dutyHoursIndex) {
            this.resource = resource;
            this.dutyHoursIndex = dutyHoursIndex;
        }
    }

    /**
     * Orders entries by duty-hours position alone and ignores the resource.
     */
    public static final Comparator<ResourceDutyIndex> DUTY_HOURS_INDEX_ORDER = (r1, r2) -> Integer.compare(r1.dutyHoursIndex, r2.dutyHoursIndex);
}
