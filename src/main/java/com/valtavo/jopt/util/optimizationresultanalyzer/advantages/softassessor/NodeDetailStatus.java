package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
@SuppressFBWarnings
@JsonIgnoreProperties(ignoreUnknown = true)
public final class NodeDetailStatus extends AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus {
  private final AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag flag;
  private final @Nullable String value;
  private final @Nullable String unit;

  private NodeDetailStatus(
      AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag flag,
      Optional<String> value,
      Optional<String> unit) {
    this.flag = Objects.requireNonNull(flag, "flag");
    this.value = value.orElse(null);
    this.unit = unit.orElse(null);
  }

  private NodeDetailStatus(
      NodeDetailStatus original,
      AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag flag,
      @Nullable String value,
      @Nullable String unit) {
    this.flag = flag;
    this.value = value;
    this.unit = unit;
  }

  /**
   * @return The value of the {@code flag} attribute
   */
  @JsonProperty(value = "flag", required = true)
  @Override
  public AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag flag() {
    return flag;
  }

  /**
   * @return The value of the {@code value} attribute
   */
  @JsonProperty("value")
  @Override
  public Optional<String> value() {
    return Optional.ofNullable(value);
  }

  /**
   * @return The value of the {@code unit} attribute
   */
  @JsonProperty("unit")
  @Override
  public Optional<String> unit() {
    return Optional.ofNullable(unit);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#flag() flag} attribute.
   *
   * @param value A new value for flag
   * @return A modified copy of the {@code this} object
   */
  public final NodeDetailStatus withFlag(AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag value) {
    AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag newValue = Objects.requireNonNull(value, "flag");
    if (this.flag == newValue) return this;
    return new NodeDetailStatus(this, newValue, this.value, this.unit);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#value() value} attribute.
   *
   * @param value The value for value
   * @return A modified copy of {@code this} object
   */
  public final NodeDetailStatus withValue(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "value");
    if (Objects.equals(this.value, newValue)) return this;
    return new NodeDetailStatus(this, this.flag, newValue, this.unit);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#value() value} attribute.
   * @param optional An optional value for value
   * @return A modified copy of {@code this} object
   */
  public final NodeDetailStatus withValue(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.value, value)) return this;
    return new NodeDetailStatus(this, this.flag, value, this.unit);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#unit() unit} attribute.
   *
   * @param value The value for unit
   * @return A modified copy of {@code this} object
   */
  public final NodeDetailStatus withUnit(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "unit");
    if (Objects.equals(this.unit, newValue)) return this;
    return new NodeDetailStatus(this, this.flag, this.value, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#unit() unit} attribute.
   * @param optional An optional value for unit
   * @return A modified copy of {@code this} object
   */
  public final NodeDetailStatus withUnit(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.unit, value)) return this;
    return new NodeDetailStatus(this, this.flag, this.value, value);
  }

  /**
   * This instance is equal to all instances of {@code NodeDetailStatus} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof NodeDetailStatus
        && equalsByValue((NodeDetailStatus) another);
  }

  private boolean equalsByValue(NodeDetailStatus another) {
    return flag.equals(another.flag)
        && Objects.equals(value, another.value)
        && Objects.equals(unit, another.unit);
  }

  /**
   * Computes a hash code from attributes: {@code flag}, {@code value}, {@code unit}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + flag.hashCode();
    h += (h << 5) + Objects.hashCode(value);
    h += (h << 5) + Objects.hashCode(unit);
    return h;
  }

  /**
   * Prints the immutable value {@code NodeDetailStatus} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("NodeDetailStatus")
        .omitNullValues()
        .add("flag", flag)
        .add("value", value)
        .add("unit", unit)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @SuppressWarnings("Immutable")
  static final class NodeDetailStatusJson extends AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus {
    @JsonIgnore @Nullable AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag flag;
    @JsonIgnore @Nullable Optional<String> value = Optional.empty();
    @JsonIgnore boolean valueSet;
    @JsonIgnore @Nullable Optional<String> unit = Optional.empty();
    @JsonIgnore boolean unitSet;

    @JsonProperty(value = "flag", required = true)
    public void setFlag(AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag flag) {
      this.flag = flag;
    }

    @JsonProperty("value")
    public void setValue(Optional<String> value) {
      this.value = value;
      this.valueSet = null != value;
    }

    @JsonProperty("unit")
    public void setUnit(Optional<String> unit) {
      this.unit = unit;
      this.unitSet = null != unit;
    }

    @Override
    public AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag flag() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> value() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> unit() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static NodeDetailStatus fromJson(NodeDetailStatusJson json) {
    NodeDetailStatus.Builder builder = (NodeDetailStatus.Builder) NodeDetailStatus.builder();
    if (json.flag != null) {
      builder.flag(json.flag);
    }
    if (json.valueSet) {
      builder.value(json.value);
    }
    if (json.unitSet) {
      builder.unit(json.unit);
    }
    return builder.build();
  }

  /**
   * Creates an immutable instance of {@link NodeDetailStatus NodeDetailStatus}.
   * @param flag The value for the {@code flag} attribute
   * @param value The value for the {@code value} attribute
   * @param unit The value for the {@code unit} attribute
   * @return An immutable NodeDetailStatus instance
   */
  public static NodeDetailStatus of(AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag flag, Optional<String> value, Optional<String> unit) {
    return new NodeDetailStatus(flag, value, unit);
  }

