/*
 * Moves one randomly chosen optimizable element of each input entity, either to another position
 * in its own route or into a different route. The move is done on a partial copy, and the input
 * entity is returned untouched whenever a selection step fails. invoke maps every entity through
 * insertRandomElement, which picks a source route, an element, a destination route and an
 * insertion index, then copies just those routes and moves the element there. A cross-route move
 * must pass an optional duty-hours overlap test and the condition watchdog's route-to-route audit.
 * When induced-idle coupling is on, addInducedIdleEvents may then place an idle event node in
 * front of the moved element.
 */
package com.valtavo.jopt.revision.operator.move2;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.event.InducedIdleEventNode;
import com.valtavo.jopt.member.unit.relation.node2node.tempus.RelativeTimeWindow2RelatedNodeRelation;
import com.valtavo.jopt.revision.operator.BaseOperator2;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;
import com.valtavo.jopt.revision.operator.mutator.RelationIdleTimeInduceOperator;
import com.valtavo.jopt.revision.operator.helper.RouteSelectors;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class InsertionOperator extends BaseOperator2 {

    public InsertionOperator(IEntityCostAssessor assessor) {
        super(assessor);
    }

    /**
     * Defaults to 10000 and is only exposed through the probability-score getter and setter.
     */
    private int maxAssignableProbabilityScore = 10000;
    private IConditionWatchdog conditionWatchdog = new ConditionWatchdog();

    /**
     * Both flags are read once, while the instance is being constructed, from the assessor's
     * property provider; field initializers run after the super(assessor) call has returned.
     */
    private final boolean requireHoursOverlap = getAssessor().getPropertyProvider().getPropertyProviderHelper().isOperatorRequireHoursOverlap();

    /**
     * When true, a successful cross-route move is followed by an attempt to insert an induced idle
     * event node; same-route moves never trigger it.
     */
    private final boolean inducedIdleTimeCoupling = getAssessor().getPropertyProvider().getPropertyProviderHelper().isAddInducedIdleTimeEventInsertionOperatorCoupling();

    @Override
    public List<IEntity> invoke(List<IEntity> orginalEntities) {
        // A null or empty list is rejected with IllegalArgumentException; otherwise the result has
        // one entity per input, in the same order.
        if (orginalEntities == null || (orginalEntities != null && orginalEntities.isEmpty())) {
            throw new IllegalArgumentException("Entities can't be empty or null!");
        }

        return orginalEntities.stream().map(this::insertRandomElement).collect(Collectors.toList());
    }

    /**
     * Early returns hand back curEntity itself; once the partial copy has been made, the copy is
     * returned even when the checks reject the move.
     */
    private IEntity insertRandomElement(IEntity curEntity) {
        int numberOfRoutes = curEntity.getRouteCount();
        if (numberOfRoutes == 0) {
            return curEntity;
        }

        //region Rastgele seçilen tour içindeki rastgele aktiviteyi başka bir tura taşı:

        //region Rota seçilir...
        int routeIndex = RouteSelectors.findOptimizableRouteIndex(curEntity, 10, getRandomGenerator());
        // A negative index from the selector means no route was found, so the entity comes back
        // unchanged.
        if (routeIndex < 0) {
            return curEntity;
        }

        ILogicEntityRoute route = curEntity.getRoute(routeIndex);
        if (route.isFinalized()) {
            return curEntity;
        }
        //endregion

        //region Taşınacak element seçilir...
        int numberOfElements = route.getRouteOptimizableElementCount();
        if (numberOfElements == 0) {
            return curEntity;
        }

        // Uniform pick in [0, numberOfElements); the element object is only fetched later from the
        // copy, so element stays null until then.
        int elementIndex = nextInt(numberOfElements);
        IOptimizationElement element = null;
        //endregion

        //region Hedef rota seçilir...
        int destRouteIndex = -1;

        // With the overlap requirement on, the destination comes from the overlap-aware selector
        // for this element; otherwise any route index may be drawn, including the source route.
        if (requireHoursOverlap) {
            destRouteIndex = RouteSelectors.findOverlappingRouteIndex(curEntity, route.getRouteOptimizableElement(elementIndex), 10, getRandomGenerator());
        } else {
            destRouteIndex = nextInt(numberOfRoutes);
        }

        if (destRouteIndex < 0) {
            return curEntity;
        }

        ILogicEntityRoute destRoute = curEntity.getRoute(destRouteIndex);
        if (destRoute.isFinalized()) {
            return curEntity;
        }

        int numberOfDestElements = destRoute.getRouteOptimizableElementCount();
        //hedef rotada seçilebilir element yok ise hata...
        if (numberOfElements == 0 && numberOfDestElements == 0) {
            return curEntity;
        }

        //hedef turdaki hedef aktivite listede olacağı index (müsait değilse sona eklenecek)
        int destElementIndex = 0;
        // The bound is numberOfDestElements + 1 so the slot after the last element can also be
        // drawn; with 3 destination elements the index is 0 to 3. An empty destination route
        // always gets index 0.
        if (numberOfDestElements > 0) {
            //listedeki var olan aktivitelerin arasına olacağı gibi sona da eklenebilir
            destElementIndex = nextInt(numberOfDestElements + 1);
        }
        //endregion

        if (route == destRoute) {
            //eğer seçilen route uzunluğu 1 element ise move işlemi yapmaya gerek yoktur...
            if (numberOfElements == 1) {
                // A one-element route has no other position inside itself to move to.
                return curEntity;
            } else if (elementIndex == destElementIndex) {
                //aynı rota içindeki yer değişiminde
                //eğer aynı tur içinde hedef aktiviteyi taşıyacaksak ve yerleşim aynı index'te ise seçilen aktiviteyle hedef aktivitenin yerini değiştiririz.
                destElementIndex--;
                // Equal source and target positions are shifted to a neighbour so the element
                // really changes place: index 3 becomes 2, while index 0 becomes -1 and then 1.
                if (destElementIndex < 0) {
                    destElementIndex += 2;
                }
            }
        }
        //endregion

        List<ILogicEntityRoute> routes = new ArrayList<>(2);
        // The source route is listed even when it is also the destination; after partialCopy the
        // routes are fetched again by their indices, so the move only touches the copy.
        routes.add(route);
        routes.add(destRoute);

        IEntity entity = curEntity.partialCopy(routes);
        ILogicEntityRoute routeT = entity.getRoute(routeIndex);
        ILogicEntityRoute routeDestT = entity.getRoute(destRouteIndex);


        // Same-route move: remove by index, then reinsert at destElementIndex, which now counts
        // positions in the already shortened list.
        if (routeT == routeDestT) {
            element = routeT.removeOptimizableElement(elementIndex);

            if (element != null) {
                routeT.addOptimizableElement(element, destElementIndex);
                entity.setIsUnassessed(true);
                routeT.setIsUnassessed(true);
            }
        } else {
            boolean isValid = false;
            // isValid stays false if the copied source route has no elements, so nothing is moved.
            if (routeT.getRouteOptimizableElementCount() > 0) {
                element = routeT.getRouteOptimizableElement(elementIndex);

                // The element's duty hours are collapsed into one spanning window and compared
                // with the destination route's duty-hours window.
                TimeWindow t2 = com.valtavo.jopt.util.copy.EntityCopier.spanTimeWindow(element.getDutyHours());
                TimeWindow t1 = routeDestT.getRouteDutyHours().getTimeWindow();

                //eğer seçilen aktivitenin routedaki çalışma saatleri ile hedef rotanın çalışma saatleri overlap etmiyor ise işlem yapmaya gerek yoktur
                if (requireHoursOverlap && !TimeWindow.hasOverlap(t2, t1)) {
                    isValid = false;
                } else {
                    isValid = conditionWatchdog.auditRoute2Route( getAssessor(), routeT, routeDestT, element);
                }
            }
            
            if (isValid) {
                // Removal is by object, not by index, and insertion only happens if removal
                // returned the element; afterwards the entity and both routes are flagged
                // unassessed.
                final IOptimizationElement elementCopy = routeT.removeOptimizableElement(element);
                if (elementCopy != null) {
                    routeDestT.addOptimizableElement(elementCopy, destElementIndex);
                    entity.setIsUnassessed(true);
                    routeT.setIsUnassessed(true);
                    routeDestT.setIsUnassessed(true);
                    // Only reached for cross-route moves; isCausingIdleTimeCost is passed as
                    // false, and the moved element's insertion index is passed along.
                    if (inducedIdleTimeCoupling) {
                        addInducedIdleEvents(entity, routeDestT, elementCopy, destElementIndex, false);
                    }
                }
            }
        }


        return entity;
    }



    /**
     * For a freshly inserted node with relations, collects the idle events its relations can
     * induce and inserts one randomly chosen event at insertedIndex; any other element returns at
     * once.
     */
    private void addInducedIdleEvents(IEntity partialClone, ILogicEntityRoute insertedRoute, IOptimizationElement insertedElement, int insertedIndex, boolean isCausingIdleTimeCost) {

        if (!(insertedElement instanceof INode) || !((INode) insertedElement).hasRelations()) {
            return;
        }

        final INode node = (INode) insertedElement;

        //assess
        getAssessor().assess(partialClone, false);

        // The tolerances are passed as milliseconds: 10 minutes is 600000 ms and 100 hours is
        // 360000000 ms.
        final Duration defMinTolerence = Duration.ofMinutes(10);
        final Duration defMaxTolerence = Duration.ofHours(100);

        // Only relative-time-window relations are tried, and only those whose induced event is
        // present are kept. The LinkedHashMap keeps the relation order, so the random index below
        // works over a stable order; a relation that appears twice throws IllegalStateException.
        final Map<RelativeTimeWindow2RelatedNodeRelation, InducedIdleEventNode> relevantRelations = node.getNode2NodeRelations()
                .stream()
                .filter(RelativeTimeWindow2RelatedNodeRelation.class::isInstance)
                .map(RelativeTimeWindow2RelatedNodeRelation.class::cast)
                .collect(Collectors.toList())
                .stream()
                .map(relation -> Map.entry(
                                relation,
                                RelationIdleTimeInduceOperator.induceIdleEvent(partialClone, (INode) insertedElement, insertedRoute, relation, defMinTolerence.toMillis(), defMaxTolerence.toMillis(), isCausingIdleTimeCost)
                        )
                )
                .filter(entry -> entry.getValue().isPresent())
                .collect(Collectors.toMap(
                                Map.Entry::getKey,
                                entry -> entry.getValue().get(),
                                (v1, v2) -> {
                                    throw new IllegalStateException("Duplicate relation");
                                },
                                LinkedHashMap::new
                        )
                );

        final List<Map.Entry<RelativeTimeWindow2RelatedNodeRelation, InducedIdleEventNode>> _all = new ArrayList<>(relevantRelations.entrySet());

        if (_all.isEmpty())
            return;

        // With a single candidate no random number is drawn; with n candidates the index is
        // uniform in [0, n).
        int randomIndex = 0;

        if (_all.size() > 1) {
            randomIndex = nextInt(_all.size());
        }

        final InducedIdleEventNode selected = _all.get(randomIndex).getValue();

        IEntity oldClone = null;

        // Inserting at insertedIndex puts the idle event directly before the moved node: a node at
        // 2 moves to 3 and the event takes 2.
        insertedRoute.addOptimizableElement(selected, insertedIndex);

        partialClone.setIsUnassessed(true);
        insertedRoute.setIsUnassessed(true);

        if (false && (node.getId().contains("ORDER-0001") && insertedRoute.getCurrentVisitingResource().getId().contains("RES-01 DEMO") && insertedRoute.getCurrentVisitingResourceWorkingHoursIndex() == 2)) {
            //assess parent before mutation
            getAssessor().assess(partialClone, true);
            System.out.println("XXX");

            //assess parent after mutation
            getAssessor().assess(oldClone, true);
            final ILogicEntityRoute oldRoute = oldClone.getRoute(partialClone.getRoutes().indexOf(insertedRoute));

            System.out.println("XXX");

            //update assessment info
            partialClone.setIsUnassessed(true);
            insertedRoute.setIsUnassessed(true);

            oldClone.setIsUnassessed(true);
            oldRoute.setIsUnassessed(true);
        }

    }





    @Override
    public int getMaxAssignableProbabilityScore() {
        return this.maxAssignableProbabilityScore;
    }

    @Override
    public void setMaxAssignableProbabilityScore(int propabilityScore) {
        this.maxAssignableProbabilityScore = propabilityScore;
    }

    /**
     * Each entity is transformed on its own, so one entity is required per call.
     */
    @Override
    public int getNumRequiredEntites() {
        return 1;
    }

    @Override
    public String getTitle() {
        return "InsertionOperator";
    }
}
