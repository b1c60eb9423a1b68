/*
 * Tracks how much of one resource's duty hours has been used by assigned nodes, in three respects:
 * visit duration in seconds, travel distance in meters, and a multi-dimensional load measured
 * against the resource's capacity. tryAdd checks all three against limits before booking a node's
 * duration, distance and load change, and hasCapacityFor runs the capacity part alone. remove
 * subtracts a node's usage again and rebuilds the current load from the initial load plus the
 * changes of the nodes that are still assigned. The capacity checks delegate to
 * TimeWindowCostAssessor through a per-call EvaluatedNodeDataHolder.
 */
package com.valtavo.jopt.framework.analyze.clustering.cluster.assignment;

import com.valtavo.jopt.assessment.costassessor.EvaluatedNodeDataHolder;
import com.valtavo.jopt.assessment.costassessor.TimeWindowCostAssessor;
import com.valtavo.jopt.framework.analyze.clustering.cluster.DistanceMember;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.HashMap;
import java.util.Map;

public class ResourceDutyLoad {
    private final IWorkingHours workingHours;
    private final IResource resource;
    private double maxDurationSeconds = 0.0d;
    private double maxDistanceMeters = 0.0d;
    private double usedDurationSeconds = 0.0d;
    private double usedDistance = 0.0d;
    private boolean hasLoad = false;
    private double[] initialLoad = null;
    private double[] capacity = null;
    /**
     * Starts as the very same array as initialLoad. Later updates assign new arrays to this field
     * instead of writing into it, so initialLoad is not altered by them.
     */
    private double[] currentLoad;
    /**
     * Load change booked for each added node, so that remove can rebuild the current load without
     * that node.
     */
    private Map<INode, double[]> loadByNode = new HashMap<>();
    private boolean capacityChecked = false;

    /**
     * Can go negative when nodes are added past the limit through the ignore flag.
     */
    public double getRemainingDuration() {
        return this.maxDurationSeconds - usedDurationSeconds;
    }

    public ResourceDutyLoad(IResource resource, IWorkingHours workingHours) {
        this.workingHours = workingHours;
        this.resource = resource;

        // A negative working-hours limit falls back to the resource's limit. For example, -1 with
        // a resource limit of 8 hours gives 28800 seconds.
        double maxHours = workingHours.getMaxHours();
        if (maxHours < 0) {
            maxHours = resource.getMaxHours();
        }
        this.maxDurationSeconds = maxHours * 3600.0d;

        double maxDistance = workingHours.getMaxDistanceKm();
        if (maxDistance < 0) {
            maxDistance = resource.getMaxDistance();
        }
        // Kilometres are converted to meters, e.g. 120 km becomes 120000.
        this.maxDistanceMeters = maxDistance * 1000.0d;

        double[] initialLoads = resource.getInitialLoad();
        double[] capacity = resource.getCapacity();
        // Capacity tracking is switched on only when the resource has both an initial load and a
        // capacity.
        if (initialLoads != null && capacity != null) {
            hasLoad = true;
            this.initialLoad = initialLoads;
            this.capacity = capacity;
            this.currentLoad = initialLoad;
        }
    }

