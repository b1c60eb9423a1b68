/*
 * Treats the min/max deviation window as forbidden: the relation is violated when the related
 * node's time minus the master's time lands inside it. Departure times, optionally moved back by
 * the duration to the working start, give a delta in seconds. A hit is penalized by its distance
 * to the nearer bound. The penalty is recorded as a cost item and added to the running cost, and
 * it also raises the violation counters and sends auto-filter signals. A violation object is built
 * only if requested. A delta outside the window records a zero-cost item and sends a no-violation
 * signal instead.
 */
package com.valtavo.jopt.member.unit.relation.node2node.tempus;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.entity.controller.relationship.RelationCostItem;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class NegativeRelativeTimeWindow2RelatedNodeRelation extends RelativeTimeWindow2RelatedNodeRelation {

	private static final long serialVersionUID = 4411288605737791802L;
	
	/**
	 * Only when set to true does a hit print the delta and both details to standard output.
	 */
	private boolean isDebug = false;

	/**
	 * 
	 * @param minTimeDeviation
	 * @param maxTimeDeviation
	 */
	public NegativeRelativeTimeWindow2RelatedNodeRelation(final Duration minTimeDeviation,
			final Duration maxTimeDeviation) {
		super(minTimeDeviation, maxTimeDeviation);
	}
	
	@Override
	public IEntityRestrictionResult checkRelation(final IEntity en, final IPropertyProvider propertyProvider, final CostAdjuster cad, final ILogicRouteElementDetailItem masterDetails, final List<ILogicRouteElementDetailItem> relatedDetailss, final boolean resultRequested) {
		
		List<IViolation> violations = new ArrayList<>() ;
		boolean hasViolation = false;
		
		
		// Only the first related detail is compared; further related nodes appear only among the
		// violation actors.
		ILogicRouteElementDetailItem relatedRelationDetails =  relatedDetailss.get(0);
		
		// Departure and duration are in milliseconds, as the later division by 1000 into seconds
		// shows; subtracting the duration gives the working start.
		long refDateMilis = relatedRelationDetails.getDepartureTime() ;
		long myDateMillis = masterDetails.getDepartureTime();
		
		/* compare the working start instead of the departure, if requested */
		if(this.isRelatedNodeWorkingStart()) {
			refDateMilis -= relatedRelationDetails.getDurationTime();
		}
		
		if(this.isMasterNodeWorkingStart()) {
			myDateMillis -= masterDetails.getDurationTime();
		}
		
		// Integer division truncates toward zero; a positive delta means the related time is
		// later. Example: related working start 900 000 ms after the master's gives 900.
		long timeDeltaSeconds = (refDateMilis - myDateMillis) / 1000;
		
		// Both bounds are inclusive, so a delta exactly at min or max counts as a hit.
		if((timeDeltaSeconds  >= this.getMinTimeDeviationSeconds()) && (timeDeltaSeconds <=  this.getMaxTimeDeviationSeconds() )) {
			
			/* debug */
			if(this.isDebug) {
				System.out.println("Vio, deltatime: " + timeDeltaSeconds 
						+ "\n   MASTER: " + masterDetails
						+ "\n   RELATED: " + relatedRelationDetails);
			}
			
			hasViolation = true;

			/* take the smaller of the distances to both time window limits */
			long deviation1 = timeDeltaSeconds - this.getMinTimeDeviationSeconds() ;
			long deviation2 = this.getMaxTimeDeviationSeconds() - timeDeltaSeconds ;
						
			// Smaller distance to either bound. Example: min 600, max 1800, delta 900 gives 300 and
			// 900, so 300.
			long deviation = deviation1 <= deviation2 ? deviation1 : deviation2 ;
			
			/* don't penalize too small changes ... -> 2 Seconds */
			if(deviation <= 2) {
					/* push zero cost */
					en.getRelationshipController().putRelation2CostItem(this, RelationCostItem.noCost());
					// This happens when the hit lies within 2 s of a window bound. It also skips
					// the no-violation auto-filter signal.
					return new EntityRestrictionResult(); 
			}
			
			
			// Deviation seconds become minutes, times 10, times the relationship weight, then pass
			// through the cost adjuster. Example: deviation 300 s with weight 1 gives 5 × 10 = 50
			// before adjustment.
			double penalty = cad.getAdjustedCost(deviation / 60.0 * 10.0 * propertyProvider.getPropertyProviderHelper().getjOptWeightRelationships(), 1);
			
			// Each violating check adds one to both the job constraint counter and the
			// relationship counter.
			en.getEntityCostAndViolationController().setNumJobConstraintViolations(en.getEntityCostAndViolationController().getNumJobConstraintViolations() + 1);
			en.getEntityCostAndViolationController().setNumViolationsRelationships(en.getEntityCostAndViolationController().getNumViolationsRelationships() + 1);
 
			/* store the item */
			en.getRelationshipController().putRelation2CostItem(this, RelationCostItem.withCost(penalty));
			
			// Besides the per-relation cost item, the penalty is added to the entity's total
			// relationship cost.
			en.getRelationshipController().addRelationShipCost(penalty);			
			
						
			/* signal the violation to the nodes for auto filtering */
			if((masterDetails.getElement().getFlavour() == IOptimizationElement.OptimizationElementFlavour.EVENT_NODE_FLAVOUR 
					|| masterDetails.getElement().getFlavour() == IOptimizationElement.OptimizationElementFlavour.GEO_NODE_FLAVOUR)
					&& propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
				
				((INode)masterDetails.getElement()).getAutoFilterViolationCollector().increaseRelationMismatchViolation();
				
				// The related node is signalled only while filtering is on, which setRelationMode
				// turns off just for WEAK.
				if(this.isFilterRelatedNodes()) {
					((INode)relatedRelationDetails.getElement()).getAutoFilterViolationCollector().increaseRelationMismatchViolation();
				}
			}
			
		
			// "Relation order not fulfilled "
			if(resultRequested) {
				// Actors are the master followed by every related node, and the value reports the
				// deviation in minutes. Example: 300 s gives 5.0.
				IViolation vio = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_RELATIONSHIP_WRONG_ORDER.copy();
				List<IOptimizationElement> actors = new ArrayList<>(2);
				actors.add(this.getMasterNode());
				actors.addAll(this.getRelatedNodes());
				vio.setViolationActors(actors);
				vio.setValue("Penalty Time deviation [min]: " + (deviation / 60.0), String.valueOf(deviation / 60.0));
				violations.add(vio);
			}
			
		}else {
			/* push zero cost */
			en.getRelationshipController().putRelation2CostItem(this, RelationCostItem.noCost());
		}	
		
		
		/* signal the valid relation to the nodes for auto filtering */
		if(hasViolation == false && propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
	
			((INode)masterDetails.getElement()).getAutoFilterViolationCollector().increaseRelationMismatchNoViolation();
			
			// Same filtering rule as on the violation path: the related node gets the no-violation
			// signal only if filtering is on.
			if(this.isFilterRelatedNodes()) {
				((INode)relatedRelationDetails.getElement()).getAutoFilterViolationCollector().increaseRelationMismatchNoViolation();
			}
		}
			
		// Violations are collected only when resultRequested, so otherwise the returned result
		// carries none.
		IEntityRestrictionResult result = new EntityRestrictionResult();
		if(resultRequested) { result.addViolations(violations); }
		
		/* return */
		return result;
	}
	

}
