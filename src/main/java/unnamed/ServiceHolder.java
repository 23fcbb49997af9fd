/*
 * Looks up the AppService from ServiceRegistry once, at construction, and keeps it.
 */
package unnamed;

public final class ServiceHolder {
    public final AppService service;

    public ServiceHolder() {
        AppService appService = (AppService) ServiceRegistry.instance.get(AppService.class);
        this.service = appService;
    }
}
