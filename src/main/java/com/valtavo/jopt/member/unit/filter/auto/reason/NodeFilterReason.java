/*
 * Records why one optimization element was filtered: a description, the element, an identifier, a
 * quotient and optional extra text. The constructor fixes the first three, setters add the rest
 * later, and toString renders them all as a multi-line status block.
 */
package com.valtavo.jopt.member.unit.filter.auto.reason;

import com.valtavo.jopt.member.unit.IOptimizationElement;

public class NodeFilterReason implements INodeFilterReason
{
    private String description = "";
    /**
     * Stays 0.0 until setQuotient is called, so toString prints 0.0 in that case.
     */
    private double q;
    private IOptimizationElement node;

    private boolean protectedFlag = false;
    /**
     * Starts empty, and toString adds the Extra Info line only when this is non-empty.
     */
    private String extraInfo  =   "";

    private String ident = "";

    /**
     * @param title Beschreibung
     * @param node Betrachtetes (gefiltertes) Element
     * @param ident Kennung
     */
    public NodeFilterReason(String title, IOptimizationElement node, String ident)
    {
        this.description = title;
        this.node = node;
        this.ident = ident;
    }

    public String getIdent()
    {
        return ident;
    }

    @Override
    public void setExtraInfo(String extraInfo)
    {
        this.extraInfo = extraInfo;
    }

    @Override
    public String getExtraInfo()
    {
        return extraInfo;
    }

    @Override
    public IOptimizationElement getNode()
    {
        return node;
    }

    @Override
    public void setQuotient(double qoutient)
    {
        this.q = qoutient;
    }

    @Override
    public double getQuotient()
    {
        return q;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    @Override
    public void setProtected()
    {
        // A one-way switch: no method clears the flag once it is set.
        this.protectedFlag  = true;
    }

    @Override
    public boolean isProtected()
    {
        return protectedFlag;
    }

    @Override
    public String toString() {
        String s = "";
        s += "\n STATUS             : " + (isProtected() ? "PROTECTED" : "FILTERED");
        // Calls getId on node, so the node given to the constructor must be non-null.
        s += "\n Element            : " + (node.getId());
        s += "\n Reason             : " + description;
        s += "\n Violation quotient : " + q;
        if(!extraInfo.isEmpty())
            s += "\n Extra Info : " + extraInfo;

        return s;
    }


}
