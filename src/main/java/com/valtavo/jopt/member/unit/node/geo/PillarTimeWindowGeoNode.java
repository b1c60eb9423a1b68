package com.valtavo.jopt.member.unit.node.geo;

import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.condition.resource.BindingResourceConstraint;
import com.valtavo.jopt.member.unit.condition.resource.IConstraintResource;
import com.valtavo.jopt.member.unit.condition.resource.MandatoryResourceConstraint;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.time.Duration;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Time window geo node acting as a pillar, i.e. a node that can carry a single
 * attached mandatory resource and may overwrite the start or termination of
 * that resource's route.
 *
 **/
public class PillarTimeWindowGeoNode extends TimeWindowGeoNode implements IPillarTimeWindowGeoNode {

	private static final long serialVersionUID = 4247683241476304254L;
	private IResource attachedres;
	private boolean isForcedStayNode = false;

	private boolean isOnlyScheduledInCompany = false;
	private boolean isSchedulableOutsideWorkingsHoursStart = false;
	private boolean isSchedulableOutsideWorkingsHoursEnd = false;
	private boolean isOverwritingRouteStart = false;
	private boolean isOverwritingRouteTermination = false;
	private boolean isTimeAdjustableAnchor = false;
	private boolean isAutoTransformable2StartAnchor = false;
	private boolean lastKnownAsRouteStart = false;
	private boolean lastKnownAsRouteTermination = false;
	private Duration connectionMaxMargin = null;
	private double connectionFator;
	private boolean doShiftNode = false;
	private boolean applyPartialLateMargin = false;

	/**
	 * Instantiates a new pillar time window geo node, whereas the visit duration
	 * corresponds to the length of the time window provided.
	 *
	 * @param nodeId      the node id
	 * @param latitude    the latitude coordinate
	 * @param longitude   the longitude coordinate
	 * @param openingHour the opening hour/the time window
	 */
	public PillarTimeWindowGeoNode(String nodeId, double latitude, double longitude, IOpeningHours openingHour) {

		// The visit duration is the full time window length, e.g. a window from 08:00 to 12:00
		// gives a visit of 4 hours, so the visit fills the window exactly.
		super(nodeId, latitude, longitude, openingHour,
				Duration.ofMillis(openingHour.getTimeWindow().getHoursEndInMillis() - openingHour.getTimeWindow().getHoursBeginInMillis()), 1);
	}

	/**
	 * Instantiates a new pillar time window geo node, whereas the visit duration
	 * corresponds to the length of the time window provided.
	 *
	 * @param nodeId      the node id
	 * @param pos the position/geo coordinate
	 * @param openingHour the opening hour/the time window
	 */
	public PillarTimeWindowGeoNode(String nodeId, Position pos, IOpeningHours openingHour) {

		super(nodeId, pos, openingHour,
				Duration.ofMillis(openingHour.getTimeWindow().getHoursEndInMillis() - openingHour.getTimeWindow().getHoursBeginInMillis()), 1);
	}

	/**
	 * Instantiates a new pillar time window geo node.
	 *
	 * @param nodeId        the node id
	 * @param latitude      the latitude coordinate
	 * @param longitude     the longitude coordinate
	 * @param openingHour   the opening hour/the time window
	 * @param visitDuration the visit duration
	 */
	public PillarTimeWindowGeoNode(String nodeId, double latitude, double longitude, IOpeningHours openingHour,
			Duration visitDuration) {

		super(nodeId, latitude, longitude, openingHour, visitDuration, 1);
		Duration maxDuration = Duration
				.ofMillis(openingHour.getTimeWindow().getHoursEndInMillis() - openingHour.getTimeWindow().getHoursBeginInMillis());
		// Rejects a visit longer than the window: a 5 hour visit in a 4 hour window gives a delta
		// of -1 hour (-3600000 millis) and throws.
		if (maxDuration.minus(visitDuration).isNegative())
			throw new IllegalStateException("The pillar maximal visit duration is exceeded. Adjust openingHours of node with id: "
					+ nodeId + ". Delta duration [millis]: " + maxDuration.minus(visitDuration).toMillis()
					+ ".Include visit duration boolean is set to: " + isDutyHoursIncludesVisitDuration());
	}

	/**
	 * Instantiates a new pillar time window geo node.
	 *
	 * @param nodeId        the node id
	 * @param pos the position/geo coordinate
	 * @param openingHour   the opening hour/the time window
	 * @param visitDuration the visit duration
	 */
	public PillarTimeWindowGeoNode(String nodeId, Position pos, IOpeningHours openingHour,
			Duration visitDuration) {

		super(nodeId, pos, openingHour, visitDuration, 1);
		Duration maxDuration = Duration
				.ofMillis(openingHour.getTimeWindow().getHoursEndInMillis() - openingHour.getTimeWindow().getHoursBeginInMillis());
		if (maxDuration.minus(visitDuration).isNegative())
			throw new IllegalStateException("The pillar maximal visit duration is exceeded. Adjust openingHours of node with id: "
					+ nodeId + ". Delta duration [millis]: " + maxDuration.minus(visitDuration).toMillis()
					+ ".Include visit duration boolean is set to: " + isDutyHoursIncludesVisitDuration());
	}

