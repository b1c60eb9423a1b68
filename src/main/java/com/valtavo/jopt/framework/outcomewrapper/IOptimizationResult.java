package com.valtavo.jopt.framework.outcomewrapper;

import com.valtavo.jopt.io.shared.IEntityContainer;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;

import java.util.List;

/**
 * The result of an optimization run: the result entity with its routes and the nodes left
 * unassigned.
 */
public interface IOptimizationResult {

	/**
	 * The entity itself, not a copy, so routes and counts follow its later changes.
	 */
	public IEntity getResultEntity();

	/**
	 * The run ident of the optimization that produced this result.
	 */
	public String getOptimizationIdent();

	public List<ILogicEntityRoute> getRoutes();

	/**
	 * Fixed when the result is created; later unassignments do not show here.
	 */
	public List<IOptimizationElement> getUnassignedNodes();

	/**
	 * Distinct nodes across all routes of the result entity.
	 */
	public int getJobNodesCount();

	public int getJobPillarsCount();

	public int getJobResourceCount();

	public int getJobRouteCount();

	public int getJobUnScheduledRoutesCount();

	/**
	 * The route detail items of the elements with the given ids, in id order; ids not found in
	 * any route are skipped.
	 */
	public List<ILogicRouteElementDetailItem> getNodeDetails(List<String> elementIds);

	/**
	 * The result entity together with the properties, node connector and unassigner of the run.
	 */
	public IEntityContainer getContainer();
}
