/*
 * Runs automatic node filtering as a post step of an optimization algorithm. It runs at scheduled
 * progress percentages, or once after executeAsync requests it, and unassigns nodes of the current
 * best entity whose collected constraint violations reach a threshold. perform gates each run
 * through shouldRun, which reads the configuration lazily, and then performStep calls filterNodes,
 * decrements node protections and may run a strict pass that filters one constraint class at a
 * time. filterNodes needs prepareEntity and finishEntity around an assessment so that node
 * violation collectors are filled before they are read. The schedule, last run percentage and
 * pending request future persist between calls.
 */
package com.valtavo.jopt.member.unit.filter.auto;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.framework.random.AlgorithmCallback;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.stream.info.IWarningStreamer;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.AfterEndPillarAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.CapacityOverloadAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.EarlyAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.IAutoFilterNodeConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.LateAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.MaximalDistanceExceededAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.RelationMismatchAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.RequiredSkillAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.ResourceMismatchAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.WorkingHoursExceededAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;
import com.valtavo.jopt.member.unit.filter.auto.reason.NodeFilterReason;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.PostStep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadLocalRandom;
import java.util.random.RandomGenerator;
import java.util.stream.Collectors;

import org.apache.commons.math3.util.Pair;

/// <summary>
///     Post step that runs the automatic filtering at the scheduled progress percentages and
///     unassigns nodes that keep violating their auto-filter constraints.
/// </summary>
public class AutoFilter extends PostStep implements AlgorithmCallback, IAutoFilterStepManager {

    /**
     * Defaults to the constructing thread's ThreadLocalRandom; setRandom replaces it, and
     * filterNodes passes it only to the randomized search for removable late chunks.
     */
    private RandomGenerator _rng = ThreadLocalRandom.current();
    /**
     * Configuration is read on the first scheduled percentage that is reached rather than in the
     * constructor, so the property values in place at that moment are the ones used for every
     * later run.
     */
    private boolean firstRun = true;
    /**
     * Set by readConfiguration when both plain and selective auto filtering are switched off;
     * shouldRun then refuses every later scheduled run.
     */
    private boolean disabled = false;
    /**
     * Progress percentages at which filtering runs, kept sorted ascending by both the default and
     * the validated user schedule; its last entry defines the last run for isLastRun, so the list
     * must not be empty.
     */
    List<Double> executionSchedule = new ArrayList<>();
    /**
     * Holds the percentage of the last scheduled run, starting at -1 so no real progress value
     * matches it; it keeps a percentage reported twice from running twice and drives isLastRun and
     * thresholdFor.
     */
    private double currentPercentage = -1;
    /**
     * When true, the last scheduled run and every requested run also execute the strict
     * per-constraint pass after normal filtering.
     */
    private boolean strictLastRun = true;
    /**
     * When false, a batch run jumps to its end right after the strict last run instead of
     * optimizing further.
     */
    private boolean postOptimizeAfterStrict = false;
    /**
     * Gates decrementProtections; when false, node protection counters are left untouched on every
     * run.
     */
    private boolean protectionDisableAllowed = true;
    /**
     * runRequested is set by executeAsync and makes the next perform run a step regardless of the
     * schedule; runFuture is completed once that step returns.
     */
    private boolean runRequested = false;
    private CompletableFuture<Void> runFuture;
    /**
     * Lowers the average-filter factor on routes with more than ten nodes and sends each route's
     * kick list through KickNodeClusterFilter.
     */
    private boolean avoidSplittingClusters = false;
    /**
     * Enables the per-category chunk searches in filterNodes; without it the direct and average
     * kicks are used as collected.
     */
    private boolean gracefulFiltering = true;
    /**
     * These two flags stream a separately assessed copy of the best entity before and after
     * filtering, respectively.
     */
    private boolean throwBeforeResult = false;
    private boolean throwAfterResult = false;
    /**
     * When false, performStep skips filterNodes but still decrements protections and may run the
     * strict pass.
     */
    private boolean normalExecution = true;
    /**
     * Adds the relation mismatch pass to the strict per-constraint filtering.
     */
    private boolean strictJobLevel = true;

    /**
     * Scales the threshold for average filtering: a constraint class triggers an average kick when
     * its summed quotient divided by the route's node count exceeds threshold times this factor,
     * for example 0.9 > 1.0 × 0.8.
     */
    private final static double AVERAGE_FILTER_FACTOR = 0.8;

    /**
     * Installs the default schedule 40, 60, 80, 90, 98, so the run at 98 percent is the last run;
     * user schedules are capped at the same 98 by validateSchedule.
     */
    public AutoFilter(IEntityCostAssessor costAssessor, IOptimization optimization) {
        super(costAssessor, optimization);
        executionSchedule = new ArrayList<>();
        executionSchedule.add(40.0);
        executionSchedule.add(60.0);
        executionSchedule.add(80.0);
        executionSchedule.add(90.0);
        executionSchedule.add(98.0);

    }

    /**
     * Replaces the schedule with a new list built from the validated user values, or keeps the
     * current schedule when validation fails; both outcomes are reported on the status stream,
     * while the reason for a failure goes to the warning stream.
     */
    @Override
    public void setDeputyCosts(List<Double> userExecutionList) {
        var v = validateSchedule(getOptimization().getPropertyProvider().getWarningStreamer(), userExecutionList);
        if (v.isPresent()) {
            var toUse = v.get();
            getOptimization().getPropertyProvider().getStatusStreamer().stream(StatusCode.AUTOFILTER_USER_SCHEDULE, " User schedule: " + toUse);
            executionSchedule = new ArrayList<>(toUse);
        } else {
            getOptimization().getPropertyProvider().getStatusStreamer().stream(StatusCode.AUTOFILTER_USER_SCHEDULE, " User schedule not valid using default: " + executionSchedule);
        }
    }

