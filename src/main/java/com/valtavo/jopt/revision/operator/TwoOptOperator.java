/*
 * Marker interface with no members of its own; BaseOperator implements it.
 */
package com.valtavo.jopt.revision.operator;

public interface TwoOptOperator extends IOperator {
}
