package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Documents why a specific node was automatically excluded (filtered out) during
 * optimization. Contains the node id, a human-readable reason, a machine-readable
 * reason identifier, and an optional quotient indicating the severity or confidence
 * of the filter decision.
 */
@org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractNodeAutoFilterReason", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@edu.umd.cs.findbugs.annotations.SuppressFBWarnings
@javax.annotation.CheckReturnValue
@javax.annotation.concurrent.Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(name = "NodeAutoFilterReason", description = "Documents why a specific node was automatically excluded (filtered out) during optimization. Contains the node id, a human-readable reason, a machine-readable reason identifier, and an optional quotient indicating the severity or confidence of the filter decision.")
public final class NodeAutoFilterReason extends AbstractOptimizationConfig.AbstractNodeAutoFilterReason {
  private final String nodeId;
  private final String reason;
  private final String reasonIdent;
  private final @Nullable String extraInfo;
  private final @Nullable Double qoutient;

  private NodeAutoFilterReason(
      String nodeId,
      String reason,
      String reasonIdent,
      Optional<String> extraInfo,
      Optional<Double> qoutient) {
    this.nodeId = Objects.requireNonNull(nodeId, "nodeId");
    this.reason = Objects.requireNonNull(reason, "reason");
    this.reasonIdent = Objects.requireNonNull(reasonIdent, "reasonIdent");
    this.extraInfo = extraInfo.orElse(null);
    this.qoutient = qoutient.orElse(null);
  }

  private NodeAutoFilterReason(
      NodeAutoFilterReason original,
      String nodeId,
      String reason,
      String reasonIdent,
      @Nullable String extraInfo,
      @Nullable Double qoutient) {
    this.nodeId = nodeId;
    this.reason = reason;
    this.reasonIdent = reasonIdent;
    this.extraInfo = extraInfo;
    this.qoutient = qoutient;
  }

  /**
   * @return The value of the {@code nodeId} attribute
   */
  @JsonProperty(value = "nodeId", required = true)
  @Schema( description = "The node that got has the filter reason", name = "nodeId", requiredMode = Schema.RequiredMode.REQUIRED, example = "NodeOne")
  @Override
  public String nodeId() {
    return nodeId;
  }

  /**
   * @return The value of the {@code reason} attribute
   */
  @JsonProperty(value = "reason", required = true)
  @Schema( description = "The reason why a node got rejected.", name = "reason", requiredMode = Schema.RequiredMode.REQUIRED, example = "The node can not be injected.")
  @Override
  public String reason() {
    return reason;
  }

  /**
   * @return The value of the {@code reasonIdent} attribute
   */
  @JsonProperty(value = "reasonIdent", required = true)
  @Schema( description = "The ident of the reason why a node got rejected.", name = "reasonIdent", requiredMode = Schema.RequiredMode.REQUIRED, example = "NODE_NON_INJECTABLE")
  @Override
  public String reasonIdent() {
    return reasonIdent;
  }

