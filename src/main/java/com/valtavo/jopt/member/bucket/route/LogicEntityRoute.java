/*
 * Keeps the working state of one route driven by one resource in one of its duty-hours slots:
 * start and termination elements, an ordered list of optimizable elements, fixed elements,
 * optional elements and pillar nodes, plus controllers that hold cost, violation and per-element
 * detail results. setCurrentVisitingResource stores the resource and slot index and loads the
 * route start and stop times from those hours. Most limits and switches are read first from the
 * slot's working hours and fall back to the resource. Clearing a list calls setIsUnassessed(true),
 * which swaps in fresh controllers. Latest pillar arrivals and their offsets are cached in two
 * maps keyed by pillar id, and copy() gives a clone its own lists and maps while sharing the
 * element objects.
 */
package com.valtavo.jopt.member.bucket.route;

import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.MaxDistanceRestriction;
import com.valtavo.jopt.member.bucket.route.controller.cluster.DefaultRouteClusterController;
import com.valtavo.jopt.member.bucket.route.controller.cluster.RouteClusterController;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.ILogicRouteCostAndViolationController;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.LogicRouteCostAndViolationController;
import com.valtavo.jopt.member.bucket.route.controller.detail.IJoinedRouteDetailController;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailController;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.bucket.route.controller.detail.ItemComparators;
import com.valtavo.jopt.member.bucket.route.controller.detail.JoinedRouteDetailController;
import com.valtavo.jopt.member.bucket.route.controller.detail.LogicRouteElementDetailController;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.IQualification;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.node.PillarNodeComparators;
import com.valtavo.jopt.member.unit.node.geo.IPillarTimeWindowGeoNode;
import com.valtavo.jopt.member.unit.nodeedge.reduced.ReducedNodeEdgeConnectorItem;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.violation.IViolation;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Default implementation for a logic entity route.
 */
public class LogicEntityRoute implements ILogicEntityRoute {

	private static final long serialVersionUID = -3238488444936745743L;

	/**
	 * Only written to when copy() catches CloneNotSupportedException.
	 */
	private static final Logger errorlogger = LogManager.getLogger(LogicEntityRoute.class);

	/**
	 * Initial capacity of the element lists.
	 */
	private int initialExpectedNumberOfElementsInRoute = 10;

	/**
	 * Both stay null until their setters run; the setters reject null, so once set they can never
	 * be cleared again.
	 */
	private IOptimizationElement roueStart, roueTermination;

	private static final String HINT_ELEMENT_NULL = "Element to be added is null";

	private static final String HINT_RES_NULL = "Visitor to be added is null";

	/**
	 * Thrown by setCurrentVisitingResourceWorkingHoursIndex, which accepts zero and up only.
	 */
	private static final String HINT_INDEX_SMALLER_ZERO = "VisitingResourceWorkingHoursIndex cannot be smaller than zero. ";

	/**
	 * Keeps track of optimizable elements
	 */
	private List<IOptimizationElement> optimizableElements;

	/**
	 * Elements placed here through either add path get setOptimizable(false), except those of the
	 * geo resource flavour.
	 */
	private List<IOptimizationElement> noneOptimizableElements;

	/**
	 * addRoutePillars re-sorts the whole list by first begin, while the single-pillar add methods
	 * keep the position they were given.
	 */
	private List<IPillarNode> routePillars;

	/**
	 * Maps pillar id to its latest arrival in epoch millis, filled lazily by
	 * getPillarLatestEffectiveArrival; a stored 0 counts as unset and is recomputed on the next
	 * read.
	 */
	private Map<String, Long> effectivePillarLatestArrivalMap;

	/**
	 * Maps pillar id to an offset in millis that getPillarLatestEffectiveArrivalOffsetCorrected
	 * adds to the latest arrival; a missing id reads as 0.
	 */
	private Map<String, Long> effectivePillarLatestArrivalOffsetMap;

	/**
	 * Null means no extra offset; setAdditionalRouteStartOffset only ever stores values above
	 * zero.
	 */
	private Long extraRouteStartMillisOffsetOpt = null;

	/**
	 * Either this or isLockedDown makes isFinalized return true.
	 */
	private boolean isInactive = false;

	private boolean isLockedDown = false;

	/**
	 * Keeps track of costs related to the optimizable elements.
	 */
	private ILogicRouteCostAndViolationController routeCostAndViolationHelper;

	/**
	 * Keeps track of event details related to the optimizable elements.
	 */
	private ILogicRouteElementDetailController routeElementDetailHelper;

	/**
	 * The setter may replace this with any list, including null;
	 * getRouteOptionalOptimizableElements and copy() recreate an empty list when it is null.
	 */
	private List<IOptimizationElement> optionalOptimizableElements = new ArrayList<>();

	/**
	 * Keeps track of route base values.
	 */
	private IJoinedRouteDetailController routeBaseValueHelper;

	/**
	 * Hold restriction results.
	 */
	private List<IEntityRestrictionResult> restrictionResults;

	/**
	 * Starts true; while true, toString prints only the element list and copy() gives the clone
	 * its own cost controller.
	 */
	private boolean isUnassessed = true;

	private boolean requestsElemetDetails = false;

	/**
	 * Route start and stop time in milliseconds since January 1, 1970 UTC.
	 */
	private long routeStartTime = 0, routeStopTime = 0;

	/**
	 * Null until setCurrentVisitingResource runs, and most of the getters below dereference it
	 * without a check.
	 */
	private IResource visitingResource;

	/**
	 * -1 only marks that no slot was chosen yet, since the setter rejects negative values; reading
	 * the duty hours at -1 fails in List.get.
	 */
	private int currentVisitingResourceWorkingHoursIndex = -1;

	/**
	 * Used in toString as the prefix of each detail line, as in "3.0", "3.1".
	 */
	private int routeId = 1;

	/**
	 * Set by both initRouteWorkingHours variants and read by getRouteDutyHours and
	 * getResourceDepot, whereas getCurrentWorkingHours reads the resource's list by index instead.
	 */
	private IDutyHours currentRouteDutyHours;

	private boolean isMarkedToBeRemoved = false;

	private boolean isScheduled = false;

	/**
	 * addFlag keeps at most one flag per name().
	 */
	private List<LogicEntityRouteFlag> myFlags = new ArrayList<>();

	/**
	 * Holds the first GEO resource element with in route. Reset in
	 * {@link #setIsUnassessed(boolean)}.
	 */
	private IOptimizationElement firstGeoLocationElementWithinRoute = null;

	/**
	 * Holds the last GEO resource element with in route. Reset in
	 * {@link #setIsUnassessed(boolean)}.
	 */
	private IOptimizationElement lastGeoLocationElementWithinRoute = null;

	/**
	 * Held as a nullable Long and handed out wrapped in Optional by getLastLockdownStopTime.
	 */
	private Long lastLockdownExecutionOpt = null;

	private RouteClusterController routeClusterController;

	/**
	 * The two pillar maps start as ConcurrentHashMap with concurrency level 1, and the four
	 * controllers are the same fresh types that setIsUnassessed(true) installs.
	 */
	public LogicEntityRoute() {
		this.optimizableElements = new ArrayList<>(initialExpectedNumberOfElementsInRoute);
		this.noneOptimizableElements = new ArrayList<>(initialExpectedNumberOfElementsInRoute);
		this.restrictionResults = new ArrayList<>(10);
		this.effectivePillarLatestArrivalMap = new ConcurrentHashMap<String, Long>(16, 0.9f, 1);
		this.effectivePillarLatestArrivalOffsetMap = new ConcurrentHashMap<String, Long>(16, 0.9f, 1);
		this.routeCostAndViolationHelper = new LogicRouteCostAndViolationController();
		this.routeElementDetailHelper = new LogicRouteElementDetailController();
		this.routeBaseValueHelper = new JoinedRouteDetailController();
		this.routePillars = new ArrayList<>();
		routeClusterController = new DefaultRouteClusterController();
	}
	
	/**
	 * Grants acess to the route cluster controller.
	 */
	@Override
	public RouteClusterController getRouteClusterController() {
		return routeClusterController;
	}

