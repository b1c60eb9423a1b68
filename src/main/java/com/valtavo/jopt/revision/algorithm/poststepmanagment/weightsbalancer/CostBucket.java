package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Инкапуслирует корзину стоимости: набор позиций весов и объединённую целевую функцию
 *
 */
@SuppressWarnings("all")
@Generated(from = "AbstractCostBucket", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class CostBucket extends AbstractCostBucket {
  private final String name;
  private final ImmutableList<WeightItem> weightItems;
  private final @Nullable Function<IOptimizationAlgorithm, Double> joinedCostFunction;

  private CostBucket(
      String name,
      Iterable<? extends WeightItem> weightItems,
      Optional<? extends Function<IOptimizationAlgorithm, Double>> joinedCostFunction) {
    this.name = Objects.requireNonNull(name, "name");
    this.weightItems = ImmutableList.copyOf(weightItems);
    this.joinedCostFunction = joinedCostFunction.orElse(null);
  }

  private CostBucket(
      CostBucket original,
      String name,
      ImmutableList<WeightItem> weightItems,
      @Nullable Function<IOptimizationAlgorithm, Double> joinedCostFunction) {
    this.name = name;
    this.weightItems = weightItems;
    this.joinedCostFunction = joinedCostFunction;
  }

  /**
   * Название корзины стоимости
   */
  @JsonProperty(value = "name", required = true)
  @Override
  public String getName() {
    return name;
  }

  /**
   * Позиции весов
   */
  @JsonProperty("weightItems")
  public ImmutableList<WeightItem> getWeightItems() {
    return weightItems;
  }

  /**
   * Объединённая целевая функция
   */
  @JsonProperty("joinedCostFunction")
  @JsonIgnore
  @Override
  Optional<Function<IOptimizationAlgorithm, Double>> getJoinedCostFunctionOptional() {
    return Optional.ofNullable(joinedCostFunction);
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractCostBucket#getName() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy or the {@code this} object
   */
  public final CostBucket withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new CostBucket(this, newValue, this.weightItems, this.joinedCostFunction);
  }

  /**
   * Copy current immutable object with elements that replace the content of an existing {@link AbstractCostBucket#getWeightItemList() weightItems}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final CostBucket withWeightItems(WeightItem... elements) {
    ImmutableList<WeightItem> newValue = ImmutableList.copyOf(elements);
    return new CostBucket(this, this.name, newValue, this.joinedCostFunction);
  }

  /**
   * Copy current immutable object with elements that replace the content of an existing {@link AbstractCostBucket#getWeightItemList() weightItems}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of weightItems elements to set
   * @return A modified copy of {@code this} object
   */
  public final CostBucket withWeightItems(Iterable<? extends WeightItem> elements) {
    if (this.weightItems == elements) return this;
    ImmutableList<WeightItem> newValue = ImmutableList.copyOf(elements);
    return new CostBucket(this, this.name, newValue, this.joinedCostFunction);
  }

  /**
   * Copy current immutable object by setting a <i>present</i> value for the optional {@link AbstractCostBucket#getJoinedCostFunctionOptional() joinedCostFunction} attribute.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param value The value for joinedCostFunction
   * @return A modified copy or {@code this}
   */
  public final CostBucket withJoinedCostFunction(Function<IOptimizationAlgorithm, Double> value) {
    @Nullable Function<IOptimizationAlgorithm, Double> newValue = Objects.requireNonNull(value, "joinedCostFunction");
    if (this.joinedCostFunction == newValue) return this;
    return new CostBucket(this, this.name, this.weightItems, newValue);
  }

  /**
   * Copy current immutable object by setting an optional value for the {@link AbstractCostBucket#getJoinedCostFunctionOptional() joinedCostFunction} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for joinedCostFunction
   * @return A modified copy or {@code this}
   */
  public final CostBucket withJoinedCostFunction(Optional<? extends Function<IOptimizationAlgorithm, Double>> optional) {
    @Nullable Function<IOptimizationAlgorithm, Double> value = optional.orElse(null);
    if (this.joinedCostFunction == value) return this;
    return new CostBucket(this, this.name, this.weightItems, value);
  }

  /**
   * This instance is equal to all instances of {@code CostBucket} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof CostBucket
        && equalTo((CostBucket) another);
  }

  private boolean equalTo(CostBucket another) {
    return name.equals(another.name)
        && weightItems.equals(another.weightItems)
        && Objects.equals(joinedCostFunction, another.joinedCostFunction);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code weightItems}, {@code joinedCostFunction}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + weightItems.hashCode();
    h += (h << 5) + Objects.hashCode(joinedCostFunction);
    return h;
  }

  /**
   * Prints the immutable value {@code CostBucket} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CostBucket")
        .omitNullValues()
        .add("name", name)
        .add("weightItems", weightItems)
        .add("joinedCostFunction", joinedCostFunction)
        .toString();
  }

  /**
   * Construct a new immutable {@code CostBucket} instance.
   * @param name The value for the {@code name} attribute
   * @param weightItems The value for the {@code weightItems} attribute
   * @param joinedCostFunction The value for the {@code joinedCostFunction} attribute
   * @return An immutable CostBucket instance
   */
  public static CostBucket of(String name, List<WeightItem> weightItems, Optional<Function<IOptimizationAlgorithm, Double>> joinedCostFunction) {
    return of(name, (Iterable<? extends WeightItem>) weightItems, joinedCostFunction);
  }

  /**
   * Construct a new immutable {@code CostBucket} instance.
   * @param name The value for the {@code name} attribute
   * @param weightItems The value for the {@code weightItems} attribute
   * @param joinedCostFunction The value for the {@code joinedCostFunction} attribute
   * @return An immutable CostBucket instance
   */
  public static CostBucket of(String name, Iterable<? extends WeightItem> weightItems, Optional<? extends Function<IOptimizationAlgorithm, Double>> joinedCostFunction) {
    return new CostBucket(name, weightItems, joinedCostFunction);
  }

  /**
   * Creates an immutable copy of a {@link AbstractCostBucket} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CostBucket instance
   */
  public static CostBucket from(AbstractCostBucket instance) {
    if (instance instanceof CostBucket) {
      return (CostBucket) instance;
    }
    return ((Builder) CostBucket.builder())
        .setName(instance.getName())
        .addAllWeightItems(instance.getWeightItemList())
        .setJoinedCostFunctionOptional(instance.getJoinedCostFunctionOptional())
        .build();
  }

  /**
   * Creates a builder for {@link CostBucket CostBucket}.
   * <pre>
   * CostBucket.builder()
   *    .withName(String) // required {@link AbstractCostBucket#getName() name}
   *    .withWeightItem|withWeightItems|withAllWeightItems(com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.WeightItem) // {@link AbstractCostBucket#getWeightItemList() weightItems} elements
   *    .withJoinedCostFunction(com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm&amp;#x20;-&amp;gt;&amp;#x20;java.lang.Double) // optional {@link AbstractCostBucket#getJoinedCostFunctionOptional() joinedCostFunction}
   *    .build();
   * </pre>
   * @return A new CostBucket builder
   */
  public static StartStage builder() {
    return new Builder();
  }

  @Override
  @JsonIgnore
  public List<WeightItem> getWeightItemList() {
    return getWeightItems();
  }

  /**
   * Builds instances of type {@link CostBucket CostBucket}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractCostBucket", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements WeightItemsStage, StartStage {
    private static final long NAME_BIT = 0x1L;
    private static final long JOINED_COST_FUNCTION_BIT = 0x1L;
    private long initBits = 0x1L;
    private long setBits = 0x0L;

    private @Nullable String name;
    private final ImmutableList.Builder<WeightItem> weightItemsBuilder = ImmutableList.builder();
    private @Nullable Function<IOptimizationAlgorithm, Double> joinedCostFunction;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractCostBucket#getName() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "name", required = true)
    @CanIgnoreReturnValue
    public final Builder setName(String name) {
      checkNotSet(isNameSet(), "name");
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~NAME_BIT;
      return this;
    }

    /**
     * Adds one element to {@link AbstractCostBucket#getWeightItemList() weightItems} list.
     * @param element A weightItems element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addWeightItem(WeightItem element) {
      weightItemsBuilder.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractCostBucket#getWeightItemList() weightItems} list.
     * @param elements An array of weightItems elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addWeightItems(WeightItem... elements) {
      weightItemsBuilder.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractCostBucket#getWeightItemList() weightItems} list.
     * @param elements An iterable of weightItems elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("weightItems")
    @CanIgnoreReturnValue
    public final Builder addAllWeightItems(Iterable<? extends WeightItem> elements) {
      weightItemsBuilder.addAll(elements);
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractCostBucket#getJoinedCostFunctionOptional() joinedCostFunction} to joinedCostFunction.
     * @param joinedCostFunction The value for joinedCostFunction
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setJoinedCostFunction(Function<IOptimizationAlgorithm, Double> joinedCostFunction) {
      checkNotSet(isJoinedCostFunctionSet(), "joinedCostFunction");
      this.joinedCostFunction = Objects.requireNonNull(joinedCostFunction, "joinedCostFunction");
      setBits |= JOINED_COST_FUNCTION_BIT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractCostBucket#getJoinedCostFunctionOptional() joinedCostFunction} to joinedCostFunction.
     * @param joinedCostFunction The value for joinedCostFunction
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("joinedCostFunction")
    @JsonIgnore
    @CanIgnoreReturnValue
    public final Builder setJoinedCostFunctionOptional(Optional<? extends Function<IOptimizationAlgorithm, Double>> joinedCostFunction) {
      checkNotSet(isJoinedCostFunctionSet(), "joinedCostFunction");
      this.joinedCostFunction = joinedCostFunction.orElse(null);
      setBits |= JOINED_COST_FUNCTION_BIT;
      return this;
    }

    /**
     * Builds a new {@link CostBucket CostBucket}.
     * @return An immutable instance of CostBucket
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public CostBucket build() {
      validateAllSet();
      return new CostBucket(null, name, weightItemsBuilder.build(), joinedCostFunction);
    }

    private boolean isJoinedCostFunctionSet() {
      return (setBits & JOINED_COST_FUNCTION_BIT) != 0;
    }

    private boolean isNameSet() {
      return (initBits & NAME_BIT) == 0;
    }

    private static void checkNotSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of CostBucket is strict, attribute is already set: ".concat(name));
    }

    private void validateAllSet() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!isNameSet()) attributes.add("name");
      return "Cannot build CostBucket, some of required attributes are not set " + attributes;
    }

    @Override
    @JsonProperty(value = "name", required = true)
    @CanIgnoreReturnValue
    public WeightItemsStage withName(String name) {
      return setName(name);
    }

    @Override
    @JsonProperty("joinedCostFunction")
    @JsonIgnore
    @CanIgnoreReturnValue
    public WeightItemsStage withJoinedCostFunction(Optional joinedCostFunction) {
      return setJoinedCostFunctionOptional(joinedCostFunction);
    }

    @Override
    @CanIgnoreReturnValue
    public WeightItemsStage withJoinedCostFunction(Function joinedCostFunction) {
      return setJoinedCostFunction(joinedCostFunction);
    }

    @Override
    @JsonProperty("weightItems")
    @CanIgnoreReturnValue
    public WeightItemsStage withAllWeightItems(Iterable elements) {
      return addAllWeightItems(elements);
    }

    @Override
    @CanIgnoreReturnValue
    public WeightItemsStage withWeightItems(WeightItem[] elements) {
      return addWeightItems(elements);
    }

    @Override
    @CanIgnoreReturnValue
    public WeightItemsStage withWeightItem(WeightItem element) {
      return addWeightItem(element);
    }
  }

  /**
   * A minimal protocol interface to ensure that initialization occurs in a predefined order.
   * The CostBucket.NameStep interface is implemented by the {@link CostBucket#builder() builder} of {@link CostBucket CostBucket}.
   * <p><em>{@code NameStep} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractCostBucket", generator = "Immutables")
  public interface NameStep {
    /** Initialize the value of {@link AbstractCostBucket#getName() name} attribute. */
    WeightItemsStage withName(String name);
  }

  @Generated(from = "AbstractCostBucket", generator = "Immutables")
  public interface StartStage extends NameStep {
  }

  /**
   * A minimal protocol interface to ensure that initialization occurs in a predefined order.
   * The CostBucket.WeightItemsStage interface is implemented by the {@link CostBucket#builder() builder} of {@link CostBucket CostBucket}.
   * <p><em>{@code WeightItemsStage} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractCostBucket", generator = "Immutables")
  public interface WeightItemsStage {
    /** Adds one element to {@link AbstractCostBucket#getWeightItemList() weightItems} list. */
    @CanIgnoreReturnValue
    WeightItemsStage withWeightItem(WeightItem element);

    /** Adds elements to {@link AbstractCostBucket#getWeightItemList() weightItems} list. */
    @CanIgnoreReturnValue
    WeightItemsStage withWeightItems(WeightItem... elements);
    /**
     * Adds elements to {@link AbstractCostBucket#getWeightItemList() weightItems} list.
     * @param elements An iterable of weightItems elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    WeightItemsStage withAllWeightItems(Iterable<? extends WeightItem> elements);

    /** Initialize optional {@link AbstractCostBucket#getJoinedCostFunctionOptional() joinedCostFunction} by present value. */
    @CanIgnoreReturnValue
    WeightItemsStage withJoinedCostFunction(Function<IOptimizationAlgorithm, Double> joinedCostFunction);
    /** Initialize optional {@link AbstractCostBucket#getJoinedCostFunctionOptional() joinedCostFunction}. */
    @CanIgnoreReturnValue
    WeightItemsStage withJoinedCostFunction(Optional<? extends Function<IOptimizationAlgorithm, Double>> joinedCostFunction);

    /**
     * Builds a new {@link CostBucket CostBucket}.
     * @return An immutable instance of CostBucket
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    CostBucket build();
  }

  /**
   * Utility constructor for Jackson deserialization code
   */
  @Deprecated // only for deserialization code
  @JsonDeserialize
  @Generated(from = "AbstractCostBucket", generator = "Immutables")
  @SuppressWarnings({"unused", "Immutable"})
  static final class JsonHolder extends AbstractCostBucket {
    @JsonIgnore @Nullable String name;
    @JsonIgnore @Nullable List<WeightItem> weightItems = ImmutableList.of();
    @JsonIgnore @Nullable Optional<Function<IOptimizationAlgorithm, Double>> joinedCostFunction = Optional.empty();
    @JsonIgnore boolean joinedCostFunctionSet;

    @JsonProperty(value = "name", required = true)
    public void setName(String name) {
      this.name = name;
    }

    @JsonProperty("weightItems")
    public void setWeightItems(List<WeightItem> weightItems) {
      this.weightItems = weightItems;
    }

    @JsonProperty("joinedCostFunction")
    @JsonIgnore
    public void setJoinedCostFunction(Optional<Function<IOptimizationAlgorithm, Double>> joinedCostFunction) {
      this.joinedCostFunction = joinedCostFunction;
      this.joinedCostFunctionSet = null != joinedCostFunction;
    }

    @Override
    public String getName() { throw new UnsupportedOperationException(); }
    @Override
    public List<WeightItem> getWeightItemList() { throw new UnsupportedOperationException(); }
    @Override
    Optional<Function<IOptimizationAlgorithm, Double>> getJoinedCostFunctionOptional() { throw new UnsupportedOperationException(); }
  }

  @Deprecated // only for deserialization code
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @SuppressWarnings({"unused", "Immutable"})
  static CostBucket fromJson(JsonHolder json) {
    CostBucket.Builder builder = (Builder) CostBucket.builder();
    if (json.name != null) {
      builder.setName(json.name);
    }
    if (json.weightItems != null) {
      builder.addAllWeightItems(json.weightItems);
    }
    if (json.joinedCostFunctionSet) {
      builder.setJoinedCostFunctionOptional(json.joinedCostFunction);
    }
    return builder.build();
  }
}
