/*
 * Immutable holder of four display settings for an operation step, read directly through its
 * public final fields.
 */
package ru.belnovia.dbo.client.android.ui;

/**
 * Вид экрана входа на шаге операции: заголовок, логотип в шапке, логотип банка внизу и кнопка
 * "Назад".
 */
public final class StepOptions {

    public final boolean showTitle;

    /**
     * Логотип шапки; null оставляет текущий.
     */
    public final Integer logo;

    public final boolean logoVisible;

    public final boolean backButtonVisible;

    /**
     * Only logo may be null; the three flags are plain booleans.
     */
    public StepOptions(boolean showTitle, Integer logo, boolean logoVisible, boolean backButtonVisible) {
        this.showTitle = showTitle;
        this.logo = logo;
        this.logoVisible = logoVisible;
        this.backButtonVisible = backButtonVisible;
    }
}
