package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * A non-geographic node type representing a time-based task without a physical location
 * (e.g. a phone call, virtual meeting, or administrative task).
 * The optimizer schedules it based on time constraints only, with zero travel time and distance.
 *
 * Immutable implementation of
 * {@link AbstractOptimizationConfig.AbstractEventNode}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code EventNode.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code EventNode.of()}.
 */
@Generated(from = "AbstractOptimizationConfig.AbstractEventNode", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@JsonTypeName("Event")
@Schema(
    name = "EventNode",
    description = "A non-geographic node type representing a time-based task without a physical location (e.g. a phone call, virtual meeting, or administrative task). The optimizer schedules it based on time constraints only, with zero travel time and distance."
)
@SuppressFBWarnings
public final class EventNode
    extends AbstractOptimizationConfig.AbstractEventNode
{
  private final @Nullable PillarType pillarNode;
  private final boolean isPartialExchangeIdleForDrivingTime;
  private final String typeName;

  private
  EventNode() {
    this.pillarNode = null;
    this.isPartialExchangeIdleForDrivingTime = initShim.isPartialExchangeIdleForDrivingTime();
    this.typeName = initShim.typeName();
    this.initShim = null;
  }

  private
  EventNode(Optional<? extends PillarType> pillarNode) {
    this.pillarNode = pillarNode.orElse(null);
    this.isPartialExchangeIdleForDrivingTime = initShim.isPartialExchangeIdleForDrivingTime();
    this.typeName = initShim.typeName();
    this.initShim = null;
  }

  private
  EventNode(EventNode.Builder builder) {
    this.pillarNode = builder.pillarNode;
    if (builder.isPartialExchangeIdleForDrivingTimeIsSet()) {
      initShim.isPartialExchangeIdleForDrivingTime(builder.isPartialExchangeIdleForDrivingTime);
    }
    if (builder.typeNameIsSet()) {
      initShim.typeName(builder.typeName);
    }
    this.isPartialExchangeIdleForDrivingTime = initShim.isPartialExchangeIdleForDrivingTime();
    this.typeName = initShim.typeName();
    this.initShim = null;
  }

  private
  EventNode(
      @Nullable PillarType pillarNode,
      boolean isPartialExchangeIdleForDrivingTime,
      String typeName) {
    this.pillarNode = pillarNode;
    this.isPartialExchangeIdleForDrivingTime = isPartialExchangeIdleForDrivingTime;
    this.typeName = typeName;
    this.initShim = null;
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  @SuppressWarnings("Immutable")
  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "AbstractOptimizationConfig.AbstractEventNode", generator = "Immutables")
  private final class InitShim {
    private byte isPartialExchangeIdleForDrivingTimeBuildStage = STAGE_UNINITIALIZED;
    private boolean isPartialExchangeIdleForDrivingTime;
    
    boolean isPartialExchangeIdleForDrivingTime() {
      if (isPartialExchangeIdleForDrivingTimeBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (isPartialExchangeIdleForDrivingTimeBuildStage == STAGE_UNINITIALIZED) {
        isPartialExchangeIdleForDrivingTimeBuildStage = STAGE_INITIALIZING;
        this.isPartialExchangeIdleForDrivingTime = EventNode.super.isPartialExchangeIdleForDrivingTime();
        isPartialExchangeIdleForDrivingTimeBuildStage = STAGE_INITIALIZED;
      }
      return isPartialExchangeIdleForDrivingTime;
    }
    
    void isPartialExchangeIdleForDrivingTime(boolean isPartialExchangeIdleForDrivingTime) {
      this.isPartialExchangeIdleForDrivingTime = isPartialExchangeIdleForDrivingTime;
      isPartialExchangeIdleForDrivingTimeBuildStage = STAGE_INITIALIZED;
    }
    private byte typeNameBuildStage = STAGE_UNINITIALIZED;
    private String typeName;
    
    String typeName() {
      if (typeNameBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (typeNameBuildStage == STAGE_UNINITIALIZED) {
        typeNameBuildStage = STAGE_INITIALIZING;
        this.typeName = Objects.requireNonNull(EventNode.super.typeName(), "typeName");
        typeNameBuildStage = STAGE_INITIALIZED;
      }
      return typeName;
    }
    
    void typeName(String typeName) {
      this.typeName = typeName;
      typeNameBuildStage = STAGE_INITIALIZED;
    }
    
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (isPartialExchangeIdleForDrivingTimeBuildStage == STAGE_INITIALIZING) attributes.add("isPartialExchangeIdleForDrivingTime");
      if (typeNameBuildStage == STAGE_INITIALIZING) attributes.add("typeName");
      return "Cannot build EventNode, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * The optional EventPillarNode. If an event-node has the event-pillarNode
   * attribute attached, it becomes a event-pillar node itself. A pillar nodes openingHour
   * cannot be violated. If a violation cannot be avoided, the pillar will be unassigned
   * instead of being violated.
   * @return The value of the {@code pillarNode} attribute
   */
  @JsonProperty("pillarNode")
  @Schema(
      name = "pillarNode",
      description = "The optional EventPillarNode. If an event-node has the event-pillarNode attribute attached, it becomes a event-pillar node itself. A pillar nodes openingHour cannot be violated. If a violation cannot be avoided, the pillar will be unassigned instead of being violated.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  @Override
  public Optional<PillarType> pillarNode() {
    return Optional.ofNullable(pillarNode);
  }

  /**
   * An EventNode is allowed to be visited BEWTWEEN two Nodes and does not need to be positioned at
   * a node.
   * @return The value of the {@code isPartialExchangeIdleForDrivingTime} attribute
   */
  @JsonProperty("isPartialExchangeIdleForDrivingTime")
  @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
  @Schema(
      name = "isPartialExchangeIdleForDrivingTime",
      description = "An EventNode is allowed to be visited BEWTWEEN two Nodes and does not need to be positioned at a node.",
      defaultValue = "true",
      nullable = true,
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  @Override
  public boolean isPartialExchangeIdleForDrivingTime() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isPartialExchangeIdleForDrivingTime()
        : this.isPartialExchangeIdleForDrivingTime;
  }

  /**
   * The typeName of the object
   * @return The value of the {@code typeName} attribute
   */
  @JsonProperty("typeName")
  @Schema(
      name = "typeName",
      description = "The typeName of the object",
      requiredMode = Schema.RequiredMode.REQUIRED,
      example = "Event",
      defaultValue = "Event"
  )
  @Override
  public String typeName() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.typeName()
        : this.typeName;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEventNode#pillarNode() pillarNode} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for pillarNode
   * @return A modified copy of the {@code this} object
   */
  public final EventNode withPillarNode(PillarType value) {
    PillarType newValue = Objects.requireNonNull(value, "pillarNode");
    if (this.pillarNode == newValue) return this;
    return validate(new EventNode(newValue, this.isPartialExchangeIdleForDrivingTime, this.typeName));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractEventNode#pillarNode() pillarNode} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for pillarNode
   * @return A modified copy of {@code this} object
   */
  public final EventNode withPillarNode(Optional<? extends PillarType> optional) {
    PillarType value = optional.orElse(null);
    if (this.pillarNode == value) return this;
    return validate(new EventNode(value, this.isPartialExchangeIdleForDrivingTime, this.typeName));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEventNode#isPartialExchangeIdleForDrivingTime() isPartialExchangeIdleForDrivingTime} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isPartialExchangeIdleForDrivingTime
   * @return A modified copy of the {@code this} object
   */
  public final EventNode withIsPartialExchangeIdleForDrivingTime(boolean value) {
    if (this.isPartialExchangeIdleForDrivingTime == value) return this;
    return validate(new EventNode(this.pillarNode, value, this.typeName));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEventNode#typeName() typeName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for typeName
   * @return A modified copy of the {@code this} object
   */
  public final EventNode withTypeName(String value) {
    String newValue = Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) return this;
    return validate(new EventNode(this.pillarNode, this.isPartialExchangeIdleForDrivingTime, newValue));
  }

  /**
   * This instance is equal to all instances of {@code EventNode} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof EventNode
        && equalsByValue((EventNode) another);
  }

  private boolean equalsByValue(EventNode another) {
    return Objects.equals(pillarNode, another.pillarNode)
        && isPartialExchangeIdleForDrivingTime == another.isPartialExchangeIdleForDrivingTime
        && typeName.equals(another.typeName);
  }

  /**
   * Computes a hash code from attributes: {@code pillarNode}, {@code isPartialExchangeIdleForDrivingTime}, {@code typeName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(pillarNode);
    h += (h << 5) + Booleans.hashCode(isPartialExchangeIdleForDrivingTime);
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code EventNode} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EventNode")
        .omitNullValues()
        .add("pillarNode", pillarNode)
        .add("isPartialExchangeIdleForDrivingTime", isPartialExchangeIdleForDrivingTime)
        .add("typeName", typeName)
        .toString();
  }

  /**
   * Construct a new immutable {@code EventNode} instance.
   * @param json The JSON-bindable data transfer object
   * @return An immutable instance of EventNode
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static EventNode fromJson(Json json) {
    EventNode.Builder builder = EventNode.builder();
    if (json.pillarNodeIsSet) {
      builder.pillarNode(json._pillarNode);
    }
    if (json.isPartialExchangeIdleForDrivingTimeIsSet) {
      builder.isPartialExchangeIdleForDrivingTime(json._isPartialExchangeIdleForDrivingTime);
    }
    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }
    return builder.build();
  }

  /**
   * Returns an immutable instance of {@link EventNode}.
   * @return An immutable instance of EventNode
   */
  public static EventNode of() {
    return INSTANCE;
  }

  /**
   * Returns an immutable instance of {@link EventNode}.
   * @param pillarNode optional The value for {@code pillarNode}
   * @return An immutable instance of EventNode
   */
  public static EventNode of(Optional<? extends PillarType> pillarNode) {
    return validate(new EventNode(pillarNode));
  }

  private static EventNode validate(EventNode instance) {
    return INSTANCE != null && INSTANCE.equalsByValue(instance)
        ? INSTANCE
        : instance;
  }

  private static final EventNode INSTANCE =
      validate(new EventNode());

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractEventNode} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EventNode instance
   */
  static EventNode copyOf(AbstractOptimizationConfig.AbstractEventNode instance) {
    if (instance instanceof EventNode) {
      return (EventNode) instance;
    }
    return EventNode.builder()
        .pillarNode(instance.pillarNode())
        .isPartialExchangeIdleForDrivingTime(instance.isPartialExchangeIdleForDrivingTime())
        .typeName(instance.typeName())
        .build();
  }

  /**
   * Creates a builder for {@link EventNode EventNode}.
   * <pre>
   * EventNode.builder()
   *    .pillarNode(com.valtavo.jopt.config.types.PillarType | java.util.Optional[com.valtavo.jopt.config.types.PillarType]) // optional pillarNode
   *    .isPartialExchangeIdleForDrivingTime(boolean) // optional isPartialExchangeIdleForDrivingTime
   *    .typeName(String) // optional typeName
   *    .build();
   * </pre>
   * @return A new EventNode builder
   */
  public static EventNode.Builder builder() {
    return new EventNode.Builder();
  }

  /**
   * Builds instances of type {@link EventNode EventNode}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractEventNode", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_PILLAR_NODE = 0x1L;
    private static final long OPT_BIT_IS_PARTIAL_EXCHANGE_IDLE_FOR_DRIVING_TIME = 0x2L;
    private static final long OPT_BIT_TYPE_NAME = 0x4L;
    private long optBits;

    private @Nullable PillarType pillarNode;
    private boolean isPartialExchangeIdleForDrivingTime;
    private @Nullable String typeName;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractEventNode#pillarNode() pillarNode} attribute.
     * @param pillarNode The value for pillarNode 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder pillarNode(PillarType pillarNode) {
      checkNotIsSet(pillarNodeIsSet(), "pillarNode");
      this.pillarNode = Objects.requireNonNull(pillarNode, "pillarNode");
      optBits |= OPT_BIT_PILLAR_NODE;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractEventNode#pillarNode() pillarNode} to pillarNode.
     * @param pillarNode The value for pillarNode
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("pillarNode")
    public final Builder pillarNode(Optional<? extends PillarType> pillarNode) {
      checkNotIsSet(pillarNodeIsSet(), "pillarNode");
      this.pillarNode = pillarNode.orElse(null);
      optBits |= OPT_BIT_PILLAR_NODE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractEventNode#isPartialExchangeIdleForDrivingTime() isPartialExchangeIdleForDrivingTime} attribute.
     * @param isPartialExchangeIdleForDrivingTime The value for isPartialExchangeIdleForDrivingTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("isPartialExchangeIdleForDrivingTime")
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
    public final Builder isPartialExchangeIdleForDrivingTime(boolean isPartialExchangeIdleForDrivingTime) {
      checkNotIsSet(isPartialExchangeIdleForDrivingTimeIsSet(), "isPartialExchangeIdleForDrivingTime");
      this.isPartialExchangeIdleForDrivingTime = isPartialExchangeIdleForDrivingTime;
      optBits |= OPT_BIT_IS_PARTIAL_EXCHANGE_IDLE_FOR_DRIVING_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractEventNode#typeName() typeName} attribute.
     * @param typeName The value for typeName 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("typeName")
    public final Builder typeName(String typeName) {
      checkNotIsSet(typeNameIsSet(), "typeName");
      this.typeName = Objects.requireNonNull(typeName, "typeName");
      optBits |= OPT_BIT_TYPE_NAME;
      return this;
    }

    /**
     * Builds a new {@link EventNode EventNode}.
     * @return An immutable instance of EventNode
     */
    public EventNode build() {
      return EventNode.validate(new EventNode(this));
    }

    private boolean pillarNodeIsSet() {
      return (optBits & OPT_BIT_PILLAR_NODE) != 0;
    }

    private boolean isPartialExchangeIdleForDrivingTimeIsSet() {
      return (optBits & OPT_BIT_IS_PARTIAL_EXCHANGE_IDLE_FOR_DRIVING_TIME) != 0;
    }

    private boolean typeNameIsSet() {
      return (optBits & OPT_BIT_TYPE_NAME) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of EventNode is strict, attribute is already set: ".concat(name));
    }
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "AbstractOptimizationConfig.AbstractEventNode", generator = "Immutables")
  static final class Json
      extends AbstractOptimizationConfig.AbstractEventNode {
    @JsonIgnore @Nullable Optional<PillarType> _pillarNode = Optional.empty();
    @JsonIgnore boolean pillarNodeIsSet;
    @JsonIgnore boolean _isPartialExchangeIdleForDrivingTime;
    @JsonIgnore boolean isPartialExchangeIdleForDrivingTimeIsSet;
    @JsonIgnore @Nullable String _typeName;
    @JsonIgnore boolean typeNameIsSet;

    /**
     * The optional EventPillarNode. If an event-node has the event-pillarNode attribute attached,
     * it becomes a event-pillar node itself. A pillar nodes openingHour cannot be violated. If a
     * violation cannot be avoided, the pillar will be unassigned instead of being violated.
     */
    @JsonProperty("pillarNode")
    @Schema(
        name = "pillarNode",
        description = "The optional EventPillarNode. If an event-node has the event-pillarNode attribute attached, it becomes a event-pillar node itself. A pillar nodes openingHour cannot be violated. If a violation cannot be avoided, the pillar will be unassigned instead of being violated.",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setPillarNode(Optional<PillarType> pillarNode) {
      this._pillarNode = pillarNode;
      this.pillarNodeIsSet = null != pillarNode;
    }

    /**
     * An EventNode is allowed to be visited BEWTWEEN two Nodes and does not need to be positioned at
     * a node.
     */
    @JsonProperty("isPartialExchangeIdleForDrivingTime")
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
    @Schema(
        name = "isPartialExchangeIdleForDrivingTime",
        description = "An EventNode is allowed to be visited BEWTWEEN two Nodes and does not need to be positioned at a node.",
        defaultValue = "true",
        nullable = true,
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setIsPartialExchangeIdleForDrivingTime(boolean isPartialExchangeIdleForDrivingTime) {
      this._isPartialExchangeIdleForDrivingTime = isPartialExchangeIdleForDrivingTime;
      this.isPartialExchangeIdleForDrivingTimeIsSet = true;
    }

    /**
     * The typeName of the object
     */
    @JsonProperty("typeName")
    @Schema(
        name = "typeName",
        description = "The typeName of the object",
        requiredMode = Schema.RequiredMode.REQUIRED,
        example = "Event",
        defaultValue = "Event"
    )
    public void setTypeName(String typeName) {
      this._typeName = typeName;
      this.typeNameIsSet = null != typeName;
    }

    @Override
    public Optional<PillarType> pillarNode() { throw new UnsupportedOperationException(); }
    @Override
    public boolean isPartialExchangeIdleForDrivingTime() { throw new UnsupportedOperationException(); }
    @Override
    public String typeName() { throw new UnsupportedOperationException(); }
  }
}
