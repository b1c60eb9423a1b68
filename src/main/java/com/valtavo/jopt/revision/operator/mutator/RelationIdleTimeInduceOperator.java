package com.valtavo.jopt.revision.operator.mutator;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.resource.IConstraintResource;
import com.valtavo.jopt.member.unit.condition.resource.MandatoryResourceConstraint;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.event.InducedIdleEventNode;
import com.valtavo.jopt.member.unit.relation.node2node.AbstracNode2NodeRelation;
import com.valtavo.jopt.member.unit.relation.node2node.tempus.RelativeTimeWindow2RelatedNodeRelation;
import com.valtavo.jopt.revision.operator.BaseOperator;
import com.valtavo.jopt.revision.operator.helper.RouteSelectors;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.random.RandomGenerator;
import java.util.stream.Collectors;

/**
 * Optimization Operator, that induces idle times to keep restraints in relational nodes
 *
 */
public class RelationIdleTimeInduceOperator extends BaseOperator {
    /**
     * The default weight of 1 is far below OptionalNodeMutator's 10000, so this operator is chosen
     * rarely unless reconfigured.
     */
    private int probabilityScore = 1;
    private final long minIdleMillis, maxIdleMillis;
    private final boolean causesIdleTimeCost;

    private static final long zeroOffset = 0;
    private static final long zeroShift = 0;
    private static final int searchLimit = 10;

    /**
     * Initializes a new instance of the {@link  RelationIdleTimeInduceOperator} class without explicitly specified timespans for induction.
     * The timespans which are used for induction are taken from the property of the assessor.
     * 
     * @param ca assessor to rate the entities
     */
    public RelationIdleTimeInduceOperator(IEntityCostAssessor ca) {
        super(ca);
        if (ca != null) {
            // Property lengths are in seconds and are converted to milliseconds here; e.g. a
            // property value of 60 becomes 60000.
            minIdleMillis = ca.getPropertyProvider().getPropertyProviderHelper().getInducedIdleEventsMinLength() * 1000L;
            maxIdleMillis = ca.getPropertyProvider().getPropertyProviderHelper().getInducedIdleEventsMaxLength() * 1000L;
            causesIdleTimeCost = ca.getPropertyProvider().getPropertyProviderHelper().isInducedIdleEventsGeneratIdleTimeCost();
        } else {
            // Without an assessor the window is 1 to 120 minutes, expressed as 60000 to 7200000
            // ms.
            minIdleMillis = 60000;
            maxIdleMillis = 120 * 60 * 1000;
            causesIdleTimeCost = true;
        }
    }

    /**
     * Initializes a new instance of the {@link  RelationIdleTimeInduceOperator} class with explicitly specified timespans for induction.
     * 
     * @param ca              assessor to rate the entities and extract property values
     * @param minInduceIdleTime minimal time to be inserted as idle time per node
     * @param maxInduceIdleTime maximal time to be inserted as idle time per node
     */
    public RelationIdleTimeInduceOperator(IEntityCostAssessor ca, Duration minInduceIdleTime, Duration maxInduceIdleTime) {
        super(ca);
        // No check that min is at most max. If min exceeds max, computeIdleInduction never finds
        // an induction.
        this.maxIdleMillis = maxInduceIdleTime.toMillis();
        this.minIdleMillis = minInduceIdleTime.toMillis();
        if (ca != null) {
            causesIdleTimeCost = ca.getPropertyProvider().getPropertyProviderHelper().isInducedIdleEventsGeneratIdleTimeCost();
        } else {
            causesIdleTimeCost = true;
        }

    }

