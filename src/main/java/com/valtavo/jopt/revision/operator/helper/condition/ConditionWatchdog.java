package com.valtavo.jopt.revision.operator.helper.condition;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** An elementary constraint checker
 * that audits relationship between route and optimizable element
 * based on given conditions.
 */
public class ConditionWatchdog implements IConditionWatchdog {

	private static final long serialVersionUID = -1976432526979597118L;

	/**
	 * Overload keyed by duty-hours object: it is resolved to its position in the resource's
	 * duty-hours list before the index-based audit runs.
	 */
	public static boolean auditNode2Resource(IEntityCostAssessor ca, INode n, IResource r, IDutyHours whs, boolean isOnlyLookForHardConstraints) {
		if(n==null || r==null || whs==null){
			return false;
		}
		// indexOf matches by equals, so duty hours that are not among the resource's own yield
		// false, not an error.
		int i = r.getDutyHours().indexOf(whs);
		if(i<0){
			return false;
		}
		return auditNode2Resource(ca, n, r, i, isOnlyLookForHardConstraints);
	}

	public static boolean auditNode2Resource(IEntityCostAssessor ca, INode n, IResource r, int dutyHoursIndex, boolean isOnlyLookForHardConstraints) {
		// An index at or past the end of the duty-hours list yields false instead of an index
		// error.
		if(n==null || r==null || r.getDutyHours().size()<= dutyHoursIndex){
			return false;
		}
		// A one-off route with the resource as start and termination, so the node is audited
		// against that resource and the chosen duty hours with no other stops involved.
		LogicEntityRoute rt = new LogicEntityRoute();
		rt.setCurrentVisitingResource(r, dutyHoursIndex);
		rt.setRouteStart(r);
		rt.setRouteTermination(r);
		return checkNode(ca, n, rt, isOnlyLookForHardConstraints);
	}

	/** Quickly checks if the given route and a list of nodes can be connected.
	 * Nodes that can't are removed from the given list and returned.
	 */
	@Override
	public List<IOptimizationElement> auditRoute2Route(IEntityCostAssessor ca, ILogicEntityRoute originRoute, ILogicEntityRoute destRoute, List<IOptimizationElement> nodes){
		// Same route instance means no move: an empty list is returned and nothing is
		// removed.
		if(originRoute==destRoute)
			return new ArrayList<>(); //No problem, when it stays in the same route!
		List<IOptimizationElement> excludes = new ArrayList<>();
		// Only nodes that meet some condition (their own or the target route's) are audited, and
		// then for hard constraints only.
		for(IOptimizationElement e : nodes)
			if(!((INode)e).getConstraints().isEmpty() //No condition entities
			|| destRoute!=null && !destRoute.getCurrentVisitingResource().getConstraints().isEmpty() //Nor resource conditions of the dest. route
			|| destRoute!=null && !((IWorkingHours)destRoute.getRouteDutyHours()).getConstraints().isEmpty()) //Nor working hours conditions of the dest. route
				if(!checkNode(ca, (INode)e, destRoute, true))
					excludes.add(e);
		// Mutates the caller's list; removal matches by equals.
		nodes.removeAll(excludes);
		return excludes;
	}

	public List<IOptimizationElement> filterHardNodeStreamTest(IEntityCostAssessor ca, ILogicEntityRoute originRoute, List<IOptimizationElement> nodes, boolean doClean, boolean isNegative){
		if(nodes.isEmpty()){
			return new ArrayList<>();
		}
		// A node is excluded as soon as any hard constraint is found on the node, the route's
		// resource or the route's working hours.
		List<IOptimizationElement> excludes = nodes.stream().map(INode.class::cast)
		.filter(n->{
			if(!n.getConstraints().isEmpty() //Node conditions 
			|| originRoute!=null && !originRoute.getCurrentVisitingResource().getConstraints().isEmpty() //Or resource conditions
			|| originRoute!=null && !((IWorkingHours)originRoute.getRouteDutyHours()).getConstraints().isEmpty()) { //Or working hours conditions
				for(IConstraint c : n.getConstraints())
					if(c.isHard())
						return true;
				if(originRoute!=null){
					for(IConstraint c : originRoute.getCurrentVisitingResource().getConstraints())
					if(c.isHard())
						return true;
					IWorkingHours runtimeDh = (IWorkingHours)originRoute.getRouteDutyHours();
					if(!runtimeDh.getConstraints().isEmpty()){
						for(IConstraint c : runtimeDh.getConstraints())
							if(c.isHard())
								return true;
					}
				}
			}
			return false;
		}).collect(Collectors.toList());
		// Without doClean the returned node list still holds the excluded nodes.
		if(doClean){
			nodes.removeAll(excludes);
		}
		if(isNegative){
			return excludes;
		}
		return nodes;
	}
	
