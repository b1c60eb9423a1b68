/*
 * Declares reading one value of type E from an input stream, wrapped in an Optional.
 */
package com.valtavo.jopt.io.importing;

import java.io.InputStream;
import java.util.Optional;

public interface OptionalReader<E> {

    public Optional<E> read(InputStream fis);

}
