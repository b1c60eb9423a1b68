package com.valtavo.jopt.member.unit.nodeedge.time;

import java.time.LocalDateTime;
import java.util.List;
import java.util.OptionalInt;

/**
 * Maps a {@link LocalDateTime} to the zero-based index of the first matching
 * {@link DateDef} bucket, or empty if no bucket matches.
 */
public final class TimeIndexer {

    private final List<DateDef> timeBuckets;

    /**
     * Constructs a {@code TimeIndexer} for the given bucket list.
     *
     * @param timeBuckets non-empty list of {@link DateDef} predicates
     * @throws IllegalArgumentException if {@code timeBuckets} is null or empty
     */
    public TimeIndexer(List<DateDef> timeBuckets) {
        // Null and empty input are rejected up front, so the lookups never run on an absent list.
        // Individual null entries are not checked.
        if (timeBuckets == null || timeBuckets.isEmpty()) {
            throw new IllegalArgumentException("timeBuckets in TimeIndexer cannot be empty");
        }
        // The list is stored without copying. Later changes by the caller change the indexing
        // results.
        this.timeBuckets = timeBuckets;
    }

    /** Returns the list of time buckets managed by this indexer. */
    public final List<DateDef> timeBuckets() {
        return timeBuckets;
    }

    /**
     * Returns the index of the first bucket equal to the given {@link DateDef},
     * or empty if none is equal.
     *
     * @param bucket the definition to look up (by equality)
     * @return index or empty
     */
    public final OptionalInt getIndex(DateDef bucket) {
        for (int index=0; index<timeBuckets.size(); index++) {
            // Matching uses value equality, so an equal but separate definition still finds its
            // slot. With duplicates, the lowest index wins.
            if (timeBuckets.get(index).equals(bucket)) {
                return OptionalInt.of(index);
            }
        }
        return OptionalInt.empty();
    }

    /**
     * Returns the index of the first bucket that matches {@code dt}.
     *
     * @param dt the date-time to classify
     * @return zero-based bucket index or empty if no bucket matches
     */
    public final OptionalInt getIndex(LocalDateTime dt) {
        for (int index=0; index<timeBuckets.size(); index++) {
            // Buckets may overlap, and the earliest one wins. List order sets the priority, for
            // example a specific holiday placed before weekDays().
            if (timeBuckets.get(index).isOn(dt)) {
                return OptionalInt.of(index);
            }
        }
        return OptionalInt.empty();
    }
}
