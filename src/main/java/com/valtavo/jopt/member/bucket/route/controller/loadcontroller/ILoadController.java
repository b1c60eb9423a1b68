package com.valtavo.jopt.member.bucket.route.controller.loadcontroller;

import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;

import java.io.Serializable;
import java.util.Map;
import java.util.Optional;

/**
 * Interface of load controller classes. Implementing classes should be thread safe for their use at composition bucket
 * level design but they do not have to be thread safe for their own methods. Implementing classes should have a very 
 * fast {@link #partialCopy()} call.<br><br>  
 */
public interface ILoadController extends Serializable {

	/**
	 * Setter method for current node depot map
	 * @param flexLoadNodeDepotMap 
	 */
	public void setNodeDepotMap(Map<String, INodeDepot> flexLoadNodeDepotMap);

	/**
	 * Builds a partial copy of this load controller to be added as new member to an unit route structure
	 * @return load controller partial copy
	 */
	public ILoadController partialCopy();
	
	/**
	 * Builds a copy of this load controller
	 * @return load controller copy
	 */
	public ILoadController copy();

	/**
	 * gets a node depot for flexible load capacity node assignments for a given node ID 
	 * @param nodeID
	 * @return node keeping flexible load assignments
	 */
	public Optional<INodeDepot> getFlexLoadNodeDepot(final String nodeID);

	/**
	 * Puts a node to the node depot map
	 * @param nodeID
	 * @param nodeDepot
	 * @return true, if putting new node depot map entry is allowed
	 */
	public boolean putFlexLoadNodeDepot(final String nodeID, final INodeDepot nodeDepot);
	
	/**
	 * Returns the map of custom flexible load set route nodes referred by the route part.
	 * @return custom flexible load set route nodes referred by the route part
	 */
	public Map<String, INodeDepot> getNodeDepotMap();
	

}
