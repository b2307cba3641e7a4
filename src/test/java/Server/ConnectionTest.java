/*
 * Starts Connection listeners in threads, sends newline-terminated lines from clients, joins the
 * threads and checks GetResult; the sleeps let the listeners open their ports first.
 */
package Server;

import static org.junit.Assert.assertEquals;

import java.net.Socket;
import org.junit.Test;

public class ConnectionTest {

	private static void send(int port, String line) throws Exception {
		try (Socket socket = new Socket("localhost", port)) {
			socket.getOutputStream().write((line + "\n").getBytes());
		}
	}

	@Test(timeout = 9000)
	public void keepsTheLatestClientsLine() throws Exception {
		// Two runs on one port expect the port to be free again after the first listener's thread
		// ends.
		for (int run = 0; run < 2; run++) {
			Connection connection = new Connection(5101);
			Thread thread = new Thread(connection);
			thread.start();
			Thread.sleep(200);
			send(5101, "first");
			send(5101, "second");
			try (Socket silent = new Socket("localhost", 5101)) {
				thread.join();
			}
			assertEquals("second", connection.GetResult());
		}
	}

	@Test
	public void eachListenerKeepsItsOwnSocket() throws Exception {
		Connection x = new Connection(5102), y = new Connection(5103);
		Thread tx = new Thread(x), ty = new Thread(y);
		tx.start();
		ty.start();
		Thread.sleep(200);
		send(5102, "for x");
		Thread.sleep(500);
		// The client for y connects before x's thread ends but writes only after it, and y must
		// still get its own line.
		try (Socket socket = new Socket("localhost", 5103)) {
			tx.join();
			Thread.sleep(100);
			socket.getOutputStream().write("for y\n".getBytes());
		}
		ty.join();
		assertEquals("for y", y.GetResult());
	}

}
