package com.valtavo.jopt.member.unit.relation.node2nodes.multiday;

import com.valtavo.jopt.config.types.MinimalRouteElementDetail;
import com.valtavo.jopt.config.types.RouteElementDetail;
import com.valtavo.jopt.member.unit.relation.node2nodes.INode2MultiNodesRelation;

import java.util.List;

/**
 * 
 * Represents a n:m node relationship, where the nodes are made up of a list of 
 * anchor points (each point having an position, time and visitor(or other resource)).
 *
 */
public interface INode2NodesMultiDayRelation extends INode2MultiNodesRelation
{
	/**
	 * Allows to set anchor points, given in a minimal representation.
	 * Missing values are filled with default values.
	 * @param anchorDetails List with anchor points (and their attached nodes)
	 */
	public void setMinimalAnchorDetails(List<MinimalRouteElementDetail> anchorDetails);
	
	/**
	 * Allows to set anchor points (and their attached nodes) as list 
	 * @param anchorDetails List with anchor points (and their attached nodes)
	 */
	public void setAnchorDetails(List<RouteElementDetail> anchorDetails);
	
	/**
	 * Returns anchor points (and their attached nodes)
	 * @return List of anchor points (and their attached nodes)
	 */
	public List<RouteElementDetail> getAnchorDetails();
	
	/**
	 * The anchor points of related routes and their attached nodes  need to have the same visitor
	 * assigned (also called visitor lock)
	 * @param isForcedSameVisitor true if anchor points of related routes can only attached to same visitor
	 */
	public void setIsForcedSameVisitor(boolean isForcedSameVisitor);
	
	/**
	 * Defines whether related nodes of different visitors are allowed to overlap in time.
	 * @param isOverlapAllowed true if overlap is allowed
	 */
	public void setIsOverlapAllowed(boolean isOverlapAllowed);
	
	/**
	 * Allows to define that time distance of WorkingHoursInterval (1:1 relation)
	 * of the corresponding nodes should have a maximum of one interval between
	 *  
	 * @param filterForGap true if a larger working hours gap is treated as filter violation
	 */
	public void filterForWorkingHoursGap(boolean filterForGap);
}
