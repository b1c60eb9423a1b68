/*
 * Randomly switches optional elements of an entity's routes on or off. For each entity, `invoke`
 * calls `mutateOptionalNode`, which picks between activating an element from a route's optional
 * pool and deactivating an optional node already on the route. Each branch goes ahead only with a
 * fixed probability and on a random route that is not finalized. Any dead end returns the input
 * entity itself. When a change is made, it happens on a partial copy built with the chosen route,
 * and the copied route is marked unassessed.
 */
package com.valtavo.jopt.revision.operator.mutator;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.revision.operator.BaseOperator;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Mutation Operator which will Activate or Deactivate optional Nodes
 */
public class OptionalNodeMutator extends BaseOperator {
    boolean enabled;
    /**
     * Default of 10000, reported as the maximum assignable probability score and replaceable
     * through the setter.
     */
    private int probabilityScore = 10000;

    public OptionalNodeMutator(IEntityCostAssessor ca) {
        super(ca);
        enabled = false;
    }

    private IEntity mutateOptionalNode(IEntity entity) {
        // A result of 0 selects activation and 1 selects deactivation.
        int actType = super.nextInt(2);
        if (actType == 0) {
            return activateOptionalElement(entity);
        } else if (actType == 1) {
            return deactivateOptionalElement(entity);
        }
        return entity;
    }

    private IEntity activateOptionalElement(IEntity entity) {
        // with a probability
        double factor = getRandomGenerator().nextDouble();
        // Activation goes ahead only when the draw is at most 0.6. For example, a draw of 0.45
        // continues and a draw of 0.7 returns the entity untouched.
        boolean execute = factor <= 0.6;
        if (!execute) {
            return entity;
        }

        int rsize = entity.getRouteCount();
        if (rsize == 0) {
            return entity;
        }

        // get Random Route
        int indexRoute = super.nextInt(rsize);
        ILogicEntityRoute route = entity.getRoute(indexRoute);
        // Finalized routes are never altered, so such an entity passes through as is.
        if (route.isFinalized())
            return entity;
        // get Random Element
        int oSize = route.getRouteOptionalOptimizableElements().size();
        if (oSize == 0) {
            return entity;
        }
        int oIndex = 0;
        if (oSize > 0) {
            oIndex = super.nextInt(oSize);
        }
        // copy route and entitiy
        List<ILogicEntityRoute> routes = new ArrayList<>(1);
        routes.add(route);
        IEntity mEntity = null;
        mEntity = entity.partialCopy(routes);
        // The copied route is looked up at the same index as the chosen original route, and all
        // further changes are made on it.
        ILogicEntityRoute mRoute = mEntity.getRoute(indexRoute);
        IOptimizationElement optEl = mRoute.getRouteOptionalOptimizableElements().get(oIndex);
        // insert opt element into route route
        int posToIns = mRoute.getRouteOptimizableElementCount();
        int randomPos = 0;
        if (posToIns > 0) {
            // The bound is count + 1, so the element may also be appended at the end. For example,
            // with 3 elements the positions are 0 to 3; an empty route keeps position 0.
            randomPos = super.nextInt(posToIns + 1);
        }
        // After insertion the element is removed from the copy's optional pool, so it sits in only
        // one of the two lists.
        mRoute.addOptimizableElement(optEl, randomPos);
        // remove optional Element
        mRoute.getRouteOptionalOptimizableElements().remove(optEl);
        // set route to unassessed
        mRoute.setIsUnassessed(true);
        return mEntity;
    }

    private IEntity deactivateOptionalElement(IEntity entity) {
        // with a probability
        double factor = getRandomGenerator().nextDouble();
        // Deactivation goes ahead with a higher threshold, 0.8, than activation.
        boolean execute = factor <= 0.8;
        if (!execute) {
            return entity;
        }

        int rsize = entity.getRouteCount();
        if (rsize == 0) {
            return entity;
        }

        // get Random Route
        int indexRoute = super.nextInt(rsize);
        ILogicEntityRoute route = entity.getRoute(indexRoute);
        if (route.isFinalized())
            return entity;
        // get Random Element
        int oSize = route.getRouteOptimizableElementCount();
        if (oSize == 0) {
            return entity;
        }
        int oIndex = 0;
        if (oSize > 0) {
            oIndex = super.nextInt(oSize);
        }

        IOptimizationElement optEl = route.getRouteOptimizableElement(oIndex);
        // Only nodes flagged optional may be deactivated; any other element or a mandatory node
        // leaves the entity unchanged.
        if (!(optEl instanceof INode)) {
            return entity;
        }
        INode optNode = (INode) optEl;
        {
            if (!optNode.isOptional()) {
                return entity;
            }
        }
        // copy route and entitiy
        List<ILogicEntityRoute> routes = new ArrayList<>(1);
        routes.add(route);
        IEntity mEntity = null;
        // `optEl` is found on the original route, then added to the copy's optional pool and
        // removed from the copy's route.
        mEntity = entity.partialCopy(routes);
        ILogicEntityRoute mRoute = mEntity.getRoute(indexRoute);
        // move element to the optional elements
        mRoute.getRouteOptionalOptimizableElements().add(optEl);
        // remove element from the route
        mRoute.removeOptimizableElement(optEl);
        // set route to unassessed
        mRoute.setIsUnassessed(true);
        return mEntity;
    }

    /*
     * getter/setter etc.
     */

    @Override
    public int getMaxAssignableProbabilityScore() {
        return this.probabilityScore;
    }

    @Override
    public void setMaxAssignableProbabilityScore(int propabilityScore) {
        this.probabilityScore = propabilityScore;
    }

    @Override
    public int getNumRequiredEntites() {
        // Each call mutates entities one at a time.
        return 1;
    }

    @Override
    public List<IEntity> invoke(List<IEntity> orginalEntities) {
        // The result keeps input order, with one entry per input: either a mutated copy or the
        // same entity.
        if (orginalEntities == null || orginalEntities.isEmpty())
            throw new IllegalArgumentException("Entities can't be empty or null!");
        return orginalEntities.stream().map(entity -> mutateOptionalNode(entity)).collect(Collectors.toList());
    }

    @Override
    public String getTitle() {
        return "OptionalNodeMutator";
    }
}
