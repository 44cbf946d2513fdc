// Stand-in for the MATLAB Runtime's Java API, running MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder that components are extracted into. */
public class MWCtfExtractLocation
{
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(new File(System.getProperty("java.io.tmpdir"), "mcrCache").getPath());

    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    public String getPath()
    {
        return fPath;
    }
}
