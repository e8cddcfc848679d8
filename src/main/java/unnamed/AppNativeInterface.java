/*
 * Answers the native layer's requests for app-side services: the crash reporter's native signal
 * handler, a new dev-tools interface on each call, and a settings delegate built over the
 * SettingsManager instance. A browser restart is only requested here, by posting an event on the
 * bus.
 */
package unnamed;

import com.opera.android.op.DevToolsNativeInterface;
import com.opera.android.op.NativeBreakpadReporter;
import com.opera.android.op.NativeInterface;
import com.opera.android.op.SettingsManagerDelegate;

public class AppNativeInterface extends NativeInterface {
	@Override
	public NativeBreakpadReporter GetBreakpadReporter() {
		return ServiceLocator.getCrashReporter().getNativeSignalHandler();
	}

	@Override
	public DevToolsNativeInterface GetDevToolsInterface() {
		return new DevToolsInterface();
	}

	@Override
	public SettingsManagerDelegate GetSettingsManagerDelegate() {
		return createSettingsDelegate();
	}

	@Override
	public void RestartBrowser() {
		EventBus.post(new RestartBrowserEvent());
	}

	/**
	 * Builds a new delegate on every call, and GetSettingsManagerDelegate goes through here.
	 */
	public SettingsManagerDelegateImpl createSettingsDelegate() {
		return new SettingsManagerDelegateImpl(SettingsManager.getInstance());
	}
}
