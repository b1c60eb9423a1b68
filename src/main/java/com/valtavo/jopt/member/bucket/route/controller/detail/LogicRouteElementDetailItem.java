/*
 * Holds the computed schedule of one route element. This covers its timing, transition distance,
 * deviations, chosen time-window indexes, load change, capacity, and the depots around the visit.
 * The zone-only constructor stores the timing and shifts arrival by any unlocated idle time. The
 * element constructor derives the zone from the element, delegates to the zone-only constructor,
 * and then attaches the element, its load change and its depots. toString renders all of this as a
 * readable line, with times shown in the stored zone.
 */
package com.valtavo.jopt.member.bucket.route.controller.detail;

import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.color.NodeColorConstants;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Optional;

public class LogicRouteElementDetailItem implements ILogicRouteElementDetailItem {

	private static final long serialVersionUID = -8232076551626553193L;
	/**
	 * Both constructors overwrite this default with the passed status, which may be null.
	 */
	private ScheduleStatus myStatus = ScheduleStatus.UNKNOWN;
	private String visitorId;
	/**
	 * All in epoch or duration milliseconds; arrivalTime may already include unlocated idle time,
	 * see the constructor.
	 */
	private long arrivalTime, departureTime, transitionTime, durationTime;
	private double distance2prevElement;
	private long idleTime;
	private long whiteSpaceIdleTime;
	private int chosenOpeningHoursIndex, chosenWorkingHoursIndex;
	private long earlyDeviationMillis, lateDeviationMillis;
	/**
	 * Indexed in parallel with the element's load array and curCapacity when printed.
	 */
	private double[] loadChange;
	private IOptimizationElement node;
	private INodeDepot nodeDepotAfterVisit, nodeDepotBeforeVisit;
	private Position effectivePosition;
	/**
	 * Used only to format arrival and departure in toString; null there falls back to the system
	 * default zone.
	 */
	private ZoneId zoneId;
	private boolean isUnlocatedIdleTime;
	private double[] curCapacity;
	/**
	 * Static switch, false here, that adds qualifications to toString output.
	 */
	private static boolean IN_DEBUG = false;
	
	/**
	 * transitionTime - in milliseconds.
	 */
	private long originalTransitionTime = 0L;

	/**
	 * Set to true only by the element constructor, and only when the element is non-null.
	 */
	private boolean isValidRouteDetail = false;

