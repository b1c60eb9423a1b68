package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.objective;

import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.WeightConflictRule;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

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

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractPropertyConflictAssessmentSettings", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class PropertyConflictAssessmentSettings extends AbstractPropertyConflictAssessmentSettings {
  private final Boolean doPropertyConflictAnalysis;
  private final List<WeightConflictRule> conflictRules;
  private final @Nullable ObjectiveAssessmentSettings objectiveAssessmentSettings;
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile LazyInitializer initShim = new LazyInitializer();

  private PropertyConflictAssessmentSettings(Optional<? extends ObjectiveAssessmentSettings> objectiveAssessmentSettings) {
    this.objectiveAssessmentSettings = objectiveAssessmentSettings.orElse(null);
    this.doPropertyConflictAnalysis = initShim.getDoPropertyConflictAnalysis();
    this.conflictRules = initShim.getConflictRules();
    this.initShim = null;
  }

  private PropertyConflictAssessmentSettings(Builder builder) {
    this.objectiveAssessmentSettings = builder.objectiveAssessmentSettings;
    if (builder.doPropertyConflictAnalysisIsSet()) {
      initShim.setDoPropertyConflictAnalysis(builder.doPropertyConflictAnalysis);
    }
    if (builder.conflictRulesIsSet()) {
      initShim.setConflictRules(builder.conflictRules);
    }
    this.doPropertyConflictAnalysis = initShim.getDoPropertyConflictAnalysis();
    this.conflictRules = initShim.getConflictRules();
    this.initShim = null;
  }

  private PropertyConflictAssessmentSettings(
      Boolean doPropertyConflictAnalysis,
      List<WeightConflictRule> conflictRules,
      @Nullable ObjectiveAssessmentSettings objectiveAssessmentSettings) {
    this.doPropertyConflictAnalysis = doPropertyConflictAnalysis;
    this.conflictRules = conflictRules;
    this.objectiveAssessmentSettings = objectiveAssessmentSettings;
    this.initShim = null;
  }

  private final class LazyInitializer {
    final PropertyConflictAssessmentSettings owner = PropertyConflictAssessmentSettings.this;

    private byte doPropertyConflictAnalysisState;
    private Boolean doPropertyConflictAnalysisValue;

    Boolean getDoPropertyConflictAnalysis() {
      if (doPropertyConflictAnalysisState == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (doPropertyConflictAnalysisState == STAGE_UNINITIALIZED) {
        doPropertyConflictAnalysisState = STAGE_INITIALIZING;
        this.doPropertyConflictAnalysisValue =
            Objects.requireNonNull(owner.super$doPropertyConflictAnalysis(), "doPropertyConflictAnalysis");
        doPropertyConflictAnalysisState = STAGE_INITIALIZED;
      }
      return doPropertyConflictAnalysisValue;
    }

    void setDoPropertyConflictAnalysis(Boolean doPropertyConflictAnalysis) {
      this.doPropertyConflictAnalysisValue = doPropertyConflictAnalysis;
      doPropertyConflictAnalysisState = STAGE_INITIALIZED;
    }

    private byte conflictRulesState;
    private List<WeightConflictRule> conflictRulesValue;

    List<WeightConflictRule> getConflictRules() {
      if (conflictRulesState == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (conflictRulesState == STAGE_UNINITIALIZED) {
        conflictRulesState = STAGE_INITIALIZING;
        this.conflictRulesValue =
            Objects.requireNonNull(owner.super$conflictRules(), "conflictRules");
        conflictRulesState = STAGE_INITIALIZED;
      }
      return conflictRulesValue;
    }

    void setConflictRules(List<WeightConflictRule> conflictRules) {
      this.conflictRulesValue = conflictRules;
      conflictRulesState = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (doPropertyConflictAnalysisState == STAGE_INITIALIZING) attributes.add("doPropertyConflictAnalysis");
      if (conflictRulesState == STAGE_INITIALIZING) attributes.add("conflictRules");
      return "Cannot build PropertyConflictAssessmentSettings, attribute initializers form cycle " + attributes;
    }
  }

  @Override
  @JsonProperty("doPropertyConflictAnalysis")
  @Schema(
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    description = "Enables or disables the property-conflict analysis step.",
    name = "doPropertyConflictAnalysis")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  public Boolean doPropertyConflictAnalysis() {
    LazyInitializer initShim = this.initShim;
    return initShim != null
        ? initShim.getDoPropertyConflictAnalysis()
        : this.doPropertyConflictAnalysis;
  }

  @Override
  @JsonProperty("conflictRules")
  public List<WeightConflictRule> conflictRules() {
    LazyInitializer initShim = this.initShim;
    return initShim != null
        ? initShim.getConflictRules()
        : this.conflictRules;
  }

  @Override
  @JsonProperty("objectiveAssessmentSettings")
  public Optional<ObjectiveAssessmentSettings> objectiveAssessmentSettings() {
    return Optional.ofNullable(objectiveAssessmentSettings);
  }

  public final PropertyConflictAssessmentSettings withDoPropertyConflictAnalysis(Boolean value) {
    Boolean newValue = Objects.requireNonNull(value, "doPropertyConflictAnalysis");
    if (this.doPropertyConflictAnalysis.equals(newValue)) return this;
    return new PropertyConflictAssessmentSettings(newValue, this.conflictRules, this.objectiveAssessmentSettings);
  }

  public final PropertyConflictAssessmentSettings withConflictRules(List<WeightConflictRule> value) {
    if (this.conflictRules == value) return this;
    List<WeightConflictRule> newValue = Objects.requireNonNull(value, "conflictRules");
    return new PropertyConflictAssessmentSettings(this.doPropertyConflictAnalysis, newValue, this.objectiveAssessmentSettings);
  }

  public final PropertyConflictAssessmentSettings withObjectiveAssessmentSettings(ObjectiveAssessmentSettings value) {
    @Nullable ObjectiveAssessmentSettings newValue = Objects.requireNonNull(value, "objectiveAssessmentSettings");
    if (this.objectiveAssessmentSettings == newValue) return this;
    return new PropertyConflictAssessmentSettings(this.doPropertyConflictAnalysis, this.conflictRules, newValue);
  }

  public final PropertyConflictAssessmentSettings withObjectiveAssessmentSettings(Optional<? extends ObjectiveAssessmentSettings> optional) {
    @Nullable ObjectiveAssessmentSettings value = optional.orElse(null);
    if (this.objectiveAssessmentSettings == value) return this;
    return new PropertyConflictAssessmentSettings(this.doPropertyConflictAnalysis, this.conflictRules, value);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof PropertyConflictAssessmentSettings
        && equalTo((PropertyConflictAssessmentSettings) another);
  }

  private boolean equalTo(PropertyConflictAssessmentSettings another) {
    return doPropertyConflictAnalysis.equals(another.doPropertyConflictAnalysis)
        && conflictRules.equals(another.conflictRules)
        && Objects.equals(objectiveAssessmentSettings, another.objectiveAssessmentSettings);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + doPropertyConflictAnalysis.hashCode();
    h += (h << 5) + conflictRules.hashCode();
    h += (h << 5) + Objects.hashCode(objectiveAssessmentSettings);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("PropertyConflictAssessmentSettings")
        .omitNullValues()
        .add("doPropertyConflictAnalysis", doPropertyConflictAnalysis)
        .add("conflictRules", conflictRules)
        .add("objectiveAssessmentSettings", objectiveAssessmentSettings)
        .toString();
  }

  /** @deprecated This creator is only for Jackson instantiation, i.e. "deserialization" */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static PropertyConflictAssessmentSettings fromJson(JsonDeserializationHolder json) {
    Builder builder = PropertyConflictAssessmentSettings.builder();
    if (json.doPropertyConflictAnalysisIsSet) {
      builder.doPropertyConflictAnalysis(json.doPropertyConflictAnalysis);
    }
    if (json.conflictRulesIsSet) {
      builder.conflictRules(json.conflictRules);
    }
    if (json.objectiveAssessmentSettingsIsSet) {
      builder.objectiveAssessmentSettings(json.objectiveAssessmentSettings);
    }
    return builder.build();
  }

  /**
   * This instance is equal to all instances of {@code PropertyConflictAssessmentSettings} that have equal attribute values.
   * @return A non-null {@code PropertyConflictAssessmentSettings} instance
   */
  public static PropertyConflictAssessmentSettings of(Optional<? extends ObjectiveAssessmentSettings> objectiveAssessmentSettings) {
    return new PropertyConflictAssessmentSettings(objectiveAssessmentSettings);
  }

  /**
   * Creates an immutable copy of a {@link AbstractPropertyConflictAssessmentSettings} value.
   * Uses accessors to get values to initialize or copy the new instance.
   * This method is safe for running concurrently in multiple threads.
   * @param instance The instance to copy
   * @return A copied immutable PropertyConflictAssessmentSettings instance
   */
  public static PropertyConflictAssessmentSettings copyOf(AbstractPropertyConflictAssessmentSettings instance) {
    if (instance instanceof PropertyConflictAssessmentSettings) {
      return (PropertyConflictAssessmentSettings) instance;
    }
    return PropertyConflictAssessmentSettings.builder()
        .doPropertyConflictAnalysis(instance.doPropertyConflictAnalysis())
        .conflictRules(instance.conflictRules())
        .objectiveAssessmentSettings(instance.objectiveAssessmentSettings())
        .build();
  }

  /**
   * Creates a builder for {@link PropertyConflictAssessmentSettings PropertyConflictAssessmentSettings}.
   * <pre>
   * PropertyConflictAssessmentSettings.builder()
   *    .doPropertyConflictAnalysis(Boolean) // optional {@link AbstractPropertyConflictAssessmentSettings#doPropertyConflictAnalysis() doPropertyConflictAnalysis}
   *    .conflictRules(List&amp;lt;com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.WeightConflictRule&amp;gt;) // optional {@link AbstractPropertyConflictAssessmentSettings#conflictRules() conflictRules}
   *    .objectiveAssessmentSettings(ObjectiveAssessmentSettings) // optional {@link AbstractPropertyConflictAssessmentSettings#objectiveAssessmentSettings() objectiveAssessmentSettings}
   *    .build();
   * </pre>
   * @return A new PropertyConflictAssessmentSettings builder
   */
  public static Builder builder() {
    return new Builder();
  }

  // Default values declared by the abstract type, used by the lazy initializer.
  private Boolean super$doPropertyConflictAnalysis() {
    return super.doPropertyConflictAnalysis();
  }

  private List<WeightConflictRule> super$conflictRules() {
    return super.conflictRules();
  }

  /**
   * Builds instances of type {@link PropertyConflictAssessmentSettings PropertyConflictAssessmentSettings}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractPropertyConflictAssessmentSettings", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_DO_PROPERTY_CONFLICT_ANALYSIS = 0x1L;
    private static final long OPT_BIT_CONFLICT_RULES = 0x2L;
    private static final long OPT_BIT_OBJECTIVE_ASSESSMENT_SETTINGS = 0x4L;
    private long optBits;

    private @Nullable Boolean doPropertyConflictAnalysis;
    private @Nullable List<WeightConflictRule> conflictRules;
    private @Nullable ObjectiveAssessmentSettings objectiveAssessmentSettings;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractPropertyConflictAssessmentSettings#doPropertyConflictAnalysis() doPropertyConflictAnalysis} attribute.
     * @param doPropertyConflictAnalysis The value for doPropertyConflictAnalysis 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("doPropertyConflictAnalysis")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue 
    public final Builder doPropertyConflictAnalysis(Boolean doPropertyConflictAnalysis) {
      checkNotIsSet(doPropertyConflictAnalysisIsSet(), "doPropertyConflictAnalysis");
      this.doPropertyConflictAnalysis = Objects.requireNonNull(doPropertyConflictAnalysis, "doPropertyConflictAnalysis");
      optBits |= OPT_BIT_DO_PROPERTY_CONFLICT_ANALYSIS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractPropertyConflictAssessmentSettings#conflictRules() conflictRules} attribute.
     * @param conflictRules The value for conflictRules 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("conflictRules")
    @CanIgnoreReturnValue 
    public final Builder conflictRules(List<WeightConflictRule> conflictRules) {
      checkNotIsSet(conflictRulesIsSet(), "conflictRules");
      this.conflictRules = Objects.requireNonNull(conflictRules, "conflictRules");
      optBits |= OPT_BIT_CONFLICT_RULES;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractPropertyConflictAssessmentSettings#objectiveAssessmentSettings() objectiveAssessmentSettings} to objectiveAssessmentSettings.
     * @param objectiveAssessmentSettings The value for objectiveAssessmentSettings
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder objectiveAssessmentSettings(ObjectiveAssessmentSettings objectiveAssessmentSettings) {
      checkNotIsSet(objectiveAssessmentSettingsIsSet(), "objectiveAssessmentSettings");
      this.objectiveAssessmentSettings = Objects.requireNonNull(objectiveAssessmentSettings, "objectiveAssessmentSettings");
      optBits |= OPT_BIT_OBJECTIVE_ASSESSMENT_SETTINGS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractPropertyConflictAssessmentSettings#objectiveAssessmentSettings() objectiveAssessmentSettings} to objectiveAssessmentSettings.
     * @param objectiveAssessmentSettings The value for objectiveAssessmentSettings
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("objectiveAssessmentSettings")
    @CanIgnoreReturnValue 
    public final Builder objectiveAssessmentSettings(Optional<? extends ObjectiveAssessmentSettings> objectiveAssessmentSettings) {
      checkNotIsSet(objectiveAssessmentSettingsIsSet(), "objectiveAssessmentSettings");
      this.objectiveAssessmentSettings = objectiveAssessmentSettings.orElse(null);
      optBits |= OPT_BIT_OBJECTIVE_ASSESSMENT_SETTINGS;
      return this;
    }

    /**
     * Builds a new {@link PropertyConflictAssessmentSettings PropertyConflictAssessmentSettings}.
     * @return An immutable instance of PropertyConflictAssessmentSettings
     */
    public PropertyConflictAssessmentSettings build() {
      return new PropertyConflictAssessmentSettings(this);
    }

    private boolean doPropertyConflictAnalysisIsSet() {
      return (optBits & OPT_BIT_DO_PROPERTY_CONFLICT_ANALYSIS) != 0;
    }

    private boolean conflictRulesIsSet() {
      return (optBits & OPT_BIT_CONFLICT_RULES) != 0;
    }

    private boolean objectiveAssessmentSettingsIsSet() {
      return (optBits & OPT_BIT_OBJECTIVE_ASSESSMENT_SETTINGS) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of PropertyConflictAssessmentSettings is strict, attribute is already set: ".concat(name));
    }
  }

  /**
   * Used by Jackson for deserialization.
   * @deprecated This class is not meant to be used as an API.
   */
  @Generated(from = "AbstractPropertyConflictAssessmentSettings", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class JsonDeserializationHolder extends AbstractPropertyConflictAssessmentSettings {
    @JsonIgnore
    @Nullable Boolean doPropertyConflictAnalysis;
    @JsonIgnore
    boolean doPropertyConflictAnalysisIsSet;
    @JsonIgnore
    @Nullable List<WeightConflictRule> conflictRules;
    @JsonIgnore
    boolean conflictRulesIsSet;
    @JsonIgnore
    @Nullable Optional<ObjectiveAssessmentSettings> objectiveAssessmentSettings = Optional.empty();
    @JsonIgnore
    boolean objectiveAssessmentSettingsIsSet;

    @JsonProperty("doPropertyConflictAnalysis")
    @Schema(
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      description = "Enables or disables the property-conflict analysis step.",
      name = "doPropertyConflictAnalysis")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setDoPropertyConflictAnalysis(Boolean doPropertyConflictAnalysis) {
      this.doPropertyConflictAnalysis = doPropertyConflictAnalysis;
      this.doPropertyConflictAnalysisIsSet = doPropertyConflictAnalysis != null;
    }

    @JsonProperty("conflictRules")
    public void setConflictRules(List<WeightConflictRule> conflictRules) {
      this.conflictRules = conflictRules;
      this.conflictRulesIsSet = conflictRules != null;
    }

    @JsonProperty("objectiveAssessmentSettings")
    public void setObjectiveAssessmentSettings(Optional<ObjectiveAssessmentSettings> objectiveAssessmentSettings) {
      this.objectiveAssessmentSettings = objectiveAssessmentSettings;
      this.objectiveAssessmentSettingsIsSet = objectiveAssessmentSettings != null;
    }

    @Override
    public Boolean doPropertyConflictAnalysis() { throw new UnsupportedOperationException(); }

    @Override
    public List<WeightConflictRule> conflictRules() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<ObjectiveAssessmentSettings> objectiveAssessmentSettings() { throw new UnsupportedOperationException(); }
  }
}
