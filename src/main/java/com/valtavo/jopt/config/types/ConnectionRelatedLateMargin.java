package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonFormat.Shape;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.RequiredMode;

import java.time.Duration;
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

@SuppressWarnings("javadoc")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Schema(
    name = "ConnectionRelatedLateMargin",
    description = "Configures a distance- or time-proportional late-arrival tolerance for a pillar node. "
        + "If the inbound connection is long, the optimizer grants a proportional margin before counting "
        + "lateness as a violation. Useful for fixed appointments where minor lateness is acceptable when "
        + "traveling from distant locations."
)
@Generated(from = "AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ConnectionRelatedLateMargin
    extends AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin
{
  private final boolean shiftElementConnectionRealtedLateMargin;
  private final boolean applyPartialConnectionRelatedLateMargin;
  private final Duration maxMargin;
  private final double marginFactor;
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;

  private ConnectionRelatedLateMargin(ConnectionRelatedLateMargin.Builder builder)
  {
    this.maxMargin = builder.maxMargin;
    this.marginFactor = builder.marginFactor;
    if (builder.shiftElementConnectionRealtedLateMarginIsSet())
    {
      initShim.shiftElementConnectionRealtedLateMargin(builder.shiftElementConnectionRealtedLateMargin);
    }
    if (builder.applyPartialConnectionRelatedLateMarginIsSet())
    {
      initShim.applyPartialConnectionRelatedLateMargin(builder.applyPartialConnectionRelatedLateMargin);
    }
    this.shiftElementConnectionRealtedLateMargin = initShim.shiftElementConnectionRealtedLateMargin();
    this.applyPartialConnectionRelatedLateMargin = initShim.applyPartialConnectionRelatedLateMargin();
    this.initShim = null;
  }

  private ConnectionRelatedLateMargin(boolean shiftElementConnectionRealtedLateMargin, boolean applyPartialConnectionRelatedLateMargin, Duration maxMargin, double marginFactor)
  {
    this.shiftElementConnectionRealtedLateMargin = shiftElementConnectionRealtedLateMargin;
    this.applyPartialConnectionRelatedLateMargin = applyPartialConnectionRelatedLateMargin;
    this.maxMargin = maxMargin;
    this.marginFactor = marginFactor;
    this.initShim = null;
  }

  private transient volatile ConnectionRelatedLateMargin.InitShim initShim = new ConnectionRelatedLateMargin.InitShim();
  @Generated(from = "AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin", generator = "Immutables")
  private final class InitShim
  {
  private byte shiftElementConnectionRealtedLateMarginBuildStage = STAGE_UNINITIALIZED;
  private boolean shiftElementConnectionRealtedLateMargin;

  boolean shiftElementConnectionRealtedLateMargin()
  {
    if (shiftElementConnectionRealtedLateMarginBuildStage == STAGE_INITIALIZING)
      throw new IllegalStateException(formatInitCycleMessage());
    if (shiftElementConnectionRealtedLateMarginBuildStage == STAGE_UNINITIALIZED)
    {
      shiftElementConnectionRealtedLateMarginBuildStage = STAGE_INITIALIZING;
      this.shiftElementConnectionRealtedLateMargin = ConnectionRelatedLateMargin.super.shiftElementConnectionRealtedLateMargin();
      shiftElementConnectionRealtedLateMarginBuildStage = STAGE_INITIALIZED;
    }
    return this.shiftElementConnectionRealtedLateMargin;
  }

  void shiftElementConnectionRealtedLateMargin(boolean shiftElementConnectionRealtedLateMargin)
  {
    this.shiftElementConnectionRealtedLateMargin = shiftElementConnectionRealtedLateMargin;
    shiftElementConnectionRealtedLateMarginBuildStage = STAGE_INITIALIZED;
  }
  private byte applyPartialConnectionRelatedLateMarginBuildStage = STAGE_UNINITIALIZED;
  private boolean applyPartialConnectionRelatedLateMargin;

  boolean applyPartialConnectionRelatedLateMargin()
  {
    if (applyPartialConnectionRelatedLateMarginBuildStage == STAGE_INITIALIZING)
      throw new IllegalStateException(formatInitCycleMessage());
    if (applyPartialConnectionRelatedLateMarginBuildStage == STAGE_UNINITIALIZED)
    {
      applyPartialConnectionRelatedLateMarginBuildStage = STAGE_INITIALIZING;
      this.applyPartialConnectionRelatedLateMargin = ConnectionRelatedLateMargin.super.applyPartialConnectionRelatedLateMargin();
      applyPartialConnectionRelatedLateMarginBuildStage = STAGE_INITIALIZED;
    }
    return this.applyPartialConnectionRelatedLateMargin;
  }

  void applyPartialConnectionRelatedLateMargin(boolean applyPartialConnectionRelatedLateMargin)
  {
    this.applyPartialConnectionRelatedLateMargin = applyPartialConnectionRelatedLateMargin;
    applyPartialConnectionRelatedLateMarginBuildStage = STAGE_INITIALIZED;
  }

  private String formatInitCycleMessage()
  {
    List<String> attributes = new ArrayList<>();
    if (shiftElementConnectionRealtedLateMarginBuildStage == STAGE_INITIALIZING) attributes.add("shiftElementConnectionRealtedLateMargin");
    if (applyPartialConnectionRelatedLateMarginBuildStage == STAGE_INITIALIZING) attributes.add("applyPartialConnectionRelatedLateMargin");
    return "Cannot build ConnectionRelatedLateMargin, attribute initializers form cycle " + attributes;
  }
  }

  /**
   * If true, the optimizer shifts the element's effective time window by the computed late
   * margin, rather than simply absorbing the lateness as a soft violation. Produces a cleaner
   * schedule representation.
   * @return shiftElementConnectionRealtedLateMargin
   */
  @Override
  @JsonProperty("shiftElementConnectionRealtedLateMargin")
  @Schema(
      requiredMode = RequiredMode.NOT_REQUIRED,
      name = "shiftElementConnectionRealtedLateMargin",
      description = "If true, the optimizer shifts the element's effective time window by the computed late "
          + "margin, rather than simply absorbing the lateness as a soft violation. Produces a cleaner "
          + "schedule representation."
  )
  public boolean shiftElementConnectionRealtedLateMargin()
  {
    ConnectionRelatedLateMargin.InitShim shim = this.initShim;
    return shim != null
        ? shim.shiftElementConnectionRealtedLateMargin()
        : this.shiftElementConnectionRealtedLateMargin;
  }

  /**
   * If true, partial late margins are applied proportionally based on the actual connection time
   * relative to the maximum margin. If false, the full margin is applied as a binary threshold.
   * @return applyPartialConnectionRelatedLateMargin
   */
  @Override
  @JsonProperty("applyPartialConnectionRelatedLateMargin")
  @Schema(
      requiredMode = RequiredMode.NOT_REQUIRED,
      name = "applyPartialConnectionRelatedLateMargin",
      description = "If true, partial late margins are applied proportionally based on the actual connection "
          + "time relative to the maximum margin. If false, the full margin is applied as a binary threshold."
  )
  public boolean applyPartialConnectionRelatedLateMargin()
  {
    ConnectionRelatedLateMargin.InitShim shim = this.initShim;
    return shim != null
        ? shim.applyPartialConnectionRelatedLateMargin()
        : this.applyPartialConnectionRelatedLateMargin;
  }

  /**
   * The maximum late-arrival margin that can be granted, regardless of how long the inbound
   * connection is. Caps the proportional margin to prevent excessively permissive lateness
   * tolerance.
   * @return maxMargin
   */
  @Override
  @JsonProperty(value = "maxMargin", required = true)
  @JsonFormat(shape = Shape.STRING)
  @Schema(
      requiredMode = RequiredMode.REQUIRED,
      name = "maxMargin",
      description = "The maximum late-arrival margin that can be granted, regardless of how long the inbound "
          + "connection is. Caps the proportional margin to prevent excessively permissive lateness "
          + "tolerance.",
      example = "PT10M",
      format = "duration",
      implementation = String.class
  )
  public Duration maxMargin()
  {
    return this.maxMargin;
  }

  /**
   * A factor between 0.0 and 1.0 that determines what proportion of the inbound connection time is
   * granted as late-arrival margin. For example, a factor of 0.2 on a 50-minute connection yields a
   * 10-minute margin (capped by {@code maxMargin}).
   * @return marginFactor
   */
  @Override
  @JsonProperty(value = "marginFactor", required = true)
  @Schema(
      requiredMode = RequiredMode.REQUIRED,
      name = "marginFactor",
      description = "A factor between 0.0 and 1.0 that determines what proportion of the inbound connection "
          + "time is granted as late-arrival margin. For example, a factor of 0.2 on a 50-minute connection "
          + "yields a 10-minute margin (capped by maxMargin).",
      example = "0.2"
  )
  public double marginFactor()
  {
    return this.marginFactor;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin#shiftElementConnectionRealtedLateMargin() shiftElementConnectionRealtedLateMargin} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for shiftElementConnectionRealtedLateMargin
   * @return A modified copy of the {@code this} object
   */
  public final ConnectionRelatedLateMargin withShiftElementConnectionRealtedLateMargin(boolean value)
  {
    if (this.shiftElementConnectionRealtedLateMargin == value) return this;
    return new ConnectionRelatedLateMargin(value, this.applyPartialConnectionRelatedLateMargin, this.maxMargin, this.marginFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin#applyPartialConnectionRelatedLateMargin() applyPartialConnectionRelatedLateMargin} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for applyPartialConnectionRelatedLateMargin
   * @return A modified copy of the {@code this} object
   */
  public final ConnectionRelatedLateMargin withApplyPartialConnectionRelatedLateMargin(boolean value)
  {
    if (this.applyPartialConnectionRelatedLateMargin == value) return this;
    return new ConnectionRelatedLateMargin(this.shiftElementConnectionRealtedLateMargin, value, this.maxMargin, this.marginFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin#maxMargin() maxMargin} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for maxMargin
   * @return A modified copy of the {@code this} object
   */
  public final ConnectionRelatedLateMargin withMaxMargin(Duration value)
  {
    if (this.maxMargin == value) return this;
    Duration newValue = Objects.requireNonNull(value, "maxMargin");
    return new ConnectionRelatedLateMargin(this.shiftElementConnectionRealtedLateMargin, this.applyPartialConnectionRelatedLateMargin, newValue, this.marginFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin#marginFactor() marginFactor} attribute.
   * A value strict bits equality used to compare attribute values.
   *
   * @param value A new value for marginFactor
   * @return A modified copy of the {@code this} object
   */
  public final ConnectionRelatedLateMargin withMarginFactor(double value)
  {
    if (Double.doubleToLongBits(this.marginFactor) == Double.doubleToLongBits(value)) return this;
    return new ConnectionRelatedLateMargin(this.shiftElementConnectionRealtedLateMargin, this.applyPartialConnectionRelatedLateMargin, this.maxMargin, value);
  }

  /**
   * This instance is equal to all instances of {@code ConnectionRelatedLateMargin} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another)
  {
    if (this == another) return true;
    return another instanceof ConnectionRelatedLateMargin
        && equalsByValue((ConnectionRelatedLateMargin) another);
  }

  private boolean equalsByValue(ConnectionRelatedLateMargin another)
  {
    return this.shiftElementConnectionRealtedLateMargin == another.shiftElementConnectionRealtedLateMargin
        && this.applyPartialConnectionRelatedLateMargin == another.applyPartialConnectionRelatedLateMargin
        && this.maxMargin.equals(another.maxMargin)
        && Double.doubleToLongBits(this.marginFactor) == Double.doubleToLongBits(another.marginFactor);
  }

  /**
   * Computes a hash code from attributes: {@code shiftElementConnectionRealtedLateMargin}, {@code applyPartialConnectionRelatedLateMargin}, {@code maxMargin}, {@code marginFactor}.
   * @return hashCode value
   */
  @Override
  public int hashCode()
  {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(this.shiftElementConnectionRealtedLateMargin);
    h += (h << 5) + Booleans.hashCode(this.applyPartialConnectionRelatedLateMargin);
    h += (h << 5) + this.maxMargin.hashCode();
    h += (h << 5) + Doubles.hashCode(this.marginFactor);
    return h;
  }

  /**
   * Prints the immutable value {@code ConnectionRelatedLateMargin} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString()
  {
    return MoreObjects.toStringHelper("ConnectionRelatedLateMargin")
        .omitNullValues()
        .add("shiftElementConnectionRealtedLateMargin", this.shiftElementConnectionRealtedLateMargin)
        .add("applyPartialConnectionRelatedLateMargin", this.applyPartialConnectionRelatedLateMargin)
        .add("maxMargin", this.maxMargin)
        .add("marginFactor", this.marginFactor)
        .toString();
  }

  /**
   * Construct a new immutable {@code ConnectionRelatedLateMargin} instance.
   * <p>
   * If you need to set non-optional attributes from another object, use
   * {@link #copyOf(AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin) copyOf(AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin)} instead,
   * 
   * @return A {@code ConnectionRelatedLateMargin} builder
   * @see ConnectionRelatedLateMargin#copyOf(AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin)
   */
  public static ConnectionRelatedLateMargin.MaxMarginBuildStage builder()
  {
    return new ConnectionRelatedLateMargin.Builder();
  }

  @Generated(from = "AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin", generator = "Immutables")
  public interface BuildStart
  {
    /**
     * The maximum late-arrival margin that can be granted, regardless of how long the inbound
     * connection is. Caps the proportional margin to prevent excessively permissive lateness
     * tolerance.
     * @param maxMargin The value for maxMargin 
     * @return The next build stage
     */
    ConnectionRelatedLateMargin.MarginFactorBuildStage maxMargin(Duration maxMargin);
  }

  @Generated(from = "AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin", generator = "Immutables")
  public interface MaxMarginBuildStage
      extends BuildStart
  {}

  @Generated(from = "AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin", generator = "Immutables")
  public interface MarginFactorBuildStage
  {
    /**
     * A factor between 0.0 and 1.0 that determines what proportion of the inbound connection time
     * is granted as late-arrival margin. For example, a factor of 0.2 on a 50-minute connection
     * yields a 10-minute margin (capped by {@code maxMargin}).
     * @param marginFactor The value for marginFactor 
     * @return The next build stage
     */
    ConnectionRelatedLateMargin.BuildFinal marginFactor(double marginFactor);
  }

  @Generated(from = "AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin", generator = "Immutables")
  public interface BuildFinal
  {
    /**
     * If true, the optimizer shifts the element's effective time window by the computed late
     * margin, rather than simply absorbing the lateness as a soft violation. Produces a cleaner
     * schedule representation.
     *          <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin#shiftElementConnectionRealtedLateMargin() shiftElementConnectionRealtedLateMargin}.</em>
     * @param shiftElementConnectionRealtedLateMargin The value for shiftElementConnectionRealtedLateMargin
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue ConnectionRelatedLateMargin.BuildFinal shiftElementConnectionRealtedLateMargin(boolean shiftElementConnectionRealtedLateMargin);
    /**
     * If true, partial late margins are applied proportionally based on the actual connection time
     * relative to the maximum margin. If false, the full margin is applied as a binary threshold.
     *          <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin#applyPartialConnectionRelatedLateMargin() applyPartialConnectionRelatedLateMargin}.</em>
     * @param applyPartialConnectionRelatedLateMargin The value for applyPartialConnectionRelatedLateMargin
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue ConnectionRelatedLateMargin.BuildFinal applyPartialConnectionRelatedLateMargin(boolean applyPartialConnectionRelatedLateMargin);
    /**
     * Builds a new {@link ConnectionRelatedLateMargin ConnectionRelatedLateMargin}.
     * @return An immutable instance of ConnectionRelatedLateMargin
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ConnectionRelatedLateMargin build();
  }

  /**
   * Builds instances of type {@link ConnectionRelatedLateMargin ConnectionRelatedLateMargin}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder
      implements ConnectionRelatedLateMargin.BuildFinal, ConnectionRelatedLateMargin.MarginFactorBuildStage, ConnectionRelatedLateMargin.MaxMarginBuildStage
  {
    private static final long INIT_BIT_MAX_MARGIN = 0x1L;
    private static final long INIT_BIT_MARGIN_FACTOR = 0x2L;
    private long initBits = 0x3L;

    private static final long OPT_BIT_SHIFT_ELEMENT_CONNECTION_REALTED_LATE_MARGIN = 0x1L;
    private static final long OPT_BIT_APPLY_PARTIAL_CONNECTION_RELATED_LATE_MARGIN = 0x2L;
    private long optBits;

    private boolean shiftElementConnectionRealtedLateMargin;
    private boolean applyPartialConnectionRelatedLateMargin;
    private @Nullable Duration maxMargin;
    private double marginFactor;

    private Builder()
    {
    }

    /**
     * If true, the optimizer shifts the element's effective time window by the computed late
     * margin, rather than simply absorbing the lateness as a soft violation. Produces a cleaner
     * schedule representation.
     * @param shiftElementConnectionRealtedLateMargin The value for shiftElementConnectionRealtedLateMargin
     * @return {@code this} builder for chained invocation
     */
    @Override
    @JsonProperty("shiftElementConnectionRealtedLateMargin")
    @CanIgnoreReturnValue
    public final ConnectionRelatedLateMargin.Builder shiftElementConnectionRealtedLateMargin(boolean shiftElementConnectionRealtedLateMargin)
    {
      checkNotIsSet(shiftElementConnectionRealtedLateMarginIsSet(), "shiftElementConnectionRealtedLateMargin");
      this.shiftElementConnectionRealtedLateMargin = shiftElementConnectionRealtedLateMargin;
      optBits |= OPT_BIT_SHIFT_ELEMENT_CONNECTION_REALTED_LATE_MARGIN;
      return this;
    }

    /**
     * If true, partial late margins are applied proportionally based on the actual connection time
     * relative to the maximum margin. If false, the full margin is applied as a binary threshold.
     * @param applyPartialConnectionRelatedLateMargin The value for applyPartialConnectionRelatedLateMargin
     * @return {@code this} builder for chained invocation
     */
    @Override
    @JsonProperty("applyPartialConnectionRelatedLateMargin")
    @CanIgnoreReturnValue
    public final ConnectionRelatedLateMargin.Builder applyPartialConnectionRelatedLateMargin(boolean applyPartialConnectionRelatedLateMargin)
    {
      checkNotIsSet(applyPartialConnectionRelatedLateMarginIsSet(), "applyPartialConnectionRelatedLateMargin");
      this.applyPartialConnectionRelatedLateMargin = applyPartialConnectionRelatedLateMargin;
      optBits |= OPT_BIT_APPLY_PARTIAL_CONNECTION_RELATED_LATE_MARGIN;
      return this;
    }

    /**
     * The maximum late-arrival margin that can be granted, regardless of how long the inbound
     * connection is. Caps the proportional margin to prevent excessively permissive lateness
     * tolerance.
     * @param maxMargin The value for maxMargin 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value = "maxMargin", required = true)
    @JsonFormat(shape = Shape.STRING)
    @CanIgnoreReturnValue
    public final ConnectionRelatedLateMargin.Builder maxMargin(Duration maxMargin)
    {
      checkNotIsSet(maxMarginIsSet(), "maxMargin");
      this.maxMargin = Objects.requireNonNull(maxMargin, "maxMargin");
      initBits &= ~INIT_BIT_MAX_MARGIN;
      return this;
    }

    /**
     * A factor between 0.0 and 1.0 that determines what proportion of the inbound connection time
     * is granted as late-arrival margin. For example, a factor of 0.2 on a 50-minute connection
     * yields a 10-minute margin (capped by {@code maxMargin}).
     * @param marginFactor The value for marginFactor 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value = "marginFactor", required = true)
    @CanIgnoreReturnValue
    public final ConnectionRelatedLateMargin.Builder marginFactor(double marginFactor)
    {
      checkNotIsSet(marginFactorIsSet(), "marginFactor");
      this.marginFactor = marginFactor;
      initBits &= ~INIT_BIT_MARGIN_FACTOR;
      return this;
    }

    /**
     * Builds a new {@link ConnectionRelatedLateMargin ConnectionRelatedLateMargin}.
     * @return An immutable instance of ConnectionRelatedLateMargin
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ConnectionRelatedLateMargin build()
    {
      checkRequiredAttributes();
      return new ConnectionRelatedLateMargin(this);
    }

    private boolean shiftElementConnectionRealtedLateMarginIsSet()
    {
      return (optBits & OPT_BIT_SHIFT_ELEMENT_CONNECTION_REALTED_LATE_MARGIN) != 0;
    }

    private boolean applyPartialConnectionRelatedLateMarginIsSet()
    {
      return (optBits & OPT_BIT_APPLY_PARTIAL_CONNECTION_RELATED_LATE_MARGIN) != 0;
    }

    private boolean maxMarginIsSet()
    {
      return (initBits & INIT_BIT_MAX_MARGIN) == 0;
    }

    private boolean marginFactorIsSet()
    {
      return (initBits & INIT_BIT_MARGIN_FACTOR) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name)
    {
      if (isSet) throw new IllegalStateException("Builder of ConnectionRelatedLateMargin is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes()
    {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage()
    {
      List<String> attributes = new ArrayList<>();
      if (!maxMarginIsSet()) attributes.add("maxMargin");
      if (!marginFactorIsSet()) attributes.add("marginFactor");
      return "Cannot build ConnectionRelatedLateMargin, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Deserializes a JSON object into an instance of {@code ConnectionRelatedLateMargin} immutable object.
   * @deprecated This class is not intended to be used directly with Jackson DataBind.
   * @see ConnectionRelatedLateMargin
   * @see ConnectionRelatedLateMargin.Builder
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin", generator = "Immutables")
  static final class Json
      extends AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin
  {
    @JsonIgnore boolean _shiftElementConnectionRealtedLateMargin;
    @JsonIgnore boolean shiftElementConnectionRealtedLateMarginIsSet;
    @JsonIgnore boolean _applyPartialConnectionRelatedLateMargin;
    @JsonIgnore boolean applyPartialConnectionRelatedLateMarginIsSet;
    @JsonIgnore @Nullable Duration _maxMargin;
    @JsonIgnore double _marginFactor;
    @JsonIgnore boolean marginFactorIsSet;
    @JsonProperty("shiftElementConnectionRealtedLateMargin")
    @Schema(
        requiredMode = RequiredMode.NOT_REQUIRED,
        name = "shiftElementConnectionRealtedLateMargin",
        description = "If true, the optimizer shifts the element's effective time window by the computed late "
            + "margin, rather than simply absorbing the lateness as a soft violation. Produces a cleaner "
            + "schedule representation."
    )
    public void setShiftElementConnectionRealtedLateMargin(boolean shiftElementConnectionRealtedLateMargin)
    {
      this._shiftElementConnectionRealtedLateMargin = shiftElementConnectionRealtedLateMargin;
      this.shiftElementConnectionRealtedLateMarginIsSet = true;
    }

    @JsonProperty("applyPartialConnectionRelatedLateMargin")
    @Schema(
        requiredMode = RequiredMode.NOT_REQUIRED,
        name = "applyPartialConnectionRelatedLateMargin",
        description = "If true, partial late margins are applied proportionally based on the actual connection "
            + "time relative to the maximum margin. If false, the full margin is applied as a binary threshold."
    )
    public void setApplyPartialConnectionRelatedLateMargin(boolean applyPartialConnectionRelatedLateMargin)
    {
      this._applyPartialConnectionRelatedLateMargin = applyPartialConnectionRelatedLateMargin;
      this.applyPartialConnectionRelatedLateMarginIsSet = true;
    }

    @JsonProperty(value = "maxMargin", required = true)
    @JsonFormat(shape = Shape.STRING)
    @Schema(
        requiredMode = RequiredMode.REQUIRED,
        name = "maxMargin",
        description = "The maximum late-arrival margin that can be granted, regardless of how long the inbound "
            + "connection is. Caps the proportional margin to prevent excessively permissive lateness "
            + "tolerance.",
        example = "PT10M",
        format = "duration",
        implementation = String.class
    )
    public void setMaxMargin(Duration maxMargin)
    {
      this._maxMargin = maxMargin;
    }

    @JsonProperty(value = "marginFactor", required = true)
    @Schema(
        requiredMode = RequiredMode.REQUIRED,
        name = "marginFactor",
        description = "A factor between 0.0 and 1.0 that determines what proportion of the inbound connection "
            + "time is granted as late-arrival margin. For example, a factor of 0.2 on a 50-minute connection "
            + "yields a 10-minute margin (capped by maxMargin).",
        example = "0.2"
    )
    public void setMarginFactor(double marginFactor)
    {
      this._marginFactor = marginFactor;
      this.marginFactorIsSet = true;
    }

    @Override
    public boolean shiftElementConnectionRealtedLateMargin() { throw new UnsupportedOperationException(); }

    @Override
    public boolean applyPartialConnectionRelatedLateMargin() { throw new UnsupportedOperationException(); }

    @Override
    public Duration maxMargin() { throw new UnsupportedOperationException(); }

    @Override
    public double marginFactor() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated This creator is not intended to be used by a user code directly with Jackson DataBind.
   */
  @Deprecated
  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  static ConnectionRelatedLateMargin fromJson(ConnectionRelatedLateMargin.Json json)
  {
    ConnectionRelatedLateMargin.Builder builder = (ConnectionRelatedLateMargin.Builder) ConnectionRelatedLateMargin.builder();
    if (json.shiftElementConnectionRealtedLateMarginIsSet)
    {
      builder.shiftElementConnectionRealtedLateMargin(json._shiftElementConnectionRealtedLateMargin);
    }
    if (json.applyPartialConnectionRelatedLateMarginIsSet)
    {
      builder.applyPartialConnectionRelatedLateMargin(json._applyPartialConnectionRelatedLateMargin);
    }
    if (json._maxMargin != null)
    {
      builder.maxMargin(json._maxMargin);
    }
    if (json.marginFactorIsSet)
    {
      builder.marginFactor(json._marginFactor);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of {@code AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin}.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ConnectionRelatedLateMargin instance
   */
  static ConnectionRelatedLateMargin copyOf(AbstractOptimizationConfig.AbstractConnectionRelatedLateMargin instance)
  {
    if (instance instanceof ConnectionRelatedLateMargin)
    {
      return (ConnectionRelatedLateMargin) instance;
    }
    return ((ConnectionRelatedLateMargin.Builder) ConnectionRelatedLateMargin.builder())
        .shiftElementConnectionRealtedLateMargin(instance.shiftElementConnectionRealtedLateMargin())
        .applyPartialConnectionRelatedLateMargin(instance.applyPartialConnectionRelatedLateMargin())
        .maxMargin(instance.maxMargin())
        .marginFactor(instance.marginFactor())
        .build();
  }
}
