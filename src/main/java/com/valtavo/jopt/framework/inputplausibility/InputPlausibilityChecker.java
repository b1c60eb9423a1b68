/*
 * Validates an optimization entity before optimization and repairs what it can in place, reporting
 * each finding as a warning, error or status event through the property provider's streamers.
 * checkPlausibility is the entry point. If the check is disabled it returns the entity untouched.
 * Otherwise it runs checkEntity, which does the structure checks and then the capacity checks, and
 * only if that yields an entity does it check every route for hard-constraint violations. Most
 * structure and capacity problems follow one pattern: warn, repair, detect again, and if the
 * problem remains stream an error and return an empty Optional. Route checks remove violating
 * nodes and pillars, re-check the remaining pillars for lateness, and hand every removed node to
 * the unassigner.
 */
package com.valtavo.jopt.framework.inputplausibility;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.ErrorCode;
import com.valtavo.jopt.framework.codedefinition.ErrorEvent;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.codedefinition.StatusEvent;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.framework.codedefinition.WarningEvent;
import com.valtavo.jopt.framework.firstentitycreation.PillarDroper;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.RouteComparators;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.condition.pillar.PillarLateConstraint;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;
import com.valtavo.jopt.member.unit.filter.auto.reason.NodeFilterReason;
import com.valtavo.jopt.member.unit.hours.DutyHoursComparators;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;
import com.valtavo.jopt.util.routes.EntityRouteUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.apache.commons.math3.util.Pair;

/**
 * Holds no instance state, so the same checker can run on many entities. Every helper is static
 * and gets the entity and the property provider it needs as arguments.
 */
public class InputPlausibilityChecker implements EntityPlausibilityCheck
{
	/**
	 * A visit ratio at or above this value only triggers a warning. For example, 0.85 warns and
	 * the entity is still accepted.
	 */
	public static final double UNHEALTHY_QUOTIENT = 0.7;
	/**
	 * A visit ratio at or above this value enters the capacity branch. Because it also passes
	 * UNHEALTHY_QUOTIENT, a ratio of 2.3 first streams the unhealthy warning and is then either
	 * rejected or switched to performance mode.
	 */
	public static final double CAPACITY_QUOTIENT = 2.0;
	/**
	 * Reason tag put on every NodeFilterReason streamed when nodes or pillars are unassigned for
	 * breaking a hard constraint.
	 */
	public static final String VIOLATING_NODES_PILLARS_REASON = "SYSTEM_HEALTH_VIOLATING_NODESPILLARS";
	
	/**
	 * Returns an empty Optional only when checkEntity rejects the entity. Otherwise it returns the
	 * same entity instance, possibly changed by the repairs and route checks. The optimization
	 * argument is not read here.
	 */
	@Override
	public Optional<IEntity> checkPlausibility(IEntity en, IPropertyProvider pprovider, IEntityCostAssessor costAssessor, INodeUnassigner notare, IOptimization OI)
	{
		// Fails hard instead of streaming, because the streamers themselves live on this provider.
		if(pprovider == null || pprovider.getPropertyProviderHelper() == null)
			throw new IllegalStateException("Property provider (or its helper) cannot be null.");
	    // When the check is switched off, only a warning is streamed and none of the structure,
	    // capacity or route checks run.
	    if(!pprovider.getPropertyProviderHelper().isInputPlausibilityCheck())
	    {
	    	streamWarning(pprovider, WarningCode.ENTIY_NOT_CHECKED, "");
	    	return Optional.of(en);
	    }		
		
	    Optional<IEntity> planED = checkEntity(en, pprovider);
		if(planED.isPresent() == false)
		    return Optional.empty();	    
		else
		{
		    // Each route is checked in place. The route that checkRoute returns is ignored,
		    // because its effects are the removals and unassignments it makes on the shared
		    // entity.
		    en.getRoutes().forEach(r -> checkRoute(en, r, costAssessor, notare, pprovider));
		    return Optional.of(en);
		}
	}	
	
	/**
	 * Capacity checks run only on an entity that has passed the structure checks, including the
	 * rejections of a null entity, null routes and null elements. The first empty result stops the
	 * chain.
	 */
	public static Optional<IEntity> checkEntity(IEntity en, IPropertyProvider pprovider)
	{
		if(pprovider == null || pprovider.getPropertyProviderHelper() == null)
			throw new IllegalStateException("Property provider (or its helper) cannot be null.");
		
		Optional<IEntity> entityED = checkEntityStructure(en, pprovider);
		if(entityED.isPresent() == false)
			return entityED;
		IEntity en2 = entityED.get();
		
		return checkEntityCapacity(en2, pprovider);
	}

	/**
	 * Gathers the node2node relations of every distinct node in the entity and keeps those that
	 * point outside it. A relation counts as bad when its master's id, or any related node's id,
	 * is not in the entity. For example, a relation with master A and related nodes B and C is bad
	 * in an entity holding only A and B. Without any relations the result is a new empty list.
	 */
	public static List<INode2NodeRelation> findBadNode2NodeRelations(IEntity entity)
	{
		List<INode2NodeRelation> fuzzedRels = entity.getAllEntityElements().stream()
		.filter(INode.class::isInstance)
		.map(INode.class::cast)
		.distinct()
		.collect(Collectors.toList())
		.stream()
		.map(INode::getNode2NodeRelations)
		.distinct()
		.flatMap(Collection::stream)
		.distinct()
		.collect(Collectors.toList());
		
		if(fuzzedRels.isEmpty())
			return new ArrayList<INode2NodeRelation>();
		
		return fuzzedRels.stream()
		.filter(rel ->
		{
			INode master = rel.getMasterNode();
			List<INode> relateds = rel.getRelatedNodes();
			
			if(entity.hasNode(master.getId()) == false || relateds.stream().allMatch(m -> entity.hasNode(m.getId())) == false)
				return true;
			
			return false;
        })
		.collect(Collectors.toList());
	}

