package com.valtavo.jopt.member.unit.nodeedge.time;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.Month;
import java.util.Objects;

/**
 * Range variants of {@link DateDef}: predicates that match any date within a
 * from–to interval.
 *
 * <p>The factory class mirrors {@link DayDef} and adds convenience shortcuts
 * for common sub-periods:</p>
 * <ul>
 *   <li>{@link #weekDays()} — Monday through Friday (work week)</li>
 *   <li>{@link #weekEnd()} — Saturday through Sunday</li>
 *   <li>{@link #month(Month)} — full calendar month</li>
 *   <li>{@link #year(int)} — full calendar year</li>
 * </ul>
 *
 * <p>Available range types:</p>
 * <ul>
 *   <li>{@link Day} — day-of-month range within any month</li>
 *   <li>{@link DayMonth} — month-day range within any year</li>
 *   <li>{@link DayMonthYear} — absolute date range</li>
 *   <li>{@link WeekDay} — ISO weekday range (wraps around)</li>
 * </ul>
 */
public class RangeDef {

    private RangeDef() {}

    /**
     * Creates a {@link Day} range predicate.
     *
     * @param from start of the day-of-month range (inclusive)
     * @param to   end of the day-of-month range (inclusive)
     * @return a new {@link Day} range definition
     */
    public static Day of(DayDef.Day from, DayDef.Day to) {
        // No check that from is at most to. A reversed range such as (20, 5) matches nothing,
        // because Day does not wrap.
        return new Day(from, to);
    }

    /**
     * Creates a {@link WeekDay} range predicate.
     *
     * @param from start of the weekday range (inclusive)
     * @param to   end of the weekday range (inclusive)
     * @return a new {@link WeekDay} range definition
     */
    public static WeekDay of(DayDef.WeekDay from, DayDef.WeekDay to) {
        return new WeekDay(from, to);
    }

    /**
     * Creates a {@link WeekDay} predicate matching Monday through Friday (work week).
     *
     * @return a {@link WeekDay} range Mon–Fri
     */
    public static WeekDay weekDays() {
        // MONDAY is 1 and FRIDAY is 5, so this range needs no wrap.
        return new WeekDay(DayDef.of(DayOfWeek.MONDAY), DayDef.of(DayOfWeek.FRIDAY));
    }

    /**
     * Creates a {@link WeekDay} predicate matching Saturday + Sunday (weekend).
     *
     * @return a {@link WeekDay} range Sat–Sun
     */
    public static WeekDay weekEnd() {
        // SATURDAY is 6 and SUNDAY is 7, so this range needs no wrap either.
        return new WeekDay(DayDef.of(DayOfWeek.SATURDAY), DayDef.of(DayOfWeek.SUNDAY));
    }

    /**
     * Creates a {@link DayMonth} range predicate.
     *
     * @param from start of the month-day range (inclusive)
     * @param to   end of the month-day range (inclusive)
     * @return a new {@link DayMonth} range definition
     */
    public static DayMonth of(DayDef.DayMonth from, DayDef.DayMonth to) {
        return new DayMonth(from, to);
    }

    /**
     * Creates a {@link DayMonth} predicate spanning the whole given month (day 1–31).
     *
     * @param month the calendar month
     * @return a {@link DayMonth} range covering the full month
     */
    public static DayMonth month(Month month) {
        // Day 31 is used as a cap for every month. Shorter months simply have no dates past their
        // own end, so the whole month matches.
        return new DayMonth(DayDef.of(month, 1), DayDef.of(month, 31));
    }

    /**
     * Creates a {@link DayMonthYear} range predicate.
     *
     * @param from start of the full-date range (inclusive)
     * @param to   end of the full-date range (inclusive)
     * @return a new {@link DayMonthYear} range definition
     */
    public static DayMonthYear of(DayDef.DayMonthYear from, DayDef.DayMonthYear to) {
        return new DayMonthYear(from, to);
    }

    /**
     * Creates a {@link DayMonthYear} predicate spanning the whole given calendar year.
     *
     * @param year the target year
     * @return a {@link DayMonthYear} range covering Jan 1 – Dec 31 of the given year
     */
    public static DayMonthYear year(int year) {
        // The year is fixed, so only dates within that year match.
        return new DayMonthYear(DayDef.of(year, Month.JANUARY, 1), DayDef.of(year, Month.DECEMBER, 31));
    }

    /**
     * Range predicate matching any day-of-month within an inclusive interval [from, to].
     */
    @Schema(
            name = "RangeDay",
            description = "Matches any day of the month within the interval [from.day, to.day] (inclusive). " +
                          "typeName must be \"Range.Day\"."
    )
    final static class Day implements DateDef {
        @JsonProperty
        @Schema(description = "Start of the day-of-month range (inclusive).")
        private final DayDef.Day from;
        @JsonProperty
        @Schema(description = "End of the day-of-month range (inclusive).")
        private final DayDef.Day to;

