/*
 * Adds a value per type name to IAutoDict, plus a hook that turns the stored names into types from
 * a given dictionary.
 */
package com.valtavo.jopt.member.unit.condition.autodict;

import com.valtavo.jopt.member.unit.dict.ITypeDictionary;

import java.util.Map;
import java.util.Set;

public interface IAutoDictWithMap<T> extends IAutoDict {
	public void invokeTypesFromDict(ITypeDictionary dic, Set<String> dictTypes, Map<String,T> dictTypeMap);
	public void addDictType(String type, T levelReg);
	public  Map<String,T> getDictTypeMap();
}
