/*
 * Reads one serialized entity container from a stream, accepting only classes that the filter
 * allows, and caches it so that getEntityContainer can return it later. A call to read must come
 * before getEntityContainer gives anything but null.
 */
package com.valtavo.jopt.io.importing.container;

import com.valtavo.jopt.io.importing.IEntityImporter;
import com.valtavo.jopt.io.shared.IEntityContainer;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Import a entity and its properties in form of a deserialized container. 
 */
@Deprecated
public class EntityContainerImporter implements IEntityImporter{

    private static final long serialVersionUID = 1258395079018314355L;
    
    /**
     * Holds the container from the last read that did not fail, and stays null until then.
     */
    private IEntityContainer readInEntityContainer;
    
    private static final Logger errorlogger = LogManager.getLogger(EntityContainerImporter.class);

    // Only the packages that an entity container is built from are read back.
    private static final ObjectInputFilter CONTAINER_CLASSES = ObjectInputFilter.Config.createFilter(
            "com.valtavo.jopt.**;java.**;javax.measure.**;tech.units.indriya.**;com.google.common.**;!*");

    @Override
    @Deprecated
    public Optional<IEntityContainer> read(InputStream fis) {
        try (ObjectInputStream stream = new ObjectInputStream(fis);) {
            // The filter has to be set before readObject is called, because ObjectInputStream
            // rejects a filter set after reading has begun.
            stream.setObjectInputFilter(CONTAINER_CLASSES);
            IEntityContainer container = ((IEntityContainer)stream.readObject());
            setReadInEntityContainer(container);
            // A stream that holds a serialized null gives an empty Optional and also clears the
            // cached container.
            return Optional.ofNullable(container);
        } catch (IOException | ClassNotFoundException  e) {
            // A failed read leaves the previously cached container in place.
            errorlogger.error(e);
            return Optional.empty();
        }
    }

    @Deprecated
    private void setReadInEntityContainer(IEntityContainer readInEntityContainer) {
        this.readInEntityContainer = readInEntityContainer;
    }
    
    @Override
    @Deprecated
    public IEntityContainer getEntityContainer() {
        return this.readInEntityContainer;
    }

}
