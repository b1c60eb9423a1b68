/*
 * Builds pairs of route entities from resources and nodes: it clusters the input twice, turns each
 * cluster into a partial entity through a ReassignOperator, and merges the partial entities into
 * one entity that has a route for each resource working-hours slot. createExchangeItems runs both
 * clustering passes and then calls createExchangeItem once for each max-overtime value. Each call
 * yields a main run built from the first-pass clusters and a second run that inserts the
 * second-pass clusters into a copy of the main entity. Each run gets its own cost assessor, whose
 * unassign manager collects that run's leftover nodes and is wired into the run's IOptimization.
 * The other static methods print reports for the pairs or build demo nodes, resources and hour
 * lists.
 */
package com.valtavo.jopt.framework.firstentitycreation.bucket;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker2;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.body.scheme.DefaultOptimizationScheme;
import com.valtavo.jopt.framework.firstentitycreation.reassign.ReassignOperator;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.framework.outcomewrapper.OptimizationResult;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.CapacityResource;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;
import com.valtavo.jopt.revision.algorithm.greedy.smart.dependency.DefaultClusterAnalyzer;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.JobAdvantagesController;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.IsolatedJobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.JobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.interpreter.ICostAdvantagesInterpreter;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.interpreter.RecommendationComparisonCostAdvantageInterpreter;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.interpreter.ValidationInterpreter;
import com.valtavo.jopt.util.optimizationresultanalyzer.exceptions.ResultStructureNotMatchingException;
import com.valtavo.jopt.util.routes.EntityRouteUtils;

import java.io.IOException;
import java.time.Duration;
import java.time.Month;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.measure.MetricPrefix;
import javax.measure.quantity.Length;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tech.units.indriya.ComparableQuantity;
import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * Has only static members. The nested OptimizationPair and OptimizationRun carry results in
 * package-private fields that the report methods read directly.
 */
public class FirstEntityBuilder {
	private static final Logger logger = LogManager.getLogger(FirstEntityBuilder.class);

    /**
     * Sorts ascending by calculateNodeDuration, so the node whose duty windows hold the fewest
     * copies of its visit comes first. The ratio is recomputed on every comparison rather than
     * cached.
     */
    public static final Comparator<INode> nodeDurationComparator = (no1, no2) -> Double.compare(
            FirstEntityBuilder.calculateNodeDuration(no1), FirstEntityBuilder.calculateNodeDuration(no2));


    /**
     * Erzeugt die Cluster in zwei Stufen (Hauptcluster und Cluster der übrig gebliebenen Elemente)
     * und daraus Optimierungspaare mit unterschiedlicher maximaler Überstundenzeit.
     */
    @SuppressWarnings("unchecked")
	public static List<OptimizationPair> createExchangeItems(IPropertyProvider pp, List<IResource> ress,
            List<? extends IOptimizationElement> nodes, List<? extends IOptimizationElement> pillars) {

        // Writes to the helper of the given provider, so the setting stays on pp after this method
        // returns and applies to both clustering passes below.
        pp.getPropertyProviderHelper().setClusterConstructionMaxDistanceUtilization(120.0);

        // ---- Begin cluster creation

        // First order assignment and clustering

        IEntityCostAssessor firstOrderAssigner = createCostAssessor(pp, false);
        // A fresh analyzer for each pass keeps the leftover list of one pass apart from the other.
        ClusterPicker2 firstOrdererClsoterPicker = new DefaultClusterAnalyzer(pp);
        List<IElementsCluster> firstOrderClusters = firstOrdererClsoterPicker.clusterResources(firstOrderAssigner, ress, nodes,
                pillars); 
        
        // Must be read after clusterResources, because it returns the elements that the first pass
        // put into no cluster.
        List<IOptimizationElement> firstOrderLeftovers = firstOrdererClsoterPicker.getClusterAlgorithm().getOptimizationElements();

        // Second order assignment

        ClusterPicker2 secondOrdererClusterPicker = new DefaultClusterAnalyzer(pp);
        // The second pass reuses the first assessor and clusters only the first-pass leftovers,
        // with an empty pillar list.
        List<IElementsCluster> secondOrderClusters = secondOrdererClusterPicker.clusterResources(firstOrderAssigner, ress,
                firstOrderLeftovers, new ArrayList<>());
        List<IOptimizationElement> secondOrderLeftovers = secondOrdererClusterPicker.getClusterAlgorithm().getOptimizationElements();

        if (secondOrderLeftovers.isEmpty()) {
            logger.debug("No secondOrderLeftovers");
        } else {
            logger.debug("secondOrderLeftovers: " + secondOrderLeftovers);
        }

        // --- End cluster creation

        
        
        
        double fourHours = 4;
        double negativeTwoHours = -2;
        int numberOfItems = 5;
        
        List<OptimizationPair> exchangeGenerationItems = new ArrayList<>();

        // Create five items with varying max overtime
        for (int i = 0; i < numberOfItems; i++) {
            // The cast truncates the hour count before the multiplication by 3600, and the step is
            // negative. i = 0..4 gives 4 h (14400 s), 2 h, 0, -2 h and -4 h, so index 2 is the
            // zero-overtime pair.
            Duration maxOvertime = Duration.ofSeconds((long) (fourHours + i * negativeTwoHours) * 60 * 60);
            OptimizationPair exchangeGenerationItem = createExchangeItem(pp, firstOrderClusters, secondOrderClusters, ress,
                    maxOvertime);
            exchangeGenerationItems.add(exchangeGenerationItem);
        }
        
        // The report is printed for the zero-overtime pair only. A structure mismatch is printed
        // and swallowed, so the list is still returned.
        try {
			printValidationReport(exchangeGenerationItems.get(2));
		} catch (ResultStructureNotMatchingException e) {
			e.printStackTrace();
		}
        
        return exchangeGenerationItems;
        
    }

