/*
 * Lets a single-route cost assessment on one thread resume from a snapshot of an earlier
 * evaluation instead of redoing the unchanged front of the route. A global switch and a per-thread
 * entry flag gate it. A caller brackets its work with tryEnter and leave. Inside that bracket,
 * tryStart installs one cache per thread for a given entity and route, but only when the assessor,
 * its restrictions, nodes, depots and loads are all of the exact classes accepted here.
 * prepareResume arms the cache with the first changed index, claim hands it once to a matching
 * assessment, and package-level accessors expose the resume state, store a new snapshot and count
 * hits. RouteSnapshot captures a route prefix with its controller state, checks through matches
 * that a route still agrees, and restore writes that state back.
 */
package com.valtavo.jopt.assessment.costassessor;

import com.valtavo.jopt.assessment.costassessorrestriction.autofilter.AutoFilterRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.DrivingLimitRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.NodeCapacityRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.NodeDepotRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.FirstLastNodeRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.NodeTimeWindowRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.ZoneCodeCrossingRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.constraint.ConstraintNodeRestriction;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.cluster.DefaultRouteClusterController;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.ILogicRouteCostAndViolationController;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.LogicRouteCostAndViolationController;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.bucket.route.controller.detail.JoinedRouteDetailController;
import com.valtavo.jopt.member.bucket.route.controller.detail.LogicRouteElementDetailController;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.pnd.capacity.degrading.DegradingLoadCapacity;
import com.valtavo.jopt.member.unit.pnd.capacity.simple.SimpleLoadCapacity;
import com.valtavo.jopt.member.unit.pnd.depot.node.simple.SimpleNodeDepot;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.pnd.depot.resource.simple.SimpleResourceDepot;
import com.valtavo.jopt.member.unit.pnd.load.simple.SimpleLoad;
import com.valtavo.jopt.member.unit.pnd.load.unload.UnloadAllLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.LongAdder;

public final class Single2OptCache {
    /**
     * Read once when the class initialises; setEnabled can override the result afterwards.
     */
    public static final String RESUME_PROPERTY = "jopt.internal.single2opt.resume";

    /**
     * Shared by all threads, unlike the thread-local fields below; volatile so a change made by
     * setEnabled is seen by every thread.
     */
    private static volatile boolean enabled = isEnabledByProperty();
    /**
     * Smallest first changed index for which prepareResume sets a resume index.
     */
    private static final int STEP = 1;
    /**
     * Per-thread guard set by tryEnter; tryStart requires it, so a cache can only be created
     * inside an entered section.
     */
    private static final ThreadLocal<Boolean> inProgress = ThreadLocal.withInitial(() -> false);
    /**
     * At most one cache per thread: tryStart refuses while this is set, and dispose clears it.
     */
    private static final ThreadLocal<Single2OptCache> current = new ThreadLocal<>();
    /**
     * Counted from any thread without locking; getHitCount returns the sum.
     */
    private static final LongAdder hits = new LongAdder();

    /**
     * Zero-length type arrays for toArray, so each call allocates a new array of the right size
     * and type.
     */
    private static final ILogicRouteElementDetailItem[] EMPTY_DETAIL_ITEMS = new ILogicRouteElementDetailItem[0];
    private static final IOptimizationElement[] EMPTY_ELEMENTS = new IOptimizationElement[0];

    /**
     * Checked with getClass equality, so subclasses of these classes are rejected.
     */
    private static final Set<Class<?>> ALLOWED_RESTRICTIONS = Set.of(NodeTimeWindowRestriction.class, NodeCapacityRestriction.class, NodeDepotRestriction.class, FirstLastNodeRestriction.class, ConstraintNodeRestriction.class, AutoFilterRestriction.class, DrivingLimitRestriction.class, ZoneCodeCrossingRestriction.class);
    private static final Set<Class<?>> ALLOWED_LOAD_CLASSES = Set.of(SimpleLoad.class, UnloadAllLoad.class);
    private static final Set<Class<?>> ALLOWED_CAPACITY_CLASSES = Set.of(SimpleLoadCapacity.class, DegradingLoadCapacity.class);

