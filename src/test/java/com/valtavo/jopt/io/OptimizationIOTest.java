/*
 * Reads a four-node, two-resource JSON config once, solves it in the class setup and keeps the
 * result in a static field that several tests share. Most tests write an optimization into memory
 * and read it back through the same IO object, in plain, bzip2 or gzip JSON. They then compare
 * sorted element ids and route strings against the solved original. Other tests export KML and
 * count tag occurrences, serialize an entity container, or edit the parsed JSON tree before
 * reading it, to check single fields and constraints.
 */
package com.valtavo.jopt.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtavo.jopt.config.convert.ExportTarget;
import com.valtavo.jopt.config.convert.OptimizationConfiguration;
import com.valtavo.jopt.config.serialize.ConfigSerialization;
import com.valtavo.jopt.config.types.Solution;
import com.valtavo.jopt.config.types.ext.CoreExtensionManifest;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.body.RunBehindLicenceCheck;
import com.valtavo.jopt.framework.body.example.OptimizationExample;
import com.valtavo.jopt.io.exporting.container.EntityContainerExporter;
import com.valtavo.jopt.io.exporting.kml.EntityKMLExporter;
import com.valtavo.jopt.io.exporting.kml.SolutionKMLExporter;
import com.valtavo.jopt.io.importing.container.EntityContainerImporter;
import com.valtavo.jopt.io.shared.EntityContainer;
import com.valtavo.jopt.io.shared.IEntityContainer;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint;
import com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint.ConnectionType;
import com.valtavo.jopt.member.unit.condition.resource.IConstraintResource;
import com.valtavo.jopt.member.unit.condition.type.TypeConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.ukpostcode.UKPostCode;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.ukpostcode.UKPostCodeQualification;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumber;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberQualification;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.geo.PillarTimeWindowGeoNode;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Optional;
import java.util.Properties;
import java.util.stream.Collectors;

import org.apache.commons.lang3.mutable.MutableInt;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import tools.jackson.databind.node.ObjectNode;

/**
 * A JSON config of four nodes and two resources, read, solved and written back in the formats of
 * the library.
 */
class OptimizationIOTest {

	/**
	 * Solved once before any test runs. Tests that add elements build their own optimization with
	 * read(config()) instead of changing this one.
	 */
	private static IOptimization solved;

	@BeforeAll
	static void readAndSolve() throws Exception {
		// The read config is not solved yet; the run on the next line fills its routes, which
		// later tests compare against.
		solved = new CoreConfigOptimizationIO().read(
				OptimizationIOTest.class.getResourceAsStream("/test-input/config-four-nodes-two-resources.json"));
		// The cast is needed because the run takes the concrete Optimization, while the reader
		// returns the interface.
		RunBehindLicenceCheck.run((Optimization) solved, 120);
	}

	@Test
	void exportWithSolutionReadsBackTheSameProblemAndRoutes() throws Exception {
		// ids sorts alphabetically, so these lists follow sort order, not the order of the config.
		assertEquals(List.of("Bonn", "Dortmund", "Essen", "Koeln"), ids(solved, INode.class));
		assertEquals(List.of("Jack", "John"), ids(solved, IResource.class));
		// Without at least one non-empty route, the route comparison after the round trip would
		// pass trivially on two empty lists.
		assertFalse(routes(solved).isEmpty());

		IOptimization back = roundTrip(new CoreConfigOptimizationIO());

		assertEquals(ids(solved, INode.class), ids(back, INode.class));
		assertEquals(ids(solved, IResource.class), ids(back, IResource.class));
		// Each route string carries the resource id and the visit order, so a reordered route
		// fails even when the same nodes come back.
		assertEquals(routes(solved), routes(back));
	}

	@Test
	void compressedExportsReadBack() throws Exception {
		// Each compressed IO reads back only what it wrote itself; the plain-JSON case is covered
		// by the next test.
		assertEquals(routes(solved), routes(roundTrip(new BZip2JsonOptimizationIO())));
		assertEquals(routes(solved), routes(roundTrip(new GzipJsonOptimizationIO())));
	}

