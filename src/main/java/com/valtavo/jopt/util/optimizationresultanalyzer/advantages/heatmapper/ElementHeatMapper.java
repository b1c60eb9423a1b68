package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.heatmapper;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.node.INode;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that spread route occupancy and duty-hour availability over fixed-length time
 * buckets, keyed by bucket start, so used and available time can be compared bucket by bucket.
 */
public final class ElementHeatMapper {

    private ElementHeatMapper() {
        // Klasse nur für Logik / Konstanten
    }

    /**
     * Rundet einen Zeitpunkt auf den Beginn des zugehörigen Buckets ab.
     *
     * <p>
     * Beispiel: dateTime = Anfang vom 14.03.2030, 14:35 bucketSize = 1 Stunde =>
     * Ergebnis = In Fkt. am 14.03.2030, 14:00
     * </p>
     *
     * @param dateTime
     *            Zeitpunkt, der in einen Bucket eingeordnet werden soll
     * @param bucketSize
     *            Länge eines Zeitbuckets, z. B. Duration.ofHours(1) für
     *            Stundenbuckets
     * @return ZonedDateTime, der exakt dem Beginn des Buckets entspricht, inklusive
     *         Start der Bucket und Zonenangabe in welchem der Zeitpunkt liegt
     */
    private static ZonedDateTime truncateToBucket(ZonedDateTime dateTime, Duration bucketSize) {
        // bucketSize must be at least one millisecond; a zero or sub-millisecond Duration gives 0
        // here and the division below throws ArithmeticException.
        long bucketMillis = bucketSize.toMillis();

        // Buckets are aligned to the epoch in UTC, not to local midnight: with one-hour buckets,
        // 14:35 becomes 14:00, but a bucket size that does not divide the zone offset yields local
        // bucket starts like 01:30. Integer division truncates toward zero, so times before 1970
        // would round up instead of down.
        return Instant.ofEpochMilli((dateTime.toInstant().toEpochMilli() / bucketMillis) * bucketMillis)
                .atZone(dateTime.getZone());
    }