	@Override
	public void setRouteClusterController(RouteClusterController routeClusterController) {
		this.routeClusterController = routeClusterController;
	}

	/**
	 * Only a start of type IPillarTimeWindowGeoNode can override the route start, while the
	 * termination check below accepts any IPillarNode.
	 */
	@Override
	public boolean hasOverriddenRouteStart() {
		IOptimizationElement routeStart = getRouteStart();
		if (routeStart instanceof IPillarTimeWindowGeoNode) {
			return ((IPillarTimeWindowGeoNode) routeStart).isOverwritingRouteStart();
		}
		return false;
	}

	@Override
	public boolean hasOverriddenRouteTermination() {
		IOptimizationElement routeTermination = getRouteTermination();
		if (routeTermination instanceof IPillarNode) {
			return ((IPillarNode) routeTermination).isOverwritingRouteTermination();
		}
		return false;
	}

	/**
	 * Throws NullPointerException when no visiting resource has been set yet.
	 */
	@Override
	public String getUniqueRouteResourceIdent() {
		return calculateUniqueRouteResourceIdent(getCurrentVisitingResource().getId(),
				getCurrentVisitingResourceWorkingHoursIndex());
	}

	/**
	 * URL form encoding turns spaces into '+' and other reserved characters into %XX escapes; only
	 * this resource part is encoded.
	 */
	public static String calculateUniqueResourceIdent(String resourceId) {
		return URLEncoder.encode("Resource-" + resourceId, StandardCharsets.UTF_8);
	}

	private static String calculateUniqueDutyHoursIdent(int dutyHoursIndex) {
		return "-DutyHoursIndex_" + dutyHoursIndex;
	}

	/**
	 * For resource id "R 1" and index 0 this yields "Resource-R+1" plus "-DutyHoursIndex_0",
	 * giving "Resource-R+1-DutyHoursIndex_0".
	 */
	public static String calculateUniqueRouteResourceIdent(String resourceId, int dutyHoursIndex) {
		return calculateUniqueResourceIdent(resourceId) + calculateUniqueDutyHoursIdent(dutyHoursIndex);
	}

	/**
	 * Needs the resource and slot index set first; the planned start and stop are copied from the
	 * slot's time window bounds.
	 */
	@Override
	public void initRouteWorkingHours() {
		IDutyHours hours = getCurrentVisitingResource().getDutyHours()
				.get(getCurrentVisitingResourceWorkingHoursIndex());
		currentRouteDutyHours = hours;
		setRouteStartTime(hours.getTimeWindow().getHoursBeginInMillis());
		setRouteStopTime(hours.getTimeWindow().getHoursEndInMillis());
	}

	/**
	 * Takes the given hours instead of the resource's slot, so getRouteDutyHours then returns
	 * these while getCurrentWorkingHours still reads the resource's list by index.
	 */
	@Override
	public void initRouteWorkingHours(IDutyHours fakeHours) {
		this.currentRouteDutyHours = fakeHours;
		setRouteStartTime(fakeHours.getTimeWindow().getHoursBeginInMillis());
		setRouteStopTime(fakeHours.getTimeWindow().getHoursEndInMillis());
	}

	/**
	 * Goes through getCurrentWorkingHours, so it throws IllegalStateException when the slot is not
	 * of the working-hours flavour.
	 */
	@Override
	public boolean isClosedRoute() {
		return getCurrentWorkingHours().isClosedRoute();
	}

	@Override
	public IDutyHours getRouteDutyHours() {
		return currentRouteDutyHours;
	}

	@Override
	public void setFirstGeoElementWithinRoute(IOptimizationElement firstGeoLocationElementWithinRoute) {
		this.firstGeoLocationElementWithinRoute = firstGeoLocationElementWithinRoute;
	}

	@Override
	public IOptimizationElement getFirstGeoElementWithinRoute() {
		return firstGeoLocationElementWithinRoute;
	}

	@Override
	public void setLastGeoElementWithinRoute(IOptimizationElement lastGeoLocationElementWithinRoute) {
		this.lastGeoLocationElementWithinRoute = lastGeoLocationElementWithinRoute;
	}

	@Override
	public IOptimizationElement getLastGeoElementWithinRoute() {
		return lastGeoLocationElementWithinRoute;
	}

	@Override
	public void setRouteStart(IOptimizationElement roueStart) {
		if (roueStart == null) {
			throw new IllegalArgumentException("RoueStart can not be null");
		}
		this.roueStart = roueStart;
	}

	@Override
	public IOptimizationElement getRouteStart() {
		return roueStart;
	}

	@Override
	public void setRouteTermination(IOptimizationElement roueTermination) {
		if (roueTermination == null) {
			throw new IllegalArgumentException("RoueTermination can not be null");
		}
		this.roueTermination = roueTermination;
	}

	@Override
	public IOptimizationElement getRouteTermination() {
		return roueTermination;
	}

	@Override
	public ListIterator<IOptimizationElement> getOptimizableElementIterator() {
		return optimizableElements.listIterator();
	}

	@Override
	public ListIterator<IOptimizationElement> getNoneOptimizableElementIterator() {
		return noneOptimizableElements.listIterator();
	}

	/**
	 * Rejects null, whereas the bulk add and the setter below take their input as given.
	 */
	@Override
	public void addOptionalOptimizableElement(IOptimizationElement optionalElement) {
		if (optionalElement == null) {
			throw new IllegalArgumentException(HINT_ELEMENT_NULL);
		}
		optionalOptimizableElements.add(optionalElement);
	}

	@Override
	public boolean addAllToOptionalOptimizableElements(List<IOptimizationElement> addList) {
		return optionalOptimizableElements.addAll(addList);
	}

	@Override
	public void setRouteOptionalOptimizableElements(List<IOptimizationElement> elements) {
		this.optionalOptimizableElements = elements;
	}

	/**
	 * For a valid range this returns a live subList view backed by the element list; toIndex at or
	 * below 0, or a negative fromIndex, yields a new empty list, and fromIndex above toIndex or
	 * toIndex above the size still throws from subList.
	 */
	@Override
	public List<IOptimizationElement> getOptimizableElementsSubList(int fromIndex, int toIndex) {
		if (toIndex <= 0) {
			return new ArrayList<>();
		}
		if (fromIndex < 0) {
			return new ArrayList<>();
		}

		return optimizableElements.subList(fromIndex, toIndex);
	}

	/**
	 * Matches through removeList.contains, so every occurrence equal to any listed element is
	 * removed.
	 */
	@Override
	public boolean removeAllFromOptimizableElements(List<? extends IOptimizationElement> removeList) {
		return optimizableElements.removeIf(removeList::contains);
	}

	/**
	 * Also strips the listed elements from the subsequent sub-node collections of each INode in
	 * the route and reports true when either that or the top-level removal changed anything.
	 */
	@Override
	public boolean removeAllFromOptimizableElementsInlcudingSubsequentNodes(List<IOptimizationElement> removeList) {

		// Collecting to a list forces the map step to run for every node instead of stopping at
		// the first change; the negated isEmpty turns "some collection changed" into true.
		boolean subgraphRemoval = !optimizableElements.stream()//
				.filter(INode.class::isInstance).map(k -> (INode) k)//
				.map(INode::getSubsequentSubNodes)//
				.map(l -> {
					boolean isDisjoint = Collections.disjoint(l, removeList);
					if (isDisjoint)
						return false;
					// removeAll modifies whatever collection getSubsequentSubNodes returned;
					// collections sharing nothing with removeList are skipped untouched.
					return l.removeAll(removeList);
				})//
				.filter(k -> k)//
				.collect(Collectors.toList())//
				.isEmpty();

		// The non-short-circuit |= ensures the top-level removal always runs, even when sub-node
		// removal already returned true.
		subgraphRemoval |= removeAllFromOptimizableElements(removeList);
		return subgraphRemoval;
	}