    /**
     * Validiert ein einzelnes Opti
     * 
     * @throws ResultStructureNotMatchingException
     */
	public static void printValidationReport(OptimizationPair exchangeGenerationItem)
			throws ResultStructureNotMatchingException {

		// The leftover-injected run is validated, but the report is built against the main run's
		// optimization.
		IOptimizationResult result1 = exchangeGenerationItem.leftOverItem.getResult();

		// An empty Optional here leads to the failure message instead of an exception.
		Optional<IsolatedJobAdvantageResult> onlyResultOpt = JobAdvantagesController.test(result1);

		if (onlyResultOpt.isPresent()) {
			IsolatedJobAdvantageResult onlyResult = onlyResultOpt.get();
			ValidationInterpreter vi = new ValidationInterpreter();
			vi.createReportWithResult(exchangeGenerationItem.mainItem.optimization,onlyResult, result1);

		} else {
			System.out.println("Comparisson failed");
		}
	}

	/**
     * Mache die Vergleiche zwischen zweier Optimierungsergebnisse (welches Besser).
     * 
     * @throws ResultStructureNotMatchingException
     */
	public static void printComparison(List<OptimizationPair> exchangeGenerationItems)
			throws ResultStructureNotMatchingException {
		// Requires at least five pairs, otherwise get throws IndexOutOfBoundsException. With the
		// list from createExchangeItems, this compares the 0 h run against the -4 h run.
		OptimizationPair item0 = exchangeGenerationItems.get(2);
		OptimizationPair item1 = exchangeGenerationItems.get(4);
		IOptimizationResult result0 = item0.leftOverItem.getResult();
		IOptimizationResult result1 = item1.leftOverItem.getResult();
		
		System.out.println(result0);
		System.out.println(result1);

		// Both results come from the leftover-injected runs. An empty Optional prints a failure
		// line and the method goes on to the isolated report.
		Optional<JobAdvantageResult> compResultOpt = JobAdvantagesController.compare(result0, result1);
		if (compResultOpt.isPresent()) {
			JobAdvantageResult compResult = compResultOpt.get();
			ICostAdvantagesInterpreter interpreter = new RecommendationComparisonCostAdvantageInterpreter();
			System.out.println(interpreter.generateTextReport(compResult));
		} else {
			System.out.println("Comparisson failed");
		}

		System.out.println("XXX");
		System.out.println("XXX");
		System.out.println("XXX");
		System.out.println("XXX");
		System.out.println("XXX");

		// Evaluates the first result on its own, independent of whether the comparison above
		// succeeded.
		Optional<IsolatedJobAdvantageResult> onlyResultOpt = JobAdvantagesController.test(result0);

		if (onlyResultOpt.isPresent()) {
			IsolatedJobAdvantageResult onlyResult = onlyResultOpt.get();
			ICostAdvantagesInterpreter interpreter = new RecommendationComparisonCostAdvantageInterpreter();
			System.out.println(interpreter.generateTextReport(onlyResult));

		} else {
			System.out.println("Isolated result extraction failed");
		}
	}
	