    /**
     * Activates one of the following methods:<br>
     * 1. Inserts a new induced idle time node<br>
     * 2. Reduces one of the existing idle times<br>
     * 3. Removes the entire existing idle time.<br>
     * Each option activates with equal probability, if applyable.
     * @param entity entity to be mutated
     * @return mutated copy or entity or the same unmutated entity if no mutation was applied
     */
    private IEntity mutateIdleTime(IEntity entity) {
        if (entity.getRouteCount() == 0) {
            return entity;
        }

        // Shrink and remove only make sense when some non-finalized route already holds idle time;
        // otherwise adding is the only option.
        int actType = hasInducibleRoute(entity) ? super.nextInt(3) : 0;
        if (actType == 0) {
            return this.addIdleEvent(entity, this.causesIdleTimeCost);
        } else if (actType == 1) {
            return this.shrinkIdleEvent(entity, this.causesIdleTimeCost);
        } else if (actType == 2) {
            return this.removeIdleEvent(entity);
        }
        return entity;
    }

    /**
     * Checks whether routes with idle events exist within the entity
     * 
     * @param entity the entity to be checked for idle times
     * @return true if idle times exists, false if not
     */
    private static boolean hasInducibleRoute(IEntity entity) {
        for (ILogicEntityRoute route : entity.getRoutes()) {
            if (RouteSelectors.hasIdleTime.and(RouteSelectors.notFinalized).test(route))
                return true;
        }
        return false;
    }

    /**
     * Removes a random idle event, if possible, from the entity. If removal is not possible the same entity is returned unchanged
     * @param entity the entity to be mutated
     * @return copy of entity with removed event, same entity if removal is not possible
     */
    private IEntity removeIdleEvent(IEntity entity) {
        // Route search gives up after searchLimit random tries and returns -1.
        int chosenRouteIndex = RouteSelectors.findRandomRouteIndex(entity, Optional.of(RouteSelectors.hasIdleTime.and(RouteSelectors.notFinalized)), RelationIdleTimeInduceOperator.searchLimit, getRandomGenerator());
        if (chosenRouteIndex == -1) {
            return entity;
        }
        ILogicEntityRoute route = entity.getRoute(chosenRouteIndex);
        int elementCount = route.getRouteOptimizableElementCount();
        if (elementCount == 0) {
            return entity;
        }

        List<InducedIdleEventNode> tmpIdleNodes = route.getRouteOptimizableElements()
            .stream()
            .filter(InducedIdleEventNode.class::isInstance)
            .map(InducedIdleEventNode.class::cast)
            .toList();

        if (tmpIdleNodes.isEmpty()) {
            return entity;
        }

        InducedIdleEventNode preNode = tmpIdleNodes.get(this.nextInt(tmpIdleNodes.size()));
        // Always false, because the list was filtered to InducedIdleEventNode.
        if (!(preNode instanceof InducedIdleEventNode)) {
            return entity;
        }

        // copy route and entity
        List<ILogicEntityRoute> routes = new ArrayList<>(1);
        routes.add(route);
        IEntity mEntity = entity.partialCopy(routes);
        ILogicEntityRoute mRoute = mEntity.getRoute(chosenRouteIndex);

        // remove precondition
        mRoute.removeOptimizableElement(preNode);
        mRoute.setIsUnassessed(true);

        return mEntity;
    }

