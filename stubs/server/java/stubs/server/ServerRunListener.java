// A stand-in for the app's results server, used by the tests and the start example:
// this JUnit listener (registered with Maven surefire) starts it once per test JVM and stops it at the end.
package stubs.server;

import com.sun.net.httpserver.HttpsServer;
import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

public class ServerRunListener extends RunListener {
    private static HttpsServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        synchronized (ServerRunListener.class) {
            if (server == null) server = ResultsServer.start(Integer.getInteger("stub.port", 18443),
                    System.getProperty("stub.keystore", "target/stub-server.p12"),
                    System.getProperty("stub.draws", "stubs/server/draws.txt"));
        }
    }

    @Override
    public void testRunFinished(Result result) {
        synchronized (ServerRunListener.class) {
            if (server != null) server.stop(0);
            server = null;
        }
    }
}
