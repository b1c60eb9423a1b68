package com.valtavo.jopt.framework.body.scheme.helper;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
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

/**
 * Immutable implementation of {@link AbstractConstructionOptimizationAlgorithmConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ConstructionOptimizationAlgorithmConfig.builder()}.
 */
@Generated(from = "AbstractConstructionOptimizationAlgorithmConfig", generator = "Immutables")
@Immutable
@CheckReturnValue
@SuppressFBWarnings
@ParametersAreNonnullByDefault
public final class ConstructionOptimizationAlgorithmConfig
    extends AbstractConstructionOptimizationAlgorithmConfig {
  private final ConstructionOptimizationAlgorithm algorithm;

  private ConstructionOptimizationAlgorithmConfig(ConstructionOptimizationAlgorithm algorithm) {
    this.algorithm = Objects.requireNonNull(algorithm, "algorithm");
  }

  private ConstructionOptimizationAlgorithmConfig(
      ConstructionOptimizationAlgorithmConfig original,
      ConstructionOptimizationAlgorithm algorithm) {
    this.algorithm = algorithm;
  }

  /**
   * @return The value of the {@code algorithm} attribute
   */
  @JsonProperty(value = "algorithm", required = true)
  @Override
  public ConstructionOptimizationAlgorithm algorithm() {
    return algorithm;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractConstructionOptimizationAlgorithmConfig#algorithm() algorithm} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for {@code algorithm}
   * @return A modified copy of the {@code this} object
   */
  public final ConstructionOptimizationAlgorithmConfig withAlgorithm(ConstructionOptimizationAlgorithm value) {
    ConstructionOptimizationAlgorithm newValue = Objects.requireNonNull(value, "algorithm");
    if (this.algorithm == newValue) return this;
    return new ConstructionOptimizationAlgorithmConfig(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ConstructionOptimizationAlgorithmConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ConstructionOptimizationAlgorithmConfig
        && equalsByValue((ConstructionOptimizationAlgorithmConfig) another);
  }

  private boolean equalsByValue(ConstructionOptimizationAlgorithmConfig another) {
    return algorithm.equals(another.algorithm);
  }

  /**
   * Computes a hash code from attributes: {@code algorithm}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    @SuppressWarnings("UnnecessaryParentheses")
    int h = 5381;
    h += (h << 5) + algorithm.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ConstructionOptimizationAlgorithmConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ConstructionOptimizationAlgorithmConfig")
        .omitNullValues()
        .add("algorithm", algorithm)
        .toString();
  }

  /**
   * Construct a new immutable {@code ConstructionOptimizationAlgorithmConfig} instance.
   * @param algorithm The value for the {@code algorithm} attribute
   * @return An immutable ConstructionOptimizationAlgorithmConfig instance
   */
  public static ConstructionOptimizationAlgorithmConfig of(ConstructionOptimizationAlgorithm algorithm) {
    return new ConstructionOptimizationAlgorithmConfig(algorithm);
  }

  /**
   * Creates an immutable copy of a {@link AbstractConstructionOptimizationAlgorithmConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ConstructionOptimizationAlgorithmConfig instance
   */
  public static ConstructionOptimizationAlgorithmConfig copyOf(AbstractConstructionOptimizationAlgorithmConfig instance) {
    if (instance instanceof ConstructionOptimizationAlgorithmConfig) {
      return (ConstructionOptimizationAlgorithmConfig) instance;
    }
    return ConstructionOptimizationAlgorithmConfig.builder()
        .algorithm(instance.algorithm())
        .build();
  }

  /**
   * Creates a builder for {@link ConstructionOptimizationAlgorithmConfig ConstructionOptimizationAlgorithmConfig}.
   * <pre>
   * ConstructionOptimizationAlgorithmConfig.builder()
   *    .algorithm(com.valtavo.jopt.framework.body.scheme.helper.AbstractConstructionOptimizationAlgorithmConfig.ConstructionOptimizationAlgorithm) // required {@link AbstractConstructionOptimizationAlgorithmConfig#algorithm() algorithm}
   *    .build();
   * </pre>
   * @return A new ConstructionOptimizationAlgorithmConfig builder
   */
  public static AlgorithmBuildStage builder() {
    return new Builder();
  }

  /** Builds instances of {@code ConstructionOptimizationAlgorithmConfig}. */
  @Generated(from = "AbstractConstructionOptimizationAlgorithmConfig", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements AlgorithmBuildStage, BuildFinal {
    private static final long INIT_BIT_ALGORITHM = 0x1L;
    private long initBits = 0x1L;

    private @Nullable ConstructionOptimizationAlgorithm algorithm;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractConstructionOptimizationAlgorithmConfig#algorithm() algorithm} attribute.
     * @param algorithm The value for algorithm 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    @JsonProperty(value = "algorithm", required = true)
    public final Builder algorithm(ConstructionOptimizationAlgorithm algorithm) {
      checkNotIsSet(algorithmIsSet(), "algorithm");
      this.algorithm = Objects.requireNonNull(algorithm, "algorithm");
      initBits &= ~INIT_BIT_ALGORITHM;
      return this;
    }

    /**
     * Builds a new {@link ConstructionOptimizationAlgorithmConfig ConstructionOptimizationAlgorithmConfig}.
     * @return An immutable instance of ConstructionOptimizationAlgorithmConfig
     * @throws IllegalStateException if any required attributes are missing
     */
    @Override
    public ConstructionOptimizationAlgorithmConfig build() {
      checkRequiredAttributes();
      return new ConstructionOptimizationAlgorithmConfig(null, algorithm);
    }

    private boolean algorithmIsSet() {
      return (initBits & INIT_BIT_ALGORITHM) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ConstructionOptimizationAlgorithmConfig is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!algorithmIsSet()) attributes.add("algorithm");
      return "Cannot build ConstructionOptimizationAlgorithmConfig, some of required attributes are not set " + attributes;
    }
  }

@Generated(from = "AbstractConstructionOptimizationAlgorithmConfig", generator = "Immutables")
public interface BuildStart {
  BuildFinal algorithm(ConstructionOptimizationAlgorithm algorithm);
}

@Generated(from = "AbstractConstructionOptimizationAlgorithmConfig", generator = "Immutables")
public interface AlgorithmBuildStage extends BuildStart {}

@Generated(from = "AbstractConstructionOptimizationAlgorithmConfig", generator = "Immutables")
public interface BuildFinal {
  ConstructionOptimizationAlgorithmConfig build();
}

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractConstructionOptimizationAlgorithmConfig", generator = "Immutables")
  static final class Json
      extends AbstractConstructionOptimizationAlgorithmConfig {
    @JsonIgnore @Nullable ConstructionOptimizationAlgorithm _algorithm;

    @JsonProperty(value = "algorithm", required = true)
    public void setAlgorithm(ConstructionOptimizationAlgorithm algorithm) {
      this._algorithm = algorithm;
    }

    @Override
    public ConstructionOptimizationAlgorithm algorithm() { throw new UnsupportedOperationException(); } 
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ConstructionOptimizationAlgorithmConfig fromJson(Json json) {
    ConstructionOptimizationAlgorithmConfig.Builder builder = (ConstructionOptimizationAlgorithmConfig.Builder) ConstructionOptimizationAlgorithmConfig.builder();
    if (json._algorithm != null) {
      builder.algorithm(json._algorithm);
    }
    return builder.build();
  }
}
