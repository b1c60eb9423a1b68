package com.valtavo.jopt.revision.algorithm.greedy.smart.ordering;

import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;
import com.valtavo.jopt.member.unit.relation.node2node.tempus.RelativeTimeWindow2RelatedNodeRelation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

/**
 * Orders a list of {@link INode} objects in topological order based on their
 * {@link RelativeTimeWindow2RelatedNodeRelation} relations.
 *
 * <p>This class implements Kahn's topological sorting algorithm. Every relation whose
 * master node is in the list yields an ordering edge between the master and each related
 * node in the list, oriented by the relation's time deviation window.</p>
 *
 * <h3>Algorithm Details</h3>
 * <ul>
 *   <li><b>Time Complexity:</b> O(V + E) where V = nodes, E = constraint edges</li>
 *   <li><b>Space Complexity:</b> O(V + E)</li>
 *   <li><b>Properties:</b> Deterministic (LinkedHashSet preserves edge insertion order;
 *       PriorityQueue tie-breaking uses original input list index)</li>
 *   <li><b>Cycles:</b> nodes left over by a cycle are appended in input order</li>
 * </ul>
 *
 * @see RelativeTimeWindow2RelatedNodeRelation
 */
public final class TopologicalSorter {

	private TopologicalSorter() { }

	/**
	 * Topologically sorts a list of nodes based on all {@link RelativeTimeWindow2RelatedNodeRelation}
	 * relations using Kahn's algorithm.
	 *
	 * @param unorderedList the list of nodes to sort (null returns an empty list, a list of at most
	 *        one node is returned as a copy)
	 * @return a new list containing the nodes in topological order
	 */
	public static List<INode> topologicalOrder(List<INode> unorderedList) {
	    // A null input gives an empty list. A single node is returned in a fresh list, so callers
	    // may modify the result.
	    if (unorderedList == null || unorderedList.size() <= 1) {
	        return new ArrayList<>(unorderedList == null ? List.of() : unorderedList);
	    }

	    // Edges are only built toward nodes in this set. The input should hold each node once: a
	    // repeated node gets the index of its last occurrence.
	    final Set<INode> nodeSet = new HashSet<>(unorderedList);
	    final Map<INode, Integer> tieBreaker = new HashMap<>();
	    for (int i = 0; i < unorderedList.size(); i++) {
	        tieBreaker.put(unorderedList.get(i), i);
	    }

	    // Build directed graph from the time-window relations
	    final Map<INode, Set<INode>> adjacencyList = new HashMap<>();
	    final Map<INode, Integer> inDegree = new HashMap<>();
	    // Track which nodes actually participate in any ordering edge (for secondary sort)
	    final Set<INode> constrainedNodes = new HashSet<>();

	    for (INode node : unorderedList) {
	        adjacencyList.put(node, new LinkedHashSet<>());
	        inDegree.put(node, 0);
	    }

	    for (INode node : unorderedList) {
	        final List<INode2NodeRelation> relations = node.getNode2NodeRelations();
	        if (relations == null) {
	            continue;
	        }

	        // Only process relations from the side where master == node
	        for (INode2NodeRelation relation : relations) {
	            // Identity check, so a relation seen from one of its related nodes adds no edge.
	            // Each relation is counted once, from its master.
	            if (relation.getMasterNode() != node) {
	                continue;
	            }

	            // Filter for only RelativeTimeWindow2RelatedNodeRelation
	            if (!(relation instanceof RelativeTimeWindow2RelatedNodeRelation)) {
	                continue;
	            }

	            final List<INode> relatedNodes = relation.getRelatedNodes();
	            if (relatedNodes == null) {
	                continue;
	            }

	            final RelativeTimeWindow2RelatedNodeRelation twRelation = (RelativeTimeWindow2RelatedNodeRelation) relation;

	            for (INode related : relatedNodes) {
	                // Self-references and related nodes outside the input produce no edge.
	                if (related == node || !nodeSet.contains(related)) {
	                    continue;
	                }

	                // Determine which node should come first based on the time-window
	                final OrderEdge edge = orderPair(twRelation, node, related);
	                if (edge == null) {
	                    continue;
	                }

	                // Avoid duplicate edges
	                if (adjacencyList.get(edge.earlier).add(edge.later)) {
	                    inDegree.merge(edge.later, 1, Integer::sum);
	                }

	                // Mark both nodes as constrained
	                constrainedNodes.add(edge.earlier);
	                constrainedNodes.add(edge.later);
	            }
	        }
	    }

	    // Kahn's algorithm with secondary sort:
	    // Constrained nodes first, then by original index
	    final Comparator<INode> comparator = Comparator
	            .comparingInt((INode n) -> constrainedNodes.contains(n) ? 0 : 1)
	            .thenComparingInt(tieBreaker::get);
	    // Among ready nodes, constrained ones leave first, then lower input index. Example: for
	    // input [X, Y, Z] with only the edge Z->Y, X and Z start ready. Z goes first, which frees
	    // Y, so the result is Z, Y, X.
	    final PriorityQueue<INode> queue = new PriorityQueue<>(comparator);
	    for (INode node : unorderedList) {
	        if (inDegree.get(node) == 0) {
	            queue.add(node);
	        }
	    }

	    final List<INode> topoOrder = new ArrayList<>(unorderedList.size());
	    while (!queue.isEmpty()) {
	        final INode current = queue.poll();
	        topoOrder.add(current);

	        for (INode neighbor : adjacencyList.get(current)) {
	            // merge returns the decremented count. A node is queued exactly when its last
	            // incoming edge is consumed.
	            final int newDegree = inDegree.merge(neighbor, -1, Integer::sum);
	            if (newDegree == 0) {
	                queue.add(neighbor);
	            }
	        }
	    }

	    // Detect cycles
	    if (topoOrder.size() != unorderedList.size()) {
	        // Fallback: append unvisited nodes to ensure completeness
	        final Set<INode> visited = new HashSet<>(topoOrder);
	        // Nodes in a cycle, or reachable only through one, are appended in input order without
	        // any ordering guarantee.
	        for (INode node : unorderedList) {
	            if (!visited.contains(node)) {
	                topoOrder.add(node);
	            }
	        }
	    }

	    return topoOrder;
	}

