package unnamed

import ru.belnovia.dbo.client.protocol.template.TemplateMto

/**
 * The templates screen's state: the loaded templates (null when none are loaded) and whether a load
 * is running.
 */
data class TemplatesState(val templates: List<TemplateMto>?, val loading: Boolean)
