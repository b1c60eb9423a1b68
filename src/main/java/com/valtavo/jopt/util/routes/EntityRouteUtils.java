/*
 * Computes visit-to-working-time ratios and runs consistency checks on an optimization entity, its
 * routes, the resources visiting them, their duty hours, their depots and their route pillars.
 * Several checks take the distinct visiting resources from the routes, group routes per resource
 * with routesOfResource, and compare each group against that resource's duty-hours list, returning
 * the offending resources or route groups. The ratio methods convert millisecond durations into
 * whole seconds and all divide through visitToWorkingRatio. validateEntity belongs before the
 * route checks, which dereference the route list and each route's resource without null guards.
 * removeDuplicatePillars rewrites route pillar lists in place and flags changed routes and the
 * entity as unassessed.
 */
package com.valtavo.jopt.util.routes;

import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.framework.codedefinition.ErrorCode;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.node.geo.IPillarTimeWindowGeoNode;
import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Utility class providing static helper methods for entities and their routes.
 * <p>
 * The methods calculate visit-to-working-time ratios and check routes, duty
 * hours, depots and route pillars for consistency. Some methods mutate the
 * supplied entities in place (e.g. when removing duplicate pillars).
 */
public class EntityRouteUtils {
    /**
     * Private so the class, which holds only static helpers, cannot be instantiated.
     */
    private EntityRouteUtils() {

    }
    /**
     * Computes a visit‑to‑working ratio for given nodes and resources, applying
     * optional offsets for both visit and working time.
     *
     * @param nodes      Nodes to be visited
     * @param ress       Resources handling the visits
     * @param visitOffset Additional visit time to apply as an offset
     * @param workingOffset Additional working time to apply as an offset
     * @return A ratio in the form {@code visitTime / workingTime}
     */
    public static double visitRatioForNodesAndResources(List<INode> nodes, List<IResource> ress,
            Duration visitOffset, Duration workingOffset) {

        // Sums the start-to-end length in milliseconds of every duty-hours window of every
        // resource, truncates that total to seconds once, then adds the working offset;
        // Duration.getSeconds drops any sub-second part of the offset. Example: two resources with
        // one 8-hour window each give 57,600,000 ms, which is 57,600 s.
        long totalWorkingHoursSeconds = ress.stream()
                .map(res -> res.getDutyHours().stream()
                .mapToLong(dh -> dh.getTimeWindow().getStart2EndDurationMillis()).sum())
                .mapToLong(Long::longValue)
                .sum() / 1000L + workingOffset.getSeconds();

        // Each node's base visit duration is truncated to whole seconds before summing, so
        // sub-second parts are lost per node: 90,500 ms and 30,700 ms give 90 + 30 = 120 s, not
        // 121 s, before the visit offset seconds are added.
        long visitDurationSeconds = nodes.stream().map(INode::getBaseVisitDurationMillis)
                .map(ms -> ms / 1000L) // conversion of millis to seconds
                .map(Long::intValue) // again -> int
                .mapToLong(Integer::longValue).sum() + visitOffset.getSeconds();

        // With the 120 s and 57,600 s from the examples above, the ratio is 120 / 57,600 ≈ 0.0021.
        double visitRatio = visitToWorkingRatio(visitDurationSeconds, totalWorkingHoursSeconds);

        return visitRatio;
    }


    /**
     * Returns visit time as a fraction of working time. Every case without positive working time
     * yields Double.MAX_VALUE, except when both values are zero, which yields 0. Example: 3,600
     * visit seconds and 28,800 working seconds give 0.125; 10 visit seconds and 0 working seconds
     * give Double.MAX_VALUE.
     */
    public static double visitToWorkingRatio(long visitSeconds, long workingSeconds) {
        if (workingSeconds == 0L && visitSeconds > 0L)
            return Double.MAX_VALUE;


        if (workingSeconds == 0L && visitSeconds == 0L)
            return 0d;

        // Reached when working time is positive, when it is negative (possible through a negative
        // working offset), or when it is zero and visit time is negative; only the first case
        // divides.
        if (workingSeconds > 0L)
            return (double) visitSeconds / workingSeconds;
        else
            return Double.MAX_VALUE;
    }


    /**
     * Splits the entity's elements by type into resources and nodes, then rates all nodes against
     * all duty hours of all resources. An element that is both an INode and an IResource lands in
     * both lists.
     */
    public static double entityVisitRatioWithOffsets(IEntity testEntity, Duration visitOffset, Duration workingOffset) {
        // collect all elements
        List allElements = testEntity.getAllEntityElements();
        List ress = (List)allElements.stream().filter(IResource.class::isInstance).map(IResource.class::cast)
                .collect(Collectors.toList());

        return visitRatioForNodesAndResources((List)allElements.stream().filter(INode.class::isInstance).map(INode.class::cast)
                .collect(Collectors.toList()), ress, visitOffset, workingOffset);
    }

    /**
     * Ratio with zero offsets, limited to the route's single working-hours window.
     */
    public static double routeVisitRatio(ILogicEntityRoute route) {
        return EntityRouteUtils.routeVisitRatioWithOffsets(route, Duration.ZERO, Duration.ZERO);
    }

