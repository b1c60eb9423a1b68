/*
 * Static helpers that select constraints of nodes with a predicate and change them in place,
 * mainly to turn hard constraints soft. modifyConstraints walks every constraint of every given
 * node, and the predicates pick all, none, condition-type or resource-type constraints.
 */
package com.valtavo.jopt.framework.firstentitycreation.constraint;

import com.valtavo.jopt.member.unit.condition.BitTypeNatureHolder;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.condition.resource.IConstraintResource;
import com.valtavo.jopt.member.unit.node.INode;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * Helper to filter and modify the constraints of nodes.
 */
public final  class ConstraintHelper {
    private ConstraintHelper(){}


    public static final Predicate<IConstraint> conditionFilter = (e) ->
                e instanceof BitTypeNatureHolder;

    public static final Predicate<IConstraint> resourceFilter = (e) ->
                e instanceof IConstraintResource;

    public static final Predicate<IConstraint> acceptAll = (e) ->
                true;

    public static final Predicate<IConstraint> acceptNone = (e) ->
                false;

    /**
     * The operator's return value is dropped, so the operator must change the constraint itself;
     * keepConstraint therefore changes nothing.
     */
    public static void modifyConstraints(List<? extends INode> nodes, Predicate<IConstraint> consFilter,
            UnaryOperator<IConstraint> operator) {
        nodes.stream()
        .flatMap(e -> e.getConstraints().stream())
        .filter(consFilter)
        .forEach(operator::apply);
    }


    public static void softenAll(List<? extends INode> nodes) {
        softenMatching(nodes, acceptAll);
    }

    public static void softenMatching(List<? extends INode> nodes, Predicate<IConstraint> consFilter) {
        modifyConstraints(nodes, consFilter, ConstraintHelper::soften);
    }

    /**
     * Returns the same instance it was given, so it fits where a UnaryOperator is expected.
     */
    public static IConstraint soften(IConstraint c) {
        c.setIsHard(false);
        return c;
    }
    public static IConstraint keepConstraint(IConstraint c) {
        return c;
    }
}
