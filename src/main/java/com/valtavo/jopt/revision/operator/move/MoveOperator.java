/*
 * Contract for operators that evaluate or apply a move on one indexed route, returning whether it
 * succeeded.
 */
package com.valtavo.jopt.revision.operator.move;

import com.valtavo.jopt.member.bucket.entity.IEntity;

public interface MoveOperator {
	
	boolean evaluateRouteMove(IEntity curEntity, int routeIndex,
			int opTResetThresholdLimit);

	boolean applyRouteMove(IEntity curEntity, int routeIndex,
			int opTResetThresholdLimit);

}