	/**
	 * Stores the value as given, without the unlocated-idle shift that the constructor applies.
	 */
	public void setArrivalTime(long arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	/**
	 * @param depatureTime - in milliseconds
	 */
	public void setDepartureTime(long depatureTime) {
		this.departureTime = depatureTime;
	}

	public void setDurationTime(long durationTime) {
		this.durationTime = durationTime;
	}

	public void setTransitionTime(long transitionTime) {
		this.transitionTime = transitionTime;
	}

	public void setOriginalTransitionTime(long originalTransitionTime) {
		this.originalTransitionTime = originalTransitionTime;
	}

	@Override
	public long getOriginalTransitionTime() {
		return this.originalTransitionTime;
	}

	public void setDistance2prevElement(double distance2prevElement) {
		this.distance2prevElement = distance2prevElement;
	}

	public void setIdleTime(long idleTime) {
		this.idleTime = idleTime;
	}

	@Override
	public ScheduleStatus getScheduleStatus() {
		return this.myStatus;
	}

	@Override
	public String getVisitorId() {
		return this.visitorId;
	}

	@Override
	public long getArrivalTime() {
		return this.arrivalTime;
	}

	@Override
	public int getChosenOpeningHoursIndex() {
	    return chosenOpeningHoursIndex;
	}

	@Override
	public int getChosenWorkingHoursIndex() {
	    return chosenWorkingHoursIndex;
	}


	/**
	 * Deprecated misspelled alias that returns the same field as getDepartureTime.
	 */
	@Deprecated
	@Override
	public long getDepatureTime() {
		return this.departureTime;
	}

	@Override
	public long getDepartureTime() {
	    return this.departureTime;
	}


	@Override
	public double[] getLoadChange() {
		return this.loadChange;
	}


	@Override
	public long getTransitionTime() {
		return this.transitionTime;
	}

	/**
	 * @return the idleTime
	 */
	@Override
	public long getIdleTime() {
	    return this.idleTime;
	}

	@Override
	public boolean isUnlocatedIdleTime() {
		return this.isUnlocatedIdleTime;
	}

	@Override
	public long getWhiteSpaceIdleTime() {
	    return whiteSpaceIdleTime;
	}

	@Override
	public long getDurationTime() {
	    return this.durationTime;
	}

	@Override
	public long getEarlyDeviation() {
		return this.earlyDeviationMillis;
	}

	@Override
	public long getLateDeviation() {
		return this.lateDeviationMillis;
	}

	@Override
	public double getTransitionDistance() {
		return this.distance2prevElement;
	}

	@Override
	public IOptimizationElement getElement() {
		return this.node;
	}

	/**
	 * Konstruktor erzeugt ein LogicRouteElementDetailItem-Objekt ohne Element.
	 */
	public LogicRouteElementDetailItem(final ZoneId zoneId,
	                                   final long arrivalTime,
									   final long depatureTime,
									   final long transitionTime,
									   final long idleTime,
									   final boolean isUnlocatedIdleTime,
									   final long whiteSpaceIdleTime,
									   final long durationTime,
									   final double distance2prevElement,
									   final long earlyDeviationMillis,
									   final long lateDeviationMillis,
									   final int chosenOpeningHoursIndex,
									   final int chosenWorkingHoursIndex,
									   final String visitorId,
									   final ScheduleStatus myStatus,
									   final double[] curCapacity) {
		this.departureTime = depatureTime;
		this.transitionTime = transitionTime;
		this.idleTime = idleTime;
		this.isUnlocatedIdleTime = isUnlocatedIdleTime;
		// Example: arrival 1000 ms and idle 300 ms with the flag set store 1300 ms, so
		// getArrivalTime already contains that idle. Departure is stored unchanged.
		if (isUnlocatedIdleTime) {
			// Falls Idle-Time ohne Geo-Koordinate-Information gibt, sollte sie
			// zur Ankunftszeit hinzugefügt werden:
			this.arrivalTime = arrivalTime + this.idleTime;
		} else {
			this.arrivalTime = arrivalTime;
		}
		this.whiteSpaceIdleTime = whiteSpaceIdleTime;
		this.durationTime = durationTime;
		this.distance2prevElement = distance2prevElement;
		this.chosenOpeningHoursIndex = chosenOpeningHoursIndex;
		this.chosenWorkingHoursIndex = chosenWorkingHoursIndex;
		this.myStatus = myStatus;
		this.visitorId = visitorId;
		this.earlyDeviationMillis = earlyDeviationMillis;
		this.lateDeviationMillis = lateDeviationMillis;
		this.zoneId = zoneId;
		this.curCapacity = curCapacity;
	}

	/**
	 * Takes the zone of the first duty-hours time window; with an empty duty-hours list it returns
	 * the system default zone. The node is dereferenced immediately, so it must be non-null here.
	 */
	public static ZoneId extractZoneId(final IOptimizationElement node) {
	    if (!node.getDutyHours().isEmpty()) {
	        return node.getDutyHours().get(0).getTimeWindow().getZoneId();
        }
	    return ZoneId.systemDefault();
    }

	/**
	 * Konstruktor erzeugt ein LogicRouteElementDetailItem-Objekt fuer das uebergebene Element.
	 * @param node The node.
	 * @param arrivalTime The arrival time.
	 * @param depatureTime The departure time.
	 * @param transitionTime The transition time in milliseconds.
	 * @param idleTime The idle time.
	 * @param isUnlocatedIdleTime Indicate if there is unlocated idle time.
	 * @param whiteSpaceIdleTime The white space idle time.
	 * @param durationTime The service/activity duration time.
	 * @param distance2prevElement The distance to previous element.
	 * @param earlyDeviationMillis The early deviation in milliseconds.
	 * @param lateDeviationMillis The late deviation in milliseconds.
	 * @param choosenOpeningHoursIndex Verwendeter Index des Oeffnungszeitfensters.
	 * @param choosenWorkingHoursIndex Verwendeter Index des Arbeitszeitfensters.
	 * @param visitorId The visitor identifier.
	 * @param myStatus The schedule status, see {@link ILogicRouteElementDetailItem.ScheduleStatus}.
	 * @param loadChange The load change.
	 * @param curCapacity The current capacity.
	 */
	public LogicRouteElementDetailItem(final IOptimizationElement node,
									   final long arrivalTime,
									   final long depatureTime,
									   final long transitionTime,
									   final long idleTime,
									   final boolean isUnlocatedIdleTime,
									   final long whiteSpaceIdleTime,
									   final long durationTime,
									   final double distance2prevElement,
									   final long earlyDeviationMillis,
									   final long lateDeviationMillis,
									   final int choosenOpeningHoursIndex,
									   final int choosenWorkingHoursIndex,
									   final String visitorId,
									   final ScheduleStatus myStatus,
									   double[] loadChange,
									   final double[] curCapacity,
									   final INodeDepot depotBeforeVisit,
									   final INodeDepot depotAfterVisit,
									   final Position effectivePosition) {
		// Delegates so that zone, timing and the unlocated-idle shift are set in one place, then
		// adds the element-specific fields.
		this(extractZoneId(node),
            arrivalTime,
            depatureTime,
            transitionTime,
            idleTime,
            isUnlocatedIdleTime,
            whiteSpaceIdleTime,
            durationTime,
            distance2prevElement,
            earlyDeviationMillis,
            lateDeviationMillis,
            choosenOpeningHoursIndex,
            choosenWorkingHoursIndex,
            visitorId,
            myStatus,
            curCapacity);
		this.node = node;
		if (this.node != null) {
			this.isValidRouteDetail = true;
			// A missing load change for an INode with a load array becomes a zero-filled array of
			// the same length, e.g. load length 3 gives {0.0, 0.0, 0.0}.
			if (loadChange == null) {
				if (node instanceof INode) {
					INode pndNode = (INode) node;
					if (pndNode.getLoad() != null) {
						loadChange = new double[pndNode.getLoad().length];
					}
				}
			}
		}
		// Stays null when no array was passed and the element is not an INode or has no load.
		this.loadChange = loadChange;
		this.nodeDepotBeforeVisit = depotBeforeVisit;
		this.nodeDepotAfterVisit = depotAfterVisit;
		this.effectivePosition = effectivePosition;
		
	}


	/**
	 * Either depot may be absent, so both are wrapped in Optional.ofNullable rather than returned
	 * raw.
	 */
	@Override
	public Optional<INodeDepot> getNodeDepotAfterVisit() {
		return Optional.ofNullable(this.nodeDepotAfterVisit);
	}

	@Override
	public Optional<INodeDepot> getNodeDepotBeforeVisit() {
		return Optional.ofNullable(this.nodeDepotBeforeVisit);
	}

	@Override
	public Position getEffectivePosition() {
		return this.effectivePosition;
	}
	
	@Override
	public String toString() {
		// Output starts with a space and the element id, or "NODE" when no element is attached.
		String paddedOpt = " ";
		Optional<IOptimizationElement> optionalEl = Optional.ofNullable(getElement());
		paddedOpt = paddedOpt + optionalEl.map(IOptimizationElement::getId).orElse("NODE");

		final String UNIT = " [min]";
		StringBuilder sb = new StringBuilder();
		sb.append(paddedOpt);

		// Flags are appended only for an attached element, and the INode-specific ones only for
		// INode elements.
		if (optionalEl.isPresent()) {
			if (this.getElement() instanceof INode) {
				if (((INode)this.getElement()).isOptimizable() == false) {
					sb.append(" / NonOptimizable ");
				}
			}
			if (this.getElement().getFlavour() == IOptimizationElement.OptimizationElementFlavour.PILLAR_FLAVOUR) {
		    	sb.append(" / Pillar ");
		    }
			if(this.getElement().hasRealGeoLocation()) {
				sb.append(" / Geo ");
			} 
			else {
				sb.append(" / NonGeo ");
			}
			if (this.getElement() instanceof INode) {
				// Importance is shown only above 1, so the default-looking value adds no text.
				if ( ((INode)this.getElement()).getImportance() > 1 ) {
					sb.append(" / Import.: " + ((INode)this.getElement()).getImportance());
				}
			}
			if (this.getElement() instanceof INode) {
				// Color is shown only when it differs from the default color id.
				if (!((INode)this.getElement()).getNodeColor().getNodeColorId().equals(NodeColorConstants.DEFAULT_COLOR.getNodeColorId()) ) {
					sb.append(" / " + ((INode)this.getElement()).getNodeColor().getNodeColorId());
				}
			}
		}

	    // Idle and whitespace idle appear only when positive, and are converted from milliseconds
	    // to minutes.
	    if (getIdleTime() > 0) {
	        sb.append(" / Idle: " + LogicEntityRoute.millisToMinutes(getIdleTime()) + UNIT);
	    }
	    if (getWhiteSpaceIdleTime() > 0) {
	        sb.append(" / Whitespace Idle: " + LogicEntityRoute.millisToMinutes(getWhiteSpaceIdleTime()) + UNIT);
	    }
	    // Both times are formatted in the stored zoneId through millis2date.
	    sb.append( " / Arrival: " + millis2date(getArrivalTime(), this.zoneId) );
	    sb.append(" , Departure: " + millis2date(getDepartureTime(), this.zoneId) );
		// Duration and driving time are printed in minutes, and the transition distance is
		// converted from meters to kilometers.
		sb.append(" / Duration: " + LogicEntityRoute.millisToMinutes(getDurationTime()) + UNIT);
		sb.append(" / Driving: " + LogicEntityRoute.millisToMinutes(getTransitionTime()) + UNIT);
		sb.append(", " + LogicEntityRoute.metersToKilometers(getTransitionDistance()) + " [km]");

		if (IN_DEBUG) {
			if (optionalEl.isPresent()) {
				if ( !((INode)this.getElement()).getQualifications().isEmpty() ) {
					sb.append(", " + ((INode)this.getElement()).getQualifications());
				}
			}
		}

		// Load details are printed only when the present element is an INode; other element
		// types are skipped here.
		if (optionalEl.isPresent() && this.getElement() instanceof INode) {
			// For unload-all nodes, every entry of loadChange is printed without a target value.
			if (((INode)this.getElement()).isUnloadAll()) {
				int _i = 0;
				for (double _actualLoad : this.loadChange) {
					sb.append("[UnloadAll: Actual[" + _i + "] " + _actualLoad + "] ");
					_i++;
				}
			} else {
				if (((INode)this.getElement()).getLoad() != null) {
					int _i = 0;
					// Each target load is paired with the load change and capacity at the same
					// index.
					for (double _targetLoad : ((INode)this.getElement()).getLoad()) {
						double _vl = 0.0;
						String _totalCapacity = "";
						// If loadChange is shorter than the target load, the actual stays 0.0 and
						// no capacity is shown. Example: target length 2 and loadChange length 1
						// prints Actual[1] 0.0. If only curCapacity is too short, the actual is
						// kept and the capacity part is left empty.
						try {
							_vl = this.loadChange[_i];
							if (this.curCapacity != null) {
								_totalCapacity = " / TotalCapacity[" + _i + "] " + this.curCapacity[_i];
							}
						} catch (ArrayIndexOutOfBoundsException ex) {
							; // Ignore values
						}					
					
						sb.append("[Load: Target[" + _i + "] " + _targetLoad + " / Actual[" + _i + "] " + _vl + _totalCapacity + " ] ");
						_i++;
					}					
				}
			}

		}
		// The depot before the visit is printed only when a depot after the visit is also present,
		// each on its own line.
		Optional<INodeDepot> depAfterV = this.getNodeDepotAfterVisit();
		if (depAfterV.isPresent()) {
			INodeDepot depAfterV1 = depAfterV.get();
			Optional<INodeDepot> depBeforeV = this.getNodeDepotBeforeVisit();
			if (depBeforeV.isPresent()) {
				INodeDepot depBeforeV1 = depBeforeV.get();
				sb.append("\n");
				sb.append(" Depot before visit: " + depBeforeV1);
			}
			sb.append("\n");
			sb.append(" Depot after visit : " + depAfterV1);
			sb.append("\n");
		}
		return sb.toString();
	}
	
	/**
	 * Convert milliseconds (UTC time) into date string.
	 * @param millis UTC time in milliseconds
	 * @param zoneId The zone id.
	 * @return A date string of format dd.MM.yyyy HH:mm:ss together with time zone.
	 */
	private static String millis2date(final long millis, final ZoneId zoneId) {
		// A null zone falls back to the system default instead of failing.
		ZoneId paddedZid = zoneId;
		if (paddedZid == null) {
		    paddedZid = ZoneId.systemDefault();
        }
		// Example: millis 0 in zone UTC gives "01.01.1970 00:00:00 (UTC)".
		String date = Instant.ofEpochMilli(millis)
        		.atZone(paddedZid).toLocalDateTime()
        		.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")) + " (" + paddedZid.toString() + ")";
		return date;
	}
}
