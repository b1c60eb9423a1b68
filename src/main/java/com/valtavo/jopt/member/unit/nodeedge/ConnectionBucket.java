/*
 * Pairs a DateDef with the TimedConnectionData held for it. getBucket returns that DateDef.
 */
package com.valtavo.jopt.member.unit.nodeedge;

import com.valtavo.jopt.member.unit.nodeedge.time.DateDef;

import java.util.List;

public class ConnectionBucket {

    // Attributes
    private final DateDef dateDef;
    private final List<TimedConnectionData> connectionData;

    // Constructor
    public ConnectionBucket(DateDef dateDef, List<TimedConnectionData> connectionData) {

        this.dateDef = dateDef;
        // Keeps the caller's list itself rather than a copy, so later changes to it show through
        // getConnectionData.
        this.connectionData = connectionData;
    }


    // Getter
    public List<TimedConnectionData> getConnectionData() {
        return this.connectionData;
    }


    public DateDef getBucket() {
        return this.dateDef;
    }

}
