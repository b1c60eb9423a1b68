/*
 * Marks pillar nodes of the event kind and adds nothing to IPillarNode.
 */
package com.valtavo.jopt.member.unit.node.event;

import com.valtavo.jopt.member.unit.node.IPillarNode;

public interface IPillarEventNode extends IPillarNode {
}
