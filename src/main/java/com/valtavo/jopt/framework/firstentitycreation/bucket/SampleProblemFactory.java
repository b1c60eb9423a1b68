/*
 * Builds sample optimization input: city positions are read from a JSON file, filtered by city
 * name, turned into time-window nodes and capacity resources, and returned as one list with all
 * nodes first and then all resources. createElements uses a fixed pair of cities and ties one type
 * constraint on the first node to one qualification on one resource, while
 * createElementsWithOptions uses the two name lists and hands the elements to
 * assignSkillsAndConstraints. Opening and working hours come from day numbers, and both node and
 * resource creation rotate through three hour patterns, so what hours an element gets depends only
 * on its position in creation order.
 */
package com.valtavo.jopt.framework.firstentitycreation.bucket;

import com.valtavo.jopt.config.serialize.ConfigSerialization;
import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.condition.IQualification;
import com.valtavo.jopt.member.unit.condition.resource.IConstraintResource;
import com.valtavo.jopt.member.unit.condition.resource.MandatoryResourceConstraint;
import com.valtavo.jopt.member.unit.condition.type.TypeConstraint;
import com.valtavo.jopt.member.unit.condition.type.TypeQualification;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.resource.CapacityResource;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.time.Month;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.measure.MetricPrefix;
import javax.measure.quantity.Length;

import tech.units.indriya.ComparableQuantity;
import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.ObjectMapper;

public class SampleProblemFactory {
	/**
	 * City names matched against each position's locationId (or its toString when no id is
	 * present) in filterPositionsByCity; names missing from the JSON data are silently skipped.
	 */
	public static List<String> majorCityNames = Arrays.asList(
		"Aachen", "Bielefeld", "Bochum", "Bonn", "Bottrop", "Dortmund",
		"Duisburg", "Düsseldorf", "Essen", "Gelsenkirchen", "Hagen", "Hamm",
		"Herne", "Köln", "Krefeld", "Leverkusen", "Lünen", "Mönchengladbach",
		"Mülheim an der Ruhr", "Münster", "Oberhausen", "Paderborn",
		"Remscheid", "Siegen", "Solingen", "Troisdorf", "Witten", "Wuppertal",
		"Recklinghausen", "Bergisch Gladbach"
	);
	public static List<String> minorCityNames = Arrays.asList(
		"Düren", "Gladbeck", "Castrop-Rauxel", "Rheine", "Kerpen", "Grevenbroich"
	);
	
	/**
	 * Builds the default elements and discards them; the only output is an empty line.
	 */
	public static void main(String[] args) throws IOException {
		createDefaultElements();
		System.out.println("");
	}
	
	/**
	 * One node and one resource per position, with 60-minute visits.
	 */
	public static List<IOptimizationElement> createDefaultElements() throws IOException {
		return createElements(
			1, 
			1, 
			Duration.ofMinutes(60)
		);
	}
	
	public static List<IOptimizationElement> createElements(
		int numDuplicateNodesPerPosition,
		int numDuplicateRessPerPosition,
		Duration visitDurationAtNode) throws IOException {
		
		// Nodes come only from Aachen, while resources come from Aachen and Leverkusen.
		List<Position> allPoss = loadPositions();
		List<Position> majorPoss = filterPositionsByCity(allPoss, List.of("Aachen"));
		List<Position> minorPoss = filterPositionsByCity(allPoss, List.of("Aachen", "Leverkusen"));
		
		List<INode> nodes = createNodes(majorPoss, numDuplicateNodesPerPosition, visitDurationAtNode);
		List<IResource> ress = createResources(minorPoss, numDuplicateRessPerPosition);
		
		// Throws if no Aachen position was loaded, since the node list is then empty.
		INode firstNode = nodes.get(0);
		TypeConstraint constraint = new TypeConstraint();
		constraint.addType("plumbingSoft");
		firstNode.addConstraint(constraint);
		
		// Picks the first resource whose id lacks "Aachen"; findFirst().get() throws
		// NoSuchElementException when only Aachen resources exist, for example when Leverkusen is
		// absent from the data.
		IResource ress2 = ress.stream().filter(r -> !r.getId().contains("Aachen")).findFirst().get();
		TypeQualification qual = new TypeQualification();
		qual.addType("plumbingSoft");
		ress2.addQualification(qual);
		
		List<IOptimizationElement> eles = new ArrayList<>();
		eles.addAll(nodes);
		eles.addAll(ress);
		
		return eles;
	}
	
