package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.heatmapper;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Immutable
@CheckReturnValue
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractHeatMapperMatchResult", generator = "Immutables")
public final class HeatMapperMatchResult extends AbstractHeatMapperMatchResult {
	private final Duration bucketSize;
	private final ImmutableMap<ZonedDateTime, Duration> usedTimePerBucket;
	private final ImmutableMap<ZonedDateTime, Duration> availableTimePerBucket;
	private final ImmutableMap<ZonedDateTime, Map<String, Duration>> routeAvailableTimePerBucket;
	private final ImmutableMap<ZonedDateTime, Duration> overflowPerBucket;
	private final ImmutableMap<ZonedDateTime, Map<String, Duration>> routeTimePerBucket;
	private final transient Map<ZonedDateTime, Double> percentageUsedPerBucket;
	private final transient Map<ZonedDateTime, Map<String, Double>> routePercentageUsedPerBucket;
	private static final byte STAGE_INITIALIZING = -1;
	private static final byte STAGE_UNINITIALIZED = 0;
	private static final byte STAGE_INITIALIZED = 1;
	private HeatMapperMatchResult(
			Duration bucketSize,
			Map<? extends ZonedDateTime, ? extends Duration> usedTimePerBucket,
			Map<? extends ZonedDateTime, ? extends Duration> availableTimePerBucket,
			Map<? extends ZonedDateTime, ? extends Map<String, Duration>> routeAvailableTimePerBucket,
			Map<? extends ZonedDateTime, ? extends Duration> overflowPerBucket,
			Map<? extends ZonedDateTime, ? extends Map<String, Duration>> routeTimePerBucket) {
		this.bucketSize = Objects.requireNonNull(bucketSize, "bucketSize");
		this.usedTimePerBucket = ImmutableMap.copyOf(usedTimePerBucket);
		this.availableTimePerBucket = ImmutableMap.copyOf(availableTimePerBucket);
		this.routeAvailableTimePerBucket = ImmutableMap.copyOf(routeAvailableTimePerBucket);
		this.overflowPerBucket = ImmutableMap.copyOf(overflowPerBucket);
		this.routeTimePerBucket = ImmutableMap.copyOf(routeTimePerBucket);
		this.percentageUsedPerBucket = initShim.resolvePercentageUsedPerBucket();
		this.routePercentageUsedPerBucket = initShim.resolveRoutePercentageUsedPerBucket();
		this.initShim = null;
	}
	private HeatMapperMatchResult(
			HeatMapperMatchResult original,
			Duration bucketSize,
			ImmutableMap<ZonedDateTime, Duration> usedTimePerBucket,
			ImmutableMap<ZonedDateTime, Duration> availableTimePerBucket,
			ImmutableMap<ZonedDateTime, Map<String, Duration>> routeAvailableTimePerBucket,
			ImmutableMap<ZonedDateTime, Duration> overflowPerBucket,
			ImmutableMap<ZonedDateTime, Map<String, Duration>> routeTimePerBucket) {
		this.bucketSize = bucketSize;
		this.usedTimePerBucket = usedTimePerBucket;
		this.availableTimePerBucket = availableTimePerBucket;
		this.routeAvailableTimePerBucket = routeAvailableTimePerBucket;
		this.overflowPerBucket = overflowPerBucket;
		this.routeTimePerBucket = routeTimePerBucket;
		this.percentageUsedPerBucket = initShim.resolvePercentageUsedPerBucket();
		this.routePercentageUsedPerBucket = initShim.resolveRoutePercentageUsedPerBucket();
		this.initShim = null;
	}

	@Generated(from = "AbstractHeatMapperMatchResult", generator="Immutables")
	private final class InitShim {
		private final HeatMapperMatchResult owner;
		private byte percentageState;
		@Nullable
		private Map<ZonedDateTime, Double> percentageUsedPerBucket;

		private InitShim() {
			this.owner = HeatMapperMatchResult.this;
			this.percentageState = STAGE_UNINITIALIZED;
			this.routePercentageState = STAGE_UNINITIALIZED;
		}

		Map<ZonedDateTime, Double> resolvePercentageUsedPerBucket() {
			if (percentageState == STAGE_INITIALIZING)
				throw new IllegalStateException(formatInitCycleMessage());
			if (percentageState == STAGE_UNINITIALIZED) {
				percentageState = STAGE_INITIALIZING;
				this.percentageUsedPerBucket =
						Objects.requireNonNull(owner.super$percentageUsedPerBucket(), "percentageUsedPerBucket");
				percentageState = STAGE_INITIALIZED;
			}
			return this.percentageUsedPerBucket;
		}

