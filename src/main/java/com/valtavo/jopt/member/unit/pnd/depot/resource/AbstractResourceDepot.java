/*
 * Holds a resource's load capacities and measures them in matched units: a load value is
 * multiplied by the unit its load id has in capacityUnitMap, or by 1 when the id is absent. A
 * search array places capacities at fixed positions so callers can look them up by index.
 * invokeSearchArray builds that array from an id array, and addAndUpdate resizes it and fills it
 * again from each capacity's stored search index. A running total of matched load is kept in a
 * field that subclasses add to and that resetDerivedState clears.
 */
package com.valtavo.jopt.member.unit.pnd.depot.resource;

import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.depot.AbstractItemDepot;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang3.ArrayUtils;

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractResourceDepot extends AbstractItemDepot<ILoadCapacity> implements IResourceDepot {

    /**
     * Upper bound in matched units; this class stores and reports it but compares no load against
     * it.
     */
    private final double maximalTotalCapacity;
    /**
     * Units one load value of a load id takes in the depot; ids not in the map take 1.
     */
    private final Map<String, Double> capacityUnitMap;
    /**
     * Running sum of matched load, changed only through addToCurrentTotalMatchLoad and reset to 0
     * by resetDerivedState; addAndUpdate adds the difference when a capacity is replaced.
     */
    private double currentTotalMatchedLoad = 0.0;
    /**
     * Capacities by search index, rebuilt by invokeSearchArray and addAndUpdate.
     */
    private ILoadCapacity[] searchArray = new ILoadCapacity[0];

    /**
     * Starts with an empty mutable unit map, so every load id counts 1 unit per load value until
     * the map is filled.
     */
    protected AbstractResourceDepot(String depotId, double maximalTotalCapacity) {
        this(depotId, maximalTotalCapacity, new HashMap<>());
    }

    protected AbstractResourceDepot(String depotId, double maximalTotalCapacity, Map<String, Double> capacityUnitMap) {
        super(depotId);
        this.maximalTotalCapacity = maximalTotalCapacity;
        // The map is kept as given, not copied, so later changes by the caller or through
        // getCapacityUnitMap change every match-load calculation.
        this.capacityUnitMap = capacityUnitMap;
    }

    @JsonIgnore
    public Map<String, Double> getCapacityUnitMap() {
        // Returns the live map, not a copy; it is left out of JSON.
        return capacityUnitMap;
    }

    @Override
    public double getMaximalTotalCapacity() {
        return maximalTotalCapacity;
    }

    @Override
    public double getCurrentTotalMatchedLoad() {
        return currentTotalMatchedLoad;
    }

    /**
     * Takes signed amounts; a negative value lowers the total.
     */
    protected void addToCurrentTotalMatchLoad(double matchedLoad) {
        currentTotalMatchedLoad += matchedLoad;
    }

    @Override
    protected void resetDerivedState() {
        currentTotalMatchedLoad = 0.0;
    }

    /**
     * Items added while copying go through the same post-add step as a normal add.
     */
    @Override
    protected void postAddOnCopy(ILoadCapacity item) {
        postAdd(item);
    }

    @Override
    public double calculateMatchLoad(String loadId, double loadValue) {
        // Example: unit 2.5 for id "A" and load value 4 give 10 matched units; an id not in the
        // map gives 4.
        return loadValue * capacityUnitMap.getOrDefault(loadId, 1.0);
    }

    @Override
    public double inverseCalculateMatchLoad(String loadId, double matchedLoad) {
        // Inverse of calculateMatchLoad: 10 matched units of "A" with unit 2.5 give 4. A unit of 0
        // makes the double division return infinity or NaN.
        return matchedLoad / capacityUnitMap.getOrDefault(loadId, 1.0);
    }

    /**
     * The units one load value of the id takes.
     */
    @Override
    public double getPerKilometerCostFactor(String capacityId) {
        return capacityUnitMap.getOrDefault(capacityId, 1.0);
    }

    /**
     * The units one load value of the id takes, so left load costs by the room it holds.
     */
    @Override
    public double getEmtpyAtEndOfRouteFactor(String capacityId) {
        return capacityUnitMap.getOrDefault(capacityId, 1.0);
    }

    /**
     * Capacities of the same id are merged by their own merge rule.
     */
    @Override
    public Optional<ILoadCapacity> mergeItem(ILoadCapacity item1, ILoadCapacity item2) {
        // Null inputs or different ids give no merge; item1's id must not be null, as equals is
        // called on it.
        if (item1 == null || item2 == null || !item1.getId().equals(item2.getId())) {
            return Optional.empty();
        }
        return item1.merge(item2);
    }

    @Override
    public void invokeSearchArray(String[] newIdArray) {
        // The array is replaced with one the size of the id array, so unlisted capacities get no
        // slot and listed ids without a capacity stay null.
        searchArray = new ILoadCapacity[newIdArray.length];
        getItems().forEach(c -> {
            // The position of the id becomes its search index; ArrayUtils.indexOf returns -1 when
            // absent, e.g. ids {"A","B"} give "B" index 1 and "C" index -1.
            int index = ArrayUtils.indexOf(newIdArray, c.getId());
            c.setSearchIndex(index);
            if (index >= 0) {
                searchArray[index] = c;
            }
        });
    }

    public int getSearchArraySize() {
        return searchArray.length;
    }

    @Override
    public Optional<ILoadCapacity> getLoadCapacityBySearchIndex(int searchIndex) {
        // Out-of-range indexes, including -1 from an unlisted id, give empty rather than throwing.
        if (searchIndex < 0 || searchIndex >= searchArray.length) {
            return Optional.empty();
        }
        return Optional.ofNullable(searchArray[searchIndex]);
    }

    /**
     * Capacities are taken as they are (a capacity of a known id replaces the old one) and keep
     * their search index.
     */
    @Override
    public void addAndUpdate(List<ILoadCapacity> capacities, int searchArraySize) {
        // Resizing keeps entries up to the smaller length; a shrink drops the tail and a growth
        // leaves new slots null.
        if (searchArray.length != searchArraySize) {
            ILoadCapacity[] resized = new ILoadCapacity[searchArraySize];
            System.arraycopy(searchArray, 0, resized, 0, Math.min(searchArray.length, searchArraySize));
            searchArray = resized;
        }
        // Current items are placed again by their stored index, refilling slots after the resize.
        getItems().forEach(this::putSearchIndex);
        for (ILoadCapacity capacity : capacities) {
            Optional<ILoadCapacity> old = get(capacity.getId());
            if (old.isPresent()) {
                replace(old.get(), capacity);
                // A replacement moves the running total by the change in matched load: old load 3,
                // new load 5 and unit 2 add 10 - 6 = 4.
                addToCurrentTotalMatchLoad(calculateMatchLoad(capacity.getId(), capacity.getCurrentLoad())
                        - calculateMatchLoad(capacity.getId(), old.get().getCurrentLoad()));
            } else {
                add(capacity);
            }
            // Each incoming capacity is placed by its own stored search index; putSearchIndex
            // skips indexes outside the new size.
            putSearchIndex(capacity);
        }
    }

    private void putSearchIndex(ILoadCapacity capacity) {
        int index = capacity.getSearchIndex();
        if (index >= 0 && index < searchArray.length) {
            searchArray[index] = capacity;
        }
    }
}