	public static void inspectExchangeItem(OptimizationPair testItem) {
		
		
		
		
	}
	
	/**
	 * Erzeugt die Optimierungspaare wie createExchangeItems und gibt die Entität
	 * des dritten Paares mit eingespeisten Resten aus.
	 */
	public static void printOvertimeComparison(IPropertyProvider pp, List<IResource> ress,
			List<? extends IOptimizationElement> nodes, List<? extends IOptimizationElement> pillars) {

		// Repeats the two clustering passes of createExchangeItems, including this change to the
		// shared provider.
		pp.getPropertyProviderHelper().setClusterConstructionMaxDistanceUtilization(120.0);

		// ---- Begin cluster creation

		IEntityCostAssessor firstOrderAssigner = createCostAssessor(pp, false);
		ClusterPicker2 firstOrdererClsoterPicker = new DefaultClusterAnalyzer(pp);
		List<IElementsCluster> firstOrderClusters = firstOrdererClsoterPicker.clusterResources(firstOrderAssigner, ress, nodes,
				pillars);
		List<IOptimizationElement> firstOrderLeftovers = firstOrdererClsoterPicker.getClusterAlgorithm().getOptimizationElements();

		// Second order assignment

		ClusterPicker2 secondOrdererClusterPicker = new DefaultClusterAnalyzer(pp);
		List<IElementsCluster> secondOrderClusters = secondOrdererClusterPicker.clusterResources(firstOrderAssigner, ress,
				firstOrderLeftovers, new ArrayList<>());
		List<IOptimizationElement> secondOrderLeftovers = secondOrdererClusterPicker.getClusterAlgorithm().getOptimizationElements();

		if (secondOrderLeftovers.isEmpty()) {
			logger.debug("No secondOrderLeftovers");
		} else {
			logger.debug("secondOrderLeftovers: " + secondOrderLeftovers);
		}

		// --- End cluster creation

		double fourHours = 4;
		double negativeTwoHours = -2;
		int numberOfItems = 5;

		List<OptimizationPair> exchangeGenerationItems = new ArrayList<>();

		// Create five items with varying max overtime
		for (int i = 0; i < numberOfItems; i++) {
			// Same overtime series as createExchangeItems: 4, 2, 0, -2 and -4 hours.
			Duration maxOvertime = Duration.ofSeconds((long) (fourHours + i * negativeTwoHours) * 60 * 60);
			OptimizationPair exchangeGenerationItem = createExchangeItem(pp, firstOrderClusters, secondOrderClusters,
					ress, maxOvertime);
			exchangeGenerationItems.add(exchangeGenerationItem);
		}

		System.out.println("XXX");
		// Prints only the entity of the zero-overtime leftover-injected run.
		OptimizationPair item0 = exchangeGenerationItems.get(2);
		System.out.println(item0.leftOverItem.entity);

	}
	
