/*
 * Builds first-solution entities for a routing optimization and scores them. For each configured
 * maximum overtime it produces a pair of results: a main run, and a run that tries again with the
 * nodes the main run left unassigned. createExchangeItems first pushes the distance utilization
 * into the property provider and applies optional constraint modifications. It then takes either
 * the smart-savings path, which runs SmartConstructionAlgorithm twice, or the cluster path, which
 * clusters once and merges per-cluster entities into a master entity per overtime. Each run gets
 * its own cost assessor and an optimization wired by createOptimization, and
 * assessAllExchangeItems then turns the first item of each pair into a soft assessment report
 * carrying the ids and filter reasons of nodes left out.
 */
package com.valtavo.jopt.framework.firstentitycreation.bucket;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.config.convert.transformation.ConvertOptimization;
import com.valtavo.jopt.config.types.NodeAutoFilterReason;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker2;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.body.scheme.DefaultOptimizationScheme;
import com.valtavo.jopt.framework.body.setup.AbstractOptimizationSetup;
import com.valtavo.jopt.framework.firstentitycreation.constraint.ConstraintHelper;
import com.valtavo.jopt.framework.firstentitycreation.reassign.ReassignOperator;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.framework.outcomewrapper.OptimizationResult;
import com.valtavo.jopt.framework.stream.info.autofilter.NodeFilteringEvent;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.dict.TypeDictionaryManager;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;
import com.valtavo.jopt.member.unit.filter.auto.reason.NodeFilterReason;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;
import com.valtavo.jopt.revision.algorithm.greedy.smart.dependency.DefaultClusterAnalyzer;
import com.valtavo.jopt.revision.algorithm.greedy.smart.savings.DefaultSavingsDefiner;
import com.valtavo.jopt.revision.algorithm.greedy.smart.constructor.SmartConstructionAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.JobAdvantagesController;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.IsolatedJobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.interpreter.ICostAdvantagesInterpreter;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.interpreter.ValidationInterpreter;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JobMetaData;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JobMetaFilterData;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.immutables.value.Value;

/**
 * Immutable value holding the inputs and settings of one creation job; the defaults below apply
 * when the builder leaves a value unset.
 */
@Value.Immutable
@ImmutableStyle2
public abstract class AbstractBucketEntityCreator {

	private static final Logger logger = LogManager.getLogger(AbstractBucketEntityCreator.class);

	@Value.Parameter
	public abstract List<IResource> getResources();

	@Value.Parameter
	public abstract List<INode> getNodes();

	@Value.Parameter
	public abstract List<IPillarNode> getPillarNodes();

	@Value.Parameter
	public abstract IPropertyProvider getPropertyProvider();

	/**
	 * Written into the property provider helper as the cluster construction max distance
	 * utilization at the start of createExchangeItems, before either construction path runs.
	 */
	@Value.Default
	public double getMaxDistanceUtilization() {
		return 120d;
	}

	/**
	 * When true, createCostAssessor installs a ZeroBackupElementConnector on the node edge
	 * connector handed to it.
	 */
	@Value.Default
	public boolean isUseZeroBackupElementConnector() {
		return false;
	}

	/**
	 * Passed as forceLazy to both reassigners of the smart-savings path; the cluster path does not
	 * read it.
	 */
	@Value.Default
	public boolean isDefaultReassign() {
		return true;
	}

	/**
	 * One pair of results is built per entry, each run bounded by that overtime; the default
	 * single zero entry yields exactly one pair.
	 */
	@Value.Default
	public List<Duration> getMaxOvertimes() {
		return List.of(Duration.ZERO);
	}

	@Value.Default
	public ICostAdvantagesInterpreter getInterpreter() {
		return new ValidationInterpreter();
	}

	/**
	 * The same stored instance reaches every cost assessor built for this creator, so a backup
	 * connector set on it by one run stays set for later runs.
	 */
	@Value.Default
	public INodeEdgeConnector getNodeEdgeConnector() {
		return new NodeEdgeConnector();
	}

	/**
	 * SMART_SAVINGS runs the two-pass construction algorithm; REASSIGN and any other value take
	 * the cluster path.
	 */
	@Value.Default
	public ConstructionMode getConstructionMode() {
		return ConstructionMode.SMART_SAVINGS;
	}

	/**
	 * When present, its modifications are applied to the node and pillar constraints before any
	 * construction starts.
	 */
	@Value.Parameter
	public abstract Optional<InputModification> getOptionalMerges();

	/**
	 * The cast requires this instance to be a BucketEntityCreator, the type the static helpers
	 * take.
	 */
	public List<OvertimeExchangeItems> getExchangeItems() {
		return AbstractBucketEntityCreator.createExchangeItems((BucketEntityCreator) this);
	}

