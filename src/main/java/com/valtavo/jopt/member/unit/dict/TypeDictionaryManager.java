/*
 * Keeps an ordered list of dictionaries and resolves them by class identifier, a simple class name
 * with Qualification and Constraint removed. The static helpers walk an optimization's nodes,
 * pillars and resources to collect auto-dict conditions from node constraints, resource
 * qualifications and duty-hour qualifications. They merge the names these request into a map from
 * identifier to ordered, de-duplicated names. applyInitialStartupAutoDict ties this together: it
 * adopts at most one inherited manager, fills or replaces the optimization's manager from that
 * map, and hands the result to every auto-dict.
 */
package com.valtavo.jopt.member.unit.dict;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.autodict.IAutoDict;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implementation of {@link ITypeDictionaryManager}. Maintains a list of
 * {@link ITypeDictionary} instances and provides lookup by Java class. Also
 * provides static helper methods to extract dictionary information from an
 * optimization instance.
 */
public class TypeDictionaryManager implements ITypeDictionaryManager {
	private static final long serialVersionUID = 1L;

	/**
	 * Mutable and returned live by getDictionaries; list order decides which dictionary wins when
	 * several serve the same identifier.
	 */
	private List<ITypeDictionary> dictionaries = new ArrayList<>();
	private static final Logger debuglogger = LogManager
			.getLogger(TypeDictionaryManager.class);

	public TypeDictionaryManager() {
		super();
	}

	/**
	 * Applies the initial startup auto-dictionary configuration to the given
	 * optimization. This includes taking over inherited TypeDictionaryManagers,
	 * adding auto-dict mappings, and propagating the manager to auto-dict
	 * constraints.
	 */
	public static void applyInitialStartupAutoDict(IOptimization opti) {
		List<IAutoDict> startupAutoDicts = TypeDictionaryManager
				.extractAutoDictsFromOpti(opti);
		if (startupAutoDicts.isEmpty()) {
			return;
		}
		// Only auto-dicts already bound to a manager get their bit type nature reset.
		startupAutoDicts.stream()
				.filter(a -> a.getTypeDictionaryManager() != null)
				.toList()
				.forEach(a -> a.resetBitTypeNature());
		// Auto-dicts that do not need transformation carry a manager to inherit; their distinct
		// non-null managers must number at most one, otherwise an IllegalStateException stops
		// startup.
		List<IAutoDict> inheritedAutoDict = startupAutoDicts.stream()
				.filter(a -> !a.needsTranformation()).toList();
		if (!inheritedAutoDict.isEmpty()) {
			List<ITypeDictionaryManager> typeManagers = inheritedAutoDict
					.stream()
					.map(IAutoDict::getTypeDictionaryManager)
					.distinct()
					.filter(Objects::nonNull)
					.toList();
			if (!typeManagers.isEmpty()) {
				if (typeManagers.size() != 1) {
					throw new IllegalStateException(
							"It is not possible to apply more than one inherited TypeDictionaryManager");
				}
				debuglogger.debug("Taking over an inherited TypeDictionaryManager");
				opti.setTypeDictionaryManager(typeManagers.get(0));
			}
		}
		// Here mgr is either the inherited manager just set or the one the optimization already
		// had.
		ITypeDictionaryManager mgr = opti.getTypeDictionaryManager();
		List<IAutoDict> autoDicts = startupAutoDicts.stream()
				.filter(IAutoDict::needsTranformation).toList();
		// When no auto-dict needs transformation, every auto-dict is bound to mgr here.
		if (autoDicts.isEmpty()) {
			TypeDictionaryManager.extractAutoDictsFromOpti(opti)
					.forEach(a -> a.setTypeDictionaryManager(mgr));
		}
		final Map<String, List<String>> autoDictMap = TypeDictionaryManager
				.extractMapFromOpti(opti);
		// Requested names are added with free IDs to an existing manager, or, when mgr has no
		// dictionaries, a new manager numbering each identifier's names from 0 replaces it; either
		// way every auto-dict is then bound to the manager now on the optimization.
		if (!autoDictMap.isEmpty()) {
			if (!mgr.getDictionaries().isEmpty()) {
				mgr.addMappingValuesIfAbsent(autoDictMap);
				TypeDictionaryManager.extractAutoDictsFromOpti(opti)
						.forEach(a -> a.setTypeDictionaryManager(mgr));
			}
			else {
				opti.setTypeDictionaryManager(
						new TypeDictionaryManager(autoDictMap));
				TypeDictionaryManager.extractAutoDictsFromOpti(opti)
						.forEach(a -> a
								.setTypeDictionaryManager(
										opti.getTypeDictionaryManager()));
			}
		}
	}

