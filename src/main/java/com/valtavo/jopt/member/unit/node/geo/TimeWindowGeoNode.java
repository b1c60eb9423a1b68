/*
 * Builds a node with a real geographic position, duty hours, a visit duration and an importance.
 * Every constructor chains into the one taking a Position and a list of opening hours, which does
 * all the setup. The node reports the plain geo flavour and is not a pillar.
 */
package com.valtavo.jopt.member.unit.node.geo;

import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.node.AbstractNode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimeWindowGeoNode extends AbstractNode {

	private static final long serialVersionUID = 8704727756548011760L;

	public TimeWindowGeoNode() {}
	
	public TimeWindowGeoNode(String nodeId, double latitude, double longitude, List<? extends IOpeningHours> openingHours,
			Duration visitDuration, int importance) {
		
		// Latitude and longitude are packed into a Position so the setup happens in one place.
		this(nodeId, Position.builder().latitude(latitude).longitude(longitude).build(), openingHours, visitDuration, importance);
	}

	public TimeWindowGeoNode(String nodeId, Position pos, List<? extends IOpeningHours> openingHours,
			Duration visitDuration, int importance) {

		super();
		setId(nodeId);
		setPosition(pos);
		setDutyHours(openingHours);
		// The visit duration is stored in milliseconds, so a null duration fails here with a
		// NullPointerException.
		setVisitDurationMillis(visitDuration.toMillis());
		setImportance(importance);
	}

	public TimeWindowGeoNode(String nodeId, double latitude, double longitude, IOpeningHours openingHour,
			Duration visitDuration, int priority) {

		// The single opening hour goes into a new ArrayList, so the list passed on is modifiable,
		// unlike the bare singleton list; priority is passed on as the importance.
		this(nodeId, latitude, longitude, new ArrayList<IOpeningHours>(Collections.singletonList(openingHour)),
				visitDuration, priority);
	}

	public TimeWindowGeoNode(String nodeId, Position pos, IOpeningHours openingHour, Duration visitDuration,
			int priority) {

		this(nodeId, pos, new ArrayList<IOpeningHours>(Collections.singletonList(openingHour)),
				visitDuration, priority);
	}

	@Override
	public IOptimizationElement.OptimizationElementFlavour getFlavour() {
		return IOptimizationElement.OptimizationElementFlavour.GEO_NODE_FLAVOUR;
	}

	@Override
	public boolean isPillarNode() {
		// PillarTimeWindowGeoNode overrides this to return true.
		return false;
	}

	@Override
	public boolean hasRealGeoLocation() {
		return true;
	}

}
