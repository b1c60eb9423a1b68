/*
 * Maps duty hours indices of an element to their distance from its preferred duty hours.
 */
package com.valtavo.jopt.member.unit.node.controller;

import com.valtavo.jopt.member.unit.IOptimizationElement;

import java.io.Serializable;

public interface IPreferredHoursInteractionController extends Serializable {
		
	public void init( IOptimizationElement element );
	public int getDeltaPreferreIndex( int i );
	public boolean hasPreferredDay();
	
}
