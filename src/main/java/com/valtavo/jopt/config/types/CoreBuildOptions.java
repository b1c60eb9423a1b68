package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Immutable implementation of {@link AbstractOptimizationConfig.AbstractCoreBuildOptions}
 * .
 * <p>
 * Use the builder to create immutable instances:
 * {@code CoreBuildOptions.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code CoreBuildOptions.of()}.
 */
@Generated(from = "AbstractOptimizationConfig.AbstractCoreBuildOptions", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class CoreBuildOptions extends AbstractOptimizationConfig.AbstractCoreBuildOptions {
  private final ImmutableMap<String, String> buildCoreProperties;

  private CoreBuildOptions(Map<String, ? extends String> buildCoreProperties) {
    this.buildCoreProperties = ImmutableMap.copyOf(buildCoreProperties);
  }

  private CoreBuildOptions(
      CoreBuildOptions original,
      ImmutableMap<String, String> buildCoreProperties) {
    this.buildCoreProperties = buildCoreProperties;
  }

  /**
   * @return The value of the {@code buildCoreProperties} attribute
   */
  @Override
  @JsonProperty("buildCoreProperties")
  public ImmutableMap<String, String> buildCoreProperties() {
    return buildCoreProperties;
  }

  /**
   * Copy the current immutable object by replacing the {@link #buildCoreProperties()} map, that is empty by default. See the
   * {@link CoreBuildOptions#buildCoreProperties() buildCoreProperties}
   * attribute documentation for a description of the semantics of the contained elements.
   * A shallow reference equality check is used to prevent copying of the same
   * value by returning {@code this}.
   * @param entries The entries to be added to the buildCoreProperties map
   * @return A modified copy of {@code this} object
   */
  public final CoreBuildOptions withBuildCoreProperties(Map<String, ? extends String> entries) {
    if (this.buildCoreProperties == entries) return this;
    ImmutableMap<String, String> newValue = ImmutableMap.copyOf(entries);
    return new CoreBuildOptions(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code CoreBuildOptions} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof CoreBuildOptions
        && equalsByValue((CoreBuildOptions) another);
  }

  private boolean equalsByValue(CoreBuildOptions another) {
    return buildCoreProperties.equals(another.buildCoreProperties);
  }

  /**
   * Computes a hash code from attributes: {@code buildCoreProperties}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + buildCoreProperties.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CoreBuildOptions} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CoreBuildOptions")
        .omitNullValues()
        .add("buildCoreProperties", buildCoreProperties)
        .toString();
  }

  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated static CoreBuildOptions fromJson(Json json) {
    Builder builder = CoreBuildOptions.builder();
    if (json._buildCoreProperties != null) {
      builder.putAllBuildCoreProperties(json._buildCoreProperties);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code CoreBuildOptions} instance.
   * @param buildCoreProperties The value for the {@code buildCoreProperties} attribute
   * @return An immutable CoreBuildOptions instance
   */
  public static CoreBuildOptions of(Map<String, ? extends String> buildCoreProperties) {
    return new CoreBuildOptions(buildCoreProperties);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractCoreBuildOptions} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CoreBuildOptions instance
   */
  static CoreBuildOptions copyOf(AbstractOptimizationConfig.AbstractCoreBuildOptions instance) {
    if (instance instanceof CoreBuildOptions) {
      return (CoreBuildOptions) instance;
    }
    return CoreBuildOptions.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link CoreBuildOptions CoreBuildOptions}.
   * @return A new CoreBuildOptions builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link CoreBuildOptions CoreBuildOptions}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractCoreBuildOptions", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private ImmutableMap.Builder<String, String> buildCoreProperties = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CoreBuildOptions} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CoreBuildOptions instance) {
      return from((AbstractOptimizationConfig.AbstractCoreBuildOptions) instance);
    }

    @CanIgnoreReturnValue
    final Builder from(AbstractOptimizationConfig.AbstractCoreBuildOptions instance) {
      Objects.requireNonNull(instance, "instance");
      putAllBuildCoreProperties(instance.buildCoreProperties());
      return this;
    }

    /**
     * Put one entry to the {@link AbstractOptimizationConfig.AbstractCoreBuildOptions#buildCoreProperties() buildCoreProperties} map.
     * @param key The key in buildCoreProperties map
     * @param value The associated value in buildCoreProperties map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putBuildCoreProperties(String key, String value) {
      this.buildCoreProperties.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractOptimizationConfig.AbstractCoreBuildOptions#buildCoreProperties() buildCoreProperties} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putBuildCoreProperties(Map.Entry<String, ? extends String> entry) {
      this.buildCoreProperties.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractOptimizationConfig.AbstractCoreBuildOptions#buildCoreProperties() buildCoreProperties} map. Nulls are not permitted
     * @param entries The entries that will be used to replace buildCoreProperties map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCoreProperties")
    @CanIgnoreReturnValue
    public final Builder buildCoreProperties(Map<String, ? extends String> entries) {
      this.buildCoreProperties = ImmutableMap.builder();
      return putAllBuildCoreProperties(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractOptimizationConfig.AbstractCoreBuildOptions#buildCoreProperties() buildCoreProperties} map. Nulls are not permitted
     * @param entries The entries that will be added to the buildCoreProperties map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllBuildCoreProperties(Map<String, ? extends String> entries) {
      this.buildCoreProperties.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link CoreBuildOptions CoreBuildOptions}.
     * @return An immutable instance of CoreBuildOptions
     */
    public CoreBuildOptions build() {
      return new CoreBuildOptions(null, buildCoreProperties.build());
    }
  }

  /**
   * Special JSON representation for efficient deserialization.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractCoreBuildOptions", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractCoreBuildOptions {
    @JsonIgnore
    @Nullable Map<String, String> _buildCoreProperties = ImmutableMap.of();

    @JsonProperty("buildCoreProperties")
    public void setBuildCoreProperties(Map<String, String> entries) {
      this._buildCoreProperties = entries;
    }

    @Override
    public Map<String, String> buildCoreProperties() {
      throw new UnsupportedOperationException(); // Should not be called
    }
  }
}
