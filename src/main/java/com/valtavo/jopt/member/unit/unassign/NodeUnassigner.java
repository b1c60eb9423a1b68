package com.valtavo.jopt.member.unit.unassign;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;
import com.valtavo.jopt.member.unit.filter.auto.reason.NodeFilterReason;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.event.IPillarExtendableNode;
import com.valtavo.jopt.member.unit.relation.node2node.AbstracNode2NodeRelation.RelationMode;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The stored list never holds the same node twice, because addUnassignedNodes drops nodes that are
 * already stored before adding.
 */
public class NodeUnassigner implements INodeUnassigner {

    /*
     * - Finds coupled nodes for the removable nodes.
     * 
     * - Cleans up:
     *  - Stores the unassigned nodes.
     *  - Removes the unassigned nodes from the routes and route pillars of the entities.
     *  - Adds subsequent and prior sub nodes of the unassigned nodes.
     */
    
    
    private List<IOptimizationElement> myUnassignedNodes = new ArrayList<>();
    public static final String RELATION_FILTER_REASON = "RELATIONSHIP_REMOVAL";
    public static final String NON_INJECTABLE_REASON = "NODE_NON_INJECTABLE";
    private static final Logger LOGGER = LogManager.getLogger(NodeUnassigner.class);
    private static final long serialVersionUID = 3306421025370709236L;

    /**
     * Transient, so after deserialization this is null and lost relations are always cleaned up by
     * default.
     */
    private transient IOptimization opti;

    public NodeUnassigner(IOptimization optimization) {
        this.opti = optimization;
    }

    public NodeUnassigner() {
    }

    @Override
    public INodeUnassigner copy() {
        // The list is copied, so changes to the copy's stored nodes do not change this
        // unassigner's list.
        INodeUnassigner unassigner = new NodeUnassigner(this.opti);
        unassigner.addUnassignedNodes(this.getUnassignedNodes());
        return unassigner;
    }

    

    /**
     * Here we look for all nodes which are reachable from the input nodes
     * and are not part of the input nodes themselves.
     * 
     * The input nodes are here the nodes, which were removed from an entity.
     * 
     * @param unassignedNodes the removed nodes
     * @param respectOnlyStrongCoupling if true, only strong couplings are followed
     * @return the connected nodes
     */
    public static List<INode> extractConnectedNodes(List<IOptimizationElement> unassignedNodes,
            boolean respectOnlyStrongCoupling) {
        // The input nodes themselves are dropped from the result; for example, inputs A and B with
        // A coupled to C give only C.
        return unassignedNodes.stream()
                .filter(e -> e instanceof INode)
                .map(e -> (INode) e)
                .map(e -> extractConnectedNodes(e, new LinkedHashSet<>(), respectOnlyStrongCoupling))
                .flatMap(Collection::stream)
                .distinct()
                .filter(n -> !unassignedNodes.contains(n))
                .collect(Collectors.toList());
    }

    @Override
    public List<INodeFilterReason> unassignNodes(List<IEntity> allEntities,
            List<IOptimizationElement> unassignedNodes) {
        
        List<INodeFilterReason> reasons = new ArrayList<>();
        if (allEntities == null) {
            throw new IllegalStateException("Entities can not be null.");
        }
        if (unassignedNodes == null) {
            throw new IllegalStateException("Node to be unassigned can not be null.");
        }
        // Skip pillar extendable nodes.
        List<IOptimizationElement> unassignedIds = unassignedNodes.stream()
            .filter(x -> !(x instanceof IPillarExtendableNode))
            .distinct()
            .collect(Collectors.toList());

        // Only strong couplings are followed here, so nodes tied by weak relations stay assigned.
        List<INode> coupledNodes = extractConnectedNodes(unassignedIds, true);

        if (!coupledNodes.isEmpty()) {
            // Log all found connected nodes
            LOGGER.debug("Found connected nodes: "+ coupledNodes.stream().map(n -> n.getId()).collect(Collectors.toList()));
            
            reasons = coupledNodes.stream().map(cn -> {
                INodeFilterReason filterReason = new NodeFilterReason(RELATION_FILTER_REASON, cn, RELATION_FILTER_REASON);
                // A quotient of 1.0 is set on every relationship removal reason.
                filterReason.setQuotient(1.0);
                return filterReason;
            }).collect(Collectors.toList());

            unassignedIds = Stream.concat(unassignedIds.stream(), coupledNodes.stream())
                    .distinct()
                    .collect(Collectors.toList());
        } else {
            List<String> nodeIds = unassignedIds.stream().map(IOptimizationElement::getId).collect(Collectors.toList());
            LOGGER.debug("No connected nodes are found for: " + nodeIds);
            LOGGER.debug("Num: " + nodeIds.size());
        }
        // Sub nodes are added after the coupled nodes, so the sub nodes of coupled nodes are
        // unassigned too.
        List<IOptimizationElement> subnodesInvolved = createCorrectSubsequentNodes(unassignedIds);
        // 1.) First detach all node to resource relations.
        for (IOptimizationElement node : subnodesInvolved){
            // Resource constraints are detached for every node before any node relation is
            // removed; the loops are kept in this order.
            if(node instanceof INode){
                ((INode)node).detachResourceConstraints();
                ((INode)node).setUnassigned(true);
            }
        }
        
        // 2.) Then remove all single node to node relations.
        for (IOptimizationElement node : subnodesInvolved){
            if(node instanceof INode){
                ((INode)node).detachNodeRelations();
            }
        }
        // Add the unassigned nodes to the list of stored unassigned nodes. 
        this.addUnassignedNodes(subnodesInvolved);

        // Lost relations are cleaned up unless an optimization is present and its property says
        // otherwise.
        boolean doCleanUpLostRelations = true; // do this by default
        if(opti != null){
            doCleanUpLostRelations = opti.getPropertyProvider().getPropertyProviderHelper().isCleanupLostRelations();
        }
        
        // Remove the nodes from the entities.
        removeFromEntities(allEntities, subnodesInvolved, doCleanUpLostRelations);

        return reasons;
    }

