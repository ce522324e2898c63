/*
 * Runs the HTTP server in-process on a free port and drives the connection-settings API over real
 * HTTP with HttpURLConnection. Each test calls start, which sets JVM-wide system properties (JAAS
 * config, config directory, domain) before the server starts, and stop disposes the server
 * afterwards. The tests cover the Basic authentication outcomes (401, 400, 500) and the startup
 * log line. They also check that posted settings are echoed by GET and saved to
 * management-console.json in a temporary directory.
 */
package com.e1c.g5rt.server.service.paasgate.webapp.internal;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.e1c.g5rt.server.http.server.HttpServerStart;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.Base64;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import reactor.netty.DisposableServer;

class PaasGateTest {
	private static final String API = "/paas-gate/api/v1/connections";
	/**
	 * Authorization value that the tests expect to log in successfully under the appmanager
	 * domain.
	 */
	private static final String ADMIN = basic("admin:secret");
	/**
	 * Valid settings body; the tests build invalid variants from it by string replacement, such as
	 * port 8443 becoming 0.
	 */
	private static final String SETTINGS = "{\"protocol\":\"https\",\"address\":\"console.local\",\"port\":8443,"
			+ "\"path\":\"/console\",\"clientId\":\"gate\",\"clientSecret\":\"s3cret\"}";
	private static final ObjectMapper JSON = new ObjectMapper();

	/**
	 * JUnit gives each test a fresh empty directory, so the config file is absent unless a test
	 * writes it first.
	 */
	@TempDir
	Path configDir;
	private DisposableServer server;

	/**
	 * Must run before any request helper, because call reads the port from server. System
	 * properties are global to the JVM and are overwritten, not cleared, by the next start.
	 */
	private void start(String domain) {
		System.setProperty("java.security.auth.login.config", "stubs/jaas.conf");
		System.setProperty("config.dir", configDir.toString());
		System.setProperty("appmanager.domain", domain);
		// Port 0 lets the OS pick a free port, which call reads back through server.port().
		server = HttpServerStart.start(0);
	}

	@AfterEach
	void stop() {
		// server stays null when start threw, as in the unknown-domain test.
		if (server != null) {
			server.disposeNow();
		}
	}

	@Test
	void startLogsTheWebAppAndServesHttp() throws IOException {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Startup output is captured only between these two lines, and then stderr is restored.
		System.setErr(new PrintStream(log, true));
		start("appmanager");
		System.setErr(err);
		assertTrue(log.toString().contains("Web application \"paas-gate\" (paas-gate) started"), log::toString);
		// An unauthenticated request to an unrelated path gets 404, not 401.
		assertEquals(404, get("/other", null));
	}

	@Test
	void startIsRefusedForAnUnknownDomain() {
		Exception e = assertThrows(IllegalArgumentException.class, () -> start("unknown"));
		assertEquals("Не удалось инициализировать подсистему безопасности менеджера приложений.", e.getMessage());
	}

	@Test
	void requestsWithoutValidCredentialsAreChallenged() throws IOException {
		start("appmanager");
		// null sends no header at all; the other values are a non-Basic scheme, an unknown user
		// and a wrong password, and each must get 401 with a Basic challenge.
		for (String authorization : new String[] { null, "Bearer x", basic("nobody:secret"), basic("admin:wrong") }) {
			HttpURLConnection connection = call(API, authorization, null);
			assertEquals(401, connection.getResponseCode(), authorization);
			assertEquals("Basic", connection.getHeaderField("WWW-Authenticate"));
		}
		// These paths reach the API only after dot-segment removal and case folding, or after
		// decoding %2D to a dash and dropping the ;x=1 parameter; getting 401 rather than the 404
		// of /other shows they are still challenged.
		assertEquals(401, get("/x/../PAAS-GATE/api/v1/connections", null));
		assertEquals(401, get("/paas%2Dgate;x=1/api/v1/connections", null));
	}

	@Test
	void undecodableCredentialsAreBadRequests() throws IOException {
		start("appmanager");
		// !!! is not valid Base64, and admin has no colon separating name from password.
		assertEquals(400, get(API, "Basic !!!"));
		assertEquals(400, get(API, basic("admin")));
	}

	@Test
	void unreadableUsersFailTheLogin() throws IOException {
		start("unreadable");
		// With this domain the login itself fails, which is expected as 500 rather than 401.
		assertEquals(500, get(API, ADMIN));
	}

	@Test
	void settingsAreStoredAndReadBack() throws IOException {
		start("appmanager");
		assertEquals(204, post(SETTINGS));
		assertEquals(JSON.readTree(SETTINGS), JSON.readTree(call(API, ADMIN, null).getInputStream()));
		// The first save into an empty config directory is expected to store enabled as true, with
		// the posted settings under connectionInfo.
		assertEquals(JSON.readTree(config(true, SETTINGS)), JSON.readTree(configDir.resolve("management-console.json").toFile()));
	}

	@Test
	void storedConfigIsUpdatedOnlyByValidSettings() throws IOException {
		// Pre-existing file with enabled false and different values; replacing console with old
		// gives, for example, address old.local.
		String stored = config(false, SETTINGS.replace("console", "old"));
		Path file = Files.writeString(configDir.resolve("management-console.json"), stored);
		start("appmanager");
		// Port 0 and an empty address are each refused with 500, and the file must stay exactly as
		// written.
		assertEquals(500, post(SETTINGS.replace("8443", "0")));
		assertEquals(500, post(SETTINGS.replace("console.local", "")));
		assertEquals(stored, Files.readString(file));
		assertEquals(204, post(SETTINGS));
		// A valid save replaces connectionInfo but keeps the stored enabled flag false.
		assertEquals(JSON.readTree(config(false, SETTINGS)), JSON.readTree(file.toFile()));
	}

	/**
	 * Builds the JSON shape of management-console.json; the tests compare it as a tree, so key
	 * order and pretty-printing on disk do not matter.
	 */
	private static String config(boolean enabled, String settings) {
		return "{\"enabled\":" + enabled + ",\"connectionInfo\":" + settings + "}";
	}

	private static String basic(String credentials) {
		return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(UTF_8));
	}

	private int post(String settings) throws IOException {
		return call(API, ADMIN, settings).getResponseCode();
	}

	private int get(String path, String authorization) throws IOException {
		return call(path, authorization, null).getResponseCode();
	}

	/**
	 * Returns an unsent connection; the request goes out when the caller asks for the response
	 * code or the body. Writing a body turns the request into a POST.
	 */
	private HttpURLConnection call(String path, String authorization, String body) throws IOException {
		HttpURLConnection connection =
				(HttpURLConnection) new URL("http://localhost:" + server.port() + path).openConnection();
		if (authorization != null) {
			connection.setRequestProperty("Authorization", authorization);
		}
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			connection.getOutputStream().write(body.getBytes(UTF_8));
		}
		return connection;
	}
}
