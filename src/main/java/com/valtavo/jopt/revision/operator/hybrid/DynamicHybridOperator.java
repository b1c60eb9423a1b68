package com.valtavo.jopt.revision.operator.hybrid;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.EntityComparators;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.operator.BaseOperator;
import com.valtavo.jopt.revision.operator.OperatorKindB;
import com.valtavo.jopt.revision.operator.IOperator;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A dynamic hybrid operator that wraps another operator and keeps only those of its children that are
 * cheaper than the best of the original entities.
 */
public class DynamicHybridOperator extends BaseOperator {
    /**
     * Never reassigned after the constructor; invoke, getNumRequiredEntites and getTitle all
     * delegate to it.
     */
    private IOperator operator;
    private int maxProbabilityScore = 10000;
    private int numRequiredEntities = 1;

    public DynamicHybridOperator(IEntityCostAssessor costAssessor, Class<? extends OperatorKindB> targetClass) {
        super(costAssessor);
        try {
            // The target class must declare a public constructor taking only an
            // IEntityCostAssessor; every reflection failure is swallowed here.
            operator = (IOperator) targetClass.getConstructor(IEntityCostAssessor.class).newInstance(costAssessor);
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException
                | NoSuchMethodException | SecurityException ignored) {
        }

        // If instantiation failed, operator is still null and this call throws
        // NullPointerException, so a bad target class fails at construction rather than later in
        // invoke.
        numRequiredEntities = operator.getNumRequiredEntites();
    }

    /**
     * Returns only children that are cheaper than the best of the original entities. New children are marked
     * as unassessed and assessed again before the comparison.
     */
    @Override
    public List<IEntity> invoke(List<IEntity> orgEns) {
        // The best-of-parent lookup below calls get(0) on the sorted parents, so an empty list
        // must be rejected first.
        if (orgEns == null || orgEns.isEmpty()) {
            throw new IllegalArgumentException("Entities can't be empty or null!");
        }

        //let the wrapped operator create the children
        List<IEntity> children = operator.invoke(orgEns);

        //find the children that are not among the original entities
        List<IEntity> newUnrassessableChilds =
                children.stream().filter(c -> !orgEns.contains(c)).collect(Collectors.toList());

        //no new children, nothing to compare
        if (newUnrassessableChilds.isEmpty()) {
            // Returned unchanged and unassessed; with no new children every child is a parent, so
            // no cost comparison is needed.
            return children;
        }

        //mark the new children as unassessed and assess them
        newUnrassessableChilds.stream().forEach(c -> {
            // Only children that are not in orgEns (by equals) are flagged and assessed, so
            // parents passed through keep their existing cost.
            c.setIsUnassessed(true);
            this.getAssessor().assess(c, false);
        });

        //the cheapest of the original entities
        IEntity bestOfParent =
                orgEns.stream().sorted(EntityComparators.COST).collect(Collectors.toList()).get(0);
        // Comparison is strict: a child with exactly this cost is dropped, so a tie never counts
        // as an improvement.
        double bestOfParentCost = bestOfParent.getJoinedCost();

        //keep only children with a lower cost than the best of the parent
        List<IEntity> childsRemaining =
                children.stream().filter(c -> c.getJoinedCost() < bestOfParentCost).collect(Collectors.toList());

        //all new modifications are forfeited
        if (childsRemaining.isEmpty()) {
            // Returning the parents themselves discards every child, including parents the wrapped
            // operator passed through.
            return orgEns;
        }

        //all children are kept
        if (childsRemaining.size() == children.size()) {
            // Every child beat the best parent, so the best parent is not appended.
            return children;
        }

        //add the best of the parent to the remaining children
        childsRemaining.add(bestOfParent);

        // Mixed result: the improving children plus the best parent, so the list may be shorter or
        // longer than children.
        return childsRemaining;
    }

    @Override
    public int getMaxAssignableProbabilityScore() {
        return this.maxProbabilityScore;
    }

    @Override
    public void setMaxAssignableProbabilityScore(int propabilityScore) {
        this.maxProbabilityScore = propabilityScore;
    }

    @Override
    public int getNumRequiredEntites() {
        return numRequiredEntities;
    }

    @Override
    public String getTitle() {
        return "DynamicHybrid" + operator.getTitle();
    }
}
