/*
 * Holds shared comparators for connector items; the distance comparator orders items by ascending
 * fixed distance in meters.
 */
package com.valtavo.jopt.member.unit.nodeedge;

import java.util.Comparator;

public class NodeEdgeComparators {
	
	private NodeEdgeComparators() {
	}

	public static final Comparator<NodeEdgeConnectorItem> distanceComparator = 
		(NodeEdgeConnectorItem o1, NodeEdgeConnectorItem o2) -> 
			Double.compare(o1.getDistanceMeter(), o2.getDistanceMeter());
	

}
