/*
 * Static helpers for inspecting the loads in an entity. searchAllDepots gathers the distinct ids
 * of every load held in node depots, then passes that id array to invokeSearchArray on each
 * resource depot and each node depot. The describe methods build text for loads, load capacities
 * and depots. The class cannot be instantiated and keeps no state.
 */
package com.valtavo.jopt.member.unit.pnd.util;

import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class LoadDiagnostics {

	private LoadDiagnostics() {
	}
	
	/**
	 * Only INode elements with a present depot contribute. Ids go into a set, so a load held in
	 * several depots appears once, and the array order is unspecified.
	 */
	private static String[] collectLoadIds(IEntity en) {
		return toStringArray(en.getAllEntityElements().stream()
				.filter(element-> element instanceof INode)
				.map(element -> (INode)element)
				.map(INode::getNodeDepot)
				.filter(Optional::isPresent)
				.map(Optional::get)
				.map(depot -> depot.getItems())
				.flatMap(Collection::stream)
				.map(load -> load.getId())
				.collect(Collectors.toSet()));
	}

	private static String[] toStringArray(Set<String> loadIds) {
		return loadIds.toArray(new String[loadIds.size()]);
	}
	
	public static void searchAllDepots(IEntity en) {
		String[] ss = collectLoadIds(en);
		// If no node depot holds any load, no depot is searched at all.
		if(ss.length == 0) return;

		// Resource depots are searched before node depots. Both lists are rebuilt from
		// getAllEntityElements rather than reused from the id collection.
		searchResourceDepots(ss, en.getAllEntityElements().stream()
				.filter(element-> element instanceof IResource)
				.map(element -> (IResource)element)
				.map(IResource::getResourceDepot)
				.filter(Optional::isPresent)
				.map(Optional::get)
				.collect(Collectors.toList())
				);
		
		searchNodeDepots(ss, en.getAllEntityElements().stream()
				.filter(element-> element instanceof INode)
				.map(element -> (INode)element)
				.map(INode::getNodeDepot)
				.filter(Optional::isPresent)
				.map(Optional::get)
				.collect(Collectors.toList())
				);
	}

	private static void searchResourceDepots(String[] loadIds, List<IResourceDepot> allDepots) {
		allDepots.stream().forEach(depot -> depot.invokeSearchArray(loadIds));
	}
	
	private static void searchNodeDepots(String[] loadIds, List<INodeDepot> allDepots) {
		allDepots.stream().forEach(depot -> depot.invokeSearchArray(loadIds));
	}

	public static String describeLoad(ILoad load) {
		return describeLoad(load, "");
	}

	/**
	 * extraData is appended directly after the priority with no separator, and describeLoad(load)
	 * passes an empty string so nothing is added.
	 */
	public static String describeLoad(ILoad load, String extraData) {
		StringBuilder builder = new StringBuilder();
		builder.append(" Id: " + load.getId() + " /");
		builder.append(" Type: " + load.typeName() + " /");
		builder.append(" Desired Load Exchange: " + load.getLoadValue() + " /");
		builder.append(" IsRequest: " + load.isRequest() + " /");
		builder.append(" IsFuzzy: " + load.isFuzzyVisit() + " /");
		builder.append(" Priority: " + load.getPriority());
		if(!extraData.isEmpty()) {
			builder.append(extraData);
		}
		return builder.toString();
	}
	
	/**
	 * Gives only the id and type, each followed by a trailing slash.
	 */
	public static String describeLoadBrief(ILoad load) {
		StringBuilder builder = new StringBuilder();
		builder.append(" Id: " + load.getId() + " /");
		builder.append(" Type: " + load.typeName() + " /");
		return builder.toString();
	}

	public static String describeLoadCapacity(ILoadCapacity loadCap) {
		StringBuilder builder = new StringBuilder();
		builder.append(" Id: " + loadCap.getId() + " /");
		builder.append(" Type: " + loadCap.typeName() + " /");
		builder.append(" Load: " + loadCap.getCurrentLoad() + " /");
		builder.append(" maxCapacity: " + loadCap.getMaximalIndividualLoadCapacity() + " /");
		return builder.toString();
	}

	public static String describeResourceDepot(IResourceDepot depot) {
		StringBuilder builder = new StringBuilder();
		builder.append("Id: " + depot.getDepotId());
		builder.append(" / Type: " + depot.typeName() + " ");
		builder.append(" / MaxTotalCapacity: " + depot.getMaximalTotalCapacity());
		builder.append(" / UsedCapacity: " + depot.getCurrentTotalMatchedLoad());
		// Each item is printed with its own toString under a zero-based index. Items are separated
		// by a blank line, so two items A and B give "(0) LoadCapacity:", A, an empty line, then
		// "(1) LoadCapacity:", B.
		List items = depot.getItems();
		if (!items.isEmpty()) {
			for (int i = 0; i < items.size(); i++) {
				builder.append("\n(" + i + ") LoadCapacity: \n" + items.get(i));
				if (i < (items.size() - 1)) {
					builder.append("\n");
				}
			}
		}
		return builder.toString();
	}

	public static String describeNodeDepot(INodeDepot depot) {
		StringBuilder builder = new StringBuilder();
		builder.append("Id: " + depot.getDepotId());
		builder.append(" / Type: " + depot.typeName());
		// Loads are printed through the item list's own toString rather than one per line.
		builder.append(" / Loads: " + depot.getItems());
		return builder.toString();
	}

}
