/*
 * Builds an invocation of the processSbp operation that carries the given link under the "url"
 * parameter key, which is taken from the URL constant.
 */
package ru.belnovia.dbo.client.protocol.sbp;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/**
 * Операция обработки ссылки из окна СБП
 */
public class ProcessSbpOperation {
    
    public static final String ID = "processSbp";

    public static final String URL = "url";

    public static OperationInvocation create(String url) {
        return OperationInvocation.builder(ID).parameter(ProcessSbpOperation.URL, url).build();
    }
}
