/*
 * Enumerates warning codes as IInfoCode constants, each binding a hand-assigned number to a
 * message returned by getCode and getCodeMessage. The numbers ignore declaration order:
 * MATRIX_IS_DEPRECATED (8) is declared after LICENSE_EXPIRING_WARNING (9999). toString is
 * overridden to show both values, so logging a constant prints its code and message instead of its
 * name.
 */
package com.valtavo.jopt.framework.codedefinition;

public enum WarningCode implements IInfoCode {
	CHECK_DUPLICATE_NODES(1, "Duplicate node were found"),
	CHECK_DUPLICATE_RES(2, "Duplicate resources were found"),
	CHECK_INVALID_NODE(4,"A node is unassigned, because it occurred in a misconfigured relation/constraint."),
	CHECK_UNASSIGNED_RELATION_MEMBER(5,"The relation has an unassigned node."),
	CHECK_RELATION_NESTING(51,"A relation is to deep or a relation cycle was detected. Cutting relation nesting to limit."),
	P_GUARD_PROPERTY_CHECKER_MISSSPELELD_PROPERTY(600,"Property was misspelled"),
	P_GUARD_PROPERTY_CHECKER_MISSSPELELD_CODE_VALUE(601,"Property value was misspelled"),
	P_GUARD_PROPERTY_CHECKER_OUT_OF_RANGE_CODE_VALUE(602,"Property value was out of range"),
	P_GUARD_PROPERTY_CHECKER_RELATION_CODE_VALUE(603,"Relation code was invalid"),
	AUTOFILTER_USER_EXECUTION_SCEDULE_INVALID(604,"Autolfiler exectuion map invalid."),
	LICENSE_EXPIRING_WARNING(9999,"Your license is expiring soon."),
	MATRIX_IS_DEPRECATED(8,"Matrix usage for Time and Distance is deprecated. Use NodeConnector instead."),
	P_GUARD_PROPERTY_CHECKER_DEPRECATED(605,"The property is deprecated."),
	ENTIY_NOT_CHECKED(4999, "The solution is not validated before starting the optimization."),
	ENTIY_NOT_VALID(49991, "The entity is not valid. Returning an empty result."),
	/**
	 * Several messages from here on end with ": ", such as the Quotient and Bad resources texts,
	 * so they read as a lead-in to detail joined after them.
	 */
	ENTIY_WOH_OPH_Q_UNHEALTHY(5000, "The provided workinghours are not sufficient to solve the problem. Quotient: "),
	ENTIY_CORRUPT_DUTYHOURS_ORDER(5001, "The order of the duty hours is not correct. Bad resources: "),
	ENTIY_CORRUPT_DUTYHOURS_OF_ROUTES_ORDER(5002, "The order of the routes is not matching to the duty hours. Bad resources: "),
	ENTITY_NUM_DUTYHOURS_NOT_FITTING_ROUTECOUNT(50021, "The order of the routes is not matching to the duty hours. Bad resources: "),
	ENTIY_CORRUPT_DUTYHOURS_OF_ROUTES_GAPED_INDEX(5003,"The indexing of the dutyhours of the route is wrong. Bad resources: "),
	ENTIY_CORRUPT_DUTYHOURS_OF_ROUTES_ID_WRONG(5004,"The indexing of the dutyhours of the route ids is wrong. Bad resources: "),
	ENTIY_CAPACITY_NOT_CHECKED(5100, "The solution is not valid regarding WorkingHours vs. total duration but the check was disabled as termination criteria."),
	ENTIY_PERFORMANCE_MODE(5101, "Using performance mode."),
	ENTIY_CORRUPT_ONS_CONNECTION(5200, "One or multiple stayOuts are not valid."),
	ROUTE_HAS_NOT_UNIQUE_ELEMENTS(5201, "Route has non unique elements"),
	CAN_NOT_VISIT_NODE(5202, "No resources available on node open hours dates"),
	CAPACITY_WARNING(5203, "Resource got capacity problem"),
	NEGATIVE_INTERSECTION_WITH_OPENING_HOURS(5204, "Resource got not intersection with opening hours of the node"),
	ENTITY_RESOURCE_DEPOT_OVERFULL(5205, "The initial loads of a resource depot exceed its maximal total capacity. A load exchange that does not bring the depot back within its total is refused as an overload."),
	ADDITIONAL_ELEMENT_ALREADY_PRESENT(5557, "The element is already present in the solution."),
	ENTITY_NROKEN_RELATION(5558, "The entity has one or multiple broken node2node relations."),
	ENTIY_MULTI_USAGE_OF_SAME_WORKINGHOURS_OBJECT(5559, "One or more resources share the same WokringHours Object. Please create an independent List of independent workingHours object for each resource."),
	ENTIY_ZERO_POSITION_GEO_ELEMENTS( 55591, "Positions of Geo elements were intialized with zero."),
	ARRANGER_DID_NOT_DROP_ALL_EVENT_PILLARS(55592, "Not all event pillars were dropped during linear entity arrangement. Please make sure you are using a SMART algorithm to avoid loosing event pillars (event from the unassigned list)."),
	;

	private String message;
	/**
	 * Holds the number passed as the constructor's errorCode argument; getCode returns it
	 * unchanged. Values 1, 2 and 51 also appear in StatusCode, so compare codes only within the
	 * same enum.
	 */
	private int statusCode;

	WarningCode(final int errorCode, final String message) {
		this.message = message;
		this.statusCode = errorCode;
	}


	@Override
	public String getCodeMessage() {
		return message;
	}

	@Override
	public int getCode() {
		return statusCode;
	}

	@Override
	public String toString() {
		// Prints code then message, e.g. CHECK_DUPLICATE_NODES gives "WarningEvent(1, Duplicate
		// node were found)". name() and valueOf still use the constant name, so passing this
		// output to valueOf throws IllegalArgumentException.
		return String.format("WarningEvent(%s, %s)", statusCode, message);
	}
}
