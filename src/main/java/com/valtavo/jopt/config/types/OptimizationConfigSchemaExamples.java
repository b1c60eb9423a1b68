/*
 * Holds fixed JSON sample texts as public string constants: one license-key document, one node
 * object and an array of node objects. Nothing is computed at run time; each value is a
 * concatenation of string literals, so under Java rules each field is a compile-time constant that
 * is inlined into any class that reads it, and changing a value means recompiling those readers
 * too. The single-node sample and every entry of the node array share one shape, and the array
 * entries differ only in identifier and coordinates.
 */
package com.valtavo.jopt.config.types;

/**
 * Carries only static constants and has no instance state, so reading any field needs no setup or
 * call order.
 */
public class OptimizationConfigSchemaExamples
{
	/**
	 * Private and empty so no instance can be made from outside; every use goes through the static
	 * fields.
	 */
	private OptimizationConfigSchemaExamples()
	{}

	/**
	 * A license-key document with version, identifier, description, contact, a modules array and a
	 * key. The modules array holds two objects, each tagged by a "Module:" field: "Elements" with
	 * a max of 10, and "Date" with creation and due fields. The key value begins with the same
	 * text as the identifier field. Lines end in "\r\n", so a byte-for-byte comparison against
	 * text with plain "\n" endings will not match, although a JSON parser treats both as
	 * whitespace.
	 */
	public final static String KEY_JSON = "{\r\n" + //
			"  \"version\" : \"1.0\",\r\n" + //
			"  \"identifier\" : \"PUBLIC-\",\r\n" + //
			"  \"description\" : \"Key provided to for evaluation purpose from Example Vendor Ltd.\",\r\n" + //
			"  \"contact\" : \"Everybody\",\r\n" + //
			"  \"modules\" : [ {\r\n" + //
			"    \"Module:\" : \"Elements\",\r\n" + //
			"    \"max\" : 10\r\n" + //
			"  }, {\r\n" + //
			"    \"Module:\" : \"Date\",\r\n" + //
			"    \"creation\" : \"2020-05-20\",\r\n" + //
			"    \"due\" : \"2021-05-20\"\r\n" + //
			"  } ],\r\n" + //
			"  \"key\" : \"PUBLIC-<license-key>\"\r\n" + //
			"}";

	/**
	 * One node object. The type object selects "Geo" and nests a latitude/longitude position in
	 * decimal degrees. openingHours lists two windows, each with begin and end as ISO-8601
	 * instants in UTC (the trailing "Z") plus a separate zoneId; each window runs from 07:00 to
	 * 16:00 UTC, nine hours. visitDuration and minVisitDuration are ISO-8601 durations, "PT20M"
	 * being 20 minutes and "PT1S" one second. The text starts at "{" with no leading tabs, but its
	 * inner lines keep the tab indentation, so it is meant to be parsed rather than compared as
	 * formatted text.
	 */
	public final static String NODE_JSON_EXAMPLE = "{\r\n" + //
			"\t\t\t\"id\": \"Aachen\",\r\n" + //
			"\t\t\t\"type\": {\r\n" + //
			"\t\t\t\t\"_\": \"Geo\",\r\n" + //
			"\t\t\t\t\"position\": {\r\n" + //
			"\t\t\t\t\t\"latitude\": 50.775346,\r\n" + //
			"\t\t\t\t\t\"longitude\": 6.083887\r\n" + //
			"\t\t\t\t},\r\n" + //
			"\t\t\t\t\"_\": \"Geo\"\r\n" + //
			"\t\t\t},\r\n" + //
			"\t\t\t\"openingHours\": [{\r\n" + //
			"\t\t\t\t\t\"begin\": \"2020-03-06T07:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"end\": \"2020-03-06T16:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"zoneId\": \"Europe/Berlin\"\r\n" + //
			"\t\t\t\t}, {\r\n" + //
			"\t\t\t\t\t\"begin\": \"2020-03-07T07:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"end\": \"2020-03-07T16:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"zoneId\": \"Europe/Berlin\"\r\n" + //
			"\t\t\t\t}\r\n" + //
			"\t\t\t],\r\n" + //
			"\t\t\t\"visitDuration\": \"PT20M\",\r\n" + //
			"\t\t\t\"priority\": 1,\r\n" + //
			"\t\t\t\"minVisitDuration\": \"PT1S\",\r\n" + //
			"\t\t\t\"isWaitOnEarlyArrivalFirstNode\": false\r\n" + //
			"\t\t}";

