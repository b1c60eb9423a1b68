/*
 * Builds a sample clustering run and sends it to MeterRangeScenarios. Six capacity resources and
 * three shifted copies of a list of German city nodes are merged into one element list. That list
 * goes to clusterMeterRange, and the result is exported as KML and printed. All the work happens
 * in the constructor, so main only instantiates the class. The constructor uses only
 * createSpreadResources and createGermanyNodes as input factories. Each factory builds one hours
 * list and passes that same list to every object it creates.
 */
package com.valtavo.jopt.util.cluster;

import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.resource.CapacityResource;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.util.cluster.clustering.Cluster;
import com.valtavo.jopt.util.cluster.clustering.ClusteringResult;
import com.valtavo.jopt.util.cluster.gather.ClusterElement;
import com.valtavo.jopt.util.cluster.scenarios.MeterRangeScenarios;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.measure.MetricPrefix;
import javax.measure.quantity.Length;

import tech.units.indriya.ComparableQuantity;
import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * Holds no fields; every list is built inside the factory methods and passed along as a return
 * value.
 */
public class ClusterDemo2
{
    /**
     * Creating the instance runs the whole demo, because the constructor does the clustering,
     * export and printing.
     */
    public static void main(String[] args)
    {
        new ClusterDemo2();
    }

    /**
     * Steps run in a fixed order: resources, per-resource clusters, the three node copies, then
     * the merged element list and the clustering call that consumes it.
     */
    public ClusterDemo2()
    {
        // Create resources spread across Germany.
        List<IResource> resources = createSpreadResources();

        // Create one cluster for each resource.
        List<Cluster> clusters = resources.stream().map(r ->
        {
            // Raw Cluster type, so its element type is unchecked here; each cluster starts with
            // exactly one resource wrapped in a ClusterElement.
            Cluster cluster = new Cluster<>();
            cluster.add(new ClusterElement<>(r), false);
            return cluster;
        }).collect(Collectors.toList());

        // Create some geo nodes having coordinates across Germany.
        int group = 3;
        final List<INode> nodesGermany = new ArrayList<>();
        // Runs group (3) times and calls createGermanyNodes anew on each pass. Every copy is
        // therefore a separate set of node objects, so mutating one copy never changes another.
        // With 64 nodes per call, nodesGermany ends up with 192 entries.
        for (int i = 0; i < group; i++)
        {
            // Lambdas can only capture effectively final locals, so the loop index is copied
            // before use.
            final int gr = i;
            this.createGermanyNodes().stream().forEach(n ->
            {
                // Suffixing the id with the copy index keeps ids distinct across copies. For
                // example, the three Koeln nodes become Koeln_0, Koeln_1 and Koeln_2.
                n.forceSetId(n.getId() + "_" + gr);
                nodesGermany.add(n);
                // Shifts each copy by 0.05 degrees per copy index on both axes. For Koeln, copy 0
                // stays at 50.9333, 6.95, and copy 2 moves to 51.0333, 7.05. Copies therefore lie
                // close together but never on the same point.
                n.setLatitude(n.getLatitude() + (0.05 * gr));
                n.setLongitude(n.getLongitude() + (0.05 * gr));
            });
        }
        // Prints 192 with the current group count and node list (3 × 64).
        System.out.println("Num nodes: " + nodesGermany.size());

        // Collect the resources and nodes into one element list.
        List elements = new ArrayList<>();
        // A raw List lets IResource and INode objects share one collection; resources go in first,
        // then all node copies.
        elements.addAll(resources);
        elements.addAll(nodesGermany);

        // Run cluster algorithm for the elements.
        double meterRange = 30000;
        // The range values are passed positionally, so they must stay in the order minElements,
        // meterRange, meterRangeMax, meterRangeStep that clusterMeterRange expects.
        double meterRangeMax = 1000000;
        double meterRangeStep = 10000;
        int minElements = 3;

        // Run clustering.
        ClusteringResult res = MeterRangeScenarios.clusterMeterRange(elements, new ArrayList<>(), minElements, meterRange, meterRangeMax, meterRangeStep);
        // Appending System.nanoTime gives each run its own export name, so earlier exports are not
        // reused by name.
        MeterRangeScenarios.exportKmlNamed(res, "ClusterExport" + System.nanoTime());
        System.out.println(res);
    }

