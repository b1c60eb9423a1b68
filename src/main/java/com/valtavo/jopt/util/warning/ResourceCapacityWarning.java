/*
 * Warning event recording a minute count for one resource on one day; its text calls that count
 * negative capacity and marks the day as a hotspot. Fields are set once in the constructor and
 * read back through getters, which NodeOverloadWarning uses to build its own text.
 */
package com.valtavo.jopt.util.warning;

import com.valtavo.jopt.framework.codedefinition.IInfoCode;
import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.util.workload.WorkloadAnalyzer;

import java.time.ZonedDateTime;

public class ResourceCapacityWarning implements IWarningEvent{
	
	final IResource resource;
	final ZonedDateTime day;
	/**
	 * Boxed Integer, so the constructor accepts null, and string concatenation then prints it as
	 * null.
	 */
	final Integer mins;	
	
	public ResourceCapacityWarning(IResource resource, ZonedDateTime day, Integer mins) {
		super();		
		this.resource = resource;
		this.day = day;
		this.mins = mins;
	}

	public IResource getResource() {
		return this.resource;
	}

	public ZonedDateTime getDay() {
		return this.day;
	}

	public Integer getMins() {
		return this.mins;
	}
	
	@Override
	public String getDescription() {		
		return this.toString();	
	}
	
	@Override
	public IInfoCode getCode() {		
		return WarningCode.CAPACITY_WARNING;
	}
	
	@Override
	public String toString() {		
		return "CapacityWarning: on " + WorkloadAnalyzer.formatDay(this.getDay()) + 
				" looks like hotspot: capacity for " + this.getResource() + " is negative: " + this.getMins();
	}
}
