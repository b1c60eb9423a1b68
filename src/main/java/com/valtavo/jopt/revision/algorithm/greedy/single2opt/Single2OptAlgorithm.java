/*
 * Improves the first entity passed to prepareRun by running up to three route-improvement passes
 * per step, each with its own 2-opt move operator and threshold. A pass is retired once one of its
 * calls improves no routes. prepareRun must run before performSingleStep, because it picks the
 * entity and builds the operators. It also marks the cluster pass done unless the entity's
 * elements use joint visit durations. reset reopens the single-route and cluster passes and sets
 * the process step back to zero.
 */
package com.valtavo.jopt.revision.algorithm.greedy.single2opt;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.filter.operator.OperatorElementFilter;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.util.EntityImprover;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.operator.cluster.ClusterSingle2OptOperator;
import com.valtavo.jopt.revision.operator.exchange.MultiRoute2OptOperator;
import com.valtavo.jopt.revision.operator.move.MoveOperator;
import com.valtavo.jopt.revision.operator.move.Single2OptOperator;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Algorithm that improves the first entity with 2-opt operators until they
 * find no further improvement
 */
public class Single2OptAlgorithm extends AbstractOptimizationAlgorithm {

	// Thresholds handed to the route improver per operator
	private static final int THRESHOLD_SHORT = 100;
	private static final int THRESHOLD_LONG = 500;

	private MoveOperator primaryOperator;
	private MoveOperator largeNeighbourhoodOperator;
	private MoveOperator auxiliaryOperator;
	private boolean primaryDone = false;
	private boolean auxiliaryDone = false;
	/**
	 * Starts true and no code in this class sets it false, so the multi-route pass in
	 * performSingleStep is skipped.
	 */
	private boolean secondaryDone = true;
	
	private static final Logger LOGGER = LogManager.getLogger(Single2OptAlgorithm.class);
	
	private List<IEntity> entities;
	private IEntity bestEntity;
	
	public static final String TITLE = "MultiExecutionSingle2OptAlgo";
	
	public Single2OptAlgorithm(IEntityCostAssessor ca, IOptimization opti) {
		super(ca, opti);
	}

	@Override
	public int getNumTotalIterations() {
		// Fixed budget, which also appears as the total in the per-call debug log.
		return 10_000;
	}
	
	public void performSingleStep() {
		
		// The passes run in a fixed order within one step, and each flag turns true only when its
		// improver reports zero improved routes; a result of 3, for example, keeps the pass active
		// for the next step.
		if (!this.primaryDone) {
			int successIntraTwoOpt = this.improveWithOperator(this.bestEntity, this.primaryOperator, THRESHOLD_SHORT);
			if (successIntraTwoOpt == 0) {
				this.primaryDone = true;
			}
		}
		
		if (!this.secondaryDone) {
			int successMultiTwoOpt = this.improveWithOperator(this.bestEntity, this.largeNeighbourhoodOperator, THRESHOLD_LONG);
			if(successMultiTwoOpt==0) {
				this.secondaryDone = true;
			}
		}
		
		if(!this.auxiliaryDone) {
			int successClusterTwoOpt = this.improveWithOperator(this.bestEntity, this.auxiliaryOperator, THRESHOLD_SHORT);
			if(successClusterTwoOpt == 0) {
				this.auxiliaryDone = true;
			}
		}
	}

	/**
	 * Logs the step progress, then passes the entity, operator and threshold to EntityImprover and
	 * returns its count of improved routes; a count of zero is what retires the calling pass.
	 */
	private int improveWithOperator(IEntity solutionToBeInvoked, MoveOperator curOperator, int cur2OptTheshold) {
		
		LOGGER.debug(
			(new StringBuilder())
				.append("Improving routes: Step ")
				.append(this.getCurrentProcessStep())
				.append(" from ")
				.append(this.getNumTotalIterations())
				.toString()
		);
		
		int improvedRoutes = EntityImprover.countImprovedRoutes(
			solutionToBeInvoked, 
			curOperator, 
			cur2OptTheshold
		);
		
		LOGGER.debug(
			(new StringBuilder())
				.append("Improved routes ")
				.append(improvedRoutes)
				.append(" by ")
				.append(curOperator.getClass())
				.toString()
		);
		
		return improvedRoutes;
		
	}
	
	public String getTitle() {
		return TITLE;
	}

	public void prepareRun(List<IEntity> originalEntities) {
		if (originalEntities != null && !originalEntities.isEmpty()) {
			this.entities = originalEntities; 
			this.bestEntity = originalEntities.get(0);
			// The cluster pass is pre-marked done when the filter finds no joint visit duration
			// among the entity's elements and the assessor's property provider.
			this.auxiliaryDone = 
				!OperatorElementFilter
					.usesJointVisitDuration
					.test(bestEntity.getAllEntityElements(),
						getAssessor().getPropertyProvider()
					);
			// Operators are created here, not in the constructor, so performSingleStep relies on
			// prepareRun having completed.
			this.primaryOperator = new Single2OptOperator(this.getAssessor());
			this.auxiliaryOperator = new ClusterSingle2OptOperator(this.getAssessor());
			this.largeNeighbourhoodOperator = new MultiRoute2OptOperator(this.getAssessor());
		}
		else {
			// A null or empty list is rejected before any field is set.
			throw new IllegalArgumentException("Entities can not be empty or null.");			
		}
	}

	public void settleRun() {
		//We do not need to settle a heuristic run		
	}
	
	public List<IEntity> getDistinctEntityWorkingList() {
		return this.entities;
	}

	public List<IEntity> getEntityWorkingList() {
		return this.getDistinctEntityWorkingList();
	}
	
	public IEntity getCurrentBestEntity() {
		return this.bestEntity;
	}
	
	/**
	 * Number of repetitions
	 * 
	 * @return Number of repetitions
	 */
	public int getNumRepetions() {
		return 1;
	}	
	
	public void forceResortEntityWorkingList() {
		//This class works with one single entity 
		return;
	}
	
	public IOperatorSelector getActiveOperatorSelector() {
		return null;
	}

	public String getDebugData() {
		return "";
	}
	
	public IOptimizationAlgorithm.OptimizationAlgorithmFlavour getAlgorithmFlavour() {
		return IOptimizationAlgorithm.OptimizationAlgorithmFlavour.HEURISTIC_FLAVOUR;
	}

	public void reset() {
		this.primaryDone = false;
		// Cleared regardless of the joint-visit-duration check made in prepareRun, while
		// secondaryDone is left unchanged.
		this.auxiliaryDone = false;
		this.setCurrentProcessStep(0);
	}

}
