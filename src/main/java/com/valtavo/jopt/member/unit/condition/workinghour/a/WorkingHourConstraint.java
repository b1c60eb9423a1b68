/*
 * Tracks the working hours of several owners that form one multi-route constraint, in two views
 * kept in step: master items pair an owner id with working hours, and mirror items pair an owner
 * id with an index into the entity's route list. Either view can come first, since addHours fills
 * the master and the list constructor fills the mirror; syncItems rebuilds the other view from the
 * entity's current routes. assess fetches routes by mirror index and hands them to the subclass's
 * assessRoutes, and assessCostAndViolations books the resulting cost on the entity and the trigger
 * route.
 */
package com.valtavo.jopt.member.unit.condition.workinghour.a;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.hours.DutyHoursCorrelator;
import com.valtavo.jopt.member.unit.hours.IDutyHourCorrelator;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.violation.IViolation;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.BiPredicate;
import java.util.function.ObjDoubleConsumer;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.lang3.tuple.Pair;

public abstract class WorkingHourConstraint implements IWorkingHoursMultiConstraint {
	private MultiConstraintDetails<IWorkingHours> masterItems;
	private MultiConstraintDetails<Integer> mirrorItems;

	/**
	 * Read and write the route-level cost slot this constraint uses, supplied by the subclass so
	 * getCost, setCost and addCost2 stay generic.
	 */
	private final ToDoubleFunction<ILogicEntityRoute> costGetter;
	private final ObjDoubleConsumer<ILogicEntityRoute> costSetter;

	/**
	 * Two working hours count as the same item when they are one object, share start and end, or
	 * overlap by a positive amount per DutyHoursCorrelator; windows with zero overlap stay
	 * distinct. Used both to reject duplicates and to match hours to routes.
	 */
	private static final BiPredicate<IWorkingHours, IWorkingHours> hoursOverlap = (h1, h2) -> {
		if (h1 == h2) {
			return true;
		}
		if (h1.getTimeWindow().hasSameStartAndEnd(h2.getTimeWindow())) {
			return true;
		}
		IDutyHourCorrelator hc = new DutyHoursCorrelator();
		hc.setCorrelationInput(h1, h2);
		return hc.getOverlap() > 0;
	};
	private static final BiPredicate<Integer, Integer> integerEquals = Objects::equals;

	/**
	 * Starts from known route indexes: the mirror is filled from the pairs and the master stays
	 * null until syncItems resolves it.
	 */
	protected WorkingHourConstraint(List<Pair<String, Integer>> slaveIndexPairs,
			ToDoubleFunction<ILogicEntityRoute> costGetterFunction,
			ObjDoubleConsumer<ILogicEntityRoute> costSetterFunction) {
		this.costSetter = costSetterFunction;
		this.costGetter = costGetterFunction;
		this.mirrorItems = buildMirrorItems(slaveIndexPairs);
	}

	/**
	 * Leaves both views null, so addHours must be called before assess or syncItems, which throw
	 * when neither view exists.
	 */
	protected WorkingHourConstraint(ToDoubleFunction<ILogicEntityRoute> costGetterFunction,
			ObjDoubleConsumer<ILogicEntityRoute> costSetterFunction) {
		this.costSetter = costSetterFunction;
		this.costGetter = costGetterFunction;
	}

	private static MultiConstraintDetails<Integer> buildMirrorItems(List<Pair<String, Integer>> slaveIndexPairs) {
		MultiConstraintDetails<Integer> mi = new MultiConstraintDetails<>(integerEquals);
		// A pair repeating an owner and index already present is dropped by integerEquals.
		slaveIndexPairs.stream().forEach(mi::add);
		return mi;
	}

	@Override
	public IEntityRestrictionResult assess(IEntity en, ILogicEntityRoute triggerRoute, CostAdjuster costAdjuster,
			IPropertyProvider propertyProvider, boolean resultRequested) {
		var slaveIndexes = getMirrorItems();

		// A missing view is rebuilt from the other on the first assessment.
		if (slaveIndexes.isEmpty() || getMasterItems().isEmpty()) {
			syncItems(en);
			slaveIndexes = getMirrorItems();
		}
		
		// Returns null rather than an empty result when syncing found no matching routes and
		// cleared both views.
		if (slaveIndexes.isEmpty()) {
			return null;
		}

		// Routes are fetched by stored index and reassessed only when at least one is unassessed;
		// otherwise an empty result is returned.
		var sds = slaveIndexes.get().getEntries().stream().map(p -> en.getRoute(p.getRight())).collect(Collectors.toList());
		if (sds.stream().anyMatch(ILogicEntityRoute::isUnassessed)) {
			IEntityRestrictionResult result = assessRoutes(en, triggerRoute, sds, costAdjuster, propertyProvider, resultRequested);
			return result;
		}
		return new EntityRestrictionResult();
	}

