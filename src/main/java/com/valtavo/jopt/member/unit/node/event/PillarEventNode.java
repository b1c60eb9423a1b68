package com.valtavo.jopt.member.unit.node.event;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.condition.resource.BindingResourceConstraint;
import com.valtavo.jopt.member.unit.condition.resource.IConstraintResource;
import com.valtavo.jopt.member.unit.condition.resource.MandatoryResourceConstraint;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.time.Duration;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * A PillarEventNode is an event node (see EventNode) which has a mandatory
 * binding to a single visitor.
 */
public class PillarEventNode extends EventNode implements IPillarEventNode {

	private static final long serialVersionUID = 7761746104737985060L;

	/**
	 * the attached resource
	 */
	private IResource attachedres;

	/**
	 * Stores if the pillar node is only schedulable if the
	 * vehicle has a connection to its company.
	 */
	private boolean isOnlyScheduledInCompany = false;

	/**
	 * Stores if the pillar node can be scheduled before the duty hours (opening
	 * hours).
	 */
	private boolean isSchedulableOutsideWorkingsHoursStart = false;
	
	/**
	 * Stores if the pillar node can be scheduled behind the duty hours (opening
	 * hours).
	 */
	private boolean isSchedulableOutsideWorkingsHoursEnd = false;
	
	/**
	 * Stores if the pillar node overwrites the termination of the route.
	 */
	private boolean isOverwritingRouteTermination = false;

	/**
	 * Stores if the pillar node was last known as node before the route is terminated.
	 */
	private boolean lastKnownAsRouteTermination = false;

	/**
	 * Stores if this pillar node is a time adjustable anchor node
	 */
	private boolean isTimeAdjustableAnchor = false;

	/**
	 * Creates a new PillarEventNode associated with the passed string as
	 * identification.
	 * The opening hour specifies the point in time(s) when the service of
	 * the pillar node takes place and also the (max.) visit duration.
	 * 
	 * @param _id
	 *            string with arbitrary content, normally a generic identifier
	 *            or maybe a name of the element
	 * @param _openingHours
	 *            the time window with the start point in time of services and
	 *            the (max.) duration of a visit.
	 */
	@Deprecated
	public PillarEventNode(String _id, IDutyHours _openingHours) {
		// The visit duration equals the full opening-hours window, truncated to whole seconds and
		// cast to int. A window longer than Integer.MAX_VALUE seconds overflows.
		super(_id, _openingHours, (int)_openingHours.getTimeWindow().getDuration().getSeconds(), 1);
	}

	/**
	 * Creates a new PillarEventNode associated with the passed string as
	 * identification.
	 * The opening hour specifies the point in time(s) when the service of
	 * the pillar node takes place and also the (max.) visit duration.
	 * 
	 * @param _id
	 *            string with arbitrary content, normally a generic identifier
	 *            or maybe a name of the element
	 * @param _openingHours
	 *            the time window with the start point in time of services and
	 *            the (max.) duration of a visit.
	 */
	public PillarEventNode(String _id, IOpeningHours _openingHours) {
		// The visit duration is the full length of the time window, so the service fills the
		// opening hours exactly.
		super(_id, _openingHours, _openingHours.getTimeWindow().getDuration(), 1);
	}

	/**
	 * Creates a new PillarEventNode associated with the passed string as
	 * identification.
	 * The opening hour specifies the point in time(s) when the service can
	 * start and also the (max.) service duration.
	 * 
	 * @param _id
	 *            string with arbitrary content, normally a generic identifier
	 *            or maybe a name of the element
	 * @param _openingHours
	 *            availability or opening hours of the pillar node when the service can begin
	 * @param _duration
	 *            the duration of the pillar node visit
	 */
	public PillarEventNode(String _id, IOpeningHours _openingHours, Duration _duration) {
		this(_id, _openingHours, _duration, true);
	}

