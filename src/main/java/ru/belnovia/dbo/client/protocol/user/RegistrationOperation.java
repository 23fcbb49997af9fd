/*
 * Names the registration operation: its two step ids and the parameter keys for identification
 * type, account, card number, card expiration and phone. create sets no parameters, so none of
 * these values are part of the starting invocation; they are only named here as keys.
 */
package ru.belnovia.dbo.client.protocol.user;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class RegistrationOperation
{
    public static final String ID = "registration";

    public static final String STEP_IDENTIFICATION_DATA = "identificationDataStep";
    public static final String STEP_OTP_CONFIRMATION = "otpConfirmationStep";

    public static final String IDENTIFICATION_TYPE_PARAMETER = "identificationType";
    public static final String ACCOUNT_PARAMETER = "accountNumber";
    public static final String CARD_NUMBER_PARAMETER = "cardNumber";
    public static final String CARD_EXPIRATION_PARAMETER = "cardExpiration";
    public static final String PHONE_PARAMETER = "phoneNumber";

    public static OperationInvocation create()
    {
        return OperationInvocation.builder(ID).build();
    }
}
