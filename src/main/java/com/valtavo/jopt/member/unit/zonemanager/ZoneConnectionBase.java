/*
 * Defines the value model for a directed link from one zone id to another, carrying a crossing
 * penalty multiplier. ZoneConnection is its concrete immutable form, and Jackson uses that type
 * for both reading and writing. Both ids are required, and the multiplier falls back to 1.0 when
 * it is not given.
 */
package com.valtavo.jopt.member.unit.zonemanager;

import com.valtavo.jopt.config.types.AbstractStyle;
import com.valtavo.jopt.config.types.InlcusionFilter;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.IZoneCode;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.v3.oas.annotations.media.Schema;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(as = ZoneConnection.class)
@JsonSerialize(as = ZoneConnection.class)
@Value.Immutable
@AbstractStyle
public abstract class ZoneConnectionBase
{
	
	@Schema(description="The zone that is left.",
			name="fromZoneId",
			example="1",requiredMode=Schema.RequiredMode.REQUIRED)
	@Value.Parameter
	public abstract String fromZoneId();
	
	@Schema(description="The zone that is entered.",
			name="toZoneId",
			example="2",requiredMode=Schema.RequiredMode.REQUIRED)
	@Value.Parameter
	public abstract String toZoneId();
	
	
	/**
	 * Builds a connection from the ids of two zone codes, so the multiplier keeps its default of
	 * 1.0.
	 */
	@JsonIgnore
	public static ZoneConnection fromZoneCodes(IZoneCode pFrom, IZoneCode pTo)
	{
		return ZoneConnection.builder().fromZoneId(pFrom.getId()).toZoneId(pTo.getId()).build();
	}
	
	
	
	
	/**
	 * The multiplier is optional: the builder and JSON reading use this default when no value was
	 * set, and the custom filter decides whether the value is written out.
	 */
	@Schema(description="The crossingPenaltyMultiplier when going fromZoneId to toZoneId",
			name="crossingPenaltyMultiplier",
			requiredMode=Schema.RequiredMode.NOT_REQUIRED)
	@JsonInclude(value = JsonInclude.Include.CUSTOM, 
			valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
	@Value.Default
	public double crossingPenaltyMultiplier()
	{
		return 1.0;
	}
	
}
