package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Generated(from = "SoftAssessorFunctions.AbstractGeneralPurposeAssessorFuncProperties", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
@SuppressFBWarnings
public final class GeneralPurposeAssessorFuncProperties
    extends SoftAssessorFunctions.AbstractGeneralPurposeAssessorFuncProperties {
  private final double needReviewThreshold;
  private final double removeThreshold;
  private final int minNumViolatingElementsReview;
  private final int minNumViolatingElementsRemove;
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();
  @Generated(from = "SoftAssessorFunctions.AbstractGeneralPurposeAssessorFuncProperties", generator = "Immutables")
  private final class InitShim {
    private byte minReviewStage;
    private int minReviewValue;
    private byte minRemoveStage;
    private int minRemoveValue;
    int getMinNumViolatingElementsReview() {
      if (minReviewStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (minReviewStage == STAGE_UNINITIALIZED) {
        minReviewStage = STAGE_INITIALIZING;
        this.minReviewValue = GeneralPurposeAssessorFuncProperties.super.minNumViolatingElementsReview();
        minReviewStage = STAGE_INITIALIZED;
      }
      return this.minReviewValue;
    }
    void setMinNumViolatingElementsReview(int value) {
      this.minReviewValue = value;
      minReviewStage = STAGE_INITIALIZED;
    }
    int getMinNumViolatingElementsRemove() {
      if (minRemoveStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (minRemoveStage == STAGE_UNINITIALIZED) {
        minRemoveStage = STAGE_INITIALIZING;
        this.minRemoveValue = GeneralPurposeAssessorFuncProperties.super.minNumViolatingElementsRemove();
        minRemoveStage = STAGE_INITIALIZED;
      }
      return this.minRemoveValue;
    }
    void setMinNumViolatingElementsRemove(int value) {
      this.minRemoveValue = value;
      minRemoveStage = STAGE_INITIALIZED;
    }
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (minReviewStage == STAGE_INITIALIZING) attributes.add("minNumViolatingElementsReview");
      if (minRemoveStage == STAGE_INITIALIZING) attributes.add("minNumViolatingElementsRemove");
      return "Cannot build GeneralPurposeAssessorFuncProperties, attribute initializers form cycle " + attributes;
    }
  }
  private GeneralPurposeAssessorFuncProperties(double needReviewThreshold, double removeThreshold) {
    this.needReviewThreshold = needReviewThreshold;
    this.removeThreshold = removeThreshold;
    this.minNumViolatingElementsReview = this.initShim.getMinNumViolatingElementsReview();
    this.minNumViolatingElementsRemove = this.initShim.getMinNumViolatingElementsRemove();
    this.initShim = null;
  }
  private GeneralPurposeAssessorFuncProperties(Builder builder) {
    this.needReviewThreshold = builder.needReviewThreshold;
    this.removeThreshold = builder.removeThreshold;
    if (builder.minNumViolatingElementsReviewIsSet()) {
      initShim.setMinNumViolatingElementsReview(builder.minNumViolatingElementsReview);
    }
    if (builder.minNumViolatingElementsRemoveIsSet()) {
      initShim.setMinNumViolatingElementsRemove(builder.minNumViolatingElementsRemove);
    }
    this.minNumViolatingElementsReview = this.initShim.getMinNumViolatingElementsReview();
    this.minNumViolatingElementsRemove = this.initShim.getMinNumViolatingElementsRemove();
    this.initShim = null;
  }
  private GeneralPurposeAssessorFuncProperties(
      double needReviewThreshold,
      double removeThreshold,
      int minNumViolatingElementsReview,
      int minNumViolatingElementsRemove) {
    this.needReviewThreshold = needReviewThreshold;
    this.removeThreshold = removeThreshold;
    this.minNumViolatingElementsReview = minNumViolatingElementsReview;
    this.minNumViolatingElementsRemove = minNumViolatingElementsRemove;
    this.initShim = null;
  }
  @Override
  @JsonProperty(value = "needReviewThreshold", required = true)
  public double needReviewThreshold() {
    return needReviewThreshold;
  }
  @Override
  @JsonProperty(value = "removeThreshold", required = true)
  public double removeThreshold() {
    return removeThreshold;
  }
  @Override
  @JsonProperty("minNumViolatingElementsReview")
  public int minNumViolatingElementsReview() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getMinNumViolatingElementsReview()
        : this.minNumViolatingElementsReview;
  }
  @Override
  @JsonProperty("minNumViolatingElementsRemove")
  public int minNumViolatingElementsRemove() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getMinNumViolatingElementsRemove()
        : this.minNumViolatingElementsRemove;
  }
  public final GeneralPurposeAssessorFuncProperties withNeedReviewThreshold(double value) {
    if (Double.doubleToLongBits(this.needReviewThreshold) == Double.doubleToLongBits(value)) return this;
    return new GeneralPurposeAssessorFuncProperties(
        value,
        this.removeThreshold,
        this.minNumViolatingElementsReview,
        this.minNumViolatingElementsRemove);
  }
  public final GeneralPurposeAssessorFuncProperties withRemoveThreshold(double value) {
    if (Double.doubleToLongBits(this.removeThreshold) == Double.doubleToLongBits(value)) return this;
    return new GeneralPurposeAssessorFuncProperties(
        this.needReviewThreshold,
        value,
        this.minNumViolatingElementsReview,
        this.minNumViolatingElementsRemove);
  }
  public final GeneralPurposeAssessorFuncProperties withMinNumViolatingElementsReview(int value) {
    if (this.minNumViolatingElementsReview == value) return this;
    return new GeneralPurposeAssessorFuncProperties(
        this.needReviewThreshold,
        this.removeThreshold,
        value,
        this.minNumViolatingElementsRemove);
  }
  public final GeneralPurposeAssessorFuncProperties withMinNumViolatingElementsRemove(int value) {
    if (this.minNumViolatingElementsRemove == value) return this;
    return new GeneralPurposeAssessorFuncProperties(
        this.needReviewThreshold,
        this.removeThreshold,
        this.minNumViolatingElementsReview,
        value);
  }
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof GeneralPurposeAssessorFuncProperties
        && equalsByValue((GeneralPurposeAssessorFuncProperties) another);
  }
  private boolean equalsByValue(GeneralPurposeAssessorFuncProperties another) {
    return Double.doubleToLongBits(needReviewThreshold) == Double.doubleToLongBits(another.needReviewThreshold)
        && Double.doubleToLongBits(removeThreshold) == Double.doubleToLongBits(another.removeThreshold)
        && minNumViolatingElementsReview == another.minNumViolatingElementsReview
        && minNumViolatingElementsRemove == another.minNumViolatingElementsRemove;
  }
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Doubles.hashCode(needReviewThreshold);
    h += (h << 5) + Doubles.hashCode(removeThreshold);
    h += (h << 5) + minNumViolatingElementsReview;
    h += (h << 5) + minNumViolatingElementsRemove;
    return h;
  }
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("GeneralPurposeAssessorFuncProperties")
        .omitNullValues()
        .add("needReviewThreshold", needReviewThreshold)
        .add("removeThreshold", removeThreshold)
        .add("minNumViolatingElementsReview", minNumViolatingElementsReview)
        .add("minNumViolatingElementsRemove", minNumViolatingElementsRemove)
        .toString();
  }
  /**
   * Construct a new immutable {@code GeneralPurposeAssessorFuncProperties} instance.
   * @param json A JSON-bindable data structure
   * @return An immutable instance of GeneralPurposeAssessorFuncProperties
   * @deprecated This instance creator is an implementation detail and should be avoided in user code
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static GeneralPurposeAssessorFuncProperties fromJson(JsonDelegate json) {
    Builder builder = (Builder) builder();
    if (json.needReviewThresholdSet) builder.needReviewThreshold(json.needReviewThresholdValue);
    if (json.removeThresholdSet) builder.removeThreshold(json.removeThresholdValue);
    if (json.minNumViolatingElementsReviewSet) builder.minNumViolatingElementsReview(json.minNumViolatingElementsReviewValue);
    if (json.minNumViolatingElementsRemoveSet) builder.minNumViolatingElementsRemove(json.minNumViolatingElementsRemoveValue);
    return builder.build();
  }
  /**
   * Creates an immutable instance of {@link GeneralPurposeAssessorFuncProperties GeneralPurposeAssessorFuncProperties}.
   * @param needReviewThreshold The value for the {@code needReviewThreshold} attribute
   * @param removeThreshold The value for the {@code removeThreshold} attribute
   * @return An immutable GeneralPurposeAssessorFuncProperties instance
   */
  public static GeneralPurposeAssessorFuncProperties of(double needReviewThreshold, double removeThreshold) {
    return new GeneralPurposeAssessorFuncProperties(needReviewThreshold, removeThreshold);
  }
  /**
   * Creates an immutable copy of a {@link AbstractGeneralPurposeAssessorFuncProperties} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable GeneralPurposeAssessorFuncProperties instance
   */
  public static GeneralPurposeAssessorFuncProperties copyOf(SoftAssessorFunctions.AbstractGeneralPurposeAssessorFuncProperties instance) {
    if (instance instanceof GeneralPurposeAssessorFuncProperties) {
      return (GeneralPurposeAssessorFuncProperties) instance;
    }
    return GeneralPurposeAssessorFuncProperties.builder()
        .needReviewThreshold(instance.needReviewThreshold())
        .removeThreshold(instance.removeThreshold())
        .minNumViolatingElementsReview(instance.minNumViolatingElementsReview())
        .minNumViolatingElementsRemove(instance.minNumViolatingElementsRemove())
        .build();
  }
  /**
   * Creates a builder for {@link GeneralPurposeAssessorFuncProperties GeneralPurposeAssessorFuncProperties}.
   * <pre>
   * GeneralPurposeAssessorFuncProperties.builder()
   *    .needReviewThreshold(double) // required {@link AbstractGeneralPurposeAssessorFuncProperties#needReviewThreshold() needReviewThreshold}
   *    .removeThreshold(double) // required {@link AbstractGeneralPurposeAssessorFuncProperties#removeThreshold() removeThreshold}
   *    .minNumViolatingElementsReview(int) // optional {@link AbstractGeneralPurposeAssessorFuncProperties#minNumViolatingElementsReview() minNumViolatingElementsReview}
   *    .minNumViolatingElementsRemove(int) // optional {@link AbstractGeneralPurposeAssessorFuncProperties#minNumViolatingElementsRemove() minNumViolatingElementsRemove}
   *    .build();
   * </pre>
   * @return A new GeneralPurposeAssessorFuncProperties builder
   */
  public static NeedReviewThresholdBuildStage builder() {
    return new Builder();
  }
  /**
   * A builder for {@link GeneralPurposeAssessorFuncProperties GeneralPurposeAssessorFuncProperties}.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "SoftAssessorFunctions.AbstractGeneralPurposeAssessorFuncProperties", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements BuildFinal, NeedReviewThresholdBuildStage, RemoveThresholdBuildStage {
    private static final long INIT_BIT_NEED_REVIEW_THRESHOLD = 0x1L;
    private static final long INIT_BIT_REMOVE_THRESHOLD = 0x2L;
    private static final long OPT_BIT_MIN_NUM_VIOLATING_ELEMENTS_REVIEW = 0x1L;
    private static final long OPT_BIT_MIN_NUM_VIOLATING_ELEMENTS_REMOVE = 0x2L;
    private long initBits = 0x3L;
    private long optBits;

    private double needReviewThreshold;
    private double removeThreshold;
    private int minNumViolatingElementsReview;
    private int minNumViolatingElementsRemove;
    private Builder() {
    }
    /**
     * Initializes the value for the {@link AbstractGeneralPurposeAssessorFuncProperties#needReviewThreshold() needReviewThreshold} attribute.
     * @param needReviewThreshold The value for needReviewThreshold 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value = "needReviewThreshold", required = true)
    @CanIgnoreReturnValue 
    public final Builder needReviewThreshold(double needReviewThreshold) {
      checkNotIsSet(needReviewThresholdIsSet(), "needReviewThreshold");
      this.needReviewThreshold = needReviewThreshold;
      initBits &= ~INIT_BIT_NEED_REVIEW_THRESHOLD;
      return this;
    }
    /**
     * Initializes the value for the {@link AbstractGeneralPurposeAssessorFuncProperties#removeThreshold() removeThreshold} attribute.
     * @param removeThreshold The value for removeThreshold 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value = "removeThreshold", required = true)
    @CanIgnoreReturnValue 
    public final Builder removeThreshold(double removeThreshold) {
      checkNotIsSet(removeThresholdIsSet(), "removeThreshold");
      this.removeThreshold = removeThreshold;
      initBits &= ~INIT_BIT_REMOVE_THRESHOLD;
      return this;
    }
    /**
     * Initializes the value for the {@link AbstractGeneralPurposeAssessorFuncProperties#minNumViolatingElementsReview() minNumViolatingElementsReview} attribute.
     * @param minNumViolatingElementsReview The value for minNumViolatingElementsReview
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("minNumViolatingElementsReview")
    @CanIgnoreReturnValue 
    public final Builder minNumViolatingElementsReview(int minNumViolatingElementsReview) {
      checkNotIsSet(minNumViolatingElementsReviewIsSet(), "minNumViolatingElementsReview");
      this.minNumViolatingElementsReview = minNumViolatingElementsReview;
      optBits |= OPT_BIT_MIN_NUM_VIOLATING_ELEMENTS_REVIEW;
      return this;
    }
    /**
     * Initializes the value for the {@link AbstractGeneralPurposeAssessorFuncProperties#minNumViolatingElementsRemove() minNumViolatingElementsRemove} attribute.
     * @param minNumViolatingElementsRemove The value for minNumViolatingElementsRemove
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("minNumViolatingElementsRemove")
    @CanIgnoreReturnValue 
    public final Builder minNumViolatingElementsRemove(int minNumViolatingElementsRemove) {
      checkNotIsSet(minNumViolatingElementsRemoveIsSet(), "minNumViolatingElementsRemove");
      this.minNumViolatingElementsRemove = minNumViolatingElementsRemove;
      optBits |= OPT_BIT_MIN_NUM_VIOLATING_ELEMENTS_REMOVE;
      return this;
    }
    /**
     * Builds a new {@link GeneralPurposeAssessorFuncProperties GeneralPurposeAssessorFuncProperties}.
     * @return An immutable instance of GeneralPurposeAssessorFuncProperties
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public GeneralPurposeAssessorFuncProperties build() {
      checkRequiredAttributes();
      return new GeneralPurposeAssessorFuncProperties(this);
    }
    private boolean minNumViolatingElementsReviewIsSet() {
      return (optBits & OPT_BIT_MIN_NUM_VIOLATING_ELEMENTS_REVIEW) != 0;
    }
    private boolean minNumViolatingElementsRemoveIsSet() {
      return (optBits & OPT_BIT_MIN_NUM_VIOLATING_ELEMENTS_REMOVE) != 0;
    }
    private boolean needReviewThresholdIsSet() {
      return (initBits & INIT_BIT_NEED_REVIEW_THRESHOLD) == 0;
    }
    private boolean removeThresholdIsSet() {
      return (initBits & INIT_BIT_REMOVE_THRESHOLD) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of GeneralPurposeAssessorFuncProperties is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!needReviewThresholdIsSet()) attributes.add("needReviewThreshold");
      if (!removeThresholdIsSet()) attributes.add("removeThreshold");
      return "Cannot build GeneralPurposeAssessorFuncProperties, some of required attributes are not set " + attributes;
    }
  }

  /**
   * A template for Build stage of GeneralPurposeAssessorFuncProperties builder
   * This interface is implemented only by {@link Builder} class.
   * Use {@link #builder()} to create an instance of builder and work with generated interfaces.
   */
  @Generated(from = "SoftAssessorFunctions.AbstractGeneralPurposeAssessorFuncProperties", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Initializes the value for the {@link AbstractGeneralPurposeAssessorFuncProperties#minNumViolatingElementsReview() minNumViolatingElementsReview} attribute.
     * @param minNumViolatingElementsReview The value for minNumViolatingElementsReview
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal minNumViolatingElementsReview(int minNumViolatingElementsReview);
    
    /**
     * Initializes the value for the {@link AbstractGeneralPurposeAssessorFuncProperties#minNumViolatingElementsRemove() minNumViolatingElementsRemove} attribute.
     * @param minNumViolatingElementsRemove The value for minNumViolatingElementsRemove
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal minNumViolatingElementsRemove(int minNumViolatingElementsRemove);
    
    /**
     * Builds a new {@link GeneralPurposeAssessorFuncProperties GeneralPurposeAssessorFuncProperties}.
     * @return An immutable instance of GeneralPurposeAssessorFuncProperties
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    GeneralPurposeAssessorFuncProperties build();
  }

  /**
   * A template for RemoveThreshold stage of GeneralPurposeAssessorFuncProperties builder
   * This interface is implemented only by {@link Builder} class.
   * Use {@link #builder()} to create an instance of builder and work with generated interfaces.
   */
  @Generated(from = "SoftAssessorFunctions.AbstractGeneralPurposeAssessorFuncProperties", generator = "Immutables")
  public interface RemoveThresholdBuildStage {
    /**
     * Initializes the value for the {@link AbstractGeneralPurposeAssessorFuncProperties#removeThreshold() removeThreshold} attribute.
     * @param removeThreshold The value for removeThreshold 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal removeThreshold(double removeThreshold);
  }

  /**
   * A template for NeedReviewThreshold stage of GeneralPurposeAssessorFuncProperties builder
   * This interface is implemented only by {@link Builder} class.
   * Use {@link #builder()} to create an instance of builder and work with generated interfaces.
   */
  @Generated(from = "SoftAssessorFunctions.AbstractGeneralPurposeAssessorFuncProperties", generator = "Immutables")
  public interface NeedReviewThresholdBuildStage
      extends BuildStart {
  }

  /**
   * A template for Builder stage of GeneralPurposeAssessorFuncProperties builder
   * This interface is implemented only by {@link Builder} class.
   * Use {@link #builder()} to create an instance of builder and work with generated interfaces.
   */
  @Generated(from = "SoftAssessorFunctions.AbstractGeneralPurposeAssessorFuncProperties", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the value for the {@link AbstractGeneralPurposeAssessorFuncProperties#needReviewThreshold() needReviewThreshold} attribute.
     * @param needReviewThreshold The value for needReviewThreshold 
     * @return {@code this} builder for use in a chained invocation
     */
    RemoveThresholdBuildStage needReviewThreshold(double needReviewThreshold);
  }


  /**
   * JSON delegate for the implementation. Should not be used directly from user-level code.
   */
  @Deprecated
  @Generated(from = "SoftAssessorFunctions.AbstractGeneralPurposeAssessorFuncProperties", generator = "Immutables")
  @JsonDeserialize
  static final class JsonDelegate extends SoftAssessorFunctions.AbstractGeneralPurposeAssessorFuncProperties {
    @JsonIgnore double needReviewThresholdValue;
    @JsonIgnore boolean needReviewThresholdSet;

    @JsonIgnore double removeThresholdValue;
    @JsonIgnore boolean removeThresholdSet;

    @JsonIgnore int minNumViolatingElementsReviewValue;
    @JsonIgnore boolean minNumViolatingElementsReviewSet;

    @JsonIgnore int minNumViolatingElementsRemoveValue;
    @JsonIgnore boolean minNumViolatingElementsRemoveSet;

    @JsonProperty(value = "needReviewThreshold", required = true)
    public void setNeedReviewThreshold(double needReviewThreshold) {
      this.needReviewThresholdValue = needReviewThreshold;
      this.needReviewThresholdSet = true;
    }

    @JsonProperty(value = "removeThreshold", required = true)
    public void setRemoveThreshold(double removeThreshold) {
      this.removeThresholdValue = removeThreshold;
      this.removeThresholdSet = true;
    }

    @JsonProperty("minNumViolatingElementsReview")
    public void setMinNumViolatingElementsReview(int minNumViolatingElementsReview) {
      this.minNumViolatingElementsReviewValue = minNumViolatingElementsReview;
      this.minNumViolatingElementsReviewSet = true;
    }

    @JsonProperty("minNumViolatingElementsRemove")
    public void setMinNumViolatingElementsRemove(int minNumViolatingElementsRemove) {
      this.minNumViolatingElementsRemoveValue = minNumViolatingElementsRemove;
      this.minNumViolatingElementsRemoveSet = true;
    }

    @Override public double needReviewThreshold() { throw new UnsupportedOperationException(); }        @Override public double removeThreshold() { throw new UnsupportedOperationException(); }        @Override public int minNumViolatingElementsReview() { throw new UnsupportedOperationException(); }        @Override public int minNumViolatingElementsRemove() { throw new UnsupportedOperationException(); }    }
}