    /**
     * Erzeugt eine Heatmap für die Besetzungszeit eines Einsatzmittels.
     *
     * <p>
     * Die Besetzungszeit umfasst alle Zeiten, in denen die Route für das
     * Einsatzmittel "besetzt" ist, also z. B.:
     * <ul>
     * <li>Reise- und Transitionszeiten zwischen Knoten</li>
     * <li>Wartezeiten (Idle)</li>
     * <li>Servicezeiten an Knoten (optional: hier inkludiert)</li>
     * <li>Transit-Loop / Terminierung bis zum Ende der Route</li>
     * </ul>
     * </p>
     *
     * <p>
     * Diese Heatmap bildet die <b>verbrauchte Ressourcenzeit</b>
     * in Zeitbuckets über den gesamten Planungszeitraum ab und ist damit direkt
     * mit der Kapazitäts-Heatmap vergleichbar.
     * </p>
     *
     * @param routesOfVehicle
     *            Liste aller (bereits optimierten) Routen für das Einsatzmittel.
     *            In der Praxis sind dies i. d. R. tagesweise aufgeteilte Routen.
     * @param bucketSize
     *            Länge eines Zeitbuckets
     *
     * @return Map von Bucket-Startzeit (ZonedDateTime) zu der verbrauchten
     *         Zeit in diesem Bucket (als Duration)
     */
    public static Map<ZonedDateTime, Duration> buildBucketedVisitDurationHeatMapFromExecutedRoutes(
            List<ILogicEntityRoute> routesOfVehicle, Duration bucketSize) {

        // LinkedHashMap keeps buckets in first-seen order; since routes are not sorted here, the
        // key order is not guaranteed chronological.
        Map<ZonedDateTime, Duration> heatMap = new LinkedHashMap<>();

        // Betrachte alle Routen des Fahrzeugs (i. d. R. pro Tag eine Route)
        for (ILogicEntityRoute route : routesOfVehicle) {

            // Sorting by arrival lets the last element in this list be treated as the final stop
            // that receives the termination transit time.
            List<ILogicRouteElementDetailItem> elements =
                    route.getRouteElementsDetailController().getAsSortedListByArrival();
            
            // Die Zone wird aus der aktuellen Dienstzeit der Ressource genommen
            IDutyHours dutyHour = route.getCurrentVisitingResource()
            	    .getDutyHours()
            	    .get(route.getCurrentVisitingResourceWorkingHoursIndex());
            
            // ZoneId der Schicht sollte überall die selbe sein...
            
            for (int idx = 0; idx < elements.size(); idx++) {
            	// Elements are processed independently; overlapping occupancy of consecutive
            	// elements is summed, not merged, so a bucket can exceed its own length.
            	ILogicRouteElementDetailItem element = elements.get(idx);

                // Leerfahrten ignorieren, da es um Kapazitätsnutzung geht
                if (!(element.getElement() instanceof INode)) {
                    // A skipped non-node element still counts for idx, so if the last element is
                    // not a node, no element receives the termination transit time.
                    continue;
                }

                // Times are epoch milliseconds; transit and idle are durations in milliseconds,
                // subtracted below to move the start back.
                long arrival = element.getArrivalTime();
                long departure = element.getDepartureTime();
                long transit = element.getTransitionTime();
                long idle = element.isUnlocatedIdleTime() ? element.getIdleTime() : 0L;

                // Unplausible oder noch nicht initialisierte Elemente überspringen
                if (arrival <= 0L || departure <= 0L || departure < arrival) {
                    // Zero or negative timestamps mark unset values; such elements contribute
                    // nothing rather than producing buckets near 1970.
                    continue;
                }

                // Start der Besetzung: Beginn der Transition, also vor der tatsächlichen Fahrzeit
                // und ggf. vor der Wartezeit
                long occupancyStart = arrival - transit - idle;

                // Ende der Besetzung: normalerweise departure, zzgl. evtl. restlicher Terminierungszeit
                long occupancyEnd = departure;

                // "Letztes" Segment einer Route bis zur Terminierung (Transit-Loop)
                // gehört ebenfalls zur Besetzungszeit des Einsatzmittels
                if (idx == elements.size() - 1) {
                    // Only the final element is extended, so the return trip is counted once per
                    // route. For example, departure at 16:00 plus 30 minutes termination transit
                    // ends occupancy at 16:30.
                    occupancyEnd += route.getJoinedDetailController().getTerminationTransitTime();
                }

                // Wandle die Millisekunden in ZonedDateTime um, in der Zone der Dienstzeit.
                // Die Zone wird nur transportiert
                ZoneId zoneId = dutyHour.getTimeWindow().getZoneId();
                ZonedDateTime startZdt = Instant.ofEpochMilli(occupancyStart).atZone(zoneId);
                ZonedDateTime endZdt   = Instant.ofEpochMilli(occupancyEnd).atZone(zoneId);

                // Verteile die Besetzungszeit auf ein oder mehrere Buckets
                ZonedDateTime cursor = truncateToBucket(startZdt, bucketSize);

                // The end bucket is still visited when endZdt falls exactly on its start; the
                // overlap check below then drops it as zero-length.
                while (!cursor.isAfter(endZdt)) {

                    ZonedDateTime bucketStart = cursor;
                    // plus on ZonedDateTime adds exact elapsed time for a Duration, so buckets
                    // stay the same length across DST changes.
                    ZonedDateTime bucketEnd = bucketStart.plus(bucketSize);

                    // Überschneidung des Besetzungsintervalls mit aktuellem Bucket berechnen
                    ZonedDateTime overlapStart = startZdt.isAfter(bucketStart) ? startZdt : bucketStart;
                    ZonedDateTime overlapEnd   = endZdt.isBefore(bucketEnd)   ? endZdt   : bucketEnd;

                    // Empty overlaps are not stored, so buckets with no occupancy are absent from
                    // the map rather than mapped to zero.
                    if (overlapEnd.isAfter(overlapStart)) {
                        Duration occupied = Duration.between(overlapStart, overlapEnd);
                        // Adds to any existing bucket value, so several elements and routes
                        // accumulate in the same bucket.
                        heatMap.merge(bucketStart, occupied, Duration::plus);
                    }

                    // Nächster Bucket
                    cursor = cursor.plus(bucketSize);
                }
            }
        }

        return heatMap;
    }

