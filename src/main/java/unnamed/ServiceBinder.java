/*
 * Binder that keeps a reference to the CheckNewService instance handed to it at construction.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client3246801.CheckNewService;

/**
 * The binder of the check service.
 */
public class ServiceBinder extends Binder {
	private CheckNewService service;

	public ServiceBinder(CheckNewService service) {
		this.service = service;
	}
}
