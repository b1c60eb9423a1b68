/*
 * Swaps a random run of optimization elements between the first two entities and returns partial
 * copies of both. An offset cop and a length ssl are derived from the smaller entity's element
 * count. buildRecombineHelper lays that window over each entity's non-finalized routes in order,
 * copies the routes it touches and records the source route of each hard node. recombineEntities
 * then makes the two slices disjoint and strips incoming elements from other routes of each copy.
 * It swaps the slices and puts them back through the watchdog, sending rejected hard nodes to
 * their recorded routes. When no window can be formed, the input list itself is returned.
 */
package com.valtavo.jopt.revision.operator.recombine;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.revision.operator.BaseOperator2;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class RecombineOperator2 extends BaseOperator2 {

	/**
	 * One watchdog serves every call: it finds hard nodes in a slice and audits a route before
	 * elements are added back.
	 */
	private IConditionWatchdog watchdog = new ConditionWatchdog();
	
	/**
	 * Only read and written through the probability-score accessors below.
	 */
	private int maxProbabilityScore = 10000;
	
	/**
	 * If true, a fixed offset and a fixed number of exchanged optimization elements are used.
	 */
	private boolean singleRouteMode = false;
	
	/**
	 * The percentage of the smaller element count used as the maximum number of exchanged optimization elements. Default as 2. 
	 */
	private int percentage = 2;
	
	/**
	 * The lower bound of the maximum number of exchanged optimization elements. Default as 20.
	 */
	private int minimumCount = 20;
	
	/**
	 * Caps how many routes buildRecombineHelper takes from one entity, so the window can end
	 * before ssl positions have been collected.
	 */
	private int maxRoutesPerEntity = 10;
	
	
	public RecombineOperator2(IEntityCostAssessor ca) {
		super(ca);
	}

	/**
	 * Cuts one entity along the window that starts cop elements into its non-finalized routes and
	 * spans about ssl positions. It then builds a partial copy holding the touched routes, with
	 * the slices, the copied routes and the hard-node map in matching order. It returns null when
	 * no route was touched.
	 */
	private RecombineHelper buildRecombineHelper(IEntity en, int cop, int ssl, int numMaxRoutes) {
		Map<IOptimizationElement, ILogicEntityRoute> hardNodeMap = new HashMap<>();
		List<List<IOptimizationElement>> elementLists = new ArrayList<>();
		List<ILogicEntityRoute> affectedRoutes = new ArrayList<>();
		List<Integer> routeIndices = new ArrayList<>();

		// index counts every route, finalized or not, so it stays the route's position in en and
		// finds its counterpart in the partial copy; s counts elements of non-finalized routes
		// only.
		int index = 0, s = 0, affectedRoutesCount = 0;
		int ssl_ = ssl;
		for (ILogicEntityRoute route : en.getRoutes()) {
			if(affectedRoutesCount >= numMaxRoutes) {
				break;
			}
			
			// Finalized routes add nothing to s and are never cut or copied.
			if (route.isFinalized()) {
				index++;
				continue;
			}
			
			int c = route.getRouteOptimizableElementCount();
			s += c;
			
			// Example: with non-finalized counts 5, 8, 6, cop 7 and ssl 4, the first route leaves
			// s at 5 and is skipped. The second raises s to 13, so start is 7 - 5 = 2 and end is 2
			// + 4 - 1 = 5. It takes sub-list (2, 5) and lowers ssl_ to 1, and since 13 is at least
			// 11 the loop stops.
			if (s >= cop) {
				int start = 0;
				if ((s-c) < cop) {
					start = cop - (s - c);
				}
				// end is capped at the route's count; ssl_ is what remains of the length for later
				// routes.
				int end = start + ssl_ - 1;
				if (end > c) {
					end = c;
				}

				List<IOptimizationElement> elementList = new ArrayList<>(route.getOptimizableElementsSubList(start, end));
				// Hard nodes in the slice are mapped to the route they came from, so they can
				// return there if the receiving route rejects them.
				List<IOptimizationElement> hardNodes = watchdog.filterHardNode(this.getAssessor(), route,
						elementList, false, true);
				if (!hardNodes.isEmpty()) {
					for (IOptimizationElement element : hardNodes) {
						hardNodeMap.put(element, route);
					}
				}
				elementLists.add(elementList);
				affectedRoutes.add(route);
				routeIndices.add(index);
				
				affectedRoutesCount++;
				ssl_ = ssl_ - (end - start);
			}
			// Once the running count reaches cop + ssl, later routes are not examined.
			if (s >= (cop + ssl)) {
				break;
			}
			index++;
		}
		
		RecombineHelper helper = null;
		if(!affectedRoutes.isEmpty()) {
			// routeIndices and affectedRoutes grow together, so position k in both names the same
			// route. That lets indexOf below move each map entry from an original route to its
			// copy.
			IEntity pc = en.partialCopy(affectedRoutes);
			List<ILogicEntityRoute> pcrs = routeIndices.stream().map(e -> {
				ILogicEntityRoute route = pc.getRoute(e);
				// Copies are marked unassessed because their elements are about to change.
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
	
	private void removeElementsFromRoutes(IEntity en, List<List<IOptimizationElement>> cleanLists, RecombineHelper recombineHelper, List<ILogicEntityRoute> affectedRoutes) {
		for (ILogicEntityRoute route : affectedRoutes) {
			for (List<IOptimizationElement> cleanList : cleanLists) {
				if (route.removeAllFromOptimizableElements(cleanList)) {
					List<IOptimizationElement> hardNodes = watchdog.filterHardNode(this.getAssessor(), route,
							cleanList, false, true);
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
	 * Keeps routes that hold at least one element of joinedCleanLists not already matched by an
	 * earlier route. Each element leaves the working set at its first match, so a route holding
	 * only already-matched elements is left out. An empty input gives an empty list.
	 */
	private List<ILogicEntityRoute> selectRoutesWithElements(List<ILogicEntityRoute> routes, List<IOptimizationElement> joinedCleanLists) {
		if (joinedCleanLists.isEmpty()) {
			return new ArrayList<>();
		}
		HashSet<IOptimizationElement> clSet = new HashSet<>(joinedCleanLists);
		return routes.stream()
			.filter(e -> !e.getRouteOptimizableElements().isEmpty())
			.filter(e -> {
				if (!clSet.isEmpty()) {
					return clSet.removeAll(e.getRouteOptimizableElements());
				}
				else {
					return false;
				}
				
			})
			.collect(Collectors.toList());
	}
	
	private List<ILogicEntityRoute> collectRoutesFromEntity(IEntity en, List<ILogicEntityRoute> affectedRoutes, List<IOptimizationElement> joinedCleanLists, RecombineHelper recombineHelper) {
		return en.getRoutes().stream()
			.filter(e -> !e.getRouteOptimizableElements().isEmpty())
			.filter(e -> {
				if (!joinedCleanLists.isEmpty()) {
					return joinedCleanLists.removeIf(e.getRouteOptimizableElements()::contains);
				}
				else {
					return false;
				}
				
			})
			.collect(Collectors.toList());
	}
	
	/**
	 * Returns the recombined copies of the first two entities. The input list itself comes back
	 * when they are the same object, when both hold no elements, when ssl comes out 0, or when
	 * either entity yields no cut.
	 */
	private List<IEntity> recombineEntities(List<IEntity> orginalEntities) {
		IEntity en1 = orginalEntities.get(0);
		IEntity en2 = orginalEntities.get(1);

		if (en1 == en2) {
			return orginalEntities;
		}

		int cop = 0;
		int minec = 0;

		int en1EC = en1.getTotalRoutesOptimizableElementsCount();
		int en2EC = en2.getTotalRoutesOptimizableElementsCount();

		if (en1EC == 0 && en2EC == 0) {
			return orginalEntities;
		}

		if (en1EC > en2EC) {
			minec = en2EC;
		} else {
			minec = en1EC;
		}

		int ssl = 0;
		// If either entity has no elements, minec is 0, ssl stays 0 and the input is returned.
		if (minec > 0) {
			cop = nextInt(minec);
			ssl = nextInt(minec-cop);
		}
		if(ssl == 0) {
			return orginalEntities;
		}

		// calculate ssl (the optimization elements number) valid range
		double sslPercentage = (double) minec * percentage / 100.0;
		// Example: with minec 500 and percentage 2, sslPercentage is 10.0, not above 20, so range
		// is 20; with minec 5000 it is 100.0 and range is 100.
		int range = (sslPercentage > minimumCount) ? (int)sslPercentage : minimumCount;
		if(ssl > range) {
			ssl = range;
		}
		if (ssl > minec) ssl = minec;
		
		// Applied after clamping, so cop 1 and ssl 10 are used even when minec is smaller.
		if (singleRouteMode) {
			cop = 1;
			ssl = 10;
		}
		
		// Both entities use the same cop and ssl, but each is cut against its own route counts, so
		// the slices can span different numbers of routes.
		RecombineHelper en1Helper = buildRecombineHelper(en1, cop, ssl, maxRoutesPerEntity);
		RecombineHelper en2Helper = buildRecombineHelper(en2, cop, ssl, maxRoutesPerEntity);
		
		if(en1Helper == null || en2Helper == null) {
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
				// After the first removeAll the lists share nothing, so the second call removes
				// nothing; a shared element stays only in the second entity's list.
				eles1.removeAll(eles2);
				eles2.removeAll(eles1);
			}
		}

		List<IOptimizationElement> joinedCleanLists1 = elementLists1.stream().flatMap(List::stream).collect(Collectors.toList());
		List<IOptimizationElement> joinedCleanLists2 = elementLists2.stream().flatMap(List::stream).collect(Collectors.toList());
		
		// Routes of each copy that already hold elements arriving from the other side; they must
		// lose them before the swap so no element is held twice.
		List<ILogicEntityRoute> affectedNewRoutes1 = selectRoutesWithElements(pc1.getRoutes(), joinedCleanLists2);
		List<ILogicEntityRoute> affectedNewRoutes2 = selectRoutesWithElements(pc2.getRoutes(), joinedCleanLists1);
		
		List<ILogicEntityRoute> partialAffectedRoutes1 = new ArrayList<>();
		List<ILogicEntityRoute> partialAffectedRoutes2 = new ArrayList<>();
		if(!affectedNewRoutes1.isEmpty() || !affectedNewRoutes2.isEmpty()) {
			// Routes already cut are kept out of exchangeExistingRoutesWithClones. If any were
			// present, the whole affectedRoutes list is appended to the result instead.
			boolean removedRandomRoutes1 = affectedNewRoutes1.removeAll(affectedRoutes1);
			boolean removedRandomRoutes2 = affectedNewRoutes2.removeAll(affectedRoutes2);
			partialAffectedRoutes1 = pc1.exchangeExistingRoutesWithClones(affectedNewRoutes1);
			partialAffectedRoutes2 = pc2.exchangeExistingRoutesWithClones(affectedNewRoutes2);
			if(removedRandomRoutes1) partialAffectedRoutes1.addAll(affectedRoutes1);
			if(removedRandomRoutes2) partialAffectedRoutes2.addAll(affectedRoutes2);
		}
		
		// Incoming hard nodes removed here are mapped in the helper to the route they left, so a
		// later rejection sends them back there.
		removeElementsFromRoutes(pc1, elementLists2, en1Helper, partialAffectedRoutes1);
		removeElementsFromRoutes(pc2, elementLists1, en2Helper, partialAffectedRoutes2);

		// exchange in two new elements node list
		for (int i = 0; i < minSize; i++) {
			// Afterwards both lists at index i hold both slices: [a, b] and [c] become [a, b, c]
			// and [c, a, b].
			List<IOptimizationElement> temp = new ArrayList<>(elementLists1.get(i));
			elementLists1.get(i).addAll(elementLists2.get(i));
			elementLists2.get(i).addAll(temp);
		}

		// Leftover lists of the longer side go into the last list of the shorter side, last first:
		// with size1 3 and size2 1, lists 2 then 1 of side one are appended to list 0 of side two.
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

		//put back to routes
		int i = 0;
		// Each route drops every element of its merged list, which includes its own old slice. It
		// then gets back what the audit leaves, so it keeps its slice and gains the other side's,
		// less anything rejected.
		for (ILogicEntityRoute r : affectedRoutes1) {
			r.removeAllFromOptimizableElements(elementLists1.get(i));
			List<IOptimizationElement> hardNodes = watchdog.auditRoute2Route(this.getAssessor(), null, r,
					elementLists1.get(i));
			if (!hardNodes.isEmpty()) {
				for (IOptimizationElement e : hardNodes) {
					// A rejected element returns to the route in this side's hard-node map: its
					// source route for own elements, or the route it was stripped from for
					// incoming ones. Elements with no entry are not re-added here.
					ILogicEntityRoute hr = en1Helper.hardNodeRoutes.get(e);
					if (hr != null) {
						hr.addOptimizableElement(e);
						hr.setIsUnassessed(true);
					}
				}
			}
			// The watchdog took the rejected hard nodes out of the list, so only the remaining
			// elements are added to this route.
			r.addAllToOptimizableElements(elementLists1.get(i));
			i++;
		}
		
		i = 0;
		// Same put-back for the second copy, using its own hard-node map.
		for (ILogicEntityRoute r : affectedRoutes2) {
			r.removeAllFromOptimizableElements(elementLists2.get(i));
			List<IOptimizationElement> hardNodes = watchdog.auditRoute2Route(this.getAssessor(), null, r,
					elementLists2.get(i));
			if (!hardNodes.isEmpty()) {
				for (IOptimizationElement e : hardNodes) {
					ILogicEntityRoute hr = en2Helper.hardNodeRoutes.get(e);
					if(hr != null) {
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

	@Override
	public List<IEntity> invoke(List<IEntity> orginalEntities) {
		// Throws IllegalArgumentException for null, empty or fewer than two entities; entities
		// after the first two are ignored.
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
		return "RecombineOptimizationElementsOperator2";
	}
	
	/**
	 * Holds one entity's cut: the partial copy, the slices and the copied routes they came from,
	 * with slice i belonging to route i. It also maps each hard node to the route that takes it
	 * back on rejection.
	 */
	private class RecombineHelper {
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
		
		/**
		 * The copy that is returned as this entity's result.
		 */
		private IEntity partialEntity;
		
		public RecombineHelper(IEntity partialClone, List<List<IOptimizationElement>> tempElementsLists, List<ILogicEntityRoute> affectedRoutes, Map<IOptimizationElement, ILogicEntityRoute> hardNodesMap) {
			this.partialEntity = partialClone;
			this.elementLists = tempElementsLists;
			this.affectedRoutes = affectedRoutes;
			this.hardNodeRoutes = hardNodesMap;
		}
		
		@Override
		public String toString() {
			// Lists each affected route's visitor id, current working hours and slice, indexing
			// elementLists in step with affectedRoutes.
			StringBuilder builder = new StringBuilder();
			builder.append("\nNum affected routes: " + this.affectedRoutes.size());
			int i = 0;
			for(ILogicEntityRoute route : affectedRoutes) {
				builder.append("\nVisitor: " + route.getCurrentVisitingResource().getId());
				builder.append("\nWorkingHour: " + route.getCurrentVisitingResource().getDutyHours().get(route.getCurrentVisitingResourceWorkingHoursIndex()));
				builder.append("\n" + elementLists.get(i++));
			}
			builder.append("\n");
			return builder.toString();
		}
	}
}