	/**
	 * Creates a TypeDictionaryManager from a map of class identifiers to name lists.
	 */
	public TypeDictionaryManager(Map<String, List<String>> map) {
		// Each entry becomes one dictionary whose names get IDs equal to their list positions,
		// e.g. Skill->[A, B] yields 0->A, 1->B. Entries with a blank key or an empty list are
		// dropped, and a name repeated within one list makes addMappingValue throw. The result is
		// an ArrayList so addTypeDictionary can append to it later.
		this.dictionaries = map.entrySet().stream().map(e -> {
			ITypeDictionary dict = new TypeDictionary();
			String typeName = e.getKey();
			if (typeName.isBlank()) {
				return Optional.<ITypeDictionary> empty();
			}
			dict.addType(typeName);
			List<String> values = e.getValue();
			if (values.isEmpty()) {
				return Optional.<ITypeDictionary> empty();
			}
			for (int i = 0; i < values.size(); i++) {
				dict.addMappingValue(i, values.get(i));
			}
			return Optional.ofNullable(dict);
		}).filter(Optional::isPresent)
				.map(Optional::get)
				.collect(Collectors.toCollection(ArrayList::new));
	}

	@Override
	public void addMappingValueIfAbsent(Class<?> typeClass,
			final String value) {
		this.addMappingValueIfAbsent(extractClassIdent(typeClass), value);
	}

	@Override
	public void addMappingValueIfAbsent(final String classIdent,
			final String value) {
		this.addMappingValuesIfAbsentInternal(classIdent,
				Collections.singletonList(value));
	}

	@Override
	public void addMappingValuesIfAbsent(
			final Map<String, List<String>> classToValuesMap) {
		// Identifiers mapped to a null or empty list are skipped.
		for (Map.Entry<String, List<String>> classEntry : classToValuesMap
				.entrySet()) {
			String classIdent = classEntry.getKey();
			List<String> values = classEntry.getValue();
			if (values != null && !values.isEmpty()) {
				this.addMappingValuesIfAbsentInternal(classIdent, values);
			}
		}
	}

	private void addMappingValuesIfAbsentInternal(final String classIdent,
			final List<String> values) {
		// For an existing dictionary each absent name gets one more than the highest ID, or 0 if
		// empty: with IDs 0 and 3 the next name gets 4, so gaps are never refilled. Present names
		// are collected once before the loop, so a new name repeated within values reaches
		// addMappingValue twice and throws. With no dictionary, a new one with IDs 0 to n-1 is
		// appended.
		this.findDictionaryByType(classIdent)
				.ifPresentOrElse(dict -> {
					Set<String> mappedValues = new HashSet<>(
							dict.getMapping().values());
					for (String value : values) {
						if (!mappedValues.contains(value)) {
							Integer nextId = dict.getMapping().keySet()
									.stream()
									.max(Integer::compareTo)
									.map(id -> id + 1)
									.orElse(0);
							dict.addMappingValue(nextId, value);
						}
					}
				}, () -> {
					TypeDictionary newDict = new TypeDictionary();
					newDict.addType(classIdent);
					for (int i = 0; i < values.size(); i++) {
						newDict.addMappingValue(i, values.get(i));
					}
					this.addTypeDictionary(newDict);
				});
	}

	@Override
	public void addTypeDictionary(final ITypeDictionary typeDictionary) {
		this.dictionaries.add(typeDictionary);
	}

	@Override
	public List<ITypeDictionary> getDictionaries() {
		return this.dictionaries;
	}

	@Override
	public Optional<ITypeDictionary> findDictionaryByType(
			final Class<?> typeClass) {
		String typeName = extractClassIdent(typeClass);
		// Takes the first dictionary in list order whose identifiers contain the converted name,
		// so classes reducing to the same identifier share one dictionary.
		return this.dictionaries.stream()
				.filter(d -> d.getTypeClassNames().contains(typeName))
				.findFirst();
	}

	@Override
	public Optional<ITypeDictionary> findDictionaryByType(
			final String classIdent) {
		return this.dictionaries.stream()
				.filter(d -> d.getTypeClassNames().contains(classIdent))
				.findFirst();
	}

	@Override
	public Optional<String> lookupName(final Class<?> typeClass,
			final Integer id) {
		// Empty when no dictionary serves the class or that dictionary has no entry for id.
		return this.findDictionaryByType(typeClass)
				.flatMap(dict -> dict.lookupName(id));
	}

	@Override
	public Optional<String> lookupName(final String classIdent,
			final Integer id) {
		return this.findDictionaryByType(classIdent)
				.flatMap(dict -> dict.lookupName(id));
	}

	@Override
	public String toString() {
		return "TypeDictionaryManager{" +
				"dictionaries=" + this.dictionaries +
				'}';
	}

	/**
	 * Extracts the class identifier from a Java class. Removes common parts
	 * like "Qualification" and "Constraint" from the simple name.
	 */
	public static String extractClassIdent(final Class<?> typeClass) {
		// Every occurrence is removed, not only a suffix: SkillQualification and SkillConstraint
		// both give Skill.
		return typeClass.getSimpleName()
				.replace("Qualification", "")
				.replace("Constraint", "");
	}

