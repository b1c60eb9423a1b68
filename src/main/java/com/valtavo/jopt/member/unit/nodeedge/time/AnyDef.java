package com.valtavo.jopt.member.unit.nodeedge.time;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Composite {@link DateDef} that matches when <em>at least one</em> of the contained
 * sub-predicates matches the target date-time (logical OR).
 *
 * <p>Use this when a single attribute bucket covers multiple non-contiguous date
 * patterns, e.g. weekdays OR public holidays.</p>
 *
 * <p>{@code typeName} must be {@code "Any"}.</p>
 */
@Schema(
        name = "AnyDef",
        description = "Composite date predicate that matches when ANY of the contained timeDefs " +
                      "match (logical OR). Each entry in timeDefs can be any concrete DateDef " +
                      "subtype. typeName must be \"Any\"."
)
public class AnyDef implements DateDef {

    @JsonProperty
    @Schema(
            description = "List of date predicates evaluated with OR logic. " +
                          "The containing AnyDef matches if at least one entry matches."
    )
    private final List<DateDef> timeDefs;

    private AnyDef(List<DateDef> timeDefs) {
        this.timeDefs = timeDefs;
    }

    /**
     * Creates an {@code AnyDef} with the given date predicates.
     *
     * @param timeDefs one or more date predicates (logical OR)
     * @return a new {@code AnyDef}
     */
    public static AnyDef of(DateDef... timeDefs) {
        // Arrays.asList wraps the varargs array without copying, so the list is fixed-size and
        // shares the caller's array if one was passed. An empty call yields a list that never
        // matches. A null entry throws when isOn reaches it.
        return new AnyDef(Arrays.asList(timeDefs));
    }

    /**
     * With an empty list anyMatch returns false, so an empty AnyDef never matches. Evaluation
     * stops at the first sub-predicate that matches.
     */
    @Override
    public boolean isOn(LocalDateTime time) {
        // Returns true if any of the contained definitions match the given time.
        return timeDefs.stream().anyMatch(dateDef -> dateDef.isOn(time));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AnyDef anyDef = (AnyDef) o;
        // List equality depends on order, so two AnyDefs holding the same predicates in a
        // different order are not equal.
        return Objects.equals(timeDefs, anyDef.timeDefs);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timeDefs);
    }
}
