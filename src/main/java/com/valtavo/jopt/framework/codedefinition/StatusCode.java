/*
 * Enumerates status codes, each constant fixing a number and message that IInfoCode exposes
 * through getCode and getCodeMessage. Numbers are chosen per constant, not taken from declaration
 * order, so the number is the stable identifier rather than ordinal().
 */
package com.valtavo.jopt.framework.codedefinition;

public enum StatusCode implements IInfoCode {
	LICENSE_CHECK_VALID(1,"License is valid"),
	LICENSE_CHECK_INVALID(2,"License is not valid"),
	OPTIMIZATION_INITIALIZED(3,"The otimization was initialized and is starting now."),
	OPTIMIZATION_ALGO_INITIALIZED(4,"Optimization algorithm was initialized => "),
	OPTIMIZATION_ALGO_STARTING(5,"Optimization algorithm is starting => "),
	OPTIMIZATION_ALGO_PREPARING(51,"Optimization algorithm is preparing => "),
	OPTIMIZATION_ALGO_REPDONE(6,"Optimization algorithm is done => "),
	OPTIMIZATION_AUTOFILTER_UNASSIGNED_NODES(7,"AutoFilter unassigned Nodes"),
	OPTIMIZATION_USING_PROVIDED_SOLUTION(8,"Using a provided solution as starting point for the optimization."),
	AUTOFILTER_USER_SCHEDULE(9, "AutoFilter tries using user provided execution list."),
	AUTOFILTER_EXECUTE(10, "AutoFilter executed."),
	AUTOFILTER_PROTECTION_REMOVED(1654, "AutoFilter protection removed."),
	AUTOFILTER_ALL_NODES_PROTECTED(1655, "All node to be filtered out are protected."),
	ENTITY_CORRECTION_ATTEMPT_SUCESS(1000, "Correction of the entity was successful."),
	EXTERNAL_STATUS_EVENT(789632145,"" ),
	SINGLEASSESS_LICENSE_SKIP(95123, "Single assessment scheme in use. Skipping license check."),
	OPTIMIZATION_VERSION(95125,"JOpt version."),
	LICENCE_LIMIT(95124,"Using free mode of optimizer."),
	ADDITIONAL_ELEMENT(5556,"Adding additional elements to be reassigned to optimization."),
	STATUS_INFO(21,"Info."),
	OPTIMIZATION_DONE(782, "Optimization done."),
	;

	private String message;
	/**
	 * Numbers here overlap WarningCode (1, 2 and 51 appear in both), so a code is only meaningful
	 * together with its enum type.
	 */
	private int statusCodeNumber;

	StatusCode(final int statusCode, final String message) {
		this.statusCodeNumber = statusCode;
		this.message = message;
	}  

	@Override
	public int getCode() {
		return statusCodeNumber;
	}

	@Override
	public String getCodeMessage() {
		return message;
	}
}