	/**
	 * Erzeugt einen Ergebniskorb.
	 */
    public static OptimizationPair createExchangeItem(IPropertyProvider pp,
	List<IElementsCluster> mainClusters, List<IElementsCluster> leftOverClusters, List<IResource> ress,
			Duration maxOvertime) {

		
		
		
		// Create a "main run" based on clusters.
		// Opt Result & leftovers must be conserved
		IEntityCostAssessor caRE = createCostAssessor(pp, false);
		// The optimization is built from caRE, so it shares caRE's node connector, unassign
		// manager and property provider.
		IOptimization optimization = createOptimization(caRE);
		optimization.setOptimizationRunIdent("RUN-Max-Overtime-Seconds=" + maxOvertime);

		// With an empty Optional each cluster gets its own new entity, and the clusters' nodes are
		// placed under the maxOvertime limit.
		List<IEntity> mainRunEntities = createEntities(Optional.empty(), pp, caRE, mainClusters, maxOvertime);
		IEntity finalEn = mergeEntities(mainRunEntities, ress, caRE);
		// Read after the entities are built and merged, so it holds every node caRE could not
		// place. Copying it into a new list gives a snapshot for this run.
		List<IOptimizationElement> mainRunleftOvers = new ArrayList<>(caRE.getUnassignNodeManager().getUnassignedNodes());
		OptimizationRun mainRun = new OptimizationRun(finalEn, maxOvertime, mainRunleftOvers, optimization);


		
		// Create a second run that starts from a copy of the main run entity
		// and additionally assigns the nodes of the leftover clusters.
		IEntityCostAssessor ca1 = createCostAssessor(pp, false);

		// The second run inserts into injectEn, taken from finalEn.copy(), so finalEn, which
		// mainRun keeps, is not the object being modified.
		IEntity injectEn = finalEn.copy();
		// Because injectEn is passed in, every cluster reassigns into that same entity, and the
		// returned list repeats it once per cluster. Merging it more than once adds nothing after
		// the first pass, because foreign elements are filtered by removeAll.
		List<IEntity> modifiedRunPreEntities = createEntities(Optional.of(injectEn), pp, ca1, leftOverClusters, maxOvertime);
		// When there are no leftover clusters the list is empty, so injectEn is merged alone and
		// the second run still contains the main run's assignments.
		IEntity leftOverEn = mergeEntities(modifiedRunPreEntities.isEmpty() ? List.of(injectEn) : modifiedRunPreEntities,
				ress, caRE);
		
		// Leftovers of the second run
		List<IOptimizationElement> modifiedRunPreLeftovers = new ArrayList<>(ca1.getUnassignNodeManager().getUnassignedNodes());
		
		// Created after the entities are built, with ca1, so this optimization sees the same
		// unassign manager that filled modifiedRunPreLeftovers.
		IOptimization modifiedOptimization = createOptimization(ca1);
		modifiedOptimization.setOptimizationRunIdent("RUN-Max-Overtime-Seconds=" + maxOvertime);
		OptimizationRun additionalItemSubRun = new OptimizationRun(leftOverEn, maxOvertime, modifiedRunPreLeftovers,
				modifiedOptimization);

		return new OptimizationPair(mainRun, additionalItemSubRun);

	}

    private static IOptimization createOptimization(IEntityCostAssessor curAss) {
        
        // Links the setup back to its optimization before the scheme is built, because the scheme
        // receives the optimization in its constructor.
        IOptimization optimization = new Optimization();
		optimization.getOptimizationSetup().setOptimization(optimization);
		
		// The scheme must exist before the next call, since that call sets the cost assessor on
		// it.
		optimization.setOptimizationScheme(new DefaultOptimizationScheme(optimization));
		
		
		optimization.getOptimizationScheme().setCostAssessor(curAss);
		// Everything wired here comes from one assessor, so the optimization and the assessor
		// share the connector and the unassign state.
		optimization.getOptimizationSetup().setPropertyProvider(curAss.getPropertyProvider());
		optimization.setNodeConnector(curAss.getNodeConnector());
		optimization.setUnassignNodeManager(curAss.getUnassignNodeManager());

		return optimization;
        
	}


    public static List<IEntity> createEntities(Optional<IEntity> baseInjectEntityOpt, IPropertyProvider pp, IEntityCostAssessor caAssigner,
            List<IElementsCluster> clusters, Duration maxLeftOver) {
	    
        // One operator serves every cluster of this call, so its silent flags and overtime limit
        // apply uniformly.
        ReassignOperator reassigner = new ReassignOperator();
	    reassigner.setSilent(true);
	    reassigner.setSilentAutoFilter(true);
	    // The value can be zero or negative when it comes from the overtime series in
	    // createExchangeItems.
	    reassigner.setMaxLazyOvertime(maxLeftOver);
        
        // The result has one entity per cluster in cluster order, and an empty cluster list gives
        // an empty list.
        List<IEntity> assignedEntities = clusters.stream()
                .map(cluster -> FirstEntityBuilder.createEntityFromCluster(baseInjectEntityOpt,pp,caAssigner,cluster,reassigner))
                .toList();
        
       return assignedEntities;
    
    }
 
