package unnamed;

import java.io.Serializable;

/**
 * Команда перехода на экран приложения (из deep link, push-уведомления или ссылки в тексте);
 * передаётся между активити в extra интента.
 */
public interface Redirect extends Serializable {
}
