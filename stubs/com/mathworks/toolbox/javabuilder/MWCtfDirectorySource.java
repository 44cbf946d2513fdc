// Stand-in for the MATLAB Runtime's Java API, running MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads entries from a folder. */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final File fDir;

    public MWCtfDirectorySource(String path)
    {
        fDir = new File(path);
    }

    public InputStream getEntry(String name) throws IOException
    {
        File f = new File(fDir, name);
        return f.isFile() ? new FileInputStream(f) : null;
    }
}