    /**
     * Vergleicht die genutzte Zeit (Used) eines Fahrzeugs in jedem Bucket
     * mit der verfügbaren Zeit (Available) desselben Buckets. Falls die genutzte
     * Zeit die verfügbare Zeit übersteigt, wird ein Overflow-Wert berechnet.
     *
     * Diese Methode liefert eine Map von Bucket → Duration der zu hohen (overflow)
     * Nutzung. Es handelt sich nicht um die gesamte Nutzungszeit, sondern nur um
     * den Anteil, der über die verfügbare Ressourcenlast hinausgeht.
     *
     * @param usedTime      Map der tatsächlich verbrauchten Zeit pro Zeit-Bucket
     * @param availableTime Map der verfügbaren Ressourcenzeit pro Zeit-Bucket
     * @return Map von Bucket-Startzeit → Overflow Duration (nur wenn used > available)
     */
    public static Map<ZonedDateTime, Duration> findOverloadedBucketsByDuration(Map<ZonedDateTime, Duration> usedTime,
    																		   Map<ZonedDateTime, Duration> availableTime) {

        // Only buckets present in usedTime are examined; buckets that only have capacity never
        // appear in the result.
        Map<ZonedDateTime, Duration> overflow = new LinkedHashMap<>();

        // Vergleich von genutzter Zeit und verfügbarer Zeit für jeden Bucket
        for (Map.Entry<ZonedDateTime, Duration> entry : usedTime.entrySet()) {
            ZonedDateTime bucketStart = entry.getKey();
            Duration used = entry.getValue();
            // A used bucket without capacity counts as fully overflowing. For example, 40 minutes
            // used against a missing entry gives 40 minutes overflow.
            Duration available = availableTime.getOrDefault(bucketStart, Duration.ZERO);

            // Wenn die genutzte Zeit größer als die verfügbare Zeit ist ...
            if (used.compareTo(available) > 0) {
                // ... dann berechnet man den Overflow, d. h. wie viel über die Kapazität hinaus genutzt wurde
                overflow.put(bucketStart, used.minus(available));
            }
            // Hinweis: Wenn used <= available, ist kein Overflow vorhanden und der Bucket wird **nicht** aufgeführt
        }

        // Ergebnis enthält nur Buckets, bei denen eine Überlast vorhanden ist
        return overflow;
    }
    
