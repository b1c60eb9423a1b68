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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * A compound constraint that logically connects two individual constraints via a ConnectionType (AND, OR).
 * For example, a node may require 'skill A AND resource from zone 3', or 'either resource Jack OR resource Jane'.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonTypeName("ConnectedConstraint")
@Schema(
    name = "ConnectedConstraint",
    description = "A compound constraint that logically connects two individual constraints via a ConnectionType (AND, OR). For example, a node may require 'skill A AND resource from zone 3', or 'either resource Jack OR resource Jane'."
)
@Generated(from = "AbstractOptimizationConfig.AbstractConnectedConstraint", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ConnectedConstraint extends AbstractOptimizationConfig.AbstractConnectedConstraint {
  private final Constraint constraintOne;
  private final Constraint constraintTwo;
  private final com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint.ConnectionType connectionType;
  private final String typeName;

  private ConnectedConstraint(
      Constraint constraintOne,
      Constraint constraintTwo,
      com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint.ConnectionType connectionType) {
    this.constraintOne = Objects.requireNonNull(constraintOne, "constraintOne");
    this.constraintTwo = Objects.requireNonNull(constraintTwo, "constraintTwo");
    this.connectionType = Objects.requireNonNull(connectionType, "connectionType");
    this.typeName = Objects.requireNonNull(super.typeName(), "typeName");
  }

  private ConnectedConstraint(ConnectedConstraint.Builder builder) {
    this.constraintOne = builder.constraintOne;
    this.constraintTwo = builder.constraintTwo;
    this.connectionType = builder.connectionType;
    this.typeName = builder.typeNameIsSet()
        ? builder.typeName
        : Objects.requireNonNull(super.typeName(), "typeName");
  }

  private ConnectedConstraint(
      Constraint constraintOne,
      Constraint constraintTwo,
      com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint.ConnectionType connectionType,
      String typeName) {
    this.constraintOne = constraintOne;
    this.constraintTwo = constraintTwo;
    this.connectionType = connectionType;
    this.typeName = typeName;
  }

  /**
   * The first constraint in the logical combination.
   * @return the value of the {@code constraintOne} attribute
   */
  @JsonProperty(value = "constraintOne", required = true)
  @Schema(
      description = "The first constraint in the logical combination.",
      name = "constraintOne",
      requiredMode = Schema.RequiredMode.REQUIRED
  )
  @Override
  public Constraint constraintOne() {
    return constraintOne;
  }

  /**
   * The second constraint in the logical combination.
   * @return the value of the {@code constraintTwo} attribute
   */
  @JsonProperty(value = "constraintTwo", required = true)
  @Schema(
      description = "The second constraint in the logical combination.",
      name = "constraintTwo",
      requiredMode = Schema.RequiredMode.REQUIRED
  )
  @Override
  public Constraint constraintTwo() {
    return constraintTwo;
  }

  /**
   * The logical operator connecting constraintOne and constraintTwo. Defines whether both must be satisfied (AND) or at least one (OR).
   * @return the value of the {@code connectionType} attribute
   */
  @JsonProperty(value = "connectionType", required = true)
  @Schema(
      description = "The logical operator connecting constraintOne and constraintTwo. Defines whether both must be satisfied (AND) or at least one (OR).",
      name = "connectionType",
      requiredMode = Schema.RequiredMode.REQUIRED
  )
  @Override
  public com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint.ConnectionType connectionType() {
    return connectionType;
  }

  /**
   * The typeName of the object
   * @return the value of the {@code typeName} attribute
   */
  @Schema(
      description = "The typeName of the object",
      name = "typeName",
      requiredMode = Schema.RequiredMode.REQUIRED,
      defaultValue = "ConnectedConstraint",
      example = "ConnectedConstraint"
  )
  @JsonProperty("typeName")
  @Override
  public String typeName() {
    return typeName;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractConnectedConstraint#constraintOne() constraintOne} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for constraintOne
   * @return A modified copy of the {@code this} object
   */
  public final ConnectedConstraint withConstraintOne(Constraint value) {
    if (this.constraintOne == value) return this;
    Constraint newValue = Objects.requireNonNull(value, "constraintOne");
    return new ConnectedConstraint(newValue, this.constraintTwo, this.connectionType, this.typeName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractConnectedConstraint#constraintTwo() constraintTwo} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for constraintTwo
   * @return A modified copy of the {@code this} object
   */
  public final ConnectedConstraint withConstraintTwo(Constraint value) {
    if (this.constraintTwo == value) return this;
    Constraint newValue = Objects.requireNonNull(value, "constraintTwo");
    return new ConnectedConstraint(this.constraintOne, newValue, this.connectionType, this.typeName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractConnectedConstraint#connectionType() connectionType} attribute.
   * A value strict check is applied.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for connectionType
   * @return A modified copy of the {@code this} object
   */
  public final ConnectedConstraint withConnectionType(com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint.ConnectionType value) {
    com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint.ConnectionType newValue = Objects.requireNonNull(value, "connectionType");
    if (this.connectionType == newValue) return this;
    return new ConnectedConstraint(this.constraintOne, this.constraintTwo, newValue, this.typeName);
  }

  /**
   * Copy the current immutable object with a value for the {@link AbstractOptimizationConfig.AbstractConnectedConstraint#typeName() typeName} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for typeName
   * @return A modified copy of {@code this} object
   */
  public final ConnectedConstraint withTypeName(String value) {
    String newValue = Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) return this;
    return new ConnectedConstraint(this.constraintOne, this.constraintTwo, this.connectionType, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ConnectedConstraint} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ConnectedConstraint
        && equalsByValue((ConnectedConstraint) another);
  }

  private boolean equalsByValue(ConnectedConstraint another) {
    return constraintOne.equals(another.constraintOne)
        && constraintTwo.equals(another.constraintTwo)
        && connectionType.equals(another.connectionType)
        && typeName.equals(another.typeName);
  }

  /**
   * Computes a hash code from attributes: {@code constraintOne}, {@code constraintTwo}, {@code connectionType}, {@code typeName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + constraintOne.hashCode();
    h += (h << 5) + constraintTwo.hashCode();
    h += (h << 5) + connectionType.hashCode();
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ConnectedConstraint} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ConnectedConstraint")
        .omitNullValues()
        .add("constraintOne", constraintOne)
        .add("constraintTwo", constraintTwo)
        .add("connectionType", connectionType)
        .add("typeName", typeName)
        .toString();
  }

  /**
   * Construct a new immutable {@code ConnectedConstraint} instance.
   * @param json A JSON-bindable data structure
   * @return An immutable instance of ConnectedConstraint
   */
  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  @Deprecated
  static ConnectedConstraint fromJson(Json json) {
    ConnectedConstraint.Builder builder = (ConnectedConstraint.Builder) ConnectedConstraint.builder();
    if (json._constraintOne != null) {
      builder.constraintOne(json._constraintOne);
    }
    if (json._constraintTwo != null) {
      builder.constraintTwo(json._constraintTwo);
    }
    if (json._connectionType != null) {
      builder.connectionType(json._connectionType);
    }
    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code ConnectedConstraint} instance.
   * @param constraintOne The value for the {@code constraintOne} attribute
   * @param constraintTwo The value for the {@code constraintTwo} attribute
   * @param connectionType The value for the {@code connectionType} attribute
   * @return An immutable ConnectedConstraint instance
   */
  public static ConnectedConstraint of(
      Constraint constraintOne,
      Constraint constraintTwo,
      com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint.ConnectionType connectionType) {
    return new ConnectedConstraint(constraintOne, constraintTwo, connectionType);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractConnectedConstraint} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ConnectedConstraint instance
   */
  static ConnectedConstraint copyOf(AbstractOptimizationConfig.AbstractConnectedConstraint instance) {
    if (instance instanceof ConnectedConstraint) {
      return (ConnectedConstraint) instance;
    }
    return ConnectedConstraint.builder()
        .constraintOne(instance.constraintOne())
        .constraintTwo(instance.constraintTwo())
        .connectionType(instance.connectionType())
        .typeName(instance.typeName())
        .build();
  }

  /**
   * Creates a builder for {@link ConnectedConstraint ConnectedConstraint}.
   * <pre>
   * ConnectedConstraint.builder()
   *    .constraintOne(com.valtavo.jopt.config.types.Constraint) // required {@link AbstractOptimizationConfig.AbstractConnectedConstraint#constraintOne() constraintOne}
   *    .constraintTwo(com.valtavo.jopt.config.types.Constraint) // required {@link AbstractOptimizationConfig.AbstractConnectedConstraint#constraintTwo() constraintTwo}
   *    .connectionType(com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint.ConnectionType) // required {@link AbstractOptimizationConfig.AbstractConnectedConstraint#connectionType() connectionType}
   *    .typeName(String) // optional {@link AbstractOptimizationConfig.AbstractConnectedConstraint#typeName() typeName}
   *    .build();
   * </pre>
   * @return A new ConnectedConstraint builder
   */
  public static ConnectedConstraint.ConstraintOneBuildStage builder() {
    return new ConnectedConstraint.Builder();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "AbstractOptimizationConfig.AbstractConnectedConstraint", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractConnectedConstraint {
    @JsonIgnore @Nullable Constraint _constraintOne;
    @JsonIgnore @Nullable Constraint _constraintTwo;
    @JsonIgnore @Nullable com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint.ConnectionType _connectionType;
    @JsonIgnore @Nullable String _typeName;
    @JsonIgnore boolean typeNameIsSet;

    /**
     * The first constraint in the logical combination.
     */
    @JsonProperty(value = "constraintOne", required = true)
    @Schema(
        description = "The first constraint in the logical combination.",
        name = "constraintOne",
        requiredMode = Schema.RequiredMode.REQUIRED
    )
    public void setConstraintOne(Constraint constraintOne) {
      this._constraintOne = constraintOne;
    }

    /**
     * The second constraint in the logical combination.
     */
    @JsonProperty(value = "constraintTwo", required = true)
    @Schema(
        description = "The second constraint in the logical combination.",
        name = "constraintTwo",
        requiredMode = Schema.RequiredMode.REQUIRED
    )
    public void setConstraintTwo(Constraint constraintTwo) {
      this._constraintTwo = constraintTwo;
    }

    /**
     * The logical operator connecting constraintOne and constraintTwo. Defines whether both must be satisfied (AND) or at least one (OR).
     */
    @JsonProperty(value = "connectionType", required = true)
    @Schema(
        description = "The logical operator connecting constraintOne and constraintTwo. Defines whether both must be satisfied (AND) or at least one (OR).",
        name = "connectionType",
        requiredMode = Schema.RequiredMode.REQUIRED
    )
    public void setConnectionType(com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint.ConnectionType connectionType) {
      this._connectionType = connectionType;
    }

    /**
     * The typeName of the object
     */
    @Schema(
        description = "The typeName of the object",
        name = "typeName",
        requiredMode = Schema.RequiredMode.REQUIRED,
        defaultValue = "ConnectedConstraint",
        example = "ConnectedConstraint"
    )
    @JsonProperty("typeName")
    public void setTypeName(String typeName) {
      this._typeName = typeName;
      this.typeNameIsSet = null != typeName;
    }

    @Override
    public Constraint constraintOne() { throw new UnsupportedOperationException(); }

    @Override
    public Constraint constraintTwo() { throw new UnsupportedOperationException(); }

    @Override
    public com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint.ConnectionType connectionType() { throw new UnsupportedOperationException(); }

    @Override
    public String typeName() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link ConnectedConstraint ConnectedConstraint}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractConnectedConstraint", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements ConnectedConstraint.BuildFinal, ConnectedConstraint.ConnectionTypeBuildStage, ConnectedConstraint.ConstraintOneBuildStage, ConnectedConstraint.ConstraintTwoBuildStage {
    private static final long INIT_BIT_CONSTRAINT_ONE = 0x1L;
    private static final long INIT_BIT_CONSTRAINT_TWO = 0x2L;
    private static final long INIT_BIT_CONNECTION_TYPE = 0x4L;
    private static final long OPT_BIT_TYPE_NAME = 0x1L;
    private long initBits = 0x7L;
    private long optBits;

    private @Nullable Constraint constraintOne;
    private @Nullable Constraint constraintTwo;
    private @Nullable com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint.ConnectionType connectionType;
    private @Nullable String typeName;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractConnectedConstraint#constraintOne() constraintOne} attribute.
     * @param constraintOne The value for constraintOne 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "constraintOne", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder constraintOne(Constraint constraintOne) {
      checkNotIsSet(constraintOneIsSet(), "constraintOne");
      this.constraintOne = Objects.requireNonNull(constraintOne, "constraintOne");
      initBits &= ~INIT_BIT_CONSTRAINT_ONE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractConnectedConstraint#constraintTwo() constraintTwo} attribute.
     * @param constraintTwo The value for constraintTwo 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "constraintTwo", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder constraintTwo(Constraint constraintTwo) {
      checkNotIsSet(constraintTwoIsSet(), "constraintTwo");
      this.constraintTwo = Objects.requireNonNull(constraintTwo, "constraintTwo");
      initBits &= ~INIT_BIT_CONSTRAINT_TWO;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractConnectedConstraint#connectionType() connectionType} attribute.
     * A value strict check is applied.
     * @param connectionType The value for connectionType 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "connectionType", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder connectionType(com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint.ConnectionType connectionType) {
      checkNotIsSet(connectionTypeIsSet(), "connectionType");
      this.connectionType = Objects.requireNonNull(connectionType, "connectionType");
      initBits &= ~INIT_BIT_CONNECTION_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractConnectedConstraint#typeName() typeName} attribute.
     * @param typeName The value for typeName 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("typeName")
    @CanIgnoreReturnValue
    @Override
    public final Builder typeName(String typeName) {
      checkNotIsSet(typeNameIsSet(), "typeName");
      this.typeName = Objects.requireNonNull(typeName, "typeName");
      optBits |= OPT_BIT_TYPE_NAME;
      return this;
    }

    /**
     * Builds a new {@link ConnectedConstraint ConnectedConstraint}.
     * @return An immutable instance of ConnectedConstraint
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ConnectedConstraint build() {
      checkRequiredAttributes();
      return new ConnectedConstraint(this);
    }

    private boolean typeNameIsSet() {
      return (optBits & OPT_BIT_TYPE_NAME) != 0;
    }

    private boolean constraintOneIsSet() {
      return (initBits & INIT_BIT_CONSTRAINT_ONE) == 0;
    }

    private boolean constraintTwoIsSet() {
      return (initBits & INIT_BIT_CONSTRAINT_TWO) == 0;
    }

    private boolean connectionTypeIsSet() {
      return (initBits & INIT_BIT_CONNECTION_TYPE) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ConnectedConstraint is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!constraintOneIsSet()) {
        attributes.add("constraintOne");
      }
      if (!constraintTwoIsSet()) {
        attributes.add("constraintTwo");
      }
      if (!connectionTypeIsSet()) {
        attributes.add("connectionType");
      }
      return "Cannot build ConnectedConstraint, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "AbstractOptimizationConfig.AbstractConnectedConstraint", generator = "Immutables")
  public interface BuildStart {
    /** Build Step */
    ConstraintTwoBuildStage constraintOne(Constraint constraintOne);
  }

  @Generated(from = "AbstractOptimizationConfig.AbstractConnectedConstraint", generator = "Immutables")
  public interface ConstraintOneBuildStage extends BuildStart {
  }

  @Generated(from = "AbstractOptimizationConfig.AbstractConnectedConstraint", generator = "Immutables")
  public interface ConstraintTwoBuildStage {
    /** Build Step */
    ConnectionTypeBuildStage constraintTwo(Constraint constraintTwo);
  }

  @Generated(from = "AbstractOptimizationConfig.AbstractConnectedConstraint", generator = "Immutables")
  public interface ConnectionTypeBuildStage {
    /** Build Step */
    BuildFinal connectionType(com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint.ConnectionType connectionType);
  }

  @Generated(from = "AbstractOptimizationConfig.AbstractConnectedConstraint", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractConnectedConstraint#typeName() typeName} to typeName.
     * @param typeName The value for typeName
     */
    @CanIgnoreReturnValue BuildFinal typeName(String typeName);

    /**
     * Builds a new {@link ConnectedConstraint ConnectedConstraint}.
     * @return An immutable instance of ConnectedConstraint
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ConnectedConstraint build();
  }
}
