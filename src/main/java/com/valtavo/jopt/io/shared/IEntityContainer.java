package com.valtavo.jopt.io.shared;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;

import java.io.Serializable;
import java.util.Map;
import java.util.Properties;

/**
 * Extending Serializable lets containers be written and read with Java object serialization, as
 * EntityContainerImporter does through ObjectInputStream; every object put in through the setters
 * must therefore be serializable too. In EntityContainer, validate requires a non-null entity,
 * properties and node connector. invokeOptimization fills the properties, connector, unassign
 * manager and non-optimizable details, but never the entity or the title.
 */
public interface IEntityContainer extends Serializable{

    /**
     * Returns a rout system
     * 
     * @return {@link IEntity}
     */
    public IEntity getEntity();

    /**
     * Set the rout system
     * 
     * @param entity  {@link IEntity}
     */
    public void setEntity(IEntity entity);


    /**
     * @return the Properties which were given for the rout optimization.
     */
    public Properties getOptimizationProperties();


    /**
     * Set the original propeties given for the rout optimization
     * 
     * @param props the properties
     */
    public void setOptimizationProperties(Properties props);

    /**
     * @return A title for this rout system
     */
    public String getTitle();

    /**
     * Set a title for the current rout system
     * 
     * @param title the title
     */
    public void setTitle(String title);

    /**
     * @return true, if all required elements we successfully set, else false.
     */
    public boolean validate();


    /**
     * This method allows to read the internal optimization and unpack all information
     * out of it.
     * 
     * @param opti the optimization to read from
     */
    public void invokeOptimization(IOptimization opti);
  
    /**
     * Returns the node connector which was used in the optimization and which was used to build the distance matrix
     * in the present rout system.
     *   
     * @return The node connector which was used in the optimization process or for building the distance matrix in the entity.
     */
    public INodeEdgeConnector getNodeConnector();
    
    /**
     * Sets the node connector which was used in the optimization and which was used to build the distance matrix
     * in the present rout system.
     * 
     * @param nodeConnector The node connector which was used in the optimization process or for building the distance matrix in the entity.
     */
    public void setNodeConnector(INodeEdgeConnector nodeConnector);
    
    /**
     * Returns the manager which were used in the optimization for handling unassigned node.
     * 
     * @return manager instacne
     */
    public INodeUnassigner getUnassignNodeManager();
    
    /**
     * Sets the manager which was used in the optimization for handling unassigned node.
     * 
     * @param myUnassignNodeManager the manager instance
     */
    public void setUnassignNodeManager(INodeUnassigner myUnassignNodeManager);
    
    /**
     * Set none optimizable node details.
     * 
     * @param noneOptimizableNodeDetails the details for the not interpretable node keys.
     */
    public void setNoneOptimizableNodDetails(Map<String, ILogicRouteElementDetailItem> noneOptimizableNodeDetails);
    
    /**
     * Returns the details for the not optimizable nodes contained in the entity.
     * 
     * @return the details for the not optimizable nodes
     */
    public Map<String, ILogicRouteElementDetailItem> getNoneOptimizableNodDetails();
    
}
