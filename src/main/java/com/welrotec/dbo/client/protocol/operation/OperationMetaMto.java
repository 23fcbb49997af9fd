/*
 * Holds the description of one operation step as the client receives it: identifiers, texts,
 * actions, parameter definitions, messages, properties and the list of steps. The find methods
 * scan the action and parameter arrays by id. newOperationData turns the current step into an
 * OperationDataMto that carries the operation, step and execution ids plus one ParameterMto per
 * parameter definition. The array fields start as empty arrays, so lookups and conversion work on
 * a fresh instance. The setters store whatever array is passed, including null, and the getters
 * return the stored array itself.
 */
package com.welrotec.dbo.client.protocol.operation;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.Arrays;

public class OperationMetaMto {

    /**
     * Starts as an empty array, so findAction on a fresh instance loops zero times and returns
     * null.
     */
    private ActionMetaMto[] actions = new ActionMetaMto[0];
    private boolean completed;
    private String description;
    private String executionId;
    private String hint;
    private String operationId;
    private OperationMessageMto[] messages = new OperationMessageMto[0];
    private ParameterMetaMto[] parameters = new ParameterMetaMto[0];
    private PropertyMto[] properties = new PropertyMto[0];
    private String result;
    private String stepId;
    private ListItemMto[] steps = new ListItemMto[0];

    private String title;

    /**
     * Builds a ParameterMto array of the same length and order as the definitions, filling each
     * slot from that definition's createParameter. For three definitions with ids a, b and c, it
     * returns three parameters a, b and c with their current values. A null element in the input
     * throws NullPointerException.
     */
    private ParameterMto[] toDataParameters(ParameterMetaMto[] parameters) {
        final ParameterMto[] result = new ParameterMto[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            result[i] = parameters[i].createParameter();
        }
        return result;
    }

    /**
     * Returns the first action whose id equals actionId, or null when none matches. The check
     * calls equals on each action's id, so an action whose getId returns null throws
     * NullPointerException, while a null actionId simply matches nothing.
     */
    public ActionMetaMto findAction(String actionId) {
        for (int i = 0; i < actions.length; i++) {
            if (actions[i].getId().equals(actionId)) return actions[i];
        }
        return null;
    }

    /**
     * Same first-match linear lookup over the parameter definitions: it returns null when absent
     * and has the same null-id behaviour as findAction.
     */
    public ParameterMetaMto findParameter(String parameterId) {
        for (int i = 0; i < parameters.length; i++) {
            if (parameters[i].getId().equals(parameterId)) return parameters[i];
        }
        return null;
    }

    public ActionMetaMto[] getActions() {
        return actions;
    }

    public String getDescription() {
        return description;
    }

    public String getExecutionId() {
        return executionId;
    }

    public String getHint() {
        return hint;
    }

    public OperationMessageMto[] getMessages() {
        return messages;
    }

    public String getOperationId() {
        return operationId;
    }

    public ParameterMetaMto[] getParameters() {
        return parameters;
    }

    public PropertyMto[] getProperties() {
        return properties;
    }

    public String getResult() {
        return result;
    }

    public String getStepId() {
        return stepId;
    }

    public ListItemMto[] getSteps() {
        return steps;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * Copies the three identifiers that tie the data to this step and converts every parameter
     * definition. Values are read at call time, so a later call picks up values changed in
     * between.
     */
    public OperationDataMto newOperationData() {
        OperationDataMto operationData = new OperationDataMto();
        operationData.setOperationId(this.getOperationId());
        operationData.setStepId(this.getStepId());
        operationData.setExecutionId(this.getExecutionId());
        operationData.setParameters(toDataParameters(getParameters()));
        return operationData;
    }

    public void setActions(ActionMetaMto[] actions) {
        this.actions = actions;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setMessages(OperationMessageMto[] messages) {
        this.messages = messages;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setParameters(ParameterMetaMto[] parameters) {
        this.parameters = parameters;
    }

    public void setProperties(PropertyMto[] properties) {
        this.properties = properties;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public void setSteps(ListItemMto[] steps) {
        this.steps = steps;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Arrays are rendered through Arrays.asList behind a null guard. Properties, hint and
        // steps are left out of the text.
        return "OperationMetaMto{" +
                "operationId='" + operationId + '\'' +
                ", stepId='" + stepId + '\'' +
                ", executionId='" + executionId + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", parameters=" + (parameters == null ? null : Arrays.asList
                (parameters)) +
                ", messages=" + (messages == null ? null : Arrays.asList
                (messages)) +
                ", actions=" + (actions == null ? null : Arrays.asList
                (actions)) +
                ", completed=" + completed +
                ", result=" + result +
                "}";
    }
}
