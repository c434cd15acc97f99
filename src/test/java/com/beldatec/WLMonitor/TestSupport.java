package com.beldatec.WLMonitor;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import weblogic.StandInServer;

/** 테스트 공용: 대역 서버, 모달 메세지 창 응답, 기다리기 */
public class TestSupport {

	/**
	 * The port is free when returned but not held. Binding to 0 lets the system pick it.
	 */
	public static int freePort() throws Exception {
		ServerSocket s = new ServerSocket(0);
		int port = s.getLocalPort();
		s.close();
		return port;
	}

	/** 대역 서버를 이 JVM 안에 띄운다 (user weblogic, password secret) */
	public static void startServer(String name, int jmxPort, int httpPort, String servers) throws Exception {
		Properties p = new Properties();
		p.setProperty("domain", "testdomain");
		p.setProperty("server", name);
		p.setProperty("jmxPort", String.valueOf(jmxPort));
		p.setProperty("httpPort", String.valueOf(httpPort));
		p.setProperty("user", "weblogic");
		p.setProperty("password", "secret");
		if (servers != null) p.setProperty("servers", servers);
		new StandInServer(p).start();
	}

	/** HTTP 요청 하나를 보내고 응답을 기다리지 않는다 (연결은 sleep 동안 열려 있다) */
	public static Socket request(int httpPort, String query) throws Exception {
		Socket socket = new Socket("127.0.0.1", httpPort);
		OutputStream out = socket.getOutputStream();
		out.write(("GET /?" + query + " HTTP/1.0\r\n\r\n").getBytes("ISO-8859-1"));
		out.flush();
		return socket;
	}

	public static void writeFile(File file, String text) throws Exception {
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	/**
	 * The condition must return a Boolean. It is polled every 100 ms, and the method fails with
	 * AssertionError once millis have passed.
	 */
	public static void waitFor(Callable condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!((Boolean) condition.call()).booleanValue()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(100);
		}
	}

	/**
	 * action 을 다른 스레드에서 실행하고, 그것이 띄운 JOptionPane 에 answer 로 답한다.
	 * @return 메세지 창의 문구 (창이 뜨지 않았으면 null)
	 */
	public static String answer(final Runnable action, final Object answer) throws Exception {
		// Runs on another thread because a modal JOptionPane blocks its caller until answered.
		Thread t = new Thread(action);
		t.start();
		long end = System.currentTimeMillis() + 20000;
		while (t.isAlive() && System.currentTimeMillis() < end) {
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++) {
				// Only a showing JDialog whose first content component is a JOptionPane counts as
				// the message window.
				Container c = windows[i] instanceof JDialog ? ((JDialog) windows[i]).getContentPane() : null;
				if (c != null && windows[i].isShowing() && c.getComponentCount() > 0
						&& c.getComponent(0) instanceof JOptionPane) {
					final JOptionPane pane = (JOptionPane) c.getComponent(0);
					String message = String.valueOf(pane.getMessage());
					// 창이 뜰 때 JOptionPane 이 값을 지우므로(componentShown), 그 뒤에 답한다
					Thread.sleep(300);
					// Setting the value on the EDT closes the pane and lets the action thread
					// return.
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							pane.setValue(answer);
						}
					});
					t.join(20000);
					return message;
				}
			}
			Thread.sleep(50);
		}
		// No message window appeared within 20 s, or the action ended without one.
		t.join(20000);
		return null;
	}
}
