package com.valtavo.jopt.revision.algorithm.greedy.smart.merge;

import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.cluster.DefaultElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.cluster.assignment.ClusterDeputyResource;
import com.valtavo.jopt.framework.analyze.clustering.cog.ClusterCOG;
import com.valtavo.jopt.framework.analyze.clustering.cog.ClusterCogCalculator;
import com.valtavo.jopt.framework.analyze.clustering.cog.CogCalculator;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;
import com.valtavo.jopt.member.unit.relation.node2node.tempus.RelativeTimeWindow2RelatedNodeRelation;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Merges clusters whose member nodes are linked across cluster borders by
 * relative time window relations.
 */
public final class DependencyMerger {

	private static final Logger LOGGER = LogManager.getLogger(DependencyMerger.class);

	/**
	 * Calculates COG vectors for the merged clusters.
	 */
	private final CogCalculator cogFactory = new ClusterCogCalculator();

	private final boolean debug;

	/**
	 * Creates a merger with debug logging disabled.
	 */
	public DependencyMerger() {
		this(false);
	}

	/**
	 * @param debug when {@code true}, log the number of merged components at INFO
	 */
	public DependencyMerger(boolean debug) {
		this.debug = debug;
	}

	/**
	 * Finds groups of clusters that are connected through at least one relative
	 * time window relation and merges every such group into a single cluster.
	 * Clusters without such a link remain untouched; a group of size 1 is
	 * returned as-is.
	 *
	 * <p>The input order is preserved for the surviving clusters.
	 *
	 * @param clusters          the clusters to inspect
	 * @param allClusteredNodes the nodes whose relations are scanned
	 * @return the merged cluster list, or {@code clusters} itself when it is
	 *         {@code null} or holds at most one cluster
	 */
	public List<IElementsCluster> mergeCrossLinkedClusters(List<IElementsCluster> clusters,
			List<INode> allClusteredNodes) {
		// Returns the very same list instance here, not a copy.
		if (clusters == null || clusters.size() <= 1) {
			// Nothing to merge; skip the union-find and map building entirely.
			return clusters;
		}

		// Identity map node -> owning cluster so a tempus relation endpoint
		// resolves to its cluster in O(1).
		IdentityHashMap<com.valtavo.jopt.member.unit.IOptimizationElement, IElementsCluster> nodeCluster =
				new IdentityHashMap<com.valtavo.jopt.member.unit.IOptimizationElement, IElementsCluster>();
		// If a node sits in several clusters, the last one in list order wins.
		for (IElementsCluster cluster : clusters) {
			for (com.valtavo.jopt.member.unit.IOptimizationElement node : cluster.getNodes()) {
				nodeCluster.put(node, cluster);
			}
		}

		ClusterUnionFind uf = new ClusterUnionFind(clusters);

		// Scan every tempus relation from its master side and union the master's
		// cluster with every cluster that holds a related node.
		int crossTempusEdges = 0;
		// Nodes that belong to no cluster are skipped further down, so this list may hold extra
		// nodes.
		for (INode node : allClusteredNodes) {
			List<INode2NodeRelation> relations = node.getNode2NodeRelations();
			if (relations == null) {
				continue;
			}
			for (INode2NodeRelation rel : relations) {
				// Only relations reached through their master node are used. A relation listed on
				// several of its nodes is thus handled once.
				if (!(rel instanceof RelativeTimeWindow2RelatedNodeRelation) || rel.getMasterNode() != node) {
					continue;
				}
				List<INode> related = rel.getRelatedNodes();
				if (related == null) {
					continue;
				}
				IElementsCluster own = nodeCluster.get(node);
				if (own == null) {
					continue;
				}
				for (INode other : related) {
					IElementsCluster otherCluster = nodeCluster.get(other);
					// Related nodes in the same cluster or in no cluster add no edge. Example: a
					// master in A with related nodes in B, B and C counts 3 edges and yields one
					// component A+B+C.
					if (otherCluster != null && otherCluster != own) {
						uf.union(own, otherCluster);
						crossTempusEdges++;
					}
				}
			}
		}

		// Group clusters by their component root, preserving input order.
		Map<IElementsCluster, List<IElementsCluster>> groups = new IdentityHashMap<IElementsCluster, List<IElementsCluster>>();
		for (IElementsCluster cluster : clusters) {
			IElementsCluster root = uf.find(cluster);
			groups.computeIfAbsent(root, (k) -> new ArrayList<IElementsCluster>()).add(cluster);
		}

		List<IElementsCluster> merged = new ArrayList<IElementsCluster>(clusters.size());
		int merges = 0;
		Set<IElementsCluster> emittedRoots = Collections.newSetFromMap(new IdentityHashMap<IElementsCluster, Boolean>());
		// A merged cluster takes the position of its first member. Example: [A, B, C] with A
		// linked to C gives [merged(A, C), B].
		for (IElementsCluster cluster : clusters) {
			IElementsCluster root = uf.find(cluster);
			if (emittedRoots.contains(root)) {
				continue;
			}
			emittedRoots.add(root);
			List<IElementsCluster> component = groups.get(root);
			// A cluster without cross links is passed on as the same instance.
			if (component.size() == 1) {
				merged.add(component.get(0));
			} else {
				merged.add(mergeClusters(component));
				merges++;
			}
		}

		if (this.debug) {
			LOGGER.info("[DEP-MERGE] tempus edges crossing clusters: {} | "
					+ "merged {} component(s); cluster count {} -> {}", Integer.valueOf(crossTempusEdges),
					Integer.valueOf(merges), Integer.valueOf(clusters.size()), Integer.valueOf(merged.size()));
		}
		return merged;
	}

