// Stand-in for B4A's HttpClient.
package anywheresoftware.b4a.http;

import android.os.*;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.*;
import java.net.*;

public class HttpClientWrapper {
	private String eventName;
	private boolean handleRedirects = true;

	public void Initialize(String eventName) { this.eventName = eventName; }

	public void SetHttpParameter(String name, Object value) {
		// Every other parameter is ignored in this stub; B4A's HttpClient passes each one on to
		// its underlying HTTP client.
		if (name.equals("http.protocol.handle-redirects"))
			handleRedirects = (Boolean) value;
	}

	public void Execute(BA ba, HttpUriRequestWrapper request, int taskId) {
		Handler main = new Handler(Looper.getMainLooper());
		HttpURLConnection c = request.connection;
		c.setInstanceFollowRedirects(handleRedirects);
		new Thread(() -> {
			try {
				int status = c.getResponseCode();
				String reason = c.getResponseMessage();
				HttpResponeWrapper response = new HttpResponeWrapper();
				response.connection = c;
				main.post(() -> {
					if (status / 100 == 2)
						ba.raiseEvent(this, eventName + "_responsesuccess", response, taskId);
					else
						ba.raiseEvent(this, eventName + "_responseerror", response, reason, status, taskId);
				});
			} catch (IOException e) {
				main.post(() -> ba.raiseEvent(this, eventName + "_responseerror", null, e.toString(), -1, taskId));
			}
		}).start();
	}

	public static class HttpUriRequestWrapper {
		private HttpURLConnection connection;

		public void InitializeGet(String url) throws IOException {
			connection = (HttpURLConnection) new URL(url).openConnection();
		}

		public void SetHeader(String name, String value) {
			connection.setRequestProperty(name, value);
		}
	}

	public static class HttpResponeWrapper {
		private HttpURLConnection connection;

		public Map GetHeaders() {
			Map m = new Map();
			m.putAll(connection.getHeaderFields());
			return m;
		}

		public String GetString(String charset) throws IOException {
			try (InputStream in = connection.getInputStream()) {
				return new String(in.readAllBytes(), charset);
			}
		}
	}
}
