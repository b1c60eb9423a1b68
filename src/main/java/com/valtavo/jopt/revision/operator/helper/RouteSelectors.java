/*
 * Route selection helpers for operators. They include reusable predicates on routes, some built
 * from a reference route so they can be combined per call, and searches that return a route index
 * or a list of routes of an entity. The searches either scan outward from a base index or sample
 * randomly up to a bound of maxConsiderations. Failure is reported as -1 or as a shorter or empty
 * list. All randomness, including the private Fisher–Yates shuffle, comes from the RandomGenerator
 * passed in, so a seeded generator repeats the same choices.
 */
package com.valtavo.jopt.revision.operator.helper;

import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.util.copy.EntityCopier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.random.RandomGenerator;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/**
 * Design note: predicates that depend on a reference route or time window are exposed as functions
 * that return the predicate for that reference.
 */
public final class RouteSelectors {
    private RouteSelectors() {}

    //! predicates that do not depend on a reference
    public static final Predicate<ILogicEntityRoute> hasOptimizableElements = route -> route.getRouteOptimizableElementCount() > 0;

    /**
     * Exact complement of hasOptimizableElements.
     */
    public static final Predicate<ILogicEntityRoute> hasNoOptimizableElements = route -> route.getRouteOptimizableElementCount() == 0;

    /**
     * Holds when the route's detail controller reports a positive induced idle time.
     */
    public static final Predicate<ILogicEntityRoute> hasIdleTime = route -> route.getJoinedDetailController().getCurInducedIdleTime() > 0;

    public static final Predicate<ILogicEntityRoute> notFinalized = route -> !route.isFinalized();
    
    /**
     * Holds when the visiting resource's current working-hours index is past the first one.
     */
    public static final Predicate<ILogicEntityRoute> hasLaterWorkingHours = route -> route.getCurrentVisitingResourceWorkingHoursIndex() > 0;
    
    //! predicates that depend on a reference
    public static final BiFunction<ILogicEntityRoute, TimeWindow, Predicate<ILogicEntityRoute>> overlapsWindow =
            (refRoute, window) -> optRoute -> TimeWindow.hasOverlap(window, optRoute.getRouteDutyHours().getTimeWindow());

    /**
     * Compares window starts in milliseconds strictly, so a route starting at the same instant as
     * the reference fails.
     */
    public static final Function<ILogicEntityRoute, Predicate<ILogicEntityRoute>> startsBefore =
            refRoute -> optRoute -> optRoute.getRouteDutyHours().getTimeWindow().getHoursBeginInMillis() < refRoute.getRouteDutyHours().getTimeWindow().getHoursBeginInMillis();

    /**
     * Identity comparison, so an equal but distinct route object still passes.
     */
    public static final Function<ILogicEntityRoute, Predicate<ILogicEntityRoute>> notSameRoute =
            refRoute -> optRoute -> optRoute != refRoute;

    /**
     * Resources are compared by reference.
     */
    public static final Function<ILogicEntityRoute, Predicate<ILogicEntityRoute>> sameResource =
            refRoute -> optRoute -> optRoute.getCurrentVisitingResource() == refRoute.getCurrentVisitingResource();

    /**
     * Only node elements can match, and only if they have relations; other element types are
     * ignored.
     */
    public static final Predicate<ILogicEntityRoute> hasRelatedNodes = route -> route.getRouteOptimizableElements().stream()
            .anyMatch(el -> (el instanceof INode) && ((INode) el).hasRelations());

    //! range-based search helpers
    /**
     * Finds a route index near the base index that satisfies the predicate.
     * The base index is checked first, then the distances 1..maxDist in random order,
     * the lower index before the upper index for each distance.
     *
     * @return a valid route index, or -1 if none found
     */
    public static int findRouteIndexNear(IEntity en, Predicate<ILogicEntityRoute> predicate, int baseIndex, int maxDist,
            RandomGenerator rnd) {
        int routeCount = en.getRouteCount();
        // No routes means nothing to test, so -1 is returned before the base index is read.
        if (routeCount == 0) {
            return -1;
        }
        // Distance zero wins outright, before any random order is drawn.
        if (predicate.test(en.getRoute(baseIndex))) {
            return baseIndex;
        }

        // Distances 1..maxDist; a maxDist of zero or less gives an empty list, so only the base
        // index is tried.
        List<Integer> ringOffsets = IntStream.range(1, maxDist + 1).boxed().collect(Collectors.toList());
        shuffle(ringOffsets, rnd);

        // Example: base 5, maxDist 2, shuffled to [2, 1] tests 3, 7, 4, 6 in that order; indices
        // outside 0..routeCount-1 are skipped.
        for (int shift : ringOffsets) {
            int indexLower = baseIndex - shift;
            if (indexLower >= 0 && predicate.test(en.getRoute(indexLower))) {
                return indexLower;
            }

            int indexUpper = baseIndex + shift;
            if (indexUpper < routeCount && predicate.test(en.getRoute(indexUpper))) {
                return indexUpper;
            }
        }

        return -1;
    }

