/*
 * Holds one recorded connection observation: the time it was taken, the distance covered and the
 * travel duration. All three fields are final and set once by the constructor.
 */
package com.valtavo.jopt.member.unit.nodeedge;

import java.time.Duration;
import java.time.LocalDateTime;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

public class HistoricConnectionData implements ConnectionData {

    // Attributes
    private final LocalDateTime dateTime;
    private final Quantity<Length> distance;
    private final Duration duration;


    // Constructors
    public HistoricConnectionData(LocalDateTime dateTime, Quantity<Length> distance, Duration duration) {
        // Negative values are rejected, but distance is truncated to a long first, so -0.4 becomes
        // 0 and passes while -1.2 becomes -1 and throws. A null distance or duration throws
        // NullPointerException here.
        if (distance.getValue().longValue() < 0)
            throw new IllegalArgumentException("distance cannot be negative");
        if (duration.toMillis() < 0)
            throw new IllegalArgumentException("duration cannot be negative");

        this.dateTime = dateTime;
        this.distance = distance;
        this.duration = duration;
    }


    // Getters
    public LocalDateTime getDateTime() {

        return this.dateTime;
    }


    @Override
    public Quantity<Length> getDistance() {

        return this.distance;
    }


    @Override
    public Duration getDuration() {

        return this.duration;
    }

}
