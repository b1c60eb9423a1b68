/*
 * Marks zone-code classes, and its Jackson and OpenAPI annotations choose the concrete class from
 * the value of the "typeName" field in the JSON. Because the property is EXISTING_PROPERTY,
 * Jackson reads typeName to pick a subtype but does not write it, so each subtype must expose
 * typeName as an ordinary property, as ZoneNumber does.
 */
package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

/**
 * Discriminated union for a zone's code or identifier.
 *
 * <p>Subtypes are {@link ZoneNumber} and {@link UKPostCode}.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "typeName"
)
@JsonSubTypes({
        // Each name here must match its DiscriminatorMapping value below, so that deserialization
        // and the published schema agree.
        @JsonSubTypes.Type(value = ZoneNumber.class, name = "ZoneNumber"),
        @JsonSubTypes.Type(value = UKPostCode.class, name = "UKPostCode")
})
@Schema(
        description = "A geographic zone identifier attached to nodes and resources for territory-based routing. " +
                "Subtypes include numeric zone codes (for general territory partitioning) and UK post codes " +
                "(for UK-specific postal district matching).",
        discriminatorProperty = "typeName",
        discriminatorMapping = {
                @DiscriminatorMapping(value = "ZoneNumber", schema = ZoneNumber.class),
                @DiscriminatorMapping(value = "UKPostCode", schema = UKPostCode.class)
        },
        oneOf = {ZoneNumber.class, UKPostCode.class})
public interface ZoneCodeType {
}
