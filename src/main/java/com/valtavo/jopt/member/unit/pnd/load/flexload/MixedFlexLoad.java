/*
 * Base flexible load whose direction follows the request flag given at construction. visited
 * subtracts the accepted amount from a request and adds it otherwise, merge sums two load values,
 * and copy duplicates the value. Each such operation returns a new instance that carries over the
 * id, flags and search index instead of changing this one. The adjusted load value ignores the
 * capacity and returns the plain load value.
 */
package com.valtavo.jopt.member.unit.pnd.load.flexload;

import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.valtavo.jopt.member.unit.pnd.load.AbstractLoad;
import com.valtavo.jopt.member.unit.pnd.util.LoadDiagnostics;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Optional;

import org.immutables.value.Value;

@JsonTypeName(MixedFlexLoad.TYPE_NAME)
public class MixedFlexLoad extends AbstractLoad implements ILoad {
	
	public static final String TYPE_NAME = "MixedFlexLoad";

	
	public MixedFlexLoad(String loadId) {
		// Starts at zero load, not a request and not fuzzy.
		super(loadId, 0, false, false);
	}
	
	public MixedFlexLoad(String loadId, int initialLoadValue, boolean isInitialRequest) {
		super(loadId, initialLoadValue, isInitialRequest, false);
	}
    
    @JsonCreator
    public MixedFlexLoad(
    		@JsonProperty("loadId") String loadId,
    		@JsonProperty("loadValue") int initialLoadValue,
    		@JsonProperty("isRequest") boolean initialIsRequest,
    		@JsonProperty("isFuzzyVisit") boolean isFuzzyVisit) {
        super(loadId, initialLoadValue, initialIsRequest, isFuzzyVisit);
    }
    
    @Override
	public Optional<ILoad> merge(ILoad itemTwo) {
		// Sums the values of both loads regardless of itemTwo's type or direction, and the result
		// takes this load's flags; for example 7 + 2 gives 9.
		MixedFlexLoad l = new MixedFlexLoad(this.getId(), (int) (this.getLoadValue() + itemTwo.getLoadValue()), this.isRequest(), this.isFuzzyVisit());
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
		// A supply of 5 with 3 accepted gives 8, and a request of 5 gives 2; the int cast drops
		// any fraction.
		ILoad l = new MixedFlexLoad(this.getId(), (int)(this.getLoadValue() + sign*acceptedLoadValue), this.isRequest(), this.isFuzzyVisit());
		l.setSearchIndex(this.getSearchIndex());
		return l;
	}

	@Override
	public double getAdjustedLoadValue(ILoadCapacity simpleLoadCapacity) {
		// The capacity argument is not consulted.
		return getLoadValue();
	}
	

	@Override
	public String toString() {
		return LoadDiagnostics.describeLoad(this);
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
	public boolean isFlexible() {
		return true;
	}
	
    @Override
    public ILoad copy() {
    	MixedFlexLoad l = new MixedFlexLoad(getId(), (int)this.getLoadValue(), isRequest(), isFuzzyVisit());
    	l.setSearchIndex(this.getSearchIndex());
		
		return l;
    }
	
}
