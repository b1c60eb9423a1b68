package com.valtavo.jopt.config.json.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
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
@Generated(from = "AbstractJSONConfig", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class JSONConfig
    extends AbstractJSONConfig
{
  private final @Nullable CreatorSetting creatorSetting;
  private final @Nullable TextSolution textSolution;
  private final @Nullable OptimizationKeySetting keySetting;
  private final @Nullable OptimizationPersistenceSetting persistenceSetting;
  private final @Nullable PluginSettings pluginSettings;
  private final Duration timeOut;

  private JSONConfig(
      Optional<? extends CreatorSetting> creatorSetting,
      Optional<? extends TextSolution> textSolution,
      Optional<? extends OptimizationKeySetting> keySetting,
      Optional<? extends OptimizationPersistenceSetting> persistenceSetting,
      Optional<? extends PluginSettings> pluginSettings)
  {
    this.creatorSetting = creatorSetting.orElse(null);
    this.textSolution = textSolution.orElse(null);
    this.keySetting = keySetting.orElse(null);
    this.persistenceSetting = persistenceSetting.orElse(null);
    this.pluginSettings = pluginSettings.orElse(null);
    this.timeOut = Objects.requireNonNull(super.timeOut(), "timeOut");
  }

  private JSONConfig(Builder builder)
  {
    this.creatorSetting = builder.creatorSetting;
    this.textSolution = builder.textSolution;
    this.keySetting = builder.keySetting;
    this.persistenceSetting = builder.persistenceSetting;
    this.pluginSettings = builder.pluginSettings;
    this.timeOut = builder.timeOutIsSet()
        ? builder.timeOut
        : Objects.requireNonNull(super.timeOut(), "timeOut");
  }

  private JSONConfig(
      @Nullable CreatorSetting creatorSetting,
      @Nullable TextSolution textSolution,
      @Nullable OptimizationKeySetting keySetting,
      @Nullable OptimizationPersistenceSetting persistenceSetting,
      @Nullable PluginSettings pluginSettings,
      Duration timeOut)
  {
    this.creatorSetting = creatorSetting;
    this.textSolution = textSolution;
    this.keySetting = keySetting;
    this.persistenceSetting = persistenceSetting;
    this.pluginSettings = pluginSettings;
    this.timeOut = timeOut;
  }

  /**
   * @return The value of the {@code creatorSetting} attribute
   */
  @JsonProperty("creatorSetting")
  @Schema(
      name = "creatorSetting",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      description = "The creatorSetting")
  @Override
  public Optional<CreatorSetting> creatorSetting() {
    return Optional.ofNullable(creatorSetting);
  }

  /**
   * @return The value of the {@code textSolution} attribute
   */
  @JsonProperty("textSolution")
  @Schema(
      name = "textSolution",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      description = "The textSolution")
  @Override
  public Optional<TextSolution> textSolution() {
    return Optional.ofNullable(textSolution);
  }

  /**
   * @return The value of the {@code keySetting} attribute
   */
  @JsonProperty("keySetting")
  @Schema(
      name = "keySetting",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      description = "The keySetting")
  @Override
  public Optional<OptimizationKeySetting> keySetting() {
    return Optional.ofNullable(keySetting);
  }

  /**
   * @return The value of the {@code persistenceSetting} attribute
   */
  @JsonProperty("persistenceSetting")
  @Schema(
      name = "persistenceSetting",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      description = "The persistenceSetting")
  @Override
  public Optional<OptimizationPersistenceSetting> persistenceSetting() {
    return Optional.ofNullable(persistenceSetting);
  }

  /**
   * @return The value of the {@code pluginSettings} attribute
   */
  @JsonProperty("pluginSettings")
  @Schema(
      name = "pluginSettings",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      description = "The PluginSettings")
  @Override
  public Optional<PluginSettings> pluginSettings() {
    return Optional.ofNullable(pluginSettings);
  }

  /**
   * The timeout for the optimization run.
   * @return The value of the {@code timeOut} attribute
   */
  @JsonProperty("timeOut")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Schema(
      name = "timeOut",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      format = "duration",
      example = "PT2H",
      implementation = String.class,
      description = "The timeout for the optimization run.")
  @Override
  public Duration timeOut() {
    return timeOut;
  }

  /**
   * Copy the current immutable object with a value for {@link AbstractJSONConfig#creatorSetting() creatorSetting} attribute.
   *
   * @param value A new value for {@code creatorSetting}
   * @return A modified copy of the {@code this} object
   */
  public final JSONConfig withCreatorSetting(CreatorSetting value) {
    var newValue = Objects.requireNonNull(value, "creatorSetting");
    if (this.creatorSetting == newValue) {
      return this;
    }
    return new JSONConfig(
        newValue,
        this.textSolution,
        this.keySetting,
        this.persistenceSetting,
        this.pluginSettings,
        this.timeOut);
  }

  /**
   * Copy the current immutable object with an optional value for {@link AbstractJSONConfig#creatorSetting() creatorSetting} attribute.
   * A shallow reference equality check is used to prevent copying if the value is the same.
   *
   * @param optional A value for {@code creatorSetting}
   * @return A modified copy of {@code this} object
   */
  public final JSONConfig withCreatorSetting(Optional<? extends CreatorSetting> optional) {
    var value = optional.orElse(null);
    if (this.creatorSetting == value) {
      return this;
    }
    return new JSONConfig(
        value,
        this.textSolution,
        this.keySetting,
        this.persistenceSetting,
        this.pluginSettings,
        this.timeOut);
  }

  /**
   * Copy the current immutable object with a value for {@link AbstractJSONConfig#textSolution() textSolution} attribute.
   *
   * @param value A new value for {@code textSolution}
   * @return A modified copy of the {@code this} object
   */
  public final JSONConfig withTextSolution(TextSolution value) {
    var newValue = Objects.requireNonNull(value, "textSolution");
    if (this.textSolution == newValue) {
      return this;
    }
    return new JSONConfig(
        this.creatorSetting,
        newValue,
        this.keySetting,
        this.persistenceSetting,
        this.pluginSettings,
        this.timeOut);
  }

  /**
   * Copy the current immutable object with an optional value for {@link AbstractJSONConfig#textSolution() textSolution} attribute.
   * A shallow reference equality check is used to prevent copying if the value is the same.
   *
   * @param optional A value for {@code textSolution}
   * @return A modified copy of {@code this} object
   */
  public final JSONConfig withTextSolution(Optional<? extends TextSolution> optional) {
    var value = optional.orElse(null);
    if (this.textSolution == value) {
      return this;
    }
    return new JSONConfig(
        this.creatorSetting,
        value,
        this.keySetting,
        this.persistenceSetting,
        this.pluginSettings,
        this.timeOut);
  }

  /**
   * Copy the current immutable object with a value for {@link AbstractJSONConfig#keySetting() keySetting} attribute.
   *
   * @param value A new value for {@code keySetting}
   * @return A modified copy of the {@code this} object
   */
  public final JSONConfig withKeySetting(OptimizationKeySetting value) {
    var newValue = Objects.requireNonNull(value, "keySetting");
    if (this.keySetting == newValue) {
      return this;
    }
    return new JSONConfig(
        this.creatorSetting,
        this.textSolution,
        newValue,
        this.persistenceSetting,
        this.pluginSettings,
        this.timeOut);
  }

  /**
   * Copy the current immutable object with an optional value for {@link AbstractJSONConfig#keySetting() keySetting} attribute.
   * A shallow reference equality check is used to prevent copying if the value is the same.
   *
   * @param optional A value for {@code keySetting}
   * @return A modified copy of {@code this} object
   */
  public final JSONConfig withKeySetting(Optional<? extends OptimizationKeySetting> optional) {
    var value = optional.orElse(null);
    if (this.keySetting == value) {
      return this;
    }
    return new JSONConfig(
        this.creatorSetting,
        this.textSolution,
        value,
        this.persistenceSetting,
        this.pluginSettings,
        this.timeOut);
  }

  /**
   * Copy the current immutable object with a value for {@link AbstractJSONConfig#persistenceSetting() persistenceSetting} attribute.
   *
   * @param value A new value for {@code persistenceSetting}
   * @return A modified copy of the {@code this} object
   */
  public final JSONConfig withPersistenceSetting(OptimizationPersistenceSetting value) {
    var newValue = Objects.requireNonNull(value, "persistenceSetting");
    if (this.persistenceSetting == newValue) {
      return this;
    }
    return new JSONConfig(
        this.creatorSetting,
        this.textSolution,
        this.keySetting,
        newValue,
        this.pluginSettings,
        this.timeOut);
  }

  /**
   * Copy the current immutable object with an optional value for {@link AbstractJSONConfig#persistenceSetting() persistenceSetting} attribute.
   * A shallow reference equality check is used to prevent copying if the value is the same.
   *
   * @param optional A value for {@code persistenceSetting}
   * @return A modified copy of {@code this} object
   */
  public final JSONConfig withPersistenceSetting(Optional<? extends OptimizationPersistenceSetting> optional) {
    var value = optional.orElse(null);
    if (this.persistenceSetting == value) {
      return this;
    }
    return new JSONConfig(
        this.creatorSetting,
        this.textSolution,
        this.keySetting,
        value,
        this.pluginSettings,
        this.timeOut);
  }

  /**
   * Copy the current immutable object with a value for {@link AbstractJSONConfig#pluginSettings() pluginSettings} attribute.
   *
   * @param value A new value for {@code pluginSettings}
   * @return A modified copy of the {@code this} object
   */
  public final JSONConfig withPluginSettings(PluginSettings value) {
    var newValue = Objects.requireNonNull(value, "pluginSettings");
    if (this.pluginSettings == newValue) {
      return this;
    }
    return new JSONConfig(
        this.creatorSetting,
        this.textSolution,
        this.keySetting,
        this.persistenceSetting,
        newValue,
        this.timeOut);
  }

  /**
   * Copy the current immutable object with an optional value for {@link AbstractJSONConfig#pluginSettings() pluginSettings} attribute.
   * A shallow reference equality check is used to prevent copying if the value is the same.
   *
   * @param optional A value for {@code pluginSettings}
   * @return A modified copy of {@code this} object
   */
  public final JSONConfig withPluginSettings(Optional<? extends PluginSettings> optional) {
    var value = optional.orElse(null);
    if (this.pluginSettings == value) {
      return this;
    }
    return new JSONConfig(
        this.creatorSetting,
        this.textSolution,
        this.keySetting,
        this.persistenceSetting,
        value,
        this.timeOut);
  }

  /**
   * Copy the current immutable object with a value for {@link AbstractJSONConfig#timeOut() timeOut} attribute.
   *
   * @param value A new value for {@code timeOut}
   * @return A modified copy of the {@code this} object
   */
  public final JSONConfig withTimeOut(Duration value) {
    if (this.timeOut == value) {
      return this;
    }
    var newValue = Objects.requireNonNull(value, "timeOut");
    return new JSONConfig(
        this.creatorSetting,
        this.textSolution,
        this.keySetting,
        this.persistenceSetting,
        this.pluginSettings,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code JSONConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof JSONConfig
        && equalsByValue((JSONConfig) another);
  }

  private boolean equalsByValue(JSONConfig another) {
    return Objects.equals(this.creatorSetting, another.creatorSetting)
        && Objects.equals(this.textSolution, another.textSolution)
        && Objects.equals(this.keySetting, another.keySetting)
        && Objects.equals(this.persistenceSetting, another.persistenceSetting)
        && Objects.equals(this.pluginSettings, another.pluginSettings)
        && this.timeOut.equals(another.timeOut);
  }

  /**
   * Computes a hash code from attributes: {@code creatorSetting}, {@code textSolution}, {@code keySetting}, {@code persistenceSetting}, {@code pluginSettings}, {@code timeOut}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(creatorSetting);
    h += (h << 5) + Objects.hashCode(textSolution);
    h += (h << 5) + Objects.hashCode(keySetting);
    h += (h << 5) + Objects.hashCode(persistenceSetting);
    h += (h << 5) + Objects.hashCode(pluginSettings);
    h += (h << 5) + timeOut.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code JSONConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JSONConfig")
        .omitNullValues()
        .add("creatorSetting", creatorSetting)
        .add("textSolution", textSolution)
        .add("keySetting", keySetting)
        .add("persistenceSetting", persistenceSetting)
        .add("pluginSettings", pluginSettings)
        .add("timeOut", timeOut)
        .toString();
  }

  /**
   * Construct a new immutable {@code JSONConfig} instance.
   * @param creatorSetting The value for the {@code creatorSetting} attribute
   * @param textSolution The value for the {@code textSolution} attribute
   * @param keySetting The value for the {@code keySetting} attribute
   * @param persistenceSetting The value for the {@code persistenceSetting} attribute
   * @param pluginSettings The value for the {@code pluginSettings} attribute
   * @return An immutable JSONConfig instance
   */
  public static JSONConfig of(Optional<? extends CreatorSetting> creatorSetting, Optional<? extends TextSolution> textSolution, Optional<? extends OptimizationKeySetting> keySetting, Optional<? extends OptimizationPersistenceSetting> persistenceSetting, Optional<? extends PluginSettings> pluginSettings) {
    return new JSONConfig(creatorSetting, textSolution, keySetting, persistenceSetting, pluginSettings);
  }

  /**
   * Creates an immutable copy of a {@link AbstractJSONConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JSONConfig instance
   */
  static JSONConfig copyOf(AbstractJSONConfig instance) {
    if (instance instanceof JSONConfig) {
      return (JSONConfig) instance;
    }
    return JSONConfig.builder()
        .creatorSetting(instance.creatorSetting())
        .textSolution(instance.textSolution())
        .keySetting(instance.keySetting())
        .persistenceSetting(instance.persistenceSetting())
        .pluginSettings(instance.pluginSettings())
        .timeOut(instance.timeOut())
        .build();
  }

  /**
   * Creates a builder for {@link JSONConfig JSONConfig}.
   * @return A new JSONConfig builder
   */
  public static JSONConfig.Builder builder() {
    return new JSONConfig.Builder();
  }

  /**
   * Delegating creator used by Jackson: builds an instance from the attributes set on the {@link Json} holder.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static JSONConfig fromJson(Json json) {
    JSONConfig.Builder builder = JSONConfig.builder();
    if (json.creatorSettingIsSet) {
      builder.creatorSetting(json._creatorSetting);
    }
    if (json.textSolutionIsSet) {
      builder.textSolution(json._textSolution);
    }
    if (json.keySettingIsSet) {
      builder.keySetting(json._keySetting);
    }
    if (json.persistenceSettingIsSet) {
      builder.persistenceSetting(json._persistenceSetting);
    }
    if (json.pluginSettingsIsSet) {
      builder.pluginSettings(json._pluginSettings);
    }
    if (json.timeOutIsSet) {
      builder.timeOut(json._timeOut);
    }
    return builder.build();
  }

  /**
   * Builds instances of type {@link JSONConfig JSONConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJSONConfig", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_CREATOR_SETTING = 0x1L;
    private static final long OPT_BIT_TEXT_SOLUTION = 0x2L;
    private static final long OPT_BIT_KEY_SETTING = 0x4L;
    private static final long OPT_BIT_PERSISTENCE_SETTING = 0x8L;
    private static final long OPT_BIT_PLUGIN_SETTINGS = 0x10L;
    private static final long OPT_BIT_TIME_OUT = 0x20L;
    private long optBits;

    private @Nullable CreatorSetting creatorSetting;
    private @Nullable TextSolution textSolution;
    private @Nullable OptimizationKeySetting keySetting;
    private @Nullable OptimizationPersistenceSetting persistenceSetting;
    private @Nullable PluginSettings pluginSettings;
    private @Nullable Duration timeOut;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig#creatorSetting() creatorSetting} attribute.
     * @param creatorSetting The value for creatorSetting
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder creatorSetting(CreatorSetting creatorSetting) {
      checkNotIsSet(creatorSettingIsSet(), "creatorSetting");
      this.creatorSetting = Objects.requireNonNull(creatorSetting, "creatorSetting");
      optBits |= OPT_BIT_CREATOR_SETTING;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJSONConfig#creatorSetting() creatorSetting} to creatorSetting.
     * @param creatorSetting The value for creatorSetting
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("creatorSetting")
    public final Builder creatorSetting(Optional<? extends CreatorSetting> creatorSetting) {
      checkNotIsSet(creatorSettingIsSet(), "creatorSetting");
      this.creatorSetting = creatorSetting.orElse(null);
      optBits |= OPT_BIT_CREATOR_SETTING;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig#textSolution() textSolution} attribute.
     * @param textSolution The value for textSolution
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder textSolution(TextSolution textSolution) {
      checkNotIsSet(textSolutionIsSet(), "textSolution");
      this.textSolution = Objects.requireNonNull(textSolution, "textSolution");
      optBits |= OPT_BIT_TEXT_SOLUTION;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJSONConfig#textSolution() textSolution} to textSolution.
     * @param textSolution The value for textSolution
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("textSolution")
    public final Builder textSolution(Optional<? extends TextSolution> textSolution) {
      checkNotIsSet(textSolutionIsSet(), "textSolution");
      this.textSolution = textSolution.orElse(null);
      optBits |= OPT_BIT_TEXT_SOLUTION;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig#keySetting() keySetting} attribute.
     * @param keySetting The value for keySetting
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder keySetting(OptimizationKeySetting keySetting) {
      checkNotIsSet(keySettingIsSet(), "keySetting");
      this.keySetting = Objects.requireNonNull(keySetting, "keySetting");
      optBits |= OPT_BIT_KEY_SETTING;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJSONConfig#keySetting() keySetting} to keySetting.
     * @param keySetting The value for keySetting
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("keySetting")
    public final Builder keySetting(Optional<? extends OptimizationKeySetting> keySetting) {
      checkNotIsSet(keySettingIsSet(), "keySetting");
      this.keySetting = keySetting.orElse(null);
      optBits |= OPT_BIT_KEY_SETTING;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig#persistenceSetting() persistenceSetting} attribute.
     * @param persistenceSetting The value for persistenceSetting
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder persistenceSetting(OptimizationPersistenceSetting persistenceSetting) {
      checkNotIsSet(persistenceSettingIsSet(), "persistenceSetting");
      this.persistenceSetting = Objects.requireNonNull(persistenceSetting, "persistenceSetting");
      optBits |= OPT_BIT_PERSISTENCE_SETTING;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJSONConfig#persistenceSetting() persistenceSetting} to persistenceSetting.
     * @param persistenceSetting The value for persistenceSetting
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("persistenceSetting")
    public final Builder persistenceSetting(Optional<? extends OptimizationPersistenceSetting> persistenceSetting) {
      checkNotIsSet(persistenceSettingIsSet(), "persistenceSetting");
      this.persistenceSetting = persistenceSetting.orElse(null);
      optBits |= OPT_BIT_PERSISTENCE_SETTING;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig#pluginSettings() pluginSettings} attribute.
     * @param pluginSettings The value for pluginSettings
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder pluginSettings(PluginSettings pluginSettings) {
      checkNotIsSet(pluginSettingsIsSet(), "pluginSettings");
      this.pluginSettings = Objects.requireNonNull(pluginSettings, "pluginSettings");
      optBits |= OPT_BIT_PLUGIN_SETTINGS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJSONConfig#pluginSettings() pluginSettings} to pluginSettings.
     * @param pluginSettings The value for pluginSettings
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("pluginSettings")
    public final Builder pluginSettings(Optional<? extends PluginSettings> pluginSettings) {
      checkNotIsSet(pluginSettingsIsSet(), "pluginSettings");
      this.pluginSettings = pluginSettings.orElse(null);
      optBits |= OPT_BIT_PLUGIN_SETTINGS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig#timeOut() timeOut} attribute.
     * @param timeOut The value for timeOut
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("timeOut")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public final Builder timeOut(Duration timeOut) {
      checkNotIsSet(timeOutIsSet(), "timeOut");
      this.timeOut = Objects.requireNonNull(timeOut, "timeOut");
      optBits |= OPT_BIT_TIME_OUT;
      return this;
    }

    /**
     * Builds a new {@link JSONConfig JSONConfig}.
     * @return An immutable instance of JSONConfig
     */
    public JSONConfig build() {
      return new JSONConfig(this);
    }

    private boolean creatorSettingIsSet() {
      return (optBits & OPT_BIT_CREATOR_SETTING) != 0;
    }

    private boolean textSolutionIsSet() {
      return (optBits & OPT_BIT_TEXT_SOLUTION) != 0;
    }

    private boolean keySettingIsSet() {
      return (optBits & OPT_BIT_KEY_SETTING) != 0;
    }

    private boolean persistenceSettingIsSet() {
      return (optBits & OPT_BIT_PERSISTENCE_SETTING) != 0;
    }

    private boolean pluginSettingsIsSet() {
      return (optBits & OPT_BIT_PLUGIN_SETTINGS) != 0;
    }

    private boolean timeOutIsSet() {
      return (optBits & OPT_BIT_TIME_OUT) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name)
    {
      if (isSet)
        throw new IllegalStateException("Builder of JSONConfig is strict, attribute is already set: ".concat(name));
    }
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractJSONConfig", generator = "Immutables")
  static final class Json extends AbstractJSONConfig {
    @JsonIgnore @Nullable Optional<CreatorSetting> _creatorSetting = Optional.empty();
    @JsonIgnore boolean creatorSettingIsSet;
    @JsonIgnore @Nullable Optional<TextSolution> _textSolution = Optional.empty();
    @JsonIgnore boolean textSolutionIsSet;
    @JsonIgnore @Nullable Optional<OptimizationKeySetting> _keySetting = Optional.empty();
    @JsonIgnore boolean keySettingIsSet;
    @JsonIgnore @Nullable Optional<OptimizationPersistenceSetting> _persistenceSetting = Optional.empty();
    @JsonIgnore boolean persistenceSettingIsSet;
    @JsonIgnore @Nullable Optional<PluginSettings> _pluginSettings = Optional.empty();
    @JsonIgnore boolean pluginSettingsIsSet;
    @JsonIgnore @Nullable Duration _timeOut;
    @JsonIgnore boolean timeOutIsSet;

    @JsonProperty("creatorSetting")
    @Schema(name = "creatorSetting", requiredMode = Schema.RequiredMode.NOT_REQUIRED, description = "The creatorSetting")
    public void setCreatorSetting(Optional<CreatorSetting> creatorSetting) {
      this._creatorSetting = creatorSetting;
      this.creatorSettingIsSet = creatorSetting != null;
    }

    @JsonProperty("textSolution")
    @Schema(name = "textSolution", requiredMode = Schema.RequiredMode.NOT_REQUIRED, description = "The textSolution")
    public void setTextSolution(Optional<TextSolution> textSolution) {
      this._textSolution = textSolution;
      this.textSolutionIsSet = textSolution != null;
    }

    @JsonProperty("keySetting")
    @Schema(name = "keySetting", requiredMode = Schema.RequiredMode.NOT_REQUIRED, description = "The keySetting")
    public void setKeySetting(Optional<OptimizationKeySetting> keySetting) {
      this._keySetting = keySetting;
      this.keySettingIsSet = keySetting != null;
    }

    @JsonProperty("persistenceSetting")
    @Schema(name = "persistenceSetting", requiredMode = Schema.RequiredMode.NOT_REQUIRED, description = "The persistenceSetting")
    public void setPersistenceSetting(Optional<OptimizationPersistenceSetting> persistenceSetting) {
      this._persistenceSetting = persistenceSetting;
      this.persistenceSettingIsSet = persistenceSetting != null;
    }

    @JsonProperty("pluginSettings")
    @Schema(name = "pluginSettings", requiredMode = Schema.RequiredMode.NOT_REQUIRED, description = "The PluginSettings")
    public void setPluginSettings(Optional<PluginSettings> pluginSettings) {
      this._pluginSettings = pluginSettings;
      this.pluginSettingsIsSet = pluginSettings != null;
    }

    /**
     * The timeout for the optimization run.
     */
    @JsonProperty("timeOut")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @Schema(name = "timeOut", implementation = String.class, format = "duration", example = "PT2H", requiredMode = Schema.RequiredMode.NOT_REQUIRED, description = "The timeout for the optimization run.")
    public void setTimeOut(Duration timeOut) {
      this._timeOut = timeOut;
      this.timeOutIsSet = timeOut != null;
    }

    @Override
    public Optional<CreatorSetting> creatorSetting() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<TextSolution> textSolution() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<OptimizationKeySetting> keySetting() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<OptimizationPersistenceSetting> persistenceSetting() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<PluginSettings> pluginSettings() { throw new UnsupportedOperationException(); }
    @Override
    public Duration timeOut() { throw new UnsupportedOperationException(); }
  }
}
