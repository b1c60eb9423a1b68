/*
 * Named handle to one weight in the property provider, read and written through optional getter
 * and setter functions that are excluded from JSON. evaluate, assign, transform and toAssignment
 * all go through these two functions. A missing getter yields -1.0 and a missing setter turns
 * writes into no-ops, each with a warning. The sensitivity factor defaults to 1.0 when not given.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize( as = WeightItem.class)
@JsonSerialize(as = WeightItem.class)
@Value.Immutable
@ImmutableStyle2
public abstract class WeightItemBase {

	private static final Logger logger =  LogManager.getLogger(WeightItemBase.class);

	@Value.Parameter
	public abstract String getName();

	@Value.Parameter
	@JsonIgnore
	public abstract Optional<Function<PropertyProviderHelper, Double>> getGetterFunction();


	@Value.Parameter
	@JsonIgnore
	public abstract Optional<BiConsumer<PropertyProviderHelper, Double>> getSetterFunction();


	@Value.Default
	public double getSensitivityFactor() {
		return 1.0;
	}

	@JsonIgnore
	public double evaluate(PropertyProviderHelper ph) {
		if (getGetterFunction().isEmpty() == false) {
			return getGetterFunction().get().apply(ph);
		}else {
			logger.warn("Getterfuncton is empty returning dummy value -1.0");
			return -1.0;
		}
	}

	@JsonIgnore
	public void assign(PropertyProviderHelper ph, double value) {
		if (getSetterFunction().isEmpty() == false) {
			getSetterFunction().get().accept(ph, value);
		} else {
			logger.warn("Setterfuncton is empty not setting anything.");
		}
	}


	@JsonIgnore
	public void transform(PropertyProviderHelper ph, Function<Double, Double> f) {
		assign(ph, f.apply(evaluate(ph)));
	}


	@JsonIgnore
	public WeightAssignment toAssignment(PropertyProviderHelper ph) {
		// The cast relies on this instance being a WeightItem; the value is read now, so later
		// changes do not alter the assignment.
		return WeightAssignment.of(
				(WeightItem) this,
				evaluate(ph));
	}

}
