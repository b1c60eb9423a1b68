/*
 * Models a load capacity whose maximum shrinks, down to a floor, at each visit that adds load.
 * visit works out how much of a load fits given the current load, the maximum and the resource
 * depot's matchable capacity. It flags underload, overload, total overload and transport-time
 * excess. It returns a new capacity and a visited load clone inside an exchange helper. merge also
 * builds a new instance rather than setting fields.
 */
package com.valtavo.jopt.member.unit.pnd.capacity.degrading;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.pnd.capacity.AbstractLoadCapacity;
import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.valtavo.jopt.member.unit.pnd.load.timed.ITimedLoad;
import com.valtavo.jopt.member.unit.pnd.loadexchange.VisitLoadCapacityExchangeHelper;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@JsonTypeName(DegradingLoadCapacity.TYPE_NAME)
public class DegradingLoadCapacity extends AbstractLoadCapacity {

	public static final String TYPE_NAME = "DegradingLoadCapacity";

	/**
	 * Amount taken off the maximum at each visit that adds load; see degradeMaximalCapacity.
	 */
	private double capacityDegradationPerStop;
	/**
	 * Floor for the degraded maximum, though degradation never raises the maximum above its old
	 * value.
	 */
	private double minimalTotaDegradatedCapacity;

	/**
	 * Integer JSON values are widened to double; the super constructor throws
	 * IllegalStateException for an empty id, a negative maximum or a load above the maximum.
	 */
	@JsonCreator
	public DegradingLoadCapacity(@JsonProperty("loadCapacityId") String loadCapacityId,
			@JsonProperty("maxCapacityValue") int maxCapacityValue,
			@JsonProperty("currentLoad") int currentLoad,
			@JsonProperty("capacityDegradationPerStop") int capDegradationPerStop,
			@JsonProperty("minimalTotaDegradatedCapacity") int minimalTotaDegradatedCapacity) {

		super(loadCapacityId, maxCapacityValue, currentLoad);
		this.capacityDegradationPerStop = capDegradationPerStop;
		this.minimalTotaDegradatedCapacity = minimalTotaDegradatedCapacity;

	}

	/**
	 * Adds the other capacity's load, truncated to int, and keeps this id, maximum, degradation
	 * settings and search index; the pickup time is not copied, and a sum above the maximum makes
	 * the constructor throw.
	 */
	@Override
	public Optional<ILoadCapacity> merge(ILoadCapacity ItemTwo) {

		DegradingLoadCapacity loadCap = new DegradingLoadCapacity(getId(), (int) getMaximalIndividualLoadCapacity(),
				(int) (getCurrentLoad() + ItemTwo.getCurrentLoad()), (int) getCapacityDegradationPerStop(),
				(int) getMinimalTotaDegradatedCapacity());
		loadCap.setSearchIndex(getSearchIndex());
		return Optional.of(loadCap);

	}

	/**
	 * The same maximum, truncated to int, under the name the JSON creator reads.
	 */
	@JsonProperty("maxCapacityValue")
	@Schema(description = "The maximum individual load capacity of this depot entry.", example = "100")
	public int getMaxCapacityValue() {
		return (int) getMaximalIndividualLoadCapacity();
	}

	@JsonProperty("capacityDegradationPerStop")
	public double getCapacityDegradationPerStop() {
		return capacityDegradationPerStop;
	}

	@JsonProperty("minimalTotaDegradatedCapacity")
	public double getMinimalTotaDegradatedCapacity() {
		return minimalTotaDegradatedCapacity;
	}

