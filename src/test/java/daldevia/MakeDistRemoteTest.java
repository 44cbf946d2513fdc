/*
 * Runs a MakeDist component behind Java RMI inside the test JVM. The test starts a registry on the
 * default port, wraps a MakeDist in a RemoteProxy that implements MakeDistRemote, exports it and
 * binds it under "daldevia". It then looks the component up again as a client and checks that a
 * call returns four values. It also checks that a call with reversed bounds reaches the client as
 * a RemoteException.
 */
package daldevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MakeDistRemoteTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void callsThroughRegistry() throws Exception
    {
        // The server's stub carries this host, so it must be set before exportObject for the
        // client to reach the server over loopback.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        // The registry is created in this JVM on port 1099, so the test fails if another process
        // already holds that port.
        Registry registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
        MakeDistRemote server = (MakeDistRemote) RemoteProxy.newProxyFor(new MakeDist(), MakeDistRemote.class);
        // Port 0 lets RMI choose a free port, and the registry stores the stub that exportObject
        // returns.
        registry.bind("daldevia", UnicastRemoteObject.exportObject(server, 0));
        try {
            MakeDistRemote client = (MakeDistRemote) LocateRegistry.getRegistry("127.0.0.1").lookup("daldevia");
            String path = folder.getRoot().getPath();
            Object[] out = client.daldevia(1, path, "hist.png", 4, "Gamma", new double[] {2, 1}, 0, 5);
            assertEquals(4, ((double[]) out[0]).length);
            try {
                // The lower bound of 5 lies above the upper bound of 0.
                client.daldevia(1, path, "hist.png", 4, "Gamma", new double[] {2, 1}, 5, 0);
                fail("bad bounds gave values");
            } catch (RemoteException expected) {
            }
            client.dispose();
        } finally {
            // Forced unexporting, in finally, frees the port and the RMI threads even when an
            // assertion fails.
            UnicastRemoteObject.unexportObject(server, true);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}
