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

@Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
@SuppressFBWarnings
@JsonIgnoreProperties(ignoreUnknown = true)
public final class InjectionTestDetailStatus extends AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus {
  private final AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag flag;
  private final @Nullable String value;
  private final @Nullable String unit;

  private InjectionTestDetailStatus(
      InjectionTestDetailStatus original,
      AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag flag,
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
  public AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag flag() {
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
   * This instance is equal to all instances of {@code InjectionTestDetailStatus} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof InjectionTestDetailStatus
        && equalsByValue((InjectionTestDetailStatus) another);
  }

  private boolean equalsByValue(InjectionTestDetailStatus another) {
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
   * Prints the immutable value {@code InjectionTestDetailStatus} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("InjectionTestDetailStatus")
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
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @SuppressWarnings("Immutable")
  static final class InjectionTestDetailStatusJson extends AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus {
    @JsonIgnore @Nullable AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag flag;
    @JsonIgnore @Nullable Optional<String> value = Optional.empty();
    @JsonIgnore boolean valueSet;
    @JsonIgnore @Nullable Optional<String> unit = Optional.empty();
    @JsonIgnore boolean unitSet;

    @JsonProperty(value = "flag", required = true)
    public void setFlag(AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag flag) {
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
    public AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag flag() { throw new UnsupportedOperationException(); }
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
  static InjectionTestDetailStatus fromJson(InjectionTestDetailStatusJson json) {
    InjectionTestDetailStatus.Builder builder = (InjectionTestDetailStatus.Builder) InjectionTestDetailStatus.builder();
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
   * Creates a builder for {@link InjectionTestDetailStatus InjectionTestDetailStatus}.
   * <pre>
   * InjectionTestDetailStatus.builder()
   *    .flag(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag) // required {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus#flag() flag}
   *    .value(String) // optional {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus#value() value}
   *    .unit(String) // optional {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus#unit() unit}
   *    .build();
   * </pre>
   * @return A new InjectionTestDetailStatus builder
   */
  public static InjectionTestDetailStatus.FlagBuildStage builder() {
    return new InjectionTestDetailStatus.Builder();
  }

  /**
   * Builds instances of type {@link InjectionTestDetailStatus InjectionTestDetailStatus}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements InjectionTestDetailStatus.FlagBuildStage, InjectionTestDetailStatus.BuildFinal {
    private static final long INIT_BIT_FLAG = 0x1L;
    private static final long OPT_BIT_VALUE = 0x1L;
    private static final long OPT_BIT_UNIT = 0x2L;
    private long initBits = 0x1L;
    private long optBits;

    private @Nullable AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag flag;
    private @Nullable String value;
    private @Nullable String unit;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus#flag() flag} attribute.
     * @param flag The value for flag 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "flag", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder flag(AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag flag) {
      checkNotIsSet(flagIsSet(), "flag");
      this.flag = Objects.requireNonNull(flag, "flag");
      initBits &= ~INIT_BIT_FLAG;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus#value() value} to value.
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
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus#value() value} to value.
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
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus#unit() unit} to unit.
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
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus#unit() unit} to unit.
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
     * Builds a new {@link InjectionTestDetailStatus InjectionTestDetailStatus}.
     * @return An immutable instance of InjectionTestDetailStatus
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public InjectionTestDetailStatus build() {
      checkRequiredAttributes();
      return new InjectionTestDetailStatus(null, this.flag, this.value, this.unit);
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
      if (isSet) throw new IllegalStateException("Builder of InjectionTestDetailStatus is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!flagIsSet()) attributes.add("flag");
      return "Cannot build InjectionTestDetailStatus, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Prepare builder for {@link InjectionTestDetailStatus InjectionTestDetailStatus}.
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus#flag() flag} attribute.
     * @param flag The value for flag 
     * @return {@code this} builder for use in a chained invocation
     */
    InjectionTestDetailStatus.BuildFinal flag(AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag flag);
  }

  /**
   * Prepare builder for {@link InjectionTestDetailStatus InjectionTestDetailStatus}.
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus", generator = "Immutables")
  public interface FlagBuildStage extends InjectionTestDetailStatus.BuildStart {
  }

  /**
   * Prepare builder for {@link InjectionTestDetailStatus InjectionTestDetailStatus}.
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus#value() value} to value.
     * @param value The value for value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    InjectionTestDetailStatus.BuildFinal value(String value);

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus#value() value} to value.
     * @param value The value for value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    InjectionTestDetailStatus.BuildFinal value(Optional<String> value);

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus#unit() unit} to unit.
     * @param unit The value for unit
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    InjectionTestDetailStatus.BuildFinal unit(String unit);

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestDetailStatus#unit() unit} to unit.
     * @param unit The value for unit
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    InjectionTestDetailStatus.BuildFinal unit(Optional<String> unit);

    /**
     * Builds a new {@link InjectionTestDetailStatus InjectionTestDetailStatus}.
     * @return An immutable instance of InjectionTestDetailStatus
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    InjectionTestDetailStatus build();
  }
}
