package com.valtavo.jopt.framework.firstentitycreation.bucket;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "AbstractBucketEntityCreator.AbstractOvertimeExchangeItem", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class OvertimeExchangeItem extends AbstractBucketEntityCreator.EvaluationContext {
  private final IEntity entity;
  private final Duration maxOvertime;
  private final ImmutableList<IOptimizationElement> leftOvers;
  private final ImmutableMap<String, List<INodeFilterReason>> leftOverReasons;
  private final IOptimization optimization;

  private OvertimeExchangeItem(
      IEntity entity,
      Duration maxOvertime,
      Iterable<? extends IOptimizationElement> leftOvers,
      Map<String, ? extends List<INodeFilterReason>> leftOverReasons,
      IOptimization optimization) {
    this.entity = Objects.requireNonNull(entity, "entity");
    this.maxOvertime = Objects.requireNonNull(maxOvertime, "maxOvertime");
    this.leftOvers = ImmutableList.copyOf(leftOvers);
    this.leftOverReasons = ImmutableMap.copyOf(leftOverReasons);
    this.optimization = Objects.requireNonNull(optimization, "optimization");
  }

  private OvertimeExchangeItem(
      OvertimeExchangeItem original,
      IEntity entity,
      Duration maxOvertime,
      ImmutableList<IOptimizationElement> leftOvers,
      ImmutableMap<String, List<INodeFilterReason>> leftOverReasons,
      IOptimization optimization) {
    this.entity = entity;
    this.maxOvertime = maxOvertime;
    this.leftOvers = leftOvers;
    this.leftOverReasons = leftOverReasons;
    this.optimization = optimization;
  }

  /**
   * @return The value of the {@code entity} attribute
   */
  @Override
  public IEntity getBaseEntity() {
    return entity;
  }

  /**
   * @return The value of the {@code maxOvertime} attribute
   */
  @Override
  public Duration getDuration() {
    return maxOvertime;
  }

  /**
   * @return The value of the {@code leftOvers} attribute
   */
  public ImmutableList<IOptimizationElement> getLeftOvers() {
    return leftOvers;
  }

  /**
   * @return The value of the {@code leftOverReasons} attribute
   */
  public ImmutableMap<String, List<INodeFilterReason>> getLeftOverReasons() {
    return leftOverReasons;
  }

  /**
   * @return The value of the {@code optimization} attribute
   */
  @Override
  public IOptimization getOptimization() {
    return optimization;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator.EvaluationContext#getBaseEntity() entity} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for entity
   * @return A modified copy of the {@code this} object
   */
  public final OvertimeExchangeItem withEntity(IEntity value) {
    if (this.entity == value) return this;
    IEntity newValue = Objects.requireNonNull(value, "entity");
    return new OvertimeExchangeItem(this, newValue, this.maxOvertime, this.leftOvers, this.leftOverReasons, this.optimization);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator.EvaluationContext#getDuration() maxOvertime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxOvertime
   * @return A modified copy of the {@code this} object
   */
  public final OvertimeExchangeItem withMaxOvertime(Duration value) {
    if (this.maxOvertime == value) return this;
    Duration newValue = Objects.requireNonNull(value, "maxOvertime");
    return new OvertimeExchangeItem(this, this.entity, newValue, this.leftOvers, this.leftOverReasons, this.optimization);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link #getLeftOvers() leftOvers}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final OvertimeExchangeItem withLeftOvers(IOptimizationElement... elements) {
    ImmutableList<IOptimizationElement> newValue = ImmutableList.copyOf(elements);
    return new OvertimeExchangeItem(this, this.entity, this.maxOvertime, newValue, this.leftOverReasons, this.optimization);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link #getLeftOvers() leftOvers}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of leftOvers elements to set
   * @return A modified copy of {@code this} object
   */
  public final OvertimeExchangeItem withLeftOvers(Iterable<? extends IOptimizationElement> elements) {
    if (this.leftOvers == elements) return this;
    ImmutableList<IOptimizationElement> newValue = ImmutableList.copyOf(elements);
    return new OvertimeExchangeItem(this, this.entity, this.maxOvertime, newValue, this.leftOverReasons, this.optimization);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link #getLeftOverReasons() leftOverReasons}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to set
   * @return A modified copy of {@code this} object
   */
  public final OvertimeExchangeItem withLeftOverReasons(Map<String, ? extends List<INodeFilterReason>> entries) {
    if (this.leftOverReasons == entries) return this;
    ImmutableMap<String, List<INodeFilterReason>> newValue = ImmutableMap.copyOf(entries);
    return new OvertimeExchangeItem(this, this.entity, this.maxOvertime, this.leftOvers, newValue, this.optimization);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator.EvaluationContext#getOptimization() optimization} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for optimization
   * @return A modified copy of the {@code this} object
   */
  public final OvertimeExchangeItem withOptimization(IOptimization value) {
    if (this.optimization == value) return this;
    IOptimization newValue = Objects.requireNonNull(value, "optimization");
    return new OvertimeExchangeItem(this, this.entity, this.maxOvertime, this.leftOvers, this.leftOverReasons, newValue);
  }

  /**
   * This instance is equal to all instances of {@code OvertimeExchangeItem} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof OvertimeExchangeItem
        && equalTo((OvertimeExchangeItem) another);
  }

  private boolean equalTo(OvertimeExchangeItem another) {
    return entity.equals(another.entity)
        && maxOvertime.equals(another.maxOvertime)
        && leftOvers.equals(another.leftOvers)
        && leftOverReasons.equals(another.leftOverReasons)
        && optimization.equals(another.optimization);
  }

  /**
   * Computes a hash code from attributes: {@code entity}, {@code maxOvertime}, {@code leftOvers}, {@code leftOverReasons}, {@code optimization}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + entity.hashCode();
    h += (h << 5) + maxOvertime.hashCode();
    h += (h << 5) + leftOvers.hashCode();
    h += (h << 5) + leftOverReasons.hashCode();
    h += (h << 5) + optimization.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code OvertimeExchangeItem} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OvertimeExchangeItem")
        .omitNullValues()
        .add("entity", entity)
        .add("maxOvertime", maxOvertime)
        .add("leftOvers", leftOvers)
        .add("leftOverReasons", leftOverReasons)
        .add("optimization", optimization)
        .toString();
  }

  /**
   * Construct a new immutable {@code OvertimeExchangeItem} instance.
   * @param entity The value for the {@code entity} attribute
   * @param maxOvertime The value for the {@code maxOvertime} attribute
   * @param leftOvers The value for the {@code leftOvers} attribute
   * @param leftOverReasons The value for the {@code leftOverReasons} attribute
   * @param optimization The value for the {@code optimization} attribute
   * @return An immutable OvertimeExchangeItem instance
   */
  public static OvertimeExchangeItem of(IEntity entity, Duration maxOvertime, List<IOptimizationElement> leftOvers, Map<String, List<INodeFilterReason>> leftOverReasons, IOptimization optimization) {
    return of(entity, maxOvertime, (Iterable<? extends IOptimizationElement>) leftOvers, leftOverReasons, optimization);
  }

  /**
   * Construct a new immutable {@code OvertimeExchangeItem} instance.
   * @param entity The value for the {@code entity} attribute
   * @param maxOvertime The value for the {@code maxOvertime} attribute
   * @param leftOvers The value for the {@code leftOvers} attribute
   * @param leftOverReasons The value for the {@code leftOverReasons} attribute
   * @param optimization The value for the {@code optimization} attribute
   * @return An immutable OvertimeExchangeItem instance
   */
  public static OvertimeExchangeItem of(IEntity entity, Duration maxOvertime, Iterable<? extends IOptimizationElement> leftOvers, Map<String, ? extends List<INodeFilterReason>> leftOverReasons, IOptimization optimization) {
    return new OvertimeExchangeItem(entity, maxOvertime, leftOvers, leftOverReasons, optimization);
  }

  /**
   * Creates an immutable copy of a {@link AbstractBucketEntityCreator.EvaluationContext} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EvaluationContext instance
   */
  public static OvertimeExchangeItem copyOf(AbstractBucketEntityCreator.EvaluationContext instance) {
    if (instance instanceof OvertimeExchangeItem) {
      return (OvertimeExchangeItem) instance;
    }
    return ((OvertimeExchangeItem.OvertimeExchangeItemBuilder) OvertimeExchangeItem.builder())
        .assignEntity(instance.getBaseEntity())
        .assignMaxOvertime(instance.getDuration())
        .appendAllLeftOvers(instance.getElements())
        .storeAllLeftOverReasons(instance.getFilterReasons())
        .assignOptimization(instance.getOptimization())
        .build();
  }

  /**
   * Creates a builder for {@link OvertimeExchangeItem OvertimeExchangeItem}.
   * <pre>
   * OvertimeExchangeItem.builder()
   *    .setEntity(com.valtavo.jopt.member.bucket.entity.IEntity) // required {@link AbstractBucketEntityCreator.EvaluationContext#getBaseEntity() entity}
   *    .setMaxOvertime(java.time.Duration) // required {@link AbstractBucketEntityCreator.EvaluationContext#getDuration() maxOvertime}
   *    .setOptimization(com.valtavo.jopt.framework.body.IOptimization) // required {@link AbstractBucketEntityCreator.EvaluationContext#getOptimization() optimization}
   *    .addLeftOver|addLeftOvers|addAllLeftOvers(com.valtavo.jopt.member.unit.IOptimizationElement) // {@link #getLeftOvers() leftOvers} elements
   *    .putLeftOverReason|putAllLeftOverReasons(String =&gt; List&lt;com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason&gt;) // {@link #getLeftOverReasons() leftOverReasons} mappings
   *    .build();
   * </pre>
   * @return A new OvertimeExchangeItem builder
   */
  public static OvertimeExchangeItem.StartStep builder() {
    return new OvertimeExchangeItem.OvertimeExchangeItemBuilder();
  }

  @Override
  public Map getFilterReasons() {
    return getLeftOverReasons();
  }

  @Override
  public List getElements() {
    return getLeftOvers();
  }

  /**
   * Builds instances of type {@link OvertimeExchangeItem OvertimeExchangeItem}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code OvertimeExchangeItemBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractBucketEntityCreator.AbstractOvertimeExchangeItem", generator = "Immutables")
  @NotThreadSafe
  public static final class OvertimeExchangeItemBuilder implements OvertimeExchangeItem.LeftOversStep, OvertimeExchangeItem.StartStep, OvertimeExchangeItem.MaxOvertimeStep, OvertimeExchangeItem.OptimizationStep {
    private static final long INIT_BIT_ENTITY = 0x1L;
    private static final long INIT_BIT_MAX_OVERTIME = 0x2L;
    private static final long INIT_BIT_OPTIMIZATION = 0x4L;
    private long initBits = 0x7L;

    private @Nullable IEntity entity;
    private @Nullable Duration maxOvertime;
    private final ImmutableList.Builder<IOptimizationElement> leftOvers = ImmutableList.builder();
    private final ImmutableMap.Builder<String, List<INodeFilterReason>> leftOverReasons =
        ImmutableMap.builder();
    private @Nullable IOptimization optimization;

    private OvertimeExchangeItemBuilder() {}

    /**
     * Initializes the value for the {@link AbstractBucketEntityCreator.EvaluationContext#getBaseEntity() entity} attribute.
     * @param entity The value for entity
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final OvertimeExchangeItem.OvertimeExchangeItemBuilder assignEntity(IEntity entity) {
      checkNotSet(isEntityUnset(), "entity");
      this.entity = Objects.requireNonNull(entity, "entity");
      initBits &= ~INIT_BIT_ENTITY;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractBucketEntityCreator.EvaluationContext#getDuration() maxOvertime} attribute.
     * @param maxOvertime The value for maxOvertime
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final OvertimeExchangeItem.OvertimeExchangeItemBuilder assignMaxOvertime(Duration maxOvertime) {
      checkNotSet(isMaxOvertimeUnset(), "maxOvertime");
      this.maxOvertime = Objects.requireNonNull(maxOvertime, "maxOvertime");
      initBits &= ~INIT_BIT_MAX_OVERTIME;
      return this;
    }

    /**
     * Adds one element to {@link OvertimeExchangeItem#getLeftOvers() leftOvers} list.
     * @param element A leftOvers element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final OvertimeExchangeItem.OvertimeExchangeItemBuilder appendLeftOver(IOptimizationElement element) {
      this.leftOvers.add(element);
      return this;
    }

    /**
     * Adds elements to {@link OvertimeExchangeItem#getLeftOvers() leftOvers} list.
     * @param elements An array of leftOvers elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final OvertimeExchangeItem.OvertimeExchangeItemBuilder appendLeftOvers(IOptimizationElement... elements) {
      this.leftOvers.add(elements);
      return this;
    }


    /**
     * Adds all elements to {@link OvertimeExchangeItem#getLeftOvers() leftOvers} list.
     * @param elements An iterable of leftOvers elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final OvertimeExchangeItem.OvertimeExchangeItemBuilder appendAllLeftOvers(Iterable<? extends IOptimizationElement> elements) {
      this.leftOvers.addAll(elements);
      return this;
    }

    /**
     * Put one entry to the {@link OvertimeExchangeItem#getLeftOverReasons() leftOverReasons} map.
     * @param key The key in the leftOverReasons map
     * @param value The associated value in the leftOverReasons map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final OvertimeExchangeItem.OvertimeExchangeItemBuilder storeLeftOverReason(String key, List<INodeFilterReason> value) {
      this.leftOverReasons.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link OvertimeExchangeItem#getLeftOverReasons() leftOverReasons} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final OvertimeExchangeItem.OvertimeExchangeItemBuilder storeLeftOverReason(Map.Entry<String, ? extends List<INodeFilterReason>> entry) {
      this.leftOverReasons.put(entry);
      return this;
    }

    /**
     * Puts all mappings from the specified map as entries into the {@link OvertimeExchangeItem#getLeftOverReasons() leftOverReasons} map. Nulls are not permitted
     * @param entries The entries that will be added to the leftOverReasons map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final OvertimeExchangeItem.OvertimeExchangeItemBuilder storeAllLeftOverReasons(Map<String, ? extends List<INodeFilterReason>> entries) {
      this.leftOverReasons.putAll(entries);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractBucketEntityCreator.EvaluationContext#getOptimization() optimization} attribute.
     * @param optimization The value for optimization
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final OvertimeExchangeItem.OvertimeExchangeItemBuilder assignOptimization(IOptimization optimization) {
      checkNotSet(isOptimizationUnset(), "optimization");
      this.optimization = Objects.requireNonNull(optimization, "optimization");
      initBits &= ~INIT_BIT_OPTIMIZATION;
      return this;
    }

    /**
     * Builds a new {@link OvertimeExchangeItem OvertimeExchangeItem}.
     * @return An immutable instance of OvertimeExchangeItem
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public OvertimeExchangeItem build() {
      checkRequiredAttributes();
      return new OvertimeExchangeItem(null, entity, maxOvertime, leftOvers.build(), leftOverReasons.build(), optimization);
    }

    private boolean isEntityUnset() {
      return (initBits & INIT_BIT_ENTITY) != 0;
    }

    private boolean isMaxOvertimeUnset() {
      return (initBits & INIT_BIT_MAX_OVERTIME) != 0;
    }

    private boolean isOptimizationUnset() {
      return (initBits & INIT_BIT_OPTIMIZATION) != 0;
    }

    private static void checkNotSet(boolean isUnset, String attributeName) {
      if (!isUnset) {
        throw new IllegalStateException("Builder of OvertimeExchangeItem is strict, attribute is already set: ".concat(attributeName));
      }
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(missingAttributesMessage());
      }
    }

    private String missingAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (isEntityUnset()) attributes.add("entity");
      if (isMaxOvertimeUnset()) attributes.add("maxOvertime");
      if (isOptimizationUnset()) attributes.add("optimization");
      return "Cannot build OvertimeExchangeItem, some of required attributes are not set " + attributes;
    }

    @Override
    @CanIgnoreReturnValue
    public OvertimeExchangeItem.MaxOvertimeStep setEntity(IEntity entity) {
      return assignEntity(entity);
    }

    @Override
    @CanIgnoreReturnValue
    public OvertimeExchangeItem.OptimizationStep setMaxOvertime(Duration maxOvertime) {
      return assignMaxOvertime(maxOvertime);
    }

    @Override
    @CanIgnoreReturnValue
    public OvertimeExchangeItem.LeftOversStep setOptimization(IOptimization optimization) {
      return assignOptimization(optimization);
    }

    @Override
    @CanIgnoreReturnValue
    public OvertimeExchangeItem.LeftOversStep putAllLeftOverReasons(Map entries) {
      return storeAllLeftOverReasons(entries);
    }

    @Override
    @CanIgnoreReturnValue
    public OvertimeExchangeItem.LeftOversStep putLeftOverReason(Map.Entry entry) {
      return storeLeftOverReason(entry);
    }

    @Override
    @CanIgnoreReturnValue
    public OvertimeExchangeItem.LeftOversStep putLeftOverReason(String key, List value) {
      return storeLeftOverReason(key, value);
    }

    @Override
    @CanIgnoreReturnValue
    public OvertimeExchangeItem.LeftOversStep addAllLeftOvers(Iterable elements) {
      return appendAllLeftOvers(elements);
    }

    @Override
    @CanIgnoreReturnValue
    public OvertimeExchangeItem.LeftOversStep addLeftOvers(IOptimizationElement[] elements) {
      return appendLeftOvers(elements);
    }

    @Override
    @CanIgnoreReturnValue
    public OvertimeExchangeItem.LeftOversStep addLeftOver(IOptimizationElement element) {
      return appendLeftOver(element);
    }
  }

  /**
   * Building stage: sets the required {@code entity} attribute.
   */
  @Generated(from = "AbstractBucketEntityCreator.AbstractOvertimeExchangeItem", generator = "Immutables")
  public interface EntityStep {
    /**
     * Sets the value for the {@code entity} attribute.
     * @param entity The value for entity
     * @return the next building stage
     */
    OvertimeExchangeItem.MaxOvertimeStep setEntity(IEntity entity);
  }

  /**
   * Initial builder stage: creates {@link OvertimeExchangeItem}
   */
  @Generated(from = "AbstractBucketEntityCreator.AbstractOvertimeExchangeItem", generator = "Immutables")
  public interface StartStep extends OvertimeExchangeItem.EntityStep {}

  /**
   * Building stage: sets the required {@code maxOvertime} attribute.
   */
  @Generated(from = "AbstractBucketEntityCreator.AbstractOvertimeExchangeItem", generator = "Immutables")
  public interface MaxOvertimeStep {
    /**
     * Sets the value for the {@code maxOvertime} attribute.
     * @param maxOvertime The value for maxOvertime
     * @return the next building stage
     */
    OvertimeExchangeItem.OptimizationStep setMaxOvertime(Duration maxOvertime);
  }

  /**
   * Building stage: sets the required {@code optimization} attribute.
   */
  @Generated(from = "AbstractBucketEntityCreator.AbstractOvertimeExchangeItem", generator = "Immutables")
  public interface OptimizationStep {
    /**
     * Sets the value for the {@code optimization} attribute.
     * @param optimization The value for optimization
     * @return the next building stage
     */
    OvertimeExchangeItem.LeftOversStep setOptimization(IOptimization optimization);
  }

  /**
   * Building stage: set attributes or build instance of type {@code OvertimeExchangeItem}.
   * Invoke any of these methods whichever is convenient to initialize attributes and build instance on the last step.
   */
  @Generated(from = "AbstractBucketEntityCreator.AbstractOvertimeExchangeItem", generator = "Immutables")
  public interface LeftOversStep {
    /**
     * Adds element to {@link OvertimeExchangeItem#getLeftOvers()} list.
     * @param element A leftOvers element
     * @return {@code this} builder reference for use in a chained invocation
     */
    @CanIgnoreReturnValue OvertimeExchangeItem.LeftOversStep addLeftOver(IOptimizationElement element);

    /**
     * Adds elements to {@link OvertimeExchangeItem#getLeftOvers()} list.
     * @param elements An array of leftOvers elements
     * @return {@code this} builder reference for use in a chained invocation
     */
    @CanIgnoreReturnValue OvertimeExchangeItem.LeftOversStep addLeftOvers(IOptimizationElement... elements);

    /**
     * Adds all elements from the specified iterable to {@link OvertimeExchangeItem#getLeftOvers()} list.
     * @param elements An iterable of leftOvers elements
     * @return {@code this} builder reference for use in a chained invocation
     */
    @CanIgnoreReturnValue OvertimeExchangeItem.LeftOversStep addAllLeftOvers(Iterable<? extends IOptimizationElement> elements);

    /**
     * Associates the specified key with the specified value in the {@link OvertimeExchangeItem#getLeftOverReasons()} map.
     * @param key The key in the leftOverReasons map
     * @param value The associated value in the leftOverReasons map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue OvertimeExchangeItem.LeftOversStep putLeftOverReason(String key, List<INodeFilterReason> value);

    /**
     * Put one entry to the {@link OvertimeExchangeItem#getLeftOverReasons()} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue OvertimeExchangeItem.LeftOversStep putLeftOverReason(Map.Entry<String, ? extends List<INodeFilterReason>> entry);

    /**
     * Puts all mappings from the specified map as entries into the {@link OvertimeExchangeItem#getLeftOverReasons()} map. Nulls are not permitted
     * @param entries The entries that will be used to populate the leftOverReasons map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue OvertimeExchangeItem.LeftOversStep putAllLeftOverReasons(Map<String, ? extends List<INodeFilterReason>> entries);

    /**
     * Builds a new {@link OvertimeExchangeItem OvertimeExchangeItem}.
     * @return An immutable instance of OvertimeExchangeItem
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    OvertimeExchangeItem build();
  }
}
