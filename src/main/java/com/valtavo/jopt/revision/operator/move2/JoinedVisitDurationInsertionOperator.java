/*
 * Moves a chain of neighbouring elements that lie close to one another, starting at a random point
 * of a route, either within that route or onto another route, on a partial copy of each input
 * entity. applyJoinedVisitInsertion picks the source route, a start element, a destination route
 * and an index, then asks collectJointVisitElements for the chain; an empty chain leaves the
 * entity unchanged. A cross-route move needs every chain element to pass the optional duty-hours
 * overlap test and the condition watchdog audit, and the chain is then appended to the destination
 * route.
 */
package com.valtavo.jopt.revision.operator.move2;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.revision.operator.BaseOperator2;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.RouteSelectors;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class JoinedVisitDurationInsertionOperator extends BaseOperator2 {

    public JoinedVisitDurationInsertionOperator(IEntityCostAssessor assessor) {
        super(assessor);
    }

    private int maxAssignableProbabilityScore = 10000;
    private IConditionWatchdog conditionWatchdog = new ConditionWatchdog();

    /**
     * Read once while the instance is being constructed and used to choose how the destination
     * route is picked.
     */
    private final boolean requireHoursOverlap = getAssessor().getPropertyProvider().getPropertyProviderHelper().isOperatorRequireHoursOverlap();

    @Override
    public List<IEntity> invoke(List<IEntity> orginalEntities) {
        if (orginalEntities == null || (orginalEntities != null && orginalEntities.isEmpty())) {
            throw new IllegalArgumentException("Entities can't be empty or null!");
        }

        return orginalEntities.stream().map(this::applyJoinedVisitInsertion).collect(Collectors.toList());
    }

    private IEntity applyJoinedVisitInsertion(IEntity curEntity) {
        int numberOfRoutes = curEntity.getRouteCount();
        if (numberOfRoutes == 0) {
            return curEntity;
        }

        //region Rastgele seçilen tour içindeki rastgele aktiviteyi başka bir tura taşı:

        //region Rota seçilir...
        int routeIndex = RouteSelectors.findRouteIndexWithMinElements(curEntity, 2, 10, getRandomGenerator());
        // A negative index from the selector, which is called with 2 and 10, means no suitable
        // route; the entity comes back unchanged.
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

        int elementIndex = nextInt(numberOfElements);
        //endregion

        //region Hedef rota seçilir...
        int destRouteIndex = -1;

        // With the overlap requirement, a fair coin chooses between a route for the source route's
        // current resource and a route overlapping the chosen element; without it, any route index
        // may be drawn.
        if (requireHoursOverlap) {
            final boolean pickSameResource =  getRandomGenerator().nextDouble() < 0.5;

            //rastgele seçilen rota ve element için bir rota atanıyor.
            if (pickSameResource) {
                destRouteIndex = RouteSelectors.findRouteIndexForVisitor(curEntity, route.getCurrentVisitingResource(), route.getRouteOptimizableElement(elementIndex), getRandomGenerator());
            } else {
                destRouteIndex = RouteSelectors.findOverlappingRouteIndex(curEntity, route.getRouteOptimizableElement(elementIndex), 10, getRandomGenerator());
            }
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

        //hedef turdaki hedef aktivite listede olacağı index
        int destElementIndex = 0;
        // The index lies in [0, numberOfDestElements), so the slot after the last element is never
        // drawn; an empty destination gives 0.
        if (numberOfDestElements > 0) {
            destElementIndex = nextInt(numberOfDestElements);
        }
        //endregion

        if (route == destRoute && elementIndex == destElementIndex) {
            //aynı rota içindeki yer değişiminde
            //eğer aynı tur içinde hedef aktiviteyi taşıyacaksak ve yerleşim aynı index'te ise seçilen aktiviteyle hedef aktivitenin yerini değiştiririz.
            destElementIndex--;
            // Equal source and target positions in the same route are shifted: index 4 becomes 3,
            // while index 0 becomes -1 and then 1.
            if (destElementIndex < 0) {
                destElementIndex += 2;
            }
        }
        //endregion

        final List<IOptimizationElement> jointElements = collectJointVisitElements(route, elementIndex);

        // Without a chain of at least two close elements there is nothing to move.
        if (jointElements.isEmpty()) {
            return curEntity;
        }

        List<ILogicEntityRoute> routes = new ArrayList<>(2);
        routes.add(route);
        routes.add(destRoute);

        // Source and destination are both copied, then fetched again by index so the changes only
        // touch the copy.
        IEntity entity = curEntity.partialCopy(routes);

        ILogicEntityRoute routeT = entity.getRoute(routeIndex);
        ILogicEntityRoute routeDestT = entity.getRoute(destRouteIndex);



        if (routeT == routeDestT) {
            // Same-route move: the chain is reinserted as a block at destElementIndex only if
            // removing it changed the route.
            if (routeT.removeAllFromOptimizableElements(jointElements)) {
                routeT.addAllToOptimizableElements(destElementIndex, jointElements);
                routeT.setIsUnassessed(true);
            }
        } else {
            // isValid stays false for an empty copied source route. The loop stops at the first
            // element that fails the overlap test or the audit, so one failing element blocks the
            // whole chain.
            boolean isValid = false;
            if (routeT.getRouteOptimizableElementCount() > 0) {

                //dutyHourları birbirine uymayan eleman varsa geri dönüyoruz
                for (final IOptimizationElement tmpElement : jointElements) {
                    TimeWindow t2 = com.valtavo.jopt.util.copy.EntityCopier.spanTimeWindow(tmpElement.getDutyHours());
                    TimeWindow t1 = routeDestT.getRouteDutyHours().getTimeWindow();

                    //eğer seçilen aktivitenin routedaki çalışma saatleri ile hedef rotanın çalışma saatleri overlap etmiyor ise işlem yapmaya gerek yoktur
                    if (getAssessor().getPropertyProvider().getPropertyProviderHelper().isOperatorRequireHoursOverlap() && !TimeWindow.hasOverlap(t2, t1)) {
                        isValid = false;
                        break;
                    }
                    isValid = conditionWatchdog.auditRoute2Route( getAssessor(), routeT, routeDestT, tmpElement);
                    if (!isValid) {
                        break;
                    }
                }
            }
            if (isValid) {

                if (routeT.removeAllFromOptimizableElements(jointElements)) {
                    // A cross-route move appends the chain to the end of the destination, so
                    // destElementIndex has no effect here.
                    routeDestT.addAllToOptimizableElements(jointElements);
                    routeT.setIsUnassessed(true);
                    routeDestT.setIsUnassessed(true);
                }
            }
        }


        return entity;
    }


    //seçilen elementin başlangıç pozisyonunu listede alıyoruz
    private List<IOptimizationElement> collectJointVisitElements(ILogicEntityRoute route, int elementIndex) {


        //başlangış index'inden itibaren seçilebilecek elementler
        List<IOptimizationElement> subListEleements = route.getOptimizableElementsSubList(elementIndex, route.getRouteOptimizableElementCount());

        if (subListEleements.isEmpty()) {
            return new ArrayList<>();
        }

        // At least two nodes in the tail from elementIndex onward must use joint visit duration,
        // or no chain is built; the chain itself may still hold elements without that flag.
        List<INode> jointElements = subListEleements
                .stream()
                .filter(INode.class::isInstance)
                .map(INode.class::cast)
                .filter(INode::isUseJointVisitDuration)
                .collect(Collectors.toList());

        if (jointElements.size() <= 1) {
            return new ArrayList<>();
        }

        boolean hookElement = false;

        List<IOptimizationElement> nodes = new ArrayList<>();

        // Adjacent pairs in the tail are compared using the node connector's distance for this
        // route. A pair closer than the configured joint-visit radius adds both elements once each
        // and marks the chain as started.
        for (int i = 0; i < subListEleements.size() - 1; i++) {

            IOptimizationElement elementI = subListEleements.get(i);
            IOptimizationElement elementI1 = subListEleements.get(i + 1);
            double neighbourDistance = getAssessor().getNodeConnector().getNodeConnection(elementI, elementI1, route).getDistanceMeter();

            if (neighbourDistance < getAssessor().getPropertyProvider().getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter()) {
                hookElement = true;
                if (!nodes.contains(elementI)) {
                    nodes.add(elementI);
                }
                if (!nodes.contains(elementI1)) {
                    nodes.add(elementI1);
                }
            } else {
                //zincir yakalandıysa rastgele olarak bitir
                if (hookElement && getRandomGenerator().nextDouble() < 0.5) {
                    // After the chain has started, each pair that is too far apart ends it with
                    // probability 0.5. If it goes on, later close pairs are added too, so the
                    // result need not be contiguous: distances 50, 900, 40 with radius 100 give
                    // elements 0 and 1, plus 2 and 3 if the coin lets it continue.
                    return nodes;
                }
            }
        }
        // Reaching the end returns whatever was gathered, which is empty when no pair was close
        // enough.
        return nodes;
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
        return "JoinedVisitDurationInsertionOperator";
    }
}
