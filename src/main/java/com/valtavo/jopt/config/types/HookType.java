package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.hook.AbstractMaxDistanceConstructionHook;
import com.valtavo.jopt.member.unit.hook.MaxDistanceConstructionHook;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

/**
 * Polymorphic base of the hooks a construction hook holds. The subtype is chosen from the
 * existing "typeName" property, which each hook writes itself.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "typeName")
@JsonSubTypes({
        // The name must equal the "typeName" the hook writes itself, or Jackson finds no subtype.
        // A new hook needs an entry here and in the Schema discriminatorMapping and oneOf below.
        @JsonSubTypes.Type(value = MaxDistanceConstructionHook.class, name = AbstractMaxDistanceConstructionHook.TYPE_NAME)})
@Schema(description = "A hook that is applied during a construction run, for example to modify the max distance of routes.",
        discriminatorProperty = "typeName",
        discriminatorMapping = {
                @DiscriminatorMapping(value = AbstractMaxDistanceConstructionHook.TYPE_NAME, schema = MaxDistanceConstructionHook.class)},
        oneOf = {MaxDistanceConstructionHook.class})
public interface HookType {
}
