/*
 * Holds the input of one optimization run and drives its life cycle. Elements go to the entity
 * arranger of the setup, and properties are merged here. startRunAsync checks the licence, then
 * startRun builds or takes the work entity, checks its plausibility and hands it to an
 * OptimizationRunner on a new thread. Control calls from other threads (pause, proceed, stop,
 * jump, request result) act through volatile flags, the pause lock and the runner's current
 * algorithm, while the runner thread blocks inside isStopOptimization while paused. The result
 * comes back through the future of the shared OptimizationEvents, which
 * handleOnErrorInterruptionState fails on error.
 */
package com.valtavo.jopt.framework.body;

import com.valtavo.jopt.config.convert.ExportTarget;
import com.valtavo.jopt.framework.body.buildinfo.BuildInfo;
import com.valtavo.jopt.framework.body.event.NoOpOptimizationEventListener;
import com.valtavo.jopt.framework.body.event.OptimizationEventBinder;
import com.valtavo.jopt.framework.body.event.OptimizationEvents;
import com.valtavo.jopt.framework.body.scheme.DefaultOptimizationScheme;
import com.valtavo.jopt.framework.body.scheme.IOptimizationScheme;
import com.valtavo.jopt.framework.body.scheme.SingleAssessmentScheme;
import com.valtavo.jopt.framework.body.setup.DefaultOptimizationSetup;
import com.valtavo.jopt.framework.body.setup.IOptimizationSetup;
import com.valtavo.jopt.framework.codedefinition.ErrorCode;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.exception.caught.InvalidLicenceException;
import com.valtavo.jopt.framework.inputplausibility.InputPlausibilityChecker;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.lic.signed.LicenseChecker;
import com.valtavo.jopt.framework.lic.signed.LicenseVerification;
import com.valtavo.jopt.framework.lic.signed.SignedLicenseVerifier;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.framework.outcomewrapper.OptimizationResult;
import com.valtavo.jopt.io.BZip2JsonOptimizationIO;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.dict.ITypeDictionaryManager;
import com.valtavo.jopt.member.unit.dict.TypeDictionaryManager;
import com.valtavo.jopt.member.unit.filter.auto.AutoFilter;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.pnd.util.LoadDiagnostics;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The optimization: collects nodes, resources and properties, checks the licence and runs the
 * algorithms of its scheme on its own thread through {@link OptimizationRunner}.
 * <p>
 * The instance binds itself as listener to its own events, so a subclass receives every event by
 * overriding the listener methods; here they do nothing.
 */
public class Optimization extends NoOpOptimizationEventListener implements IOptimization {

	private static final Logger LOG = LogManager.getLogger(Optimization.class);

	/**
	 * Shared by all instances, so each Optimization gets a distinct id starting at 1; the id also
	 * appears in the runner thread name and the default run ident.
	 */
	private static final AtomicLong ID_COUNTER = new AtomicLong();

	private final long id = ID_COUNTER.incrementAndGet();
	/**
	 * Event hub of this optimization; the constructor binds this instance to it, and startRun
	 * returns its result future.
	 */
	private final OptimizationEvents events = new OptimizationEvents();
	private final IOptimizationSetup setup;

	private INodeEdgeConnector nodeConnector = new NodeEdgeConnector();
	private INodeUnassigner unassigner;
	private IOptimizationScheme scheme;
	private ITypeDictionaryManager typeDictionaryManager = new TypeDictionaryManager();
	/**
	 * Null until the first addElement(Properties); getUserProperties wraps it in an Optional.
	 */
	private Properties userProperties;
	private Properties userEntityCoreBuildOptions;
	/**
	 * Stored already multiplied by 100; it is applied to the scheme's auto filter on set and again
	 * in startRun.
	 */
	private List<Double> autoFilterExecutionSchedule;
	/**
	 * Licence text read by startRunAsync; it stays null until one of the setLicenseJSON methods is
	 * called.
	 */
	private String licenceJSON;

	/**
	 * Volatile because control calls such as requestResult and getAllElements read it from caller
	 * threads while a run is on.
	 */
	private volatile IEntity workEntity;
	/**
	 * True once setInitialEntity was called; startRun then skips building an entity through the
	 * arranger.
	 */
	private volatile boolean entitySetByUser = false;

