/*
 * Reasons a route was marked, each pairing a fixed numeric code with a readable message.
 */
package com.valtavo.jopt.member.bucket.route;

import java.io.Serializable;

public enum LogicEntityRouteFlag implements Serializable {

    FINALIZED_PILLARFORCEARRANGER(1, "Finalized by PillarForceArranger"),

    INACTIVE_PILLARFORCEARRANGER(2, "Inactive by PillarForceArranger"),

    FINALIZED_ROUTE_FINALIZER(3, "Finalized by RouteFinalizer"),

    INACTIVE_ROUTE_FINALIZER(4, "Inactivated by RouteFinalizer");

    private String message;
    /**
     * Codes run 1 to 4 in declaration order, which is one above each constant's ordinal.
     */
    private int code;

    LogicEntityRouteFlag(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getCodeMessage() {
        return message;
    }
}
