package ru.belnovia.dbo.client.android.otp;

/**
 * вариант {@link OtpPushMessageActivity}, работающий в режиме навигации
 */
public class DirectOtpPushMessageActivity extends OtpPushMessageActivity
{
}
