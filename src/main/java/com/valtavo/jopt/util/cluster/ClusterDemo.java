/*
 * Builds a fixed clustering input in memory, runs the clustering on it and prints the result. The
 * constructor drives everything: it calls createNodes ten times, then renames and shifts each
 * fresh batch so the copies are distinct and spread out. It puts the resources from
 * createResources ahead of all nodes and hands the combined list, with an empty coupling list, to
 * ClusterRunner.create. The provider that call returns is then passed to ClusterRunner.run and
 * printed. Both factory methods build new objects on every call, and within one call all elements
 * share a single availability list.
 */
package com.valtavo.jopt.util.cluster;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.resource.CapacityResource;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.util.cluster.clustering.ElementProvider;
import com.valtavo.jopt.util.cluster.runner.ClusterRunner;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.measure.MetricPrefix;

import tech.units.indriya.ComparableQuantity;
import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * Holds no instance state; every element lives only in constructor locals and is dropped once the
 * result has been printed.
 */
public class ClusterDemo {
    
    private final static double SPREAD_SMALL = 10000d;
    
    private final static double SPREAD_MEDIUM = 50000d;

    private final static double SPREAD_LARGE = 1000000d;
    
    
    /**
     * Has no logic of its own and ignores args; all the work, including the output on standard
     * out, happens inside the constructor, so creating the instance is the whole run.
     */
    public static void main( String[] args )
    {
        new ClusterDemo();
    }
    
    /**
     * Works in a fixed order: build the nodes, build the resources, combine them, create the
     * provider, run it, print it. Renaming and shifting finish before create is called, so create
     * receives the final ids and positions.
     */
    public ClusterDemo() {

        
        // Number of node batches; with 64 nodes per createNodes call, ten batches give 640 nodes,
        // which is the count printed below.
        int numTimes = 10;
        List<INode> allNodes = new ArrayList<>();
        // Each pass calls createNodes again, so every batch consists of new node objects; reusing
        // one batch would rename and shift the same objects over and over.
        for (int i = 0; i < numTimes; i++) {
            // The lambda can only capture an effectively final local, so the loop counter is
            // copied into idx on each pass.
            final int idx = i;
            createNodes().stream().forEach(n-> {
                // createNodes always returns the same base ids, so the batch index is appended to
                // keep ids distinct across batches, e.g. "Koeln" becomes "Koeln_0" in the first
                // batch and "Koeln_9" in the last.
                n.forceSetId(n.getId() + "_" + idx);
                // The node is added before its coordinates change; the list keeps the reference,
                // so the shift below still lands on the listed object.
                allNodes.add(n);
                // Moves each batch 0.05 degrees further north and east than the previous one, on
                // both axes; batch 0 keeps its original position, and in batch 9 Koeln moves from
                // 50.9333, 6.9500 to 51.3833, 7.4000.
                n.setLatitude(n.getLatitude() + 0.05*idx);
                n.setLongitude(n.getLongitude() + 0.05*idx);
                });
        }
        // Counts nodes only, since resources have not been created yet.
        System.out.println("Num nodes: " + allNodes.size());
        
        // Resources are created once and never shifted, so their positions can only match node
        // positions in batch 0.
        List<IResource> resources = createResources();
        // Resources go in first and nodes after them, so the combined list starts with the six
        // resources followed by the 640 nodes in batch order.
        List<IOptimizationElement> allElems = new ArrayList<>();
        allElems.addAll(resources);
        allElems.addAll(allNodes);

        // Raw list with no entries, so the run gets no couplings between elements.
        List emptyCouplings = new ArrayList<>();
        // create builds the provider from the combined elements and the couplings; the later run
        // and print both work on this same provider.
        ElementProvider eProv = ClusterRunner.create(allElems, emptyCouplings);

        // Runs the clustering on the provider built above; printing comes after so the output
        // reflects the run.
        ClusterRunner.run(eProv);
        
        // Output is the provider's string form after the run.
        System.out.println(eProv);
    }
    


