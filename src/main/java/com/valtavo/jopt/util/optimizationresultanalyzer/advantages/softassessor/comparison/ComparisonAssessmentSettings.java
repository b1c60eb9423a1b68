package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.comparison;

import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.CostComparisonAdvantageItem;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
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

import tools.jackson.databind.annotation.JsonDeserialize;

@SuppressWarnings({ "Immutable", "AnnotateFormatMethod" })
@SuppressFBWarnings
@Generated(from = "AbstractComparisonAssessmentSettings", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ComparisonAssessmentSettings extends AbstractComparisonAssessmentSettings {
  private final ImmutableList<CostComparisonAdvantageItem> costComparisonAdvantageItem;

  private ComparisonAssessmentSettings(Iterable<? extends CostComparisonAdvantageItem> costComparisonAdvantageItem) {
    this.costComparisonAdvantageItem = ImmutableList.copyOf(costComparisonAdvantageItem);
  }

  private ComparisonAssessmentSettings(ComparisonAssessmentSettings original, ImmutableList<CostComparisonAdvantageItem> costComparisonAdvantageItem) {
    this.costComparisonAdvantageItem = costComparisonAdvantageItem;
  }

  /**
   * @return The value of the {@code costComparisonAdvantageItem} attribute
   */
  @JsonProperty("costComparisonAdvantageItem")
  @Override
  public ImmutableList<CostComparisonAdvantageItem> costComparisonAdvantageItem() {
    return costComparisonAdvantageItem;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractComparisonAssessmentSettings#costComparisonAdvantageItem() costComparisonAdvantageItem} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ComparisonAssessmentSettings withCostComparisonAdvantageItem(CostComparisonAdvantageItem... elements) {
    ImmutableList<CostComparisonAdvantageItem> newValue = ImmutableList.copyOf(elements);
    return new ComparisonAssessmentSettings(this, newValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractComparisonAssessmentSettings#costComparisonAdvantageItem() costComparisonAdvantageItem} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of costComparisonAdvantageItem elements to set
   * @return A modified copy of {@code this} object
   */
  public final ComparisonAssessmentSettings withCostComparisonAdvantageItem(Iterable<? extends CostComparisonAdvantageItem> elements) {
    if (this.costComparisonAdvantageItem == elements) return this;
    ImmutableList<CostComparisonAdvantageItem> newValue = ImmutableList.copyOf(elements);
    return new ComparisonAssessmentSettings(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ComparisonAssessmentSettings} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ComparisonAssessmentSettings
        && equalsByValue((ComparisonAssessmentSettings) another);
  }

  private boolean equalsByValue(ComparisonAssessmentSettings another) {
    return costComparisonAdvantageItem.equals(another.costComparisonAdvantageItem);
  }

  /**
   * Computes a hash code from attributes: {@code costComparisonAdvantageItem}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + costComparisonAdvantageItem.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ComparisonAssessmentSettings} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ComparisonAssessmentSettings")
        .omitNullValues()
        .add("costComparisonAdvantageItem", costComparisonAdvantageItem)
        .toString();
  }

  /**
   * Construct a new immutable {@code ComparisonAssessmentSettings} instance.
   * @param costComparisonAdvantageItem The value for the {@code costComparisonAdvantageItem} attribute
   * @return An immutable ComparisonAssessmentSettings instance
   */
  public static ComparisonAssessmentSettings of(List<CostComparisonAdvantageItem> costComparisonAdvantageItem) {
    return of((Iterable<? extends CostComparisonAdvantageItem>) costComparisonAdvantageItem);
  }

  /**
   * Construct a new immutable {@code ComparisonAssessmentSettings} instance.
   * @param costComparisonAdvantageItem The value for the {@code costComparisonAdvantageItem} attribute
   * @return An immutable ComparisonAssessmentSettings instance
   */
  public static ComparisonAssessmentSettings of(Iterable<? extends CostComparisonAdvantageItem> costComparisonAdvantageItem) {
    return new ComparisonAssessmentSettings(costComparisonAdvantageItem);
  }

  /**
   * Creates an immutable copy of a {@link com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.comparison.AbstractComparisonAssessmentSettings} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ComparisonAssessmentSettings instance
   */
  public static ComparisonAssessmentSettings copyOf(AbstractComparisonAssessmentSettings instance) {
    if (instance instanceof ComparisonAssessmentSettings) {
      return (ComparisonAssessmentSettings) instance;
    }
    return ComparisonAssessmentSettings.builder()
        .addAllCostComparisonAdvantageItem(instance.costComparisonAdvantageItem())
        .build();
  }

  /**
   * Creates a builder for {@link ComparisonAssessmentSettings ComparisonAssessmentSettings}.
   * <pre>
   * ComparisonAssessmentSettings.builder()
   *    .addCostComparisonAdvantageItem|addAllCostComparisonAdvantageItem(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.CostComparisonAdvantageItem) // {@link AbstractComparisonAssessmentSettings#costComparisonAdvantageItem() costComparisonAdvantageItem} elements
   *    .build();
   * </pre>
   * @return A new ComparisonAssessmentSettings builder
   */
  public static ComparisonAssessmentSettings.Builder builder() {
    return new ComparisonAssessmentSettings.Builder();
  }

  /**
   * Holder for the JSON representation, converted into an immutable instance by {@link #fromJson}.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractComparisonAssessmentSettings", generator = "Immutables")
  static final class JsonItems extends AbstractComparisonAssessmentSettings {
    @JsonIgnore
    @Nullable List<CostComparisonAdvantageItem> costComparisonAdvantageItem = ImmutableList.of();
    @JsonProperty("costComparisonAdvantageItem") public void setCostComparisonAdvantageItem(List<CostComparisonAdvantageItem> costComparisonAdvantageItem) {
      this.costComparisonAdvantageItem = costComparisonAdvantageItem;
    }
    @Override public List<CostComparisonAdvantageItem> costComparisonAdvantageItem() { throw new UnsupportedOperationException(); }
  }

  /**
   * Creates an immutable instance of {@link ComparisonAssessmentSettings ComparisonAssessmentSettings} from JSON.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ComparisonAssessmentSettings fromJson(JsonItems json) {
    ComparisonAssessmentSettings.Builder builder = ComparisonAssessmentSettings.builder();
    if (json.costComparisonAdvantageItem != null) {
      builder.addAllCostComparisonAdvantageItem(json.costComparisonAdvantageItem);
    }
    return builder.build();
  }

  /**
   * Builds instances of type {@link ComparisonAssessmentSettings ComparisonAssessmentSettings}.
   * <p><em>{@code Builder} is not thread-safe.</em>
   */
  @NotThreadSafe
  @Generated(from = "AbstractComparisonAssessmentSettings", generator = "Immutables")
  public static final class Builder {
    private final ImmutableList.Builder<CostComparisonAdvantageItem> costComparisonAdvantageItem = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Adds one element to {@link AbstractComparisonAssessmentSettings#costComparisonAdvantageItem() costComparisonAdvantageItem} list.
     * @param element A costComparisonAdvantageItem element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ComparisonAssessmentSettings.Builder addCostComparisonAdvantageItem(CostComparisonAdvantageItem element) {
      this.costComparisonAdvantageItem.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractComparisonAssessmentSettings#costComparisonAdvantageItem() costComparisonAdvantageItem} list.
     * @param elements An array of costComparisonAdvantageItem elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ComparisonAssessmentSettings.Builder addCostComparisonAdvantageItem(CostComparisonAdvantageItem... elements) {
      this.costComparisonAdvantageItem.add(elements);
      return this;
    }


    /**
     * Adds all elements to {@link AbstractComparisonAssessmentSettings#costComparisonAdvantageItem() costComparisonAdvantageItem} list.
     * @param elements An iterable of costComparisonAdvantageItem elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("costComparisonAdvantageItem")
    public final ComparisonAssessmentSettings.Builder addAllCostComparisonAdvantageItem(Iterable<? extends CostComparisonAdvantageItem> elements) {
      this.costComparisonAdvantageItem.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ComparisonAssessmentSettings ComparisonAssessmentSettings}.
     * @return An immutable instance of ComparisonAssessmentSettings
     */
    public ComparisonAssessmentSettings build() {
      return new ComparisonAssessmentSettings(null, costComparisonAdvantageItem.build());
    }
  }
}