	/**
	 * Creates a new PillarEventNode associated with the passed string as
	 * identification.
	 * The opening hour specifies the point in time(s) when the service can
	 * start and also the (max.) service duration.
	 * 
	 * @param _id
	 *            string with arbitrary content, normally a generic identifier
	 *            or maybe a name of the element
	 * @param _openingHours
	 *            availability or opening hours of the pillar node when the service can begin
	 * @param _duration
	 *            the duration of the pillar node visit
	 * @param _dutyHoursIncludeVisit
	 *            indicates if the registered duty hours includes the visit
	 *            duration
	 */
	public PillarEventNode(String _id, IOpeningHours _openingHours, Duration _duration, boolean _dutyHoursIncludeVisit) {
		super(_id, _openingHours, _duration, 1);
		if (!_dutyHoursIncludeVisit) {
			// The visit may run past the opening hours, so the duration is not checked against the
			// window.
			setIsDutyHoursIncludesVisitDuration(false);
		} else {
			/**
			 * The duty hours are associated with the current pillar node:
			 * It has to be checked, that the visit duration is not exceeding the hours
			 */
			Duration tmpDutyHoursDuration = Duration.ofMillis(_openingHours.getTimeWindow().getHoursEndInMillis() - _openingHours.getTimeWindow().getHoursBeginInMillis());
			// A duration equal to the window length passes. For a 1 h window and a 90 min duration
			// the delta is -1800000 ms, and the constructor throws.
			if (tmpDutyHoursDuration.minus(_duration).isNegative()) {
				throw new IllegalStateException("The pillar maximal visit duration is exceeded. Adjust openingHours of node with id: " + _id + 
						"Delta duration [millis]: " + tmpDutyHoursDuration.minus(_duration).toMillis() + ". ");
			}
		}
	}

	/**
	 * an additional flag which indicates if the pillar overwrites the
	 * termination of the route.
	 */
	@Override
	public void setIsOverwritingRouteTermination(boolean _value, boolean _isAdjustable) {
		// Only enabling the flag needs an attached resource. Disabling always succeeds, which both
		// detach methods rely on.
		if (_value) {
			/**
			 * A resource has to be attached before
			 */
			if (this.getAttachedResourceId() == null) {
				throw new IllegalStateException("Attaching a resource before is mandatory.");
			}
		}
		this.isOverwritingRouteTermination = _value;
		// The adjustable flag is stored even when _value is false.
		this.isTimeAdjustableAnchor = _isAdjustable;
	}

	/**
	 * @return Returns true if the pillar node is a time adjustable anchor
	 */
	@Override
	public boolean isTimeAdjustableAnchor() {
		return this.isTimeAdjustableAnchor;
	}

	/**
	 * Returns if the pillar node is configured as node before the end node into the route.
	 */
	@Override
	public boolean isOverwritingRouteTermination() {
		return this.isOverwritingRouteTermination;
	}

	/**
	 * Attaches a resource to this node as hard mandatory resource constraint, replacing
	 * an existing hard binding or mandatory resource constraint.
	 */
	@Override
	public void attachResource(IResource _visitor) {
		if (_visitor != null) {
			// The new constraint is a hard mandatory constraint holding only this visitor's id.
			IConstraintResource tmpConditions = new MandatoryResourceConstraint();
			tmpConditions.setIsHard(true);
			tmpConditions.addResource(_visitor.getId(), 10);
			/**
			 * Remove an old binding or mandatory resource constraint.
			 */
			Optional<IConstraint> tmpConstraint = this.getConstraints().stream().filter(c -> (c instanceof BindingResourceConstraint || c instanceof MandatoryResourceConstraint) && c.isHard()).findFirst();
			if (tmpConstraint.isPresent()) {
				this.getConstraints().remove(tmpConstraint.get());
			}
			// A MandatoryResourceConstraint is not a BindingResourceConstraint, so the
			// single-binding guard in addConstraint does not drop it.
			this.addConstraint(tmpConditions);
			this.attachedres = _visitor;
		} else {
			// A null visitor is rejected, and the current attachment and constraints stay
			// unchanged.
			throw new IllegalStateException("A pillar only can carry one mandatory resource.");
		}
	}

	/**
	 * Removes all hard resource constraints.
	 */
	@Override
	public void detachResourceConstraints() {
		// Soft resource constraints are kept. Every hard resource constraint is removed, whatever
		// its resource ids.
		List<IConstraintResource> tmpConstraints = this.getConstraints().stream().filter(c -> c instanceof IConstraintResource)
				.map(c -> (IConstraintResource)c).filter(c -> c.isHard()).collect(Collectors.toList());
		this.getConstraints().removeAll(tmpConstraints); 
		// This must run before setIsOverwritingRouteTermination(false, false) below, or the
		// previous termination state is lost.
		this.lastKnownAsRouteTermination = this.isOverwritingRouteTermination;
		// Listeners receive the constraints already removed from the node.
		this.invokeDetachedResourceConstraints(tmpConstraints);
		this.setIsOverwritingRouteTermination(false, false);
		this.attachedres = null;
	}
	
