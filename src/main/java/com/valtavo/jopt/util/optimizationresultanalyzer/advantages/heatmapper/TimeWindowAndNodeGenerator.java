/*
 * Builds deterministic test data: duty-style time windows spread over one fixed week, and geo
 * nodes with one to three opening windows each. Each method seeds its own Random with a fixed
 * value, so the same count always yields the same list. The output depends on the exact order of
 * random draws inside each loop, so adding, removing or reordering a draw changes every item after
 * it.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.heatmapper;

import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// Erzeugt reproduzierbare Testdaten (feste Seeds)
public class TimeWindowAndNodeGenerator {

	/**
	 * Every generated node gets these same coordinates, so all nodes share one location.
	 */
	private static final double COLOGNE_LAT = 50.9375;
	private static final double COLOGNE_LON = 6.9603;
	
	/**
	 * anzahl is the number of windows; zero or a negative value yields an empty list.
	 */
	public static List<TimeWindow> generateWeeklyTimeWindows(int anzahl, ZoneId zoneId) {

        List<TimeWindow> result = new ArrayList<>();

        // Woche: Mo 01.04.2030 – So 07.04.2030
        LocalDate startWeek = LocalDate.of(2030, 4, 1);

        Random random = new Random(1234);

        for (int i = 0; i < anzahl; i++) {

            // Zufälliger Wochentag (0 = Montag ... 6 = Sonntag)
            int dayOffset = random.nextInt(7);
            LocalDate date = startWeek.plusDays(dayOffset);

            // Zufällige Startzeit zwischen 06:00 und 18:00
            int startHour = 6 + random.nextInt(13); // 6–18

            // Zufällige Dauer 1–6 Stunden
            int durationHours = 1 + random.nextInt(6);

            // Edge Case:
            // explizit:
            // - Dienstag 09:00
            // - Samstag 17:00
            if (random.nextDouble() < 0.15) {

                // 15 % spezielle Fenster
                if (random.nextBoolean()) {
                    // Dienstag
                    date = startWeek.plusDays(1);
                    // The special case overrides the day, hour and duration drawn earlier, but
                    // those draws have already run. The random sequence stays the same whichever
                    // branch is taken.
                    startHour = 9;
                } else {
                    // Samstag
                    date = startWeek.plusDays(5);
                    startHour = 17;
                }
                // For example, a Saturday window starting at 17:00 lasts 2 to 4 hours, so it ends
                // between 19:00 and 21:00.
                durationHours = 2 + random.nextInt(3); // 2–4 Stunden
            }

            ZonedDateTime start = ZonedDateTime.of(
                    date,
                    LocalTime.of(startHour, 0),
                    zoneId
            );

            // plusHours on a ZonedDateTime adds exact hours on the instant timeline. The window
            // length stays exact even across a daylight-saving switch.
            ZonedDateTime end = start.plusHours(durationHours);

            result.add(new TimeWindow(start.toInstant(), end.toInstant(), zoneId));
        }

        return result;
    }
	
	public static List<INode> generateDummyNodes(int anzahl) {

	    List<INode> nodes = new ArrayList<>();
	    // This uses a different seed from the window generator, so node windows do not mirror the
	    // duty windows.
	    Random random = new Random(3214);

	    LocalDate startWeek = LocalDate.of(2030, 4, 1);
	    ZoneId zoneId = ZoneId.of("Europe/Berlin");

	    for (int i = 0; i < anzahl; i++) {

	        // IDs are unique within one call because they come from the loop index, for example
	        // "Node-0".
	        String id = "Node-" + i;

	        // Anzahl der Öffnungszeiten (1–3)
	        int anzahlZeitfenster = 1 + random.nextInt(3);

	        List<OpeningHours> openingHours = new ArrayList<>();

	        for (int j = 0; j < anzahlZeitfenster; j++) {

	            // The day is drawn independently for each window, so one node's windows may fall
	            // on the same day and overlap.
	            int dayOffset = random.nextInt(7);
	            LocalDate date = startWeek.plusDays(dayOffset);

	            // The latest start is 17:00 and the longest window is 3 hours, so no node window
	            // ends after 20:00.
	            int startHour = 6 + random.nextInt(12); // 6–17 Uhr
	            int durationHours = 1 + random.nextInt(3); // 1–3 Stunden

	            ZonedDateTime start = ZonedDateTime.of(
	                    date,
	                    java.time.LocalTime.of(startHour, 0),
	                    zoneId
	            );

	            ZonedDateTime end = start.plusHours(durationHours);

	            TimeWindow window = new TimeWindow(start.toInstant(), end.toInstant(), zoneId);

	            openingHours.add(new OpeningHours(window));
	        }

	        // Zufällige Servicezeit zwischen 30 und 120 Minuten
	        Duration serviceDuration = Duration.ofMinutes(30 * (1 + random.nextInt(4)));

	        TimeWindowGeoNode node = new TimeWindowGeoNode(
	                id,
	                COLOGNE_LAT,
	                COLOGNE_LON,
	                openingHours,
	                serviceDuration,
	                1
	        );

	        nodes.add(node);
	    }

	    return nodes;
	}
}
