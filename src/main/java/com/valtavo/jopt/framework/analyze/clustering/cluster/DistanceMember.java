/*
 * Wraps one optimization element with its polar distance and angle from an origin, plus state that
 * a clustering pass can set on it: a delta to a target angle, four flags and an index. The three
 * comparators order members ascending by distance, by angle or by that delta, so a list sorted
 * with one of them puts the smallest value first. The payload checks look into the element only
 * when it is an INode, and report whether it has load values or depot items.
 */
package com.valtavo.jopt.framework.analyze.clustering.cluster;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.Comparator;
import java.util.Optional;

public class DistanceMember implements ClusterMember {
    private IOptimizationElement element ;
    /**
     * Read directly by getDistanceMeters and getDistanceAngle, so it must be non-null before
     * either is called.
     */
    private NodeEdgeConnector.PolarDistance distanceItem ;
    /**
     * Zero until setDeltaToTargetAngle is called; COMPARE_BY_DELTA_TO_TARGET_ANGLE sorts on it.
     */
    private double deltaToTargetAngle ;
    /**
     * All four start false and change only through their setters; isAssignableAndConnectable needs
     * the last two both true.
     */
    private boolean selected=false, blocked=false, connectable=false, assignable=false;
    /**
     * Shown only by toString.
     */
    private int index=0;

    /**
     * Double.compare gives a total order, placing NaN after every number, so a member at 120 sorts
     * before one at 450 and NaN members come last.
     */
    public final static Comparator<ClusterMember> COMPARE_BY_DISTANCE = (c1, c2) ->  Double.compare(c1.getDistanceMeters(),c2.getDistanceMeters());
    public final static Comparator<ClusterMember> COMPARE_BY_ANGLE = (c1, c2) ->  Double.compare(c1.getDistanceAngle(),c2.getDistanceAngle());
    public final static Comparator<ClusterMember> COMPARE_BY_DELTA_TO_TARGET_ANGLE = (c1, c2) ->  Double.compare(c1.getDeltaToTargetAngle(),c2.getDeltaToTargetAngle());

    public DistanceMember( final IOptimizationElement element, final NodeEdgeConnector.PolarDistance distanceItem ) {
        this.element=element;
        this.distanceItem=distanceItem;
    }

    /**
     * True only for a non-null element that is an IResource.
     */
    public boolean isResource() {
        if( this.element==null ) {
            return false;
        }
        return this.element instanceof IResource;
    }

    @Override
    public void setDeltaToTargetAngle(double delta2TargetAngle) {
        this.deltaToTargetAngle = delta2TargetAngle;
    }

    @Override
    public double getDeltaToTargetAngle() {
        return this.deltaToTargetAngle;
    }

    @Override
    public IOptimizationElement getElement() {
        return element;
    }

    @Override
    public NodeEdgeConnector.PolarDistance getDistanceItem() {
        return this.distanceItem;
    }

    @Override
    public double getDistanceMeters() {
        return this.distanceItem.distance;
    }

    @Override
    public double getDistanceAngle() {
        return this.distanceItem.angle;
    }

    @Override
    public String toString() {
        // Needs a non-null element.
        return this.getElement().getId()+" distance[m]: " + this.getDistanceMeters() + "\n" +
                "index: "+ this.index +"\n"+
                "angle:"+this.getDistanceAngle()+"\n"+
                "delta:"+this.getDeltaToTargetAngle();
    }

    public void setSelected(boolean selected) {
        this.selected=selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBlocked(boolean blocked) {
        this.blocked=blocked;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setConnectable(boolean connectable) {
        this.connectable=connectable;
    }

    public boolean isConnectable() {
        return connectable;
    }

    public void setAssignable(boolean assignable) {
        this.assignable=assignable;
    }

    public boolean isAssignable() {
        return assignable;
    }

    public boolean isAssignableAndConnectable(){
        return this.isAssignable() && this.isConnectable();
    }

    /**
     * True if the element is an INode that has a non-empty load array or a depot with items; any
     * non-node has no payload.
     */
    public boolean hasPayload() {
        return hasLoad() || hasDepotItems();
    }

    public boolean hasLoad() {
        if( this.getElement() instanceof INode ){
            double[] load = ((INode)this.getElement()).getLoad();
            // A null or zero-length load counts as no load; a load of {0.0} still counts, since
            // the values are not inspected.
            return load!=null && load.length!=0;
        }
        return false;
    }

    public boolean hasDepotItems() {
        if( this.getElement() instanceof INode ){
            Optional<INodeDepot> nodeDepot = ((INode) this.getElement()).getNodeDepot();
            if( nodeDepot.isPresent() ){
                INodeDepot depot = nodeDepot.get();
                // An absent depot, a null item collection and an empty one all count as no depot
                // items.
                return depot.getItems()!=null && !depot.getItems().isEmpty();
            }
        }
        return false;
    }

    public void setIndex( final int index ) {
        this.index=index;
    }

}