    /**
     * Führt die Teilentitäten der Cluster zusammen.
     * 
     * Zuerst wird eine leere Entität mit den Routen aller Ressourcen erzeugt.
     * Die Elemente der Routen der Teilentitäten werden in sie hineingemergt.
     * Danach wird das Endergebnis als unbewertet markiert und neu bewertet.
     */
    public static IEntity mergeEntities(List<IEntity> subens, List<IResource> ress, IEntityCostAssessor caAssigner) {

        // Create the end result
        IEntity extEntity = createEntityWithRoutes(ress);

        // Key is resource id plus working-hours index, joined by a "#" separator. Example:
        // "R1" with index 12 gives "R1#12" and "R11" with index 2 gives "R11#2".
        Map<String, ILogicEntityRoute> masterRouteMap = extEntity.getRoutes().stream().collect(Collectors.toMap(
                (curRoute) -> curRoute.getCurrentVisitingResource().getId() + "#" + curRoute.getCurrentVisitingResourceWorkingHoursIndex(),
                currentRoute -> currentRoute));

        // Flags the sub entities only. Their elements are copied into extEntity's routes and the
        // sub entities stay otherwise as they are.
        subens.forEach(en -> en.setIsUnassessed(true));
        FirstEntityBuilder.mergeAllRoutes(masterRouteMap, subens);
        // extEntity is flagged and reassessed last, after all routes are merged, so the assessment
        // sees the complete routes. Collectors.toMap above throws IllegalStateException if two
        // routes share a resource id and working-hours index.
        extEntity.setIsUnassessed(true);
        caAssigner.assess(extEntity, true);

        return extEntity;

    }

    // @NotUsed
    private static Map<ILogicEntityRoute, Double> calculateRouteCosts(IEntity en) {
        return en.getRoutes().stream().collect( Collectors.toMap( Function.identity(),EntityRouteUtils::routeVisitRatio));
    }

    /*
     * Merge sub results.
     * 
     * Each route of the sub entity identifies a master route by resource id and working hours index.
     * Pillars, none optimizable elements and optimizable elements that the master route
     * does not contain yet are added to it, and the master route is marked as unassessed.
     */
    private static void mergeEntityRoutes(Map<String, ILogicEntityRoute> masterRouteMap, IEntity subEn) {

        // Merge routes within ext. entity.
        for (ILogicEntityRoute route : subEn.getRoutes()) {

            // Precondition: the sub route's resource id and working-hours index must match a route
            // built from ress, otherwise masterRoute is null and the following lines throw.
            ILogicEntityRoute masterRoute = masterRouteMap
                    .get(route.getCurrentVisitingResource().getId() + "#" + route.getCurrentVisitingResourceWorkingHoursIndex());
            
            // removeAll relies on equals, so elements already on the master route are skipped and
            // repeated merges of the same sub entity add nothing.
            List<IPillarNode> foreignPillars = new ArrayList<>(route.getRoutePillars());
            foreignPillars.removeAll(masterRoute.getRoutePillars());
            List<IOptimizationElement> foreignNonOptimizableElements = new ArrayList<>(route.getRouteNoneOptimizableElements());
            foreignNonOptimizableElements.removeAll(masterRoute.getRouteNoneOptimizableElements());
            List<IOptimizationElement> foreignOptimizableElements = new ArrayList<>(route.getRouteOptimizableElements());
            foreignOptimizableElements.removeAll(masterRoute.getRouteOptimizableElements());
            
            // Pillars, non-optimizable and optimizable elements are appended separately. The
            // master route is flagged so that mergeEntities' final assess recomputes it.
            masterRoute.addRoutePillars(foreignPillars);
            masterRoute.addAllToNoneOptimizableElements(foreignNonOptimizableElements);
            masterRoute.addAllToOptimizableElements(foreignOptimizableElements);
            masterRoute.setIsUnassessed(true);
            
        }

    }
    
    
    
    /*
     * Goes through the sub entities and merges their routes into the master routes.
     * The master route map is changed in-place.
     */
    private static void mergeAllRoutes(Map<String, ILogicEntityRoute> masterRouteMap, List<IEntity> subens) {
        
        // Sub entities are merged in list order, so for a shared master route the elements of
        // earlier entities come first.
        for (IEntity en : subens) {
            FirstEntityBuilder.mergeEntityRoutes(masterRouteMap, en);
        } 
        
    }
    
