package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import tools.jackson.databind.annotation.JsonDeserialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@org.immutables.value.Generated(from = "AbstractRecommendationRule", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class RecommendationRule extends AbstractRecommendationRule {
  private final String message;
  private final String id;
  private final String bSupplierId;
  private final double importance;
  private final boolean shortCircuit;
  private final ImmutableList<String> subsumes;

  private RecommendationRule(
      String message,
      String id,
      String bSupplierId,
      double importance,
      boolean shortCircuit,
      Iterable<String> subsumes) {
    this.message = Objects.requireNonNull(message, "message");
    this.id = Objects.requireNonNull(id, "id");
    this.bSupplierId = Objects.requireNonNull(bSupplierId, "bSupplierId");
    this.importance = importance;
    this.shortCircuit = shortCircuit;
    this.subsumes = ImmutableList.copyOf(subsumes);
  }

  private RecommendationRule(
      RecommendationRule original,
      String message,
      String id,
      String bSupplierId,
      double importance,
      boolean shortCircuit,
      ImmutableList<String> subsumes) {
    this.message = message;
    this.id = id;
    this.bSupplierId = bSupplierId;
    this.importance = importance;
    this.shortCircuit = shortCircuit;
    this.subsumes = subsumes;
  }

  /**
   * @return The value of the {@code message} attribute
   */
  @JsonProperty(value="message", required = true)
  @Override
  public String message() {
    return message;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty(value="id", required = true)
  @Override
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code bSupplierId} attribute
   */
  @JsonProperty(value="bSupplierId", required = true)
  @Override
  public String bSupplierId() {
    return bSupplierId;
  }

  /**
   * @return The value of the {@code importance} attribute
   */
  @JsonProperty(value="importance", required = true)
  @Override
  public double importance() {
    return importance;
  }

  /**
   * @return The value of the {@code shortCircuit} attribute
   */
  @JsonProperty(value="shortCircuit", required = true)
  @Override
  public boolean shortCircuit() {
    return shortCircuit;
  }

  /**
   * @return The value of the {@code subsumes} attribute
   */
  @JsonProperty("subsumes")
  @Override
  public ImmutableList<String> subsumes() {
    return subsumes;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRecommendationRule#message() message} attribute.
   * A copy with the same attribute value is returned if the value is equal to the current one.
   * @param value A new value for message
   * @return A modified copy of the {@code this} object
   */
  public final RecommendationRule withMessage(String value) {
    String newValue = Objects.requireNonNull(value, "message");
    if (this.message.equals(newValue)) {
      return this;
    }
    return new RecommendationRule(
        this,
        newValue,
        this.id,
        this.bSupplierId,
        this.importance,
        this.shortCircuit,
        this.subsumes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRecommendationRule#id() id} attribute.
   * A copy with the same attribute value is returned if the value is equal to the current one.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final RecommendationRule withId(String value) {
    String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) {
      return this;
    }
    return new RecommendationRule(
        this,
        this.message,
        newValue,
        this.bSupplierId,
        this.importance,
        this.shortCircuit,
        this.subsumes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRecommendationRule#bSupplierId() bSupplierId} attribute.
   * A copy with the same attribute value is returned if the value is equal to the current one.
   * @param value A new value for bSupplierId
   * @return A modified copy of the {@code this} object
   */
  public final RecommendationRule withBSupplierId(String value) {
    String newValue = Objects.requireNonNull(value, "bSupplierId");
    if (this.bSupplierId.equals(newValue)) {
      return this;
    }
    return new RecommendationRule(
        this,
        this.message,
        this.id,
        newValue,
        this.importance,
        this.shortCircuit,
        this.subsumes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRecommendationRule#importance() importance} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for importance
   * @return A modified copy of the {@code this} object
   */
  public final RecommendationRule withImportance(double value) {
    if (Double.doubleToLongBits(this.importance) == Double.doubleToLongBits(value)) {
      return this;
    }
    return new RecommendationRule(this, this.message, this.id, this.bSupplierId, value, this.shortCircuit, this.subsumes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRecommendationRule#shortCircuit() shortCircuit} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for shortCircuit
   * @return A modified copy of the {@code this} object
   */
  public final RecommendationRule withShortCircuit(boolean value) {
    if (this.shortCircuit == value) {
      return this;
    }
    return new RecommendationRule(this, this.message, this.id, this.bSupplierId, this.importance, value, this.subsumes);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractRecommendationRule#subsumes() subsumes}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final RecommendationRule withSubsumes(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new RecommendationRule(this, this.message, this.id, this.bSupplierId, this.importance, this.shortCircuit, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractRecommendationRule#subsumes() subsumes}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of subsumes elements to set
   * @return A modified copy of {@code this} object
   */
  public final RecommendationRule withSubsumes(Iterable<String> elements) {
    if (this.subsumes == elements) {
      return this;
    }
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new RecommendationRule(this, this.message, this.id, this.bSupplierId, this.importance, this.shortCircuit, newValue);
  }

  /**
   * This instance is equal to all instances of {@code RecommendationRule} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof RecommendationRule
        && equalsByValue((RecommendationRule) another);
  }

  private boolean equalsByValue(RecommendationRule another) {
    return message.equals(another.message)
        && id.equals(another.id)
        && bSupplierId.equals(another.bSupplierId)
        && Double.doubleToLongBits(importance) == Double.doubleToLongBits(another.importance)
        && shortCircuit == another.shortCircuit
        && subsumes.equals(another.subsumes);
  }

  /**
   * Computes a hash code from attributes: {@code message}, {@code id}, {@code bSupplierId}, {@code importance}, {@code shortCircuit}, {@code subsumes}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + message.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + bSupplierId.hashCode();
    h += (h << 5) + Doubles.hashCode(importance);
    h += (h << 5) + Booleans.hashCode(shortCircuit);
    h += (h << 5) + subsumes.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RecommendationRule} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RecommendationRule")
        .omitNullValues()
        .add("message", message)
        .add("id", id)
        .add("bSupplierId", bSupplierId)
        .add("importance", importance)
        .add("shortCircuit", shortCircuit)
        .add("subsumes", subsumes)
        .toString();
  }

  /**
   * Construct a new immutable {@code RecommendationRule} instance.
   * @param message The value for the {@code message} attribute
   * @param id The value for the {@code id} attribute
   * @param bSupplierId The value for the {@code bSupplierId} attribute
   * @param importance The value for the {@code importance} attribute
   * @param shortCircuit The value for the {@code shortCircuit} attribute
   * @param subsumes The value for the {@code subsumes} attribute
   * @return An immutable RecommendationRule instance
   */
  public static RecommendationRule of(String message, String id, String bSupplierId, double importance, boolean shortCircuit, List<String> subsumes) {
    return of(message, id, bSupplierId, importance, shortCircuit, (Iterable<String>) subsumes);
  }

  /**
   * Construct a new immutable {@code RecommendationRule} instance.
   * @param message The value for the {@code message} attribute
   * @param id The value for the {@code id} attribute
   * @param bSupplierId The value for the {@code bSupplierId} attribute
   * @param importance The value for the {@code importance} attribute
   * @param shortCircuit The value for the {@code shortCircuit} attribute
   * @param subsumes The value for the {@code subsumes} attribute
   * @return An immutable RecommendationRule instance
   */
  public static RecommendationRule of(String message, String id, String bSupplierId, double importance, boolean shortCircuit, Iterable<String> subsumes) {
    return new RecommendationRule(message, id, bSupplierId, importance, shortCircuit, subsumes);
  }

  /**
   * Creates an immutable copy of a {@link AbstractRecommendationRule} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RecommendationRule instance
   */
  public static RecommendationRule copyOf(AbstractRecommendationRule instance) {
    if (instance instanceof RecommendationRule) {
      return (RecommendationRule) instance;
    }
    return RecommendationRule.builder()
        .message(instance.message())
        .id(instance.id())
        .bSupplierId(instance.bSupplierId())
        .importance(instance.importance())
        .shortCircuit(instance.shortCircuit())
        .addAllSubsumes(instance.subsumes())
        .build();
  }

  /**
   * Creates a builder for {@link RecommendationRule RecommendationRule}.
   * <pre>
   * RecommendationRule.builder()
   *    .message(String) // required {@link AbstractRecommendationRule#message() message}
   *    .id(String) // required {@link AbstractRecommendationRule#id() id}
   *    .bSupplierId(String) // required {@link AbstractRecommendationRule#bSupplierId() bSupplierId}
   *    .importance(double) // required {@link AbstractRecommendationRule#importance() importance}
   *    .shortCircuit(boolean) // required {@link AbstractRecommendationRule#shortCircuit() shortCircuit}
   *    .addSubsumes|addAllSubsumes(String) // {@link AbstractRecommendationRule#subsumes() subsumes} elements
   *    .build();
   * </pre>
   * @return A new RecommendationRule builder
   */
  public static MessageBuildStage builder() {
    return new Builder();
  }

  /**
   * Holder that Jackson fills with the JSON properties before they are passed to the builder.
   */
  @Deprecated
  @JsonDeserialize
  @org.immutables.value.Generated(from = "AbstractRecommendationRule", generator = "Immutables")
  static final class JsonData extends AbstractRecommendationRule {
    @JsonIgnore @Nullable String message;
    @JsonIgnore @Nullable String id;
    @JsonIgnore @Nullable String bSupplierId;
    @JsonIgnore double importance;
    @JsonIgnore boolean hasImportance;
    @JsonIgnore boolean shortCircuit;
    @JsonIgnore boolean hasShortCircuit;
    @JsonIgnore @Nullable List<String> subsumes = ImmutableList.of();

    @JsonProperty(value="message", required = true)
    public void setMessage(String message) {
      this.message = message;
    }

    @JsonProperty(value="id", required = true)
    public void setId(String id) {
      this.id = id;
    }

    @JsonProperty(value="bSupplierId", required = true)
    public void setBSupplierId(String bSupplierId) {
      this.bSupplierId = bSupplierId;
    }

    @JsonProperty(value="importance", required = true)
    public void setImportance(double importance) {
      this.importance = importance;
      this.hasImportance = true;
    }

    @JsonProperty(value="shortCircuit", required = true)
    public void setShortCircuit(boolean shortCircuit) {
      this.shortCircuit = shortCircuit;
      this.hasShortCircuit = true;
    }

    @JsonProperty("subsumes")
    public void setSubsumes(List<String> subsumes) {
      this.subsumes = subsumes;
    }

    @Override
    public String message() { throw new UnsupportedOperationException(); }

    @Override
    public String id() { throw new UnsupportedOperationException(); }

    @Override
    public String bSupplierId() { throw new UnsupportedOperationException(); }

    @Override
    public double importance() { throw new UnsupportedOperationException(); }

    @Override
    public boolean shortCircuit() { throw new UnsupportedOperationException(); }

    @Override
    public List<String> subsumes() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds an instance from the values Jackson read into a {@link JsonData} holder.
   */
  @Deprecated @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static RecommendationRule fromJson(JsonData json) {
    Builder builder = (Builder) RecommendationRule.builder();
    if (json.message != null) {
      builder.message(json.message);
    }
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.bSupplierId != null) {
      builder.bSupplierId(json.bSupplierId);
    }
    if (json.hasImportance) {
      builder.importance(json.importance);
    }
    if (json.hasShortCircuit) {
      builder.shortCircuit(json.shortCircuit);
    }
    if (json.subsumes != null) {
      builder.addAllSubsumes(json.subsumes);
    }
    return builder.build();
  }

  @org.immutables.value.Generated(from = "AbstractRecommendationRule", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements MessageBuildStage, IdBuildStage, BSupplierIdBuildStage, ImportanceBuildStage, ShortCircuitBuildStage, BuildFinal {
    private static final long INIT_BIT_MESSAGE = 0x1L;
    private static final long INIT_BIT_ID = 0x2L;
    private static final long INIT_BIT_B_SUPPLIER_ID = 0x4L;
    private static final long INIT_BIT_IMPORTANCE = 0x8L;
    private static final long INIT_BIT_SHORT_CIRCUIT = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable String message;
    private @Nullable String id;
    private @Nullable String bSupplierId;
    private double importance;
    private boolean shortCircuit;
    private final ImmutableList.Builder<String> subsumes = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractRecommendationRule#message() message} attribute.
     * @param message The value for message 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value="message", required = true)
    @CanIgnoreReturnValue 

    public final Builder message(String message) {
      checkNotIsSet(messageIsSet(), "message");
      this.message = Objects.requireNonNull(message, "message");
      initBits &= ~INIT_BIT_MESSAGE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractRecommendationRule#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value="id", required = true)
    @CanIgnoreReturnValue 

    public final Builder id(String id) {
      checkNotIsSet(idIsSet(), "id");
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractRecommendationRule#bSupplierId() bSupplierId} attribute.
     * @param bSupplierId The value for bSupplierId 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value="bSupplierId", required = true)
    @CanIgnoreReturnValue 

    public final Builder bSupplierId(String bSupplierId) {
      checkNotIsSet(bSupplierIdIsSet(), "bSupplierId");
      this.bSupplierId = Objects.requireNonNull(bSupplierId, "bSupplierId");
      initBits &= ~INIT_BIT_B_SUPPLIER_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractRecommendationRule#importance() importance} attribute.
     * @param importance The value for importance 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value="importance", required = true)
    @CanIgnoreReturnValue 

    public final Builder importance(double importance) {
      checkNotIsSet(importanceIsSet(), "importance");
      this.importance = importance;
      initBits &= ~INIT_BIT_IMPORTANCE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractRecommendationRule#shortCircuit() shortCircuit} attribute.
     * @param shortCircuit The value for shortCircuit 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value="shortCircuit", required = true)
    @CanIgnoreReturnValue 

    public final Builder shortCircuit(boolean shortCircuit) {
      checkNotIsSet(shortCircuitIsSet(), "shortCircuit");
      this.shortCircuit = shortCircuit;
      initBits &= ~INIT_BIT_SHORT_CIRCUIT;
      return this;
    }

    /**
     * Adds one element to {@link AbstractRecommendationRule#subsumes() subsumes} list.
     * @param element A subsumes element
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder addSubsumes(String element) {
      this.subsumes.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractRecommendationRule#subsumes() subsumes} list.
     * @param elements An array of subsumes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder addSubsumes(String... elements) {
      this.subsumes.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractRecommendationRule#subsumes() subsumes} list.
     * @param elements An iterable of subsumes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("subsumes")
    @CanIgnoreReturnValue 
    public final Builder addAllSubsumes(Iterable<String> elements) {
      this.subsumes.addAll(elements);
      return this;
    }



    /**
     * Builds a new {@link RecommendationRule RecommendationRule}.
     * @return An immutable instance of RecommendationRule
     * @throws IllegalStateException if any required attributes are missing
     */
    @Override
    public RecommendationRule build() {
      checkRequiredAttributes();
      return new RecommendationRule(null, message, id, bSupplierId, importance, shortCircuit, subsumes.build());
    }

    private boolean messageIsSet() {
      return (initBits & INIT_BIT_MESSAGE) == 0;
    }

    private boolean idIsSet() {
      return (initBits & INIT_BIT_ID) == 0;
    }

    private boolean bSupplierIdIsSet() {
      return (initBits & INIT_BIT_B_SUPPLIER_ID) == 0;
    }

    private boolean importanceIsSet() {
      return (initBits & INIT_BIT_IMPORTANCE) == 0;
    }

    private boolean shortCircuitIsSet() {
      return (initBits & INIT_BIT_SHORT_CIRCUIT) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of RecommendationRule is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!messageIsSet()) attributes.add("message");
      if (!idIsSet()) attributes.add("id");
      if (!bSupplierIdIsSet()) attributes.add("bSupplierId");
      if (!importanceIsSet()) attributes.add("importance");
      if (!shortCircuitIsSet()) attributes.add("shortCircuit");
      return "Cannot build RecommendationRule, some of required attributes are not set " + attributes;
    }
  }
  @org.immutables.value.Generated(from = "AbstractRecommendationRule", generator = "Immutables")
  public interface BuildStart {
    IdBuildStage message(String message);
  }
  @org.immutables.value.Generated(from = "AbstractRecommendationRule", generator = "Immutables")
  public interface MessageBuildStage extends BuildStart {
  }
  @org.immutables.value.Generated(from = "AbstractRecommendationRule", generator = "Immutables")
  public interface IdBuildStage {
    BSupplierIdBuildStage id(String id);
  }
  @org.immutables.value.Generated(from = "AbstractRecommendationRule", generator = "Immutables")
  public interface BSupplierIdBuildStage {
    ImportanceBuildStage bSupplierId(String bSupplierId);
  }
  @org.immutables.value.Generated(from = "AbstractRecommendationRule", generator = "Immutables")
  public interface ImportanceBuildStage {
    ShortCircuitBuildStage importance(double importance);
  }
  @org.immutables.value.Generated(from = "AbstractRecommendationRule", generator = "Immutables")
  public interface ShortCircuitBuildStage {
    BuildFinal shortCircuit(boolean shortCircuit);
  }
  @org.immutables.value.Generated(from = "AbstractRecommendationRule", generator = "Immutables")
  public interface BuildFinal {
    @CanIgnoreReturnValue
    BuildFinal addSubsumes(String element);
    @CanIgnoreReturnValue 
    BuildFinal addSubsumes(String... elements);
    @CanIgnoreReturnValue
    BuildFinal addAllSubsumes(Iterable<String> elements);
    RecommendationRule build();
  }
}
