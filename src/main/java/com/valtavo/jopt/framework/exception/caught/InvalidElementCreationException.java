package com.valtavo.jopt.framework.exception.caught;

/**
 * Thrown when an optimization element is created with invalid input.
 */
public class InvalidElementCreationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * This is unchecked, so callers do not have to catch or declare it.
	 */
	public InvalidElementCreationException(String message) {
		super(message);
	}
}
