/*
 * Names the per-operation behaviours; the enum carries no data or logic beyond its constants.
 */
package unnamed;

/**
 * A behaviour added to an operation frame for one operation (a plugin of AspectExecuteOperationFrame),
 * chosen by whoever launches the operation.
 */
public enum Aspect {
    LOGIN,
    RESET_LOGIN_TOKEN,
    UPDATE_LOGIN_TOKEN,
    RECREATE_LOGIN_TOKEN,
    HIDE_OTP_NOTIFICATIONS,
    SAVE_SCROLL_POSITION_FOR_STEP,
    CLOSE_ON_COMPLETE,
    RATE_APP
}
