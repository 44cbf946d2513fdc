// Stand-in for the MATLAB Runtime's Java API, running MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/** A component's remote form. */
public interface Poolable extends Remote
{
}
