/*
 * Pairs a node color with a minimum and a maximum absolute usage count, passed to the constructor
 * in that order. The color code and the text form are both read from the wrapped color.
 */
package com.valtavo.jopt.member.unit.color;

public class AbsoluteNodeColorCapacityItem {
	private INodeColor color;
	private int minUsage;
	private int maxUsage;
	
	public AbsoluteNodeColorCapacityItem(INodeColor color, int minNumAbsoluteUsage, int maxNumAbsoluteUsage) {
		this.color = color;
		this.maxUsage = maxNumAbsoluteUsage;
		this.minUsage = minNumAbsoluteUsage;
	}
	
	public int getColorCode() {
		return this.color.getNodeColorCode();
	}
	
	public INodeColor getColor() {
		return color;
	}
	
	public int getMaxUsage() {
		return maxUsage;
	}
	
	public int getMinUsage() {
		return minUsage;
	}
	
	@Override
	public String toString() {
		return this.color.getNodeColorId();
	}
	

}
