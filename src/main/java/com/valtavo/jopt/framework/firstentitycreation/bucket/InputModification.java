package com.valtavo.jopt.framework.firstentitycreation.bucket;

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
@Generated(from = "AbstractBucketEntityCreator.AbstractInputModification", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@SuppressWarnings({"all"})
public final class InputModification extends AbstractBucketEntityCreator.AbstractInputModification {
  private final ImmutableList<ConstraintNodeInputModification> modifications;

  private InputModification(Iterable<? extends ConstraintNodeInputModification> constraintNodeInputModification) {
    this.modifications = ImmutableList.copyOf(constraintNodeInputModification);
  }

  private InputModification(
      InputModification original,
      ImmutableList<ConstraintNodeInputModification> constraintNodeInputModification) {
    this.modifications = constraintNodeInputModification;
  }

  /**
   * @return The value of the {@code constraintNodeInputModification} attribute
   */
  public ImmutableList<ConstraintNodeInputModification> getModifications() {
    return modifications;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractBucketEntityCreator.AbstractInputModification#getStages() constraintNodeInputModification}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final InputModification withModifications(ConstraintNodeInputModification... elements) {
    ImmutableList<ConstraintNodeInputModification> newValue =
        ImmutableList.copyOf(elements);

    return new InputModification(this, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractBucketEntityCreator.AbstractInputModification#getStages() constraintNodeInputModification}.
   * A shallow reference equality check is used on unboxed value of {@code modifications} to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of constraintNodeInputModification elements to set
   * @return A modified copy of {@code this} object
   */
  public final InputModification withModifications(Iterable<? extends ConstraintNodeInputModification> elements) {
    if (this.modifications == elements) return this;
    ImmutableList<ConstraintNodeInputModification> newValue =
        ImmutableList.copyOf(elements);

    return new InputModification(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code InputModification} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof InputModification
        && equalTo(((InputModification) another));
  }

  private boolean equalTo(InputModification another) {
    return modifications.equals(another.modifications);
  }

  /**
   * Computes a hash code from attributes: {@code constraintNodeInputModification}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + modifications.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code InputModification} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("InputModification")
        .omitNullValues()
        .add("constraintNodeInputModification", modifications)
        .toString();
  }

  /**
   * Construct a new immutable {@code InputModification} instance.
   * @param constraintNodeInputModification The value for the {@code constraintNodeInputModification} attribute
   * @return An immutable InputModification instance
   */
  public static InputModification of(List<ConstraintNodeInputModification> constraintNodeInputModification) {
    return of((Iterable<? extends ConstraintNodeInputModification>) constraintNodeInputModification);
  }

  /**
   * Construct a new immutable {@code InputModification} instance.
   * @param constraintNodeInputModification The value for the {@code constraintNodeInputModification} attribute
   * @return An immutable InputModification instance
   */
  public static InputModification of(Iterable<? extends ConstraintNodeInputModification> constraintNodeInputModification) {
    return new InputModification(constraintNodeInputModification);
  }

  /**
   * Creates an immutable copy of a {@link AbstractInputModification} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable InputModification instance
   */
  public static InputModification copyOf(AbstractBucketEntityCreator.AbstractInputModification instance) {
    if (instance instanceof InputModification) {
      return (InputModification) instance;
    }
    return InputModification.builder()
        .addAllModifications(instance.getStages())
        .build();
  }

  /**
   * Creates a builder for {@link InputModification InputModification}.
   * <pre>
   * InputModification.builder()
   *    .addModification|addModifications|addAllModifications(com.valtavo.jopt.framework.firstentitycreation.bucket.ConstraintNodeInputModification) // {@link AbstractBucketEntityCreator.AbstractInputModification#getStages() constraintNodeInputModification} elements
   *    .build();
   * </pre>
   * @return A new InputModification builder
   */
  public static InputModification.Builder builder() {
    return new InputModification.Builder();
  }

  @Override
  public List getStages() {
    return getModifications();
  }

  /**
   * Builds instances of type {@link InputModification InputModification}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractBucketEntityCreator.AbstractInputModification", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private final ImmutableList.Builder<ConstraintNodeInputModification> builder = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Adds one element to {@link AbstractBucketEntityCreator.AbstractInputModification#getStages() constraintNodeInputModification} list.
     * @param element A constraintNodeInputModification element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final InputModification.Builder addModification(ConstraintNodeInputModification element) {
      builder.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractBucketEntityCreator.AbstractInputModification#getStages() constraintNodeInputModification} list.
     * @param elements An array of constraintNodeInputModification elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final InputModification.Builder addModifications(ConstraintNodeInputModification... elements) {
      builder.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractBucketEntityCreator.AbstractInputModification#getStages() constraintNodeInputModification} list.
     * @param elements An iterable of constraintNodeInputModification elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final InputModification.Builder addAllModifications(Iterable<? extends ConstraintNodeInputModification> elements) {
      builder.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link InputModification InputModification}.
     * @return An immutable instance of InputModification
     */
    public InputModification build() {
      return new InputModification(null, builder.build());
    }
  }
}
