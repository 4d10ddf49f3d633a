/*
 * Static bridge between the Unity game and the native SDK layers for ads, payment, analytics and
 * extra screens. The application and activity lifecycle calls go to VigameLoader. onCreate must
 * run before the other activity methods: it stores the activity that CallUnity, pay and the
 * dialogs use, and it registers the ad and pay result callbacks. Results go back to Unity as JSON
 * strings through CallUnity. CallUnity posts UnitySendMessage on the UI thread to the object named
 * by CallbackObj.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.libPay.BasePayAgent;
import com.libPay.PayManager;
import com.libPay.PayParams;
import com.libSocial.SocialManager;
import com.libVigame.VigameLoader;
import com.unity3d.player.UnityPlayer;
import com.vigame.CoreNative;
import com.vigame.Feedback;
import com.vigame.Rank;
import com.vigame.UserAgreement;
import com.vigame.ad.ADNative;
import com.vigame.pay.PayNative;
import com.vigame.tj.TJNative;

import java.util.HashMap;

public class VigameSDK {
	static  String TAG = "VigameSDK";
	/**
	 * Name of the Unity object that receives every UnitySendMessage. SetCallObject replaces it;
	 * the default is the class name.
	 */
	static  String CallbackObj = "VigameSDK";

	/**
	 * Set in onCreate. Each lifecycle forward, CallUnity, pay and showPayDialog dereference it, so
	 * calling them earlier fails on a null activity.
	 */
	static Activity activity;
	static Application application;
	
	public static void attachBaseContext(Application application,Context context){
		VigameLoader.applicationAttachBaseContext(application, context);
	}
	public static void applicationOnCreate(Application application) {
		VigameSDK.application = application;
		VigameLoader.applicationOnCreate(application);
	}

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
		VigameSDK.activity = activity;

		// 重置游戏焦点
		VigameLoader.setOnResetGameFocus(new Runnable() {
			@Override
			public void run() {
				 Log.d(TAG, "Need RequestFocus");

				((GameActivity)VigameSDK.activity).DorequestFocus();

			}
		});
		VigameLoader.activityOnCreate(VigameSDK.activity);
		CoreNative.init();
		ADNative.setAdResultCallback(mADCallback);
		PayNative.setPayResultCallback(mPayCallback);

		// 设置游戏退出回调
		PayNative.setGameExitCallback(new Runnable() {
			@Override
			public void run() {
				CoreNative.gameExit();
				System.exit(0);
			}
		});
		SocialManager.getInstance().init();
	}

	public static void SetCallObject(String objectName){
		CallbackObj = objectName;
	}
	//===============AD===============
	public static int GetVideoAdLimit(){
		return ADNative.getVideoLimitOpenNum();
	}

	/**
	 * When the ad is not ready, Unity gets the same AdCallback message name as a real open result.
	 * It carries code 10001 and the position name, but no type or agent.
	 */
	public static void ClickAd(String AdName) {
		Log.i(TAG, "name=" + AdName);
		if(ADNative.isAdReady(AdName)) {
			ADNative.openAd(AdName);
		}else{
			jo.clear();
			jo.put("code",10001);//自定义错误码，广告准备未完成
			jo.put("positionName",AdName);
			CallUnity("AdCallback", jo.toJSONString());
		}
	}

	public static boolean IsAdReady(String AdName) {
		Log.i(TAG,"isReady AdName="+AdName+","+ADNative.isAdReady(AdName));
		return ADNative.isAdReady(AdName);
	}
	/**
	 * Shared by ClickAd and onOpenResult and cleared before each use. CallUnity receives the
	 * already serialized string, so a later clear does not alter a message that is already posted.
	 */
	static JSONObject jo = new JSONObject();
	/**
	 * Tracks the payment chooser: dialog_out while it is shown with no choice, dialog_in once an
	 * item is tapped, and dialog_none after dismissal.
	 */
	static EdialogTag dialogTag = EdialogTag.dialog_none;
	enum EdialogTag {
		dialog_none,
		dialog_in,
		dialog_out,
	}
	/**
	 * Only onOpenResult reaches Unity; the coin and status callbacks just log.
	 */
	static ADManager.AdParamCallback mADCallback = new ADManager.AdParamCallback() {
		@Override
		public void onOpenResult(ADParam adParam, int ret) {
			jo.clear();
			jo.put("code",ret);
			jo.put("type",adParam.getType());
			jo.put("agent",adParam.getAgentName());
			jo.put("positionName",adParam.getPositionName());
			CallUnity("AdCallback", jo.toJSONString());
			Log.d(TAG, "onOpenResult: adParam | code = " + adParam.getCode() + "| state " + adParam.getStatus() );
		}

		@Override
		public void onRequestAddGameCoin(ADParam adParam, int coinId, int num, String msg) {
			Log.d(TAG, "onRequestAddGameCoin: adParam | code = " + adParam.getCode() + "| state " + adParam.getStatus()  );
		}

		@Override

		public void onStatusChanged(ADParam adParam, int status) {
			Log.d(TAG, "onStatusChanged: adParam | code = " + adParam.getCode() + "| state " + adParam.getStatus()  );
		}
	};

	public static void TrackEvent(String eventID,String dataJson) {
		// dataJson must not be null, since isEmpty is called on it. An empty string sends the
		// event with no data; otherwise the JSON object is parsed into a HashMap.
		if(dataJson.isEmpty()){
			TJNative.event(eventID);
		}else{
			TJNative.event(eventID, JSON.parseObject(dataJson, HashMap.class));
		}
	}

	public static void TrackEvent(String eventID,HashMap map) {
		// Both a null map and an empty map send the event without data.
		if(map == null || map.isEmpty()){
			TJNative.event(eventID);
		}else{
			TJNative.event(eventID, map);
		}
	}
	//===============Pay===============
	public static void showPayDialog(final int id, final int price, final String userdata) {
		Log.i(TAG, "id=" + id + ",price=" + price);
		// The package name picks the payment path. One package refuses payment and at once reports
		// result 2, which mPayCallback treats as cancelled. The listed packages order by id alone,
		// and any other package shows a chooser.
		switch (activity.getPackageName()) {
			case "com.wb.xjskp.huawei":
				Toast.makeText(activity, "暂不支持支付",Toast.LENGTH_SHORT).show();
				dialogTag = EdialogTag.dialog_in;
				PayParams pp = new PayParams();
				pp.setPayResult(2);
				CallUnity("onPayFinish", JSON.toJSONString(PayParams.PayParams2HashMap(pp)));
				dialogTag = EdialogTag.dialog_none;
				break;

			case "com.wb.mbdzz.new.vivo":
			case "com.tencent.tmgp.xjskp":
			case "com.wb.xjskp.m4399":
			case "com.wb.mbdzz.new.mi":
			case "com.wb.xjskp.mz":
			case "com.wb.xjskp.nearme.gamecenter":
				PayNative.orderPay(id);
				break;
			default:
				// Item 0 orders with pay type 10 and item 1 with type 11. The price is multiplied
				// by 100, so 6 is sent as 600. Any int price above 21474836 overflows.
				final String[] payNames = {"支付宝", "微信"};
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("请选择支付方式");
				builder.setItems(payNames, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialogTag = EdialogTag.dialog_in;
						switch (which) {
							case 0:
								PayNative.orderPay(id, price * 100, 10, userdata);
								break;
							case 1:
								PayNative.orderPay(id, price * 100, 11, userdata);
								break;
							case 2:
								PayNative.orderPay(id);
						}
					}
				});
				// Dismissal also follows a tap on an item. Only a dismissal while the tag is still
				// dialog_out, meaning no choice was made, sends result 2 to Unity. The tag is
				// reset either way.
				builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						if (dialogTag == EdialogTag.dialog_out) {
							PayParams pp = new PayParams();
							pp.setPayResult(2);
							CallUnity("onPayFinish", JSON.toJSONString(PayParams.PayParams2HashMap(pp)));
						}
						Log.d(TAG, "onDismiss: dialogTag = " + dialogTag);
						dialogTag = EdialogTag.dialog_none;
					}
				});
				// Set before show so that a dismissal without a choice is read as a cancel.
				dialogTag = EdialogTag.dialog_out;
				builder.show();
				break;
		}

	}
	/**
	 * Unlike showPayDialog, this passes price and payType unchanged and posts the order to the UI
	 * thread.
	 */
	public static void pay(final int id, final int price, final int payType, final String userdata) {
		VigameSDK.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PayNative.orderPay(id, price, payType, userdata);
			}
		});

	}

	public static void ExitGame() {
		PayNative.openExitGame();
	}

	public static boolean IsExitGame() {
		return PayNative.isExitGame();
	}


	/**
	 * Unity receives the full result first. Then result 0 is recorded with TJNative.pay, and
	 * results 1 and 2 show toasts; any other value only reaches Unity.
	 */
	static PayManager.PayCallback mPayCallback = new PayManager.PayCallback() {
		@Override
		public void onInitPayAgentFinish(BasePayAgent basePayAgent) {
			Log.d(TAG, "onInitPayAgentFinish: basePayAgent = " + basePayAgent.getFeeInfo()  );
		}

		@Override
		public void onPayFinish(PayParams payParams) {
			String payJson = JSON.toJSONString(PayParams.PayParams2HashMap(payParams));
			Log.d(TAG, "onPayFinish: payParams = " + payJson  );
			CallUnity("onPayFinish",payJson);
			Log.i("xxxxx", "支付结果=" + payParams.getPayResult());
			switch (payParams.getPayResult()) {
				case 0:
					TJNative.pay(payParams.getPayPrice(), String.valueOf(payParams.getPayId()), 1, payParams.getPayPrice(), payParams.getPayType());
					break;
				case 1:
					Toast.makeText(VigameSDK.activity, "支付失败", Toast.LENGTH_SHORT).show();
					break;
				case 2:
					Toast.makeText(VigameSDK.activity, "支付被取消", Toast.LENGTH_SHORT).show();
					break;
			}
		}
	};

	//RankList
	public static void  RankOpen(){
		Rank.open();
	}

	//UserAgreement
	public static void UserAgreementOpen(){
		UserAgreement.open();
	}

	//Activity
	public static void ActivityOpen(){
		com.vigame.Activity.open();
	}

	//Feedback
	public static void Feedback(){
		Feedback.open();
	}
	//=============Function===================
	public static void CallUnity(final  String FuncName,final String msg){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UnityPlayer.UnitySendMessage(CallbackObj, FuncName,msg);
			}
		});
	}
	//=====================================================
	public static void onRestart() {
		VigameLoader.activityOnRestart(activity);
	}
	public static void onDestroy() {
		VigameLoader.activityOnDestroy(activity);
	}
	
	public static void onResume() {
		VigameLoader.activityOnResume(activity);
	}
	public static void onPause() {
		VigameLoader.activityOnPause(activity);
	}
	
	public static void onWindowFocusChanged(boolean hasFocus) {
		VigameLoader.activityOnWindowFocusChanged(activity, hasFocus);
	}
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		VigameLoader.activityOnActivityResult(activity, requestCode, resultCode, data);
	}

	/**
	 * Opens the same exit flow as ExitGame instead of going back.
	 */
	public static void onBackPressed() {
		PayNative.openExitGame();
	}
}
