package com.valtavo.jopt.revision.algorithm.greedy.smart.dependencybias;

import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.relation.node2node.tempus.RelativeTimeWindow2RelatedNodeRelation;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.Saving;
import com.valtavo.jopt.revision.algorithm.greedy.smart.ordering.NodeRankIndex;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Applies dependency bias to {@link Saving} items based on topological rank position.
 * 
 * Order-agreeing pairs (earlier-ranked first) are lifted to 
 * positive scores using the topological rank as ordering. Order-contradicting pairs are 
 * sunk to negative scores. Pairs with an unranked node, or without a time-window relation
 * between the two nodes, pass unchanged.
 * 
 * @see NodeRankIndex
 * @see Saving
 */
public final class DependencyBiasApplier {
	
	private static final Logger logger = LogManager.getLogger(DependencyBiasApplier.class);
	
	private final NodeRankIndex rankIndex;
	private final boolean debug;
	
	/**
	 * Constructs a new applier with the given argument.
	 * 
	 * @param rankIndex the rank index from topological ordering
	 */
	public DependencyBiasApplier(NodeRankIndex rankIndex) {
		this(rankIndex, false);
	}
	
	/**
	 * Constructs a new applier with the given arguments.
	 * 
	 * @param rankIndex the rank index from topological ordering
	 * @param debug enable detailed logging of score modifications
	 */
	public DependencyBiasApplier(NodeRankIndex rankIndex, boolean debug) {
		this.rankIndex = rankIndex;
		this.debug = debug;
	}
	
	/**
	 * Base offset for ranking-agreeing pairs and for the negative band of contradicting pairs.
	 * 
	 * <p>Keeps agreeing (positive) scores above the batch's maximum saving and
	 * contradicting scores below zero.
	 */
	private static final double DEPENDENCY_OFFSET_T = 1.0;
	
	/**
	 * Applies dependency-driven bias to saving items based on topological rank.
	 * 
	 * <p>Scoring logic:
	 * <ul>
	 *   <li>If both elements ranked, time-window related AND rank(a) &lt;= rank(b):
	 *       lift to positive: {@code maxS + DEPENDENCY_OFFSET_T + (R - rank(a))}
	 *       (where maxS = max of existing saving scores, R = max(1, index size),
	 *       earlier-ranked = higher score)</li>
	 *   <li>If both ranked, time-window related AND rank(a) &gt; rank(b):
	 *       sink to negative: {@code -(DEPENDENCY_OFFSET_T + rank(a) + 1.0)}</li>
	 *   <li>Otherwise: unchanged (unranked elements, unrelated or non-node pairs)</li>
	 * </ul>
	 * 
	 * @param savings list of saving items to modify in-place
	 */
	public void applyDependencyBias(List<Saving> savings) {
		if (savings.isEmpty()) {
			return;
		}
		
		// Compute max saving score in this batch
		double maxS = 0.0;
		// maxS starts at zero and the scan finishes before any item is overwritten. A batch with
		// only negative savings therefore still lifts agreeing pairs above zero, and lifted values
		// never raise maxS for later items.
		for (Saving saving : savings) {
			if (saving.getSavings() > maxS) {
				maxS = saving.getSavings();
			}
		}
		
		// Both nodes are checked with contains(), so the index holds at least one node and rankA
		// is below its size. R - rankA is then at least 1. Example: maxS 10, size 5, rankA 1 gives
		// 10 + 1 + 4 = 15, and rankA 0 gives 16.
		int R = Math.max(1, rankIndex.size());
		int modifiedCount = 0;
		
		for (Saving saving : savings) {
			// Only process node-node savings
			if (!(saving.getFromElement() instanceof INode) || 
					!(saving.getToElement() instanceof INode)) {
				continue;
			}
			
			INode nodeA = (INode) saving.getFromElement();
			INode nodeB = (INode) saving.getToElement();
			
			// Check if both nodes are ranked and have time-window constraints
			if (!rankIndex.contains(nodeA) || !rankIndex.contains(nodeB) || 
					!hasTimeWindowRelation(nodeA, nodeB)) {
				continue;
			}
			
			int rankA = rankIndex.rankOf(nodeA);
			int rankB = rankIndex.rankOf(nodeB);
			double before = saving.getSavings();
			
			// Determine agreement: ranking agrees if earlier-ranked drops first
			// Agreement = lift; Contradiction = sink
			boolean agreement = (rankA <= rankB);
			double after;
			
			// Each node has its own rank, so equal ranks only happen when from and to are the same
			// node. That case counts as agreement.
			if (agreement) {
				// Order-agreeing: lift to positive band
				// Score: maxS + OFFSET + (R-rank) ensures earlier-ranked = higher score
				after = maxS + DEPENDENCY_OFFSET_T + (R - rankA);
			} else {
				// Order-contradicting: sink to negative band
				// Score: -(OFFSET + rank + 1) makes later-ranked more negative
				after = -(DEPENDENCY_OFFSET_T + (double)rankA + 1.0);
			}
			
			// The item is changed in place, so callers see the new score in their own list.
			saving.setSavings(after);
			modifiedCount++;
			
			if (debug) {
				String dir = agreement ? "AGREE(lift)" : "CONTRADICT(sink)";
				logger.info("[DEP-BIAS] {} -> {} | rank {}->{} {} | savings {} -> {}", 
						nodeA.getId(), nodeB.getId(), rankA, rankB, dir, before, after);
			}
		}
		
		if (debug) {
			logger.info("[DEP-BIAS] applied to {} of {} savings items", modifiedCount, savings.size());
		}
	}
	
	/**
	 * Checks if two nodes have a time-window relation (used to identify constrained pairs).
	 * Applies symmetrically: if either direction has a relation, returns true.
	 */
	private static boolean hasTimeWindowRelation(INode first, INode second) {
		// Either node may be the master, unlike TopologicalSorter, which builds edges only from
		// the master's side.
		return hasRelatedNode(first, second) || hasRelatedNode(second, first);
	}
	
	/**
	 * Checks one-directional relation (masterNode -> relatedNode).
	 */
	private static boolean hasRelatedNode(INode master, INode related) {
		if (master.getNode2NodeRelations() == null) {
			return false;
		}
		
		// Only relations that name this node as their master, compared by identity, count here.
		return master.getNode2NodeRelations().stream()
				.filter(RelativeTimeWindow2RelatedNodeRelation.class::isInstance)
				.anyMatch(r -> r.getMasterNode() == master &&
						r.getRelatedNodes() != null &&
						r.getRelatedNodes().contains(related));
	}
}