	@Test
	void compressedReadersTakePlainJson() throws Exception {
		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		// Writes uncompressed JSON; both compressed readers below must still accept these bytes as
		// input.
		new CoreConfigOptimizationIO().write(plain, ExportTarget.of(solved), true);

		assertEquals(routes(solved), routes(new BZip2JsonOptimizationIO().read(new ByteArrayInputStream(plain.toByteArray()))));
		assertEquals(routes(solved), routes(new GzipJsonOptimizationIO().read(new ByteArrayInputStream(plain.toByteArray()))));
	}

	@Test
	void kmlHasOnePlacemarkPerNodeAndOneLinePerRoute() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Exports the work entity, not the config, so the placemarks and lines come from the
		// solved state.
		new EntityKMLExporter().export(solved.getWorkEntity(), out);
		String kml = out.toString(StandardCharsets.UTF_8);

		// Each of the four nodes in the config shows up as one default node style reference.
		assertEquals(4, count(kml, "<styleUrl>#DefaultNodeStyle</styleUrl>"));
		// One line string per route of the work entity, counted over all routes, including any
		// that visit nothing.
		assertEquals(solved.getWorkEntity().getRoutes().size(), count(kml, "<LineString>"));
	}

	@Test
	void solutionKmlLineRunsThroughEveryStop() throws Exception {
		// solution() is an Optional; get() fails the test if the export of the solved optimization
		// carries no solution.
		Solution solution = OptimizationConfiguration.exportConfig(ExportTarget.of(solved), new CoreExtensionManifest(), true)
				.solution().get();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new SolutionKMLExporter().export(solution, out);

		// start, every stop and the end
		int expected = solution.routes().stream().filter(r -> !r.elementDetails().isEmpty())
				.mapToInt(r -> 1 + r.elementDetails().size() + (r.endPosition().isPresent() ? 1 : 0)).sum();
		// Every coordinate line of the KML ends in ",1000.0" plus the line separator. For example,
		// a route with three stops and an end position gives 1 + 3 + 1 = 5 such lines, and routes
		// with no stops add nothing.
		assertEquals(expected, count(out.toString(StandardCharsets.UTF_8), ",1000.0" + System.lineSeparator()));
	}

	@Test
	void solutionKmlClosesTheLineOfARouteWithoutStartPosition() throws Exception {
		Solution solution = OptimizationConfiguration.exportConfig(ExportTarget.of(solved), new CoreExtensionManifest(), true)
				.solution().get();
		// Drops the start position from every route, so the exporter must handle a line with no
		// known first point.
		solution = solution.withRoutes(solution.routes().stream().map(r -> r.withStartPosition(Optional.empty()))
				.collect(Collectors.toList()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new SolutionKMLExporter().export(solution, out);
		String kml = out.toString(StandardCharsets.UTF_8);

		assertTrue(count(kml, "<Placemark>") > 0);
		// Equal open and close counts show that every placemark is closed, even with the start
		// positions missing.
		assertEquals(count(kml, "<Placemark>"), count(kml, "</Placemark>"));
	}

	@Test
	void serializedEntityContainerReadsBackTheSameRoutes() throws Exception {
		// the example runs long enough for its operators to leave their marks on the result
		Optimization opti = OptimizationExample.createOptimization();
		// Adds a zone-number and a UK postcode qualification to two example nodes, so the
		// serialized container also holds these qualification types.
		node(opti, "Deutz").addQualification(new ZoneNumberQualification(new ZoneNumber(1)));
		node(opti, "Kalk").addQualification(new UKPostCodeQualification(new UKPostCode("AB", Optional.of(12), Optional.empty(), Optional.empty())));
		// The container comes from the result of the run, so it holds the solved entity.
		IEntityContainer container = RunBehindLicenceCheck.run(opti, 120).getContainer();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// export reports success as a boolean; false here fails before reading.
		assertTrue(new EntityContainerExporter().export(container, out));

		// read returns an Optional; get() fails the test if the stream was not accepted.
		IEntity back = new EntityContainerImporter().read(new ByteArrayInputStream(out.toByteArray())).get().getEntity();

		assertFalse(routes(opti).isEmpty());
		// Compares the live optimization's routes with the routes of the entity read back, through
		// the two routes overloads.
		assertEquals(routes(opti), routes(back));
	}

	@Test
	void containerHoldingAClassFromOutsideTheModelIsNotRead() throws Exception {
		EntityContainer container = new EntityContainer();
		Properties props = new Properties();
		// MutableInt comes from commons-lang, not from the model packages; it is hidden inside the
		// properties of an otherwise empty container.
		props.put("count", new MutableInt(1));
		container.setOptimizationProperties(props);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Plain Java serialization of the whole container, so the MutableInt is part of the object
		// graph the importer sees.
		try (ObjectOutputStream stream = new ObjectOutputStream(out)) {
			stream.writeObject(container);
		}

		// The importer yields an empty Optional rather than an object for such a stream.
		assertTrue(new EntityContainerImporter().read(new ByteArrayInputStream(out.toByteArray())).isEmpty());
	}

	@Test
	void subNodeIsReadWithItsParent() throws Exception {
		// A fresh tree per test, so edits here never reach other tests or the shared solved
		// instance.
		ObjectNode config = config();
		((ObjectNode) config.get("nodes").get(3)).putArray("subsequentSubNodeIds").add("Essen");

		// The fourth node entry now lists Essen as a subsequent sub node. The assertions expect
		// Essen under Dortmund and no longer among the top-level nodes.
		IOptimization read = read(config);

		// Essen is missing from this list, so the reader does not keep a sub node as a top-level
		// element.
		assertEquals(List.of("Bonn", "Dortmund", "Koeln"), ids(read, INode.class));
		INode dortmund = read.getAllElements().stream().filter(e -> e.getId().equals("Dortmund")).map(INode.class::cast)
				.findFirst().get();
		assertEquals(List.of("Essen"), dortmund.getSubsequentSubNodes().stream().map(INode::getId).collect(Collectors.toList()));
	}

	@Test
	void resourceOverdistanceLimitsAreWrittenBack() throws Exception {
		ObjectNode config = config();
		((ObjectNode) config.get("resources").get(0)).put("acceptableOverdistance", "5 km").put("strictOverdistance", "20 km");

		// The limits go through a read and then a full write and read, so both directions must
		// keep them.
		IResource jack = roundTrip(new CoreConfigOptimizationIO(), read(config)).getAllElements().stream()
				.filter(e -> e.getId().equals("Jack")).map(IResource.class::cast).findFirst().get();

		// "5 km" must come back as 5000 m and "20 km" as 20000 m; the tolerance only absorbs
		// floating-point noise.
		assertEquals(5000, jack.getAcceptableOverdistanceMeter(), 1e-6);
		assertEquals(20000, jack.getStrictOverdistanceLimitMeter(), 1e-6);
	}

	@Test
	void pillarWithAttachedResourceIsWrittenAndReadBack() throws Exception {
		IOptimization opti = read(config());
		IResource jack = opti.getAllElements().stream().filter(e -> e.getId().equals("Jack")).map(IResource.class::cast)
				.findFirst().get();
		// A fixed date and zone keep the one-hour opening window of the pillar the same on every
		// run.
		ZonedDateTime begin = ZonedDateTime.of(2030, 5, 6, 9, 0, 0, 0, ZoneId.of("Europe/Berlin"));
		PillarTimeWindowGeoNode pillar = new PillarTimeWindowGeoNode("Pillar", 50.94, 6.96,
				new OpeningHours(begin, begin.plusHours(1)));
		// Attaching Jack is what puts a resource constraint on the pillar; that constraint is what
		// the round trip must keep.
		pillar.attachResource(jack);
		opti.addElement(pillar);

		INode back = roundTrip(new CoreConfigOptimizationIO(), opti).getAllElements().stream()
				.filter(e -> e.getId().equals("Pillar")).map(INode.class::cast).findFirst().get();

		// Casts every constraint to IConstraintResource, so any other constraint type on the
		// pillar fails the test. The priority map keys give the attached resource ids.
		assertEquals(List.of("Jack"), back.getConstraints().stream().map(c -> (IConstraintResource) c)
				.flatMap(c -> c.getResPriorityMap().keySet().stream()).collect(Collectors.toList()));
	}

	@Test
	void connectedConstraintIsWrittenAndReadBack() throws Exception {
		IOptimization opti = read(config());
		TypeConstraint one = new TypeConstraint();
		one.addType("A");
		TypeConstraint two = new TypeConstraint();
		two.addType("B");
		// OR-joins two type constraints; the round trip has to keep both parts and the connection
		// type.
		node(opti, "Koeln").addConstraint(new ConnectedConstraint(one, two, ConnectionType.OR));

		INode back = node(roundTrip(new CoreConfigOptimizationIO(), opti), "Koeln");

		// The toString form shows both types and the OR; a single-element list means no other
		// constraint was on Koeln or was added.
		assertEquals(List.of("([A] OR [B])"), back.getConstraints().stream().map(Object::toString).collect(Collectors.toList()));
	}

	private static INode node(IOptimization opti, String id) {
		// get() throws if no element has the id, and the cast throws if that element is not a
		// node; either fails the calling test.
		return opti.getAllElements().stream().filter(e -> e.getId().equals(id)).map(INode.class::cast).findFirst().get();
	}

	private static ObjectNode config() throws Exception {
		// Uses the library's own object mapper on the same resource as the setup, so the tree
		// matches what the reader parses.
		return (ObjectNode) ConfigSerialization.objectMapper().readTree(
				OptimizationIOTest.class.getResourceAsStream("/test-input/config-four-nodes-two-resources.json"));
	}

	private static IOptimization read(ObjectNode config) throws Exception {
		// Serializes the edited tree to UTF-8 bytes and reads them as if they came from a file.
		return new CoreConfigOptimizationIO().read(new ByteArrayInputStream(config.toString().getBytes(StandardCharsets.UTF_8)));
	}

	private static IOptimization roundTrip(IOptimizationIO<IOptimization> io) throws Exception {
		return roundTrip(io, solved);
	}

	/**
	 * Writes into memory and reads back with the same IO object, so any field the writer drops or
	 * the reader ignores shows up as a difference.
	 */
	private static IOptimization roundTrip(IOptimizationIO<IOptimization> io, IOptimization opti) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		io.write(out, ExportTarget.of(opti), true);
		return io.read(new ByteArrayInputStream(out.toByteArray()));
	}

	private static List<String> ids(IOptimization opti, Class<?> kind) {
		// Sorting makes the comparison independent of the order of getAllElements.
		return opti.getAllElements().stream().filter(kind::isInstance).map(IOptimizationElement::getId).sorted()
				.collect(Collectors.toList());
	}

	/** Resource and visited element ids of every route that visits something. */
	private static List<String> routes(IOptimization opti) {
		return routes(opti.getWorkEntity());
	}

	private static List<String> routes(IEntity entity) {
		// Skips routes without elements and turns each of the others into resource id plus id
		// list, for example "Jack[Bonn, Koeln]". The outer sort ignores route order, while the
		// order of stops inside a route still counts.
		return entity.getRoutes().stream().filter(r -> !r.getRouteOptimizableElements().isEmpty())
				.map(r -> r.getCurrentVisitingResource().getId() + r.getRouteOptimizableElements().stream()
						.map(IOptimizationElement::getId).collect(Collectors.toList()))
				.sorted().collect(Collectors.toList());
	}

	private static int count(String text, String part) {
		// The quoted pattern matches the text literally, and limit -1 keeps trailing empty
		// strings, so a match at the very end still counts. For example, "a,b," split on "," gives
		// ["a","b",""], so the count is 2; an empty text gives 0.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
