/*
 * Holds one ID-to-name table shared by one or more class identifiers, which come from
 * TypeDictionaryManager.extractClassIdent or are given as strings. addMappingValue keeps names
 * unique, so the name-to-ID view built by reinitReverseMapping has exactly one entry per ID. That
 * view is built on the first getReverseMapping call and kept as is until reinitReverseMapping runs
 * again, so callers rebuild it after adding mappings.
 */
package com.valtavo.jopt.member.unit.dict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Implementation of {@link ITypeDictionary}. Maps integer IDs to human-readable
 * names using an internal map, and maintains reverse mapping for fast name-to-ID lookups.
 */
public class TypeDictionary implements ITypeDictionary {
	private static final long serialVersionUID = 1L;

	/**
	 * Class identifiers served by this dictionary; both addType methods skip an identifier already
	 * present, and the manager matches its lookups against this list.
	 */
	private final List<String> typeClassNames = new ArrayList<>();
	private final Map<Integer, String> mapping = new HashMap<>();
	private final List<Integer> assignedKeys = new ArrayList<>();

	/**
	 * Null until first requested; afterwards a snapshot of mapping as it was at the last rebuild.
	 */
	private Map<String, Integer> reverseMap;

	public TypeDictionary() {
		super();
	}

	/**
	 * Creates a dictionary for a single Java class.
	 */
	public TypeDictionary(final Class<?> typeClass) {
		super();
		this.typeClassNames.add(TypeDictionaryManager.extractClassIdent(typeClass));
	}

	/**
	 * Creates a dictionary for multiple Java classes.
	 */
	public TypeDictionary(final List<Class<?>> typeClasses) {
		super();
		if (typeClasses != null) {
			for (Class<?> typeClass : typeClasses) {
				this.typeClassNames.add(TypeDictionaryManager.extractClassIdent(typeClass));
			}
		}
	}

	@Override
	public void addType(final Class<?> typeClass) {
		String typeClassName = TypeDictionaryManager.extractClassIdent(typeClass);
		if (!this.typeClassNames.contains(typeClassName)) {
			this.typeClassNames.add(typeClassName);
		}
	}

	@Override
	public void addType(final String typeClassName) {
		if (!this.typeClassNames.contains(typeClassName)) {
			this.typeClassNames.add(typeClassName);
		}
	}

	@Override
	public void addTypeByObject(final Object obj) {
		if (obj != null) {
			this.addType(obj.getClass());
		}
	}

	/**
	 * Rejects a name already mapped under any ID by scanning all values; an ID already present is
	 * overwritten and its old name dropped. Example: with 0->A, adding (1, A) throws, while adding
	 * (0, B) replaces A.
	 */
	@Override
	public void addMappingValue(final Integer id, final String value) {
		if (this.mapping.containsValue(value)) {
			throw new IllegalArgumentException(
					"Duplicate value not allowed in TypeDictionary: " + value);
		}
		this.mapping.put(id, value);
	}

	@Override
	public Map<Integer, String> getMapping() {
		return Collections.unmodifiableMap(this.mapping);
	}

	@Override
	public List<String> getTypeClassNames() {
		return Collections.unmodifiableList(this.typeClassNames);
	}

	@Override
	public Optional<String> lookupName(final Integer id) {
		return Optional.ofNullable(this.mapping.get(id));
	}

	@Override
	public Map<String, Integer> getReverseMapping() {
		if (this.reverseMap == null) {
			this.reinitReverseMapping();
		}
		return this.reverseMap;
	}
	
	@Override
	public void reinitReverseMapping() {
		Map<String, Integer> reverseMapping = new HashMap<String, Integer>();
		for (Map.Entry<Integer, String> e : this.mapping.entrySet()) {
			reverseMapping.put(e.getValue(), e.getKey());
		}
		this.reverseMap = Collections.unmodifiableMap(reverseMapping);
	}

	@Override
	public String toString() {
		return "TypeDictionary{" +
				"typeClassNames=" + this.typeClassNames +
				", mapping=" + this.mapping +
				'}';
	}
}
