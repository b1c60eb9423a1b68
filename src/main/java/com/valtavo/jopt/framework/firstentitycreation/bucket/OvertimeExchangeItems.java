package com.valtavo.jopt.framework.firstentitycreation.bucket;

import com.valtavo.jopt.member.unit.IOptimizationElement;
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

@Generated(from = "AbstractBucketEntityCreator.AbstractOvertimeExchangeItems", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class OvertimeExchangeItems extends AbstractBucketEntityCreator.PairedResults {
  private final OvertimeExchangeItem mainItem;
  private final OvertimeExchangeItem withLeftOverInjectionItem;
  private final ImmutableList<IOptimizationElement> throwAwayItems;

  private OvertimeExchangeItems(
      OvertimeExchangeItem mainItem,
      OvertimeExchangeItem withLeftOverInjectionItem,
      Iterable<? extends IOptimizationElement> throwAwayItems) {
    this.mainItem = Objects.requireNonNull(mainItem, "mainItem");
    this.withLeftOverInjectionItem = Objects.requireNonNull(withLeftOverInjectionItem, "withLeftOverInjectionItem");
    this.throwAwayItems = ImmutableList.copyOf(throwAwayItems);
  }

  private OvertimeExchangeItems(
      OvertimeExchangeItems original,
      OvertimeExchangeItem mainItem,
      OvertimeExchangeItem withLeftOverInjectionItem,
      ImmutableList<IOptimizationElement> throwAwayItems) {
    this.mainItem = mainItem;
    this.withLeftOverInjectionItem = withLeftOverInjectionItem;
    this.throwAwayItems = throwAwayItems;
  }

  /**
   * @return The value of the {@code mainItem} attribute
   */
  @Override
  public OvertimeExchangeItem getFirst() {
    return mainItem;
  }

  /**
   * @return The value of the {@code withLeftOverInjectionItem} attribute
   */
  @Override
  public OvertimeExchangeItem getSecond() {
    return withLeftOverInjectionItem;
  }

  /**
   * @return The value of the {@code throwAwayItems} attribute
   */
  public ImmutableList<IOptimizationElement> getThrowAwayItems() {
    return throwAwayItems;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator.PairedResults#getFirst() mainItem} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for mainItem
   * @return A modified copy of the {@code this} object
   */
  public final OvertimeExchangeItems withMainItem(OvertimeExchangeItem value) {
    if (this.mainItem == value) return this;
    OvertimeExchangeItem newValue = Objects.requireNonNull(value, "mainItem");
    return new OvertimeExchangeItems(this, newValue, this.withLeftOverInjectionItem, this.throwAwayItems);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator.PairedResults#getSecond() withLeftOverInjectionItem} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for withLeftOverInjectionItem
   * @return A modified copy of the {@code this} object
   */
  public final OvertimeExchangeItems withLeftOverInjectionItem(OvertimeExchangeItem value) {
    if (this.withLeftOverInjectionItem == value) return this;
    OvertimeExchangeItem newValue = Objects.requireNonNull(value, "withLeftOverInjectionItem");
    return new OvertimeExchangeItems(this, this.mainItem, newValue, this.throwAwayItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link #getThrowAwayItems() throwAwayItems}.
   * @param elements The elements to put in the collection or map
   * @return A modified copy of {@code this} object
   */
  public final OvertimeExchangeItems withThrowAwayItems(IOptimizationElement... elements) {
    ImmutableList<IOptimizationElement> newValue = ImmutableList.copyOf(elements);
    return new OvertimeExchangeItems(this, this.mainItem, this.withLeftOverInjectionItem, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link #getThrowAwayItems() throwAwayItems}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of throwAwayItems elements to set
   * @return A modified copy of {@code this} object
   */
  public final OvertimeExchangeItems withThrowAwayItems(Iterable<? extends IOptimizationElement> elements) {
    if (this.throwAwayItems == elements) return this;
    ImmutableList<IOptimizationElement> newValue = ImmutableList.copyOf(elements);
    return new OvertimeExchangeItems(this, this.mainItem, this.withLeftOverInjectionItem, newValue);
  }

  /**
   * This instance is equal to all instances of {@code OvertimeExchangeItems} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof OvertimeExchangeItems
        && equalTo((OvertimeExchangeItems) another);
  }

  private boolean equalTo(OvertimeExchangeItems another) {
    return mainItem.equals(another.mainItem)
        && withLeftOverInjectionItem.equals(another.withLeftOverInjectionItem)
        && throwAwayItems.equals(another.throwAwayItems);
  }

  /**
   * Computes a hash code from attributes: {@code mainItem}, {@code withLeftOverInjectionItem}, {@code throwAwayItems}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + mainItem.hashCode();
    h += (h << 5) + withLeftOverInjectionItem.hashCode();
    h += (h << 5) + throwAwayItems.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code OvertimeExchangeItems} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OvertimeExchangeItems")
        .omitNullValues()
        .add("mainItem", mainItem)
        .add("withLeftOverInjectionItem", withLeftOverInjectionItem)
        .add("throwAwayItems", throwAwayItems)
        .toString();
  }

  /**
   * Construct a new immutable {@code OvertimeExchangeItems} instance.
   * @param mainItem The value for the {@code mainItem} attribute
   * @param withLeftOverInjectionItem The value for the {@code withLeftOverInjectionItem} attribute
   * @param throwAwayItems The value for the {@code throwAwayItems} attribute
   * @return An immutable OvertimeExchangeItems instance
   */
  public static OvertimeExchangeItems of(OvertimeExchangeItem mainItem, OvertimeExchangeItem withLeftOverInjectionItem, List<IOptimizationElement> throwAwayItems) {
    return of(mainItem, withLeftOverInjectionItem, (Iterable<? extends IOptimizationElement>) throwAwayItems);
  }

  /**
   * Construct a new immutable {@code OvertimeExchangeItems} instance.
   * @param mainItem The value for the {@code mainItem} attribute
   * @param withLeftOverInjectionItem The value for the {@code withLeftOverInjectionItem} attribute
   * @param throwAwayItems The value for the {@code throwAwayItems} attribute
   * @return An immutable OvertimeExchangeItems instance
   */
  public static OvertimeExchangeItems of(OvertimeExchangeItem mainItem, OvertimeExchangeItem withLeftOverInjectionItem, Iterable<? extends IOptimizationElement> throwAwayItems) {
    return new OvertimeExchangeItems(mainItem, withLeftOverInjectionItem, throwAwayItems);
  }

  /**
   * Creates an immutable copy of a {@link AbstractBucketEntityCreator.PairedResults} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable PairedResults instance
   */
  public static OvertimeExchangeItems copyOf(AbstractBucketEntityCreator.PairedResults instance) {
    if (instance instanceof OvertimeExchangeItems) {
      return (OvertimeExchangeItems) instance;
    }
    return ((OvertimeExchangeItems.OvertimeExchangeItemsBuilder) OvertimeExchangeItems.builder())
        .assignMainItem(instance.getFirst())
        .assignWithLeftOverInjectionItem(instance.getSecond())
        .appendAllThrowAwayItems(instance.getElements())
        .build();
  }

  /**
   * Creates a builder for {@link OvertimeExchangeItems OvertimeExchangeItems}.
   * <pre>
   * OvertimeExchangeItems.builder()
   *    .setMainItem(com.valtavo.jopt.framework.firstentitycreation.bucket.OvertimeExchangeItem) // required {@link AbstractBucketEntityCreator.PairedResults#getFirst() mainItem}
   *    .setWithLeftOverInjectionItem(com.valtavo.jopt.framework.firstentitycreation.bucket.OvertimeExchangeItem) // required {@link AbstractBucketEntityCreator.PairedResults#getSecond() withLeftOverInjectionItem}
   *    .addThrowAwayItem|addThrowAwayItems|addAllThrowAwayItems(com.valtavo.jopt.member.unit.IOptimizationElement) // {@link #getThrowAwayItems() throwAwayItems} elements
   *    .build();
   * </pre>
   * @return A new OvertimeExchangeItems builder
   */
  public static OvertimeExchangeItems.InitialStep builder() {
    return new OvertimeExchangeItems.OvertimeExchangeItemsBuilder();
  }

  @Override
  public List getElements() {
    return getThrowAwayItems();
  }

  /**
   * Builds instances of type {@link OvertimeExchangeItems OvertimeExchangeItems}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code OvertimeExchangeItemsBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractBucketEntityCreator.AbstractOvertimeExchangeItems", generator = "Immutables")
  @NotThreadSafe
  public static final class OvertimeExchangeItemsBuilder implements OvertimeExchangeItems.ThrowAwayItemsStep, OvertimeExchangeItems.InitialStep, OvertimeExchangeItems.InjectionStep {
    private static final long INIT_BIT_MAIN_ITEM = 0x1L;
    private static final long INIT_BIT_WITH_LEFT_OVER_INJECTION_ITEM = 0x2L;
    private long initBits = 0x3L;

    private @Nullable OvertimeExchangeItem mainItem;
    private @Nullable OvertimeExchangeItem withLeftOverInjectionItem;
    private final ImmutableList.Builder<IOptimizationElement> throwAwayItems = ImmutableList.builder();

    private OvertimeExchangeItemsBuilder() {}

    /**
     * Initializes the value for the {@link AbstractBucketEntityCreator.PairedResults#getFirst() mainItem} attribute.
     * @param mainItem The value for mainItem
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final OvertimeExchangeItems.OvertimeExchangeItemsBuilder assignMainItem(OvertimeExchangeItem mainItem) {
      checkNotSet(isMainItemUnset(), "mainItem");
      this.mainItem = Objects.requireNonNull(mainItem, "mainItem");
      initBits &= ~INIT_BIT_MAIN_ITEM;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractBucketEntityCreator.PairedResults#getSecond() withLeftOverInjectionItem} attribute.
     * @param withLeftOverInjectionItem The value for withLeftOverInjectionItem
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final OvertimeExchangeItems.OvertimeExchangeItemsBuilder assignWithLeftOverInjectionItem(OvertimeExchangeItem withLeftOverInjectionItem) {
      checkNotSet(isWithLeftOverInjectionItemUnset(), "withLeftOverInjectionItem");
      this.withLeftOverInjectionItem = Objects.requireNonNull(withLeftOverInjectionItem, "withLeftOverInjectionItem");
      initBits &= ~INIT_BIT_WITH_LEFT_OVER_INJECTION_ITEM;
      return this;
    }

    /**
     * Adds one element to {@link OvertimeExchangeItems#getThrowAwayItems() throwAwayItems} list.
     * @param element A throwAwayItems element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final OvertimeExchangeItems.OvertimeExchangeItemsBuilder appendThrowAwayItem(IOptimizationElement element) {
      this.throwAwayItems.add(element);
      return this;
    }

    /**
     * Adds elements to {@link OvertimeExchangeItems#getThrowAwayItems() throwAwayItems} list.
     * @param elements An array of throwAwayItems elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final OvertimeExchangeItems.OvertimeExchangeItemsBuilder appendThrowAwayItems(IOptimizationElement... elements) {
      this.throwAwayItems.add(elements);
      return this;
    }


    /**
     * Adds all elements to {@link OvertimeExchangeItems#getThrowAwayItems() throwAwayItems} list.
     * @param elements An iterable of throwAwayItems elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final OvertimeExchangeItems.OvertimeExchangeItemsBuilder appendAllThrowAwayItems(Iterable<? extends IOptimizationElement> elements) {
      this.throwAwayItems.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link OvertimeExchangeItems OvertimeExchangeItems}.
     * @return An immutable instance of OvertimeExchangeItems
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public OvertimeExchangeItems build() {
      checkRequiredAttributes();
      return new OvertimeExchangeItems(null, mainItem, withLeftOverInjectionItem, throwAwayItems.build());
    }

    private boolean isMainItemUnset() {
      return (initBits & INIT_BIT_MAIN_ITEM) != 0;
    }

    private boolean isWithLeftOverInjectionItemUnset() {
      return (initBits & INIT_BIT_WITH_LEFT_OVER_INJECTION_ITEM) != 0;
    }

    private static void checkNotSet(boolean isUnset, String attributeName) {
      if (!isUnset) {
        throw new IllegalStateException("Builder of OvertimeExchangeItems is strict, attribute is already set: ".concat(attributeName));
      }
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(missingAttributesMessage());
      }
    }

    private String missingAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (isMainItemUnset()) attributes.add("mainItem");
      if (isWithLeftOverInjectionItemUnset()) attributes.add("withLeftOverInjectionItem");
      return "Cannot build OvertimeExchangeItems, some of required attributes are not set " + attributes;
    }

    @Override
    @CanIgnoreReturnValue
    public OvertimeExchangeItems.InjectionStep setMainItem(OvertimeExchangeItem mainItem) {
      return assignMainItem(mainItem);
    }

    @Override
    @CanIgnoreReturnValue
    public OvertimeExchangeItems.ThrowAwayItemsStep setWithLeftOverInjectionItem(OvertimeExchangeItem withLeftOverInjectionItem) {
      return assignWithLeftOverInjectionItem(withLeftOverInjectionItem);
    }

    @Override
    @CanIgnoreReturnValue
    public OvertimeExchangeItems.ThrowAwayItemsStep addAllThrowAwayItems(Iterable elements) {
      return appendAllThrowAwayItems(elements);
    }

    @Override
    @CanIgnoreReturnValue
    public OvertimeExchangeItems.ThrowAwayItemsStep addThrowAwayItems(IOptimizationElement[] elements) {
      return appendThrowAwayItems(elements);
    }

    @Override
    @CanIgnoreReturnValue
    public OvertimeExchangeItems.ThrowAwayItemsStep addThrowAwayItem(IOptimizationElement element) {
      return appendThrowAwayItem(element);
    }
  }

  /**
   * Building stage: sets the required {@code mainItem} attribute.
   */
  @Generated(from = "AbstractBucketEntityCreator.AbstractOvertimeExchangeItems", generator = "Immutables")
  public interface MainItemStep {
    /**
     * Sets the value for the {@code mainItem} attribute.
     * @param mainItem The value for mainItem
     * @return the next building stage
     */
    OvertimeExchangeItems.InjectionStep setMainItem(OvertimeExchangeItem mainItem);
  }

  /**
   * Initial builder stage: creates {@link OvertimeExchangeItems}
   */
  @Generated(from = "AbstractBucketEntityCreator.AbstractOvertimeExchangeItems", generator = "Immutables")
  public interface InitialStep extends OvertimeExchangeItems.MainItemStep {}

  /**
   * Building stage: sets the required {@code withLeftOverInjectionItem} attribute.
   */
  @Generated(from = "AbstractBucketEntityCreator.AbstractOvertimeExchangeItems", generator = "Immutables")
  public interface InjectionStep {
    /**
     * Sets the value for the {@code withLeftOverInjectionItem} attribute.
     * @param withLeftOverInjectionItem The value for withLeftOverInjectionItem
     * @return the next building stage
     */
    OvertimeExchangeItems.ThrowAwayItemsStep setWithLeftOverInjectionItem(OvertimeExchangeItem withLeftOverInjectionItem);
  }

  /**
   * Building stage: set attributes or build instance of type {@code OvertimeExchangeItems}.
   * Invoke any of these methods whichever is convenient to initialize attributes and build instance on the last step.
   */
  @Generated(from = "AbstractBucketEntityCreator.AbstractOvertimeExchangeItems", generator = "Immutables")
  public interface ThrowAwayItemsStep {
    /**
     * Adds element to {@link OvertimeExchangeItems#getThrowAwayItems()} list.
     * @param element A throwAwayItems element
     * @return {@code this} builder reference for use in a chained invocation
     */
    @CanIgnoreReturnValue OvertimeExchangeItems.ThrowAwayItemsStep addThrowAwayItem(IOptimizationElement element);

    /**
     * Adds elements to {@link OvertimeExchangeItems#getThrowAwayItems()} list.
     * @param elements An array of throwAwayItems elements
     * @return {@code this} builder reference for use in a chained invocation
     */
    @CanIgnoreReturnValue OvertimeExchangeItems.ThrowAwayItemsStep addThrowAwayItems(IOptimizationElement... elements);

    /**
     * Adds all elements from the specified iterable to {@link OvertimeExchangeItems#getThrowAwayItems()} list.
     * @param elements An iterable of throwAwayItems elements
     * @return {@code this} builder reference for use in a chained invocation
     */
    @CanIgnoreReturnValue OvertimeExchangeItems.ThrowAwayItemsStep addAllThrowAwayItems(Iterable<? extends IOptimizationElement> elements);

    /**
     * Builds a new {@code OvertimeExchangeItems}.
     * @return An immutable instance of OvertimeExchangeItems
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    OvertimeExchangeItems build();
  }
}