		private byte routePercentageState;
		@Nullable
		private Map<ZonedDateTime, Map<String, Double>> routePercentageUsedPerBucket;

		Map<ZonedDateTime, Map<String, Double>> resolveRoutePercentageUsedPerBucket() {
			if (routePercentageState == STAGE_INITIALIZING)
				throw new IllegalStateException(formatInitCycleMessage());
			if (routePercentageState == STAGE_UNINITIALIZED) {
				routePercentageState = STAGE_INITIALIZING;
				this.routePercentageUsedPerBucket =
						Objects.requireNonNull(owner.super$routePercentageUsedPerBucket(), "routePercentageUsedPerBucket");
				routePercentageState = STAGE_INITIALIZED;
			}
			return this.routePercentageUsedPerBucket;
		}

		private String formatInitCycleMessage() {
			List<String> attributes = new ArrayList<>();
			if (percentageState == STAGE_INITIALIZING)
				attributes.add("percentageUsedPerBucket");
			if (routePercentageState == STAGE_INITIALIZING)
				attributes.add("routePercentageUsedPerBucket");
			return "Cannot build HeatMapperMatchResult, attribute initializers form cycle " + attributes;
		}
	}

	@Override
	@JsonProperty(value = "bucketSize", required = true)
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	public Duration bucketSize() {
		return bucketSize;
	}

	@Override
	@JsonProperty("usedTimePerBucket")
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	public ImmutableMap<ZonedDateTime, Duration> usedTimePerBucket() {
		return usedTimePerBucket;
	}

	@Override
	@JsonProperty("availableTimePerBucket")
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	public ImmutableMap<ZonedDateTime, Duration> availableTimePerBucket() {
		return availableTimePerBucket;
	}

	@Override
	@JsonProperty("routeAvailableTimePerBucket")
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	public ImmutableMap<ZonedDateTime, Map<String, Duration>> routeAvailableTimePerBucket() {
		return routeAvailableTimePerBucket;
	}

	@Override
	@JsonProperty("overflowPerBucket")
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	public ImmutableMap<ZonedDateTime, Duration> overflowPerBucket() {
		return overflowPerBucket;
	}

	@Override
	@JsonProperty("routeTimePerBucket")
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	public ImmutableMap<ZonedDateTime, Map<String, Duration>> routeTimePerBucket() {
		return routeTimePerBucket;
	}

	/**
	 * Percentage of available time used per bucket
	 */
	@Override
	@JsonProperty("percentageUsedPerBucket")
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	public Map<ZonedDateTime, Double> percentageUsedPerBucket() {
		InitShim shim = this.initShim;
		return shim != null
		        ? shim.resolvePercentageUsedPerBucket()
		        : this.percentageUsedPerBucket;
	}

	/**
	 * Percentage of available time used per route per bucket
	 */
	@Override
	@JsonProperty("routePercentageUsedPerBucket")
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	public Map<ZonedDateTime, Map<String, Double>> routePercentageUsedPerBucket() {
		InitShim shim = this.initShim;
		return shim != null
		        ? shim.resolveRoutePercentageUsedPerBucket()
		        : this.routePercentageUsedPerBucket;
	}

	public final HeatMapperMatchResult withBucketSize(Duration value) {
		if (this.bucketSize == value) return this;
		Duration newValue = Objects.requireNonNull(value, "bucketSize");
		return new HeatMapperMatchResult(this, newValue, this.usedTimePerBucket, this.availableTimePerBucket, this.routeAvailableTimePerBucket, this.overflowPerBucket, this.routeTimePerBucket);
	}

	public final HeatMapperMatchResult withUsedTimePerBucket(Map<? extends ZonedDateTime, ? extends Duration> entries) {
		if (this.usedTimePerBucket == entries) return this;
		ImmutableMap<ZonedDateTime, Duration> newValue = ImmutableMap.copyOf(entries);
		return new HeatMapperMatchResult(this, this.bucketSize, newValue, this.availableTimePerBucket, this.routeAvailableTimePerBucket, this.overflowPerBucket, this.routeTimePerBucket);
	}

	public final HeatMapperMatchResult withAvailableTimePerBucket(Map<? extends ZonedDateTime, ? extends Duration> entries) {
		if (this.availableTimePerBucket == entries) return this;
		ImmutableMap<ZonedDateTime, Duration> newValue = ImmutableMap.copyOf(entries);
		return new HeatMapperMatchResult(this, this.bucketSize, this.usedTimePerBucket, newValue, this.routeAvailableTimePerBucket, this.overflowPerBucket, this.routeTimePerBucket);
	}

