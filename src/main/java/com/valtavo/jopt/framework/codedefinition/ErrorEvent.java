/*
 * Immutable error event pairing an ErrorCode with the throwable behind it; getCode exposes the
 * code through the IInfoCode interface.
 */
package com.valtavo.jopt.framework.codedefinition;

/**
 * Error event carrying its code and the throwable behind it.
 */
public class ErrorEvent implements IErrorEvent {

	private final ErrorCode code;
	private final Throwable cause;

	public ErrorEvent(ErrorCode code, Throwable cause) {
		this.code = code;
		this.cause = cause;
	}

	@Override
	public IInfoCode getCode() {
		return code;
	}

	@Override
	public Throwable getCause() {
		return cause;
	}

	@Override
	public String toString() {
		// A null cause is printed as the text null by string concatenation.
		return "Error " + code.getCode() + " " + code.getCodeMessage() + ": " + cause;
	}
}
