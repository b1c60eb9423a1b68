package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Immutable implementation of {@link AbstractOptimizationConfig.AbstractZoneNumberWithPriority}.
 * <p>
 * Use the static factory method to create immutable instances:
 * {@code ZoneNumberWithPriority.of()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Schema(name = "ZoneNumberWithPriority", description = "A zone number together with its priority. A priority of zero or less falls back to the default violation cost.")
@Generated(from = "AbstractOptimizationConfig.AbstractZoneNumberWithPriority", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ZoneNumberWithPriority extends AbstractOptimizationConfig.AbstractZoneNumberWithPriority {
  private final int zoneNumber;
  private final int priority;

  private ZoneNumberWithPriority(int zoneNumber, int priority) {
    this.zoneNumber = zoneNumber;
    this.priority = priority;
  }

  /**
   * @return The value of the {@code zoneNumber} attribute
   */
  @JsonProperty(value = "zoneNumber", required = true)
  @Schema(name = "zoneNumber", description = "The zone number.", requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public int zoneNumber() {
    return zoneNumber;
  }

  /**
   * @return The value of the {@code priority} attribute
   */
  @JsonProperty("priority")
  @Schema(name = "priority", description = "The priority of the zone number.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public int priority() {
    return priority;
  }

  /**
   * This instance is equal to all instances of {@code ZoneNumberWithPriority} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ZoneNumberWithPriority
        && equalsByValue((ZoneNumberWithPriority) another);
  }

  private boolean equalsByValue(ZoneNumberWithPriority another) {
    return zoneNumber == another.zoneNumber
        && priority == another.priority;
  }

  /**
   * Computes a hash code from attributes: {@code zoneNumber}, {@code priority}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + zoneNumber;
    h += (h << 5) + priority;
    return h;
  }

  /**
   * Prints the immutable value {@code ZoneNumberWithPriority} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ZoneNumberWithPriority")
        .omitNullValues()
        .add("zoneNumber", zoneNumber)
        .add("priority", priority)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractZoneNumberWithPriority", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class Json extends AbstractOptimizationConfig.AbstractZoneNumberWithPriority {
    @JsonIgnore @Nullable Integer zoneNumber;
    @JsonIgnore @Nullable Integer priority;

    @JsonProperty(value = "zoneNumber", required = true)
    public void setZoneNumber(int zoneNumber) {
      this.zoneNumber = zoneNumber;
    }

    @JsonProperty("priority")
    public void setPriority(int priority) {
      this.priority = priority;
    }


    @Override
    public int zoneNumber() { throw new UnsupportedOperationException(); }

    @Override
    public int priority() { throw new UnsupportedOperationException(); }

  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ZoneNumberWithPriority fromJson(Json json) {
    Objects.requireNonNull(json.zoneNumber, "zoneNumber");
    return ZoneNumberWithPriority.of(json.zoneNumber, json.priority != null ? json.priority : 0);
  }

  /**
   * Construct a new immutable {@code ZoneNumberWithPriority} instance.
   * @param zoneNumber The value for the {@code zoneNumber} attribute
   * @param priority The value for the {@code priority} attribute
   * @return An immutable ZoneNumberWithPriority instance
   */
  public static ZoneNumberWithPriority of(int zoneNumber, int priority) {
    return new ZoneNumberWithPriority(zoneNumber, priority);
  }
}
