/*
 * Marker type with no methods for the kind of an element connection, whose JSON form is resolved
 * by name: a "typeName" value of "Edge" selects EdgeElementConnection, and the API schema
 * describes that same single choice.
 */
package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

/**
 * EXISTING_PROPERTY makes Jackson read "typeName" to pick the subtype but not write it, so each
 * subtype must expose that property itself.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "typeName")
@JsonSubTypes({@JsonSubTypes.Type(value = EdgeElementConnection.class, name = "Edge")})
@Schema(description = "A precomputed connection (distance and driving time) between two elements (nodes or resources). " +
                "Used to supply custom or externally calculated travel data instead of relying on the optimizer's internal " +
                "distance calculation. Currently supports edge-based connections.",
        discriminatorProperty = "typeName",
        discriminatorMapping = {
                @DiscriminatorMapping(value = "Edge", schema = EdgeElementConnection.class)},
        oneOf = {EdgeElementConnection.class})
public interface ElementConnectionType
{
}
