package com.zalvator.gtaskillc.login.contract;

/**
 * Marker with no members for the ticket model.
 */
public interface TicketModel {

}