  /**
   * @return The value of the {@code extraInfo} attribute
   */
  @JsonProperty(value = "extraInfo")
  @Schema( description = "Optional extra info.", name = "extraInfo", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<String> extraInfo() {
    return Optional.ofNullable(extraInfo);
  }

  /**
   * @return The value of the {@code qoutient} attribute
   */
  @JsonProperty(value = "qoutient")
  @Schema( description = "Optional qoutient realted to the fitler reason.", name = "qoutient", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<Double> qoutient() {
    return Optional.ofNullable(qoutient);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#nodeId() nodeId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for nodeId
   * @return A modified copy of the {@code this} object
   */
  public final NodeAutoFilterReason withNodeId(String value) {
    String newValue = Objects.requireNonNull(value, "nodeId");
    if (this.nodeId.equals(newValue)) return this;
    return new NodeAutoFilterReason(this, newValue, this.reason, this.reasonIdent, this.extraInfo, this.qoutient);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#reason() reason} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for reason
   * @return A modified copy of the {@code this} object
   */
  public final NodeAutoFilterReason withReason(String value) {
    String newValue = Objects.requireNonNull(value, "reason");
    if (this.reason.equals(newValue)) return this;
    return new NodeAutoFilterReason(this, this.nodeId, newValue, this.reasonIdent, this.extraInfo, this.qoutient);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#reasonIdent() reasonIdent} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for reasonIdent
   * @return A modified copy of the {@code this} object
   */
  public final NodeAutoFilterReason withReasonIdent(String value) {
    String newValue = Objects.requireNonNull(value, "reasonIdent");
    if (this.reasonIdent.equals(newValue)) return this;
    return new NodeAutoFilterReason(this, this.nodeId, this.reason, newValue, this.extraInfo, this.qoutient);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#extraInfo() extraInfo} attribute.
   * @param value The value for extraInfo
   * @return A modified copy of {@code this} object
   */
  public final NodeAutoFilterReason withExtraInfo(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "extraInfo");
    if (Objects.equals(this.extraInfo, newValue)) return this;
    return new NodeAutoFilterReason(this, this.nodeId, this.reason, this.reasonIdent, newValue, this.qoutient);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#extraInfo() extraInfo} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for extraInfo
   * @return A modified copy of {@code this} object
   */
  public final NodeAutoFilterReason withExtraInfo(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.extraInfo, value)) return this;
    return new NodeAutoFilterReason(this, this.nodeId, this.reason, this.reasonIdent, value, this.qoutient);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#qoutient() qoutient} attribute.
   * @param value The value for qoutient
   * @return A modified copy of {@code this} object
   */
  public final NodeAutoFilterReason withQoutient(double value) {
    @Nullable Double newValue = value;
    if (Objects.equals(this.qoutient, newValue)) return this;
    return new NodeAutoFilterReason(this, this.nodeId, this.reason, this.reasonIdent, this.extraInfo, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#qoutient() qoutient} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for qoutient
   * @return A modified copy of {@code this} object
   */
  public final NodeAutoFilterReason withQoutient(Optional<Double> optional) {
    @Nullable Double value = optional.orElse(null);
    if (Objects.equals(this.qoutient, value)) return this;
    return new NodeAutoFilterReason(this, this.nodeId, this.reason, this.reasonIdent, this.extraInfo, value);
  }

  /**
   * This instance is equal to all instances of {@code NodeAutoFilterReason} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof NodeAutoFilterReason
        && equalsByValue((NodeAutoFilterReason) another);
  }

  private boolean equalsByValue(NodeAutoFilterReason another) {
    return nodeId.equals(another.nodeId)
        && reason.equals(another.reason)
        && reasonIdent.equals(another.reasonIdent)
        && Objects.equals(extraInfo, another.extraInfo)
        && Objects.equals(qoutient, another.qoutient);
  }

  /**
   * Computes a hash code from attributes: {@code nodeId}, {@code reason}, {@code reasonIdent}, {@code extraInfo}, {@code qoutient}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + nodeId.hashCode();
    h += (h << 5) + reason.hashCode();
    h += (h << 5) + reasonIdent.hashCode();
    h += (h << 5) + Objects.hashCode(extraInfo);
    h += (h << 5) + Objects.hashCode(qoutient);
    return h;
  }

  /**
   * Prints the immutable value {@code NodeAutoFilterReason} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("NodeAutoFilterReason")
        .omitNullValues()
        .add("nodeId", nodeId)
        .add("reason", reason)
        .add("reasonIdent", reasonIdent)
        .add("extraInfo", extraInfo)
        .add("qoutient", qoutient)
        .toString();
  }

  /** @deprecated Use builder or constructor instead. */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static NodeAutoFilterReason fromJson(Json json) {
    NodeAutoFilterReason.Builder builder = (NodeAutoFilterReason.Builder) NodeAutoFilterReason.builder();
    if (json.nodeId != null) {
      builder.nodeId(json.nodeId);
    }
    if (json.reason != null) {
      builder.reason(json.reason);
    }
    if (json.reasonIdent != null) {
      builder.reasonIdent(json.reasonIdent);
    }
    if (json.extraInfoIsSet) {
      builder.extraInfo(json.extraInfo);
    }
    if (json.qoutientIsSet) {
      builder.qoutient(json.qoutient);
    }
    return builder.build();
  }

  /**
   * Constructs a new immutable instance of {@code NodeAutoFilterReason}.
   * @param nodeId The value for the {@code nodeId} attribute
   * @param reason The value for the {@code reason} attribute
   * @param reasonIdent The value for the {@code reasonIdent} attribute
   * @param extraInfo The value for the {@code extraInfo} attribute
   * @param qoutient The value for the {@code qoutient} attribute
   * @return An immutable NodeAutoFilterReason instance
   */
  public static NodeAutoFilterReason of(
      String nodeId,
      String reason,
      String reasonIdent,
      Optional<String> extraInfo,
      Optional<Double> qoutient) {
    return new NodeAutoFilterReason(nodeId, reason, reasonIdent, extraInfo, qoutient);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable NodeAutoFilterReason instance
   */
  static NodeAutoFilterReason copyOf(AbstractOptimizationConfig.AbstractNodeAutoFilterReason instance) {
    if (instance instanceof NodeAutoFilterReason) {
      return (NodeAutoFilterReason) instance;
    }
    return NodeAutoFilterReason.builder()
        .nodeId(instance.nodeId())
        .reason(instance.reason())
        .reasonIdent(instance.reasonIdent())
        .extraInfo(instance.extraInfo())
        .qoutient(instance.qoutient())
        .build();
  }

  /**
   * Creates a builder for {@link NodeAutoFilterReason NodeAutoFilterReason}.
   * <pre>
   * NodeAutoFilterReason.builder()
   *    .nodeId(String) // required {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#nodeId() nodeId}
   *    .reason(String) // required {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#reason() reason}
   *    .reasonIdent(String) // required {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#reasonIdent() reasonIdent}
   *    .extraInfo(String) // optional {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#extraInfo() extraInfo}
   *    .qoutient(double) // optional {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#qoutient() qoutient}
   *    .build();
   * </pre>
   * @return A new NodeAutoFilterReason builder
   */
  public static NodeIdBuildStage builder() {
    return new Builder();
  }

  /**
   * Mutable holder used by Jackson to deserialize a {@code NodeAutoFilterReason}.
   */
  @JsonDeserialize
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractNodeAutoFilterReason", generator = "Immutables")
  @Deprecated
  static final class Json extends AbstractOptimizationConfig.AbstractNodeAutoFilterReason {
    @JsonIgnore @Nullable String nodeId;
    @JsonIgnore @Nullable String reason;
    @JsonIgnore @Nullable String reasonIdent;
    @JsonIgnore @Nullable Optional<String> extraInfo = Optional.empty();
    @JsonIgnore boolean extraInfoIsSet;
    @JsonIgnore @Nullable Optional<Double> qoutient = Optional.empty();
    @JsonIgnore boolean qoutientIsSet;

    @JsonProperty(value = "nodeId", required = true)
    @Schema( description = "The node that got has the filter reason", name = "nodeId", requiredMode = Schema.RequiredMode.REQUIRED, example = "NodeOne")
    public void setNodeId(String nodeId) {
      this.nodeId = nodeId;
    }

    @JsonProperty(value = "reason", required = true)
    @Schema( description = "The reason why a node got rejected.", name = "reason", requiredMode = Schema.RequiredMode.REQUIRED, example = "The node can not be injected.")
    public void setReason(String reason) {
      this.reason = reason;
    }

    @JsonProperty(value = "reasonIdent", required = true)
    @Schema( description = "The ident of the reason why a node got rejected.", name = "reasonIdent", requiredMode = Schema.RequiredMode.REQUIRED, example = "NODE_NON_INJECTABLE")
    public void setReasonIdent(String reasonIdent) {
      this.reasonIdent = reasonIdent;
    }

    @JsonProperty(value = "extraInfo")
    @Schema( description = "Optional extra info.", name = "extraInfo", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setExtraInfo(Optional<String> extraInfo) {
      this.extraInfo = extraInfo;
      this.extraInfoIsSet = extraInfo != null;
    }

    @JsonProperty(value = "qoutient")
    @Schema( description = "Optional qoutient realted to the fitler reason.", name = "qoutient", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setQoutient(Optional<Double> qoutient) {
      this.qoutient = qoutient;
      this.qoutientIsSet = qoutient != null;
    }

    @Override
    public String nodeId() { throw new UnsupportedOperationException(); }

    @Override
    public String reason() { throw new UnsupportedOperationException(); }

    @Override
    public String reasonIdent() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> extraInfo() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Double> qoutient() { throw new UnsupportedOperationException(); }

  }
  /**
   * Builds instances of type {@link NodeAutoFilterReason NodeAutoFilterReason}. Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractNodeAutoFilterReason", generator = "Immutables")
  @javax.annotation.concurrent.NotThreadSafe
  public static final class Builder implements BuildFinal, NodeIdBuildStage, ReasonBuildStage, ReasonIdentBuildStage {
    private static final long INIT_BIT_NODE_ID = 0x1L;
    private static final long INIT_BIT_REASON = 0x2L;
    private static final long INIT_BIT_REASON_IDENT = 0x4L;
    private static final long OPT_BIT_EXTRA_INFO = 0x1L;
    private static final long OPT_BIT_QOUTIENT = 0x2L;
    private long initBits = 0x7L;
    private long optBits;

    private @Nullable String nodeId;
    private @Nullable String reason;
    private @Nullable String reasonIdent;
    private @Nullable String extraInfo;
    private @Nullable Double qoutient;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#nodeId() nodeId} attribute.
     * @param nodeId The value for nodeId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "nodeId", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder nodeId(String nodeId) {
      checkNotIsSet(nodeIdIsSet(), "nodeId");
      this.nodeId = Objects.requireNonNull(nodeId, "nodeId");
      initBits &= ~INIT_BIT_NODE_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#reason() reason} attribute.
     * @param reason The value for reason 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "reason", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder reason(String reason) {
      checkNotIsSet(reasonIsSet(), "reason");
      this.reason = Objects.requireNonNull(reason, "reason");
      initBits &= ~INIT_BIT_REASON;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#reasonIdent() reasonIdent} attribute.
     * @param reasonIdent The value for reasonIdent 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "reasonIdent", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder reasonIdent(String reasonIdent) {
      checkNotIsSet(reasonIdentIsSet(), "reasonIdent");
      this.reasonIdent = Objects.requireNonNull(reasonIdent, "reasonIdent");
      initBits &= ~INIT_BIT_REASON_IDENT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#extraInfo() extraInfo} to extraInfo.
     * @param extraInfo The value for extraInfo
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder extraInfo(String extraInfo) {
      checkNotIsSet(extraInfoIsSet(), "extraInfo");
      this.extraInfo = Objects.requireNonNull(extraInfo, "extraInfo");
      optBits |= OPT_BIT_EXTRA_INFO;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#extraInfo() extraInfo} to extraInfo.
     * @param extraInfo The value for extraInfo
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "extraInfo")
    @CanIgnoreReturnValue
    @Override
    public final Builder extraInfo(Optional<String> extraInfo) {
      checkNotIsSet(extraInfoIsSet(), "extraInfo");
      this.extraInfo = extraInfo.orElse(null);
      optBits |= OPT_BIT_EXTRA_INFO;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#qoutient() qoutient} to qoutient.
     * @param qoutient The value for qoutient
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder qoutient(double qoutient) {
      checkNotIsSet(qoutientIsSet(), "qoutient");
      this.qoutient = qoutient;
      optBits |= OPT_BIT_QOUTIENT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#qoutient() qoutient} to qoutient.
     * @param qoutient The value for qoutient
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "qoutient")
    @CanIgnoreReturnValue
    @Override
    public final Builder qoutient(Optional<Double> qoutient) {
      checkNotIsSet(qoutientIsSet(), "qoutient");
      this.qoutient = qoutient.orElse(null);
      optBits |= OPT_BIT_QOUTIENT;
      return this;
    }

    /**
     * Builds a new {@link NodeAutoFilterReason NodeAutoFilterReason}.
     * @return An immutable instance of NodeAutoFilterReason
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public NodeAutoFilterReason build() {
      checkRequiredAttributes();
      return new NodeAutoFilterReason(null, nodeId, reason, reasonIdent, extraInfo, qoutient);
    }

    private boolean extraInfoIsSet() {
      return (optBits & OPT_BIT_EXTRA_INFO) != 0;
    }

    private boolean qoutientIsSet() {
      return (optBits & OPT_BIT_QOUTIENT) != 0;
    }

    private boolean nodeIdIsSet() {
      return (initBits & INIT_BIT_NODE_ID) == 0;
    }

    private boolean reasonIsSet() {
      return (initBits & INIT_BIT_REASON) == 0;
    }

    private boolean reasonIdentIsSet() {
      return (initBits & INIT_BIT_REASON_IDENT) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of NodeAutoFilterReason is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!nodeIdIsSet()) attributes.add("nodeId");
      if (!reasonIsSet()) attributes.add("reason");
      if (!reasonIdentIsSet()) attributes.add("reasonIdent");
      return "Cannot build NodeAutoFilterReason, some of required attributes are not set " + attributes;
    }
  }

  /**
   * First build stage, expecting the {@code nodeId} attribute.
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractNodeAutoFilterReason", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#nodeId() nodeId} attribute.
     * @param nodeId The value for nodeId 
     * @return {@code this} builder for use in a chained invocation
     */
    public ReasonBuildStage nodeId(String nodeId);
  }

  /**
   * Build stage returned by {@link NodeAutoFilterReason#builder()}, expecting the {@code nodeId} attribute.
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractNodeAutoFilterReason", generator = "Immutables")
  public interface NodeIdBuildStage extends BuildStart {}

  /**
   * Build stage expecting the {@code reason} attribute.
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractNodeAutoFilterReason", generator = "Immutables")
  public interface ReasonBuildStage {
    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#reason() reason} attribute.
     * @param reason The value for reason 
     * @return {@code this} builder for use in a chained invocation
     */
    public ReasonIdentBuildStage reason(String reason);
  }

  /**
   * Build stage expecting the {@code reasonIdent} attribute.
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractNodeAutoFilterReason", generator = "Immutables")
  public interface ReasonIdentBuildStage {
    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#reasonIdent() reasonIdent} attribute.
     * @param reasonIdent The value for reasonIdent 
     * @return {@code this} builder for use in a chained invocation
     */
    public BuildFinal reasonIdent(String reasonIdent);
  }

  /**
   * Final build stage: optional attributes may be set before invoking {@link #build()}.
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractNodeAutoFilterReason", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#extraInfo() extraInfo} to extraInfo.
     * @param extraInfo The value for extraInfo
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal extraInfo(String extraInfo);

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#extraInfo() extraInfo} to extraInfo.
     * @param extraInfo The value for extraInfo
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue BuildFinal extraInfo(Optional<String> extraInfo);

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#qoutient() qoutient} to qoutient.
     * @param qoutient The value for qoutient
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal qoutient(double qoutient);

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractNodeAutoFilterReason#qoutient() qoutient} to qoutient.
     * @param qoutient The value for qoutient
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue BuildFinal qoutient(Optional<Double> qoutient);

    /**
     * Builds a new {@link NodeAutoFilterReason NodeAutoFilterReason}.
     * @return An immutable instance of NodeAutoFilterReason
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public NodeAutoFilterReason build();
  }
}
