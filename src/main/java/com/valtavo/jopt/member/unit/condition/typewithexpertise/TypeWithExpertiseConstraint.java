/*
 * Decides whether a route's resource offers each required type name at an acceptable expertise
 * level, and prices the node accordingly. Both isSatisfied and assessConstraint look each
 * requirement up in the route's TypeWithExpertiseQualification and compare levels through
 * BitTypeWithExpertiseConstraint.getLevelDelta, where a negative delta is a miss. isSatisfied only
 * answers yes or no. assessConstraint sums a cost per requirement, books it on the route's cost
 * and violation controller, updates the node's auto-filter counters and, when asked, returns one
 * violation naming the failed types. The class info attached to violations is fixed by the first
 * setIsHard call unless a constructor supplied it.
 */
package com.valtavo.jopt.member.unit.condition.typewithexpertise;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.config.serialize.ConfigSerialization;
import com.valtavo.jopt.config.types.ConstraintClassInfo;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.ILogicRouteCostAndViolationController;
import com.valtavo.jopt.member.unit.condition.BitTypeNatureHolder;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.BitTypeWithExpertiseConstraint;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.TypeLevelOffering;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.TypeLevelRequirement;
import com.valtavo.jopt.member.unit.condition.typewithexpertise.TypeWithExpertiseQualification.TypeWithExpertise;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * A node requires every listed type name at an expertise level from the resource's
 * TypeWithExpertiseQualification. Costs follow BitTypeWithExpertiseConstraint: a missing type
 * costs the node type no-match cost, a missed level half of it, and a met level what the cost
 * model charges.
 */
public class TypeWithExpertiseConstraint implements IConstraint, BitTypeNatureHolder {

	private static final long serialVersionUID = -1436364624735787203L;

	public static final String MY_TITLE = "TYPEWITHEXPERTISE";

	/**
	 * Passed as the last argument of getLevelDeltaMatchCost whenever a met level is priced.
	 */
	private static final int GLOBAL_MAX_SKILL_LEVEL = 10;

	/**
	 * How a resource meeting the required level is charged; the same models as
	 * TypeLevelRequirement.SkillInfoCostModel.
	 */
	public enum SkillWithExpertiseCostModel {
		/**
		 * Every constant needs a namesake in TypeLevelRequirement.SkillInfoCostModel, because
		 * assessConstraint converts by name with valueOf; a constant without one makes every
		 * assessment throw IllegalArgumentException.
		 */
		NO_PENALIZE_MATCHING_SKILL,
		PENALIZE_MATCHING_SKILL_LOW_DELTA,
		PENALIZE_MATCHING_SKILL_HIGH_DELTA,
		PENALIZE_MATCHING_SKILL_PREFERRED_RESOURCE_LOW_DELTA,
		PENALIZE_MATCHING_SKILL_PREFERRED_RESOURCE_HIGH_DELTA
	}

	private final List<TypeWithExpertise> types = new ArrayList<>();
	private boolean isHard = false;
	private SkillWithExpertiseCostModel costModel = SkillWithExpertiseCostModel.NO_PENALIZE_MATCHING_SKILL;

	private ConstraintClassInfo initialClassInfo = null;
	/**
	 * True until a constructor supplies class info or setIsHard rebuilds it; once false, setIsHard
	 * changes only isHard. Example: on a new instance, setIsHard(true) builds class info with
	 * isHard true, and a later setIsHard(false) leaves that class info at true.
	 */
	private boolean isConstraintClassInfoStale = true;

	public TypeWithExpertiseConstraint() {
		// Built with the default isHard of false but left stale, so the first setIsHard replaces
		// it.
		initialClassInfo = ConstraintClassInfo.builder().className(getClass().getSimpleName()).isHard(isHard).build();
	}

