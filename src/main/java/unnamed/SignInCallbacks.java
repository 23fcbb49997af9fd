/*
 * Listens for a sign-in client's connection events. On connect, it asks mSignInClient to sign in
 * with itself as the callback; failures and suspensions are routed through the ApiState held in
 * mCallbacks. Both fields must be assigned before any callback fires.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Set;

public final class SignInCallbacks extends ClientStub implements ApiClientCallbacks.ConnectionListener, ApiClientCallbacks.FailureListener
{
	public static final ClientFactory2 sSignInClientFactory = DefaultFactory.INSTANCE;

	public final Context mContext;
	public final Handler mHandler;
	public final Set mScopes;
	public final AccountRequest mClientSettings;
	public final ClientFactory2 mSignInClientFactory;

	public ClientHandle mSignInClient;
	public ApiCallbacks mCallbacks;

	public SignInCallbacks(Context context, Handler handler, AccountRequest clientSettings)
	{
		super("com.google.android.gms.signin.internal.ISignInCallbacks");
		this.mContext = context;
		this.mHandler = handler;
		this.mClientSettings = clientSettings;
		this.mScopes = clientSettings.scopes;

		mSignInClientFactory = sSignInClientFactory;
	}

	@Override
	public final void onConnectionFailed(ConnectionStatus result)
	{
		((ApiState)mCallbacks).handleSignInFailure(result);
	}

	@Override
	public final void onConnected()
	{
		mSignInClient.signIn(this);
	}

	@Override
	public final void onConnectionSuspended(int cause)
	{
		// Looks up the connection under the callbacks' api key; when none is found, the suspension
		// is ignored.
		ClientConnection apiManager = (ClientConnection)((ApiState)mCallbacks).manager.clients.get(((ApiState)mCallbacks).apiKey);
		if (apiManager != null)
		{
			// While sign-in is active, a suspension becomes a failure with status 17.
			if (apiManager.signInActive)
				apiManager.handleFailure(new ConnectionStatus(17));
			else
				apiManager.onConnectionSuspended(cause);
		}
	}
}
