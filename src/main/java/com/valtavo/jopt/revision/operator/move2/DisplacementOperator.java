package com.valtavo.jopt.revision.operator.move2;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.revision.operator.BaseOperator2;
import com.valtavo.jopt.revision.operator.helper.RouteSelectors;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Operator that moves a randomly sized snippet of elements from one route to another, or to the
 * opposite end of the same route, working on a partial copy so the input entity is left unchanged.
 */
public class DisplacementOperator extends BaseOperator2{
	
	private int probabilityScore= 10000;
	private IConditionWatchdog conditionWatchdog;
	
	public DisplacementOperator(IEntityCostAssessor ca) {
		super(ca);
		conditionWatchdog = new ConditionWatchdog();
	}
	
	/**
	 * Returns the input entity unchanged when it has no routes or no suitable source or target
	 * route is found; otherwise returns a partial copy holding only the two touched routes.
	 */
	private IEntity displace(IEntity curEntity) {
		int routesCount =curEntity.getRouteCount();
		if(routesCount ==0) return curEntity;
		// The source must have optimizable elements and not be finalized, so
		// nextInt(positionsInRoute) below never gets zero.
		int a1 = RouteSelectors.findRandomRouteIndex(curEntity,
		Optional.of(RouteSelectors.hasOptimizableElements.and(RouteSelectors.notFinalized)),
		routesCount,
		getRandomGenerator());
		
		if (a1<0) return curEntity;
		
		// The target only needs to be non-finalized and may be empty or the same route as the
		// source.
		int a2 = RouteSelectors.findRandomRouteIndex(curEntity,			
		Optional.of(RouteSelectors.notFinalized),
		routesCount,
		getRandomGenerator());
		
		if (a2<0) return curEntity;
		
		ILogicEntityRoute b1 = curEntity.getRoute(a1);
		ILogicEntityRoute b2 = curEntity.getRoute(a2);
		
		int positionsInRoute = b1.getRouteOptimizableElementCount();
		int positionsInRoute2 =b2.getRouteOptimizableElementCount();
		
		// firstPosition lies in [0, positionsInRoute - 1], so the snippet always starts on an
		// existing element.
		int firstPosition = nextInt(positionsInRoute);//determine where the snippet starts
		
		// The length lies in [0, positionsInRoute - firstPosition], so firstPosition +
		// snippetLength never passes the route end; for 5 elements starting at 3 the length is 0,
		// 1 or 2.
		int snippetLength = nextInt(positionsInRoute-firstPosition+1);//determine the length of the snippet
		
		// A zero length is raised to one so at least one element moves; firstPosition + 1 still
		// stays within the route.
		if (snippetLength==0) {
			snippetLength++;
			// Stepping back one keeps the one-element snippet inside the route; index 1 is left in
			// place.
			if(firstPosition>1) firstPosition--;
		}
		
		//if source and target route differ
		if (b1!=b2) {
			//copy them into an entity
			List<ILogicEntityRoute> subSetRoutes= new ArrayList<ILogicEntityRoute>(2);
			subSetRoutes.add(b1);
			subSetRoutes.add(b2);
			IEntity partialCopy =curEntity.partialCopy(subSetRoutes);
			
			//obtain mutable references from the partial copy
			ILogicEntityRoute source = partialCopy.getRoute(a1);
			ILogicEntityRoute target = partialCopy.getRoute(a2);
			
			int insertSnippetPosition=0;
			int insertSnippetLength=0;
			


			// With an empty target both values stay 0, so the target snippet is empty and the
			// sublist call gets the valid range [0, 0).
			if (positionsInRoute2>0) {//if the target route got elements at all do this
				insertSnippetPosition=nextInt(positionsInRoute2);
				insertSnippetLength=nextInt(positionsInRoute2-insertSnippetPosition+1);
			}
			
			/////////////APPLY TO SOURCE
			
			//copy over snippet
			ArrayList<IOptimizationElement> tempBx= new ArrayList<IOptimizationElement>(source.getOptimizableElementsSubList(firstPosition, firstPosition+snippetLength));
			ArrayList<IOptimizationElement> tempBy= new ArrayList<IOptimizationElement>(target.getOptimizableElementsSubList(insertSnippetPosition,insertSnippetPosition+insertSnippetLength));

			// The watchdog checks both transfer directions before either route is changed.
			conditionWatchdog.auditRoute2Route(getAssessor(), source, target, tempBx);

			conditionWatchdog.auditRoute2Route(getAssessor(), target, source, tempBy);

			source.removeAllFromOptimizableElements(tempBx);
			
			// The incoming snippet lands at the start or the end of the source with equal chance.
			if(getRandomGenerator().nextDouble()<0.5) {
				source.addAllToOptimizableElements(0, tempBy);
			}else {
				source.addAllToOptimizableElements(tempBy);	
			}
			
			// Marking the route unassessed makes the assessor recompute its cost and constraints.
			source.setIsUnassessed(true);//recheck of constraints
			
			/////////////APPLY TO TARGET
			
			//now add to target
			
			target.removeAllFromOptimizableElements(tempBy);
			
			boolean insertAtFirst=(getRandomGenerator().nextDouble()<0.5);
			if(insertAtFirst) {
				//insert at beginning
				target.addAllToOptimizableElements(0, tempBx);

			}else {
				//insert at end
				target.addAllToOptimizableElements(tempBx);
			}
			
			target.setIsUnassessed(true);
			
			
			return partialCopy;
		}else {
			//partialcopy route a1
			List<ILogicEntityRoute> subSetRoutes= new ArrayList<ILogicEntityRoute>(2);
			subSetRoutes.add(b1);
			IEntity partialCopy =curEntity.partialCopy(subSetRoutes);
			ILogicEntityRoute source = partialCopy.getRoute(a1);
			//copy the snippet to be inserted
			ArrayList<IOptimizationElement> tempA= new ArrayList<IOptimizationElement>(source.getOptimizableElementsSubList(firstPosition, firstPosition+snippetLength));
			//cut the snippet from the source
			source.removeAllFromOptimizableElements(tempA);
			// A snippet from the back half moves to the front and one from the front half moves to
			// the back; with 6 elements, a start at 3 or later goes to the front.
			boolean insertBeginning =firstPosition>=positionsInRoute/2;
			if(insertBeginning) {
				source.addAllToOptimizableElements(0,tempA);
			}else {
				source.addAllToOptimizableElements(tempA);//add to the end
			}
			source.setIsUnassessed(true);//force assessment
			return partialCopy;
		}
	}
	
