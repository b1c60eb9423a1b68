/*
 * Holds shared comparators that order entities by joined cost ascending or descending, or by build
 * timestamp, or by cost with the timestamp breaking ties.
 */
package com.valtavo.jopt.member.bucket.entity;

import java.util.Comparator;

public class EntityComparators {
	
	private EntityComparators() {};
	
	public static final Comparator<IEntity> COST = Comparator.comparingDouble(IEntity::getJoinedCost);
	
	public static final Comparator<IEntity> REVERSE_COST = (entity,entity1)-> Double.compare(entity1.getJoinedCost(),entity.getJoinedCost());

	public static final Comparator<IEntity> TIMESTAMP = (entity,entity1)-> Long.compare(entity.getBuildTimeStamp(),entity1.getBuildTimeStamp());
	
	/**
	 * When costs are equal this falls back to the earlier build timestamp, so of two entities
	 * costing 4.0 the one built first sorts first.
	 */
	public static final Comparator<IEntity> LOWEST_COST_HIGHEST_AGE_FIRST = (entity,entity1)->{
		int compare = COST.compare(entity,entity1);
		if(compare!=0)return compare;
		return TIMESTAMP.compare(entity,entity1);
	};
}
