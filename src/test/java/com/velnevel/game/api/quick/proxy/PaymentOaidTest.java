/*
 * Checks the activity proxy's role submission, payment results, OAID report and device IP lookup.
 * Each test serves the public IP lookup from a local HTTP server and sets ANDROID_ID to oaid-1, so
 * the OAID read back is oaid-1; tests change lookupStatus and lookupBody to choose the IP answer.
 * Uploads are checked as the request URL the proxy logs, so a test sees a report by waiting for
 * that log line.
 */
package com.velnevel.game.api.quick.proxy;

import static com.velnevel.game.api.quick.proxy.StartUpTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.velnevel.game.api.GameApi;
import com.velnevel.game.api.common.LHRole;
import com.velnevel.game.api.common.LHRoleDataType;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class PaymentOaidTest {

	/**
	 * Fixed prefix of every expected upload URL; each test appends roleid, rolename, des, ip and
	 * price.
	 */
	private static final String UPLOAD = "oaid请求url=https://oaid.example/getOaid.php?appid=132&oaid=oaid-1&";

	private HttpServer ipLookup;
	/**
	 * Counts served lookups; it is atomic because the server's thread increments it while the test
	 * thread reads it.
	 */
	private final AtomicInteger lookups = new AtomicInteger();
	/**
	 * Volatile because tests change these values on the test thread and the server reads them on
	 * its own thread.
	 */
	private volatile int lookupStatus = 200;
	private volatile String lookupBody = "var returnCitySN = {\"cip\": \"9.8.7.6\", \"cname\": \"x\"};";
	private ExampleGameActivity activity;

	/** Serves the public IP lookup on loopback; the JVM's http proxy settings send it here. */
	@Before
	public void startIpLookup() throws IOException {
		// Port 0 lets the system pick a free port, which is read back below for http.proxyPort.
		ipLookup = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		ipLookup.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = lookupBody.getBytes("UTF-8");
				exchange.sendResponseHeaders(lookupStatus, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
				// Counted after the response is closed, so a test that sees the count rise knows
				// the reply has already gone out.
				lookups.incrementAndGet();
			}
		});
		ipLookup.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(ipLookup.getAddress().getPort()));
		// The OAID helper reads ANDROID_ID, so every OAID in these tests is oaid-1.
		Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "oaid-1");
	}

	@After
	public void stopIpLookup() {
		// Cleared so that later tests in the same JVM do not route HTTP through a server that has
		// been stopped.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		ipLookup.stop(0);
	}

	private void startGame(String manufacturer) {
		// Set before the activity is built because the OAID report at create depends on the
		// manufacturer; in these tests only HUAWEI produced an upload.
		ShadowBuild.setManufacturer(manufacturer);
		activity = Robolectric.buildActivity(ExampleGameActivity.class).create().get();
	}

	private static LHActivityProxy activityProxy() {
		return (LHActivityProxy) GameApi.getInstance().GetAdapter().activityProxy();
	}

	private void submitRole(LHRoleDataType type) {
		LHRole role = new LHRole();
		role.setDataType(type);
		role.setZoneId("s1");
		role.setZoneName("Zone 1");
		role.setRoledId("r1");
		// The space and ampersand exercise URL encoding of rolename: Hero A&B must arrive as
		// Hero%20A%26B.
		role.setRoleName("Hero A&B");
		GameApi.getInstance().GetAdapter().extendProxy().submitRoleData(activity, role);
	}

	/** The next upload URL that LHActivityProxy logs, or null when none comes within 5 s. */
	private static String awaitUpload() throws InterruptedException {
		// Each round idles the main looper so that work the proxy posts to the main thread can run
		// and log before the log is scanned.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (String message : logs(LHActivityProxy.TAG)) {
				if (message.startsWith("oaid请求url=")) {
					// Clearing the log on a match means the next call finds only the next upload,
					// not this one again.
					ShadowLog.clear();
					return message;
				}
			}
			Thread.sleep(50);
		}
		return null;
	}

	@Test
	public void roleDataReachesTheChannel() {
		startGame("robolectric");
		submitRole(LHRoleDataType.createRole);
		GameRoleInfo info = com.quicksdk.User.getInstance().getGameRoleInfo();
		// Balance and VIP level are never set, so they arrive as "0", and the unset party name
		// arrives as an empty string.
		assertEquals(Arrays.asList("s1", "Zone 1", "Hero A&B", "r1", "0", "0", ""), Arrays.asList(info.getServerID(),
				info.getServerName(), info.getGameRoleName(), info.getGameRoleID(), info.getGameBalance(),
				info.getVipLevel(), info.getPartyName()));
		// A createRole report marks the channel user as creating a role; the levelUp report below
		// clears that flag.
		assertTrue(com.quicksdk.User.getInstance().isCreateRole());

		ShadowBuild.setManufacturer("HUAWEI");
		ShadowLog.clear();
		submitRole(LHRoleDataType.levelUp);
		assertFalse(com.quicksdk.User.getInstance().isCreateRole());
		// Even with the HUAWEI manufacturer, a levelUp report does not write the manufacturer log
		// line that the startup test checks for.
		assertFalse(logs(LHActivityProxy.TAG).contains("华为机型"));
	}

	@Test
	public void payResultsReachTheGame() {
		startGame("robolectric");
		// A role is submitted and the log cleared, so the list holds only the three pay messages:
		// success 17, failure 18 and cancel 19.
		submitRole(LHRoleDataType.enterServer);
		ShadowLog.clear();
		QuickSDK.getInstance().getPayNotifier().onSuccess("sdk-1", "cp-1", "");
		QuickSDK.getInstance().getPayNotifier().onFailed("cp-1", "failed", "");
		QuickSDK.getInstance().getPayNotifier().onCancel("cp-1");
		assertEquals(Arrays.asList("pay 17", "pay 18", "pay 19"), logs(ExampleGameActivity.TAG));
	}

	@Test
	public void oaidIsReportedAtStartUpRoleCreationAndPayment() throws Exception {
		startGame("HUAWEI");
		// At startup there is no role yet, so roleid, rolename and price are empty and des is 0;
		// ip is the cip field parsed from the lookup body.
		assertEquals(UPLOAD + "roleid=&rolename=&des=0&ip=9.8.7.6&price=", awaitUpload());
		submitRole(LHRoleDataType.createRole);
		// Creating a role reports des 1 with the role id and the URL-encoded name.
		assertEquals(UPLOAD + "roleid=r1&rolename=Hero%20A%26B&des=1&ip=9.8.7.6&price=", awaitUpload());
		// SetPayPrice comes before the pay success; its 6 appears in the des 2 report alongside
		// the last submitted role.
		activityProxy().SetPayPrice("6");
		QuickSDK.getInstance().getPayNotifier().onSuccess("sdk-1", "cp-1", "");
		assertEquals(UPLOAD + "roleid=r1&rolename=Hero%20A%26B&des=2&ip=9.8.7.6&price=6", awaitUpload());
		// A body without a cip field leaves ip as the text null, yet the report is still sent.
		lookupBody = "no ip";
		submitRole(LHRoleDataType.createRole);
		assertEquals(UPLOAD + "roleid=r1&rolename=Hero%20A%26B&des=1&ip=null&price=", awaitUpload());
	}

	@Test
	public void oaidIsReportedOnlyFromHuaweiWithAnIp() throws Exception {
		startGame("robolectric");
		assertFalse(logs(LHActivityProxy.TAG).contains("华为机型"));
		// Off HUAWEI, the lookup server is never called.
		assertEquals(0, lookups.get());

		// A 500 reply makes the lookup fail, because HttpUtils.get returns null for any status
		// other than 200.
		lookupStatus = 500;
		startGame("HUAWEI");
		// The lookup runs off the test thread, so the test polls for up to 5 s until the server
		// has counted it.
		for (int i = 0; i < 100 && lookups.get() == 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(1, lookups.get());
		// The test waits, then runs pending main-looper work, so an upload posted late would
		// already be logged before the check.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		// Without an ip from the lookup, no upload URL is logged.
		for (String message : logs(LHActivityProxy.TAG)) {
			assertFalse(message.startsWith("oaid请求url="));
		}
	}

	@Test
	public void deviceIpFollowsTheActiveNetwork() throws Exception {
		startGame("robolectric");
		// On the default network, GetIp gives either null or an address that is not loopback.
		String mobileIp = activityProxy().GetIp();
		assertTrue(mobileIp == null || !InetAddress.getByName(mobileIp).isLoopbackAddress());

		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Makes Wi-Fi the active network so that GetIp reads the address of the Wi-Fi connection.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("192.168.1.20"));
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
		assertEquals("192.168.1.20", activityProxy().GetIp());

		shadowOf(connectivity).setActiveNetworkInfo(null);
		// With no active network, GetIp answers an empty string rather than null.
		assertEquals("", activityProxy().GetIp());
	}
}