	public final HeatMapperMatchResult withRouteAvailableTimePerBucket(Map<? extends ZonedDateTime, ? extends Map<String, Duration>> entries) {
		if (this.routeAvailableTimePerBucket == entries) return this;
		ImmutableMap<ZonedDateTime, Map<String, Duration>> newValue = ImmutableMap.copyOf(entries);
		return new HeatMapperMatchResult(this, this.bucketSize, this.usedTimePerBucket, this.availableTimePerBucket, newValue, this.overflowPerBucket, this.routeTimePerBucket);
	}

	public final HeatMapperMatchResult withOverflowPerBucket(Map<? extends ZonedDateTime, ? extends Duration> entries) {
		if (this.overflowPerBucket == entries) return this;
		ImmutableMap<ZonedDateTime, Duration> newValue = ImmutableMap.copyOf(entries);
		return new HeatMapperMatchResult(this, this.bucketSize, this.usedTimePerBucket, this.availableTimePerBucket, this.routeAvailableTimePerBucket, newValue, this.routeTimePerBucket);
	}

	public final HeatMapperMatchResult withRouteTimePerBucket(Map<? extends ZonedDateTime, ? extends Map<String, Duration>> entries) {
		if (this.routeTimePerBucket == entries) return this;
		ImmutableMap<ZonedDateTime, Map<String, Duration>> newValue = ImmutableMap.copyOf(entries);
		return new HeatMapperMatchResult(this, this.bucketSize, this.usedTimePerBucket, this.availableTimePerBucket, this.routeAvailableTimePerBucket, this.overflowPerBucket, newValue);
	}

	@Override
	public boolean equals(@Nullable Object another) {
		if (this == another) return true;
		return another instanceof HeatMapperMatchResult
				&& equalTo((HeatMapperMatchResult) another);
	}

	private boolean equalTo(HeatMapperMatchResult another) {
		return bucketSize.equals(another.bucketSize)
				&& usedTimePerBucket.equals(another.usedTimePerBucket)
				&& availableTimePerBucket.equals(another.availableTimePerBucket)
				&& routeAvailableTimePerBucket.equals(another.routeAvailableTimePerBucket)
				&& overflowPerBucket.equals(another.overflowPerBucket)
				&& routeTimePerBucket.equals(another.routeTimePerBucket)
				&& percentageUsedPerBucket.equals(another.percentageUsedPerBucket)
				&& routePercentageUsedPerBucket.equals(another.routePercentageUsedPerBucket);
	}

	/**
	 * Computes a hash code from attributes: {@code bucketSize}, {@code usedTimePerBucket}, {@code availableTimePerBucket}, {@code routeAvailableTimePerBucket}, {@code overflowPerBucket}, {@code routeTimePerBucket}, {@code percentageUsedPerBucket}, {@code routePercentageUsedPerBucket}.
	 * @return hashCode value
	 */
	@Override
	public int hashCode() {
		int h = 5381;
		h += (h << 5) + bucketSize.hashCode();
		h += (h << 5) + usedTimePerBucket.hashCode();
		h += (h << 5) + availableTimePerBucket.hashCode();
		h += (h << 5) + routeAvailableTimePerBucket.hashCode();
		h += (h << 5) + overflowPerBucket.hashCode();
		h += (h << 5) + routeTimePerBucket.hashCode();
		h += (h << 5) + percentageUsedPerBucket.hashCode();
		h += (h << 5) + routePercentageUsedPerBucket.hashCode();
		return h;
	}

	/**
	 * Prints the immutable value {@code HeatMapperMatchResult} with attribute values.
	 * @return A string representation of the value
	 */
	@Override
	public String toString() {
		return MoreObjects.toStringHelper("HeatMapperMatchResult")
				.omitNullValues()
				.add("bucketSize", bucketSize)
				.add("usedTimePerBucket", usedTimePerBucket)
				.add("availableTimePerBucket", availableTimePerBucket)
				.add("routeAvailableTimePerBucket", routeAvailableTimePerBucket)
				.add("overflowPerBucket", overflowPerBucket)
				.add("routeTimePerBucket", routeTimePerBucket)
				.add("percentageUsedPerBucket", percentageUsedPerBucket)
				.add("routePercentageUsedPerBucket", routePercentageUsedPerBucket)
				.toString();
	}

	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	@Deprecated
	static HeatMapperMatchResult fromJson(JsonInput json) {
		Builder builder = (Builder) HeatMapperMatchResult.builder();
		if (json.bucketSize != null) {
			builder.bucketSize(json.bucketSize);
		}
		if (json.usedTimePerBucket != null) {
			builder.putAllUsedTimePerBucket(json.usedTimePerBucket);
		}
		if (json.availableTimePerBucket != null) {
			builder.putAllAvailableTimePerBucket(json.availableTimePerBucket);
		}
		if (json.routeAvailableTimePerBucket != null) {
			builder.putAllRouteAvailableTimePerBucket(json.routeAvailableTimePerBucket);
		}
		if (json.overflowPerBucket != null) {
			builder.putAllOverflowPerBucket(json.overflowPerBucket);
		}
		if (json.routeTimePerBucket != null) {
			builder.putAllRouteTimePerBucket(json.routeTimePerBucket);
		}
		return builder.build();
	}

