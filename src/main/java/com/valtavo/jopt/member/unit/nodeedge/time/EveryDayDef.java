package com.valtavo.jopt.member.unit.nodeedge.time;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDateTime;

/**
 * {@link DateDef} that matches every date, e.g. for the single bucket of a connection whose
 * values do not depend on the day.
 *
 * <p>{@code typeName} must be {@code "EveryDay"}.</p>
 */
@Schema(
        name = "EveryDayDef",
        description = "Date predicate that matches every date. typeName must be \"EveryDay\"."
)
public final class EveryDayDef implements DateDef {

    /**
     * The constructor is private, so this one instance is the only one the shown code creates.
     */
    private static final EveryDayDef INSTANCE = new EveryDayDef();

    private EveryDayDef() {}

    /**
     * @return the {@code EveryDayDef}; all instances are equal
     */
    public static EveryDayDef of() {
        return INSTANCE;
    }

    @Override
    public boolean isOn(LocalDateTime time) {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        // Equality goes by type alone, so any two instances are equal and agree with hashCode.
        return o instanceof EveryDayDef;
    }

    @Override
    public int hashCode() {
        // One hash for the class, so equal instances always share a hash.
        return EveryDayDef.class.hashCode();
    }
}
