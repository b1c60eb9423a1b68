/*
 * Contract for items that hold type names to be resolved into integer types through a type
 * dictionary manager. These items also render lists of integer types as violation text.
 */
package com.valtavo.jopt.member.unit.condition.autodict;

import com.valtavo.jopt.member.unit.dict.ITypeDictionaryManager;

import java.util.List;
import java.util.Set;

public interface IAutoDict {
	public void addDictType(String type);
	public Set<String> getDictTypes();
	public Class<?> getExtendedClass();
	public void setTypeDictionaryManager(ITypeDictionaryManager manager);
	public String getAsViolationValue(List<Integer> typesInt);
	public boolean needsTranformation();
	public ITypeDictionaryManager getTypeDictionaryManager();
	public void resetBitTypeNature();
}
