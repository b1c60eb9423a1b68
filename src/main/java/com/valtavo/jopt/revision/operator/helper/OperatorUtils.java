/*
 * Static helpers for one operator step. selectAndRequest asks the operator selector for an
 * operator and builds its parent list, either from the source entities or from the entity
 * supplier. It requests children and assesses the ones that are new. joinedCosts snapshots entity
 * costs, and recordInvocations stamps each new child with the operator, a parent cost from such a
 * snapshot and, if the child is already assessed, its own cost.
 */
package com.valtavo.jopt.revision.operator.helper;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.entity.controller.invokedoperator.IEntityInvokedOperatorController;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.operator.IOperator;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public final class OperatorUtils {
    private OperatorUtils() {}

    /**
     * Selects an operator and the number of parents it requires, and requests children from it.
     * With forced reselection, this is repeated (at most maxReselections times) until the children differ from the parents.
     * Children that are not among the parents are assessed.
     *
     * @return The children returned by the operator.
     */
    public static List<IEntity> selectAndRequest(List<IEntity> srcEns, Supplier<IEntity> enSelector,
            IOperatorSelector opSelector, IEntityCostAssessor _assessor, boolean forceReselection,
            int maxReselections) {
        // Both lists start empty, so if maxReselections is zero or negative the loop never runs,
        // an empty list is returned and nothing is assessed.
        List<IEntity> childs = new ArrayList<>();
        List<IEntity> parents = new ArrayList<>();

        IOperator curParOp;
        int curParCount;
        for (int i = 0; i < maxReselections; i++) {
            curParOp = opSelector.select();
            curParCount = curParOp.getNumRequiredEntites();

            // A single source entity with a unary operator is passed on unchanged as the parent
            // list.
            if (srcEns.size() == 1 && curParCount == 1) {
                parents = srcEns;
            } else if (srcEns.size() == 1 && curParCount > 1) {
                // A single source entity with an operator needing several parents is repeated,
                // e.g. a count of 2 gives [e, e].
                parents = IntStream.range(0, curParCount).mapToObj(x -> srcEns.get(0)).collect(toCollector(curParCount));
            } else {
                // Otherwise the supplier is called once per required parent, so duplicates depend
                // only on what it returns.
                parents = IntStream.range(0, curParCount).mapToObj(x -> enSelector.get()).collect(toCollector(curParCount));
            }

            childs = curParOp.request(parents);
            
            //check whether the children differ from the parents
            boolean childrenDiffer;
            // One child against one parent is compared by identity; larger lists use contains,
            // which compares with equals.
            if (childs.size() == 1 && parents.size() == 1) {
            	childrenDiffer = childs.get(0) != parents.get(0);
            } else {
            	childrenDiffer = childs.stream().noneMatch(parents::contains);
            }
            
            // Without forced reselection the first attempt is always kept; with it, the loop keeps
            // the last children when no attempt differs.
            if (!forceReselection || childrenDiffer) {
                break;
            }
        }

        for (IEntity child : childs) {
        	// The parent check is by reference, so only children that are not one of the parent
        	// objects get assessed.
        	if (!containsEntity(parents, child)) {
        		_assessor.assess(child, false);
        	}
        }

        return childs;
    }

    public static boolean containsEntity(List<IEntity> srcEns, IEntity compEn) {
        for (IEntity en : srcEns) {
            // Reference equality, not equals.
            if (en == compEn) {
                return true;
            }
        }
        return false;
    }

    public static double[] joinedCosts(List<IEntity> ens) {
    	double[] costs = new double[ens.size()];
    	for (int i = 0; i < costs.length; i++) {
    		IEntity en = ens.get(i);
    		// A null entity counts as the worst possible cost.
    		costs[i] = en == null ? Double.MAX_VALUE : en.getJoinedCost();
    	}
    	return costs;
    }
    
    public static void recordInvocations(IOperator op, List<IEntity> parentEntities, double[] parentSingleCosts, List<IEntity> childrenEntities) {
        for (int i = 0; i < childrenEntities.size(); i++) {
            IEntity child = childrenEntities.get(i);
            // Null children and children that are parent objects get no record.
            if (child == null || containsEntity(parentEntities, child)) {
              continue;
            }

            // Child i takes parent cost i, clamped to the last one: with 3 children and 2 costs,
            // child 2 uses costs[1]; no costs gives Double.MAX_VALUE.
            double joinedCost =
                parentSingleCosts.length == 0 ? Double.MAX_VALUE : parentSingleCosts[Math.min(i, parentSingleCosts.length - 1)];

            IEntityInvokedOperatorController invokedEnController = child.getEntityInvokedOperatorController();
            invokedEnController.setLastJoinedCost(joinedCost);
            invokedEnController.setLastInvokedOperator(op);

            // The post-invocation cost is stored only when the child already carries an assessed
            // cost.
            if (!child.isUnassessed()) {
                invokedEnController.setCostAfterInvocation(child.getJoinedCost());
            }
        }
    }

    /** returns a collector into an ArrayList with the given initial capacity */
    public static <T> Collector<T, ?, ArrayList<T>> toCollector(int size) {
        return Collectors.toCollection(() -> new ArrayList<>(size));
    }
}
