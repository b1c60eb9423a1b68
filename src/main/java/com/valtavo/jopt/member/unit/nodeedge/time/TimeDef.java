package com.valtavo.jopt.member.unit.nodeedge.time;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalTime;

/**
 * Defines a time-of-day window.
 *
 * <p>{@code startTime} and {@code endTime} are inclusive. When both are equal,
 * they represent a single point in time rather than a window.</p>
 *
 * <p>Use the static {@link #of} factory methods to create instances.</p>
 */
@Schema(
        name = "TimeDef",
        description = "Defines a time-of-day window. Both fields are ISO-8601 local time strings " +
                      "(HH:mm:ss). When startTime equals endTime the definition represents a single " +
                      "point in time rather than a window."
)
public class TimeDef {

    /** Start of the time window (inclusive). */
    @JsonProperty
    @Schema(description = "Start of the time-of-day window (inclusive).", type = "string", format = "time", example = "08:00:00")
    private final LocalTime startTime;

    /** End of the time window (inclusive). Equal to {@code startTime} for a single point. */
    @JsonProperty
    @Schema(description = "End of the time-of-day window (inclusive). Equal to startTime when this represents " +
                          "a single point in time.", type = "string", format = "time", example = "17:00:00")
    private final LocalTime endTime;

    /**
     * Nothing checks or orders the two times here. Neither is validated against null.
     */
    private TimeDef(LocalTime startTime, LocalTime endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Creates a time window between two times-of-day.
     *
     * @param startTime inclusive start
     * @param endTime   inclusive end
     * @return a new {@link TimeDef}
     */
    public static TimeDef of(LocalTime startTime, LocalTime endTime) {
        // This accepts any pair as given, including a start later than the end. How such a window
        // is read is left to the code that uses it.
        return new TimeDef(startTime, endTime);
    }

    /**
     * Creates a single-point time definition (start == end).
     *
     * @param startTime the exact time of day
     * @return a new {@link TimeDef} representing a single point
     */
    public static TimeDef of(LocalTime startTime) {
        // The same instance is stored as both start and end.
        return new TimeDef(startTime, startTime);
    }

    /** Returns the inclusive start of the time window. */
    public LocalTime getStartTime() {
        return startTime;
    }

    /** Returns the inclusive end of the time window. */
    public LocalTime getEndTime() {
        return endTime;
    }
}
