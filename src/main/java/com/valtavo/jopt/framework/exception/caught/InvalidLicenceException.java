package com.valtavo.jopt.framework.exception.caught;

/**
 * Thrown when the licence check refuses an optimization run.
 */
public class InvalidLicenceException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * This is checked, so callers must catch or declare it, as the example's main does.
	 */
	public InvalidLicenceException(String message) {
		super(message);
	}
}
