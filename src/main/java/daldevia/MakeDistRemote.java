package daldevia;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote form of the daldevia call for pooled use, where every call can fail with
 * RemoteException.
 */
public interface MakeDistRemote extends Poolable


{
   /**
    * Provides the interface for calling the <code>daldevia</code> MATLAB
    * function where the user-specified input arguments are packaged in Object
    * array, and the outputs are returned as an Object array of length nargout.
    * @param nargout Number of outputs to return.
    * @param rhs The inputs to the MATLAB function.
    * @return Array of Java objects corresponding to the N outputs of the MATLAB
    * function.
    * @throws RemoteException An error has occurred during the remote call.
    */
    public Object[] daldevia( int nargout, Object... rhs)
    throws RemoteException;      
            
   /** Frees native resources associated with the remote server object */
   public void dispose()
      throws RemoteException;

}
