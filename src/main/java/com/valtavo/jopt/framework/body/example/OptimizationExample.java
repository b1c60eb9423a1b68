/*
 * Builds a small two-day routing problem, runs it once and prints what comes back.
 * createOptimization fills an Optimization with property settings, two CapacityResource objects
 * and six TimeWindowGeoNode objects. It uses the helpers resource and node so that every element
 * gets the same two days. main subscribes console printers to the progress, status, warning and
 * error events before it starts the synchronous run. It then prints the result or, if the licence
 * check throws, the refusal message.
 */
package com.valtavo.jopt.framework.body.example;

import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.exception.caught.InvalidLicenceException;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.resource.CapacityResource;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.measure.MetricPrefix;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * Two technicians visit six customers in Cologne over two days.
 * <p>
 * Run: {@code mvn -q exec:java -Dexec.mainClass=com.valtavo.jopt.framework.body.example.OptimizationExample}.
 * Without a licence the run is refused and the refusal is printed.
 */
public class OptimizationExample {

	/**
	 * All times below are built in this zone, so each day's 08:00 start and 17:00 limit are local
	 * wall-clock times there.
	 */
	private static final ZoneId ZONE = ZoneId.of("Europe/Berlin");

	public static void main(String[] args) throws Exception {
		Optimization opti = createOptimization();

		// These subscriptions are registered before the run is started so that events raised while
		// it runs already reach the console.
		opti.getOptimizationEvents().progress.subscribe(p -> System.out.println("Progress: " + p.getProgressString()));
		opti.getOptimizationEvents().status.subscribe(s -> System.out.println(s));
		opti.getOptimizationEvents().warning.subscribe(w -> System.out.println(w));
		opti.getOptimizationEvents().error.subscribe(e -> System.out.println(e));

		try {
			// The run is started with 5 minutes as its time argument. InvalidLicenceException is
			// the only failure handled here; other exceptions leave main through its throws
			// clause.
			IOptimizationResult result = opti.startRunSync(5, TimeUnit.MINUTES);
			System.out.println(result);
		} catch (InvalidLicenceException e) {
			System.out.println("The licence check refused the run: " + e.getMessage());
		}
	}

	/**
	 * The input: two resources working 08:00-17:00 on two days and six customers with opening
	 * hours and visit durations.
	 */
	public static Optimization createOptimization() {
		Optimization opti = new Optimization();

		Properties props = new Properties();
		// Settings are handed over as a Properties element, like any other element. Both values
		// are strings, 10000 and 500, under the keys exactly as written.
		props.setProperty("JOpt.Algorithm.PreOptimization.SA.NumIterations", "10000");
		props.setProperty("JOptExitCondition.JOptGenerationCount", "500");
		opti.addElement(props);

		// day1 starts at 08:00 with zero minutes and seconds, so withHour below changes only the
		// hour: day1.withHour(17) is 17:00 on the same day.
		ZonedDateTime day1 = ZonedDateTime.of(2030, 5, 6, 8, 0, 0, 0, ZONE);
		// plusDays keeps the 08:00 local time, so both days share the same working and opening
		// pattern.
		ZonedDateTime day2 = day1.plusDays(1);

		opti.addElement(resource("Jack", 50.9375, 6.9603, day1, day2));
		opti.addElement(resource("Jane", 50.9413, 6.9583, day1, day2));

		opti.addElement(node("Ehrenfeld", 50.9490, 6.9180, day1, day2, 8, 17, 30));
		opti.addElement(node("Deutz", 50.9380, 6.9750, day1, day2, 9, 16, 20));
		opti.addElement(node("Suelz", 50.9230, 6.9220, day1, day2, 10, 17, 40));
		opti.addElement(node("Nippes", 50.9600, 6.9550, day1, day2, 8, 12, 25));
		opti.addElement(node("Lindenthal", 50.9330, 6.9150, day1, day2, 13, 17, 30));
		opti.addElement(node("Kalk", 50.9390, 7.0020, day1, day2, 8, 15, 45));

		return opti;
	}

	private static CapacityResource resource(String id, double lat, double lon, ZonedDateTime day1, ZonedDateTime day2) {
		List<IWorkingHours> hours = new ArrayList<>();
		// Each day runs from its 08:00 start to 17:00, which is the same 9 hours passed below as
		// Duration.ofHours(9).
		hours.add(new WorkingHours(day1, day1.withHour(17)));
		hours.add(new WorkingHours(day2, day2.withHour(17)));
		return new CapacityResource(id, lat, lon, Duration.ofHours(9),
				Quantities.getQuantity(200, MetricPrefix.KILO(Units.METRE)), hours);
	}

	private static TimeWindowGeoNode node(String id, double lat, double lon, ZonedDateTime day1, ZonedDateTime day2,
			int openHour, int closeHour, int visitMinutes) {
		List<IOpeningHours> opening = new ArrayList<>();
		// The window hours are applied to both days. For example, openHour 9 and closeHour 16 give
		// 09:00-16:00 on each day, and the visit duration is built from visitMinutes, e.g. 20
		// minutes.
		opening.add(new OpeningHours(day1.withHour(openHour), day1.withHour(closeHour)));
		opening.add(new OpeningHours(day2.withHour(openHour), day2.withHour(closeHour)));
		return new TimeWindowGeoNode(id, lat, lon, opening, Duration.ofMinutes(visitMinutes), 1);
	}
}
