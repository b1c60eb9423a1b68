/*
 * Holds a time span as begin and end epoch milliseconds plus a time zone that is used only to
 * present or convert them. The zone is not serialized, so after deserialization getZoneId falls
 * back to the system default. Only the ZonedDateTime constructor validates, checking equal zones,
 * begin not after end, and begin after the epoch; the other constructors and the setters accept
 * any values. Static helpers sort windows by begin and detect overlap, treating a window that ends
 * exactly where the next begins as non-overlapping.
 */
package com.valtavo.jopt.member.unit.hours;

import com.valtavo.jopt.framework.exception.caught.InvalidElementCreationException;
import com.google.common.collect.Range;

import java.io.Serializable;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.IntStream;

public class TimeWindow implements Serializable, Comparable<TimeWindow> {



	/**
	 * Compares begin only, so windows with equal begins are ties; Collections.sort is stable and
	 * keeps their input order.
	 */
	public static final Comparator<TimeWindow> START =
			(smaller, bigger) -> Long.compare(smaller.getHoursBeginInMillis(), bigger.getHoursBeginInMillis());

	private static final long serialVersionUID = -2955729945367674746L;
	private long hoursBeginInMillis = 0;
	private long hoursEndInMillis = 0;
	/**
	 * Null after deserialization or when passed null; getZoneId substitutes the system default in
	 * that case.
	 */
	private transient ZoneId zoneId;

	/**
	 * Constructor from start/end using a common timezone
	 */
	public TimeWindow(Instant hoursBegin, Instant hoursEnd, ZoneId timeZone) {
		this(hoursBegin.toEpochMilli(), hoursEnd.toEpochMilli(), timeZone);
	}

	public TimeWindow(long hoursBeginInMillis, long hoursEndInMillis, ZoneId zoneId) {
		this.zoneId = zoneId;
		this.hoursBeginInMillis = hoursBeginInMillis;
		this.hoursEndInMillis = hoursEndInMillis;
	}

	/**
	 * Fields are set by delegation before validation runs. Zones must be equal ZoneId objects, so
	 * a region zone and a fixed offset with the same current offset are rejected.
	 */
	public TimeWindow(ZonedDateTime hoursBegin, ZonedDateTime hoursEnd) {
		this(hoursBegin.toInstant(), hoursEnd.toInstant(), hoursBegin.getZone());
		validateZone(hoursBegin.getZone(), hoursEnd.getZone());
		validateStartEnd(this);
		validateMinDate(this);
	}

	public long getHoursBeginInMillis() {
		return hoursBeginInMillis;
	}

	public long getHoursEndInMillis() {
		return hoursEndInMillis;
	}

	public void setHoursBeginInMillis(long millis) {
		this.hoursBeginInMillis = millis;
	}

	public void setHoursEndInMillis(long millis) {
		this.hoursEndInMillis = millis;
	}

	/**
	 * @return {@link Instant} based on hoursBeginInMillis
	 */
	public Instant getBegin() {
		return Instant.ofEpochMilli(this.getHoursBeginInMillis());
	}

	/**
	 * @return {@link Instant} based on hoursEndInMillis
	 */
	public Instant getEnd() {
		return Instant.ofEpochMilli(this.getHoursEndInMillis());
	}

	public Instant getCenter() {
		// Integer division truncates: begin 1000 and end 4001 give a duration of 3001, half 1500,
		// center 2500.
		return Instant.ofEpochMilli(this.getHoursBeginInMillis() + this.getDuration().toMillis() / 2);
	}

	public ZonedDateTime getZonedEnd() {
		return getEnd().atZone(this.getZoneId());
	}

	public ZonedDateTime getZonedBegin() {
		return getBegin().atZone(this.getZoneId());
	}

	public ZonedDateTime getZonedCenter() {
		return getCenter().atZone(this.getZoneId());
	}

	@Override
	public String toString() {
		// Passes the raw field, which may be null; getAsString then uses the system default zone.
		return getAsString(this, this.zoneId);
	}

	public ZoneId getZoneId() {
		if (this.zoneId == null) {
			return ZoneId.systemDefault();
		}
		return this.zoneId;
	}

