package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import com.google.common.base.MoreObjects;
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

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractWeightAssignment", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class WeightAssignment extends WeightAssignmentBase {
	
	private final WeightItem costItem;
	private final double value;
	
	private WeightAssignment(WeightItem costItem, double value) {
		this.costItem = Objects.requireNonNull(costItem, "costItem");
		this.value = value;
	}
	
	private WeightAssignment(WeightAssignment original, WeightItem costItem, double value) {
		this.costItem = costItem;
		this.value = value;
	}

	/**
	 * Returns the WeightItem to which the value was assigned.
	 * @return
	 */
	@Override
	public WeightItem getCostItem() {
		return costItem;
	}
	
	/**
	 * Returns the weight value assigned to the item.
	 * @return
	 */
	@Override
	public double getValue() {
		return value;
	}
	
	public final WeightAssignment withCostItem(WeightItem value) {
		if (this.costItem == value) {
			return this;
		}
		WeightItem newValue = Objects.requireNonNull(value, "costItem");
		return new WeightAssignment(this, newValue, this.value);
	}
	
	public final WeightAssignment withValue(double value) {
		if (Double.doubleToLongBits(this.value) == Double.doubleToLongBits(value)) {
			return this;
		}
		return new WeightAssignment(this, this.costItem, value);
	}
	
	@Override
	public boolean equals(@Nullable Object another) {
		if (this == another) {
			return true;
		}
		return another instanceof WeightAssignment && equalTo((WeightAssignment) another);
	}
	
	private boolean equalTo(WeightAssignment another) {
		return costItem.equals(another.costItem)
				&& Double.doubleToLongBits(value) == Double.doubleToLongBits(another.value);
	}
	
	@Override
	public int hashCode() {
		int h = 5381;
		h += (h << 5) + costItem.hashCode();
		h += (h << 5) + Doubles.hashCode(value);
		return h;
	}
	
	@Override
	public String toString() {
		return MoreObjects.toStringHelper("WeightAssignment")
				.omitNullValues()
				.add("costItem", costItem)
				.add("value", value)
				.toString();
	}
	
	public static WeightAssignment of(WeightItem costItem, double value) {
		return new WeightAssignment(costItem, value);
	}
	
	public static WeightAssignment from(WeightAssignmentBase instance) {
		if (instance instanceof WeightAssignment) {
			return (WeightAssignment) instance;
		}
		return builder().from(instance).build();
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	@Generated(from = "AbstractWeightAssignment", generator = "Immutables")
	@NotThreadSafe
	public static final class Builder {
		private static final long INIT_BIT_COST_ITEM = 0x1L;
		private static final long INIT_BIT_VALUE = 0x2L;
		private long initBits = 0x3L;
		
		@Nullable
		private WeightItem costItem;
		private double value;
		
		private Builder() {}
		
		@CanIgnoreReturnValue
		public final Builder from(WeightAssignmentBase instance) {
			Objects.requireNonNull(instance, "instance");
			setCostItem(instance.getCostItem());
			setValue(instance.getValue());
			return this;
		}
		
		@CanIgnoreReturnValue
		public final Builder setCostItem(WeightItem costItem) {
			this.costItem = Objects.requireNonNull(costItem, "costItem");
			initBits &= ~INIT_BIT_COST_ITEM;
			return this;
		}
		
		@CanIgnoreReturnValue
		public final Builder setValue(double value) {
			this.value = value;
			initBits &= ~INIT_BIT_VALUE;
			return this;
		}
		
		public WeightAssignment build() {
			if (initBits != 0) {
				throw new IllegalStateException(formatRequiredAttributesMessage());
			}
			return new WeightAssignment(null, costItem, value);
		}
		
		private String formatRequiredAttributesMessage() {
			List<String> attributes = new ArrayList<>();
			if ((initBits & INIT_BIT_COST_ITEM) != 0) attributes.add("costItem");
			if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
			return "Cannot build WeightAssignment, some of required attributes are not set " + attributes;
		}
	}
	
}
