/*
 * Visits a depot's capacities load by load and then builds a new depot from the result. visitLoads
 * finds each load's capacity by its search index, lets that capacity process the load, and keeps a
 * running compensation value up to date. It collects the changed loads, the changed capacities and
 * the exchanges worth reporting. createWith then joins the unchanged old capacities with the
 * changed ones in a fresh instance. A load without a capacity is passed through and reported as
 * unmatched.
 */
package com.valtavo.jopt.member.unit.pnd.depot.resource.simple;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.pnd.depot.resource.AbstractResourceDepot;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.valtavo.jopt.member.unit.pnd.loadexchange.DepotVisitExchange;
import com.valtavo.jopt.member.unit.pnd.loadexchange.VisitLoadCapacityExchangeHelper;
import com.valtavo.jopt.member.unit.pnd.loadexchange.VisitLoadCapacityExchangeHelper.ExchangeCode;
import com.valtavo.jopt.member.unit.pnd.util.LoadDiagnostics;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.immutables.value.Value;

/**
 * A simple resource depot.
 */
@JsonTypeName(value = SimpleResourceDepot.TYPE_NAME)
public class SimpleResourceDepot extends AbstractResourceDepot {

	public static final String TYPE_NAME = "SimpleResourceDepot";

	/**
	 * Jackson builds the depot from the depotId and maximalUnitMatchedCapacity properties only;
	 * the capacity unit map is left to the parent's two-argument constructor.
	 */
	@JsonCreator
	public SimpleResourceDepot(@JsonProperty("depotId") String depotId,
			@JsonProperty("maximalUnitMatchedCapacity") double maxUnitMatchedCapacity) {
		super(depotId, maxUnitMatchedCapacity);
	}

	@Override
	public DepotVisitExchange visit(INodeDepot nodeDepot, ILogicEntityRoute route, long arrivalTime) {
		return visitLoads(nodeDepot.getItems(), this, nodeDepot, route, arrivalTime);
	}

	private static DepotVisitExchange createVisitDepotExchangeHelper(IResourceDepot resDepot, INodeDepot nodeDepot,
			List<ILoad> loadsAfterVisit, List<ILoadCapacity> capacitiesAfterVisit,
			List<VisitLoadCapacityExchangeHelper> exchanges) {
		return new DepotVisitExchange(nodeDepot, loadsAfterVisit, resDepot.createWith(capacitiesAfterVisit), exchanges);
	}

	private static DepotVisitExchange visitLoads(List<ILoad> loads, IResourceDepot resDepot, INodeDepot nodeDepot,
			ILogicEntityRoute route, long arrivalTime) {
		int sizeLoads = loads.size();
		List<ILoadCapacity> capsAfterVisit = new ArrayList<>(sizeLoads);
		List<ILoad> loadsAfterVisit = new ArrayList<>(sizeLoads);
		List<VisitLoadCapacityExchangeHelper> exchanges = new ArrayList<>();

		// The compensation starts at the depot's free room: a maximum of 100 with 70 already
		// matched gives 30. Each matched load then shifts it by how much its matched amount
		// changed during the visit.
		double loadValueCompensate = resDepot.getMaximalTotalCapacity() - resDepot.getCurrentTotalMatchedLoad();
		for (ILoad aLoad : loads) {
			Optional<ILoadCapacity> matchedCap = resDepot.getLoadCapacityBySearchIndex(aLoad.getSearchIndex());
			if (!matchedCap.isPresent()) {
				// No matched capacity found; the load is kept as unmatched.
				VisitLoadCapacityExchangeHelper unmatchedLoadHelper = getUnmatcheLoadHelper(aLoad);
				loadsAfterVisit.add(unmatchedLoadHelper.getLoad());
				// Unmatched loads are always reported, while matched ones are reported only when
				// they carry violations.
				exchanges.add(unmatchedLoadHelper);
				continue;
			}
			ILoadCapacity aLoadCapacity = matchedCap.get();
			String aLoadId = aLoad.getId();
			// This is measured before the visit because the visit may change the load's value, and
			// the before and after difference drives the compensation update.
			double matchedLoadBeforeVisit = resDepot.calculateMatchLoad(aLoadId, aLoad.getLoadValue());

			VisitLoadCapacityExchangeHelper helper = aLoadCapacity.visit(aLoad, resDepot, loadValueCompensate, route,
					arrivalTime);
			ILoad aLoad2 = helper.getLoad();
			ILoadCapacity aCapacity2 = helper.getLoadCapacity();

			loadsAfterVisit.add(aLoad2);
			// Capacities are collected only for matched loads, so capsAfterVisit can be shorter
			// than loadsAfterVisit.
			capsAfterVisit.add(aCapacity2);

			// update compensation value
			double matchedLoadDelta = matchedLoadBeforeVisit
					- resDepot.calculateMatchLoad(aLoadId, aLoad2.getLoadValue());
			// A request with 10 matched before and 4 after gives a delta of 6, which raises the
			// compensation by 6; the same drop on a supply lowers it by 6. The direction is read
			// from the load after the visit.
			loadValueCompensate += aLoad2.isRequest() ? matchedLoadDelta : -matchedLoadDelta;

			if (helper.hasViolations()) {
				exchanges.add(helper);
			}
		}
		return createVisitDepotExchangeHelper(resDepot, nodeDepot, loadsAfterVisit, capsAfterVisit, exchanges);
	}