	/**
	 * Detaches each given relation from its master and from every node in its related list, so
	 * that none of those nodes refers to it afterwards. A null master or a null related list is
	 * skipped rather than dereferenced.
	 */
	public static void removeBadNode2NodeRelations(IEntity entity, List<INode2NodeRelation> badrels)
	{
		badrels.stream().forEach(rel ->
		{
			INode master = rel.getMasterNode();
			List<INode> relateds = rel.getRelatedNodes();
			
			if(master != null)
                master.removeNode2NodeRelations(rel);
			
			if(relateds != null)
	    		relateds.forEach(r -> r.removeNode2NodeRelations(rel));
        });
	}
	
	// Nodes x and pillars y referencing bidirectional node2node relations.
	public static void repairNode2NodeRelations(Collection<? extends IOptimizationElement> els)
	{
		// Elements that are not nodes are ignored. Each node's prior and subsequent sub-nodes are
		// restored as well, so relations held only by sub-nodes are also made bidirectional.
		for(IOptimizationElement nel: els)
			if(nel instanceof INode)
			{
				INode n = (INode)nel;
				restoreNode2NodeRelations(n);
				n.getPriorSubNodes().forEach(InputPlausibilityChecker::restoreNode2NodeRelations);
				n.getSubsequentSubNodes().forEach(InputPlausibilityChecker::restoreNode2NodeRelations);
			}
	}
	
	// Nodes x and pillars y referencing bidirectional node2node relations.
	private static void restoreNode2NodeRelations(INode n)
	{
		// Spreads each relation that n takes part in to its master and to every related node,
		// adding it by identity only where it is missing, so that both ends refer to it. Relations
		// that are null, or that have a null master or related list, are left alone.
		for(INode2NodeRelation rel: n.getNode2NodeRelations())
		{
			if(rel == null)
				continue;
			if(rel.getMasterNode() == null || rel.getRelatedNodes() == null)
				continue;
			
			INode master = rel.getMasterNode();
			// A relation that n lists without being its master or one of its related nodes is not
			// spread from n.
			if(master != n)
			{
				if(isRelatedNode(rel, n) == false)
					continue;
			}
			
			// When n is a related node, n already holds the relation because it came from n's own
			// list. So nothing is ever added to the list this loop is iterating, only to other
			// nodes.
			if(master != n && hasNode2NodeRelation(master, rel) == false)
				master.addNode2NodeRelation(rel);
			
			for(INode relatedn: rel.getRelatedNodes())
			{
				if(relatedn == null)
					continue;
				// The master was handled above, so it is skipped in case it also appears among the
				// related nodes.
				if(relatedn == master)
					continue;
				if(hasNode2NodeRelation(relatedn, rel) == false)
                    relatedn.addNode2NodeRelation(rel);
			}
		}
	}
	
	/**
	 * Matches by reference (==), not by equals, so an equal but distinct node object does not
	 * count as related.
	 */
	private static boolean isRelatedNode(INode2NodeRelation rel, INode n)
	{
		for(INode node: rel.getRelatedNodes())
			if(node == n)
				return true;
		return false;
	}
	
	/**
	 * Checks by reference, which keeps restoreNode2NodeRelations from adding the same relation
	 * object twice while still allowing equal copies.
	 */
	private static boolean hasNode2NodeRelation(INode n, INode2NodeRelation rel)
	{
		for(INode2NodeRelation rel2: n.getNode2NodeRelations())
			if(rel2 == rel)
				return true;
		return false;
	}
	
