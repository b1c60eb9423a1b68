package com.valtavo.jopt.util.spawn.distribution;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.body.scheme.DefaultOptimizationScheme;
import com.valtavo.jopt.framework.body.scheme.IOptimizationScheme;
import com.valtavo.jopt.framework.firstentitycreation.IEntityArranger;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.nodeedge.backupconnector.DefaultFlatEarthAverageSpeedBackupElementConnector;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;
import com.valtavo.jopt.util.spawn.SpawnerFactory;
import com.valtavo.jopt.util.spawn.enums.OptimizationType;
import com.valtavo.jopt.util.spawn.enums.SchemeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map.Entry;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Abstract spawner with available utilitliy methods for implementing classes. <br>
 * Creates entities and optimization instances from a base optimization instance.
 * @param <S> factory
 * @param <T> generic type extending {@link IOptimizationElement}
 */
public abstract class AbstractEntitySpawner<S extends SpawnerFactory, T extends IOptimizationElement> {

	/** factory */
	protected final S factory;

	/**
	 * Constructor
	 * @param factory
	 */
	public AbstractEntitySpawner(S factory) {
		this.factory = factory;
	}

	/**
	 * Creates the optimizations, given a base optimization. <br>
	 * Takes all nodes and resources from the base optimization, creates a collection of entities and uses the entity
	 * collection to create optimization instances. <br>
	 * @param baseOpti
	 * @param optType
	 * @param schemeType
	 * @return list of optimization instances
	 */
	public List<IOptimization> createOptimizations(IOptimization baseOpti, OptimizationType optType, SchemeType schemeType) {
		final IEntityArranger arranger = baseOpti.getOptimizationSetup().getEntityArranger();
		final IPropertyProvider property = baseOpti.getPropertyProvider();
		final IEntityCostAssessor costAssessor = new DefaultEntityCostAssessor(property, new NodeEdgeConnector(), new NodeUnassigner());
		final Set<INode> nodeSet = arranger.getNodesSet().stream().map(e -> (INode) e).collect(Collectors.toSet());
		final Set<IResource> resourceSet = arranger.getResourcesSet();

		/**
		 * Create pairs of resources/node list
		 */
		final List<Pair<List<IResource>, List<IOptimizationElement>>> listPairs = partitionPairs(property, costAssessor, nodeSet, resourceSet);
		// Each pair from the partition is split again with a limit of 6, so the entity list built
		// below can be longer than the partition list.
		final List<Pair<List<IResource>, List<IOptimizationElement>>> lists = new PairSplitter(6).split(listPairs);

		/** Create entities */
		final List<IEntity> entities = new LinkedList<>();
		// One entity per split pair; the order of the entity list follows the order of the split
		// pairs.
		lists.forEach(pair -> entities.add(createEntity(pair.getLeft(), pair.getRight())));

		// Every optimization gets its own scheme but shares the single cost assessor built above,
		// so state held by that assessor is shared across all returned optimizations.
		final List<IOptimization> optimizations = entities.stream().map(entity -> {
			final IOptimization newOptimization = this.factory.createOptimization(optType);
			newOptimization.setInitialEntity(entity);
			final IOptimizationScheme newScheme = this.factory.createScheme(schemeType, newOptimization);
			newScheme.setCostAssessor(costAssessor);
			newOptimization.setOptimizationScheme(newScheme);
			return newOptimization;
		}).collect(Collectors.toList());

		return optimizations;
	}

	/**
	 * Partitions nodes and resources in N pairs
	 * @param property
	 * @param costAssessor
	 * @param nodeSet 
	 * @param resourceSet 
	 * @return list of pairs (resources, nodes)
	 */
	abstract List<Pair<List<IResource>, List<IOptimizationElement>>> partitionPairs(IPropertyProvider property,
			IEntityCostAssessor costAssessor, Set<INode> nodeSet, Set<IResource> resourceSet);

	/**
	 * Fills in only the missing parts (unassigner, connector, scheme), so values that are already
	 * set are kept; the assessor is always re-initialised and the scheme always created.
	 */
	private void initOptimization(IOptimization opti) {
		if (opti.getUnassignNodeManager() == null) {
			opti.setUnassignNodeManager(new NodeUnassigner(opti));
		}
		if (opti.getNodeConnector() == null) {
			opti.setNodeConnector(new NodeEdgeConnector(new DefaultFlatEarthAverageSpeedBackupElementConnector(true)));
		}
		if (opti.getOptimizationScheme() == null) {
			opti.setOptimizationScheme(new DefaultOptimizationScheme(opti));
		}
		opti.getOptimizationScheme().initAssessor(opti.getOptimizationSetup().getPropertyProvider(), opti.getNodeConnector(),
				opti.getUnassignNodeManager());
		opti.getOptimizationScheme().create();
	}

