/*
 * Improves a routing entity by trying segment shifts across one route and any other non-empty
 * routes whose duty-hour time windows overlap it, keeping a shifted entity only when its joined
 * cost does not rise. invoke and applyRouteMove each copy one route out of an entity and hand the
 * copy to evaluateRouteMove. That method gathers candidate routes through overlappingRoutes,
 * builds a ShiftOperator over them and tries index pairs via tryImproveSegment. On a net cost drop
 * it swaps the improved routes back in. The static main and its helpers assemble a small sample
 * entity and run the operator on it once.
 */
package com.valtavo.jopt.revision.operator.exchange;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.CapacityResource;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;
import com.valtavo.jopt.revision.operator.BaseOperator;
import com.valtavo.jopt.revision.operator.move.MoveOperator;

import java.time.Duration;
import java.time.Month;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import javax.measure.MetricPrefix;
import javax.measure.quantity.Length;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tech.units.indriya.ComparableQuantity;
import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * 
 * 2-Opt Metaheuristic across Multiple Routes
 * 
 *
 */
public class MultiRoute2OptOperator extends BaseOperator implements MoveOperator {

	/**
	 * The maximum number of consecutive IOptimizationElement used in each 2-Opt iteration.
	 */
	private int ballisticThreshold;
	/**
	 * The probability scale of the possibility score
	 */
	private static final int probabilityScale = 1000;
	/**
	 * The maximal value of the <code>maxAssignableProbabilityScore</code>property
	 */
	private int maxAssignableProbabilityScore = 10000;
	
	/**
	 * Used only for a debug line that reports the cost before and after evaluateRouteMove.
	 */
	private static final Logger LOGGER = LogManager.getLogger(MultiRoute2OptOperator.class);
	
	/**
	 * A {@link BiFunction} for finding overlapping {@link ILogicEntityRoute} across and {@link IEntity}
	 */
	public static final BiFunction<IEntity, ILogicEntityRoute, List<ILogicEntityRoute>> overlappingRoutes = 
			(IEntity entity, ILogicEntityRoute route)->{
		
		// The reference window is read once and compared against the duty window of every route of
		// the entity.
		TimeWindow timeWindow = route.getRouteDutyHours().getTimeWindow();
		return entity.getRoutes().stream()
				.filter(r->{
					
					// Empty routes are dropped first, so an empty reference route is excluded too.
					if(r.getRouteOptimizableElements().isEmpty()) {
						return false;
					}
					
					// The reference route is kept by identity without an overlap test.
					if(r == route) {
						return true;
					}
					
					return TimeWindow.hasOverlap(timeWindow, r.getRouteDutyHours().getTimeWindow());					
					
				}).collect(Collectors.toList());
	};
	
	public static void main(String[] args) {
		 
		// The sample has four routes, of which only two carry nodes.
		IEntity entity = createSampleEntity();	
		IEntityCostAssessor assessor = new DefaultEntityCostAssessor(new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner());
		// request comes from BaseOperator; the first entity of its result is taken as the
		// optimized one.
		IEntity result = new MultiRoute2OptOperator(assessor).request(Collections.singletonList(entity)).get(0);
		
		assessor.assess(result, true);
		assessor.assess(entity, true);	
		// Prints the optimized entity after both it and the input have been assessed.
		System.out.println(result);
 							
	}
	
