// Stand-in for the MATLAB Runtime's Java API, running MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where the component's files are read from. */
public interface MWCtfSource
{
    /** The named entry, or null where there is none. */
    InputStream getEntry(String name) throws IOException;
}
