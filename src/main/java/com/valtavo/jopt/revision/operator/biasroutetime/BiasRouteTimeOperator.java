/*
 * Relieves routes that exceed their maximum route time by moving some of their nodes into routes
 * of the same entity that have no route-time violations. invoke passes each entity to
 * rebalanceEntity, which assesses it, ranks violating and violation-free routes, and has
 * relocateBadRouteNodes work through the violating ones on a partial copy. findRemovableNodes
 * picks the nodes worth taking out of a route, and findInsertableRoute tests each one against a
 * receiving route. Callers get back either the untouched entity or the edited copy.
 */
package com.valtavo.jopt.revision.operator.biasroutetime;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.DutyHoursCorrelator;
import com.valtavo.jopt.member.unit.hours.IDutyHourCorrelator;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.revision.operator.BaseOperator;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * BiasRouteTimeOperator moves nodes out of routes that violate their maximum route time into
 * routes without route time violations.
 */
@SuppressWarnings({"PMD.GodClass"})
public class BiasRouteTimeOperator extends BaseOperator {

    /**
     * Condition Watchdog used to audit found nodes for suitability before being used
     */
    private IConditionWatchdog watchdog = new ConditionWatchdog();

    // Stateful helper shared by every findInsertableRoute check: each check sets its input and
    // then reads the overlap, so concurrent calls on one operator would overwrite each other's
    // input.
    private IDutyHourCorrelator dutyHourCorrelator = new DutyHoursCorrelator();

    /**
     * Probability Score for this operation (basically indicating the probability to carry it out)
     */
    private int maxAssignableProbabilityScore = 10000;

    // The assessor goes to BaseOperator and is read back through getAssessor for every entity and
    // route assessment below.
    public BiasRouteTimeOperator(final IEntityCostAssessor assessor) {
        super(assessor);
    }

    // Returns curEntity itself when nothing changes, and otherwise the partial copy that holds the
    // exchanged routes. Null entities and entities with fewer than two routes pass through
    // untouched, since moving a node needs a second route.
    private IEntity rebalanceEntity(final IEntity curEntity) {
        if (curEntity == null) {
            return curEntity;
        }

        if (curEntity.getRoutes().size() < 2) {
            return curEntity;
        }

        // At most a tenth of the routes, and at least one, may be relieved per call: 25 routes
        // give 2, and 7 routes give 0, which is raised to 1.
        int numBadRouteLimit = curEntity.getRoutes().size() / 10;
        if (numBadRouteLimit == 0) {
            numBadRouteLimit = 1;
        }

        // Forces a fresh assessment so the violation counts and costs read by the filters below
        // are current.
        curEntity.setIsUnassessed(true);
        this.getAssessor().assess(curEntity, false);

        // Non-finalized violating routes come worst first, in descending order of max-route-time
        // cost.
        final List<ILogicEntityRoute> badRoutes = curEntity.getRoutes().stream().filter(p -> !p.isFinalized()).filter(p -> p.getRouteCostAndViolationController().getNumViolationsRouteTime() > 0)
                .sorted((o1, o2) -> Double.compare(o2.getRouteCostAndViolationController().getCostMaxRouteTime(), o1.getRouteCostAndViolationController().getCostMaxRouteTime()))
                .collect(Collectors.toList());

        if (badRoutes.isEmpty()) {
            return curEntity;
        }

        // -> identify non-bad routes <- == candidate routes!
        final List<ILogicEntityRoute> candidateRoutes = curEntity.getRoutes().stream().filter(p -> !p.isFinalized()).filter(p -> p.getRouteCostAndViolationController().getNumViolationsRouteTime() == 0)
                .sorted(Comparator.comparingDouble(o -> o.getRouteCostAndViolationController().getCostRouteTime())).collect(Collectors.toList());

        // All edits go into this copy and never into curEntity, so a call that relocates nothing
        // can return the original unchanged.
        final IEntity editEntity = curEntity.partialCopy(new ArrayList<>());
        // Because limit short-circuits the lazy stream, relocateBadRouteNodes runs on bad routes
        // in order only until numBadRouteLimit of them have succeeded, and later bad routes are
        // never touched. candidateRoutes is shared across these calls, so later bad routes see
        // receiving routes already extended by earlier ones.
        final List<ILogicEntityRoute> intermediateBadRoutes = badRoutes.stream().filter(p -> relocateBadRouteNodes(p, candidateRoutes, editEntity)).limit(numBadRouteLimit).collect(Collectors.toList());

        if (intermediateBadRoutes.isEmpty()) {
            return curEntity;
        }
        return editEntity;
    }

