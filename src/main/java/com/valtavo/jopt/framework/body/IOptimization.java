package com.valtavo.jopt.framework.body;

import com.valtavo.jopt.framework.body.event.IOptimizationEventListener;
import com.valtavo.jopt.framework.body.event.OptimizationEvents;
import com.valtavo.jopt.framework.body.scheme.IOptimizationScheme;
import com.valtavo.jopt.framework.body.setup.IOptimizationSetup;
import com.valtavo.jopt.framework.exception.caught.InvalidLicenceException;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.dict.ITypeDictionaryManager;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * JOpt Core optimizer interface.
 * <p>
 * Used to configure an optimization process and set more than one input
 * solution to be optimized.
 * </p>
 * 
 */
public interface IOptimization extends IOptimizationEventListener {

	/**
	 * Proceed to next stage (various stages are used for assessing input solution
	 * and construction phase).
	 */
	public void proceed();

	/**
	 * Used for pausing the optimization.
	 */
	public void pause();

	/**
	 * Requests stop of the optimization run.
	 */
	public void stopOptimization();

	/**
	 * Used for pausing the optimization.<br>
	 * Pausing the optimization means that the algorithms are not stopped
	 * completely but it will skip the execution of any algorithm beyond the
	 * current one in the optimization scheme.
	 */
	public void jumpToNextStage();

	/**
	 * Used to produce a result of the current optimization best
	 * {@link IOptimizationResult} in order to get when pausing or terminating the
	 * optimization.
	 */
	public void requestResult();

	/**
	 * Sets the present {@link IOptimizationResult} for continuous optimization
	 * result retrieval (for polling).
	 */
	@Override
	public void requestedAsynchronousOptimizationResult(IOptimizationResult result);

	/**
	 * Used to start the optimization with an initial solution.
	 * 
	 * @param entity The initial solution to be optimized.
	 */
	public void setInitialEntity(IEntity entity);

	/**
	 * Used to start the optimization with an initial solution.
	 * 
	 * @param entity        The initial solution to be optimized.
	 * @param setFromOutSide in case of true, the {@link IEntity} will be set as a
	 *                       cloned reference!
	 */
	public void setInitialEntity(IEntity entity, boolean setFromOutSide);

	/**
	 * Sets the thread prefix (used for multiple run optimizations).
	 * 
	 * @param threadPrefix The thread prefix of the current run.
	 */
	public void setThreadPrefix(String threadPrefix);

	/**
	 * Used to get the currently used {@link IPropertyProvider} object (the
	 * configuration parameters used for optimization).
	 * 
	 * @return the currently used {@link IPropertyProvider property provider (the
	 *         configuration parameters)}.
	 */
	public IPropertyProvider getPropertyProvider();

	/**
	 * Sets a custom {@link INodeEdgeConnector} for resources and their preference
	 * relation to {@link INode}s.
	 * 
	 * @param connector The custom determination strategy for resources to eligible
	 *                  nodes.
	 */
	public void setNodeConnector(INodeEdgeConnector connector);

	/**
	 * Returns the instance of the node and resource to edge connector.
	 * 
	 * @return The node to edge connector instance.
	 */
	public INodeEdgeConnector getNodeConnector();

	/**
	 * Adds an element to the optimization which will be a part of the solution to
	 * be optimized.
	 * 
	 * @param element The node to add.
	 */
	public void addElement(INode element);

	/**
	 * Adds an element to the optimization which will be a part of the solution to
	 * be optimized.
	 * 
	 * @param element The resource to add.
	 */
	public void addElement(IResource element);

	/**
	 * Adds an element to the optimization which will be a part of the solution to
	 * be optimized.
	 * 
	 * @param element The properties to add.
	 */
	public void addElement(Properties element);

	/**
	 * Separate overload for pillar nodes; the pillar-related node lists are read back through
	 * getAllSubsequentSubNodes and getAllPriorSubNodes.
	 */
	public void addElement(IPillarNode element);

	/**
	 * Used to set a {@link IOptimizationScheme}.
	 * 
	 * @param optimizationScheme Custom order of optimization algorithms to run (in
	 *                           their own threads).
	 */
	public void setOptimizationScheme(IOptimizationScheme optimizationScheme);

