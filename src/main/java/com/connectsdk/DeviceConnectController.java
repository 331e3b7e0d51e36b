package com.connectsdk;

import android.text.TextUtils;

import com.connectsdk.device.ConnectableDevice;

public class DeviceConnectController {
	private ConnectableDevice device;
	private static DeviceConnectController controller;
	
	private DeviceConnectController() {}
	
	public static DeviceConnectController getInstance() {
		if(controller==null) {
			synchronized(DeviceConnectController.class) {
				if(controller==null) {
					controller = new DeviceConnectController();
				}
			}
		}
		return controller;
	}

	public void disconnect() {
		if(device==null) {
			return;
		}
		try {
			if(device.isConnected()) {
				device.disconnect();
			}
		} catch(Throwable t){}
		device = null;
	}

	public int getAndroidTvPort(){
		if(device==null) {
			return 6466;
		}
		try {
			if (isNewAndroidTV()) {
				return device.getServiceByName("AndroidTV2").getServiceDescription().getPort();
			} else {
				return device.getServiceByName("AndroidTV").getServiceDescription().getPort();
			}
		} catch(Throwable t){
			return 6466;
		}
	}

	public ConnectableDevice getConnectableDevice() {
		return device;
	}

	public String getDeviceName(){
		if(device==null) {
			return "No TV";
		}
		String retval=device.getFriendlyName();
		if(TextUtils.isEmpty(retval)) {
			retval=device.getModelName();
		}
		if(!TextUtils.isEmpty(retval)) {
			return retval;
		} else {
			return "";
		}
	}
	
	public String getIpAddress() {
		if(isConnected()) {
			String retval= device.getIpAddress();
			if(retval!=null && retval.length()>0) {
				return retval;
			}			
		}
		return "";
	}

	public String getModelNumber(){
		if(device==null) {
			return "No Model Number";
		}
		return device.getModelNumber();
	}
	
	public boolean isAndroidTV() {
		if(device==null) {
			return false;
		}
		String names=device.getConnectedServiceNames();
		return names!=null && names.toLowerCase().contains("androidtv");
	}
	
	public boolean isConnected() {
		return (device!=null) && device.isConnected();
	}

	public boolean isNewAndroidTV() {
		if(device==null) {
			return false;
		}
		String names=device.getConnectedServiceNames();
		return names!=null && names.toLowerCase().contains("androidtv2");
	}
	
	public boolean isSamsung() {
		if(device==null) {
			return false;
		}
		String names=device.getFriendlyName();
		if(names!=null && names.toLowerCase().contains("samsung")) {
			return true;
		}
		names=device.getConnectedServiceNames();
		return getDeviceName().toLowerCase().contains("samsung");
	}

	public void setConnectableDevice(ConnectableDevice value) {
			device = value;
	}
	
}
