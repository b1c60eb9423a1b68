/*
 * Flexible load whose isRequest() is fixed to true, whatever flag was passed to the superclass, so
 * visited always subtracts the accepted amount. merge, visited and copy each rebuild a
 * RequestFlexLoad through the (id, value, isFuzzyVisit) constructor and carry over the search
 * index. The int cast in these methods truncates fractional results.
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
public class RequestFlexLoad extends MixedFlexLoad {

    public static final String TYPE_NAME = "RequestFlexLoad";


    @JsonCreator
    public RequestFlexLoad(
    		@JsonProperty("loadId") String loadId,
    		@JsonProperty("loadValue") int initialLoadValue,
    		@JsonProperty("isRequest") boolean initialIsRequest,
    		@JsonProperty("isFuzzyVisit") boolean isFuzzyVisit) {
        super(loadId, initialLoadValue, initialIsRequest, isFuzzyVisit);
    }

    public RequestFlexLoad(String loadId) {
        // The one-argument superclass constructor stores a request flag of false and a value of
        // zero, but isRequest() still reports true.
        super(loadId);
    }
    
    public RequestFlexLoad(String loadId, int intialLoadValue) {
    	// Delegates with isFuzzyVisit false.
    	this(loadId, intialLoadValue, false);
    }
    
    public RequestFlexLoad(String loadId, int initialLoadValue, boolean isFuzzyVisit) {
        super(loadId, initialLoadValue, true, isFuzzyVisit);
    }
    
    
    @Override
	public Optional<ILoad> merge(ILoad itemTwo) {
		// itemTwo's direction is ignored, so a request of 4 merged with any load of value 3 gives
		// 7.
		RequestFlexLoad l = new RequestFlexLoad(this.getId(), (int) (this.getLoadValue() + itemTwo.getLoadValue()), this.isFuzzyVisit());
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
		// sign is always -1 here because isRequest() is overridden; 9 with 2.5 accepted gives 6.5,
		// which is truncated to 6.
		ILoad l = new RequestFlexLoad(this.getId(), (int)(this.getLoadValue() + sign*acceptedLoadValue), this.isFuzzyVisit());
		l.setSearchIndex(this.getSearchIndex());
		return l;
	}
	
	@Override
	public boolean isRequest() {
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
    	RequestFlexLoad l = new RequestFlexLoad(getId(), (int)getLoadValue(), isFuzzyVisit());
    	l.setSearchIndex(this.getSearchIndex());
		
		return l;
    }
}