	/**
	 * Only items whose assessment yields a report are kept, so the returned list can be shorter
	 * than items.
	 */
	public List<JoinedSoftAssessmentResult> assessExchangeItems(List<OvertimeExchangeItems> items) {
		return AbstractBucketEntityCreator.assessAllExchangeItems(items, getInterpreter());
	}

	/**
	 * Orders nodes ascending by computeNodeRatio, so nodes whose duty hours hold the fewest visits
	 * of their own length come first.
	 */
	public static final Comparator<INode> nodeDurationComparator = (a, b) -> Double.compare(computeNodeRatio(a),
			computeNodeRatio(b));

	public static List<OvertimeExchangeItems> createExchangeItems(BucketEntityCreator creator) {

		IPropertyProvider fp = creator.getPropertyProvider();

		// Both paths hand this provider to their analyzers and assessors, so the setting and the
		// constraint rules are applied before branching.
		fp.getPropertyProviderHelper().setClusterConstructionMaxDistanceUtilization(creator.getMaxDistanceUtilization());

		applyConstraintRules(creator);

		final List<OvertimeExchangeItems> results;

		// REASSIGN leads to the same cluster path as the final else branch.
		if (creator.getConstructionMode().equals(ConstructionMode.REASSIGN)) {
			logger.debug("TODO Unassigned nodes does not work");
			results = createClusterExchangeItems(creator, fp);
		} else if (creator.getConstructionMode().equals(ConstructionMode.SMART_SAVINGS)) {

			results = createSmartExchangeItems(creator, fp);

		} else {
			results = createClusterExchangeItems(creator, fp);
		}

		return results;

	}

	/**
	 * Calls createSmartExchangeItem once per max overtime, then records the second item's
	 * leftovers, the nodes even the second run could not place, as throw-away items.
	 */
	public static List<OvertimeExchangeItems> createSmartExchangeItems(BucketEntityCreator creator,
			IPropertyProvider fp) {

		final List<OvertimeExchangeItems> results = new ArrayList<>();

		for (Duration curMaxCareTimer : creator.getMaxOvertimes()) {
			OvertimeExchangeItems setup = createSmartExchangeItem(creator, fp, curMaxCareTimer);
			OvertimeExchangeItems e = setup
					.withThrowAwayItems(setup.getSecond().getLeftOvers());
			results.add(e);
		}

		return results;
	}

	/**
	 * The returned list keeps filling after return, as each filtering event the optimization emits
	 * is appended; the copy-on-write list tolerates adds from the emitting thread while it is
	 * read.
	 */
	private static List<NodeFilteringEvent> collectNodeFilteringEvents(IOptimization opti) {

		CopyOnWriteArrayList<NodeFilteringEvent> filteringEvents = new CopyOnWriteArrayList<NodeFilteringEvent>();
		opti.getOptimizationEvents().nodeFiltering.subscribe(filteringEvents::add);

		return filteringEvents;
	}

