package com.valtavo.jopt.member.unit.condition.bittypewithexpertise;

import java.io.Serializable;

/**
 * The expertise level a node requires for a type, either as a minimum or as a maximum.
 */
public class TypeLevelRequirement implements Serializable {

	private static final long serialVersionUID = 2718146624826373170L;

	/**
	 * How a resource that meets the required level is charged. LOW_DELTA models charge a high
	 * offered level (or, for a maximum, a low one), HIGH_DELTA models charge the distance to the
	 * required level; PREFERRED_RESOURCE variants add the binding resource preference.
	 */
	public enum SkillInfoCostModel {
		NO_PENALIZE_MATCHING_SKILL,
		PENALIZE_MATCHING_SKILL_LOW_DELTA,
		PENALIZE_MATCHING_SKILL_HIGH_DELTA,
		PENALIZE_MATCHING_SKILL_PREFERRED_RESOURCE_LOW_DELTA,
		PENALIZE_MATCHING_SKILL_PREFERRED_RESOURCE_HIGH_DELTA
	}

	private final int expertiseLevel;
	/**
	 * True makes the level a lower bound on the offered level; false makes it an upper bound.
	 */
	private final boolean isMinimumRequirement;

	public TypeLevelRequirement(int expertiseLevel, boolean isMinimumRequirement) {
		this.expertiseLevel = expertiseLevel;
		this.isMinimumRequirement = isMinimumRequirement;
	}

	public int getExpertiseLevel() {
		return expertiseLevel;
	}

	public boolean isMinimumRequirement() {
		return isMinimumRequirement;
	}

	@Override
	public String toString() {
		// For example, minimum level 3 prints ">=3" and maximum level 3 prints "<=3".
		return (isMinimumRequirement ? ">=" : "<=") + expertiseLevel;
	}
}