    /**
     * Unlike the entity variant, only the one duty-hours entry selected by the route's
     * working-hours index counts as working time, and only the nodes among the route's own
     * elements count as visits. Seconds are derived the same way, including the per-node
     * truncation.
     */
    public static double routeVisitRatioWithOffsets(ILogicEntityRoute route, Duration visitOffset, Duration workingOffset) {
        IResource curRes = route.getCurrentVisitingResource();
        List<INode> nodes = (List<INode>)route.getAllElements().stream().filter(INode.class::isInstance).map(INode.class::cast)
                .collect(Collectors.toList());

        // The working-hours index must be a valid position in the resource's duty-hours list, or
        // List.get throws.
        long totalWorkingHoursSeconds = curRes.getDutyHours().get(route.getCurrentVisitingResourceWorkingHoursIndex()).
                getTimeWindow().getStart2EndDurationMillis() / 1000L + workingOffset.getSeconds();

        long visitDurationSeconds = nodes.stream().map(INode::getBaseVisitDurationMillis)
                .map(ms -> ms / 1000L) // conversion of millis to seconds
                .map(Long::intValue) // again -> int
                .mapToLong(Integer::longValue).sum() + visitOffset.getSeconds();


        double visitRatio = visitToWorkingRatio(visitDurationSeconds, totalWorkingHoursSeconds);

        return visitRatio;
    }

    /**
     * Entity-wide ratio with zero offsets.
     */
    public static double entityVisitRatio(IEntity testEntity) {
        return entityVisitRatioWithOffsets(testEntity, Duration.ZERO, Duration.ZERO);
    }

    /**
     * Reports each distinct visiting resource whose duty hours contain a null entry, or whose
     * begins or ends decrease between neighbours. Entities with zero or one route return an empty
     * list without any check.
     */
    public static List<IResource> findResourcesWithDutyHoursOutOfOrder(IEntity testEntity) {
        if (testEntity.getRoutes().size() <= 1)
            return new ArrayList<>();

        // Resources are taken only from routes, so a resource that no route uses is never checked.
        List<IResource> resourcesToCheck = testEntity.getRoutes().stream().map(ILogicEntityRoute::getCurrentVisitingResource).
                distinct().collect(Collectors.toList());

        return resourcesToCheck.stream().filter(curAr -> {
            List dutyHours = curAr.getDutyHours();

            // A single null entry flags the resource without inspecting the other entries.
            if (dutyHours.stream().anyMatch(Objects::isNull))
                return true;

            // Only adjacent pairs are compared. A pair fails if the later entry begins or ends
            // earlier than its predecessor; equal values pass. Example: begins 08:00 then 07:00
            // fail; begins 08:00 and 08:00 with ends 16:00 then 17:00 pass.
            if (IntStream.range(0, dutyHours.size() - 1).anyMatch(i -> {

                boolean dbIndNeg = false;
                boolean deIndNeg = false;
                long dbIndNegInt = ((IDutyHours)dutyHours.get(i + 1)).getTimeWindow().getHoursBeginInMillis() -
                        ((IDutyHours)dutyHours.get(i)).getTimeWindow().getHoursBeginInMillis();

                if (dbIndNegInt < 0L) {
                    dbIndNeg = true;
                }

                Boolean deIndNegInt = ((IDutyHours)dutyHours.get(i + 1)).getTimeWindow().getHoursEndInMillis() -
                        ((IDutyHours)dutyHours.get(i)).getTimeWindow().getHoursEndInMillis() < 0L;
                if (deIndNegInt)
                    deIndNeg = true;

                if (dbIndNeg == true || deIndNeg == true)
                    return true;
                return false;
            }))
                return true;

            return false;
        }).distinct().collect(Collectors.toList());
    }

    /**
     * The route at list position i must carry route id i. For every position that does not, the
     * route's resource is reported, each resource once. Example: ids [0, 2, 1] report the
     * resources at positions 1 and 2.
     */
    public static List<IResource> findResourcesWithRouteIndexMismatch(IEntity testEntity) {
        List entityRoutes = testEntity.getRoutes();
        if (testEntity.getRoutes().isEmpty()) {
            return new ArrayList<>();
        }

        List results = IntStream.range(0, entityRoutes.size()).filter((i) -> {
            return ((ILogicEntityRoute)entityRoutes.get(i)).getRouteId() != i;
        }).mapToObj((i) -> {
            return ((ILogicEntityRoute)entityRoutes.get(i)).getCurrentVisitingResource();
        }).distinct().collect(Collectors.toList());
        return results;
    }

