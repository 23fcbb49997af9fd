/*
 * Pairs an event id with an action id, both settable; EVENT_ONCHANGE gives one ready-made event id
 * value.
 */
package com.welrotec.dbo.client.protocol.operation;

public class EventMto {

    /**
     * Ready-made id value, as in new EventMto(EVENT_ONCHANGE, actionId); strings read from
     * elsewhere must be compared with equals.
     */
    public static final String EVENT_ONCHANGE = "onchange";

    private String id;
    private String actionId;

    public EventMto() {
    }

    public EventMto(String id, String actionId) {
        this.id = id;
        this.actionId = actionId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getId() {
        return id;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "EventMto{" +
                "id='" + id + '\'' +
                ", actionId='" + actionId + '\'' +
                '}';
    }
}