	/**
	 * The algorithm which is in process, returns null if no algorithm is in
	 * progress.
	 * 
	 * @return the currently used algorithm or null in case the optimization has not
	 *         yet started.
	 */
	public IOptimizationAlgorithm getCurrentOptimizationAlgo();

	/**
	 * The current setup used in the optimization.
	 * 
	 * @return the used {@link IOptimizationScheme}
	 */
	public IOptimizationScheme getOptimizationScheme();

	/**
	 * Used to do settle the optimization and remove the name of the running
	 * optimization.
	 */
	public void settleOptimization();

	/**
	 * Retrieve the manager for the unassigned nodes.
	 * 
	 * @return The result of the unassignment.
	 */
	public INodeUnassigner getUnassignNodeManager();

	/**
	 * Sets the reference to the unassigned node manager.
	 * 
	 * @param unassigner The unassigned node manager
	 */
	public void setUnassignNodeManager(INodeUnassigner unassigner);

	/**
	 * Start the optimization in a thread-pool asynchronously. The result can be
	 * retrieved from the result future object of the optimization itself.
	 * 
	 * @throws InvalidLicenceException Thrown in case there is something wrong with
	 *                                 the license.
	 */
	@Deprecated
	public void startAsynchronousOptimizationRun() throws InvalidLicenceException;

	/**
	 * Get the JOpt.Core version.
	 * 
	 * @return the version of JOpt.Core
	 */
	public String getVersion();

	/**
	 * This is used to provide an initial distance matrix for the optimization
	 * model.<br>
	 * In case that there has been already a distance matrix set up or the distance
	 * matrix has just too many entries then this method will not set the distance
	 * matrix.
	 */
	@Deprecated
	public void addDistanceMatrix(double[][] distanceMatrix);

	/**
	 * This is used to provide an initial time matrix for the optimization model.<br>
	 * In case that there has been already a time matrix set up or the time matrix
	 * has just too many entries then this method will not set the time matrix.
	 */
	@Deprecated
	public void addTimeMatrix(double[][] timeMatrix);

	/**
	 * Retrieve the current stage of the optimization: 0 = not yet started<br>
	 * 1 = optimization assessment of input solution<br>
	 * 2 = construction of solution in a certain order with conducted optimization
	 * algorithms<br>
	 * 3 = post-construction optimization as defined by the selected algorithms
	 * 
	 * @return The current optimization stage.
	 */
	public int getOptimizationStage();

	/**
	 * Used to retrieve the thread prefix.
	 * 
	 * @return the currently set thread prefix of this optimization run.
	 */
	public String getThreadPrefix();

	/**
	 * Retrieves the setup of a certain optimization
	 * 
	 * @return The setup retriever object of the optimization process
	 */
	public IOptimizationSetup getOptimizationSetup();

	/**
	 * Retrieves if the optimization has been requested to stop
	 * 
	 * @return true if the optimization stop has been requested and false otherwise
	 */
	public boolean isStopOptimization();

	/**
	 * Returns the solution that is currently considered as the favourite best
	 * solution. If the optimization has not run yet, this is the start solution,
	 * but using a guiding algorithm the work entity already improves during the
	 * optimization progress.
	 * 
	 * @return The current best solution to the optimization input during the
	 *         optimization run.
	 */
	public IEntity getWorkEntity();

	/**
	 * Sets the current solution to the optimization if any {@link IEntity} has been
	 * found that is better than the current optimization in consideration
	 * 
	 * @param entity The foreseen best entity (solution) of the optimization
	 *               algorithm.
	 */
	public void setWorkEntity(IEntity entity);

	/**
	 * Returns all the optimization elements depending on their types.
	 * 
	 * @return Returns all the optimization elements.
	 */
	public List<IOptimizationElement> getAllElements();

	/**
	 * Get all subsequent nodes subordinated to pillar nodes.
	 * 
	 * @return List of all root pillar subordinated nodes.
	 */
	public List<IOptimizationElement> getAllSubsequentSubNodes();

	/**
	 * Get all pillar nodes that are not chain start but are still prior to an
	 * unassigned on.
	 * 
	 * @return List of all pillar optimization elements.
	 */
	public List<IOptimizationElement> getAllPriorSubNodes();

