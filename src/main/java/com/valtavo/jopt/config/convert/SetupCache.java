/*
 * Holds the lookup maps built during setup: nodes and resources by string key, lists of prior and
 * subsequent sub-node keys, and one combined element map filled from the node and resource maps
 * when constructed.
 */
package com.valtavo.jopt.config.convert;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetupCache {

	public final Map<String, INode> nodeMap;
	public final Map<String, IResource> resourceMap;
	public final Map<String, IOptimizationElement> elementMap;
	public final Map<String, List<String>> priorSubNodeMap;
	public final Map<String, List<String>> subequentSubNodeMap;
	
	public SetupCache(Map<String, INode> nodeMap,
					  Map<String, IResource> resourceMap,
					  Map<String, List<String>> priorSubNodeMap,
					  Map<String, List<String>> subequentSubNodeMap) {
		this.nodeMap = nodeMap;
		this.resourceMap = resourceMap;
		this.priorSubNodeMap = priorSubNodeMap;
		this.subequentSubNodeMap = subequentSubNodeMap;
		
		// The combined map is filled with nodes first and then resources, so both kinds are
		// reachable through one key space.
		this.elementMap = new CheckedMap<>(new HashMap<>());
		this.elementMap.putAll(nodeMap);
		this.elementMap.putAll(resourceMap);
	}
}