	/** Quickly sieves out the nodes with a hard constraint.
	 * If the audit route is null, check is only against the node itself.
	 */
	@Override
	public List<IOptimizationElement> filterHardNode(IEntityCostAssessor ca, ILogicEntityRoute originRoute, List<IOptimizationElement> nodes, boolean doClean, boolean isNegative){
		// A node can be added once per source of hard constraints, so the excluded list may hold
		// the same node up to three times.
		List<IOptimizationElement> excludes = new ArrayList<>(10);
		for(IOptimizationElement e : nodes)
			if(!((INode)e).getConstraints().isEmpty() //Node conditions 
			|| originRoute!=null && !originRoute.getCurrentVisitingResource().getConstraints().isEmpty() //Or resource conditions
			|| originRoute!=null && !((IWorkingHours)originRoute.getRouteDutyHours()).getConstraints().isEmpty()) { //Or working hours conditions
				for(IConstraint c : ((INode)e).getConstraints())
					if(c.isHard()){
						excludes.add(e);
						break;
					}
				if(originRoute!=null){
					for(IConstraint c : originRoute.getCurrentVisitingResource().getConstraints())
					if(c.isHard()){
						excludes.add(e);
						break;
					}
					IWorkingHours runtimeDh = (IWorkingHours)originRoute.getRouteDutyHours();
					if(!runtimeDh.getConstraints().isEmpty()){
						for(IConstraint c : runtimeDh.getConstraints())
							if(c.isHard()){
								excludes.add(e);
								break;
							}
					}
				}
			}
		if(doClean){
			nodes.removeAll(excludes);
		}
		if(isNegative){
			return excludes;
		}
		return nodes;
	}

	/** For any route without any conditioned node, resource, or working hours, 
	 * it always returns <code>true</code> */
	@Override
	public boolean auditRoute2Route(IEntityCostAssessor ca, ILogicEntityRoute originRoute, ILogicEntityRoute destRoute, IOptimizationElement node){
		// Defaults to checking hard constraints only.
		return this.auditRoute2Route(ca, originRoute, destRoute, node, true);
	}

	@Override
	public boolean auditRoute2Route(IEntityCostAssessor ca, ILogicEntityRoute originRoute, ILogicEntityRoute destRoute, IOptimizationElement node, boolean isOnlyLookForHardConstraints){
		if(originRoute==destRoute)
			return true; //No problem, when it stays in the same route!
		// Shortcut: with no constraints anywhere, checkNode is skipped and the node's blacklist is
		// left untouched.
		if(((INode)node).getConstraints().isEmpty() //No condition entities
		&& (destRoute==null || destRoute.getCurrentVisitingResource().getConstraints().isEmpty()) //Nor resource conditions of the dest. route
		&& (destRoute==null || ((IWorkingHours)destRoute.getRouteDutyHours()).getConstraints().isEmpty())) //Nor working hours conditions of the dest. route
			return true;
		return checkNode(ca, (INode)node, destRoute, isOnlyLookForHardConstraints); //Whatever the result is
	}