	/**
	 * Construct a new immutable {@code HeatMapperMatchResult} instance.
	*@param bucketSize The value for the {@code bucketSize} attribute
	 * @param usedTimePerBucket The value for the {@code usedTimePerBucket} map
	 * @param availableTimePerBucket The value for the {@code availableTimePerBucket} map
	 * @param routeAvailableTimePerBucket The value for the {@code routeAvailableTimePerBucket} map
	 * @param overflowPerBucket The value for the {@code overflowPerBucket} map
	 * @param routeTimePerBucket The value for the {@code routeTimePerBucket} map
	 * @return An immutable HeatMapperMatchResult instance
	 */
	public static HeatMapperMatchResult of(Duration bucketSize, Map<? extends ZonedDateTime, ? extends Duration> usedTimePerBucket, Map<? extends ZonedDateTime, ? extends Duration> availableTimePerBucket, Map<? extends ZonedDateTime, ? extends Map<String, Duration>> routeAvailableTimePerBucket, Map<? extends ZonedDateTime, ? extends Duration> overflowPerBucket, Map<? extends ZonedDateTime, ? extends Map<String, Duration>> routeTimePerBucket) {
		return new HeatMapperMatchResult(bucketSize, usedTimePerBucket, availableTimePerBucket, routeAvailableTimePerBucket, overflowPerBucket, routeTimePerBucket);
	}

	/**
	 * Creates an immutable copy of a {@link AbstractHeatMapperMatchResult} value.
	 * Uses accessors to get values to initialize the new immutable instance.
	 * If an instance is already immutable, it is returned as is.
	 * @param instance The instance to copy
	 * @return A copied immutable HeatMapperMatchResult instance
	 */
	public static HeatMapperMatchResult copyOf(AbstractHeatMapperMatchResult instance) {
		if (instance instanceof HeatMapperMatchResult) {
			return (HeatMapperMatchResult) instance;
		}
		return HeatMapperMatchResult.builder()
				.bucketSize(instance.bucketSize())
				.putAllUsedTimePerBucket(instance.usedTimePerBucket())
				.putAllAvailableTimePerBucket(instance.availableTimePerBucket())
				.putAllRouteAvailableTimePerBucket(instance.routeAvailableTimePerBucket())
				.putAllOverflowPerBucket(instance.overflowPerBucket())
				.putAllRouteTimePerBucket(instance.routeTimePerBucket())
				.build();
	}

	/**
	 * Creates a builder for {@link HeatMapperMatchResult HeatMapperMatchResult}.
	 * <pre>
	 * HeatMapperMatchResult.builder()
	 *    .bucketSize(java.time.Duration) // required {@link AbstractHeatMapperMatchResult#bucketSize() bucketSize}
	 *    .putUsedTimePerBucket|putAllUsedTimePerBucket(java.time.ZonedDateTime =&gt; java.time.Duration) // {@link AbstractHeatMapperMatchResult#usedTimePerBucket() usedTimePerBucket} mappings
	 *    .putAvailableTimePerBucket|putAllAvailableTimePerBucket(java.time.ZonedDateTime =&gt; java.time.Duration) // {@link AbstractHeatMapperMatchResult#availableTimePerBucket() availableTimePerBucket} mappings
	 *    .putRouteAvailableTimePerBucket|putAllRouteAvailableTimePerBucket(java.time.ZonedDateTime =&gt; java.util.Map&amp;lt;java.lang.String, java.time.Duration&amp;gt;) // {@link AbstractHeatMapperMatchResult#routeAvailableTimePerBucket() routeAvailableTimePerBucket} mappings
	 *    .putOverflowPerBucket|putAllOverflowPerBucket(java.time.ZonedDateTime =&gt; java.time.Duration) // {@link AbstractHeatMapperMatchResult#overflowPerBucket() overflowPerBucket} mappings
	 *    .putRouteTimePerBucket|putAllRouteTimePerBucket(java.time.ZonedDateTime =&gt; java.util.Map&amp;lt;java.lang.String, java.time.Duration&amp;gt;) // {@link AbstractHeatMapperMatchResult#routeTimePerBucket() routeTimePerBucket} mappings
	 *    .build();
	 * </pre>
	 * @return A new HeatMapperMatchResult builder
	 */
	public static BucketSizeBuildStage builder() {
		return new Builder();
	}

