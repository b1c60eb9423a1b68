/*
 * Holds the type bits a resource offers and an expertise level per bit. Bits and levels can be
 * merged from another qualification, or filled from dictionary names through invokeTypesFromDict,
 * which turns each name into a bit index with the dictionary's reverse mapping. resetBitTypeNature
 * empties both and clears the inherited manager so they can be filled again.
 */
package com.valtavo.jopt.member.unit.condition.bittypewithexpertise;

import com.valtavo.jopt.member.unit.condition.IQualification;
import com.valtavo.jopt.member.unit.condition.autodict.GenericAbstractAutoDictItemWithMap;
import com.valtavo.jopt.member.unit.dict.ITypeDictionary;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Type bits a resource offers, each optionally with an expertise level, matched by
 * BitTypeWithExpertiseConstraint.
 */
public class BitTypeWithExpertiseQualification extends GenericAbstractAutoDictItemWithMap<TypeLevelOffering> implements IQualification {

	private static final long serialVersionUID = -6906446383938359224L;
	/**
	 * Bit i set means the type with id i is offered; levelMap is keyed by the same index.
	 */
	private BitSet types = new BitSet();
	private Map<Integer, TypeLevelOffering> levelMap = new HashMap<>();

	public BitSet getTypes() {
		return types;
	}

	public Map<Integer, TypeLevelOffering> getLevelMap() {
		return levelMap;
	}

	/**
	 * Adds the types, levels and dictionary names of the other qualification; its levels win.
	 */
	public void addAll(BitTypeWithExpertiseQualification other) {
		// OR keeps every bit already set; putAll then overwrites shared ids, e.g. level 2 here and
		// level 4 in other for id 5 gives 4.
		types.or(other.getTypes());
		levelMap.putAll(other.getLevelMap());
		other.getDictTypes().forEach(this::addDictType);
		getDictTypeMap().putAll(other.getDictTypeMap());
	}

	@Override
	public Class<?> getExtendedClass() {
		return BitTypeWithExpertiseQualification.class;
	}

	/**
	 * Names the dictionary does not know are skipped.
	 */
	@Override
	public void invokeTypesFromDict(ITypeDictionary dic, Set<String> myDictTypes, Map<String, TypeLevelOffering> dictTypeMap) {
		myDictTypes.forEach(s -> {
			// A name the dictionary maps to 3 sets bit 3; a level is stored only if dictTypeMap
			// has an offering for that name, else the bit stands without a level.
			Integer id = dic.getReverseMapping().get(s);
			if (id == null) {
				return;
			}
			types.set(id);
			TypeLevelOffering offering = dictTypeMap.get(s);
			if (offering != null) {
				levelMap.put(id, offering);
			}
		});
	}

	@Override
	public void resetBitTypeNature() {
		manager = null;
		types = new BitSet();
		levelMap = new HashMap<>();
	}

	@Override
	public String toString() {
		return types + " " + levelMap;
	}
}
