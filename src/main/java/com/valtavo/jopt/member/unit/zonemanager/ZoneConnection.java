package com.valtavo.jopt.member.unit.zonemanager;

import com.valtavo.jopt.config.types.InlcusionFilter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Generated(from = "AbstractZoneConnection", generator = "Immutables")
@SuppressWarnings({ "all" })
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
@Immutable
@CheckReturnValue
public final class ZoneConnection extends ZoneConnectionBase {
  private final String fromZoneId;
  private final String toZoneId;
  private final double crossingPenaltyMultiplier;

  private ZoneConnection(String fromZoneId, String toZoneId) {
    this.fromZoneId = java.util.Objects.requireNonNull(fromZoneId, "fromZoneId");
    this.toZoneId = java.util.Objects.requireNonNull(toZoneId, "toZoneId");
    this.crossingPenaltyMultiplier = super.crossingPenaltyMultiplier();
  }

  private ZoneConnection(ZoneConnection.Builder builder) {
    this.fromZoneId = builder.fromZoneId;
    this.toZoneId = builder.toZoneId;
    this.crossingPenaltyMultiplier = builder.crossingPenaltyMultiplierIsSet()
        ? builder.crossingPenaltyMultiplier
        : super.crossingPenaltyMultiplier();
  }

  private ZoneConnection(
      String fromZoneId,
      String toZoneId,
      double crossingPenaltyMultiplier) {
    this.fromZoneId = fromZoneId;
    this.toZoneId = toZoneId;
    this.crossingPenaltyMultiplier = crossingPenaltyMultiplier;
  }

  /**
   * The zone that is left.
   * @return The value of the {@code fromZoneId} attribute
   */
  @JsonProperty(value = "fromZoneId", required = true)
  @Override
  @Schema(description="The zone that is left.", name="fromZoneId", example="1", requiredMode=Schema.RequiredMode.REQUIRED)
  public String fromZoneId() {
    return fromZoneId;
  }

  /**
   * The zone that is entered.
   * @return The value of the {@code toZoneId} attribute
   */
  @JsonProperty(value = "toZoneId", required = true)
  @Override
  @Schema(description="The zone that is entered.", name="toZoneId", example="2", requiredMode=Schema.RequiredMode.REQUIRED)
  public String toZoneId() {
    return toZoneId;
  }

