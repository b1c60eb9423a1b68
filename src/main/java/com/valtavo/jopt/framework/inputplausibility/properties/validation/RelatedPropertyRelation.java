package com.valtavo.jopt.framework.inputplausibility.properties.validation;

import java.util.HashMap;
import java.util.Map;

/**
 * Relation of a property to another one (for example SMALLER, BIGGER, SAME or INVERSE with a
 * factor). PropertyItem checks it and records the compared values and the error flag;
 * DefaultPropertyProvider reports it (isViolated, getRelationType, getPropertyValues).
 */
public class RelatedPropertyRelation {

	private final String relatedPropertyName;
	private final String condition;
	private final double factor;
	private final String description;
	/**
	 * Handed out by both getters so that callers fill it in place. It is a HashMap, so concurrent
	 * writers need outside locking.
	 */
	private final Map<String, String> valueMap = new HashMap<>();
	private boolean error = false;

	public RelatedPropertyRelation(String relatedPropertyName, String condition, double factor) {
		// Uses an empty description, so toString adds no parenthesis.
		this(relatedPropertyName, condition, factor, "");
	}

	/**
	 * description must not be null, since toString calls isEmpty on it.
	 */
	public RelatedPropertyRelation(String relatedPropertyName, String condition, double factor, String description) {
		this.relatedPropertyName = relatedPropertyName;
		this.condition = condition;
		this.factor = factor;
		this.description = description;
	}

	public String getRelatedPropertyName() {
		return relatedPropertyName;
	}

	public String getCondition() {
		return condition;
	}

	/**
	 * Same as getCondition.
	 */
	public String getRelationType() {
		return condition;
	}

	public double getFactor() {
		return factor;
	}

	/**
	 * Property name to the value it was compared with.
	 */
	public Map<String, String> getValueMap() {
		return valueMap;
	}

	/**
	 * Same map as getValueMap.
	 */
	public Map<String, String> getPropertyValues() {
		return valueMap;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	/**
	 * Same flag as set by setError.
	 */
	public boolean isViolated() {
		return error;
	}

	@Override
	public String toString() {
		// Example: name "maxSpeed", condition "SMALLER" and factor 2 give "maxSpeed SMALLER 2.0".
		return relatedPropertyName + " " + condition + " " + factor + (description.isEmpty() ? "" : " (" + description + ")");
	}
}