  /**
   * Creates an immutable copy of a {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus AbstractNodeDetailStatus} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable NodeDetailStatus instance
   */
  public static NodeDetailStatus copyOf(AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus instance) {
    if (instance instanceof NodeDetailStatus) {
      return (NodeDetailStatus) instance;
    }
    return NodeDetailStatus.builder()
        .flag(instance.flag())
        .value(instance.value())
        .unit(instance.unit())
        .build();
  }

  /**
   * Creates a builder for {@link NodeDetailStatus NodeDetailStatus}.
   * <pre>
   * NodeDetailStatus.builder()
   *    .flag(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag) // required {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#flag() flag}
   *    .value(String) // optional {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#value() value}
   *    .unit(String) // optional {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#unit() unit}
   *    .build();
   * </pre>
   * @return A new NodeDetailStatus builder
   */
  public static NodeDetailStatus.FlagBuildStage builder() {
    return new NodeDetailStatus.Builder();
  }

  /**
   * Builds instances of type {@link NodeDetailStatus NodeDetailStatus}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements NodeDetailStatus.FlagBuildStage, NodeDetailStatus.BuildFinal {
    private static final long INIT_BIT_FLAG = 0x1L;
    private static final long OPT_BIT_VALUE = 0x1L;
    private static final long OPT_BIT_UNIT = 0x2L;
    private long initBits = 0x1L;
    private long optBits;

    private @Nullable AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag flag;
    private @Nullable String value;
    private @Nullable String unit;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#flag() flag} attribute.
     * @param flag The value for flag 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "flag", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder flag(AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag flag) {
      checkNotIsSet(flagIsSet(), "flag");
      this.flag = Objects.requireNonNull(flag, "flag");
      initBits &= ~INIT_BIT_FLAG;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#value() value} to value.
     * @param value The value for value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder value(String value) {
      checkNotIsSet(valueIsSet(), "value");
      this.value = Objects.requireNonNull(value, "value");
      optBits |= OPT_BIT_VALUE;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#value() value} to value.
     * @param value The value for value
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("value")
    @CanIgnoreReturnValue
    @Override
    public final Builder value(Optional<String> value) {
      checkNotIsSet(valueIsSet(), "value");
      this.value = value.orElse(null);
      optBits |= OPT_BIT_VALUE;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#unit() unit} to unit.
     * @param unit The value for unit
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder unit(String unit) {
      checkNotIsSet(unitIsSet(), "unit");
      this.unit = Objects.requireNonNull(unit, "unit");
      optBits |= OPT_BIT_UNIT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#unit() unit} to unit.
     * @param unit The value for unit
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("unit")
    @CanIgnoreReturnValue
    @Override
    public final Builder unit(Optional<String> unit) {
      checkNotIsSet(unitIsSet(), "unit");
      this.unit = unit.orElse(null);
      optBits |= OPT_BIT_UNIT;
      return this;
    }

    /**
     * Builds a new {@link NodeDetailStatus NodeDetailStatus}.
     * @return An immutable instance of NodeDetailStatus
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public NodeDetailStatus build() {
      checkRequiredAttributes();
      return new NodeDetailStatus(null, this.flag, this.value, this.unit);
    }

    private boolean valueIsSet() {
      return (optBits & OPT_BIT_VALUE) != 0;
    }

    private boolean unitIsSet() {
      return (optBits & OPT_BIT_UNIT) != 0;
    }

    private boolean flagIsSet() {
      return (initBits & INIT_BIT_FLAG) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of NodeDetailStatus is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!flagIsSet()) attributes.add("flag");
      return "Cannot build NodeDetailStatus, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Prepare builder for {@link NodeDetailStatus NodeDetailStatus}.
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#flag() flag} attribute.
     * @param flag The value for flag 
     * @return {@code this} builder for use in a chained invocation
     */
    NodeDetailStatus.BuildFinal flag(AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag flag);
  }

  /**
   * Prepare builder for {@link NodeDetailStatus NodeDetailStatus}.
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus", generator = "Immutables")
  public interface FlagBuildStage extends NodeDetailStatus.BuildStart {
  }

  /**
   * Prepare builder for {@link NodeDetailStatus NodeDetailStatus}.
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#value() value} to value.
     * @param value The value for value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    NodeDetailStatus.BuildFinal value(String value);

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#value() value} to value.
     * @param value The value for value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    NodeDetailStatus.BuildFinal value(Optional<String> value);

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#unit() unit} to unit.
     * @param unit The value for unit
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    NodeDetailStatus.BuildFinal unit(String unit);

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus#unit() unit} to unit.
     * @param unit The value for unit
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    NodeDetailStatus.BuildFinal unit(Optional<String> unit);

    /**
     * Builds a new {@link NodeDetailStatus NodeDetailStatus}.
     * @return An immutable instance of NodeDetailStatus
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    NodeDetailStatus build();
  }
}