	/**
	 * Returns the non optimizable unassigned optimization elements.
	 * 
	 * @return Returns the non optimizable unassigned optimization elements.
	 */
	public List<IOptimizationElement> getNoneOptimizableElements();

	/**
	 * Returns the optimizable unassigned optimization elements.
	 * 
	 * @return Returns the optimizable unassigned optimization elements.
	 */
	public List<IOptimizationElement> getOptimizableElements();

	/**
	 * Returns all the optimization elements depending on their types and existence
	 * in the routes.
	 * 
	 * @return Returns all the optimization elements.
	 */
	public List<IOptimizationElement> getAllRoutesElements(String routeName);

	/**
	 * Used to get the details of all the none optimizable nodes of the solution
	 * 
	 * @return The none optimizable nodes.
	 */
	public Map<String, ILogicRouteElementDetailItem> getNoneOptimizableElementsDetails();

	/**
	 * Used to get the details of the none optimizable node by identification
	 * string.
	 * 
	 * @param idf The identification string of the optimization element.
	 * 
	 * @return The none optimizable node details.
	 */
	public ILogicRouteElementDetailItem getNoneOptimizableNodDetail(String idf);

	/**
	 * Used to put a detail object (reasoning for none optimizability) for a node.
	 * 
	 * @param idf    The node identification string.
	 * @param detail The details why this node could/has not been optimized.
	 */
	public void putNoneOptimizableNodDetail(String idf, ILogicRouteElementDetailItem detail);

	/**
	 * Adds all provided NODES from another optimization run.
	 * 
	 * @param nodes The nodes.
	 */
	public void addNodes(List<INode> nodes);

	/**
	 * Adds all provided RESOURCES from another optimization run.
	 * 
	 * @param resources The resources.
	 */
	public void addResources(List<IResource> resources);

	/**
	 * Used to check if an {@link IEntity} has been set as an initial entity for an
	 * optimization run
	 * 
	 * @return True in case an {@link IEntity} has been set, false otherwise.
	 */
	public boolean hasEntitySetByUser();

	/**
	 * Returns the core identification number.
	 * 
	 * @return The core instance id.
	 */
	public long getId();

	/**
	 * Used to access the events of JOpt.Core.
	 * 
	 * @return {@link OptimizationEvents} instance
	 */
	public OptimizationEvents getOptimizationEvents();

	/**
	 * Define the specific run mode for some algorithms of the current optimization
	 * scheme.
	 * 
	 * @param simulatedAnnealingMode Define the run mode of the Simulated Annealing
	 *                               algorithm.
	 * @param geneticEvolutionMode   Define the run mode of the Genetic Evolution
	 *                               algorithm.
	 */
	public void setOptimizationAlgorithmStart(
			IOptimizationAlgorithm.OptimizationAlgorithmStart simulatedAnnealingMode,
			IOptimizationAlgorithm.OptimizationAlgorithmStart geneticEvolutionMode);

	/**
	 * This method if the synchronous way to call the JOpt.Core optimization. The
	 * time-out may be indefinite or provide a sophisticated period after which the
	 * run will be interrupted by either a returning the best solution yielded until
	 * then or aborting.
	 * 
	 * @param timeout  The amount of timeout duration. If provided with 0, it means
	 *                 that the found results shall be considered independent from
	 *                 time. The optimization result will then reflect the best
	 *                 available at the time when the stop optimization is requested
	 *                 manually by the user.
	 * @param timeUnit The unit of the timeout. Default milliseconds.
	 * 
	 * @return The optimization result may be:
	 *         <p>
	 *         1. ERROR. 2. SUCCESS. 3. OPTIMIZATION_WAS_STOPPED. 4.
	 *         OPTIMIZATION_IN_PROGRESS (in case that the optimization results were
	 *         requested during the running optimization)
	 *         </p>
	 * 
	 * @throws InvalidLicenceException In case there is something wrong with the
	 *                                 license.
	 * @throws TimeoutException        In case the time-out has been reached.
	 * @throws ExecutionException      In case there is something wrong with the
	 *                                 parallel execution of the framework.
	 * @throws InterruptedException    Handling the time-out event.
	 */
	public IOptimizationResult startRunSync(long timeout, TimeUnit timeUnit)
			throws InvalidLicenceException, InterruptedException, ExecutionException, TimeoutException;

