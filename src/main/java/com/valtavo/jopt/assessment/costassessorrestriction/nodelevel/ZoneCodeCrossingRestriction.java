package com.valtavo.jopt.assessment.costassessorrestriction.nodelevel;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessor.EvaluatedNodeDataHolder;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumber;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberQualification;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.zonemanager.IZoneManager;

import java.util.ArrayList;
import java.util.Optional;

/**Adds route cost for edges whose nodes lie in different zones, in terms of node zone-number qualifications*/
public class ZoneCodeCrossingRestriction implements IEntityCostAssesorNodeRestriction {

	CostAdjuster costAdjuster = new EntityCostAdjuster();
	
	private IPropertyProvider propertyProvider; 
	
	public ZoneCodeCrossingRestriction(IPropertyProvider propertyProvider) {
		setPropertyProvider(propertyProvider);
	}

	
	public void setPropertyProvider(IPropertyProvider propertyProvider) {
		
		if(propertyProvider==null) {
			this.propertyProvider = new DefaultPropertyProvider();
		}else {
			this.propertyProvider = propertyProvider;
		}
		
	}
	
	public IPropertyProvider getPropertyProvider() {
		return propertyProvider;
	}
	
	private CostAdjuster getCostAdjuster() {
		return costAdjuster;
	}
	
	
	@Override
	public IEntityRestrictionResult invokeRestriction(IEntity en, ILogicEntityRoute route, INode node, IOptimizationElement lastGeoLocationElement, IOptimizationElement prevElement, EvaluatedNodeDataHolder holder, IEntityCostAssessor ca, boolean houRestrictionResult) {
		
		// The last argument decides whether a result object or null is returned; cost is added
		// either way when a crossing is found.
		return evaluateZoneCrossing(route, node, holder, ca, houRestrictionResult);
		
	}
	
	

