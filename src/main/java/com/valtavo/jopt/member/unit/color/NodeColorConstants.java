/*
 * Shared predefined colors with codes 0 to 3, each with a count value of 1. The private
 * constructor prevents instances.
 */
package com.valtavo.jopt.member.unit.color;

public class NodeColorConstants {
	public static final INodeColor DEFAULT_COLOR = new NodeColor(0, "DEFAULT", 1);
	public static final INodeColor CONTRACTOR_COLOR = new NodeColor(1, "CONTRACTOR", 1);
	public static final INodeColor PREVENTIVE_COLOR = new NodeColor(2, "PREVENTIVE", 1);
	public static final INodeColor BREAKFIX_COLOR = new NodeColor(3, "BREAKFIX", 1);
	
	private NodeColorConstants() {
		// Hidden
	}
}
