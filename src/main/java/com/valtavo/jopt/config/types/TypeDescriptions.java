/*
 * Describes, for the generated OpenAPI schema, the type strings the API accepts. Each nested model
 * carries a schema name and one required "type" property, whose allowableValues lists the accepted
 * strings and whose example is one of them. The models hold no logic.
 */
package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

public class TypeDescriptions {
	
	/**
	 * Private, so only this class can create an instance. The nested models are non-static inner
	 * classes, so outside code cannot create them either.
	 */
	private TypeDescriptions() {
		
	}
	
	@Schema(name="NodeType")
	public class NodeTypeModel {
		@Schema( description = "The type of the Node", 
				name = "type", allowableValues = {"Geo", "Event", "IdleEvent"}, 
				example= "Geo", required = true)
		@JsonProperty("type")
		public String type;
	}
	
	/**
	 * Declares no properties, so the ConstraintType schema lists no allowed type values.
	 */
	@Schema(name="ConstraintType")
	public class ConstraintTypeModel {
		
	}
	
	@Schema(name="ElementConnectionType")
	public class ElementConnectionTypeModel {
		@Schema( description = "The type", 
				name = "type", allowableValues = {"Edge"}, 
				example= "Edge", required = true)
		@JsonProperty("type")
		public String type;
	}
	
	@Schema(name="NodeRelationType")
	public class NodeRelationTypeModel {
		/**
		 * The example must stay one of the allowable values, here "SameVisitor".
		 */
		@Schema( description = "The type", 
				name = "type", allowableValues = {"TimeWindow", "DifferentVisitor", "SameVisitor"}, 
				example= "SameVisitor", required = true)
		@JsonProperty("type")
		public String type;
	}
	
	@Schema(name="QualificationType")
	public class QualificationTypeModel {
		@Schema( description = "The type", 
				name = "type", allowableValues = {"Type", "TypeWithExpertise", "ZoneNumberQualification","UKPostCodeQualification"}, 
				example= "ZoneNumberQualification", required = true)
		@JsonProperty("type")
		public String type;
	}
	
	@Schema(name="ResourceType")
	public class ResourceTypeModel {
		@Schema( description = "The type", 
				name = "type", allowableValues = {"Capacity"}, 
				example= "Capacity", required = true)
		@JsonProperty("type")
		public String type;
	}
	
	/**
	 * Lists "ZoneNumber" alongside "UKPostCode", so keep both when editing the allowed values.
	 */
	@Schema(name="ZoneCodeType")
	public class ZoneCodeTypeModel {
		@Schema( description = "The type", 
				name = "type", allowableValues = {"ZoneNumber", "UKPostCode"}, 
				example= "UKPostCode", required = true)
		@JsonProperty("type")
		public String type;
	}

}
