/*
 * Holds one solution as an ordered list of routes, together with controllers for cost and
 * violations, joined totals, relationships, invoked operators, multi-working-hours constraints and
 * load, and answers queries that span all routes. Route order matters: inserting at an index
 * renumbers the ids of later routes, and the exchange methods swap a route in place under the
 * instance lock. Each copy method starts from Object.clone and then installs a new route list and
 * new instances of four controllers; the methods differ in how deep they copy: every route, only
 * selected routes, or one swapped route. The text reports first rebuild the joined totals from the
 * assessed routes, then format times, distances, violations, unassigned nodes and routes. Lookups
 * by resource, node id or element walk the routes in list order and drop duplicates through
 * insertion-ordered sets.
 */
package com.valtavo.jopt.member.bucket.entity;

import com.valtavo.jopt.framework.firstentitycreation.IEntityArranger;
import com.valtavo.jopt.member.bucket.entity.controller.costandviolation.EntityCostAndViolationController;
import com.valtavo.jopt.member.bucket.entity.controller.costandviolation.IEntityCostAndViolationController;
import com.valtavo.jopt.member.bucket.entity.controller.detail.IJoinedEntityDetailController;
import com.valtavo.jopt.member.bucket.entity.controller.detail.JoinedEntityDetailController;
import com.valtavo.jopt.member.bucket.entity.controller.invokedoperator.EntityInvokedOperatorController;
import com.valtavo.jopt.member.bucket.entity.controller.invokedoperator.IEntityInvokedOperatorController;
import com.valtavo.jopt.member.bucket.entity.controller.multiroute.IMultiWorkingHoursConstraintController;
import com.valtavo.jopt.member.bucket.entity.controller.multiroute.MultiWorkingHoursConstraintController;
import com.valtavo.jopt.member.bucket.entity.controller.relationship.IRelationshipController;
import com.valtavo.jopt.member.bucket.entity.controller.relationship.RelationshipController;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.IJoinedRouteDetailController;
import com.valtavo.jopt.member.bucket.route.controller.loadcontroller.ILoadController;
import com.valtavo.jopt.member.bucket.route.controller.loadcontroller.LoadController;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationMetrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;

public class Entity implements IEntity {

