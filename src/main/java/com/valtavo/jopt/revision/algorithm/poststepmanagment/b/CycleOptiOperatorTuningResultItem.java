package com.valtavo.jopt.revision.algorithm.poststepmanagment.b;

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

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link AbstractCycleOptiOperatorTuningResultItem}.
 * <p>Use the builder to create immutable instances:
 * {@code CycleOptiOperatorTuningResultItem.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractCycleOptiOperatorTuningResultItem", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class CycleOptiOperatorTuningResultItem
    extends AbstractCycleOptiOperatorTuningResultItem {
  private final int numRuns;
  private final double firstCostEvaluationPoint;
  private final double lastCostEvaluationPoint;
  private final int sanumIterations;
  private final boolean doOperatorTuning;
  private final TuningProps tunigProps;
  private final DescriptiveStatistics statsFirstCost;
  private final DescriptiveStatistics statsLastCost;

  private CycleOptiOperatorTuningResultItem(
      int numRuns,
      double firstCostEvaluationPoint,
      double lastCostEvaluationPoint,
      int sanumIterations,
      boolean doOperatorTuning,
      TuningProps tunigProps,
      DescriptiveStatistics statsFirstCost,
      DescriptiveStatistics statsLastCost) {
    this.numRuns = numRuns;
    this.firstCostEvaluationPoint = firstCostEvaluationPoint;
    this.lastCostEvaluationPoint = lastCostEvaluationPoint;
    this.sanumIterations = sanumIterations;
    this.doOperatorTuning = doOperatorTuning;
    this.tunigProps = Objects.requireNonNull(tunigProps, "tunigProps");
    this.statsFirstCost = Objects.requireNonNull(statsFirstCost, "statsFirstCost");
    this.statsLastCost = Objects.requireNonNull(statsLastCost, "statsLastCost");
  }

  private CycleOptiOperatorTuningResultItem(
      CycleOptiOperatorTuningResultItem original,
      int numRuns,
      double firstCostEvaluationPoint,
      double lastCostEvaluationPoint,
      int sanumIterations,
      boolean doOperatorTuning,
      TuningProps tunigProps,
      DescriptiveStatistics statsFirstCost,
      DescriptiveStatistics statsLastCost) {
    this.numRuns = numRuns;
    this.firstCostEvaluationPoint = firstCostEvaluationPoint;
    this.lastCostEvaluationPoint = lastCostEvaluationPoint;
    this.sanumIterations = sanumIterations;
    this.doOperatorTuning = doOperatorTuning;
    this.tunigProps = tunigProps;
    this.statsFirstCost = statsFirstCost;
    this.statsLastCost = statsLastCost;
  }

  /**
   * @return The value of the {@code numRuns} attribute
   */
  @Override
  public int getNumRuns() {
    return numRuns;
  }

  /**
   * @return The value of the {@code firstCostEvaluationPoint} attribute
   */
  @Override
  public double getFirstCostEvaluationPoint() {
    return firstCostEvaluationPoint;
  }

  /**
   * @return The value of the {@code lastCostEvaluationPoint} attribute
   */
  @Override
  public double getLastCostEvaluationPoint() {
    return lastCostEvaluationPoint;
  }

  /**
   * @return The value of the {@code sanumIterations} attribute
   */
  @Override
  public int getSanumIterations() {
    return sanumIterations;
  }

  /**
   * @return The value of the {@code doOperatorTuning} attribute
   */
  @Override
  public boolean getDoOperatorTuning() {
    return doOperatorTuning;
  }

  /**
   * @return The value of the {@code tunigProps} attribute
   */
  @Override
  public TuningProps getTunigProps() {
    return tunigProps;
  }

  /**
   * @return The value of the {@code statsFirstCost} attribute
   */
  @Override
  public DescriptiveStatistics getStatsFirstCost() {
    return statsFirstCost;
  }

  /**
   * @return The value of the {@code statsLastCost} attribute
   */
  @Override
  public DescriptiveStatistics getStatsLastCost() {
    return statsLastCost;
  }

  public final CycleOptiOperatorTuningResultItem withNumRuns(int value) {
    if (this.numRuns == value) return this;
    return new CycleOptiOperatorTuningResultItem(this, value, this.firstCostEvaluationPoint, this.lastCostEvaluationPoint, this.sanumIterations, this.doOperatorTuning, this.tunigProps, this.statsFirstCost, this.statsLastCost);
  }

  public final CycleOptiOperatorTuningResultItem withFirstCostEvaluationPoint(double value) {
    if (Double.doubleToLongBits(this.firstCostEvaluationPoint) == Double.doubleToLongBits(value)) return this;
    return new CycleOptiOperatorTuningResultItem(this, this.numRuns, value, this.lastCostEvaluationPoint, this.sanumIterations, this.doOperatorTuning, this.tunigProps, this.statsFirstCost, this.statsLastCost);
  }

  public final CycleOptiOperatorTuningResultItem withLastCostEvaluationPoint(double value) {
    if (Double.doubleToLongBits(this.lastCostEvaluationPoint) == Double.doubleToLongBits(value)) return this;
    return new CycleOptiOperatorTuningResultItem(this, this.numRuns, this.firstCostEvaluationPoint, value, this.sanumIterations, this.doOperatorTuning, this.tunigProps, this.statsFirstCost, this.statsLastCost);
  }

  public final CycleOptiOperatorTuningResultItem withSanumIterations(int value) {
    if (this.sanumIterations == value) return this;
    return new CycleOptiOperatorTuningResultItem(this, this.numRuns, this.firstCostEvaluationPoint, this.lastCostEvaluationPoint, value, this.doOperatorTuning, this.tunigProps, this.statsFirstCost, this.statsLastCost);
  }

  public final CycleOptiOperatorTuningResultItem withDoOperatorTuning(boolean value) {
    if (this.doOperatorTuning == value) return this;
    return new CycleOptiOperatorTuningResultItem(this, this.numRuns, this.firstCostEvaluationPoint, this.lastCostEvaluationPoint, this.sanumIterations, value, this.tunigProps, this.statsFirstCost, this.statsLastCost);
  }

  public final CycleOptiOperatorTuningResultItem withTunigProps(TuningProps value) {
    if (this.tunigProps == value) return this;
    TuningProps newValue = Objects.requireNonNull(value, "tunigProps");
    return new CycleOptiOperatorTuningResultItem(this, this.numRuns, this.firstCostEvaluationPoint, this.lastCostEvaluationPoint, this.sanumIterations, this.doOperatorTuning, newValue, this.statsFirstCost, this.statsLastCost);
  }

  public final CycleOptiOperatorTuningResultItem withStatsFirstCost(DescriptiveStatistics value) {
    if (this.statsFirstCost == value) return this;
    DescriptiveStatistics newValue = Objects.requireNonNull(value, "statsFirstCost");
    return new CycleOptiOperatorTuningResultItem(this, this.numRuns, this.firstCostEvaluationPoint, this.lastCostEvaluationPoint, this.sanumIterations, this.doOperatorTuning, this.tunigProps, newValue, this.statsLastCost);
  }

  public final CycleOptiOperatorTuningResultItem withStatsLastCost(DescriptiveStatistics value) {
    if (this.statsLastCost == value) return this;
    DescriptiveStatistics newValue = Objects.requireNonNull(value, "statsLastCost");
    return new CycleOptiOperatorTuningResultItem(this, this.numRuns, this.firstCostEvaluationPoint, this.lastCostEvaluationPoint, this.sanumIterations, this.doOperatorTuning, this.tunigProps, this.statsFirstCost, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof CycleOptiOperatorTuningResultItem
        && equalTo((CycleOptiOperatorTuningResultItem) another);
  }

  private boolean equalTo(CycleOptiOperatorTuningResultItem another) {
    return numRuns == another.numRuns
        && Double.doubleToLongBits(firstCostEvaluationPoint) == Double.doubleToLongBits(another.firstCostEvaluationPoint)
        && Double.doubleToLongBits(lastCostEvaluationPoint) == Double.doubleToLongBits(another.lastCostEvaluationPoint)
        && sanumIterations == another.sanumIterations
        && doOperatorTuning == another.doOperatorTuning
        && tunigProps.equals(another.tunigProps)
        && statsFirstCost.equals(another.statsFirstCost)
        && statsLastCost.equals(another.statsLastCost);
  }

  /**
   * Computes a hash code from attributes: {@code numRuns}, {@code firstCostEvaluationPoint}, {@code lastCostEvaluationPoint}, {@code sanumIterations}, {@code doOperatorTuning}, {@code tunigProps}, {@code statsFirstCost}, {@code statsLastCost}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + numRuns;
    h += (h << 5) + Doubles.hashCode(firstCostEvaluationPoint);
    h += (h << 5) + Doubles.hashCode(lastCostEvaluationPoint);
    h += (h << 5) + sanumIterations;
    h += (h << 5) + Booleans.hashCode(doOperatorTuning);
    h += (h << 5) + tunigProps.hashCode();
    h += (h << 5) + statsFirstCost.hashCode();
    h += (h << 5) + statsLastCost.hashCode();
    return h;
  }

  /**
   * Constructs a new immutable instance from all attribute values.
   * @return An immutable CycleOptiOperatorTuningResultItem instance
   */
  public static CycleOptiOperatorTuningResultItem of(
      int numRuns,
      double firstCostEvaluationPoint,
      double lastCostEvaluationPoint,
      int sanumIterations,
      boolean doOperatorTuning,
      TuningProps tunigProps,
      DescriptiveStatistics statsFirstCost,
      DescriptiveStatistics statsLastCost) {
    return new CycleOptiOperatorTuningResultItem(numRuns, firstCostEvaluationPoint, lastCostEvaluationPoint, sanumIterations, doOperatorTuning, tunigProps, statsFirstCost, statsLastCost);
  }

  /**
   * Creates an immutable copy of a {@link AbstractCycleOptiOperatorTuningResultItem} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CycleOptiOperatorTuningResultItem instance
   */
  public static CycleOptiOperatorTuningResultItem from(AbstractCycleOptiOperatorTuningResultItem instance) {
    if (instance instanceof CycleOptiOperatorTuningResultItem) {
      return (CycleOptiOperatorTuningResultItem) instance;
    }
    return ((Builder) CycleOptiOperatorTuningResultItem.builder())
        .setNumRuns(instance.getNumRuns())
        .setFirstCostEvaluationPoint(instance.getFirstCostEvaluationPoint())
        .setLastCostEvaluationPoint(instance.getLastCostEvaluationPoint())
        .setSanumIterations(instance.getSanumIterations())
        .setDoOperatorTuning(instance.getDoOperatorTuning())
        .setTunigProps(instance.getTunigProps())
        .setStatsFirstCost(instance.getStatsFirstCost())
        .setStatsLastCost(instance.getStatsLastCost())
        .build();
  }

  /**
   * Creates a builder for {@link AbstractCycleOptiOperatorTuningResultItem AbstractCycleOptiOperatorTuningResultItem} instances.
   * 
   * @return A new AbstractCycleOptiOperatorTuningResultItem builder
   */
  public static CycleOptiOperatorTuningResultItem.InitialStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link CycleOptiOperatorTuningResultItem CycleOptiOperatorTuningResultItem}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractCycleOptiOperatorTuningResultItem", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements InitialStage, FirstCostStage, LastCostStage, IterationsStage, OperatorTuningStage, TuningPropsStage, FirstCostStatsStage, LastCostStatsStage, BuildStage {
    private static final long INIT_BIT_NUM_RUNS = 0x1L;
    private static final long INIT_BIT_FIRST_COST_EVALUATION_POINT = 0x2L;
    private static final long INIT_BIT_LAST_COST_EVALUATION_POINT = 0x4L;
    private static final long INIT_BIT_SANUM_ITERATIONS = 0x8L;
    private static final long INIT_BIT_DO_OPERATOR_TUNING = 0x10L;
    private static final long INIT_BIT_TUNIG_PROPS = 0x20L;
    private static final long INIT_BIT_STATS_FIRST_COST = 0x40L;
    private static final long INIT_BIT_STATS_LAST_COST = 0x80L;
    private long initBits = 0xffL;

    private int numRuns;
    private double firstCostEvaluationPoint;
    private double lastCostEvaluationPoint;
    private int sanumIterations;
    private boolean doOperatorTuning;
    private @Nullable TuningProps tunigProps;
    private @Nullable DescriptiveStatistics statsFirstCost;
    private @Nullable DescriptiveStatistics statsLastCost;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractCycleOptiOperatorTuningResultItem#getNumRuns() numRuns} attribute.
     * @param numRuns The value for numRuns 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setNumRuns(int numRuns) {
      checkNotSet(isNumRunsSet(), "numRuns");
      this.numRuns = numRuns;
      initBits &= ~INIT_BIT_NUM_RUNS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCycleOptiOperatorTuningResultItem#getFirstCostEvaluationPoint() firstCostEvaluationPoint} attribute.
     * @param firstCostEvaluationPoint The value for firstCostEvaluationPoint 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setFirstCostEvaluationPoint(double firstCostEvaluationPoint) {
      checkNotSet(isFirstCostEvaluationPointSet(), "firstCostEvaluationPoint");
      this.firstCostEvaluationPoint = firstCostEvaluationPoint;
      initBits &= ~INIT_BIT_FIRST_COST_EVALUATION_POINT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCycleOptiOperatorTuningResultItem#getLastCostEvaluationPoint() lastCostEvaluationPoint} attribute.
     * @param lastCostEvaluationPoint The value for lastCostEvaluationPoint 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setLastCostEvaluationPoint(double lastCostEvaluationPoint) {
      checkNotSet(isLastCostEvaluationPointSet(), "lastCostEvaluationPoint");
      this.lastCostEvaluationPoint = lastCostEvaluationPoint;
      initBits &= ~INIT_BIT_LAST_COST_EVALUATION_POINT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCycleOptiOperatorTuningResultItem#getSanumIterations() sanumIterations} attribute.
     * @param sanumIterations The value for sanumIterations 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setSanumIterations(int sanumIterations) {
      checkNotSet(isSanumIterationsSet(), "sanumIterations");
      this.sanumIterations = sanumIterations;
      initBits &= ~INIT_BIT_SANUM_ITERATIONS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCycleOptiOperatorTuningResultItem#getDoOperatorTuning() doOperatorTuning} attribute.
     * @param doOperatorTuning The value for doOperatorTuning 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDoOperatorTuning(boolean doOperatorTuning) {
      checkNotSet(isDoOperatorTuningSet(), "doOperatorTuning");
      this.doOperatorTuning = doOperatorTuning;
      initBits &= ~INIT_BIT_DO_OPERATOR_TUNING;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCycleOptiOperatorTuningResultItem#getTunigProps() tunigProps} attribute.
     * @param tunigProps The value for tunigProps 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setTunigProps(TuningProps tunigProps) {
      checkNotSet(isTunigPropsSet(), "tunigProps");
      this.tunigProps = Objects.requireNonNull(tunigProps, "tunigProps");
      initBits &= ~INIT_BIT_TUNIG_PROPS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCycleOptiOperatorTuningResultItem#getStatsFirstCost() statsFirstCost} attribute.
     * @param statsFirstCost The value for statsFirstCost 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setStatsFirstCost(DescriptiveStatistics statsFirstCost) {
      checkNotSet(isStatsFirstCostSet(), "statsFirstCost");
      this.statsFirstCost = Objects.requireNonNull(statsFirstCost, "statsFirstCost");
      initBits &= ~INIT_BIT_STATS_FIRST_COST;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCycleOptiOperatorTuningResultItem#getStatsLastCost() statsLastCost} attribute.
     * @param statsLastCost The value for statsLastCost 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setStatsLastCost(DescriptiveStatistics statsLastCost) {
      checkNotSet(isStatsLastCostSet(), "statsLastCost");
      this.statsLastCost = Objects.requireNonNull(statsLastCost, "statsLastCost");
      initBits &= ~INIT_BIT_STATS_LAST_COST;
      return this;
    }

    /**
     * Builds a new {@link CycleOptiOperatorTuningResultItem CycleOptiOperatorTuningResultItem}.
     * @return An immutable instance of CycleOptiOperatorTuningResultItem
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public CycleOptiOperatorTuningResultItem build() {
      checkRequiredAttributes();
      return new CycleOptiOperatorTuningResultItem(null, numRuns, firstCostEvaluationPoint, lastCostEvaluationPoint, sanumIterations, doOperatorTuning, tunigProps, statsFirstCost, statsLastCost);
    }

    private boolean isNumRunsSet() {
      return (initBits & INIT_BIT_NUM_RUNS) == 0;
    }

    private boolean isFirstCostEvaluationPointSet() {
      return (initBits & INIT_BIT_FIRST_COST_EVALUATION_POINT) == 0;
    }

    private boolean isLastCostEvaluationPointSet() {
      return (initBits & INIT_BIT_LAST_COST_EVALUATION_POINT) == 0;
    }

    private boolean isSanumIterationsSet() {
      return (initBits & INIT_BIT_SANUM_ITERATIONS) == 0;
    }

    private boolean isDoOperatorTuningSet() {
      return (initBits & INIT_BIT_DO_OPERATOR_TUNING) == 0;
    }

    private boolean isTunigPropsSet() {
      return (initBits & INIT_BIT_TUNIG_PROPS) == 0;
    }

    private boolean isStatsFirstCostSet() {
      return (initBits & INIT_BIT_STATS_FIRST_COST) == 0;
    }

    private boolean isStatsLastCostSet() {
      return (initBits & INIT_BIT_STATS_LAST_COST) == 0;
    }

    private static void checkNotSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of CycleOptiOperatorTuningResultItem is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(requiredAttributesMessage());
      }
    }

    private String requiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!isNumRunsSet()) attributes.add("numRuns");
      if (!isFirstCostEvaluationPointSet()) attributes.add("firstCostEvaluationPoint");
      if (!isLastCostEvaluationPointSet()) attributes.add("lastCostEvaluationPoint");
      if (!isSanumIterationsSet()) attributes.add("sanumIterations");
      if (!isDoOperatorTuningSet()) attributes.add("doOperatorTuning");
      if (!isTunigPropsSet()) attributes.add("tunigProps");
      if (!isStatsFirstCostSet()) attributes.add("statsFirstCost");
      if (!isStatsLastCostSet()) attributes.add("statsLastCost");
      return "Cannot build CycleOptiOperatorTuningResultItem, some of required attributes are not set " + attributes;
    }

    @CanIgnoreReturnValue
    @Override
    public FirstCostStage numRuns(int numRuns) {
      setNumRuns(numRuns);
      return this;
    }

    @CanIgnoreReturnValue
    @Override
    public LastCostStage firstCostEvaluationPoint(double firstCostEvaluationPoint) {
      setFirstCostEvaluationPoint(firstCostEvaluationPoint);
      return this;
    }

    @CanIgnoreReturnValue
    @Override
    public IterationsStage lastCostEvaluationPoint(double lastCostEvaluationPoint) {
      setLastCostEvaluationPoint(lastCostEvaluationPoint);
      return this;
    }

    @CanIgnoreReturnValue
    @Override
    public OperatorTuningStage sanumIterations(int sanumIterations) {
      setSanumIterations(sanumIterations);
      return this;
    }

    @CanIgnoreReturnValue
    @Override
    public TuningPropsStage doOperatorTuning(boolean doOperatorTuning) {
      setDoOperatorTuning(doOperatorTuning);
      return this;
    }

    @CanIgnoreReturnValue
    @Override
    public FirstCostStatsStage tunigProps(TuningProps tunigProps) {
      setTunigProps(tunigProps);
      return this;
    }

    @CanIgnoreReturnValue
    @Override
    public LastCostStatsStage statsFirstCost(DescriptiveStatistics statsFirstCost) {
      setStatsFirstCost(statsFirstCost);
      return this;
    }

    @CanIgnoreReturnValue
    @Override
    public BuildStage statsLastCost(DescriptiveStatistics statsLastCost) {
      setStatsLastCost(statsLastCost);
      return this;
    }
  }

  @Generated(from = "AbstractCycleOptiOperatorTuningResultItem", generator = "Immutables")
  public interface NumRunsStage {
    /**
     * Initializes the value for the {@link AbstractCycleOptiOperatorTuningResultItem#getNumRuns() numRuns} attribute.
     * @param numRuns The value for numRuns 
     * @return {@code this} builder for use in a chained invocation
     */
    FirstCostStage numRuns(int numRuns);
  }

  @Generated(from = "AbstractCycleOptiOperatorTuningResultItem", generator = "Immutables")
  public interface InitialStage extends NumRunsStage {
  }

  @Generated(from = "AbstractCycleOptiOperatorTuningResultItem", generator = "Immutables")
  public interface FirstCostStage {
    /**
     * Initializes the value for the {@link AbstractCycleOptiOperatorTuningResultItem#getFirstCostEvaluationPoint() firstCostEvaluationPoint} attribute.
     * @param firstCostEvaluationPoint The value for firstCostEvaluationPoint 
     * @return {@code this} builder for use in a chained invocation
     */
    LastCostStage firstCostEvaluationPoint(double firstCostEvaluationPoint);
  }

  @Generated(from = "AbstractCycleOptiOperatorTuningResultItem", generator = "Immutables")
  public interface LastCostStage {
    /**
     * Initializes the value for the {@link AbstractCycleOptiOperatorTuningResultItem#getLastCostEvaluationPoint() lastCostEvaluationPoint} attribute.
     * @param lastCostEvaluationPoint The value for lastCostEvaluationPoint 
     * @return {@code this} builder for use in a chained invocation
     */
    IterationsStage lastCostEvaluationPoint(double lastCostEvaluationPoint);
  }

  @Generated(from = "AbstractCycleOptiOperatorTuningResultItem", generator = "Immutables")
  public interface IterationsStage {
    /**
     * Initializes the value for the {@link AbstractCycleOptiOperatorTuningResultItem#getSanumIterations() sanumIterations} attribute.
     * @param sanumIterations The value for sanumIterations 
     * @return {@code this} builder for use in a chained invocation
     */
    OperatorTuningStage sanumIterations(int sanumIterations);
  }

  @Generated(from = "AbstractCycleOptiOperatorTuningResultItem", generator = "Immutables")
  public interface OperatorTuningStage {
    /**
     * Initializes the value for the {@link AbstractCycleOptiOperatorTuningResultItem#getDoOperatorTuning() doOperatorTuning} attribute.
     * @param doOperatorTuning The value for doOperatorTuning 
     * @return {@code this} builder for use in a chained invocation
     */
    TuningPropsStage doOperatorTuning(boolean doOperatorTuning);
  }

  @Generated(from = "AbstractCycleOptiOperatorTuningResultItem", generator = "Immutables")
  public interface TuningPropsStage {
    /**
     * Initializes the value for the {@link AbstractCycleOptiOperatorTuningResultItem#getTunigProps() tunigProps} attribute.
     * @param tunigProps The value for tunigProps 
     * @return {@code this} builder for use in a chained invocation
     */
    FirstCostStatsStage tunigProps(TuningProps tunigProps);
  }

  @Generated(from = "AbstractCycleOptiOperatorTuningResultItem", generator = "Immutables")
  public interface FirstCostStatsStage {
    /**
     * Initializes the value for the {@link AbstractCycleOptiOperatorTuningResultItem#getStatsFirstCost() statsFirstCost} attribute.
     * @param statsFirstCost The value for statsFirstCost 
     * @return {@code this} builder for use in a chained invocation
     */
    LastCostStatsStage statsFirstCost(DescriptiveStatistics statsFirstCost);
  }

  @Generated(from = "AbstractCycleOptiOperatorTuningResultItem", generator = "Immutables")
  public interface LastCostStatsStage {
    /**
     * Initializes the value for the {@link AbstractCycleOptiOperatorTuningResultItem#getStatsLastCost() statsLastCost} attribute.
     * @param statsLastCost The value for statsLastCost 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildStage statsLastCost(DescriptiveStatistics statsLastCost);
  }

  @Generated(from = "AbstractCycleOptiOperatorTuningResultItem", generator = "Immutables")
  public interface BuildStage {
    /**
     * Builds a new {@link CycleOptiOperatorTuningResultItem CycleOptiOperatorTuningResultItem}.
     * @return An immutable instance of CycleOptiOperatorTuningResultItem
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    CycleOptiOperatorTuningResultItem build();
  }
}