	/**
	 * Creates an entity for a given set of resources and nodes. <br>
	 * Builds a temporary optimization from the resources and nodes and lets its entity arranger create the entity. <br>
	 * @param resources
	 * @param nodes
	 * @return entity instance
	 */
	protected IEntity createEntity(final List<IResource> resources, final List<IOptimizationElement> nodes) {
		final Optimization opti = new Optimization();
		opti.addResources(resources);
		// Every element is cast to INode, so a non-node element in the list fails here with a
		// ClassCastException.
		nodes.forEach(n -> opti.addElement((INode) n));
		// Must run before the arranger is used, because the entity below needs the scheme's cost
		// assessor and the unassign manager set up here.
		initOptimization(opti);
		final IEntityArranger arranger = opti.getOptimizationSetup().getEntityArranger();

		// The scheme is created a second time here, after the call in initOptimization.
		opti.getOptimizationScheme().create();
		final IEntity entity = arranger.createEntity(opti.getPropertyProvider(), opti.getOptimizationScheme().getCostAssessor(),
				opti.getUnassignNodeManager(), opti);
		return entity;
	}

	/**
	 * Adds {@code N} nodes to each route, where {@code N} is equal to the number of nodes divided by the amount
	 * of available resources, or 10 if that quotient is below 5. The nodes are added in the predefined order, going
	 * through the resources in the predefined order.
	 * A resource is skipped if fewer nodes are left than it has duties, unless it is the last resource and no
	 * route exists yet.
	 * Nodes left over at the end are added to the first route.
	 * @param resources
	 * @param nodes
	 * @return entity
	 */
	protected IEntity distributeContiguous(List<IResource> resources, List<IOptimizationElement> nodes) {
		final Queue<IOptimizationElement> queue = new ConcurrentLinkedQueue<>(nodes);
		// Integer division; an empty resource list throws ArithmeticException. Example: 23 nodes
		// and 4 resources give 5 per route, while 12 nodes and 4 resources give 3, which is raised
		// to 10.
		final int eTypeSize = queue.size() / resources.size();
		final int size = eTypeSize < 5 ? 10 : eTypeSize;
		final IEntity entity = new Entity();
		IntStream.range(0, resources.size()).forEach(rIndex -> {
			final IResource resource = resources.get(rIndex);
			final int maxDuties = resource.getDutyHours().size();
			// A resource with more duties than nodes remain is skipped entirely and gets no routes
			// at all, unless it is the last resource and no route exists yet.
			if (queue.size() < maxDuties && (rIndex < resources.size() - 1 || entity.getRoutes().size() != 0)) {
				return;
			}
			IntStream.range(0, maxDuties).forEach(dIndex -> {
				final ILogicEntityRoute route = new LogicEntityRoute();
				route.setIsUnassessed(true);
				route.setCurrentVisitingResource(resource, dIndex);
				route.setRouteStart(resource);
				route.setRouteTermination(resource);
				// Stops adding once the queue is empty, so later routes may be short or empty but
				// are still added.
				IntStream.range(0, size).forEach(nIndex -> {
					if (queue.isEmpty())
						return;
					route.addOptimizableElement(queue.poll());
				});
				entity.addRoute(route);
			});
		});
		// Leftover nodes only go to the first route if at least one route exists; otherwise they
		// remain in the queue.
		if (queue.size() > 0 && entity.getRoutes().size() != 0) {
			final ILogicEntityRoute route = entity.getRoute(0);
			IntStream.range(0, queue.size()).forEach(i -> route.addOptimizableElement(queue.poll()));
		}
		if (queue.size() > 0) {
			System.out.println("lost: " + queue);
		}
		return entity;
	}
	
