package com.valtavo.jopt.config.json.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@SuppressFBWarnings
@Generated(from = "AbstractJSONConfig.AbstractOptimizationPersistenceStrategySetting", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
public final class OptimizationPersistenceStrategySetting
    extends AbstractJSONConfig.AbstractOptimizationPersistenceStrategySetting {
  private final boolean saveConnections;

  private OptimizationPersistenceStrategySetting(Builder builder) {
    this.saveConnections = builder.saveConnectionsIsSet()
        ? builder.saveConnections
        : super.saveConnections();
  }

  private OptimizationPersistenceStrategySetting(boolean saveConnections) {
    this.saveConnections = saveConnections;
  }

  /**
   * @return The value of the {@code saveConnections} attribute
   */
  @JsonProperty("saveConnections")
  @Schema(name = "saveConnections", example = "false", description = "The saveConnections. Only takes action if saveOnlyResult is false.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public boolean saveConnections() {
    return saveConnections;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractOptimizationPersistenceStrategySetting#saveConnections() saveConnections} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for saveConnections
   * @return A modified copy of the {@code this} object
   */
  public final OptimizationPersistenceStrategySetting withSaveConnections(boolean value) {
    if (this.saveConnections == value) return this;
    return new OptimizationPersistenceStrategySetting(value);
  }

  /**
   * This instance is equal to all instances of {@code OptimizationPersistenceStrategySetting} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof OptimizationPersistenceStrategySetting
        && equalsByValue((OptimizationPersistenceStrategySetting) another);
  }

  private boolean equalsByValue(OptimizationPersistenceStrategySetting another) {
    if (saveConnections != another.saveConnections) return false;
    return true;
  }

  /**
   * Computes a hash code from attributes: {@code saveConnections}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(saveConnections);
    return h;
  }

  /**
   * Prints the immutable value {@code OptimizationPersistenceStrategySetting} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OptimizationPersistenceStrategySetting")
        .omitNullValues()
        .add("saveConnections", saveConnections)
        .toString();
  }

  /**
   * Creates an instance from the JSON binding helper.
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static OptimizationPersistenceStrategySetting fromJson(Json json) {
    Builder builder = builder();
    if (json.saveConnectionsIsSet) {
      builder.saveConnections(json._saveConnections);
    }
    return builder.build();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractJSONConfig.AbstractOptimizationPersistenceStrategySetting", generator = "Immutables")
  static final class Json extends AbstractJSONConfig.AbstractOptimizationPersistenceStrategySetting {
    @JsonIgnore
    boolean _saveConnections;

    @JsonIgnore
    boolean saveConnectionsIsSet;

    @JsonProperty("saveConnections")
    @Schema(name = "saveConnections", example = "false", description = "The saveConnections. Only takes action if saveOnlyResult is false.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setSaveConnections(boolean saveConnections) {
      this._saveConnections = saveConnections;
      this.saveConnectionsIsSet = true;
    }

    @Override
    public boolean saveConnections() { throw new UnsupportedOperationException(); }
  }

  /**
   * Creates an immutable copy of a {@link AbstractJSONConfig.AbstractOptimizationPersistenceStrategySetting} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OptimizationPersistenceStrategySetting instance
   */
  static OptimizationPersistenceStrategySetting copyOf(AbstractJSONConfig.AbstractOptimizationPersistenceStrategySetting instance) {
    if (instance instanceof OptimizationPersistenceStrategySetting) {
      return (OptimizationPersistenceStrategySetting) instance;
    }
    return OptimizationPersistenceStrategySetting.builder()
        .saveConnections(instance.saveConnections())
        .build();
  }

  /**
   * Creates a builder for {@link OptimizationPersistenceStrategySetting OptimizationPersistenceStrategySetting}.
   * <pre>
   * OptimizationPersistenceStrategySetting.builder()
   *    .saveConnections(boolean) // optional {@link AbstractJSONConfig.AbstractOptimizationPersistenceStrategySetting#saveConnections() saveConnections}
   *    .build();
   * </pre>
   * @return A new OptimizationPersistenceStrategySetting builder
   */
  public static OptimizationPersistenceStrategySetting.Builder builder() {
    return new OptimizationPersistenceStrategySetting.Builder();
  }

  /**
   * Builds instances of type {@link OptimizationPersistenceStrategySetting OptimizationPersistenceStrategySetting}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJSONConfig.AbstractOptimizationPersistenceStrategySetting", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_SAVE_CONNECTIONS = 0x1L;
    private long optBits;

    private boolean saveConnections;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractOptimizationPersistenceStrategySetting#saveConnections() saveConnections} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractJSONConfig.AbstractOptimizationPersistenceStrategySetting#saveConnections() saveConnections}.</em>
     * @param saveConnections The value for saveConnections
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("saveConnections")
    @CanIgnoreReturnValue 
    public final Builder saveConnections(boolean saveConnections) {
      checkNotIsSet(saveConnectionsIsSet(), "saveConnections");
      this.saveConnections = saveConnections;
      optBits |= OPT_BIT_SAVE_CONNECTIONS;
      return this;
    }

    /**
     * Builds a new {@link OptimizationPersistenceStrategySetting OptimizationPersistenceStrategySetting}.
     * @return An immutable instance of OptimizationPersistenceStrategySetting
     */
    public OptimizationPersistenceStrategySetting build() {
      return new OptimizationPersistenceStrategySetting(this);
    }

    private boolean saveConnectionsIsSet() {
      return (optBits & OPT_BIT_SAVE_CONNECTIONS) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of OptimizationPersistenceStrategySetting is strict, attribute is already set: ".concat(name));
    }
  }
}
