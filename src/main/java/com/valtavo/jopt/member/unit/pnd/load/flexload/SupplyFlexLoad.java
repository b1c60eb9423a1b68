/*
 * Flexible load whose isRequest() is fixed to false, so visited always adds the accepted amount to
 * the current value. merge, visited and copy each build a new SupplyFlexLoad through the (id,
 * value, isFuzzyVisit) constructor and copy the search index. The request flag that constructor
 * hands to the superclass does not change what isRequest() reports.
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
public class SupplyFlexLoad extends MixedFlexLoad {

    public static final String TYPE_NAME = "SupplyFlexLoad";
    
    @JsonCreator
    public SupplyFlexLoad(
    		@JsonProperty("loadId") String loadId,
    		@JsonProperty("loadValue") int initialLoadValue,
    		@JsonProperty("isRequest") boolean initialIsRequest,
    		@JsonProperty("isFuzzyVisit") boolean isFuzzyVisit) {
        super(loadId, initialLoadValue, initialIsRequest, isFuzzyVisit);
    }

    public SupplyFlexLoad(String loadId) {
        // Starts at zero load through the one-argument superclass constructor.
        super(loadId);
    }
    
    public SupplyFlexLoad(String loadId, int intialLoadValue) {
    	this(loadId, intialLoadValue, false);
    }
    
    public SupplyFlexLoad(String loadId, int initialLoadValue, boolean isFuzzyVisit) {
        // The superclass flag is stored as true here, but the isRequest() override below reports
        // false.
        super(loadId, initialLoadValue, true, isFuzzyVisit);
    }
    
    @Override
	public Optional<ILoad> merge(ILoad itemTwo) {
		// Sums both values, so 6 + 4 gives 10, and the result keeps this load's fuzzy flag.
		SupplyFlexLoad l = new SupplyFlexLoad(this.getId(), (int) (this.getLoadValue() + itemTwo.getLoadValue()), this.isFuzzyVisit());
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
		// sign stays 1 because isRequest() returns false, so 6 with 1.5 accepted gives 7.5, which
		// is truncated to 7.
		ILoad l = new SupplyFlexLoad(this.getId(), (int)(this.getLoadValue() + sign*acceptedLoadValue), this.isFuzzyVisit());
		l.setSearchIndex(this.getSearchIndex());
		return l;
	}
	
	@Override
	public boolean isRequest() {
		return false;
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
    	SupplyFlexLoad l = new SupplyFlexLoad(getId(), (int)getLoadValue(), isFuzzyVisit());
    	l.setSearchIndex(this.getSearchIndex());
		
		return l;
    }
	
}
