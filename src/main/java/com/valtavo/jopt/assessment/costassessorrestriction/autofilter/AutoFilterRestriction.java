/*
 * Records working-hour and route-distance violation counts on the evaluated node and on the nodes
 * before it in the route, when selective auto-filtering is switched on. invokeRestriction passes
 * to evaluateRestriction, which applies the filters and then returns a new EntityRestrictionResult
 * or null, depending on resultRequested. Both checks extend the route's current time or distance
 * by the connection from the node to the route termination, taken from the node edge connector.
 * They compare the result, less an overtime or overdistance margin, with the route's limits. The
 * property provider supplies every switch and threshold.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.autofilter;

import com.valtavo.jopt.assessment.costassessor.EvaluatedNodeDataHolder;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.IEntityCostAssesorNodeRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;

import java.time.Instant;

public class AutoFilterRestriction implements IEntityCostAssesorNodeRestriction {

	/**
	 * Never null after construction, because setPropertyProvider replaces null with a
	 * DefaultPropertyProvider.
	 */
	private IPropertyProvider propertyProvider;
	private INodeEdgeConnector nodeEdgeConnector;

	public AutoFilterRestriction(IPropertyProvider propertyProvider, INodeEdgeConnector nodeEdgeConnector) {
		super();
		this.nodeEdgeConnector = nodeEdgeConnector;
		// Goes through the setter so that a null provider is replaced by the default one.
		this.setPropertyProvider(propertyProvider);
	}

	private INodeEdgeConnector getNodeEdgeConnector() {
		return nodeEdgeConnector;
	}

	public void setPropertyProvider(IPropertyProvider propertyProvider) {
		if (propertyProvider == null) {
			this.propertyProvider = new DefaultPropertyProvider();
		} else {
			this.propertyProvider = propertyProvider;
		}
	}

	public IPropertyProvider getPropertyProvider() {
		return this.propertyProvider;
	}

	@Override
	public IEntityRestrictionResult invokeRestriction(IEntity en, ILogicEntityRoute route, INode node,
			IOptimizationElement lastGeoLocationElement, IOptimizationElement prevElement,
			EvaluatedNodeDataHolder holder, IEntityCostAssessor ca, boolean resultRequested) {

		return evaluateRestriction(route, node, holder, resultRequested);
	}

	private IEntityRestrictionResult evaluateRestriction(ILogicEntityRoute route, INode node,
			EvaluatedNodeDataHolder holder, boolean resultRequested) {

		applySelectiveAutoFilters(route, node, holder);

		// An empty result is built only when the caller asks for it; otherwise the caller gets
		// null.
		IEntityRestrictionResult entityRestrictionResult = resultRequested
				? new EntityRestrictionResult()
				: null;

		return entityRestrictionResult;
	}

	private void applySelectiveAutoFilters(ILogicEntityRoute route, INode node, EvaluatedNodeDataHolder holder) {
		// Both early returns leave every violation collector untouched.
		if (!getPropertyProvider().getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
			return;
		}
		
		if (!getPropertyProvider().getPropertyProviderHelper().isUseSelectiveAutoFilterWHE()
				&& !getPropertyProvider().getPropertyProviderHelper().isUseSelectiveAutoFilterRD()) {
			return;
		}

		// Connection from the node to the route termination, looked up once and shared by both
		// checks.
		INodeConnectorItem nodeConnection = getNodeEdgeConnector().getNodeConnection(node,
				route.getRouteTermination(), route);


		// indexOf gives -1 when the node is not in the list; the preceding-node loops then do not
		// run, because they require an index above 0.
		int nodeIndex = route.getRouteOptimizableElements().indexOf(node);

		int indexPenalization = 0;	//Extra violation weight for the violating node on large routes
		if (route.getRouteOptimizableElements().size() > 10
				&& getPropertyProvider().getPropertyProviderHelper().isAutoFilterTryAvoidSplittingJoinedClusters()) {
			// Integer division: 15 optimizable elements give 7, so a violating node is counted
			// with weight 8 instead of 1; with 10 elements or fewer the weight stays 1.
			indexPenalization = route.getRouteOptimizableElements().size() / 2;
		}

		//Working hour penalization
		if (getPropertyProvider().getPropertyProviderHelper().isUseSelectiveAutoFilterWHE()) {
			applyWorkingHoursPenalty(route, node, holder, nodeConnection, nodeIndex, indexPenalization);
		}
		
		//Distance penalization
		if (getPropertyProvider().getPropertyProviderHelper().isUseSelectiveAutoFilterRD()) {
			applyRouteDistancePenalty(route, node, holder, nodeConnection, nodeIndex, indexPenalization);
		}
		
	}
	
	private void applyWorkingHoursPenalty(ILogicEntityRoute route, INode node, EvaluatedNodeDataHolder holder,
			INodeConnectorItem nodeConnection, int nodeIndex, int indexPenalization) {
		// Route time so far in seconds, then extended by the connection's travel time for the
		// current resource at the current absolute clock time.
		double nodeRouteTime = route.getRouteTimeMillis() / 1000.0;

		Instant visitEnd = Instant.ofEpochMilli(route.getJoinedDetailController().getCurAbsoluteClockTime());
		nodeRouteTime += nodeConnection.getTimeMillis(route.getCurrentVisitingResource(), visitEnd) / 1000.0;
		
		double overtime = getPropertyProvider().getPropertyProviderHelper().getJoptAutoFilterWorkingHoursExceedMargin();
		// A resource value of -1 or lower keeps the global margin; any value from 0 up, including
		// 0, replaces it.
		if (route.getCurrentVisitingResource().getAcceptableOvertimeSeconds() > -1) {		//Resource specific margin replaces the global one
			overtime = route.getCurrentVisitingResource().getAcceptableOvertimeSeconds();
		}
		
		// Example: 8 maximum working hours give 28800 s; with a 600 s margin, a projected 29500 s
		// becomes 28900 and is a violation, while 29300 s becomes 28700 and is not.
		if (nodeRouteTime - overtime > route.getMaxWorkingHours() * 3600.0) {
			//Working hours would be exceeded; enter violation
			node.getAutoFilterViolationCollector().increaseWHEViolation(indexPenalization + 1);
			
			//Preceding nodes whose importance does not exceed the threshold are penalized as well
			if (nodeIndex > 0) {
				// Only elements before the node are visited, and elements that are not INode are
				// skipped through the caught ClassCastException. Nodes at or below the importance
				// threshold each get a single violation, without the index weighting.
				route.getOptimizableElementsSubList(0, nodeIndex).forEach(elem -> {
					try {
						INode otherNode = (INode) elem;
						if (otherNode.getImportance() <= getPropertyProvider().getPropertyProviderHelper().getAutoFilterImportanceThresholdForCollectivePenalization()) {
							otherNode.getAutoFilterViolationCollector().increaseWHEViolation();
						}
					} catch (ClassCastException e) {
						//Not a node
					}
				});
			}
			
		} else if (!holder.isLate()) {
			//NO Working hours would be exceeded; enter no-violation
			node.getAutoFilterViolationCollector().increaseWHENoViolation();
			
			// This branch runs only when the holder is not late, so a late node within the limit
			// gets neither count. Here every preceding node gets a no-violation count, whatever
			// its importance.
			if (nodeIndex > 0) {
				route.getOptimizableElementsSubList(0, nodeIndex).forEach(elem -> {
					try {
						INode otherNode = (INode) elem;
						otherNode.getAutoFilterViolationCollector().increaseWHENoViolation();
					} catch (ClassCastException e) {
						//Not a node
					}
				});
			}
			
		}
	}
	
	/**
	 * Distance counterpart of the working-hours check: the joined detail controller's current
	 * distance plus the connection distance, compared in metres with the kilometre limit.
	 */
	private void applyRouteDistancePenalty(ILogicEntityRoute route, INode node, EvaluatedNodeDataHolder holder,
			INodeConnectorItem nodeConnection, int nodeIndex, int indexPenalization) {
		Instant visitEnd = Instant.ofEpochMilli(route.getJoinedDetailController().getCurAbsoluteClockTime());
		double nodeRouteDistanceMeter = route.getJoinedDetailController().getCurDistance() + nodeConnection.getDistanceMeter(visitEnd);
		
		double overdistance = getPropertyProvider().getPropertyProviderHelper().getJoptAutoFilterRouteDistanceExceedMargin();
		// As for overtime, a resource value of -1 or lower keeps the global margin, and 0 or more
		// replaces it.
		if (route.getCurrentVisitingResource().getAcceptableOverdistanceMeter() > -1) {		//Resource specific margin replaces the global one
			overdistance = route.getCurrentVisitingResource().getAcceptableOverdistanceMeter();
		}
		
		// Example: a 50 km limit is 50000 m; with a 2000 m margin, a projected 51500 m becomes
		// 49500 and is no violation.
		if (nodeRouteDistanceMeter - overdistance > route.getMaxDistanceKilometer() * 1000.0) {
			//Maximum route distance would be exceeded: Enter violation
			node.getAutoFilterViolationCollector().increaseMaxRouteDistanceExceededViolation(indexPenalization + 1);

			//Preceding nodes whose importance does not exceed the threshold are penalized as well
			if (nodeIndex > 0) {
				// Same importance filter and ClassCastException skip as the working-hours loop.
				route.getOptimizableElementsSubList(0, nodeIndex).forEach(elem -> {
					try {
						INode otherNode = (INode) elem;
						if (otherNode.getImportance() <= getPropertyProvider().getPropertyProviderHelper().getAutoFilterImportanceThresholdForCollectivePenalization()) {
							otherNode.getAutoFilterViolationCollector().increaseMaxRouteDistanceExceededViolation();
						}
					} catch (ClassCastException e) {
						//Not a node
					}
				});
			}
		} else if (!holder.isLate()) {
			//NO Maximum route distance would be exceeded: Enter no-violation
			node.getAutoFilterViolationCollector().increaseMaxRouteDistanceExceededNoViolation();
			
			// Reached only when the holder is not late; every preceding node gets a no-violation
			// count, whatever its importance.
			if (nodeIndex > 0) {
				route.getOptimizableElementsSubList(0, nodeIndex).forEach(elem -> {
					try {
						INode otherNode = (INode) elem;
						otherNode.getAutoFilterViolationCollector().increaseMaxRouteDistanceExceededNoViolation();
					} catch (ClassCastException e) {
						//Not a node
					}
				});
			}
		}
	}
}
