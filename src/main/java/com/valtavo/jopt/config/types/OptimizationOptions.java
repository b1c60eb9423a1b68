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
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Generated(from = "AbstractOptimizationConfig.AbstractOptimizationOptions", generator = "Immutables")
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class OptimizationOptions
    extends AbstractOptimizationConfig.AbstractOptimizationOptions
{
  private final ImmutableMap<String, String> properties;
  private final @Nullable OptimizationSchemeOptions optimizationSchemeOptions;
  private final @Nullable OptimizationConvergenceOptions optimizationConvergenceOptions;

  private OptimizationOptions(
      Map<String, ? extends String> properties,
      Optional<? extends OptimizationSchemeOptions> optimizationSchemeOptions,
      Optional<? extends OptimizationConvergenceOptions> optimizationConvergenceOptions)
  {
    this.properties = ImmutableMap.copyOf(properties);
    this.optimizationSchemeOptions = optimizationSchemeOptions.orElse(null);
    this.optimizationConvergenceOptions = optimizationConvergenceOptions.orElse(null);
  }

  private OptimizationOptions(
      OptimizationOptions original,
      ImmutableMap<String, String> properties,
      @Nullable OptimizationSchemeOptions optimizationSchemeOptions,
      @Nullable OptimizationConvergenceOptions optimizationConvergenceOptions)
  {
    this.properties = properties;
    this.optimizationSchemeOptions = optimizationSchemeOptions;
    this.optimizationConvergenceOptions = optimizationConvergenceOptions;
  }

  /**
   * Arbitrary string key-value pairs with additional optimization parameters.
   */
  @JsonProperty(value = "properties")
  @Override
  public ImmutableMap<String, String> properties()
  {
    return properties;
  }

  /**
   * Optional scheme options of the optimization.
   */
  @JsonProperty(value = "optimizationSchemeOptions")
  @Override
  public Optional<OptimizationSchemeOptions> optimizationSchemeOptions()
  {
    return Optional.ofNullable(optimizationSchemeOptions);
  }

  /**
   * Optional convergence options of the optimization.
   */
  @JsonProperty(value = "optimizationConvergenceOptions")
  @Override
  public Optional<OptimizationConvergenceOptions> optimizationConvergenceOptions()
  {
    return Optional.ofNullable(optimizationConvergenceOptions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOptimizationOptions#properties() properties} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries for the properties map.
   * @return A modified copy of {@code this} object
   */
  public final OptimizationOptions withProperties(Map<String, ? extends String> entries)
  {
    if (this.properties == entries) return this;
    ImmutableMap<String, String> newValue = ImmutableMap.copyOf(entries);
    return validate(new OptimizationOptions(this, newValue, this.optimizationSchemeOptions, this.optimizationConvergenceOptions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOptimizationOptions#optimizationSchemeOptions() optimizationSchemeOptions} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for optimizationSchemeOptions
   * @return A modified copy of the {@code this} object
   */
  public final OptimizationOptions withOptimizationSchemeOptions(OptimizationSchemeOptions value)
  {
    @Nullable OptimizationSchemeOptions newValue = Objects.requireNonNull(value, "optimizationSchemeOptions");
    if (this.optimizationSchemeOptions == newValue) return this;
    return validate(new OptimizationOptions(this, this.properties, newValue, this.optimizationConvergenceOptions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOptimizationOptions#optimizationSchemeOptions() optimizationSchemeOptions} attribute.
   * A shallow reference equality check on the unboxed value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for optimizationSchemeOptions
   * @return A modified copy of the {@code this} object
   */
  public final OptimizationOptions withOptimizationSchemeOptions(Optional<? extends OptimizationSchemeOptions> optional)
  {
    @Nullable OptimizationSchemeOptions value = optional.orElse(null);
    if (this.optimizationSchemeOptions == value) return this;
    return validate(new OptimizationOptions(this, this.properties, value, this.optimizationConvergenceOptions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOptimizationOptions#optimizationConvergenceOptions() optimizationConvergenceOptions} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for optimizationConvergenceOptions
   * @return A modified copy of the {@code this} object
   */
  public final OptimizationOptions withOptimizationConvergenceOptions(OptimizationConvergenceOptions value)
  {
    @Nullable OptimizationConvergenceOptions newValue = Objects.requireNonNull(value, "optimizationConvergenceOptions");
    if (this.optimizationConvergenceOptions == newValue) return this;
    return validate(new OptimizationOptions(this, this.properties, this.optimizationSchemeOptions, newValue));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOptimizationOptions#optimizationConvergenceOptions() optimizationConvergenceOptions} attribute.
   * A shallow reference equality check on the unboxed value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for optimizationConvergenceOptions
   * @return A modified copy of the {@code this} object
   */
  public final OptimizationOptions withOptimizationConvergenceOptions(Optional<? extends OptimizationConvergenceOptions> optional)
  {
    @Nullable OptimizationConvergenceOptions value = optional.orElse(null);
    if (this.optimizationConvergenceOptions == value) return this;
    return validate(new OptimizationOptions(this, this.properties, this.optimizationSchemeOptions, value));
  }

  /**
   * This instance is equal to all instances of {@code OptimizationOptions} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another)
  {
    if (this == another) return true;
    return another instanceof OptimizationOptions
        && equalTo((OptimizationOptions) another);
  }

  private boolean equalTo(OptimizationOptions another)
  {
    return properties.equals(another.properties)
        && Objects.equals(optimizationSchemeOptions, another.optimizationSchemeOptions)
        && Objects.equals(optimizationConvergenceOptions, another.optimizationConvergenceOptions);
  }

  /**
   * Computes a hash code from attributes: {@code properties}, {@code optimizationSchemeOptions}, {@code optimizationConvergenceOptions}.
   * @return hashCode value
   */
  @Override
  public int hashCode()
  {
    int h = 5381;
    h += (h << 5) + properties.hashCode();
    h += (h << 5) + Objects.hashCode(optimizationSchemeOptions);
    h += (h << 5) + Objects.hashCode(optimizationConvergenceOptions);
    return h;
  }

  /**
   * Prints the immutable value {@code OptimizationOptions} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString()
  {
    return MoreObjects.toStringHelper("OptimizationOptions")
        .omitNullValues()
        .add("properties", properties)
        .add("optimizationSchemeOptions", optimizationSchemeOptions)
        .add("optimizationConvergenceOptions", optimizationConvergenceOptions)
        .toString();
  }

  /**
   * Creates an instance from the values collected during JSON deserialization.
   * @param json The deserialized values
   * @return An immutable OptimizationOptions instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static OptimizationOptions fromJson(Json json)
  {
    OptimizationOptions.Builder builder = OptimizationOptions.builder();
    if (json._properties != null)
    {
      builder.putAllProperties(json._properties);
    }
    if (json._optimizationSchemeOptions != null)
    {
      builder.optimizationSchemeOptions(json._optimizationSchemeOptions);
    }
    if (json._optimizationConvergenceOptions != null)
    {
      builder.optimizationConvergenceOptions(json._optimizationConvergenceOptions);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code OptimizationOptions} instance.
   * @param properties The value for the {@code properties} attribute
   * @param optimizationSchemeOptions The value for the {@code optimizationSchemeOptions} attribute
   * @param optimizationConvergenceOptions The value for the {@code optimizationConvergenceOptions} attribute
   * @return An immutable OptimizationOptions instance
   */
  public static OptimizationOptions of(
      Map<String, ? extends String> properties,
      Optional<? extends OptimizationSchemeOptions> optimizationSchemeOptions,
      Optional<? extends OptimizationConvergenceOptions> optimizationConvergenceOptions)
  {
    return validate(new OptimizationOptions(
        properties,
        optimizationSchemeOptions,
        optimizationConvergenceOptions));
  }

  private static OptimizationOptions validate(OptimizationOptions instance)
  {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractOptimizationOptions} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OptimizationOptions instance
   */
  public static OptimizationOptions copyOf(AbstractOptimizationConfig.AbstractOptimizationOptions instance)
  {
    if (instance instanceof OptimizationOptions)
    {
      return (OptimizationOptions) instance;
    }
    return OptimizationOptions.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link OptimizationOptions OptimizationOptions}.
   * <pre>
   * OptimizationOptions.builder()
   *    .putProperties|putAllProperties(String =&gt; String) // {@link AbstractOptimizationConfig.AbstractOptimizationOptions#properties() properties} mappings
   *    .optimizationSchemeOptions(com.valtavo.jopt.config.types.OptimizationSchemeOptions) // optional {@link AbstractOptimizationConfig.AbstractOptimizationOptions#optimizationSchemeOptions() optimizationSchemeOptions}
   *    .optimizationConvergenceOptions(com.valtavo.jopt.config.types.OptimizationConvergenceOptions) // optional {@link AbstractOptimizationConfig.AbstractOptimizationOptions#optimizationConvergenceOptions() optimizationConvergenceOptions}
   *    .build();
   * </pre>
   * @return A new OptimizationOptions builder
   */
  public static OptimizationOptions.Builder builder()
  {
    return new OptimizationOptions.Builder();
  }

  /**
   * Builds instances of type {@link OptimizationOptions OptimizationOptions}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractOptimizationOptions", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder
  {
    private ImmutableMap.Builder<String, String> properties = ImmutableMap.builder();
    private @Nullable OptimizationSchemeOptions optimizationSchemeOptions;
    private @Nullable OptimizationConvergenceOptions optimizationConvergenceOptions;

    private Builder()
    {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractOptimizationOptions} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(AbstractOptimizationConfig.AbstractOptimizationOptions instance)
    {
      Objects.requireNonNull(instance, "instance");
      putAllProperties(instance.properties());
      Optional<OptimizationSchemeOptions> optimizationSchemeOptionsOptional = instance.optimizationSchemeOptions();
      if (optimizationSchemeOptionsOptional.isPresent())
      {
        optimizationSchemeOptions(optimizationSchemeOptionsOptional);
      }
      Optional<OptimizationConvergenceOptions> optimizationConvergenceOptionsOptional = instance.optimizationConvergenceOptions();
      if (optimizationConvergenceOptionsOptional.isPresent())
      {
        optimizationConvergenceOptions(optimizationConvergenceOptionsOptional);
      }
      return this;
    }

    /**
     * Put one entry to the {@link AbstractOptimizationConfig.AbstractOptimizationOptions#properties() properties} map.
     * @param key The key in the properties map
     * @param value The associated value in the properties map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putProperties(String key, String value)
    {
      this.properties.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractOptimizationConfig.AbstractOptimizationOptions#properties() properties} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putProperties(Map.Entry<String, ? extends String> entry)
    {
      this.properties.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractOptimizationConfig.AbstractOptimizationOptions#properties() properties} map. Nulls are not permitted
     * @param entries The entries that will be added to the properties map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "properties")
    @CanIgnoreReturnValue
    public final Builder properties(Map<String, ? extends String> entries)
    {
      this.properties = ImmutableMap.builder();
      return putAllProperties(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractOptimizationConfig.AbstractOptimizationOptions#properties() properties} map. Nulls are not permitted
     * @param entries The entries that will be added to the properties map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllProperties(Map<String, ? extends String> entries)
    {
      this.properties.putAll(entries);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOptimizationOptions#optimizationSchemeOptions() optimizationSchemeOptions} attribute.
     * @param optimizationSchemeOptions The value for optimizationSchemeOptions 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder optimizationSchemeOptions(OptimizationSchemeOptions optimizationSchemeOptions)
    {
      this.optimizationSchemeOptions = Objects.requireNonNull(optimizationSchemeOptions, "optimizationSchemeOptions");
      return this;
    }

    /**
     * Sets or replaces the value for the {@link AbstractOptimizationConfig.AbstractOptimizationOptions#optimizationSchemeOptions() optimizationSchemeOptions} attribute.
     * @param optional value The value for optimizationSchemeOptions
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "optimizationSchemeOptions")
    @CanIgnoreReturnValue
    public final Builder optimizationSchemeOptions(Optional<? extends OptimizationSchemeOptions> optional)
    {
      this.optimizationSchemeOptions = optional.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOptimizationOptions#optimizationConvergenceOptions() optimizationConvergenceOptions} attribute.
     * @param optimizationConvergenceOptions The value for optimizationConvergenceOptions 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder optimizationConvergenceOptions(OptimizationConvergenceOptions optimizationConvergenceOptions)
    {
      this.optimizationConvergenceOptions = Objects.requireNonNull(optimizationConvergenceOptions, "optimizationConvergenceOptions");
      return this;
    }

    /**
     * Sets or replaces the value for the {@link AbstractOptimizationConfig.AbstractOptimizationOptions#optimizationConvergenceOptions() optimizationConvergenceOptions} attribute.
     * @param optional value The value for optimizationConvergenceOptions
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "optimizationConvergenceOptions")
    @CanIgnoreReturnValue
    public final Builder optimizationConvergenceOptions(Optional<? extends OptimizationConvergenceOptions> optional)
    {
      this.optimizationConvergenceOptions = optional.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link OptimizationOptions OptimizationOptions}.
     * @return An immutable instance of OptimizationOptions
     */
    public OptimizationOptions build()
    {
      return OptimizationOptions.validate(new OptimizationOptions(
          null,
          properties.build(),
          optimizationSchemeOptions,
          optimizationConvergenceOptions));
    }
  }

  /**
   * Mutable holder for the values read during JSON deserialization of
   * {@link AbstractOptimizationConfig.AbstractOptimizationOptions}.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractOptimizationOptions", generator = "Immutables")
  static final class Json
      extends AbstractOptimizationConfig.AbstractOptimizationOptions
  {
    @JsonIgnore @Nullable Map<String, String> _properties = ImmutableMap.of();
    @JsonIgnore @Nullable Optional<OptimizationSchemeOptions> _optimizationSchemeOptions = Optional.empty();
    @JsonIgnore @Nullable Optional<OptimizationConvergenceOptions> _optimizationConvergenceOptions = Optional.empty();

    @JsonProperty(value = "properties")
    public void setProperties(Map<String, String> properties)
    {
      this._properties = properties;
    }

    @JsonProperty(value = "optimizationSchemeOptions")
    public void setOptimizationSchemeOptions(Optional<OptimizationSchemeOptions> optimizationSchemeOptions)
    {
      this._optimizationSchemeOptions = optimizationSchemeOptions;
    }

    @JsonProperty(value = "optimizationConvergenceOptions")
    public void setOptimizationConvergenceOptions(Optional<OptimizationConvergenceOptions> optimizationConvergenceOptions)
    {
      this._optimizationConvergenceOptions = optimizationConvergenceOptions;
    }

    @Override
    public Map<String, String> properties()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<OptimizationSchemeOptions> optimizationSchemeOptions()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<OptimizationConvergenceOptions> optimizationConvergenceOptions()
    {
      throw new UnsupportedOperationException();
    }
  }
}