	/**
	 * Six nodes per position, each with 60-minute visits; both skills and mandatory resources are
	 * turned on.
	 */
	public static List<IOptimizationElement> createDefaultElementsWithSkills() throws IOException {
		return createElementsWithOptions(
			6, 
			1, 
			true,
			true, 
			Duration.ofMinutes(60)
		);
	}
	
	public static List<IOptimizationElement> createElementsWithOptions(
			int numDuplicateNodesPerPosition,
			int numDuplicateRessPerPosition,
			boolean addSkills,
			boolean addMandatoryRess,
			Duration visitDurationAtNode
			) throws IOException {
		
		List<Position> allPoss = loadPositions();
		List<Position> majorPoss = filterPositionsByCity(allPoss, majorCityNames);
		List<Position> minorPoss = filterPositionsByCity(allPoss, minorCityNames);
		
		List<INode> nodes = createNodes(majorPoss, numDuplicateNodesPerPosition, visitDurationAtNode);
		List<IResource> ress = createResources(minorPoss, numDuplicateRessPerPosition);
		
		assignSkillsAndConstraints(nodes, ress, addSkills, addMandatoryRess);
		
		List<IOptimizationElement> eles = new ArrayList<>();
		eles.addAll(nodes);
		eles.addAll(ress);
		
		return eles;
	}

	/**
	 * Resources and nodes walk two-entry supplier lists in turn; the "EMPTY" entry is built and
	 * then dropped, so with addSkills only elements at even indices (0, 2, 4, ...) get a
	 * "plumbing" qualification or constraint.
	 */
	private static void assignSkillsAndConstraints(List<INode> nodes, List<IResource> ress, boolean addSkills, boolean addMandatoryRess) {
		// A constraint is made hard when currentHardCount % 3 == 0, and a mandatory resource is
		// tried when the node index % 10 == 0.
		int everySecondHardForConstraints = 3;
		int everySecondHardForVisitors = 10;
		int currentHardCount = 0;
		int currentMandatoryVisitorCount = 0;
		
		// Ressource Qualifications
		Supplier<IQualification> r1Qual = () -> {
			TypeQualification qual = new TypeQualification();
			qual.addType("plumbing");
			return qual;
		};
		Supplier<IQualification> r2Qual = () -> {
			TypeQualification qual = new TypeQualification();
			qual.addType("EMPTY");
			return qual;
		};
		List<Supplier<IQualification>> rQualSupplier = new ArrayList<>();
		rQualSupplier.add(r1Qual);
		rQualSupplier.add(r2Qual);
		
		// Node Constraints
		Supplier<IConstraint> nConstr1 = () -> {
			TypeConstraint constr = new TypeConstraint();
			constr.addType("plumbing");
			return constr;
		};
		Supplier<IConstraint> nConstr2 = () -> {
			TypeConstraint constr = new TypeConstraint();
			constr.addType("EMPTY");
			return constr;
		};
		List<Supplier<IConstraint>> nConstrSupplier = new ArrayList<>();
		nConstrSupplier.add(nConstr1);
		nConstrSupplier.add(nConstr2);
		
		// Each supplier call builds a fresh object, so no qualification or constraint instance is
		// shared between elements.
		int supplierIter = 0;
		for (IResource r : ress) {
			IQualification rQual = rQualSupplier.get(supplierIter).get();
			boolean validConstraint = true;
			if (rQual instanceof TypeQualification) {
				TypeQualification tqual = ((TypeQualification)rQual);
				validConstraint = !tqual.getTypes().contains("EMPTY");
			}
			if (validConstraint && addSkills) {
				r.addQualification(rQual);
			} 
			
			// Update iter index
			supplierIter++;
			if (supplierIter >= rQualSupplier.size()) {
				supplierIter = 0;
			}
		}
		
		supplierIter = 0;
		for (INode n : nodes) {
			IConstraint nConstr = nConstrSupplier.get(supplierIter).get();
			boolean validConstraint = true;
			boolean hardAdded = false;
			if (nConstr instanceof TypeConstraint) {
				TypeConstraint tc = (TypeConstraint)nConstr;
				validConstraint = !tc.getTypes().contains("EMPTY");
			}
			if (validConstraint && addSkills) {
				n.addConstraint(nConstr);
				// currentHardCount counts only added constraints, so nodes 0, 6, 12, ... get hard
				// ones (counts 0, 3, 6).
				if (currentHardCount % everySecondHardForConstraints == 0) {
					nConstr.setIsHard(true);
					hardAdded = true;
				}
				currentHardCount++;
			}
			
			// Update iter index
			supplierIter++;
			if (supplierIter >= nConstrSupplier.size()) {
				supplierIter = 0;
			}
			
			// currentMandatoryVisitorCount equals the node index. With skills on, node 0 is
			// skipped because it got a hard constraint; node 10 (count 5) and node 20 (count 10)
			// get a mandatory resource; node 30 (count 15, hard) is skipped.
			if (currentMandatoryVisitorCount % everySecondHardForVisitors == 0 && addMandatoryRess && !hardAdded) {
				IConstraintResource manRes = new MandatoryResourceConstraint();
				// The resource is chosen by the node id's hash modulo the resource count, so the
				// same ids pick the same resource on each run; an empty resource list makes the
				// modulo throw ArithmeticException.
				IResource r = ress.get(Math.abs(n.getId().hashCode()) % ress.size());
				manRes.addResource(r.getId(), 10);
				n.addConstraint(manRes);
				System.out.println("curNode: " + n.getId() + " get mandatory visitor: " + r.getId());
			}
			
			currentMandatoryVisitorCount++;
		}
	}