    /**
     * Erzeugt eine aufgeschlüsselte Heatmap der Besetzungszeit
     * eines Fahrzeugs pro Zeit-Bucket und Route.
     *
     * Für jedes Zeit-Bucket wird eine Map von Routen-Identifiern
     * auf die Dauer der Besetzung innerhalb dieses Buckets geliefert.
     *
     * Diese Darstellung ermöglicht eine detaillierte Analyse,
     * welche Route zu einer hohen Kapazitätsnutzung
     * innerhalb eines bestimmten Zeitfensters beiträgt.
     *
     * @param routesOfVehicle Liste der Routen eines Fahrzeugs (z. B. pro Tag)
     * @param bucketSize      Länge eines Zeit-Buckets (z. B. Duration.ofHours(1))
     * @return Map von Bucket-Startzeit (ZonedDateTime) zu einer Map von
     *         Routen-Identifier => verbrauchte Zeit im Bucket
     */
    public static Map<ZonedDateTime, Map<String, Duration>> buildDetailedBucketedVisitDurationHeatMapFromExecutedRoutes(
    								List<ILogicEntityRoute> routesOfVehicle, Duration bucketSize) {

        // Same occupancy logic as the aggregate heat map, but values are split per route resource
        // identifier inside each bucket.
        Map<ZonedDateTime, Map<String, Duration>> heatMap = new LinkedHashMap<>();

        // Iteration über alle Routen des Einsatzmittels, jede Route identifiziert durch uniqueRouteResourceIdent
        for (ILogicEntityRoute route : routesOfVehicle) {

            // Routes sharing the same identifier are merged into one entry per bucket.
            String vehicleIdent = route.getUniqueRouteResourceIdent();
            List<ILogicRouteElementDetailItem> elements = route.getRouteElementsDetailController().getAsSortedListByArrival();
            
            // Die Zone wird aus der aktuellen Dienstzeit der Ressource genommen
            IDutyHours dutyHour = route.getCurrentVisitingResource()
            	    .getDutyHours()
            	    .get(route.getCurrentVisitingResourceWorkingHoursIndex());
            
            // The zone is read once per route, so all elements of a route are converted in its
            // duty-hour zone.
            ZoneId zoneId = dutyHour.getTimeWindow().getZoneId();

            for (int idx = 0; idx < elements.size(); idx++) {

            	ILogicRouteElementDetailItem element = elements.get(idx);

                // Leerfahrten ignorieren
                if (!(element.getElement() instanceof INode)) {
                    continue;
                }

                long arrival = element.getArrivalTime();
                long departure = element.getDepartureTime();
                long transit = element.getTransitionTime();
                long idle = element.isUnlocatedIdleTime() ? element.getIdleTime() : 0L;

                // Unplausible oder nicht initialisierte Elemente überspringen
                if (arrival <= 0L || departure <= 0L || departure < arrival) {
                    continue;
                }

                // Start der Besetzung: Beginn der Transition
                long occupancyStart = arrival - transit - idle;

                // Ende der Besetzung: departure, inkl. Terminierungstransit für letztes Element
                long occupancyEnd = departure;
                // Uses idx as in the aggregate method, so a trailing non-node element also
                // suppresses the termination transit here.
                if (idx == elements.size() - 1) {
                    occupancyEnd += route.getJoinedDetailController().getTerminationTransitTime();
                }

                // Konvertierung der Millisekunden in ZonedDateTime und entsprechend der Zone ID
                ZonedDateTime startZdt = Instant.ofEpochMilli(occupancyStart).atZone(zoneId);
                ZonedDateTime endZdt   = Instant.ofEpochMilli(occupancyEnd).atZone(zoneId);

                // Verteilen der Besetzungszeit auf alle überlappenden Buckets
                ZonedDateTime cursor = truncateToBucket(startZdt, bucketSize);

                // Inclusive end check, matching the other bucket loops so results can be combined
                // by key.
                while (!cursor.isAfter(endZdt)) {
                	
                    ZonedDateTime bucketStart = cursor;
                    ZonedDateTime bucketEnd = bucketStart.plus(bucketSize);

                    // Berechnung der Überschneidung zwischen Belegungsintervall und Bucket-Intervall
                    ZonedDateTime overlapStart = startZdt.isAfter(bucketStart) ? startZdt : bucketStart;
                    ZonedDateTime overlapEnd = endZdt.isBefore(bucketEnd) ? endZdt : bucketEnd;

                    if (overlapEnd.isAfter(overlapStart)) {
                        Duration occupied = Duration.between(overlapStart, overlapEnd);

                        // Speicherung der anteiligen Belegungszeit für diesen Bucket und dieses Fahrzeug
                        heatMap
                            .computeIfAbsent(bucketStart, t -> new LinkedHashMap<>())
                            .merge(vehicleIdent, occupied, Duration::plus);
                    }

                    // Weiterschreiten zum nächsten Bucket
                    cursor = cursor.plus(bucketSize);
                }
            }
        }

        // Buckets with no positive overlap are absent; inner maps exist only for buckets with at
        // least one entry.
        return heatMap;
    }
    
