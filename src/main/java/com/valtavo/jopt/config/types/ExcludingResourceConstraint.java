package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * A node constraint that excludes the listed resources from visiting a node (hard) or
 * penalizes their visits (soft).
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonTypeName("ExcludingResource")
@Schema(name = "ExcludingResourceConstraint", description = "A node constraint that excludes specific resources from visiting this node. The listed resources may not visit this node (hard) or are penalized when they do (soft).")
@Generated(from = "AbstractOptimizationConfig.AbstractExcludingResourceConstraint", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ExcludingResourceConstraint
    extends AbstractOptimizationConfig.AbstractExcludingResourceConstraint {
  private final ImmutableList<ResourceWithPriority> resources;
  private final String typeName;

  private ExcludingResourceConstraint(Iterable<? extends ResourceWithPriority> resources) {
    this.resources = ImmutableList.copyOf(resources);
    this.typeName = Objects.requireNonNull(super.typeName(), "typeName");
  }

  private ExcludingResourceConstraint(ImmutableList<ResourceWithPriority> resources, String typeName) {
    this.resources = resources;
    this.typeName = typeName;
  }

  /**
   * @return The value of the {@code resources} attribute
   */
  @JsonProperty("resources")
  @Schema(name = "resources", description = "The excluded resources with their priority.", requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public ImmutableList<ResourceWithPriority> resources() {
    return resources;
  }

  /**
   * @return The value of the {@code typeName} attribute
   */
  @JsonProperty("typeName")
  @Schema(name = "typeName", description = "The typeName of the object", requiredMode = Schema.RequiredMode.REQUIRED, example = "ExcludingResource", defaultValue = "ExcludingResource")
  @Override
  public String typeName() {
    return typeName;
  }

  /**
   * This instance is equal to all instances of {@code ExcludingResourceConstraint} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ExcludingResourceConstraint
        && equalsByValue((ExcludingResourceConstraint) another);
  }

  private boolean equalsByValue(ExcludingResourceConstraint another) {
    return resources.equals(another.resources)
        && typeName.equals(another.typeName);
  }

  /**
   * Computes a hash code from attributes: {@code resources}, {@code typeName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + resources.hashCode();
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ExcludingResourceConstraint} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ExcludingResourceConstraint")
        .omitNullValues()
        .add("resources", resources)
        .add("typeName", typeName)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractExcludingResourceConstraint", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  static final class Json extends AbstractOptimizationConfig.AbstractExcludingResourceConstraint {
    @JsonIgnore List<ResourceWithPriority> resources = ImmutableList.of();
    @JsonIgnore @Nullable String typeName;

    @JsonProperty("resources")
    public void setResources(List<ResourceWithPriority> resources) {
      this.resources = resources;
    }

    @JsonProperty("typeName")
    public void setTypeName(String typeName) {
      this.typeName = typeName;
    }

    @Override
    public List<ResourceWithPriority> resources() { throw new UnsupportedOperationException(); }

    @Override
    public String typeName() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ExcludingResourceConstraint fromJson(Json json) {
    ExcludingResourceConstraint instance = new ExcludingResourceConstraint(json.resources);
    if (json.typeName != null) {
      instance = new ExcludingResourceConstraint(instance.resources, json.typeName);
    }
    return validate(instance);
  }

  /**
   * Construct a new immutable {@code ExcludingResourceConstraint} instance.
   * @param resources The value for the {@code resources} attribute
   * @return An immutable ExcludingResourceConstraint instance
   */
  public static ExcludingResourceConstraint of(List<ResourceWithPriority> resources) {
    return validate(new ExcludingResourceConstraint(resources));
  }

  private static ExcludingResourceConstraint validate(ExcludingResourceConstraint instance) {
    instance.check();
    return instance;
  }
}
