/*
 * Marks every node-level constraint payload that a Constraint carries in its type field; the
 * interface declares no methods, so callers tell subtypes apart by class. On deserialization
 * Jackson reads the typeName property and picks the class registered under that name. With
 * EXISTING_PROPERTY, Jackson writes no extra discriminator on output, so each subtype must expose
 * typeName itself. The thirteen names appear in the Jackson list, the OpenAPI discriminator
 * mapping and oneOf, so adding, renaming or dropping a subtype means editing all three together to
 * keep the schema matching what is actually accepted.
 */
package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

/**
 * Polymorphic base for all node-level constraints. Deserialization routes the concrete subtype
 * using the {@code typeName} discriminator.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "typeName")
@JsonSubTypes({
        // The name strings, not the class names, are what JSON documents contain, and several
        // differ from their classes. For example, an object with typeName "Type" becomes a
        // TypeConstraint, and "MagnetoNode" becomes a MagnetoNodeConstraint. Renaming a Java class
        // leaves the wire format unchanged, but editing a string here breaks any stored
        // configuration that uses the old name.
        @JsonSubTypes.Type(value = ConnectedConstraint.class, name = "ConnectedConstraint"),
        @JsonSubTypes.Type(value = BindingResourceConstraint.class, name = "BindingResource"),
        @JsonSubTypes.Type(value = ExcludingResourceConstraint.class, name = "ExcludingResource"),
        @JsonSubTypes.Type(value = ResourceLocationConstraint.class, name = "ResourceLocationConstraint"),
        @JsonSubTypes.Type(value = TypeConstraint.class, name = "Type"),
        @JsonSubTypes.Type(value = TypeWithExpertiseConstraint.class, name = "TypeWithExpertise"),
        @JsonSubTypes.Type(value = ZoneNumberConstraint.class, name = "ZoneNumberConstraint"),
        @JsonSubTypes.Type(value = UKPostCodeConstraint.class, name = "UKPostCodeConstraint"),
        @JsonSubTypes.Type(value = NodeColorMultiRouteConstraint.class, name = "NodeColorMultiRouteConstraint"),
        @JsonSubTypes.Type(value = AbsoluteNodeColorMultiRouteConstraint.class, name = "AbsoluteNodeColorMultiRouteConstraint"),
        @JsonSubTypes.Type(value = MagnetoNodeConstraint.class, name = "MagnetoNode"),
        @JsonSubTypes.Type(value = BitTypeConstraint.class, name = "BitType"),
        @JsonSubTypes.Type(value = BitTypeWithExpertiseConstraint.class, name = "BitTypeWithExpertise")})
@Schema(description = "A node-level constraint that restricts which resources may visit a node, or penalizes"
        + " undesirable assignments. Subtypes include binding/excluding resource constraints, type-based skill"
        + " matching (with optional expertise levels and cost models), zone number and UK post code territory"
        + " constraints, magneto (node-to-node attraction/repulsion) constraints, and multi-route node color"
        + " constraints.",
        discriminatorProperty = "typeName",
        discriminatorMapping = {
                @DiscriminatorMapping(value = "ConnectedConstraint", schema = ConnectedConstraint.class),
                @DiscriminatorMapping(value = "BindingResource", schema = BindingResourceConstraint.class),
                @DiscriminatorMapping(value = "ExcludingResource", schema = ExcludingResourceConstraint.class),
                @DiscriminatorMapping(value = "ResourceLocationConstraint", schema = ResourceLocationConstraint.class),
                @DiscriminatorMapping(value = "Type", schema = TypeConstraint.class),
                @DiscriminatorMapping(value = "TypeWithExpertise", schema = TypeWithExpertiseConstraint.class),
                @DiscriminatorMapping(value = "ZoneNumberConstraint", schema = ZoneNumberConstraint.class),
                @DiscriminatorMapping(value = "UKPostCodeConstraint", schema = UKPostCodeConstraint.class),
                @DiscriminatorMapping(value = "NodeColorMultiRouteConstraint", schema = NodeColorMultiRouteConstraint.class),
                @DiscriminatorMapping(value = "AbsoluteNodeColorMultiRouteConstraint", schema = AbsoluteNodeColorMultiRouteConstraint.class),
                @DiscriminatorMapping(value = "MagnetoNode", schema = MagnetoNodeConstraint.class),
                @DiscriminatorMapping(value = "BitType", schema = BitTypeConstraint.class),
                @DiscriminatorMapping(value = "BitTypeWithExpertise", schema = BitTypeWithExpertiseConstraint.class)},
        oneOf = {ConnectedConstraint.class, BindingResourceConstraint.class, ExcludingResourceConstraint.class,
                ResourceLocationConstraint.class, TypeConstraint.class, TypeWithExpertiseConstraint.class,
                ZoneNumberConstraint.class, UKPostCodeConstraint.class, NodeColorMultiRouteConstraint.class,
                AbsoluteNodeColorMultiRouteConstraint.class, MagnetoNodeConstraint.class, BitTypeConstraint.class,
                BitTypeWithExpertiseConstraint.class})
public interface ConstraintType {

}
