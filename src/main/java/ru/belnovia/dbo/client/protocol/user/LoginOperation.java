/*
 * Describes the login operation: its operation id, the ids and hints of its steps, its action
 * names, its parameter keys, and builders for the starting OperationInvocation. Every builder sets
 * deviceId; they differ in which Touch ID, PIN or preferred method values they add. Only the last
 * create is not deprecated, and the four-flag overload forwards to it with pinEnabled false.
 */
package ru.belnovia.dbo.client.protocol.user;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class LoginOperation
{
    public static final String ID = "login";

    /**
     * Each step hint has the same text as the matching step id, loginPasswordStep or loginPinStep,
     * so either constant yields the same value.
     */
    public static final String LOGIN_PASSWORD_STEP_HINT = "loginPasswordStep";
    public static final String LOGIN_PIN_STEP_HINT = "loginPinStep";
    public static final String LOGIN_PASSWORD_STEP_ID = "loginPasswordStep";
    public static final String LOGIN_PIN_STEP_ID = "loginPinStep";
    public static final String REGISTRATION_INFO_STEP_ID = "registrationInfoStep";
    public static final String OTP_CONFIRMATION_STEP_ID = "otpConfirmationStep";

    public static final String END_STEP_ID = "end";

    public static final String LOGIN_BY_PASSWORD_ACTION = "loginByPassword";
    public static final String LOGIN_BY_TOKEN_ACTION = "loginByToken";
    public static final String REGISTER_USER_ACTION = "registerUser";
    public static final String RESTORE_PASSWORD_ACTION = "restorePassword";
    public static final String NEXT_ACTION = "next";
    public static final String PIN_ERROR_ACTION = "pinError";

    public static final String REDIRECT_ACTION = "redirect";
    public static final String CLOSE_ACTION = "close";

    /**
     * LOGIN_PARAMETER has the same text, login, as the operation ID; it acts as one or the other
     * only by where it is used, as a parameter key or an operation id.
     */
    public static final String LOGIN_PARAMETER = "login";
    public static final String LOGIN_TYPE_PARAMETER = "loginType";
    public static final String PASSWORD_PARAMETER = "password";
    public static final String PHONE_PARAMETER = "phone";
    public static final String PIN_ENABLED_IN_APP = "pinEnabled";
    /**
     * TOUCH_ID_SUPPORTED and TOUCH_ID_SUPPORTED_ON_DEVICE share touchIdSupported, and
     * TOUCH_ID_ENABLED equals TOUCH_ID_ENABLED_IN_APP, so each pair addresses the same parameter.
     */
    public static final String TOUCH_ID_SUPPORTED = "touchIdSupported";
    public static final String TOUCH_ID_ENABLED = "touchIdEnabled";
    public static final String TOUCH_ID_SUPPORTED_ON_DEVICE = "touchIdSupported";
    public static final String TOUCH_ID_ENABLED_ON_DEVICE = "touchIdEnabledOnDevice";
    public static final String TOUCH_ID_ENABLED_IN_APP = "touchIdEnabled";
    public static final String TOKEN_METHOD = "tokenMethod";
    public static final String NEW_TOKEN = "newToken";
    public static final String DEVICE_ID = "deviceId";

    public static final String PUSH_TOKEN_PARAMETER = "pushToken";
    public static final String PREFERRED_LOGIN_METHOD = "preferredLoginMethod";
    public static final String LOGIN_METHOD_PARAMETER = "loginMethod";
    public static final String RESULT_PARAMETER = "result";
    public static final String TOKEN_PARAMETER = "token";
    public static final String SIGNATURE_KEY_PARAMETER = "signatureKey";
    public static final String CLEAR_TOKEN = "clearToken";

    /**
     * Sends only the device id and two Touch ID flags; it leaves out touchIdEnabledOnDevice and
     * pinEnabled.
     */
    @Deprecated
    public static OperationInvocation create(String deviceId, boolean touchIdSupported, boolean touchIdEnabled)
    {
        return OperationInvocation.builder(ID)
                .parameter(DEVICE_ID, deviceId)
                .parameter(TOUCH_ID_SUPPORTED_ON_DEVICE, touchIdSupported)
                .parameter(TOUCH_ID_ENABLED_IN_APP, touchIdEnabled)
                .build();
    }

    /**
     * Sends the device id with a LoginMethodMto under preferredLoginMethod, and no Touch ID or PIN
     * flags.
     */
    @Deprecated
    public static OperationInvocation create(String deviceId, LoginMethodMto loginMethod)
    {
        return OperationInvocation.builder(ID)
                .parameter(DEVICE_ID, deviceId)
                .parameter(PREFERRED_LOGIN_METHOD, loginMethod)
                .build();
    }

    /**
     * @deprecated use {@link #create(String,boolean,boolean,boolean,boolean)} instead
     */
    @Deprecated
    public static OperationInvocation create(String deviceId, boolean touchIdSupported, boolean touchIdEnabledOnDevice, boolean touchIdEnabled)
    {
        // Forwards with pinEnabled false, so every call through this overload reports PIN as off
        // in the app.
        return create(deviceId, touchIdSupported, touchIdEnabledOnDevice, touchIdEnabled, false);
    }

    /**
     * Sets all five parameters. The four booleans are adjacent, so a call such as create(id, true,
     * false, true, false) must keep this order; swapped values still compile and go under the
     * wrong keys.
     */
    public static OperationInvocation create(String deviceId, boolean touchIdSupported, boolean touchIdEnabledOnDevice, boolean touchIdEnabled, boolean pinEnabled)
    {
        return OperationInvocation.builder(ID)
                .parameter(DEVICE_ID, deviceId)
                .parameter(TOUCH_ID_SUPPORTED_ON_DEVICE, touchIdSupported)
                .parameter(TOUCH_ID_ENABLED_ON_DEVICE, touchIdEnabledOnDevice)
                .parameter(TOUCH_ID_ENABLED_IN_APP, touchIdEnabled)
                .parameter(PIN_ENABLED_IN_APP, pinEnabled)
                .build();
    }
}
