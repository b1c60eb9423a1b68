/*
 * Immutable status event pairing a StatusCode with free text; getCode exposes the code through the
 * IInfoCode interface.
 */
package com.valtavo.jopt.framework.codedefinition;

/**
 * Status event carrying its code and a description.
 */
public class StatusEvent implements IStatusEvent {

	private final StatusCode code;
	private final String description;

	public StatusEvent(StatusCode code, String description) {
		this.code = code;
		this.description = description;
	}

	@Override
	public IInfoCode getCode() {
		return code;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		// Produces "Status <code> <message>: <description>", the form the example's status
		// subscriber prints via println. A null description appears as null.
		return "Status " + code.getCode() + " " + code.getCodeMessage() + ": " + description;
	}
}
