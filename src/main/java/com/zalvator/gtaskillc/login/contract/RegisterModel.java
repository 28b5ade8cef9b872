package com.zalvator.gtaskillc.login.contract;

public interface RegisterModel {

}
