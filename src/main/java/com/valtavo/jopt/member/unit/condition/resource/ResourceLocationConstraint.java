/*
 * Limits how far a node may lie from its route's start, by road distance, by driving time, or by
 * both. A limit that is zero or below switches that check off, since every check requires a limit
 * above zero. assessConstraint passes the route start as anchor to the static assessMaxRadius.
 * That method adds penalty costs and violation counts to the route's cost and violation
 * controller, and builds violation records only when a result is requested. isSatisfied gives a
 * strict yes or no against the same limits, without cost.
 */
package com.valtavo.jopt.member.unit.condition.resource;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.time.Duration;
import java.util.Optional;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

public class ResourceLocationConstraint implements IResourceLevelConstraint 
{
	private static final long serialVersionUID = -5287703135164003869L;
	/**
	 * Soft by default, so the constraint adds penalty costs instead of forbidding an assignment.
	 */
	private boolean isHard=false;
	/**
	 * The value -1 marks the distance limit as unset; every check and getter requires a value
	 * above zero.
	 */
	private double maxRadiusMeter;
	/**
	 * The value -1 marks the time limit as unset, so a constraint built from a distance only never
	 * checks time.
	 */
	private long maxRadiusTimeMillis;
	private static final String MY_TITLE="RESOURCE LOCATION CONSTRAINT";

	
	/**
	 * Converts the given length to metres. A negative result throws IllegalStateException, while
	 * zero is accepted and leaves the distance check switched off.
	 */
	public ResourceLocationConstraint(Quantity<Length> maxRadiusDistance)
	{
		super();
		this.maxRadiusMeter = -1;
		this.maxRadiusTimeMillis = -1;
		
		//Determine the max Radius in meteres:
		maxRadiusMeter= maxRadiusDistance.to(Units.METRE).getValue().doubleValue();
		
		if(maxRadiusMeter < 0)
		{
			throw new IllegalStateException("Max Radius meter must be bigger than zero.");
		}
	}
	/**
	 * Stores the duration in milliseconds and leaves the distance limit unset at -1.
	 */
	public ResourceLocationConstraint(Duration maxRadiusTime)
	{
		super();
		this.maxRadiusMeter = -1;
		this.maxRadiusTimeMillis = -1;
		maxRadiusTimeMillis = (long) maxRadiusTime.toMillis();
		
		if(maxRadiusTimeMillis < 0)
		{
			throw new IllegalStateException("Max Radius drive time must be bigger than zero.");
		}
	}

	/**
	 * Both limits are converted before either is validated, so a negative distance throws even
	 * when the time is also negative.
	 */
	public ResourceLocationConstraint(Quantity<Length> maxRadiusDistance, Duration maxRadiusTime)
	{
		super();
		this.maxRadiusMeter = -1;
		this.maxRadiusTimeMillis = -1;
		
		//Determine the max Radius in meteres:
		maxRadiusMeter= maxRadiusDistance.to(Units.METRE).getValue().doubleValue();
		
		maxRadiusTimeMillis = (long) maxRadiusTime.toMillis();
		
		if(maxRadiusMeter < 0)
		{
			throw new IllegalStateException("Max Radius meter must be bigger than zero.");
		}
		if(maxRadiusTimeMillis < 0)
		{
			throw new IllegalStateException("Max Radius drive time must be bigger than zero.");
		}
	}
	/**
	 * Empty when the limit is unset or zero, matching the cases in which the distance check is
	 * skipped.
	 */
	public Optional<Quantity<Length>> getMaxRadiusDistance()
	{
		if(maxRadiusMeter > 0)
		{
			return Optional.of(Quantities.getQuantity(maxRadiusMeter, Units.METRE));
		}
		return Optional.empty();
	}
	public Optional<Duration> getMaxRadiusTime()
	{
		if(maxRadiusTimeMillis > 0)
		{
			return  Optional.of(Duration.ofMillis(maxRadiusTimeMillis));
		}
		return Optional.empty();
	}
	