	/**
	 * A request reports its full value as underload with NO_MATCH_UNDERLOAD, and a supply reports
	 * its full value as overload with NO_MATCH_OVERLOAD, so exactly one code is set. The capacity
	 * is null and the last two numeric arguments are zero.
	 */
	public static VisitLoadCapacityExchangeHelper getUnmatcheLoadHelper(ILoad unmatchedLoad) {
		boolean hasUnderload = false;
		double underloadValue = 0.0;
		boolean hasOverload = false;
		double overloadValue = 0.0;
		if (unmatchedLoad.isRequest()) {
			// request
			hasUnderload = true;
			underloadValue = unmatchedLoad.getLoadValue();
		} else {
			// supply
			hasOverload = true;
			overloadValue = unmatchedLoad.getLoadValue();
		}

		List<ExchangeCode> exchangeCodes = new ArrayList<>();
		if (hasUnderload) {
			exchangeCodes.add(ExchangeCode.NO_MATCH_UNDERLOAD);
		}
		if (hasOverload) {
			exchangeCodes.add(ExchangeCode.NO_MATCH_OVERLOAD);
		}
		return new VisitLoadCapacityExchangeHelper(unmatchedLoad, null, underloadValue, overloadValue, 0.0,
				(long) 0, exchangeCodes);
	}

	private SimpleResourceDepot(String depotId, double maxUnitMatchedCapacity,
			Map<String, Double> capacityUnitMap) {
		super(depotId, maxUnitMatchedCapacity, capacityUnitMap);
	}

	/**
	 * Above this many updated capacities, createWith puts their ids into a hash set instead of
	 * scanning the list once per existing capacity.
	 */
	private static final int DIRECT_ID_COMPARE_LIMIT = 16;

	@Override
	public IResourceDepot createWith(List<ILoadCapacity> loadCapacities) {
		IResourceDepot newDepot = new SimpleResourceDepot(getDepotId(), getMaximalTotalCapacity(),
				getCapacityUnitMap());

		List<ILoadCapacity> currentCapacities = getItems();
		int loadCapCount = loadCapacities.size();

		// Old capacities are copied only when the depot holds more of them than the update list
		// does; otherwise the new depot starts from the update list alone.
		if (currentCapacities.size() > loadCapCount) {
			Set<String> updatedIds = null;
			if (loadCapCount > DIRECT_ID_COMPARE_LIMIT) {
				updatedIds = new HashSet<>(loadCapCount * 2);
				for (int i = 0; i < loadCapCount; i++) {
					updatedIds.add(loadCapacities.get(i).getId());
				}
			}

			final int currentCapSize = currentCapacities.size();
			for (int i = 0; i < currentCapSize; i++) {
				ILoadCapacity aLoadCapacity = currentCapacities.get(i);
				String capId = aLoadCapacity.getId();
				boolean isChanged;
				if (updatedIds != null) {
					isChanged = updatedIds.contains(capId);
				} else {
					isChanged = containsId(loadCapacities, loadCapCount, capId);
				}
				// An old capacity whose id is in the update list is skipped, because its updated
				// version is added by addAndUpdate below.
				if (!isChanged) {
					newDepot.add(aLoadCapacity);
				}
			}
		}

		newDepot.addAndUpdate(loadCapacities, getSearchArraySize());
		return newDepot;
	}

	/**
	 * This scans only the first loadCapCount entries. The reference check lets two null ids count
	 * as equal, and equals is called only on a non-null id.
	 */
	private static boolean containsId(List<ILoadCapacity> loadCapacities, int loadCapCount, String id) {
		for (int i = 0; i < loadCapCount; i++) {
			String updatedId = loadCapacities.get(i).getId();
			if (updatedId == id || (updatedId != null && updatedId.equals(id))) {
				return true;
			}
		}
		return false;
	}

	@Override
	@Schema(
		description = "The typeName of the object",
		name = "typeName",
		requiredMode = Schema.RequiredMode.REQUIRED,
		defaultValue = TYPE_NAME,
		example = TYPE_NAME)
	@JsonProperty("typeName")
	@Value.Default
	public String typeName() {
		return TYPE_NAME;
	}

	@Override
	public String toString() {
		return LoadDiagnostics.describeResourceDepot(this);
	}

	@Override
	public void postAdd(ILoadCapacity caAdded) {
		// Adds the new capacity's current load, converted by calculateMatchLoad, to the running
		// matched total, which visitLoads subtracts from the maximum to get its starting
		// compensation.
		addToCurrentTotalMatchLoad(calculateMatchLoad(caAdded.getId(), caAdded.getCurrentLoad()));
	}

	public static enum SupplyConflictStrategy {
		PRIORITY, BALANCE, FULL_LOADS
	}
}
