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

	@Test
	public void keepsTheLatestClientsLine() throws Exception {
		Connection connection = new Connection(5101);
		Thread thread = new Thread(connection);
		thread.start();
		Thread.sleep(200);
		send(5101, "first");
		send(5101, "second");
		thread.join();
		assertEquals("second", connection.GetResult());
	}

	@Test
	public void eachListenerKeepsItsOwnSocket() throws Exception {
		Connection x = new Connection(5102), y = new Connection(5103);
		Thread tx = new Thread(x), ty = new Thread(y);
		tx.start();
		ty.start();
		Thread.sleep(200);
		send(5102, "for x");
		Thread.sleep(100);
		try (Socket socket = new Socket("localhost", 5103)) {
			tx.join();
			Thread.sleep(100);
			socket.getOutputStream().write("for y\n".getBytes());
		}
		ty.join();
		assertEquals("for y", y.GetResult());
	}

}
