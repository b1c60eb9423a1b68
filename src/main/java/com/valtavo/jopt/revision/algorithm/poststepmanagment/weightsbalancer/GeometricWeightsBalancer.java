package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.IntervalPostStepManager;
import com.valtavo.jopt.revision.operator.biasroutetime.BiasRouteTimeOperator;
import com.google.common.collect.ImmutableList;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.math3.util.FastMath;
import org.apache.commons.math3.util.Pair;

/**
 * Balancer based on geometric averaging
 * <p>
 * On every run, the weights are adjusted by a damped geometric mean of the ratios of
 * desired to current contribution. Unlike {@link InitialWeightsBalancer}, no initial
 * weight application is done on the first pass.
 */
public class GeometricWeightsBalancer extends IntervalPostStepManager
{
	// Objective we are balancing
	private final BalancerObjective							objective;
	private final PropertyProviderHelper					propertyHelper;

	// Weight tweek limits
	private final static double								MAX_SENSITIVITY			= 1500d;
	private final static double								MIN_SENSITIVITY			= 1.0d / 10;
	private final static double								LOWER_CAP_THRESHOLD		= 100.;		// Starts getting nervous
	private final static double								HALF_WEIGHT				= 0.5d;
	
	public GeometricWeightsBalancer(BalancerObjective objective, IEntityCostAssessor ca, IOptimization opti, Duration executeCycle)
	{
		super(ca, opti, executeCycle);
		this.objective = objective;
		this.propertyHelper = opti.getPropertyProvider().getPropertyProviderHelper();
		
		// Adjust weights if zero contribution is desired
		objective.getDesiredCostContributions().stream().filter(i -> i.getDesiredContribution() == 0.d)
			.forEach(i -> i.getCostBucket().setWeights(propertyHelper, 0d));
	}
	
	public GeometricWeightsBalancer(BalancerObjective objective, IEntityCostAssessor ca, IOptimization opti)
	{
		this(objective, ca, opti, Duration.ofMillis(0));
	}
	
	public GeometricWeightsBalancer(BalancerObjective objective, IEntityCostAssessor ca, IOptimization opti, int progressStepCyclePercent)
	{
		super(ca, opti, Duration.ofMillis(0));
		// Non-positive percentages are clamped to 1.
		this.setRunAfterPercents(progressStepCyclePercent > 0 ? progressStepCyclePercent : 1);
		this.objective = objective;
		this.propertyHelper = opti.getPropertyProvider().getPropertyProviderHelper();
		
		// Adjust weights if zero contribution is desired
		objective.getDesiredCostContributions().stream().filter(i -> i.getDesiredContribution() == 0.d)
			.forEach(i -> i.getCostBucket().setWeights(propertyHelper, 0d));
	}

	/**
	 * Balance
	 */
	@Override
	public void execute(IOptimizationAlgorithm optAlgo)
	{
        // Without a best entity that has routes, there are no contributions to measure and nothing
        // to reinject.
        if (this.getOptimization() == null ||
	        	optAlgo.getCurrentBestEntity() == null ||
	        	optAlgo.getCurrentBestEntity().getRoutes().isEmpty())
        {
        	return;
        }
        
        // Do the actual work
        adjustWeights(objective.currentContributions(optAlgo).collect(ImmutableList.toImmutableList()));
        
        // Weights have changed, so every entity has to be reassessed
        reassessEntities(optAlgo);
        
        // Inject our "best" entity into the working list again
        injectBestEntity(optAlgo);
	}
	
	/**
	 * Print current contribution result
	 */
	private void printContributions(ImmutableList<CurrentCostContribution> currentCostContributions)
	{
		currentCostContributions.forEach(cc ->  
		{
			ImmutableList<String> fct = cc.getCostBucket().weightAssignments(propertyHelper).map(w -> String.format("%s: %.4g", w.getCostItem().getName(), w.getValue())).collect(ImmutableList.toImmutableList());
		    // For a zero desired contribution, the current contribution itself is reported as the
		    // error.
		    double relError = cc.getDesiredContribution() > 0 ? 1 - cc.getCurrentContribution() / cc.getDesiredContribution() : cc.getCurrentContribution();
			System.out.println(String.format("%-15s cost: %9.4g fraction: %9.4g (should be %9.4g relError: %9.4g) %s",
					cc.getCostBucket().getName(), cc.getCurrentJoinedCost(), cc.getCurrentContribution(), cc.getDesiredContribution(), relError, fct));
		});
	}  
            
