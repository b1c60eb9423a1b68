/*
 * Static JTS helpers that turn routes and position lists into line strings and polygons and try to
 * pull two trips apart geometrically. compareRoutes and compareTrips convert both trips to
 * LineStrings, with latitude as x and longitude as y. resolveIntersections then moves vertices
 * between the lines until they stop intersecting or the pass limit is reached, and compareTrips
 * reports any remaining intersection on standard output. computeOverlap is a separate search that
 * measures how much of an intersection survives point-by-point adjustment, and runDemo and the
 * create*Positions builders supply sample trips.
 */
package com.valtavo.jopt.revision.operator.georoute;

import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryCollection;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;

/**
 * Holds no state, so every method works only on the geometries passed in and returns geometries
 * built from them.
 */
public final class RouteGeometry {

    /**
     * Upper bound on improvement passes in computeOverlap and on passes in resolveIntersections,
     * so their loops end even if every pass keeps changing the lines.
     */
    private static final int MAX_ITERATIONS = 1000;

    /**
     * Parses two fixed WKT lines, converts them to position lists and runs them through
     * compareTrips, whose printed output is the demo's result. args is not read, and
     * ParseException comes from WKTReader.
     */
    public static void runDemo(final String[] args) throws ParseException {
        final WKTReader wktReader = new WKTReader();

        // Both WKT lines start and end on the same vertex, so each trip is a closed loop; the cast
        // requires the text to parse to a LineString.
        final LineString trip1 = (LineString) wktReader.read(
                "LINESTRING (51.0593 6.9959999999999996, 51.057300000000005 6.994, 51.057300000000005 6.989999999999999, 51.0533 6.989999999999999, 51.0533 6.994, 51.0533 6.997999999999999, 51.0533 7.002, 51.057300000000005 7.002, 51.057300000000005 6.997999999999999, 51.0613 6.997999999999999, 51.0613 7.002, 51.0653 7.002, 51.0653 6.997999999999999, 51.0653 6.994, 51.0653 6.989999999999999, 51.0613 6.989999999999999, 51.0613 6.994, 51.0593 6.9959999999999996)\r\n");

        final LineString trip2 = (LineString) wktReader.read(
                "LINESTRING (51.1013 6.9959999999999996, 51.0293 6.994, 51.0293 6.989999999999999, 51.0253 6.989999999999999, 51.0253 6.994, 51.0253 6.997999999999999, 51.0253 7.002, 51.0293 7.002, 51.0293 6.997999999999999, 51.1013 6.9959999999999996)\r\n");

        compareTrips(lineStringToPositions(trip1), lineStringToPositions(trip2));
    }

    /**
     * Two closed loops of named positions with no stop in common; each loop lists its first stop
     * again at the end.
     */
    private static Pair<List<Position>, List<Position>> createRuhrPositions() {
        final List<Position> trip1 = new ArrayList<>();
        final List<Position> trip2 = new ArrayList<>();

        trip1.add(Position.builder().locationId("Duessldorf").latitude(51.22201).longitude(6.76507).build());
        trip1.add(Position.builder().locationId("Wuppertal").latitude(51.26670).longitude(7.183330).build());
        trip1.add(Position.builder().locationId("Essen").latitude(51.450000).longitude(7.016670).build());
        trip1.add(Position.builder().locationId("Duisburg").latitude(51.434680).longitude(6.76507).build());
        trip1.add(Position.builder().locationId("Duessldorf").latitude(51.22201).longitude(6.76507).build());

        trip2.add(Position.builder().locationId("Bochum").latitude(51.483790).longitude(7.216290).build());
        trip2.add(Position.builder().locationId("Herne").latitude(51.536980).longitude(7.221390).build());
        trip2.add(Position.builder().locationId("Oberhausen").latitude(51.466700).longitude(6.85).build());
        trip2.add(Position.builder().locationId("ManderRuhr").latitude(51.420168).longitude(6.883461).build());
        trip2.add(Position.builder().locationId("Bochum").latitude(51.483790).longitude(7.216290).build());
        return Pair.of(trip1, trip2);
    }