	/**
	 * The first run places all pillars, resources and nodes. The second run starts a fresh
	 * optimization with only the resources and the node leftovers of the first, so the second item
	 * shows how many of them can still be placed. Both runs use curMaxCareTimer as their overtime
	 * bound.
	 */
	public static OvertimeExchangeItems createSmartExchangeItem(BucketEntityCreator creator,
			IPropertyProvider fp,
			Duration curMaxCareTimer) {
		IEntityCostAssessor ca = createCostAssessor(fp, creator.isUseZeroBackupElementConnector(),
				creator.getNodeEdgeConnector());
		IOptimization opti = createOptimization(ca);

		creator.getPillars().forEach(opti::addElement);
		creator.getResources2().forEach(opti::addElement);
		creator.getNodes2().forEach(opti::addElement);
		opti.setOptimizationRunIdent("RUN-Max-Overtime-Seconds=" + curMaxCareTimer.toSeconds());

		TypeDictionaryManager.applyInitialStartupAutoDict(opti);

		// Starting entity that the construction algorithm improves, created by this optimization's
		// own entity arranger with this assessor's unassigner.
		IEntity en = opti.getOptimizationSetup().getEntityArranger()
				.createEntity(fp, ca, ca.getUnassignNodeManager(), opti);

		ReassignOperator reassigner = createReassigner();
		// The first run bounds both lazy and validation overtime by the same value; the second run
		// sets only the lazy one.
		reassigner.setForceLazy(creator.isDefaultReassign());
		reassigner.setMaxLazyOvertime(curMaxCareTimer);
		reassigner.setMaxValidationOvertime(curMaxCareTimer);

		SmartConstructionAlgorithm c = new SmartConstructionAlgorithm(ca, opti,
				new DefaultSavingsDefiner(ca, ca.getNodeConnector()),
				reassigner, false);

		c.init();
		c.setInitialEntities(List.of(en));

		// Subscribed after init but before run, so rejections raised during the run are captured.
		List<NodeFilteringEvent> filteringEvents = collectNodeFilteringEvents(opti);

		c.run();
		IEntity bestEn = c.getCurrentBestEntity();
		// Marking the best entity unassessed makes assess evaluate it anew before its unassigned
		// nodes are read.
		bestEn.setIsUnassessed(true);
		ca.assess(bestEn, true);

		// The unassigner can still list nodes that the best entity holds, so the list is filtered
		// against bestEn just after.
		List<IOptimizationElement> leftOvers = ca.getUnassignNodeManager().getUnassignedNodes();
		//
		// 1st Result gathered
		//

		leftOvers = filterUnassignedElements(leftOvers, bestEn);

		// Second run: only the resources and the nodes left over by the first run
		IEntityCostAssessor ca2 = createCostAssessor(fp, creator.isUseZeroBackupElementConnector(),
				creator.getNodeEdgeConnector());

		// A separate assessor and optimization keep the second run's unassigned list apart from
		// the first run's.
		IOptimization opti2 = createOptimization(ca2);

		creator.getResources2().forEach(opti2::addElement);
		// Pillars are not added again and non-node leftovers are dropped, so the second run only
		// tries to place the first run's left-over nodes on all resources.
		leftOvers.stream()
				.filter(INode.class::isInstance)
				.map(INode.class::cast)
				.forEach(opti2::addElement);

		// The Sec- prefix tells the second run apart from the first in the run ident.
		opti2.setOptimizationRunIdent("Sec-RUN-Max-Overtime-Seconds=" + curMaxCareTimer.toSeconds());

		IEntity en2 = opti2.getOptimizationSetup().getEntityArranger()
				.createEntity(fp, ca2, ca2.getUnassignNodeManager(), opti2);

		ReassignOperator reassigner2 = createReassigner();
		reassigner2.setForceLazy(creator.isDefaultReassign());
		reassigner2.setMaxLazyOvertime(curMaxCareTimer);

		SmartConstructionAlgorithm c2 = new SmartConstructionAlgorithm(ca2, opti2,
				new DefaultSavingsDefiner(ca2, ca2.getNodeConnector()),
				reassigner2, false);

		c2.init();
		c2.setInitialEntities(List.of(en2));

		List<NodeFilteringEvent> filteringEvents2 = collectNodeFilteringEvents(opti2);

		c2.run();
		IEntity bestEn2 = c2.getCurrentBestEntity();
		bestEn2.setIsUnassessed(true);
		ca2.assess(bestEn2, true);

		List<IOptimizationElement> leftOvers2 = ca2.getUnassignNodeManager().getUnassignedNodes();
		//
		// 2nd Result gathered
		//

		leftOvers2 = filterUnassignedElements(leftOvers2, bestEn2);

		// Flattens every reason across events, drops those without a node and groups them by node
		// id in first-seen order; two events each naming node A give A one list holding both
		// reasons.
		Map<String, List<INodeFilterReason>> unassignedNodeReasonsMap = filteringEvents
				.stream()
				.map(NodeFilteringEvent::getFilterReasons)
				.filter(Objects::nonNull)
				.flatMap(List::stream)
				.filter(x -> x.getNode() != null)
				.collect(Collectors.groupingBy(
						x -> x.getNode().getId(),
						LinkedHashMap::new,
						Collectors.toList()));
		// Nodes the best entity ended up holding lose their reasons, so only reasons for
		// still-unassigned nodes remain.
		unassignedNodeReasonsMap = filterUnassignedReasons(unassignedNodeReasonsMap, bestEn);

		OvertimeExchangeItem first = OvertimeExchangeItem.builder()
				.setEntity(bestEn)
				.setMaxOvertime(curMaxCareTimer)
				.setOptimization(opti)
				.addAllLeftOvers(leftOvers)
				.putAllLeftOverReasons(unassignedNodeReasonsMap)
				.build();

		// Unlike the first map, the reasons of one event stay together even when they name other
		// nodes. When two events share a first node, the merge function concatenates their lists
		// into a new list, and events with empty reason lists are skipped.
		final Map<String, List<INodeFilterReason>> secondmap;

		// Reasons of the second run, keyed by the node of the first reason of each event
		secondmap = filterUnassignedReasons(
				filteringEvents2
						.stream()
						.map(NodeFilteringEvent::getFilterReasons)
						.filter(Objects::nonNull)
						.filter(x -> !x.isEmpty() && x.get(0).getNode() != null)
						.collect(Collectors.toMap(x -> x.get(0).getNode().getId(),
								Function.identity(),
								(a, b) -> {
									List<INodeFilterReason> m = new ArrayList<>(a);
									m.addAll(b);
									return m;
								})),
				bestEn2);

		OvertimeExchangeItem second = OvertimeExchangeItem.builder()
				.setEntity(bestEn2)
				.setMaxOvertime(curMaxCareTimer)
				.setOptimization(opti2)
				.addAllLeftOvers(leftOvers2)
				.putAllLeftOverReasons(secondmap)
				.build();

		// Pairs the main item with the injection item; createSmartExchangeItems adds the
		// throw-away items afterwards.
		OvertimeExchangeItems e = OvertimeExchangeItems.builder()
				.setMainItem(first)
				.setWithLeftOverInjectionItem(second)
				.build();
		return e;
	}

