package com.valtavo.jopt.member.unit.nodeedge.externalprovider.separatedprovider;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.IConnectionProviderCaller;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.IExternalConnectionProvider;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Easy to use connection provider available from outside.
 * It can be used to just provide visitor independent connection instances.<br><br>
 * 
 * This can be used for:
 * <ul>
 * <li>Debugging.</li>
 * <li>Connection prefabrication</li>
 * <li>Very basic external connection providing.</li>
 * </ul>
 * 
 * <b>Implementation hints:</b>
 * <ul>
 * 		<li>Use it whenever visitor independent connection instances shall be provided.</li>
 * 	 	<li>Uses a {@link NodeEdgeConnector} for realization internally.</li>
 * 	 	<li>{@link #getConnections} is not implemented.</li>
 * </ul>
 * 
 */
public class SeparatedTestConnectionProvider implements ISeparatedTestConnectionProvider{

	/** Serial ID for serialization. */
	private static final long serialVersionUID = -8274105946962222697L;
	/** Own connector. */
	private INodeEdgeConnector myConnector = new NodeEdgeConnector();

	
	/**
	 * Creates a new instance with base connections.
	 * 
	 * @param baseConnections The provider's base connections.
	 */
	public SeparatedTestConnectionProvider(List<INodeConnectorItem> baseConnections) {
		// Base connections are stored in the own connector, and later lookups use element IDs
		// only.
		this.myConnector.putNodeConnections(
				baseConnections);
	}
	
	/**
	 * Creates a new instance with base connections that defines a backup provider if base connections are not sufficient.
	 * 
	 * @param baseConnections The provider's base connections.
	 * @param slaveProvider The backup provider.
	 */
	public SeparatedTestConnectionProvider(
			List<INodeConnectorItem> baseConnections,
			IExternalConnectionProvider slaveProvider) {
		// Chaining puts the base connections in place before the backup provider is attached.
		this(baseConnections);
		// Set the proxy connector.
		this.myConnector.setExternalConnectionProvider(slaveProvider);
	}

	@Override
	public List<INodeConnectorItem> getConnection(
			IOptimizationElement fromElement, 
			IOptimizationElement toElement, 
			IResource visitor) {
		final List<INodeConnectorItem> list = new ArrayList<>();
		// The visitor is ignored, so every resource gets the same connection for a given pair of
		// IDs.
		final INodeConnectorItem connector = this.myConnector.getNodeConnection(
			fromElement.getId(),
			toElement.getId());
		// A missing connection gives an empty list; the result is never null and holds at most one
		// item.
		if (connector != null) {
			list.add(connector);
		}
		return list;
	}

	@Override
	public List<INodeConnectorItem> getConnections(Map<IOptimizationElement, List<IOptimizationElement>> desiredConnections, IConnectionProviderCaller caller) {
		// This always throws. Both ExternalConnectionApplier paths that reach the provider call
		// getConnections, so they fail with this provider.
		throw new IllegalStateException("Not implemented");
	}

	@Override
	public JSONConnectionSerializationMode getJSONConnectionSerializationMode() {
		// Always SKIP, so this provider's connections are never exported as JSON.
		return JSONConnectionSerializationMode.SKIP;
	}

}