    /**
     * A 3 by 3 square from (0,0) and an equal square shifted by (2,1), both closed; their outlines
     * cross at (3,1) and (2,3).
     */
    private static Pair<List<Position>, List<Position>> createSquarePositionsA() {
        final List<Position> trip1 = new ArrayList<>();
        final List<Position> trip2 = new ArrayList<>();

        trip1.add(Position.builder().locationId("A").latitude(0d).longitude(0d).build());
        trip1.add(Position.builder().locationId("B").latitude(3d).longitude(0d).build());
        trip1.add(Position.builder().locationId("C").latitude(3d).longitude(3d).build());
        trip1.add(Position.builder().locationId("D").latitude(0d).longitude(3d).build());
        trip1.add(Position.builder().locationId("A").latitude(0d).longitude(0d).build());

        trip2.add(Position.builder().locationId("E").latitude(2d).longitude(1d).build());
        trip2.add(Position.builder().locationId("F").latitude(4d).longitude(1d).build());
        trip2.add(Position.builder().locationId("G").latitude(4d).longitude(4d).build());
        trip2.add(Position.builder().locationId("H").latitude(2d).longitude(4d).build());
        trip2.add(Position.builder().locationId("E").latitude(2d).longitude(1d).build());
        return Pair.of(trip1, trip2);
    }

    /**
     * The same first square, but the second trip is the closed triangle F, G, H, with F at (4,1)
     * outside the square.
     */
    private static Pair<List<Position>, List<Position>> createSquarePositionsB() {
        final List<Position> trip1 = new ArrayList<>();
        final List<Position> trip2 = new ArrayList<>();

        trip1.add(Position.builder().locationId("A").latitude(0d).longitude(0d).build());
        trip1.add(Position.builder().locationId("B").latitude(3d).longitude(0d).build());
        trip1.add(Position.builder().locationId("C").latitude(3d).longitude(3d).build());
        trip1.add(Position.builder().locationId("D").latitude(0d).longitude(3d).build());
        trip1.add(Position.builder().locationId("A").latitude(0d).longitude(0d).build());

        trip2.add(Position.builder().locationId("F").latitude(4d).longitude(1d).build());
        trip2.add(Position.builder().locationId("G").latitude(4d).longitude(4d).build());
        trip2.add(Position.builder().locationId("H").latitude(2d).longitude(4d).build());
        trip2.add(Position.builder().locationId("F").latitude(4d).longitude(1d).build());
        return Pair.of(trip1, trip2);
    }

    /**
     * The square against a closed triangle whose F and H lie at latitude -0.5 and whose G lies at
     * (3.5, 1.5), so the edge F-G crosses the square on two opposite sides.
     */
    private static Pair<List<Position>, List<Position>> createNegativeSquarePositions() {
        final List<Position> trip1 = new ArrayList<>();
        final List<Position> trip2 = new ArrayList<>();

        trip1.add(Position.builder().locationId("A").latitude(0d).longitude(0d).build());
        trip1.add(Position.builder().locationId("B").latitude(3d).longitude(0d).build());
        trip1.add(Position.builder().locationId("C").latitude(3d).longitude(3d).build());
        trip1.add(Position.builder().locationId("D").latitude(0d).longitude(3d).build());
        trip1.add(Position.builder().locationId("A").latitude(0d).longitude(0d).build());

        trip2.add(Position.builder().locationId("F").latitude(-0.5d).longitude(1d).build());
        trip2.add(Position.builder().locationId("G").latitude(3.5).longitude(1.5).build());
        trip2.add(Position.builder().locationId("H").latitude(-0.5d).longitude(2d).build());
        trip2.add(Position.builder().locationId("F").latitude(-0.5d).longitude(1d).build());
        return Pair.of(trip1, trip2);
    }

    private RouteGeometry() {

    }

