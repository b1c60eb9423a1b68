package com.valtavo.jopt.config.types.rl;

import com.valtavo.jopt.config.types.AbstractStyle;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Optional;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Specifies the values for the tempScale and neighborhoodSize hyperparameters
 */
@JsonDeserialize(as = SAKnobs.class)
@JsonSerialize(as = SAKnobs.class)
@Value.Immutable
@AbstractStyle
abstract class AbstractSAKnobs {

	/**
	 * Specifies the temperature scale.
	 */
	@JsonProperty("tempScale")
	@Value.Parameter
	public abstract Optional<Double> tempScale();

	/**
	 * Gets the neighborhoodSize
	 */
	@JsonProperty("neighborhoodSize")
	@Value.Parameter
	public abstract Optional<Integer> neighborhoodSize();
}
