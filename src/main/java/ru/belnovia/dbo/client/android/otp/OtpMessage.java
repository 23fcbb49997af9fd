/*
 * Serializable value holding an OTP message's id, code and text, plus an optional notification id.
 * Equality and hashing use only the id and the code, so two messages that differ only in text or
 * notification id are equal.
 */
package ru.belnovia.dbo.client.android.otp;

import com.welrotec.android.support.proguard.KeepClass;

import java.io.Serializable;
import java.util.Objects;

/**
 * Сообщение с одноразовым паролем
 */
@KeepClass
public final class OtpMessage implements Serializable
{
    private final String id; // идентификатор

    private final String otp; // пароль

    private final String message; // сообщение

    // идентификатор уведомления, null если уведомления нет
    private Integer notificationId;

    public OtpMessage(String id, String otp, String message)
    {
        // Creates a message with no notification, so hasNotification returns false for it.
        this(id, otp, message, null);
    }

    public OtpMessage(String id, String otp, String message, Integer notificationId)
    {
        this.id = id;
        this.otp = otp;
        this.message = message;
        this.notificationId = notificationId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof OtpMessage))
        {
            return false;
        }

        OtpMessage that = (OtpMessage) o;

        if (!Objects.equals(id, that.id))
        {
            return false;
        }

        // Compares codes with null-safety: two null codes count as equal, and a null code never
        // equals a non-null one.
        return getOtp() != null ? getOtp().equals(that.getOtp()) : that.getOtp() == null;
    }

    public String getId()
    {
        return id;
    }

    public String getMessage()
    {
        return message;
    }

    public Integer getNotificationId()
    {
        return notificationId;
    }

    public String getOtp()
    {
        return otp;
    }

    public boolean hasNotification()
    {
        return notificationId != null;
    }

    @Override
    public int hashCode()
    {
        int result = id != null ? id.hashCode() : 0;
        // Combines the hashes as 31 * hash(id) + hash(otp), with null counting as 0, matching the
        // fields that equals compares.
        result = 31 * result + (getOtp() != null ? getOtp().hashCode() : 0);

        return result;
    }
}
