package com.valtavo.jopt.config.convert.transformation.backwardscompatibility;

import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tools.jackson.databind.DeserializationContext;
import tools.jackson.databind.JavaType;
import tools.jackson.databind.deser.DeserializationProblemHandler;
import tools.jackson.databind.ext.javatime.deser.DurationDeserializer;
import tools.jackson.databind.jsontype.TypeIdResolver;

public class BackwardsCompatibilityErrorHandler extends DeserializationProblemHandler {

	private List<String> seenWarningMessagesMissingTypeId = new ArrayList<String>();
	private static final Logger logger = LogManager.getLogger(BackwardsCompatibilityErrorHandler.class);
	
	@Override
	public Object handleWeirdStringValue(DeserializationContext ctxt, Class<?> targetType, String valueToConvert, String failureMsg) {
		// This code is executed for older jsons. Some of the date values changed from Duration to Instant, however deserialization
		// on the Instant.class field would not work, so we produce a warning and parse it in to a Duration from which we are able to manually
		// get the milliseconds that we aim for.
		if (targetType == Instant.class) {
			// Instant.parse needs an ISO-8601 instant with a zone designator, so values saved
			// without a trailing Z are read as UTC.
			if (!valueToConvert.endsWith("Z")) {
				valueToConvert += "Z";
			}
			
		try {
			// this is an attempt to use the new value first. When it fails, the warning message stated below is logged
			return Instant.parse(valueToConvert);
		} catch (DateTimeParseException err) {
			logger.warn("Consider re-saving json, as deprecated values are found. Transforming unckecked deprecated duration object into instant object. Value to convert: " + valueToConvert);					
			// Falls back to reading the raw token as a Duration and takes its length in
			// milliseconds since the epoch as the instant.
			return Instant.ofEpochMilli((DurationDeserializer.INSTANCE.deserialize(ctxt.getParser(), ctxt)).toMillis());
		}
	}
		
		// Non-Instant targets go back to the default handling.
		return super.handleWeirdStringValue(ctxt, targetType, valueToConvert, failureMsg);
	}
	
	@Override
	public JavaType handleMissingTypeId(DeserializationContext ctxt, JavaType baseType, TypeIdResolver idResolver,
			String failureMsg) {

		// Each distinct message is logged only once per handler instance, so repeated missing type
		// ids do not flood the log. The list grows with every new message.
		if (!seenWarningMessagesMissingTypeId.contains(failureMsg)) {
			logger.warn(failureMsg + " Please consider re-saving your snapshot with this version!");
			seenWarningMessagesMissingTypeId.add(failureMsg);
		}
		
		// Returning the base type lets Jackson go on deserializing without a type id.
		return baseType; 
	}

}
