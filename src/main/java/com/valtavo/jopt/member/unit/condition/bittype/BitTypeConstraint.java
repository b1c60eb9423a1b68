/*
 * Checks that a route's BitTypeQualification covers every integer type this constraint requires.
 * isSatisfied does this as a yes or no test, and assessConstraint does it as a soft cost. Required
 * types live in a BitSet, filled directly through addType or from type names through the inherited
 * dictionary logic once a manager is set. assessConstraint writes its cost and violation counts
 * straight into the route's cost and violation controller. On request it also returns a violation
 * listing the missing types. The class info attached to that violation is fixed either by the
 * constructor or by the first setIsHard call.
 */
package com.valtavo.jopt.member.unit.condition.bittype;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.config.types.ConstraintClassInfo;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.condition.BitTypeNatureHolder;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.condition.IQualification;
import com.valtavo.jopt.member.unit.condition.autodict.GenericAbstractAutoDictItemWithMap;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.TypeLevelRequirement;
import com.valtavo.jopt.member.unit.dict.ITypeDictionary;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class BitTypeConstraint extends GenericAbstractAutoDictItemWithMap<TypeLevelRequirement> implements IConstraint, BitTypeNatureHolder {

	private static final long serialVersionUID = -8136177117478952753L;

	private BitSet types = new BitSet();
	
	/**
	 * Defaults to soft. The no-argument constructor reads this value, so its initial class info
	 * says not hard until setIsHard replaces it.
	 */
	private boolean isHard = false;
	
	public static final String MY_TITLE = "BITTYPE";
	
	/**
	 * Information about the constraint class this instance was created with.
	 * It is attached to reported violations.
	 */
	private ConstraintClassInfo initialClassInfo = null;
	/**
	 * True while the stored class info may still be replaced. setIntialClassInfo overwrites only
	 * when the info is null or this flag is true, and setIsHard clears the flag after its first
	 * write.
	 */
	private boolean isConstraintClassInfoStale = true;
	
	public BitTypeConstraint() {
		isConstraintClassInfoStale = true;
		this.setIntialClassInfo(ConstraintClassInfo.builder()
				.className( this.getClass().getSimpleName() )
				.isHard(isHard())
				.build());
	}
	
	/**
	 * An empty Optional leaves the info null and the flag true, so the first setIsHard creates the
	 * info. A present value is kept even if setIsHard is called later.
	 */
	public BitTypeConstraint(Optional<ConstraintClassInfo> initialClassInfo) {
		if(initialClassInfo.isPresent()) {
			this.setIntialClassInfo(initialClassInfo.get());
			isConstraintClassInfoStale = false;
		}
	}
	
	private void setIntialClassInfo(ConstraintClassInfo initialClassInfo) {
		if(this.initialClassInfo==null || isConstraintClassInfoStale) {
			this.initialClassInfo = initialClassInfo;
		}
	}
	
	@Override
	public Optional<ConstraintClassInfo> getIntialClassInfo() {
		return Optional.ofNullable(initialClassInfo);
	}
	
	@Override
	public String getTitle() {
		return MY_TITLE;
	}

	@Override
	public boolean isHard() {
		return isHard;
	}

	/**
	 * Only the first call made while the info is stale rebuilds it with the new hardness. Later
	 * calls change isHard but not the info that is attached to violations.
	 */
	@Override
	public void setIsHard(boolean isHard) {
		this.isHard = isHard;
		if(isConstraintClassInfoStale) {
			this.setIntialClassInfo(ConstraintClassInfo.builder()
					.className( this.getClass().getSimpleName() )
					.isHard(isHard)
					.build());
			isConstraintClassInfoStale = false;
		}
	}

	@Override
	public boolean isSatisfied(IEntityCostAssessor ca, INode node, ILogicEntityRoute route) {
		// Without a BitTypeQualification on the route, the result is false if any type is required
		// and true otherwise. With one, requirement AND qualification equals the requirement
		// exactly when every required bit is present. For example, required {1,3} against offered
		// {1,2,3} gives {1,3}, so the result is true.
		IQualification rawQuali = route.getQualifications().get(BitTypeQualification.class);
		boolean hasNodeReqs = !getTypes().isEmpty();
		boolean hasQualifications = rawQuali!=null;
		if(!hasQualifications && hasNodeReqs) {
			return false;
		}
		if(!hasQualifications){
			return true;
		}
		BitTypeQualification routeQualis = (BitTypeQualification) rawQuali;
		BitSet requ = getTypes();
		BitSet quali = routeQualis.getTypes();
		// Cloned so that the AND leaves this constraint's own BitSet unchanged.
		BitSet copy = (BitSet) requ.clone();
		copy.and(quali);
		return copy.equals(requ);
	}

	@Override
	public IEntityRestrictionResult assessConstraint(IEntity en, ILogicEntityRoute route, INode node, CostAdjuster cad, IEntityCostAssessor ca, IPropertyProvider constraintParameterProv, boolean resultRequested) {
		IEntityRestrictionResult result = new EntityRestrictionResult();
		// A hard instance adds no cost here and returns an empty result.
		if(this.isHard()) {
			return result;
		}
		Map<Class<? extends IQualification>, IQualification> quals = route.getQualifications();
		// If the route has no BitTypeQualification and no types are required, nothing can be
		// missing, so no cost is added.
		IQualification rawQuali = quals.isEmpty()?null:quals.get(BitTypeQualification.class);
		if(rawQuali == null && (getTypes()==null|| getTypes().isEmpty())) {
			return result;
		}
		BitTypeQualification qualifications = null;
		// Here every required type counts as missing. The cost is the adjusted no-match cost times
		// the number of set bits, so an adjusted 3000 with 2 required types gives 6000. The
		// constraint and node type violation counters each rise by one.
		if(rawQuali == null && !getTypes().isEmpty()) {
			// Route has no qualifications while restriction demands explicit qualifications
			double cost = cad.getAdjustedCost(route, getNodeTypeNoMatchCost(constraintParameterProv), 4) * getTypes().cardinality();
			route.getRouteCostAndViolationController().setCostNodeType( route.getRouteCostAndViolationController().getCostNodeType() + cost );
			route.getRouteCostAndViolationController().setNumConstraintViolations( route.getRouteCostAndViolationController().getNumConstraintViolations() + 1 );
			route.getRouteCostAndViolationController().setNumViolationsNodeType( route.getRouteCostAndViolationController().getNumViolationsNodeType() + 1);
			route.getRouteCostAndViolationController().addCost(cost);
			
			if(constraintParameterProv.getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
				node.getAutoFilterViolationCollector().increaseConditionViolation();
			}
			if(resultRequested) {
				// Lists every required bit in ascending order as the missing types for the
				// violation value.
				BitSet copyOfTypes = (BitSet) getTypes().clone();
				List<Integer> missingTypes = new ArrayList<>();
				for (int i = copyOfTypes.nextSetBit(0); i >= 0; i = copyOfTypes.nextSetBit(i+1)) {
					missingTypes.add(i);
				}
				IViolation v = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_NODETYPE_RESOURCE_NOT_ALLOWED.copy();
				v.setValue("MissingQualification", getAsViolationValue(missingTypes));
				v.setViolationTriggerClassInfo(this.getIntialClassInfo());
				result.addViolation(v);
			}
			return result;
		} else {
			qualifications = (BitTypeQualification) rawQuali;
		}
		boolean hasViolation = false;
		BitSet quali = qualifications.getTypes();
		BitSet typesOriginal	 = getTypes();
		// andNot on a clone leaves only the required bits the route lacks, so required {1,3,5}
		// minus offered {3} gives {1,5}.
		BitSet testSet = (BitSet) typesOriginal.clone();
		testSet.andNot(quali);
		List<Integer> missingTypes = new ArrayList<>();
		for (int i = testSet.nextSetBit(0); i >= 0; i = testSet.nextSetBit(i+1)) {
			missingTypes.add(i);
		}
		hasViolation = !missingTypes.isEmpty();
		// Each missing type adds the adjusted no-match cost times the node importance, so the two
		// missing types above add that amount twice. The violation counters below rise only once
		// per assessment.
		missingTypes.stream()
			.forEach(c -> {
			double cost = cad.getAdjustedCost(route, getNodeTypeNoMatchCost(constraintParameterProv), 4) * node.getImportance();
			route.getRouteCostAndViolationController().setCostNodeType( route.getRouteCostAndViolationController().getCostNodeType() + cost );
			route.getRouteCostAndViolationController().addCost(cost);
		});
		if(hasViolation) {
			route.getRouteCostAndViolationController().setNumConstraintViolations( route.getRouteCostAndViolationController().getNumConstraintViolations() + 1 );
			route.getRouteCostAndViolationController().setNumViolationsNodeType( route.getRouteCostAndViolationController().getNumViolationsNodeType() + 1);
		}

		// When global auto filtering is needed, the node's collector records either a violation
		// or, further below, a non-violation for this assessment.
		if(hasViolation && constraintParameterProv.getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
			node.getAutoFilterViolationCollector().increaseConditionViolation();
		}
		if(resultRequested && hasViolation) {
			IViolation v = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_NODETYPE_RESOURCE_NOT_ALLOWED.copy();
			v.setValue("MissingQualification", getAsViolationValue(missingTypes));
			v.setViolationTriggerClassInfo(this.getIntialClassInfo());
			result.addViolation(v);
		}
		if(!hasViolation && constraintParameterProv.getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
			node.getAutoFilterViolationCollector().increaseConditionNoViolation();
		}
		return result;
	}

	@Override
	public String toString() {
		// Prints the required bits in BitSet form, for example {1, 3}.
		return types.toString();
	}
	
	
	/**
	 * Base cost for a node type requirement not matched by the route, scaled by the node type weight.
	 */
	private double getNodeTypeNoMatchCost(IPropertyProvider constraintParameterProv) {
		// The product is truncated to an int, so a weight of 1.5 gives 3000 and a weight of 0.0004
		// gives 0.
		return (int) (2000.0 * constraintParameterProv.getPropertyProviderHelper().getjOptWeightNodeType());
	}
	
	/**
	 * Null is ignored, and BitSet.set throws for a negative index.
	 */
	public void addType(Integer type) {
		if(type==null)return;
		this.types.set(type);
	}

	public BitSet getTypes() {
		return types;
	}

	/**
	 * Keeps the given reference itself, so later addType calls change the BitSet the caller passed
	 * in.
	 */
	public void setTypes(BitSet types) {
		this.types = types;
	}
	
	
	@Override
	public boolean hasMembers() {
		// Stored type names count too, so a constraint whose names are not yet turned into bits
		// still reports members.
		return !getTypes().isEmpty() || !getDictTypes().isEmpty();
	}
	
	
	@Override
	public Class<?> getExtendedClass() {
		return BitTypeConstraint.class;
	}


	@Override
	public void invokeTypesFromDict(ITypeDictionary dic, Set<String> mydictTypes,
			Map<String, TypeLevelRequirement> dictTypeMap) {
		// Looks each stored name up in the dictionary's reverse mapping and sets that bit, and
		// addType skips a null lookup result. Bits are only added here, never cleared.
		mydictTypes.stream().map(s -> dic.getReverseMapping().get(s)).forEach(this::addType);
	}
}
