package com.valtavo.jopt.framework.firstentitycreation;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Optional;
import java.util.Set;

/**
 * Collects the nodes, pillars and resources of an optimization and builds the first entity
 * (start solution) from them.
 */
public interface IEntityArranger extends Serializable {

	/**
	 * Builds the first entity from the added nodes, pillars and resources. A present comparator
	 * sets the order of nodes or of resources; Optional.empty() leaves that order to the
	 * implementation.
	 */
	public IEntity createEntity(IPropertyProvider pprovider, IEntityCostAssessor assessor, INodeUnassigner unassigner,
			Optional<Comparator<IOptimizationElement>> nodeComparatorOpt, Optional<Comparator<IResource>> resComparatorOpt,
			IOptimization opti);

	/**
	 * Same as the variant above without comparators.
	 */
	public IEntity createEntity(IPropertyProvider pprovider, IEntityCostAssessor assessor, INodeUnassigner unassigner,
			IOptimization opti);

	/**
	 * Adds a node; a pillar node goes to the pillars.
	 */
	public void addNode(INode node);

	public void addResource(IResource resource);

	public Set<IOptimizationElement> getNodesSet();

	public Set<IResource> getResourcesSet();

	/**
	 * Holds the pillar nodes that addNode sorted out of the plain nodes.
	 */
	public Set<IPillarNode> getPillars();

	/**
	 * Forgets all added elements.
	 */
	public void reset();
}
