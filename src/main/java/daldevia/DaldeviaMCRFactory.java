/*
 * Creates runtime instances for the daldevia component; any options passed in without a CTF source
 * get the default class-loader source before the instance is built.
 */
package daldevia;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class DaldeviaMCRFactory
{
   
    private static final String sComponentId = "allmakedist_A4A1636962B6535CCC7586D6AB647C3E";
   
    private static final String sComponentName = "daldevia";
   
    /**
     * Extracts to the cache and reads the CTF through this class's class loader; used whole by the
     * no-argument newInstance and as the fallback source.
     */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(DaldeviaMCRFactory.class)
        );
    
    
    private DaldeviaMCRFactory()
    {
        // Never called.
    }
    
    public static MWMCR newInstance(MWComponentOptions componentOptions) 
        throws MWException
    {
        if (null == componentOptions.getCtfSource()) {
            // The default source is set on a new options object, not on the caller's own object.
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, 
            DaldeviaMCRFactory.class, 
            sComponentName,
            sComponentId,
            new int[]{8,4,0}
        );
    }
    
    public static MWMCR newInstance() throws MWException
    {
        return newInstance(sDefaultComponentOptions);
    }
}
