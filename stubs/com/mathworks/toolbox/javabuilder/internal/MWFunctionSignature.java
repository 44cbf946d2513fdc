// Stand-in for the MATLAB Runtime's Java API, running MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

/** A MATLAB function's name and argument counts; Octave itself checks the counts. */
public class MWFunctionSignature
{
    final String fName;

    public MWFunctionSignature(int nargout, boolean varargout, String name, int nargin, boolean varargin)
    {
        fName = name;
    }
}