    /**
     * Returns the cleaned schedule or empty on rejection, warning only when a warning streamer is
     * supplied. For example [90.4, 40.0, 60.6, 40.2] passes the range check, rounds to [90, 40,
     * 61, 40] and becomes [40, 61, 90].
     */
    private static Optional<List<Double>> validateSchedule(IWarningStreamer warningStreamer, List<Double> userExecutionList) {
        if (userExecutionList == null || userExecutionList.isEmpty()) {
            if (warningStreamer != null) {
                warningStreamer.stream(WarningCode.AUTOFILTER_USER_EXECUTION_SCEDULE_INVALID, "AutoFilter execution schedule cannot be empty or null. Default schedule will be used.");
            }
            return Optional.empty();
        }
        // The range is checked on the raw values before rounding, so 98.3 is rejected while 97.6
        // is accepted and later rounds to 98.
        if (userExecutionList.stream().anyMatch((d) -> d > 98.0 || d < 0.0)) {
            if (warningStreamer != null) {
                warningStreamer.stream(WarningCode.AUTOFILTER_USER_EXECUTION_SCEDULE_INVALID,
                    "AutoFilter execution schedule cannot have values bigger than 98.0 or smaller than zero. " +
                        "Default schedule will be used.");
            }
            return Optional.empty();
        }
        // Rounding happens before distinct, so values that round to the same whole number, such as
        // 40.2 and 39.8, collapse into one entry.
        var tSchedule = userExecutionList.stream().map((d) -> (double) Math.round(d)).
            sorted(Comparator.naturalOrder()).distinct().collect(Collectors.toList());
        if (tSchedule.isEmpty()) {
            if (warningStreamer != null) {
                warningStreamer.stream(WarningCode.AUTOFILTER_USER_EXECUTION_SCEDULE_INVALID,
                    "Only non-decimal values are allowed. For example, 6.7 is invalid but " +
                        "6.0 is valid. Default schedule will be used.");
            }
            return Optional.empty();
        }
        return Optional.of(tSchedule);
    }

    /**
     * Every flag is read on each call, even when filtering ends up disabled, and disabled is
     * decided last from the two master switches.
     */
    private void readConfiguration() {
        boolean useAutoFilter =
            getAssessor().getPropertyProvider().getPropertyProviderHelper().isUseAutoFilter();
        boolean useSelectiveAutoFilter =
            getAssessor().getPropertyProvider().getPropertyProviderHelper().isUseSelectiveAutoFilter();
        strictLastRun =
            getAssessor().getPropertyProvider().getPropertyProviderHelper().isUseStrictModeInLastAutoFilterExecution();
        postOptimizeAfterStrict = getAssessor().getPropertyProvider().getPropertyProviderHelper()
            .isUsePostOptimizationAfterStrictFiltering();
        protectionDisableAllowed =
            getAssessor().getPropertyProvider().getPropertyProviderHelper().isAutoFilterCanDisableNodeProtection();
        avoidSplittingClusters =
            getAssessor().getPropertyProvider().getPropertyProviderHelper()
                .isAutoFilterTryAvoidSplittingJoinedClusters();
        gracefulFiltering = getAssessor().getPropertyProvider().getPropertyProviderHelper()
            .isAutoFilterTryGracefulNodeFiltering();

        throwBeforeResult = getAssessor().getPropertyProvider().getPropertyProviderHelper()
            .isAutoFilterThrowBeforeFilteringResult();
        throwAfterResult = getAssessor().getPropertyProvider().getPropertyProviderHelper()
            .isAutoFilterThrowAfterFilteringResult();
        normalExecution = getAssessor().getPropertyProvider().getPropertyProviderHelper()
            .isNormalAutoFilterExecution();
        strictJobLevel = getAssessor().getPropertyProvider().getPropertyProviderHelper()
            .isUseStrictFilterOnJobLevel();

        // Filtering stays enabled when either plain or selective auto filtering is on; only both
        // off disables it.
        if ((!useAutoFilter) && (!useSelectiveAutoFilter)) {
            disabled = true;
            return;
        }
        disabled = false;
    }

    /**
     * Repeated calls before the next perform share one pending future; a fresh future is created
     * only once the previous request has been consumed, which perform signals by clearing
     * runRequested.
     */
    @Override
    public CompletableFuture<Void> executeAsync() {
        if (!runRequested || runFuture == null) {
            runFuture = new CompletableFuture<>();
        }
        runRequested = true;
        return runFuture;
    }

    /**
     * The generator set here is used only by the randomized late-chunk search in filterNodes.
     */
    @Override
    public void setRandom(java.util.random.RandomGenerator rng) {
        _rng = rng;
    }

    @Override
    public java.util.random.RandomGenerator getRandomGenerator() {
        return _rng;
    }

    /// <inheritdoc />
    @Deprecated
    @Override
    public void registerAlgorithm(IOptimizationAlgorithm optAlgo) {
        // Rejects a null algorithm with IllegalStateException; otherwise runs filterNodes
        // directly, bypassing the schedule, protection decrement and strict pass.
        if (optAlgo == null) {
            throw new IllegalStateException("The optAlgo can not be null.");
        }
        filterNodes(optAlgo);
    }


    /**
     * The checks run in a fixed order: disabled, schedule membership, then the repeat check, which
     * also records the new percentage. With the default schedule, progress 40 runs, a second
     * report of 40 is skipped, and 50 is skipped because it is not scheduled.
     */
    private boolean shouldRun(IOptimizationAlgorithm optAlgo) {
        if (disabled) {
            return false;
        }
        if (!executionSchedule.contains(optAlgo.getProgressInPercentage())) {
            return false;
        }
        if (currentPercentage == optAlgo.getProgressInPercentage()) {
            return false;
        } else {
            currentPercentage = optAlgo.getProgressInPercentage();
        }

        // Configuration is read only once; if it disables filtering, this run is refused and every
        // later call stops at the disabled check, since firstRun is now false.
        if (firstRun) {
            readConfiguration();
            firstRun = false;
            if (disabled) {
                return false;
            }
        }
        return true;
    }


    /// <inheritdoc />
    @Override
    public void perform(IOptimizationAlgorithm optAlgo) {
        // A pending request short-circuits shouldRun, so currentPercentage is not updated for
        // requested runs and thresholds and isLastRun still refer to the last scheduled
        // percentage.
        if (runRequested || shouldRun(optAlgo)) {
            performStep(optAlgo);
        }
        // The request is cleared and its future completed only after performStep returns, so
        // callers waiting on executeAsync see the filtering already applied.
        if (runRequested) {
            runRequested = false;
            if (runFuture != null) {
                runFuture.complete(null);
            }
        }
    }

    /**
     * performStep runs normal filtering first, then protection decrement, then the strict pass.
     * The strict pass reads runRequested, which is still true during a requested run. The jump to
     * the end depends only on the last scheduled percentage, never on a request.
     */
    private void performStep(IOptimizationAlgorithm optAlgo) {
        if (normalExecution) {
            filterNodes(optAlgo);
        }
        decrementProtections(optAlgo);

        if ((isLastRun() || runRequested) && strictLastRun) {
            runStrictLastExecution(optAlgo, currentPercentage);
        }
        if (isLastRun() && strictLastRun && !postOptimizeAfterStrict) {
            if (optAlgo.isBatchRun()) {
                optAlgo.jumpToEnd();
            }
        }
    }

