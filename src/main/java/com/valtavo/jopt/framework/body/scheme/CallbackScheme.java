/*
 * Builds a three-stage run: simultaneous savings, then simulated annealing, then genetic
 * evolution. Both heuristic stages carry the shared auto filter, one shared node-unassign step and
 * their own EntityValidationStep that hands results to caller-supplied consumers. Set the
 * consumers through the two setters before create() runs, because create() passes the current
 * field values to the validation steps.
 */
package com.valtavo.jopt.framework.body.scheme;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.unassign.NodeUnassignPostStep;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.SimultaneousSavingsAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.annealing.SimulatedAnnealingAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.genetic.GeneticEvolution;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.validation.EntityValidationStep;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class CallbackScheme extends AbstractOptimizationScheme {

    /**
     * Receives the entity list together with the optimization from both validation steps.
     */
    private BiConsumer<List<IEntity>, IOptimization> entityConsumer;

    private Consumer<IOptimization> optimizationConsumer;

    public CallbackScheme(final IOptimization optimization) {
        super(optimization);
    }

    @Override
    public void create() {

        List<IOptimizationAlgorithm> ordered = new ArrayList<>();
        // This getCostAssessor call is the first in create() and prepares the scheme, so the auto
        // filter read below already exists.
        NodeUnassignPostStep nuStep = new NodeUnassignPostStep(this.getCostAssessor(), this.getOptimization());

        // The same step instance is registered with the property provider and also added to both
        // heuristics below.
        this.getOptimization().getPropertyProvider().setInvalidNodeBucket(nuStep);

        IOptimizationAlgorithm saving = new SimultaneousSavingsAlgorithm(this.getCostAssessor(), this.getOptimization());
        saving.init();

        IOptimizationAlgorithm annealing = new SimulatedAnnealingAlgorithm(this.getCostAssessor(), this.getOptimization());
        annealing.addPostStepManager(super.getAutoFilter());
        annealing.addPostStepManager(nuStep);
        
        EntityValidationStep annealingStep = new EntityValidationStep(this.getCostAssessor(), this.getOptimization(), Duration.ofSeconds(2));
		// Passes the current consumer references; setting a consumer after create() does not reach
		// this step, and if none was set, null is passed.
		annealingStep.applyToListAndOptimization(this.entityConsumer);
		annealingStep.applyToOptimization(this.optimizationConsumer);
		// Only the annealing step gets this setting; the genetic step below keeps its default.
		annealingStep.setRunAfterPercents(20);

        annealing.addPostStepManager(annealingStep);
        annealing.init();

        IOptimizationAlgorithm geneticEvolution = new GeneticEvolution(this.getCostAssessor(), this.getOptimization());
        geneticEvolution.addPostStepManager(super.getAutoFilter());
        geneticEvolution.addPostStepManager(nuStep);
        
        EntityValidationStep geneticStep = new EntityValidationStep(this.getCostAssessor(), this.getOptimization(), Duration.ofSeconds(2));
        geneticStep.applyToListAndOptimization(this.entityConsumer);
        geneticStep.applyToOptimization(this.optimizationConsumer);
        
        geneticEvolution.addPostStepManager(geneticStep);
        geneticEvolution.init();
        
        // Insertion order is run order: savings first, then annealing, then genetic evolution.
        ordered.add(saving);
        ordered.add(annealing);     
        ordered.add(geneticEvolution);
        
        setOptimizationAlgorithms(ordered);
        
        // Called last, so overrides see the finished algorithm list and a prepared assessor.
        postCreate();
    }

    
    public void setEntityConsumer(BiConsumer<List<IEntity>,IOptimization> bc) {
        this.entityConsumer = bc;
    }
    
    public void setOptimizationConsumer(Consumer<IOptimization> c) {
        this.optimizationConsumer = c;
    }
}
