/*
 * Orders tickets by creation date for the message list that ShowTicketActivity builds.
 */
package com.Zenrezo.MuzixPuzix.activity;

import com.Zenrezo.MuzixPuzix.model.Ticket;

import java.util.Comparator;

public final class TicketDateComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be Tickets; compareValues places a null date before any date.
        return kotlin.comparisons.ComparisonsKt.compareValues(((Ticket) first).getCreateDate(), ((Ticket) second).getCreateDate());
    }
}
