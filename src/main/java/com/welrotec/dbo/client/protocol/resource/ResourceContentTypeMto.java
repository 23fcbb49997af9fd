/*
 * File formats a resource may declare, with UNKNOWN as the catch-all value.
 */
package com.welrotec.dbo.client.protocol.resource;

public enum ResourceContentTypeMto {
    XLS,
    XLSX,
    DOC,
    DOCX,
    PDF,
    PNG,
    JPG,
    JPEG,
    BMP,
    TIF,
    TIFF,
    UNKNOWN
}