        private Day(DayDef.Day from, DayDef.Day to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public boolean isOn(LocalDateTime time) {
            // Both bounds are inclusive. When from.day is greater than to.day no date can match.
            return from.day <= time.getDayOfMonth() && to.day >= time.getDayOfMonth();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Day day = (Day) o;
            return Objects.equals(from, day.from) && Objects.equals(to, day.to);
        }

        @Override
        public int hashCode() {
            return Objects.hash(from, to);
        }
    }

    /**
     * Range predicate matching any month-day combination within an inclusive interval [from, to].
     */
    @Schema(
            name = "RangeDayMonth",
            description = "Matches any month-day combination within the interval [from, to] (inclusive). " +
                          "typeName must be \"Range.DayMonth\"."
    )
    final static class DayMonth implements DateDef {
        @JsonProperty
        @Schema(description = "Start of the month-day range (inclusive).")
        private final DayDef.DayMonth from;
        @JsonProperty
        @Schema(description = "End of the month-day range (inclusive).")
        private final DayDef.DayMonth to;

        private DayMonth(DayDef.DayMonth from, DayDef.DayMonth to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public boolean isOn(LocalDateTime time) {
            // month and day are compared as one ordered value
            int current = time.getMonthValue() * 32 + time.getDayOfMonth();
            // Multiplying by 32 keeps days 1–31 from spilling into the next month. For example,
            // Apr 15 gives 4*32+15 = 143, which is below May 1 at 5*32+1 = 161. There is no year
            // wrap, so a range like Dec 20 to Jan 5 matches nothing.
            return from.month * 32 + from.day <= current && to.month * 32 + to.day >= current;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DayMonth month = (DayMonth) o;
            // Comparison order differs from equals in Day, but the result is the same. Keep
            // hashCode consistent with these same two fields.
            return Objects.equals(to, month.to) && Objects.equals(from, month.from);
        }

        @Override
        public int hashCode() {
            return Objects.hash(to, from);
        }
    }

    /**
     * Range predicate matching any calendar date within an inclusive absolute interval [from, to].
     */
    @Schema(
            name = "RangeDayMonthYear",
            description = "Matches any full date within the interval [from, to] (inclusive). " +
                          "typeName must be \"Range.DayMonthYear\"."
    )
    final static class DayMonthYear implements DateDef {
        @JsonProperty
        @Schema(description = "Start of the full-date range (inclusive).")
        private final DayDef.DayMonthYear from;
        @JsonProperty
        @Schema(description = "End of the full-date range (inclusive).")
        private final DayDef.DayMonthYear to;

        private DayMonthYear(DayDef.DayMonthYear from, DayDef.DayMonthYear to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public boolean isOn(LocalDateTime time) {
            // year, month and day are compared as one ordered value
            long current = (time.getYear() * 13L + time.getMonthValue()) * 32 + time.getDayOfMonth();
            // The factor 13 fits months 1–12 and 32 fits days 1–31, so keys keep calendar order.
            // For example, 2026-04-15 gives (2026*13+4)*32+15 = 843,071. The long arithmetic
            // avoids int overflow for very large years.
            return (from.year * 13L + from.month) * 32 + from.day <= current
                    && (to.year * 13L + to.month) * 32 + to.day >= current;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DayMonthYear year = (DayMonthYear) o;
            return Objects.equals(from, year.from) && Objects.equals(to, year.to);
        }

        @Override
        public int hashCode() {
            return Objects.hash(from, to);
        }
    }

    /**
     * Range predicate matching any ISO weekday within an inclusive interval [from, to] (may wrap around Sunday→Monday).
     */
    @Schema(
            name = "RangeWeekDay",
            description = "Matches any ISO weekday within the interval [from, to] (inclusive, wrapping). " +
                          "typeName must be \"Range.WeekDay\"."
    )
    final static class WeekDay implements DateDef {
        @JsonProperty
        @Schema(description = "Start of the weekday range (inclusive).")
        private final DayDef.WeekDay from;
        @JsonProperty
        @Schema(description = "End of the weekday range (inclusive).")
        private final DayDef.WeekDay to;

        private WeekDay(DayDef.WeekDay from, DayDef.WeekDay to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public boolean isOn(LocalDateTime time) {
            // This shifts the week so that from.day maps to 0. For example, with from=6 (Sat) the
            // offset is 1, so Sat becomes 0 and Sun becomes 1.
            int offset = 7 - from.day;
            int lowerBound = 0;
            // Taking the modulo handles ranges that wrap. For example, Fri to Mon gives offset 2
            // and upper bound (1+2)%7 = 3, so Fri, Sat, Sun and Mon map to 0–3 and match. When to
            // equals from, only that single day matches.
            int upperBound = (to.day + offset) % 7;
            // The current day is shifted by the same offset. The lower bound is always 0, so only
            // the upper check can fail.
            int now = (time.getDayOfWeek().getValue() + offset) % 7;
            return lowerBound <= now && upperBound >= now;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            WeekDay day = (WeekDay) o;
            return Objects.equals(from, day.from) && Objects.equals(to, day.to);
        }

        @Override
        public int hashCode() {
            return Objects.hash(from, to);
        }
    }
}