    private final IEntity entity;
    private final ILogicEntityRoute route;
    /**
     * Latest snapshot, set through setCachedState; reset keeps it, but dispose drops it.
     */
    private RouteSnapshot cachedState;
    /**
     * True from prepareResume until the first matching claim, so one preparation serves one
     * assessment only.
     */
    private boolean armed;
    private RouteSnapshot resumeState;
    /**
     * -1 means no resume index is set.
     */
    private int resumeIndex = -1;

    private Single2OptCache(IEntity entity, ILogicEntityRoute route) {
        this.entity = entity;
        this.route = route;
    }

    // Enabled unless the system property is explicitly set to "false".
    private static boolean isEnabledByProperty() {
        final var propertyValue = System.getProperty(RESUME_PROPERTY);
        return propertyValue == null || !"false".equalsIgnoreCase(propertyValue.trim());
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static long getHitCount() {
        return hits.sum();
    }

    /**
     * Returns whether this call took the guard; pass that result to leave so only the outermost
     * caller clears it. Example: outer tryEnter returns true, a nested one returns false,
     * leave(false) does nothing, leave(true) clears the flag.
     */
    public static boolean tryEnter() {
        if (!enabled || inProgress.get()) return false;
        inProgress.set(true);
        return true;
    }

    public static void leave(boolean entered) {
        if (entered) inProgress.set(false);
    }

    public static Single2OptCache tryStart(IEntityCostAssessor assessor, IEntity entity, ILogicEntityRoute route) {
        // Any failed check returns null, and the caller then evaluates without a cache.
        if (!enabled || !inProgress.get() || assessor == null || entity == null || route == null || current.get() != null || !isSupportedAssessor(assessor) || !isSupportedRoute(route)) {
            return null;
        }

        final var cache = new Single2OptCache(entity, route);
        current.set(cache);
        return cache;
    }

    public void dispose() {
        // Clears the slot only if it still holds this cache, so disposing an old cache cannot
        // remove a newer one on the same thread.
        if (current.get() == this) {
            current.set(null);
        }
        cachedState = null;
        reset();
    }

    // Keeps the cached snapshot only if it lies before the first changed position.
    public void prepareResume(int firstChangedIndex) {
        RouteSnapshot state = cachedState;
        // A snapshot taken after the change point would include changed elements, so it is
        // dropped; a snapshot at exactly the change point is kept.
        if (state != null && state.index > firstChangedIndex) {
            state = null;
        }
        resumeState = state;
        // Examples with firstChangedIndex 5: cached index 3 keeps the state and sets resumeIndex
        // 5; cached index 5 keeps the state and sets -1; cached index 7 drops the state and sets
        // 5. With firstChangedIndex 0, resumeIndex is always -1.
        resumeIndex = firstChangedIndex >= STEP && (state == null || state.index < firstChangedIndex) ? firstChangedIndex : -1;
        armed = true;
    }

    public void reset() {
        armed = false;
        resumeState = null;
        resumeIndex = -1;
    }

    static Single2OptCache claim(ILogicEntityRoute route, IEntity entity) {
        final var cache = current.get();
        // Route and entity must be the very same objects, compared by identity; a successful claim
        // disarms the cache.
        if (cache == null || !cache.armed || cache.route != route || cache.entity != entity) return null;
        cache.armed = false;
        return cache;
    }

    RouteSnapshot getResumeState() {
        return resumeState;
    }

    int getResumeIndex() {
        return resumeIndex;
    }

    void setCachedState(RouteSnapshot state) {
        cachedState = state;
    }

    static void recordHit() {
        hits.increment();
    }

    private static boolean isSupportedAssessor(IEntityCostAssessor assessor) {
        // Exact class match, so any subclass or other assessor disables the cache.
        if (assessor.getClass() != DefaultEntityCostAssessor.class) return false;

        final var delegate = (DefaultEntityCostAssessor) assessor;
        final var helper = delegate.getEntityCostAssessorHelper();
        if (helper == null || helper.getClass() != TimeWindowCostAssessor.class) return false;

        final var provider = delegate.getPropertyProvider();
        // A missing helper or a required global auto filter also rules the cache out.
        if (provider == null || provider.getPropertyProviderHelper() == null
                || provider.getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
            return false;
        }

        for (final var restriction : delegate.getNodeRestrictions()) {
            // A null restriction, or any class outside the allowed set, rejects the assessor; an
            // empty restriction list passes.
            if (restriction == null || !ALLOWED_RESTRICTIONS.contains(restriction.getClass())) return false;
        }
        return true;
    }

    private static boolean isSupportedRoute(ILogicEntityRoute route) {
        // Pillars, requested element details, or any element that fails the node checks rule the
        // route out.
        if (route.hasRoutePillars()
                || route.isRequestElementDetails()
                || !hasOnlySupportedElements(route.getRouteNoneOptimizableElements())
                || !hasOnlySupportedElements(route.getRouteOptimizableElements())) {
            return false;
        }

        // The resource depot is checked only when some node has a node depot; otherwise the
        // resource depot does not matter.
        return (!hasDepotNodes(route.getRouteNoneOptimizableElements()) && !hasDepotNodes(route.getRouteOptimizableElements()))
                || isSupportedDepot(route.getResourceDepot());
    }

    private static boolean hasOnlySupportedElements(List<IOptimizationElement> elements) {
        // A null list counts as unsupported, while an empty list passes.
        if (elements == null) return false;

        for (final var element : elements) {
            // Only plain nodes pass; pillar nodes are rejected even though they are also nodes.
            if (!(element instanceof INode) || element instanceof IPillarNode) return false;

            final var node = (INode) element;
            if (!isSupportedNode(node)
                    || node.isReturnStart()
                    || hasNodes(node.getPriorSubNodes())
                    || hasNodes(node.getSubsequentSubNodes())) {
                return false;
            }
        }
        return true;
    }

    private static boolean isSupportedNode(INode node) {
        final var depotOpt = node.getNodeDepot();
        // A node without a depot needs no further checks.
        if (depotOpt.isEmpty()) return true;

        final var depot = depotOpt.get();
        if (depot.getClass() != SimpleNodeDepot.class || depot.hasFlexLoad() || depot.hasTimedLoad() || node.isIgnoreOnZeroLoad()) {
            return false;
        }

        for (final var load : depot.getItems()) {
            // A null load, or a load class outside the allowed set, rejects the node.
            if (load == null || !ALLOWED_LOAD_CLASSES.contains(load.getClass())) return false;
        }
        return true;
    }

    private static boolean hasDepotNodes(List<IOptimizationElement> elements) {
        // Expects a non-null list; isSupportedRoute calls it only after hasOnlySupportedElements
        // has returned false for null lists.
        for (final var element : elements) {
            if (element instanceof INode && ((INode) element).getNodeDepot().isPresent()) return true;
        }
        return false;
    }

    private static boolean isSupportedDepot(Optional<IResourceDepot> depotOpt) {
        // A route without a resource depot is supported.
        if (depotOpt.isEmpty()) return true;

        final var depot = depotOpt.get();
        if (depot.getClass() != SimpleResourceDepot.class) return false;

        for (final var capacity : depot.getItems()) {
            // Every capacity item must be of an allowed class; a null item rejects the depot.
            if (capacity == null || !ALLOWED_CAPACITY_CLASSES.contains(capacity.getClass())) return false;
        }
        return true;
    }

    private static boolean hasNodes(List<INode> nodes) {
        return nodes != null && !nodes.isEmpty();
    }

    private static boolean hasNoClusters(ILogicEntityRoute route) {
        // Needs a non-null cluster controller; the callers check hasSupportedControllers first and
        // use short-circuit operators, so this always holds.
        return route.getRouteClusterController().getClusterCount() == 0;
    }

    private static boolean hasSupportedControllers(ILogicEntityRoute route) {
        final var detailController = route.getJoinedDetailController();
        final var costController = route.getRouteCostAndViolationController();
        final var elementDetailController = route.getRouteElementsDetailController();
        final var clusterController = route.getRouteClusterController();

        // Exact class checks; the casts in create and restore depend on them.
        return detailController != null && detailController.getClass() == JoinedRouteDetailController.class
                && costController != null && costController.getClass() == LogicRouteCostAndViolationController.class
                && elementDetailController != null && elementDetailController.getClass() == LogicRouteElementDetailController.class
                && clusterController != null && clusterController.getClass() == DefaultRouteClusterController.class;
    }

    // Copy with its own violation lists, so later changes to the source do not leak into it.
    private static ILogicRouteCostAndViolationController copyCostAndViolation(ILogicRouteCostAndViolationController source) {
        // If the controller's own copy yields null, no snapshot is made.
        final var snapshot = source.copy();
        if (snapshot == null) return null;

        final var sourceNodeViolations = source.getNodeViolationMap();
        if (sourceNodeViolations != null) {
            // New map with a new list per entry, while keys and list items stay shared; a null
            // list stays null.
            final Map nodeViolations = new HashMap<>();
            for (final var entry : sourceNodeViolations.entrySet()) {
                final var value = entry.getValue();
                nodeViolations.put(entry.getKey(), value == null ? null : new ArrayList<>(value));
            }
            snapshot.setNodeViolationMap(nodeViolations);
        }

        final var routeViolations = source.getRouteViolations();
        // The route and constraint violation lists are copied the same way when present.
        if (routeViolations != null) snapshot.setRouteViolations(new ArrayList<>(routeViolations));

        final var constraintViolations = source.getConstraintViolations();
        if (constraintViolations != null) snapshot.setConstraintViolations(new ArrayList<>(constraintViolations));

        return snapshot;
    }

    /**
     * State of a route evaluated up to a given index, together with the base route, entity and
     * prefix it was taken from, so that it can later be checked and restored.
     */
    static final class RouteSnapshot {
        /**
         * Number of leading optimizable elements the snapshot covers; create only allows 1 up to
         * the size minus 1.
         */
        final int index;

        private final ILogicEntityRoute baseRoute;
        private final IEntity baseEntity;
        private final int baseSize;
        private final IOptimizationElement[] basePrefix;
        private final IOptimizationElement[] baseNoneOptimizable;
        private final JoinedRouteDetailController joinedDetailSnapshot;
        private final ILogicRouteCostAndViolationController costAndViolationSnapshot;
        private final ILogicRouteElementDetailItem[] elementDetails;
        private final ILogicRouteElementDetailItem[] relationDetails;
        IOptimizationElement anchor;
        EvaluatedNodeDataHolder evaluatedData;
        IOptimizationElement pendingElement;
        IOptimizationElement nextElement;
        IOptimizationElement lastElement;
        IOptimizationElement extraElement;
        boolean hasDepot;
        boolean hasFlex;
        boolean hasTimed;
        boolean isReturn;
        boolean isIgnored;
        boolean hasPillar;
        boolean hasCluster;
        boolean isFixed;
        boolean isLocked;
        boolean jointVisitActive;
        INode firstNode;
        INode lastNode;

        private RouteSnapshot(
                int index,
                ILogicEntityRoute baseRoute,
                IEntity baseEntity,
                int baseSize,
                IOptimizationElement[] basePrefix,
                IOptimizationElement[] baseNoneOptimizable,
                JoinedRouteDetailController joinedDetailSnapshot,
                ILogicRouteCostAndViolationController costAndViolationSnapshot,
                ILogicRouteElementDetailItem[] elementDetails,
                ILogicRouteElementDetailItem[] relationDetails) {
            this.index = index;
            this.baseRoute = baseRoute;
            this.baseEntity = baseEntity;
            this.baseSize = baseSize;
            this.basePrefix = basePrefix;
            this.baseNoneOptimizable = baseNoneOptimizable;
            this.joinedDetailSnapshot = joinedDetailSnapshot;
            this.costAndViolationSnapshot = costAndViolationSnapshot;
            this.elementDetails = elementDetails;
            this.relationDetails = relationDetails;
        }

        static RouteSnapshot create(ILogicEntityRoute route, IEntity entity, int index) {
            final var elements = route.getRouteOptimizableElements();
            final var noneOptimizableElements = route.getRouteNoneOptimizableElements();
            // For a route of 6 optimizable elements, only indexes 1 to 5 are accepted: 0 covers
            // nothing and 6 covers the whole route.
            if (index <= 0 || index >= elements.size() || !hasSupportedControllers(route) || !hasNoClusters(route)) {
                return null;
            }

            final var costAndViolationSnapshot = copyCostAndViolation(route.getRouteCostAndViolationController());
            // A failed cost copy aborts the snapshot before anything else is copied.
            if (costAndViolationSnapshot == null) return null;
            final var joinedDetailSnapshot = new JoinedRouteDetailController();
            // A fresh controller receives the state, so later evaluation of the route does not
            // change the snapshot.
            joinedDetailSnapshot.copyStateFrom((JoinedRouteDetailController) route.getJoinedDetailController());

            final var detailMap = route.getRouteElementsDetailController().getRouteDetailMap();
            // Captures every route detail item, not only those of the prefix.
            final var elementDetails = detailMap.values().toArray(EMPTY_DETAIL_ITEMS);
            final var basePrefix = elements.subList(0, index).toArray(EMPTY_ELEMENTS);
            final var baseNoneOptimizable = noneOptimizableElements.toArray(EMPTY_ELEMENTS);

            var relationDetails = EMPTY_DETAIL_ITEMS;
            // Relation details are gathered only when the route had detail items at all.
            if (!detailMap.isEmpty()) {
                final var relationDetailMap = entity.getRelationshipController().getRelationShipDetailMap();
                final var detailList = new ArrayList<ILogicRouteElementDetailItem>();
                // Non-optimizable elements first, then the prefix, so restore adds them back in
                // that order.
                collectDetails(baseNoneOptimizable, detailMap, relationDetailMap, detailList);
                collectDetails(basePrefix, detailMap, relationDetailMap, detailList);
                relationDetails = detailList.toArray(EMPTY_DETAIL_ITEMS);
            }

            return new RouteSnapshot(index, route, entity, elements.size(), basePrefix, baseNoneOptimizable, joinedDetailSnapshot, costAndViolationSnapshot, elementDetails, relationDetails);
        }

        // Collects the details that are registered identically in the route and in the entity's relationships.
        private static void collectDetails(
                IOptimizationElement[] elements,
                Map<IOptimizationElement, ILogicRouteElementDetailItem> routeDetailMap,
                Map<IOptimizationElement, ILogicRouteElementDetailItem> relationDetailMap,
                List<ILogicRouteElementDetailItem> detailList) {
            for (final var element : elements) {
                final var detail = routeDetailMap.get(element);
                // Identity comparison: only detail objects that are the same in both maps are
                // kept.
                if (detail != null && relationDetailMap.get(element) == detail) {
                    detailList.add(detail);
                }
            }
        }

        boolean matches(ILogicEntityRoute route, IEntity entity) {
            // Requires the same route and entity objects, and a route that is currently
            // unassessed.
            if (route != baseRoute || entity != baseEntity || !route.isUnassessed()) return false;

            final var noneOptimizableElements = route.getRouteNoneOptimizableElements();
            final var elements = route.getRouteOptimizableElements();
            // Sizes are compared first, so the iterator loops below cannot run past the end of
            // either list.
            if (noneOptimizableElements.size() != baseNoneOptimizable.length
                    || elements.size() != baseSize) return false;

            final var noneOptimizableIterator = noneOptimizableElements.iterator();
            for (final var baseElement : baseNoneOptimizable) {
                if (noneOptimizableIterator.next() != baseElement) return false;
            }

            final var elementIterator = elements.iterator();
            // Only the prefix is compared; elements at the snapshot index and later may differ.
            for (final var baseElement : basePrefix) {
                if (elementIterator.next() != baseElement) return false;
            }

            return hasSupportedControllers(route)
                    && hasNoClusters(route)
                    && route.getRouteElementsDetailController().getRouteDetailMap().isEmpty();
        }

        boolean restore(ILogicEntityRoute route, IEntity entity) {
            // Casts rely on the controller class checks in create and matches; call restore only
            // after matches has returned true.
            final var costAndViolationController = (LogicRouteCostAndViolationController) route.getRouteCostAndViolationController();
            costAndViolationController.copyStateFrom((LogicRouteCostAndViolationController) costAndViolationSnapshot);

            final var joinedDetailController = (JoinedRouteDetailController) route.getJoinedDetailController();
            // Joined detail state is copied back from the snapshot, whose own copy stays
            // unchanged.
            joinedDetailController.copyStateFrom(joinedDetailSnapshot);

            final var elementDetailController = route.getRouteElementsDetailController();
            for (final var detail : elementDetails) {
                // Puts back each captured detail item into the route's detail controller.
                elementDetailController.setDetails(detail);
            }

            if (relationDetails.length > 0) {
                final var relationshipController = entity.getRelationshipController();
                for (final var detail : relationDetails) {
                    // Re-registers the shared details with the entity's relationship controller.
                    relationshipController.addRelationShipDetails(detail);
                }
            }
            // Returns true in every case once all copies are done.
            return true;
        }
    }
}
