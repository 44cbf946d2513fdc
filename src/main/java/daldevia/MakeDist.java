package daldevia;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MakeDist extends MWComponentInstance<MakeDist>
{

    /**
     * Strong references to every live instance, so disposeAllInstances can reach them; an instance
     * is only released from here by dispose.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Method signature objects which contain argument count and other function
     * calling information.
     */
    private static final MWFunctionSignature sDaldeviaSignature = new MWFunctionSignature( 1, false, "daldevia", 7, false);

    /**
     * Constructor used by static newInstance() method to construct a wrapper
     * around an MCR instance.
     * 
     * @param mcr Object representing the MCR instance.
     * @throws MWException On MCR instance creation or initialization failure.
     */
    private MakeDist(MWMCR mcr) throws MWException
    {
        super(mcr);

        // Add this to the set of disposable things associated with
        // this class
        synchronized (MakeDist.class) {
            MakeDist.sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the MakeDist component.
     * @throws MWException An error has occurred during the function call.
     */
    public MakeDist() throws MWException {
        this(DaldeviaMCRFactory.newInstance());
    }

    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(
                                        new MWCtfExtractLocation(
                                            path),
                                        new MWCtfDirectorySource(path));
    }
    
    /**
     * Constructs a new instance of the MakeDist component, using the given
     * path both as the CTF directory source and as the extraction location.
     *
     * @param path Path to component directory.
     * @throws MWException An error has occurred during the function call.
     */
    public MakeDist(String path) throws MWException {
        // The one path serves as both the CTF source and the extraction location.
        this(DaldeviaMCRFactory.newInstance(
                 getPathToComponentOptions(path)));
    }
    

    /**
     * Constructs a new instance of the MakeDist component. Use this constructor
     * to specify the options required to properly find resources when the
     * component is packaged as a standalone application.
     * @param options Component options object.
     * @throws MWException  An error has occurred during the function call.
     */
    public MakeDist(MWComponentOptions options) throws MWException {
        this(DaldeviaMCRFactory.newInstance(options));
    }
    
    /** Frees native resources associated with this object */
    public void dispose()
    {
        // The instance is removed from the set even if the runtime's dispose throws, so a failed
        // dispose cannot leave it tracked.
        try {
            super.dispose();
        } finally {
            synchronized(MakeDist.class) {
                MakeDist.sInstances.remove(this);
            }
        }
    }

    /**
     * Runs the <code>daldevia</code> MATLAB function with the given
     * command-line arguments.
     * @param args Zero or more command-line arguments.
     */
    public static void main (String[] args)
    {
        // Any failure, including errors, is printed rather than rethrown, so main returns
        // normally.
        try {
            MWMCR mcr = DaldeviaMCRFactory.newInstance();
            mcr.runMain( sDaldeviaSignature, args);
            // Dispose is skipped if runMain throws, because it is not in a finally block.
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    /** Frees all native resources associated with instances of this class */
    public static void disposeAllInstances()
    {
        // Locking on the class matches the constructor and dispose, so no other thread adds or
        // removes an instance meanwhile; each dispose removes its own instance from the set, so
        // the loop runs over a copy.
        synchronized(MakeDist.class) {
            // The set is cleared only after every dispose returns, and a throwing dispose aborts
            // the loop and skips the clear.
            for (Disposable d : new HashSet<Disposable>(MakeDist.sInstances))
                d.dispose();
            MakeDist.sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the <code>daldevia</code> MATLAB
     * function where the inputs are passed in a List and the outputs are
     * stored into the given List.
     * 
     * @param lhs List that receives the outputs of the MATLAB function.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void daldevia(List lhs, List rhs ) throws MWException
    {
        fMCR.invoke( lhs, rhs, sDaldeviaSignature );
    }
    
    /**
     * Provides the interface for calling the <code>daldevia</code> MATLAB
     * function where the inputs are passed in an Object array and the outputs
     * are stored into the given Object array.
     * 
     * @param lhs Array that receives the outputs of the MATLAB function.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void daldevia( Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList wraps the caller's arrays in place, so outputs written to the list land in
        // lhs and lhs must already be long enough.
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs), 
                    sDaldeviaSignature);
    }

    /**
     * Provides the interface for calling the <code>daldevia</code> MATLAB
     * function where the user-specified input arguments are packaged in Object
     * array, and the outputs are returned as an Object array of length nargout.
     * 
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of Java objects corresponding to the N outputs of the MATLAB
     *         function.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] daldevia(int nargout, Object... rhs)
                                                        throws MWException
    {
        // The output array's length fixes how many outputs are requested; nargout of zero returns
        // an empty array and a negative value throws.
        Object[] lhs = new Object[nargout];
        // rhs goes through getRhsCompat first, unlike the overloads that pass the caller's inputs
        // through directly.
        fMCR.invoke( Arrays.asList(lhs), 
                     MWMCR.getRhsCompat(rhs, sDaldeviaSignature), 
                     sDaldeviaSignature );
        return lhs;
    }

    
}
