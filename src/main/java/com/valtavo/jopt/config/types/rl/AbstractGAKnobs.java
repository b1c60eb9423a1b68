/*
 * Immutable holder of optional genetic-algorithm settings for a burst segment; Immutables
 * generates GAKnobs from it, and Jackson reads and writes JSON through that generated class.
 */
package com.valtavo.jopt.config.types.rl;

import com.valtavo.jopt.config.types.AbstractStyle;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Optional;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(as = GAKnobs.class)
@JsonSerialize(as = GAKnobs.class)
@Value.Immutable
@AbstractStyle
abstract class AbstractGAKnobs {

	/**
	 * Each setting is an Optional, so a property missing from the JSON leaves that setting empty.
	 */
	@JsonProperty("mutationRate")
	@Value.Parameter
	public abstract Optional<Double> mutationRate();

	@JsonProperty("crossoverRate")
	@Value.Parameter
	public abstract Optional<Double> crossoverRate();

	@JsonProperty("selectionPressure")
	@Value.Parameter
	public abstract Optional<Integer> selectionPressure();
}
