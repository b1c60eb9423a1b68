package com.valtavo.jopt.framework.firstentitycreation.reassign;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.loadcontroller.LoadController;
import com.valtavo.jopt.member.unit.resource.IResource;

public class ResourceRouteAssigner {

	/**
	 * Appends one new route per duty hour of the given resource to the entity, assessing the
	 * entity after each one and then replacing its load controller.
	 */
	public void assignResourceRoutes(IEntity entityToExtend, IResource resourceFromRouteIdentInput, IEntityCostAssessor costAssessor) {
		
		// A null or route-less entity is rejected before anything is changed.
		if(entityToExtend == null || entityToExtend.getRouteCount() == 0)
			throw new IllegalStateException("Provided solution cannot be null or empty.");

		// A resource already in the entity is skipped with a warning, so calling this twice for
		// the same resource never duplicates its routes.
		if(entityToExtend.hasResource(resourceFromRouteIdentInput.getId())) {
			costAssessor.getPropertyProvider().getWarningStreamer().stream(WarningCode.ADDITIONAL_ELEMENT_ALREADY_PRESENT, 
					WarningCode.ADDITIONAL_ELEMENT_ALREADY_PRESENT.getCodeMessage() + " Duplicate res ignored: " + resourceFromRouteIdentInput.getId());
			return;
		}
		
		// New route ids continue after the existing ones, so with 3 routes (ids 0..2) and two duty
		// hours the new routes get ids 3 and 4; this assumes existing ids run densely from 0.
		int maxRouteId = entityToExtend.getRouteCount()-1;
		
		for(int j = 0; j<resourceFromRouteIdentInput.getDutyHours().size(); j++) {
			
			// One route is created per duty hour; j picks the duty hour, and a resource with no
			// duty hours adds no route.
			createResourceRoute(entityToExtend, resourceFromRouteIdentInput, costAssessor, j, maxRouteId+1+j);
		}
		
		//refresh the load controller
		entityToExtend.setLoadController(new LoadController());
	}

	private void createResourceRoute(IEntity entityToExtend, IResource resourceFromRouteIdentInput,
			IEntityCostAssessor costAssessor, int j, int newRouteId) {
		
		// we create a custom route. its values are basic, because we won't do route assessment here, but at the end.
		// the key here is that we give the route an appropriate ID.
		//
		ILogicEntityRoute newRoute = new LogicEntityRoute();
		newRoute.setRouteId(newRouteId);
		newRoute.setRouteStart(resourceFromRouteIdentInput);
		newRoute.setRouteTermination(resourceFromRouteIdentInput);
		
		//if there are multiple duty hours, each one will create a customized resource and will be treated as an own depot.
		//
		newRoute.setCurrentVisitingResource(resourceFromRouteIdentInput, j);

		//no further information in this route, we add it into solution as is.
        // it is unassessed while it is added to the solution,
        // so we can set the solution unassessed & after that, assess it.
        //
        entityToExtend.addRoute(newRoute);
        
        // The route just added is expected to be the last element of the route list, and it is
        // flagged unassessed together with the entity so that the following assess call evaluates
        // it.
        int lastRouteIndex = entityToExtend.getRoutes().size()-1;
        entityToExtend.getRoutes().get(lastRouteIndex).setIsUnassessed(true);
        entityToExtend.setIsUnassessed(true);

		// Assessment runs once per added route, so the entity is reassessed after each duty hour.
		costAssessor.assess(entityToExtend, false);
	}

}
