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
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.math3.util.FastMath;
import org.apache.commons.math3.util.Pair;

/**
 * Balancer applying initial weights
 * <p>
 * On the first pass, each weight is scaled by the ratio of desired to current contribution
 * of a bucket it belongs to. On every pass, including the first, the weights are then
 * adjusted by a damped geometric mean of these ratios.
 */
public class InitialWeightsBalancer extends IntervalPostStepManager
{
	// Objective we are balancing
	private final BalancerObjective							objective;
	private final PropertyProviderHelper					propertyHelper;

	// Weight tweek limits
	private final static double								MAX_SENSITIVITY			= 1500d;
	private final static double								MIN_SENSITIVITY			= 1.0d / 10;
	private final static double								LOWER_CAP_THRESHOLD		= 100.;		// Starts getting nervous
	private final static double								HALF_WEIGHT				= 0.5d;
	
	// First pass inits weights
	private boolean 										firstPass = true;
	
	public InitialWeightsBalancer(BalancerObjective objective, IEntityCostAssessor ca, IOptimization opti, Duration executeCycle)
	{
		super(ca, opti, executeCycle);
		this.objective = objective;
		this.propertyHelper = opti.getPropertyProvider().getPropertyProviderHelper();
		
		// Adjust weights if zero contribution is desired
		objective.getDesiredCostContributions().stream().filter(i -> i.getDesiredContribution() == 0.d)
			.forEach(i -> i.getCostBucket().setWeights(propertyHelper, 0d));
	}
	
	public InitialWeightsBalancer(BalancerObjective objective, IEntityCostAssessor ca, IOptimization opti)
	{
		this(objective, ca, opti, Duration.ofMillis(0));
	}
	
	public InitialWeightsBalancer(BalancerObjective objective, IEntityCostAssessor ca, IOptimization opti, int progressStepCyclePercent)
	{
		super(ca, opti, Duration.ofMillis(0));
		// Values of 0 or below fall back to 1 percent.
		this.setRunAfterPercents(progressStepCyclePercent > 0 ? progressStepCyclePercent : 1);
		this.objective = objective;
		this.propertyHelper = opti.getPropertyProvider().getPropertyProviderHelper();
		
		// Adjust weights if zero contribution is desired
		objective.getDesiredCostContributions().stream().filter(i -> i.getDesiredContribution() == 0.d)
			.forEach(i -> i.getCostBucket().setWeights(propertyHelper, 0d));
	}

	/**
	 * Balance the balance
	 */
	@Override
	public void execute(IOptimizationAlgorithm optAlgo)
	{
        // Balancing needs a best entity with routes; otherwise the pass, including the first-pass
        // initialisation, is skipped.
        if (this.getOptimization() == null ||
        	optAlgo.getCurrentBestEntity() == null ||
        	optAlgo.getCurrentBestEntity().getRoutes().isEmpty())
        {
        	return;
        }
        
        // Collect "comparable" objects
        ImmutableList<CurrentCostContribution> currentCostContribution = objective.currentContributions(optAlgo).collect(ImmutableList.toImmutableList());
        
        // Initial weights are applied on the first pass only
        if (firstPass)
        {
        	// The full-ratio scaling runs once and is followed in the same pass by the damped
        	// adjustment, so on the first pass a weight is multiplied twice. The flag is cleared
        	// only after a successful pass, because the early return above skips it.
        	applyInitialWeights(currentCostContribution);
        	firstPass = false;
        }
        
        // Adjust weight factors
        adjustWeights(currentCostContribution);
        
        // Weights have changed, so every entity has to be reassessed
        reassessEntities(optAlgo);
        
        // Inject our "best" entity into the working list again
        injectBestEntity(optAlgo);
	}
	
