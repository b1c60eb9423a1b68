/*
 * Declares the contract for an entity that holds an indexed list of routes and exposes getter and
 * setter pairs for its cost and violation, joined detail, relationship, invoked operator,
 * multi-route working hours and load controllers. Callers reach routes by position, by iterator,
 * or by lookup on node, resource or element id. They can copy the whole entity or copy it with
 * only some routes. The joined cost and build timestamp it exposes are the values the comparators
 * in EntityComparators sort on.
 */
package com.valtavo.jopt.member.bucket.entity;

import com.valtavo.jopt.framework.firstentitycreation.IEntityArranger;
import com.valtavo.jopt.member.bucket.entity.controller.costandviolation.IEntityCostAndViolationController;
import com.valtavo.jopt.member.bucket.entity.controller.detail.IJoinedEntityDetailController;
import com.valtavo.jopt.member.bucket.entity.controller.invokedoperator.IEntityInvokedOperatorController;
import com.valtavo.jopt.member.bucket.entity.controller.multiroute.IMultiWorkingHoursConstraintController;
import com.valtavo.jopt.member.bucket.entity.controller.relationship.IRelationshipController;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.loadcontroller.ILoadController;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.violation.ViolationMetrics;

import java.io.Serializable;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Optional;

/**
 * Because it extends Serializable, every non-transient field an implementation keeps, its
 * controllers and routes included, must itself be serializable for an entity to serialize.
 */
public interface IEntity extends Serializable, Cloneable {

	/**
	 * A ListIterator, unlike a plain Iterator, can also step backwards and report the current
	 * index.
	 */
	ListIterator<ILogicEntityRoute> getRouteIterator();

	void addRoute(ILogicEntityRoute route);

	int getRouteCount();
	
	int getTotalRoutesOptimizableElementsCount();

	/**
	 * Indexed access pairs with addRoute(int, ...) and removeRoute(int), so routes are addressed
	 * by position.
	 */
	ILogicEntityRoute getRoute(int index);
	
	List<ILogicEntityRoute> getRoutes();
	
	IEntity copy();

	void setRoutes(List<ILogicEntityRoute> routes);
	
	void removeRoute(ILogicEntityRoute currentControllerRoute);

	void removeRoute(int index);
	
	String toString();

	IJoinedEntityDetailController getJoinedDetailController();
	
	void setJoinedDetailController(IJoinedEntityDetailController joinedEntityDetailController);

	List<ViolationMetrics> getRouteViolationSummaries();

	void setEntityArranger(IEntityArranger entityArranger);

	IEntityArranger getEntityArranger();
	
    IEntityCostAndViolationController getEntityCostAndViolationController();

	void setEntityCostAndViolationController(IEntityCostAndViolationController entityCostAndViolationController);

	void setJoinedCost(double cost);

	/**
	 * Read by the EntityComparators COST, REVERSE_COST and LOWEST_COST_HIGHEST_AGE_FIRST
	 * comparators; under COST an entity costing 3.0 sorts before one costing 5.0.
	 */
	double getJoinedCost();

	List<IOptimizationElement> getAllEntityElements();

	List<IOptimizationElement> getNoneOptimizableElements();

	List<IOptimizationElement> getOptimizableElements();

	List<IOptimizationElement> getAllRoutesElements(String id);

	boolean hasResource(String id);

	boolean hasNode(String routeId);

	void addRoute(int i, ILogicEntityRoute copy);
	
	void setIsRequestAllRoutesElementDetails(boolean b);

	IEntity partialCopy(List<ILogicEntityRoute> partialUpdateRoutes);

	ILogicEntityRoute exchangeExistingRouteWithClone(ILogicEntityRoute routeToAdd);

	List<ILogicEntityRoute> exchangeExistingRoutesWithClones(List<ILogicEntityRoute> routesToAdd) ;
	
	boolean exchangeExistingRouteWithExistingRoute(ILogicEntityRoute routeToRemove, ILogicEntityRoute routeToAdd);
	
	int getTotalRoutesDistinctElementsCount();
	
	String toOverviewResult();

	IRelationshipController getRelationshipController();

	void setRelationShipController(IRelationshipController relationshipController);

	IEntityInvokedOperatorController getEntityInvokedOperatorController();

	void setEntityInvokedOperatorController(IEntityInvokedOperatorController invokedOperatorController);

	/**
	 * Both overloads return Optional, so a caller must handle the case where no route matches.
	 */
	Optional<ILogicEntityRoute> getFirstMatchingRoute(INode node);

	Optional<ILogicEntityRoute> getFirstMatchingRoute(String nodeId);
	
	List<ILogicEntityRoute> getAnchoredRoutes();

	void updateJointEntityBaseValueWithRoute(ILogicEntityRoute routeToInvestigate);

	void updateJointEntityBaseValueWithOwnRoutes();

	void setMultiWorkingHoursConstraintController(
			IMultiWorkingHoursConstraintController multiWorkingHoursConstraintController);

	IMultiWorkingHoursConstraintController getMultiWorkingHoursConstraintController();

	void setIsUnassessed(boolean b); 
	
	boolean isUnassessed();

	IEntity partialCopyExchangeExistingRoute(ILogicEntityRoute routeToRemove, ILogicEntityRoute routeToAdd);

	String toString(boolean printRoutes);

	/**
	 * Keys are IResource instances, so lookups in this map rely on IResource equality and hashing.
	 */
	Map<IResource, Integer> getResourceFirstOccurenceAbsoluteIndexMap();

	List<ILogicEntityRoute> getRoutesByResource(IResource resource);

	List<ILogicEntityRoute> getRoutesContainingElementId(String elementId);

	Optional<IOptimizationElement> getElement(String elementId);
	
	/**
	 * Read by EntityComparators.TIMESTAMP, where the smaller value sorts first, and used there to
	 * break cost ties.
	 */
	long getBuildTimeStamp();

	Optional<IOptimizationElement> getElement(String nodeId, boolean searchSubNode);

	List<ILogicEntityRoute> getRoutesContainingElementId(String nodeId, boolean searchSubNodes);
	
	/**
	 * Unlike the list-returning overload above, this one also takes a route id and yields at most
	 * one route.
	 */
	Optional<ILogicEntityRoute> getRoutesContainingElementId(String nodeId, String routeId, boolean includeSubNodes);

	List<IOptimizationElement> getAllNodes();

	int getTotalRoutesDistinctNodesCount();

	int getTotalRoutesResourceCount();

	List<IResource> getAllResources();

	int getUnScheduledRoutesCount();

	/**
	 * Returns Optional, so a resource and index pair with no matching route gives an empty result
	 * to handle.
	 */
	Optional<ILogicEntityRoute> getRouteByResourceAndWorkingHoursIndex(IResource rawResource, int i);

	int getTotalRoutesDistinctPillarsCount();

	List<String> getAllNodeIds();

	ILoadController getLoadController();

	void setLoadController(ILoadController loadCumController);

	List<IOptimizationElement> getAllSubsequentSubNodes();

	List<IOptimizationElement> getAllPriorSubNodes();
}
