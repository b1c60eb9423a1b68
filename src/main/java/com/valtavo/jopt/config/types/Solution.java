package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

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
 * This object contains information about the {@link Solution} of the
 * optimization.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractOptimizationConfig.AbstractSolution", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class Solution extends AbstractOptimizationConfig.AbstractSolution {
  private final @Nullable OptimizationStatus optimizationStatus;
  private final @Nullable String id;
  private final @Nullable Long createdTimeStamp;
  private final @Nullable String creator;
  private final @Nullable String ident;
  private final @Nullable SolutionHeader header;
  private final ImmutableList<Route> routes;

  private Solution(
      Optional<? extends OptimizationStatus> optimizationStatus,
      Optional<String> id,
      Optional<Long> createdTimeStamp,
      Optional<String> creator,
      Optional<String> ident,
      Optional<? extends SolutionHeader> header,
      Iterable<? extends Route> routes) {
    this.optimizationStatus = optimizationStatus.orElse(null);
    this.id = id.orElse(null);
    this.createdTimeStamp = createdTimeStamp.orElse(null);
    this.creator = creator.orElse(null);
    this.ident = ident.orElse(null);
    this.header = header.orElse(null);
    this.routes = ImmutableList.copyOf(routes);
  }

  private Solution(
      Solution original,
      @Nullable OptimizationStatus optimizationStatus,
      @Nullable String id,
      @Nullable Long createdTimeStamp,
      @Nullable String creator,
      @Nullable String ident,
      @Nullable SolutionHeader header,
      ImmutableList<Route> routes) {
    this.optimizationStatus = optimizationStatus;
    this.id = id;
    this.createdTimeStamp = createdTimeStamp;
    this.creator = creator;
    this.ident = ident;
    this.header = header;
    this.routes = routes;
  }

  @Override
  @JsonProperty("optimizationStatus")
  public Optional<OptimizationStatus> optimizationStatus() {
    return Optional.ofNullable(optimizationStatus);
  }

  @Override
  @JsonProperty("id")
  public Optional<String> id() {
    return Optional.ofNullable(id);
  }

  @Override
  @JsonProperty("createdTimeStamp")
  public Optional<Long> createdTimeStamp() {
    return Optional.ofNullable(createdTimeStamp);
  }

  @Override
  @JsonProperty("creator")
  public Optional<String> creator() {
    return Optional.ofNullable(creator);
  }

  @Override
  @JsonProperty("ident")
  public Optional<String> ident() {
    return Optional.ofNullable(ident);
  }

  @Override
  @JsonProperty("header")
  public Optional<SolutionHeader> header() {
    return Optional.ofNullable(header);
  }

  @Override
  @JsonProperty("routes")
  public ImmutableList<Route> routes() {
    return routes;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractSolution#optimizationStatus() optimizationStatus} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for optimizationStatus
   * @return A modified copy of the {@code this} object
   */
  public final Solution withOptimizationStatus(OptimizationStatus value) {
    @Nullable OptimizationStatus newValue = Objects.requireNonNull(value, "optimizationStatus");
    if (this.optimizationStatus == newValue) return this;
    return new Solution(this, newValue, this.id, this.createdTimeStamp, this.creator, this.ident, this.header, this.routes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractSolution#optimizationStatus() optimizationStatus} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for optimizationStatus
   * @return A modified copy of {@code this} object
   */
  public final Solution withOptimizationStatus(Optional<? extends OptimizationStatus> optional) {
    @Nullable OptimizationStatus value = optional.orElse(null);
    if (this.optimizationStatus == value) return this;
    return new Solution(this, value, this.id, this.createdTimeStamp, this.creator, this.ident, this.header, this.routes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractSolution#id() id} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final Solution withId(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "id");
    if (Objects.equals(this.id, newValue)) return this;
    return new Solution(this, this.optimizationStatus, newValue, this.createdTimeStamp, this.creator, this.ident, this.header, this.routes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractSolution#id() id} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for id
   * @return A modified copy of {@code this} object
   */
  public final Solution withId(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.id, value)) return this;
    return new Solution(this, this.optimizationStatus, value, this.createdTimeStamp, this.creator, this.ident, this.header, this.routes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractSolution#createdTimeStamp() createdTimeStamp} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for createdTimeStamp
   * @return A modified copy of the {@code this} object
   */
  public final Solution withCreatedTimeStamp(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.createdTimeStamp, newValue)) return this;
    return new Solution(this, this.optimizationStatus, this.id, newValue, this.creator, this.ident, this.header, this.routes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractSolution#createdTimeStamp() createdTimeStamp} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for createdTimeStamp
   * @return A modified copy of {@code this} object
   */
  public final Solution withCreatedTimeStamp(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.createdTimeStamp, value)) return this;
    return new Solution(this, this.optimizationStatus, this.id, value, this.creator, this.ident, this.header, this.routes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractSolution#creator() creator} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for creator
   * @return A modified copy of the {@code this} object
   */
  public final Solution withCreator(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "creator");
    if (Objects.equals(this.creator, newValue)) return this;
    return new Solution(this, this.optimizationStatus, this.id, this.createdTimeStamp, newValue, this.ident, this.header, this.routes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractSolution#creator() creator} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for creator
   * @return A modified copy of {@code this} object
   */
  public final Solution withCreator(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.creator, value)) return this;
    return new Solution(this, this.optimizationStatus, this.id, this.createdTimeStamp, value, this.ident, this.header, this.routes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractSolution#ident() ident} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for ident
   * @return A modified copy of the {@code this} object
   */
  public final Solution withIdent(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "ident");
    if (Objects.equals(this.ident, newValue)) return this;
    return new Solution(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, newValue, this.header, this.routes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractSolution#ident() ident} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for ident
   * @return A modified copy of {@code this} object
   */
  public final Solution withIdent(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.ident, value)) return this;
    return new Solution(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, value, this.header, this.routes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractSolution#header() header} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for header
   * @return A modified copy of the {@code this} object
   */
  public final Solution withHeader(SolutionHeader value) {
    @Nullable SolutionHeader newValue = Objects.requireNonNull(value, "header");
    if (this.header == newValue) return this;
    return new Solution(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, newValue, this.routes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractSolution#header() header} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for header
   * @return A modified copy of {@code this} object
   */
  public final Solution withHeader(Optional<? extends SolutionHeader> optional) {
    @Nullable SolutionHeader value = optional.orElse(null);
    if (this.header == value) return this;
    return new Solution(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, value, this.routes);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractSolution#routes() routes}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final Solution withRoutes(Route... elements) {
    ImmutableList<Route> newValue = ImmutableList.copyOf(elements);
    return new Solution(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.header, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractSolution#routes() routes}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of routes elements to set
   * @return A modified copy of {@code this} object
   */
  public final Solution withRoutes(Iterable<? extends Route> elements) {
    if (this.routes == elements) return this;
    ImmutableList<Route> newValue = ImmutableList.copyOf(elements);
    return new Solution(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.header, newValue);
  }

  /**
   * This instance is equal to all instances of {@code Solution} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof Solution
        && equalsByValue((Solution) another);
  }

  private boolean equalsByValue(Solution another) {
    return Objects.equals(optimizationStatus, another.optimizationStatus)
        && Objects.equals(id, another.id)
        && Objects.equals(createdTimeStamp, another.createdTimeStamp)
        && Objects.equals(creator, another.creator)
        && Objects.equals(ident, another.ident)
        && Objects.equals(header, another.header)
        && routes.equals(another.routes);
  }

  /**
   * Computes a hash code from attributes: {@code optimizationStatus}, {@code id}, {@code createdTimeStamp}, {@code creator}, {@code ident}, {@code header}, {@code routes}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(optimizationStatus);
    h += (h << 5) + Objects.hashCode(id);
    h += (h << 5) + Objects.hashCode(createdTimeStamp);
    h += (h << 5) + Objects.hashCode(creator);
    h += (h << 5) + Objects.hashCode(ident);
    h += (h << 5) + Objects.hashCode(header);
    h += (h << 5) + routes.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Solution} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Solution")
        .omitNullValues()
        .add("optimizationStatus", optimizationStatus)
        .add("id", id)
        .add("createdTimeStamp", createdTimeStamp)
        .add("creator", creator)
        .add("ident", ident)
        .add("header", header)
        .add("routes", routes)
        .toString();
  }

  /**
   * Construct a new immutable {@code Solution} instance.
   * @param optimizationStatus The value for the {@code optimizationStatus} attribute
   * @param id The value for the {@code id} attribute
   * @param createdTimeStamp The value for the {@code createdTimeStamp} attribute
   * @param creator The value for the {@code creator} attribute
   * @param ident The value for the {@code ident} attribute
   * @param header The value for the {@code header} attribute
   * @param routes The value for the {@code routes} attribute
   * @return An immutable Solution instance
   */
  public static Solution of(Optional<OptimizationStatus> optimizationStatus, Optional<String> id, Optional<Long> createdTimeStamp, Optional<String> creator, Optional<String> ident, Optional<SolutionHeader> header, List<Route> routes) {
    return of(optimizationStatus, id, createdTimeStamp, creator, ident, header, (Iterable<? extends Route>) routes);
  }

  /**
   * Construct a new immutable {@code Solution} instance.
   * @param optimizationStatus The value for the {@code optimizationStatus} attribute
   * @param id The value for the {@code id} attribute
   * @param createdTimeStamp The value for the {@code createdTimeStamp} attribute
   * @param creator The value for the {@code creator} attribute
   * @param ident The value for the {@code ident} attribute
   * @param header The value for the {@code header} attribute
   * @param routes The value for the {@code routes} attribute
   * @return An immutable Solution instance
   */
  public static Solution of(
      Optional<? extends OptimizationStatus> optimizationStatus,
      Optional<String> id,
      Optional<Long> createdTimeStamp,
      Optional<String> creator,
      Optional<String> ident,
      Optional<? extends SolutionHeader> header,
      Iterable<? extends Route> routes) {
    return new Solution(optimizationStatus, id, createdTimeStamp, creator, ident, header, routes);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractSolution} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Solution instance
   */
  static Solution copyOf(AbstractOptimizationConfig.AbstractSolution instance) {
    if (instance instanceof Solution) {
      return (Solution) instance;
    }
    return Solution.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link Solution Solution}.
   * <pre>
   * Solution.builder()
   *    .optimizationStatus(OptimizationStatus)
   *    .id(String)
   *    .createdTimeStamp(Long)
   *    .creator(String)
   *    .ident(String)
   *    .header(com.valtavo.jopt.config.types.SolutionHeader)
   *    .addRoutes|addAllRoutes(com.valtavo.jopt.config.types.Route) // {@link Solution#routes() routes} elements
   *    .build();
   * </pre>
   * @return A new Solution builder
   */
  public static Solution.Builder builder() {
    return new Solution.Builder();
  }

  /**
   * Builds instances of type {@link Solution Solution}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractSolution", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private @Nullable OptimizationStatus optimizationStatus;
    private @Nullable String id;
    private @Nullable Long createdTimeStamp;
    private @Nullable String creator;
    private @Nullable String ident;
    private @Nullable SolutionHeader header;
    private ImmutableList.Builder<Route> routes = ImmutableList.builder();

    /**
     * Creates a builder for {@link Solution Solution}.
     * <pre>
     * Solution.builder()
     *    .optimizationStatus(OptimizationStatus)
     *    .id(String)
     *    .createdTimeStamp(Long)
     *    .creator(String)
     *    .ident(String)
     *    .header(com.valtavo.jopt.config.types.SolutionHeader)
     *    .addRoutes|addAllRoutes(com.valtavo.jopt.config.types.Route) // {@link Solution#routes() routes} elements
     *    .build();
     * </pre>
     */
    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Solution} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Solution.Builder from(Solution instance) {
      return from((AbstractOptimizationConfig.AbstractSolution) instance);
    }

    /**
     * Fill a builder with attribute values from the provided {@code Solution} instance.
     * Regular attribute values will replace those already set in the builder.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    final Solution.Builder from(AbstractOptimizationConfig.AbstractSolution instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<OptimizationStatus> optimizationStatusOptional = instance.optimizationStatus();
      if (optimizationStatusOptional.isPresent()) {
        optimizationStatus(optimizationStatusOptional);
      }
      Optional<String> idOptional = instance.id();
      if (idOptional.isPresent()) {
        id(idOptional);
      }
      Optional<Long> createdTimeStampOptional = instance.createdTimeStamp();
      if (createdTimeStampOptional.isPresent()) {
        createdTimeStamp(createdTimeStampOptional);
      }
      Optional<String> creatorOptional = instance.creator();
      if (creatorOptional.isPresent()) {
        creator(creatorOptional);
      }
      Optional<String> identOptional = instance.ident();
      if (identOptional.isPresent()) {
        ident(identOptional);
      }
      Optional<SolutionHeader> headerOptional = instance.header();
      if (headerOptional.isPresent()) {
        header(headerOptional);
      }
      addAllRoutes(instance.routes());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractSolution#optimizationStatus() optimizationStatus} attribute.
     * @param optimizationStatus The value for optimizationStatus 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Solution.Builder optimizationStatus(OptimizationStatus optimizationStatus) {
      this.optimizationStatus = Objects.requireNonNull(optimizationStatus, "optimizationStatus");
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractSolution#optimizationStatus() optimizationStatus} to optimizationStatus.
     * @param optimizationStatus The value for optimizationStatus
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("optimizationStatus")
    @CanIgnoreReturnValue
    public final Solution.Builder optimizationStatus(Optional<? extends OptimizationStatus> optimizationStatus) {
      this.optimizationStatus = optimizationStatus.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractSolution#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Solution.Builder id(String id) {
      this.id = Objects.requireNonNull(id, "id");
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractSolution#id() id} to id.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue
    public final Solution.Builder id(Optional<String> id) {
      this.id = id.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractSolution#createdTimeStamp() createdTimeStamp} attribute.
     * @param createdTimeStamp The value for createdTimeStamp
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Solution.Builder createdTimeStamp(long createdTimeStamp) {
      this.createdTimeStamp = createdTimeStamp;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractSolution#createdTimeStamp() createdTimeStamp} to createdTimeStamp.
     * @param createdTimeStamp The value for createdTimeStamp
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("createdTimeStamp")
    @CanIgnoreReturnValue
    public final Solution.Builder createdTimeStamp(Optional<Long> createdTimeStamp) {
      this.createdTimeStamp = createdTimeStamp.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractSolution#creator() creator} attribute.
     * @param creator The value for creator 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Solution.Builder creator(String creator) {
      this.creator = Objects.requireNonNull(creator, "creator");
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractSolution#creator() creator} to creator.
     * @param creator The value for creator
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("creator")
    @CanIgnoreReturnValue
    public final Solution.Builder creator(Optional<String> creator) {
      this.creator = creator.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractSolution#ident() ident} attribute.
     * @param ident The value for ident 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Solution.Builder ident(String ident) {
      this.ident = Objects.requireNonNull(ident, "ident");
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractSolution#ident() ident} to ident.
     * @param ident The value for ident
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("ident")
    @CanIgnoreReturnValue
    public final Solution.Builder ident(Optional<String> ident) {
      this.ident = ident.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractSolution#header() header} attribute.
     * @param header The value for header 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Solution.Builder header(SolutionHeader header) {
      this.header = Objects.requireNonNull(header, "header");
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractSolution#header() header} to header.
     * @param header The value for header
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("header")
    @CanIgnoreReturnValue
    public final Solution.Builder header(Optional<? extends SolutionHeader> header) {
      this.header = header.orElse(null);
      return this;
    }

    /**
     * Adds one element to {@link AbstractOptimizationConfig.AbstractSolution#routes() routes} list.
     * @param element A routes element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Solution.Builder addRoutes(Route element) {
      this.routes.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractSolution#routes() routes} list.
     * @param elements An array of routes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Solution.Builder addRoutes(Route... elements) {
      this.routes.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link AbstractOptimizationConfig.AbstractSolution#routes() routes} list.
     * @param elements An iterable of routes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("routes")
    @CanIgnoreReturnValue
    public final Solution.Builder routes(Iterable<? extends Route> elements) {
      this.routes = ImmutableList.builder();
      return addAllRoutes(elements);
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractSolution#routes() routes} list.
     * @param elements An iterable of routes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Solution.Builder addAllRoutes(Iterable<? extends Route> elements) {
      this.routes.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link Solution Solution}.
     * @return An immutable instance of Solution
     */
    public Solution build() {
      return new Solution(null, optimizationStatus, id, createdTimeStamp, creator, ident, header, routes.build());
    }
  }

  /**
   * Mutable holder used by Jackson to collect the JSON attributes before
   * {@link #fromJson(Json)} builds the immutable instance.
   */
  @Deprecated
  @Generated(from = "AbstractOptimizationConfig.AbstractSolution", generator = "Immutables")
  @JsonDeserialize
  static final class Json extends AbstractOptimizationConfig.AbstractSolution {
    @JsonIgnore @Nullable Optional<OptimizationStatus> _optimizationStatus = Optional.empty();
    @JsonIgnore @Nullable Optional<String> _id = Optional.empty();
    @JsonIgnore @Nullable Optional<Long> _createdTimeStamp = Optional.empty();
    @JsonIgnore @Nullable Optional<String> _creator = Optional.empty();
    @JsonIgnore @Nullable Optional<String> _ident = Optional.empty();
    @JsonIgnore @Nullable Optional<SolutionHeader> _header = Optional.empty();
    @JsonIgnore @Nullable List<Route> _routes = ImmutableList.of();

    @JsonProperty("optimizationStatus")
    public void setOptimizationStatus(Optional<OptimizationStatus> optimizationStatus) {
      this._optimizationStatus = optimizationStatus;
    }

    @JsonProperty("id")
    public void setId(Optional<String> id) {
      this._id = id;
    }

    @JsonProperty("createdTimeStamp")
    public void setCreatedTimeStamp(Optional<Long> createdTimeStamp) {
      this._createdTimeStamp = createdTimeStamp;
    }

    @JsonProperty("creator")
    public void setCreator(Optional<String> creator) {
      this._creator = creator;
    }

    @JsonProperty("ident")
    public void setIdent(Optional<String> ident) {
      this._ident = ident;
    }

    @JsonProperty("header")
    public void setHeader(Optional<SolutionHeader> header) {
      this._header = header;
    }

    @JsonProperty("routes")
    public void setRoutes(List<Route> routes) {
      this._routes = routes;
    }

    @Override
    public Optional<OptimizationStatus> optimizationStatus() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> id() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Long> createdTimeStamp() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> creator() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> ident() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<SolutionHeader> header() { throw new UnsupportedOperationException(); }

    @Override
    public List<Route> routes() { throw new UnsupportedOperationException(); }
  }

  /**
   * Jackson entry point: builds an immutable {@code Solution} from the
   * collected {@link Json} attributes.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static Solution fromJson(Json json) {
    Solution.Builder builder = Solution.builder();
    if (json._optimizationStatus != null) {
      builder.optimizationStatus(json._optimizationStatus);
    }
    if (json._id != null) {
      builder.id(json._id);
    }
    if (json._createdTimeStamp != null) {
      builder.createdTimeStamp(json._createdTimeStamp);
    }
    if (json._creator != null) {
      builder.creator(json._creator);
    }
    if (json._ident != null) {
      builder.ident(json._ident);
    }
    if (json._header != null) {
      builder.header(json._header);
    }
    if (json._routes != null) {
      builder.addAllRoutes(json._routes);
    }
    return builder.build();
  }
}
