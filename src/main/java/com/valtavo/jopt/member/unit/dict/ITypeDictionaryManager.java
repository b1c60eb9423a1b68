package com.valtavo.jopt.member.unit.dict;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Manages multiple {@link ITypeDictionary} instances and provides lookup
 * capabilities by Java class.
 */
public interface ITypeDictionaryManager extends Serializable {
	/**
	 * Adds a TypeDictionary to this manager.
	 */
	void addTypeDictionary(ITypeDictionary typeDictionary);

	/**
	 * Returns all registered TypeDictionaries.
	 */
	List<ITypeDictionary> getDictionaries();

	/**
	 * Finds the TypeDictionary that serves the given Java class.
	 */
	Optional<ITypeDictionary> findDictionaryByType(Class<?> typeClass);

	/**
	 * Finds the TypeDictionary that serves the given class identifier
	 * (simple class name without "Qualification" or "Constraint").
	 */
	Optional<ITypeDictionary> findDictionaryByType(String classIdent);

	/**
	 * Looks up the name for a given value ID within the dictionary of the given
	 * Java class.
	 */
	Optional<String> lookupName(Class<?> typeClass, Integer id);

	/**
	 * Looks up the name for a given value ID within the dictionary of the given
	 * class identifier.
	 */
	Optional<String> lookupName(String classIdent, Integer id);

	/**
	 * Adds a name to the dictionary for the given Java class if no mapping with
	 * that name exists yet. If no dictionary exists for the class, a new one
	 * with the name at ID 0 is created.
	 */
	void addMappingValueIfAbsent(Class<?> typeClass, String value);

	/**
	 * Adds a name to the dictionary for the given class identifier if no mapping
	 * with that name exists yet.
	 */
	void addMappingValueIfAbsent(String classIdent, String value);

	/**
	 * Adds names to multiple dictionaries at once. The map keys are class
	 * identifiers, the values are lists of names to add if absent.
	 */
	void addMappingValuesIfAbsent(Map<String, List<String>> classToValuesMap);
}