	/**
	 * daySupplierIter is not reset per position, so hour patterns rotate across the whole node
	 * list: nodes 0, 1 and 2 get days {3,4}, {1,2} and all seven, and node 3 starts over.
	 */
	private static List<INode> createNodes(
			List<Position> poss,
			int numNodesPerPosition,
			Duration visitDuration
			) {
		int daySupplierIter = 0;
		int priority = 1;
		
		// OpeningHours
		Supplier<List<IOpeningHours>> oh1TimeWindow = () -> {
			return createOpeningHours(List.of(3, 4));
		};
		Supplier<List<IOpeningHours>> oh2TimeWindow = () -> {
			return createOpeningHours(List.of(1, 2));
		};
		
		Supplier<List<IOpeningHours>> oh3TimeWindow = () -> {
			return createOpeningHours(List.of(1, 2, 3, 4, 5, 6, 7));
		};
		List<Supplier<List<IOpeningHours>>> dayDiffSupplier = new ArrayList<>();
		dayDiffSupplier.add(oh1TimeWindow);
		dayDiffSupplier.add(oh2TimeWindow);
		dayDiffSupplier.add(oh3TimeWindow);
		
		List<INode> nodes = new ArrayList<>();
		for (Position p: poss) {
			for (int i = 0; i < numNodesPerPosition; i++) {
				// Ids take the form "Node-<locationId>-<i>"; the i-th duplicate passes i*0.001 to
				// plus for both arguments, so duplicate 0 gets a zero offset. Priority is 1 for
				// every node.
				nodes.add(
					new TimeWindowGeoNode(
						"Node-" + p.locationId().orElse(p.toString()) + "-" + i,
						p.plus(i * 0.001, i * 0.001),
						dayDiffSupplier.get(daySupplierIter).get(),
						visitDuration,
						priority
					)
				);
				
				// update iter index
				daySupplierIter++;
				if (daySupplierIter >= dayDiffSupplier.size()) {
					daySupplierIter = 0;
				}
			}
		}
		return nodes;
	}
	
