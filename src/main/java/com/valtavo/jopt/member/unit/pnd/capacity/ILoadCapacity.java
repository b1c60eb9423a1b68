package com.valtavo.jopt.member.unit.pnd.capacity;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.pnd.IPNDItem;
import com.valtavo.jopt.member.unit.pnd.capacity.degrading.DegradingLoadCapacity;
import com.valtavo.jopt.member.unit.pnd.capacity.simple.SimpleLoadCapacity;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.valtavo.jopt.member.unit.pnd.loadexchange.VisitLoadCapacityExchangeHelper;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Optional;

/**
 * JSON subtype is chosen from the existing typeName property, so each implementation must return
 * one of the names mapped here.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "typeName")
@JsonSubTypes({
		@JsonSubTypes.Type(value = SimpleLoadCapacity.class, name = "SimpleLoadCapacity"),
		@JsonSubTypes.Type(value = DegradingLoadCapacity.class, name = DegradingLoadCapacity.TYPE_NAME)})
@Schema(description = "The LoadCapacity type", discriminatorProperty = "typeName", discriminatorMapping = {
		@DiscriminatorMapping(value = "SimpleLoadCapacity",
        schema = SimpleLoadCapacity.class),
		@DiscriminatorMapping(value = DegradingLoadCapacity.TYPE_NAME,
        schema = DegradingLoadCapacity.class)
}, oneOf =
    {SimpleLoadCapacity.class, DegradingLoadCapacity.class})
public interface ILoadCapacity extends IPNDItem {

	double getCurrentLoad();

	// Upper bound for current load in this entry; visits report overload when exceeded.
	double getMaximalIndividualLoadCapacity();

	/**
	 * Merge with LoadCapacity of same type.
	 *
	 * @param ItemTwo Capacity of same type
	 * @return Merged capacity
	 */
	Optional<ILoadCapacity> merge(ILoadCapacity ItemTwo);

	// Returns a new capacity and visited load without changing this instance;
	// extendedMatchableCapacity limits how much can move in one visit.
	VisitLoadCapacityExchangeHelper visit(
			ILoad matchableLoad,
			IResourceDepot matchResourceDepot,
			double extendedMatchableCapacity, ILogicEntityRoute logicEntityRoute, long rescourceArrivalTime);

	/**
	 * Sets the load pickup time used for time aware depot matching.
	 *
	 * @param millis for matching
	 */
	void setLoadPickupTime(long millis);

	/**
	 * Get latest pickup time in case when this instance is responsible for a time
	 * aware depot entry
	 *
	 * @return pickup time in millis
	 */
	Optional<Long> getLoadPickupTime();

}