	private Map<ZonedDateTime, Double> super$percentageUsedPerBucket() {
		return super.percentageUsedPerBucket();
	}

	private Map<ZonedDateTime, Map<String, Double>> super$routePercentageUsedPerBucket() {
		return super.routePercentageUsedPerBucket();
	}
	private transient volatile InitShim initShim = new InitShim();


	@NotThreadSafe
	@Generated(from = "AbstractHeatMapperMatchResult", generator="Immutables")
	public static final class Builder implements BucketSizeBuildStage, BuildFinal {
		private static final long INIT_BIT_BUCKET_SIZE = 0x1L;
		private long initBits = 0x1L;

		
		@Nullable
		private Duration bucketSize;
		
		private final ImmutableMap.Builder<ZonedDateTime, Duration> usedTimePerBucket = ImmutableMap.builder();
		
		private final ImmutableMap.Builder<ZonedDateTime, Duration> availableTimePerBucket = ImmutableMap.builder();
		
		private final ImmutableMap.Builder<ZonedDateTime, Map<String, Duration>> routeAvailableTimePerBucket = ImmutableMap.builder();
		
		private final ImmutableMap.Builder<ZonedDateTime, Duration> overflowPerBucket = ImmutableMap.builder();
		
		private final ImmutableMap.Builder<ZonedDateTime, Map<String, Duration>> routeTimePerBucket = ImmutableMap.builder();

		
		private Builder() {
		}

		
		/**
		 * Initializes the value for the {@link AbstractHeatMapperMatchResult#bucketSize() bucketSize} attribute.
		 * @param bucketSize The value for bucketSize 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty(value = "bucketSize", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@CanIgnoreReturnValue
		public final Builder bucketSize(Duration bucketSize) {
			checkNotIsSet(bucketSizeIsSet(), "bucketSize");
			this.bucketSize = Objects.requireNonNull(bucketSize, "bucketSize");
			initBits &= ~INIT_BIT_BUCKET_SIZE;
			return this;
		}

		
		/**
		 * Put one entry to the {@link AbstractHeatMapperMatchResult#usedTimePerBucket() usedTimePerBucket} map.
		 * @param key The key in the usedTimePerBucket map
		 * @param value The associated value in the usedTimePerBucket map
		 * @return {@code this} builder for use in a chained invocation
		 */
		
		@Override
		@CanIgnoreReturnValue 
		public final Builder putUsedTimePerBucket(ZonedDateTime key, Duration value) {
			this.usedTimePerBucket.put(key, value);
			return this;
		}

		
		/**
		 * Put one entry to the {@link AbstractHeatMapperMatchResult#usedTimePerBucket() usedTimePerBucket} map. Nulls are not permitted
		 * @param entry The key and value entry
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue 
		public final Builder putUsedTimePerBucket(Map.Entry<? extends ZonedDateTime, ? extends Duration> entry) {
			this.usedTimePerBucket.put(entry);
			return this;
		}

		
		/**
		 * Put all mappings from the specified map as entries to the {@link AbstractHeatMapperMatchResult#usedTimePerBucket() usedTimePerBucket} map. Nulls are not permitted
		 * @param entries The entries that will be added to the usedTimePerBucket map
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("usedTimePerBucket")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@CanIgnoreReturnValue 
		public final Builder putAllUsedTimePerBucket(Map<? extends ZonedDateTime, ? extends Duration> entries) {
			this.usedTimePerBucket.putAll(entries);
			return this;
		}

		
		/**
		 * Put one entry to the {@link AbstractHeatMapperMatchResult#availableTimePerBucket() availableTimePerBucket} map.
		 * @param key The key in the availableTimePerBucket map
		 * @param value The associated value in the availableTimePerBucket map
		 * @return {@code this} builder for use in a chained invocation
		 */
		
