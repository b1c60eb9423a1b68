package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.comparison.ComparisonAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.CrossSoftAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.JobMetaDataAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.hotspot.HotSpotAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.objective.PropertyConflictAssessmentSettings;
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
@Generated(from = "AbstractValidationInterpreterSettings", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ValidationInterpreterSettings
    extends AbstractValidationInterpreterSettings
{
  private final ComparisonAssessmentSettings comparisonAssessmentSettings;
  private final CrossSoftAssessmentSettings crossSoftAssessmentSettings;
  private final HotSpotAssessmentSettings hotSpotAssessmentSettings;
  private final JobMetaDataAssessmentSettings jobMetaDataAssessmentSettings;
  private final PropertyConflictAssessmentSettings propertyConflictAssessmentSettings;

  private ValidationInterpreterSettings(
      ComparisonAssessmentSettings comparisonAssessmentSettings,
      CrossSoftAssessmentSettings crossSoftAssessmentSettings,
      HotSpotAssessmentSettings hotSpotAssessmentSettings,
      JobMetaDataAssessmentSettings jobMetaDataAssessmentSettings,
      PropertyConflictAssessmentSettings propertyConflictAssessmentSettings)
  {
    this.comparisonAssessmentSettings = Objects.requireNonNull(comparisonAssessmentSettings, "comparisonAssessmentSettings");
    this.crossSoftAssessmentSettings = Objects.requireNonNull(crossSoftAssessmentSettings, "crossSoftAssessmentSettings");
    this.hotSpotAssessmentSettings = Objects.requireNonNull(hotSpotAssessmentSettings, "hotSpotAssessmentSettings");
    this.jobMetaDataAssessmentSettings = Objects.requireNonNull(jobMetaDataAssessmentSettings, "jobMetaDataAssessmentSettings");
    this.propertyConflictAssessmentSettings = Objects.requireNonNull(propertyConflictAssessmentSettings, "propertyConflictAssessmentSettings");
  }

  private ValidationInterpreterSettings(
      ValidationInterpreterSettings original,
      ComparisonAssessmentSettings comparisonAssessmentSettings,
      CrossSoftAssessmentSettings crossSoftAssessmentSettings,
      HotSpotAssessmentSettings hotSpotAssessmentSettings,
      JobMetaDataAssessmentSettings jobMetaDataAssessmentSettings,
      PropertyConflictAssessmentSettings propertyConflictAssessmentSettings)
  {
    this.comparisonAssessmentSettings = comparisonAssessmentSettings;
    this.crossSoftAssessmentSettings = crossSoftAssessmentSettings;
    this.hotSpotAssessmentSettings = hotSpotAssessmentSettings;
    this.jobMetaDataAssessmentSettings = jobMetaDataAssessmentSettings;
    this.propertyConflictAssessmentSettings = propertyConflictAssessmentSettings;
  }

  @JsonProperty(value = "comparisonAssessmentSettings", required = true)
  @Override
  public ComparisonAssessmentSettings comparisonAssessmentSettings() {
    return comparisonAssessmentSettings;
  }

  @JsonProperty(value = "crossSoftAssessmentSettings", required = true)
  @Override
  public CrossSoftAssessmentSettings crossSoftAssessmentSettings() {
    return crossSoftAssessmentSettings;
  }

  @JsonProperty(value = "hotSpotAssessmentSettings", required = true)
  @Override
  public HotSpotAssessmentSettings hotSpotAssessmentSettings() {
    return hotSpotAssessmentSettings;
  }

  @JsonProperty(value = "jobMetaDataAssessmentSettings", required = true)
  @Override
  public JobMetaDataAssessmentSettings jobMetaDataAssessmentSettings() {
    return jobMetaDataAssessmentSettings;
  }

  @JsonProperty(value = "propertyConflictAssessmentSettings", required = true)
  @Override
  public PropertyConflictAssessmentSettings propertyConflictAssessmentSettings() {
    return propertyConflictAssessmentSettings;
  }

  public final ValidationInterpreterSettings withComparisonAssessmentSettings(ComparisonAssessmentSettings value) {
    if (this.comparisonAssessmentSettings == value) return this;
    ComparisonAssessmentSettings newValue = Objects.requireNonNull(value, "comparisonAssessmentSettings");
    return new ValidationInterpreterSettings(this, newValue, this.crossSoftAssessmentSettings, this.hotSpotAssessmentSettings, this.jobMetaDataAssessmentSettings, this.propertyConflictAssessmentSettings);
  }

  public final ValidationInterpreterSettings withCrossSoftAssessmentSettings(CrossSoftAssessmentSettings value) {
    if (this.crossSoftAssessmentSettings == value) return this;
    CrossSoftAssessmentSettings newValue = Objects.requireNonNull(value, "crossSoftAssessmentSettings");
    return new ValidationInterpreterSettings(this, this.comparisonAssessmentSettings, newValue, this.hotSpotAssessmentSettings, this.jobMetaDataAssessmentSettings, this.propertyConflictAssessmentSettings);
  }

  public final ValidationInterpreterSettings withHotSpotAssessmentSettings(HotSpotAssessmentSettings value) {
    if (this.hotSpotAssessmentSettings == value) return this;
    HotSpotAssessmentSettings newValue = Objects.requireNonNull(value, "hotSpotAssessmentSettings");
    return new ValidationInterpreterSettings(this, this.comparisonAssessmentSettings, this.crossSoftAssessmentSettings, newValue, this.jobMetaDataAssessmentSettings, this.propertyConflictAssessmentSettings);
  }

  public final ValidationInterpreterSettings withJobMetaDataAssessmentSettings(JobMetaDataAssessmentSettings value) {
    if (this.jobMetaDataAssessmentSettings == value) return this;
    JobMetaDataAssessmentSettings newValue = Objects.requireNonNull(value, "jobMetaDataAssessmentSettings");
    return new ValidationInterpreterSettings(this, this.comparisonAssessmentSettings, this.crossSoftAssessmentSettings, this.hotSpotAssessmentSettings, newValue, this.propertyConflictAssessmentSettings);
  }

  public final ValidationInterpreterSettings withPropertyConflictAssessmentSettings(PropertyConflictAssessmentSettings value) {
    if (this.propertyConflictAssessmentSettings == value) return this;
    PropertyConflictAssessmentSettings newValue = Objects.requireNonNull(value, "propertyConflictAssessmentSettings");
    return new ValidationInterpreterSettings(this, this.comparisonAssessmentSettings, this.crossSoftAssessmentSettings, this.hotSpotAssessmentSettings, this.jobMetaDataAssessmentSettings, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ValidationInterpreterSettings
        && equalsByValue((ValidationInterpreterSettings) another);
  }

  private boolean equalsByValue(ValidationInterpreterSettings another) {
    return comparisonAssessmentSettings.equals(another.comparisonAssessmentSettings)
        && crossSoftAssessmentSettings.equals(another.crossSoftAssessmentSettings)
        && hotSpotAssessmentSettings.equals(another.hotSpotAssessmentSettings)
        && jobMetaDataAssessmentSettings.equals(another.jobMetaDataAssessmentSettings)
        && propertyConflictAssessmentSettings.equals(another.propertyConflictAssessmentSettings);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + comparisonAssessmentSettings.hashCode();
    h += (h << 5) + crossSoftAssessmentSettings.hashCode();
    h += (h << 5) + hotSpotAssessmentSettings.hashCode();
    h += (h << 5) + jobMetaDataAssessmentSettings.hashCode();
    h += (h << 5) + propertyConflictAssessmentSettings.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ValidationInterpreterSettings")
        .omitNullValues()
        .add("comparisonAssessmentSettings", comparisonAssessmentSettings)
        .add("crossSoftAssessmentSettings", crossSoftAssessmentSettings)
        .add("hotSpotAssessmentSettings", hotSpotAssessmentSettings)
        .add("jobMetaDataAssessmentSettings", jobMetaDataAssessmentSettings)
        .add("propertyConflictAssessmentSettings", propertyConflictAssessmentSettings)
        .toString();
  }

  /** @deprecated For Jackson deserialization only. */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ValidationInterpreterSettings fromJson(JsonSettings json) {
    Builder builder = (Builder) builder();
    if (json.comparisonAssessmentSettings != null) {
      builder.comparisonAssessmentSettings(json.comparisonAssessmentSettings);
    }
    if (json.crossSoftAssessmentSettings != null) {
      builder.crossSoftAssessmentSettings(json.crossSoftAssessmentSettings);
    }
    if (json.hotSpotAssessmentSettings != null) {
      builder.hotSpotAssessmentSettings(json.hotSpotAssessmentSettings);
    }
    if (json.jobMetaDataAssessmentSettings != null) {
      builder.jobMetaDataAssessmentSettings(json.jobMetaDataAssessmentSettings);
    }
    if (json.propertyConflictAssessmentSettings != null) {
      builder.propertyConflictAssessmentSettings(json.propertyConflictAssessmentSettings);
    }
    return builder.build();
  }

  /**
   * Constructs a new immutable {@link ValidationInterpreterSettings} instance.
   * @param comparisonAssessmentSettings the value for comparisonAssessmentSettings 
   * @param crossSoftAssessmentSettings the value for crossSoftAssessmentSettings 
   * @param hotSpotAssessmentSettings the value for hotSpotAssessmentSettings 
   * @param jobMetaDataAssessmentSettings the value for jobMetaDataAssessmentSettings 
   * @param propertyConflictAssessmentSettings the value for propertyConflictAssessmentSettings 
   * @return An immutable ValidationInterpreterSettings instance
   */
  public static ValidationInterpreterSettings of(ComparisonAssessmentSettings comparisonAssessmentSettings, CrossSoftAssessmentSettings crossSoftAssessmentSettings, HotSpotAssessmentSettings hotSpotAssessmentSettings, JobMetaDataAssessmentSettings jobMetaDataAssessmentSettings, PropertyConflictAssessmentSettings propertyConflictAssessmentSettings) {
    return new ValidationInterpreterSettings(comparisonAssessmentSettings, crossSoftAssessmentSettings, hotSpotAssessmentSettings, jobMetaDataAssessmentSettings, propertyConflictAssessmentSettings);
  }

  /**
   * Creates an immutable copy of the {@link AbstractValidationInterpreterSettings} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AbstractValidationInterpreterSettings instance
   */
  public static ValidationInterpreterSettings copyOf(AbstractValidationInterpreterSettings instance) {
    if (instance instanceof ValidationInterpreterSettings) {
      return (ValidationInterpreterSettings) instance;
    }
    return ValidationInterpreterSettings.builder()
        .comparisonAssessmentSettings(instance.comparisonAssessmentSettings())
        .crossSoftAssessmentSettings(instance.crossSoftAssessmentSettings())
        .hotSpotAssessmentSettings(instance.hotSpotAssessmentSettings())
        .jobMetaDataAssessmentSettings(instance.jobMetaDataAssessmentSettings())
        .propertyConflictAssessmentSettings(instance.propertyConflictAssessmentSettings())
        .build();
  }

  /**
   * Creates a builder for {@link ValidationInterpreterSettings ValidationInterpreterSettings}.
   * <pre>
   * ValidationInterpreterSettings.builder()
   *    .comparisonAssessmentSettings(ComparisonAssessmentSettings) // required {@link AbstractValidationInterpreterSettings#comparisonAssessmentSettings() comparisonAssessmentSettings}
   *    .crossSoftAssessmentSettings(CrossSoftAssessmentSettings) // required {@link AbstractValidationInterpreterSettings#crossSoftAssessmentSettings() crossSoftAssessmentSettings}
   *    .hotSpotAssessmentSettings(HotSpotAssessmentSettings) // required {@link AbstractValidationInterpreterSettings#hotSpotAssessmentSettings() hotSpotAssessmentSettings}
   *    .jobMetaDataAssessmentSettings(JobMetaDataAssessmentSettings) // required {@link AbstractValidationInterpreterSettings#jobMetaDataAssessmentSettings() jobMetaDataAssessmentSettings}
   *    .propertyConflictAssessmentSettings(PropertyConflictAssessmentSettings) // required {@link AbstractValidationInterpreterSettings#propertyConflictAssessmentSettings() propertyConflictAssessmentSettings}
   *    .build();
   * </pre>
   * @return A new ValidationInterpreterSettings builder
   */
  public static ComparisonAssessmentSettingsBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ValidationInterpreterSettings ValidationInterpreterSettings}.
   * This builder is not thread-safe and generally should not be stored in a field or collection,
   * but used immediately to create instances.
   */
  @Generated(from = "AbstractValidationInterpreterSettings", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder
      implements ComparisonAssessmentSettingsBuildStage, CrossSoftAssessmentSettingsBuildStage, HotSpotAssessmentSettingsBuildStage, JobMetaDataAssessmentSettingsBuildStage, PropertyConflictAssessmentSettingsBuildStage, BuildFinal {
    private static final long INIT_BIT_COMPARISON_ASSESSMENT_SETTINGS = 0x1L;
    private static final long INIT_BIT_CROSS_SOFT_ASSESSMENT_SETTINGS = 0x2L;
    private static final long INIT_BIT_HOT_SPOT_ASSESSMENT_SETTINGS = 0x4L;
    private static final long INIT_BIT_JOB_META_DATA_ASSESSMENT_SETTINGS = 0x8L;
    private static final long INIT_BIT_PROPERTY_CONFLICT_ASSESSMENT_SETTINGS = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable ComparisonAssessmentSettings comparisonAssessmentSettings;
    private @Nullable CrossSoftAssessmentSettings crossSoftAssessmentSettings;
    private @Nullable HotSpotAssessmentSettings hotSpotAssessmentSettings;
    private @Nullable JobMetaDataAssessmentSettings jobMetaDataAssessmentSettings;
    private @Nullable PropertyConflictAssessmentSettings propertyConflictAssessmentSettings;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractValidationInterpreterSettings#comparisonAssessmentSettings() comparisonAssessmentSettings} attribute.
     * @param comparisonAssessmentSettings The value for comparisonAssessmentSettings 
     * @return {@code this} builder for chained invocation
     */
    @Override
    @JsonProperty(value = "comparisonAssessmentSettings", required = true)
    @CanIgnoreReturnValue
    public final Builder comparisonAssessmentSettings(ComparisonAssessmentSettings comparisonAssessmentSettings) {
      checkNotIsSet(comparisonAssessmentSettingsIsSet(), "comparisonAssessmentSettings");
      this.comparisonAssessmentSettings = Objects.requireNonNull(comparisonAssessmentSettings, "comparisonAssessmentSettings");
      initBits &= ~INIT_BIT_COMPARISON_ASSESSMENT_SETTINGS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractValidationInterpreterSettings#crossSoftAssessmentSettings() crossSoftAssessmentSettings} attribute.
     * @param crossSoftAssessmentSettings The value for crossSoftAssessmentSettings 
     * @return {@code this} builder for chained invocation
     */
    @Override
    @JsonProperty(value = "crossSoftAssessmentSettings", required = true)
    @CanIgnoreReturnValue
    public final Builder crossSoftAssessmentSettings(CrossSoftAssessmentSettings crossSoftAssessmentSettings) {
      checkNotIsSet(crossSoftAssessmentSettingsIsSet(), "crossSoftAssessmentSettings");
      this.crossSoftAssessmentSettings = Objects.requireNonNull(crossSoftAssessmentSettings, "crossSoftAssessmentSettings");
      initBits &= ~INIT_BIT_CROSS_SOFT_ASSESSMENT_SETTINGS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractValidationInterpreterSettings#hotSpotAssessmentSettings() hotSpotAssessmentSettings} attribute.
     * @param hotSpotAssessmentSettings The value for hotSpotAssessmentSettings 
     * @return {@code this} builder for chained invocation
     */
    @Override
    @JsonProperty(value = "hotSpotAssessmentSettings", required = true)
    @CanIgnoreReturnValue
    public final Builder hotSpotAssessmentSettings(HotSpotAssessmentSettings hotSpotAssessmentSettings) {
      checkNotIsSet(hotSpotAssessmentSettingsIsSet(), "hotSpotAssessmentSettings");
      this.hotSpotAssessmentSettings = Objects.requireNonNull(hotSpotAssessmentSettings, "hotSpotAssessmentSettings");
      initBits &= ~INIT_BIT_HOT_SPOT_ASSESSMENT_SETTINGS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractValidationInterpreterSettings#jobMetaDataAssessmentSettings() jobMetaDataAssessmentSettings} attribute.
     * @param jobMetaDataAssessmentSettings The value for jobMetaDataAssessmentSettings 
     * @return {@code this} builder for chained invocation
     */
    @Override
    @JsonProperty(value = "jobMetaDataAssessmentSettings", required = true)
    @CanIgnoreReturnValue
    public final Builder jobMetaDataAssessmentSettings(JobMetaDataAssessmentSettings jobMetaDataAssessmentSettings) {
      checkNotIsSet(jobMetaDataAssessmentSettingsIsSet(), "jobMetaDataAssessmentSettings");
      this.jobMetaDataAssessmentSettings = Objects.requireNonNull(jobMetaDataAssessmentSettings, "jobMetaDataAssessmentSettings");
      initBits &= ~INIT_BIT_JOB_META_DATA_ASSESSMENT_SETTINGS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractValidationInterpreterSettings#propertyConflictAssessmentSettings() propertyConflictAssessmentSettings} attribute.
     * @param propertyConflictAssessmentSettings The value for propertyConflictAssessmentSettings 
     * @return {@code this} builder for chained invocation
     */
    @Override
    @JsonProperty(value = "propertyConflictAssessmentSettings", required = true)
    @CanIgnoreReturnValue
    public final Builder propertyConflictAssessmentSettings(PropertyConflictAssessmentSettings propertyConflictAssessmentSettings) {
      checkNotIsSet(propertyConflictAssessmentSettingsIsSet(), "propertyConflictAssessmentSettings");
      this.propertyConflictAssessmentSettings = Objects.requireNonNull(propertyConflictAssessmentSettings, "propertyConflictAssessmentSettings");
      initBits &= ~INIT_BIT_PROPERTY_CONFLICT_ASSESSMENT_SETTINGS;
      return this;
    }

    /**
     * Builds a new {@link ValidationInterpreterSettings ValidationInterpreterSettings}.
     * @return An immutable instance of ValidationInterpreterSettings
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ValidationInterpreterSettings build() {
      checkRequiredAttributes();
      return new ValidationInterpreterSettings(null, comparisonAssessmentSettings, crossSoftAssessmentSettings, hotSpotAssessmentSettings, jobMetaDataAssessmentSettings, propertyConflictAssessmentSettings);
    }

    private boolean comparisonAssessmentSettingsIsSet() {
      return (initBits & INIT_BIT_COMPARISON_ASSESSMENT_SETTINGS) == 0;
    }

    private boolean crossSoftAssessmentSettingsIsSet() {
      return (initBits & INIT_BIT_CROSS_SOFT_ASSESSMENT_SETTINGS) == 0;
    }

    private boolean hotSpotAssessmentSettingsIsSet() {
      return (initBits & INIT_BIT_HOT_SPOT_ASSESSMENT_SETTINGS) == 0;
    }

    private boolean jobMetaDataAssessmentSettingsIsSet() {
      return (initBits & INIT_BIT_JOB_META_DATA_ASSESSMENT_SETTINGS) == 0;
    }

    private boolean propertyConflictAssessmentSettingsIsSet() {
      return (initBits & INIT_BIT_PROPERTY_CONFLICT_ASSESSMENT_SETTINGS) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ValidationInterpreterSettings is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!comparisonAssessmentSettingsIsSet()) attributes.add("comparisonAssessmentSettings");
      if (!crossSoftAssessmentSettingsIsSet()) attributes.add("crossSoftAssessmentSettings");
      if (!hotSpotAssessmentSettingsIsSet()) attributes.add("hotSpotAssessmentSettings");
      if (!jobMetaDataAssessmentSettingsIsSet()) attributes.add("jobMetaDataAssessmentSettings");
      if (!propertyConflictAssessmentSettingsIsSet()) attributes.add("propertyConflictAssessmentSettings");
      return "Cannot build ValidationInterpreterSettings, some of required attributes are not set " + attributes;
    }
  }

  /** @deprecated Holder for Jackson deserialization only. */
  @Generated(from = "AbstractValidationInterpreterSettings", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class JsonSettings
      extends AbstractValidationInterpreterSettings
  {
    @JsonIgnore
    @Nullable ComparisonAssessmentSettings comparisonAssessmentSettings;
    @JsonIgnore
    @Nullable CrossSoftAssessmentSettings crossSoftAssessmentSettings;
    @JsonIgnore
    @Nullable HotSpotAssessmentSettings hotSpotAssessmentSettings;
    @JsonIgnore
    @Nullable JobMetaDataAssessmentSettings jobMetaDataAssessmentSettings;
    @JsonIgnore
    @Nullable PropertyConflictAssessmentSettings propertyConflictAssessmentSettings;

    @JsonProperty(value = "comparisonAssessmentSettings", required = true)
    public void setComparisonAssessmentSettings(ComparisonAssessmentSettings comparisonAssessmentSettings) {
      this.comparisonAssessmentSettings = comparisonAssessmentSettings;
    }

    @JsonProperty(value = "crossSoftAssessmentSettings", required = true)
    public void setCrossSoftAssessmentSettings(CrossSoftAssessmentSettings crossSoftAssessmentSettings) {
      this.crossSoftAssessmentSettings = crossSoftAssessmentSettings;
    }

    @JsonProperty(value = "hotSpotAssessmentSettings", required = true)
    public void setHotSpotAssessmentSettings(HotSpotAssessmentSettings hotSpotAssessmentSettings) {
      this.hotSpotAssessmentSettings = hotSpotAssessmentSettings;
    }

    @JsonProperty(value = "jobMetaDataAssessmentSettings", required = true)
    public void setJobMetaDataAssessmentSettings(JobMetaDataAssessmentSettings jobMetaDataAssessmentSettings) {
      this.jobMetaDataAssessmentSettings = jobMetaDataAssessmentSettings;
    }

    @JsonProperty(value = "propertyConflictAssessmentSettings", required = true)
    public void setPropertyConflictAssessmentSettings(PropertyConflictAssessmentSettings propertyConflictAssessmentSettings) {
      this.propertyConflictAssessmentSettings = propertyConflictAssessmentSettings;
    }

    @Override
    public ComparisonAssessmentSettings comparisonAssessmentSettings() { throw new UnsupportedOperationException(); }

    @Override
    public CrossSoftAssessmentSettings crossSoftAssessmentSettings() { throw new UnsupportedOperationException(); }

    @Override
    public HotSpotAssessmentSettings hotSpotAssessmentSettings() { throw new UnsupportedOperationException(); }

    @Override
    public JobMetaDataAssessmentSettings jobMetaDataAssessmentSettings() { throw new UnsupportedOperationException(); }

    @Override
    public PropertyConflictAssessmentSettings propertyConflictAssessmentSettings() { throw new UnsupportedOperationException(); }
  }

  @Generated(from = "AbstractValidationInterpreterSettings", generator = "Immutables")
  public interface BuildStart {
    CrossSoftAssessmentSettingsBuildStage comparisonAssessmentSettings(ComparisonAssessmentSettings comparisonAssessmentSettings);
  }

  @Generated(from = "AbstractValidationInterpreterSettings", generator = "Immutables")
  public interface ComparisonAssessmentSettingsBuildStage extends BuildStart {
  }

  @Generated(from = "AbstractValidationInterpreterSettings", generator = "Immutables")
  public interface CrossSoftAssessmentSettingsBuildStage {
    HotSpotAssessmentSettingsBuildStage crossSoftAssessmentSettings(CrossSoftAssessmentSettings crossSoftAssessmentSettings);
  }

  @Generated(from = "AbstractValidationInterpreterSettings", generator = "Immutables")
  public interface HotSpotAssessmentSettingsBuildStage {
    JobMetaDataAssessmentSettingsBuildStage hotSpotAssessmentSettings(HotSpotAssessmentSettings hotSpotAssessmentSettings);
  }

  @Generated(from = "AbstractValidationInterpreterSettings", generator = "Immutables")
  public interface JobMetaDataAssessmentSettingsBuildStage {
    PropertyConflictAssessmentSettingsBuildStage jobMetaDataAssessmentSettings(JobMetaDataAssessmentSettings jobMetaDataAssessmentSettings);
  }

  @Generated(from = "AbstractValidationInterpreterSettings", generator = "Immutables")
  public interface PropertyConflictAssessmentSettingsBuildStage {
    BuildFinal propertyConflictAssessmentSettings(PropertyConflictAssessmentSettings propertyConflictAssessmentSettings);
  }

  @Generated(from = "AbstractValidationInterpreterSettings", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Builds a new {@link ValidationInterpreterSettings ValidationInterpreterSettings}.
     * @return An immutable instance of ValidationInterpreterSettings
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ValidationInterpreterSettings build();
  }
}
