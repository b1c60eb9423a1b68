package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;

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
 * Immutable implementation of {@link AbstractOptimizationConfig.AbstractTypeWithExpertise}.
 * <p>
 * Use the static factory method to create immutable instances:
 * {@code TypeWithExpertise.of()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Schema(name = "TypeWithExpertise", description = "A type-name with an expertise level. In a constraint, the level is the minimal required level if isMin is true, else the maximal level.")
@Generated(from = "AbstractOptimizationConfig.AbstractTypeWithExpertise", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class TypeWithExpertise extends AbstractOptimizationConfig.AbstractTypeWithExpertise {
  private final String type;
  private final int level;
  private final boolean isMin;

  private TypeWithExpertise(String type, int level, boolean isMin) {
    this.type = Objects.requireNonNull(type, "type");
    this.level = level;
    this.isMin = isMin;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty(value = "type", required = true)
  @Schema(name = "type", description = "The type-name.", requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public String type() {
    return type;
  }

  /**
   * @return The value of the {@code level} attribute
   */
  @JsonProperty(value = "level", required = true)
  @Schema(name = "level", description = "The expertise level.", requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public int level() {
    return level;
  }

  /**
   * @return The value of the {@code isMin} attribute
   */
  @JsonProperty(value = "isMin", required = true)
  @Schema(name = "isMin", description = "If true, the level is a minimum, else a maximum.", requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public boolean isMin() {
    return isMin;
  }

  /**
   * This instance is equal to all instances of {@code TypeWithExpertise} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof TypeWithExpertise
        && equalsByValue((TypeWithExpertise) another);
  }

  private boolean equalsByValue(TypeWithExpertise another) {
    return type.equals(another.type)
        && level == another.level
        && isMin == another.isMin;
  }

  /**
   * Computes a hash code from attributes: {@code type}, {@code level}, {@code isMin}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + type.hashCode();
    h += (h << 5) + level;
    h += (h << 5) + Booleans.hashCode(isMin);
    return h;
  }

  /**
   * Prints the immutable value {@code TypeWithExpertise} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TypeWithExpertise")
        .omitNullValues()
        .add("type", type)
        .add("level", level)
        .add("isMin", isMin)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractTypeWithExpertise", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class Json extends AbstractOptimizationConfig.AbstractTypeWithExpertise {
    @JsonIgnore @Nullable String type;
    @JsonIgnore @Nullable Integer level;
    @JsonIgnore @Nullable Boolean isMin;

    @JsonProperty(value = "type", required = true)
    public void setType(String type) {
      this.type = type;
    }

    @JsonProperty(value = "level", required = true)
    public void setLevel(int level) {
      this.level = level;
    }

    @JsonProperty(value = "isMin", required = true)
    public void setIsMin(boolean isMin) {
      this.isMin = isMin;
    }


    @Override
    public String type() { throw new UnsupportedOperationException(); }

    @Override
    public int level() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isMin() { throw new UnsupportedOperationException(); }

  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static TypeWithExpertise fromJson(Json json) {
    Objects.requireNonNull(json.type, "type");
    Objects.requireNonNull(json.level, "level");
    Objects.requireNonNull(json.isMin, "isMin");
    return TypeWithExpertise.of(json.type, json.level, json.isMin);
  }

  /**
   * Construct a new immutable {@code TypeWithExpertise} instance.
   * @param type The value for the {@code type} attribute
   * @param level The value for the {@code level} attribute
   * @param isMin The value for the {@code isMin} attribute
   * @return An immutable TypeWithExpertise instance
   */
  public static TypeWithExpertise of(String type, int level, boolean isMin) {
    return new TypeWithExpertise(type, level, isMin);
  }
}
