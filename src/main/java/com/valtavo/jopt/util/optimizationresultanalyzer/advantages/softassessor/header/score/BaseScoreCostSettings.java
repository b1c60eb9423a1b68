package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score;

import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.ComplianceScoreSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.FeasibilityScoreSettings;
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

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Generated(from = "AbstractJobMetaScore.AbstractBaseScoreCostSettings", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@SuppressFBWarnings
public final class BaseScoreCostSettings
    extends AbstractJobMetaScore.AbstractBaseScoreCostSettings {
  private final FeasibilityScoreSettings baseScoreCostFeasibilitySettings;
  private final ComplianceScoreSettings baseScoreCostComplianceSettings;
  private BaseScoreCostSettings(Builder builder) {
    if (builder.baseScoreCostFeasibilitySettingsIsSet()) {
      initShim.setFeasibilitySettings(builder.baseScoreCostFeasibilitySettings);
    }
    if (builder.baseScoreCostComplianceSettingsIsSet()) {
      initShim.setComplianceSettings(builder.baseScoreCostComplianceSettings);
    }
    this.baseScoreCostFeasibilitySettings = initShim.getFeasibilitySettings();
    this.baseScoreCostComplianceSettings = initShim.getComplianceSettings();
    this.initShim = null;
  }
  private BaseScoreCostSettings(
      FeasibilityScoreSettings baseScoreCostFeasibilitySettings,
      ComplianceScoreSettings baseScoreCostComplianceSettings) {
    this.baseScoreCostFeasibilitySettings = baseScoreCostFeasibilitySettings;
    this.baseScoreCostComplianceSettings = baseScoreCostComplianceSettings;
    this.initShim = null;
  }
  private transient volatile InitShim initShim = new InitShim();
  @Generated(from = "AbstractJobMetaScore.AbstractBaseScoreCostSettings", generator = "Immutables")
  private final class InitShim {
    private byte feasibilityState;
    private FeasibilityScoreSettings feasibilitySettings;
    private byte complianceState;
    private ComplianceScoreSettings complianceSettings;
    FeasibilityScoreSettings getFeasibilitySettings() {
      if (feasibilityState == STAGE_INITIALIZING) throw new IllegalStateException(formatCycleMessage());
      if (feasibilityState == STAGE_UNINITIALIZED) {
        feasibilityState = STAGE_INITIALIZING;
        this.feasibilitySettings = Objects.requireNonNull(BaseScoreCostSettings.super.baseScoreCostFeasibilitySettings(), "baseScoreCostFeasibilitySettings");
        feasibilityState = STAGE_INITIALIZED;
      }
      return this.feasibilitySettings;
    }
    void setFeasibilitySettings(FeasibilityScoreSettings feasibilitySettings) {
      this.feasibilitySettings = feasibilitySettings;
      feasibilityState = STAGE_INITIALIZED;
    }
    ComplianceScoreSettings getComplianceSettings() {
      if (complianceState == STAGE_INITIALIZING) throw new IllegalStateException(formatCycleMessage());
      if (complianceState == STAGE_UNINITIALIZED) {
        complianceState = STAGE_INITIALIZING;
        this.complianceSettings = Objects.requireNonNull(BaseScoreCostSettings.super.baseScoreCostComplianceSettings(), "baseScoreCostComplianceSettings");
        complianceState = STAGE_INITIALIZED;
      }
      return this.complianceSettings;
    }
    void setComplianceSettings(ComplianceScoreSettings complianceSettings) {
      this.complianceSettings = complianceSettings;
      complianceState = STAGE_INITIALIZED;
    }
    private String formatCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (feasibilityState == STAGE_INITIALIZING) attributes.add("baseScoreCostFeasibilitySettings");
      if (complianceState == STAGE_INITIALIZING) attributes.add("baseScoreCostComplianceSettings");
      return "Cannot build BaseScoreCostSettings, attribute initializers form cycle " + attributes;
    }
  }
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  @Override
  @JsonProperty("baseScoreCostFeasibilitySettings")
  public FeasibilityScoreSettings baseScoreCostFeasibilitySettings() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getFeasibilitySettings()
        : this.baseScoreCostFeasibilitySettings;
  }
  @Override
  @JsonProperty("baseScoreCostComplianceSettings")
  public ComplianceScoreSettings baseScoreCostComplianceSettings() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getComplianceSettings()
        : this.baseScoreCostComplianceSettings;
  }
  public final BaseScoreCostSettings withBaseScoreCostFeasibilitySettings(FeasibilityScoreSettings value) {
    if (this.baseScoreCostFeasibilitySettings == value) return this;
    FeasibilityScoreSettings newValue = Objects.requireNonNull(value, "baseScoreCostFeasibilitySettings");
    return new BaseScoreCostSettings(newValue, this.baseScoreCostComplianceSettings);
  }
  public final BaseScoreCostSettings withBaseScoreCostComplianceSettings(ComplianceScoreSettings value) {
    if (this.baseScoreCostComplianceSettings == value) return this;
    ComplianceScoreSettings newValue = Objects.requireNonNull(value, "baseScoreCostComplianceSettings");
    return new BaseScoreCostSettings(this.baseScoreCostFeasibilitySettings, newValue);
  }
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BaseScoreCostSettings
        && equalsByValue((BaseScoreCostSettings) another);
  }
  private boolean equalsByValue(BaseScoreCostSettings another) {
    return baseScoreCostFeasibilitySettings.equals(another.baseScoreCostFeasibilitySettings)
        && baseScoreCostComplianceSettings.equals(another.baseScoreCostComplianceSettings);
  }
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + baseScoreCostFeasibilitySettings.hashCode();
    h += (h << 5) + baseScoreCostComplianceSettings.hashCode();
    return h;
  }
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BaseScoreCostSettings")
        .omitNullValues()
        .add("baseScoreCostFeasibilitySettings", baseScoreCostFeasibilitySettings)
        .add("baseScoreCostComplianceSettings", baseScoreCostComplianceSettings)
        .toString();
  }
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static BaseScoreCostSettings fromJson(JsonSource json) {
    Builder builder = BaseScoreCostSettings.builder();
    if (json.feasibilitySet) {
      builder.baseScoreCostFeasibilitySettings(json.feasibilitySettings);
    }
    if (json.complianceSet) {
      builder.baseScoreCostComplianceSettings(json.complianceSettings);
    }
    return builder.build();
  }
  static BaseScoreCostSettings copyOf(AbstractJobMetaScore.AbstractBaseScoreCostSettings instance) {
    if (instance instanceof BaseScoreCostSettings) {
      return (BaseScoreCostSettings) instance;
    }
    return BaseScoreCostSettings.builder()
        .baseScoreCostFeasibilitySettings(instance.baseScoreCostFeasibilitySettings())
        .baseScoreCostComplianceSettings(instance.baseScoreCostComplianceSettings())
        .build();
  }
  /**
   * Creates a builder for {@link BaseScoreCostSettings BaseScoreCostSettings}.
   * @return A new BaseScoreCostSettings builder
   */
  public static Builder builder() {
    return new Builder();
  }
  /**
   * Builds instances of type {@link BaseScoreCostSettings BaseScoreCostSettings}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJobMetaScore.AbstractBaseScoreCostSettings", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_BASE_SCORE_COST_FEASIBILITY_SETTINGS = 0x1L;
    private static final long OPT_BIT_BASE_SCORE_COST_COMPLIANCE_SETTINGS = 0x2L;
    private long optBits;
    private @Nullable FeasibilityScoreSettings baseScoreCostFeasibilitySettings;
    private @Nullable ComplianceScoreSettings baseScoreCostComplianceSettings;
    /**
     * Creates a builder for {@link BaseScoreCostSettings BaseScoreCostSettings}.
     * <pre>
     * Builder builder = BaseScoreCostSettings.builder();
     * </pre>
     */
    private Builder() {
    }
    /**
     * Initializes the value for the {@link AbstractJobMetaScore.AbstractBaseScoreCostSettings#baseScoreCostFeasibilitySettings() baseScoreCostFeasibilitySettings} attribute.
     * @param baseScoreCostFeasibilitySettings The value for baseScoreCostFeasibilitySettings 
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("baseScoreCostFeasibilitySettings")
    public final Builder baseScoreCostFeasibilitySettings(FeasibilityScoreSettings baseScoreCostFeasibilitySettings) {
      checkNotIsSet(baseScoreCostFeasibilitySettingsIsSet(), "baseScoreCostFeasibilitySettings");
      this.baseScoreCostFeasibilitySettings = Objects.requireNonNull(baseScoreCostFeasibilitySettings, "baseScoreCostFeasibilitySettings");
      optBits |= OPT_BIT_BASE_SCORE_COST_FEASIBILITY_SETTINGS;
      return this;
    }
    /**
     * Initializes the value for the {@link AbstractJobMetaScore.AbstractBaseScoreCostSettings#baseScoreCostComplianceSettings() baseScoreCostComplianceSettings} attribute.
     * @param baseScoreCostComplianceSettings The value for baseScoreCostComplianceSettings 
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("baseScoreCostComplianceSettings")
    public final Builder baseScoreCostComplianceSettings(ComplianceScoreSettings baseScoreCostComplianceSettings) {
      checkNotIsSet(baseScoreCostComplianceSettingsIsSet(), "baseScoreCostComplianceSettings");
      this.baseScoreCostComplianceSettings = Objects.requireNonNull(baseScoreCostComplianceSettings, "baseScoreCostComplianceSettings");
      optBits |= OPT_BIT_BASE_SCORE_COST_COMPLIANCE_SETTINGS;
      return this;
    }
    /**
     * Builds a new {@link BaseScoreCostSettings BaseScoreCostSettings}.
     * @return An immutable instance of BaseScoreCostSettings
     */
    public BaseScoreCostSettings build() {
      return new BaseScoreCostSettings(this);
    }
    private boolean baseScoreCostFeasibilitySettingsIsSet() {
      return (optBits & OPT_BIT_BASE_SCORE_COST_FEASIBILITY_SETTINGS) != 0;
    }
    private boolean baseScoreCostComplianceSettingsIsSet() {
      return (optBits & OPT_BIT_BASE_SCORE_COST_COMPLIANCE_SETTINGS) != 0;
    }
    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of BaseScoreCostSettings is strict, attribute is already set: ".concat(name));
    }
  }
  /**
   * Receives JSON properties for delegating deserialization of {@link BaseScoreCostSettings BaseScoreCostSettings}.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractJobMetaScore.AbstractBaseScoreCostSettings", generator = "Immutables")
  static final class JsonSource extends AbstractJobMetaScore.AbstractBaseScoreCostSettings {
    @JsonIgnore @Nullable FeasibilityScoreSettings feasibilitySettings;
    @JsonIgnore boolean feasibilitySet;
    @JsonIgnore @Nullable ComplianceScoreSettings complianceSettings;
    @JsonIgnore boolean complianceSet;
    JsonSource() {
    }
    @JsonProperty("baseScoreCostFeasibilitySettings")
    public void setFeasibilitySettings(FeasibilityScoreSettings baseScoreCostFeasibilitySettings) {
      this.feasibilitySettings = baseScoreCostFeasibilitySettings;
      this.feasibilitySet = null != baseScoreCostFeasibilitySettings;
    }
    @JsonProperty("baseScoreCostComplianceSettings")
    public void setComplianceSettings(ComplianceScoreSettings baseScoreCostComplianceSettings) {
      this.complianceSettings = baseScoreCostComplianceSettings;
      this.complianceSet = null != baseScoreCostComplianceSettings;
    }
    @Override
    public FeasibilityScoreSettings baseScoreCostFeasibilitySettings() { throw new UnsupportedOperationException(); }
    @Override
    public ComplianceScoreSettings baseScoreCostComplianceSettings() { throw new UnsupportedOperationException(); }
  }
}
