package Server;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

public class Connection implements Runnable{

	private Socket socket = null;
	private int Port;
	/**
	 * Holds the last line read; each later client overwrites it, and a client that closes without
	 * sending anything resets it to null.
	 */
	private String Result = null;
	
	public Connection(int port) {
		Port = port;
	}
	
	@Override
	public void run() {
		
		try (ServerSocket serverSocket = new ServerSocket(Port)) {
			
			// accept() throws once no client connects within a second, which ends the loop
			serverSocket.setSoTimeout(1000);
			
			while (true) {
				
				socket = serverSocket.accept();
				// A client that sends no full line within a second makes readLine throw, which
				// stops the whole server loop.
				socket.setSoTimeout(1000);
				InputStream is = socket.getInputStream();
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);
				Result = br.readLine();
				socket.close();
				
			}
			
		} catch (Exception ex) {
			
			return;
			
		}finally {
			
			try {
				// If no client ever connected, socket is still null and the empty catch absorbs
				// the resulting exception.
				socket.close();
			} catch (Exception ex) {
				
			}
			
		}
		
	}
	
	/**
	 * Returns the most recent line, or null before any line arrives.
	 */
	public String GetResult() {
		
		if (Result!=null) {
			return Result;
		}
		
		return null;
		
	}
	
}
