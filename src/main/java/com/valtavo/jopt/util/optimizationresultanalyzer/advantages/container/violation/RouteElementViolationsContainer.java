package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation;

import com.valtavo.jopt.member.unit.violation.IViolation;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractRouteElementViolationsContainer", generator = "Immutables")
@SuppressWarnings({ "all" })
@SuppressFBWarnings
@Immutable
public final class RouteElementViolationsContainer extends AbstractRouteElementViolationsContainer {
  private final ImmutableList<IViolation> violations;
  private final String elementId;

  private RouteElementViolationsContainer(
      Iterable<? extends IViolation> violations,
      String elementId) {
    this.violations = ImmutableList.copyOf(violations);
    this.elementId = Objects.requireNonNull(elementId, "elementId");
  }

  private RouteElementViolationsContainer(
      RouteElementViolationsContainer original,
      ImmutableList<IViolation> violations,
      String elementId) {
    this.violations = violations;
    this.elementId = elementId;
  }

  /**
   * @return The value of the {@code violations} attribute
   */
  @Override
  public ImmutableList<IViolation> violations() {
    return violations;
  }

  /**
   * @return The value of the {@code elementId} attribute
   */
  @Override
  public String elementId() {
    return elementId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRouteElementViolationsContainer#violations() violations} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final RouteElementViolationsContainer withViolations(IViolation... elements) {
    ImmutableList<IViolation> newValue = ImmutableList.copyOf(elements);
    return new RouteElementViolationsContainer(this, newValue, this.elementId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRouteElementViolationsContainer#violations() violations} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of violations elements to set
   * @return A modified copy of {@code this} object
   */
  public final RouteElementViolationsContainer withViolations(Iterable<? extends IViolation> elements) {
    if (this.violations == elements) return this;
    ImmutableList<IViolation> newValue = ImmutableList.copyOf(elements);
    return new RouteElementViolationsContainer(this, newValue, this.elementId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRouteElementViolationsContainer#elementId() elementId} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for elementId
   * @return A modified copy of the {@code this} object
   */
  public final RouteElementViolationsContainer withElementId(String value) {
    String newValue = Objects.requireNonNull(value, "elementId");
    if (this.elementId.equals(newValue)) return this;
    return new RouteElementViolationsContainer(this, this.violations, newValue);
  }

  /**
   * This instance is equal to all instances of {@code RouteElementViolationsContainer} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof RouteElementViolationsContainer
        && equalsByValue((RouteElementViolationsContainer) another);
  }

  private boolean equalsByValue(RouteElementViolationsContainer another) {
    return violations.equals(another.violations)
        && elementId.equals(another.elementId);
  }

  /**
   * Computes a hash code from attributes: {@code violations}, {@code elementId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + violations.hashCode();
    h += (h << 5) + elementId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RouteElementViolationsContainer} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RouteElementViolationsContainer")
        .omitNullValues()
        .add("violations", violations)
        .add("elementId", elementId)
        .toString();
  }

  /**
   * Construct a new immutable {@code RouteElementViolationsContainer} instance.
   * @param violations The value for the {@code violations} attribute
   * @param elementId The value for the {@code elementId} attribute
   * @return An immutable RouteElementViolationsContainer instance
   */
  public static RouteElementViolationsContainer of(List<IViolation> violations, String elementId) {
    return of((Iterable<? extends IViolation>) violations, elementId);
  }

  /**
   * Construct a new immutable {@code RouteElementViolationsContainer} instance.
   * @param violations An iterable of violations elements to set
   * @param elementId The value for the {@code elementId} attribute
   * @return An immutable RouteElementViolationsContainer instance
   */
  public static RouteElementViolationsContainer of(Iterable<? extends IViolation> violations, String elementId) {
    return new RouteElementViolationsContainer(violations, elementId);
  }

  /**
   * Creates an immutable copy of a {@link AbstractRouteElementViolationsContainer} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RouteElementViolationsContainer instance
   */
  public static RouteElementViolationsContainer copyOf(AbstractRouteElementViolationsContainer instance) {
    if (instance instanceof RouteElementViolationsContainer) {
      return (RouteElementViolationsContainer) instance;
    }
    return ((Builder) RouteElementViolationsContainer.builder())
        .addAllViolations(instance.violations())
        .elementId(instance.elementId())
        .build();
  }

  /**
   * Creates a builder for {@link RouteElementViolationsContainer RouteElementViolationsContainer}.
   * <pre>
   * RouteElementViolationsContainer.builder()
   *    .addViolations|addAllViolations(com.valtavo.jopt.member.unit.violation.IViolation) // {@link AbstractRouteElementViolationsContainer#violations() violations} elements
   *    .elementId(String) // required {@link AbstractRouteElementViolationsContainer#elementId() elementId}
   *    .build();
   * </pre>
   * @return A new RouteElementViolationsContainer builder
   */
  public static ElementIdBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link RouteElementViolationsContainer RouteElementViolationsContainer}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractRouteElementViolationsContainer", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements BuildFinal, ElementIdBuildStage {
    private static final long INIT_BIT_ELEMENT_ID = 0x1L;
    private long initBits = 0x1L;

    private final ImmutableList.Builder<IViolation> violations = ImmutableList.builder();
    private @Nullable String elementId;

    private Builder() {}

    /**
     * Adds one element to {@link AbstractRouteElementViolationsContainer#violations() violations} list.
     * @param element A violations element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder addViolations(IViolation element) {
      this.violations.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractRouteElementViolationsContainer#violations() violations} list.
     * @param elements An array of violations elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder addViolations(IViolation... elements) {
      this.violations.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractRouteElementViolationsContainer#violations() violations} list.
     * @param elements An iterable of violations elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder addAllViolations(Iterable<? extends IViolation> elements) {
      this.violations.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractRouteElementViolationsContainer#elementId() elementId} attribute.
     * @param elementId The value for elementId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder elementId(String elementId) {
      checkNotIsSet(elementIdIsSet(), "elementId");
      this.elementId = Objects.requireNonNull(elementId, "elementId");
      initBits &= ~INIT_BIT_ELEMENT_ID;
      return this;
    }

    /**
     * Builds a new {@link RouteElementViolationsContainer RouteElementViolationsContainer}.
     * @return An immutable instance of RouteElementViolationsContainer
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public RouteElementViolationsContainer build() {
      checkRequiredAttributes();
      return new RouteElementViolationsContainer(null, violations.build(), elementId);
    }

    private boolean elementIdIsSet() {
      return (initBits & INIT_BIT_ELEMENT_ID) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of RouteElementViolationsContainer is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!elementIdIsSet()) attributes.add("elementId");
      return "Cannot build RouteElementViolationsContainer, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Builder stage that requires the {@link AbstractRouteElementViolationsContainer#elementId() elementId} attribute.
   */
  @Generated(from = "AbstractRouteElementViolationsContainer", generator = "Immutables")
  public interface ElementIdBuildStage extends BuildStart {}

  /**
   * Final builder stage: optional attributes can be added before building the instance.
   */
  @Generated(from = "AbstractRouteElementViolationsContainer", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Adds one element to {@link AbstractRouteElementViolationsContainer#violations() violations} list.
     * @param element A violations element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    BuildFinal addViolations(IViolation element);

    /**
     * Adds elements to {@link AbstractRouteElementViolationsContainer#violations() violations} list.
     * @param elements An array of violations elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    BuildFinal addViolations(IViolation... elements);


    /**
     * Adds elements to {@link AbstractRouteElementViolationsContainer#violations() violations} list.
     * @param elements An iterable of violations elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    BuildFinal addAllViolations(Iterable<? extends IViolation> elements);

    /**
     * Builds a new {@link RouteElementViolationsContainer RouteElementViolationsContainer}.
     * @return An immutable instance of RouteElementViolationsContainer
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    RouteElementViolationsContainer build();
  }

  /**
   * First builder stage, which sets the required attribute.
   */
  @Generated(from = "AbstractRouteElementViolationsContainer", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the value for the {@link AbstractRouteElementViolationsContainer#elementId() elementId} attribute.
     * @param elementId The value for elementId 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal elementId(String elementId);
  }
}
