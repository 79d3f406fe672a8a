/*
 * An image view used as a floating head for one remote. It has a circular background with 4 dp of
 * padding on each side, and carries the device and group names that identify which remote to open.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.content.Context;
import android.view.WindowManager;
import android.widget.ImageView;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.ScreenUtils;

public class RemoteChatHead extends ImageView {

	private String deviceName;
	private String groupName;

	public RemoteChatHead(Context context) {
		super(context);
		setBackgroundResource(R.drawable.circle);
		// Padding is scaled by screen density, so at density 2.5 each side gets (int) 10.0 = 10
		// px.
		this.setPadding((int) (ScreenUtils.getDensity() * 4), (int) (ScreenUtils.getDensity() * 4), (int) (ScreenUtils.getDensity() * 4), (int) (ScreenUtils.getDensity() * 4));
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	/**
	 * This cast only works after the view has been given WindowManager.LayoutParams, for example
	 * when it is added to the window manager; before that getLayoutParams returns null.
	 */
	public WindowManager.LayoutParams getParams() {
		return (WindowManager.LayoutParams) getLayoutParams();
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