    /**
     * Each route is reduced to the positions of its start, its elements and its termination; see
     * compareTrips for the result.
     */
    public static List<IOptimizationElement> compareRoutes(final ILogicEntityRoute route1, final ILogicEntityRoute route2) {
        return compareTrips(routeToPositions(route1), routeToPositions(route2));
    }

    /**
     * Returns null, after printing the intersection and both centroids, when the trips still
     * intersect after resolveIntersections; otherwise it returns an empty list. It never returns
     * elements.
     */
    public static List<IOptimizationElement> compareTrips(final List<Position> t1, final List<Position> t2) {
        final LineString trip1 = positionsToLineString(t1);
        final LineString trip2 = positionsToLineString(t2);

        final Pair<LineString, LineString> resolved = resolveIntersections(trip1, trip2);

        final Geometry intersectionGeometry = intersectLines(resolved.getLeft(), resolved.getRight());
        if (!intersectionGeometry.isEmpty()) {
            System.out.println(intersectionGeometry);
            System.out.println(resolved.getLeft().getCentroid());
            System.out.println(resolved.getRight().getCentroid());
            return null;
        }

        return new ArrayList<>();
    }

    /**
     * start and end hold the lines as passed to computeOverlap, not the adjusted ones.
     * isOverlapping is true only when the search made the intersection shorter than at first.
     */
    public static class OverlapResult {
        public LineString start;
        public LineString end;
        public double intersectionLength;
        public double remainingLength;

        public boolean isOverlapping() {
            return intersectionLength > remainingLength;
        }
    }

    /**
     * Greedy search: each pass scans the Point parts of the current intersection, and for the
     * first one whose move shortens the intersection it takes the point out of the line it lies on
     * with difference, adds it to the other line with insertPointIntoLine, and starts a new pass.
     * The search ends after a pass with no improvement or after MAX_ITERATIONS passes.
     */
    public static OverlapResult computeOverlap(LineString trip1, LineString trip2) {
        final OverlapResult result = new OverlapResult();
        result.start = trip1;
        result.end = trip2;
        // getLength counts only linear parts, so lines that merely cross give 0 here.
        result.intersectionLength = trip1.intersection(trip2).getLength();

        Geometry remaining = trip1.intersection(trip2);
        int i = 0;
        boolean improved = true;

        while (improved && i < MAX_ITERATIONS) {
            improved = false;
            i++;

            for (int j = 0; j < remaining.getNumGeometries(); j++) {
                final Geometry geom = remaining.getGeometryN(j);

                if (!(geom instanceof Point)) {
                    continue;
                }

                final Point intersectionPt = (Point) geom;

                // Distance 0.0 means the point lies on trip1; trip2 is tried only when it does
                // not.
                if (trip1.isWithinDistance(intersectionPt, 0.0d)) {
                    // Try removing it from trip1
                    final LineString newTrip1 = (LineString) trip1.difference(intersectionPt);
                    final LineString newTrip2 = insertPointIntoLine(trip2, intersectionPt);
                    final Geometry newRemaining = newTrip1.intersection(newTrip2);

                    if (newRemaining.getLength() < remaining.getLength()) {
                        // Accept this adjustment
                        trip1 = newTrip1;
                        trip2 = newTrip2;
                        remaining = newRemaining;
                        improved = true;
                        break;
                    }
                } else if (trip2.isWithinDistance(intersectionPt, 0.0d)) {
                    // Try removing it from trip2
                    final LineString newTrip2 = (LineString) trip2.difference(intersectionPt);
                    final LineString newTrip1 = insertPointIntoLine(trip1, intersectionPt);
                    final Geometry newRemaining = newTrip1.intersection(newTrip2);

                    if (newRemaining.getLength() < remaining.getLength()) {
                        trip1 = newTrip1;
                        trip2 = newTrip2;
                        remaining = newRemaining;
                        improved = true;
                        break;
                    }
                }
            }
        }

        result.remainingLength = remaining.getLength();
        return result;
    }