    /**
     * Reduces a random idle event, if possible. If reduction is not possible the same entity is returned unchanged
     * @param entity the entity to be mutated
     * @param isCausingIdleTimeCost flag whether the created induced idle time causes idle time cost
     * @return copy of entity with reduced event, same entity if reduction is not possible
     */
    private IEntity shrinkIdleEvent(IEntity entity, boolean isCausingIdleTimeCost) {

        // Shrinks an existing idle node by recomputing the gap needed for the relation of the node
        // right after it.
        int routeIndex = RouteSelectors.findRandomRouteIndex(entity, Optional.of(RouteSelectors.hasIdleTime.and(RouteSelectors.notFinalized)), searchLimit, getRandomGenerator());

        if (routeIndex == -1) {
            return entity;
        }
        ILogicEntityRoute route = entity.getRoute(routeIndex);
        int elCount = route.getRouteOptimizableElementCount();
        if (elCount == 0) {
            return entity;
        }

        List<InducedIdleEventNode> idleNodes = route.getRouteOptimizableElements()
            .stream()
            .filter(InducedIdleEventNode.class::isInstance)
            .map(InducedIdleEventNode.class::cast)
            .toList();

        // get random idle event Node
        if (idleNodes.isEmpty()) {
            return entity;
        }
        InducedIdleEventNode inducedIdleNode = idleNodes.get(this.nextInt(idleNodes.size()));

        // post idle event node
        int elIndex = route.getRouteOptimizableElements().indexOf(inducedIdleNode) + 1;
        if (elCount <= elIndex) {
            return entity;
        }

        IOptimizationElement postNode = route.getRouteOptimizableElement(elIndex);
        if (!(postNode instanceof INode)) {
            return entity;
        }
        INode postINode = (INode) postNode;
        if (!postINode.hasRelations()) {
            return entity;
        }

        // get relations of Post Node
        List<RelativeTimeWindow2RelatedNodeRelation> nodeRelations = postINode.getNode2NodeRelations()
            .stream()
            .filter(rel -> rel instanceof RelativeTimeWindow2RelatedNodeRelation)
            .map(rel -> (RelativeTimeWindow2RelatedNodeRelation) rel)
            .collect(Collectors.toList());

        if (nodeRelations.isEmpty())
            return entity;

        int ri = 0;
        if (nodeRelations.size() > 1) {
            ri = this.nextInt(nodeRelations.size());
        }
        RelativeTimeWindow2RelatedNodeRelation relationToUse = nodeRelations.get(ri);

        // shrink and compute new Node
        InduceResult indResult = computeIdleInduction(entity, relationToUse, this.minIdleMillis, this.maxIdleMillis, postINode, route, isCausingIdleTimeCost);
        InducedIdleEventNode newNode = null;
        Optional<?> relId = inducedIdleNode.getMasterNodeId();
        Optional<?> relaId = inducedIdleNode.getRelatedNodeId();
        // The shrunken copy is built only when the gap is still positive and the idle node was
        // created for exactly this master/related pair; only the first related node is compared.
        if (indResult.timeGap > 0 && relId.isPresent() && relaId.isPresent() && relationToUse.getMasterNode().getId().equals(relId.get()) && relationToUse.getRelatedNodes().get(0)
            .getId()
            .equals(relaId.get())) {
            newNode = InducedIdleEventNode.getShrinkedCopy(inducedIdleNode, indResult.timeGap, RelationIdleTimeInduceOperator.zeroShift, isCausingIdleTimeCost);
        }

        if (newNode != null) {
            // copy route and entity
            List<ILogicEntityRoute> routes = new ArrayList<>(1);
            routes.add(route);
            IEntity mEntity = null;
            mEntity = entity.partialCopy(routes);
            ILogicEntityRoute mRoute = mEntity.getRoute(routeIndex);
            // replace induced nodes
            mRoute.removeOptimizableElement(elIndex - 1);
            mRoute.addOptimizableElement(newNode, elIndex - 1);
            mRoute.setIsUnassessed(true);
            return mEntity;
        }

        return entity;
    }