	/**
	 * Each clear method marks the route unassessed, discarding prior results; the add and remove
	 * methods in this class leave that flag untouched.
	 */
	@Override
	public void clearOptimizableElements() {
		optimizableElements.clear();
		setIsUnassessed(true);
	}

	@Override
	public void clearRoutePillars() {
		routePillars.clear();
		setIsUnassessed(true);
	}

	@Override
	public void clearNoneOptimizableElements() {
		noneOptimizableElements.clear();
		setIsUnassessed(true);
	}

	@Override
	public void clearOptionalOptimizableElements() {
		optionalOptimizableElements.clear();
		setIsUnassessed(true);
	}

	@Override
	public boolean addAllToOptimizableElements(List<? extends IOptimizationElement> addList) {
		return optimizableElements.addAll(addList);
	}

	/**
	 * Each element that is not of the geo resource flavour is cast to INode and flagged
	 * non-optimizable before the list is added.
	 */
	@Override
	public boolean addAllToNoneOptimizableElements(List<IOptimizationElement> addList) {
		addList.forEach(k -> {
			if (k.getFlavour() == IOptimizationElement.OptimizationElementFlavour.GEO_RESOURCE_FLAVOUR) {
				return;
			}
			INode node = (INode) k;
			node.setOptimizable(false);

		});

		return noneOptimizableElements.addAll(addList);
	}

	/**
	 * An index past the end appends instead of throwing; a negative index is passed on to the list
	 * unchanged.
	 */
	@Override
	public boolean addAllToOptimizableElements(int index, List<? extends IOptimizationElement> addList) {
		if (index > optimizableElements.size()) {
			return optimizableElements.addAll(addList);
		}

		return optimizableElements.addAll(index, addList);
	}

	@Override
	public int getRouteOptimizableElementCount() {
		return getRouteOptimizableElements().size();
	}

	/**
	 * Results are appended in call order with no duplicate check.
	 */
	public void invokeEntityRestrictionResult(IEntityRestrictionResult curResult) {
		restrictionResults.add(curResult);
	}

	@Override
	public void setCurrentVisitingResourceWorkingHoursIndex(int index) {
		if (index < 0) {
			throw new IllegalArgumentException(HINT_INDEX_SMALLER_ZERO);
		}
		this.currentVisitingResourceWorkingHoursIndex = index;
	}

	@Override
	public void markAsToBeRemoved() {
		isMarkedToBeRemoved = true;
	}

	@Override
	public boolean isMarkedToBeRemoved() {
		return isMarkedToBeRemoved;
	}

	@Override
	public int getCurrentVisitingResourceWorkingHoursIndex() {
		return currentVisitingResourceWorkingHoursIndex;
	}

	public void setRouteStartTime(long routeStartTime) {
		this.routeStartTime = routeStartTime;
	}

	/**
	 * Read from the slot's working hours only, with no fallback to the resource, unlike most
	 * settings further down.
	 */
	@Override
	public Optional<Long> getRouteStartShiftMillisHook() {
		Optional<Long> routeStartShiftMillisHook = getCurrentWorkingHours().getRouteStartShiftMillisHook();
		if (!routeStartShiftMillisHook.isPresent()) {
			return Optional.empty();
		}
		return routeStartShiftMillisHook;
	}

	@Override
	public Optional<ReducedNodeEdgeConnectorItem> getConnectionHook(String toId) {
		Optional<ReducedNodeEdgeConnectorItem> connectionHook = getCurrentWorkingHours().getConnectionHook(toId);
		if (!connectionHook.isPresent()) {
			return Optional.empty();
		}
		return connectionHook;
	}

	public void setRouteStopTime(long routeStopTime) {
		this.routeStopTime = routeStopTime;
	}

	@Override
	public long getRouteStartTime() {
		return routeStartTime;
	}

	@Override
	public long getRouteStopTime() {
		return routeStopTime;
	}

	/**
	 * An empty map is ignored and the existing arrival and offset maps stay as they are.
	 */
	@Override
	public void setEffectivePillarLatestArrivalMap(Map<String, Long> effectivePillarLatestArrivalMap) {
		if (effectivePillarLatestArrivalMap.isEmpty()) {
			return;
		}
		this.effectivePillarLatestArrivalMap = effectivePillarLatestArrivalMap;
		// Rebuilds the offsets to exactly the arrival map's keys: with arrivals {A, B} and offsets
		// {A: 5, C: 7} the new offsets are {A: 5, B: 0}.
		this.effectivePillarLatestArrivalOffsetMap = synchEffectiveLatestsPillarArrivalsMapAndOffsetMap(
				this.effectivePillarLatestArrivalMap, getEffectivePillarLatestArrivalOffsetMap());
	}

	@Override
	public void setEffectivePillarLatestArrivalOffsetMap(Map<String, Long> effectivePillarLatestArrivalOffsetMap) {
		this.effectivePillarLatestArrivalOffsetMap = effectivePillarLatestArrivalOffsetMap;
	}

	@Override
	public Map<String, Long> getEffectivePillarLatestArrivalMap() {
		if (effectivePillarLatestArrivalMap == null) {
			this.effectivePillarLatestArrivalMap = new HashMap<>();
		}
		return effectivePillarLatestArrivalMap;
	}

	@Override
	public Map<String, Long> getEffectivePillarLatestArrivalOffsetMap() {
		if (effectivePillarLatestArrivalOffsetMap == null) {
			this.effectivePillarLatestArrivalOffsetMap = new HashMap<>();
		}
		return effectivePillarLatestArrivalOffsetMap;
	}

	/**
	 * Returns the previous offset, or 0 when there was none, so a stored 0 and an absent entry
	 * look the same to callers.
	 */
	@Override
	public long putEffectivePillarLatestArrivalOffset(IPillarNode p, Long valueMillis) {
		if (effectivePillarLatestArrivalOffsetMap == null) {
			this.effectivePillarLatestArrivalOffsetMap = new HashMap<>();
		}
		// While the constructor's ConcurrentHashMap is in place, a null value here throws
		// NullPointerException.
		Long previousValue = effectivePillarLatestArrivalOffsetMap.put(p.getId(), valueMillis);
		if (previousValue == null) {
			return 0;
		}
		return previousValue;
	}

	/**
	 * Assumes the pillar has at least one duty-hours entry and measures from the begin of the
	 * first one.
	 */
	@Override
	public long getPillarEffectiveLatestArrivalMinusStartMillis(IPillarNode p) {
		return getPillarLatestEffectiveArrival(p)
				- p.getDutyHours().get(0).getTimeWindow().getHoursBeginInMillis();
	}

	/**
	 * computeIfAbsent stores 0 for an unknown pillar, so the key exists from the first read on.
	 */
	@Override
	public long getPillarLatestEffectiveOffsetArrival(IPillarNode p) {
		synchronized (this) {
			return this.effectivePillarLatestArrivalOffsetMap.computeIfAbsent(p.getId(), k -> 0L);
		}
	}

	@Override
	public long getPillarLatestEffectiveArrivalOffsetCorrected(IPillarNode p) {
		return getPillarLatestEffectiveArrival(p) + getPillarLatestEffectiveOffsetArrival(p);
	}

	/**
	 * Uses the cached value unless it is absent or 0; otherwise takes the end of the pillar's
	 * first duty hours, subtracts the visit duration when the hours include it, caches and returns
	 * that.
	 */
	@Override
	public long getPillarLatestEffectiveArrival(IPillarNode p) {
		long lastArrival = effectivePillarLatestArrivalMap.getOrDefault(p.getId(), 0L);
		if (lastArrival == 0) {
			long latestLastArrivalConsideringVisitDuration;

			// With a window end E and an included 30-minute visit this gives E minus 1,800,000 ms,
			// the latest arrival that still finishes inside the window.
			latestLastArrivalConsideringVisitDuration = p.getDutyHours().get(0).getTimeWindow().getHoursEndInMillis()
					- (p.isDutyHoursIncludesVisitDuration() ? p.getVisitDurationMillis(this) : 0);

			effectivePillarLatestArrivalMap.put(p.getId(), latestLastArrivalConsideringVisitDuration);
			lastArrival = latestLastArrivalConsideringVisitDuration;
		}

		return lastArrival;
	}

