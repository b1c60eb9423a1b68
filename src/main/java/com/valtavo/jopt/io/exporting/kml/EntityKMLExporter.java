/*
 * Writes an entity's routes to a stream as a KML document. Each export prints a header with line
 * and icon styles. It then prints one line-string placemark per route, whose coordinates follow
 * the route start, its stops in arrival order and, when drawn, its end. Point placemarks for those
 * same positions are built while a route is written, kept in placeMarkPoints, and printed together
 * after all routes, beside the line strings rather than inside them. Names and descriptions pass
 * through forHTML, while coordinates are printed raw as longitude,latitude,altitude.
 */
package com.valtavo.jopt.io.exporting.kml;

import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractOptimizationStatus.ResultKindTag;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.io.exporting.IEntityExporter;
import com.valtavo.jopt.io.shared.IEntityContainer;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.bucket.route.controller.detail.ItemComparators;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.IOptimizationElement.OptimizationElementFlavour;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.violation.IViolation;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class EntityKMLExporter implements IEntityExporter {
	private static final String BREAK_TAG = "<br/>";
	private static final long serialVersionUID = 2288741180998689394L;
	/**
	 * Read by writeHeader through getTitel. Setting it to null makes that isEmpty check throw
	 * NullPointerException.
	 */
	String exportTitle = "";

	/**
	 * Line colours as six hex digits. writeHeader prefixes each with "ff" to build style colorN,
	 * and writeRoute picks style routeId % length. For example, route 13 uses color3, "cc6600",
	 * which is written as "ffcc6600".
	 */
	String[] color = new String[] { "aa0000", "00aa00", "0000aa", "cc6600", "cc0066", "0099cc", "999900", "003300",
			"003333", "660099" };
	/**
	 * Icon images for the three point styles defined in writeHeader: start and termination,
	 * ordinary node, and event node.
	 */
	private static final String URL_RES = "https://maps.google.com/mapfiles/kml/pushpin/blue-pushpin.png";
	private static final String URL_TWGN = "https://maps.google.com/mapfiles/kml/pushpin/ylw-pushpin.png";
	private static final String URL_EVENT = "https://maps.google.com/mapfiles/kml/pushpin/grn-pushpin.png";

	/**
	 * Point placemark markup that writeRoute adds for each start, stop and end it draws.
	 * writePlaceMarkPoints prints the entries in insertion order after all routes.
	 */
	private List<String> placeMarkPoints = new ArrayList<>();

	/**
	 * Unwraps result, then container, then entity, and delegates. A null result or a null
	 * container throws IllegalStateException before anything is written.
	 */
	public boolean export(IOptimizationResult result, OutputStream fileOutputStream) {
		if (result == null)
			throw new IllegalStateException("The Result can not be null.");
		IEntityContainer enc = result.getContainer();
		if (enc == null)
			throw new IllegalStateException("The entity container can not be null.");

		return export(enc.getEntity(), fileOutputStream);

	}

	@Override
	public boolean export(IEntityContainer enc, OutputStream fileOutputStream, ResultKindTag resultKind) {
		// The result kind is ignored, so the KML output is the same for every kind.
		return export(enc, fileOutputStream);
	}
	
	@Override
	public boolean export(IEntityContainer enc, OutputStream fileOutputStream) {
		if (enc == null)
			throw new IllegalStateException("The entity container can not be null.");

		return export(enc.getEntity(), fileOutputStream);

	}

	/**
	 * Writes the whole document in one pass: header, one line string per route, the buffered point
	 * placemarks, then the closing tags. The writer is flushed after each block but never closed,
	 * so the caller keeps the stream. The method returns true whenever no exception escapes.
	 */
	public boolean export(IEntity entity, OutputStream fileOutputStream) {

		if (entity == null)
			throw new IllegalStateException("The entity in the provided container can not be null.");

		PrintWriter printWriter = new PrintWriter(fileOutputStream);

		writeHeader(printWriter);

		for (ILogicEntityRoute curRoute : entity.getRoutes())
			writeRoute(curRoute, printWriter);

		writePlaceMarkPoints(getPlaceMarkPoints(), printWriter);

		writeEndDocument(printWriter);

		return true;
	}

	@Override
	public void setTitle(String exportTitle) {
		this.exportTitle = exportTitle;
	}

	public String getTitel() {
		return exportTitle;
	}

	public String[] getColors() {
		return color;
	}

	/**
	 * Emits one Placemark holding a LineString. Its coordinate list is the route start at altitude
	 * 10, each drawn stop at altitude 1000, and, if the end condition holds, the end at altitude
	 * 10. Every printed position also adds a point placemark. lastLat and lastLong hold the latest
	 * real position, for elements that have none of their own.
	 */
	private void writeRoute(ILogicEntityRoute curRoute, PrintWriter printWriter) {
		printWriter.println("<Placemark> <name>" + forHTML(curRoute.getRouteStart().getId()) + "</name>"
				+ "<styleUrl>#color" + curRoute.getRouteId() % color.length + "</styleUrl>"
				+ "<LineString> <extrude>1</extrude><tessellate>1</tessellate><altitudeMode>clampToGround "
				+ "</altitudeMode><coordinates>");
		printWriter.flush();

		// write route start location
		IOptimizationElement element = curRoute.getRouteStart();
		double lastLat = element.getLatitude();
		double lastLong = element.getLongitude();
		// Coordinates are printed raw in longitude,latitude,altitude order. Passing them through
		// forHTML would turn '.', ',' and '-' into entities and break the numbers.
		printWriter.println(lastLong + "," + lastLat + "," + "10");
		printWriter.flush();

		addPlaceMarkPoint(generatePlacemarkPoint(curRoute, element, lastLat, lastLong, true, false));

		// Sorting by arrival time makes the line follow the visiting order.
		List<ILogicRouteElementDetailItem> details = curRoute.getRouteElementsDetailController()
				.getAsSortedList(ItemComparators.arrivalTimeComparator);

		for (ILogicRouteElementDetailItem curItem : details) {

			element = curItem.getElement();

			if (element.hasRealGeoLocation()) {
				// draw to traveling resource location
				if (curRoute.isServiceHub()) {
					printWriter.println(curRoute.getRouteStart().getLongitude() + "," + curRoute.getRouteStart().getLatitude()
							+ "," + "1000");
					printWriter.flush();
				}

				// write route stop location
				printWriter.println(element.getLongitude() + "," + element.getLatitude() + "," + "1000");
				printWriter.flush();
				// Only stops with a real position move lastLat and lastLong, and the end position
				// may fall back to these values.
				lastLat = element.getLatitude();
				lastLong = element.getLongitude();

				addPlaceMarkPoint(generatePlacemarkPoint(curRoute, element, lastLat, lastLong, false, false));

			} else { // if route element is event node, then there is no real geographical
						// location
						// so we have to take the previous location
				if(element.getFlavour() == OptimizationElementFlavour.EVENT_NODE_FLAVOUR) {
					printWriter.println(lastLong + "," + lastLat + "," + "1000");
					printWriter.flush();

					addPlaceMarkPoint(generatePlacemarkPoint(curRoute, element, lastLat, lastLong, false, false));
				}
			}
		}

		// The end is drawn for closed routes, or when the termination element is not the same
		// object as the current visiting resource; the comparison is by reference.
		if (curRoute.isClosedRoute() || curRoute.getRouteTermination() != curRoute.getCurrentVisitingResource()) {
			double curLat;
			double curLong;
			element = curRoute.getRouteTermination();
			// Positions the end. A resource uses its alternate destination if it has one,
			// otherwise its own position. A non-resource without a real position reuses the last
			// printed one, and any other element uses its own position. A resource is placed
			// without checking hasRealGeoLocation.
			if (element.getFlavour() == OptimizationElementFlavour.GEO_RESOURCE_FLAVOUR) {
				if(((IResource) element).hasAlternateDestination()) {
					curLat = ((IResource) element).getDestinationLatitude();
					curLong = ((IResource) element).getDestinationLongitude();
				} else {
					curLat = element.getLatitude();
					curLong = element.getLongitude();
				}
			} else if (!element.hasRealGeoLocation()) {
				curLat = lastLat;
				curLong = lastLong;
			} else {
				curLat = element.getLatitude();
				curLong = element.getLongitude();
			}

			printWriter.println(curLong + "," + curLat + "," + "10");
			printWriter.flush();

			// write end resource location
			addPlaceMarkPoint(generatePlacemarkPoint(curRoute, element, curLat, curLong, false, true));
			
		}

		printWriter.println("</coordinates></LineString></Placemark>");
		printWriter.flush();
	}

	/**
	 * Picks the name prefix and style, then delegates to the resource or node builder. endFlag
	 * overrides startFlag, so both true gives "End - ". Labels appear only for plain stops, where
	 * both flags are false. Any element that is not a resource must be an INode or the cast
	 * throws. An element that is neither a resource, an event node nor really located yields "",
	 * which is still printed as an empty line.
	 */
	private String generatePlacemarkPoint(ILogicEntityRoute curRoute, IOptimizationElement element, double curLat,
			double curLong, boolean startFlag, boolean endFlag) {

		String startFlagString = "";
		if (startFlag)
			startFlagString = "Start - ";

		if (endFlag)
			startFlagString = "End - ";
		if (element.getFlavour() == OptimizationElementFlavour.GEO_RESOURCE_FLAVOUR) { // if is a resource
			return generatePlacemarkPointIResource((IResource) element, curLat, curLong, "DefaultStartTerminationStyle",
					startFlagString);
		} else if (element.getFlavour() == OptimizationElementFlavour.EVENT_NODE_FLAVOUR)
			return generatePlacemarkPointINode(curRoute, (INode) element, curLat, curLong, "DefaultEventNodeStyle",
					startFlagString, (!startFlag && !endFlag));
		else if (element.hasRealGeoLocation()) {
			// Start and end nodes share the start/termination icon; other located nodes get the
			// node icon.
			String styleString = "DefaultNodeStyle";
			if (startFlag || endFlag)
				styleString = "DefaultStartTerminationStyle";
			return generatePlacemarkPointINode(curRoute, (INode) element, curLat, curLong, styleString, startFlagString,
					(!startFlag && !endFlag));
		}

		return "";

	}

	/**
	 * Joins all buffered placemarks, each preceded by a newline, and prints them in one call. An
	 * empty list prints a blank line.
	 */
	private void writePlaceMarkPoints(List<String> placemarkPoints, PrintWriter printWriter) {
		StringBuilder strBuild = new StringBuilder();
		for (String curPlacemarkPoint : placemarkPoints) {
			strBuild.append("\n" + curPlacemarkPoint);
		}

		printWriter.println(strBuild.toString());
		printWriter.flush();

	}

	private void addPlaceMarkPoint(String placemarkPoint) {
		placeMarkPoints.add(placemarkPoint);
	}

	private List<String> getPlaceMarkPoints() {
		return placeMarkPoints;
	}

	/**
	 * Builds a point placemark with a name and style but no description. urlString and
	 * prefixString are empty, so the name is just the prefix plus the resource id, such as "Start
	 * - " followed by the id.
	 */
	private String generatePlacemarkPointIResource(IResource element, double lat, double lon, String styleId,
			String prefix) {

		String urlString = "";
		String prefixString = "";

		String startTerminationStyle = "<styleUrl>#" + styleId + "</styleUrl> ";

		String elementId = prefixString + element.getId();

		String placemarkPoint = "<Placemark><name>" + forHTML(prefix + elementId) + "</name> " + startTerminationStyle + urlString
				+ "<Point><coordinates>" + lon + "," + lat + "," + "10" + "</coordinates></Point></Placemark>";

		return placemarkPoint;
	}

	/**
	 * Looks up the element's detail item and its node violations on the route. Without
	 * printLabels, the description holds only the visiting resource id.
	 */
	private String generatePlacemarkPointINode(ILogicEntityRoute curRoute, INode element, double lat, double lon,
			String styleId, String prefix, boolean printLabels) {

		ILogicRouteElementDetailItem curDetail = curRoute.getRouteElementsDetailController()
				.getElementDetails(element);

		List<IViolation> violations = curRoute.getRouteCostAndViolationController().getNodeViolations(element.getId());

		String descriptionString;

		// The full label holds the chosen opening window, arrival, visit duration, departure,
		// visiting resource, a cluster note and the violations. The duration is truncated to whole
		// minutes: 330000 ms becomes 5.5 and then "5 [min]".
		if (printLabels) {
			StringBuilder violString = new StringBuilder();

			// Each violation's toString goes on its own line. When there are none, the text is "NO
			// VIOLATIONS".
			for (IViolation v : violations)
				violString.append("\n" + v);

			if (violString.toString().isEmpty())
				violString.append("NO VIOLATIONS");

			// formatter: dd.MM.yyyy HH:mm:ss
			// arrival:
			String arrivalString = millis2date(curDetail.getArrivalTime());
			// duration
			String durationString = ((int) ((curDetail.getDurationTime() / 1000.0) / 60.0)) + " [min]";
			// departure
			String departureString = millis2date(curDetail.getDepartureTime());
			// Visiting resource
			String visiting_resourceString = curRoute.getCurrentVisitingResource().getId();
			// violations
			String violations_descriptionString = violString.toString();

			String clusterString = "";
			String openingHoursString = "";
			if (curDetail.getElement() instanceof INode) {

				INode el = (INode) curDetail.getElement();
				// The chosen index selects which duty-hours entry supplies the opening window, so
				// it must be a valid index into getDutyHours or get throws.
				int chosenTW = curDetail.getChosenOpeningHoursIndex();

				TimeWindow chosenTimeWindow = ((IDutyHours) el.getDutyHours().get(chosenTW)).getTimeWindow();

				openingHoursString = "Open: " + millis2date(chosenTimeWindow.getHoursBeginInMillis()) + " to "
						+ millis2date(chosenTimeWindow.getHoursEndInMillis()) + BREAK_TAG;

				// The cluster note appears only when the node uses joint visit duration.
				if (el.isUseJointVisitDuration())
					clusterString = BREAK_TAG + "Wants to be part of a cluster: true";

			}

			// Only the resource id and the violation text pass through forHTML. The dates, the
			// duration and the break tags are inserted as they are.
			descriptionString = "<description>" + openingHoursString + "Arrival time: " + arrivalString + BREAK_TAG
					+ "Visit duration  : " + durationString + BREAK_TAG + "Departure time   : " + departureString
					+ BREAK_TAG + "Visting Resource: " + forHTML(visiting_resourceString) + clusterString + BREAK_TAG + "Violations: "
					+ forHTML(violations_descriptionString) + "</description>";
		} else {
			descriptionString = "<description>" + BREAK_TAG + "Visting Resource: "
					+ forHTML(curRoute.getCurrentVisitingResource().getId()) + "</description>";
		}
		String startTerminationStyle = "<styleUrl>#" + styleId + "</styleUrl> ";
		String elementId = element.getId();

		String placemarkPoint = "<Placemark><name>" + forHTML(prefix + elementId) + "</name>" + startTerminationStyle + descriptionString
				+ "<Point><coordinates>" + lon + "," + lat + "," + "10" + "</coordinates></Point></Placemark>";

		return placemarkPoint;
	}

	/**
	 * Must run first: it opens the kml and Document elements and defines every style id used
	 * later, namely color0 to color9 and the three Default icon styles.
	 */
	private void writeHeader(PrintWriter printWriter) {
		printWriter.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		printWriter.println("<kml xmlns=\"http://www.opengis.net/kml/2.2\">");
		printWriter.println("<Document>");

		String titel;
		// An empty title is replaced by "Export_" followed by the current epoch milliseconds.
		if (!getTitel().isEmpty())
			titel = getTitel();
		else
			titel = "Export_" + System.currentTimeMillis();

		printWriter.println("<name>" + forHTML(titel) + "</name>");

		// writing the styles
		for (int i = 0; i < color.length; i++) {
			// One line style per entry of color. The index in the id matches the routeId %
			// color.length lookup in writeRoute.
			printWriter
					.println("<Style id=\"color" + i + "\"><LineStyle><color>ff" + getColors()[i]
							+ "</color><width>4</width></LineStyle><PolyStyle><color>7f00ff00</color></PolyStyle></Style>");
		}

		printWriter.println("<Style id=\"DefaultStartTerminationStyle\"><IconStyle><Icon><href>" + URL_RES
				+ "</href> </Icon></IconStyle> </Style>" + "<Style id=\"DefaultNodeStyle\"><IconStyle><Icon>"
				+ "<href>" + URL_TWGN + "</href>" + "</Icon></IconStyle></Style>"
				+ "<Style id=\"DefaultEventNodeStyle\"><IconStyle><Icon>" + "<href>" + URL_EVENT + "</href>"
				+ "</Icon></IconStyle></Style>");

		printWriter.flush();

	}

	/**
	 * Closes the Document and kml elements that writeHeader opened.
	 */
	private void writeEndDocument(PrintWriter printWriter) {
		printWriter.println("</Document>" + "</kml>");
		printWriter.flush();

	}

	/**
	 * Formats epoch milliseconds as dd.MM.yyyy HH:mm:ss in the JVM default time zone. A new
	 * formatter on each call means no SimpleDateFormat instance is shared.
	 */
	private String millis2date(long timeInMillis) {
		SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTimeInMillis(timeInMillis);

		return formatter.format(cal.getTime());

	}

	/**
	 * Escapes markup characters and most ASCII punctuation as entities; for example "a-b" becomes
	 * "a&#045;b".
	 */
	private String forHTML(String aText) {
		// Walks the text one char at a time. Empty text yields "" at once, because current()
		// already returns DONE, and a null argument makes the iterator constructor throw. Letters,
		// digits, spaces and line breaks are copied unchanged.
		final StringBuilder result = new StringBuilder();
		final StringCharacterIterator iterator = new StringCharacterIterator(aText);
		char character = iterator.current();
		while (character != StringCharacterIterator.DONE) {
			// The four markup characters get named entities; the punctuation branches below get
			// three-digit numeric ones through addCharEntity.
			if (character == '<') {
				result.append("&lt;");
			} else if (character == '>') {
				result.append("&gt;");
			} else if (character == '&') {
				result.append("&amp;");
			} else if (character == '\"') {
				result.append("&quot;");
			} else if (character == '\t') {
				addCharEntity(9, result);
			} else if (character == '!') {
				addCharEntity(33, result);
			} else if (character == '#') {
				addCharEntity(35, result);
			} else if (character == '$') {
				addCharEntity(36, result);
			} else if (character == '%') {
				addCharEntity(37, result);
			} else if (character == '\'') {
				addCharEntity(39, result);
			} else if (character == '(') {
				addCharEntity(40, result);
			} else if (character == ')') {
				addCharEntity(41, result);
			} else if (character == '*') {
				addCharEntity(42, result);
			} else if (character == '+') {
				addCharEntity(43, result);
			} else if (character == ',') {
				addCharEntity(44, result);
			} else if (character == '-') {
				addCharEntity(45, result);
			} else if (character == '.') {
				addCharEntity(46, result);
			} else if (character == '/') {
				addCharEntity(47, result);
			} else if (character == ':') {
				addCharEntity(58, result);
			} else if (character == ';') {
				addCharEntity(59, result);
			} else if (character == '=') {
				addCharEntity(61, result);
			} else if (character == '?') {
				addCharEntity(63, result);
			} else if (character == '@') {
				addCharEntity(64, result);
			} else if (character == '[') {
				addCharEntity(91, result);
			} else if (character == '\\') {
				addCharEntity(92, result);
			} else if (character == ']') {
				addCharEntity(93, result);
			} else if (character == '^') {
				addCharEntity(94, result);
			} else if (character == '_') {
				addCharEntity(95, result);
			} else if (character == '`') {
				addCharEntity(96, result);
			} else if (character == '{') {
				addCharEntity(123, result);
			} else if (character == '|') {
				addCharEntity(124, result);
			} else if (character == '}') {
				addCharEntity(125, result);
			} else if (character == '~') {
				addCharEntity(126, result);
			} else {
				result.append(character);
			}

			character = iterator.next();
		}
		return result.toString();
	}

	/**
	 * Pads the number to three digits: 9 becomes "&#009;" and 45 becomes "&#045;".
	 */
	private static void addCharEntity(Integer aIdx, StringBuilder aBuilder) {
		// Values of 100 and up get no padding, so 123 becomes "&#123;".
		String padding = "";
		if (aIdx <= 9) {
			padding = "00";
		} else if (aIdx <= 99) {
			padding = "0";
		}
		String number = padding + aIdx.toString();
		aBuilder.append("&#" + number + ";");
	}
}
