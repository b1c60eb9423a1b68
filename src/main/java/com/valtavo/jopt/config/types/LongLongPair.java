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

import tools.jackson.databind.annotation.JsonDeserialize;

@ParametersAreNonnullByDefault
@CheckReturnValue
@org.immutables.value.Generated(
    from = "AbstractOptimizationConfig.AbstractLongLongPair", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class LongLongPair
    extends AbstractOptimizationConfig.AbstractLongLongPair {
  private final Long left;
  private final Long right;

  private LongLongPair(Long left, Long right) {
    this.left = Objects.requireNonNull(left, "left");
    this.right = Objects.requireNonNull(right, "right");
  }

  private LongLongPair(LongLongPair original, Long left, Long right) {
    this.left = left;
    this.right = right;
  }

  /**
   * @return The value of the {@code left} attribute
   */
  @JsonProperty(value = "left", required = true)
  @Override
  public Long left() {
    return left;
  }

  /**
   * @return The value of the {@code right} attribute
   */
  @JsonProperty(value = "right", required = true)
  @Override
  public Long right() {
    return right;
  }

  /**
   * Copy the current immutable object by setting a value for the
   * {@link AbstractOptimizationConfig.AbstractLongLongPair#left() left} attribute. A value
   * equality check is used to prevent copying of the same value by
   * returning {@code this}.
   *
   * @param value A new value for left
   * @return A modified copy of {@code this} object
   */
  public final LongLongPair withLeft(Long value) {
    Long newValue = Objects.requireNonNull(value, "left");
    if (this.left.equals(newValue)) {
      return this;
    }
    return new LongLongPair(this, newValue, this.right);
  }

  /**
   * Copy the current immutable object by setting a value for the
   * {@link AbstractOptimizationConfig.AbstractLongLongPair#right() right} attribute. A value
   * equality check is used to prevent copying of the same value by
   * returning {@code this}.
   *
   * @param value A new value for right
   * @return A modified copy of {@code this} object
   */
  public final LongLongPair withRight(Long value) {
    Long newValue = Objects.requireNonNull(value, "right");
    if (this.right.equals(newValue)) {
      return this;
    }
    return new LongLongPair(this, this.left, newValue);
  }

  /**
   * This instance is equal to all instances of {@code LongLongPair} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof LongLongPair
        && equalsByValue((LongLongPair) another);
  }

  private boolean equalsByValue(LongLongPair another) {
    return left.equals(another.left)
        && right.equals(another.right);
  }

  /**
   * Computes a hash code from attributes: {@code left}, {@code right}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + left.hashCode();
    h += (h << 5) + right.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LongLongPair")
        .omitNullValues()
        .add("left", left)
        .add("right", right)
        .toString();
  }

  /**
   * Construct a new immutable {@code LongLongPair} instance.
   * @param left The value for the {@code left} attribute
   * @param right The value for the {@code right} attribute
   * @return An immutable LongLongPair instance
   */
  public static LongLongPair of(Long left, Long right) {
    return new LongLongPair(left, right);
  }

  /**
   * @deprecated Use builder instead.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static LongLongPair fromJson(Json json) {
    LongLongPair.Builder builder = LongLongPair.builder();
    if (json._left != null) {
      builder.left(json._left);
    }
    if (json._right != null) {
      builder.right(json._right);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractLongLongPair} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LongLongPair instance
   */
  static LongLongPair copyOf(AbstractOptimizationConfig.AbstractLongLongPair instance) {
    if (instance instanceof LongLongPair) {
      return (LongLongPair) instance;
    }
    return LongLongPair.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link LongLongPair LongLongPair}.
   * <pre>
   * LongLongPair.builder()
   *    .left(Long) // required {@link AbstractOptimizationConfig.AbstractLongLongPair#left() left}
   *    .right(Long) // required {@link AbstractOptimizationConfig.AbstractLongLongPair#right() right}
   *    .build();
   * </pre>
   * @return A new LongLongPair builder
   */
  public static LongLongPair.Builder builder() {
    return new LongLongPair.Builder();
  }

  /**
   * Builds instances of type {@link LongLongPair LongLongPair}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @org.immutables.value.Generated(
      from = "AbstractOptimizationConfig.AbstractLongLongPair", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_LEFT = 0x1L;
    private static final long INIT_BIT_RIGHT = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Long left;
    private @Nullable Long right;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractLongLongPair} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final LongLongPair.Builder from(LongLongPair instance) {
      return from((AbstractOptimizationConfig.AbstractLongLongPair) instance);
    }

    @CanIgnoreReturnValue
    final LongLongPair.Builder from(AbstractOptimizationConfig.AbstractLongLongPair instance) {
      Objects.requireNonNull(instance, "instance");
      left(instance.left());
      right(instance.right());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractLongLongPair#left() left} attribute.
     * @param left The value for left 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "left", required = true)
    @CanIgnoreReturnValue
    public final LongLongPair.Builder left(Long left) {
      this.left = Objects.requireNonNull(left, "left");
      initBits &= ~INIT_BIT_LEFT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractLongLongPair#right() right} attribute.
     * @param right The value for right 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "right", required = true)
    @CanIgnoreReturnValue
    public final LongLongPair.Builder right(Long right) {
      this.right = Objects.requireNonNull(right, "right");
      initBits &= ~INIT_BIT_RIGHT;
      return this;
    }

    /**
     * Builds a new {@link LongLongPair LongLongPair}.
     * @return An immutable instance of LongLongPair
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public LongLongPair build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new LongLongPair(null, left, right);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_LEFT) != 0) attributes.add("left");
      if ((initBits & INIT_BIT_RIGHT) != 0) attributes.add("right");
      return "Cannot build LongLongPair, some of required attributes are not set " + attributes;
    }
  }

  /**
   * @deprecated Holder for Jackson deserialization, consumed by {@link #fromJson(Json)}.
   */
  @Deprecated
  @JsonDeserialize
  @org.immutables.value.Generated(
      from = "AbstractOptimizationConfig.AbstractLongLongPair", generator = "Immutables")
  static final class Json
      extends AbstractOptimizationConfig.AbstractLongLongPair {
    @JsonIgnore @Nullable Long _left;
    @JsonIgnore @Nullable Long _right;

    @JsonProperty(value = "left", required = true)
    public void setLeft(Long left) {
      this._left = left;
    }

    @JsonProperty(value = "right", required = true)
    public void setRight(Long right) {
      this._right = right;
    }

    @Override
    public Long left() { throw new UnsupportedOperationException(); }
    @Override
    public Long right() { throw new UnsupportedOperationException(); }
  }
}