	public static IEntityRestrictionResult assessCostAndViolations(IWorkingHoursMultiConstraint con, IEntity en,
			ILogicEntityRoute triggerRoute, List<ILogicEntityRoute> allRoutes,
			List<Pair<Double, Optional<IViolation>>> costPairs, boolean resultRequested) {
		
		// The cost this constraint booked last time is subtracted from the entity total first, so
		// reassessment replaces it instead of accumulating it. For example, an old cost of 5 and
		// new pairs of 2 and 3 leave the total unchanged and store 5.
		double oldCost = en.getMultiWorkingHoursConstraintController().getConstraint2CostItemMap().getOrDefault(con, 0.0);
		en.getMultiWorkingHoursConstraintController().addWorkingHourConstraintCost(-oldCost);

		// A negative cost on a still-unassessed trigger route is treated as an inconsistent state.
		if (con.getCost(triggerRoute) < 0 && triggerRoute.isUnassessed()) {
			throw new IllegalStateException();
		}
		double newCost = costPairs.stream().mapToDouble(Pair::getLeft).sum();
		en.getMultiWorkingHoursConstraintController().putConstraint2CostItem(con, newCost);
		// A sum of zero or less is stored in the map but not added to the entity total.
		if (newCost > 0) {
			en.getMultiWorkingHoursConstraintController().addWorkingHourConstraintCost(newCost);
		}
		// Only when a result is wanted is the trigger route charged, both in its cost controller
		// and in this constraint's cost slot.
		if (triggerRoute.isUnassessed() && resultRequested) {
			triggerRoute.getRouteCostAndViolationController().addCost(newCost);
			con.addCost2(triggerRoute, newCost);
		}

		EntityRestrictionResult result = new EntityRestrictionResult();
		if (resultRequested) {
			// Each present violation is tagged with all routes of the constraint as its actors;
			// pairs without a violation contribute only cost.
			List<IViolation> violations = costPairs.stream()
					.map(Pair::getRight)
					.filter(Optional::isPresent)
					.map(Optional::get).map(v -> {
						v.setViolationActorRoutes(allRoutes);
						return v;
					}).collect(Collectors.toList());
			result.addViolations(violations);
		}
		return result;
	}

	@Override
	public Double getCost(ILogicEntityRoute route) {
		return costGetter.applyAsDouble(route);
	}

	@Override
	public void setCost(ILogicEntityRoute route, Double cost) {
		costSetter.accept(route, cost);
	}

	@Override
	public void addCost2(ILogicEntityRoute route, Double addCost) {
		// Reads and writes through the supplied functions, e.g. a cost of 1.5 plus 2.0 stores 3.5.
		setCost(route, getCost(route) + addCost);
	}

	@Override
	public boolean hasItems() {
		// True if either view exists, so a constraint built from index pairs has items before any
		// hours are added.
		return masterItems != null || mirrorItems != null;
	}

	@Override
	public boolean addHours(String slaveOwnerId, IWorkingHours slaveIdent) {
		// The master is created on the first call; returns false when the owner already has
		// overlapping hours.
		if (slaveIdent == null || slaveOwnerId == null) {
			throw new IllegalStateException("Hours and owner can not be null!");
		}
		if (masterItems == null) {
			masterItems = new MultiConstraintDetails<>(hoursOverlap);
			return masterItems.addEntry(slaveOwnerId, slaveIdent);
		} else {
			return masterItems.addEntry(slaveOwnerId, slaveIdent);
		}
	}

	/**
	 * Runs when master items exist. It recomputes indexes from the master, then rebuilds the
	 * master from those indexes, so both views keep only owners still found among the routes. If
	 * nothing matches, both views are cleared and the result is empty.
	 */
	private Optional<MultiConstraintDetails<IWorkingHours>> syncFromMirror(IEntity en) {
		if (masterItems == null) {
			throw new IllegalStateException("Unexpected error. The masterItem does not exist.");
		}
		var mmi = matchRouteIndexes(en, masterItems);
		if (mmi.isEmpty()) {
			masterItems = null;
			mirrorItems = null;
			return Optional.empty();
		}
		mirrorItems = mmi.get();

		// Every index just matched was found for its owner, so a failure to resolve them is
		// treated as an internal error.
		var smiOpt = resolveRoutes(en, mirrorItems);
		if (smiOpt.isEmpty()) {
			throw new IllegalStateException("Unexpected error. The masterItem and the mirrorMaster cannot be synched.");
		}
		masterItems = smiOpt.get();
		return Optional.of(masterItems);
	}

