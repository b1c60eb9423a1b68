package com.valtavo.jopt.member.unit.violation;

import com.valtavo.jopt.config.types.ConstraintClassInfo;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;

/**
 * Implementations must also be Serializable, so every field of an implementation is either
 * serializable or marked transient.
 */
public interface IViolation extends Serializable, Cloneable
{
	public String getCategory();
	public String getAttribute();

	public void setValue(String violationDesc, String violationValue);

	/**
	 * Centralized setter for violation desc and violation value
	 * @param violationDescPrefix the violation desc without value
	 * @param violationValue the violation value
	 */
	default void setValue(String violationDescPrefix, double violationValue) {
		// With a prefix of "late by " and a value of 2.5, the description is "late by 2.5" and the
		// value is "2.5".
		setValue(violationDescPrefix + violationValue, String.valueOf(violationValue));
	}
	public String getValue();

	public String getViolationDescription();
	public int getCode();

	public String toString();
	public String getViolationValue();
	/**
	 * Violation.copy shares the actor and route lists with the original; it does not copy them.
	 */
	public IViolation copy();
	public void setViolationActors(List<? extends IOptimizationElement> violationActors);
	public List<IOptimizationElement> getViolationActors();
	public void setViolationActorRoutes(List<ILogicEntityRoute> routes);
	public List<ILogicEntityRoute> getViolationActorRoutes();
	public String getSubAttribute();

	/**
	 * Replaceable Trigger for detailed Violations
	 * - optional triggerClass information for the tracked violation
	 *
	 * @param triggerClass the optional trigger class information
	 */
	void setViolationTriggerClassInfo(Optional<ConstraintClassInfo> triggerClass);

	/**
	 * Empty when no trigger class info was ever set.
	 */
	Optional<ConstraintClassInfo> getViolationTriggerClassInfo();
}
