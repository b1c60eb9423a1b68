package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Immutable implementation of {@link AbstractCoreConfig}.
 * <p>
 * Use the static factory method to create immutable instances:
 * {@code CoreConfig.of()}.
 */
@Generated(from = "AbstractCoreConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
@JsonIgnoreProperties(ignoreUnknown = true)
public final class CoreConfig extends AbstractCoreConfig {
  private static final CoreConfig INSTANCE = new CoreConfig();

  private CoreConfig() {
  }

  /**
   * This instance is equal to all instances of {@code CoreConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    return this == another;
  }

  private boolean equalsByValue(CoreConfig another) {
    return true;
  }

  /**
   * Returns a constant hash code value.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    return 877551330;
  }

  /**
   * Prints the immutable value {@code CoreConfig{}}.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "CoreConfig{}";
  }

  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated static CoreConfig fromJson(Json json) {
    Builder builder = CoreConfig.builder();
    return builder.build();
  }

  /**
   * Construct a new immutable {@code CoreConfig} instance.
   * @return An immutable CoreConfig instance
   */
  public static CoreConfig of() {
    return INSTANCE;
  }

  /**
   * Creates an immutable copy of a {@link AbstractCoreConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CoreConfig instance
   */
  static CoreConfig copyOf(AbstractCoreConfig instance) {
    if (instance instanceof CoreConfig) {
      return (CoreConfig) instance;
    }
    return CoreConfig.builder()
        .build();
  }

  /**
   * Creates a builder for {@link CoreConfig CoreConfig}.
   * @return A new CoreConfig builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link CoreConfig CoreConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractCoreConfig", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {

    private Builder() {
    }

    /**
     * Builds a new {@link CoreConfig CoreConfig}.
     * @return An immutable instance of CoreConfig
     */
    public CoreConfig build() {
      return CoreConfig.of();
    }
  }

  /**
   * Special JSON representation for efficient deserialization.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractCoreConfig", generator = "Immutables")
  static final class Json extends AbstractCoreConfig {
  }
}
