/*
 * Randomly reorders the optimizable elements of some non-finalized routes, working directly on the
 * entities passed in rather than on copies, and returns the same list.
 */
package com.valtavo.jopt.revision.operator.move2;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.revision.operator.BaseOperator2;

import java.util.Collections;
import java.util.List;
import java.util.Random;

@Deprecated
public class ShuffleRouteOperator extends BaseOperator2 { 
	private int maxAssignableProbabilityScore = 10000;
	boolean enabled = false;
	
	public ShuffleRouteOperator(IEntityCostAssessor assessor) {
		super(assessor);
	}
	
	private void shuffleRoutes(IEntity curEntity) {
		
		int limit = 0;
		// The limit is drawn below the route count and checked before each shuffle, so an entity
		// with one route is never shuffled and at most count minus one routes are.
		if (curEntity.getRouteCount() > 0)
			limit = nextInt(curEntity.getRouteCount());
		
		int i = 0;
		for (ILogicEntityRoute iEntityRoute : curEntity.getRoutes()) {
			// Finalized routes are skipped without counting toward the limit.
			if(iEntityRoute.isFinalized())
				continue;
			if(i == limit) break;
			// A fresh Random seeded from the operator's generator keeps the shuffle tied to that
			// generator's sequence.
			Collections.shuffle(iEntityRoute.getRouteOptimizableElements(), new Random(getRandomGenerator().nextLong()));
			iEntityRoute.setIsUnassessed(true);
			i++;
		}
	}

	@Override
	public List<IEntity> invoke(List<IEntity> orginalEntities) {
		
		if ((orginalEntities == null) || orginalEntities.isEmpty())
			throw new IllegalArgumentException("Entities can't be empty or null!");
		
		for (IEntity iEntity : orginalEntities) {
			shuffleRoutes(iEntity);
		}
		
		return orginalEntities;
	}
	
	@Override
	public int getMaxAssignableProbabilityScore() {
		return maxAssignableProbabilityScore;
	}

	@Override
	public void setMaxAssignableProbabilityScore(int propabilityScore) {
		this.maxAssignableProbabilityScore = propabilityScore;
	}
	
	@Override
	public int getNumRequiredEntites() {
		return 1;
	}

	@Override
	public String getTitle() {
		return ShuffleRouteOperator.class.getSimpleName();
	}
	

}