	/**
	 * Takes the earliest detail item by arrival; a hub route starts at that arrival, a field route
	 * starts earlier by the transition time, so arrival 08:30 with 20 minutes transit gives 08:10.
	 */
	@Override
	public long getEffectiveRouteStartTime() {
		List<ILogicRouteElementDetailItem> list = getRouteElementsDetailController()
				.getAsSortedList(ItemComparators.arrivalTimeComparator);
		if (!list.isEmpty()) {
			if (isServiceHub()) {
				return list.get(0).getArrivalTime();
			} else {
				return list.get(0).getArrivalTime() - list.get(0).getTransitionTime();
			}
		}
		// With no detail items, as right after an assessment reset, the planned start time is
		// returned.
		return getRouteStartTime();
	}

	@Override
	public long getEffectiveRouteStopTime() {
		List<ILogicRouteElementDetailItem> list = getRouteElementsDetailController()
				.getAsSortedList(ItemComparators.arrivalTimeComparator);
		if (!list.isEmpty()) {
			// The last item by arrival supplies the departure, and the termination transit time is
			// added to it.
			return list.get(list.size() - 1).getDepartureTime() + getJoinedDetailController().getTerminationTransitTime();
		}
		return getRouteStartTime() + getJoinedDetailController().getTerminationTransitTime();
	}

	/**
	 * Stores the resource, then the index, which throws on a negative value after the resource is
	 * already replaced, then loads the slot's working hours.
	 */
	@Override
	public void setCurrentVisitingResource(IResource res, int workingHourIndex) {
		if (res == null) {
			throw new IllegalArgumentException(HINT_RES_NULL);
		}

		this.visitingResource = res;
		setCurrentVisitingResourceWorkingHoursIndex(workingHourIndex);
		initRouteWorkingHours();
	}

	@Override
	public IResource getCurrentVisitingResource() {
		return visitingResource;
	}

	@Override
	public ILogicRouteCostAndViolationController getRouteCostAndViolationController() {
		return routeCostAndViolationHelper;
	}

	@Override
	public void setRouteCostAndViolationController(ILogicRouteCostAndViolationController controller) {
		this.routeCostAndViolationHelper = controller;
	}

	@Override
	public ILogicRouteElementDetailController getRouteElementsDetailController() {
		return routeElementDetailHelper;
	}

	@Override
	public int getRouteId() {
		return routeId;
	}

	@Override
	public void setRouteId(int routeId) {
		this.routeId = routeId;
	}

	/**
	 * Returns null for any out-of-range index instead of throwing.
	 */
	@Override
	public IOptimizationElement getRouteOptimizableElement(int index) {
		if (index < 0) {
			return null;
		}
		if (optimizableElements.isEmpty()) {
			return null;
		}
		if (optimizableElements.size() - 1 < index) {
			return null;
		}
		return optimizableElements.get(index);
	}

	@Override
	public List<IOptimizationElement> getRouteOptimizableElements() {
		return optimizableElements;
	}

	/**
	 * Sub-nodes come first, de-duplicated among themselves, and all optimizable elements follow,
	 * so an element that is also a sub-node appears twice.
	 */
	@Override
	public List<IOptimizationElement> getRouteOptimizableElementsIncludingSubsequentNodes() {
		List<IOptimizationElement> list = optimizableElements.stream()//
				.filter(k -> k instanceof INode)//
				.map(k -> (INode) k)//
				.map(INode::getSubsequentSubNodes)//
				.flatMap(Collection::stream)//
				.distinct()//
				.collect(Collectors.toList());

		list.addAll(optimizableElements);
		return list;
	}

	@Override
	public List<IOptimizationElement> getRouteNoneOptimizableElements() {
		return noneOptimizableElements;
	}

	@Override
	public List<IOptimizationElement> getRouteOptionalOptimizableElements() {
		if (optionalOptimizableElements == null) {
			optionalOptimizableElements = new ArrayList<>();
		}

		return optionalOptimizableElements;
	}

	/**
	 * An index past the end appends instead of throwing.
	 */
	@Override
	public void addOptimizableElement(IOptimizationElement element, int index) {
		if (element == null) {
			throw new IllegalArgumentException(HINT_ELEMENT_NULL);
		}

		if (index > optimizableElements.size()) {
			optimizableElements.add(element);
			return;
		}
		optimizableElements.add(index, element);
		return;
	}

	@Override
	public void addOptimizableElement(IOptimizationElement element) {
		if (element == null) {
			throw new IllegalArgumentException(HINT_ELEMENT_NULL);
		}
		optimizableElements.add(element);
	}

	/**
	 * Removes the first element equal to the argument and returns the argument, not the stored
	 * instance.
	 */
	@Override
	public IOptimizationElement removeOptimizableElement(IOptimizationElement element) {
		if (optimizableElements.remove(element)) {
			return element;
		}
		return null;
	}

	/**
	 * An index at or past the count returns null; a negative index reaches the list's remove.
	 */
	@Override
	public IOptimizationElement removeOptimizableElement(int index) {
		IOptimizationElement element = null;
		if (index < getRouteOptimizableElementCount()) {
			if ((element = optimizableElements.remove(index)) != null) {
				return element;
			}
		}
		return element;
	}

	@Override
	public void setRequestElementDetails(boolean requestDetails) {
		this.requestsElemetDetails = requestDetails;
	}

	@Override
	public boolean isRequestElementDetails() {
		return requestsElemetDetails;
	}

	/**
	 * Passing true replaces the four controllers and clears the first and last geo elements, so
	 * references callers took earlier keep the old objects; passing false only sets the flag.
	 */
	@Override
	public void setIsUnassessed(boolean isUnassessed) {
		this.isUnassessed = isUnassessed;
		if (this.isUnassessed) {
			this.routeCostAndViolationHelper = new LogicRouteCostAndViolationController();
			this.routeElementDetailHelper = new LogicRouteElementDetailController();
			this.routeBaseValueHelper = new JoinedRouteDetailController();
			this.routeClusterController = new DefaultRouteClusterController();
			setFirstGeoElementWithinRoute(null);
			setLastGeoElementWithinRoute(null);
		}
	}

	@Override
	public Optional<Long> getLastLockdownStopTime() {
		return Optional.ofNullable(lastLockdownExecutionOpt);
	}

	/**
	 * The Optional itself must not be null; an empty one clears the stored stop time.
	 */
	@Override
	public void setLastLockdownStopTime(Optional<Long> lastLockdownStopTime) {
		this.lastLockdownExecutionOpt = lastLockdownStopTime.orElse(null);
	}

	/**
	 * Empty, zero or negative input is ignored and any earlier offset remains, so this method can
	 * never clear it.
	 */
	@Override
	public void setAdditionalRouteStartOffset(Optional<Long> offsetMillisOpt) {
		if (offsetMillisOpt.isPresent() && offsetMillisOpt.get() > 0)
			extraRouteStartMillisOffsetOpt = offsetMillisOpt.get();
	}

	@Override
	public Optional<Long> getAdditionalRouteStartOffset() {
		return Optional.ofNullable(extraRouteStartMillisOffsetOpt);
	}

	@Override
	public boolean isUnassessed() {
		return this.isUnassessed;
	}

