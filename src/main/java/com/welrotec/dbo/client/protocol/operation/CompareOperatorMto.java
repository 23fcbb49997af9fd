package com.welrotec.dbo.client.protocol.operation;

public enum CompareOperatorMto {
    LESS,           // x < value
    LESS_OR_EQUAL,  // x <= value
    EQUAL,          // x == value
    NOT_EQUAL,      // x != value
    GREATER_OR_EQUAL, // x >= value
    GREATER         // x > value
}