    /**
     * Strict filtering works only on the first entity of the distinct working list, so that list
     * must not be empty. The entity is reassessed with the flag false before the constraint
     * filters run; executionPercentage is used only in the status message.
     */
    public void runStrictLastExecution(IOptimizationAlgorithm optAlgo, double executionPercentage) {

        List<IEntity> distinctEntityWorkingList = optAlgo.getDistinctEntityWorkingList();

        getOptimization().getPropertyProvider().getStatusStreamer().
            stream(StatusCode.AUTOFILTER_EXECUTE,
                "Last execution - strict mode -  " + "Current percentage: " + executionPercentage);

        IEntity entity = distinctEntityWorkingList.get(0);
        entity.setIsUnassessed(true);
        getAssessor().assess(entity, false);
        applyConstraintFilters(entity, optAlgo);
    }

    /**
     * Only the routes of the first working entity are visited; locked-down and finalized routes
     * are skipped, and on the others each optimizable node's protection counter is decremented
     * once per run.
     */
    private void decrementProtections(IOptimizationAlgorithm optAlgo) {
        List<IEntity> entities = optAlgo.getDistinctEntityWorkingList();
        if (protectionDisableAllowed) {
            entities.get(0)
                .getRoutes()
                .stream()
                .forEach(
                    route -> {
                        if (route.isLockedDown()) return;
                        if (route.isFinalized()) return;

                        route
                            .getAllElements()
                            .stream()
                            .filter(INode.class::isInstance)
                            .filter(curNode -> ((INode) curNode).isOptimizable())
                            .forEach(
                                curNode -> ((INode) curNode).decrementCurrentAutoFilterProtectedExecutions()
                            );
                    }
                );

            // This status message is sent whenever decrementing is allowed, even when no route had
            // a node to decrement.
            getOptimization().getPropertyProvider().
                getStatusStreamer().
                stream(
                    StatusCode.AUTOFILTER_PROTECTION_REMOVED,
                    "Decremented autoFilter protections of elements.");
        }
    }

