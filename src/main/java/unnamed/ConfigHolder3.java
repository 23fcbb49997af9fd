/*
 * Holds a single AppConfig reference, fixed at construction.
 */
package unnamed;

public final class ConfigHolder3 {
    public final AppConfig config;

    public ConfigHolder3(AppConfig appConfig) {
        this.config = appConfig;
    }
}