    /*
     *  Erzeugt eine Entität aus den Ressourcen und Knoten eines Clusters.
     */
    private static IEntity createEntityFromCluster(Optional<IEntity> subEntityOpt,IPropertyProvider pp, IEntityCostAssessor ca, IElementsCluster cluster,
	        ReassignOperator reassigner) {

	    // Only elements of the matching type are kept, and cluster members of any other type are
	    // dropped without notice.
	    List<IResource> ress = cluster.getResources().stream().filter(element -> element instanceof IResource)
	            .map(element -> (IResource)element).toList();
	    List<INode> nodes = cluster.getNodes().stream().filter(element -> element instanceof INode)
                .map(element -> (INode)element).toList();
		return FirstEntityBuilder.createEntity(subEntityOpt,pp, ca, ress, nodes,  reassigner);
	}

	/**
	 * Zunächst wird die neue Entität mit den relevanten Ressourcen erzeugt oder
	 * die übergebene Entität verwendet. Danach werden die Knoten, nach Dauer
	 * sortiert, eingeschoben.
	 */
    private static IEntity createEntity(Optional<IEntity> subEntityOpt, IPropertyProvider pp, IEntityCostAssessor ca, List<IResource> ress,
            List<INode> nodes, ReassignOperator reassigner) {

        // Create entity or use the given one, which is then marked as unassessed
        IEntity en;
        
        // A new entity has one empty route per working-hours slot of the cluster's resources. A
        // given entity is reused and flagged for reassessment.
        if (subEntityOpt.isEmpty()) {
        	en = FirstEntityBuilder.createEntityWithRoutes(ress);
        } else {
        	en = subEntityOpt.get();
        	en.setIsUnassessed(true);
        }
        
        // Nodes with the smallest ratio of duty-window time to visit time are reassigned first,
        // while the entity is emptiest.
        List<INode> sortedNodes = nodes.stream().sorted(FirstEntityBuilder.nodeDurationComparator).toList();

        
        boolean arePreAssignmentNodes = true;

        sortedNodes.stream().filter(node -> node instanceof INode).map(node -> (INode) node)
                .forEach(node -> {
                	
                	// Nodes that cannot be placed end up in the assessor's unassign manager, which
                	// createExchangeItem later reads as leftovers.
                	reassigner.reassignNode(en, node, ca, ca.getUnassignNodeManager(), arePreAssignmentNodes, false);
                });

        return en;
        

    }

    private static double calculateNodeDuration(INode node) {

        // Returns how many whole visits fit into the node's total duty-window time. A 30 min visit
        // gives 1800 s plus 1, which is 1801. Two 9 h windows give 64800 s, and 64800 / 1801 = 35
        // in integer division.
        long durSumMs = node.getBaseVisitDurationMillis();
        long durSumSecs = durSumMs / 1000;
        // Adding one second keeps the divisor non-zero when the base visit is shorter than a
        // second.
        durSumSecs += 1;

        long totalDurMs = node.getDutyHours().stream().mapToLong(duty -> duty.getTimeWindow().getStart2EndDurationMillis()).sum();

        long visitDurMs = totalDurMs / 1000 / durSumSecs;

        return visitDurMs;

    }

    /**
     * Leere Ergebnissentität wird erzeugt.
     */
    private static IEntity createEntityWithRoutes(List<IResource> ress) {
    
        IEntity en = new Entity();

        // Route ids run across all resources. A resource with 2 duty hours gets ids 0 and 1, and
        // the next resource with 3 gets 2, 3 and 4.
        int routeIdInt = 0;

        for (IResource res : ress) {

            // One route per duty hours of the resource
            for (int routeIdx = 0; routeIdx < res.getDutyHours().size(); routeIdx++) {

                // Create route
                ILogicEntityRoute route = new LogicEntityRoute();
                route.setRouteId(routeIdInt++);
                route.setRouteStart(res);
                route.setRouteTermination(res);
                // The working-hours index restarts at 0 for each resource and, with the resource
                // id, forms the merge key. A resource without duty hours gets no route.
                route.setCurrentVisitingResource(res, routeIdx);

                en.addRoute(route);

            }

        }

        return en;

    }

    public static void noOp() {

    }


