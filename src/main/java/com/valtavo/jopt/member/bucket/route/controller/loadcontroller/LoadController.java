package com.valtavo.jopt.member.bucket.route.controller.loadcontroller;

import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Controller object holding the node depots for flexible load assignments, keyed by node ID. Partial copies
 * share a snapshot of the parent entries and copy a parent depot into their own map only when it is requested.<br><br>
 */
public class LoadController implements ILoadController {
	
	private static final long serialVersionUID = 2278379952462520763L;

	//node depot for shipping units in a transportation problem with flexible load capacities
	private transient ConcurrentHashMap<String, INodeDepot> ownMap;
	private transient ConcurrentHashMap<String, INodeDepot> parentMap = null;
	
	/**
	 * Default constructor for this component
     */
	public LoadController() {
		// Single concurrency level, since the own map is expected to be written mostly by one
		// thread at a time.
		this.ownMap = new ConcurrentHashMap<>(16,0.75f,1);
	}

	// The depots are not serialized, so a controller read back starts with an empty own map.
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.ownMap = new ConcurrentHashMap<>(16,0.75f,1);
	}

	private LoadController(ConcurrentHashMap<String, INodeDepot> ownMap, ConcurrentHashMap<String, INodeDepot> parentMap) {
		this.ownMap = ownMap;
		this.parentMap = parentMap;
	}	
	
	/**
	 * Getter method for current node depot map
	 * @return own map, or a merged copy of parent and own entries if a parent exists
	 */
	@Override
	public Map<String, INodeDepot> getNodeDepotMap() {
		// Without a parent the live own map is returned, so writes to the result change this
		// controller; with a parent a detached merged copy is returned instead.
		if (this.parentMap == null) {
			return ownMap;
		}
		else {
			Map<String, INodeDepot> mapCopy = new HashMap<>(this.parentMap);
			// Own entries are applied after the parent snapshot so that a node depot copied or
			// replaced locally overrides the parent one.
			mapCopy.putAll(ownMap);
			return mapCopy;
		}
	}
	
	/**
	 * Setter method for current node depot map
	 * @param nodeDepotMap 
	 */
	@Override
	public void setNodeDepotMap(final Map<String, INodeDepot> nodeDepotMap) {
		if (nodeDepotMap instanceof ConcurrentHashMap<?, ?>) {
			// A ConcurrentHashMap argument is adopted by reference, so later changes by the caller
			// show up here; any other map is copied.
			this.ownMap = (ConcurrentHashMap<String, INodeDepot>) nodeDepotMap;
		}
		else {
            final ConcurrentHashMap<String, INodeDepot> map = new ConcurrentHashMap<>(Math.max(16, nodeDepotMap.size()), 0.75f, 1);
            map.putAll(nodeDepotMap);
            this.ownMap = map;
		}
		// Setting a map replaces the whole view, so parent entries are dropped rather than merged.
		this.parentMap = null;
	}
	

	/**
	 * Puts a node to the node depot map
	 * @param nodeID
	 * @param nodeDepot
	 * @return true, if putting new node depot map entry is allowed
	 */
	@Override
	public boolean putFlexLoadNodeDepot(final String nodeID, final INodeDepot nodeDepot) {
		this.ownMap.put(nodeID, nodeDepot);
		return true;
	}	
	
	@Override
	public Optional<INodeDepot> getFlexLoadNodeDepot(final String nodeID) {
		// Lookup order is own map first, then parent, so a depot already copied locally is never
		// copied again from the parent.
		INodeDepot depot = this.ownMap.get(nodeID);
		if (depot != null) {
			return Optional.of(depot);
		}
		if (this.parentMap != null) {
			final INodeDepot parentDepot = this.parentMap.get(nodeID);
			if (parentDepot != null) {
				// Copy on first read: the parent depot is shared with other partial copies, so it
				// is copied before it is stored locally and handed out for changes.
				depot = parentDepot.partialCopy();
				this.ownMap.put(nodeID, depot);
				return Optional.of(depot);
			}
		}
		return Optional.empty();
	}

	
	/**
	 * Builds a partial copy of this load controller to be added as new member to an unit route structure
	 */	
	@Override
	public ILoadController partialCopy() {
		// The child gets an empty own map plus a snapshot holding every entry visible here, so
		// later writes on either side stay apart.
		if (this.parentMap == null) {
			final ILoadController partialCopy = new LoadController(new ConcurrentHashMap<String, INodeDepot>(8,0.75f,1),
					snapshotOf(this.ownMap, null));
			return partialCopy;
		}
		else {
			final ILoadController partialCopy = new LoadController(new ConcurrentHashMap<String, INodeDepot>(8,0.75f,1),
					snapshotOf(this.parentMap, this.ownMap));
			return partialCopy;
		}
	}

	private static ConcurrentHashMap<String, INodeDepot> snapshotOf(final Map<String, INodeDepot> base,
			final Map<String, INodeDepot> top) {
		// Capacity is sized for the sum of both maps, not for the distinct keys; for example 10
		// parent entries and 12 own entries give 22, while anything below 16 still gives 16.
		final int initialCapacity = Math.max(16, base.size() + (top == null ? 0 : top.size()));
		final ConcurrentHashMap<String, INodeDepot> snapshot = new ConcurrentHashMap<>(initialCapacity, 0.75f, 1);
		base.forEach(snapshot::put);
		if (top != null) {
			top.forEach(snapshot::put);
		}
		return snapshot;
	}
	
	/**
	 * Builds a copy of this load controller, same as {@link #partialCopy()}
	 */
	@Override
	public ILoadController copy() {
		return this.partialCopy();
	}

    /**
     * Collapses the parent entries into this controller's own map.
     */
	public void flatten() {
		if (this.parentMap == null) {
			return;
		}
		// Own entries win over parent entries, and the depots themselves are not copied, only the
		// map entries.
		this.ownMap = snapshotOf(this.parentMap, this.ownMap);
		this.parentMap = null;
	}	
			
}