    /**
     * Within each resource's routes, kept in entity order by routesOfResource, the route at group
     * position i must use working-hours index i, for each i below the resource's duty-hours count.
     * Example: a resource with two duty hours whose routes use indices [1, 0] is reported.
     */
    public static List<IResource> findResourcesWithMismatchedRouteIndex(IEntity testEntity) {
        if (testEntity.getRoutes().isEmpty()) {
            return new ArrayList<>();
        }

        List<IResource> uniqueResources = testEntity.getRoutes().stream().map(ILogicEntityRoute::getCurrentVisitingResource).distinct()
                .collect(Collectors.toList());

        List<List<ILogicEntityRoute>> groupedRoutes = uniqueResources.stream()
                .map((resource) -> routesOfResource(testEntity, resource))
                .collect(Collectors.toList());

        return groupedRoutes.stream()
                .filter((routeList) -> {
                    return IntStream.range(0, routeList.get(0).getCurrentVisitingResource().getDutyHours().size())
                            .anyMatch((i) -> routeList.get(i).getCurrentVisitingResourceWorkingHoursIndex() != i);
                }).map((routeList) -> {
                    return routeList.get(0).getCurrentVisitingResource();
                }).collect(Collectors.toList());
    }

    /**
     * Checks by reference that the i-th route of each resource group carries that resource's i-th
     * duty-hours object. Entities with zero or one route return an empty list.
     */
    public static List<IResource> findResourcesWithDifferingDutyHours(IEntity testEntity) {
        if (testEntity.getRoutes().size() <= 1)
            return new ArrayList<>();

        List<IResource> uniqueResources = testEntity.getRoutes().stream().map(ILogicEntityRoute::getCurrentVisitingResource).
                distinct().collect(Collectors.toList());

        List<List<ILogicEntityRoute>> filteredRoutes = uniqueResources.stream().map(ar -> routesOfResource(testEntity, ar)).

                filter(routesOfAr -> {
                    ILogicEntityRoute curRoute = routesOfAr.get(0);
                    List duties = curRoute.getCurrentVisitingResource().getDutyHours();

                    if (IntStream.range(0, duties.size()).anyMatch(i -> {
                        IDutyHours arDuty = (IDutyHours)duties.get(i);
                        IDutyHours routeDuty = null;

                        // When the resource has more duty hours than routes, routeDuty stays null,
                        // so each extra non-null duty entry counts as a mismatch; routes beyond
                        // the duty-hours count are not inspected.
                        if (i < routesOfAr.size()) // in case the route duties are NOT the same as the DutyHours delivered by the curRoute (AR)
                            routeDuty = routesOfAr.get(i).getRouteDutyHours();

                        return arDuty != routeDuty;
                    }))
                        return true;

                    return false;
                }).collect(Collectors.toList());

        // Each resource appears once because the groups were built from distinct resources.
        return filteredRoutes.stream().map(i -> i.get(0).getCurrentVisitingResource()).collect(Collectors.toList());
    }


    /**
     * The order matters. The null-entity check comes first because the other two dereference the
     * entity. The resource check assumes a non-null route list with no null routes, which the
     * second check ensures.
     */
    public static void validateEntity(IEntity testEntity) {
        if (isEntityNull(testEntity)) {
            throw new IllegalStateException("Entity cannot be null");
        }

        if (hasNullRoute(testEntity)) {
            throw new IllegalStateException("At least one entity route is null");
        }

        if (hasRouteWithoutResource(testEntity))
            throw new IllegalStateException("At least one entity routes has a null resource attached");
    }

    public static boolean isEntityNull(IEntity testEntity) {
        if (testEntity == null)
            return true;

        return false;
    }


    /**
     * A missing route list counts as having a null route.
     */
    public static boolean hasNullRoute(IEntity testEntity) {
        List iELEs = testEntity.getRoutes();
        if (iELEs == null) {
            return true;
        }
        return iELEs.stream().anyMatch(Objects::isNull);
    }


    /**
     * Unlike hasNullRoute, this treats a null element list as no finding, so the list itself must
     * be non-null.
     */
    public static boolean hasNullElement(IEntity testEntity) {
        return testEntity.getAllEntityElements().stream().anyMatch(Objects::isNull);
    }


    public static boolean hasRouteWithoutResource(IEntity testEntity) {
        return testEntity.getRoutes().stream().anyMatch((r) ->  r.getCurrentVisitingResource() == null);
    }


    /**
     * Reports resources whose route count in the entity differs from their duty-hours count.
     * Example: a resource with three duty hours but only two routes is reported. Every group has
     * at least one route, because each resource was taken from a route.
     */
    public static List<IResource> findResourcesWithDutyHoursCountMismatch(IEntity en) {
        List<IResource> uniqueResources = en.getRoutes().stream().map(ILogicEntityRoute::getCurrentVisitingResource).distinct().
                collect(Collectors.toList());

        List<List<ILogicEntityRoute>> groupedRoutes = uniqueResources.stream()
                .map(res -> routesOfResource(en, res))
                .collect(Collectors.toList());

        return groupedRoutes.stream()
                .filter(routeList -> routeList.get(0).getCurrentVisitingResource()
                        .getDutyHours().size() != routeList.size())
                .map(routeList -> routeList.get(0).getCurrentVisitingResource())
                .collect(Collectors.toList());
    }