	/**
	 * super.clone() yields a shallow field copy; the steps below give the clone its own lists and
	 * maps, while element objects are shared, and on CloneNotSupportedException the error is
	 * logged and null returned.
	 */
	@Override
	public ILogicEntityRoute copy() {
		ILogicEntityRoute route = null;
		try {
			route = (ILogicEntityRoute) super.clone();

			route.setLastLockdownStopTime(getLastLockdownStopTime());
			route.setAdditionalRouteStartOffset(getAdditionalRouteStartOffset());
			List<IOptimizationElement> list = new ArrayList<>(initialExpectedNumberOfElementsInRoute);
			list.addAll(getRouteOptimizableElements());
			route.setRouteOptimizableElements(list);

			list = new ArrayList<>(initialExpectedNumberOfElementsInRoute);
			list.addAll(getRouteNoneOptimizableElements());
			route.setRouteNoneOptimizableElements(list);

			// Fills a null optional list on this route, not on the clone.
			if (optionalOptimizableElements == null) {
				optionalOptimizableElements = new ArrayList<>();
			}

			List<IOptimizationElement> optionalList = new ArrayList<>(optionalOptimizableElements.size());
			optionalList.addAll(getRouteOptionalOptimizableElements());
			route.setRouteOptionalOptimizableElements(optionalList);

			route.setRoutePillars(new ArrayList<IPillarNode>(getRoutePillars()));

			Map<String, Long> effectivePillarLatestArrivalOffsetMap = this.effectivePillarLatestArrivalOffsetMap;
			if (effectivePillarLatestArrivalOffsetMap != null) {
				// The offsets are set before the arrival map so that the resync inside the arrival
				// setter carries them over.
				route.setEffectivePillarLatestArrivalOffsetMap(new HashMap<>(effectivePillarLatestArrivalOffsetMap));
			}
			// When this route's arrival map is empty, the setter ignores the copy, and the clone
			// keeps referring to the same map object as this route.
			route.setEffectivePillarLatestArrivalMap(new HashMap<>(getEffectivePillarLatestArrivalMap()));

			// Only an unassessed route hands the clone its own cost controller; otherwise both
			// routes use one controller, as they also do with the detail and joined-detail
			// controllers.
			if (isUnassessed) {
				route.setRouteCostAndViolationController(routeCostAndViolationHelper.copy());
			}
			route.setFirstGeoElementWithinRoute(getFirstGeoElementWithinRoute());
			route.setLastGeoElementWithinRoute(getLastGeoElementWithinRoute());

			// The cluster controller is always copied, so cluster changes on the clone stay
			// separate.
			route.setRouteClusterController(getRouteClusterController().copy());

		} catch (CloneNotSupportedException e) {
			errorlogger.error(e.getCause(), e);
		}
		return route;
	}

	@Override
	public void setRouteOptimizableElements(List<IOptimizationElement> elements) {
		this.optimizableElements = elements;
	}

	/**
	 * Marks each element that is not of the geo resource flavour as non-optimizable and then keeps
	 * the given list by reference; null is accepted.
	 */
	@Override
	public void setRouteNoneOptimizableElements(List<IOptimizationElement> elements) {

		if (elements != null && !elements.isEmpty()) {
			elements.forEach(k -> {
				if (k.getFlavour() == IOptimizationElement.OptimizationElementFlavour.GEO_RESOURCE_FLAVOUR) {
					return;
				}
				INode node = (INode) k;
				node.setOptimizable(false);
			});
		}
		this.noneOptimizableElements = elements;
	}

	@Override
	public IJoinedRouteDetailController getJoinedDetailController() {
		return routeBaseValueHelper;
	}

	/**
	 * Compares by identity, and on an empty route the get call throws IndexOutOfBoundsException;
	 * the same holds for the first-element check below.
	 */
	@Override
	public boolean isLastOptimizableElementInRoute(IOptimizationElement element) {
		return getRouteOptimizableElements().get(getRouteOptimizableElements().size()-1) == element;
	}

	@Override
	public boolean isFirstOptimizableElementInRoute(IOptimizationElement element) {
		return getRouteOptimizableElements().get(0) == element;
	}

	/**
	 * A null pillar is silently skipped, while null elements make the element adders throw.
	 */
	@Override
	public void addRoutePillar(IPillarNode pillar) {
		if (pillar == null) {
			return;
		}
		routePillars.add(pillar);
	}

	@Override
	public void addRoutePillar(IPillarNode pillar, int index) {
		if (pillar == null) {
			return;
		}
		// An index at or past the size appends the pillar.
		if (index >= routePillars.size()) {
			routePillars.add(pillar);
		} else {
			routePillars.add(index, pillar);
		}
	}

	@Override
	public IPillarNode removeRoutePillar(IPillarNode pillar) {
		if (routePillars.remove(pillar)) {
			return pillar;
		}
		return null;
	}

	/**
	 * An index past the end returns null; the fetched pillar is then removed by value through the
	 * method above.
	 */
	@Override
	public IPillarNode removeRoutePillar(int index) {
		IPillarNode node = null;
		if (index < getRoutePillars().size()) {
			node = routePillars.get(index);
			removeRoutePillar(node);
		}
		return node;
	}

	@Override
	public void removeRoutePillars(List<IPillarNode> pillars) {
		routePillars.removeIf(k -> pillars.contains(k));
	}

	/**
	 * The stable sort by first begin also reorders pillars placed earlier at a chosen index.
	 */
	@Override
	public void addRoutePillars(List<IPillarNode> pillars) {
		routePillars.addAll(pillars);
		if (!routePillars.isEmpty()) {
			Collections.sort(routePillars, PillarNodeComparators.byFirstBegin);
		}
	}

	@Override
	public void setRoutePillars(List<IPillarNode> pillars) {
		this.routePillars = pillars;
	}

	@Override
	public boolean hasRoutePillars() {
		return !routePillars.isEmpty();
	}

	@Override
	public List<IPillarNode> getRoutePillars() {
		return routePillars;
	}

	@Override
	public long getRouteTimeMillis() {
		// Sums transit, idle, white-space idle and productive time; say 60 + 10 + 0 + 200 = 270
		// minutes.
		long timeMillis = getJoinedDetailController().getCurTransitTime() + getJoinedDetailController().getCurIdleTime()
				+ getJoinedDetailController().getCurWhitSpaceIdleTime() + getJoinedDetailController().getCurProductiveTime();

		long curFlexTimeUsage = getJoinedDetailController().getCurFlexTimeUsage(true);

		long curPostFlexTimeUsage = getJoinedDetailController().getCurPostFlexTimeUsage();

		Optional<Boolean> isReductionTimeIncludedInWorkingTime = isReductionTimeIncludedInWorkingTime();

		// a negative reduction time usage shortens the route time if it is not
		// included in the working time
		if (isReductionTimeIncludedInWorkingTime.isPresent() && !isReductionTimeIncludedInWorkingTime.get()
				&& curFlexTimeUsage < 0) {
			timeMillis += curFlexTimeUsage;
		}

		// Continuing the example, a flex usage of -15 minutes not counted as working time gives
		// 255, and a post flex usage of 5 minutes leaves 250 minutes.
		return timeMillis - curPostFlexTimeUsage;
	}

	@Override
	public double getTotalRouteDistanceMeter() {
		return getJoinedDetailController().getCurDistance();
	}

