/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.zalvator.gtaskillc.bean;

public class LoginSuccessMessage {
}
