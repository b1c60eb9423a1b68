package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valtavo.jopt.config.types.InlcusionFilter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Generated(from = "AbstractCrossSoftAssessmentSettings", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
@JsonIgnoreProperties(ignoreUnknown = true)
public final class CrossSoftAssessmentSettings extends AbstractCrossSoftAssessmentSettings {
  private final Boolean doCrossTestInjections;
  private final Duration testInjectionMaxNodeLatenessThreshold;
  private final Duration testInjectionMaxRouteOvertimeThreshold;
  private final Quantity<Length> testInjectionMaxRouteOverdistanceThreshold;

  private CrossSoftAssessmentSettings(CrossSoftAssessmentSettings.Builder builder) {
    this.doCrossTestInjections = builder.doCrossTestInjectionsIsSet() ? builder.doCrossTestInjections : Objects.requireNonNull(super.doCrossTestInjections(), "doCrossTestInjections");
    this.testInjectionMaxNodeLatenessThreshold = builder.testInjectionMaxNodeLatenessThresholdIsSet() ? builder.testInjectionMaxNodeLatenessThreshold : Objects.requireNonNull(super.testInjectionMaxNodeLatenessThreshold(), "testInjectionMaxNodeLatenessThreshold");
    this.testInjectionMaxRouteOvertimeThreshold = builder.testInjectionMaxRouteOvertimeThresholdIsSet() ? builder.testInjectionMaxRouteOvertimeThreshold : Objects.requireNonNull(super.testInjectionMaxRouteOvertimeThreshold(), "testInjectionMaxRouteOvertimeThreshold");
    this.testInjectionMaxRouteOverdistanceThreshold = builder.testInjectionMaxRouteOverdistanceThresholdIsSet() ? builder.testInjectionMaxRouteOverdistanceThreshold : Objects.requireNonNull(super.testInjectionMaxRouteOverdistanceThreshold(), "testInjectionMaxRouteOverdistanceThreshold");
  }

  /**
   * @return The value of the {@code doCrossTestInjections} attribute
   */
  @JsonProperty("doCrossTestInjections")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Override
  public Boolean doCrossTestInjections() {
    return doCrossTestInjections;
  }

  /**
   * @return The value of the {@code testInjectionMaxNodeLatenessThreshold} attribute
   */
  @JsonProperty("testInjectionMaxNodeLatenessThreshold")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Override
  public Duration testInjectionMaxNodeLatenessThreshold() {
    return testInjectionMaxNodeLatenessThreshold;
  }

  /**
   * @return The value of the {@code testInjectionMaxRouteOvertimeThreshold} attribute
   */
  @JsonProperty("testInjectionMaxRouteOvertimeThreshold")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Override
  public Duration testInjectionMaxRouteOvertimeThreshold() {
    return testInjectionMaxRouteOvertimeThreshold;
  }

  /**
   * @return The value of the {@code testInjectionMaxRouteOverdistanceThreshold} attribute
   */
  @JsonProperty("testInjectionMaxRouteOverdistanceThreshold")
  @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultQuantityValueMinus1Filter.class)
  @Override
  public Quantity<Length> testInjectionMaxRouteOverdistanceThreshold() {
    return testInjectionMaxRouteOverdistanceThreshold;
  }

  /**
   * This instance is equal to all instances of {@code CrossSoftAssessmentSettings} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof CrossSoftAssessmentSettings
        && equalsByValue((CrossSoftAssessmentSettings) another);
  }

  private boolean equalsByValue(CrossSoftAssessmentSettings another) {
    return doCrossTestInjections.equals(another.doCrossTestInjections)
        && testInjectionMaxNodeLatenessThreshold.equals(another.testInjectionMaxNodeLatenessThreshold)
        && testInjectionMaxRouteOvertimeThreshold.equals(another.testInjectionMaxRouteOvertimeThreshold)
        && testInjectionMaxRouteOverdistanceThreshold.equals(another.testInjectionMaxRouteOverdistanceThreshold);
  }

  /**
   * Computes a hash code from attributes: {@code doCrossTestInjections}, {@code testInjectionMaxNodeLatenessThreshold}, {@code testInjectionMaxRouteOvertimeThreshold}, {@code testInjectionMaxRouteOverdistanceThreshold}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + doCrossTestInjections.hashCode();
    h += (h << 5) + testInjectionMaxNodeLatenessThreshold.hashCode();
    h += (h << 5) + testInjectionMaxRouteOvertimeThreshold.hashCode();
    h += (h << 5) + testInjectionMaxRouteOverdistanceThreshold.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CrossSoftAssessmentSettings} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CrossSoftAssessmentSettings")
        .omitNullValues()
        .add("doCrossTestInjections", doCrossTestInjections)
        .add("testInjectionMaxNodeLatenessThreshold", testInjectionMaxNodeLatenessThreshold)
        .add("testInjectionMaxRouteOvertimeThreshold", testInjectionMaxRouteOvertimeThreshold)
        .add("testInjectionMaxRouteOverdistanceThreshold", testInjectionMaxRouteOverdistanceThreshold)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "AbstractCrossSoftAssessmentSettings", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @SuppressWarnings("Immutable")
  static final class Json extends AbstractCrossSoftAssessmentSettings {
    @JsonIgnore @Nullable Boolean doCrossTestInjections;
    @JsonIgnore @Nullable Duration testInjectionMaxNodeLatenessThreshold;
    @JsonIgnore @Nullable Duration testInjectionMaxRouteOvertimeThreshold;
    @JsonIgnore @Nullable Quantity<Length> testInjectionMaxRouteOverdistanceThreshold;

    @JsonProperty("doCrossTestInjections")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setDoCrossTestInjections(Boolean doCrossTestInjections) {
      this.doCrossTestInjections = doCrossTestInjections;
    }

    @JsonProperty("testInjectionMaxNodeLatenessThreshold")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setTestInjectionMaxNodeLatenessThreshold(Duration testInjectionMaxNodeLatenessThreshold) {
      this.testInjectionMaxNodeLatenessThreshold = testInjectionMaxNodeLatenessThreshold;
    }

    @JsonProperty("testInjectionMaxRouteOvertimeThreshold")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setTestInjectionMaxRouteOvertimeThreshold(Duration testInjectionMaxRouteOvertimeThreshold) {
      this.testInjectionMaxRouteOvertimeThreshold = testInjectionMaxRouteOvertimeThreshold;
    }

    @JsonProperty("testInjectionMaxRouteOverdistanceThreshold")
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultQuantityValueMinus1Filter.class)
    public void setTestInjectionMaxRouteOverdistanceThreshold(Quantity<Length> testInjectionMaxRouteOverdistanceThreshold) {
      this.testInjectionMaxRouteOverdistanceThreshold = testInjectionMaxRouteOverdistanceThreshold;
    }

    @Override
    public Boolean doCrossTestInjections() { throw new UnsupportedOperationException(); }
    @Override
    public Duration testInjectionMaxNodeLatenessThreshold() { throw new UnsupportedOperationException(); }
    @Override
    public Duration testInjectionMaxRouteOvertimeThreshold() { throw new UnsupportedOperationException(); }
    @Override
    public Quantity<Length> testInjectionMaxRouteOverdistanceThreshold() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static CrossSoftAssessmentSettings fromJson(Json json) {
    CrossSoftAssessmentSettings.Builder builder = CrossSoftAssessmentSettings.builder();
    if (json.doCrossTestInjections != null) {
      builder.doCrossTestInjections(json.doCrossTestInjections);
    }
    if (json.testInjectionMaxNodeLatenessThreshold != null) {
      builder.testInjectionMaxNodeLatenessThreshold(json.testInjectionMaxNodeLatenessThreshold);
    }
    if (json.testInjectionMaxRouteOvertimeThreshold != null) {
      builder.testInjectionMaxRouteOvertimeThreshold(json.testInjectionMaxRouteOvertimeThreshold);
    }
    if (json.testInjectionMaxRouteOverdistanceThreshold != null) {
      builder.testInjectionMaxRouteOverdistanceThreshold(json.testInjectionMaxRouteOverdistanceThreshold);
    }
    return builder.build();
  }

  /**
   * Creates a builder for {@link CrossSoftAssessmentSettings CrossSoftAssessmentSettings}.
   * @return A new CrossSoftAssessmentSettings builder
   */
  public static CrossSoftAssessmentSettings.Builder builder() {
    return new CrossSoftAssessmentSettings.Builder();
  }

  /**
   * Builds instances of type {@link CrossSoftAssessmentSettings CrossSoftAssessmentSettings}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractCrossSoftAssessmentSettings", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_DO_CROSS_TEST_INJECTIONS = 0x1L;
    private static final long OPT_BIT_TEST_INJECTION_MAX_NODE_LATENESS_THRESHOLD = 0x2L;
    private static final long OPT_BIT_TEST_INJECTION_MAX_ROUTE_OVERTIME_THRESHOLD = 0x4L;
    private static final long OPT_BIT_TEST_INJECTION_MAX_ROUTE_OVERDISTANCE_THRESHOLD = 0x8L;
    private long optBits;

    private @Nullable Boolean doCrossTestInjections;
    private @Nullable Duration testInjectionMaxNodeLatenessThreshold;
    private @Nullable Duration testInjectionMaxRouteOvertimeThreshold;
    private @Nullable Quantity<Length> testInjectionMaxRouteOverdistanceThreshold;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractCrossSoftAssessmentSettings#doCrossTestInjections() doCrossTestInjections} attribute.
     * @param doCrossTestInjections The value for doCrossTestInjections
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("doCrossTestInjections")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue
    public final Builder doCrossTestInjections(Boolean doCrossTestInjections) {
      checkNotIsSet(doCrossTestInjectionsIsSet(), "doCrossTestInjections");
      this.doCrossTestInjections = Objects.requireNonNull(doCrossTestInjections, "doCrossTestInjections");
      optBits |= OPT_BIT_DO_CROSS_TEST_INJECTIONS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCrossSoftAssessmentSettings#testInjectionMaxNodeLatenessThreshold() testInjectionMaxNodeLatenessThreshold} attribute.
     * @param testInjectionMaxNodeLatenessThreshold The value for testInjectionMaxNodeLatenessThreshold
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testInjectionMaxNodeLatenessThreshold")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue
    public final Builder testInjectionMaxNodeLatenessThreshold(Duration testInjectionMaxNodeLatenessThreshold) {
      checkNotIsSet(testInjectionMaxNodeLatenessThresholdIsSet(), "testInjectionMaxNodeLatenessThreshold");
      this.testInjectionMaxNodeLatenessThreshold = Objects.requireNonNull(testInjectionMaxNodeLatenessThreshold, "testInjectionMaxNodeLatenessThreshold");
      optBits |= OPT_BIT_TEST_INJECTION_MAX_NODE_LATENESS_THRESHOLD;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCrossSoftAssessmentSettings#testInjectionMaxRouteOvertimeThreshold() testInjectionMaxRouteOvertimeThreshold} attribute.
     * @param testInjectionMaxRouteOvertimeThreshold The value for testInjectionMaxRouteOvertimeThreshold
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testInjectionMaxRouteOvertimeThreshold")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue
    public final Builder testInjectionMaxRouteOvertimeThreshold(Duration testInjectionMaxRouteOvertimeThreshold) {
      checkNotIsSet(testInjectionMaxRouteOvertimeThresholdIsSet(), "testInjectionMaxRouteOvertimeThreshold");
      this.testInjectionMaxRouteOvertimeThreshold = Objects.requireNonNull(testInjectionMaxRouteOvertimeThreshold, "testInjectionMaxRouteOvertimeThreshold");
      optBits |= OPT_BIT_TEST_INJECTION_MAX_ROUTE_OVERTIME_THRESHOLD;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCrossSoftAssessmentSettings#testInjectionMaxRouteOverdistanceThreshold() testInjectionMaxRouteOverdistanceThreshold} attribute.
     * @param testInjectionMaxRouteOverdistanceThreshold The value for testInjectionMaxRouteOverdistanceThreshold
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testInjectionMaxRouteOverdistanceThreshold")
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultQuantityValueMinus1Filter.class)
    @CanIgnoreReturnValue
    public final Builder testInjectionMaxRouteOverdistanceThreshold(Quantity<Length> testInjectionMaxRouteOverdistanceThreshold) {
      checkNotIsSet(testInjectionMaxRouteOverdistanceThresholdIsSet(), "testInjectionMaxRouteOverdistanceThreshold");
      this.testInjectionMaxRouteOverdistanceThreshold = Objects.requireNonNull(testInjectionMaxRouteOverdistanceThreshold, "testInjectionMaxRouteOverdistanceThreshold");
      optBits |= OPT_BIT_TEST_INJECTION_MAX_ROUTE_OVERDISTANCE_THRESHOLD;
      return this;
    }

    /**
     * Builds a new {@link CrossSoftAssessmentSettings CrossSoftAssessmentSettings}.
     * @return An immutable instance of CrossSoftAssessmentSettings
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public CrossSoftAssessmentSettings build() {
      return new CrossSoftAssessmentSettings(this);
    }

    private boolean doCrossTestInjectionsIsSet() {
      return (optBits & OPT_BIT_DO_CROSS_TEST_INJECTIONS) != 0;
    }

    private boolean testInjectionMaxNodeLatenessThresholdIsSet() {
      return (optBits & OPT_BIT_TEST_INJECTION_MAX_NODE_LATENESS_THRESHOLD) != 0;
    }

    private boolean testInjectionMaxRouteOvertimeThresholdIsSet() {
      return (optBits & OPT_BIT_TEST_INJECTION_MAX_ROUTE_OVERTIME_THRESHOLD) != 0;
    }

    private boolean testInjectionMaxRouteOverdistanceThresholdIsSet() {
      return (optBits & OPT_BIT_TEST_INJECTION_MAX_ROUTE_OVERDISTANCE_THRESHOLD) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of CrossSoftAssessmentSettings is strict, attribute is already set: ".concat(name));
    }
  }
}
