/*
 * Login methods offered as list items. Each constant reports its enum name as both id and display
 * name, and records whether it is token based, which is true for every method except PASSWORD.
 */
package ru.belnovia.dbo.client.protocol.user;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import com.google.common.base.Preconditions;

public enum LoginMethodMto implements ListItemMto
{
    PASSWORD(false),
    PIN(true),
    TOUCH_ID(true),
    FACE_ID(true);

    LoginMethodMto(boolean tokenBased)
    {
        this.tokenBased = tokenBased;
    }

    private boolean tokenBased;

    @Override
    public String getId()
    {
        return name();
    }

    @Override
    public String getName()
    {
        return name();
    }

    public boolean isTokenBased()
    {
        return tokenBased;
    }

    /**
     * Compares name case-sensitively with each constant's name and returns defaultValue when
     * nothing matches, including a null name. For example, "PIN" gives PIN, while "pin" gives the
     * default. A null defaultValue throws NullPointerException before any matching.
     */
    public static LoginMethodMto valueOf(String name, LoginMethodMto defaultValue)
    {
        Preconditions.checkNotNull(defaultValue, "'defaultValue' must not be null");

        LoginMethodMto[] methods = values();
        LoginMethodMto found = null;

        for (LoginMethodMto item : methods)
            if (item.getName().equals(name))
                found = item;

        return found != null ? found : defaultValue;
    }
}