	public TypeWithExpertiseConstraint(Optional<ConstraintClassInfo> infoOpt) {
		// An empty Optional leaves the class info null, so getIntialClassInfo stays empty until
		// setIsHard runs.
		if (infoOpt.isPresent()) {
			initialClassInfo = infoOpt.get();
			isConstraintClassInfoStale = false;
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

	@Override
	public void setIsHard(boolean isHard) {
		this.isHard = isHard;
		if (isConstraintClassInfoStale) {
			initialClassInfo = ConstraintClassInfo.builder().className(getClass().getSimpleName()).isHard(isHard).build();
			isConstraintClassInfoStale = false;
		}
	}

	/**
	 * Null types are ignored.
	 */
	public void addType(String type, int level, boolean isMin) {
		if (type == null) {
			return;
		}
		// Duplicate entries are kept, and each is assessed and charged on its own.
		types.add(new TypeWithExpertise(type, level, isMin));
	}

	public List<TypeWithExpertise> getTypes() {
		return types;
	}

	/**
	 * A null model keeps the current one.
	 */
	public void setSkillCostingModel(SkillWithExpertiseCostModel model) {
		if (model != null) {
			this.costModel = model;
		}
	}

	public SkillWithExpertiseCostModel getSkillCostingModel() {
		return costModel;
	}

	@Override
	public boolean hasMembers() {
		// AbstractNode.addConstraint drops a constraint that has no types.
		return !types.isEmpty();
	}

	private static TypeLevelRequirement toRequirement(TypeWithExpertise required) {
		return new TypeLevelRequirement(required.getLevel(), required.isMin());
	}

	@Override
	public boolean isSatisfied(IEntityCostAssessor ca, INode node, ILogicEntityRoute route) {
		// Without this qualification on the route, every requirement counts as missing.
		TypeWithExpertiseQualification qualification = (TypeWithExpertiseQualification) route.getQualifications()
				.get(TypeWithExpertiseQualification.class);
		for (TypeWithExpertise required : types) {
			Optional<TypeWithExpertise> offered = qualification == null ? Optional.empty() : qualification.findType(required.getType());
			// Stops at the first failed requirement; an empty type list is satisfied.
			if (offered.isEmpty() || BitTypeWithExpertiseConstraint.getLevelDelta(new TypeLevelOffering(offered.get().getLevel()), toRequirement(required)) < 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	public IEntityRestrictionResult assessConstraint(IEntity en, ILogicEntityRoute route, INode node, CostAdjuster cad,
			IEntityCostAssessor ca, IPropertyProvider propertyProvider, boolean resultRequested) {

		IEntityRestrictionResult result = new EntityRestrictionResult();
		TypeWithExpertiseQualification qualification = (TypeWithExpertiseQualification) route.getQualifications()
				.get(TypeWithExpertiseQualification.class);
		ILogicRouteCostAndViolationController controller = route.getRouteCostAndViolationController();
		TypeLevelRequirement.SkillInfoCostModel model = TypeLevelRequirement.SkillInfoCostModel.valueOf(costModel.name());

		List<String> missingTypes = new ArrayList<>();
		List<String> levelViolationTypes = new ArrayList<>();
		double cost = 0;
		for (TypeWithExpertise required : types) {
			Optional<TypeWithExpertise> offered = qualification == null ? Optional.empty() : qualification.findType(required.getType());
			if (offered.isEmpty()) {
				missingTypes.add(required.getType());
				// A missing type is charged the no-match cost at the full multiplier, passed
				// through the cost adjuster and scaled by the node's importance and the global
				// node-importance weight.
				cost += cad.getAdjustedCost(route, BitTypeWithExpertiseConstraint.getNodeTypeNoMatchCost(propertyProvider,
						BitTypeWithExpertiseConstraint.MISSING_TYPE_COST_MULTIPLIER), 4) * node.getImportance()
						* propertyProvider.getPropertyProviderHelper().getjOptWeightNodeImportance();
				continue;
			}
			TypeLevelOffering offer = new TypeLevelOffering(offered.get().getLevel());
			int delta = BitTypeWithExpertiseConstraint.getLevelDelta(offer, toRequirement(required));
			// A negative delta is treated as a level miss, the same test isSatisfied uses.
			if (delta < 0) {
				levelViolationTypes.add(required.getType());
				// Same formula as for a missing type, but with half the multiplier.
				cost += cad.getAdjustedCost(route, BitTypeWithExpertiseConstraint.getNodeTypeNoMatchCost(propertyProvider,
						BitTypeWithExpertiseConstraint.MISSING_TYPE_COST_MULTIPLIER / 2), 4) * node.getImportance()
						* propertyProvider.getPropertyProviderHelper().getjOptWeightNodeImportance();
			} else {
				// A met level is priced by getLevelDeltaMatchCost under the chosen model and
				// scaled by importance only, without the global node-importance weight applied to
				// misses.
				cost += cad.getAdjustedCost(route, BitTypeWithExpertiseConstraint.getLevelDeltaMatchCost(offer, required.isMin(), delta,
						model, propertyProvider, node, route, GLOBAL_MAX_SKILL_LEVEL), 4) * node.getImportance();
			}
		}

		// The summed cost goes into the node-type cost bucket and also into the route's total.
		controller.setCostNodeType(controller.getCostNodeType() + cost);
		controller.addCost(cost);

		// Counts one violation per node and assessment, however many requirements fail.
		boolean isViolation = !missingTypes.isEmpty() || !levelViolationTypes.isEmpty();
		if (isViolation) {
			controller.setNumConstraintViolations(controller.getNumConstraintViolations() + 1);
			controller.setNumViolationsNodeType(controller.getNumViolationsNodeType() + 1);
		}
		// When auto filtering is needed, each assessment adds exactly one counter: either a
		// violation or a non-violation.
		if (propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
			if (isViolation) {
				node.getAutoFilterViolationCollector().increaseConditionViolation();
			} else {
				node.getAutoFilterViolationCollector().increaseConditionNoViolation();
			}
		}
		// The violation is built only on request; each non-empty name list is stored as JSON under
		// its own key.
		if (resultRequested && isViolation) {
			IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_NODETYPE_RESOURCE_NOT_ALLOWED.copy();
			if (!missingTypes.isEmpty()) {
				violation.setValue("MissingQualification", ConfigSerialization.asJSONString(missingTypes));
			}
			if (!levelViolationTypes.isEmpty()) {
				violation.setValue("QualificationLevel", ConfigSerialization.asJSONString(levelViolationTypes));
			}
			violation.setViolationTriggerClassInfo(getIntialClassInfo());
			result.addViolation(violation);
		}
		return result;
	}

	@Override
	public String toString() {
		return types.toString();
	}
}
