package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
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
 * Immutable implementation of {@link AbstractOptimizationConfig.AbstractLoadDimension}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code LoadDimension.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code LoadDimension.of()}.
 */
@Generated(from = "AbstractOptimizationConfig.AbstractLoadDimension", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
@SuppressFBWarnings()
public final class LoadDimension extends AbstractOptimizationConfig.AbstractLoadDimension {
  private final int unloadAllDimension;
  private final int totalLoadDimension;
  private final boolean unloadAll;

  private LoadDimension(LoadDimension.Builder builder) {
    this.unloadAllDimension = builder.unloadAllDimension;
    this.totalLoadDimension = builder.totalLoadDimension;
    this.unloadAll = builder.unloadAllIsSet()
        ? builder.unloadAll
        : super.unloadAll();
  }

  private LoadDimension(
      int unloadAllDimension,
      int totalLoadDimension,
      boolean unloadAll) {
    this.unloadAllDimension = unloadAllDimension;
    this.totalLoadDimension = totalLoadDimension;
    this.unloadAll = unloadAll;
  }

  /**
   * @return The value of the {@code unloadAllDimension} attribute
   */
  @JsonProperty(value = "unloadAllDimension", required = true)
  @Override
  public int unloadAllDimension() {
    return unloadAllDimension;
  }

  /**
   * @return The value of the {@code totalLoadDimension} attribute
   */
  @JsonProperty(value = "totalLoadDimension", required = true)
  @Override
  public int totalLoadDimension() {
    return totalLoadDimension;
  }

  /**
   * @return The value of the {@code unloadAll} attribute
   */
  @JsonProperty("unloadAll")
  @Override
  public boolean unloadAll() {
    return unloadAll;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractLoadDimension#unloadAllDimension() unloadAllDimension} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for unloadAllDimension
   * @return A modified copy of the {@code this} object
   */
  public final LoadDimension withUnloadAllDimension(int value) {
    if (this.unloadAllDimension == value) return this;
    return new LoadDimension(value, this.totalLoadDimension, this.unloadAll);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractLoadDimension#totalLoadDimension() totalLoadDimension} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for totalLoadDimension
   * @return A modified copy of the {@code this} object
   */
  public final LoadDimension withTotalLoadDimension(int value) {
    if (this.totalLoadDimension == value) return this;
    return new LoadDimension(this.unloadAllDimension, value, this.unloadAll);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractLoadDimension#unloadAll() unloadAll} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for unloadAll
   * @return A modified copy of the {@code this} object
   */
  public final LoadDimension withUnloadAll(boolean value) {
    if (this.unloadAll == value) return this;
    return new LoadDimension(this.unloadAllDimension, this.totalLoadDimension, value);
  }

  /**
   * This instance is equal to all instances of {@code LoadDimension} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof LoadDimension
        && equalsByValue((LoadDimension) another);
  }

  private boolean equalsByValue(LoadDimension another) {
    return unloadAllDimension == another.unloadAllDimension
        && totalLoadDimension == another.totalLoadDimension
        && unloadAll == another.unloadAll;
  }

  /**
   * Computes a hash code from attributes: {@code unloadAllDimension}, {@code totalLoadDimension}, {@code unloadAll}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + unloadAllDimension;
    h += (h << 5) + totalLoadDimension;
    h += (h << 5) + Booleans.hashCode(unloadAll);
    return h;
  }

  /**
   * Prints the immutable value {@code LoadDimension} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LoadDimension")
        .omitNullValues()
        .add("unloadAllDimension", unloadAllDimension)
        .add("totalLoadDimension", totalLoadDimension)
        .add("unloadAll", unloadAll)
        .toString();
  }

  /**
   * Construct a new immutable {@code LoadDimension} instance.
   * @param unloadAllDimension The value for the {@code unloadAllDimension} attribute
   * @param totalLoadDimension The value for the {@code totalLoadDimension} attribute
   * @param unloadAll The value for the {@code unloadAll} attribute
   * @return An immutable LoadDimension instance
   */
  public static LoadDimension of(int unloadAllDimension, int totalLoadDimension, boolean unloadAll) {
    return new LoadDimension(unloadAllDimension, totalLoadDimension, unloadAll);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractLoadDimension} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LoadDimension instance
   */
  static LoadDimension copyOf(AbstractOptimizationConfig.AbstractLoadDimension instance) {
    if (instance instanceof LoadDimension) {
      return (LoadDimension) instance;
    }
    return LoadDimension.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link LoadDimension LoadDimension}.
   * <pre>
   * LoadDimension.builder()
   *    .unloadAllDimension(int) // required {@link AbstractOptimizationConfig.AbstractLoadDimension#unloadAllDimension() unloadAllDimension}
   *    .totalLoadDimension(int) // required {@link AbstractOptimizationConfig.AbstractLoadDimension#totalLoadDimension() totalLoadDimension}
   *    .unloadAll(boolean) // optional {@link AbstractOptimizationConfig.AbstractLoadDimension#unloadAll() unloadAll}
   *    .build();
   * </pre>
   * @return A new LoadDimension builder
   */
  public static LoadDimension.Builder builder() {
    return new LoadDimension.Builder();
  }

  /**
   * Builds instances of type {@link LoadDimension LoadDimension}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractLoadDimension", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_UNLOAD_ALL_DIMENSION = 0x1L;
    private static final long INIT_BIT_TOTAL_LOAD_DIMENSION = 0x2L;
    private static final long OPT_BIT_UNLOAD_ALL = 0x1L;
    private long initBits = 0x3L;
    private long optBits;

    private int unloadAllDimension;
    private int totalLoadDimension;
    private boolean unloadAll;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LoadDimension} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(LoadDimension instance) {
      return from((AbstractOptimizationConfig.AbstractLoadDimension) instance);
    }

    @CanIgnoreReturnValue
     final Builder from(AbstractOptimizationConfig.AbstractLoadDimension instance) {
      Objects.requireNonNull(instance, "instance");
      unloadAllDimension(instance.unloadAllDimension());
      totalLoadDimension(instance.totalLoadDimension());
      unloadAll(instance.unloadAll());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractLoadDimension#unloadAllDimension() unloadAllDimension} attribute.
     * @param unloadAllDimension The value for unloadAllDimension 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "unloadAllDimension", required = true)
    @CanIgnoreReturnValue
    public final Builder unloadAllDimension(int unloadAllDimension) {
      this.unloadAllDimension = unloadAllDimension;
      initBits &= ~INIT_BIT_UNLOAD_ALL_DIMENSION;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractLoadDimension#totalLoadDimension() totalLoadDimension} attribute.
     * @param totalLoadDimension The value for totalLoadDimension 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "totalLoadDimension", required = true)
    @CanIgnoreReturnValue
    public final Builder totalLoadDimension(int totalLoadDimension) {
      this.totalLoadDimension = totalLoadDimension;
      initBits &= ~INIT_BIT_TOTAL_LOAD_DIMENSION;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractLoadDimension#unloadAll() unloadAll} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractLoadDimension#unloadAll() unloadAll}.</em>
     * @param unloadAll The value for unloadAll 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("unloadAll")
    @CanIgnoreReturnValue
    public final Builder unloadAll(boolean unloadAll) {
      this.unloadAll = unloadAll;
      optBits |= OPT_BIT_UNLOAD_ALL;
      return this;
    }

    /**
     * Builds a new {@link LoadDimension LoadDimension}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     * @return An immutable instance of LoadDimension
     */
    public LoadDimension build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new LoadDimension(this);
    }

    private boolean unloadAllIsSet() {
      return (optBits & OPT_BIT_UNLOAD_ALL) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_UNLOAD_ALL_DIMENSION) != 0) attributes.add("unloadAllDimension");
      if ((initBits & INIT_BIT_TOTAL_LOAD_DIMENSION) != 0) attributes.add("totalLoadDimension");
      return "Cannot build LoadDimension, some of required attributes are not set " + attributes;
    }
  }

  /**
   * @deprecated This type is used internally
   * by Jackson for deserialization, an not really deprecated.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractLoadDimension", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractLoadDimension {
    @JsonIgnore int _unloadAllDimension;
    @JsonIgnore boolean unloadAllDimensionIsSet;
    @JsonIgnore int _totalLoadDimension;
    @JsonIgnore boolean totalLoadDimensionIsSet;
    @JsonIgnore boolean _unloadAll;
    @JsonIgnore boolean unloadAllIsSet;

    @JsonProperty(value = "unloadAllDimension", required = true)
    public void setUnloadAllDimension(int unloadAllDimension) {
      this._unloadAllDimension = unloadAllDimension;
      this.unloadAllDimensionIsSet = true;
    }
    @JsonProperty(value = "totalLoadDimension", required = true)
    public void setTotalLoadDimension(int totalLoadDimension) {
      this._totalLoadDimension = totalLoadDimension;
      this.totalLoadDimensionIsSet = true;
    }
    @JsonProperty("unloadAll")
    public void setUnloadAll(boolean unloadAll) {
      this._unloadAll = unloadAll;
      this.unloadAllIsSet = true;
    }
    @Override
    public int unloadAllDimension() { throw new UnsupportedOperationException(); }
    @Override
    public int totalLoadDimension() { throw new UnsupportedOperationException(); }
    @Override
    public boolean unloadAll() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated This creator is only for Jackson, not for your use.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static LoadDimension fromJson(Json json) {
    LoadDimension.Builder builder = LoadDimension.builder();
    if (json.unloadAllDimensionIsSet) {
      builder.unloadAllDimension(json._unloadAllDimension);
    }
    if (json.totalLoadDimensionIsSet) {
      builder.totalLoadDimension(json._totalLoadDimension);
    }
    if (json.unloadAllIsSet) {
      builder.unloadAll(json._unloadAll);
    }
    return builder.build();
  }
}