	/**
	 * Runs three stages in order: the visit ratio, broken node2node relations, and depot overload.
	 * The first stage that produces an error ends the method with an empty Optional.
	 */
	public static Optional<IEntity> checkEntityCapacity(IEntity en, IPropertyProvider pprovider)
	{
		if(pprovider == null || pprovider.getPropertyProviderHelper() == null)
			throw new IllegalStateException("Property provider (or its helper) cannot be null.");
		
		double quo = EntityRouteUtils.entityVisitRatio(en);
		if(quo >= UNHEALTHY_QUOTIENT)
			streamWarning(pprovider, WarningCode.ENTIY_WOH_OPH_Q_UNHEALTHY, String.valueOf(quo));
		
		// For example, at a ratio of 2.3 with the capacity check enabled, the entity is rejected.
		// With the check disabled, two warnings are streamed and performance mode is set on the
		// shared helper, which then applies to everything else that reads this provider.
		if(quo >= CAPACITY_QUOTIENT)
		{
		    if(pprovider.getPropertyProviderHelper().isInputPlausibilityCapacityCheck())
		    {
		    	streamError(pprovider, ErrorCode.ENTITY_CORRUPT_NOTENOUGHTWORKINGTIME, String.valueOf(quo));
		        return Optional.empty();
		    }
		    else
			{
		    	streamWarning(pprovider, WarningCode.ENTIY_CAPACITY_NOT_CHECKED, "");
			    streamWarning(pprovider, WarningCode.ENTIY_PERFORMANCE_MODE, "");
	             // fake the performance mode property
		    	pprovider.getPropertyProviderHelper().setIsUsePerformanceMode(true);
			}
		}			 
	    
	    // Broken relations are repaired by detaching them and then detected again. Any that
	    // survive removal reject the entity.
	    List<INode2NodeRelation> badRels = InputPlausibilityChecker.findBadNode2NodeRelations(en);	    
	    if(!badRels.isEmpty())
	    {
	    	streamWarning(pprovider, WarningCode.ENTITY_NROKEN_RELATION, badRels.toString());
	    	InputPlausibilityChecker.removeBadNode2NodeRelations(en, badRels);
	    	badRels = InputPlausibilityChecker.findBadNode2NodeRelations(en);
	    	if(!badRels.isEmpty())
	    	{
	    	    streamError(pprovider, ErrorCode.ENTITY_CORRUPT_CORRECTION_FAILED, badRels.toString());
	            return Optional.empty();
	    	}
	    	streamStatus(pprovider, StatusCode.ENTITY_CORRECTION_ATTEMPT_SUCESS, " Removed bad relations");
	    }
		    
		// Each depot route is sorted into one of two groups, depending on whether its depot
		// matches any of the entity's fuzzy load ids.
		List<ILogicEntityRoute> depotRoutes = EntityRouteUtils.findDepotRoutes(en);
		if(!depotRoutes.isEmpty())
		{
		    // Checking whether a route's depot already exceeds its maximal total capacity by its initial loads.
		    Set<String> fuzzyLoadIds = EntityRouteUtils.collectFuzzyLoadIds(en);
		    List<String> fuzzyLoadDepotIssues = new ArrayList<>();
		    List<String> justDepotIssues = new ArrayList<>();
		    
		    for(ILogicEntityRoute er: depotRoutes)
		    {
		    	// Calls get() on the assumption that every route returned by findDepotRoutes
		    	// carries a resource depot.
		    	IResourceDepot depot = er.getResourceDepot().get();
		    	List<String> matchingLoadIds = EntityRouteUtils.matchingLoadIds(depot, fuzzyLoadIds);
		    	// A depot with no matching fuzzy load only produces a warning. One with matches
		    	// also lists those load ids, and it will cause a rejection below.
		    	if(matchingLoadIds.isEmpty())
		    		justDepotIssues.add(describeRouteDepot(er, depot));
		    	else
		    		fuzzyLoadDepotIssues.add(describeRouteDepot(er, depot) + ", fuzzy loads of: " + String.join(", ", matchingLoadIds));
		    }
		    // All warnings for depots without fuzzy loads are sent as a single event, and they are
		    // sent before any rejection.
		    if(!justDepotIssues.isEmpty())
		    	streamWarning(pprovider, WarningCode.ENTITY_RESOURCE_DEPOT_OVERFULL, justDepotIssues.toString());
		    if(!fuzzyLoadDepotIssues.isEmpty())
		    {
		    	// A single depot with fuzzy loads is enough to reject the whole entity.
		    	streamError(pprovider, ErrorCode.ENTITY_CORRUPT_RESOURCE_DEPOT_OVERFULL, "Fuzzy loads are not supported with a resource depot whose initial loads exceed its maximal total capacity: " + fuzzyLoadDepotIssues.toString());
		    	return Optional.empty();
		    }
		}
		return Optional.of(en);
	}
	
	/**
	 * Builds the text of one depot issue: the resource id, the depot id, the maximal total
	 * capacity and the summed initial loads, for use in warnings and errors.
	 */
	private static String describeRouteDepot(ILogicEntityRoute er, IResourceDepot depot)
	{
		return "Resource: " + er.getCurrentVisitingResource().getId() + " - Depot: " + depot.getDepotId() +
				" - maximal total capacity: " + depot.getMaximalTotalCapacity() + ", sum of the initial loads: " + EntityRouteUtils.calculateTotalLoad(depot);
	}
	