	/**
	 * Clustering runs once and is reused for every max overtime. Nodes left by the main clustering
	 * are clustered again without pillars, and those still left become the throw-away items of
	 * every pair.
	 */
	public static List<OvertimeExchangeItems> createClusterExchangeItems(BucketEntityCreator creator,
			IPropertyProvider fp) {
		// This assessor serves only the two clustering passes; each buildClusterExchangeItem call
		// builds its own.
		IEntityCostAssessor ca = createCostAssessor(fp, creator.isUseZeroBackupElementConnector(),
				creator.getNodeEdgeConnector());

		ClusterPicker2 mainPicker = new DefaultClusterAnalyzer(fp);
		List<IElementsCluster> mainClusters = mainPicker.clusterResources(ca, creator.getResources2(), creator.getNodes2(),
				creator.getPillars());
		// Get unassigned and create new cluster
		List<IOptimizationElement> unassignedNodes = mainPicker.getClusterAlgorithm().getOptimizationElements();

		// Second pass over the elements the main pass left unassigned, with an empty pillar list.
		ClusterPicker2 orphanPicker = new DefaultClusterAnalyzer(fp);
		List<IElementsCluster> orphanClusters = orphanPicker.clusterResources(ca, creator.getResources2(),
				unassignedNodes, new ArrayList<>());
		List<IOptimizationElement> secondOrderLeftovers = orphanPicker.getClusterAlgorithm().getOptimizationElements();

		if (secondOrderLeftovers.isEmpty()) {
			logger.debug("No secondOrderLeftovers");
		} else {
			logger.debug("secondOrderLeftovers: " + secondOrderLeftovers);
		}

		List<OvertimeExchangeItems> results = new ArrayList<>();

		for (Duration maxOvertimeForInjection : creator.getMaxOvertimes()) {
			OvertimeExchangeItems sec = buildClusterExchangeItem(fp, mainClusters, orphanClusters, creator.getResources2(),
					maxOvertimeForInjection,
					creator.getNodeEdgeConnector(),
					creator.isUseZeroBackupElementConnector());

			sec = sec.withThrowAwayItems(secondOrderLeftovers);

			results.add(sec);
		}

		return results;

	}

	/**
	 * Stream toList gives an unmodifiable list; failed assessments are skipped rather than failing
	 * the whole batch.
	 */
	public static List<JoinedSoftAssessmentResult> assessAllExchangeItems(
			List<OvertimeExchangeItems> exchangeItems,
			ICostAdvantagesInterpreter myInterpreter) {

		List<JoinedSoftAssessmentResult> results = exchangeItems.stream()
				.map(x -> assessExchangeItem(x, myInterpreter))
				.filter(Optional::isPresent)
				.map(Optional::get)
				.toList();

		return results;
	}

	/**
	 * Only the first item's result, leftovers and reasons are assessed, plus the pair's throw-away
	 * items; the second item is not read here.
	 */
	public static Optional<JoinedSoftAssessmentResult> assessExchangeItem(OvertimeExchangeItems exchangeItem,
			ICostAdvantagesInterpreter myInterpreter) {
		IOptimizationResult result = exchangeItem.getFirst().toResult();

		List<String> throwAwayItemIds = exchangeItem.getThrowAwayItems()
				.stream()
				.map(IOptimizationElement::getId)
				.toList();

		List<String> unassignedItemIds = exchangeItem.getFirst().getLeftOvers()
				.stream()
				.map(IOptimizationElement::getId)
				.toList();
		// Reasons of all leftover nodes are flattened and de-duplicated by equals; only
		// NodeFilterReason instances are converted, so other reason types are dropped.
		List<NodeAutoFilterReason> unassignedItemFilterReasons = exchangeItem.getFirst()
				.getLeftOverReasons()
				.entrySet()
				.stream()
				.map(Map.Entry::getValue)
				.flatMap(List::stream)
				.distinct()
				.filter(x -> x instanceof NodeFilterReason)
				.map(x -> (NodeFilterReason) x)
				.map(ConvertOptimization::toNodeAutoFilterReason)
				.toList();

		return createJoinedResult(exchangeItem.getFirst().getOptimization(),
				result,
				throwAwayItemIds,
				unassignedItemIds,
				unassignedItemFilterReasons,
				myInterpreter);
	}

