package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Schema(
    name = "SameVisitorNodeRelation",
    description = "A relation requiring that the master node and related nodes are visited by the "
        + "same resource. Ensures a single resource handles all coupled nodes."
)
@Generated(from = "AbstractOptimizationConfig.AbstractSameVisitorNodeRelation", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@ParametersAreNonnullByDefault
@JsonTypeName("SameVisitor")
@CheckReturnValue
public final class SameVisitorNodeRelation extends AbstractOptimizationConfig.AbstractSameVisitorNodeRelation {

  private final String typeName;

  private SameVisitorNodeRelation(Builder builder) {
    // Fall back to the default type name when the builder did not set one
    typeName = builder.typeNameIsSet() ? builder.typeName : Objects.requireNonNull(super.typeName(), "typeName");
  }

  private SameVisitorNodeRelation(String typeName) {
    this.typeName = typeName;
  }

  @JsonProperty("typeName")
  @Schema(description = "The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED,
      defaultValue = "SameVisitor", example = "SameVisitor")
  @Override
  public String typeName() {
    return typeName;
  }

  public final SameVisitorNodeRelation withTypeName(String value) {
    String newValue = Objects.requireNonNull(value, "typeName");
    if (typeName.equals(newValue)) {
      return this;
    }
    return new SameVisitorNodeRelation(newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof SameVisitorNodeRelation && equalsByValue((SameVisitorNodeRelation) another);
  }

  private boolean equalsByValue(SameVisitorNodeRelation another) {
    return typeName.equals(another.typeName);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SameVisitorNodeRelation").omitNullValues().add("typeName", typeName)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "AbstractOptimizationConfig.AbstractSameVisitorNodeRelation", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractSameVisitorNodeRelation {

    @JsonIgnore
    @Nullable
    String _typeName;

    @JsonIgnore
    boolean typeNameIsSet;

    @JsonProperty("typeName")
    @Schema(description = "The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED,
        defaultValue = "SameVisitor", example = "SameVisitor")
    public void setTypeName(String typeName) {
      this._typeName = typeName;
      this.typeNameIsSet = null != typeName;
    }

    @Override
    public String typeName() {
      throw new UnsupportedOperationException();
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static SameVisitorNodeRelation fromJson(final Json json) {
    final var builder = SameVisitorNodeRelation.builder();
    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }
    return builder.build();
  }

  static SameVisitorNodeRelation copyOf(AbstractOptimizationConfig.AbstractSameVisitorNodeRelation instance) {
    if (instance instanceof SameVisitorNodeRelation) {
      return (SameVisitorNodeRelation) instance;
    }
    return builder().typeName(instance.typeName()).build();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "AbstractOptimizationConfig.AbstractSameVisitorNodeRelation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {

    private static final long OPT_BIT_TYPE_NAME = 1L;

    private long optBits;

    @Nullable
    private String typeName;

    private Builder() {
    }

    @JsonProperty("typeName")
    @CanIgnoreReturnValue
    public final Builder typeName(String typeName) {
      checkNotIsSet(typeNameIsSet(), "typeName");
      this.typeName = Objects.requireNonNull(typeName, "typeName");
      optBits |= OPT_BIT_TYPE_NAME;
      return this;
    }

    public SameVisitorNodeRelation build() {
      return new SameVisitorNodeRelation(this);
    }

    private boolean typeNameIsSet() {
      return (optBits & OPT_BIT_TYPE_NAME) != 0L;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) {
        throw new IllegalStateException("Builder of SameVisitorNodeRelation is strict, attribute is already set: "
            .concat(name));
      }
    }
  }
}
