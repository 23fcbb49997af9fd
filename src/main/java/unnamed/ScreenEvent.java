/*
 * Kept at runtime and allowed only on types, so the listed events can be read from a screen class
 * by reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ru.belnovia.dbo.client.android.broadcast.NotificationEvent;

/**
 * Events a screen is refreshed on.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ScreenEvent {
    NotificationEvent[] value();
}
