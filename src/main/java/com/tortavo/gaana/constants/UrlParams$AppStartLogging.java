/*
 * Defines the query parameter keys for app-start logging requests, such as device, partner and
 * user ids. Instances hold only the UrlParams object passed to the constructor.
 */
package com.tortavo.gaana.constants;

public class UrlParams$AppStartLogging {
    public static final String PARAMETER_APP_TOKEN = "apptoken";
    public static final String PARAMETER_APP_VERSION = "appver";
    public static final String PARAMETER_DEVICE_ID = "deviceid";
    public static final String PARAMETER_DEVICE_TYPE = "devicetype";
    public static final String PARAMETER_PARTNER_ID = "partnerid";
    public static final String PARAMETER_USER_ID = "userid";
    final UrlParams urlParams;

    public UrlParams$AppStartLogging(UrlParams urlParams) {
        this.urlParams = urlParams;
    }
}
