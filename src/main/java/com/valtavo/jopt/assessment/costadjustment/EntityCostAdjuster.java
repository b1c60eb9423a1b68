/*
 * Converts raw costs into priced costs according to a unit code. Time values are divided by 60 and
 * multiplied by the hourly rate, and distance values are divided by 1000 and multiplied by the
 * per-kilometre rate. Two further codes multiply directly by the per-kilometre rate. Both rates
 * come from the route's current visiting resource and default to 1 when no route is given, so
 * without a route only the scaling applies; getUnit supplies display labels for the codes.
 */
package com.valtavo.jopt.assessment.costadjustment;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;

public class EntityCostAdjuster implements CostAdjuster{

	/**
	 * Unit codes passed as costUnit; codes 5, 6 and 7 have no branch in getAdjustedCost and so
	 * come back as the raw cost unchanged.
	 */
	public static final int 
		TIME_UNIT_MIN = 1, 
		DISTANCE_UNIT_METER = 2, 
		CAPACITY_UNLOADALL_VIO = 3, 
		NODETYPE = 4,
		RAW_COST = 5,
		TIME_UNIT_H = 6,
		DISTANCE_UNIT_KM = 7
		;

	public static final String 
		STR_TIME_UNIT_MIN 		= "[min]", 
		STR_TIME_UNIT_H 		= "[h]", 	 	
		STR_DISTANCE_UNIT_METER = "[m]", 
		STR_DISTANCE_UNIT_KM = "[km]", 
		STR_RAW_COST = "[raw]"
		;
	public static final String 
			STR_UNKNOWN = "[unknown]"
			;

	/**
	 * CAPACITY_UNLOADALL_VIO, NODETYPE and any number outside these constants map to STR_UNKNOWN.
	 */
	public static String getUnit(int ident){
		if(ident == TIME_UNIT_MIN){
			return STR_TIME_UNIT_MIN;
		} else
		if(ident == TIME_UNIT_H){
			return STR_TIME_UNIT_H;
		} else
		if(ident == DISTANCE_UNIT_METER){
			return STR_DISTANCE_UNIT_METER;
		} else
		if(ident == DISTANCE_UNIT_KM){
			return STR_DISTANCE_UNIT_KM;
		} else
		if(ident == RAW_COST){
			return STR_RAW_COST;
		} else
			{
			return STR_UNKNOWN;
		}
	}


	/**
	 * Example: 90 with a rate of 20 gives 90 / 60 * 20 = 30; the route argument is not read.
	 */
	private double time2cost(ILogicEntityRoute route, double basecost, double perHoursCost){
		return basecost / 60 * perHoursCost;
	}

	/**
	 * Example: 2500 with a rate of 4 gives 2500 / 1000 * 4 = 10.
	 */
	private double distance2cost(ILogicEntityRoute route, double basecost, double perKilometerCost){
		return basecost / 1000 * perKilometerCost;
	}

	private double capacity2cost(ILogicEntityRoute route, double basecost, double perKilometerCost){
		return basecost * perKilometerCost;
	}

	private double nodeType2cost(ILogicEntityRoute route, double basecost, double perKilometerCost){
		return basecost * perKilometerCost;
	}

	@Override
	public double getAdjustedCost(double rawcost, int costUnit) {
		// Passes a null route, so both rates stay 1; a TIME_UNIT_MIN cost of 90 then yields 1.5.
		return getAdjustedCost(null, rawcost, costUnit);
	}

	@Override
	public double getAdjustedCost(ILogicEntityRoute route, double rawcost, int costUnit) {
		// per کیلومتر value
		double perKilometerCost = 1;
		double perHourCost = 1.;
		// The rates are read from the route's current visiting resource only when a route is
		// given; otherwise the defaults of 1 above apply.
		if(route != null){
			perKilometerCost = route.getCurrentVisitingResource().getPerKilometerCost();
			perHourCost = route.getCurrentVisitingResource().getPerHourCost();
		}
		if(costUnit == TIME_UNIT_MIN){
			return time2cost(route,rawcost,perHourCost);
		} else if(costUnit == DISTANCE_UNIT_METER){
			return distance2cost(route,rawcost,perKilometerCost);
		} else if(costUnit == CAPACITY_UNLOADALL_VIO){
			return capacity2cost(route,rawcost,perKilometerCost);
		} else if(costUnit == NODETYPE){
			return nodeType2cost(route,rawcost,perKilometerCost);
		} else{
			return rawcost;
		}
	}

}
