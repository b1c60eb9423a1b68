/*
 * Loads optimizations from compressed JSON streams, either as a new object or merged into an
 * existing one. Each method builds its own BZip2JsonOptimizationIO and reads the stream.
 * Conversion, serialization and I/O failures are logged instead of thrown, and they turn into an
 * empty Optional or false. The six-argument update reads a separate optimization through read and
 * copies chosen parts into the target: the solution or raw nodes and resources, the node connector
 * and the properties. The two- and three-argument updates read straight into the target.
 */
package com.valtavo.jopt.io.importing.json;

import com.valtavo.jopt.config.convert.ConvertException;
import com.valtavo.jopt.config.serialize.SerializationException;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.io.BZip2JsonOptimizationIO;
import com.valtavo.jopt.io.IOptimizationIO;
import com.valtavo.jopt.io.importing.IOptimizationImporter;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Optional;
import java.util.Properties;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class OptimizationJSONImporter implements IOptimizationImporter{

    private static final Logger errorlogger = LogManager.getLogger(OptimizationJSONImporter.class);

    public OptimizationJSONImporter() {

    }


    @Override
    public Optional<IOptimization> read(InputStream fis) {
        // A fresh IO object per call, so no reader state is shared between calls.
        IOptimizationIO io = new BZip2JsonOptimizationIO();
try {
    IOptimization opti = io.read(fis);
    // The stream is closed after a successful read, so callers cannot reuse it afterwards.
    fis.close();
    return Optional.of(opti);
} catch (ConvertException | SerializationException | IOException e) {
    errorlogger.error(e);
    return Optional.empty();
}
       
    }
    

    @Override
    public boolean update(InputStream fis, IOptimization existingOpti) {
       
        IOptimizationIO io = new BZip2JsonOptimizationIO();
        try {
            // Reads directly into existingOpti, changing that object in place rather than creating
            // a new one.
            io.read(fis, existingOpti);
            fis.close();
        } catch (ConvertException | SerializationException | IOException e) {
            errorlogger.error(e);
            return false;
        }
        return true;
    }
    
    
    @Override
    public boolean update(InputStream fis, IOptimization existingOpti, boolean isIgnoreExistingSolution) {
       
        IOptimizationIO io = new BZip2JsonOptimizationIO();
        try {
            io.read(fis, existingOpti);
            fis.close();
            
            // To drop the loaded solution, the element list is taken before the arranger reset, so
            // the nodes and resources can be added back afterwards. The initial entity is reset
            // last.
            if(isIgnoreExistingSolution) {
                
                // reset the arranger and re-add all resources and nodes
                List<IOptimizationElement> allElements = existingOpti.getAllElements();
                existingOpti.getOptimizationSetup().getEntityArranger().reset();
                // distinct removes duplicates by equals, so each resource or node is added once.
                List<IResource> anchors = allElements.stream().filter(IResource.class::isInstance).map(IResource.class::cast).distinct().collect(Collectors.toList());
                List<INode> nodes = allElements.stream().filter(INode.class::isInstance).map(INode.class::cast).distinct().collect(Collectors.toList());
                existingOpti.addNodes(nodes);
                existingOpti.addResources(anchors);
                existingOpti.resetInitialEntity();
            }
        } catch (ConvertException | SerializationException | IOException e) {
            errorlogger.error(e);
            return false;
        }
        return true;
    }


    @Override
    public boolean update(InputStream fis, IOptimization existingOpti, Optional<INodeEdgeConnector> existingNodeConnector, Properties existingProperties,
            boolean isOnlyPropertyUpdate) {
        // Delegates with isIgnoreExistingSolution set to false, keeping the imported solution.
        return update(fis, existingOpti, existingNodeConnector, existingProperties, isOnlyPropertyUpdate, false);
    }


    @Override
    public boolean update(InputStream fis, IOptimization existingOpti, Optional<INodeEdgeConnector> existingNodeConnector, Properties existingProperties,
            boolean isOnlyPropertyUpdate, boolean isIgnoreExistingSolution) {
          
        // Reads into a separate optimization, so existingOpti is touched only when reading
        // succeeds. read also closes fis in that case.
        Optional<IOptimization> read = read(fis);
        if(read.isPresent()) {
            IOptimization imported  = read.get();
            
            // Keeping the solution installs the imported work entity as the new initial entity.
            // Ignoring it adds only the imported nodes and then the resources.
            if(!isIgnoreExistingSolution) {
                existingOpti.setInitialEntityRenewAutoFilterControllers(imported.getWorkEntity());
            }else {
                List<IOptimizationElement> allElements = imported.getAllElements();
                List<IResource> anchors = allElements.stream().filter(IResource.class::isInstance).map(IResource.class::cast).distinct().collect(Collectors.toList());
                List<INode> nodes = allElements.stream().filter(INode.class::isInstance).map(INode.class::cast).distinct().collect(Collectors.toList());
                existingOpti.addNodes(nodes);
                existingOpti.addResources(anchors);
            }
          
            // A supplied connector replaces the imported one. The stored node connection keys are
            // then cleared: on all imported elements when the solution is ignored, otherwise on
            // the elements of the imported work entity.
            if(existingNodeConnector.isPresent()) {
                existingOpti.setNodeConnector(existingNodeConnector.get());
                
                // reset saved driving information
                if(isIgnoreExistingSolution) {
                    imported.getAllElements().stream().forEach(
                            ele -> ele.getNodeConnectionKeySet().clear() );
                }else {
                    imported.getWorkEntity().getAllEntityElements().stream().forEach(
                            ele -> ele.getNodeConnectionKeySet().clear() );
                }
                
                
                
            }else {
                // Without a supplied connector, the connector stored in the import is used.
                existingOpti.setNodeConnector(imported.getNodeConnector());
            }
            
            // With isOnlyPropertyUpdate, the imported validated properties form the base and
            // putAll lets existingProperties override equal keys. For example, imported a=1,b=2
            // merged with existing b=5 gives a=1,b=5. Otherwise only existingProperties are added.
            if(isOnlyPropertyUpdate) {
                Properties validatedPropertiesAsProps = imported.getPropertyProvider().getValidatedPropertiesAsProps();
                validatedPropertiesAsProps.putAll(existingProperties);
                existingOpti.addElement(validatedPropertiesAsProps);
            }else {
                existingOpti.addElement(existingProperties);
            }
            return true;
        }else {
            // The failure was already logged inside read, and existingOpti has not been modified.
            return false;
        }
        
       
    }
}
