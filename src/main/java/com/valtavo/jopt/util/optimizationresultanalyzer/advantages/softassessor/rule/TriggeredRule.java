package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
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

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Generated(from = "AbstractRecommendationResult.TriggeredRule2", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TriggeredRule extends AbstractRecommendationResult.TriggeredRule2 {
  private final String id;
  private final String message;
  private final String expression;
  private final double importance;
  private final boolean shortCircuit;

  private TriggeredRule(TriggeredRule.Builder builder) {
    this.id = builder.id;
    this.message = builder.message;
    this.expression = builder.expression;
    this.importance = builder.importance;
    this.shortCircuit = builder.shortCircuit;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty(value = "id", required = true)
  @Override
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code message} attribute
   */
  @JsonProperty(value = "message", required = true)
  @Override
  public String message() {
    return message;
  }

  /**
   * @return The value of the {@code expression} attribute
   */
  @JsonProperty(value = "expression", required = true)
  @Override
  public String expression() {
    return expression;
  }

  /**
   * @return The value of the {@code importance} attribute
   */
  @JsonProperty(value = "importance", required = true)
  @Override
  public double importance() {
    return importance;
  }

  /**
   * @return The value of the {@code shortCircuit} attribute
   */
  @JsonProperty(value = "shortCircuit", required = true)
  @Override
  public boolean shortCircuit() {
    return shortCircuit;
  }

  /**
   * This instance is equal to all instances of {@code TriggeredRule} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof TriggeredRule
        && equalsByValue((TriggeredRule) another);
  }

  private boolean equalsByValue(TriggeredRule another) {
    return id.equals(another.id)
        && message.equals(another.message)
        && expression.equals(another.expression)
        && Double.doubleToLongBits(importance) == Double.doubleToLongBits(another.importance)
        && shortCircuit == another.shortCircuit;
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code message}, {@code expression}, {@code importance}, {@code shortCircuit}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + message.hashCode();
    h += (h << 5) + expression.hashCode();
    h += (h << 5) + Doubles.hashCode(importance);
    h += (h << 5) + Booleans.hashCode(shortCircuit);
    return h;
  }

  /**
   * Prints the immutable value {@code TriggeredRule} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TriggeredRule")
        .omitNullValues()
        .add("id", id)
        .add("message", message)
        .add("expression", expression)
        .add("importance", importance)
        .add("shortCircuit", shortCircuit)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "AbstractRecommendationResult.TriggeredRule2", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @SuppressWarnings("Immutable")
  static final class Json extends AbstractRecommendationResult.TriggeredRule2 {
    @JsonIgnore @Nullable String id;
    @JsonIgnore @Nullable String message;
    @JsonIgnore @Nullable String expression;
    @JsonIgnore double importance;
    @JsonIgnore boolean importanceIsSet;
    @JsonIgnore boolean shortCircuit;
    @JsonIgnore boolean shortCircuitIsSet;

    @JsonProperty(value = "id", required = true)
    public void setId(String id) {
      this.id = id;
    }

    @JsonProperty(value = "message", required = true)
    public void setMessage(String message) {
      this.message = message;
    }

    @JsonProperty(value = "expression", required = true)
    public void setExpression(String expression) {
      this.expression = expression;
    }

    @JsonProperty(value = "importance", required = true)
    public void setImportance(double importance) {
      this.importance = importance;
      this.importanceIsSet = true;
    }

    @JsonProperty(value = "shortCircuit", required = true)
    public void setShortCircuit(boolean shortCircuit) {
      this.shortCircuit = shortCircuit;
      this.shortCircuitIsSet = true;
    }

    @Override
    public String id() { throw new UnsupportedOperationException(); }
    @Override
    public String message() { throw new UnsupportedOperationException(); }
    @Override
    public String expression() { throw new UnsupportedOperationException(); }
    @Override
    public double importance() { throw new UnsupportedOperationException(); }
    @Override
    public boolean shortCircuit() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static TriggeredRule fromJson(Json json) {
    TriggeredRule.Builder builder = TriggeredRule.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.message != null) {
      builder.message(json.message);
    }
    if (json.expression != null) {
      builder.expression(json.expression);
    }
    if (json.importanceIsSet) {
      builder.importance(json.importance);
    }
    if (json.shortCircuitIsSet) {
      builder.shortCircuit(json.shortCircuit);
    }
    return builder.build();
  }

  /**
   * Creates a builder for {@link TriggeredRule TriggeredRule}.
   * @return A new TriggeredRule builder
   */
  public static TriggeredRule.Builder builder() {
    return new TriggeredRule.Builder();
  }

  /**
   * Builds instances of type {@link TriggeredRule TriggeredRule}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractRecommendationResult.TriggeredRule2", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_MESSAGE = 0x2L;
    private static final long INIT_BIT_EXPRESSION = 0x4L;
    private static final long INIT_BIT_IMPORTANCE = 0x8L;
    private static final long INIT_BIT_SHORT_CIRCUIT = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable String id;
    private @Nullable String message;
    private @Nullable String expression;
    private double importance;
    private boolean shortCircuit;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractRecommendationResult.TriggeredRule2#id() id} attribute.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "id", required = true)
    @CanIgnoreReturnValue
    public final Builder id(String id) {
      checkNotIsSet(idIsSet(), "id");
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractRecommendationResult.TriggeredRule2#message() message} attribute.
     * @param message The value for message
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "message", required = true)
    @CanIgnoreReturnValue
    public final Builder message(String message) {
      checkNotIsSet(messageIsSet(), "message");
      this.message = Objects.requireNonNull(message, "message");
      initBits &= ~INIT_BIT_MESSAGE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractRecommendationResult.TriggeredRule2#expression() expression} attribute.
     * @param expression The value for expression
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "expression", required = true)
    @CanIgnoreReturnValue
    public final Builder expression(String expression) {
      checkNotIsSet(expressionIsSet(), "expression");
      this.expression = Objects.requireNonNull(expression, "expression");
      initBits &= ~INIT_BIT_EXPRESSION;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractRecommendationResult.TriggeredRule2#importance() importance} attribute.
     * @param importance The value for importance
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "importance", required = true)
    @CanIgnoreReturnValue
    public final Builder importance(double importance) {
      checkNotIsSet(importanceIsSet(), "importance");
      this.importance = importance;
      initBits &= ~INIT_BIT_IMPORTANCE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractRecommendationResult.TriggeredRule2#shortCircuit() shortCircuit} attribute.
     * @param shortCircuit The value for shortCircuit
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "shortCircuit", required = true)
    @CanIgnoreReturnValue
    public final Builder shortCircuit(boolean shortCircuit) {
      checkNotIsSet(shortCircuitIsSet(), "shortCircuit");
      this.shortCircuit = shortCircuit;
      initBits &= ~INIT_BIT_SHORT_CIRCUIT;
      return this;
    }

    /**
     * Builds a new {@link TriggeredRule TriggeredRule}.
     * @return An immutable instance of TriggeredRule
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public TriggeredRule build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new TriggeredRule(this);
    }

    private boolean idIsSet() {
      return (initBits & INIT_BIT_ID) == 0;
    }

    private boolean messageIsSet() {
      return (initBits & INIT_BIT_MESSAGE) == 0;
    }

    private boolean expressionIsSet() {
      return (initBits & INIT_BIT_EXPRESSION) == 0;
    }

    private boolean importanceIsSet() {
      return (initBits & INIT_BIT_IMPORTANCE) == 0;
    }

    private boolean shortCircuitIsSet() {
      return (initBits & INIT_BIT_SHORT_CIRCUIT) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of TriggeredRule is strict, attribute is already set: ".concat(name));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!idIsSet()) attributes.add("id");
      if (!messageIsSet()) attributes.add("message");
      if (!expressionIsSet()) attributes.add("expression");
      if (!importanceIsSet()) attributes.add("importance");
      if (!shortCircuitIsSet()) attributes.add("shortCircuit");
      return "Cannot build TriggeredRule, some of required attributes are not set " + attributes;
    }
  }
}