    // For each removable node, takes the first candidate route (cheapest route time first) that
    // findInsertableRoute accepts, and hands the target entity that route and its extended copy to
    // exchange. Only when at least one node moved is the bad route copied without those nodes and
    // exchanged too. A false result means this call made no exchange.
    private boolean relocateBadRouteNodes(final ILogicEntityRoute badRoute, final List<ILogicEntityRoute> candidateRoutes, final IEntity targetEntity) {
        final List<INode> removableNodes = findRemovableNodes(badRoute);
        if (removableNodes.isEmpty()) {
            return false;
        }

        final List<INode> relocatableNodes = new ArrayList<>();
        for (final INode node : removableNodes) {
            ILogicEntityRoute candidateRoute = null;
            ILogicEntityRoute candidateInsertableRoute = null;
            for (final ILogicEntityRoute takeOverRoute : candidateRoutes) {
                final Optional<ILogicEntityRoute> insertableRoute = findInsertableRoute(node, takeOverRoute);
                if (insertableRoute.isPresent()) {
                    relocatableNodes.add(node);
                    candidateRoute = takeOverRoute;
                    candidateInsertableRoute = insertableRoute.get();
                    targetEntity.exchangeExistingRouteWithExistingRoute(takeOverRoute, candidateInsertableRoute);
                    targetEntity.setIsUnassessed(true);
                    break;
                }
            }
            // The extended copy takes the candidate's place at the same list position, so the next
            // node is tested against the route that already holds this one.
            if (candidateRoute != null && candidateInsertableRoute != null) {
                candidateRoutes.add(candidateRoutes.indexOf(candidateRoute), candidateInsertableRoute);
                candidateRoutes.remove(candidateRoute);
            }
        }

        if (relocatableNodes.isEmpty()) {
            return false;
        }

        final ILogicEntityRoute editRoute = badRoute.copy();
        relocatableNodes.forEach(node -> editRoute.removeOptimizableElement(node));
        targetEntity.exchangeExistingRouteWithExistingRoute(badRoute, editRoute);
        editRoute.setIsUnassessed(true);

        return true;
    }

    // Three gates apply in turn: a duty-hour window of the node must overlap the route's duty
    // hours, the watchdog audit must return null, and the route with the node appended must
    // reassess to a max-route-time cost of exactly zero. dropRoute itself is left unchanged; only
    // its extended copy is returned.
    private Optional<ILogicEntityRoute> findInsertableRoute(final INode dropNode, final ILogicEntityRoute dropRoute) {
        final List<IDutyHours> nodeDutyHours = dropNode.getDutyHours();
        final IDutyHours candidateDutyHours = dropRoute.getRouteDutyHours();

        final boolean overlappingDutyHours = nodeDutyHours.stream().anyMatch(hour -> {
            dutyHourCorrelator.setCorrelationInput(hour, candidateDutyHours);
            return dutyHourCorrelator.getOverlap() > 0;
        });

        if (!overlappingDutyHours) {
            return Optional.empty();
        }

        if (watchdog.auditNode2Route(getAssessor(), dropRoute, dropNode, true) != null) {
            return Optional.empty(); // audit not successful
        }

        final ILogicEntityRoute tryRoute = dropRoute.copy();
        tryRoute.addOptimizableElement(dropNode);
        tryRoute.setIsUnassessed(true);
        getAssessor().assessRouteIgnoreEntity(tryRoute);

        if (tryRoute.getRouteCostAndViolationController().getCostMaxRouteTime() == 0.0) {
            return Optional.of(tryRoute);
        }

        return Optional.empty();
    }

    // Removes each element alone from the original route, last element first, and collects those
    // whose removal lowers the max-route-time cost below the best seen so far. The scan stops at
    // the first element whose removal clears the cost or leaves the route less than one hour over
    // its working hours; that element is added last.
    private List<INode> findRemovableNodes(final ILogicEntityRoute badRoute) {
        final List<INode> removableNodes = new ArrayList<>();
        if (badRoute.getRouteOptimizableElements().isEmpty()) {
            return removableNodes;
        }

        getAssessor().assessRouteIgnoreEntity(badRoute);
        double costRouteTimeBefore = badRoute.getRouteCostAndViolationController().getCostMaxRouteTime();
        final List<IOptimizationElement> optElements = new ArrayList<>(badRoute.getRouteOptimizableElements());
        Collections.reverse(optElements);
        ILogicEntityRoute intermediateTest;
        double costMaxRouteTimeNew;
        double routeTimeOverPlanning;

        for (final IOptimizationElement nodeToRemove : optElements) {
            intermediateTest = badRoute.copy();
            intermediateTest.removeOptimizableElement(nodeToRemove);
            intermediateTest.setIsUnassessed(true);
            getAssessor().assessRouteIgnoreEntity(intermediateTest);
            costMaxRouteTimeNew = intermediateTest.getRouteCostAndViolationController().getCostMaxRouteTime();
            // Hours over the limit: 34,200,000 ms is 9.5 h, so with 8 working hours this gives
            // 1.5, which does not stop the scan.
            routeTimeOverPlanning = ((double) intermediateTest.getRouteTimeMillis()) / 1000 / 3600 - intermediateTest.getMaxWorkingHours();
            if (costMaxRouteTimeNew == 0d || routeTimeOverPlanning < 1) {
                removableNodes.add((INode) nodeToRemove);
                break;
            }

            if (costMaxRouteTimeNew < costRouteTimeBefore) {
                costRouteTimeBefore = costMaxRouteTimeNew;
                removableNodes.add((INode) nodeToRemove);
            }
        }

        return removableNodes;
    }

    // Entities are rebalanced independently. The result keeps the input's size and order, and each
    // entry is either the original entity or its edited copy.
    @Override
    public List<IEntity> invoke(final List<IEntity> orginalEntities) {
        if (orginalEntities == null || orginalEntities.isEmpty()) {
            throw new IllegalArgumentException("Entities can't be empty or null!");
        }

        return orginalEntities.stream().map(this::rebalanceEntity).collect(Collectors.toList());
    }

    @Override
    public int getNumRequiredEntites() {
        return 1;
    }

    @Override
    public void setMaxAssignableProbabilityScore(final int maxPropabilityScore) {
        this.maxAssignableProbabilityScore = maxPropabilityScore;
    }

    @Override
    public int getMaxAssignableProbabilityScore() {
        return maxAssignableProbabilityScore;
    }

    @Override
    public String getTitle() {
        return "BiasRouteTimeOperator";
    }

}
