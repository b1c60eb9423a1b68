package com.valtavo.jopt.framework.body.scheme;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.joblevel.IEntityCostAssessorJobRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.batch.IEntityBatchRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.IEntityCostAssesorNodeRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.custom.ICustomNodeLevelRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.IEntityCostAssessorRouteRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.custom.ICustomRouteLevelRestriction;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.unit.filter.auto.IAutoFilterStepManager;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

import java.util.List;
import java.util.Optional;
import java.util.Properties;

/**
 * An IOptimization scheme defines how construction algorithms, 
 * main optimization algorithms and post step algorithms are applied
 * to entities of an optimization.  
 *
 */
public interface IOptimizationScheme {
	

	/**
	 * Retrieves the optimization this scheme belongs to.
	 *
	 * @return the optimization
	 */
	IOptimization																getOptimization();

	/**
	 * Retrieves the optimization algorithms.
	 *
	 * @return the optimization algorithms
	 */
	List<IOptimizationAlgorithm> 												getOptimizationAlgorithms();
	
	/**
	 * Retrieves the cost assessor.
	 *
	 * @return the cost assessor
	 */
	IEntityCostAssessor															getCostAssessor();
	

	/**
	 * Sets the internally used optimization algorithms.
	 *
	 * @param algorithms the new optimization algorithms
	 */
	void 																		setOptimizationAlgorithms(List<IOptimizationAlgorithm> algorithms);
	
	/**
	 * Sets the cost assessor to evaluate costs.
	 *
	 * @param costAssessor the new cost assessor
	 */
	void																		setCostAssessor(IEntityCostAssessor costAssessor);
	
	/**
	 * Instantiates the construction and heuristic algorithms 
	 * and applies post steps. 
	 */
	void																		create();

	/**
	 * Post-create steps, such that the resulting optimization 
	 * scheme initialized using {@link #create()}-method is valid. 
	 */
	void																		postCreate();

	/**
	 * Initializes the costs assessment module,
	 * such that costs are evaluated considering
	 * the defined fitness function. 
	 *	
	 * @param propertyProvider the property provider
	 * @param nodeEdge the node edge connector
	 * @param unassigner the node unassigner
	 */
	void 																		initAssessor(IPropertyProvider propertyProvider, INodeEdgeConnector nodeEdge,
							  																 INodeUnassigner unassigner);


	
	/**
	 * Retrieves the currently used {@link IAutoFilterStepManager}-instance.
	 *
	 * @return the auto filter
	 */
	IAutoFilterStepManager 														getAutoFilter();
	

	/**
	 * Attaches a {@link ICustomNodeLevelRestriction}. These restrictions can be used to implement
	 * custom restrictions on nodes.
	 *
	 * @param customNodeLevelRestriction the custom node level restriction
	 */
	void 																		attachCustomNodeLevelRestriction(
																					ICustomNodeLevelRestriction customNodeLevelRestriction);
	
	/**
	 * Attaches a {@link ICustomRouteLevelRestriction}. These restrictions can be used to implement
	 * custom restrictions on routes.
	 *
	 * @param customRouteLevelRestriction the custom route level restriction
	 */
	void																		attachCustomRouteLevelRestriction(
																					ICustomRouteLevelRestriction customRouteLevelRestriction);
	
	/**
	 * Generates cost restrictions for nodes using the defined properties
	 * from the underlying {@link IPropertyProvider}. Returns an optional
	 * instance only which is present if there are any restrictions considering
	 * the current data of the property provider.
	 * Multiple such restrictions can be collected via a list.  
	 *
	 * @param expenseProv the expense property provider
	 * @param edgeCon the edge connector
	 * @return the assessor node restrictions
	 */
	Optional<List<IEntityCostAssesorNodeRestriction>> 							getAssessorNodeRestrictions(
																					IPropertyProvider expenseProv, 
																					INodeEdgeConnector edgeCon);
	
	/**
	 * Generates cost restrictions for single routes. 
	 * The restrictions are extracted from the defined properties
	 * from the underlying {@link IPropertyProvider}. Returns an optional
	 * instance only which is present if there are any restrictions considering
	 * the current data of the property provider.
	 * Multiple such restrictions can be collected via a list.   
	 *
	 * @param expenseProv the expense property provider
	 * @param edgeCon the edge connector
	 * @return the assessor route restrictions
	 */
	Optional<List<IEntityCostAssessorRouteRestriction>> 						getAssessorRouteRestrictions(
																					IPropertyProvider expenseProv, 
																					INodeEdgeConnector edgeCon);

	/**
	 * Generates cost restrictions for jobs. 
	 * The restrictions are extracted from the defined properties
	 * from the underlying {@link IPropertyProvider}. Returns an optional
	 * instance only which is present if there are any restrictions considering
	 * the current data of the property provider.
	 * Multiple such restrictions can be collected via a list.   
	 *
	 * @param expenseProv the expense property provider
	 * @param edgeCon the edge connector
	 * @return the assessor job restrictions
	 */
	Optional<List<IEntityCostAssessorJobRestriction>> 							getAssessorJobRestrictions(
																					IPropertyProvider expenseProv, 
																					INodeEdgeConnector edgeCon);
	
	/**
	 * Generates cost restrictions for relations of multiple routes. 
	 * These restrictions are extracted from the defined properties
	 * from the underlying {@link IPropertyProvider}. Returns an optional
	 * instance only which is present if there are any restrictions considering
	 * the current data of the property provider.
	 * Multiple such restrictions can be collected via a list.   
	 *
	 * @param expenseProv the expense property provider
	 * @param edgeCon the edge connector
	 * @return the assessor multi route restrictions
	 */
	Optional<List<IEntityBatchRestriction>> 					getAssessorMultiRouteRestrictions(
																					IPropertyProvider expenseProv,
																					INodeEdgeConnector edgeCon);
		
	/**
	 * Replaces the auto-filter step manager. DefaultOptimizationScheme reads getAutoFilter when it
	 * builds its default heuristic algorithms, so a filter set after create is not attached to an
	 * already created genetic evolution algorithm.
	 */
	void 																		setAutoFilter(IAutoFilterStepManager taskAutoFilter);
	
	
	/**
	 * Custom default properties, read back through getCustomDefaultProperties.
	 */
	void 																		setCustomDefaultProperties(Properties props);
	
	/**
	 * Optional, so callers must handle the case where no custom defaults are available.
	 */
	Optional<Properties>														getCustomDefaultProperties();
	
	/**
	 * Prepares the scheme for the given optimization.
	 * @param optimization the optimization
	 */
	void 																		prepareScheme(IOptimization optimization);

	/**
	 * Flag paired with prepareScheme and read back through isPrepared.
	 */
	void																		setIsPrepared(boolean isPrepared);
	
	/**
	 * Counterpart of setIsPrepared.
	 */
	boolean																		isPrepared();
	

}
