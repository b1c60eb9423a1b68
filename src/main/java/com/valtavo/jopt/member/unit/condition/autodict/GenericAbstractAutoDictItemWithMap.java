/*
 * Shared base for items backed by a dictionary. It collects type names, optionally with one value
 * per name, and hands them to the subclass's invokeTypesFromDict. That happens once
 * setTypeDictionaryManager finds a dictionary for getExtendedClass. Names added after that call
 * stay unresolved until a manager is set again.
 */
package com.valtavo.jopt.member.unit.condition.autodict;

import com.valtavo.jopt.config.serialize.ConfigSerialization;
import com.valtavo.jopt.member.unit.dict.ITypeDictionary;
import com.valtavo.jopt.member.unit.dict.ITypeDictionaryManager;
import com.valtavo.jopt.member.unit.dict.TypeDictionaryManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public abstract class GenericAbstractAutoDictItemWithMap<T> implements IAutoDictWithMap<T> {
	private Map<String,T> dictTypeMap = new HashMap<>();
	
	protected Set<String> dictTypes = new HashSet<>();
	protected ITypeDictionaryManager manager;
	
	@Override
	public void addDictType(String type) {
		if(type==null) return;
		dictTypes.add(type);
	}
	
	/**
	 * Returns the live set, so a caller that changes it also changes this item.
	 */
	@Override
	public Set<String> getDictTypes() {
		return dictTypes;
	}
	
	@Override
	public Map<String, T> getDictTypeMap() {
		return dictTypeMap;
	}

	
	/**
	 * Without a manager, or without a dictionary for this class, the numbers are serialized as
	 * given. With a dictionary, each number is replaced by its name, or by its decimal text if the
	 * dictionary has no name for it. For example, [2, 7] with only 2 named A gives A and 7.
	 */
	@Override
	public String getAsViolationValue(List<Integer> missingTypesInt) {
		if(manager==null){
			return ConfigSerialization.asJSONString(missingTypesInt);
		}
		
		Optional<ITypeDictionary> dic = manager.findDictionaryByType(TypeDictionaryManager.extractClassIdent(getExtendedClass()));
		if(dic.isPresent()){
			ITypeDictionary dicEntry = dic.get();
			List<String> names = missingTypesInt.stream().map(i -> dicEntry.lookupName(i).orElse(String.valueOf(i))).toList();
			return ConfigSerialization.asJSONString(names);
		}
		return ConfigSerialization.asJSONString(missingTypesInt);
	}

	/**
	 * True whenever any type name was registered, even if that name has already been turned into a
	 * type.
	 */
	@Override
	public boolean needsTranformation() {
		return !dictTypes.isEmpty();
	}

	/**
	 * Registering a name again overwrites its earlier value in the map.
	 */
	@Override
	public void addDictType(String type, T levelReq) {
		if(type==null) return;
		dictTypes.add(type);
		dictTypeMap.put(type, levelReq);
	}

	@Override
	public ITypeDictionaryManager getTypeDictionaryManager() {
		return manager;
	}

	/**
	 * Null clears the manager and leaves any types already set untouched.
	 */
	@Override
	public void setTypeDictionaryManager(ITypeDictionaryManager manager) {
		this.manager = manager;
		if(this.manager!=null) {
			Optional<ITypeDictionary> dict = this.manager.findDictionaryByType(TypeDictionaryManager.extractClassIdent(getExtendedClass()));
			if(dict.isPresent()) {
				ITypeDictionary dic = dict.get();
				invokeTypesFromDict(dic,dictTypes,dictTypeMap);
			}
		}
	}
	
	@Override
	public void resetBitTypeNature() {
		// Do nothing. Default
	}

}