	/**
	 * Steps A to C reject at once with no repair. Later checks run in a fixed order, and each
	 * repair relies on the data left by the earlier steps. Each repairable step streams a warning,
	 * applies its repair, and detects again, then streams either a success status or an error with
	 * an empty result.
	 */
	public static Optional<IEntity> checkEntityStructure(IEntity en, IPropertyProvider pprovider)
	{
		// A : Corrupt entity
		if(EntityRouteUtils.isEntityNull(en))
		{
			streamError(pprovider, ErrorCode.ENTITY_CORRUPT_NULL, "");
			return Optional.empty();
		}
		
		// B : Corrupt nulled routes sent
		if(EntityRouteUtils.hasNullRoute(en))
		{
	    	streamError(pprovider, ErrorCode.ENTITY_CORRUPT_ROUTESNULL, "");
	        return Optional.empty();
		}
		
		// C : Contains null elements
		if(EntityRouteUtils.hasNullElement(en))
		{
			streamError(pprovider, ErrorCode.ENTITY_CORRUPT_ROUTES_HAVE_NULL_ELEMENT, "");
	        return Optional.empty();
		}
		
		// D : Correct natural duty hours - route count
		List<IResource> badresRoutesWorkingHoursMismatch = EntityRouteUtils.findResourcesWithDutyHoursCountMismatch(en);
		if(badresRoutesWorkingHoursMismatch.isEmpty() == false)
		{
	        streamWarning(pprovider, WarningCode.ENTITY_NUM_DUTYHOURS_NOT_FITTING_ROUTECOUNT, String.valueOf(badresRoutesWorkingHoursMismatch));
	        InputPlausibilityChecker.syncRouteDutyHours(en, badresRoutesWorkingHoursMismatch);
		    if(!EntityRouteUtils.findResourcesWithDutyHoursCountMismatch(en).isEmpty())
		    {
		    	streamError(pprovider, ErrorCode.ENTITY_CORRUPT_NUM_DUTYHOURS_NOT_FITTING_ROUTECOUNT, String.valueOf(badresRoutesWorkingHoursMismatch));
		        return Optional.empty();
		    }
		    else
		    	streamStatus(pprovider, StatusCode.ENTITY_CORRECTION_ATTEMPT_SUCESS, "");
		}
		
		// Duty hours objects shared between resources or routes are only reported and never
		// separated.
		List<IDutyHours> badresWorkingHours = EntityRouteUtils.findSharedDutyHours(en);
		if(badresWorkingHours.isEmpty() == false)
		{
	        streamWarning(pprovider, WarningCode.ENTIY_MULTI_USAGE_OF_SAME_WORKINGHOURS_OBJECT, badresWorkingHours.toString());
		}
		
		// Elements located at the origin are only reported and are kept in the entity.
		List<?> mt = EntityRouteUtils.findElementsAtOrigin(en);
		if(mt.isEmpty() == false)
			streamWarning(pprovider, WarningCode.ENTIY_ZERO_POSITION_GEO_ELEMENTS, mt.toString());
		
		List<IResource> mixedZones = EntityRouteUtils.findResourcesWithMixedZones(en);
		if(mixedZones.isEmpty() == false)
		{
			StringBuilder sb = new StringBuilder();
			mixedZones.stream().forEach(s -> sb.append("Res: " + s.getId()));
			streamError(pprovider, ErrorCode.ENTIY_WOH_MIXED_ZONEIDS, sb.toString());
		}
		
		// Reordering swaps each listed resource's routes into duty-hour order and sorts its duty
		// hours by begin, so that route i and duty hours i refer to the same shift.
		List<IResource> badresWorkingHoursMixedIds = EntityRouteUtils.findResourcesWithDutyHoursOutOfOrder(en);		
		if(badresWorkingHoursMixedIds.isEmpty() == false)
		{
			StringBuilder sb = new StringBuilder();
			badresWorkingHoursMixedIds.stream().forEach(s -> sb.append("Res: " + s.getId() + " Hours: " + s.getDutyHours()));
			streamWarning(pprovider, WarningCode.ENTIY_CORRUPT_DUTYHOURS_ORDER, sb.toString());
		    
			InputPlausibilityChecker.repairDutyHoursOrder(en, badresWorkingHoursMixedIds);
			List<IResource> stillBadResources = EntityRouteUtils.findResourcesWithDutyHoursOutOfOrder(en);
            if(!stillBadResources.isEmpty())
		    {
				streamError(pprovider, ErrorCode.ENTITY_CORRUPT_CORRECTION_FAILED, String.valueOf(stillBadResources));
		    	return Optional.empty();
		    }
            else
		    	streamStatus(pprovider, StatusCode.ENTITY_CORRECTION_ATTEMPT_SUCESS, "");
		}
		
		// Uses the same reorder repair as the out-of-order case above.
		List<IResource> badresRoutesWorkingStartMismatch = EntityRouteUtils.findResourcesWithDifferingDutyHours(en);
		if(badresRoutesWorkingStartMismatch.isEmpty() == false)
		{
			StringBuilder sb = new StringBuilder();
			badresRoutesWorkingStartMismatch.stream().forEach(s -> sb.append("Res: " + s.getId() + " Hours: " + s.getDutyHours()));
			streamWarning(pprovider, WarningCode.ENTIY_CORRUPT_DUTYHOURS_OF_ROUTES_ORDER, sb.toString());
	        InputPlausibilityChecker.repairDutyHoursOrder(en, badresRoutesWorkingStartMismatch);
		    
	        List<IResource> stillBadResources = EntityRouteUtils.findResourcesWithDutyHoursOutOfOrder(en);
            if(!stillBadResources.isEmpty())
		    {
		    	streamError(pprovider, ErrorCode.ENTITY_CORRUPT_CORRECTION_FAILED, String.valueOf(badresRoutesWorkingHoursMismatch));
		    	return Optional.empty();
		    }
            else
		    	streamStatus(pprovider, StatusCode.ENTITY_CORRECTION_ATTEMPT_SUCESS, "");
		}
		
		// Sets each listed resource's route working-hours index to the route's position among that
		// resource's routes.
		List<IResource> badresRoutesWorkingIndexMismatch = EntityRouteUtils.findResourcesWithMismatchedRouteIndex(en);
		if(badresRoutesWorkingIndexMismatch.isEmpty() == false)
		{
			StringBuilder sb = new StringBuilder();
			badresRoutesWorkingIndexMismatch.stream().forEach(s -> sb.append("Res: " + s.getId() + " Hours: " + s.getDutyHours()));
		    streamWarning(pprovider, WarningCode.ENTIY_CORRUPT_DUTYHOURS_OF_ROUTES_GAPED_INDEX, sb.toString());
		    reindexWorkingHours(en, badresRoutesWorkingIndexMismatch);
	        List<IResource> stillBadResources = EntityRouteUtils.findResourcesWithMismatchedRouteIndex(en);
            if(!stillBadResources.isEmpty())
		    {
		    	streamError(pprovider, ErrorCode.ENTITY_CORRUPT_CORRECTION_FAILED, String.valueOf(badresRoutesWorkingHoursMismatch));
		    	return Optional.empty();
		    }
            else
		    	streamStatus(pprovider, StatusCode.ENTITY_CORRECTION_ATTEMPT_SUCESS, "");
		}
		
		// The repair renumbers every route in the entity by its list position, not only the routes
		// of the listed resources.
		List<IResource> badresRoutesId = EntityRouteUtils.findResourcesWithRouteIndexMismatch(en);
		if(badresRoutesId.isEmpty() == false)
		{
			StringBuilder sb = new StringBuilder();
		    badresRoutesId.stream().forEach(s -> sb.append("Res: " + s.getId() + " Hours: " + s.getDutyHours()));
	        streamWarning(pprovider, WarningCode.ENTIY_CORRUPT_DUTYHOURS_OF_ROUTES_ID_WRONG, sb.toString());
		    reindexRoutes(en, badresRoutesId);
	        List<IResource> stillBadResources = EntityRouteUtils.findResourcesWithMismatchedRouteIndex(en);
            if(!stillBadResources.isEmpty())
		    {
		    	streamError(pprovider, ErrorCode.ENTITY_CORRUPT_CORRECTION_FAILED, String.valueOf(badresRoutesWorkingHoursMismatch));
		    	return Optional.empty();
		    }
            else
		    	streamStatus(pprovider, StatusCode.ENTITY_CORRECTION_ATTEMPT_SUCESS, "");   
		}
		
		// Route groups whose start and termination do not chain are repaired by rewriting route
		// starts, working on clones.
		List<List<ILogicEntityRoute>> badONSRoutes = EntityRouteUtils.findRouteGroupsWithGaps(en);
        if(!badONSRoutes.isEmpty())
		{
		    streamWarning(pprovider, WarningCode.ENTIY_CORRUPT_ONS_CONNECTION, describeOnsRoutes(badONSRoutes));
		    InputPlausibilityChecker.repairRouteChains(en, badONSRoutes);
		    List<List<ILogicEntityRoute>> stillBadRoutess = EntityRouteUtils.findRouteGroupsWithGaps(en);
            if(!stillBadRoutess.isEmpty())
		    {
		    	streamError(pprovider, ErrorCode.ENTITY_CORRUPT_CORRECTION_FAILED, describeOnsRoutes(stillBadRoutess));
		    	return Optional.empty();
		    }
            else
		    	streamStatus(pprovider, StatusCode.ENTITY_CORRECTION_ATTEMPT_SUCESS, "");
        }
		
		// More than one anchor on a route has no repair, so any such route rejects the entity.
		List<ILogicEntityRoute> overridenRoutes = EntityRouteUtils.findOverriddenRoutes(en); 
		if(!overridenRoutes.isEmpty())
		{
			streamError(pprovider, ErrorCode.ENTITY_CORRUPT_MULTIPLE_ANCHORS, overridenRoutes.stream().map(r -> "Resource: " + r.getCurrentVisitingResource().getId() + " - RouteId: " + r.getRouteId()).collect(Collectors.toList()).toString());
		    return Optional.empty();
		}
		
		return Optional.of(en);
	}
	
