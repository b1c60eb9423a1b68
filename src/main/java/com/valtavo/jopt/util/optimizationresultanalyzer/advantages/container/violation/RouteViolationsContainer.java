package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation;

import com.valtavo.jopt.member.unit.violation.IViolation;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractRouteViolationsContainer", generator = "Immutables")
@SuppressWarnings({ "all" })
@SuppressFBWarnings
@Immutable
public final class RouteViolationsContainer extends AbstractRouteViolationsContainer {
  private final ImmutableList<IViolation> violations;

  private RouteViolationsContainer(
      Iterable<? extends IViolation> violations) {
    this.violations = ImmutableList.copyOf(violations);
  }

  private RouteViolationsContainer(
      RouteViolationsContainer original,
      ImmutableList<IViolation> violations) {
    this.violations = violations;
  }

  /**
   * @return The value of the {@code violations} attribute
   */
  @Override
  public ImmutableList<IViolation> violations() {
    return violations;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRouteViolationsContainer#violations() violations} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final RouteViolationsContainer withViolations(IViolation... elements) {
    ImmutableList<IViolation> newValue = ImmutableList.copyOf(elements);
    return new RouteViolationsContainer(this, newValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRouteViolationsContainer#violations() violations} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of violations elements to set
   * @return A modified copy of {@code this} object
   */
  public final RouteViolationsContainer withViolations(Iterable<? extends IViolation> elements) {
    if (this.violations == elements) return this;
    ImmutableList<IViolation> newValue = ImmutableList.copyOf(elements);
    return new RouteViolationsContainer(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code RouteViolationsContainer} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof RouteViolationsContainer
        && equalsByValue((RouteViolationsContainer) another);
  }

  private boolean equalsByValue(RouteViolationsContainer another) {
    return violations.equals(another.violations);
  }

  /**
   * Computes a hash code from attributes: {@code violations}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + violations.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RouteViolationsContainer} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RouteViolationsContainer")
        .omitNullValues()
        .add("violations", violations)
        .toString();
  }

  /**
   * Construct a new immutable {@code RouteViolationsContainer} instance.
   * @param violations The value for the {@code violations} attribute
   * @return An immutable RouteViolationsContainer instance
   */
  public static RouteViolationsContainer of(List<IViolation> violations) {
    return of((Iterable<? extends IViolation>) violations);
  }

  /**
   * Construct a new immutable {@code RouteViolationsContainer} instance.
   * @param violations An iterable of violations elements to set
   * @return An immutable RouteViolationsContainer instance
   */
  public static RouteViolationsContainer of(Iterable<? extends IViolation> violations) {
    return new RouteViolationsContainer(violations);
  }

  /**
   * Creates an immutable copy of a {@link AbstractRouteViolationsContainer} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RouteViolationsContainer instance
   */
  public static RouteViolationsContainer copyOf(AbstractRouteViolationsContainer instance) {
    if (instance instanceof RouteViolationsContainer) {
      return (RouteViolationsContainer) instance;
    }
    return RouteViolationsContainer.builder()
        .addAllViolations(instance.violations())
        .build();
  }

  /**
   * Creates a builder for {@link RouteViolationsContainer RouteViolationsContainer}.
   * <pre>
   * RouteViolationsContainer.builder()
   *    .addViolations|addAllViolations(com.valtavo.jopt.member.unit.violation.IViolation) // {@link AbstractRouteViolationsContainer#violations() violations} elements
   *    .build();
   * </pre>
   * @return A new RouteViolationsContainer builder
   */
  public static RouteViolationsContainer.Builder builder() {
    return new RouteViolationsContainer.Builder();
  }

  /**
   * Builds instances of type {@link RouteViolationsContainer RouteViolationsContainer}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractRouteViolationsContainer", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private final ImmutableList.Builder<IViolation> violations = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Adds one element to {@link AbstractRouteViolationsContainer#violations() violations} list.
     * @param element A violations element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addViolations(IViolation element) {
      this.violations.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractRouteViolationsContainer#violations() violations} list.
     * @param elements An array of violations elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addViolations(IViolation... elements) {
      this.violations.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractRouteViolationsContainer#violations() violations} list.
     * @param elements An iterable of violations elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllViolations(Iterable<? extends IViolation> elements) {
      this.violations.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link RouteViolationsContainer RouteViolationsContainer}.
     * @return An immutable instance of RouteViolationsContainer
     */
    public RouteViolationsContainer build() {
      return new RouteViolationsContainer(null, violations.build());
    }
  }
}
