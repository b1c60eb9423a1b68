package com.valtavo.jopt.member.unit.filter.auto.reason;

import com.valtavo.jopt.member.unit.IOptimizationElement;

/**
 * Describes why an automatic filter removed an element, and whether that element is kept anyway.
 */
public interface INodeFilterReason
{

    public void setQuotient(double qoutient);

    /**
     * @return Quotient der betrachteten Kenngröße
     */
    public double getQuotient();

    /**
     * @return Beschreibung
     */
    public String getDescription();

    /**
     * @return Betrachtetes (gefiltertes) Element
     */
    public IOptimizationElement getNode();

    /**
     * Setzt das Flag, dass dass dieses Element trotz des Filters erhalten bleibt
     */
    public void setProtected();

    /**
     * Nothing in this interface clears the flag once it is set.
     */
    public boolean isProtected();

    public void setExtraInfo(String string);

    public String getExtraInfo();

}
