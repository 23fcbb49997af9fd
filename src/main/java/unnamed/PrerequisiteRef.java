package unnamed;

/**
 * DTO class holding a name and a prerequisite id.
 */
public final class PrerequisiteRef {
    public final String name;
    public final String prerequisiteId;

    public PrerequisiteRef(String name, String prerequisiteId) {
        // Only prerequisiteId is checked; name may be null.
        ParamChecks.checkNotNull("prerequisiteId", prerequisiteId);
        this.name = name;
        this.prerequisiteId = prerequisiteId;
    }
}