	/**
	 * Penalises the part of the anchor-to-current connection that exceeds each limit. Each
	 * exceeded limit adds one to the general violation count and one to its own count, and its
	 * adjusted cost goes both into the route total and into its own cost bucket. The result
	 * carries the distance and time violations, each present only when requested and exceeded.
	 */
	public static EntityRestrictionResult assessMaxRadius(ILogicEntityRoute route, 
														IOptimizationElement current, 
														IOptimizationElement anchorNode, 
														double maxRadiusDistanceMeter,
														String distanceViolationPrefix,
														long maxRadiusTimeMillis,
														String timeViolationPrefix,
														CostAdjuster costAdjuster,
														IEntityCostAssessor ca,
														IPropertyProvider propertyProvider,
														boolean resultRequested)
	{
		double distancePenaltyCost;
		double timePenaltyCost;
		double distanceMeter;
		long timeMillis;
		
		// Only one connection is looked up; both the distance and the time delta come from it, and
		// the time depends on the resource currently visiting the route.
		INodeConnectorItem nodeConnection=ca.getNodeConnector().getNodeConnection(anchorNode, current, route);
		
		//get delta
		distanceMeter=0;
		// A delta of zero is left for a switched-off limit, which yields no penalty further down.
		if(maxRadiusDistanceMeter > 0)
		{
			distanceMeter=nodeConnection.getDistanceMeter() - maxRadiusDistanceMeter;
		}
		
		timeMillis=0;
		if(maxRadiusTimeMillis > 0)
		{
			timeMillis=nodeConnection.getTimeMillis(route.getCurrentVisitingResource())- maxRadiusTimeMillis;
		}
		
		distancePenaltyCost = getDistancePenaltyCost(distanceMeter, propertyProvider);
		timePenaltyCost=getTimePenaltyCost(timeMillis,propertyProvider);
		
		//penalties start only above 1 meter or 1 second deviation
		
		double costRouteDistance;
		double costRouteTime;
		
		IViolation violationMaxDistance;
		IViolation violationMaxTime;
			
		violationMaxDistance=null;
		violationMaxTime=null;
		
		// Counting and cost are applied whether or not a result is requested, so the route's
		// totals stay the same in both modes.
		if(distancePenaltyCost>0)
		{
			route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations()+1);
			route.getRouteCostAndViolationController().setNumViolationsRouteDistance(route.getRouteCostAndViolationController().getNumViolationsRouteDistance()+1);
			
			costRouteDistance=costAdjuster.getAdjustedCost(route, distancePenaltyCost, 2);
			route.getRouteCostAndViolationController().addCost(costRouteDistance);
			route.getRouteCostAndViolationController().setCostMaxRouteDistance(route.getRouteCostAndViolationController().getCostMaxRouteDistance()+ costRouteDistance);
		}
		