	@Override
	public VisitLoadCapacityExchangeHelper visit(ILoad matchableLoad, IResourceDepot matchResourceDepot,
			double extendedMatchableCapacity, ILogicEntityRoute logicEntityRoute, long rescourceArrivalTime) {

		boolean isUnderloaded = false;
		double underloadExcess = 0;
		boolean isOverloaded = false;
		double overloadExcess = 0;
		boolean isTotalOverloaded = false;
		double totalOverloadExcess = 0;
		long maxTimeExcess = 0;
		double acceptedLoadValue;

		boolean isRequest = matchableLoad.isRequest();
		// Requests keep the load's sign and provisions flip it, so current load minus
		// adjustedLoadValue is the load the visit would leave.
		double inverter = 1;
		if (!isRequest) {
			inverter = -1;
		}

		double adjustedLoadValue = inverter * matchableLoad.getAdjustedLoadValue(this);
		acceptedLoadValue = adjustedLoadValue;
		// Fuzzy Matching with underload
		if ((getCurrentLoad() - adjustedLoadValue) < 0) {
			// Example: current 3 and adjusted 5 leave -2, so a fuzzy visit accepts 3 with excess
			// -2, while a strict one accepts 0 with excess -5.
			isUnderloaded = true;
			if (matchableLoad.isFuzzyVisit()) {
				acceptedLoadValue = getCurrentLoad();
				underloadExcess = getCurrentLoad() - adjustedLoadValue;
			} else {
				// Accept nothing
				acceptedLoadValue = 0;
				underloadExcess = -adjustedLoadValue;
			}
		}

		// Fuzzy Matching with overload
		if (((getCurrentLoad() - adjustedLoadValue) > this.getMaximalIndividualLoadCapacity())) {
			// Example: current 8, maximum 10 and a provision adjusted to -4 leave 12, so fuzzy
			// accepts -2 with excess 2 and strict accepts 0 with excess 4; the maximum is
			// non-negative, so this case and underload never both hold.
			isOverloaded = true;
			if (matchableLoad.isFuzzyVisit()) {
				acceptedLoadValue = -(getMaximalIndividualLoadCapacity() - getCurrentLoad());
				overloadExcess = (getCurrentLoad() - adjustedLoadValue) - getMaximalIndividualLoadCapacity();
			} else {
				// Accept nothing
				acceptedLoadValue = 0;
				overloadExcess = -adjustedLoadValue;
			}
		}

		// Handle reduction via DepotMatching
		String matchableId = matchableLoad.getId();
		// Final declaration according to request/provision
		double matchableLoadValue = adjustedLoadValue;
		double validatableLoad = matchResourceDepot.calculateMatchLoad(matchableId, matchableLoadValue);
		double maxMatchableLoadValue = 0;

		if (-validatableLoad > extendedMatchableCapacity) {
			/**
			 * It is possible that the calculation results into a minuscule excess due to
			 * exchange rate conversion rounding. This tiny surplus gets eliminated.
			 */
			maxMatchableLoadValue = toWholePiecesWithinTolerance(
					matchResourceDepot.inverseCalculateMatchLoad(matchableId, extendedMatchableCapacity));

			// Without snapping, an inverse of 6.9999999999 against a load of -7 would flag a total
			// overload, and the fuzzy branch would truncate it to only 6 pieces.
			isTotalOverloaded = (-matchableLoadValue > maxMatchableLoadValue);
		}

		// Total overload exceeds extendedMatchableCapacity. No capability to perform
		// this "huge" request inside a single visit.
		if (isTotalOverloaded) {
			if (matchableLoad.isFuzzyVisit()) {
				// The cast truncates toward zero, so 7.6 allows -7; Math.max keeps the larger
				// value, e.g. -10 against -7 gives -7, and with a matchable value of -12 the
				// excess is 5.
				double maxAcceptableLoadValue = (int) -maxMatchableLoadValue;
				acceptedLoadValue = Math.max(acceptedLoadValue, maxAcceptableLoadValue);
				totalOverloadExcess = maxAcceptableLoadValue - matchableLoadValue;
			} else {
				// Quit completely
				acceptedLoadValue = 0;
				totalOverloadExcess = -matchableLoadValue;
			}
		}

		List<VisitLoadCapacityExchangeHelper.ExchangeCode> exchangeCodes = new ArrayList<VisitLoadCapacityExchangeHelper.ExchangeCode>();

		// Accepted values are negative when load is added, so current 8 and accepted -2 give 10;
		// the result is truncated to int.
		int newCurrentLoad = (int) (getCurrentLoad() - acceptedLoadValue);
		int newMaxIndividualCapacity = (int) degradeMaximalCapacity(matchableLoad, acceptedLoadValue, newCurrentLoad);
		ILoadCapacity newLoadCapacity;

		newLoadCapacity = new DegradingLoadCapacity(getId(), newMaxIndividualCapacity, newCurrentLoad,
				(int) getCapacityDegradationPerStop(), (int) getMinimalTotaDegradatedCapacity());
		newLoadCapacity.setSearchIndex(getSearchIndex());

		// The new instance keeps the original pickup time, or takes the route's effective start
		// time when none was set.
		Optional<Long> orgPickupTime = getLoadPickupTime();
		if (orgPickupTime.isPresent()) {
			newLoadCapacity.setLoadPickupTime(orgPickupTime.get());
		} else {
			newLoadCapacity.setLoadPickupTime(logicEntityRoute.getEffectiveRouteStartTime());
		}

		// Create visited load clone
		ILoad clonedLoad = matchableLoad.visited(this, acceptedLoadValue, rescourceArrivalTime);

		// Timing applies only when the clone is both flagged timed and an ITimedLoad; otherwise
		// maxTimeExcess stays 0.
		if (clonedLoad.isTimed()) {
			if (clonedLoad instanceof ITimedLoad) {

				Optional<Long> pickUpTimeOptional = newLoadCapacity.getLoadPickupTime();

				if (!clonedLoad.isRequest()) {

					if (acceptedLoadValue != 0) {
						/**
						 * When provision, simply update pickupTime.
						 */
						newLoadCapacity.setLoadPickupTime(rescourceArrivalTime);
					}
				} else if (pickUpTimeOptional.isPresent()) {

					/**
					 * Special handling for time restricted request fitting to depot. When request
					 * and acceptedValue is not zero (otherwise defined as non visiting Fuzzy
					 * Matching) consume load of request
					 */
					if (clonedLoad.isRequest() && acceptedLoadValue != 0) {
						long maxTransportTime = ((ITimedLoad) clonedLoad).getMaxTransportTimeMillis();
						long pickupTime = pickUpTimeOptional.get();
						// Example: pickup 1000, arrival 5000 and allowed time 3000 give an excess
						// of 1000 and a MAXTIME code, while any result that is not positive is
						// reset to 0.
						maxTimeExcess = (rescourceArrivalTime - pickupTime) - maxTransportTime;
						// If excess is greater than zero, Maxtime has been overstepped.
						if (maxTimeExcess > 0) {
							exchangeCodes.add(VisitLoadCapacityExchangeHelper.ExchangeCode.MAXTIME);
						} else {
							maxTimeExcess = 0;
						}
					}

				}

			}
		}

		if (isUnderloaded) {
			exchangeCodes.add(VisitLoadCapacityExchangeHelper.ExchangeCode.UNDERLOAD);
		}
		if (isOverloaded) {
			exchangeCodes.add(VisitLoadCapacityExchangeHelper.ExchangeCode.OVERLOAD);
		}
		if (isTotalOverloaded) {
			exchangeCodes.add(VisitLoadCapacityExchangeHelper.ExchangeCode.TOTAL_OVERLOAD);
		}
		// OK is added only when no other code, MAXTIME included, was recorded.
		if (exchangeCodes.isEmpty()) {
			exchangeCodes.add(VisitLoadCapacityExchangeHelper.ExchangeCode.OK);
		}

		return new VisitLoadCapacityExchangeHelper(

				clonedLoad,
				newLoadCapacity,
				underloadExcess,
				overloadExcess,
				totalOverloadExcess,
				maxTimeExcess,
				exchangeCodes

		);

	}

