/*
 * Scores how well a node's UK post code qualification fits the constraint's list of master post
 * codes. assessConstraint finds the qualification on the node and either charges the top no-area
 * cost or hands off to matchCodesAndPenalize. That method walks every qualification code against
 * every master code and records the deepest level reached: area, district, sector or unit. One
 * penalty for that level is added to the route's cost controller and, when requested, returned as
 * a violation. matchZoneCodes applies the same exact-match rule as a plain yes or no, with no side
 * effects.
 */
package com.valtavo.jopt.member.unit.condition.workinghour.zone.ukpostcode;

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

public class UKPostCodeConstraint
		extends AbstractZoneCodeConstraint<UKPostCode, UKPostCodeQualification> {

	private static final long serialVersionUID = -7889124970707847965L;

	public static final String MY_TITLE = "POSTCODEUK";

	/**
	 * Caps the sector delta passed to the sector cost, so with both weights at 1 the sector
	 * penalty tops out at 5 * 50 = 250.
	 */
	public static final int MAX_ASSUMED_SECTOR_DELTA = 50;

	/**
	 * Caps the district delta, so with both weights at 1 the district penalty tops out at 10 * 50
	 * = 500, the same as the no-area cost.
	 */
	public static final int MAX_ASSUMED_DISTRICT_DELTA = 50;

	@Override
	public String getTitle() {
		return MY_TITLE;
	}

	@Override
	public IEntityRestrictionResult assessConstraint(IEntity en, ILogicEntityRoute route, INode node,
			CostAdjuster costAdjuster, IEntityCostAssessor ca, IPropertyProvider propertyProvider,
			boolean resultRequested) {
		IEntityRestrictionResult result = new EntityRestrictionResult();

		Optional<UKPostCodeQualification> nodeZoneQualification = getNodeZoneQualification(node);

		// A missing qualification is charged even when the constraint lists no codes, while
		// matchCodesAndPenalize charges nothing for an empty master list.
		if (!nodeZoneQualification.isPresent()) {
			// No 'qualification code' associated with node
			Optional<IViolation> noAreaMatch = setNoAreaMatchCost(route, costAdjuster, propertyProvider, resultRequested);

			if (noAreaMatch.isPresent()) {
				result.addViolation(noAreaMatch.get());
			}

		} else {
			// Qualification code available, analyzing qualification against master list
			Optional<IViolation> penalizationResult = matchCodesAndPenalize(nodeZoneQualification.get(), getZoneCodes(),
					route, costAdjuster, propertyProvider, resultRequested);
			if (penalizationResult.isPresent()) {
				result.addViolation(penalizationResult.get());
			}
		}

		return result;
	}

	/**
	 * Charges the highest fixed penalty. All four set*Cost helpers follow one pattern: they add
	 * the adjusted cost to the node-type cost and to the route total, and raise both the overall
	 * and the node-type violation counters by one.
	 */
	private static Optional<IViolation> setNoAreaMatchCost(ILogicEntityRoute route, CostAdjuster costAdjuster,
			IPropertyProvider propertyProvider, boolean resultRequested) {
		// No area match (maximum penalization)
		
		IViolation violation = null;
		double adjustedCost = costAdjuster.getAdjustedCost(route, getFixedNoAreaMatchCost(propertyProvider), 4);
		route.getRouteCostAndViolationController()
				.setCostNodeType(route.getRouteCostAndViolationController().getCostNodeType() + adjustedCost);
		route.getRouteCostAndViolationController().setNumConstraintViolations(
				route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
		route.getRouteCostAndViolationController().setNumViolationsNodeType(
				route.getRouteCostAndViolationController().getNumViolationsNodeType() + 1);

		route.getRouteCostAndViolationController().addCost(adjustedCost);

		if (resultRequested) {
			violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_NODETYPE_RESOURCE_NOT_ALLOWED.copy();
			// No delta exists at this level, so Integer.MAX_VALUE is reported as the delta.
			violation.setValue(" POSTCODE-MISMATCH AREA. DELTA: " + Integer.MAX_VALUE, String.valueOf(Integer.MAX_VALUE));
		}

		return Optional.ofNullable(violation);
	}

	private static Optional<IViolation> setNoDistrictMatchCost(ILogicEntityRoute route,
			CostAdjuster costAdjuster, IPropertyProvider propertyProvider, int districtDelta, boolean resultRequested) {
		// Area matches, cost depends on the district delta

		IViolation violation = null;
		// The delta arrives already capped at MAX_ASSUMED_DISTRICT_DELTA by matchCodesAndPenalize.
		double adjustedCost = costAdjuster.getAdjustedCost(route,
				getFlexibleNoDistrictMatchCost(propertyProvider, districtDelta), 4);
		route.getRouteCostAndViolationController()
				.setCostNodeType(route.getRouteCostAndViolationController().getCostNodeType() + adjustedCost);
		route.getRouteCostAndViolationController().setNumConstraintViolations(
				route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
		route.getRouteCostAndViolationController().setNumViolationsNodeType(
				route.getRouteCostAndViolationController().getNumViolationsNodeType() + 1);

		route.getRouteCostAndViolationController().addCost(adjustedCost);

		if (resultRequested) {
			violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_NODETYPE_RESOURCE_NOT_ALLOWED.copy();
			violation.setValue(" POSTCODE-MISMATCH DISTRICT. DELTA (bound): " + districtDelta,
					String.valueOf(districtDelta));
		}

		return Optional.ofNullable(violation);
	}

	private static Optional<IViolation> setNoSectorMatchCost(ILogicEntityRoute route,
			CostAdjuster costAdjuster, IPropertyProvider propertyProvider, int sectorDelta, boolean resultRequested) {
		// Area and district match, cost depends on the sector delta

		IViolation violation = null;
		// The delta arrives already capped at MAX_ASSUMED_SECTOR_DELTA by matchCodesAndPenalize.
		double adjustedCost = costAdjuster.getAdjustedCost(route,
				getFlexibleNoSectorMatchCost(propertyProvider, sectorDelta), 4);
		route.getRouteCostAndViolationController()
				.setCostNodeType(route.getRouteCostAndViolationController().getCostNodeType() + adjustedCost);
		route.getRouteCostAndViolationController().setNumConstraintViolations(
				route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
		route.getRouteCostAndViolationController().setNumViolationsNodeType(
				route.getRouteCostAndViolationController().getNumViolationsNodeType() + 1);

		route.getRouteCostAndViolationController().addCost(adjustedCost);

		if (resultRequested) {
			violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_NODETYPE_RESOURCE_NOT_ALLOWED.copy();
			violation.setValue(" POSTCODE-MISMATCH SECTOR. DELTA (bound): " + sectorDelta,
					String.valueOf(sectorDelta));
		}

		return Optional.ofNullable(violation);
	}

	private static Optional<IViolation> setNoUnitMatchCost(ILogicEntityRoute route, CostAdjuster costAdjuster,
			IPropertyProvider propertyProvider, boolean resultRequested) {
		// Area, district and sector match, only the unit differs

		IViolation violation = null;
		double adjustedCost = costAdjuster.getAdjustedCost(route, getFixedNoUnitMatchCost(propertyProvider), 4);
		route.getRouteCostAndViolationController()
				.setCostNodeType(route.getRouteCostAndViolationController().getCostNodeType() + adjustedCost);
		route.getRouteCostAndViolationController().setNumConstraintViolations(
				route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
		route.getRouteCostAndViolationController().setNumViolationsNodeType(
				route.getRouteCostAndViolationController().getNumViolationsNodeType() + 1);

		route.getRouteCostAndViolationController().addCost(adjustedCost);

		if (resultRequested) {
			violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_NODETYPE_RESOURCE_NOT_ALLOWED.copy();
			// A unit mismatch has no numeric delta, so Integer.MAX_VALUE is reported.
			violation.setValue(" POSTCODE-MISMATCH SECTOR. UNIT: " + Integer.MAX_VALUE,
					String.valueOf(Integer.MAX_VALUE));
		}

		return Optional.ofNullable(violation);
	}

	private static double getFixedNoAreaMatchCost(IPropertyProvider propertyProvider) {
		// The cast truncates the product before it widens back to double: weights 1 and 0.333 give
		// 166.5, which is kept as 166.
		return (int) (500.0 * propertyProvider.getPropertyProviderHelper().getjOptWeightNodeType()
				* propertyProvider.getPropertyProviderHelper().getjOptWeightZoneCode());
	}

	private static double getFlexibleNoDistrictMatchCost(IPropertyProvider propertyProvider, int districtDelta) {
		// 10 * districtDelta is int arithmetic. With both weights at 1, a delta of 3 gives 30 and
		// the capped delta of 50 gives 500.
		return (int) (10 * districtDelta * propertyProvider.getPropertyProviderHelper().getjOptWeightNodeType()
				* propertyProvider.getPropertyProviderHelper().getjOptWeightZoneCode());
	}

	private static double getFlexibleNoSectorMatchCost(IPropertyProvider propertyProvider, int sectorDelta) {
		// Half the district rate per step: a sector delta of 4 with both weights at 1 gives 20.
		return (int) (5 * sectorDelta * propertyProvider.getPropertyProviderHelper().getjOptWeightNodeType()
				* propertyProvider.getPropertyProviderHelper().getjOptWeightZoneCode());
	}

	private static double getFixedNoUnitMatchCost(IPropertyProvider propertyProvider) {
		// Smallest penalty: twice the product of both weights, truncated, so weights of 1 give 2.
		return (int) (2.0 * propertyProvider.getPropertyProviderHelper().getjOptWeightNodeType()
				* propertyProvider.getPropertyProviderHelper().getjOptWeightZoneCode());
	}

	/**
	 * An absent master unit matches anything. A present master unit needs a present slave unit
	 * that is equal ignoring case, so "cd" matches "CD".
	 */
	private static boolean hasStringMatch(Optional<String> slave, Optional<String> master) {

		boolean matches;
		if (!master.isPresent()) {
			// no code requested by master
			matches = true;

		} else if (!slave.isPresent()) {
			// master requested UNIT, but slave does not have a unit
			matches = false;

		} else {
			matches = master.get().equalsIgnoreCase(slave.get());

		}

		return matches;
	}

	/**
	 * Returns 0 when the master leaves the part unset. Returns Integer.MAX_VALUE when the master
	 * sets the part but the slave lacks it. Otherwise returns the absolute difference, so master
	 * 12 and slave 15 give 3.
	 */
	private static int getIntegerDelta(Optional<Integer> slave, Optional<Integer> master) {

		int delta = Integer.MAX_VALUE;
		if (!master.isPresent()) {
			// no code requested by master
			delta = 0;

		} else if (slave.isPresent()) {
			delta = Math.abs(master.get() - slave.get());
		}

		return delta;
	}

	/**
	 * A pure check with no cost side effects. It returns true for a null or empty master list.
	 * Otherwise it returns true once any qualification code, primary first and then the extras,
	 * matches any master code on area (ignoring case), on zero district and sector deltas, and on
	 * unit. A master code with only an area therefore matches every code in that area.
	 */
	@Override
	public boolean matchZoneCodes(final UKPostCodeQualification qualification, List<UKPostCode> masterCodes) {

		if (masterCodes == null || masterCodes.isEmpty()) {
			return true;
		}

		final UKPostCode qualificationCode = qualification.getCode();
		final List<UKPostCode> qualificationCodes = new ArrayList<>();
		qualificationCodes.add(qualificationCode);
		qualificationCodes.addAll(qualification.getExtaCodes());

		boolean matched = false;
		for (final UKPostCode qualCode : qualificationCodes) {

			// The inner break only leaves the master loop; this check also stops the outer loop.
			if (matched) {
				break;
			}

			for (final UKPostCode masterCode : masterCodes) {
				final boolean areaMatches = masterCode.getAreadIdent().equalsIgnoreCase(qualCode.getAreadIdent());
				if (areaMatches && (getIntegerDelta(qualCode.getDistrictIdent(), masterCode.getDistrictIdent()) == 0)
						&& (getIntegerDelta(qualCode.getSectorIdent(), masterCode.getSectorIdent()) == 0)
						&& hasStringMatch(qualCode.getUnitIdent(), masterCode.getUnitIdent())) {
					matched = true;
					break;
				}

			}
		}

		return matched;
	}

	@Override
	public Optional<IViolation> matchCodesAndPenalize(final UKPostCodeQualification qualification,
			List<UKPostCode> masterCodes, ILogicEntityRoute route,
			CostAdjuster costAdjuster, IPropertyProvider propertyProvider, boolean resultRequested) {

		final UKPostCode qualificationCode = qualification.getCode();
		final List<UKPostCode> qualificationCodes = new ArrayList<>();
		qualificationCodes.add(qualificationCode);
		qualificationCodes.addAll(qualification.getExtaCodes());

		if (masterCodes == null || masterCodes.isEmpty()) {
			return Optional.empty(); // 'zone codes' not set in the first place
		}

		// Match at least needed:
		boolean areaMatchFound = false;
		// minDistrictDelta is taken over pairs whose area matches, and minSectorDelta only over
		// pairs whose area and district both match. Each is reset to 0 once some pair matches
		// exactly at that level.
		int minDistrictDelta = Integer.MAX_VALUE;
		boolean districtMatched = false;
		int minSectorDelta = Integer.MAX_VALUE;
		boolean sectorMatched = false;

		boolean matched = false;
		for (final UKPostCode qualCode : qualificationCodes) {

			if (matched) {
				break;
			}

			for (final UKPostCode masterCode : masterCodes) {
				final boolean areaMatches = masterCode.getAreadIdent().equalsIgnoreCase(qualCode.getAreadIdent());
				if (!areaMatches) {
					continue;
				}
				areaMatchFound = true;

				// Example: master area "AB", district 12, sector 3 against qualification area
				// "ab", district 14, sector 7. The areas match despite case and the district delta
				// is 2, so the pair is skipped with minDistrictDelta 2. If no pair gets further,
				// the district penalty is 10 * 2 * weights, which is 20 with weights of 1.
				final int districtDelta = getIntegerDelta(qualCode.getDistrictIdent(), masterCode.getDistrictIdent());
				final boolean districtMatches = (districtDelta == 0);
				if (!districtMatches) {
					if (districtDelta < minDistrictDelta) {
						minDistrictDelta = districtDelta;
					}
					continue; // skip if district is not exactly the same
				}
				if (areaMatches) { // clear district delta
					districtMatched = true;
					minDistrictDelta = 0;
				}

				final int sectorDelta = getIntegerDelta(qualCode.getSectorIdent(), masterCode.getSectorIdent());
				final boolean sectorMatches = (sectorDelta == 0);
				if (!sectorMatches) {
					if (sectorDelta < minSectorDelta) {
						minSectorDelta = sectorDelta;
					}
					continue; // skip if sector is not exactly the same
				}
				if (districtMatches) {
					sectorMatched = true;
					minSectorDelta = 0;
				}

				// A failed unit match falls through to the next master code with sectorMatched
				// already set, which leads to the smallest penalty if no pair matches fully.
				if (hasStringMatch(qualCode.getUnitIdent(), masterCode.getUnitIdent())) {
					matched = true;
					break;
				}

			}
		}

		// Penalize any accumulated match success
		Optional<IViolation> optional = Optional.empty();
		// Exactly one penalty is charged, for the deepest level any pair reached. For example, if
		// one pair matched the area only and another matched area and district with a sector delta
		// of 6, the sector branch charges 5 * 6 = 30 with weights of 1.
		if (!matched) {
			if (sectorMatched) {
				optional = setNoUnitMatchCost(route, costAdjuster, propertyProvider, resultRequested);

			} else if (districtMatched) {
				// A qualification without a sector, checked against a master that has one, yields
				// Integer.MAX_VALUE, which this cap turns into 50.
				if (minSectorDelta > MAX_ASSUMED_SECTOR_DELTA) {
					minSectorDelta = MAX_ASSUMED_SECTOR_DELTA;
				}
				optional = setNoSectorMatchCost(route, costAdjuster, propertyProvider, minSectorDelta,
						resultRequested);

			} else if (areaMatchFound) {
				if (minDistrictDelta > MAX_ASSUMED_DISTRICT_DELTA) {
					minDistrictDelta = MAX_ASSUMED_DISTRICT_DELTA;
				}
				optional = setNoDistrictMatchCost(route, costAdjuster, propertyProvider, minDistrictDelta,
						resultRequested);

			} else {
				// Any kind of common area missing, hard penalization
				optional = setNoAreaMatchCost(route, costAdjuster, propertyProvider, resultRequested);
			}
		}

		return optional;
	}

	@Override
	public Optional<UKPostCodeQualification> getNodeZoneQualification(INode node) {
		// Looks the qualification up by its class in the node's qualification map. The result is
		// empty when the map is empty or has no entry for UKPostCodeQualification.
		if (node.getQualifications().isEmpty()) {
			return Optional.empty();
		} else {
			return Optional.ofNullable(
					(UKPostCodeQualification) node.getQualifications().get(UKPostCodeQualification.class));
		}
	}

}
