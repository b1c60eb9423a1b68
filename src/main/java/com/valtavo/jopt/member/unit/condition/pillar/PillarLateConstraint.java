/*
 * Enforces late departure of a pillar only through isSatisfied; assessConstraint always returns an
 * empty result, so no cost or violation comes from here. isSatisfied looks up the node's detail
 * item on the route and compares its departure time with the end of the chosen duty hours window.
 */
package com.valtavo.jopt.member.unit.condition.pillar;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.node.INode;

/**
 * A pillar may not leave after the end of its chosen duty hours (plus its visit duration when
 * the duty hours do not include it). Hard: it adds no cost and is enforced by unassigning late
 * pillars.
 */
public class PillarLateConstraint implements IConstraint {

	private static final long serialVersionUID = -6030651567282524407L;
	public static final String MY_TITLE = "PILLAR_LATE";

	/**
	 * Hard unless setIsHard changes it.
	 */
	private boolean isHard = true;

	@Override
	public IEntityRestrictionResult assessConstraint(IEntity en, ILogicEntityRoute route, INode node, CostAdjuster cad,
			IEntityCostAssessor ca, IPropertyProvider propertyProvider, boolean resultRequested) {
		return new EntityRestrictionResult();
	}

	@Override
	public void setIsHard(boolean isHard) {
		this.isHard = isHard;
	}

	@Override
	public boolean isHard() {
		return isHard;
	}

	@Override
	public boolean isSatisfied(IEntityCostAssessor ca, INode node, ILogicEntityRoute route) {
		ILogicRouteElementDetailItem item = route.getRouteElementsDetailController().getElementDetails(node);
		// A node without a detail item on this route counts as satisfied.
		if (item == null) {
			return true;
		}
		// The chosen opening hours index selects the entry of the node's duty hours list whose
		// window applies.
		long dutyHoursEnd = node.getDutyHours().get(item.getChosenOpeningHoursIndex()).getTimeWindow().getHoursEndInMillis();
		// Window ending at 10:00 with a 30 minute visit not included allows departure up to 10:30;
		// if included, up to 10:00.
		long visitDuration = node.isDutyHoursIncludesVisitDuration() ? 0 : node.getVisitDurationMillis(route);
		return item.getDepartureTime() <= dutyHoursEnd + visitDuration;
	}

	@Override
	public String getTitle() {
		return MY_TITLE;
	}

	@Override
	public boolean hasMembers() {
		// There is no member list, so the constraint always counts as having members.
		return true;
	}
}