	/**
	 * Apply initial weights
	 */
    private void applyInitialWeights(ImmutableList<CurrentCostContribution> currentCostContributions)
    {
        // Only consider balancable elements, i.e. those with a positive contribution
        Optional<Map<WeightItem,List<Double>>> weightMap = groupCostRatiosByWeight(filterPositiveCost(currentCostContributions));
        if (weightMap.isPresent())
        {
        	// Iterate through buckets/stream
        	weightMap.get().forEach((w, x) ->
        	{
        		// Get current weight properties
        		assert (!x.isEmpty());
        		// Only the first ratio is applied, so a weight shared by several buckets is scaled
        		// by whichever bucket grouping put first, with no averaging. A ratio of 3 turns a
        		// weight of 2 into 6 in a single undamped step.
        		double m = x.get(0);	// Only the first ratio is used
        		w.transform(propertyHelper, d -> 
        		{
        			double newSensitivity = d * m;
        			
        			// The floor of 0.1 keeps a weight multiplicatively recoverable, even when the
        			// ratio is 0 because zero contribution is desired.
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
        	});		// weightMap iteration
        }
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
       
        // Only consider balancable elements, i.e. those with a positive contribution
        Optional<Map<WeightItem,List<Double>>> weightMap = groupCostRatiosByWeight(filterPositiveCost(currentCostContributions));
        if (weightMap.isPresent())
        {
        	// Iterate through buckets/stream
        	weightMap.get().forEach((w, x) ->
        	{
        		// Calculate expression for weight
        		assert (!x.isEmpty());
        		// Geometric mean of the ratios raised to alpha = 0.01. Ratios 9 and 1 give a mean
        		// of 3 and a factor of 3^0.01 ≈ 1.011.
        		double m = FastMath.pow(FastMath.pow(
        				x.stream().mapToDouble(d -> d).reduce((a,b) -> a*b).orElse(1d),
        				1d / x.size()),
        				alpha);

        		// Get current weight properties and calculate new weight; take care of cropping being too small
        		w.transform(propertyHelper, d -> 
        		{
        			double newSensitivity = d * m;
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
        	});		// weightMap iteration
        }
    }
     
	/**
	 * Reassess all entities
	 */
	private void reassessEntities(IOptimizationAlgorithm optAlgo)
	{
		// Every entity in the working list is marked stale before being reassessed, so its cost
		// reflects the changed weights.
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
		// Derivatives of the best entity are added and the list is resorted, so the best candidate
		// stays ranked under the new costs.
		final List<IEntity> newEntities = new BiasRouteTimeOperator(getAssessor()).invoke(Collections.singletonList(bestEntity));
        optAlgo.getEntityWorkingList().addAll(newEntities);
        
        // Resort the working list
        optAlgo.forceResortEntityWorkingList();
	}
	
	// Only keep buckets with a positive contribution
    private ImmutableList<CurrentCostContribution> filterPositiveCost(ImmutableList<CurrentCostContribution> currentCostContributions)
    {
    	return currentCostContributions.stream()
    			.filter(cc -> cc.getCurrentContribution()> 0)
    			.collect(ImmutableList.toImmutableList());
    }
    
    // Group ratios of desired contribution to current contribution per bucket by items, so for
    // each item, get the list of ratios
    private Optional<Map<WeightItem,List<Double>>> 	groupCostRatiosByWeight(ImmutableList<CurrentCostContribution> balancableBuckets)
    {
        // Fewer than two positive buckets give an empty result, and then both the initial and the
        // damped adjustment leave all weights unchanged.
        if (balancableBuckets.size() < 2)
        {
          	 return Optional.empty();
        }
        
        // Group items by weight: collection of pairs of weight and x-values
        return Optional.of(balancableBuckets.stream()
        	.flatMap(cc -> {
       	    	// Division is safe because filterPositiveCost has already removed buckets with a
       	    	// contribution of zero or less.
       	    	final double x = cc.getDesiredContribution() / cc.getCurrentContribution();
       	    	return cc.getCostBucket().getWeightItems().stream().map(w -> Pair.create(w, x));
        		})
        	.collect(Collectors.groupingBy(
        		Pair<WeightItem,Double>::getFirst,
        		Collectors.mapping(Pair<WeightItem,Double>::getSecond, Collectors.toList()))));
 
    }
	
	/**
	 * Print current contribution result
	 */
	@SuppressWarnings("unused")
	private void printContributions(ImmutableList<CurrentCostContribution> currentCostContributions)
	{
		currentCostContributions.forEach(cc ->  
		{
			ImmutableList<String> fct = cc.getCostBucket().weightAssignments(propertyHelper).map(w -> String.format("%s: %.4g", w.getCostItem().getName(), w.getValue())).collect(ImmutableList.toImmutableList());
		    // For a desired contribution of 0, the raw current contribution is reported.
		    double relError = cc.getDesiredContribution() > 0 ? 1 - cc.getCurrentContribution() / cc.getDesiredContribution() : cc.getCurrentContribution();
			System.out.println(String.format("%-15s cost: %9.4g fraction: %9.4g (should be %9.4g relError: %9.4g) %s",
					cc.getCostBucket().getName(), cc.getCurrentJoinedCost(), cc.getCurrentContribution(), cc.getDesiredContribution(), relError, fct));
		});
	}  
}
