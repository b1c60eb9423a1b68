/*
 * Defines a value type holding only a list of violations; Immutables generates
 * RouteViolationsContainer, which copies the given list into an immutable list on construction.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation;

import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
@ImmutableStyle2
public abstract class AbstractRouteViolationsContainer {

	@Value.Parameter
	public abstract List<IViolation> violations();

}