    /**
     * Führt eine vollständige Bucket-Analyse
     * der durchgeführten Optimierungs-Routen durch. 
     * 
     * Diese Methode kombiniert die detaillierte Nutzungs-Heatmap 
     * (welches Fahrzeug wann wie viel Zeit verbraucht hat), die verfügbaren 
     * Kapazitätsfenster der Fahrzeuge sowie die daraus resultierenden Überlasten.
     * 
     * Dabei werden alle relevanten Daten in einem DTO (HeatMapperMatchResult) 
     * zusammengefasst.
     *
     * @param routesOfVehicle Liste der Routen eines Fahrzeugs
     * @param bucketSize Größe der Zeit-Buckets (z. B. Duration.ofHours(1))
     * @return HeatMapperMatchResult mit allen relevanten Analyseinformationen
     */
    public static HeatMapperMatchResult analyzeExecutedRoutes(List<ILogicEntityRoute> routesOfVehicle,
    														  Duration bucketSize) {
    	
        // 1 Erzeuge eine detaillierte Heatmap:
        // Map[Bucket-Startzeit][Fahrzeug-ID] => Anteilige Fahrzeug-Zeit
        Map<ZonedDateTime, Map<String, Duration>> routeTimePerBucket =
                buildDetailedBucketedVisitDurationHeatMapFromExecutedRoutes(routesOfVehicle, bucketSize);

        // 2 Berechne die gesamte verbrauchte Zeit pro Bucket 
        // => Map[Bucket-Startzeit] => gesamte Nutzungszeit aller Fahrzeuge im Bucket
        Map<ZonedDateTime, Duration> usedTimePerBucket = new LinkedHashMap<>();
        // Sums each bucket's per-route values into total used time, matching what the aggregate
        // occupancy method would produce for the same routes.
        for (Map.Entry<ZonedDateTime, Map<String, Duration>> entry : routeTimePerBucket.entrySet()) {
            // reduce starting at Duration.ZERO keeps the total at zero even if an inner map were
            // empty.
            Duration total = entry.getValue().values().stream()
                    .reduce(Duration.ZERO, Duration::plus);
            usedTimePerBucket.put(entry.getKey(), total);
        }

        // 3 Berechne verfügbares Ressourcenfenster pro Bucket (gesamt)
        Map<ZonedDateTime, Duration> availableCapacityPerBucket =
                buildBucketedResourceDurationMapFromRoutes(routesOfVehicle, bucketSize);

        // 4 Identifiziere Overload-Buckets
        // => Map[Bucket-Startzeit] => Overflow Duration (Used minus Available)
        Map<ZonedDateTime, Duration> overflowPerBucket =
                findOverloadedBucketsByDuration(usedTimePerBucket, availableCapacityPerBucket);

        // 5 Berechne die verfügbare Zeit je Fahrzeug und Bucket (routenbasiert)
        // => Map[Bucket-Startzeit][Fahrzeug-ID] => Verfügbare Zeit
        Map<ZonedDateTime, Map<String, Duration>> routeAvailableTimePerBucket =
                buildRouteAvailableTimePerBucketFromExecutedRoutes(routesOfVehicle, bucketSize);

        // 6 Alle Ergebnisse im DTO zusammenfassen
        return HeatMapperMatchResult.builder()
            .bucketSize(bucketSize)
            .putAllUsedTimePerBucket(usedTimePerBucket)
            .putAllAvailableTimePerBucket(availableCapacityPerBucket)
            .putAllOverflowPerBucket(overflowPerBucket)
            .putAllRouteTimePerBucket(routeTimePerBucket)
            .putAllRouteAvailableTimePerBucket(routeAvailableTimePerBucket)
            .build();
    }
    
