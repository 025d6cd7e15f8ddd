/*
 * Bridges the QuickSDK channel SDK to the game's adapter interfaces. onCreate stores the init
 * listener, installs notifiers that turn each SDK init, login, logout, account switch, pay and
 * exit event into LHResult or LHUser codes for the listeners held by LHCallbackListener, and then
 * starts the SDK; lifecycle calls are forwarded to Sdk. A separate chain reports a device id:
 * GetOaid stores an OaIdData and asks DevicesIDsHelper for the id, OnIdsAvalid fetches the public
 * IP on a worker thread, and the handler stores that IP on its own thread and calls UploadOaid,
 * which sends one GET request. The fields _oaidData, mOAID, _ip and _channelAreaFlag carry state
 * between these steps, and payPrice must be set through SetPayPrice before a payment succeeds.
 */
package com.velnevel.game.api.quick.proxy;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cilugame.android.commons.HttpUtils;
import com.cilugame.h1.UnityCallbackWrapper;
import com.velnevel.game.api.GameApi;
import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.common.LHResult;
import com.velnevel.game.api.common.LHRole;
import com.velnevel.game.api.common.LHStaticValue;
import com.velnevel.game.api.common.LHUser;
import com.velnevel.game.api.connector.IActivity;
import com.velnevel.game.api.connector.ICheckSupport;
import com.velnevel.game.api.connector.IInitCallback;
import com.velnevel.game.api.quick.base.OaIdData;
import com.velnevel.game.api.quick.base.User;
import com.velnevel.game.api.util.LHCheckSupport;
import com.velnevel.game.api.util.SDKTools;
import com.example.oaid_tool.helpers.DevicesIDsHelper;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class LHActivityProxy implements IActivity, DevicesIDsHelper.AppIdsUpdater{

	public static final String TAG = "quick_Debug";

	private Activity _activity;

	/**
	 * Device id delivered to OnIdsAvalid and read by UploadOaid when it builds the request URL.
	 */
	private String mOAID;

	/**
	 * Role, event and price data for the next upload; each GetOaid call that passes its checks
	 * replaces it, and UploadOaid reads whatever is stored when it runs.
	 */
	private OaIdData _oaidData;

	/**
	 * Public IP set by the handler from GetNetIp's result; it is null when the reply held no
	 * parsable JSON object.
	 */
	private String _ip;

	/**
	 * Re-read from SDK properties on every GetOaid call; UploadOaid chooses appid from it.
	 */
	private String _channelAreaFlag;

	private DevicesIDsHelper mDevicesIDsHelper;

	/**
	 * Price for the upload after a successful payment; it stays null until SetPayPrice is called,
	 * and String.format then writes "null" into the URL.
	 */
	private String payPrice;
	
	/**
	 * The no-argument constructor binds this handler to the Looper of the thread that constructs
	 * the proxy, which must have one; messages posted from GetNetIp's worker thread are handled
	 * there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// what 1 is the only message sent, and it carries the IP string from GetNetIp; _ip is
			// stored before UploadOaid because the URL is built from it.
			case 1:
				_ip = (String) msg.obj;
				UploadOaid();
				break;

			default:
				break;
			}
		}
	};

	public LHActivityProxy() {
		// Registers fixed capability answers: of the six checks, only isSupportLogout returns
		// true.
		LHCheckSupport.setCheckSupport(new ICheckSupport() {
			@Override
			public boolean isSupportUserCenter() {
				return false;
			}

			@Override
			public boolean isSupportOfficialPlacard() {
				return false;
			}

			@Override
			public boolean isSupportLogout() {
				return true;
			}

			@Override
			public boolean isSupportBBS() {
				return false;
			}

			@Override
			public boolean isSupportShowOrHideToolbar() {
				return false;
			}

			@Override
			public boolean isAntiAddictionQuery() {
				return false;
			}
		});
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, android.content.Intent data) {
		Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Activity activity, IInitCallback listener, Object extParams) {
		// Kept for later calls that need a Context, such as GetOaid, GetIp, UploadOaid and the
		// real-name query.
		_activity = activity;
		// Stored before the notifiers are installed and the SDK is started, because the
		// InitNotifier reads it back through getInitCallback.
		LHCallbackListener.getInstance().setInitListener(listener);
		// Both values come from the activity's SDK properties and are passed unchanged to
		// Sdk.init.
		String productCode = SDKTools.GetSdkProperty(activity, "quick_productCode");
		String productKey = SDKTools.GetSdkProperty(activity, "quick_productKey");
		// 开启横屏
		QuickSDK.getInstance().setIsLandScape(true);
		// 设置监听器
		initQkNotifiers();
		// SDK初始化
		Sdk.getInstance().init(activity, productCode, productKey);
		Sdk.getInstance().onCreate(activity);
		// Starts an upload for launch with empty role id, name and price and des "0"; role
		// creation later uses "1" and payment success uses "2".
		GetOaid(new OaIdData("", "", "0", ""));
	}

	/**
	 * 初始化监听器
	 */
	private void initQkNotifiers() {
		QuickSDK.getInstance()
				// 初始化监听器
				.setInitNotifier(new InitNotifier() {
					@Override
					public void onSuccess() {
						Log.i(TAG, "初始化成功");
						// Success reports code 0 and failure reports code 1 to the stored init
						// callback.
						LHResult lhR = new LHResult();
						lhR.setCode(0);
						LHCallbackListener.getInstance().getInitCallback().onFinished(lhR);
					}

					@Override
					public void onFailed(String message, String trace) {
						Log.i(TAG, "初始化失败");
						LHResult lhR = new LHResult();
						lhR.setCode(1);
						LHCallbackListener.getInstance().getInitCallback().onFinished(lhR);
					}

				})
				// 登录监听器
				.setLoginNotifier(new LoginNotifier() {

					@Override
					public void onSuccess(UserInfo info) {
						// A null UserInfo produces no callback to the game at all.
						if (info != null) {
							Log.i(TAG, "登陆成功" + "\n\r" + "UserID:  " + info.getUID() + "\n\r" + "UserName:  " + info.getUserName());
							// The sid the game receives is token, then LHStaticValue.demiSplit,
							// then uid; token "abc" and uid "42" give "abc" + demiSplit + "42".
							String combinedSid = info.getToken()+LHStaticValue.demiSplit+info.getUID();
							LHUser user = new LHUser();
							user.setSid(combinedSid);
							LHCallbackListener.getInstance().getUserListener().onLogin(2,user);
							// The sub channel id is the SDK channel type as a string, from
							// LHExtendProxy.getSubChannelId; only the value "24" triggers the
							// real-name query below.
							String subChId = GameApi.getInstance().GetAdapter().extendProxy().getSubChannelId(_activity);
							if (subChId.equals("24")) { 
								Log.e(TAG, "1111111111111111111111111111");

								// The query runs only when the SDK reports extension function 105
								// as supported; otherwise the case is just logged.
								if (Extend.getInstance().isFunctionSupported(105)) {
								    Extend.getInstance().callFunctionWithParamsCallBack(_activity,105, new BaseCallBack(){
										@Override 
										public void onSuccess(Object... args) {
											if (null != args && args.length > 0) {
												JSONObject result = (JSONObject) args[0];
												Log.d(TAG, "realName info:" + result.toString());
												try{
													// The uid value is not kept, but getString throws
													// JSONException when it is missing, which skips the
													// message to Unity.
													result.getString("uid");
													int age = result.getInt("age");
													boolean realName = result.getBoolean("realName");

													// Builds the payload for Unity's "realName" message:
													// needJudgeChannelRealName is set to true, and age
													// and realName are copied from the channel reply.
													JSONObject jsobj = new JSONObject();
													jsobj.put("needJudgeChannelRealName", true);
													jsobj.put("age", age);
													jsobj.put("realName", realName);
	
													Log.d(TAG, "realName struct print:" + jsobj.toString());
													UnityCallbackWrapper.SendToUnity("realName", 0, jsobj.toString());
												}catch(JSONException e){
													Log.e(TAG, " parse  realName info error: "+e);
												}

											} else{
												Log.e(TAG, "args==null");	
											}
										}
										@Override 
										public void onFailed(Object... args) { 
											// On failure only a log line is written, and Unity
											// receives no realName message.
											Log.e(TAG, "渠道防沉迷信息请求失败");
										}  
								    });
								} else {
									Log.d(TAG, "渠道不支持实名注册");
								}
							}
						}
					}

					@Override
					public void onCancel() {
						Log.i(TAG, "取消登陆");
						// Cancel reports code 4 and failure reports code 3, each with an empty
						// LHUser.
						LHUser user = new LHUser();
						LHCallbackListener.getInstance().getUserListener().onLogin(4,user);
					}

					@Override
					public void onFailed(String message, String trace) {
						Log.i(TAG, "登陆失败:" + message);
						LHUser user = new LHUser();
						LHCallbackListener.getInstance().getUserListener().onLogin(3,user);
					}
				})
				// 注销监听器
				.setLogoutNotifier(new LogoutNotifier() {
					@Override
					public void onSuccess() {
						Log.i(TAG, "注销成功");
						// Logout success reports code 11 and logout failure reports code 12.
						LHUser user = new LHUser();
						LHCallbackListener.getInstance().getUserListener().onLogout(11,user);
					}

					@Override
					public void onFailed(String message, String trace) {
						Log.i(TAG, "注销失败:" + message);
						LHUser user = new LHUser();
						LHCallbackListener.getInstance().getUserListener().onLogout(12,user);
					}
				})
				// 切换账号监听器
				.setSwitchAccountNotifier(new SwitchAccountNotifier() {

					@Override
					public void onSuccess(UserInfo info) {
						if (info != null) {
							Log.i(TAG, "切换账号成功" + "\n\r" + "UserID:  " + info.getUID() + "\n\r" + "UserName:  " + info.getUserName());
							// A switched account is reported through onLogin with code 2 and the
							// same token/uid sid as a normal login; switch failure and cancel are
							// only logged.
							String combinedSid = info.getToken()+LHStaticValue.demiSplit+info.getUID();
							LHUser user = new LHUser();
							user.setSid(combinedSid);
							LHCallbackListener.getInstance().getUserListener().onLogin(2,user);
						}
					}

					@Override
					public void onFailed(String message, String trace) {
						Log.i(TAG, "切换账号失败:" + message);
					}

					@Override
					public void onCancel() {
						Log.i(TAG, "取消切换账号");
					}
				})
				// 支付监听器
				.setPayNotifier(new PayNotifier() {

					@Override
					public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
						Log.i(TAG, "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
						// Payment outcomes map to codes 17 for success, 18 for failure and 19 for
						// cancel on the pay listener.
						LHResult lhR = new LHResult();
						lhR.setCode(17);
						LHCallbackListener.getInstance().getPayListener().onFinished(lhR);
						// After success, starts an upload with the last role saved by
						// LHExtendProxy.submitRoleData, des "2" and payPrice, so getLastRoleData
						// must return a role by this point.
						LHRole lastRole = User.getInstance().getLastRoleData();
						GetOaid(new OaIdData(lastRole.getRoledId(), lastRole.getRoleName(), "2",payPrice));
					}

					@Override
					public void onFailed(String cpOrderID, String message, String trace) {
						Log.i(TAG, "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
						LHResult lhR = new LHResult();
						lhR.setCode(18);
						LHCallbackListener.getInstance().getPayListener().onFinished(lhR);
					}

					@Override
					public void onCancel(String cpOrderID) {
						Log.i(TAG, "支付取消，cpOrderID:" + cpOrderID);
						LHResult lhR = new LHResult();
						lhR.setCode(19);
						LHCallbackListener.getInstance().getPayListener().onFinished(lhR);
					}
				})
				// 退出监听器
				.setExitNotifier(new ExitNotifier() {

					@Override
					public void onSuccess() {
						Log.i(TAG, "退出成功");
						// The exit result goes to the listener that LHExitProxy.onExit stored.
						LHCallbackListener.getInstance().getExitListener().onExit(true);
					}

					@Override
					public void onFailed(String message, String trace) {
						Log.i(TAG, "退出失败：" + message);
						LHCallbackListener.getInstance().getExitListener().onExit(false);
					}
				});
	}

	@Override
	public void afterOnCreate(Activity activity, IInitCallback listener, Object extParams) {

	}

	@Override
	public Boolean needAfterCreate(){
		// afterOnCreate has no work in this class, which matches this false.
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		Sdk.getInstance().onDestroy(activity);
	}

	@Override
	public void onNewIntent(Activity activity, android.content.Intent intent) {
		// Only the intent is passed on to the SDK.
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void onPause(Activity activity) {
		Sdk.getInstance().onPause(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		Sdk.getInstance().onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		Sdk.getInstance().onResume(activity);
	}

	@Override
	public void onStop(Activity activity) {
		Sdk.getInstance().onStop(activity);
	}

	@Override
	public void onStart(Activity activity) {
		Sdk.getInstance().onStart(activity);
	}

	@Override
	public void onConfigurationChanged(Activity activity, android.content.res.Configuration newConfig){

	}

	@Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults){

	}

	private String getManufacturer() {
        // Upper-cased so the manufacturer comparison in GetOaid does not depend on the case the
        // device reports.
        return Build.MANUFACTURER.toUpperCase();
	}
	
	public void GetOaid(OaIdData data) {
		// A null flag, a flag other than the two listed, or a non-matching manufacturer ends the
		// call here with no id request and no upload.
		_channelAreaFlag = SDKTools.GetSdkProperty(_activity, "quick_channelAreaFlag");
		if (_channelAreaFlag != null){
			Log.i(TAG, "渠道分区标识:"+_channelAreaFlag);
			if (_channelAreaFlag.equals("shenglingyuan") || _channelAreaFlag.equals("mhxyj2")) {
				if("HUAWEI".equals(getManufacturer())){
					Log.i(TAG, "华为机型");
					// The data is stored before the asynchronous id request so the later chain can
					// read it; a new helper is created per request, with this proxy as the
					// AppIdsUpdater that receives the result.
					_oaidData = data;
					mDevicesIDsHelper = new DevicesIDsHelper(this);
					mDevicesIDsHelper.getOAID(_activity);
				}
			}
		}
	}

	@Override
	public void OnIdsAvalid(String ids) {
		// mOAID is stored even when null, but only a non-null id continues to the IP lookup and
		// the upload.
		mOAID = ids;
		Log.e(TAG, "Oaid"+"====>" + ids);
		if (ids != null){
			GetNetIp();
		}
	}

	public void UploadOaid() {
			// Without a network the upload is skipped and is not retried.
			if (!HttpUtils.isNetworkAvailable(_activity)) {
			Log.e(TAG, "当前网络不可用，请检查你的网络设置");
			return;
		}
		final String uploadUrl;
		// On the path from GetOaid the flag is one of the two checked there, so appid gets one of
		// these two values.
		String appid = null;
		if (_channelAreaFlag.equals("shenglingyuan")) {
			appid = "132";
		}else if (_channelAreaFlag.equals("mhxyj2")) {
			appid = "123";
		}
		// Only the role name is URL-encoded; the other values are inserted as they are, and a null
		// value appears as "null".
		uploadUrl = String.format("https://oaid.example/getOaid.php?appid=%s&oaid=%s&roleid=%s&rolename=%s&des=%s&ip=%s&price=%s",appid,mOAID,_oaidData.RoleId(),Uri.encode(_oaidData.RoleName()),_oaidData.Des(),_ip,_oaidData.Price());
		Log.i(TAG, "oaid请求url="+uploadUrl);
		// The GET runs on a new thread with a 10000 ms timeout so the handler's thread is not
		// blocked; the response is only logged.
		Thread remoteThread = new Thread(new Runnable() {
			@Override
			public void run() {
				String response = HttpUtils.get(uploadUrl, 10000);
				Log.e(TAG, "Oaid"+"上传成功"+" response="+response);
			}
		});
		remoteThread.start();
	}

	public String GetIp() {
		// Returns "" when neither a mobile nor a Wi-Fi network is active; on mobile the result is
		// null if no non-loopback address is found.
		String ip = "";
		if (is3G(_activity)) {
			ip = getLocalIpAddress();
			System.out.println("本地ip" + "-----"+ip);
		} else if (isWifi(_activity)) {
			//获取wifi服务
			WifiManager wifiManager = (WifiManager) _activity.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int ipAddress = wifiInfo.getIpAddress();
			ip = intToIp(ipAddress);
			System.out.println("wifi_ip地址为"+"------"+ip);
		}
		return ip;
	}

	public String getLocalIpAddress() {
		try {
			// Returns the first non-loopback address in enumeration order, which can be IPv6;
			// returns null if there is none or on SocketException.
			ArrayList<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface ni : nilist)
			{
				ArrayList<InetAddress> ialist = Collections.list(ni.getInetAddresses());
				for (InetAddress address : ialist){
					if (!address.isLoopbackAddress())
					{
						return address.getHostAddress();
					}
				}

			}

		} catch (SocketException ex){
			Log.e("localip", ex.toString());
		}
		return null;
	}

	/**
	 * 将获取的int转为真正的ip地址
	 */
	public static String intToIp(int ipInt) {
		StringBuilder sb = new StringBuilder();
		sb.append(ipInt & 0xFF).append(".");
		sb.append((ipInt >> 8) & 0xFF).append(".");
		sb.append((ipInt >> 16) & 0xFF).append(".");
		sb.append((ipInt >> 24) & 0xFF);
		return sb.toString();
	}

	public static boolean isWifi(Context mContext) {
		// A null active network counts as not Wi-Fi; is3G below applies the same rule for mobile.
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}
		return false;
	}

	public static boolean is3G(Context mContext) {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			return true;
		}
		return false;
	}

	/**
	 * 获取外网IP
	 */
	public void GetNetIp(){
		// Network access runs on a new thread, and the result is handed to handler, whose thread
		// calls UploadOaid.
		new Thread(){
			@Override
			public void run() {
				URL infoUrl = null;
				InputStream inStream = null;
				String ipLine = null;
				HttpURLConnection httpConnection = null;
				try {
					infoUrl = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
					httpConnection = (HttpURLConnection)infoUrl.openConnection();
					int responseCode = httpConnection.getResponseCode();
					// Only an HTTP 200 reply sends a message; any other code or an IOException
					// ends the chain without an upload.
					if(responseCode == HttpURLConnection.HTTP_OK)
					{
						inStream = httpConnection.getInputStream();
						BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));
						StringBuilder content = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null)
						content.append(line + "\n");
						inStream.close();
						// 从反馈的结果中提取出IP地址
						int start = content.indexOf("{");
						int end = content.indexOf("}");
						String json = start >= 0 && end > start ? content.substring(start, end + 1) : null;
						if(json != null)
						{
							try {
								JSONObject jsonObject = new JSONObject(json);
								// optString gives "" when cip is absent; if no braces are found or
								// parsing fails, ipLine stays null and the message is still sent.
								ipLine = jsonObject.optString("cip");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						Message msg = new Message();
						msg.what = 1;
						msg.obj = ipLine;
						handler.sendMessage(msg);
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					// Runs on success and on error alike, so the connection is released on every
					// path.
					if (httpConnection != null) {
						httpConnection.disconnect();
					}
				}
			}
		}.start();
	}

	/**
	 * Must be called before a payment succeeds, because the PayNotifier reads payPrice for its
	 * upload.
	 */
	public void SetPayPrice(String price) {
		payPrice = price;
	}

}
