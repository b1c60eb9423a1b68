/*
 * Sets out what every load provides: direction, value, priority and fuzzy-visit flag, plus how it
 * merges, copies and changes when a capacity visits it. Jackson picks the concrete class from the
 * existing typeName property. The Swagger schema repeats the same eight names so that the API
 * description and deserialization agree.
 */
package com.valtavo.jopt.member.unit.pnd.load;

import com.valtavo.jopt.member.unit.pnd.IPNDItem;
import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.load.flexload.CoupledRequestFlexLoad;
import com.valtavo.jopt.member.unit.pnd.load.flexload.MixedFlexLoad;
import com.valtavo.jopt.member.unit.pnd.load.flexload.RequestFlexLoad;
import com.valtavo.jopt.member.unit.pnd.load.flexload.SupplyFlexLoad;
import com.valtavo.jopt.member.unit.pnd.load.flexload.TimedSupplyFlexLoad;
import com.valtavo.jopt.member.unit.pnd.load.simple.SimpleLoad;
import com.valtavo.jopt.member.unit.pnd.load.timed.TimedLoad;
import com.valtavo.jopt.member.unit.pnd.load.unload.UnloadAllLoad;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Optional;

/**
 * With EXISTING_PROPERTY, Jackson adds no type field of its own, so each load must write typeName
 * itself with a value that matches a name listed below.
 */
@JsonTypeInfo(
		use = JsonTypeInfo.Id.NAME,
		include = JsonTypeInfo.As.EXISTING_PROPERTY,
		property = "typeName"
	)
@JsonSubTypes({
	// If a name is missing here or differs from what its class writes as typeName, that load
	// cannot be deserialized. Any new subtype also needs an entry in the discriminator mapping and
	// in the oneOf list below.
	@JsonSubTypes.Type(value = SimpleLoad.class	        ,name = "SimpleLoad"),
	@JsonSubTypes.Type(value = UnloadAllLoad.class       ,name = "UnloadAllLoad"),
	@JsonSubTypes.Type(value = MixedFlexLoad.class       ,name = "MixedFlexLoad"),
	@JsonSubTypes.Type(value = SupplyFlexLoad.class      ,name = "SupplyFlexLoad"),
	@JsonSubTypes.Type(value = RequestFlexLoad.class     ,name = "RequestFlexLoad"),
	@JsonSubTypes.Type(value = TimedLoad.class           ,name = "TimedLoad"),
	@JsonSubTypes.Type(value = TimedSupplyFlexLoad.class ,name = "TimedSupplyFlexLoad"),
    @JsonSubTypes.Type(value = CoupledRequestFlexLoad.class ,name = "CoupledRequestFlexLoad")
})
@Schema(
		description = "A load attached to a node depot that represents goods to be picked up (supply) or delivered (request). " +
				"Subtypes include simple loads, unload-all loads, timed loads (with maximum transport duration), " +
				"and flexible loads (mixed, supply-only, or request-only flex loads that adjust dynamically during optimization).",
		discriminatorProperty = "typeName",
		discriminatorMapping = {
				@DiscriminatorMapping(value = "SimpleLoad", schema = SimpleLoad.class),
				@DiscriminatorMapping(value = "UnloadAllLoad", schema = UnloadAllLoad.class),
				@DiscriminatorMapping(value = "MixedFlexLoad", schema = MixedFlexLoad.class),
				@DiscriminatorMapping(value = "SupplyFlexLoad", schema = SupplyFlexLoad.class),
				@DiscriminatorMapping(value = "RequestFlexLoad", schema = RequestFlexLoad.class),
				@DiscriminatorMapping(value = "TimedLoad", schema = TimedLoad.class),
				@DiscriminatorMapping(value = "TimedSupplyFlexLoad", schema = TimedSupplyFlexLoad.class),
				@DiscriminatorMapping(value = "CoupledRequestFlexLoad", schema = CoupledRequestFlexLoad.class)
		},
		oneOf = {
				SimpleLoad.class,
				UnloadAllLoad.class,
				MixedFlexLoad.class,
				SupplyFlexLoad.class,
				RequestFlexLoad.class,
				TimedLoad.class,
				TimedSupplyFlexLoad.class,
				CoupledRequestFlexLoad.class
		}
	)
public interface ILoad extends IPNDItem {

	// The result is an Optional, so callers must handle a merge that yields no load.
	Optional<ILoad> merge(ILoad another);

    // True means a request and false a supply. SimpleResourceDepot reports an unmatched request as
    // underload and an unmatched supply as overload, and uses this flag to pick the sign of its
    // compensation update.
    public boolean isRequest();
    
    public ILoad visited(ILoadCapacity aCapacity, double loadValueCompensate, long arrivalTime);

	public double getLoadValue();
	
    public double getAdjustedLoadValue(ILoadCapacity capacity);
   
    public boolean isFuzzyVisit();
    
    public int getPriority();

	// JsonIgnore keeps both flags out of JSON in both directions.
	@JsonIgnore
	boolean isFlexible();
	@JsonIgnore
	boolean isTimed();
	
	public ILoad copy();
	
	// In AbstractLoad a negative value throws, so value and direction are set together or not at
	// all.
	public void setLoad(double loadValue, boolean isRequest);
	
}
