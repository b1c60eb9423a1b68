package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem.ScheduleStatus;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonFormat.Shape;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.RequiredMode;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(name = "RouteElementDetail", description = "The full scheduling record for a single node within a route. Extends the minimal timing data with idle time, transit time and distance to the next element, early/late arrival flags, per-node violations, schedule status, white-space (slack) information, and pickup-and-delivery load exchange details. One RouteElementDetail is produced per visited node in each route of the solution.")
@Generated(from = "AbstractOptimizationConfig.AbstractRouteElementDetail", generator = "Immutables")
@SuppressWarnings("all")
@SuppressFBWarnings
@Immutable
public final class RouteElementDetail extends AbstractOptimizationConfig.AbstractRouteElementDetail {
	private final String elementId;
	private final Instant startTime;
	private final Instant arrivalTime;
	private final Instant departureTime;
	private final Duration transitionTime;
	private final @Nullable Position effectivePosition;
	private final Duration idleTime;
	private final ZoneId zoneId;
	private final boolean isUnlocatedIdleTime;
	private final Duration whiteSpaceIdleTime;
	private final Duration durationTime;
	private final Quantity<Length> transitionDistance;
	private final int choosenWorkingHoursIndex;
	private final int chosenOpeningHoursIndex;
	private final Duration earlyDeviation;
	private final Duration lateDeviation;
	private final ScheduleStatus scheduleStatus;
	private final String visitorId;
	private final double [] loadChange;
	private final double [] curCapacity;
	private final @Nullable INodeDepot beforeVisitNodeDepot;
	private final @Nullable INodeDepot afterVisitNodeDepot;
	private final @Nullable List<Violation> nodeViolations;
	private static final byte STAGE_INITIALIZING = -1;
	private static final byte STAGE_UNINITIALIZED = 0;
	private static final byte STAGE_INITIALIZED = 1;
	private transient volatile InitShim initShim = new InitShim();

	private RouteElementDetail(
			String elementId,
			Instant startTime,
			Instant arrivalTime,
			Instant departureTime,
			Duration transitionTime,
			Optional<? extends Position> effectivePosition,
			Duration idleTime,
			Duration durationTime,
			Quantity<Length> transitionDistance,
			Optional<? extends INodeDepot> beforeVisitNodeDepot,
			Optional<? extends INodeDepot> afterVisitNodeDepot,
			Optional<? extends List<Violation>> nodeViolations) {
		this.elementId = Objects.requireNonNull(elementId, "elementId");
		this.startTime = Objects.requireNonNull(startTime, "startTime");
		this.arrivalTime = Objects.requireNonNull(arrivalTime, "arrivalTime");
		this.departureTime = Objects.requireNonNull(departureTime, "departureTime");
		this.transitionTime = Objects.requireNonNull(transitionTime, "transitionTime");
		this.effectivePosition = effectivePosition.orElse(null);
		this.idleTime = Objects.requireNonNull(idleTime, "idleTime");
		this.durationTime = Objects.requireNonNull(durationTime, "durationTime");
		this.transitionDistance = Objects.requireNonNull(transitionDistance, "transitionDistance");
		this.beforeVisitNodeDepot = beforeVisitNodeDepot.orElse(null);
		this.afterVisitNodeDepot = afterVisitNodeDepot.orElse(null);
		this.nodeViolations = nodeViolations.orElse(null);
		this.zoneId = initShim.zoneId();
		this.isUnlocatedIdleTime = initShim.isUnlocatedIdleTime();
		this.whiteSpaceIdleTime = initShim.whiteSpaceIdleTime();
		this.choosenWorkingHoursIndex = initShim.choosenWorkingHoursIndex();
		this.chosenOpeningHoursIndex = initShim.chosenOpeningHoursIndex();
		this.earlyDeviation = initShim.earlyDeviation();
		this.lateDeviation = initShim.lateDeviation();
		this.scheduleStatus = initShim.scheduleStatus();
		this.visitorId = initShim.visitorId();
		this.loadChange = initShim.loadChange();
		this.curCapacity = initShim.curCapacity();
		this.initShim = null;
	}

	private RouteElementDetail(Builder builder) {
		this.elementId = builder.elementId;
		this.startTime = builder.startTime;
		this.arrivalTime = builder.arrivalTime;
		this.departureTime = builder.departureTime;
		this.transitionTime = builder.transitionTime;
		this.effectivePosition = builder.effectivePosition;
		this.idleTime = builder.idleTime;
		this.durationTime = builder.durationTime;
		this.transitionDistance = builder.transitionDistance;
		this.beforeVisitNodeDepot = builder.beforeVisitNodeDepot;
		this.afterVisitNodeDepot = builder.afterVisitNodeDepot;
		this.nodeViolations = builder.nodeViolations;
		if (builder.zoneIdIsSet()) {
			initShim.zoneId(builder.zoneId);
		}
		if (builder.isUnlocatedIdleTimeIsSet()) {
			initShim.isUnlocatedIdleTime(builder.isUnlocatedIdleTime);
		}
		if (builder.whiteSpaceIdleTimeIsSet()) {
			initShim.whiteSpaceIdleTime(builder.whiteSpaceIdleTime);
		}
		if (builder.choosenWorkingHoursIndexIsSet()) {
			initShim.choosenWorkingHoursIndex(builder.choosenWorkingHoursIndex);
		}
		if (builder.chosenOpeningHoursIndexIsSet()) {
			initShim.chosenOpeningHoursIndex(builder.chosenOpeningHoursIndex);
		}
		if (builder.earlyDeviationIsSet()) {
			initShim.earlyDeviation(builder.earlyDeviation);
		}
		if (builder.lateDeviationIsSet()) {
			initShim.lateDeviation(builder.lateDeviation);
		}
		if (builder.scheduleStatusIsSet()) {
			initShim.scheduleStatus(builder.scheduleStatus);
		}
		if (builder.visitorIdIsSet()) {
			initShim.visitorId(builder.visitorId);
		}
		if (builder.loadChangeIsSet()) {
			initShim.loadChange(builder.loadChange);
		}
		if (builder.curCapacityIsSet()) {
			initShim.curCapacity(builder.curCapacity);
		}
		this.zoneId = initShim.zoneId();
		this.isUnlocatedIdleTime = initShim.isUnlocatedIdleTime();
		this.whiteSpaceIdleTime = initShim.whiteSpaceIdleTime();
		this.choosenWorkingHoursIndex = initShim.choosenWorkingHoursIndex();
		this.chosenOpeningHoursIndex = initShim.chosenOpeningHoursIndex();
		this.earlyDeviation = initShim.earlyDeviation();
		this.lateDeviation = initShim.lateDeviation();
		this.scheduleStatus = initShim.scheduleStatus();
		this.visitorId = initShim.visitorId();
		this.loadChange = initShim.loadChange();
		this.curCapacity = initShim.curCapacity();
		this.initShim = null;
	}

	private RouteElementDetail(
			String elementId,
			Instant startTime,
			Instant arrivalTime,
			Instant departureTime,
			Duration transitionTime,
			@Nullable Position effectivePosition,
			Duration idleTime,
			ZoneId zoneId,
			boolean isUnlocatedIdleTime,
			Duration whiteSpaceIdleTime,
			Duration durationTime,
			Quantity<Length> transitionDistance,
			int choosenWorkingHoursIndex,
			int chosenOpeningHoursIndex,
			Duration earlyDeviation,
			Duration lateDeviation,
			ScheduleStatus scheduleStatus,
			String visitorId,
			double [] loadChange,
			double [] curCapacity,
			@Nullable INodeDepot beforeVisitNodeDepot,
			@Nullable INodeDepot afterVisitNodeDepot,
			@Nullable List<Violation> nodeViolations) {
		this.elementId = elementId;
		this.startTime = startTime;
		this.arrivalTime = arrivalTime;
		this.departureTime = departureTime;
		this.transitionTime = transitionTime;
		this.effectivePosition = effectivePosition;
		this.idleTime = idleTime;
		this.zoneId = zoneId;
		this.isUnlocatedIdleTime = isUnlocatedIdleTime;
		this.whiteSpaceIdleTime = whiteSpaceIdleTime;
		this.durationTime = durationTime;
		this.transitionDistance = transitionDistance;
		this.choosenWorkingHoursIndex = choosenWorkingHoursIndex;
		this.chosenOpeningHoursIndex = chosenOpeningHoursIndex;
		this.earlyDeviation = earlyDeviation;
		this.lateDeviation = lateDeviation;
		this.scheduleStatus = scheduleStatus;
		this.visitorId = visitorId;
		this.loadChange = loadChange;
		this.curCapacity = curCapacity;
		this.beforeVisitNodeDepot = beforeVisitNodeDepot;
		this.afterVisitNodeDepot = afterVisitNodeDepot;
		this.nodeViolations = nodeViolations;
		this.initShim = null;
	}

	/**
	* The elementId that the detail item belongs to.
	* @return The value of the {@code elementId} attribute
	*/
	@JsonProperty(value = "elementId", required = true)
	@Schema(description = "The elementId that the detail item belongs to.", name = "elementId", requiredMode = RequiredMode.REQUIRED, example = "Customer-A")
	@Override
	public String elementId() {
		return elementId;
	}

	/**
	* The startTime defines the time when a vistior (Resource) starts serving a node.
	* @return The value of the {@code startTime} attribute
	*/
	@JsonProperty(value = "startTime", required = true)
	@Schema(description = "The startTime defines the time when a vistior (Resource) starts serving a node.", name = "startTime", requiredMode = RequiredMode.REQUIRED, example = "2020-03-06T08:00:00Z")
	@Override
	public Instant startTime() {
		return startTime;
	}

	/**
	* The arrivalTime defines the time when a vistior (Resource) arrives at a node. It is possible that a Visitior needs to idle at the node until a node opens.
	* @return The value of the {@code arrivalTime} attribute
	*/
	@JsonProperty(value = "arrivalTime", required = true)
	@Schema(description = "The arrivalTime defines the time when a vistior (Resource) arrives at a node. It is possible that a Visitior needs to idle at the node until a node opens.", name = "arrivalTime", requiredMode = RequiredMode.REQUIRED, example = "2020-03-06T07:00:00Z")
	@Override
	public Instant arrivalTime() {
		return arrivalTime;
	}

	/**
	* The departureTime defines the time a resource is leaving a node.
	* @return The value of the {@code departureTime} attribute
	*/
	@JsonProperty(value = "departureTime", required = true)
	@Schema(description = "The departureTime defines the time a resource is leaving a node.", name = "departureTime", requiredMode = RequiredMode.REQUIRED, example = "2020-03-06T10:00:00Z")
	@Override
	public Instant departureTime() {
		return departureTime;
	}

	/**
	* The transitionTime gives the time taken for the connection from the previous element to this element.
	* @return The value of the {@code transitionTime} attribute
	*/
	@JsonProperty(value = "transitionTime", required = true)
	@JsonFormat(shape = Shape.STRING)
	@Schema(description = "The transitionTime gives the time taken for the connection from the previous element to this element.", name = "transitionTime", implementation = String.class, format = "duration", example = "PT23M", requiredMode = RequiredMode.REQUIRED)
	@Override
	public Duration transitionTime() {
		return transitionTime;
	}

	/**
	* The effective position of the element. In case events are used, this position is inherited.
	* @return The value of the {@code effectivePosition} attribute
	*/
	@JsonProperty("effectivePosition")
	@Schema(description = "The effective position of the element. In case events are used, this position is inherited.", name = "effectivePosition", requiredMode = RequiredMode.NOT_REQUIRED)
	@Override
	public Optional<Position> effectivePosition() {
		return Optional.ofNullable(effectivePosition);
	}

	/**
	* The idleTime is the time the Visitor has to wait until a node can be served. By default idle time arrises at the node to be visited. For example, a the arrival time of a Visitor is at 7 in the morning but the node opens at 8. The Visitor has to wait for one hour at the node location until the node can be served.
	* @return The value of the {@code idleTime} attribute
	*/
	@JsonProperty(value = "idleTime", required = true)
	@JsonFormat(shape = Shape.STRING)
	@Schema(description = "The idleTime is the time the Visitor has to wait until a node can be served. By default idle time arrises at the node to be visited. For example, a the arrival time of a Visitor is at 7 in the morning but the node opens at 8. The Visitor has to wait for one hour at the node location until the node can be served.", name = "idleTime", implementation = String.class, format = "duration", example = "PT60M", requiredMode = RequiredMode.REQUIRED)
	@Override
	public Duration idleTime() {
		return idleTime;
	}

