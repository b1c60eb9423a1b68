/*
 * Empty marker interface: it declares no methods, constants or supertypes.
 */
package com.valtavo.jopt.assessment.costassessorrestriction;

public interface IEntityRestrictionTag {

}
