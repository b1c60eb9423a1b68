/*
 * Runs a fixed improvement sequence on one entity: three randomized two-opt passes, one attempt to
 * reassign the leftover elements, then three more two-opt passes. After that, if an unassigner is
 * given and the pillar list is not empty, those pillars are unassigned from the entity and one
 * filter reason per pillar is streamed. The shorter overloads fill in the defaults: the random
 * source comes from ThreadLocalRandom, and the lazy flag comes from comparing the leftover count
 * with lazyThreshold. The entity is changed in place and nothing is returned.
 */
package com.valtavo.jopt.revision.algorithm.greedy.smart.reassignment;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.firstentitycreation.reassign.ReassignOperator;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;
import com.valtavo.jopt.member.unit.filter.auto.reason.NodeFilterReason;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;
import com.valtavo.jopt.revision.algorithm.greedy.util.EntityImprover;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.random.RandomGenerator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A utility class that ensures all not-assigned elements up to this point are attempted to be added.
 */
public final class LeftoverDistributor
{
	private static final Logger logger = LogManager.getLogger(LeftoverDistributor.class);
	
	/**
	 * Leftover sets with at least this many elements are reassigned lazily, so a set of 200 runs
	 * lazily and a set of 199 does not.
	 */
	public static final int lazyThreshold = 200;
	
	/**
	 * Prevent instantiation
	 */
	private LeftoverDistributor(ReassignOperator reassigner) {}
	
	public static void reassignLeftOvers(IEntity bestEn, IEntityCostAssessor as, INodeUnassigner unassginer,
										ReassignOperator reassigner, Set<IOptimizationElement> leftOverNodes, List<IPillarNode> nonDroppedPillars, final boolean doLazy) 
	{
		reassignLeftOvers(bestEn, as, unassginer, reassigner, leftOverNodes, nonDroppedPillars, doLazy, ThreadLocalRandom.current());
	}
	
	/**
	 * Full overload that the others delegate to; the same rng drives both rounds of two-opt.
	 */
	public static void reassignLeftOvers(IEntity bestEn, IEntityCostAssessor as, INodeUnassigner unassginer,
										ReassignOperator reassigner, Set<IOptimizationElement> leftOverNodes, List<IPillarNode> nonDroppedPillars, final boolean doLazy, RandomGenerator rng) 
	{
		// Both rounds use the same pass count, interval and budget, so changing a constant here
		// affects the work done before and after reassignment alike.
		final int TwoOptPasses = 3;
		final int TwoOptBudget = 100;
		final int TwoOptInterval = 100;
		
		for(int i = 0; i < TwoOptPasses; i++)
			EntityImprover.runTwoOptWithRandom(as, bestEn, TwoOptInterval, TwoOptBudget, rng);

		// The last argument is the negation of the cluster-reassign-orphaned property.
		EntityImprover.reassignLeftOver(bestEn, as, unassginer, reassigner, leftOverNodes, doLazy, !as.getPropertyProvider().getPropertyProviderHelper().isClusterReassignOrphaned());
		
		// This second round runs after leftover elements have been inserted into the entity.
		for(int i = 0; i < TwoOptPasses; i++)
			EntityImprover.runTwoOptWithRandom(as, bestEn, TwoOptInterval, TwoOptBudget, rng);
		
		// unassign the pillars that were not dropped
		if(unassginer != null && !nonDroppedPillars.isEmpty()) 
		{
			logger.debug("Unassining pillars");
			// The entity and the pillars are copied into new lists because unassignNodes takes
			// lists.
			List<IEntity> entityList = new ArrayList<>(Collections.singletonList(bestEn));
			List<IOptimizationElement> pillarList = new ArrayList<>(nonDroppedPillars);
			unassginer.unassignNodes(entityList, pillarList);
			
			List<INodeFilterReason> reasonList = new ArrayList<>();
		    // Iterates over the list that was just passed to unassignNodes.
		    for(IOptimizationElement e : pillarList) 
		    {
		    	// auto filter reason
		    	INodeFilterReason autoFilterReason = new NodeFilterReason("PILLAR_NOT_REACHABLE", e, "SYSTEM_HARD_VIOLATING_NODESPILLARS");
		    	// Every reason gets the same quotient of 1.0.
		    	autoFilterReason.setQuotient(1.0);
				reasonList.add(autoFilterReason);
		    }
		    

			// Reasons are built even when no streamer is present; they are sent only if both the
			// provider and its streamer are non-null.
			if(as.getPropertyProvider() != null && as.getPropertyProvider().getAutoFilterStreamer() != null)
				 as.getPropertyProvider().getAutoFilterStreamer().stream(StatusCode.OPTIMIZATION_AUTOFILTER_UNASSIGNED_NODES, reasonList);
		}
	}

	public static void reassignLeftOvers(IEntity bestEn, IEntityCostAssessor as, INodeUnassigner unassginer,
										ReassignOperator reassigner, Set<IOptimizationElement> leftOverNodes, List<IPillarNode> nonDroppedPillars) 
	{
		reassignLeftOvers(bestEn, as, unassginer, reassigner, leftOverNodes, nonDroppedPillars, ThreadLocalRandom.current());
	}
	
	/**
	 * Works out doLazy from the leftover count: 250 leftovers give true, 50 give false.
	 */
	public static void reassignLeftOvers(IEntity bestEn, IEntityCostAssessor as, INodeUnassigner unassginer,
										ReassignOperator reassigner, Set<IOptimizationElement> leftOverNodes, List<IPillarNode> nonDroppedPillars, RandomGenerator rng) 
	{
		boolean doLazy = true;
		if(leftOverNodes.size() < lazyThreshold)
			doLazy = false;
		
		reassignLeftOvers(bestEn, as, unassginer, reassigner, leftOverNodes, nonDroppedPillars, doLazy, rng);
	}
}