    /**
     * Inserts a new idle event node before a given node, if possible. Otherwise return empty
     * @param e the entity  on which we work on
     * @param route the route which is of interest for adding the event node
     * @param next the node which should follow the new idle event node
     * @param minInduceIdleMillis minimal duration of an induced node
     * @param maxInduceIdleMillis maximal duration of an induced node
     * @param generator pseudorandom generator to be used for random node order
     * @param isCausingIdleTimeCost flag whether the created induced idle time node causes idle time cost
     * @return new idle event node if it was insert successfully, otherwise empty
     */
    public static Optional<InducedIdleEventNode> insertIdleEventBefore(IEntity e, ILogicEntityRoute route, INode next, long minInduceIdleMillis, long maxInduceIdleMillis,
            RandomGenerator generator, boolean isCausingIdleTimeCost) {
        // Unlike addIdleEvent, this mutates the given route and entity in place rather than
        // working on a copy.
        if (!next.hasRelations()) {
            return Optional.empty();
        }

        // get relations
        List<RelativeTimeWindow2RelatedNodeRelation> nodeRelations = next.getNode2NodeRelations()
            .stream()
            .filter(r -> r instanceof RelativeTimeWindow2RelatedNodeRelation)
            .map(r -> (RelativeTimeWindow2RelatedNodeRelation) r)
            .collect(Collectors.toList());

        if (nodeRelations.isEmpty()) {
            return Optional.empty();
        }

        int ri = 0;
        if (nodeRelations.size() > 1) {
            ri = generator.nextInt(nodeRelations.size());
        }

        // compute new Node
        RelativeTimeWindow2RelatedNodeRelation relationToUse = nodeRelations.get(ri);
        InduceResult indResult = computeIdleInduction(e, relationToUse, minInduceIdleMillis, maxInduceIdleMillis, next, route, isCausingIdleTimeCost);
        if (!indResult.found) {
            return Optional.empty();
        }
        InducedIdleEventNode newNode = indResult.node;

        // insert it
        int elIndex = route.getRouteOptimizableElements().indexOf(next);
        if (elIndex < 0) {
            return Optional.empty();
        }

        route.addOptimizableElement(newNode, elIndex);
        // Both the entity and the route are flagged, so the cost is reassessed at both levels.
        e.setIsUnassessed(true);
        route.setIsUnassessed(true);

        return Optional.of(newNode);
    }

    /**
     * Inserts a new idle event node for a randomly chosen relational node, if possible.
     * @param entity entity to be mutated
     * @param isCausingIdleTimeCost flag whether the created induced idle time node causes idle time cost
     * @return copy of entity if new induced idle time was inserted successfully, original entity if no relational nodes were available
     */
    private IEntity addIdleEvent(IEntity entity, boolean isCausingIdleTimeCost) {
        int chosenRouteIndex = RouteSelectors.findRandomRouteIndex(entity, Optional.of(RouteSelectors.hasRelatedNodes.and(RouteSelectors.notFinalized)), searchLimit, this.getRandomGenerator());

        if (chosenRouteIndex == -1) {
            return entity;
        }
        ILogicEntityRoute route = entity.getRoute(chosenRouteIndex);
        int elCount = route.getRouteOptimizableElementCount();
        if (elCount == 0) {
            return entity;
        }

        List<INode> relNodes = route.getRouteOptimizableElements()
            .stream()
            .filter(INode.class::isInstance)
            .map(INode.class::cast)
            .filter(n -> n.hasRelations())
            .toList();

        if (relNodes.isEmpty()) {
            return entity;
        }

        // elementIndex indexes the filtered relNodes list, not the route. The insert position
        // below is therefore looked up in the route, right before the chosen node.
        int elementIndex = this.nextInt(relNodes.size());
        IOptimizationElement idleCand = relNodes.get(elementIndex);
        // These checks repeat the filter above and never trigger.
        if (!(idleCand instanceof INode)) {
            return entity;
        }
        INode idleNodeCand = (INode) idleCand;
        if (!idleNodeCand.hasRelations()) {
            return entity;
        }

        List<RelativeTimeWindow2RelatedNodeRelation> nodeRelations = idleNodeCand.getNode2NodeRelations()
            .stream()
            .filter(r -> r instanceof RelativeTimeWindow2RelatedNodeRelation)
            .map(r -> (RelativeTimeWindow2RelatedNodeRelation) r)
            .collect(Collectors.toList());

        if (nodeRelations.isEmpty()) {
            return entity;
        }

        // get relation index
        int ri = 0;
        if (nodeRelations.size() > 1) {
            ri = nextInt(nodeRelations.size());
        }

        Optional<InducedIdleEventNode> idleNode = induceIdleEvent(entity, idleNodeCand, route, nodeRelations.get(ri), this.minIdleMillis, this.maxIdleMillis, isCausingIdleTimeCost);

        if (!idleNode.isPresent()) {
            return entity;
        }

        List<ILogicEntityRoute> routes = new ArrayList<>(1);
        routes.add(route);
        IEntity mEntity = entity.partialCopy(routes);
        ILogicEntityRoute mRoute = mEntity.getRoute(chosenRouteIndex);
        mRoute.addOptimizableElement(idleNode.get(), route.getRouteOptimizableElements().indexOf(idleNodeCand));

        mEntity.setIsUnassessed(true);
        mRoute.setIsUnassessed(true);

        return mEntity;
    }

