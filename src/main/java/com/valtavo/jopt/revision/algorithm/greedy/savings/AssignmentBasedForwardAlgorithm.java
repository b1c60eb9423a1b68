/*
 * Construction algorithm that rebuilds the first given entity by inserting its elements in
 * batches. prepareRun() takes that entity and its arranger's node and resource sets. Each
 * performSingleStep() empties every route, then reassigns the elements batch by batch, running
 * 2-opt after each batch. settleRun() polishes the result with two more 2-opt passes and one
 * improveBest call. prepareRun() must run before any step, because the other methods read
 * bestEntity and the element set it stores.
 */
package com.valtavo.jopt.revision.algorithm.greedy.savings;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.firstentitycreation.reassign.ReassignOperator;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.util.EntityImprover;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AssignmentBasedForwardAlgorithm extends AbstractOptimizationAlgorithm {
    
    public static final String TITLE = "AssignmentBasedForwardAlgo";
    
    private Set<IResource> resources;
    private Set<IOptimizationElement> elements;
    private List<IEntity> entities;
    private IEntity bestEntity;
    private ReassignOperator reassigner = new ReassignOperator();
    
    public AssignmentBasedForwardAlgorithm(IEntityCostAssessor ca) {
        this(ca, null);
    }
    
    public AssignmentBasedForwardAlgorithm(IEntityCostAssessor ca, IOptimization opti) {
        super(ca, opti);
    }

    @Override
    public void prepareRun(List<IEntity> originalEntities) {
        // Only the first entity is used, so only its arranger is checked; further entities are
        // kept in the working list but never changed here.
        if (originalEntities == null || originalEntities.isEmpty()) throw new IllegalArgumentException("Entities can not be empty or null.");
        if (originalEntities.get(0).getEntityArranger() == null) throw new IllegalArgumentException("Underlying EntityArranger can not be null.");
        this.entities = originalEntities;
        bestEntity = originalEntities.get(0);
        setElements(bestEntity.getEntityArranger().getNodesSet());
        setResources(bestEntity.getEntityArranger().getResourcesSet());
    }
    public Set<IResource> getResources() {
        return resources;
    }

    public void setResources(Set<IResource> resourceSet) {
        this.resources = resourceSet;
    }

    public Set<IOptimizationElement> getElements() {
        return elements;
    }

    public void setElements(Set<IOptimizationElement> nodesSet) {
        this.elements = nodesSet;
    }
    
    @Override
    public void performSingleStep() {
        //reset current solution routes
        bestEntity.getRoutes().forEach(l -> {
            l.clearOptimizableElements();
            l.clearOptionalOptimizableElements();
        });
        int size = getElements().size();
        // The copy fixes the set's current iteration order, which decides which elements share a
        // batch.
        ArrayList<IOptimizationElement> list = new ArrayList<>(getElements());        
        List<List<IOptimizationElement>> rList = new ArrayList<>();
        // Above 10 elements, ChunkedList.of with size 10 splits the list; at 10 or fewer, one
        // batch holds everything.
        if (size > 10) {
            rList = ChunkedList.of(list, 10).getChunks();
        } else {
            rList.add(list);
        }
        rList.stream().forEach(l -> {
            // Each batch is inserted into the routes already filled by earlier batches, then
            // improved by 2-opt before the next batch is added.
            EntityImprover.reassignLeftOver(bestEntity, getAssessor(), getOptimization() != null ? getOptimization().getUnassignNodeManager() : null, reassigner, new HashSet<>(l), l.size() > 100, false);
            EntityImprover.runTwoOpt(getAssessor(), bestEntity, 100, 100);
        });
    }

    @Override
    public void settleRun() {
        // Two 2-opt passes, then improveBest with limit 100, all working on bestEntity in place.
        EntityImprover.runTwoOpt(getAssessor(), bestEntity, 100, 100);
        EntityImprover.runTwoOpt(getAssessor(), bestEntity, 100, 100);
        EntityImprover.improveBest(bestEntity, getAssessor(), getOptimization() != null ? getOptimization().getUnassignNodeManager() : null, reassigner, false, false, 100);
    }

    @Override
    public String getTitle() {
        return TITLE;
    }

    @Override
    public int getNumTotalIterations() {
        // Reports a single iteration however many batches a step processes.
        return 1;
    }

    @Override
    public int getNumRepetions() {
        return 1;
    }

    @Override
    public List<IEntity> getDistinctEntityWorkingList() {
        // The list given to prepareRun is returned as it is, and getEntityWorkingList returns the
        // same list.
        return entities;
    }

    @Override
    public List<IEntity> getEntityWorkingList() {
        return getDistinctEntityWorkingList();
    }

    @Override
    public IEntity getCurrentBestEntity() {
        return bestEntity;
    }

    @Override
    public String getDebugData() {
        return "";
    }

    @Override
    public IOptimizationAlgorithm.OptimizationAlgorithmFlavour getAlgorithmFlavour() {
        return IOptimizationAlgorithm.OptimizationAlgorithmFlavour.CONSTRUCTION_FLAVOUR;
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
