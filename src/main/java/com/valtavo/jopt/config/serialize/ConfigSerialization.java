/*
 * Holds one shared Jackson mapper for configs and solutions, plus static helpers that write and
 * read them. The mapper is built once from a JSON factory with fixed stream limits, and it
 * registers the quantity module and the backwards-compatibility deserializer and error handler.
 * Every helper goes through objectMapper(). The serialize methods write configs or solutions to
 * streams or strings, and the deserialize methods read them back. Jackson errors, and config
 * errors on reading, are rethrown as SerializationException.
 */
package com.valtavo.jopt.config.serialize;

import com.valtavo.jopt.config.convert.transformation.backwardscompatibility.BackwardsCompatibilityErrorHandler;
import com.valtavo.jopt.config.convert.transformation.backwardscompatibility.GenericBackwardsCompatibilityDeserializer;
import com.valtavo.jopt.config.types.IllegalConfigException;
import com.valtavo.jopt.config.types.OptimizationConfig;
import com.valtavo.jopt.config.types.Solution;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import tools.jackson.core.JacksonException;
import tools.jackson.core.StreamReadConstraints;
import tools.jackson.core.StreamReadFeature;
import tools.jackson.core.StreamWriteConstraints;
import tools.jackson.core.StreamWriteFeature;
import tools.jackson.core.TokenStreamFactory;
import tools.jackson.core.json.JsonFactory;
import tools.jackson.core.json.JsonWriteFeature;
import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.DeserializationFeature;
import tools.jackson.databind.JavaType;
import tools.jackson.databind.MapperFeature;
import tools.jackson.databind.ObjectMapper;
import tools.jackson.databind.SerializationFeature;
import tools.jackson.databind.cfg.DateTimeFeature;
import tools.jackson.databind.cfg.EnumFeature;
import tools.jackson.databind.cfg.JsonNodeFeature;
import tools.jackson.databind.json.JsonMapper;

public class ConfigSerialization {

	/**
	 * Private so the class is used only through its static members.
	 */
	private ConfigSerialization() {}