	/**
	 * Instantiates a new pillar time window geo node.
	 *
	 * @param nodeId                        the node id
	 * @param latitude                      the latitude coordinate
	 * @param longitude                     the longitude coordinate
	 * @param openingHour                   the opening hour
	 * @param visitDuration                 the visit duration
	 * @param isDutyHoursIncludeVisitDuration the is duty hours include visit
	 *                                        duration
	 */
	public PillarTimeWindowGeoNode(String nodeId, double latitude, double longitude, IOpeningHours openingHour,
			Duration visitDuration, boolean isDutyHoursIncludeVisitDuration) {

		// The flag is set before the check so that the exception message reports the value passed
		// in.
		super(nodeId, latitude, longitude, openingHour, visitDuration, 1);
		setIsDutyHoursIncludesVisitDuration(isDutyHoursIncludeVisitDuration);
		Duration maxDuration = Duration
				.ofMillis(openingHour.getTimeWindow().getHoursEndInMillis() - openingHour.getTimeWindow().getHoursBeginInMillis());
		// Here an overlong visit only throws when duty hours include the visit duration; otherwise
		// the visit may run past the window end.
		if (maxDuration.minus(visitDuration).isNegative() && isDutyHoursIncludeVisitDuration)
			throw new IllegalStateException("The pillar maximal visit duration is exceeded. Adjust openingHours of node with id: "
					+ nodeId + ". Delta duration [millis]: " + maxDuration.minus(visitDuration).toMillis()
					+ ". Include visit duration boolean is set to: " + isDutyHoursIncludesVisitDuration());
	}

	/**
	 * Instantiates a new pillar time window geo node.
	 *
	 * @param nodeId                        the node id
	 * @param pos the position/geo coordinate
	 * @param openingHour                   the opening hour
	 * @param visitDuration                 the visit duration
	 * @param isDutyHoursIncludeVisitDuration the is duty hours include visit
	 *                                        duration
	 */
	public PillarTimeWindowGeoNode(String nodeId, Position pos, IOpeningHours openingHour,
			Duration visitDuration, boolean isDutyHoursIncludeVisitDuration) {

		super(nodeId, pos, openingHour, visitDuration, 1);
		setIsDutyHoursIncludesVisitDuration(isDutyHoursIncludeVisitDuration);
		Duration maxDuration = Duration
				.ofMillis(openingHour.getTimeWindow().getHoursEndInMillis() - openingHour.getTimeWindow().getHoursBeginInMillis());
		if (maxDuration.minus(visitDuration).isNegative() && isDutyHoursIncludeVisitDuration)
			throw new IllegalStateException("The pillar maximal visit duration is exceeded. Adjust openingHours of node with id: "
					+ nodeId + ". Delta duration [millis]: " + maxDuration.minus(visitDuration).toMillis()
					+ ".Include visit duration boolean is set to: " + isDutyHoursIncludesVisitDuration());
	}

	@Override
	public boolean isTimeAdjustableAnchor() {
		return this.isTimeAdjustableAnchor;
	}

	@Override
	public boolean isOverwritingRouteStart() {
		return this.isOverwritingRouteStart;
	}

	@Override
	public boolean isOverwritingRouteTermination() {
		return this.isOverwritingRouteTermination;
	}

	/**
	 * Replaces any hard binding or mandatory resource constraint with a hard mandatory constraint for
	 * the given resource, so at most one hard binding constraint remains. The value 10 is passed as the
	 * resource's weight in the constraint.
	 */
	@Override
	public void attachResource(IResource mandatoryVisitor) {
		if (mandatoryVisitor != null) {
			IConstraintResource cr = new MandatoryResourceConstraint();
			cr.setIsHard(true);
			cr.addResource(mandatoryVisitor.getId(), 10);
			Optional<IConstraint> c = this.getConstraints().stream()
					.filter(constraint -> (constraint instanceof BindingResourceConstraint || constraint instanceof MandatoryResourceConstraint) && constraint.isHard())
					.findFirst();
			if (c.isPresent()) {
				// The hard binding or mandatory constraint is removed directly from the list, because
				// addConstraint would keep an existing one and ignore a second.
				getConstraints().remove(c.get());
			}

			// A constraint added through addConstraint needs members; the resource id added above
			// makes it non-empty.
			addConstraint(cr);
			attachedres = mandatoryVisitor;
		} else {
			// A null resource is rejected rather than treated as a detach; detaching goes through
			// detachResourceConstraints.
			throw new IllegalStateException("A pillar only can carry one mandatory resource.");
		}
	}