	private final List<INode> reassignNodes = new ArrayList<>();
	private final List<IResource> reassignResources = new ArrayList<>();
	/**
	 * Keyed by the given string; entries stay until cleanUpNoneOptimizableElementsDetailHolder or
	 * cleanUpOptimization removes them.
	 */
	private final Map<String, ILogicRouteElementDetailItem> noneOptimizableDetails = new HashMap<>();

	private String threadPrefix = "JOpt";
	private String runIdent;
	/**
	 * runIdent defaults to "Optimization-" plus the id; this flag blocks a second
	 * setOptimizationRunIdent until settleOptimization clears it.
	 */
	private boolean runIdentSet = false;
	private String creator;

	/**
	 * Start modes handed to each new runner in startRun; setOptimizationAlgorithmStart also
	 * forwards them to a runner that already exists.
	 */
	private IOptimizationAlgorithm.OptimizationAlgorithmStart simulatedAnnealingMode = IOptimizationAlgorithm.OptimizationAlgorithmStart.STATE_MODE_BATCH;
	private IOptimizationAlgorithm.OptimizationAlgorithmStart geneticEvolutionMode = IOptimizationAlgorithm.OptimizationAlgorithmStart.STATE_MODE_BATCH;

	/**
	 * Set only in startRun; while it is null, getOptimizationStage reports stage 0.
	 */
	private volatile OptimizationRunner runner;
	/**
	 * Compared with the current thread in isStopOptimization, so only the runner thread waits
	 * while paused.
	 */
	private volatile Thread runnerThread;
	/**
	 * Set by stopOptimization and handleOnErrorInterruptionState and read through
	 * isStopOptimization; it also ends a pause wait.
	 */
	private volatile boolean stopOptimization = false;
	private volatile boolean paused = false;
	/**
	 * Monitor for the pause handshake: proceed notifies under it, and the runner thread waits on
	 * it in isStopOptimization.
	 */
	private final Object pauseLock = new Object();
	/**
	 * Last result delivered to requestedAsynchronousOptimizationResult, kept for polling.
	 */
	private volatile IOptimizationResult requestedResult;

	public Optimization() {
		this.runIdent = "Optimization-" + id;
		this.setup = new DefaultOptimizationSetup();
		// The setup learns its optimization before create() runs.
		this.setup.setOptimization(this);
		this.setup.create();
		// Errors thrown by the listener methods go to this handler, which logs them.
		OptimizationEventBinder.bindListener(this, this.events, t -> LOG.error("Event listener failed", t));
	}

	/*
	 * Run control
	 */

	/**
	 * Checks the licence and starts the run (see {@link #startRun()}).
	 */
	@Override
	public CompletableFuture<IOptimizationResult> startRunAsync() throws InvalidLicenceException {
		// The licence is checked against today's date with the default signed-licence verifier; a
		// refusal is streamed as LICENSE_REFUSED and then thrown, so startRun is never reached.
		LicenseVerification verification = LicenseChecker.checkLicense(this, this.licenceJSON,
				SignedLicenseVerifier.createDefault(), LocalDate.now());
		if (!verification.isValid()) {
			InvalidLicenceException ex = new InvalidLicenceException(verification.message());
			this.getOptimizationSetup().getErrorStreamer().stream(ErrorCode.LICENSE_REFUSED, ex);
			throw ex;
		}
		return this.startRun();
	}

