package com.valtavo.jopt.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.valtavo.jopt.config.convert.ExportTarget;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.body.RunBehindLicenceCheck;
import com.valtavo.jopt.io.exporting.kml.EntityKMLExporter;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A JSON config of four nodes and two resources, read, solved and written back in the formats of
 * the library.
 */
class OptimizationIOTest {

	private static IOptimization solved;

	@BeforeAll
	static void readAndSolve() throws Exception {
		solved = new CoreConfigOptimizationIO().read(
				OptimizationIOTest.class.getResourceAsStream("/test-input/config-four-nodes-two-resources.json"));
		RunBehindLicenceCheck.run((Optimization) solved, 120);
	}

	@Test
	void exportWithSolutionReadsBackTheSameProblemAndRoutes() throws Exception {
		assertEquals(List.of("Bonn", "Dortmund", "Essen", "Koeln"), ids(solved, INode.class));
		assertEquals(List.of("Jack", "John"), ids(solved, IResource.class));
		assertFalse(routes(solved).isEmpty());

		IOptimization back = roundTrip(new CoreConfigOptimizationIO());

		assertEquals(ids(solved, INode.class), ids(back, INode.class));
		assertEquals(ids(solved, IResource.class), ids(back, IResource.class));
		assertEquals(routes(solved), routes(back));
	}

	@Test
	void compressedExportsReadBack() throws Exception {
		assertEquals(routes(solved), routes(roundTrip(new BZip2JsonOptimizationIO())));
		assertEquals(routes(solved), routes(roundTrip(new GzipJsonOptimizationIO())));
	}

	@Test
	void compressedReadersTakePlainJson() throws Exception {
		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		new CoreConfigOptimizationIO().write(plain, ExportTarget.of(solved), true);

		assertEquals(routes(solved), routes(new BZip2JsonOptimizationIO().read(new ByteArrayInputStream(plain.toByteArray()))));
		assertEquals(routes(solved), routes(new GzipJsonOptimizationIO().read(new ByteArrayInputStream(plain.toByteArray()))));
	}

	@Test
	void kmlHasOnePlacemarkPerNodeAndOneLinePerRoute() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new EntityKMLExporter().export(solved.getWorkEntity(), out);
		String kml = out.toString(StandardCharsets.UTF_8);

		assertEquals(4, count(kml, "<styleUrl>#DefaultNodeStyle</styleUrl>"));
		assertEquals(solved.getWorkEntity().getRoutes().size(), count(kml, "<LineString>"));
	}

	private static IOptimization roundTrip(IOptimizationIO<IOptimization> io) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		io.write(out, ExportTarget.of(solved), true);
		return io.read(new ByteArrayInputStream(out.toByteArray()));
	}

	private static List<String> ids(IOptimization opti, Class<?> kind) {
		return opti.getAllElements().stream().filter(kind::isInstance).map(IOptimizationElement::getId).sorted()
				.collect(Collectors.toList());
	}

	/** Resource and visited element ids of every route that visits something. */
	private static List<String> routes(IOptimization opti) {
		return opti.getWorkEntity().getRoutes().stream().filter(r -> !r.getRouteOptimizableElements().isEmpty())
				.map(r -> r.getCurrentVisitingResource().getId() + r.getRouteOptimizableElements().stream()
						.map(IOptimizationElement::getId).collect(Collectors.toList()))
				.sorted().collect(Collectors.toList());
	}

	private static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
