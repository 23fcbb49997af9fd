package ru.belnovia.dbo.client.protocol.operation;

/**
 * Names of additional parameter properties used by OTP, icons, copying, PIN blocks and live
 * search.
 */
public enum ParameterProperty {

    /**
     * Идентификатор операции отправки OTP
     */
    otpId,

    /**
     * Код подтверждения OTP
     */
    otpAuthCode,

    /**
     * Задержка между повторной отправкой OTP
     */
    otpResendDelay,

    /**
     * Идентификатор действия для повторной отправки OTP
     */
    otpResendActionId,

    /**
     * Идентификатор связанной ссылки на ресурс изображения
     */
    iconReference,

    /**
     * Признак возможности копирования значения параметра в буфер обмена устройства при нажатии на соответствующий ему элемент интерфейса
     */
    copyable,

    /**
     * Ключ ZPK для шифрования PIN-блока
     */
    pinZpkKey,

    /**
     * Номер карты для формирования PIN-блока
     */
    pinCardPan,

    /**
     * Признак редактирования параметра с помощью строки живого поиска
     */
    liveSearch
}
