package com.valtavo.jopt.member.unit.relation.node2nodes;

import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;

import java.io.Serializable;

/**
 * 
 * Represents a n:m node relationship between job nodes.
 *
 */
public interface INode2MultiNodesRelation extends INode2NodeRelation, Serializable
{

}