	/**
	 * Empty when the advantages test gives nothing or the interpreter gives no report. A report
	 * without job metadata is returned unchanged; otherwise its metadata gains filter data holding
	 * the ids and reasons.
	 */
	public static Optional<JoinedSoftAssessmentResult> createJoinedResult(IOptimization opti,
			IOptimizationResult result,
			List<String> throwAwayItemIds,
			List<String> unassignedItemIds,
			List<NodeAutoFilterReason> unassignedItemFilterReasons,
			ICostAdvantagesInterpreter myInterpreter) {

		Optional<IsolatedJobAdvantageResult> testResult = JobAdvantagesController.test(result);

		if (testResult.isPresent()) {
			IsolatedJobAdvantageResult advRes = testResult.get();
			Optional<JoinedSoftAssessmentResult> reportOpt = myInterpreter.createReportWithResult(opti, advRes,
					result);

			return reportOpt.map(res -> {
				Optional<JobMetaData> jobMetaDataOpt = res.jobMetaData();
				if (jobMetaDataOpt.isPresent()) {

					JobMetaFilterData filterData = JobMetaFilterData.builder()
							.addAllThrowAwayItemIds(throwAwayItemIds)
							.addAllUnassignedItemIds(unassignedItemIds)
							.addAllUnassignedItemReasons(unassignedItemFilterReasons)
							.build();

					JobMetaData jobMetaData = jobMetaDataOpt.get().withFilterData(filterData);

					JoinedSoftAssessmentResult result2 = res.withJobMetaData(jobMetaData);
					return result2;
				}
				return res;
			});

		} else {
			logger.debug("Creating report failed!");
		}
		return Optional.empty();
	}

	/**
	 * Each call builds a new NodeUnassigner and assessor but mutates the given connector: passing
	 * true sets a ZeroBackupElementConnector on it, and passing false leaves any earlier setting
	 * in place.
	 */
	public static IEntityCostAssessor createCostAssessor(IPropertyProvider fp,
			boolean isUseZeroBackupElementConnector,
			INodeEdgeConnector nodeEdgeConnector) {
		if (isUseZeroBackupElementConnector) {
			nodeEdgeConnector.setBackupElementConnector(new ZeroBackupElementConnector());
		}
		INodeUnassigner na = new NodeUnassigner();
		IEntityCostAssessor ca = new DefaultEntityCostAssessor(fp, nodeEdgeConnector, na);
		return ca;
	}

	/**
	 * Silent reassigner whose auto filter stays active, so its rejections reach the node filtering
	 * events from which leftover reasons are built.
	 */
	public static ReassignOperator createReassigner() {
		ReassignOperator reassigner = new ReassignOperator();
		reassigner.setSilent(true);

		boolean muteAutoFilter = false;

		reassigner.setSilentAutoFilter(muteAutoFilter);

		if (muteAutoFilter) {
			logger.debug("The Reassigner has a muted AutoFilter. Rejection reasons can not be extracted!");
		}

		return reassigner;
	}

