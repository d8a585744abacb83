/*
 * The main Cocos2dx game activity records itself as a static instance and wires the SDK's native
 * adapter to run callbacks on the GL thread. It forwards resume, pause and destroy to the SDK and
 * turns JSON payment requests into SDK pay calls whose outcomes are posted back to native code on
 * the GL thread. getInstance returns null until onCreate has run.
 */
package com.garvito.ttxs;

import android.os.Bundle;
import android.util.Log;

import com.belsanex.android.ahelper.APaymentUnity;
import com.belsanex.cn.ganga.offline.basic.SFActionCallback;
import com.belsanex.cn.ganga.offline.basic.SFNativeAdapter;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class TianTianXiangShang extends Cocos2dxActivity {

    
    static {
		// Both native libraries load when the class is initialised, ahead of onCreate.
		System.loadLibrary("bspatch");
        System.loadLibrary("cocos2dcpp");
    }


    private static TianTianXiangShang _instance;
    public static TianTianXiangShang getInstance(){
    	return _instance;
    }
    
    
	@Override
    protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		// Set before the adapter is initialised, because its callback dispatches through
		// _instance.
		_instance = this;
		
		SFNativeAdapter.init(this, new SFActionCallback() {
			@Override
			public void callback(Runnable action) {
				_instance.runOnGLThread(action);
			}
		});
		}
    
	public String getPaymentUserId(){
		return Long.toString(APaymentUnity.getUserId(this));
    }
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests 5-6-5 RGB colour with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }    
    
    /**
     * Each outcome is logged and then reported on the GL thread; cancel and failure both report
     * false together with the SDK's result text.
     */
    class PayListener extends SFIPayResultListener{

		@Override
		public void onCanceled(String result) {
			Log.e("PAY BACK","onCanceled\n" + result);
			TianTianXiangShang.getInstance().runOnGLThread(new Runnable(){
				@Override
				public void run() {
					GameJNIHelper.onPaymentFinish(false,result);						
				}});
		}

		@Override
		public void onFailed(String result) {
			Log.e("PAY BACK","onFailed\n" + result);
			TianTianXiangShang.getInstance().runOnGLThread(new Runnable(){
				@Override
				public void run() {
					GameJNIHelper.onPaymentFinish(false,result);						
				}});
		}

		@Override
		public void onSuccess(String result) {
			Log.e("PAY BACK","onSuccess\n" + result);
			TianTianXiangShang.getInstance().runOnGLThread(new Runnable(){
				@Override
				public void run() {
					GameJNIHelper.onPaymentFinish(true,result);						
				}});
		}}
    
    private PayListener payListener = new PayListener();
    
	public void payment(String paymentInfo) {
		try {
			JSONObject json = new JSONObject(paymentInfo);
			// The product id comes from the JSON id field and defaults to "1": {"id":"3"} pays id
			// 3, and {} pays id 1. Malformed JSON is only printed, and no payment starts.
			String id = json.optString("id","1");
			SFCommonSDKInterface.pay(this, id,payListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
    
    
    @Override
    protected void onResume()
    {
        super.onResume();
        SFCommonSDKInterface.onResume(this);
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        SFCommonSDKInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {
        Log.e(TianTianXiangShang.class.getSimpleName(), "onDestroy");
        SFCommonSDKInterface.onDestroy(this);
        super.onDestroy();
    }
}
