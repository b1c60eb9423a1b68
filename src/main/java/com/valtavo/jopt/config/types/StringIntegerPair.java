package com.valtavo.jopt.config.types;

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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractOptimizationConfig.AbstractStringIntegerPair", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@Immutable
public final class StringIntegerPair extends AbstractOptimizationConfig.AbstractStringIntegerPair {
  private final String left;
  private final Integer right;

  private StringIntegerPair(String left, Integer right) {
    this.left = Objects.requireNonNull(left, "left");
    this.right = Objects.requireNonNull(right, "right");
  }

  private StringIntegerPair(StringIntegerPair original, String left, Integer right) {
    this.left = left;
    this.right = right;
  }

  /**
   * @return The value of the {@code left} attribute
   */
  @JsonProperty(value = "left", required = true)
  @Override
  public String left() {
    return left;
  }

  /**
   * @return The value of the {@code right} attribute
   */
  @JsonProperty(value = "right", required = true)
  @Override
  public Integer right() {
    return right;
  }

  /**
   * Copy the current immutable object with a value for the {@link AbstractOptimizationConfig.AbstractStringIntegerPair#left() left} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for left
   * @return A modified copy of the {@code this} object
   */
  public final StringIntegerPair withLeft(String value) {
    String newValue = Objects.requireNonNull(value, "left");
    if (this.left.equals(newValue)) return this;
    return new StringIntegerPair(this, newValue, this.right);
  }

  /**
   * Copy the current immutable object with a value for the {@link AbstractOptimizationConfig.AbstractStringIntegerPair#right() right} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for right
   * @return A modified copy of the {@code this} object
   */
  public final StringIntegerPair withRight(Integer value) {
    Integer newValue = Objects.requireNonNull(value, "right");
    if (this.right.equals(newValue)) return this;
    return new StringIntegerPair(this, this.left, newValue);
  }

  /**
   * This instance is equal to all instances of {@code StringIntegerPair} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof StringIntegerPair
        && equalsByValue((StringIntegerPair) another);
  }

  private boolean equalsByValue(StringIntegerPair another) {
    if (!this.left.equals(another.left)) return false;
    if (!this.right.equals(another.right)) return false;
    return true;
  }

  /**
   * Computes a hash code from attributes: {@code left}, {@code right}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + this.left.hashCode();
    h += (h << 5) + this.right.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code StringIntegerPair} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StringIntegerPair")
        .omitNullValues()
        .add("left", left)
        .add("right", right)
        .toString();
  }

  /**
   * Builds an immutable {@code StringIntegerPair} from the values collected by the JSON holder.
   * Used by Jackson only.
   * @param json The deserialized holder
   * @return An immutable StringIntegerPair instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static StringIntegerPair fromJson(Json json) {
    StringIntegerPair.Builder builder = StringIntegerPair.builder();
    if (json._left != null) {
      builder.left(json._left);
    }
    if (json._right != null) {
      builder.right(json._right);
    }
    return builder.build();
  }

  public static StringIntegerPair of(String left, Integer right) {
    return new StringIntegerPair(left, right);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractStringIntegerPair AbstractStringIntegerPair} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StringIntegerPair instance
   */
  static StringIntegerPair copyOf(AbstractOptimizationConfig.AbstractStringIntegerPair instance) {
    if (instance instanceof StringIntegerPair) {
      return (StringIntegerPair) instance;
    }
    return StringIntegerPair.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link StringIntegerPair StringIntegerPair}.
   * <pre>
   * StringIntegerPair.builder()
   *    .left(String) // required {@link AbstractOptimizationConfig.AbstractStringIntegerPair#left() left}
   *    .right(Integer) // required {@link AbstractOptimizationConfig.AbstractStringIntegerPair#right() right}
   *    .build();
   * </pre>
   * @return A new StringIntegerPair builder
   */
  public static StringIntegerPair.Builder builder() {
    return new StringIntegerPair.Builder();
  }

  /**
   * Mutable holder that Jackson fills while reading a {@code StringIntegerPair} from JSON.
   * Its accessors are not meant to be called.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractStringIntegerPair", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractStringIntegerPair {
    @JsonIgnore
    @Nullable String _left;

    @JsonIgnore
    @Nullable Integer _right;

    @JsonProperty(value = "left", required = true)
    public void setLeft(String left) {
      this._left = left;
    }

    @JsonProperty(value = "right", required = true)
    public void setRight(Integer right) {
      this._right = right;
    }

    @Override
    public String left() { throw new UnsupportedOperationException(); }

    @Override
    public Integer right() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link StringIntegerPair StringIntegerPair}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractStringIntegerPair", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_LEFT = 0x1L;
    private static final long INIT_BIT_RIGHT = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String left;
    private @Nullable Integer right;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code StringIntegerPair} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final StringIntegerPair.Builder from(StringIntegerPair instance) {
      return from((AbstractOptimizationConfig.AbstractStringIntegerPair) instance);
    }

    @CanIgnoreReturnValue
    final StringIntegerPair.Builder from(AbstractOptimizationConfig.AbstractStringIntegerPair instance) {
      Objects.requireNonNull(instance, "instance");
      left(instance.left());
      right(instance.right());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractStringIntegerPair#left() left} attribute.
     * @param left The value for left 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "left", required = true)
    @CanIgnoreReturnValue 
    public final StringIntegerPair.Builder left(String left) {
      this.left = Objects.requireNonNull(left, "left");
      initBits &= ~INIT_BIT_LEFT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractStringIntegerPair#right() right} attribute.
     * @param right The value for right 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "right", required = true)
    @CanIgnoreReturnValue 
    public final StringIntegerPair.Builder right(Integer right) {
      this.right = Objects.requireNonNull(right, "right");
      initBits &= ~INIT_BIT_RIGHT;
      return this;
    }

    /**
     * Builds a new {@link StringIntegerPair StringIntegerPair}.
     * @return An immutable instance of StringIntegerPair
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public StringIntegerPair build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new StringIntegerPair(null, left, right);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_LEFT) != 0) attributes.add("left");
      if ((initBits & INIT_BIT_RIGHT) != 0) attributes.add("right");
      return "Cannot build StringIntegerPair, some of required attributes are not set " + attributes;
    }
  }
}
