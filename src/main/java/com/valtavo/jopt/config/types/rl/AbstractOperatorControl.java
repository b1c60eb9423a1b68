package com.valtavo.jopt.config.types.rl;

import com.valtavo.jopt.config.types.AbstractStyle;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Optional;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Tells how to set the operator mask.
 */
@JsonDeserialize(as = OperatorControl.class)
@JsonSerialize(as = OperatorControl.class)
@Value.Immutable
@AbstractStyle
public abstract class AbstractOperatorControl {

	/**
	 * Specifies the mode.
	 */
	@JsonProperty(value = "mode", required = true)
	@Value.Parameter
	public abstract AbstractOperatorControl.Mode mode();

	/**
	 * Specifies the weights to initialize with.
	 */
	@JsonProperty("weights")
	@Value.Parameter
	public abstract Optional<double[]> weights();

	/**
	 * Specifies the mask to initialize with.
	 */
	@JsonProperty("mask")
	@Value.Parameter
	public abstract Optional<int[]> mask();

	/**
	 * Specifies the boost.
	 */
	@JsonProperty("boost")
	@Value.Parameter
	public abstract Optional<String> boost();

	/**
	 * Specifies the boost factor.
	 */
	@JsonProperty("boostFactor")
	@Value.Default
	public double boostFactor() {
		// Used when the JSON leaves out "boostFactor". Per Mode, only BOOST names the factor; in
		// WEIGHTS and MASK mode it is still 1.0 unless given.
		return 1.0;
	}

	/**
	 * Which of the given values sets the operator mask.
	 */
	public enum Mode {
		/** The operators are weighted by {@code weights}. */
		WEIGHTS,
		/** The operators are switched on and off by {@code mask}. */
		MASK,
		/** The operator named by {@code boost} is boosted by {@code boostFactor}. */
		BOOST
	}
}