    public static void runDemo(String[] args) throws IOException {

        // The demo clusters the sample elements with an empty pillar list. The returned pairs are
        // not kept, so the output is the validation report and the log lines.
        DefaultPropertyProvider pp = new DefaultPropertyProvider();
        List<IOptimizationElement> els = SampleProblemFactory.createDefaultElementsWithSkills();

        List<INode> nodes = new ArrayList<>(els.stream().filter(element -> element instanceof INode)
                .map(element -> (INode)element).toList());

        List<IResource> ress = new ArrayList<>(els.stream().filter(element -> element instanceof IResource)
                .map(element -> (IResource)element).toList());

        List<IOptimizationElement> pillars = new ArrayList<>();

        FirstEntityBuilder.createExchangeItems(pp, ress, nodes, pillars);

        

    }


	public static IEntityCostAssessor createCostAssessor(IPropertyProvider pp, boolean useZeroBackupElementConnector) {

        // Each call builds its own connector and unassigner, so assessors never share a list of
        // unassigned nodes. That is why each run in createExchangeItem uses its own assessor.
        INodeEdgeConnector nodeConnector = new NodeEdgeConnector();

		// Only when the flag is set does the connector get a ZeroBackupElementConnector as its
		// backup.
		if (useZeroBackupElementConnector) {
            ZeroBackupElementConnector connector = new ZeroBackupElementConnector();
            nodeConnector.setBackupElementConnector(connector);
        }

        NodeUnassigner unassigner = new NodeUnassigner();
        IEntityCostAssessor ca = new DefaultEntityCostAssessor(pp, nodeConnector, unassigner);

        return ca;

    }


    private static List<INode> createDemoNodes(int problemSizeMultiplier) {

        Position aachen = Position.of(50.87534600d, 6.08388700d);
        Position cologne = Position.of(51.033300000000004d, 6.95000000d);

        List<IOpeningHours> triumphMonToTueDefa = createOpeningHours(List.of(3, 4));
        List<IOpeningHours> triumphTueFriDefa = createOpeningHours(List.of(1, 2));
        List<IOpeningHours> weirdness = createOpeningHours(List.of(1, 2, 3, 4, 5, 6, 7));

        // Day 29 lies outside the days 1 to 7 on which the demo resources work.
        List<IOpeningHours> noAvail = createOpeningHours(List.of(29));

        Duration dur = Duration.ofMinutes(30);

        int minLocAmrt = 1;

        List<INode> nodes = new ArrayList<>();

        // Each city loop adds three nodes per iteration, so the list holds 180 ×
        // problemSizeMultiplier + 2 nodes. A multiplier of 1 gives 182.
        int baseMult = 30;

        // Create home nodes
        for (int i = 0; i < baseMult * problemSizeMultiplier; i++) {

            nodes.add(new TimeWindowGeoNode("0-Aachen" + i, aachen, triumphMonToTueDefa, dur, minLocAmrt));
            nodes.add(new TimeWindowGeoNode("1-Aachen" + i, aachen, triumphTueFriDefa, dur, minLocAmrt));
            nodes.add(new TimeWindowGeoNode("3-Aachen" + i, aachen, weirdness, dur, minLocAmrt));

        }

        for (int i = 0; i < baseMult * problemSizeMultiplier; i++) {

            nodes.add(new TimeWindowGeoNode("0-Koeln" + i, cologne, triumphMonToTueDefa, dur, minLocAmrt));
            nodes.add(new TimeWindowGeoNode("1-Koeln" + i, cologne, triumphTueFriDefa, dur, minLocAmrt));
            nodes.add(new TimeWindowGeoNode("3-Koeln" + i, cologne, weirdness, dur, minLocAmrt));

        }

        // These two nodes sit outside the city loops, one at a far position and one with the
        // day-29 opening hours.
        nodes.add(new TimeWindowGeoNode("NOD_HD_LOC", Position.of(30.87534600d, 4.08388700d), triumphMonToTueDefa, dur, minLocAmrt));

        nodes.add(new TimeWindowGeoNode("NOD_HD_OPH", cologne, noAvail, dur, minLocAmrt));

        return nodes;

    }

