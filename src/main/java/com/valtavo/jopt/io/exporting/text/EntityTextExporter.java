/*
 * Writes the entity held in an entity container to an output stream as plain text, as one line
 * made from the entity's string form. The tag-taking export and setTitle ignore their extra input,
 * so both export calls produce the same output.
 */
package com.valtavo.jopt.io.exporting.text;

import com.valtavo.jopt.config.types.AbstractOptimizationConfig;
import com.valtavo.jopt.io.exporting.IEntityExporter;
import com.valtavo.jopt.io.shared.IEntityContainer;
import com.valtavo.jopt.member.bucket.entity.IEntity;

import java.io.OutputStream;
import java.io.PrintWriter;

public class EntityTextExporter implements IEntityExporter{
    
    private static final long serialVersionUID = -8139014315030844476L;
    
    
    public EntityTextExporter( ) {
        
    }

    @Override
    public void setTitle(String exportTitle) {
        // DO NOTHING
    }
    @Override
    public boolean export(IEntityContainer enc, OutputStream fileOutputStream,
            AbstractOptimizationConfig.AbstractOptimizationStatus.ResultKindTag tag) {
        return export(enc, fileOutputStream);
    }
    
    
    @Override
    public boolean export(IEntityContainer enc, OutputStream fos) {
        // A null container or a null entity throws instead of returning false. Once writing is
        // reached the result is always true, because PrintWriter does not throw I/O errors.
        if(enc == null) {
            throw new IllegalStateException("The entity container can not be null.");
        }
        IEntity entity = enc.getEntity();
        if(entity == null) {
            throw new IllegalStateException("The entity in the provided container can not be null.");
        }
         // The writer is flushed but never closed, so the underlying stream stays open and the
         // caller must close it.
         PrintWriter writer = new PrintWriter(fos);
         writer.println(entity);
         writer.flush();
        return true;
    }

}
