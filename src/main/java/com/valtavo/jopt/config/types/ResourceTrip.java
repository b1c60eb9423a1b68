package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * A single trip segment between two elements on a route. Contains an encoded
 * polyline for map rendering, the source and destination element ids, and
 * optional raw JSON with additional trip metadata from the routing provider.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractResourceTrip", generator = "Immutables")
@SuppressWarnings({"all", "SuppressWarningsFrameworkMismatch"})
@Immutable
@SuppressFBWarnings
@io.swagger.v3.oas.annotations.media.Schema(
    name = "ResourceTrip",
    description = "A single trip segment between two elements on a route. Contains an encoded polyline for map rendering, the source and destination element ids, and optional raw JSON with additional trip metadata from the routing provider."
)
public final class ResourceTrip extends AbstractOptimizationConfig.AbstractResourceTrip {
  private final EncodedPolyline line;
  private final String fromElementId;
  private final String toElementId;
  private final @Nullable JsonNode rawJson;

  private ResourceTrip(
      EncodedPolyline line,
      String fromElementId,
      String toElementId,
      Optional<? extends JsonNode> rawJson) {
    this.line = Objects.requireNonNull(line, "line");
    this.fromElementId = Objects.requireNonNull(fromElementId, "fromElementId");
    this.toElementId = Objects.requireNonNull(toElementId, "toElementId");
    this.rawJson = rawJson.orElse(null);
  }

  private ResourceTrip(ResourceTrip original, EncodedPolyline line, String fromElementId, String toElementId, @Nullable JsonNode rawJson) {
    this.line = line;
    this.fromElementId = fromElementId;
    this.toElementId = toElementId;
    this.rawJson = rawJson;
  }

  /**
   * The encoded polyline describing a connection.
   * @return The value of the {@code line} attribute
   */
  @com.fasterxml.jackson.annotation.JsonProperty(value = "line", required = true)
  @Override
  @io.swagger.v3.oas.annotations.media.Schema(
      description = "The encoded polyline describing a connection.",
      name = "line",
      requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED
  )
  public EncodedPolyline line() {
    return line;
  }

  /**
   * The position the polyline starts.
   * @return The value of the {@code fromElementId} attribute
   */
  @com.fasterxml.jackson.annotation.JsonProperty(value = "fromElementId", required = true)
  @Override
  @io.swagger.v3.oas.annotations.media.Schema(
      description = "The position the polyline starts.",
      name = "fromElementId",
      requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED
  )
  public String fromElementId() {
    return fromElementId;
  }

  /**
   * The position the polyline ends.
   * @return The value of the {@code toElementId} attribute
   */
  @com.fasterxml.jackson.annotation.JsonProperty(value = "toElementId", required = true)
  @Override
  @io.swagger.v3.oas.annotations.media.Schema(
      description = "The position the polyline ends.",
      name = "toElementId",
      requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED
  )
  public String toElementId() {
    return toElementId;
  }

