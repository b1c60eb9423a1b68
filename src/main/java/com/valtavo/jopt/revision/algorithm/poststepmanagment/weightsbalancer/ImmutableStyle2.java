/*
 * Immutables style: strict, staged builders; AbstractX types generate immutable classes named X.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import org.immutables.value.Value;

@Value.Style(
		strictBuilder = true,
		stagedBuilder = true,
		typeAbstract={"Abstract*"},
		typeImmutable="*")
public @interface ImmutableStyle2 {}
