package com.valtavo.jopt.member.unit.condition.workinghour.zone;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.node.INode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Constraint to restrict the zones of a node. Zone areas refer to
 * {@link IZoneCode}. Matching any of the {@link #getZoneCodes() zone codes} of
 * this constraint is considered as sufficient (at least one match).
 * 
 * A node without a qualification for {@link IZoneCode} does not satisfy this
 * constraint.
 * 
 */
abstract public class AbstractZoneCodeConstraint<Z extends IZoneCode, Q extends IZoneCodeQualification<Z>>
		implements IZoneCodeConstraint<Z, Q> {

	private static final long serialVersionUID = 2866257057542011574L;

	public static final int DEFAULT_PRIORITY = 10;

	private boolean isHard = false;

	private List<Z> postCodes = new ArrayList<>();

	/**
	 * Priority per zone code, kept in step with postCodes by addZoneCode and setCodes. After any
	 * change, recomputePriorityFlags must run to refresh the two cached flags below.
	 */
	private Map<Z, Integer> priorityMap = new HashMap<>(5);

	private boolean allSamePriority = true;
	private int maxPriority = DEFAULT_PRIORITY;

	@Override
	public boolean hasMembers() {
		return !getZoneCodes().isEmpty();
	}

	@Override
	public void setIsHard(boolean isHard) {
		this.isHard = isHard;
	}

	@Override
	public boolean isHard() {
		return this.isHard;
	}

	// ################### CODE MANAGEMENT ###################

	@Override
	public List<Z> getZoneCodes() {
		return postCodes;
	}

	@Override
	public void addZoneCode(Z code) {
		addZoneCode(code, DEFAULT_PRIORITY);
	}

	@Override
	public boolean addZoneCode(Z code, int priority) {
		if (code == null) {
			return false;
		}

		// Zero and negative priorities are refused before anything is stored, so both the list and
		// the map stay unchanged when false is returned.
		if (priority <= 0) {
			// Invalid priority: only positive values allowed
			return false;
		}

		this.postCodes.add(code);
		this.priorityMap.put(code, priority);

		recomputePriorityFlags();

		return true;
	}

	@Override
	public void setCodes(List<Z> codes) {
		// The given list is kept as is; a null list is replaced by an empty one. Every non-null
		// code gets DEFAULT_PRIORITY and earlier priorities are dropped.
		this.postCodes = (codes != null) ? codes : new ArrayList<>();
		this.priorityMap.clear();

		if (codes != null) {
			for (IZoneCode code : codes) {
				if (code != null) {
					this.priorityMap.put((Z) code, DEFAULT_PRIORITY);
				}
			}
		}

		recomputePriorityFlags();
	}

	@Override
	public boolean isSatisfied(IEntityCostAssessor ca, INode node, ILogicEntityRoute route) {
		// A node without a qualification never satisfies this constraint, even when no zone codes
		// are set.
		Optional<Q> nodeZoneQualification = getNodeZoneQualification(node);

		if (nodeZoneQualification.isPresent()) {
			return matchZoneCodes(nodeZoneQualification.get(), this.getZoneCodes());
		} else {
			return false;
		}
	}

	// ################### Priority implementation ###################

	@Override
	public Map<Z, Integer> getZonePriorityMap() {
		return priorityMap;
	}

	public void setZonePriorityMap(Map<Z, Integer> priorityMap) {
		this.priorityMap = (priorityMap != null) ? priorityMap : new HashMap<>(5);
		recomputePriorityFlags();
	}

	public int getPriority(Z code) {
		return priorityMap.getOrDefault(code, DEFAULT_PRIORITY);
	}

	public int getMaxPriority() {
		return maxPriority;
	}

	public boolean isAllSamePriority() {
		return allSamePriority;
	}

	private void recomputePriorityFlags() {
		// An empty map gives DEFAULT_PRIORITY. Example: priorities 3 and 7 give a max of 7 and
		// allSamePriority false.
		maxPriority = priorityMap.values().stream().mapToInt(Integer::intValue).max().orElse(DEFAULT_PRIORITY);
		allSamePriority = priorityMap.values().stream().distinct().count() <= 1;
	}

}
