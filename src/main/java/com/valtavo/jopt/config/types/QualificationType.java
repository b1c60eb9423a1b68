/*
 * Empty marker interface that Jackson reads polymorphically: the "typeName" property picks one of
 * six implementing classes. The Swagger annotation repeats the same name-to-class mapping, so the
 * published schema matches what Jackson accepts. Qualification stores one of these values as its
 * required type.
 */
package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

/**
 * EXISTING_PROPERTY makes Jackson read typeName to choose the subtype but not write a type id when
 * serializing. Output therefore carries typeName only if the subtype serializes such a property as
 * an ordinary field.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "typeName")
@JsonSubTypes({
    // These names must stay identical to the discriminatorMapping values below. For example,
    // "typeName": "BitType" yields BitTypeQualification. Two names keep the "Qualification"
    // suffix, so they must be matched exactly as written.
    @JsonSubTypes.Type(value = TypeQualification.class, name = "Type"),
    @JsonSubTypes.Type(value = TypeWithExpertiseQualification.class, name = "TypeWithExpertise"),
    @JsonSubTypes.Type(value = ZoneNumberQualification.class, name = "ZoneNumberQualification"),
    @JsonSubTypes.Type(value = UKPostCodeQualification.class, name = "UKPostCodeQualification"),
    @JsonSubTypes.Type(value = BitTypeQualification.class, name = "BitType"),
    @JsonSubTypes.Type(value = BitTypeWithExpertiseQualification.class, name = "BitTypeWithExpertise")
})
@Schema(
    description = "A resource-side qualification that declares what skills, territories, or capabilities a resource offers. Matched against node-level constraints during optimization. Subtypes include type-based qualifications (with optional expertise levels), zone number and UK post code qualifications, and high-performance bitset-based type qualifications (with optional expertise).",
    discriminatorProperty = "typeName",
    discriminatorMapping = {
        @DiscriminatorMapping(
            value = "Type", schema = TypeQualification.class),
        @DiscriminatorMapping(
            value = "TypeWithExpertise", schema = TypeWithExpertiseQualification.class),
        @DiscriminatorMapping(
            value = "ZoneNumberQualification", schema = ZoneNumberQualification.class),
        @DiscriminatorMapping(
            value = "UKPostCodeQualification", schema = UKPostCodeQualification.class),
        @DiscriminatorMapping(
            value = "BitType", schema = BitTypeQualification.class),
        @DiscriminatorMapping(
            value = "BitTypeWithExpertise", schema = BitTypeWithExpertiseQualification.class)
    }, oneOf = {
        TypeQualification.class,
        TypeWithExpertiseQualification.class,
        ZoneNumberQualification.class,
        UKPostCodeQualification.class,
        BitTypeQualification.class,
        BitTypeWithExpertiseQualification.class
    }
)
public interface QualificationType
{
}