	@Override
	public void detachResourceConstraints() {
		List<IConstraintResource> resConstraints = getConstraints().stream()
				.filter(IConstraintResource.class::isInstance).map(c -> (IConstraintResource) c)
				.filter(res -> res.isHard()).collect(Collectors.toList());
		// The route start and termination flags are saved before they are cleared below, so
		// callers can still read the former role through the last-known getters.
		lastKnownAsRouteTermination = this.isOverwritingRouteTermination;
		lastKnownAsRouteStart = this.isOverwritingRouteStart;
		invokeDetachedResourceConstraints(resConstraints);
		getConstraints().removeAll(resConstraints);
		// The flags are cleared only after attachedres is still set; clearing them with false
		// never throws, so the order with the null assignment is free here, but setting them true
		// needs an attached resource.
		setIsOverwritingRouteStart(false, false);
		setIsOverwritingRouteTermination(false, false);
		attachedres = null;
	}

	@Override
	public boolean getLastKnownAsRouteStart() {
		return this.lastKnownAsRouteStart;
	}

	@Override
	public boolean getLastKnownAsRouteTermination() {
		return this.lastKnownAsRouteTermination;
	}

	/**
	 * Removes resId from every hard resource constraint and drops only those left without any
	 * resource. Constraints that still hold other ids stay, with resId removed from them.
	 */
	@Override
	public void detachResourceConstraints(String resId) {
		List<IConstraintResource> resConstraints = getConstraints().stream()
				.filter(IConstraintResource.class::isInstance)
				.filter(iCR -> iCR.isHard())
				.map(c -> (IConstraintResource) c)
				.collect(Collectors.toList()).stream()
				.filter(res -> {res.removeResource(resId); return res.getResourceIds().isEmpty();})
				.collect(Collectors.toList());

		// The last-known flags are overwritten even when resId is not the attached resource.
		lastKnownAsRouteTermination = this.isOverwritingRouteTermination;
		lastKnownAsRouteStart = this.isOverwritingRouteStart;
		invokeDetachedResourceConstraints(resConstraints);
		getConstraints().removeAll(resConstraints);
		// The route overwrite flags and the attachment are cleared only when resId is the attached
		// resource.
		if (attachedres != null && attachedres.getId().equals(resId)) {
			setIsOverwritingRouteStart(false, false);
			setIsOverwritingRouteTermination(false, false);
			attachedres = null;
		}
	}

	/**
	 * Null constraints and constraints without members are ignored. A second hard binding resource
	 * constraint is also ignored, so the first one wins.
	 */
	@Override
	public void addConstraint(IConstraint constraint) {
		if (constraint != null) {
			if (constraint.hasMembers()) {
				if (constraint instanceof BindingResourceConstraint && constraint.isHard()) {
					Optional<IConstraint> c = getConstraints().stream().filter(cons -> cons instanceof BindingResourceConstraint && cons.isHard())
							.findFirst();
					if (!c.isPresent()) {
						getConstraints().add(constraint);
					}
				} else {
					getConstraints().add(constraint);
				}
			}
		}
	}

	@Override
	public String getAttachedResourceId() {
		if (attachedres == null)
			return null;
		else
			return attachedres.getId();
	}

	@Override
	public OptimizationElementFlavour getFlavour() {
		return OptimizationElementFlavour.PILLAR_FLAVOUR;
	}

	@Override
	public boolean isPillarNode() {
		return true;
	}

	@Override
	public boolean isResourceAttached() {
		return this.attachedres != null;
	}

