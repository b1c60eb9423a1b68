package com.valtavo.jopt.framework.codedefinition;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Immutable implementation of {@link AbstractErrorCodeValidationSetting}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ErrorCodeValidationSetting.builder()}.
 */
@Generated(from = "AbstractErrorCodeValidationSetting", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ErrorCodeValidationSetting
    extends AbstractErrorCodeValidationSetting {
  private final boolean validSoftOvertime;
  private final boolean validSoftOverdistance;

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "AbstractErrorCodeValidationSetting", generator = "Immutables")
  private final class InitShim {
    private byte validSoftOvertimeBuildStage = STAGE_UNINITIALIZED;
    private boolean validSoftOvertime;

    boolean validSoftOvertime() {
      if (validSoftOvertimeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (validSoftOvertimeBuildStage == STAGE_UNINITIALIZED) {
        validSoftOvertimeBuildStage = STAGE_INITIALIZING;
        this.validSoftOvertime = ErrorCodeValidationSetting.super.validSoftOvertime();
        validSoftOvertimeBuildStage = STAGE_INITIALIZED;
      }
      return this.validSoftOvertime;
    }

    void validSoftOvertime(boolean validSoftOvertime) {
      this.validSoftOvertime = validSoftOvertime;
      validSoftOvertimeBuildStage = STAGE_INITIALIZED;
    }

    private byte validSoftOverdistanceBuildStage = STAGE_UNINITIALIZED;
    private boolean validSoftOverdistance;

    boolean validSoftOverdistance() {
      if (validSoftOverdistanceBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (validSoftOverdistanceBuildStage == STAGE_UNINITIALIZED) {
        validSoftOverdistanceBuildStage = STAGE_INITIALIZING;
        this.validSoftOverdistance = ErrorCodeValidationSetting.super.validSoftOverdistance();
        validSoftOverdistanceBuildStage = STAGE_INITIALIZED;
      }
      return this.validSoftOverdistance;
    }

    void validSoftOverdistance(boolean validSoftOverdistance) {
      this.validSoftOverdistance = validSoftOverdistance;
      validSoftOverdistanceBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (validSoftOvertimeBuildStage == STAGE_INITIALIZING) attributes.add("validSoftOvertime");
      if (validSoftOverdistanceBuildStage == STAGE_INITIALIZING) attributes.add("validSoftOverdistance");
      return "Cannot build ErrorCodeValidationSetting, attribute initializers form cycle " + attributes;
    }
  }

  private ErrorCodeValidationSetting(Builder builder) {
    if (builder.validSoftOvertimeIsSet()) {
      initShim.validSoftOvertime(builder.validSoftOvertime);
    }
    if (builder.validSoftOverdistanceIsSet()) {
      initShim.validSoftOverdistance(builder.validSoftOverdistance);
    }
    this.validSoftOvertime = initShim.validSoftOvertime();
    this.validSoftOverdistance = initShim.validSoftOverdistance();
    this.initShim = null;
  }

  private ErrorCodeValidationSetting(
      boolean validSoftOvertime,
      boolean validSoftOverdistance) {
    this.validSoftOvertime = validSoftOvertime;
    this.validSoftOverdistance = validSoftOverdistance;
    this.initShim = null;
  }

  /**
   * Whether the property {@code validSoftOvertime} should be validated
   * @return whether soft overtime is validated
   */
  @Override
  @JsonProperty("validSoftOvertime")
  public boolean validSoftOvertime() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.validSoftOvertime()
        : this.validSoftOvertime;
  }

  /**
   * Whether the property {@code validSoftOverdistance} should be validated
   * @return whether soft overdistance is validated
   */
  @Override
  @JsonProperty("validSoftOverdistance")
  public boolean validSoftOverdistance() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.validSoftOverdistance()
        : this.validSoftOverdistance;
  }

  /**
   * Whether the property {@code validSoftOvertime} should be validated
   * @param value A new value for validSoftOvertime
   * @return A modified copy of the {@code this} object
   */
  public final ErrorCodeValidationSetting withValidSoftOvertime(boolean value) {
    if (this.validSoftOvertime == value) return this;
    return new ErrorCodeValidationSetting(value, this.validSoftOverdistance);
  }

  /**
   * Whether the property {@code validSoftOverdistance} should be validated
   * @param value A new value for validSoftOverdistance
   * @return A modified copy of the {@code this} object
   */
  public final ErrorCodeValidationSetting withValidSoftOverdistance(boolean value) {
    if (this.validSoftOverdistance == value) return this;
    return new ErrorCodeValidationSetting(this.validSoftOvertime, value);
  }

  /**
   * This instance is equal to all instances of {@code ErrorCodeValidationSetting} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ErrorCodeValidationSetting
        && equalsByValue((ErrorCodeValidationSetting) another);
  }

  private boolean equalsByValue(ErrorCodeValidationSetting another) {
    if (this.validSoftOvertime != another.validSoftOvertime) return false;
    if (this.validSoftOverdistance != another.validSoftOverdistance) return false;
    return true;
  }

  /**
   * Computes a hash code from attributes: {@code validSoftOvertime}, {@code validSoftOverdistance}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(validSoftOvertime);
    h += (h << 5) + Booleans.hashCode(validSoftOverdistance);
    return h;
  }

  /**
   * Prints the immutable value {@code ErrorCodeValidationSetting} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ErrorCodeValidationSetting")
        .omitNullValues()
        .add("validSoftOvertime", validSoftOvertime)
        .add("validSoftOverdistance", validSoftOverdistance)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ErrorCodeValidationSetting fromJson(Json json) {
    Builder builder = ErrorCodeValidationSetting.builder();
    if (json.validSoftOvertimeIsSet) {
      builder.validSoftOvertime(json._validSoftOvertime);
    }
    if (json.validSoftOverdistanceIsSet) {
      builder.validSoftOverdistance(json._validSoftOverdistance);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AbstractErrorCodeValidationSetting} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ErrorCodeValidationSetting instance
   */
  public static ErrorCodeValidationSetting copyOf(AbstractErrorCodeValidationSetting instance) {
    if (instance instanceof ErrorCodeValidationSetting) {
      return (ErrorCodeValidationSetting) instance;
    }
    return ErrorCodeValidationSetting.builder()
        .validSoftOvertime(instance.validSoftOvertime())
        .validSoftOverdistance(instance.validSoftOverdistance())
        .build();
  }

  /**
   * Creates a builder for {@link ErrorCodeValidationSetting ErrorCodeValidationSetting}.
   * <pre>
   * ErrorCodeValidationSetting.builder()
   *    .validSoftOvertime(boolean) // optional {@link AbstractErrorCodeValidationSetting#validSoftOvertime() validSoftOvertime}
   *    .validSoftOverdistance(boolean) // optional {@link AbstractErrorCodeValidationSetting#validSoftOverdistance() validSoftOverdistance}
   *    .build();
   * </pre>
   * @return A new ErrorCodeValidationSetting builder
   */
  public static ErrorCodeValidationSetting.Builder builder() {
    return new ErrorCodeValidationSetting.Builder();
  }

  /**
   * Builds instances of type {@link ErrorCodeValidationSetting ErrorCodeValidationSetting}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractErrorCodeValidationSetting", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_VALID_SOFT_OVERTIME = 0x1L;
    private static final long OPT_BIT_VALID_SOFT_OVERDISTANCE = 0x2L;
    private long optBits;

    private boolean validSoftOvertime;
    private boolean validSoftOverdistance;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractErrorCodeValidationSetting#validSoftOvertime() validSoftOvertime} attribute.
     * @param validSoftOvertime The value for validSoftOvertime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("validSoftOvertime")
    @CanIgnoreReturnValue 
    public final Builder validSoftOvertime(boolean validSoftOvertime) {
      checkNotIsSet(validSoftOvertimeIsSet(), "validSoftOvertime");
      this.validSoftOvertime = validSoftOvertime;
      optBits |= OPT_BIT_VALID_SOFT_OVERTIME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractErrorCodeValidationSetting#validSoftOverdistance() validSoftOverdistance} attribute.
     * @param validSoftOverdistance The value for validSoftOverdistance 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("validSoftOverdistance")
    @CanIgnoreReturnValue 
    public final Builder validSoftOverdistance(boolean validSoftOverdistance) {
      checkNotIsSet(validSoftOverdistanceIsSet(), "validSoftOverdistance");
      this.validSoftOverdistance = validSoftOverdistance;
      optBits |= OPT_BIT_VALID_SOFT_OVERDISTANCE;
      return this;
    }

    /**
     * Builds a new {@link ErrorCodeValidationSetting ErrorCodeValidationSetting}.
     * @return An immutable instance of ErrorCodeValidationSetting
     * @throws IllegalStateException if the attribute initializers form a cycle
     */
    public ErrorCodeValidationSetting build() {
      return new ErrorCodeValidationSetting(this);
    }

    private boolean validSoftOvertimeIsSet() {
      return (optBits & OPT_BIT_VALID_SOFT_OVERTIME) != 0;
    }

    private boolean validSoftOverdistanceIsSet() {
      return (optBits & OPT_BIT_VALID_SOFT_OVERDISTANCE) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ErrorCodeValidationSetting is strict, attribute is already set: ".concat(name));
    }
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * Hide this type from API to avoid having two constructor-like public methods
   * (static-factory and this json-binding). We want to keep binding strictly internal,
   * and this class is an implementation detail that should not be public.
   * Public static-factory method also more handy as it could be used as method reference
   * unlike this type.
   */
  @Deprecated
  @Generated(from = "AbstractErrorCodeValidationSetting", generator = "Immutables")
  @JsonDeserialize
  static final class Json extends AbstractErrorCodeValidationSetting {
    @JsonIgnore boolean _validSoftOvertime;
    @JsonIgnore boolean validSoftOvertimeIsSet;
    @JsonIgnore boolean _validSoftOverdistance;
    @JsonIgnore boolean validSoftOverdistanceIsSet;

    @JsonProperty("validSoftOvertime")
    public void setValidSoftOvertime(boolean validSoftOvertime) {
      this._validSoftOvertime = validSoftOvertime;
      this.validSoftOvertimeIsSet = true;
    }
    @JsonProperty("validSoftOverdistance")
    public void setValidSoftOverdistance(boolean validSoftOverdistance) {
      this._validSoftOverdistance = validSoftOverdistance;
      this.validSoftOverdistanceIsSet = true;
    }

    @Override
    public boolean validSoftOvertime() { throw new UnsupportedOperationException(); } // Mute init shim

    @Override
    public boolean validSoftOverdistance() { throw new UnsupportedOperationException(); } // Mute init shim

  }
}