	/**
	 * @param other TimeWindow to be compared to this instance
	 * @return +1 if y.hoursBeginInMillis < x.hoursBeginInMillis <p>
	 * * -1 if y.hoursBeginInMillis > x.hoursBeginInMillis<p>
	 * * 0 otherwise
	 */
	@Override
	public int compareTo(TimeWindow other) {
		// Only begins are compared, matching START, so windows with the same begin but different
		// ends compare as 0.
		if (other.getHoursBeginInMillis() < this.getHoursBeginInMillis()) {
			return 1;
		} else if (other.getHoursBeginInMillis() > this.getHoursBeginInMillis()) {
			return -1;
		} else if (other.getHoursBeginInMillis() == this.getHoursBeginInMillis()) {
			return 0;
		} else {
			// this case will never happen
			return 0;
		}
	}

	public long getStart2EndDurationMillis() {
		return getHoursEndInMillis() - getHoursBeginInMillis();
	}

	public Range<Instant> getRange() {
		// The end is excluded, so begin equal to end gives an empty range, and begin after end
		// makes Guava throw IllegalArgumentException.
		return Range.closedOpen(this.getBegin(), this.getEnd());
	}

	public Duration getDuration() {
		return Duration.between(getBegin(), getEnd());
	}

	public boolean hasSameStartAndEnd(TimeWindow other) {
		return (this.getHoursBeginInMillis() == other.getHoursBeginInMillis() && this.getHoursEndInMillis() == other.getHoursEndInMillis());
	}

	public static String getAsString(TimeWindow hours, ZoneId zoneId) {
		if (zoneId == null) {
			zoneId = ZoneId.systemDefault();
		}
		LocalDateTime hoursBegin = Instant.ofEpochMilli(hours.getHoursBeginInMillis()).atZone(zoneId).toLocalDateTime();
		LocalDateTime hoursEnd = Instant.ofEpochMilli(hours.getHoursEndInMillis()).atZone(zoneId).toLocalDateTime();
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
		return hoursBegin.format(formatter) + " - " + hoursEnd.format(formatter) + " (" + zoneId.toString() + ")";
	}

	/**
	 * Will validate if this instance is able to "fit" the given {@link Duration}
	 */
	public boolean isFitting(Duration duration) {
		// A window exactly as long as the duration fits, for example two hours against two hours.
		return (this.getDuration().toMillis() >= duration.toMillis());
	}

	public static List<TimeWindow> validateOverlapAndSort(List<TimeWindow> timeWindows) {
		// Sorting a copy leaves the caller's list in its original order.
		List<TimeWindow> sortedServiceHours = new ArrayList<>(timeWindows);
		Collections.sort(sortedServiceHours, TimeWindow.START);
		// With zero or one element the range is empty and nothing throws. Checking neighbours
		// suffices after sorting by begin: if any earlier window overlaps a later one, it also
		// overlaps its immediate successor.
		if (IntStream.range(0, sortedServiceHours.size() - 1)
				.anyMatch(i -> {
					TimeWindow serviceHour = sortedServiceHours.get(i);
					TimeWindow nextServiceHour = sortedServiceHours.get(i + 1);
					// Strict comparison lets 08:00 to 10:00 be followed by 10:00 to 12:00.
					return serviceHour.getEnd().isAfter(nextServiceHour.getBegin());
				})) {
			throw new InvalidElementCreationException("Found overlapping hours.");
		}
		return sortedServiceHours;
	}

	public static boolean hasOverlap(TimeWindow wO, TimeWindow other) {
		TimeWindow smaller = wO;
		TimeWindow bigger = other;
		// On equal begins wO stays the earlier window; either way the result depends only on
		// whether its end passes the other's begin.
		if (other.getHoursBeginInMillis() < wO.getHoursBeginInMillis()) {
			smaller = other;
			bigger = wO;
		}

		return smaller.getEnd().isAfter(bigger.getBegin());
	}

	private static void validateZone(ZoneId zoneOne, ZoneId zoneTwo) {
		if (!zoneOne.equals(zoneTwo)) {
			throw new InvalidElementCreationException("Hours start and Hours end needs to be in the same time zone");
		}
	}

	private static void validateMinDate(TimeWindow hours) {
		// A begin of exactly 0 is rejected too; the end is not checked here, but validateStartEnd
		// runs first and has already required it to be at least the begin.
		if (hours.getHoursBeginInMillis() <= 0) {
			throw new InvalidElementCreationException("Hours need to start/end AFTER 1/1/1970");
		}
	}

	private static void validateStartEnd(TimeWindow hours) {
		if (hours.getHoursBeginInMillis() > hours.getHoursEndInMillis()) {
			throw new InvalidElementCreationException("Hours start need to be before end.");
		}
	}

}
