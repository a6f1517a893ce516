package com.renvitec.dd2002.net.constants;

/**
 * Status of an order as the server reports it.
 */
public enum PayStatusEnum {
    /**
     * Matched by name; a status not listed here reads as null.
     */
    PENDING,
    PAID,
    CLOSED,
    REFUNDED
}
