/*
 * Picks one random element of a random, unfinalized route in each input entity and, when the
 * assessed schedule marks that element late, compares the route with a copy where the element is
 * placed first. applyTriangleMove assesses the entity with element details requested and reads the
 * route's late, route-time and route-distance costs before checking the element's status.
 * relocateLateElement builds the copy only when the late deviation reaches the route's maximum
 * working time in milliseconds, and adopts it only if the element is then on time and late
 * violations drop. Other paths return the input entity.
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

/***
 * Time oriented operator.
 * 
 * Picks a random element of a random route and, if it arrives late,
 * tries moving it to the front of a copied route.
 */
public class TriangleOperator extends BaseOperator {

	private int maxAssignableProbabilityScore = 10000;

	public TriangleOperator(IEntityCostAssessor assessor) {
		super(assessor);
	}

	@Override
	public List<IEntity> invoke(List<IEntity> orginalEntities) {
		if (orginalEntities == null || orginalEntities.isEmpty()) {
			throw new IllegalArgumentException("Entities can't be empty or null!");
		}

		// A null or empty batch is rejected; otherwise each entity maps to exactly one result, in
		// input order.
		return orginalEntities.stream()
				.map(eachEntity -> applyTriangleMove(eachEntity))
				.collect(Collectors.toList());
	}

	private IEntity applyTriangleMove(IEntity curEntity) {
		int routeCount = curEntity.getRouteCount();
		if (routeCount == 0) {
			return curEntity;
		}

		int routeIndex = nextInt(routeCount);
		ILogicEntityRoute route = curEntity.getRoute(routeIndex);
		// Finalized routes and routes without optimizable elements are left as they are.
		if (route.isFinalized()) {
			return curEntity;
		}

		int totalOptimizable = route.getRouteOptimizableElementCount();
		if(totalOptimizable == 0){
			return curEntity;
		}
		
		int interElementIndex = nextInt(totalOptimizable);		
		IOptimizationElement element = route.getRouteOptimizableElements().get(interElementIndex);
		
		// Requesting element details before assess lets the detail controller return this
		// element's schedule status afterwards.
		route.setIsUnassessed(true);
		route.setRequestElementDetails(true);
		curEntity.setIsUnassessed(true);	 
		getAssessor().assess(curEntity, false);
		
		double lateCost = route.getRouteCostAndViolationController().getCostLate();
		double totalTimeCost = route.getRouteCostAndViolationController().getCostMaxRouteTime();
		double totalLengthCost = route.getRouteCostAndViolationController().getCostMaxRouteDistance();
		
		
		ILogicRouteElementDetailItem elDetails = route.getRouteElementsDetailController()
				.getElementDetails(element);
		
		// Only an element marked LATE is considered for relocation; any other status returns the
		// input entity.
		if (elDetails.getScheduleStatus()
				.equals(ILogicRouteElementDetailItem.ScheduleStatus.LATE)) {
			
			return relocateLateElement(
					curEntity, route, routeIndex, 
					element, interElementIndex, elDetails);			
		}
				
		return curEntity;
	}

	private void summarizeTransitions(ILogicEntityRoute assessedOrgLateRoute) {
		List<ILogicRouteElementDetailItem> elidDetails = 
				assessedOrgLateRoute.getRouteElementsDetailController().getAsSortedListByArrival();
		
		double totalTransitionsDistance = 
				elidDetails.stream()
				.map(ILogicRouteElementDetailItem::getTransitionDistance)
				.mapToDouble(Double::doubleValue).sum();
		
		double totalTransitionsTime = 
				elidDetails.stream()
				.map(ILogicRouteElementDetailItem::getTransitionTime)
				.mapToDouble(Long::longValue).sum();		
				
		if(elidDetails.isEmpty()){
			return;
		}
	}

	private IEntity relocateLateElement(IEntity curEntity, 
			ILogicEntityRoute orgRoute, int orgRouteIndex,
			IOptimizationElement element, int interElementIndex,
			ILogicRouteElementDetailItem elDetails) {
		IEntity compEntity = curEntity;
		boolean moveToFirst = false;
		
		long elDeviation = elDetails.getLateDeviation(); 
		IResource currResource = orgRoute.getCurrentVisitingResource();
		// Converts max working hours to milliseconds; e.g. 8.0 hours gives 28,800,000, and a late
		// deviation smaller than that keeps curEntity without building a copy.
		long maxWorkinghoursMillis = (long) (orgRoute.getMaxWorkingHours() * 60.0 * 60.0 * 1000.0);
		
		if (maxWorkinghoursMillis > elDeviation) {		
			moveToFirst = true;
		} 
		else {
			//Create a copy in order to compare behaviour after edit
			List<ILogicEntityRoute> applyRoutes = new ArrayList<>(1);
			applyRoutes.add(orgRoute);
			// The partial copy holds only the original route, fetched again by orgRouteIndex; the
			// element is removed by object and reinserted at index 0 before the copy is assessed
			// with details requested.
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
			
			// If the element is still late in the copy, curEntity is kept; otherwise the copy is
			// kept only when its route has strictly fewer late time-window violations than the
			// original.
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

		// copyEntity is returned only from the branch where the moved element is on time and late
		// violations fell; all other paths return curEntity.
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
		return "TriangleOperator";
	}
	
}
