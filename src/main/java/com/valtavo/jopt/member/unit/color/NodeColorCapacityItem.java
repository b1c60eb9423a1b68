/*
 * Pairs a node color with the largest share of its usage that may be joined, stored as a fraction.
 * The color code and the text form are taken from the wrapped color.
 */
package com.valtavo.jopt.member.unit.color;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NodeColorCapacityItem {
	private INodeColor color;
	private double maxJoinableUsagePercent;
	private static final Logger logger = LogManager.getLogger(NodeColorCapacityItem.class);
	
	public NodeColorCapacityItem(INodeColor color, double maxJoinableUsagePercent) {
		this.color = color;
		// A value above 1.0 is read as a percentage and divided by 100 with a warning, so 80
		// becomes 0.8. A value of 1.0 or below, including exactly 1.0, is kept as given.
		if(maxJoinableUsagePercent > 1.0) {
			logger.warn("Defined max usage value ["+maxJoinableUsagePercent+"] of ["+color.getNodeColorId()+"] is bigger than 1.0. It is assumed that value was given % therfore original value is dived by 100.0. New value: "+(maxJoinableUsagePercent/100.0));
			this.maxJoinableUsagePercent = maxJoinableUsagePercent/100.0;
		} else {
			this.maxJoinableUsagePercent = maxJoinableUsagePercent;
		}
	}
	
	public int getColorCode() {
		return this.color.getNodeColorCode();
	}
	
	public INodeColor getColor() {
		return color;
	}
	
	public double getMaxJoinableUsagePercent() {
		return maxJoinableUsagePercent;
	}
	
	/**
	 * Stores the value exactly as given, without the percentage conversion that the constructor
	 * applies.
	 */
	public void setMaxJoinableUsagePercent(double maxJoinableUsagePercent) {
		this.maxJoinableUsagePercent = maxJoinableUsagePercent;
	}
	
	@Override
	public String toString() {
		return this.color.getNodeColorId();
	}


}
