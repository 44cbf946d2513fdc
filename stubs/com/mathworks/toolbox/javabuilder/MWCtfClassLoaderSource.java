// Stand-in for the MATLAB Runtime's Java API, running MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/** Reads entries as resources beside a class. */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> c)
    {
        fClass = c;
    }

    public InputStream getEntry(String name)
    {
        return fClass.getResourceAsStream(name);
    }
}
