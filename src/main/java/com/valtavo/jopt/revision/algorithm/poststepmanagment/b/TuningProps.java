package com.valtavo.jopt.revision.algorithm.poststepmanagment.b;

import com.google.common.primitives.Booleans;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable tuning properties.
 * tuningWeightageForCost: The weightage given to ratio and cost performance
 * for the tuning. Ie. setting 1.0 will leave the tuning in the category of average
 * performance.
 * probabilityWeightageForPrevoius: weightage given to the previous scores
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractOperatorProbabilityTunerPropertyItem", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class TuningProps extends BalanceBounds {
	private final double minProbabilityValue;
	private final double maxProbabilityValue;
	private final double tuningWeightageForCost;
	private final double probabilityWeightageForPrevoius;
	private final boolean canDeactivateOperators;
	private final boolean inDebug;

	private TuningProps(double minProbabilityValue, double maxProbabilityValue, double tuningWeightageForCost,
			double probabilityWeightageForPrevoius, boolean canDeactivateOperators, boolean inDebug) {
		this.minProbabilityValue = minProbabilityValue;
		this.maxProbabilityValue = maxProbabilityValue;
		this.tuningWeightageForCost = tuningWeightageForCost;
		this.probabilityWeightageForPrevoius = probabilityWeightageForPrevoius;
		this.canDeactivateOperators = canDeactivateOperators;
		this.inDebug = inDebug;
	}

	@Override
	public double minWeight() {
		return minProbabilityValue;
	}

	@Override
	public double maxWeight() {
		return maxProbabilityValue;
	}

	@Override
	public double wallCost() {
		return tuningWeightageForCost;
	}

	@Override
	public double weightPenalty() {
		return probabilityWeightageForPrevoius;
	}

	@Override
	public boolean killEnabled() {
		return canDeactivateOperators;
	}

	@Override
	public boolean enabledFlag() {
		return inDebug;
	}

	public final TuningProps withMinProbabilityValue(double value) {
		if (Double.doubleToLongBits(minProbabilityValue) == Double.doubleToLongBits(value)) {
			return this;
		}
		return new TuningProps(value, maxProbabilityValue, tuningWeightageForCost, probabilityWeightageForPrevoius,
				canDeactivateOperators, inDebug);
	}

	public final TuningProps withMaxProbabilityValue(double value) {
		if (Double.doubleToLongBits(maxProbabilityValue) == Double.doubleToLongBits(value)) {
			return this;
		}
		return new TuningProps(minProbabilityValue, value, tuningWeightageForCost, probabilityWeightageForPrevoius,
				canDeactivateOperators, inDebug);
	}

	public final TuningProps withTuningWeightageForCost(double value) {
		if (Double.doubleToLongBits(tuningWeightageForCost) == Double.doubleToLongBits(value)) {
			return this;
		}
		return new TuningProps(minProbabilityValue, maxProbabilityValue, value, probabilityWeightageForPrevoius,
				canDeactivateOperators, inDebug);
	}

	public final TuningProps withProbabilityWeightageForPrevoius(double value) {
		if (Double.doubleToLongBits(probabilityWeightageForPrevoius) == Double.doubleToLongBits(value)) {
			return this;
		}
		return new TuningProps(minProbabilityValue, maxProbabilityValue, tuningWeightageForCost, value,
				canDeactivateOperators, inDebug);
	}

	public final TuningProps withCanDeactivateOperators(boolean value) {
		if (canDeactivateOperators == value) {
			return this;
		}
		return new TuningProps(minProbabilityValue, maxProbabilityValue, tuningWeightageForCost,
				probabilityWeightageForPrevoius, value, inDebug);
	}

	public final TuningProps withInDebug(boolean value) {
		if (inDebug == value) {
			return this;
		}
		return new TuningProps(minProbabilityValue, maxProbabilityValue, tuningWeightageForCost,
				probabilityWeightageForPrevoius, canDeactivateOperators, value);
	}

	@Override
	public boolean equals(@Nullable Object another) {
		if (this == another) {
			return true;
		}
		return another instanceof TuningProps && equalTo((TuningProps) another);
	}

	private boolean equalTo(TuningProps another) {
		return Double.doubleToLongBits(minProbabilityValue) == Double.doubleToLongBits(another.minProbabilityValue)
				&& Double.doubleToLongBits(maxProbabilityValue) == Double.doubleToLongBits(another.maxProbabilityValue)
				&& Double.doubleToLongBits(tuningWeightageForCost) == Double
						.doubleToLongBits(another.tuningWeightageForCost)
				&& Double.doubleToLongBits(probabilityWeightageForPrevoius) == Double
						.doubleToLongBits(another.probabilityWeightageForPrevoius)
				&& canDeactivateOperators == another.canDeactivateOperators && inDebug == another.inDebug;
	}

	@Override
	public int hashCode() {
		int hash = 5381;
		hash += (hash << 5) + Doubles.hashCode(minProbabilityValue);
		hash += (hash << 5) + Doubles.hashCode(maxProbabilityValue);
		hash += (hash << 5) + Doubles.hashCode(tuningWeightageForCost);
		hash += (hash << 5) + Doubles.hashCode(probabilityWeightageForPrevoius);
		hash += (hash << 5) + Booleans.hashCode(canDeactivateOperators);
		hash += (hash << 5) + Booleans.hashCode(inDebug);
		return hash;
	}

	public static TuningProps of(double minProbabilityValue, double maxProbabilityValue,
			double tuningWeightageForCost, double probabilityWeightageForPrevoius, boolean canDeactivateOperators,
			boolean inDebug) {
		return new TuningProps(minProbabilityValue, maxProbabilityValue, tuningWeightageForCost,
				probabilityWeightageForPrevoius, canDeactivateOperators, inDebug);
	}

	public static TuningProps copyOf(BalanceBounds instance) {
		if (instance instanceof TuningProps) {
			return (TuningProps) instance;
		}
		return ((Builder) builder()).setMinProbabilityValue(instance.minWeight())
				.setMaxProbabilityValue(instance.maxWeight()).setTuningWeightageForCost(instance.wallCost())
				.setProbabilityWeightageForPrevoius(instance.weightPenalty())
				.setCanDeactivateOperators(instance.killEnabled()).setInDebug(instance.enabledFlag()).build();
	}

	public static InitialStage builder() {
		return new Builder();
	}

	@Generated(from = "AbstractOperatorProbabilityTunerPropertyItem", generator = "Immutables")
	@NotThreadSafe
	public static final class Builder implements BuildStage, CanDeactivateOperatorsStage, InDebugStage,
			MaxProbabilityValueStage, InitialStage, ProbabilityWeightageForPrevoiusStage, TuningWeightageForCostStage {
		private static final long INIT_BIT_MIN_PROBABILITY_VALUE = 1L;
		private static final long INIT_BIT_MAX_PROBABILITY_VALUE = 2L;
		private static final long INIT_BIT_TUNING_WEIGHTAGE_FOR_COST = 4L;
		private static final long INIT_BIT_PROBABILITY_WEIGHTAGE_FOR_PREVOIUS = 8L;
		private static final long INIT_BIT_CAN_DEACTIVATE_OPERATORS = 16L;
		private static final long INIT_BIT_IN_DEBUG = 32L;
		// Bits of the attributes that are still unset
		private long initBits = 63L;
		private double minProbabilityValue;
		private double maxProbabilityValue;
		private double tuningWeightageForCost;
		private double probabilityWeightageForPrevoius;
		private boolean canDeactivateOperators;
		private boolean inDebug;

		private Builder() {}

		@CanIgnoreReturnValue
		public final Builder setMinProbabilityValue(double minProbabilityValue) {
			checkNotIsSet(minProbabilityValueIsSet(), "minProbabilityValue");
			this.minProbabilityValue = minProbabilityValue;
			initBits &= ~1L;
			return this;
		}

		@CanIgnoreReturnValue
		public final Builder setMaxProbabilityValue(double maxProbabilityValue) {
			checkNotIsSet(maxProbabilityValueIsSet(), "maxProbabilityValue");
			this.maxProbabilityValue = maxProbabilityValue;
			initBits &= ~2L;
			return this;
		}

		@CanIgnoreReturnValue
		public final Builder setTuningWeightageForCost(double tuningWeightageForCost) {
			checkNotIsSet(tuningWeightageForCostIsSet(), "tuningWeightageForCost");
			this.tuningWeightageForCost = tuningWeightageForCost;
			initBits &= ~4L;
			return this;
		}

		@CanIgnoreReturnValue
		public final Builder setProbabilityWeightageForPrevoius(double probabilityWeightageForPrevoius) {
			checkNotIsSet(probabilityWeightageForPrevoiusIsSet(), "probabilityWeightageForPrevoius");
			this.probabilityWeightageForPrevoius = probabilityWeightageForPrevoius;
			initBits &= ~8L;
			return this;
		}

		@CanIgnoreReturnValue
		public final Builder setCanDeactivateOperators(boolean canDeactivateOperators) {
			checkNotIsSet(canDeactivateOperatorsIsSet(), "canDeactivateOperators");
			this.canDeactivateOperators = canDeactivateOperators;
			initBits &= ~0x10L;
			return this;
		}

		@CanIgnoreReturnValue
		public final Builder setInDebug(boolean inDebug) {
			checkNotIsSet(inDebugIsSet(), "inDebug");
			this.inDebug = inDebug;
			initBits &= ~0x20L;
			return this;
		}

		@Override
		public TuningProps build() {
			checkRequiredAttributes();
			return new TuningProps(minProbabilityValue, maxProbabilityValue, tuningWeightageForCost,
					probabilityWeightageForPrevoius, canDeactivateOperators, inDebug);
		}

		private boolean minProbabilityValueIsSet() {
			return (initBits & 1L) == 0L;
		}

		private boolean maxProbabilityValueIsSet() {
			return (initBits & 2L) == 0L;
		}

		private boolean tuningWeightageForCostIsSet() {
			return (initBits & 4L) == 0L;
		}

		private boolean probabilityWeightageForPrevoiusIsSet() {
			return (initBits & 8L) == 0L;
		}

		private boolean canDeactivateOperatorsIsSet() {
			return (initBits & 0x10L) == 0L;
		}

		private boolean inDebugIsSet() {
			return (initBits & 0x20L) == 0L;
		}

		private static void checkNotIsSet(boolean isSet, String name) {
			if (isSet) {
				throw new IllegalStateException(
						"Builder of OperatorProbabilityTunerPropertyItem is strict, attribute is already set: "
								.concat(name));
			}
		}

		private void checkRequiredAttributes() {
			if (initBits != 0L) {
				throw new IllegalStateException(formatRequiredAttributesMessage());
			}
		}

		private String formatRequiredAttributesMessage() {
			List<String> attributes = new ArrayList<>();
			if (!minProbabilityValueIsSet()) {
				attributes.add("minProbabilityValue");
			}
			if (!maxProbabilityValueIsSet()) {
				attributes.add("maxProbabilityValue");
			}
			if (!tuningWeightageForCostIsSet()) {
				attributes.add("tuningWeightageForCost");
			}
			if (!probabilityWeightageForPrevoiusIsSet()) {
				attributes.add("probabilityWeightageForPrevoius");
			}
			if (!canDeactivateOperatorsIsSet()) {
				attributes.add("canDeactivateOperators");
			}
			if (!inDebugIsSet()) {
				attributes.add("inDebug");
			}
			return "Cannot build OperatorProbabilityTunerPropertyItem, some of required attributes are not set "
					+ attributes;
		}

		@Override
		@CanIgnoreReturnValue
		public MaxProbabilityValueStage minProbabilityValue(double minProbabilityValue) {
			return setMinProbabilityValue(minProbabilityValue);
		}

		@Override
		@CanIgnoreReturnValue
		public TuningWeightageForCostStage maxProbabilityValue(double maxProbabilityValue) {
			return setMaxProbabilityValue(maxProbabilityValue);
		}

		@Override
		@CanIgnoreReturnValue
		public ProbabilityWeightageForPrevoiusStage tuningWeightageForCost(double tuningWeightageForCost) {
			return setTuningWeightageForCost(tuningWeightageForCost);
		}

		@Override
		@CanIgnoreReturnValue
		public CanDeactivateOperatorsStage probabilityWeightageForPrevoius(double probabilityWeightageForPrevoius) {
			return setProbabilityWeightageForPrevoius(probabilityWeightageForPrevoius);
		}

		@Override
		@CanIgnoreReturnValue
		public InDebugStage canDeactivateOperators(boolean canDeactivateOperators) {
			return setCanDeactivateOperators(canDeactivateOperators);
		}

		@Override
		@CanIgnoreReturnValue
		public BuildStage inDebug(boolean inDebug) {
			return setInDebug(inDebug);
		}
	}

	@Generated(from = "AbstractOperatorProbabilityTunerPropertyItem", generator = "Immutables")
	public interface MinProbabilityValueStage {
		MaxProbabilityValueStage minProbabilityValue(double minProbabilityValue);
	}

	@Generated(from = "AbstractOperatorProbabilityTunerPropertyItem", generator = "Immutables")
	public interface InitialStage extends MinProbabilityValueStage {}

	@Generated(from = "AbstractOperatorProbabilityTunerPropertyItem", generator = "Immutables")
	public interface MaxProbabilityValueStage {
		TuningWeightageForCostStage maxProbabilityValue(double maxProbabilityValue);
	}

	@Generated(from = "AbstractOperatorProbabilityTunerPropertyItem", generator = "Immutables")
	public interface TuningWeightageForCostStage {
		ProbabilityWeightageForPrevoiusStage tuningWeightageForCost(double tuningWeightageForCost);
	}

	@Generated(from = "AbstractOperatorProbabilityTunerPropertyItem", generator = "Immutables")
	public interface ProbabilityWeightageForPrevoiusStage {
		CanDeactivateOperatorsStage probabilityWeightageForPrevoius(double probabilityWeightageForPrevoius);
	}

	@Generated(from = "AbstractOperatorProbabilityTunerPropertyItem", generator = "Immutables")
	public interface CanDeactivateOperatorsStage {
		InDebugStage canDeactivateOperators(boolean canDeactivateOperators);
	}

	@Generated(from = "AbstractOperatorProbabilityTunerPropertyItem", generator = "Immutables")
	public interface InDebugStage {
		BuildStage inDebug(boolean inDebug);
	}

	@Generated(from = "AbstractOperatorProbabilityTunerPropertyItem", generator = "Immutables")
	public interface BuildStage {
		TuningProps build();
	}
}
