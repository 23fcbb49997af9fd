/*
 * Groups a board string with a base and a quote currency, and defines equality and hashing over
 * all three fields, any of which may be null.
 */
package com.welrotec.dbo.client.protocol.currency;

/**
 * Пара валют:
 * <ul>
 * <li>режим, на основании которого сформирована котировка;</li>
 * <li>базовая валюта;</li>
 * <li>котируемая валюта.</li>
 * </ul>
 */
public class CurrencyPairMto {

    private String board;
    private CurrencyMto base;
    private CurrencyMto quote;

    public CurrencyPairMto() {
    }

    public CurrencyPairMto(String board, CurrencyMto base, CurrencyMto quote) {
        this.board = board;
        this.base = base;
        this.quote = quote;
    }

    public CurrencyMto getBase() {
        return base;
    }

    public String getBoard() {
        return board;
    }

    public CurrencyMto getQuote() {
        return quote;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in board, base, quote order with multiplier 31, using 0
        // for null. A pair with all fields null hashes to 0.
        int result = board != null ? board.hashCode() : 0;
        result = 31 * result + (base != null ? base.hashCode() : 0);
        result = 31 * result + (quote != null ? quote.hashCode() : 0);
        return result;
    }

    public void setBase(CurrencyMto base) {
        this.base = base;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public void setQuote(CurrencyMto quote) {
        this.quote = quote;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof admits subclasses, and a null obj fails this test and returns false.
        if (!(obj instanceof CurrencyPairMto)) {
            return false;
        }
        CurrencyPairMto cp = (CurrencyPairMto) obj;
        // Each field check treats two nulls as equal and a null against a non-null as different,
        // matching the null handling in hashCode.
        if (getBoard() != null ? !getBoard().equals(cp.getBoard()) : cp.getBoard() != null) {
            return false;
        }
        if (getBase() != null ? !getBase().equals(cp.getBase()) : cp.getBase() != null) {
            return false;
        }
        if (getQuote() != null ? !getQuote().equals(cp.getQuote()) : cp.getQuote() != null) {
            return false;
        }
        return true;
    }
}
