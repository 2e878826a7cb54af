package com.free.bridalcollectionfree;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Starts the app's server replacement, stubs/server served by python3 on the port that the
 * string resources name, once for the whole run.
 */
class StubServer {

	private static Process server;

	static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		server = new ProcessBuilder("python3", "-u", "-m", "http.server", "8454", "--bind", "127.0.0.1", "--directory", "stubs/server")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		// "Serving HTTP on ..." once it listens; nothing if one is already listening there
		new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
	}
}
