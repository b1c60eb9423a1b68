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

/**
 * Immutable implementation of {@link AbstractComplianceScore.AbstractComplianceScoreSettings}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ComplianceScoreSettings.builder()}.
 */
@ParametersAreNonnullByDefault
@Generated(from = "AbstractComplianceScore.AbstractComplianceScoreSettings", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ComplianceScoreSettings
  extends AbstractComplianceScore.AbstractComplianceScoreSettings
{
  private final BaseScoreCostTypeSettings baseScoreCostTypeSettings;
  private final BaseScoreCostBindingResourceSettings baseScoreCostBindingResourceSettings;
  private final double jobWeightFactor;
  private ComplianceScoreSettings(
      Builder builder) {
    if (builder.baseScoreCostTypeSettingsIsSet()) {
      initShim.setBaseScoreCostTypeSettings(builder.baseScoreCostTypeSettings);
    }
    if (builder.baseScoreCostBindingResourceSettingsIsSet()) {
      initShim.setBaseScoreCostBindingResourceSettings(builder.baseScoreCostBindingResourceSettings);
    }
    if (builder.jobWeightFactorIsSet()) {
      initShim.setJobWeightFactor(builder.jobWeightFactor);
    }
    this.baseScoreCostTypeSettings = initShim.getBaseScoreCostTypeSettings();
    this.baseScoreCostBindingResourceSettings = initShim.getBaseScoreCostBindingResourceSettings();
    this.jobWeightFactor = initShim.getJobWeightFactor();
    this.initShim = null;
  }

  private ComplianceScoreSettings(
      BaseScoreCostTypeSettings baseScoreCostTypeSettings,
      BaseScoreCostBindingResourceSettings baseScoreCostBindingResourceSettings,
      double jobWeightFactor) {
    this.baseScoreCostTypeSettings = baseScoreCostTypeSettings;
    this.baseScoreCostBindingResourceSettings = baseScoreCostBindingResourceSettings;
    this.jobWeightFactor = jobWeightFactor;
    this.initShim = null;
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "AbstractComplianceScore.AbstractComplianceScoreSettings", generator = "Immutables")
  private final class InitShim {
    private byte baseScoreCostTypeSettingsStage = STAGE_UNINITIALIZED;
    private BaseScoreCostTypeSettings baseScoreCostTypeSettingsValue;

    BaseScoreCostTypeSettings getBaseScoreCostTypeSettings() {
      if (baseScoreCostTypeSettingsStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (baseScoreCostTypeSettingsStage == STAGE_UNINITIALIZED) {
        baseScoreCostTypeSettingsStage = STAGE_INITIALIZING;
        this.baseScoreCostTypeSettingsValue = Objects.requireNonNull(super$baseScoreCostTypeSettings(), "baseScoreCostTypeSettings");
        baseScoreCostTypeSettingsStage = STAGE_INITIALIZED;
      }
      return this.baseScoreCostTypeSettingsValue;
    }

    void setBaseScoreCostTypeSettings(BaseScoreCostTypeSettings baseScoreCostTypeSettings) {
      this.baseScoreCostTypeSettingsValue = baseScoreCostTypeSettings;
      baseScoreCostTypeSettingsStage = STAGE_INITIALIZED;
    }

    private byte baseScoreCostBindingResourceSettingsStage = STAGE_UNINITIALIZED;
    private BaseScoreCostBindingResourceSettings baseScoreCostBindingResourceSettingsValue;

    BaseScoreCostBindingResourceSettings getBaseScoreCostBindingResourceSettings() {
      if (baseScoreCostBindingResourceSettingsStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (baseScoreCostBindingResourceSettingsStage == STAGE_UNINITIALIZED) {
        baseScoreCostBindingResourceSettingsStage = STAGE_INITIALIZING;
        this.baseScoreCostBindingResourceSettingsValue = Objects.requireNonNull(super$baseScoreCostBindingResourceSettings(), "baseScoreCostBindingResourceSettings");
        baseScoreCostBindingResourceSettingsStage = STAGE_INITIALIZED;
      }
      return this.baseScoreCostBindingResourceSettingsValue;
    }

    void setBaseScoreCostBindingResourceSettings(BaseScoreCostBindingResourceSettings baseScoreCostBindingResourceSettings) {
      this.baseScoreCostBindingResourceSettingsValue = baseScoreCostBindingResourceSettings;
      baseScoreCostBindingResourceSettingsStage = STAGE_INITIALIZED;
    }

    private byte jobWeightFactorStage = STAGE_UNINITIALIZED;
    private double jobWeightFactorValue;

    double getJobWeightFactor() {
      if (jobWeightFactorStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (jobWeightFactorStage == STAGE_UNINITIALIZED) {
        jobWeightFactorStage = STAGE_INITIALIZING;
        this.jobWeightFactorValue = super$jobWeightFactor();
        jobWeightFactorStage = STAGE_INITIALIZED;
      }
      return this.jobWeightFactorValue;
    }

    void setJobWeightFactor(double jobWeightFactor) {
      this.jobWeightFactorValue = jobWeightFactor;
      jobWeightFactorStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (baseScoreCostTypeSettingsStage == STAGE_INITIALIZING) attributes.add("baseScoreCostTypeSettings");
      if (baseScoreCostBindingResourceSettingsStage == STAGE_INITIALIZING) attributes.add("baseScoreCostBindingResourceSettings");
      if (jobWeightFactorStage == STAGE_INITIALIZING) attributes.add("jobWeightFactor");
      return "Cannot build ComplianceScoreSettings, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * @return the value of the {@code baseScoreCostTypeSettings} attribute
   */
  @JsonProperty("baseScoreCostTypeSettings")
  @Override
  public BaseScoreCostTypeSettings baseScoreCostTypeSettings() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getBaseScoreCostTypeSettings()
        : this.baseScoreCostTypeSettings;
  }

  /**
   * @return the value of the {@code baseScoreCostBindingResourceSettings} attribute
   */
  @JsonProperty("baseScoreCostBindingResourceSettings")
  @Override
  public BaseScoreCostBindingResourceSettings baseScoreCostBindingResourceSettings() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getBaseScoreCostBindingResourceSettings()
        : this.baseScoreCostBindingResourceSettings;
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
   * Copy the current immutable object by setting a value for the {@link AbstractComplianceScore.AbstractComplianceScoreSettings#baseScoreCostTypeSettings() baseScoreCostTypeSettings} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseScoreCostTypeSettings
   * @return A modified copy of the {@code this} object
   */
  public final ComplianceScoreSettings withBaseScoreCostTypeSettings(BaseScoreCostTypeSettings value) {
    if (this.baseScoreCostTypeSettings == value) return this;
    BaseScoreCostTypeSettings newValue = Objects.requireNonNull(value, "baseScoreCostTypeSettings");
    return new ComplianceScoreSettings(newValue, this.baseScoreCostBindingResourceSettings, this.jobWeightFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractComplianceScore.AbstractComplianceScoreSettings#baseScoreCostBindingResourceSettings() baseScoreCostBindingResourceSettings} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseScoreCostBindingResourceSettings
   * @return A modified copy of the {@code this} object
   */
  public final ComplianceScoreSettings withBaseScoreCostBindingResourceSettings(BaseScoreCostBindingResourceSettings value) {
    if (this.baseScoreCostBindingResourceSettings == value) return this;
    BaseScoreCostBindingResourceSettings newValue = Objects.requireNonNull(value, "baseScoreCostBindingResourceSettings");
    return new ComplianceScoreSettings(this.baseScoreCostTypeSettings, newValue, this.jobWeightFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractComplianceScore.AbstractComplianceScoreSettings#jobWeightFactor() jobWeightFactor} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jobWeightFactor
   * @return A modified copy of the {@code this} object
   */
  public final ComplianceScoreSettings withJobWeightFactor(double value) {
    if (Double.doubleToLongBits(this.jobWeightFactor) == Double.doubleToLongBits(value)) return this;
    return new ComplianceScoreSettings(this.baseScoreCostTypeSettings, this.baseScoreCostBindingResourceSettings, value);
  }

  /**
   * This instance is equal to all instances of {@code ComplianceScoreSettings} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ComplianceScoreSettings
        && equalsByValue((ComplianceScoreSettings) another);
  }

  private boolean equalsByValue(ComplianceScoreSettings another) {
    return baseScoreCostTypeSettings.equals(another.baseScoreCostTypeSettings)
        && baseScoreCostBindingResourceSettings.equals(another.baseScoreCostBindingResourceSettings)
        && Double.doubleToLongBits(jobWeightFactor) == Double.doubleToLongBits(another.jobWeightFactor);
  }

  /**
   * Computes a hash code from attributes: {@code baseScoreCostTypeSettings}, {@code baseScoreCostBindingResourceSettings}, {@code jobWeightFactor}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + baseScoreCostTypeSettings.hashCode();
    h += (h << 5) + baseScoreCostBindingResourceSettings.hashCode();
    h += (h << 5) + Doubles.hashCode(jobWeightFactor);
    return h;
  }

  /**
   * Prints the immutable value {@code ComplianceScoreSettings} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ComplianceScoreSettings")
        .omitNullValues()
        .add("baseScoreCostTypeSettings", baseScoreCostTypeSettings)
        .add("baseScoreCostBindingResourceSettings", baseScoreCostBindingResourceSettings)
        .add("jobWeightFactor", jobWeightFactor)
        .toString();
  }

  /**
   * Creates an immutable {@code ComplianceScoreSettings} instance from the values read from JSON.
   * @param json The JSON delegate holding the read values
   * @return An immutable ComplianceScoreSettings instance
   * @deprecated Used only for JSON deserialization; use the builder instead: {@code ComplianceScoreSettings.builder()}.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ComplianceScoreSettings fromJson(JsonSettingsDelegate json) {
    Builder builder = builder();
    if (json.baseScoreCostTypeSettingsSet) {
      builder.baseScoreCostTypeSettings(json.baseScoreCostTypeSettingsValue);
    }
    if (json.baseScoreCostBindingResourceSettingsSet) {
      builder.baseScoreCostBindingResourceSettings(json.baseScoreCostBindingResourceSettingsValue);
    }
    if (json.jobWeightFactorSet) {
      builder.jobWeightFactor(json.jobWeightFactorValue);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AbstractComplianceScore.AbstractComplianceScoreSettings} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ComplianceScoreSettings instance
   */
  public static ComplianceScoreSettings copyOf(AbstractComplianceScore.AbstractComplianceScoreSettings instance) {
    if (instance instanceof ComplianceScoreSettings) {
      return (ComplianceScoreSettings) instance;
    }
    return ComplianceScoreSettings.builder()
        .baseScoreCostTypeSettings(instance.baseScoreCostTypeSettings())
        .baseScoreCostBindingResourceSettings(instance.baseScoreCostBindingResourceSettings())
        .jobWeightFactor(instance.jobWeightFactor())
        .build();
  }

  /**
   * Creates a builder for {@link ComplianceScoreSettings ComplianceScoreSettings}.
   * <pre>
   * ComplianceScoreSettings.builder()
   *    .baseScoreCostTypeSettings(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.BaseScoreCostTypeSettings) // optional {@link AbstractComplianceScore.AbstractComplianceScoreSettings#baseScoreCostTypeSettings() baseScoreCostTypeSettings}
   *    .baseScoreCostBindingResourceSettings(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.BaseScoreCostBindingResourceSettings) // optional {@link AbstractComplianceScore.AbstractComplianceScoreSettings#baseScoreCostBindingResourceSettings() baseScoreCostBindingResourceSettings}
   *    .jobWeightFactor(double) // optional {@link AbstractComplianceScore.AbstractComplianceScoreSettings#jobWeightFactor() jobWeightFactor}
   *    .build();
   * </pre>
   * @return A new ComplianceScoreSettings builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ComplianceScoreSettings ComplianceScoreSettings}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractComplianceScore.AbstractComplianceScoreSettings", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_BASE_SCORE_COST_TYPE_SETTINGS = 0x1L;
    private static final long OPT_BIT_BASE_SCORE_COST_BINDING_RESOURCE_SETTINGS = 0x2L;
    private static final long OPT_BIT_JOB_WEIGHT_FACTOR = 0x4L;
    private long optBits;

    private @Nullable BaseScoreCostTypeSettings baseScoreCostTypeSettings;
    private @Nullable BaseScoreCostBindingResourceSettings baseScoreCostBindingResourceSettings;
    private double jobWeightFactor;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractComplianceScore.AbstractComplianceScoreSettings#baseScoreCostTypeSettings() baseScoreCostTypeSettings} attribute.
     * @param baseScoreCostTypeSettings The value for baseScoreCostTypeSettings 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("baseScoreCostTypeSettings")
    @CanIgnoreReturnValue
    public final Builder baseScoreCostTypeSettings(BaseScoreCostTypeSettings baseScoreCostTypeSettings) {
      checkNotIsSet(baseScoreCostTypeSettingsIsSet(), "baseScoreCostTypeSettings");
      this.baseScoreCostTypeSettings = Objects.requireNonNull(baseScoreCostTypeSettings, "baseScoreCostTypeSettings");
      optBits |= OPT_BIT_BASE_SCORE_COST_TYPE_SETTINGS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractComplianceScore.AbstractComplianceScoreSettings#baseScoreCostBindingResourceSettings() baseScoreCostBindingResourceSettings} attribute.
     * @param baseScoreCostBindingResourceSettings The value for baseScoreCostBindingResourceSettings 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("baseScoreCostBindingResourceSettings")
    @CanIgnoreReturnValue
    public final Builder baseScoreCostBindingResourceSettings(BaseScoreCostBindingResourceSettings baseScoreCostBindingResourceSettings) {
      checkNotIsSet(baseScoreCostBindingResourceSettingsIsSet(), "baseScoreCostBindingResourceSettings");
      this.baseScoreCostBindingResourceSettings = Objects.requireNonNull(baseScoreCostBindingResourceSettings, "baseScoreCostBindingResourceSettings");
      optBits |= OPT_BIT_BASE_SCORE_COST_BINDING_RESOURCE_SETTINGS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractComplianceScore.AbstractComplianceScoreSettings#jobWeightFactor() jobWeightFactor} attribute.
     * @param jobWeightFactor The value for jobWeightFactor 
     * @return {@code this} builder for use in a chained invocation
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
     * Builds a new {@link ComplianceScoreSettings ComplianceScoreSettings}.
     * @return An immutable instance of ComplianceScoreSettings
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    public ComplianceScoreSettings build() {
      return new ComplianceScoreSettings(this);
    }

    private boolean baseScoreCostTypeSettingsIsSet() {
      return (optBits & OPT_BIT_BASE_SCORE_COST_TYPE_SETTINGS) != 0;
    }

    private boolean baseScoreCostBindingResourceSettingsIsSet() {
      return (optBits & OPT_BIT_BASE_SCORE_COST_BINDING_RESOURCE_SETTINGS) != 0;
    }

    private boolean jobWeightFactorIsSet() {
      return (optBits & OPT_BIT_JOB_WEIGHT_FACTOR) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ComplianceScoreSettings is strict, attribute is already set: ".concat(name));
    }
  }

  private BaseScoreCostTypeSettings super$baseScoreCostTypeSettings() {
    return super.baseScoreCostTypeSettings();
  }

  private BaseScoreCostBindingResourceSettings super$baseScoreCostBindingResourceSettings() {
    return super.baseScoreCostBindingResourceSettings();
  }

  private double super$jobWeightFactor() {
    return super.jobWeightFactor();
  }

  /**
   * Holds the property values read from JSON for the delegating creator.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractComplianceScore.AbstractComplianceScoreSettings", generator = "Immutables")
  static final class JsonSettingsDelegate extends AbstractComplianceScore.AbstractComplianceScoreSettings {
    @JsonIgnore
    @Nullable
    BaseScoreCostTypeSettings baseScoreCostTypeSettingsValue;
    @JsonIgnore
    boolean baseScoreCostTypeSettingsSet;
    @JsonIgnore
    @Nullable
    BaseScoreCostBindingResourceSettings baseScoreCostBindingResourceSettingsValue;
    @JsonIgnore
    boolean baseScoreCostBindingResourceSettingsSet;
    @JsonIgnore
    double jobWeightFactorValue;
    @JsonIgnore
    boolean jobWeightFactorSet;

    @JsonProperty("baseScoreCostTypeSettings")
    public void setBaseScoreCostTypeSettings(BaseScoreCostTypeSettings baseScoreCostTypeSettings) {
      this.baseScoreCostTypeSettingsValue = baseScoreCostTypeSettings;
      this.baseScoreCostTypeSettingsSet = null != baseScoreCostTypeSettings;
    }

    @JsonProperty("baseScoreCostBindingResourceSettings")
    public void setBaseScoreCostBindingResourceSettings(BaseScoreCostBindingResourceSettings baseScoreCostBindingResourceSettings) {
      this.baseScoreCostBindingResourceSettingsValue = baseScoreCostBindingResourceSettings;
      this.baseScoreCostBindingResourceSettingsSet = null != baseScoreCostBindingResourceSettings;
    }

    @JsonProperty("jobWeightFactor")
    public void setJobWeightFactor(double jobWeightFactor) {
      this.jobWeightFactorValue = jobWeightFactor;
      this.jobWeightFactorSet = true;
    }

    @Override
    public BaseScoreCostTypeSettings baseScoreCostTypeSettings() { throw new UnsupportedOperationException(); }
    @Override
    public BaseScoreCostBindingResourceSettings baseScoreCostBindingResourceSettings() { throw new UnsupportedOperationException(); }
    @Override
    public double jobWeightFactor() { throw new UnsupportedOperationException(); }
  }
}
