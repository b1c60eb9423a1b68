package com.valtavo.jopt.member.unit.node.geo;

import com.valtavo.jopt.member.unit.node.IPillarNode;

import java.time.Duration;
import java.util.Optional;

/**
 * Describes additional methods being required for pillar nodes
 * associated with potential pillar connections.
 */
public interface IPillarTimeWindowGeoNode extends IPillarNode {

	/**
	 * Sets flag that the node is a forced stay on route.
	 * 
	 * @param _isForced		value indicating if the node is a forced stay node
	 */
	void setIsForcedStayNode(boolean _isForced);

	/**
	 * Returns the flag last set via setIsForcedStayNode, marking the node as a forced stay on the
	 * route.
	 */
	boolean isForcedStayNode();

	/**
	 * Indicates if the pillar node shall overwrite any route start point (e.g. company node) 
	 * @return	false if the predefined route start is not protected
	 */
	boolean isOverwritingRouteStart();
	
	/**
	 * Indicates if the pillar node shall overwrite any route termination point (e.g. company node) 
	 * @return	false if the predefined route termination is not protected
	 */
	@Override
	boolean isOverwritingRouteTermination();
	
	/**
	 * Defines if the pillar node overwrites the start of the route.
	 * 
	 * @param _isInitialInsertion		Overwrite route start = true, false = no start anchor position
	 * @param _isAdjustable				true if the pillar node is a time adjustable anchor, false else.
	 */
	void setIsOverwritingRouteStart(boolean _isInitialInsertion, boolean _isAdjustable);

	/**
	 * Determines if the pillar node can automatically be transformed into a start anchor.
	 * @return	true if the pillar node is flagged as auto-anchor node
	 */
	boolean isAutoTransformable2StartAnchor();

	/**
	 * Defines if the pillar node can automatically be transformed into a start anchor.
	 * @param _isAutoAnchor		true if the node is flagged as auto-anchor node
	 */
	void setAutoTransformable2StartAnchor(boolean _isAutoAnchor);

	/**
	 * Returns true if the pillar node was last known as the start node of the route
	 * 
	 * @return	true if the pillar node was last known as route start
	 */
	boolean getLastKnownAsRouteStart();

	/**
	 * Sets a margin in percentage of the planned pillar duration to treat constraint violation.
	 * 
	 * @param _margin			a margin factor in percentage to the fixed visit duration time. 0.0 or smaller => no margin at all
	 * @param _maxDuration		the maximal duration being targeted by the margin
	 * @param _doShift			true if late arrival causes shifting of the element
	 * @param _isPartial		true if the margin shall be applied partially
	 * @return					true if the margin was successfully configured
	 */
	boolean setConnectionRelatedLateMargin(double _margin, Duration _maxDuration, boolean _doShift, boolean _isPartial);

	/**
	 * Retrieves a margin to use for a given connection being requested for an arrival target at a given point in time.
	 * The relative late margin must be set before via the "setConnectionRelatedLateMargin(...)" method.
	 * 
	 * @param _arrivalTargetDesired		The desired arrival time of the connection target in millis
	 * @return								Returns an optional margin either if it was previously set via "setConnectionRelatedLateMargin(...)" or not at all if not.
	 */
	Optional<Long> getConnectionRelatedLateMargin(long _arrivalTargetDesired);
	
	/**
	 * @return	true if the relative margin shall trigger a shift of the element, false else
	 */
	boolean isDoElementShiftConnectionRelatedLateMargin();
	
	/**
	 * @return	true if the margin is applied partially
	 */
	boolean isApplyPartialConnectionRelatedLateMargin();
	
	/**
	 * @return Returns the maximal late margin of the pillar node.
	 */
	Duration getConnectionRelatedMaxLateMargin();
	
	/**
	 * @return Returns the margin factor
	 */
	double getConnectionRelatedMarginFactor();

	/**
	 * Resets the late-margin configuration of the pillar.
	 */
	void resetConnectionRelatedMargin();

}
