package com.valtavo.jopt.member.unit.nodeedge.time;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.Month;
import java.util.Objects;

/**
 * Namespace container and factory for the <em>point</em> variants of {@link DateDef}.
 *
 * <p>Use the static {@link #of} factory methods to create instances. All
 * implementing classes are final and value-based (equals/hashcode defined).</p>
 *
 * <p>Available point types:</p>
 * <ul>
 *   <li>{@link Day} — specific day-of-month (1–31)</li>
 *   <li>{@link DayMonth} — specific day in a given month</li>
 *   <li>{@link DayMonthYear} — specific calendar date</li>
 *   <li>{@link WeekDay} — specific ISO day-of-week (1=Mon … 7=Sun)</li>
 * </ul>
 *
 * <p>For range variants see {@link RangeDef}.</p>
 */
public class DayDef {

    /**
     * This class only holds nested types and factories and is never instantiated.
     */
    private DayDef() {}

    /**
     * Creates a {@link Day} predicate matching any date on the given day-of-month.
     *
     * @param day day of the month (1–31)
     * @return a new {@link Day} definition
     */
    public static Day of(int day) {
        // The day is not checked, so values outside 1–31 are accepted and simply never match.
        return new Day(day);
    }

    /**
     * Creates a {@link WeekDay} predicate matching any date on the given ISO weekday.
     *
     * @param day day-of-week
     * @return a new {@link WeekDay} definition
     */
    public static WeekDay of(DayOfWeek day) {
        // DayOfWeek.getValue gives ISO numbering, for example MONDAY is 1 and SUNDAY is 7.
        // RangeDef.WeekDay relies on this scale.
        return new WeekDay(day.getValue());
    }

    /**
     * Creates a {@link DayMonth} predicate matching the given day in the given month.
     *
     * @param month the month of the year
     * @param day   day of the month (1–31)
     * @return a new {@link DayMonth} definition
     */
    public static DayMonth of(Month month, int day) {
        // The month is stored as 1–12 via getValue. The day is not checked against the month's
        // length, so (FEBRUARY, 30) is accepted and never matches.
        return new DayMonth(month.getValue(), day);
    }

    /**
     * Creates a {@link DayMonthYear} predicate matching the given calendar date.
     *
     * @param year  calendar year
     * @param month the month of the year
     * @param day   day of the month (1–31)
     * @return a new {@link DayMonthYear} definition
     */
    public static DayMonthYear of(int year, Month month, int day) {
        // No date validation is done here. An impossible date such as Feb 30 builds but never
        // matches.
        return new DayMonthYear(year, month.getValue(), day);
    }

    /**
     * Point predicate matching any date on a specific day-of-month (1–31).
     */
    @Schema(
            name = "Day",
            description = "Matches a specific day of the month (1–31)."
    )
    final static class Day implements DateDef {
        /**
         * Range types in the same package read this field directly as the bound value.
         */
        @JsonProperty
        @Schema(description = "Day of the month.", minimum = "1", maximum = "31", example = "15")
        protected final int day;

        private Day(int day) {
            this.day = day;
        }

        @Override
        public boolean isOn(LocalDateTime time) {
            // Day 31 matches only in months that have 31 days. Day 29 to 31 may skip February
            // entirely.
            return day == time.getDayOfMonth();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Day day = (Day) o;
            return this.day == day.day;
        }

        @Override
        public int hashCode() {
            return Objects.hash(day);
        }
    }

    /**
     * Point predicate matching any date on a specific day within a specific month.
     */
    @Schema(
            name = "DayMonth",
            description = "Matches a specific day within a specific month."
    )
    final static class DayMonth implements DateDef {
        @JsonProperty
        @Schema(description = "Month of the year (1–12).", minimum = "1", maximum = "12", example = "4")
        protected final int month;
        @JsonProperty
        @Schema(description = "Day of the month (1–31).", minimum = "1", maximum = "31", example = "15")
        protected final int day;

        private DayMonth(int month, int day) {
            this.month = month;
            this.day = day;
        }

        @Override
        public boolean isOn(LocalDateTime time) {
            // Month and day are compared separately, so Feb 29 matches only in leap years.
            return month == time.getMonthValue() && day == time.getDayOfMonth();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DayMonth month = (DayMonth) o;
            return this.month == month.month && this.day == month.day;
        }

        @Override
        public int hashCode() {
            return Objects.hash(month, day);
        }
    }

    /**
     * Point predicate matching a specific calendar date (year, month, day).
     */
    @Schema(
            name = "DayMonthYear",
            description = "Matches a specific date (year, month, day)."
    )
    final static class DayMonthYear implements DateDef {
        @JsonProperty
        @Schema(description = "Year.", example = "2026")
        protected final int year;
        @JsonProperty
        @Schema(description = "Month of the year (1–12).", minimum = "1", maximum = "12", example = "4")
        protected final int month;
        @JsonProperty
        @Schema(description = "Day of the month (1–31).", minimum = "1", maximum = "31", example = "15")
        protected final int day;

        private DayMonthYear(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public boolean isOn(LocalDateTime time) {
            // All three parts must match, so this selects exactly one calendar date.
            return month == time.getMonthValue() && day == time.getDayOfMonth() && year == time.getYear();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DayMonthYear year = (DayMonthYear) o;
            return this.year == year.year && month == year.month && day == year.day;
        }

        @Override
        public int hashCode() {
            return Objects.hash(year, month, day);
        }
    }

    /**
     * Point predicate matching any date that falls on a given ISO day-of-week (1=Monday … 7=Sunday).
     */
    @Schema(
            name = "WeekDay",
            description = "Matches a specific day of the week (1 = Monday … 7 = Sunday, ISO-8601)."
    )
    final static class WeekDay implements DateDef {
        @JsonProperty
        @Schema(description = "ISO-8601 day of the week (1 = Monday, 7 = Sunday).", minimum = "1", maximum = "7", example = "1")
        protected final int day;

        private WeekDay(int day) {
            this.day = day;
        }

        @Override
        public boolean isOn(LocalDateTime time) {
            // The stored value uses ISO 1–7 numbering, matching DayOfWeek.getValue.
            return day == time.getDayOfWeek().getValue();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            WeekDay day = (WeekDay) o;
            return this.day == day.day;
        }

        @Override
        public int hashCode() {
            return Objects.hash(day);
        }
    }
}