    public boolean tryAdd(DistanceMember member, double maxDurationUtilizationPercent, double maxDistanceUtilizationPercent,
            boolean ignoreMaxDistanceMaxDurationLimit, double acceptableOverloadPercent) {
        if (!(member.getElement() instanceof INode)) {
            return false;
        }
        INode node = (INode) member.getElement();
        boolean isDurationWithinLimits = isDurationWithin(member, maxDurationUtilizationPercent);
        boolean isDistanceWithinLimits = isDistanceWithin(member, maxDistanceUtilizationPercent);
        EvaluatedNodeDataHolder dataHolder = new EvaluatedNodeDataHolder();
        // This change is computed against the plain capacity and current load, and it is what gets
        // booked if the node is accepted.
        double[] curVisitorLoadChange = computeLoadChange(member, capacity, currentLoad, dataHolder);
        boolean capacityReserveCheck = hasCapacityFor(member, acceptableOverloadPercent);
        // Capacity must always pass. The ignore flag waives only the duration and distance limits.
        if ((isDurationWithinLimits && isDistanceWithinLimits && capacityReserveCheck) || (ignoreMaxDistanceMaxDurationLimit && capacityReserveCheck)) {
            // Base visit milliseconds are turned into seconds, e.g. 90000 ms adds 90.0.
            usedDurationSeconds += node.getBaseVisitDurationMillis() / 1000.0;
            usedDistance += member.getDistanceMeters();
            if (curVisitorLoadChange != null) {
                loadByNode.put(node, curVisitorLoadChange);
                currentLoad = addOrSubtractArrays(currentLoad, curVisitorLoadChange, false);
            }
            return true;
        }
        return false;
    }

    public boolean hasCapacityFor(DistanceMember member, double acceptableOverloadPercent) {
        // Without load arrays, and with capacityChecked unset, every member fits.
        if (!capacityChecked && !hasLoad) {
            return true;
        }
        EvaluatedNodeDataHolder dataHolder = new EvaluatedNodeDataHolder();
        // The overload value acts as a fraction here: a capacity of 100 with 0.2 becomes 120.
        double[] extendedCapacity = inflateArray(capacity, acceptableOverloadPercent);
        double[] toAdd = null;
        // The extra capacity is also added onto the current load. For example, with capacity 100,
        // current load 40 and 0.2, the check runs with capacity 120 and load 60.
        if (acceptableOverloadPercent > 0) {
            toAdd = subtractArrays(extendedCapacity, capacity);
        }
        computeLoadChange(member, extendedCapacity, addOrSubtractArrays(currentLoad, toAdd, false), dataHolder);
        // A member is rejected when the visit brings no useful capacity change or when it would
        // overload or underload the resource.
        if (!dataHolder.getCapacityVisitationUseful() || dataHolder.getHasCapacityOverloadOrUnderload()) {
            return false;
        }
        return true;
    }

    /**
     * Scales each entry by (1 + percentage) into a new array; the original array is left
     * untouched.
     */
    private static double[] inflateArray(double[] original, double percentage) {
        double[] newArray = new double[original.length];
        for (int i = 0; i < original.length; i++) {
            newArray[i] = original[i] + (original[i] * percentage);
        }
        return newArray;
    }

    /**
     * Returns a new array with the same value added to every entry.
     */
    private static double[] addValue(double[] original, double valueToAdd) {
        double[] newArray = new double[original.length];
        for (int i = 0; i < original.length; i++) {
            newArray[i] = original[i] + valueToAdd;
        }
        return newArray;
    }

    public static double[] subtractArrays(double[] array1, double[] array2) {
        // Check if arrays have the same length
        if (array1.length != array2.length) {
            throw new IllegalArgumentException("Arrays must have the same length");
        }

        // Create result array
        double[] result = new double[array1.length];

        // Subtract element-wise
        for (int i = 0; i < array1.length; i++) {
            result[i] = array1[i] - array2[i];
        }

        return result;
    }

    /**
     * When one side is null, the other array itself is returned rather than a copy. Otherwise a
     * new array is built.
     */
    public static double[] addOrSubtractArrays(double[] array1, double[] array2, boolean isSubstract) {
        if (array1 == null && array2 == null) {
            throw new IllegalArgumentException("At least one array needs to be none null");
        }
        if (array1 == null) {
            return array2;
        }
        if (array2 == null) {
            return array1;
        }
        // Check if arrays have the same length
        if (array1.length != array2.length) {
            throw new IllegalArgumentException("Arrays must have the same length");
        }

        // Create result array
        double[] result = new double[array1.length];

        // Add or subtract element-wise
        for (int i = 0; i < array1.length; i++) {
            if (isSubstract) {
                result[i] = array1[i] - array2[i];
            } else {
                result[i] = array1[i] + array2[i];
            }
        }

        return result;
    }

