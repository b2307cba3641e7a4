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

}
