/*
 * Prices a relation among several route items: the details of related nodes, fixed anchor points,
 * and the master item's detail. Anchor points come in through setAnchorDetails, or through
 * setMinimalAnchorDetails, which fills in defaults first; both turn them into logic items kept in
 * mappedAnchorDetails. checkRelation merges all items, sorts them by arrival time and prices each
 * pair of neighbours with the same-visitor or different-visitor rule. It records violations,
 * filter counters and a cost item on the entity. The flags needsSameVisitor, isOverlapAllowed and
 * filterForGap are changed through the setters and decide which costs count as filter cost.
 */
package com.valtavo.jopt.member.unit.relation.node2nodes.multiday;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.config.types.MinimalRouteElementDetail;
import com.valtavo.jopt.config.types.RouteElementDetail;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.entity.controller.relationship.RelationCostItem;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.bucket.route.controller.detail.ItemComparators;
import com.valtavo.jopt.member.bucket.route.controller.detail.LogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.relation.node2node.AbstracNode2NodeRelation;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.measure.MetricPrefix;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

public class Node2NodesMultiDayRelation
extends AbstracNode2NodeRelation
implements INode2NodesMultiDayRelation
{
	/**
	 * Defaults to true, so a pair on different visitors is a resource violation with a fixed
	 * filter cost unless setIsForcedSameVisitor(false) is called.
	 */
	private boolean needsSameVisitor = true;
	/**
	 * While false, a pair of different visitors where the later item arrives before the earlier
	 * one departs has its cost tripled and counted as filter cost.
	 */
	private boolean isOverlapAllowed = false;
	/**
	 * While true, a same-visitor pair whose working-hours indices differ by more than one puts its
	 * cost into filter cost instead of total cost.
	 */
	private boolean filterForGap = true;
	/**
	 * Anchor points in the item form the cost methods compare. It is rebuilt on each non-empty
	 * setAnchorDetails call and, unlike anchorDetails, is not transient.
	 */
	private List<ILogicRouteElementDetailItem> mappedAnchorDetails = new ArrayList<ILogicRouteElementDetailItem>();
	/**
	 * Returned by getAnchorDetails. Being transient, it is not written when the relation is
	 * serialized; only mappedAnchorDetails carries the anchors across.
	 */
	private transient List<RouteElementDetail> anchorDetails = new ArrayList<RouteElementDetail>();
	
	/**
	 * Passed as the duty-hour index of every mapped anchor item.
	 */
	private static int dutyHourIndexOfElement = -1;
	/**
	 * This and the following static values fill the fields a MinimalRouteElementDetail lacks: an
	 * empty capacity array, zero times, deviations and distance, no unlocated idle time, and
	 * INTIME status.
	 */
	private static double[] dummyCapacity = new double[0];
	private static long dummyTransitionTimeMillis = 0;
	private static long dummyIdleTimeMillis = 0;
	private static boolean dummyIsUnlocatedIdleTime = false;
	private static Duration dummyLateDeviationMillis = Duration.ZERO;
	private static Duration dummyEarlyDeviationMillis = Duration.ZERO;
	private static long dummyWhitespaceIdleTimeMillis = 0;
	private static Quantity<Length> dummyTransitionDistance = Quantities.getQuantity(0.0, MetricPrefix.KILO(Units.METRE));
	private static ILogicRouteElementDetailItem.ScheduleStatus dummyScheduleStatus = ILogicRouteElementDetailItem.ScheduleStatus.INTIME;
	private static final long serialVersionUID = -2810339769038055663L;

	
	/**
	 * Leaves both anchor lists empty until a setter fills them.
	 */
	public Node2NodesMultiDayRelation()
	{
	}
	
	/**
	 * Goes through setAnchorDetails, so a null or empty list leaves the default empty lists in
	 * place.
	 */
	public Node2NodesMultiDayRelation(List<RouteElementDetail> anchorDetails)
	{
		this.setAnchorDetails(anchorDetails);
	}
	
	@Override
	public void setMinimalAnchorDetails(List<MinimalRouteElementDetail> anchorDetails)
	{
		// Null or empty input is ignored. The anchors already set are kept rather than cleared.
		if (anchorDetails == null || anchorDetails.isEmpty())
			return;
				
		// Each minimal detail becomes a full one. Its arrival time is used as both start and
		// arrival time. Id, departure, duration, zone, visitor and working-hours index are copied,
		// and every other field takes the static defaults above.
		var fullDetails = anchorDetails.stream()
				.map(anchorDetail -> 
					RouteElementDetail.builder()
						.elementId(anchorDetail.elementId())
						.startTime(anchorDetail.arrivalTime())
						.arrivalTime(anchorDetail.arrivalTime())
						.departureTime(anchorDetail.departureTime())
						.transitionTime(Duration.ofMillis(dummyTransitionTimeMillis))
						.idleTime(Duration.ofMillis(dummyIdleTimeMillis))
						.durationTime(anchorDetail.durationTime())
						.transitionDistance(dummyTransitionDistance)
						.zoneId(anchorDetail.zoneId())
						.earlyDeviation(dummyEarlyDeviationMillis)
						.lateDeviation(dummyLateDeviationMillis)
						.visitorId(anchorDetail.visitorId())
						.scheduleStatus(dummyScheduleStatus)
						.curCapacity(dummyCapacity)
						.choosenWorkingHoursIndex(anchorDetail.choosenWorkingHoursIndex())
						.isUnlocatedIdleTime(dummyIsUnlocatedIdleTime)
						.whiteSpaceIdleTime(Duration.ofMillis(dummyWhitespaceIdleTimeMillis))
						.build())
				.collect(Collectors.toList());
				
		// The conversion to logic items happens in setAnchorDetails.
		setAnchorDetails(fullDetails);
	}
	
	@Override
	public void setAnchorDetails(List<RouteElementDetail> anchorDetails)
	{
		// Same rule as above: an empty list cannot be used to remove existing anchors.
		if (anchorDetails == null || anchorDetails.isEmpty())
			return;
		
		// The list is kept as given, and the mapped items are built only at this point. Changing
		// the list later alters what getAnchorDetails returns but not the items checkRelation
		// uses.
		this.anchorDetails = anchorDetails;
		// Instants become epoch millis, durations become millis, and the distance is converted to
		// metres as a double. Every detail therefore needs non-null times, durations and distance.
		this.mappedAnchorDetails = anchorDetails.stream()
											.map(anchorDetail -> 
												new LogicRouteElementDetailItem(anchorDetail.zoneId(), anchorDetail.arrivalTime().toEpochMilli(),
																				anchorDetail.departureTime().toEpochMilli(), anchorDetail.transitionTime().toMillis(), 
																				anchorDetail.idleTime().toMillis(), anchorDetail.isUnlocatedIdleTime(), 
																				anchorDetail.whiteSpaceIdleTime().toMillis(), anchorDetail.durationTime().toMillis(), 
																				anchorDetail.transitionDistance().to(Units.METRE).getValue().doubleValue(), 
																				anchorDetail.earlyDeviation().toMillis(), anchorDetail.lateDeviation().toMillis(), 
																				dutyHourIndexOfElement, anchorDetail.choosenWorkingHoursIndex(), 
																				anchorDetail.visitorId(), anchorDetail.scheduleStatus(), anchorDetail.curCapacity()))
											.collect(Collectors.toList());
	}

	
	@Override
	public boolean hasValidRelatedItem()
	{
		// The relation counts as valid when it has at least one related node or at least one
		// anchor; anchors alone are enough.
		return !getRelatedNodes().isEmpty() || !mappedAnchorDetails.isEmpty();
	}
	
	@Override
	public List<RouteElementDetail> getAnchorDetails()
	{
		return anchorDetails;
	}
	
	@Override
	public void setIsForcedSameVisitor(boolean isForcedSameVisitor)
	{
		needsSameVisitor = isForcedSameVisitor;
	}
	
	public boolean isForcedSameVisitor()
	{
		return needsSameVisitor;
	}
	
	@Override
	public void setIsOverlapAllowed(boolean isOverlapAllowed)
	{
		this.isOverlapAllowed = isOverlapAllowed;		
	}
	
	public boolean isOverlapAllowed()
	{
		return isOverlapAllowed;
	}
	
	@Override
	public void filterForWorkingHoursGap(boolean filterForGap)
	{
		this.filterForGap = filterForGap;
	}
	
	@Override
	public IEntityRestrictionResult checkRelation(final IEntity en,
										 final IPropertyProvider propertyProvider, 
										 final CostAdjuster costAdjuster,
										 final ILogicRouteElementDetailItem masterDetails,
										 final List<ILogicRouteElementDetailItem> relatedDetails,
										 final boolean resultRequested)
	{
		// Works on a new list, so adding anchors and the master and then sorting leave the
		// caller's relatedDetails unchanged.
		var resultList = new ArrayList<>(relatedDetails);
		resultList.addAll(this.mappedAnchorDetails);
		resultList.add(masterDetails);
		
		// With fewer than two items there is no pair to price. Since the master is always added,
		// this happens when there are no related details and no anchors; a zero cost item is
		// stored.
		if (resultList.isEmpty() || resultList.size() == 1)
		{
			en.getRelationshipController().putRelation2CostItem(this, 
					RelationCostItem.noCost());
			
			return new EntityRestrictionResult();
		}
			
		// Sorting by arrival time makes each i and i+1 neighbours in time, so only adjacent gaps
		// are priced. For example, items arriving at 8:00, 10:00 and 9:00 give the pairs 8–9 and
		// 9–10; n items give n-1 pairs.
		Collections.sort(resultList, ItemComparators.arrivalTimeComparator);
		double filterCost = 0;
		double totalCost = 0;
		int gapViolations = 0;
		
		var restrictionResult = new EntityRestrictionResult();
		
		for (int i=0; i < resultList.size()-1; i++)
		{
			var aDetail = resultList.get(i);
			var bDetail = resultList.get(i+1);
			
			// Allow null INode-Values
			var aNode = (INode)aDetail.getElement();
			var bNode = (INode)bDetail.getElement();
			
			var relationCost = getCostSortedItems(costAdjuster, propertyProvider, needsSameVisitor, isOverlapAllowed, filterForGap, aDetail, bDetail);
			
			if (relationCost.hasViolation())
			{
				// Violations are only collected when resultRequested is set. Each one gets the
				// non-null nodes of the pair as actors, so it may have two, one or none.
				if (resultRequested)
					relationCost.getViolations().forEach(violation ->
					{
						var actors = new ArrayList<INode>(2);
						if (aNode != null)
							actors.add(aNode);
						if (bNode != null)
							actors.add(bNode);
						
						violation.setViolationActors(actors);
						restrictionResult.addViolation(violation);
					});
				
				// Counts every pair with a positive filter cost, whatever the kind (gap, resource
				// or overlap). A same-visitor gap with filterForGap off lands in total cost and is
				// not counted here.
				if (relationCost.filterCost > 0)
				{
					gapViolations++;
					invokeAutoFilterViolation(en, aNode, bNode, propertyProvider, relationCost.filterCost);
				}
			}
			else
				if (propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary())
				{
					if (aNode != null)
						aNode.getAutoFilterViolationCollector().increaseRelationMismatchNoViolation();
					if (bNode != null && isFilterRelatedNodes())
						bNode.getAutoFilterViolationCollector().increaseRelationMismatchNoViolation();
				}
			
			// Both sums grow for every pair, whether or not it violated anything.
			filterCost += relationCost.filterCost;
			totalCost += relationCost.totalCost;
		}
		
		// The sums and the count are stored under this relation, and the item's getCost is added
		// to the entity's relationship cost.
		var relItem = new RelationCostItem(filterCost, totalCost, gapViolations);
		en.getRelationshipController().putRelation2CostItem(this, relItem);
		en.getRelationshipController().addRelationShipCost(relItem.getCost());
		
		return restrictionResult;
	}
	
	/**
	 * Picks the rule by comparing visitor ids with equals, so aDetail's visitor id must not be
	 * null. Each pair gets a fresh RelationCost.
	 */
	private static RelationCost getCostSortedItems(final CostAdjuster  costAdjuster,
													  final IPropertyProvider propertyProvider,
													  final boolean needsSameVisitor,
													  final boolean isAllowedToOverlap,
													  final boolean filterForGap,
													  final ILogicRouteElementDetailItem aDetail, 
													  final ILogicRouteElementDetailItem bDetail)
	{
		var relationCost = new RelationCost();
		
		if (aDetail.getVisitorId().equals(bDetail.getVisitorId()))
			sameVisitorCost(costAdjuster, propertyProvider, filterForGap, aDetail, bDetail, relationCost);
		else
			differentVisitorCost(costAdjuster, propertyProvider, needsSameVisitor, isAllowedToOverlap, aDetail, bDetail, relationCost);
		
		return relationCost;
	}
	
	private static RelationCost differentVisitorCost(final CostAdjuster  costAdjuster,
													   final IPropertyProvider propertyProvider,
													   final boolean needsSameVisitor,
													   final boolean isAllowedToOverlap,
													   final ILogicRouteElementDetailItem aDetail, 
													   final ILogicRouteElementDetailItem bDetail,
													   final RelationCost relationCost)
	{
		// Different visitor
		var gapCostIndex = 0;
		// Gap in millis from the first item's departure to the second's arrival; it is negative
		// when the two overlap.
		var duration = bDetail.getArrivalTime() - aDetail.getDepartureTime();
		var resourceViolation = false;
		var overlapViolation = false;
		
		var millisInDay= 1000L * 60 * 60 * 24;
		var cost = 0L;
		var gapCostFactor = 5;
		var overlapCostFactor = 3;
		var costIsFilter = false;
		
		// A forced same visitor costs a flat five days (432,000,000 ms) regardless of the gap,
		// always as filter cost.
		if (needsSameVisitor)
		{
			costIsFilter = true;
			resourceViolation = true;
			cost = millisInDay * gapCostFactor;
		}
		else
		{
			// Uses the absolute gap, so overlap and idle time are priced alike. For example, a 2 h
			// gap (7,200,000 ms) has index 1, giving 72,000 + 86,400,000 = 86,472,000 ms, counted
			// as total cost.
			gapCostIndex = extractGapCostIndex(Math.abs(duration));
			cost +=  Math.abs(duration) / 100 +  millisInDay * gapCostIndex;
		}
		
		// An overlap that is not allowed triples the cost and moves it to filter cost. In the
		// forced case, 432,000,000 ms becomes 1,296,000,000 ms.
		if (duration < 0 && !isAllowedToOverlap)
		{
			costIsFilter = true;
			overlapViolation = true;
			cost *= overlapCostFactor;
		}
		
		relationCost.overlapViolation = overlapViolation;
		relationCost.resourceViolation = resourceViolation;
		
		// Millis become minutes, are multiplied by the relationship weight and then passed through
		// the cost adjuster. For example, 86,472,000 ms becomes 1441.2 minutes before weighting.
		var costInSeconds = cost / 1000.0;
		var costInMinutes = costInSeconds / 60.0;
		var adjustedCost = costAdjuster.getAdjustedCost(costInMinutes * propertyProvider.getPropertyProviderHelper().getjOptWeightRelationships(), 1);
		
		if (costIsFilter)
			relationCost.filterCost += adjustedCost;
		else
			relationCost.totalCost += adjustedCost;
		
		return relationCost;
	}
	
	/**
	 * Prices two items on the same visitor by how far apart their chosen working-hours intervals
	 * are. It never sets the resource or overlap flags.
	 */
	private static RelationCost sameVisitorCost(final CostAdjuster  costAdjuster,
												  final IPropertyProvider propertyProvider,
												  final boolean isFilterForGap,
												  final ILogicRouteElementDetailItem aDetail, 
												  final ILogicRouteElementDetailItem bDetail,
												  final RelationCost relationCost)
	{
		var gapCostIndex = 0;
		
		// Same visitor
		var cost = 0L;
		// Absolute difference of the working-hours indices: 0 means the same interval, 1 means
		// neighbouring intervals, and more is a gap violation.
		var hoursIndexDiff = Math.abs(aDetail.getChosenWorkingHoursIndex() - bDetail.getChosenWorkingHoursIndex());
		var workHoursGapViolation = false;
		var defaultWorkHours = 1000L * 60 * 60 * 8;
		var minWorkDuration = 1000L * 60 * 60 * 7;
		
		// Within one interval the cost is just the absolute gap. A 30 min gap gives 1,800,000 ms,
		// which is 30 minutes before weighting.
		if (hoursIndexDiff == 0)
		{
			var duration = bDetail.getArrivalTime() - aDetail.getDepartureTime();
			cost = Math.abs(duration);
		}
		
		// Across intervals the cost is gap/100 + (8 h + the full hours the two durations fall
		// short of 7 h) × index. For durations of 2 h + 3 h the factor is 2; with a 16 h gap the
		// index is 1, so cost = 576,000 + 36,000,000 = 36,576,000 ms, or 609.6 minutes.
		if (hoursIndexDiff > 0)
		{
			var totalDuration = aDetail.getDurationTime() + bDetail.getDurationTime();
			
			var duration = bDetail.getArrivalTime() - aDetail.getDepartureTime();
			var durationAbs = Math.abs(duration);
			gapCostIndex = extractGapCostIndex(durationAbs);
			var durationLimitFactor = 0L;
			
			// Combined duration shorter than the minimum work duration: add the missing full hours
			if (totalDuration < minWorkDuration)
				durationLimitFactor = (minWorkDuration - totalDuration) / 1000 / 60 / 60;
			
			// Gap cost grows with each full day between the two items
			cost = durationAbs / 100  + (defaultWorkHours + 60 * 60 * 1000 * durationLimitFactor) * gapCostIndex;
		}
		
		// The cost above is still charged. This flag only marks the pair as violating and decides
		// filter versus total cost below.
		if (hoursIndexDiff > 1)
		{
			workHoursGapViolation = true;
		}
		
		var costInSeconds = cost / 1000.0;
		var costInMinutes = costInSeconds / 60.0;
		var adjustedCost = costAdjuster.getAdjustedCost(costInMinutes * propertyProvider.getPropertyProviderHelper().getjOptWeightRelationships(), 1);
		
		relationCost.sameVisitor = true;
		relationCost.gapViolation = workHoursGapViolation;
		relationCost.hoursIndexDiff = hoursIndexDiff;
		
		// The cost becomes filter cost only when filtering for gaps is on and the intervals are
		// more than one apart; otherwise it is total cost.
		if (isFilterForGap && workHoursGapViolation)
			relationCost.filterCost += adjustedCost;
		else
			relationCost.totalCost += adjustedCost;
		
		return relationCost;
	}
	
	
	/**
	 * Alternative pricing with different constants. Same interval: the raw absolute gap. Different
	 * intervals: when the durations sum to at least 8 h and the indices differ by at most one, the
	 * cost is (gap + 8 h × index)/1000, so 14 h gap, 9 h durations gives 79,200 ms; otherwise
	 * gap/10 + 8 h × index. Different visitors: a flat 80 h when forced, else gap/10 + 8 h × index
	 * using the signed gap; a disallowed overlap is tripled. The adjusted cost always goes to
	 * filterCost.
	 */
	private static RelationCost getCostSortedItemsOld(final CostAdjuster  costAdjuster,
												   final IPropertyProvider propertyProvider,
												   final boolean needsSameVisitor,
												   final boolean isAllowedToOverlap,
												   final ILogicRouteElementDetailItem aDetail, 
												   final ILogicRouteElementDetailItem bDetail,
												   final IEntityRestrictionResult restrictionResult,
												   final boolean resultRequested)
	{
		var sameVisitor = aDetail.getVisitorId().equals(bDetail.getVisitorId());
		var gapViolation = false;
		var resourceViolation = false;
		var overlapViolation = false;
		var relationCost = new RelationCost();
		relationCost.sameVisitor = sameVisitor;
		var cost = 0L;
		
		if (sameVisitor)
		{
			var hoursIndexDiff = Math.abs(aDetail.getChosenWorkingHoursIndex() - bDetail.getChosenWorkingHoursIndex());
			if (hoursIndexDiff < 0)
				hoursIndexDiff = -hoursIndexDiff;
			
			if (hoursIndexDiff == 0)
			{
				// Same hours?
				var duration = bDetail.getArrivalTime() - aDetail.getDepartureTime();
				if (duration < 0)
					duration = -duration;
				cost = duration;
			}
			else
			{
				// Other hours
				var durationSum = aDetail.getDurationTime() + bDetail.getDurationTime();
				var needsDurationCostGapAdjust = (durationSum >= 1000 * 60 * 60 * 8);
				
				var duration = bDetail.getArrivalTime() - aDetail.getDepartureTime();
				if (duration < 0)
					duration = -duration;
				var gapCostIndex = extractGapCostIndex(duration);
				var durationBaseCost = 1000L * 60 * 60 * 8;
				
				if (needsDurationCostGapAdjust && hoursIndexDiff <= 1)
					cost = duration / 1000 + (durationBaseCost * gapCostIndex) / 1000;
				else
					cost = duration / 10 + durationBaseCost * gapCostIndex;
			}
			
			if (hoursIndexDiff > 1)
			{
				gapViolation = true;
			}
			
			relationCost.hoursIndexDiff = hoursIndexDiff;
		}	
		else
		{
			// Different visitor
			var duration = bDetail.getArrivalTime() - aDetail.getDepartureTime();
			var durationBaseCost = 1000L * 60 * 60 * 8;
			
			if (needsSameVisitor)
			{
				cost = durationBaseCost * 10;
				resourceViolation = true;
			}
			else
			{
				var gapCostIndex =  extractGapCostIndex(duration);
				cost =  Math.abs(duration) / 10 +  durationBaseCost * gapCostIndex;
			}
			
			if (duration < 0 && !isAllowedToOverlap)
			{
				cost *= 3;
				overlapViolation = true;
			}
		}
		
		var costInSeconds = cost / 1000.0;
		var costInMinutes = costInSeconds / 60.0;
		var adjustedCost = costAdjuster.getAdjustedCost(costInMinutes * propertyProvider.getPropertyProviderHelper().getjOptWeightRelationships(), 1);
		
		relationCost.gapViolation = gapViolation;
		relationCost.resourceViolation = resourceViolation;
		relationCost.overlapViolation = overlapViolation;
		relationCost.filterCost = adjustedCost;
		
		return relationCost;
	}
	
	/**
	 * One plus the whole days in the gap, truncated: 0 ms and 23 h give 1, 25 h gives 2.
	 */
	private static int extractGapCostIndex(final long millis)
	{
		// Gap cost will be increased by one for each full day between the items
		return 1 + (int)(millis / 1000 / 60 / 60 / 24);
	}
	
	/**
	 * Runs the same merge, sort and pairwise loop as checkRelation. It differs in that only filter
	 * costs are summed, and the entity gets a withCost item and added relationship cost only when
	 * that sum is positive.
	 */
	public IEntityRestrictionResult checkRelationOld(final IEntity en,
										   final IPropertyProvider propertyProvider,
										   final CostAdjuster  costAdjuster,
										   final ILogicRouteElementDetailItem masterDetails,
										   final List<ILogicRouteElementDetailItem> relatedDetails,
										   final boolean resultRequested)
	{
		var restrictionResult = new EntityRestrictionResult();
		var filterViolations = 0;
		var configViolations = 0;
		var overlapViolations = 0;
		var sumFilterCost = 0.0;
		
		var sumCosts = new ArrayList<IViolation>();
		
		
		var jobItemList = new ArrayList<>(relatedDetails);
		jobItemList.addAll(this.mappedAnchorDetails);
		jobItemList.add(masterDetails);
		
		if (jobItemList.isEmpty() || jobItemList.size() == 1)
		{
			en.getRelationshipController().putRelation2CostItem(this, 
					RelationCostItem.noCost());

			return restrictionResult;
		}
		
		var hasDifferingVisitors = jobItemList.stream()
							.collect(Collectors.groupingBy(ILogicRouteElementDetailItem::getVisitorId))
							.size() > 1;
		
		Collections.sort(jobItemList, ItemComparators.arrivalTimeComparator);
		
		for (int i=0; i < jobItemList.size() - 1; i++)
		{
			var ci1Item = jobItemList.get(i);
			var ci2Item = jobItemList.get(i+1);
			
			// Allow null INode-Values
			var curI1Node = (INode)ci1Item.getElement();
			var curI2Node = (INode)ci2Item.getElement();
			
			var relationCost = getCostSortedItems(costAdjuster, propertyProvider, this.needsSameVisitor, this.isOverlapAllowed, filterForGap, ci1Item, ci2Item);
			
			if (relationCost.hasViolation())
			{
				if (resultRequested)
					relationCost.getViolations().forEach(violation ->
						{
							var actors = new ArrayList<INode>(2);
							if (curI1Node != null)
								actors.add(curI1Node);
							if (curI2Node != null)
								actors.add(curI2Node);

							violation.setViolationActors(actors);
							restrictionResult.addViolation(violation);
						});
				// Every violating pair triggers the filter counters, except one whose only
				// violation is a gap while filterForGap is off.
				if (filterForGap || !relationCost.isGapOnly())
					invokeAutoFilterViolation(en, curI1Node, curI2Node, propertyProvider, relationCost.filterCost);
			}
			else
				if (propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary())
				{
					if (curI1Node != null)
						curI1Node.getAutoFilterViolationCollector().increaseRelationMismatchNoViolation();
					if (curI2Node != null && isFilterRelatedNodes())
						curI2Node.getAutoFilterViolationCollector().increaseRelationMismatchNoViolation();
				}
			
			sumFilterCost += relationCost.filterCost;				
		}
		
		// A zero sum stores noCost and adds nothing to the relationship cost.
		if (sumFilterCost > 0)
		{
			en.getRelationshipController().putRelation2CostItem(this, RelationCostItem.withCost(sumFilterCost));
			en.getRelationshipController().addRelationShipCost(sumFilterCost);
		}
		else
			en.getRelationshipController().putRelation2CostItem(this, RelationCostItem.noCost());
		
		if (resultRequested)
		{
			restrictionResult.addViolations(sumCosts);
		}
		
		return restrictionResult;
	
	}
	
	/**
	 * Raises the entity's job-constraint and relationship violation counts by one each. When
	 * global auto filtering is needed, it also marks the first node, and the second only if
	 * isFilterRelatedNodes allows it; null nodes are skipped.
	 */
	private void invokeAutoFilterViolation(final IEntity en,
											final INode curI1Node,
											final INode curI2Node,
											final IPropertyProvider propertyProvider, 
											final double filterViolationCost)
	{
		en.getEntityCostAndViolationController().setNumJobConstraintViolations(en.getEntityCostAndViolationController().getNumJobConstraintViolations() + 1);
		en.getEntityCostAndViolationController().setNumViolationsRelationships(en.getEntityCostAndViolationController().getNumViolationsRelationships() + 1);
			
		if (propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary())
		{
			if (curI1Node != null)
				curI1Node.getAutoFilterViolationCollector().increaseRelationMismatchViolation();
			if (isFilterRelatedNodes() && curI2Node != null)
				curI2Node.getAutoFilterViolationCollector().increaseRelationMismatchViolation();
		}
	}
	
	
	/**
	 * Holds the result for one pair of neighbours. hoursIndexDiff stays -1 unless the same-visitor
	 * rule sets it, and filterCost and totalCost hold the adjusted cost split by whether it counts
	 * toward filtering.
	 */
	private static class RelationCost
	{
		boolean sameVisitor = false;
		int hoursIndexDiff = -1;
		boolean gapViolation = false;
		boolean resourceViolation = false;
		boolean overlapViolation = false;
		double filterCost = 0.0;
		double totalCost = 0.0;
		
		public RelationCost()
		{
		}
		
		public boolean hasViolation()
		{
			return gapViolation || resourceViolation || overlapViolation;
		}
		
		/**
		 * True when the gap flag is the only one set.
		 */
		public boolean isGapOnly()
		{
			return gapViolation && !resourceViolation && !overlapViolation;
		}
		
		/**
		 * Returns one violation per set flag, each taken via copy() from the factory constant;
		 * checkRelation then sets actors on these returned objects.
		 */
		public List<IViolation> getViolations()
		{
			var violations = new ArrayList<IViolation>();
			if (!hasViolation())
				return violations;
			
			if (gapViolation)
				violations.add(ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_RELATIONSHIP_WOH_GAP.copy());
			
			if (resourceViolation)
				violations.add(ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_RELATIONSHIP_DIFFERENT_RESOURCE_ROUTE.copy());
			
			if (overlapViolation)
				violations.add(ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_RELATIONSHIP_OVERLAP.copy());
			
			return violations;
		}
	}
	
	@Override
	public boolean needsFullJobLevelEvaluation()
	{
		return true;
	}
}
