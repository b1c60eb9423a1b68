/*
 * Supply load that models presence as 0 or 1 and reports itself as timed. The private constructor
 * caps any initial value above 1 at 1. merge and visited collapse their sums to 1 when positive
 * and 0 otherwise, so derived loads stay in that range. isRequest() is fixed to false, so visited
 * adds the accepted amount before collapsing. Each result is a new instance with the id, fuzzy
 * flag and search index carried over.
 */
package com.valtavo.jopt.member.unit.pnd.load.flexload;

import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Optional;

import org.immutables.value.Value;

@JsonTypeName(MixedFlexLoad.TYPE_NAME)
public class TimedSupplyFlexLoad extends MixedFlexLoad {

    public static final String TYPE_NAME = "TimedSupplyFlexLoad";

    @JsonCreator
    public TimedSupplyFlexLoad(
    		@JsonProperty("loadId") String loadId,
    		@JsonProperty("loadValue") int initialLoadValue,
    		@JsonProperty("isRequest") boolean initialIsRequest,
    		@JsonProperty("isFuzzyVisit") boolean isFuzzyVisit) {
        super(loadId, initialLoadValue, initialIsRequest, isFuzzyVisit);
    }
    
    public TimedSupplyFlexLoad(String loadId, int initialLoadValue) {
    	// Routes through the private constructor so that a large initial value is capped.
    	this(loadId, initialLoadValue, false);
    }
    
    private TimedSupplyFlexLoad(String loadId, int initialLoadValue, boolean isFuzzyVisit) {
        super(loadId, initialLoadValue, false, isFuzzyVisit);
        // A timed load is either present (1) or absent (0)
        if (initialLoadValue > 1) {
            // An initial value of 5 ends as 1; values of 1 or below are left as given.
            this.setLoad(1.0, false);
        }
    }
    
    public TimedSupplyFlexLoad(String loadId) {
        // Stores true as the request flag and starts at 0, yet isRequest() still returns false.
        super(loadId, 0, true, false);
    }
    
	@Override
	public Optional<ILoad> merge(ILoad itemTwo) {
		double value = 0;
		// A sum of 1 + 1 = 2 collapses to 1, while 0 + 0 or a negative sum gives 0.
		if (this.getLoadValue() + itemTwo.getLoadValue() > 0) {
			value = 1;
		}
		TimedSupplyFlexLoad l = new TimedSupplyFlexLoad(this.getId(), (int) value, this.isFuzzyVisit());
		l.setSearchIndex(this.getSearchIndex());
		return Optional.of(l);
	}

	@Override
	public ILoad visited(ILoadCapacity cap, double acceptedLoadValue, 
			 long resourceArrivalTime) {
        int sign = 1;
        if (this.isRequest()) {
            sign = -1;
        }
        double value = 0;
		// Adds the accepted amount, so 1 with -1 accepted gives 0, while 0 with 0.5 accepted
		// becomes 1.
		if (this.getLoadValue() + sign*acceptedLoadValue > 0) {
			value = 1;
		}
		ILoad l = new TimedSupplyFlexLoad(this.getId(), (int) value, this.isFuzzyVisit());
		l.setSearchIndex(this.getSearchIndex());
		return l;
	}

	@Override
	public boolean isRequest() {
		return false;
	}
	
	@Override
	public boolean isTimed() {
		return true;
	}
	
	@Override
	@Schema(description = "The typeName of the object", required = true, 
			defaultValue = TYPE_NAME, example = TYPE_NAME, name = "typeName")
	@JsonProperty("typeName")
	@Value.Default
	public String typeName() {
		return TYPE_NAME;
	}
	
    @Override
    public ILoad copy() {
    	// Goes through the capping constructor, so the copy's value is at most 1, with any
    	// fraction dropped by the int cast.
    	TimedSupplyFlexLoad l = new TimedSupplyFlexLoad(getId(), (int)getLoadValue(), isFuzzyVisit());
    	l.setSearchIndex(this.getSearchIndex());
		
		return l;
    }

	
}
