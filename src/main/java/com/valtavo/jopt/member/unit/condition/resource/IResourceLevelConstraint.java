package com.valtavo.jopt.member.unit.condition.resource;

import com.valtavo.jopt.member.unit.condition.IConstraint;

/**
 * A constraint a resource places on every node it visits.
 */
public interface IResourceLevelConstraint extends IConstraint {

}
