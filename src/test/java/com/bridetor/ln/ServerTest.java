package com.bridetor.ln;

import com.bridetor.stub.BankServer;

import org.junit.After;
import org.junit.Before;

/**
 * Test base: the stand-in bank server runs in-process for each test.
 */
public abstract class ServerTest {
	protected BankServer server;

	@Before
	public void startServer() throws Exception {
		server = TestApp.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}
}
