package com.valtavo.jopt.member.unit.pnd.depot.resource;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.pnd.depot.resource.simple.SimpleResourceDepot;
import com.valtavo.jopt.member.unit.pnd.loadexchange.DepotVisitExchange;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.Optional;

/**
 * The depot a resource carries: load capacities, filled and emptied by visiting node depots.
 * Loads count against the total capacity in matched units (load value times the unit of its
 * load id).
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "typeName")
@JsonSubTypes({
        // The name must equal the value typeName() returns, since the discriminator is that
        // existing property.
        @JsonSubTypes.Type(value = SimpleResourceDepot.class, name = SimpleResourceDepot.TYPE_NAME)
})
@Schema(
        description = "The ResourceDepot type",
        discriminatorProperty = "typeName",
        discriminatorMapping =
                {@DiscriminatorMapping(
                        value = SimpleResourceDepot.TYPE_NAME,
                        schema = SimpleResourceDepot.class)},
        oneOf = {SimpleResourceDepot.class})
public interface IResourceDepot {

    // Its value picks the subtype when reading JSON, so it must match a name listed in
    // @JsonSubTypes.
    String typeName();

    String getDepotId();

    boolean add(ILoadCapacity capacity);

    List<ILoadCapacity> getItems();

    /**
     * Adds the capacities, replacing those with the same id, and rebuilds the search array with
     * the given size.
     */
    void addAndUpdate(List<ILoadCapacity> capacities, int searchArraySize);

    /**
     * A new depot with the given capacities replacing those of the same id; this one is unchanged.
     */
    IResourceDepot createWith(List<ILoadCapacity> capacities);

    /**
     * Visits a node depot: its loads meet the capacities of the same search index.
     */
    DepotVisitExchange visit(INodeDepot nodeDepot, ILogicEntityRoute route, long arrivalTime);

    // Empty for an index out of range or for a slot holding no capacity.
    @JsonIgnore
    Optional<ILoadCapacity> getLoadCapacityBySearchIndex(int searchIndex);

    /**
     * Sets each capacity's search index to its id's position in the array, or -1 if absent.
     */
    void invokeSearchArray(String[] newIdArray);

    // Written as maximalUnitMatchedCapacity. It is measured in matched units (load value times the
    // unit of its id), not in raw load values.
    @com.fasterxml.jackson.annotation.JsonProperty("maximalUnitMatchedCapacity")
    double getMaximalTotalCapacity();

    // Runtime state of a route; it is not part of the JSON.
    @JsonIgnore
    double getCurrentTotalMatchedLoad();

    /**
     * The load value in matched units of the given load id.
     */
    double calculateMatchLoad(String loadId, double loadValue);

    /**
     * The load value of the given load id that makes up the matched units.
     */
    double inverseCalculateMatchLoad(String loadId, double matchedLoad);

    /**
     * Cost factor per kilometer of carrying the capacity with the given id.
     */
    double getPerKilometerCostFactor(String capacityId);

    /**
     * Cost factor of load of the given id left in the depot at the end of the route.
     */
    double getEmtpyAtEndOfRouteFactor(String capacityId);
}