  /**
   * The crossingPenaltyMultiplier when going {@code fromZoneId} to {@code toZoneId}
   * @return The value of the {@code crossingPenaltyMultiplier} attribute
   */
  @JsonProperty(value = "crossingPenaltyMultiplier", required = false)
  @Override
  @Schema(description="The crossingPenaltyMultiplier when going fromZoneId to toZoneId", name="crossingPenaltyMultiplier", requiredMode=Schema.RequiredMode.NOT_REQUIRED)
  @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
  public double crossingPenaltyMultiplier() {
    return crossingPenaltyMultiplier;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ZoneConnectionBase#fromZoneId() fromZoneId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for fromZoneId
   * @return A modified copy of the {@code this} object
   */
  public final ZoneConnection withFromZoneId(String value) {
    String newValue = java.util.Objects.requireNonNull(value, "fromZoneId");
    if (this.fromZoneId.equals(newValue)) return this;
    return new ZoneConnection(newValue, this.toZoneId, this.crossingPenaltyMultiplier);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ZoneConnectionBase#toZoneId() toZoneId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for toZoneId
   * @return A modified copy of the {@code this} object
   */
  public final ZoneConnection withToZoneId(String value) {
    String newValue = java.util.Objects.requireNonNull(value, "toZoneId");
    if (this.toZoneId.equals(newValue)) return this;
    return new ZoneConnection(this.fromZoneId, newValue, this.crossingPenaltyMultiplier);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ZoneConnectionBase#crossingPenaltyMultiplier() crossingPenaltyMultiplier} attribute.
   * A value equality check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for crossingPenaltyMultiplier
   * @return A modified copy of the {@code this} object
   */
  public final ZoneConnection withCrossingPenaltyMultiplier(double value) {
    if (Double.doubleToLongBits(this.crossingPenaltyMultiplier) == Double.doubleToLongBits(value)) return this;
    return new ZoneConnection(this.fromZoneId, this.toZoneId, value);
  }

  /**
   * This instance is equal to all instances of {@code ZoneConnection} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ZoneConnection
        && equalsByValue((ZoneConnection) another);
  }

  private boolean equalsByValue(ZoneConnection another) {
    return fromZoneId.equals(another.fromZoneId)
        && toZoneId.equals(another.toZoneId)
        && Double.doubleToLongBits(crossingPenaltyMultiplier) == Double.doubleToLongBits(another.crossingPenaltyMultiplier);
  }

  /**
   * Computes a hash code from attributes: {@code fromZoneId}, {@code toZoneId}, {@code crossingPenaltyMultiplier}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + fromZoneId.hashCode();
    h += (h << 5) + toZoneId.hashCode();
    h += (h << 5) + Doubles.hashCode(crossingPenaltyMultiplier);
    return h;
  }

  /**
   * Generates a string representation of this instance basing on values. It is not meant to be used for deserialization.
   * @return toString value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ZoneConnection")
        .omitNullValues()
        .add("fromZoneId", fromZoneId)
        .add("toZoneId", toZoneId)
        .add("crossingPenaltyMultiplier", crossingPenaltyMultiplier)
        .toString();
  }

  /** @deprecated Do not use this method, for use by JSON only */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ZoneConnection fromJson(ZoneConnection.JsonDelegate json) {
    Builder builder = (Builder) ZoneConnection.builder();
    if (json.fromZoneId != null) {
      builder.fromZoneId(json.fromZoneId);
    }
    if (json.toZoneId != null) {
      builder.toZoneId(json.toZoneId);
    }
    if (json.crossingPenaltyMultiplierSet) {
      builder.crossingPenaltyMultiplier(json.crossingPenaltyMultiplier);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code ZoneConnection} instance.
   * @param fromZoneId The value for the {@code fromZoneId} attribute
   * @param toZoneId The value for the {@code toZoneId} attribute
   * @return An immutable ZoneConnection instance
   */
  public static ZoneConnection of(String fromZoneId, String toZoneId) {
    return new ZoneConnection(fromZoneId, toZoneId);
  }

  /**
   * Creates an immutable copy of a {@link ZoneConnectionBase} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ZoneConnection instance
   */
  public static ZoneConnection copyOf(ZoneConnectionBase instance) {
    if (instance instanceof ZoneConnection) {
      return (ZoneConnection) instance;
    }
    return ZoneConnection.builder()
        .fromZoneId(instance.fromZoneId())
        .toZoneId(instance.toZoneId())
        .crossingPenaltyMultiplier(instance.crossingPenaltyMultiplier())
        .build();
  }

  /**
   * Creates a builder for {@link ZoneConnection ZoneConnection}.
   * <pre>
   * ZoneConnection.builder()
   *    .fromZoneId(String) // required {@link ZoneConnectionBase#fromZoneId() fromZoneId}
   *    .toZoneId(String) // required {@link ZoneConnectionBase#toZoneId() toZoneId}
   *    .crossingPenaltyMultiplier(double) // optional {@link ZoneConnectionBase#crossingPenaltyMultiplier() crossingPenaltyMultiplier}
   *    .build();
   * </pre>
   * @return A new ZoneConnection builder
   */
  public static ZoneConnection.BuilderStart builder() {
    return new ZoneConnection.Builder();
  }

  /**
   * Builds instances of type {@link ZoneConnection ZoneConnection}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractZoneConnection", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements ZoneConnection.ToZoneIdStep, ZoneConnection.FinalStep, ZoneConnection.BuilderStart {
    private static final long INIT_BIT_FROM_ZONE_ID = 0x1L;
    private static final long INIT_BIT_TO_ZONE_ID = 0x2L;
    private static final long OPT_BIT_CROSSING_PENALTY_MULTIPLIER = 0x1L;
    private long initBits = 0x3L;
    private long optBits;

    private @Nullable String fromZoneId;
    private @Nullable String toZoneId;
    private double crossingPenaltyMultiplier;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link ZoneConnectionBase#fromZoneId() fromZoneId} attribute.
     * @param fromZoneId The value for fromZoneId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "fromZoneId", required = true)
    @CanIgnoreReturnValue 
    public final ZoneConnection.Builder fromZoneId(String fromZoneId) {
      checkNotIsSet(fromZoneIdIsSet(), "fromZoneId");
      this.fromZoneId = java.util.Objects.requireNonNull(fromZoneId, "fromZoneId");
      initBits &= ~INIT_BIT_FROM_ZONE_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link ZoneConnectionBase#toZoneId() toZoneId} attribute.
     * @param toZoneId The value for toZoneId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "toZoneId", required = true)
    @CanIgnoreReturnValue 
    public final ZoneConnection.Builder toZoneId(String toZoneId) {
      checkNotIsSet(toZoneIdIsSet(), "toZoneId");
      this.toZoneId = java.util.Objects.requireNonNull(toZoneId, "toZoneId");
      initBits &= ~INIT_BIT_TO_ZONE_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link ZoneConnectionBase#crossingPenaltyMultiplier() crossingPenaltyMultiplier} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link ZoneConnectionBase#crossingPenaltyMultiplier() crossingPenaltyMultiplier}.</em>
     * @param crossingPenaltyMultiplier The value for crossingPenaltyMultiplier 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "crossingPenaltyMultiplier", required = false)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
    @CanIgnoreReturnValue 
    public final ZoneConnection.Builder crossingPenaltyMultiplier(double crossingPenaltyMultiplier) {
      checkNotIsSet(crossingPenaltyMultiplierIsSet(), "crossingPenaltyMultiplier");
      this.crossingPenaltyMultiplier = crossingPenaltyMultiplier;
      optBits |= OPT_BIT_CROSSING_PENALTY_MULTIPLIER;
      return this;
    }

    /**
     * Builds a new {@link ZoneConnection ZoneConnection}.
     * @return An immutable instance of ZoneConnection
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ZoneConnection build() {
      checkRequiredAttributes();
      return new ZoneConnection(this);
    }

    private boolean crossingPenaltyMultiplierIsSet() {
      return (optBits & OPT_BIT_CROSSING_PENALTY_MULTIPLIER) != 0;
    }

    private boolean fromZoneIdIsSet() {
      return (initBits & INIT_BIT_FROM_ZONE_ID) == 0;
    }

    private boolean toZoneIdIsSet() {
      return (initBits & INIT_BIT_TO_ZONE_ID) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ZoneConnection is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!fromZoneIdIsSet()) attributes.add("fromZoneId");
      if (!toZoneIdIsSet()) attributes.add("toZoneId");
      return "Cannot build ZoneConnection, some of required attributes are not set " + attributes;
    }
  }

  /**
   * A builder for {@link ZoneConnection ZoneConnection} initialization.
   * @see ZoneConnection#builder()
   */
  @Generated(from = "AbstractZoneConnection", generator = "Immutables")
  public interface BuilderStart extends ZoneConnection.FromZoneIdStep {}

  /**
   * Prepare to build a new {@link ZoneConnection ZoneConnection}.
   */
  @Generated(from = "AbstractZoneConnection", generator = "Immutables")
  public interface FinalStep {
    /**
     * Initializes the value for the {@link ZoneConnectionBase#crossingPenaltyMultiplier() crossingPenaltyMultiplier} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link ZoneConnectionBase#crossingPenaltyMultiplier() crossingPenaltyMultiplier}.</em>
     * @param crossingPenaltyMultiplier The value for crossingPenaltyMultiplier 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    ZoneConnection.FinalStep crossingPenaltyMultiplier(double crossingPenaltyMultiplier);

    /**
     * Builds a new {@link ZoneConnection ZoneConnection}.
     * @return An immutable instance of ZoneConnection
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ZoneConnection build();
  }

  /**
   * Prepare to build a new {@link ZoneConnection ZoneConnection}.
   */
  @Generated(from = "AbstractZoneConnection", generator = "Immutables")
  public interface ToZoneIdStep {
    /**
     * Initializes the value for the {@link ZoneConnectionBase#toZoneId() toZoneId} attribute.
     * @param toZoneId The value for toZoneId 
     * @return {@code this} builder for use in a chained invocation
     */
    ZoneConnection.FinalStep toZoneId(String toZoneId);
  }

  /**
   * Prepare to build a new {@link ZoneConnection ZoneConnection}.
   */
  @Generated(from = "AbstractZoneConnection", generator = "Immutables")
  public interface FromZoneIdStep {
    /**
     * Initializes the value for the {@link ZoneConnectionBase#fromZoneId() fromZoneId} attribute.
     * @param fromZoneId The value for fromZoneId 
     * @return {@code this} builder for use in a chained invocation
     */
    ZoneConnection.ToZoneIdStep fromZoneId(String fromZoneId);
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "AbstractZoneConnection", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class JsonDelegate extends ZoneConnectionBase {
    @JsonIgnore
    @Nullable
    String fromZoneId;

    @JsonIgnore
    @Nullable
    String toZoneId;

    @JsonIgnore
    double crossingPenaltyMultiplier;

    @JsonIgnore
    boolean crossingPenaltyMultiplierSet;

    /**
     * The zone that is left.
     * @param fromZoneId The value of the {@code fromZoneId} attribute
     */
    @JsonProperty(value = "fromZoneId", required = true)
    @Schema(description="The zone that is left.", name="fromZoneId", example="1", requiredMode=Schema.RequiredMode.REQUIRED)
    public void setFromZoneId(String fromZoneId) {
      this.fromZoneId = fromZoneId;
    }

    /**
     * The zone that is entered.
     * @param toZoneId The value of the {@code toZoneId} attribute
     */
    @JsonProperty(value = "toZoneId", required = true)
    @Schema(description="The zone that is entered.", name="toZoneId", example="2", requiredMode=Schema.RequiredMode.REQUIRED)
    public void setToZoneId(String toZoneId) {
      this.toZoneId = toZoneId;
    }

    /**
     * The crossingPenaltyMultiplier when going {@code fromZoneId} to {@code toZoneId}
     * @param crossingPenaltyMultiplier The value of the {@code crossingPenaltyMultiplier} attribute
     */
    @JsonProperty(value = "crossingPenaltyMultiplier", required = false)
    @Schema(description="The crossingPenaltyMultiplier when going fromZoneId to toZoneId", name="crossingPenaltyMultiplier", requiredMode=Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
    public void setCrossingPenaltyMultiplier(double crossingPenaltyMultiplier) {
      this.crossingPenaltyMultiplier = crossingPenaltyMultiplier;
      this.crossingPenaltyMultiplierSet = true;
    }

    @Override
    public String fromZoneId() { throw new UnsupportedOperationException(); }

    @Override
    public String toZoneId() { throw new UnsupportedOperationException(); }

    @Override
    public double crossingPenaltyMultiplier() { throw new UnsupportedOperationException(); }
  }
}
