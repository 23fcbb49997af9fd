package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Результат поиска бумаг
 * 
 */
public class GetSecurityPaperListResponse {

    /**
     * Список ценных бумаг, удовлетворяющих критерию поиска
     */
    private SecurityPaperMto[] securityPapers;
    
    /**
     * The array is kept by reference and is returned unchanged by the getter.
     */
    public GetSecurityPaperListResponse(SecurityPaperMto[] securityPapers) {
        this.securityPapers = securityPapers;
    }

    public SecurityPaperMto[] getSecurityPapers() {
        return securityPapers;
    }
}