	/**
	 * This method is the asynchronous way to call the JOpt.Core optimization. The
	 * run is started and by using the returned result before the optimization
	 * itself has finished with blocking the main calling thread.
	 * 
	 * @return The result of the (possible ongoing) optimization run.
	 * @throws InvalidLicenceException In case there is something wrong with the
	 *                                 license.
	 */
	public CompletableFuture<IOptimizationResult> startRunAsync() throws InvalidLicenceException;

	/**
	 * Sets the initial entity if any exists in order to renew auto-filters.
	 *
	 * @param initEntity The optional initial entity found.
	 */
	public void setInitialEntityRenewAutoFilterControllers(IEntity initEntity);

	/**
	 * Used to set the auto filter execution schedule. Takes a list of fractions
	 * telling when to execute the filtering based upon the duration. E.g.
	 * [0.05,0.2] would mean: at 5% and 20% of the duration.
	 * 
	 * @param executionSchedule The duration based scheme of optimizer filter
	 *                          executions
	 */
	public void setAutoFilterExecutionSchedule(List<Double> executionSchedule);

	/**
	 * Get the user properties<br>
	 * Meaning, a user-sided model of the framework
	 */
	public Optional<Properties> getUserProperties();

	/**
	 * Clean-up for the {@link IOptimization} instance
	 */
	public boolean cleanUpOptimization();

	/**
	 * clean-up and clear the none optimizable element holder in order to flush that
	 * produced unnecessary information and deactivate the none optimizable holder.
	 * 
	 * @param detailElements The none optimizable elements predicted
	 */
	public void cleanUpNoneOptimizableElementsDetailHolder(Set<String> detailElements);

	/**
	 * Retrieve the core version properties
	 * 
	 * @return The core version properties
	 */
	public Properties getCoreVersionProperties();

	/**
	 * Gets the current JOpt.Core version
	 * 
	 * @return JOpt.Core version as a string
	 */
	public String getCoreVersion();

	/**
	 * Set the core build options
	 * 
	 * @param buildOptions the core build options
	 */
	public void setUserEntityCoreBuildOptions(Properties buildOptions);

	/**
	 * Provides the user entity core build options if any exists<br>
	 * The user must make sure that the SU post construction heuristic is properly
	 * set in order to get routes linked with the existing nodes.
	 * 
	 * @return The input user entity built options.
	 */
	public Optional<Properties> getUserEntityCoreBuildOptions();

	/**
	 * Retrieve the first matching route instance
	 * 
	 * @param routeIdentification The identification of the route
	 */
	public Optional<ILogicEntityRoute> getFirstMatchingRoute(String routeIdentification);

	/**
	 * Retrieve the first matching route instance
	 * 
	 * @param node A node with route information
	 */
	public Optional<ILogicEntityRoute> getFirstMatchingRoute(INode node);

	/**
	 * Retrieve all routes of an optimization instance
	 */
	public List<ILogicEntityRoute> getAnchoredRoutes();

	/**
	 * Adds all provided NODES from another optimization run.
	 * 
	 * @param reassignedNodes The reassigned nodes, which could not be assigned
	 *                        anymore.
	 */
	public void addReassignNodes(List<INode> reassignedNodes);

	/**
	 * Adds all provided RESOURCES from another optimization run.
	 * 
	 * @param reassignedResources The reassigned resources, which could not be
	 *                            assigned anymore.
	 */
	public void addReassignResources(List<IResource> reassignedResources);

	/**
	 * Used to set license JSON as a string.<br>
	 * Make sure that the JSON property license is set in the loaded property
	 * JSON-file in the application path.
	 * 
	 * @param licenceJSONString The license file must be defined in the property
	 *                          JSON.
	 */
	public void setLicenseJSON(String licenceJSONString);

	/**
	 * Retrieves a license from a JSON file<br>
	 * Make sure that the JSON property license is set in the loaded property
	 * JSON-file in the application path.
	 * 
	 * @param licenceJSONFile The file containing the licensing.
	 * 
	 * @throws IOException In case the file cannot be read.
	 */
	public void setLicenseJSON(File licenceJSONFile) throws IOException;

