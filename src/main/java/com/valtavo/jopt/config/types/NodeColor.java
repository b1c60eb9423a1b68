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
@Generated(from = "AbstractOptimizationConfig.AbstractNodeColor", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class NodeColor extends AbstractOptimizationConfig.AbstractNodeColor {
  private final int colorCode;
  private final String colorId;
  private final int countValue;

  private NodeColor(
      int colorCode,
      String colorId,
      int countValue) {
    this.colorCode = colorCode;
    this.colorId = Objects.requireNonNull(colorId, "colorId");
    this.countValue = countValue;
  }

  private NodeColor(NodeColor.Builder builder) {
    this.colorCode = builder.colorCode;
    this.colorId = builder.colorId;
    this.countValue = builder.countValueIsSet()
        ? builder.countValue
        : super.countValue();
  }

  private NodeColor(NodeColor original, int colorCode, String colorId, int countValue) {
    this.colorCode = colorCode;
    this.colorId = colorId;
    this.countValue = countValue;
  }

  /**
   * The color code.
   * @return The color code
   */
  @Override
  @JsonProperty(value = "colorCode", required = true)
  public int colorCode() {
    return colorCode;
  }

  /**
   * The color id used to refer to this color.
   * @return The color ID
   */
  @Override
  @JsonProperty(value = "colorId", required = true)
  public String colorId() {
    return colorId;
  }

  /**
   * The relative value to be used for node coloring.
   * @return The relative count value
   */
  @Override
  @JsonProperty("countValue")
  public int countValue() {
    return countValue;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractNodeColor#colorCode() colorCode} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for colorCode
   * @return A modified copy of the {@code this} object
   */
  public final NodeColor withColorCode(int value) {
    if (this.colorCode == value) return this;
    return new NodeColor(this, value, this.colorId, this.countValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractNodeColor#colorId() colorId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for colorId
   * @return A modified copy of the {@code this} object
   */
  public final NodeColor withColorId(String value) {
    String newValue = Objects.requireNonNull(value, "colorId");
    if (this.colorId.equals(newValue)) return this;
    return new NodeColor(this, this.colorCode, newValue, this.countValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractNodeColor#countValue() countValue} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for countValue
   * @return A modified copy of the {@code this} object
   */
  public final NodeColor withCountValue(int value) {
    if (this.countValue == value) return this;
    return new NodeColor(this, this.colorCode, this.colorId, value);
  }

  /**
   * This instance is equal to all instances of {@code NodeColor} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof NodeColor
        && equalsByValue((NodeColor) another);
  }

  private boolean equalsByValue(NodeColor another) {
    return colorCode == another.colorCode
        && colorId.equals(another.colorId)
        && countValue == another.countValue;
  }

  /**
   * Computes a hash code from attributes: {@code colorCode}, {@code colorId}, {@code countValue}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + colorCode;
    h += (h << 5) + colorId.hashCode();
    h += (h << 5) + countValue;
    return h;
  }

  /**
   * Prints the immutable value {@code NodeColor} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("NodeColor")
        .omitNullValues()
        .add("colorCode", colorCode)
        .add("colorId", colorId)
        .add("countValue", countValue)
        .toString();
  }

  /**
   * @deprecated Do not use this constructor, this is for JSON-binding use only.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static NodeColor fromJson(Json json) {
    NodeColor.Builder builder = NodeColor.builder();
    if (json.colorCodeIsSet) {
      builder.colorCode(json.colorCode);
    }
    if (json.colorId != null) {
      builder.colorId(json.colorId);
    }
    if (json.countValueIsSet) {
      builder.countValue(json.countValue);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code NodeColor} instance.
   * @param colorCode The value for the {@code colorCode} attribute
   * @param colorId The value for the {@code colorId} attribute
   * @param countValue The value for the {@code countValue} attribute
   * @return An immutable NodeColor instance
   */
  public static NodeColor of(int colorCode, String colorId, int countValue) {
    return new NodeColor(colorCode, colorId, countValue);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractNodeColor} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable NodeColor instance
   */
  static NodeColor copyOf(AbstractOptimizationConfig.AbstractNodeColor instance) {
    if (instance instanceof NodeColor) {
      return (NodeColor) instance;
    }
    return NodeColor.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link NodeColor NodeColor}.
   * @return A new NodeColor builder
   */
  public static NodeColor.Builder builder() {
    return new NodeColor.Builder();
  }

  /**
   * Builds instances of type {@link NodeColor NodeColor}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractNodeColor", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_COLOR_CODE = 0x1L;
    private static final long INIT_BIT_COLOR_ID = 0x2L;
    private static final long OPT_BIT_COUNT_VALUE = 0x1L;
    private long initBits = 0x3L;
    private long optBits;

    private int colorCode;
    private @Nullable String colorId;
    private int countValue;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code NodeColor} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final NodeColor.Builder from(NodeColor instance) {
      @SuppressWarnings("deprecation")
      AbstractOptimizationConfig.AbstractNodeColor superInstance = (AbstractOptimizationConfig.AbstractNodeColor) instance;
      from(superInstance);
      return this;
    }

    @CanIgnoreReturnValue 
    final NodeColor.Builder from(AbstractOptimizationConfig.AbstractNodeColor instance) {
      Objects.requireNonNull(instance, "instance");
      colorCode(instance.colorCode());
      colorId(instance.colorId());
      countValue(instance.countValue());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractNodeColor#colorCode() colorCode} attribute.
     * @param colorCode The value for colorCode 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "colorCode", required = true)
    @CanIgnoreReturnValue 
    public final NodeColor.Builder colorCode(int colorCode) {
      this.colorCode = colorCode;
      initBits &= ~INIT_BIT_COLOR_CODE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractNodeColor#colorId() colorId} attribute.
     * @param colorId The value for colorId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "colorId", required = true)
    @CanIgnoreReturnValue 
    public final NodeColor.Builder colorId(String colorId) {
      this.colorId = Objects.requireNonNull(colorId, "colorId");
      initBits &= ~INIT_BIT_COLOR_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractNodeColor#countValue() countValue} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractNodeColor#countValue() countValue}.</em>
     * @param countValue The value for countValue 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("countValue")
    @CanIgnoreReturnValue 
    public final NodeColor.Builder countValue(int countValue) {
      this.countValue = countValue;
      optBits |= OPT_BIT_COUNT_VALUE;
      return this;
    }

    /**
     * Builds a new {@link NodeColor NodeColor}.
     * @return An immutable instance of NodeColor
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public NodeColor build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new NodeColor(this);
    }

    private boolean countValueIsSet() {
      return (optBits & OPT_BIT_COUNT_VALUE) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_COLOR_CODE) != 0) attributes.add("colorCode");
      if ((initBits & INIT_BIT_COLOR_ID) != 0) attributes.add("colorId");
      return "Cannot build NodeColor, some of required attributes are not set " + attributes;
    }
  }

  /**
   * @deprecated Do not use this constructor, this is for JSON-binding use only.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractNodeColor", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractNodeColor {
    @JsonIgnore boolean colorCodeIsSet;
    @JsonIgnore @Nullable String colorId;
    @JsonIgnore boolean countValueIsSet;
    @JsonProperty(value = "colorCode", required = true)
    public void setColorCode(int colorCode) {
      this.colorCode = colorCode;
      this.colorCodeIsSet = true;
    }
    @JsonProperty(value = "colorId", required = true)
    public void setColorId(String colorId) {
      this.colorId = colorId;
    }
    @JsonProperty("countValue")
    public void setCountValue(int countValue) {
      this.countValue = countValue;
      this.countValueIsSet = true;
    }

    Json() {
    }

    @JsonIgnore int colorCode;
    @Override
    public int colorCode() { throw new UnsupportedOperationException(); }

    @Override
    public String colorId() { throw new UnsupportedOperationException(); }

    @JsonIgnore int countValue;
    @Override
    public int countValue() { throw new UnsupportedOperationException(); }
  }
}