	/**
	 * Checks node, resource, then working-hours constraints; the first failure blacklists the
	 * resource on the node. A blacklisted resource fails at once on later calls, even hard-only
	 * ones, if a soft failure put it there.
	 */
	private static boolean checkNode(IEntityCostAssessor ca, INode node, ILogicEntityRoute r, boolean isOnlyLookForHardConstraints){
		IResource res = r==null? null: r.getCurrentVisitingResource();
		if(res!=null && node.isOnBlackList(res)) //First, skip the resource if the node keeps it blacklisted
			return false;
		for(IConstraint con:node.getConstraints()) { //1. node conditions 
			if(isOnlyLookForHardConstraints){
				if(!con.isHard()){
					continue;
				}
			}
			if(!con.isSatisfied(ca, node, r)){
				if(res!=null)
					node.putResourceToBlacklist(res);
				return false;
			}
		}
		if(r!=null)
			for(IConstraint con:r.getCurrentVisitingResource().getConstraints()) { //2. resource conditions 
				if(isOnlyLookForHardConstraints){
					if(!con.isHard()){
						continue;
					}
				}
				if(!con.isSatisfied(ca, node, r)){
					node.putResourceToBlacklist(res);
					return false;
				}
			}
		if(r!=null)
			for(IConstraint con:((IWorkingHours)r.getRouteDutyHours()).getConstraints()) { //3. working hours conditions
				if(isOnlyLookForHardConstraints){ //Only checking hard conflicts
					if(!con.isSatisfied(ca, node, r) && con.isHard()){
						node.putResourceToBlacklist(res);
						return false;
					}
				} else if(!con.isSatisfied(ca, node, r)){ //Also soft ones
					node.putResourceToBlacklist(res);
					return false;
				}
			}
		return true;
	}

	@Override
	public List<IConstraint> auditNode2Route(IEntityCostAssessor ca, ILogicEntityRoute originRoute, INode node, boolean isOnlyLookForHardConstraints, boolean isFullAudit){
		List<IConstraint> cons = new ArrayList<>();
		// Unlike checkNode, this audit only reports; it never reads or writes the node's
		// blacklist.
		if(node.getConstraints().isEmpty() //No condition entities
		&& (originRoute==null || originRoute.getCurrentVisitingResource().getConstraints().isEmpty()) //Nor resource conditions of the dest. route
		&& (originRoute==null || ((IWorkingHours)originRoute.getRouteDutyHours()).getConstraints().isEmpty())) //Nor working hours conditions of the dest. route
			return cons; //There are no conditions to check for
		for(IConstraint con:node.getConstraints()) { //1. node conditions 
			if(isOnlyLookForHardConstraints){
				if(!con.isHard()) continue;
			}
			// Without isFullAudit the first failing constraint ends the audit; with it, every
			// failure is collected in check order.
			if(!con.isSatisfied(ca, node, originRoute)){
				cons.add(con);
				if(!isFullAudit)
					return cons;
			}
		}
		if(originRoute!=null)
			for(IConstraint con:originRoute.getCurrentVisitingResource().getConstraints()) { //2. resource conditions 
				if(isOnlyLookForHardConstraints){
					if(!con.isHard()) continue;
				}
				if(!con.isSatisfied(ca, node, originRoute)){
					cons.add(con);
					if(!isFullAudit)
						return cons;
				}
			}
		if(originRoute!=null)
			for(IConstraint con:((IWorkingHours)originRoute.getRouteDutyHours()).getConstraints()) { //3. working hours conditions
				if(isOnlyLookForHardConstraints){
					if(!con.isHard()) continue;
				}
				if(!con.isSatisfied(ca, node, originRoute)){
					cons.add(con);
					if(!isFullAudit)
						return cons;
				}
			}
		return cons;
	}

	@Override
	public IConstraint auditNode2Route(IEntityCostAssessor ca, ILogicEntityRoute originRoute, INode node, boolean isOnlyLookForHardConstraints) {
		List<IConstraint> cons = this.auditNode2Route(ca, originRoute, node, isOnlyLookForHardConstraints, false);
		// null means no violated constraint was found.
		return cons.isEmpty()? null: cons.get(0);
	}
}
