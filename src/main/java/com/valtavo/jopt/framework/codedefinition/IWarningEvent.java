/*
 * An info event for warnings, adding a free-text description beside its code.
 */
package com.valtavo.jopt.framework.codedefinition;

public interface IWarningEvent extends IInfoEvent {  
    public String getDescription();  
}
