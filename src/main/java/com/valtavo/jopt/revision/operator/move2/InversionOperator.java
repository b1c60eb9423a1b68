/*
 * Reverses a randomly chosen run of optimizable elements that may span several routes of each
 * input entity, and applies the result to a partial copy. applyInversion picks a seed route and
 * gathers candidate routes under randomly combined predicates. It treats their elements as one
 * joined sequence, cuts out a random span and writes each route's part back, with the order of the
 * parts mirrored and each part reversed. The condition watchdog is called for every destination
 * route, but its verdict does not block the change. invoke applies this once per entity.
 */
package com.valtavo.jopt.revision.operator.move2;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.revision.operator.BaseOperator2;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.RouteSelectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class InversionOperator extends BaseOperator2 {

    public InversionOperator(IEntityCostAssessor assessor) {
        super(assessor);
    }

    private IConditionWatchdog conditionWatchdog = new ConditionWatchdog();
    boolean enabled = false;
    private int maxAssignableProbabilityScore = 10000;

    /**
     * DEFAULT_LIMIT is passed to the route search and also caps the random index drawn below;
     * DEFAULT_DEPTH is passed to the route collectors.
     */
    private final static int DEFAULT_LIMIT = 5;
    private final static int DEFAULT_COUNT = 5;
    private final static int DEFAULT_DEPTH = 5;




    /**
     * Returns curEntity unchanged when no route, no span or only a single element is found;
     * otherwise returns a partial copy holding the rearranged routes.
     */
    private IEntity applyInversion(IEntity curEntity) {

        final int numberOfRoutes = curEntity.getRouteCount();
        if (numberOfRoutes == 0) {
            return curEntity;
        }


        //region Rota seçilir...
        int routeIndex = RouteSelectors.findRandomRouteIndex(curEntity, Optional.of(RouteSelectors.hasOptimizableElements), DEFAULT_LIMIT, getRandomGenerator());
        if (routeIndex < 0) {
            return curEntity;
        }

        final ILogicEntityRoute route = curEntity.getRoute(routeIndex);
        if (route.isFinalized()) {
            return curEntity;
        }
        //endregion

        int elementIndex;

        // The bound is the smaller of the route count and DEFAULT_LIMIT, so 3 routes give 0 to 2
        // and 12 routes give 0 to 4; the value is then handed to the route collectors.
        if (DEFAULT_LIMIT > numberOfRoutes) {
            elementIndex = nextInt(numberOfRoutes);
        } else {
            elementIndex = nextInt(DEFAULT_LIMIT);
        }

        final List<ILogicEntityRoute> usableRoutes;

        // Half of the time the candidates are any non-finalized routes. Otherwise two further coin
        // flips may narrow them to routes of the same resource and/or routes overlapping the
        // spanned duty hours of the seed route's first element.
        final boolean pickRandom = getRandomGenerator().nextBoolean();
        
        Predicate<ILogicEntityRoute> defaultRoutePred = RouteSelectors.notFinalized;
        
        if (!pickRandom) {
        
            final boolean isSameResource =  getRandomGenerator().nextBoolean();

            if (isSameResource) {
                defaultRoutePred = defaultRoutePred.and(RouteSelectors.sameResource.apply(route));
            }

            final boolean requiresOverlap = getRandomGenerator().nextBoolean();

            if (requiresOverlap) {
                defaultRoutePred = defaultRoutePred.and(RouteSelectors.overlapsWindow.apply(route, com.valtavo.jopt.util.copy.EntityCopier.spanTimeWindow(route.getRouteOptimizableElement(0).getDutyHours())));
            }
            
            //seçtiğimiz elementi similar olan rotalardan tercih ediyoruz
            if (isSameResource) {
                // Same-resource candidates are gathered around the seed route index by the
                // nearby-route collector; every other case uses the random picker.
                usableRoutes = RouteSelectors.collectNearbyRoutes(curEntity, defaultRoutePred, elementIndex, routeIndex, DEFAULT_DEPTH, getRandomGenerator());
            } else {
                usableRoutes = RouteSelectors.pickRandomRoutes(curEntity, Optional.of(defaultRoutePred), elementIndex, DEFAULT_DEPTH, getRandomGenerator());
            }
            
        } else {
            usableRoutes = RouteSelectors.pickRandomRoutes(curEntity, Optional.of(defaultRoutePred), elementIndex, DEFAULT_DEPTH, getRandomGenerator());
        }

        // The seed route is appended if the collectors left it out, so it always takes part,
        // placed last when it is added here.
        if (usableRoutes.contains(route) == false) {
            usableRoutes.add(route);
        }

        if (usableRoutes.isEmpty()) {
            return curEntity;
        }

        // Element positions are counted over the candidate routes joined in list order.
        int allElementCount = usableRoutes.stream().mapToInt(ILogicEntityRoute::getRouteOptimizableElementCount).sum();
        if (allElementCount == 0) {
            return curEntity;
        }

        // fromIndex lies in [0, total) and the length in [1, total - fromIndex]; a drawn length of
        // 0 becomes 1. For example, total 7 and fromIndex 2 give a length of 1 to 5.
        int fromIndex = nextInt(allElementCount);
        int partitionLen = nextInt(allElementCount - fromIndex + 1);
        if (partitionLen == 0) {
            partitionLen = 1;
        }

        //başlangış index'inden itibaren rotalardan olabildiğince almaya çalış
        int consumed = 0;
        int remain  = partitionLen;

        final List<List<IOptimizationElement>> nodes = new ArrayList<>();
        final List<ILogicEntityRoute> collectedRoutes = new ArrayList<>();
        final List<Integer> collectedRouteIndeces = new ArrayList<>();
        final List<Integer> collectedStartIndeces = new ArrayList<>();

        // Walks the routes with a running total. Each route that reaches past fromIndex gives a
        // slice from its local start, clipped to the route end and to the remaining length. For
        // example, sizes 3 and 4 with fromIndex 2 and length 4 give [2,3) of the first route and
        // [0,3) of the second.
        for (final ILogicEntityRoute r : usableRoutes) {
            final int rs = r.getRouteOptimizableElementCount();

            consumed += rs;

            if (consumed >= fromIndex) {
                //routenin başlangıç indexini hesaplayıp listeye ekliyoruz
                int _from = 0;
                if ((consumed - rs) < fromIndex) {
                    _from = fromIndex - (consumed - rs);
                }
                
                int _to = _from + remain;
                if (_to > rs) {
                    _to = rs;
                }

                // A route whose total ends exactly at fromIndex yields an empty slice and is
                // skipped; a kept slice is reversed in place after it has been stored in nodes.
                List<IOptimizationElement> list = new ArrayList<>(r.getOptimizableElementsSubList(_from, _to));
                //başlangış index'inden rotada uygun bir eleman kaldı mı eklenecek ?
                if (!list.isEmpty()) {
                    nodes.add(list);
                    Collections.reverse(list);
                    collectedRoutes.add(r);
                    // The index is taken from curEntity so the matching route can be looked up in
                    // the partial copy.
                    collectedRouteIndeces.add(curEntity.getRoutes().indexOf(r));
                    collectedStartIndeces.add(_from);
                    remain -= _to - _from;
                }
            }

            // Stops once the running total covers the whole span.
            if (consumed >= fromIndex + partitionLen) {
                break;
            }
        }


        if (collectedRoutes.isEmpty()) {
            return curEntity;
        }

        // Reversing a single part of one element would change nothing.
        if (nodes.size() == 1 && nodes.get(0).size() < 2) {
            //tek route'dan tek elementlik şuffle işe yaramaz
            return curEntity;
        }

        final IEntity entity = curEntity.partialCopy(collectedRoutes);

        final List<ILogicEntityRoute> destRoutes = collectedRouteIndeces
                .stream().map(entity::getRoute).collect(Collectors.toList());

        // Parts are read from the last one backwards while routes go forwards, which mirrors the
        // span.
        int iNode = nodes.size() - 1;

        for (final ILogicEntityRoute dest : destRoutes) {
            //denetim sonucu burada dikkate alınmıyor
            conditionWatchdog.auditRoute2Route(getAssessor(), null, dest, nodes.get(iNode));
            iNode--;
        }
        iNode = nodes.size() - 1;

        int iPickup = 0;

        // Each route first loses its own part, then receives the mirrored part at its old start.
        // In the example, the stored parts are [a2] and [b2,b1,b0], so the first route gets
        // [b2,b1,b0] at 2 and the second gets [a2] at 0; the span a2 b0 b1 b2 now reads b2 b1 b0
        // a2, and route lengths can change.
        for (final ILogicEntityRoute dest : destRoutes) {
            int startIdx = collectedStartIndeces.get(iPickup);

            //tüm routllardan aldığımız elementlerimizi çıkarıyoruz
            dest.removeAllFromOptimizableElements(nodes.get(iPickup));

            iPickup++;
            //yeni sıralamayla ekliyoruz, en son biten rotayı ilk olarak başlatıyoruz vb
            dest.addAllToOptimizableElements(startIdx, nodes.get(iNode));
            iNode--;

            dest.setIsUnassessed(true);
        }

        return entity;
    }


    @Override
    public List<IEntity> invoke(List<IEntity> orginalEntities) {

        // Null or empty input is rejected; otherwise there is one result per entity, in order.
        if (orginalEntities == null || (orginalEntities != null && orginalEntities.isEmpty())) {
            throw new IllegalArgumentException("Entities can't be empty or null!");
        }
        return orginalEntities.stream().map(this::applyInversion).collect(Collectors.toList());
    }

    @Override
    public int getMaxAssignableProbabilityScore() {
        return this.maxAssignableProbabilityScore;
    }

    @Override
    public void setMaxAssignableProbabilityScore(int propabilityScore) {
        this.maxAssignableProbabilityScore = propabilityScore;
    }

    @Override
    public int getNumRequiredEntites() {
        return 1;
    }

    @Override
    public String getTitle() {
        return "InversionOperator";
    }
}