	/**
	 * Take two routes. remove a randomly sized snippet from each
	 * and insert it into the other route, at its beginning or its end.
	 * If both routes are the same, the snippet is moved to the opposite end of the route.
	 */
	private IEntity exchangeSegments(IEntity curEntity) {
		// Unlike displace, this picks routes with plain random indices and then checks that
		// neither is finalized; it is not called from invoke.
		int routesCount =curEntity.getRouteCount();
		if(routesCount ==0) return curEntity;
		
		int a1 = nextInt(routesCount);
		int a2 = nextInt(routesCount);	
		
		ILogicEntityRoute b1 = curEntity.getRoute(a1);
		ILogicEntityRoute b2 = curEntity.getRoute(a2);
		
		if(!b1.isFinalized() && !b2.isFinalized()) {
			//copy them into an entity
			List<ILogicEntityRoute> subSetRoutes= new ArrayList<ILogicEntityRoute>(2);
			subSetRoutes.add(b1);
			subSetRoutes.add(b2);
			IEntity partialCopy =curEntity.partialCopy(subSetRoutes);
			ILogicEntityRoute b1n = partialCopy.getRoute(a1);
			ILogicEntityRoute b2n = partialCopy.getRoute(a2);
			
			int positionsInRoute = b1n.getRouteOptimizableElementCount();
			int positionsInRoute2 =b2n.getRouteOptimizableElementCount();
			
			int firstPosition = 0;
			int snippetLength = 0;
			
			// An empty source route keeps start and length at 0, so no element is taken from it.
			if (positionsInRoute>0) {//only run index selection when there are positions
				firstPosition = nextInt(positionsInRoute);//determine where the snippet starts
				snippetLength = nextInt(positionsInRoute-firstPosition+1);//determine the length of the snippet
			}

			
			boolean insertAtRouteSRoutet= (getRandomGenerator().nextDouble()<0.5)?true:false;
			
			//if both routes differ
			if (b1n!=b2n) {			
				int insertSnippetPosition=0;
				int insertSnippetLength=0;

				if (positionsInRoute2>0) {//if the target route got elements at all do this
					insertSnippetPosition=nextInt(positionsInRoute2);
					insertSnippetLength=nextInt(positionsInRoute2-insertSnippetPosition+1);
				}

				boolean insertTarget= (getRandomGenerator().nextDouble()<0.5)?true:false;

				//security checks
				if (insertSnippetPosition<0) {
					insertSnippetPosition=0;
				}
				// Bails out with the unmodified partial copy if either snippet would go past its
				// route end.
				if(firstPosition+snippetLength>positionsInRoute || insertSnippetPosition+insertSnippetLength>positionsInRoute2) return partialCopy; 
				
				
				ArrayList<IOptimizationElement> tempBx= new ArrayList<IOptimizationElement>(b1n.getOptimizableElementsSubList(firstPosition, firstPosition+snippetLength));
				ArrayList<IOptimizationElement> tempBy= new ArrayList<IOptimizationElement>(b2n.getOptimizableElementsSubList(insertSnippetPosition,insertSnippetPosition+insertSnippetLength));
	
				
				conditionWatchdog.auditRoute2Route(getAssessor(), b1n, b2n, tempBx);
				
				conditionWatchdog.auditRoute2Route(getAssessor(), b2n, b1n, tempBy);
				
				// The route termination is taken out of both snippets so it is never moved to the
				// other route.
				tempBx.remove(b1n.getRouteTermination());
				tempBy.remove(b2n.getRouteTermination());
				
				b1n.removeAllFromOptimizableElements(tempBx);
				if(insertAtRouteSRoutet) {
					b1n.addAllToOptimizableElements(0, tempBy);
				}else {
					b1n.addAllToOptimizableElements(tempBy);	
				}
				b1n.setIsUnassessed(true);//recheck of constraints
				
				b2n.removeAllFromOptimizableElements(tempBy);
				if(insertTarget) {
					//insert at beginning
					b2n.addAllToOptimizableElements(0, tempBx);
				}else {
					//insert at end
					b2n.addAllToOptimizableElements(tempBx);
				}
				b2n.setIsUnassessed(true);
				
				
			}else {
				// An empty route has nothing to move, so the partial copy is returned as it is.
				if (positionsInRoute>0) {
					ArrayList<IOptimizationElement> tempB= new ArrayList<IOptimizationElement>(b1n.getOptimizableElementsSubList(firstPosition, firstPosition+snippetLength));
					b1n.removeAllFromOptimizableElements(tempB);
					boolean insertBeginning =firstPosition>=positionsInRoute/2;
					if(insertBeginning) {
						b1n.addAllToOptimizableElements(0,tempB);
					}else {
						b1n.addAllToOptimizableElements(tempB);//add to the end
					}
					b1n.setIsUnassessed(true);//force assessment
				}
			}
			return partialCopy;
		}
		return curEntity;
		
	}
	@Override
	public List<IEntity> invoke(List<IEntity> orginalEntities) {
		// A null or empty list is rejected; each entity is displaced independently and the result
		// keeps the input order.
		if (orginalEntities == null || orginalEntities.isEmpty()) {
			throw new IllegalArgumentException("Entities can't be empty or null!");
		}
		return orginalEntities.stream()
				.map(entity -> displace(entity))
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
		return "DisplacementOperator";
	}

}
