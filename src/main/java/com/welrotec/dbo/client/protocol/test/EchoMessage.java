/*
 * Mutable message carrying a string and a request flag. The no-argument constructor builds a
 * request with the text Hello!.
 */
package com.welrotec.dbo.client.protocol.test;


public class EchoMessage {

    private boolean request;

    private String string;


    public String getString() {
        return string;
    }


    public boolean isRequest() {
        return request;
    }


    public void setRequest(boolean request) {
        this.request = request;
    }


    public void setString(String string) {
        this.string = string;
    }


    public EchoMessage(boolean request, String string) {
        this.request = request;
        this.string = string;
    }


    public EchoMessage() {
        this(true, "Hello!");
    }


    @Override
    public String toString() {
        // Only the string is printed; the request flag is left out.
        return "EchoMessage{string='" + string + "'}";
    }

}
