package com.valtavo.jopt.member.unit.nodeedge;

import com.valtavo.jopt.member.unit.nodeedge.time.DateDef;
import com.valtavo.jopt.member.unit.nodeedge.time.EveryDayDef;
import com.valtavo.jopt.member.unit.nodeedge.time.TimeIndexer;
import com.google.common.collect.ImmutableList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

public class TimedNodeConnectorItem {
	
	/**
	 * Uses a single every-day bucket for all historic samples.
	 */
	public static void setHistoricData(INodeConnectorItem connectorItem, List<HistoricConnectionData> historicConnections) {
		setHistoricData(connectorItem, historicConnections, ImmutableList.of(EveryDayDef.of()));
	}
	
	/**
	 * Each bucket's slots are built from samples in that bucket, while the base values average all
	 * historic samples, including those no bucket accepts.
	 */
	public static void setHistoricData(INodeConnectorItem connectorItem, 
			List<HistoricConnectionData> historicConnections, 
			List<DateDef> bucketDefs) {
		setTimedBucketData(
				connectorItem, 
				convertHistoricDataToConnectionBuckets(historicConnections, bucketDefs), 
				getAverageMillis(historicConnections),
				getAverageMeters(historicConnections));
	}
	
	/**
	 * Puts all samples in one every-day bucket; an empty list fails on the average with division
	 * by zero.
	 */
	public static void setTimedData(INodeConnectorItem connectorItem, List<TimedConnectionData> connectionData) {
		setTimedBucketData(connectorItem, ImmutableList.of(new ConnectionBucket(EveryDayDef.of(), connectionData)));
	}
	
	public static void setTimedBucketData(INodeConnectorItem connectorItem, List<ConnectionBucket> connectionBuckets) {
		final List<TimedConnectionData> connectionData = connectionBuckets.stream()
				.flatMap(b -> b.getConnectionData().stream())
				.collect(Collectors.toList());
		setTimedBucketData(connectorItem, connectionBuckets,
				getAverageMillis(connectionData), getAverageMeters(connectionData));
	}
	
	private static void setTimedBucketData(INodeConnectorItem connectorItem, List<ConnectionBucket> connectionBuckets,
			long averageMillis, double averageMeters) {
		
		// Marks the item as given data, and switches off automatic time calculation so the set
		// values are kept.
		connectorItem.setIsCreatedOnTheFly(false);
		connectorItem.doAutoCalculateTime(false);
		
		connectorItem.setDistance(Quantities.getQuantity(averageMeters, Units.METRE));
		connectorItem.setDrivingTime(Duration.ofMillis(averageMillis));
		
		final List<TimedConnectionData> allConnectionData =
				connectionBuckets.stream().flatMap(b -> b.getConnectionData().stream())
				.collect(Collectors.toList());
		// One sample or fewer adds no hourly variation, so the store is dropped and only the base
		// values apply.
		if(allConnectionData.size() > 1) {
			connectorItem.setConnectionByTimeStore(
					connectionByTimeStore(connectionBuckets, averageMillis, averageMeters));
		} else {
			connectorItem.setConnectionByTimeStore(null);
		}
	}