    /**
     * Input nodes are removed from the routes and route pillars of every entity; the route start
     * and termination fall back to the visiting resource when they are among the removed nodes.
     */
    public static void removeFromEntities(List<IEntity> allEntities, List<IOptimizationElement> unassignedNodes,
            boolean doCleanLostRelations) {
        // They must not be part of any route.
        // We have to inform the entity about that.

        if(unassignedNodes.isEmpty()){
            // With an empty list no entity or route is touched and none is marked unassessed.
            return;
        }

        for (IEntity entity : allEntities) {
            for (ILogicEntityRoute route : entity.getRoutes()) {
                if (!Collections.disjoint(route.getRouteOptimizableElementsIncludingSubsequentNodes(),
                        unassignedNodes)) {
                    // At least one node is contained in the route
                    route.removeAllFromOptimizableElementsInlcudingSubsequentNodes(unassignedNodes);
                    // Both the entity and the route are marked unassessed, so their cost is worked
                    // out again.
                    entity.setIsUnassessed(true);
                    route.setIsUnassessed(true);
                }

                if (route.hasRoutePillars()) {
                    if (!Collections.disjoint(route.getRoutePillars(), unassignedNodes)) {
                        route.getRoutePillars().removeAll(unassignedNodes);
                        entity.setIsUnassessed(true);
                        route.setIsUnassessed(true);
                    }
                }

                // Now we need to fix the start node of this route, in case it was unassigned
                if (route.getRouteStart() != route.getCurrentVisitingResource()
                        && unassignedNodes.contains(route.getRouteStart())) {
                    // we need to add the correct route start.
                    route.setRouteStart(route.getCurrentVisitingResource());
                }
                // The same procedure for the route termination.
                if (route.getRouteTermination() != route.getCurrentVisitingResource()
                        && unassignedNodes.contains(route.getRouteTermination())) {
                    // we need to add the correct route termination.
                    route.setRouteTermination(route.getCurrentVisitingResource());
                }
            }

            // Now we also need to clean the entity relations if needed
            if(doCleanLostRelations){
                entity.getRelationshipController().cleanLostRelations(unassignedNodes);
            }
        }
    }

    /**
     * 
     * Provides a list containing the given nodes together with their
     * SUBSEQUENT SUB NODES and PRIOR SUB NODES, but without any duplicates.
     * 
     * @param unassignedNodes the nodes to extend
     * @return the extended list
     */
    private static List<IOptimizationElement> createCorrectSubsequentNodes(List<IOptimizationElement> unassignedNodes) {
        
        List<IOptimizationElement> nodesWithSubs = unassignedNodes.stream()
                .filter(x -> x instanceof INode)
                .filter(x -> !((INode) x).getSubsequentSubNodes().isEmpty())
                .collect(Collectors.toList());

         List<IOptimizationElement> nodeWithPrios =  unassignedNodes.stream()
                .filter(x -> x instanceof INode)
                .filter(x -> !((INode) x).getPriorSubNodes().isEmpty())
                .collect(Collectors.toList());

        
        if(nodesWithSubs.isEmpty() && nodeWithPrios.isEmpty()){
            // When no node has sub nodes, the same list object is returned, not a copy.
            return unassignedNodes;
        }
        
        // Only one level is added: sub nodes of the added sub nodes are not followed.
        nodesWithSubs.stream().forEach(p -> unassignedNodes.addAll(((INode) p).getSubsequentSubNodes()));
        nodeWithPrios.stream().forEach(p -> unassignedNodes.addAll(((INode) p).getPriorSubNodes()));

        // Remove Duplicates and return new correct List
        return unassignedNodes.stream().distinct().collect(Collectors.toList());
    }

