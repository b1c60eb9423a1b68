/*
 * Declares how pillar nodes are placed into the routes of an entity, either as a whole list or one
 * pillar at a time. The list variants report either one boolean or error codes per node. The
 * single-pillar variants return that pillar's error codes and can also take a list of routes.
 * Every drop call takes the cost assessor and a validation setting, and getMatchingRoutes lists
 * the candidate routes for one pillar.
 */
package com.valtavo.jopt.framework.firstentitycreation;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.codedefinition.ErrorCode;
import com.valtavo.jopt.framework.codedefinition.ErrorCodeValidationSetting;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;

import java.util.List;
import java.util.Map;

/**
 * Drops pillar nodes into the matching routes of an entity.
 */
public interface IPillarDropper {

	/**
	 * @return true if every pillar could be dropped.
	 */
	public boolean dropPillars(IEntity en, List<IPillarNode> pillars, IEntityCostAssessor assessor,
			ErrorCodeValidationSetting validationSetting);

	/**
	 * Like the boolean drop above, but it also takes a list of earliest external arrival times in
	 * milliseconds beside the pillar list.
	 */
	public boolean dropPillars(IEntity en, List<IPillarNode> pillars, List<Long> earliestExternalArrivalsMillis,
			IEntityCostAssessor assessor, ErrorCodeValidationSetting validationSetting);

	/**
	 * Takes the same inputs as the list drop with arrival times, but reports the outcome as a map
	 * from node to that node's list of error codes instead of a single boolean.
	 */
	public Map<INode, List<ErrorCode>> dropPillarsWithCodes(IEntity en, List<IPillarNode> pillars,
			List<Long> earliestExternalArrivalsMillis, IEntityCostAssessor assessor,
			ErrorCodeValidationSetting validationSetting);

	/**
	 * Places one pillar, given its own earliest external arrival time in milliseconds, and returns
	 * the error codes of that placement.
	 */
	public List<ErrorCode> dropSinglePillarInRoutes(IEntity en, IPillarNode curPillar,
			long earliestExternalArrivalMillis, IEntityCostAssessor assessor,
			ErrorCodeValidationSetting validationSetting);

	/**
	 * Same as the single-pillar drop, with an added list of routes passed as forbiddenRoutes.
	 */
	public List<ErrorCode> dropSinglePillarInRoutes(IEntity en, IPillarNode curPillar,
			long earliestExternalArrivalMillis, IEntityCostAssessor assessor, List<ILogicEntityRoute> forbiddenRoutes,
			ErrorCodeValidationSetting validationSetting);

	/**
	 * Returns, as a list, the routes of the entity that match the given pillar.
	 */
	public List<ILogicEntityRoute> getMatchingRoutes(IEntity en, IPillarNode curPillar);
}