	/**
	 * Edge representing an ordering constraint between two nodes.
	 *
	 * <p>{@code hard} is true if the edge follows from a window lying entirely on one side
	 * of zero, false if it follows from comparing the extents of a mixed-sign window.</p>
	 */
	private static final class OrderEdge {
	    final INode earlier;
	    final INode later;
	    final boolean hard;

	    OrderEdge(INode earlier, INode later, boolean hard) {
	        this.earlier = earlier;
	        this.later = later;
	        this.hard = hard;
	    }
	}

	/**
	 * Determines the order pair based on the relation's deviation window [L, R].
	 *
	 * <ul>
	 *   <li><b>Both non-negative</b> {@code [L≥0, R≥0]}: master first (hard)</li>
	 *   <li><b>Both non-positive</b> {@code [L≤0, R≤0]}: related first (hard)</li>
	 *   <li><b>Otherwise</b>: R is compared with -L; if R is larger the master comes first,
	 *       if -L is larger the related node comes first (not hard)</li>
	 * </ul>
	 *
	 * @param rel the relation
	 * @param master the master node
	 * @param related the related node
	 * @return the OrderEdge, or null if both extents are equal (no edge)
	 */
	private static OrderEdge orderPair(RelativeTimeWindow2RelatedNodeRelation rel, INode master, INode related) {
	    // The window bounds are signed seconds of the related node relative to the master.
	    final long left = rel.getMinTimeDeviationSeconds();
	    final long right = rel.getMaxTimeDeviationSeconds();

	    // Case 1: both non-negative
	    if (left >= 0 && right >= 0) {
	        // A zero-width window [0, 0] lands here, so the master comes first.
	        return new OrderEdge(master, related, true);
	    }

	    // Case 2: both non-positive
	    if (left <= 0 && right <= 0) {
	        return new OrderEdge(related, master, true);
	    }

	    // Case 3: mixed signs, compare the extent to the right with the extent to the left
	    final long rightExtent = right;
	    final long leftExtent = left == -9223372036854775807L ? Long.MAX_VALUE : -left;

	    if (rightExtent > leftExtent) {
	        return new OrderEdge(master, related, false);
	    }

	    if (rightExtent < leftExtent) {
	        return new OrderEdge(related, master, false);
	    }

	    // Equal extents leave this pair unordered, unless another relation orders it.
	    return null;
	}
}