	/**
	 * Produces one line per route with its start id and termination id, across all groups in
	 * order. An empty list gives an empty string.
	 */
	public static String describeOnsRoutes(List<List<ILogicEntityRoute>> badONSRoutess)
	{
		StringBuilder sb = new StringBuilder();
		badONSRoutess.stream().forEach(s -> 
		{
			s.stream().forEach(ss -> sb.append("\nStart: " + ss.getRouteStart().getId() + " Termination: " + ss.getRouteTermination().getId()));
	    });
		return sb.toString();
    }
	
	/***************** Stream messages **************************/
	private static void streamWarning(IPropertyProvider pprovider, WarningCode code, String contents)
	{
		// A missing provider or warning streamer drops the event silently, so warnings are best
		// effort.
		if(pprovider == null || pprovider.getWarningStreamer() == null)
			return;
		WarningEvent warningEvent = new WarningEvent(code, contents);
		pprovider.getWarningStreamer().stream(warningEvent);
	}	
	
	private static void streamError(IPropertyProvider pprovider, ErrorCode code, String contents)
	{
		if(pprovider == null || pprovider.getErrorStreamer() == null)
			return;
		// The exception is only created to carry the code and contents inside the event. It is
		// never thrown here.
		ErrorEvent errorEvent = new ErrorEvent(code, new IllegalStateException(code.toString() + " " + contents));
		pprovider.getErrorStreamer().stream(errorEvent);
	}

	public static void streamStatus(IPropertyProvider pprovider, StatusCode code, String contents)
	{
		// Public so that other classes can report through the same provider. It silently does
		// nothing when no status streamer is set.
		if(pprovider == null || pprovider.getStatusStreamer() == null)
			return;
		StatusEvent statusEvent = new StatusEvent(code, contents);
		pprovider.getStatusStreamer().stream(statusEvent);
	}
	
    /***************** Variations to correct route data	*********/
	public static void repairOnsRoutes(IEntity en)
	{
		// Repairs every gapped route group in the entity without streaming any event or checking
		// the result again.
		EntityRouteUtils.findRouteGroupsWithGaps(en).forEach(routes -> InputPlausibilityChecker.repairRouteChain(en, routes));
	}
	
