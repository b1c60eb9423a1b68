package com.valtavo.jopt.member.unit.nodeedge;

import com.valtavo.jopt.member.unit.nodeedge.time.TimeIndexer;

import java.time.LocalDateTime;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;

/**
 * {@link ConnectionByTimeStore} implementation that is backed by arrays
 */
public class ArrayConnectionByTimeStore implements ConnectionByTimeStore {

	private final TimeIndexer indexer;
	private final long[] timeMillisArray;
	private final double[] distanceMeterArray;

	/**
	 * @param indexer The {@link TimeIndexer} to get the index with. 
	 * The timeArray and distanceArray have a slot for all 24 hours per bucket of the TimeIndexer. 
	 * @param timeArray the time in milliseconds per hour slot
	 * @param distanceArray the distance in meters per hour slot
	 * @throws IllegalArgumentException if the size of the timeArray and distanceArray mismatch or does not match the indexer's properties
	 */
	public ArrayConnectionByTimeStore(TimeIndexer indexer, long[] timeArray, double[] distanceArray) {
		if (timeArray.length != distanceArray.length) {
			throw new IllegalArgumentException("timeArray and distanceArray need to be of equal size");
		} else if (timeArray.length != indexer.timeBuckets().size() * 24) {
			throw new IllegalArgumentException("timeArray and distanceArray need have 24 slots per bucket");
		}
		this.indexer = indexer;
		this.timeMillisArray = timeArray;
		this.distanceMeterArray = distanceArray;
	}
	
	public TimeIndexer getIndexer() {
		return indexer;
	}

	/**
	 * Returns the internal array, so changes to it change the store's answers.
	 */
	public long[] getTimeMillisArray() {
		return timeMillisArray;
	}

	public double[] getDistanceMeterArray() {
		return distanceMeterArray;
	}

	@Override
	public OptionalDouble getDistanceMeterAt(LocalDateTime dt) {
		final OptionalInt index = indexer.getIndex(dt);
		if(index.isPresent()) {
			final int timeSlot = index.getAsInt() * 24 + dt.getHour();
			return OptionalDouble.of(distanceMeterArray[timeSlot]);
		} else {
			return OptionalDouble.empty();
		}
	}

	@Override
	public OptionalLong getBaseTimeMillisAt(LocalDateTime dt) {
		final OptionalInt index = indexer.getIndex(dt);
		if(index.isPresent()) {
			final int timeSlot = index.getAsInt() * 24 + dt.getHour();
			return OptionalLong.of(timeMillisArray[timeSlot]);
		} else {
			return OptionalLong.empty();
		}
	}

}