    /**
     * Works in phases: collect violations on the best entity, choose per-route kick candidates by
     * direct threshold or class averages, optionally refine them by chunk searches and cluster
     * filtering, limit relation nodes per resource, then unassign, report and reassess every
     * working entity.
     */
    private void filterNodes(IOptimizationAlgorithm optAlgo) {


        getOptimization().getPropertyProvider().
            getStatusStreamer().
            stream(
                StatusCode.AUTOFILTER_EXECUTE,
                " Current percentage: " + currentPercentage);

        IPropertyProvider prop = optAlgo.getOptimization().
            getPropertyProvider();

        // nodeKicks keeps insertion order of routes for the later grouping by resource,
        // orgKickedNodes is the flat list handed to the unassign manager, and kickReasons collects
        // every reason that is streamed.
        var nodeKicks = new LinkedHashMap<ILogicEntityRoute, List<IOptimizationElement>>();
        var orgKickedNodes = new ArrayList<IOptimizationElement>();
        var kickReasons = new ArrayList<INodeFilterReason>();
        IEntity bestEntity = optAlgo.getCurrentBestEntity();
        int nodeKickCounter = 0;
        int nodeKickCounterForEach = 0;

        // The best entity is assessed with the flag set to true, between renewing and finishing
        // each node's violation collector, so the collectors hold the constraints read below.
        prepareEntity(bestEntity);
        bestEntity.setIsUnassessed(true);
        optAlgo.getAssessor().assess(bestEntity, true);
        finishEntity(bestEntity);
        // The before-result stream receives a separately assessed copy of the best entity, not
        // bestEntity itself.
        if (throwBeforeResult) {
            var copy = bestEntity.copy();
            copy.setIsUnassessed(true);
            optAlgo.getAssessor().assess(copy, true);
            getOptimization().getPropertyProvider().getAutoFilterStreamer().streamBeforeResult(getOptimization(),
                copy);
        }

        // All maps and lists below are rebuilt per route, so averages, maxima and kick lists never
        // mix nodes of different routes.
        for (ILogicEntityRoute route : bestEntity.getRoutes()) {
            List<IOptimizationElement> nodeKicksRoute = new ArrayList<>();
            List<INodeFilterReason> kickReasonsRoute = new ArrayList<>();
            Map<ILogicEntityRoute, List<IOptimizationElement>> nodeKicksRouteDistinctConstraints = new HashMap<>();
            // summed adds up quotients of violated constraints below threshold per constraint
            // class; maxQuotientMap and maxQuotientNode remember the node with the highest such
            // quotient per class; nodeReasonTemp keeps each node's best recorded reason.
            Map<Class<? extends IAutoFilterNodeConstraint>,
                Double> summed = new LinkedHashMap<Class<? extends IAutoFilterNodeConstraint>,
                Double>();
            Map<Class<? extends IAutoFilterNodeConstraint>, Double> maxQuotientMap = new HashMap<>();
            Map<Class<? extends IAutoFilterNodeConstraint>, INode> maxQuotientNode = new HashMap<Class<?
                extends IAutoFilterNodeConstraint>, INode>();
            Map<INode, INodeFilterReason> nodeReasonTemp = new HashMap<>();
            // Counts every element in the route's optimizable list, including any geo-resource
            // elements the loop skips, so those raise the divisor used for class averages.
            int assignedNodes = route.getRouteOptimizableElements().size();

            // Finalized routes contribute no kicks and leave summed empty, so they also produce no
            // average kicks.
            if (!route.isFinalized()) {
                for (IOptimizationElement element : route.getRouteOptimizableElements()) {
                    if (element.getFlavour() == IOptimizationElement.OptimizationElementFlavour.GEO_RESOURCE_FLAVOUR) {
                        continue;
                    }
                    INode currentNode = (INode) element;
                    List<IAutoFilterNodeConstraint> curConstraintsOnNode =
                        currentNode.getAutoFilterViolationCollector().getAutoFilterNodeConstraints();
                    // Nodes with no collected constraints are skipped before the reset below, so
                    // their collector is not reset in this run.
                    if (curConstraintsOnNode == null || curConstraintsOnNode.isEmpty()) {
                        continue;
                    }
                    // Constraints are checked in collector order; the first one violated at or
                    // above its threshold kicks the node and breaks out, so a node gets at most
                    // one direct kick reason per run.
                    for (IAutoFilterNodeConstraint curConstraint : curConstraintsOnNode) {
                        var filterReason = curConstraint.getFilterReason(currentNode);
                        boolean isConstraintViolated = curConstraint.isInConstraintState(currentNode, route,
                            bestEntity, prop);
                        double quotient = filterReason.getQuotient();


                        // A violated constraint with quotient below threshold only feeds the class
                        // average, one at or above threshold kicks directly, and one not violated
                        // is ignored. With threshold 0.5, quotient 0.3 goes to the average and 0.7
                        // kicks.
                        if (quotient < thresholdFor(curConstraint) && isConstraintViolated) {
                            double oldVal = summed.getOrDefault(curConstraint.getClass(), 0.0);

                            double newVal = oldVal + quotient;
                            summed.put(curConstraint.getClass(), newVal);
                            double maxQuotient = maxQuotientMap.getOrDefault(curConstraint.getClass(), 0.0);

                            nodeKicksRouteDistinctConstraints.putIfAbsent(route, new ArrayList<IOptimizationElement>());
                            nodeKicksRouteDistinctConstraints.computeIfAbsent(route, (key) -> {
                                List<IOptimizationElement> tmpRelate = new ArrayList<>();
                                tmpRelate.add(currentNode);
                                return tmpRelate;
                            });
                            nodeKicksRouteDistinctConstraints.computeIfPresent(route, (key, value) -> {
                                value.add(currentNode);
                                return value;
                            });


                            // A node is recorded only when its quotient beats the current maximum
                            // for its class, which starts at 0.0, so quotients of zero or less are
                            // never recorded; per node the higher of its recorded reasons is kept.
                            if (maxQuotient < quotient) {
                                maxQuotientMap.put(curConstraint.getClass(), quotient);
                                maxQuotientNode.put(curConstraint.getClass(), currentNode);
                                if (nodeReasonTemp.containsKey(currentNode)) {
                                    if (nodeReasonTemp.get(currentNode).getQuotient() < filterReason.getQuotient()) {
                                        nodeReasonTemp.put(currentNode, filterReason);
                                    }
                                } else {
                                    nodeReasonTemp.put(currentNode, filterReason);
                                }
                            }
                        } else {
                            // collect if constraint is hit, but not fulfilled
                            if (isConstraintViolated) {
                                nodeKicksRoute.add(element);
                                kickReasonsRoute.add(filterReason);
                                nodeKicksRouteDistinctConstraints.computeIfAbsent(route, (key) -> {
                                    List<IOptimizationElement> tmpRelate = new ArrayList<>();
                                    tmpRelate.add(currentNode);
                                    return tmpRelate;
                                });
                                nodeKicksRouteDistinctConstraints.computeIfPresent(route, (key, value) -> {
                                    value.add(currentNode);
                                    return value;
                                });
                                break;
                            }
                        }
                    }
                    // The collector is reset for every node not kicked directly, including nodes
                    // later chosen by average filtering; directly kicked nodes keep their
                    // collected constraints.
                    if (!nodeKicksRoute.contains(element)) {
                        currentNode.getAutoFilterViolationCollector().reset();
                    }

                }
            }


            // One candidate per constraint class: the node with the highest quotient, kicked when
            // the class average exceeds the scaled threshold. With 5 nodes and summed 4.5 the
            // average 0.9 exceeds 1.0 × 0.8 and that node is kicked; summed 3.2 gives 0.64 and
            // none. Routes with at most one node yield no average kicks.
            var avgKickNodes = summed.entrySet().stream().map((Map.Entry<Class<? extends IAutoFilterNodeConstraint>,
                Double> entry) -> {
                if (assignedNodes <= 1) {
                    return null;
                }
                double avgFilterValue = entry.getValue() / assignedNodes;
                double autoFilterFactor = AVERAGE_FILTER_FACTOR;
                // lower the factor on longer routes when joined clusters should stay together
                if (assignedNodes > 10 && avoidSplittingClusters) {
                    autoFilterFactor = autoFilterFactor - 0.07 * assignedNodes;
                }
                if (autoFilterFactor <= 0.1) {
                    autoFilterFactor = 0.1;
                }

                try {
                    // A fresh instance is made reflectively through the no-argument constructor
                    // only to read the threshold and whether average filtering is allowed; a class
                    // that cannot be instantiated is skipped.
                    IAutoFilterNodeConstraint curConstraint = entry.getKey().newInstance();
                    if (!(avgFilterValue > thresholdFor(curConstraint) * autoFilterFactor)
                        || !curConstraint.isAverageFilteringAllowed()) {
                        return null;
                    }
                    return maxQuotientNode.get(entry.getKey());

                } catch (InstantiationException | IllegalAccessException e) {
                    return null;
                }

            }).filter(Objects::nonNull).collect(Collectors.toList());
            // Average-kicked nodes get their best recorded reason tagged so the stream can tell
            // them from direct kicks; a node that is the maximum for several classes appears once
            // per class.
            for (INode curNode : avgKickNodes) {
                INodeFilterReason reason = nodeReasonTemp.get(curNode);
                if (reason != null) {
                    reason.setExtraInfo("AVERAGE_FILTERED");
                    kickReasonsRoute.add(reason);
                } else {
                    avgKickNodes.remove(curNode);
                }
            }
            nodeKicksRoute.addAll(avgKickNodes);

            //filter out protected nodes
            var protectedNodes = protectedNodes(nodeKicksRoute);
            //annotate the protection
            if (!protectedNodes.isEmpty()) {
                var annotate =
                    kickReasonsRoute
                        .stream()
                        .filter(kickReason -> protectedNodes.contains(kickReason.getNode()))
                        .collect(Collectors.toList());
                annotate.forEach(INodeFilterReason::setProtected);

            }
            nodeKicksRoute.removeAll(protectedNodes(nodeKicksRoute));

            // Reasons are grouped by exact description text into seven categories, each ordered by
            // descending quotient; nodes whose reasons match none of them form remaining and are
            // kicked as collected, without a chunk search.
            if (gracefulFiltering && !nodeKicksRoute.isEmpty()) {
                var resourceMismatch = kickReasonsRoute
                    .stream()
                    .filter((reason) -> reason.getDescription().equals("RESOURCE MISMATCH"))
                    .sorted(REASON_QUOTIENT_ORDER)
                    .map(INodeFilterReason::getNode)
                    .collect(Collectors.toList());
                var requiredSkill = kickReasonsRoute
                    .stream()
                    .filter((reason) -> reason.getDescription().equals("CONDITION"))
                    .sorted(REASON_QUOTIENT_ORDER)
                    .map(INodeFilterReason::getNode)
                    .collect(Collectors.toList());
                var capacityOverload = kickReasonsRoute
                    .stream()
                    .filter((reason) -> reason.getDescription().equals("CAPACITY_OVERLOAD"))
                    .sorted(REASON_QUOTIENT_ORDER)
                    .map(INodeFilterReason::getNode)
                    .collect(Collectors.toList());
                var early = kickReasonsRoute
                    .stream()
                    .filter((reason) -> reason.getDescription().equals("EARLY"))
                    .sorted(REASON_QUOTIENT_ORDER)
                    .map(INodeFilterReason::getNode)
                    .collect(Collectors.toList());
                var late = kickReasonsRoute
                    .stream()
                    .filter((reason) -> reason.getDescription().equals("LATE"))
                    .sorted(REASON_QUOTIENT_ORDER)
                    .map(INodeFilterReason::getNode)
                    .collect(Collectors.toList());
                var workingHours = kickReasonsRoute
                    .stream()
                    .filter((reason) -> reason.getDescription().equals("WORKINGHOURS EXCEEDED"))
                    .sorted(REASON_QUOTIENT_ORDER)
                    .map(INodeFilterReason::getNode)
                    .collect(Collectors.toList());
                var maxDistance = kickReasonsRoute
                    .stream()
                    .filter((reason) -> reason.getDescription().equals("MAX DISTANCE EXCEEDED"))
                    .sorted(REASON_QUOTIENT_ORDER)
                    .map(INodeFilterReason::getNode)
                    .collect(Collectors.toList());
                var remaining = kickReasonsRoute
                    .stream()
                    .map(INodeFilterReason::getNode)
                    .filter((element) -> (!workingHours.contains(element) && !maxDistance.contains(element) &&
                        !late.contains(element) && !early.contains(element)
                        && !resourceMismatch.contains(element) && !requiredSkill.contains(element)
                        && !capacityOverload.contains(element)))
                    .collect(Collectors.toList());

                // The early, resource mismatch, required skill and capacity overload searches each
                // receive single-node chunks, and their combined results become forbiddenRemoval,
                // which the later late, working-hours and max-distance searches receive as
                // forbidden.
                List<IOptimizationElement> earlyResult = new ArrayList<>();
                if (!early.isEmpty()) {
                    earlyResult = AutoFilterRouteHelper.flattenRemoveChunks(
                        early.stream()
                            .map(element -> new ArrayList<IOptimizationElement>(Arrays.asList(element)))
                            .collect(Collectors.toList()),
                        optAlgo.getAssessor(),
                        optAlgo.getOptimization().getPropertyProvider(),
                        bestEntity,
                        route,
                        getOptimization().getNodeConnector(),
                        EarlyAutoFilterConstraint.class,
                        false
                    );
                }

                List<IOptimizationElement> earlyResultResourceMismatch = new ArrayList<>();
                if (!resourceMismatch.isEmpty()) {
                    earlyResultResourceMismatch = AutoFilterRouteHelper.flattenRemoveChunksSecond(
                        resourceMismatch.stream()
                            .map(element -> new ArrayList<IOptimizationElement>(Arrays.asList(element)))
                            .collect(Collectors.toList()),
                        optAlgo.getAssessor(),
                        optAlgo.getOptimization().getPropertyProvider(),
                        bestEntity,
                        route,
                        getOptimization().getNodeConnector(),
                        ResourceMismatchAutoFilterConstraint.class,
                        false
                    );
                }

                List<IOptimizationElement> earlyResultRequiredSkill = new ArrayList<>();
                if (!requiredSkill.isEmpty()) {
                    earlyResultRequiredSkill = AutoFilterRouteHelper.flattenRemoveChunksThird(
                        requiredSkill.stream()
                            .map(element -> new ArrayList<IOptimizationElement>(Arrays.asList(element)))
                            .collect(Collectors.toList()),
                        optAlgo.getAssessor(),
                        optAlgo.getOptimization().getPropertyProvider(),
                        bestEntity,
                        route,
                        getOptimization().getNodeConnector(),
                        RequiredSkillAutoFilterConstraint.class,
                        false
                    );
                }

                List<IOptimizationElement> earlyResultCapacityOverload = new ArrayList<>();
                if (!capacityOverload.isEmpty()) {
                    earlyResultCapacityOverload = AutoFilterRouteHelper.flattenRemoveChunksThird(
                        capacityOverload.stream()
                            .map(element -> new ArrayList<IOptimizationElement>(Arrays.asList(element)))
                            .collect(Collectors.toList()),
                        optAlgo.getAssessor(),
                        optAlgo.getOptimization().getPropertyProvider(),
                        bestEntity,
                        route,
                        getOptimization().getNodeConnector(),
                        CapacityOverloadAutoFilterConstraint.class,
                        false
                    );
                }

                List<IOptimizationElement> forbiddenRemoval = new ArrayList<>();
                forbiddenRemoval.addAll(earlyResult);
                forbiddenRemoval.addAll(earlyResultResourceMismatch);
                forbiddenRemoval.addAll(earlyResultRequiredSkill);
                forbiddenRemoval.addAll(earlyResultCapacityOverload);

                // Only this search uses the random generator, so setRandom affects only which late
                // chunks are chosen.
                List<IOptimizationElement> lateResult = new ArrayList<>();
                if (!late.isEmpty()) {
                    lateResult = AutoFilterRouteHelper.searchRemovableChunksRandomly(
                        late.stream()
                            .map(entry -> new ArrayList<IOptimizationElement>(Arrays.asList(entry)))
                            .collect(Collectors.toList()),
                        forbiddenRemoval,
                        optAlgo.getAssessor(),
                        optAlgo.getOptimization().getPropertyProvider(),
                        bestEntity,
                        route,
                        getOptimization().getNodeConnector(),
                        LateAutoFilterConstraint.class,
                        false,
                        _rng
                    );
                }
                // Late results are added before the working-hours search and working-hours results
                // before the max-distance search, so each later search receives the previous
                // results as forbidden.
                forbiddenRemoval.addAll(lateResult);

                List<IOptimizationElement> pairwiseRequiredRemoval = new ArrayList<>();
                //handle the required removals
                if (!workingHours.isEmpty()) {
                    pairwiseRequiredRemoval = AutoFilterRouteHelper.searchRemovableChunks(
                        workingHours
                            .stream()
                            .map(
                                entry -> new ArrayList<IOptimizationElement>(Arrays.asList(entry))
                            )
                            .collect(Collectors.toList()),
                        forbiddenRemoval,
                        optAlgo.getAssessor(),
                        optAlgo.getOptimization().getPropertyProvider(),
                        bestEntity,
                        route,
                        getOptimization().getNodeConnector(),
                        WorkingHoursExceededAutoFilterConstraint.class,
                        false
                    );
                    forbiddenRemoval.addAll(pairwiseRequiredRemoval);
                }

                List<IOptimizationElement> overcomeRequiredRemoval = new ArrayList<>();
                if (!maxDistance.isEmpty()) {
                    overcomeRequiredRemoval = AutoFilterRouteHelper.searchRemovableChunks(
                        maxDistance
                            .stream()
                            .map(
                                entry -> new ArrayList<IOptimizationElement>(Arrays.asList(entry))
                            )
                            .collect(Collectors.toList()),
                        forbiddenRemoval,
                        optAlgo.getAssessor(),
                        optAlgo.getOptimization().getPropertyProvider(),
                        bestEntity,
                        route,
                        getOptimization().getNodeConnector(),
                        MaximalDistanceExceededAutoFilterConstraint.class,
                        false
                    );
                }


                // Each of these lists holds the nodes a search returned that have no reason yet on
                // this route, matched by id, meaning nodes the search chose beyond the original
                // candidates.
                var newPairwiseRequiredRemoval = pairwiseRequiredRemoval
                    .stream()
                    .filter(
                        element -> kickReasonsRoute
                            .stream()
                            .noneMatch(reason -> element.getId().equals(reason.getNode().getId()))
                    ).collect(Collectors.toList());

                var newOvercomeRequiredRemoval = overcomeRequiredRemoval
                    .stream()
                    .filter(
                        element -> kickReasonsRoute
                            .stream()
                            .noneMatch(reason -> element.getId().equals(reason.getNode().getId()))
                    ).collect(Collectors.toList());
                var newLateResult = lateResult
                    .stream()
                    .filter(
                        element -> kickReasonsRoute
                            .stream()
                            .noneMatch(reason -> element.getId().equals(reason.getNode().getId()))
                    ).collect(Collectors.toList());
                var newEarlyResult = earlyResult
                    .stream()
                    .filter(
                        element -> kickReasonsRoute
                            .stream()
                            .noneMatch(reason -> element.getId().equals(reason.getNode().getId()))
                    ).collect(Collectors.toList());
                var newEarlyResultResourceMismatch = earlyResultResourceMismatch
                    .stream()
                    .filter(
                        element -> kickReasonsRoute
                            .stream()
                            .noneMatch(reason -> element.getId().equals(reason.getNode().getId()))
                    ).collect(Collectors.toList());
                var newEarlyResultRequiredSkill = earlyResultRequiredSkill
                    .stream()
                    .filter(
                        element -> kickReasonsRoute
                            .stream()
                            .noneMatch(reason -> element.getId().equals(reason.getNode().getId()))
                    ).collect(Collectors.toList());
                var newEarlyResultCapacityOverload = earlyResultCapacityOverload
                    .stream()
                    .filter(
                        element -> kickReasonsRoute
                            .stream()
                            .noneMatch(reason -> element.getId().equals(reason.getNode().getId()))
                    ).collect(Collectors.toList());

                // Late and early results are reduced to nodes that already had a reason, also
                // dropping any new nodes from the resource, skill and capacity searches; the other
                // result lists keep their new nodes.
                lateResult.removeAll(newLateResult);
                earlyResult.removeAll(newEarlyResult);
                earlyResult.removeAll(newEarlyResultResourceMismatch);
                earlyResult.removeAll(newEarlyResultRequiredSkill);
                earlyResult.removeAll(newEarlyResultCapacityOverload);

                // All search results are merged and made distinct, then remaining is appended and
                // the whole list made distinct again, so a node chosen by several searches is
                // kicked once.
                pairwiseRequiredRemoval.addAll(overcomeRequiredRemoval);
                pairwiseRequiredRemoval.addAll(lateResult);
                pairwiseRequiredRemoval.addAll(earlyResult);
                pairwiseRequiredRemoval.addAll(earlyResultResourceMismatch);
                pairwiseRequiredRemoval.addAll(earlyResultRequiredSkill);
                pairwiseRequiredRemoval.addAll(earlyResultCapacityOverload);

                List<IOptimizationElement> condensedRequired = pairwiseRequiredRemoval.stream().distinct().
                    collect(Collectors.toList());

                condensedRequired.addAll(remaining);

                nodeKicksRoute = condensedRequired.stream().distinct().collect(Collectors.toList());

                // filter out nodes that are protected

                nodeKicksRoute.removeAll(protectedNodes(nodeKicksRoute));

                List<IOptimizationElement> allKicks = new ArrayList<>(nodeKicksRoute);
                // Reasons are dropped for nodes no longer kicked, except those marked protected,
                // which stay for reporting.
                kickReasonsRoute.removeIf((entry) -> (!allKicks.contains(entry.getNode()) && !entry.isProtected()));

                // Kicked nodes that still have no reason get a synthetic one labelled RUN_LABEL
                // from the first list, checked in this order, that holds them by identity; a node
                // in none of these lists stays without a reason.
                var existingNodes = allKicks
                    .stream()
                    .filter(
                        element -> kickReasonsRoute
                            .stream()
                            .noneMatch(reason -> element.getId().equals(reason.getNode().getId()))
                    )
                    .collect(Collectors.toList());

                kickReasonsRoute.addAll(existingNodes.stream().<Optional<INodeFilterReason>>map((element) -> {
                    if (newPairwiseRequiredRemoval.stream().anyMatch((remove) -> remove == element)) {
                        return Optional.of(new NodeFilterReason("WORKINGHOURS EXCEEDED", element,
                            RUN_LABEL));
                    } else if (newOvercomeRequiredRemoval.stream().anyMatch((remove) -> remove == element)) {
                        return Optional.of(new NodeFilterReason("MAX DISTANCE EXCEEDED", element,
                            RUN_LABEL));
                    } else if (newLateResult.stream().anyMatch((remove) -> remove == element)) {
                        return Optional.of(new NodeFilterReason("LATE", element, RUN_LABEL));
                    } else if (newEarlyResult.stream().anyMatch((remove) -> remove == element)) {
                        return Optional.of(new NodeFilterReason("EARLY", element, RUN_LABEL));
                    } else if (newEarlyResultResourceMismatch.stream().anyMatch((remove) -> remove == element)) {
                        return Optional.of(new NodeFilterReason("RESOURCE MISMATCH", element, RUN_LABEL));
                    } else if (newEarlyResultRequiredSkill.stream().anyMatch((remove) -> remove == element)) {
                        return Optional.of(new NodeFilterReason("CONDITION", element, RUN_LABEL));
                    } else if (newEarlyResultCapacityOverload.stream().anyMatch((remove) -> remove == element)) {
                        return Optional.of(new NodeFilterReason("CAPACITY_OVERLOAD", element, RUN_LABEL));
                    }
                    return Optional.empty();

                }).filter(Optional::isPresent).map(Optional::get).collect(Collectors.toList()));
            }


            // The cluster filter works on a copy so the difference can be computed against the
            // pre-filter list: dropped nodes lose their reasons and added nodes of INode type get
            // substitution reasons.
            if (avoidSplittingClusters) {
                ArrayList<IOptimizationElement> copy = new ArrayList<>(nodeKicksRoute);
                List<IOptimizationElement> filteredAspirants = KickNodeClusterFilter.filterRouteAspirants(
                    optAlgo.getAssessor(),
                    optAlgo.getOptimization().getPropertyProvider(),
                    bestEntity,
                    route,
                    copy
                );

                List<IOptimizationElement> newlyAddedAspirants = filteredAspirants
                    .stream()
                    .filter((element) -> !copy.contains(element))
                    .collect(Collectors.toList());
                List<IOptimizationElement> abandonedAspirants = copy
                    .stream()
                    .filter((element) -> !filteredAspirants.contains(element))
                    .collect(Collectors.toList());

                if (!abandonedAspirants.isEmpty()) {
                    kickReasonsRoute.removeAll(
                        kickReasonsRoute
                            .stream()
                            .filter(reason -> abandonedAspirants.contains(reason.getNode()))
                            .collect(Collectors.toList())
                    );
                }

                if (!newlyAddedAspirants.isEmpty()) {
                    var newReasons = newlyAddedAspirants
                        .stream()
                        .filter(INode.class::isInstance)
                        .map(INode.class::cast)
                        .map(KickNodeClusterFilter::createSubstitutionReason)
                        .collect(Collectors.toList());
                    kickReasonsRoute.addAll(newReasons);
                }

                nodeKicksRoute = filteredAspirants;
            }

            // Only routes with kicks enter nodeKicks, so the grouping below sees just those
            // routes.
            if (!nodeKicksRoute.isEmpty()) {
                nodeKicks.put(route, nodeKicksRoute);
            }

            orgKickedNodes.addAll(nodeKicksRoute);
            kickReasons.addAll(kickReasonsRoute);
        }

        boolean checkForPostAssignment = true;
        // keepOnly is the number of relation nodes per resource that stay in the kick list when
        // that resource has kicks on several routes.
        int keepOnly = 1;

        if (checkForPostAssignment && !nodeKicks.isEmpty()) {

            // Routes with kicks are grouped by their current visiting resource, and only resources
            // with kicks on more than one route are processed.
            var resourceNodeKicks = nodeKicks
                .entrySet()
                .stream()
                .collect(
                    Collectors.groupingBy(entry -> entry.getKey().getCurrentVisitingResource())
                );

            var resourceNodeKicksWithMultipleRoutes = resourceNodeKicks
                .entrySet()
                .stream()
                .filter(entry -> entry.getValue().size() > 1)
                .collect(Collectors.toMap(Map.Entry::getKey, entry -> {
                    List<INode> requiredNodes = new ArrayList<>();

                    // Only kicked nodes that have relations are collected per resource; nodes
                    // without relations are never withdrawn here.
                    requiredNodes.addAll(
                        entry
                            .getValue()
                            .stream()
                            .map(Map.Entry::getValue)
                            .flatMap(Collection::stream)
                            .filter(INode.class::isInstance)
                            .map(INode.class::cast)
                            .filter(INode::hasRelations)
                            .collect(Collectors.toList())
                    );
                    return requiredNodes;
                }));

            for (var toPosAssign : resourceNodeKicksWithMultipleRoutes.entrySet()) {
                var fDistinct = toPosAssign
                    .getValue()
                    .stream()
                    .distinct()
                    .collect(Collectors.toList());
                // Sorting is ascending by importance and only the first node stays kicked:
                // importances 5, 2 and 9 sort to 2, 5, 9, the node with 2 is kept and the nodes
                // with 5 and 9 are withdrawn with their reasons.
                Collections.sort(fDistinct, Comparator.comparingInt(INode::getImportance));

                if (fDistinct.size() > 1) {
                    List<INode> reassign = fDistinct.subList(keepOnly, fDistinct.size());

                    orgKickedNodes.removeAll(reassign);
                    kickReasons.removeIf(reason -> reassign.contains(reason.getNode()));
                }
            }
        }

        // Kicked nodes come from the best entity, but unassignment is applied to the whole
        // distinct working list, and any reasons the manager returns are added to the report.
        kickReasons.addAll(getOptimization().getUnassignNodeManager().unassignNodes(
            optAlgo.getDistinctEntityWorkingList(),
            orgKickedNodes));

        if (!kickReasons.isEmpty()) {

            getOptimization().getPropertyProvider().
                getStatusStreamer().
                stream(
                    StatusCode.OPTIMIZATION_AUTOFILTER_UNASSIGNED_NODES,
                    "");
            getOptimization().getPropertyProvider().
                getAutoFilterStreamer().
                stream(
                    StatusCode.OPTIMIZATION_AUTOFILTER_UNASSIGNED_NODES,
                    kickReasons);
        }

        // This message is sent only when no reason at all was produced, including protected ones.
        if (kickReasons.isEmpty()) {
            getOptimization().getPropertyProvider().
                getStatusStreamer().
                stream(
                    StatusCode.AUTOFILTER_EXECUTE,
                    "No nodes have been unassigned. Either no nodes were found or all nodes are protected.");
        }

        // Every working entity is reassessed with the flag false so that later steps see costs
        // after the removals.
        optAlgo.getDistinctEntityWorkingList().stream().forEach((IEntity e) -> {
                e.setIsUnassessed(true);
                getAssessor().
                    assess(
                        e,
                        false);
            });
        if (throwAfterResult) {
            var copy = bestEntity.copy();
            copy.setIsUnassessed(true);
            optAlgo.getAssessor().assess(copy, true);
            getOptimization().getPropertyProvider().getAutoFilterStreamer().streamAfterResult(getOptimization(), copy);
        }
    }


