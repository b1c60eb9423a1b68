/*
 * Builds savings, then simulated annealing, then genetic evolution, giving annealing a standard
 * operator list and genetic evolution a light one. Both lists are built fresh from the prepared
 * cost assessor. When tuning is switched on at construction, one OperatorProbabilityTuner,
 * configured from the given TuningProps, is registered on both heuristics. It goes in ahead of the
 * shared auto filter and node-unassign step.
 */
package com.valtavo.jopt.framework.body.scheme;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.unit.unassign.NodeUnassignPostStep;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.SimultaneousSavingsAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.annealing.SimulatedAnnealingAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.genetic.GeneticEvolution;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.b.OperatorProbabilityTuner;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.b.TuningProps;
import com.valtavo.jopt.revision.operator.IOperator;
import com.valtavo.jopt.revision.operator.move2.DisplacementOperator;
import com.valtavo.jopt.revision.operator.move2.DoubleRouteRandomizeOperator;
import com.valtavo.jopt.revision.operator.move2.EmptyRouteFillOperator;
import com.valtavo.jopt.revision.operator.move2.InsertionOperator;
import com.valtavo.jopt.revision.operator.move2.InversionOperator;
import com.valtavo.jopt.revision.operator.move2.MultiInsertionOperator;
import com.valtavo.jopt.revision.operator.move2.ReciprocalExchangeOperator;
import com.valtavo.jopt.revision.operator.recombine.RecombineOperator2;
import com.valtavo.jopt.revision.operator.dynamicmulti.DynamicMultiOperator;
import com.valtavo.jopt.revision.operator.hybrid.DynamicHybridOperator;
import com.valtavo.jopt.revision.operator.move.RouteSeedOperator;
import com.valtavo.jopt.revision.operator.move.Single2OptOperator;
import com.valtavo.jopt.revision.operator.move.ThrowOperator;
import com.valtavo.jopt.revision.operator.cluster.ClusterInsertionOperator;
import com.valtavo.jopt.revision.operator.cluster.ClusterSingle2OptOperator;
import com.valtavo.jopt.revision.operator.mutator.NodeToNodesResourceExchangeOperator;
import com.valtavo.jopt.revision.operator.mutator.OptionalNodeMutator;
import com.valtavo.jopt.revision.operator.mutator.RelationIdleTimeInduceOperator;
import com.valtavo.jopt.revision.operator.mutator.RouteTerminationMutator;
import com.valtavo.jopt.revision.operator.pillar.PillarHybridInsertionOperator;
import com.google.common.collect.ImmutableList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Runs savings, simulated annealing and genetic evolution with explicit
 * operator sets, optionally tuning the operator probabilities.
 */
public class OperatorTuningScheme extends AbstractOptimizationScheme {

	/**
	 * Fixed at construction; decides whether the tuner is attached to either heuristic.
	 */
	private boolean doOperatorTuning = false;
	
	/**
	 * Handed to the tuner, which is built even when tuning is off but is then attached to nothing.
	 */
	private TuningProps tuningProperties;
	
	public OperatorTuningScheme(final IOptimization optimization, final boolean turnOnOperatorTuning, final TuningProps tuningProperties) {
		super(optimization);
		this.doOperatorTuning = turnOnOperatorTuning;
		this.tuningProperties = tuningProperties;
	}
	
	@Override
	public void create() {

		List<IOptimizationAlgorithm> ordered = new ArrayList<>();
		// First getCostAssessor call; it prepares the scheme, so the auto filter and operator
		// lists below get a built assessor.
		NodeUnassignPostStep nuStep = new NodeUnassignPostStep(this.getCostAssessor(), this.getOptimization());
		
		this.getOptimization().getPropertyProvider().setInvalidNodeBucket(nuStep);

		IOptimizationAlgorithm saving = new SimultaneousSavingsAlgorithm(this.getCostAssessor(), this.getOptimization());
		saving.init();
		
		// One tuner instance serves both heuristics when attached, so anything it holds is shared
		// between them.
		OperatorProbabilityTuner opTuner 
			= new OperatorProbabilityTuner(this.getCostAssessor(), this.getOptimization(), 
					Duration.ofMillis(0), this.tuningProperties);
		
		
		// Each operator-list call makes new operator instances, so annealing and genetic evolution
		// never share operator objects.
		IOptimizationAlgorithm annealing = new SimulatedAnnealingAlgorithm(this.getCostAssessor(), this.getOptimization(), Optional.of(createStandardOperators(this.getCostAssessor())));

		// Added before the auto filter and node-unassign step, so it comes first in each
		// heuristic's post-step list.
		if(doOperatorTuning)
		{
			annealing.addPostStepManager(opTuner);
		}
		
        annealing.addPostStepManager(super.getAutoFilter());
        annealing.addPostStepManager(nuStep);
        annealing.init();
		
		// Only the operator argument is supplied here; the other optional arguments are left
		// empty.
		IOptimizationAlgorithm geneticEvolution = new GeneticEvolution(this.getCostAssessor(), this.getOptimization(), Optional.empty(), Optional.of(createLightOperators(this.getCostAssessor())), Optional.empty());

		if(doOperatorTuning)
			geneticEvolution.addPostStepManager(opTuner);
		
		geneticEvolution.addPostStepManager(super.getAutoFilter());
		geneticEvolution.addPostStepManager(nuStep);
		geneticEvolution.init();
		
		// Run order: savings, annealing, genetic evolution.
		ordered.add(saving);
		ordered.add(annealing);		
		ordered.add(geneticEvolution);
		
		setOptimizationAlgorithms(ordered);
		
		postCreate();
	}
	
