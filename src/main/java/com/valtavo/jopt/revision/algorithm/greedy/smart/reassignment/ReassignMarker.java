package com.valtavo.jopt.revision.algorithm.greedy.smart.reassignment;

/**
 * Marker interface.
 */
public interface ReassignMarker {

}
