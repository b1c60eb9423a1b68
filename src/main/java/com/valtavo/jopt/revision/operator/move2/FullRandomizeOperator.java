/*
 * Makes a full copy of each entity, takes out of every non-finalized route the elements returned
 * by the watchdog's filterHardNode, shuffles them all together and appends each one to a random
 * route among those that lost elements. Elements can move between any of these routes, not only
 * back to where they came from. Finalized routes and routes with nothing removed keep their
 * contents and receive nothing. invoke skips null entities and logs how many were found.
 */
package com.valtavo.jopt.revision.operator.move2;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.revision.operator.BaseOperator2;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This operator takes an entity and redistributes the removable elements of all non-finalized routes
 * randomly among the routes they were removed from.
 */
public class FullRandomizeOperator extends BaseOperator2{

	/**
	 * Starts at 10000 and is only read and replaced through the probability score accessors.
	 */
	private int probabilityScore= 10000;
	private IConditionWatchdog conditionWatchdog;
	private static final Logger LOGGER = LogManager.getLogger(FullRandomizeOperator.class);
	
	public FullRandomizeOperator(IEntityCostAssessor ca) {
		super(ca);
		conditionWatchdog = new ConditionWatchdog();
	}
	
	private IEntity randomizeEntity(IEntity curEntityOrg) {
		
		List<IOptimizationElement> removedElements= new ArrayList<IOptimizationElement>();
		
		List<ILogicEntityRoute> destroyedRoutes= new ArrayList<ILogicEntityRoute>();

		// A full copy is changed, so every route of the input entity stays as it was.
		IEntity entity = curEntityOrg.copy();
		//for all routes
		for(ILogicEntityRoute route : entity.getRoutes()) {
			// Finalized routes are skipped and never added to destroyedRoutes, so they take part
			// neither as source nor as target.
			if (route.isFinalized()) continue;
			
				ArrayList<IOptimizationElement> optimizableElements = new ArrayList<>(route.getRouteOptimizableElements());
				
				//generate a list of removable nodes from the route
				List<IOptimizationElement> removeList= conditionWatchdog.filterHardNode(getAssessor(),route, optimizableElements, true, false);
				if(!removeList.isEmpty()) {
					removedElements.addAll(removeList);
					route.removeAllFromOptimizableElements(removeList);
					// Flags the route for reassessment because elements were taken out.
					route.setIsUnassessed(true);
					destroyedRoutes.add(route);
				}
			


		}
		//randomize order
		Collections.shuffle(removedElements,new Random(getRandomGenerator().nextLong()));
	
		//insert them
		for (IOptimizationElement element : removedElements) {
			
			int operatingRoute=0;
			// removedElements is non-empty only if some route was added to destroyedRoutes, so get
			// never runs on an empty list.
			if(destroyedRoutes.size()>0) {
				operatingRoute= nextInt(destroyedRoutes.size());
			}
			ILogicEntityRoute route= destroyedRoutes.get(operatingRoute);
			// Appends at the end of the chosen route.
			route.addOptimizableElement(element);
		}
		return entity;
	}
	
	@Override
	public List<IEntity> invoke(List<IEntity> orginalEntities) {
		if (orginalEntities == null || orginalEntities.isEmpty()) {
			throw new IllegalArgumentException("Entities can't be empty or null!");
		}
		// Logs only; null entries are dropped in the stream below rather than rejected.
		if (orginalEntities.stream().anyMatch(Objects::isNull)) {
			LOGGER.warn("Found a null entity (OPT-8084). This should not happen.\nExtrating number of elements in orginalEntities list...");
			int size = orginalEntities.size();
			LOGGER.warn("Number of elements in entity list: "+size+".\nExtracting non null elements..");
			long collect = orginalEntities.stream().filter(Objects::nonNull).count();
			LOGGER.warn("Number of elements in entity list that are not null: "+collect);
		}
		// Null entries produce no result, so the output can be shorter than the input; for example
		// [e1, null, e2] yields two entities.
		return orginalEntities.stream().filter(Objects::nonNull)
				.map(entity -> randomizeEntity(entity))
				.collect(Collectors.toList());
	}
	
	@Override
	public int getMaxAssignableProbabilityScore() {
		return this.probabilityScore;
	}


	@Override
	public void setMaxAssignableProbabilityScore(int propabilityScore) {
		this.probabilityScore = propabilityScore;
	}

	@Override
	public int getNumRequiredEntites() {
		return 1;
	}

	@Override
	public String getTitle() {
		return "FullRandomizeOperator";
	}

}
