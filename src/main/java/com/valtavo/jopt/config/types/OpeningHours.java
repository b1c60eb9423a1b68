package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * A time window during which a node is available for visits. Defined by a begin and end instant
 * with a time zone. Supports preferred-window hints, sub-window offsets (e.g. lunch breaks), and
 * exclusive solo-access mode. Multiple non-overlapping opening hours per node are supported.
 */
@Generated(from = "AbstractOptimizationConfig.AbstractOpeningHours", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Schema(name = "OpeningHours", description = "A time window during which a node is available for visits. Defined by a begin and end instant with a time zone. Supports preferred-window hints, sub-window offsets (e.g. lunch breaks), and exclusive solo-access mode. Multiple non-overlapping opening hours per node are supported.")
@Immutable
@CheckReturnValue
public final class OpeningHours extends AbstractOptimizationConfig.AbstractOpeningHours {
  private final Instant begin;
  private final Instant end;
  private final ZoneId zoneId;
  private final boolean isPreffered;
  private final List<LongLongPair> serviceHoursOffsets;
  private final boolean isSoloAccessHours;

  private OpeningHours(Instant begin, Instant end, ZoneId zoneId) {
    this.begin = Objects.requireNonNull(begin, "begin");
    this.end = Objects.requireNonNull(end, "end");
    this.zoneId = Objects.requireNonNull(zoneId, "zoneId");
    this.isPreffered = this.initShim.isPreffered();
    this.serviceHoursOffsets = this.initShim.serviceHoursOffsets();
    this.isSoloAccessHours = this.initShim.isSoloAccessHours();
    this.initShim = null;
  }

  private OpeningHours(OpeningHours.Builder builder) {
    this.begin = builder.begin;
    this.end = builder.end;
    this.zoneId = builder.zoneId;
    if (builder.isPrefferedIsSet()) {
      initShim.isPreffered(builder.isPreffered);
    }
    if (builder.serviceHoursOffsetsIsSet()) {
      initShim.serviceHoursOffsets(builder.serviceHoursOffsets);
    }
    if (builder.isSoloAccessHoursIsSet()) {
      initShim.isSoloAccessHours(builder.isSoloAccessHours);
    }
    this.isPreffered = this.initShim.isPreffered();
    this.serviceHoursOffsets = this.initShim.serviceHoursOffsets();
    this.isSoloAccessHours = this.initShim.isSoloAccessHours();
    this.initShim = null;
  }

  private OpeningHours(
      Instant begin,
      Instant end,
      ZoneId zoneId,
      boolean isPreffered,
      List<LongLongPair> serviceHoursOffsets,
      boolean isSoloAccessHours) {
    this.begin = begin;
    this.end = end;
    this.zoneId = zoneId;
    this.isPreffered = isPreffered;
    this.serviceHoursOffsets = serviceHoursOffsets;
    this.isSoloAccessHours = isSoloAccessHours;
    this.initShim = null;
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile OpeningHours.InitShim initShim = new OpeningHours.InitShim();

  @Generated(from = "AbstractOptimizationConfig.AbstractOpeningHours", generator = "Immutables")
  private final class InitShim {
    private byte isPrefferedBuildStage = STAGE_UNINITIALIZED;
    private boolean isPreffered;

    boolean isPreffered() {
      if (isPrefferedBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (isPrefferedBuildStage == STAGE_UNINITIALIZED) {
        isPrefferedBuildStage = STAGE_INITIALIZING;
        this.isPreffered = OpeningHours.super.isPreffered();
        isPrefferedBuildStage = STAGE_INITIALIZED;
      }
      return this.isPreffered;
    }

    void isPreffered(boolean isPreffered) {
      this.isPreffered = isPreffered;
      isPrefferedBuildStage = STAGE_INITIALIZED;
    }

    private byte serviceHoursOffsetsBuildStage = STAGE_UNINITIALIZED;
    private List<LongLongPair> serviceHoursOffsets;

    List<LongLongPair> serviceHoursOffsets() {
      if (serviceHoursOffsetsBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (serviceHoursOffsetsBuildStage == STAGE_UNINITIALIZED) {
        serviceHoursOffsetsBuildStage = STAGE_INITIALIZING;
        this.serviceHoursOffsets = Objects.requireNonNull(OpeningHours.super.serviceHoursOffsets(), "serviceHoursOffsets");
        serviceHoursOffsetsBuildStage = STAGE_INITIALIZED;
      }
      return this.serviceHoursOffsets;
    }

    void serviceHoursOffsets(List<LongLongPair> serviceHoursOffsets) {
      this.serviceHoursOffsets = serviceHoursOffsets;
      serviceHoursOffsetsBuildStage = STAGE_INITIALIZED;
    }

    private byte isSoloAccessHoursBuildStage = STAGE_UNINITIALIZED;
    private boolean isSoloAccessHours;

    boolean isSoloAccessHours() {
      if (isSoloAccessHoursBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (isSoloAccessHoursBuildStage == STAGE_UNINITIALIZED) {
        isSoloAccessHoursBuildStage = STAGE_INITIALIZING;
        this.isSoloAccessHours = OpeningHours.super.isSoloAccessHours();
        isSoloAccessHoursBuildStage = STAGE_INITIALIZED;
      }
      return this.isSoloAccessHours;
    }

    void isSoloAccessHours(boolean isSoloAccessHours) {
      this.isSoloAccessHours = isSoloAccessHours;
      isSoloAccessHoursBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (isPrefferedBuildStage == STAGE_INITIALIZING) attributes.add("isPreffered");
      if (serviceHoursOffsetsBuildStage == STAGE_INITIALIZING) attributes.add("serviceHoursOffsets");
      if (isSoloAccessHoursBuildStage == STAGE_INITIALIZING) attributes.add("isSoloAccessHours");
      return "Cannot build OpeningHours, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * The begin of the Opening Hour
   * @return The value of the {@code begin} attribute
   */
  @JsonProperty(value = "begin", required = true)
  @io.swagger.v3.oas.annotations.media.Schema(description = "The begin of the Opening Hour", name = "begin", requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED, example = "2020-03-06T06:00:00Z")
  @Override
  public Instant begin() {
    return begin;
  }

  /**
   * The end of the Opening Hour
   * @return The value of the {@code end} attribute
   */
  @JsonProperty(value = "end", required = true)
  @io.swagger.v3.oas.annotations.media.Schema(description = "The end of the Opening Hour", name = "end", requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED, example = "2020-03-06T19:00:00Z")
  @Override
  public Instant end() {
    return end;
  }

  /**
   * The zoneId of the Opening Hour
   * @return The value of the {@code zoneId} attribute
   */
  @JsonProperty(value = "zoneId", required = true)
  @io.swagger.v3.oas.annotations.media.Schema(description = "The zoneId of the Opening Hour", name = "zoneId", implementation = String.class, example = "UTC", requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED)
  @Override
  public ZoneId zoneId() {
    return zoneId;
  }

  /**
   * The isPreffered boolean. If an Opening Hour is preffered the Optimizer will try to visit the node inside this Opening Hour. By default, the first Openinghour of a node is the preffered opening hour.
   * @return The value of the {@code isPreffered} attribute
   */
  @JsonProperty("isPreffered")
  @io.swagger.v3.oas.annotations.media.Schema(description = "The isPreffered boolean. If an Opening Hour is preffered the Optimizer will try to visit the node inside this Opening Hour. By default, the first Openinghour of a node is the preffered opening hour.", name = "isPreffered", requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "false", example = "false")
  @Override
  public boolean isPreffered() {
    OpeningHours.InitShim shim = this.initShim;
    return shim != null
        ? shim.isPreffered()
        : this.isPreffered;
  }

  /**
   * Optional offset pairs that define sub-windows within this opening hour during which the node can
   * actually be serviced. Each pair specifies a start offset and an end offset (in milliseconds) relative
   * to the opening-hour begin. Useful for modeling lunch breaks, shift handovers, or restricted access
   * periods within an otherwise open time window.
   * @return The value of the {@code serviceHoursOffsets} attribute
   */
  @JsonProperty("serviceHoursOffsets")
  @io.swagger.v3.oas.annotations.media.Schema(description = "Optional offset pairs that define sub-windows within this opening hour during which the node can actually be serviced. Each pair specifies a start offset and an end offset (in milliseconds) relative to the opening-hour begin. Useful for modeling lunch breaks, shift handovers, or restricted access periods within an otherwise open time window.", name = "serviceHoursOffsets", requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public List<LongLongPair> serviceHoursOffsets() {
    OpeningHours.InitShim shim = this.initShim;
    return shim != null
        ? shim.serviceHoursOffsets()
        : this.serviceHoursOffsets;
  }

  /**
   * If true, this opening hour grants exclusive access — the node can only be visited during
   * this specific time window and not during any other opening hour of the same node. Useful for
   * modeling time slots that require dedicated attention (e.g. a VIP appointment slot that cannot
   * overlap with general availability).
   * @return The value of the {@code isSoloAccessHours} attribute
   */
  @JsonProperty("isSoloAccessHours")
  @io.swagger.v3.oas.annotations.media.Schema(description = "If true, this opening hour grants exclusive access — the node can only be visited during this specific time window and not during any other opening hour of the same node. Useful for modeling time slots that require dedicated attention (e.g. a VIP appointment slot that cannot overlap with general availability).", name = "isSoloAccessHours", nullable = true, defaultValue = "false", requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public boolean isSoloAccessHours() {
    OpeningHours.InitShim shim = this.initShim;
    return shim != null
        ? shim.isSoloAccessHours()
        : this.isSoloAccessHours;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#begin() begin} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for begin
   * @return A modified copy of the {@code this} object
   */
  public final OpeningHours withBegin(Instant value) {
    if (this.begin == value) return this;
    Instant newValue = Objects.requireNonNull(value, "begin");
    return validate(new OpeningHours(newValue, this.end, this.zoneId, this.isPreffered, this.serviceHoursOffsets, this.isSoloAccessHours));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#end() end} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for end
   * @return A modified copy of the {@code this} object
   */
  public final OpeningHours withEnd(Instant value) {
    if (this.end == value) return this;
    Instant newValue = Objects.requireNonNull(value, "end");
    return validate(new OpeningHours(this.begin, newValue, this.zoneId, this.isPreffered, this.serviceHoursOffsets, this.isSoloAccessHours));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#zoneId() zoneId} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for zoneId
   * @return A modified copy of the {@code this} object
   */
  public final OpeningHours withZoneId(ZoneId value) {
    if (this.zoneId == value) return this;
    ZoneId newValue = Objects.requireNonNull(value, "zoneId");
    return validate(new OpeningHours(this.begin, this.end, newValue, this.isPreffered, this.serviceHoursOffsets, this.isSoloAccessHours));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#isPreffered() isPreffered} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isPreffered
   * @return A modified copy of the {@code this} object
   */
  public final OpeningHours withIsPreffered(boolean value) {
    if (this.isPreffered == value) return this;
    return validate(new OpeningHours(this.begin, this.end, this.zoneId, value, this.serviceHoursOffsets, this.isSoloAccessHours));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#serviceHoursOffsets() serviceHoursOffsets} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serviceHoursOffsets
   * @return A modified copy of the {@code this} object
   */
  public final OpeningHours withServiceHoursOffsets(List<LongLongPair> value) {
    if (this.serviceHoursOffsets == value) return this;
    List<LongLongPair> newValue = Objects.requireNonNull(value, "serviceHoursOffsets");
    return validate(new OpeningHours(this.begin, this.end, this.zoneId, this.isPreffered, newValue, this.isSoloAccessHours));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#isSoloAccessHours() isSoloAccessHours} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isSoloAccessHours
   * @return A modified copy of the {@code this} object
   */
  public final OpeningHours withIsSoloAccessHours(boolean value) {
    if (this.isSoloAccessHours == value) return this;
    return validate(new OpeningHours(this.begin, this.end, this.zoneId, this.isPreffered, this.serviceHoursOffsets, value));
  }

  /**
   * This instance is equal to all instances of {@code OpeningHours} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof OpeningHours
        && equalsByValue((OpeningHours) another);
  }

  private boolean equalsByValue(OpeningHours another) {
    return begin.equals(another.begin)
        && end.equals(another.end)
        && zoneId.equals(another.zoneId)
        && isPreffered == another.isPreffered
        && serviceHoursOffsets.equals(another.serviceHoursOffsets)
        && isSoloAccessHours == another.isSoloAccessHours;
  }

  /**
   * Computes a hash code from attributes: {@code begin}, {@code end}, {@code zoneId}, {@code isPreffered}, {@code serviceHoursOffsets}, {@code isSoloAccessHours}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + begin.hashCode();
    h += (h << 5) + end.hashCode();
    h += (h << 5) + zoneId.hashCode();
    h += (h << 5) + Booleans.hashCode(isPreffered);
    h += (h << 5) + serviceHoursOffsets.hashCode();
    h += (h << 5) + Booleans.hashCode(isSoloAccessHours);
    return h;
  }

  /**
   * Prints the immutable value {@code OpeningHours} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OpeningHours")
        .omitNullValues()
        .add("begin", begin)
        .add("end", end)
        .add("zoneId", zoneId)
        .add("isPreffered", isPreffered)
        .add("serviceHoursOffsets", serviceHoursOffsets)
        .add("isSoloAccessHours", isSoloAccessHours)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractOpeningHours", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractOpeningHours {
    @JsonIgnore @Nullable Instant _begin;
    @JsonIgnore @Nullable Instant _end;
    @JsonIgnore @Nullable ZoneId _zoneId;
    @JsonIgnore boolean _isPreffered;
    @JsonIgnore boolean isPrefferedIsSet;
    @JsonIgnore @Nullable List<LongLongPair> _serviceHoursOffsets;
    @JsonIgnore boolean serviceHoursOffsetsIsSet;
    @JsonIgnore boolean _isSoloAccessHours;
    @JsonIgnore boolean isSoloAccessHoursIsSet;

    @JsonProperty(value = "begin", required = true)
    @io.swagger.v3.oas.annotations.media.Schema(description = "The begin of the Opening Hour", name = "begin", requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED, example = "2020-03-06T06:00:00Z")
    public void setBegin(Instant begin) {
      this._begin = begin;
    }

    @JsonProperty(value = "end", required = true)
    @io.swagger.v3.oas.annotations.media.Schema(description = "The end of the Opening Hour", name = "end", requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED, example = "2020-03-06T19:00:00Z")
    public void setEnd(Instant end) {
      this._end = end;
    }

    @JsonProperty(value = "zoneId", required = true)
    @io.swagger.v3.oas.annotations.media.Schema(description = "The zoneId of the Opening Hour", name = "zoneId", implementation = String.class, example = "UTC", requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED)
    public void setZoneId(ZoneId zoneId) {
      this._zoneId = zoneId;
    }

    @JsonProperty("isPreffered")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The isPreffered boolean. If an Opening Hour is preffered the Optimizer will try to visit the node inside this Opening Hour. By default, the first Openinghour of a node is the preffered opening hour.", name = "isPreffered", requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "false", example = "false")
    public void setIsPreffered(boolean isPreffered) {
      this._isPreffered = isPreffered;
      this.isPrefferedIsSet = true;
    }

    @JsonProperty("serviceHoursOffsets")
    @io.swagger.v3.oas.annotations.media.Schema(description = "Optional offset pairs that define sub-windows within this opening hour during which the node can actually be serviced. Each pair specifies a start offset and an end offset (in milliseconds) relative to the opening-hour begin. Useful for modeling lunch breaks, shift handovers, or restricted access periods within an otherwise open time window.", name = "serviceHoursOffsets", requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED)
    public void setServiceHoursOffsets(List<LongLongPair> serviceHoursOffsets) {
      this._serviceHoursOffsets = serviceHoursOffsets;
      this.serviceHoursOffsetsIsSet = null != serviceHoursOffsets;
    }

    @JsonProperty("isSoloAccessHours")
    @io.swagger.v3.oas.annotations.media.Schema(description = "If true, this opening hour grants exclusive access — the node can only be visited during this specific time window and not during any other opening hour of the same node. Useful for modeling time slots that require dedicated attention (e.g. a VIP appointment slot that cannot overlap with general availability).", name = "isSoloAccessHours", nullable = true, defaultValue = "false", requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED)
    public void setIsSoloAccessHours(boolean isSoloAccessHours) {
      this._isSoloAccessHours = isSoloAccessHours;
      this.isSoloAccessHoursIsSet = true;
    }

    @Override
    public Instant begin() { throw new UnsupportedOperationException(); } // Should not be called

    @Override
    public Instant end() { throw new UnsupportedOperationException(); } // Should not be called

    @Override
    public ZoneId zoneId() { throw new UnsupportedOperationException(); } // Should not be called

    @Override
    public boolean isPreffered() { throw new UnsupportedOperationException(); } // Should not be called

    @Override
    public List<LongLongPair> serviceHoursOffsets() { throw new UnsupportedOperationException(); } // Should not be called

    @Override
    public boolean isSoloAccessHours() { throw new UnsupportedOperationException(); } // Should not be called
  }

  /**
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static OpeningHours fromJson(Json json) {
    OpeningHours.Builder builder = (OpeningHours.Builder) OpeningHours.builder();
    if (json._begin != null) {
      builder.begin(json._begin);
    }
    if (json._end != null) {
      builder.end(json._end);
    }
    if (json._zoneId != null) {
      builder.zoneId(json._zoneId);
    }
    if (json.isPrefferedIsSet) {
      builder.isPreffered(json._isPreffered);
    }
    if (json.serviceHoursOffsetsIsSet) {
      builder.serviceHoursOffsets(json._serviceHoursOffsets);
    }
    if (json.isSoloAccessHoursIsSet) {
      builder.isSoloAccessHours(json._isSoloAccessHours);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code OpeningHours} instance.
   * @param begin The value for the {@code begin} attribute
   * @param end The value for the {@code end} attribute
   * @param zoneId The value for the {@code zoneId} attribute
   * @return An immutable OpeningHours instance
   */
  public static OpeningHours of(Instant begin, Instant end, ZoneId zoneId) {
    return validate(new OpeningHours(begin, end, zoneId));
  }

  private static OpeningHours validate(OpeningHours instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractOpeningHours} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OpeningHours instance
   */
  static OpeningHours copyOf(AbstractOptimizationConfig.AbstractOpeningHours instance) {
    if (instance instanceof OpeningHours) {
      return (OpeningHours) instance;
    }
    return OpeningHours.builder()
        .begin(instance.begin())
        .end(instance.end())
        .zoneId(instance.zoneId())
        .isPreffered(instance.isPreffered())
        .serviceHoursOffsets(instance.serviceHoursOffsets())
        .isSoloAccessHours(instance.isSoloAccessHours())
        .build();
  }

  /**
   * Creates a builder for {@link OpeningHours OpeningHours}.
   * <pre>
   * OpeningHours.builder()
   *    .begin(java.time.Instant) // required {@link AbstractOptimizationConfig.AbstractOpeningHours#begin() begin}
   *    .end(java.time.Instant) // required {@link AbstractOptimizationConfig.AbstractOpeningHours#end() end}
   *    .zoneId(java.time.ZoneId) // required {@link AbstractOptimizationConfig.AbstractOpeningHours#zoneId() zoneId}
   *    .isPreffered(boolean) // optional {@link AbstractOptimizationConfig.AbstractOpeningHours#isPreffered() isPreffered}
   *    .serviceHoursOffsets(List&lt;LongLongPair&gt;) // optional {@link AbstractOptimizationConfig.AbstractOpeningHours#serviceHoursOffsets() serviceHoursOffsets}
   *    .isSoloAccessHours(boolean) // optional {@link AbstractOptimizationConfig.AbstractOpeningHours#isSoloAccessHours() isSoloAccessHours}
   *    .build();
   * </pre>
   * @return A new OpeningHours builder
   */
  public static OpeningHours.BeginBuildStage builder() {
    return new OpeningHours.Builder();
  }

  /**
   * Builds instances of type {@link OpeningHours OpeningHours}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead should be used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractOpeningHours", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements OpeningHours.BeginBuildStage, OpeningHours.BuildFinal, OpeningHours.EndBuildStage, OpeningHours.ZoneIdBuildStage {
    private static final long INIT_BIT_BEGIN = 0x1L;
    private static final long INIT_BIT_END = 0x2L;
    private static final long INIT_BIT_ZONE_ID = 0x4L;
    private static final long OPT_BIT_IS_PREFFERED = 0x1L;
    private static final long OPT_BIT_SERVICE_HOURS_OFFSETS = 0x2L;
    private static final long OPT_BIT_IS_SOLO_ACCESS_HOURS = 0x4L;
    private long initBits = 0x7L;
    private long optBits;

    private @Nullable Instant begin;
    private @Nullable Instant end;
    private @Nullable ZoneId zoneId;
    private boolean isPreffered;
    private @Nullable List<LongLongPair> serviceHoursOffsets;
    private boolean isSoloAccessHours;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#begin() begin} attribute.
     * @param begin The value for begin 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "begin", required = true)
    @CanIgnoreReturnValue 
    @Override
    public final Builder begin(Instant begin) {
      checkNotIsSet(beginIsSet(), "begin");
      this.begin = Objects.requireNonNull(begin, "begin");
      initBits &= ~INIT_BIT_BEGIN;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#end() end} attribute.
     * @param end The value for end 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "end", required = true)
    @CanIgnoreReturnValue 
    @Override
    public final Builder end(Instant end) {
      checkNotIsSet(endIsSet(), "end");
      this.end = Objects.requireNonNull(end, "end");
      initBits &= ~INIT_BIT_END;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#zoneId() zoneId} attribute.
     * @param zoneId The value for zoneId 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "zoneId", required = true)
    @CanIgnoreReturnValue 
    @Override
    public final Builder zoneId(ZoneId zoneId) {
      checkNotIsSet(zoneIdIsSet(), "zoneId");
      this.zoneId = Objects.requireNonNull(zoneId, "zoneId");
      initBits &= ~INIT_BIT_ZONE_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#isPreffered() isPreffered} attribute.
     * @param isPreffered The value for isPreffered (default: false)
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("isPreffered")
    @CanIgnoreReturnValue 
    @Override
    public final Builder isPreffered(boolean isPreffered) {
      checkNotIsSet(isPrefferedIsSet(), "isPreffered");
      this.isPreffered = isPreffered;
      optBits |= OPT_BIT_IS_PREFFERED;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#serviceHoursOffsets() serviceHoursOffsets} attribute.
     * @param serviceHoursOffsets The value for serviceHoursOffsets
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("serviceHoursOffsets")
    @CanIgnoreReturnValue 
    @Override
    public final Builder serviceHoursOffsets(List<LongLongPair> serviceHoursOffsets) {
      checkNotIsSet(serviceHoursOffsetsIsSet(), "serviceHoursOffsets");
      this.serviceHoursOffsets = Objects.requireNonNull(serviceHoursOffsets, "serviceHoursOffsets");
      optBits |= OPT_BIT_SERVICE_HOURS_OFFSETS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#isSoloAccessHours() isSoloAccessHours} attribute.
     * @param isSoloAccessHours The value for isSoloAccessHours (default: false)
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("isSoloAccessHours")
    @CanIgnoreReturnValue 
    @Override
    public final Builder isSoloAccessHours(boolean isSoloAccessHours) {
      checkNotIsSet(isSoloAccessHoursIsSet(), "isSoloAccessHours");
      this.isSoloAccessHours = isSoloAccessHours;
      optBits |= OPT_BIT_IS_SOLO_ACCESS_HOURS;
      return this;
    }

    /**
     * Builds a new {@link OpeningHours OpeningHours}.
     * @return An immutable instance of OpeningHours
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public OpeningHours build() {
      checkRequiredAttributes();
      return OpeningHours.validate(new OpeningHours(this));
    }

    private boolean isPrefferedIsSet() {
      return (optBits & OPT_BIT_IS_PREFFERED) != 0;
    }

    private boolean serviceHoursOffsetsIsSet() {
      return (optBits & OPT_BIT_SERVICE_HOURS_OFFSETS) != 0;
    }

    private boolean isSoloAccessHoursIsSet() {
      return (optBits & OPT_BIT_IS_SOLO_ACCESS_HOURS) != 0;
    }

    private boolean beginIsSet() {
      return (initBits & INIT_BIT_BEGIN) == 0;
    }

    private boolean endIsSet() {
      return (initBits & INIT_BIT_END) == 0;
    }

    private boolean zoneIdIsSet() {
      return (initBits & INIT_BIT_ZONE_ID) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of OpeningHours is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!beginIsSet()) attributes.add("begin");
      if (!endIsSet()) attributes.add("end");
      if (!zoneIdIsSet()) attributes.add("zoneId");
      return "Cannot build OpeningHours, some of required attributes are not set " + attributes;
    }
  }

  /**
   * A required attributes of the {@link OpeningHours OpeningHours} type.
   * These attributes are resolved by the type names.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractOpeningHours", generator = "Immutables")
  public interface BeginBuildStage extends OpeningHours.BuildStart {
  }

  /**
   * A required attributes of the {@link OpeningHours OpeningHours} type.
   * These attributes are resolved by the type names.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractOpeningHours", generator = "Immutables")
  public interface EndBuildStage {
    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#end() end} attribute.
     * @param end The value for end 
     * @return {@code this} builder for chained invocation
     */
    OpeningHours.ZoneIdBuildStage end(Instant end);
  }

  /**
   * A required attributes of the {@link OpeningHours OpeningHours} type.
   * These attributes are resolved by the type names.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractOpeningHours", generator = "Immutables")
  public interface ZoneIdBuildStage {
    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#zoneId() zoneId} attribute.
     * @param zoneId The value for zoneId 
     * @return {@code this} builder for chained invocation
     */
    OpeningHours.BuildFinal zoneId(ZoneId zoneId);
  }

  @Generated(from = "AbstractOptimizationConfig.AbstractOpeningHours", generator = "Immutables")
  public interface BuildStart {
    OpeningHours.EndBuildStage begin(Instant begin);
  }

  /**
   * Builds a new {@link OpeningHours OpeningHours}.
   * @return An immutable instance of OpeningHours
   * @throws java.lang.IllegalStateException if any required attributes are missing
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractOpeningHours", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#isPreffered() isPreffered} attribute.
     * @param isPreffered The value for isPreffered (default: false)
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    OpeningHours.BuildFinal isPreffered(boolean isPreffered);

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#serviceHoursOffsets() serviceHoursOffsets} attribute.
     * @param serviceHoursOffsets The value for serviceHoursOffsets
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    OpeningHours.BuildFinal serviceHoursOffsets(List<LongLongPair> serviceHoursOffsets);

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOpeningHours#isSoloAccessHours() isSoloAccessHours} attribute.
     * @param isSoloAccessHours The value for isSoloAccessHours (default: false)
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    OpeningHours.BuildFinal isSoloAccessHours(boolean isSoloAccessHours);

    /**
     * Builds a new {@link OpeningHours OpeningHours}.
     * @return An immutable instance of OpeningHours
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    OpeningHours build();
  }
}