	/**
	 * Builds the main item from the merged main-cluster entities, and the injection item by
	 * reassigning orphan-cluster nodes into a copy of that main entity.
	 */
	public static OvertimeExchangeItems buildClusterExchangeItem(IPropertyProvider fp,
			List<IElementsCluster> mainClusters,
			List<IElementsCluster> orphanClusters, List<IResource> ress, Duration maxOvertimeForInjection,
			INodeEdgeConnector nodeEdgeConnector, boolean isUseZeroBackupElementConnector) {
		Duration curMaxCareTimer = maxOvertimeForInjection;
		IEntityCostAssessor ca = createCostAssessor(fp, isUseZeroBackupElementConnector, nodeEdgeConnector);
		IOptimization opti = createOptimization(ca);
		opti.setOptimizationRunIdent("RUN-Max-Overtime-Seconds=" + curMaxCareTimer.getSeconds());
		// With no base entity, each cluster gets its own new entity over just its own resources.
		List<IEntity> subens = createSubEntities(Optional.empty(), fp, ca, mainClusters, curMaxCareTimer);

		collectNodeFilteringEvents(opti);

		// Merging over all resources puts the routes of every cluster into one master entity,
		// which ca assesses.
		IEntity en = mergeSubEntities(subens, ress, ca);

		// Replaces the entity's unassigner with one that omits the nodes the entity holds, before
		// leftovers are gathered.
		unassignLeftoverNodes(en);
		List<IOptimizationElement> leftOvers = ca.getUnassignNodeManager().getUnassignedNodes();
		//
		// 1st Result gathered
		//
		OvertimeExchangeItem first = OvertimeExchangeItem.builder()
				.setEntity(en)
				.setMaxOvertime(curMaxCareTimer)
				.setOptimization(opti)
				.addAllLeftOvers(filterUnassignedElements(leftOvers, en))
				.build();

		// Left over entity

		IEntityCostAssessor ca2 = createCostAssessor(fp, false, nodeEdgeConnector);

		// Every orphan cluster reassigns into this same copy, so orphanSubens holds it once per
		// cluster; with no orphan clusters the copy itself is merged.
		IEntity injectEn = en.copy();
		List<IEntity> orphanSubens = createSubEntities(Optional.of(injectEn), fp, ca2, orphanClusters, curMaxCareTimer);
		// Merged with ca rather than ca2; mergeRouteMap skips elements already on a master route,
		// so the repeated copy adds its elements only once.
		IEntity en2 = mergeSubEntities(
				orphanSubens.isEmpty() ? List.of(injectEn) : orphanSubens,
				ress,
				ca);

		unassignLeftoverNodes(en2);
		List<IOptimizationElement> leftOvers2 = ca2.getUnassignNodeManager().getUnassignedNodes();
		//
		// 2nd Result gathered
		//

		IOptimization opti2 = createOptimization(ca2);
		// opti2 is created after en2 is built and serves only as the optimization attached to the
		// second item.
		opti2.setOptimizationRunIdent("RUN-Max-Overtime-Seconds=" + curMaxCareTimer.toSeconds());

		OvertimeExchangeItem second = OvertimeExchangeItem.builder()
				.setEntity(en2)
				.setMaxOvertime(curMaxCareTimer)
				.setOptimization(opti2)
				.addAllLeftOvers(filterUnassignedElements(leftOvers2, en2))
				.build();

		OvertimeExchangeItems t = OvertimeExchangeItems.builder()
				.setMainItem(first)
				.setWithLeftOverInjectionItem(second)
				.build();
		return t;
	}

	/**
	 * Reads the entity's own unassigner, drops the nodes the entity holds and installs a fresh
	 * NodeUnassigner with the rest; unassigned A and B with B on a route leave only A.
	 */
	public static void unassignLeftoverNodes(IEntity en) {
		List<IOptimizationElement> leftOver = filterUnassignedElements(
				en.getJoinedDetailController().getUnassignNodeManager().getUnassignedNodes(), en);

		INodeUnassigner na = new NodeUnassigner();
		na.addUnassignedNodes(leftOver);

		en.getJoinedDetailController().setUnassignNodeManager(na);
	}

	/**
	 * Keeps elements whose id the entity does not hold and returns a new mutable ArrayList; the
	 * input list is not changed.
	 */
	public static List<IOptimizationElement> filterUnassignedElements(List<IOptimizationElement> unassignedNodes,
			IEntity en) {
		return unassignedNodes.stream()
				.filter(x -> !en.hasNode(x.getId()))
				.collect(Collectors.toCollection(ArrayList<IOptimizationElement>::new));
	}

	/**
	 * Drops entries for node ids the entity holds and returns a new map with no ordering
	 * guaranteed.
	 */
	public static Map<String, List<INodeFilterReason>> filterUnassignedReasons(
			Map<String, List<INodeFilterReason>> unassignedNodeReasonsMap, IEntity en) {
		return unassignedNodeReasonsMap.entrySet().stream()
				.filter(x -> !en.hasNode(x.getKey()))
				.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
	}

	/**
	 * Wires a fresh optimization to the assessor: the setup back-reference, a scheme using the
	 * assessor, and the assessor's property provider, node connector and unassigner, so both share
	 * one unassigned list; default streamers are attached last.
	 */
	private static IOptimization createOptimization(IEntityCostAssessor ca) {
		IOptimization opti = new Optimization();
		opti.getOptimizationSetup().setOptimization(opti);
		opti.setOptimizationScheme(new DefaultOptimizationScheme(opti));
		opti.getOptimizationScheme().setCostAssessor(ca);

		opti.getOptimizationSetup().setPropertyProvider(ca.getPropertyProvider());
		opti.setNodeConnector(ca.getNodeConnector());
		opti.setUnassignNodeManager(ca.getUnassignNodeManager());

		AbstractOptimizationSetup.attachDefaultStreamers(opti.getOptimizationSetup(),
				opti.getOptimizationSetup().getEntityArranger(), ca.getPropertyProvider());

		return opti;

	}

