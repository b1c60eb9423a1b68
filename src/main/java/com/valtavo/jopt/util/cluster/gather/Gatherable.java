package com.valtavo.jopt.util.cluster.gather;

/**
 * Interface to be implemented by various elements in the context of a clustering.
 * The general clustering methods see them as {@link Gatherable}s and in order to handle
 * underlying elements, the getElement() method is available.
 *
 * @param <E> The element wrapped.
 * @param <R> The result value resulting from gather 
 * or measure operations of the {@link ClusteringAlgorithm}.
 */
public interface Gatherable<E, R> {
    
    /**
     * Sets the gathered measure result.
     * @param gatherValue The result.
     */
    public void setGatheredValue(R gatherValue);
    
    /**
     * @return the gathered measure result.
     */
    public R getGatheredValue();
    
    /**
     * @return The wrapped element.
     */
    public E getElement();

}