    /**
     * Tries to induce a new idle event bevor a given node if possible
     * @param e enitiy to work on
     * @param candidate candidate node to force backward
     * @param routeOrg route of the next optimizable element
     * @param relToUse the relation affected
     * @param minInduceMillis minimum time for an induced idle event node
     * @param maxInduceMillis maximum time for an induced idle event node
     * @param isCausingIdleTimeCost flag whether the created induced idle time node causes idle time cost
     * @return new idle event node if creation possible, otherwise empty
     */
    public static Optional<InducedIdleEventNode> induceIdleEvent(IEntity e, INode candidate, ILogicEntityRoute routeOrg, RelativeTimeWindow2RelatedNodeRelation relToUse, long minInduceMillis,
            long maxInduceMillis, boolean isCausingIdleTimeCost) {

        InduceResult indResult = computeIdleInduction(e, relToUse, minInduceMillis, maxInduceMillis, candidate, routeOrg, isCausingIdleTimeCost);

        if (indResult.found) {
            return Optional.ofNullable(indResult.node);
        }

        return Optional.empty();
    }

    /**
     * Computes the duration required to satisfy the constraint of the relation relToUse. <br>
     * If the relation is already satisfied or if no Induction is possible the result holds no node.
     * @param e entity to be used
     * @param relToUse relation to be used
     * @param minInduceIdleMillis minimum induce time for a new value
     * @param maxInduceIdleMillis maximum induce time for a new value
     * @param candidate candidate of to be used
     * @param routeOrg the route containing the candidate
     * @param isCausingIdleTimeCost flag whether the created induced idle time causes idle time cost
     * @return result with the time gap and, if induction is possible, the new idle event node
     */
    public static InduceResult computeIdleInduction(IEntity e, RelativeTimeWindow2RelatedNodeRelation relToUse, long minInduceIdleMillis, long maxInduceIdleMillis, INode candidate, ILogicEntityRoute routeOrg,
            boolean isCausingIdleTimeCost) {

        // Only the first related node of the relation is ever considered.
        if (relToUse.getMasterNode() == null || relToUse.getRelatedNodes().get(0) == null) {
            return new InduceResult();
        }

        // find the details of the nodes
        ILogicRouteElementDetailItem masterData = null, relatedData = null;
        // Master details must come from the relationship controller. Related details may fall back
        // to a direct lookup on the entity.
        Optional<ILogicRouteElementDetailItem> masterDataOpt = e.getRelationshipController().getRelationShipDetails(relToUse.getMasterNode());
        Optional<ILogicRouteElementDetailItem> relatedDataOpt = e.getRelationshipController().getRelationShipDetails(relToUse.getRelatedNodes().get(0));
        if (masterDataOpt.isPresent()) {
            masterData = masterDataOpt.get();
        } else {
            return new InduceResult();
        }

        if (relatedDataOpt.isPresent()) {
            relatedData = relatedDataOpt.get();
        }

        // related node
        if (!relatedDataOpt.isPresent()) {
            // find related data if not already found
            Optional<ILogicRouteElementDetailItem> relDataOpt = AbstracNode2NodeRelation.getDetailsOfElement(e, relToUse.getRelatedNodes().get(0));

            if (relDataOpt.isPresent()) {
                relatedData = relDataOpt.get();
            } else {
                return new InduceResult();
            }
        }

        // check the relation
        if (relatedData == null || masterData == null) {
            return new InduceResult();
        }

        // Same operator means same visitor and same chosen working-hours index; several early
        // exits depend on it.
        boolean isSameOperator = relatedData.getVisitorId()
            .equals(masterData.getVisitorId()) && relatedData.getChosenWorkingHoursIndex() == masterData.getChosenWorkingHoursIndex();

        long relDeparture = relatedData.getDepartureTime();
        long masterDeparture = masterData.getDepartureTime();

        // if Relation is in relation to work begin use working begin as reference point
        if (relToUse.isRelatedNodeWorkingStart()) {
            relDeparture -= relatedData.getDurationTime();
        }
        if (relToUse.isMasterNodeWorkingStart()) {
            masterDeparture -= masterData.getDurationTime();
        }
        // check the premade times for Violations
        long realTimeGap = relDeparture - masterDeparture;

        long minGap = relToUse.getMinTimeDeviation()
            .getSeconds();
        long maxGap = relToUse.getMaxTimeDeviation()
            .getSeconds();

        InduceResult induceResult = new InduceResult();
        // timeGap is the slack above the minimum deviation, in ms. For example, a gap of 600000
        // with a 300 s minimum gives 300000; a value of zero or less means the minimum is not met.
        induceResult.timeGap = realTimeGap - (minGap * 1000);

        // if the nodes are working with each other and are in order
        if (isSameOperator && relToUse.isRelatedNodeWorkingStart() && relToUse.isMasterNodeWorkingStart()
            && induceResult.timeGap > 0) {
            // conditions already fulfilled
            return induceResult;

        }

        // check relations of master and related node
        if (isSameOperator && !relToUse.isRelatedNodeWorkingStart() && !relToUse.isMasterNodeWorkingStart() && induceResult.timeGap > 0) {
            return induceResult;
        }

        // Deviations are in seconds and the gap is in ms, hence the factor 1000.
        if (realTimeGap >= minGap * 1000 && realTimeGap <= maxGap * 1000) {
            // conditions are fulfilled. Nothing to do
            return induceResult;
        }

        // calculate offset value for needed idle time
        long offset;
        // Required shift: for example, a minimum of 300 s with a real gap of 120000 ms gives an
        // offset of 180000. Above the maximum, the excess is used instead.
        if (realTimeGap < minGap * 1000)
            offset = minGap * 1000 - realTimeGap;
        else
            offset = realTimeGap - maxGap * 1000;
        boolean realTimeGapBad = induceResult.timeGap <= 0;

        long inducedOffset = Math.abs(offset);

        // Too large an offset is capped at the maximum, so the check below rejects only offsets
        // below the minimum induce length.
        if (inducedOffset > maxInduceIdleMillis) {
            inducedOffset = maxInduceIdleMillis;
        }

        if (inducedOffset > maxInduceIdleMillis || inducedOffset < minInduceIdleMillis) {
            // The induction would be too big. Induction not possible
            return induceResult;
        }
        // Throws if the current resource has no duty hours at the chosen working-hours index.
        final ZoneId timeZone = routeOrg.getCurrentVisitingResource()
            .getDutyHours()
            .get(routeOrg.getCurrentVisitingResourceWorkingHoursIndex())
            .getTimeWindow()
            .getZoneId();

        // same operator and the related node departs before the master node
        if (isSameOperator && realTimeGap < 0 && maxGap > 0) {
            return induceResult;
        }

        long randomShiftOffset;
        // induce idle time before the related node
        if (offset > 0 && (relToUse.getRelatedNodes().get(0)) == candidate && realTimeGapBad) {
            randomShiftOffset = RelationIdleTimeInduceOperator.zeroShift;
            long transitionShiftOffset = relatedData.getTransitionTime();
            Instant begin = Instant.ofEpochMilli(relatedData.getDepartureTime() - relatedData.getDurationTime() - transitionShiftOffset);
            Instant end = Instant.ofEpochMilli(relatedData.getDepartureTime() - relatedData.getDurationTime() + inducedOffset - transitionShiftOffset);

            long theoOffset = 0;
            // randomShiftOffset and theoOffset are zero on every path, so begin and end are not
            // moved by the shifts below.
            if (relatedData.getIdleTime() > 0) {
                randomShiftOffset = 0;
                theoOffset = 0;
            }

            begin = begin.minusSeconds(randomShiftOffset);
            end = end.plusSeconds(theoOffset + randomShiftOffset);

            OpeningHours oHours = new OpeningHours(begin, end, timeZone);
            Duration emptyDuration = Duration.between(begin, end);
            emptyDuration = emptyDuration.plusMillis(zeroOffset);
            InducedIdleEventNode newNode = new InducedIdleEventNode(relToUse, oHours, emptyDuration, isCausingIdleTimeCost);

            IConstraintResource res = new MandatoryResourceConstraint();
            // The mandatory resource constraint ties the idle node to the route's current
            // resource.
            res.addResource(routeOrg.getCurrentVisitingResource()
                .getId(), 10);
            newNode.addConstraint(res);
            induceResult.node = newNode;
            induceResult.found = true;
            return induceResult;
        }

        // induce idle time before the master node
        if (offset > 0 && relToUse.getMasterNode() == candidate && !realTimeGapBad) {
            randomShiftOffset = RelationIdleTimeInduceOperator.zeroShift;
            long transitionShiftOffset = masterData.getTransitionTime();
            Instant begin = Instant.ofEpochMilli(masterData.getDepartureTime() - masterData.getDurationTime() - transitionShiftOffset);
            Instant end = Instant.ofEpochMilli(masterData.getDepartureTime() - masterData.getDurationTime() + inducedOffset - transitionShiftOffset);

            long theoOffset = 0;
            if (relatedData.getIdleTime() > 0) {
                randomShiftOffset = 0;
                theoOffset = 0;
            }

            begin = begin.minusSeconds(randomShiftOffset);
            end = end.plusSeconds(theoOffset + randomShiftOffset);

            OpeningHours oHours = new OpeningHours(begin, end, timeZone);
            Duration emptyDuration = Duration.between(begin, end);
            emptyDuration = emptyDuration.plusMillis(zeroOffset);
            InducedIdleEventNode newNode = new InducedIdleEventNode(relToUse, oHours, emptyDuration, isCausingIdleTimeCost);

            IConstraintResource res = new MandatoryResourceConstraint();
            res.addResource(routeOrg.getCurrentVisitingResource()
                .getId(), 10);
            newNode.addConstraint(res);
            induceResult.node = newNode;
            induceResult.found = true;
            return induceResult;
        }

        // Reached when the candidate matches neither case; timeGap is set but found stays false.
        return induceResult;

    }

    @Override
    public List<IEntity> invoke(List<IEntity> orginalEntities) {
        if (orginalEntities == null || orginalEntities.isEmpty())
            throw new IllegalArgumentException("Entities can't be empty or null!");
        return orginalEntities.stream().map(this::mutateIdleTime).collect(Collectors.toList());
    }

    @Override
    public int getMaxAssignableProbabilityScore() {
        return this.probabilityScore;
    }

    @Override
    public void setMaxAssignableProbabilityScore(int propabilityScore) {
        this.probabilityScore = propabilityScore;
    }

    @Override
    public int getNumRequiredEntites() {
        return 1;
    }

    @Override
    public String getTitle() {
        return "RelationIdleTimeInduceOperator";
    }

    /**
     * found is true only when node holds a newly built idle node. timeGap is the slack above the
     * relation's minimum, in ms.
     */
    private static class InduceResult {
        public boolean found;
        public long timeGap;
        InducedIdleEventNode node;

        public InduceResult() {
            this.found = false;
            this.timeGap = 0;
        }
    }
}