    /**
     * Returns a resource's whole route group when its routes do not form a chain that leaves from
     * the resource and returns to it. Links and endpoints compare elements by reference, not by
     * equals.
     */
    public static List<List<ILogicEntityRoute>> findRouteGroupsWithGaps(IEntity en) {
        List<IResource> uniqueResources = en.getRoutes().stream()
                .map(ILogicEntityRoute::getCurrentVisitingResource).distinct()
                .collect(Collectors.toList());

        List<List<ILogicEntityRoute>> groupedRoutes = uniqueResources.stream()
                .map(ar -> routesOfResource(en, ar)).collect(Collectors.toList());

        return groupedRoutes.stream().filter(routesOfResourceList -> {
            // Consecutive routes must hand over: the termination of route i must be the same
            // object as the start of route i+1, unless one of the override cases below excuses the
            // break. A group with one route has no pairs and is checked only at its two ends.
            boolean gapsFound = IntStream.range(0, routesOfResourceList.size() - 1)
                    .anyMatch(index -> {
                        ILogicEntityRoute curRoute = routesOfResourceList.get(index);
                        ILogicEntityRoute nextRoute = routesOfResourceList.get(index + 1);

                        boolean gapFound = curRoute.getRouteTermination() != nextRoute.getRouteStart();

                        if (gapFound) {
                            // overridden termination of CUR followed by NEXT starting at its resource -> no gap
                            if (curRoute.hasOverriddenRouteTermination() && nextRoute.getRouteStart() == nextRoute.getCurrentVisitingResource())
                                gapFound = false;

                            // overridden termination of CUR followed by overridden start of NEXT -> no gap
                            if (curRoute.hasOverriddenRouteTermination() && nextRoute.hasOverriddenRouteStart())
                                gapFound = false;

                            // CUR ending at its resource followed by overridden start of NEXT -> no gap
                            if (curRoute.getRouteTermination() == curRoute.getCurrentVisitingResource())
                                if (nextRoute.hasOverriddenRouteStart())
                                    gapFound = false;
                        }

                        return gapFound;
                    });

            boolean firstWrong = false;
            boolean lastWrong = false;

            // The first route must start at the resource itself, and the last route must end
            // there.
            if (routesOfResourceList.get(0).getRouteStart() != routesOfResourceList.get(0).getCurrentVisitingResource())
                firstWrong = true;

            if (routesOfResourceList.get(routesOfResourceList.size() - 1).getRouteTermination() !=
                    routesOfResourceList.get(0).getCurrentVisitingResource())
                lastWrong = true;

            // a wrong first start or last termination is accepted if it was overridden
            if (firstWrong == true && routesOfResourceList.get(0).hasOverriddenRouteStart())
                firstWrong = false;
            if (lastWrong == true && routesOfResourceList.get(routesOfResourceList.size() - 1).hasOverriddenRouteTermination())
                lastWrong = false;

            // Example: routes R0 and R1 of one resource, where R0 starts at the resource and ends
            // at pillar P, and R1 starts at P and ends at the resource, yield no finding, so the
            // group is not returned.
            if (gapsFound || firstWrong == true || lastWrong == true)
                return true;
            return false;
        }).collect(Collectors.toList());
    }


    /**
     * Returns the routes whose start or termination override takes effect. Override elements are
     * recorded in one list shared across all routes in entity order, so an override counts as
     * worked only when an earlier route already recorded an equal element (List.contains uses
     * equals).
     */
    public static List<ILogicEntityRoute> findOverriddenRoutes(IEntity en) {
        List overriddenRoutesListOfEn = new ArrayList();
        List terminationElementsToMinimizeRoutes = new ArrayList();

        for (int i = 0; i < en.getRoutes().size(); i++) {
            ILogicEntityRoute inspectedRoute = (ILogicEntityRoute)en.getRoutes().get(i);

            boolean hasRouteStartToReplace = false;
            boolean hasRouteTerminationToReplace = false;

            IOptimizationElement rsp = inspectedRoute.getRouteStart();
            IOptimizationElement rtp = inspectedRoute.getRouteTermination();

            // A start overrides only if it is a pillar time-window geo node flagged as overwriting
            // the route start. A termination overrides if it is a pillar node flagged as
            // overwriting the route termination.
            if (rsp instanceof IPillarTimeWindowGeoNode)
                if (((IPillarTimeWindowGeoNode)rsp).isOverwritingRouteStart() == true)
                    hasRouteStartToReplace = true;

            if (rtp instanceof IPillarNode)
                if (((IPillarNode)rtp).isOverwritingRouteTermination() == true)
                    hasRouteTerminationToReplace = true;

            boolean overwritingRouteStartWorked = false;
            boolean overwritingRouteTerminationWorked = false;

            if (hasRouteStartToReplace == true) {
                if (terminationElementsToMinimizeRoutes.contains(rsp) == true) {
                    overwritingRouteStartWorked = true;
                } else
                    overwritingRouteStartWorked = false;

                // RSP is still a RTP candidate
                terminationElementsToMinimizeRoutes.add(rsp);

            }

            // A termination override is recorded only when the same route has no start override,
            // so a route with both records only its start.
            if (hasRouteTerminationToReplace == true && hasRouteStartToReplace == false) {
                if (terminationElementsToMinimizeRoutes.contains(rtp) == true) {
                    overwritingRouteTerminationWorked = true;
                } else
                    overwritingRouteTerminationWorked = false;

                terminationElementsToMinimizeRoutes.add(rtp);
            }

            // a termination that overrides a route start but not a route termination
            if (rtp instanceof IPillarTimeWindowGeoNode)
                if (((IPillarTimeWindowGeoNode)rtp).isOverwritingRouteStart() == true &&
                        ((IPillarNode)rtp).isOverwritingRouteTermination() == false)
                    overwritingRouteStartWorked = true;

            // a start that overrides a route termination but not a route start
            if (rsp instanceof IPillarNode)
                if (((IPillarNode)rsp).isOverwritingRouteTermination() == true &&
                        rsp instanceof IPillarTimeWindowGeoNode)
                    if (((IPillarTimeWindowGeoNode)rsp).isOverwritingRouteStart() == false)
                        overwritingRouteTerminationWorked = true;


            // Example: route 0 has no start override and ends at pillar P, which is flagged for
            // both start and termination override, so P is recorded but nothing has worked yet.
            // Route 1 starts at P, finds P already recorded and is returned; route 0 is not.
            if (overwritingRouteStartWorked == true || overwritingRouteTerminationWorked == true) {
                overriddenRoutesListOfEn.add(inspectedRoute);
            }

        }

        return overriddenRoutesListOfEn;
    }

