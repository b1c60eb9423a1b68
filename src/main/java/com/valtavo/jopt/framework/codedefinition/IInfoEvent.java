/*
 * Base event type: every event exposes the IInfoCode describing it.
 */
package com.valtavo.jopt.framework.codedefinition;

public interface IInfoEvent {	  
	    public IInfoCode getCode();	    
	}
