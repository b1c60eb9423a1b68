/*
 * Defines the contract for checking one relative time-window relation from the viewpoint of a node
 * placed on a route, returning a status together with a deviation in seconds. Results come only
 * from the three factory methods, because the constructor is private.
 */
package com.valtavo.jopt.revision.algorithm.greedy.smart.validator.special;

import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.relation.node2node.tempus.RelativeTimeWindow2RelatedNodeRelation;

public interface DependencyCorrectnessEvaluator {

    enum Status { SATISFIED, VIOLATED, NOT_EVALUABLE }

    final class Result {
        public final Status status;
        /**
         * Zero for satisfied and not-evaluable results; for violations it is whatever signed value
         * the evaluator passes in.
         */
        public final long deviationSeconds;

        private Result(Status status, long deviationSeconds) {
            this.status = status;
            this.deviationSeconds = deviationSeconds;
        }

        public static Result satisfied() { return new Result(Status.SATISFIED, 0L); }
        public static Result violated(long deviationSeconds) { return new Result(Status.VIOLATED, deviationSeconds); }
        public static Result notEvaluable() { return new Result(Status.NOT_EVALUABLE, 0L); }

        public boolean isSatisfied() { return status == Status.SATISFIED; }
        public boolean isViolated() { return status == Status.VIOLATED; }
        /**
         * True for both satisfied and violated results, so callers can tell a real verdict apart
         * from a check that could not run.
         */
        public boolean isEvaluable() { return status != Status.NOT_EVALUABLE; }
    }

    Result evaluate(RelativeTimeWindow2RelatedNodeRelation relation,
                    INode candidateNode,
                    ILogicRouteElementDetailItem candidateDetailItem);
}
