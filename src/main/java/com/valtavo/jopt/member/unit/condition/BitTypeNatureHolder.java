/*
 * Exposes the constraint class info an object was created with, if any.
 */
package com.valtavo.jopt.member.unit.condition;

import com.valtavo.jopt.config.types.ConstraintClassInfo;

import java.util.Optional;

public interface BitTypeNatureHolder {
	public Optional<ConstraintClassInfo> getIntialClassInfo();
}
