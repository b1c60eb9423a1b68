/*
 * Items exposing an id, a type name and a search index kept out of JSON.
 */
package com.valtavo.jopt.member.unit.pnd;

import com.fasterxml.jackson.annotation.JsonIgnore;

public interface IPNDItem {

	String getId();

	String typeName();

	void setSearchIndex(int searchIndex);

	@JsonIgnore
	int getSearchIndex();

}