	/**
	* The zoneId of detail
	* @return The value of the {@code zoneId} attribute
	*/
	@JsonProperty("zoneId")
	@Schema(description = "The zoneId of detail", name = "zoneId", implementation = String.class, example = "UTC", requiredMode = RequiredMode.REQUIRED)
	@Override
	public ZoneId zoneId() {
		InitShim initShim = this.initShim;
		return initShim != null
				? initShim.zoneId()
				: this.zoneId;
	}

	/**
	* The isUnlocatedIdleTime changes the representation of the idle time in the solution. By default idle time is located at the node to be waited for. If true, the idle time becomes unlocated. For example, a Visitor can reach a node (that opens at 8) by 7 in the morning. If the idle time is unlocated, the arrival time  will be represented as 8 (instead of 7). 
	* @return The value of the {@code isUnlocatedIdleTime} attribute
	*/
	@JsonProperty("isUnlocatedIdleTime")
	@Schema(description = "The isUnlocatedIdleTime changes the representation of the idle time in the solution. By default idle time is located at the node to be waited for. If true, the idle time becomes unlocated. For example, a Visitor can reach a node (that opens at 8) by 7 in the morning. If the idle time is unlocated, the arrival time  will be represented as 8 (instead of 7). ", name = "isUnlocatedIdleTime", requiredMode = RequiredMode.NOT_REQUIRED)
	@Override
	public boolean isUnlocatedIdleTime() {
		InitShim initShim = this.initShim;
		return initShim != null
				? initShim.isUnlocatedIdleTime()
				: this.isUnlocatedIdleTime;
	}

	/**
	* The whiteSpaceIdleTime only occurs if the Visitor is using a different reduction time definition for normal nodes and PillarNodes. It is usually introduced to avoid a violation where Pillars are allowed to be served before workingTime and Nodes are not.
	* @return The value of the {@code whiteSpaceIdleTime} attribute
	*/
	@JsonProperty("whiteSpaceIdleTime")
	@JsonFormat(shape = Shape.STRING)
	@Schema(description = "The whiteSpaceIdleTime only occurs if the Visitor is using a different reduction time definition for normal nodes and PillarNodes. It is usually introduced to avoid a violation where Pillars are allowed to be served before workingTime and Nodes are not.", implementation = String.class, format = "duration", example = "PT26M", name = "whiteSpaceIdleTime", requiredMode = RequiredMode.NOT_REQUIRED)
	@Override
	public Duration whiteSpaceIdleTime() {
		InitShim initShim = this.initShim;
		return initShim != null
				? initShim.whiteSpaceIdleTime()
				: this.whiteSpaceIdleTime;
	}

	/**
	* The durationTime defines how long a node is serverd by a Visitor.
	* @return The value of the {@code durationTime} attribute
	*/
	@JsonProperty(value = "durationTime", required = true)
	@JsonFormat(shape = Shape.STRING)
	@Schema(description = "The durationTime defines how long a node is serverd by a Visitor.", name = "durationTime", implementation = String.class, format = "duration", example = "PT120M", requiredMode = RequiredMode.REQUIRED)
	@Override
	public Duration durationTime() {
		return durationTime;
	}

	/**
	* The transitionDistance gives the distance taken for the connection from the previous element to this element.
	* @return The value of the {@code transitionDistance} attribute
	*/
	@JsonProperty(value = "transitionDistance", required = true)
	@Schema(description = "The transitionDistance gives the distance taken for the connection from the previous element to this element.", name = "transitionDistance", implementation = String.class, example = "100.0 km", requiredMode = RequiredMode.REQUIRED)
	@Override
	public Quantity<Length> transitionDistance() {
		return transitionDistance;
	}

	/**
	* Each visitor can have a list of workingHours. The choosenWorkingHoursIndex is the index of the Visitors workingHour in which the element is visited.
	* @return The value of the {@code choosenWorkingHoursIndex} attribute
	*/
	@JsonProperty("choosenWorkingHoursIndex")
	@Schema(description = "Each visitor can have a list of workingHours. The choosenWorkingHoursIndex is the index of the Visitors workingHour in which the element is visited.", name = "choosenWorkingHoursIndex", requiredMode = RequiredMode.NOT_REQUIRED, example = "1")
	@Override
	public int choosenWorkingHoursIndex() {
		InitShim initShim = this.initShim;
		return initShim != null
				? initShim.choosenWorkingHoursIndex()
				: this.choosenWorkingHoursIndex;
	}

	/**
	* Each node can have a list of openingHours. The chosenOpeningHoursIndex is the index of the node openingHour in which the node is visited.
	* @return The value of the {@code chosenOpeningHoursIndex} attribute
	*/
	@JsonProperty("chosenOpeningHoursIndex")
	@Schema(description = "Each node can have a list of openingHours. The chosenOpeningHoursIndex is the index of the node openingHour in which the node is visited.", name = "chosenOpeningHoursIndex", requiredMode = RequiredMode.NOT_REQUIRED, example = "1")
	@Override
	public int chosenOpeningHoursIndex() {
		InitShim initShim = this.initShim;
		return initShim != null
				? initShim.chosenOpeningHoursIndex()
				: this.chosenOpeningHoursIndex;
	}

	/**
	* The earlyDeviation. The early deviation describes how long before the element opens the Visitor arrives. If the value is negative, the Vistor arrives after the element already opens.
	* @return The value of the {@code earlyDeviation} attribute
	*/
	@JsonProperty("earlyDeviation")
	@JsonFormat(shape = Shape.STRING)
	@Schema(description = "The earlyDeviation. The early deviation describes how long before the element opens the Visitor arrives. If the value is negative, the Vistor arrives after the element already opens.", name = "earlyDeviation", implementation = String.class, format = "duration", example = "PT30M", requiredMode = RequiredMode.NOT_REQUIRED)
	@Override
	public Duration earlyDeviation() {
		InitShim initShim = this.initShim;
		return initShim != null
				? initShim.earlyDeviation()
				: this.earlyDeviation;
	}

	/**
	* The lateDeviation. The late deviation describes how much lateness the Vistor has. For example, the element to be visited is open from 8-11 and the desired visit duration is 2 hours. The Visitor has to arrive latest by 9 to finish the Job until 11. If the Visitor arrives at 10 the late deviation will be one hour, as the Visitor needs till 12 to finish the Job. The late deviation can be also negative indicating not beeing late. For example if the Visitor reaches the element by 8 and finishes the Job by 10 and the element closes at 11 the late deviation will be -1 hour.
	* @return The value of the {@code lateDeviation} attribute
	*/
	@JsonProperty("lateDeviation")
	@JsonFormat(shape = Shape.STRING)
	@Schema(description = "The lateDeviation. The late deviation describes how much lateness the Vistor has. For example, the element to be visited is open from 8-11 and the desired visit duration is 2 hours. The Visitor has to arrive latest by 9 to finish the Job until 11. If the Visitor arrives at 10 the late deviation will be one hour, as the Visitor needs till 12 to finish the Job. The late deviation can be also negative indicating not beeing late. For example if the Visitor reaches the element by 8 and finishes the Job by 10 and the element closes at 11 the late deviation will be -1 hour.", name = "lateDeviation", implementation = String.class, format = "duration", example = "PT-30M", requiredMode = RequiredMode.NOT_REQUIRED)
	@Override
	public Duration lateDeviation() {
		InitShim initShim = this.initShim;
		return initShim != null
				? initShim.lateDeviation()
				: this.lateDeviation;
	}

	/**
	* The scheduleStatus.
	* @return The value of the {@code scheduleStatus} attribute
	*/
	@JsonProperty("scheduleStatus")
	@Schema(description = "The scheduleStatus.", name = "scheduleStatus", requiredMode = RequiredMode.NOT_REQUIRED, example = "INTIME")
	@Override
	public ScheduleStatus scheduleStatus() {
		InitShim initShim = this.initShim;
		return initShim != null
				? initShim.scheduleStatus()
				: this.scheduleStatus;
	}

	/**
	* The visitorId. The id of the Visitor serving the element.
	* @return The value of the {@code visitorId} attribute
	*/
	@JsonProperty("visitorId")
	@Schema(description = "The visitorId. The id of the Visitor serving the element.", name = "visitorId", requiredMode = RequiredMode.NOT_REQUIRED, example = "Laura")
	@Override
	public String visitorId() {
		InitShim initShim = this.initShim;
		return initShim != null
				? initShim.visitorId()
				: this.visitorId;
	}

	/**
	* LEGACY: The change of the load of the element caused by the Visitor. For example, when the element requested 2 items and the Visitor provided only 1 item the loadChange value would be 1.
	* @return The value of the {@code loadChange} attribute
	*/
	@JsonProperty("loadChange")
	@Schema(description = "LEGACY: The change of the load of the element caused by the Visitor. For example, when the element requested 2 items and the Visitor provided only 1 item the loadChange value would be 1.", name = "loadChange", requiredMode = RequiredMode.NOT_REQUIRED)
	@Override
	public double[] loadChange() {
		InitShim initShim = this.initShim;
		return initShim != null
				? initShim.loadChange().clone()
				: this.loadChange.clone();
	}

	/**
	* LEGACY: The curCapacity of the visitor after visiting the element.
	* @return The value of the {@code curCapacity} attribute
	*/
	@JsonProperty("curCapacity")
	@Schema(description = "LEGACY: The curCapacity of the visitor after visiting the element.", name = "curCapacity", requiredMode = RequiredMode.NOT_REQUIRED)
	@Override
	public double[] curCapacity() {
		InitShim initShim = this.initShim;
		return initShim != null
				? initShim.curCapacity().clone()
				: this.curCapacity.clone();
	}

	/**
	* The beforeVisitNodeDepot. The Depot of the Node BEFORE visited. 
	* @return The value of the {@code beforeVisitNodeDepot} attribute
	*/
	@JsonProperty("beforeVisitNodeDepot")
	@Schema(description = "The beforeVisitNodeDepot. The Depot of the Node BEFORE visited. ", name = "beforeVisitNodeDepot", requiredMode = RequiredMode.NOT_REQUIRED)
	@Override
	public Optional<INodeDepot> beforeVisitNodeDepot() {
		return Optional.ofNullable(beforeVisitNodeDepot);
	}

	/**
	* The afterVisitNodeDepot. The Depot of the Node AFTER visited. Comparing the Before and After Depot describes,  what goods has been exchanged between Visitor and element/node.
	* @return The value of the {@code afterVisitNodeDepot} attribute
	*/
	@JsonProperty("afterVisitNodeDepot")
	@Schema(description = "The afterVisitNodeDepot. The Depot of the Node AFTER visited. Comparing the Before and After Depot describes,  what goods has been exchanged between Visitor and element/node.", name = "afterVisitNodeDepot", requiredMode = RequiredMode.NOT_REQUIRED)
	@Override
	public Optional<INodeDepot> afterVisitNodeDepot() {
		return Optional.ofNullable(afterVisitNodeDepot);
	}