	/**
	 * Each resource has 9 working hours and a 1200 km distance quantity; the hour rotation cycles
	 * through {3,4}, {1,2,3} and all seven days.
	 */
	private static List<IResource> createResources(
			List<Position> poss,
			int numRessPerPosition
			) {
		Duration workingDuration = Duration.ofHours(9);
		ComparableQuantity<Length> distance = Quantities.getQuantity(1200.0, MetricPrefix.KILO(Units.METRE));
		
		int daySupplierIter = 0;
		
		// WorkingHours
		Supplier<List<IWorkingHours>> wh1TimeWindow = () -> {
			return createWorkingHours(List.of(3, 4));
		};
		Supplier<List<IWorkingHours>> wh2TimeWindow = () -> {
			return createWorkingHours(List.of(1, 2, 3));
		};
		Supplier<List<IWorkingHours>> wh3TimeWindow = () -> {
			return createWorkingHours(List.of(1, 2, 3, 4, 5, 6, 7));
		};
		List<Supplier<List<IWorkingHours>>> dayDiffSupplier = new ArrayList<>();
		dayDiffSupplier.add(wh1TimeWindow);
		dayDiffSupplier.add(wh2TimeWindow);
		dayDiffSupplier.add(wh3TimeWindow);
		
		List<IResource> ress = new ArrayList<>();
		for (Position p: poss) {
			for (int i = 0; i < numRessPerPosition; i++) {
				// Unlike nodes, duplicate resources all use the same position p unchanged,
				// differing only by the index suffix in their ids.
				ress.add(
					new CapacityResource(
						"Resource-" + p.locationId().orElse(p.toString()) + "-" + i,
						p,
						workingDuration,
						distance,
						dayDiffSupplier.get(daySupplierIter).get()
					)
				);
				
				// update iter index
				daySupplierIter++;
				if (daySupplierIter >= dayDiffSupplier.size()) {
					daySupplierIter = 0;
				}
			}
		}
		return ress;
	}

	/**
	 * Each day number becomes a day-of-month in a fixed year and month, 08:00 to 17:00 in the
	 * Europe/Berlin zone; a day that the month lacks makes ZonedDateTime.of throw
	 * DateTimeException. Stream.toList returns an unmodifiable list.
	 */
	public static List<IWorkingHours> createWorkingHours(List<Integer> days) {
	    return days.stream().map(day -> {
	        ZonedDateTime start = ZonedDateTime.of(
	            2030, 
	            Month.MAY.getValue(), 
	            day, 
	            8, 
	            0, 
	            0, 
	            0, 
	            ZoneId.of("Europe/Berlin")
	        );
	        
	        ZonedDateTime end = ZonedDateTime.of(
	            2030, 
	            Month.MAY.getValue(), 
	            day, 
	            17, 
	            0, 
	            0, 
	            0, 
	            ZoneId.of("Europe/Berlin")
	        );
	        
	        return new WorkingHours(start, end);
	    })
	    .map(hours -> (IWorkingHours) hours)
	    .toList();
	}

	/**
	 * Same day-to-window mapping as createWorkingHours, but it builds OpeningHours for nodes.
	 */
	public static List<IOpeningHours> createOpeningHours(List<Integer> days) {
	    return days.stream().map(day -> {
	        ZonedDateTime start = ZonedDateTime.of(
	            2030, 
	            Month.MAY.getValue(), 
	            day, 
	            8, 
	            0, 
	            0, 
	            0, 
	            ZoneId.of("Europe/Berlin")
	        );
	        
	        ZonedDateTime end = ZonedDateTime.of(
	            2030, 
	            Month.MAY.getValue(), 
	            day, 
	            17, 
	            0, 
	            0, 
	            0, 
	            ZoneId.of("Europe/Berlin")
	        );
	        
	        return new OpeningHours(start, end);
	    })
	    .map(hours -> (IOpeningHours) hours)
	    .toList();
	}
	
	public static List<Position> loadPositions() throws IOException {
		// The relative path is resolved against the process working directory, so this works only
		// when the program is run from the project root.
		final File src = new File("src/test/resources/test-input/german_cities.json");
		final ObjectMapper mapper = ConfigSerialization.objectMapper();
		return readPositions(src, mapper);
	}
	
	public static List<Position> filterPositionsByCity(
			List<Position> allPoss, 
			List<String> filterCityNames) {
		
		// Positions are keyed by locationId, or toString when absent; two positions with the same
		// key make Collectors.toMap throw IllegalStateException. The result follows the map's
		// iteration order, not the input order or the order of filterCityNames.
		List<Position> filteredCities = allPoss.stream()
		    .collect(Collectors.toMap(
		        p -> p.locationId().orElse(p.toString()),
		        p -> p
		    ))
		    .entrySet().stream()
		    .filter(e -> filterCityNames.contains(e.getKey()))
		    .map(e -> e.getValue())
		    .toList();
		return filteredCities;
	}
	
	public static List<Position> readPositions(File src, ObjectMapper mapper) throws IOException {
		// The anonymous TypeReference keeps the List<Position> element type, so Jackson builds
		// Position objects rather than generic maps.
		List<Position> ps = mapper.readValue(src, new TypeReference<List<Position>>() {});
		return ps;
	}
}