		if(resultRequested)
		{
			// Same 1 metre threshold as the penalty; the excess is reported in kilometres, so an
			// excess of 1500 m is written as 1.5 after the prefix.
			if(distanceMeter > 1)
			{
				violationMaxDistance=ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_MAXDISTANCE_RADIUS_EXCEEDED.copy();
				distanceMeter=distanceMeter/1000;
				violationMaxDistance.setValue((distanceViolationPrefix+distanceMeter), String.valueOf(distanceMeter));		
			}
	
		}
		if(timePenaltyCost>0)
		{
			route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations()+1);
			route.getRouteCostAndViolationController().setNumViolationsRouteTime(route.getRouteCostAndViolationController().getNumViolationsRouteTime()+1);
			
			
			costRouteTime=costAdjuster.getAdjustedCost(route, timePenaltyCost, 1);
			route.getRouteCostAndViolationController().addCost(costRouteTime);
			route.getRouteCostAndViolationController().setCostMaxRouteTime(route.getRouteCostAndViolationController().getCostMaxRouteTime()+ costRouteTime);
		}
		
		if(resultRequested)
		{
			// Same 1 second threshold as the penalty; the excess is reported in minutes, so 90000
			// ms is written as 1.5.
			if(timeMillis > 1000)
			{
				violationMaxTime=ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_MAXTIME_RADIUS_EXCEEDED.copy();
						
				double timeMinutes=timeMillis/1000.0/60.0;
						
				violationMaxTime.setValue((timeViolationPrefix+timeMinutes), String.valueOf(timeMinutes));
			}
		}
		
		
		EntityRestrictionResult result=new EntityRestrictionResult();
		result.addViolation(violationMaxDistance);
		result.addViolation(violationMaxTime);
		
		return result;
	}
	
	@Override
	public IEntityRestrictionResult assessConstraint(IEntity en,
													ILogicEntityRoute route, 
													INode node, 
													CostAdjuster costAdjuster, 
													IEntityCostAssessor ca, 
													IPropertyProvider propertyProvider, 
													boolean resultRequested)
	{
		// The route start is the anchor, so the radius is measured from where the route begins,
		// not from the previous node.
		return assessMaxRadius(route, node, route.getRouteStart(), maxRadiusMeter, 
				" Resource Distance Radius exceeded [km]: ",
				maxRadiusTimeMillis, " Resource Driving Time Radius exceeded [min]: ", costAdjuster, ca, propertyProvider,resultRequested);
	}	
	
	/**
	 * An excess of 101 m becomes 1010 and is then multiplied by the resource-location distance
	 * weight and by the route distance weight, which is applied twice.
	 */
	private static double getDistancePenaltyCost(double deltaDistanceMeter, IPropertyProvider propertyProvider)
	{
		double distancePenaltyCost;
		
		//more than 1 meter deviation is needed before a penalty applies
		if(deltaDistanceMeter <= 1)
		{
			return .0d;
		}
		
		distancePenaltyCost = deltaDistanceMeter;
		distancePenaltyCost *=10;
		
		distancePenaltyCost *= propertyProvider.getPropertyProviderHelper().getjOptWeightResourceLocationDrivingDistance();
		distancePenaltyCost *=propertyProvider.getPropertyProviderHelper().getjOptWeightRouteDistance();
		
		distancePenaltyCost *=propertyProvider.getPropertyProviderHelper().getjOptWeightRouteDistance();
		
		return distancePenaltyCost;
	}

	/**
	 * The excess is converted to minutes and scaled by 50 before the weights are applied. For
	 * example, 121000 ms is about 2.017 minutes, which scales to about 100.8.
	 */
	private static double getTimePenaltyCost(long deltaTimeMillis, IPropertyProvider propertyProvider)
	{
		double timePenaltyCost;
		
		if(deltaTimeMillis <= 1000)
		{
			return .0d;
		}
		
		timePenaltyCost= deltaTimeMillis;		
		timePenaltyCost /= 1000;
		timePenaltyCost /= 60;
		
		timePenaltyCost *= 50;
		
		timePenaltyCost *= propertyProvider.getPropertyProviderHelper().getjOptWeightResourceLocationDrivingTime();
		timePenaltyCost *= propertyProvider.getPropertyProviderHelper().getjOptWeightRouteTime();
		
		// Besides the resource-location and route time weights, the working-time weight also
		// scales the penalty.
		timePenaltyCost*= propertyProvider.getPropertyProviderHelper().getjOptWeightWorkingTime();
		
		return timePenaltyCost;
	}	
	
	@Override
	public boolean isHard() 
	{
		return isHard;
	}
	@Override
	public boolean isSatisfied(IEntityCostAssessor ca, 
								INode node, 
								ILogicEntityRoute route)
	{
		// Returns true without a lookup only when both limits are negative; a zero limit still
		// fetches the connection but then checks nothing.
		if((this.maxRadiusMeter < 0) && (this.maxRadiusTimeMillis < 0))
		{
			return true;
		}
		
		INodeConnectorItem nodeConnection=ca.getNodeConnector().getNodeConnection(route.getRouteStart(),  node, route);

		if(this.maxRadiusMeter > 0)
		{
			if(nodeConnection.getDistanceMeter() > this.maxRadiusMeter)
			{
				return false;
			}
		}
		if(this.maxRadiusTimeMillis > 0)
		{
			if(nodeConnection.getTimeMillis(route.getCurrentVisitingResource())> this.maxRadiusTimeMillis)
			{
				return false;
			}
		}

		return true;
	}
	@Override
	public void setIsHard(boolean isHard) 
	{
		this.isHard=isHard;		
	}
	@Override
	public String getTitle() 
	{
		return MY_TITLE;
	}

	/**
	 * Always true, even when both limits are switched off.
	 */
	@Override
	public boolean hasMembers() 
	{
		return true;
	}
}