    /**
     * All routes of the entry point for the given resource will be returned.
     */
    public static List<ILogicEntityRoute> routesOfResource(IEntity en, IResource matchRes) {
        // Matches resources by reference, so an equal but distinct resource object does not match;
        // route order follows the entity's route list.
        return en.getRoutes().stream().filter(r -> r.getCurrentVisitingResource() == matchRes).
                collect(Collectors.toList());
    }


    /**
     * All routes of the entry point for the given resource id will be returned.
     */
    public static List<ILogicEntityRoute> routesOfResourceId(IEntity en, String matchResId) {
        // Compares ids with Objects.equals, so a null id matches a null id. Every route must still
        // have a non-null resource.
        return en.getRoutes().stream().filter(r -> Objects.equals(r.getCurrentVisitingResource().getId(), matchResId))
                .collect(Collectors.toList());
    }


    /**
     * Reports each distinct visiting resource whose duty hours are null or empty, or whose entries
     * do not all share the first entry's time zone; this is the per-resource form of
     * hasMixedZones.
     */
    public static List<IResource> findResourcesWithMixedZones(IEntity en) {
        return en.getRoutes().stream().map(ILogicEntityRoute::getCurrentVisitingResource).distinct().
                collect(Collectors.toList()).stream().filter(ar -> {

                    if (ar.getDutyHours() == null || ar.getDutyHours().isEmpty())
                        return true;

                    ZoneId firstZone = ar.getDutyHours().get(0).getTimeWindow().getZoneId();
                    return ar.getDutyHours().stream().anyMatch(d -> {
                        if (d.getTimeWindow().getZoneId().equals(firstZone) == false)
                            return true;

                        return false;
                    });


                }).collect(Collectors.toList());
    }


    /**
     * Collects the duty hours of all distinct resources; an equals-duplicate means two resources
     * share the same duty-hours entry. Each shared entry is returned once.
     */
    public static List<IDutyHours> findSharedDutyHours(IEntity en) {
        List resDuty = en.getRoutes().stream().map(ILogicEntityRoute::getCurrentVisitingResource).distinct().
                collect(Collectors.toList()).stream().map(IResource::getDutyHours).flatMap(List::stream).
                collect(Collectors.toList());
        List uniqueResDuty = (List)resDuty.stream().distinct().collect(Collectors.toList());

        // Example: resource A with [d1, d2] and resource B with [d2, d3] give four entries but
        // only three distinct ones, so [d2] is returned. Resources are made distinct first, so a
        // resource used by several routes is not counted twice.
        if (resDuty.size() != uniqueResDuty.size()) {
            // we have duplicate duty hours!
            return (List) uniqueResDuty.stream().filter(d -> Collections.frequency(resDuty, d) > 1).collect(Collectors.toList());
        }

        return new ArrayList<>(); // no intersection, no bad thing
    }


    /**
     * Checks each resource depot instance once and returns the route through which an
     * over-capacity depot was first seen. Later routes sharing that depot are not returned, and
     * routes without a depot are skipped.
     */
    public static List<ILogicEntityRoute> findDepotRoutes(IEntity en) {
        Collection knownDepots = Collections.newSetFromMap(new IdentityHashMap<>());
        List invalidRoutes = new ArrayList<>();

        for (ILogicEntityRoute route : en.getRoutes()) {
            // Skip duplicates
            Optional depot = route.getResourceDepot();
            // Set.add on the identity-based set returns false for a depot instance already seen,
            // which skips the capacity check for repeats.
            if (depot.isPresent() && knownDepots.add((IResourceDepot)depot.get())) {
                // Check for capacity overflow
                if (isDepotOverCapacity((IResourceDepot)depot.get())) {
                    invalidRoutes.add(route);
                }
            }
        }

        return invalidRoutes;
    }

