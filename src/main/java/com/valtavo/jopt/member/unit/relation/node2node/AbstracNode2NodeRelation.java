/*
 * Holds a master node and a list of related nodes, and runs the shared part of a relation check
 * before a subclass judges the detailed condition. checkRelation first rejects a setup with no
 * related nodes. It then looks up route detail items for the master and each related node in the
 * entity's relationship controller. Any that are missing are found by scanning the entity's routes
 * and are cached back. Both sets of details then go to the subclass's detail-based checkRelation.
 * The master must be set before setRelatedNodes, and the relation mode decides whether related
 * nodes also receive auto-filter signals.
 */
package com.valtavo.jopt.member.unit.relation.node2node;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public abstract class AbstracNode2NodeRelation implements INode2NodeRelation {

	private static final long serialVersionUID = 756426246724255723L;

	/**
	 * Anchor node of the relation; setRelatedNodes refuses to run while it is null.
	 */
	private INode masterNode ;
	
	/**
	 * Stays null until one of the setters runs; setRelatedNode stores a one-element list from
	 * Collections.singletonList, which cannot be modified.
	 */
	private List<INode> relatedNodes ;
	
	/**
	 * Kept in step with myRelationMode by setRelationMode; true by default to match the STRONG
	 * default.
	 */
	private boolean isFilterRelatedNodes = true;

	private RelationMode myRelationMode = RelationMode.STRONG ;
	
	@Override
	public void setMasterNode(final INode node) {
		this.masterNode = node ;
	}

	@Override
	public INode getMasterNode() {
		return this.masterNode;
	}

	@Override
	public void setRelationMode(final RelationMode mode) {
		this.myRelationMode = mode ;
		
		if(mode.equals(RelationMode.STRONG)) {
			this.isFilterRelatedNodes = true ;
		}
		
		// The net effect is that only WEAK turns filtering off, while STRONG, WEAK_TO_MATER and
		// WEAK_TO_RELATED all leave it on, so this if/else settles the flag whatever the earlier
		// STRONG branch did.
		if(mode.equals(RelationMode.WEAK)) {
			this.isFilterRelatedNodes = false ;
		}else {
			this.isFilterRelatedNodes = true ;	
		}
	}
	@Override
	public RelationMode getRelationMode() {
		return this.myRelationMode ;
	}
	
	@Override
	public void setRelatedNode(final INode node) {
		// Unlike setRelatedNodes, this skips the master-node checks and replaces any previous
		// list.
		this.relatedNodes = Collections.singletonList(node);
	}

	@Override
	@Deprecated
	public INode getRelatedNode() {
		// Returns the first related node, or null when no list is set or the list is empty.
		if(this.relatedNodes != null && this.relatedNodes.isEmpty() == false) {
				return this.relatedNodes.get(0);
		}
		return null;
	}
	
	@Override
	public void setRelatedNodes(final List<INode> nodes) {
		if(this.getMasterNode() == null) {
			throw new IllegalStateException("You have to define a master node first.");
		}
		
		// Nodes are compared by id, so a distinct object carrying the master's id is also
		// rejected.
		if(nodes.stream().anyMatch(n -> this.getMasterNode().getId().equals(n.getId()))) {
			throw new IllegalStateException("The master node can not be a related node as well.");
		}
		
		// The caller's list is stored as given, so later changes to it show through
		// getRelatedNodes.
		this.relatedNodes = nodes;
	}
	
	
	
	@Override
	public List<INode> getRelatedNodes() {
		return this.relatedNodes;
	}

	@Override
	public boolean hasValidRelatedItem() {
		// True when at least one related node is present.
		return this.getRelatedNodes().isEmpty() == false;
	}
	
	
	@Override
	public boolean isFilterRelatedNodes() {
		return this.isFilterRelatedNodes;
	}
	

	@Override
	public IEntityRestrictionResult checkRelation(final IEntity en, final CostAdjuster cad, final IPropertyProvider propertyProvider, final boolean resultRequested) {

		IEntityRestrictionResult result = new EntityRestrictionResult() ;
		
		/* check for my connected nodes */
		if(this.getMasterNode() == null || this.getRelatedNodes() == null || this.getRelatedNodes().isEmpty()) {
			// Reached when the master or the related list is missing; a set master with no related
			// nodes is reported as an invalid node and returned at once.
			boolean hasValidRelation = this.hasValidRelatedItem();
			
			if(this.getMasterNode() != null && hasValidRelation == false) {
				result.addInvalidNode(this.getMasterNode()); 
			}
			if(this.getRelatedNodes() != null && this.getRelatedNodes().isEmpty() == false && hasValidRelation == false) {
				this.getRelatedNodes().forEach(node -> result.addInvalidNode(node));
			}
			
			/* return now */
			if(result.getInvalidNodes().isEmpty() == false) {
				return result; 
			}
		}
		
		/* look up the details stored in the relationship controller */
		Optional<ILogicRouteElementDetailItem> masterRelationDetail = null ;
		List<ILogicRouteElementDetailItem> relatedNodesDetails = null ;
		
		// The entity relationship controller caches details, so the route scans below run only
		// when the master or some related node is not cached yet.
		masterRelationDetail = en.getRelationshipController().getRelationShipDetails(this.getMasterNode());
		// Absent cache entries are dropped here, so a list shorter than getRelatedNodes signals
		// that the route scan below is needed.
		relatedNodesDetails = this.getRelatedNodes().stream().map(n -> en.getRelationshipController().getRelationShipDetails(n))
			.filter(Optional :: isPresent)
			.map(Optional :: get)
			.collect(Collectors.toList());

		
		if(this.getMasterNode() != null && masterRelationDetail.isPresent() == false) {
			// On a cache miss for the master, the routes are scanned and the detail is cached if
			// some route holds the node; otherwise masterDetails2 stays null.
			masterRelationDetail = getDetailsOfElement(en, this.getMasterNode());
			masterRelationDetail.ifPresent(d -> en.getRelationshipController().addRelationShipDetails(d));
		}
		
		ILogicRouteElementDetailItem masterDetails2 = null; 
		if(masterRelationDetail.isPresent()) { 
			masterDetails2 = masterRelationDetail.get(); 
		}

		/* we have to fully initialize the relation from the routes */
		if(relatedNodesDetails.size() != this.getRelatedNodes().size()) {		
			// Rebuilds the whole list from the routes rather than filling only the gaps, which
			// keeps details in related-node order.
			relatedNodesDetails =  this.getRelatedNodes().stream()
				.map(n -> getDetailsOfElement(en, n))
				.filter(Optional :: isPresent)
				.map(Optional :: get)
				.collect(Collectors.toList());

			// If some related node is on no route, an empty result is returned and the subclass
			// check, with its cost bookkeeping, is skipped.
			if(relatedNodesDetails.size() != this.getRelatedNodes().size()) {
				return result;
			}
			
			/* push details into the entity relation controller */
			relatedNodesDetails.forEach(n -> en.getRelationshipController().addRelationShipDetails(n));

		} // if
			
		
		
		/* check my relation */
		return this.checkRelation(en, propertyProvider, cad, masterDetails2, relatedNodesDetails, resultRequested);
	}
	
	
	/**
	 * A small helper method that finds the route containing the element.
	 * @param en
	 * @param e
	 * @return
	 */
	public static Optional<ILogicEntityRoute> getRouteOfElement(IEntity en, IOptimizationElement e) {
		// Returns the first route whose optimizable, non-optimizable or pillar elements contain
		// the element, or an empty Optional if none does.
		return en.getRoutes().stream().filter(r -> {
			if(r.getRouteOptimizableElements().isEmpty() == false && r.getRouteOptimizableElements().contains(e)) {
					return true;
			}
			if(r.getRouteNoneOptimizableElements().isEmpty() == false && r.getRouteNoneOptimizableElements().contains(e)) {
				return true;
			}
			if(r.getRoutePillars().isEmpty() == false) {
				return r.getRoutePillars().contains(e);
			}
			return false;
		}
		).findFirst();
	}
	
	/**
	 * 	A small helper method that finds the details of the element in any route.
	 * @param en
	 * @param e
	 * @return
	 */
	public static Optional<ILogicRouteElementDetailItem> getDetailsOfElement(IEntity en, IOptimizationElement e){
		// Asks each route's detail controller and keeps non-null answers; because findAny is used,
		// which route answers is not fixed when several hold details for the element.
		return en.getRoutes().stream()
				.map(r -> r.getRouteElementsDetailController().getElementDetails(e))
				.filter(Objects :: nonNull)
				.findAny();	
	}
	
	/**
	 * Through setRelationMode, only WEAK disables filtering of related nodes.
	 */
	public static enum RelationMode{
		STRONG, 
		/**
		 * Related nodes are not filtered.
		 */
		WEAK, 
		WEAK_TO_MATER,
		WEAK_TO_RELATED
	};
}