	/**
	 * Built once when the class loads. NON_ABSENT leaves nulls and empty Optionals out of the
	 * output, and unknown properties make reading fail. Creators of any visibility are detected,
	 * so private or package-private factory methods annotated for JSON can be used.
	 */
	private static ObjectMapper objectMapper = JsonMapper.builder(jsonFactory())
			.addModule(new QuantityJacksonModule())
			.addModule(GenericBackwardsCompatibilityDeserializer.asModule())
			.addHandler(new BackwardsCompatibilityErrorHandler())
			.configure(DateTimeFeature.WRITE_DATES_AS_TIMESTAMPS, false)
			.changeDefaultPropertyInclusion(value -> JsonInclude.Value.construct(JsonInclude.Include.NON_ABSENT,
					JsonInclude.Include.NON_ABSENT))
			.configure(StreamWriteFeature.AUTO_CLOSE_TARGET, true)
			.configure(MapperFeature.ALLOW_FINAL_FIELDS_AS_MUTATORS, true)
			.configure(MapperFeature.ALLOW_VOID_VALUED_PROPERTIES, false)
			.configure(MapperFeature.DEFAULT_VIEW_INCLUSION, true)
			.configure(MapperFeature.DETECT_PARAMETER_NAMES, true)
			.configure(MapperFeature.FIX_FIELD_NAME_UPPER_CASE_PREFIX, false)
			.configure(MapperFeature.SORT_PROPERTIES_ALPHABETICALLY, false)
			.configure(MapperFeature.USE_GETTERS_AS_SETTERS, true)
			.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, true)
			.configure(SerializationFeature.FAIL_ON_ORDER_MAP_BY_INCOMPARABLE_KEY, true)
			.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, false)
			.configure(DeserializationFeature.FAIL_ON_TRAILING_TOKENS, false)
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, true)
			.configure(DateTimeFeature.ONE_BASED_MONTHS, false)
			.configure(DateTimeFeature.WRITE_DURATIONS_AS_TIMESTAMPS, true)
			.configure(DateTimeFeature.WRITE_UTC_AS_OFFSET, true)
			.configure(EnumFeature.READ_ENUMS_USING_TO_STRING, false)
			.configure(EnumFeature.WRITE_ENUMS_USING_TO_STRING, false)
			.configure(JsonNodeFeature.STRIP_TRAILING_BIGDECIMAL_ZEROES, true)
			.changeDefaultVisibility(checker -> checker.withCreatorVisibility(JsonAutoDetect.Visibility.ANY)
					.withScalarConstructorVisibility(JsonAutoDetect.Visibility.ANY))
			.build();

	/**
	 * Reading is limited to a nesting depth of 1000 and strings of 20,000,000 characters, and
	 * writing to a nesting depth of 1000; input past these limits fails while being read.
	 */
	private static JsonFactory jsonFactory() {
		return JsonFactory.builder()
				.configure(StreamReadFeature.USE_FAST_DOUBLE_PARSER, false)
				.configure(StreamReadFeature.USE_FAST_BIG_NUMBER_PARSER, false)
				.configure(JsonWriteFeature.COMBINE_UNICODE_SURROGATES_IN_UTF8, false)
				.configure(JsonWriteFeature.ESCAPE_FORWARD_SLASHES, false)
				.configure(TokenStreamFactory.Feature.INTERN_PROPERTY_NAMES, true)
				.streamReadConstraints(StreamReadConstraints.builder()
						.maxNestingDepth(1000)
						.maxStringLength(20_000_000)
						.build()
				)
				.streamWriteConstraints(StreamWriteConstraints.builder()
						.maxNestingDepth(1000)
						.build()
				)
				.build();
	}

	/**
	 * Returns the same mapper on every call, so all helpers share its modules and settings.
	 */
	public static ObjectMapper objectMapper() {
		return objectMapper;
	}

	/**
	 * Pretty-prints any object; on a serialization failure it returns a fixed error text instead
	 * of throwing, so callers always get a string back.
	 */
	public static String asJSONString(Object any) {
		try {
			return objectMapper().writerWithDefaultPrettyPrinter()
					.writeValueAsString(any);
		} catch (JacksonException e) {
			return "ERROR - Not JSON serializable";
		}
	}

	/**
	 * Accepts either a single JSON string or a JSON array of strings. For example, "\"a\"" gives
	 * [a] and "[\"a\",\"b\"]" gives [a, b]; any other input yields a one-element list holding an
	 * error text.
	 */
	public static List<String> toList(String json) {
		try {
			return List.of(objectMapper()
					.readValue(json, new TypeReference<String>() {}));
		} catch (JacksonException e) {
			// not a single string, try reading a list of strings
		}

		try {
			return objectMapper()
					.readValue(json, new TypeReference<List<String>>() {});
		} catch (JacksonException e) {
			return List.of("ERROR - Not JSON deserializable");
		}
	}

	/**
	 * AUTO_CLOSE_TARGET is enabled on the mapper, so the given stream is closed once writing ends.
	 */
	public static void serialize(final OutputStream outStream, final Solution solution)
			throws SerializationException {
		try {
			objectMapper().writeValue(outStream, solution);
		} catch (JacksonException e) {
			// Only the Jackson message is carried over; the original exception is not attached as
			// a cause.
			throw new SerializationException("Cannot serialize solution: " + e.getMessage());
		}
	}

	public static void serialize(final OutputStream outStream, final OptimizationConfig<?> config)
			throws SerializationException {
		try {
			objectMapper().writeValue(outStream, config);
		} catch (JacksonException e) {
			throw new SerializationException("Cannot serialize Config: " + e.getMessage());
		}
	}

	/**
	 * Writes into an in-memory buffer, then decodes the bytes as UTF-8, the encoding the mapper
	 * uses for byte output.
	 */
	public static String serialize(final OptimizationConfig<?> config) throws SerializationException {
		final ByteArrayOutputStream stream = new ByteArrayOutputStream();
		serialize(stream, config);
		return new String(stream.toByteArray(), StandardCharsets.UTF_8);
	}

	public static Solution deserializeSolution(final InputStream inStream) throws SerializationException {
		try {
			return objectMapper().readValue(inStream, Solution.class);
		} catch (IllegalConfigException | JacksonException e) {
			throw new SerializationException("Cannot deserialize Solution: " + e.getMessage());
		}
	}

	/**
	 * Builds OptimizationConfig<extClass> as a runtime JavaType, so the extension is read as
	 * extClass; the unchecked cast matches that constructed type.
	 */
	@SuppressWarnings("unchecked")
	public static <E> OptimizationConfig<E> deserialize(final InputStream inStream, final Class<E> extClass)
			throws SerializationException {
		JavaType type = objectMapper().getTypeFactory()
				.constructParametricType(OptimizationConfig.class, extClass);
		try {
			return (OptimizationConfig<E>) objectMapper().readValue(inStream, type);
		} catch (IllegalConfigException | JacksonException e) {
			throw new SerializationException("Cannot deserialize Config: " + e.getMessage());
		}
	}

	public static <E> OptimizationConfig<E> deserialize(final String config, final Class<E> extClass)
			throws SerializationException {
		// Encodes the text as UTF-8 bytes and delegates to the stream variant, so both paths share
		// the same error handling.
		return deserialize(new ByteArrayInputStream(config.getBytes(StandardCharsets.UTF_8)), extClass);
	}
}
