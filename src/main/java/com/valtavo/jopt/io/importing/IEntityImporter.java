package com.valtavo.jopt.io.importing;

import com.valtavo.jopt.io.shared.IEntityContainer;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Optional;

/**
 * An optional imported must be able to read an entity container from a given inputstream.
 */
@Deprecated
public interface IEntityImporter extends OptionalReader<IEntityContainer>, Serializable{

    /**
     * Besides returning the container, an implementation keeps it for getEntityContainer;
     * EntityContainerImporter keeps the previous value when a read fails.
     */
    @Override
    @Deprecated
    public Optional<IEntityContainer> read(InputStream fis);

    /**
     * This method returns the optional container. Its needed due to the construt, that every importer needs a 
     * read in method.
     * 
     * @deprecated While its extending {@link OptionalReader}, the {@link IEntityImporter} 
     * has to implement {@link #read(InputStream)} by hand, which holds the data in the class.
     * 
     */
    @Deprecated
    public IEntityContainer getEntityContainer();
}
