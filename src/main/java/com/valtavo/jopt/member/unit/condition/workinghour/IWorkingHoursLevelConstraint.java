/*
 * Marker interface that groups working-hours-level constraints under IConstraint without adding
 * methods.
 */
package com.valtavo.jopt.member.unit.condition.workinghour;

import com.valtavo.jopt.member.unit.condition.IConstraint;

public interface IWorkingHoursLevelConstraint extends IConstraint {
	
}