    /**
     * Erzeugt eine Heatmap der pro Fahrzeug verfügbaren Ressourcenzeit 
     * (DutyHours / Arbeitszeitfenster) innerhalb von Zeit-Buckets. 
     * In Kombination mit den recorded used Times wird eine Relation vom verfügbarem 
     * Fahrzeug und zugewiesener Last hervorgeben...
     *
     * <p>Diese Methode verwendet direkt die <b>DutyHours des Fahrzeugs
     * aus der ILogicEntityRoute</b>, d. h. die Arbeitszeiten, die im Datenmodell
     * des IPlanningResource gespeichert sind, <b>nicht Buckets oder nur Routen</b>.</p>
     *
     * @param routesOfVehicle Liste der Routen (z. B. Tagesrouten) eines Einsatzmittels
     * @param bucketSize Länge eines Zeitbuckets (z. B. 1 Stunde)
     * @return Map von Bucket-Startzeit (ZonedDateTime) zu einer Map von Fahrzeug => verfügbare Zeit
     *         im Bucket (anteilig, falls DutyHours über mehrere Buckets gehen)
     */
    public static Map<ZonedDateTime, Map<String, Duration>> buildRouteAvailableTimePerBucketFromExecutedRoutes(
            																List<ILogicEntityRoute> routesOfVehicle, Duration bucketSize) {

        // Available time per route identifier; buckets outside every duty-hour window are absent,
        // not zero.
        Map<ZonedDateTime, Map<String, Duration>> heatMap = new LinkedHashMap<>();

        // Iteration über alle Routen des Fahrzeugs
        for (ILogicEntityRoute route : routesOfVehicle) {
        	
            // Multiple routes with the same identifier add up their duty-hour windows in a shared
            // bucket.
            String vehicleIdent = route.getUniqueRouteResourceIdent();
            
            // Aktuelle Dienstzeit der Ressource
            IDutyHours dutyHour = route.getCurrentVisitingResource()
            	    .getDutyHours()
            	    .get(route.getCurrentVisitingResourceWorkingHoursIndex());

            // Hole die DutyHours direkt aus der Route
            TimeWindow timeWindow = dutyHour.getTimeWindow();
            
            // Konvertierung der Millisekunden in ZonedDateTime und entsprechend der Zone ID
            ZoneId zoneId = timeWindow.getZoneId();
            // Only the duty-hour window at the route's current working-hours index is used, one
            // window per route.
            ZonedDateTime startZdt = Instant.ofEpochMilli(timeWindow.getHoursBeginInMillis()).atZone(zoneId);
            // If the end is before the start, the loop below still visits the start bucket, but no
            // positive overlap is found and nothing is stored.
            ZonedDateTime endZdt   = Instant.ofEpochMilli(timeWindow.getHoursEndInMillis()).atZone(zoneId);

            ZonedDateTime cursor = truncateToBucket(startZdt, bucketSize);

            // Walks every bucket from the aligned start through the bucket containing the window
            // end.
            while (!cursor.isAfter(endZdt)) {
            	
                ZonedDateTime bucketStart = cursor;
                ZonedDateTime bucketEnd = bucketStart.plus(bucketSize);

                // Berechnung der Überschneidung zwischen Arbeitszeitfenster und Bucket-Intervall
                ZonedDateTime overlapStart = startZdt.isAfter(bucketStart) ? startZdt : bucketStart;
                ZonedDateTime overlapEnd   = endZdt.isBefore(bucketEnd) ? endZdt : bucketEnd;

                if (overlapEnd.isAfter(overlapStart)) {
                    Duration occupied = Duration.between(overlapStart, overlapEnd);

                    // Speicherung der anteiligen verfügbaren Zeit für diesen Bucket und dieses Fahrzeug
                    heatMap
                        .computeIfAbsent(bucketStart, t -> new LinkedHashMap<>())
                        .merge(vehicleIdent, occupied, Duration::plus);
                }

                // Weiterschreiten zum nächsten Bucket
                cursor = cursor.plus(bucketSize);
            }
        }

        return heatMap;
    }

    
    /**
     * Erzeugt eine Heatmap der verfügbaren Ressourcenzeit (DutyHours / Arbeitszeitfenster)
     * in Zeit-Buckets.
     *
     * <p>Diese Methode verwendet direkt die <b>DutyHours der ILogicEntityResource
     * aus der ILogicEntityRoute</b>, d. h. die Arbeitszeiten, die im Datenmodell
     * des IPlanningResource gespeichert sind, <b>nicht Routen</b>.</p>
     *
     * @param routesOfVehicle Liste der Routen (z. B. Tagesrouten) eines Einsatzmittels
     * @param bucketSize Länge eines Zeitbuckets (z. B. 1 Stunde)
     * @return Map von Bucket-Startzeit (ZonedDateTime) zu der verfügbaren Zeit
     *         in diesem Bucket (anteilig, falls DutyHours über mehrere Buckets gehen)
     */
    public static Map<ZonedDateTime, Duration> buildBucketedResourceDurationMapFromRoutes(
    							List<ILogicEntityRoute> routesOfVehicle, Duration bucketSize) {

        // Aggregate capacity per bucket; it must use the same bucketSize as the usage map, or keys
        // will not match in the overflow comparison.
        Map<ZonedDateTime, Duration> heatMap = new LinkedHashMap<>();

        // Iteration über alle Routen des Fahrzeugs
        for (ILogicEntityRoute route : routesOfVehicle) {
            
            // Hole die DutyHours direkt aus der Route
            TimeWindow timeWindow = route.getCurrentVisitingResource()
	                  .getDutyHours().get(route.getCurrentVisitingResourceWorkingHoursIndex())
	                  .getTimeWindow();
            
            // Konvertierung der Millisekunden in ZonedDateTime und entsprechend der Zone ID
            ZoneId zoneId = timeWindow.getZoneId();
            // Windows of all routes are summed, so two routes with overlapping duty hours double
            // the available time in shared buckets.
            ZonedDateTime startZdt = Instant.ofEpochMilli(timeWindow.getHoursBeginInMillis()).atZone(zoneId);
            ZonedDateTime endZdt = Instant.ofEpochMilli(timeWindow.getHoursEndInMillis()).atZone(zoneId);

            // Verteilen der Belegungszeit auf alle überlappenden Buckets
            ZonedDateTime cursor = truncateToBucket(startZdt, bucketSize);

            // Inclusive end check; a window ending exactly on a bucket boundary adds nothing to
            // that next bucket.
            while (!cursor.isAfter(endZdt)) {
                ZonedDateTime bucketStart = cursor;
                ZonedDateTime bucketEnd = bucketStart.plus(bucketSize);

                // Berechnung der Überschneidung zwischen Arbeitszeitfenster und Bucket-Intervall
                ZonedDateTime overlapStart = startZdt.isAfter(bucketStart) ? startZdt : bucketStart;
                ZonedDateTime overlapEnd = endZdt.isBefore(bucketEnd) ? endZdt : bucketEnd;

                if (overlapEnd.isAfter(overlapStart)) {
                    Duration occupied = Duration.between(overlapStart, overlapEnd);

                    // Speichere die verfügbare Zeit im Bucket
                    heatMap.merge(bucketStart, occupied, Duration::plus);
                }

                // Weiterschreiten zum nächsten Bucket
                cursor = cursor.plus(bucketSize);
            }
        }

        // Contains only buckets with positive available time; the overflow comparison treats
        // missing buckets as zero capacity.
        return heatMap;
    }
}
