/*
 * Completes a pending registration result from an installation state update: a registered state
 * that has not expired yields a RegistrationResult, and a failure is passed on as an exception.
 */
package unnamed;

public final class RegistrationResultListener implements ResultCallback2 {
    public final RegistrationGate gate;
    public final cA0<RegistrationResultType> completion;

    public RegistrationResultListener(RegistrationGate registrationGate, cA0<RegistrationResultType> pendingResult) {
        this.gate = registrationGate;
        this.completion = pendingResult;
    }

    @Override
    public final boolean onResponse(RegistrationData data) {

        // Any other state, including a registered one that has expired, returns false and leaves
        // completion untouched.
        if (data.getStatus() == InstallationState.Status.REGISTERED && !this.gate.isExpired(data)) {

            String token = data.token;
            if (token == null) {
                throw new NullPointerException("Null token");
            }

            RegistrationResult result = new RegistrationResult(token, data.expiresIn, data.createdAt);

            cA0<RegistrationResultType> callback = this.completion;
            callback.b(result);

            return true;
        }
        return false;
    }

    @Override
    public final boolean onFailure(Exception e) {

        cA0<RegistrationResultType> callback = this.completion;
        callback.c(e);

        // Always reports the failure as handled.
        return true;
    }
}
