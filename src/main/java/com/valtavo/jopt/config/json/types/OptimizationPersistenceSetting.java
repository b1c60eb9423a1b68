package com.valtavo.jopt.config.json.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@SuppressFBWarnings
@Generated(from = "AbstractJSONConfig.AbstractOptimizationPersistenceSetting", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
public final class OptimizationPersistenceSetting extends AbstractJSONConfig.AbstractOptimizationPersistenceSetting {
  @Nullable private final MongoOptimizationPersistenceSetting mongoSettings;

  private OptimizationPersistenceSetting(Optional<? extends MongoOptimizationPersistenceSetting> mongoSettings) {
    this.mongoSettings = mongoSettings.orElse(null);
  }

  private OptimizationPersistenceSetting(
      OptimizationPersistenceSetting original,
      @Nullable MongoOptimizationPersistenceSetting mongoSettings) {
    this.mongoSettings = mongoSettings;
  }

  /**
   * @return The optional value of the {@code mongoSettings} attribute
   */
  @JsonProperty("mongoSettings")
  @Schema(name = "mongoSettings", description = "The mongoSettings", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<MongoOptimizationPersistenceSetting> mongoSettings() {
    return Optional.ofNullable(mongoSettings);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractOptimizationPersistenceSetting#mongoSettings() mongoSettings} attribute.
   * A value is assigned as present optional value.
   * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for mongoSettings
   * @return A modified copy of {@code this} object
   */
  public final OptimizationPersistenceSetting withMongoSettings(MongoOptimizationPersistenceSetting value) {
    MongoOptimizationPersistenceSetting newValue = Objects.requireNonNull(value, "mongoSettings");
    if (this.mongoSettings == newValue) return this;
    return new OptimizationPersistenceSetting(this, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractJSONConfig.AbstractOptimizationPersistenceSetting#mongoSettings() mongoSettings} attribute.
   * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for mongoSettings
   * @return A modified copy of {@code this} object
   */
  public final OptimizationPersistenceSetting withMongoSettings(Optional<? extends MongoOptimizationPersistenceSetting> optional) {
    @Nullable MongoOptimizationPersistenceSetting value = optional.orElse(null);
    if (this.mongoSettings == value) return this;
    return new OptimizationPersistenceSetting(this, value);
  }

  /**
   * This instance is equal to all instances of {@code OptimizationPersistenceSetting} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof OptimizationPersistenceSetting
        && equalsByValue((OptimizationPersistenceSetting) another);
  }

  private boolean equalsByValue(OptimizationPersistenceSetting another) {
    if (!Objects.equals(mongoSettings, another.mongoSettings)) return false;
    return true;
  }

  /**
   * Computes a hash code from attributes: {@code mongoSettings}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(mongoSettings);
    return h;
  }

  /**
   * Prints the immutable value {@code OptimizationPersistenceSetting} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OptimizationPersistenceSetting")
        .omitNullValues()
        .add("mongoSettings", mongoSettings)
        .toString();
  }

  /**
   * Creates an instance from the JSON binding helper.
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static OptimizationPersistenceSetting fromJson(Json json) {
    Builder builder = builder();
    if (json.mongoSettingsIsSet) {
      builder.mongoSettings(json._mongoSettings);
    }
    return builder.build();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractJSONConfig.AbstractOptimizationPersistenceSetting", generator = "Immutables")
  static final class Json extends AbstractJSONConfig.AbstractOptimizationPersistenceSetting {
    @JsonIgnore
    @Nullable Optional<MongoOptimizationPersistenceSetting> _mongoSettings = Optional.empty();

    @JsonIgnore
    boolean mongoSettingsIsSet;

    @JsonProperty("mongoSettings")
    @Schema(name = "mongoSettings", description = "The mongoSettings", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setMongoSettings(Optional<MongoOptimizationPersistenceSetting> mongoSettings) {
      this._mongoSettings = mongoSettings;
      this.mongoSettingsIsSet = null != mongoSettings;
    }

    @Override
    public Optional<MongoOptimizationPersistenceSetting> mongoSettings() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param mongoSettings The value for the {@code mongoSettings} attribute
   * @return An immutable instance of OptimizationPersistenceSetting
   */
  public static OptimizationPersistenceSetting of(Optional<? extends MongoOptimizationPersistenceSetting> mongoSettings) {
    return new OptimizationPersistenceSetting(mongoSettings);
  }

  /**
   * Creates an immutable copy of a {@link AbstractJSONConfig.AbstractOptimizationPersistenceSetting} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OptimizationPersistenceSetting instance
   */
  static OptimizationPersistenceSetting copyOf(AbstractJSONConfig.AbstractOptimizationPersistenceSetting instance) {
    if (instance instanceof OptimizationPersistenceSetting) {
      return (OptimizationPersistenceSetting) instance;
    }
    return OptimizationPersistenceSetting.builder()
        .mongoSettings(instance.mongoSettings())
        .build();
  }

  /**
   * Creates a builder for {@link OptimizationPersistenceSetting OptimizationPersistenceSetting}.
   * <pre>
   * OptimizationPersistenceSetting.builder()
   *    .mongoSettings(com.valtavo.jopt.config.json.types.MongoOptimizationPersistenceSetting) // optional {@link AbstractJSONConfig.AbstractOptimizationPersistenceSetting#mongoSettings() mongoSettings}
   *    .build();
   * </pre>
   * @return A new OptimizationPersistenceSetting builder
   */
  public static OptimizationPersistenceSetting.Builder builder() {
    return new OptimizationPersistenceSetting.Builder();
  }

  /**
   * Builds instances of type {@link OptimizationPersistenceSetting OptimizationPersistenceSetting}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJSONConfig.AbstractOptimizationPersistenceSetting", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_MONGO_SETTINGS = 0x1L;
    private long optBits;

    private @Nullable MongoOptimizationPersistenceSetting mongoSettings;

    private Builder() {
    }

    /**
     * Initializes the optional value {@link AbstractJSONConfig.AbstractOptimizationPersistenceSetting#mongoSettings() mongoSettings} to mongoSettings.
     * @param mongoSettings The value for mongoSettings
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder mongoSettings(MongoOptimizationPersistenceSetting mongoSettings) {
      checkNotIsSet(mongoSettingsIsSet(), "mongoSettings");
      this.mongoSettings = Objects.requireNonNull(mongoSettings, "mongoSettings");
      optBits |= OPT_BIT_MONGO_SETTINGS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJSONConfig.AbstractOptimizationPersistenceSetting#mongoSettings() mongoSettings} to mongoSettings.
     * @param mongoSettings The value for mongoSettings
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("mongoSettings")
    @CanIgnoreReturnValue 
    public final Builder mongoSettings(Optional<? extends MongoOptimizationPersistenceSetting> mongoSettings) {
      checkNotIsSet(mongoSettingsIsSet(), "mongoSettings");
      this.mongoSettings = mongoSettings.orElse(null);
      optBits |= OPT_BIT_MONGO_SETTINGS;
      return this;
    }

    /**
     * Builds a new {@link OptimizationPersistenceSetting OptimizationPersistenceSetting}.
     * @return An immutable instance of OptimizationPersistenceSetting
     */
    public OptimizationPersistenceSetting build() {
      return new OptimizationPersistenceSetting(null, mongoSettings);
    }

    private boolean mongoSettingsIsSet() {
      return (optBits & OPT_BIT_MONGO_SETTINGS) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of OptimizationPersistenceSetting is strict, attribute is already set: ".concat(name));
    }
  }
}
