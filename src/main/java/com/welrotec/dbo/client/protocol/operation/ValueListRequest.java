/*
 * Asks for a window of a value list within one operation execution. The list is identified by
 * operation, execution and list ids, with an optional filter text and an offset and count.
 */
package com.welrotec.dbo.client.protocol.operation;

public class ValueListRequest {

    /**
     * Primitive ints, so the no-argument constructor leaves count and offset at 0. The three-id
     * constructor sets both to -1 instead.
     */
    private int count;
    private String executionId;
    private String filter;
    private String listId;
    private int offset;
    private String operationId;

    public ValueListRequest() {
    }

    /**
     * Delegates with -1 for both offset and count. No constructor sets a filter, so filter stays
     * null until setFilter is called.
     */
    public ValueListRequest(String operationId, String executionId, String listId) {
        this(operationId, executionId, listId, -1, -1);
    }

    /**
     * Sets every field except filter, which must be assigned separately to narrow the list.
     */
    public ValueListRequest(String operationId, String executionId, String listId, int offset,
                            int count) {
        this.operationId = operationId;
        this.executionId = executionId;
        this.listId = listId;
        this.offset = offset;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getExecutionId() {
        return executionId;
    }

    public String getFilter() {
        return filter;
    }

    public String getListId() {
        return listId;
    }

    public int getOffset() {
        return offset;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    @Override
    public String toString() {
        return "ValueListRequest{" +
                "operationId='" + operationId + '\'' +
                ", executionId='" + executionId + '\'' +
                ", listId='" + listId + '\'' +
                ", filter='" + filter + '\'' +
                ", offset=" + offset +
                ", count=" + count +
                '}';
    }
}
