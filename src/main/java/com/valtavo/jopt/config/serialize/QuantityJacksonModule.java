/*
 * Registers a Jackson serializer and deserializer that write each Quantity as one JSON string and
 * read it back with the same SimpleQuantityFormat. Before writing, asRead replaces finite double
 * or float values with a BigDecimal built from their decimal string, so the text shows the number
 * as it was read. Reading accepts only string tokens; any other token is reported as a wrong-token
 * error.
 */
package com.valtavo.jopt.config.serialize;

import java.math.BigDecimal;

import javax.measure.Quantity;
import javax.measure.format.MeasurementParseException;
import javax.measure.format.QuantityFormat;

import tech.units.indriya.format.SimpleQuantityFormat;
import tech.units.indriya.quantity.Quantities;

import tools.jackson.core.JsonGenerator;
import tools.jackson.core.JsonParser;
import tools.jackson.core.JsonToken;
import tools.jackson.core.Version;
import tools.jackson.databind.DeserializationContext;
import tools.jackson.databind.SerializationContext;
import tools.jackson.databind.deser.std.StdScalarDeserializer;
import tools.jackson.databind.module.SimpleModule;
import tools.jackson.databind.ser.std.StdScalarSerializer;

public class QuantityJacksonModule extends SimpleModule {

	private static final long serialVersionUID = 7601584599518016604L;
	/**
	 * One format instance serves both directions, so text is written and parsed by the same rules.
	 */
	private static final QuantityFormat quantityFormat = SimpleQuantityFormat.getInstance();

	public QuantityJacksonModule() {
		super(
				"UnitJsonSerializationModule"
				, new Version(0, 1, 0, null, QuantityJacksonModule.class.getPackage().getName(), "jackson-module-unitsofmeasure")
		);
		addSerializer(Quantity.class, new QuantityJsonSerializer());
		addDeserializer(Quantity.class, new QuantityJsonDeserializer());
	}

	/**
	 * Replaces finite floating-point values by a BigDecimal built from their
	 * decimal string form, so the written value matches the one read.
	 */
	@SuppressWarnings("unchecked")
	private static <Q extends Quantity<Q>> Quantity<Q> asRead(final Quantity<Q> q) {
		final Number value = q.getValue();
		// For example, the double 0.1 becomes BigDecimal("0.1") rather than its long binary
		// expansion. NaN and infinities fail the finiteness check and are written unchanged, as
		// are all other number types.
		if ((value instanceof Double || value instanceof Float) && Double.isFinite(value.doubleValue())) {
			return (Quantity<Q>) Quantities.getQuantity(
					new BigDecimal(value.toString())
					, q.getUnit()
					, q.getScale()
			);
		} else {
			return q;
		}
	}

	private class QuantityJsonSerializer extends StdScalarSerializer<Quantity> {

		private static final long serialVersionUID = 270159109157892544L;

		QuantityJsonSerializer() {
			super(Quantity.class);
		}

		@Override
		@SuppressWarnings("rawtypes")
		public void serialize(final Quantity value, final JsonGenerator jgen, final SerializationContext provider) {
			// A null quantity is written as JSON null instead of being passed to the format.
			if (value == null) {
				jgen.writeNull();
			} else {
				jgen.writeString(quantityFormat.format(asRead(value)));
			}
		}
	}

	private class QuantityJsonDeserializer extends StdScalarDeserializer<Quantity> {

		private static final long serialVersionUID = -6327531740958676293L;

		QuantityJsonDeserializer() {
			super(Quantity.class);
		}

		@Override
		public Quantity deserialize(final JsonParser jp, final DeserializationContext ctxt)
				throws MeasurementParseException {
			// Only a string token is parsed; a format that cannot read the text throws
			// MeasurementParseException.
			if (jp.currentToken() == JsonToken.VALUE_STRING) {
				return quantityFormat.parse(jp.getString());
			}
			// A JSON number, object or array in place of the quantity string fails here.
			throw ctxt.wrongTokenException(jp, String.class, JsonToken.VALUE_STRING,
					"Expected quantity value in String format");
		}
	}
}
