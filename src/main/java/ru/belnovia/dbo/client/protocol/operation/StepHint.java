package ru.belnovia.dbo.client.protocol.operation;

/**
 * Hints that choose how a step is presented.
 */
public enum StepHint {

    /**
     * Шаг представлен сообщением
     */
    messageStep,

    /**
     * Шаг представлен вводом Pin-кода
     */
    pinInputStep,

    /**
     * Шаг представлен Unified Input-контролом
     */
    unifiedInputStep,
}