    /**
     * Core of this balancer: adjust weights
     * <p>
     * This only adjusts weights for buckets that have cost at all. Everything else is
     * left untazed.
     */
    private void adjustWeights(ImmutableList<CurrentCostContribution> currentCostContributions)
    {
        // Damping exponent applied to the geometric mean
    	final double alpha = 0.01d;
       
        // Only consider buckets with a positive contribution
        ImmutableList<CurrentCostContribution> balancableBuckets = currentCostContributions.stream()
            	.filter(cc -> cc.getCurrentContribution()> 0)
            	.collect(ImmutableList.toImmutableList());
        
        // Nothing to balance?
        if (balancableBuckets.size() < 2)
        {
          	 // At least two buckets are needed, because a ratio is only meaningful relative to
          	 // another bucket.
          	 return;
        }
        
        // Group items by weight: collection of pairs of weight and x-values
        Map<WeightItem,List<Double>> weightMap = balancableBuckets.stream()
            	.flatMap(cc -> {
           	    // The filter above guarantees currentContribution > 0, so this ratio is finite. A
           	    // desired contribution of 0 gives x = 0, which makes the product and the mean 0,
           	    // and the weight then falls to MIN_SENSITIVITY.
           	    final double x = cc.getDesiredContribution() / cc.getCurrentContribution();
           	    return cc.getCostBucket().getWeightItems().stream().map(w -> Pair.create(w, x));
            		})
            	.collect(Collectors.groupingBy(
            		Pair<WeightItem,Double>::getFirst,
            		Collectors.mapping(Pair<WeightItem,Double>::getSecond, Collectors.toList())));
        
        // Iterate through buckets/stream
        weightMap.forEach((w, x) ->
        {
        	// Calculate expression for weight
        	assert (!x.isEmpty());
        	// Geometric mean of the ratios, damped by alpha. Two ratios 4 and 1 give a mean of 2,
        	// and 2^0.01 ≈ 1.007, so the weight grows by about 0.7% per pass. A ratio above 1
        	// (under-contributing) raises the weight and one below 1 lowers it.
        	double m = FastMath.pow(FastMath.pow(
            		x.stream().mapToDouble(d -> d).reduce((a,b) -> a*b).orElse(1d),
            		1d / x.size()),
            		alpha);

        	// Get current weight properties and calculate new weight; take care of cropping being too small
        	w.transform(propertyHelper, d -> 
        		{
        			double newSensitivity = d * m;
        			// The lower bound keeps a weight from reaching zero, since a zero weight could
        			// never grow again by multiplication.
        			if (newSensitivity < MIN_SENSITIVITY)
        			{
        				newSensitivity = MIN_SENSITIVITY;
        			}
        			// Sensitivity getting high? Cap that growth!
        			if ((newSensitivity > LOWER_CAP_THRESHOLD) && (newSensitivity > MAX_SENSITIVITY))
        			{
        				newSensitivity = MAX_SENSITIVITY;
        			}
        			return newSensitivity;
        		});
        });
    }
     
	/**
	 * Reassess all entities
	 */
	private void reassessEntities(IOptimizationAlgorithm optAlgo)
	{
		// Routes and entities are flagged unassessed before assess is called, so that costs are
		// recomputed with the new weights rather than served from the previous assessment.
		optAlgo.getEntityWorkingList().forEach(e -> 
		{
			e.getRoutes().forEach(r -> r.setIsUnassessed(true));
			e.setIsUnassessed(true);
			getAssessor().assess(e, false);
		});
	}
	
	/**
	 * Make sure to keep the best entity by injecting the entities the operator derives
	 * from it into the working list
	 */
	private void injectBestEntity(IOptimizationAlgorithm optAlgo)
	{
		// Inject best entity again
		IEntity bestEntity = optAlgo.getCurrentBestEntity();
		// Entities derived from the best entity are scored under the new weights, which keeps a
		// good solution in play after the costs have shifted.
		final List<IEntity> newEntities = new BiasRouteTimeOperator(getAssessor()).invoke(Collections.singletonList(bestEntity));
        optAlgo.getEntityWorkingList().addAll(newEntities);
        
        // Resort the working list
        optAlgo.forceResortEntityWorkingList();
	}
}
