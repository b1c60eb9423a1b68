/*
 * Groups nodes and resources into clusters and turns each cluster into a map from an element to
 * the elements it is likely to connect to. The first createLikelyConnections takes optimization
 * elements and a cost assessor, clusters them through ClusterPicker and maps each cluster with
 * LikelyConnectionMapper. The second takes configuration Node and Resource values and converts
 * them into elements, silently dropping any that fail to convert. It then runs the first overload
 * with a default cost assessor and rewrites every key and value as a Position through
 * POSITION_MAPPER.
 */
package com.valtavo.jopt.util.likelyconnection;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.config.convert.CheckedMap;
import com.valtavo.jopt.config.convert.Result;
import com.valtavo.jopt.config.convert.transformation.ConvertConfig;
import com.valtavo.jopt.config.types.Node;
import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.config.types.Resource;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker;
import com.valtavo.jopt.revision.algorithm.greedy.smart.clustering.NodeClusterAssigner;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;
import com.valtavo.jopt.revision.algorithm.greedy.savings.connection.LikelyConnectionMapper;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class LikelyConnectionManager {

	private LikelyConnectionManager() {
		
	}	
	
	/**
	 * Gives every position a location id: a position without one takes the element's id, and a
	 * position that already has one is returned unchanged.
	 */
	private static final Function<IOptimizationElement, Position> POSITION_MAPPER = el -> {
		final String id = el.getId();
		final Position position = el.getPosition();
		if(!position.locationId().isPresent()) {
			return position.withLocationId(id);
		}		
		return position;
	};
	
	/**
	 * One DefaultPropertyProvider is shared by the picker and its NodeClusterAssigner. The result
	 * holds one map per cluster, in the order the picker returns the clusters.
	 */
	public static List<Map<IOptimizationElement, List<IOptimizationElement>>> createLikelyConnections(
		final IEntityCostAssessor as, final Set<INode> nodes, final Set<IResource> ress) {		
		final DefaultPropertyProvider propertyProvider = new DefaultPropertyProvider();		
		final ClusterPicker picker = new ClusterPicker(propertyProvider, new NodeClusterAssigner(propertyProvider));		
		final List<IElementsCluster> clusters = picker.clusterNodesAndResources(as, nodes, ress);
		
		final List<Map<IOptimizationElement, List<IOptimizationElement>>> cons = clusters.stream()
				.map(LikelyConnectionMapper::buildLikelyConnectionMapWithResources).collect(Collectors.toList());
		
		return cons;
	}
	
	public static List<Map<Position, List<Position>>> createLikelyConnections(final Set<Node> nodes, final Set<Resource> ress) {
		// Resources are converted first because node conversion resolves resources by id through
		// cmap. A conversion whose Result yields no value becomes an empty Optional and is
		// filtered out, so bad entries shrink the sets instead of failing the call.
		final Set<IResource> resElements = ress.stream().map(ConvertConfig::toIResource).map(Result::toOption)
				.filter(Optional::isPresent).map(Optional::get).collect(Collectors.toSet());
		// Collectors.toMap has no merge function here, so two converted resources with the same id
		// make it throw IllegalStateException.
		final CheckedMap<String, IResource> cmap = new CheckedMap<>(resElements.stream().collect(Collectors.toMap(IOptimizationElement::getId, Function.identity())));

		final Set<INode> nodeElements = nodes.stream()
			.map(n -> ConvertConfig.toINode(n, cmap)).map(Result::toOption).filter(Optional::isPresent)
			.map(Optional::get).collect(Collectors.toSet());

		// This overload always uses a DefaultEntityCostAssessor with fresh default collaborators;
		// callers needing another assessor use the first overload.
		final IEntityCostAssessor as = new DefaultEntityCostAssessor(new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner());
		
		final List<Map<IOptimizationElement, List<IOptimizationElement>>> likelys = createLikelyConnections(as, nodeElements, resElements);
		final List<Map<Position, List<Position>>> posLikelyConnections = likelys.stream()
			.map(LikelyConnectionManager::map2Positions).collect(Collectors.toList());
		
		return posLikelyConnections;
	}
	
	private static Map<Position, List<Position>> map2Positions( final Map<IOptimizationElement, List<IOptimizationElement>> likelyMap ) {
		// Keys and values both go through POSITION_MAPPER. If two keys yield equal positions,
		// Collectors.toMap throws IllegalStateException, because no merge function is given.
		final Map<Position, List<Position>> likelyPositionMap = likelyMap.entrySet().stream().collect(
			Collectors.toMap(ent -> POSITION_MAPPER.apply(ent.getKey()), 
				ent -> ent.getValue().stream().map(POSITION_MAPPER).collect(Collectors.toList())));
		return likelyPositionMap;
	}
}