    /**
     * Elements that are not INode instances are never treated as protected.
     */
    private static List<IOptimizationElement> protectedNodes(List<IOptimizationElement> orgKickNodes) {
        return orgKickNodes
            .stream()
            .filter(INode.class::isInstance)
            .map(INode.class::cast)
            .filter(INode::isAutoFilterProtected)
            .collect(Collectors.toList());
    }

    /**
     * Compares y before x, giving descending quotient order, so a reason with 0.9 sorts before one
     * with 0.4.
     */
    private static final Comparator<INodeFilterReason> REASON_QUOTIENT_ORDER = (x, y) -> Double.compare(y.getQuotient(),
        x.getQuotient());
    /**
     * Public label passed as the third argument of every synthetic reason created in filterNodes.
     */
    public static final String RUN_LABEL = "AUTOFILTER_RUN";

    /**
     * The order is fixed: late, early, after end pillar, relation mismatch when job-level strict
     * filtering is on, working hours, max distance and capacity overload. After end pillar and
     * relation mismatch are filtered only in this strict pass.
     */
    private void applyConstraintFilters(IEntity entity, IOptimizationAlgorithm optAlgo) {

        // Each constraint class is applied in turn, with a re-assessment after it, so the next
        // class is judged on the entity after the previous removals.
        filterByConstraint(entity, optAlgo, LateAutoFilterConstraint.class);


        entity.setIsUnassessed(true);
        getAssessor().assess(entity, false);

        filterByConstraint(entity, optAlgo, EarlyAutoFilterConstraint.class);

        entity.setIsUnassessed(true);
        getAssessor().assess(entity, false);

        filterByConstraint(entity, optAlgo, AfterEndPillarAutoFilterConstraint.class);
        entity.setIsUnassessed(true);

        getAssessor().assess(entity, false);

        if (strictJobLevel) {
            filterByConstraint(entity, optAlgo, RelationMismatchAutoFilterConstraint.class);
            entity.setIsUnassessed(true);
            getAssessor().assess(entity, false);
        }

        filterByConstraint(entity, optAlgo, WorkingHoursExceededAutoFilterConstraint.class);

        entity.setIsUnassessed(true);
        getAssessor().assess(entity, false);

        filterByConstraint(entity, optAlgo, MaximalDistanceExceededAutoFilterConstraint.class);

        entity.setIsUnassessed(true);
        getAssessor().assess(entity, false);

        filterByConstraint(entity, optAlgo, CapacityOverloadAutoFilterConstraint.class);


        entity.setIsUnassessed(true);
        getAssessor().assess(entity, false);

    }

