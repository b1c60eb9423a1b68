/*
 * Checks whether the resource on a route offers a node's required skill types, and prices any
 * shortfall into the route's cost and violation counters. Required types sit in two bit sets:
 * types with a level requirement, whose levels are kept in a map keyed by bit index, and types
 * without one. isSatisfied and assessConstraint run the matching static helper once for each
 * non-empty set. assessConstraint then merges the two results. Types are loaded by resolving
 * dictionary names to bit indices in invokeTypesFromDict. resetBitTypeNature empties both sets and
 * the level map again.
 */
package com.valtavo.jopt.member.unit.condition.bittypewithexpertise;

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
import com.valtavo.jopt.member.unit.condition.resource.BindingResourceConstraint;
import com.valtavo.jopt.member.unit.dict.ITypeDictionary;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class BitTypeWithExpertiseConstraint
		extends GenericAbstractAutoDictItemWithMap<TypeLevelRequirement> implements IConstraint, BitTypeNatureHolder {

	private static final long serialVersionUID = -8136177117478952753L;

	/**
	 * Base multiplier for a required type the resource lacks; getNodeTypeNoMatchCost turns it into
	 * a base cost of (int)(2000 × node-type weight).
	 */
	public static final int MISSING_TYPE_COST_MULTIPLIER = 2000;
	

	/**
	 * Base multiplier for a type the resource has at an unsuitable level; its base cost is half
	 * that of a missing type before adjustment.
	 */
	private static final int MISSED_TYPE_LEVEL_COST_MULTIPLIER = 1000;
	
	
	
	/**
	 * Types that carry a level requirement; when loaded through addType, each set bit also gets an
	 * entry in skillExpertiseLevels.
	 */
	private BitSet reqSkillsWithExpertise = new BitSet();
	
	/**
	 * Types required without any level; only presence on the resource is checked for these.
	 */
	private BitSet reqSkills = new BitSet();
	
	private boolean isHard = false;
	
	/**
	 * When false, isSatisfied skips the level comparison entirely, while assessConstraintHelper
	 * still charges level costs.
	 */
	private boolean isHardLevel = false;
	
	/**
	 * Shared by both helper calls; only types that have an entry here are level-checked, and any
	 * other set bit is only tested for presence.
	 */
	private transient Map<Integer, TypeLevelRequirement> skillExpertiseLevels = new HashMap<>();
	
	
	
	public static final String MY_TITLE = "BITTYPEWITHEXPERTISE";
	
	/**
	 * The default model makes getLevelDeltaMatchCost return 0, so a type whose level is met adds
	 * no cost.
	 */
	private TypeLevelRequirement.SkillInfoCostModel myCostingModel = TypeLevelRequirement.SkillInfoCostModel.NO_PENALIZE_MATCHING_SKILL;


	/**
	 * Level ceiling used by the LOW_DELTA cost models and as the fallback extra delta in
	 * calcAddDelta.
	 */
	private static final int GLOBAL_MAX_SKILL_LEVEL = 10;



	private ConstraintClassInfo initialClassInfo = null;


	/**
	 * While true, the next setIsHard rebuilds initialClassInfo with the real hard flag; once the
	 * info is fixed it turns false.
	 */
	private boolean isConstraintClassInfoStale = true;
	
	public BitTypeWithExpertiseConstraint(){
		this.isConstraintClassInfoStale = true;
		// Records provisional info with the default hard flag (false); the stale flag stays true
		// so a later setIsHard replaces it.
		this.setIntialClassInfo(ConstraintClassInfo.builder()
				.className(this.getClass().getSimpleName())
				.isHard(this.isHard()).build());
	}
	
	
	/**
	 * A supplied info is kept and protected from setIsHard; with an empty Optional the info stays
	 * null and the first setIsHard creates it.
	 */
	public BitTypeWithExpertiseConstraint(Optional<ConstraintClassInfo> infoOpt){
		if(infoOpt.isPresent()){
			this.setIntialClassInfo(infoOpt.get());
			this.isConstraintClassInfoStale = false;			
		}
	}
	
	
	/**
	 * Replaces the info only when none exists yet or it is still marked stale.
	 */
	private void setIntialClassInfo(ConstraintClassInfo info){
		if(this.initialClassInfo==null || this.isConstraintClassInfoStale)
			this.initialClassInfo = info;
	}
	
	
	@Override
	public Optional<ConstraintClassInfo> getIntialClassInfo(){
		return Optional.ofNullable(initialClassInfo);
	}
	
	
	@Override
	public Class<?> getExtendedClass(){
		return BitTypeWithExpertiseConstraint.class;
	}
	
	@Override
	public String getTitle() {
		return MY_TITLE;
	}

	
	@Override
	public boolean isHard() {
		return isHard;
	}
	
	public boolean isHardLevel(){
		return this.isHardLevel;
	}
	
	

	
	@Override
	public void setIsHard(boolean isHard) {
		this.isHard = isHard;
		
		// Only the first call while stale updates the recorded info; later calls change isHard but
		// leave the recorded info as it was.
		if(this.isConstraintClassInfoStale){
			// OVERWRITE IF NOT ALREADY DONE
			this.setIntialClassInfo(ConstraintClassInfo.builder()
					.className(this.getClass().getSimpleName())
					.isHard(isHard).build());
			this.isConstraintClassInfoStale = false;
		}
	}
	
	
	public void setIsHardLevel(boolean isHardLevel){
		this.isHardLevel = isHardLevel;
	}
	


	/**
	 * Returns the live map, so changes by a caller affect every later check.
	 */
	public Map<Integer, TypeLevelRequirement> getSkillExpertiseLevels(){
		return this.skillExpertiseLevels;
	}
	
	public void setSkillCostingModel(TypeLevelRequirement.SkillInfoCostModel model){
		// A null model is ignored and the previous model stays in force.
		if(model!=null)
			this.myCostingModel = model;
	}
	
	public TypeLevelRequirement.SkillInfoCostModel getSkillCostingModel(){
		return this.myCostingModel;
	}
	
	

	
	private boolean hasSkillWithLevels(){
		return !this.reqSkillsWithExpertise.isEmpty();
	}
	
	private boolean hasSkillWithoutLevels(){
		return !this.reqSkills.isEmpty();
	}
	
	
	@Override
	public boolean isSatisfied(IEntityCostAssessor ca, INode node, ILogicEntityRoute route) {
		// An empty set is not evaluated and counts as satisfied, so a constraint with no types
		// always passes.
		boolean withLevelsSatisfied = true;
		boolean withoutLevelsSatisfied = true;
		if(hasSkillWithLevels())
			withLevelsSatisfied = isSatisfiedHelper(this.reqSkillsWithExpertise, this.skillExpertiseLevels, this.isHard, this.isHardLevel, true, ca, node, route);
		// LEVELS DONT MATTER BUT ARE PROVIDED...
		if(hasSkillWithoutLevels())
			withoutLevelsSatisfied = isSatisfiedHelper(this.reqSkills, this.skillExpertiseLevels, this.isHard, this.isHardLevel, false, ca, node, route);
		return withLevelsSatisfied && withoutLevelsSatisfied;
	}


	
	/**
	 * Presence check first, then an optional level check. It returns false when the route has no
	 * expertise qualification but types are required. With nothing required and no qualification
	 * it returns true.
	 */
	public static boolean isSatisfiedHelper(BitSet requiredSkills, Map<Integer,TypeLevelRequirement> skillExpertiseLevels, boolean isHard, boolean isHardLevel, boolean evaluateWithLevels, IEntityCostAssessor ca, 
			INode node, ILogicEntityRoute route){		
		
		
		
		IQualification q = route.getQualifications().get(BitTypeWithExpertiseQualification.class);
		
		boolean hasRequired = !requiredSkills.isEmpty();

		if(q==null && hasRequired)
			return false;
		else if(q==null)
			return true;
		
		
		BitTypeWithExpertiseQualification resourceQ = (BitTypeWithExpertiseQualification) q;
		BitSet req = requiredSkills;
		BitSet resource = resourceQ.getTypes();
		// covered = required AND offered; it equals required only if every required bit is
		// offered. Example: required {1,3}, offered {1,2} gives covered {1}, which differs from
		// required, so the result is false.
		BitSet covered = (BitSet) req.clone();
		covered.and(resource);
		
		if(!covered.equals(req))
			return false;
		
		// WITHOUT LEVELS ALL WE NEEDED IS DATA...
		if(!evaluateWithLevels)
			return true;
		
		// NO LEVEL VALIDATION IF LEVELS ARE NOT HARD OR NO LEVELS ARE REQUIRED
		Map<Integer, TypeLevelRequirement> levelReqMap = skillExpertiseLevels;
		// Levels are compared only for the level set, only when levels are hard, and only if some
		// level requirement exists.
		if(!isHardLevel)
			return true;
		if(levelReqMap.isEmpty())
			return true;
			
		Map<Integer, TypeLevelOffering> resourceLevelMap = resourceQ.getLevelMap();
		// Types without a level requirement are skipped; a required level with no offered level
		// fails at once.
		for(int i=req.nextSetBit(0); i>=0; i=req.nextSetBit(i+1)){
			TypeLevelRequirement reqLevelInfo = levelReqMap.get(i);
			if(reqLevelInfo!=null){
				TypeLevelOffering offerLevelInfo = resourceLevelMap.get(i);
				if(offerLevelInfo==null){
					return false;
				}
				
				int actReqLevel = reqLevelInfo.getExpertiseLevel();
				int actOfferLevel = offerLevelInfo.expertiseLevel();
				
				// A minimum requirement fails on a lower offer (offer 3, required 5); otherwise
				// the requirement acts as a maximum and fails on a higher offer (offer 6, required
				// 5).
				if(reqLevelInfo.isMinimumRequirement()){
					if(actOfferLevel<actReqLevel)
						return false;
				} else {
					if(actOfferLevel>actReqLevel)
						return false;
				}
			}
		}
		
		return true;
	}

	
	
	
	/**
	 * Returns the required bits missing from resources in ascending order, e.g. required {1,3,5}
	 * and resources {3} give [1,5]; cloning keeps req unchanged.
	 */
	public static List<Integer> extractMissingBits(BitSet req, BitSet resources){
		BitSet missing = (BitSet) req.clone();
		missing.andNot(resources);
		List<Integer> missingTypes = new ArrayList<>();
		for(int i = missing.nextSetBit(0); i>=0; i=missing.nextSetBit(i+1))
			missingTypes.add(i);
		return missingTypes;
	}
	

	@Override
	public IEntityRestrictionResult assessConstraint(IEntity en, ILogicEntityRoute route, INode node, CostAdjuster cad,
			IEntityCostAssessor ca, IPropertyProvider propertyProvider, boolean resultRequested) {
		

		IEntityRestrictionResult resultSkillWithLevel = null;
		IEntityRestrictionResult resultSkillWithoutLevel = null;
		
		
		Function<List<Integer>, String> violationFunc = this::getAsViolationValue;
		// Both helper calls add to the same route controller, so a node failing in both sets adds
		// cost twice and counts two violations.
		if(hasSkillWithLevels())
			resultSkillWithLevel = assessConstraintHelper(this.reqSkillsWithExpertise, this.skillExpertiseLevels, this.isHard(), this.isHardLevel(), true, violationFunc, this.myCostingModel, en, route, node, cad, ca, propertyProvider, this.getIntialClassInfo(), resultRequested);
		if(hasSkillWithoutLevels())
			resultSkillWithoutLevel = assessConstraintHelper(this.reqSkills, this.skillExpertiseLevels, this.isHard(), this.isHardLevel(), false, violationFunc, this.myCostingModel, en, route, node, cad, ca, propertyProvider, this.getIntialClassInfo(), resultRequested);
		
		return joinResults(resultSkillWithLevel, resultSkillWithoutLevel);
		
	}


	
	
	/**
	 * With one result missing the other is returned as is, and with both missing an empty result;
	 * otherwise invalid nodes and violations are copied into a new result, with rTwo's violations
	 * before rOne's.
	 */
	private static IEntityRestrictionResult joinResults(IEntityRestrictionResult rOne, IEntityRestrictionResult rTwo) {

		if(rOne==null && rTwo==null)
			return new EntityRestrictionResult();
		if(rOne==null)
			return rTwo;
		if(rTwo==null)
			return rOne;
		
		// OK BOTH ARE NOT NULL
		EntityRestrictionResult result = new EntityRestrictionResult();
		
		rOne.getInvalidNodes().stream().forEach(result::addInvalidNode);
		rTwo.getInvalidNodes().stream().forEach(result::addInvalidNode);
		
		rTwo.getViolations().stream().forEach(result::addViolation);
		rOne.getViolations().stream().forEach(result::addViolation);
		
		return result;
	}


	
	
	
	
	/**
	 * Charges route cost for missing types and for levels, increases the violation counters, and
	 * builds a violation only if resultRequested is true. Unlike isSatisfiedHelper it checks
	 * levels whatever isHardLevel says. It also prices levels that are met, according to the
	 * costing model.
	 */
	public static IEntityRestrictionResult assessConstraintHelper(BitSet requiredSkills, Map<Integer,TypeLevelRequirement> skillExpertiseLevels, boolean isHard, 
			boolean isHardLevel, boolean evaluateWithLevels, Function<List<Integer>, String> violationFunc, TypeLevelRequirement.SkillInfoCostModel myCostingModel, IEntity en, ILogicEntityRoute route, INode node, CostAdjuster cad, 
			IEntityCostAssessor ca, IPropertyProvider propertyProvider, Optional<ConstraintClassInfo> initialClassInfoOpt, boolean resultRequested){

		
		IQualification q = route.getQualifications().get(BitTypeWithExpertiseQualification.class);
		
		BitSet required = requiredSkills;
		
		if(q==null && !required.isEmpty()){

			// The adjusted base cost is multiplied by the number of required bits, e.g. 3 required
			// types cost three times one missing type, then by node importance and its weight.
			int multiplier = BitTypeWithExpertiseConstraint.MISSING_TYPE_COST_MULTIPLIER;
			// With no qualification on the route every required bit counts.
			double updateVal = cad.getAdjustedCost(route, BitTypeWithExpertiseConstraint.getNodeTypeNoMatchCost(propertyProvider, multiplier), 4) * required.cardinality() * node.getImportance() *  propertyProvider.getPropertyProviderHelper().getjOptWeightNodeImportance();
			// Every charge goes to both the node-type subtotal and the route's total cost.
			route.getRouteCostAndViolationController().setCostNodeType(route.getRouteCostAndViolationController().getCostNodeType() + updateVal);			
			route.getRouteCostAndViolationController().addCost(updateVal);
			
			// One violation is counted per call, no matter how many bits are missing.
			route.getRouteCostAndViolationController().setNumConstraintViolations(
					route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);	

			route.getRouteCostAndViolationController().setNumViolationsNodeType(
					route.getRouteCostAndViolationController().getNumViolationsNodeType() + 1);	

			
			if(propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
				node.getAutoFilterViolationCollector().increaseConditionViolation();			
			}
			
			
			
			IEntityRestrictionResult result = new EntityRestrictionResult();
			// Lists every required bit as missing, because without a qualification none is
			// offered.
			if(resultRequested){
				BitSet clone = (BitSet)required.clone();
				List<Integer> missingQualis = new ArrayList<>();
				for(int i=clone.nextSetBit(0); i>=0; i=clone.nextSetBit(i+1))
					missingQualis.add(i);
				IViolation viol = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_NODETYPE_RESOURCE_NOT_ALLOWED.copy();
				String val = violationFunc.apply(missingQualis);
				viol.setValue("MissingQualification", val);
				viol.setViolationTriggerClassInfo(initialClassInfoOpt);
				result.addViolation(viol);
			}
			
			
			return result;
		} else if(q==null){
		// REQUIREMENT IS EMPTY AND THERE IS NO QUALIFICATION
		// ==> WE ARE OK
			return new EntityRestrictionResult();
		} 

		BitTypeWithExpertiseQualification resourceQ = (BitTypeWithExpertiseQualification) q;
		
		BitSet resource = resourceQ.getTypes();
		// missing = required AND NOT offered; each missing type is charged once below.
		BitSet missing = (BitSet) requiredSkills.clone();
		missing.andNot(resource);

		List<Integer> missingTypesList = new ArrayList<>();
		
		for(int i=missing.nextSetBit(0); i>=0; i=missing.nextSetBit(i+1))
			missingTypesList.add(i);
		
		boolean isMissingTypes = !missingTypesList.isEmpty();
		
		missingTypesList.stream().forEach(t -> {
			int multiplier = BitTypeWithExpertiseConstraint.MISSING_TYPE_COST_MULTIPLIER;
			// The per-type charge is scaled by node importance only, with no node-importance
			// weight.
			double updateVal = cad.getAdjustedCost(route, BitTypeWithExpertiseConstraint.getNodeTypeNoMatchCost(propertyProvider, multiplier), 4) * node.getImportance();		
			route.getRouteCostAndViolationController().setCostNodeType(route.getRouteCostAndViolationController().getCostNodeType() + updateVal);
			route.getRouteCostAndViolationController().addCost(updateVal);
		});
		
		
		// LEVEL CHECKS FOR ALL TYPES THE RESOURCE PROVIDES
		
		boolean isLevelViolation = false;
		List<Integer> levelViolationTypes = new ArrayList<>(); 

		// Only the level set is evaluated here; the plain set stops after the missing-type
		// charges.
		if(evaluateWithLevels){
			Map<Integer, TypeLevelRequirement> levelReqMap = skillExpertiseLevels;
			// Returning here keeps the missing-type costs already added, but the violation
			// counters, the auto-filter count and the violation record below are never reached.
			if(levelReqMap.isEmpty())
				return new EntityRestrictionResult();
				
			Map<Integer, TypeLevelOffering> offerLevelMap = resourceQ.getLevelMap();
			for(int i = required.nextSetBit(0); i>=0; i=required.nextSetBit(i+1)){
				// Missing types were charged above, so they are not priced again for level.
				if(missingTypesList.contains(i)) 
					continue;
				
				TypeLevelRequirement reqLevelInfo = levelReqMap.get(i);
				if(reqLevelInfo!=null){
					TypeLevelOffering offerLevelInfo = offerLevelMap.get(i);
					// A covered type with a level requirement but no entry in the resource level
					// map counts as a level miss.
					int delta = offerLevelInfo==null ? -1 : getLevelDelta(offerLevelInfo, reqLevelInfo);
					// A negative delta means the level rule is broken; zero or a positive value
					// means it is met.
					if(delta<0){
						isLevelViolation = true;			
						levelViolationTypes.add(i);
						int multiplier = BitTypeWithExpertiseConstraint.MISSED_TYPE_LEVEL_COST_MULTIPLIER;
						double basicCost = BitTypeWithExpertiseConstraint.getNodeTypeNoMatchCost(propertyProvider, multiplier);
						double updateVal = cad.getAdjustedCost(route, basicCost, 4) * node.getImportance() * propertyProvider.getPropertyProviderHelper().getjOptWeightNodeImportance();				
						route.getRouteCostAndViolationController().setCostNodeType(route.getRouteCostAndViolationController().getCostNodeType() + updateVal);
						route.getRouteCostAndViolationController().addCost(updateVal);
					} else {
						// A met level may still cost something, depending on the costing model;
						// under the default model this adds 0.
						double updateVal = cad.getAdjustedCost(route, getLevelDeltaMatchCost(offerLevelInfo, reqLevelInfo.isMinimumRequirement(), delta, myCostingModel, propertyProvider, node, route, GLOBAL_MAX_SKILL_LEVEL), 4) * node.getImportance();						
						route.getRouteCostAndViolationController().setCostNodeType(route.getRouteCostAndViolationController().getCostNodeType() + updateVal);					
						route.getRouteCostAndViolationController().addCost(updateVal);
					}
				}
			}
		
		}
		
		
		// One constraint violation and one node-type violation are counted per call, however many
		// types failed.
		if(isMissingTypes || isLevelViolation){
		
			route.getRouteCostAndViolationController().setNumConstraintViolations(
					route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);	

			route.getRouteCostAndViolationController().setNumViolationsNodeType(
					route.getRouteCostAndViolationController().getNumViolationsNodeType() + 1);	

			
		}
		
		if(isMissingTypes || isLevelViolation) {
			if(propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
				node.getAutoFilterViolationCollector().increaseConditionViolation();			
			}
		}
		
		IEntityRestrictionResult result = new EntityRestrictionResult();
		
		
		if(resultRequested){
			// One violation carries both the missing types and the level failures as separate
			// values.
			if(isMissingTypes || isLevelViolation){
				IViolation viol = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_NODETYPE_RESOURCE_NOT_ALLOWED.copy();
				if(isMissingTypes){
					String val = violationFunc.apply(missingTypesList);
					viol.setValue("MissingQualification", val);
				}
				if(isLevelViolation){
					String val = violationFunc.apply(levelViolationTypes);
					viol.setValue("QualificationLevel", val);
				}
				
				viol.setViolationTriggerClassInfo(initialClassInfoOpt);
				
				result.addViolation(viol);
			}	
		}
		
		
		// Passing calls are also reported to the node's auto-filter collector when global auto
		// filtering is enabled.
		if(!isMissingTypes && !isLevelViolation) {
			if(propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
				node.getAutoFilterViolationCollector().increaseConditionNoViolation();			
			}
		}
		
		
		return result;
	}


	
	/**
	 * Normalises the delta so that a negative value always means failure. Minimum: offer 7 and
	 * required 5 give 2, offer 3 gives -2. Maximum: offer 3 and required 5 give -2, negated to 2
	 * (met), while offer 7 gives -2 (failed).
	 */
	public static int getLevelDelta(TypeLevelOffering info, TypeLevelRequirement requiredInfo){
		
		int delta = info.expertiseLevel() - requiredInfo.getExpertiseLevel();
		if(delta == 0 || requiredInfo.isMinimumRequirement())
			return delta;
		else
			return -delta;

	}
	

	/**
	 * Picks a base value by model and whether the level is a minimum, then squares it and
	 * multiplies by the node-type and expertise-preference weights. Example: minimum, LOW_DELTA,
	 * offer 7, ceiling 10 gives 3, so 9 × weights. HIGH_DELTA with delta 2 gives 4 × weights. A
	 * model not listed here leaves the cost at 0.
	 */
	public static double getLevelDeltaMatchCost(TypeLevelOffering info, boolean isMin, int delta, TypeLevelRequirement.SkillInfoCostModel model, IPropertyProvider propertyProvider, INode node
			, ILogicEntityRoute route, double globalMaxLevel) {
		double cost = 0;
		
		if(model.equals(TypeLevelRequirement.SkillInfoCostModel.NO_PENALIZE_MATCHING_SKILL))
			return 0;
		
		if(isMin){
			if(model.equals(TypeLevelRequirement.SkillInfoCostModel.PENALIZE_MATCHING_SKILL_LOW_DELTA))
				cost = globalMaxLevel-info.expertiseLevel();
			if(model.equals(TypeLevelRequirement.SkillInfoCostModel.PENALIZE_MATCHING_SKILL_PREFERRED_RESOURCE_LOW_DELTA))
				cost = globalMaxLevel-info.expertiseLevel() + calcAddDelta(node, route, globalMaxLevel);
			if(model.equals(TypeLevelRequirement.SkillInfoCostModel.PENALIZE_MATCHING_SKILL_HIGH_DELTA))
				cost = delta;
			if(model.equals(TypeLevelRequirement.SkillInfoCostModel.PENALIZE_MATCHING_SKILL_PREFERRED_RESOURCE_HIGH_DELTA))
				cost = delta + calcAddDelta(node, route, globalMaxLevel);
		} else {
			// For a maximum requirement, LOW_DELTA grows with the offered level itself.
			if(model.equals(TypeLevelRequirement.SkillInfoCostModel.PENALIZE_MATCHING_SKILL_LOW_DELTA))
				cost = info.expertiseLevel();
			if(model.equals(TypeLevelRequirement.SkillInfoCostModel.PENALIZE_MATCHING_SKILL_PREFERRED_RESOURCE_LOW_DELTA))
				cost = info.expertiseLevel() + calcAddDelta(node, route, globalMaxLevel);
			if(model.equals(TypeLevelRequirement.SkillInfoCostModel.PENALIZE_MATCHING_SKILL_HIGH_DELTA))
				cost = delta;
			if(model.equals(TypeLevelRequirement.SkillInfoCostModel.PENALIZE_MATCHING_SKILL_PREFERRED_RESOURCE_HIGH_DELTA))
				cost = delta + calcAddDelta(node, route, globalMaxLevel);
		}
		
		
		return cost*cost*propertyProvider.getPropertyProviderHelper().getjOptWeightNodeType() * propertyProvider.getPropertyProviderHelper().getjOptWeightExpertiseLevelPreference();
	}



	/**
	 * Extra delta from the node's resource-binding constraints, matched on the resource's alias
	 * id, or on its id when there is no alias. It returns 0 if the node has no binding constraint,
	 * or if the first matching one has an empty priority map. If no binding constraint lists the
	 * resource, it returns globalMaxLevel.
	 */
	private static double calcAddDelta(INode node, ILogicEntityRoute route, double globalMaxLevel) {
		double delta = 0.0;
		List<BindingResourceConstraint> conds = node.getConstraints().stream().filter(BindingResourceConstraint.class::isInstance).map(BindingResourceConstraint.class::cast).collect(Collectors.toList());
		if(!conds.isEmpty()) {
			Optional<BindingResourceConstraint> cOpt = conds.stream()
					.filter(c -> c.getResourceIds().contains(route.getCurrentVisitingResource().getConstraintAliasId().orElse(route.getCurrentVisitingResource().getId()))).findFirst();
			if(cOpt.isPresent()) {
				BindingResourceConstraint c = cOpt.get();
				if(!c.getResPriorityMap().isEmpty()) {
					// A missing or non-positive priority falls back to globalMaxLevel; otherwise
					// the delta is max priority minus priority, e.g. 5 − 2 = 3.
					int priority = c.getResPriorityMap().getOrDefault(route.getCurrentVisitingResource().getConstraintAliasId().orElse(route.getCurrentVisitingResource().getId()), -1);
					if(priority>0)
						delta = c.getMaxPriority() - priority;
					else
						delta = globalMaxLevel; 
				}
			} else
				delta = globalMaxLevel;
		}
		return delta;					
	}				
	
	@Override
	public String toString(){
		// Shows the level set first, then the plain set.
		return this.reqSkillsWithExpertise.toString() + ", " + this.reqSkills.toString();
	}





	public static double getNodeTypeNoMatchCost(IPropertyProvider propertyProvider, int nodeTypeNoMatchMultiplier) {
		// The result is cut to a whole number, e.g. a multiplier of 1000 with weight 0.0015 gives
		// 1.5, stored as 1.
		return (int) (nodeTypeNoMatchMultiplier * propertyProvider.getPropertyProviderHelper().getjOptWeightNodeType());	
	}
	
	// START INTERFACE - LOADING
	
	private void addType(int type, Optional<TypeLevelRequirement> info){
		// Types with level info go to the level set and the map; the others go to the plain set. A
		// type loaded twice can end up in both sets.
		if(info.isPresent()){
			this.reqSkillsWithExpertise.set(type);
			this.skillExpertiseLevels.put(type, info.get());
		}else {
			this.reqSkills.set(type);
		}	
	}	
	
	
	/**
	 * Returns the live set of types without levels, not the level set.
	 */
	public BitSet getTypes() {
		return this.reqSkills;
	}
	
	
	public BitSet getTypesWithExpertise() {
		return this.reqSkillsWithExpertise;
	}
	
	/**
	 * Replaces only the level set and leaves the level map untouched; bits set here without map
	 * entries get just the presence check.
	 */
	public void setTypes(BitSet types) {
		this.reqSkillsWithExpertise = types; 
	}
	
	
	// END INTERFACE - LOADING

	
	
	@Override
	public boolean hasMembers() {
		// Also true when dictionary type names are held but not yet resolved into bits.
		return 	!this.getTypes().isEmpty() ||
				!this.getDictTypes().isEmpty() ||
				!this.getTypesWithExpertise().isEmpty();
	}
	
	
	@Override
	public void invokeTypesFromDict(ITypeDictionary dic, Set<String> myDictTypes, Map<String, TypeLevelRequirement> dictTypeMap){
		// Each name is looked up in the reverse mapping, with one retry after rebuilding it. A
		// name that is still unknown raises IllegalStateException, and names processed before it
		// stay added.
		myDictTypes.stream().forEach(s -> {
			Integer id = dic.getReverseMapping().get(s);
			if(id==null){
				// ATTEMPT TO REINIT MAPS
				dic.reinitReverseMapping();
				id = dic.getReverseMapping().get(s);
			}
			
			// A name without an entry in dictTypeMap goes to the plain set.
			Optional<TypeLevelRequirement> val = Optional.ofNullable(dictTypeMap.get(s));
			
			if(id==null){
				throw new IllegalStateException("Type: " + s + " was not registered correctly. This usually happens when elements were not part of an intial optimization flow. Please register correctly.");
			}
			
			addType(id, val);
		});
	}
	
	
	
	@Override
	public void resetBitTypeNature(){
		// Only the manager, the type sets and the level map are reset; the hard flags, the costing
		// model and the class info are kept.
		manager = null;
		reqSkills = new BitSet();
		reqSkillsWithExpertise = new BitSet();
		skillExpertiseLevels = new HashMap<>();
		
	}
	
	
}