	/**
	 * One reassigner with the overtime bound serves all clusters in order; with a base entity,
	 * every returned element is that same entity.
	 */
	public static List<IEntity> createSubEntities(Optional<IEntity> baseEntity, IPropertyProvider fp,
			IEntityCostAssessor ca, List<IElementsCluster> clusters, Duration curMaxCareTimer) {
		ReassignOperator reassigner = createReassigner();
		reassigner.setMaxLazyOvertime(curMaxCareTimer);

		return clusters.stream()
				.map(x -> createEntityFromCluster(baseEntity, fp, ca, x, reassigner))
				.toList();
	}

	/**
	 * Resource ids in ress must be unique, else toMap throws on the duplicate key. Every
	 * sub-entity route must match a master key, else mergeRouteMap gets a null route.
	 */
	public static IEntity mergeSubEntities(List<IEntity> subens, List<IResource> ress, IEntityCostAssessor ca) {

		IEntity masterEntity = createEmptyEntity(ress);

		// Routes keyed by resource id plus working hours index, joined by "#"
		Map<String, ILogicEntityRoute> masterRouteMap = masterEntity.getRoutes()
				.stream()
				.collect(Collectors.toMap(
						x -> x.getCurrentVisitingResource().getId() + "#" + x.getCurrentVisitingResourceWorkingHoursIndex(),
						Function.identity()));

		subens.forEach(x -> x.setIsUnassessed(true));
		mergeSubEntityRoutes(masterRouteMap, subens);

		// The master is marked unassessed so that assess evaluates the merged routes anew.
		masterEntity.setIsUnassessed(true);
		ca.assess(masterEntity, true);

		return masterEntity;

	}

	private static IEntity createEntityFromCluster(Optional<IEntity> baseEntity, IPropertyProvider fp, IEntityCostAssessor ca,
			IElementsCluster cl, ReassignOperator reassigner) {

		// Cluster members are filtered by type, so elements that are neither resources nor nodes
		// are ignored.
		List<IResource> currentResources = cl.getResources().stream()
				.filter(IResource.class::isInstance)
				.map(IResource.class::cast)
				.toList();
		List<INode> curNodes = cl.getNodes().stream()
				.filter(INode.class::isInstance)
				.map(INode.class::cast)
				.toList();

		return createEntity2(baseEntity, fp, ca, currentResources, curNodes, reassigner);
	}

	private static IEntity createEntity2(Optional<IEntity> baseEntity, IPropertyProvider fp, IEntityCostAssessor ca,
			List<IResource> curRess, List<INode> curNodes,
			ReassignOperator reassigner) {

		IEntity en;
		// A given base entity is reused and changed in place, and it is marked unassessed before
		// nodes are added to it.
		if (baseEntity.isEmpty()) {
			en = createEmptyEntity(curRess);
		} else {
			en = baseEntity.get();
			en.setIsUnassessed(true);
		}

		// Passed to every reassignNode call to mute its target score checks.
		boolean muteTargetScoreChecks = true;

		// Sort nodes
		List<INode> sortedNodes = curNodes.stream()
				.sorted(nodeDurationComparator)
				.toList();

		// Nodes are reassigned one by one in ratio order, so nodes with little window time per
		// visit claim route positions before more flexible ones.
		sortedNodes.stream()
				.filter(INode.class::isInstance)
				.map(INode.class::cast)
				.forEach(x -> reassigner.reassignNode(en, x, ca, ca.getUnassignNodeManager(), muteTargetScoreChecks,
						false));

		return en;
	}

	private static IEntity createEmptyEntity(List<IResource> ress) {
		IEntity en = new Entity();

		// One route per resource and working hours entry
		int c = 0;
		for (IResource res : ress) {
			for (int i = 0; i < res.getDutyHours().size(); i++) {
				ILogicEntityRoute route = new LogicEntityRoute();
				// Route ids run from 0 across all resources: resources with 2 and 1 duty hours
				// give routes 0 and 1 for the first (indexes 0 and 1) and route 2 for the second.
				// A resource without duty hours gets no route.
				route.setRouteId(c++);
				route.setRouteStart(res);
				route.setRouteTermination(res);
				route.setCurrentVisitingResource(res, i);

				en.addRoute(route);
			}
		}
		return en;
	}

