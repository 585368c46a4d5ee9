/*
 * Callback for Config's two-button dialog: ok for confirm, cancel for back.
 */
package com.common;

/**
 * 界面监听
 */
public interface AlertResult {

	public void ok();

	public void cancel();

}