	/**
	 * Everything after the licence check: prepares the scheme, builds the first entity through the
	 * entity arranger unless the user set one, and starts the {@link OptimizationRunner} on its own
	 * thread.
	 *
	 * @return the result future of the optimization events
	 */
	CompletableFuture<IOptimizationResult> startRun() {
		// An unassigner is created only if none was set, so one provided by the user is kept.
		if (this.getUnassignNodeManager() == null) {
			this.setUnassignNodeManager(new NodeUnassigner(this));
		}
		TypeDictionaryManager.applyInitialStartupAutoDict(this);

		IOptimizationScheme sch = this.getOptimizationScheme();
		// The scheme creates its algorithms only when it has none yet; a scheme that already has
		// them keeps them.
		if (sch.getOptimizationAlgorithms() == null) {
			sch.create();
		}
		// The stored schedule reaches the auto filter here only if the scheme has a filter at this
		// point.
		if (this.autoFilterExecutionSchedule != null && sch.getAutoFilter() != null) {
			sch.getAutoFilter().setDeputyCosts(this.autoFilterExecutionSchedule);
		}

		// An entity from setInitialEntity is used as it is and announced by a status; otherwise
		// the entity arranger builds a new one.
		if (this.hasEntitySetByUser()) {
			this.getOptimizationSetup().getStatusStreamer().stream(StatusCode.OPTIMIZATION_USING_PROVIDED_SOLUTION,
					StatusCode.OPTIMIZATION_USING_PROVIDED_SOLUTION.getCodeMessage());
		} else {
			this.workEntity = this.getOptimizationSetup().getEntityArranger().createEntity(this.getPropertyProvider(),
					sch.getCostAssessor(), this.getUnassignNodeManager(), this);
		}
		// Gives every load and capacity in the depots the search index of its load id.
		LoadDiagnostics.searchAllDepots(this.workEntity);
		// The first entity is checked before the run starts; a refused entity ends the run, and the
		// check streams why.
		if (new InputPlausibilityChecker().checkPlausibility(this.workEntity, this.getPropertyProvider(), sch.getCostAssessor(),
				this.getUnassignNodeManager(), this).isEmpty()) {
			// No runner thread is started in this case, and the caller sees the failure through
			// the result future.
			this.handleOnErrorInterruptionState(new IllegalStateException("The first entity failed the input plausibility check."));
			return this.events.resultFuture();
		}

		// The runner gets the start modes stored so far; later changes reach it through
		// setOptimizationAlgorithmStart.
		OptimizationRunner newRunner = new OptimizationRunner(this);
		newRunner.setSimulatedAnnealingMode(this.simulatedAnnealingMode);
		newRunner.setGeneticEvolutionMode(this.geneticEvolutionMode);
		// Published before the thread starts, so control calls made right after startRun already
		// see the runner.
		this.runner = newRunner;

		// With prefix "JOpt" and id 3, the thread is named "JOpt-3-runner".
		Thread thread = new Thread(newRunner, this.getThreadPrefix() + "-" + this.getId() + "-runner");
		// Exceptions that escape the runner go to the setup's handler instead of the default one.
		thread.setUncaughtExceptionHandler(this.getOptimizationSetup().getUncaughtExceptionHandler());
		this.runnerThread = thread;
		this.getOptimizationSetup().getStatusStreamer().stream(StatusCode.OPTIMIZATION_INITIALIZED, this.getOptimizationRunIdent());
		thread.start();

		return this.events.resultFuture();
	}

	@Override
	public IOptimizationResult startRunSync(long timeout, TimeUnit timeUnit)
			throws InvalidLicenceException, InterruptedException, ExecutionException, TimeoutException {
		CompletableFuture<IOptimizationResult> future = this.startRunAsync();
		// A timeout of zero or less waits with no limit.
		if (timeout <= 0) {
			return future.get();
		}
		try {
			// A null unit is read as milliseconds, so timeout 500 with a null unit waits 500 ms.
			return future.get(timeout, timeUnit == null ? TimeUnit.MILLISECONDS : timeUnit);
		} catch (TimeoutException e) {
			// The run is interrupted when the time-out is reached.
			this.stopOptimization();
			// The timeout is rethrown after the stop; the runner still finishes and may complete
			// the future later.
			throw e;
		}
	}

	@Override
	@Deprecated
	public void startAsynchronousOptimizationRun() throws InvalidLicenceException {
		// The returned future is dropped, so the caller learns of the result only through the
		// events.
		this.startRunAsync();
	}

	/**
	 * Holds the run at the next step of the running algorithm (or before the next algorithm)
	 * until {@link #proceed()} or {@link #stopOptimization()} is called.
	 */
	@Override
	public void pause() {
		// Setting the flag needs no lock: the runner thread checks it in isStopOptimization and
		// takes the lock only then.
		this.paused = true;
	}

	/**
	 * Lets a paused run go on.
	 */
	@Override
	public void proceed() {
		// Clearing the flag and notifying under the same lock the runner waits on means a waiting
		// runner cannot miss the wake-up.
		synchronized (this.pauseLock) {
			this.paused = false;
			this.pauseLock.notifyAll();
		}
	}