	/**
	 * Creates a new cluster holding the union of the resources and nodes of the
	 * given member clusters, with a new deputy resource.
	 */
	private IElementsCluster mergeClusters(List<IElementsCluster> members) {
		DefaultElementsCluster merged = new DefaultElementsCluster();

		// Union resources, preserving first-seen order and dropping duplicates.
		Set<IResource> resourceSet = new LinkedHashSet<IResource>();
		for (IElementsCluster member : members) {
			if (member.getResources() != null) {
				resourceSet.addAll(member.getResources());
			}
		}
		List<IResource> resources = new ArrayList<IResource>(resourceSet);
		merged.setResources(resources);

		// Resource COG for the merged cluster, used as global and local COG.
		ClusterCOG resourceCog = this.cogFactory.calculateCog(new ArrayList<com.valtavo.jopt.member.unit.IOptimizationElement>(resources));
		merged.setGlobalResourceClusterCOG(resourceCog);
		merged.setLocalResourceClusterCOG(resourceCog);

		// Union nodes, preserving first-seen order and dropping duplicates.
		Set<com.valtavo.jopt.member.unit.IOptimizationElement> nodeSet =
				new LinkedHashSet<com.valtavo.jopt.member.unit.IOptimizationElement>();
		for (IElementsCluster member : members) {
			if (member.getNodes() != null) {
				nodeSet.addAll(member.getNodes());
			}
		}
		for (com.valtavo.jopt.member.unit.IOptimizationElement node : nodeSet) {
			merged.addCollectedNode(node);
		}

		// Node COG over resources plus nodes.
		List<com.valtavo.jopt.member.unit.IOptimizationElement> cogInput =
				java.util.stream.Stream.concat(resources.stream(), nodeSet.stream()).collect(Collectors.toList());
		merged.setGlobalNodeClusterCOG(this.cogFactory.calculateCog(cogInput));

		// Deputy resource labelled with the number of merged clusters.
		String deputyLabel = "-merged::" + members.size();
		merged.setDeputyResource(new ClusterDeputyResource(merged, deputyLabel));

		if (this.debug) {
			LOGGER.info("[DEP-MERGE] merged cluster: {} resources, {} nodes (from {} clusters)",
					Integer.valueOf(resources.size()), Integer.valueOf(nodeSet.size()), Integer.valueOf(members.size()));
		}
		return merged;
	}

	/**
	 * Disjoint-set / union-find over clusters, represented by object identity so
	 * that two distinct {@link IElementsCluster} instances remain separate even
	 * when their value-based {@code equals} would consider them equal.
	 */
	private static final class ClusterUnionFind {

		/**
		 * Every cluster starts as its own root. Identity keys keep value-equal clusters apart.
		 */
		private final java.util.Map<IElementsCluster, IElementsCluster> parent = new java.util.IdentityHashMap<IElementsCluster, IElementsCluster>();

		ClusterUnionFind(List<IElementsCluster> members) {
			for (IElementsCluster cluster : members) {
				this.parent.put(cluster, cluster);
			}
		}

		/** Returns the component root, with path halving. */
		IElementsCluster find(IElementsCluster node) {
			IElementsCluster root = this.parent.get(node);
			// A cluster not passed to the constructor is registered lazily as a singleton
			// component.
			if (root == null) {
				// A cluster not registered falls into its own component.
				this.parent.put(node, node);
				return node;
			}
			// Walk up, pointing each visited cluster to its grandparent.
			while (root != this.parent.get(root)) {
				IElementsCluster grandParent = this.parent.get(this.parent.get(root));
				this.parent.put(root, grandParent);
				root = grandParent;
			}
			// Afterwards the queried cluster points straight at its root.
			this.parent.put(node, root);
			return root;
		}

		/** Unions the components containing two clusters. */
		void union(IElementsCluster first, IElementsCluster second) {
			IElementsCluster rootFirst = this.find(first);
			IElementsCluster rootSecond = this.find(second);
			if (rootFirst != rootSecond) {
				// No rank is kept. The first root is always attached below the second.
				this.parent.put(rootFirst, rootSecond);
			}
		}
	}
}
