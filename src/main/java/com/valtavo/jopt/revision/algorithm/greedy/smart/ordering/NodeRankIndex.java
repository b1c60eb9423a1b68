package com.valtavo.jopt.revision.algorithm.greedy.smart.ordering;

import com.valtavo.jopt.member.unit.node.INode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mapping of nodes to their position in the computed topological drop-order ranking.
 * 
 * Elements not present in the index have rank -1.
 * 
 * <h3>Creation</h3>
 * <p>Construct from a topologically sorted list (drop-order first):
 * <br><code>List&lt;INode&gt; topoOrder = TopologicalSorter.topologicalOrder(allNodes);</code>
 * <br><code>NodeRankIndex index = NodeRankIndex.fromDropOrder(topoOrder);</code>
 * 
 * @see TopologicalSorter
 */
public final class NodeRankIndex {
	
	private final Map<INode, Integer> rankByNode;
	
	/**
	 * Private constructor to enforce factory pattern.
	 */
	private NodeRankIndex(Map<INode, Integer> rankByNode) {
		this.rankByNode = rankByNode;
	}
	
	/**
	 * Constructs a NodeRankIndex from a pre-ordered list of nodes (0-based ranking).
	 * 
	 * <p>The list order determines rank; first node = rank 0, second = rank 1, etc.
	 * 
	 * @param dropOrder topologically sorted nodes with earliest-ranked first (non-null)
	 * @return a NodeRankIndex
	 */
	public static NodeRankIndex fromDropOrder(List<INode> dropOrder) {
		// Doubling the size keeps the map under the default 0.75 load factor, so filling it never
		// rehashes.
		final Map<INode, Integer> rankMap = new HashMap<>(dropOrder.size() * 2);
		for (int i = 0; i < dropOrder.size(); i++) {
			// A node repeated in dropOrder keeps its last index. size() then counts distinct nodes
			// and is smaller than the list.
			rankMap.put(dropOrder.get(i), i);
		}
		return new NodeRankIndex(rankMap);
	}
	
	/**
	 * Constructs a NodeRankIndex by topologically sorting the given list.
	 * 
	 * <p>Convenience factory that applies {@link TopologicalSorter#topologicalOrder(List)}.
	 * The returned ranks reflect the topological ordering.
	 * 
	 * @param unorderedNodes list to sort and index (null yields an empty index)
	 * @return a NodeRankIndex with ranks from topological order
	 */
	public static NodeRankIndex fromUnorderedNodes(List<INode> unorderedNodes) {
		// A null list yields an empty index, because the sorter returns an empty list for null.
		return fromDropOrder(TopologicalSorter.topologicalOrder(unorderedNodes));
	}
	
	/**
	 * Returns the 0-based ranking position of a node, or -1 if unranked.
	 * 
	 * @param node the node to query (may be null)
	 * @return the rank position (0 for first dropped, -1 for unranked)
	 */
	public int rankOf(INode node) {
		final Integer rank = rankByNode.get(node);
		// -1 is never stored, so it marks exactly the nodes that contains() rejects.
		return rank == null ? -1 : rank;
	}
	
	/**
	 * Checks if a node is present in the ranking.
	 * 
	 * @param node the node to check (may be null)
	 * @return true if the node has a rank in this index
	 */
	public boolean contains(INode node) {
		// Lookups use INode equals and hashCode, not identity.
		return rankByNode.containsKey(node);
	}
	
	/**
	 * Returns the size of this ranking (number of indexed nodes).
	 * 
	 * @return the count of ranked nodes
	 */
	public int size() {
		// DependencyBiasApplier uses this count as R, the upper bound for lifted rank offsets.
		return rankByNode.size();
	}
}
