package com.valtavo.jopt.revision.algorithm.greedy.util;

import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractClusterResult", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ClusterResult extends AbstractClusterResult {
  @Nullable private final IEntity clusterEntity;
  private final ImmutableList<IOptimizationElement> orphans;

  private ClusterResult(
      Optional<? extends IEntity> clusterEntity,
      Iterable<? extends IOptimizationElement> orphans) {
    this.clusterEntity = clusterEntity.orElse(null);
    this.orphans = ImmutableList.copyOf(orphans);
  }

  private ClusterResult(
      ClusterResult original,
      @Nullable IEntity clusterEntity,
      ImmutableList<IOptimizationElement> orphans) {
    this.clusterEntity = clusterEntity;
    this.orphans = orphans;
  }

  /**
   * @return The value of the {@code clusterEntity} attribute
   */
  @Override
  public Optional<IEntity> clusterEntity() {
    return Optional.ofNullable(clusterEntity);
  }

  /**
   * @return The value of the {@code orphans} attribute
   */
  public ImmutableList<IOptimizationElement> orphanList() {
    return orphans;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractClusterResult#clusterEntity() clusterEntity} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for clusterEntity
   * @return A modified copy of the {@code this} object
   */
  public final ClusterResult withClusterEntity(IEntity value) {
    IEntity newValue = Objects.requireNonNull(value, "clusterEntity");
    if (this.clusterEntity == newValue) return this;
    return new ClusterResult(this, newValue, this.orphans);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractClusterResult#clusterEntity() clusterEntity} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for clusterEntity
   * @return A modified copy of {@code this} object
   */
  public final ClusterResult withClusterEntity(Optional<? extends IEntity> optional) {
    @Nullable IEntity value = optional.orElse(null);
    if (this.clusterEntity == value) return this;
    return new ClusterResult(this, value, this.orphans);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractClusterResult#orphans() orphans}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ClusterResult withOrphans(IOptimizationElement... elements) {
    ImmutableList<IOptimizationElement> newValue = ImmutableList.copyOf(elements);
    return new ClusterResult(this, this.clusterEntity, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractClusterResult#orphans() orphans}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of orphans elements to set
   * @return A modified copy of {@code this} object
   */
  public final ClusterResult withOrphans(Iterable<? extends IOptimizationElement> elements) {
    if (this.orphans == elements) return this;
    ImmutableList<IOptimizationElement> newValue = ImmutableList.copyOf(elements);
    return new ClusterResult(this, this.clusterEntity, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ClusterResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ClusterResult
        && equalTo((ClusterResult) another);
  }

  private boolean equalTo(ClusterResult another) {
    return Objects.equals(clusterEntity, another.clusterEntity)
        && orphans.equals(another.orphans);
  }

  /**
   * Computes a hash code from attributes: {@code clusterEntity}, {@code orphans}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(clusterEntity);
    h += (h << 5) + orphans.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ClusterResult} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ClusterResult")
        .omitNullValues()
        .add("clusterEntity", clusterEntity)
        .add("orphans", orphans)
        .toString();
  }
  
  /**
   * Construct a new immutable {@code ClusterResult} instance.
   * @param clusterEntity The value for the {@code clusterEntity} attribute
   * @param orphans The value for the {@code orphans} attribute
   * @return An immutable ClusterResult instance
   */
  public static ClusterResult of(Optional<IEntity> clusterEntity, List<IOptimizationElement> orphans) {
    return of(clusterEntity, (Iterable<? extends IOptimizationElement>) orphans);
  }

  /**
   * Construct a new immutable {@code ClusterResult} instance.
   * @param clusterEntity The value for the {@code clusterEntity} attribute
   * @param orphans The value for the {@code orphans} attribute
   * @return An immutable ClusterResult instance
   */
  public static ClusterResult of(
      Optional<? extends IEntity> clusterEntity,
      Iterable<? extends IOptimizationElement> orphans) {
    return new ClusterResult(clusterEntity, orphans);
  }

  /**
   * Creates an immutable copy of a {@link AbstractClusterResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ClusterResult instance
   */
  public static ClusterResult copyOf(AbstractClusterResult instance) {
    if (instance instanceof ClusterResult) {
      return (ClusterResult) instance;
    }
    return ClusterResult.builder()
        .clusterEntity(instance.clusterEntity())
        .addAllOrphans(instance.orphans())
        .build();
  }

  /**
   * Creates a builder for {@link ClusterResult ClusterResult}.
   * @return A new ClusterResult builder
   */
  public static ClusterResult.Builder builder() {
    return new ClusterResult.Builder();
  }

  @Override
  public List<IOptimizationElement> orphans() {
    return orphanList();
  }

  /**
   * Builds instances of type {@link ClusterResult ClusterResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractClusterResult", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_CLUSTER_ENTITY = 0x1L;
    private long optBits;

    @Nullable private IEntity clusterEntity;
    private final ImmutableList.Builder<IOptimizationElement> orphans = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractClusterResult#clusterEntity() clusterEntity} attribute.
     * @param clusterEntity The value for clusterEntity 
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder clusterEntity(IEntity clusterEntity) {
      checkNotIsSet(clusterEntityIsSet(), "clusterEntity");
      this.clusterEntity = Objects.requireNonNull(clusterEntity, "clusterEntity");
      optBits |= OPT_BIT_CLUSTER_ENTITY;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractClusterResult#clusterEntity() clusterEntity} to clusterEntity.
     * @param clusterEntity The value for clusterEntity
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder clusterEntity(Optional<? extends IEntity> clusterEntity) {
      checkNotIsSet(clusterEntityIsSet(), "clusterEntity");
      this.clusterEntity = clusterEntity.orElse(null);
      optBits |= OPT_BIT_CLUSTER_ENTITY;
      return this;
    }

    /**
     * Adds one element to {@link AbstractClusterResult#orphans() orphans} list.
     * @param element A orphans element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addOrphans(IOptimizationElement element) {
      this.orphans.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractClusterResult#orphans() orphans} list.
     * @param elements An array of orphans elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addOrphans(IOptimizationElement... elements) {
      this.orphans.add(elements);
      return this;
    }

    /**
     * Adds elements to {@link AbstractClusterResult#orphans() orphans} list.
     * @param elements An iterable of orphans elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllOrphans(Iterable<? extends IOptimizationElement> elements) {
      this.orphans.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ClusterResult ClusterResult}.
     * @return An immutable instance of ClusterResult
     */
    public ClusterResult build() {
      return new ClusterResult(null, clusterEntity, orphans.build());
    }

    private boolean clusterEntityIsSet() {
      return (optBits & OPT_BIT_CLUSTER_ENTITY) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ClusterResult is strict, attribute is already set: ".concat(name));
    }
  }
}
