/*
 * Builds enableTokenLogin invocations for two kinds of token. pin sends the token method, device
 * id and the app's PIN flag. touch sends the token method, device id and three Touch ID flags.
 * Neither builder checks that tokenMethod matches its kind. The other string constants name
 * further actions, the PIN creation step hint and token keys of the same operation.
 */
package ru.belnovia.dbo.client.protocol.user;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class EnableTokenLoginOperation
{
    public static final String ID = "enableTokenLogin";

    public static final String SKIP_ACTION = "skip";
    public static final String NEXT_ACTION = "next";

    public static final String TOKEN_METHOD = "tokenMethod";

    public static final String CREATE_PIN_STEP_HINT = "createPinStep";

    public static final String DEVICE_ID = "deviceId";

    public static final String PIN_ENABLED_IN_APP = "pinEnabled";

    /**
     * TOUCH_ID_SUPPORTED and TOUCH_ID_SUPPORTED_ON_DEVICE share the string touchIdSupported, and
     * TOUCH_ID_ENABLED equals TOUCH_ID_ENABLED_IN_APP, so either name of a pair reads or writes
     * the same parameter.
     */
    public static final String TOUCH_ID_SUPPORTED = "touchIdSupported";
    public static final String TOUCH_ID_ENABLED = "touchIdEnabled";

    public static final String TOUCH_ID_SUPPORTED_ON_DEVICE = "touchIdSupported";
    public static final String TOUCH_ID_ENABLED_ON_DEVICE = "touchIdEnabledOnDevice";
    public static final String TOUCH_ID_ENABLED_IN_APP = "touchIdEnabled";

    public static final String NEW_TOKEN = "newToken";
    public static final String CLEAR_TOKEN = "clearToken";

    public static OperationInvocation pin(LoginMethodMto tokenMethod, String deviceId, boolean pinEnabled)
    {
        return OperationInvocation.builder(ID)
                .parameter(TOKEN_METHOD, tokenMethod)
                .parameter(DEVICE_ID, deviceId)
                .parameter(PIN_ENABLED_IN_APP, pinEnabled)
                .build();
    }

    public static OperationInvocation touch(LoginMethodMto tokenMethod, String deviceId, boolean touchIdSupported, boolean touchIdEnabledOnDevice, boolean touchIdEnabled)
    {
        return OperationInvocation.builder(ID)
                .parameter(TOKEN_METHOD, tokenMethod)
                .parameter(DEVICE_ID, deviceId)
                .parameter(TOUCH_ID_SUPPORTED_ON_DEVICE, touchIdSupported)
                .parameter(TOUCH_ID_ENABLED_ON_DEVICE, touchIdEnabledOnDevice)
                .parameter(TOUCH_ID_ENABLED_IN_APP, touchIdEnabled)
                .build();
    }
}
