/*
 * Models an access window, handed to the superclass, together with offsets that place one or more
 * service windows inside it. Each offset pair holds the milliseconds from the access begin to a
 * service begin and from that service end to the access end. The service windows are sorted and
 * checked for overlap by TimeWindow, then checked against the access bounds and time zone, and any
 * violation aborts construction. A solo access hour instead stores one pair holding the window
 * length and zero. copy() rebuilds the window and then carries both properties across through
 * takeOverProperties.
 */
package com.valtavo.jopt.member.unit.hours;

import com.valtavo.jopt.framework.exception.caught.InvalidElementCreationException;
import com.google.common.collect.Range;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

public class OpeningHours extends AbstractDutyHours implements IOpeningHours {


	private static final long serialVersionUID = 4450292918260341191L;

	/**
	 * Starts as an empty list, so instances built without service hours report no offsets; the
	 * setter replaces the whole list rather than adding to it.
	 */
	private List<Pair<Long, Long>> serviceHoursOffsets = new ArrayList<>();
	private boolean isSoloAccessHour = false;

	/**
	 * The single window becomes the access window itself; no offsets are recorded and the solo
	 * flag stays false.
	 */
	public OpeningHours(TimeWindow serviceHours) {
		super(serviceHours.getBegin(), serviceHours.getEnd(), serviceHours.getZoneId());
	}

	public OpeningHours(TimeWindow accessHours, TimeWindow serviceHours) {
		this(accessHours, Collections.singletonList(serviceHours));
	}

	/**
	 * @param serviceHours   List of serviceHours instances to be managed with these openingHours
	 * @param accessHours    An openingHours covering ALL serviceHours with start equal to or before
	 *                       the starting element of serviceHours and end being equal to or after the last
	 *                       serviceHours element end time.
	 *                       Needs to share zoneId with serviceHours
	 */
	public OpeningHours(TimeWindow accessHours, List<TimeWindow> serviceHours) {
		// The superclass must be set up first, as Java requires, so validation below happens
		// afterwards and a failure surfaces as an exception from the constructor.
		super(accessHours);
		this.applyServiceHours(accessHours, serviceHours);
	}

	/**
	 * @param isSoloAccessHour if true, "accessHoursBegin-accessHoursEnd" is marked as a solo access hour
	 */
	public OpeningHours(ZonedDateTime accessHoursBegin, ZonedDateTime accessHoursEnd, boolean isSoloAccessHour) {
		super(accessHoursBegin, accessHoursEnd);
		// When false, the offsets stay the initial empty list.
		if (isSoloAccessHour) {
			this.applyAsSoloAccessHours(accessHoursBegin, accessHoursEnd);
		}
	}

	private void applyAsSoloAccessHours(ZonedDateTime accessHoursBegin, ZonedDateTime accessHoursEnd) {
		// The pair is (length, 0): for 08:00 to 12:00 the first element is 14400000 ms. The
		// singleton list is immutable.
		this.setServiceHoursOffsets(Collections.singletonList(Pair.of(accessHoursEnd.toInstant().toEpochMilli() - accessHoursBegin.toInstant().toEpochMilli(), 0L)));
		this.setIsSoloAccessHour(true);
	}

	private void applyServiceHours(TimeWindow openingHourOrg, List<TimeWindow> serviceHoursOrg) {
		// Works on a sorted copy and throws before any bounds check if two service windows
		// overlap; an empty list yields no offsets.
		List<TimeWindow> serviceHours = TimeWindow.validateOverlapAndSort(serviceHoursOrg);

		// Checks run per service window in sorted order, and the first failing check throws.
		// Example: access 08:00 to 18:00 with service 09:00 to 17:00 gives (3600000, 3600000).
		List<Pair<Long, Long>> serviceHoursOffsets = serviceHours.stream().map(serviceHour -> {
			if (openingHourOrg.getBegin().isAfter(serviceHour.getBegin())) {
				throw new InvalidElementCreationException("AccessHours begin cannot be after serviceHours begin");
			}
			if (openingHourOrg.getEnd().isBefore(serviceHour.getEnd())) {
				throw new InvalidElementCreationException("AccessHours end cannot be before serviceHours end");
			}
			if (!openingHourOrg.getZoneId().equals(serviceHour.getZoneId())) {
				throw new InvalidElementCreationException("AccessHours and ServiceHours need to share a time zone.");
			}
			long begin = serviceHour.getBegin().toEpochMilli() - openingHourOrg.getBegin().toEpochMilli();
			long end = openingHourOrg.getEnd().toEpochMilli() - serviceHour.getEnd().toEpochMilli();
			return Pair.of(begin, end);
		}).collect(Collectors.toList());
		this.setServiceHoursOffsets(serviceHoursOffsets);
	}

	public void setServiceHoursOffsets(List<Pair<Long, Long>> serviceHoursOffsets) {
		this.serviceHoursOffsets = serviceHoursOffsets;
	}

	@Override
	public List<Pair<Long, Long>> getServiceHoursOffsets() {
		return this.serviceHoursOffsets;
	}

	@Override
	public boolean isSoloAccessHour() {
		return this.isSoloAccessHour;
	}

	public void setIsSoloAccessHour(boolean soloAccessHour) {
		this.isSoloAccessHour = soloAccessHour;
	}

	@Deprecated
	public OpeningHours(Instant hoursBegin, Instant hoursEnd) {
		super(hoursBegin, hoursEnd);
	}

	/**
	 * Constructor from start/end using a common timezone
	 */
	public OpeningHours(Instant hoursBegin, Instant hoursEnd, ZoneId timeZone) {
		super(hoursBegin, hoursEnd, timeZone);
	}

	@Deprecated
	public OpeningHours(Range<Instant> dayInterval) {
		super(dayInterval.lowerEndpoint(), dayInterval.upperEndpoint());
	}

	@Deprecated
	public OpeningHours(long hoursBeginInMillis, long hoursEndInMillis) {
		super(hoursBeginInMillis, hoursEndInMillis);
	}

	@Deprecated
	public OpeningHours(GregorianCalendar hoursBegin, GregorianCalendar hoursEnd) {
		super(hoursBegin, hoursEnd);
	}

	@Deprecated
	public OpeningHours(LocalDateTime hoursBegin, LocalDateTime hoursEnd) {
		super(hoursBegin, hoursEnd);
	}

	public OpeningHours(ZonedDateTime hoursBegin, ZonedDateTime hoursEnd) {
		super(hoursBegin, hoursEnd);
	}

	@Override
	public DutyHoursFlavour getFlavour() {
		return DutyHoursFlavour.OPH_FLAVOUR;
	}

	/**
	 * Both arguments are cast, so a `to` that is not an OpeningHours causes a ClassCastException;
	 * the offsets list is assigned by reference, so both instances then share one list object.
	 */
	public static IOpeningHours takeOverProperties(IOpeningHours from, IOpeningHours to) {
		((OpeningHours) to).setServiceHoursOffsets(from.getServiceHoursOffsets());
		((OpeningHours) to).setIsSoloAccessHour(from.isSoloAccessHour());
		return to;
	}

	/**
	 * Will copy instance and all standard properties from the calling hours instance to a new one
	 */
	@Override
	public IOpeningHours copy() {
		// Only begin, end and zone are passed here; offsets and the solo flag are added by
		// takeOverProperties on the next line.
		IOpeningHours copy = new OpeningHours(this.getTimeWindow().getBegin(), this.getTimeWindow().getEnd(), this.getTimeWindow().getZoneId());
		return takeOverProperties(this, copy);
	}


}
