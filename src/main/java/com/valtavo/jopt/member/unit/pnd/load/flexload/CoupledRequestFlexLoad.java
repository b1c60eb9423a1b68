/*
 * Models a request-type flexible load that also carries a map from node ids to lists of depot ids,
 * plus a separate coupled load value. The JSON creator rejects a null map, so a coupled load
 * always has at least an empty map; the convenience constructors keep the empty map from the field
 * initializer. Each state change (copy, visited, merge) builds a fresh instance through the
 * three-argument constructor. It then copies the map shallowly, along with the coupled value and
 * the search index, so the lists inside the map stay shared between the old and new loads.
 */
package com.valtavo.jopt.member.unit.pnd.load.flexload;

import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.random.RandomGenerator;

import org.immutables.value.Value;

@JsonTypeName(MixedFlexLoad.TYPE_NAME)
public class CoupledRequestFlexLoad extends RequestFlexLoad {
	
    /**
     * Maps a node id to its depot ids, and is serialized even when empty.
     */
    @JsonProperty("couplingMap")
	@JsonInclude(JsonInclude.Include.ALWAYS)
	private Map<String, List<String>> couplingMap = new HashMap<>();
    
    /**
     * Carried unchanged through copy, visited and merge; no method here derives it from the load
     * value.
     */
    private int coupledLoadValue = 0;
	
	public static final String TYPE_NAME = "CoupledRequestFlexLoad";

    @JsonCreator
    public CoupledRequestFlexLoad(
    		@JsonProperty("loadId") String loadId,
    		@JsonProperty("loadValue") int initialLoadValue,
    		@JsonProperty("isRequest") boolean initialIsRequest,
    		@JsonProperty("isFuzzyVisit") boolean isFuzzyVisit,
    		@JsonProperty("coupledLoadValue") int coupledLoadValue,
    		@JsonProperty("couplingMap") @JsonAlias({ "coupledDepotMap" }) Map<String, List<String>> couplingMap ) {
        super(loadId, initialLoadValue, initialIsRequest, isFuzzyVisit);

		// A null map is refused rather than defaulted, so the JSON must supply at least an empty
		// object for a load without coupling.
		if (couplingMap == null) {
			throw new IllegalStateException("The couplingMap of type \"" + TYPE_NAME + "\" with id \"" + loadId + "\" is missing. A coupled load needs the map of its coupled nodes (node id to depot ids). A load without coupling needs an empty map.");
		}
		
		this.coupledLoadValue = coupledLoadValue;
        // Stored by reference, so later changes the caller makes to this map show up here.
        this.couplingMap = couplingMap;
    }
    
    public CoupledRequestFlexLoad(String loadId, int initialLoadValue, boolean isFuzzyVisit) {
        super(loadId, initialLoadValue, true, isFuzzyVisit);
    }
    
    /**
     * Resolves to the superclass (id, value, isFuzzyVisit) constructor, so the load is a request
     * with isFuzzyVisit false.
     */
    public CoupledRequestFlexLoad(String loadId, int intialLoadValue) {
        super(loadId, intialLoadValue, false);
    }
    
    public void setCoupledDepotMap(Map<String, List<String>> couplingMap) {
    	// Copies the map, unlike the JSON creator; the lists inside are still shared with the
    	// caller.
    	this.couplingMap = new HashMap<>(couplingMap);
    }
    
    public String getRandomKey(RandomGenerator rng) {
    	if (this.couplingMap.isEmpty()) {
    		return null;
    	}
        // Skips a random count in [0, size) of keys in HashMap iteration order; with three keys
        // and nextInt(3) = 2, the third key iterated is returned.
        return this.couplingMap.keySet().stream().skip(rng.nextInt(this.couplingMap.size())).findFirst().orElse(null);
    }
    
    public List<String> getCoupledDepot(String nodeId) {
    	// The default list is not stored, so adding to it on a miss leaves the map unchanged; on a
    	// hit the live list is returned.
    	return couplingMap.getOrDefault(nodeId, new ArrayList<>());
    }
    
    public boolean hasCoupledLoad() {
    	return !couplingMap.isEmpty();
    }
    
    public void addCoupledDepot(String nodeId, String coupledDepotId) {
    	// Creates the list on first use of a node id; a depot id added twice is appended twice.
    	couplingMap.computeIfAbsent(nodeId, s -> new ArrayList<>()).add(coupledDepotId);
    }
    
    public int getCoupledLoadValue() {
    	return this.coupledLoadValue;
    }
    
    public void setCoupledLoadValue(int coupledLoadValue) {
    	this.coupledLoadValue = coupledLoadValue;
    }
    
    @Override
	public ILoad copy() {
    	CoupledRequestFlexLoad l = new CoupledRequestFlexLoad(getId(), (int)this.getLoadValue(), this.isFuzzyVisit());
    	// The new map keeps the two loads' key sets apart, but both loads still point at the same
    	// lists.
    	l.couplingMap = new HashMap<>(this.couplingMap);
    	l.setCoupledLoadValue(getCoupledLoadValue());
    	l.setSearchIndex(this.getSearchIndex());
		return l;
	}
    
	@Override
	public ILoad visited(ILoadCapacity cap, double acceptedLoadValue,
			 long resourceArrivalTime) {
		
        int sign = 1;
        if (this.isRequest()) {
            sign = -1;
        }		
		// Request loads subtract, so a value of 10 with 4 accepted gives 6; the int cast
		// truncates, so 10 - 2.5 gives 7.
		ILoad l = new CoupledRequestFlexLoad(getId(), (int) (getLoadValue() + sign * acceptedLoadValue), this.isFuzzyVisit());
		l.setSearchIndex(this.getSearchIndex());
		
    	((CoupledRequestFlexLoad)l).couplingMap = new HashMap<>(this.couplingMap);
    	((CoupledRequestFlexLoad)l).setCoupledLoadValue(getCoupledLoadValue());
    	
		return l;
	}
	
	@Override
	public Optional<ILoad> merge(ILoad itemTwo) {
		// Only this load's coupling data survive; itemTwo contributes just its load value, so 5 +
		// 3 gives 8.
		CoupledRequestFlexLoad l = new CoupledRequestFlexLoad(this.getId(), (int) (this.getLoadValue() + itemTwo.getLoadValue()), this.isFuzzyVisit());
    	l.couplingMap = new HashMap<>(this.couplingMap);
    	l.setCoupledLoadValue(this.getCoupledLoadValue());
    	l.setSearchIndex(this.getSearchIndex());
		
		return Optional.of(l);
	}
	
	@Override
	@Schema(description = "The typeName of the object", required = true, 
			defaultValue = TYPE_NAME, example = TYPE_NAME, name = "typeName")
	@JsonProperty("typeName")
	@Value.Default
	public String typeName() {
		return TYPE_NAME;
	}
}
