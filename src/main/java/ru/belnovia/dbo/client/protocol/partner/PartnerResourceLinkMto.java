package ru.belnovia.dbo.client.protocol.partner;

/**
 * Продукт партнера, представленный ссылками на него.
 */
public class PartnerResourceLinkMto {

    /** Название продукта. */
    private String title;

    /** Ссылка на продукт. */
    private String url;

    /** Признак функциональной ссылки. */
    private boolean functional;

    /**
     * All fields stay unset: the title and url are null and functional is false.
     */
    public PartnerResourceLinkMto() {
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFunctional() {
        return functional;
    }

    /**
     * The values are stored as given without checks.
     */
    public PartnerResourceLinkMto(String title, String url, boolean functional) {
        this.title = title;
        this.url = url;
        this.functional = functional;
    }
}
