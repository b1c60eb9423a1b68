package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

/**
 * A pillar (anchored/captured) node that is locked to a specific resource and cannot be
 * reassigned during optimization. Subtypes include geo-pillar nodes (with latitude/longitude) and event-pillar nodes (non-geographical tasks).
 *
 * <p><em>Note:</em> A pillar node could either be a geo-pillar node or an event-pillar
 * node, event-pillar nodes are for any other tasks that are not applicable to geo-points.</p>
 */
@JsonTypeInfo(
	    use = JsonTypeInfo.Id.NAME,
	    include = JsonTypeInfo.As.EXISTING_PROPERTY,
	    property = "typeName"
	)
	@JsonSubTypes({
	    // These names must match the discriminatorMapping values in the Schema below, or the API
	    // docs and actual deserialization will disagree. Because the type id uses
	    // EXISTING_PROPERTY, Jackson reads "typeName" to pick the subtype but does not write it
	    // when serializing. Each subtype must therefore expose its own typeName with exactly these
	    // strings. An unknown name fails deserialization.
	    @JsonSubTypes.Type(value = GeoPillarNode.class, name = "GeoPillarNode"),
	    @JsonSubTypes.Type(value = EventPillarNode.class, name = "EventPillarNode")
	})
	@Schema(
	    description =
	        "A pillar (anchored/captured) node that is locked to a specific resource "
	      + "and cannot be reassigned during optimization. Subtypes include geo-pillar "
	      + "nodes (with latitude/longitude) and event-pillar nodes (non-geographical "
	      + "tasks).",
	    discriminatorProperty = "typeName",
	    discriminatorMapping = {
	        @DiscriminatorMapping(value = "GeoPillarNode",   schema = GeoPillarNode.class),
	        @DiscriminatorMapping(value = "EventPillarNode", schema = EventPillarNode.class)
	    },
	    oneOf = { GeoPillarNode.class, EventPillarNode.class }
	)
	public interface PillarType {
	}
