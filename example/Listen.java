/*
 * Runs a Connection on the port in the first argument, waits for its thread and prints GetResult.
 */
import Server.Connection;

public class Listen {

	public static void main(String[] args) throws Exception {
		Connection connection = new Connection(Integer.parseInt(args[0]));
		Thread thread = new Thread(connection);
		thread.start();
		thread.join();
		System.out.println(connection.GetResult());
	}

}