	/**
	 * The running algorithm stops after its current step and the remaining ones are skipped; the
	 * runner still assesses the work entity and completes the result.
	 */
	@Override
	public void stopOptimization() {
		this.stopOptimization = true;
		IOptimizationAlgorithm algo = this.getCurrentOptimizationAlgo();
		if (algo != null) {
			algo.stop();
		}
		// The flag is already set, so the runner woken by proceed leaves its pause loop and sees
		// the stop.
		this.proceed();
	}

	/**
	 * Ends the running algorithm after its current step; the runner goes on with the next one.
	 */
	@Override
	public void jumpToNextStage() {
		// Does nothing while no algorithm is running, for example before a run.
		IOptimizationAlgorithm algo = this.getCurrentOptimizationAlgo();
		if (algo != null) {
			algo.jumpToEnd();
		}
	}

	/**
	 * The running algorithm streams its best entity as requested result; a paused one serves no
	 * requests, so its best entity is streamed from here. Before or after the run the work entity
	 * is streamed.
	 */
	@Override
	public void requestResult() {
		IOptimizationAlgorithm algo = this.getCurrentOptimizationAlgo();
		if (algo != null && algo.isOptimizing() && !this.paused) {
			algo.requestResult();
		} else {
			// Takes the paused algorithm's best entity if it has one, else the work entity; before
			// any run with no initial entity both are null and nothing is emitted.
			IEntity entity = this.paused && algo != null && algo.getCurrentBestEntity() != null ? algo.getCurrentBestEntity() : this.workEntity;
			if (entity != null) {
				this.events.requestedResultSubject().onNext(new OptimizationResult(entity, this));
			}
		}
	}

	@Override
	public void requestProgress() {
		IOptimizationAlgorithm algo = this.getCurrentOptimizationAlgo();
		if (algo != null) {
			algo.requestProgress();
		}
	}

	/**
	 * On the runner thread this waits while the run is paused, so a paused run halts at the next
	 * check of the running algorithm.
	 */
	@Override
	public boolean isStopOptimization() {
		// Other threads only read the flag, so a caller polling from outside is never held.
		if (this.paused && Thread.currentThread() == this.runnerThread) {
			synchronized (this.pauseLock) {
				// Loops to guard against spurious wake-ups, and leaves at once when a stop arrives
				// during the pause.
				while (this.paused && !this.stopOptimization) {
					try {
						this.pauseLock.wait();
					} catch (InterruptedException e) {
						// The interrupt status is restored and the wait ends, so an interrupted
						// runner goes on as if it had been resumed.
						Thread.currentThread().interrupt();
						break;
					}
				}
			}
		}
		return this.stopOptimization;
	}

	/**
	 * Frees the run ident for a next run.
	 */
	@Override
	public void settleOptimization() {
		this.runIdentSet = false;
	}

	/**
	 * Stops the run and fails the result future with the throwable.
	 */
	@Override
	public void handleOnErrorInterruptionState(Throwable t) {
		// Stop, then proceed, wakes a paused runner so it sees the stop before the future is
		// failed.
		this.stopOptimization = true;
		this.proceed();
		this.events.resultFuture().completeExceptionally(t);
	}

	@Override
	public IOptimizationAlgorithm getCurrentOptimizationAlgo() {
		// Read once into a local because the volatile runner could change between the null check
		// and the call.
		OptimizationRunner r = this.runner;
		return r == null ? null : r.getCurrentAlgorithm();
	}

	@Override
	public int getOptimizationStage() {
		// Stage codes: 0 before any run, 1 for a runner without a current algorithm, 2 for a
		// construction algorithm, 3 for any other flavour.
		if (this.runner == null) {
			return 0;
		}
		IOptimizationAlgorithm algo = this.getCurrentOptimizationAlgo();
		if (algo == null) {
			return 1;
		}
		return algo.getAlgorithmFlavour() == IOptimizationAlgorithm.OptimizationAlgorithmFlavour.CONSTRUCTION_FLAVOUR ? 2 : 3;
	}

