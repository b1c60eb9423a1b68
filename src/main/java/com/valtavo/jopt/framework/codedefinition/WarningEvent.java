/*
 * Immutable warning event pairing a WarningCode with free text; getCode exposes the code through
 * the IInfoCode interface.
 */
package com.valtavo.jopt.framework.codedefinition;

/**
 * Warning event carrying its code and a description.
 */
public class WarningEvent implements IWarningEvent {

	private final WarningCode code;
	private final String description;

	public WarningEvent(WarningCode code, String description) {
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
		// Produces "Warning <code> <message>: <description>", the form the example's warning
		// subscriber prints via println. A null description appears as null.
		return "Warning " + code.getCode() + " " + code.getCodeMessage() + ": " + description;
	}
}
