package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import org.immutables.value.Value;

/**
 * Style of the weights balancer immutables: Abstract* types generate immutables named without the
 * prefix.
 */
@Value.Style(
		typeAbstract={"Abstract*"},
		typeImmutable="*")
public @interface WeightsBalancerMarker {}
