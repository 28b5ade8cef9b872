package com.zalvator.gtaskillc.login.contract;

/**
 * Requests of the change-password screen.
 */
public interface ImageCodeModel {

    void changePassword(String oldPassword, String newPassword, String repeatPassword);
}