		@Override
		@CanIgnoreReturnValue 
		public final Builder putAvailableTimePerBucket(ZonedDateTime key, Duration value) {
			this.availableTimePerBucket.put(key, value);
			return this;
		}

		
		/**
		 * Put one entry to the {@link AbstractHeatMapperMatchResult#availableTimePerBucket() availableTimePerBucket} map. Nulls are not permitted
		 * @param entry The key and value entry
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue 
		public final Builder putAvailableTimePerBucket(Map.Entry<? extends ZonedDateTime, ? extends Duration> entry) {
			this.availableTimePerBucket.put(entry);
			return this;
		}

		
		/**
		 * Put all mappings from the specified map as entries to the {@link AbstractHeatMapperMatchResult#availableTimePerBucket() availableTimePerBucket} map. Nulls are not permitted
		 * @param entries The entries that will be added to the availableTimePerBucket map
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("availableTimePerBucket")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@CanIgnoreReturnValue 
		public final Builder putAllAvailableTimePerBucket(Map<? extends ZonedDateTime, ? extends Duration> entries) {
			this.availableTimePerBucket.putAll(entries);
			return this;
		}

		
		/**
		 * Put one entry to the {@link AbstractHeatMapperMatchResult#routeAvailableTimePerBucket() routeAvailableTimePerBucket} map.
		 * @param key The key in the routeAvailableTimePerBucket map
		 * @param value The associated value in the routeAvailableTimePerBucket map
		 * @return {@code this} builder for use in a chained invocation
		 */
		
		@Override
		@CanIgnoreReturnValue 
		public final Builder putRouteAvailableTimePerBucket(ZonedDateTime key, Map<String, Duration> value) {
			this.routeAvailableTimePerBucket.put(key, value);
			return this;
		}

		
		/**
		 * Put one entry to the {@link AbstractHeatMapperMatchResult#routeAvailableTimePerBucket() routeAvailableTimePerBucket} map. Nulls are not permitted
		 * @param entry The key and value entry
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue 
		public final Builder putRouteAvailableTimePerBucket(Map.Entry<? extends ZonedDateTime, ? extends Map<String, Duration>> entry) {
			this.routeAvailableTimePerBucket.put(entry);
			return this;
		}

		
		/**
		 * Put all mappings from the specified map as entries to the {@link AbstractHeatMapperMatchResult#routeAvailableTimePerBucket() routeAvailableTimePerBucket} map. Nulls are not permitted
		 * @param entries The entries that will be added to the routeAvailableTimePerBucket map
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("routeAvailableTimePerBucket")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@CanIgnoreReturnValue 
		public final Builder putAllRouteAvailableTimePerBucket(Map<? extends ZonedDateTime, ? extends Map<String, Duration>> entries) {
			this.routeAvailableTimePerBucket.putAll(entries);
			return this;
		}

		
		/**
		 * Put one entry to the {@link AbstractHeatMapperMatchResult#overflowPerBucket() overflowPerBucket} map.
		 * @param key The key in the overflowPerBucket map
		 * @param value The associated value in the overflowPerBucket map
		 * @return {@code this} builder for use in a chained invocation
		 */
		
		@Override
		@CanIgnoreReturnValue 
		public final Builder putOverflowPerBucket(ZonedDateTime key, Duration value) {
			this.overflowPerBucket.put(key, value);
			return this;
		}

		
		/**
		 * Put one entry to the {@link AbstractHeatMapperMatchResult#overflowPerBucket() overflowPerBucket} map. Nulls are not permitted
		 * @param entry The key and value entry
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue 
		public final Builder putOverflowPerBucket(Map.Entry<? extends ZonedDateTime, ? extends Duration> entry) {
			this.overflowPerBucket.put(entry);
			return this;
		}

		
		/**
		 * Put all mappings from the specified map as entries to the {@link AbstractHeatMapperMatchResult#overflowPerBucket() overflowPerBucket} map. Nulls are not permitted
		 * @param entries The entries that will be added to the overflowPerBucket map
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("overflowPerBucket")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@CanIgnoreReturnValue 
		public final Builder putAllOverflowPerBucket(Map<? extends ZonedDateTime, ? extends Duration> entries) {
			this.overflowPerBucket.putAll(entries);
			return this;
		}

		
		/**
		 * Put one entry to the {@link AbstractHeatMapperMatchResult#routeTimePerBucket() routeTimePerBucket} map.
		 * @param key The key in the routeTimePerBucket map
		 * @param value The associated value in the routeTimePerBucket map
		 * @return {@code this} builder for use in a chained invocation
		 */
		