	private static ConnectionByTimeStore connectionByTimeStore(
			List<ConnectionBucket> connectionBuckets,
			long averageMillis, double averageMeters) {
		final List<DateDef> buckets =
				connectionBuckets.stream().map(ConnectionBucket::getBucket).collect(Collectors.toList());
		final TimeIndexer indexer = new TimeIndexer(buckets);
		final int arraySize = indexer.timeBuckets().size()*24;
		
		final int[] connectionCounts = new int[arraySize];
		final double[] distanceMeterArray = new double[arraySize];
		final long[] timeMillisArray = new long[arraySize];
		
		/*
		 * First step: Sum up the values of each hour slot in the arrays.
		 * The arrays have 24 hour slots per bucket.
		 * A connection covers every hour from its start hour to its end hour,
		 * wrapping around midnight if the end hour lies before the start hour.
		 */
		connectionBuckets.forEach(bucket -> { 
			// Buckets the indexer cannot resolve are skipped, leaving their slots empty until the
			// gap fill.
			indexer.getIndex(bucket.getBucket()).ifPresent(bucketIndex -> {
				bucket.getConnectionData().forEach(connData -> {
					final int bucketStartHourIndex = bucketIndex * 24;
					final int startHour = connData.getTimeDef().getStartTime().getHour();
					final int endHour = connData.getTimeDef().getEndTime().getHour();
					final double distanceMeter = connData.getDistance().to(Units.METRE).getValue().doubleValue();
					final long timeMillis = connData.getDuration().toMillis();
					// Hours are inclusive; 22:00 to 02:00 gives a span of 4 and fills hours 22,
					// 23, 0, 1, 2. Equal hours fill one slot.
					final int hourSpan = startHour <= endHour ? endHour - startHour : 24 - (startHour - endHour);
					for(int i = 0; i <= hourSpan; i++) {
						final int slot = bucketStartHourIndex + (startHour + i) % 24;
						connectionCounts[slot]++;
						distanceMeterArray[slot] += distanceMeter;
						timeMillisArray[slot] += timeMillis;
					}
				});
			});
		});
		
		/*
		 * Second step: Average the summed values of each slot.
		 */
		for(int i = 0; i < arraySize; i++) {
			if(connectionCounts[i] != 0) {
				distanceMeterArray[i] /= connectionCounts[i];
				// Integer division truncates milliseconds; 1000 and 1001 over 2 samples give 1000.
				timeMillisArray[i] /= connectionCounts[i];
			}
		}
		
		/*
		 * Third step: Fill up the gaps.
		 * Empty slots between two filled slots get the average of these two slots.
		 * Empty slots before the first and after the last filled slot of a bucket get the
		 * average of the first and the last filled slot. A bucket with a single filled slot
		 * gets its value everywhere, a bucket without filled slots gets the global average.
		 */
		for(int buckIdx = 0; buckIdx < indexer.timeBuckets().size(); buckIdx++) {
			final int bucketStartIdx = buckIdx*24;
			int firstPresentIndex = -1;
			int lastPresentIndex = -1;
			for(int i = 0; i < 24; i++) {
				final int currentIndex = bucketStartIdx + i;
				if(connectionCounts[currentIndex] != 0) {
					if(firstPresentIndex < 0) {
						firstPresentIndex = currentIndex;
					}
					if(lastPresentIndex >= 0) {
						/*
						 * fill the slots between the previous filled slot and the current one
						 * with the average of both
						 */
						final long lastTimeMillis = timeMillisArray[lastPresentIndex];
						final long currentTimeMillis = timeMillisArray[currentIndex];
						// Every gap between two filled slots gets the midpoint; with 10 and 20
						// minutes at hours 8 and 12, hours 9 to 11 get 15 minutes.
						final long interpolatedTimeMillis = (lastTimeMillis + currentTimeMillis) / 2;
						final double lastDistance = distanceMeterArray[lastPresentIndex];
						final double currentDistance = distanceMeterArray[currentIndex];
						final double interpolatedDistance = (lastDistance + currentDistance) / 2;
						final int gapEnd = currentIndex;
						Arrays.fill(timeMillisArray, lastPresentIndex+1, gapEnd, interpolatedTimeMillis);
						Arrays.fill(distanceMeterArray, lastPresentIndex+1, gapEnd, interpolatedDistance);
					}
					lastPresentIndex = currentIndex;
				}
			}
			// Edge fill stays inside one bucket, so buckets never borrow values from each other.
			if(firstPresentIndex < 0) {
				// all hours are empty, use combined average
				Arrays.fill(timeMillisArray, bucketStartIdx, bucketStartIdx+24, averageMillis);
				Arrays.fill(distanceMeterArray, bucketStartIdx, bucketStartIdx+24, averageMeters);
			} else if(firstPresentIndex == lastPresentIndex){
				/*
				 * only one hour is filled, use its value for the whole bucket
				 */
				Arrays.fill(timeMillisArray, bucketStartIdx, bucketStartIdx+24, 
						timeMillisArray[firstPresentIndex]);
				Arrays.fill(distanceMeterArray, bucketStartIdx, bucketStartIdx+24, 
						distanceMeterArray[firstPresentIndex]);
			} else {
				/*
				 * Fill up from start and end
				 */
				final long interpolatedTimeMillis = 
						(timeMillisArray[firstPresentIndex] + timeMillisArray[lastPresentIndex]) / 2;
				final double interpolatedDistance = 
						(distanceMeterArray[firstPresentIndex] + distanceMeterArray[lastPresentIndex]) / 2;
				Arrays.fill(timeMillisArray, bucketStartIdx, firstPresentIndex, interpolatedTimeMillis);
				Arrays.fill(distanceMeterArray, bucketStartIdx, firstPresentIndex, interpolatedDistance);
				Arrays.fill(timeMillisArray, lastPresentIndex+1, bucketStartIdx+24, interpolatedTimeMillis);
				Arrays.fill(distanceMeterArray, lastPresentIndex+1, bucketStartIdx+24, interpolatedDistance);
			}
		}
		
		return new ArrayConnectionByTimeStore(indexer, timeMillisArray, distanceMeterArray);
	}

	private static List<ConnectionBucket> convertHistoricDataToConnectionBuckets(
			List<HistoricConnectionData> historicConnections, List<DateDef> bucketDefs) {
		// A sample goes only to the first bucket whose definition covers its date, so order in
		// bucketDefs decides overlaps.
		final List<ConnectionBucket> buckets = bucketDefs.stream()
				.map(b -> new ConnectionBucket(b, new ArrayList<>()))
				.collect(Collectors.toList());
		
		historicConnections.forEach(historicData -> {
			buckets.stream().filter(b -> b.getBucket().isOn(historicData.getDateTime())).findFirst()
				.ifPresent(b -> {
					final TimedConnectionData connectionData = new TimedConnectionData(
							historicData.getDateTime().toLocalTime(), 
							historicData.getDistance(), 
							historicData.getDuration());
					b.getConnectionData().add(connectionData);
				});
		});
		return buckets;
	}

	/**
	 * Divides by the list size, so an empty list throws ArithmeticException; the average truncates
	 * to whole milliseconds.
	 */
	private static long getAverageMillis(List<? extends ConnectionData> connections) {
		return connections.stream()
				.mapToLong(b -> b.getDuration().toMillis()).sum() / connections.size();
	}

	/**
	 * An empty list gives NaN rather than throwing.
	 */
	private static double getAverageMeters(List<? extends ConnectionData> connections) {
		return (double) connections.stream()
				.mapToDouble(b -> b.getDistance().to(Units.METRE).getValue().doubleValue()).sum() 
					/ connections.size();
	}

}
