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

/**
 * Describes what data of an optimization will be persisted.
 *
 */

@ParametersAreNonnullByDefault

@CheckReturnValue

@JsonIgnoreProperties(ignoreUnknown=true)
@Generated(from = "AbstractJSONConfig.AbstractOptimizationPersistenceStratgySetting", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class OptimizationPersistenceStratgySetting extends AbstractJSONConfig.AbstractOptimizationPersistenceStratgySetting {
  private final boolean saveOnlyResult;
  private final boolean saveConnections;
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  @SuppressWarnings("Immutable")
  private transient volatile InitShim initShim = new InitShim();

  private OptimizationPersistenceStratgySetting(Builder builder) {
    if (builder.saveOnlyResultIsSet()) {
      initShim.saveOnlyResult(builder.saveOnlyResult);
    }
    if (builder.saveConnectionsIsSet()) {
      initShim.saveConnections(builder.saveConnections);
    }
    this.saveOnlyResult = initShim.saveOnlyResult();
    this.saveConnections = initShim.saveConnections();
    this.initShim = null;
  }

  private OptimizationPersistenceStratgySetting(boolean saveOnlyResult, boolean saveConnections) {
    this.saveOnlyResult = saveOnlyResult;
    this.saveConnections = saveConnections;
    this.initShim = null;
  }

  @Override
  @JsonProperty("saveOnlyResult")
  @Schema(description="The saveOnlyResult", name="saveOnlyResult", requiredMode=Schema.RequiredMode.REQUIRED, example="false")
  public boolean saveOnlyResult() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.saveOnlyResult()
        : this.saveOnlyResult;
  }

  /**
   * Only takes action if saveOnlyResult is false.
   */
  @Override
  @JsonProperty("saveConnections")
  @Schema(description="The saveConnections. Only takes action if saveOnlyResult is false.", name="saveConnections", requiredMode=Schema.RequiredMode.NOT_REQUIRED, example="false")
  public boolean saveConnections() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.saveConnections()
        : this.saveConnections;
  }

  /**
   * Copy the current immutable object by setting a <i>saveOnlyResult</i> attribute value.
   * A value equality check is used to prevent copying of the same value by returning <code>this</code>.
   * @param value A new value for <i>saveOnlyResult</i>
   * @return A modified copy of the <code>this</code> object
   */
  public final OptimizationPersistenceStratgySetting withSaveOnlyResult(boolean value) {
    if (this.saveOnlyResult == value) return this;
    return new OptimizationPersistenceStratgySetting(value, this.saveConnections);
  }

  /**
   * Copy the current immutable object by setting a <i>saveConnections</i> attribute value.
   * A value equality check is used to prevent copying of the same value by returning <code>this</code>.
   * @param value A new value for <i>saveConnections</i>
   * @return A modified copy of the <code>this</code> object
   */
  public final OptimizationPersistenceStratgySetting withSaveConnections(boolean value) {
    if (this.saveConnections == value) return this;
    return new OptimizationPersistenceStratgySetting(this.saveOnlyResult, value);
  }

  /**
   * This instance is equal to all instances of {@code OptimizationPersistenceStratgySetting} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof OptimizationPersistenceStratgySetting
        && equalsByValue((OptimizationPersistenceStratgySetting) another);
  }

  private boolean equalsByValue(OptimizationPersistenceStratgySetting another) {
    return saveOnlyResult == another.saveOnlyResult
        && saveConnections == another.saveConnections;
  }

  /**
   * Computes a hash code from attributes: {@code saveOnlyResult}, {@code saveConnections}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(saveOnlyResult);
    h += (h << 5) + Booleans.hashCode(saveConnections);
    return h;
  }

  /**
   * Prints the immutable value {@code OptimizationPersistenceStratgySetting} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OptimizationPersistenceStratgySetting")
        .omitNullValues()
        .add("saveOnlyResult", saveOnlyResult)
        .add("saveConnections", saveConnections)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode=JsonCreator.Mode.DELEGATING)
  static OptimizationPersistenceStratgySetting fromJson(Json json) {
    Builder builder = OptimizationPersistenceStratgySetting.builder();
    if (json.saveOnlyResultIsSet) {
      builder.saveOnlyResult(json._saveOnlyResult);
    }
    if (json.saveConnectionsIsSet) {
      builder.saveConnections(json._saveConnections);
    }
    return builder.build();
  }

  static OptimizationPersistenceStratgySetting copyOf(AbstractJSONConfig.AbstractOptimizationPersistenceStratgySetting instance) {
    if (instance instanceof OptimizationPersistenceStratgySetting) {
      return (OptimizationPersistenceStratgySetting) instance;
    }
    return OptimizationPersistenceStratgySetting.builder()
        .saveOnlyResult(instance.saveOnlyResult())
        .saveConnections(instance.saveConnections())
        .build();
  }

  /**
   * Creates a builder for {@link OptimizationPersistenceStratgySetting OptimizationPersistenceStratgySetting}.
   * @return A new OptimizationPersistenceStratgySetting builder
   */
  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "AbstractJSONConfig.AbstractOptimizationPersistenceStratgySetting", generator = "Immutables")
  private final class InitShim {
    private byte saveOnlyResultBuildStage = STAGE_UNINITIALIZED;
    private boolean saveOnlyResult;

    boolean saveOnlyResult() {
      if (saveOnlyResultBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (saveOnlyResultBuildStage == STAGE_UNINITIALIZED) {
        saveOnlyResultBuildStage = STAGE_INITIALIZING;
        this.saveOnlyResult = OptimizationPersistenceStratgySetting.super.saveOnlyResult();
        saveOnlyResultBuildStage = STAGE_INITIALIZED;
      }
      return this.saveOnlyResult;
    }

    void saveOnlyResult(boolean saveOnlyResult) {
      this.saveOnlyResult = saveOnlyResult;
      saveOnlyResultBuildStage = STAGE_INITIALIZED;
    }

    private byte saveConnectionsBuildStage = STAGE_UNINITIALIZED;
    private boolean saveConnections;

    boolean saveConnections() {
      if (saveConnectionsBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (saveConnectionsBuildStage == STAGE_UNINITIALIZED) {
        saveConnectionsBuildStage = STAGE_INITIALIZING;
        this.saveConnections = OptimizationPersistenceStratgySetting.super.saveConnections();
        saveConnectionsBuildStage = STAGE_INITIALIZED;
      }
      return this.saveConnections;
    }

    void saveConnections(boolean saveConnections) {
      this.saveConnections = saveConnections;
      saveConnectionsBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (saveOnlyResultBuildStage == STAGE_INITIALIZING) attributes.add("saveOnlyResult");
      if (saveConnectionsBuildStage == STAGE_INITIALIZING) attributes.add("saveConnections");
      return "Cannot build OptimizationPersistenceStratgySetting, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @Generated(from = "AbstractJSONConfig.AbstractOptimizationPersistenceStratgySetting", generator = "Immutables")
  @JsonDeserialize
  static final class Json extends AbstractJSONConfig.AbstractOptimizationPersistenceStratgySetting {
    @JsonIgnore
    boolean _saveOnlyResult;
    @JsonIgnore
    boolean saveOnlyResultIsSet;
    
    @JsonIgnore
    boolean _saveConnections;
    @JsonIgnore
    boolean saveConnectionsIsSet;

    @JsonProperty("saveOnlyResult")
    @Schema(description="The saveOnlyResult", name="saveOnlyResult", requiredMode=Schema.RequiredMode.REQUIRED, example="false")
    public void setSaveOnlyResult(boolean saveOnlyResult) {
      this._saveOnlyResult = saveOnlyResult;
      this.saveOnlyResultIsSet = true;
    }

    @JsonProperty("saveConnections")
    @Schema(description="The saveConnections. Only takes action if saveOnlyResult is false.", name="saveConnections", requiredMode=Schema.RequiredMode.NOT_REQUIRED, example="false")
    public void setSaveConnections(boolean saveConnections) {
      this._saveConnections = saveConnections;
      this.saveConnectionsIsSet = true;
    }
    
    @Override
    public boolean saveOnlyResult() { throw new UnsupportedOperationException(); }
    
    @Override
    public boolean saveConnections() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link OptimizationPersistenceStratgySetting OptimizationPersistenceStratgySetting}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJSONConfig.AbstractOptimizationPersistenceStratgySetting", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_SAVE_ONLY_RESULT = 0x1L;
    private static final long OPT_BIT_SAVE_CONNECTIONS = 0x2L;
    private long optBits;

    private boolean saveOnlyResult;
    private boolean saveConnections;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractOptimizationPersistenceStratgySetting#saveOnlyResult() saveOnlyResult} attribute.
     * @param saveOnlyResult The value for saveOnlyResult 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("saveOnlyResult")
    @CanIgnoreReturnValue 
    public final Builder saveOnlyResult(boolean saveOnlyResult) {
      checkNotIsSet(saveOnlyResultIsSet(), "saveOnlyResult");
      this.saveOnlyResult = saveOnlyResult;
      optBits |= OPT_BIT_SAVE_ONLY_RESULT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractOptimizationPersistenceStratgySetting#saveConnections() saveConnections} attribute.
     * @param saveConnections The value for saveConnections 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("saveConnections")
    @CanIgnoreReturnValue 
    public final Builder saveConnections(boolean saveConnections) {
      checkNotIsSet(saveConnectionsIsSet(), "saveConnections");
      this.saveConnections = saveConnections;
      optBits |= OPT_BIT_SAVE_CONNECTIONS;
      return this;
    }

    /**
     * Builds a new {@link OptimizationPersistenceStratgySetting OptimizationPersistenceStratgySetting}.
     * @return An immutable instance of OptimizationPersistenceStratgySetting
     */
    public OptimizationPersistenceStratgySetting build() {
      return new OptimizationPersistenceStratgySetting(this);
    }

    private boolean saveOnlyResultIsSet() {
      return (optBits & OPT_BIT_SAVE_ONLY_RESULT) != 0;
    }

    private boolean saveConnectionsIsSet() {
      return (optBits & OPT_BIT_SAVE_CONNECTIONS) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of OptimizationPersistenceStratgySetting is strict, attribute is already set: ".concat(name));
    }
  }
}