		@Override
		@CanIgnoreReturnValue 
		public final Builder putRouteTimePerBucket(ZonedDateTime key, Map<String, Duration> value) {
			this.routeTimePerBucket.put(key, value);
			return this;
		}

		
		/**
		 * Put one entry to the {@link AbstractHeatMapperMatchResult#routeTimePerBucket() routeTimePerBucket} map. Nulls are not permitted
		 * @param entry The key and value entry
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue 
		public final Builder putRouteTimePerBucket(Map.Entry<? extends ZonedDateTime, ? extends Map<String, Duration>> entry) {
			this.routeTimePerBucket.put(entry);
			return this;
		}

		
		/**
		 * Put all mappings from the specified map as entries to the {@link AbstractHeatMapperMatchResult#routeTimePerBucket() routeTimePerBucket} map. Nulls are not permitted
		 * @param entries The entries that will be added to the routeTimePerBucket map
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("routeTimePerBucket")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@CanIgnoreReturnValue 
		public final Builder putAllRouteTimePerBucket(Map<? extends ZonedDateTime, ? extends Map<String, Duration>> entries) {
			this.routeTimePerBucket.putAll(entries);
			return this;
		}

		
		/**
		 * Builds a new {@link HeatMapperMatchResult HeatMapperMatchResult}.
		 * @return An immutable instance of HeatMapperMatchResult
		 * @throws java.lang.IllegalStateException if any required attributes are missing
		 */
		@Override
		public HeatMapperMatchResult build() {
			checkRequiredAttributes();
			
			return new HeatMapperMatchResult(
					null, 
					this.bucketSize, 
					this.usedTimePerBucket.build(), 
					this.availableTimePerBucket.build(), 
					this.routeAvailableTimePerBucket.build(), 
					this.overflowPerBucket.build(), 
					this.routeTimePerBucket.build());
		}

		private boolean bucketSizeIsSet() {
			return (initBits & INIT_BIT_BUCKET_SIZE) == 0;
		}

		private static void checkNotIsSet(boolean isSet, String name) {
			if (isSet) throw new IllegalStateException("Builder of HeatMapperMatchResult is strict, attribute is already set: ".concat(name));
		}

		private void checkRequiredAttributes() {
			if (initBits != 0) {
				throw new IllegalStateException(formatRequiredAttributesMessage());
			}
		}

		private String formatRequiredAttributesMessage() {
			List<String> attributes = new ArrayList<>();
			if (!bucketSizeIsSet()) attributes.add("bucketSize");
			return "Cannot build HeatMapperMatchResult, some of required attributes are not set " + attributes;
		}
	}

	@Generated(from = "AbstractHeatMapperMatchResult", generator="Immutables")
	@Deprecated
	@JsonDeserialize
	static final class JsonInput extends AbstractHeatMapperMatchResult{
		
		@JsonIgnore
		@Nullable
		Duration bucketSize;
		
		@JsonIgnore
		@Nullable
		Map<ZonedDateTime, Duration> usedTimePerBucket  = ImmutableMap.of();
		
		@JsonIgnore
		@Nullable
		Map<ZonedDateTime, Duration> availableTimePerBucket  = ImmutableMap.of();
		
		@JsonIgnore
		@Nullable
		Map<ZonedDateTime, Map<String, Duration>> routeAvailableTimePerBucket  = ImmutableMap.of();
		
		@JsonIgnore
		@Nullable
		Map<ZonedDateTime, Duration> overflowPerBucket  = ImmutableMap.of();
		
		@JsonIgnore
		@Nullable
		Map<ZonedDateTime, Map<String, Duration>> routeTimePerBucket  = ImmutableMap.of();