	/**
	 * Extracts all {@link IAutoDict} instances from the given optimization.
	 */
	public static List<IAutoDict> extractAutoDictsFromOpti(
			final IOptimization opti) {
		return TypeDictionaryManager
				.extractAutoDictsFromElements(TypeDictionaryManager
						.extractElementSets(opti));
	}

	/**
	 * Extracts all {@link IAutoDict} instances from the given element sets.
	 */
	public static List<IAutoDict> extractAutoDictsFromElements(
			final Stream<Set<? extends IOptimizationElement>> elements) {
		return elements
				.flatMap(TypeDictionaryManager::extractAutoDicts)
				.toList();
	}

	/**
	 * Extracts auto-dict mapping from the given element sets.
	 */
	public static Map<String, List<String>> extractMapFromElements(
			final Stream<Set<? extends IOptimizationElement>> elements) {
		// Per-set maps are merged keeping first-seen order without duplicates, e.g. Skill->[A, B]
		// from nodes and Skill->[B, C] from resources give [A, B, C]; identifiers whose lists are
		// empty are then removed.
		Map<String, List<String>> resultMap = new HashMap<>();
		elements.map(TypeDictionaryManager::filterForAutoDict).forEach(m -> {
			mergeMaps(resultMap, m);
		});
		resultMap.values().removeIf(List::isEmpty);
		return resultMap;
	}

	/**
	 * Extracts auto-dict mapping from the given optimization.
	 */
	public static Map<String, List<String>> extractMapFromOpti(
			final IOptimization opti) {
		return extractMapFromElements(TypeDictionaryManager
				.extractElementSets(opti));
	}

	/**
	 * Extracts the sets of optimization elements (nodes, pillars, resources)
	 * from the given optimization.
	 */
	public static Stream<Set<? extends IOptimizationElement>> extractElementSets(
			final IOptimization opti) {
		// The sets come in the order nodes, pillars, resources; a Stream can be consumed only
		// once, so each use needs a fresh call.
		return Stream.of(opti.getOptimizationSetup()
				.getEntityArranger().getNodesSet(),
				opti.getOptimizationSetup()
						.getEntityArranger().getPillars(),
				opti.getOptimizationSetup()
						.getEntityArranger().getResourcesSet());
	}

	private static void mergeMaps(final Map<String, List<String>> targetMap,
			final Map<String, List<String>> sourceMap) {
		sourceMap.forEach((key, value) -> {
			// For a key present in both maps, the lists are joined through a LinkedHashSet,
			// keeping the target's order and appending only new source names.
			targetMap.merge(key, value, (list1, list2) -> {
				Set<String> mergedSet = new LinkedHashSet<>(list1);
				mergedSet.addAll(list2);
				return new ArrayList<>(mergedSet);
			});
		});
	}

	/**
	 * Filters a set of optimization elements to extract auto-dict mappings.
	 */
	public static Map<String, List<String>> filterForAutoDict(
			final Set<? extends IOptimizationElement> elements) {
		// Keys come from each auto-dict's extended class rather than its own class; each value
		// list is de-duplicated in order, and auto-dicts sharing a key have their lists joined the
		// same way mergeMaps does.
		return TypeDictionaryManager
				.extractAutoDicts(elements)
				.collect(Collectors.toMap(
						a -> TypeDictionaryManager
								.extractClassIdent(a.getExtendedClass()),
						a -> new ArrayList<>(new LinkedHashSet<>(a.getDictTypes())),
						(list1, list2) -> {
							Set<String> mergedSet = new LinkedHashSet<>(list1);
							mergedSet.addAll(list2);
							return new ArrayList<>(mergedSet);
						}));
	}

	private static Stream<IAutoDict> extractAutoDicts(
			final Set<? extends IOptimizationElement> elements) {
		// Auto-dicts are gathered from three places and concatenated in this order: node
		// constraints, resource qualification values, and the qualification values of each
		// resource's duty hours that are IWorkingHours.
		Stream<IAutoDict> constraintsAutoDicts = elements.stream()
				.filter(INode.class::isInstance)
				.map(INode.class::cast)
				.flatMap(n -> n.getConstraints().stream())
				.filter(IAutoDict.class::isInstance)
				.map(IAutoDict.class::cast);
		Stream<IAutoDict> qualificationAutoDicts = elements.stream()
				.filter(IResource.class::isInstance)
				.map(IResource.class::cast)
				.flatMap(r -> r.getQualifications().values().stream())
				.filter(IAutoDict.class::isInstance)
				.map(IAutoDict.class::cast);
		Stream<IAutoDict> dutyHoursAutoDicts = elements.stream()
				.filter(IResource.class::isInstance)
				.map(IResource.class::cast)
				.flatMap(r -> r.getDutyHours().stream())
				.filter(IWorkingHours.class::isInstance)
				.map(IWorkingHours.class::cast)
				.flatMap(wh -> wh.getQualifications().values().stream())
				.filter(IAutoDict.class::isInstance)
				.map(IAutoDict.class::cast);
		return Stream.of(constraintsAutoDicts,
				qualificationAutoDicts,
				dutyHoursAutoDicts).flatMap(Function.identity());
	}
}
