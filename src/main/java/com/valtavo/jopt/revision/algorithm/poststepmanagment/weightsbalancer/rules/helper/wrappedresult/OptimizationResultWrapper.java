package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.helper.wrappedresult;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder algorithm that never searches. It only exposes one result entity so that methods
 * written for an optimization algorithm can run on a finished result.
 */
public class OptimizationResultWrapper extends AbstractOptimizationAlgorithm {

    private final IEntity resultEntity;
    /**
     * Holds exactly the result entity. Both working-list getters return this same mutable list, so
     * a change made through one is seen through the other.
     */
    private List<IEntity> workingList = new ArrayList<>();

    /**
     * Create a new {@code OptimizationResultWrapper} which allows to to run a
     * dummy {@link IOptimizationAlgorithm} "around" a given
     * {@link IOptimizationResult} in order to reuse methods of
     * {@link IOptimizationAlgorithm} on a result entity.
     *
     * @param ca     the cost assessor instance used to create the result
     * @param result the result that will be 'wrapped' by this dummy
     */
    public OptimizationResultWrapper(final IEntityCostAssessor ca, final IOptimizationResult result) {
        super(ca);
        this.resultEntity = result.getResultEntity();
        workingList.add(resultEntity);
    }

    /**
     * All lifecycle hooks are deliberately empty, and the iteration and repetition counts stay 0,
     * because nothing is ever optimized here.
     */
    @Override
    public void performSingleStep() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void prepareRun(final List<IEntity> list) {
    }

    @Override
    public void settleRun() {
    }

    @Override
    public String getTitle() {
        return "WrappedOptimizationResultHelperAlgo";
    }

    @Override
    public int getNumTotalIterations() {
        return 0;
    }

    @Override
    public List<IEntity> getDistinctEntityWorkingList() {
        return workingList;
    }

    @Override
    public List<IEntity> getEntityWorkingList() {
        return workingList;
    }

    @Override
    public IEntity getCurrentBestEntity() {
        return resultEntity;
    }

    @Override
    public int getNumRepetions() {
        return 0;
    }

    @Override
    public String getDebugData() {
        return "";
    }

    @Override
    public void forceResortEntityWorkingList() {
    }

    @Override
    public IOptimizationAlgorithm.OptimizationAlgorithmFlavour getAlgorithmFlavour() {
        return IOptimizationAlgorithm.OptimizationAlgorithmFlavour.FILTER_FLAVOUR;
    }

    /**
     * Returns null, so callers must not expect an operator selector from this wrapper.
     */
    @Override
    public IOperatorSelector getActiveOperatorSelector() {
        return null;
    }

}
