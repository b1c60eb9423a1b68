/*
 * Holds a run of consecutive route detail items, with the transition distance into its first item,
 * the distance out of its last item and their summed productive time. KickNodeClusterFilter builds
 * one single-item cluster per route item and merges neighbours through merge.
 */
package com.valtavo.jopt.member.unit.filter.auto;

import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.node.INode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class RouteCluster {

	private double inDistance;
	private double outDistance;
	private double utilization = 0;
	List<ILogicRouteElementDetailItem> items = new ArrayList<>();
	long productiveTime;
	private boolean nonJointVisit = false;

	public RouteCluster(double inDistance, double outDistance, long totalProductiveTime, List<ILogicRouteElementDetailItem> items) {
		this.inDistance = inDistance;
		this.outDistance = outDistance;
		this.productiveTime = totalProductiveTime;
		this.items = items;
		// Only single-item clusters set this flag, so a merged cluster stays joint and can keep
		// absorbing neighbours; a single item's element must be an INode or the cast fails.
		if (items.size() == 1)
			nonJointVisit = !((INode) items.get(0).getElement()).isUseJointVisitDuration();
	}
	
	public boolean isNonJointVisit() {
		return nonJointVisit;
	}

	public double getInDistance() {
		return inDistance;
	}

	public double getOutDistance() {
		return outDistance;
	}

	public long getProductiveTime() {
		return productiveTime;
	}

	public List<ILogicRouteElementDetailItem> getItems() {
		return items;
	}
	
	public double getUtilization() {
		return this.utilization;
	}
	
	/**
	 * Divides by all items, including non-node ones: importances 2 and 4 plus one non-node item
	 * give 6 / 3 = 2.
	 */
	public double getAverageImportance() {
		double importanceValue = getItems().stream().filter(item -> (item.getElement() instanceof INode))
												  .mapToDouble(item -> (((INode)item.getElement()).getImportance()))
												  .sum();
		int nodeCount = getItems().size();
		if (!getItems().isEmpty())
			return importanceValue/nodeCount;
		else 
			return 0;
	}

	/**
	 * Appends to this cluster's own list and hands that same list to the result, so this cluster
	 * also shows the merged items afterwards.
	 */
	public RouteCluster merge(RouteCluster afterCluster) {
		getItems().addAll(afterCluster.getItems());
		return new RouteCluster(getInDistance(), afterCluster.getOutDistance(),// new cluster ends after
																			// merged (second) cluster
				getProductiveTime() + afterCluster.getProductiveTime(), getItems());
	}

	@Override
	public String toString() {
		Duration prodTime = Duration.ofMillis(getProductiveTime());
		return "Num: "+ getItems().size() +" / In: " + getInDistance() + " / Out: " + getOutDistance() + " ProdTime: " + prodTime + " / Util.: " +getUtilization();
	}
}