  /**
   * The raw json descirbing the trip.
   * @return The value of the {@code rawJson} attribute
   */
  @com.fasterxml.jackson.annotation.JsonProperty("rawJson")
  @Override
  @io.swagger.v3.oas.annotations.media.Schema(
      description = "The raw json descirbing the trip.",
      name = "rawJson",
      requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<JsonNode> rawJson() {
    return Optional.ofNullable(rawJson);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractResourceTrip#line() line} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for line
   * @return A modified copy of the {@code this} object
   */
  public final ResourceTrip withLine(EncodedPolyline value) {
    if (this.line == value) return this;
    EncodedPolyline newValue = Objects.requireNonNull(value, "line");
    return new ResourceTrip(this, newValue, this.fromElementId, this.toElementId, this.rawJson);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractResourceTrip#fromElementId() fromElementId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for fromElementId
   * @return A modified copy of the {@code this} object
   */
  public final ResourceTrip withFromElementId(String value) {
    String newValue = Objects.requireNonNull(value, "fromElementId");
    if (this.fromElementId.equals(newValue)) return this;
    return new ResourceTrip(this, this.line, newValue, this.toElementId, this.rawJson);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractResourceTrip#toElementId() toElementId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for toElementId
   * @return A modified copy of the {@code this} object
   */
  public final ResourceTrip withToElementId(String value) {
    String newValue = Objects.requireNonNull(value, "toElementId");
    if (this.toElementId.equals(newValue)) return this;
    return new ResourceTrip(this, this.line, this.fromElementId, newValue, this.rawJson);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractOptimizationConfig.AbstractResourceTrip#rawJson() rawJson} attribute.
   * @param value The value for rawJson
   * @return A modified copy of {@code this} object
   */
  public final ResourceTrip withRawJson(JsonNode value) {
    @Nullable JsonNode newValue = Objects.requireNonNull(value, "rawJson");
    if (this.rawJson == newValue) return this;
    return new ResourceTrip(this, this.line, this.fromElementId, this.toElementId, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractResourceTrip#rawJson() rawJson} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for rawJson
   * @return A modified copy of {@code this} object
   */
  public final ResourceTrip withRawJson(Optional<? extends JsonNode> optional) {
    @Nullable JsonNode value = optional.orElse(null);
    if (this.rawJson == value) return this;
    return new ResourceTrip(this, this.line, this.fromElementId, this.toElementId, value);
  }

  /**
   * This instance is equal to all instances of {@code ResourceTrip} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ResourceTrip
        && equalsByValue((ResourceTrip) another);
  }

  private boolean equalsByValue(ResourceTrip another) {
    return line.equals(another.line)
        && fromElementId.equals(another.fromElementId)
        && toElementId.equals(another.toElementId)
        && Objects.equals(rawJson, another.rawJson);
  }

  /**
   * Computes a hash code from attributes: {@code line}, {@code fromElementId}, {@code toElementId}, {@code rawJson}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + line.hashCode();
    h += (h << 5) + fromElementId.hashCode();
    h += (h << 5) + toElementId.hashCode();
    h += (h << 5) + Objects.hashCode(rawJson);
    return h;
  }

  /**
   * Prints the immutable value {@code ResourceTrip} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ResourceTrip")
        .omitNullValues()
        .add("line", line)
        .add("fromElementId", fromElementId)
        .add("toElementId", toElementId)
        .add("rawJson", rawJson)
        .toString();
  }

  /**
   * @deprecated Do not use this constructor, for use by JSON-binding libraries only
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ResourceTrip fromJson(Json json) {
    ResourceTrip.Builder builder = (ResourceTrip.Builder) ResourceTrip.builder();
    if (json._line != null) {
      builder.line(json._line);
    }
    if (json._fromElementId != null) {
      builder.fromElementId(json._fromElementId);
    }
    if (json._toElementId != null) {
      builder.toElementId(json._toElementId);
    }
    if (json.rawJsonIsSet) {
      builder.rawJson(json._rawJson);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code ResourceTrip} instance.
   * @param line The value for the {@code line} attribute
   * @param fromElementId The value for the {@code fromElementId} attribute
   * @param toElementId The value for the {@code toElementId} attribute
   * @param rawJson The value for the {@code rawJson} attribute
   * @return An immutable ResourceTrip instance
   */
  public static ResourceTrip of(EncodedPolyline line, String fromElementId, String toElementId, Optional<? extends JsonNode> rawJson) {
    return new ResourceTrip(line, fromElementId, toElementId, rawJson);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractResourceTrip} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ResourceTrip instance
   */
  static ResourceTrip copyOf(AbstractOptimizationConfig.AbstractResourceTrip instance) {
    if (instance instanceof ResourceTrip) {
      return (ResourceTrip) instance;
    }
    return ResourceTrip.builder()
        .line(instance.line())
        .fromElementId(instance.fromElementId())
        .toElementId(instance.toElementId())
        .rawJson(instance.rawJson())
        .build();
  }

  /**
   * Creates a builder for {@link ResourceTrip ResourceTrip}.
   * <pre>
   * ResourceTrip.builder()
   *    .line(com.valtavo.jopt.config.types.EncodedPolyline) // required {@link AbstractOptimizationConfig.AbstractResourceTrip#line() line}
   *    .fromElementId(String) // required {@link AbstractOptimizationConfig.AbstractResourceTrip#fromElementId() fromElementId}
   *    .toElementId(String) // required {@link AbstractOptimizationConfig.AbstractResourceTrip#toElementId() toElementId}
   *    .rawJson(tools.jackson.databind.JsonNode) // optional {@link AbstractOptimizationConfig.AbstractResourceTrip#rawJson() rawJson}
   *    .build();
   * </pre>
   * @return A new ResourceTrip builder
   */
  public static ResourceTrip.LineBuildStage builder() {
    return new ResourceTrip.Builder();
  }

  /**
   * Builds instances of type {@link ResourceTrip ResourceTrip}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractResourceTrip", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements LineBuildStage, FromElementIdBuildStage, ToElementIdBuildStage, BuildFinal {
    private static final long INIT_BIT_LINE = 0x1L;
    private static final long INIT_BIT_FROM_ELEMENT_ID = 0x2L;
    private static final long INIT_BIT_TO_ELEMENT_ID = 0x4L;
    private static final long OPT_BIT_RAW_JSON = 0x1L;
    private long initBits = 0x7L;
    private long optBits;

    private @Nullable EncodedPolyline line;
    private @Nullable String fromElementId;
    private @Nullable String toElementId;
    private @Nullable JsonNode rawJson;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResourceTrip#line() line} attribute.
     * @param line The value for line 
     * @return {@code this} builder for use in a chained invocation
     */
    @com.fasterxml.jackson.annotation.JsonProperty(value = "line", required = true)
    @com.google.errorprone.annotations.CanIgnoreReturnValue
    public final Builder line(EncodedPolyline line) {
      checkNotIsSet(lineIsSet(), "line");
      this.line = Objects.requireNonNull(line, "line");
      initBits &= ~INIT_BIT_LINE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResourceTrip#fromElementId() fromElementId} attribute.
     * @param fromElementId The value for fromElementId 
     *    The position the polyline starts.
     * @return {@code this} builder for use in a chained invocation
     */
    @com.fasterxml.jackson.annotation.JsonProperty(value = "fromElementId", required = true)
    @com.google.errorprone.annotations.CanIgnoreReturnValue
    public final Builder fromElementId(String fromElementId) {
      checkNotIsSet(fromElementIdIsSet(), "fromElementId");
      this.fromElementId = Objects.requireNonNull(fromElementId, "fromElementId");
      initBits &= ~INIT_BIT_FROM_ELEMENT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResourceTrip#toElementId() toElementId} attribute.
     * @param toElementId The value for toElementId 
     *    The position the polyline ends.
     * @return {@code this} builder for use in a chained invocation
     */
    @com.fasterxml.jackson.annotation.JsonProperty(value = "toElementId", required = true)
    @com.google.errorprone.annotations.CanIgnoreReturnValue
    public final Builder toElementId(String toElementId) {
      checkNotIsSet(toElementIdIsSet(), "toElementId");
      this.toElementId = Objects.requireNonNull(toElementId, "toElementId");
      initBits &= ~INIT_BIT_TO_ELEMENT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResourceTrip#rawJson() rawJson} to rawJson.
     * @param rawJson The value for rawJson
     * @return {@code this} builder for chained invocation
     */
    @com.google.errorprone.annotations.CanIgnoreReturnValue
    public final Builder rawJson(JsonNode rawJson) {
      checkNotIsSet(rawJsonIsSet(), "rawJson");
      this.rawJson = Objects.requireNonNull(rawJson, "rawJson");
      optBits |= OPT_BIT_RAW_JSON;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResourceTrip#rawJson() rawJson} to rawJson.
     * @param rawJson The value for rawJson
     * @return {@code this} builder for use in a chained invocation
     */
    @com.fasterxml.jackson.annotation.JsonProperty("rawJson")
    @com.google.errorprone.annotations.CanIgnoreReturnValue
    public final Builder rawJson(Optional<? extends JsonNode> rawJson) {
      checkNotIsSet(rawJsonIsSet(), "rawJson");
      this.rawJson = rawJson.orElse(null);
      optBits |= OPT_BIT_RAW_JSON;
      return this;
    }

    /**
     * Builds a new {@link ResourceTrip ResourceTrip}.
     * @return An immutable instance of ResourceTrip
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ResourceTrip build() {
      checkRequiredAttributes();
      return new ResourceTrip(null, line, fromElementId, toElementId, rawJson);
    }

    private boolean rawJsonIsSet() {
      return (optBits & OPT_BIT_RAW_JSON) != 0;
    }

    private boolean lineIsSet() {
      return (initBits & INIT_BIT_LINE) == 0;
    }

    private boolean fromElementIdIsSet() {
      return (initBits & INIT_BIT_FROM_ELEMENT_ID) == 0;
    }

    private boolean toElementIdIsSet() {
      return (initBits & INIT_BIT_TO_ELEMENT_ID) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ResourceTrip is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!lineIsSet()) attributes.add("line");
      if (!fromElementIdIsSet()) attributes.add("fromElementId");
      if (!toElementIdIsSet()) attributes.add("toElementId");
      return "Cannot build ResourceTrip, some of required attributes are not set " + attributes;
    }
  }

  /**
   * @deprecated Do not use this class, for use by JSON-binding libraries only
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractResourceTrip", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class Json extends AbstractOptimizationConfig.AbstractResourceTrip {
    @JsonIgnore @Nullable EncodedPolyline _line;
    @JsonIgnore @Nullable String _fromElementId;
    @JsonIgnore @Nullable String _toElementId;
    @JsonIgnore @Nullable Optional<JsonNode> _rawJson = Optional.empty();
    @JsonIgnore boolean rawJsonIsSet;

    @JsonProperty(value = "line", required = true)
    @io.swagger.v3.oas.annotations.media.Schema(
    description = "The encoded polyline describing a connection.",
    name = "line",
    requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED
    )
    public void setLine(EncodedPolyline line) {
      this._line = line;
    }

    @JsonProperty(value = "fromElementId", required = true)
    @io.swagger.v3.oas.annotations.media.Schema(
    description = "The position the polyline starts.",
    name = "fromElementId",
    requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED
    )
    public void setFromElementId(String fromElementId) {
      this._fromElementId = fromElementId;
    }

    @JsonProperty(value = "toElementId", required = true)
    @io.swagger.v3.oas.annotations.media.Schema(
    description = "The position the polyline ends.",
    name = "toElementId",
    requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED
    )
    public void setToElementId(String toElementId) {
      this._toElementId = toElementId;
    }

    @JsonProperty("rawJson")
    @io.swagger.v3.oas.annotations.media.Schema(
    description = "The raw json descirbing the trip.",
    name = "rawJson",
    requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED
    )
    public void setRawJson(Optional<JsonNode> rawJson) {
      this._rawJson = rawJson;
      rawJsonIsSet = null != rawJson;
    }

    @Override
    public EncodedPolyline line() { throw new UnsupportedOperationException(); }

    @Override
    public String fromElementId() { throw new UnsupportedOperationException(); }

    @Override
    public String toElementId() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<JsonNode> rawJson() { throw new UnsupportedOperationException(); }
  }

  /**
   * First stage of the step builder for {@link ResourceTrip ResourceTrip}.
   * The stage interfaces lead through the required attributes before
   * {@link BuildFinal#build()} becomes available.
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractResourceTrip", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResourceTrip#line() line} attribute.
     * @param line The value for line 
     * @return {@code this} builder for use in a chained invocation
     */
    FromElementIdBuildStage line(EncodedPolyline line);
  }

  /**
   * Child stage of {@link ResourceTrip ResourceTrip}.
  * Builder stage to initialize {@link AbstractOptimizationConfig.AbstractResourceTrip#line() line} attribute.
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractResourceTrip", generator = "Immutables")
  public interface LineBuildStage extends BuildStart {
  }

  /**
   * Child stage of {@link ResourceTrip ResourceTrip}.
  * Builder stage to initialize {@link AbstractOptimizationConfig.AbstractResourceTrip#fromElementId() fromElementId} attribute.
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractResourceTrip", generator = "Immutables")
  public interface FromElementIdBuildStage {
    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResourceTrip#fromElementId() fromElementId} attribute.
     * @param fromElementId The value for fromElementId 
     *    The position the polyline starts.
     * @return {@code this} builder for use in a chained invocation
     */
    ToElementIdBuildStage fromElementId(String fromElementId);
  }

  /**
   * Child stage of {@link ResourceTrip ResourceTrip}.
  * Builder stage to initialize {@link AbstractOptimizationConfig.AbstractResourceTrip#toElementId() toElementId} attribute.
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractResourceTrip", generator = "Immutables")
  public interface ToElementIdBuildStage {
    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResourceTrip#toElementId() toElementId} attribute.
     * @param toElementId The value for toElementId 
     *    The position the polyline ends.
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal toElementId(String toElementId);
  }

  /**
   * Final stage of {@link ResourceTrip ResourceTrip}.
   * All required attributes are set by the previous stages; this stage sets the
   * optional attributes and builds the instance.
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractResourceTrip", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResourceTrip#rawJson() rawJson} to rawJson.
     * @param rawJson The value for rawJson
     * @return {@code this} builder for chained invocation
     */
    @com.google.errorprone.annotations.CanIgnoreReturnValue
    BuildFinal rawJson(JsonNode rawJson);

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResourceTrip#rawJson() rawJson} to rawJson.
     * @param rawJson The value for rawJson
     * @return {@code this} builder for use in a chained invocation
     */
    @com.google.errorprone.annotations.CanIgnoreReturnValue
    BuildFinal rawJson(Optional<? extends JsonNode> rawJson);

    /**
     * Builds a new {@link ResourceTrip ResourceTrip}.
     * @return An immutable instance of ResourceTrip
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ResourceTrip build();
  }
}