    //! random-based helpers
    /**
     * With a predicate, samples at most maxConsiderations random route indices for one that satisfies it (-1 if none);
     * without a predicate, returns a uniformly random index. Returns -1 if the entity has no routes.
     */
    public static int findRandomRouteIndex(IEntity en, Optional<Predicate<ILogicEntityRoute>> predOpt, int maxConsiderations,
            RandomGenerator rnd) {
        int routeCount = en.getRouteCount();
        if (routeCount == 0) {
            return -1;
        }
        if (predOpt.isPresent()) {
            Predicate<ILogicEntityRoute> pred = predOpt.get();
            // Draws are with replacement, so one index may be tested several times; a
            // maxConsiderations of zero or less yields -1.
            for (int i = 0; i < maxConsiderations; i++) {
                int index = rnd.nextInt(routeCount);
                if (pred.test(en.getRoute(index))) {
                    return index;
                }
            }
            return -1;
        }
        // Without a predicate every route qualifies, so one draw suffices.
        return rnd.nextInt(routeCount);
    }

    /**
     * Attempts to find the requested number of route indices by sampling at most maxConsiderations times for random routes.
     *
     * @return list with valid route indices (possibly fewer than requested)
     */
    public static List<Integer> pickRandomRouteIndices(IEntity en, Optional<Predicate<ILogicEntityRoute>> predOpt,
            int requestedCount, int maxConsiderations, RandomGenerator rnd) {
        int routeCount = en.getRouteCount();
        // Asking for more indices than routes gives an empty list, with or without a predicate.
        if (routeCount == 0 || requestedCount > routeCount) {
            return new ArrayList<>();
        }
        // A set, so repeated draws of an accepted index do not count twice toward requestedCount.
        Set<Integer> selectedIndices = new HashSet<>();
        if (predOpt.isPresent()) {
            Predicate<ILogicEntityRoute> pred = predOpt.get();
            // Stops after maxConsiderations draws or once enough distinct indices pass, whichever
            // comes first.
            for (int i = 0; i < maxConsiderations && selectedIndices.size() < requestedCount; i++) {
                int index = rnd.nextInt(routeCount);
                if (pred.test(en.getRoute(index))) {
                    selectedIndices.add(index);
                }
            }
            // Order follows HashSet iteration, not draw order.
            return new ArrayList<>(selectedIndices);
        }
        // Without a predicate there is no draw bound; because requestedCount is at most
        // routeCount, distinct draws always reach the requested number.
        return Stream.generate(() -> rnd.nextInt(routeCount))
                .distinct().limit(requestedCount)
                .collect(Collectors.toList());
    }

    /**
     * Attempts to find the requested number of routes by sampling at most maxConsiderations times for random routes.
     *
     * @return list with valid routes (possibly fewer than requested)
     */
    public static List<ILogicEntityRoute> pickRandomRoutes(IEntity en, Optional<Predicate<ILogicEntityRoute>> predOpt,
            int requestedCount, int maxConsiderations, RandomGenerator rnd) {
        int routeCount = en.getRouteCount();
        if (routeCount == 0) {
            return new ArrayList<>();
        }
        // Unlike pickRandomRouteIndices, asking for more routes than exist returns what getRoutes
        // gives, without applying the predicate.
        if (requestedCount > routeCount) {
            return en.getRoutes();
        }
        if (predOpt.isPresent()) {
            List<ILogicEntityRoute> selectedRoutes = new ArrayList<>();
            Predicate<ILogicEntityRoute> pred = predOpt.get();
            for (int i = 0; i < maxConsiderations && selectedRoutes.size() < requestedCount; i++) {
                var route = en.getRoute(rnd.nextInt(routeCount));
                // contains keeps the list free of repeats and preserves draw order; each check is
                // linear in the number already selected.
                if (!selectedRoutes.contains(route) && pred.test(route)) {
                    selectedRoutes.add(route);
                }
            }
            return new ArrayList<>(selectedRoutes);
        }
        // Same distinct-draw scheme as pickRandomRouteIndices, with each index mapped to its
        // route.
        return Stream.generate(() -> rnd.nextInt(routeCount))
                .distinct().limit(requestedCount)
                .map(en::getRoute)
                .collect(Collectors.toList());
    }

