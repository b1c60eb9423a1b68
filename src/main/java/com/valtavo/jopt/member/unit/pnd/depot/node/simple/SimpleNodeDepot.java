/*
 * Concrete node depot that adds no state of its own to the base depot. Jackson builds it from a
 * depotId through the annotated constructor. The constant type name serves both as the subtype tag
 * and as the typeName property written back out.
 */
package com.valtavo.jopt.member.unit.pnd.depot.node.simple;

import com.valtavo.jopt.member.unit.pnd.depot.node.AbstractNodeDepot;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.pnd.util.LoadDiagnostics;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * A simple node depot: the loads a node requests or supplies.
 */
@JsonTypeName(value = SimpleNodeDepot.TYPE_NAME)
public class SimpleNodeDepot extends AbstractNodeDepot {

	/**
	 * Used as the Jackson subtype name, the schema default and example, and the value typeName
	 * returns, so changing it changes the JSON tag on both read and write.
	 */
	public static final String TYPE_NAME = "SimpleNodeDepot";

	@JsonCreator
	public SimpleNodeDepot(@JsonProperty("depotId") String depotId) {
		super(depotId);
	}

	@Override
	public INodeDepot createEmptyCopy() {
		// Only the depot id is passed on; nothing else of this depot goes into the copy.
		return new SimpleNodeDepot(getDepotId());
	}

	@Override
	@Schema(
		description = "The typeName of the object",
		name = "typeName",
		requiredMode = Schema.RequiredMode.REQUIRED,
		defaultValue = TYPE_NAME,
		example = TYPE_NAME)
	@JsonProperty("typeName")
	public String typeName() {
		return TYPE_NAME;
	}

	@Override
	public String toString() {
		// Text comes from LoadDiagnostics, so log output follows that helper's format rather than
		// a format of this class.
		return LoadDiagnostics.describeNodeDepot(this);
	}
}