    /**
     * Totals all matched load quantities across the supplied depot.
     *
     * @param depotToUse Depot to evaluate
     * @return Sum of matched load quantities per item
     */
    public static double calculateTotalLoad(IResourceDepot depotToUse) {
        double result = 0.0D;

        for (ILoadCapacity load : depotToUse.getItems()) {
            String loadId = load.getId();
            double qty = load.getCurrentLoad();
            // Each item's current load goes through the depot's calculateMatchLoad with the item's
            // id, and the results are summed.
            result += depotToUse.calculateMatchLoad(loadId, qty);
        }

        return result;
    }



    /**
     * A depot is over capacity when its matched total exceeds its maximal total capacity by more
     * than 1e-9 times the smallest matched value of one unit among its items. Example: with a
     * smallest unit of 2.0, a capacity of 100 and a total of 100.0000000001, the difference of
     * 1e-10 is below 2e-9, so the depot is not over capacity.
     */
    private static boolean isDepotOverCapacity(IResourceDepot depotToUse) {
        // Starts at Double.MAX_VALUE so that the first item sets it. With no items it stays there,
        // and the total load is 0.
        double minUnit = Double.MAX_VALUE;

        for (ILoadCapacity load : depotToUse.getItems()) {
            String loadId = load.getId();
            double qty = 1.0D;
            double score = depotToUse.calculateMatchLoad(loadId, qty);
            minUnit = Math.min(minUnit, score);
        }

        double effective = calculateTotalLoad(depotToUse);
        return effective - depotToUse.getMaximalTotalCapacity() > 1.0E-9D * minUnit;
    }


    /**
     * Gathers the ids of fuzzy-visit loads from the depots of all nodes in the entity. Non-node
     * elements and nodes without a depot are skipped, and the set keeps each id once.
     */
    public static Set<String> collectFuzzyLoadIds(IEntity en) {
        Set fuzzyLoadIds = new HashSet<>();

        for (IOptimizationElement oE : en.getAllNodes()) {
            if (!(oE instanceof INode))
                continue;

            Optional nodeDepot = ((INode)oE).getNodeDepot();
            if (nodeDepot.isPresent())
                for (ILoad load : ((INodeDepot)nodeDepot.get()).getItems())
                    if (load.isFuzzyVisit())
                        fuzzyLoadIds.add(load.getId());
        }

        return fuzzyLoadIds;
    }


    /**
     * Keeps the depot's item ids that appear in the fuzzy set, in depot item order; an id repeated
     * in the depot appears repeatedly.
     */
    public static List<String> matchingLoadIds(IResourceDepot depotToUse, Set<String> fuzzyLoadIds) {
        return depotToUse.getItems().stream().filter(d -> fuzzyLoadIds.contains(d.getId())).map(ILoadCapacity::getId)
                .collect(Collectors.toList());
    }


    /**
     * Finds elements with a real geo location at exactly latitude 0 and longitude 0. The
     * comparison is exact, so 0.000001 does not match, while -0.0 does.
     */
    public static List<IOptimizationElement> findElementsAtOrigin(IEntity en) {
        return en.getAllEntityElements().stream().filter(oE -> oE.hasRealGeoLocation()).filter(elem -> {
            Position oP = elem.getPosition();
            return oP.latitude() == 0.0D && oP.longitude() == 0.0D;
        }).collect(Collectors.toList());
    }


    /**
     * A null or empty list counts as mixed. Otherwise, any entry whose zone differs from the first
     * entry's zone makes the list mixed.
     */
    public static boolean hasMixedZones(List<IDutyHours> resDuty) {
        if (resDuty == null || resDuty.isEmpty()) {
            return true;
        }

        ZoneId firstZone = resDuty.get(0).getTimeWindow().getZoneId();
        return resDuty.stream().anyMatch(d -> {
            if (d.getTimeWindow().getZoneId().equals(firstZone) == false)
                return true;

            return false;
        });
    }


    /**
     * Compares every entry with the zone of the leading duty hours, which need not be in the list.
     * A null list counts as mixed, but an empty list does not, because anyMatch over no entries is
     * false.
     */
    public static boolean hasMixedZonesWithLeading(List<IDutyHours> resDuty, IDutyHours leadingDH) {
        if (resDuty == null) {
            return true;
        }

        ZoneId zone = leadingDH.getTimeWindow().getZoneId();
        return resDuty.stream().anyMatch(d -> {
            if (d.getTimeWindow().getZoneId().equals(zone) == false)
                return true;

            return false;
        });
    }


    /**
     * Returns true if at least one entity contains a route with the same pillar multiple times.
     * If {@code terminate} is set and such an entity is found, the program exits.
     */
    public static boolean checkEntitiesOrExit(IOptimizationAlgorithm optAlgo, String orig, boolean terminate) {
        return checkEntityListOrExit(optAlgo.getEntityWorkingList(), orig, terminate);
    }


