/*
 * Base for savings-style construction algorithms that grow routes out of one main resource. A
 * subclass sets the elements and main resource, then calls createRoutes(), which gives each
 * element its own route that starts and ends at the main resource. computeSavings() fills and
 * sorts the savings list, and mergeRoutes() or mergeInto() join routes. elementRoutes tracks which
 * route holds each element. settleRun() then writes the built routes onto the current best entity
 * and reassigns any element left without a place.
 */
package com.valtavo.jopt.revision.algorithm.greedy.savings;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.firstentitycreation.reassign.ReassignOperator;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.DefaultSavingsCalculator;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.Saving;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.SavingsCalculator;
import com.valtavo.jopt.revision.algorithm.greedy.util.EntityImprover;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractSavingsAlgorithm extends AbstractOptimizationAlgorithm{
    private INodeEdgeConnector nodeConnector;
    private Set<IResource> resources;
    private Set<IOptimizationElement> elements;
    private IResource mainResource;
    private List<Saving> savings;
    private SavingsCalculator savingsCalculator;
    private ArrayList<ILogicEntityRoute> routes;
    /**
     * Element to route holding it; createRoutes fills it and mergeInto repoints moved elements,
     * while mergeRoutes leaves it untouched.
     */
    private HashMap<IOptimizationElement, ILogicEntityRoute> elementRoutes = new HashMap<>();
    private IEntity entity;
    private int iterations;
    private ReassignOperator reassigner = new ReassignOperator();

    public AbstractSavingsAlgorithm(IEntityCostAssessor ca) {
        super(ca);
        nodeConnector = ca.getNodeConnector();
        savingsCalculator = new DefaultSavingsCalculator(ca, nodeConnector);
        savings = new ArrayList<>();
    }

    protected List<Saving> getSavings() {
        return savings;
    }

    /**
     * Needs setElements and setMainResource first; ids follow the set's iteration order, so three
     * elements get routes 0, 1 and 2.
     */
    protected void createRoutes() {
        this.routes = new ArrayList<>();
        int i = 0;
        for (IOptimizationElement element : getElements()) {
            ILogicEntityRoute route = new LogicEntityRoute();
            route.setRouteId(i++);
            route.setRouteStart(getMainResource());
            route.setRouteTermination(getMainResource());
            route.setCurrentVisitingResource(getMainResource(), 0);
            route.addOptimizableElement(element);
            routes.add(route);
            this.elementRoutes.put(element, route);
        }
    }

    /**
     * Appends one entry for every ordered pair, including an element paired with itself, so 4
     * elements add 16 entries; entries from earlier calls stay in the list.
     */
    protected void computeSavings(IResource savingsRes) {
        for (IOptimizationElement element : getElements()) {
            for (IOptimizationElement element1 : getElements()) {
                getSavingsCalculator().calculateSavings(element, element1, savingsRes);
                // The calculator exposes its last result through getSavingsItem, so it must be
                // read right after each calculateSavings call.
                getSavings().add(getSavingsCalculator().getSavingsItem());
            }
        }
        // Sorted by Saving's natural ordering.
        Collections.sort(getSavings());
    }

    /**
     * Elements are added to the result of routeOne.copy(), not to routeOne; the new route ends
     * where addRoute ends, and elementRoutes is not updated.
     */
    protected ILogicEntityRoute mergeRoutes(ILogicEntityRoute routeOne, ILogicEntityRoute addRoute) {
        ILogicEntityRoute route = routeOne.copy();
        route.addAllToOptimizableElements(addRoute.getRouteOptimizableElements());
        route.setRouteTermination(addRoute.getRouteTermination());
        return route;
    }

    /**
     * Changes baseRoute in place and points every moved element at it; addRoute keeps its own
     * elements.
     */
    protected void mergeInto(ILogicEntityRoute baseRoute, ILogicEntityRoute addRoute) {
        baseRoute.addAllToOptimizableElements(addRoute.getRouteOptimizableElements());
        baseRoute.setRouteTermination(addRoute.getRouteTermination());
        for (IOptimizationElement e : addRoute.getRouteOptimizableElements()) {
            this.elementRoutes.put(e, baseRoute);
        }
    }

    @Override
    public void settleRun() {
        // Copies the built routes into the current best entity's routes by position; entity routes
        // beyond the built count end up emptied, built routes beyond the entity's count are
        // reassigned.
        int i = 0;
        // If 5 routes were built but the entity has 3, entity routes 0 to 2 receive built routes 0
        // to 2 and the elements of routes 3 and 4 become leftovers.
        for (ILogicEntityRoute route : getCurrentBestEntity().getRoutes()) {
            route.clearOptimizableElements();
            if (routes.size() > i) route.addAllToOptimizableElements(routes.get(i).getRouteOptimizableElements());
            i++;
        }
        // Leftovers are the elements known to elementRoutes that the entity no longer holds after
        // the copy.
        Set<IOptimizationElement> leftOverElements = new HashSet<>(elementRoutes.keySet());
        leftOverElements.removeAll(getCurrentBestEntity().getAllEntityElements());
        // The last-but-one flag is set once there are 200 or more leftovers; the unassign-node
        // manager is passed only when an optimization is attached.
        EntityImprover.reassignLeftOver(getCurrentBestEntity(), getAssessor(), getOptimization() != null ? getOptimization().getUnassignNodeManager() : null, reassigner, leftOverElements, leftOverElements.size() >= 200, false);
    }

    protected SavingsCalculator getSavingsCalculator() {
        return savingsCalculator;
    }

    protected void setMainResource(IResource mainResource) {
        this.mainResource = mainResource;
    }

    protected IResource getMainResource() {
        return mainResource;
    }

    protected Set<IResource> getResources() {
        return resources;
    }

    protected void setResources(Set<IResource> resourceSet) {
        this.resources = resourceSet;
    }

    protected Set<IOptimizationElement> getElements() {
        return elements;
    }

    protected void setElements(Set<IOptimizationElement> nodesSet) {
        this.elements = nodesSet;
    }

    @Override
    public int getNumTotalIterations() {
        return iterations;
    }

    @Override
    public int getNumRepetions() {
        return 1;
    }

    @Override
    public String getDebugData() {
        return "";
    }
}