	private static IEntity createSampleEntity() {

		// Two routes per resource; the route with slot 1 of each resource stays empty and can only
		// receive elements through a shift.
		ILogicEntityRoute route1 = new LogicEntityRoute();
		ILogicEntityRoute route2 = new LogicEntityRoute();
		ILogicEntityRoute route3 = new LogicEntityRoute();
		ILogicEntityRoute route4 = new LogicEntityRoute();
		List<IResource> resources = createResources();
		
		IResource jack = resources.get(0);
		IResource john = resources.get(1);
		
		route1.setCurrentVisitingResource(jack, 0);
		route1.setRouteStart(jack);
		route1.setRouteTermination(jack);
		route1.addAllToOptimizableElements(createWestNodes());
		route1.setRouteId(0);
		
		route2.setCurrentVisitingResource(jack, 1);
		route2.setRouteStart(jack);
		route2.setRouteTermination(jack);
		route2.setRouteId(1);
		
		route3.setCurrentVisitingResource(john, 0);
		route3.setRouteStart(john);
		route3.setRouteTermination(john);
		route3.addAllToOptimizableElements(createSouthNodes());
		route3.setRouteId(2);
		
		
		route4.setCurrentVisitingResource(john, 1);
		route4.setRouteStart(john);
		route4.setRouteTermination(john);
		route4.setRouteId(3);
		
		IEntity entity = new Entity();
		entity.addRoute(route1);
		entity.addRoute(route2);
		entity.addRoute(route3);
		entity.addRoute(route4);
		
		return entity;
	}
	
