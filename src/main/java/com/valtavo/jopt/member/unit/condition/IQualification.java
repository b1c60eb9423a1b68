/*
 * Serializable marker for qualifications that a route holds, keyed by class.
 */
package com.valtavo.jopt.member.unit.condition;

import java.io.Serializable;

public interface IQualification extends Serializable {
	
}