	// route group in order
	private static void repairRouteChain(IEntity en, List<ILogicEntityRoute> routes)
	{
		// An empty group has no first or last route and is left as is.
		if(routes.isEmpty())
			return;
		
		// A first route without an overridden start is made to start at its own resource and is
		// marked for reassessment.
		if(routes.get(0).hasOverriddenRouteStart() == false)
		{
			routes.get(0).setRouteStart(routes.get(0).getCurrentVisitingResource());
			routes.get(0).setIsUnassessed(true);			
		}
		// In the same way, a last route without an overridden termination ends at its own
		// resource.
		if(routes.get(routes.size() - 1).hasOverriddenRouteTermination() == false)
		{
            routes.get(routes.size() - 1).setRouteTermination(routes.get(routes.size() - 1).getCurrentVisitingResource());
			routes.get(routes.size() - 1).setIsUnassessed(true);
		}
		
		// Checks each adjacent pair. A gap exists when the previous route's termination object is
		// not the same object as the next route's start.
		for(int i = 0; i < routes.size() - 1; i++)
		{
			ILogicEntityRoute prev = routes.get(i);
			ILogicEntityRoute next = routes.get(i + 1);
			boolean rep = prev.getRouteTermination() != next.getRouteStart();
			if(rep)
			{
				rep = true;
				// Some gaps are accepted: an overridden termination followed by a start at the
				// resource, both ends overridden, or an end at the resource followed by an
				// overridden start. For example, previous ending at resource R and next with start
				// overridden to S is left unchanged.
				if(prev.hasOverriddenRouteTermination() && next.getRouteStart() == next.getCurrentVisitingResource())
				    rep = false;
				else if(prev.hasOverriddenRouteTermination() && next.hasOverriddenRouteStart())
				    rep = false;
				else if(prev.getRouteTermination() == prev.getCurrentVisitingResource() && next.hasOverriddenRouteStart())
				    rep = false;
				
				if(rep)
				{
					// The next route is swapped in the entity for a clone, and only the clone gets
					// the new start, which is the previous route's termination.
					ILogicEntityRoute clonedNext = en.exchangeExistingRouteWithClone(next);
					clonedNext.setRouteStart(prev.getRouteTermination());
					clonedNext.setIsUnassessed(true);		
				}
			}
		}
	}

	/**
	 * Applies the chain repair to each group independently, in the order the groups are given.
	 */
	public static void repairRouteChains(IEntity en, List<List<ILogicEntityRoute>> badONSRoutes)
	{
		badONSRoutes.forEach(routes -> InputPlausibilityChecker.repairRouteChain(en, routes));
	}
	
	/**
	 * Repair disordered resource working hours
	 * 1) set dutyHours vector to correct order
	 * 2) set OPH of routes to correct order
	 */
	public static void repairDutyHoursOrder(IEntity en, List<IResource> badres)
	{
		// Each resource is reordered on its own. Its routes trade places only with its own other
		// routes.
		badres.forEach(r -> InputPlausibilityChecker.reorderRoutes(en, r));
    }
	
	/**
	 * Sets each resource's duty hours to the duty hours of its routes, in route order.
	 */
	public static void syncRouteDutyHours(IEntity en, List<IResource> dropppedResources)
	{
		dropppedResources.forEach(r -> setDutyHoursFromRoutes(en, r));
	}
	
	/**
	 * Selects routes by resource id equality, not object identity, and keeps the entity's route
	 * order. For example, routes for R at positions 2 and 5 give R the duty hours [h2, h5]. A
	 * resource with no routes gets an empty list.
	 */
	public static void setDutyHoursFromRoutes(IEntity en, IResource resource)
	{
		resource.setDutyHours(en.getRoutes().stream()
				.filter(r -> r.getCurrentVisitingResource().getId().equals(resource.getId())).collect(Collectors.toList())
				.stream().map(r -> r.getRouteDutyHours()).collect(Collectors.toList()));
	}
	
	/**
	 * Route ids follow list position over the whole entity. For example, three routes get the ids
	 * 0, 1 and 2, whatever the resource list passed in.
	 */
	private static void reindexRoutes(IEntity testEntity, List<IResource> badresRoutesId)
	{
		List<ILogicEntityRoute> routes = testEntity.getRoutes();
		IntStream.range(0, routes.size()).forEach(i -> routes.get(i).setRouteId(i));
	}
	
	/**
	 * For each resource, route i gets working-hours index i, for as many indexes as the resource
	 * has duty hours. This requires at least one route and at least as many routes as duty hours.
	 * For example, three duty hours and three routes give the indexes 0, 1 and 2.
	 */
	private static void reindexWorkingHours(IEntity entity, List<IResource> badresRoutesIndexMismatch)
	{
		badresRoutesIndexMismatch.stream().forEach(res ->
        {
			List<ILogicEntityRoute> routes = EntityRouteUtils.routesOfResource(entity, res);
			IntStream.range(0, routes.get(0).getCurrentVisitingResource().getDutyHours().size()).forEach(i -> routes.get(i).setCurrentVisitingResourceWorkingHoursIndex(i));
        });
	}

