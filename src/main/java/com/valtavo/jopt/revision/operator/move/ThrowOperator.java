/*
 * Picks one random element of a random, unfinalized route in each input entity and, if the
 * assessed schedule marks it late, weighs keeping the route against a copy with that element
 * first. throwLateElement assesses the entity with element details requested and passes late
 * elements to relocateLateElement. That method builds and assesses the copy only when the late
 * deviation is at least the route's maximum working time, and returns it only if the element is
 * then on time and the copied route has fewer late time-window violations. Every other path
 * returns the input entity.
 */
package com.valtavo.jopt.revision.operator.move;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.operator.BaseOperator;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Picks a random element of a random route and, if it arrives late,
 * tries moving it to the front of a copied route.
 */
public class ThrowOperator extends BaseOperator {

	private int maxAssignableProbabilityScore = 10000;

	public ThrowOperator(IEntityCostAssessor assessor) {
		super(assessor);
	}

	@Override
	public List<IEntity> invoke(List<IEntity> orginalEntities) {
		if (orginalEntities == null || orginalEntities.isEmpty()) {
			throw new IllegalArgumentException("Entities can't be empty or null!");
		}

		// One result per entity, in input order.
		return orginalEntities.stream()
				.map(eachEntity -> throwLateElement(eachEntity))
				.collect(Collectors.toList());
	}

	private IEntity throwLateElement(IEntity curEntity) {
		int routeCount = curEntity.getRouteCount();
		if (routeCount == 0) {
			return curEntity;
		}

		int routeIndex = nextInt(routeCount);
		ILogicEntityRoute route = curEntity.getRoute(routeIndex);
		if (route.isFinalized()) {
			return curEntity;
		}

		int totalOptimizable = route.getRouteOptimizableElementCount();
		if(totalOptimizable == 0){
			return curEntity;
		}
		
		int interElementIndex = nextInt(totalOptimizable);		
		IOptimizationElement element = route.getRouteOptimizableElements().get(interElementIndex);
		
		// Details are requested before assessment so the detail controller can report this
		// element's schedule status afterwards.
		route.setIsUnassessed(true);
		route.setRequestElementDetails(true);
		curEntity.setIsUnassessed(true);	 
		getAssessor().assess(curEntity, false);
		
		ILogicRouteElementDetailItem elDetails = route.getRouteElementsDetailController()
				.getElementDetails(element);
		
		// Any status other than LATE leaves the entity unchanged.
		if (elDetails.getScheduleStatus()
				.equals(ILogicRouteElementDetailItem.ScheduleStatus.LATE)) {
			
			return relocateLateElement(
					curEntity, route, routeIndex, 
					element, interElementIndex, elDetails);			
		}
				
		return curEntity;
	}

	private IEntity relocateLateElement(IEntity curEntity, 
			ILogicEntityRoute orgRoute, int orgRouteIndex,
			IOptimizationElement element, int interElementIndex,
			ILogicRouteElementDetailItem elDetails) {
		IEntity compEntity = curEntity;
		boolean moveToFirst = false;
		
		long elDeviation = elDetails.getLateDeviation(); 
		IResource currResource = orgRoute.getCurrentVisitingResource();
		// Max working hours are converted to milliseconds to compare with the late deviation; 8.0
		// hours gives 28,800,000. A deviation below that keeps curEntity without building a copy.
		long maxWorkinghoursMillis = (long) (orgRoute.getMaxWorkingHours() * 60.0 * 60.0 * 1000.0);
		
		if (maxWorkinghoursMillis > elDeviation) {		
			moveToFirst = true;
		} 
		else {
			//Create a copy in order to compare behaviour after edit
			List<ILogicEntityRoute> applyRoutes = new ArrayList<>(1);
			applyRoutes.add(orgRoute);
			// Only the chosen route is copied; the element is removed by object and reinserted at
			// index 0 of the copied list, then the copy is assessed with details.
			IEntity copyEntity = curEntity.partialCopy(applyRoutes);
			ILogicEntityRoute cloneRoute = copyEntity.getRoute(orgRouteIndex);
			cloneRoute.getRouteOptimizableElements().remove(element);
			cloneRoute.getRouteOptimizableElements().add(0, element);
			cloneRoute.setIsUnassessed(true);
			cloneRoute.setRequestElementDetails(true);
			copyEntity.setIsUnassessed(true);	 
			getAssessor().assess(copyEntity, false);
			ILogicRouteElementDetailItem cloneElDetail = 
					cloneRoute.getRouteElementsDetailController().getElementDetails(element);
			
			// A remaining late deviation keeps curEntity; otherwise the copy wins only if it has
			// strictly fewer late violations than the original route.
			if (cloneElDetail.getLateDeviation() > 0) {
				moveToFirst = true;
			} else {
				int orgRouteLateViolationsCount = orgRoute.getRouteCostAndViolationController()
						.getNumViolationsNodeTimewindowLate();
				int cloneRouteLateViolationsCount = cloneRoute.getRouteCostAndViolationController()
						.getNumViolationsNodeTimewindowLate();
				System.out.println("orgRouteLateViolationsCount: " + orgRouteLateViolationsCount);
				System.out.println("cloneRouteLateViolationsCount: " + cloneRouteLateViolationsCount);
				if (orgRouteLateViolationsCount <= cloneRouteLateViolationsCount) {
					moveToFirst = true;
				}
				else {
					compEntity = copyEntity;
				}
			}
		}		
		
		if(moveToFirst){
			int currOpeningHoursIndex = elDetails.getChosenOpeningHoursIndex();
			int chosenWorkingHoursIndex = elDetails.getChosenWorkingHoursIndex();
			boolean found = false;			
			// previous working hours index of the currently used resource (not applied)
			if(chosenWorkingHoursIndex > 0){
				found = true;
				IResource resource = currResource;
				int newChosenWorkingHoursIndex = chosenWorkingHoursIndex-1;
			}
			
		}

		// Returns copyEntity only from the branch where the element is on time and late violations
		// fell; every other path returns curEntity.
		return compEntity;
	}

	@Override
	public int getMaxAssignableProbabilityScore() {
		return this.maxAssignableProbabilityScore;
	}

	@Override
	public void setMaxAssignableProbabilityScore(int propabilityScore) {
		this.maxAssignableProbabilityScore = propabilityScore;		
	}

	@Override
	public int getNumRequiredEntites() {
		return 1; // This operator requires one input, finally it produces one single output. 
	}

	@Override
	public String getTitle() {
		return "ThrowOperator";
	}
	
}