	@Override
	public void setOptimizationAlgorithmStart(IOptimizationAlgorithm.OptimizationAlgorithmStart simulatedAnnealingMode,
			IOptimizationAlgorithm.OptimizationAlgorithmStart geneticEvolutionMode) {
		this.simulatedAnnealingMode = simulatedAnnealingMode;
		this.geneticEvolutionMode = geneticEvolutionMode;
		// Uses a local copy of the volatile runner for the same reason as
		// getCurrentOptimizationAlgo; without a runner the modes wait for the next startRun.
		OptimizationRunner r = this.runner;
		if (r != null) {
			r.setSimulatedAnnealingMode(simulatedAnnealingMode);
			r.setGeneticEvolutionMode(geneticEvolutionMode);
		}
	}

	/*
	 * Elements
	 */

	@Override
	public void addElement(INode element) {
		// Elements are held only by the entity arranger; this class keeps no copy of them.
		this.getOptimizationSetup().getEntityArranger().addNode(element);
	}

	@Override
	public void addElement(IPillarNode element) {
		this.getOptimizationSetup().getEntityArranger().addNode(element);
	}

	@Override
	public void addElement(IResource element) {
		this.getOptimizationSetup().getEntityArranger().addResource(element);
	}

	/**
	 * Merged into the user properties, a later value wins.
	 */
	@Override
	public void addElement(Properties element) {
		// Created lazily, so getUserProperties stays empty until the first call; adding {a=1} and
		// then {a=2} leaves a=2.
		if (this.userProperties == null) {
			this.userProperties = new Properties();
		}
		this.userProperties.putAll(element);
	}

	@Override
	public void addNodes(List<INode> nodes) {
		nodes.forEach(this::addElement);
	}

	@Override
	public void addResources(List<IResource> resources) {
		resources.forEach(this::addElement);
	}

	@Override
	public void addReassignNodes(List<INode> reassignedNodes) {
		// Appended without removing duplicates, so a node given twice is held twice.
		this.reassignNodes.addAll(reassignedNodes);
	}

	@Override
	public void addReassignResources(List<IResource> reassignedResources) {
		this.reassignResources.addAll(reassignedResources);
	}

	@Override
	public List<INode> getReassignNodes() {
		// Returns the live list, so changes the caller makes affect this optimization.
		return this.reassignNodes;
	}

	@Override
	public List<IResource> getReassignResources() {
		return this.reassignResources;
	}

	/**
	 * The elements of the work entity, or before a run the added nodes, resources and pillars.
	 */
	@Override
	public List<IOptimizationElement> getAllElements() {
		if (this.workEntity != null) {
			List<IOptimizationElement> all = new ArrayList<>(this.workEntity.getAllEntityElements());
			INodeUnassigner unassigner = this.workEntity.getJoinedDetailController().getUnassignNodeManager();
			if (unassigner != null) {
				// The contains check keeps a node that is both in the entity and unassigned from
				// appearing twice.
				unassigner.getUnassignedNodes().stream().filter(n -> !all.contains(n)).forEach(all::add);
			}
			return all;
		}
		// Before any entity exists, the arranger's nodes, resources and pillars are joined in that
		// order.
		List<IOptimizationElement> all = new ArrayList<>(this.getOptimizationSetup().getEntityArranger().getNodesSet());
		all.addAll(this.getOptimizationSetup().getEntityArranger().getResourcesSet());
		all.addAll(this.getOptimizationSetup().getEntityArranger().getPillars());
		return all;
	}

	@Override
	public List<IOptimizationElement> getAllSubsequentSubNodes() {
		// Without an entity, the sub nodes are derived from getAllElements, that is from the
		// arranger's added elements.
		return this.workEntity == null ? new ArrayList<>(LogicEntityRoute.getAllSubsequentSubNodes(this.getAllElements())) : this.workEntity.getAllSubsequentSubNodes();
	}

	@Override
	public List<IOptimizationElement> getAllPriorSubNodes() {
		return this.workEntity == null ? new ArrayList<>(LogicEntityRoute.getAllPriorSubNodes(this.getAllElements())) : this.workEntity.getAllPriorSubNodes();
	}

	@Override
	public List<IOptimizationElement> getNoneOptimizableElements() {
		// These getters return an empty list or Optional, not null, while no work entity exists.
		return this.workEntity == null ? new ArrayList<>() : this.workEntity.getNoneOptimizableElements();
	}

