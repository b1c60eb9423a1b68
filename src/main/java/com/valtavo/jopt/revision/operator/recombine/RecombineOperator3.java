/*
 * Swaps a run of optimization elements between the first two entities, within routes picked by
 * index. The entities must have the same nonzero route count. Random route indices are drawn from
 * the first entity through RouteSelectors and used for both entities. A random offset and length
 * over the summed element count of those routes then cut a slice from each selected route the
 * window overlaps. The slices are made disjoint, stripped from other routes of the partial copies,
 * swapped and put back through the watchdog, with rejected hard nodes sent to recorded routes.
 * When no exchange can be set up, the input list itself is returned.
 */
package com.valtavo.jopt.revision.operator.recombine;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.revision.operator.BaseOperator2;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.RouteSelectors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class RecombineOperator3 extends BaseOperator2 {

	/**
	 * Shared by every call for finding hard nodes and auditing routes before elements are added
	 * back.
	 */
	private IConditionWatchdog watchdog = new ConditionWatchdog();

	private int maxProbabilityScore = 10000;

	/**
	 * MIN_ROUTE_COUNT + 1 bounds the route pick: a route count of 30 gives 11, a count of 6 gives
	 * 6.
	 */
	private static final int MIN_ROUTE_COUNT = 10;
	private static final int DEFAULT_ELEMENT_COUNT = 20;

	public RecombineOperator3(IEntityCostAssessor ca) {
		super(ca);
	}

	/**
	 * Returns the recombined copies, or the input list when the entities are the same object, the
	 * first has no routes, the route counts differ, no index is picked, the picked routes hold no
	 * elements, or either cut comes out empty.
	 */
	private List<IEntity> recombineEntities(List<IEntity> orginalEntities) {
		IEntity en1 = orginalEntities.get(0);
		IEntity en2 = orginalEntities.get(1);

		if (en1 == en2) {
			return orginalEntities;
		}

		int en1RouteCount = en1.getRouteCount();
		int en2RouteCount = en2.getRouteCount();

		if (en1RouteCount == 0) {
			return orginalEntities;
		}

		// Indices drawn from en1 are used on en2 too, so both need the same number of routes.
		if (en1RouteCount != en2RouteCount) {
			return orginalEntities;
		}

		int maxSelectRoutesCount = MIN_ROUTE_COUNT + 1;
		maxSelectRoutesCount = (maxSelectRoutesCount > en1RouteCount) ? en1RouteCount : maxSelectRoutesCount;

		// The randomly chosen routes that will be affected.
		int ssl0 = nextInt(maxSelectRoutesCount);
		// ssl0 is passed as the number of routes to pick; an empty result ends the operation.
		List<Integer> selectedRoutes = RouteSelectors.pickRandomRouteIndices(en1,
				Optional.of(RouteSelectors.notFinalized), ssl0, DEFAULT_ELEMENT_COUNT, getRandomGenerator());
		if (selectedRoutes.isEmpty()) {
			return orginalEntities;
		}

		// The count covers only the picked routes of en1, so cop and ssl are positions within
		// those routes in the listed order.
		int en1OptimizableElementCount = selectedRoutes.stream().map(en1::getRoute).collect(Collectors.toList()).stream()
				.mapToInt(ILogicEntityRoute::getRouteOptimizableElementCount).sum();
		if (en1OptimizableElementCount == 0) {
			return orginalEntities;
		}

		int cop = nextInt(en1OptimizableElementCount);// The randomly chosen optimization element offset.
		// Example: with 12 elements and cop 5 the bound passed is 8; a 0 is raised to 1 so at
		// least one position is requested.
		int ssl /* the optimization elements will be chosen number */ = nextInt(en1OptimizableElementCount - cop + 1);
		if (ssl == 0) {
			ssl = 1;
		}

		// Both entities use the same indices, cop and ssl, but en2 is cut against its own counts
		// at those indices.
		RecombineHelper en1Helper = buildRecombineHelper(en1, watchdog, this.getAssessor(), selectedRoutes, cop, ssl);
		RecombineHelper en2Helper = buildRecombineHelper(en2, watchdog, this.getAssessor(), selectedRoutes, cop, ssl);

		if (en1Helper == null || en2Helper == null) {
			return orginalEntities;
		}

		IEntity pc1 = en1Helper.partialEntity;
		IEntity pc2 = en2Helper.partialEntity;

		List<List<IOptimizationElement>> elementLists1 = en1Helper.elementLists;
		List<List<IOptimizationElement>> elementLists2 = en2Helper.elementLists;
		List<ILogicEntityRoute> affectedRoutes1 = en1Helper.affectedRoutes;
		List<ILogicEntityRoute> affectedRoutes2 = en2Helper.affectedRoutes;

		int size1 = elementLists1.size();
		int size2 = elementLists2.size();
		int minSize = (size1 > size2) ? size2 : size1;

		// make sure elements are unique between two selected routes.

		for (List<IOptimizationElement> eles1 : elementLists1) {
			for (List<IOptimizationElement> eles2 : elementLists2) {
				// After the first removeAll the lists no longer overlap, so the second removes
				// nothing; a shared element stays only in the second entity's list.
				eles1.removeAll(eles2);
				eles2.removeAll(eles1);
			}
		}

		List<IOptimizationElement> joinedCleanLists1 = elementLists1.stream().flatMap(List::stream)
				.collect(Collectors.toList());
		List<IOptimizationElement> joinedCleanLists2 = elementLists2.stream().flatMap(List::stream)
				.collect(Collectors.toList());

		// Routes of each copy holding elements that arrive from the other side must lose them
		// first, so no element ends up held twice.
		List<ILogicEntityRoute> affectedNewRoutes1 = selectRoutesWithElements(pc1.getRoutes(), joinedCleanLists2);
		List<ILogicEntityRoute> affectedNewRoutes2 = selectRoutesWithElements(pc2.getRoutes(), joinedCleanLists1);

		List<ILogicEntityRoute> partialAffectedRoutes1 = new ArrayList<>();
		List<ILogicEntityRoute> partialAffectedRoutes2 = new ArrayList<>();
		if (!affectedNewRoutes1.isEmpty() || !affectedNewRoutes2.isEmpty()) {
			// Cut routes are kept out of the cloning; if any were found, the full affectedRoutes
			// list is appended afterwards.
			boolean removedRandomRoutes1 = affectedNewRoutes1.removeAll(affectedRoutes1);
			boolean removedRandomRoutes2 = affectedNewRoutes2.removeAll(affectedRoutes2);
			partialAffectedRoutes1 = pc1.exchangeExistingRoutesWithClones(affectedNewRoutes1);
			partialAffectedRoutes2 = pc2.exchangeExistingRoutesWithClones(affectedNewRoutes2);
			if (removedRandomRoutes1)
				partialAffectedRoutes1.addAll(affectedRoutes1);
			if (removedRandomRoutes2)
				partialAffectedRoutes2.addAll(affectedRoutes2);
		}

		// Stripped incoming hard nodes are recorded against the route they left, so a rejection
		// during put-back returns them there.
		removeElementsFromRoutes(pc1, elementLists2, en1Helper, partialAffectedRoutes1);
		removeElementsFromRoutes(pc2, elementLists1, en2Helper, partialAffectedRoutes2);

		// exchange in two new elements node list
		for (int i = 0; i < minSize; i++) {
			// Both lists at index i end up with both slices: [a] and [b, c] become [a, b, c] and
			// [b, c, a].
			List<IOptimizationElement> temp = new ArrayList<>(elementLists1.get(i));
			elementLists1.get(i).addAll(elementLists2.get(i));
			elementLists2.get(i).addAll(temp);
		}

		// Extra lists of the longer side are appended, last first, to the final list of the
		// shorter side.
		if (size1 > size2) {
			// the rest
			for (int j = 0; j < size1 - size2; j++) {
				elementLists2.get(size2 - 1).addAll(elementLists1.get(size1 - j - 1));
			}
		} else if (size1 < size2) {
			// the rest
			for (int j = 0; j < size2 - size1; j++) {
				elementLists1.get(size1 - 1).addAll(elementLists2.get(size2 - j - 1));
			}
		}

		// put back to routes
		int i = 0;
		for (ILogicEntityRoute r : affectedRoutes1) {
			// The route drops its old slice; elements the watchdog rejects are returned to their
			// recorded source route and taken out of the list added back below.
			r.removeAllFromOptimizableElements(elementLists1.get(i));
			List<IOptimizationElement> hardNodes = watchdog.auditRoute2Route(this.getAssessor(), null, r,
					elementLists1.get(i));
			if (!hardNodes.isEmpty()) {
				for (IOptimizationElement e : hardNodes) {
					ILogicEntityRoute hr = en1Helper.hardNodeRoutes.get(e);
					if (hr != null) {
						hr.addOptimizableElement(e);
						hr.setIsUnassessed(true);
					}
				}
			}
			r.addAllToOptimizableElements(elementLists1.get(i));
			i++;
		}

		i = 0;
		// The second copy goes through the same put-back, using its own hard-node map.
		for (ILogicEntityRoute r : affectedRoutes2) {
			r.removeAllFromOptimizableElements(elementLists2.get(i));
			List<IOptimizationElement> hardNodes = watchdog.auditRoute2Route(this.getAssessor(), null, r,
					elementLists2.get(i));
			if (!hardNodes.isEmpty()) {
				for (IOptimizationElement e : hardNodes) {
					ILogicEntityRoute hr = en2Helper.hardNodeRoutes.get(e);
					if (hr != null) {
						hr.addOptimizableElement(e);
						hr.setIsUnassessed(true);
					}
				}
			}
			r.addAllToOptimizableElements(elementLists2.get(i));
			i++;
		}
		// The copies come back in input order.
		List<IEntity> result = new ArrayList<>();
		result.add(pc1);
		result.add(pc2);
		return result;
	}

	/**
	 * For each given route and each list of incoming elements, removes the elements the route
	 * holds. When anything was removed, that list's hard nodes are mapped to this route, replacing
	 * earlier entries, and the route is marked unassessed.
	 */
	private void removeElementsFromRoutes(IEntity en, List<List<IOptimizationElement>> cleanLists,
			RecombineHelper recombineHelper, List<ILogicEntityRoute> affectedRoutes) {
		for (ILogicEntityRoute route : affectedRoutes) {
			for (List<IOptimizationElement> cleanList : cleanLists) {
				if (route.removeAllFromOptimizableElements(cleanList)) {
					List<IOptimizationElement> hardNodes = watchdog.filterHardNode(this.getAssessor(), route, cleanList,
							false, true);
					if (!hardNodes.isEmpty()) {
						for (IOptimizationElement element : hardNodes) {
							recombineHelper.hardNodeRoutes.put(element, route);
						}
					}
					route.setIsUnassessed(true);
				}
			}
		}
	}

	/**
	 * Walks the chosen indices in list order, adding each route's count to s and cutting every
	 * route that overlaps the window. Example: indices [4, 1] with counts 3 and 9, cop 5 and ssl
	 * 6: route 4 leaves s at 3. Route 1 raises it to 12, so start is 2 and end is 7, and ssl_
	 * drops to 1. Since 12 is at least 11 the walk stops. Returns null when no route was cut.
	 */
	private static RecombineHelper buildRecombineHelper(IEntity en, IConditionWatchdog watchdog,
			IEntityCostAssessor assessor, List<Integer> choosenRouteIndices, int cop, int ssl) {

		Map<IOptimizationElement, ILogicEntityRoute> hardNodeMap = new HashMap<>();
		List<List<IOptimizationElement>> elementLists = new ArrayList<>();
		List<ILogicEntityRoute> affectedRoutes = new ArrayList<>();
		List<Integer> routeIndices = new ArrayList<>();

		int s = 0;
		int ssl_ = ssl;
		for (int index : choosenRouteIndices) {
			ILogicEntityRoute route = en.getRoute(index);

			int c = route.getRouteOptimizableElementCount();
			s += c;

			if (s >= cop) {
				int start = 0;
				if ((s - c) < cop) {
					start = cop - (s - c);
				}
				int end = start + ssl_ - 1;
				if (end > c) {
					end = c;
				}

				List<IOptimizationElement> elementList = new ArrayList<>(route.getOptimizableElementsSubList(start, end));
				List<IOptimizationElement> hardNodes = watchdog.filterHardNode(assessor, route, elementList, false,
						true);
				if (!hardNodes.isEmpty()) {
					for (IOptimizationElement element : hardNodes) {
						hardNodeMap.put(element, route);
					}
				}
				elementLists.add(elementList);
				affectedRoutes.add(route);
				routeIndices.add(index);

				ssl_ = ssl_ - (end - start);
			}
			if (s >= (cop + ssl)) {
				break;
			}
		}

		RecombineHelper helper = null;
		if (!affectedRoutes.isEmpty()) {
			// routeIndices and affectedRoutes share positions, so getRoute finds each copy by its
			// original index, and indexOf maps hard nodes onto the copies.
			IEntity pc = en.partialCopy(affectedRoutes);
			List<ILogicEntityRoute> pcrs = routeIndices.stream().map(e -> {
				ILogicEntityRoute route = pc.getRoute(e);
				route.setIsUnassessed(true);
				return route;

			}).collect(Collectors.toList());
			Map<IOptimizationElement, ILogicEntityRoute> newHardNodeRoutes = new HashMap<>(hardNodeMap);
			newHardNodeRoutes.entrySet().forEach(e -> {
				e.setValue(pcrs.get(affectedRoutes.indexOf(e.getValue())));
			});

			helper = new RecombineHelper(pc, elementLists, pcrs, newHardNodeRoutes);
		}

		return helper;
	}

	/**
	 * Keeps routes holding an element of joinedCleanLists not matched by an earlier route; each
	 * element leaves the working set at its first match.
	 */
	private static List<ILogicEntityRoute> selectRoutesWithElements(List<ILogicEntityRoute> routes,
			List<IOptimizationElement> joinedCleanLists) {
		if (joinedCleanLists.isEmpty()) {
			return new ArrayList<>();
		}
		HashSet<IOptimizationElement> clSet = new HashSet<>(joinedCleanLists);
		return routes.stream().filter(e -> !e.getRouteOptimizableElements().isEmpty()).filter(e -> {
			if (!clSet.isEmpty()) {
				return clSet.removeAll(e.getRouteOptimizableElements());
			} else {
				return false;
			}

		}).collect(Collectors.toList());
	}

	@Override
	public List<IEntity> invoke(List<IEntity> orginalEntities) {
		// Throws IllegalArgumentException for null, empty or fewer than two entities; only the
		// first two are used.
		if (orginalEntities == null || orginalEntities.isEmpty()) {
			throw new IllegalArgumentException("Entities can't be empty or null!");
		}
		if (orginalEntities.size() < this.getNumRequiredEntites()) {
			throw new IllegalArgumentException("At least " + this.getNumRequiredEntites() + " are required.");
		}
		return this.recombineEntities(orginalEntities);
	}

	@Override
	public int getMaxAssignableProbabilityScore() {
		return this.maxProbabilityScore;
	}

	@Override
	public void setMaxAssignableProbabilityScore(int propabilityScore) {
		this.maxProbabilityScore = propabilityScore;
	}

	@Override
	public int getNumRequiredEntites() {
		return 2;
	}

	@Override
	public String getTitle() {
		return "RecombineOptimizationElementsOperator3";
	}

	/**
	 * Holds one entity's cut: partial copy, slices, copied routes in matching order, and the route
	 * each hard node returns to if rejected.
	 */
	private static class RecombineHelper {
		/**
		 * A List of {@link List} of {@link IOptimizationElement}.
		 */
		private List<List<IOptimizationElement>> elementLists;
		/**
		 * A List of {@link ILogicEntityRoute}.
		 */
		private List<ILogicEntityRoute> affectedRoutes;
		/**
		 * A {@link Map} of {@link IOptimizationElement} and {@link ILogicEntityRoute}.
		 */
		private Map<IOptimizationElement, ILogicEntityRoute> hardNodeRoutes;

		private IEntity partialEntity;

		public RecombineHelper(IEntity partialClone, List<List<IOptimizationElement>> tempElementsLists,
				List<ILogicEntityRoute> affectedRoutes, Map<IOptimizationElement, ILogicEntityRoute> hardNodesMap) {
			this.partialEntity = partialClone;
			this.elementLists = tempElementsLists;
			this.affectedRoutes = affectedRoutes;
			this.hardNodeRoutes = hardNodesMap;
		}

		@Override
		public String toString() {
			// Prints each affected route's visitor id, current working hours and slice, stepping
			// through elementLists alongside affectedRoutes.
			StringBuilder builder = new StringBuilder();
			builder.append("\nNum affected routes: " + this.affectedRoutes.size());
			int i = 0;
			for (ILogicEntityRoute route : affectedRoutes) {
				builder.append("\nVisitor: " + route.getCurrentVisitingResource().getId());
				builder.append("\nWorkingHour: "
						+ route.getCurrentVisitingResource().getDutyHours().get(route.getCurrentVisitingResourceWorkingHoursIndex()));
				builder.append("\n" + elementLists.get(i++));
			}
			builder.append("\n");
			return builder.toString();
		}
	}
}
