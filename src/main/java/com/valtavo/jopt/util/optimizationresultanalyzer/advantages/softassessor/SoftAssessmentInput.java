package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute.IsolatedRouteSingleAdvantageResult;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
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

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.annotation.JsonDeserialize;

@Generated(from = "AbstractSoftAssessmentInput", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
@SuppressFBWarnings
@JsonIgnoreProperties(ignoreUnknown = true)
public final class SoftAssessmentInput extends AbstractSoftAssessmentInput {
  private final ImmutableList<IsolatedRouteSingleAdvantageResult> isolatedRouteResults;
  private final JsonNode softAssessorProperties;
  private final IOptimizationResult optiResult;

  private SoftAssessmentInput(
      Iterable<? extends IsolatedRouteSingleAdvantageResult> isolatedRouteResults,
      JsonNode softAssessorProperties,
      IOptimizationResult optiResult) {
    this.isolatedRouteResults = ImmutableList.copyOf(isolatedRouteResults);
    this.softAssessorProperties = Objects.requireNonNull(softAssessorProperties, "softAssessorProperties");
    this.optiResult = Objects.requireNonNull(optiResult, "optiResult");
  }

  private SoftAssessmentInput(
      SoftAssessmentInput original,
      ImmutableList<IsolatedRouteSingleAdvantageResult> isolatedRouteResults,
      JsonNode softAssessorProperties,
      IOptimizationResult optiResult) {
    this.isolatedRouteResults = isolatedRouteResults;
    this.softAssessorProperties = softAssessorProperties;
    this.optiResult = optiResult;
  }

  /**
   * @return The value of the {@code isolatedRouteResults} attribute
   */
  @Override
  public ImmutableList<IsolatedRouteSingleAdvantageResult> isolatedRouteResults() {
    return isolatedRouteResults;
  }

  /**
   * @return The value of the {@code softAssessorProperties} attribute
   */
  @Override
  public JsonNode softAssessorProperties() {
    return softAssessorProperties;
  }

  /**
   * @return The value of the {@code optiResult} attribute
   */
  @Override
  public IOptimizationResult optiResult() {
    return optiResult;
  }

  /**
   * Copy the current immutable object by replacing the {@link AbstractSoftAssessmentInput#isolatedRouteResults() isolatedRouteResults} attribute with the specified elements.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final SoftAssessmentInput withIsolatedRouteResults(IsolatedRouteSingleAdvantageResult... elements) {
    ImmutableList<IsolatedRouteSingleAdvantageResult> newValue = ImmutableList.copyOf(elements);
    return new SoftAssessmentInput(this, newValue, this.softAssessorProperties, this.optiResult);
  }

  /**
   * Copy the current immutable object by replacing the {@link AbstractSoftAssessmentInput#isolatedRouteResults() isolatedRouteResults} attribute with the specified elements.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final SoftAssessmentInput withIsolatedRouteResults(Iterable<? extends IsolatedRouteSingleAdvantageResult> elements) {
    if (this.isolatedRouteResults == elements) return this;
    ImmutableList<IsolatedRouteSingleAdvantageResult> newValue = ImmutableList.copyOf(elements);
    return new SoftAssessmentInput(this, newValue, this.softAssessorProperties, this.optiResult);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractSoftAssessmentInput#softAssessorProperties() softAssessorProperties} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for softAssessorProperties
   * @return A modified copy of the {@code this} object
   */
  public final SoftAssessmentInput withSoftAssessorProperties(JsonNode value) {
    if (this.softAssessorProperties == value) return this;
    JsonNode newValue = Objects.requireNonNull(value, "softAssessorProperties");
    return new SoftAssessmentInput(this, this.isolatedRouteResults, newValue, this.optiResult);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractSoftAssessmentInput#optiResult() optiResult} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for optiResult
   * @return A modified copy of the {@code this} object
   */
  public final SoftAssessmentInput withOptiResult(IOptimizationResult value) {
    if (this.optiResult == value) return this;
    IOptimizationResult newValue = Objects.requireNonNull(value, "optiResult");
    return new SoftAssessmentInput(this, this.isolatedRouteResults, this.softAssessorProperties, newValue);
  }

  /**
   * This instance is equal to all instances of {@code SoftAssessmentInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof SoftAssessmentInput
        && equalsByValue((SoftAssessmentInput) another);
  }

  private boolean equalsByValue(SoftAssessmentInput another) {
    return isolatedRouteResults.equals(another.isolatedRouteResults)
        && softAssessorProperties.equals(another.softAssessorProperties)
        && optiResult.equals(another.optiResult);
  }

  /**
   * Computes a hash code from attributes: {@code isolatedRouteResults}, {@code softAssessorProperties}, {@code optiResult}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + isolatedRouteResults.hashCode();
    h += (h << 5) + softAssessorProperties.hashCode();
    h += (h << 5) + optiResult.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SoftAssessmentInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SoftAssessmentInput")
        .omitNullValues()
        .add("isolatedRouteResults", isolatedRouteResults)
        .add("softAssessorProperties", softAssessorProperties)
        .add("optiResult", optiResult)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "AbstractSoftAssessmentInput", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @SuppressWarnings("Immutable")
  static final class SoftAssessmentInputJson extends AbstractSoftAssessmentInput {
    @JsonIgnore @Nullable List<IsolatedRouteSingleAdvantageResult> isolatedRouteResults = ImmutableList.of();
    @JsonIgnore @Nullable JsonNode softAssessorProperties;
    @JsonIgnore @Nullable IOptimizationResult optiResult;

    @JsonProperty("isolatedRouteResults")
    public void setIsolatedRouteResults(List<IsolatedRouteSingleAdvantageResult> isolatedRouteResults) {
      this.isolatedRouteResults = isolatedRouteResults;
    }

    @JsonProperty("softAssessorProperties")
    public void setSoftAssessorProperties(JsonNode softAssessorProperties) {
      this.softAssessorProperties = softAssessorProperties;
    }

    @JsonProperty("optiResult")
    public void setOptiResult(IOptimizationResult optiResult) {
      this.optiResult = optiResult;
    }

    @Override
    public List<IsolatedRouteSingleAdvantageResult> isolatedRouteResults() { throw new UnsupportedOperationException(); }
    @Override
    public JsonNode softAssessorProperties() { throw new UnsupportedOperationException(); }
    @Override
    public IOptimizationResult optiResult() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static SoftAssessmentInput fromJson(SoftAssessmentInputJson json) {
    SoftAssessmentInput.Builder builder = (SoftAssessmentInput.Builder) SoftAssessmentInput.builder();
    if (json.isolatedRouteResults != null) {
      builder.addAllIsolatedRouteResults(json.isolatedRouteResults);
    }
    if (json.softAssessorProperties != null) {
      builder.softAssessorProperties(json.softAssessorProperties);
    }
    if (json.optiResult != null) {
      builder.optiResult(json.optiResult);
    }
    return builder.build();
  }

  /**
   * Creates an immutable instance of {@link SoftAssessmentInput SoftAssessmentInput}.
   * Consider using the {@link #builder() builder} instead.
   * @param isolatedRouteResults The value for the {@code isolatedRouteResults} attribute
   * @param softAssessorProperties The value for the {@code softAssessorProperties} attribute
   * @param optiResult The value for the {@code optiResult} attribute
   * @return An immutable SoftAssessmentInput instance
   */
  public static SoftAssessmentInput of(List<IsolatedRouteSingleAdvantageResult> isolatedRouteResults, JsonNode softAssessorProperties, IOptimizationResult optiResult) {
    return of((Iterable<? extends IsolatedRouteSingleAdvantageResult>) isolatedRouteResults, softAssessorProperties, optiResult);
  }

  /**
   * Creates an immutable instance of {@link SoftAssessmentInput SoftAssessmentInput}.
   * @param isolatedRouteResults The value for the {@code isolatedRouteResults} attribute
   * @param softAssessorProperties The value for the {@code softAssessorProperties} attribute
   * @param optiResult The value for the {@code optiResult} attribute
   * @return An immutable SoftAssessmentInput instance
   */
  public static SoftAssessmentInput of(Iterable<? extends IsolatedRouteSingleAdvantageResult> isolatedRouteResults, JsonNode softAssessorProperties, IOptimizationResult optiResult) {
    return new SoftAssessmentInput(isolatedRouteResults, softAssessorProperties, optiResult);
  }

  /**
   * Creates an immutable copy of a {@link AbstractSoftAssessmentInput AbstractSoftAssessmentInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SoftAssessmentInput instance
   */
  public static SoftAssessmentInput copyOf(AbstractSoftAssessmentInput instance) {
    if (instance instanceof SoftAssessmentInput) {
      return (SoftAssessmentInput) instance;
    }
    return ((SoftAssessmentInput.Builder) SoftAssessmentInput.builder())
        .addAllIsolatedRouteResults(instance.isolatedRouteResults())
        .softAssessorProperties(instance.softAssessorProperties())
        .optiResult(instance.optiResult())
        .build();
  }

  /**
   * Creates a builder for {@link SoftAssessmentInput SoftAssessmentInput}.
   * <pre>
   * SoftAssessmentInput.builder()
   *    .addIsolatedRouteResults|addAllIsolatedRouteResults(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute.IsolatedRouteSingleAdvantageResult) // {@link AbstractSoftAssessmentInput#isolatedRouteResults() isolatedRouteResults} elements
   *    .softAssessorProperties(tools.jackson.databind.JsonNode) // required {@link AbstractSoftAssessmentInput#softAssessorProperties() softAssessorProperties}
   *    .optiResult(com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult) // required {@link AbstractSoftAssessmentInput#optiResult() optiResult}
   *    .build();
   * </pre>
   * @return A new SoftAssessmentInput builder
   */
  public static SoftAssessorPropertiesBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link SoftAssessmentInput SoftAssessmentInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractSoftAssessmentInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements OptiResultBuildStage, SoftAssessorPropertiesBuildStage, BuildFinal {
    private static final long INIT_BIT_SOFT_ASSESSOR_PROPERTIES = 0x1L;
    private static final long INIT_BIT_OPTI_RESULT = 0x2L;
    private long initBits = 0x3L;

    private final ImmutableList.Builder<IsolatedRouteSingleAdvantageResult> isolatedRouteResults = ImmutableList.builder();
    private @Nullable JsonNode softAssessorProperties;
    private @Nullable IOptimizationResult optiResult;

    private Builder() {
    }

    /**
     * Adds one element to {@link AbstractSoftAssessmentInput#isolatedRouteResults() isolatedRouteResults} list.
     * @param element A isolatedRouteResults element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder addIsolatedRouteResults(IsolatedRouteSingleAdvantageResult element) {
      this.isolatedRouteResults.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractSoftAssessmentInput#isolatedRouteResults() isolatedRouteResults} list.
     * @param elements An array of isolatedRouteResults elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder addIsolatedRouteResults(IsolatedRouteSingleAdvantageResult... elements) {
      this.isolatedRouteResults.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractSoftAssessmentInput#isolatedRouteResults() isolatedRouteResults} list.
     * @param elements An iterable of isolatedRouteResults elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder addAllIsolatedRouteResults(Iterable<? extends IsolatedRouteSingleAdvantageResult> elements) {
      this.isolatedRouteResults.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractSoftAssessmentInput#softAssessorProperties() softAssessorProperties} attribute.
     * @param softAssessorProperties The value for softAssessorProperties 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder softAssessorProperties(JsonNode softAssessorProperties) {
      checkNotIsSet(softAssessorPropertiesIsSet(), "softAssessorProperties");
      this.softAssessorProperties = Objects.requireNonNull(softAssessorProperties, "softAssessorProperties");
      initBits &= ~INIT_BIT_SOFT_ASSESSOR_PROPERTIES;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractSoftAssessmentInput#optiResult() optiResult} attribute.
     * @param optiResult The value for optiResult 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder optiResult(IOptimizationResult optiResult) {
      checkNotIsSet(optiResultIsSet(), "optiResult");
      this.optiResult = Objects.requireNonNull(optiResult, "optiResult");
      initBits &= ~INIT_BIT_OPTI_RESULT;
      return this;
    }

    /**
     * Builds a new {@link SoftAssessmentInput SoftAssessmentInput}.
     * @return An immutable instance of SoftAssessmentInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public SoftAssessmentInput build() {
      checkRequiredAttributes();
      return new SoftAssessmentInput(null, isolatedRouteResults.build(), softAssessorProperties, optiResult);
    }

    private boolean softAssessorPropertiesIsSet() {
      return (initBits & INIT_BIT_SOFT_ASSESSOR_PROPERTIES) == 0;
    }

    private boolean optiResultIsSet() {
      return (initBits & INIT_BIT_OPTI_RESULT) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of SoftAssessmentInput is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!softAssessorPropertiesIsSet()) attributes.add("softAssessorProperties");
      if (!optiResultIsSet()) attributes.add("optiResult");
      return "Cannot build SoftAssessmentInput, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Prepare builder for {@link SoftAssessmentInput SoftAssessmentInput}.
   */
  @Generated(from = "AbstractSoftAssessmentInput", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the value for the {@link AbstractSoftAssessmentInput#softAssessorProperties() softAssessorProperties} attribute.
     * @param softAssessorProperties The value for softAssessorProperties 
     * @return {@code this} builder for use in a chained invocation
     */
    OptiResultBuildStage softAssessorProperties(JsonNode softAssessorProperties);
  }

  /**
   * Prepare builder for {@link SoftAssessmentInput SoftAssessmentInput}.
   */
  @Generated(from = "AbstractSoftAssessmentInput", generator = "Immutables")
  public interface SoftAssessorPropertiesBuildStage extends BuildStart {
  }

  /**
   * Prepare builder for {@link SoftAssessmentInput SoftAssessmentInput}.
   */
  @Generated(from = "AbstractSoftAssessmentInput", generator = "Immutables")
  public interface OptiResultBuildStage {
    /**
     * Initializes the value for the {@link AbstractSoftAssessmentInput#optiResult() optiResult} attribute.
     * @param optiResult The value for optiResult 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal optiResult(IOptimizationResult optiResult);
  }

  /**
   * Prepare builder for {@link SoftAssessmentInput SoftAssessmentInput}.
   */
  @Generated(from = "AbstractSoftAssessmentInput", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Adds one element to {@link AbstractSoftAssessmentInput#isolatedRouteResults() isolatedRouteResults} list.
     * @param element A isolatedRouteResults element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal addIsolatedRouteResults(IsolatedRouteSingleAdvantageResult element);

    /**
     * Adds elements to {@link AbstractSoftAssessmentInput#isolatedRouteResults() isolatedRouteResults} list.
     * @param elements An array of isolatedRouteResults elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal addIsolatedRouteResults(IsolatedRouteSingleAdvantageResult... elements);

    /**
     * Adds elements to {@link AbstractSoftAssessmentInput#isolatedRouteResults() isolatedRouteResults} list.
     * @param elements An iterable of isolatedRouteResults elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal addAllIsolatedRouteResults(Iterable<? extends IsolatedRouteSingleAdvantageResult> elements);

    /**
     * Builds a new {@link SoftAssessmentInput SoftAssessmentInput}.
     * @return An immutable instance of SoftAssessmentInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    SoftAssessmentInput build();
  }
}
