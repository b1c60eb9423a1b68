package com.valtavo.jopt.util.cluster.gather;

/**
 * Basic implementation of {@link Gatherable} which just represents a bean.
 *
 * @param <E> The element type.
 * @param <R> The measure result type.
 */
public class ClusterElement<E, R> implements Gatherable<E, R> {

    /**
     * gatheredValue stays null until setGatheredValue is called. toString uses null as the "not
     * gathered" marker.
     */
    private E element;
    private R gatheredValue;
    
    /**
     * Instantiates this {@link ClusterElement}.
     * @param element The element.
     */
    public ClusterElement(final E element) {
        this.element = element;
    }
    
    /**
     * @param gatherValue Sets the gather value.
     */
    @Override
    public void setGatheredValue(R gatherValue) {
        this.gatheredValue = gatherValue;
    }

    /**
     * @return Gets the gathered value.
     */
    @Override
    public R getGatheredValue() {
        return this.gatheredValue;
    }

    /**
     * @return Gets the element, generally in the context of {@link ClusteringAlgorithm},
     * this is the bean which will be measured.
     */
    @Override
    public E getElement() {
        return this.element;
    }
    
    @Override
    public String toString() {
        String gatheredValStr = "";
        // A value explicitly set to null cannot be told apart from one never set.
        if (getGatheredValue()!=null) {
            gatheredValStr += getGatheredValue();
        } else {
            gatheredValStr += "NOT GATHERED";
        }
        // For example, an element with gathered value 12 prints as "element (12)".
        return getElement() + " ("+gatheredValStr+")";
    }
    
}