	private static final long serialVersionUID = 1680356303506956214L;
	private IEntityCostAndViolationController entityCostAndViolationController;
	/**
	 * Ordered route list. Its order drives index-based insertion, route id renumbering and the
	 * first-occurrence map. setRoutes installs the caller's list as it is.
	 */
	private List<ILogicEntityRoute> routes; 
	/**
	 * Initial capacity of the list built by the constructor, copy and
	 * partialCopyExchangeExistingRoute; it does not limit how many routes may be added.
	 */
	private int initialExpectedNumberOfRoutes = 200;
	/**
	 * Counter behind getRouteCount, changed only by addRoute and removeRoute. setRoutes and the
	 * exchange methods leave it alone, and a clone starts with its source's value.
	 */
	private int currentNumberOfRoutes = 0;
	private IJoinedEntityDetailController joinedEntityDetailController;
	private IEntityArranger entityArranger;
	/**
	 * Entity-level cost, written only through setJoinedCost and printed in both reports.
	 */
	private double joinedCost = 0;
	/**
	 * Starts true. Every copy sets it to true again, and setIsRequestAllRoutesElementDetails sets
	 * it when details are requested.
	 */
	private boolean isUnassessed = true;
	private IRelationshipController myRelationShipController;
	private IMultiWorkingHoursConstraintController multiWorkingHoursConstraintController;
	private ILoadController enFlexLoadController;
	/**
	 * Invoked-operator controller; the getter and setter together ensure null is never returned.
	 */
	private IEntityInvokedOperatorController opc;
	/**
	 * Wall-clock milliseconds of construction, of the latest copy, or of the latest batch clone
	 * exchange.
	 */
	private long buildTimestamp = 0;

	
	/**
	 * 
	 * Constructor
	 * 
	 */
	public Entity() {
		// Stamps the time of construction. copy, partialCopy, partialCopyExchangeExistingRoute and
		// exchangeExistingRoutesWithClones stamp again later.
		this.updateBuildTimeStamp();
		
		// Every controller starts as a fresh default instance. The entity arranger stays null
		// until setEntityArranger is called.
		this.routes = new ArrayList<>(initialExpectedNumberOfRoutes);
		setJoinedDetailController(new JoinedEntityDetailController());
		setEntityCostAndViolationController(new EntityCostAndViolationController());
		setRelationShipController(new RelationshipController());
		setEntityInvokedOperatorController(new EntityInvokedOperatorController());
		setMultiWorkingHoursConstraintController(new MultiWorkingHoursConstraintController());
		setLoadController(new LoadController());
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getBuildTimeStamp()
	 */
	@Override
	public long getBuildTimeStamp() {
		return buildTimestamp;
	}
	
	private void updateBuildTimeStamp() {
		// Uses System.currentTimeMillis, so two stamps taken within the same millisecond are
		// equal.
		this.buildTimestamp =  System.currentTimeMillis();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#setIsUnassessed(boolean)
	 */
	@Override
	public void setIsUnassessed(boolean isUnassessed) {
		this.isUnassessed = isUnassessed;
		if (this.isUnassessed) {
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getLoadController()
	 */
	@Override
	public ILoadController getLoadController() {
		return this.enFlexLoadController;
	}

	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#setLoadController(com.valtavo.jopt.member.bucket.route.controller.loadcontroller.ILoadController)
	 */
	@Override
	public void setLoadController(ILoadController loadContoller) {
		this.enFlexLoadController = loadContoller;
	}

	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#isUnassessed()
	 */
	@Override
	public boolean isUnassessed() {
		return isUnassessed;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#setRelationShipController(com.valtavo.jopt.member.bucket.entity.controller.relationship.IRelationshipController)
	 */
	@Override
	public void setRelationShipController(IRelationshipController controller) {
		this.myRelationShipController = controller;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getRelationshipController()
	 */
	@Override
	public IRelationshipController getRelationshipController() {
		return this.myRelationShipController;
	}

	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#setMultiWorkingHoursConstraintController(com.valtavo.jopt.member.bucket.entity.controller.multiroute.IMultiWorkingHoursConstraintController)
	 */
	@Override
	public void setMultiWorkingHoursConstraintController(IMultiWorkingHoursConstraintController controller) {
		this.multiWorkingHoursConstraintController = controller;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getMultiWorkingHoursConstraintController()
	 */
	@Override
	public IMultiWorkingHoursConstraintController getMultiWorkingHoursConstraintController() {
		return this.multiWorkingHoursConstraintController;
	}

	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#setJoinedCost(double)
	 */
	@Override
	public void setJoinedCost(double cost) {
		joinedCost = cost;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getJoinedCost()
	 */
	@Override
	public double getJoinedCost() {
		return joinedCost;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getEntityCostAndViolationController()
	 */
	@Override
	public IEntityCostAndViolationController getEntityCostAndViolationController() {
		return this.entityCostAndViolationController;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#setEntityCostAndViolationController(com.valtavo.jopt.member.bucket.entity.controller.costandviolation.IEntityCostAndViolationController)
	 */
	@Override
	public void setEntityCostAndViolationController(IEntityCostAndViolationController controller) {
		this.entityCostAndViolationController = controller;
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#addRoute(com.valtavo.jopt.member.bucket.route.ILogicEntityRoute)
	 */
	@Override
	public void addRoute(ILogicEntityRoute logicRoute)
	{
		// Null routes are rejected up front, so routes added here can be dereferenced later by the
		// aggregate and lookup methods without checks.
		if(logicRoute == null)
		{
			throw new IllegalArgumentException("Route to be added is null");
		}
		
		// The counter is raised together with the list append so getRouteCount stays in step.
		currentNumberOfRoutes++;
		routes.add(logicRoute);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#addRoute(int, com.valtavo.jopt.member.bucket.route.ILogicEntityRoute)
	 */
	@Override
	public void addRoute(int index, ILogicEntityRoute logicRoute)
	{
		// The same null rule as the append variant applies before any index checks.
		if(logicRoute == null)
		{
			throw new IllegalArgumentException("Route to be added is null");
		}
		
		if(index < 0)
		{
			throw new IllegalArgumentException("Route can not be added at an index position smaller than zero.");
		}
		
		// Valid positions run from 0 to the current size inclusive, and the size itself means
		// append. Any other index throws IllegalArgumentException before the list changes.
		if(index > routes.size())
		{
			throw new IllegalArgumentException("Route can not be added at an index position that is bigger than the routes vector.");
		}
		else if(index == routes.size())
		{
			// call the simple add method (it also counts the route)
			addRoute(logicRoute);
		}
		else
		{
			// Inserting in the middle shifts this position and every later route one place to the
			// right; the counter is raised here because this branch skips the append method.
			routes.add(index, logicRoute);
			currentNumberOfRoutes++;
		}
		
		// the ids of the subsequent routes must be updated, because of the added route
		for(int i = index + 1; i < routes.size(); i++)
		{
			// Each route behind the inserted one gets its id raised by one, and the inserted
			// route's own id is not touched. Example: ids 0, 1, 2 with an insertion at index 1
			// give the list r0, new, r1, r2, with r1 and r2 renumbered to 2 and 3. On an append
			// the loop starts past the end and changes nothing.
			int currID = routes.get(i).getRouteId();
			routes.get(i).setRouteId(currID +1);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#removeRoute(com.valtavo.jopt.member.bucket.route.ILogicEntityRoute)
	 */
	@Override
	public void removeRoute(ILogicEntityRoute remRoute)
	{
		// Null is rejected with IllegalArgumentException before the list is searched.
		if(remRoute == null)
		{
			throw new IllegalArgumentException("Route to be removed is null");
		}
		
		// List.remove compares with equals and removes only the first match. The counter drops
		// only when something was removed, so removing an absent route changes nothing. Ids of
		// later routes keep their values.
		if(routes.remove(remRoute))
		{
			currentNumberOfRoutes--;
		}
	}
	
	@Override
	public void removeRoute(int index)
	{
		// An index outside the list makes List.remove throw IndexOutOfBoundsException before the
		// counter is touched.
		if(routes.remove(index) != null)
		{
			currentNumberOfRoutes--;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#setIsRequestAllRoutesElementDetails(boolean)
	 */
	@Override
	public void setIsRequestAllRoutesElementDetails(boolean requestAllElementDetails) {
		// Only a true argument marks every route and the entity unassessed and turns on element
		// details for each route; false changes no route flags.
		if (requestAllElementDetails) {
			getRoutes().forEach(route -> {
				route.setIsUnassessed(true);
				route.setRequestElementDetails(requestAllElementDetails);
			});
			this.setIsUnassessed(true);
		}
		// With either argument the relationship controller gets a fresh, empty concurrent map
		// (initial capacity 16, load factor 0.9, concurrency level 1), so stored relationship
		// details are dropped.
		this.getRelationshipController().setPersistentRelationShipDetailMap(new ConcurrentHashMap<>(16,0.9f,1));
		
	}
	
	@Override
	public ListIterator<ILogicEntityRoute> getRouteIterator()
	{
		// Iterates the live list. Adding or removing through this iterator does not adjust the
		// route counter.
		return routes.listIterator();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getRouteCount()
	 */
	@Override
	public int getRouteCount()
	{
		// Returns the counter, not routes.size(); the two agree as long as routes change only
		// through addRoute and removeRoute.
		return currentNumberOfRoutes;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getUnScheduledRoutesCount()
	 */
	@Override
	public int getUnScheduledRoutesCount() {
		// Walks every route on each call and counts those whose isScheduled is false.
		return getUnScheduledRoutes().size();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getRoute(int)
	 */
	@Override
	public ILogicEntityRoute getRoute(int index)
	{
		return routes.get(index);
	}
	
	/**
	 * Installs the given list itself as the route list, under the instance lock. The counter is
	 * not recomputed.
	 */
	@Override
	public synchronized void setRoutes(List<ILogicEntityRoute> routes) {
		this.routes = routes;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getTotalRoutesOptimizableElementsCount()
	 */
	@Override
	public int getTotalRoutesOptimizableElementsCount() {
		// Adds up the per-route counts, so an element held by two routes is counted twice, unlike
		// the distinct counts below.
		return getRoutes().stream().mapToInt(ILogicEntityRoute::getRouteOptimizableElementCount).sum();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getTotalRoutesDistinctElementsCount()
	 */
	@Override
	public int getTotalRoutesDistinctElementsCount() {		
		// Distinct by equals and hashCode across all routes, through getAllEntityElements.
		return this.getAllEntityElements().size();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getTotalRoutesDistinctNodesCount()
	 */
	@Override
	public int getTotalRoutesDistinctNodesCount() {		
		return this.getAllNodes().size();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getTotalRoutesDistinctPillarsCount()
	 */
	@Override
	public int getTotalRoutesDistinctPillarsCount() {		
		// Counts the distinct nodes that are IPillarNode instances.
		return this.getAllNodes().stream().filter(IPillarNode.class::isInstance).toList().size();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getTotalRoutesResourceCount()
	 */
	@Override
	public int getTotalRoutesResourceCount() {
		// Counts distinct visiting resources, so several routes of one resource count once.
		return this.getAllResources().size();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getRoutes()
	 */
	@Override
	public synchronized List<ILogicEntityRoute> getRoutes() {
		// Returns the live list, not a copy. The lock is held only while the reference is read,
		// not while callers iterate it.
		return routes;
	}

	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#exchangeExistingRouteWithExistingRoute(com.valtavo.jopt.member.bucket.route.ILogicEntityRoute, com.valtavo.jopt.member.bucket.route.ILogicEntityRoute)
	 */
	@Override
	public boolean exchangeExistingRouteWithExistingRoute(ILogicEntityRoute existingRouteOrg, ILogicEntityRoute existingRouteReplace) {
		// Null on either side returns false without touching the list.
		if (existingRouteOrg == null || existingRouteReplace == null) {
			return false;
		}
		// Lookup, removal and insertion run under one monitor, so the other synchronized methods
		// of this entity see either the old route or the new one at that position.
		synchronized (this) {
			// indexOf uses equals. The replacement takes the same position, so order and the
			// counter are unchanged, and neither route's id is changed. Example: routes a, b, c
			// with b exchanged for d become a, d, c.
			int indexOf = this.getRoutes().indexOf(existingRouteOrg);
			if (indexOf<0) {
				return false;
			}
			this.getRoutes().remove(indexOf);
			this.getRoutes().add(indexOf, existingRouteReplace);
			return true;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#exchangeExistingRouteWithClone(com.valtavo.jopt.member.bucket.route.ILogicEntityRoute)
	 */
	@Override
	public ILogicEntityRoute exchangeExistingRouteWithClone(ILogicEntityRoute existingRoute) {
		// Returns null when the argument is null or not in the list; the batch variant filters
		// these nulls out.
		if (existingRoute == null) {
			return null;
		}
		synchronized (this) {
			int indexOf = this.getRoutes().indexOf(existingRoute);
			if (indexOf<0) {
				return null;
			}
			// The copy is made before the list changes, and the caller gets that copy, which is
			// now the object in the list.
			ILogicEntityRoute copyRoute = existingRoute.copy();
			this.getRoutes().remove(indexOf);
			this.getRoutes().add(indexOf,copyRoute);
			return copyRoute;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#exchangeExistingRoutesWithClones(java.util.List)
	 */
	@Override
	public List<ILogicEntityRoute> exchangeExistingRoutesWithClones(List<ILogicEntityRoute> existingRoutes) {
		// Null or empty input returns a new empty list, and the entity is not stamped again.
		if (existingRoutes == null) {
			return new ArrayList<>();
		}
		if (existingRoutes.isEmpty()) {
			return new ArrayList<>();
		}
		List<ILogicEntityRoute> results;
		synchronized (this) {
			// Stamps once per batch. The nested per-route calls re-enter the same monitor, which
			// Java allows. Example: passing a and x, where x is not in the list, replaces a with
			// its copy and returns a list holding only that copy.
			updateBuildTimeStamp();
			results = existingRoutes.stream().map(this::exchangeExistingRouteWithClone).filter(e -> Objects.nonNull(e)).collect(Collectors.toList());			
		}
		return results;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#partialCopy(java.util.List)
	 */
	@Override
	public IEntity partialCopy(List<ILogicEntityRoute> routes2BeCopied) {
		// Returns null, after logging, when cloning fails.
		IEntity cloneRoute = null;
		try {
		   // Object.clone copies fields one by one, so the clone first shares the route list and
		   // every controller with this entity. The setters below replace four controllers and the
		   // list. The joined-detail and cost-and-violation controllers and the arranger stay
		   // shared, and the route counter is carried over.
		   cloneRoute = (IEntity)super.clone();
		   ((Entity) cloneRoute).updateBuildTimeStamp();
		   // Sized from the counter value, which is only a capacity hint for the list.
		   List<ILogicEntityRoute> routes = new ArrayList<>(getRouteCount());		
		   // The relationship and load controllers are taken through partialCopy, while the
		   // operator and working-hours controllers are fully copied.
		   cloneRoute.setRelationShipController(this.getRelationshipController().partialCopy());
		   cloneRoute.setEntityInvokedOperatorController(this.getEntityInvokedOperatorController().copy());
		   cloneRoute.setMultiWorkingHoursConstraintController(this.getMultiWorkingHoursConstraintController().copy());
		   cloneRoute.setLoadController(this.getLoadController().partialCopy());
		   for(ILogicEntityRoute route : this.getRoutes()) {
			   // contains uses equals. Selected routes are copied, and the rest are the same
			   // objects as in this entity, so changing an unselected route affects both. Example:
			   // routes a, b, c with b selected give a, a copy of b, c.
			   ILogicEntityRoute selRoute =  routes2BeCopied.contains(route) ? route.copy() : route;
			   routes.add(selRoute);
		   }
		   // The clone gets its own list, so adding or removing routes on it leaves this entity's
		   // list untouched.
		   cloneRoute.setRoutes(routes);
		   // The clone starts unassessed whatever this entity's flag was.
		   cloneRoute.setIsUnassessed(true);
		} catch(CloneNotSupportedException cnse) {
		   LogManager.getLogger(Entity.class).error("Route was not copied succesfully!", cnse.getCause());
		}
		return cloneRoute;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#partialCopyExchangeExistingRoute(com.valtavo.jopt.member.bucket.route.ILogicEntityRoute, com.valtavo.jopt.member.bucket.route.ILogicEntityRoute)
	 */
	@Override
	public IEntity partialCopyExchangeExistingRoute(ILogicEntityRoute existingRouteOrg, ILogicEntityRoute existingRouteReplace) {
		IEntity cloneRoute = null;
		try {
		   cloneRoute = (IEntity)super.clone();
		   ((Entity) cloneRoute).updateBuildTimeStamp();
		   // Routes are matched and swapped below, with the same controller handling as
		   // partialCopy.
		   List<ILogicEntityRoute> routes = new ArrayList<>(initialExpectedNumberOfRoutes);		
		   cloneRoute.setRelationShipController(this.getRelationshipController().partialCopy());
		   cloneRoute.setEntityInvokedOperatorController(this.getEntityInvokedOperatorController().copy());
		   cloneRoute.setMultiWorkingHoursConstraintController(this.getMultiWorkingHoursConstraintController().copy());
		   cloneRoute.setLoadController(this.getLoadController().partialCopy());
		   for(ILogicEntityRoute route : this.getRoutes()) {
			   // Matches by identity (==), unlike the equals lookup of
			   // exchangeExistingRouteWithExistingRoute. If the original route is absent, the
			   // clone holds exactly this entity's routes. No route is copied: the replacement and
			   // all other routes are shared objects.
			   ILogicEntityRoute selRoute =  route == existingRouteOrg? existingRouteReplace: route;
			   routes.add(selRoute);
		   }
		   cloneRoute.setRoutes(routes);
		   cloneRoute.setIsUnassessed(true);
		} catch(CloneNotSupportedException cnse) {
		   LogManager.getLogger(Entity.class).error("Route was not copied succesfully!", cnse.getCause());
		}
		return cloneRoute;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#copy()
	 */
	@Override
	public IEntity copy()
	{
		IEntity cloneRoute = null;
		try {
			// Same clone-then-replace sequence as the partial variants, with null returned after
			// logging if cloning fails.
			cloneRoute = (IEntity) super.clone();
			((Entity) cloneRoute).updateBuildTimeStamp();
			List<ILogicEntityRoute> routes = new ArrayList<>(initialExpectedNumberOfRoutes);
			// Unlike the partial variants, the relationship and load controllers are fully copied
			// here.
			cloneRoute.setRelationShipController(this.getRelationshipController().copy());
			cloneRoute.setMultiWorkingHoursConstraintController(this.getMultiWorkingHoursConstraintController().copy());
			cloneRoute.setEntityInvokedOperatorController(this.getEntityInvokedOperatorController().copy());
			cloneRoute.setLoadController(this.getLoadController().copy());
			
			for(ILogicEntityRoute route : this.getRoutes()) {
				// Every route is copied, so the clone shares no route objects with this entity,
				// though it still shares the controllers that are not replaced.
				routes.add(route.copy());
			}
			cloneRoute.setRoutes(routes);
			cloneRoute.setIsUnassessed(true);
		} catch (CloneNotSupportedException cnse) {
			LogManager.getLogger(Entity.class).error("Entity was not copied succesfully!",cnse.getCause());
		}
		return cloneRoute;
	}
	
	/**
	 * Keeps route order and builds a fresh list on each call, so changing the result leaves the
	 * entity unchanged.
	 */
	private List<ILogicEntityRoute> getUnScheduledRoutes() {
		List<ILogicEntityRoute> unScheduledRoutes = new ArrayList<>();
		for(ILogicEntityRoute route : this.getRoutes()) {
			if (!route.isScheduled()) {
				unScheduledRoutes.add(route);
			}
		}
		return unScheduledRoutes;
	}

	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#toOverviewResult()
	 */
	@Override
	public String toOverviewResult() {
		// Rebuilds the joined totals from the assessed routes first, which replaces the
		// joined-detail controller; the report reflects only routes whose isUnassessed is false.
		updateJointEntityBaseValueWithOwnRoutes();
		StringBuilder sb = new StringBuilder();
		StringBuilder sbRoutes = new StringBuilder();
		// The planning horizon is the sum of transit, idle and productive time.
		long tPlanningHorizon = this.getJoinedDetailController().getCurTransitTime() + getJoinedDetailController().getCurIdleTime() + getJoinedDetailController().getCurProductiveTime();
		double utilization = 0;
		// Because the horizon must be positive, utilization stays 0 when nothing is assessed
		// instead of dividing 0 by 0. Example: 6 h productive out of an 8 h horizon gives 0.75,
		// printed as 75.
		if (tPlanningHorizon > 0) {
			utilization = (double)((double)getJoinedDetailController().getCurProductiveTime()/(double)tPlanningHorizon);
		}
		List<ILogicEntityRoute> unScheduledRoutes = this.getUnScheduledRoutes();
		// The scheduled count is the route counter minus the unscheduled routes found in the list.
		int numberOfScheduledRoutes = this.getRouteCount() - unScheduledRoutes.size(); 
		
		
		//JOINED SECTION
		final StringBuilder joinResults = new StringBuilder();
		joinResults.append("\n-----------------------------------------------------------");
		joinResults.append("\n--------------------- RESULTS -----------------------------");
		joinResults.append("\n-----------------------------------------------------------");
		joinResults.append("\n Number of Route         : " + this.getRouteCount());
		joinResults.append("\n Number of Route (sched.): " + numberOfScheduledRoutes);
		joinResults.append("\n Total Route Elements    : " + this.getAllEntityElements().size());
		joinResults.append("\n Cost                    : " + this.getJoinedCost());
		joinResults.append("\n-----------------------------------------------------------");
		// Times are divided by 1000 and by 3600 to print hours, so they are read as milliseconds.
		// The int cast truncates: 9,000,000 gives 2, not 2.5.
		joinResults.append("\n Total time        [h]   : " + (int)(tPlanningHorizon/1000/3600));
		joinResults.append("\n Total idle time   [h]   : " + (int)(this.getJoinedDetailController().getCurIdleTime()/1000/3600));
		joinResults.append("\n Total prod. time  [h]   : " + (int)(this.getJoinedDetailController().getCurProductiveTime()/1000/3600));
		joinResults.append("\n Total tran. time  [h]   : " + (int)(this.getJoinedDetailController().getCurTransitTime()/1000/3600));
		joinResults.append("\n Total utilization [%]   : " + (int)(utilization*100));
		// Distances are divided by 1000.0 to print kilometres and then truncated: 12,345.6 gives
		// 12.
		joinResults.append("\n Total distance    [km]  : " + (int)(this.getJoinedDetailController().getCurDistance()/1000.0));
		joinResults.append("\n Termi. time       [h]   : " + (int)(this.getJoinedDetailController().getTerminationTransitTime()/1000.0/3600.0));
		joinResults.append("\n Termi. distance   [km]  : " + (int)(this.getJoinedDetailController().getTerminationTransitDistance()/1000.0));
		
		// The violation section appears only when at least one job constraint violation is
		// counted; it prints the summary, then each violation.
		if (getEntityCostAndViolationController().getNumJobConstraintViolations()>0) {
			joinResults.append("\n\n-----------------------------------------------------------");
			joinResults.append("\n--------------------- Job-Violations ----------------------");
			joinResults.append("\n-----------------------------------------------------------\n");
			joinResults.append(getEntityCostAndViolationController().getViolationSummary());
			for (IViolation violation : getEntityCostAndViolationController().getJobViolations()) {
				joinResults.append("\n\n" + violation.toString());
			}
			joinResults.append("\n-------------------------------------");
		}
		
		// The unassigned section appears only when the manager reports unassigned nodes, listing
		// their count and ids.
		if (this.getJoinedDetailController().getUnassignNodeManager().hasUnassignedNodes()) {
			
			joinResults.append("\n\n-----------------------------------------------------------");
			joinResults.append("\n--------------------- Unassigned nodes --------------------");
			joinResults.append("\n------------------------------------------ ----------------\n");
			joinResults.append("\nNumber of unassigned nodes: " + this.getJoinedDetailController().getUnassignNodeManager().getUnassignedNodesCount() + "\n");
			for(IOptimizationElement ele : this.getJoinedDetailController().getUnassignNodeManager().getUnassignedNodes()) {
				joinResults.append("\n" + ele.getId());
				// Each unassigned element is read as an INode to report whether joint visit
				// duration is in use.
				if (((INode)ele).isUseJointVisitDuration()) {
					joinResults.append(" (jointVisitDuration active)");
				}
			}
			joinResults.append("\n-----------  ------------------------");
		}

		sb.append(joinResults.toString() + sbRoutes.toString());
		
		return sb.toString();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#toString()
	 */
	@Override
	public String toString()
	{
		// By default the non-scheduled routes section is included.
		return toString(true);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#toString(boolean)
	 */
	@Override
	public String toString(boolean showNonSchedudledRoutes) {
		updateJointEntityBaseValueWithOwnRoutes();
		StringBuilder sb = new StringBuilder();
		StringBuilder sbRoutes = new StringBuilder();
		long tPlanningHorizon = this.getJoinedDetailController().getCurTransitTime() + getJoinedDetailController().getCurIdleTime() + getJoinedDetailController().getCurProductiveTime();
		double utilization = 0;
		if (tPlanningHorizon > 0) {
			utilization = (double)((double)getJoinedDetailController().getCurProductiveTime()/(double)tPlanningHorizon);
		}
		
		//ROUTE SECTION
		sbRoutes.append("\n\n-----------------------------------------------------------");
		sbRoutes.append("\n--------------------- ROUTES ------------------------------");
		sbRoutes.append("\n-----------------------------------------------------------\n");
		List<ILogicEntityRoute> unScheduledRoutes = this.getUnScheduledRoutes();
		int numberOfScheduledRoutes = this.getRouteCount() - unScheduledRoutes.size();
		// Scheduled routes are printed in list order, each by its own toString.
		for(ILogicEntityRoute route : this.getRoutes()) {
			if (route.isScheduled()) {
				sbRoutes.append(route.toString());
			}
		}
		
		//JOINED SECTION
		final StringBuilder joinResults = new StringBuilder();
		joinResults.append("\n-----------------------------------------------------------");
		joinResults.append("\n--------------------- RESULTS -----------------------------");
		joinResults.append("\n-----------------------------------------------------------");
		joinResults.append("\n Number of Route         : " + this.getRouteCount());
		joinResults.append("\n Number of Route (sched.): " + numberOfScheduledRoutes);
		joinResults.append("\n Total Route Elements    : " + this.getAllEntityElements().size());
		joinResults.append("\n Cost                    : " + this.getJoinedCost());
		joinResults.append("\n-----------------------------------------------------------");
		joinResults.append("\n Total time        [h]   : " + (int)(tPlanningHorizon/1000/3600));
		joinResults.append("\n Total idle time   [h]   : " + (int)(this.getJoinedDetailController().getCurIdleTime()/1000/3600));
		joinResults.append("\n Total prod. time  [h]   : " + (int)(this.getJoinedDetailController().getCurProductiveTime()/1000/3600));
		joinResults.append("\n Total tran. time  [h]   : " + (int)(this.getJoinedDetailController().getCurTransitTime()/1000/3600));
		joinResults.append("\n Total utilization [%]   : " + (int)(utilization*100));
		joinResults.append("\n Total distance    [km]  : " + (int)(this.getJoinedDetailController().getCurDistance()/1000.0));
		joinResults.append("\n Termi. time       [h]   : " + (int)(this.getJoinedDetailController().getTerminationTransitTime()/1000.0/3600.0));
		joinResults.append("\n Termi. distance   [km]  : " + (int)(this.getJoinedDetailController().getTerminationTransitDistance()/1000.0));
		
		if (getEntityCostAndViolationController().getNumJobConstraintViolations()>0) {
			joinResults.append("\n\n------------------------ ----------------------------------");
			joinResults.append("\n--------------------- Job-Violations ----------------------");
			joinResults.append("\n-----------------------------------------------------------\n");
			joinResults.append(getEntityCostAndViolationController().getViolationSummary());
			for (IViolation violation : getEntityCostAndViolationController().getJobViolations()) {
				joinResults.append("\n\n" + violation.toString());
			}
			joinResults.append("\n-------------------------------------");
		}
		
		// The unassign manager is checked for null before it is asked for nodes.
		if (this.getJoinedDetailController().getUnassignNodeManager() != null && this.getJoinedDetailController().getUnassignNodeManager().hasUnassignedNodes()) {
			
			joinResults.append("\n\n-----------------------------------------------------------");
			joinResults.append("\n--------------------- Unassigned nodes --------------------");
			joinResults.append("\n-----------------------------------------------------------\n");
			joinResults.append("\nNumber of unassigned nodes: " + this.getJoinedDetailController().getUnassignNodeManager().getUnassignedNodesCount() + "\n");
			for(IOptimizationElement ele : this.getJoinedDetailController().getUnassignNodeManager().getUnassignedNodes()) {
				// Importance is shown only for INode elements with importance above 1, as in "n7 /
				// Import.: 3"; other elements print the id alone.
				if (ele instanceof INode && ((INode)ele).getImportance()>1) {
					joinResults.append("\n" + ele.getId() + " / Import.: " + ((INode)ele).getImportance());
				} else {
					joinResults.append("\n" + ele.getId());
				}
				if (((INode)ele).isUseJointVisitDuration()) {
					joinResults.append(" (jointVisitDuration active)");
				}
			}
			joinResults.append("\n-------------------------------------");
		}
		
		//NON-SCHEDULED ROUTES
		if (!unScheduledRoutes.isEmpty() && showNonSchedudledRoutes) {
			// Reached only when the flag is true and at least one route is unscheduled. Each entry
			// shows status, route id, resource id and the defined duty hours.
			sbRoutes.append("\n\n--------------------------------------------------------");
			sbRoutes.append("\n--------------------- Non-Scheduled Resources ------------");
			sbRoutes.append("\n------------------------------------------ ----------------\n");
			for(ILogicEntityRoute route : unScheduledRoutes) {
				sbRoutes.append("\n-----------------------------------------------------------");
				sbRoutes.append("\nNon-Scheduled Route information");
				// The status reads Finalized when the route reports isFinalized, otherwise
				// Optimizable.
				if (route.isFinalized())
					sbRoutes.append("\nRoute Status           : Finalized");
				else
					sbRoutes.append("\nRoute Status           : Optimizable");
				
				sbRoutes.append("\nRouteId                : " + route.getRouteId());
				sbRoutes.append("\nResource               : " + route.getCurrentVisitingResource().getId());
				sbRoutes.append("\nDefined WorkingHours   : " + route.getRouteDutyHours());
			}
		}
		
		// The results block comes first, followed by the scheduled route listing and the
		// non-scheduled section.
		sb.append(joinResults.toString() + sbRoutes.toString());
		
		// With more than 20 scheduled routes the results block is appended a second time, so it
		// also appears after the long route listing. At exactly 20 it appears once.
		if (numberOfScheduledRoutes>20) {
			sb.append(joinResults.toString());
		}
		return sb.toString();
	}

	
	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getJoinedDetailController()
	 */
	@Override
	public IJoinedEntityDetailController getJoinedDetailController() {
		return joinedEntityDetailController;
	}

	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#setJoinedDetailController(com.valtavo.jopt.member.bucket.entity.controller.detail.IJoinedEntityDetailController)
	 */
	@Override
	public void setJoinedDetailController(IJoinedEntityDetailController joinedDetailController) {
		this.joinedEntityDetailController = joinedDetailController;
	}

	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getRouteViolationSummaries()
	 */
	@Override
	public List<ViolationMetrics> getRouteViolationSummaries() {
		// One summary per route, in route order, including unscheduled and unassessed routes.
		List<ViolationMetrics> violationSummaries = new ArrayList<>();
		for(ILogicEntityRoute route: this.getRoutes()) {
			violationSummaries.add(route.getRouteCostAndViolationController().getViolationSummary());
		}
		return violationSummaries;
	}

	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#setEntityArranger(com.valtavo.jopt.framework.firstentitycreation.IEntityArranger)
	 */
	@Override
	public void setEntityArranger(IEntityArranger entityArranger) {
		this.entityArranger = entityArranger;
	}

	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getEntityArranger()
	 */
	@Override
	public IEntityArranger getEntityArranger() {
		return this.entityArranger;
	}
	

	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getEntityInvokedOperatorController()
	 */
	@Override
	public IEntityInvokedOperatorController getEntityInvokedOperatorController() {
		// Created on first access when the field is null, so callers always receive a controller.
		if (this.opc==null) {
			this.opc = new EntityInvokedOperatorController();
		}
		return this.opc;
	}

	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#setEntityInvokedOperatorController(com.valtavo.jopt.member.bucket.entity.controller.invokedoperator.IEntityInvokedOperatorController)
	 */
	@Override
	public void setEntityInvokedOperatorController(IEntityInvokedOperatorController opc) {
		// Null is replaced with a new default controller, so this setter never leaves the field
		// null.
		if (opc == null) {
			opc = new EntityInvokedOperatorController();
		}
		this.opc = opc;
	}

	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#updateJointEntityBaseValueWithRoute(com.valtavo.jopt.member.bucket.route.ILogicEntityRoute)
	 */
	@Override
	public void updateJointEntityBaseValueWithRoute(ILogicEntityRoute route) {
		// Adds the route's six totals to the current joined-detail controller. Nothing is reset,
		// so applying the same route twice counts it twice; only
		// updateJointEntityBaseValueWithOwnRoutes starts again from zero.
		IJoinedRouteDetailController routeJointDetailController = route.getJoinedDetailController();
		getJoinedDetailController().addCurDistance(routeJointDetailController.getCurDistance());
		getJoinedDetailController().addCurIdleTime(routeJointDetailController.getCurIdleTime());
		getJoinedDetailController().addCurProductiveTime(routeJointDetailController.getCurProductiveTime());
		getJoinedDetailController().addCurTransitTime(routeJointDetailController.getCurTransitTime());
		getJoinedDetailController().addTerminationTransitDistance(routeJointDetailController.getTerminationTransitDistance());
		getJoinedDetailController().addTerminationTransitTime(routeJointDetailController.getTerminationTransitTime());
	}

	/*
	 * (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#updateJointEntityBaseValueWithOwnRoutes()
	 */
	@Override
	public void updateJointEntityBaseValueWithOwnRoutes() {
		// The unassigned-node manager is the only thing carried over from the old controller; all
		// totals restart at the defaults of a new JoinedEntityDetailController.
		final INodeUnassigner unassignNodeManagerOrg = getJoinedDetailController().getUnassignNodeManager(); 
		IJoinedEntityDetailController reduceJoinedEntityDetailController = new JoinedEntityDetailController();
		reduceJoinedEntityDetailController.setUnassignNodeManager(unassignNodeManagerOrg);
		// The new controller is put in place before summing, because
		// updateJointEntityBaseValueWithRoute adds through getJoinedDetailController. A reference
		// to the old controller held elsewhere keeps the old totals.
		setJoinedDetailController(reduceJoinedEntityDetailController);
		// Only assessed routes contribute. Example: route A assessed with 10,000 m and route B
		// unassessed with 5,000 m leave a joined distance of 10,000 m.
		getRoutes().stream().filter(r-> !r.isUnassessed()).forEach(this::updateJointEntityBaseValueWithRoute);
	}

	/**
	 * @return List of all unique Optimization Elements within the current solution.
	 */
	@Override
	public List<IOptimizationElement> getAllEntityElements(){
		// The insertion-ordered set keeps elements in order of first appearance across routes, and
		// an element shared by routes appears once, by equals and hashCode.
		Set<IOptimizationElement> all = new LinkedHashSet<>();
		for(ILogicEntityRoute route: this.getRoutes()) {
			all.addAll(route.getAllElements());
		}
		return new ArrayList<>(all);
	}
	
	/**
	 * @return List of all unique IOptimizationNodes within the current solution.
	 */
	@Override
	public List<IOptimizationElement> getAllNodes(){
		// Same dedup and ordering rule, applied to each route's nodes.
		Set<IOptimizationElement> all = new LinkedHashSet<>();
		for(ILogicEntityRoute route: this.getRoutes()) {
			all.addAll(route.getAllNodes());
		}
		return new ArrayList<>(all);
	}
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getAllSubsequentSubNodes()
	 */
	@Override
	public List<IOptimizationElement> getAllSubsequentSubNodes(){
		// Same dedup and ordering rule, applied to each route's subsequent sub-nodes.
		Set<IOptimizationElement> all = new LinkedHashSet<>();
		for(ILogicEntityRoute route: this.getRoutes()) {
			all.addAll(route.getAllSubsequentSubNodes());
		}
		return new ArrayList<>(all);
	}
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getAllPriorSubNodes()
	 */
	@Override
	public List<IOptimizationElement> getAllPriorSubNodes(){
		// Same dedup and ordering rule, applied to each route's prior sub-nodes.
		Set<IOptimizationElement> all = new LinkedHashSet<>();
		for(ILogicEntityRoute route: this.getRoutes()) {
			all.addAll(route.getAllPriorSubNodes());
		}
		return new ArrayList<>(all);
	}

	
	/**
	 * @return List of all Resources within the current solution.
	 */
	@Override
	public List<IResource> getAllResources(){
		// One entry per distinct resource, ordered by the first route that uses it.
		Set<IResource> allResources = new LinkedHashSet<>();
		for(ILogicEntityRoute route : this.getRoutes()) {
			allResources.add(route.getCurrentVisitingResource());
		}
		return new ArrayList<>(allResources);
	}

	/**
	 * @param resourceId
	 * @return List of all IOptimizationnodes assigned to the given Resource.
	 */
	@Override
	public List<IOptimizationElement> getAllRoutesElements(String resourceId){
		// The resource id is compared exactly with equals, so the match is case-sensitive, unlike
		// hasResource.
		Set<IOptimizationElement> allofResource = new LinkedHashSet<>();
		for(ILogicEntityRoute route : getRoutes()) {
			// iterate over all route elements and add them if not already contained
			if (route.getCurrentVisitingResource().getId().equals(resourceId)) {
				allofResource.addAll(route.getAllElements());
			}
		}
		return new ArrayList<>(allofResource);
	}
	
	/**
	 * Get a map of resources with the absolute position in the flat list of all routes
	 * where each run of consecutive routes of that resource starts.
	 * 
	 * @return map of resources and Integer of occurrence index
	 */
	@Override
	public Map<IResource, Integer> getResourceFirstOccurenceAbsoluteIndexMap(){
		// Each resource is compared by identity with the previous route's resource, and each
		// change of resource writes the current index, overwriting earlier entries. Example:
		// resources R1, R1, R2, R1 give R2→2 and R1→3, so a resource with several separate runs
		// maps to the start of its last run.
		IResource formerResource=null;
		Map<IResource, Integer> firstOccurrenceIndexMap = new HashMap<>();
		for(int i=0 ; i<getRoutes().size();i++) {
			IResource currentResource = getRoutes().get(i).getCurrentVisitingResource();
			if (currentResource!=formerResource) {
				firstOccurrenceIndexMap.put(currentResource, i);
			}
			formerResource=currentResource;
		}
		return firstOccurrenceIndexMap;
	}	

	
	/**
	 * Returns the first route containing the node with the given id;
	 * the node may be a pillar as well.
	 * @param nodeId
	 * @return optional first matching route
	 */
	@Override
	public Optional<ILogicEntityRoute> getFirstMatchingRoute(String nodeId) {
		
		// The id match is exact and case-sensitive, over the distinct elements in route order.
		Optional<IOptimizationElement> oNode = this.getAllEntityElements().stream().filter(n-> n.getId().equals(nodeId)).findFirst();			
		if (oNode.isPresent()) {
			IOptimizationElement optNode = oNode.get();
			// Only geo, event and pillar flavours are looked up as nodes. Any other flavour, or an
			// unknown id, gives an empty result.
			if (optNode.getFlavour() == IOptimizationElement.OptimizationElementFlavour.GEO_NODE_FLAVOUR || optNode.getFlavour() == IOptimizationElement.OptimizationElementFlavour.EVENT_NODE_FLAVOUR || optNode.getFlavour() == IOptimizationElement.OptimizationElementFlavour.PILLAR_FLAVOUR) { 
				return this.getFirstMatchingRoute((INode) optNode);
			}
		} 
		return Optional.empty();
	}
	
	@Override
	public List<ILogicEntityRoute> getRoutesByResource(IResource res) {
		// Compares resources by identity, so an equal but distinct resource object matches no
		// route.
		return getRoutes().stream().filter(r -> r.getCurrentVisitingResource()==res).collect(Collectors.toList());
	}
	
	@Override
	public Optional<ILogicEntityRoute> getRouteByResourceAndWorkingHoursIndex(IResource res, int index) {
		// Returns the first route whose resource is the same object and whose working-hours index
		// equals the given one.
		return getRoutes().stream()
		.filter(r -> r.getCurrentVisitingResource()==res)
		.filter(r -> r.getCurrentVisitingResourceWorkingHoursIndex()==index)
		.findFirst();
	}
	
	@Override
	public List<ILogicEntityRoute> getAnchoredRoutes() {
		// A route counts as anchored when its start or its termination has been overridden.
		return getRoutes().stream().filter(r -> r.hasOverriddenRouteStart() || r.hasOverriddenRouteTermination()).collect(Collectors.toList());
	}
	
	/**
	 * Returns the first route where the given node is inhabited.
	 * @param node
	 * @return optional first matching route
	 */
	@Override
	public Optional<ILogicEntityRoute> getFirstMatchingRoute(INode node) {
		// List membership uses contains (equals), while start and termination are compared by
		// identity. The first route in list order that matches wins.
		return getRoutes().stream().filter(r ->r.getRouteNoneOptimizableElements().contains(node) || r.getRouteOptimizableElements().contains(node) || r.getRoutePillars().contains(node) || r.getRouteOptionalOptimizableElements().contains(node) || r.getRouteStart() == node || r.getRouteTermination() == node).findFirst();
	}
	
	/**
	 * Returns true if the resource Id is already assigned in one of the routes.
	 * @param resourceId
	 * @return
	 */
	@Override
	public boolean hasResource(String resourceId) {
		// Ids are lower-cased on both sides, so "Truck1" matches "truck1". A null argument throws
		// NullPointerException when lower-cased, and the id list is rebuilt on every call.
		List<String> resourceIds = new ArrayList<>(getRoutes().size());
		getRoutes().forEach(r -> resourceIds.add(r.getCurrentVisitingResource().getId().toLowerCase()));
		return resourceIds.contains(resourceId.toLowerCase());
		
	}
	
	/**
	 * Returns true if the given element Id already assigned in one of the routes.
	 * @param nodeId
	 * @return
	 */
	@Override
	public boolean hasNode(String nodeId) {
		// The match is case-insensitive because both the collected ids and the argument are
		// lower-cased; the full id list is rebuilt on each call.
		return getAllNodeIds().contains(nodeId.toLowerCase());
	}
	
	/**
	 * Returns a list of all lower-cased node ids contained within the entity,
	 * including route starts, terminations and pillars.
	 * @return
	 */
	@Override
	public List<String> getAllNodeIds() {
		// Collects ids route by route in a fixed order: start, termination, non-optimizable,
		// optimizable, optional optimizable, pillars. The result is a list, so ids shared by
		// routes, such as a common start, appear more than once.
		ArrayList<String> ids = new ArrayList<>();
			getRoutes().forEach(r-> {
				ids.add(r.getRouteStart().getId().toLowerCase());
				ids.add(r.getRouteTermination().getId().toLowerCase());
				r.getRouteNoneOptimizableElements().forEach(e->{
					ids.add(e.getId().toLowerCase());
				});
				r.getRouteOptimizableElements().forEach(e->{
					ids.add(e.getId().toLowerCase());
				});
				r.getRouteOptionalOptimizableElements().forEach(e->{
					ids.add(e.getId().toLowerCase());
				});
				r.getRoutePillars().forEach(e->{
					ids.add(e.getId().toLowerCase());
				});
			});
		return ids;
	}
	
	/**
	 * Returns all routes where elementId is contained.
	 * @param elementId
	 * @return List of matching routes.
	 */
	@Override
	public List<ILogicEntityRoute> getRoutesContainingElementId(String elementId) {
		// The default includes route starts and ends in the search.
		return this.getRoutesContainingElementId(elementId, false);
	}

	/**
	 * Returns all routes where elementId is contained
	 * @param elementId
	 * @param ignoreStartEnd
	 * @return List of matching routes.
	 */
	@Override
	public List<ILogicEntityRoute> getRoutesContainingElementId(String elementId, boolean ignoreStartEnd) {
		// Matching is left to each route's hasNode, which receives the ignoreStartEnd flag
		// unchanged; matching routes keep their list order.
		return getRoutes().stream().filter(r->r.hasNode(elementId, ignoreStartEnd)).collect(Collectors.toList());
	}
	
	/**
	 * Returns the first route where specified element id can be found.
	 * @param elementId
	 * @param visitor
	 * @param ignoreStartEnd
	 * @return Matching route.
	 */
	@Override
	public Optional<ILogicEntityRoute> getRoutesContainingElementId(String elementId, String visitor, boolean ignoreStartEnd) {
		// The visitor id is compared exactly (case-sensitive). Returns the first route in list
		// order of that resource that holds the element.
		return getRoutes().stream().filter(r->r.getCurrentVisitingResource().getId().equals(visitor)).filter(r->r.hasNode(elementId, ignoreStartEnd)).findFirst();
	}
	
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getNoneOptimizableElements()
	 */
	@Override
	public List<IOptimizationElement> getNoneOptimizableElements() {
		// Dedup keeps the order of first appearance across routes.
		Set<IOptimizationElement> allofResource = new LinkedHashSet<>();
		for(ILogicEntityRoute route : getRoutes()) {
			// iterate over all route elements and add them if not already contained
			allofResource.addAll(route.getRouteNoneOptimizableElements());
		}
		return new ArrayList<>(allofResource);
	}

	/* (non-Javadoc)
	 * @see com.valtavo.jopt.member.bucket.entity.IEntity#getOptimizableElements()
	 */
	@Override
	public List<IOptimizationElement> getOptimizableElements() {
		Set<IOptimizationElement> allofResource = new LinkedHashSet<>();
		for(ILogicEntityRoute route : getRoutes()) {
			// iterate over all route elements and add them if not already contained
			allofResource.addAll(route.getRouteOptimizableElements());
		}
		return new ArrayList<>(allofResource);
	}
	
	/**
	 * Gets the first element matching the given id.
	 * @param id
	 * @return optional IOptimizationElement
	 */
	@Override
	public Optional<IOptimizationElement> getElement(String id){
		// The default includes route starts and ends in the search.
		return this.getElement(id, false);
	}
	
	/**
	 * Gets the first element matching the given id.
	 * @param id
	 * @param ignoreStartEnd
	 * @return optional IOptimizationElement
	 */
	@Override
	public Optional<IOptimizationElement> getElement(String id, boolean ignoreStartEnd){
		// Runs each route's own lookup and takes a present result. findAny does not promise which
		// route's match is returned when several routes hold the id.
		return this.getRoutes().stream().map(r->r.getElement(id, ignoreStartEnd)).filter(Optional::isPresent).map(Optional::get).findAny();
	}
}
