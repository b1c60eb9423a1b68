package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * With strictBuilder, setting an attribute twice throws IllegalStateException, and with
 * stagedBuilder the required attributes must be set before build() is reachable. Renaming an
 * abstract type away from the "Abstract" prefix changes the generated class name that JSON
 * bindings such as RestOptimization refer to.
 */
@Value.Style(
  // Detect names starting with "Abstract" and strip it for generated type.
  typeAbstract = "Abstract*",
  // The generated immutable type gets the name without the "Abstract" prefix
  typeImmutable = "*",
  // Pass Swagger schema and JSON type name annotations to the generated types
  passAnnotations = {Schema.class, JsonTypeName.class},
  // Forbid setting an attribute more than once in a builder
  strictBuilder = true,
  // Enforce attribute presence check when using builder
  stagedBuilder = true,
  // Generated types are public.
  visibility = Value.Style.ImplementationVisibility.PUBLIC,
  // Types without attributes shall be singletons.
  attributelessSingleton = true,
  // Pass Swagger schema annotations to the generated JSON helper types
  additionalJsonAnnotations = {Schema.class}
)
@JsonSerialize
@JsonDeserialize
public @interface AbstractStyle {
}
