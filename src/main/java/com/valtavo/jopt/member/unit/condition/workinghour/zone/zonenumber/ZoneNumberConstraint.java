/*
 * Scores how well a node's zone numbers fit this constraint's zone number list, and charges the
 * route's cost controller to match. assessConstraint reads the node's ZoneNumberQualification,
 * then matchCodesAndPenalize gathers its primary and extra codes. An exact match costs only a
 * priority penalty, while no match costs a mismatch penalty and counts a violation. The mismatch
 * size is the smallest numeric distance between codes when numericProximityEnabled is set, and
 * otherwise the fixed cap MAX_ASSUMED_DELTA. Both cost helpers change the route's controller, so
 * each call adds to its totals rather than replacing them.
 */
package com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.AbstractZoneCodeConstraint;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ZoneNumberConstraint extends AbstractZoneCodeConstraint<ZoneNumber, ZoneNumberQualification> {

	private static final long serialVersionUID = 8271399839363238099L;
	/**
	 * Upper bound for both priority and mismatch deltas, and also the delta charged when a node
	 * has no zone qualification or proximity is off.
	 */
	public final static int MAX_ASSUMED_DELTA = 50;

	public final static String MY_TITLE = "ZONENUMBER";
	
	/*
	 * optional arithmetical approximation of ZoneNumber if
	 * exact zonenumber could not be found
	 */
	private boolean numericProximityEnabled = true;	
	
	
	@Override
	public String getTitle() {
		return MY_TITLE;
	}

	public boolean isNumericProximityEnabled() {
		return numericProximityEnabled;
	}

	public void setNumericProximityEnabled(boolean numericProximityEnabled) {
		this.numericProximityEnabled = numericProximityEnabled;
	}
	
	
	@Override
	public boolean matchZoneCodes(ZoneNumberQualification quali, List<ZoneNumber> masterCodes) {

		// With no constraint codes, any node matches.
		if (masterCodes  == null || masterCodes.isEmpty())
			return true;
		
		// Codes are compared by integer value, not object identity, so distinct ZoneNumber
		// instances with equal numbers match.
		Set<Integer> masterCodesSet = masterCodes.stream().map(ZoneNumber::getZoneNumber).collect(Collectors.toSet());
		return Stream.concat(Stream.of(quali.getCode()), quali.getExtaCodes().stream())
				.map(ZoneNumber::getZoneNumber)
				.anyMatch(masterCodesSet::contains);
	}

	@Override
	public Optional<ZoneNumberQualification> getNodeZoneQualification(INode node) {

		// Qualifications are looked up by class, so a node without a ZoneNumberQualification
		// yields empty.
		if (node.getQualifications().isEmpty())
			return Optional.empty();
		
		return Optional.ofNullable((ZoneNumberQualification) node.getQualifications().get(ZoneNumberQualification.class));
	}
	
	@Override
	public String toString() {
		return getTitle() + " " + getZoneCodes();
	}

	public static Optional<IViolation> setNoMatchCost(ILogicEntityRoute route, CostAdjuster cad, IPropertyProvider propertyProvider, int zoneNumberDelta, boolean resultRequested) {
		
		IViolation violation = null;
		// A delta of zero or less adds nothing and returns empty. The violation object is built
		// only when resultRequested, but the cost and both counters rise either way.
		if (zoneNumberDelta > 0) {
			double c_i = getMatchCost(propertyProvider, zoneNumberDelta);
			c_i = cad.getAdjustedCost(route, c_i, 4);
			route.getRouteCostAndViolationController().setCostNodeType(route.getRouteCostAndViolationController().getCostNodeType() + c_i);
			route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
			route.getRouteCostAndViolationController().setNumViolationsNodeType(route.getRouteCostAndViolationController().getNumViolationsNodeType() + 1);
			route.getRouteCostAndViolationController().addCost(c_i);
			if (resultRequested) {
				violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_NODETYPE_RESOURCE_NOT_ALLOWED.copy();
				violation.setValue("MISMATCH " + ZoneNumberConstraint.MY_TITLE + ": " + zoneNumberDelta, String.valueOf(zoneNumberDelta));
			}
		}
		return Optional.ofNullable(violation);
	}

	public static void setPriorityCost(ILogicEntityRoute route, CostAdjuster cad, IPropertyProvider propertyProvider, int priorityDelta) {

		// Unlike the mismatch path, this only adds cost and leaves the violation counters
		// untouched.
		if (priorityDelta <= 0) {
			return;
		}
		
		double c_i = getPriorityCost(propertyProvider, priorityDelta);
		c_i = cad.getAdjustedCost(route, c_i, 4);
		route.getRouteCostAndViolationController().setCostNodeType(route.getRouteCostAndViolationController().getCostNodeType() + c_i);
		route.getRouteCostAndViolationController().addCost(c_i);
	}
	
	
	@Override
	public Optional<IViolation> matchCodesAndPenalize(ZoneNumberQualification quali, List<ZoneNumber> masterCodes, ILogicEntityRoute route, CostAdjuster cad, IPropertyProvider propertyProvider, boolean resultRequested) {

		if (masterCodes  == null || masterCodes.isEmpty())
			return Optional.empty();
		
		List<ZoneNumber> nodeCodes = new ArrayList<>();
		nodeCodes.add(quali.getCode());
		nodeCodes.addAll(quali.getExtaCodes());
		
		OptionalInt oi = matchedPriorityDelta(masterCodes, nodeCodes);
		if (oi.isPresent()) {
			// Matched codes pay a priority penalty capped at MAX_ASSUMED_DELTA, and a match never
			// yields a violation.
			setPriorityCost(route, cad, propertyProvider, Math.min(oi.getAsInt(), MAX_ASSUMED_DELTA) );
			return Optional.empty();
		} else {
			// No code matched exactly here, so with proximity on the delta is at least 1, and a
			// cost is always charged.
			return setNoMatchCost(route, cad, propertyProvider, mismatchDelta(masterCodes, nodeCodes), resultRequested);
		}
	}

	private OptionalInt matchedPriorityDelta(List<ZoneNumber> masterCodes, List<ZoneNumber> nodeCodes) {
		
		Set<Integer> nodeCodesSet = nodeCodes.stream().map(ZoneNumber::getZoneNumber).collect(Collectors.toSet());
		// Keeps the constraint's own codes that the node also carries, so priorities are read from
		// the constraint side.
		List<ZoneNumber> result = masterCodes.stream().filter(zn -> nodeCodesSet.contains(zn.getZoneNumber())).collect(Collectors.toList());
		
		if (result.isEmpty())
			return OptionalInt.empty();

		// Equal priorities make every match free.
		if (this.isAllSamePriority())
			return OptionalInt.of(0);
		
		int maxPriority = this.getMaxPriority();
		
		// The delta is the distance from the best matched priority to the maximum: with max 5 and
		// matched priorities 2 and 4, the delta is 5 - 4 = 1.
		return OptionalInt.of(maxPriority 
				- result.stream().mapToInt(this::getPriority).max().orElse(maxPriority));
	}

	private int mismatchDelta(List<ZoneNumber> masterCodes, List<ZoneNumber> nodeCodes) {

		if (!this.isNumericProximityEnabled())
			return MAX_ASSUMED_DELTA;
		
		// Takes the minimum absolute distance over all code pairs, capped at 50: constraint codes
		// 10 and 20 against node code 14 give min(4, 6) = 4.
		return Math.min (
		masterCodes.stream().
			flatMapToInt(mc -> nodeCodes.stream().mapToInt(nc -> Math.abs(mc.getZoneNumber() - nc.getZoneNumber()) ) ).
			min().orElse(MAX_ASSUMED_DELTA) ,
			MAX_ASSUMED_DELTA);
	}

	private static double getMatchCost(IPropertyProvider propertyProvider, int zoneDelta) {
		
		// The int cast drops the fraction: delta 3 with weights 1.5 and 1.5 gives 6.75, which is
		// charged as 6.0.
		return (int) (zoneDelta * propertyProvider.getPropertyProviderHelper().getjOptWeightNodeType() * 
				propertyProvider.getPropertyProviderHelper().getjOptWeightZoneCode());
	}
	
	private static double getPriorityCost(IPropertyProvider propertyProvider, int priorityDelta) {
		// Truncates the same way as getMatchCost, but uses the zone code priority weight.
		return (int) (priorityDelta * propertyProvider.getPropertyProviderHelper().getjOptWeightNodeType() * 
				propertyProvider.getPropertyProviderHelper().getjOptWeightZoneCodePriority());
	}

	@Override	
	public IEntityRestrictionResult assessConstraint(IEntity en, ILogicEntityRoute route, INode node, CostAdjuster cad, IEntityCostAssessor ca, IPropertyProvider propertyProvider, boolean resultRequested) {

		IEntityRestrictionResult result = new EntityRestrictionResult();
		Optional<ZoneNumberQualification> oQualif = getNodeZoneQualification(node);

		if (!oQualif.isPresent()) {
			// A node carrying no zone number is treated as the worst mismatch, with delta 50.
			Optional<IViolation> violation = setNoMatchCost(route, cad, propertyProvider, MAX_ASSUMED_DELTA, resultRequested);
			if (violation.isPresent()) 
				result.addViolation(violation.get());
		} else {
			Optional<IViolation> violation = matchCodesAndPenalize(oQualif.get(), getZoneCodes(), route, cad, propertyProvider, resultRequested);
			if (violation.isPresent()) 
				result.addViolation(violation.get());
		}
		
		return result;
	}

}