	/**
	 * Returns all reassigned nodes from a previous optimization run.
	 * 
	 * @return The reassign node list.
	 */
	public List<INode> getReassignNodes();

	/**
	 * Retrieves all reassigned resources from a former optimization run.
	 * 
	 * @return The reassigned resources.
	 */
	public List<IResource> getReassignResources();

	/**
	 * Used to request the optimization progress<br>
	 * The method {@link IOptimization#requestProgress()} supplies the completed
	 * future {@link OptimizationEvents#progressFuture()}
	 */
	public void requestProgress();

	/**
	 * Used to request a state export<br>
	 * We can finally use similar methods from getOptimizationResult in order to
	 * compile the returned result object into a JSON file or even Java binary file
	 * (Java serialized file).<br>
	 * In case this method is called when using a synchronous optimization run, the
	 * callee of this method should put a timeout scratch value of around 1sec. It
	 * is also up to the called handle this termmination closely and give the export
	 * a sufficent amount of time until the timeout has been reached.
	 * 
	 * @param os       The output stream which needs to be closed manually after the
	 *                 method is called. The requested {@link IOptimizationResult} is
	 *                 written to that OutputStream object.
	 * @param fileName The file name of the dump.
	 */
	public void requestExportState(OutputStream os, String fileName);

	/**
	 * Same export as the two-argument form, bounded by the given Duration; a TimeoutException
	 * means the export did not finish within it. The caller still closes the stream.
	 */
	public void requestExportState(OutputStream os, String fileName, Duration timeout) throws TimeoutException;

	/**
	 * Resets the initial entity
	 */
	public void resetInitialEntity();

	/**
	 * Retrieves an unassigned node by its primary key. If a node is currently
	 * blocked, is is still available but not for optimization purpose. Attention
	 * should be of using manual user actions like change of predecessors etc while
	 * optimization is in process to avoid collisions.
	 * 
	 * @param primaryKey Node primary key
	 * @return Node as {@link IOptimizationElement}, empty, if node has been either
	 *         assigned or is blocked.
	 */
	public Optional<IOptimizationElement> getOptimizationElement(String primaryKey);

	/**
	 * Retrieves an unassigned or assigned node by its primary key. If a node is
	 * currently blocked, then this is still available and not masked for this
	 * request. Attention should be of using manual used actions like change of
	 * predecessors etc while optimization is in process to avoid collisions.
	 * 
	 * @param primaryKey Node primary key
	 * @return Node as {@link IOptimizationElement}, empty, if node has been either
	 *         assigned or is blocked.
	 */
	public Optional<IOptimizationElement> getOptimizationElement(String primaryKey, boolean inclAssigned);

	/**
	 * Gets a primary-key entitled element
	 * 
	 * @param primaryKey The element primary key
	 * @return The optional with value present if element with primary key exists in
	 *         the problem set.
	 */
	public Optional<IOptimizationElement> getUnassignedElement(String primaryKey);

	/**
	 * Current running optimization name
	 * 
	 * @param runIdent name set to run only once
	 */
	public boolean setOptimizationRunIdent(String runIdent);

	/**
	 * Returns the optimization name
	 */
	public String getOptimizationRunIdent();

	/**
	 * Sets the optimization creator
	 * 
	 * @param creator creator name (land, manufacturer, plant) or any others such as
	 *                production line name
	 */
	public boolean setOptimizationCreator(String creator);

	/**
	 * Returns the optimization creator
	 * 
	 * @return optional wrapping the creator as string
	 */
	public Optional<String> getOptimizationCreator();

	/**
	 * Receives the throwable that brought the run into an error interruption state.
	 */
	public void handleOnErrorInterruptionState(Throwable t);

	/**
	 * Counterpart of setTypeDictionaryManager.
	 */
	public ITypeDictionaryManager getTypeDictionaryManager();

	/**
	 * Sets the type dictionary manager for this instance
	 * 
	 * @param typeDictionaryManager The manager instance
	 */
	public void setTypeDictionaryManager(ITypeDictionaryManager typeDictionaryManager);

}
