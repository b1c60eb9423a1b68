/*
 * An info event for status reports, adding a free-text description.
 */
package com.valtavo.jopt.framework.codedefinition;

public interface IStatusEvent extends IInfoEvent {
    public String getDescription();  
}
