// Stand-in for the MATLAB Runtime's Java API, running MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;

/** Makes the server-side object of a component's remote form. */
public class RemoteProxy
{
    /**
     * A proxy implementing remoteInterface whose calls run the target's public method of the same
     * name and parameter types; a failure of the target reaches the caller as a RemoteException.
     */
    public static Object newProxyFor(Object target, Class<?> remoteInterface)
    {
        return Proxy.newProxyInstance(remoteInterface.getClassLoader(), new Class<?>[] {remoteInterface},
            (proxy, method, args) -> {
                try {
                    return target.getClass().getMethod(method.getName(), method.getParameterTypes())
                        .invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw new RemoteException(e.getCause().getMessage(), e.getCause());
                }
            });
    }
}
