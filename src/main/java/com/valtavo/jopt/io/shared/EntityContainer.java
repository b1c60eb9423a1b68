/*
 * Holds the parts that describe one optimization result: the entity, a title, the properties, the
 * node connector, the unassigned-node manager and details of non-optimizable nodes. All fields
 * start null. They are filled one by one through setters, or four at once by invokeOptimization,
 * which copies references from a given optimization. validate checks only the entity, properties
 * and node connector, so the title, manager and details may stay null.
 */
package com.valtavo.jopt.io.shared;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;

import java.util.Map;
import java.util.Properties;

/**
 * Contains the most relevant elements of underlaying entity.
 * 
 *
 */
public class EntityContainer implements IEntityContainer{

    private static final long serialVersionUID = 2206919445832693035L;
    
    
    /**
     * Fields hold plain references with no copying, so getters return the same objects that were
     * set.
     */
    private IEntity en;
    private String title;
    private Properties props;
    private INodeEdgeConnector nodeConnector;
    private INodeUnassigner myUnassignNodeManager;
    private Map<String, ILogicRouteElementDetailItem> myNoneOptimizableNodeDetails;
    
    @Override
    public IEntity getEntity() {
        return en;
    }
    
    @Override
    public void setEntity(IEntity entity) {
        this.en = entity;
    }
    
    
    @Override
    public void setTitle(String title) {
        this.title = title;
    }
    
    @Override
    public String getTitle() {
        return title;
    }
    
    @Override
    public Properties getOptimizationProperties() {
        return props;
    }
    
    @Override
    public void setOptimizationProperties(Properties props) {
        this.props = props;
    }
    
    
    /**
     * Overwrites properties, connector, manager and details from opti but never sets the entity or
     * title. setEntity must still be called for validate to pass.
     */
    @Override
    public void invokeOptimization(IOptimization opti) {
        
        // A null optimization fails fast with IllegalStateException before any field changes.
        if(opti == null) {
            throw new IllegalStateException("The optimization to be invoked in the container  can not be null. "
                    + "If no optimization object is present you have to provide all data seperatly.");
        }
        
        extractProperties(opti);
        extractNodeConnector(opti);
        extractUnassignNodeManager(opti);
        extractNoneOptimizableNodDetails(opti);
    }

    private void extractProperties(IOptimization opti) {
       this.setOptimizationProperties(opti.getPropertyProvider().getValidatedPropertiesAsProps());
    }
    
    private void extractNodeConnector(IOptimization opti) {
        setNodeConnector(opti.getNodeConnector());
    }
    
    private void extractUnassignNodeManager(IOptimization opti) {
        setUnassignNodeManager(opti.getUnassignNodeManager());
    }
    
    private void extractNoneOptimizableNodDetails(IOptimization opti) {
        setNoneOptimizableNodDetails(opti.getNoneOptimizableElementsDetails());
    }

    @Override
    public boolean validate() {
        // An empty Properties object still passes; only null fails.
        return getEntity() != null &&  
                getOptimizationProperties() != null && 
                getNodeConnector() != null;
    }

    @Override
    public INodeEdgeConnector getNodeConnector() {
       return this.nodeConnector;
    }

    @Override
    public void setNodeConnector(INodeEdgeConnector nodeConnector) {
        this.nodeConnector = nodeConnector;
    }

    @Override
    public INodeUnassigner getUnassignNodeManager() {
        return this.myUnassignNodeManager;
    }

    @Override
    public void setUnassignNodeManager(INodeUnassigner myUnassignNodeManager) {
        this.myUnassignNodeManager = myUnassignNodeManager;
    }


    @Override
    public void setNoneOptimizableNodDetails(Map<String, ILogicRouteElementDetailItem> noneOptimizableNodeDetails) {
        this.myNoneOptimizableNodeDetails = noneOptimizableNodeDetails;
    }

    @Override
    public Map<String, ILogicRouteElementDetailItem> getNoneOptimizableNodDetails() {
        return this.myNoneOptimizableNodeDetails;
    }

}
