/*
 * Gathers the string identifiers that the feedback operation uses: its ID, its step names, the two
 * market-dialog actions and the thanks parameter key. create() builds an invocation that carries
 * only the operation ID and no parameters.
 */
package ru.belnovia.dbo.client.protocol.rating;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/** 
 * Операция отправки фидбека
 * 
 */
public class RateApplicationOperation {

    public static final String ID = "rateApplication";
    
    public static final String STEP_RATING = "ratingStep";
    public static final String STEP_RATING_MARKET = "ratingMarketStep";
    public static final String STEP_END = "end";
    
    public static final String ACTION_RATING_MARKET_ID = "ratingMarket";
    public static final String ACTION_REJECT_MARKET_ID = "close";
    
    public static final String THANKS_PARAMETER = "unmapped.thanks";
    
    public static OperationInvocation create() {
        return OperationInvocation.builder(ID).build();
    }
}
