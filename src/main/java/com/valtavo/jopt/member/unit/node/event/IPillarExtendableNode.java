/*
 * A pillar node whose end can be extended and whose start can be shifted, both in milliseconds.
 */
package com.valtavo.jopt.member.unit.node.event;

import com.valtavo.jopt.member.unit.node.IPillarNode;

public interface IPillarExtendableNode extends IPillarNode{

	void extendEndMillis(long p_endExtensionMillis);
	void shiftStartMillis( long p_startShiftMillis );
}