    /**
     * When duplicates exist and exitAfterPrint is set, the JVM ends with status 0, so true is
     * returned only when exitAfterPrint is false.
     */
    public static boolean checkEntityListOrExit(List<IEntity> testEns, String originFunction, boolean exitAfterPrint) {
        List duplicatePillarEns = filterEntitiesWithDuplicatePillars(testEns);
        if (!duplicatePillarEns.isEmpty()) {
            if (exitAfterPrint)
                System.exit(0);

            return true;
        }

        return false;
    }


    /**
     * Keeps an entity if any of its routes lists a pillar twice under equals and hashCode; routes
     * without pillars never flag an entity.
     */
    public static List<IEntity> filterEntitiesWithDuplicatePillars(List<IEntity> inputEns) {
        return inputEns.stream().filter(entity -> {
            return entity.getRoutes().stream().anyMatch(route -> {
                boolean duplicatesFound = false;
                if (!route.getRoutePillars().isEmpty()) {
                    Object duplicateOPs = new LinkedHashSet<>();
                    HashSet uniqueOPs = new HashSet<>();
                    route.getRoutePillars().stream().forEach((s) -> {
                        if (!uniqueOPs.add(s))
                            ((Set)duplicateOPs).add(s);
                    });

                    if (!((Set)duplicateOPs).isEmpty()) {
                        duplicatesFound = true;
                    } else
                        duplicatesFound = false;
                }

                return duplicatesFound;
            });
        }).collect(Collectors.toList());
    }


    /**
     * Rewrites each route's pillar list in place without duplicates and marks each changed route
     * as unassessed; if any route changed, the entity is marked too and true is returned. The
     * filter carries these side effects, and the terminal collect makes every route go through it.
     */
    public static boolean removeDuplicatePillars(IEntity curEn) {

        List corruptRoutes = curEn.getRoutes().stream().filter(r -> {

            if (r.getRoutePillars().isEmpty())
                return false;

            List filteredPillars = dedupePillars(r.getRoutePillars());
            boolean firstStillEqual = filteredPillars.equals(r.getRoutePillars());

            if (firstStillEqual == false) {
                // they are NOT equal, delete the route pillars of r and insert the filtered ones
                r.getRoutePillars().clear();
                r.getRoutePillars().addAll(filteredPillars);
                r.setIsUnassessed(true);
            }

            return firstStillEqual == false;
        }).collect(Collectors.toList());

        if (!corruptRoutes.isEmpty()) {
            curEn.setIsUnassessed(true);
            return true;
        }

        return false;
    }


    /**
     * Keeps the first occurrence of each pillar in its original order through the
     * insertion-ordered set. Example: [A, B, A, C] gives [A, B, C].
     */
    public static List<IPillarNode> dedupePillars(List<IPillarNode> routePillars) {
        LinkedHashSet dupsOPs = new LinkedHashSet<>();
        LinkedHashSet uniqueOPs = new LinkedHashSet<>();

        routePillars.stream().forEach((s) -> {
            if (!uniqueOPs.add(s))
                dupsOPs.add(s);
        });

        return new ArrayList<>(uniqueOPs);
    }


    /**
     * Returns the distinct entities of compareEs that lack at least one of inE's elements, using
     * equals-based containsAll. An entity holding all of inE's elements, inE itself included, is
     * left out.
     */
    public static List<IEntity> findEntitiesNotContainedIn(IEntity inE, List<IEntity> compareEs) {
        List referenceLOEs = inE.getAllEntityElements();
        return (List)compareEs.stream().distinct().filter(e -> {
            List allLOEs = e.getAllEntityElements();
            return allLOEs.containsAll(referenceLOEs) == false;
        }).collect(Collectors.toList());
    }


    /**
     * Removes from the list returned by inE.getAllEntityElements() every element that compareEs
     * also holds (by equals) and returns that same list object.
     */
    public static List<IOptimizationElement> elementsNotInOther(IEntity inE, IEntity compareEs) {
        List referenceLOEs = inE.getAllEntityElements();
        referenceLOEs.removeAll(compareEs.getAllEntityElements());
        return referenceLOEs;
    }


