/*
 * Describes the client's personal manager for display: full name, photo as a resource reference,
 * phone, and an optional Signal account link, all fixed at construction and read through getters.
 */
package ru.belnovia.dbo.client.protocol.manager;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

/**
 * Персональный менеджер клиента
 */
public class PersonalManagerMto {

    /**
     * ФИО менеджера
     */
    private String fullName;

    /**
     * Фотография менеджера
     */
    private ResourceReferenceMto photoReference;

    /**
     * Телефон менеджера, десять цифр без кода страны
     */
    private String phone;

    /**
     * Ссылка на аккаунт менеджера в Signal; null, если аккаунта нет
     */
    private String signalAccount;

    /**
     * Values are stored unchecked, so the ten-digit phone format and the null signalAccount case
     * are kept only by whoever builds the object and by whoever reads it.
     */
    public PersonalManagerMto(String fullName, ResourceReferenceMto photoReference, String phone, String signalAccount) {
        this.fullName = fullName;
        this.photoReference = photoReference;
        this.phone = phone;
        this.signalAccount = signalAccount;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }

    public ResourceReferenceMto getPhotoReference() {
        return photoReference;
    }

    public String getSignalAccount() {
        return signalAccount;
    }
}