	@Override
	public List<IOptimizationElement> getOptimizableElements() {
		return this.workEntity == null ? new ArrayList<>() : this.workEntity.getOptimizableElements();
	}

	@Override
	public List<IOptimizationElement> getAllRoutesElements(String routeName) {
		return this.workEntity == null ? new ArrayList<>() : this.workEntity.getAllRoutesElements(routeName);
	}

	@Override
	public Optional<ILogicEntityRoute> getFirstMatchingRoute(String routeIdentification) {
		return this.workEntity == null ? Optional.empty() : this.workEntity.getFirstMatchingRoute(routeIdentification);
	}

	@Override
	public Optional<ILogicEntityRoute> getFirstMatchingRoute(INode node) {
		return this.workEntity == null ? Optional.empty() : this.workEntity.getFirstMatchingRoute(node);
	}

	@Override
	public List<ILogicEntityRoute> getAnchoredRoutes() {
		return this.workEntity == null ? new ArrayList<>() : this.workEntity.getAnchoredRoutes();
	}

	/**
	 * An unassigned node; empty if it is assigned or unknown.
	 */
	@Override
	public Optional<IOptimizationElement> getOptimizationElement(String primaryKey) {
		// Only unassigned nodes are searched; without an unassigner, as before startRun sets one,
		// the result is empty.
		return this.getUnassignNodeManager() == null ? Optional.empty()
				: this.getUnassignNodeManager().getUnassignedFirstNodeById(primaryKey);
	}

	@Override
	public Optional<IOptimizationElement> getOptimizationElement(String primaryKey, boolean inclAssigned) {
		Optional<IOptimizationElement> unassigned = this.getOptimizationElement(primaryKey);
		// The entity is searched only if the node is not unassigned, inclAssigned is true and an
		// entity exists.
		if (unassigned.isPresent() || !inclAssigned || this.workEntity == null) {
			return unassigned;
		}
		return this.workEntity.getElement(primaryKey);
	}

	/**
	 * An unassigned node, else any added element with that id.
	 */
	@Override
	public Optional<IOptimizationElement> getUnassignedElement(String primaryKey) {
		Optional<IOptimizationElement> unassigned = this.getOptimizationElement(primaryKey);
		if (unassigned.isPresent()) {
			return unassigned;
		}
		// The fallback scans getAllElements in order and returns the first element whose id equals
		// the key.
		return this.getAllElements().stream().filter(e -> primaryKey.equals(e.getId())).findFirst();
	}

	@Override
	public Map<String, ILogicRouteElementDetailItem> getNoneOptimizableElementsDetails() {
		return this.noneOptimizableDetails;
	}

	@Override
	public ILogicRouteElementDetailItem getNoneOptimizableNodDetail(String idf) {
		return this.noneOptimizableDetails.get(idf);
	}

	@Override
	public void putNoneOptimizableNodDetail(String idf, ILogicRouteElementDetailItem detail) {
		this.noneOptimizableDetails.put(idf, detail);
	}

	@Override
	public void cleanUpNoneOptimizableElementsDetailHolder(Set<String> detailElements) {
		// Removing through the key set view also removes the matching entries from the map.
		this.noneOptimizableDetails.keySet().removeAll(detailElements);
	}

	/*
	 * Entities
	 */

	@Override
	public void setInitialEntity(IEntity entity) {
		this.setInitialEntity(entity, false);
	}

	@Override
	public void setInitialEntity(IEntity entity, boolean setFromOutSide) {
		// With setFromOutSide the entity is copied, so later changes by the caller do not reach
		// the work entity.
		this.workEntity = setFromOutSide ? entity.copy() : entity;
		// Marks the entity as the user's, so startRun will not replace it with an arranged one.
		this.entitySetByUser = true;
	}

	/**
	 * Takes the entity as initial entity (if any) and gives the scheme a new auto filter.
	 */
	@Override
	public void setInitialEntityRenewAutoFilterControllers(IEntity initEntity) {
		if (initEntity != null) {
			this.setInitialEntity(initEntity);
		}
		IOptimizationScheme sch = this.getOptimizationScheme();
		// A new auto filter is made only if the scheme is prepared and has a cost assessor;
		// otherwise the scheme's filter is left as it is.
		if (sch.isPrepared() && sch.getCostAssessor() != null) {
			sch.setAutoFilter(new AutoFilter(sch.getCostAssessor(), this));
		}
	}

