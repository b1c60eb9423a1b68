/*
 * Holds a heat map of resource usage over time buckets: maps keyed by bucket start time give used,
 * available and overflow durations, both in total and per route id. Two derived methods turn the
 * used and available maps into percentages, which Immutables computes when the generated
 * HeatMapperMatchResult is built. toStringResult renders the same maps as a sorted text report.
 * Jackson reads and writes the generated class, and a bucket with no available time, or zero
 * available time, yields an infinite percentage.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.heatmapper;

import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Unknown JSON properties are ignored on reading, and both directions use the generated
 * HeatMapperMatchResult rather than this abstract type.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(as = HeatMapperMatchResult.class)
@JsonSerialize(as = HeatMapperMatchResult.class)
@Value.Immutable
@ImmutableStyle2
public abstract class AbstractHeatMapperMatchResult {

	/**
	 * Written and read as an ISO-8601 duration string, for example PT24H for daily buckets.
	 */
	@Schema(description = "Defines the time interval used to split the timeline into equal-sized buckets for measuring and comparing resource usage and availability.", name = "bucketSize", implementation = String.class, example = "PT24H", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	@Value.Parameter
	public abstract Duration bucketSize();

	/**
	 * Its keys decide which buckets get a total percentage and which appear in the text report; a
	 * bucket present only in availableTimePerBucket is skipped by both.
	 */
	@Schema(description = "Total time used per bucket across all routes. Key is the start time of the bucket.", name = "usedTimePerBucket", requiredMode = Schema.RequiredMode.REQUIRED)
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	@Value.Parameter
	public abstract Map<ZonedDateTime, Duration> usedTimePerBucket();

	/**
	 * Looked up once per used bucket; a missing key counts as zero available time.
	 */
	@Schema(description = "Total resource time available per bucket. Key is the start time of the bucket.", name = "availableTimePerBucket", requiredMode = Schema.RequiredMode.REQUIRED)
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	@Value.Parameter
	public abstract Map<ZonedDateTime, Duration> availableTimePerBucket();

	/**
	 * Indexed by bucket, then by route id; a missing bucket or route counts as zero, so that
	 * route's percentage becomes infinite.
	 */
	@Schema(description = "Time available per route per time bucket based on the route's duty hours. This helps analyze the potential supply of each route independently.", name = "routeAvailableTimePerBucket", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	@Value.Parameter
	public abstract Map<ZonedDateTime, Map<String, Duration>> routeAvailableTimePerBucket();

	/**
	 * Supplied as is rather than derived from the used and available maps; the report prints every
	 * entry in key order.
	 */
	@Schema(description = "Overflow durations per bucket. Indicates how much more time was used than available in a bucket.", name = "overflowPerBucket", requiredMode = Schema.RequiredMode.REQUIRED)
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	@Value.Parameter
	public abstract Map<ZonedDateTime, Duration> overflowPerBucket();

	/**
	 * Its outer and inner keys decide which buckets and routes get a per-route percentage and
	 * which route lines the report prints.
	 */
	@Schema(description = "Detailed mapping from bucket to route identifier and the duration that each route used in that bucket.", name = "routeTimePerBucket", requiredMode = Schema.RequiredMode.REQUIRED)
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	@Value.Parameter
	public abstract Map<ZonedDateTime, Map<String, Duration>> routeTimePerBucket();

	@JsonFormat(shape = JsonFormat.Shape.STRING)
	@Schema(description = "Map of bucket start time to percentage usage (used time / available time) as a float.", name = "percentageUsedPerBucket", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@Value.Derived
	public Map<ZonedDateTime, Double> percentageUsedPerBucket() {
		// LinkedHashMap keeps the iteration order of usedTimePerBucket.
		Map<ZonedDateTime, Double> percentages = new LinkedHashMap<>();
		for (Map.Entry<ZonedDateTime, Duration> entry : usedTimePerBucket().entrySet()) {
			ZonedDateTime bucket = entry.getKey();
			Duration used = entry.getValue();
			Duration available = availableTimePerBucket().getOrDefault(bucket, Duration.ZERO);
			// Both durations are cut to whole minutes first: 90 minutes used over 120 available
			// gives 75.0, and 1h59m30s used counts as 119 minutes.
			double percentage = available.isZero() ? Double.POSITIVE_INFINITY : (used.toMinutes() / (double) available.toMinutes()) * 100.0;
			percentages.put(bucket, percentage);
		}
		return percentages;
	}

	@JsonFormat(shape = JsonFormat.Shape.STRING)
	@Schema(description = "Map of bucket start time to another map of routeId to percentage usage (used / available) as a float.", name = "routePercentageUsedPerBucket", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@Value.Derived
	public Map<ZonedDateTime, Map<String, Double>> routePercentageUsedPerBucket() {
		Map<ZonedDateTime, Map<String, Double>> result = new LinkedHashMap<>();

		for (Map.Entry<ZonedDateTime, Map<String, Duration>> entry : routeTimePerBucket().entrySet()) {
			ZonedDateTime bucket = entry.getKey();
			Map<String, Duration> routeUsage = entry.getValue();
			// Defaulting to Map.of() means an unknown bucket makes every route in it infinite
			// rather than throwing.
			Map<String, Duration> routeAvailable = routeAvailableTimePerBucket().getOrDefault(bucket, Map.of());

			Map<String, Double> routePercentages = new LinkedHashMap<>();
			for (Map.Entry<String, Duration> routeEntry : routeUsage.entrySet()) {
				String routeId = routeEntry.getKey();
				Duration used = routeEntry.getValue();
				Duration available = routeAvailable.getOrDefault(routeId, Duration.ZERO);
				// Same rule as the total: 30 minutes used of a 480-minute duty window gives 6.25.
				double percentage = available.isZero() ? Double.POSITIVE_INFINITY : (used.toMinutes() / (double) available.toMinutes()) * 100.0;
				routePercentages.put(routeId, percentage);
			}
			result.put(bucket, routePercentages);
		}

		return result;
	}

	/**
	 * Recomputes percentages itself instead of reading the derived maps, formats each to one
	 * decimal or as inf, and lists buckets and routes in ascending key order.
	 */
	@JsonIgnore
	public static String toStringResult(HeatMapperMatchResult result) {
		StringBuilder sb = new StringBuilder();

		sb.append("Bucket usage (time-based):").append(System.lineSeparator());
		result.usedTimePerBucket().entrySet().stream()
				.sorted(Map.Entry.comparingByKey())
				.forEach(entry -> {
					ZonedDateTime bucket = entry.getKey();
					Duration used = entry.getValue();
					Duration available = result.availableTimePerBucket().getOrDefault(bucket, Duration.ZERO);
					String percentageFormatted = available.isZero() ? "inf" : String.format("%.1f%%", (used.toMinutes() / (double) available.toMinutes() * 100));
					sb.append(String.format("%s ? used: %s / available: %s (%s)%n",
							bucket,
							formatDuration(used),
							formatDuration(available),
							percentageFormatted));

					// Route lines are printed only under buckets present in usedTimePerBucket.
					Map<String, Duration> routeTimes = result.routeTimePerBucket().getOrDefault(bucket, Map.of());
					if (!routeTimes.isEmpty()) {
						routeTimes.entrySet().stream()
								.sorted(Map.Entry.comparingByKey())
								.forEach(routeEntry -> sb.append(String.format("   - %s => %s%n", routeEntry.getKey(), formatDuration(routeEntry.getValue()))));
					}
				});

		// The overflow section is independent of the usage section and lists every overflow entry.
		sb.append("Overloaded buckets:").append(System.lineSeparator());
		result.overflowPerBucket().entrySet().stream()
				.sorted(Map.Entry.comparingByKey())
				.forEach(entry -> sb.append(String.format("%s => overflow: %s%n", entry.getKey(), formatDuration(entry.getValue()))));

		return sb.toString();
	}

	@JsonIgnore
	private static String formatDuration(Duration duration) {
		// Hours are not folded into days and seconds are dropped: 26 hours 5 minutes 40 seconds
		// prints as 26h 05m.
		long hours = duration.toHours();
		long minutes = duration.minusHours(hours).toMinutes();
		return String.format("%02dh %02dm", hours, minutes);
	}

}
