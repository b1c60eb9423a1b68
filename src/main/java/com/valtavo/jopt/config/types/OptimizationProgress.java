package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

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

@Generated(from = "AbstractOptimizationConfig.AbstractOptimizationProgress", generator = "Immutables")
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class OptimizationProgress
    extends AbstractOptimizationConfig.AbstractOptimizationProgress
{
  private final String callerId;
  private final double curProgress;
  private final int stage;
  private final String desc;

  private OptimizationProgress(
      String callerId,
      double curProgress,
      int stage,
      String desc)
  {
    this.callerId = Objects.requireNonNull(callerId, "callerId");
    this.curProgress = curProgress;
    this.stage = stage;
    this.desc = Objects.requireNonNull(desc, "desc");
  }

  private OptimizationProgress(OptimizationProgress original, String callerId, double curProgress, int stage, String desc)
  {
    this.callerId = callerId;
    this.curProgress = curProgress;
    this.stage = stage;
    this.desc = desc;
  }

  /**
   * @return caller ID of the optimization
   */
  @JsonProperty(value = "callerId", required = true)
  @Override
  public String callerId()
  {
    return callerId;
  }

  /**
   * @return current progress of the optimization
   */
  @JsonProperty(value = "curProgress", required = true)
  @Override
  public double curProgress()
  {
    return curProgress;
  }

  /**
   * @return current stage of optimization
   */
  @JsonProperty(value = "stage", required = true)
  @Override
  public int stage()
  {
    return stage;
  }

  /**
   * @return description
   */
  @JsonProperty(value = "desc", required = true)
  @Override
  public String desc()
  {
    return desc;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOptimizationProgress#callerId() callerId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for callerId
   * @return A modified copy of the {@code this} object
   */
  public final OptimizationProgress withCallerId(String value)
  {
    String newValue = Objects.requireNonNull(value, "callerId");
    if (this.callerId.equals(newValue)) return this;
    return new OptimizationProgress(this, newValue, this.curProgress, this.stage, this.desc);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOptimizationProgress#curProgress() curProgress} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for curProgress
   * @return A modified copy of the {@code this} object
   */
  public final OptimizationProgress withCurProgress(double value)
  {
    if (Double.doubleToLongBits(this.curProgress) == Double.doubleToLongBits(value)) return this;
    return new OptimizationProgress(this, this.callerId, value, this.stage, this.desc);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOptimizationProgress#stage() stage} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for stage
   * @return A modified copy of the {@code this} object
   */
  public final OptimizationProgress withStage(int value)
  {
    if (this.stage == value) return this;
    return new OptimizationProgress(this, this.callerId, this.curProgress, value, this.desc);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOptimizationProgress#desc() desc} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for desc
   * @return A modified copy of the {@code this} object
   */
  public final OptimizationProgress withDesc(String value)
  {
    String newValue = Objects.requireNonNull(value, "desc");
    if (this.desc.equals(newValue)) return this;
    return new OptimizationProgress(this, this.callerId, this.curProgress, this.stage, newValue);
  }

  /**
   * This instance is equal to all instances of {@code OptimizationProgress} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another)
  {
    if (this == another) return true;
    return another instanceof OptimizationProgress
        && equalTo((OptimizationProgress) another);
  }

  private boolean equalTo(OptimizationProgress another)
  {
    return callerId.equals(another.callerId)
        && Double.doubleToLongBits(curProgress) == Double.doubleToLongBits(another.curProgress)
        && stage == another.stage
        && desc.equals(another.desc);
  }

  /**
   * Computes a hash code from attributes: {@code callerId}, {@code curProgress}, {@code stage}, {@code desc}.
   * @return hashCode value
   */
  @Override
  public int hashCode()
  {
    int h = 5381;
    h += (h << 5) + callerId.hashCode();
    h += (h << 5) + Doubles.hashCode(curProgress);
    h += (h << 5) + stage;
    h += (h << 5) + desc.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code OptimizationProgress} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString()
  {
    return MoreObjects.toStringHelper("OptimizationProgress")
        .omitNullValues()
        .add("callerId", callerId)
        .add("curProgress", curProgress)
        .add("stage", stage)
        .add("desc", desc)
        .toString();
  }

  /**
   * Creates an instance from the values collected during JSON deserialization.
   * @param json The deserialized values
   * @return An immutable OptimizationProgress instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static OptimizationProgress fromJson(Json json)
  {
    OptimizationProgress.Builder builder = OptimizationProgress.builder();
    if (json._callerId != null)
    {
      builder.callerId(json._callerId);
    }
    if (json.curProgressIsSet)
    {
      builder.curProgress(json._curProgress);
    }
    if (json.stageIsSet)
    {
      builder.stage(json._stage);
    }
    if (json._desc != null)
    {
      builder.desc(json._desc);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code OptimizationProgress} instance.
   * @param callerId The value for the {@code callerId} attribute
   * @param curProgress The value for the {@code curProgress} attribute
   * @param stage The value for the {@code stage} attribute
   * @param desc The value for the {@code desc} attribute
   * @return An immutable OptimizationProgress instance
   */
  public static OptimizationProgress of(String callerId, double curProgress, int stage, String desc)
  {
    return new OptimizationProgress(callerId, curProgress, stage, desc);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractOptimizationProgress} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OptimizationProgress instance
   */
  static OptimizationProgress copyOf(AbstractOptimizationConfig.AbstractOptimizationProgress instance)
  {
    if (instance instanceof OptimizationProgress)
    {
      return (OptimizationProgress) instance;
    }
    return OptimizationProgress.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link OptimizationProgress OptimizationProgress}.
   * <pre>
   * OptimizationProgress.builder()
   *    .callerId(String) // required {@link AbstractOptimizationConfig.AbstractOptimizationProgress#callerId() callerId}
   *    .curProgress(double) // required {@link AbstractOptimizationConfig.AbstractOptimizationProgress#curProgress() curProgress}
   *    .stage(int) // required {@link AbstractOptimizationConfig.AbstractOptimizationProgress#stage() stage}
   *    .desc(String) // required {@link AbstractOptimizationConfig.AbstractOptimizationProgress#desc() desc}
   *    .build();
   * </pre>
   * @return A new OptimizationProgress builder
   */
  public static OptimizationProgress.Builder builder()
  {
    return new OptimizationProgress.Builder();
  }

  /**
   * Builds instances of type {@link OptimizationProgress OptimizationProgress}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractOptimizationProgress", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder
  {
    private static final long INIT_BIT_CALLER_ID = 0x1L;
    private static final long INIT_BIT_CUR_PROGRESS = 0x2L;
    private static final long INIT_BIT_STAGE = 0x4L;
    private static final long INIT_BIT_DESC = 0x8L;
    private long initBits = 0xfL;

    private @Nullable String callerId;
    private double curProgress;
    private int stage;
    private @Nullable String desc;

    private Builder()
    {
    }

    /**
     * Fill a builder with attribute values from the provided {@code OptimizationProgress} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(OptimizationProgress instance)
    {
      return from((AbstractOptimizationConfig.AbstractOptimizationProgress) instance);
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractOptimizationProgress} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    final Builder from(AbstractOptimizationConfig.AbstractOptimizationProgress instance)
    {
      Objects.requireNonNull(instance, "instance");
      callerId(instance.callerId());
      curProgress(instance.curProgress());
      stage(instance.stage());
      desc(instance.desc());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOptimizationProgress#callerId() callerId} attribute.
     * @param callerId The value for callerId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "callerId", required = true)
    @CanIgnoreReturnValue
    public final Builder callerId(String callerId)
    {
      this.callerId = Objects.requireNonNull(callerId, "callerId");
      initBits &= ~INIT_BIT_CALLER_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOptimizationProgress#curProgress() curProgress} attribute.
     * @param curProgress The value for curProgress 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "curProgress", required = true)
    @CanIgnoreReturnValue
    public final Builder curProgress(double curProgress)
    {
      this.curProgress = curProgress;
      initBits &= ~INIT_BIT_CUR_PROGRESS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOptimizationProgress#stage() stage} attribute.
     * @param stage The value for stage 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "stage", required = true)
    @CanIgnoreReturnValue
    public final Builder stage(int stage)
    {
      this.stage = stage;
      initBits &= ~INIT_BIT_STAGE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOptimizationProgress#desc() desc} attribute.
     * @param desc The value for desc 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "desc", required = true)
    @CanIgnoreReturnValue
    public final Builder desc(String desc)
    {
      this.desc = Objects.requireNonNull(desc, "desc");
      initBits &= ~INIT_BIT_DESC;
      return this;
    }

    /**
     * Builds a new {@link OptimizationProgress OptimizationProgress}.
     * @return An immutable instance of OptimizationProgress
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public OptimizationProgress build()
    {
      if (initBits != 0)
      {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new OptimizationProgress(
          null,
          this.callerId,
          this.curProgress,
          this.stage,
          this.desc);
    }

    private String formatRequiredAttributesMessage()
    {
      final List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CALLER_ID) != 0)
      {
        attributes.add("callerId");
      }
      if ((initBits & INIT_BIT_CUR_PROGRESS) != 0)
      {
        attributes.add("curProgress");
      }
      if ((initBits & INIT_BIT_STAGE) != 0)
      {
        attributes.add("stage");
      }
      if ((initBits & INIT_BIT_DESC) != 0)
      {
        attributes.add("desc");
      }
      return "Cannot build OptimizationProgress, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Mutable holder for the values read during JSON deserialization of
   * {@link AbstractOptimizationConfig.AbstractOptimizationProgress}.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractOptimizationProgress", generator = "Immutables")
  static final class Json
      extends AbstractOptimizationConfig.AbstractOptimizationProgress
  {
    @JsonIgnore @Nullable String _callerId;
    @JsonIgnore double _curProgress;
    @JsonIgnore boolean curProgressIsSet;
    @JsonIgnore int _stage;
    @JsonIgnore boolean stageIsSet;
    @JsonIgnore @Nullable String _desc;

    @JsonProperty(value = "callerId", required = true)
    public void setCallerId(String callerId)
    {
      this._callerId = callerId;
    }

    @JsonProperty(value = "curProgress", required = true)
    public void setCurProgress(double curProgress)
    {
      this._curProgress = curProgress;
      this.curProgressIsSet = true;
    }

    @JsonProperty(value = "stage", required = true)
    public void setStage(int stage)
    {
      this._stage = stage;
      this.stageIsSet = true;
    }

    @JsonProperty(value = "desc", required = true)
    public void setDesc(String desc)
    {
      this._desc = desc;
    }

    @Override
    public String callerId()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public double curProgress()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public int stage()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public String desc()
    {
      throw new UnsupportedOperationException();
    }
  }
}
