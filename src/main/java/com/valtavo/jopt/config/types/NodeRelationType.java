/*
 * Marker type for the relation kinds held by NodeRelation.type. It declares no methods. Its only
 * role is to let Jackson, and the OpenAPI schema, choose one of four concrete relation classes
 * from the value of the JSON "typeName" property.
 */
package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

/**
 * With EXISTING_PROPERTY, Jackson reads "typeName" to pick the class but writes no separate type
 * id on output, so each subtype must expose "typeName" itself. For example, "SameVisitor" maps to
 * SameVisitorNodeRelation. A new subtype has to be added both here and in the Schema mapping below
 * to keep the two in step.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "typeName"
)
@JsonSubTypes(
    value = {
        @JsonSubTypes.Type(value = TimeWindowNodeRelation.class, name = "TimeWindow"),
        @JsonSubTypes.Type(value = DifferentVisitorNodeRelation.class, name = "DifferentVisitor"),
        @JsonSubTypes.Type(value = SameVisitorNodeRelation.class, name = "SameVisitor"),
        @JsonSubTypes.Type(value = MultiTimeWindowNodeRelation.class, name = "MultiTimeWindow")
    }
)
@Schema(description = "A relation that couples two or more nodes across time or resource assignment. Subtypes include time window relations (enforcing relative visit ordering with optional time gaps), same-visitor relations (requiring the same resource visits both nodes), different-visitor relations (requiring distinct resources), and multi-time-window relations.", discriminatorProperty = "typeName", oneOf = {TimeWindowNodeRelation.class, DifferentVisitorNodeRelation.class, SameVisitorNodeRelation.class, MultiTimeWindowNodeRelation.class}, discriminatorMapping = {@DiscriminatorMapping(value = "TimeWindow", schema = TimeWindowNodeRelation.class), @DiscriminatorMapping(value = "DifferentVisitor", schema = DifferentVisitorNodeRelation.class), @DiscriminatorMapping(value = "SameVisitor", schema = SameVisitorNodeRelation.class), @DiscriminatorMapping(value = "MultiTimeWindow", schema = MultiTimeWindowNodeRelation.class)})
public interface NodeRelationType {
}
