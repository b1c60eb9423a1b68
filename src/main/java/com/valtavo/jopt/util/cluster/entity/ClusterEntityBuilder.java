package com.valtavo.jopt.util.cluster.entity;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.CapacityResource;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;
import com.valtavo.jopt.util.cluster.clustering.Cluster;
import com.valtavo.jopt.util.cluster.clustering.ClusteringResult;
import com.valtavo.jopt.util.cluster.gather.Gatherable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.measure.MetricPrefix;
import javax.measure.quantity.Length;

import org.apache.commons.lang3.tuple.Pair;

import tech.units.indriya.ComparableQuantity;
import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * Provides various build methods to convert {@link Cluster} 
 * information into {@link IEntity} based domain constructs.
 */
public class ClusterEntityBuilder {

    private ClusterEntityBuilder() {
        // Empty Constructor
    }
    
    /**
     * Takes the clustering result and builds an {@link IEntity} by considering 
     * the present cluster content with its {@link IOptimizationElement}s
     * wrapped by {@link Gatherable}s.
     * <br/>
     * The resources {@link IResource}s of each cluster will be used to construct the entity's
     * {@link ILogicEntityRoute}s.
     * Nodes will be included with no fixed order.
     * <br/>
     * Assumes that an {@link IEntity} based domain 
     * construct ({@link Cluster}, {@link IResource}, {@link INode}, 
     * {@link IEntity}, {@link ILogicEntityRoute}) has been used together 
     * with an {@link IClusteringAlgorithm}.
     * @param result The clustering result.
     * @param costAssessorOpt Optional custom assessor for the new generated entity.
     * @return The entity build.
     */
	public static <R> Optional<IEntity> buildEntityFromResult(final ClusteringResult<Gatherable<IOptimizationElement, R>> result,
			final Optional<IEntityCostAssessor> costAssessorOpt) {
        
	    // The clusters are copied into a new list, so appending the noise cluster leaves the
	    // result's own list unchanged. Noise points are then built into routes like any other
	    // cluster.
	    List<Cluster<Gatherable<IOptimizationElement, R>>> mergedClusterList = new ArrayList<Cluster<Gatherable<IOptimizationElement, R>>>(result.getClusters());
	    mergedClusterList.add(result.getNoiseCluster());
		return buildEntity(mergedClusterList, costAssessorOpt);
	}
	
	/**
     * Builds an {@link IEntity} by considering 
     * the given clusters with their containing {@link IOptimizationElement}s
     * wrapped by {@link Gatherable}s.
     * <br/>
     * The resources {@link IResource}s of each cluster will be used to construct the entity's
     * {@link ILogicEntityRoute}s.
     * Nodes will be included with no fixed order.
     * <br/>
     * Assumes that an {@link IEntity} based domain 
     * construct ({@link Cluster}, {@link IResource}, {@link INode}, 
     * {@link IEntity}, {@link ILogicEntityRoute}) has been used together 
     * with an {@link IClusteringAlgorithm}.
     * @param clusters The clusters.
     * @param costAssessorOpt Optional custom assessor for the new generated entity.
     * @return The entity build.
     */
    public static <R> Optional<IEntity> buildEntity(final List<Cluster<Gatherable<IOptimizationElement, R>>> clusters,
            final Optional<IEntityCostAssessor> costAssessorOpt) {
        // orElse evaluates its argument eagerly, so the default assessor is constructed even when
        // a custom one is supplied.
        IEntityCostAssessor entityCostAssessor = costAssessorOpt.orElse(new DefaultEntityCostAssessor(
                new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner()));
        
        // Collectors.toMap throws IllegalStateException if two clusters yield the same first
        // resource. The map has no defined iteration order, and that order decides the route ids.
        Map<IResource, List<INode>> resourceNodesMap = clusters.stream()
            .map(c -> {
                // Points whose element is neither an IResource nor an INode are ignored.
                List<IResource> _resources = c.getPoints().stream()
                    .filter(b -> b.getElement() instanceof IResource)
                    .map(b -> (IResource) b.getElement())
                    .collect(Collectors.toList());
                List<INode> _nodes = c.getPoints().stream()
                    .filter(b -> b.getElement() instanceof INode)
                    .map(b -> (INode) b.getElement())
                    .collect(Collectors.toList());
                
                // A cluster with resources but no nodes still yields an entry with an empty node
                // list.
                if (_resources.isEmpty() && _nodes.isEmpty()) {
                    // Empty cluster, nothing to build
                    return Optional.empty();
                } else if (_resources.isEmpty() && !_nodes.isEmpty()) {
                    // Create dummy resource starting here
                    Duration dummyDailyDrivingTime = Duration.ofHours(13);
                    ComparableQuantity<Length> dummyDailyDistance = Quantities.getQuantity(1200.0, MetricPrefix.KILO(Units.METRE));
                    // The dummy takes its position and duty window from the first node, so that
                    // node needs at least one duty hours entry.
                    TimeWindow dummyDutyTimeWindow = _nodes.get(0).getDutyHours().get(0).getTimeWindow();
                    List<IWorkingHours> dummyDutyHours = new ArrayList<>();
                    dummyDutyHours.add(new WorkingHours(dummyDutyTimeWindow));
                    double dummyLatitude = _nodes.get(0).getLatitude();
                    double dummyLongitude = _nodes.get(0).getLongitude();
                    
                    // On interruption, the stack trace is printed and construction continues with
                    // the current time.
                    try {
                        // One sleep to make sure time stamp changes between 2 dummy resource names.
                        TimeUnit.MILLISECONDS.sleep(2);
                    } catch (InterruptedException e) {
                        // Sleep failure is just informative.
                        e.printStackTrace();
                    }
                    
                    // The name is "DummyRes" followed by the current millisecond time. The sleep
                    // above keeps successive dummy names distinct.
                    IResource dummyResource = new CapacityResource(
                            "DummyRes"+System.currentTimeMillis(), 
                            dummyLatitude, dummyLongitude, 
                            dummyDailyDrivingTime, dummyDailyDistance, dummyDutyHours);
                    dummyResource.setCost(0, 1, 1);
                    _resources.add(dummyResource);
                }
                
                // Attention: At this point there can be more than one resource in this list.
                // Only the first one is used.
                return Optional.of(Pair.of(_resources.get(0), _nodes));
            })
            .filter(Optional::isPresent)
            .map(Optional::get)
            .map(opt -> (Pair<IResource, List<INode>>) opt)
            .collect(Collectors.toMap(Pair<IResource, List<INode>>::getLeft, Pair<IResource, List<INode>>::getRight));
	    
        IEntity entity = new Entity();
        // Route ids run from 0 upward across all resources of this entity.
        int routeId = 0;
        for (IResource resource : resourceNodesMap.keySet()) {
            // One route is created per duty hours entry, with i selecting that entry. A resource
            // with no duty hours creates no route, and its nodes are not added.
            for (int i = 0; i<resource.getDutyHours().size(); i++) {
                ILogicEntityRoute route = new LogicEntityRoute();
                route.setRouteId(routeId++);
                route.setRouteStart(resource);
                route.setRouteTermination(resource);
                route.setCurrentVisitingResource(resource, i);
                
                // The nodes of the cluster are only added to the first route of the resource.
                if (i==0) {
                    route.addAllToOptimizableElements(resourceNodesMap.get(resource));    
                }
                entity.addRoute(route);
            }
        }
        // Mark the entity as unassessed and assess it directly.
        entity.setIsUnassessed(true);
        entityCostAssessor.assess(entity, true);
        
        // This method never returns an empty Optional.
        return Optional.of(entity);
	}
	
}