	@Override
	public void resetInitialEntity() {
		this.workEntity = null;
		this.entitySetByUser = false;
	}

	@Override
	public boolean hasEntitySetByUser() {
		return this.entitySetByUser;
	}

	@Override
	public IEntity getWorkEntity() {
		return this.workEntity;
	}

	@Override
	public void setWorkEntity(IEntity entity) {
		// Unlike setInitialEntity, this does not set entitySetByUser, so the next startRun still
		// builds its own entity.
		this.workEntity = entity;
	}

	/**
	 * Forgets the added elements, the entity and the details of a former run.
	 */
	@Override
	public boolean cleanUpOptimization() {
		// User properties, scheme, licence and run ident are kept; only the elements, reassign
		// lists, details and entity are dropped, and the method always returns true.
		this.getOptimizationSetup().getEntityArranger().reset();
		this.reassignNodes.clear();
		this.reassignResources.clear();
		this.noneOptimizableDetails.clear();
		this.resetInitialEntity();
		return true;
	}

	/*
	 * Setup and collaborators
	 */

	@Override
	public IOptimizationSetup getOptimizationSetup() {
		return this.setup;
	}

	@Override
	public IPropertyProvider getPropertyProvider() {
		return this.setup.getPropertyProvider();
	}

	@Override
	public Optional<Properties> getUserProperties() {
		return Optional.ofNullable(this.userProperties);
	}

	@Override
	public void setNodeConnector(INodeEdgeConnector connector) {
		this.nodeConnector = connector;
	}

	@Override
	public INodeEdgeConnector getNodeConnector() {
		return this.nodeConnector;
	}

	@Override
	public INodeUnassigner getUnassignNodeManager() {
		return this.unassigner;
	}

	@Override
	public void setUnassignNodeManager(INodeUnassigner unassigner) {
		this.unassigner = unassigner;
	}

	@Override
	public void setOptimizationScheme(IOptimizationScheme optimizationScheme) {
		this.scheme = optimizationScheme;
	}

	/**
	 * A {@link DefaultOptimizationScheme} unless another one was set.
	 */
	@Override
	public IOptimizationScheme getOptimizationScheme() {
		// Created lazily on first access; startRun calls this, so a run without a set scheme uses
		// the default one.
		if (this.scheme == null) {
			this.scheme = new DefaultOptimizationScheme(this);
		}
		return this.scheme;
	}

	@Override
	public OptimizationEvents getOptimizationEvents() {
		return this.events;
	}

	/**
	 * The fractions are handed to the auto filter as percentages (0.05 becomes 5).
	 */
	@Override
	public void setAutoFilterExecutionSchedule(List<Double> executionSchedule) {
		// For example [0.5, 0.25] is stored as [50.0, 25.0]; toList makes the stored list
		// unmodifiable, and null stores null.
		this.autoFilterExecutionSchedule = executionSchedule == null ? null : executionSchedule.stream().map(f -> f * 100).toList();
		// Applied at once only if a scheme and its auto filter already exist; startRun applies it
		// again.
		if (this.scheme != null && this.scheme.getAutoFilter() != null) {
			this.scheme.getAutoFilter().setDeputyCosts(this.autoFilterExecutionSchedule);
		}
	}

	@Override
	public void setUserEntityCoreBuildOptions(Properties buildOptions) {
		this.userEntityCoreBuildOptions = buildOptions;
	}

	@Override
	public Optional<Properties> getUserEntityCoreBuildOptions() {
		return Optional.ofNullable(this.userEntityCoreBuildOptions);
	}

	@Override
	public ITypeDictionaryManager getTypeDictionaryManager() {
		return this.typeDictionaryManager;
	}

	@Override
	public void setTypeDictionaryManager(ITypeDictionaryManager typeDictionaryManager) {
		this.typeDictionaryManager = typeDictionaryManager;
	}

	@Override
	public void setLicenseJSON(String licenceJSONString) {
		this.licenceJSON = licenceJSONString;
	}