    /**
     * Each route may yield a pair of removable nodes and reasons; both sides are merged across
     * routes and made distinct. Nodes are unassigned only when at least one reason exists, and the
     * manager's returned reasons are streamed along with them.
     */
    private void filterByConstraint(
        IEntity e,
        IOptimizationAlgorithm optAlgo,
        Class<? extends IAutoFilterNodeConstraint> constraintClass) {

        var nodesToKick =
            e.getRoutes()
                .stream()
                .map(
                    r -> AutoFilterRouteHelper.autoFilterRoute(
                        e,
                        r,
                        getOptimization().getPropertyProvider(),
                        getAssessor(),
                        getOptimization().getNodeConnector(),
                        constraintClass)
                ).filter(Optional::isPresent)
                .map(Optional::get)
                .collect(Collectors.toList());

        List<IOptimizationElement> removableNodes = nodesToKick.stream()
                .map(Pair::getFirst)
                .flatMap(Collection::stream)
                .distinct()
                .collect(Collectors.toList());

        List<INodeFilterReason> pairwiseNodes = nodesToKick
                .stream()
                .map(Pair::getSecond)
                .flatMap(Collection::stream)
                .distinct()
                .collect(Collectors.toList());

        if (!pairwiseNodes.isEmpty()) {
            pairwiseNodes.addAll(getOptimization().getUnassignNodeManager().unassignNodes(
                optAlgo.getDistinctEntityWorkingList(),
                removableNodes));
            getOptimization().getPropertyProvider().
                getAutoFilterStreamer().
                stream(
                    StatusCode.OPTIMIZATION_AUTOFILTER_UNASSIGNED_NODES,
                    pairwiseNodes);
        }
    }

