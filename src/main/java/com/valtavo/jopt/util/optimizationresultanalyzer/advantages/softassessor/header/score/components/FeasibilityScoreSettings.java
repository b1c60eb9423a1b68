package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components;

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
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractFeasibilityScore.AbstractFeasibilityScoreSettings", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class FeasibilityScoreSettings extends AbstractFeasibilityScore.AbstractFeasibilityScoreSettings {
  private final BaseScoreCostLatnessSettings baseScorecostLatnessSettings;
  private final BaseScoreCostOvertimeSettings baseScorecostOvertimeSettings;
  private final BaseScoreCostOverdistanceSettings baseScorecostOverdistanceSettings;
  private final double jobWeightFactor;

  private FeasibilityScoreSettings(Builder builder) {
    this.initShim = new InitShim();
    if (builder.baseScorecostLatnessSettingsIsSet()) {
      initShim.setBaseScorecostLatnessSettings(builder.baseScorecostLatnessSettings);
    }
    if (builder.baseScorecostOvertimeSettingsIsSet()) {
      initShim.setBaseScorecostOvertimeSettings(builder.baseScorecostOvertimeSettings);
    }
    if (builder.baseScorecostOverdistanceSettingsIsSet()) {
      initShim.setBaseScorecostOverdistanceSettings(builder.baseScorecostOverdistanceSettings);
    }
    if (builder.jobWeightFactorIsSet()) {
      initShim.setJobWeightFactor(builder.jobWeightFactor);
    }
    this.baseScorecostLatnessSettings = initShim.getBaseScorecostLatnessSettings();
    this.baseScorecostOvertimeSettings = initShim.getBaseScorecostOvertimeSettings();
    this.baseScorecostOverdistanceSettings = initShim.getBaseScorecostOverdistanceSettings();
    this.jobWeightFactor = initShim.getJobWeightFactor();
    this.initShim = null;
  }

  private FeasibilityScoreSettings(
      BaseScoreCostLatnessSettings baseScorecostLatnessSettings,
      BaseScoreCostOvertimeSettings baseScorecostOvertimeSettings,
      BaseScoreCostOverdistanceSettings baseScorecostOverdistanceSettings,
      double jobWeightFactor) {
    this.baseScorecostLatnessSettings = baseScorecostLatnessSettings;
    this.baseScorecostOvertimeSettings = baseScorecostOvertimeSettings;
    this.baseScorecostOverdistanceSettings = baseScorecostOverdistanceSettings;
    this.jobWeightFactor = jobWeightFactor;
    this.initShim = null;
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim;

  @Generated(from = "AbstractFeasibilityScore.AbstractFeasibilityScoreSettings", generator = "Immutables")
  private final class InitShim {
    private byte latnessState;
    private BaseScoreCostLatnessSettings latnessSettings;

    BaseScoreCostLatnessSettings getBaseScorecostLatnessSettings() {
      if (latnessState == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (latnessState == STAGE_UNINITIALIZED) {
        latnessState = STAGE_INITIALIZING;
        this.latnessSettings = Objects.requireNonNull(FeasibilityScoreSettings.super.baseScorecostLatnessSettings(), "baseScorecostLatnessSettings");
        latnessState = STAGE_INITIALIZED;
      }
      return this.latnessSettings;
    }

    void setBaseScorecostLatnessSettings(BaseScoreCostLatnessSettings latnessSettings) {
      this.latnessSettings = latnessSettings;
      latnessState = STAGE_INITIALIZED;
    }
    private byte overtimeState;
    private BaseScoreCostOvertimeSettings overtimeSettings;

    BaseScoreCostOvertimeSettings getBaseScorecostOvertimeSettings() {
      if (overtimeState == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (overtimeState == STAGE_UNINITIALIZED) {
        overtimeState = STAGE_INITIALIZING;
        this.overtimeSettings = Objects.requireNonNull(FeasibilityScoreSettings.super.baseScorecostOvertimeSettings(), "baseScorecostOvertimeSettings");
        overtimeState = STAGE_INITIALIZED;
      }
      return this.overtimeSettings;
    }

    void setBaseScorecostOvertimeSettings(BaseScoreCostOvertimeSettings overtimeSettings) {
      this.overtimeSettings = overtimeSettings;
      overtimeState = STAGE_INITIALIZED;
    }
    private byte overdistanceState;
    private BaseScoreCostOverdistanceSettings overdistanceSettings;

    BaseScoreCostOverdistanceSettings getBaseScorecostOverdistanceSettings() {
      if (overdistanceState == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (overdistanceState == STAGE_UNINITIALIZED) {
        overdistanceState = STAGE_INITIALIZING;
        this.overdistanceSettings = Objects.requireNonNull(FeasibilityScoreSettings.super.baseScorecostOverdistanceSettings(), "baseScorecostOverdistanceSettings");
        overdistanceState = STAGE_INITIALIZED;
      }
      return this.overdistanceSettings;
    }

    void setBaseScorecostOverdistanceSettings(BaseScoreCostOverdistanceSettings overdistanceSettings) {
      this.overdistanceSettings = overdistanceSettings;
      overdistanceState = STAGE_INITIALIZED;
    }
    private byte jobWeightState;
    private double jobWeightFactor;

    double getJobWeightFactor() {
      if (jobWeightState == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (jobWeightState == STAGE_UNINITIALIZED) {
        jobWeightState = STAGE_INITIALIZING;
        this.jobWeightFactor = FeasibilityScoreSettings.super.jobWeightFactor();
        jobWeightState = STAGE_INITIALIZED;
      }
      return this.jobWeightFactor;
    }

    void setJobWeightFactor(double jobWeightFactor) {
      this.jobWeightFactor = jobWeightFactor;
      jobWeightState = STAGE_INITIALIZED;
    }
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (latnessState == STAGE_INITIALIZING) attributes.add("baseScorecostLatnessSettings");
      if (overtimeState == STAGE_INITIALIZING) attributes.add("baseScorecostOvertimeSettings");
      if (overdistanceState == STAGE_INITIALIZING) attributes.add("baseScorecostOverdistanceSettings");
      if (jobWeightState == STAGE_INITIALIZING) attributes.add("jobWeightFactor");
      return "Cannot build FeasibilityScoreSettings, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * @return The value of the {@code baseScorecostLatnessSettings} attribute
   */
  @JsonProperty("baseScorecostLatnessSettings")
  @Override
  public BaseScoreCostLatnessSettings baseScorecostLatnessSettings() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getBaseScorecostLatnessSettings()
        : this.baseScorecostLatnessSettings;
  }

  /**
   * @return The value of the {@code baseScorecostOvertimeSettings} attribute
   */
  @JsonProperty("baseScorecostOvertimeSettings")
  @Override
  public BaseScoreCostOvertimeSettings baseScorecostOvertimeSettings() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getBaseScorecostOvertimeSettings()
        : this.baseScorecostOvertimeSettings;
  }

  /**
   * @return The value of the {@code baseScorecostOverdistanceSettings} attribute
   */
  @JsonProperty("baseScorecostOverdistanceSettings")
  @Override
  public BaseScoreCostOverdistanceSettings baseScorecostOverdistanceSettings() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getBaseScorecostOverdistanceSettings()
        : this.baseScorecostOverdistanceSettings;
  }

  /**
   * @return The value of the {@code jobWeightFactor} attribute
   */
  @JsonProperty("jobWeightFactor")
  @Override
  public double jobWeightFactor() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getJobWeightFactor()
        : this.jobWeightFactor;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore.AbstractFeasibilityScoreSettings#baseScorecostLatnessSettings() baseScorecostLatnessSettings} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseScorecostLatnessSettings
   * @return A modified copy of the {@code this} object
   */
  public final FeasibilityScoreSettings withBaseScorecostLatnessSettings(BaseScoreCostLatnessSettings value) {
    if (this.baseScorecostLatnessSettings == value) return this;
    BaseScoreCostLatnessSettings newValue = Objects.requireNonNull(value, "baseScorecostLatnessSettings");
    return new FeasibilityScoreSettings(newValue, this.baseScorecostOvertimeSettings, this.baseScorecostOverdistanceSettings, this.jobWeightFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore.AbstractFeasibilityScoreSettings#baseScorecostOvertimeSettings() baseScorecostOvertimeSettings} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseScorecostOvertimeSettings
   * @return A modified copy of the {@code this} object
   */
  public final FeasibilityScoreSettings withBaseScorecostOvertimeSettings(BaseScoreCostOvertimeSettings value) {
    if (this.baseScorecostOvertimeSettings == value) return this;
    BaseScoreCostOvertimeSettings newValue = Objects.requireNonNull(value, "baseScorecostOvertimeSettings");
    return new FeasibilityScoreSettings(this.baseScorecostLatnessSettings, newValue, this.baseScorecostOverdistanceSettings, this.jobWeightFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore.AbstractFeasibilityScoreSettings#baseScorecostOverdistanceSettings() baseScorecostOverdistanceSettings} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseScorecostOverdistanceSettings
   * @return A modified copy of the {@code this} object
   */
  public final FeasibilityScoreSettings withBaseScorecostOverdistanceSettings(BaseScoreCostOverdistanceSettings value) {
    if (this.baseScorecostOverdistanceSettings == value) return this;
    BaseScoreCostOverdistanceSettings newValue = Objects.requireNonNull(value, "baseScorecostOverdistanceSettings");
    return new FeasibilityScoreSettings(this.baseScorecostLatnessSettings, this.baseScorecostOvertimeSettings, newValue, this.jobWeightFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore.AbstractFeasibilityScoreSettings#jobWeightFactor() jobWeightFactor} attribute.
   * A value strict bits equality used to compare values.
   * @param value A new value for jobWeightFactor
   * @return A modified copy of the {@code this} object
   */
  public final FeasibilityScoreSettings withJobWeightFactor(double value) {
    if (Double.doubleToLongBits(this.jobWeightFactor) == Double.doubleToLongBits(value)) return this;
    return new FeasibilityScoreSettings(this.baseScorecostLatnessSettings, this.baseScorecostOvertimeSettings, this.baseScorecostOverdistanceSettings, value);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof FeasibilityScoreSettings
        && equalsByValue((FeasibilityScoreSettings) another);
  }

  private boolean equalsByValue(FeasibilityScoreSettings another) {
    return baseScorecostLatnessSettings.equals(another.baseScorecostLatnessSettings)
        && baseScorecostOvertimeSettings.equals(another.baseScorecostOvertimeSettings)
        && baseScorecostOverdistanceSettings.equals(another.baseScorecostOverdistanceSettings)
        && Double.doubleToLongBits(jobWeightFactor) == Double.doubleToLongBits(another.jobWeightFactor);
  }

  /**
   * Computes a hash code from attributes: {@code baseScorecostLatnessSettings}, {@code baseScorecostOvertimeSettings}, {@code baseScorecostOverdistanceSettings}, {@code jobWeightFactor}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + baseScorecostLatnessSettings.hashCode();
    h += (h << 5) + baseScorecostOvertimeSettings.hashCode();
    h += (h << 5) + baseScorecostOverdistanceSettings.hashCode();
    h += (h << 5) + Doubles.hashCode(jobWeightFactor);
    return h;
  }

  /**
   * Prints the immutable value {@code FeasibilityScoreSettings} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("FeasibilityScoreSettings")
        .omitNullValues()
        .add("baseScorecostLatnessSettings", baseScorecostLatnessSettings)
        .add("baseScorecostOvertimeSettings", baseScorecostOvertimeSettings)
        .add("baseScorecostOverdistanceSettings", baseScorecostOverdistanceSettings)
        .add("jobWeightFactor", jobWeightFactor)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractFeasibilityScore.AbstractFeasibilityScoreSettings", generator = "Immutables")
  static final class JsonInput extends AbstractFeasibilityScore.AbstractFeasibilityScoreSettings {
    @JsonIgnore
    @Nullable
    BaseScoreCostLatnessSettings latnessSettings;
    @JsonIgnore
    boolean latnessSet;
    @JsonIgnore
    @Nullable
    BaseScoreCostOvertimeSettings overtimeSettings;
    @JsonIgnore
    boolean overtimeSet;
    @JsonIgnore
    @Nullable
    BaseScoreCostOverdistanceSettings overdistanceSettings;
    @JsonIgnore
    boolean overdistanceSet;
    @JsonIgnore
    double jobWeightFactor;
    @JsonIgnore
    boolean jobWeightFactorSet;

    @JsonProperty("baseScorecostLatnessSettings")
    public void setBaseScorecostLatnessSettings(BaseScoreCostLatnessSettings latnessSettings) {
      this.latnessSettings = latnessSettings;
      this.latnessSet = null != latnessSettings;
    }

    @JsonProperty("baseScorecostOvertimeSettings")
    public void setBaseScorecostOvertimeSettings(BaseScoreCostOvertimeSettings overtimeSettings) {
      this.overtimeSettings = overtimeSettings;
      this.overtimeSet = null != overtimeSettings;
    }

    @JsonProperty("baseScorecostOverdistanceSettings")
    public void setBaseScorecostOverdistanceSettings(BaseScoreCostOverdistanceSettings overdistanceSettings) {
      this.overdistanceSettings = overdistanceSettings;
      this.overdistanceSet = null != overdistanceSettings;
    }

    @JsonProperty("jobWeightFactor")
    public void setJobWeightFactor(double jobWeightFactor) {
      this.jobWeightFactor = jobWeightFactor;
      this.jobWeightFactorSet = true;
    }

    @Override
    public BaseScoreCostLatnessSettings baseScorecostLatnessSettings() { throw new UnsupportedOperationException(); }

    @Override
    public BaseScoreCostOvertimeSettings baseScorecostOvertimeSettings() { throw new UnsupportedOperationException(); }

    @Override
    public BaseScoreCostOverdistanceSettings baseScorecostOverdistanceSettings() { throw new UnsupportedOperationException(); }

    @Override
    public double jobWeightFactor() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable instance of FeasibilityScoreSettings
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static FeasibilityScoreSettings fromJson(JsonInput json) {
    Builder builder = FeasibilityScoreSettings.builder();
    if (json.latnessSet) {
      builder.baseScorecostLatnessSettings(json.latnessSettings);
    }
    if (json.overtimeSet) {
      builder.baseScorecostOvertimeSettings(json.overtimeSettings);
    }
    if (json.overdistanceSet) {
      builder.baseScorecostOverdistanceSettings(json.overdistanceSettings);
    }
    if (json.jobWeightFactorSet) {
      builder.jobWeightFactor(json.jobWeightFactor);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AbstractFeasibilityScore.AbstractFeasibilityScoreSettings} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FeasibilityScoreSettings instance
   */
  public static FeasibilityScoreSettings copyOf(AbstractFeasibilityScore.AbstractFeasibilityScoreSettings instance) {
    if (instance instanceof FeasibilityScoreSettings) {
      return (FeasibilityScoreSettings) instance;
    }
    return FeasibilityScoreSettings.builder()
        .baseScorecostLatnessSettings(instance.baseScorecostLatnessSettings())
        .baseScorecostOvertimeSettings(instance.baseScorecostOvertimeSettings())
        .baseScorecostOverdistanceSettings(instance.baseScorecostOverdistanceSettings())
        .jobWeightFactor(instance.jobWeightFactor())
        .build();
  }

  /**
   * Creates a builder for {@link FeasibilityScoreSettings FeasibilityScoreSettings}.
   * @return A new FeasibilityScoreSettings builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link FeasibilityScoreSettings FeasibilityScoreSettings}.
   * Initialize attributes and then invoke the {@link #build()} method to create an immutable instance.
   * {@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.
   */
  @Generated(from = "AbstractFeasibilityScore.AbstractFeasibilityScoreSettings", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_BASE_SCORECOST_LATNESS_SETTINGS = 0x1L;
    private static final long OPT_BIT_BASE_SCORECOST_OVERTIME_SETTINGS = 0x2L;
    private static final long OPT_BIT_BASE_SCORECOST_OVERDISTANCE_SETTINGS = 0x4L;
    private static final long OPT_BIT_JOB_WEIGHT_FACTOR = 0x8L;
    private long optBits;

    @Nullable private BaseScoreCostLatnessSettings baseScorecostLatnessSettings;
    @Nullable private BaseScoreCostOvertimeSettings baseScorecostOvertimeSettings;
    @Nullable private BaseScoreCostOverdistanceSettings baseScorecostOverdistanceSettings;
    private double jobWeightFactor;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore.AbstractFeasibilityScoreSettings#baseScorecostLatnessSettings() baseScorecostLatnessSettings} attribute.
     * @param baseScorecostLatnessSettings The value for baseScorecostLatnessSettings 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("baseScorecostLatnessSettings")
    @CanIgnoreReturnValue
    public final Builder baseScorecostLatnessSettings(BaseScoreCostLatnessSettings baseScorecostLatnessSettings) {
      checkNotIsSet(baseScorecostLatnessSettingsIsSet(), "baseScorecostLatnessSettings");
      this.baseScorecostLatnessSettings = Objects.requireNonNull(baseScorecostLatnessSettings, "baseScorecostLatnessSettings");
      optBits |= OPT_BIT_BASE_SCORECOST_LATNESS_SETTINGS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore.AbstractFeasibilityScoreSettings#baseScorecostOvertimeSettings() baseScorecostOvertimeSettings} attribute.
     * @param baseScorecostOvertimeSettings The value for baseScorecostOvertimeSettings 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("baseScorecostOvertimeSettings")
    @CanIgnoreReturnValue
    public final Builder baseScorecostOvertimeSettings(BaseScoreCostOvertimeSettings baseScorecostOvertimeSettings) {
      checkNotIsSet(baseScorecostOvertimeSettingsIsSet(), "baseScorecostOvertimeSettings");
      this.baseScorecostOvertimeSettings = Objects.requireNonNull(baseScorecostOvertimeSettings, "baseScorecostOvertimeSettings");
      optBits |= OPT_BIT_BASE_SCORECOST_OVERTIME_SETTINGS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore.AbstractFeasibilityScoreSettings#baseScorecostOverdistanceSettings() baseScorecostOverdistanceSettings} attribute.
     * @param baseScorecostOverdistanceSettings The value for baseScorecostOverdistanceSettings 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("baseScorecostOverdistanceSettings")
    @CanIgnoreReturnValue
    public final Builder baseScorecostOverdistanceSettings(BaseScoreCostOverdistanceSettings baseScorecostOverdistanceSettings) {
      checkNotIsSet(baseScorecostOverdistanceSettingsIsSet(), "baseScorecostOverdistanceSettings");
      this.baseScorecostOverdistanceSettings = Objects.requireNonNull(baseScorecostOverdistanceSettings, "baseScorecostOverdistanceSettings");
      optBits |= OPT_BIT_BASE_SCORECOST_OVERDISTANCE_SETTINGS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore.AbstractFeasibilityScoreSettings#jobWeightFactor() jobWeightFactor} attribute.
     * @param jobWeightFactor The value for jobWeightFactor 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("jobWeightFactor")
    @CanIgnoreReturnValue
    public final Builder jobWeightFactor(double jobWeightFactor) {
      checkNotIsSet(jobWeightFactorIsSet(), "jobWeightFactor");
      this.jobWeightFactor = jobWeightFactor;
      optBits |= OPT_BIT_JOB_WEIGHT_FACTOR;
      return this;
    }

    /**
     * Builds a new {@link FeasibilityScoreSettings FeasibilityScoreSettings}.
     * @return An immutable instance of FeasibilityScoreSettings
     */
    public FeasibilityScoreSettings build() {
      return new FeasibilityScoreSettings(this);
    }

    private boolean baseScorecostLatnessSettingsIsSet() {
      return (optBits & OPT_BIT_BASE_SCORECOST_LATNESS_SETTINGS) != 0;
    }

    private boolean baseScorecostOvertimeSettingsIsSet() {
      return (optBits & OPT_BIT_BASE_SCORECOST_OVERTIME_SETTINGS) != 0;
    }

    private boolean baseScorecostOverdistanceSettingsIsSet() {
      return (optBits & OPT_BIT_BASE_SCORECOST_OVERDISTANCE_SETTINGS) != 0;
    }

    private boolean jobWeightFactorIsSet() {
      return (optBits & OPT_BIT_JOB_WEIGHT_FACTOR) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of FeasibilityScoreSettings is strict, attribute is already set: ".concat(name));
    }
  }
}
