package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Immutable implementation of {@link AbstractOptimizationConfig.AbstractGeoNode}.
 * <p>
 * Use the static factory method to create immutable instances:
 * {@code GeoNode.of()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonTypeName("Geo")
@Schema(name = "GeoNode", description = "A geographic node type: a location (latitude/longitude) that a resource visits. If the optional pillarNode is attached, the node becomes a geo-pillar node.")
@Generated(from = "AbstractOptimizationConfig.AbstractGeoNode", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class GeoNode extends AbstractOptimizationConfig.AbstractGeoNode {
  private final Position position;
  private final @Nullable PillarType pillarNode;
  private final String typeName;

  private GeoNode(Position position, Optional<? extends PillarType> pillarNode) {
    this.position = Objects.requireNonNull(position, "position");
    this.pillarNode = pillarNode.orElse(null);
    this.typeName = Objects.requireNonNull(super.typeName(), "typeName");
  }

  private GeoNode(Position position, @Nullable PillarType pillarNode, String typeName) {
    this.position = position;
    this.pillarNode = pillarNode;
    this.typeName = typeName;
  }

  /**
   * @return The value of the {@code position} attribute
   */
  @JsonProperty(value = "position", required = true)
  @Schema(name = "position", description = "The position of the node.", requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public Position position() {
    return position;
  }

  /**
   * @return The value of the {@code pillarNode} attribute
   */
  @JsonProperty("pillarNode")
  @Schema(name = "pillarNode", description = "The optional GeoPillarNode. If a geo-node has the pillarNode attribute attached, it becomes a pillar node itself.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<PillarType> pillarNode() {
    return Optional.ofNullable(pillarNode);
  }

  /**
   * @return The value of the {@code typeName} attribute
   */
  @JsonProperty("typeName")
  @Schema(name = "typeName", description = "The typeName of the object", requiredMode = Schema.RequiredMode.REQUIRED, example = "Geo", defaultValue = "Geo")
  @Override
  public String typeName() {
    return typeName;
  }

  /**
   * This instance is equal to all instances of {@code GeoNode} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof GeoNode
        && equalsByValue((GeoNode) another);
  }

  private boolean equalsByValue(GeoNode another) {
    return position.equals(another.position)
        && Objects.equals(pillarNode, another.pillarNode)
        && typeName.equals(another.typeName);
  }

  /**
   * Computes a hash code from attributes: {@code position}, {@code pillarNode}, {@code typeName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + position.hashCode();
    h += (h << 5) + Objects.hashCode(pillarNode);
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code GeoNode} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("GeoNode")
        .omitNullValues()
        .add("position", position)
        .add("pillarNode", pillarNode)
        .add("typeName", typeName)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractGeoNode", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  static final class Json extends AbstractOptimizationConfig.AbstractGeoNode {
    @JsonIgnore @Nullable Position position;
    @JsonIgnore Optional<PillarType> pillarNode = Optional.empty();
    @JsonIgnore @Nullable String typeName;

    @JsonProperty(value = "position", required = true)
    public void setPosition(Position position) {
      this.position = position;
    }

    @JsonProperty("pillarNode")
    public void setPillarNode(Optional<PillarType> pillarNode) {
      this.pillarNode = pillarNode;
    }

    @JsonProperty("typeName")
    public void setTypeName(String typeName) {
      this.typeName = typeName;
    }

    @Override
    public Position position() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<PillarType> pillarNode() { throw new UnsupportedOperationException(); }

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
  static GeoNode fromJson(Json json) {
    GeoNode instance = GeoNode.of(Objects.requireNonNull(json.position, "position"), json.pillarNode);
    if (json.typeName != null) {
      instance = new GeoNode(instance.position, instance.pillarNode, json.typeName);
    }
    return instance;
  }

  /**
   * Construct a new immutable {@code GeoNode} instance.
   * @param position The value for the {@code position} attribute
   * @param pillarNode The value for the {@code pillarNode} attribute
   * @return An immutable GeoNode instance
   */
  public static GeoNode of(Position position, Optional<? extends PillarType> pillarNode) {
    return new GeoNode(position, pillarNode);
  }
}
