/*
 * Turns a Solution into a KML document written to a caller's output stream: a header with line and
 * icon styles, one LineString placemark for each route that has element details, then a block of
 * point placemarks, then the closing tags. export fixes that order. writeSolution streams the
 * routes through writeRoute, which writes each route's path straight to the writer and returns
 * that route's point placemarks as strings, so all points land after all paths. A path segment
 * between two consecutive locations is the decoded trip polyline when a trip matches both location
 * ids, and a single coordinate otherwise. Ids and free text put into names and descriptions go
 * through forHTML for escaping.
 */
package com.valtavo.jopt.io.exporting.kml;

import com.valtavo.jopt.config.types.EncodedPolyline;
import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.config.types.ResourceTrip;
import com.valtavo.jopt.config.types.Route;
import com.valtavo.jopt.config.types.RouteElementDetail;
import com.valtavo.jopt.config.types.RouteTrip;
import com.valtavo.jopt.config.types.Solution;
import com.valtavo.jopt.config.types.Violation;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.google.common.collect.ImmutableList;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.CharacterIterator;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class SolutionKMLExporter {
	
	/**
	 * Separator used between the sections of a visit description.
	 */
	private static final String BREAK_TAG = "<br/>";
	
	String exportTitle = "";
	
	/**
	 * Route line colours. The header defines one style per entry, with the id "color" plus the
	 * index. writeRoute picks one by route id modulo the array length, so adding or removing
	 * entries changes which colour each route gets.
	 */
	private static final String[] COLORS = { "aa0000", "00aa00", "0000aa", "cc6600", "cc0066", "0099cc", "999900", "003300", "003333", "660099" };
	
	/**
	 * Icon images for the start/termination, visit and event point styles that the header
	 * declares.
	 */
	private static final String URL_RES = "https://maps.google.com/mapfiles/kml/pushpin/blue-pushpin.png";
	private static final String URL_TWGN = "https://maps.google.com/mapfiles/kml/pushpin/ylw-pushpin.png";
	private static final String URL_EVENT = "https://maps.google.com/mapfiles/kml/pushpin/grn-pushpin.png";
		
	private List<String> placeMarkPoints = new ArrayList();


	/**
	 * Exports the given solution to KML representation via the specified target output stream.
	 * 
	 * @param sol The solution to export.
	 * @param targetOutputStream The target output stream for writing the solution representation.
	 * @return <code>true</code> once the solution has been written.
	 */
	public boolean export(final Solution sol, final OutputStream targetOutputStream) {
		// The writer wraps the caller's stream and is only flushed, never closed, so the caller
		// keeps ownership of the stream and must close it.
		final PrintWriter writer = new PrintWriter(targetOutputStream);

		writeKmlHeader(sol, writer, COLORS);

		// The path placemarks are written while writeSolution runs. The returned point placemarks
		// are written afterwards in one block, so the document holds all lines first and all
		// points after them.
		writePlaceMarks(writeSolution(sol, writer, COLORS), writer);

		writeEndDocument(writer);

		// The result is true whenever the calls above return normally.
		return true;
	}
	
	private static void writeKmlHeader(final Solution sol, final PrintWriter targetWriter, final String[] colors) {
		targetWriter.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		targetWriter.println("<kml xmlns=\"http://www.opengis.net/kml/2.2\">");
		targetWriter.println("<Document>");
		// The name comes from the solution ident when it is present and not empty. Otherwise it
		// becomes "Export_" followed by the current epoch milliseconds.
		String documentName = "";
		final Optional<String> identOpt = sol.ident();
		if (identOpt.isPresent()) {
			documentName = identOpt.get();
		}
		if (documentName.isEmpty()) {
			documentName = "Export_" + System.currentTimeMillis();
		}		
		targetWriter.println("<name>" + forHTML(documentName) + "</name>");
		for (int i = 0; i < colors.length; i++) {
			// KML colours are aabbggrr hex. The fixed "ff" prefix makes each line fully opaque,
			// and each array entry supplies the remaining six digits. For example, index 0 yields
			// the style id "color0".
			targetWriter.println("<Style id=\"color" + i +"\"><LineStyle><color>ff" + colors[i]+"</color><width>4</width></LineStyle><PolyStyle><color>7f00ff00</color></PolyStyle></Style>");
		}
		
		// These three style ids must match the style strings that the placemark builders pass in,
		// because points refer to them by "#" plus the id.
		targetWriter.println("<Style id=\"DefaultStartTerminationStyle\"><IconStyle><Icon><href>" + URL_RES + "</href>"
				+ " </Icon></IconStyle> </Style>"
				+ "<Style id=\"DefaultNodeStyle\"><IconStyle><Icon><href>" + URL_TWGN + "</href></Icon></IconStyle></Style>"
				+ "<Style id=\"DefaultEventNodeStyle\"><IconStyle><Icon><href>" + URL_EVENT + "</href></Icon></IconStyle></Style>");
		targetWriter.flush();
	}

	private static List<String> writeSolution(final Solution sol, final PrintWriter targetWriter, final String[] colors) {
		// The stream is sequential and lazy, so the routes are written in list order, and only
		// while collect runs. Routes without element details write nothing at all.
		return sol.routes().stream()
			.filter(route -> !route.elementDetails().isEmpty())
			.map(route -> writeRoute(sol, route, targetWriter, colors))
			.filter(Optional::isPresent).map(Optional::get).flatMap(List::stream)
			.collect(Collectors.toList());
	}

	/**
	 * Writes one route as a LineString: the start position, then one segment per positioned
	 * element detail, then the end position if there is one. Each segment is either the matching
	 * trip polyline or the element's own coordinate. Returns the route's point placemarks (start,
	 * every positioned visit, optional end), or empty when the route has no start position or no
	 * start location id.
	 */
	private static Optional<List<String>> writeRoute(final Solution sol, final Route r, final PrintWriter targetWriter, final String[] colors) {
		final ImmutableList<RouteElementDetail> list = r.elementDetails();
		final Optional<List<ResourceTrip>> tripsOpt = r.routeTrip().map(RouteTrip::trips);
		final List<String> list1 = new ArrayList<>();

		// The placemark is named by the start element id. The style index is the route id modulo
		// the colour count, for example route 13 with ten colours gives "#color3". The coordinates
		// element stays open so the following steps can append to it.
		targetWriter.println("<Placemark>"
				+ " <name>" + forHTML(String.valueOf(r.startElementId())) + "</name>"
				+ "<styleUrl>#color" + (r.id() % colors.length) + "</styleUrl>"
				+ "<LineString>"
				+ " <extrude>1</extrude>"
				+ "<tessellate>1</tessellate>"
				+ "<altitudeMode>clampToGround "
				+ "</altitudeMode>"
				+ "<coordinates>");
		targetWriter.flush();

		final Optional<Position> startPositionOpt = r.startPosition();
		if (!startPositionOpt.isPresent()) {
			// TODO Error handling if we end up here (Solution object has a route without a start position), place some assertions etc
			// In this case we will return an empty placemark point list.
			targetWriter.println("</coordinates></LineString></Placemark>");
			targetWriter.flush();
			return Optional.empty();
		}
				
		Position prevPosition = startPositionOpt.get();
		final Optional<String> startLocationOpt = prevPosition.locationId();
		if (!startLocationOpt.isPresent()) {
			// TODO Error handling if we end up here (Solution object has a route with a start position without an assigned location id), place some assertions etc
			// In this case we will return an empty placemark point list.
			targetWriter.println("</coordinates></LineString></Placemark>");
			targetWriter.flush();
			return Optional.empty();
		}
		
		// Holds the location id of the last element passed. It is the "from" side of the next trip
		// lookup.
		String prevElementId = startLocationOpt.get();
		
		list1.add(createStartEndPlacemarkPoint(
				r.startElementId(), 
				r.resourceId(), 
				prevPosition, 
				"DefaultStartTerminationStyle", 
				true));
		// Line coordinates carry altitude 1000. With the clampToGround altitude mode, KML viewers
		// drape the line on the terrain instead.
		writeLatLon(targetWriter, prevPosition, 1000);
		
		for (final RouteElementDetail ed : list) {

			final String currentElementId = ed.elementId();
			final Optional<Position> currentPositionOpt = ed.effectivePosition();
			
			// The location id falls back to the element id if the position has none
			final String currentLocationId = currentPositionOpt.map(pos -> pos.locationId().orElse(currentElementId))
					.orElse(currentElementId);
			
			// Example: start location "D", then details at "A" and "B", with trips D→A and A→B.
			// Both lookups match, so the start coordinate is followed by both polylines. If only
			// D→A existed, B would add just its own coordinate, a straight segment.
			final Optional<ResourceTrip> tripOpt = extractResoureTrip(tripsOpt, prevElementId, currentLocationId);

			// A detail without an effective position adds no coordinate and no point placemark.
			if (currentPositionOpt.isPresent()) {
				Position currentPosition = currentPositionOpt.get();
				if (tripOpt.isPresent()) {
					// With a matching trip, the whole decoded polyline is written as the path
					// segment. Without one, only the current position is written as a single
					// coordinate.
					writeTrip(targetWriter, tripOpt.get().line(), 1000);
				} else {
					writeLatLon(targetWriter, currentPosition, 1000);
				}
				
				list1.add(createPlacemarkPointNode(ed, currentPosition, "DefaultNodeStyle", ""));

				prevPosition = currentPosition;				
			}
			
			// Advances even when the position is missing, so the next lookup starts from this
			// element's location id rather than from the last drawn point.
			prevElementId = currentLocationId;
		}

		final Optional<Position> endPositionOpt = r.endPosition();
		if (endPositionOpt.isPresent()) {
			// Routes do not always have an end position.
			final String currentElementId = r.endElementId();
			// Same fallback as in the loop: the position's location id, or the end element id if
			// it has none.
			final String currentLocationId = endPositionOpt.map(pos -> pos.locationId().orElse(currentElementId))
					.orElse(currentElementId);

			final Optional<ResourceTrip> trip = extractResoureTrip(tripsOpt, prevElementId, currentLocationId);
			if (trip.isPresent()) {
				writeTrip(targetWriter, trip.get().line(), 1000);
			} else {
				writeLatLon(targetWriter, endPositionOpt.get(), 1000);
			}
			
			// The end point is named by the location id, which equals the end element id only when
			// the position has no location id of its own.
			list1.add(createStartEndPlacemarkPoint(
					currentLocationId,
					r.resourceId(),
					endPositionOpt.get(),
					"DefaultStartTerminationStyle",
					false));
		}

		targetWriter.println("</coordinates></LineString></Placemark>");
		
		targetWriter.flush();
		
		return Optional.of(list1);
	}
	
	/**
	 * A trip matches only when both ids are exactly equal to its from and to ids. An absent trip
	 * list gives empty. If several trips match, findAny may return any of them.
	 */
	private static Optional<ResourceTrip> extractResoureTrip(final Optional<List<ResourceTrip>> resourceTripsOpt, String targetFromId, String targetToId) {
		Optional<ResourceTrip> ret = Optional.empty();
		if (resourceTripsOpt.isPresent()) {
			ret = resourceTripsOpt.get().stream()
				.filter(trip -> trip.fromElementId().equals(targetFromId) && trip.toElementId().equals(targetToId))
				.findAny();
		}
		
		return ret;
	}

	private static void writeTrip(final PrintWriter targetWriter, final EncodedPolyline trip, final double aAltitude) {
		// Writes one coordinate line per decoded point, longitude first as KML requires, all at
		// the given altitude.
		trip.decodedPolyline().forEach(position -> targetWriter.println(position.longitude() + "," + position.latitude() + "," + aAltitude));
		targetWriter.flush();
	}

	private static void writeLatLon(final PrintWriter targetWriter, final Position lastKnowPos, final double aAltitude) {
		targetWriter.println(lastKnowPos.longitude() + "," + lastKnowPos.latitude() + "," + aAltitude);
		targetWriter.flush();
	}


	/**
	 * Builds the point placemark for a route start or end. The name is prefixed with "Start - " or
	 * "End - " according to the flag.
	 */
	private static String createStartEndPlacemarkPoint(final String seElementId, final String resourceId, final Position curPos, final String style, final boolean isRouteStart) {
		String preFix = "";

		if (isRouteStart == true) {
			preFix = "Start - ";
		}
		if (isRouteStart == false) {
			preFix = "End - ";
		}
		
		String htmlPrefix 	 = "";

		String styleUrl = "<styleUrl>#" + style + "</styleUrl> ";
		String description = "";
		
		// Only name the visiting resource if it differs from the element
		if (!seElementId.equals(resourceId)) {
			description = "<description>" + "<br/>" + "Visting Resource: " + forHTML(resourceId) + "</description>";
		}

		// Point placemarks use altitude 10, unlike the 1000 of the path lines.
		return htmlPrefix + "<Placemark><name>" + forHTML(preFix + seElementId) + "</name> "
				+ styleUrl
				+ description
				+ "<Point><coordinates>" + curPos.longitude() + "," + curPos.latitude()
				+ ",10</coordinates></Point></Placemark>";
	}


	/**
	 * Builds the point placemark for a visited element. Its description holds a general section
	 * (visitor, arrival, duration, departure), an optional load exchange section and an optional
	 * violation section, and the name is the given prefix plus the element id.
	 */
	private static String createPlacemarkPointNode(final RouteElementDetail ed, final Position curPos, final String style, final String stringPrefix) {

		String htmlPrefix = "";

		String violationDesc = "";

		StringBuilder violationStringBuilder = new StringBuilder();
		Optional<List<Violation>> nodeViolationsOpt = ed.nodeViolations();
		// Three cases: no violation list gives no section, an empty list gives "NO VIOLATIONS",
		// and otherwise each violation's string form is added after a newline.
		if (nodeViolationsOpt.isPresent()) {
			final List<Violation> nodeViolations = nodeViolationsOpt.get();
			violationStringBuilder.append("======== Violation ========");
			if (nodeViolations.isEmpty()) {
				violationStringBuilder.append("<br/>" + "NO VIOLATIONS");
			}
			else {
				nodeViolations.forEach(v -> {
				violationStringBuilder.append("\n" + v);
			});
			}
		}
				
		String loadExchangeDescription = "";		
		
		Optional<INodeDepot> nodeDepotBeforeVisitOpt = ed.beforeVisitNodeDepot();
		if (nodeDepotBeforeVisitOpt.isPresent()) {
			INodeDepot deBeforeVisit = nodeDepotBeforeVisitOpt.get();
			loadExchangeDescription = "<br/>" + "====== Load Exchange ======" + "<br/>" + "<u>Before visit:</u>";
			// Each load adds a line of the form "id: value (request)" or "id: value (supply)",
			// taken from the depot's state before the visit.
			for (ILoad load : deBeforeVisit.getItems()) {
				loadExchangeDescription += forHTML("<br/>" + load.getId() + ": " + load.getLoadValue()
						+ ((load.isRequest()) ? " (request)" : " (supply)"));
			}
		}
		
		Optional<INodeDepot> nodeDepotAfterVisitOpt = ed.afterVisitNodeDepot();
		if (nodeDepotAfterVisitOpt.isPresent()) {
			INodeDepot deAfterVisit = nodeDepotAfterVisitOpt.get();
			// The "---" separator is added only when a before-visit section already exists.
			if (!loadExchangeDescription.isEmpty()) {
				loadExchangeDescription += "<br/>---";
			}
			loadExchangeDescription += "<br/>" + "<u>After visit:</u>";
			for (ILoad load : deAfterVisit.getItems()) {
				loadExchangeDescription += forHTML("<br/>" + load.getId() + ": " + load.getLoadValue()
						+ ((load.isRequest()) ? " (request)" : " (supply)"));
			}
		}
		
		String description = "<description>" 
				+ "========= General =========" 
				+ "<br/>" + "Visitor: " + forHTML(ed.visitorId())
				+ "<br/>" + "Arrival: " + millisTodate(ed.arrivalTime().toEpochMilli())
				+ "<br/>" + "Visit duration: " + (int) ed.durationTime().toMinutes() + " [min]"
				+ "<br/>" + "Departure: " + millisTodate(ed.departureTime().toEpochMilli())
				+ loadExchangeDescription
				+ BREAK_TAG + forHTML(violationStringBuilder.toString()) 
				+ "</description>";

		String styleUrl = "<styleUrl>#" + style + "</styleUrl> ";

		return htmlPrefix
				+ "<Placemark><name>" + forHTML(stringPrefix + ed.elementId()) + "</name>"
				+ styleUrl
				+ description 
				+ "<Point>"
				+ "<coordinates>" + curPos.longitude() + "," + curPos.latitude() + ",10" + "</coordinates>"
				+ "</Point></Placemark>";
	}

	/**
	 * Formats epoch milliseconds as day.month.year and 24-hour time in the JVM default time zone.
	 * A new formatter is made on each call because SimpleDateFormat keeps mutable state.
	 */
	private static String millisTodate(final long millis) {
		final SimpleDateFormat myFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

		GregorianCalendar gc = new GregorianCalendar();
		gc.setTimeInMillis(millis);
		return myFormat.format(gc.getTime());
	}

	/**
	 * Writes each point placemark on its own line by putting a newline before it. An empty list
	 * writes just one blank line.
	 */
	private static void writePlaceMarks(final List<String> points, final PrintWriter targetWriter) {
		final StringBuilder allPlacemarksBuilder = new StringBuilder();
		for (final String point : points) {
			allPlacemarksBuilder.append("\n" + point);
		}		
		targetWriter.println(allPlacemarksBuilder.toString());
		targetWriter.flush();
	}

	private String generatePlacemarkPoint(ILogicEntityRoute curRoute, IOptimizationElement element, double curLat, double curLon, boolean isRouteStart, boolean isRouteTermination) {
		String preFix = "";

		if (isRouteStart == true) {
			preFix = "Start - ";
		}
		if (isRouteTermination == true) {
			preFix = "End - ";
		}

		if (element.getFlavour() == IOptimizationElement.OptimizationElementFlavour.GEO_RESOURCE_FLAVOUR) {
			return generatePlacemarkPointIResource((IResource) element, curLat, curLon, "DefaultStartTerminationStyle", preFix);
		} else if (element.getFlavour() == IOptimizationElement.OptimizationElementFlavour.EVENT_NODE_FLAVOUR) {
			return generatePlacemarkPointINode(curRoute, (INode) element, curLat, curLon, "DefaultEventNodeStyle", preFix, (isRouteStart == false && isRouteTermination == false));
		} else if (element.hasRealGeoLocation()) {
			String style = "DefaultNodeStyle";

			if (isRouteStart == true || isRouteTermination == true) {
				style = "DefaultStartTerminationStyle";
			}

			return generatePlacemarkPointINode(curRoute, (INode) element, curLat, curLon, style, preFix, (isRouteStart == false && isRouteTermination == false));
		}

		return "";
	}

	private void writePlaceMarkPoints(final List<String> points, final PrintWriter targetWriter) {
		final StringBuilder allPlacemarksBuilder = new StringBuilder();
		for (final String point : points) {
			allPlacemarksBuilder.append("\n" + point);
		}		
		targetWriter.println(allPlacemarksBuilder.toString());
		targetWriter.flush();
	}

	private void addPlaceMarkPoint(String point) {
		placeMarkPoints.add(point);
	}

	private List<String> getPlaceMarkPoints() {
		return placeMarkPoints;
	}

	private String generatePlacemarkPointIResource(final IResource element, final double curLat, final double curLon, final String style, final String stringPrefix) {

		String htmlPrefix 	 = "";

		String styleUrl = "<styleUrl>#" + style + "</styleUrl> ";

		return htmlPrefix + "<Placemark><name>" + forHTML(stringPrefix + element.getId()) + "</name> "
				+ styleUrl
				+ "<Point><coordinates>" + curLon + "," + curLat
				+ ",10</coordinates></Point></Placemark>";
	}


	private String generatePlacemarkPointINode(final ILogicEntityRoute curRoute, final INode element, final double curLat, final double curLon, final String style, final String stringPrefix, final boolean addDescription) {
		final ILogicRouteElementDetailItem item = curRoute.getRouteElementsDetailController().getElementDetails(element);

		final List<IViolation> nodeViolations0 = curRoute.getRouteCostAndViolationController().getNodeViolations(element.getId());

		String htmlPrefix = "";

		String descriptionContent;

		if (addDescription == true) {

			StringBuilder descContentBuilder = new StringBuilder();
			for (IViolation v : nodeViolations0) {
				descContentBuilder.append("\n" + v);
			}
			String desc0 = descContentBuilder.toString();
			if (desc0.isEmpty()) {
				desc0 = "NO VIOLATIONS";
			}

			String openHoursString = "";
			String clusterText = "";

			if (item.getElement() instanceof INode) {			
				final INode nd = (INode) item.getElement();

				final int index = item.getChosenOpeningHoursIndex();
				final IDutyHours dutyHours = nd.getDutyHours().get(index);
				final TimeWindow tw = dutyHours.getTimeWindow();

				openHoursString = "Open: " + millis2date(tw.getHoursBeginInMillis()) + " to " + millis2date(tw.getHoursEndInMillis()) + BREAK_TAG;
				if (nd.isUseJointVisitDuration()) {
					clusterText = BREAK_TAG + "Wants to be part of a cluster: true";
				}
			}

			descriptionContent = "<description>"
					+ openHoursString
					+ "Arrival time: " + millis2date(item.getArrivalTime()) + BREAK_TAG
					+ "Visit duration  : " + (int) (item.getDurationTime() / 1000d / 60d) + " [min]" + BREAK_TAG
					+ "Depature time   : " + millis2date(item.getDepartureTime()) + BREAK_TAG
					+ "Visting Resource: " + forHTML(curRoute.getCurrentVisitingResource().getId())
					+ clusterText
					+ BREAK_TAG + "Violations: " + forHTML(desc0)
					+ "</description>";

		} else {
			descriptionContent = "<description>" + "<br/>" + "Visting Resource: " + forHTML(curRoute.getCurrentVisitingResource().getId()) + "</description>";
		}

		String styleUrl = "<styleUrl>#" + style + "</styleUrl> ";

		return htmlPrefix + "<Placemark><name>" + forHTML(stringPrefix + element.getId()) + "</name>"
				+ styleUrl
				+ descriptionContent + "<Point>"
				+ "<coordinates>" + curLon + "," + curLat + ",10" + "</coordinates>"
				+ "</Point></Placemark>";
	}

	/**
	 * Closes the Document and kml elements that writeKmlHeader opened, so it must run last.
	 */
	private void writeEndDocument(final PrintWriter targetWriter) {
		targetWriter.println("</Document></kml>");
		targetWriter.flush();
	}


	private String millis2date(final long millis) {
		final SimpleDateFormat myFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

		GregorianCalendar gc = new GregorianCalendar();
		gc.setTimeInMillis(millis);
		return myFormat.format(gc.getTime());
	}	

	/**
	 * Escapes text for placement inside KML elements. It walks the characters one at a time until
	 * the iterator reports DONE. An empty string gives an empty result.
	 */
	private static String forHTML(final String aText) {
		final StringBuilder result = new StringBuilder();
	    final StringCharacterIterator iterator = new StringCharacterIterator(aText);
	    char character =  iterator.current();
	    while (character != CharacterIterator.DONE ){
	    	// The four XML-significant characters get named entities. The listed punctuation below
	    	// gets zero-padded numeric entities via addCharEntity. Everything else, including
	    	// letters, digits, spaces, newlines and non-ASCII characters, is copied unchanged. For
	    	// example, "A-1" becomes "A&#045;1".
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
	        //the char is not a special one
	        //add it to the result as is
	        result.append(character);
	      }
	      // Advancing at the end of the loop body means each character is looked at exactly once.
	      character = iterator.next();
	    }
	    return result.toString();
	  }

	/**
	 * Pads the code to three digits: 9 becomes "&#009;", 45 becomes "&#045;" and 123 stays
	 * "&#123;".
	 */
	private static void addCharEntity(Integer aIdx, StringBuilder aBuilder){
		aBuilder.append("&#" + (aIdx.intValue() < 10 ? "00" : (aIdx.intValue() < 100 ? "0" : "")) + aIdx.toString() + ";");
	  }


}