    /**
     * Collects the current route and routes within maxDist of the current index that satisfy the predicate,
     * visiting the distances in random order, and returns them shuffled.
     *
     * @return list with valid routes (possibly fewer than requested)
     */
    public static List<ILogicEntityRoute> collectNearbyRoutes(IEntity en, Predicate<ILogicEntityRoute> predicate,
            int requestedCount, int currentIndex, int maxDist, RandomGenerator rnd) {
        if (requestedCount <= 0) {
            return new ArrayList<>();
        }

        int routeCount = en.getRouteCount();
        if (routeCount == 0) {
            return new ArrayList<>();
        }

        // Insertion-ordered set, so a route object reached twice is kept once.
        Set<ILogicEntityRoute> selectedRoutes = new LinkedHashSet<>();
        ILogicEntityRoute currentRoute = en.getRoute(currentIndex);

        // The current route counts toward requestedCount if it passes, so fewer neighbours are
        // then needed.
        if (predicate.test(currentRoute)) {
            selectedRoutes.add(currentRoute);
        }

        List<Integer> ringOffsets = IntStream.range(1, maxDist + 1).boxed().collect(Collectors.toList());
        shuffle(ringOffsets, rnd);

        // Distances are visited in shuffled order, and the scan ends early once requestedCount
        // routes are held; both sides of a distance are tried, out-of-range sides skipped.
        for (int i = 0; i < maxDist && selectedRoutes.size() < requestedCount; i++) {
            int delta = ringOffsets.get(i);

            int nearerIndex = currentIndex - delta;
            if (nearerIndex >= 0) {
                ILogicEntityRoute nearerRoute = en.getRoute(nearerIndex);
                if (predicate.test(nearerRoute)) {
                    selectedRoutes.add(nearerRoute);
                }
            }

            int fartherIndex = currentIndex + delta;
            if (fartherIndex < routeCount) {
                ILogicEntityRoute fartherRoute = en.getRoute(fartherIndex);
                if (predicate.test(fartherRoute)) {
                    selectedRoutes.add(fartherRoute);
                }
            }
        }

        var extendedWishedRoutes = new ArrayList<>(selectedRoutes);
        // Shuffled so the current route, added first, does not always lead the result.
        shuffle(extendedWishedRoutes, rnd);
        
        return extendedWishedRoutes;
    }

