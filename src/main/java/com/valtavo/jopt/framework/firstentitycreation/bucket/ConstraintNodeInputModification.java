package com.valtavo.jopt.framework.firstentitycreation.bucket;

import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractBucketEntityCreator.AbstractInputModification.AbstractConstraintNodeInputModification", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@SuppressWarnings({"all"})
public final class ConstraintNodeInputModification
    extends AbstractBucketEntityCreator.AbstractInputModification.AbstractConstraintNodeInputModification {
  private final Predicate<IConstraint> constraintFilter;
  private final UnaryOperator<IConstraint> modification;
  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNSET = 0;
  private static final byte STATE_SET = 1;

  @SuppressWarnings("Immutable")
  private transient volatile ConstraintNodeInputModification.AttributeInitializer initializer = new AttributeInitializer();

  private ConstraintNodeInputModification(ConstraintNodeInputModification.Builder builder) {
    if (builder.isFilterSet()) {
      initializer.setFilter(builder.constraintFilter);
    }
    if (builder.isModificationSet()) {
      initializer.setModification(builder.modification);
    }
    this.constraintFilter = initializer.getFilter();
    this.modification = initializer.getModification();
    this.initializer = null;
  }

  private ConstraintNodeInputModification(
      Predicate<IConstraint> nodeConstraintModificationFilter,
      UnaryOperator<IConstraint> modification) {
    this.constraintFilter = nodeConstraintModificationFilter;
    this.modification = modification;
    this.initializer = null;
  }

  private final class AttributeInitializer {
    private byte filterState;

    private Predicate<IConstraint> filter;

    private byte modificationState;

    private UnaryOperator<IConstraint> modification;

    private AttributeInitializer() {
    this.filterState = STATE_UNSET;
    this.modificationState = STATE_UNSET;
    }

    Predicate<IConstraint> getFilter() {
      if (filterState == STATE_IN_PROGRESS) throw new IllegalStateException(describeCycle());
      if (filterState == STATE_UNSET) {
        filterState = STATE_IN_PROGRESS;
        filter = Objects.requireNonNull(superGetConstraintFilter(), "nodeConstraintModificationFilter");
        filterState = STATE_SET;
      }
      return this.filter;
    }

    /**
     * Assigns @see {@link #constraintFilter} with initializer.
     */ 
    void setFilter(Predicate<IConstraint> nodeConstraintModificationFilter) {
      this.filter = nodeConstraintModificationFilter;
      filterState = STATE_SET;
    }

    UnaryOperator<IConstraint> getModification() {
      if (modificationState == STATE_IN_PROGRESS) throw new IllegalStateException(describeCycle());
      if (modificationState == STATE_UNSET) {
        modificationState = STATE_IN_PROGRESS;
        modification = Objects.requireNonNull(superGetModification(), "modification");
        modificationState = STATE_SET;
      }
      return this.modification;
    }

    /**
     * Assigns @see {@link #modification} with initializer.
     */ 
    void setModification(UnaryOperator<IConstraint> modification) {
      this.modification = modification;
      modificationState = STATE_SET;
    }

    private String describeCycle() {
      java.util.List<String> names = new ArrayList<>();
      if (filterState == STATE_IN_PROGRESS) names.add("nodeConstraintModificationFilter");
      if (modificationState == STATE_IN_PROGRESS) names.add("modification");
      return "Cannot build ConstraintNodeInputModification, attribute initializers form cycle " + names;
    }
  }

  /**
   * @return The value of the {@code nodeConstraintModificationFilter} attribute
   */
  @Override
  public Predicate<IConstraint> getConstraintFilter() {
    ConstraintNodeInputModification.AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.getFilter()
        : this.constraintFilter;
  }

  /**
   * @return The value of the {@code modification} attribute
   */
  @Override
  public UnaryOperator<IConstraint> getModification() {
    ConstraintNodeInputModification.AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.getModification()
        : this.modification;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator.AbstractInputModification.AbstractConstraintNodeInputModification#getConstraintFilter() constraintFilter} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for constraintFilter
   * @return A modified copy of the {@code this} object
   */
  public final ConstraintNodeInputModification withConstraintFilter(Predicate<IConstraint> value) {
    if (this.constraintFilter == value) return this;
    Predicate<IConstraint> newValue = Objects.requireNonNull(value, "nodeConstraintModificationFilter");
    return new ConstraintNodeInputModification(newValue, this.modification);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator.AbstractInputModification.AbstractConstraintNodeInputModification#getModification() modification} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for modification
   * @return A modified copy of the {@code this} object
   */
  public final ConstraintNodeInputModification withModification(UnaryOperator<IConstraint> value) {
    if (this.modification == value) return this;
    UnaryOperator<IConstraint> newValue = Objects.requireNonNull(value, "modification");
    return new ConstraintNodeInputModification(this.constraintFilter, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ConstraintNodeInputModification} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ConstraintNodeInputModification
        && equalTo(((ConstraintNodeInputModification) another));
  }

  private boolean equalTo(ConstraintNodeInputModification another) {
    return constraintFilter.equals(another.constraintFilter)
        && modification.equals(another.modification);
  }

  /**
   * Computes a hash code from attributes: {@code nodeConstraintModificationFilter}, {@code modification}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + constraintFilter.hashCode();
    h += (h << 5) + modification.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ConstraintNodeInputModification} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ConstraintNodeInputModification")
        .omitNullValues()
        .add("nodeConstraintModificationFilter", constraintFilter)
        .add("modification", modification)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link AbstractConstraintNodeInputModification} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ConstraintNodeInputModification instance
   */
  public static ConstraintNodeInputModification copyOf(AbstractBucketEntityCreator.AbstractInputModification.AbstractConstraintNodeInputModification instance) {
    if (instance instanceof ConstraintNodeInputModification) {
      return (ConstraintNodeInputModification) instance;
    }
    return ConstraintNodeInputModification.builder()
        .setConstraintFilter(instance.getConstraintFilter())
        .setModification(instance.getModification())
        .build();
  }

  /**
   * Creates a builder for {@link ConstraintNodeInputModification ConstraintNodeInputModification}.
   * <pre>
   * ConstraintNodeInputModification.builder()
   *    .setConstraintFilter(java.util.function.Predicate&amp;lt;com.valtavo.jopt.member.unit.condition.IConstraint&amp;gt;) // {@link AbstractBucketEntityCreator.AbstractInputModification.AbstractConstraintNodeInputModification#getConstraintFilter() constraintFilter}
   *    .setModification(java.util.function.UnaryOperator&amp;lt;com.valtavo.jopt.member.unit.condition.IConstraint&amp;gt;) // {@link AbstractBucketEntityCreator.AbstractInputModification.AbstractConstraintNodeInputModification#getModification() modification}
   *    .build();
   * </pre>
   * @return A new ConstraintNodeInputModification builder
   */
  public static ConstraintNodeInputModification.Builder builder() {
    return new ConstraintNodeInputModification.Builder();
  }

  /**
   * Builds instances of type {@link ConstraintNodeInputModification ConstraintNodeInputModification}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractBucketEntityCreator.AbstractInputModification.AbstractConstraintNodeInputModification", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long FILTER_SET_BIT = 0x1L;
    private static final long MODIFICATION_SET_BIT = 0x2L;
    private long initBits;

    private @Nullable Predicate<IConstraint> constraintFilter;
    private @Nullable UnaryOperator<IConstraint> modification;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractBucketEntityCreator.AbstractInputModification.AbstractConstraintNodeInputModification#getConstraintFilter() constraintFilter} attribute.
     * @param constraintFilter The value for constraintFilter 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ConstraintNodeInputModification.Builder setConstraintFilter(Predicate<IConstraint> constraintFilter) {
      checkNotIsSet(isFilterSet(), "nodeConstraintModificationFilter");
      this.constraintFilter = Objects.requireNonNull(constraintFilter, "nodeConstraintModificationFilter");
      initBits |= FILTER_SET_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractBucketEntityCreator.AbstractInputModification.AbstractConstraintNodeInputModification#getModification() modification} attribute.
     * @param modification The value for modification 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ConstraintNodeInputModification.Builder setModification(UnaryOperator<IConstraint> modification) {
      checkNotIsSet(isModificationSet(), "modification");
      this.modification = Objects.requireNonNull(modification, "modification");
      initBits |= MODIFICATION_SET_BIT;
      return this;
    }

    /**
     * Builds a new {@link ConstraintNodeInputModification ConstraintNodeInputModification}.
     * @return An immutable instance of ConstraintNodeInputModification
     */
    public ConstraintNodeInputModification build() {
      return new ConstraintNodeInputModification(this);
    }

    private boolean isFilterSet() {
      return (initBits & FILTER_SET_BIT) != 0;
    }

    private boolean isModificationSet() {
      return (initBits & MODIFICATION_SET_BIT) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ConstraintNodeInputModification is strict, attribute is already set: ".concat(name));
    }
  }

  private Predicate superGetConstraintFilter() {
    return super.getConstraintFilter();
  }

  private UnaryOperator superGetModification() {
    return super.getModification();
  }
}
