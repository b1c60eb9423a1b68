package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item;

import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.SoftAssessmentInput;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.SoftAssessmentResult;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.JsonNode;

@Generated(from = "AbstractCostComparisonAdvantageItem.AbstractSoftAssementItem", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class SoftAssementItem
    extends AbstractCostComparisonAdvantageItem.AbstractSoftAssementItem {

  private final Function<SoftAssessmentInput, SoftAssessmentResult> softAssessorFunction;

  private final JsonNode properties;

  private SoftAssementItem(Function<SoftAssessmentInput, SoftAssessmentResult> softAssessorFunction) {
    this.softAssessorFunction = Objects.requireNonNull(softAssessorFunction, "softAssessorFunction");
    this.properties = Objects.requireNonNull(super.properties(), "properties");
  }

  private SoftAssementItem(Builder builder) {
    this.softAssessorFunction = builder.softAssessorFunction;
    this.properties = builder.propertiesIsSet()
        ? builder.properties
        : Objects.requireNonNull(super.properties(), "properties");
  }

  private SoftAssementItem(
      Function<SoftAssessmentInput, SoftAssessmentResult> softAssessorFunction,
      JsonNode properties) {
    this.softAssessorFunction = softAssessorFunction;
    this.properties = properties;
  }

  /**
   * @return The value of the {@code softAssessorFunction} attribute
   */
  @Override
  public Function<SoftAssessmentInput, SoftAssessmentResult> softAssessorFunction() {
    return softAssessorFunction;
  }

  /**
   * @return The value of the {@code properties} attribute
   */
  @Override
  public JsonNode properties() {
    return properties;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractCostComparisonAdvantageItem.AbstractSoftAssementItem#softAssessorFunction() softAssessorFunction} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for softAssessorFunction
   * @return A modified copy of the {@code this} object
   */
  public final SoftAssementItem withSoftAssessorFunction(Function<SoftAssessmentInput, SoftAssessmentResult> value) {
    if (this.softAssessorFunction == value) return this;
    Function<SoftAssessmentInput, SoftAssessmentResult> newValue = Objects.requireNonNull(value, "softAssessorFunction");
    return new SoftAssementItem(newValue, this.properties);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractCostComparisonAdvantageItem.AbstractSoftAssementItem#properties() properties} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for properties
   * @return A modified copy of the {@code this} object
   */
  public final SoftAssementItem withProperties(JsonNode value) {
    if (this.properties == value) return this;
    JsonNode newValue = Objects.requireNonNull(value, "properties");
    return new SoftAssementItem(this.softAssessorFunction, newValue);
  }

  /**
   * This instance is equal to all instances of {@code SoftAssementItem} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof SoftAssementItem
        && equalsByValue((SoftAssementItem) another);
  }

  private boolean equalsByValue(SoftAssementItem another) {
    if (!softAssessorFunction.equals(another.softAssessorFunction)) return false;
    if (!properties.equals(another.properties)) return false;
    return true;
  }

  /**
   * Computes a hash code from attributes: {@code softAssessorFunction}, {@code properties}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + softAssessorFunction.hashCode();
    h += (h << 5) + properties.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SoftAssementItem} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SoftAssementItem")
        .omitNullValues()
        .add("softAssessorFunction", softAssessorFunction)
        .add("properties", properties)
        .toString();
  }

  /**
   * Construct a new immutable {@code SoftAssementItem} instance.
   * @param softAssessorFunction The value for the {@code softAssessorFunction} attribute
   * @return An immutable SoftAssementItem instance
   */
  public static SoftAssementItem of(Function<SoftAssessmentInput, SoftAssessmentResult> softAssessorFunction) {
    return new SoftAssementItem(softAssessorFunction);
  }

  /**
   * Creates an immutable copy of a {@link AbstractCostComparisonAdvantageItem.AbstractSoftAssementItem} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SoftAssementItem instance
   */
  public static SoftAssementItem copyOf(AbstractCostComparisonAdvantageItem.AbstractSoftAssementItem instance) {
    if (instance instanceof SoftAssementItem) {
      return (SoftAssementItem) instance;
    }
    return SoftAssementItem.builder()
        .softAssessorFunction(instance.softAssessorFunction())
        .properties(instance.properties())
        .build();
  }

  /**
   * Creates a builder for {@link SoftAssementItem SoftAssementItem}.
   * <pre>
   * SoftAssementItem.builder()
   *    .softAssessorFunction(Function&amp;lt;SoftAssessmentInput, SoftAssessmentResult&amp;gt;) // required {@link AbstractCostComparisonAdvantageItem.AbstractSoftAssementItem#softAssessorFunction() softAssessorFunction}
   *    .properties(tools.jackson.databind.JsonNode) // initialized optional {@link AbstractCostComparisonAdvantageItem.AbstractSoftAssementItem#properties() properties}
   *    .build();
   * </pre>
   * @return A new SoftAssementItem builder
   */
  public static SoftAssessorFunctionBuildStage builder() {
    return new Builder();
  }

  @Generated(from = "AbstractCostComparisonAdvantageItem.AbstractSoftAssementItem", generator = "Immutables")
  @javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
  @NotThreadSafe
  public static final class Builder implements BuildFinal, SoftAssessorFunctionBuildStage {
    private static final long INIT_BIT_SOFT_ASSESSOR_FUNCTION = 0x1L;
    private static final long OPT_BIT_PROPERTIES = 0x1L;
    private long initBits = 0x1L;
    private long optBits;

    private @Nullable Function<SoftAssessmentInput, SoftAssessmentResult> softAssessorFunction;
    private @Nullable JsonNode properties;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem.AbstractSoftAssementItem#softAssessorFunction() softAssessorFunction} attribute.
     * @param softAssessorFunction The value for softAssessorFunction 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder softAssessorFunction(Function<SoftAssessmentInput, SoftAssessmentResult> softAssessorFunction) {
      checkNotIsSet(softAssessorFunctionIsSet(), "softAssessorFunction");
      this.softAssessorFunction = Objects.requireNonNull(softAssessorFunction, "softAssessorFunction");
      initBits &= ~INIT_BIT_SOFT_ASSESSOR_FUNCTION;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem.AbstractSoftAssementItem#properties() properties} attribute.
     * @param properties The value for properties 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder properties(JsonNode properties) {
      checkNotIsSet(propertiesIsSet(), "properties");
      this.properties = Objects.requireNonNull(properties, "properties");
      optBits |= OPT_BIT_PROPERTIES;
      return this;
    }

    /**
     * Builds a new {@link SoftAssementItem SoftAssementItem}.
     * @return An immutable instance of SoftAssementItem
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public SoftAssementItem build() {
      checkRequiredAttributes();
      return new SoftAssementItem(this);
    }

    private boolean propertiesIsSet() {
      return (optBits & OPT_BIT_PROPERTIES) != 0;
    }

    private boolean softAssessorFunctionIsSet() {
      return (initBits & INIT_BIT_SOFT_ASSESSOR_FUNCTION) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of SoftAssementItem is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!softAssessorFunctionIsSet()) attributes.add("softAssessorFunction");
      return "Cannot build SoftAssementItem, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "AbstractCostComparisonAdvantageItem.AbstractSoftAssementItem", generator = "Immutables")
  @javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
  public interface BuildStart {
    BuildFinal softAssessorFunction(Function<SoftAssessmentInput, SoftAssessmentResult> softAssessorFunction);
  }

  @Generated(from = "AbstractCostComparisonAdvantageItem.AbstractSoftAssementItem", generator = "Immutables")
  @javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
  public interface SoftAssessorFunctionBuildStage
      extends BuildStart {}

  @Generated(from = "AbstractCostComparisonAdvantageItem.AbstractSoftAssementItem", generator = "Immutables")
  @javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
  public interface BuildFinal {
    @CanIgnoreReturnValue BuildFinal properties(JsonNode properties);
    SoftAssementItem build();
  }
}