	/**
	 * Sorts a copy of the resource's routes by duty hours and writes the sorted routes back into
	 * the slots the originals held in the entity. Then it realigns indexes and marks everything
	 * for reassessment.
	 */
	private static void reorderRoutes(IEntity en, IResource res)
	{
		List<ILogicEntityRoute> resourceRoutes = EntityRouteUtils.routesOfResource(en, res);
	    List<ILogicEntityRoute> sortedRoutes = new ArrayList<ILogicEntityRoute>(resourceRoutes);
	    sortedRoutes.sort(RouteComparators.DUTY_HOURS_COMPARATOR);
	    
		for(int i = resourceRoutes.size() - 1; i >= 0; i--)
		{
			en.exchangeExistingRouteWithExistingRoute(resourceRoutes.get(i), sortedRoutes.get(i));
		}
		
		// The duty hours are sorted in place by begin so that the i-th sorted route and the i-th
		// duty hours correspond. This assumes the two comparators agree on the order.
		res.getDutyHours().sort(DutyHoursComparators.byBegin);
		for(int i = 0; i < sortedRoutes.size(); i++)
		{
			sortedRoutes.get(i).setCurrentVisitingResourceWorkingHoursIndex(i);
			sortedRoutes.get(i).setIsUnassessed(true);
		}
		// Working hours are reinitialized on every route of the entity, not only this resource's,
		// after the indexes have changed.
		en.getRoutes().stream().forEach(ILogicEntityRoute::initRouteWorkingHours);
        en.setIsUnassessed(true);
	}
	
	/************************************************************************************ Optimization helpers *************************************************/
	
	private static ILogicEntityRoute checkRoute(IEntity en, ILogicEntityRoute er, IEntityCostAssessor costAssessor, INodeUnassigner unassigner, IPropertyProvider pprovider)
	{
		// Finalized routes are never changed by the checker.
		if(er.isFinalized())
			return er;
		// A route with no optimizable elements and no pillars has nothing that could violate a
		// constraint.
		if(er.getRouteOptimizableElementCount() == 0 && er.getRoutePillars().isEmpty())
			return er;
		
		// Find nodes and pillars violating a hard constraint
		Map<INode, IConstraint> violatingNodes = findViolatingElements(costAssessor, er, er.getRouteOptimizableElements());
		// Pillars are checked separately, so that they can be removed with the pillar-specific
		// call below.
		Map<INode, IConstraint> violatingPillars = findViolatingElements(costAssessor, er, er.getRoutePillars());
		
		// When nothing violates a hard constraint, the pillar lateness re-check below is also
		// skipped.
		if(violatingNodes.isEmpty() && violatingPillars.isEmpty())
			return er;
		
		List<INode> nodeList = new ArrayList<>(violatingNodes.keySet());
		if(nodeList.isEmpty() == false)
		{
			er.removeAllFromOptimizableElements(nodeList);
	        er.setIsUnassessed(true);
		}
		
		// Keys from the pillar map came from getRoutePillars, so casting them to IPillarNode
		// holds.
		List<IPillarNode> pillarList = new ArrayList<INode>(violatingPillars.keySet()).stream().map(s -> (IPillarNode)s).collect(Collectors.toList());
		if(pillarList.isEmpty() == false)
		{
			er.removeRoutePillars(pillarList);
	        er.setIsUnassessed(true);		
		}
		
		/* Moving pillars might be declared violating, so pillar violation check is necessary for all
		 * remaining pillars
		 */
		Map<INode, IConstraint> pillarViolations = checkRoutePillars(en, er, costAssessor, unassigner, pprovider, new HashMap<>());
		// The entity is marked for reassessment even when checkRoutePillars found no late pillar,
		// since removals may already have happened.
		en.setIsUnassessed(true);
		
		// Merges all three maps into one for unassignment. toMap throws on a key repeated across
		// maps. The pillars already removed are no longer on the route, so checkRoutePillars
		// cannot report them again.
		unassignViolatingNodes(en,
				Stream.of(violatingNodes, violatingPillars, pillarViolations)
				.flatMap(dataMap -> dataMap.entrySet().stream())
				.collect(Collectors.toMap(entry -> entry.getKey(), entry -> entry.getValue())),
				unassigner, pprovider);
		
		return er;
	}
	
