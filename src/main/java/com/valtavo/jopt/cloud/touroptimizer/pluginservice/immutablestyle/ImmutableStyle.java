/*
 * Immutables style: builders are strict and staged, and an Abstract* type yields an immutable type
 * named without that prefix.
 */
package com.valtavo.jopt.cloud.touroptimizer.pluginservice.immutablestyle;

import org.immutables.value.Value;

@Value.Style(
    strictBuilder = true,
    stagedBuilder = true,
    typeAbstract = "Abstract*",
    typeImmutable = "*")
public @interface ImmutableStyle {}
