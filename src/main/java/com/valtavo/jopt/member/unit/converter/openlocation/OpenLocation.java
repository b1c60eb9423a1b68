package com.valtavo.jopt.member.unit.converter.openlocation;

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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractOpenLocation", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class OpenLocation extends OpenLocationBase {
  private final String code;

  private OpenLocation(String code) {
    this.code = Objects.requireNonNull(code, "code");
  }

  private OpenLocation(OpenLocation original, String code) {
    this.code = code;
  }

  /**
   * @return The value of the {@code code} attribute
   */
  @Override
  public String code() {
    return code;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OpenLocationBase#code() code} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for code
   * @return A modified copy of the {@code this} object
   */
  public final OpenLocation withCode(String value) {
    String newValue = Objects.requireNonNull(value, "code");
    if (this.code.equals(newValue)) return this;
    return validate(new OpenLocation(this, newValue));
  }

  /**
   * This instance is equal to all instances of {@code OpenLocation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof OpenLocation
        && equalsByValue((OpenLocation) another);
  }

  private boolean equalsByValue(OpenLocation another) {
    return code.equals(another.code);
  }

  /**
   * Computes a hash code from attributes: {@code code}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + code.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code OpenLocation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OpenLocation")
        .omitNullValues()
        .add("code", code)
        .toString();
  }

  /**
   * Construct a new immutable {@code OpenLocation} instance.
   * @param code The value for the {@code code} attribute
   * @return An immutable OpenLocation instance
   */
  public static OpenLocation of(String code) {
    return validate(new OpenLocation(code));
  }

  private static OpenLocation validate(OpenLocation instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link OpenLocationBase} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OpenLocation instance
   */
  public static OpenLocation copyOf(OpenLocationBase instance) {
    if (instance instanceof OpenLocation) {
      return (OpenLocation) instance;
    }
    return OpenLocation.builder()
        .code(instance.code())
        .build();
  }

  /**
   * Creates a builder for {@link OpenLocation OpenLocation}.
   * <pre>
   * OpenLocation.builder()
   *    .code(String) // required {@link OpenLocationBase#code() code}
   *    .build();
   * </pre>
   * @return A new OpenLocation builder
   */
  public static OpenLocation.BuilderStep builder() {
    return new OpenLocation.Builder();
  }

  /**
   * Builds instances of type {@link OpenLocation OpenLocation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOpenLocation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements OpenLocation.BuildStep, OpenLocation.BuilderStep {
    private static final long INIT_BIT_CODE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String code;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link OpenLocationBase#code() code} attribute.
     * @param code The value for code 
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final OpenLocation.Builder code(String code) {
      checkNotIsSet(codeIsSet(), "code");
      this.code = Objects.requireNonNull(code, "code");
      initBits &= ~INIT_BIT_CODE;
      return this;
    }

    /**
     * Builds a new {@link OpenLocation OpenLocation}.
     * @return An immutable instance of OpenLocation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public OpenLocation build() {
      checkRequiredAttributes();
      return OpenLocation.validate(new OpenLocation(null, code));
    }

    private boolean codeIsSet() {
      return (initBits & INIT_BIT_CODE) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of OpenLocation is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!codeIsSet()) attributes.add("code");
      return "Cannot build OpenLocation, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Collects the required attributes of {@link OpenLocation OpenLocation}.
   * <p>Use the builder that implements this interface by calling {@link OpenLocation#builder()}.
   */
  @Generated(from = "AbstractOpenLocation", generator = "Immutables")
  public interface CodeStep {
    /**
     * Initializes the value for the {@link OpenLocationBase#code() code} attribute.
     * @param code The value for code (required attribute)
     * @return {@code this} builder to continue construction
     */
    BuildStep code(String code);
  }

  /**
   * Completes the building of the {@link OpenLocation OpenLocation}.
   * <p>Use the builder that implements this interface by calling {@link OpenLocation#builder()}.
   */
  @Generated(from = "AbstractOpenLocation", generator = "Immutables")
  public interface BuildStep {
    /**
     * Builds a new {@link OpenLocation OpenLocation}.
     * @return An immutable instance of OpenLocation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    OpenLocation build();
  }

  /**
   * Collects the required attributes of {@link OpenLocation OpenLocation}.
   * <p>Use the builder that implements this interface by calling {@link OpenLocation#builder()}.
   */
  @Generated(from = "AbstractOpenLocation", generator = "Immutables")
  public interface BuilderStep extends OpenLocation.CodeStep {
  }
}
