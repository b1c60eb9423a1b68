/*
 * Reads an example config to which an extension holding a licence text and a creator has been
 * added. It checks that reading keeps both values and that the licence is only checked when a run
 * is started. The config is edited as a Jackson tree and written back to UTF-8 bytes, so it
 * reaches JsonCloudOptimizationIO as an ordinary stream.
 */
package com.valtavo.jopt.config.json.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtavo.jopt.config.json.framework.IJSONOptimization;
import com.valtavo.jopt.config.serialize.ConfigSerialization;
import com.valtavo.jopt.framework.exception.caught.InvalidLicenceException;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.node.ObjectNode;

class JsonCloudOptimizationIOTest {

	@Test
	void licenceOfTheExtensionIsCheckedOnRun() throws Exception {
		ObjectNode config = (ObjectNode) ConfigSerialization.objectMapper().readTree(
				getClass().getResourceAsStream("/test-input/config-four-nodes-two-resources.json"));
		ObjectNode extension = config.putObject("extension");
		extension.putObject("keySetting").put("jsonLicense", "no licence");
		extension.putObject("creatorSetting").put("creator", "configio");

		IJSONOptimization opti = new JsonCloudOptimizationIO().read(new ByteArrayInputStream(
				config.toString().getBytes(StandardCharsets.UTF_8)));

		assertEquals("no licence", opti.getJSONConfig().get().keySetting().get().jsonLicense());
		assertEquals(Optional.of("configio"), opti.getOptimizationCreator());
		// The licence text is not JSON, so startRunAsync throws, with a message naming
		// MALFORMED_JSON.
		InvalidLicenceException refused = assertThrows(InvalidLicenceException.class, opti::startRunAsync);
		assertTrue(refused.getMessage().contains("MALFORMED_JSON"), refused.getMessage());
	}
}
