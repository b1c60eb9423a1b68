package com.valtavo.jopt.cloud.touroptimizer.pluginservice.algorithm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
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

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractOptimizationAlgorithmPreparationPluginResult", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@SuppressWarnings({"all"})
public final class OptimizationAlgorithmPreparationPluginResult
    extends AbstractOptimizationAlgorithmPreparationPluginResult {
  private final AlgorithmPluginResultStatus status;

  private OptimizationAlgorithmPreparationPluginResult(AlgorithmPluginResultStatus status) {
    this.status = Objects.requireNonNull(status, "status");
  }

  private OptimizationAlgorithmPreparationPluginResult(
        OptimizationAlgorithmPreparationPluginResult original,
        AlgorithmPluginResultStatus status) {
    this.status = status;
  }

  /**
   * @return The value of the {@code status} attribute
   */
  @JsonProperty(value = "status", required = true)
  @Override
  public AlgorithmPluginResultStatus status() {
    return status;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationAlgorithmPreparationPluginResult#status() status} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for status
   * @return A modified copy of the {@code this} object
   */
  public final OptimizationAlgorithmPreparationPluginResult withStatus(AlgorithmPluginResultStatus value) {
    if (this.status == value) return this;
    AlgorithmPluginResultStatus newValue = Objects.requireNonNull(value, "status");
    return new OptimizationAlgorithmPreparationPluginResult(this, newValue);
  }

  /**
   * Accepts {@code OptimizationAlgorithmPreparationPluginResult} properties for JSON deserialization.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static OptimizationAlgorithmPreparationPluginResult fromJson(PluginResultJsonHolder json) {
    Builder builder = (Builder) OptimizationAlgorithmPreparationPluginResult.builder();
    if (json.status != null) {
      builder.status(json.status);
    }
    return builder.build();
  }

  /**
   * This instance is equal to all instances of {@code OptimizationAlgorithmPreparationPluginResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof OptimizationAlgorithmPreparationPluginResult
        && equalsByValue((OptimizationAlgorithmPreparationPluginResult) another);
  }

  private boolean equalsByValue(OptimizationAlgorithmPreparationPluginResult another) {
    return status.equals(another.status);
  }

  /**
   * Computes a hash code from attributes: {@code status}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + status.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code OptimizationAlgorithmPreparationPluginResult} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OptimizationAlgorithmPreparationPluginResult")
        .omitNullValues()
        .add("status", status)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationAlgorithmPreparationPluginResult", generator = "Immutables")
  static final class PluginResultJsonHolder
    extends AbstractOptimizationAlgorithmPreparationPluginResult {
    @JsonIgnore @Nullable AlgorithmPluginResultStatus status;

    @JsonProperty(value = "status", required = true)
    public void setStatus(AlgorithmPluginResultStatus status) {
      this.status = status;
    }

    @Override
    public AlgorithmPluginResultStatus status() { throw new UnsupportedOperationException(); }
  }

  /**
   * Creates a new {@code OptimizationAlgorithmPreparationPluginResult} using the specified {@code status}.
   * @param status The value for the {@code status} attribute
   * @return An immutable {@code OptimizationAlgorithmPreparationPluginResult} instance
   */
  public static OptimizationAlgorithmPreparationPluginResult of(AlgorithmPluginResultStatus status) {
    return new OptimizationAlgorithmPreparationPluginResult(status);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationAlgorithmPreparationPluginResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OptimizationAlgorithmPreparationPluginResult instance
   */
  public static OptimizationAlgorithmPreparationPluginResult copyOf(AbstractOptimizationAlgorithmPreparationPluginResult instance) {
    if (instance instanceof OptimizationAlgorithmPreparationPluginResult) {
      return (OptimizationAlgorithmPreparationPluginResult) instance;
    }
    return ((Builder) OptimizationAlgorithmPreparationPluginResult.builder())
        .status(instance.status())
        .build();
  }

  /**
   * Creates a builder for {@link OptimizationAlgorithmPreparationPluginResult OptimizationAlgorithmPreparationPluginResult}.
   * <pre>
   * OptimizationAlgorithmPreparationPluginResult.builder()
   *    .status(com.valtavo.jopt.cloud.touroptimizer.pluginservice.algorithm.AlgorithmPluginResultStatus) // required {@link AbstractOptimizationAlgorithmPreparationPluginResult#status() status}
   *    .build();
   * </pre>
   * @return A new OptimizationAlgorithmPreparationPluginResult builder
   */
  public static StatusBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link OptimizationAlgorithmPreparationPluginResult OptimizationAlgorithmPreparationPluginResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationAlgorithmPreparationPluginResult", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements BuildFinal, StatusBuildStage {
    private static final long INIT_BIT_STATUS = 0x1L;
    private long initBits = 0x1L;

    private @Nullable AlgorithmPluginResultStatus status;

    private Builder() {
    }

    /**
     * Initializes value for the {@link AbstractOptimizationAlgorithmPreparationPluginResult#status() status} attribute.
     * @param status The value for status 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value = "status", required = true)
    @CanIgnoreReturnValue 
    public final Builder status(AlgorithmPluginResultStatus status) {
      checkNotIsSet(statusIsSet(), "status");
      this.status = Objects.requireNonNull(status, "status");
      initBits &= ~INIT_BIT_STATUS;
      return this;
    }

    /**
     * Builds a new {@link OptimizationAlgorithmPreparationPluginResult OptimizationAlgorithmPreparationPluginResult}.
     * @return An immutable instance of OptimizationAlgorithmPreparationPluginResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public OptimizationAlgorithmPreparationPluginResult build() {
      checkRequiredAttributes();
      return new OptimizationAlgorithmPreparationPluginResult(null, status);
    }

    private boolean statusIsSet() {
      return (initBits & INIT_BIT_STATUS) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of OptimizationAlgorithmPreparationPluginResult is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!statusIsSet()) attributes.add("status");
      return "Cannot build OptimizationAlgorithmPreparationPluginResult, some of required attributes are not set " + attributes;
    }
  }

  /** Build stages enumeration for the {@link OptimizationAlgorithmPreparationPluginResult} */
  @Generated(from = "AbstractOptimizationAlgorithmPreparationPluginResult", generator = "Immutables")
  public interface BuildStart {
    BuildFinal status(AlgorithmPluginResultStatus status);
  }

  /** Build stages enumeration for the {@link OptimizationAlgorithmPreparationPluginResult} */
  @Generated(from = "AbstractOptimizationAlgorithmPreparationPluginResult", generator = "Immutables")
  public interface StatusBuildStage extends BuildStart {
  }

  /** Build stages enumeration for the {@link OptimizationAlgorithmPreparationPluginResult} */
  @Generated(from = "AbstractOptimizationAlgorithmPreparationPluginResult", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Builds a new {@link OptimizationAlgorithmPreparationPluginResult OptimizationAlgorithmPreparationPluginResult}.
     * @return An immutable instance of OptimizationAlgorithmPreparationPluginResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    OptimizationAlgorithmPreparationPluginResult build();
  }
}