	@Override
	public String toString() {

		final boolean isHub = isServiceHub();

		// An unassessed route prints only its element list, since its controllers hold no results.
		if (isUnassessed) {
			return optimizableElements.toString();
		}
		long routeTimeMillis = getRouteTimeMillis();
		double utilization = 0;
		if (getMaxWorkingHours() > 0) {
			// Productive millis over maximum hours in millis: 6 h productive against 8 h max is
			// 21,600,000 / 28,800,000 = 0.75, printed as 75.
			utilization = getJoinedDetailController().getCurProductiveTime() / (getMaxWorkingHours() * 1000 * 3600);
		}

		StringBuilder builder = new StringBuilder();
		builder.append("\n-----------------------------------------------------------");
		builder.append("\nRoute information");
		if (isFinalized()) {
			if (isInactive())
				builder.append("\nRoute Status           : Inactive");
			else
				builder.append("\nRoute Status           : Finalized");
		} else
			builder.append("\nRoute Status           : Optimizable");
		if (!getFlags().isEmpty())
			builder.append("\nRouteFlags             : " + getFlags());

		builder.append("\nRouteId                : " + getRouteId());
		builder.append("\nResource               : " + getCurrentVisitingResource().getId());
		builder.append(
				"\nAlternate destination  : " + getCurrentVisitingResource().hasAlternateDestination());
		builder.append("\nClosed route           : " + isClosedRoute());
		IDutyHours hours = getCurrentVisitingResource().getDutyHours()
				.get(getCurrentVisitingResourceWorkingHoursIndex());
		builder.append("\nDefined WorkingHours   : " + hours);

		if (!((IWorkingHours) hours).getConstraints().isEmpty()) {
			builder.append("\nWOH Constraints        : " + ((IWorkingHours) hours).getConstraints());
		}

		builder.append("\nAppl.start hook. [min] : "
				+ millisToMinutes(getRouteStartShiftMillisHook().orElse(0L)) + "");
		ZoneId zoneId = hours.getTimeWindow().getZoneId();
		builder.append("\nEffective Route Start  : " + getLongAsZonedString(getEffectiveRouteStartTime(), zoneId));
		builder.append("\nEffective Route Stop   : " + getLongAsZonedString(getEffectiveRouteStopTime(), zoneId));
		Optional<Long> flexTimeMillis = getFlexTimeMillis();
		long flexTimeValueMillis = 0;
		if (flexTimeMillis.isPresent()) {
			flexTimeValueMillis = flexTimeMillis.get();
		}
		builder.append("\nMax Idle Reduc.  [min] : " + millisToMinutes(flexTimeValueMillis));

		{
			Optional<Long> maxRouteStartReductionTimeMillis = getMaxRouteStartReductionTimeMillis();
			long maxRouteStartReductionValueMillis = 0;
			if (maxRouteStartReductionTimeMillis.isPresent()) {
				maxRouteStartReductionValueMillis = maxRouteStartReductionTimeMillis.get();
			}

			Optional<Long> maxRouteStartReductionTimeMillisPillar = getMaxRouteStartReductionTimeMillisPillar();
			long maxRouteStartReductionPillarValueMillis = 0;
			if (maxRouteStartReductionTimeMillisPillar.isPresent()) {
				maxRouteStartReductionPillarValueMillis = maxRouteStartReductionTimeMillisPillar.get();
			}
			// Reductions are printed negated, so a 30-minute allowance shows as -30.0.
			builder.append("\nMax Early Redu.  [min] : " + -millisToMinutes(maxRouteStartReductionValueMillis));
			builder.append("\nMax Early P-Redc.[min] : "
					+ -millisToMinutes(maxRouteStartReductionPillarValueMillis));
		}

		builder.append("\nReduc. time usage[min] : "
				+ millisToMinutes(getJoinedDetailController().getCurFlexTimeUsage(true)));

		Optional<Long> maxFreePostWorkDrivingTerminationTimeMillis = getMaxFreePostWorkDrivingTerminationTimeMillis();
		long maxFreePostWorkDrivingValueMillis = 0;
		if (maxFreePostWorkDrivingTerminationTimeMillis.isPresent()) {
			maxFreePostWorkDrivingValueMillis = maxFreePostWorkDrivingTerminationTimeMillis.get();
		}
		builder.append("\nMax Post Reduc.  [min] : " + millisToMinutes(maxFreePostWorkDrivingValueMillis));

		builder.append(
				"\nPost time usage  [min] : " + millisToMinutes(getJoinedDetailController().getCurPostFlexTimeUsage(true)));
		builder.append("\nWorkingHours Index     : " + getCurrentVisitingResourceWorkingHoursIndex());
		builder.append("\n-----------------------------------------------------------");
		builder.append("\nRoute cost             : " + getRouteCostAndViolationController().getCost());
		builder.append("\nRoute time       [min] : " + millisToMinutes(routeTimeMillis));
		builder.append(
				"\nTransit time     [min] : " + millisToMinutes(getJoinedDetailController().getCurTransitTime()));
		builder.append("\nProductive. time [min] : "
				+ millisToMinutes(getJoinedDetailController().getCurProductiveTime()));
		builder.append("\nIdle time        [min] : " + millisToMinutes(getJoinedDetailController().getCurIdleTime()));
		builder.append("\nWhite Idle time  [min] : "
				+ millisToMinutes(getJoinedDetailController().getCurWhitSpaceIdleTime()));
		builder.append("\nInd. Idle time   [min] : "
				+ millisToMinutes(getJoinedDetailController().getCurInducedIdleTime()));
		builder.append("\nRoute Distance   [km]  : " + metersToKilometers(getJoinedDetailController().getCurDistance()));
		double co2Emission = MaxDistanceRestriction.calculateCo2Emission(this);
		if (co2Emission > 0) {
			// Truncates to two decimals: 12.3456 kg becomes 1234 / 100.0 = 12.34.
			builder.append(
					"\nRoute Emission [kgCO2] : " + (int) (co2Emission * 100) / 100.0);
		}
		builder.append("\nTermi. time      [min] : "
				+ millisToMinutes(getJoinedDetailController().getTerminationTransitTime()));
		builder.append("\nTermi. distance  [km]  : "
				+ metersToKilometers(getJoinedDetailController().getTerminationTransitDistance()));
		builder.append("\nUtilization      [%]   : " + (int) (utilization * 100));

		builder.append("\nStart Id               : " + getRouteStart().getId());
		// An open route that ends at the resource itself has no real termination, so a dash is
		// printed.
		if (!isClosedRoute() && getRouteTermination() == getCurrentVisitingResource()) {
			builder.append("\nTermination Id         : ---");
		} else {
			builder.append("\nTermination Id         : " + getRouteTermination().getId());
		}

		if (isHub)
			builder.append("\nServiceMode            : Hub\n");
		else
			builder.append("\nServiceMode            : Field\n");

		Optional<IResourceDepot> resourceDepot = visitingResource.getResourceDepot();
		if (resourceDepot.isPresent()) {
			builder.append("\n------- ResourceDepot Report (" + visitingResource.getId() + ")-------");
			IResourceDepot depot = resourceDepot.get();
			builder.append("\nSTART:");
			builder.append("\n---");
			builder.append("\n" + depot);
			
			Optional<IResourceDepot> curResourceDepot = getJoinedDetailController().getCurResourceDepot();
			if (curResourceDepot.isPresent()) {
				IResourceDepot terminationDepot = curResourceDepot.get();
				builder.append("\n\nTERMINATION:");
				builder.append("\n---");
				builder.append("\n" + terminationDepot);
			}
			
			builder.append("\n------- ResourceDepot Report END -------");

		}

		for (IViolation violation : getRouteCostAndViolationController().getRouteViolations()) {
			builder.append("\n" + violation.toString());
		}

		builder.append("\n");
		List<ILogicRouteElementDetailItem> list = getRouteElementsDetailController()
				.getAsSortedList(ItemComparators.arrivalTimeComparator);
		int count = 0;
		boolean noItems = true;
		// Items are numbered routeId.count, and count advances only for non-null items.
		for (ILogicRouteElementDetailItem item : list) {
			if (item == null) {
				continue;
			}
			noItems = false;
			builder.append("\n" + getRouteId() + "." + count);
			builder.append(item.toString());
			// Any exception while collecting a node's violations is swallowed so the rest of the
			// report still builds.
			try {
				for (IViolation violation : getRouteCostAndViolationController()
						.getNodeViolations(item.getElement().getId())) {
					if (violation instanceof IViolation) {
						builder.append(violation.toString());
					}
				}
			} catch (Exception e) {
				// do nothing
			}
			count++;
		}

		// With no non-null detail items, the raw optimizable element list is printed instead.
		if (noItems) {
			builder.append(getRouteOptimizableElements());
		}
		builder.append("\n\nViolationSumary: " + getRouteCostAndViolationController().getViolationSummary());
		return builder.toString();
	}

	public static double millisToMinutes(long millis) {
		return millisToMinutes(millis, 2);
	}

	public static double metersToKilometers(double meters) {
		return metersToKilometers(meters, 2);
	}

	/**
	 * Precision outside 0 to 10 falls back to 0; 90,500 ms at precision 2 is 1.50833 min, scaled
	 * to 150.833, rounded to 151, giving 1.51.
	 */
	public static double millisToMinutes(long millis, int precision) {
		if (precision < 0 || precision > 10) {
			precision = 0;
		}
		double rounder = Math.pow(10, precision);
		return Math.round((millis / 1000.0 / 60.0) * rounder) / rounder;
	}