    /**
     * Uses the union when it is a single LineString. When the union is a collection, the point's
     * coordinate goes after the last vertex, so a line of n vertices becomes n+1 with the point at
     * the end. Any other result type throws IllegalArgumentException.
     */
    public static LineString insertPointIntoLine(final LineString line, final Point point) {
        final Geometry union = line.union(point);
        if (union instanceof LineString) {
            return (LineString) union;
        } else if (union instanceof GeometryCollection) {
            final Coordinate[] coords = new Coordinate[line.getNumPoints() + 1];
            int i = 0;
            for (final Coordinate c : line.getCoordinates()) {
                coords[i++] = c;
            }
            coords[i] = point.getCoordinate();
            return line.getFactory().createLineString(coords);
        } else {
            throw new IllegalArgumentException("Unexpected geometry type after union: " + union.getGeometryType());
        }
    }

    public static void doNothing() {
    }

    @SuppressWarnings("unused")
    public static void checkTripsNonEmpty(final List<Position> t1, final List<Position> t2) {
        if (!t1.isEmpty() && !t2.isEmpty()) {
            return;
        }
    }

    /**
     * Start position, each optimizable element's position in route order, then the termination
     * position: a route with 3 elements gives 5 positions.
     */
    public static List<Position> routeToPositions(final ILogicEntityRoute route) {
        final List<Position> trip = new ArrayList<>();
        trip.add(route.getRouteStart().getPosition());
        trip.addAll(route.getRouteOptimizableElements().stream().map(IOptimizationElement::getPosition).collect(Collectors.toList()));
        trip.add(route.getRouteTermination().getPosition());
        return trip;
    }

    /**
     * Latitude becomes x and longitude becomes y. An empty list gives an empty line, while JTS
     * rejects a single position because a LineString needs 0 or at least 2 points.
     */
    public static LineString positionsToLineString(final List<Position> trip) {
        final Coordinate[] coords = new Coordinate[trip.size()];
        for (int i = 0; i < trip.size(); i++) {
            coords[i] = new Coordinate(trip.get(i).latitude(), trip.get(i).longitude());
        }

        final GeometryFactory geometryFactory = new GeometryFactory();
        return geometryFactory.createLineString(coords);
    }