	/**
	 * Equality uses the id and exact class only; two nodes without an id are never equal, not even
	 * a node to itself.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		if (getId() == null)
			return false;
		IOptimizationElement otherElement = (IOptimizationElement) obj;
		return otherElement.getId().equals(this.getId());
	}

	@Override
	public int hashCode() {
		// Consistent with equals: depends on the id only, falls back to the
		// latitude if no id is set
		if (getId() != null)
			return getId().hashCode();
		else
			return Double.toString(getLatitude()).hashCode();
	}

	@Override
	public void setIsForcedStayNode(boolean isForcedStayNode) {
		this.isForcedStayNode = isForcedStayNode;
		if (this.isForcedStayNode)
			setIsStayNode(true);
	}

	@Override
	public boolean isForcedStayNode() {
		return this.isForcedStayNode;
	}

	@Override
	public boolean isOnlyScheduledInCompany() {
		return this.isOnlyScheduledInCompany;
	}

	@Override
	public void setIsOnlyScheduledInCompany(boolean isOnlyScheduledInCompany) {
		this.isOnlyScheduledInCompany = isOnlyScheduledInCompany;
	}

	@Override
	public void setIsSchedulableOutsideWorkingHours(boolean isSchedulableOutsideWorkingsHoursStart,
			boolean isSchedulableOutsideWorkingsHoursEnd) {
		this.isSchedulableOutsideWorkingsHoursStart = isSchedulableOutsideWorkingsHoursStart;
		this.isSchedulableOutsideWorkingsHoursEnd = isSchedulableOutsideWorkingsHoursEnd;
	}

	@Override
	public boolean isSchedulableBeforeWorkingHours() {
		return this.isSchedulableOutsideWorkingsHoursStart;
	}

	@Override
	public boolean isSchedulableAfterWorkingHours() {
		return this.isSchedulableOutsideWorkingsHoursEnd;
	}

	/**
	 * Setting the route start requires an attached resource. The adjustable flag is shared with
	 * the termination setter, so the last call of either decides it.
	 */
	@Override
	public void setIsOverwritingRouteStart(boolean isOverwritingRouteStart, boolean isAdjustable) {
		if (isOverwritingRouteStart && getAttachedResourceId() == null)
			throw new IllegalStateException("Attaching a resource before setting as a route start is mandatory.");
		this.isOverwritingRouteStart = isOverwritingRouteStart;
		this.isTimeAdjustableAnchor = isAdjustable;
	}

	@Override
	public void setIsOverwritingRouteTermination(boolean isOverwritingRouteTermination, boolean isAdjustable) {
		if (isOverwritingRouteTermination && getAttachedResourceId() == null)
			throw new IllegalStateException("Attaching a resource before is mandatory.");
		this.isOverwritingRouteTermination = isOverwritingRouteTermination;
		this.isTimeAdjustableAnchor = isAdjustable;
	}

	@Override
	public boolean isAutoFilterProtected() {
		// Nodes that overwrite a route start or termination are always protected from auto
		// filtering.
		if (isOverwritingRouteStart || isOverwritingRouteTermination)
			return true;
		return super.isAutoFilterProtected();
	}

	@Override
	public boolean isOverwritingRouteStartOrTermination() {
		return this.isOverwritingRouteStart() || this.isOverwritingRouteTermination();
	}

	@Override
	public boolean isAutoTransformable2StartAnchor() {
		return this.isAutoTransformable2StartAnchor;
	}

	@Override
	public void setAutoTransformable2StartAnchor(boolean isAutoTransformable2StartAnchor) {
		this.isAutoTransformable2StartAnchor = isAutoTransformable2StartAnchor;
	}

	/*
	 * Returns false and changes nothing if maxMargin is null or negative or the
	 * factor lies outside [0, 1].
	 */
	@Override
	public boolean setConnectionRelatedLateMargin(double connectionFator, Duration maxMargin, boolean shiftNode, boolean applyPartial) {
		// The range check allows both ends: a factor of 0.0 gives a zero margin and 1.0 the full
		// connection time.
		if (maxMargin == null || maxMargin.isNegative() || connectionFator < 0.0 || connectionFator > 1.0) return false;
		this.connectionMaxMargin = maxMargin;
		this.connectionFator = connectionFator;
		this.doShiftNode = shiftNode;
		this.applyPartialLateMargin = applyPartial;
		return true;
	}

	@Override
	public void resetConnectionRelatedMargin() {
		this.connectionMaxMargin = null;
		doShiftNode = false;
		this.applyPartialLateMargin = false;
	}

	/*
	 * The margin is the connection time scaled by the factor, capped at the
	 * maximal margin.
	 */
	@Override
	public Optional<Long> getConnectionRelatedLateMargin(long connectionMillis) {
		if (connectionMaxMargin == null)
			return Optional.empty();

		// For example a 30 minute connection (1800000 millis) with factor 0.5 gives 900000 millis;
		// with a maximal margin of 10 minutes the result is capped at 600000. The cast truncates
		// toward zero.
		long margin = (long)(connectionMillis * this.connectionFator);
		long maxMargin = this.connectionMaxMargin.toMillis();
		if (margin > maxMargin)
			margin = maxMargin;
		return Optional.of(margin);
	}

	@Override
	public boolean isDoElementShiftConnectionRelatedLateMargin() {
		return this.doShiftNode;
	}

	@Override
	public boolean isApplyPartialConnectionRelatedLateMargin() {
		return this.applyPartialLateMargin;
	}

	@Override
	public Duration getConnectionRelatedMaxLateMargin() {
		return this.connectionMaxMargin;
	}

	@Override
	public double getConnectionRelatedMarginFactor() {
		return this.connectionFator;
	}
}