	/**
	 * Same precision rule; 1,234 m at precision 2 is 1.234 km, scaled to 123.4, rounded to 123,
	 * giving 1.23.
	 */
	public static double metersToKilometers(double meters, int precision) {
		if (precision < 0 || precision > 10) {
			precision = 0;
		}
		double kilometers = (meters / 1000.0);
		double rounder = Math.pow(10, precision);
		return Math.round(kilometers * rounder) / rounder;
	}

	/**
	 * A null zone falls back to the system default, and the zone id is appended in parentheses
	 * after the dd.MM.yyyy HH:mm:ss text.
	 */
	private String getLongAsZonedString(long timeMillis, ZoneId zoneId) {
		if (zoneId == null) {
			zoneId = ZoneId.systemDefault();
		}
		return Instant.ofEpochMilli(timeMillis).atZone(zoneId).toLocalDateTime()
				.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")) + " (" + zoneId.toString() + ")";
	}

	/**
	 * Looks up the resource's slot on every call, so it follows later resource or index changes,
	 * and it throws IllegalStateException for any flavour other than working hours; the getters
	 * below depend on it.
	 */
	private IWorkingHours getCurrentWorkingHours() {
		IDutyHours hours = getCurrentVisitingResource().getDutyHours()
				.get(getCurrentVisitingResourceWorkingHoursIndex());

		if (hours.getFlavour() == IDutyHours.DutyHoursFlavour.WOH_FLAVOUR) {
			return (WorkingHours) hours;
		}
		throw new IllegalStateException("Resource needs to be initialized with WorkingHours.");
	}

	@Override
	public boolean isFinalized() {
		if (isLockedDown)
			return true;
		if (isInactive)
			return true;
		return false;
	}

	@Override
	public void setIsInactive(boolean isInactive) {
		this.isInactive = isInactive;
	}

	@Override
	public boolean isInactive() {
		return isInactive;
	}

	@Override
	public void setIsLockedDown(boolean isLockedDown) {
		this.isLockedDown = isLockedDown;
	}

	@Override
	public boolean isLockedDown() {
		return isLockedDown;
	}

	/**
	 * A slot maximum at or below zero falls back to the resource's maximum.
	 */
	@Override
	public double getMaxWorkingHours() {
		double maxHours = getCurrentWorkingHours().getMaxHours();
		if (maxHours <= 0) {
			return getCurrentVisitingResource().getMaxHours();
		}
		return maxHours;
	}

	/**
	 * Only a negative slot distance falls back to the resource, so a slot value of 0 km is kept as
	 * is.
	 */
	@Override
	public double getMaxDistanceKilometer() {
		double maxDistanceKm = getCurrentWorkingHours().getMaxDistanceKm();
		if (maxDistanceKm < 0) {
			return getCurrentVisitingResource().getMaxDistance();
		}
		return maxDistanceKm;
	}

	/**
	 * Like the getters that follow, a value present on the slot's working hours wins and the
	 * resource's value is used only when it is absent.
	 */
	@Override
	public Optional<Boolean> isReductionTimeOnlyUsedForDriving() {
		Optional<Boolean> localReductionTimeOnlyUsedForDriving = getCurrentWorkingHours()
				.isLocalReductionTimeOnlyUsedForDriving();
		if (localReductionTimeOnlyUsedForDriving.isPresent()) {
			return localReductionTimeOnlyUsedForDriving;
		}
		return getCurrentVisitingResource().isReductionTimeOnlyUsedForDriving();
	}

	@Override
	public Optional<Boolean> isReductionTimeOnlyUsedForDrivingPillar() {
		Optional<Boolean> localReductionTimeOnlyUsedForDrivingPillar = getCurrentWorkingHours()
				.isLocalReductionTimeOnlyUsedForDrivingPillar();
		if (localReductionTimeOnlyUsedForDrivingPillar.isPresent()) {
			return localReductionTimeOnlyUsedForDrivingPillar;
		}
		return getCurrentVisitingResource().isReductionTimeOnlyUsedForDrivingPillar();
	}

	@Override
	public Optional<Boolean> isReductionTimeIncludedInWorkingTime() {
		Optional<Boolean> localReductionTimeIncludedInWorkingTime = getCurrentWorkingHours()
				.isLocalReductionTimeIncludedInWorkingTime();
		if (localReductionTimeIncludedInWorkingTime.isPresent()) {
			return localReductionTimeIncludedInWorkingTime;
		}
		return getCurrentVisitingResource().isReductionTimeIncludedInWorkingTime();
	}

	@Override
	public Optional<Long> getMaxRouteStartReductionTimeMillis() {
		Optional<Long> localMaxRouteStartReductionTimeMillis = getCurrentWorkingHours()
				.getLocalMaxRouteStartReductionTimeMillis();
		if (localMaxRouteStartReductionTimeMillis.isPresent()) {
			return localMaxRouteStartReductionTimeMillis;
		}
		return getCurrentVisitingResource().getMaxRouteStartReductionTimeMillis();
	}

	/**
	 * A non-empty slot map replaces the resource's qualifications entirely instead of merging with
	 * them.
	 */
	@Override
	public Map<Class<? extends IQualification>, IQualification> getQualifications() {
		if (!getCurrentWorkingHours().getQualifications().isEmpty()) {
			return getCurrentWorkingHours().getQualifications();
		}
		return getCurrentVisitingResource().getQualifications();
	}

	@Override
	public Optional<Long> getMaxRouteStartReductionTimeMillisPillar() {
		Optional<Long> localMaxRouteStartReductionTimeMillisPillar = getCurrentWorkingHours()
				.getLocalMaxRouteStartReductionTimeMillisPillar();
		if (localMaxRouteStartReductionTimeMillisPillar.isPresent()) {
			return localMaxRouteStartReductionTimeMillisPillar;
		}
		return getCurrentVisitingResource().getMaxRouteStartReductionTimeMillisPillar();
	}

	@Override
	public Optional<Long> getFlexTimeMillis() {
		Optional<Long> localFlexTimeMillis = getCurrentWorkingHours().getLocalFlexTimeMillis();
		if (localFlexTimeMillis.isPresent()) {
			return localFlexTimeMillis;
		}
		return getCurrentVisitingResource().getFlexTimeMillis();
	}

	/**
	 * Returns a plain boolean: the slot decides when it has a value, otherwise the resource does.
	 */
	@Override
	public boolean isServiceHub() {
		Optional<Boolean> locaServiceHub = getCurrentWorkingHours().isLocaServiceHub();
		if (locaServiceHub.isPresent()) {
			return locaServiceHub.get();
		}
		return getCurrentVisitingResource().isServiceHub();
	}

	@Override
	public Optional<Long> getMaxFreePostWorkDrivingTerminationTimeMillis() {
		Optional<Long> localMaxFreePostWorkDrivingTerminationTimeMillis = getCurrentWorkingHours()
				.getLocalMaxFreePostWorkDrivingTerminationTimeMillis();
		if (localMaxFreePostWorkDrivingTerminationTimeMillis.isPresent()) {
			return localMaxFreePostWorkDrivingTerminationTimeMillis;
		}
		return getCurrentVisitingResource().getMaxFreePostWorkDrivingTerminationTimeMillis();
	}

	@Override
	public Optional<Boolean> isOnlyApplyFreePostWorkDrivingOnOvertime() {
		Optional<Boolean> localOnlyApplyFreePostWorkDrivingOnOvertime = getCurrentWorkingHours()
				.isLocalOnlyApplyFreePostWorkDrivingOnOvertime();
		if (localOnlyApplyFreePostWorkDrivingOnOvertime.isPresent()) {
			return localOnlyApplyFreePostWorkDrivingOnOvertime;
		}
		return getCurrentVisitingResource().isOnlyApplyFreePostWorkDrivingOnOvertime();
	}

	@Override
	public Optional<Long> getMaxPillarAfterHoursTime() {
		Optional<Long> localMaxPillarAfterHoursTime = getCurrentWorkingHours().getLocalMaxPillarAfterHoursTime();
		if (localMaxPillarAfterHoursTime.isPresent()) {
			return localMaxPillarAfterHoursTime;
		}
		return getCurrentVisitingResource().getMaxPillarAfterHoursTime();
	}