	/**
	 * Only a non-request with a negative accepted value, which raises current load, lowers the
	 * maximum by one degradation step. The result is kept at least the floor and the new load,
	 * which the constructor requires, and capped at the old maximum. Example: maximum 100, step
	 * 10, floor 50 and new load 95 give 95; with a floor of 120 the cap keeps 100.
	 */
	private double degradeMaximalCapacity(
			ILoad visitedLoad,
			double acceptedLoadValueAfterFitting,
			double newCurrentLoadAfterFitting) {

		double newMaxCapacity = getMaximalIndividualLoadCapacity();

		if (!visitedLoad.isRequest() && !(acceptedLoadValueAfterFitting >= 0)) {
			newMaxCapacity = Math.max(
					Math.max(
							(newMaxCapacity - getCapacityDegradationPerStop()),
							getMinimalTotaDegradatedCapacity()),
					newCurrentLoadAfterFitting);
			newMaxCapacity = Math.min(newMaxCapacity, getMaximalIndividualLoadCapacity());
		}

		return newMaxCapacity;

	}

	@Override
	public String toString() {

		StringBuilder build = new StringBuilder();
		build.append("Type: " + this.typeName() + " /");
		build.append(" Id: " + this.getId() + " /");
		build.append(" Load: " + this.getCurrentLoad() + " /");
		build.append(" maxCapacity: " + this.getMaximalIndividualLoadCapacity() + " /");

		return build.toString();
	}

	@Schema(description = "The typeName of the object", name = "typeName", required = true, defaultValue = DegradingLoadCapacity.TYPE_NAME, example = DegradingLoadCapacity.TYPE_NAME)
	@JsonProperty(value = "typeName")
	@Override
	@Value.Default
	public String typeName() {
		// Supplies the typeName that the JSON subtype mapping on ILoadCapacity uses to select this
		// class.
		return DegradingLoadCapacity.TYPE_NAME;
	}

}