    /**
     * On the last run the constraint's last-run threshold replaces its normal one; with the
     * default schedule that applies only at 98 percent.
     */
    private double thresholdFor(IAutoFilterNodeConstraint curConstraint) {
        if (isLastRun()) {
            return curConstraint.getThresholdLastRun();
        }
        return curConstraint.getThreshold();
    }

    /**
     * Compares the last schedule entry with currentPercentage, which is -1 before any run and
     * unchanged by requested runs, so a request alone never makes this true.
     */
    private boolean isLastRun() {
        return executionSchedule.get(executionSchedule.size() - 1) == currentPercentage;
    }

    /**
     * Renews the violation collector of each non-geo element, casting it to INode; it must run
     * before the best entity is assessed with the flag true so that collectors start empty.
     */
    @Override
    public void prepareEntity(IEntity entity) {
        for (IOptimizationElement element : entity.getAllEntityElements()) {
            if (element.getFlavour() == IOptimizationElement.OptimizationElementFlavour.GEO_RESOURCE_FLAVOUR) {
                continue;
            }
            INode currentNode = (INode) element;
            currentNode.getAutoFilterViolationCollector().renew();
        }
    }

    /**
     * Called after that assessment, it makes each non-geo node's collector apply the constraints
     * from the assessor's property provider, so filterNodes then reads filled collectors.
     */
    @Override
    public void finishEntity(IEntity entity) {
        for (IOptimizationElement element : entity.getAllEntityElements()) {
            if (element.getFlavour() == IOptimizationElement.OptimizationElementFlavour.GEO_RESOURCE_FLAVOUR) {
                continue;
            }
            INode currentNode = (INode) element;
            currentNode.getAutoFilterViolationCollector()
                .invokeAutoFilterConstraintsFromPropProvider(getAssessor().getPropertyProvider());
        }
    }



}
