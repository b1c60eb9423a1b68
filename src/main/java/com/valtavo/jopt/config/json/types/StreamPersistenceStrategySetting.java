package com.valtavo.jopt.config.json.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Generated(from = "AbstractJSONConfig.AbstractStreamPersistenceStrategySetting", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
public final class StreamPersistenceStrategySetting
    extends AbstractJSONConfig.AbstractStreamPersistenceStrategySetting {
  private final boolean saveProgress;
  private final boolean cycleProgress;
  private final boolean saveStatus;
  private final boolean cycleStatus;
  private final boolean saveWarning;
  private final boolean saveError;

  private transient volatile InitShim initShim = new InitShim();

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;

  @Generated(from = "AbstractJSONConfig.AbstractStreamPersistenceStrategySetting", generator = "Immutables")
  @SuppressWarnings("CheckReturnValue")
  private final class InitShim {
    private byte saveProgressBuildStage = STAGE_UNINITIALIZED;
    private boolean saveProgress;
    @SuppressWarnings("CheckReturnValue")
    boolean saveProgress() {
      if (saveProgressBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (saveProgressBuildStage == STAGE_UNINITIALIZED) {
        saveProgressBuildStage = STAGE_INITIALIZING;
        this.saveProgress = StreamPersistenceStrategySetting.super.saveProgress();
        saveProgressBuildStage = STAGE_INITIALIZED;
      }
      return this.saveProgress;
    }

    @SuppressWarnings("CheckReturnValue")
    void saveProgress(boolean saveProgress) {
      this.saveProgress = saveProgress;
      saveProgressBuildStage = STAGE_INITIALIZED;
    }
    private byte cycleProgressBuildStage = STAGE_UNINITIALIZED;
    private boolean cycleProgress;
    @SuppressWarnings("CheckReturnValue")
    boolean cycleProgress() {
      if (cycleProgressBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (cycleProgressBuildStage == STAGE_UNINITIALIZED) {
        cycleProgressBuildStage = STAGE_INITIALIZING;
        this.cycleProgress = StreamPersistenceStrategySetting.super.cycleProgress();
        cycleProgressBuildStage = STAGE_INITIALIZED;
      }
      return this.cycleProgress;
    }

    @SuppressWarnings("CheckReturnValue")
    void cycleProgress(boolean cycleProgress) {
      this.cycleProgress = cycleProgress;
      cycleProgressBuildStage = STAGE_INITIALIZED;
    }
    private byte saveStatusBuildStage = STAGE_UNINITIALIZED;
    private boolean saveStatus;
    @SuppressWarnings("CheckReturnValue")
    boolean saveStatus() {
      if (saveStatusBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (saveStatusBuildStage == STAGE_UNINITIALIZED) {
        saveStatusBuildStage = STAGE_INITIALIZING;
        this.saveStatus = StreamPersistenceStrategySetting.super.saveStatus();
        saveStatusBuildStage = STAGE_INITIALIZED;
      }
      return this.saveStatus;
    }

    @SuppressWarnings("CheckReturnValue")
    void saveStatus(boolean saveStatus) {
      this.saveStatus = saveStatus;
      saveStatusBuildStage = STAGE_INITIALIZED;
    }
    private byte cycleStatusBuildStage = STAGE_UNINITIALIZED;
    private boolean cycleStatus;
    @SuppressWarnings("CheckReturnValue")
    boolean cycleStatus() {
      if (cycleStatusBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (cycleStatusBuildStage == STAGE_UNINITIALIZED) {
        cycleStatusBuildStage = STAGE_INITIALIZING;
        this.cycleStatus = StreamPersistenceStrategySetting.super.cycleStatus();
        cycleStatusBuildStage = STAGE_INITIALIZED;
      }
      return this.cycleStatus;
    }

    @SuppressWarnings("CheckReturnValue")
    void cycleStatus(boolean cycleStatus) {
      this.cycleStatus = cycleStatus;
      cycleStatusBuildStage = STAGE_INITIALIZED;
    }
    private byte saveWarningBuildStage = STAGE_UNINITIALIZED;
    private boolean saveWarning;
    @SuppressWarnings("CheckReturnValue")
    boolean saveWarning() {
      if (saveWarningBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (saveWarningBuildStage == STAGE_UNINITIALIZED) {
        saveWarningBuildStage = STAGE_INITIALIZING;
        this.saveWarning = StreamPersistenceStrategySetting.super.saveWarning();
        saveWarningBuildStage = STAGE_INITIALIZED;
      }
      return this.saveWarning;
    }

    @SuppressWarnings("CheckReturnValue")
    void saveWarning(boolean saveWarning) {
      this.saveWarning = saveWarning;
      saveWarningBuildStage = STAGE_INITIALIZED;
    }
    private byte saveErrorBuildStage = STAGE_UNINITIALIZED;
    private boolean saveError;
    @SuppressWarnings("CheckReturnValue")
    boolean saveError() {
      if (saveErrorBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (saveErrorBuildStage == STAGE_UNINITIALIZED) {
        saveErrorBuildStage = STAGE_INITIALIZING;
        this.saveError = StreamPersistenceStrategySetting.super.saveError();
        saveErrorBuildStage = STAGE_INITIALIZED;
      }
      return this.saveError;
    }

    @SuppressWarnings("CheckReturnValue")
    void saveError(boolean saveError) {
      this.saveError = saveError;
      saveErrorBuildStage = STAGE_INITIALIZED;
    }
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (saveProgressBuildStage == STAGE_INITIALIZING) attributes.add("saveProgress");
      if (cycleProgressBuildStage == STAGE_INITIALIZING) attributes.add("cycleProgress");
      if (saveStatusBuildStage == STAGE_INITIALIZING) attributes.add("saveStatus");
      if (cycleStatusBuildStage == STAGE_INITIALIZING) attributes.add("cycleStatus");
      if (saveWarningBuildStage == STAGE_INITIALIZING) attributes.add("saveWarning");
      if (saveErrorBuildStage == STAGE_INITIALIZING) attributes.add("saveError");
      return "Cannot build StreamPersistenceStrategySetting, attribute initializers form cycle " + attributes;
    }
  }

  @SuppressWarnings("CheckReturnValue")
  private StreamPersistenceStrategySetting(Builder builder) {
    if (builder.saveProgressIsSet()) {
      initShim.saveProgress(builder.saveProgress);
    }
    if (builder.cycleProgressIsSet()) {
      initShim.cycleProgress(builder.cycleProgress);
    }
    if (builder.saveStatusIsSet()) {
      initShim.saveStatus(builder.saveStatus);
    }
    if (builder.cycleStatusIsSet()) {
      initShim.cycleStatus(builder.cycleStatus);
    }
    if (builder.saveWarningIsSet()) {
      initShim.saveWarning(builder.saveWarning);
    }
    if (builder.saveErrorIsSet()) {
      initShim.saveError(builder.saveError);
    }
    this.saveProgress = initShim.saveProgress();
    this.cycleProgress = initShim.cycleProgress();
    this.saveStatus = initShim.saveStatus();
    this.cycleStatus = initShim.cycleStatus();
    this.saveWarning = initShim.saveWarning();
    this.saveError = initShim.saveError();
    this.initShim = null;
  }

  @SuppressWarnings("CheckReturnValue")
  private StreamPersistenceStrategySetting(
      boolean saveProgress,
      boolean cycleProgress,
      boolean saveStatus,
      boolean cycleStatus,
      boolean saveWarning,
      boolean saveError) {
    this.saveProgress = saveProgress;
    this.cycleProgress = cycleProgress;
    this.saveStatus = saveStatus;
    this.cycleStatus = cycleStatus;
    this.saveWarning = saveWarning;
    this.saveError = saveError;
    this.initShim = null;
  }

  /**
   * The saveProgress.
   */
  @Override
  @JsonProperty("saveProgress")
  @Schema(description = "The saveProgress", name = "saveProgress", requiredMode = Schema.RequiredMode.REQUIRED)
  public boolean saveProgress() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.saveProgress()
        : this.saveProgress;
  }

  /**
   * Cycle progress. Only takes action if saveProgress is true.
   */
  @Override
  @JsonProperty("cycleProgress")
  @Schema(description = "Cycle progress. Only takes action if saveProgress is true.", name = "cycleProgress", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "true")
  public boolean cycleProgress() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.cycleProgress()
        : this.cycleProgress;
  }

  /**
   * The saveStatus.
   */
  @Override
  @JsonProperty("saveStatus")
  @Schema(description = "The saveStatus", name = "saveStatus", requiredMode = Schema.RequiredMode.REQUIRED)
  public boolean saveStatus() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.saveStatus()
        : this.saveStatus;
  }

  /**
   * Cycle status. Only takes action if saveStatus is true.
   */
  @Override
  @JsonProperty("cycleStatus")
  @Schema(description = "Cycle status. Only takes action if saveStatus is true.", name = "cycleStatus", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "true")
  public boolean cycleStatus() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.cycleStatus()
        : this.cycleStatus;
  }

  /**
   * The saveWarning.
   */
  @Override
  @JsonProperty("saveWarning")
  @Schema(description = "The saveWarning", name = "saveWarning", requiredMode = Schema.RequiredMode.REQUIRED, example = "true")
  public boolean saveWarning() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.saveWarning()
        : this.saveWarning;
  }

  /**
   * The saveError.
   */
  @Override
  @JsonProperty("saveError")
  @Schema(description = "The saveError", name = "saveError", requiredMode = Schema.RequiredMode.REQUIRED, example = "true")
  public boolean saveError() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.saveError()
        : this.saveError;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#saveProgress() saveProgress} attribute.
   * If the value is unchanged, {@code this} is returned.
   * @param value A new value for saveProgress
   * @return A modified copy of the {@code this} object
   */
  public final StreamPersistenceStrategySetting withSaveProgress(boolean value) {
    if (this.saveProgress == value) return this;
    return new StreamPersistenceStrategySetting(
        value,
        this.cycleProgress,
        this.saveStatus,
        this.cycleStatus,
        this.saveWarning,
        this.saveError);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#cycleProgress() cycleProgress} attribute.
   * If the value is unchanged, {@code this} is returned.
   * @param value A new value for cycleProgress
   * @return A modified copy of the {@code this} object
   */
  public final StreamPersistenceStrategySetting withCycleProgress(boolean value) {
    if (this.cycleProgress == value) return this;
    return new StreamPersistenceStrategySetting(
        this.saveProgress,
        value,
        this.saveStatus,
        this.cycleStatus,
        this.saveWarning,
        this.saveError);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#saveStatus() saveStatus} attribute.
   * If the value is unchanged, {@code this} is returned.
   * @param value A new value for saveStatus
   * @return A modified copy of the {@code this} object
   */
  public final StreamPersistenceStrategySetting withSaveStatus(boolean value) {
    if (this.saveStatus == value) return this;
    return new StreamPersistenceStrategySetting(
        this.saveProgress,
        this.cycleProgress,
        value,
        this.cycleStatus,
        this.saveWarning,
        this.saveError);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#cycleStatus() cycleStatus} attribute.
   * If the value is unchanged, {@code this} is returned.
   * @param value A new value for cycleStatus
   * @return A modified copy of the {@code this} object
   */
  public final StreamPersistenceStrategySetting withCycleStatus(boolean value) {
    if (this.cycleStatus == value) return this;
    return new StreamPersistenceStrategySetting(
        this.saveProgress,
        this.cycleProgress,
        this.saveStatus,
        value,
        this.saveWarning,
        this.saveError);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#saveWarning() saveWarning} attribute.
   * If the value is unchanged, {@code this} is returned.
   * @param value A new value for saveWarning
   * @return A modified copy of the {@code this} object
   */
  public final StreamPersistenceStrategySetting withSaveWarning(boolean value) {
    if (this.saveWarning == value) return this;
    return new StreamPersistenceStrategySetting(
        this.saveProgress,
        this.cycleProgress,
        this.saveStatus,
        this.cycleStatus,
        value,
        this.saveError);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#saveError() saveError} attribute.
   * If the value is unchanged, {@code this} is returned.
   * @param value A new value for saveError
   * @return A modified copy of the {@code this} object
   */
  public final StreamPersistenceStrategySetting withSaveError(boolean value) {
    if (this.saveError == value) return this;
    return new StreamPersistenceStrategySetting(
        this.saveProgress,
        this.cycleProgress,
        this.saveStatus,
        this.cycleStatus,
        this.saveWarning,
        value);
  }

  /**
   * This instance is equal to all instances of {@code StreamPersistenceStrategySetting} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof StreamPersistenceStrategySetting
        && equalsByValue((StreamPersistenceStrategySetting) another);
  }

  private boolean equalsByValue(StreamPersistenceStrategySetting another) {
    return saveProgress == another.saveProgress
        && cycleProgress == another.cycleProgress
        && saveStatus == another.saveStatus
        && cycleStatus == another.cycleStatus
        && saveWarning == another.saveWarning
        && saveError == another.saveError;
  }

  /**
   * Computes a hash code from attributes: {@code saveProgress}, {@code cycleProgress}, {@code saveStatus}, {@code cycleStatus}, {@code saveWarning}, {@code saveError}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(saveProgress);
    h += (h << 5) + Booleans.hashCode(cycleProgress);
    h += (h << 5) + Booleans.hashCode(saveStatus);
    h += (h << 5) + Booleans.hashCode(cycleStatus);
    h += (h << 5) + Booleans.hashCode(saveWarning);
    h += (h << 5) + Booleans.hashCode(saveError);
    return h;
  }

  /**
   * Prints the immutable value {@code StreamPersistenceStrategySetting} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StreamPersistenceStrategySetting")
        .omitNullValues()
        .add("saveProgress", saveProgress)
        .add("cycleProgress", cycleProgress)
        .add("saveStatus", saveStatus)
        .add("cycleStatus", cycleStatus)
        .add("saveWarning", saveWarning)
        .add("saveError", saveError)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StreamPersistenceStrategySetting instance
   */
  static StreamPersistenceStrategySetting copyOf(AbstractJSONConfig.AbstractStreamPersistenceStrategySetting instance) {
    if (instance instanceof StreamPersistenceStrategySetting) {
      return (StreamPersistenceStrategySetting) instance;
    }
    return StreamPersistenceStrategySetting.builder()
        .saveProgress(instance.saveProgress())
        .cycleProgress(instance.cycleProgress())
        .saveStatus(instance.saveStatus())
        .cycleStatus(instance.cycleStatus())
        .saveWarning(instance.saveWarning())
        .saveError(instance.saveError())
        .build();
  }

  /**
   * Creates a builder for {@link StreamPersistenceStrategySetting StreamPersistenceStrategySetting}.
   * <pre>
   * StreamPersistenceStrategySetting.builder()
   *    .saveProgress(boolean) // {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#saveProgress() saveProgress}
   *    .cycleProgress(boolean) // {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#cycleProgress() cycleProgress}
   *    .saveStatus(boolean) // {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#saveStatus() saveStatus}
   *    .cycleStatus(boolean) // {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#cycleStatus() cycleStatus}
   *    .saveWarning(boolean) // {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#saveWarning() saveWarning}
   *    .saveError(boolean) // {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#saveError() saveError}
   *    .build();
   * </pre>
   * @return A new StreamPersistenceStrategySetting builder
   */
  public static StreamPersistenceStrategySetting.Builder builder() {
    return new StreamPersistenceStrategySetting.Builder();
  }

  /**
   * Builds instances of type {@link StreamPersistenceStrategySetting StreamPersistenceStrategySetting}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJSONConfig.AbstractStreamPersistenceStrategySetting", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_SAVE_PROGRESS = 0x1L;
    private static final long OPT_BIT_CYCLE_PROGRESS = 0x2L;
    private static final long OPT_BIT_SAVE_STATUS = 0x4L;
    private static final long OPT_BIT_CYCLE_STATUS = 0x8L;
    private static final long OPT_BIT_SAVE_WARNING = 0x10L;
    private static final long OPT_BIT_SAVE_ERROR = 0x20L;
    private long optBits;

    private boolean saveProgress;
    private boolean cycleProgress;
    private boolean saveStatus;
    private boolean cycleStatus;
    private boolean saveWarning;
    private boolean saveError;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#saveProgress() saveProgress} attribute.
     * @param saveProgress The value for saveProgress 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("saveProgress")
    public final Builder saveProgress(boolean saveProgress) {
      checkNotIsSet(saveProgressIsSet(), "saveProgress");
      this.saveProgress = saveProgress;
      optBits |= OPT_BIT_SAVE_PROGRESS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#cycleProgress() cycleProgress} attribute.
     * @param cycleProgress The value for cycleProgress 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("cycleProgress")
    public final Builder cycleProgress(boolean cycleProgress) {
      checkNotIsSet(cycleProgressIsSet(), "cycleProgress");
      this.cycleProgress = cycleProgress;
      optBits |= OPT_BIT_CYCLE_PROGRESS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#saveStatus() saveStatus} attribute.
     * @param saveStatus The value for saveStatus 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("saveStatus")
    public final Builder saveStatus(boolean saveStatus) {
      checkNotIsSet(saveStatusIsSet(), "saveStatus");
      this.saveStatus = saveStatus;
      optBits |= OPT_BIT_SAVE_STATUS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#cycleStatus() cycleStatus} attribute.
     * @param cycleStatus The value for cycleStatus 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("cycleStatus")
    public final Builder cycleStatus(boolean cycleStatus) {
      checkNotIsSet(cycleStatusIsSet(), "cycleStatus");
      this.cycleStatus = cycleStatus;
      optBits |= OPT_BIT_CYCLE_STATUS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#saveWarning() saveWarning} attribute.
     * @param saveWarning The value for saveWarning 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("saveWarning")
    public final Builder saveWarning(boolean saveWarning) {
      checkNotIsSet(saveWarningIsSet(), "saveWarning");
      this.saveWarning = saveWarning;
      optBits |= OPT_BIT_SAVE_WARNING;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStrategySetting#saveError() saveError} attribute.
     * @param saveError The value for saveError 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("saveError")
    public final Builder saveError(boolean saveError) {
      checkNotIsSet(saveErrorIsSet(), "saveError");
      this.saveError = saveError;
      optBits |= OPT_BIT_SAVE_ERROR;
      return this;
    }

    /**
     * Builds a new {@link StreamPersistenceStrategySetting StreamPersistenceStrategySetting}.
     * Attributes that were not set take their default values.
     * @return An immutable instance of StreamPersistenceStrategySetting
     */
    public StreamPersistenceStrategySetting build() {
      return new StreamPersistenceStrategySetting(this);
    }

    private boolean saveProgressIsSet() {
      return (optBits & OPT_BIT_SAVE_PROGRESS) != 0;
    }

    private boolean cycleProgressIsSet() {
      return (optBits & OPT_BIT_CYCLE_PROGRESS) != 0;
    }

    private boolean saveStatusIsSet() {
      return (optBits & OPT_BIT_SAVE_STATUS) != 0;
    }

    private boolean cycleStatusIsSet() {
      return (optBits & OPT_BIT_CYCLE_STATUS) != 0;
    }

    private boolean saveWarningIsSet() {
      return (optBits & OPT_BIT_SAVE_WARNING) != 0;
    }

    private boolean saveErrorIsSet() {
      return (optBits & OPT_BIT_SAVE_ERROR) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of StreamPersistenceStrategySetting is strict, attribute is already set: ".concat(name));
    }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated This creator is only for Jackson, it is not indended for direct use.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static StreamPersistenceStrategySetting fromJson(Json json) {
    Builder builder = StreamPersistenceStrategySetting.builder();
    if (json.saveProgressIsSet) {
      builder.saveProgress(json.saveProgress);
    }
    if (json.cycleProgressIsSet) {
      builder.cycleProgress(json.cycleProgress);
    }
    if (json.saveStatusIsSet) {
      builder.saveStatus(json.saveStatus);
    }
    if (json.cycleStatusIsSet) {
      builder.cycleStatus(json.cycleStatus);
    }
    if (json.saveWarningIsSet) {
      builder.saveWarning(json.saveWarning);
    }
    if (json.saveErrorIsSet) {
      builder.saveError(json.saveError);
    }
    return builder.build();
  }

  /**
   * Simple JSON-binding data structure to be used with Jackson    ObjectMapper
   * to deserialize JSON as an immutable value object.
   * Should not be used directly in the application, and has package-private access level even to avoid accidental usage.
   */
  @JsonDeserialize
  @Deprecated
  @Generated(from = "AbstractJSONConfig.AbstractStreamPersistenceStrategySetting", generator = "Immutables")
  static final class Json extends AbstractJSONConfig.AbstractStreamPersistenceStrategySetting {
    @JsonIgnore boolean saveProgress;
    @JsonIgnore boolean saveProgressIsSet;
    @JsonIgnore boolean cycleProgress;
    @JsonIgnore boolean cycleProgressIsSet;
    @JsonIgnore boolean saveStatus;
    @JsonIgnore boolean saveStatusIsSet;
    @JsonIgnore boolean cycleStatus;
    @JsonIgnore boolean cycleStatusIsSet;
    @JsonIgnore boolean saveWarning;
    @JsonIgnore boolean saveWarningIsSet;
    @JsonIgnore boolean saveError;
    @JsonIgnore boolean saveErrorIsSet;

    @JsonProperty("saveProgress")
    @Schema(description = "The saveProgress", name = "saveProgress", requiredMode = Schema.RequiredMode.REQUIRED)
    public void setSaveProgress(boolean saveProgress) {
      this.saveProgress = saveProgress;
      this.saveProgressIsSet = true;
    }

    @JsonProperty("cycleProgress")
    @Schema(description = "Cycle progress. Only takes action if saveProgress is true.", name = "cycleProgress", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "true")
    public void setCycleProgress(boolean cycleProgress) {
      this.cycleProgress = cycleProgress;
      this.cycleProgressIsSet = true;
    }

    @JsonProperty("saveStatus")
    @Schema(description = "The saveStatus", name = "saveStatus", requiredMode = Schema.RequiredMode.REQUIRED)
    public void setSaveStatus(boolean saveStatus) {
      this.saveStatus = saveStatus;
      this.saveStatusIsSet = true;
    }

    @JsonProperty("cycleStatus")
    @Schema(description = "Cycle status. Only takes action if saveStatus is true.", name = "cycleStatus", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "true")
    public void setCycleStatus(boolean cycleStatus) {
      this.cycleStatus = cycleStatus;
      this.cycleStatusIsSet = true;
    }

    @JsonProperty("saveWarning")
    @Schema(description = "The saveWarning", name = "saveWarning", requiredMode = Schema.RequiredMode.REQUIRED, example = "true")
    public void setSaveWarning(boolean saveWarning) {
      this.saveWarning = saveWarning;
      this.saveWarningIsSet = true;
    }

    @JsonProperty("saveError")
    @Schema(description = "The saveError", name = "saveError", requiredMode = Schema.RequiredMode.REQUIRED, example = "true")
    public void setSaveError(boolean saveError) {
      this.saveError = saveError;
      this.saveErrorIsSet = true;
    }

    @Override
    public boolean saveProgress() { throw new UnsupportedOperationException(); }

    @Override
    public boolean cycleProgress() { throw new UnsupportedOperationException(); }

    @Override
    public boolean saveStatus() { throw new UnsupportedOperationException(); }

    @Override
    public boolean cycleStatus() { throw new UnsupportedOperationException(); }

    @Override
    public boolean saveWarning() { throw new UnsupportedOperationException(); }

    @Override
    public boolean saveError() { throw new UnsupportedOperationException(); }
  }
}
