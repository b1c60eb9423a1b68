/*
 * Deserializes a hand-written optimization config with two nodes and one resource. It checks the
 * values read, the defaults filled in, the refusal of bad input and a serialize-then-read round
 * trip. Every case builds its JSON through config, varying only the end of the resource's working
 * hours and the extra resource fields spliced in.
 */
package com.valtavo.jopt.config.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtavo.jopt.config.serialize.ConfigSerialization;
import com.valtavo.jopt.config.serialize.SerializationException;

import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Reads a small optimization config through ConfigSerialization, as the config specs define it.
 */
class OptimizationConfigSerializationTest {

	/**
	 * The opening and working hours share this template and only the end is filled in. Begin stays
	 * 08:00Z, so an end earlier than that gives a working-hours window that ends before it begins.
	 */
	private static final String HOURS = "{\"begin\": \"2020-03-06T08:00:00Z\", \"end\": \"%s\", \"zoneId\": \"Europe/Berlin\"}";

	private static String config(String workingHoursEnd) {
		return config(workingHoursEnd, "");
	}

	/**
	 * resourceFields is inserted right after the resource's type and before its position. A
	 * non-empty value must therefore end with a comma, as each parameter of the round-trip test
	 * does.
	 */
	private static String config(String workingHoursEnd, String resourceFields) {
		String opening = String.format(HOURS, "2020-03-06T17:00:00Z");
		// Only Koeln carries constraints: a hard type constraint, which the resource's
		// qualification with the same type name matches, and a soft zone constraint.
		return "{"
				+ "\"nodes\": ["
				+ "  {\"id\": \"Koeln\", \"type\": {\"typeName\": \"Geo\", \"position\": {\"latitude\": 50.94, \"longitude\": 6.96}},"
				+ "   \"openingHours\": [" + opening + "], \"visitDuration\": \"PT20M\","
				+ "   \"constraints\": [{\"isHard\": true, \"type\": {\"typeName\": \"Type\", \"typeNames\": [\"plumber\"]}},"
				+ "    {\"isHard\": false, \"type\": {\"typeName\": \"ZoneNumberConstraint\", \"zoneCodes\": [{\"zoneNumber\": 3}]}}]},"
				+ "  {\"id\": \"Bonn\", \"type\": {\"typeName\": \"Geo\", \"position\": {\"latitude\": 50.73, \"longitude\": 7.10}},"
				+ "   \"openingHours\": [" + opening + "], \"visitDuration\": \"PT30M\"}"
				+ "],"
				+ "\"resources\": ["
				+ "  {\"id\": \"Jack\", \"type\": {\"typeName\": \"Capacity\"}," + resourceFields
				+ "   \"position\": {\"latitude\": 50.78, \"longitude\": 6.08},"
				+ "   \"workingHours\": [" + String.format(HOURS, workingHoursEnd) + "],"
				+ "   \"maxTime\": \"PT10H\", \"maxDistance\": \"1200 km\","
				+ "   \"qualifications\": [{\"type\": {\"typeName\": \"Type\", \"typeNames\": [\"plumber\"]}}]}"
				+ "]}";
	}

	@Test
	void readsConfigWithSpecDefaults() throws SerializationException {
		OptimizationConfig<CoreConfig> config = ConfigSerialization.deserialize(config("2020-03-06T18:00:00Z"), CoreConfig.class);

		assertEquals(List.of("Koeln", "Bonn"), config.nodes().stream().map(Node::id).toList());
		Node koeln = config.nodesMap().get("Koeln");
		assertEquals("Geo", koeln.type().typeName());
		assertTrue(((GeoNode) koeln.type()).pillarNode().isEmpty());
		// None of the values asserted from here on appear in the JSON, so each one is a default
		// filled in on reading, for example a priority of 1 and a minimum visit of two seconds.
		assertEquals(1, koeln.priority());
		assertTrue(koeln.isWaitOnEarlyArrival());
		assertFalse(koeln.isWaitOnEarlyArrivalFirstNode());
		assertEquals(Duration.ofSeconds(2), koeln.minVisitDuration());
		assertEquals("DEFAULT", koeln.nodeColor().colorId());
		assertFalse(koeln.openingHours().get(0).isPreffered());
		assertEquals(List.of("plumber"), ((TypeConstraint) koeln.constraints().get(0).type()).typeNames());
		// A zone entry without a priority reads as 0, which the conversion turns into the default of 10.
		assertEquals(0, ((ZoneNumberConstraint) koeln.constraints().get(1).type()).zoneCodes().get(0).priority());

		Resource jack = config.resourcesMap().get("Jack");
		assertEquals(1.0, jack.kilometerCost());
		assertEquals(22.0, jack.averageSpeed());
		assertEquals(Duration.ofSeconds(-1), jack.acceptableOvertime());
		assertTrue(jack.workingHours().get(0).isClosedRoute());
		// workingHoursMap is keyed by the begin of each working-hours entry, so the lookup by
		// begin returns the same entry as the list.
		assertEquals(jack.workingHours().get(0), jack.workingHoursMap().get(jack.workingHours().get(0).begin()));
	}

	@Test
	void refusesWorkingHoursEndingBeforeBegin() {
		SerializationException e = assertThrows(SerializationException.class,
				() -> ConfigSerialization.deserialize(config("2020-03-06T07:00:00Z"), CoreConfig.class));

		assertTrue(e.getMessage().contains("'end' of WorkingHours cannot be before 'begin'"), e.getMessage());
	}

	// The JSON writer leaves out values equal to the default its filter names; they must read back as that default.
	@ParameterizedTest
	@ValueSource(strings = {"", "\"isReductionTimeOnlyUsedForDriving\": true,", "\"preWorkDrivingTime\": \"PT0.5S\","})
	void writtenConfigReadsToEqualConfig(String resourceFields) throws SerializationException {
		OptimizationConfig<CoreConfig> config = ConfigSerialization.deserialize(config("2020-03-06T18:00:00Z", resourceFields), CoreConfig.class);

		assertEquals(config, ConfigSerialization.deserialize(ConfigSerialization.serialize(config), CoreConfig.class));
	}

	@Test
	void refusesNodeIdUsedTwice() {
		// Renaming Bonn to Koeln leaves two nodes with one id, which reading refuses with a
		// message naming that id.
		String twice = config("2020-03-06T18:00:00Z").replace("\"id\": \"Bonn\"", "\"id\": \"Koeln\"");

		SerializationException e = assertThrows(SerializationException.class,
				() -> ConfigSerialization.deserialize(twice, CoreConfig.class));

		assertTrue(e.getMessage().contains("Element id Koeln is not unique"), e.getMessage());
	}
}
