package com.valtavo.jopt.config.json.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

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

@SuppressFBWarnings
@Generated(from = "AbstractJSONConfig.AbstractOptimizationKeySetting", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
public final class OptimizationKeySetting extends AbstractJSONConfig.AbstractOptimizationKeySetting {
  private final String jsonLicense;

  private OptimizationKeySetting(String jsonLicense) {
    this.jsonLicense = Objects.requireNonNull(jsonLicense, "jsonLicense");
  }

  private OptimizationKeySetting(OptimizationKeySetting original, String jsonLicense) {
    this.jsonLicense = jsonLicense;
  }

  /**
   * @return The value of the {@code jsonLicense} attribute
   */
  @JsonProperty(value = "jsonLicense", required = true)
  @Schema(name = "jsonLicense", description = "The jsonLicense", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public String jsonLicense() {
    return jsonLicense;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractOptimizationKeySetting#jsonLicense() jsonLicense} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jsonLicense
   * @return A modified copy of the {@code this} object
   */
  public final OptimizationKeySetting withJsonLicense(String value) {
    String newValue = Objects.requireNonNull(value, "jsonLicense");
    if (this.jsonLicense.equals(newValue)) return this;
    return new OptimizationKeySetting(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code OptimizationKeySetting} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof OptimizationKeySetting
        && equalsByValue((OptimizationKeySetting) another);
  }

  private boolean equalsByValue(OptimizationKeySetting another) {
    if (!jsonLicense.equals(another.jsonLicense)) return false;
    return true;
  }

  /**
   * Computes a hash code from attributes: {@code jsonLicense}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + jsonLicense.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code OptimizationKeySetting} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OptimizationKeySetting")
        .omitNullValues()
        .add("jsonLicense", jsonLicense)
        .toString();
  }

  /**
   * Creates an instance from the JSON binding helper.
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static OptimizationKeySetting fromJson(Json json) {
    Builder builder = (Builder) builder();
    if (json._jsonLicense != null) {
      builder.jsonLicense(json._jsonLicense);
    }
    return builder.build();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractJSONConfig.AbstractOptimizationKeySetting", generator = "Immutables")
  static final class Json extends AbstractJSONConfig.AbstractOptimizationKeySetting {
    @JsonIgnore
    @Nullable
    String _jsonLicense;

    @JsonProperty(value = "jsonLicense", required = true)
    @Schema(name = "jsonLicense", description = "The jsonLicense", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setJsonLicense(String jsonLicense) {
      this._jsonLicense = jsonLicense;
    }

    @Override
    public String jsonLicense() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param jsonLicense The value for the {@code jsonLicense} attribute
   * @return An immutable instance of OptimizationKeySetting
   */
  public static OptimizationKeySetting of(String jsonLicense) {
    return new OptimizationKeySetting(jsonLicense);
  }

  /**
   * Creates an immutable copy of a {@link AbstractJSONConfig.AbstractOptimizationKeySetting} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OptimizationKeySetting instance
   */
  static OptimizationKeySetting copyOf(AbstractJSONConfig.AbstractOptimizationKeySetting instance) {
    if (instance instanceof OptimizationKeySetting) {
      return (OptimizationKeySetting) instance;
    }
    return OptimizationKeySetting.builder()
        .jsonLicense(instance.jsonLicense())
        .build();
  }

  /**
   * Creates a staged builder for {@link OptimizationKeySetting OptimizationKeySetting}.
   * <pre>
   * OptimizationKeySetting.builder()
   *    .jsonLicense(String) // required
   *    .build();
   * </pre>
   * @return A new OptimizationKeySetting builder
   */
  public static JsonLicenseBuildStage builder() {
    return new OptimizationKeySetting.Builder();
  }


  /** Builds instances of type {@link OptimizationKeySetting OptimizationKeySetting}. */
  @Generated(from = "AbstractJSONConfig.AbstractOptimizationKeySetting", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements JsonLicenseBuildStage, BuildFinal {
    private static final long INIT_BIT_JSON_LICENSE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String jsonLicense;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractOptimizationKeySetting#jsonLicense() jsonLicense} attribute.
     * @param jsonLicense The value for jsonLicense 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "jsonLicense", required = true)
    @CanIgnoreReturnValue 
    @Override
    public final Builder jsonLicense(String jsonLicense) {
      checkNotIsSet(jsonLicenseIsSet(), "jsonLicense");
      this.jsonLicense = Objects.requireNonNull(jsonLicense, "jsonLicense");
      initBits &= ~INIT_BIT_JSON_LICENSE;
      return this;
    }

    /**
     * Builds a new {@link OptimizationKeySetting OptimizationKeySetting}.
     * @return An immutable instance of OptimizationKeySetting
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public OptimizationKeySetting build() {
      checkRequiredAttributes();
      return new OptimizationKeySetting(null, jsonLicense);
    }

    private boolean jsonLicenseIsSet() {
      return (initBits & INIT_BIT_JSON_LICENSE) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of OptimizationKeySetting is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!jsonLicenseIsSet()) attributes.add("jsonLicense");
      return "Cannot build OptimizationKeySetting, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "AbstractJSONConfig.AbstractOptimizationKeySetting", generator = "Immutables")
  public interface JsonLicenseBuildStage extends BuildStart {
  }

  @Generated(from = "AbstractJSONConfig.AbstractOptimizationKeySetting", generator = "Immutables")
  public interface BuildStart {
    BuildFinal jsonLicense(String jsonLicense);
  }

  @Generated(from = "AbstractJSONConfig.AbstractOptimizationKeySetting", generator = "Immutables")
  public interface BuildFinal {
    OptimizationKeySetting build();
  }
}
