/*
 * Adapts a single IOperator into an optimization algorithm that works on exactly one entity. Each
 * step passes the current entity to the operator, marks the first result as unassessed, has the
 * assessor assess it and makes it current. The best entity and both working lists are always that
 * one current entity.
 */
package com.valtavo.jopt.revision.algorithm.wrapped;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.operator.IOperator;

import java.util.Collections;
import java.util.List;

public class WrappedOperatorAlgorithm extends AbstractOptimizationAlgorithm {
    
    public static final String TITLE = "WrappedOperatorAlgo";
    private final IOperator operator;
    private IEntity currentEntity;

    public WrappedOperatorAlgorithm(IEntityCostAssessor ca, IOptimization opti, IOperator op) {
        super(ca, opti);
        operator = op;
    }
    
    @Override
    public String getTitle() {
        // Appends the operator's simple class name, giving for example
        // WrappedOperatorAlgo::SwapOperator; the plain title is used when no operator is set.
        if (operator == null) return TITLE;
        return TITLE + "::" + operator.getClass().getSimpleName();
    }

    @Override
    public void prepareRun(List<IEntity> originalEntities) {
        // An empty list throws too, since any size other than one is rejected.
        if (originalEntities.size() != 1) throw new IllegalStateException("WrappedOperatorAlgoAlgo cannot be exectuted with more than one solution.");
        currentEntity = originalEntities.get(0);
    }

    @Override
    public void settleRun() {
    }

    @Override
    public void performSingleStep() {
        List<IEntity> result = operator.request(Collections.singletonList(currentEntity));
        // An empty result keeps the current entity; beyond the first, results are ignored.
        if (!result.isEmpty()) {
            IEntity e = result.get(0);
            // Marked unassessed before assess runs, so the assessor treats it as needing a fresh
            // cost assessment.
            e.setIsUnassessed(true);
            getAssessor().assess(e, false);
            // Adopted without comparing cost, so a worse result still replaces the current entity.
            currentEntity = e;
        }
    }

    @Override
    public int getNumTotalIterations() {
        return 1;
    }

    @Override
    public List<IEntity> getDistinctEntityWorkingList() {
        // Each call returns a new single-element list, which cannot be modified.
        return Collections.singletonList(currentEntity);
    }

    @Override
    public List<IEntity> getEntityWorkingList() {
        return Collections.singletonList(currentEntity);
    }

    @Override
    public IEntity getCurrentBestEntity() {
        return currentEntity;
    }
    
    @Override
    public int getNumRepetions() {
        return 1;
    }

    @Override
    public String getDebugData() {
        return "";
    }

    @Override
    public IOptimizationAlgorithm.OptimizationAlgorithmFlavour getAlgorithmFlavour() {
        return IOptimizationAlgorithm.OptimizationAlgorithmFlavour.HEURISTIC_FLAVOUR;
    }

    @Override
    public void reset() {
    }

    @Override
    public void forceResortEntityWorkingList() {
    }

    @Override
    public IOperatorSelector getActiveOperatorSelector() {
        return null;
    }

}
