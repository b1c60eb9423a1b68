/*
 * Requires the route's resource to hold a type qualification that contains every type the
 * constraint lists. When the constraint is soft, assessConstraint charges an adjusted penalty for
 * each missing type to the route's cost and violation controller. It also updates the node's
 * auto-filter collector when the global auto filter is needed, and lists the missing types in a
 * violation when a result is requested. When the constraint is hard, assessConstraint does no
 * work, and isSatisfied gives the strict yes or no answer. The class info given to the
 * constructor, or else the info set on the first setIsHard call, stays fixed after that.
 */
package com.valtavo.jopt.member.unit.condition.type;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.config.serialize.ConfigSerialization;
import com.valtavo.jopt.config.types.ConstraintClassInfo;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.condition.IQualification;
import com.valtavo.jopt.member.unit.condition.BitTypeNatureHolder;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class TypeConstraint implements IConstraint, BitTypeNatureHolder
{

	private static final long serialVersionUID = -8136177117478952753L;
	private List<String> types;
	private boolean isHard;
	
	public static final String MY_TITLE = "TYPE";

	private ConstraintClassInfo initialClassInfo = null;	
	/**
	 * While this flag is true, the stored class info may still be replaced; the first setIsHard
	 * call, or a supplied class info, clears it.
	 */
	private boolean isConstraintClassInfoStale = true;
	
	public TypeConstraint()
	{
		super();
		types=new ArrayList<String>();
		isHard = false;
		
		isConstraintClassInfoStale=true;
		setIntialClassInfo(ConstraintClassInfo.builder().className(this.getClass().getSimpleName()).isHard(isHard()).build());
	}

	/**
	 * With an empty Optional, the class info stays null and the flag stays true, so
	 * getIntialClassInfo is empty until setIsHard is first called.
	 */
	public TypeConstraint(Optional<ConstraintClassInfo> infoOpt)
	{
		super();
		types=new ArrayList<String>();
		isHard = false;
		
		//A given class info is retained and no longer replaced by setIsHard
		if(infoOpt.isPresent()==true)
		{
			setIntialClassInfo(infoOpt.get());
			isConstraintClassInfoStale=false;
		}
	}

	
	private void setIntialClassInfo(ConstraintClassInfo initialClassInfo)
	{
		if(this.initialClassInfo==null || isConstraintClassInfoStale==true)
		{
			this.initialClassInfo = initialClassInfo;
		}
	}
	
	@Override
	public Optional<ConstraintClassInfo> getIntialClassInfo()
	{
		return Optional.ofNullable(initialClassInfo);
	}	
	
	@Override
	public String getTitle()
	{
		return MY_TITLE;
	}

	@Override
	public boolean isHard() 
	{
		return this.isHard;
	}
	/**
	 * Only the first call records the hard flag in the class info; later calls change the flag but
	 * not the class info.
	 */
	@Override
	public void setIsHard(boolean isHard)
	{
		this.isHard = isHard;
		
		if(isConstraintClassInfoStale == true)
		{
			setIntialClassInfo(ConstraintClassInfo.builder().className(this.getClass().getSimpleName()).isHard(isHard).build());
			isConstraintClassInfoStale=false;
		}
	}

	@Override
	public boolean isSatisfied(IEntityCostAssessor ca, INode node, ILogicEntityRoute route)
	{
		TypeQualification qualification;

		// A missing qualification fails only when types are required; with an empty type list, the
		// method returns true.
		qualification= (TypeQualification) route.getQualifications().get(TypeQualification.class);
		if(qualification == null)
		{
			if(getTypes().isEmpty()==false)
			{
				return false;
			}
		}
			
		for(String type: this.types)
		{
			if(qualification != null)
			{
				if(qualification.getTypes().contains(type)== false)
				{
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public IEntityRestrictionResult  assessConstraint(IEntity en, ILogicEntityRoute route, INode node, CostAdjuster cad, IEntityCostAssessor ca, IPropertyProvider propertyProvider, boolean resultRequested)
	{
		TypeQualification qualification;
		double typePenaltyCost;
		Map<Class <? extends IQualification>, IQualification> qMap;
		boolean violationDetected;
		IViolation violation;
		List<String> missingQualifications;
		
		IEntityRestrictionResult result=new EntityRestrictionResult();
		
		// A hard constraint adds no cost, counters or violations here.
		if(isHard())
		{
			return result;
		}
			
		//get the resource qualifications
		qMap=route.getQualifications();
		// An empty map and a map without a type qualification are treated alike, with every listed
		// type counted as missing.
		if(qMap.isEmpty()== true)
		{
			qualification=null;
		}
		else
		{
			qualification = (TypeQualification) qMap.get(TypeQualification.class);
		}

		violation=null;
		missingQualifications= new  ArrayList<>();
		
		if(qualification == null)
		{
			if(getTypes().isEmpty()==false)
			{
				missingQualifications.addAll(getTypes());
				
				// The adjusted cost of one missing type is multiplied by the number of types, so
				// three required types cost three times that amount. Each counter still rises by
				// only one.
				typePenaltyCost=cad.getAdjustedCost(route, getNodeTypeNoMatchCost(propertyProvider), 4);
				typePenaltyCost=typePenaltyCost*getTypes().size();
				
				
				route.getRouteCostAndViolationController().setCostNodeType(route.getRouteCostAndViolationController().getCostNodeType()+ typePenaltyCost);
				route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations()+1);
				route.getRouteCostAndViolationController().setNumViolationsNodeType(route.getRouteCostAndViolationController().getNumViolationsNodeType()+1);
				
				route.getRouteCostAndViolationController().addCost(typePenaltyCost);
				
				if(propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary()==true)
				{
					node.getAutoFilterViolationCollector().increaseConditionViolation();
				}

				if(resultRequested==true)
				{
					violation=ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_NODETYPE_RESOURCE_NOT_ALLOWED.copy();
					violation.setValue("MissingQualification", ConfigSerialization.asJSONString(missingQualifications));
					violation.setViolationTriggerClassInfo(this.getIntialClassInfo());
					result.addViolation(violation);
				}
				
				// Returns early, so a violation in this branch never reaches the no-violation
				// count of the auto-filter collector.
				return result;
			}
		}
		
		violationDetected=false;
		typePenaltyCost=0;
		for(String type: this.types)
		{
			if(qualification != null)
			{
				if(qualification.getTypes().contains(type)== false)
				{
					// The adjusted cost is computed separately for each missing type and added
					// both to the node-type bucket and to the route total.
					double missingTypeCost=cad.getAdjustedCost(route, getNodeTypeNoMatchCost(propertyProvider), 4);
					typePenaltyCost+=missingTypeCost;
					route.getRouteCostAndViolationController().setCostNodeType(route.getRouteCostAndViolationController().getCostNodeType()+ missingTypeCost);
					route.getRouteCostAndViolationController().addCost(missingTypeCost);

					violationDetected=true;
					missingQualifications.add(type);
				}
			}
		}

		
		// Counters rise by one for the whole constraint, however many types are missing.
		if(violationDetected==true)
		{
			route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations()+1);
			route.getRouteCostAndViolationController().setNumViolationsNodeType(route.getRouteCostAndViolationController().getNumViolationsNodeType()+1);
		}

		
		if(violationDetected==true && propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary()==true)
		{
			node.getAutoFilterViolationCollector().increaseConditionViolation();
		}
		
		if(resultRequested==true)
		{
			if(violationDetected==true)
			{
				violation=ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_NODETYPE_RESOURCE_NOT_ALLOWED.copy();
				violation.setValue("MissingQualification", ConfigSerialization.asJSONString(missingQualifications));
				violation.setViolationTriggerClassInfo(this.getIntialClassInfo());
				result.addViolation(violation);
			}
		}
		// Reports a match to the auto-filter collector only when no type was missing.
		if(violationDetected==false && propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary()==true)
		{
			node.getAutoFilterViolationCollector().increaseConditionNoViolation();
		}
		
		return result;	    					
	}	
	
	@Override
	public String toString() 
	{
		return this.types.toString();
	}
	
	/**
	 * The base cost of 2000 is scaled by the node-type weight and truncated to a whole number. A
	 * weight of 1.5 gives 3000, while a weight of 0.0002 gives 0.4, which truncates to 0.
	 */
	private double getNodeTypeNoMatchCost(IPropertyProvider propertyProvider)
	{
		double cost;
		
		cost=2000.0;

		cost=cost*propertyProvider.getPropertyProviderHelper().getjOptWeightNodeType();
		
		return (int)cost;
	}	
	
	/**
	 * Null types are ignored, and duplicates are kept.
	 */
	public void addType(String type)
	{
		if(type==null)
		{
			return ;
		}
		this.types.add(type);
	}
	
	/**
	 * Returns the internal list itself, so changes made by the caller also change the constraint.
	 */
	public List<String> getTypes()
	{
		return types;
	}
	public void setTypes(List<String> types)
	{
		this.types=types;
	}

	/**
	 * True only when at least one type is listed.
	 */
	@Override
	public boolean hasMembers() 
	{
		return (getTypes().isEmpty()==false);
	}
}