	/**
	* The nodeViolations. The violations collected at the element/node. For example, lateViolation, early violation etc.
	* @return The value of the {@code nodeViolations} attribute
	*/
	@JsonProperty("nodeViolations")
	@Schema(description = "The nodeViolations. The violations collected at the element/node. For example, lateViolation, early violation etc.", name = "nodeViolations", requiredMode = RequiredMode.NOT_REQUIRED)
	@Override
	public Optional<List<Violation>> nodeViolations() {
		return Optional.ofNullable(nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#elementId() elementId} attribute.
	 * An equals check used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for elementId
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withElementId(String value) {
		String newValue = Objects.requireNonNull(value, "elementId");
		if (this.elementId.equals(newValue)) {
			return this;
		}
		return new RouteElementDetail(
				newValue,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#startTime() startTime} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for startTime
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withStartTime(Instant value) {
		if (this.startTime == value) {
			return this;
		}
		Instant newValue = Objects.requireNonNull(value, "startTime");
		return new RouteElementDetail(
				this.elementId,
				newValue,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#arrivalTime() arrivalTime} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for arrivalTime
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withArrivalTime(Instant value) {
		if (this.arrivalTime == value) {
			return this;
		}
		Instant newValue = Objects.requireNonNull(value, "arrivalTime");
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				newValue,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#departureTime() departureTime} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for departureTime
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withDepartureTime(Instant value) {
		if (this.departureTime == value) {
			return this;
		}
		Instant newValue = Objects.requireNonNull(value, "departureTime");
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				newValue,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#transitionTime() transitionTime} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for transitionTime
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withTransitionTime(Duration value) {
		if (this.transitionTime == value) {
			return this;
		}
		Duration newValue = Objects.requireNonNull(value, "transitionTime");
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				newValue,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractRouteElementDetail#effectivePosition() effectivePosition} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value The value for effectivePosition
	 * @return A modified copy of {@code this} object
	 */
	public final RouteElementDetail withEffectivePosition(Position value) {
		Position newValue = Objects.requireNonNull(value, "effectivePosition");
		if (this.effectivePosition == newValue) {
			return this;
		}
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				newValue,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractRouteElementDetail#effectivePosition() effectivePosition} attribute.
	 * A shallow reference equality check is used on the unboxed value to prevent copying of the same value by returning {@code this}.
	 * 
	 * <p><em>If the optional is empty, any existing value will be unset in the copy.</em>
	 * @param optional A value for effectivePosition
	 * @return A modified copy of {@code this} object
	 */
	public final RouteElementDetail withEffectivePosition(Optional<? extends Position> optional) {
		@Nullable Position value = optional.orElse(null);
		if (this.effectivePosition == value) {
			return this;
		}
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				value,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#idleTime() idleTime} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for idleTime
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withIdleTime(Duration value) {
		if (this.idleTime == value) {
			return this;
		}
		Duration newValue = Objects.requireNonNull(value, "idleTime");
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				newValue,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#zoneId() zoneId} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for zoneId
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withZoneId(ZoneId value) {
		if (this.zoneId == value) {
			return this;
		}
		ZoneId newValue = Objects.requireNonNull(value, "zoneId");
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				newValue,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#isUnlocatedIdleTime() isUnlocatedIdleTime} attribute.
	 * A value equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for isUnlocatedIdleTime
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withIsUnlocatedIdleTime(boolean value) {
		if (this.isUnlocatedIdleTime == value) {
			return this;
		}
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				value,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#whiteSpaceIdleTime() whiteSpaceIdleTime} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for whiteSpaceIdleTime
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withWhiteSpaceIdleTime(Duration value) {
		if (this.whiteSpaceIdleTime == value) {
			return this;
		}
		Duration newValue = Objects.requireNonNull(value, "whiteSpaceIdleTime");
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				newValue,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#durationTime() durationTime} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for durationTime
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withDurationTime(Duration value) {
		if (this.durationTime == value) {
			return this;
		}
		Duration newValue = Objects.requireNonNull(value, "durationTime");
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				newValue,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#transitionDistance() transitionDistance} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for transitionDistance
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withTransitionDistance(Quantity<Length> value) {
		if (this.transitionDistance == value) {
			return this;
		}
		Quantity<Length> newValue = Objects.requireNonNull(value, "transitionDistance");
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				newValue,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#choosenWorkingHoursIndex() choosenWorkingHoursIndex} attribute.
	 * A value equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for choosenWorkingHoursIndex
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withChoosenWorkingHoursIndex(int value) {
		if (this.choosenWorkingHoursIndex == value) {
			return this;
		}
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				value,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#chosenOpeningHoursIndex() chosenOpeningHoursIndex} attribute.
	 * A value equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for chosenOpeningHoursIndex
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withChosenOpeningHoursIndex(int value) {
		if (this.chosenOpeningHoursIndex == value) {
			return this;
		}
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				value,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#earlyDeviation() earlyDeviation} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for earlyDeviation
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withEarlyDeviation(Duration value) {
		if (this.earlyDeviation == value) {
			return this;
		}
		Duration newValue = Objects.requireNonNull(value, "earlyDeviation");
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				newValue,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#lateDeviation() lateDeviation} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for lateDeviation
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withLateDeviation(Duration value) {
		if (this.lateDeviation == value) {
			return this;
		}
		Duration newValue = Objects.requireNonNull(value, "lateDeviation");
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				newValue,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#scheduleStatus() scheduleStatus} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for scheduleStatus
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withScheduleStatus(ScheduleStatus value) {
		ScheduleStatus newValue = Objects.requireNonNull(value, "scheduleStatus");
		if (this.scheduleStatus == newValue) {
			return this;
		}
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				newValue,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRouteElementDetail#visitorId() visitorId} attribute.
	 * An equals check used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for visitorId
	 * @return A modified copy of the {@code this} object
	 */
	public final RouteElementDetail withVisitorId(String value) {
		String newValue = Objects.requireNonNull(value, "visitorId");
		if (this.visitorId.equals(newValue)) {
			return this;
		}
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				newValue,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object with elements that replace the content of {@link AbstractRouteElementDetail#loadChange() loadChange} array.
	 * @param elements The non-null elements for to set
	 * @return A modified copy of {@code this} object
	 */
	public final RouteElementDetail withLoadChange(double... elements) {
		double[] newValue = elements.clone();
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				newValue,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object with elements that replace the content of {@link AbstractRouteElementDetail#curCapacity() curCapacity} array.
	 * @param elements The non-null elements for to set
	 * @return A modified copy of {@code this} object
	 */
	public final RouteElementDetail withCurCapacity(double... elements) {
		double[] newValue = elements.clone();
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				newValue,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractRouteElementDetail#beforeVisitNodeDepot() beforeVisitNodeDepot} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value The value for beforeVisitNodeDepot
	 * @return A modified copy of {@code this} object
	 */
	public final RouteElementDetail withBeforeVisitNodeDepot(INodeDepot value) {
		INodeDepot newValue = Objects.requireNonNull(value, "beforeVisitNodeDepot");
		if (this.beforeVisitNodeDepot == newValue) {
			return this;
		}
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				newValue,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractRouteElementDetail#beforeVisitNodeDepot() beforeVisitNodeDepot} attribute.
	 * A shallow reference equality check is used on the unboxed value to prevent copying of the same value by returning {@code this}.
	 * 
	 * <p><em>If the optional is empty, any existing value will be unset in the copy.</em>
	 * @param optional A value for beforeVisitNodeDepot
	 * @return A modified copy of {@code this} object
	 */
	public final RouteElementDetail withBeforeVisitNodeDepot(Optional<? extends INodeDepot> optional) {
		@Nullable INodeDepot value = optional.orElse(null);
		if (this.beforeVisitNodeDepot == value) {
			return this;
		}
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				value,
				this.afterVisitNodeDepot,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractRouteElementDetail#afterVisitNodeDepot() afterVisitNodeDepot} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value The value for afterVisitNodeDepot
	 * @return A modified copy of {@code this} object
	 */
	public final RouteElementDetail withAfterVisitNodeDepot(INodeDepot value) {
		INodeDepot newValue = Objects.requireNonNull(value, "afterVisitNodeDepot");
		if (this.afterVisitNodeDepot == newValue) {
			return this;
		}
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				newValue,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractRouteElementDetail#afterVisitNodeDepot() afterVisitNodeDepot} attribute.
	 * A shallow reference equality check is used on the unboxed value to prevent copying of the same value by returning {@code this}.
	 * 
	 * <p><em>If the optional is empty, any existing value will be unset in the copy.</em>
	 * @param optional A value for afterVisitNodeDepot
	 * @return A modified copy of {@code this} object
	 */
	public final RouteElementDetail withAfterVisitNodeDepot(Optional<? extends INodeDepot> optional) {
		@Nullable INodeDepot value = optional.orElse(null);
		if (this.afterVisitNodeDepot == value) {
			return this;
		}
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				value,
				this.nodeViolations);
	}

	/**
	 * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractRouteElementDetail#nodeViolations() nodeViolations} attribute.
	 * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
	 * @param value The value for nodeViolations
	 * @return A modified copy of {@code this} object
	 */
	public final RouteElementDetail withNodeViolations(List<Violation> value) {
		List<Violation> newValue = Objects.requireNonNull(value, "nodeViolations");
		if (this.nodeViolations == newValue) {
			return this;
		}
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				newValue);
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractRouteElementDetail#nodeViolations() nodeViolations} attribute.
	 * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
	 * 
	 * <p><em>If the optional is empty, any existing value will be unset in the copy.</em>
	 * @param optional A value for nodeViolations
	 * @return A modified copy of {@code this} object
	 */
	public final RouteElementDetail withNodeViolations(Optional<? extends List<Violation>> optional) {
		@Nullable List<Violation> value = optional.orElse(null);
		if (this.nodeViolations == value) {
			return this;
		}
		return new RouteElementDetail(
				this.elementId,
				this.startTime,
				this.arrivalTime,
				this.departureTime,
				this.transitionTime,
				this.effectivePosition,
				this.idleTime,
				this.zoneId,
				this.isUnlocatedIdleTime,
				this.whiteSpaceIdleTime,
				this.durationTime,
				this.transitionDistance,
				this.choosenWorkingHoursIndex,
				this.chosenOpeningHoursIndex,
				this.earlyDeviation,
				this.lateDeviation,
				this.scheduleStatus,
				this.visitorId,
				this.loadChange,
				this.curCapacity,
				this.beforeVisitNodeDepot,
				this.afterVisitNodeDepot,
				value);
	}

	/**
	 * This instance is equal to all instances of {@code RouteElementDetail} that have equal attribute values.
	 * @return {@code true} if {@code this} is equal to {@code another} instance
	 */
	@Override
	public boolean equals(@Nullable Object another) {
		if (this == another) {
			return true;
		}
		return another instanceof RouteElementDetail
				&& equalsByValue((RouteElementDetail) another);
	}

	private boolean equalsByValue(RouteElementDetail another) {
		return elementId.equals(another.elementId)
				&& startTime.equals(another.startTime)
				&& arrivalTime.equals(another.arrivalTime)
				&& departureTime.equals(another.departureTime)
				&& transitionTime.equals(another.transitionTime)
				&& Objects.equals(effectivePosition, another.effectivePosition)
				&& idleTime.equals(another.idleTime)
				&& zoneId.equals(another.zoneId)
				&& isUnlocatedIdleTime == another.isUnlocatedIdleTime
				&& whiteSpaceIdleTime.equals(another.whiteSpaceIdleTime)
				&& durationTime.equals(another.durationTime)
				&& transitionDistance.equals(another.transitionDistance)
				&& choosenWorkingHoursIndex == another.choosenWorkingHoursIndex
				&& chosenOpeningHoursIndex == another.chosenOpeningHoursIndex
				&& earlyDeviation.equals(another.earlyDeviation)
				&& lateDeviation.equals(another.lateDeviation)
				&& scheduleStatus.equals(another.scheduleStatus)
				&& visitorId.equals(another.visitorId)
				&& Arrays.equals(loadChange, another.loadChange)
				&& Arrays.equals(curCapacity, another.curCapacity)
				&& Objects.equals(beforeVisitNodeDepot, another.beforeVisitNodeDepot)
				&& Objects.equals(afterVisitNodeDepot, another.afterVisitNodeDepot)
				&& Objects.equals(nodeViolations, another.nodeViolations);
	}

	/**
	 * Computes a hash code from attributes: {@code elementId}, {@code startTime}, {@code arrivalTime}, {@code departureTime}, {@code transitionTime}, {@code effectivePosition}, {@code idleTime}, {@code zoneId}, {@code isUnlocatedIdleTime}, {@code whiteSpaceIdleTime}, {@code durationTime}, {@code transitionDistance}, {@code choosenWorkingHoursIndex}, {@code chosenOpeningHoursIndex}, {@code earlyDeviation}, {@code lateDeviation}, {@code scheduleStatus}, {@code visitorId}, {@code loadChange}, {@code curCapacity}, {@code beforeVisitNodeDepot}, {@code afterVisitNodeDepot}, {@code nodeViolations}.
	 * @return hashCode value
	 */
	@Override
	public int hashCode() {
		int h = 5381;
		h += (h << 5) + elementId.hashCode();
		h += (h << 5) + startTime.hashCode();
		h += (h << 5) + arrivalTime.hashCode();
		h += (h << 5) + departureTime.hashCode();
		h += (h << 5) + transitionTime.hashCode();
		h += (h << 5) + Objects.hashCode(effectivePosition);
		h += (h << 5) + idleTime.hashCode();
		h += (h << 5) + zoneId.hashCode();
		h += (h << 5) + Booleans.hashCode(isUnlocatedIdleTime);
		h += (h << 5) + whiteSpaceIdleTime.hashCode();
		h += (h << 5) + durationTime.hashCode();
		h += (h << 5) + transitionDistance.hashCode();
		h += (h << 5) + choosenWorkingHoursIndex;
		h += (h << 5) + chosenOpeningHoursIndex;
		h += (h << 5) + earlyDeviation.hashCode();
		h += (h << 5) + lateDeviation.hashCode();
		h += (h << 5) + scheduleStatus.hashCode();
		h += (h << 5) + visitorId.hashCode();
		h += (h << 5) + Arrays.hashCode(loadChange);
		h += (h << 5) + Arrays.hashCode(curCapacity);
		h += (h << 5) + Objects.hashCode(beforeVisitNodeDepot);
		h += (h << 5) + Objects.hashCode(afterVisitNodeDepot);
		h += (h << 5) + Objects.hashCode(nodeViolations);
		return h;
	}

	/**
	 * Prints the immutable value {@code RouteElementDetail} with attribute values.
	 * @return A string representation of the value
	 */
	@Override
	public String toString() {
		return MoreObjects.toStringHelper("RouteElementDetail")
				.omitNullValues()
				.add("elementId", elementId)
				.add("startTime", startTime)
				.add("arrivalTime", arrivalTime)
				.add("departureTime", departureTime)
				.add("transitionTime", transitionTime)
				.add("effectivePosition", effectivePosition)
				.add("idleTime", idleTime)
				.add("zoneId", zoneId)
				.add("isUnlocatedIdleTime", isUnlocatedIdleTime)
				.add("whiteSpaceIdleTime", whiteSpaceIdleTime)
				.add("durationTime", durationTime)
				.add("transitionDistance", transitionDistance)
				.add("choosenWorkingHoursIndex", choosenWorkingHoursIndex)
				.add("chosenOpeningHoursIndex", chosenOpeningHoursIndex)
				.add("earlyDeviation", earlyDeviation)
				.add("lateDeviation", lateDeviation)
				.add("scheduleStatus", scheduleStatus)
				.add("visitorId", visitorId)
				.add("loadChange", Arrays.toString(loadChange))
				.add("curCapacity", Arrays.toString(curCapacity))
				.add("beforeVisitNodeDepot", beforeVisitNodeDepot)
				.add("afterVisitNodeDepot", afterVisitNodeDepot)
				.add("nodeViolations", nodeViolations)
				.toString();
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractRouteElementDetail", generator = "Immutables")
	@SuppressWarnings("all")
	private final class InitShim {
		private byte zoneIdBuildStage = STAGE_UNINITIALIZED;
		private ZoneId zoneId;

		ZoneId zoneId() {
			if (zoneIdBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
			if (zoneIdBuildStage == STAGE_UNINITIALIZED) {
				zoneIdBuildStage = STAGE_INITIALIZING;
				this.zoneId = Objects.requireNonNull(RouteElementDetail.super.zoneId(), "zoneId");
				zoneIdBuildStage = STAGE_INITIALIZED;
			}
			return this.zoneId;
		}

		void zoneId(ZoneId zoneId) {
			this.zoneId = zoneId;
			zoneIdBuildStage = STAGE_INITIALIZED;
		}

		private byte isUnlocatedIdleTimeBuildStage = STAGE_UNINITIALIZED;
		private boolean isUnlocatedIdleTime;

		boolean isUnlocatedIdleTime() {
			if (isUnlocatedIdleTimeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
			if (isUnlocatedIdleTimeBuildStage == STAGE_UNINITIALIZED) {
				isUnlocatedIdleTimeBuildStage = STAGE_INITIALIZING;
				this.isUnlocatedIdleTime = RouteElementDetail.super.isUnlocatedIdleTime();
				isUnlocatedIdleTimeBuildStage = STAGE_INITIALIZED;
			}
			return this.isUnlocatedIdleTime;
		}

		void isUnlocatedIdleTime(boolean isUnlocatedIdleTime) {
			this.isUnlocatedIdleTime = isUnlocatedIdleTime;
			isUnlocatedIdleTimeBuildStage = STAGE_INITIALIZED;
		}

		private byte whiteSpaceIdleTimeBuildStage = STAGE_UNINITIALIZED;
		private Duration whiteSpaceIdleTime;

		Duration whiteSpaceIdleTime() {
			if (whiteSpaceIdleTimeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
			if (whiteSpaceIdleTimeBuildStage == STAGE_UNINITIALIZED) {
				whiteSpaceIdleTimeBuildStage = STAGE_INITIALIZING;
				this.whiteSpaceIdleTime = Objects.requireNonNull(RouteElementDetail.super.whiteSpaceIdleTime(), "whiteSpaceIdleTime");
				whiteSpaceIdleTimeBuildStage = STAGE_INITIALIZED;
			}
			return this.whiteSpaceIdleTime;
		}

		void whiteSpaceIdleTime(Duration whiteSpaceIdleTime) {
			this.whiteSpaceIdleTime = whiteSpaceIdleTime;
			whiteSpaceIdleTimeBuildStage = STAGE_INITIALIZED;
		}

		private byte choosenWorkingHoursIndexBuildStage = STAGE_UNINITIALIZED;
		private int choosenWorkingHoursIndex;

		int choosenWorkingHoursIndex() {
			if (choosenWorkingHoursIndexBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
			if (choosenWorkingHoursIndexBuildStage == STAGE_UNINITIALIZED) {
				choosenWorkingHoursIndexBuildStage = STAGE_INITIALIZING;
				this.choosenWorkingHoursIndex = RouteElementDetail.super.choosenWorkingHoursIndex();
				choosenWorkingHoursIndexBuildStage = STAGE_INITIALIZED;
			}
			return this.choosenWorkingHoursIndex;
		}

		void choosenWorkingHoursIndex(int choosenWorkingHoursIndex) {
			this.choosenWorkingHoursIndex = choosenWorkingHoursIndex;
			choosenWorkingHoursIndexBuildStage = STAGE_INITIALIZED;
		}

		private byte chosenOpeningHoursIndexBuildStage = STAGE_UNINITIALIZED;
		private int chosenOpeningHoursIndex;

		int chosenOpeningHoursIndex() {
			if (chosenOpeningHoursIndexBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
			if (chosenOpeningHoursIndexBuildStage == STAGE_UNINITIALIZED) {
				chosenOpeningHoursIndexBuildStage = STAGE_INITIALIZING;
				this.chosenOpeningHoursIndex = RouteElementDetail.super.chosenOpeningHoursIndex();
				chosenOpeningHoursIndexBuildStage = STAGE_INITIALIZED;
			}
			return this.chosenOpeningHoursIndex;
		}

		void chosenOpeningHoursIndex(int chosenOpeningHoursIndex) {
			this.chosenOpeningHoursIndex = chosenOpeningHoursIndex;
			chosenOpeningHoursIndexBuildStage = STAGE_INITIALIZED;
		}

		private byte earlyDeviationBuildStage = STAGE_UNINITIALIZED;
		private Duration earlyDeviation;

		Duration earlyDeviation() {
			if (earlyDeviationBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
			if (earlyDeviationBuildStage == STAGE_UNINITIALIZED) {
				earlyDeviationBuildStage = STAGE_INITIALIZING;
				this.earlyDeviation = Objects.requireNonNull(RouteElementDetail.super.earlyDeviation(), "earlyDeviation");
				earlyDeviationBuildStage = STAGE_INITIALIZED;
			}
			return this.earlyDeviation;
		}

		void earlyDeviation(Duration earlyDeviation) {
			this.earlyDeviation = earlyDeviation;
			earlyDeviationBuildStage = STAGE_INITIALIZED;
		}

		private byte lateDeviationBuildStage = STAGE_UNINITIALIZED;
		private Duration lateDeviation;

		Duration lateDeviation() {
			if (lateDeviationBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
			if (lateDeviationBuildStage == STAGE_UNINITIALIZED) {
				lateDeviationBuildStage = STAGE_INITIALIZING;
				this.lateDeviation = Objects.requireNonNull(RouteElementDetail.super.lateDeviation(), "lateDeviation");
				lateDeviationBuildStage = STAGE_INITIALIZED;
			}
			return this.lateDeviation;
		}

		void lateDeviation(Duration lateDeviation) {
			this.lateDeviation = lateDeviation;
			lateDeviationBuildStage = STAGE_INITIALIZED;
		}

		private byte scheduleStatusBuildStage = STAGE_UNINITIALIZED;
		private ScheduleStatus scheduleStatus;

		ScheduleStatus scheduleStatus() {
			if (scheduleStatusBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
			if (scheduleStatusBuildStage == STAGE_UNINITIALIZED) {
				scheduleStatusBuildStage = STAGE_INITIALIZING;
				this.scheduleStatus = Objects.requireNonNull(RouteElementDetail.super.scheduleStatus(), "scheduleStatus");
				scheduleStatusBuildStage = STAGE_INITIALIZED;
			}
			return this.scheduleStatus;
		}

		void scheduleStatus(ScheduleStatus scheduleStatus) {
			this.scheduleStatus = scheduleStatus;
			scheduleStatusBuildStage = STAGE_INITIALIZED;
		}

		private byte visitorIdBuildStage = STAGE_UNINITIALIZED;
		private String visitorId;

		String visitorId() {
			if (visitorIdBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
			if (visitorIdBuildStage == STAGE_UNINITIALIZED) {
				visitorIdBuildStage = STAGE_INITIALIZING;
				this.visitorId = Objects.requireNonNull(RouteElementDetail.super.visitorId(), "visitorId");
				visitorIdBuildStage = STAGE_INITIALIZED;
			}
			return this.visitorId;
		}

		void visitorId(String visitorId) {
			this.visitorId = visitorId;
			visitorIdBuildStage = STAGE_INITIALIZED;
		}

		private byte loadChangeBuildStage = STAGE_UNINITIALIZED;
		private double [] loadChange;

		double [] loadChange() {
			if (loadChangeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
			if (loadChangeBuildStage == STAGE_UNINITIALIZED) {
				loadChangeBuildStage = STAGE_INITIALIZING;
				this.loadChange = RouteElementDetail.super.loadChange().clone();
				loadChangeBuildStage = STAGE_INITIALIZED;
			}
			return this.loadChange;
		}

		void loadChange(double [] loadChange) {
			this.loadChange = loadChange;
			loadChangeBuildStage = STAGE_INITIALIZED;
		}

		private byte curCapacityBuildStage = STAGE_UNINITIALIZED;
		private double [] curCapacity;

		double [] curCapacity() {
			if (curCapacityBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
			if (curCapacityBuildStage == STAGE_UNINITIALIZED) {
				curCapacityBuildStage = STAGE_INITIALIZING;
				this.curCapacity = RouteElementDetail.super.curCapacity().clone();
				curCapacityBuildStage = STAGE_INITIALIZED;
			}
			return this.curCapacity;
		}

		void curCapacity(double [] curCapacity) {
			this.curCapacity = curCapacity;
			curCapacityBuildStage = STAGE_INITIALIZED;
		}

		private String formatInitCycleMessage() {
			List<String> attributes = new ArrayList<>();
			if (zoneIdBuildStage == STAGE_INITIALIZING) attributes.add("zoneId");
			if (isUnlocatedIdleTimeBuildStage == STAGE_INITIALIZING) attributes.add("isUnlocatedIdleTime");
			if (whiteSpaceIdleTimeBuildStage == STAGE_INITIALIZING) attributes.add("whiteSpaceIdleTime");
			if (choosenWorkingHoursIndexBuildStage == STAGE_INITIALIZING) attributes.add("choosenWorkingHoursIndex");
			if (chosenOpeningHoursIndexBuildStage == STAGE_INITIALIZING) attributes.add("chosenOpeningHoursIndex");
			if (earlyDeviationBuildStage == STAGE_INITIALIZING) attributes.add("earlyDeviation");
			if (lateDeviationBuildStage == STAGE_INITIALIZING) attributes.add("lateDeviation");
			if (scheduleStatusBuildStage == STAGE_INITIALIZING) attributes.add("scheduleStatus");
			if (visitorIdBuildStage == STAGE_INITIALIZING) attributes.add("visitorId");
			if (loadChangeBuildStage == STAGE_INITIALIZING) attributes.add("loadChange");
			if (curCapacityBuildStage == STAGE_INITIALIZING) attributes.add("curCapacity");
			return "Cannot build RouteElementDetail, attribute initializers form cycle " + attributes;
		}
	}

	/*
	 * Mutable structure that Jackson binds first; fromJson then copies the set values into a builder.
	 */
	@Deprecated
	@Generated(from = "AbstractOptimizationConfig.AbstractRouteElementDetail", generator = "Immutables")
	@SuppressWarnings("all")
	@JsonDeserialize
	static final class Json extends AbstractOptimizationConfig.AbstractRouteElementDetail {
		@JsonIgnore @Nullable String _elementId;
		@JsonIgnore @Nullable Instant _startTime;
		@JsonIgnore @Nullable Instant _arrivalTime;
		@JsonIgnore @Nullable Instant _departureTime;
		@JsonIgnore @Nullable Duration _transitionTime;
		@JsonIgnore @Nullable Optional<Position> _effectivePosition = Optional.empty();
		@JsonIgnore boolean effectivePositionIsSet;
		@JsonIgnore @Nullable Duration _idleTime;
		@JsonIgnore @Nullable ZoneId _zoneId;
		@JsonIgnore boolean zoneIdIsSet;
		@JsonIgnore boolean _isUnlocatedIdleTime;
		@JsonIgnore boolean isUnlocatedIdleTimeIsSet;
		@JsonIgnore @Nullable Duration _whiteSpaceIdleTime;
		@JsonIgnore boolean whiteSpaceIdleTimeIsSet;
		@JsonIgnore @Nullable Duration _durationTime;
		@JsonIgnore @Nullable Quantity<Length> _transitionDistance;
		@JsonIgnore int _choosenWorkingHoursIndex;
		@JsonIgnore boolean choosenWorkingHoursIndexIsSet;
		@JsonIgnore int _chosenOpeningHoursIndex;
		@JsonIgnore boolean chosenOpeningHoursIndexIsSet;
		@JsonIgnore @Nullable Duration _earlyDeviation;
		@JsonIgnore boolean earlyDeviationIsSet;
		@JsonIgnore @Nullable Duration _lateDeviation;
		@JsonIgnore boolean lateDeviationIsSet;
		@JsonIgnore @Nullable ScheduleStatus _scheduleStatus;
		@JsonIgnore boolean scheduleStatusIsSet;
		@JsonIgnore @Nullable String _visitorId;
		@JsonIgnore boolean visitorIdIsSet;
		@JsonIgnore @Nullable double [] _loadChange;
		@JsonIgnore boolean loadChangeIsSet;
		@JsonIgnore @Nullable double [] _curCapacity;
		@JsonIgnore boolean curCapacityIsSet;
		@JsonIgnore @Nullable Optional<INodeDepot> _beforeVisitNodeDepot = Optional.empty();
		@JsonIgnore boolean beforeVisitNodeDepotIsSet;
		@JsonIgnore @Nullable Optional<INodeDepot> _afterVisitNodeDepot = Optional.empty();
		@JsonIgnore boolean afterVisitNodeDepotIsSet;
		@JsonIgnore @Nullable Optional<List<Violation>> _nodeViolations = Optional.empty();
		@JsonIgnore boolean nodeViolationsIsSet;

		@JsonProperty(value = "elementId", required = true)
		@Schema(description = "The elementId that the detail item belongs to.", name = "elementId", requiredMode = RequiredMode.REQUIRED, example = "Customer-A")
		public void setElementId(String elementId) {
			this._elementId = elementId;
		}

		@JsonProperty(value = "startTime", required = true)
		@Schema(description = "The startTime defines the time when a vistior (Resource) starts serving a node.", name = "startTime", requiredMode = RequiredMode.REQUIRED, example = "2020-03-06T08:00:00Z")
		public void setStartTime(Instant startTime) {
			this._startTime = startTime;
		}

		@JsonProperty(value = "arrivalTime", required = true)
		@Schema(description = "The arrivalTime defines the time when a vistior (Resource) arrives at a node. It is possible that a Visitior needs to idle at the node until a node opens.", name = "arrivalTime", requiredMode = RequiredMode.REQUIRED, example = "2020-03-06T07:00:00Z")
		public void setArrivalTime(Instant arrivalTime) {
			this._arrivalTime = arrivalTime;
		}

		@JsonProperty(value = "departureTime", required = true)
		@Schema(description = "The departureTime defines the time a resource is leaving a node.", name = "departureTime", requiredMode = RequiredMode.REQUIRED, example = "2020-03-06T10:00:00Z")
		public void setDepartureTime(Instant departureTime) {
			this._departureTime = departureTime;
		}

		@JsonProperty(value = "transitionTime", required = true)
		@JsonFormat(shape = Shape.STRING)
		@Schema(description = "The transitionTime gives the time taken for the connection from the previous element to this element.", name = "transitionTime", implementation = String.class, format = "duration", example = "PT23M", requiredMode = RequiredMode.REQUIRED)
		public void setTransitionTime(Duration transitionTime) {
			this._transitionTime = transitionTime;
		}

		@JsonProperty("effectivePosition")
		@Schema(description = "The effective position of the element. In case events are used, this position is inherited.", name = "effectivePosition", requiredMode = RequiredMode.NOT_REQUIRED)
		public void setEffectivePosition(Optional<Position> effectivePosition) {
			this._effectivePosition = effectivePosition;
			this.effectivePositionIsSet = null != effectivePosition;
		}

		@JsonProperty(value = "idleTime", required = true)
		@JsonFormat(shape = Shape.STRING)
		@Schema(description = "The idleTime is the time the Visitor has to wait until a node can be served. By default idle time arrises at the node to be visited. For example, a the arrival time of a Visitor is at 7 in the morning but the node opens at 8. The Visitor has to wait for one hour at the node location until the node can be served.", name = "idleTime", implementation = String.class, format = "duration", example = "PT60M", requiredMode = RequiredMode.REQUIRED)
		public void setIdleTime(Duration idleTime) {
			this._idleTime = idleTime;
		}

		@JsonProperty("zoneId")
		@Schema(description = "The zoneId of detail", name = "zoneId", implementation = String.class, example = "UTC", requiredMode = RequiredMode.REQUIRED)
		public void setZoneId(ZoneId zoneId) {
			this._zoneId = zoneId;
			this.zoneIdIsSet = null != zoneId;
		}

		@SuppressWarnings("unused")
		@JsonProperty("isUnlocatedIdleTime")
		@Schema(description = "The isUnlocatedIdleTime changes the representation of the idle time in the solution. By default idle time is located at the node to be waited for. If true, the idle time becomes unlocated. For example, a Visitor can reach a node (that opens at 8) by 7 in the morning. If the idle time is unlocated, the arrival time  will be represented as 8 (instead of 7). ", name = "isUnlocatedIdleTime", requiredMode = RequiredMode.NOT_REQUIRED)
		public void setIsUnlocatedIdleTime(boolean isUnlocatedIdleTime) {
			this._isUnlocatedIdleTime = isUnlocatedIdleTime;
			this.isUnlocatedIdleTimeIsSet = true;
		}

		@JsonProperty("whiteSpaceIdleTime")
		@JsonFormat(shape = Shape.STRING)
		@Schema(description = "The whiteSpaceIdleTime only occurs if the Visitor is using a different reduction time definition for normal nodes and PillarNodes. It is usually introduced to avoid a violation where Pillars are allowed to be served before workingTime and Nodes are not.", implementation = String.class, format = "duration", example = "PT26M", name = "whiteSpaceIdleTime", requiredMode = RequiredMode.NOT_REQUIRED)
		public void setWhiteSpaceIdleTime(Duration whiteSpaceIdleTime) {
			this._whiteSpaceIdleTime = whiteSpaceIdleTime;
			this.whiteSpaceIdleTimeIsSet = null != whiteSpaceIdleTime;
		}

		@JsonProperty(value = "durationTime", required = true)
		@JsonFormat(shape = Shape.STRING)
		@Schema(description = "The durationTime defines how long a node is serverd by a Visitor.", name = "durationTime", implementation = String.class, format = "duration", example = "PT120M", requiredMode = RequiredMode.REQUIRED)
		public void setDurationTime(Duration durationTime) {
			this._durationTime = durationTime;
		}

		@JsonProperty(value = "transitionDistance", required = true)
		@Schema(description = "The transitionDistance gives the distance taken for the connection from the previous element to this element.", name = "transitionDistance", implementation = String.class, example = "100.0 km", requiredMode = RequiredMode.REQUIRED)
		public void setTransitionDistance(Quantity<Length> transitionDistance) {
			this._transitionDistance = transitionDistance;
		}

		@JsonProperty("choosenWorkingHoursIndex")
		@Schema(description = "Each visitor can have a list of workingHours. The choosenWorkingHoursIndex is the index of the Visitors workingHour in which the element is visited.", name = "choosenWorkingHoursIndex", requiredMode = RequiredMode.NOT_REQUIRED, example = "1")
		public void setChoosenWorkingHoursIndex(int choosenWorkingHoursIndex) {
			this._choosenWorkingHoursIndex = choosenWorkingHoursIndex;
			this.choosenWorkingHoursIndexIsSet = true;
		}

		@JsonProperty("chosenOpeningHoursIndex")
		@Schema(description = "Each node can have a list of openingHours. The chosenOpeningHoursIndex is the index of the node openingHour in which the node is visited.", name = "chosenOpeningHoursIndex", requiredMode = RequiredMode.NOT_REQUIRED, example = "1")
		public void setChosenOpeningHoursIndex(int chosenOpeningHoursIndex) {
			this._chosenOpeningHoursIndex = chosenOpeningHoursIndex;
			this.chosenOpeningHoursIndexIsSet = true;
		}

		@JsonProperty("earlyDeviation")
		@JsonFormat(shape = Shape.STRING)
		@Schema(description = "The earlyDeviation. The early deviation describes how long before the element opens the Visitor arrives. If the value is negative, the Vistor arrives after the element already opens.", name = "earlyDeviation", implementation = String.class, format = "duration", example = "PT30M", requiredMode = RequiredMode.NOT_REQUIRED)
		public void setEarlyDeviation(Duration earlyDeviation) {
			this._earlyDeviation = earlyDeviation;
			this.earlyDeviationIsSet = null != earlyDeviation;
		}

		@JsonProperty("lateDeviation")
		@JsonFormat(shape = Shape.STRING)
		@Schema(description = "The lateDeviation. The late deviation describes how much lateness the Vistor has. For example, the element to be visited is open from 8-11 and the desired visit duration is 2 hours. The Visitor has to arrive latest by 9 to finish the Job until 11. If the Visitor arrives at 10 the late deviation will be one hour, as the Visitor needs till 12 to finish the Job. The late deviation can be also negative indicating not beeing late. For example if the Visitor reaches the element by 8 and finishes the Job by 10 and the element closes at 11 the late deviation will be -1 hour.", name = "lateDeviation", implementation = String.class, format = "duration", example = "PT-30M", requiredMode = RequiredMode.NOT_REQUIRED)
		public void setLateDeviation(Duration lateDeviation) {
			this._lateDeviation = lateDeviation;
			this.lateDeviationIsSet = null != lateDeviation;
		}

		@JsonProperty("scheduleStatus")
		@Schema(description = "The scheduleStatus.", name = "scheduleStatus", requiredMode = RequiredMode.NOT_REQUIRED, example = "INTIME")
		public void setScheduleStatus(ScheduleStatus scheduleStatus) {
			this._scheduleStatus = scheduleStatus;
			this.scheduleStatusIsSet = null != scheduleStatus;
		}

		@JsonProperty("visitorId")
		@Schema(description = "The visitorId. The id of the Visitor serving the element.", name = "visitorId", requiredMode = RequiredMode.NOT_REQUIRED, example = "Laura")
		public void setVisitorId(String visitorId) {
			this._visitorId = visitorId;
			this.visitorIdIsSet = null != visitorId;
		}

		@JsonProperty("loadChange")
		@Schema(description = "LEGACY: The change of the load of the element caused by the Visitor. For example, when the element requested 2 items and the Visitor provided only 1 item the loadChange value would be 1.", name = "loadChange", requiredMode = RequiredMode.NOT_REQUIRED)
		public void setLoadChange(double [] loadChange) {
			this._loadChange = loadChange;
			this.loadChangeIsSet = null != loadChange;
		}

		@JsonProperty("curCapacity")
		@Schema(description = "LEGACY: The curCapacity of the visitor after visiting the element.", name = "curCapacity", requiredMode = RequiredMode.NOT_REQUIRED)
		public void setCurCapacity(double [] curCapacity) {
			this._curCapacity = curCapacity;
			this.curCapacityIsSet = null != curCapacity;
		}

		@JsonProperty("beforeVisitNodeDepot")
		@Schema(description = "The beforeVisitNodeDepot. The Depot of the Node BEFORE visited. ", name = "beforeVisitNodeDepot", requiredMode = RequiredMode.NOT_REQUIRED)
		public void setBeforeVisitNodeDepot(Optional<INodeDepot> beforeVisitNodeDepot) {
			this._beforeVisitNodeDepot = beforeVisitNodeDepot;
			this.beforeVisitNodeDepotIsSet = null != beforeVisitNodeDepot;
		}

		@JsonProperty("afterVisitNodeDepot")
		@Schema(description = "The afterVisitNodeDepot. The Depot of the Node AFTER visited. Comparing the Before and After Depot describes,  what goods has been exchanged between Visitor and element/node.", name = "afterVisitNodeDepot", requiredMode = RequiredMode.NOT_REQUIRED)
		public void setAfterVisitNodeDepot(Optional<INodeDepot> afterVisitNodeDepot) {
			this._afterVisitNodeDepot = afterVisitNodeDepot;
			this.afterVisitNodeDepotIsSet = null != afterVisitNodeDepot;
		}

		@JsonProperty("nodeViolations")
		@Schema(description = "The nodeViolations. The violations collected at the element/node. For example, lateViolation, early violation etc.", name = "nodeViolations", requiredMode = RequiredMode.NOT_REQUIRED)
		public void setNodeViolations(Optional<List<Violation>> nodeViolations) {
			this._nodeViolations = nodeViolations;
			this.nodeViolationsIsSet = null != nodeViolations;
		}

		@Override
		public String elementId() { throw new UnsupportedOperationException(); }

		@Override
		public Instant startTime() { throw new UnsupportedOperationException(); }

		@Override
		public Instant arrivalTime() { throw new UnsupportedOperationException(); }

		@Override
		public Instant departureTime() { throw new UnsupportedOperationException(); }

		@Override
		public Duration transitionTime() { throw new UnsupportedOperationException(); }

		@Override
		public Optional<Position> effectivePosition() { throw new UnsupportedOperationException(); }

		@Override
		public Duration idleTime() { throw new UnsupportedOperationException(); }

		@Override
		public ZoneId zoneId() { throw new UnsupportedOperationException(); }

		@Override
		public boolean isUnlocatedIdleTime() { throw new UnsupportedOperationException(); }

		@Override
		public Duration whiteSpaceIdleTime() { throw new UnsupportedOperationException(); }

		@Override
		public Duration durationTime() { throw new UnsupportedOperationException(); }

		@Override
		public Quantity<Length> transitionDistance() { throw new UnsupportedOperationException(); }

		@Override
		public int choosenWorkingHoursIndex() { throw new UnsupportedOperationException(); }

		@Override
		public int chosenOpeningHoursIndex() { throw new UnsupportedOperationException(); }

		@Override
		public Duration earlyDeviation() { throw new UnsupportedOperationException(); }

		@Override
		public Duration lateDeviation() { throw new UnsupportedOperationException(); }

		@Override
		public ScheduleStatus scheduleStatus() { throw new UnsupportedOperationException(); }

		@Override
		public String visitorId() { throw new UnsupportedOperationException(); }

		@Override
		public double [] loadChange() { throw new UnsupportedOperationException(); }

		@Override
		public double [] curCapacity() { throw new UnsupportedOperationException(); }

		@Override
		public Optional<INodeDepot> beforeVisitNodeDepot() { throw new UnsupportedOperationException(); }

		@Override
		public Optional<INodeDepot> afterVisitNodeDepot() { throw new UnsupportedOperationException(); }

		@Override
		public Optional<List<Violation>> nodeViolations() { throw new UnsupportedOperationException(); }
	}

	/**
	 * @param json A JSON-bindable data structure
	 * @return An immutable value type
	 * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
	 */
	@Deprecated
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	static RouteElementDetail fromJson(Json json) {
		Builder builder = (Builder) RouteElementDetail.builder();
		if (json._elementId != null) {
			builder.elementId(json._elementId);
		}
		if (json._startTime != null) {
			builder.startTime(json._startTime);
		}
		if (json._arrivalTime != null) {
			builder.arrivalTime(json._arrivalTime);
		}
		if (json._departureTime != null) {
			builder.departureTime(json._departureTime);
		}
		if (json._transitionTime != null) {
			builder.transitionTime(json._transitionTime);
		}
		if (json.effectivePositionIsSet) {
			builder.effectivePosition(json._effectivePosition);
		}
		if (json._idleTime != null) {
			builder.idleTime(json._idleTime);
		}
		if (json.zoneIdIsSet) {
			builder.zoneId(json._zoneId);
		}
		if (json.isUnlocatedIdleTimeIsSet) {
			builder.isUnlocatedIdleTime(json._isUnlocatedIdleTime);
		}
		if (json.whiteSpaceIdleTimeIsSet) {
			builder.whiteSpaceIdleTime(json._whiteSpaceIdleTime);
		}
		if (json._durationTime != null) {
			builder.durationTime(json._durationTime);
		}
		if (json._transitionDistance != null) {
			builder.transitionDistance(json._transitionDistance);
		}
		if (json.choosenWorkingHoursIndexIsSet) {
			builder.choosenWorkingHoursIndex(json._choosenWorkingHoursIndex);
		}
		if (json.chosenOpeningHoursIndexIsSet) {
			builder.chosenOpeningHoursIndex(json._chosenOpeningHoursIndex);
		}
		if (json.earlyDeviationIsSet) {
			builder.earlyDeviation(json._earlyDeviation);
		}
		if (json.lateDeviationIsSet) {
			builder.lateDeviation(json._lateDeviation);
		}
		if (json.scheduleStatusIsSet) {
			builder.scheduleStatus(json._scheduleStatus);
		}
		if (json.visitorIdIsSet) {
			builder.visitorId(json._visitorId);
		}
		if (json.loadChangeIsSet) {
			builder.loadChange(json._loadChange);
		}
		if (json.curCapacityIsSet) {
			builder.curCapacity(json._curCapacity);
		}
		if (json.beforeVisitNodeDepotIsSet) {
			builder.beforeVisitNodeDepot(json._beforeVisitNodeDepot);
		}
		if (json.afterVisitNodeDepotIsSet) {
			builder.afterVisitNodeDepot(json._afterVisitNodeDepot);
		}
		if (json.nodeViolationsIsSet) {
			builder.nodeViolations(json._nodeViolations);
		}
		return builder.build();
	}

	/**
	* Construct a new immutable {@code RouteElementDetail} instance.
	* @param elementId The value for the {@code elementId} attribute
	* @param startTime The value for the {@code startTime} attribute
	* @param arrivalTime The value for the {@code arrivalTime} attribute
	* @param departureTime The value for the {@code departureTime} attribute
	* @param transitionTime The value for the {@code transitionTime} attribute
	* @param effectivePosition The value for the {@code effectivePosition} attribute
	* @param idleTime The value for the {@code idleTime} attribute
	* @param durationTime The value for the {@code durationTime} attribute
	* @param transitionDistance The value for the {@code transitionDistance} attribute
	* @param beforeVisitNodeDepot The value for the {@code beforeVisitNodeDepot} attribute
	* @param afterVisitNodeDepot The value for the {@code afterVisitNodeDepot} attribute
	* @param nodeViolations The value for the {@code nodeViolations} attribute
	* @return An immutable RouteElementDetail instance
	*/
	public static RouteElementDetail of(String elementId, Instant startTime, Instant arrivalTime, Instant departureTime, Duration transitionTime, Optional<? extends Position> effectivePosition, Duration idleTime, Duration durationTime, Quantity<Length> transitionDistance, Optional<? extends INodeDepot> beforeVisitNodeDepot, Optional<? extends INodeDepot> afterVisitNodeDepot, Optional<? extends List<Violation>> nodeViolations) {
		return new RouteElementDetail(elementId, startTime, arrivalTime, departureTime, transitionTime, effectivePosition, idleTime, durationTime, transitionDistance, beforeVisitNodeDepot, afterVisitNodeDepot, nodeViolations);
	}

	/**
	* Creates an immutable copy of a {@link AbstractRouteElementDetail} value.
	* Uses accessors to get values to initialize the new immutable instance.
	* If an instance is already immutable, it is returned as is.
	* @param instance The instance to copy
	* @return A copied immutable RouteElementDetail instance
	*/
	static RouteElementDetail copyOf(AbstractOptimizationConfig.AbstractRouteElementDetail instance) {
		if (instance instanceof RouteElementDetail) {
			return RouteElementDetail.class.cast(instance);
		}
		return ((Builder) RouteElementDetail.builder())
				.elementId(instance.elementId())
				.startTime(instance.startTime())
				.arrivalTime(instance.arrivalTime())
				.departureTime(instance.departureTime())
				.transitionTime(instance.transitionTime())
				.effectivePosition(instance.effectivePosition())
				.idleTime(instance.idleTime())
				.zoneId(instance.zoneId())
				.isUnlocatedIdleTime(instance.isUnlocatedIdleTime())
				.whiteSpaceIdleTime(instance.whiteSpaceIdleTime())
				.durationTime(instance.durationTime())
				.transitionDistance(instance.transitionDistance())
				.choosenWorkingHoursIndex(instance.choosenWorkingHoursIndex())
				.chosenOpeningHoursIndex(instance.chosenOpeningHoursIndex())
				.earlyDeviation(instance.earlyDeviation())
				.lateDeviation(instance.lateDeviation())
				.scheduleStatus(instance.scheduleStatus())
				.visitorId(instance.visitorId())
				.loadChange(instance.loadChange())
				.curCapacity(instance.curCapacity())
				.beforeVisitNodeDepot(instance.beforeVisitNodeDepot())
				.afterVisitNodeDepot(instance.afterVisitNodeDepot())
				.nodeViolations(instance.nodeViolations())
				.build();
	}

	/**
	* Creates a builder for {@link RouteElementDetail RouteElementDetail}.
	* <pre>
	* RouteElementDetail.builder()
	*    .elementId(String) // required {@link AbstractRouteElementDetail#elementId() elementId}
	*    .startTime(java.time.Instant) // required {@link AbstractRouteElementDetail#startTime() startTime}
	*    .arrivalTime(java.time.Instant) // required {@link AbstractRouteElementDetail#arrivalTime() arrivalTime}
	*    .departureTime(java.time.Instant) // required {@link AbstractRouteElementDetail#departureTime() departureTime}
	*    .transitionTime(java.time.Duration) // required {@link AbstractRouteElementDetail#transitionTime() transitionTime}
	*    .effectivePosition(com.valtavo.jopt.config.types.Position) // optional {@link AbstractRouteElementDetail#effectivePosition() effectivePosition}
	*    .idleTime(java.time.Duration) // required {@link AbstractRouteElementDetail#idleTime() idleTime}
	*    .zoneId(java.time.ZoneId) // optional {@link AbstractRouteElementDetail#zoneId() zoneId}
	*    .isUnlocatedIdleTime(boolean) // optional {@link AbstractRouteElementDetail#isUnlocatedIdleTime() isUnlocatedIdleTime}
	*    .whiteSpaceIdleTime(java.time.Duration) // optional {@link AbstractRouteElementDetail#whiteSpaceIdleTime() whiteSpaceIdleTime}
	*    .durationTime(java.time.Duration) // required {@link AbstractRouteElementDetail#durationTime() durationTime}
	*    .transitionDistance(javax.measure.Quantity&lt;Length&gt;) // required {@link AbstractRouteElementDetail#transitionDistance() transitionDistance}
	*    .choosenWorkingHoursIndex(int) // optional {@link AbstractRouteElementDetail#choosenWorkingHoursIndex() choosenWorkingHoursIndex}
	*    .chosenOpeningHoursIndex(int) // optional {@link AbstractRouteElementDetail#chosenOpeningHoursIndex() chosenOpeningHoursIndex}
	*    .earlyDeviation(java.time.Duration) // optional {@link AbstractRouteElementDetail#earlyDeviation() earlyDeviation}
	*    .lateDeviation(java.time.Duration) // optional {@link AbstractRouteElementDetail#lateDeviation() lateDeviation}
	*    .scheduleStatus(com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem.ScheduleStatus) // optional {@link AbstractRouteElementDetail#scheduleStatus() scheduleStatus}
	*    .visitorId(String) // optional {@link AbstractRouteElementDetail#visitorId() visitorId}
	*    .loadChange(double...) // optional {@link AbstractRouteElementDetail#loadChange() loadChange}
	*    .curCapacity(double...) // optional {@link AbstractRouteElementDetail#curCapacity() curCapacity}
	*    .beforeVisitNodeDepot(com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot) // optional {@link AbstractRouteElementDetail#beforeVisitNodeDepot() beforeVisitNodeDepot}
	*    .afterVisitNodeDepot(com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot) // optional {@link AbstractRouteElementDetail#afterVisitNodeDepot() afterVisitNodeDepot}
	*    .nodeViolations(List&lt;Violation&gt;) // optional {@link AbstractRouteElementDetail#nodeViolations() nodeViolations}
	*    .build();
	* </pre>
	* @return A new RouteElementDetail builder
	*/
	public static ElementIdBuildStage builder() {
		return new Builder();
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractRouteElementDetail", generator = "Immutables")
	@NotThreadSafe
	public static final class Builder implements ElementIdBuildStage, StartTimeBuildStage, ArrivalTimeBuildStage,
			DepartureTimeBuildStage, TransitionTimeBuildStage, IdleTimeBuildStage, DurationTimeBuildStage,
			TransitionDistanceBuildStage, BuildFinal {
		private static final long INIT_BIT_ELEMENT_ID = 0x1L;
		private static final long INIT_BIT_START_TIME = 0x2L;
		private static final long INIT_BIT_ARRIVAL_TIME = 0x4L;
		private static final long INIT_BIT_DEPARTURE_TIME = 0x8L;
		private static final long INIT_BIT_TRANSITION_TIME = 0x10L;
		private static final long INIT_BIT_IDLE_TIME = 0x20L;
		private static final long INIT_BIT_DURATION_TIME = 0x40L;
		private static final long INIT_BIT_TRANSITION_DISTANCE = 0x80L;
		private static final long OPT_BIT_EFFECTIVE_POSITION = 0x1L;
		private static final long OPT_BIT_ZONE_ID = 0x2L;
		private static final long OPT_BIT_IS_UNLOCATED_IDLE_TIME = 0x4L;
		private static final long OPT_BIT_WHITE_SPACE_IDLE_TIME = 0x8L;
		private static final long OPT_BIT_CHOOSEN_WORKING_HOURS_INDEX = 0x10L;
		private static final long OPT_BIT_CHOSEN_OPENING_HOURS_INDEX = 0x20L;
		private static final long OPT_BIT_EARLY_DEVIATION = 0x40L;
		private static final long OPT_BIT_LATE_DEVIATION = 0x80L;
		private static final long OPT_BIT_SCHEDULE_STATUS = 0x100L;
		private static final long OPT_BIT_VISITOR_ID = 0x200L;
		private static final long OPT_BIT_LOAD_CHANGE = 0x400L;
		private static final long OPT_BIT_CUR_CAPACITY = 0x800L;
		private static final long OPT_BIT_BEFORE_VISIT_NODE_DEPOT = 0x1000L;
		private static final long OPT_BIT_AFTER_VISIT_NODE_DEPOT = 0x2000L;
		private static final long OPT_BIT_NODE_VIOLATIONS = 0x4000L;
		private long initBits = 0xFFL;
		private long optBits;
		private @Nullable String elementId;
		private @Nullable Instant startTime;
		private @Nullable Instant arrivalTime;
		private @Nullable Instant departureTime;
		private @Nullable Duration transitionTime;
		private @Nullable Position effectivePosition;
		private @Nullable Duration idleTime;
		private @Nullable ZoneId zoneId;
		private boolean isUnlocatedIdleTime;
		private @Nullable Duration whiteSpaceIdleTime;
		private @Nullable Duration durationTime;
		private @Nullable Quantity<Length> transitionDistance;
		private int choosenWorkingHoursIndex;
		private int chosenOpeningHoursIndex;
		private @Nullable Duration earlyDeviation;
		private @Nullable Duration lateDeviation;
		private @Nullable ScheduleStatus scheduleStatus;
		private @Nullable String visitorId;
		private @Nullable double[] loadChange;
		private @Nullable double[] curCapacity;
		private @Nullable INodeDepot beforeVisitNodeDepot;
		private @Nullable INodeDepot afterVisitNodeDepot;
		private @Nullable List<Violation> nodeViolations;

		private Builder() {
		}

		@Override
		@JsonProperty(value = "elementId", required = true)
		@CanIgnoreReturnValue
		public final Builder elementId(String elementId) {
			checkNotIsSet(elementIdIsSet(), "elementId");
			this.elementId = Objects.requireNonNull(elementId, "elementId");
			initBits &= ~INIT_BIT_ELEMENT_ID;
			return this;
		}

		@Override
		@JsonProperty(value = "startTime", required = true)
		@CanIgnoreReturnValue
		public final Builder startTime(Instant startTime) {
			checkNotIsSet(startTimeIsSet(), "startTime");
			this.startTime = Objects.requireNonNull(startTime, "startTime");
			initBits &= ~INIT_BIT_START_TIME;
			return this;
		}

		@Override
		@JsonProperty(value = "arrivalTime", required = true)
		@CanIgnoreReturnValue
		public final Builder arrivalTime(Instant arrivalTime) {
			checkNotIsSet(arrivalTimeIsSet(), "arrivalTime");
			this.arrivalTime = Objects.requireNonNull(arrivalTime, "arrivalTime");
			initBits &= ~INIT_BIT_ARRIVAL_TIME;
			return this;
		}

		@Override
		@JsonProperty(value = "departureTime", required = true)
		@CanIgnoreReturnValue
		public final Builder departureTime(Instant departureTime) {
			checkNotIsSet(departureTimeIsSet(), "departureTime");
			this.departureTime = Objects.requireNonNull(departureTime, "departureTime");
			initBits &= ~INIT_BIT_DEPARTURE_TIME;
			return this;
		}

		@Override
		@JsonProperty(value = "transitionTime", required = true)
		@JsonFormat(shape = Shape.STRING)
		@CanIgnoreReturnValue
		public final Builder transitionTime(Duration transitionTime) {
			checkNotIsSet(transitionTimeIsSet(), "transitionTime");
			this.transitionTime = Objects.requireNonNull(transitionTime, "transitionTime");
			initBits &= ~INIT_BIT_TRANSITION_TIME;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Builder effectivePosition(Position effectivePosition) {
			checkNotIsSet(effectivePositionIsSet(), "effectivePosition");
			this.effectivePosition = Objects.requireNonNull(effectivePosition, "effectivePosition");
			optBits |= OPT_BIT_EFFECTIVE_POSITION;
			return this;
		}

		@Override
		@JsonProperty("effectivePosition")
		@CanIgnoreReturnValue
		public final Builder effectivePosition(Optional<? extends Position> effectivePosition) {
			checkNotIsSet(effectivePositionIsSet(), "effectivePosition");
			this.effectivePosition = effectivePosition.orElse(null);
			optBits |= OPT_BIT_EFFECTIVE_POSITION;
			return this;
		}

		@Override
		@JsonProperty(value = "idleTime", required = true)
		@JsonFormat(shape = Shape.STRING)
		@CanIgnoreReturnValue
		public final Builder idleTime(Duration idleTime) {
			checkNotIsSet(idleTimeIsSet(), "idleTime");
			this.idleTime = Objects.requireNonNull(idleTime, "idleTime");
			initBits &= ~INIT_BIT_IDLE_TIME;
			return this;
		}

		@Override
		@JsonProperty("zoneId")
		@CanIgnoreReturnValue
		public final Builder zoneId(ZoneId zoneId) {
			checkNotIsSet(zoneIdIsSet(), "zoneId");
			this.zoneId = Objects.requireNonNull(zoneId, "zoneId");
			optBits |= OPT_BIT_ZONE_ID;
			return this;
		}

		@Override
		@JsonProperty("isUnlocatedIdleTime")
		@CanIgnoreReturnValue
		public final Builder isUnlocatedIdleTime(boolean isUnlocatedIdleTime) {
			checkNotIsSet(isUnlocatedIdleTimeIsSet(), "isUnlocatedIdleTime");
			this.isUnlocatedIdleTime = isUnlocatedIdleTime;
			optBits |= OPT_BIT_IS_UNLOCATED_IDLE_TIME;
			return this;
		}

		@Override
		@JsonProperty("whiteSpaceIdleTime")
		@JsonFormat(shape = Shape.STRING)
		@CanIgnoreReturnValue
		public final Builder whiteSpaceIdleTime(Duration whiteSpaceIdleTime) {
			checkNotIsSet(whiteSpaceIdleTimeIsSet(), "whiteSpaceIdleTime");
			this.whiteSpaceIdleTime = Objects.requireNonNull(whiteSpaceIdleTime, "whiteSpaceIdleTime");
			optBits |= OPT_BIT_WHITE_SPACE_IDLE_TIME;
			return this;
		}

		@Override
		@JsonProperty(value = "durationTime", required = true)
		@JsonFormat(shape = Shape.STRING)
		@CanIgnoreReturnValue
		public final Builder durationTime(Duration durationTime) {
			checkNotIsSet(durationTimeIsSet(), "durationTime");
			this.durationTime = Objects.requireNonNull(durationTime, "durationTime");
			initBits &= ~INIT_BIT_DURATION_TIME;
			return this;
		}

		@Override
		@JsonProperty(value = "transitionDistance", required = true)
		@CanIgnoreReturnValue
		public final Builder transitionDistance(Quantity<Length> transitionDistance) {
			checkNotIsSet(transitionDistanceIsSet(), "transitionDistance");
			this.transitionDistance = Objects.requireNonNull(transitionDistance, "transitionDistance");
			initBits &= ~INIT_BIT_TRANSITION_DISTANCE;
			return this;
		}

		@Override
		@JsonProperty("choosenWorkingHoursIndex")
		@CanIgnoreReturnValue
		public final Builder choosenWorkingHoursIndex(int choosenWorkingHoursIndex) {
			checkNotIsSet(choosenWorkingHoursIndexIsSet(), "choosenWorkingHoursIndex");
			this.choosenWorkingHoursIndex = choosenWorkingHoursIndex;
			optBits |= OPT_BIT_CHOOSEN_WORKING_HOURS_INDEX;
			return this;
		}

		@Override
		@JsonProperty("chosenOpeningHoursIndex")
		@CanIgnoreReturnValue
		public final Builder chosenOpeningHoursIndex(int chosenOpeningHoursIndex) {
			checkNotIsSet(chosenOpeningHoursIndexIsSet(), "chosenOpeningHoursIndex");
			this.chosenOpeningHoursIndex = chosenOpeningHoursIndex;
			optBits |= OPT_BIT_CHOSEN_OPENING_HOURS_INDEX;
			return this;
		}

		@Override
		@JsonProperty("earlyDeviation")
		@JsonFormat(shape = Shape.STRING)
		@CanIgnoreReturnValue
		public final Builder earlyDeviation(Duration earlyDeviation) {
			checkNotIsSet(earlyDeviationIsSet(), "earlyDeviation");
			this.earlyDeviation = Objects.requireNonNull(earlyDeviation, "earlyDeviation");
			optBits |= OPT_BIT_EARLY_DEVIATION;
			return this;
		}

		@Override
		@JsonProperty("lateDeviation")
		@JsonFormat(shape = Shape.STRING)
		@CanIgnoreReturnValue
		public final Builder lateDeviation(Duration lateDeviation) {
			checkNotIsSet(lateDeviationIsSet(), "lateDeviation");
			this.lateDeviation = Objects.requireNonNull(lateDeviation, "lateDeviation");
			optBits |= OPT_BIT_LATE_DEVIATION;
			return this;
		}

		@Override
		@JsonProperty("scheduleStatus")
		@CanIgnoreReturnValue
		public final Builder scheduleStatus(ScheduleStatus scheduleStatus) {
			checkNotIsSet(scheduleStatusIsSet(), "scheduleStatus");
			this.scheduleStatus = Objects.requireNonNull(scheduleStatus, "scheduleStatus");
			optBits |= OPT_BIT_SCHEDULE_STATUS;
			return this;
		}

		@Override
		@JsonProperty("visitorId")
		@CanIgnoreReturnValue
		public final Builder visitorId(String visitorId) {
			checkNotIsSet(visitorIdIsSet(), "visitorId");
			this.visitorId = Objects.requireNonNull(visitorId, "visitorId");
			optBits |= OPT_BIT_VISITOR_ID;
			return this;
		}

		@Override
		@JsonProperty("loadChange")
		@CanIgnoreReturnValue
		public final Builder loadChange(double... loadChange) {
			checkNotIsSet(loadChangeIsSet(), "loadChange");
			this.loadChange = loadChange.clone();
			optBits |= OPT_BIT_LOAD_CHANGE;
			return this;
		}

		@Override
		@JsonProperty("curCapacity")
		@CanIgnoreReturnValue
		public final Builder curCapacity(double... curCapacity) {
			checkNotIsSet(curCapacityIsSet(), "curCapacity");
			this.curCapacity = curCapacity.clone();
			optBits |= OPT_BIT_CUR_CAPACITY;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Builder beforeVisitNodeDepot(INodeDepot beforeVisitNodeDepot) {
			checkNotIsSet(beforeVisitNodeDepotIsSet(), "beforeVisitNodeDepot");
			this.beforeVisitNodeDepot = Objects.requireNonNull(beforeVisitNodeDepot, "beforeVisitNodeDepot");
			optBits |= OPT_BIT_BEFORE_VISIT_NODE_DEPOT;
			return this;
		}

		@Override
		@JsonProperty("beforeVisitNodeDepot")
		@CanIgnoreReturnValue
		public final Builder beforeVisitNodeDepot(Optional<? extends INodeDepot> beforeVisitNodeDepot) {
			checkNotIsSet(beforeVisitNodeDepotIsSet(), "beforeVisitNodeDepot");
			this.beforeVisitNodeDepot = beforeVisitNodeDepot.orElse(null);
			optBits |= OPT_BIT_BEFORE_VISIT_NODE_DEPOT;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Builder afterVisitNodeDepot(INodeDepot afterVisitNodeDepot) {
			checkNotIsSet(afterVisitNodeDepotIsSet(), "afterVisitNodeDepot");
			this.afterVisitNodeDepot = Objects.requireNonNull(afterVisitNodeDepot, "afterVisitNodeDepot");
			optBits |= OPT_BIT_AFTER_VISIT_NODE_DEPOT;
			return this;
		}

		@Override
		@JsonProperty("afterVisitNodeDepot")
		@CanIgnoreReturnValue
		public final Builder afterVisitNodeDepot(Optional<? extends INodeDepot> afterVisitNodeDepot) {
			checkNotIsSet(afterVisitNodeDepotIsSet(), "afterVisitNodeDepot");
			this.afterVisitNodeDepot = afterVisitNodeDepot.orElse(null);
			optBits |= OPT_BIT_AFTER_VISIT_NODE_DEPOT;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Builder nodeViolations(List<Violation> nodeViolations) {
			checkNotIsSet(nodeViolationsIsSet(), "nodeViolations");
			this.nodeViolations = Objects.requireNonNull(nodeViolations, "nodeViolations");
			optBits |= OPT_BIT_NODE_VIOLATIONS;
			return this;
		}

		@Override
		@JsonProperty("nodeViolations")
		@CanIgnoreReturnValue
		public final Builder nodeViolations(Optional<? extends List<Violation>> nodeViolations) {
			checkNotIsSet(nodeViolationsIsSet(), "nodeViolations");
			this.nodeViolations = nodeViolations.orElse(null);
			optBits |= OPT_BIT_NODE_VIOLATIONS;
			return this;
		}

		@Override
		public RouteElementDetail build() {
			checkRequiredAttributes();
			return new RouteElementDetail(this);
		}

		private boolean effectivePositionIsSet() {
			return (optBits & OPT_BIT_EFFECTIVE_POSITION) != 0;
		}

		private boolean zoneIdIsSet() {
			return (optBits & OPT_BIT_ZONE_ID) != 0;
		}

		private boolean isUnlocatedIdleTimeIsSet() {
			return (optBits & OPT_BIT_IS_UNLOCATED_IDLE_TIME) != 0;
		}

		private boolean whiteSpaceIdleTimeIsSet() {
			return (optBits & OPT_BIT_WHITE_SPACE_IDLE_TIME) != 0;
		}

		private boolean choosenWorkingHoursIndexIsSet() {
			return (optBits & OPT_BIT_CHOOSEN_WORKING_HOURS_INDEX) != 0;
		}

		private boolean chosenOpeningHoursIndexIsSet() {
			return (optBits & OPT_BIT_CHOSEN_OPENING_HOURS_INDEX) != 0;
		}

		private boolean earlyDeviationIsSet() {
			return (optBits & OPT_BIT_EARLY_DEVIATION) != 0;
		}

		private boolean lateDeviationIsSet() {
			return (optBits & OPT_BIT_LATE_DEVIATION) != 0;
		}

		private boolean scheduleStatusIsSet() {
			return (optBits & OPT_BIT_SCHEDULE_STATUS) != 0;
		}

		private boolean visitorIdIsSet() {
			return (optBits & OPT_BIT_VISITOR_ID) != 0;
		}

		private boolean loadChangeIsSet() {
			return (optBits & OPT_BIT_LOAD_CHANGE) != 0;
		}

		private boolean curCapacityIsSet() {
			return (optBits & OPT_BIT_CUR_CAPACITY) != 0;
		}

		private boolean beforeVisitNodeDepotIsSet() {
			return (optBits & OPT_BIT_BEFORE_VISIT_NODE_DEPOT) != 0;
		}

		private boolean afterVisitNodeDepotIsSet() {
			return (optBits & OPT_BIT_AFTER_VISIT_NODE_DEPOT) != 0;
		}

		private boolean nodeViolationsIsSet() {
			return (optBits & OPT_BIT_NODE_VIOLATIONS) != 0;
		}

		private boolean elementIdIsSet() {
			return (initBits & INIT_BIT_ELEMENT_ID) == 0;
		}

		private boolean startTimeIsSet() {
			return (initBits & INIT_BIT_START_TIME) == 0;
		}

		private boolean arrivalTimeIsSet() {
			return (initBits & INIT_BIT_ARRIVAL_TIME) == 0;
		}

		private boolean departureTimeIsSet() {
			return (initBits & INIT_BIT_DEPARTURE_TIME) == 0;
		}

		private boolean transitionTimeIsSet() {
			return (initBits & INIT_BIT_TRANSITION_TIME) == 0;
		}

		private boolean idleTimeIsSet() {
			return (initBits & INIT_BIT_IDLE_TIME) == 0;
		}

		private boolean durationTimeIsSet() {
			return (initBits & INIT_BIT_DURATION_TIME) == 0;
		}

		private boolean transitionDistanceIsSet() {
			return (initBits & INIT_BIT_TRANSITION_DISTANCE) == 0;
		}

		private static void checkNotIsSet(boolean isSet, String name) {
			if (isSet) {
				throw new IllegalStateException("Builder of RouteElementDetail is strict, attribute is already set: "
						+ name);
			}
		}

		private void checkRequiredAttributes() {
			if (initBits != 0) {
				throw new IllegalStateException(formatRequiredAttributesMessage());
			}
		}

		private String formatRequiredAttributesMessage() {
			final List<String> attributes = new ArrayList<>();
			if (!elementIdIsSet()) {
				attributes.add("elementId");
			}
			if (!startTimeIsSet()) {
				attributes.add("startTime");
			}
			if (!arrivalTimeIsSet()) {
				attributes.add("arrivalTime");
			}
			if (!departureTimeIsSet()) {
				attributes.add("departureTime");
			}
			if (!transitionTimeIsSet()) {
				attributes.add("transitionTime");
			}
			if (!idleTimeIsSet()) {
				attributes.add("idleTime");
			}
			if (!durationTimeIsSet()) {
				attributes.add("durationTime");
			}
			if (!transitionDistanceIsSet()) {
				attributes.add("transitionDistance");
			}
			return "Cannot build RouteElementDetail, some of required attributes are not set " + attributes;
		}
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractRouteElementDetail", generator = "Immutables")
	public static interface BuildStart {
		public StartTimeBuildStage elementId(String elementId);
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractRouteElementDetail", generator = "Immutables")
	public static interface ElementIdBuildStage extends BuildStart {
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractRouteElementDetail", generator = "Immutables")
	public static interface StartTimeBuildStage {
		public ArrivalTimeBuildStage startTime(Instant startTime);
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractRouteElementDetail", generator = "Immutables")
	public static interface ArrivalTimeBuildStage {
		public DepartureTimeBuildStage arrivalTime(Instant arrivalTime);
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractRouteElementDetail", generator = "Immutables")
	public static interface DepartureTimeBuildStage {
		public TransitionTimeBuildStage departureTime(Instant departureTime);
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractRouteElementDetail", generator = "Immutables")
	public static interface TransitionTimeBuildStage {
		public IdleTimeBuildStage transitionTime(Duration transitionTime);
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractRouteElementDetail", generator = "Immutables")
	public static interface IdleTimeBuildStage {
		public DurationTimeBuildStage idleTime(Duration idleTime);
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractRouteElementDetail", generator = "Immutables")
	public static interface DurationTimeBuildStage {
		public TransitionDistanceBuildStage durationTime(Duration durationTime);
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractRouteElementDetail", generator = "Immutables")
	public static interface TransitionDistanceBuildStage {
		public BuildFinal transitionDistance(Quantity<Length> transitionDistance);
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractRouteElementDetail", generator = "Immutables")
	public static interface BuildFinal {
		@CanIgnoreReturnValue
		public BuildFinal effectivePosition(Position effectivePosition);

		@CanIgnoreReturnValue
		public BuildFinal effectivePosition(Optional<? extends Position> effectivePosition);

		@CanIgnoreReturnValue
		public BuildFinal zoneId(ZoneId zoneId);

		@CanIgnoreReturnValue
		public BuildFinal isUnlocatedIdleTime(boolean isUnlocatedIdleTime);

		@CanIgnoreReturnValue
		public BuildFinal whiteSpaceIdleTime(Duration whiteSpaceIdleTime);

		@CanIgnoreReturnValue
		public BuildFinal choosenWorkingHoursIndex(int choosenWorkingHoursIndex);

		@CanIgnoreReturnValue
		public BuildFinal chosenOpeningHoursIndex(int chosenOpeningHoursIndex);

		@CanIgnoreReturnValue
		public BuildFinal earlyDeviation(Duration earlyDeviation);

		@CanIgnoreReturnValue
		public BuildFinal lateDeviation(Duration lateDeviation);

		@CanIgnoreReturnValue
		public BuildFinal scheduleStatus(ScheduleStatus scheduleStatus);

		@CanIgnoreReturnValue
		public BuildFinal visitorId(String visitorId);

		@CanIgnoreReturnValue
		public BuildFinal loadChange(double... loadChange);

		@CanIgnoreReturnValue
		public BuildFinal curCapacity(double... curCapacity);

		@CanIgnoreReturnValue
		public BuildFinal beforeVisitNodeDepot(INodeDepot beforeVisitNodeDepot);

		@CanIgnoreReturnValue
		public BuildFinal beforeVisitNodeDepot(Optional<? extends INodeDepot> beforeVisitNodeDepot);

		@CanIgnoreReturnValue
		public BuildFinal afterVisitNodeDepot(INodeDepot afterVisitNodeDepot);

		@CanIgnoreReturnValue
		public BuildFinal afterVisitNodeDepot(Optional<? extends INodeDepot> afterVisitNodeDepot);

		@CanIgnoreReturnValue
		public BuildFinal nodeViolations(List<Violation> nodeViolations);

		@CanIgnoreReturnValue
		public BuildFinal nodeViolations(Optional<? extends List<Violation>> nodeViolations);

		public RouteElementDetail build();
	}
}