	private static List<IResource> createResources(){
		
		List fixOpeningHours = new ArrayList<>();
		// Both resources get the same two working-hour windows, each running from 8:00 to 17:00 in
		// the Europe/Berlin zone.
		fixOpeningHours.add(new WorkingHours(ZonedDateTime.of(2020, Month.MAY.getValue(), 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")),
				ZonedDateTime.of(2020, Month.MAY.getValue(), 6, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));
		fixOpeningHours.add(new WorkingHours(ZonedDateTime.of(2020, Month.MAY.getValue(), 7, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")),
				ZonedDateTime.of(2020, Month.MAY.getValue(), 7, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));
		
		// Every resource shares a 13 hour working limit and a 1200 km distance limit.
		Duration maxWorkingDuration = Duration.ofHours(13);
		ComparableQuantity<Length> maxDistance = Quantities.getQuantity(1_200.0d, MetricPrefix.KILO(Units.METRE));
		
		IResource jack = new CapacityResource("Jack", 50.775346, 6.083887, maxWorkingDuration, maxDistance, fixOpeningHours);
		jack.setCost(0, 1, 1);
		
		// Same start coordinates and the same limits as the first resource, so route costs differ
		// only by the nodes assigned.
		IResource john = new CapacityResource("John", 50.775346, 6.083887, maxWorkingDuration, maxDistance, fixOpeningHours);
		john.setCost(0, 1, 1);
		
		
		List<IResource> jackToList = new ArrayList<>();
		jackToList.add(jack);
		jackToList.add(john);
		
		return jackToList;
	}
	
	private static List<IOptimizationElement> createWestNodes(){
		
		List<IOptimizationElement> nodes = new ArrayList<>();
		
		List fixOpeningHours = new ArrayList<>();
		// One opening-hours window only, unlike the southern nodes, which get two.
		fixOpeningHours.add(new OpeningHours(ZonedDateTime.of(2020, Month.MAY.getValue(), 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")),
				ZonedDateTime.of(2020, Month.MAY.getValue(), 6, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));
		
		Duration serviceTime = Duration.ofMinutes(20);
		
		TimeWindowGeoNode koeln = new TimeWindowGeoNode("Koeln", 50.9333,6.95, fixOpeningHours, serviceTime, 1);
		new TimeWindowGeoNode("Heilbronn", 49.1403, 9.22, fixOpeningHours, serviceTime, 1);
		TimeWindowGeoNode essen = new TimeWindowGeoNode("Essen", 51.45,7.01667, fixOpeningHours, serviceTime, 1);
		TimeWindowGeoNode dueren = new TimeWindowGeoNode("Dueren", 50.8,6.48333, fixOpeningHours, serviceTime, 1);
		
		// Only these three nodes go into the list; every node gets a 20 minute service time and
		// the last constructor argument of 1.
		nodes.add(koeln);
		nodes.add(dueren);
		nodes.add(essen);
		
		return nodes;
	}
	
	private static List<IOptimizationElement> createSouthNodes(){
		
		List<IOptimizationElement> nodes = new ArrayList<>();
		
		List fixOpeningHours = new ArrayList<>();
		fixOpeningHours.add(new OpeningHours(ZonedDateTime.of(2020, Month.MAY.getValue(), 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")),
				ZonedDateTime.of(2020, Month.MAY.getValue(), 6, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));
		fixOpeningHours.add(new OpeningHours(ZonedDateTime.of(2020, Month.MAY.getValue(), 7, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")),
				ZonedDateTime.of(2020, Month.MAY.getValue(), 7, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));
		
		Duration serviceTime = Duration.ofMinutes(20);
		
		TimeWindowGeoNode stuttgart = new TimeWindowGeoNode("Stuttgart",48.766700,9.183330, fixOpeningHours, serviceTime, 1);
		TimeWindowGeoNode nuernberg = new TimeWindowGeoNode("Nuernberg", 49.4478,11.0683, fixOpeningHours, serviceTime, 1); 
		new TimeWindowGeoNode("Essen", 51.45,7.01667, fixOpeningHours, serviceTime, 1);
		new TimeWindowGeoNode("Dueren", 50.8,6.48333, fixOpeningHours, serviceTime, 1);
		TimeWindowGeoNode heilbronn = new TimeWindowGeoNode("Heilbronn", 49.1403, 9.22, fixOpeningHours, serviceTime, 1);
		
		// Three nodes form the second filled route.
		nodes.add(stuttgart);
		nodes.add(nuernberg);
		nodes.add(heilbronn);
		
		return nodes;
	}
	
	
	

	
	
	/**
	 * Construct a new 2-Opt Move Operator
	 * @param entityCostAssessor the assessor used to evaluate entity costs
	 */
	public MultiRoute2OptOperator(IEntityCostAssessor entityCostAssessor) {
		// The single-argument constructor caps segments at 10 elements per move.
		super(entityCostAssessor);
		ballisticThreshold = 10;
	}
	
	/**
	 * Construct a new 2-Opt Move Operator with defined ballistic threshold
	 * @param entityCostAssessor the assessor used to evaluate entity costs
	 * @param ballisticThreshold the maximum segment length per move
	 */
	public MultiRoute2OptOperator(IEntityCostAssessor entityCostAssessor, 
			int ballisticThreshold) {
		super(entityCostAssessor);
		this.ballisticThreshold = ballisticThreshold;
	}
	
	
	/**
	 * Find a randomly chosen route in the entity and try to improve its length using 2-Opt standard 
	 * @param originalEntity
	 * @return the altered entity with improved route or unchanged original entity
	 */
	private IEntity optimizeRandomRoute(IEntity originalEntity) {
		
		
		// An entity without routes is passed back untouched.
		int nRoutes = originalEntity.getRouteCount();
		
		if(nRoutes > 0) {
			
			int randomRoute = nextInt(nRoutes);
			
			
			List<ILogicEntityRoute> selectedRoute = new ArrayList<>(1);
			selectedRoute.add(originalEntity.getRoute(randomRoute));
			
			// Work happens on a copy built from the one chosen route; the copy is returned whether
			// or not evaluateRouteMove reported a change.
			IEntity recombinedEntity = originalEntity.partialCopy(selectedRoute);			
			evaluateRouteMove(recombinedEntity, randomRoute, ballisticThreshold);
			
			return recombinedEntity;
			
		}else {				
			return originalEntity;
		}
	}
	
	
	/**
	 * Tries to improve the entity by shifting the segment between the two hint indices.
	 * @param originalEntity
	 * @param indexAdmin
	 * @param baseLineEntityCost
	 * @param hintIndexA
	 * @param hintIndexB
	 * @return the altered entity with improved route or unchanged original entity
	 */
	private IEntity tryImproveSegment(IEntity originalEntity, ShiftOperator indexAdmin, double baseLineEntityCost, int hintIndexA, int hintIndexB) {
		
		
		// Index pairs closer than 2 apart are skipped, so in the caller's loop j = i + 1 never
		// triggers a shift.
		if(hintIndexB - hintIndexA < 2) {
			return originalEntity;
		}			 
		
		
		// When ShiftOperator yields no coordinates for the pair, the entity stays as it is.
		Optional<List<ElementCoordinate>> possibleIndices = indexAdmin.getCoordinates(hintIndexA, hintIndexB);
		if(!possibleIndices.isPresent()) {
			return originalEntity;
		}
		List<ElementCoordinate> indices = possibleIndices.get();
		
		
		ReversedEntityResult reEntityResult = indexAdmin.shiftSegments(getAssessor(), originalEntity, indices);			
		
		IEntity recombinedEntity = reEntityResult.getReversedEntity();
		// The shifted entity is flagged unassessed and then assessed, so getJoinedCost is read
		// after the shift.
		recombinedEntity.setIsUnassessed(true);
		getAssessor().assess(recombinedEntity, false);
		
		// no improvement
		if(recombinedEntity.getJoinedCost() > baseLineEntityCost) {
			return originalEntity;					
		
		// improvement found			
		}else {
			
			// ShiftOperator is updated only on acceptance, keeping it consistent with the entity
			// that later calls in the same loop receive.
			indexAdmin.updateRoutes(recombinedEntity, reEntityResult.getEffectedRouteIndices());			
			return recombinedEntity;
			
		}												
	}

	@Override
	public List<IEntity> invoke(List<IEntity> entities) {
		
		// Check the entities List
		if(entities == null || entities.isEmpty()) {
			// Null and empty lists are rejected, so the result always holds one entity per input
			// entity, in input order.
			throw new IllegalArgumentException("Entities can't be empty or null!");
		}
		
		return entities.stream()
				.map(this::optimizeRandomRoute)
				.collect(Collectors.toList());
		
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
		// One entity is enough, since invoke processes each list entry on its own.
		return 1;
	}

	@Override
	public boolean applyRouteMove(IEntity originalEntity, int routeIndex, int maxSegmentLength) {
		
		List<ILogicEntityRoute> selectedRoute = new ArrayList<>(1);
		selectedRoute.add(originalEntity.getRoute(routeIndex));			
		// evaluateRouteMove works on the copy; the original is only touched when it reports a
		// change.
		IEntity recombinedEntity = originalEntity.partialCopy(selectedRoute);			
		boolean changed = evaluateRouteMove(recombinedEntity, routeIndex, maxSegmentLength);
		
		if(changed) {
			// Only the route at routeIndex is swapped in, even though evaluateRouteMove may have
			// changed other overlapping routes of the copy.
			originalEntity.exchangeExistingRouteWithExistingRoute(
					originalEntity.getRoute(routeIndex),
					recombinedEntity.getRoute(routeIndex));
		}
		
		return changed;			
	}

	@Override
	public boolean evaluateRouteMove(IEntity originalEntity, int routeIndex, int maxSegmentLength) {
		
		// Find all Routes from original overlapping 
		BiFunction<IEntity, ILogicEntityRoute, List<ILogicEntityRoute>> targetFinder = overlappingRoutes;
		int nRoutes = originalEntity.getRouteCount();
		ILogicEntityRoute targetRoute = originalEntity.getRoute(routeIndex);
		List<ILogicEntityRoute> targetRouteCandidates = new ArrayList<>();
		
		// With several routes, candidates are the target plus every non-empty route with an
		// overlapping duty window. A lone route counts only when it holds elements.
		if(nRoutes > 1) {
			targetRouteCandidates = targetFinder.apply(originalEntity, targetRoute);
		}else if(!targetRoute.getRouteOptimizableElements().isEmpty()){
			targetRouteCandidates.add(targetRoute);
		}				
		
		if(targetRouteCandidates.isEmpty()) {
			return false;
		}
		
		// The baseline cost comes from a fresh assessment, and both the running and the original
		// baseline start from it.
		originalEntity.setIsUnassessed(true);
		getAssessor().assess(originalEntity, false);		
		double baseLineEntityCost = originalEntity.getJoinedCost();
		double baseLineEntityCostOrg = baseLineEntityCost;
		boolean isChanged = false;
		IEntity renewedEntity = originalEntity;
		
		
		// Initialize the index admin data structure
		ShiftOperator indexAdmin = new ShiftOperator(originalEntity, targetRouteCandidates);	
		
		// Probability to improve each segment class
		int segmentBinStart = 0;
		// The window of index pairs starts as the full range 0 to the total element count of all
		// candidate routes.
		int segmentBinEnd = indexAdmin.getTotalElements();
		boolean bestMoveBorder = true;
		
		
		// The full range is kept with probability 10 / (N * 1000). For example, N = 20 gives 10 in
		// 20000, that is 0.05 percent; otherwise a random window is drawn below.
		if(segmentBinEnd > maxSegmentLength && segmentBinEnd > 0) {
			bestMoveBorder = nextInt(segmentBinEnd * probabilityScale) < 10 ? true : false;
		}			
		
		if(segmentBinEnd > maxSegmentLength && !bestMoveBorder) {
						
			// Start lies in [0, N] and length in [0, N - start]; a length of 0 ends the attempt
			// with no change.
			segmentBinStart = nextInt(segmentBinEnd + 1);
			int effectiveSegmentBinLength = nextInt(segmentBinEnd-segmentBinStart + 1);
			
			if(effectiveSegmentBinLength == 0) {
				return false;
			}
			
			segmentBinEnd = segmentBinStart + effectiveSegmentBinLength;
			
			// Clamps the window to at most maxSegmentLength elements by moving the start up.
			// Example: N = 25, max 10, start 5, length 18 gives end 23, and since 23 - 10 = 13 > 5
			// the start becomes 13.
			if( (segmentBinEnd - maxSegmentLength) > segmentBinStart) {				
				segmentBinStart = segmentBinEnd - maxSegmentLength;
			}
			
		}
		
		
		// Every pair (i, j) with segmentBinStart <= i < j <= segmentBinEnd is tried in order.
		for(int i = segmentBinStart; i < segmentBinEnd; i++) {
			for(int j = i + 1; j <= segmentBinEnd; j++) {
				
				renewedEntity = tryImproveSegment(renewedEntity, indexAdmin, baseLineEntityCost, i, j);
				// The baseline tracks the current best, so each later pair has to match or beat
				// all moves accepted before it; after a rejection the entity and cost stay the
				// same.
				baseLineEntityCost = renewedEntity.getJoinedCost();				
											
			}	
		}
		
		
		// check if there is an improvement at all.
		isChanged = baseLineEntityCostOrg > baseLineEntityCost;
					
		// Copy the improved routes back into the original entity
		if(isChanged) {

			for(int i = 0;i < targetRouteCandidates.size(); i++) {
				
				ILogicEntityRoute apRoute = targetRouteCandidates.get(i);
				
				// Each candidate is located by its position in the original entity, and the route
				// at that same position in renewedEntity replaces it, so both entities need the
				// same route order.
				int orgRouteIndex = originalEntity.getRoutes().indexOf(apRoute);
						
				originalEntity.exchangeExistingRouteWithExistingRoute(
						originalEntity.getRoute(orgRouteIndex),
						renewedEntity.getRoute(orgRouteIndex));										
			}				
		}
		
		LOGGER.debug("baseLineEntityCostOrg: "+baseLineEntityCostOrg+" baseLineEntityCost: "+baseLineEntityCost+" improved: "+isChanged);
		return isChanged;	  		
	}
	
	

	@Override
	public String getTitle() {
		// Fixed title string, the same as the simple class name.
		return "MultiRoute2OptOperator";
	}

}
