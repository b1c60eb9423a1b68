/*
 * Names the two callers that may request connections from an external provider, each pairing a
 * fixed numeric code with a log message that both getters and toString expose for tracing.
 */
package com.valtavo.jopt.member.unit.nodeedge.externalprovider;

public enum ConnectionProviderCaller implements IConnectionProviderCaller {
	CONSTRUCTION(1, "Calling elements after construction."),
	PILLAR_DROP(2, "Dropping a pillar.");
	
	private String message;
	private int callerCode;
	ConnectionProviderCaller(int callerCode, String message) {
		this.message = message;
		this.callerCode = callerCode;
	}
	
	@Override
	public String getCallerMessage() {
		return this.message;
	}

	@Override
	public int getCallerCode() {
		return this.callerCode;
	}

	@Override
	public String toString() {
		// For PILLAR_DROP this yields code 2 followed by its message.
		return String.format("ConnectionProiderCall(%s, %s)", 
				this.callerCode,
				this.message);
	}
}