	// Total duty hours length per visit duration, both in whole seconds (integer division)
	private static double computeNodeRatio(INode x) {
		// The added second keeps bd above zero for visits under a second. A 30-minute visit gives
		// bd 1801 and an 8-hour window gives 28800, so 28800 / 1801 yields 15 before widening to
		// 15.0.
		long bd = x.getBaseVisitDurationMillis() / 1000l + 1l;
		long sum = x.getDutyHours().stream()
				.mapToLong(y -> y.getTimeWindow().getStart2EndDurationMillis())
				.sum()
				/ 1000l;
		return sum / bd;
	}

	/**
	 * For each sub route, adds to the master route of the same resource and working hours index
	 * only the pillars and elements it lacks, appended in sub-route order, then marks that master
	 * route unassessed.
	 */
	private static void mergeRouteMap(Map<String, ILogicEntityRoute> masterRouteMap, IEntity subEn) {
		for (ILogicEntityRoute subR : subEn.getRoutes()) {
			ILogicEntityRoute r = masterRouteMap.get(
					subR.getCurrentVisitingResource().getId() + "#" + subR.getCurrentVisitingResourceWorkingHoursIndex());

			List<IPillarNode> newPillars = new ArrayList<>(subR.getRoutePillars());
			newPillars.removeAll(r.getRoutePillars());

			List<IOptimizationElement> newNoneOptimizables = new ArrayList<>(subR.getRouteNoneOptimizableElements());
			newNoneOptimizables.removeAll(r.getRouteNoneOptimizableElements());

			List<IOptimizationElement> newOptimizables = new ArrayList<>(subR.getRouteOptimizableElements());
			newOptimizables.removeAll(r.getRouteOptimizableElements());

			r.addRoutePillars(newPillars);
			r.addAllToNoneOptimizableElements(newNoneOptimizables);
			r.addAllToOptimizableElements(newOptimizables);
			r.setIsUnassessed(true);
		}

	}

	private static void mergeSubEntityRoutes(Map<String, ILogicEntityRoute> masterRouteMap, List<IEntity> subens) {
		for (IEntity x : subens) {
			mergeRouteMap(masterRouteMap, x);
		}
	}

	/**
	 * Each modification applies its filter and modification through ConstraintHelper to the nodes
	 * first and then the pillars; with no merges nothing changes.
	 */
	public static void applyConstraintRules(BucketEntityCreator creator) {
		Optional<InputModification> optMerges = creator.getOptionalMerges();
		if (optMerges.isEmpty()) {
			return;
		}

		InputModification im3 = optMerges.get();

		im3.getModifications().stream().forEach(y -> {
			ConstraintHelper.modifyConstraints(creator.getNodes2(), y.getConstraintFilter(), y.getModification());
			ConstraintHelper.modifyConstraints(creator.getPillars(), y.getConstraintFilter(), y.getModification());
		});

	}

	@Value.Immutable
	public static abstract class PairedResults {
		@Value.Parameter
		public abstract OvertimeExchangeItem getFirst();

		@Value.Parameter
		public abstract OvertimeExchangeItem getSecond();

		@Value.Parameter
		public abstract List<IOptimizationElement> getElements();
	}

	/**
	 * Bundles an entity, overtime, elements, filter reasons and optimization; toResult wraps the
	 * entity and optimization into an OptimizationResult.
	 */
	@Value.Immutable
	public static abstract class EvaluationContext {
		@Value.Parameter
		public abstract IEntity getBaseEntity();

		@Value.Parameter
		public abstract Duration getDuration();

		@Value.Parameter
		public abstract List<IOptimizationElement> getElements();

		@Value.Parameter
		public abstract Map<String, List<INodeFilterReason>> getFilterReasons();

		@Value.Parameter
		public abstract IOptimization getOptimization();

		public IOptimizationResult toResult() {
			return new OptimizationResult(getBaseEntity(), getOptimization());
		}
	}

	/**
	 * Selects the construction path taken by createExchangeItems.
	 */
	public static enum ConstructionMode {
		REASSIGN,
		SMART_SAVINGS;
	}

	@Value.Immutable
	public static abstract class AbstractInputModification {
		@Value.Parameter
		public abstract List<ConstraintNodeInputModification> getStages();

		@Value.Immutable
		public static abstract class AbstractConstraintNodeInputModification {
			@Value.Default
			public Predicate<IConstraint> getConstraintFilter() {
				return ConstraintHelper.acceptNone;
			}

			@Value.Default
			public UnaryOperator<IConstraint> getModification() {
				return ConstraintHelper::keepConstraint;
			}
		}

	}
}
