/*
 * Fixed catalog of error codes, each pairing a numeric code with a message that is returned
 * through the IInfoCode getters. The numbers do not follow declaration order: 5001 sits among
 * five-digit codes, and six-digit variants such as 500111 sit next to 50011. Callers should
 * therefore identify a code by its constant or its number, never by its position. Several messages
 * end with a space or a colon, so text appended directly to them continues the sentence.
 */
package com.valtavo.jopt.framework.codedefinition;

/**
 * Contains predefined error codes.
 *
 */
public enum ErrorCode implements IInfoCode {

	UNCAUGHT_EXCEPTION_IN_OPTIMIZATION(1000, "Uncaught exception in Optimization"),
	
	LICENSE_REFUSED(1100, "The license check refused the run"),
	
	PILLAR_DROP_NOTOK_FINALIZED(50011, "Pillar cannot be dropped in finalized routes."),

	PILLAR_DROP_NOTOK_INACTIVE(500111, "Pillar cannot be dropped in inactive routes."),
	
	PILLAR_DROP_NOTOK_WITHIN_LOCKDOWN (50012, "Pillar cannot be dropped in lockdown time."),
	
	PILLAR_DROP_NOTOK_PARTIAL_LOCKDOWN(500121, "Pillar cannot be dropped partially in lockdown time."),
	
	PILLAR_DROP_NOTOK_LOCKDOWN_MOVING_NONE_OPTIMIZABLE (500122, "Pillar cannot be dropped in lockdown as it is moving locked items."),
	
	PILLAR_DROP_NOTOK_LOCKDOWN_MOVING_NONE_OPTIMIZABLE_BLOCK (500123, "Pillar cannot be dropped in lockdown as it is moving blocking pillar."),
	
	PILLAR_DROP_NOTOK_LATE (50013, "Pillar cannot be dropped in late position."),

	PILLAR_DROP_NOTOK_NOROUTES (50014, "Pillar cannot be dropped in empty solutions."),

	PILLAR_DROP_NOTOK_NO_MATCHINGROUTES (50015, "Pillar cannot be dropped, as no route are matching."),

	PILLAR_DROP_NOTOK_NOROUTES_WITHOUT_HCV (50016, "Pillar cannot be dropped in any route without hard constraint violation."),

	/**
	 * Generic pillar drop failure; its number, 5001, is shorter than those of the specific pillar
	 * drop codes declared around it.
	 */
	PILLAR_DROP_NOTOK(5001, "Unknown error. Pillar was not dropped."),
	
	PILLAR_DROP_NOTOK_BEFORE_FIRST_NONE_OPTIMIZABLE_PILLAR (50017, "New pillar position is before first non-optimizable already present pillar."),
	
	/**
	 * One of the two codes AbstractErrorCodeValidationSetting treats as soft; validate accepts it
	 * unless validSoftOvertime is false.
	 */
	PILLAR_DROP_NOTOK_SOFT_ROUTEOVERTIME (50018, "Pillar cannot be dropped because of direct or reschedule route overtime (soft)."),

	/**
	 * The other soft code; validate accepts it unless validSoftOverdistance is false.
	 */
	PILLAR_DROP_NOTOK_SOFT_ROUTEOVERDISTANCE (50020, "Pillar cannot be dropped because of direct or reschedule route overdistance (soft)."),
	
	ENTITY_CORRUPT_NULL(1008, "Entity is null"),
		
	ENTITY_CORRUPT_ROUTESNULL(1001, "All or some Entity routes are null."),
	
	ENTITY_CORRUPT_ROUTESNULLRESOURCE(1002, "Routes with null resources found."),
	
	/**
	 * Quotient of necessary visit duration to available working hours is too low
	 */
	ENTITY_CORRUPT_NOTENOUGHTWORKINGTIME(1003, "The quotient of necessary visit duration to available working hours is too low => Quotient: "),
	
	/**
	 * Number of dutyHours of a resource does not fit to the number of routes.
	 */
	ENTITY_CORRUPT_NUM_DUTYHOURS_NOT_FITTING_ROUTECOUNT(1004, "The number of dutyHours of a resource does not fit to the number of routes. "),
	
	ENTITY_CORRUPT_ROUTES_HAVE_NULL_ELEMENT (1005, "Routes with null element found."),
	
	/**
	 * Its message text is the same as that of ENTITY_CORRUPT_ROUTES_HAVE_NULL_ELEMENT, so only the
	 * code, 1009 against 1005, tells the two apart.
	 */
	ENTITY_CORRUPT_CORRECTION_FAILED (1009, "Routes with null element found."),
	
	ENTITY_CORRUPT_MULTIPLE_ANCHORS(1006, "Entity is using same anchor in different routes, or termination/start anchor is found as start/termination anchor."),
	
	ENTITY_CORRUPT_RESOURCE_DEPOT_OVERFULL(1007, "The initial loads of a resource depot exceed its maximal total capacity, and fuzzy loads of its goods are present. "
			+ "Fuzzy loads are not supported with such a depot."),
	
	
	ENTIY_WOH_MIXED_ZONEIDS(5100, "One or multiple resources have workingHours with different ZoneIds."),
	
	
	/*
	 * Error anchor and resource constellation
	 */	
	RESOURSES_WITH_INCORRECT_DUTY_HOURS_ORDER(5106, "Resources with incorrect duty hours order"),
	BAD_STAY_OUT_ROUTES(5107, "Bad stay out routes"),
	ROUTES_WITH_MISMATCH_DUTY_HOURS(5108, "Routes with mismatch duty hours"),
	BAD_RESOURCES_WITH_MIXED_TIME_ZONES(5109, "Bad resources with mixed time zones");

	
	/**
	 * Description what happened. 
	 */
	private String message;
	
	/**
	 * Numeric code of this error.
	 */
	private int statusCode;

	private Throwable cause;
	
	/**
	 * The first argument becomes statusCode and is returned by getCode. All values declared here
	 * are distinct, but nothing enforces that, so a new constant could reuse a number.
	 */
	ErrorCode(int errorCode, String message) {
		this.message = message;
		this.statusCode = errorCode;
	}
	
	/**
	 * Returns the message exactly as declared, trailing space or colon included.
	 */
	@Override
	public String getCodeMessage() {
		return message;
	}
	
	/**
	 * Returns the number passed as the first constructor argument, for example 50018 for
	 * PILLAR_DROP_NOTOK_SOFT_ROUTEOVERTIME.
	 */
	@Override
	public int getCode() {
		return statusCode;
	}
	
	
	public Throwable getMyCause( ){   
	    return cause; 
	} 
	
}
