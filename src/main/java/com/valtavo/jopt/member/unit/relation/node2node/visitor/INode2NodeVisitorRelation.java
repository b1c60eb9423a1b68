package com.valtavo.jopt.member.unit.relation.node2node.visitor;

import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;

/**
 * This interface describes visitor and route constraints between a master node and its related
 * nodes. Each setter selects one mode, and the implementation resets the other flags.
 */
public interface INode2NodeVisitorRelation extends INode2NodeRelation
{
    /**
     * if related nodes must have another id than the master node. This relationship should not contain same ids.
     */
    void setIsForcedDifferentVisitor();

    /**
     * if related nodes must have the same id as the master node. This relationship should not contain different ids.
     */
    void setIsForcedSameVisitor();

    /**
     * if related nodes must have the same id as the master node, and also the same route as the master node. This relationship should not contain different ids or route ids.
     */
    void setIsForcedSameRoute();

    /**
     * if related node must have a different visitor or route than the master node.
     * 
     * @param enforceVisitorChange If this is true, then the visitors must be different. If this is false, then the routes of the two nodes must differ for a valid solution.
     */
    void setIsForcedDifferentRoute(boolean enforceVisitorChange);

    /**
     * if related node must have the same visitor, but a different route than the master node.
     */
    void setIsForcedSameVisitorForcedDifferentRoute();
}