	/**
	 * Same distribution as {@link #distributeContiguous(List, List)}.
	 * @param resources
	 * @param nodes
	 * @return entity
	 */
	protected IEntity distributeContiguousCopy(List<IResource> resources, List<IOptimizationElement> nodes) {
		final Queue<IOptimizationElement> queue = new ConcurrentLinkedQueue<>(nodes);
		// Same integer division and zero-resource failure as in distributeContiguous.
		final int eTypeSize = queue.size() / resources.size();
		final int size = eTypeSize < 5 ? 10 : eTypeSize;
		final IEntity entity = new Entity();
		IntStream.range(0, resources.size()).forEach(rIndex -> {
			final IResource resource = resources.get(rIndex);
			final int maxDuties = resource.getDutyHours().size();
			if (queue.size() < maxDuties && (rIndex < resources.size() - 1 || entity.getRoutes().size() != 0)) {
				return;
			}
			IntStream.range(0, maxDuties).forEach(dIndex -> {
				final ILogicEntityRoute route = new LogicEntityRoute();
				route.setIsUnassessed(true);
				route.setCurrentVisitingResource(resource, dIndex);
				route.setRouteStart(resource);
				route.setRouteTermination(resource);
				IntStream.range(0, size).forEach(nIndex -> {
					if (queue.isEmpty())
						return;
					route.addOptimizableElement(queue.poll());
				});
				entity.addRoute(route);
			});
		});
		if (queue.size() > 0 && entity.getRoutes().size() != 0) {
			final ILogicEntityRoute route = entity.getRoute(0);
			IntStream.range(0, queue.size()).forEach(i -> route.addOptimizableElement(queue.poll()));
		}
		if (queue.size() > 0) {
			System.out.println("lost: " + queue);
		}
		return entity;
	}

	/**
	 * Gives each resource a contiguous chunk of nodes (the number of nodes divided by the number of resources, the
	 * last resource also taking the remainder) and
	 * spreads the chunk over the duties of the resource: duty {@code d} receives every n-th node of the chunk,
	 * starting at offset {@code d}, where n is the number of duties.
	 * @param resources
	 * @param nodes
	 * @return entity
	 */
	protected IEntity distributeByIndexOffset(List<IResource> resources, List<IOptimizationElement> nodes) {
		final Queue<IOptimizationElement> queue = new ConcurrentLinkedQueue<>(nodes);
		final int eTypeSize = queue.size() / resources.size();
		// When there are fewer nodes than resources, the first resource takes every node. Example:
		// 3 nodes and 5 resources give a chunk of 3.
		final int chunk = eTypeSize == 0 ? queue.size() : eTypeSize;
		final AtomicInteger counter = new AtomicInteger(0);
		final Entity entity = new Entity();
		resources.forEach(resource -> {
			final int startPoint = counter.getAndIncrement();
			// The last resource takes whatever is left, so the remainder of the division is not
			// lost; resources after the nodes run out get nothing.
			final int lastPart = chunk >= queue.size() || startPoint == resources.size() - 1 ? queue.size() : chunk;
			final List<IOptimizationElement> wList = new LinkedList<>();
			IntStream.range(0, lastPart).forEach(number -> wList.add(queue.poll()));
			// number of duties of the resource
			final int dutyNumbers = resource.getDutyHours().size();
			IntStream.range(0, dutyNumbers).forEach(dIndex -> {
				final ILogicEntityRoute route = new LogicEntityRoute();
				// The route id is the resource position plus the duty index, so ids of
				// neighbouring resources can repeat. Example: resource 0 duty 1 and resource 1
				// duty 0 both get id 1.
				route.setRouteId(startPoint + dIndex);
				route.setIsUnassessed(true);
				route.setCurrentVisitingResource(resource, dIndex);
				route.setRouteStart(resource);
				route.setRouteTermination(resource);
				final List<IOptimizationElement> jump = new LinkedList<>();
				IntStream.range(0, wList.size()).forEach(nIndex -> {
					// Keeps nodes at positions 0, n, 2n and so on, shifted by the duty index; an
					// index past the end is skipped, so each node appears in at most one route.
					// Example: 5 nodes and 2 duties give duty 0 the nodes at 0, 2, 4 and duty 1
					// the nodes at 1, 3.
					int fixIndex = nIndex + dIndex;
					if (nIndex % dutyNumbers == 0 && fixIndex < wList.size())
						jump.add(wList.get(fixIndex));
				});
				route.addAllToOptimizableElements(jump);
				entity.addRoute(route);
			});
		});
		return entity;
	}

