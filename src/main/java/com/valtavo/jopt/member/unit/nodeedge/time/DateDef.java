package com.valtavo.jopt.member.unit.nodeedge.time;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDateTime;

/**
 * Sealed-style contract for all calendar-date predicates used in time buckets.
 *
 * <p>Concrete implementations are either <em>point</em> types (match a single
 * calendar position) or <em>range</em> types (match any position within a
 * from–to interval):</p>
 * <ul>
 *   <li>Point: {@link DayDef.Day}, {@link DayDef.DayMonth},
 *       {@link DayDef.DayMonthYear}, {@link DayDef.WeekDay}</li>
 *   <li>Range: {@link RangeDef.Day}, {@link RangeDef.DayMonth},
 *       {@link RangeDef.DayMonthYear}, {@link RangeDef.WeekDay}</li>
 *   <li>Composite: {@link AnyDef} (OR logic)</li>
 * </ul>
 *
 * <p>Each implementation must provide a value-based {@link #equals} and
 * {@link #hashCode()} so that collections of definitions behave correctly.</p>
 */
@Schema(
        name = "DateDef",
        description =
                "Polymorphic date predicate. Use the typeName property to select the concrete subtype. " +
                "Point types (Day, DayMonth, DayMonthYear, WeekDay) match a single date. " +
                "Range types (Range.Day, Range.DayMonth, Range.DayMonthYear, Range.WeekDay) " +
                "match any date within a from–to interval. " +
                "AnyDef combines multiple predicates with OR logic.",
        discriminatorProperty = "typeName",
        discriminatorMapping = {
            @DiscriminatorMapping(value = "Any",            schema = AnyDef.class),
            @DiscriminatorMapping(value = "EveryDay",       schema = EveryDayDef.class),
            @DiscriminatorMapping(value = "Day",            schema = DayDef.Day.class),
            @DiscriminatorMapping(value = "DayMonth",       schema = DayDef.DayMonth.class),
            @DiscriminatorMapping(value = "DayMonthYear",   schema = DayDef.DayMonthYear.class),
            @DiscriminatorMapping(value = "WeekDay",        schema = DayDef.WeekDay.class),
            @DiscriminatorMapping(value = "Range.Day",         schema = RangeDef.Day.class),
            @DiscriminatorMapping(value = "Range.DayMonth",    schema = RangeDef.DayMonth.class),
            @DiscriminatorMapping(value = "Range.DayMonthYear",schema = RangeDef.DayMonthYear.class),
            @DiscriminatorMapping(value = "Range.WeekDay",     schema = RangeDef.WeekDay.class)
        }
)
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "typeName"
)
@JsonSubTypes({
        // These names must stay in step with the Schema discriminator mapping above. Renaming one
        // changes the JSON wire format and breaks reading of data already stored under the old
        // name.
        @JsonSubTypes.Type(value = AnyDef.class,               name = "Any"),
        @JsonSubTypes.Type(value = EveryDayDef.class,          name = "EveryDay"),
        @JsonSubTypes.Type(value = DayDef.Day.class,           name = "Day"),
        @JsonSubTypes.Type(value = DayDef.DayMonth.class,      name = "DayMonth"),
        @JsonSubTypes.Type(value = DayDef.DayMonthYear.class,  name = "DayMonthYear"),
        @JsonSubTypes.Type(value = DayDef.WeekDay.class,       name = "WeekDay"),
        @JsonSubTypes.Type(value = RangeDef.Day.class,         name = "Range.Day"),
        @JsonSubTypes.Type(value = RangeDef.DayMonth.class,    name = "Range.DayMonth"),
        @JsonSubTypes.Type(value = RangeDef.DayMonthYear.class,name = "Range.DayMonthYear"),
        @JsonSubTypes.Type(value = RangeDef.WeekDay.class,     name = "Range.WeekDay")
})
public interface DateDef {

    /**
     * Tests whether this definition matches the given date-time.
     *
     * @param time the date-time to test
     * @return {@code true} if this definition is satisfied by {@code time}
     */
    boolean isOn(LocalDateTime time);

    /** Subclasses <strong>must</strong> implement value-based equality. */
    @Override
    boolean equals(Object obj);

    /** Subclasses <strong>must</strong> implement {@link #equals} and {@code hashCode()} consistently. */
    @Override
    int hashCode();
}
