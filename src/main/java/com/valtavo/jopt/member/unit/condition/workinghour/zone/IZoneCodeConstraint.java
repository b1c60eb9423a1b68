package com.valtavo.jopt.member.unit.condition.workinghour.zone;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.condition.workinghour.IWorkingHoursLevelConstraint;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.violation.IViolation;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Working hours level constraint referencing one or more {@link IZoneCode}(s)
 * that are matched against the {@link IZoneCodeQualification} attached to an
 * {@link INode}.
 * 
 */
public interface IZoneCodeConstraint<Z extends IZoneCode, Q extends IZoneCodeQualification<Z>>
		extends IWorkingHoursLevelConstraint {

	public void addZoneCode(Z code);

	public List<Z> getZoneCodes();

	public void setCodes(List<Z> codes);

	/**
	 * The UK implementation returns true when masterCodes is null or empty. A match on any one
	 * master code is enough.
	 */
	public boolean matchZoneCodes(Q qualification, List<Z> masterCodes);

	/**
	 * 
	 * @param qualification
	 * @param masterCodes
	 * @param route
	 * @param costAdjuster
	 * @param propertyProvider
	 * @param resultRequested
	 * @return {@link Optional} of a {@link IViolation} if no match and a result
	 *         is requested
	 */
	public Optional<IViolation> matchCodesAndPenalize(Q qualification, List<Z> masterCodes, ILogicEntityRoute route,
			CostAdjuster costAdjuster, IPropertyProvider propertyProvider, boolean resultRequested);

	/**
	 * Provides any {@link IZoneCodeQualification} instance associated with the
	 * given {@link INode} or none.
	 * 
	 * @param node
	 * @return
	 */
	public Optional<Q> getNodeZoneQualification(INode node);

	/**
	 * Maps each zone code to a positive priority. AbstractZoneCodeConstraint reads codes missing
	 * from the map as DEFAULT_PRIORITY.
	 */
	public Map<Z, Integer> getZonePriorityMap();

	/**
	 * Returns false and stores nothing for a null code or a priority below 1.
	 */
	public boolean addZoneCode(Z code, int priority);

}
