/*
 * Takes a fixed copy of ten settings values from a builder into final fields.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class SettingsSnapshot {
    public final String primary;
    public final String secondary;
    public final String tertiary;
    public final String quaternary;
    public final ImmutableList<String> choices;
    public final String label;
    /**
     * Boolean and Integer are boxed, so these can hold null.
     */
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean required;
    public final Integer priority;

    /**
     * Strings and the ImmutableList cannot change, so later builder changes do not affect this
     * snapshot.
     */
    public SettingsSnapshot(SettingsBuilder settingsBuilder) {
        this.primary = settingsBuilder.primary;
        this.secondary = settingsBuilder.secondary;
        this.tertiary = settingsBuilder.tertiary;
        this.quaternary = settingsBuilder.quaternary;
        this.choices = settingsBuilder.choices;
        this.label = settingsBuilder.label;
        this.enabled = settingsBuilder.enabled;
        this.visible = settingsBuilder.visible;
        this.required = settingsBuilder.required;
        this.priority = settingsBuilder.priority;
    }
}
