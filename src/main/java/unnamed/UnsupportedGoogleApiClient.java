/*
 * An API client and service connection that offers no working connection. Connection-state
 * queries, connect, disconnect, callback setup and both service-connection callbacks all throw,
 * while the descriptive queries return fixed values: no scopes, no features, no sign-in or account
 * needed, minimum version 0 and a null session id. setAccountAccessor and onCallbacks ignore their
 * input.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public final class UnsupportedGoogleApiClient implements ServiceConnection, ApiClientBase.ApiClient {

	@Override
	public boolean isConnected() {
		Thread.currentThread();
		// throw null raises a NullPointerException, so callers see that rather than a typed error.
		throw null;
	}

	@Override
	public Set<Scope> getRequiredScopes() {
		return Collections.emptySet();
	}

	@Override
	public void disconnect(String s) {
		Thread.currentThread();
		throw null;
	}

	@Override
	public boolean requiresSignIn() {
		return false;
	}

	@Override
	public int getMinApkVersion() {
		return 0;
	}

	@Override
	public boolean isConnecting() {
		Thread.currentThread();
		throw null;
	}

	@Override
	public Feature[] getFeatures() {
		return new Feature[0];
	}

	@Override
	public String getEndpointPackageName() {
		Checks.checkNotNull(null);
		// The method always ends in an exception: if the check does not throw, throw null does.
		throw null;
	}

	@Override
	public void setAccountAccessor(FileStorage statusExceptionMapping) {
	}

	@Override
	public void setConnectionCallbacks(ClientBase.ConnectionCallbacks connectionCallbacks) {
		Thread.currentThread();
		throw null;
	}

	@Override
	public boolean requiresAccount() {
		return false;
	}

	@Override
	public void connectAsync() {
		throw null;
	}

	@Override
	public String getSessionId() {
		return null;
	}

	@Override
	public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
		throw null;
	}

	@Override
	public void onServiceDisconnected(ComponentName componentName) {
		throw null;
	}

	@Override
	public void onCallbacks(AccountService accountService, Set<Scope> set) {
	}
}
