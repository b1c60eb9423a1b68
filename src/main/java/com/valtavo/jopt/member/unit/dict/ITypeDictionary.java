package com.valtavo.jopt.member.unit.dict;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * A type-specific dictionary that maps value IDs to human-readable names. Also
 * registers all Java classes that are served by this dictionary.
 */
public interface ITypeDictionary extends Serializable {
	/**
	 * Registers a Java class as served by this dictionary.
	 */
	void addType(Class<?> typeClass);

	/**
	 * Registers the class of the given object as served by this dictionary.
	 */
	void addTypeByObject(Object obj);

	/**
	 * Adds a mapping from an integer ID to a human-readable name.
	 */
	void addMappingValue(Integer id, String value);

	/**
	 * Returns the unmodifiable mapping of IDs to names.
	 */
	Map<Integer, String> getMapping();

	/**
	 * Returns the unmodifiable list of registered Java class names.
	 */
	List<String> getTypeClassNames();

	/**
	 * Looks up the name for a given ID.
	 */
	Optional<String> lookupName(Integer id);
	
	/**
	 * Registers a class identifier as given, without stripping "Qualification" or "Constraint", so
	 * the caller must pass the already reduced form to match lookups by class.
	 */
	void addType(String typeClassName);

	/**
	 * @return the reverse mapping from name to ID.
	 */
	Map<String, Integer> getReverseMapping();

	/**
	 * Rebuilds the reverse mapping (e.g. after changes to the mapping).
	 */
	void reinitReverseMapping();
}
