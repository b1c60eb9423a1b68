package com.valtavo.jopt.framework.body;

import com.valtavo.jopt.framework.outcomewrapper.OptimizationResult;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Runs the algorithms of the optimization scheme one after another for a JOpt session.
 * 
 *
 */
public class OptimizationRunner implements Runnable {
	
	/**
	 * Used for fatal logging when taking over an algorithm's best entity fails.
	 */
	private static final Logger LOG = LogManager.getLogger(OptimizationRunner.class);
    /**
     * The session whose scheme, work entity and result future this runner drives.
     */
    private IOptimization optimization;
    //SimulatedAnnealing runMode... 
    private IOptimizationAlgorithm.OptimizationAlgorithmStart simulatedAnnealingMode = IOptimizationAlgorithm.OptimizationAlgorithmStart.STATE_MODE_BATCH;
    //GeneticEvolution runMode...
    private IOptimizationAlgorithm.OptimizationAlgorithmStart geneticEvolutionMode   = IOptimizationAlgorithm.OptimizationAlgorithmStart.STATE_MODE_BATCH;
	
	/**
	 * The index of the current algorithm
	 */
	private int currentAlgorithmIndex                 = -1;
	
	/**
	 * The current algorithm
	 */
	private IOptimizationAlgorithm currentAlgorithm;
	
	/**
	 * Starts at -1 and is increased for every algorithm in the scheme, skipped ones included, so
	 * it is a position in the scheme list and not a count of executed algorithms. After the second
	 * of three algorithms it is 1.
	 */
	public int getCurrentAlgorithmIndex() {
		return this.currentAlgorithmIndex;
	}
	
	/**
	 * Sets the current algorithm
	 * @param algorithm The algorithm in process
	 */
	private void setCurrentAlgorithm(IOptimizationAlgorithm algorithm) {
		
		this.currentAlgorithm = algorithm;
	}
	
	public IOptimizationAlgorithm getCurrentAlgorithm() {
		
		return this.currentAlgorithm;
		
	}
    
    /**
     * Both run modes start as STATE_MODE_BATCH until their setters are called.
     */
    public OptimizationRunner(IOptimization optimization) {
        this.optimization = optimization;
    }
    
	/**
	 * Sets the simulated annealing {@link IOptimizationAlgorithm.OptimizationAlgorithmStart}
	 */
	public void setSimulatedAnnealingMode(IOptimizationAlgorithm.OptimizationAlgorithmStart simulatedAnnealingMode) {
		
		this.simulatedAnnealingMode = simulatedAnnealingMode;
		
	}
    
	/**
	 * Sets the genetic evolution {@link IOptimizationAlgorithm.OptimizationAlgorithmStart}
	 */
	public void setGeneticEvolutionMode(IOptimizationAlgorithm.OptimizationAlgorithmStart geneticEvolutionMode) {
		
		this.geneticEvolutionMode = geneticEvolutionMode;
		
	}

    private IOptimization getOptimization() {

        return optimization;
    }

    /**
     * Order matters: each algorithm works on the work entity left by the one before it. Only after
     * the loop is the final entity assessed, the result future completed and the optimization
     * settled.
     */
    @Override
    public void run() {
        
    	//find an initial result;
    	for (IOptimizationAlgorithm algrithm : this.getOptimization().getOptimizationScheme().getOptimizationAlgorithms()) {
    		
    		//increase the algorithm counter index...
    		this.currentAlgorithmIndex++;    		
    		
            //construction algorithms are only handled when assisted and the user has not set an entity
    		if (!((this.getOptimization().getOptimizationSetup().getPropertyProvider().getPropertyProviderHelper().isjOptAssisted() && this.getOptimization().hasEntitySetByUser() == false) || algrithm.getAlgorithmFlavour() != IOptimizationAlgorithm.OptimizationAlgorithmFlavour.CONSTRUCTION_FLAVOUR)) {
    			// Non-construction algorithms are never skipped here. A construction algorithm is
    			// skipped unless the session is assisted and the user has set no entity.
    			continue;
    		}
            
            //Rewiring the exception handling to the instance one
            algrithm.setUncaughtExceptionHandler(this.getOptimization().getOptimizationSetup().getUncaughtExceptionHandler());

            // Recorded before the stop check, so a skipped-by-stop algorithm still shows as the
            // current one.
            this.setCurrentAlgorithm(algrithm);
            
            // Titles are matched exactly; any other title leaves its run mode unchanged.
            if (algrithm.getTitle().equals("SimulatedAnnealing"))
            	algrithm.setRunMode(simulatedAnnealingMode);
            
            if (algrithm.getTitle().equals("GeneticEvolution"))
            	algrithm.setRunMode(geneticEvolutionMode);

            //--> skip running the algorithm if a stop has been requested
			if (this.getOptimization().isStopOptimization() == false && (algrithm.getNumTotalIterations() > 0 || algrithm.getAlgorithmFlavour() == IOptimizationAlgorithm.OptimizationAlgorithmFlavour.CONSTRUCTION_FLAVOUR)) {
				
				//set the initial entity
				List<IEntity> inputList = new ArrayList<IEntity>();
				// Always a one-element list holding the current work entity, so an algorithm
				// starts from what the previous one produced.
				inputList.add(this.getOptimization().getWorkEntity());
				algrithm.setInitialEntities(inputList);
				
				//run the algorithm
				algrithm.run();
	            
				//update the entity to be optimized...
				this.updateWorkEntity(algrithm);
			}			
		}    	
        
    	//perform an assessment and result extraction...
        IEntity entity = this.getOptimization().getWorkEntity();
    	// Flags the entity as unassessed before the final assess call, so its cost reflects the
    	// state after the last algorithm.
    	entity.setIsUnassessed(true);
    	this.getOptimization().getOptimizationScheme().getCostAssessor().assess(entity, true);
        
        //--> create the result and complete the result future
        OptimizationResult result = new OptimizationResult(entity, this.getOptimization());
        
        // Waiting callers resume here, before settleOptimization has run. If the future was
        // already completed, this call has no effect.
        this.getOptimization().getOptimizationEvents().resultFuture().complete(result);
        
        //--> finish optimization
        this.getOptimization().settleOptimization();
    }
    
	/**
	 *  Get the current best found entity of the optimization. 
	 */
	private boolean updateWorkEntity(IOptimizationAlgorithm algorithm) {
	    
		// Returns false on failure, but run ignores the value: the loop goes on with the next
		// algorithm and the previous work entity.
		try {
			
			this.getOptimization().setWorkEntity(algorithm.getCurrentBestEntity());
			
		} catch (Exception e) {
			
			//be careful not to ignore this!, extra handling is needed for this!
			if (getOptimization().getOptimizationSetup().getUncaughtExceptionHandler() != null) {
				
				// Logged in both branches so the failure is recorded even when a handler is set.
				LOG.fatal(e.getMessage(), e);
				getOptimization().getOptimizationSetup().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
			
			}
			else {
				
				LOG.fatal(e.getMessage(), e);
			}
			
	        // Leaves the interrupt flag set on the runner thread, so later blocking or
	        // interrupt-checking code on this thread sees the failure.
	        Thread.currentThread().interrupt();
	        
	        return false;			
		}
		
		return true;
	}
}
