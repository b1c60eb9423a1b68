package com.valtavo.jopt.member.unit.condition.type;

import com.valtavo.jopt.member.unit.condition.IQualification;

import java.util.ArrayList;
import java.util.List;

/**
 * The type names a resource offers, matched by TypeConstraint.
 */
public class TypeQualification implements IQualification {

	private static final long serialVersionUID = -4125512497935124513L;
	/**
	 * Entries are kept in insertion order and duplicates are kept.
	 */
	private List<String> types = new ArrayList<>();

	/**
	 * Null types are ignored.
	 */
	public void addType(String type) {
		if (type == null) {
			return;
		}
		types.add(type);
	}

	public List<String> getTypes() {
		// Returns this list itself, so changes made through it reach the qualification.
		return types;
	}

	@Override
	public String toString() {
		return types.toString();
	}
}