    /**
     * Builds six capacity resources with the same shift time, capacity, cost arguments and working
     * hours list, differing only in id and position; three of them share one location.
     */
    public List<IResource> createResources() {

        List<IResource> optiRes = new ArrayList<>();


        // One list is shared by all six resources, so a change to it after construction would be
        // seen by every resource that holds it.
        List availability2 = new ArrayList<>();
        // Working hours run on four consecutive days, each from 8:00 to 17:00 in the Europe/Berlin
        // zone, giving nine hours per day.
        availability2.add(new WorkingHours(ZonedDateTime.of(2020, 4, 5, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")),
            ZonedDateTime.of(2020, 4, 5, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));
        availability2.add(new WorkingHours(ZonedDateTime.of(2020, 4, 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")),
            ZonedDateTime.of(2020, 4, 6, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));

        availability2.add(new WorkingHours(ZonedDateTime.of(2020, 4, 7, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")),
            ZonedDateTime.of(2020, 4, 7, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));

        availability2.add(new WorkingHours(ZonedDateTime.of(2020, 4, 8, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")),
            ZonedDateTime.of(2020, 4, 8, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));


        // These locals are reassigned before each constructor call, so every resource takes the
        // values set directly above it.
        String id = null;
        Double lat = null;
        Double lng = null;
        // Thirteen hours per shift, which is longer than the nine-hour working window of each day.
        Duration shiftTime = Duration.ofHours(13L);

        // Capacity is a quantity of 1200 kilometres built with the Indriya units library; the same
        // quantity object is passed to every resource.
        ComparableQuantity capacity = Quantities.getQuantity(1200d, MetricPrefix.KILO(Units.METRE));
        IResource res1 = null;
        id = "JackKoeln1";
        lat = 50.9333;
        lng = 6.9500;
        res1 = new CapacityResource(id , lat , lng, shiftTime, capacity, availability2);
        // Each resource gets the same cost arguments: zero for the first and one for the other
        // two.
        res1.setCost(0d, 1d, 1d);

        IResource res2 = null;
        // Same coordinates as the previous resource; the three resources at this spot differ only
        // by id.
        id = "JackKoeln2";
        lat = 50.9333;
        lng = 6.9500;
        res2 = new CapacityResource(id , lat , lng, shiftTime, capacity, availability2);
        res2.setCost(0d, 1d, 1d);

        IResource res22 = null;
        id = "JackKoeln3";
        lat = 50.9333;
        lng = 6.9500;
        res22 = new CapacityResource(id , lat , lng, shiftTime, capacity, availability2);
        res22.setCost(0d, 1d, 1d);

        IResource res3 = null;
        id = "JackJena";
        // This resource uses the same coordinates as the Jena node, and the Hamburg and Koblenz
        // resources below likewise match their nodes, so in batch 0 those nodes sit exactly on a
        // resource position.
        lat = 50.932970;
        lng = 11.582970;
        res3 = new CapacityResource(id , lat , lng, shiftTime, capacity, availability2);
        res3.setCost(0d, 1d, 1d);

        IResource res4 = null;
        id = "JackHamburg";
        lat = 53.548970;
        lng = 9.993370;
        res4 = new CapacityResource(id , lat , lng, shiftTime, capacity, availability2);
        res4.setCost(0d, 1d, 1d);

        IResource res5 = null;
        id = "JackKoblenz";
        lat = 50.353400;
        lng = 7.601960;
        res5 = new CapacityResource(id , lat , lng, shiftTime, capacity, availability2);
        res5.setCost(0d, 1d, 1d);

        // The order of these adds is the order the resources keep at the head of the combined
        // element list.
        optiRes.add(res1);
        optiRes.add(res2);
        optiRes.add(res22);
        optiRes.add(res3);
        optiRes.add(res4);
        optiRes.add(res5);


        return optiRes;
    }

    /**
     * Returns 64 new nodes on each call; each one gets the same opening hours list, a
     * twenty-minute visit and priority one, and they differ only in id and coordinates.
     */
    public List<INode> createNodes() {

        List<INode> nodes = new ArrayList<>();

        // Shared by all 64 nodes of one call; a fresh list is built on each call, so different
        // batches never share it.
        List availability2 = new ArrayList<>();

        // Opening hours cover two days, 8:00 to 17:00 in the Europe/Berlin zone; these are the
        // second and third of the four days on which the resources work.
        availability2.add(new OpeningHours(ZonedDateTime.of(2020, 4, 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")),
            ZonedDateTime.of(2020, 4, 6, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));
        availability2.add(new OpeningHours(ZonedDateTime.of(2020, 4, 7, 8, 0, 0, 0, ZoneId.of("Europe/Berlin")),
            ZonedDateTime.of(2020, 4, 7, 17, 0, 0, 0, ZoneId.of("Europe/Berlin"))));


        String id = null;
        Double lat = null;
        Double lng = null;
        INode node1 = null;
        // Twenty minutes per visit; a nine-hour opening window holds at most 27 back-to-back
        // visits (540 / 20), not counting travel.
        Duration visitDuration = Duration.ofMinutes(20L);
        int priority = 1;

        id = "Koeln";
        // Same coordinates as the three resources created first, so in batch 0 these four elements
        // sit at one point.
        lat = 50.9333;
        lng = 6.9500;
        node1 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node2 = null;
        id = "Oberhausen";
        lat = 51.4667;
        lng = 6.8500;
        node2 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node3 = null;
        id = "Essen";
        lat = 51.4500;
        lng = 7.01667;
        // Declared as TimeWindowGeoNode and then assigned to the INode local; it is the same
        // object either way, so this style and the direct assignment used for other nodes behave
        // alike.
        TimeWindowGeoNode node3Tw = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);
        node3 = node3Tw;

        INode node4 = null;
        id = "Nuernberg";
        lat = 49.4478;
        lng = 11.0683;
        TimeWindowGeoNode node4Tw = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);
        node4 = node4Tw;


        INode node5 = null;
        id = "Heilbronn";
        lat = 49.1403;
        lng = 9.2200;
        TimeWindowGeoNode node5Tw = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);
        node5 = node5Tw;

        INode node6 = null;
        id = "Stuttgart";
        lat = 48.7667;
        lng = 9.18333;
        node6 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node7 = null;
        id = "Wuppertal";
        lat = 51.2667;
        lng = 7.18333;
        TimeWindowGeoNode node7Tw = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);
        node7 = node7Tw;

        INode node8 = null;
        id = "Aachen";
        lat = 50.77577;
        lng = 6.08177;
        TimeWindowGeoNode node8Tw = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);
        node8 = node8Tw;

        INode node9 = null;
        id = "Augsburg";
        lat = 48.36214;
        lng = 10.89411;
        TimeWindowGeoNode node9Tw = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);
        node9 = node9Tw;

        INode node10 = null;
        id = "Bautzen";
        lat = 51.17948;
        lng = 14.42230;
        TimeWindowGeoNode node10Tw = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);
        node10 = node10Tw;

        INode node11 = null;
        id = "Bergisch Gladbach";
        lat = 50.98514;
        lng = 7.12722;
        node11 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node12 = null;
        id = "Berlin";
        lat = 52.53370;
        lng = 13.37788;
        node12 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node13 = null;
        id = "Bielefeld";
        lat = 52.02113;
        lng = 8.52940;
        node13 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node14 = null;
        id = "Bochum";
        lat = 51.48379;
        lng = 7.21629;
        node14 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node15 = null;
        id = "Bottrop";
        lat = 51.53118;
        lng = 6.92325;
        node15 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node16 = null;
        id = "Brandenburg";
        lat = 52.41031;
        lng = 12.5522;
        node16 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node17 = null;
        id = "Braunschweig";
        lat = 52.26071;
        lng = 10.5152;
        node17 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node18 = null;
        id = "Bremen";
        lat = 53.08112;
        lng = 8.80786;
        node18 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node19 = null;
        id = "Bremerhaven";
        lat = 53.54426;
        lng = 8.57798;
        node19 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node20 = null;
        id = "Castrop-Rauxel";
        lat = 51.54618;
        lng = 7.30039;
        node20 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node21 = null;
        id = "Chemnitz";
        lat = 50.84198;
        lng = 12.93738;
        node21 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node22 = null;
        id = "Cottbus";
        lat = 51.77020;
        lng = 14.34905;
        node22 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node23 = null;
        id = "Darmstadt";
        lat = 49.87387;
        lng = 8.64970;
        node23 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node24 = null;
        id = "Dessau";
        lat = 51.82427;
        lng = 12.23536;
        node24 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node25 = null;
        id = "Dortmund";
        lat = 51.51728;
        lng = 7.48446;
        node25 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node26 = null;
        id = "Dresden";
        lat = 51.05347;
        lng = 13.74316;
        node26 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node27 = null;
        id = "Duisburg";
        lat = 51.43468;
        lng = 6.76507;
        node27 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node28 = null;
        id = "Duesseldorf";
        lat = 51.22201;
        lng = 6.78677;
        node28 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node29 = null;
        id = "Eberswalde";
        lat = 52.84717;
        lng = 13.74223;
        node29 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node30 = null;
        id = "Erfurt";
        lat = 50.97616;
        lng = 11.03275;
        node30 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node31 = null;
        id = "Erlangen";
        lat = 49.58981;
        lng = 11.01048;
        node31 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node32 = null;
        id = "Frankfurt (Main)";
        lat = 50.10774;
        lng = 8.67461;
        node32 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node33 = null;
        id = "Frankfurt (Oder)";
        lat = 52.34464;
        lng = 14.53733;
        node33 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node34 = null;
        id = "Freiburg";
        lat = 47.99777;
        lng = 7.85303;
        node34 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node35 = null;
        id = "Gelsenkirchen";
        lat = 51.54398;
        lng = 7.10001;
        node35 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node36 = null;
        id = "Gera";
        lat = 50.87957;
        lng = 12.07620;
        node36 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node37 = null;
        id = "Goerlitz";
        lat = 51.15557;
        lng = 14.96007;
        node37 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node38 = null;
        id = "Gotha";
        lat = 50.94950;
        lng = 10.70860;
        node38 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node39 = null;
        id = "Goettingen";
        lat = 51.53589;
        lng = 9.9316;
        node39 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node40 = null;
        id = "Greifswald";
        lat = 54.08114;
        lng = 13.39714;
        node40 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node41 = null;
        id = "Hagen";
        lat = 51.36230;
        lng = 7.46365;
        node41 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node42 = null;
        id = "Halle";
        lat = 51.49381;
        lng = 11.97331;
        node42 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node43 = null;
        id = "Hamburg";
        lat = 53.54897;
        lng = 9.99337;
        node43 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node44 = null;
        id = "Hamm";
        lat = 51.68386;
        lng = 7.81882;
        node44 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node45 = null;
        id = "Hannover";
        lat = 52.37419;
        lng = 9.74212;
        node45 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node46 = null;
        id = "Heidelberg";
        lat = 49.40991;
        lng = 8.68750;
        node46 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node47 = null;
        id = "Herne";
        lat = 51.53698;
        lng = 7.22139;
        node47 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node48 = null;
        id = "Hildesheim";
        lat = 52.15702;
        lng = 9.95190;
        node48 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node49 = null;
        id = "Ingolstadt";
        lat = 48.76420;
        lng = 11.42493;
        node49 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node50 = null;
        id = "Jena";
        lat = 50.932970;
        lng = 11.582970;
        node50 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node51 = null;
        id = "Kaiserslautern";
        lat = 49.44260;
        lng = 7.77014;
        node51 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node52 = null;
        id = "Kassel";
        lat = 51.31861;
        lng = 9.49618;
        node52 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node53 = null;
        id = "Kiel";
        lat = 54.31799;
        lng = 10.12714;
        node53 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node54 = null;
        id = "Koblenz";
        lat = 50.353400;
        lng = 7.601960;
        node54 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node55 = null;
        id = "Krefeld";
        lat = 51.33080;
        lng = 6.55910;
        node55 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node56 = null;
        id = "Leipzig";
        lat = 51.338130;
        lng = 12.375240;
        node56 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node57 = null;
        id = "Leverkusen";
        lat = 51.04154;
        lng = 6.99944;
        node57 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node58 = null;
        id = "Luebeck";
        lat = 53.86924;
        lng = 10.68987;
        node58 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node59 = null;
        id = "Ludwigshafen";
        lat = 49.47912;
        lng = 8.42893;
        node59 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node60 = null;
        id = "Lutterstadt Wittenberg";
        lat = 51.86767;
        lng = 12.62260;
        node60 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node61 = null;
        id = "Magdeburg";
        lat = 52.13144;
        lng = 11.63274;
        node61 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node62 = null;
        id = "Mainz";
        lat = 49.99615;
        lng = 8.26936;
        node62 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node63 = null;
        id = "Moers";
        lat = 51.44238;
        lng = 6.60778;
        node63 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        INode node64 = null;
        id = "Moenchengladbach";
        lat = 51.19541;
        lng = 6.41172;
        node64 = new TimeWindowGeoNode(id , lat , lng, availability2, visitDuration, priority);

        // The add order fixes the list order, with node1 first and node64 last, and the
        // constructor keeps that order within each batch.
        nodes.add(node1);
        nodes.add(node2);
        nodes.add(node3);
        nodes.add(node4);
        nodes.add(node5);
        nodes.add(node6);
        nodes.add(node7);
        nodes.add(node8);
        nodes.add(node9);
        nodes.add(node10);
        nodes.add(node11);
        nodes.add(node12);
        nodes.add(node13);
        nodes.add(node14);
        nodes.add(node15);
        nodes.add(node16);
        nodes.add(node17);
        nodes.add(node18);
        nodes.add(node19);
        nodes.add(node20);
        nodes.add(node21);
        nodes.add(node22);
        nodes.add(node23);
        nodes.add(node24);
        nodes.add(node25);
        nodes.add(node26);
        nodes.add(node27);
        nodes.add(node28);
        nodes.add(node29);
        nodes.add(node30);
        nodes.add(node31);
        nodes.add(node32);
        nodes.add(node33);
        nodes.add(node34);
        nodes.add(node35);
        nodes.add(node36);
        nodes.add(node37);
        nodes.add(node38);
        nodes.add(node39);
        nodes.add(node40);
        nodes.add(node41);
        nodes.add(node42);
        nodes.add(node43);
        nodes.add(node44);
        nodes.add(node45);
        nodes.add(node46);
        nodes.add(node47);
        nodes.add(node48);
        nodes.add(node49);
        nodes.add(node50);
        nodes.add(node51);
        nodes.add(node52);
        nodes.add(node53);
        nodes.add(node54);
        nodes.add(node55);
        nodes.add(node56);
        nodes.add(node57);
        nodes.add(node58);
        nodes.add(node59);
        nodes.add(node60);
        nodes.add(node61);
        nodes.add(node62);
        nodes.add(node63);
        nodes.add(node64);

        // Returns a mutable ArrayList; the constructor changes the nodes in it but never adds to
        // or removes from the list itself.
        return nodes;
    }

    
}
