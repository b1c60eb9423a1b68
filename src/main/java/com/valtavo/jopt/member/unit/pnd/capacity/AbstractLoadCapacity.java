/*
 * Holds the state shared by load capacities: id, maximum, current load, search index and an
 * optional pickup time. The constructor checks the id, the maximum and the load once. Only the
 * search index and pickup time have setters, so load changes come back as new instances built by
 * subclasses' merge and visit.
 */
package com.valtavo.jopt.member.unit.pnd.capacity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Optional;

public abstract class AbstractLoadCapacity implements ILoadCapacity {

	/**
	 * Largest gap from a whole number that toWholePiecesWithinTolerance still rounds away.
	 */
	public static final double PIECE_FIT_TOLERANCE = 1e-9;

	private String id;
	private double maximalIndividualLoadCapacity = 0;
	private double currentLoad = 0;
	/**
	 * Stays -1 until setSearchIndex is called.
	 */
	private int searchIndex = -1;
	private long loadPickupTimeMillis = 0l;

	public AbstractLoadCapacity(String loadCapacityId, int maximalIndividualLoadCapacity, int currentLoad) {

		if (loadCapacityId == null || loadCapacityId.isEmpty()) {
			throw new IllegalStateException("LoadCapacity id is empty, or null.");
		}

		if (maximalIndividualLoadCapacity < 0) {
			throw new IllegalStateException("MaximalIndividualLoadCapacity is negative.");
		}

		if (currentLoad > maximalIndividualLoadCapacity) {
			throw new IllegalStateException("MaximalIndividualLoadCapacity cannot be smaller than current load.");
		}

		this.id = loadCapacityId;
		this.maximalIndividualLoadCapacity = maximalIndividualLoadCapacity;
		this.currentLoad = currentLoad;
	}

	/**
	 * Snaps a value to the nearest whole number only within the tolerance, e.g. 6.9999999999
	 * becomes 7.0 while 6.5 is returned unchanged.
	 */
	protected static double toWholePiecesWithinTolerance(double value) {
		double roundedValue = Math.rint(value);
		if (Math.abs(value - roundedValue) <= PIECE_FIT_TOLERANCE) {
			return roundedValue;
		}
		return value;
	}

	@Override
	public void setLoadPickupTime(long millis) {
		this.loadPickupTimeMillis = millis;
	}

	@Override
	public Optional<Long> getLoadPickupTime() {

		// Zero, which is the default, and any negative value both count as no pickup time set.
		if (loadPickupTimeMillis > 0) {
			return Optional.of(loadPickupTimeMillis);
		}

		return Optional.empty();
	}

	@Override
	public void setSearchIndex(int index) {
		this.searchIndex = index;
	}

	@Override
	public int getSearchIndex() {
		return this.searchIndex;
	}

	@JsonProperty("loadCapacityId")
	@Override
	public String getId() {
		return id;
	}

	@JsonProperty("currentLoad")
	@Override
	public double getCurrentLoad() {
		return currentLoad;
	}

	@JsonProperty("maximalIndividualLoadCapacity")
	@Override
	public double getMaximalIndividualLoadCapacity() {
		return maximalIndividualLoadCapacity;
	}

}
