package com.zalvator.network;

/**
 * The services and envelope unwrapping of BaseApiManager, on its one base URL.
 */
public class ApiClient extends BaseApiManager {
}
