/*
 * Declares the operations callers use on a node's depot of loads: adding, removing and looking up
 * loads by id, copying the depot fully, partly or as an empty shell, and reading its summary
 * flags. Jackson and the OpenAPI schema choose the concrete class from the typeName property, with
 * SimpleNodeDepot as the only registered subtype.
 */
package com.valtavo.jopt.member.unit.pnd.depot.node;

import com.valtavo.jopt.member.unit.pnd.depot.node.simple.SimpleNodeDepot;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.Optional;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "typeName")
@JsonSubTypes({
        @JsonSubTypes.Type(value = SimpleNodeDepot.class, name = "SimpleNodeDepot")
})
@Schema(
        description = "The NodeDepot type",
        discriminatorProperty = "typeName",
        discriminatorMapping =
                {@DiscriminatorMapping(
                        value = "SimpleNodeDepot",
                        schema = SimpleNodeDepot.class)},
        oneOf = {SimpleNodeDepot.class})
public interface INodeDepot {

    String typeName();

    String getDepotId();

    boolean add(ILoad load);

    void add(List<ILoad> loads);

    boolean remove(ILoad load);

    Optional<ILoad> get(String id);

    INodeDepot createWith(List<ILoad> loads);

    // Returns a depot of the same type with no loads, and AbstractNodeDepot builds createWith,
    // copy and partialCopy on it.
    INodeDepot createEmptyCopy();

    // Derived summary flags are left out of JSON and the schema.
    @JsonIgnore
    @Schema(hidden = true)
    boolean hasFlexLoad();

    @JsonIgnore
    @Schema(hidden = true)
    boolean hasTimedLoad();

    Optional<ILoad> replaceWithCopy(String id);

    INodeDepot partialCopy();

    List<ILoad> getItems();

    void invokeSearchArray(String[] newIdArray);

    void setItems(List<ILoad> items);

    @JsonIgnore
    void setHasFlexLoad(boolean b);

    @JsonIgnore
    void setHasTimedLoads(boolean b);

    INodeDepot copy();

    @JsonIgnore
    @Schema(hidden = true)
    boolean isZeroLoad();

}
