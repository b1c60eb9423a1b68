package com.valtavo.jopt.framework.body.event;

/**
 * An action that can be executed via its {@code execute}-method.
 *
 */
public interface OptimizationAction {
	
	
	/**
	 * Executes the encapsulated logic. 
	 */
	void 			execute();
}
