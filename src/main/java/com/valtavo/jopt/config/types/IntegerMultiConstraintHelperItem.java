package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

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
 * Immutable implementation of {@link AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code IntegerMultiConstraintHelperItem.builder()}.
 */
@Generated(from = "AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
@SuppressFBWarnings()
public final class IntegerMultiConstraintHelperItem
    extends AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem {
  private final ImmutableList<StringIntegerPair> pairs;

  private IntegerMultiConstraintHelperItem(
      Iterable<? extends StringIntegerPair> pairs) {
    this.pairs = ImmutableList.copyOf(pairs);
  }

  private IntegerMultiConstraintHelperItem(
      IntegerMultiConstraintHelperItem original,
      ImmutableList<StringIntegerPair> pairs) {
    this.pairs = pairs;
  }

  /**
   * @return The value of the {@code pairs} attribute
   */
  @JsonProperty("pairs")
  @Override
  public ImmutableList<StringIntegerPair> pairs() {
    return pairs;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem#pairs() pairs} attribute.
   * A value is a list
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final IntegerMultiConstraintHelperItem withPairs(StringIntegerPair... elements) {
    ImmutableList<StringIntegerPair> newValue = ImmutableList.copyOf(elements);
    return new IntegerMultiConstraintHelperItem(this, newValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem#pairs() pairs} attribute.
   * A value is a list
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of pairs elements to set
   * @return A modified copy of {@code this} object
   */
  public final IntegerMultiConstraintHelperItem withPairs(Iterable<? extends StringIntegerPair> elements) {
    if (this.pairs == elements) return this;
    ImmutableList<StringIntegerPair> newValue = ImmutableList.copyOf(elements);
    return new IntegerMultiConstraintHelperItem(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code IntegerMultiConstraintHelperItem} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof IntegerMultiConstraintHelperItem
        && equalsByValue((IntegerMultiConstraintHelperItem) another);
  }

  private boolean equalsByValue(IntegerMultiConstraintHelperItem another) {
    return pairs.equals(another.pairs);
  }

  /**
   * Computes a hash code from attributes: {@code pairs}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + pairs.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code IntegerMultiConstraintHelperItem} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("IntegerMultiConstraintHelperItem")
        .omitNullValues()
        .add("pairs", pairs)
        .toString();
  }

  /**
   * Construct a new immutable {@code IntegerMultiConstraintHelperItem} instance.
   * @param pairs The value for the {@code pairs} attribute
   * @return An immutable IntegerMultiConstraintHelperItem instance
   */
  public static IntegerMultiConstraintHelperItem of(List<StringIntegerPair> pairs) {
    return of((Iterable<StringIntegerPair>) pairs);
  }

  /**
   * Construct a new immutable {@code IntegerMultiConstraintHelperItem} instance.
   * @param pairs The value for the {@code pairs} attribute
   * @return An immutable IntegerMultiConstraintHelperItem instance
   */
  public static IntegerMultiConstraintHelperItem of(Iterable<? extends StringIntegerPair> pairs) {
    return new IntegerMultiConstraintHelperItem(pairs);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IntegerMultiConstraintHelperItem instance
   */
  static IntegerMultiConstraintHelperItem copyOf(AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem instance) {
    if (instance instanceof IntegerMultiConstraintHelperItem) {
      return (IntegerMultiConstraintHelperItem) instance;
    }
    return IntegerMultiConstraintHelperItem.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link IntegerMultiConstraintHelperItem IntegerMultiConstraintHelperItem}.
   * <pre>
   * IntegerMultiConstraintHelperItem.builder()
   *    .addPairs|addAllPairs(StringIntegerPair) // {@link AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem#pairs() pairs} elements
   *    .build();
   * </pre>
   * @return A new IntegerMultiConstraintHelperItem builder
   */
  public static IntegerMultiConstraintHelperItem.Builder builder() {
    return new IntegerMultiConstraintHelperItem.Builder();
  }

  /**
   * Builds instances of type {@link IntegerMultiConstraintHelperItem IntegerMultiConstraintHelperItem}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private ImmutableList.Builder<StringIntegerPair> pairs = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code IntegerMultiConstraintHelperItem} instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(IntegerMultiConstraintHelperItem instance) {
      return from((AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem) instance);
    }

    @CanIgnoreReturnValue
     final Builder from(AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem instance) {
      Objects.requireNonNull(instance, "instance");
      addAllPairs(instance.pairs());
      return this;
    }

    /**
     * Adds one element to {@link AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem#pairs() pairs} list.
     * @param element A pairs element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addPairs(StringIntegerPair element) {
      this.pairs.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem#pairs() pairs} list.
     * @param elements An array of pairs elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addPairs(StringIntegerPair... elements) {
      this.pairs.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem#pairs() pairs} list.
     * @param elements An iterable of pairs elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("pairs")
    @CanIgnoreReturnValue
    public final Builder pairs(Iterable<? extends StringIntegerPair> elements) {
      this.pairs = ImmutableList.builder();
      return addAllPairs(elements);
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem#pairs() pairs} list.
     * @param elements An iterable of pairs elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllPairs(Iterable<? extends StringIntegerPair> elements) {
      this.pairs.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link IntegerMultiConstraintHelperItem IntegerMultiConstraintHelperItem}.
     * @return An immutable instance of IntegerMultiConstraintHelperItem
     */
    public IntegerMultiConstraintHelperItem build() {
      return new IntegerMultiConstraintHelperItem(null, pairs.build());
    }
  }

  /**
   * @deprecated This type is used internally
   * by Jackson for deserialization, an not really deprecated.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractIntegerMultiConstraintHelperItem {
    @JsonIgnore
    @Nullable List<StringIntegerPair> _pairs = ImmutableList.of();
    @JsonProperty("pairs")
    public void setPairs(List<StringIntegerPair> pairs) {
      this._pairs = pairs;
    }
    @Override
    public List<StringIntegerPair> pairs() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated This creator is only for Jackson, not for your use.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static IntegerMultiConstraintHelperItem fromJson(Json json) {
    IntegerMultiConstraintHelperItem.Builder builder = IntegerMultiConstraintHelperItem.builder();
    if (json._pairs != null) {
      builder.addAllPairs(json._pairs);
    }
    return builder.build();
  }
}