		@JsonProperty(value = "bucketSize", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		public void setBucketSize(Duration bucketSize) {
			this.bucketSize = bucketSize;
		}

		@JsonProperty("usedTimePerBucket")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		public void setUsedTimePerBucket(Map<ZonedDateTime, Duration> usedTimePerBucket) {
			this.usedTimePerBucket = usedTimePerBucket;
		}

		@JsonProperty("availableTimePerBucket")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		public void setAvailableTimePerBucket(Map<ZonedDateTime, Duration> availableTimePerBucket) {
			this.availableTimePerBucket = availableTimePerBucket;
		}

		@JsonProperty("routeAvailableTimePerBucket")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		public void setRouteAvailableTimePerBucket(Map<ZonedDateTime, Map<String, Duration>> routeAvailableTimePerBucket) {
			this.routeAvailableTimePerBucket = routeAvailableTimePerBucket;
		}

		@JsonProperty("overflowPerBucket")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		public void setOverflowPerBucket(Map<ZonedDateTime, Duration> overflowPerBucket) {
			this.overflowPerBucket = overflowPerBucket;
		}

		@JsonProperty("routeTimePerBucket")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		public void setRouteTimePerBucket(Map<ZonedDateTime, Map<String, Duration>> routeTimePerBucket) {
			this.routeTimePerBucket = routeTimePerBucket;
		}

		@Override
		public Duration bucketSize() { throw new UnsupportedOperationException(); }

		@Override
		public Map<ZonedDateTime, Duration> usedTimePerBucket() { throw new UnsupportedOperationException(); }

		@Override
		public Map<ZonedDateTime, Duration> availableTimePerBucket() { throw new UnsupportedOperationException(); }

		@Override
		public Map<ZonedDateTime, Map<String, Duration>> routeAvailableTimePerBucket() { throw new UnsupportedOperationException(); }

		@Override
		public Map<ZonedDateTime, Duration> overflowPerBucket() { throw new UnsupportedOperationException(); }

		@Override
		public Map<ZonedDateTime, Map<String, Duration>> routeTimePerBucket() { throw new UnsupportedOperationException(); }

		@JsonIgnore
		@Override
		public Map<ZonedDateTime, Double> percentageUsedPerBucket() { throw new UnsupportedOperationException(); }

		@JsonIgnore
		@Override
		public Map<ZonedDateTime, Map<String, Double>> routePercentageUsedPerBucket() { throw new UnsupportedOperationException(); }
	}

	@Generated(from = "AbstractHeatMapperMatchResult", generator="Immutables")
	public interface BuildStart {
		
		BuildFinal bucketSize(Duration bucketSize);
	}

  	@Generated(from = "AbstractHeatMapperMatchResult", generator="Immutables")
	public interface BucketSizeBuildStage extends BuildStart{}

	@Generated(from = "AbstractHeatMapperMatchResult", generator="Immutables")
	public interface BuildFinal {
		
		@CanIgnoreReturnValue 
		BuildFinal putUsedTimePerBucket(ZonedDateTime key, Duration value);

		
		@CanIgnoreReturnValue 
		BuildFinal putUsedTimePerBucket(Map.Entry<? extends ZonedDateTime, ? extends Duration> entry);

		
		@CanIgnoreReturnValue 
		BuildFinal putAllUsedTimePerBucket(Map<? extends ZonedDateTime, ? extends Duration> entries);

		
		@CanIgnoreReturnValue 
		BuildFinal putAvailableTimePerBucket(ZonedDateTime key, Duration value);

		
		@CanIgnoreReturnValue 
		BuildFinal putAvailableTimePerBucket(Map.Entry<? extends ZonedDateTime, ? extends Duration> entry);

		
		@CanIgnoreReturnValue 
		BuildFinal putAllAvailableTimePerBucket(Map<? extends ZonedDateTime, ? extends Duration> entries);

		
		@CanIgnoreReturnValue 
		BuildFinal putRouteAvailableTimePerBucket(ZonedDateTime key, Map<String, Duration> value);

		
		@CanIgnoreReturnValue 
		BuildFinal putRouteAvailableTimePerBucket(Map.Entry<? extends ZonedDateTime, ? extends Map<String, Duration>> entry);

		
		@CanIgnoreReturnValue 
		BuildFinal putAllRouteAvailableTimePerBucket(Map<? extends ZonedDateTime, ? extends Map<String, Duration>> entries);

		
		@CanIgnoreReturnValue 
		BuildFinal putOverflowPerBucket(ZonedDateTime key, Duration value);

		
		@CanIgnoreReturnValue 
		BuildFinal putOverflowPerBucket(Map.Entry<? extends ZonedDateTime, ? extends Duration> entry);

		
		@CanIgnoreReturnValue 
		BuildFinal putAllOverflowPerBucket(Map<? extends ZonedDateTime, ? extends Duration> entries);

		
		@CanIgnoreReturnValue 
		BuildFinal putRouteTimePerBucket(ZonedDateTime key, Map<String, Duration> value);

		
		@CanIgnoreReturnValue 
		BuildFinal putRouteTimePerBucket(Map.Entry<? extends ZonedDateTime, ? extends Map<String, Duration>> entry);

		
		@CanIgnoreReturnValue 
		BuildFinal putAllRouteTimePerBucket(Map<? extends ZonedDateTime, ? extends Map<String, Duration>> entries);

		
		HeatMapperMatchResult build();
	}
}
