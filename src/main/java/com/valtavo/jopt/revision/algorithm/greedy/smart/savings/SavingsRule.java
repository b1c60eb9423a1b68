/*
 * Lets a Saving act as a savings rule and adds no members.
 */
package com.valtavo.jopt.revision.algorithm.greedy.smart.savings;

import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.Saving;

public interface SavingsRule extends Saving {
	

}
