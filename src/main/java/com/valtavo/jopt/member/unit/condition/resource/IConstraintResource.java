package com.valtavo.jopt.member.unit.condition.resource;

import com.valtavo.jopt.member.unit.condition.IConstraint;

import java.util.List;
import java.util.Map;

/**
 * A node constraint naming resources by id, each with a priority.
 */
public interface IConstraintResource extends IConstraint {

	/**
	 * In AbstractResourceConstraint, null ids are ignored and adding an id again replaces its
	 * priority.
	 */
	public void addResource(String resourceId, int priority);
	public void removeResource(String resourceId);
	/**
	 * A copy of the named resource ids, in the order they were added.
	 */
	public List<String> getResourceIds();
	/**
	 * AbstractResourceConstraint returns its own map, not a copy; changing it changes which
	 * resources match.
	 */
	public Map<String, Integer> getResPriorityMap();
}
