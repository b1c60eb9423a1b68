package com.valtavo.jopt.member.unit.nodeedge.externalprovider;

/**
 * Is a unique caller identifier.
 * 
 */
public interface IConnectionProviderCaller {

	/**
	 * Returns the caller message, e.g. is printed into the log.
	 * 
	 * @return the caller message, e.g. is printed into the log.
	 */
	public String getCallerMessage();
	
	/**
	 * Returns the caller ID to identify the caller in code.
	 * 
	 * @return the caller ID to identify the caller in code.
	 */
	public int getCallerCode();
}
