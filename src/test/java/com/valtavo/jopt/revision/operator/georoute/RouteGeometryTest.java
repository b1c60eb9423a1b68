/*
 * Tests RouteGeometry.compareTrips on two pairs of trips built from flat coordinate lists. One
 * pair crosses once and should give back an empty list. The other pair must finish within thirty
 * seconds and return null.
 */
package com.valtavo.jopt.revision.operator.georoute;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.valtavo.jopt.config.types.Position;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class RouteGeometryTest {

    /**
     * Reads the arguments as latitude/longitude pairs; an odd count throws
     * ArrayIndexOutOfBoundsException at i + 1.
     */
    private static List<Position> trip(final double... latLon) {
        final List<Position> trip = new ArrayList<>();
        for (int i = 0; i < latLon.length; i += 2) {
            trip.add(Position.of(latLon[i], latLon[i + 1]));
        }
        return trip;
    }

    @Test
    void compareTripsChecksTheResolvedLinesOfCrossingTrips() {
        // The lines cross at (1, 0); moving (1, -1) over to the first trip separates them.
        assertEquals(new ArrayList<>(), RouteGeometry.compareTrips(trip(0, 0, 2, 0), trip(1, -1, 1, 1, 1, 2)));
    }

    @Test
    void compareTripsEndsWhenResolvingKeepsMovingTheSameVertex() {
        // The preemptive timeout runs the call on another thread and aborts it after thirty
        // seconds, so a loop that never ends fails the test instead of hanging the build.
        assertNull(assertTimeoutPreemptively(Duration.ofSeconds(30),
                () -> RouteGeometry.compareTrips(trip(0, 0, 1, 0, 2, 2), trip(0, 2, 1, 1, 2, 0))));
    }
}
