/*
 * Holds, as a BitSet, the integer types a route offers. BitTypeConstraint reads it from the
 * route's qualification map under this class and checks its required bits against it. Type names
 * registered through addDictType become bits once a manager with a matching dictionary is set.
 */
package com.valtavo.jopt.member.unit.condition.bittype;

import com.valtavo.jopt.member.unit.condition.IQualification;
import com.valtavo.jopt.member.unit.condition.autodict.GenericAbstractAutoDictItemWithMap;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.TypeLevelRequirement;
import com.valtavo.jopt.member.unit.dict.ITypeDictionary;

import java.util.BitSet;
import java.util.Map;
import java.util.Set;

public class BitTypeQualification extends GenericAbstractAutoDictItemWithMap<TypeLevelRequirement> implements IQualification {


	private static final long serialVersionUID = -2223105598792838610L;
	private BitSet types = new BitSet();
	
	
	public void addType(Integer type) {
		if(type==null)return;
		this.types.set(type);
	}


	public BitSet getTypes() {
		return types;
	}

	public void setTypes(BitSet types) {
		this.types = types;
	}
	
	@Override
	public String toString() {
		return getTypes().toString();
	}
	
	@Override
	public Class<?> getExtendedClass() {
		return BitTypeQualification.class;
	}
	
	@Override
	public void invokeTypesFromDict(ITypeDictionary dic, Set<String> mydictTypes,
			Map<String, TypeLevelRequirement> dictTypeMap) {
		// Looks each stored name up in the reverse mapping and sets that bit, and addType skips a
		// null lookup result.
		mydictTypes.stream().map(s -> dic.getReverseMapping().get(s)).forEach(this::addType);
	}
}