    private static List<IResource> createDemoResources(int problemSizeMultiplier) {

        Position aachen = Position.of(50.77534600d, 6.08388700d);
        Position cologne = Position.of(50.93330000d, 6.95000000d);

        List<IWorkingHours> triumphMonToTueDefa = createWorkingHours(List.of(3, 4));
        List<IWorkingHours> triumphTueFriDefa = createWorkingHours(List.of(1, 2));
        List<IWorkingHours> weirdness2 = createWorkingHours(List.of(1, 2, 3, 4, 5, 6, 7));

        // Every demo resource gets a 9 h overtime limit and a 1200 km capacity.
        Duration maxOverTime = Duration.ofHours(9);
        ComparableQuantity<Length> singleCapa = Quantities.getQuantity(1200.0d, MetricPrefix.KILO(Units.METRE));

        List<IResource> ressense = new ArrayList<>();

        // Four resources are created per multiplier step, two per position. Their ids are suffixed
        // with the step index, so ids stay unique.
        for (int i = 0; i < problemSizeMultiplier; i++) {

            ressense.add(new CapacityResource("ResAachen0-" + i, aachen, maxOverTime,
                    singleCapa, triumphMonToTueDefa));
            ressense.add(new CapacityResource("ResAachen1-" + i, aachen, maxOverTime,
                    singleCapa, weirdness2));

            ressense.add(new CapacityResource("ResCologne0-" + i, cologne, maxOverTime,
                    singleCapa, triumphTueFriDefa));

            ressense.add(new CapacityResource("ResCologne1-" + i, cologne, maxOverTime,
                    singleCapa, weirdness2));

        }

        return ressense;

    }


    public static List<IWorkingHours> createWorkingHours(List<Integer> daysMonth) {

        // Each day number becomes one 08:00–17:00 window in a fixed month and zone. A day that
        // does not exist in that month makes ZonedDateTime.of throw DateTimeException.
        List<IWorkingHours> allDayHours = daysMonth.stream()
                .map(dayIdx -> new WorkingHours(
                        ZonedDateTime.of(2030, Month.MAY.getValue(), dayIdx, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")),
                        ZonedDateTime.of(2030, Month.MAY.getValue(), dayIdx, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))
                        ))
                .map(hours -> (IWorkingHours) hours)
                .toList();

        return allDayHours;

    }

    /**
     * Same rule as createWorkingHours, but it builds opening hours for nodes instead of working
     * hours for resources.
     */
    public static List<IOpeningHours> createOpeningHours(List<Integer> daysMonth) {

        List<IOpeningHours> allDayHours = daysMonth.stream()
                .map(dayIdx -> new OpeningHours(
                        ZonedDateTime.of(2030, Month.MAY.getValue(), dayIdx, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")),
                        ZonedDateTime.of(2030, Month.MAY.getValue(), dayIdx, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))))
                .map(hours -> (IOpeningHours) hours)
                .toList();

        return allDayHours;

    }

    
    /**
     * Paar aus Hauptopti und einer Folgeopti.
     * 
     * Zweitere hat die übrig gebliebenen Elemente von außen hineingepackt
     *
     */
    static class OptimizationPair {

    	/**
    	 * mainItem is the run built from the first-pass clusters. leftOverItem is the run that
    	 * also holds the second-pass clusters.
    	 */
    	OptimizationRun mainItem;
    	OptimizationRun leftOverItem;

        public OptimizationPair(OptimizationRun mainItem, OptimizationRun withLeftOverInjectionItem) {
			super();
			this.mainItem = mainItem;
			this.leftOverItem = withLeftOverInjectionItem;
		}

    }

    /**
     * Fixe Ergebnis eines Opti Laufs.
     * 
     *
     */
    static class OptimizationRun {

        /**
         * The entity after merging and assessment, and the leftovers are the unassigned nodes
         * snapshotted right after that run.
         */
        IEntity entity;
        Duration maxLeftOverTime;
        List<IOptimizationElement> leftOvers;
        IOptimization optimization;

        public OptimizationRun(IEntity en, Duration maxLeftOverTime, List<IOptimizationElement> leftOvers, IOptimization opti) {
            this.entity = en;
            this.maxLeftOverTime = maxLeftOverTime;
            this.leftOvers = leftOvers;
            this.optimization = opti;
        }
        
        /**
         * A new OptimizationResult is built on each call from the stored entity and optimization,
         * so repeated calls do not return the same object.
         */
        public IOptimizationResult getResult() {
        	OptimizationResult result = new OptimizationResult(entity, optimization);
        	return result;
        }

    }

}