	/**Returns <code>Optional<ZoneNumberQualification></code> if set for <code>node</code> */
	public  Optional<ZoneNumberQualification> getZoneQualification(INode node) {
		// An empty qualification map means no zone, which the caller treats differently from a
		// missing map entry only in that both yield empty.
		if(node.getQualifications().isEmpty()) return Optional.empty();
		return Optional.ofNullable((ZoneNumberQualification) node.getQualifications().get(ZoneNumberQualification.class));
	}

		
	private static boolean isSameZone(ZoneNumberQualification zoneOne, ZoneNumberQualification zoneTwo) {
		 
		ZoneNumber codeOne = zoneOne.getCode();
		ZoneNumber codeTwo = zoneTwo.getCode();
		
		// Primary codes are compared by zone number, not by id, so two codes with different ids
		// but equal numbers count as the same zone.
		if(codeOne.getZoneNumber()==codeTwo.getZoneNumber()) return true;
		
		// Extra codes are matched when either node carries some; if both lists are empty only
		// the primary codes decide.
		if(!zoneOne.getExtaCodes().isEmpty() || !zoneTwo.getExtaCodes().isEmpty()) {
		
		// Copies are taken so adding the primary code does not change the qualification's own
		// extra code list.
		final ArrayList<ZoneNumber> allOneCodes = new ArrayList<>(zoneOne.getExtaCodes());
				allOneCodes.add(codeOne);
				
		final ArrayList<ZoneNumber> allTwoCodes = new ArrayList<>(zoneTwo.getExtaCodes());
				allTwoCodes.add(codeTwo);
		
		 // Any shared number between the two full lists counts as the same zone, e.g. codes {1,4}
		 // and {4,7} match on 4.
		 return allOneCodes.stream().anyMatch(oneCode->{
			 return allTwoCodes.stream().anyMatch(twoCode->{
				 return oneCode.getZoneNumber() == twoCode.getZoneNumber();
			 });
		 });
		
		}
		
		return false;
	}

	
	/**Adds crossing costs to the route if the connection item crosses zones and crossing penalization is enabled */
	private IEntityRestrictionResult evaluateZoneCrossing(ILogicEntityRoute route, INode node, EvaluatedNodeDataHolder holder, IEntityCostAssessor ca,boolean retRestRes) {
		
		/** Early return if crossing should not be considered at all  */
		if(getPropertyProvider().getPropertyProviderHelper().isPenlalizeZoneCodeCrossing()==false) return retRestRes? new EntityRestrictionResult() : null;
		
		final INodeConnectorItem item = holder.getConnectionItem();
		/**early return if this edge does not have any connection item */
		if(item==null) return  retRestRes ? new EntityRestrictionResult() : null;
		
		INode fromNode = null;
		INode toNode = null;
		
		// Only node endpoints are checked; an edge touching any other kind of element never counts
		// as a crossing.
		final IOptimizationElement connFrom = item.getFromOptimizationElement();
		if(connFrom instanceof INode) fromNode = (INode)connFrom;
		
		final IOptimizationElement connTo = item.getToOptimizationElement();
		if(connTo instanceof INode) toNode = (INode)connTo;
		
		boolean crossingDetected = false;
		double multi = 1.0;
		/**Only if both nodes are given */
		if(fromNode!=null && toNode!=null) {
			
			final Optional<ZoneNumberQualification> zoneFromNodeOpt = getZoneQualification(fromNode);
			final Optional<ZoneNumberQualification> zoneToNodeOpt = getZoneQualification(toNode);
			
			ZoneNumberQualification zoneFromNode = null;
			ZoneNumberQualification zoneToNode = null;
			
			// Read before the crossing test so the multiplier lookup can use it; it is read
			// whenever both endpoints are nodes.
			final IZoneManager coMan = ca.getNodeConnector().getZoneManager();
			
			if(zoneFromNodeOpt.isPresent())  zoneFromNode = zoneFromNodeOpt.get();
			if(zoneToNodeOpt.isPresent())  zoneToNode = zoneToNodeOpt.get();
			
			/**Crossing if one exists and one not exists */
			if(zoneFromNodeOpt.isPresent() && zoneToNodeOpt.isEmpty()) crossingDetected = true;
			if(zoneToNodeOpt.isPresent() && zoneFromNodeOpt.isEmpty()) crossingDetected = true;
			
			if(zoneFromNodeOpt.isPresent() && zoneToNodeOpt.isPresent()) {
				/**could still be a crossing if multiple zone codes are given for each node =>all these lists are matched */
				crossingDetected = !isSameZone(zoneFromNode, zoneToNode);
			}
			
			/**Crossing multiplier can be set in the zone manager */
			if(crossingDetected) {
				// A node without a zone is looked up as "NOZONE", so the zone manager can price
				// entering or leaving unzoned nodes separately.
				multi = coMan.getZoneConnection(zoneFromNode==null? "NOZONE" : zoneFromNode.getCode().getId(), zoneToNode==null? "NOZONE" : zoneToNode.getCode().getId()).crossingPenaltyMultiplier();
			}
			
		}
	
		// Example: 2000 m with total weight 1.0, route weight 0.5, multiplier 2 and crossing
		// multiplier 3 gives 2000*1*0.5*2*3 = 6000 before adjustment.
		if(crossingDetected) {
			/**
			 * Equivalent costs are computed from the distance, the total and route distance weights,
			 * the zone connection multiplier and the configured crossing penalty multiplier.
			 * */
			final double equivalentCosts = item.getDistanceMeter() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightTotalDistance() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightRouteDistance() * multi * getPropertyProvider().getPropertyProviderHelper().getPenlalizeZoneCodeCrossingMultiplier(); 
				
				
			/**Cost adjusters could modify the computed equivalent costs*/	
			final double adjustedCosts = getCostAdjuster().getAdjustedCost(route, equivalentCosts, 2);
							
			// The same adjusted amount goes into both the total cost and the distance cost, so
			// both totals stay consistent with each other.
			route.getRouteCostAndViolationController().addCost(adjustedCosts); 	
			/**The crossing costs are also added to the distance costs */
			route.getRouteCostAndViolationController().setCostDistance(route.getRouteCostAndViolationController().getCostDistance() + adjustedCosts);
			
		}
		
		// A result is built only when the caller asked for one.
		if(!retRestRes) return null;
		
		return new EntityRestrictionResult();
	}
}
