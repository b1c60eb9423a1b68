package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractObjective", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class BalancerObjective extends ObjectiveBase {
	
	private final ImmutableList<BucketWithDesiredContribution> desiredCostContributions;
	private final transient List<WeightItem> allWeightItems;
	
	private BalancerObjective(Iterable<? extends BucketWithDesiredContribution> desiredCostContributions) {
		this.desiredCostContributions = ImmutableList.copyOf(desiredCostContributions);
		this.allWeightItems = Objects.requireNonNull(super.getAllWeightItems(), "allWeightItems");
	}
	
	private BalancerObjective(BalancerObjective original,
			ImmutableList<BucketWithDesiredContribution> desiredCostContributions) {
		this.desiredCostContributions = desiredCostContributions;
		this.allWeightItems = Objects.requireNonNull(super.getAllWeightItems(), "allWeightItems");
	}
	
	@JsonProperty("desiredCostContributions")
	public ImmutableList<BucketWithDesiredContribution> getDesiredCostContributions() {
		return desiredCostContributions;
	}

	@Override
	@JsonProperty("allWeightItems")
	List<WeightItem> getAllWeightItems() {
		return allWeightItems;
	}
	
	public final BalancerObjective withDesiredCostContributions(BucketWithDesiredContribution... elements) {
		ImmutableList<BucketWithDesiredContribution> newValue = ImmutableList.copyOf(elements);
		return validate(new BalancerObjective(this, newValue));
	}
	
	public final BalancerObjective withDesiredCostContributions(
			Iterable<? extends BucketWithDesiredContribution> elements) {
		if (this.desiredCostContributions == elements) {
			return this;
		}
		ImmutableList<BucketWithDesiredContribution> newValue = ImmutableList.copyOf(elements);
		return validate(new BalancerObjective(this, newValue));
	}
	
	@Override
	public boolean equals(@Nullable Object another) {
		if (this == another) {
			return true;
		}
		return another instanceof BalancerObjective && equalTo((BalancerObjective) another);
	}
	
	private boolean equalTo(BalancerObjective another) {
		return desiredCostContributions.equals(another.desiredCostContributions)
				&& allWeightItems.equals(another.allWeightItems);
	}
	
	@Override
	public int hashCode() {
		int h = 5381;
		h += (h << 5) + desiredCostContributions.hashCode();
		h += (h << 5) + allWeightItems.hashCode();
		return h;
	}
	
	@Override
	public String toString() {
		return MoreObjects.toStringHelper("Objective")
				.omitNullValues()
				.add("desiredCostContributions", desiredCostContributions)
				.add("allWeightItems", allWeightItems)
				.toString();
	}
	
	@Deprecated
	@SuppressWarnings({"deprecation"})
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	static BalancerObjective fromJson(JsonObjective json) {
		Builder builder = builder();
		if (json.desiredCostContributions != null)
			builder.addAll(json.desiredCostContributions);
		return builder.build();
	}
	
	public static BalancerObjective of(List<BucketWithDesiredContribution> elements) {
		return of((Iterable<? extends BucketWithDesiredContribution>) elements);
	}
	
	public static BalancerObjective of(Iterable<? extends BucketWithDesiredContribution> elements) {
		return validate(new BalancerObjective(elements));
	}
	
	private static BalancerObjective validate(BalancerObjective instance) {
		instance.validate();
		return instance;
	}
	
	public static BalancerObjective from(ObjectiveBase instance) {
		if (instance instanceof BalancerObjective) {
			return (BalancerObjective) instance;
		}
		return builder()
			.addAll(instance.getDesiredContributions())
			.build();
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	@JsonIgnore
	public List<BucketWithDesiredContribution> getDesiredContributions() {
		return getDesiredCostContributions();
	}
	
	@Deprecated
	@JsonDeserialize
	@Generated(from = "AbstractObjective", generator = "Immutables")
	static final class JsonObjective extends ObjectiveBase {
		
		@JsonIgnore
		@Nullable
		List<BucketWithDesiredContribution> desiredCostContributions = ImmutableList.of();
		
		@JsonProperty("desiredCostContributions")
		public void setDesiredCostContributions(List<BucketWithDesiredContribution> desiredCostContributions) {
			this.desiredCostContributions = desiredCostContributions;
		}

		@Override
		public List<BucketWithDesiredContribution> getDesiredContributions() {
			throw new UnsupportedOperationException();
		}

		@Override @JsonIgnore
		List<WeightItem> getAllWeightItems() {
			throw new UnsupportedOperationException();
		}
	}
	
	@Generated(from = "AbstractObjective", generator = "Immutables")
	@NotThreadSafe
	public static final class Builder {
		private final ImmutableList.Builder<BucketWithDesiredContribution> elements = ImmutableList.builder();

		private Builder() {}

		@CanIgnoreReturnValue
		public final Builder add(BucketWithDesiredContribution element) {
			elements.add(element);
			return this;
		}

		@CanIgnoreReturnValue
		public final Builder addAll(BucketWithDesiredContribution... elements1) {
			elements.add(elements1);
			return this;
		}

		@JsonProperty("desiredCostContributions")
		@CanIgnoreReturnValue
		public final Builder addAll(Iterable<? extends BucketWithDesiredContribution> elements1) {
			elements.addAll(elements1);
			return this;
		}
		
		public BalancerObjective build() {
			return BalancerObjective.validate(new BalancerObjective(null, elements.build()));
		}
	}
	
	
}