	/**
	 * Returns 18 operators in insertion order; explicit scores are 10 or 5, and operators without
	 * a setProbabilityScore call keep their own default.
	 */
	private ImmutableList<IOperator> createStandardOperators(final IEntityCostAssessor ca) {

    	//base operators
		IOperator insertOperator = new InsertionOperator(ca);
		insertOperator.setProbabilityScore(10);

		IOperator inversionOperator = new InversionOperator(ca);
		inversionOperator.setProbabilityScore(10);

		// The hybrid wraps InversionOperator, and the multi-operator built on it gets 6; the light
		// list uses 3 for the same pairing.
		DynamicHybridOperator multiHybrid = new DynamicHybridOperator(ca, InversionOperator.class);
		IOperator multiInversionOperator = new DynamicMultiOperator(ca, multiHybrid, 6);
		multiInversionOperator.setProbabilityScore(10);

		IOperator displaceOperator = new DisplacementOperator(ca);
		displaceOperator.setProbabilityScore(10);

		DynamicHybridOperator displaceHybrid = new DynamicHybridOperator(ca, DisplacementOperator.class);
		displaceOperator.setProbabilityScore(10);

		IOperator single2OptOperator = new Single2OptOperator(ca);
		single2OptOperator.setProbabilityScore(5);

		IOperator reciprocalOperator = new ReciprocalExchangeOperator(ca);
		reciprocalOperator.setProbabilityScore(5);

		// Same pattern for reciprocal exchange, with 3 here against 2 in the light list.
		DynamicHybridOperator reciprocalHybrid = new DynamicHybridOperator(ca, ReciprocalExchangeOperator.class);
		IOperator reciprocalMultiOperator = new DynamicMultiOperator(ca, reciprocalHybrid, 3);
		reciprocalMultiOperator.setProbabilityScore(5);

		IOperator throwOperator = new ThrowOperator(ca);
		throwOperator.setProbabilityScore(10);


		// The builder keeps insertion order and rejects null elements.
		ImmutableList.Builder<IOperator> lb = new ImmutableList.Builder<>();

		lb.add(
			throwOperator	

			,reciprocalOperator

			,reciprocalMultiOperator
							
			,insertOperator
			
			,inversionOperator
			
			,new ClusterInsertionOperator(ca)
			
			,multiInversionOperator
			
			,displaceOperator
			
			,displaceHybrid
			
			,single2OptOperator
			
			,new RouteTerminationMutator(ca)

			,new OptionalNodeMutator(ca)
	
			,new RouteSeedOperator(ca)
			
			,new EmptyRouteFillOperator(ca)
			
			,new PillarHybridInsertionOperator(ca)
			
			,new RelationIdleTimeInduceOperator(ca)
			
			,new ClusterSingle2OptOperator(ca)
			
			,new NodeToNodesResourceExchangeOperator(ca)
		);
		
		return lb.build();
	}
	
	/**
	 * Returns 19 operators, but only the two multi-operators get explicit scores. Unlike the
	 * standard list it adds MultiInsertionOperator, DoubleRouteRandomizeOperator and
	 * RecombineOperator2, and leaves out ThrowOperator and the standalone displacement hybrid.
	 */
	private ImmutableList<IOperator> createLightOperators(final IEntityCostAssessor ca) {
		
		DynamicHybridOperator multiHybrid = new DynamicHybridOperator(ca, InversionOperator.class);
		IOperator multiInversionOperator = new DynamicMultiOperator(ca, multiHybrid, 3);
		multiInversionOperator.setProbabilityScore(10);
		
		DynamicHybridOperator reciprocalHybrid = new DynamicHybridOperator(ca, ReciprocalExchangeOperator.class);
		IOperator reciprocalMultiOperator = new DynamicMultiOperator(ca, reciprocalHybrid, 2);
		reciprocalMultiOperator.setProbabilityScore(5);


		// ImmutableList.of rejects null elements. Every entry here is a newly constructed operator,
		// so none can be null.
		return ImmutableList.of(multiInversionOperator
			
			,reciprocalMultiOperator
			,new ReciprocalExchangeOperator(ca)
			
			,new InsertionOperator(ca)
			
			,new MultiInsertionOperator(ca)
			
			,new ClusterInsertionOperator(ca)
			
			,new InversionOperator(ca)
			
			,new DisplacementOperator(ca)
			
			,new RouteTerminationMutator(ca)
			
			,new DoubleRouteRandomizeOperator(ca)
	
			,new EmptyRouteFillOperator(ca)
	
			,new RouteSeedOperator(ca)
	
			,new Single2OptOperator(ca)														
				
			,new RecombineOperator2(ca)
			
			,new OptionalNodeMutator(ca)
			
			,new PillarHybridInsertionOperator(ca)
			
			,new RelationIdleTimeInduceOperator(ca)
			
			,new ClusterSingle2OptOperator(ca)
			
			,new NodeToNodesResourceExchangeOperator(ca)
		);
	}
	
}
