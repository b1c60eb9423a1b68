package com.valtavo.jopt.config.types.rl;

import com.valtavo.jopt.config.types.AbstractStyle;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Optional;
import java.util.Map;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Jackson reads and writes the generated BurstSegment, so the JSON names are those of the
 * JsonProperty annotations. "algo" and "steps" are required; the Optional parts and the map may be
 * absent from the JSON.
 */
@Schema(description = "One segment = run a chosen algorithm for N single steps with optional overrides.")
@JsonDeserialize(as = BurstSegment.class)
@JsonSerialize(as = BurstSegment.class)
@Value.Immutable
@AbstractStyle
abstract class AbstractBurstSegment {

	/**
	 * Algorithm id as declared in OptimizationSchemeOptions (e.g., "SA", "GA").
	 */
	@JsonProperty(value = "algo", required = true)
	@Schema(description = "Algorithm id as declared in OptimizationSchemeOptions (e.g., 'SA', 'GA').")
	@Value.Parameter
	public abstract String algo();

	/**
	 * Number of performSingleStep() calls for this segment.
	 */
	@JsonProperty(value = "steps", required = true)
	@Schema(description = "Number of performSingleStep() calls for this segment.")
	@Value.Parameter
	public abstract int steps();

	/**
	 * Guardrail in ms for this segment (0 = ignore).
	 */
	@JsonProperty(value = "maxMillis")
	@Schema(description = "Guardrail in ms for this segment (0 = ignore).")
	@Value.Default
	public long maxMillis() {
		// A segment whose JSON leaves out "maxMillis" gets 0, which means no time guardrail for
		// that segment.
		return 0L;
	}

	/**
	 * Operator selector control.
	 */
	@JsonProperty("operatorControl")
	@Schema(description = "Operator selector control.")
	@Value.Parameter
	public abstract Optional<OperatorControl> operatorControl();

	/**
	 * SA-specific knobs (if algo == SA).
	 */
	@JsonProperty("saKnobs")
	@Schema(description = "SA-specific knobs (if algo == SA).")
	@Value.Parameter
	public abstract Optional<SAKnobs> saKnobs();

	/**
	 * GA-specific knobs (if algo == GA).
	 */
	@JsonProperty("gaKnobs")
	@Schema(description = "GA-specific knobs (if algo == GA).")
	@Value.Parameter
	public abstract Optional<GAKnobs> gaKnobs();

	/**
	 * Additive changes to cost weights for this segment, clamped inside the engine.
	 */
	@JsonProperty("weightDeltas")
	@Schema(description = "Additive changes to cost weights for this segment, clamped inside the engine.")
	@Value.Parameter
	public abstract Map<String, Double> weightDeltas();
}
