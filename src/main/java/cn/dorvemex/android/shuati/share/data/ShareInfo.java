/*
 * Pairs the AppInfo chosen for a share with an optional ComponentName naming the exact activity to
 * launch. The app is fixed at construction, while the component can be replaced later through the
 * setter.
 */
package cn.dorvemex.android.shuati.share.data;

import android.content.ComponentName;
import android.support.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public class ShareInfo {
	@NotNull
	private AppInfo appInfo;
	
	@Nullable
	private ComponentName componentName;
	
	public ShareInfo(@NotNull AppInfo appInfo, @org.jetbrains.annotations.Nullable ComponentName componentName) {
		super();
		this.appInfo = appInfo;
		this.componentName = componentName;
	}
	
	public ComponentName getComponentName() {
		return componentName;
	}

	@NotNull
	public AppInfo getAppInfo() {
		return appInfo;
	}

	/**
	 * Null is accepted here, matching the field's Nullable mark.
	 */
	public void setComponentName(ComponentName componentName) {
		this.componentName = componentName;
	}
}