    /**
     * Returns false if any resource's duty hours break the cycle rules below. With a property
     * provider, each failure is also streamed as an error before false is returned.
     */
    public static boolean isDutyHoursValid(IEntity entity, final Optional<IPropertyProvider> propertyProvider) {
        List resources = entity.getAllEntityElements().stream().filter((el) -> el instanceof IResource)
                .map(IResource.class::cast).collect(Collectors.toList());

        final boolean usingProperties = propertyProvider.isPresent();

        // Local class that captures the provider and the usingProperties flag, so each rule can
        // report through the provider's error streamer.
        class DutyHoursChecker {

            boolean isValid(IResource resource) {
                List dutyHours = resource.getDutyHours();
                IWorkingHours previousValid = null;
                int i = 0;
                // Every entry must define both a stay-out cycle length and a cycle start; an entry
                // lacking either fails at once with an incorrect-order error.
                while (i < dutyHours.size()) {
                    IWorkingHours current = (IWorkingHours)dutyHours.get(i);
                    if (current.getLocalStayOutCycle().isPresent() && current.getLocalStayOutCycleStart().isPresent()) {

                        // (i - 1) >= 0 means order and overlap are checked from index 1, so
                        // every entry is compared with its predecessor.
                        if ((i - 1) >= 0 && ((IWorkingHours)dutyHours.get(i - 1)).getTimeWindow().getBegin().
                                isAfter(current.getTimeWindow().getBegin())) { // needs to start after previous duty hours
                            if (usingProperties) {

                                propertyProvider.get().getErrorStreamer().stream(ErrorCode.ROUTES_WITH_MISMATCH_DUTY_HOURS,
                                        new Throwable("duty hours order is wrong"));
                            }
                            return false;
                        } else if ((i - 1) >= 0 && ((IWorkingHours)dutyHours.get(i - 1)).getTimeWindow().getEnd().
                                isAfter(current.getTimeWindow().getBegin())) { // here now overlap!
                            if (usingProperties) {
                                propertyProvider.get().getErrorStreamer().stream(ErrorCode.ROUTES_WITH_MISMATCH_DUTY_HOURS,
                                        new Throwable("duty hours overlap"));
                            }
                            return false;
                        }

                        // The first entry only seeds previousValid; its window is not checked
                        // against its own cycle.
                        if (i == 0) {
                            previousValid = current;

                        } else {
                            // The cycle spans whole days from its start: a 7-day cycle starting on
                            // day 1 ends on day 8. The window's begin and end, converted to local
                            // dates in the window's own zone, must fall within those dates
                            // inclusive.
                            LocalDate stayOutStart = (LocalDate)current.getLocalStayOutCycleStart().get();
                            LocalDate stayOutEnd = stayOutStart.plusDays(((Duration)current.getLocalStayOutCycle().get()).toDays());

                            LocalDate ltsStart  = LocalDateTime.ofInstant(current.getTimeWindow().getBegin(), current.getTimeWindow().getZoneId()).toLocalDate();
                            LocalDate ltsEnd = LocalDateTime.ofInstant(current.getTimeWindow().getEnd(), current.getTimeWindow().getZoneId()).toLocalDate();

                            if (ltsStart.isBefore(stayOutStart) || ltsEnd.isAfter(stayOutEnd)) { // OOB!
                                if (usingProperties) {
                                    propertyProvider.get().getErrorStreamer().stream(ErrorCode.ROUTES_WITH_MISMATCH_DUTY_HOURS,
                                            new Throwable("duty hours not inside its cycle"));
                                }
                                return false;
                            }


                            // previousValid holds the last entry whose cycle began a new span. It
                            // is replaced only when its cycle ends on or before the current
                            // cycle's start.
                            long prevStayOutCycleLength = ((Duration)previousValid.getLocalStayOutCycle().get()).toDays();
                            LocalDate prevStayOutStart = (LocalDate)previousValid.getLocalStayOutCycleStart().get();
                            LocalDate prevStayOutEnd = prevStayOutStart.plusDays(prevStayOutCycleLength);

                            // this could be a tricky check:
                            // the end of a previous stayout could overlap a current stay out
                            if (!prevStayOutEnd.isBefore(stayOutStart) && !prevStayOutEnd.isEqual(stayOutStart)) {

                                // the previous stay out must start before (equal) current, and end after (equal) current
                                boolean stayOutIntersects = false;

                                // Example: for a previous cycle over days 1 to 8, a current cycle
                                // over days 3 to 5 overlaps and is covered, so it passes and
                                // previousValid stays; days 6 to 10 overlap without being covered
                                // and fail; days 8 to 10 do not overlap and become previousValid.
                                if (prevStayOutStart.equals(stayOutStart) || (prevStayOutStart.isBefore(stayOutStart)))
                                    if (prevStayOutEnd.isAfter(stayOutEnd) || prevStayOutEnd.equals(stayOutEnd))
                                        stayOutIntersects = true; // cover

                                if (!stayOutIntersects) {
                                    if (usingProperties) {
                                        propertyProvider.get().getErrorStreamer().stream(ErrorCode.ROUTES_WITH_MISMATCH_DUTY_HOURS,
                                                new Throwable("duty hours out of cycle borders"));
                                    }
                                    return false;
                                }
                            } else
                                previousValid = current;
                        }

                    } else {
                        if (usingProperties) {
                            propertyProvider.get().getErrorStreamer().stream(ErrorCode.RESOURSES_WITH_INCORRECT_DUTY_HOURS_ORDER,
                                new Throwable("not defined cycle lenght or start"));
                        }
                        return false;
                    }
                    ++i;
                }

                return true;
            }
        }

        DutyHoursChecker chk = new DutyHoursChecker();
        // count needs every filter result, so every resource is checked and each invalid one can
        // stream its own error.
        if (resources.stream().filter(i -> !chk.isValid((IResource)i)).count() > 0L)
            return false;
        return true;
    }

}
