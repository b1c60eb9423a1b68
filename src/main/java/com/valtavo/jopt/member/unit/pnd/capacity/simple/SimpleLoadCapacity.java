/*
 * Models one capacity slot with a current load and a maximum, and works out what happens when a
 * route visits a load there. visit turns the load into a signed change and clips it against
 * underload, against the individual maximum and against the matched resource depot's remaining
 * capacity. It then builds a new capacity with the updated load and pickup time instead of
 * changing this one. The load's visited copy, the new capacity, the violation amounts and the
 * exchange codes go back together in a VisitLoadCapacityExchangeHelper, while merge combines two
 * capacities by adding their current loads.
 */
package com.valtavo.jopt.member.unit.pnd.capacity.simple;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.pnd.capacity.AbstractLoadCapacity;
import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.valtavo.jopt.member.unit.pnd.load.timed.ITimedLoad;
import com.valtavo.jopt.member.unit.pnd.loadexchange.VisitLoadCapacityExchangeHelper;
import com.valtavo.jopt.member.unit.pnd.loadexchange.VisitLoadCapacityExchangeHelper.ExchangeCode;
import com.valtavo.jopt.member.unit.pnd.util.LoadDiagnostics;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@JsonTypeName(SimpleLoadCapacity.TYPE_NAME)
public class SimpleLoadCapacity extends AbstractLoadCapacity {

    /**
     * Shared by the JsonTypeName annotation and typeName(), so the registered subtype name and the
     * serialized discriminator stay equal.
     */
    public static final String TYPE_NAME = "SimpleLoadCapacity";

    /**
     * Jackson builds instances from these three JSON fields, and getMaxCapacityValue writes
     * maxCapacityValue back out, so a serialized capacity reads back in with the same maximum.
     */
    @JsonCreator
    public SimpleLoadCapacity(@JsonProperty("loadCapacityId") String loadCapacityId,
                              @JsonProperty("maxCapacityValue")int maxCapacityValue,
                              @JsonProperty("currentLoad") int currentLoad ) {
        super(loadCapacityId, maxCapacityValue, currentLoad);
    }

    @JsonProperty("maxCapacityValue")
    @Schema(description= "The maximum individual load capacity of this depot entry.", example = "100")
    public int getMaxCapacityValue() {
        // The int cast truncates any fractional maximum toward zero.
        return (int) this.getMaximalIndividualLoadCapacity();
    }

    @Override
    public Optional<ILoadCapacity> merge(ILoadCapacity itemTwo) {
        // The result keeps this capacity's id and maximum and the sum of both current loads
        // truncated to int, ignores itemTwo's id and maximum, and is never empty; loads 30 and 45
        // with maximum 50 give 75, since the sum is not capped.
        ILoadCapacity ret = new SimpleLoadCapacity(this.getId()
                ,(int) this.getMaximalIndividualLoadCapacity()
                ,(int) (this.getCurrentLoad() + itemTwo.getCurrentLoad()));
        // The merged capacity keeps this one's search index.
        ret.setSearchIndex(this.getSearchIndex());
        return Optional.of(ret);
    }

