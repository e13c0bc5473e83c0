/*
 * Lets a page drive location updates: setLocOption stores the options and the LBS server URL, and
 * start initialises the LocationManager2 singleton and binds FounderLocationService with the
 * options attached. Once the bind succeeds, the connection callback fetches the service instance
 * and starts locating. Listeners are passed straight to LocationManager2 rather than being held
 * here. stop unbinds, stops the service and halts locating.
 */
package com.galvovex.location;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galvovex.location.engine.LocationManager2;
import com.galvovex.location.util.LBSServer;

/**
 * 定位的客户端类，在需要使用LBS定位的页面引用获取要定位的导航信息
 */
public class FounderLocationClient {

	private Context context; //当前SDK的应用上下文
	protected FounderLocationClientOption option; // 定位的配置选项
	
	protected FounderLocationListener listener; //所绑定的定位Listener
	private FounderLocationService service; //所绑定的定位服务
	private boolean started;//是否已经启动

	
	/**
	 * 构造方法 
	 * @param context
	 */
	public FounderLocationClient(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * 是否使用纠偏算法，在LocationOption中已经使用isRectify进行配置，需要使用配置中的参数，请使用此项
	 * @param isRectify：是否纠偏
	 */
	public void setRectify(boolean isRectify) {
		// Needs setLocOption to have been called first, because option is null until then; the
		// same holds for setShare.
		this.option.setRectify(isRectify);
	}

	/**
	 * 是否共享本次定位数据，在LocationOption中已经使用isShare进行配置，需要使用配置中的参数，请使用此项
	 * @param isShare：是否共享
	 */
	public void setShare(boolean isShare) {
		this.option.setShare(isShare);
	}

	/**
	 * 设置定位的选项
	 * @param option
	 */
	public void setLocOption(FounderLocationClientOption option) {
		this.option = option;
		//设置当前LBS定位的服务器地址
		LBSServer.setServerURL(context, option.getLBSServerUrl());
	}

	/**
	 * 启动定位的方法 
	 */
	public void start() {
		// Set before the bind has completed, so isStarted reports true even while the service is
		// still connecting.
		started = true;
		
		//初始化location管理器
		LocationManager2.getInstance().init(context, option);
		
		//启动定位服务（绑定service）
		Intent intent = new Intent(context, FounderLocationService.class);
		intent.putExtra("intent_key_option", option);
		// BIND_AUTO_CREATE creates the service if it is not running; locating itself only begins
		// later, in onServiceConnected.
		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * 停止定位的方法，主要是结束service和解绑定
	 */
	public void stop() {
		// Android throws IllegalArgumentException when unbinding a connection that was never
		// bound, so call stop only after start.
		context.unbindService(connection);
		Intent intent = new Intent(context, FounderLocationService.class);
		context.stopService(intent);
		started = false;
		// service is still null if the bind never connected. It is not cleared here and is
		// replaced on the next connection.
		if(service!=null) {
			service.stopLocation();
			service.stopSelf();
		}
	}

	/**
	 * 返回当前是否已经启动了定位的服务
	 * @return 是否已启动
	 */
	public boolean isStarted() {
		return this.started;
	}
	
	/**
	 * 注册LocationListener
	 * @param listener 已实现的Listener
	 */
	public void registerListener(FounderLocationListener listener) {
		LocationManager2.getInstance().registerListener(listener);
	}

	/**
	 * 反注册LocationListener
	 * @param listener
	 */
	public void unRegisterListener(FounderLocationListener listener) {
		LocationManager2.getInstance().unRegisterListener(listener);
	}
	
	/**
	 * 实现ServiceConnection，获取FounderLocationService类的属性实例
	 */
	private final ServiceConnection connection = new ServiceConnection() {

		// Android calls this when the service's process is lost, not when unbindService is called.
		public void onServiceDisconnected(ComponentName name) {
			//连接断开，停止客户端定位
			if(service!=null)
				service.stopLocation();
		}

		public void onServiceConnected(ComponentName name, IBinder service) {
			//绑定客户端与服务
			FounderLocationService.LocalBinder binder = (FounderLocationService.LocalBinder)service;
			FounderLocationClient.this.service = binder.getService();
			FounderLocationClient.this.service.startLocation();
		}
	};


}
