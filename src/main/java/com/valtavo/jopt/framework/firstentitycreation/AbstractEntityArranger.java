/*
 * Collects nodes, pillar nodes and resources for an arranger while rejecting repeated ids. addNode
 * and addResource first check each id against a set of ids already seen. A repeated id is written
 * to a duplicate list and its element is dropped, so the element sets keep the first element
 * added. The element sets keep insertion order. reset empties all nine collections together, so
 * ids seen before count as new afterwards.
 */
package com.valtavo.jopt.framework.firstentitycreation;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Holds the element sets of an arranger and records ids added more than once (the later
 * duplicate is not added).
 */
public abstract class AbstractEntityArranger implements IEntityArranger {

	private static final long serialVersionUID = 1L;

	private final Set<IOptimizationElement> nodesSet = new LinkedHashSet<>();
	private final Set<IResource> resourcesSet = new LinkedHashSet<>();
	private final Set<IPillarNode> pillars = new LinkedHashSet<>();

	private final Set<String> nodeIds = new HashSet<>();
	/**
	 * Sub node ids are tracked across all added nodes, apart from top-level node ids, so a sub
	 * node may share an id with a top-level node without being flagged.
	 */
	private final Set<String> subsequentNodeIds = new HashSet<>();
	private final Set<String> resourceIds = new HashSet<>();

	private final List<String> duplicateNodeIds = new ArrayList<>();
	private final List<String> duplicateSubseqeuntNodeIds = new ArrayList<>();
	private final List<String> duplicateResourceIds = new ArrayList<>();

	@Override
	public void addNode(INode node) {
		// Example: adding nodes with ids A, B, A leaves A and B in the set and A once in
		// duplicateNodeIds. A third A would add A to the list again, so the list holds one entry
		// per repeat.
		if (!nodeIds.add(node.getId())) {
			duplicateNodeIds.add(node.getId());
			return;
		}
		// Sub node duplicates are only recorded: the owning node is still added. Sub nodes of a
		// node rejected above are never checked.
		if (node.getSubsequentSubNodes() != null) {
			for (INode sub : node.getSubsequentSubNodes()) {
				if (!subsequentNodeIds.add(sub.getId())) {
					duplicateSubseqeuntNodeIds.add(sub.getId());
				}
			}
		}
		// Pillar nodes go only to pillars and never to nodesSet.
		if (node instanceof IPillarNode) {
			pillars.add((IPillarNode) node);
		} else {
			nodesSet.add(node);
		}
	}

	@Override
	public void addResource(IResource resource) {
		if (!resourceIds.add(resource.getId())) {
			duplicateResourceIds.add(resource.getId());
			return;
		}
		resourcesSet.add(resource);
	}

	/**
	 * These getters hand out the fields themselves, so changes made by a caller act on this
	 * arranger's state.
	 */
	@Override
	public Set<IOptimizationElement> getNodesSet() {
		return nodesSet;
	}

	@Override
	public Set<IResource> getResourcesSet() {
		return resourcesSet;
	}

	@Override
	public Set<IPillarNode> getPillars() {
		return pillars;
	}

	public List<String> getDuplicateNodeIds() {
		return duplicateNodeIds;
	}

	public List<String> getDuplicateSubseqeuntNodeIds() {
		return duplicateSubseqeuntNodeIds;
	}

	public List<String> getDuplicateResourceIds() {
		return duplicateResourceIds;
	}

	@Override
	public void reset() {
		nodesSet.clear();
		resourcesSet.clear();
		pillars.clear();
		nodeIds.clear();
		subsequentNodeIds.clear();
		resourceIds.clear();
		duplicateNodeIds.clear();
		duplicateSubseqeuntNodeIds.clear();
		duplicateResourceIds.clear();
	}

	/**
	 * True when a node or pillar carries constraints at the time of asking.
	 */
	protected boolean constraintsInvolved() {
		// Evaluated on the current contents at each call. A null constraint list and an empty one
		// both count as no constraints.
		return Stream.concat(nodesSet.stream(), pillars.stream()).map(n -> ((INode) n).getConstraints())
				.anyMatch(c -> c != null && !c.isEmpty());
	}
}