	/**
	 * Remove the specified resource from any associated hard resource constraints.
	 * The whole constraints will be removed if there is no more resource after removing the specific resource.
	 * 
	 * @param _resourceId	the resource which shall be detached from the pillar node
	 */
	@Override
	public void detachResourceConstraints(String _resourceId) {
		List<IConstraintResource> tmpConstraints = this.getConstraints().stream().filter(c -> c instanceof IConstraintResource)
		.map(c -> (IConstraintResource)c).filter(c -> c.isHard()).map(c -> (IConstraintResource)c)
		.collect(Collectors.toList()).stream().filter(c -> {
			// The resource id is removed from every hard resource constraint in place, but only
			// constraints left without any resource ids are collected for removal.
			c.removeResource(_resourceId);
			if (c.getResourceIds().isEmpty()) {
				// No associated resource left: Binding constraint shall be removed
				return true;
			} else {
				return false;
			}
		}).collect(Collectors.toList());
		// The termination state is captured before it may be reset below.
		this.lastKnownAsRouteTermination = this.isOverwritingRouteTermination;
		// Unlike the no-argument variant, listeners are notified before the emptied constraints
		// are removed.
		this.invokeDetachedResourceConstraints(tmpConstraints);
		this.getConstraints().removeAll(tmpConstraints);
		// The termination flag and the attachment are cleared only when the detached id is the
		// attached resource's id.
		if (this.attachedres != null && this.attachedres.getId().equals(_resourceId)) {
			this.setIsOverwritingRouteTermination(false, false);
			this.attachedres = null;
		}
	}

	@Override
	public boolean getLastKnownAsRouteTermination() {
		return this.lastKnownAsRouteTermination;
	}

	@Override
	public boolean isAutoFilterProtected() {
		// A node overwriting the route termination is always protected from auto filtering.
		if (this.isOverwritingRouteTermination) {
			return true;
		} else {
			return super.isAutoFilterProtected();
		}
	}

	@Override
	public void addConstraint(IConstraint _constraint) {
		// Null constraints and constraints without members are silently ignored.
		if (_constraint == null || !_constraint.hasMembers()) {
			return;
		}
		// The node keeps at most one hard binding constraint. A second one is dropped without
		// notice.
		if (_constraint instanceof BindingResourceConstraint && _constraint.isHard()) {
			Optional<IConstraint> tmpConstraint = this.getConstraints().stream().filter(c -> c instanceof BindingResourceConstraint && c.isHard()).findFirst();
			if (!tmpConstraint.isPresent()) {
				this.getConstraints().add(_constraint);
			}
		} else {
			this.getConstraints().add(_constraint);
		}
	}

	/**
	 * @return the resource which reserves this node
	 */
	@Override
	public String getAttachedResourceId() {
		// Returns null when no resource is attached, which setIsOverwritingRouteTermination uses
		// as its precondition.
		if (this.attachedres == null) {
			return null;
		}
		return this.attachedres.getId();
	}

	/**
	 * @return Returns true if the pillar node is only schedulable if the
	 * vehicle has a connection to its company.
	 */
	@Override
	public boolean isOnlyScheduledInCompany() {
		return isOnlyScheduledInCompany;
	}

	/**
	 * Sets if the pillar node is only schedulable if the
	 * vehicle has a connection to its company.
	 * 
	 * @param _isOnlyScheduledInCompany	indicates if the pillar node is a linked to the company
	 */
	@Override
	public void setIsOnlyScheduledInCompany(boolean _isOnlyScheduledInCompany) {
		this.isOnlyScheduledInCompany = _isOnlyScheduledInCompany;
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

	@Override
	public boolean equals(Object _obj) {
		if (_obj == null) {
			return false;
		}
		// Classes must match exactly, so a PillarEventNode never equals a
		// PillarExtenbdableEventNode with the same id.
		if (this.getClass() != _obj.getClass()) {
			return false;
		}
		// A node with a null id equals nothing, not even itself.
		if (this.getId() == null) {
			return false;
		}
		return ((IOptimizationElement) _obj).getId().equals(this.getId());
	}

	@Override
	public int hashCode() {
		if (this.getId() != null) {
			return this.getId().hashCode();
		}
		// This fallback is only reached for a null id, where equals is always false, so the
		// contract still holds.
		return Double.toString(this.getLatitude()).hashCode();
	}

	@Override
	public void setIsSchedulableOutsideWorkingHours(boolean _isSchedulableBefore, boolean _isSchedulableAfter) {
		this.isSchedulableOutsideWorkingsHoursStart = _isSchedulableBefore;
		this.isSchedulableOutsideWorkingsHoursEnd = _isSchedulableAfter;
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
	 * @return Returns if the pillar node overwrites the route termination
	 */
	@Override
	public boolean isOverwritingRouteStartOrTermination() {
		// For this node only the termination flag counts, so the result matches
		// isOverwritingRouteTermination.
		return isOverwritingRouteTermination();
	}

	/**
	 * @return Returns false
	 */
	@Override
	public boolean hasRealGeoLocation() {
		// The node has no real geo location of its own.
		return false;
	}

}
