/*
 * Wraps one encoded certificate as raw bytes.
 */
package com.welrotec.dbo.client.protocol.applepay;

import java.io.Serializable;

/**
 * Один сертификат из цепочки, полученной от Apple Pay, в закодированном виде.
 */
public class CertificateMto implements Serializable {

    private byte[] data;

    public CertificateMto() {
    }

    public CertificateMto(byte[] data) {
        // Keeps the caller's array itself, not a copy, so later writes to it show through getData.
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