	@Override
	public void setLicenseJSON(File licenceJSONFile) throws IOException {
		// The whole file is read as UTF-8 text; if the read fails, IOException is thrown and the
		// former licence stays.
		this.licenceJSON = Files.readString(licenceJSONFile.toPath(), StandardCharsets.UTF_8);
	}

	/**
	 * Distance matrices are no longer taken; connections are given through the node connector.
	 */
	@Override
	@Deprecated
	public void addDistanceMatrix(double[][] distanceMatrix) {
		throw new UnsupportedOperationException("Distance matrices are not supported, set the connections on the node connector.");
	}

	/**
	 * Time matrices are no longer taken; connections are given through the node connector.
	 */
	@Override
	@Deprecated
	public void addTimeMatrix(double[][] timeMatrix) {
		throw new UnsupportedOperationException("Time matrices are not supported, set the connections on the node connector.");
	}

	/*
	 * Export
	 */

	/**
	 * Writes the optimization with its current work entity as BZip2 compressed JSON.
	 */
	@Override
	public void requestExportState(OutputStream os, String fileName) {
		try {
			// Exports the work entity when there is one, else only the optimization; any failure
			// is streamed as an error and not thrown.
			new BZip2JsonOptimizationIO().write(os, this.workEntity == null ? ExportTarget.of(this) : ExportTarget.of(this, this.workEntity));
			this.getOptimizationSetup().getStatusStreamer().stream(StatusCode.STATUS_INFO, "State exported: " + fileName);
		} catch (Exception e) {
			this.getOptimizationSetup().getErrorStreamer().stream(ErrorCode.UNCAUGHT_EXCEPTION_IN_OPTIMIZATION, e);
		}
	}

	@Override
	public void requestExportState(OutputStream os, String fileName, Duration timeout) throws TimeoutException {
		// Runs on the common pool; a TimeoutException leaves this method uncaught while the export
		// goes on in the background.
		CompletableFuture<Void> export = CompletableFuture.runAsync(() -> this.requestExportState(os, fileName));
		try {
			export.get(timeout.toMillis(), TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			// The interrupt status is restored, and the method returns without waiting further.
			Thread.currentThread().interrupt();
		} catch (ExecutionException e) {
			this.getOptimizationSetup().getErrorStreamer().stream(ErrorCode.UNCAUGHT_EXCEPTION_IN_OPTIMIZATION, e.getCause());
		}
	}

	/*
	 * Identification
	 */

	@Override
	public long getId() {
		return this.id;
	}

	@Override
	public void setThreadPrefix(String threadPrefix) {
		this.threadPrefix = threadPrefix;
	}

	@Override
	public String getThreadPrefix() {
		return this.threadPrefix;
	}

	/**
	 * The ident can be set once per run; settling the run frees it again.
	 */
	@Override
	public boolean setOptimizationRunIdent(String runIdent) {
		// The first call with "run-A" returns true and a second call returns false until
		// settleOptimization; a null ident is refused.
		if (this.runIdentSet || runIdent == null) {
			return false;
		}
		this.runIdent = runIdent;
		this.runIdentSet = true;
		return true;
	}

	@Override
	public String getOptimizationRunIdent() {
		return this.runIdent;
	}

	@Override
	public boolean setOptimizationCreator(String creator) {
		if (creator == null) {
			return false;
		}
		this.creator = creator;
		return true;
	}

	@Override
	public Optional<String> getOptimizationCreator() {
		return Optional.ofNullable(this.creator);
	}

	@Override
	public Properties getCoreVersionProperties() {
		// A new BuildInfo is made on each call.
		return new BuildInfo().getProperties();
	}

	@Override
	public String getCoreVersion() {
		return this.getCoreVersionProperties().getProperty("jopt.core.git.commit.id.describe-short");
	}

	@Override
	public String getVersion() {
		return this.getCoreVersion();
	}

	/*
	 * Listener: the requested result is kept for polling; the other callbacks are the no-ops of
	 * NoOpOptimizationEventListener, which a subclass may override.
	 */

	@Override
	public void requestedAsynchronousOptimizationResult(IOptimizationResult result) {
		// Called through the event binding for each requested result; only the latest one is kept.
		this.requestedResult = result;
	}
}