	/**
	 * Distribute nodes by grouping them. <br>
	 * <ul>
	 * <li>Each group is assigned to one resource</li>
	 * <li>each route duty is a group and nodes are assigned by round-robin</li>
	 * </ul>
	 * Consideration: at least 3 groups are built, but never more groups than resources
	 * @param resources
	 * @param nodes
	 * @return entity
	 */
	protected IEntity distributeRoundRobinGroups(List<IResource> resources, List<IOptimizationElement> nodes) {
		final Queue<IOptimizationElement> q = new ConcurrentLinkedQueue<>(nodes);
		final AtomicInteger counter = new AtomicInteger();
		// The group count is the resource count, or the node count minus one when nodes do not
		// exceed resources; it is raised to 3 when lower, but never above the resource count.
		final int proposedGroupCount = resources.size() < q.size() ? resources.size() : q.size() - 1;
		final int groupCount = proposedGroupCount < 3 ? Math.min(3, resources.size()) : proposedGroupCount;
		// Node i goes to group i mod groupCount.
		final Set<Entry<Integer, List<IOptimizationElement>>> entrySet = nodes.stream()
				.collect(Collectors.groupingBy(el -> counter.getAndIncrement() % groupCount)).entrySet();
		final List<Entry<Integer, List<IOptimizationElement>>> entries = new ArrayList<>(entrySet);
		final Entity entity = new Entity();
		IntStream.range(0, entries.size()).forEach(eIndex -> {
			// If there are more groups than resources, get throws IndexOutOfBoundsException.
			final IResource resource = resources.get(eIndex);
			final int dSize = resource.getDutyHours().size();
			final List<IOptimizationElement> values = entries.get(eIndex).getValue();
			AtomicInteger c = new AtomicInteger();
			final Collection<List<IOptimizationElement>> dutyGroups = values.stream()
					.collect(Collectors.groupingBy(m -> c.getAndIncrement() % dSize)).values();
			final List<List<IOptimizationElement>> route = new ArrayList<>(dutyGroups);
			while (route.size() < dSize) {
				route.add(new ArrayList<>());
			}
			// A group with fewer nodes than duties yields fewer sublists than duties; the
			// missing duties are filled with empty sublists above.
			if (dSize != route.size()) {
				System.out.println("lost: " + route);
				return;
			}
			IntStream.range(0, dSize).forEach(dIndex -> {
				final ILogicEntityRoute entityRoute = new LogicEntityRoute();
				// All routes of one resource share the group index as their id.
				entityRoute.setRouteId(eIndex);
				entityRoute.setIsUnassessed(true);
				entityRoute.setCurrentVisitingResource(resource, dIndex);
				entityRoute.setRouteStart(resource);
				entityRoute.setRouteTermination(resource);
				final List<IOptimizationElement> elements = route.get(dIndex);
				entityRoute.addAllToOptimizableElements(elements);
				q.removeAll(elements);
				entity.addRoute(entityRoute);

			});

		});
		return entity;
	}

	/**
	 * Same distribution as {@link #distributeByIndexOffset(List, List)}, additionally removing each assigned node
	 * from the working queue.
	 * Version with removal
	 * @param resources
	 * @param nodes
	 * @return entity
	 */
	protected IEntity distributeWithRemoval(List<IResource> resources, List<IOptimizationElement> nodes) {
		AtomicInteger duty = new AtomicInteger();
		final Queue<IOptimizationElement> queue = new ConcurrentLinkedQueue<>(nodes);
		final int eTypeSize = queue.size() / resources.size();
		final int chunk = eTypeSize == 0 ? queue.size() : eTypeSize;
		final AtomicInteger counter = new AtomicInteger(0);
		final Entity entity = new Entity();
		resources.forEach(resource -> {
			final int startPoint = counter.getAndIncrement();
			// The nodes are already polled, so the later remove only matters for nodes still left
			// in the queue.
			final int lastPart = chunk >= queue.size() || startPoint == resources.size() - 1 ? queue.size() : chunk;
			final List<IOptimizationElement> wList = new LinkedList<>();
			IntStream.range(0, lastPart).forEach(number -> wList.add(queue.poll()));
			// number of duties of the resource
			final int dutyNumbers = resource.getDutyHours().size();
			IntStream.range(0, dutyNumbers).forEach(dIndex -> {
				final ILogicEntityRoute route = new LogicEntityRoute();
				route.setRouteId(startPoint + dIndex);
				route.setIsUnassessed(true);
				route.setCurrentVisitingResource(resource, dIndex);
				route.setRouteStart(resource);
				route.setRouteTermination(resource);
				final List<IOptimizationElement> jump = new LinkedList<>();
				IntStream.range(0, wList.size()).forEach(nIndex -> {
					int fixIndex = nIndex + dIndex;
					if (nIndex % dutyNumbers == 0 && fixIndex < wList.size()) {
						final IOptimizationElement elem = wList.get(fixIndex);
						jump.add(elem);
						queue.remove(elem);
					}
				});
				route.addAllToOptimizableElements(jump);
				entity.addRoute(route);
			});

		});
		return entity;
	}

}
