/*
 * Marker interface that adds nothing to IOperator; BaseOperator2 implements it.
 */
package com.valtavo.jopt.revision.operator;

public interface OperatorKindB extends IOperator {

}
