/*
 * Pairs a numeric code with message text; StatusCode and WarningCode implement it.
 */
package com.valtavo.jopt.framework.codedefinition;

public interface IInfoCode {	
	public String getCodeMessage();	
	public int getCode();
}
