package unnamed;

/**
 * A device quirk: a class whose presence in the loaded list tells that this device needs a
 * workaround. It has no members; the list is searched by class (see KeyStoreAdapter.findPlugin).
 */
public interface DeviceFilter {
}