    public boolean remove(DistanceMember member) {
        if (!(member.getElement() instanceof INode)) {
            return false;
        }
        INode node = (INode) member.getElement();
        // Both counters are clamped at zero; anything under 0.1 is treated as nothing used.
        usedDurationSeconds -= node.getBaseVisitDurationMillis() / 1000;
        usedDistance -= member.getDistanceMeters();
        if (usedDurationSeconds < 0.1) {
            usedDurationSeconds = 0;
        }
        if (usedDistance < 0.1) {
            usedDistance = 0;
        }
        double[] curNodeLoad = loadByNode.remove(node);
        // Instead of subtracting the node's change, the current load is rebuilt from the initial
        // load plus the changes of every node still booked.
        if (curNodeLoad != null) {
            // reset to something clean
            currentLoad = initialLoad;
            for (double[] nodeLoad : loadByNode.values()) {
                currentLoad = addOrSubtractArrays(currentLoad, nodeLoad, false);
            }
        }
        return true;
    }

    private boolean isDurationWithin(DistanceMember member, double maxDurationUtilizationPercent) {
        INode node = (INode) member.getElement();
        // On an empty load the full duration is available regardless of the percentage. Otherwise
        // it is the remainder times the percentage: 28800 max, 7200 used and 80 percent give 17280
        // seconds.
        double available = 0;
        if (usedDurationSeconds == 0) {
            available = maxDurationSeconds;
        } else {
            available = (maxDurationSeconds - usedDurationSeconds) * maxDurationUtilizationPercent / 100.0;
        }
        if (node.getBaseVisitDurationMillis() / 1000 > available) {
            return false;
        }
        return true;
    }

    private boolean isDistanceWithin(DistanceMember member, double maxDistanceUtilizationPercent) {
        // The percentage always applies here. For example, a 100000 m maximum with 20000 m used
        // and 50 percent leaves 40000 m.
        double available = (maxDistanceMeters - usedDistance) * maxDistanceUtilizationPercent / 100.0;
        if (member.getDistanceMeters() > available) {
            return false;
        }
        return true;
    }

    private double[] computeLoadChange(DistanceMember member, double[] capacity, double[] curResLoad, EvaluatedNodeDataHolder curDataHolder) {
        double[] curVisitorLoadChange = null;
        INode node = (INode) member.getElement();
        // A node without a load always counts as useful and never overloads, and it returns a null
        // change, so nothing is booked for it.
        boolean hasLoadConstaint = (node.getLoad() != null) ? true : false;
        if (!hasLoadConstaint) {
            curDataHolder.setCapacityVisitationUseful(true);
            curDataHolder.setHasCapacityOverloadOrUnderload(false);
            return curVisitorLoadChange;
        }

        // A node that has a load but meets a resource without load arrays is marked not useful,
        // which makes hasCapacityFor, and therefore tryAdd, reject it.
        if (!hasLoad) {
            curDataHolder.setCapacityVisitationUseful(false);
            return curVisitorLoadChange;
        }
        // Unload-all applies when the node's flag is set or when it names a dimension of 0 or
        // above.
        boolean unloadAll = (node.isUnloadAll() == true || node.getUnloadAllDimension() >= 0) ? true : false;
        if (unloadAll) {
            // Both branches work on a clone, so the caller's load array is never modified. The
            // unload-all branch passes the resource without the capacity argument.
            curResLoad = (double[]) curResLoad.clone();
            TimeWindowCostAssessor.applyCapacityLoad(resource, node, curResLoad, curDataHolder);
        } else if (hasLoadConstaint) {

            TimeWindowCostAssessor.applyCapacityLoadFor(capacity, resource, node, (double[]) curResLoad.clone(), curDataHolder);
        }
        curVisitorLoadChange = curDataHolder.getCurVisitorLoadChange();
        return curVisitorLoadChange;
    }
}
