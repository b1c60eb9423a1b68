/*
 * Common supertype for node kinds. Jackson turns it into GeoNode, EventNode or IdleEventNode
 * according to the JSON "typeName" value.
 */
package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "typeName"
)
@JsonSubTypes(
    value = {
        @JsonSubTypes.Type(value = GeoNode.class, name = "Geo"),
        @JsonSubTypes.Type(value = EventNode.class, name = "Event"),
        @JsonSubTypes.Type(value = IdleEventNode.class, name = "IdleEvent")
    }
)
@Schema(description = "The Nodetype that can contain different Nodes", discriminatorProperty = "typeName", oneOf = {GeoNode.class, EventNode.class, IdleEventNode.class}, discriminatorMapping = {@DiscriminatorMapping(value = "Geo", schema = GeoNode.class), @DiscriminatorMapping(value = "Event", schema = EventNode.class), @DiscriminatorMapping(value = "IdleEvent", schema = IdleEventNode.class)})
public interface NodeType {
    // Declaring typeName makes every node class supply the property that the EXISTING_PROPERTY
    // setting reads and serializes as the type name.
    public abstract String typeName();
}
