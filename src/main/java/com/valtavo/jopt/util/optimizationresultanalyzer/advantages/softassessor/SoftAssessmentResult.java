package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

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

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Represents the result of a soft assessment
 *
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractSoftAssessmentResult", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class SoftAssessmentResult extends AbstractSoftAssessmentResult {
  private final String category;
  private final AbstractSoftAssessmentResult.SoftAssessmentResultLevel level;
  private final @Nullable Integer numViolatingRoutes;
  private final @Nullable Integer numViolatingNodes;
  private final @Nullable Integer numViolations;
  private final ImmutableList<SingleRouteResult> routeResults;

  /**
   * Constructs a new immutable instance.
   * 
   * @param category
   *          the category of the constraint
   * @param level
   *          the level of the result
   * @param numViolatingRoutes
   *          the number of violating routes for a an assessment w.r.t to routes
   * @param numViolatingNodes
   *          the number of violatingNodes
   * @param numViolations
   *          the number of node arc or edge violations, dependent on the category
   * @param routeResults
   *          the single route results in {@code null} if the assessment is with respect to the whole routes and
   *          therefore only one result is needed
   */
  private SoftAssessmentResult(
      String category,
      AbstractSoftAssessmentResult.SoftAssessmentResultLevel level,
      Optional<Integer> numViolatingRoutes,
      Optional<Integer> numViolatingNodes,
      Optional<Integer> numViolations,
      Iterable<? extends SingleRouteResult> routeResults) {
    this.category = Objects.requireNonNull(category, "category");
    this.level = Objects.requireNonNull(level, "level");
    this.numViolatingRoutes = numViolatingRoutes.orElse(null);
    this.numViolatingNodes = numViolatingNodes.orElse(null);
    this.numViolations = numViolations.orElse(null);
    this.routeResults = ImmutableList.copyOf(routeResults);
  }

  private SoftAssessmentResult(
      SoftAssessmentResult original,
      String category,
      AbstractSoftAssessmentResult.SoftAssessmentResultLevel level,
      @Nullable Integer numViolatingRoutes,
      @Nullable Integer numViolatingNodes,
      @Nullable Integer numViolations,
      ImmutableList<SingleRouteResult> routeResults) {
    this.category = category;
    this.level = level;
    this.numViolatingRoutes = numViolatingRoutes;
    this.numViolatingNodes = numViolatingNodes;
    this.numViolations = numViolations;
    this.routeResults = routeResults;
  }

  /**
   * The category of the constraint
   * 
   * @return The value of the {@code category} attribute
   */
  @JsonProperty(value="category",required=true)
  @Override
  public String category() {
    return category;
  }

  /**
   * The level of the result
   * 
   * @return The value of the {@code level} attribute
   */
  @JsonProperty(value="level",required=true)
  @Override
  public AbstractSoftAssessmentResult.SoftAssessmentResultLevel level() {
    return level;
  }

  /**
   * The number of violating routes for a an assessment w.r.t to routes
   * 
   * @return The value of the {@code numViolatingRoutes} attribute
   */
  @JsonProperty("numViolatingRoutes")
  @Override
  public Optional<Integer> numViolatingRoutes() {
    return Optional.ofNullable(numViolatingRoutes);
  }

  /**
   * The number of violatingNodes
   * 
   * @return The value of the {@code numViolatingNodes} attribute
   */
  @JsonProperty("numViolatingNodes")
  @Override
  public Optional<Integer> numViolatingNodes() {
    return Optional.ofNullable(numViolatingNodes);
  }

  /**
   * The number of node arc or edge violations, dependent on the category
   * 
   * @return The value of the {@code numViolations} attribute
   */
  @JsonProperty("numViolations")
  @JsonAlias({"numViolatingElements"})
  @Override
  public Optional<Integer> numViolations() {
    return Optional.ofNullable(numViolations);
  }

  /**
   * The single route results in {@code null} if the assessment is with respect to the whole routes and
   * therefore only one result is needed
   * 
   * @return The value of the {@code routeResults} attribute
   */
  @JsonProperty("routeResults")
  @Override
  public ImmutableList<SingleRouteResult> routeResults() {
    return routeResults;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractSoftAssessmentResult#category() category} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for category
   * @return A modified copy of the {@code this} object
   */
  public final SoftAssessmentResult withCategory(String value) {
    String newValue = Objects.requireNonNull(value, "category");
    if (this.category.equals(newValue)) return this;
    return new SoftAssessmentResult(
        this,
        newValue,
        this.level,
        this.numViolatingRoutes,
        this.numViolatingNodes,
        this.numViolations,
        this.routeResults);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractSoftAssessmentResult#level() level} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for level
   * @return A modified copy of the {@code this} object
   */
  public final SoftAssessmentResult withLevel(AbstractSoftAssessmentResult.SoftAssessmentResultLevel value) {
    AbstractSoftAssessmentResult.SoftAssessmentResultLevel newValue = Objects.requireNonNull(value, "level");
    if (this.level == newValue) return this;
    return new SoftAssessmentResult(
        this,
        this.category,
        newValue,
        this.numViolatingRoutes,
        this.numViolatingNodes,
        this.numViolations,
        this.routeResults);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractSoftAssessmentResult#numViolatingRoutes() numViolatingRoutes} attribute.
   * @param value The value for numViolatingRoutes
   * @return A modified copy of {@code this} object
   */
  public final SoftAssessmentResult withNumViolatingRoutes(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.numViolatingRoutes, newValue)) return this;
    return new SoftAssessmentResult(
        this,
        this.category,
        this.level,
        newValue,
        this.numViolatingNodes,
        this.numViolations,
        this.routeResults);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link AbstractSoftAssessmentResult#numViolatingRoutes() numViolatingRoutes} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for numViolatingRoutes
   * @return A modified copy of {@code this} object
   */
  public final SoftAssessmentResult withNumViolatingRoutes(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.numViolatingRoutes, value)) return this;
    return new SoftAssessmentResult(
        this,
        this.category,
        this.level,
        value,
        this.numViolatingNodes,
        this.numViolations,
        this.routeResults);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractSoftAssessmentResult#numViolatingNodes() numViolatingNodes} attribute.
   * @param value The value for numViolatingNodes
   * @return A modified copy of {@code this} object
   */
  public final SoftAssessmentResult withNumViolatingNodes(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.numViolatingNodes, newValue)) return this;
    return new SoftAssessmentResult(
        this,
        this.category,
        this.level,
        this.numViolatingRoutes,
        newValue,
        this.numViolations,
        this.routeResults);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link AbstractSoftAssessmentResult#numViolatingNodes() numViolatingNodes} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for numViolatingNodes
   * @return A modified copy of {@code this} object
   */
  public final SoftAssessmentResult withNumViolatingNodes(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.numViolatingNodes, value)) return this;
    return new SoftAssessmentResult(
        this,
        this.category,
        this.level,
        this.numViolatingRoutes,
        value,
        this.numViolations,
        this.routeResults);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractSoftAssessmentResult#numViolations() numViolations} attribute.
   * @param value The value for numViolations
   * @return A modified copy of {@code this} object
   */
  public final SoftAssessmentResult withNumViolations(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.numViolations, newValue)) return this;
    return new SoftAssessmentResult(
        this,
        this.category,
        this.level,
        this.numViolatingRoutes,
        this.numViolatingNodes,
        newValue,
        this.routeResults);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link AbstractSoftAssessmentResult#numViolations() numViolations} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for numViolations
   * @return A modified copy of {@code this} object
   */
  public final SoftAssessmentResult withNumViolations(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.numViolations, value)) return this;
    return new SoftAssessmentResult(
        this,
        this.category,
        this.level,
        this.numViolatingRoutes,
        this.numViolatingNodes,
        value,
        this.routeResults);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractSoftAssessmentResult#routeResults() routeResults}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final SoftAssessmentResult withRouteResults(SingleRouteResult... elements) {
    ImmutableList<SingleRouteResult> newValue = ImmutableList.copyOf(elements);
    return new SoftAssessmentResult(
        this,
        this.category,
        this.level,
        this.numViolatingRoutes,
        this.numViolatingNodes,
        this.numViolations,
        newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractSoftAssessmentResult#routeResults() routeResults}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of routeResults elements to set
   * @return A modified copy of {@code this} object
   */
  public final SoftAssessmentResult withRouteResults(Iterable<? extends SingleRouteResult> elements) {
    if (this.routeResults == elements) return this;
    ImmutableList<SingleRouteResult> newValue = ImmutableList.copyOf(elements);
    return new SoftAssessmentResult(
        this,
        this.category,
        this.level,
        this.numViolatingRoutes,
        this.numViolatingNodes,
        this.numViolations,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code SoftAssessmentResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof SoftAssessmentResult
        && equalsByValue((SoftAssessmentResult) another);
  }

  private boolean equalsByValue(SoftAssessmentResult another) {
    return category.equals(another.category)
        && level.equals(another.level)
        && Objects.equals(numViolatingRoutes, another.numViolatingRoutes)
        && Objects.equals(numViolatingNodes, another.numViolatingNodes)
        && Objects.equals(numViolations, another.numViolations)
        && routeResults.equals(another.routeResults);
  }

  /**
   * Computes a hash code from attributes: {@code category}, {@code level}, {@code numViolatingRoutes}, {@code numViolatingNodes}, {@code numViolations}, {@code routeResults}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + category.hashCode();
    h += (h << 5) + level.hashCode();
    h += (h << 5) + Objects.hashCode(numViolatingRoutes);
    h += (h << 5) + Objects.hashCode(numViolatingNodes);
    h += (h << 5) + Objects.hashCode(numViolations);
    h += (h << 5) + routeResults.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SoftAssessmentResult} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SoftAssessmentResult")
        .omitNullValues()
        .add("category", category)
        .add("level", level)
        .add("numViolatingRoutes", numViolatingRoutes)
        .add("numViolatingNodes", numViolatingNodes)
        .add("numViolations", numViolations)
        .add("routeResults", routeResults)
        .toString();
  }

  /**
   * Creates an instance from the values collected by the Jackson delegate.
   * @param json The deserialized delegate
   * @return An immutable SoftAssessmentResult instance
   * @deprecated Only used by the Jackson binding.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  /*package*/ static SoftAssessmentResult fromJson(SoftAssessmentJson json) {
    SoftAssessmentResult.Builder builder = (SoftAssessmentResult.Builder) SoftAssessmentResult.builder();
    if (json.category != null) {
      builder.category(json.category);
    }
    if (json.level != null) {
      builder.level(json.level);
    }
    if (json.numViolatingRoutesSet) {
      builder.numViolatingRoutes(json.numViolatingRoutes);
    }
    if (json.numViolatingNodesSet) {
      builder.numViolatingNodes(json.numViolatingNodes);
    }
    if (json.numViolationsSet) {
      builder.numViolations(json.numViolations);
    }
    if (json.routeResults != null) {
      builder.addAllRouteResults(json.routeResults);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code SoftAssessmentResult} instance.
   * @param category The value for the {@code category} attribute
   * @param level The value for the {@code level} attribute
   * @param numViolatingRoutes The value for the {@code numViolatingRoutes} attribute
   * @param numViolatingNodes The value for the {@code numViolatingNodes} attribute
   * @param numViolations The value for the {@code numViolations} attribute
   * @param routeResults The value for the {@code routeResults} attribute
   * @return An immutable SoftAssessmentResult instance
   */
  public static SoftAssessmentResult of(
      String category,
      AbstractSoftAssessmentResult.SoftAssessmentResultLevel level,
      Optional<Integer> numViolatingRoutes,
      Optional<Integer> numViolatingNodes,
      Optional<Integer> numViolations,
      List<SingleRouteResult> routeResults) {
    return of(category, level, numViolatingRoutes, numViolatingNodes, numViolations,
        (Iterable<? extends SingleRouteResult>) routeResults);
  }

  /**
   * Construct a new immutable {@code SoftAssessmentResult} instance.
   * @param category The value for the {@code category} attribute
   * @param level The value for the {@code level} attribute
   * @param numViolatingRoutes The value for the {@code numViolatingRoutes} attribute
   * @param numViolatingNodes The value for the {@code numViolatingNodes} attribute
   * @param numViolations The value for the {@code numViolations} attribute
   * @param routeResults The value for the {@code routeResults} attribute
   * @return An immutable SoftAssessmentResult instance
   */
  public static SoftAssessmentResult of(
      String category,
      AbstractSoftAssessmentResult.SoftAssessmentResultLevel level,
      Optional<Integer> numViolatingRoutes,
      Optional<Integer> numViolatingNodes,
      Optional<Integer> numViolations,
      Iterable<? extends SingleRouteResult> routeResults) {
    return new SoftAssessmentResult(category, level, numViolatingRoutes, numViolatingNodes, numViolations,
        routeResults);
  }

  /**
   * Creates an immutable copy of a {@link AbstractSoftAssessmentResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SoftAssessmentResult instance
   */
  public static SoftAssessmentResult copyOf(AbstractSoftAssessmentResult instance) {
    if (instance instanceof SoftAssessmentResult) {
      return (SoftAssessmentResult) instance;
    }
    return ((SoftAssessmentResult.Builder) SoftAssessmentResult.builder())
        .category(instance.category())
        .level(instance.level())
        .numViolatingRoutes(instance.numViolatingRoutes())
        .numViolatingNodes(instance.numViolatingNodes())
        .numViolations(instance.numViolations())
        .addAllRouteResults(instance.routeResults())
        .build();
  }

  /**
   * Creates a builder for {@link SoftAssessmentResult SoftAssessmentResult}.
   * <pre>
   * SoftAssessmentResult.builder()
   *    .category(String) // required {@link AbstractSoftAssessmentResult#category() category}
   *    .level(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractSoftAssessmentResult.SoftAssessmentResultLevel) // required {@link AbstractSoftAssessmentResult#level() level}
   *    .numViolatingRoutes(int) // optional {@link AbstractSoftAssessmentResult#numViolatingRoutes() numViolatingRoutes}
   *    .numViolatingNodes(int) // optional {@link AbstractSoftAssessmentResult#numViolatingNodes() numViolatingNodes}
   *    .numViolations(int) // optional {@link AbstractSoftAssessmentResult#numViolations() numViolations}
   *    .addRouteResults|addAllRouteResults(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.SingleRouteResult) // {@link AbstractSoftAssessmentResult#routeResults() routeResults} elements
   *    .build();
   * </pre>
   * @return A new SoftAssessmentResult builder
   */
  public static CategoryBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link SoftAssessmentResult SoftAssessmentResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractSoftAssessmentResult", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder
      implements CategoryBuildStage, LevelBuildStage, BuildFinal {
    private static final long INIT_BIT_CATEGORY = 0x1L;
    private static final long INIT_BIT_LEVEL = 0x2L;
    private static final long OPT_BIT_NUM_VIOLATING_ROUTES = 0x1L;
    private static final long OPT_BIT_NUM_VIOLATING_NODES = 0x2L;
    private static final long OPT_BIT_NUM_VIOLATIONS = 0x4L;
    private long initBits = 0x3L;
    private long optBits;

    private @Nullable String category;
    private @Nullable AbstractSoftAssessmentResult.SoftAssessmentResultLevel level;
    private @Nullable Integer numViolatingRoutes;
    private @Nullable Integer numViolatingNodes;
    private @Nullable Integer numViolations;
    private final ImmutableList.Builder<SingleRouteResult> routeResults = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractSoftAssessmentResult#category() category} attribute.
     * @param category The value for category 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value="category",required=true)
    @CanIgnoreReturnValue 
    public final Builder category(String category) {
      checkNotIsSet(categoryIsSet(), "category");
      this.category = Objects.requireNonNull(category, "category");
      initBits &= ~INIT_BIT_CATEGORY;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractSoftAssessmentResult#level() level} attribute.
     * @param level The value for level 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value="level",required=true)
    @CanIgnoreReturnValue 
    public final Builder level(AbstractSoftAssessmentResult.SoftAssessmentResultLevel level) {
      checkNotIsSet(levelIsSet(), "level");
      this.level = Objects.requireNonNull(level, "level");
      initBits &= ~INIT_BIT_LEVEL;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractSoftAssessmentResult#numViolatingRoutes() numViolatingRoutes} to numViolatingRoutes.
     * @param numViolatingRoutes The value for numViolatingRoutes
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder numViolatingRoutes(int numViolatingRoutes) {
      checkNotIsSet(numViolatingRoutesIsSet(), "numViolatingRoutes");
      this.numViolatingRoutes = numViolatingRoutes;
      optBits |= OPT_BIT_NUM_VIOLATING_ROUTES;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractSoftAssessmentResult#numViolatingRoutes() numViolatingRoutes} to numViolatingRoutes.
     * @param numViolatingRoutes The value for numViolatingRoutes
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("numViolatingRoutes")
    @CanIgnoreReturnValue 
    public final Builder numViolatingRoutes(Optional<Integer> numViolatingRoutes) {
      checkNotIsSet(numViolatingRoutesIsSet(), "numViolatingRoutes");
      this.numViolatingRoutes = numViolatingRoutes.orElse(null);
      optBits |= OPT_BIT_NUM_VIOLATING_ROUTES;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractSoftAssessmentResult#numViolatingNodes() numViolatingNodes} to numViolatingNodes.
     * @param numViolatingNodes The value for numViolatingNodes
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder numViolatingNodes(int numViolatingNodes) {
      checkNotIsSet(numViolatingNodesIsSet(), "numViolatingNodes");
      this.numViolatingNodes = numViolatingNodes;
      optBits |= OPT_BIT_NUM_VIOLATING_NODES;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractSoftAssessmentResult#numViolatingNodes() numViolatingNodes} to numViolatingNodes.
     * @param numViolatingNodes The value for numViolatingNodes
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("numViolatingNodes")
    @CanIgnoreReturnValue 
    public final Builder numViolatingNodes(Optional<Integer> numViolatingNodes) {
      checkNotIsSet(numViolatingNodesIsSet(), "numViolatingNodes");
      this.numViolatingNodes = numViolatingNodes.orElse(null);
      optBits |= OPT_BIT_NUM_VIOLATING_NODES;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractSoftAssessmentResult#numViolations() numViolations} to numViolations.
     * @param numViolations The value for numViolations
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder numViolations(int numViolations) {
      checkNotIsSet(numViolationsIsSet(), "numViolations");
      this.numViolations = numViolations;
      optBits |= OPT_BIT_NUM_VIOLATIONS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractSoftAssessmentResult#numViolations() numViolations} to numViolations.
     * @param numViolations The value for numViolations
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("numViolations")
    @JsonAlias({"numViolatingElements"})
    @CanIgnoreReturnValue 
    public final Builder numViolations(Optional<Integer> numViolations) {
      checkNotIsSet(numViolationsIsSet(), "numViolations");
      this.numViolations = numViolations.orElse(null);
      optBits |= OPT_BIT_NUM_VIOLATIONS;
      return this;
    }

    /**
     * Adds one element to {@link AbstractSoftAssessmentResult#routeResults() routeResults} list.
     * @param element A routeResults element
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder addRouteResults(SingleRouteResult element) {
      this.routeResults.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractSoftAssessmentResult#routeResults() routeResults} list.
     * @param elements An array of routeResults elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder addRouteResults(SingleRouteResult... elements) {
      this.routeResults.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractSoftAssessmentResult#routeResults() routeResults} list.
     * @param elements An iterable of routeResults elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("routeResults")
    @CanIgnoreReturnValue 
    public final Builder addAllRouteResults(Iterable<? extends SingleRouteResult> elements) {
      this.routeResults.addAll(elements);
      return this;
    }

    /**
     * Returns an immutable instance of {@link SoftAssessmentResult SoftAssessmentResult}.
     * @return An immutable instance of SoftAssessmentResult
     * @throws IllegalStateException if any required attributes are missing
     */
    @Override
    public SoftAssessmentResult build() {
      checkRequiredAttributes();
      return new SoftAssessmentResult(
          null,
          this.category,
          this.level,
          this.numViolatingRoutes,
          this.numViolatingNodes,
          this.numViolations,
          this.routeResults.build());
    }

    private boolean numViolatingRoutesIsSet() {
      return (optBits & OPT_BIT_NUM_VIOLATING_ROUTES) != 0;
    }

    private boolean numViolatingNodesIsSet() {
      return (optBits & OPT_BIT_NUM_VIOLATING_NODES) != 0;
    }

    private boolean numViolationsIsSet() {
      return (optBits & OPT_BIT_NUM_VIOLATIONS) != 0;
    }

    private boolean categoryIsSet() {
      return (initBits & INIT_BIT_CATEGORY) == 0;
    }

    private boolean levelIsSet() {
      return (initBits & INIT_BIT_LEVEL) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of SoftAssessmentResult is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!categoryIsSet()) attributes.add("category");
      if (!levelIsSet()) attributes.add("level");
      return "Cannot build SoftAssessmentResult, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Mutable delegate that Jackson fills before {@link #fromJson} builds the immutable instance.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractSoftAssessmentResult", generator = "Immutables")
  static final class SoftAssessmentJson extends AbstractSoftAssessmentResult {
    @JsonIgnore @Nullable String category;
    @JsonIgnore @Nullable AbstractSoftAssessmentResult.SoftAssessmentResultLevel level;
    @JsonIgnore @Nullable Optional<Integer> numViolatingRoutes = Optional.empty();
    @JsonIgnore boolean numViolatingRoutesSet;
    @JsonIgnore @Nullable Optional<Integer> numViolatingNodes = Optional.empty();
    @JsonIgnore boolean numViolatingNodesSet;
    @JsonIgnore @Nullable Optional<Integer> numViolations = Optional.empty();
    @JsonIgnore boolean numViolationsSet;
    @JsonIgnore @Nullable List<SingleRouteResult> routeResults = ImmutableList.of();

    @JsonProperty(value="category",required=true)
    public void setCategory(String category) {
      this.category = category;
    }

    @JsonProperty(value="level",required=true)
    public void setLevel(AbstractSoftAssessmentResult.SoftAssessmentResultLevel level) {
      this.level = level;
    }

    @JsonProperty("numViolatingRoutes")
    public void setNumViolatingRoutes(Optional<Integer> numViolatingRoutes) {
      this.numViolatingRoutes = numViolatingRoutes;
      this.numViolatingRoutesSet = null != numViolatingRoutes;
    }

    @JsonProperty("numViolatingNodes")
    public void setNumViolatingNodes(Optional<Integer> numViolatingNodes) {
      this.numViolatingNodes = numViolatingNodes;
      this.numViolatingNodesSet = null != numViolatingNodes;
    }

    @JsonProperty("numViolations")
    @JsonAlias({"numViolatingElements"})
    public void setNumViolations(Optional<Integer> numViolations) {
      this.numViolations = numViolations;
      this.numViolationsSet = null != numViolations;
    }

    @JsonProperty("routeResults")
    public void setRouteResults(List<SingleRouteResult> routeResults) {
      this.routeResults = routeResults;
    }

    @Override
    public String category() { throw new UnsupportedOperationException(); }

    @Override
    public AbstractSoftAssessmentResult.SoftAssessmentResultLevel level() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Integer> numViolatingRoutes() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Integer> numViolatingNodes() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Integer> numViolations() { throw new UnsupportedOperationException(); }

    @Override
    public List<SingleRouteResult> routeResults() { throw new UnsupportedOperationException(); }
  }

  /**
   * First stage of the staged builder for {@code SoftAssessmentResult}.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractSoftAssessmentResult", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the required attribute {@link AbstractSoftAssessmentResult#category() category}.
     * @param category The value for category 
     * @return {@code this} builder for use in a chained invocation
     */
    LevelBuildStage category(String category);
  }

  @Generated(from = "AbstractSoftAssessmentResult", generator = "Immutables")
  public interface BuildFinal {
    @CanIgnoreReturnValue
    BuildFinal numViolatingRoutes(int numViolatingRoutes);

    @CanIgnoreReturnValue
    BuildFinal numViolatingRoutes(Optional<Integer> numViolatingRoutes);

    @CanIgnoreReturnValue
    BuildFinal numViolatingNodes(int numViolatingNodes);

    @CanIgnoreReturnValue
    BuildFinal numViolatingNodes(Optional<Integer> numViolatingNodes);

    @CanIgnoreReturnValue
    BuildFinal numViolations(int numViolations);

    @CanIgnoreReturnValue
    BuildFinal numViolations(Optional<Integer> numViolations);

    @CanIgnoreReturnValue
    BuildFinal addRouteResults(SingleRouteResult element);

    @CanIgnoreReturnValue
    BuildFinal addRouteResults(SingleRouteResult... elements);

    @CanIgnoreReturnValue
    BuildFinal addAllRouteResults(Iterable<? extends SingleRouteResult> elements);


    /**
     * Returns an immutable instance of {@link SoftAssessmentResult SoftAssessmentResult}.
     * @return An immutable instance of SoftAssessmentResult
     * @throws IllegalStateException if any required attributes are missing
     */
    SoftAssessmentResult build();
  }

  @Generated(from = "AbstractSoftAssessmentResult", generator = "Immutables")
  public interface LevelBuildStage {
    /**
     * Initializes the required attribute {@link AbstractSoftAssessmentResult#level() level}.
     * @param level The value for level 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal level(AbstractSoftAssessmentResult.SoftAssessmentResultLevel level);
  }

  @Generated(from = "AbstractSoftAssessmentResult", generator = "Immutables")
  public interface CategoryBuildStage extends BuildStart {
  }
}