	/**
	 * Runs when only mirror items exist: it resolves hours from the stored indexes, then
	 * recomputes the indexes from those hours.
	 */
	private Optional<MultiConstraintDetails<IWorkingHours>> syncFromMaster(IEntity en) {
		if (mirrorItems == null) {
			throw new IllegalStateException("Unexpected error. The mirrorItem does not exist.");
		}
		var smiOpt = resolveRoutes(en, mirrorItems);
		if (smiOpt.isEmpty()) {
			masterItems = null;
			mirrorItems = null;
			return Optional.empty();
		}
		masterItems = smiOpt.get();

		var mmi = matchRouteIndexes(en, masterItems);
		if (mmi.isEmpty()) {
			throw new IllegalStateException("Unexpected error. The masterItem and the mirrorMaster cannot be synched.");
		}
		mirrorItems = mmi.get();
		return Optional.of(masterItems);
	}

	@Override
	public Optional<MultiConstraintDetails<IWorkingHours>> syncItems(IEntity en) {
		if (masterItems == null && mirrorItems == null) {
			throw new IllegalStateException("Unexpected error. The masterItem and the mirror master does not exist.");
		}
		if (masterItems == null) {
			return syncFromMaster(en);
		} else {
			return syncFromMirror(en);
		}
	}

	private Optional<MultiConstraintDetails<IWorkingHours>> resolveRoutes(IEntity en,
			MultiConstraintDetails<Integer> mirrorMasterItem) {

		var ress = mirrorMasterItem.getEntries().stream()
				.map(slavePairs -> {
					Optional<ILogicEntityRoute> route = Optional.empty();
					// An index beyond the current route list, or one pointing at a route now
					// visited by another resource, is dropped instead of failing.
					if (en.getRoutes().size() > slavePairs.getRight()) {
						var t = en.getRoutes().get(slavePairs.getRight());
						if (t.getCurrentVisitingResource().getId().equals(slavePairs.getLeft())) {
							route = Optional.of(t);
						}
					}
					return Pair.<String, Optional<ILogicEntityRoute>>of(slavePairs.getLeft(), route);
				}).filter(p -> p.getRight().isPresent())
				.map(p -> Pair.<String, IWorkingHours>of(p.getLeft(), (IWorkingHours) p.getRight().get().getRouteDutyHours()))
				.collect(Collectors.toList());
		if (ress.isEmpty()) {
			return Optional.empty();
		}
		// Resolved hours that overlap within one owner collapse to the first entry.
		MultiConstraintDetails<IWorkingHours> newMasterItem = new MultiConstraintDetails<>(hoursOverlap);
		ress.stream().forEach(newMasterItem::add);
		return Optional.of(newMasterItem);
	}

	private static Optional<MultiConstraintDetails<Integer>> matchRouteIndexes(IEntity en,
			MultiConstraintDetails<IWorkingHours> masterMasterItem) {
		// Sorts matched pairs by ascending route index, with the Integers widened to double for
		// the comparison. For example, A at route 4 and B at route 1 give [(B,1),(A,4)].
		Comparator<Pair<String, Integer>> comp = (t, t1) -> {
			return Double.compare(t.getRight(), t1.getRight());
		};
		List<Pair<String, Integer>> ints = masterMasterItem.getEntries().stream().map(slavePair -> {
			var index = findRouteIndex(en, slavePair);
			return Pair.<String, OptionalInt>of(slavePair.getLeft(), index);
		}).filter(p -> p.getRight().isPresent()).map(p -> {
			return Pair.<String, Integer>of(p.getLeft(), p.getRight().getAsInt());
		}).sorted(comp).collect(Collectors.toList());
		if (ints.isEmpty()) {
			return Optional.empty();
		}
		MultiConstraintDetails<Integer> newSlaveItem = new MultiConstraintDetails<>(integerEquals);
		ints.stream().forEach(newSlaveItem::add);
		return Optional.of(newSlaveItem);
	}

	private static OptionalInt findRouteIndex(IEntity en, Pair<String, IWorkingHours> slavePair) {
		// Gives the lowest index whose route is visited by the owner's resource and whose duty
		// hours overlap the given hours, or empty if there is none.
		return IntStream.range(0, en.getRoutes().size()).filter(i -> {
			var r = en.getRoutes().get(i);
			if (r.getCurrentVisitingResource().getId().equals(slavePair.getLeft())) {
				return hoursOverlap.test(slavePair.getRight(), (IWorkingHours) r.getRouteDutyHours());
			} else {
				return false;
			}
		}).findFirst();
	}

	@Override
	public Optional<MultiConstraintDetails<Integer>> getMirrorItems() {
		// Empty when the mirror was never built or was cleared by a sync that found no match.
		return Optional.ofNullable(mirrorItems);
	}

	public Optional<MultiConstraintDetails<IWorkingHours>> getMasterItems() {
		return Optional.ofNullable(masterItems);
	}
}
