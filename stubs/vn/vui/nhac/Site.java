// Stand-in for the music site nhac.vui.vn: download.php?id=N answers 302 to the file "N ...", else 404.
package vn.vui.nhac;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Listens on a free localhost port; if several files start with the id, the first one listed is
 * used, in no fixed order.
 */
public class Site {
	public static HttpServer start(File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		String self = "http://localhost:" + server.getAddress().getPort() + "/";
		server.createContext("/download.php", x -> {
			String id = x.getRequestURI().getQuery().split("=")[1];
			File[] files = folder.listFiles((dir, name) -> name.startsWith(id + " "));
			if (files.length == 0) {
				x.sendResponseHeaders(404, -1);
			} else {
				x.getResponseHeaders().set("Location", self + files[0].getName() + "?download");
				x.sendResponseHeaders(302, -1);
			}
			x.close();
		});
		server.start();
		return server;
	}
}