    /**
     * Passes each vertex's x first and y second to Position.of, the order in which
     * positionsToLineString filled them from latitude and longitude. An empty line gives a new
     * empty list.
     */
    public static List<Position> lineStringToPositions(final LineString trip) {
        if (trip.getNumPoints() > 0) {
            return Arrays.asList(trip.getCoordinates()).stream().map(p -> Position.of(p.getX(), p.getY())).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * Uses the same axis order as positionsToLineString. JTS builds the shell only from a closed
     * ring of at least four coordinates, first equal to last, so the five-position square samples
     * qualify.
     */
    public static Polygon positionsToPolygon(final List<Position> trip) {
        final Coordinate[] coords = new Coordinate[trip.size()];
        for (int i = 0; i < trip.size(); i++) {
            coords[i] = new Coordinate(trip.get(i).latitude(), trip.get(i).longitude());
        }

        final GeometryFactory geometryFactory = new GeometryFactory();
        return geometryFactory.createPolygon(coords);
    }

    public static Geometry intersectLines(final LineString trip1, final LineString trip2) {
        return trip1.intersection(trip2);
    }

    /**
     * The cast holds only when the overlap is one polygon; a multi-part or lower-dimensional
     * result fails with ClassCastException.
     */
    public static Polygon intersectPolygons(final Polygon poly1, final Polygon poly2) {
        return (Polygon) poly1.intersection(poly2);
    }

    /**
     * While the lines intersect, each intersection point, or each vertex of a shared segment,
     * moves the vertex nearest to it from one line to the end of the other. The line whose nearest
     * vertex lies closer gives it up. Stops after MAX_ITERATIONS passes, so the lines may still
     * intersect. Returns the adjusted lines, the line passed in as lineA first.
     */
    public static Pair<LineString, LineString> resolveIntersections(LineString lineA, LineString lineB) {
        boolean changed = true;
        Geometry intersection = lineA.intersection(lineB);
        int pass = 0;
        // pass++ compares before it increments, so at most MAX_ITERATIONS passes run. The loop
        // also ends once a pass moves nothing or the lines stop intersecting.
        while (changed && !intersection.isEmpty() && pass++ < MAX_ITERATIONS) {
            changed = false;

            // The intersection is recomputed only after the whole pass, so its points are handled
            // against lines that keep changing during the pass.
            for (int i = 0; i < intersection.getNumGeometries(); i++) {
                final Geometry intersectionN = intersection.getGeometryN(i);
                List<Point> intersectionPoints = new ArrayList<>();

                if (intersectionN instanceof Point) {
                    intersectionPoints = Collections.singletonList((Point) intersectionN);
                }

                // A shared segment contributes every one of its vertices, and parts that are
                // neither Point nor LineString contribute nothing.
                if (intersectionN instanceof LineString) {
                    intersectionPoints = lineToPoints((LineString) intersectionN);
                }

                for (int j = 0; j < intersectionPoints.size(); j++) {
                    final Point ip = intersectionPoints.get(j);
                    final Coordinate cA = nearestCoordinate(lineA, ip);
                    final Coordinate cB = nearestCoordinate(lineB, ip);

                    // Move lineA's nearest coordinate over to lineB if it is the closer one
                    if (ip.distance(lineA.getFactory().createPoint(cA)) < ip.distance(lineB.getFactory().createPoint(cB))) {
                        lineA = removeCoordinate(lineA, cA);
                        lineB = appendCoordinate(lineB, cA);
                        changed = true;
                    } else { // Otherwise move lineB's nearest coordinate over to lineA
                        lineB = removeCoordinate(lineB, cB);
                        lineA = appendCoordinate(lineA, cB);
                        changed = true;
                    }
                }
            }

            intersection = lineA.intersection(lineB);
            System.out.println("Reached");
        }
        System.out.println("XXX");
        return Pair.of(lineA, lineB);
    }

    /**
     * Makes one Point per vertex, in order, including a repeated closing vertex, all from the
     * line's own factory.
     */
    public static List<Point> lineToPoints(final LineString lineString) {
        final List<Point> points = new ArrayList<>();

        final GeometryFactory gf = lineString.getFactory();
        final Coordinate[] coords = lineString.getCoordinates();

        for (final Coordinate coord : coords) {
            points.add(gf.createPoint(coord));
        }

        return points;
    }

    /**
     * Skips vertices at distance 0, so a vertex lying exactly on the target is never chosen. The
     * first strictly closest remaining vertex wins, and the result is null when every vertex sits
     * on the target or the line has none.
     */
    private static Coordinate nearestCoordinate(final LineString line, final Point target) {
        double minDist = Double.MAX_VALUE;
        Coordinate nearest = null;

        for (final Coordinate c : line.getCoordinates()) {
            final double dist = target.distance(line.getFactory().createPoint(c));
            if (dist > 0.0d && dist < minDist) {
                minDist = dist;
                nearest = c;
            }
        }

        return nearest;
    }

    /**
     * List.remove drops only the first vertex equal in x and y, so on a closed loop the starting
     * vertex goes and its closing copy stays.
     */
    private static LineString removeCoordinate(final LineString line, final Coordinate coord) {
        final List<Coordinate> coords = new ArrayList<>(Arrays.asList(line.getCoordinates()));
        coords.remove(coord);
        return line.getFactory().createLineString(coords.toArray(new Coordinate[0]));
    }

    /**
     * The vertex goes after the current last one, so on a closed loop it follows the closing
     * vertex and leaves the line open.
     */
    private static LineString appendCoordinate(final LineString line, final Coordinate coord) {
        final List<Coordinate> coords = new ArrayList<>(Arrays.asList(line.getCoordinates()));
        coords.add(coord);
        return line.getFactory().createLineString(coords.toArray(new Coordinate[0]));
    }
}
