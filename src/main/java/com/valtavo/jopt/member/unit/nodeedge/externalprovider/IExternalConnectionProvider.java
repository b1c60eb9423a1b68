package com.valtavo.jopt.member.unit.nodeedge.externalprovider;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The external connection provider may be used to provide the jOpt framework with external e.g. configured connections between elements instead of calculating.
 * One can define an external connection provider and then apply it to separated node connectors. 
 * These node connectors can then be used for solving as usual.<br><br>
 * 
 * <b>Implementation hints:</b>
 * <ul>
 * <li>TEST/DEBUGGER: SeparatedTestConnectionProvider</li>
 * </ul>
 * 
 */
public interface IExternalConnectionProvider extends Serializable {

	/**
	 * Returns a list with the connection items from {@code fromElement} to {@code toElement}.
	 * 
	 * @param fromElement Element of connection's start point.
	 * @param toElement Element of connection's end point.
	 * @param visitor The visiting resource.
	 * 
	 * @return a list with the connection items from {@code fromElement} to {@code toElement}.
	 */
	List<INodeConnectorItem> getConnection(
			IOptimizationElement fromElement,
			IOptimizationElement toElement,
			IResource visitor);
	
	
	/**
	 * Get the JSON serialization mode.
	 * 
	 * Cases:
	 * 	- SKIP: Skip the whole export of external connections as JSON.
	 * 	- HYBRID_ROUTE_BASED: Export as JSON. Requested but not existing connections are not part of the exported result.
	 * 	- HYBRID_SEEN: Export as JSON. Requested but not existing connections are stored in the exported result.
	 * 
	 * @return the JSON serialization mode
	 */
	JSONConnectionSerializationMode getJSONConnectionSerializationMode();
	
	/**
	 * Returns the connection items for the desired connections.
	 * 
	 * @param desiredConnections Indicates which connections should be created as a {@code Map} with {@code fromOptiEl, toOptiElList}.
	 * @param caller Caller indicator to be able to trace the call.
	 * 
	 * @return the connection items for the desired connections.
	 */
	List<INodeConnectorItem> getConnections(
			Map<IOptimizationElement, List<IOptimizationElement>> desiredConnections,
			IConnectionProviderCaller caller);
	
	
	/**
	 * This is the value returned by getJSONConnectionSerializationMode, whose description covers
	 * SKIP and the two hybrid modes. SeparatedTestConnectionProvider always returns SKIP. Adding
	 * or renaming a constant changes which modes implementations and JSON readers can meet.
	 */
	public enum JSONConnectionSerializationMode {
		SKIP,
		HYBRID_ROUTE_BASED,
		HYBRID_SEEN,
		FULL;
	}
}