    /**
     * Builds four resources in the Cologne and Ruhr area, all sharing one working-hours list,
     * duration and distance limit. The constructor does not call this method.
     */
    public List<IResource> createWesternResources()
    {
        List<IResource> resources = new ArrayList<>();

        // Create some working hours for each resource.
        List workingHoursList = new ArrayList<>();
        // Four consecutive days, each from 08:00 to 17:00 in the Europe/Berlin zone (a 9-hour
        // window). The raw list is passed unchanged to every resource built below.
        workingHoursList.add(new WorkingHours(ZonedDateTime.of(2020, 4, 5, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")), ZonedDateTime.of(2020, 4, 5, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));
        workingHoursList.add(new WorkingHours(ZonedDateTime.of(2020, 4, 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")), ZonedDateTime.of(2020, 4, 6, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));
        workingHoursList.add(new WorkingHours(ZonedDateTime.of(2020, 4, 7, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")), ZonedDateTime.of(2020, 4, 7, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));
        workingHoursList.add(new WorkingHours(ZonedDateTime.of(2020, 4, 8, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")), ZonedDateTime.of(2020, 4, 8, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));

        // The 13-hour work limit is longer than any single 9-hour window, so the windows, not this
        // limit, bound a single day.
        Duration maxWorkTime = Duration.ofHours(13);
        // 1200.0 with MetricPrefix.KILO on METRE gives a 1200 km quantity; the unit comes from the
        // library, not from a manual conversion.
        ComparableQuantity<Length> maxDistance = Quantities.getQuantity(1200.0, MetricPrefix.KILO(Units.METRE));

        // Create resources based on geographical coordinates.
        IResource jackKoeln = new CapacityResource("JackKoeln", 50.9333, 6.95, maxWorkTime, maxDistance, workingHoursList);
        // Every resource in this demo receives the same three cost arguments, so resources differ
        // only by id and position.
        jackKoeln.setCost(0, 1, 1);

        IResource jackWuppertal = new CapacityResource("JackWuppertal", 51.2667, 7.18333, maxWorkTime, maxDistance, workingHoursList);
        jackWuppertal.setCost(0, 1, 1);

        IResource jackAachen = new CapacityResource("JackAachen", 50.77577, 6.08177, maxWorkTime, maxDistance, workingHoursList);
        jackAachen.setCost(0, 1, 1);

        IResource jackBochum = new CapacityResource("JackBochum", 51.48379, 7.21629, maxWorkTime, maxDistance, workingHoursList);
        jackBochum.setCost(0, 1, 1);

        // Add resources.
        resources.add(jackKoeln);
        resources.add(jackWuppertal);
        resources.add(jackAachen);
        resources.add(jackBochum);

        return resources;
    }

    /**
     * Supplies the resources used by the constructor: three share Cologne's coordinates, and the
     * others sit in Jena, Hamburg and Koblenz. Each of these positions also appears as a node in
     * createGermanyNodes.
     */
    public List<IResource> createSpreadResources()
    {
        List<IResource> resources = new ArrayList<>();

        // Create some working hours for each resource.
        List workingHoursList = new ArrayList<>();
        // Same four 08:00–17:00 Europe/Berlin windows as in createWesternResources, rebuilt here
        // as a separate list shared by this method's six resources.
        workingHoursList.add(new WorkingHours(ZonedDateTime.of(2020, 4, 5, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")), ZonedDateTime.of(2020, 4, 5, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));
        workingHoursList.add(new WorkingHours(ZonedDateTime.of(2020, 4, 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")), ZonedDateTime.of(2020, 4, 6, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));
        workingHoursList.add(new WorkingHours(ZonedDateTime.of(2020, 4, 7, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")), ZonedDateTime.of(2020, 4, 7, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));
        workingHoursList.add(new WorkingHours(ZonedDateTime.of(2020, 4, 8, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")), ZonedDateTime.of(2020, 4, 8, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));

        // A work limit of 13 hours and a distance limit of 1200 km apply to all six resources.
        Duration maxWorkTime = Duration.ofHours(13);
        ComparableQuantity<Length> maxDistance = Quantities.getQuantity(1200.0, MetricPrefix.KILO(Units.METRE));

        // Cologne resources.
        IResource jackKoeln1 = new CapacityResource("JackKoeln1", 50.9333, 6.95, maxWorkTime, maxDistance, workingHoursList);
        jackKoeln1.setCost(0, 1, 1);

        // Same coordinates as JackKoeln1; only the id differs, so three resources start at one
        // point.
        IResource jackKoeln2 = new CapacityResource("JackKoeln2", 50.9333, 6.95, maxWorkTime, maxDistance, workingHoursList);
        jackKoeln2.setCost(0, 1, 1);

        IResource jackKoeln3 = new CapacityResource("JackKoeln3", 50.9333, 6.95, maxWorkTime, maxDistance, workingHoursList);
        jackKoeln3.setCost(0, 1, 1);

        // Matches the Jena node in createGermanyNodes exactly, so before shifting, copy 0 of that
        // node coincides with this resource.
        IResource jackJena = new CapacityResource("JackJena", 50.93297, 11.58297, maxWorkTime, maxDistance, workingHoursList);
        jackJena.setCost(0, 1, 1);

        // Matches the Hamburg node's coordinates in createGermanyNodes.
        IResource jackHamburg = new CapacityResource("JackHamburg", 53.54897, 9.99337, maxWorkTime, maxDistance, workingHoursList);
        jackHamburg.setCost(0, 1, 1);

        // Matches the Koblenz node's coordinates in createGermanyNodes.
        IResource jackKoblenz = new CapacityResource("JackKoblenz", 50.3534, 7.60196, maxWorkTime, maxDistance, workingHoursList);
        jackKoblenz.setCost(0, 1, 1);

        // Add resources.
        resources.add(jackKoeln1);
        resources.add(jackKoeln2);
        resources.add(jackKoeln3);
        resources.add(jackJena);
        resources.add(jackHamburg);
        // Insertion order is kept in the returned list, so the constructor's per-resource clusters
        // follow this order.
        resources.add(jackKoblenz);

        return resources;
    }

    /**
     * Builds 19 nodes in North Rhine-Westphalia with the same opening windows and stay time. The
     * constructor does not call this method; it is another input set.
     */
    public List<INode> createRuhrNodes()
    {
        List<INode> nodes = new ArrayList<>();

        // Create some opening times.
        List openingHoursList = new ArrayList<>();
        // Two opening windows, 08:00 to 17:00, falling on the middle two of the four working-hour
        // days the resources use.
        openingHoursList.add(new OpeningHours(ZonedDateTime.of(2020, 4, 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")), ZonedDateTime.of(2020, 4, 6, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));
        openingHoursList.add(new OpeningHours(ZonedDateTime.of(2020, 4, 7, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")), ZonedDateTime.of(2020, 4, 7, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));

        // Every node gets the same 20-minute stay time, well inside each 9-hour opening window.
        Duration stayTime = Duration.ofMinutes(20);

        // Nodes across North Rhine-Westphalia.
        nodes.add(new TimeWindowGeoNode("Koeln", 50.9333, 6.95, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Oberhausen", 51.4667, 6.85, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Essen", 51.45, 7.01667, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Wuppertal", 51.2667, 7.18333, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Aachen", 50.77577, 6.08177, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Bergisch Gladbach", 50.98514, 7.12722, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Bochum", 51.48379, 7.21629, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Bottrop", 51.53118, 6.92325, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Dortmund", 51.51728, 7.48446, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Duisburg", 51.43468, 6.76507, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Duesseldorf", 51.22201, 6.78677, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Gelsenkirchen", 51.54398, 7.10001, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Hagen", 51.3623, 7.46365, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Hamm", 51.68386, 7.81882, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Herne", 51.53698, 7.22139, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Krefeld", 51.3308, 6.5591, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Leverkusen", 51.04154, 6.99944, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Moers", 51.44238, 6.60778, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Moenchengladbach", 51.19541, 6.41172, openingHoursList, stayTime, 1));

        return nodes;
    }

    /**
     * Returns 64 new nodes on every call. The constructor relies on this, because it rewrites the
     * ids and coordinates of each returned node in place.
     */
    public List<INode> createGermanyNodes()
    {
        List<INode> nodes = new ArrayList<>();

        // Create some opening times.
        List openingHoursList = new ArrayList<>();
        // One opening-hours list is shared by all 64 nodes of a call; each call builds a new list.
        openingHoursList.add(new OpeningHours(ZonedDateTime.of(2020, 4, 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")), ZonedDateTime.of(2020, 4, 6, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));
        openingHoursList.add(new OpeningHours(ZonedDateTime.of(2020, 4, 7, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")), ZonedDateTime.of(2020, 4, 7, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));

        // A 20-minute stay per node, the same value createRuhrNodes uses.
        Duration stayTime = Duration.ofMinutes(20);

        // Western nodes.
        nodes.add(new TimeWindowGeoNode("Koeln", 50.9333, 6.95, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Oberhausen", 51.4667, 6.85, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Essen", 51.45, 7.01667, openingHoursList, stayTime, 1));
        
        // Southern nodes.
        nodes.add(new TimeWindowGeoNode("Nuernberg", 49.44780, 11.06830, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Heilbronn", 49.1403, 9.22000, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Stuttgart", 48.7667, 9.18333, openingHoursList, stayTime, 1));
        
        // Further nodes across Germany.
        nodes.add(new TimeWindowGeoNode("Wuppertal", 51.2667, 7.18333, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Aachen", 50.77577, 6.08177, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Augsburg", 48.36214, 10.89411, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Bautzen", 51.17948, 14.42230, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Bergisch Gladbach", 50.98514, 7.12722, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Berlin", 52.53370, 13.37788, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Bielefeld", 52.02113, 8.52940, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Bochum", 51.48379, 7.21629, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Bottrop", 51.53118, 6.92325, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Brandenburg", 52.41031, 12.55220, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Braunschweig", 52.26071, 10.51520, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Bremen", 53.08112, 8.80786, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Bremerhaven", 53.54426, 8.57798, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Castrop-Rauxel", 51.54618, 7.30039, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Chemnitz", 50.84198, 12.93738, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Cottbus", 51.77020, 14.34905, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Darmstadt", 49.87387, 8.64970, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Dessau", 51.82427, 12.23536, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Dortmund", 51.51728, 7.48446, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Dresden", 51.05347, 13.74316, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Duisburg", 51.43468, 6.76507, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Duesseldorf", 51.22201, 6.78677, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Eberswalde", 52.84717, 13.74223, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Erfurt", 50.97616, 11.03275, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Erlangen", 49.58981, 11.01048, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Frankfurt (Main)", 50.10774, 8.67461, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Frankfurt (Oder)", 52.34464, 14.53733, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Freiburg", 47.99777, 7.85303, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Gelsenkirchen", 51.54398, 7.10001, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Gera", 50.87957, 12.07620, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Goerlitz", 51.15557, 14.96007, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Gotha", 50.94950, 10.70860, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Goettingen", 51.53589, 9.93160, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Greifswald", 54.08114, 13.39714, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Hagen", 51.36230, 7.46365, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Halle", 51.49381, 11.97331, openingHoursList, stayTime, 1));
        // Same position as the JackHamburg resource.
        nodes.add(new TimeWindowGeoNode("Hamburg", 53.54897, 9.99337, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Hamm", 51.68386, 7.81882, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Hannover", 52.37419, 9.74212, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Heidelberg", 49.40991, 8.68750, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Herne", 51.53698, 7.22139, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Hildesheim", 52.15702, 9.95190, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Ingolstadt", 48.76420, 11.42493, openingHoursList, stayTime, 1));
        // Same position as the JackJena resource.
        nodes.add(new TimeWindowGeoNode("Jena", 50.93297, 11.58297, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Kaiserslautern", 49.44260, 7.77014, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Kassel", 51.31861, 9.49618, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Kiel", 54.31799, 10.12714, openingHoursList, stayTime, 1));
        // Same position as the JackKoblenz resource.
        nodes.add(new TimeWindowGeoNode("Koblenz", 50.35340, 7.60196, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Krefeld", 51.33080, 6.55910, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Leipzig", 51.33813, 12.37524, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Leverkusen", 51.04154, 6.99944, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Luebeck", 53.86924, 10.68987, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Ludwigshafen", 49.47912, 8.42893, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Lutterstadt Wittenberg", 51.86767, 12.62260, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Magdeburg", 52.13144, 11.63274, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Mainz", 49.99615, 8.26936, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Moers", 51.44238, 6.60778, openingHoursList, stayTime, 1));
        nodes.add(new TimeWindowGeoNode("Moenchengladbach", 51.19541, 6.41172, openingHoursList, stayTime, 1));

        // The caller receives the only reference to this list and these nodes, so mutating them
        // affects no other call.
        return nodes;
    }
}