    public static int findOptimizableRouteIndex(IEntity en, int maxConsiderations, RandomGenerator rnd) {
        // Samples with replacement up to maxConsiderations times; -1 if none of the sampled routes
        // holds an optimizable element.
        for (int i = 0; i < maxConsiderations; i++) {
            int index = rnd.nextInt(en.getRouteCount());
            if (en.getRoute(index).getRouteOptimizableElementCount() > 0) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Finds a route index with time overlap to the element duty hours.
     *
     * @return a valid route index, or -1 if none found
     */
    public static int findOverlappingRouteIndex(IEntity en, IOptimizationElement element, int maxConsiderations,
            RandomGenerator rnd) {
        // The element's duty hours are reduced to one window by EntityCopier.spanTimeWindow, and
        // that window is used for every overlap test.
        var elementTimeWindow = EntityCopier.spanTimeWindow(element.getDutyHours());
        for (int i = 0; i < maxConsiderations; i++) {
            int index = rnd.nextInt(en.getRouteCount());
            if (TimeWindow.hasOverlap(elementTimeWindow, en.getRoute(index).getRouteDutyHours().getTimeWindow())) {
                return index;
            }
        }
        return -1;
    }

    public static int findRouteIndexOtherVisitor(IEntity en, IOptimizationElement element, IResource baseVisitor,
            int maxConsiderations, RandomGenerator rnd) {
        var elementTimeWindow = EntityCopier.spanTimeWindow(element.getDutyHours());
        for (int i = 0; i < maxConsiderations; i++) {
            int index = rnd.nextInt(en.getRouteCount());
            var route = en.getRoute(index);
            // Requires a different resource object than baseVisitor as well as time overlap.
            if (baseVisitor != route.getCurrentVisitingResource()
                    && TimeWindow.hasOverlap(elementTimeWindow, route.getRouteDutyHours().getTimeWindow())) {
                return index;
            }
        }
        return -1;
    }

    public static int findNearbyRouteIndex(IEntity en, IOptimizationElement element, IResource targetVisitor,
            int maxDist, int baseIndex, List<Integer> blacklistIndices) {
        var elementTimeWindow = EntityCopier.spanTimeWindow(element.getDutyHours());
        // Deterministic scan with distance 0 at the base itself; for base 4 and maxDist 2 it
        // covers 4, then 3 and 5, lower side first, skipping blacklisted indices.
        for (int i = 0; i < maxDist; i++) {
            if (baseIndex - i >= 0 && !blacklistIndices.contains(baseIndex - i)) {
                var route = en.getRoute(baseIndex - i);
                // Matches only routes of the target visitor by reference whose duty window
                // overlaps the element's spanned window.
                if (route.getCurrentVisitingResource() == targetVisitor
                        && TimeWindow.hasOverlap(elementTimeWindow, route.getRouteDutyHours().getTimeWindow())) {
                    return baseIndex - i;
                }
            }

            if (baseIndex + i < en.getRouteCount() && !blacklistIndices.contains(baseIndex + i)) {
                var route = en.getRoute(baseIndex + i);
                if (route.getCurrentVisitingResource() == targetVisitor
                        && TimeWindow.hasOverlap(elementTimeWindow, route.getRouteDutyHours().getTimeWindow())) {
                    return baseIndex + i;
                }
            }
        }
        return -1;
    }

    public static int findDetailRouteIndex(IEntity en, ILogicRouteElementDetailItem detailItem, IResource targetVisitor,
            int maxDist, int baseIndex) {
        // Uses only the opening-hours window the detail item chose, not the span of all the
        // element's duty hours.
        var detailTimeWindow =
                detailItem.getElement().getDutyHours().get(detailItem.getChosenOpeningHoursIndex()).getTimeWindow();
        // Same outward scan as findNearbyRouteIndex, without a blacklist.
        for (int i = 0; i < maxDist; i++) {
            if (baseIndex - i >= 0) {
                var route = en.getRoute(baseIndex - i);
                if (route.getCurrentVisitingResource() == targetVisitor
                        && TimeWindow.hasOverlap(detailTimeWindow, route.getRouteDutyHours().getTimeWindow())) {
                    return baseIndex - i;
                }
            }

            if (baseIndex + i < en.getRouteCount()) {
                var route = en.getRoute(baseIndex + i);
                if (route.getCurrentVisitingResource() == targetVisitor
                        && TimeWindow.hasOverlap(detailTimeWindow, route.getRouteDutyHours().getTimeWindow())) {
                    return baseIndex + i;
                }
            }
        }
        return -1;
    }

    public static int findRouteIndexForVisitor(IEntity en, IResource visitor, IOptimizationElement movedElement,
            RandomGenerator rnd) {
        var routes = en.getRoutesByResource(visitor);
        if (routes.isEmpty()) {
            return -1;
        }
        var elementTimeWindow = EntityCopier.spanTimeWindow(movedElement.getDutyHours());
        // Exactly one random route of the visitor is tested, so -1 can result even if another of
        // its routes overlaps.
        var route = routes.get(rnd.nextInt(routes.size()));
        if (TimeWindow.hasOverlap(elementTimeWindow, route.getRouteDutyHours().getTimeWindow())) {
            // Maps the visitor's route back to its position in the entity's full route list via
            // indexOf.
            return en.getRoutes().indexOf(route);
        }
        return -1;
    }

    public static int findRouteIndexWithMinElements(IEntity en, int minElements, int maxConsiderations,
            RandomGenerator rnd) {
        // Guards the nextInt call below, which needs a positive bound.
        if (en.getRouteCount() <= 0) {
            return -1;
        }
        for (int i = 0; i < maxConsiderations; i++) {
            int index = rnd.nextInt(en.getRouteCount());
            // The threshold is inclusive: minElements 2 accepts a route with exactly 2 optimizable
            // elements.
            if (en.getRoute(index).getRouteOptimizableElementCount() >= minElements) {
                return index;
            }
        }
        return -1;
    }

    //! shared helpers
    private static <T> void shuffle(List<T> items, RandomGenerator rnd) {
        // In-place Fisher–Yates from the end: position i swaps with a random index in 0..i, giving
        // each order equal chance for a uniform generator.
        for (int i = items.size() - 1; i > 0; i--) {
            Collections.swap(items, i, rnd.nextInt(i + 1));
        }
    }
}
