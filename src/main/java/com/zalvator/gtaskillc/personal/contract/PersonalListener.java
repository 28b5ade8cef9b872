/*
 * Contains no method declarations, so implementing it obliges nothing.
 */
package com.zalvator.gtaskillc.personal.contract;

public interface PersonalListener {
}
