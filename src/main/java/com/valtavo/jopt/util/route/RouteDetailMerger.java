package com.valtavo.jopt.util.route;

import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.bucket.route.controller.detail.ItemComparators;
import com.valtavo.jopt.member.bucket.route.controller.detail.LogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;
import com.valtavo.jopt.member.unit.relation.node2nodes.multiday.Node2NodesMultiDayRelation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

/**
 * Utility class to convert composite route <em>visit detail</em> entries into a single <em>visit detail</em> entry. <br>
 * A composite route <em>visit detail</em> entry is casually entitled <em>visit detail</em>,<br>
 * if the visited element is a multi-day element.
 */
public final class RouteDetailMerger {

	/**
	 * Collapses each run of multi-day details into one entry spanning first arrival to last
	 * departure; single-day details are kept unchanged.
	 */
	public static final UnaryOperator<ILogicEntityRoute> MERGE_ROUTE_DETAILS = route -> {
		
		// get all details
		List<ILogicRouteElementDetailItem> allDetails = route.getRouteElementsDetailController().getAsSortedListByArrival();
		
		// group composite details per assigned relation and ...
		List<List<ILogicRouteElementDetailItem>> compositeDetails = groupDetailsByRelation(allDetails);
		
		// ... merge them onto a single detail entry
		List<ILogicRouteElementDetailItem> mergedDetails = compositeDetails.stream()
				.map(detailsPerGroup -> mergeDetails(detailsPerGroup, ""))
				.collect(Collectors.toList());
		
		// remove the unmerged details
		List<ILogicRouteElementDetailItem> undetailedDetails = new ArrayList<>(allDetails);
		// Drops every grouped detail, including groups of one; those single details come back
		// unchanged through the merged list.
		undetailedDetails.removeAll(compositeDetails.stream().flatMap(List::stream).collect(Collectors.toList()));
		
		// add the merged details
		undetailedDetails.addAll(mergedDetails);
		
		// reset details and set the new ones
		route.getRouteElementsDetailController().getRouteDetailMap().clear();
		// The detail map was cleared above, so only undetailed and merged entries remain on the
		// route.
		undetailedDetails.forEach(detail -> route.getRouteElementsDetailController().setDetails(detail));
				
		return route;
	};
	
	public static final UnaryOperator<IOptimizationResult> MERGE_RESULT_ROUTES = result -> {
		// Mutates the routes in place; the same result instance is returned.
		result.getRoutes().forEach(MERGE_ROUTE_DETAILS::apply);
		return result;
	};
	
	private RouteDetailMerger() {
		
	}
	
	/**
	 * Precondition: details is non-empty. The first entry by arrival is modified in place and
	 * returned. Example: arrivals at 8:00 and 10:00, departure of the last at 12:00, durations 60
	 * and 90 give departure 12:00 and duration 150.
	 */
	private static ILogicRouteElementDetailItem mergeDetails(List<ILogicRouteElementDetailItem> details, String key) {
		// early exit for single detail
		if (details.size() == 1) {
			return details.get(0);
		}
		
		// get first and last entry 
		List<ILogicRouteElementDetailItem> sortedDetails = new ArrayList<>(details);
		Collections.sort(sortedDetails, ItemComparators.arrivalTimeComparator);
		ILogicRouteElementDetailItem newDetail = sortedDetails.get(0);
		ILogicRouteElementDetailItem lastDetail = sortedDetails.get(sortedDetails.size() - 1);
		
		// modify first entry and return it
		((LogicRouteElementDetailItem) newDetail).setDepartureTime(lastDetail.getDepartureTime());
		((LogicRouteElementDetailItem) newDetail).setDurationTime(
				sortedDetails.stream().map(ILogicRouteElementDetailItem::getDurationTime).collect(Collectors.summingLong(Long::longValue)));
		return newDetail;
	}
	
	/**
	 * Expects details sorted by arrival. A node starts or extends a group when it has a multi-day
	 * relation, or it continues the group when it belongs to the current relations as related or
	 * master node. Other details close the open group and are not grouped.
	 */
	private static List<List<ILogicRouteElementDetailItem>> groupDetailsByRelation(List<ILogicRouteElementDetailItem> details) {
		
		// init lists
		List<INode2NodeRelation> currentRelations = null;
		List<List<ILogicRouteElementDetailItem>> detailGroups = new ArrayList<>();
		detailGroups.add(new ArrayList<>());
		int groupIndex = 0;
	
		for (int i = 0; i < details.size(); i++) {
			// get current detail and node
			ILogicRouteElementDetailItem currentDetail = details.get(i);
			INode currentNode = (INode) currentDetail.getElement();
			
			boolean currentNodePartOfCurrentRelation = false;
			boolean currentDetailIsMultiDay = false;
			
			// check if current node is part of the current relation
			if (currentRelations != null) {
				currentNodePartOfCurrentRelation = 
						currentRelations.stream().anyMatch(relation -> {
							boolean partOf = relation.getRelatedNodes().contains(currentNode);
							if (!partOf) {
								// The master node counts as a member even when it is not among the
								// related nodes.
								return relation.getMasterNode() == currentNode;
							} else {
								return partOf;
							}
						});
			}
			
			// get list of relations of the current node, if current node has any
			if (!currentNode.getNode2NodeRelations().isEmpty()) {
				List<INode2NodeRelation> node2NodeRels =
						currentNode.getNode2NodeRelations().stream()
								.filter(Node2NodesMultiDayRelation.class::isInstance)
								.collect(Collectors.toList());
				
				currentDetailIsMultiDay = !node2NodeRels.isEmpty();
				
				// if yes, these are the new current relations 
				if (currentDetailIsMultiDay) {
					// The last multi-day node seen defines which relations later details are
					// matched against.
					currentRelations = node2NodeRels;
				}
			}
			
			// current node not part of current relations; create new sub-list
			if (!currentNodePartOfCurrentRelation && !detailGroups.get(groupIndex).isEmpty()) {
				detailGroups.add(new ArrayList<>());
				groupIndex++;
			}

			// add current detail only if composite detail is targeted
			if (currentNodePartOfCurrentRelation || currentDetailIsMultiDay) {
				detailGroups.get(groupIndex).add(currentDetail);
			}
		}
		
		// only return lists with content
		return detailGroups.stream().filter(l -> !l.isEmpty()).collect(Collectors.toList());
	}
}
