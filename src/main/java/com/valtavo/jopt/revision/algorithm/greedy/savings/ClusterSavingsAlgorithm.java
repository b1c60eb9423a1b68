/*
 * Builds a starting solution for one input entity with a cluster-based savings heuristic. It
 * clusters the nodes, gives each cluster node its own one-element route, and greedily merges those
 * routes into the per-duty-hour routes of the cluster's resources, in the order set by
 * SavingComparator. prepareRun must run first: it creates one empty route per resource duty hour
 * in a new best entity, optionally assigns zone codes per cluster, computes each cluster's savings
 * and fills the node-to-route maps. Each performSingleStep asks every cluster's deputy for its
 * next resource visit and fills that route with feasible merges. A round ends when every deputy is
 * exhausted, and preferred-day windows widen from round to round. settleRun passes unmerged and
 * unclustered nodes to the reassigner and then arranges entity conditions.
 */
package com.valtavo.jopt.revision.algorithm.greedy.savings;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker2;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.revision.algorithm.greedy.smart.clustering.NodeClusterAssigner;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.ErrorCodeValidationSetting;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.firstentitycreation.EntityConditionArranger;
import com.valtavo.jopt.framework.firstentitycreation.IEntityConditionArranger;
import com.valtavo.jopt.framework.firstentitycreation.PillarDroper;
import com.valtavo.jopt.framework.firstentitycreation.reassign.ReassignOperator;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumber;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberQualification;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.checker.AssessingRouteFeasibilityChecker;
import com.valtavo.jopt.revision.algorithm.greedy.savings.checker.RouteChecker;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.DefaultSavingsCalculator;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.Saving;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.SavingComparator;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.SavingsCalculator;
import com.valtavo.jopt.revision.algorithm.greedy.savings.connection.LikelyConnectionMapper;
import com.valtavo.jopt.revision.algorithm.greedy.util.EntityImprover;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.operator.move.Single2OptOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClusterSavingsAlgorithm extends AbstractOptimizationAlgorithm {
	
	/**
	 * getTitle returns the same text as a literal, so the two must be changed together.
	 */
	public static final String ALGORITHM_TITLE = "MultiAttemptMultiLayerParallelMultiDimensionalHybridSavingsAlgo";
	private IEntity originalEntity;
	private IEntity bestEntity;
	/**
	 * Attempt limit passed to Single2OptOperator.evaluateRouteMove after each successful append
	 * and in countFeasibleRoutes.
	 */
	private static final int maxAttempts = 60;
	private List<IOptimizationElement> resources = new ArrayList();
	/**
	 * Holds only INode instances, because addNodes filters by type; prepareRun reads it only to
	 * decide jointVisitMode.
	 */
	private List<IOptimizationElement> nodes = new ArrayList();
	private List<IElementsCluster> clusters = new ArrayList();
	private List<IPillarNode> pillars = new ArrayList();
	private SavingsCalculator savingsDefiner;
	private IEntityConditionArranger conditionArranger = new EntityConditionArranger();
	private RouteChecker routeChecker;
	private int iterations = 0;
	/**
	 * Maps each resource to the index of its first route in the best entity. Its duty-hour routes
	 * are consecutive, so duty hour w of a resource lives at index + w.
	 */
	private Map<IResource, Integer> resourceRouteIndex;
	/**
	 * Elements the clustering step could not place; settleRun joins them with the unmerged nodes
	 * for reassignment.
	 */
	private List<IOptimizationElement> unassignedElements = new ArrayList();
	/**
	 * Pillars that PillarDroper could not place; they are unassigned at the end of
	 * reassignLeftOverNodes.
	 */
	private List<IPillarNode> nonDroppedPillars = new ArrayList();
	private ReassignOperator reassigner = new ReassignOperator();
	/**
	 * Number of completed rounds; it also sets the width of the preferred-day window in
	 * applyPreferredDayHours.
	 */
	private int currentRound = 0;
	/**
	 * After this many rounds performSingleStep does nothing. In the last round (roundLimit - 1),
	 * preferred-day nodes get their temporary activation reset instead of a limited set.
	 */
	int roundLimit = 10;
	/**
	 * True when any node uses joint visit duration. While it is set, savings get the joint-visit
	 * bonus and merges in processClusterSavings are limited to joint-visit pairs. It is cleared
	 * after the first completed round.
	 */
	private boolean jointVisitMode = false;
	private static final Logger logger = LogManager.getLogger(ClusterSavingsAlgorithm.class);
	/**
	 * Exclusive upper bound on a saving's trigger value for that saving to join a joint-visit
	 * group.
	 */
	private final double jointVisitRadius;

	// sorts nodes by descending importance
	public static final Comparator<INode> BY_IMPORTANCE_DESCENDING = (first, second) -> {
		// The arguments are compared in reverse order: with importances 5 and 2, compare(2, 5) is
		// negative, so the node with 5 sorts first.
		double importance = first.getImportance();
		return Double.compare(second.getImportance(), importance);
	};

	public ClusterSavingsAlgorithm(IEntityCostAssessor ca, IOptimization opti, SavingsCalculator savingsDefiner) {
		super(ca, opti);
		this.savingsDefiner = savingsDefiner;
		// Read once at construction, so the assessor's property provider must already be available
		// here.
		jointVisitRadius = ca.getPropertyProvider().getPropertyProviderHelper()
				.getJointVisitDurationMaxRadiusMeter();
	}

	public ClusterSavingsAlgorithm(IEntityCostAssessor ca, IOptimization opti) {
		// Uses the default calculator, built on the assessor's own node connector.
		this(ca, opti, new DefaultSavingsCalculator(ca, ca.getNodeConnector()));
	}

	@Override
	public String getTitle() {
		return "MultiAttemptMultiLayerParallelMultiDimensionalHybridSavingsAlgo";
	}

	@Override
	public void prepareRun(List<IEntity> entities) {

		// Created on every run so the checker always uses the current assessor.
		this.routeChecker = new AssessingRouteFeasibilityChecker(this.getAssessor());

		streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
				StatusCode.OPTIMIZATION_ALGO_PREPARING,
				"Preparing run of " + this.getClass().getSimpleName());

		ClusterPicker2 picker;

		// Input is checked only after the checker is created and the first status is sent, so
		// these fail before any clustering state is set.
		if (entities == null || entities.isEmpty()) {
			throw new IllegalArgumentException("Entities can not be empty or null.");
		}

		if (entities.size() > 1) {
			throw new IllegalArgumentException("Only one entity can be used as soure at a time.");
		}

		if (entities.get(0).getEntityArranger() == null) {
			throw new IllegalArgumentException("Underlying EntityArranger can not be null.");
		}

		int maxCapacity = 30;
		int minCapacity = 30;

		// NOTE: OPTI MIRGHT NOT HAVE BEEN SET YET.
		if (this.getOptimization() != null) {
			// Without an optimization, both the picker and its assigner use a
			// DefaultPropertyProvider instead of the optimization's settings.
			picker = new ClusterPicker(
					this.getOptimization().getPropertyProvider(),
					new NodeClusterAssigner(this.getOptimization().getPropertyProvider()));
		} else {
			picker = new ClusterPicker(new DefaultPropertyProvider(),
					new NodeClusterAssigner(new DefaultPropertyProvider()));
		}

		this.setOriginalEntity(entities.get(0));

		streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
				StatusCode.OPTIMIZATION_ALGO_PREPARING, "Analyizing problem set...");

		// The picker is used again later for its resources and for the elements its cluster
		// algorithm left over.
		this.setClusters(picker.clusterEntity(this.getAssessor(), this.getOriginalEntity()));

		streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
				StatusCode.OPTIMIZATION_ALGO_PREPARING,
				"Picker found " + this.getClusters().size() + " clusters");

		this.getClusters().forEach(cluster -> {
			streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
					StatusCode.OPTIMIZATION_ALGO_PREPARING,
					"Current Cluster count: " + cluster.getNodes().size());
		});

		if (!picker.getClusterAlgorithm().getOptimizationElements().isEmpty()) {
			streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
					StatusCode.OPTIMIZATION_ALGO_PREPARING,
					"Picker found " + picker.getClusterAlgorithm().getOptimizationElements().size()
							+ " elements that were not assigned. This elemets will be added to unassigner.");
			// Keeps a reference to the picker's own list instead of copying it.
			this.unassignedElements = picker.getClusterAlgorithm().getOptimizationElements();
		}

		streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
				StatusCode.OPTIMIZATION_ALGO_PREPARING, "Creating intitial solution...");

		this.addNodes(new ArrayList<>(this.getOriginalEntity().getEntityArranger().getNodesSet()));

		// A single joint-visit node is enough to switch the whole run into joint-visit mode.
		this.jointVisitMode = this.nodes
				.stream()
				.filter(e -> e instanceof INode)
				.map(e -> (INode)e)
				.anyMatch(INode::isUseJointVisitDuration);

		this.addResources(new ArrayList<>(picker.getClusterResources()));
		this.setPillars(new ArrayList<>(this.getOriginalEntity().getEntityArranger().getPillars()));

		// Sized by resource count, because buildInitialRoutes adds at most one entry per resource.
		resourceRouteIndex = new HashMap<>(this.getResources3().size());
		this.buildInitialRoutes(this.getResources3());

		// Runs after buildInitialRoutes so the multi-constraints sync against the new best entity,
		// not the input entity.
		applyMultiConstraints(
				this.getResources3()
						.stream()
						.map(e -> (IResource) e)
						.collect(Collectors.toList()),
				this.getBestEntity());

		// pillars that are not attached to any resource yet get dropped into the routes
		final List<IPillarNode> unassingedPillars = this.getPillars3().stream()
				.filter(e -> e.getLastKnownAttachedAndRemovedResIds().isEmpty())
				.collect(Collectors.toList());

		if (!unassingedPillars.isEmpty()) {
			logger.debug("Dropping pillars...");
			PillarDroper pillarDroper = new PillarDroper();
			// Pillars are dropped into the freshly built best entity. Routes that receive one are
			// no longer empty, so mergeSavingsIntoRoute will not seed them.
			boolean allDroped = pillarDroper.dropPillars(this.getBestEntity(), unassingedPillars, this.getAssessor(),
					ErrorCodeValidationSetting.builder().build());

			if (!allDroped) {
				logger.debug("Not all pillars were dropped...");
				this.nonDroppedPillars = PillarDroper.getNonDroppedPillars(this.getBestEntity(), unassingedPillars);
				logger.debug("Non-dropped pillars: " + this.nonDroppedPillars);
			}

		}

		// Both stay false without an optimization, so zones are only assigned when one is set.
		boolean isAutoZone = false, isHard = false;

		if (this.getOptimization() != null) {
			isAutoZone = this.getOptimization().getPropertyProvider().getPropertyProviderHelper()
					.isClusterAutoZoneCode();
			isHard = this.getOptimization().getPropertyProvider().getPropertyProviderHelper()
					.isClusterAutoZoneCodeIsHard();
		}

		if (isAutoZone) {
			assignClusterZones(this.getClusters(), this.getAssessor(), isHard);
		}

		streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
				StatusCode.OPTIMIZATION_ALGO_PREPARING,
				"Invoking likely connections analysis..Creating likely connections map for each cluster");
		// Must run before the savings step, because calculateClusterSavings only computes savings
		// for pairs this mapper marks as likely connected.
		LikelyConnectionMapper.buildConnections(this.getAssessor().getNodeConnector(), this.getClusters());

		streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
				StatusCode.OPTIMIZATION_ALGO_PREPARING,
				"Trigger calculate cluster savings...");
		this.getClusters().forEach(this::calculateClusterSavings);

		streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
				StatusCode.OPTIMIZATION_ALGO_PREPARING,
				"Creating shuttle routes...");
		this.getClusters().forEach(this::createClusterRoutes);

		streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
				StatusCode.OPTIMIZATION_ALGO_PREPARING, "done");

		streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
				StatusCode.OPTIMIZATION_ALGO_PREPARING,
				"Assining preferred day hours...");
		// Round 0 window: preferred-day nodes may only use duty hours whose delta preferred index
		// is 0.
		this.getClusters().forEach(cluster -> applyPreferredDays(cluster, currentRound, roundLimit));

		streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
				StatusCode.OPTIMIZATION_ALGO_PREPARING, "done");

		streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
				StatusCode.OPTIMIZATION_ALGO_PREPARING,
				"Define number of iterations..");
		for (IElementsCluster cluster : this.getClusters()) {
			final int curWos = cluster.getDeputyResource().getDutyHoursCount();

			if (curWos > this.iterations) {
				this.iterations = curWos;
			}
		}

		// getNumTotalIterations reports this fixed value.
		this.iterations = 100000;

	}

	/**
	 * For each resource, every duty hour is cast to IWorkingHours and each of its
	 * multi-constraints is synced with the given entity.
	 */
	public static void applyMultiConstraints(List<IResource> ress, IEntity en) {
		ress
				.stream()
				.map(r -> r
						.getDutyHours()
						.stream()
						.map(IWorkingHours.class::cast)
						.collect(Collectors.toList()))
				.forEach(
						wohs -> wohs
								.stream()
								.forEach(woh -> woh
										.getMultiConstraints()
										.forEach(c -> c.syncItems(en))
								));
	}

	/**
	 * Builds a new Entity with one empty route per duty hour of each resource, each route starting
	 * and ending at its resource, and makes it the best entity. For example, resource A with 2
	 * duty hours and B with 3 get routes 0 and 1 and routes 2 to 4, so the index stores A to 0 and
	 * B to 2.
	 */
	private void buildInitialRoutes(final List<IOptimizationElement> ress) {

		Entity en = new Entity();

		ress
				.stream()
				.map(r -> {

					List<ILogicEntityRoute> rs = new ArrayList<ILogicEntityRoute>();

					for (int i = 0; i < r.getDutyHours().size(); i++) {

						ILogicEntityRoute curRoute = new LogicEntityRoute();

						curRoute.setCurrentVisitingResource((IResource) r, i);
						curRoute.setRouteStart(r);
						curRoute.setRouteTermination(r);

						rs.add(curRoute);
					}
					return rs;

				})
				.flatMap(List::stream)
				.forEach(en::addRoute);

		for (int i = 0; i < en.getRouteCount(); i++) {
			ILogicEntityRoute curRoute = en.getRoute(i);
			curRoute.setRouteId(i);

			// If the same resource appears twice, its first route index is kept.
			if (!this.resourceRouteIndex.containsKey(curRoute.getCurrentVisitingResource())) {
				this.resourceRouteIndex.put(curRoute.getCurrentVisitingResource(), i);
			}
		}

		this.setBestEntity(en);
	}

	/**
	 * Each cluster node gets its own one-element route, anchored at the deputy's deputy resource.
	 * node2route is the pool that merges take entries from; entries still present at settleRun are
	 * treated as left over.
	 */
	private void createClusterRoutes(IElementsCluster cluster) {
		for (IOptimizationElement cn : cluster.getNodes()) {
			ILogicEntityRoute cr = new LogicEntityRoute();
			cr.setRouteStart(cluster.getDeputyResource().getDeputyResource());
			cr.setRouteTermination(cluster.getDeputyResource().getDeputyResource());

			cr.addOptimizableElement(cn);
			cluster.getNode2route().put(cn, cr);
		}

	}

	/**
	 * With zero or one cluster nothing is zoned. Otherwise each cluster receives its position in
	 * the list as its zone code, so codes run from 0 to size - 1.
	 */
	private static void assignClusterZones(List<IElementsCluster> clusters, IEntityCostAssessor ca, boolean isHard) {
		if (clusters.isEmpty() || clusters.size() == 1) {
			return;
		}

		for (int i = 0; i < clusters.size(); i++) {
			assignZone(clusters.get(i), i, isHard);

			// Called after the constraint has been added to the resources' duty hours, so the
			// assessor sees the new zone constraint.
			ca.addMissingRestrictions(
					clusters.get(i).getResources()
							.stream()
							.map(e -> (IResource) e)
							.collect(Collectors.toList()));

		}

	}

	/**
	 * The same ZoneNumber backs both the node qualification and the constraint, and one constraint
	 * object is shared by every duty hour of the cluster's resources.
	 */
	private static void assignZone(IElementsCluster cluster, int zCode, boolean isHard) {
		ZoneNumber zCodeNum = new ZoneNumber(zCode);

		ZoneNumberQualification zq = new ZoneNumberQualification(zCodeNum);
		List<INode> clusterNodes = cluster.getNodes()
				.stream()
				.filter(e -> e instanceof INode)
				.map(e -> (INode) e)
				.collect(Collectors.toList());

		// add zone qualification to each node
		clusterNodes.stream().forEach(n -> {
			n.addQualification(zq);
		});

		ZoneNumberConstraint zc = new ZoneNumberConstraint();
		zc.addZoneCode(zCodeNum);
		zc.setIsHard(isHard);

		// add zone code constraint to each dutyhour
		cluster.getResources()
				.stream()
				.map(e -> (IResource) e)
				.collect(Collectors.toList())
				.stream()
				.forEach(r -> {
					r
							.getDutyHours()
							.stream()
							.forEach(dh -> {
								((IWorkingHours) dh).addConstraint(zc);
							});
				});
	}

	/**
	 * Computes directed savings for the cluster's nodes plus all pillars and keeps only positive
	 * ones. It then applies the joint-visit bonus if enabled and sorts the list, so the merge
	 * loops see the savings in comparator order.
	 */
	private void calculateClusterSavings(IElementsCluster cluster) {

		int index = 0;

		List<INode> nodes = cluster.getNodes()
				.stream()
				.filter(e -> e instanceof INode)
				.map(e -> (INode) e)
				.collect(Collectors.toList());

		// Every pillar of the entity is appended to each cluster's list, so pillar savings are
		// computed once per cluster.
		nodes.addAll(this.getPillars3());

		int length = nodes.size();

		this.streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
				StatusCode.OPTIMIZATION_ALGO_PREPARING,
				"Calculate individual cluster savings. Cluster size: " + length);

		for (IOptimizationElement n1 : nodes) {
			// The sublist starts at n1's own index, so self-pairs are included. With 3 nodes the
			// pairs are (0,0), (0,1), (0,2), (1,1), (1,2) and (2,2), and each is tried in both
			// directions.
			nodes.subList(index, length).forEach(n2 -> {
				boolean isFound12 = false, isFound21 = false;
				Saving cs12 = null, cs21 = null;

				if (LikelyConnectionMapper.isLikelyConnected(n1, n2, cluster)) {
					cs12 = this.getSavingsDefiner().calculateSavings(n1, n2, cluster.getDeputyResource().getDeputyResource());

					if (cs12.getSavings() > 0d) {
						cluster.addSavings(cs12);
						isFound12 = true;
					}
				}

				if (LikelyConnectionMapper.isLikelyConnected(n2, n1, cluster)) {
					cs21 = this.getSavingsDefiner().calculateSavings(n2, n1, cluster.getDeputyResource().getDeputyResource());

					if (cs21.getSavings() > 0d) {
						isFound21 = true;
						cluster.addSavings(cs21);
					}
				}

				// Both directions are linked only when both were kept, so that
				// processClusterSavings can drop the reverse of a saving that was used.
				if (isFound12 && isFound21) {
					cs12.setReverse(cs21);
					cs21.setReverse(cs12);
				}

			});
			index++;
		}

		if (this.jointVisitMode) {
			this.applyJointVisitBonus(cluster.getSavings());
		}

		Collections.sort(cluster.getSavings(), SavingComparator.savingsComparator);
		this.streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
				StatusCode.OPTIMIZATION_ALGO_PREPARING,
				"Done calculate individual cluster savings...");
	}

	/**
	 * Groups savings that connect joint-visit nodes through chains of savings below
	 * jointVisitRadius, then raises each saving in a group by group size times BONUS_SCORE. For
	 * example, a group of 3 savings adds 3000 to each of them. Each saving joins at most one
	 * group, because grouped savings are removed from unusedSavings.
	 */
	private void applyJointVisitBonus(List<Saving> savings) {

		List<Saving> unusedSavings = new ArrayList<>(savings);
		final List<List<Saving>> sameSame = new ArrayList<>();

		for (Saving s : savings) {

			if (!unusedSavings.contains(s)) {
				continue;
			}

			final ArrayList<Saving> foundSavings = new ArrayList<>();

			// Each saving here was built from the INode list in calculateClusterSavings, so this
			// cast holds.
			INode cn = (INode) s.getFromElement();

			if (!cn.isUseJointVisitDuration()) {
				continue;
			}

			// foundSavings is new for each anchor, and the search only sees savings not yet
			// grouped.
			final List<Saving> collectedSavings = this.collectConnectedSavings(cn, foundSavings, unusedSavings);
			unusedSavings.removeAll(collectedSavings);

			if (!collectedSavings.isEmpty()) {
				sameSame.add(collectedSavings);
			}
		}

		int BONUS_SCORE = 1000;

		sameSame.forEach(sames -> {
			final int multi = sames.size();
			sames.forEach(sa -> {
				sa.setSavings(sa.getSavings() + multi * BONUS_SCORE);
			});
		});

	}

	/**
	 * Flood fill over savings: it adds every qualifying saving that touches the anchor, then
	 * recurses on both ends of each new one. It stops because each call only adds savings missing
	 * from alreadyFound, and a call that finds none returns at once. The result is alreadyFound
	 * itself, mutated in place.
	 */
	public List<Saving> collectConnectedSavings(final INode curAnchorNode, final List<Saving> alreadyFound,
			final List<Saving> allSavings) {

		List<Saving> sames0 = allSavings.stream()
				.filter(f -> !alreadyFound.contains(f))
				.filter(f -> f.getTriggerValue() < this.jointVisitRadius)
				.filter(f -> f.getFromElement() == curAnchorNode || f.getToElement() == curAnchorNode)
				.filter(f -> f.getFromElement() instanceof INode
						&& f.getToElement() instanceof INode)
				.filter(f -> ((INode) f.getFromElement()).isUseJointVisitDuration() &&
						((INode) f.getToElement()).isUseJointVisitDuration())
				.collect(Collectors.toList());

		if (sames0.isEmpty()) {
			return alreadyFound;
		}

		alreadyFound.addAll(sames0);

		sames0.stream().forEach(f -> {
			collectConnectedSavings((INode) f.getFromElement(), alreadyFound, allSavings);
			collectConnectedSavings((INode) f.getToElement(), alreadyFound, allSavings);
		});

		return alreadyFound;
	}

	private void applyPreferredDays(IElementsCluster cluster, final int curRound, final int maxRounds) {
		for (IOptimizationElement n : cluster.getNodes()) {
			applyPreferredDayHours(n, curRound, maxRounds);
		}
	}

	/**
	 * For a preferred-day node before the last round, only duty hours whose delta preferred index
	 * is at most the round number stay active. Round 0 allows delta 0, round 3 allows deltas up to
	 * 3, and in the last round the temporary activation is only reset.
	 */
	private static void applyPreferredDayHours(IOptimizationElement el, final int curRound, final int maxRounds) {

		if (!(el instanceof INode)) {
			return;
		}

		INode n = (INode) el;

		if (n.getPreferredHoursInteractionController().hasPreferredDay()) {
			if (curRound < (maxRounds - 1)) {

				// Clears the previous round's activation before the new index set is applied.
				n.resetDutyHoursTempActivation();

				// we need to check if node is supposed to be serviced at
				// given working hour that day
				List<?> wohs = n.getOriginalDutyHours();
				// On this path countActiveDutyHours returns curRound, because its own conditions
				// are the same as the enclosing ones.
				int limit = countActiveDutyHours(n, curRound, maxRounds);

				List<Integer> inds = IntStream
						.range(0, wohs.size())
						.boxed()
						.filter(i -> n.getPreferredHoursInteractionController().getDeltaPreferreIndex(i) <= limit)
						.collect(Collectors.toList());

				n.tempSetActiveDutyHours(new HashSet<>(inds));

			} else if (n.getPreferredHoursInteractionController().hasPreferredDay()) {
				n.resetDutyHoursTempActivation();
			}
		}
	}

	/**
	 * Returns the round number for preferred-day nodes before the last round, otherwise the node's
	 * duty-hour count.
	 */
	private static int countActiveDutyHours(final INode n, final int curRound, final int maxRounds) {
		if (n.getPreferredHoursInteractionController().hasPreferredDay()) {
			if (curRound < (maxRounds - 1)) {
				return curRound;
			}
		}

		return n.getDutyHours().size();
	}

	/**
	 * Seeds the empty route at routeIndex with the first feasible merge of two singleton routes
	 * taken from the sorted savings. It returns the route whether or not a merge happened.
	 */
	private ILogicEntityRoute mergeSavingsIntoRoute(IElementsCluster cluster, IResource anchor, int wos,
			int routeIndex) {
		Saving failedSaving = null;
		boolean merged = false;

		ILogicEntityRoute target = this.getBestEntity().getRoute(routeIndex);

		// A route that already holds elements or pillars, such as one that received a dropped
		// pillar or an earlier merge, is returned unchanged, so seeding happens only once per
		// route.
		if (!target.getRouteOptimizableElements().isEmpty() ||
				!target.getRouteNoneOptimizableElements().isEmpty() ||
				!target.getRoutePillars().isEmpty()) {

			return target;
		}

		for (Saving s : cluster.getSavings()) {

			// Holds the current saving; after the break it is the merged one, which is then
			// removed from the cluster's savings.
			failedSaving = s;
			IOptimizationElement k = s.getFromElement();
			IOptimizationElement l = s.getToElement();

			if (k == l) {
				continue;
			}

			ILogicEntityRoute routeK = cluster.getNode2route().get(k);
			ILogicEntityRoute routeL = cluster.getNode2route().get(l);

			// Null when an end has already been merged away, or when it has no singleton route in
			// this cluster, such as a pillar that only appears in the savings list.
			if (routeK == null || routeL == null) {
				continue;
			}

			// we will process this only, when both routes are still free
			routeK.setCurrentVisitingResource(anchor, wos);
			routeK.setRouteStart(anchor);
			routeK.setRouteTermination(anchor);

			routeL.setCurrentVisitingResource(anchor, wos);
			routeL.setRouteStart(anchor);
			routeL.setRouteTermination(anchor);

			if (routeK == routeL) {
				continue;
			}

			boolean isKLast = routeK.isLastOptimizableElementInRoute(k);
			boolean isLFirst = routeL.isFirstOptimizableElementInRoute(l);

			// must be routeK_leftLastNode ==> routeL_rightFirstNode
			if (!isKLast || !isLFirst) {
				continue;
			}

			// The visitor is taken from routeL, which now carries the anchor and wos; no pillars
			// are copied.
			ILogicEntityRoute mergedRoute = mergeRoutes(routeK, routeL, true, false, false);

			this.getAssessor().assessRouteIgnoreEntity(mergedRoute, false, true);

			boolean isFeasible = this.routeChecker.accept(mergedRoute);

			mergedRoute.setIsUnassessed(true);

			if (!isFeasible) {
				continue;
			}

			// we can safely merge
			cluster.getNode2route().remove(k);
			cluster.getNode2route().remove(l);
			// With the flag set, the target keeps its own visitor, start and termination and only
			// takes the merged elements.
			this.transferRouteState(mergedRoute, target, true);

			merged = true;
			break;

		}

		if (merged) {
			cluster.getSavings().remove(failedSaving);
		}

		return target;
	}

	/**
	 * Replaces padawan's optimizable and non-optimizable elements with jedi's. Optional elements
	 * are cleared but not copied, and pillars are left untouched. The visitor, start and
	 * termination are copied only when the flag is false.
	 */
	private void transferRouteState(final ILogicEntityRoute jedi, final ILogicEntityRoute padawan,
			boolean isPadwanProvidesVisitor) {

		padawan.clearNoneOptimizableElements();
		padawan.clearOptimizableElements();
		padawan.clearOptionalOptimizableElements();

		if (!isPadwanProvidesVisitor) {
			padawan.setCurrentVisitingResource(jedi.getCurrentVisitingResource(),
					jedi.getCurrentVisitingResourceWorkingHoursIndex());

			padawan.setRouteStart(jedi.getRouteStart());
			padawan.setRouteTermination(jedi.getRouteTermination());
		}

		padawan.addAllToNoneOptimizableElements(jedi.getRouteNoneOptimizableElements());

		padawan.addAllToOptimizableElements(jedi.getRouteOptimizableElements());
	}

	/**
	 * Returns false only when the cluster's deputy has no further resource visit; true means the
	 * cluster is still active this round, even if nothing was merged.
	 */
	private boolean processClusterSavings(IElementsCluster cluster) {

		// nothing left to process for this cluster
		if (!cluster.getDeputyResource().nextResource()) {
			return false;
		}

		Single2OptOperator opt = new Single2OptOperator(this.getAssessor());

		List<Saving> savingFailed = new ArrayList<>();
		IResource anchor = cluster.getDeputyResource().getCurrentResource();
		int wos = cluster.getDeputyResource().getVisitCount();
		// For example, if the anchor's first route is at 4 and wos is 2, the route filled is 6.
		int routeIndex = this.resourceRouteIndex.get(anchor) + wos;
		// merge route for anchor with deputy shuttle
		ILogicEntityRoute mergedAnchorRoute = this.mergeSavingsIntoRoute(cluster, anchor, wos, routeIndex);

		this.getAssessor().assessRouteIgnoreEntity(mergedAnchorRoute, false, true);

		List<ILogicRouteElementDetailItem> mergedSortedList = mergedAnchorRoute.getRouteElementsDetailController()
				.getAsSortedListByArrival();

		// Nothing could be seeded, yet the visit still counts, so the cluster stays active.
		if (mergedSortedList.isEmpty()) {
			return true;
		}

		for (Saving s : cluster.getSavings()) {

			IOptimizationElement k = s.getFromElement();
			IOptimizationElement l = s.getToElement();

			// joint-visit-mode hard constraint: if enabled, all saving pairs must have
			// joinVisitDuration
			boolean isAllowed = true;
			if (this.jointVisitMode) {
				isAllowed = false;
				if (k instanceof INode
						&& l instanceof INode
						&& ((INode) k).isUseJointVisitDuration()
						&& ((INode) l).isUseJointVisitDuration()) {
					isAllowed = true;
				}
			}

			if (!isAllowed || k == l) {
				continue;
			}

			ILogicEntityRoute routeK = cluster.getNode2route().get(k);
			ILogicEntityRoute routeL = cluster.getNode2route().get(l);

			// First and last elements are read from the arrival order computed before this loop.
			if (routeK != null &&
					mergedSortedList.get(0).getElement() == l) {
				/*
				 * l is the first element of the anchor route, so routeK
				 * is placed in front of it
				 */

				routeK.setCurrentVisitingResource(anchor, wos);
				routeK.setRouteStart(anchor);
				routeK.setRouteTermination(anchor);

				// The visitor comes from routeK, which was just set to the anchor; the anchor
				// route's pillars and any non-resource start are kept.
				ILogicEntityRoute merged = this.mergeRoutes(routeK, mergedAnchorRoute, false, false, true);

				this.getAssessor().assessRouteIgnoreEntity(merged, false, true);

				boolean isFeasible = this.routeChecker.accept(merged);

				if (isFeasible) {
					// sucess ==> we can countue to next saving
					savingFailed.add(s);

					this.transferRouteState(merged, mergedAnchorRoute, true);

					cluster.getNode2route().remove(k);
				}


				// A saving tried at the front is not also tried at the back, whether or not it was
				// feasible.
				continue;
			}

			if (routeL != null &&
					mergedSortedList.get(mergedSortedList.size() - 1).getElement() == k) {
				/*
				 * Merge into anchorDeputyRoute.LAST ==> routeL.FIRST
				 */
				routeL.setCurrentVisitingResource(anchor, wos);
				routeL.setRouteStart(anchor);
				routeL.setRouteTermination(anchor);

				// The visitor comes from routeL, which was just set to the anchor; pillars and
				// start are kept from the anchor route.
				ILogicEntityRoute merged = this.mergeRoutes(mergedAnchorRoute, routeL, true, true, false);

				this.getAssessor().assessRouteIgnoreEntity(merged, false, true);

				boolean isFeasible = this.routeChecker.accept(merged);

				merged.setIsUnassessed(true);

				if (isFeasible) {
					// success ==> we can continue to next saving
					savingFailed.add(s);

					this.transferRouteState(merged, mergedAnchorRoute, true);

					cluster.getNode2route().remove(l);

					// Tries 2-opt moves on the filled route inside the best entity after each
					// successful append.
					opt.evaluateRouteMove(this.getBestEntity(), routeIndex, maxAttempts);

				}

			}

		}

		// Removal waits until after the loop because the loop iterates this same list; the reverse
		// saving is dropped as well.
		savingFailed.forEach(s -> {

			cluster.getSavings().remove(s);
			final Saving pair = s.getReverse();
			if (pair != null) {
				cluster.getSavings().remove(pair);
			}
		});

		return true;
	}

	/**
	 * Elements of routeOne are added before those of addRoute. Which side supplies the visitor,
	 * start and termination is chosen by the flag. A non-resource start of a route whose pillars
	 * are kept replaces the start.
	 */
	private ILogicEntityRoute mergeRoutes(ILogicEntityRoute routeOne, ILogicEntityRoute addRoute,
			final boolean isAddRouteProvidesVisitor, final boolean addPillarsFromRouteOne,
			final boolean addPillarsFromAddRoute) {

		ILogicEntityRoute merged = new LogicEntityRoute();

		if (isAddRouteProvidesVisitor) {
			merged.setCurrentVisitingResource(addRoute.getCurrentVisitingResource(),
					addRoute.getCurrentVisitingResourceWorkingHoursIndex());
			merged.setRouteStart(addRoute.getRouteStart());
			merged.setRouteTermination(addRoute.getRouteTermination());
		} else {
			merged.setCurrentVisitingResource(routeOne.getCurrentVisitingResource(),
					routeOne.getCurrentVisitingResourceWorkingHoursIndex());
			merged.setRouteStart(routeOne.getRouteStart());
			merged.setRouteTermination(routeOne.getRouteTermination());
		}

		if (addPillarsFromRouteOne) {
			merged.addRoutePillars(routeOne.getRoutePillars());

			if (!(routeOne.getRouteStart() instanceof IResource)) {
				merged.setRouteStart(routeOne.getRouteStart());
			}
		}

		if (addPillarsFromAddRoute) {
			merged.addRoutePillars(addRoute.getRoutePillars());

			if (!(addRoute.getRouteStart() instanceof IResource)) {
				merged.setRouteStart(addRoute.getRouteStart());
			}
		}

		// All non-optimizable elements are added before all optimizable ones.
		merged.addAllToNoneOptimizableElements(routeOne.getRouteNoneOptimizableElements());
		merged.addAllToNoneOptimizableElements(addRoute.getRouteNoneOptimizableElements());

		merged.addAllToOptimizableElements(routeOne.getRouteOptimizableElements());
		merged.addAllToOptimizableElements(addRoute.getRouteOptimizableElements());

		return merged;
	}

	@Override
	public void performSingleStep() {
		if (this.currentRound < this.roundLimit) {
			// The results are collected into a list first, so that every cluster is processed;
			// allMatch on the raw stream would stop at the first cluster that returned true.
			boolean allFalse = 
					this.getClusters()
							.stream().map(this::processClusterSavings)
							.collect(Collectors.toList())
							.stream()
							.allMatch(b -> !b);
			
			// Every deputy is exhausted, so the round is over.
			if(allFalse) {
				this.currentRound++;
				streamDebugStatus(
						this.ca.getPropertyProvider(),
						Optional.of(logger),
						StatusCode.OPTIMIZATION_ALGO_PREPARING,
						"Done with current round: " + currentRound + " of " + this.roundLimit);
				this.getClusters().stream().forEach(c -> {
					c.getDeputyResource().reset();
				});
				// The new round number widens the preferred-day window for the next pass.
				this.getClusters().forEach(cluster -> applyPreferredDays(cluster, currentRound, roundLimit));
				// Joint-visit filtering ends after the first round; bonuses already added to the
				// savings stay in place.
				this.jointVisitMode = false;
			}
		}
	}

	@Override
	public int getNumTotalIterations() {
		return this.iterations;
	}

	@Override
	public List<IEntity> getDistinctEntityWorkingList() {
		List<IEntity> entityList = new ArrayList<IEntity>();
		if (this.getBestEntity() != null) {
			entityList.add(this.getBestEntity());
		} else {
			// Before prepareRun builds a best entity, the input entity stands in as the working
			// entity.
			entityList.add(this.getOriginalEntity());
		}
		return entityList;
	}

	@Override
	public List<IEntity> getEntityWorkingList() {
		return this.getDistinctEntityWorkingList();
	}

	@Override
	public IOperatorSelector getActiveOperatorSelector() {
		return null;
	}

	@Override
	public void forceResortEntityWorkingList() {
		// NOP
	}

	@Override
	public IEntity getCurrentBestEntity() {
		return this.getBestEntity();
	}

	@Override
	public int getNumRepetions() {
		return 1;
	}

	@Override
	public String getDebugData() {
		return "";
	}

	@Override
	public IOptimizationAlgorithm.OptimizationAlgorithmFlavour getAlgorithmFlavour() {
		return IOptimizationAlgorithm.OptimizationAlgorithmFlavour.CONSTRUCTION_FLAVOUR;
	}

	@Override
	public void reset() {
		/* NOP */
	}

	@Override
	public void settleRun() {
		// Undoes the temporary duty-hour activation set by applyPreferredDays before reassignment
		// and condition arrangement.
		this.getCurrentBestEntity().getAllEntityElements()
				.stream()
				.filter(e -> e instanceof INode)
				.map(e -> (INode) e)
				.forEach(n -> n.resetDutyHoursTempActivation());

		// leftover for reassigning...
		Set<IOptimizationElement> leftOverNodes = new HashSet<>();
		this.getClusters().forEach(cluster -> {
			
			streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
					StatusCode.OPTIMIZATION_ALGO_PREPARING,
					"Initial number of nodes in cluster: " + cluster.getNodes().size()
					+ "\nNumber of left nodes in cluster: " +cluster.getNode2route().keySet().size());

			// Nodes still mapped to their singleton routes were never merged into a resource
			// route.
			leftOverNodes.addAll(cluster.getNode2route().keySet());

		});

		streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
				StatusCode.OPTIMIZATION_ALGO_PREPARING,
				"Total number of left over nodes by SavingsAlgo: " + leftOverNodes.size());

		streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
				StatusCode.OPTIMIZATION_ALGO_PREPARING,
				"Total number of left over nodes by ClusteAlgo: " + this.unassignedElements.size());

		streamDebugStatus(this.ca.getPropertyProvider(), Optional.of(logger),
				StatusCode.OPTIMIZATION_ALGO_PREPARING,
				"Joining unscheduable nodes lists");
		
		// The set merges both lists without duplicates.
		leftOverNodes.addAll(this.unassignedElements);
		this.reassignLeftOverNodes(leftOverNodes, this.nonDroppedPillars);

		if (this.getOptimization() != null) {
			this.conditionArranger.arrangeConditions(
					this.getCurrentBestEntity(),
					this.getAssessor(),
					this.getOptimization().getUnassignNodeManager(),
					this.getOptimization().getPropertyProvider(),
					true);
		} else {
			// Without an optimization, there is no unassign manager or property provider to pass.
			this.conditionArranger.arrangeConditions(this.getCurrentBestEntity(), this.getAssessor(), null, null, true);
		}

	}

	/**
	 * Runs three 2-opt passes, reassigns the left-over nodes, runs the same three passes again,
	 * and then unassigns pillars that could not be dropped.
	 */
	public void reassignLeftOverNodes(final Set<IOptimizationElement> leftOverNodes,
			final List<IPillarNode> nonDroppedPillars) {
		EntityImprover.runTwoOpt(this.getAssessor(), this.getCurrentBestEntity(), 100, 100);
		EntityImprover.runTwoOpt(this.getAssessor(), this.getCurrentBestEntity(), 200, 100);
		EntityImprover.runTwoOpt(this.getAssessor(), this.getCurrentBestEntity(), 300, 100);

		boolean tryReassigningOrphanedNode = true;

		// Orphaned-node reassignment is only attempted when there are at least 200 left-over
		// nodes.
		if (leftOverNodes.size() < 200) {
			tryReassigningOrphanedNode = false;
		}

		EntityImprover.reassignLeftOver(
				this.getCurrentBestEntity(),
				this.getAssessor(),
				this.getOptimization() != null ? this.getOptimization().getUnassignNodeManager() : null,
				this.reassigner,
				leftOverNodes,
				tryReassigningOrphanedNode,
				!ca.getPropertyProvider().getPropertyProviderHelper().isClusterReassignOrphaned());

		EntityImprover.runTwoOpt(this.getAssessor(), this.getCurrentBestEntity(), 100, 100);
		EntityImprover.runTwoOpt(this.getAssessor(), this.getCurrentBestEntity(), 200, 100);
		EntityImprover.runTwoOpt(this.getAssessor(), this.getCurrentBestEntity(), 300, 100);

		// Pillars are unassigned only when an optimization with an unassign manager exists and
		// some pillars were not dropped.
		if (this.getOptimization() != null
				&& this.getOptimization().getUnassignNodeManager() != null
				&& !nonDroppedPillars.isEmpty()) {

			logger.debug("Unassining pillars");

			this.getOptimization().getUnassignNodeManager().unassignNodes(
					new ArrayList<IEntity>(Collections.singletonList(this.getCurrentBestEntity())),
					new ArrayList<IOptimizationElement>(nonDroppedPillars));
		}
	}

	/**
	 * Counts the routes for which evaluateRouteMove returns true, each tried with up to
	 * maxAttempts; an entity with no routes yields 0.
	 */
	protected int countFeasibleRoutes(final IEntity curEntity, Single2OptOperator opt) {

		int routeCount = curEntity.getRouteCount();
		if (routeCount > 0) {

			return IntStream
					.range(0, routeCount)
					.mapToObj(i -> opt.evaluateRouteMove(curEntity, i, maxAttempts))
					.filter(b -> b)
					.collect(Collectors.toList())
					.size();
		}

		return 0;

	}

	private void setOriginalEntity(IEntity en) {
		this.originalEntity = en;
	}

	private IEntity getOriginalEntity() {
		return this.originalEntity;
	}

	/**
	 * Elements that are not IResource are skipped without notice; matches are appended to the
	 * existing list.
	 */
	private void addResources(List<IOptimizationElement> ress) {
		ress.forEach(r -> {
			if (r instanceof IResource) {
				this.resources.add((IResource) r);
			}

		});
	}

	private List<IOptimizationElement> getResources3() {
		return this.resources;
	}

	/**
	 * Elements that are not INode are skipped without notice; matches are appended to the existing
	 * list.
	 */
	private void addNodes(List<IOptimizationElement> nodes) {
		nodes.forEach(n -> {
			if (n instanceof INode) {
				this.nodes.add((INode) n);
			}
		});
	}

	private void setPillars(List<IPillarNode> pillars) {
		this.pillars = pillars;
	}

	private List<IPillarNode> getPillars3() {
		return this.pillars;
	}

	private SavingsCalculator getSavingsDefiner() {
		return this.savingsDefiner;
	}

	private void setBestEntity(IEntity conEn) {
		this.bestEntity = conEn;
	}

	private IEntity getBestEntity() {
		return this.bestEntity;
	}

	private void setClusters(List<IElementsCluster> c) {
		this.clusters = c;
	}

	private List<IElementsCluster> getClusters() {
		return this.clusters;
	}

}
