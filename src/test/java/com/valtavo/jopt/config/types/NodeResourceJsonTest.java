package com.valtavo.jopt.config.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.valtavo.jopt.config.serialize.ConfigSerialization;

import java.time.Duration;
import java.util.Optional;

import javax.measure.MetricPrefix;

import org.junit.jupiter.api.Test;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

import tools.jackson.databind.ObjectMapper;

/**
 * Node and Resource (stitched from split pieces) read back through their Json holder,
 * fromJson and the staged builder what their accessors wrote.
 */
class NodeResourceJsonTest {

	private final ObjectMapper mapper = ConfigSerialization.objectMapper();

	@Test
	void nodeJsonRoundTrip() {
		Node node = Node.builder()
				.id("n1")
				.type(EventNode.of())
				.visitDuration(Duration.ofMinutes(20))
				.priority(4)
				.isWorkNode(false)
				.addLoad(2.5)
				.build();

		Node read = mapper.readValue(mapper.writeValueAsString(node), Node.class);

		assertEquals(node, read);
		assertFalse(read.isWorkNode());
	}

	@Test
	void resourceJsonRoundTrip() {
		Resource resource = Resource.builder()
				.id("r1")
				.type(CapacityResource.builder().build())
				.position(Position.of(50.0, 8.0, Optional.empty(), Optional.empty(), Optional.empty()))
				.maxTime(Duration.ofHours(8))
				.maxDistance(Quantities.getQuantity(100.0, MetricPrefix.KILO(Units.METRE)))
				.hourCost(2.0)
				.build();

		Resource read = mapper.readValue(mapper.writeValueAsString(resource), Resource.class);

		assertEquals(resource, read);
	}
}