	/**
	 * A JSON array of seven node objects in the order Aachen, Oberhausen, Essen, Wuppertal, Koeln,
	 * Heilbronn, Stuttgart. The first entry carries the same fields and values as
	 * NODE_JSON_EXAMPLE, and the other six change only id and position, keeping the same two
	 * opening windows, the 20-minute visit, the one-second minimum visit, priority 1 and the false
	 * flag. For example, the second entry differs from the first only in its id, "Oberhausen", and
	 * its coordinates 51.4667, 6.85. Any change to the shared node shape has to be made in every
	 * entry here and in NODE_JSON_EXAMPLE, or the samples will drift apart.
	 */
	public final static String NODES_JSON_EXAMPLE = "[{\r\n" + //
			"\t\t\t\"id\": \"Aachen\",\r\n" + //
			"\t\t\t\"type\": {\r\n" + //
			"\t\t\t\t\"_\": \"Geo\",\r\n" + //
			"\t\t\t\t\"position\": {\r\n" + //
			"\t\t\t\t\t\"latitude\": 50.775346,\r\n" + //
			"\t\t\t\t\t\"longitude\": 6.083887\r\n" + //
			"\t\t\t\t},\r\n" + //
			"\t\t\t\t\"_\": \"Geo\"\r\n" + //
			"\t\t\t},\r\n" + //
			"\t\t\t\"openingHours\": [{\r\n" + //
			"\t\t\t\t\t\"begin\": \"2020-03-06T07:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"end\": \"2020-03-06T16:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"zoneId\": \"Europe/Berlin\"\r\n" + //
			"\t\t\t\t}, {\r\n" + //
			"\t\t\t\t\t\"begin\": \"2020-03-07T07:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"end\": \"2020-03-07T16:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"zoneId\": \"Europe/Berlin\"\r\n" + //
			"\t\t\t\t}\r\n" + //
			"\t\t\t],\r\n" + //
			"\t\t\t\"visitDuration\": \"PT20M\",\r\n" + //
			"\t\t\t\"priority\": 1,\r\n" + //
			"\t\t\t\"minVisitDuration\": \"PT1S\",\r\n" + //
			"\t\t\t\"isWaitOnEarlyArrivalFirstNode\": false\r\n" + //
			"\t\t}, {\r\n" + //
			"\t\t\t\"id\": \"Oberhausen\",\r\n" + //
			"\t\t\t\"type\": {\r\n" + //
			"\t\t\t\t\"_\": \"Geo\",\r\n" + //
			"\t\t\t\t\"position\": {\r\n" + //
			"\t\t\t\t\t\"latitude\": 51.4667,\r\n" + //
			"\t\t\t\t\t\"longitude\": 6.85\r\n" + //
			"\t\t\t\t},\r\n" + //
			"\t\t\t\t\"_\": \"Geo\"\r\n" + //
			"\t\t\t},\r\n" + //
			"\t\t\t\"openingHours\": [{\r\n" + //
			"\t\t\t\t\t\"begin\": \"2020-03-06T07:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"end\": \"2020-03-06T16:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"zoneId\": \"Europe/Berlin\"\r\n" + //
			"\t\t\t\t}, {\r\n" + //
			"\t\t\t\t\t\"begin\": \"2020-03-07T07:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"end\": \"2020-03-07T16:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"zoneId\": \"Europe/Berlin\"\r\n" + //
			"\t\t\t\t}\r\n" + //
			"\t\t\t],\r\n" + //
			"\t\t\t\"visitDuration\": \"PT20M\",\r\n" + //
			"\t\t\t\"priority\": 1,\r\n" + //
			"\t\t\t\"minVisitDuration\": \"PT1S\",\r\n" + //
			"\t\t\t\"isWaitOnEarlyArrivalFirstNode\": false\r\n" + //
			"\t\t}, {\r\n" + //
			"\t\t\t\"id\": \"Essen\",\r\n" + //
			"\t\t\t\"type\": {\r\n" + //
			"\t\t\t\t\"_\": \"Geo\",\r\n" + //
			"\t\t\t\t\"position\": {\r\n" + //
			"\t\t\t\t\t\"latitude\": 51.45,\r\n" + //
			"\t\t\t\t\t\"longitude\": 7.01667\r\n" + //
			"\t\t\t\t},\r\n" + //
			"\t\t\t\t\"_\": \"Geo\"\r\n" + //
			"\t\t\t},\r\n" + //
			"\t\t\t\"openingHours\": [{\r\n" + //
			"\t\t\t\t\t\"begin\": \"2020-03-06T07:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"end\": \"2020-03-06T16:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"zoneId\": \"Europe/Berlin\"\r\n" + //
			"\t\t\t\t}, {\r\n" + //
			"\t\t\t\t\t\"begin\": \"2020-03-07T07:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"end\": \"2020-03-07T16:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"zoneId\": \"Europe/Berlin\"\r\n" + //
			"\t\t\t\t}\r\n" + //
			"\t\t\t],\r\n" + //
			"\t\t\t\"visitDuration\": \"PT20M\",\r\n" + //
			"\t\t\t\"priority\": 1,\r\n" + //
			"\t\t\t\"minVisitDuration\": \"PT1S\",\r\n" + //
			"\t\t\t\"isWaitOnEarlyArrivalFirstNode\": false\r\n" + //
			"\t\t}, {\r\n" + //
			"\t\t\t\"id\": \"Wuppertal\",\r\n" + //
			"\t\t\t\"type\": {\r\n" + //
			"\t\t\t\t\"_\": \"Geo\",\r\n" + //
			"\t\t\t\t\"position\": {\r\n" + //
			"\t\t\t\t\t\"latitude\": 51.2667,\r\n" + //
			"\t\t\t\t\t\"longitude\": 7.18333\r\n" + //
			"\t\t\t\t},\r\n" + //
			"\t\t\t\t\"_\": \"Geo\"\r\n" + //
			"\t\t\t},\r\n" + //
			"\t\t\t\"openingHours\": [{\r\n" + //
			"\t\t\t\t\t\"begin\": \"2020-03-06T07:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"end\": \"2020-03-06T16:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"zoneId\": \"Europe/Berlin\"\r\n" + //
			"\t\t\t\t}, {\r\n" + //
			"\t\t\t\t\t\"begin\": \"2020-03-07T07:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"end\": \"2020-03-07T16:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"zoneId\": \"Europe/Berlin\"\r\n" + //
			"\t\t\t\t}\r\n" + //
			"\t\t\t],\r\n" + //
			"\t\t\t\"visitDuration\": \"PT20M\",\r\n" + //
			"\t\t\t\"priority\": 1,\r\n" + //
			"\t\t\t\"minVisitDuration\": \"PT1S\",\r\n" + //
			"\t\t\t\"isWaitOnEarlyArrivalFirstNode\": false\r\n" + //
			"\t\t}, {\r\n" + //
			"\t\t\t\"id\": \"Koeln\",\r\n" + //
			"\t\t\t\"type\": {\r\n" + //
			"\t\t\t\t\"_\": \"Geo\",\r\n" + //
			"\t\t\t\t\"position\": {\r\n" + //
			"\t\t\t\t\t\"latitude\": 50.9333,\r\n" + //
			"\t\t\t\t\t\"longitude\": 6.95\r\n" + //
			"\t\t\t\t},\r\n" + //
			"\t\t\t\t\"_\": \"Geo\"\r\n" + //
			"\t\t\t},\r\n" + //
			"\t\t\t\"openingHours\": [{\r\n" + //
			"\t\t\t\t\t\"begin\": \"2020-03-06T07:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"end\": \"2020-03-06T16:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"zoneId\": \"Europe/Berlin\"\r\n" + //
			"\t\t\t\t}, {\r\n" + //
			"\t\t\t\t\t\"begin\": \"2020-03-07T07:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"end\": \"2020-03-07T16:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"zoneId\": \"Europe/Berlin\"\r\n" + //
			"\t\t\t\t}\r\n" + //
			"\t\t\t],\r\n" + //
			"\t\t\t\"visitDuration\": \"PT20M\",\r\n" + //
			"\t\t\t\"priority\": 1,\r\n" + //
			"\t\t\t\"minVisitDuration\": \"PT1S\",\r\n" + //
			"\t\t\t\"isWaitOnEarlyArrivalFirstNode\": false\r\n" + //
			"\t\t}, {\r\n" + //
			"\t\t\t\"id\": \"Heilbronn\",\r\n" + //
			"\t\t\t\"type\": {\r\n" + //
			"\t\t\t\t\"_\": \"Geo\",\r\n" + //
			"\t\t\t\t\"position\": {\r\n" + //
			"\t\t\t\t\t\"latitude\": 49.1403,\r\n" + //
			"\t\t\t\t\t\"longitude\": 9.22\r\n" + //
			"\t\t\t\t},\r\n" + //
			"\t\t\t\t\"_\": \"Geo\"\r\n" + //
			"\t\t\t},\r\n" + //
			"\t\t\t\"openingHours\": [{\r\n" + //
			"\t\t\t\t\t\"begin\": \"2020-03-06T07:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"end\": \"2020-03-06T16:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"zoneId\": \"Europe/Berlin\"\r\n" + //
			"\t\t\t\t}, {\r\n" + //
			"\t\t\t\t\t\"begin\": \"2020-03-07T07:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"end\": \"2020-03-07T16:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"zoneId\": \"Europe/Berlin\"\r\n" + //
			"\t\t\t\t}\r\n" + //
			"\t\t\t],\r\n" + //
			"\t\t\t\"visitDuration\": \"PT20M\",\r\n" + //
			"\t\t\t\"priority\": 1,\r\n" + //
			"\t\t\t\"minVisitDuration\": \"PT1S\",\r\n" + //
			"\t\t\t\"isWaitOnEarlyArrivalFirstNode\": false\r\n" + //
			"\t\t}, {\r\n" + //
			"\t\t\t\"id\": \"Stuttgart\",\r\n" + //
			"\t\t\t\"type\": {\r\n" + //
			"\t\t\t\t\"_\": \"Geo\",\r\n" + //
			"\t\t\t\t\"position\": {\r\n" + //
			"\t\t\t\t\t\"latitude\": 48.7667,\r\n" + //
			"\t\t\t\t\t\"longitude\": 9.18333\r\n" + //
			"\t\t\t\t},\r\n" + //
			"\t\t\t\t\"_\": \"Geo\"\r\n" + //
			"\t\t\t},\r\n" + //
			"\t\t\t\"openingHours\": [{\r\n" + //
			"\t\t\t\t\t\"begin\": \"2020-03-06T07:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"end\": \"2020-03-06T16:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"zoneId\": \"Europe/Berlin\"\r\n" + //
			"\t\t\t\t}, {\r\n" + //
			"\t\t\t\t\t\"begin\": \"2020-03-07T07:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"end\": \"2020-03-07T16:00:00Z\",\r\n" + //
			"\t\t\t\t\t\"zoneId\": \"Europe/Berlin\"\r\n" + //
			"\t\t\t\t}\r\n" + //
			"\t\t\t],\r\n" + //
			"\t\t\t\"visitDuration\": \"PT20M\",\r\n" + //
			"\t\t\t\"priority\": 1,\r\n" + //
			"\t\t\t\"minVisitDuration\": \"PT1S\",\r\n" + //
			"\t\t\t\"isWaitOnEarlyArrivalFirstNode\": false\r\n" + //
			"\t\t}\r\n" + //
			"\t]";

}