	/**
	 * Checks time violation of pillars that are exactly in the given order
	 */
	private static Map<INode, IConstraint> checkRoutePillars(IEntity en, ILogicEntityRoute er, IEntityCostAssessor costAssessor, INodeUnassigner unassigner, IPropertyProvider pprovider, Map<INode, IConstraint> lastPillarLateConstraintMap)
	{
		// Each early exit returns the accumulated map unchanged, which ends the recursion.
		if(er.hasRoutePillars() == false)
			return lastPillarLateConstraintMap;
		if(er.isFinalized())
			return lastPillarLateConstraintMap;
		// Any non-optimizable element on the route stops the pillar check entirely.
		if(er.getRouteNoneOptimizableElements().isEmpty() == false)
			return lastPillarLateConstraintMap;
		
		// calculate the pillar arrivals without the optimizable nodes, then put them back
		List<IOptimizationElement> fixingOptimizables = new ArrayList<>(er.getRouteOptimizableElements());
		// Optimizable elements are taken out only while the arrivals are computed, then restored,
		// so the computation sees the pillars alone.
		er.removeAllFromOptimizableElements(fixingOptimizables);		
		Optional<Map<String, Long>> latestArrivalMapED = PillarDroper.calcEffectiveLatestsPillarArrivalsMap(er, costAssessor);
		er.addAllToOptimizableElements(fixingOptimizables);
		// A present arrival map means the pillars are feasible. It is stored on the route and no
		// pillar is counted late.
		if(latestArrivalMapED.isPresent())
        {
			er.setEffectivePillarLatestArrivalMap(latestArrivalMapED.get());
			er.setIsUnassessed(true);
			en.setIsUnassessed(true);
			return lastPillarLateConstraintMap;
        }
		
	    // Otherwise a pillar is late when it departs after its chosen duty hours end plus its
	    // visit duration, where the visit duration is zero if it is already included. For example,
	    // with an end of 10:00 and 15 minutes not included, a departure at 10:10 is fine and one
	    // at 10:20 is late.
	    Map<INode, IConstraint> newConstraints = er.getRoutePillars().stream()
	    		.filter(p -> 
	    		{
		    		ILogicRouteElementDetailItem routeItem = er.getRouteElementsDetailController().getElementDetails(p);
		    		int hoursIndex = routeItem.getChosenOpeningHoursIndex();
		    		// The chosen opening hours index selects which duty hours window of the
		    		// element this check uses.
		    		IDutyHours dutyHours = routeItem.getElement().getDutyHours().get(hoursIndex);
		            long dutyHoursEndTime = dutyHours.getTimeWindow().getHoursEndInMillis();
		            long visitDuration = p.isDutyHoursIncludesVisitDuration() ? 0 : p.getVisitDurationMillis(er);
		            long departureTime = routeItem.getDepartureTime();
		            if(departureTime > dutyHoursEndTime + visitDuration)
		                return true;
		            else
		                return false;
	    		})
	    		.collect(Collectors.toList())
	            .stream().collect(Collectors.toMap(k -> k, v -> new PillarLateConstraint()));
	    
	    // A pass that finds no late pillar returns the map with everything gathered so far.
	    if(newConstraints.isEmpty())
	    	return lastPillarLateConstraintMap;
	    
	    // collect the late pillars across all recursive checks
	    lastPillarLateConstraintMap.putAll(newConstraints);
	    
	    // Late pillars are removed before the next pass, so each recursion works on fewer pillars.
	    er.removeRoutePillars(new ArrayList<>(newConstraints.keySet()).stream().map(k -> (IPillarNode)k).collect(Collectors.toList()));
	    er.setIsUnassessed(true);
	    
	    // Each pass removes the pillars found late, so the recursion ends once a pass finds the
	    // arrivals feasible, finds no late pillar, or no pillars are left.
	    checkRoutePillars(en, er, costAssessor, unassigner, pprovider, lastPillarLateConstraintMap);
	    // Returns the same map instance the caller passed in, now filled with every late pillar
	    // found.
	    return lastPillarLateConstraintMap;
	}
	
	/*************************** Unassignment of nodes breaking hard constraints (listed in the map) *****************************/
	private static List<IOptimizationElement> unassignViolatingNodes(IEntity en, Map<INode, IConstraint> distinctViolatingNodes, INodeUnassigner unassigner, IPropertyProvider pprovider)
	{
		// The keys are copied into a list so that the unassigner and the filter reasons get the
		// same node order.
		List<INode> responsibleNodes = new ArrayList<>(distinctViolatingNodes.keySet());
		
        // unassigning responsible nodes and streaming this occurance
	    if(unassigner != null)
	    {
		    // The unassigner expects a list of entities, so this single entity is wrapped in one.
		    List<IEntity> entityList = new ArrayList<>();
		    entityList.add(en);
		    
        	unassigner.unassignNodes(entityList, new ArrayList<>(responsibleNodes));
		    List<INodeFilterReason> filterReasons = new ArrayList<>();
		    for(IOptimizationElement e: responsibleNodes)
		    {
		    	// The reason title is the title of the constraint that was broken. The quotient
		    	// 1.0 marks each node as fully filtered.
		    	INodeFilterReason filterReason = new NodeFilterReason(distinctViolatingNodes.get(e).getTitle(), e, VIOLATING_NODES_PILLARS_REASON);
		    	filterReason.setQuotient(1.0);
		    	filterReasons.add(filterReason);
		    }
		    // Filter reasons are streamed only after unassignment, and only if an auto-filter
		    // streamer is set.
		    if(pprovider != null && pprovider.getAutoFilterStreamer() != null)
				pprovider.getAutoFilterStreamer().stream(StatusCode.OPTIMIZATION_AUTOFILTER_UNASSIGNED_NODES, filterReasons);
	    }
	    
	    // The responsible nodes are returned even when no unassigner is given, in which case
	    // nothing was unassigned.
	    return new ArrayList<IOptimizationElement>(responsibleNodes);
	}
	
	
	/**
	 * Records, for each node, one unsatisfied hard constraint, found by findAny, so which one it
	 * is is unspecified when several fail. Non-node elements and nodes without constraints are
	 * skipped. toMap throws if the same node appears twice in checkEls.
	 */
	private static Map<INode, IConstraint> findViolatingElements(IEntityCostAssessor costAssessor, ILogicEntityRoute er, List<? extends IOptimizationElement> checkEls)
	{
		return checkEls.stream()
		.filter(p -> p instanceof INode)
		.map(p -> (INode)p)
		.map(p -> 
		{
			List<IConstraint> constraints = p.getConstraints();
			if(constraints.isEmpty())
				return Optional.<Pair<INode, IConstraint>>empty();
			
			Optional<IConstraint> invalidConstraint = constraints.stream()
			.filter(IConstraint::isHard)
			.filter(c -> c.isSatisfied(costAssessor, p, er) == false)
			.findAny();
			
			if(invalidConstraint.isPresent())
				return Optional.of(Pair.create(p, invalidConstraint.get()));
			return Optional.<Pair<INode, IConstraint>>empty();
		})
		.filter(Optional::isPresent)
		.map(Optional::get)
		.map(o -> (Pair<INode, IConstraint>) o)
		.collect(Collectors.toMap(Pair::getFirst, Pair::getSecond));
	}
}