	/**
	 * Start and termination are compared by identity and the lists by List.equals, so order
	 * matters; optional elements and pillar offsets are not compared at all.
	 */
	@Override
	public boolean hasSameElementsStructureIgnorePillars(ILogicEntityRoute compareRoute, boolean doIgnorePillars) {

		// *** Compare extremities
		if ((getRouteStart() == compareRoute.getRouteStart()
				&& getRouteTermination() == compareRoute.getRouteTermination()) == false) {
			return false;
		}

		// *** Compare inbetween elements
		if (!getRouteOptimizableElements().equals(compareRoute.getRouteOptimizableElements())) {
			return false;
		}

		// *** Compare none optimizable elements
		if (!getRouteNoneOptimizableElements().equals(compareRoute.getRouteNoneOptimizableElements())) {
			return false;
		}

		// *** Compare pillars
		if (!doIgnorePillars) {
			if (!getRoutePillars().equals(compareRoute.getRoutePillars())) {
				return false;
			}
		}

		return true;
	}

	@Override
	public boolean hasSameElementsStructure(ILogicEntityRoute compareRoute) {
		return hasSameElementsStructureIgnorePillars(compareRoute, false);
	}

	@Override
	public void setIsScheduled(boolean isScheduled) {
		this.isScheduled = isScheduled;
	}

	@Override
	public boolean isScheduled() {
		return this.isScheduled;
	}

	@Override
	public void addFlag(LogicEntityRouteFlag flag) {

		// Compares by name(), so a flag already present with that name is not added again.
		boolean is = myFlags.stream().noneMatch(k -> k.name().equals(flag.name()));
		if (is)
			myFlags.add(flag);
	}

	@Override
	public List<LogicEntityRouteFlag> getFlags() {
		return myFlags;
	}

	/**
	 * The result holds exactly the arrival map's keys, each with its current offset or 0.
	 */
	private static Map<String, Long> synchEffectiveLatestsPillarArrivalsMapAndOffsetMap(
			Map<String, Long> arrivalMap, final Map<String, Long> offsetMap) {

		return arrivalMap.entrySet().stream()//
				.collect(Collectors.toMap(//
						k -> k.getKey(),//
						v -> offsetMap.getOrDefault(v.getKey(), 0L)//
				));
	}
	
	 // ****************************
    // *** Node provider
    // ****************************
    
    @Override
    public List<IOptimizationElement> getAllElements() {

    	// sum-up all routes nodes including pillars and potental-nodes
        Set<IOptimizationElement> collect = new LinkedHashSet<IOptimizationElement>(10);
        // The LinkedHashSet keeps first-seen order and drops equal duplicates: fixed, optimizable,
        // pillars, optional, then start, termination and resource.
        collect.addAll(getRouteNoneOptimizableElements());
        collect.addAll(getRouteOptimizableElements());
        collect.addAll(getRoutePillars());
        collect.addAll(getRouteOptionalOptimizableElements());
        
        // also add route start and termination
        collect.add(getRouteStart());
        collect.add(getRouteTermination());
        collect.add(getCurrentVisitingResource());
        return new ArrayList<>(collect);
    }

    @Override
    public Set<IOptimizationElement> getAllNodes() {

        // Unordered, and unlike getAllElements it leaves out start, termination and resource.
        Set<IOptimizationElement> collect = new HashSet<IOptimizationElement>(10);
        collect.addAll(getRouteNoneOptimizableElements());
        collect.addAll(getRouteOptimizableElements());
        collect.addAll(getRoutePillars());
        collect.addAll(getRouteOptionalOptimizableElements());
        return collect;
    }
    
    @Override
    public Set<IOptimizationElement> getAllSubsequentSubNodes() {
        return getAllSubsequentSubNodes(new ArrayList<>(getAllNodes()));
    }
    
    @Override
    public Set<IOptimizationElement> getAllPriorSubNodes() {
        return getAllPriorSubNodes(new ArrayList<>(getAllNodes()));
    }
    
	/**
	 * Entries that are not INode contribute nothing, and the set merges sub-nodes shared by
	 * several nodes.
	 */
	public static Set<IOptimizationElement> getAllSubsequentSubNodes(List<IOptimizationElement> list) {
		return list.stream()//
				.filter(INode.class::isInstance).map(INode.class::cast)//
				.map(INode::getSubsequentSubNodes)//
				.flatMap(Collection::stream)//
				.collect(Collectors.toSet());
	}
	
	public static Set<IOptimizationElement> getAllPriorSubNodes(List<IOptimizationElement> list) {
		return list.stream()//
				.filter(INode.class::isInstance).map(INode.class::cast)//
				.map(INode::getPriorSubNodes)//
				.flatMap(Collection::stream)//
				.collect(Collectors.toSet());
	}

    @Override
    public int numNodes() {
        return getAllNodes().size();
    }
    
    /**
     * True only when the element found is an INode, so a match on a non-node entry still returns
     * false.
     */
    @Override
    public boolean hasNode(String nodeId,boolean ignoreStartEnd) {
        Optional<IOptimizationElement> element = getElement(nodeId,ignoreStartEnd);
        if(!element.isPresent())return false;
        
        return element.get() instanceof INode;
    }
    
    /**
     * Reads the hours stored by initRouteWorkingHours, so given substitute hours are honoured
     * here; a depot on those hours wins over the resource's depot.
     */
    @Override
	public Optional<IResourceDepot> getResourceDepot() {
		IDutyHours hours = getRouteDutyHours();
		if (hours instanceof IWorkingHours) {
			Optional<IResourceDepot> resourceDepot = ((IWorkingHours) hours).getResourceDepot();
			if (resourceDepot.isPresent()) {
				return resourceDepot;
			}
		}
		return getCurrentVisitingResource().getResourceDepot();
	}
    
    /**
     * Searches in a fixed order and returns the first list's match: optimizable elements, then
     * start and termination unless ignored, together with the resource, then pillars, fixed
     * elements and optional elements.
     */
    @Override
    public Optional<IOptimizationElement> getElement(String id,boolean ignoreStartEnd) {
        
        Optional<IOptimizationElement> findAny = scanListForElement(id, getRouteOptimizableElements());
        if(findAny.isPresent()) {
            return findAny;
        }
        List<IOptimizationElement> temp = new ArrayList<>();
        if(!ignoreStartEnd) {
        	temp.add(getRouteStart());
        	temp.add(getRouteTermination());
        }
        temp.add(getCurrentVisitingResource());
        findAny = scanListForElement(id, temp);
        if(findAny.isPresent()) {
            return findAny;
        }
        findAny = scanListForElement(id, getRoutePillars());
        if(findAny.isPresent()) {
            return findAny;
        }
        findAny = scanListForElement(id, getRouteNoneOptimizableElements());
        if(findAny.isPresent()) {
            return findAny;
        }
        findAny = scanListForElement(id, getRouteOptionalOptimizableElements());
        if(findAny.isPresent()) {
            return findAny;
        }
        return Optional.empty();
    }
    
    /**
     * Static synchronized, so all scans lock the class; the instanceof filter also drops null
     * entries, such as an unset start or termination.
     */
    private static synchronized Optional<IOptimizationElement> scanListForElement(String id, List<? extends IOptimizationElement> els){
        Optional<IOptimizationElement> findAny = els.stream()//
                .filter(k -> k instanceof IOptimizationElement)//
                .map(k -> (IOptimizationElement) k)//
                .filter(k -> k.getId().equals(id))//
                .findAny();
        return findAny;
    }

	@Override
	public long getOvertimeMillis() {
		// Example: a 9-hour route against an 8-hour maximum gives 32,400,000 minus 8,000 times
		// 3,600 = 3,600,000 ms; a shorter route gives a negative result.
		return getRouteTimeMillis() -  ((long)(getMaxWorkingHours() * 1000) * 3600);
	}
}