    @Override
    public VisitLoadCapacityExchangeHelper visit(ILoad load, IResourceDepot orgResourceDepot, double totalMatchedLeftCapacity, ILogicEntityRoute route, long resourceArrivalTime) {
        double underloadAmount = 0;
        double overloadAmount = 0;
        double totalOverloadAmount = 0;
        boolean matchBasedUnderload = false;
        boolean matchBasedOverload = false;
        boolean matchBasedTotalOverload = false;
        double overloadPreventValue;
        // Requests count positive and other loads negative, and the new current load is
        // currentLoad - appliedLoad, so a request lowers it and any other load raises it.
        double visitLoadValue = (load.isRequest() ? 1 : -1) * load.getAdjustedLoadValue(this);
        // Calculate the load value considering any underload or overload
        double appliedLoad = visitLoadValue;
        // For underload
        if (this.getCurrentLoad() - visitLoadValue < 0) {
            matchBasedUnderload = true;
            if (load.isFuzzyVisit()) {
                // For fuzzy scenario, adjust load to max allowed underload
                appliedLoad = this.getCurrentLoad();
                // Check underload amount
                underloadAmount = (this.getCurrentLoad() - visitLoadValue);
            } else {
                appliedLoad = .0;
                underloadAmount = -visitLoadValue;
            }
        }
        // For overload
        if (this.getCurrentLoad() - visitLoadValue > this.getMaximalIndividualLoadCapacity()) {
            matchBasedOverload = true;
            if (load.isFuzzyVisit()) {
                // For fuzzy scenario, adjust load to max allowed overload
                appliedLoad =  -((this.getMaximalIndividualLoadCapacity()) - this.getCurrentLoad());
                // Check overload amount
                overloadAmount = (this.getCurrentLoad() - visitLoadValue - this.getMaximalIndividualLoadCapacity());
            } else {
                appliedLoad = .0;
                overloadAmount = -visitLoadValue;
            }
        }

        String loadId = load.getId();
        // Converts the load into the matched resource depot's units so it can be compared with
        // totalMatchedLeftCapacity.
        double transformedLoadValue = orgResourceDepot.calculateMatchLoad(loadId, visitLoadValue);
        // Resource Depot checks
        if (-transformedLoadValue > totalMatchedLeftCapacity) {
            overloadPreventValue = orgResourceDepot.inverseCalculateMatchLoad(loadId, totalMatchedLeftCapacity);
            // Force whole number for load based on user tolerance
            overloadPreventValue = toWholePiecesWithinTolerance(overloadPreventValue);
            // Adjust overload
            matchBasedTotalOverload = -visitLoadValue > overloadPreventValue;
        } else {
            // Zero here leaves matchBasedTotalOverload false, so the block below is skipped.
            overloadPreventValue = 0.0;
        }
        if(matchBasedTotalOverload) {
            if(load.isFuzzyVisit()) {
                // Truncate to whole pieces by casting to int
                overloadPreventValue = (int) -overloadPreventValue;
                appliedLoad = Math.max(appliedLoad, overloadPreventValue);
                totalOverloadAmount = (overloadPreventValue - visitLoadValue);
            } else {
                appliedLoad = .0;
                totalOverloadAmount = -visitLoadValue;
            }
        }

        List<ExchangeCode> visitExchangeCodes = new ArrayList<>();
        // A new object carries the result instead of this one changing, and the int cast truncates
        // a fractional load.
        ILoadCapacity targetLoadCapacity = new SimpleLoadCapacity(this.getId(),
                (int)this.getMaximalIndividualLoadCapacity(),
                (int)(this.getCurrentLoad() - appliedLoad));
        targetLoadCapacity.setSearchIndex(this.getSearchIndex());

        // Update loadPickUpTime
        Optional<Long>  optLoadPickupTime = this.getLoadPickupTime();

        // Without a recorded pickup time, the route's effective start time is used, so the
        // transport-time check below has a reference point.
        if (optLoadPickupTime.isPresent()){
            targetLoadCapacity.setLoadPickupTime(optLoadPickupTime.get());
        }else{
            targetLoadCapacity.setLoadPickupTime(route.getEffectiveRouteStartTime());
        }

        // Visit Load and Return
        ILoad visitedLoad = load.visited(this, appliedLoad, resourceArrivalTime);
        long maxTimeMillisExcess = 0;
        // Check max time constraints

        if (visitedLoad.isTimed() && (visitedLoad instanceof ITimedLoad)) {
            optLoadPickupTime = targetLoadCapacity.getLoadPickupTime();
            // 1. Resource is dropping a request or a reserve
            if (!visitedLoad.isRequest() && appliedLoad != .0) {
                targetLoadCapacity.setLoadPickupTime(resourceArrivalTime);
            }
            // 2. Resource is visiting (picking up) a request
            else if (optLoadPickupTime.isPresent() && visitedLoad.isRequest() && appliedLoad != .0) {
                // Check maximum transport time feasibility
                long maxTransportMillis = ((ITimedLoad) visitedLoad).getMaxTransportTimeMillis();
                // Example: pickup 1000, arrival 5000 and max transport 3000 give an excess of 1000
                // and a MAXTIME code, while a result of zero or less is reported as 0.
                maxTimeMillisExcess = resourceArrivalTime - optLoadPickupTime.get() - maxTransportMillis;
                if(maxTimeMillisExcess > 0) {
                    visitExchangeCodes.add(ExchangeCode.MAXTIME);
                } else {
                    maxTimeMillisExcess=0L;
                }
            }
        }

        ///////////////
        // Set the error codes, for diagnostics and reporting
        ///////////////
        if (matchBasedUnderload) {
            visitExchangeCodes.add(ExchangeCode.UNDERLOAD);
        }
        if (matchBasedOverload) {
            visitExchangeCodes.add(ExchangeCode.OVERLOAD);
        }
        if (matchBasedTotalOverload) {
            visitExchangeCodes.add(ExchangeCode.TOTAL_OVERLOAD);
        }
        // OK is added only when no violation code was recorded, so it never appears alongside
        // another code.
        if (visitExchangeCodes.isEmpty()) {
            visitExchangeCodes.add(ExchangeCode.OK);
        }

        return new VisitLoadCapacityExchangeHelper(visitedLoad, targetLoadCapacity, underloadAmount, overloadAmount, totalOverloadAmount, maxTimeMillisExcess, visitExchangeCodes);
    }    

    @Override
    @Schema(description = "The typeName of the object", name = "typeName", required = true, defaultValue = "SimpleLoadCapacity", example = "SimpleLoadCapacity")
    @JsonProperty("typeName")
    @Value.Default
    public String typeName() {
        return TYPE_NAME;
    }

    @Override
    public String toString() {
        return LoadDiagnostics.describeLoadCapacity(this);
    }
}
