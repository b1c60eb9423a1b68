/*
 * Defines the value type that pairs a list of violations with an element id; Immutables generates
 * RouteElementViolationsContainer, whose of(violations, elementId) copies the list and rejects a
 * null id.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation;

import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
@ImmutableStyle2
public abstract class AbstractRouteElementViolationsContainer {

	@Value.Parameter
	public abstract List<IViolation> violations();

	@Value.Parameter
	public abstract String elementId();

}
