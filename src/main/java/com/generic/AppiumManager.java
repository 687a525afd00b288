package com.generic;

import io.appium.java_client.service.local.AppiumDriverLocalService;
import io.appium.java_client.service.local.AppiumServiceBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;

/**
 * Local Appium server on 127.0.0.1 and a free port. AppiumServiceBuilder finds the server the way
 * it always does: the APPIUM_BINARY_PATH property or variable, else npm's global appium.
 */
public class AppiumManager {
	public AppiumDriverLocalService service;
	private String used_IP = "127.0.0.1";
	private int appium_Port;

	public AppiumManager() {
		try (ServerSocket socket = new ServerSocket(0)) {
			appium_Port = socket.getLocalPort();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		service = new AppiumServiceBuilder().withIPAddress(used_IP).usingPort(appium_Port).build();
	}

	public void StartService() {
		service.start();
	}

	public String getUsed_IP() {
		return used_IP;
	}

	public int getAppium_Port() {
		return appium_Port;
	}
}
