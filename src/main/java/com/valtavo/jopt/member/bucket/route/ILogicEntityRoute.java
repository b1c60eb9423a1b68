/*
 * Contract for a single route in the optimization. A route holds an ordered list of optimizable
 * elements between a route start and a termination, plus separate lists of non-optimizable and
 * optional elements, route pillars and per-pillar latest-arrival maps. It carries the resource and
 * working-hours index it currently serves, its duty hours, its flags, and states such as
 * scheduled, finalized, inactive or locked down. Cost, detail and cluster work are handed to
 * separate controller objects. Many route limits come back as Optional values rather than plain
 * numbers. The comparators in RouteComparators read the resource, duty hours, element count, cost
 * and joined detail times through this contract.
 */
package com.valtavo.jopt.member.bucket.route;

import com.valtavo.jopt.member.bucket.route.controller.cluster.RouteClusterController;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.ILogicRouteCostAndViolationController;
import com.valtavo.jopt.member.bucket.route.controller.detail.IJoinedRouteDetailController;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailController;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.IQualification;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.nodeedge.reduced.ReducedNodeEdgeConnectorItem;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.io.Serializable;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public interface ILogicEntityRoute extends Serializable, Cloneable {

    /**
     * Because this is a ListIterator, it can move in both directions and, where the implementation
     * allows, change the list in place while walking it.
     */
    ListIterator<IOptimizationElement> getOptimizableElementIterator();

    ListIterator<IOptimizationElement> getNoneOptimizableElementIterator();

    /**
     * The index is a position in the optimizable list, whose size getRouteOptimizableElementCount
     * reports.
     */
    IOptimizationElement getRouteOptimizableElement(int optimizableElementIndex);

    List<IOptimizationElement> getRouteOptimizableElements();

    void setRouteOptimizableElements(List<IOptimizationElement> optimizableElements);

    IResource getCurrentVisitingResource();

    int getCurrentVisitingResourceWorkingHoursIndex();

    IOptimizationElement getRouteTermination();

    void setRouteTermination(IOptimizationElement navigationElement);

    IOptimizationElement getRouteStart();

    void setRouteStart(IOptimizationElement navigationElement);

    long getRouteStartTime();

    void addOptimizableElement(IOptimizationElement optimizableElement);

    void addOptimizableElement(IOptimizationElement optimizableElement, int index);

    /**
     * Removal comes in two forms, by element or by position in the optimizable list, and both hand
     * back an IOptimizationElement.
     */
    IOptimizationElement removeOptimizableElement(IOptimizationElement optimizableElement);

    IOptimizationElement removeOptimizableElement(int optimizableElementIndex);

    /**
     * Sets the resource and its working-hours index in one call, while
     * setCurrentVisitingResourceWorkingHoursIndex changes only the index.
     */
    void setCurrentVisitingResource(IResource resource, int resourceWorkingHoursIndex);

    boolean removeAllFromOptimizableElements(final List<? extends IOptimizationElement> list);

    /**
     * COST_EFFICIENCY_COMPARATOR reads getCost() from this controller, and transit, idle and
     * productive times from the joined detail controller.
     */
    ILogicRouteCostAndViolationController getRouteCostAndViolationController();

    ILogicRouteElementDetailController getRouteElementsDetailController();

    IJoinedRouteDetailController getJoinedDetailController();

    @Override
    String toString();

    int getRouteId();

    /**
     * COST_EFFICIENCY_COMPARATOR checks this count for zero before dividing the route cost by it.
     */
    int getRouteOptimizableElementCount();

    boolean isUnassessed();

    void setIsUnassessed(boolean b);

    List<IOptimizationElement> getOptimizableElementsSubList(final int i, final int j);

    boolean addAllToOptimizableElements(final int i, final List<? extends IOptimizationElement> list);

    boolean addAllToOptimizableElements(final List<? extends IOptimizationElement> list);

    /**
     * Returns the interface type, so callers can duplicate a route without knowing the
     * implementing class, even though the route is also declared Cloneable.
     */
    ILogicEntityRoute copy();

    void setCurrentVisitingResourceWorkingHoursIndex(int curIndex);

    void setRouteId(int id);

    void clearOptimizableElements();

    void clearNoneOptimizableElements();

    boolean isLastOptimizableElementInRoute(IOptimizationElement optimizableElement);

    boolean isFirstOptimizableElementInRoute(IOptimizationElement optimizableElement);

    void addRoutePillar(IPillarNode pillarNode);

    boolean hasRoutePillars();

    List<IPillarNode> getRoutePillars();

    /**
     * DUTY_HOURS_COMPARATOR orders routes by the begin of these duty hours.
     */
    IDutyHours getRouteDutyHours();

    void initRouteWorkingHours();

    void setRoutePillars(List<IPillarNode> routePillarMap);

    void setRequestElementDetails(boolean requestDetails);

    boolean isRequestElementDetails();

    boolean isFinalized();

    List<IOptimizationElement> getRouteNoneOptimizableElements();

    void setRouteNoneOptimizableElements(List<IOptimizationElement> noneOptimizableEleAssignList);

    boolean addAllToNoneOptimizableElements(List<IOptimizationElement> noneOptimizableElements);

    void addRoutePillars(List<IPillarNode> pillarsToAdd);

    long getRouteStopTime();

    IPillarNode removeRoutePillar(IPillarNode pillarNode);

    long getEffectiveRouteStartTime();

    long getEffectiveRouteStopTime();

    double getMaxWorkingHours();

    double getMaxDistanceKilometer();

    void addRoutePillar(IPillarNode pillarNode, int index);

    /**
     * The map is keyed by String, while the per-pillar lookups such as
     * getPillarLatestEffectiveArrival take an IPillarNode.
     */
    void setEffectivePillarLatestArrivalMap(Map<String, Long> effectivePillarLatestArrivalMap);

    long getPillarLatestEffectiveArrival(IPillarNode pillar);

    boolean isScheduled();

    void setIsScheduled(boolean scheduled);

    void removeRoutePillars(List<IPillarNode> routePillarIls);

    void clearRoutePillars();

    void setRouteCostAndViolationController(ILogicRouteCostAndViolationController routeCostAndViolationController);

    void addOptionalOptimizableElement(IOptimizationElement element);

    boolean hasSameElementsStructure(ILogicEntityRoute otherRoute);

    void setRouteOptionalOptimizableElements(List<IOptimizationElement> optionalOptimizableElements);

    List<IOptimizationElement> getRouteOptionalOptimizableElements();

    boolean addAllToOptionalOptimizableElements(final List<IOptimizationElement> list);

    /**
     * Variant of hasSameElementsStructure that ignores pillars and takes an extra flag for routes
     * that are empty but have optionals.
     */
    boolean hasSameElementsStructureIgnorePillars(ILogicEntityRoute otherRoute, boolean assumeEqualIfEmptyAndOptionals);

    IPillarNode removeRoutePillar(int routePilarIndex);

    boolean isClosedRoute();

    void markAsToBeRemoved();

    boolean isMarkedToBeRemoved();

    long getRouteTimeMillis();

    /**
     * This group of limits and options returns Optional, so a route can report that a setting is
     * absent instead of using a sentinel number.
     */
    Optional<Long> getMaxRouteStartReductionTimeMillis();

    Optional<Long> getMaxRouteStartReductionTimeMillisPillar();

    Optional<Boolean> isReductionTimeIncludedInWorkingTime();

    Optional<Boolean> isReductionTimeOnlyUsedForDriving();

    Optional<Boolean> isReductionTimeOnlyUsedForDrivingPillar();

    Optional<Long> getFlexTimeMillis();

    Optional<Long> getMaxPillarAfterHoursTime();

    double getTotalRouteDistanceMeter();

    Optional<Long> getMaxFreePostWorkDrivingTerminationTimeMillis();

    boolean hasOverriddenRouteStart();

    boolean hasOverriddenRouteTermination();

    void initRouteWorkingHours(IDutyHours dutyHours);

    long getPillarLatestEffectiveOffsetArrival(IPillarNode pillar);

    long putEffectivePillarLatestArrivalOffset(IPillarNode pillarNode, Long arrival);

    long getPillarEffectiveLatestArrivalMinusStartMillis(IPillarNode pillar);

    long getPillarLatestEffectiveArrivalOffsetCorrected(IPillarNode pillar);

    void setEffectivePillarLatestArrivalOffsetMap(Map<String, Long> effectivePillarLatestArrivalOffsetMap);

    Map<String, Long> getEffectivePillarLatestArrivalOffsetMap();

    void clearOptionalOptimizableElements();

    Map<Class<? extends IQualification>, IQualification> getQualifications();

    void addFlag(LogicEntityRouteFlag logicEntityRouteFlag);

    List<LogicEntityRouteFlag> getFlags();

    void setFirstGeoElementWithinRoute(IOptimizationElement firstGeoElementWithinRoute);

    void setLastGeoElementWithinRoute(IOptimizationElement lastGeoElementWithinRoute);

    IOptimizationElement getFirstGeoElementWithinRoute();

    IOptimizationElement getLastGeoElementWithinRoute();

    List<IOptimizationElement> getAllElements();

    void setIsInactive(boolean inactive);

    boolean isInactive();

    void setIsLockedDown(boolean isLockDown);

    boolean isLockedDown();

    Optional<IResourceDepot> getResourceDepot();

    Map<String, Long> getEffectivePillarLatestArrivalMap();

    List<IOptimizationElement> getRouteOptimizableElementsIncludingSubsequentNodes();

    boolean removeAllFromOptimizableElementsInlcudingSubsequentNodes(List<IOptimizationElement> nodeList);

    RouteClusterController getRouteClusterController();

    /**
     * Replaces the cluster controller, and DefaultRouteClusterController.updateCluster receives
     * the route as an argument on each node update.
     */
    void setRouteClusterController(RouteClusterController execpController);

    Optional<Long> getRouteStartShiftMillisHook();

    Optional<ReducedNodeEdgeConnectorItem> getConnectionHook(String originId);

    Optional<Boolean> isOnlyApplyFreePostWorkDrivingOnOvertime();

    /**
     * The boolean widens the search to subsequent nodes, matching the IncludingSubsequentNodes
     * methods.
     */
    Optional<IOptimizationElement> getElement(String id, boolean includeSubsequent);

    boolean hasNode(String id, boolean includeSubsequent);

    Optional<Long> getLastLockdownStopTime();

    /**
     * Takes an Optional rather than a nullable Long, so an absent value is passed as
     * Optional.empty().
     */
    void setLastLockdownStopTime(Optional<Long> lastLockStopTimeMillis);

    void setAdditionalRouteStartOffset(Optional<Long> additionalRouteStartOffset);

    Optional<Long> getAdditionalRouteStartOffset();

    Set<IOptimizationElement> getAllNodes();

    int numNodes();

    String getUniqueRouteResourceIdent();

    long getOvertimeMillis();

    boolean isServiceHub();

    Set<IOptimizationElement> getAllSubsequentSubNodes();

    Set<IOptimizationElement> getAllPriorSubNodes();

}
