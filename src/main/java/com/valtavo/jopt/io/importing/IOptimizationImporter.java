package com.valtavo.jopt.io.importing;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;

import java.io.InputStream;
import java.util.Optional;
import java.util.Properties;

/**
 * Reading yields a new optimization, while the update overloads write into an existing one.
 */
public interface IOptimizationImporter extends OptionalReader<IOptimization>{

    @Override
    public Optional<IOptimization> read(InputStream fis);

    /**
     * Fills existingOpti in place from the stream instead of building a new optimization; the
     * result reports success.
     */
    public boolean update(InputStream fis, IOptimization existingOpti);

    /**
     * With isIgnoreExistingSolution true, the imported solution is dropped and only the nodes and
     * resources of the optimization are kept.
     */
    public boolean update(InputStream fis, IOptimization existingOpti, boolean isIgnoreExistingSolution);

    /**
     * Same as {@link IOptimizationImporter#update(InputStream, IOptimization, Optional, Properties, boolean, boolean)}
     * without ignoring the existing solution.
     */
    public boolean update(InputStream fis, IOptimization existingOpti, Optional<INodeEdgeConnector> existingNodeConnector,
            Properties existingProperties, boolean isOnlyPropertyUpdate);

    /**
     * 
     * Update routines which provides options to overwrite existing solutions by the overall solution
     * in the imported file.
     * 
     * @param fis input stream to read from
     * @param existingOpti target optimization object
     * @param existingNodeConnector optional distance calculator
     * @param existingProperties properties
     * @param isOnlyPropertyUpdate true if only properties should be updated
     * @param isIgnoreExistingSolution true if the solution contained in the imported file should be ignored
     * @return true if update was successful
     */
    public boolean update(InputStream fis, IOptimization existingOpti, Optional<INodeEdgeConnector> existingNodeConnector, Properties existingProperties,
            boolean isOnlyPropertyUpdate, boolean isIgnoreExistingSolution);
}
