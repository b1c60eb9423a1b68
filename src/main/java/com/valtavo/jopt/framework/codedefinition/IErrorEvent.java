/*
 * An info event that also carries the Throwable behind it.
 */
package com.valtavo.jopt.framework.codedefinition;

public interface IErrorEvent extends IInfoEvent {
	public Throwable getCause();
}
