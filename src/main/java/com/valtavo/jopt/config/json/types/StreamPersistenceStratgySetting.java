package com.valtavo.jopt.config.json.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractJSONConfig.AbstractStreamPersistenceStratgySetting", generator = "Immutables")
@SuppressWarnings({"all"})
@Immutable
@SuppressFBWarnings
@JsonIgnoreProperties(ignoreUnknown = true)
public final class StreamPersistenceStratgySetting
    extends AbstractJSONConfig.AbstractStreamPersistenceStratgySetting {
  private final boolean saveProgress;
  private final boolean cycleProgress;
  private final boolean saveStatus;
  private final boolean cycleStatus;
  private final boolean saveWarning;
  private final boolean saveError;
  private StreamPersistenceStratgySetting(Builder builder) {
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
  private StreamPersistenceStratgySetting(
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
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  @SuppressWarnings("Immutable")
  private transient volatile InitShim initShim = new InitShim();
  @Generated(from = "AbstractJSONConfig.AbstractStreamPersistenceStratgySetting", generator = "Immutables")
  private final class InitShim {
    private byte saveProgressBuildStage = STAGE_UNINITIALIZED;
    private boolean saveProgress;
    boolean saveProgress() {
      if (saveProgressBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (saveProgressBuildStage == STAGE_UNINITIALIZED) {
        saveProgressBuildStage = STAGE_INITIALIZING;
        this.saveProgress = StreamPersistenceStratgySetting.super.saveProgress();
        saveProgressBuildStage = STAGE_INITIALIZED;
      }
      return this.saveProgress;
    }

    void saveProgress(boolean saveProgress) {
      this.saveProgress = saveProgress;
      saveProgressBuildStage = STAGE_INITIALIZED;
    }
    private byte cycleProgressBuildStage = STAGE_UNINITIALIZED;
    private boolean cycleProgress;
    boolean cycleProgress() {
      if (cycleProgressBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (cycleProgressBuildStage == STAGE_UNINITIALIZED) {
        cycleProgressBuildStage = STAGE_INITIALIZING;
        this.cycleProgress = StreamPersistenceStratgySetting.super.cycleProgress();
        cycleProgressBuildStage = STAGE_INITIALIZED;
      }
      return this.cycleProgress;
    }

    void cycleProgress(boolean cycleProgress) {
      this.cycleProgress = cycleProgress;
      cycleProgressBuildStage = STAGE_INITIALIZED;
    }
    private byte saveStatusBuildStage = STAGE_UNINITIALIZED;
    private boolean saveStatus;
    boolean saveStatus() {
      if (saveStatusBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (saveStatusBuildStage == STAGE_UNINITIALIZED) {
        saveStatusBuildStage = STAGE_INITIALIZING;
        this.saveStatus = StreamPersistenceStratgySetting.super.saveStatus();
        saveStatusBuildStage = STAGE_INITIALIZED;
      }
      return this.saveStatus;
    }

    void saveStatus(boolean saveStatus) {
      this.saveStatus = saveStatus;
      saveStatusBuildStage = STAGE_INITIALIZED;
    }
    private byte cycleStatusBuildStage = STAGE_UNINITIALIZED;
    private boolean cycleStatus;
    boolean cycleStatus() {
      if (cycleStatusBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (cycleStatusBuildStage == STAGE_UNINITIALIZED) {
        cycleStatusBuildStage = STAGE_INITIALIZING;
        this.cycleStatus = StreamPersistenceStratgySetting.super.cycleStatus();
        cycleStatusBuildStage = STAGE_INITIALIZED;
      }
      return this.cycleStatus;
    }

    void cycleStatus(boolean cycleStatus) {
      this.cycleStatus = cycleStatus;
      cycleStatusBuildStage = STAGE_INITIALIZED;
    }
    private byte saveWarningBuildStage = STAGE_UNINITIALIZED;
    private boolean saveWarning;
    boolean saveWarning() {
      if (saveWarningBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (saveWarningBuildStage == STAGE_UNINITIALIZED) {
        saveWarningBuildStage = STAGE_INITIALIZING;
        this.saveWarning = StreamPersistenceStratgySetting.super.saveWarning();
        saveWarningBuildStage = STAGE_INITIALIZED;
      }
      return this.saveWarning;
    }

    void saveWarning(boolean saveWarning) {
      this.saveWarning = saveWarning;
      saveWarningBuildStage = STAGE_INITIALIZED;
    }
    private byte saveErrorBuildStage = STAGE_UNINITIALIZED;
    private boolean saveError;
    boolean saveError() {
      if (saveErrorBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (saveErrorBuildStage == STAGE_UNINITIALIZED) {
        saveErrorBuildStage = STAGE_INITIALIZING;
        this.saveError = StreamPersistenceStratgySetting.super.saveError();
        saveErrorBuildStage = STAGE_INITIALIZED;
      }
      return this.saveError;
    }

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
      return "Cannot build StreamPersistenceStratgySetting, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * @return The value of the {@code saveProgress} attribute
   */
  @JsonProperty("saveProgress")
  @Schema(description = "The saveProgress",
      name = "saveProgress",
    requiredMode = Schema.RequiredMode.REQUIRED
  )
  @Override
  public boolean saveProgress() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.saveProgress()
        : this.saveProgress;
  }

  /**
   * @return The value of the {@code cycleProgress} attribute
   */
  @JsonProperty("cycleProgress")
  @Schema(description = "Cycle progress. Only takes action if saveProgress is true.",
      name = "cycleProgress",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    example = "true"
  )
  @Override
  public boolean cycleProgress() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.cycleProgress()
        : this.cycleProgress;
  }

  /**
   * @return The value of the {@code saveStatus} attribute
   */
  @JsonProperty("saveStatus")
  @Schema(description = "The saveStatus",
      name = "saveStatus",
    requiredMode = Schema.RequiredMode.REQUIRED
  )
  @Override
  public boolean saveStatus() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.saveStatus()
        : this.saveStatus;
  }

  /**
   * @return The value of the {@code cycleStatus} attribute
   */
  @JsonProperty("cycleStatus")
  @Schema(description = "Cycle status. Only takes action if saveStatus is true.",
      name = "cycleStatus",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    example = "true"
  )
  @Override
  public boolean cycleStatus() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.cycleStatus()
        : this.cycleStatus;
  }

  /**
   * @return The value of the {@code saveWarning} attribute
   */
  @JsonProperty("saveWarning")
  @Schema(description = "The saveWarning",
      name = "saveWarning",
    requiredMode = Schema.RequiredMode.REQUIRED,
    example = "true"
  )
  @Override
  public boolean saveWarning() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.saveWarning()
        : this.saveWarning;
  }

  /**
   * @return The value of the {@code saveError} attribute
   */
  @JsonProperty("saveError")
  @Schema(description = "The saveError",
      name = "saveError",
    requiredMode = Schema.RequiredMode.REQUIRED,
    example = "true"
  )
  @Override
  public boolean saveError() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.saveError()
        : this.saveError;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#saveProgress() saveProgress} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for saveProgress
   * @return A modified copy of the {@code this} object
   */
  public final StreamPersistenceStratgySetting withSaveProgress(boolean value) {
    if (this.saveProgress == value) return this;
    return new StreamPersistenceStratgySetting(value, this.cycleProgress, this.saveStatus, this.cycleStatus, this.saveWarning, this.saveError);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#cycleProgress() cycleProgress} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cycleProgress
   * @return A modified copy of the {@code this} object
   */
  public final StreamPersistenceStratgySetting withCycleProgress(boolean value) {
    if (this.cycleProgress == value) return this;
    return new StreamPersistenceStratgySetting(this.saveProgress, value, this.saveStatus, this.cycleStatus, this.saveWarning, this.saveError);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#saveStatus() saveStatus} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for saveStatus
   * @return A modified copy of the {@code this} object
   */
  public final StreamPersistenceStratgySetting withSaveStatus(boolean value) {
    if (this.saveStatus == value) return this;
    return new StreamPersistenceStratgySetting(this.saveProgress, this.cycleProgress, value, this.cycleStatus, this.saveWarning, this.saveError);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#cycleStatus() cycleStatus} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cycleStatus
   * @return A modified copy of the {@code this} object
   */
  public final StreamPersistenceStratgySetting withCycleStatus(boolean value) {
    if (this.cycleStatus == value) return this;
    return new StreamPersistenceStratgySetting(this.saveProgress, this.cycleProgress, this.saveStatus, value, this.saveWarning, this.saveError);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#saveWarning() saveWarning} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for saveWarning
   * @return A modified copy of the {@code this} object
   */
  public final StreamPersistenceStratgySetting withSaveWarning(boolean value) {
    if (this.saveWarning == value) return this;
    return new StreamPersistenceStratgySetting(this.saveProgress, this.cycleProgress, this.saveStatus, this.cycleStatus, value, this.saveError);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#saveError() saveError} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for saveError
   * @return A modified copy of the {@code this} object
   */
  public final StreamPersistenceStratgySetting withSaveError(boolean value) {
    if (this.saveError == value) return this;
    return new StreamPersistenceStratgySetting(this.saveProgress, this.cycleProgress, this.saveStatus, this.cycleStatus, this.saveWarning, value);
  }

  /**
   * This instance is equal to all instances of {@code StreamPersistenceStratgySetting} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof StreamPersistenceStratgySetting
        && equalTo((StreamPersistenceStratgySetting) another);
  }

  private boolean equalTo(StreamPersistenceStratgySetting another) {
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
   * Prints the immutable value {@code StreamPersistenceStratgySetting} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StreamPersistenceStratgySetting")
        .omitNullValues()
        .add("saveProgress", saveProgress)
        .add("cycleProgress", cycleProgress)
        .add("saveStatus", saveStatus)
        .add("cycleStatus", cycleStatus)
        .add("saveWarning", saveWarning)
        .add("saveError", saveError)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static StreamPersistenceStratgySetting fromJson(Json json) {
    Builder builder = builder();
    if (json.saveProgressIsSet) {
      builder.saveProgress(json._saveProgress);
    }
    if (json.cycleProgressIsSet) {
      builder.cycleProgress(json._cycleProgress);
    }
    if (json.saveStatusIsSet) {
      builder.saveStatus(json._saveStatus);
    }
    if (json.cycleStatusIsSet) {
      builder.cycleStatus(json._cycleStatus);
    }
    if (json.saveWarningIsSet) {
      builder.saveWarning(json._saveWarning);
    }
    if (json.saveErrorIsSet) {
      builder.saveError(json._saveError);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting} instance. Returns the instance itself if it is already immutable.
   * @param instance The instance to copy
   * @return A copied immutable StreamPersistenceStratgySetting instance
   */
  @SuppressWarnings("ShortCircuitBoolean")
  static StreamPersistenceStratgySetting copyOf(AbstractJSONConfig.AbstractStreamPersistenceStratgySetting instance) {
    if (instance instanceof StreamPersistenceStratgySetting) {
      return (StreamPersistenceStratgySetting) instance;
    }
    return StreamPersistenceStratgySetting.builder()
        .saveProgress(instance.saveProgress())
        .cycleProgress(instance.cycleProgress())
        .saveStatus(instance.saveStatus())
        .cycleStatus(instance.cycleStatus())
        .saveWarning(instance.saveWarning())
        .saveError(instance.saveError())
        .build();
  }

  /**
   * Creates a builder for {@link StreamPersistenceStratgySetting StreamPersistenceStratgySetting}.
   * @return A new StreamPersistenceStratgySetting builder
   */
  public static StreamPersistenceStratgySetting.Builder builder() {
    return new StreamPersistenceStratgySetting.Builder();
  }

  /**
   * Builds instances of type {@link StreamPersistenceStratgySetting StreamPersistenceStratgySetting}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJSONConfig.AbstractStreamPersistenceStratgySetting", generator = "Immutables")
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
     * Initializes the value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#saveProgress() saveProgress} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#saveProgress() saveProgress}.
     * @param saveProgress The value for saveProgress
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("saveProgress")
    @CanIgnoreReturnValue
    public final Builder saveProgress(boolean saveProgress) {
      checkNotIsSet(saveProgressIsSet(), "saveProgress");
      this.saveProgress = saveProgress;
      optBits |= OPT_BIT_SAVE_PROGRESS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#cycleProgress() cycleProgress} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#cycleProgress() cycleProgress}.
     * @param cycleProgress The value for cycleProgress
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("cycleProgress")
    @CanIgnoreReturnValue
    public final Builder cycleProgress(boolean cycleProgress) {
      checkNotIsSet(cycleProgressIsSet(), "cycleProgress");
      this.cycleProgress = cycleProgress;
      optBits |= OPT_BIT_CYCLE_PROGRESS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#saveStatus() saveStatus} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#saveStatus() saveStatus}.
     * @param saveStatus The value for saveStatus
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("saveStatus")
    @CanIgnoreReturnValue
    public final Builder saveStatus(boolean saveStatus) {
      checkNotIsSet(saveStatusIsSet(), "saveStatus");
      this.saveStatus = saveStatus;
      optBits |= OPT_BIT_SAVE_STATUS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#cycleStatus() cycleStatus} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#cycleStatus() cycleStatus}.
     * @param cycleStatus The value for cycleStatus
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("cycleStatus")
    @CanIgnoreReturnValue
    public final Builder cycleStatus(boolean cycleStatus) {
      checkNotIsSet(cycleStatusIsSet(), "cycleStatus");
      this.cycleStatus = cycleStatus;
      optBits |= OPT_BIT_CYCLE_STATUS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#saveWarning() saveWarning} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#saveWarning() saveWarning}.
     * @param saveWarning The value for saveWarning
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("saveWarning")
    @CanIgnoreReturnValue
    public final Builder saveWarning(boolean saveWarning) {
      checkNotIsSet(saveWarningIsSet(), "saveWarning");
      this.saveWarning = saveWarning;
      optBits |= OPT_BIT_SAVE_WARNING;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#saveError() saveError} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link AbstractJSONConfig.AbstractStreamPersistenceStratgySetting#saveError() saveError}.
     * @param saveError The value for saveError
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("saveError")
    @CanIgnoreReturnValue
    public final Builder saveError(boolean saveError) {
      checkNotIsSet(saveErrorIsSet(), "saveError");
      this.saveError = saveError;
      optBits |= OPT_BIT_SAVE_ERROR;
      return this;
    }

    /**
     * Builds a new {@link StreamPersistenceStratgySetting StreamPersistenceStratgySetting}.
     * @return An immutable instance of StreamPersistenceStratgySetting
     */
    public StreamPersistenceStratgySetting build() {
      return new StreamPersistenceStratgySetting(this);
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
      if (isSet) throw new IllegalStateException("Builder of StreamPersistenceStratgySetting is strict, attribute is already set: ".concat(name));
    }
  }

  @Deprecated
  @Generated(from = "AbstractJSONConfig.AbstractStreamPersistenceStratgySetting", generator = "Immutables")
  @JsonDeserialize
  static final class Json extends AbstractJSONConfig.AbstractStreamPersistenceStratgySetting {
    @JsonIgnore boolean _saveProgress;
    @JsonIgnore boolean saveProgressIsSet;
    @JsonIgnore boolean _cycleProgress;
    @JsonIgnore boolean cycleProgressIsSet;
    @JsonIgnore boolean _saveStatus;
    @JsonIgnore boolean saveStatusIsSet;
    @JsonIgnore boolean _cycleStatus;
    @JsonIgnore boolean cycleStatusIsSet;
    @JsonIgnore boolean _saveWarning;
    @JsonIgnore boolean saveWarningIsSet;
    @JsonIgnore boolean _saveError;
    @JsonIgnore boolean saveErrorIsSet;

    Json() {
    }

    @JsonProperty("saveProgress")
    @Schema(description = "The saveProgress",
      name = "saveProgress",
        requiredMode = Schema.RequiredMode.REQUIRED
    )
    public void setSaveProgress(boolean saveProgress) {
      this._saveProgress = saveProgress;
      this.saveProgressIsSet = true;
    }

    @JsonProperty("cycleProgress")
    @Schema(description = "Cycle progress. Only takes action if saveProgress is true.",
      name = "cycleProgress",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      example = "true"
    )
    public void setCycleProgress(boolean cycleProgress) {
      this._cycleProgress = cycleProgress;
      this.cycleProgressIsSet = true;
    }

    @JsonProperty("saveStatus")
    @Schema(description = "The saveStatus",
      name = "saveStatus",
        requiredMode = Schema.RequiredMode.REQUIRED
    )
    public void setSaveStatus(boolean saveStatus) {
      this._saveStatus = saveStatus;
      this.saveStatusIsSet = true;
    }

    @JsonProperty("cycleStatus")
    @Schema(description = "Cycle status. Only takes action if saveStatus is true.",
      name = "cycleStatus",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      example = "true"
    )
    public void setCycleStatus(boolean cycleStatus) {
      this._cycleStatus = cycleStatus;
      this.cycleStatusIsSet = true;
    }

    @JsonProperty("saveWarning")
    @Schema(description = "The saveWarning",
      name = "saveWarning",
        requiredMode = Schema.RequiredMode.REQUIRED,
      example = "true"
    )
    public void setSaveWarning(boolean saveWarning) {
      this._saveWarning = saveWarning;
      this.saveWarningIsSet = true;
    }

    @JsonProperty("saveError")
    @Schema(description = "The saveError",
      name = "saveError",
        requiredMode = Schema.RequiredMode.REQUIRED,
      example = "true"
    )
    public void setSaveError(boolean saveError) {
      this._saveError = saveError;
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
