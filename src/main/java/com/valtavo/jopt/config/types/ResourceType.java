/*
 * Marks resource definitions as one polymorphic type: Jackson picks the concrete class from the
 * JSON's "typeName" value, and the Schema annotation documents the same mapping.
 */
package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

/**
 * EXISTING_PROPERTY makes Jackson read "typeName" to choose the subtype but not write it, so the
 * subtype must serialize that property itself.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "typeName"
)
@JsonSubTypes({
    // A new subtype needs an entry here and in the Schema mapping below, so both stay in step.
    @JsonSubTypes.Type(value = CapacityResource.class, name = "Capacity"),
})
@Schema(
		description = "The polymorphic resource definition used in the optimization input. Currently supports capacity-based resources that carry working hours, location, and optional depot/load capacity configuration.",
		discriminatorProperty = "typeName",
		discriminatorMapping = {
	        @DiscriminatorMapping(value = "Capacity", schema = CapacityResource.class)
	    },
	    oneOf = { CapacityResource.class }
)
public interface ResourceType {

}