    /**
     * Here we crawl recursively from the removable nodes through the entire inClique.
     * 
     * Each INode obtains it's clique of coupledNodes
     * with all partly connected INodes with n2n relation objects.
     * 
     * @param currentInode the node to start from
     * @param alreadyExtractedNodes the nodes extracted so far
     * @param respectOnlyStrongCoupling if true, only strong couplings are followed
     * @return the extracted nodes
     */
    public static Set<INode> extractConnectedNodes(INode currentInode, Set<INode> alreadyExtractedNodes,
        boolean respectOnlyStrongCoupling) {

        List<INode2NodeRelation> relations = currentInode.getNode2NodeRelations();

        if (relations.isEmpty()) {
            return alreadyExtractedNodes;
        }

        // Only relations that include this node as master or as a related node are used.
        List<INode> newConnectedNodes = relations.stream()
                .filter(nn -> nn.getMasterNode() == currentInode || nn.getRelatedNodes().contains(currentInode))
                .map(r -> {
                List<INode> connectedNodes = new ArrayList<>();
                // If the strong coupling mode is on, we have to filter all connections
                // on weak.
                boolean isStrongCoupling = true;
                if (respectOnlyStrongCoupling) {
                    RelationMode mode = r.getRelationMode();
                    if (mode.equals(RelationMode.STRONG)) {
                        isStrongCoupling = true;
                    }
                    if (mode.equals(RelationMode.WEAK)) {
                        isStrongCoupling = false;
                    }
                    if (mode.equals(RelationMode.WEAK_TO_MATER)) {
                        // The relation only counts as strong if the current node is the master node.
                        if (r.getMasterNode() == currentInode) {
                            isStrongCoupling = true;
                        } else {
                            isStrongCoupling = false;
                        }
                    }
                    if (mode.equals(RelationMode.WEAK_TO_RELATED)) {
                        // The relation only counts as strong if the current node is not the
                        // master node.
                        if (r.getMasterNode() == currentInode) {
                            isStrongCoupling = false;
                        } else {
                            isStrongCoupling = true;
                        }
                    }
                }
                if (isStrongCoupling && r.getMasterNode() == currentInode) {
                    // All related nodes are skipped when even one of them was already extracted.
                    if (Collections.disjoint(alreadyExtractedNodes, r.getRelatedNodes())) {
                    connectedNodes.addAll(r.getRelatedNodes());
                    }
                } else if (isStrongCoupling && !alreadyExtractedNodes.contains(r.getMasterNode())) {
                    // We add the master node if it was not extracted yet.
                    connectedNodes.add(r.getMasterNode());
                }
                return connectedNodes;
        })
                .flatMap(x -> x.stream())
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());

        // Adding to the shared set before recursing keeps cycles from recursing forever.
        alreadyExtractedNodes.addAll(newConnectedNodes);
        if (newConnectedNodes.isEmpty()) {
            // Finished. No more new nodes.
            return alreadyExtractedNodes;
        }

        List<INode> branchNodes = newConnectedNodes.stream()
                // Here we repeat the process of filtering all nodes which are related to that.
                .map(newInode -> extractConnectedNodes(newInode, alreadyExtractedNodes, respectOnlyStrongCoupling))
                .flatMap(s -> s.stream())
                .distinct()
                .collect(Collectors.toList());
        alreadyExtractedNodes.addAll(branchNodes);
        return alreadyExtractedNodes;
    }

    @Override
    public void addUnassignedNodes(List<? extends IOptimizationElement> unassignedNodes) {
        // With a null list nothing is stored.
        if (this.myUnassignedNodes != null) {
            // We just check and avoid to add alredy contained nodes.
            List<IOptimizationElement> newNodes = unassignedNodes.stream()
                    .filter(n -> !this.myUnassignedNodes.contains(n))
                    .collect(Collectors.toList());
            this.myUnassignedNodes.addAll(newNodes);
        }
    }

    @Override
    public boolean removeUnassignedNodes(List<? extends IOptimizationElement> unassignedNodes) {
        return this.myUnassignedNodes.removeAll(unassignedNodes);
    }

    @Override
    public List<IOptimizationElement> getUnassignedNodesById(String id) {
        // Ids are matched ignoring case, so "a1" and "A1" both match.
        return this.myUnassignedNodes.stream()
                .filter(x -> x.getId().equalsIgnoreCase(id))
                .collect(Collectors.toList());
    }

    @Override
    public Optional<IOptimizationElement> getUnassignedFirstNodeById(String id){
        return this.myUnassignedNodes.stream()
                .filter(x -> x.getId().equalsIgnoreCase(id))
                .findFirst();
    }

    @Override
    public int getUnassignedNodesCount() {
        return this.myUnassignedNodes.size();
    }

    @Override
    public List<IOptimizationElement> getUnassignedNodes() {
        // A copy is returned, so changes to it do not change the stored nodes.
        return new ArrayList<>(this.myUnassignedNodes);
    }

    @Override
    public void cleanUnassignedNodeList() {
        this.myUnassignedNodes.clear();
        
    }

    @Override
    public boolean removeUnassignedNode(IOptimizationElement unassignedNode) {
        return this.myUnassignedNodes.remove(unassignedNode);
    }

    @Override
    public boolean hasUnassignedNodes() {
        return !this.myUnassignedNodes.isEmpty();
    }
}
